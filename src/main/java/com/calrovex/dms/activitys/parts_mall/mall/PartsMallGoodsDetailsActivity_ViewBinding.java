/*
 * Looks up thirty-six views of PartsMallGoodsDetailsActivity by id, assigns them to the activity's
 * fields, and nulls every one of them on unbind. The one-argument constructor starts from the
 * window's decor view, so the activity must already have its content set; the other constructor
 * accepts any root. Every lookup is required and typed. If an id is absent under the root or its
 * view is not of the expected class, construction stops with an IllegalStateException that names
 * the field, and the fields after it stay unset. unbind may run only once.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.utils.MyTextView;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

/**
 * Binds the view fields of {@link PartsMallGoodsDetailsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class PartsMallGoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null means the bindings were already
   * cleared.
   */
  private PartsMallGoodsDetailsActivity target;

  @UiThread
  public PartsMallGoodsDetailsActivity_ViewBinding(PartsMallGoodsDetailsActivity target) {
    // Delegates with the decor view, the top of the window's view tree, as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallGoodsDetailsActivity_ViewBinding(PartsMallGoodsDetailsActivity target, View source) {
    // The target is stored before any lookup, but only unbind uses it, and unbind can't be reached
    // if a lookup below throws, because the constructor then never returns.
    this.target = target;

    // The banner must be the library's Banner class; a view of any other class at this id fails
    // the type check.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // These are the title-bar views: the back layout, the cart layout, and the cart count, which
    // is typed as the app's MyTextView rather than TextView.
    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.tvTitleGoods = Utils.findRequiredViewAsType(source, R.id.tv_title_goods, "field 'tvTitleGoods'", TextView.class);
    // The field named refreshLayout is bound to a SpringView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SpringView.class);
    // From here to tvGoodsDetailsUseCarModel, each detail line is a plain TextView: brand goods,
    // model code, retail price, unit, specification, OE, origin, minimum number, high quality and
    // car model.
    target.tvGoodsDetailsBrandGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_brand_goods, "field 'tvGoodsDetailsBrandGoods'", TextView.class);
    target.tvGoodsDetailsModelCode = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_model_code, "field 'tvGoodsDetailsModelCode'", TextView.class);
    target.tvGoodsDetailsRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_retail_price, "field 'tvGoodsDetailsRetailPrice'", TextView.class);
    target.tvGoodsDetailsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_unit, "field 'tvGoodsDetailsUnit'", TextView.class);
    target.tvGoodsDetailsSpecification = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_specification, "field 'tvGoodsDetailsSpecification'", TextView.class);
    target.tvGoodsDetailsOE = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_OE, "field 'tvGoodsDetailsOE'", TextView.class);
    target.tvGoodsDetailsOrigin = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_origin, "field 'tvGoodsDetailsOrigin'", TextView.class);
    target.tvGoodsDetailsMinNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_min_number, "field 'tvGoodsDetailsMinNumber'", TextView.class);
    target.tvGoodsDetailsHighQuality = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_high_quality, "field 'tvGoodsDetailsHighQuality'", TextView.class);
    target.tvGoodsDetailsUseCarModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_use_car_model, "field 'tvGoodsDetailsUseCarModel'", TextView.class);
    // The specification list is a RecyclerView and its container is a LinearLayout. Both ids are
    // required, so they must be present in the layout whatever the activity later does with them.
    target.recyclerViewSpecification = Utils.findRequiredViewAsType(source, R.id.recycler_view_specification, "field 'recyclerViewSpecification'", RecyclerView.class);
    target.layoutGoodsDetailsSpecification = Utils.findRequiredViewAsType(source, R.id.layout_goods_details_specification, "field 'layoutGoodsDetailsSpecification'", LinearLayout.class);
    target.tvGoodsDetailsReplaceCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_replace_count, "field 'tvGoodsDetailsReplaceCount'", TextView.class);
    // The add-to-cart and order views are bound as TextViews, and the cart bar around them as a
    // LinearLayout.
    target.tvGoodsDetailsShoppingCartAdd = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_shopping_cart_add, "field 'tvGoodsDetailsShoppingCartAdd'", TextView.class);
    target.tvGoodsDetailsOrder = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_order, "field 'tvGoodsDetailsOrder'", TextView.class);
    target.layoutGoodsDetailsShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_goods_details_shopping_cart, "field 'layoutGoodsDetailsShoppingCart'", LinearLayout.class);
    target.tvGoodsDetails4sShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_details_4s_shop_price, "field 'tvGoodsDetails4sShopPrice'", TextView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
    // tvPartsMallInfoCount is bound to the id tv_goods_detailS_tps, whose name differs from the
    // field's. Like the cart count, it is a MyTextView.
    target.tvPartsMallInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_detailS_tps, "field 'tvPartsMallInfoCount'", MyTextView.class);
    target.layoutPartsMallInfo = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_info, "field 'layoutPartsMallInfo'", RelativeLayout.class);
    target.layoutPartsMallMain = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_main, "field 'layoutPartsMallMain'", RelativeLayout.class);
    // These are the query-section views: a line text, four query texts and their LinearLayout
    // container. The field goodsQueryRetailMallTxt takes the id goods_query_retail_txt.
    target.lineTxt = Utils.findRequiredViewAsType(source, R.id.line_txt, "field 'lineTxt'", TextView.class);
    target.goodsQueryStockTxt = Utils.findRequiredViewAsType(source, R.id.goods_query_stock_txt, "field 'goodsQueryStockTxt'", TextView.class);
    target.goodsQueryShopTxt = Utils.findRequiredViewAsType(source, R.id.goods_query_shop_txt, "field 'goodsQueryShopTxt'", TextView.class);
    target.goodsQueryRetailMallTxt = Utils.findRequiredViewAsType(source, R.id.goods_query_retail_txt, "field 'goodsQueryRetailMallTxt'", TextView.class);
    target.goodsQueryAllTxt = Utils.findRequiredViewAsType(source, R.id.goods_query_all_txt, "field 'goodsQueryAllTxt'", TextView.class);
    target.goodsQueryDetailsLayout = Utils.findRequiredViewAsType(source, R.id.goods_query_details_layout, "field 'goodsQueryDetailsLayout'", LinearLayout.class);
    // The plus text and image, then the car-model LinearLayout, finish the lookups.
    target.plusTxt = Utils.findRequiredViewAsType(source, R.id.plus_txt, "field 'plusTxt'", TextView.class);
    target.plusImg = Utils.findRequiredViewAsType(source, R.id.plus_img, "field 'plusImg'", ImageView.class);
    target.carmodelLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_layout, "field 'carmodelLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallGoodsDetailsActivity target = this.target;
    // Calling unbind again throws, so a double unbind shows up at once instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so once this method returns the binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Every field set in the constructor is cleared here. A field added to one list must also be
    // added to the other; otherwise it either never gets bound or keeps its view after unbind.
    target.banner = null;
    target.layoutTitleBarBack = null;
    target.layoutPartsMallShoppingCart = null;
    target.tvPartsMallCount = null;
    target.tvTitleGoods = null;
    target.refreshLayout = null;
    target.tvGoodsDetailsBrandGoods = null;
    target.tvGoodsDetailsModelCode = null;
    target.tvGoodsDetailsRetailPrice = null;
    target.tvGoodsDetailsUnit = null;
    target.tvGoodsDetailsSpecification = null;
    target.tvGoodsDetailsOE = null;
    target.tvGoodsDetailsOrigin = null;
    target.tvGoodsDetailsMinNumber = null;
    target.tvGoodsDetailsHighQuality = null;
    target.tvGoodsDetailsUseCarModel = null;
    target.recyclerViewSpecification = null;
    target.layoutGoodsDetailsSpecification = null;
    target.tvGoodsDetailsReplaceCount = null;
    target.tvGoodsDetailsShoppingCartAdd = null;
    target.tvGoodsDetailsOrder = null;
    target.layoutGoodsDetailsShoppingCart = null;
    target.tvGoodsDetails4sShopPrice = null;
    target.layoutTitleBar = null;
    target.tvPartsMallInfoCount = null;
    target.layoutPartsMallInfo = null;
    target.layoutPartsMallMain = null;
    target.lineTxt = null;
    target.goodsQueryStockTxt = null;
    target.goodsQueryShopTxt = null;
    target.goodsQueryRetailMallTxt = null;
    target.goodsQueryAllTxt = null;
    target.goodsQueryDetailsLayout = null;
    target.plusTxt = null;
    target.plusImg = null;
    target.carmodelLayout = null;
  }
}
