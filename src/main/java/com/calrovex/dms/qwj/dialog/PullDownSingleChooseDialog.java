/*
 * Shows a full-width single-choice drop-down of strings under an anchor view, using a RecyclerView
 * with a BaseQuickAdapter. The constructors differ in how they fill data and pick the highlighted
 * index clickPos: given directly, matched from a TextView's text, or matched from a string while
 * copying an array. Each then calls showPopWindow, except the matching constructors on empty
 * input, which return without showing a popup. Tapping a row reports its index through
 * IDialogInterface.onConfirm with an empty string and then dismisses.
 */
package com.calrovex.dms.qwj.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.views.SupportPopupWindow;

import java.util.ArrayList;

public class PullDownSingleChooseDialog{
    /**
     * Starts as an empty list so the array constructor can clear and fill it; the list
     * constructors replace it with the caller's list.
     */
    private ArrayList<String> data=new ArrayList<>();
    IDialogInterface iDialogInterface;
    private int clickPos;
    private SupportPopupWindow popupWindow;
    private Context context;
    public PullDownSingleChooseDialog(Context context, View view, ArrayList<String> data, int clickPos, IDialogInterface iDialogInterface){
        this.iDialogInterface=iDialogInterface;
        this.data=data;
        this.clickPos = clickPos;
        this.context=context;
        showPopWindow(view,context);
    }

    /**
     * Picks clickPos by comparing the TextView's current text with each entry. The last equal
     * entry wins, and with no match clickPos stays 0, so the first row is highlighted.
     */
    public PullDownSingleChooseDialog(Context context, View view, ArrayList<String> data, TextView text, IDialogInterface iDialogInterface){
        this.iDialogInterface=iDialogInterface;
        this.data=data;
        this.context=context;
        // An empty list returns before the popup is created, so nothing is shown.
        if(data.size()==0){
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if(text.getText().toString().equals(data.get(i))){
                clickPos=i;
            }
        }
        showPopWindow(view,context);
    }


    /**
     * Copies the array into data while matching text against each entry, with the same last-match
     * and default-0 rules; text must be non-null, because equals is called on it.
     */
    public PullDownSingleChooseDialog(Context context, View view, String[] data, String text, IDialogInterface iDialogInterface){
        this.iDialogInterface=iDialogInterface;
        if(data.length==0){
            return;
        }
        this.data.clear();
        for (int i = 0; i < data.length; i++) {
            this.data.add(data[i]);
            if(text.equals(data[i])){
                clickPos=i;
            }
        }
        this.context=context;
        showPopWindow(view, context);
    }

    private void showPopWindow(View view, Context context) {
        final View popupView = LayoutInflater.from(context).inflate(R.layout.item_popup_business_type,null);
        // Lists of up to six entries wrap their height; longer ones take half the screen height,
        // for example 960px on a 1920px-tall screen.
        int heigth = ScreenUtils.getScreenHeight()/2;

        popupWindow=new SupportPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, data.size()<=6? ViewGroup.LayoutParams.WRAP_CONTENT:heigth);

        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);

        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();

        final  CertifyStatusAdapter adapter = new CertifyStatusAdapter();
        recyclerView.setAdapter(adapter);
        // Rows are bound from the same data list that decided the height above.
        adapter.setNewData(data);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here the callback runs before dismiss.
                if(iDialogInterface!=null){
                    iDialogInterface.onConfirm(position, "");
                }
                popupWindow.dismiss();
            }
        });


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });


    }
    public class CertifyStatusAdapter extends BaseQuickAdapter {

        public CertifyStatusAdapter(){
            super(R.layout.item_certify_status);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            helper.setText(R.id.txt_status,item.toString());
            TextView statusTxt = helper.getView(R.id.txt_status);
            ImageView img = helper.getView(R.id.img);
            statusTxt.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
            // Each bind first resets the color, gravity and image, because RecyclerView reuses row
            // views.
            statusTxt.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            img.setVisibility(View.GONE);

            // Compares clickPos with the layout position, so only the row at clickPos gets the app
            // color and the visible check image.
            if (clickPos == helper.getLayoutPosition()){
                statusTxt.setTextColor(mContext.getResources().getColor(R.color.app));
                img.setVisibility(View.VISIBLE);
            }else {
                statusTxt.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));

            }

        }
    }
}
