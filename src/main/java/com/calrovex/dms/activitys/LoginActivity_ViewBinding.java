/*
 * Connects each of LoginActivity's view fields to the view with the matching id, and clears them
 * again on unbind. The one-argument constructor searches the whole window from its decor view; the
 * two-argument one searches a given view. Every lookup is required: a missing id, or a view of
 * another class, throws at once and names the field. A layout change therefore fails when the
 * screen opens, not later as a null pointer.
 */
package com.calrovex.dms.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;

/**
 * Binds the view fields of {@link LoginActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view holds the whole window content, so every id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // The target is kept only so unbind can clear the same screen's fields later.
    this.target = target;

    // findRequiredViewAsType both finds the view and casts it. The quoted text is used only in the
    // message of the exception it throws.
    target.imgClearAccount = Utils.findRequiredViewAsType(source, R.id.img_clear_account, "field 'imgClearAccount'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.imgLookPassword = Utils.findRequiredViewAsType(source, R.id.img_look_password, "field 'imgLookPassword'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // The field name and the id are spelled differently here (pone_txt). The id must match the
    // layout, and the field name must match LoginActivity.
    target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.pone_txt, "field 'phoneTxt'", TextView.class);
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.account_layout, "field 'accountLayout'", LinearLayout.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.phone_edt, "field 'phoneEdt'", EditText.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
    target.codeTxt = Utils.findRequiredViewAsType(source, R.id.code_txt, "field 'codeTxt'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    target.layoutLoginAboutCompany = Utils.findRequiredViewAsType(source, R.id.layout_login_about_company, "field 'layoutLoginAboutCompany'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvLoginAboutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_login_about_privacy_policy, "field 'tvLoginAboutPrivacyPolicy'", TextView.class);
    target.tvLoginAboutServiceAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_about_service_agreement, "field 'tvLoginAboutServiceAgreement'", TextView.class);
    target.applyTxt = Utils.findRequiredViewAsType(source, R.id.apply_txt, "field 'applyTxt'", TextView.class);
    // The field names must stay in step with LoginActivity, and the classes must match the
    // layout's views, or the cast throws.
    target.checlView = Utils.findRequiredViewAsType(source, R.id.checl_view, "field 'checlView'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the screen is dropped before the fields are cleared, so this binding no
    // longer holds the activity.
    this.target = null;

    // Nulling the fields lets the views be released with the destroyed layout. Code must not use
    // them after unbind.
    target.imgClearAccount = null;
    target.etAccount = null;
    target.imgLookPassword = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.phoneTxt = null;
    target.accountLayout = null;
    target.phoneEdt = null;
    target.codeEd = null;
    target.codeTxt = null;
    target.codeLayout = null;
    target.layoutLoginAboutCompany = null;
    target.tvVersion = null;
    target.tvLoginAboutPrivacyPolicy = null;
    target.tvLoginAboutServiceAgreement = null;
    target.applyTxt = null;
    target.checlView = null;
  }
}
