/*
 * Shows each goods item of a repair order as a swipeable row with its name line, amount, unit
 * price, builder, local stock and, depending on two permission flags, supplier and smart-warehouse
 * stock. Items tied to a card detail or a service pack get an icon, and their price and discount
 * fields cannot take focus; card items also cap the quantity at the item's qty. The plus and minus
 * buttons change the count by one, write it back with two decimals, and report price, count and
 * discount through ChangeGoodsInterface along with the row position. Taps on the other fields go
 * to the adapter's child click listeners. setPopupChangeGoods must be called before plus or minus
 * is tapped, and setStockPersssion before rows bind, or the stock labels stay hidden.
 */
package com.calrovex.dms.adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class OperateRepairOrderGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {
    /**
     * Starts true, so the builder area shows unless setShowBuilder(false) is called.
     */
    private boolean isShowBuilder = true;
    /**
     * Both flags start false, so the supplier and smart-warehouse labels stay hidden until
     * setStockPersssion sets them.
     */
    private boolean isSupply;//是否显示供应商
    private boolean isSmart;//是否显示智能仓
    //得到注册的对象
    public ChangeGoodsInterface mChangeGoodsInterface;
    public OperateRepairOrderGoodsAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    public void setShowBuilder(boolean showBuilder) {
        isShowBuilder = showBuilder;
    }

    /**
     * Scratch value shared by every row's plus and minus handlers; each click first reloads it
     * from that row's count field, so no value carries over from one row to another.
     */
    private double count = 0;

    @Override
    protected void convert(BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {
        helper.setVisible(R.id.item_layout_repair_order_goods_builder,isShowBuilder);

        // Empty parts become "" but keep their separating spaces, and the factory code is added in
        // parentheses only when present; e.g. brand "X", no code, name "Y", no spec, factory "F"
        // gives "X  Y (F)". Amount and price fall back to "0.00", builder to "".
        helper.setText(R.id.item_tv_repair_order_goods_name, (StringUtils.isEmpty(item.getBrandName()) ? "" :
                item.getBrandName()) + " " + (StringUtils.isEmpty(item.getGoodsCode()) ? "" : item.getGoodsCode())
                + " " + (StringUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName()) + " " + (StringUtils.isEmpty(item.getSpec()) ? ""
                : item.getSpec()) + (StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")"))
                .setText(R.id.item_tv_repair_order_goods_amount, StringUtils.isEmpty(item.getAmount())?"0.00":item.getAmount())
                .setText(R.id.item_et_repair_order_goods_price, !StringUtils.isEmpty(item.getUnitPrice())
                        ? item.getUnitPrice() : "0.00").setText(R.id.item_tv_repair_order_goods_builder, !StringUtils
                        .isEmpty(item.getBuilderName()) ?  item.getBuilderName(): "");

        TextView mTVStock = (TextView) helper.getView(R.id.item_tv_operate_goods_stock);

        // The stock block is hidden when qty is empty, but its label text is still set below in
        // either case.
        if (StringUtils.isEmpty(item.getQty())) {
            helper.getView(R.id.item_ll_operate_goods_stock).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_ll_operate_goods_stock).setVisibility(View.VISIBLE);
        }
        mTVStock.setText("本店 " + StringUtils.getNullOrStringNum(item.getQty()));

        EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) helper.getView(R.id.swipeMenuLayout);
        // Rows with a picked quantity above zero cannot be swiped left to open the swipe menu;
        // both branches are needed because recycled holders keep the last row's setting.
        if(Double.parseDouble(item.getPickingQty())>0){
            swipeMenuLayout.setCanLeftSwipe(false);
        }else{
            swipeMenuLayout.setCanLeftSwipe(true);
        }
        TextView changeTv = helper.getView(R.id.item_tv_repair_order_goods_change);
        // Shown only when both flags are set and the item has an ERP id; an empty dmsQty is shown
        // through getNumber as "0".
        helper.setText(R.id.item_tv_operate_znc,"智能仓 "+CommonUtils.getNumber(StringUtils.isEmpty(item.getDmsQty()) ? "0" : item.getDmsQty()));//智能仓
        helper.setGone(R.id.item_tv_operate_znc,isSmart && isSupply && !StringUtils.isEmpty(item.getErpID()));
        helper.setText(R.id.item_tv_operate_stock,"供应商 "+ CommonUtils.getNumber(!StringUtils.isEmpty(item.getShopQty()) ? item.getShopQty() : "0") );//供应商库存
        // Needs only the supplier flag and an ERP id, so this label can show without the
        // smart-warehouse one.
        helper.setGone(R.id.item_tv_operate_stock,isSupply && !StringUtils.isEmpty(item.getErpID()));

        // These ids reach the adapter's child click listener; plus and minus are not in the list
        // and use their own listeners below.
        helper.addOnClickListener(R.id.item_tv_repair_order_goods_change);
        helper.addOnClickListener(R.id.item_layout_repair_order_goods_builder);
        helper.addOnClickListener(R.id.item_layout_repair_order_goods_details);
        helper.addOnClickListener(R.id.item_et_repair_order_goods_count);
        helper.addOnClickListener(R.id.item_et_repair_order_goods_price);
        helper.addOnClickListener(R.id.item_et_repair_order_goods_discount);
        helper.addOnClickListener(R.id.item_tv_repair_order_goods_del);
        helper.addOnClickListener(R.id.item_tv_operate_goods_stock);
        helper.addOnClickListener(R.id.item_tv_operate_znc);
        helper.addOnClickListener(R.id.item_tv_operate_stock);

        TextView img_del = helper.getView(R.id.item_et_repair_order_goods_del);
        TextView img_add = helper.getView(R.id.item_et_repair_order_goods_add);
        EditText et_price = helper.getView(R.id.item_et_repair_order_goods_price);
        EditText et_count = helper.getView(R.id.item_et_repair_order_goods_count);
        // The minus button is greyed by comparing text, so only a count of exactly "1" or "1.00"
        // greys it.
        et_count.setText(item.getSaleQty());
        if (et_count.getText().toString().equals("1") || et_count.getText().toString().equals("1.00")){
            img_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
        }else{
            img_del.setTextColor(mContext.getResources().getColor(R.color.black333));
        }
        EditText et_discount = helper.getView(R.id.item_et_repair_order_goods_discount);
        et_discount.setText(item.getDiscountPrice());
        TextView textView = helper.getView(R.id.item_tv_repair_order_goods_name);
        // Card items are checked first, then service pack items, then plain ones; each branch sets
        // focus and change-button visibility because recycled views keep the previous row's state.
        if (!StringUtils.isEmpty(item.getCardDetailID())){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_ka);
            textView.setCompoundDrawablePadding(10);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            et_price.setFocusable(false);
            et_discount.setFocusable(false);
            changeTv.setVisibility(View.VISIBLE);
            Log.e("getQty: ", et_count.getText().toString());
            // Plus is greyed and disabled when the count already equals the item's qty; e.g. qty
            // "3" and count "3.00" both parse to 3.0, so it is disabled.
            double myCount = Double.parseDouble(item.getQty());
            double myEditCount = Double.parseDouble(et_count.getText().toString());
            if (Double.compare(myCount, myEditCount) == 0) {
                img_add.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                img_add.setClickable(false);
            }else {
                img_add.setTextColor(mContext.getResources().getColor(R.color.black333));
                img_add.setClickable(true);
            }
        } else if (!StringUtils.isEmpty(item.getServicePackDetailID())){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_list_taoc);
            textView.setCompoundDrawablePadding(10);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            et_price.setFocusable(false);
            et_discount.setFocusable(false);
            changeTv.setVisibility(View.VISIBLE);
        }else {
            // Plain items clear any icon left by a recycled card or pack row and let price and
            // discount take focus.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            et_price.setFocusable(true);
            et_discount.setFocusable(true);
            changeTv.setVisibility(View.GONE);
        }

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id, as judged by NoDoubleClickUtils, are dropped
                // with no callback.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // An empty count field counts as 0.
                count = StringUtils.isEmpty(et_count.getText().toString()) ? 0 : Double.parseDouble(et_count.getText().toString());
                if (!StringUtils.isEmpty(item.getCardDetailID())){
                    double myCount = Double.parseDouble(item.getQty());
                    // For card items at the cap, plus is disabled instead of incrementing; e.g.
                    // qty 2 and count 2 leave the field unchanged.
                    if (myCount == count){
                        img_add.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                        img_add.setClickable(false);
                    }else {
                        img_add.setTextColor(mContext.getResources().getColor(R.color.black333));
                        img_add.setClickable(true);
                        // Below the cap the count goes up by one and is shown with two decimals,
                        // e.g. "1.00" becomes "2.00", and minus turns black again.
                        count++;
                        et_count.setText(new DecimalFormat("0.00").format(count));
                        img_del.setTextColor(mContext.getResources().getColor(R.color.black333));
                    }
                }else {
                    img_add.setTextColor(mContext.getResources().getColor(R.color.black333));
                    img_add.setClickable(true);
                    count++;
                    et_count.setText(new DecimalFormat("0.00").format(count));
                    img_del.setTextColor(mContext.getResources().getColor(R.color.black333));
                }
                // Runs after both branches, so the listener gets the row's current price, count
                // and discount texts even when the cap blocked the increment.
                mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(),
                        et_price.getText().toString(),
                        et_count.getText().toString(),
                        et_discount.getText().toString());
            }
        });
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                count = StringUtils.isEmpty(et_count.getText().toString()) ? 0 : Double.parseDouble(et_count.getText().toString());
                // Minus works only above 1, so it never takes the count below 1, and at 1 or below
                // no callback is made.
                if (count > 1) {
                    count--;
                    if (!StringUtils.isEmpty(item.getCardDetailID())){
                        double myCount = Double.parseDouble(item.getQty());
                        // A card item's plus is re-enabled once the new count differs from its
                        // qty.
                        if (myCount != count){
                            img_add.setTextColor(mContext.getResources().getColor(R.color.black333));
                            img_add.setClickable(true);
                        }
                    }
                    et_count.setText(new DecimalFormat("0.00").format(count));
                    mChangeGoodsInterface.setChangeGoods(helper.getLayoutPosition(),
                            et_price.getText().toString(),
                            et_count.getText().toString(),
                            et_discount.getText().toString());
                    // Reaching 1, e.g. "2.00" down to "1.00", greys minus again.
                    if (count <= 1){
                        img_del.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                    }
                }
            }
        });
    }

    //暴露给外部使用的方法
    public void setPopupChangeGoods(ChangeGoodsInterface changeGoodsInterface) {
        // Holds a single listener; a later call replaces the earlier one.
        mChangeGoodsInterface = changeGoodsInterface;
    }
    //修改商品数量的接口
    public interface ChangeGoodsInterface {
        /**
         * Price, number and discount are passed as the raw field texts, not parsed values.
         */
        void setChangeGoods(int position, String price, String number, String discount);
    }

    //设置供应商库存    智能仓
    public void setStockPersssion(boolean isSmart, boolean isSupply){
        // Read only while binding, so rows already on screen keep their old label visibility until
        // they rebind.
        this.isSmart = isSmart;
        this.isSupply = isSupply;
    }
}
