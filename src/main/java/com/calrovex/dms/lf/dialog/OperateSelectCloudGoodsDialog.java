/*
 * Opens a bottom sheet of cloud goods, loads the first page at once, and queries the server again
 * with the trimmed search text when the keyboard's search or done action fires. query's observer
 * turns the paged response into a non-null list and calls showData on the main thread, which
 * replaces data and refills the adapter in the same order. A tap looks up the bean by position,
 * closes the sheet, and passes the bean on together with a comma-joined category string built from
 * its fields.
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
import com.calrovex.dms.bean.OperateCloudGoodListBean;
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
 * Bottom list of cloud goods (goodsMarketing/queryCloudGoodsList), searched by name or code. A tap
 * hands the ListBean to onConfirm, with the local category as "categoryId,categoryName" plus
 * ",erpId" when the goods has one.
 */
public class OperateSelectCloudGoodsDialog {

    private Context context;
    private Dialog dialog;
    private EditText inputEdt;
    private IDialogInterface iDialogInterface;
    /**
     * Goods rows of the latest page, index-aligned with the adapter labels; each search replaces
     * the whole list.
     */
    private List<OperateCloudGoodListBean.ListBean> data = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public OperateSelectCloudGoodsDialog(Context context, Activity activity, String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        initView(title);
    }

    private void initView(String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        TextView nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        inputEdt = view.findViewById(R.id.edt_input);
        inputEdt.setHint("名称、编码");
        ListView listView = view.findViewById(R.id.list);
        adapter = new ArrayAdapter<>(context, R.layout.item_dialog_text, new ArrayList<String>());
        listView.setAdapter(adapter);

        view.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Searching happens only on the search or done action; consuming it with true stops
        // default keyboard handling, and other actions return false.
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
                // Position indexes data because showData built the labels from it in order.
                final OperateCloudGoodListBean.ListBean item = data.get(position);
                dialog.dismiss();
                // For example, categoryId 12 and categoryName Oil give "12,Oil".
                String from = StringUtils.getNullOrString(item.getCategoryId()) + "," + StringUtils.getNullOrString(item.getCategoryName());
                // With erpId E7 the string becomes "12,Oil,E7"; when StringUtils.isEmpty accepts
                // the erpId, the caller receives only two comma-separated parts.
                if (!StringUtils.isEmpty(item.getErpId())) {
                    from = from + "," + item.getErpId();
                }
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(item, from);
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
            // Seven tenths of the screen height; for example 1920 px gives 1344 px.
            window.setAttributes(lp);
        }
        dialog.show();
        // The first load sends an empty name, so it returns the first page with no text filter.
        query();
    }

    /**
     * First 100 cloud goods matching the search text.
     */
    private void query() {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 with at most 100 rows is fetched; matches after the hundredth are not shown,
        // and no further page is requested.
        map.put("page", 1);
        map.put("limit", 100);
        map.put("name", inputEdt.getText().toString().trim());
        BaseObserver<OperateCloudGoodListBean> observer = new BaseObserver<OperateCloudGoodListBean>(context, true) {
            @Override
            public void onSuccess(OperateCloudGoodListBean result) {
                // Both a null response and a null list inside it fall back to an empty list.
                List<OperateCloudGoodListBean.ListBean> list = result == null ? null : result.getList();
                showData(list == null ? new ArrayList<OperateCloudGoodListBean.ListBean>() : list);
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateCloudGoodBeanList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void showData(List<OperateCloudGoodListBean.ListBean> list) {
        // Replaced, not appended, so positions keep matching the adapter after each search.
        data = list;
        List<String> labels = new ArrayList<>();
        for (OperateCloudGoodListBean.ListBean item : data) {
            // Each row shows the name, two spaces, then the parts code; for example name Filter
            // and code F-01 show as "Filter  F-01".
            String label = item.getName() + "  " + StringUtils.getNullOrString(item.getPartsCode());
            labels.add(label == null ? "" : label);
        }
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
        if (data.isEmpty()) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }
}
