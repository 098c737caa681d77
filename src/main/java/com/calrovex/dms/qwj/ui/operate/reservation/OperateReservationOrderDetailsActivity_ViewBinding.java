/*
 * Binds the order-details screen's views to fields of OperateReservationOrderDetailsActivity and
 * sends clicks on eight views to its single onClick method. The constructor resolves each id under
 * a root view. Three text buttons become both typed activity fields and click targets, while five
 * other views are bound only for clicks and kept in this object. unbind reverses the work once: it
 * nulls twenty activity fields, then detaches all eight listeners through the references held
 * here. Construction must follow layout inflation, because every lookup is required and throws on
 * a missing id.
 */
package com.calrovex.dms.qwj.ui.operate.reservation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class OperateReservationOrderDetailsActivity_ViewBinding implements Unbinder {
  private OperateReservationOrderDetailsActivity target;

  /**
   * Every click-bound view, including the three also stored on the activity, is kept here. This
   * lets unbind detach listeners without reading activity fields it has just set to null.
   */
  private View otherTxtView;

  private View orderTxtView;

  private View storeTxtView;

  private View layoutOrderCarInfoView;

  private View layoutTelView;

  private View layoutBasicInfoShowView;

  private View layoutProjectShowView;

  private View txtOrderCancelView;

  public OperateReservationOrderDetailsActivity_ViewBinding(
      OperateReservationOrderDetailsActivity target) {
    // The decor view as root covers the whole window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OperateReservationOrderDetailsActivity_ViewBinding(
      final OperateReservationOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // The lookup requires both the id and the SpringView type, and throws IllegalStateException
    // naming refreshLayout if either check fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.orderStateImg = Utils.findRequiredViewAsType(source, R.id.img_order_state, "field 'orderStateImg'", ImageView.class);
    target.orderStateTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'orderStateTxt'", TextView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.img_order_logo, "field 'carImg'", ImageView.class);
    target.orderCarNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_car_number, "field 'orderCarNumberTxt'", TextView.class);
    target.orderCarModelTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_car_model, "field 'orderCarModelTxt'", TextView.class);
    target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_name, "field 'customerNameTxt'", TextView.class);
    target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_phone, "field 'customerPhoneTxt'", TextView.class);
    target.basicInfoShowImg = Utils.findRequiredViewAsType(source, R.id.img_order_info_show, "field 'basicInfoShowImg'", ImageView.class);
    target.basicInfoList = Utils.findRequiredViewAsType(source, R.id.list_order_basic_info, "field 'basicInfoList'", RecyclerView.class);
    target.projectShowImg = Utils.findRequiredViewAsType(source, R.id.img_order_project_show, "field 'projectShowImg'", ImageView.class);
    target.projectLayout = Utils.findRequiredViewAsType(source, R.id.layout_project, "field 'projectLayout'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // A view that is both field and click target is found once as a plain View, then cast to
    // BorderTextView for the field. The listener is set on that same object, so the field and the
    // click source are identical.
    view = Utils.findRequiredView(source, R.id.txt_order_other, "field 'otherTxt' and method 'onClick'");
    target.otherTxt = Utils.castView(view, R.id.txt_order_other, "field 'otherTxt'", BorderTextView.class);
    otherTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order, "field 'orderTxt' and method 'onClick'");
    target.orderTxt = Utils.castView(view, R.id.txt_order, "field 'orderTxt'", BorderTextView.class);
    orderTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_store, "field 'storeTxt' and method 'onClick'");
    target.storeTxt = Utils.castView(view, R.id.txt_store, "field 'storeTxt'", BorderTextView.class);
    storeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookups are independent, so binding layoutCar between the button setups has no effect on
    // the result.
    target.layoutCar = Utils.findRequiredViewAsType(source, R.id.layout_car, "field 'layoutCar'", LinearLayout.class);
    // From here on, the five views have no activity field and are reachable only through the
    // references saved in this object.
    view = Utils.findRequiredView(source, R.id.layout_order_car_info, "method 'onClick'");
    layoutOrderCarInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tel, "method 'onClick'");
    layoutTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_basic_info_show, "method 'onClick'");
    layoutBasicInfoShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_project_show, "method 'onClick'");
    layoutProjectShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cancel text shares onClick with the other seven views, so the activity must branch on
    // v's id to tell it apart.
    view = Utils.findRequiredView(source, R.id.txt_order_cancel, "method 'onClick'");
    txtOrderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperateReservationOrderDetailsActivity target = this.target;
    // Throws if the bindings were already cleared; nulling target on the next line makes this
    // check fire on any second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first. The click views are still reachable through this
    // object's own fields, which the following block uses.
    target.titleBar = null;
    target.refreshLayout = null;
    target.orderStateImg = null;
    target.orderStateTxt = null;
    target.carImg = null;
    target.orderCarNumberTxt = null;
    target.orderCarModelTxt = null;
    target.customerNameTxt = null;
    target.customerPhoneTxt = null;
    target.basicInfoShowImg = null;
    target.basicInfoList = null;
    target.projectShowImg = null;
    target.projectLayout = null;
    target.list = null;
    target.moneyTxt = null;
    target.bottomLayout = null;
    target.otherTxt = null;
    target.orderTxt = null;
    target.storeTxt = null;
    target.layoutCar = null;

    // Each listener is detached before its view reference is dropped, because every listener
    // captures target and would otherwise keep the activity reachable from a view that survives
    // it.
    otherTxtView.setOnClickListener(null);
    otherTxtView = null;
    orderTxtView.setOnClickListener(null);
    orderTxtView = null;
    storeTxtView.setOnClickListener(null);
    storeTxtView = null;
    layoutOrderCarInfoView.setOnClickListener(null);
    layoutOrderCarInfoView = null;
    layoutTelView.setOnClickListener(null);
    layoutTelView = null;
    layoutBasicInfoShowView.setOnClickListener(null);
    layoutBasicInfoShowView = null;
    layoutProjectShowView.setOnClickListener(null);
    layoutProjectShowView = null;
    txtOrderCancelView.setOnClickListener(null);
    txtOrderCancelView = null;
  }
}
