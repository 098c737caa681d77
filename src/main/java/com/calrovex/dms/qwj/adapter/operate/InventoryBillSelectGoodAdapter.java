/*
 * Binds one selectable goods row per InventoryGoodObject, showing brand and name, a styled
 * code/spec/factory line, the fitting car model, stock and a price, plus an editable quantity. The
 * quantity can be typed through an AmountDialog or stepped by the add and delete controls. Every
 * change is pushed to the registered IAdapterItemInterface via onItemChanged with the row's
 * current layout position and the new text. setIntentType switches the stock and price fields
 * between sale values and transfer-apply values, so it has to be called before rows are bound to
 * take effect. The list passed to the constructor blocks increments for any goods ID it already
 * contains.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class InventoryBillSelectGoodAdapter extends BaseQuickAdapter {

    /**
     * Receives onItemChanged(position, quantityText) after every quantity edit; each use checks
     * for null, so an adapter with no listener still works.
     */
    private IAdapterItemInterface iAdapterItemInterface;
    /**
     * Scratch value for the decrement handler only. It is overwritten from the text on every
     * delete click, so nothing carries over between rows or clicks.
     */
    private double count = 0;
    /**
     * Goods matched by ID in the add handler; when an entry has the same ID as the row, that
     * increment is refused with a toast.
     */
    private ArrayList<InventoryGoodObject> objects;
    public InventoryBillSelectGoodAdapter(ArrayList<InventoryGoodObject> objects) {
        super(R.layout.item_inventory_select_goods);
        this.objects = objects;
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final InventoryGoodObject object = (InventoryGoodObject) item;
        final String head;
        String brand;
        if (StringUtils.isEmpty(object.getBrandName())) {
            head = "";
        } else {
            head = object.getBrandName();
        }
        if (StringUtils.isEmpty(object.getGoodsName())) {
            brand = "暂无";
        } else {
            brand = object.getGoodsName();
        }
        helper.setText(R.id.item_tv_operate_goods_brand_name, (StringUtils.isEmpty(head) ? "" :
                head + " ") + brand);

        // Three spans, each at 12dp: the code followed by " | " in grey, the spec in orange, then
        // " | " and the factory code in grey. Missing parts collapse to a bare separator, so an
        // item with only a spec renders as " | spec | ".
        SpannableStringBuilder builder = new SpanUtils()
                .append(StringUtils.isEmpty(object.getGoodsCode()) ? " | " : object.getGoodsCode() +
                        " | ")
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .append(StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec())
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                .append(!StringUtils.isEmpty(object.getFactoryCode()) ? (" | " + object
                        .getFactoryCode()) : " | ")
                .setFontSize(12, true)
                .setForegroundColor(mContext.getResources().getColor(R.color.black999))
                .create();
        helper.setText(R.id.item_tv_operate_goods_code, builder);
        //适用车型
        if (StringUtils.isEmpty(object.getMatchCarModel())) {
            // setGone(id, false) hides the car-model line entirely when there is no model, so no
            // empty label is shown.
            helper.setGone(R.id.item_tv_operate_carModel, false);
        } else {
            helper.setGone(R.id.item_tv_operate_carModel, true);
            helper.setText(R.id.item_tv_operate_carModel, "适用车型：" + object.getMatchCarModel());
        }

        //库存
        if (!StringUtils.isEmpty(intentType) && intentType.equals("transferApply")) {
            // Transfer-apply mode shows the in-stock quantity (getInQty) instead of getQty.
            helper.setText(R.id.item_tv_operate_goods_stock, "库存 " + (StringUtils.isEmpty("" + object.getInQty()) ? "0" : "" + object.getInQty()));
            helper.setGone(R.id.item_tv_operate_goods_amount, false);
            DecimalFormat df0 = new DecimalFormat("0.00");
            // The transfer price is parsed as a double and shown with two decimals, for example
            // "12.5" becomes "¥12.50"; an empty price shows "¥0.00", and non-numeric text makes
            // parseDouble throw.
            helper.setText(R.id.item_tv_operate_goods_amount, !StringUtils.isEmpty(object.getTransferPrice()) ? "¥" + df0.format(Double.parseDouble(object.getTransferPrice())) : "¥0.00");
        } else {
            helper.setText(R.id.item_tv_operate_goods_stock, "库存 " + (StringUtils.isEmpty("" + object.getQty()) ? "0" : "" + object.getQty()));
            helper.setGone(R.id.item_tv_operate_goods_amount, true);
            //金额
            DecimalFormat df = new DecimalFormat("0.00");
            // Same two-decimal formatting as the transfer branch, but from getSalePrice1 with a
            // "售价" prefix.
            helper.setText(R.id.item_tv_operate_goods_amount, !StringUtils.isEmpty(object.getSalePrice1()) ? "售价 ¥" + df.format(Double.parseDouble(object.getSalePrice1())) : "售价 ¥0.00");
        }

        //增加数量imgAdd  删除数量imgDel
        LinearLayout isDel = helper.getView(R.id.layout_isShow_del);
        LinearLayout imgDel = helper.getView(R.id.img_del);
        LinearLayout imgAdd = helper.getView(R.id.img_add);
        helper.addOnClickListener(R.id.tv_count);
        // Holds the row's quantity text, which the dialog, add and delete handlers all read and
        // rewrite, so this view is the working copy of the count.
        final EditText tv_count = helper.getView(R.id.tv_count);
        tv_count.setText(object.getCount());

        // Tapping the quantity opens an AmountDialog seeded with the object's stored count; the
        // chosen amount replaces the text and is reported as an item change.
        tv_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AmountDialog amountDialog = new AmountDialog(mContext, object.getCount(),0);
                amountDialog.setAmount(new AmountDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {
                        tv_count.setText(amount);
                        if (iAdapterItemInterface != null) {
                            // getLayoutPosition is read when the callback fires rather than at
                            // bind time, so it reflects the row's position then.
                            iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), tv_count.getText().toString());
                        }
                    }
                });
            }
        });

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils.isDoubleClick filters rapid repeat taps keyed on the view id,
                // so one tap adds at most one.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if(null != objects){
                    for (InventoryGoodObject ig : objects) {
                        if(ig.getID().equals(object.getID())){
                            Toast.makeText(mContext,"不允许再次添加此商品",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // BigDecimal avoids float drift: empty text counts as 0 and becomes "1", and "2.5"
                // becomes "3.5". Non-numeric text throws NumberFormatException.
                BigDecimal select_count=new BigDecimal(StringUtils.isEmpty(tv_count.getText().toString()) ? "0" : tv_count.getText().toString()).add(new BigDecimal("1"));
                tv_count.setText(select_count + "");
                if(iAdapterItemInterface != null){
                    iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), tv_count
                            .getText().toString());
                }
            }
        });

        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The same text is read twice: as a BigDecimal for the exact new value and as a
                // double only for the sign checks below.
                BigDecimal select_count=new BigDecimal(StringUtils.isEmpty(tv_count.getText().toString()) ? "0" : tv_count.getText().toString());
                count=Double.parseDouble(StringUtils.isEmpty(tv_count.getText().toString()) ? "0" : tv_count.getText().toString());
                // Nothing happens at zero or below, and no callback fires, so the count never goes
                // negative from a whole-number start.
                if (count > 0) {
                    count--;
                    select_count=select_count.subtract(new BigDecimal("1"));
                    // A fractional count under one is clamped. For "0.5", count becomes -0.5, so
                    // the text is set to "0" instead of "-0.5"; for "3" the text becomes "2".
                    if(count < 0){
                        tv_count.setText("0");
                    } else {
                        tv_count.setText(select_count + "");
                    }
                    if(iAdapterItemInterface != null){
                        iAdapterItemInterface.onItemChanged(helper.getLayoutPosition(), tv_count
                                .getText().toString());
                    }

                }

            }
        });
    }

    /**
     * Shows the delete layout when the quantity text is anything other than exactly "0", and
     * leaves it invisible but still taking space otherwise.
     */
    private void setDelisShow(LinearLayout isDel, TextView tv_count) {
        if (!tv_count.getText().toString().equals("0")) {
            isDel.setVisibility(View.VISIBLE);
        } else {
            isDel.setVisibility(View.INVISIBLE);
        }
    }

    private String intentType;
    /**
     * Only the value "transferApply" changes binding behaviour; null or any other value selects
     * the sale-price display.
     */
    public void setIntentType(String intentType){
        this.intentType = intentType;
    }
}
