/*
 * Connects an OperateCheckHistoryActivity to its layout. Five fields are filled by id and class
 * from a source view, and the txt_click view forwards debounced clicks to the activity's onClick.
 * unbind() clears those fields, detaches the listener, and throws if called a second time.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateCheckHistoryActivity_ViewBinding implements Unbinder {
  private OperateCheckHistoryActivity target;

  /**
   * Held only so unbind can detach the listener; the activity has no field for this view.
   */
  private View clickView;

  /**
   * Searches the activity window's decor view for every id.
   */
  public OperateCheckHistoryActivity_ViewBinding(OperateCheckHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateCheckHistoryActivity_ViewBinding(final OperateCheckHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.carNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_number, "field 'carNumberTxt'", TextView.class);
    // Bound to the txt_car_model id, which differs from the id used for the same-named field on
    // the detail screen.
    target.carInfoTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_model, "field 'carInfoTxt'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_click, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperateCheckHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a repeat call fail at once.
    this.target = null;

    target.titleBar = null;
    target.img = null;
    target.carNumberTxt = null;
    target.carInfoTxt = null;
    target.listView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
