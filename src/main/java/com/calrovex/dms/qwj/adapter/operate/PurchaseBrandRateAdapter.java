/*
 * Shows a purchase ranking by brand, with a rank badge taken from the row position plus one, the
 * brand name, the purchase quantity and the purchase amount. The first three ranks get distinct
 * badge fills, and later ranks get a white fill with coloured text.
 */
package com.calrovex.dms.qwj.adapter.operate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.PurchaseRateItemObject;
import com.calrovex.dms.views.BorderTextView;

/**
 * 采购分析品牌排名
 */
public class PurchaseBrandRateAdapter extends BaseQuickAdapter {


    public PurchaseBrandRateAdapter(){
        super(R.layout.item_purchase_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        BorderTextView txtRate = helper.getView(R.id.txt_rate);
        final int position = helper.getLayoutPosition();
        txtRate.setText((position+1)+"");
        // White text is set first on every bind, because a recycled badge may still carry the
        // coloured text from a lower rank.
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
        helper.setText(R.id.txt_title, object.getBrandName())
                .setText(R.id.txt_count, "采购数量："+object.getNum())
                .setText(R.id.txt_money, object.getPurchaseMoney());
    }
}
