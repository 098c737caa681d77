/*
 * Looks up every view the goods-query screen's layout must contain, stores each one in a field of
 * the activity, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's whole window by passing its decor view to the two-argument constructor, so the
 * content view must be set before either runs. The binding keeps a reference to the activity from
 * construction until unbind. Call unbind at most once: a second call finds target null and throws.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.views.CheckableLinearLayout;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link PartsMallGoodsQueryActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class PartsMallGoodsQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind. A null value here is how a repeated
   * unbind is detected.
   */
  private PartsMallGoodsQueryActivity target;

  /**
   * For binding straight to an activity. The decor view is the root of the window, so every id in
   * the content view can be reached from it.
   */
  @UiThread
  public PartsMallGoodsQueryActivity_ViewBinding(PartsMallGoodsQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every id is searched under. It can be any view that contains all the
   * ids below, not only a window.
   */
  @UiThread
  public PartsMallGoodsQueryActivity_ViewBinding(PartsMallGoodsQueryActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted text names
    // the field in the exception thrown when the view is absent or of another type. A layout
    // missing any of these ids therefore fails here, while binding, rather than later through a
    // null field.
    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.etPartsMallInput = Utils.findRequiredViewAsType(source, R.id.et_parts_mall_input, "field 'etPartsMallInput'", EditText.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.scan_img, "field 'scanImg'", ImageView.class);
    target.tvGoodsQueryBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_brand, "field 'tvGoodsQueryBrand'", TextView.class);
    target.layoutGoodsQueryBrand = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_brand, "field 'layoutGoodsQueryBrand'", LinearLayout.class);
    target.tvGoodsQueryType = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_type, "field 'tvGoodsQueryType'", TextView.class);
    target.layoutGoodsQueryType = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_type, "field 'layoutGoodsQueryType'", LinearLayout.class);
    target.tvGoodsQueryCarModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_car_model, "field 'tvGoodsQueryCarModel'", TextView.class);
    target.layoutGoodsQueryCarModel = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_car_model, "field 'layoutGoodsQueryCarModel'", LinearLayout.class);
    target.tvGoodsQuerySort = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_sort, "field 'tvGoodsQuerySort'", TextView.class);
    target.layoutGoodsQuerySort = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_sort, "field 'layoutGoodsQuerySort'", LinearLayout.class);
    target.tvGoodsQueryMore = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_more, "field 'tvGoodsQueryMore'", TextView.class);
    target.layoutGoodsQueryMore = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_more, "field 'layoutGoodsQueryMore'", LinearLayout.class);
    target.layoutGoodsQueryShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_shopping_cart, "field 'layoutGoodsQueryShoppingCart'", RelativeLayout.class);
    target.tvGodsQueryBuy = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_buy, "field 'tvGodsQueryBuy'", TextView.class);
    target.tvGodsQueryAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_amount, "field 'tvGodsQueryAmount'", TextView.class);
    // MyTextView and CheckableLinearLayout are project view classes. The layout must declare these
    // ids with those classes or subclasses of them, or the checked cast fails during binding.
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.cbGoodsQueryOnlyShop = Utils.findRequiredViewAsType(source, R.id.cb_goods_query_only_shop, "field 'cbGoodsQueryOnlyShop'", CheckBox.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutScrollTop = Utils.findRequiredViewAsType(source, R.id.layout_scroll_top, "field 'layoutScrollTop'", LinearLayout.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
    target.tvGoodsQueryCount = Utils.findRequiredViewAsType(source, R.id.tv_gods_query_count, "field 'tvGoodsQueryCount'", MyTextView.class);
    // These two fields are CheckBox despite their tv prefix. The layout must declare both ids as
    // CheckBox for the cast to succeed.
    target.tvGoodsQueryOnlyWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_only_warehouse, "field 'tvGoodsQueryOnlyWarehouse'", CheckBox.class);
    target.tvGoodsQueryOnlyShop = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_only_shop, "field 'tvGoodsQueryOnlyShop'", CheckBox.class);
    target.img_goods_query_shop_count = Utils.findRequiredViewAsType(source, R.id.img_goods_query_shop_count, "field 'img_goods_query_shop_count'", ImageView.class);
    target.tv_goods_query_shop_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_shop_count, "field 'tv_goods_query_shop_count'", TextView.class);
    target.layout_goods_query_shop_count = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_shop_count, "field 'layout_goods_query_shop_count'", CheckableLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before anything else. Any later call then hits
    // the null check and throws instead of clearing an activity twice.
    PartsMallGoodsQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to its views. After unbind the
    // activity must not use these fields, or it gets a NullPointerException.
    target.layoutTitleBarBack = null;
    target.etPartsMallInput = null;
    target.scanImg = null;
    target.tvGoodsQueryBrand = null;
    target.layoutGoodsQueryBrand = null;
    target.tvGoodsQueryType = null;
    target.layoutGoodsQueryType = null;
    target.tvGoodsQueryCarModel = null;
    target.layoutGoodsQueryCarModel = null;
    target.tvGoodsQuerySort = null;
    target.layoutGoodsQuerySort = null;
    target.tvGoodsQueryMore = null;
    target.layoutGoodsQueryMore = null;
    target.layoutGoodsQueryShoppingCart = null;
    target.tvGodsQueryBuy = null;
    target.tvGodsQueryAmount = null;
    target.tvPartsMallCount = null;
    target.cbGoodsQueryOnlyShop = null;
    target.springView = null;
    target.recyclerView = null;
    target.layoutScrollTop = null;
    target.layoutPartsMallShoppingCart = null;
    target.tvGoodsQueryCount = null;
    target.tvGoodsQueryOnlyWarehouse = null;
    target.tvGoodsQueryOnlyShop = null;
    target.img_goods_query_shop_count = null;
    target.tv_goods_query_shop_count = null;
    target.layout_goods_query_shop_count = null;
  }
}
