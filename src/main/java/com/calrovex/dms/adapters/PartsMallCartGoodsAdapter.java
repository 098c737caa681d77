/*
 * Binds cart rows: the checkbox state comes from a map keyed by goods ID, and the row shows the
 * image, name, codes, stock and price text. A quantity field is changed only through the minus and
 * plus buttons. Each quantity change runs through a TextWatcher that reports the row position and
 * a count of at least 1 to PartsMallCartGoodsInterface, and the swipe-menu delete button reports
 * removal through the same interface. setCheckMap and setPartsMallCartGoodsCount must both be
 * called before rows bind or are tapped.
 */
package com.calrovex.dms.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsCartGoodsListBean;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.util.List;
import java.util.Map;

/**
 * 商城-购物车:选择商品
 */
public class PartsMallCartGoodsAdapter extends BaseQuickAdapter<PartsCartGoodsListBean, BaseViewHolder> {
    /**
     * Keyed by goods ID; the value is whether that cart row is ticked.
     */
    private Map<String, Boolean> mCheckMap;

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(Map<String, Boolean> checkMap) {
        this.mCheckMap = checkMap;
    }

    public PartsMallCartGoodsAdapter(int layoutResId, List<PartsCartGoodsListBean> datas) {
        super(layoutResId, datas);
    }

    /**
     * Scratch value shared by every row; each handler reads the field's text into it first, so no
     * value carries over between rows.
     */
    private int count = 0;
    /**
     * Receives quantity changes and delete requests; it must be set before any button is tapped.
     */
    public PartsMallCartGoodsInterface mPartsMallCartGoodsInterface;

    @Override
    protected void convert(final BaseViewHolder helper, PartsCartGoodsListBean item) {
        // Goods images are a comma-separated string, and only the first entry is shown; a null
        // value becomes an empty string.
        String[] mImageUrl = StringUtils.null2Length0(item.getGoodsImg()).split(",");
        EasySwipeMenuLayout mEasySwipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        TextView goods_del = helper.getView(R.id.item_tv_repair_order_goods_del);
        final EditText mCount = helper.getView(R.id.tv_goods_query_count);
        TextView item_tv_goods_count = helper.getView(R.id.item_tv_goods_count);
        // The quantity cannot be typed into directly; a tap on it goes to the child click listener
        // registered below instead.
        mCount.setFocusable(false);
        final LinearLayout item_layout_del = helper.getView(R.id.layout_goods_query_del);
        final LinearLayout item_layout_add = helper.getView(R.id.layout_goods_query_add);
        item_tv_goods_count.setVisibility(View.VISIBLE);
        //CheckBox
        CheckBox cb = helper.getView(R.id.cb_parts_mall_shopping_cart_all);

        // The Boolean is unboxed, so the map needs an entry for each goods ID in the list.
        if (getCheckMap().get(item.getGoodsID())) {
            cb.setChecked(true);
        } else {
            cb.setChecked(false);
        }
        GlideRoundImageUtils.setRoundImage(mContext, 3, 75, mImageUrl.length > 0 ? mImageUrl[0] : "", (ImageView) helper.getView(R.id.item_img_goods_query_logo));
        helper.setGone(R.id.item_tv_goods_query_model_code, false);
        helper.setText(R.id.item_tv_goods_query_brand_goods, item.getGoodsInfo().getShowName());
        helper.setText(R.id.item_tv_goods_query_model_code, item.getGoodsInfo().getCode() + " | " + item.getGoodsInfo().getFactory_code());
        helper.setText(R.id.item_tv_goods_query_stock, "智能仓 " + item.getStorageQty());
        // The price shows only when the mall permission check for that code passes; otherwise a
        // dash is shown.
        helper.setText(R.id.item_tv_goods_query_purchase_price, "¥ " + (CheckPermission.getMallPermission("A001")? item.getGoodsInfo().getPrice() : "-"));
        helper.setText(R.id.item_tv_goods_query_purchase_price_unit, "/" + item.getGoodsInfo().getUnit_name());
        helper.setText(R.id.item_tv_goods_query_retail_mall, "优选仓库 " + item.getShopQty());
        // This writes the same view as the line before it, so only this later text is displayed.
        helper.setText(R.id.item_tv_goods_query_retail_mall, "商城 " + item.getShopQty());
        item_tv_goods_count.setText("供方库存 " + item.getGoodsInfo().getShopQty());
        // Rows are recycled, so the watcher stored on an earlier bind must come off first.
        // Otherwise the setText below would fire it, and watchers would pile up on the field.
        Object mOldCountWatcher = mCount.getTag(R.id.tv_goods_query_count);
        if (mOldCountWatcher instanceof TextWatcher) {
            mCount.removeTextChangedListener((TextWatcher) mOldCountWatcher);
        }
        // Set while no watcher is attached, so binding a row reports no quantity change.
        mCount.setText(item.getQty() + "");
        helper.addOnClickListener(R.id.layout_check_goods);
        helper.addOnClickListener(R.id.item_layout_goods_query_logo);//图片
        helper.addOnClickListener(R.id.item_tv_goods_query_brand_goods);//品牌和商品名称展示
        helper.addOnClickListener(R.id.item_tv_goods_query_model_code);
        helper.addOnClickListener(R.id.layout_goods_query_purchase_price);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom);//详细
        helper.addOnClickListener(R.id.tv_goods_query_count);

