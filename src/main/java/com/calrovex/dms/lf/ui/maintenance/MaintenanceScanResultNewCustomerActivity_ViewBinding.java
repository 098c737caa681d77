/*
 * Binds the activity's annotated view fields the way ButterKnife does. Each listed id is looked up
 * under a root view and cast to its field's type, and unbind clears those fields again. Lookups go
 * through findRequiredViewAsType, which receives the field name for its error text when a view is
 * missing.
 */
package com.calrovex.dms.lf.ui.maintenance;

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

public class MaintenanceScanResultNewCustomerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses null to detect a repeat call.
     */
    private MaintenanceScanResultNewCustomerActivity target;

    public MaintenanceScanResultNewCustomerActivity_ViewBinding(MaintenanceScanResultNewCustomerActivity target) {
        // Without an explicit root, the search covers the activity window's decor view, and so the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public MaintenanceScanResultNewCustomerActivity_ViewBinding(MaintenanceScanResultNewCustomerActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
        target.btChangeCar = Utils.findRequiredViewAsType(source, R.id.bt_change_car, "field 'btChangeCar'", Button.class);
        target.edt_car_number = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edt_car_number'", EditText.class);
        target.txt_create = Utils.findRequiredViewAsType(source, R.id.txt_create, "field 'txt_create'", TextView.class);
        target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        target.bt_change_ok = Utils.findRequiredViewAsType(source, R.id.bt_change_ok, "field 'bt_change_ok'", Button.class);
        target.layoutCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_car_number, "field 'layoutCarNumber'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MaintenanceScanResultNewCustomerActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the bound views.
        target.titleBar = null;
        target.mInputView = null;
        target.btChangeCar = null;
        target.edt_car_number = null;
        target.txt_create = null;
        target.iv_scan = null;
        target.bt_change_ok = null;
        target.layoutCarNumber = null;
    }
}
