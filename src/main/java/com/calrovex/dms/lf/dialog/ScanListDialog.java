/*
 * Builds and immediately shows a centered Dialog for editing a list of barcode strings, one
 * EditText row per code. The rows list is the only record of the entered codes: the constructor
 * fills it from scanList, the action buttons and setStr add to it or fill it, and OK reads every
 * row back in order. After the "scan" callback the dialog does not scan; the caller must keep the
 * instance and call setStr with the scanned code.
 */
package com.calrovex.dms.lf.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing a goods item's barcodes, one editable row each, shown as soon as it is built.
 * "添加条码" adds a row, "使用商品编码" puts the goods code in a row, and "扫码" reports "scan" so
 * the caller starts the scanner and hands the code back through setStr. OK hands the rows' texts
 * (a List of String) to onConfirm with "select".
 */
public class ScanListDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    /**
     * Value fields in display order. Its size also numbers the labels of new rows.
     */
    private List<EditText> rows = new ArrayList<>();
    private IDialogInterface iDialogInterface;

    public ScanListDialog(Context context, Activity activity, final EditText goodsCodeEdt, List<String> scanList,
                          IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_center_form, null);
        ((TextView) view.findViewById(R.id.txt_title)).setText("商品条码");
        contentLayout = view.findViewById(R.id.layout_content);
        if (scanList != null) {
            for (String code : scanList) {
                addRow(code);
            }
        }
        // Ensures at least one row, so with a null or empty scanList the user has a field to type
        // in and OK reports one blank entry.
        if (rows.isEmpty()) {
            addRow("");
        }
        // The action row is inserted at index 3 of the grandparent of layout_content. That parent
        // must be a LinearLayout that already holds at least three children, or addView throws.
        LinearLayout actions = new LinearLayout(context);
        actions.setOrientation(LinearLayout.HORIZONTAL);
        ((LinearLayout) contentLayout.getParent().getParent()).addView(actions, 3,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addAction(actions, "添加条码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addRow("");
            }
        });
        addAction(actions, "使用商品编码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through setStr, so the goods code fills the first blank row and an empty
                // goods code changes nothing.
                setStr(goodsCodeEdt.getText().toString().trim());
            }
        });
        addAction(actions, "扫码", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps within the guard's window are ignored, so the scanner is not
                // started twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (ScanListDialog.this.iDialogInterface != null) {
                    // Reports "scan" with no data and leaves the dialog open, so the scanned code
                    // can come back through setStr.
                    ScanListDialog.this.iDialogInterface.onConfirm(null, "scan");
                }
            }
        });
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.txt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Blank rows are kept as empty strings, so the list always has one entry per row,
                // in order.
                List<String> codes = new ArrayList<>();
                for (EditText row : rows) {
                    codes.add(row.getText().toString().trim());
                }
                dialog.dismiss();
                if (ScanListDialog.this.iDialogInterface != null) {
                    ScanListDialog.this.iDialogInterface.onConfirm(codes, "select");
                }
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Width is set after show, once the window exists: 5/6 of the screen, for example 1080 * 5
        // / 6 = 900 pixels.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Puts a scanned or typed code in the first empty row, or in a new row when none is empty.
     */
    public void setStr(String code) {
        // Null and empty codes are ignored. The code itself is not trimmed, so a code of spaces
        // would still be written.
        if (code == null || code.isEmpty()) {
            return;
        }
        for (EditText row : rows) {
            // The check trims the text, so a row holding only spaces counts as empty and is
            // overwritten.
            if (row.getText().toString().trim().isEmpty()) {
                row.setText(code);
                return;
            }
        }
        addRow(code);
    }

    private void addRow(String code) {
        View row = View.inflate(context, R.layout.item_sift_edit_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText("条码" + (rows.size() + 1));
        EditText codeEdt = row.findViewById(R.id.edt_value);
        codeEdt.setHint("请输入或扫描条码");
        codeEdt.setText(code == null ? "" : code);
        contentLayout.addView(row);
        rows.add(codeEdt);
    }

    private void addAction(LinearLayout actions, String text, View.OnClickListener listener) {
        TextView action = (TextView) View.inflate(context, R.layout.item_dialog_text, null);
        action.setText(text);
        action.setTextColor(context.getResources().getColor(R.color.app));
        action.setOnClickListener(listener);
        // Zero width with weight 1 gives the three actions equal shares of the row.
        actions.addView(action, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
