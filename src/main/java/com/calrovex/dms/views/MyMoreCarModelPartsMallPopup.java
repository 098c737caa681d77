/*
 * Lets the user pick one of several car models matched by a VIN in the parts mall. The constructor
 * copies each model's title into a string list for a plain ListView, so row positions line up with
 * the model list and a tap at position n hands back data.get(n). The sheet is half the screen
 * tall, dims the activity while shown and restores full opacity on any dismissal. The cancel row
 * only closes it.
 */
package com.calrovex.dms.views;

import android.app.Activity;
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
import com.calrovex.dms.bean.PartsMallVINMoreCarModelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Parts-mall bottom list of the car models that one VIN matches, shown by title. A tap closes the
 * popup and hands the chosen model to PopupCallBack.data. With a null
 * parent view it shows at the bottom of the activity window.
 */
public class MyMoreCarModelPartsMallPopup {

    private Activity activity;
    private View parent;
    private List<PartsMallVINMoreCarModelBean> data;
    private PopupWindow popupWindow;
    private PopupCallBack callBack;

    public MyMoreCarModelPartsMallPopup(Activity activity, View parent, List<PartsMallVINMoreCarModelBean> data) {
        this.activity = activity;
        this.parent = parent;
        // A null list becomes empty, so the popup shows no rows instead of failing in the loop
        // below.
        this.data = data == null ? new ArrayList<PartsMallVINMoreCarModelBean>() : data;
        View view = View.inflate(activity, R.layout.popup_more_car_model, null);
        TextView cancelTxt = view.findViewById(R.id.tv_cancel);
        ListView listView = view.findViewById(R.id.list);
        // Built once here, so models added to data later do not appear in the list.
        List<String> titles = new ArrayList<>();
        for (PartsMallVINMoreCarModelBean bean : this.data) {
            titles.add(bean.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_dialog_text, titles));
        // Half the screen height; for example, 1920 pixels gives 960.
        int height = activity.getResources().getDisplayMetrics().heightPixels / 2;
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Closes first, so the popup is gone whether or not a callback is set.
                popupWindow.dismiss();
                if (callBack != null) {
                    // Positions match because the titles were added in data order.
                    callBack.data(MyMoreCarModelPartsMallPopup.this.data.get(position));
                }
            }
        });
    }

    /**
     * May be set before or after showing, because it is read only at tap time.
     */
    public void setClickListener(PopupCallBack callBack) {
        this.callBack = callBack;
    }

    public void showPopupWindow() {
        backgroundAlpha(0.5f);
        // Falls back to the activity's decor view when no parent view was given.
        View at = parent != null ? parent : activity.getWindow().getDecorView();
        popupWindow.showAtLocation(at, Gravity.BOTTOM, 0, 0);
    }

    private void backgroundAlpha(float alpha) {
        // Alpha on the activity window dims everything behind the sheet.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface PopupCallBack {
        void data(PartsMallVINMoreCarModelBean bean);
    }
}
