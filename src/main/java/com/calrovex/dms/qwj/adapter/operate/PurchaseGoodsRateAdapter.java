/*
 * Shows a purchase ranking by goods, with a rank badge taken from the row position plus one. The
 * title joins brand and goods name, a code line joins goods code, spec and factory code with " |
 * ", and the row also shows amount and quantity. The badge colours follow the same top-three
 * scheme as the brand ranking.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.PurchaseRateItemObject;
import com.calrovex.dms.views.BorderTextView;

/**
 * 采购分析商品
 */
public class PurchaseGoodsRateAdapter extends BaseQuickAdapter {


    public PurchaseGoodsRateAdapter(){
        super(R.layout.item_purchase_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        BorderTextView txtRate = helper.getView(R.id.txt_rate);
        final int position = helper.getLayoutPosition();
        txtRate.setText((position+1)+"");
        // The text colour is reset on each bind so that a recycled holder does not keep the
        // lower-rank text colour.
        txtRate.setTextColor(mContext.getResources().getColor(R.color.white));
        if (position==0){
            txtRate.setContentColorResource(R.color.color_FF4F00);
        }else if (position==1){
            txtRate.setContentColorResource(R.color.color_FE7100);
        }else if (position==2){
            txtRate.setContentColorResource(R.color.color_FEA600);
        }else {
            txtRate.setContentColorResource(R.color.white);
            txtRate.setTextColor(mContext.getResources().getColor(R.color.color_F8996E));
        }

        PurchaseRateItemObject object = (PurchaseRateItemObject) o;
        helper.setText(R.id.txt_title, object.getbrandName()+" "+object.getGoodsName())
                .setText(R.id.txt_code, object.getGoodsCode()+" | "+object.getSpec()+" | "+object.getFactoryCode())
                .setText(R.id.txt_money, object.getPurchaseMoney())
                .setText(R.id.txt_count, "采购数量："+object.getNum());
    }
}
