/*
 * Looks up each view the goods edit screen needs by its layout id and stores it straight into the
 * activity's fields, then drops those references again on unbind. A constructor fills the target's
 * fields, and unbind clears them along with the target, so each binding allows one bind and at
 * most one unbind. The fields are written directly from this class, so they must stay non-private
 * in the activity and this class must stay in the same package.
 */
package com.calrovex.dms.activitys.operate.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds the view fields of {@link OperateUpdateGoodsActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateUpdateGoodsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a second unbind is detected.
   */
  private OperateUpdateGoodsActivity target;

  @UiThread
  public OperateUpdateGoodsActivity_ViewBinding(OperateUpdateGoodsActivity target) {
    // Without a given root, the window's decor view is searched, which covers the whole activity
    // content, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateUpdateGoodsActivity_ViewBinding(OperateUpdateGoodsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another class. The quoted "field '…'" text only names the field in that message.
    // The title bar's id is title_bar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.tvAddGoodsCloudName = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_cloud_name, "field 'tvAddGoodsCloudName'", TextView.class);
    target.tvAddGoodsCloudCode = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_cloud_code, "field 'tvAddGoodsCloudCode'", TextView.class);
    target.addGoodsErpIdEdt = Utils.findRequiredViewAsType(source, R.id.add_goods_erp_id_edt, "field 'addGoodsErpIdEdt'", EditText.class);
    target.etAddGoodsName = Utils.findRequiredViewAsType(source, R.id.et_add_goods_name, "field 'etAddGoodsName'", EditText.class);
    // etAddGoodsBrand, like etAddGoodsBarCode and etAddGoodsSupplier below, is requested as
    // TextView although named like an input. The class passed here and the field's type in the
    // activity must stay compatible.
    target.etAddGoodsBrand = Utils.findRequiredViewAsType(source, R.id.et_add_goods_brand, "field 'etAddGoodsBrand'", TextView.class);
    target.tvAddGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_unit, "field 'tvAddGoodsUnit'", TextView.class);
    target.tvAddGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_type, "field 'tvAddGoodsType'", TextView.class);
    target.etAddGoodsSpecification = Utils.findRequiredViewAsType(source, R.id.et_add_goods_specification, "field 'etAddGoodsSpecification'", EditText.class);
    target.etAddGoodsFactoryCode = Utils.findRequiredViewAsType(source, R.id.et_add_goods_factory_code, "field 'etAddGoodsFactoryCode'", EditText.class);
    target.stateTxt = Utils.findRequiredViewAsType(source, R.id.state_txt, "field 'stateTxt'", TextView.class);
    target.etAddGoodsBarCode = Utils.findRequiredViewAsType(source, R.id.et_add_goods_BarCode, "field 'etAddGoodsBarCode'", TextView.class);
    target.etAddGoodsOE = Utils.findRequiredViewAsType(source, R.id.et_add_goods_OE, "field 'etAddGoodsOE'", EditText.class);
    target.etAddGoodsPlace = Utils.findRequiredViewAsType(source, R.id.et_add_goods_place, "field 'etAddGoodsPlace'", EditText.class);
    target.tvAddGoodsBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_business_type, "field 'tvAddGoodsBusinessType'", TextView.class);
    target.etAddGoodsSupplier = Utils.findRequiredViewAsType(source, R.id.et_add_goods_supplier, "field 'etAddGoodsSupplier'", TextView.class);
    target.imgAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_goods_shift_show, "field 'imgAddGoodsShiftShow'", ImageView.class);
    target.tvAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_goods_shift_show, "field 'tvAddGoodsShiftShow'", TextView.class);
    target.layoutAddGoodsShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_goods_shift_show, "field 'layoutAddGoodsShiftShow'", LinearLayout.class);
    target.layoutAddGoodsErpId = Utils.findRequiredViewAsType(source, R.id.layout_add_goods_erp_id, "field 'layoutAddGoodsErpId'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.etAddGoodsHelpWord = Utils.findRequiredViewAsType(source, R.id.et_add_goods_help_word, "field 'etAddGoodsHelpWord'", EditText.class);
    target.etAddGoodsCarNumber = Utils.findRequiredViewAsType(source, R.id.et_add_goods_CarNumber, "field 'etAddGoodsCarNumber'", EditText.class);
    target.etAddGoodsCarType = Utils.findRequiredViewAsType(source, R.id.et_add_goods_CarType, "field 'etAddGoodsCarType'", EditText.class);
    target.rbAddGoodsSpareYes = Utils.findRequiredViewAsType(source, R.id.rb_add_goods_spare_yes, "field 'rbAddGoodsSpareYes'", RadioButton.class);
    target.rbAddGoodsSpareNo = Utils.findRequiredViewAsType(source, R.id.rb_add_goods_spare_no, "field 'rbAddGoodsSpareNo'", RadioButton.class);
    target.etAddGoodsRemark = Utils.findRequiredViewAsType(source, R.id.et_add_goods_remark, "field 'etAddGoodsRemark'", EditText.class);
    // The image grid is requested as the custom MyGridView, so the layout must hold that class at
    // img_list.
    target.imgList = Utils.findRequiredViewAsType(source, R.id.img_list, "field 'imgList'", MyGridView.class);
    target.tvAadGoodsOk = Utils.findRequiredViewAsType(source, R.id.tv_aad_goods_ok, "field 'tvAadGoodsOk'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutAddGoodsShow = Utils.findRequiredViewAsType(source, R.id.layout_add_goods_show, "field 'layoutAddGoodsShow'", LinearLayout.class);
    target.etAddGoodsCode = Utils.findRequiredViewAsType(source, R.id.et_add_goods_code, "field 'etAddGoodsCode'", EditText.class);
    target.layoutGoodsCode = Utils.findRequiredViewAsType(source, R.id.layout_goods_code, "field 'layoutGoodsCode'", LinearLayout.class);
    target.salesRateEdt = Utils.findRequiredViewAsType(source, R.id.sales_rate_edt, "field 'salesRateEdt'", EditText.class);
    // Every field bound in this constructor is nulled again in unbind, so a new field needs a line
    // in both places.
    target.cbAddGoodsShare = Utils.findRequiredViewAsType(source, R.id.cb_add_goods_share, "field 'cbAddGoodsShare'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateUpdateGoodsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity first, then the activity's fields let go of their views.
    this.target = null;

    // After this, any use of these fields in the activity gets a NullPointerException instead of
    // reaching views that are no longer shown.
    target.titleBar = null;
    target.tvAddGoodsCloudName = null;
    target.tvAddGoodsCloudCode = null;
    target.addGoodsErpIdEdt = null;
    target.etAddGoodsName = null;
    target.etAddGoodsBrand = null;
    target.tvAddGoodsUnit = null;
    target.tvAddGoodsType = null;
    target.etAddGoodsSpecification = null;
    target.etAddGoodsFactoryCode = null;
    target.stateTxt = null;
    target.etAddGoodsBarCode = null;
    target.etAddGoodsOE = null;
    target.etAddGoodsPlace = null;
    target.tvAddGoodsBusinessType = null;
    target.etAddGoodsSupplier = null;
    target.imgAddGoodsShiftShow = null;
    target.tvAddGoodsShiftShow = null;
    target.layoutAddGoodsShiftShow = null;
    target.layoutAddGoodsErpId = null;
    target.layoutTop = null;
    target.etAddGoodsHelpWord = null;
    target.etAddGoodsCarNumber = null;
    target.etAddGoodsCarType = null;
    target.rbAddGoodsSpareYes = null;
    target.rbAddGoodsSpareNo = null;
    target.etAddGoodsRemark = null;
    target.imgList = null;
    target.tvAadGoodsOk = null;
    target.layoutBottom = null;
    target.layoutAddGoodsShow = null;
    target.etAddGoodsCode = null;
    target.layoutGoodsCode = null;
    target.salesRateEdt = null;
    target.cbAddGoodsShare = null;
  }
}
