/*
 * Builds and immediately shows a dialog for returning goods recorded in a history item, to the own
 * warehouse (type "1") or the intelligent warehouse (type "2"). The quantity field starts at the
 * item's returnable count, and the plus/minus buttons adjust it. Confirm accepts only whole
 * numbers from 1 to that count and then calls one of the two return requests. Each request runs on
 * the io scheduler and delivers to the main thread. On success the dialog shows a toast, dismisses
 * itself and then calls the callback with code "4" or "2". Unlike the pick dialog it has a single
 * panel and a square 300dp size.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.mall.ZycGoodsHistoryListObject;
import com.calrovex.dms.bean.mall.ZycGoodsIntellObject;
import com.calrovex.dms.bean.mall.ZycIntellNoticeGoodsObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述：退料弹窗
 */
public class ZycGoodsReturnDialog {

    /**
     * Dismissed by cancel and by either success handler.
     */
    private Dialog dialog;

    private Context context;
    /**
     * History record read by both return requests for ids, cost price and the inbound sheet id.
     */
    private ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject itemObject;
    private String intentType;
    /**
     * Root of the inflated layout, assigned in setContentView.
     */
    private View view;
    private IDialogInterface iDialogInterface;

    /**
     * The constructor builds and shows the dialog at once. type must be non-null because
     * setContentView calls type.equals on it.
     */
    public ZycGoodsReturnDialog(Context contexts,
                                ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject bean,
                                String type, IDialogInterface callBack) {
        itemObject = bean;
        context = contexts;
        intentType = type;
        iDialogInterface = callBack;
        setContentView(contexts, bean, type);
    }

