/*
 * Shows a notice that cannot be cancelled, with a message and up to three choices. Every choice
 * goes through choose, which dismisses the dialog and passes the chosen number to the listener.
 * initFrame builds and shows the window first, and the extra buttons are then appended to
 * contentLayout, repair before quotation. Back presses cannot close it and cancel is hidden, so
 * the dialog only goes away through one of these buttons.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateNewUnCheckObject;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

/**
 * Notice, shown as soon as it is built, that the car has unsettled repair orders or open
 * quotations. "继续开单" reports 0, "查看维修单" 1 and "查看报价单" 2 (each shown only when that list is not
 * empty), as an Integer to onConfirm.
 */
public class OperateNewUnCheckDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    private IDialogInterface iDialogInterface;

    public OperateNewUnCheckDialog(Context context, String message, OperateNewUnCheckObject bean, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initFrame("提示");
        setMessage(message);
        // With the dialog not cancelable, neither the back key nor a touch outside closes it.
        dialog.setCancelable(false);
        cancelTxt.setVisibility(View.GONE);
        okTxt.setText("继续开单");
        // A null or empty repair list adds no button. When both lists are non-empty, the repair
        // button comes before the quotation button.
        if (bean.getRepair() != null && bean.getRepair().size() > 0) {
            addButton("查看维修单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(1);
                }
            });
        }
        if (bean.getOffer() != null && bean.getOffer().size() > 0) {
            addButton("查看报价单", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(2);
                }
            });
        }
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
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    private void setMessage(String message) {
        messageTxt.setVisibility(View.VISIBLE);
        messageTxt.setText(message);
    }

    /**
     * Wired by initFrame, but cancelTxt is hidden, so nothing on screen reaches it.
     */
    private void onCancel() {
        dialog.dismiss();
    }

    private void onOk() {
        // OK is the 继续开单 button and reports 0.
        choose(0);
    }

    private void choose(int which) {
        dialog.dismiss();
        if (iDialogInterface != null) {
            // Boxed to Integer so the listener receives an object, e.g. choose(2) passes Integer 2
            // and an empty string.
            iDialogInterface.onConfirm(Integer.valueOf(which), "");
        }
    }

    /**
     * A full-width choice button under the message.
     */
    private void addButton(String text, View.OnClickListener listener) {
        // The root of item_dialog_text must be a TextView for this cast to hold.
        // MallGoodsCategoryDialog uses the same layout for its list rows.
        TextView button = (TextView) View.inflate(context, R.layout.item_dialog_text, null);
        button.setText(text);
        // Uses R.color.app, the colour MallGoodsCategoryDialog gives its selected category.
        button.setTextColor(context.getResources().getColor(R.color.app));
        button.setOnClickListener(listener);
        contentLayout.addView(button);
    }
}
