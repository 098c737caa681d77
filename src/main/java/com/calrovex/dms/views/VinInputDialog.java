/*
 * The constructor does all the work. It inflates the layout, limits and pre-fills the field, wires
 * the buttons, shows the dialog at 4/5 of the screen width and opens the keyboard. Both buttons
 * hide the keyboard before dismissing. Only OK reports the text, through the AmountInterface
 * stored by setAmount.
 */
package com.calrovex.dms.views;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.utils.NoDoubleClickUtils;

/**
 * Input dialog for a VIN (up to 17 letters and digits, upper-cased). Building it shows it with the
 * current VIN filled in; OK hands the typed text to the AmountInterface set through setAmount.
 */
public class VinInputDialog {
    private Dialog mDialog;
    private AmountInterface mAmountInterface;

    public VinInputDialog(Context context, String vin) {
        mDialog = new Dialog(context, R.style.inputDialog);
        final View view = View.inflate(context, R.layout.dialog_vin_input, null);
        final EditText vinEdt = view.findViewById(R.id.et_dialog_vin);
        TextView cancelTxt = view.findViewById(R.id.tv_dialog_cancel);
        TextView okTxt = view.findViewById(R.id.tv_dialog_ok);
        // AllCaps upper-cases letters as they are entered, and LengthFilter stops input at 17
        // characters.
        vinEdt.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(17)});
        if (vin != null) {
            // A preset VIN is upper-cased, and the cursor is placed after its last character so
            // typing continues at the end. A null vin leaves the field empty.
            vinEdt.setText(vin.toUpperCase());
            vinEdt.setSelection(vinEdt.getText().length());
        }
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                KeyboardUtils.hideSoftInput(view);
                mDialog.dismiss();
            }
        });
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Without a listener, OK still closes the dialog and the text is dropped. The
                // value is trimmed and upper-cased, and it may be empty because no length check is
                // made.
                if (mAmountInterface != null) {
                    mAmountInterface.setAmount(vinEdt.getText().toString().trim().toUpperCase());
                }
                KeyboardUtils.hideSoftInput(view);
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(view);
        mDialog.show();
        // The width is set after show: a 1080 px wide screen gives 864 px.
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        mDialog.getWindow().setAttributes(lp);
        // The keyboard is requested on the field right after showing, so typing can start without
        // tapping the field.
        KeyboardUtils.showSoftInput(vinEdt);
    }

    public void setAmount(AmountInterface mAmountInterface) {
        this.mAmountInterface = mAmountInterface;
    }

    public interface AmountInterface {
        void setAmount(String amount);
    }
}
