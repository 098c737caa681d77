/*
 * Binds one-key warehousing rows for procured goods. Each row shows either a summary of the linked
 * goods or a prompt to link them, followed by the ERP goods info, the original price to two
 * decimals, the unit cost, the count, the storage, the location and an editable remark. Position
 * and storage taps go to the adapter's child-click listener. Text typed into the remark field is
 * written back into the matching data item.
 */
package com.calrovex.dms.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class PartsMallOrderOneKeyWarehouseAdapter  extends BaseQuickAdapter<OperateProcureSelectGoodsBean.ItemsBean, BaseViewHolder> {

    public PartsMallOrderOneKeyWarehouseAdapter(int layoutResId, List<OperateProcureSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, OperateProcureSelectGoodsBean.ItemsBean item) {

        // Each part is empty when its field is empty. Otherwise it is followed by a space, except
        // the brand, which comes last.
        String brandName = StringUtils.isEmpty(item.getBrandName())?"":StringUtils.getNullOrString(item.getBrandName());
        String factoryCode = StringUtils.isEmpty(item.getFactoryCode())? "" :StringUtils.getNullOrString(item.getFactoryCode() )+ " ";
        // The part is gated on the goods code, but the text it shows is the spec.
        String goodsCode = StringUtils.isEmpty(item.getGoodsCode())? "" :StringUtils.getNullOrString(item.getSpec() )+ " ";
        String goodsName = StringUtils.isEmpty(item.getGoodsName())? "" :StringUtils.getNullOrString(item.getGoodsName() )+ " ";
        //是否绑定商品
        TextView textView = helper.getView(R.id.item_tv_oneKey_warehouse_isDMS);
        // A non-empty id means the row is linked to a DMS goods item, and the summary is ordered
        // name, spec, factory code, brand. For example, Filter / X1 / F9 / BrandA gives "Filter X1
        // F9 BrandA".
        if (item.getId() != null && !item.getId().equals("")) {
            textView.setText(goodsName+goodsCode+factoryCode+brandName);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_3C3C3C));
        } else {
            textView.setText("未关联DMS商品，去关联");
            textView.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        // An empty original price is treated as "0.00", and the value is formatted to two
        // decimals, so "12.5" becomes "¥12.50". A non-numeric value makes Double.parseDouble throw
        // NumberFormatException.
        helper.setText(R.id.item_tv_oneKey_warehouse_goods_name, item.getErpGoodsInfo())
                .setText(R.id.item_tv_oneKey_warehouse_goods_price, "¥" + new DecimalFormat("0.00").format(Double.parseDouble(StringUtils.isEmpty(item.getOriginalPrice())? "0.00" : item.getOriginalPrice())))
                .setText(R.id.item_tv_oneKey_warehouse_price, "采购单价: " + item.getCostPriceX())
                .setText(R.id.item_tv_oneKey_warehouse_count, "数量: " + item.getCount())
                .setText(R.id.item_tv_oneKey_warehouse_builder, StringUtils.getNullOrString(item.getStorageName()))
                .setText(R.id.item_tv_oneKey_warehouse_position, StringUtils.getNullOrString(item.getLocation()))
                .setText(R.id.item_tv_oneKey_warehouse_remark, StringUtils.getNullOrString(item.getComment()));


        // Location and storage are chosen through the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_tv_oneKey_warehouse_position);
        helper.addOnClickListener(R.id.item_tv_oneKey_warehouse_builder);
        //备注
        EditText view = helper.getView(R.id.item_tv_oneKey_warehouse_remark);

        // Remark edits are copied into the model so that the typed text is not lost when the row
        // is rebound.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the text to the item at the holder's current layout position, which is
                // looked up when the text changes rather than when the row was bound.
                getData().get(helper.getLayoutPosition()).setComment(s.toString());
            }
        });
    }
}
