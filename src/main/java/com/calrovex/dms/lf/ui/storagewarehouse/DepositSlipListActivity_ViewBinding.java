/*
 * Connects a DepositSlipListActivity to the views of its layout through Butter Knife, and later
 * undoes that connection. The constructor looks up each view under source and writes thirteen of
 * them into the activity's fields. It attaches a debouncing click listener to ten views, and every
 * one of those listeners forwards to the activity's single onClick(View). Each clickable view is
 * also kept in a field of this class so that unbind can detach its listener. unbind may run only
 * once, and after it the activity's bound fields are null.
 */
package com.calrovex.dms.lf.ui.storagewarehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.views.ClearEditText;
import com.liaoinstan.springview.widget.SpringView;

public class DepositSlipListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private DepositSlipListActivity target;

  /**
   * Views that carry click listeners, held only so that unbind can clear those listeners. The last
   * four are stored nowhere else.
   */
  private View view2131298435;
  private View view2131298471;
  private View view2131298663;
  private View view2131298717;
  private View view2131298736;
  private View view2131299049;
  private View view2131298092;
  private View view2131298452;
  private View view2131298208;
  private View view2131298718;

  /**
   * Searches the window's decor view. The activity's content view must already be set when this
   * runs, or the lookups find nothing and throw.
   */
  public DepositSlipListActivity_ViewBinding(DepositSlipListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepositSlipListActivity_ViewBinding(final DepositSlipListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or if the view is not of the
    // given class. The string only names the binding in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.et_del_input = Utils.findRequiredViewAsType(source, R.id.et_del_input, "field 'et_del_input'", ClearEditText.class);
    // A view that is both stored and clickable is looked up once as a plain View and then cast.
    // That way the same instance gets the activity field and the listener.
    view = Utils.findRequiredView(source, R.id.layout_state, "field 'layout_state' and method 'onClick'");
    target.layout_state = Utils.castView(view, R.id.layout_state, "field 'layout_state'", LinearLayout.class);
    view2131298435 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // released, so rapid taps reach onClick once. Every listener passes the clicked view, so
    // onClick must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layout_time' and method 'onClick'");
    target.layout_time = Utils.castView(view, R.id.layout_time, "field 'layout_time'", LinearLayout.class);
    view2131298471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enter_location, "field 'll_enter_location' and method 'onClick'");
    target.ll_enter_location = Utils.castView(view, R.id.ll_enter_location, "field 'll_enter_location'", LinearLayout.class);
    view2131298663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_car_num, "field 'll_scan_car_num' and method 'onClick'");
    target.ll_scan_car_num = Utils.castView(view, R.id.ll_scan_car_num, "field 'll_scan_car_num'", LinearLayout.class);
    view2131298717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tire, "field 'll_tire' and method 'onClick'");
    target.ll_tire = Utils.castView(view, R.id.ll_tire, "field 'll_tire'", LinearLayout.class);
    view2131298736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onClick'");
    target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
    view2131299049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views only get a listener, and this binding writes no activity field for
    // them.
    view = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
    view2131298092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_store_name, "method 'onClick'");
    view2131298452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_more, "method 'onClick'");
    view2131298208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_scan, "method 'onClick'");
    view2131298718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and nulling it before the fields are cleared makes a repeat call fail at once
    // with the exception below, instead of clearing everything twice.
    DepositSlipListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views after unbind.
    target.recyclerView = null;
    target.springView = null;
    target.et_del_input = null;
    target.layout_state = null;
    target.layout_time = null;
    target.ll_enter_location = null;
    target.ll_scan_car_num = null;
    target.ll_tire = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_more = null;
    target.tv_store_name = null;
    target.right_text = null;

    // Each listener is an anonymous class that holds target. Removing it stops these views from
    // keeping the activity reachable after unbind, and nulling the field releases the view from
    // this object too.
    view2131298435.setOnClickListener(null);
    view2131298435 = null;
    view2131298471.setOnClickListener(null);
    view2131298471 = null;
    view2131298663.setOnClickListener(null);
    view2131298663 = null;
    view2131298717.setOnClickListener(null);
    view2131298717 = null;
    view2131298736.setOnClickListener(null);
    view2131298736 = null;
    view2131299049.setOnClickListener(null);
    view2131299049 = null;
    view2131298092.setOnClickListener(null);
    view2131298092 = null;
    view2131298452.setOnClickListener(null);
    view2131298452 = null;
    view2131298208.setOnClickListener(null);
    view2131298208 = null;
    view2131298718.setOnClickListener(null);
    view2131298718 = null;
  }
}
