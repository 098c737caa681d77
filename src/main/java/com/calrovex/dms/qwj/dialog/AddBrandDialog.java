/*
 * Builds a centred form dialog with a single brand-name field and shows it at once from the
 * constructor. The frame is inflated and shown first, then the input row is added to its content
 * area. Cancel only closes the dialog. OK rejects a blank name with a toast and keeps the dialog
 * open; otherwise it closes and passes the trimmed name to IDialogInterface.onConfirm.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

/**
 * Dialog for typing a new brand name, shown as soon as it is built; OK hands the name to onConfirm.
 */
public class AddBrandDialog {

    private Context context;
    private Dialog dialog;
    /**
     * Holds the form rows; addEdit fills it, so it must be set by initFrame first.
     */
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    /**
     * May be null; onOk then closes the dialog without reporting.
     */
    private IDialogInterface iDialogInterface;
    private EditText nameEdt;

    public AddBrandDialog(Context context, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        // initFrame must come first, because addEdit adds to contentLayout, which initFrame
        // creates.
        initFrame("新增品牌");
        nameEdt = addEdit("品牌名称", "", "请输入品牌名称");
    }

    /**
     * Builds the dialog frame (title, message, form rows, cancel and OK) and shows it.
     */
    private void initFrame(String title) {
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_center_form, null);
        titleTxt = view.findViewById(R.id.txt_title);
        messageTxt = view.findViewById(R.id.txt_message);
        contentLayout = view.findViewById(R.id.layout_content);
        cancelTxt = view.findViewById(R.id.txt_cancel);
        okTxt = view.findViewById(R.id.txt_ok);
        titleTxt.setText(title);
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons are debounced per view id, so a quick double tap confirms only
                // once.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                onCancel();
            }
        });
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                onOk();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // The window is sized after show. For example, a 1080-pixel-wide screen gives 1080*5/6 =
        // 900. Multiplying first keeps integer division from making 5/6 zero.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    private EditText addEdit(String label, String value, String hint) {
        View row = View.inflate(context, R.layout.item_sift_edit_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        EditText valueEdt = row.findViewById(R.id.edt_value);
        valueEdt.setHint(hint);
        // A null preset value shows as an empty field.
        valueEdt.setText(value == null ? "" : value);
        contentLayout.addView(row);
        return valueEdt;
    }

    private void onCancel() {
        dialog.dismiss();
    }

    private void onOk() {
        // The text is trimmed, so a name of only spaces counts as empty.
        String name = nameEdt.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(context, "请输入品牌名称", Toast.LENGTH_SHORT).show();
            return;
        }
        dialog.dismiss();
        if (iDialogInterface != null) {
            // The name goes as the first argument, and the second is always the empty string.
            iDialogInterface.onConfirm(name, "");
        }
    }
}
