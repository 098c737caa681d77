/*
 * Lets the user tick bookable projects in a multiple-choice bottom sheet, starting with those
 * already on the reservation. The constructor collects the item ids of selectItems into selectIds.
 * initView then builds and shows the sheet and runs query for the first page of up to 100
 * projects. showData replaces data and the adapter rows together and ticks each row whose item id
 * is in selectIds. 确定 walks data by index, gathers the rows the ListView reports as ticked, closes
 * the sheet and hands that ArrayList to onConfirm.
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
import com.calrovex.dms.bean.operate.OperateReservationProjectObject;
import com.calrovex.dms.bean.operate.ReservationProjectObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom list of projects that can be booked (marketingOrderSheet/marketingSelectOrderSheetPage),
 * with the projects already on the reservation checked (matched by item id); 确定 hands the checked
 * ReservationProjectObject list (ArrayList) to onConfirm.
 */
public class OperateReservationSelectProjectDialog {

    private Context context;
    private Dialog dialog;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private IDialogInterface iDialogInterface;
    /**
     * Projects behind the rows, index-aligned with the adapter, so a ticked position maps to
     * data.get(i).
     */
    private List<ReservationProjectObject> data = new ArrayList<>();
    /**
     * Ids used only to pre-tick rows when a result arrives. A null id may be stored, but isChecked
     * never matches it because it rejects null ids first.
     */
    private List<String> selectIds = new ArrayList<>();

    public OperateReservationSelectProjectDialog(Context context, Activity activity, ArrayList<ReservationProjectObject> selectItems,
                                                 String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        if (selectItems != null) {
            for (ReservationProjectObject object : selectItems) {
                selectIds.add(object.getItemId());
            }
        }
        initView(title);
    }

    private void initView(String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        ((TextView) view.findViewById(R.id.txt_name)).setText(title);
        // The search box is hidden; the single query fills the whole list.
        view.findViewById(R.id.edt_input).setVisibility(View.GONE);
        listView = view.findViewById(R.id.list);
        // Multiple-choice mode makes the ListView keep a ticked state per position, which 确定 reads
        // back with isItemChecked.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // The platform row layout for multiple choice draws a checkbox beside each label.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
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
                // Built fresh on each tap in data order. If nothing is ticked, an empty list is
                // still sent.
                ArrayList<ReservationProjectObject> checked = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        checked.add(data.get(i));
                    }
                }
                dialog.dismiss();
                if (iDialogInterface != null) {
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
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 7 / 10;
            window.setAttributes(lp);
        }
        dialog.show();
        query();
    }

    /**
     * Shows the rows, checking those that isChecked accepts.
     */
    private void showData(List<ReservationProjectObject> list) {
        // A null list becomes empty, so the loops below and the toast check never see null.
        data = list == null ? new ArrayList<ReservationProjectObject>() : list;
        List<String> labels = new ArrayList<>();
        for (ReservationProjectObject item : data) {
            // A row reads the name, two spaces, ¥ and the price, e.g. "Tyre change  ¥120".
            String label = item.getItemName() + "  ¥" + StringUtils.getNullOrString(item.getPrice());
            labels.add(label == null ? "" : label);
        }
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
        // Runs after the adapter holds the new rows. Every position is set explicitly, so ticks
        // left from a previous list are cleared as well.
        for (int i = 0; i < data.size(); i++) {
            listView.setItemChecked(i, isChecked(data.get(i)));
        }
        if (data.isEmpty()) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isChecked(ReservationProjectObject item) {
        // Matches by item id only, so the same project is ticked even if its other fields differ
        // from the one passed in.
        return item.getItemId() != null && selectIds.contains(item.getItemId());
    }

    /**
     * First 100 bookable projects.
     */
    private void query() {
        Map<String, Object> map = new HashMap<>();
        // Always page 1 with limit 100, so projects beyond the first 100 never appear.
        map.put("page", 1);
        map.put("limit", 100);
        BaseObserver<OperateReservationProjectObject> observer = new BaseObserver<OperateReservationProjectObject>(context, true) {
            @Override
            public void onSuccess(OperateReservationProjectObject result) {
                showData(result == null ? null : result.getItems());
            }
        };
        // The request runs on the io scheduler, and the result is handled on the main thread,
        // where the list and its ticks are updated.
        RetrofitUtil.getInstance().getApiService().reservationProject(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
