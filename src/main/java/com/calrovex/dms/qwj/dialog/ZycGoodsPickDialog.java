/*
 * Builds and immediately shows a centred, fixed-size dialog where the user picks how many units of
 * a goods item to take, either from the own warehouse (type "1") or from the intelligent warehouse
 * (type "2"). The constructor stores the item, context, type and callback, then setContentView
 * inflates the layout and wires the plus/minus, detail, close/cancel and confirm controls. Confirm
 * checks the quantity against stock and calls one of the two request methods. Each request runs on
 * the io scheduler and delivers to the main thread. On success it hands a
 * ZycIntellNoticeGoodsObject to the callback with an operation code and switches from the input
 * panel to the success panel, leaving the dialog open until the user closes it.
 */
package com.calrovex.dms.qwj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.hutool.core.util.NumberUtil;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallGoodsDetailsActivity;
import com.calrovex.dms.bean.mall.ZycGoodsIntellObject;
import com.calrovex.dms.bean.mall.ZycGoodsItemObject;
import com.calrovex.dms.bean.mall.ZycIntellNoticeGoodsObject;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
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
 * 文件描述：领取弹窗
 */
public class ZycGoodsPickDialog {

    /**
     * Created in setContentView; the close, cancel and detail handlers dismiss it.
     */
    private Dialog dialog;

    /**
     * Read later by both request methods for the item id and price, after the constructor has
     * returned.
     */
    private ZycGoodsItemObject itemObject;
    private String intentType;
    private Context context;

    /**
     * Root of the inflated layout, kept so that onSuccess can look up txt_location2 and
     * txt_goods_code once a request finishes.
     */
    private View view;
    /**
     * layout1 is the quantity input panel and layout2 the success panel; exactly one is visible,
     * layout1 at start and layout2 after a successful request.
     */
    private LinearLayout layout1;
    private LinearLayout layout2;
    /**
     * May be null; both success handlers check it before calling onConfirm.
     */
    private IDialogInterface iDialogInterface;
    /**
     * The constructor builds and shows the dialog, so there is no separate show call. type must be
     * non-null because setContentView calls type.equals on it.
     */
    public ZycGoodsPickDialog(Context contexts, ZycGoodsItemObject bean, String type, IDialogInterface callBack) {
        itemObject = bean;
        context = contexts;
        intentType = type;
        iDialogInterface = callBack;
        setContentView(contexts, bean, type);
    }

    private void setContentView(Context context, ZycGoodsItemObject bean, String type) {
        dialog = new Dialog(context, R.style.dialog);
        //设置加载布局
        view = LayoutInflater.from(context).inflate(R.layout.dialog_zyc_goods_pick, null);
        layout1 = (LinearLayout) view.findViewById(R.id.layout1);
        layout2 = (LinearLayout) view.findViewById(R.id.layout2);
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);

        TextView title1 = (TextView) view.findViewById(R.id.txt_title1);
        TextView title2 = (TextView) view.findViewById(R.id.txt_title2);
        // Titles are set only for "1" and "2"; any other type keeps whatever text the layout
        // defines.
        if (type.equals("1")) {
            title1.setText("请选择自有仓领料数量");
            title2.setText("领料成功");
        }
        if (type.equals("2")) {
            title1.setText("请选择智能仓取货数量");
            title2.setText("智能仓取货成功");
        }

        EditText edtInput = (EditText) view.findViewById(R.id.edt_input);
        TextView goodName = (TextView) view.findViewById(R.id.txt_goods);
        goodName.setText(bean.getShowName() + " 所在库位");
        TextView txtLocation = (TextView) view.findViewById(R.id.txt_location);
        txtLocation.setText(bean.getLocation());

