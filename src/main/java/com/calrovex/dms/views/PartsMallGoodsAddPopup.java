/*
 * Lets the user choose how many of one mall item to add. The constructor fills in the image, price
 * and unit once and keeps the count in a field that the minus and plus buttons change and copy
 * into countTxt. The bottom button closes the popup and passes the image string and the current
 * count to the listener. The popup dims the activity while shown and restores it on any dismissal.
 * The count is not reset on close, so showing the same instance again starts from the last count.
 */
package com.calrovex.dms.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrovex.dms.R;
import com.calrovex.dms.utils.NoDoubleClickUtils;

/**
 * Bottom popup for a mall item: thumbnail, price, unit and a count stepper (at least 1). The bottom
 * button (default "加入购物车", see setBottomText) reports the count.
 */
public class PartsMallGoodsAddPopup {

    private Activity activity;
    private PopupWindow popupWindow;
    private TextView countTxt;
    private TextView addTxt;
    private String image;
    /**
     * Never below 1, because minus acts only while count > 1.
     */
    private int count = 1;
    private AddGoodsOnClickListener listener;

    public PartsMallGoodsAddPopup(Activity activity, String image, String price, String unitName) {
        this.activity = activity;
        this.image = image;
        View view = View.inflate(activity, R.layout.popup_parts_mall_goods_add, null);
        ImageView goodsImg = view.findViewById(R.id.img_goods);
        TextView priceTxt = view.findViewById(R.id.tv_price);
        TextView unitTxt = view.findViewById(R.id.tv_unit);
        TextView minusTxt = view.findViewById(R.id.tv_minus);
        TextView plusTxt = view.findViewById(R.id.tv_plus);
        countTxt = view.findViewById(R.id.tv_count);
        addTxt = view.findViewById(R.id.tv_add);
        View closeImg = view.findViewById(R.id.img_close);
        // Glide loads the thumbnail from the given string; the same string is later passed back
        // together with the count.
        Glide.with(activity).load(image).into(goodsImg);
        // A null price shows only the currency sign; for example, price "12.50" shows "¥12.50".
        priceTxt.setText("¥" + (price == null ? "" : price));
        unitTxt.setText(unitName == null ? "" : unitName);
        countTxt.setText(String.valueOf(count));
        minusTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: at 2 a tap gives 1; at 1 it does nothing.
                if (count > 1) {
                    count--;
                    countTxt.setText(String.valueOf(count));
                }
            }
        });
        plusTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit on the count here.
                count++;
                countTxt.setText(String.valueOf(count));
            }
        });
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without reporting, so the listener is not called.
                popupWindow.dismiss();
            }
        });
        addTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps on this button, as judged by NoDoubleClickUtils for this
                // view id, are ignored so the item is not added twice.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Closes before reporting, so the popup is gone even when no listener is set.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.addGoods(image, count);
                }
            }
        });
        // Created after the click listeners, which read popupWindow only when tapped, and by then
        // it is set.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
    }

    public void showPopupWindow() {
        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setBottomText(String text) {
        // Replaces the default label; the button still reports through addGoods.
        addTxt.setText(text);
    }

    public void setAddGoodsOnClickListener(AddGoodsOnClickListener listener) {
        this.listener = listener;
    }

    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface AddGoodsOnClickListener {
        /**
         * Receives the image string given to the constructor and the chosen count, which is at
         * least 1.
         */
        void addGoods(String image, int count);
    }
}
