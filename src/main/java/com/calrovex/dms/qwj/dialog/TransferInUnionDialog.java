/*
 * Shows a centred dialog that collects a handler, an inbound warehouse and extra fees for one
 * business record, then hands the handler and warehouse back to the caller. On construction it
 * builds the view and immediately requests the warehouse list, which picks the first warehouse
 * without asking; later taps on the warehouse field open a wheel picker instead. The shared fields
 * inStorageID and isFirst carry the choice between those network callbacks and the confirm button.
 * Each added fee is posted to the server at once through addFee, and its money is summed into the
 * amount label shown in the dialog.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.transfer.UserListDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TransferInUnionDialog {

    /**
     * Business id passed in by the caller; it is written into every fee map as bizID before
     * addFee.
     */
    private String id;
    private Dialog dialog;
    /**
     * Id of the chosen warehouse, set only from a warehouse-list response; confirm refuses to
     * proceed while it is empty.
     */
    private String inStorageID;
    /**
     * Starts true so the first successful warehouse response picks entry 0 without showing a
     * picker; it is cleared after that first pick.
     */
    private boolean isFirst = true;
    private String amount;
    /**
     * Kept as a field so unionTranferHandleUser can pass it to UserListDialog.
     */
    private ImageView img_close;
    private Context context;
    private Activity activity;
    private IDialogInterface iDialogInterface;

    public TransferInUnionDialog(Context context, Activity activity,String id,
                                 final String amount, IDialogInterface iDialogInterface) {
        this.context = context;
        this.activity = activity;
        this.id = id;
        this.amount = amount;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        dialog = new Dialog(context, R.style.customDialog);

        View dialog_view = View.inflate(context, R.layout.dialog_transfer_inunion,
                null);
        dialog.show();
        dialog.setContentView(dialog_view);
        // The width is the full screen width minus a dimension offset, so on a 1080 px screen with
        // a 300 px offset the dialog is 780 px wide.
        WindowManager.LayoutParams layoutParams = dialog.getWindow()
                .getAttributes();

        // 宽度
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels
                - context.getResources().getDimensionPixelOffset(R.dimen.text_100dp);
        dialog.getWindow().setAttributes(layoutParams);

        final TextView handerTxt = dialog_view.findViewById(R.id.txt_handler);
        final TextView amountTxt = dialog_view.findViewById(R.id.txt_amount);
        TextView txtAdd = dialog_view.findViewById(R.id.txt_add);

        // Shows the starting amount from the caller; later fees are added on top of whatever this
        // label holds.
        if (!StringUtils.isEmpty(amount)) {
            amountTxt.setText(amount);
        }

        img_close = dialog_view.findViewById(R.id.img_close);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // 点击经手人
        handerTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                unionTranferHandleUser(handerTxt);

            }
        });

        final TextView warehouseTxt = dialog_view.findViewById(R.id.txt_warehouse);
        // Loads the warehouse list once at construction; because isFirst is still true, the reply
        // fills the label and inStorageID with the first warehouse.
        unionTranferWarehouseList(warehouseTxt);

        // 点击添加
        txtAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OperateProcureAddDialog operateProcureAddDialog = new OperateProcureAddDialog(context, "1", "",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object o, String s) {

                                // The add dialog's result is treated as a mutable String-keyed
                                // map; this listener both edits it and forwards it.
                                Map<String, Object> map = (Map<String, Object>) o;
                                Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, Object> entry = iterator.next();
                                    if ("biztype".equals(entry.getKey()) || "sheetType".equals(entry.getKey())) {
                                        // biztype and sheetType are dropped before upload;
                                        // removing through the iterator avoids the
                                        // ConcurrentModificationException that map.remove would
                                        // throw during iteration.
                                        iterator.remove();
                                        continue;
                                    }

                                    if ("money".equals(entry.getKey())){
                                        String amount = (String) map.get(entry.getKey());
                                        // An empty money entry leaves the label untouched.
                                        if (StringUtils.isEmpty(amount)) {
                                            continue;
                                        }

                                        BigDecimal curr = new BigDecimal(StringUtils.getNullOrStringNum(amount));

                                        // When the label is empty the raw money string is shown as
                                        // given, with no rounding.
                                        if (StringUtils.isEmpty(amountTxt.getText().toString())) {
                                            amountTxt.setText(amount);
                                            continue;
                                        }

                                        String amountOldStr = amountTxt.getText().toString();

                                        // Adds the new fee to the shown total and rounds to two
                                        // places, e.g. label 10.5 plus money 2.255 gives 12.755,
                                        // which becomes 12.76.
                                        BigDecimal sum = curr.add(new BigDecimal(StringUtils.getNullOrStringNum(amountOldStr)))
                                                .setScale(2, BigDecimal.ROUND_HALF_UP);

                                        amountTxt.setText(sum.toString());
                                    }
                                }

                                // Ties the fee to this record; an existing bizID key from the add
                                // dialog is overwritten.
                                map.put("bizID", id);

                                // The label has already been updated at this point, before the
                                // request is sent.
                                addFee(map);
                            }
                        });
            }
        });

        // 点击入库仓库
        warehouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unionTranferWarehouseList(warehouseTxt);
            }
        });

        dialog_view.findViewById(R.id.txt_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iDialogInterface != null) {
                            // The second argument "cancel" tells the caller the dialog was closed
                            // without choosing; the first argument is an empty string, not a map.
                            iDialogInterface.onConfirm("", "cancel");
                        }
                        dialog.dismiss();
                    }
                });

        dialog_view.findViewById(R.id.txt_ok).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores a repeated tap on the same view id within NoDoubleClickUtils'
                        // interval.
                        if (NoDoubleClickUtils.isDoubleClick(v.getId())){
                            return;
                        }
                        String handler = handerTxt.getText().toString();
                        if (StringUtils.isEmpty(handler)) {
                            Toast.makeText(context, "请选择经手人", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (StringUtils.isEmpty(inStorageID)) {
                            Toast.makeText(context, "请选择仓库", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The result holds only the warehouse id and the handler name; the fee
                        // total is not included.
                        Map<String, Object> map = new HashMap<>();
                        map.put("inStorageID", inStorageID);
                        map.put("inHandlerName", handler);

                        if (iDialogInterface != null) {
                            iDialogInterface.onConfirm(map, "");
                        }
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Fetches the inbound warehouses and either auto-selects the first one (first call) or lets
     * the user pick one, updating textView and inStorageID.
     */
    public void unionTranferWarehouseList(final TextView textView) {

        BaseObserver<List<OperateSelectStorageBean>> observer = new BaseObserver<List<OperateSelectStorageBean>>(context, true) {
            @Override
            public void onSuccess(final List<OperateSelectStorageBean> list) {
                // An empty or null reply shows a toast and keeps any earlier selection.
                if (list == null || list.size() == 0){
                    Toast.makeText(context, "入库仓库为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Names are built in list order so a wheel position indexes straight back into
                // list for the matching id.
                final List<String> data = new ArrayList<>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        data.add(list.get(i).getStorageName());
                    }
                }

                if (isFirst) {
                    textView.setText(list.get(0).getStorageName());
                    inStorageID = list.get(0).getId();
                    isFirst = false;
                } else {
                    // BottomWheelView is given textView; inStorageID is updated from the chosen
                    // position.
                    new BottomWheelView(context, "入库仓库", textView, data).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String content, int position) {
                            inStorageID = list.get(position).getId();
                        }
                    });
                }

            }

        };

        RetrofitUtil.getInstance().getApiService().unionTranferWarehouseList()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Posts one fee map to the server; a success needs no further handling here.
     */
    public void addFee(Map<String, Object> map) {

        BaseObserver<Object> observer = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object o) {

            }
        };

        RetrofitUtil.getInstance().getApiService().addFee(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Opens the user picker and puts the chosen user's name in textView, which confirm then reads
     * as the handler.
     */
    public void unionTranferHandleUser(final TextView textView) {

        new UserListDialog(context, activity, true, img_close, new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String s) {
                IndexAbleLayoutUserBean ituserBean = (IndexAbleLayoutUserBean) o;
                textView.setText(ituserBean.getName());
            }
        });
    }

}
