/*
 * Shows a drop-down list of strings in a PopupWindow anchored under a given view, highlighting the
 * entry at clickPos. The constructor stores its arguments and opens the popup at once. Tapping a
 * row dismisses the popup and reports the row index through IDialogInterface.onConfirm with an
 * empty string. The inner adapter reads the same data array and clickPos fields as the outer
 * class.
 */
package com.calrovex.dms.qwj.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;

public class PullDownDialog {
    /**
     * Zero tells showPopWindow to derive the width from the anchor view.
     */
    int width = 0;
    String[] data;
    IDialogInterface iDialogInterface;
    int clickPos;
    /**
     * A non-zero width is used as given, which skips both the anchor-based width and its minimum.
     */
    public PullDownDialog(Context context, View view, String[] data, int clickPos, int width, IDialogInterface iDialogInterface){
        this.data=data;
        this.iDialogInterface=iDialogInterface;
        this.clickPos = clickPos;
        this.width = width;
        showPopWindow(view,context);
    }

    public PullDownDialog(Context context, View view, String[] data, int clickPos, IDialogInterface iDialogInterface){
        this.data=data;
        this.iDialogInterface=iDialogInterface;
        this.clickPos = clickPos;
        showPopWindow(view,context);
    }

    /**
     * This only changes the index the adapter compares with when rows are next bound; the list is
     * not refreshed here.
     */
    public void setClickPos(int currentSelectPosition){
        clickPos=currentSelectPosition;
    }



    private void showPopWindow(View view, Context context) {
        final View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_pull_down,null);
        // The anchor width is floored at the text_90dp size. For example, a 200px anchor with a
        // 270px floor gives 270px, and an anchor not yet laid out (width 0) also gets the floor.
        if (width == 0){
            width=view.getWidth();
            if(width<context.getResources().getDimensionPixelSize(R.dimen.text_90dp)){
                width=context.getResources().getDimensionPixelSize(R.dimen.text_90dp);
            }
        }
        int winHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Up to six rows wrap their content; seven or more cap the height at text_300dp, so the
        // list scrolls inside it.
        if(data.length>6){
            winHeight=context.getResources().getDimensionPixelOffset(R.dimen.text_300dp);
        }
        final PopupWindow popupWindow = new PopupWindow(popupView,width,winHeight);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // Outside-touchable plus focusable, with the transparent background set above, lets a tap
        // outside close the popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);//设置不会被其他view的边界挡住
        popupWindow.showAsDropDown(view);

        ListView listView = popupView.findViewById(R.id.list);
        listView.setAdapter(new OrderStatusAdpater());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the callback runs, so the callback sees it already
                // closed.
                if (popupWindow != null){
                    popupWindow.dismiss();
                }
                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm(position, "");
                }
            }
        });


    }

    class OrderStatusAdpater extends BaseAdapter {

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are recycled, so each bind below resets the color and hides the image; a
            // reused view therefore never keeps the previous highlight.
            if(convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certify_status,null);
            }
            TextView statusTxt = convertView.findViewById(R.id.txt_status);
            ImageView img = convertView.findViewById(R.id.img);
            statusTxt.setText(data[position]);
            statusTxt.setTextColor(parent.getContext().getResources().getColor(R.color.color_3C3C3C));
            img.setVisibility(View.GONE);
            // Only the row equal to clickPos gets the app color; a clickPos outside 0..length-1
            // highlights no row.
            if (clickPos == position){
                statusTxt.setTextColor(parent.getContext().getResources().getColor(R.color.app));
            }else {
                statusTxt.setTextColor(parent.getContext().getResources().getColor(R.color.color_3C3C3C));

            }
            return convertView;
        }
    }
}