    private void setContentView(Context context, ZycGoodsHistoryListObject.ZycGoodsHistoryItemObject bean, String type) {
        dialog = new Dialog(context, R.style.dialog);
        //设置加载布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_zyc_goods_return, null);

        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        // "1" gets the own-warehouse title; every other value gets the intelligent-warehouse
        // title.
        txtTitle.setText(type.equals("1") ? "请选择自有仓退料数量" : "请选择智能仓退料数量");

        EditText edtInput = (EditText) view.findViewById(R.id.edt_input);
        // Prefilled with the returnable count, so confirming without edits returns the whole
        // amount.
        edtInput.setText(CommonUtils.getNumber(bean.getReturn_count()));
        TextView goodName = (TextView) view.findViewById(R.id.txt_goods);
        goodName.setText(bean.getShowName() + " 所在库位");
        TextView txtLocation = (TextView) view.findViewById(R.id.txt_location);
        txtLocation.setText(bean.getLocation());

        View imgAdd = view.findViewById(R.id.img_add);
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0 before incrementing, so "2" becomes "3".
                int value = 0;
                if (!StringUtils.isEmpty(edtInput.getText().toString())) {
                    value = Integer.parseInt(edtInput.getText().toString());
                }
                value++;
                edtInput.setText(value + "");
            }
        });
        View imgMinus = view.findViewById(R.id.img_minus);
        imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No lower bound here; the confirm handler rejects values below 1.
                int value = 0;
                if (!StringUtils.isEmpty(edtInput.getText().toString())) {
                    value = Integer.parseInt(edtInput.getText().toString());
                }
                value--;
                edtInput.setText(value + "");
            }
        });
        View cancel = view.findViewById(R.id.txt_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                dialog.dismiss();
            }
        });
        View affirm = view.findViewById(R.id.txt_affirm);
        affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // Empty input is rejected first, so the parse below always receives text.
                if (StringUtils.isEmpty(edtInput.getText().toString())) {
                    Toast.makeText(context, "已选数量不能为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                int number = 0;
                if (!StringUtils.isEmpty(edtInput.getText().toString())) {
                    number = Integer.parseInt(edtInput.getText().toString());
                }
                if (number < 1) {
                    Toast.makeText(context, "已选数量必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The returnable count is parsed as an int after CommonUtils.getNumber. With
                // return_count 3, an input of 4 is rejected and 3 passes.
                if (number > Integer.parseInt(CommonUtils.getNumber(bean.getReturn_count()))) {
                    Toast.makeText(context, "已选数量不能大于可退数量", Toast.LENGTH_SHORT).show();
                    return;
                }

                // "1" sends an own-warehouse return and "2" an intelligent-warehouse return; other
                // types send nothing.
                if (type.equals("1")) {
                    queryZycGoodsPick(edtInput.getText().toString());
                }else if (type.equals("2")) {
                    queryZycGoodsIntellReturnAdd(edtInput.getText().toString());
                }
            }
        });
        // The view becomes the window content after show(), and both width and height use the
        // text_300dp dimension.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDimensionPixelOffset(R.dimen.text_300dp);
        params.height = context.getResources().getDimensionPixelOffset(R.dimen.text_300dp);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 自有仓退料
     */
    public void queryZycGoodsPick(String count) {
        // Sends goodsId, costPrice, count and inSheetId from the history item to the
        // queryZycGoodsReturn endpoint. The count falls back to "1" when empty.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", itemObject.getGoodsID());
        params.put("costPrice", itemObject.getCostPrice());
        params.put("count", StringUtils.isEmpty(count) ? "1" : count);
        params.put("inSheetId",itemObject.getInSheetId());

        // Response fields fill the notice object. The dialog toasts and dismisses before the
        // callback receives code "4".
        BaseObserver<ZycGoodsIntellObject> observer = new BaseObserver<ZycGoodsIntellObject>(context,true) {
            @Override
            public void onSuccess(ZycGoodsIntellObject model) {
                ZycIntellNoticeGoodsObject dataObject = new ZycIntellNoticeGoodsObject();
                dataObject.setCount(count);
                dataObject.setParts_id(model.getGoodsId());
                dataObject.setParts_code(model.getCode());
                dataObject.setParts_brand_name(model.getBrand());
                dataObject.setOrder_sn(model.getOrderSn());
                Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(dataObject, "4");
                }

            }
        };
        RetrofitUtil.getInstance().getApiService()
                .queryZycGoodsReturn(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 智能仓退料
     */
    public void queryZycGoodsIntellReturnAdd(String count) {
        // This request names the quantity return_count rather than count. It adds the user's phone
        // and both sales-order ids to the user, shop and customer ids from ShareUtils.
        Map<String, Object> params = new HashMap<>();
        params.put("user_name", ShareUtils.getUserName());
        params.put("user_id", ShareUtils.getUserId());
        params.put("user_mobile", ShareUtils.getPhone());
        params.put("sorg_id", ShareUtils.getShopId());
        params.put("customer_id", ShareUtils.getErpId());
        params.put("sales_order_parts_id", itemObject.getSales_order_parts_id());
        params.put("sales_id", itemObject.getSales_order_id());
        params.put("return_count", StringUtils.isEmpty(count) ? "1" : count);

        // The part id, code and brand come from the local history item, and only the return order
        // number comes from the response. The dialog dismisses before the callback receives code
        // "2".
        ErpBaseObserver<ZycGoodsIntellObject> observer = new ErpBaseObserver<ZycGoodsIntellObject>(context,true) {
            @Override
            public void onSuccess(ZycGoodsIntellObject model) {
                ZycIntellNoticeGoodsObject dataObject = new ZycIntellNoticeGoodsObject();
                dataObject.setCount(count);
                dataObject.setParts_id(itemObject.getId());
                dataObject.setParts_code(itemObject.getCode());
                dataObject.setParts_brand_name(itemObject.getBrand_name());
                dataObject.setOrder_sn(model.getReturn_order_sn());
                Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(dataObject, "2");
                }
            }
        };
        ErpRetrofitUtil.getInstance().getApiService()
                .queryZycGoodsIntellReturnAdd(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
