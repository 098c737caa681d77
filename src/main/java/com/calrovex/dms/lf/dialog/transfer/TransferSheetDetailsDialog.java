/*
 * Shows a centred, read-only form listing one goods line of a transfer sheet. The constructor
 * builds and shows the frame first, then appends one label/value row per field into contentLayout.
 * It then hides cancel and relabels OK as 关闭, so the only action left closes the dialog. Both
 * buttons ignore repeated taps through NoDoubleClickUtils and simply dismiss.
 */
package com.calrovex.dms.lf.dialog.transfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.transfer.TransferSheetGoodsBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;

/**
 * Details of one goods line of a transfer sheet, shown as soon as it is built.
 */
public class TransferSheetDetailsDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    public TransferSheetDetailsDialog(Context context, Activity activity, TransferSheetGoodsBean bean) {
        this.context = context;
        // bean must be non-null; its getters are called straight after the frame is shown.
        initFrame("商品详情");
        addText("商品名称", bean.getGoodsName());
        addText("商品编码", bean.getGoodsCode());
        addText("规格", bean.getSpec());
        addText("单位", bean.getUnit());
        addText("数量", bean.getQty());
        addText("单价", bean.getPrice());
        cancelTxt.setVisibility(View.GONE);
        okTxt.setText("关闭");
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
                // The tap is dropped when NoDoubleClickUtils reports a repeat for this view id.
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
        // Width is 5/6 of the screen, e.g. 900 of 1080 pixels; getWindow is not null-checked here.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    private TextView addText(String label, String value) {
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        // The hint is cleared so an empty value shows as a blank field, not the layout's hint
        // text.
        valueTxt.setHint("");
        // Null values are shown as "".
        valueTxt.setText(value == null ? "" : value);
        contentLayout.addView(row);
        return valueTxt;
    }

    private void onCancel() {
        dialog.dismiss();
    }

    private void onOk() {
        dialog.dismiss();
    }
}
