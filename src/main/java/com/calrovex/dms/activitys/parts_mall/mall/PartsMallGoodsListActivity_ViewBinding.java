/*
 * Looks up twenty-two views of PartsMallGoodsListActivity by id, sets the activity's fields to
 * them, and then nulls the same fields on unbind. The one-argument constructor searches the
 * window's decor view, so setContentView must already have run; the two-argument form takes any
 * root. A missing id or a view of the wrong class throws IllegalStateException naming the field,
 * so the layout has to carry all twenty-two ids. After unbind the binding holds nothing, and a
 * second call throws.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds the view fields of {@link PartsMallGoodsListActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class PartsMallGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks that unbind has already run.
   */
  private PartsMallGoodsListActivity target;

  @UiThread
  public PartsMallGoodsListActivity_ViewBinding(PartsMallGoodsListActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartsMallGoodsListActivity_ViewBinding(PartsMallGoodsListActivity target, View source) {
    this.target = target;

    // The cart count comes first and is a MyTextView; the cart layout beside it is a
    // RelativeLayout.
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
    target.layoutTitleBarHome = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_home, "field 'layoutTitleBarHome'", LinearLayout.class);
    // The goods list is a RecyclerView, and the SpringView is bound under the id springView.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.imgGoodsListLogo = Utils.findRequiredViewAsType(source, R.id.img_goods_list_logo, "field 'imgGoodsListLogo'", ImageView.class);
    // Car model, car model details and VIN are separate TextViews, next to the logo ImageView.
    target.tvGoodsListCarModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_car_model, "field 'tvGoodsListCarModel'", TextView.class);
    target.tvGoodsListCarModelDetails = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_car_model_details, "field 'tvGoodsListCarModelDetails'", TextView.class);
    target.tvGoodsListVin = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_vin, "field 'tvGoodsListVin'", TextView.class);
    target.tvGoodsQueryType = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_type, "field 'tvGoodsQueryType'", TextView.class);
    target.tvGoodsQueryBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_query_brand, "field 'tvGoodsQueryBrand'", TextView.class);
    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.layoutGoodsQueryType = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_type, "field 'layoutGoodsQueryType'", LinearLayout.class);
    target.layoutGoodsQueryBrand = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_brand, "field 'layoutGoodsQueryBrand'", LinearLayout.class);
    target.layoutGoodsQueryOnlyWarehouse = Utils.findRequiredViewAsType(source, R.id.layout_goods_query_only_warehouse, "field 'layoutGoodsQueryOnlyWarehouse'", LinearLayout.class);
    // The three cb fields are CheckBoxes, while the row layoutGoodsQueryOnlyWarehouse above them
    // is a LinearLayout.
    target.cbGoodsQueryOnlyWarehouse = Utils.findRequiredViewAsType(source, R.id.cb_goods_query_only_warehouse, "field 'cbGoodsQueryOnlyWarehouse'", CheckBox.class);
    target.cbGoodsQueryOnlyStore = Utils.findRequiredViewAsType(source, R.id.cb_goods_query_only_store, "field 'cbGoodsQueryOnlyStore'", CheckBox.class);
    target.cbGoodsQueryOnlyShop = Utils.findRequiredViewAsType(source, R.id.cb_goods_query_only_shop, "field 'cbGoodsQueryOnlyShop'", CheckBox.class);
    target.tenanceTxt = Utils.findRequiredViewAsType(source, R.id.tenance_txt, "field 'tenanceTxt'", TextView.class);
    target.tvGoodsList4S = Utils.findRequiredViewAsType(source, R.id.tv_goods_list_4s, "field 'tvGoodsList4S'", TextView.class);
    // rulesLayout is bound to R.id.root_layout and rulesTxt to R.id.goods_tip_text, ids whose
    // names differ from the fields' names.
    target.rulesLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rulesLayout'", LinearLayout.class);
    target.rulesTxt = Utils.findRequiredViewAsType(source, R.id.goods_tip_text, "field 'rulesTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartsMallGoodsListActivity target = this.target;
    // A second unbind throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this object holds nothing of the activity
    // once unbind returns.
    this.target = null;

    // The fields are cleared in the constructor's order, and any field added there needs a
    // matching line here.
    target.tvPartsMallCount = null;
    target.layoutPartsMallShoppingCart = null;
    target.layoutTitleBarHome = null;
    target.recyclerViewGoods = null;
    target.springView = null;
    target.imgGoodsListLogo = null;
    target.tvGoodsListCarModel = null;
    target.tvGoodsListCarModelDetails = null;
    target.tvGoodsListVin = null;
    target.tvGoodsQueryType = null;
    target.tvGoodsQueryBrand = null;
    target.layoutTitleBarBack = null;
    target.layoutGoodsQueryType = null;
    target.layoutGoodsQueryBrand = null;
    target.layoutGoodsQueryOnlyWarehouse = null;
    target.cbGoodsQueryOnlyWarehouse = null;
    target.cbGoodsQueryOnlyStore = null;
    target.cbGoodsQueryOnlyShop = null;
    target.tenanceTxt = null;
    target.tvGoodsList4S = null;
    target.rulesLayout = null;
    target.rulesTxt = null;
  }
}
