/*
 * Lets the user pick several service packages from a bottom sheet and turns them into order rows
 * through a second request. The constructor copies the ids already on the order, builds and shows
 * the sheet, then starts query. The query result is filtered against those ids and handed to
 * showData, which keeps data and the adapter's labels at the same positions. 确定 reads the checked
 * positions back into packages and convert sends their ids; only when that request succeeds is the
 * sheet dismissed and onConfirm called with the resulting list.
 */
package com.calrovex.dms.lf.dialog.settlement;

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
import com.calrovex.dms.bean.OperateServicePackageConvertBean;
import com.calrovex.dms.bean.OperateServicePackageListBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom list of service packages (workOrderMarketing/listServicePackPage); packages already on the
 * order are left out. 确定 turns the checked packages into order rows
 * (workOrderMarketing/queryLocalPackService) and hands that OperateServicePackageConvertBean list
 * to onConfirm.
 */
public class ServicePackageDialog {

    private Context context;
    private Dialog dialog;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private IDialogInterface iDialogInterface;
    /**
     * Index-aligned with the adapter rows: the confirm handler reads listView.isItemChecked(i)
     * against data.get(i), so showData must replace both together.
     */
    private List<OperateServicePackageListBean.ItemsBean> data = new ArrayList<>();
    private List<String> packIds = new ArrayList<>();

    public ServicePackageDialog(Context context, Activity activity, List<String> packIds, String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        if (packIds != null) {
            // The ids are copied into this dialog's own list, so later changes to the caller's
            // list do not change the filter.
            this.packIds.addAll(packIds);
        }
        initView(title);
    }

    private void initView(String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        ((TextView) view.findViewById(R.id.txt_name)).setText(title);
        view.findViewById(R.id.edt_input).setVisibility(View.GONE);
        listView = view.findViewById(R.id.list);
        // Multiple choice lets isItemChecked report each row independently.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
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
                ArrayList<OperateServicePackageListBean.ItemsBean> checked = new ArrayList<>();
                // Loops over data rather than the adapter, so packages are taken in list order;
                // with rows 0 and 2 checked, checked holds data[0] then data[2].
                for (int i = 0; i < data.size(); i++) {
                    if (listView.isItemChecked(i)) {
                        checked.add(data.get(i));
                    }
                }
                // When no row is checked, nothing is sent and the sheet stays open.
                if (checked.isEmpty()) {
                    Toast.makeText(context, "请选择服务套餐", Toast.LENGTH_SHORT).show();
                    return;
                }
                convert(checked);
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The sheet takes 70% of the screen height, e.g. 1400 of 2000 pixels; integer division
            // rounds down.
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 7 / 10;
            window.setAttributes(lp);
        }
        dialog.show();
        query();
    }

    /**
     * Shows the rows, checking those that isChecked accepts.
     */
    private void showData(List<OperateServicePackageListBean.ItemsBean> list) {
        // A null list becomes empty, so the loops below and the 暂无数据 toast still work.
        data = list == null ? new ArrayList<OperateServicePackageListBean.ItemsBean>() : list;
        List<String> labels = new ArrayList<>();
        for (OperateServicePackageListBean.ItemsBean item : data) {
            String label = item.getServicePackName();
            // Null names are stored as "" so the adapter never gets a null item.
            labels.add(label == null ? "" : label);
        }
        // Clearing first replaces the old rows instead of appending to them.
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
        // Check states are set only after the new rows are in the adapter, one position at a time.
        for (int i = 0; i < data.size(); i++) {
            listView.setItemChecked(i, isChecked(data.get(i)));
        }
        if (data.isEmpty()) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isChecked(OperateServicePackageListBean.ItemsBean item) {
        return false;
    }

    /**
     * First 100 packages, without those whose id is already on the order.
     */
    private void query() {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 with up to 100 packages is requested. Filtering happens afterwards, so fewer
        // than 100 may show, and packages beyond the first 100 are never offered.
        map.put("page", 1);
        map.put("limit", 100);
        BaseObserver<OperateServicePackageListBean> observer = new BaseObserver<OperateServicePackageListBean>(context, true) {
            @Override
            public void onSuccess(OperateServicePackageListBean result) {
                List<OperateServicePackageListBean.ItemsBean> list = new ArrayList<>();
                if (result != null && result.getItems() != null) {
                    for (OperateServicePackageListBean.ItemsBean item : result.getItems()) {
                        // A package is left out when its id exactly matches one of the ids given
                        // to the constructor.
                        if (!packIds.contains(item.getId())) {
                            list.add(item);
                        }
                    }
                }
                showData(list);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateServicePackageList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The order rows of the checked packages, sent as comma-joined ids.
     */
    private void convert(List<OperateServicePackageListBean.ItemsBean> checked) {
        // Ids are joined with commas and no trailing comma, e.g. ids 3, 8 and 9 give "3,8,9".
        StringBuilder ids = new StringBuilder();
        for (OperateServicePackageListBean.ItemsBean item : checked) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(item.getId());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("ids", ids.toString());
        BaseObserver<List<OperateServicePackageConvertBean>> observer = new BaseObserver<List<OperateServicePackageConvertBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateServicePackageConvertBean> list) {
                // The sheet is dismissed only here, so if the request does not reach onSuccess it
                // stays open with its checks intact.
                dialog.dismiss();
                if (iDialogInterface != null) {
                    // A null response is passed on as an empty list; the second argument is always
                    // "".
                    iDialogInterface.onConfirm(list == null ? new ArrayList<OperateServicePackageConvertBean>() : list, "");
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateServicePackageConvert(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
