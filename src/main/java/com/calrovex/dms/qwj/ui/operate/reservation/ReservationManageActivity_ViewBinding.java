/*
 * Connects the activity's annotated view fields to the views found by id under a given root view,
 * and sends clicks on the store and date layouts to the activity's onClick. Every lookup is a
 * required one, so the layout must contain each listed id with the expected type when binding
 * runs. The one-argument constructor uses the window's decor view as the root. unbind clears the
 * fields and both click listeners, and can succeed only once.
 */
package com.calrovex.dms.qwj.ui.operate.reservation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class ReservationManageActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private ReservationManageActivity target;

  /**
   * Store layout view, kept so that unbind can detach its click listener.
   */
  private View view2131298451;

  /**
   * Date layout view, kept so that unbind can detach its click listener.
   */
  private View view2131298044;

  @UiThread
  public ReservationManageActivity_ViewBinding(ReservationManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationManageActivity_ViewBinding(final ReservationManageActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.groupView = Utils.findRequiredViewAsType(source, R.id.view_group, "field 'groupView'", RadioGroup.class);
    target.pendingView = Utils.findRequiredViewAsType(source, R.id.view_pending, "field 'pendingView'", RadioButton.class);
    target.ingView = Utils.findRequiredViewAsType(source, R.id.view_ing, "field 'ingView'", RadioButton.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // The store layout is looked up once, cast to LinearLayout, stored and given a debouncing
    // listener that forwards each accepted click to target.onClick.
    view = Utils.findRequiredView(source, R.id.layout_store, "field 'layoutStore' and method 'onClick'");
    target.layoutStore = Utils.castView(view, R.id.layout_store, "field 'layoutStore'", LinearLayout.class);
    view2131298451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'txtStore'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.img_store, "field 'ivStore'", ImageView.class);
    // The date layout is bound the same way, with its own debouncing listener that forwards to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.layout_date, "field 'layoutDate' and method 'onClick'");
    target.layoutDate = Utils.castView(view, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'txtDate'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.img_date, "field 'ivDate'", ImageView.class);
  }

  /**
   * Sets every bound field to null and detaches both listeners; calling it again throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReservationManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.inputEdt = null;
    target.groupView = null;
    target.pendingView = null;
    target.ingView = null;
    target.refreshLayout = null;
    target.list = null;
    target.layoutStore = null;
    target.txtStore = null;
    target.ivStore = null;
    target.layoutDate = null;
    target.txtDate = null;
    target.ivDate = null;

    view2131298451.setOnClickListener(null);
    view2131298451 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
  }
}
