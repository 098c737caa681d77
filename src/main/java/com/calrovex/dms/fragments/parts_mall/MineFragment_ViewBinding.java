/*
 * Binds the thirty-seven views of the mine page layout to the fragment's fields by id and checked
 * type, and unbind nulls them again. The fragment may read these fields only between construction
 * and unbind, and the layout must contain every id with a compatible type. A second unbind throws.
 */
package com.calrovex.dms.fragments.parts_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link MineFragment} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Kept only while bound; its null state after unbind is how a repeated unbind is detected.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // All lookups are required and type-checked. A missing id, or a view whose class does not
    // match the given type, throws an exception that names the quoted field.
    target.layoutMineTitle = Utils.findRequiredViewAsType(source, R.id.layout_mine_title, "field 'layoutMineTitle'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineShop = Utils.findRequiredViewAsType(source, R.id.tv_mine_shop, "field 'tvMineShop'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    // The refresh container is stored as a SpringView in a field named refreshLayout, under
    // R.id.refresh_layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
    target.layoutWarehouse = Utils.findRequiredViewAsType(source, R.id.layout_warehouse, "field 'layoutWarehouse'", LinearLayout.class);
    target.recyclerViewWarehouse = Utils.findRequiredViewAsType(source, R.id.recycler_view_warehouse, "field 'recyclerViewWarehouse'", RecyclerView.class);
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recycler_view_order, "field 'recyclerViewOrder'", RecyclerView.class);
    // Despite the img prefix, imgPartsMallAll is looked up as a TextView, so the layout view must
    // be a TextView or a subclass of it.
    target.imgPartsMallAll = Utils.findRequiredViewAsType(source, R.id.img_parts_mall_all, "field 'imgPartsMallAll'", TextView.class);
    target.recyclerViewMall = Utils.findRequiredViewAsType(source, R.id.recycler_view_mall, "field 'recyclerViewMall'", RecyclerView.class);
    target.txtAdvanceOrder = Utils.findRequiredViewAsType(source, R.id.txt_advance_order, "field 'txtAdvanceOrder'", TextView.class);
    target.recyclerAdvanceOrder = Utils.findRequiredViewAsType(source, R.id.recycler_advance_order, "field 'recyclerAdvanceOrder'", RecyclerView.class);
    // Like imgPartsMallAll, imgPartsMallSupplierAll is bound as a TextView rather than an
    // ImageView.
    target.imgPartsMallSupplierAll = Utils.findRequiredViewAsType(source, R.id.img_parts_mall_supplier_all, "field 'imgPartsMallSupplierAll'", TextView.class);
    target.recyclerViewSupplier = Utils.findRequiredViewAsType(source, R.id.recycler_view_supplier, "field 'recyclerViewSupplier'", RecyclerView.class);
    target.saleAllTxt = Utils.findRequiredViewAsType(source, R.id.sale_all_txt, "field 'saleAllTxt'", TextView.class);
    // The promotion and pay lists are RecyclerViews even though their field names lack the
    // recyclerView prefix.
    target.salesPromotionList = Utils.findRequiredViewAsType(source, R.id.sales_promotion_list, "field 'salesPromotionList'", RecyclerView.class);
    target.payList = Utils.findRequiredViewAsType(source, R.id.pay_list, "field 'payList'", RecyclerView.class);
    target.recyclerViewOther = Utils.findRequiredViewAsType(source, R.id.recycler_view_other, "field 'recyclerViewOther'", RecyclerView.class);
    target.tvSalesOrderUnOutWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_un_out_warehouse, "field 'tvSalesOrderUnOutWarehouse'", TextView.class);
    // The view_* fields are typed as plain View, so any view class in the layout passes the type
    // check; only the id must exist.
    target.viewSalesOrderUnOutWarehouse = Utils.findRequiredViewAsType(source, R.id.view_sales_order_un_out_warehouse, "field 'viewSalesOrderUnOutWarehouse'", View.class);
    target.tvSalesOrderReturn = Utils.findRequiredViewAsType(source, R.id.tv_sales_order_return, "field 'tvSalesOrderReturn'", TextView.class);
    target.viewSalesOrderReturn = Utils.findRequiredViewAsType(source, R.id.view_sales_order_return, "field 'viewSalesOrderReturn'", View.class);
    target.tvPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.tv_purchase_return, "field 'tvPurchaseReturn'", TextView.class);
    target.viewPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.view_purchase_return, "field 'viewPurchaseReturn'", View.class);
    target.tvPurchaseReturnUnOutWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_purchase_return_un_out_warehouse, "field 'tvPurchaseReturnUnOutWarehouse'", TextView.class);
    target.viewPurchaseReturnUnOutWarehouse = Utils.findRequiredViewAsType(source, R.id.view_purchase_return_un_out_warehouse, "field 'viewPurchaseReturnUnOutWarehouse'", View.class);
    target.moneyTxt = Utils.findRequiredViewAsType(source, R.id.money_txt, "field 'moneyTxt'", TextView.class);
    target.layoutSalesOrder = Utils.findRequiredViewAsType(source, R.id.layout_sales_order, "field 'layoutSalesOrder'", LinearLayout.class);
    target.layoutSalesOrderReturn = Utils.findRequiredViewAsType(source, R.id.layout_sales_order_return, "field 'layoutSalesOrderReturn'", LinearLayout.class);
    target.layoutPurchase = Utils.findRequiredViewAsType(source, R.id.layout_purchase, "field 'layoutPurchase'", LinearLayout.class);
    target.layoutPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.layout_purchase_return, "field 'layoutPurchaseReturn'", LinearLayout.class);
    target.layoutServiceShop = Utils.findRequiredViewAsType(source, R.id.layout_service_shop, "field 'layoutServiceShop'", LinearLayout.class);
    target.versionTxt = Utils.findRequiredViewAsType(source, R.id.version_txt, "field 'versionTxt'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    // checkLayout uses a camelCase id, R.id.checkLayout, while most neighbouring ids here are
    // snake_case.
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.checkLayout, "field 'checkLayout'", LinearLayout.class);
    // ll_dms keeps its underscore name both as the field and as the id.
    target.ll_dms = Utils.findRequiredViewAsType(source, R.id.ll_dms, "field 'll_dms'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // The null check on target makes unbind one-shot: after the first call, this.target is null,
    // so the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all thirty-seven references lets the view tree be reclaimed while the fragment
    // survives, and turns later use into a fast NullPointerException.
    target.layoutMineTitle = null;
    target.imgLogo = null;
    target.tvMineName = null;
    target.tvMineShop = null;
    target.tvLogout = null;
    target.refreshLayout = null;
    target.layoutWarehouse = null;
    target.recyclerViewWarehouse = null;
    target.recyclerViewOrder = null;
    target.imgPartsMallAll = null;
    target.recyclerViewMall = null;
    target.txtAdvanceOrder = null;
    target.recyclerAdvanceOrder = null;
    target.imgPartsMallSupplierAll = null;
    target.recyclerViewSupplier = null;
    target.saleAllTxt = null;
    target.salesPromotionList = null;
    target.payList = null;
    target.recyclerViewOther = null;
    target.tvSalesOrderUnOutWarehouse = null;
    target.viewSalesOrderUnOutWarehouse = null;
    target.tvSalesOrderReturn = null;
    target.viewSalesOrderReturn = null;
    target.tvPurchaseReturn = null;
    target.viewPurchaseReturn = null;
    target.tvPurchaseReturnUnOutWarehouse = null;
    target.viewPurchaseReturnUnOutWarehouse = null;
    target.moneyTxt = null;
    target.layoutSalesOrder = null;
    target.layoutSalesOrderReturn = null;
    target.layoutPurchase = null;
    target.layoutPurchaseReturn = null;
    target.layoutServiceShop = null;
    target.versionTxt = null;
    target.moneyLayout = null;
    target.checkLayout = null;
    target.ll_dms = null;
  }
}
