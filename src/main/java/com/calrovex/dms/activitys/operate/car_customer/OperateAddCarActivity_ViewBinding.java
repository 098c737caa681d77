/*
 * Finds every view field of OperateAddCarActivity by id in a view tree, casts each to its declared
 * type, and clears them all again on unbind. The activity constructor uses the window's decor
 * view, so the activity's content view must already be set when it is called; the View constructor
 * can bind from any root that holds these ids. Every lookup is required: a missing id, or a view
 * of an incompatible class, stops the binding with an IllegalStateException that names the field.
 * unbind empties the fields and drops the target, so it works once per binding.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Binds the view fields of {@link OperateAddCarActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateAddCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind reads it to know what to clear and then sets it
   * to null, which is how a second unbind is detected.
   */
  private OperateAddCarActivity target;

  /**
   * Builds the binding from the decor view, the root that holds the content view, so
   * setContentView must already have run; otherwise the first required lookup finds nothing and
   * throws. Like all view access, this runs on the main thread.
   */
  @UiThread
  public OperateAddCarActivity_ViewBinding(OperateAddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds from any root view that contains these ids, such as a view inflated from the same
   * layout. The lookups run in the order written and stop at the first failure.
   */
  @UiThread
  public OperateAddCarActivity_ViewBinding(OperateAddCarActivity target, View source) {
    // The target is stored first. If a lookup throws partway, the activity already holds the
    // fields assigned before it, but the constructor never completes, so there is no binding that
    // could unbind them.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class; the quoted text
    // is used only in the error message. The id and field names differ here (title_bar gives
    // titleBar), so renaming either side means changing this line and its clear in unbind.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    // These two are cast to TextView, which any TextView subclass in the layout, including an
    // EditText, also satisfies.
    target.txtVinCopy = Utils.findRequiredViewAsType(source, R.id.txt_vin_copy, "field 'txtVinCopy'", TextView.class);
    target.txtPhoneCopy = Utils.findRequiredViewAsType(source, R.id.txt_phone_copy, "field 'txtPhoneCopy'", TextView.class);
    // Date rows are bound as pairs, an ImageView followed by its TextView: birthday here, and
    // below it the register, next maintain, trial, next insurance, compulsory insurance,
    // commercial insurance and end dates. Both halves of every pair must exist in the layout.
    target.imgClearContentBirthday = Utils.findRequiredViewAsType(source, R.id.img_clear_content_birthday, "field 'imgClearContentBirthday'", ImageView.class);
    target.tvAddCarBirthday = Utils.findRequiredViewAsType(source, R.id.tv_add_car_birthday, "field 'tvAddCarBirthday'", TextView.class);
    target.tvAddCarColor = Utils.findRequiredViewAsType(source, R.id.tv_add_car_color, "field 'tvAddCarColor'", TextView.class);
    target.tvAddCarType = Utils.findRequiredViewAsType(source, R.id.tv_add_car_type, "field 'tvAddCarType'", TextView.class);
    target.tvAddCarAdviser = Utils.findRequiredViewAsType(source, R.id.tv_add_car_adviser, "field 'tvAddCarAdviser'", TextView.class);
    // The two radio buttons and their RadioGroup are bound as separate fields; the group must be a
    // RadioGroup and each button a RadioButton, or the cast fails.
    target.rbAddCarAutomatic = Utils.findRequiredViewAsType(source, R.id.rb_add_car_automatic, "field 'rbAddCarAutomatic'", RadioButton.class);
    target.rbAddCarManual = Utils.findRequiredViewAsType(source, R.id.rb_add_car_manual, "field 'rbAddCarManual'", RadioButton.class);
    target.rgAddCarTransmissionType = Utils.findRequiredViewAsType(source, R.id.rg_add_car_transmission_type, "field 'rgAddCarTransmissionType'", RadioGroup.class);
    // The section views come in sets of a LinearLayout, an ImageView, a TextView and a second
    // LinearLayout. Each is typed, so a layout element must be a LinearLayout or a subclass of it,
    // and a FrameLayout with the same id fails the cast.
    target.layoutAddCarShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_show, "field 'layoutAddCarShow'", LinearLayout.class);
    target.imgAddCarShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_shift_show, "field 'imgAddCarShiftShow'", ImageView.class);
    target.tvAddCarShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_car_shift_show, "field 'tvAddCarShiftShow'", TextView.class);
    target.layoutAddCarShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_shift_show, "field 'layoutAddCarShiftShow'", LinearLayout.class);
    target.etAddCarRemark = Utils.findRequiredViewAsType(source, R.id.et_add_car_remark, "field 'etAddCarRemark'", EditText.class);
    target.layoutAddCarCustomerShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_customer_show, "field 'layoutAddCarCustomerShow'", LinearLayout.class);
    target.imgAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_customer_shift_show, "field 'imgAddCarCustomerShiftShow'", ImageView.class);
    target.tvAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_shift_show, "field 'tvAddCarCustomerShiftShow'", TextView.class);
    target.layoutAddCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_customer_shift_show, "field 'layoutAddCarCustomerShiftShow'", LinearLayout.class);
    target.imgAddCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.img_add_car_insurance_inspection_show, "field 'imgAddCarInsuranceInspectionShow'", ImageView.class);
    target.layoutAddCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.layout_add_car_insurance_inspection_show, "field 'layoutAddCarInsuranceInspectionShow'", LinearLayout.class);
    target.imgClearContentRegisterDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_register_date, "field 'imgClearContentRegisterDate'", ImageView.class);
    target.tvAddCarRegisterDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_register_date, "field 'tvAddCarRegisterDate'", TextView.class);
    target.imgClearContentNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_next_maintain_date, "field 'imgClearContentNextMaintainDate'", ImageView.class);
    target.tvAddCarNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_next_maintain_date, "field 'tvAddCarNextMaintainDate'", TextView.class);
    target.imgClearContentTrialDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_trial_date, "field 'imgClearContentTrialDate'", ImageView.class);
    target.tvAddCarTrialDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_trial_date, "field 'tvAddCarTrialDate'", TextView.class);
    target.imgClearContentNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_next_insurance_date, "field 'imgClearContentNextInsuranceDate'", ImageView.class);
    target.tvAddCarNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_next_insurance_date, "field 'tvAddCarNextInsuranceDate'", TextView.class);
    target.tvAddCarCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_rank, "field 'tvAddCarCustomerRank'", TextView.class);
    target.tvAddCarCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_add_car_customer_source, "field 'tvAddCarCustomerSource'", TextView.class);
    // The company name row is bound whatever the customer type radio says. A required binding
    // fails only on a missing id, never on a view that is hidden or gone.
    target.layoutAddCarCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_add_car_company_name, "field 'layoutAddCarCompanyName'", LinearLayout.class);
    target.tvAddCarCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_add_car_company_name, "field 'tvAddCarCompanyName'", TextView.class);
    target.rbAddCarCompany = Utils.findRequiredViewAsType(source, R.id.rb_add_car_company, "field 'rbAddCarCompany'", RadioButton.class);
    target.rbAddCarPersonal = Utils.findRequiredViewAsType(source, R.id.rb_add_car_personal, "field 'rbAddCarPersonal'", RadioButton.class);
    target.rgAddCarCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_add_car_customer_type, "field 'rgAddCarCustomerType'", RadioGroup.class);
    target.imgClearContentCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_compulsory_insurance_date, "field 'imgClearContentCompulsoryInsuranceDate'", ImageView.class);
    target.tvAddCarCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_compulsory_insurance_date, "field 'tvAddCarCompulsoryInsuranceDate'", TextView.class);
    target.imgClearContentCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_commercial_insurance_date, "field 'imgClearContentCommercialInsuranceDate'", ImageView.class);
    target.tvAddCarCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_commercial_insurance_date, "field 'tvAddCarCommercialInsuranceDate'", TextView.class);
    target.tvAddCarInsurer = Utils.findRequiredViewAsType(source, R.id.tv_add_car_insurer, "field 'tvAddCarInsurer'", TextView.class);
    target.tvAddCarDriveType = Utils.findRequiredViewAsType(source, R.id.tv_add_car_drive_type, "field 'tvAddCarDriveType'", TextView.class);
    target.tvAddCarModel = Utils.findRequiredViewAsType(source, R.id.tv_add_car_model, "field 'tvAddCarModel'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutAddCarInsuranceInspection = Utils.findRequiredViewAsType(source, R.id.layout_add_car_insurance_inspection, "field 'layoutAddCarInsuranceInspection'", LinearLayout.class);
    // carimgsView must be a MyGridView, or a subclass of it, in the layout; a plain GridView with
    // this id fails, because the cast goes from the found view to the declared class.
    target.carimgsView = Utils.findRequiredViewAsType(source, R.id.carimgs_view, "field 'carimgsView'", MyGridView.class);
    target.imgClearContentEndDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_end_date, "field 'imgClearContentEndDate'", ImageView.class);
    target.tvAddCarEndDate = Utils.findRequiredViewAsType(source, R.id.tv_add_car_end_date, "field 'tvAddCarEndDate'", TextView.class);
    target.layoutAddCarVin = Utils.findRequiredViewAsType(source, R.id.layout_add_car_vin, "field 'layoutAddCarVin'", LinearLayout.class);
    target.tvAddCarScanCard = Utils.findRequiredViewAsType(source, R.id.tv_add_car_scan_card, "field 'tvAddCarScanCard'", TextView.class);
    target.layoutAddCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_add_car_number, "field 'layoutAddCarNumber'", LinearLayout.class);
    // The edit fields from here on are cast to EditText. A plain TextView under one of these ids
    // fails, because TextView is the parent class of EditText, not a subclass.
    target.etAddCarPhone = Utils.findRequiredViewAsType(source, R.id.et_add_car_phone, "field 'etAddCarPhone'", EditText.class);
    target.etAddCarName = Utils.findRequiredViewAsType(source, R.id.et_add_car_name, "field 'etAddCarName'", EditText.class);
    target.etAddCarCredit = Utils.findRequiredViewAsType(source, R.id.et_add_car_credit, "field 'etAddCarCredit'", EditText.class);
    target.etAddCarCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_add_car_customer_remark, "field 'etAddCarCustomerRemark'", EditText.class);
    target.etAddCarNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_number, "field 'etAddCarNumber'", EditText.class);
    // The mixed case in et_add_car_VIN, and in et_add_car_Displacement below, is part of the id
    // names and must be kept letter for letter when the layout changes.
    target.etAddCarVIN = Utils.findRequiredViewAsType(source, R.id.et_add_car_VIN, "field 'etAddCarVIN'", EditText.class);
    target.etAddCarNewMileage = Utils.findRequiredViewAsType(source, R.id.et_add_car_new_mileage, "field 'etAddCarNewMileage'", EditText.class);
    target.etAddCarNextMileage = Utils.findRequiredViewAsType(source, R.id.et_add_car_next_mileage, "field 'etAddCarNextMileage'", EditText.class);
    target.etAddCarGuidingPrice = Utils.findRequiredViewAsType(source, R.id.et_add_car_guiding_price, "field 'etAddCarGuidingPrice'", EditText.class);
    target.etAddCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_engine_number, "field 'etAddCarEngineNumber'", EditText.class);
    target.etAddCarModelYear = Utils.findRequiredViewAsType(source, R.id.et_add_car_model_year, "field 'etAddCarModelYear'", EditText.class);
    target.etAddCarDisplacement = Utils.findRequiredViewAsType(source, R.id.et_add_car_Displacement, "field 'etAddCarDisplacement'", EditText.class);
    target.etAddCarEngineModel = Utils.findRequiredViewAsType(source, R.id.et_add_car_engine_model, "field 'etAddCarEngineModel'", EditText.class);
    target.etAddCarCylinders = Utils.findRequiredViewAsType(source, R.id.et_add_car_cylinders, "field 'etAddCarCylinders'", EditText.class);
    target.etAddCarChassis = Utils.findRequiredViewAsType(source, R.id.et_add_car_chassis, "field 'etAddCarChassis'", EditText.class);
    target.etAddCarRepairPhone = Utils.findRequiredViewAsType(source, R.id.et_add_car_repair_phone, "field 'etAddCarRepairPhone'", EditText.class);
    target.etAddCarRepairName = Utils.findRequiredViewAsType(source, R.id.et_add_car_repair_name, "field 'etAddCarRepairName'", EditText.class);
    target.etAddCarCompulsoryInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_compulsory_insurance_number, "field 'etAddCarCompulsoryInsuranceNumber'", EditText.class);
    target.etAddCarCommercialInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.et_add_car_commercial_insurance_number, "field 'etAddCarCommercialInsuranceNumber'", EditText.class);
    target.etAddCarPermitName = Utils.findRequiredViewAsType(source, R.id.et_add_car_permit_name, "field 'etAddCarPermitName'", EditText.class);
    // These six views are typed as BorderTextView. Their ids mix camel case and underscores
    // (tvAdd_3_month), while the fields drop the underscores, as in tvAdd3Month.
    target.tvAdd3Month = Utils.findRequiredViewAsType(source, R.id.tvAdd_3_month, "field 'tvAdd3Month'", BorderTextView.class);
    target.tvAdd6Month = Utils.findRequiredViewAsType(source, R.id.tvAdd_6_month, "field 'tvAdd6Month'", BorderTextView.class);
    target.tvAddYear = Utils.findRequiredViewAsType(source, R.id.tvAdd_year, "field 'tvAddYear'", BorderTextView.class);
    target.tvAdd5000 = Utils.findRequiredViewAsType(source, R.id.tvAdd_5000, "field 'tvAdd5000'", BorderTextView.class);
    target.tvAdd7000 = Utils.findRequiredViewAsType(source, R.id.tvAdd_7000, "field 'tvAdd7000'", BorderTextView.class);
    target.tvAdd10000 = Utils.findRequiredViewAsType(source, R.id.tvAdd_10000, "field 'tvAdd10000'", BorderTextView.class);
    // customerimgsView is a second MyGridView, found by its own id; nothing in this class ties it
    // to carimgsView.
    target.customerimgsView = Utils.findRequiredViewAsType(source, R.id.customerimgs_view, "field 'customerimgsView'", MyGridView.class);
    // From here on, the fields stop following the id names: et_certificate_edt binds to
    // certificateEdt and tv_certificate_txt to certificateTxt, so match entries by id, not by
    // field name.
    target.certificateEdt = Utils.findRequiredViewAsType(source, R.id.et_certificate_edt, "field 'certificateEdt'", EditText.class);
    target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.tv_certificate_txt, "field 'certificateTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.area_txt, "field 'areaTxt'", TextView.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'addressEdt'", EditText.class);
    target.addCustomerStoreTxt = Utils.findRequiredViewAsType(source, R.id.add_customer_store_txt, "field 'addCustomerStoreTxt'", TextView.class);
    target.staffTxt = Utils.findRequiredViewAsType(source, R.id.staff_txt, "field 'staffTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.customer_txt, "field 'customerTxt'", TextView.class);
    // Last binding. A new view field needs a line in this constructor and a matching null in
    // unbind; otherwise the field stays set after unbind.
    target.customerLayout = Utils.findRequiredViewAsType(source, R.id.customer_layout, "field 'customerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the view fields are.
    OperateAddCarActivity target = this.target;
    // A second call finds target null and throws, so unbind works once per binding and callers
    // must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference means the binding object no longer holds on to the activity.
    this.target = null;

    // Every view field is set to null so the activity keeps no view references after unbind;
    // activity code that touches one of these fields later gets a NullPointerException. The order
    // matches the constructor, but nothing depends on it.
    target.titleBar = null;
    target.txtVinCopy = null;
    target.txtPhoneCopy = null;
    target.imgClearContentBirthday = null;
    target.tvAddCarBirthday = null;
    target.tvAddCarColor = null;
    target.tvAddCarType = null;
    target.tvAddCarAdviser = null;
    target.rbAddCarAutomatic = null;
    target.rbAddCarManual = null;
    target.rgAddCarTransmissionType = null;
    target.layoutAddCarShow = null;
    target.imgAddCarShiftShow = null;
    target.tvAddCarShiftShow = null;
    target.layoutAddCarShiftShow = null;
    target.etAddCarRemark = null;
    target.layoutAddCarCustomerShow = null;
    target.imgAddCarCustomerShiftShow = null;
    target.tvAddCarCustomerShiftShow = null;
    target.layoutAddCarCustomerShiftShow = null;
    target.imgAddCarInsuranceInspectionShow = null;
    target.layoutAddCarInsuranceInspectionShow = null;
    target.imgClearContentRegisterDate = null;
    target.tvAddCarRegisterDate = null;
    target.imgClearContentNextMaintainDate = null;
    target.tvAddCarNextMaintainDate = null;
    target.imgClearContentTrialDate = null;
    target.tvAddCarTrialDate = null;
    target.imgClearContentNextInsuranceDate = null;
    target.tvAddCarNextInsuranceDate = null;
    target.tvAddCarCustomerRank = null;
    target.tvAddCarCustomerSource = null;
    target.layoutAddCarCompanyName = null;
    target.tvAddCarCompanyName = null;
    target.rbAddCarCompany = null;
    target.rbAddCarPersonal = null;
    target.rgAddCarCustomerType = null;
    target.imgClearContentCompulsoryInsuranceDate = null;
    target.tvAddCarCompulsoryInsuranceDate = null;
    target.imgClearContentCommercialInsuranceDate = null;
    target.tvAddCarCommercialInsuranceDate = null;
    target.tvAddCarInsurer = null;
    target.tvAddCarDriveType = null;
    target.tvAddCarModel = null;
    target.layoutBottom = null;
    target.layoutAddCarInsuranceInspection = null;
    target.carimgsView = null;
    target.imgClearContentEndDate = null;
    target.tvAddCarEndDate = null;
    target.layoutAddCarVin = null;
    target.tvAddCarScanCard = null;
    target.layoutAddCarNumber = null;
    target.etAddCarPhone = null;
    target.etAddCarName = null;
    target.etAddCarCredit = null;
    target.etAddCarCustomerRemark = null;
    target.etAddCarNumber = null;
    target.etAddCarVIN = null;
    target.etAddCarNewMileage = null;
    target.etAddCarNextMileage = null;
    target.etAddCarGuidingPrice = null;
    target.etAddCarEngineNumber = null;
    target.etAddCarModelYear = null;
    target.etAddCarDisplacement = null;
    target.etAddCarEngineModel = null;
    target.etAddCarCylinders = null;
    target.etAddCarChassis = null;
    target.etAddCarRepairPhone = null;
    target.etAddCarRepairName = null;
    target.etAddCarCompulsoryInsuranceNumber = null;
    target.etAddCarCommercialInsuranceNumber = null;
    target.etAddCarPermitName = null;
    // The BorderTextView and grid fields are cleared like the rest; their declared types play no
    // part in unbinding.
    target.tvAdd3Month = null;
    target.tvAdd6Month = null;
    target.tvAddYear = null;
    target.tvAdd5000 = null;
    target.tvAdd7000 = null;
    target.tvAdd10000 = null;
    target.customerimgsView = null;
    target.certificateEdt = null;
    target.certificateTxt = null;
    target.areaTxt = null;
    target.addressEdt = null;
    target.addCustomerStoreTxt = null;
    target.staffTxt = null;
    target.customerTxt = null;
    // Last clear; it has to mirror the last binding in the constructor.
    target.customerLayout = null;
  }
}
