/*
 * Wires the mall home fragment to its layout: twenty-nine views are looked up by id with a checked
 * type and assigned to the fragment's fields, and unbind nulls them all. Binding must happen on
 * the inflated layout before the fragment reads any field. Unbinding is allowed once; a second
 * call throws.
 */
package com.calrovex.dms.fragments.parts_mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.views.MyGridView;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

/**
 * Binds the view fields of {@link MallFragment} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to reject a repeated call.
   */
  private MallFragment target;

  @UiThread
  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks the id, or the view is not of the given class,
    // an exception naming the quoted field is thrown here. So the layout and these declared types
    // must change together.
    target.layoutLeftBack = Utils.findRequiredViewAsType(source, R.id.layout_left_back, "field 'layoutLeftBack'", LinearLayout.class);
    target.etInputMain = Utils.findRequiredViewAsType(source, R.id.et_input_main, "field 'etInputMain'", EditText.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.scan_img, "field 'scanImg'", ImageView.class);
    target.signImg = Utils.findRequiredViewAsType(source, R.id.sign_img, "field 'signImg'", ImageView.class);
    // The field name and the id differ (imgMainCart is found under R.id.iv_main_cart), so renaming
    // one side does not rename the other.
    target.imgMainCart = Utils.findRequiredViewAsType(source, R.id.iv_main_cart, "field 'imgMainCart'", ImageView.class);
    // This id is all lower case, R.id.springview, unlike the springView ids of the work-order
    // layouts.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springview, "field 'springView'", SpringView.class);
    target.layoutMainVin = Utils.findRequiredViewAsType(source, R.id.layout_main_vin, "field 'layoutMainVin'", LinearLayout.class);
    target.layoutMainInfo = Utils.findRequiredViewAsType(source, R.id.layout_main_info, "field 'layoutMainInfo'", LinearLayout.class);
    target.tvPartsType = Utils.findRequiredViewAsType(source, R.id.tv_parts_type, "field 'tvPartsType'", TextView.class);
    // The three category, brand and title grids must be MyGridView in the layout; a plain GridView
    // there would fail this type check.
    target.gridViewCategory = Utils.findRequiredViewAsType(source, R.id.grid_view_category, "field 'gridViewCategory'", MyGridView.class);
    target.layoutBrand = Utils.findRequiredViewAsType(source, R.id.layout_brand, "field 'layoutBrand'", LinearLayout.class);
    target.gridViewBrand = Utils.findRequiredViewAsType(source, R.id.grid_view_brand, "field 'gridViewBrand'", MyGridView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewHotGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_hot_goods, "field 'recyclerViewHotGoods'", RecyclerView.class);
    target.tvMainChangeActivitiesMore = Utils.findRequiredViewAsType(source, R.id.tv_main_change_activities_more, "field 'tvMainChangeActivitiesMore'", TextView.class);
    target.tvMainChangeCategoryAll = Utils.findRequiredViewAsType(source, R.id.tv_main_change_category_all, "field 'tvMainChangeCategoryAll'", TextView.class);
    target.layoutActivities = Utils.findRequiredViewAsType(source, R.id.layout_activities, "field 'layoutActivities'", LinearLayout.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.recyclerViewIntegral = Utils.findRequiredViewAsType(source, R.id.recycler_view_integral, "field 'recyclerViewIntegral'", RecyclerView.class);
    target.tvMainIntegralMore = Utils.findRequiredViewAsType(source, R.id.tv_main_integral_more, "field 'tvMainIntegralMore'", TextView.class);
    target.layoutMallIntegral = Utils.findRequiredViewAsType(source, R.id.layout_mall_integral, "field 'layoutMallIntegral'", LinearLayout.class);
    target.layoutMallCart = Utils.findRequiredViewAsType(source, R.id.layout_mall_cart, "field 'layoutMallCart'", RelativeLayout.class);
    // The scroll container is bound as NestedScrollView under the bare id R.id.layout, so that
    // view must keep exactly this type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The cart count badge must be a MyTextView in the layout, not a plain TextView, or the lookup
    // throws.
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.layoutPartsType = Utils.findRequiredViewAsType(source, R.id.layout_parts_type, "field 'layoutPartsType'", LinearLayout.class);
    target.gridViewTitle = Utils.findRequiredViewAsType(source, R.id.grid_view_title, "field 'gridViewTitle'", MyGridView.class);
    target.layoutScrollTop = Utils.findRequiredViewAsType(source, R.id.layout_scroll_top, "field 'layoutScrollTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared so the fragment no longer pins its destroyed views, and later access
    // fails at once.
    target.layoutLeftBack = null;
    target.etInputMain = null;
    target.scanImg = null;
    target.signImg = null;
    target.imgMainCart = null;
    target.springView = null;
    target.layoutMainVin = null;
    target.layoutMainInfo = null;
    target.tvPartsType = null;
    target.gridViewCategory = null;
    target.layoutBrand = null;
    target.gridViewBrand = null;
    target.tvBrand = null;
    target.recyclerView = null;
    target.recyclerViewHotGoods = null;
    target.tvMainChangeActivitiesMore = null;
    target.tvMainChangeCategoryAll = null;
    target.layoutActivities = null;
    target.recyclerViewRecommend = null;
    target.recyclerViewIntegral = null;
    target.tvMainIntegralMore = null;
    target.layoutMallIntegral = null;
    target.layoutMallCart = null;
    target.layout = null;
    target.banner = null;
    target.tvPartsMallCount = null;
    target.layoutPartsType = null;
    target.gridViewTitle = null;
    target.layoutScrollTop = null;
  }
}
