/*
 * Shows a full-width multi-select drop-down under an anchor view, built from a list of
 * SelectPopupTypeBean entries. Tapping a row flips that bean's check flag and redraws the rows.
 * The submit button gathers the checked entries, reports them through IDialogInterface.onConfirm
 * and then dismisses. The cancel button and the txt view only dismiss, with no callback. The
 * constructor opens the popup, and the adapter reads the shared data field.
 */
package com.calrovex.dms.qwj.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.SelectPopupTypeBean;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.SupportPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class PullDownMultipleChooseDialog {
    private IDialogInterface iDialogInterface;
    private List<SelectPopupTypeBean> data;
    private TextView statusTxt;
    private SupportPopupWindow popupWindow;
    private Context context;
    /**
     * The list is kept as passed in, so check flags toggled in the popup stay on the caller's
     * beans, even when the popup is closed with cancel.
     */
    public PullDownMultipleChooseDialog(Context context, View view, List<SelectPopupTypeBean> data, IDialogInterface iDialogInterface){
        this.iDialogInterface=iDialogInterface;
        this.data=data;
        this.statusTxt = statusTxt;
        this.context=context;
        showPopWindow(view,context);
    }

    private void showPopWindow(View view, Context context) {
        final View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_multiple_choose,null);
        // Matches the parent width and wraps its height, with no row limit.
        popupWindow = new SupportPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable background, together with outside-touchable, lets taps outside
        // close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(view);

        ListView listView = popupView.findViewById(R.id.list);
        TextView txt=popupView.findViewById(R.id.txt);
        txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){return;}
                popupWindow.dismiss();

            }
        });
        final  CertifyStatusAdapter adapter = new CertifyStatusAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the flag in place, then refreshes every row so the check image and color
                // follow the new state.
                data.get(position).setCheck(!data.get(position).isCheck());
                adapter.notifyDataSetChanged();
            }
        });


        popupView.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){return;}
                popupWindow.dismiss();
            }
        });


        popupView.findViewById(R.id.txt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){return;}

                // ids and names are collected in list order, so the two joined strings line up
                // entry for entry; for example, checked beans A (id 1) and C (id 3) give ids [1,3]
                // and names [A,C].
                List<String> ids=new ArrayList<>();
                List<String> names=new ArrayList<>();
                for(SelectPopupTypeBean bean:data){
                    if(bean.isCheck()){
                        ids.add(bean.getId());
                        names.add(bean.getName());
                    }
                }
                if(iDialogInterface!=null){
                    // When nothing is checked, the ids argument is built from an empty list and
                    // the fixed label replaces the names.
                    iDialogInterface.onConfirm(CommonUtils.listToString(ids),names.size()==0?"商品状态" :CommonUtils.listToString(names) );
                }
                // The popup is dismissed only after the callback; row taps never dismiss it.
                popupWindow.dismiss();
            }
        });


    }


    public class CertifyStatusAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list shows no rows instead of failing.
            return data==null?0:data.size();
        }

        @Override
        public Object getItem(int position) {
            return data==null?null:data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return data==null?0:position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null){
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certify_status,null);
            }
            TextView statusTxt = convertView.findViewById(R.id.txt_status);
            ImageView img = convertView.findViewById(R.id.img);
            statusTxt.setText(data.get(position).getName());
            // Checked rows get the app color and a visible check image, and unchecked rows reset
            // both; this matters because convertView may still hold another row's state.
            if (data.get(position).isCheck()){
                statusTxt.setTextColor(parent.getContext().getResources().getColor(R.color.app));
                img.setVisibility(View.VISIBLE);
            }else {
                statusTxt.setTextColor(parent.getContext().getResources().getColor(R.color.color_3C3C3C));
                img.setVisibility(View.GONE);

            }
            return convertView;
        }
    }
}
