/*
 * Builds a bottom sheet for moving a car to another customer. Opening it shows the sheet and loads
 * candidate customers for the given type and carId. The keyboard's search or done key reloads them
 * with the typed name or phone. A tap does not close the sheet at once: it first asks the server
 * to bind carId to the tapped customer. Only when that call reaches onSuccess is the sheet
 * dismissed and the tapped row passed to onConfirm. Otherwise the sheet stays open and onConfirm
 * is not called.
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
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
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
 * Bottom list of the customers a car can be moved to
 * (cardTimesAndCardMoneyBuy/queryCustomerForReplaceList), searched by name or phone. A tap binds
 * the car to that customer (customerInfoMarketing/changeCarCustomerID) and then hands the customer
 * row to onConfirm.
 */
public class CardMoneyBuySelectCarListDialog {

    private Context context;
    private Dialog dialog;
    private EditText inputEdt;
    private IDialogInterface iDialogInterface;
    /**
     * Holds the candidate rows, matched index for index with the adapter's labels; showData
     * replaces this list whole.
     */
    private List<OperateRepairOrderCarListBean> data = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Sent to the server unchanged as the type parameter of the candidate query; this class
     * attaches no meaning of its own to it.
     */
    private int type;
    /**
     * Identifies the car being moved. It is sent with both the candidate query and the bind call,
     * after passing through StringUtils.getNullOrString.
     */
    private String carId;

    /**
     * type and carId are stored before initView because initView's first query reads them.
     */
    public CardMoneyBuySelectCarListDialog(Context context, Activity activity, int type, String carId, boolean isAlpha, String title, IDialogInterface iDialogInterface) {
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.type = type;
        this.carId = carId;
        initView(title);
    }

    private void initView(String title) {
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.popup_bottom_list, null);
        TextView nameTxt = view.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        inputEdt = view.findViewById(R.id.edt_input);
        inputEdt.setHint("姓名、手机号");
        ListView listView = view.findViewById(R.id.list);
        adapter = new ArrayAdapter<>(context, R.layout.item_dialog_text, new ArrayList<String>());
        listView.setAdapter(adapter);

        view.findViewById(R.id.ll_popup_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        inputEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either key reloads the list with the current text; other actions return false
                // and keep the IME's default handling.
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
                // The bean is looked up now, while data still matches the rows shown; the dialog
                // stays open until the bind call succeeds.
                final OperateRepairOrderCarListBean item = data.get(position);
                changeCustomer(item);
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Integer math multiplies first: a 1920-pixel-tall screen gives 1920 * 7 / 10 = 1344
            // px for the sheet.
            lp.height = context.getResources().getDisplayMetrics().heightPixels * 7 / 10;
            window.setAttributes(lp);
        }
        dialog.show();
        // The first load sends an empty name.
        query();
    }

    /**
     * Customers the car may be moved to.
     */
    private void query() {
        Map<String, Object> map = new HashMap<>();
        // Stored as an Integer in the map, so the request carries the number rather than text.
        map.put("type", type);
        map.put("carID", StringUtils.getNullOrString(carId));
        // The text is trimmed, so a search made only of spaces sends an empty name.
        map.put("name", inputEdt.getText().toString().trim());
        BaseObserver<List<OperateRepairOrderCarListBean>> observer = new BaseObserver<List<OperateRepairOrderCarListBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateRepairOrderCarListBean> result) {
                List<OperateRepairOrderCarListBean> list = result;
                // A null answer is shown as an empty list, which also triggers the empty-data
                // toast.
                showData(list == null ? new ArrayList<OperateRepairOrderCarListBean>() : list);
            }
        };
        // The request runs on the io scheduler and the answer arrives on the main thread, where
        // showData touches the adapter.
        RetrofitUtil.getInstance().getApiService().carChangeCustomerList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void showData(List<OperateRepairOrderCarListBean> list) {
        // This is replaced before the labels are rebuilt, so a later data.get(position) lines up
        // with the row tapped.
        data = list;
        List<String> labels = new ArrayList<>();
        for (OperateRepairOrderCarListBean item : data) {
            // The label is the name, two spaces, then the phone: name "A" and phone "123" show as
            // "A  123".
            String label = StringUtils.getNullOrString(item.getCustomerName()) + "  " + StringUtils.getNullOrString(item.getMobilePhone());
            labels.add(label == null ? "" : label);
        }
        // The old rows are cleared first, so each answer replaces the list instead of adding to
        // it.
        adapter.clear();
        adapter.addAll(labels);
        adapter.notifyDataSetChanged();
        if (data.isEmpty()) {
            Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds carId to the tapped customer's id. item is final so the success callback can pass the
     * same bean to onConfirm.
     */
    private void changeCustomer(final OperateRepairOrderCarListBean item) {
        Map<String, Object> map = new HashMap<>();
        map.put("carID", StringUtils.getNullOrString(carId));
        // The id comes from the tapped row; the map carries both ids the server needs to bind.
        map.put("customerID", StringUtils.getNullOrString(item.getCustomerID()));
        BaseObserver<Object> observer = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object result) {
                // Dismissing and calling back happen only here, after the server accepted the
                // bind, so onConfirm is called only for a car that has already been moved.
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(item, "");
                }
            }
        };
        // The bind request follows the same pattern as the query: it runs on io and answers on the
        // main thread.
        RetrofitUtil.getInstance().getApiService().changeCarBindCustomer(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
