/*
 * Shows a small popup holding one message as soon as it is constructed. The popup is anchored
 * below the given view and is dismissed by tapping it or by touching outside it.
 */
package com.calrovex.dms.qwj.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.utils.NoDoubleClickUtils;

public class TextPopup {

    private View mView;
    private Context mContext;

    private String msg;

    private String type;

    public TextPopup(Context context, View view, String msg) {
        mView = view;
        mContext = context;
        this.msg = msg;
        setPopupWindow();
    }

    // 设置popupWindow
    private void setPopupWindow() {
        View view = View.inflate(mContext, R.layout.view_popup_text, null);
        // Wrap-content on both axes, so the popup is sized to the message it shows.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout layout = view.findViewById(R.id.layout);
        TextView txt_msg = view.findViewById(R.id.txt_msg);
        txt_msg.setText(msg);
        layout.setBackgroundResource(R.mipmap.pop_left);
        // The empty BitmapDrawable background together with setOutsideTouchable lets a touch
        // outside the popup dismiss it. Being non-focusable leaves input focus with the screen
        // behind it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                popupWindow.dismiss();
            }
        });

        // Horizontal offset that places the popup near the anchor's right edge. For example, a 300
        // px wide anchor with the text_20dp dimension at 60 px gives x = 240.
        int x = mView.getWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.text_20dp);
        popupWindow.showAsDropDown(mView, x, 0);
    }

}
