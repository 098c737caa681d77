/*
 * Binds six views of the OperateSettlePayActivity layout into its fields and sends taps on the
 * title label to the activity's onClick through a debouncing listener. The one-argument
 * constructor searches the window's decor view. unbind clears the fields and the listener, and a
 * second call throws.
 */
package com.calrovex.dms.qwj.ui.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class OperateSettlePayActivity_ViewBinding implements Unbinder {
  private OperateSettlePayActivity target;

  /**
   * The title label's view, kept so unbind can remove its click listener.
   */
  private View view7f0b0fd4;

  public OperateSettlePayActivity_ViewBinding(OperateSettlePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperateSettlePayActivity_ViewBinding(final OperateSettlePayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all six ids.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'msgTxt'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // txt_title is both a field and a click target; it is looked up once as a plain View, then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'titleTxt' and method 'onClick'");
    target.titleTxt = Utils.castView(view, R.id.txt_title, "field 'titleTxt'", TextView.class);
    view7f0b0fd4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateSettlePayActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.layout = null;
    target.moneyTxt = null;
    target.msgTxt = null;
    target.img = null;
    target.titleTxt = null;

    // Removing the listener releases the button's reference to the activity.
    view7f0b0fd4.setOnClickListener(null);
    view7f0b0fd4 = null;
  }
}
