/*
 * Binds the scan result screen's view fields to the views in its layout and clears them again.
 * Each view is looked up by id and checked to be present and of the expected class. The field name
 * is used in the error message if either check fails. unbind sets every field and the stored
 * target to null.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.RoundImageView;
import com.parkingwang.keyboard.view.InputView;

public class CarNumberScanResultActivity_ViewBinding implements Unbinder {
  private CarNumberScanResultActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   * CarNumberScanResultActivity.onCreate does that before ButterKnife.bind.
   */
  public CarNumberScanResultActivity_ViewBinding(CarNumberScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarNumberScanResultActivity_ViewBinding(CarNumberScanResultActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.roundImageView, "field 'roundImageView'", RoundImageView.class);
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
    target.tvCarNumberScanText = Utils.findRequiredViewAsType(source, R.id.tv_car_number_scan_text, "field 'tvCarNumberScanText'", TextView.class);
    target.tvCarNumberScanOk = Utils.findRequiredViewAsType(source, R.id.tv_car_number_scan_ok, "field 'tvCarNumberScanOk'", TextView.class);
    target.tvCarNumberScanAgain = Utils.findRequiredViewAsType(source, R.id.tv_car_number_scan_again, "field 'tvCarNumberScanAgain'", TextView.class);
    target.layoutCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_car_number, "field 'layoutCarNumber'", LinearLayout.class);
    target.edtCarNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edtCarNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    CarNumberScanResultActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.roundImageView = null;
    target.inputView = null;
    target.tvCarNumberScanText = null;
    target.tvCarNumberScanOk = null;
    target.tvCarNumberScanAgain = null;
    target.layoutCarNumber = null;
    target.edtCarNumber = null;
  }
}
