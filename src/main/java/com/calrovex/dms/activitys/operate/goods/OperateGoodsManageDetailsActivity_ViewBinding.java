/*
 * Binds the details activity's views by id into its fields, and routes clicks on the change,
 * update and close views to the activity's `onClick` through debouncing listeners. The views that
 * received listeners are kept so that `unbind` can detach the listeners and null every bound
 * field.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyGridView;
import com.liaoinstan.springview.widget.SpringView;

public class OperateGoodsManageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`. The null value marks the bindings as cleared.
   */
  private OperateGoodsManageDetailsActivity target;

  /**
   * Kept only so `unbind` can remove the click listener from this view.
   */
  private View changeTxtView;

  private View updateTxtView;

  private View closeImgView;

  public OperateGoodsManageDetailsActivity_ViewBinding(
      OperateGoodsManageDetailsActivity target) {
    // With only an activity, views are searched from its window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OperateGoodsManageDetailsActivity_ViewBinding(
      final OperateGoodsManageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` is used because this view needs both a field and a click listener. The
    // message names both so a missing id can be identified.
    view = Utils.findRequiredView(source, R.id.txt_change, "field 'changeTxt' and method 'onClick'");
    target.changeTxt = Utils.castView(view, R.id.txt_change, "field 'changeTxt'", TextView.class);
    changeTxtView = view;
    // Every click goes through the debouncing listener before reaching `target.onClick`, so rapid
    // repeated taps are filtered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_update, "field 'updateTxt' and method 'onClick'");
    target.updateTxt = Utils.castView(view, R.id.txt_update, "field 'updateTxt'", TextView.class);
    updateTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that need no listener are found and cast in one step.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.tvGoodsDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_name, "field 'tvGoodsDetailsName'", TextView.class);
    target.tvGoodsDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_price, "field 'tvGoodsDetailsPrice'", TextView.class);
    target.tvGoodsDetailsPriceRemark = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_price_remark, "field 'tvGoodsDetailsPriceRemark'", TextView.class);
    target.tvGoodsDetailsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_stock, "field 'tvGoodsDetailsStock'", TextView.class);
    target.tvGoodsDetailsCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_code, "field 'tvGoodsDetailsCode'", TextView.class);
    target.tvGoodsDetailsShare = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_share, "field 'tvGoodsDetailsShare'", TextView.class);
    target.tvGoodsDetailsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_brand, "field 'tvGoodsDetailsBrand'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgList = Utils.findRequiredViewAsType(source, R.id.list, "field 'imgList'", MyGridView.class);
    // The close image only needs a click listener, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperateGoodsManageDetailsActivity target = this.target;
    // A second call to `unbind` throws, because `target` is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeTxt = null;
    target.updateTxt = null;
    target.refreshLayout = null;
    target.tvGoodsDetailsName = null;
    target.tvGoodsDetailsPrice = null;
    target.tvGoodsDetailsPriceRemark = null;
    target.tvGoodsDetailsStock = null;
    target.tvGoodsDetailsCode = null;
    target.tvGoodsDetailsShare = null;
    target.tvGoodsDetailsBrand = null;
    target.recyclerView = null;
    target.imgList = null;

    // Detaches the listeners so the views no longer hold callbacks into the activity after
    // unbinding.
    changeTxtView.setOnClickListener(null);
    changeTxtView = null;
    updateTxtView.setOnClickListener(null);
    updateTxtView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
