/*
 * Looks up each view of the add-goods layout by resource id and stores it in a matching field of
 * OperateAddGoodsActivity, then clears all of those fields again on unbind. Construction must
 * happen on the UI thread after the activity's content view is set, because the one-argument
 * constructor searches the window's decor view. unbind may be called only once; after it the
 * activity holds no references to these views.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Binds the view fields of {@link OperateAddGoodsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateAddGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call.
   */
  private OperateAddGoodsActivity target;

  @UiThread
  public OperateAddGoodsActivity_ViewBinding(OperateAddGoodsActivity target) {
    // Searches the whole window through its decor view, so the layout must already be set on the
    // activity or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateAddGoodsActivity_ViewBinding(OperateAddGoodsActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted "field '...'" text is used only in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etAddGoodsName = Utils.findRequiredViewAsType(source, R.id.etAddGoodsName, "field 'etAddGoodsName'", EditText.class);
    // The field etAddGoodsCode receives the view with id etAddGoodsCloudCnt; field name and id
    // differ here, so a layout change must follow the id, not the field name.
    target.etAddGoodsCode = Utils.findRequiredViewAsType(source, R.id.etAddGoodsCloudCnt, "field 'etAddGoodsCode'", EditText.class);
    // Although it has an et prefix, etAddGoodsBrand is bound as a TextView, so the activity's
    // field must be a TextView or a supertype; the same holds for etAddGoodsBarCode and
    // etAddGoodsSupplier below.
    target.etAddGoodsBrand = Utils.findRequiredViewAsType(source, R.id.etAddGoodsBrand, "field 'etAddGoodsBrand'", TextView.class);
    target.etAddGoodsHelpWord = Utils.findRequiredViewAsType(source, R.id.etAddGoodsHelpWord, "field 'etAddGoodsHelpWord'", EditText.class);
    target.etAddGoodsOE = Utils.findRequiredViewAsType(source, R.id.etAddGoodsOE, "field 'etAddGoodsOE'", EditText.class);
    target.tvAddGoodsBusinessType = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsBusinessType, "field 'tvAddGoodsBusinessType'", TextView.class);
    // The shift-show row is bound as its container, its text and its icon, each by its own id; all
    // three are required lookups, so none may be left out of the layout.
    target.layoutAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.layoutAddGoodsShiftShow, "field 'layoutAddGoodsShiftShow'", LinearLayout.class);
    target.tvAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsShiftShow, "field 'tvAddGoodsShiftShow'", TextView.class);
    target.imgAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.imgAddGoodsShiftShow, "field 'imgAddGoodsShiftShow'", ImageView.class);
    target.layoutAddGoodsShow = Utils.findRequiredViewAsType(source, R.id.layoutAddGoodsShow, "field 'layoutAddGoodsShow'", LinearLayout.class);
    // The field keeps the spelling tvAadGoodsOk, matching its id; renaming one without the other
    // breaks either the lookup or the assignment.
    target.tvAadGoodsOk = Utils.findRequiredViewAsType(source, R.id.tvAadGoodsOk, "field 'tvAadGoodsOk'", TextView.class);
    target.tvAddGoodsPriceMethod = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsPriceMethod, "field 'tvAddGoodsPriceMethod'", TextView.class);
    target.tvAddGoodsPriceStandard = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsPriceStandard, "field 'tvAddGoodsPriceStandard'", TextView.class);
    target.layoutAddGoodsPriceStandard = Utils.findRequiredViewAsType(source, R.id.layoutAddGoodsPriceStandard, "field 'layoutAddGoodsPriceStandard'", LinearLayout.class);
    // tvAddGoodsCloudName and tvAddGoodsCloudCode use their own ids, separate from the
    // etAddGoodsCloudCnt id bound above.
    target.tvAddGoodsCloudName = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsCloudName, "field 'tvAddGoodsCloudName'", TextView.class);
    target.tvAddGoodsCloudCode = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsCloudCode, "field 'tvAddGoodsCloudCode'", TextView.class);
    target.etAddGoodsFactoryCode = Utils.findRequiredViewAsType(source, R.id.etAddGoodsFactoryCode, "field 'etAddGoodsFactoryCode'", EditText.class);
    target.etAddGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.etAddGoodsBarCode, "field 'etAddGoodsBarCode'", TextView.class);
    target.etAddGoodsSpecification = Utils.findRequiredViewAsType(source, R.id.etAddGoodsSpecification, "field 'etAddGoodsSpecification'", EditText.class);
    target.etAddGoodsPlace = Utils.findRequiredViewAsType(source, R.id.etAddGoodsPlace, "field 'etAddGoodsPlace'", EditText.class);
    target.tvAddGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsUnit, "field 'tvAddGoodsUnit'", TextView.class);
    target.tvAddGoodsType = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsType, "field 'tvAddGoodsType'", TextView.class);
    // Both radio buttons are bound separately; any grouping between them comes from the layout,
    // not from this class.
    target.rbAddGoodsSpareYes = Utils.findRequiredViewAsType(source, R.id.rbAddGoodsSpareYes, "field 'rbAddGoodsSpareYes'", RadioButton.class);
    target.rbAddGoodsSpareNo = Utils.findRequiredViewAsType(source, R.id.rbAddGoodsSpareNo, "field 'rbAddGoodsSpareNo'", RadioButton.class);
    target.etAddGoodsLower = Utils.findRequiredViewAsType(source, R.id.etAddGoodsLower, "field 'etAddGoodsLower'", EditText.class);
    target.etAddGoodsUpper = Utils.findRequiredViewAsType(source, R.id.etAddGoodsUpper, "field 'etAddGoodsUpper'", EditText.class);
    target.etAddGoodsCarNumber = Utils.findRequiredViewAsType(source, R.id.etAddGoodsCarNumber, "field 'etAddGoodsCarNumber'", EditText.class);
    target.etAddGoodsCarType = Utils.findRequiredViewAsType(source, R.id.etAddGoodsCarType, "field 'etAddGoodsCarType'", EditText.class);
    target.etAddGoodsStartStock = Utils.findRequiredViewAsType(source, R.id.etAddGoodsStartStock, "field 'etAddGoodsStartStock'", EditText.class);
    // From here the field naming mixes styles (taxRateEdt, salesRateEdt); the id given in each
    // call is what is looked up.
    target.taxRateEdt = Utils.findRequiredViewAsType(source, R.id.taxRateEdt, "field 'taxRateEdt'", EditText.class);
    target.salesRateEdt = Utils.findRequiredViewAsType(source, R.id.salesRateEdt, "field 'salesRateEdt'", EditText.class);
    target.etAddGoodsCost = Utils.findRequiredViewAsType(source, R.id.etAddGoodsCost, "field 'etAddGoodsCost'", EditText.class);
    target.etAddGoodsSalesPrice = Utils.findRequiredViewAsType(source, R.id.etAddGoodsSalesPrice, "field 'etAddGoodsSalesPrice'", EditText.class);
    target.tvAddGoodsWarehouse = Utils.findRequiredViewAsType(source, R.id.tvAddGoodsWarehouse, "field 'tvAddGoodsWarehouse'", TextView.class);
    target.etAddGoodsLocation = Utils.findRequiredViewAsType(source, R.id.etAddGoodsLocation, "field 'etAddGoodsLocation'", EditText.class);
    target.etAddGoodsSupplier = Utils.findRequiredViewAsType(source, R.id.etAddGoodsSupplier, "field 'etAddGoodsSupplier'", TextView.class);
    target.etAddGoodsRemark = Utils.findRequiredViewAsType(source, R.id.etAddGoodsRemark, "field 'etAddGoodsRemark'", EditText.class);
    target.etAddGoodsPurchasePrice = Utils.findRequiredViewAsType(source, R.id.etAddGoodsPurchasePrice, "field 'etAddGoodsPurchasePrice'", EditText.class);
    target.cbAddGoodsPurchasePrice = Utils.findRequiredViewAsType(source, R.id.cbAddGoodsPurchasePrice, "field 'cbAddGoodsPurchasePrice'", CheckBox.class);
    target.cbAddGoodsSalesPrice = Utils.findRequiredViewAsType(source, R.id.cbAddGoodsSalesPrice, "field 'cbAddGoodsSalesPrice'", CheckBox.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    // Only views are bound here; this class attaches no adapter or listener to recyclerView or to
    // any other view.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutAddGoodsCost = Utils.findRequiredViewAsType(source, R.id.layoutAddGoodsCost, "field 'layoutAddGoodsCost'", LinearLayout.class);
    target.layoutAddGoodsStartStock = Utils.findRequiredViewAsType(source, R.id.layoutAddGoodsStartStock, "field 'layoutAddGoodsStartStock'", LinearLayout.class);
    // imgList is looked up as the project's MyGridView, so the layout element with id imgList must
    // be that class or a subclass of it.
    target.imgList = Utils.findRequiredViewAsType(source, R.id.imgList, "field 'imgList'", MyGridView.class);
    // addGoodsErpIdEdt is bound from id addGoodsErpId, and stateTxt below from id state; these ids
    // do not repeat the field names.
    target.addGoodsErpIdEdt = Utils.findRequiredViewAsType(source, R.id.addGoodsErpId, "field 'addGoodsErpIdEdt'", EditText.class);
    target.layoutAddGoodsErpId = Utils.findRequiredViewAsType(source, R.id.layoutAddGoodsErpId, "field 'layoutAddGoodsErpId'", LinearLayout.class);
    target.cbAddGoodsShare = Utils.findRequiredViewAsType(source, R.id.cbAddGoodsShare, "field 'cbAddGoodsShare'", CheckBox.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.state, "field 'stateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the check, the clearing of this.target and the field
    // resets all use the same instance.
    OperateAddGoodsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity, even while the
    // fields below are being reset.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, in the same order; a field
    // added above needs a matching line here, or the activity keeps that view after unbind.
    target.titleBar = null;
    target.etAddGoodsName = null;
    target.etAddGoodsCode = null;
    target.etAddGoodsBrand = null;
    target.etAddGoodsHelpWord = null;
    target.etAddGoodsOE = null;
    target.tvAddGoodsBusinessType = null;
    target.layoutAddGoodsShiftShow = null;
    target.tvAddGoodsShiftShow = null;
    target.imgAddGoodsShiftShow = null;
    target.layoutAddGoodsShow = null;
    target.tvAadGoodsOk = null;
    target.tvAddGoodsPriceMethod = null;
    target.tvAddGoodsPriceStandard = null;
    target.layoutAddGoodsPriceStandard = null;
    target.tvAddGoodsCloudName = null;
    target.tvAddGoodsCloudCode = null;
    target.etAddGoodsFactoryCode = null;
    target.etAddGoodsBarCode = null;
    target.etAddGoodsSpecification = null;
    target.etAddGoodsPlace = null;
    target.tvAddGoodsUnit = null;
    target.tvAddGoodsType = null;
    target.rbAddGoodsSpareYes = null;
    target.rbAddGoodsSpareNo = null;
    target.etAddGoodsLower = null;
    target.etAddGoodsUpper = null;
    target.etAddGoodsCarNumber = null;
    target.etAddGoodsCarType = null;
    target.etAddGoodsStartStock = null;
    target.taxRateEdt = null;
    target.salesRateEdt = null;
    target.etAddGoodsCost = null;
    target.etAddGoodsSalesPrice = null;
    target.tvAddGoodsWarehouse = null;
    target.etAddGoodsLocation = null;
    target.etAddGoodsSupplier = null;
    target.etAddGoodsRemark = null;
    target.etAddGoodsPurchasePrice = null;
    target.cbAddGoodsPurchasePrice = null;
    target.cbAddGoodsSalesPrice = null;
    target.layoutTop = null;
    target.layoutBottom = null;
    target.recyclerView = null;
    target.layoutAddGoodsCost = null;
    target.layoutAddGoodsStartStock = null;
    target.imgList = null;
    target.addGoodsErpIdEdt = null;
    target.layoutAddGoodsErpId = null;
    target.cbAddGoodsShare = null;
    target.stateTxt = null;
  }
}