        View imgAdd = view.findViewById(R.id.img_add);
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as 0, so the first tap on an empty field shows 1, and "4"
                // becomes "5".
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
                // There is no lower bound here, so "0" becomes "-1"; the confirm handler rejects
                // any value below 1.
                int value = 0;
                if (!StringUtils.isEmpty(edtInput.getText().toString())) {
                    value = Integer.parseInt(edtInput.getText().toString());
                }
                value--;
                edtInput.setText(value + "");
            }
        });
        View detail = view.findViewById(R.id.txt_detail);
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when NoDoubleClickUtils reports a repeated click for this view id.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Opens the goods detail screen with the item id, big parts id, images and an
                // OperateGoodsObject carrying both stock quantities, then dismisses this dialog.
                Intent intent = new Intent(context, PartsMallGoodsDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("dbId", bean.getBig_parts_id());
                intent.putExtra("image", bean.getImgs());
                OperateGoodsObject goodsObject = new OperateGoodsObject();
                // A numeric dmsQty goes through CommonUtils.getNumber, is parsed as a double and
                // truncated by the int cast, so "12.7" gives 12. A non-numeric value gives 0.
                goodsObject.setDmsQty(NumberUtil.isNumber(bean.getDmsQty())
                        ? (int) Double.parseDouble(CommonUtils.getNumber(bean.getDmsQty())) : 0);
                goodsObject.setShopQry(bean.getShopQty() + "");
                intent.putExtra("data", goodsObject);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        View close = view.findViewById(R.id.txt_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                dialog.dismiss();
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

                // Empty input is rejected before parsing, so the parse below always receives text.
                if (StringUtils.isEmpty(edtInput.getText().toString())) {
                    Toast.makeText(context, "已选数量不能为0", Toast.LENGTH_SHORT).show();
                    return;
                }
                int number = 0;
                if (!StringUtils.isEmpty(edtInput.getText().toString())) {
                    number = Integer.parseInt(edtInput.getText().toString());
                }
                // Zero and negative counts from the minus button are stopped here.
                if (number < 1) {
                    Toast.makeText(context, "已选数量必须大于0", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Type "1" is limited by shop stock: with shopQty 5, an input of 6 shows a toast
                // and 5 passes. Other types are limited by DMS stock only when dmsQty is numeric;
                // otherwise there is no upper bound.
                if (type.equals("1")) {
                    if (number > Double.parseDouble(CommonUtils.getNumber(bean.getShopQty()))) {
                        Toast.makeText(context, "已选数量不能大于库存数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    if (NumberUtil.isNumber(bean.getDmsQty())) {
                        if (number > Double.parseDouble(CommonUtils.getNumber(bean.getDmsQty()))) {
                            Toast.makeText(context, "已选数量不能大于库存数量", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

                // Type "1" sends an own-warehouse pick and "2" an intelligent-warehouse order. Any
                // other type passes validation but sends no request.
                if (type.equals("1")) {
                    queryZycGoodsPick(edtInput.getText().toString());
                }else if (type.equals("2")) {
                    queryZycGoodsIntellOrderAdd(edtInput.getText().toString());
                }
            }
        });
        // The inflated view is set as the window content after show(). Width and height come from
        // dimension resources rather than the layout.
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = context.getResources().getDimensionPixelOffset(R.dimen.text_300dp);
        params.height = context.getResources().getDimensionPixelOffset(R.dimen.text_320dp);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 自有仓领料
     */
    public void queryZycGoodsPick(String count) {
        // The count falls back to "1" when empty. Confirm never passes an empty count, but this
        // public method can be called directly.
        Map<String, Object> params = new HashMap<>();
        params.put("erpId", itemObject.getId());
        params.put("costPrice", itemObject.getPrice());
        params.put("count", StringUtils.isEmpty(count) ? "1" : count);

        // The response supplies the goods id, code, brand and order number. The count is the
        // string the user entered, and code "3" tells the callback which operation finished.
        BaseObserver<ZycGoodsIntellObject> observer = new BaseObserver<ZycGoodsIntellObject>(context,true) {
            @Override
            public void onSuccess(ZycGoodsIntellObject model) {
                ZycIntellNoticeGoodsObject dataObject = new ZycIntellNoticeGoodsObject();
                dataObject.setCount(count);
                dataObject.setParts_id(model.getGoodsId());
                dataObject.setParts_code(model.getCode());
                dataObject.setParts_brand_name(model.getBrand());
                dataObject.setOrder_sn(model.getOrderSn());
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(dataObject, "3");
                }
                // Switches to the success panel and fills in the location and code returned by the
                // server; the dialog stays open.
                layout2.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.GONE);
                TextView txtLocation2 = (TextView) view.findViewById(R.id.txt_location2);
                txtLocation2.setText(model.getLocation());
                TextView goodDmsCode = (TextView) view.findViewById(R.id.txt_goods_code);
                goodDmsCode.setText(model.getCode());
            }
        };
        // The request runs on the io scheduler and the result arrives on the main thread, so the
        // view updates in onSuccess run on the UI thread.
        RetrofitUtil.getInstance().getApiService()
                .queryZycGoodsPick(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 智能仓取货
     */
    public void queryZycGoodsIntellOrderAdd(String count) {
        // User, shop and customer ids come from ShareUtils; price, parts id and count come from
        // the item and the input.
        Map<String, Object> params = new HashMap<>();
        params.put("user_name", ShareUtils.getUserName());
        params.put("user_id", ShareUtils.getUserId());
        params.put("sorg_id", ShareUtils.getShopId());
        params.put("customer_id", ShareUtils.getErpId());
        params.put("price", itemObject.getPrice());
        params.put("parts_id", itemObject.getId());
        params.put("count", StringUtils.isEmpty(count) ? "1" : count);

        // Unlike the own-warehouse path, the part id, code and brand are taken from the local
        // item, and only the order number (intel_sn) comes from the response. It reports code "1".
        ErpBaseObserver<ZycGoodsIntellObject> observer = new ErpBaseObserver<ZycGoodsIntellObject>(context,true) {
            @Override
            public void onSuccess(ZycGoodsIntellObject model) {
                ZycIntellNoticeGoodsObject dataObject = new ZycIntellNoticeGoodsObject();
                dataObject.setCount(count);
                dataObject.setParts_id(itemObject.getId());
                dataObject.setParts_code(itemObject.getCode());
                dataObject.setParts_brand_name(itemObject.getBrand_name());
                dataObject.setOrder_sn(model.getIntel_sn());
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(dataObject, "1");
                }
                layout2.setVisibility(View.VISIBLE);
                layout1.setVisibility(View.GONE);
                TextView txtLocation2 = (TextView) view.findViewById(R.id.txt_location2);
                txtLocation2.setText(model.getLocation());
                TextView goodDmsCode = (TextView) view.findViewById(R.id.txt_goods_code);
                goodDmsCode.setText(model.getCode());
            }
        };
        // Goes through ErpRetrofitUtil and ErpBaseObserver, a separate service from the
        // own-warehouse request.
        ErpRetrofitUtil.getInstance().getApiService()
                .queryZycGoodsIntellOrderAdd(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
