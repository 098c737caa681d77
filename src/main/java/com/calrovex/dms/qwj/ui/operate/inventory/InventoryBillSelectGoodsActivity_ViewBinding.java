/*
 * ButterKnife view binding for the goods picker activity. The constructor finds each view by ID
 * under a root view and assigns it to the activity's package-visible fields; the one-argument form
 * uses the window's decor view as that root. unbind nulls every one of those fields, and a second
 * unbind call throws because the target reference has already been cleared.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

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

public class InventoryBillSelectGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private InventoryBillSelectGoodsActivity target;

  @UiThread
  public InventoryBillSelectGoodsActivity_ViewBinding(InventoryBillSelectGoodsActivity target) {
    // The decor view contains the content view only after setContentView, which is why the
    // activity sets its layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InventoryBillSelectGoodsActivity_ViewBinding(InventoryBillSelectGoodsActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'inputEdt'", EditText.class);
    target.showTxt = Utils.findRequiredViewAsType(source, R.id.txt_show, "field 'showTxt'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchLayout'", LinearLayout.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'codeEdt'", EditText.class);
    target.factoryEdt = Utils.findRequiredViewAsType(source, R.id.edt_factory, "field 'factoryEdt'", EditText.class);
    target.brandEdt = Utils.findRequiredViewAsType(source, R.id.edt_brand, "field 'brandEdt'", EditText.class);
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'searchTxt'", TextView.class);
    target.tvProcureSupplier = Utils.findRequiredViewAsType(source, R.id.tv_procure_supplier, "field 'tvProcureSupplier'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    // Bound as a plain View with no cast, matching the field's View type.
    target.viewBottomTop = Utils.findRequiredView(source, R.id.view_bottom_top, "field 'viewBottomTop'");
    target.tvCountType = Utils.findRequiredViewAsType(source, R.id.tv_count_type, "field 'tvCountType'", TextView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    target.layoutCountRight = Utils.findRequiredViewAsType(source, R.id.layout_count_right, "field 'layoutCountRight'", LinearLayout.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InventoryBillSelectGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.inputEdt = null;
    target.showTxt = null;
    target.searchLayout = null;
    target.nameEdt = null;
    target.codeEdt = null;
    target.factoryEdt = null;
    target.brandEdt = null;
    target.searchTxt = null;
    target.tvProcureSupplier = null;
    target.tvGoods = null;
    target.recyclerView = null;
    target.springView = null;
    target.viewBottomTop = null;
    target.tvCountType = null;
    target.tvCountAmount = null;
    target.imgCountImage = null;
    target.layoutCountLeft = null;
    target.tvCountSave = null;
    target.layoutCountRight = null;
    target.layoutBottomCount = null;
  }
}
