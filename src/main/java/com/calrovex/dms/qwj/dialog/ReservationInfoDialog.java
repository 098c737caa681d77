/*
 * Shows a centred dialog with the chosen appointment time and a remarks field. Tapping the time
 * opens ReservationDateDialog for the same station, and its result replaces the stored time. On
 * confirm, the time must not be empty; it is then split at its first space into date and time, and
 * these go with the remarks in a map to the callback under the tag "affrim".
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ReservationInfoDialog {
    private Dialog dialog;
    private IDialogInterface iDialogInterface;
    private String time;
    private String stationID = "";

    public ReservationInfoDialog(Context context, String time, String stationID, IDialogInterface iDialogInterface) {
        this.iDialogInterface = iDialogInterface;
        init(context, time, stationID);
    }

    private void init(final Context context, String time, String stationID) {
        dialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.dialog_reservation_info, null);
        final TextView dateTxt = view.findViewById(R.id.txt_date);
        final EditText remarksEdt = view.findViewById(R.id.edt_remarks);
        // The time starts as the caller's value and is later overwritten only by the date picker's
        // result.
        this.time = time;
        dateTxt.setText(this.time);
        view.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))
                    return;
                dialog.dismiss();
            }
        });
        dateTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))               //点击防抖动
                    return;
                // The picker may confirm with an empty string, which blanks the label and makes
                // the confirm button show the toast below.
                new ReservationDateDialog(context, stationID, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object o, String s) {
                        ReservationInfoDialog.this.time = o.toString();
                        dateTxt.setText(ReservationInfoDialog.this.time);
                    }
                });
            }
        });
        view.findViewById(R.id.txt_affrim).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId()))               //点击防抖动
                    return;
                // Confirming is blocked with a toast while no time is chosen, so the split below
                // always has a value to work on.
                if (StringUtils.isEmpty(ReservationInfoDialog.this.time)) {
                    Toast.makeText(context, "请选择预约时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (iDialogInterface != null) {
                    Map<String, String> map = new HashMap<>();
                    // Only the first space splits: "X Y Z" gives date "X" and time "Y Z".
                    map.put("date", ReservationInfoDialog.this.time.substring(0, ReservationInfoDialog.this.time.indexOf(" ")));
                    map.put("time", ReservationInfoDialog.this.time.substring(ReservationInfoDialog.this.time.indexOf(" ") + 1));
                    map.put("remarks", remarksEdt.getText().toString());
                    iDialogInterface.onConfirm(map, "affrim");
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // Asks the keyboard to hide for the remarks field, so the dialog opens without the
        // keyboard up.
        KeyboardUtils.hideSoftInput(remarksEdt);
        dialog.setContentView(view);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The dialog is as wide as the display minus the text_55dp dimension.
        attributes.width = context.getResources().getDisplayMetrics().widthPixels - context.getResources().getDimensionPixelOffset(R.dimen.text_55dp);
        dialog.getWindow().setAttributes(attributes);
    }
}
