/*
 * Assigns each view field of OperateSelectGoodsIntellectRecommendActivity by looking up its id in
 * a root view, and sets those fields back to null on unbind. The constructor has to run after the
 * activity's content view is set, because every lookup is required and fails when the id is
 * absent. The binder keeps its target only until unbind, so a second unbind is detected and
 * rejected.
 */
package com.calrovex.dms.activitys.operate.select;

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
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link OperateSelectGoodsIntellectRecommendActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateSelectGoodsIntellectRecommendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until unbind; null afterwards marks the binding as cleared.
   */
  private OperateSelectGoodsIntellectRecommendActivity target;

  @UiThread
  public OperateSelectGoodsIntellectRecommendActivity_ViewBinding(OperateSelectGoodsIntellectRecommendActivity target) {
    // Uses the window's decor view as the root, so the lookups search everything the activity set
    // as content. If this is called before setContentView, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateSelectGoodsIntellectRecommendActivity_ViewBinding(OperateSelectGoodsIntellectRecommendActivity target, View source) {
    this.target = target;

    // Each lookup is required. ButterKnife's Utils throws an IllegalStateException that names the
    // quoted field when the id is not in source, and it casts the view to the given class. The
    // fields are assigned from this class, so they cannot be private in the activity.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // The field name and the id differ here (img_car_logo). The id decides which view is bound, so
    // renaming the field alone does not change what it points to.
    target.imgGoodsIntellectLogo = Utils.findRequiredViewAsType(source, R.id.img_car_logo, "field 'imgGoodsIntellectLogo'", ImageView.class);
    target.tvGoodsIntellectCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'tvGoodsIntellectCarModel'", TextView.class);
    target.layoutGoodsIntellectParts = Utils.findRequiredViewAsType(source, R.id.layout_intellect_parts, "field 'layoutGoodsIntellectParts'", LinearLayout.class);
    target.tvGoodsIntellectParts = Utils.findRequiredViewAsType(source, R.id.tv_intellect_parts, "field 'tvGoodsIntellectParts'", TextView.class);
    target.imgGoodsIntellectParts = Utils.findRequiredViewAsType(source, R.id.img_intellect_parts, "field 'imgGoodsIntellectParts'", ImageView.class);
    target.layoutGoodsIntellectBrand = Utils.findRequiredViewAsType(source, R.id.layout_intellect_brand, "field 'layoutGoodsIntellectBrand'", LinearLayout.class);
    target.tvGoodsIntellectBrand = Utils.findRequiredViewAsType(source, R.id.tv_intellect_brand, "field 'tvGoodsIntellectBrand'", TextView.class);
    target.imgGoodsIntellectBrand = Utils.findRequiredViewAsType(source, R.id.img_intellect_brand, "field 'imgGoodsIntellectBrand'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling this.target first means a second call fails fast with the exception
    // below instead of clearing the fields twice.
    OperateSelectGoodsIntellectRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the activity's views be collected even if this binder
    // object is still held somewhere.
    target.titleBar = null;
    target.imgGoodsIntellectLogo = null;
    target.tvGoodsIntellectCarModel = null;
    target.layoutGoodsIntellectParts = null;
    target.tvGoodsIntellectParts = null;
    target.imgGoodsIntellectParts = null;
    target.layoutGoodsIntellectBrand = null;
    target.tvGoodsIntellectBrand = null;
    target.imgGoodsIntellectBrand = null;
    target.recyclerView = null;
    target.springView = null;
    target.layoutBottomCount = null;
    target.layoutCountLeft = null;
    target.imgCountImage = null;
    target.tvCountAmount = null;
    target.tvCountType = null;
    target.tvCountSave = null;
  }
}
