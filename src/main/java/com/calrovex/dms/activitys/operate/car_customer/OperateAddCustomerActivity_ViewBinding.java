/*
 * Looks up every view the add-customer screen needs by resource id, type-checks it, and stores it
 * in a field of the activity, so the activity can use plain field access instead of repeated
 * lookups. The one-argument constructor searches the activity's window, and the two-argument one
 * searches any given root view. Both fill the fields in one pass, and a single missing or wrongly
 * typed view aborts the whole binding. The object keeps the activity so that `unbind()` can later
 * null the same fields. `unbind()` is allowed exactly once per binding.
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
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Binds the view fields of {@link OperateAddCustomerActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateAddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. It is non-null from construction until `unbind()`,
   * and null afterwards, which marks the binding as spent.
   */
  private OperateAddCustomerActivity target;

  @UiThread
  public OperateAddCustomerActivity_ViewBinding(OperateAddCustomerActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set. Before
    // `setContentView` the required ids are absent and the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateAddCustomerActivity_ViewBinding(OperateAddCustomerActivity target, View source) {
    // The target is stored before any lookup. If a lookup below throws, the constructor fails, no
    // Unbinder is returned, and fields assigned before the failing one stay set.
    this.target = target;

    // ButterKnife's `findRequiredViewAsType` finds the view by id under `source` and checks its
    // class. It throws `IllegalStateException`, naming the quoted field, when the id is absent or
    // the view is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.txtPhoneCopy = Utils.findRequiredViewAsType(source, R.id.txt_phone_copy, "field 'txtPhoneCopy'", TextView.class);
    target.etAddCustomerPhone = Utils.findRequiredViewAsType(source, R.id.et_add_customer_phone, "field 'etAddCustomerPhone'", EditText.class);
    target.etAddCustomerName = Utils.findRequiredViewAsType(source, R.id.et_add_customer_name, "field 'etAddCustomerName'", EditText.class);
    target.tvAddCustomerRank = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_rank, "field 'tvAddCustomerRank'", TextView.class);
    target.tvAddCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_source, "field 'tvAddCustomerSource'", TextView.class);
    target.rgAddCustomerType = Utils.findRequiredViewAsType(source, R.id.rg_add_customer_type, "field 'rgAddCustomerType'", RadioGroup.class);
    target.rbAddCustomerPersonal = Utils.findRequiredViewAsType(source, R.id.rb_add_customer_personal, "field 'rbAddCustomerPersonal'", RadioButton.class);
    target.rbAddCustomerCompany = Utils.findRequiredViewAsType(source, R.id.rb_add_customer_company, "field 'rbAddCustomerCompany'", RadioButton.class);
    target.layoutAddCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_add_company_name, "field 'layoutAddCompanyName'", LinearLayout.class);
    target.tvAddCustomerCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_company_name, "field 'tvAddCustomerCompanyName'", TextView.class);
    target.tvAddCustomerBirthday = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_birthday, "field 'tvAddCustomerBirthday'", TextView.class);
    target.imgAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_customer_shift_show, "field 'imgAddCustomerShiftShow'", ImageView.class);
    target.tvAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_shift_show, "field 'tvAddCustomerShiftShow'", TextView.class);
    target.layoutAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_shift_show, "field 'layoutAddCustomerShiftShow'", LinearLayout.class);
    target.tvAddCustomerAdviser = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_adviser, "field 'tvAddCustomerAdviser'", TextView.class);
    target.tvAddCustomerEndDate = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_end_date, "field 'tvAddCustomerEndDate'", TextView.class);
    target.tvAddCustomerScanLicense = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_scan_license, "field 'tvAddCustomerScanLicense'", TextView.class);
    target.layoutAddCustomerShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_show, "field 'layoutAddCustomerShow'", LinearLayout.class);
    target.etAddCustomerRemark = Utils.findRequiredViewAsType(source, R.id.et_add_customer_remark, "field 'etAddCustomerRemark'", EditText.class);
    // The requested class is `TextView`, so the activity's field must be declared as `TextView` or
    // a supertype for this assignment to compile. Code in the activity sees only that type unless
    // it casts.
    target.etAddCustomerCredit = Utils.findRequiredViewAsType(source, R.id.et_add_customer_credit, "field 'etAddCustomerCredit'", TextView.class);
    target.imgClearContentBirthday = Utils.findRequiredViewAsType(source, R.id.img_clear_content_birthday, "field 'imgClearContentBirthday'", ImageView.class);
    target.imgClearContentEndDate = Utils.findRequiredViewAsType(source, R.id.img_clear_content_end_date, "field 'imgClearContentEndDate'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.addCustomerStoreTxt = Utils.findRequiredViewAsType(source, R.id.add_customer_store_txt, "field 'addCustomerStoreTxt'", TextView.class);
    // The lookup demands the app's own `MyGridView`. Any other view under this id fails the type
    // check and aborts binding.
    target.customerimgsView = Utils.findRequiredViewAsType(source, R.id.customer_imgs_view, "field 'customerimgsView'", MyGridView.class);
    target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.certificate_txt, "field 'certificateTxt'", TextView.class);
    target.certificateEdt = Utils.findRequiredViewAsType(source, R.id.certificate_edt, "field 'certificateEdt'", EditText.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.area_txt, "field 'areaTxt'", TextView.class);
    target.addressEdt = Utils.findRequiredViewAsType(source, R.id.address_edt, "field 'addressEdt'", EditText.class);
    target.staffTxt = Utils.findRequiredViewAsType(source, R.id.staff_txt, "field 'staffTxt'", TextView.class);
    target.customerTxt = Utils.findRequiredViewAsType(source, R.id.customer_txt, "field 'customerTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fields can still be cleared after `this.target` is nulled below.
    OperateAddCustomerActivity target = this.target;
    // A second `unbind()` on the same binding reaches this throw, because the first call left
    // `this.target` null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity however the rest
    // of the method goes.
    this.target = null;

    // Every field assigned in the constructor is nulled here, releasing the views held by the
    // activity. Activity code that touches these fields after unbinding gets null. A view added to
    // the constructor needs its matching line here.
    target.titleBar = null;
    target.txtPhoneCopy = null;
    target.etAddCustomerPhone = null;
    target.etAddCustomerName = null;
    target.tvAddCustomerRank = null;
    target.tvAddCustomerSource = null;
    target.rgAddCustomerType = null;
    target.rbAddCustomerPersonal = null;
    target.rbAddCustomerCompany = null;
    target.layoutAddCompanyName = null;
    target.tvAddCustomerCompanyName = null;
    target.tvAddCustomerBirthday = null;
    target.imgAddCustomerShiftShow = null;
    target.tvAddCustomerShiftShow = null;
    target.layoutAddCustomerShiftShow = null;
    target.tvAddCustomerAdviser = null;
    target.tvAddCustomerEndDate = null;
    target.tvAddCustomerScanLicense = null;
    target.layoutAddCustomerShow = null;
    target.etAddCustomerRemark = null;
    target.etAddCustomerCredit = null;
    target.imgClearContentBirthday = null;
    target.imgClearContentEndDate = null;
    target.layoutBottom = null;
    target.addCustomerStoreTxt = null;
    target.customerimgsView = null;
    target.certificateTxt = null;
    target.certificateEdt = null;
    target.areaTxt = null;
    target.addressEdt = null;
    target.staffTxt = null;
    target.customerTxt = null;
  }
}
