/*
 * Binds the 28 view fields of PartsMallSalesOrderDetailsActivity by id and clears them in unbind.
 * Lookups start from the given root, or from the window's decor view with the one-argument
 * constructor. They write straight into the activity's fields, which must be reachable from this
 * package. unbind nulls the same fields once and throws if called again. A field added to the
 * activity needs a line in both places and a matching id in its layout.
 */
package com.calrovex.dms.activitys.parts_mall.warehouse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link PartsMallSalesOrderDetailsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class PartsMallSalesOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; null means the bindings are already
   * cleared.
   */
  private PartsMallSalesOrderDetailsActivity target;

  @UiThread
  public PartsMallSalesOrderDetailsActivity_ViewBinding(PartsMallSalesOrderDetailsActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs, or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallSalesOrderDetailsActivity_ViewBinding(PartsMallSalesOrderDetailsActivity target, View source) {
    // Stored before the lookups so unbind can reach the activity later.
    this.target = target;

    // Ids here are camel case and equal the field names, for example
    // R.id.tvSalesOrderDetailsOrderCode for tvSalesOrderDetailsOrderCode. Renaming an id in the
    // layout means changing it here too.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layoutLeft, "field 'layoutLeft'", LinearLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layoutRight, "field 'layoutRight'", LinearLayout.class);
    // The order code text and its copy text; the related order code and its copy text are bound
    // further down in the same way.
    target.tvSalesOrderDetailsOrderCode = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsOrderCode, "field 'tvSalesOrderDetailsOrderCode'", TextView.class);
    target.tvSalesOrderDetailsCopy = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsCopy, "field 'tvSalesOrderDetailsCopy'", TextView.class);
    target.tvSalesOrderDetailsOrderName = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsOrderName, "field 'tvSalesOrderDetailsOrderName'", TextView.class);
    target.tvSalesOrderDetailsOrderTime = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsOrderTime, "field 'tvSalesOrderDetailsOrderTime'", TextView.class);
    target.tvSalesOrderDetailsOrderGoodsTypeCount = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsOrderGoodsTypeCount, "field 'tvSalesOrderDetailsOrderGoodsTypeCount'", TextView.class);
    target.tvSalesOrderDetailsOrderGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsOrderGoodsAmount, "field 'tvSalesOrderDetailsOrderGoodsAmount'", TextView.class);
    target.tvSalesOrderDetailsOutWarehouseName = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsOutWarehouseName, "field 'tvSalesOrderDetailsOutWarehouseName'", TextView.class);
    target.tvSalesOrderDetailsOutWarehouseTime = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsOutWarehouseTime, "field 'tvSalesOrderDetailsOutWarehouseTime'", TextView.class);
    target.tvSalesOrderDetailsInWarehouseTime = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsInWarehouseTime, "field 'tvSalesOrderDetailsInWarehouseTime'", TextView.class);
    target.tvSalesOrderDetailsInWarehouseName = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsInWarehouseName, "field 'tvSalesOrderDetailsInWarehouseName'", TextView.class);
    // Bound as a SpringView; a view of any other type under this id makes the lookup throw with
    // the field's description.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tvInWarehouse and tvUpdate are the first of the action texts; tvCancel, tvReturnGoods,
    // scanTxt and warehouseGoodsTxt follow at the end.
    target.tvInWarehouse = Utils.findRequiredViewAsType(source, R.id.tvInWarehouse, "field 'tvInWarehouse'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
    target.tvSalesOrderDetailsOrderState = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsOrderState, "field 'tvSalesOrderDetailsOrderState'", TextView.class);
    target.layoutSalesOrderDetailsOrderCodeRelation = Utils.findRequiredViewAsType(source, R.id.layoutSalesOrderDetailsOrderCodeRelation, "field 'layoutSalesOrderDetailsOrderCodeRelation'", LinearLayout.class);
    target.tvSalesOrderDetailsOrderCodeRelation = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsOrderCodeRelation, "field 'tvSalesOrderDetailsOrderCodeRelation'", TextView.class);
    target.tvSalesOrderDetailsCopyRelation = Utils.findRequiredViewAsType(source, R.id.tvSalesOrderDetailsCopyRelation, "field 'tvSalesOrderDetailsCopyRelation'", TextView.class);
    target.layoutSalesOrderDetailsOrderGoods = Utils.findRequiredViewAsType(source, R.id.layoutSalesOrderDetailsOrderGoods, "field 'layoutSalesOrderDetailsOrderGoods'", LinearLayout.class);
    // outLayout and inLayout are required as LinearLayouts, like the other layout fields here.
    target.outLayout = Utils.findRequiredViewAsType(source, R.id.outLayout, "field 'outLayout'", LinearLayout.class);
    target.inLayout = Utils.findRequiredViewAsType(source, R.id.inLayout, "field 'inLayout'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvReturnGoods = Utils.findRequiredViewAsType(source, R.id.tvReturnGoods, "field 'tvReturnGoods'", TextView.class);
    target.scanTxt = Utils.findRequiredViewAsType(source, R.id.scanTxt, "field 'scanTxt'", TextView.class);
    target.warehouseGoodsTxt = Utils.findRequiredViewAsType(source, R.id.warehouseGoodsTxt, "field 'warehouseGoodsTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after this.target is nulled.
    PartsMallSalesOrderDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, in the same order, so the activity holds no view
    // references after unbind. Any later use of them throws NullPointerException.
    target.titleBar = null;
    target.layoutLeft = null;
    target.layoutRight = null;
    target.tvSalesOrderDetailsOrderCode = null;
    target.tvSalesOrderDetailsCopy = null;
    target.tvSalesOrderDetailsOrderName = null;
    target.tvSalesOrderDetailsOrderTime = null;
    target.tvSalesOrderDetailsOrderGoodsTypeCount = null;
    target.tvSalesOrderDetailsOrderGoodsAmount = null;
    target.tvSalesOrderDetailsOutWarehouseName = null;
    target.tvSalesOrderDetailsOutWarehouseTime = null;
    target.tvSalesOrderDetailsInWarehouseTime = null;
    target.tvSalesOrderDetailsInWarehouseName = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvInWarehouse = null;
    target.tvUpdate = null;
    target.tvSalesOrderDetailsOrderState = null;
    target.layoutSalesOrderDetailsOrderCodeRelation = null;
    target.tvSalesOrderDetailsOrderCodeRelation = null;
    target.tvSalesOrderDetailsCopyRelation = null;
    target.layoutSalesOrderDetailsOrderGoods = null;
    target.outLayout = null;
    target.inLayout = null;
    target.tvCancel = null;
    target.tvReturnGoods = null;
    target.scanTxt = null;
    target.warehouseGoodsTxt = null;
  }
}
