/*
 * Connects the procurement order edit screen's views to the activity's fields by view id, then
 * clears those fields on unbind. The views cover supplier details, order header fields, optional
 * extra fields, the goods list and the bottom total-and-save bar. The constructor looks each view
 * up under one root view and assigns it straight into the activity's field. Every lookup is
 * required, so the activity's layout must contain all of these ids before the binding is created.
 * Unbind reverses the assignments and can be called only once.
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

public class OperateProcureUpdateOrderActivity_ViewBinding implements Unbinder {
    private OperateProcureUpdateOrderActivity target;

    public OperateProcureUpdateOrderActivity_ViewBinding(OperateProcureUpdateOrderActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call searches source for the id and casts the view to the given
     * class. If the view is missing or of another type, it fails with the quoted field description
     * in the message. The lookups do not depend on each other, so their order does not matter.
     */
    public OperateProcureUpdateOrderActivity_ViewBinding(OperateProcureUpdateOrderActivity target, View source) {
        this.target = target;

        // This layout uses the id titleBar, while the supplier-selection screen uses title_bar, so
        // each binding must match its own layout's id.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvOperateSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_name, "field 'tvOperateSupplierName'", TextView.class);
        target.tvOperateSupplierPeople = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_people, "field 'tvOperateSupplierPeople'", TextView.class);
        target.tvOperateSupplierPhone = Utils.findRequiredViewAsType(source, R.id.tv_operate_supplier_phone, "field 'tvOperateSupplierPhone'", TextView.class);
        target.tvProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_time, "field 'tvProcureOrderTime'", TextView.class);
        // The time, name and show rows each pair a text view with the ImageView beside it, and
        // each of the two is bound as a separate field.
        target.imgProcureOrderTime = Utils.findRequiredViewAsType(source, R.id.img_procure_order_time, "field 'imgProcureOrderTime'", ImageView.class);
        target.etProcureOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_number, "field 'etProcureOrderNumber'", EditText.class);
        target.tvProcureOrderName = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_name, "field 'tvProcureOrderName'", TextView.class);
        target.imgProcureOrderName = Utils.findRequiredViewAsType(source, R.id.img_procure_order_name, "field 'imgProcureOrderName'", ImageView.class);
        target.tvProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_show, "field 'tvProcureOrderShow'", TextView.class);
        target.imgProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.img_procure_order_show, "field 'imgProcureOrderShow'", ImageView.class);
        target.layoutProcureOrderShow = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_show, "field 'layoutProcureOrderShow'", LinearLayout.class);
        target.etProcureOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_procure_order_remark, "field 'etProcureOrderRemark'", EditText.class);
        target.etProcureOrderInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.et_procure_order_invoice_number, "field 'etProcureOrderInvoiceNumber'", EditText.class);
        // The field name differs from the id here: rateLayout maps to layout_rate, so renaming
        // either one means updating this line.
        target.rateLayout = Utils.findRequiredViewAsType(source, R.id.layout_rate, "field 'rateLayout'", LinearLayout.class);
        target.etProcureOrderTaxRate = Utils.findRequiredViewAsType(source, R.id.et_procure_order_tax_rate, "field 'etProcureOrderTaxRate'", EditText.class);
        // Despite the et prefix, this binds id txt_freight as a TextView, so the field's declared
        // type must accept a TextView.
        target.etProcureOrderFreight = Utils.findRequiredViewAsType(source, R.id.txt_freight, "field 'etProcureOrderFreight'", TextView.class);
        target.packageTxt = Utils.findRequiredViewAsType(source, R.id.txt_package, "field 'packageTxt'", TextView.class);
        target.expedateTxt = Utils.findRequiredViewAsType(source, R.id.txt_expedate, "field 'expedateTxt'", TextView.class);
        target.etProcureOrderLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_procure_order_logistics_company, "field 'etProcureOrderLogisticsCompany'", EditText.class);
        // Containers such as this one are cast to LinearLayout, so the views with these ids in the
        // layout must be LinearLayouts or subclasses of it.
        target.layoutProcureOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_procure_order_more, "field 'layoutProcureOrderMore'", LinearLayout.class);
        target.tvProcureOrderAddGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_add_goods, "field 'tvProcureOrderAddGoods'", TextView.class);
        target.tvProcureOrderChooseGoods = Utils.findRequiredViewAsType(source, R.id.tv_procure_order_choose_goods, "field 'tvProcureOrderChooseGoods'", TextView.class);
        // The goods RecyclerView is only located here; this binding sets no adapter or layout
        // manager on it.
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvOrderSymbol = Utils.findRequiredViewAsType(source, R.id.tv_order_symbol, "field 'tvOrderSymbol'", TextView.class);
        target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
        target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
        target.tvOrderSave = Utils.findRequiredViewAsType(source, R.id.tv_order_save, "field 'tvOrderSave'", TextView.class);
        // The field is layoutBottomOrder but the id is layout_procure_bottom_order, so keep both
        // in step when editing the layout.
        target.layoutBottomOrder = Utils.findRequiredViewAsType(source, R.id.layout_procure_bottom_order, "field 'layoutBottomOrder'", LinearLayout.class);
        target.scanGoodsTxt = Utils.findRequiredViewAsType(source, R.id.txt_scan_goods, "field 'scanGoodsTxt'", TextView.class);
        target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
        target.imageTxt = Utils.findRequiredViewAsType(source, R.id.txt_image, "field 'imageTxt'", TextView.class);
        target.rateTxt = Utils.findRequiredViewAsType(source, R.id.txt_rate, "field 'rateTxt'", TextView.class);
        target.plateNumberTxt = Utils.findRequiredViewAsType(source, R.id.txt_plate, "field 'plateNumberTxt'", TextView.class);
        target.templateTxt = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'templateTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes any later unbind call throw
        // instead of clearing the fields twice.
        OperateProcureUpdateOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, which releases the activity's
        // references to its views. A field added to the constructor must also be added here, or it
        // keeps its view after unbind.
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
        target.tvProcureOrderAddGoods = null;
        target.tvProcureOrderChooseGoods = null;
        target.recyclerViewGoods = null;
        target.tvOrderType = null;
        target.tvOrderSymbol = null;
        target.tvOrderAmount = null;
        target.imgOrderImage = null;
        target.tvOrderSave = null;
        target.layoutBottomOrder = null;
        target.scanGoodsTxt = null;
        target.layoutImg = null;
        target.imageTxt = null;
        target.rateTxt = null;
        target.plateNumberTxt = null;
        target.templateTxt = null;
    }
}
