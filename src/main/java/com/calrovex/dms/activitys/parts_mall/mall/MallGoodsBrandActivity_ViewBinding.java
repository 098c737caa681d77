/*
 * Looks up fifteen views of MallGoodsBrandActivity by id, stores each in the activity's matching
 * field, and clears them all again on unbind. The one-argument constructor searches from the
 * window's decor view, so it must be called after setContentView; the two-argument one searches
 * any given root. Every lookup is required, so a missing id or a view of another class throws at
 * once and the message names the field. The target is kept only so unbind can reach it, and unbind
 * works just once.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.utils.MyTextView;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link MallGoodsBrandActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class MallGoodsBrandActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private MallGoodsBrandActivity target;

  @UiThread
  public MallGoodsBrandActivity_ViewBinding(MallGoodsBrandActivity target) {
    // getDecorView is the root of the whole window, so every id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallGoodsBrandActivity_ViewBinding(MallGoodsBrandActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view is not of the given class; the quoted text only labels that error.
    target.layoutBack = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_back, "field 'layoutBack'", LinearLayout.class);
    target.layoutTvMallBrandInfo = Utils.findRequiredViewAsType(source, R.id.layout_tv_malL_brand_info, "field 'layoutTvMallBrandInfo'", LinearLayout.class);
    target.imgMallBrandLogo = Utils.findRequiredViewAsType(source, R.id.img_malL_brand_logo, "field 'imgMallBrandLogo'", ImageView.class);
    target.tvMallBrandInfo = Utils.findRequiredViewAsType(source, R.id.tv_malL_brand_info, "field 'tvMallBrandInfo'", TextView.class);
    target.tvMallBrandName = Utils.findRequiredViewAsType(source, R.id.tv_malL_brand_name, "field 'tvMallBrandName'", TextView.class);
    target.layoutGoodsCategory = Utils.findRequiredViewAsType(source, R.id.layout_goods_category, "field 'layoutGoodsCategory'", LinearLayout.class);
    target.tvGoodsCategory = Utils.findRequiredViewAsType(source, R.id.tv_goods_category, "field 'tvGoodsCategory'", TextView.class);
    // The field tvGoodsQueryOnlyWarehouse is bound as a CheckBox, so the view with this id must be
    // a CheckBox or one of its subclasses.
    target.tvGoodsQueryOnlyWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_only_warehouse, "field 'tvGoodsQueryOnlyWarehouse'", CheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.layoutCart = Utils.findRequiredViewAsType(source, R.id.layout_cart, "field 'layoutCart'", RelativeLayout.class);
    // tvPartsMallCount is typed as the app's MyTextView, so a plain TextView at this id would fail
    // the type check.
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGoodsBrandActivity target = this.target;
    // A second unbind throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after unbind the binding no
    // longer holds the activity.
    this.target = null;

    target.layoutBack = null;
    target.layoutTvMallBrandInfo = null;
    target.imgMallBrandLogo = null;
    target.tvMallBrandInfo = null;
    target.tvMallBrandName = null;
    target.layoutGoodsCategory = null;
    target.tvGoodsCategory = null;
    target.tvGoodsQueryOnlyWarehouse = null;
    target.recyclerView = null;
    target.springView = null;
    target.layoutCart = null;
    target.tvPartsMallCount = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.appBarLayout = null;
  }
}
