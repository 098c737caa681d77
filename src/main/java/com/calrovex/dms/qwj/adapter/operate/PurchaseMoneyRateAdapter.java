/*
 * Ranks suppliers by purchase amount, one row each with a rank marker, supplier name, amount with
 * thousand separators, and a bar sized by the supplier's share of a total set through
 * setTotalMoney. The bar drawable is built fresh on each bind, with a grey track and a fill colour
 * that cycles through six colours by position.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.PurchaseMoneyObject;
import com.calrovex.dms.qwj.utils.CommonUtils;

import java.math.BigDecimal;

/**
 * 采购分析金额排名
 */
public class PurchaseMoneyRateAdapter extends BaseQuickAdapter {

    /**
     * Stays zero until setTotalMoney is called, and while it is zero every bar stays empty, so the
     * total should be set before rows are bound.
     */
    private BigDecimal total = new BigDecimal(0);

    /**
     * Fill colours are indexed by position modulo six. For example, position 7 uses color2.
     */
    private int[] colors = {
            R.color.color1,
            R.color.color2,
            R.color.color3,
            R.color.color4,
            R.color.color5,
            R.color.color6
    };

    public PurchaseMoneyRateAdapter(){
        super(R.layout.item_manage_rate);
    }

    /**
     * Only later binds use the new total, so rows that are already shown keep their bars until
     * they are rebound.
     */
    public void setTotalMoney(BigDecimal total){
        this.total = total;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object o) {
        PurchaseMoneyObject.PurchaseMoneyItemObject object = (PurchaseMoneyObject.PurchaseMoneyItemObject) o;
        helper.setText(R.id.txt_number, helper.getLayoutPosition()+"")
                .setText(R.id.txt_title, object.getSupplierName())
                .setText(R.id.txt_total, CommonUtils.thousandSeparator(object.getMoney()));
        TextView txtNumber = helper.getView(R.id.txt_number);
        txtNumber.setText("");
        // Positions 0 to 2 show medal images with no text. Later rows clear the background that a
        // recycled view may carry and show the position plus one.
        if (helper.getLayoutPosition()==0){
            txtNumber.setBackgroundResource(R.mipmap.icon_no1);
        }else if (helper.getLayoutPosition()==1){
            txtNumber.setBackgroundResource(R.mipmap.icon_no2);
        }else if (helper.getLayoutPosition()==2){
            txtNumber.setBackgroundResource(R.mipmap.icon_no3);
        }else {
            txtNumber.setBackgroundResource(0);
            txtNumber.setText((helper.getLayoutPosition()+1)+"");
        }

        ProgressBar padProgress = helper.getView(R.id.progress);
        int progress = 0;

        GradientDrawable bgDrawable= new GradientDrawable();
        bgDrawable.setCornerRadius(10);
        bgDrawable.setColor(mContext.getResources().getColor(R.color.color_F6F6F6));
        //设置进度条颜色
        GradientDrawable proDrawable = new GradientDrawable();
        proDrawable.setCornerRadius(10);
        proDrawable.setColor(mContext.getResources().getColor(colors[helper.getLayoutPosition()%colors.length]));
        Drawable[] drawables = new Drawable[2];
        drawables[0] = bgDrawable;
        drawables[1] = new ClipDrawable(proDrawable,Gravity.LEFT, ClipDrawable.HORIZONTAL);
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // The layer ids let ProgressBar find the track and the clipped fill. The ClipDrawable
        // reveals the fill from the left in proportion to its level.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        padProgress.setProgressDrawable(layerDrawable);

        if (total.compareTo(BigDecimal.ZERO)>0){
            // The share is rounded to two decimals and then scaled by 10000, so progress moves in
            // steps of 100. For example, 250 out of a total of 1000 gives 0.25, so progress is
            // 2500.
            progress = (new BigDecimal(object.getMoney()).divide(total, 2, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(10000))).intValue();
        }
        padProgress.setProgress(progress);
    }
}
