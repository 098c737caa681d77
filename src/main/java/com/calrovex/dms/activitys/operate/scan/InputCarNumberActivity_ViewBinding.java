/*
 * Binds the six views of InputCarNumberActivity by ID into its package-visible fields and clears
 * them again on unbind.
 */
package com.calrovex.dms.activitys.operate.scan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.parkingwang.keyboard.view.InputView;

public class InputCarNumberActivity_ViewBinding implements Unbinder {
    private InputCarNumberActivity target;

    /**
     * Uses the window's decor view as the root, so every ID is searched in the whole activity
     * layout.
     */
    public InputCarNumberActivity_ViewBinding(InputCarNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing view or one of another type fails here, with the field
     * name in the message.
     */
    public InputCarNumberActivity_ViewBinding(InputCarNumberActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.btChangeCar = Utils.findRequiredViewAsType(source, R.id.bt_change_car, "field 'btChangeCar'", Button.class);
        target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
        target.btChangeOk = Utils.findRequiredViewAsType(source, R.id.bt_change_ok, "field 'btChangeOk'", Button.class);
        target.layoutCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_car_number, "field 'layoutCarNumber'", LinearLayout.class);
        target.edtCarNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edtCarNumber'", EditText.class);
    }

    /**
     * May run only once: a second call finds target null and throws, and the first nulls every
     * bound field so the views are no longer held.
     */
    @Override
    public void unbind() {
        InputCarNumberActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.btChangeCar = null;
        target.inputView = null;
        target.btChangeOk = null;
        target.layoutCarNumber = null;
        target.edtCarNumber = null;
    }
}
