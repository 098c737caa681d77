/*
 * Assigns the goods-selection activity's view fields from its layout at construction and clears
 * them on unbind. The short constructor uses the decor view, so it belongs after the content view
 * is set. The long one takes any root containing every id. All lookups are required, so a missing
 * id or a view of the wrong class throws rather than leave a field null. The activity is held in
 * target until the one allowed unbind.
 */
package com.calrovex.dms.activitys.operate.procure;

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
 * Binds the view fields of {@link OperateProcureSelectGoodsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateProcureSelectGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private OperateProcureSelectGoodsActivity target;

  @UiThread
  public OperateProcureSelectGoodsActivity_ViewBinding(OperateProcureSelectGoodsActivity target) {
    // Works only once the layout is in the window, since the decor view is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateProcureSelectGoodsActivity_ViewBinding(OperateProcureSelectGoodsActivity target, View source) {
    this.target = target;

    // These three ids are camelCase and match their field names, unlike most ids in this binding.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_countImage, "field 'imgCountImage'", ImageView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
    target.tvProcureSupplier = Utils.findRequiredViewAsType(source, R.id.tv_procure_supplier, "field 'tvProcureSupplier'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_countType, "field 'tvCountType'", TextView.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    // Bound as plain View, so any widget class under view_bottom_top passes the type check.
    target.viewBottomTop = Utils.findRequiredViewAsType(source, R.id.view_bottom_top, "field 'viewBottomTop'", View.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.layoutCountRight = Utils.findRequiredViewAsType(source, R.id.layout_count_right, "field 'layoutCountRight'", LinearLayout.class);
    // The search bar's container, label, input and button, followed by four more inputs. Every
    // field bound as EditText must be an EditText in the layout.
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.show_txt, "field 'showTxt'", TextView.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.input_edt, "field 'inputEdt'", EditText.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.factory_edt, "field 'factoryEdt'", EditText.class);
    target.brandEdt = Utils.findRequiredViewAsType(source, R.id.brand_edt, "field 'brandEdt'", EditText.class);
  }

  /**
   * Clears target, then every field, so the activity drops its view references. A second call
   * throws, and overriding subclasses must call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    OperateProcureSelectGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.springView = null;
    target.recyclerView = null;
    target.imgCountImage = null;
    target.tvCountAmount = null;
    target.layoutBottomCount = null;
    target.tvProcureSupplier = null;
    target.tvGoods = null;
    target.tvCountType = null;
    target.tvCountSave = null;
    target.viewBottomTop = null;
    target.layoutCountLeft = null;
    target.layoutCountRight = null;
    target.searchLayout = null;
    target.showTxt = null;
    target.inputEdt = null;
    target.searchTxt = null;
    target.nameEdt = null;
    target.codeEdt = null;
    target.factoryEdt = null;
    target.brandEdt = null;
  }
}
