/*
 * Binds fifteen views of the car selection screen from the layout into the activity's fields by
 * id, and nulls them all on unbind. The single-argument constructor searches the activity's whole
 * window, while the two-argument one searches any given root view. unbind may run only once.
 */
package com.calrovex.dms.activitys.operate.select;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.parkingwang.keyboard.view.InputView;

public class OperateSelectCarActivity_ViewBinding implements Unbinder {

    private OperateSelectCarActivity target;

    public OperateSelectCarActivity_ViewBinding(OperateSelectCarActivity target) {
        // Uses the decor view as the root, so the activity's content view has to be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OperateSelectCarActivity_ViewBinding(OperateSelectCarActivity target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.btChangeCar = Utils.findRequiredViewAsType(source, R.id.bt_change_car, "field 'btChangeCar'", Button.class);
        // The plate input is the keyboard library's InputView, so the layout must declare that
        // type at input_view or binding fails.
        target.mInputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
        target.btChangeOk = Utils.findRequiredViewAsType(source, R.id.bt_change_ok, "field 'btChangeOk'", Button.class);
        target.imgChangeScan = Utils.findRequiredViewAsType(source, R.id.img_change_scan, "field 'imgChangeScan'", ImageView.class);
        target.imgChangeCarList = Utils.findRequiredViewAsType(source, R.id.img_change_carList, "field 'imgChangeCarList'", ImageView.class);
        target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
        // The btn_retail, btn_add_customer and btn_quotation ids are bound as ImageView, so those
        // views must be ImageView or a subclass in the layout.
        target.imgRetail = Utils.findRequiredViewAsType(source, R.id.btn_retail, "field 'imgRetail'", ImageView.class);
        // viewRetail and viewAddCustomer are looked up as plain View with findRequiredView, so
        // only their presence is checked, not their type.
        target.viewRetail = Utils.findRequiredView(source, R.id.view_retail, "field 'viewRetail'");
        target.imgAddCustomer = Utils.findRequiredViewAsType(source, R.id.btn_add_customer, "field 'imgAddCustomer'", ImageView.class);
        target.viewAddCustomer = Utils.findRequiredView(source, R.id.view_add_customer, "field 'viewAddCustomer'");
        target.layoutQuotation = Utils.findRequiredViewAsType(source, R.id.layout_quotation, "field 'layoutQuotation'", LinearLayout.class);
        target.imgQuotation = Utils.findRequiredViewAsType(source, R.id.btn_quotation, "field 'imgQuotation'", ImageView.class);
        // Each lookup throws if its id is absent, so every one of these ids must exist in the
        // layout the screen uses.
        target.edtCarNumber = Utils.findRequiredViewAsType(source, R.id.edt_car_number, "field 'edtCarNumber'", EditText.class);
        target.layoutCarNumber = Utils.findRequiredViewAsType(source, R.id.layout_car_number, "field 'layoutCarNumber'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OperateSelectCarActivity target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every field drops the activity's references to its views once unbound.
        target.titleBar = null;
        target.btChangeCar = null;
        target.mInputView = null;
        target.btChangeOk = null;
        target.imgChangeScan = null;
        target.imgChangeCarList = null;
        target.layoutBottom = null;
        target.imgRetail = null;
        target.viewRetail = null;
        target.imgAddCustomer = null;
        target.viewAddCustomer = null;
        target.layoutQuotation = null;
        target.imgQuotation = null;
        target.edtCarNumber = null;
        target.layoutCarNumber = null;
    }
}
