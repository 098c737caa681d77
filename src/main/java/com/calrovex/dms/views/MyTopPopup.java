/*
 * Shows a small drop-down list, anchored below a given view, with three fixed recognition choices,
 * and reports the index that was tapped. The popup is built once and reused; unlike the bottom
 * sheets, it neither dims the screen nor animates.
 */
package com.calrovex.dms.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calrovex.dms.R;

/**
 * Drop-down menu under the title bar's scan button: plate (0), driving licence (1) and VIN (2)
 * recognition. A tap closes it and reports the row through PopupCallBack.position.
 */
public class MyTopPopup {

    /**
     * Row order defines the index passed to PopupCallBack.position: 0, 1 and 2, in this order.
     */
    private static final String[] ITEMS = {"车牌识别", "行驶证识别", "VIN识别"};

    private View anchor;
    private PopupWindow popupWindow;
    private PopupCallBack callBack;

    public MyTopPopup(Context context, View anchor) {
        this.anchor = anchor;
        View view = View.inflate(context, R.layout.popup_my_top, null);
        ListView listView = view.findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_dialog_text, ITEMS));
        // Wraps its content in both directions, so the menu is as wide as its longest row.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The empty background, plus focusable and outside-touchable, lets an outside tap close
        // the menu without a choice, and then no callback is made.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closes before reporting, so the menu is gone even if no callback is set.
                popupWindow.dismiss();
                if (callBack != null) {
                    callBack.position(position);
                }
            }
        });
    }

    public void setClickListener(PopupCallBack callBack) {
        this.callBack = callBack;
    }

    public void showPopupWindow() {
        // Drops down from the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor);
    }

    public interface PopupCallBack {
        void position(int position);
    }
}
