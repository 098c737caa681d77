/*
 * Shows a non-cancelable dialog with a title and two options. Tapping either option closes the
 * dialog, then calls the listener with an empty object and the action "main" or "detail".
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;

public class PointClickDialog {

    private IDialogInterface iDialogInterface;
    private Dialog dialog;

    public PointClickDialog(Context context, String title, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, title);
    }

    private void init(final Context context, String title) {
        this.dialog = new Dialog(context, R.style.customDialog);
        View view = View.inflate(context, R.layout.dialog_point_choose, null);
        TextView titleTxt = view.findViewById(R.id.txt_title);
        TextView mainTxt = view.findViewById(R.id.txt_main);
        TextView detailTxt = view.findViewById(R.id.txt_detail);

        // A null or empty title leaves the layout's title text in place.
        if (!TextUtils.isEmpty(title))
            titleTxt.setText(title);

        mainTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounced by view id, so a quick second tap cannot report the choice twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The dialog is dismissed before the listener runs.
                dialog.dismiss();
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm("", "main");
            }
        });
        detailTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                dialog.dismiss();
                if (iDialogInterface != null)
                    iDialogInterface.onConfirm("", "detail");
            }
        });

        // The dialog is shown before its content is set; the width below is applied afterwards
        // through the window attributes.
        this.dialog.show();
        this.dialog.setContentView(view);
        // Back presses and outside touches do not close the dialog, so it closes only through one
        // of the two options.
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        // Width is the screen width minus the text_100dp dimension; if that dimension resolves to
        // 300 px on a 1080 px screen, the dialog is 780 px wide.
        WindowManager.LayoutParams lp = this.dialog.getWindow().getAttributes();
        //设置dialog中布局的属性
        lp.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        this.dialog.getWindow().setAttributes(lp);
    }
}
