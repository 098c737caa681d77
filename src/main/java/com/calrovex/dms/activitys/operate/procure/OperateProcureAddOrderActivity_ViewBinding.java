/*
 * Wires the fields of a procurement order activity to the widgets of its layout and releases them
 * again, using the Butter Knife Unbinder form. The constructor resolves each field by resource id
 * under a root view, checks the widget class, and writes the result directly into the activity,
 * which is why those activity fields must be visible from this package. unbind() reverses that by
 * nulling the same fields and forgetting the activity. Construction must follow setContentView
 * when the window-based constructor is used, and unbind() works only once per binding.
 */
package com.calrovex.dms.activitys.operate.procure;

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

public class OperateProcureAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses its null state to detect a repeated
   * call.
   */
  private OperateProcureAddOrderActivity target;

  /**
   * Uses the window's decor view as the search root, which covers the whole activity layout but
   * holds views only after the content view is set.
   */
  public OperateProcureAddOrderActivity_ViewBinding(OperateProcureAddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an arbitrary root, so source must contain every id listed below; Butter Knife
   * throws when an id is missing or the view is of another class, naming the quoted field in the
   * message.
   */
  public OperateProcureAddOrderActivity_ViewBinding(OperateProcureAddOrderActivity target,
      View source) {
    this.target = target;

    // The view at R.id.titleBar must be a MyTitleBar or a subclass of it, since the lookup checks
    // the class before assigning.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvOperateSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_name, "field 'tvOperateSupplierName'", TextView.class);
    target.tvOperateSupplierPeople = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_people, "field 'tvOperateSupplierPeople'", TextView.class);
    target.tvOperateSupplierPhone = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_phone, "field 'tvOperateSupplierPhone'", TextView.class);
    target.tvProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_time, "field 'tvProcureOrderTime'", TextView.class);
    target.imgProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.img_procure_order_time, "field 'imgProcureOrderTime'", ImageView.class);
    target.etProcureOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_number, "field 'etProcureOrderNumber'", EditText.class);
    target.tvProcureOrderName = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_name, "field 'tvProcureOrderName'", TextView.class);
    target.imgProcureOrderName = Utils.findRequiredViewAsType(source, R.id.img_procure_order_name, "field 'imgProcureOrderName'", ImageView.class);
    target.tvProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_show, "field 'tvProcureOrderShow'", TextView.class);
    target.imgProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.img_procure_order_show, "field 'imgProcureOrderShow'", ImageView.class);
    target.layoutProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_show, "field 'layoutProcureOrderShow'", LinearLayout.class);
    target.etProcureOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_procure_order_remark, "field 'etProcureOrderRemark'", EditText.class);
    // The invoice number is bound as an EditText, so the activity gets an editable field here
    // rather than one of the TextView types around it.
    target.etProcureOrderInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_invoice_number, "field 'etProcureOrderInvoiceNumber'", EditText.class);
    target.rateLayout = Utils.findRequiredViewAsType(source, R.id.layout_rate, "field 'rateLayout'", LinearLayout.class);
    target.etProcureOrderTaxRate = Utils.findRequiredViewAsType(source, R.id.et_procure_order_tax_rate, "field 'etProcureOrderTaxRate'", EditText.class);
    // The etProcureOrderFreight field is filled from R.id.txt_freight as a TextView, so the
    // activity's field type must be TextView or a supertype of it for this assignment to compile.
    target.etProcureOrderFreight = Utils.findRequiredViewAsType(source, R.id.txt_freight, "field 'etProcureOrderFreight'", TextView.class);
    target.packageTxt = Utils.findRequiredViewAsType(source, R.id.txt_package, "field 'packageTxt'", TextView.class);
    target.expedateTxt = Utils.findRequiredViewAsType(source, R.id.txt_expedate, "field 'expedateTxt'", TextView.class);
    target.etProcureOrderLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_procure_order_logistics_company, "field 'etProcureOrderLogisticsCompany'", EditText.class);
    target.layoutProcureOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_more, "field 'layoutProcureOrderMore'", LinearLayout.class);
    target.tvProcureOrderChooseGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_choose_goods, "field 'tvProcureOrderChooseGoods'", TextView.class);
    target.tvProcureOrderAddGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_add_goods, "field 'tvProcureOrderAddGoods'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderSymbol = Utils.findRequiredViewAsType(source, R.id.tv_order_symbol, "field 'tvOrderSymbol'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
    target.layoutOrderLeft = Utils.findRequiredViewAsType(source, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
    target.tvOrderSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvOrderSave'", TextView.class);
    // tvOrderSaveIn and tvSettlementIn come from ids tv_save_in and tv_settlement_in, which do not
    // share the field names, so a layout rename needs these lines changed as well.
    target.tvOrderSaveIn = Utils.findRequiredViewAsType(source, R.id.tv_save_in, "field 'tvOrderSaveIn'", TextView.class);
    target.tvSettlementIn = Utils.findRequiredViewAsType(source, R.id.tv_settlement_in, "field 'tvSettlementIn'", TextView.class);
    target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_procure_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
    target.scanGoodsTxt = Utils.findRequiredViewAsType(source, R.id.txt_scan_goods, "field 'scanGoodsTxt'", TextView.class);
    // layoutImg and imageTxt are bound from R.id.layout_img and R.id.txt_image; both must exist in
    // every layout this binding is used with, even if hidden.
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    target.imageTxt = Utils.findRequiredViewAsType(source, R.id.txt_image, "field 'imageTxt'", TextView.class);
    target.rateTxt = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'rateTxt'", TextView.class);
    target.plateNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_plate, "field 'plateNumberTxt'", TextView.class);
    // Final lookup: templateTxt reads R.id.tv_template; if any earlier line threw, this field
    // stays unassigned.
    target.templateTxt = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'templateTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the activity into a local first so the instance field can be reset before the view
    // fields are released.
    OperateProcureAddOrderActivity target = this.target;
    // Throws on a repeated call, so each binding instance is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 39 fields the constructor set, in the same order, so the activity keeps no
    // view references through them afterward; keep both lists in step when adding a widget.
    target.titleBar = null;
    target.tvOperateSupplierName = null;
    target.tvOperateSupplierPeople = null;
    target.tvOperateSupplierPhone = null;
    target.tvProcureOrderTime = null;
    target.imgProcureOrderTime = null;
    target.etProcureOrderNumber = null;
    target.tvProcureOrderName = null;
    target.imgProcureOrderName = null;
    target.tvProcureOrderShow = null;
    target.imgProcureOrderShow = null;
    target.layoutProcureOrderShow = null;
    target.etProcureOrderRemark = null;
    target.etProcureOrderInvoiceNumber = null;
    target.rateLayout = null;
    target.etProcureOrderTaxRate = null;
    target.etProcureOrderFreight = null;
    target.packageTxt = null;
    target.expedateTxt = null;
    target.etProcureOrderLogisticsCompany = null;
    target.layoutProcureOrderMore = null;
    target.tvProcureOrderChooseGoods = null;
    target.tvProcureOrderAddGoods = null;
    target.recyclerViewGoods = null;
    target.tvOrderType = null;
    target.tvOrderSymbol = null;
    target.tvOrderAmount = null;
    target.imgOrderImage = null;
    target.layoutOrderLeft = null;
    target.tvOrderSave = null;
    target.tvOrderSaveIn = null;
    target.tvSettlementIn = null;
    target.layoutBottomOrder = null;
    target.scanGoodsTxt = null;
    target.layoutImg = null;
    target.imageTxt = null;
    target.rateTxt = null;
    target.plateNumberTxt = null;
    // Last field released; after this the binding cannot be reused and a fresh instance is needed
    // to bind again.
    target.templateTxt = null;
  }
}
