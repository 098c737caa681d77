/*
 * Fills the one-key warehouse activity's view fields from its layout and clears them on unbind. It
 * works like the order screen's binding: each id is looked up under the decor view or a given
 * root, cast to the field type, and a missing id throws. Twenty-nine fields are bound and the same
 * twenty-nine are nulled. Their ids cover a title bar, supplier text fields, procurement-order
 * rows and edit boxes, a goods list and a block of count and total controls.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class PartsMallOrderOneKeyWarehouseActivity_ViewBinding implements Unbinder {
  private PartsMallOrderOneKeyWarehouseActivity target;

  @UiThread
  public PartsMallOrderOneKeyWarehouseActivity_ViewBinding(
      PartsMallOrderOneKeyWarehouseActivity target) {
    // Uses the decor view as the root, so the lookup spans the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallOrderOneKeyWarehouseActivity_ViewBinding(
      PartsMallOrderOneKeyWarehouseActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when a lookup fails; the id must
    // exist in the inflated layout or construction stops there.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvOperateSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_name, "field 'tvOperateSupplierName'", TextView.class);
    target.tvOperateSupplierPeople = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_people, "field 'tvOperateSupplierPeople'", TextView.class);
    target.tvOperateSupplierPhone = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_phone, "field 'tvOperateSupplierPhone'", TextView.class);
    target.tvOperateSupplierNumber = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_number, "field 'tvOperateSupplierNumber'", TextView.class);
    // The time, name and show rows each pair a text view with an image view; the show row also has
    // its own container layout, bound just below.
    target.tvProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_time, "field 'tvProcureOrderTime'", TextView.class);
    target.imgProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.img_procure_order_time, "field 'imgProcureOrderTime'", ImageView.class);
    target.tvProcureOrderName = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_name, "field 'tvProcureOrderName'", TextView.class);
    target.imgProcureOrderName = Utils.findRequiredViewAsType(source, R.id.img_procure_order_name, "field 'imgProcureOrderName'", ImageView.class);
    target.tvProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_show, "field 'tvProcureOrderShow'", TextView.class);
    target.imgProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.img_procure_order_show, "field 'imgProcureOrderShow'", ImageView.class);
    target.layoutProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_show, "field 'layoutProcureOrderShow'", LinearLayout.class);
    // These five fields are bound as EditText, so the activity can read typed values without
    // casting.
    target.etProcureOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_procure_order_remark, "field 'etProcureOrderRemark'", EditText.class);
    target.etProcureOrderInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_invoice_number, "field 'etProcureOrderInvoiceNumber'", EditText.class);
    target.etProcureOrderTaxRate = Utils.findRequiredViewAsType(source, R.id.et_procure_order_tax_rate, "field 'etProcureOrderTaxRate'", EditText.class);
    target.etProcureOrderFreight = Utils.findRequiredViewAsType(source, R.id.et_procure_order_freight, "field 'etProcureOrderFreight'", EditText.class);
    target.etProcureOrderLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_procure_order_logistics_company, "field 'etProcureOrderLogisticsCompany'", EditText.class);
    // Binding containers as LinearLayout requires the layout to declare those ids as LinearLayout
    // or a subclass; any other class makes the cast fail at bind time.
    target.layoutProcureOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_more, "field 'layoutProcureOrderMore'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // Bound with findRequiredView rather than the typed variant, so the field is a plain View and
    // any view class with this id is accepted.
    target.viewBottomTop = Utils.findRequiredView(source, R.id.view_bottom_top, "field 'viewBottomTop'");
    // The field tvAddGoods takes the id txt_add_goods, so the field and id names differ; renaming
    // only one side stops the lookup from matching.
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvAddGoods = Utils.findRequiredViewAsType(source, R.id.txt_add_goods, "field 'tvAddGoods'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_count_total, "field 'tvCountTotal'", TextView.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    target.layoutSettleIn = Utils.findRequiredViewAsType(source, R.id.layout_settle_in, "field 'layoutSettleIn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the instance field be cleared first, so a repeated unbind
    // hits the null check and throws instead of touching the fields again.
    PartsMallOrderOneKeyWarehouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After every field is nulled the activity no longer holds these views, and any later access
    // to them reads null.
    target.titleBar = null;
    target.tvOperateSupplierName = null;
    target.tvOperateSupplierPeople = null;
    target.tvOperateSupplierPhone = null;
    target.tvOperateSupplierNumber = null;
    target.tvProcureOrderTime = null;
    target.imgProcureOrderTime = null;
    target.tvProcureOrderName = null;
    target.imgProcureOrderName = null;
    target.tvProcureOrderShow = null;
    target.imgProcureOrderShow = null;
    target.layoutProcureOrderShow = null;
    target.etProcureOrderRemark = null;
    target.etProcureOrderInvoiceNumber = null;
    target.etProcureOrderTaxRate = null;
    target.etProcureOrderFreight = null;
    target.etProcureOrderLogisticsCompany = null;
    target.layoutProcureOrderMore = null;
    target.layoutContent = null;
    target.recyclerViewGoods = null;
    target.viewBottomTop = null;
    target.tvCountType = null;
    target.tvAddGoods = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.tvCountTotal = null;
    target.tvCountSave = null;
    target.layoutSettleIn = null;
  }
}
