/*
 * Shows a bottom Dialog with a multiple-choice list of CustomerLabel names and returns the labels
 * that are checked. Both constructors reduce the preselected labels, CarLabel or CustomerLabel, to
 * a list of names. initView then builds and shows the dialog, and showData fills the adapter and
 * sets the check marks; showData must run after initView because it uses adapter and listView. On
 * confirm, each checked position is mapped back to the CustomerLabel at the same index in data.
 */
package com.calrovex.dms.lf.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.CustomerLabel;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of all labels of a customer or car, with the current ones checked (matched by name);
 * 确定 hands the checked CustomerLabel list (ArrayList) to onConfirm.
 */
public class SelectLabelsDialog {

    private Context context;
    private Dialog dialog;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private IDialogInterface iDialogInterface;
    private List<CustomerLabel> data = new ArrayList<>();
    /**
     * Preselection is matched by name only, so every label that shares a selected name is checked.
     */
    private List<String> selectNames = new ArrayList<>();

    public SelectLabelsDialog(Context context, Activity activity, ArrayList<CustomerLabel> labels, ArrayList<CarLabel> selectLabels,
                              IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        if (selectLabels != null) {
            for (CarLabel label : selectLabels) {
                selectNames.add(label.getName());
            }
        }
        // The car-label constructor always uses this fixed title.
        initView("车辆标签");
        showData(labels);
    }

    public SelectLabelsDialog(Context context, Activity activity, String title, ArrayList<CustomerLabel> labels,
                              ArrayList<CustomerLabel> selectLabels, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        if (selectLabels != null) {
            for (CustomerLabel label : selectLabels) {
                selectNames.add(label.getName());
            }
        }
        initView(title);
        showData(labels);
    }

    private void initView(String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        ((TextView) view.findViewById(R.id.txt_name)).setText(title);
        // The shared layout's search box is hidden because this list has no filter.
        view.findViewById(R.id.edt_input).setVisibility(View.GONE);
        listView = view.findViewById(R.id.list);
        // In multiple-choice mode the ListView keeps the checked state by position, and the
        // multiple_choice row layout draws the checkbox.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
        // The bottom bar and its confirm button are hidden in the shared layout by default and
        // made visible here.
        view.findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
        View confirmTxt = view.findViewById(R.id.txt_confirm);
        confirmTxt.setVisibility(View.VISIBLE);
        view.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CustomerLabel> checked = new ArrayList<>();
                // Position i matches data.get(i) because showData adds exactly one label per item,
                // in the same order.
                for (int i = 0; i < data.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        checked.add(data.get(i));
                    }
                }
                dialog.dismiss();
                if (iDialogInterface != null) {
                    // Always an ArrayList, which is empty when nothing is checked.
                    iDialogInterface.onConfirm(checked, "");
                }
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Height is 70% of the screen, for example 2000 * 7 / 10 = 1400 pixels.
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 7 / 10;
            window.setAttributes(lp);
        }
        dialog.show();

    }

    /**
     * Shows the rows, checking those that isChecked accepts.
     */
    private void showData(List<CustomerLabel> list) {
        // Keeps the list that was passed in as data rather than a copy. A null list becomes an
        // empty one.
        data = list == null ? new ArrayList<CustomerLabel>() : list;
        List<String> labels = new ArrayList<>();
        for (CustomerLabel item : data) {
            String label = item.getName();
            // Null names become blank rows instead of being skipped, which keeps positions aligned
            // with data.
            labels.add(label == null ? "" : label);
        }
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
        // Check marks are set only after the adapter holds the rows, one per index of data.
        for (int i = 0; i < data.size(); i++) {
            listView.setItemChecked(i, isChecked(data.get(i)));
        }
        if (data.isEmpty()) {
            // The dialog stays open with an empty list; the toast only informs the user.
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isChecked(CustomerLabel item) {
        // Example: if the selection holds "VIP", every label named "VIP" starts checked. A label
        // with a null name is never checked.
        return item.getName() != null && selectNames.contains(item.getName());
    }
}
