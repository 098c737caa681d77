/*
 * After settlement, shows the coupons in a centred dialog that cannot be dismissed by back or
 * outside taps, so it ends only through its buttons. The constructor builds the frame, renames the
 * buttons, and calls setNewData to fill the rows. setNewData can be called again while the dialog
 * is open, for example after the "change" callback, to rebuild the rows. The OK result is built
 * from whichever list setNewData stored last.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateSettleCouponObject;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.util.ArrayList;

/**
 * Dialog after settlement listing the coupons the customer is given, shown as soon as it is built
 * and kept open while they are changed. "赠送" hands the comma-joined coupon ids to onConfirm with
 * ""; "不赠送" reports "cancel"; "更换优惠券" reports "change", and the new list comes back through
 * setNewData.
 */
public class OperateSettleCouponDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    private IDialogInterface iDialogInterface;
    /**
     * Holds the list given to the most recent setNewData call, the caller's own instance when not
     * null. onOk reads the coupon ids from it.
     */
    private ArrayList<OperateSettleCouponObject> list = new ArrayList<>();

    public OperateSettleCouponDialog(Context context, ArrayList<OperateSettleCouponObject> list, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initFrame("赠送优惠券");
        // Turning off cancelable means back or outside taps cannot close the dialog silently; the
        // caller always hears "cancel" or gets the ids.
        dialog.setCancelable(false);
        cancelTxt.setText("不赠送");
        okTxt.setText("赠送");
        // The rows must be built after initFrame, because setNewData clears and fills the
        // contentLayout that initFrame looks up.
        setNewData(list);
    }

    /**
     * Replaces the shown rows: it clears contentLayout, adds one row per coupon name, and appends
     * the "change" link last so it always sits at the bottom. A null list becomes an empty list,
     * which leaves only the link and makes OK report "".
     */
    public void setNewData(ArrayList<OperateSettleCouponObject> list) {
        this.list = list == null ? new ArrayList<OperateSettleCouponObject>() : list;
        contentLayout.removeAllViews();
        for (OperateSettleCouponObject object : this.list) {
            addText("优惠券", object.getName());
        }
        TextView changeTxt = (TextView) View.inflate(context, R.layout.item_dialog_text, null);
        changeTxt.setText("更换优惠券");
        changeTxt.setTextColor(context.getResources().getColor(R.color.app));
        changeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change link does not close the dialog and is not filtered for double taps.
                // It just reports "change", and the caller is expected to answer with setNewData.
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm("", "change");
                }
            }
        });
        contentLayout.addView(changeTxt);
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
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The width is five sixths of the screen width, rounded down; for example, 1440 px gives
        // 1200 px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Inflates a read-only "label: value" row (null shown as ""), appends it to contentLayout, and
     * returns its value TextView.
     */
    private TextView addText(String label, String value) {
        View row = View.inflate(context, R.layout.item_sift_row, null);
        ((TextView) row.findViewById(R.id.txt_label)).setText(label);
        TextView valueTxt = row.findViewById(R.id.txt_value);
        valueTxt.setHint("");
        valueTxt.setText(value == null ? "" : value);
        contentLayout.addView(row);
        return valueTxt;
    }

    private void onCancel() {
        dialog.dismiss();
        // Declining closes the dialog first and then reports "cancel" with an empty object, so the
        // caller can tell it apart from an OK with no coupons.
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm("", "cancel");
        }
    }

    private void onOk() {
        // The ids are joined with commas and no trailing separator, because a comma is written
        // only once something is already in the builder. For example, ids 7 and 9 give "7,9", one
        // coupon gives just its id, and an empty list gives "".
        StringBuilder ids = new StringBuilder();
        for (OperateSettleCouponObject object : list) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(object.getId());
        }
        dialog.dismiss();
        if (iDialogInterface != null) {
            iDialogInterface.onConfirm(ids.toString(), "");
        }
    }
}
