/*
 * Binds one editable sale-price row per car-type tier. Each EditText keeps its current watcher in
 * its tag. Binding removes the old watcher, sets the text, and only then attaches a new watcher
 * tied to the current bean. In that order, filling the text of a reused view cannot write into the
 * bean it showed before.
 */
package com.calrovex.dms.adapters;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateGoodsPriceBean;
import com.calrovex.dms.utils.MoneyValueFilter;

import java.util.List;

/**
 * 新增商品：按车型分档的销售价输入。The typed price is written back to the row's bean, which the
 * screen reads when it saves.
 */
public class OperateAddGoodsPriceAdapter extends BaseQuickAdapter<OperateGoodsPriceBean.PriceListBean, BaseViewHolder> {

    public OperateAddGoodsPriceAdapter(int layoutResId, List<OperateGoodsPriceBean.PriceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OperateGoodsPriceBean.PriceListBean item) {
        helper.setText(R.id.item_tv_goods_price_name, item.getCarTypeName());
        EditText price = helper.getView(R.id.item_edt_goods_price);
        // A recycled row still carries the watcher of the bean it showed before.
        Object old = price.getTag();
        if (old instanceof TextWatcher) {
            price.removeTextChangedListener((TextWatcher) old);
        }
        // setFilters replaces any filters already on the reused view; the filter itself is
        // configured with two decimal digits.
        price.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        // Set before the new watcher exists, so showing the stored price does not write back into
        // the bean.
        price.setText(item.getSalePrice());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit stores the raw text, so clearing the field leaves an empty sale price
                // in the bean.
                item.setSalePrice(s.toString());
            }
        };
        price.addTextChangedListener(watcher);
        // Kept in the tag so the next bind of this same view can find and remove it.
        price.setTag(watcher);
    }
}
