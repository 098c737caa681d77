/*
 * Opens a bottom sheet right away, fetches the usual projects for one car type and level, and lets
 * the user tick any number of them before confirming. initView builds the sheet and starts query.
 * query's observer calls showData on the main thread, which replaces data and refills the adapter
 * in the same order, so list position i always names data.get(i). The confirm listener reads the
 * ticked positions back against data, converts those beans and passes the list to the caller. The
 * dismiss control only closes the sheet and makes no callback.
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
import com.calrovex.dms.bean.OperateAlwaysProjectListBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom list of the usual projects for the car's type and level
 * (workOrderMarketing/queryDefaultProjectList); 确定 hands the checked projects, read as
 * OperateProjectListBean.ItemsBean, to onConfirm.
 */
public class OperateSelectAlwaysProjectDialog {

    private Context context;
    private Dialog dialog;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private IDialogInterface iDialogInterface;
    /**
     * Rows of the last response, in the same order as the adapter labels; the confirm handler
     * indexes it by list position. Before the first response arrives it is empty, so confirming at
     * that point hands on an empty list.
     */
    private List<OperateAlwaysProjectListBean> data = new ArrayList<>();
    /**
     * Kept from the constructor because the request that sends them runs only after the view is
     * built.
     */
    private String carTypeId;
    private String levelId;

    public OperateSelectAlwaysProjectDialog(Context context, Activity activity, String carTypeId, String levelId, String title,
                                            IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.carTypeId = carTypeId;
        this.levelId = levelId;
        // Building the view also shows the dialog and sends the request, so constructing the
        // object is all a caller has to do.
        initView(title);
    }

    private void initView(String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        ((TextView) view.findViewById(R.id.txt_name)).setText(title);
        // The shared layout's search field is hidden because this list is fetched once and never
        // filtered.
        view.findViewById(R.id.edt_input).setVisibility(View.GONE);
        listView = view.findViewById(R.id.list);
        // Multiple choice makes the ListView keep a checked state per position, which the confirm
        // handler reads with isItemChecked; the multiple-choice row layout below draws the
        // checkbox for each row.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
        // The bottom bar and confirm control are turned on here because this sheet confirms a set
        // of rows; the other sheets close on a single tap.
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
                // Walks data rather than the adapter so that each ticked position yields its bean;
                // a position with no stored check state counts as unticked.
                ArrayList<OperateAlwaysProjectListBean> checked = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        checked.add(data.get(i));
                    }
                }
                // The usual-project rows carry the fields of an order project row.
                Gson gson = new Gson();
                // Round-trips through JSON, so fields whose JSON names match ItemsBean carry over
                // and the rest keep their defaults. Two ticked rows give a two-item list in list
                // order; none gives an empty list, not null.
                List<OperateProjectListBean.ItemsBean> items = gson.fromJson(gson.toJson(checked),
                        new TypeToken<List<OperateProjectListBean.ItemsBean>>() {
                        }.getType());
                // The sheet closes before onConfirm runs; the second argument carries nothing in
                // this dialog.
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(items, "");
                }
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Seven tenths of the screen height, multiplied before dividing so integer math keeps
            // precision: 1920 px gives 13440 / 10 = 1344 px.
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 7 / 10;
            window.setAttributes(lp);
        }
        dialog.show();
        // Requested only once; nothing refreshes the list while the sheet is open.
        query();
    }

    /**
     * Shows the rows, checking those that isChecked accepts.
     */
    private void showData(List<OperateAlwaysProjectListBean> list) {
        // A null response becomes an empty list so the loops and the isEmpty check below need no
        // null check.
        data = list == null ? new ArrayList<OperateAlwaysProjectListBean>() : list;
        List<String> labels = new ArrayList<>();
        for (OperateAlwaysProjectListBean item : data) {
            String label = item.getItemName() + "  ¥" + StringUtils.getNullOrString(item.getUnitPrice());
            labels.add(label == null ? "" : label);
        }
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
        // Check states are set after the adapter is refilled, one per row, so a tick left from an
        // earlier fill at the same position is overwritten.
        for (int i = 0; i < data.size(); i++) {
            listView.setItemChecked(i, isChecked(data.get(i)));
        }
        if (data.isEmpty()) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isChecked(OperateAlwaysProjectListBean item) {
        return false;
    }

    /**
     * Usual projects of the car type and level.
     */
    private void query() {
        // The keys sent are carTypeID and levelID, spelled differently from the fields.
        Map<String, Object> map = new HashMap<>();
        map.put("carTypeID", StringUtils.getNullOrString(carTypeId));
        map.put("levelID", StringUtils.getNullOrString(levelId));
        BaseObserver<List<OperateAlwaysProjectListBean>> observer = new BaseObserver<List<OperateAlwaysProjectListBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateAlwaysProjectListBean> result) {
                showData(result);
            }
        };
        // The call runs on an io thread and the result arrives on the main thread, which showData
        // needs because it changes the adapter and shows a Toast.
        RetrofitUtil.getInstance().getApiService().queryOperateAlwaysProject(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
