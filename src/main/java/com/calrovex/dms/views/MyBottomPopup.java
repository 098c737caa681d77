/*
 * Builds a full-width bottom sheet from a list of strings once, in the constructor, and keeps it
 * for repeated shows. showPopWindow dims the host activity to half opacity and anchors the sheet
 * to the bottom of its decor view. The dismiss listener restores full opacity however the sheet
 * closes: cancel row, outside tap or dismissPop. Row taps go only to the listener from
 * setLvClickListener and do not close the sheet, so the caller must call dismissPop.
 */
package com.calrovex.dms.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;

import java.util.List;

/**
 * Action sheet at the bottom of the screen listing the given texts plus a cancel row. The caller
 * handles a row tap through setLvClickListener and closes the sheet with dismissPop.
 */
public class MyBottomPopup {

    private Context context;
    private List<String> data;
    private PopupWindow popupWindow;
    private ListView listView;

    public MyBottomPopup(Context context, List<String> data) {
        this.context = context;
        this.data = data;
        View view = View.inflate(context, R.layout.popup_my_bottom, null);
        listView = view.findViewById(R.id.list);
        TextView cancelTxt = view.findViewById(R.id.tv_cancel);
        // Each row shows one string from data, in order, using item_dialog_text.
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_dialog_text, data));
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty background drawable, together with focusable and outside-touchable, lets taps
        // outside the sheet and the back key dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Runs on every dismissal, so the dim added by showPopWindow is always undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
    }

    public void showPopWindow() {
        // With a context that is not an activity there is no window to dim or anchor to, so the
        // call does nothing.
        if (context instanceof Activity) {
            backgroundAlpha(0.5f);
            View parent = ((Activity) context).getWindow().getDecorView();
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismissPop() {
        // Does nothing when the sheet is already closed, so a row handler can call it without
        // tracking state.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setLvClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    private void backgroundAlpha(float alpha) {
        // Changing the alpha in the activity window's attributes fades the whole screen behind the
        // sheet: 0.5 while shown, 1 when closed.
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
