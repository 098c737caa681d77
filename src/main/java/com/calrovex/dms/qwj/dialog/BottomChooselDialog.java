/*
 * Shows a full-width action sheet at the bottom of the screen and reports the position of the
 * tapped row. Both constructors build and show the sheet at once; the shorter one passes no
 * message. The cancel row only closes the sheet and never calls onConfirm.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;

import java.util.List;

/**
 * Action sheet at the bottom of the screen, shown as soon as it is built: an optional message
 * above the given choices and a cancel row. A tap closes it and hands the choice's index (an
 * Integer) to onConfirm.
 */
public class BottomChooselDialog {

    private Context context;
    private Dialog dialog;
    private IDialogInterface iDialogInterface;

    public BottomChooselDialog(Context context, List<String> data, IDialogInterface iDialogInterface) {
        this(context, data, null, iDialogInterface);
    }

    public BottomChooselDialog(Context context, List<String> data, String message, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initView(data, message);
    }

    private void initView(List<String> data, String message) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.dialog_bottom_choose, null);
        TextView messageTxt = view.findViewById(R.id.txt_message);
        // The message view is made visible only for a non-null, non-empty message; otherwise it is
        // left as the layout inflates it.
        if (message != null && !message.isEmpty()) {
            messageTxt.setVisibility(View.VISIBLE);
            messageTxt.setText(message);
        }
        ListView listView = view.findViewById(R.id.list);
        // The adapter uses the caller's list, so row positions match that list's indices one to
        // one.
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.item_dialog_text, data));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Dismissed before the callback, so any dialog the handler opens appears after
                // this one has closed.
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(Integer.valueOf(position), "");
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Stretches the sheet to the full screen width; the height is not changed.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        dialog.show();
    }
}
