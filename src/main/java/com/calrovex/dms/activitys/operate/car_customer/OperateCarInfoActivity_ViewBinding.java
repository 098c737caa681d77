/*
 * Binds the views of the car-information screen to fields of its activity. That screen has a
 * scroll container, many read-only text fields, a tag group, an image grid and an insurance
 * section. The decor view, or a root passed in, is searched once per field, and every lookup is
 * required and type-checked. Here most resource ids follow a naming scheme of their own rather
 * than the field names, so the id in each lookup is the only link to the layout. `unbind()`
 * reverses the binding once, clearing the activity reference and every field.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the view fields of {@link OperateCarInfoActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateCarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first `unbind()`. That call sets it to null to mark
   * the binding as released.
   */
  private OperateCarInfoActivity target;

  @UiThread
  public OperateCarInfoActivity_ViewBinding(OperateCarInfoActivity target) {
    // Searches the activity's window, so the content view must already be set. Otherwise the first
    // required lookup throws before any binding is returned.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCarInfoActivity_ViewBinding(OperateCarInfoActivity target, View source) {
    // Recorded before the lookups. If one of them fails, the constructor throws, leaving earlier
    // fields assigned and producing no binding.
    this.target = target;

    // Field names and ids do not correspond here. For example, `titleBar` is found under
    // `R.id.title_bar_CarInfo`, so a layout view is located by the id in the lookup, not by the
    // field name.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_CarInfo, "field 'titleBar'", MyTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // `txtVinCopy` is looked up under `R.id.txt_across_page_edit_carinfo`. Renaming either the
    // field or the id means editing this line, because nothing else ties them together.
    target.txtVinCopy = Utils.findRequiredViewAsType(source, R.id.txt_across_page_edit_carinfo, "field 'txtVinCopy'", TextView.class);
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_across_page_plateNumber_carinfo, "field 'tvPlateNumber'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_across_page_vin_carinfo, "field 'tvVin'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_across_page_model_carinfo, "field 'tvModel'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_across_page_carType_carinfo, "field 'tvCarType'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_across_page_color_carinfo, "field 'tvColor'", TextView.class);
    target.tvBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_buydate_carinfo, "field 'tvBuyDate'", TextView.class);
    target.tvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.tv_across_drivingLicense_carinfo, "field 'tvDrivingLicense'", TextView.class);
    target.tvGuidePrice = Utils.findRequiredViewAsType(source, R.id.tv_across_guidePrice_carinfo, "field 'tvGuidePrice'", TextView.class);
    target.tvAnnualmoney = Utils.findRequiredViewAsType(source, R.id.tv_annualmoney_carinfo, "field 'tvAnnualmoney'", TextView.class);
    target.tvDisplacement = Utils.findRequiredViewAsType(source, R.id.tv_displacement_carinfo, "field 'tvDisplacement'", TextView.class);
    target.tvTransmissionType = Utils.findRequiredViewAsType(source, R.id.tv_transmissionType_carinfo, "field 'tvTransmissionType'", TextView.class);
    target.tvCylinderNum = Utils.findRequiredViewAsType(source, R.id.tv_cylinderNum_carinfo, "field 'tvCylinderNum'", TextView.class);
    // Requires a TagFlowLayout under this id. Any other class makes binding throw.
    target.tyreLabel = Utils.findRequiredViewAsType(source, R.id.tyrelabel_item, "field 'tyreLabel'", TagFlowLayout.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more_customer_shift_carinfo, "field 'layoutMore'", LinearLayout.class);
    target.layoutAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layoutaddcustomerShiftShow_carinfo, "field 'layoutAddCustomerShiftShow'", LinearLayout.class);
    target.tvAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tvCarCustomerShiftShow_carinfo, "field 'tvAddCustomerShiftShow'", TextView.class);
    target.imgAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.imagecustomerShiftShow_carinfo, "field 'imgAddCustomerShiftShow'", ImageView.class);
    target.tvUpdateCarDriveType = Utils.findRequiredViewAsType(source, R.id.tv_across_page_drive_type_edit_carinfo, "field 'tvUpdateCarDriveType'", TextView.class);
    // These `et`-prefixed fields are all requested as `TextView`, so the activity must declare
    // them as `TextView` or a supertype. An `EditText` in the layout still passes the check, since
    // it is a `TextView` subclass.
    target.etUpdateCarChassis = Utils.findRequiredViewAsType(source, R.id.et_across_page_chassis_edit_carinfo, "field 'etUpdateCarChassis'", TextView.class);
    target.etUpdateCarEngineModel = Utils.findRequiredViewAsType(source, R.id.et_enginemodel_carinfo, "field 'etUpdateCarEngineModel'", TextView.class);
    target.etUpdateCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_carnumbers_carinfo, "field 'etUpdateCarEngineNumber'", TextView.class);
    target.etUpdateCarNewMileage = Utils.findRequiredViewAsType(source, R.id.et_newmileage_carinfo, "field 'etUpdateCarNewMileage'", TextView.class);
    target.etUpdateCarNextMileage = Utils.findRequiredViewAsType(source, R.id.et_nextmileage_carinfo, "field 'etUpdateCarNextMileage'", TextView.class);
    target.tvUpdateCarNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.tv_nextmaintaindate_carinfo, "field 'tvUpdateCarNextMaintainDate'", TextView.class);
    target.etUpdateCarRepairName = Utils.findRequiredViewAsType(source, R.id.et_repairname_carinfo, "field 'etUpdateCarRepairName'", TextView.class);
    target.etUpdateCarRepairPhone = Utils.findRequiredViewAsType(source, R.id.et_repairphone_carinfo, "field 'etUpdateCarRepairPhone'", TextView.class);
    target.etUpdateCarRemark = Utils.findRequiredViewAsType(source, R.id.et_updatecarremark_carinfo, "field 'etUpdateCarRemark'", TextView.class);
    // Expects the app's own `MyGridView`. A plain grid or other view under this id fails the type
    // check.
    target.carimgsView = Utils.findRequiredViewAsType(source, R.id.carimgs_order_carinfo, "field 'carimgsView'", MyGridView.class);
    // The insurance section binds its container layouts and their indicator image separately. Each
    // must exist in the layout, or binding stops with an exception naming the field.
    target.layoutUpdateCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.layout_insurance_inspection_show_carinfo, "field 'layoutUpdateCarInsuranceInspectionShow'", LinearLayout.class);
    target.layoutUpdateCarInsuranceInspection = Utils.findRequiredViewAsType(source, R.id.layout_order_car_information_carinfo, "field 'layoutUpdateCarInsuranceInspection'", LinearLayout.class);
    target.imgUpdateCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.img_insurance_inspection_show_carinfo, "field 'imgUpdateCarInsuranceInspectionShow'", ImageView.class);
    target.tvUpdateCarInsurer = Utils.findRequiredViewAsType(source, R.id.tv_underwrite_company_carinfo, "field 'tvUpdateCarInsurer'", TextView.class);
    target.tvUpdateCarTrialDate = Utils.findRequiredViewAsType(source, R.id.tv_nextcheck_carinfo, "field 'tvUpdateCarTrialDate'", TextView.class);
    target.tvUpdateCarNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_insurance_expiry_date_carinfo, "field 'tvUpdateCarNextInsuranceDate'", TextView.class);
    target.etUpdateCarCompulsoryInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_compulsory_insurance_number_carinfo, "field 'etUpdateCarCompulsoryInsuranceNumber'", TextView.class);
    target.tvUpdateCarCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_compulsory_insurance_date_start_carinfo, "field 'tvUpdateCarCompulsoryInsuranceDate'", TextView.class);
    target.etUpdateCarCommercialInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_commercial_insurance_number_carinfo, "field 'etUpdateCarCommercialInsuranceNumber'", TextView.class);
    target.tvUpdateCarCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_commercial_insurance_date_start_carinfo, "field 'tvUpdateCarCommercialInsuranceDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally because the stored reference is cleared below before the fields are.
    OperateCarInfoActivity target = this.target;
    // Rejects a repeated `unbind()`, since the first call left the stored target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no activity reference from this point on.
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so the activity keeps no view
    // references after unbinding. Later reads return null, and any newly bound view needs a
    // matching line here.
    target.titleBar = null;
    target.scrollView = null;
    target.txtVinCopy = null;
    target.tvPlateNumber = null;
    target.tvVin = null;
    target.tvModel = null;
    target.tvCarType = null;
    target.tvColor = null;
    target.tvBuyDate = null;
    target.tvDrivingLicense = null;
    target.tvGuidePrice = null;
    target.tvAnnualmoney = null;
    target.tvDisplacement = null;
    target.tvTransmissionType = null;
    target.tvCylinderNum = null;
    target.tyreLabel = null;
    target.layoutMore = null;
    target.layoutAddCustomerShiftShow = null;
    target.tvAddCustomerShiftShow = null;
    target.imgAddCustomerShiftShow = null;
    target.tvUpdateCarDriveType = null;
    target.etUpdateCarChassis = null;
    target.etUpdateCarEngineModel = null;
    target.etUpdateCarEngineNumber = null;
    target.etUpdateCarNewMileage = null;
    target.etUpdateCarNextMileage = null;
    target.tvUpdateCarNextMaintainDate = null;
    target.etUpdateCarRepairName = null;
    target.etUpdateCarRepairPhone = null;
    target.etUpdateCarRemark = null;
    target.carimgsView = null;
    target.layoutUpdateCarInsuranceInspectionShow = null;
    target.layoutUpdateCarInsuranceInspection = null;
    target.imgUpdateCarInsuranceInspectionShow = null;
    target.tvUpdateCarInsurer = null;
    target.tvUpdateCarTrialDate = null;
    target.tvUpdateCarNextInsuranceDate = null;
    target.etUpdateCarCompulsoryInsuranceNumber = null;
    target.tvUpdateCarCompulsoryInsuranceDate = null;
    target.etUpdateCarCommercialInsuranceNumber = null;
    target.tvUpdateCarCommercialInsuranceDate = null;
  }
}
