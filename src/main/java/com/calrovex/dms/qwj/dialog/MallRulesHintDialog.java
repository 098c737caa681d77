/*
 * Shows a small hint popup, sized to its text, right under the anchor when the object is
 * constructed. No reference to the popup is kept, so callers cannot close it; it closes on a tap
 * on the text or outside it.
 */
package com.calrovex.dms.qwj.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;

/**
 * Hint bubble under the rules bar of the parts-mall goods list, shown as soon as it is built; a
 * tap on it or outside closes it.
 */
public class MallRulesHintDialog {

    public MallRulesHintDialog(Context context, View anchor) {
        View view = View.inflate(context, R.layout.popup_hint, null);
        TextView msgTxt = view.findViewById(R.id.txt_msg);
        msgTxt.setText("可在此按规格筛选商品");
        // Final so that the click listener below can dismiss this same popup.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        msgTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }
}