        // The quantity turns red when it exceeds supplier stock; for example, qty 5 against stock
        // "3" shows red, and qty 3 shows the normal colour.
        if (item.getQty() > Double.parseDouble(com.calrovex.dms.utils.StringUtils.getNullOrStringNum(item.getGoodsInfo().getShopQty()))) {
            mCount.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            mCount.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        }
        TextWatcher mCountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is read as 0 and then reported as 1, so the listener never gets a
                // count below 1.
                count = Integer.parseInt(com.blankj.utilcode.util.StringUtils.isEmpty(mCount.getText().toString()) ? "0" : mCount.getText().toString());
                Log.e("afterTextChanged: ", count + "");
                if (count == 0) {
                    count = 1;
                }
                // Uses the layout position at the moment of the change, so the index matches the
                // row even after items above it have moved.
                mPartsMallCartGoodsInterface.setPartsCartGoodsListener(helper.getLayoutPosition(),count);

            }
        };
        mCount.addTextChangedListener(mCountWatcher);
        mCount.setTag(R.id.tv_goods_query_count, mCountWatcher);
        // Minus lowers the count but never below 1; for example, "3" becomes "2" and "1" stays
        // "1". setText still fires the watcher, which reports the result.
        item_layout_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the helper flags a repeated click for this view id.
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }

                count = Integer.parseInt(com.blankj.utilcode.util.StringUtils.isEmpty(mCount.getText().toString()) ? "0" : mCount.getText().toString());
                if (count > 1) {
                    count--;
                }

                if (count > Double.parseDouble(com.calrovex.dms.utils.StringUtils.getNullOrStringNum(item.getGoodsInfo().getShopQty()))) {
                    mCount.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    mCount.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
                }
                mCount.setText(count + "");
            }
        });
        // Plus raises the count by one with no upper limit; empty text becomes 1. Exceeding stock
        // only changes the colour.
        item_layout_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }

                count = Integer.parseInt(com.blankj.utilcode.util.StringUtils.isEmpty(mCount.getText().toString()) ? "0" : mCount.getText().toString());
                count++;

                if (count > Double.parseDouble(com.calrovex.dms.utils.StringUtils.getNullOrStringNum(item.getGoodsInfo().getShopQty()))) {
                    mCount.setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    mCount.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
                }
                mCount.setText(count + "");
            }
        });
        // The delete button in the swipe menu passes the row position and its swipe layout to the
        // listener.
        goods_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NoDoubleClickUtils.isDoubleClick(v.getId())){
                    return;
                }
                mPartsMallCartGoodsInterface.setPartsCartGoodsRemoveListener(helper.getLayoutPosition(),mEasySwipeMenuLayout);


            }
        });
    }

    /**
     * One callback is for removing a row, the other for a new quantity (always at least 1) at a
     * row position.
     */
    public interface PartsMallCartGoodsInterface {
        void setPartsCartGoodsRemoveListener(int positon,EasySwipeMenuLayout mEasySwipeMenuLayout);
        void setPartsCartGoodsListener(int positon,int count);

    }

    /**
     * Registers the single listener used for both quantity changes and deletes.
     */
    public void setPartsMallCartGoodsCount(PartsMallCartGoodsInterface mPartsMallCartGoodsInterface) {
        this.mPartsMallCartGoodsInterface = mPartsMallCartGoodsInterface;
    }
}
