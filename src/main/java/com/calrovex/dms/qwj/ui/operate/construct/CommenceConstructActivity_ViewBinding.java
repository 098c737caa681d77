/*
 * Wires CommenceConstructActivity's annotated fields to views found by id under a root view. It
 * also routes clicks on the choose-station text and the bottom layout to the activity's onClick.
 * unbind clears all those fields and detaches both listeners, and it may run only once per
 * binding.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class CommenceConstructActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; null afterwards marks the binding as spent.
   */
  private CommenceConstructActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131300634;

  private View view2131297936;

  public CommenceConstructActivity_ViewBinding(CommenceConstructActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CommenceConstructActivity_ViewBinding(final CommenceConstructActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'orderLayout'", LinearLayout.class);
    target.date1Txt = Utils.findRequiredViewAsType(source, R.id.txt_date1, "field 'date1Txt'", TextView.class);
    target.workTxt = Utils.findRequiredViewAsType(source, R.id.txt_work, "field 'workTxt'", TextView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'carImg'", ImageView.class);
    target.carnumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_carnumber, "field 'carnumberTxt'", TextView.class);
    target.ordersnTxt = Utils.findRequiredViewAsType(source, R.id.txt_ordersn, "field 'ordersnTxt'", TextView.class);
    target.carmodelTxt = Utils.findRequiredViewAsType(source, R.id.txt_carmodel, "field 'carmodelTxt'", TextView.class);
    target.userTxt = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'userTxt'", TextView.class);
    target.date2Txt = Utils.findRequiredViewAsType(source, R.id.txt_date2, "field 'date2Txt'", TextView.class);
    target.workLayout = Utils.findRequiredViewAsType(source, R.id.layout_work, "field 'workLayout'", LinearLayout.class);
    // This view is both a bound field and a click source, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.txt_choose_work, "field 'chooseWorkTxt' and method 'onClick'");
    target.chooseWorkTxt = Utils.castView(view, R.id.txt_choose_work, "field 'chooseWorkTxt'", TextView.class);
    view2131300634 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, then forwards to the
    // activity's onClick with the clicked view, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.clickTxt = Utils.findRequiredViewAsType(source, R.id.txt_click, "field 'clickTxt'", TextView.class);
    // The bottom layout has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.layout_bottom, "method 'onClick'");
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommenceConstructActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.orderLayout = null;
    target.date1Txt = null;
    target.workTxt = null;
    target.carImg = null;
    target.carnumberTxt = null;
    target.ordersnTxt = null;
    target.carmodelTxt = null;
    target.userTxt = null;
    target.date2Txt = null;
    target.workLayout = null;
    target.chooseWorkTxt = null;
    target.list = null;
    target.clickTxt = null;

    // Listeners are removed so the clickable views no longer hold the now-cleared activity.
    view2131300634.setOnClickListener(null);
    view2131300634 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
  }
}
