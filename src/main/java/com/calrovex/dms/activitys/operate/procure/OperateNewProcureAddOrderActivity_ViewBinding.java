/*
 * Connects an order-entry activity's view fields to the views in its inflated layout and later
 * disconnects them, following the Butter Knife Unbinder pattern. The constructor looks up each
 * view by resource id inside a root view and assigns it, cast to the stated widget type, straight
 * into the activity's fields, so those fields cannot be private. unbind() then sets every one of
 * those fields back to null and marks the binding as used up. The one-argument constructor must
 * run only after the activity has its content view, and unbind() may be called once.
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

public class OperateNewProcureAddOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays non-null until unbind() runs, and its null value is the
   * only marker that the bindings were already cleared.
   */
  private OperateNewProcureAddOrderActivity target;

  /**
   * Searches the activity's whole window through its decor view, so setContentView must already
   * have been called or the first required lookup fails.
   */
  public OperateNewProcureAddOrderActivity_ViewBinding(OperateNewProcureAddOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup against source; any view that is absent, or present but not of the
   * stated class, makes Butter Knife throw, and the quoted field description is what appears in
   * that error message.
   */
  public OperateNewProcureAddOrderActivity_ViewBinding(OperateNewProcureAddOrderActivity target,
      View source) {
    this.target = target;

    // The lookups run in order, so a failure stops binding at that field and leaves the later
    // fields of target unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.layoutSupplier = Utils.findRequiredViewAsType(source, R.id.layout_supplier, "field 'layoutSupplier'", LinearLayout.class);
    target.layoutDelSupplier = Utils.findRequiredViewAsType(source, R.id.layout_del_supplier, "field 'layoutDelSupplier'", LinearLayout.class);
    target.tvOperateSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_name, "field 'tvOperateSupplierName'", TextView.class);
    target.etProcureOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_number, "field 'etProcureOrderNumber'", EditText.class);
    target.tvProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_time, "field 'tvProcureOrderTime'", TextView.class);
    target.imgProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.img_procure_order_time, "field 'imgProcureOrderTime'", ImageView.class);
    target.tvProcureOrderName = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_name, "field 'tvProcureOrderName'", TextView.class);
    target.imgProcureOrderName = Utils.findRequiredViewAsType(source, R.id.img_procure_order_name, "field 'imgProcureOrderName'", ImageView.class);
    target.tvProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_show, "field 'tvProcureOrderShow'", TextView.class);
    target.imgProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.img_procure_order_show, "field 'imgProcureOrderShow'", ImageView.class);
    target.layoutProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_show, "field 'layoutProcureOrderShow'", LinearLayout.class);
    target.etProcureOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_procure_order_remark, "field 'etProcureOrderRemark'", EditText.class);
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
    // Field and id names differ here: tvOrderSaveIn comes from R.id.tv_save_in, and
    // layoutBottomOrder below comes from R.id.layout_procure_bottom_order, so renaming either in
    // the layout means editing this line too.
    target.tvOrderSaveIn = Utils.findRequiredViewAsType(source, R.id.tv_save_in, "field 'tvOrderSaveIn'", TextView.class);
    target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_procure_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
    target.scanGoodsTxt = Utils.findRequiredViewAsType(source, R.id.txt_scan_goods, "field 'scanGoodsTxt'", TextView.class);
    target.rateTxt = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'rateTxt'", TextView.class);
    // Last lookup; once it returns, every listed field of target refers to a view found under
    // source.
    target.plateNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_plate, "field 'plateNumberTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so it can be checked and then cleared before the views are
    // released.
    OperateNewProcureAddOrderActivity target = this.target;
    // A second call finds null here and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to each bound view, matching the fields set in the
    // constructor one for one, so a field added there must also be nulled here.
    target.titleBar = null;
    target.layoutSupplier = null;
    target.layoutDelSupplier = null;
    target.tvOperateSupplierName = null;
    target.etProcureOrderNumber = null;
    target.tvProcureOrderTime = null;
    target.imgProcureOrderTime = null;
    target.tvProcureOrderName = null;
    target.imgProcureOrderName = null;
    target.tvProcureOrderShow = null;
    target.imgProcureOrderShow = null;
    target.layoutProcureOrderShow = null;
    target.etProcureOrderRemark = null;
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
    target.layoutBottomOrder = null;
    target.scanGoodsTxt = null;
    target.rateTxt = null;
    target.plateNumberTxt = null;
  }
}
