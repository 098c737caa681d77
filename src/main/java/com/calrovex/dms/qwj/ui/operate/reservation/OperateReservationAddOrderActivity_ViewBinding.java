/*
 * Looks up the add-order screen's views by resource id and assigns them to fields of
 * OperateReservationAddOrderActivity, then routes clicks on four of those views to its single
 * onClick method. The constructor must run after the layout is inflated, because every lookup is
 * required and fails at once if an id is absent. unbind later reverses everything: it clears the
 * activity's fields and detaches the listeners, and it can run only once.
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
import com.calrovex.dms.views.MyTitleBar;

public class OperateReservationAddOrderActivity_ViewBinding implements Unbinder {
  private OperateReservationAddOrderActivity target;

  /**
   * Click-only views are kept here because the activity has no field for them, and unbind needs
   * them to remove their listeners.
   */
  private View layoutDateView;

  private View txtAddProjectView;

  private View layoutOrderRightView;

  private View layoutStationView;

  public OperateReservationAddOrderActivity_ViewBinding(
      OperateReservationAddOrderActivity target) {
    // Uses the window's decor view as the search root, so any view in the window can be found.
    // setContentView must already have run, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public OperateReservationAddOrderActivity_ViewBinding(
      final OperateReservationAddOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing under source or the view has the wrong type. A layout edit that drops or retypes one
    // of these views therefore breaks binding here, not at first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
    target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
    target.stationTxt = Utils.findRequiredViewAsType(source, R.id.txt_station, "field 'stationTxt'", TextView.class);
    target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'moneyTxt'", TextView.class);
    // The description names only the method because this view is bound just for its click. All
    // four listeners call the same onClick, so the activity must tell them apart by v's id.
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onClick'");
    layoutDateView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling an earlier one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_project, "method 'onClick'");
    txtAddProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_order_right, "method 'onClick'");
    layoutOrderRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_station, "method 'onClick'");
    layoutStationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field first, so any second unbind sees null and
    // throws instead of clearing twice.
    OperateReservationAddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCarDetailsLogo = null;
    target.tvRepairOrderNumber = null;
    target.tvCarDetailsCarModel = null;
    target.tvRepairOrderName = null;
    target.tvRepairOrderPhone = null;
    target.wechat2Img = null;
    target.wechatLayout = null;
    target.wechatTxt = null;
    target.layoutRepairOrderCarInfo = null;
    target.dateTxt = null;
    target.stationTxt = null;
    target.remarksTxt = null;
    target.list = null;
    target.moneyTxt = null;

    // Each listener captures target, so it is detached before the view reference is dropped.
    // Otherwise a view that outlives the activity would keep it reachable.
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
    txtAddProjectView.setOnClickListener(null);
    txtAddProjectView = null;
    layoutOrderRightView.setOnClickListener(null);
    layoutOrderRightView = null;
    layoutStationView.setOnClickListener(null);
    layoutStationView = null;
  }
}
