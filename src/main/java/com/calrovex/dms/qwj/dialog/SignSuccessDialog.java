/*
 * Builds a centred dialog from the center form layout and shows it inside initFrame, then init
 * hides its button bar and appends one choice row per text. The two constructors differ only in
 * the text and type arrays they hand to init; texts[i] and types[i] are paired by index. A tapped
 * row dismisses the dialog and calls onConfirm with an empty first argument and that row's type.
 * With a null listener a tap only closes the dialog.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

/**
 * Result dialog with a title and three choices, shown as soon as it is built. With a type (after
 * signing for goods) the choices report that type (去入库), "detail" (查看详情) and "main" (返回首页); with
 * two texts they report "look", "stay" and "main". Each choice closes the dialog first.
 */
public class SignSuccessDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private TextView titleTxt;
    private TextView messageTxt;
    private TextView cancelTxt;
    private TextView okTxt;

    private IDialogInterface iDialogInterface;

    public SignSuccessDialog(Context context, String title, String type, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        // The type argument is passed through unchanged, including null, so the first row reports
        // whatever the caller gave, while 查看详情 always reports "detail".
        init(title, new String[]{"去入库", "查看详情", "返回首页"}, new String[]{type, "detail", "main"});
    }

    public SignSuccessDialog(Context context, String title, String lookText, String stayText, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        // Only the wording of the first two rows comes from the caller; the reported types stay
        // fixed, so the caller tells them apart by "look" and "stay", not by their text.
        init(title, new String[]{lookText, stayText, "返回首页"}, new String[]{"look", "stay", "main"});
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
                // A tap that NoDoubleClickUtils.isDoubleClick flags for this view id is dropped,
                // so a quick second tap does not run the handler again.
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
        // The width is applied after show() by reading the window attributes and writing them back
        // with five sixths of the screen width, e.g. 1080 px gives 900 px.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels * 5 / 6;
        dialog.getWindow().setAttributes(lp);
    }

    private void init(String title, String[] texts, final String[] types) {
        initFrame(title);
        // The back key does not close this dialog, so a choice row is the expected way out.
        dialog.setCancelable(false);
        // Hides the frame's layout_buttons view so the choice rows take the place of a button bar.
        view(R.id.layout_buttons).setVisibility(View.GONE);
        for (int i = 0; i < texts.length; i++) {
            // The loop index cannot be captured by the listener because it changes each step, so
            // each listener gets its own final copy of types[i].
            final String type = types[i];
            addButton(texts[i], new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                        return;
                    }
                    // Dismissed before the callback, so the dialog is already closing whatever
                    // onConfirm does next.
                    dialog.dismiss();
                    if (iDialogInterface != null) {
                        iDialogInterface.onConfirm("", type);
                    }
                }
            });
        }
    }

    private View view(int id) {
        return dialog.findViewById(id);
    }

    /**
     * Both frame actions only dismiss; neither reports anything to iDialogInterface.
     */
    private void onCancel() {
        dialog.dismiss();
    }

    private void onOk() {
        dialog.dismiss();
    }

    /**
     * A full-width choice button under the message.
     */
    private void addButton(String text, View.OnClickListener listener) {
        // Each row is a fresh TextView tinted with the app colour and appended in call order, so
        // rows appear in the order of texts.
        TextView button = (TextView) View.inflate(context, R.layout.item_dialog_text, null);
        button.setText(text);
        button.setTextColor(context.getResources().getColor(R.color.app));
        button.setOnClickListener(listener);
        contentLayout.addView(button);
    }
}
