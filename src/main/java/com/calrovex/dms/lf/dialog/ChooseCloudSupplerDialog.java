/*
 * Shows a bottom Dialog listing cloud suppliers for the shop's region and reports the one tapped.
 * The constructor builds and shows the dialog, then calls query. query reads the saved shop info
 * for province, city and area and sends them. On reply, showData replaces data and the adapter's
 * labels in the same order. A click indexes data by list position, so data and the adapter must
 * stay in step; showData always sets both together.
 */
package com.calrovex.dms.lf.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.bean.operate.CloudSupplierObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom list of cloud suppliers in the shop's own area (supplierMarketing/erpSupplierCloudApp); a
 * tap hands the CloudSuppliersItemObject to onConfirm.
 */
public class ChooseCloudSupplerDialog {

    private Context context;
    private Dialog dialog;
    private EditText inputEdt;
    private IDialogInterface iDialogInterface;
    /**
     * Parallel to the adapter: entry i of data is shown as label i.
     */
    private List<CloudSupplierObject.CloudSuppliersItemObject> data = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public ChooseCloudSupplerDialog(Context context, Activity activity, String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initView(title);
    }

    private void initView(String title) {
        // Uses a full Dialog rather than a PopupWindow, so position and size are set on its window
        // below.
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        TextView nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        inputEdt = view.findViewById(R.id.edt_input);
        inputEdt.setHint("请输入关键字搜索");
        inputEdt.setVisibility(View.GONE);
        ListView listView = view.findViewById(R.id.list);
        adapter = new ArrayAdapter<>(context, R.layout.item_dialog_text, new ArrayList<String>());
        listView.setAdapter(adapter);

        view.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Search or Done on the keyboard reruns query. Returning true consumes the action; other
        // actions fall through to default handling.
        inputEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    query();
                    return true;
                }
                return false;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position maps straight into data because showData builds labels in the same
                // order, one per item.
                final CloudSupplierObject.CloudSuppliersItemObject item = data.get(position);
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(item, "");
                }
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getWindow can be null, and then the dialog shows without the bottom gravity and 70%
        // height.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Same 70%-of-screen height rule as the other bottom lists, integer math: 2000 px
            // gives 1400.
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 7 / 10;
            window.setAttributes(lp);
        }
        // Shown before query, so the dialog is visible while the request runs.
        dialog.show();
        query();
    }

    /**
     * Cloud suppliers of the province, city and area stored in the shop info.
     */
    private void query() {
        Map<String, Object> map = new HashMap<>();
        String shopInfo = ShareUtils.getShopInfo();
        // Without saved shop info the map stays empty and the request goes out with no region
        // fields.
        if (!StringUtils.isEmpty(shopInfo)) {
            // The saved shop info is a JSON string that Gson maps onto LoginBean.ShopInfo.
            LoginBean.ShopInfo info = new Gson().fromJson(shopInfo, LoginBean.ShopInfo.class);
            map.put("province", StringUtils.getNullOrString(info.getProvince()));
            map.put("city", StringUtils.getNullOrString(info.getCity()));
            map.put("area", StringUtils.getNullOrString(info.getArea()));
        }
        BaseObserver<CloudSupplierObject> observer = new BaseObserver<CloudSupplierObject>(context, true) {
            @Override
            public void onSuccess(CloudSupplierObject result) {
                // A null result or null items becomes an empty list, which clears the rows and
                // shows the empty toast.
                List<CloudSupplierObject.CloudSuppliersItemObject> list = result == null ? null : result.getItems();
                showData(list == null ? new ArrayList<CloudSupplierObject.CloudSuppliersItemObject>() : list);
            }
        };
        RetrofitUtil.getInstance().getApiService().cloudSuppliesList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void showData(List<CloudSupplierObject.CloudSuppliersItemObject> list) {
        // Keeps the given list itself as data, so later clicks index into exactly what was
        // rendered.
        data = list;
        List<String> labels = new ArrayList<>();
        for (CloudSupplierObject.CloudSuppliersItemObject item : data) {
            String label = item.getName();
            // A null name becomes an empty label rather than being skipped, so the label count
            // always equals the item count.
            labels.add(label == null ? "" : label);
        }
        // Clears before adding, so a repeated query replaces the rows instead of appending to
        // them.
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
        // An empty result still clears the list, then shows 暂无数据.
        if (data.isEmpty()) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }
}
