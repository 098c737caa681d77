/*
 * Binds each brand entry into a checkbox row whose checked state comes from a map keyed by brand
 * name, and registers the row layout for the base adapter's child click callback. The map must be
 * set through setCheckMap before any row binds.
 */
package com.calrovex.dms.adapters;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsMallBrandListBean;

import java.util.HashMap;
import java.util.List;

/**
 * 品牌内部筛选
 */
public class PartsMallBrandAdapter extends BaseQuickAdapter<PartsMallBrandListBean, BaseViewHolder> {
    /**
     * Keyed by brand name; the value is whether that brand's checkbox shows as checked.
     */
    private HashMap<String, Boolean> mCheckMap;

    public HashMap<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    public void setCheckMap(HashMap<String, Boolean> checkMap) {
        this.mCheckMap = checkMap;
    }

    public PartsMallBrandAdapter(int layoutResId, List<PartsMallBrandListBean> datas) {
        super(layoutResId, datas);

    }

    @Override
    protected void convert(BaseViewHolder helper, PartsMallBrandListBean item) {
        CheckBox item_tv_brand = helper.getView(R.id.tv_item_name);
        item_tv_brand.setText(item.getBrand());
        // The looked-up Boolean is unboxed, so the map must hold an entry for every brand in the
        // list before binding.
        if (getCheckMap().get(item.getBrand())) {
            item_tv_brand.setChecked(true);
        } else {
            item_tv_brand.setChecked(false);

        }

        // Taps on the whole row go to the adapter's child click listener, not to the checkbox
        // itself.
        helper.addOnClickListener(R.id.layout_item_popup_name);
    }
}
