/*
 * Binds the views of an insurance order details screen to fields of
 * OperateInsuranceOrderDetailsActivity and routes clicks on seven views to that activity's single
 * onClick method. The constructor looks up each view by resource id under a root view and stores
 * it in the matching activity field. For each clickable view it also keeps a private reference and
 * installs a debounced listener that forwards to target.onClick. unbind undoes this by clearing
 * every field, detaching each listener and dropping the kept views, and it may run only once per
 * binding.
 */
package com.calrovex.dms.qwj.ui.operate.insurance;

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
import com.liaoinstan.springview.widget.SpringView;

public class OperateInsuranceOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which is how a second unbind is detected.
   */
  private OperateInsuranceOrderDetailsActivity target;

  /**
   * Each viewNNN field holds one clickable view only so unbind can remove its listener; all seven
   * are assigned in the constructor before any unbind.
   */
  private View view2131297224;

  private View view2131297222;

  private View view2131301018;

  private View view2131301046;

  private View view2131301020;

  private View view2131298373;

  private View view2131298231;

  public OperateInsuranceOrderDetailsActivity_ViewBinding(
      OperateInsuranceOrderDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found, provided the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it and calls onClick on
   * it.
   */
  public OperateInsuranceOrderDetailsActivity_ViewBinding(
      final OperateInsuranceOrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so one instance can serve as both the field value and the
    // listener holder.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong type; the quoted string names the field in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.orderStateImg = Utils.findRequiredViewAsType(source, R.id.img_order_state, "field 'orderStateImg'", ImageView.class);
    target.orderStateTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'orderStateTxt'", TextView.class);
    target.carImg = Utils.findRequiredViewAsType(source, R.id.img_order_logo, "field 'carImg'", ImageView.class);
    target.orderCarNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_car_number, "field 'orderCarNumberTxt'", TextView.class);
    target.orderCarModelTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_car_model, "field 'orderCarModelTxt'", TextView.class);
    target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_name, "field 'customerNameTxt'", TextView.class);
    target.customerPhoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_customer_phone, "field 'customerPhoneTxt'", TextView.class);
    // The lookup is split from the cast here so the same View is kept in view2131297224 for unbind
    // and cast for the field.
    view = Utils.findRequiredView(source, R.id.img_order_info_show, "field 'basicInfoShowImg' and method 'onClick'");
    target.basicInfoShowImg = Utils.castView(view, R.id.img_order_info_show, "field 'basicInfoShowImg'", ImageView.class);
    view2131297224 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // then forwards the view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.basicInfoList = Utils.findRequiredViewAsType(source, R.id.list_order_basic_info, "field 'basicInfoList'", RecyclerView.class);
    target.insuranceList = Utils.findRequiredViewAsType(source, R.id.list_insurance, "field 'insuranceList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_order_cost_show, "field 'costInfoShowImg' and method 'onClick'");
    target.costInfoShowImg = Utils.castView(view, R.id.img_order_cost_show, "field 'costInfoShowImg'", ImageView.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderCostInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_order_cost_info, "field 'orderCostInfoLayout'", LinearLayout.class);
    target.receiverTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_receiver_total, "field 'receiverTotalTxt'", TextView.class);
    target.receiveCompulsoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_receive_compulsory, "field 'receiveCompulsoryLayout'", LinearLayout.class);
    target.receiveJqxTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive_jqx, "field 'receiveJqxTxt'", TextView.class);
    target.receiveDsccsTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive_dsccs, "field 'receiveDsccsTxt'", TextView.class);
    target.receiveCommLayout = Utils.findRequiredViewAsType(source, R.id.layout_receive_comm, "field 'receiveCommLayout'", LinearLayout.class);
    target.receiveCommTxt = Utils.findRequiredViewAsType(source, R.id.txt_receive_comm, "field 'receiveCommTxt'", TextView.class);
    target.preferenceTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_preference_total, "field 'preferenceTotalTxt'", TextView.class);
    target.discountCompulsoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount_compulsory, "field 'discountCompulsoryLayout'", LinearLayout.class);
    target.discountJqxTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount_jqx, "field 'discountJqxTxt'", TextView.class);
    target.discountDsccsTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount_dsccs, "field 'discountDsccsTxt'", TextView.class);
    target.discountCommLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount_comm, "field 'discountCommLayout'", LinearLayout.class);
    target.discountCommTxt = Utils.findRequiredViewAsType(source, R.id.txt_discount_comm, "field 'discountCommTxt'", TextView.class);
    target.orderTotalTxt = Utils.findRequiredViewAsType(source, R.id.txt_order_total, "field 'orderTotalTxt'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // The delete, update, examine and revoke controls all forward to the same onClick, so the
    // clicked view p0 is the only thing that tells them apart.
    view = Utils.findRequiredView(source, R.id.txt_order_delete, "field 'deleteTxt' and method 'onClick'");
    target.deleteTxt = Utils.castView(view, R.id.txt_order_delete, "field 'deleteTxt'", TextView.class);
    view2131301018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_update, "field 'updateTxt' and method 'onClick'");
    target.updateTxt = Utils.castView(view, R.id.txt_order_update, "field 'updateTxt'", TextView.class);
    view2131301046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_examine, "field 'examineTxt' and method 'onClick'");
    target.examineTxt = Utils.castView(view, R.id.txt_order_examine, "field 'examineTxt'", TextView.class);
    view2131301020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_revoke, "field 'revokeLayout' and method 'onClick'");
    target.revokeLayout = Utils.castView(view, R.id.layout_revoke, "field 'revokeLayout'", LinearLayout.class);
    view2131298373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This layout gets a click listener but no activity field, so view2131298231 is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.layout_order_car_info, "method 'onClick'");
    view2131298231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OperateInsuranceOrderDetailsActivity target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets marks this binding as used even if a later step
    // throws.
    this.target = null;

    // Dropping every field stops the activity from holding its views after unbind.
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
    target.insuranceList = null;
    target.costInfoShowImg = null;
    target.orderCostInfoLayout = null;
    target.receiverTotalTxt = null;
    target.receiveCompulsoryLayout = null;
    target.receiveJqxTxt = null;
    target.receiveDsccsTxt = null;
    target.receiveCommLayout = null;
    target.receiveCommTxt = null;
    target.preferenceTotalTxt = null;
    target.discountCompulsoryLayout = null;
    target.discountJqxTxt = null;
    target.discountDsccsTxt = null;
    target.discountCommLayout = null;
    target.discountCommTxt = null;
    target.orderTotalTxt = null;
    target.bottomLayout = null;
    target.deleteTxt = null;
    target.updateTxt = null;
    target.examineTxt = null;
    target.revokeLayout = null;

    // Removing listeners breaks the link from each view back to the anonymous listener, which
    // captures the activity.
    view2131297224.setOnClickListener(null);
    view2131297224 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131301018.setOnClickListener(null);
    view2131301018 = null;
    view2131301046.setOnClickListener(null);
    view2131301046 = null;
    view2131301020.setOnClickListener(null);
    view2131301020 = null;
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131298231.setOnClickListener(null);
    view2131298231 = null;
  }
}
