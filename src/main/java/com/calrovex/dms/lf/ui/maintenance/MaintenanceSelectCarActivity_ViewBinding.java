/*
 * Attaches eleven views of the car selection layout to the activity's package-visible fields and
 * detaches them again. Construction does every lookup at once, so it must happen after the
 * activity's content view is set. unbind nulls every field and may run only once per binding. Each
 * lookup goes through ButterKnife's findRequiredViewAsType, which fails with the quoted field
 * description when an id is missing or its view has another type.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.parkingwang.keyboard.view.InputView;

/**
 * Binds the view fields of {@link MaintenanceSelectCarActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class MaintenanceSelectCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are bound. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MaintenanceSelectCarActivity target;

  @UiThread
  public MaintenanceSelectCarActivity_ViewBinding(MaintenanceSelectCarActivity target) {
    // Uses the window's decor view as the root, so every id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenanceSelectCarActivity_ViewBinding(MaintenanceSelectCarActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.layoutCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_car_number, "field 'layoutCarNumber'", LinearLayout.class);
    target.edtCarNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edtCarNumber'", EditText.class);
    target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
    target.btChangeCar = Utils.findRequiredViewAsType(source, R.id.bt_change_car, "field 'btChangeCar'", Button.class);
    target.btChangeOk = Utils.findRequiredViewAsType(source, R.id.bt_change_ok, "field 'btChangeOk'", Button.class);
    target.imgChangeRetail = Utils.findRequiredViewAsType(source, R.id.img_change_retail, "field 'imgChangeRetail'", ImageView.class);
    target.imgChangeScan = Utils.findRequiredViewAsType(source, R.id.img_change_scan, "field 'imgChangeScan'", ImageView.class);
    target.imgChangeCarList = Utils.findRequiredViewAsType(source, R.id.img_change_carList, "field 'imgChangeCarList'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtCar = Utils.findRequiredViewAsType(source, R.id.txt_car, "field 'txtCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenanceSelectCarActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds the views, and any use of these fields fails with a
    // NullPointerException.
    target.titleBar = null;
    target.layoutCarNumber = null;
    target.edtCarNumber = null;
    target.mInputView = null;
    target.btChangeCar = null;
    target.btChangeOk = null;
    target.imgChangeRetail = null;
    target.imgChangeScan = null;
    target.imgChangeCarList = null;
    target.recyclerView = null;
    target.txtCar = null;
  }
}
