/*
 * Lets the user pick a storage location of one warehouse or propose a new one, in a bottom-sheet
 * dialog. The constructor stores the warehouse id and calls initView. initView builds the view,
 * shows the dialog and then runs query. query asks the server for the locations that match the
 * typed text, and showData replaces data and the adapter rows with the result. The search box does
 * not filter locally: only the keyboard's search or done action, or opening the dialog, sends a
 * new query. A row tap reports the bean with "select_location"; the add button reports the typed
 * string with "add_location".
 */
package com.calrovex.dms.lf.dialog.location;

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
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.FindLocationBean;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom list of the storage locations of one warehouse (locationApi/findLocationList), searched by
 * name. A tap hands the FindLocationBean to onConfirm with "select_location"; "新增库位" hands the
 * typed text with "add_location".
 */
public class GoodsLocationDialog {

    private Context context;
    private Dialog dialog;
    private EditText inputEdt;
    private IDialogInterface iDialogInterface;
    /**
     * Replaced as a whole by each query result. Its order equals the adapter rows, which the row
     * click relies on.
     */
    private List<FindLocationBean> data = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Sent as storageID with every query, so the list covers only this warehouse.
     */
    private String storageId;

    public GoodsLocationDialog(Context context, Activity activity, String storageId, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.storageId = storageId;
        initView("选择库位");
    }

    private void initView(String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        TextView nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        inputEdt = view.findViewById(R.id.edt_input);
        inputEdt.setHint("输入库位搜索或新增");
        ListView listView = view.findViewById(R.id.list);
        adapter = new ArrayAdapter<>(context, R.layout.item_dialog_text, new ArrayList<String>());
        listView.setAdapter(adapter);
        view.findViewById(R.id.layout_bottom).setVisibility(View.VISIBLE);
        TextView addTxt = view.findViewById(R.id.txt_confirm);
        addTxt.setVisibility(View.VISIBLE);
        addTxt.setText("新增库位");
        // The add button shows a toast when the trimmed text is empty and keeps the dialog open.
        // Otherwise it reports the text.
        addTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String location = inputEdt.getText().toString().trim();
                if (location.isEmpty()) {
                    Toast.makeText(context, "请输入库位", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                if (iDialogInterface != null) {
                    // Here the object is a String rather than a FindLocationBean, so callers must
                    // branch on where before casting.
                    iDialogInterface.onConfirm(location, "add_location");
                }
            }
        });
        view.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inputEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searching happens only on the keyboard's search or done action, not on each
                // keystroke. Returning true consumes the action.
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
                // data and the adapter rows come from the same list in the same order, so the
                // position maps straight to the bean.
                final FindLocationBean item = data.get(position);
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(item, "select_location");
                }
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Taller than the other bottom lists: seven tenths of the screen, for example
            // 2000*7/10 = 1400 pixels.
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 7 / 10;
            window.setAttributes(lp);
        }
        dialog.show();
        // Runs once after the dialog shows. The text is empty at that point, so the first request
        // sends an empty location.
        query();
    }

    /**
     * Locations of the warehouse matching the typed text.
     */
    private void query() {
        Map<String, Object> map = new HashMap<>();
        map.put("storageID", StringUtils.getNullOrString(storageId));
        // The trimmed search text goes to the server as location, which does the matching.
        map.put("location", inputEdt.getText().toString().trim());
        BaseObserver<List<FindLocationBean>> observer = new BaseObserver<List<FindLocationBean>>(context, true) {
            @Override
            public void onSuccess(List<FindLocationBean> result) {
                List<FindLocationBean> list = result;
                // A null result is shown as an empty list, which clears the rows and shows the
                // no-data toast.
                showData(list == null ? new ArrayList<FindLocationBean>() : list);
            }
        };
        // The request runs on an io thread and the result arrives on the main thread, where
        // showData can update the adapter.
        RetrofitUtil.getInstance().getApiService().findLocationList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void showData(List<FindLocationBean> list) {
        // Replacing data before rebuilding the labels keeps click positions matched to the new
        // rows.
        data = list;
        List<String> labels = new ArrayList<>();
        for (FindLocationBean item : data) {
            String label = item.getLocation();
            // A null location is shown as an empty row but stays selectable.
            labels.add(label == null ? "" : label);
        }
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
        // An empty result clears the list and also shows 暂无数据.
        if (data.isEmpty()) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }
}
