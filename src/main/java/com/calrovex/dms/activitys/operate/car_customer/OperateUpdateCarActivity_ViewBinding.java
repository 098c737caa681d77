/*
 * Looks up every view field of OperateUpdateCarActivity by resource id and writes it into the
 * activity, then nulls the same fields on unbind. The constructor does all lookups in one pass
 * over the decor view or a given root. Each lookup is required, so an id missing from the layout
 * or a view of another class throws IllegalStateException naming the field. The stored target is
 * the only state and is what lets unbind run just once: it is read, nulled, and then every field
 * is cleared.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Binds the view fields of {@link OperateUpdateCarActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateUpdateCarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor before the lookups and nulled at the start of unbind. A null value
   * means the bindings are already cleared.
   */
  private OperateUpdateCarActivity target;

  /**
   * Binds against the whole window, so it must be called after setContentView has put the layout
   * in place; otherwise the first required lookup throws.
   */
  @UiThread
  public OperateUpdateCarActivity_ViewBinding(OperateUpdateCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups search under source, so a root that holds only part of the layout fails on the
   * first absent id.
   */
  @UiThread
  public OperateUpdateCarActivity_ViewBinding(OperateUpdateCarActivity target, View source) {
    // Stored first, so if a lookup throws partway, the fields assigned before it stay set on the
    // activity while later ones are not touched.
    this.target = target;

    // Unlike the details binding, this title bar is found under the titleBar id. Each call casts
    // the found view to the class given last, and the quoted field text appears only in the
    // exception message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    // The radio group and its two buttons are each a required lookup, so removing a button from
    // the layout fails here even if the group is still present.
    target.rgUpdateCarCustomerType = Utils.findRequiredViewAsType(source, R.id.rgUpdateCarCustomerType, "field 'rgUpdateCarCustomerType'", RadioGroup.class);
    // The radio buttons use snake_case ids such as rb_update_car_personal, while most other ids
    // here equal their field names. When tracing a field to the layout, search by the id in the
    // call, not by the field name.
    target.rbUpdateCarPersonal = Utils.findRequiredViewAsType(source, R.id.rb_update_car_personal, "field 'rbUpdateCarPersonal'", RadioButton.class);
    target.rbUpdateCarCompany = Utils.findRequiredViewAsType(source, R.id.rb_update_car_company, "field 'rbUpdateCarCompany'", RadioButton.class);
    target.etUpdateCarPhone = Utils.findRequiredViewAsType(source, R.id.etUpdateCarPhone, "field 'etUpdateCarPhone'", EditText.class);
    target.txtPhoneCopy = Utils.findRequiredViewAsType(source, R.id.txtPhoneCopy, "field 'txtPhoneCopy'", TextView.class);
    target.etUpdateCarName = Utils.findRequiredViewAsType(source, R.id.etUpdateCarName, "field 'etUpdateCarName'", EditText.class);
    target.layoutUpdateCarCompanyName = Utils.findRequiredViewAsType(source, R.id.layoutUpdateCarCompanyName, "field 'layoutUpdateCarCompanyName'", LinearLayout.class);
    target.tvUpdateCarCompanyName = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarCompanyName, "field 'tvUpdateCarCompanyName'", TextView.class);
    // Each ShiftShow group binds a layout, an image and a text as three separate required views,
    // so all three must stay in the layout together.
    target.layoutUpdateCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layoutUpdateCarCustomerShiftShow, "field 'layoutUpdateCarCustomerShiftShow'", LinearLayout.class);
    target.imgUpdateCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.imgUpdateCarCustomerShiftShow, "field 'imgUpdateCarCustomerShiftShow'", ImageView.class);
    target.tvUpdateCarCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarCustomerShiftShow, "field 'tvUpdateCarCustomerShiftShow'", TextView.class);
    // The transmission buttons are bound before their group. The order does not matter, because
    // each lookup searches source on its own.
    target.rbUpdateCarAutomatic = Utils.findRequiredViewAsType(source, R.id.rb_update_car_automatic, "field 'rbUpdateCarAutomatic'", RadioButton.class);
    target.rbUpdateCarManual = Utils.findRequiredViewAsType(source, R.id.rb_update_car_manual, "field 'rbUpdateCarManual'", RadioButton.class);
    target.rgUpdateCarTransmissionType = Utils.findRequiredViewAsType(source, R.id.rgUpdateCarTransmissionType, "field 'rgUpdateCarTransmissionType'", RadioGroup.class);
    target.layoutUpdateCarCustomerShow = Utils.findRequiredViewAsType(source, R.id.layoutUpdateCarCustomerShow, "field 'layoutUpdateCarCustomerShow'", LinearLayout.class);
    target.tvUpdateCarCustomerRank = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarCustomerRank, "field 'tvUpdateCarCustomerRank'", TextView.class);
    target.tvUpdateCarCustomerSource = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarCustomerSource, "field 'tvUpdateCarCustomerSource'", TextView.class);
    target.tvUpdateCarAdviser = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarAdviser, "field 'tvUpdateCarAdviser'", TextView.class);
    // Entry fields are bound as EditText and display values as TextView. Changing a layout element
    // between these classes needs the field type and the class here changed together, or the cast
    // fails at runtime.
    target.etUpdateCarCredit = Utils.findRequiredViewAsType(source, R.id.etUpdateCarCredit, "field 'etUpdateCarCredit'", EditText.class);
    target.tvUpdateCarEndDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarEndDate, "field 'tvUpdateCarEndDate'", TextView.class);
    target.etUpdateCarCustomerRemark = Utils.findRequiredViewAsType(source, R.id.etUpdateCarCustomerRemark, "field 'etUpdateCarCustomerRemark'", EditText.class);
    target.layoutShowCustomer = Utils.findRequiredViewAsType(source, R.id.layoutShowCustomer, "field 'layoutShowCustomer'", LinearLayout.class);
    target.staffTxt = Utils.findRequiredViewAsType(source, R.id.staffTxt, "field 'staffTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.customerTxt, "field 'customerTxt'", TextView.class);
    // The birthday and end-date values come with separate imgClearContent image views, and each
    // image is its own required lookup.
    target.tvUpdateCarBirthday = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarBirthday, "field 'tvUpdateCarBirthday'", TextView.class);
    target.imgClearContentBirthday = Utils.findRequiredViewAsType(source, R.id.imgClearContentBirthday, "field 'imgClearContentBirthday'", ImageView.class);
    target.imgClearContentEndDate = Utils.findRequiredViewAsType(source, R.id.imgClearContentEndDate, "field 'imgClearContentEndDate'", ImageView.class);
    target.tvUpdateCarModel = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarModel, "field 'tvUpdateCarModel'", TextView.class);
    target.etUpdateCarVIN = Utils.findRequiredViewAsType(source, R.id.etUpdateCarVIN, "field 'etUpdateCarVIN'", EditText.class);
    target.tvUpdateCarType = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarType, "field 'tvUpdateCarType'", TextView.class);
    target.tvUpdateCarColor = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarColor, "field 'tvUpdateCarColor'", TextView.class);
    // The scroll container is bound as the support NestedScrollView, so a plain ScrollView in the
    // layout would fail the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.imgClearContentRegisterDate = Utils.findRequiredViewAsType(source, R.id.imgClearContentRegisterDate, "field 'imgClearContentRegisterDate'", ImageView.class);
    target.tvUpdateCarRegisterDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarRegisterDate, "field 'tvUpdateCarRegisterDate'", TextView.class);
    target.imgClearContentNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.imgClearContentNextMaintainDate, "field 'imgClearContentNextMaintainDate'", ImageView.class);
    target.tvUpdateCarDriveType = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarDriveType, "field 'tvUpdateCarDriveType'", TextView.class);
    target.tvUpdateCarNextMaintainDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarNextMaintainDate, "field 'tvUpdateCarNextMaintainDate'", TextView.class);
    // These six views are the project's BorderTextView class, not a plain TextView, so the layout
    // must declare that class for these ids.
    target.tvAdd5000 = Utils.findRequiredViewAsType(source, R.id.tvAdd5000, "field 'tvAdd5000'", BorderTextView.class);
    target.tvAdd7000 = Utils.findRequiredViewAsType(source, R.id.tvAdd7000, "field 'tvAdd7000'", BorderTextView.class);
    target.tvAdd10000 = Utils.findRequiredViewAsType(source, R.id.tvAdd10000, "field 'tvAdd10000'", BorderTextView.class);
    target.tvAdd3Month = Utils.findRequiredViewAsType(source, R.id.tvAdd3Month, "field 'tvAdd3Month'", BorderTextView.class);
    target.tvAdd6Month = Utils.findRequiredViewAsType(source, R.id.tvAdd6Month, "field 'tvAdd6Month'", BorderTextView.class);
    target.tvAddYear = Utils.findRequiredViewAsType(source, R.id.tvAddYear, "field 'tvAddYear'", BorderTextView.class);
    // The insurance and inspection group binds a date TextView and an imgClearContent image for
    // each date, plus a toggle image and two layouts further down.
    target.tvUpdateCarTrialDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarTrialDate, "field 'tvUpdateCarTrialDate'", TextView.class);
    target.imgClearContentTrialDate = Utils.findRequiredViewAsType(source, R.id.imgClearContentTrialDate, "field 'imgClearContentTrialDate'", ImageView.class);
    target.imgClearContentNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.imgClearContentNextInsuranceDate, "field 'imgClearContentNextInsuranceDate'", ImageView.class);
    target.imgClearContentCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.imgClearContentCompulsoryInsuranceDate, "field 'imgClearContentCompulsoryInsuranceDate'", ImageView.class);
    target.imgClearContentCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.imgClearContentCommercialInsuranceDate, "field 'imgClearContentCommercialInsuranceDate'", ImageView.class);
    target.imgUpdateCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.imgUpdateCarInsuranceInspectionShow, "field 'imgUpdateCarInsuranceInspectionShow'", ImageView.class);
    target.tvUpdateCarInsurer = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarInsurer, "field 'tvUpdateCarInsurer'", TextView.class);
    target.tvUpdateCarNextInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarNextInsuranceDate, "field 'tvUpdateCarNextInsuranceDate'", TextView.class);
    target.tvUpdateCarCompulsoryInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarCompulsoryInsuranceDate, "field 'tvUpdateCarCompulsoryInsuranceDate'", TextView.class);
    target.tvUpdateCarCommercialInsuranceDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarCommercialInsuranceDate, "field 'tvUpdateCarCommercialInsuranceDate'", TextView.class);
    target.layoutUpdateCarInsuranceInspectionShow = Utils.findRequiredViewAsType(source, R.id.layoutUpdateCarInsuranceInspectionShow, "field 'layoutUpdateCarInsuranceInspectionShow'", LinearLayout.class);
    target.layoutUpdateCarInsuranceInspection = Utils.findRequiredViewAsType(source, R.id.layoutUpdateCarInsuranceInspection, "field 'layoutUpdateCarInsuranceInspection'", LinearLayout.class);
    target.imgUpdateCarShiftShow = Utils.findRequiredViewAsType(source, R.id.imgUpdateCarShiftShow, "field 'imgUpdateCarShiftShow'", ImageView.class);
    target.tvUpdateCarShiftShow = Utils.findRequiredViewAsType(source, R.id.tvUpdateCarShiftShow, "field 'tvUpdateCarShiftShow'", TextView.class);
    target.layoutUpdateCarShiftShow = Utils.findRequiredViewAsType(source, R.id.layoutUpdateCarShiftShow, "field 'layoutUpdateCarShiftShow'", LinearLayout.class);
    // Here layoutBottom is a LinearLayout found under the layoutBottom id, while the details
    // binding gives its own layoutBottom field a RelativeLayout from orderAdd.
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutUpdateCarShow = Utils.findRequiredViewAsType(source, R.id.layoutUpdateCarShow, "field 'layoutUpdateCarShow'", LinearLayout.class);
    // The vehicle, repair-contact and insurance number inputs are all EditText; each must stay an
    // EditText in the layout for the cast to pass.
    target.etUpdateCarPermitName = Utils.findRequiredViewAsType(source, R.id.etUpdateCarPermitName, "field 'etUpdateCarPermitName'", EditText.class);
    target.etUpdateCarDisplacement = Utils.findRequiredViewAsType(source, R.id.etUpdateCarDisplacement, "field 'etUpdateCarDisplacement'", EditText.class);
    target.etUpdateCarCylinders = Utils.findRequiredViewAsType(source, R.id.etUpdateCarCylinders, "field 'etUpdateCarCylinders'", EditText.class);
    target.etUpdateCarChassis = Utils.findRequiredViewAsType(source, R.id.etUpdateCarChassis, "field 'etUpdateCarChassis'", EditText.class);
    target.etUpdateCarModelYear = Utils.findRequiredViewAsType(source, R.id.etUpdateCarModelYear, "field 'etUpdateCarModelYear'", EditText.class);
    target.etUpdateCarEngineNumber = Utils.findRequiredViewAsType(source, R.id.etUpdateCarEngineNumber, "field 'etUpdateCarEngineNumber'", EditText.class);
    target.etUpdateCarEngineModel = Utils.findRequiredViewAsType(source, R.id.etUpdateCarEngineModel, "field 'etUpdateCarEngineModel'", EditText.class);
    target.etUpdateCarNewMileage = Utils.findRequiredViewAsType(source, R.id.etUpdateCarNewMileage, "field 'etUpdateCarNewMileage'", EditText.class);
    target.etUpdateCarNextMileage = Utils.findRequiredViewAsType(source, R.id.etUpdateCarNextMileage, "field 'etUpdateCarNextMileage'", EditText.class);
    target.etUpdateCarGuidingPrice = Utils.findRequiredViewAsType(source, R.id.etUpdateCarGuidingPrice, "field 'etUpdateCarGuidingPrice'", EditText.class);
    target.etUpdateCarRemark = Utils.findRequiredViewAsType(source, R.id.etUpdateCarRemark, "field 'etUpdateCarRemark'", EditText.class);
    target.etUpdateCarRepairName = Utils.findRequiredViewAsType(source, R.id.etUpdateCarRepairName, "field 'etUpdateCarRepairName'", EditText.class);
    target.etUpdateCarRepairPhone = Utils.findRequiredViewAsType(source, R.id.etUpdateCarRepairPhone, "field 'etUpdateCarRepairPhone'", EditText.class);
    target.etUpdateCarCompulsoryInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.etUpdateCarCompulsoryInsuranceNumber, "field 'etUpdateCarCompulsoryInsuranceNumber'", EditText.class);
    target.etUpdateCarCommercialInsuranceNumber = Utils.findRequiredViewAsType(source, R.id.etUpdateCarCommercialInsuranceNumber, "field 'etUpdateCarCommercialInsuranceNumber'", EditText.class);
    target.layoutUpdateCarVin = Utils.findRequiredViewAsType(source, R.id.layoutUpdateCarVin, "field 'layoutUpdateCarVin'", LinearLayout.class);
    target.layoutUpdateCarNumber = Utils.findRequiredViewAsType(source, R.id.layoutUpdateCarNumber, "field 'layoutUpdateCarNumber'", LinearLayout.class);
    // layoutIsClick is the only RelativeLayout in this binding, so its layout element must be a
    // RelativeLayout or a subclass.
    target.layoutIsClick = Utils.findRequiredViewAsType(source, R.id.layoutIsClick, "field 'layoutIsClick'", RelativeLayout.class);
    // The two scan-card entries are plain TextViews with their own ids, bound the same way as the
    // labels.
    target.tvAddCarScanCard = Utils.findRequiredViewAsType(source, R.id.tvAddCarScanCard, "field 'tvAddCarScanCard'", TextView.class);
    target.tvAddCustomerCarScanCard = Utils.findRequiredViewAsType(source, R.id.tvAddCustomerCarScanCard, "field 'tvAddCustomerCarScanCard'", TextView.class);
    target.txtVinCopy = Utils.findRequiredViewAsType(source, R.id.txtVinCopy, "field 'txtVinCopy'", TextView.class);
    target.etUpdateCarNumber = Utils.findRequiredViewAsType(source, R.id.etUpdateCarNumber, "field 'etUpdateCarNumber'", EditText.class);
    // The image grid is the project's MyGridView, so the cast needs that class in the layout. It
    // is the last lookup, so any earlier failure leaves it unassigned.
    target.carimgsView = Utils.findRequiredViewAsType(source, R.id.carimgsView, "field 'carimgsView'", MyGridView.class);
  }

  /**
   * Releases the activity's references to its views. Because it is marked CallSuper, an overriding
   * unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying and then nulling the target first makes a second unbind throw "Bindings already
    // cleared." instead of nulling the fields again.
    OperateUpdateCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulling list mirrors the constructor one for one. A field bound there but left out here
    // would keep its view after unbind.
    target.titleBar = null;
    target.rgUpdateCarCustomerType = null;
    target.rbUpdateCarPersonal = null;
    target.rbUpdateCarCompany = null;
    target.etUpdateCarPhone = null;
    target.txtPhoneCopy = null;
    target.etUpdateCarName = null;
    target.layoutUpdateCarCompanyName = null;
    target.tvUpdateCarCompanyName = null;
    target.layoutUpdateCarCustomerShiftShow = null;
    target.imgUpdateCarCustomerShiftShow = null;
    target.tvUpdateCarCustomerShiftShow = null;
    target.rbUpdateCarAutomatic = null;
    target.rbUpdateCarManual = null;
    target.rgUpdateCarTransmissionType = null;
    target.layoutUpdateCarCustomerShow = null;
    target.tvUpdateCarCustomerRank = null;
    target.tvUpdateCarCustomerSource = null;
    target.tvUpdateCarAdviser = null;
    target.etUpdateCarCredit = null;
    target.tvUpdateCarEndDate = null;
    target.etUpdateCarCustomerRemark = null;
    target.layoutShowCustomer = null;
    target.staffTxt = null;
    target.customerTxt = null;
    target.tvUpdateCarBirthday = null;
    target.imgClearContentBirthday = null;
    target.imgClearContentEndDate = null;
    target.tvUpdateCarModel = null;
    target.etUpdateCarVIN = null;
    target.tvUpdateCarType = null;
    target.tvUpdateCarColor = null;
    target.scrollView = null;
    target.imgClearContentRegisterDate = null;
    target.tvUpdateCarRegisterDate = null;
    target.imgClearContentNextMaintainDate = null;
    target.tvUpdateCarDriveType = null;
    target.tvUpdateCarNextMaintainDate = null;
    target.tvAdd5000 = null;
    target.tvAdd7000 = null;
    target.tvAdd10000 = null;
    target.tvAdd3Month = null;
    target.tvAdd6Month = null;
    target.tvAddYear = null;
    target.tvUpdateCarTrialDate = null;
    target.imgClearContentTrialDate = null;
    target.imgClearContentNextInsuranceDate = null;
    target.imgClearContentCompulsoryInsuranceDate = null;
    target.imgClearContentCommercialInsuranceDate = null;
    target.imgUpdateCarInsuranceInspectionShow = null;
    target.tvUpdateCarInsurer = null;
    target.tvUpdateCarNextInsuranceDate = null;
    target.tvUpdateCarCompulsoryInsuranceDate = null;
    target.tvUpdateCarCommercialInsuranceDate = null;
    target.layoutUpdateCarInsuranceInspectionShow = null;
    target.layoutUpdateCarInsuranceInspection = null;
    target.imgUpdateCarShiftShow = null;
    target.tvUpdateCarShiftShow = null;
    target.layoutUpdateCarShiftShow = null;
    target.layoutBottom = null;
    target.layoutUpdateCarShow = null;
    target.etUpdateCarPermitName = null;
    target.etUpdateCarDisplacement = null;
    target.etUpdateCarCylinders = null;
    target.etUpdateCarChassis = null;
    target.etUpdateCarModelYear = null;
    target.etUpdateCarEngineNumber = null;
    target.etUpdateCarEngineModel = null;
    target.etUpdateCarNewMileage = null;
    target.etUpdateCarNextMileage = null;
    target.etUpdateCarGuidingPrice = null;
    target.etUpdateCarRemark = null;
    target.etUpdateCarRepairName = null;
    target.etUpdateCarRepairPhone = null;
    target.etUpdateCarCompulsoryInsuranceNumber = null;
    target.etUpdateCarCommercialInsuranceNumber = null;
    target.layoutUpdateCarVin = null;
    target.layoutUpdateCarNumber = null;
    target.layoutIsClick = null;
    target.tvAddCarScanCard = null;
    target.tvAddCustomerCarScanCard = null;
    target.txtVinCopy = null;
    target.etUpdateCarNumber = null;
    // Last field cleared; after this the activity holds none of the bound views and this object
    // holds no target.
    target.carimgsView = null;
  }
}
