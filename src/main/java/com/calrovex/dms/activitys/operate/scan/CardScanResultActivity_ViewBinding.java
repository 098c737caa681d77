/*
 * Binds each annotated view field of CardScanResultActivity to its view by id when
 * ButterKnife.bind is called on the activity, and sets them all back to null on unbind. The
 * constructors fill the fields, and unbind clears them and may run only once.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.RoundImageView;

public class CardScanResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private CardScanResultActivity target;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public CardScanResultActivity_ViewBinding(CardScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup requires the view to exist with the given type; the quoted field name is used in
   * the error message if the id is missing or the type does not match.
   */
  public CardScanResultActivity_ViewBinding(CardScanResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'roundImageView'", RoundImageView.class);
    target.etCardScanCarNumber = Utils.findRequiredViewAsType(source, R.id.et_card_scan_carNumber, "field 'etCardScanCarNumber'", EditText.class);
    target.etCardScanName = Utils.findRequiredViewAsType(source, R.id.et_card_scan_name, "field 'etCardScanName'", EditText.class);
    target.etCardScanVin = Utils.findRequiredViewAsType(source, R.id.et_card_scan_vin, "field 'etCardScanVin'", EditText.class);
    target.etCardScanEngineNumber = Utils.findRequiredViewAsType(source, R.id.et_card_scan_engineNumber, "field 'etCardScanEngineNumber'", EditText.class);
    target.etCardScanCarModel = Utils.findRequiredViewAsType(source, R.id.et_card_scan_carModel, "field 'etCardScanCarModel'", EditText.class);
    target.etCardScanRegisterTime = Utils.findRequiredViewAsType(source, R.id.et_card_scan_register_Time, "field 'etCardScanRegisterTime'", TextView.class);
    target.imgCardScanRegisterTime = Utils.findRequiredViewAsType(source, R.id.img_card_scan_register_Time, "field 'imgCardScanRegisterTime'", ImageView.class);
    target.layoutCardScanRegisterTime = Utils.findRequiredViewAsType(source, R.id.layout_card_scan_register_Time, "field 'layoutCardScanRegisterTime'", LinearLayout.class);
    target.etCardScanCertificationTime = Utils.findRequiredViewAsType(source, R.id.et_card_scan_certificationTime, "field 'etCardScanCertificationTime'", TextView.class);
    target.imgCardScanCertificationTime = Utils.findRequiredViewAsType(source, R.id.img_card_scan_certificationTime, "field 'imgCardScanCertificationTime'", ImageView.class);
    target.layoutCardScanCertificationTime = Utils.findRequiredViewAsType(source, R.id.layout_card_scan_certificationTime, "field 'layoutCardScanCertificationTime'", LinearLayout.class);
    target.tvCardScanAgain = Utils.findRequiredViewAsType(source, R.id.tv_card_scan_again, "field 'tvCardScanAgain'", TextView.class);
    target.tvCardScanOk = Utils.findRequiredViewAsType(source, R.id.tv_card_scan_ok, "field 'tvCardScanOk'", TextView.class);
  }

  /**
   * A second call throws because target is already null; clearing every field stops the activity
   * from holding on to its views after unbinding.
   */
  @Override
  public void unbind() {
    CardScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.roundImageView = null;
    target.etCardScanCarNumber = null;
    target.etCardScanName = null;
    target.etCardScanVin = null;
    target.etCardScanEngineNumber = null;
    target.etCardScanCarModel = null;
    target.etCardScanRegisterTime = null;
    target.imgCardScanRegisterTime = null;
    target.layoutCardScanRegisterTime = null;
    target.etCardScanCertificationTime = null;
    target.imgCardScanCertificationTime = null;
    target.layoutCardScanCertificationTime = null;
    target.tvCardScanAgain = null;
    target.tvCardScanOk = null;
  }
}
