/*
 * Connects the goods-selection screen to its layout. The constructor finds twenty-six views under
 * a root and stores them in the activity's fields: a search bar, three filter headers, a
 * RecyclerView inside a SpringView, a bottom count bar and five text inputs. unbind nulls them
 * again. Every lookup is required, so this layout must contain all twenty-six ids with the listed
 * types. The target field is the only state and marks whether the bindings are live.
 */
package com.calrovex.dms.activitys.operate.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link OperateSelectGoodsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateSelectGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null here means the bindings are
   * gone.
   */
  private OperateSelectGoodsActivity target;

  /**
   * Activity form that searches the decor view, so it belongs after setContentView.
   */
  @UiThread
  public OperateSelectGoodsActivity_ViewBinding(OperateSelectGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Root-view form used by both constructors; each lookup walks the subtree of source for its id.
   */
  @UiThread
  public OperateSelectGoodsActivity_ViewBinding(OperateSelectGoodsActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field when the
    // id is missing or the view is of another class. A failure part way through leaves the earlier
    // fields assigned.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // Several ids in this layout are camel case, such as inputEdt and recyclerView, unlike the
    // underscore ids further down, so they must be matched exactly when the layout is edited.
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.inputEdt, "field 'inputEdt'", EditText.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.searchTxt, "field 'searchTxt'", TextView.class);
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.showTxt, "field 'showTxt'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
    target.layoutOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_type, "field 'layoutOperateGoodsType'", LinearLayout.class);
    target.tvOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_type, "field 'tvOperateGoodsType'", TextView.class);
    target.imgOperateGoodsType = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_type, "field 'imgOperateGoodsType'", ImageView.class);
    target.layoutOperateGoodsStock = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_stock, "field 'layoutOperateGoodsStock'", LinearLayout.class);
    target.tvOperateGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_stock, "field 'tvOperateGoodsStock'", TextView.class);
    target.imgOperateGoodsStock = Utils.findRequiredViewAsType(source, R.id.img_operate_goods_stock, "field 'imgOperateGoodsStock'", ImageView.class);
    target.layoutOperateGoodsCategory = Utils.findRequiredViewAsType(source, R.id.layout_operate_goods_category, "field 'layoutOperateGoodsCategory'", LinearLayout.class);
    target.tvOperateGoodsCategory = Utils.findRequiredViewAsType(source, R.id.tv_operate_goods_category, "field 'tvOperateGoodsCategory'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // SpringView is bound as a plain view; no header, footer or listener is set on it here.
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    // The five EditTexts from nameEdt to carmodelEdt are bound like the search input, and nothing
    // here reads their text.
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.nameEdt, "field 'nameEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.codeEdt, "field 'codeEdt'", EditText.class);
    target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.factoryEdt, "field 'factoryEdt'", EditText.class);
    target.brandEdt = Utils.findRequiredViewAsType(source, R.id.brandEdt, "field 'brandEdt'", EditText.class);
    target.carmodelEdt = Utils.findRequiredViewAsType(source, R.id.carmodelEdt, "field 'carmodelEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so a repeated call finds null and throws
    // IllegalStateException.
    OperateSelectGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views; each line mirrors
    // one constructor lookup.
    target.titleBar = null;
    target.inputEdt = null;
    target.searchTxt = null;
    target.showTxt = null;
    target.searchLayout = null;
    target.layoutOperateGoodsType = null;
    target.tvOperateGoodsType = null;
    target.imgOperateGoodsType = null;
    target.layoutOperateGoodsStock = null;
    target.tvOperateGoodsStock = null;
    target.imgOperateGoodsStock = null;
    target.layoutOperateGoodsCategory = null;
    target.tvOperateGoodsCategory = null;
    target.recyclerView = null;
    target.springView = null;
    target.layoutBottomCount = null;
    target.tvCountType = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.tvCountSave = null;
    target.nameEdt = null;
    target.codeEdt = null;
    target.factoryEdt = null;
    target.brandEdt = null;
    target.carmodelEdt = null;
  }
}
