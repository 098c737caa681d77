package com.calrovex.dms.activitys.operate.repair;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import java.text.DecimalFormat;

/**
 * Screen for editing a repair order. The bottom bar shows the amount still due, and a popup breaks
 * that amount into receivable, discount and deduction.
 */
public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {
    //region 底部弹窗
    private PopupWindow mPopupWindow;

    TextView tvOrderAmount;
    ImageView imgOrderImage;
    LinearLayout layoutBottomOrder;

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    private double projectReceivableTotal;      //应收总计  工时
    private double goodsReceivableTotal;      //应收总计  配件商品
    private double surchargeReceivableTotal;      //应收 附加费
    private double surchargeReceivableCostTotal;      // 附加总成本
    /**
     * The string totals hold values already formatted to two decimals and read 0.00 until
     * setBottomTotal runs.
     */
    private String receivableTotal = "0.00";
    private double projectDiscountTotal;        //优惠总计  工时
    private double goodsDiscountTotal;        //优惠总计  配件商品
    private double vipDiscountTotal;        //优惠总计  会员
    private String discountTotal = "0.00";
    String deductTotal = "0.00";                         //抵扣总计
    double vipDeductTotal;                               //会员抵扣总计

    private String unCollectedTotal = "0.00";     //待收金额

    private void setBottomPopup() {
        imgOrderImage.setRotation(180f);
        bgAlpha(0.5f);
        View contentView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        int height = (int) getResources().getDimensionPixelSize(R.dimen.text_400dp);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // A non-null background together with focusable lets a touch outside or the back key
        // dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        // Filled in before measuring so the measured size reflects the displayed amounts.
        setBottomDetails(contentView);

        // measure(0, 0) passes unspecified specs, giving the content's natural size rather than
        // the popup's fixed height.
        contentView.measure(0, 0);
        int contentViewHeight = contentView.getMeasuredHeight();
        int contentViewWidth = contentView.getMeasuredWidth();

        int[] location = new int[2];
        layoutBottomOrder.getLocationOnScreen(location);
        // Centers the popup horizontally on the bottom bar and puts its bottom edge at the bar's
        // top. Example: bar at x 0, width 1080, content width 1080 gives x 0; bar top 1800,
        // content height 900 gives y 900.
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY,
                location[0] + layoutBottomOrder.getWidth()/2 - contentViewWidth / 2,
                location[1] - contentViewHeight);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes what setBottomPopup did on opening: arrow back to normal and window at
                // full opacity.
                imgOrderImage.setRotation(0f);
                bgAlpha(1f); //弹框消失，背景恢复1f（也就是不透明）
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, dimming everything behind the popup; 1 is fully
     * opaque.
     */
    private void bgAlpha(float v) {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = v;
        getWindow().setAttributes(params);
    }
    //endregion

    public void setBottomTotal() {
        // All totals are reset first because the loops below add with +=; calling this again
        // without the reset would count every row twice.
        receivableTotal = "0.00";    //应收总计
        projectReceivableTotal = 0.00;      //应收总计  工时
        goodsReceivableTotal = 0.00;      //应收总计  配件商品
        surchargeReceivableTotal = 0.00;      //应收 附加费
        surchargeReceivableCostTotal = 0.00;      //应收 附加成本

        discountTotal = "0.00";      //优惠总计
        projectDiscountTotal = 0.00;        //优惠总计  工时
        goodsDiscountTotal = 0.00;        //优惠总计  配件商品
        vipDiscountTotal = 0.00;        //优惠总计  会员

        deductTotal = "0.00"; //抵扣总计
        vipDeductTotal = 0.00; //会员抵扣总计

        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
            // A row with a card detail ID is paid by member card: its discount counts as member
            // discount and its amount as deduction, never as project discount. Its price still
            // counts toward the receivable below.
            if(!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())){ //是否会员
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice()); //会员优惠
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());//会员抵扣
            }else{ //普通工时优惠
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }
            // Receivable is unit price times hours for every row. Prices, hours, discounts and
            // amounts must be numeric strings, otherwise parseDouble throws and the whole total is
            // abandoned.
            projectReceivableTotal += (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours()));
        }

        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            if(!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())){ //是否会员
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice()); //会员优惠
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());//会员抵扣
            }else{ //普通配件商品优惠
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // An empty sale quantity counts as zero, so the row adds nothing to the receivable;
            // unit price gets no such default.
            goodsReceivableTotal += (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) *
                    Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" :
                            mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()));
        }

        for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }

        // Each total is rounded to two decimals here, and the amount due below is computed from
        // these rounded strings, so rounding happens before subtraction. Example: 2 hours at 50.00
        // plus one part at 30.00 gives 130.00; a 10.00 discount and a 20.00 member deduction leave
        // 100.00. The result goes negative when discounts and deductions exceed the receivable.
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);

        //待收金额
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
    }

    /**
     * Copies the current totals into the popup once and never refreshes them while it stays open,
     * so setBottomTotal has to run before the popup opens.
     */
    private void setBottomDetails(View contentView) {
        LinearLayout layout_popup_receivable_total = contentView.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layout_popup_receivable_total_show = contentView.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tv_popup_receivable_total = contentView.findViewById(R.id.tv_popup_receivable_total);
        // Section headings show the bare formatted total; detail rows get a yuan sign prefix.
        tv_popup_receivable_total.setText(receivableTotal);
        ImageView img_popup_receivable_total = contentView.findViewById(R.id.img_popup_receivable_total);
        TextView tv_popup_project_total = contentView.findViewById(R.id.tv_popup_project_total);
        tv_popup_project_total.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        TextView tv_popup_goods_total = contentView.findViewById(R.id.tv_popup_goods_total);
        tv_popup_goods_total.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        TextView tv_popup_surcharge_total = contentView.findViewById(R.id.tv_popup_surcharge_total);
        tv_popup_surcharge_total.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));

        LinearLayout layout_popup_discount_total = contentView.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_popup_discount_total_show = contentView.findViewById(R.id.layout_popup_discount_total_show);
        TextView tv_popup_discount_total = contentView.findViewById(R.id.tv_popup_discount_total);
        tv_popup_discount_total.setText(discountTotal);
        ImageView img_popup_discount_total = contentView.findViewById(R.id.img_popup_discount_total);
        TextView tv_popup_project_discount_total = contentView.findViewById(R.id.tv_popup_project_discount_total);
        tv_popup_project_discount_total.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        TextView tv_popup_goods_discount_total = contentView.findViewById(R.id.tv_popup_goods_discount_total);
        tv_popup_goods_discount_total.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tv_popup_vip_discount_total = contentView.findViewById(R.id.tv_popup_vip_discount_total);
        tv_popup_vip_discount_total.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        LinearLayout layout_popup_deduct_total = contentView.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_popup_deduct_total_show = contentView.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tv_popup_deduct_total = contentView.findViewById(R.id.tv_popup_deduct_total);
        tv_popup_deduct_total.setText(deductTotal);
        ImageView img_popup_deduct_total = contentView.findViewById(R.id.img_popup_deduct_total);
        TextView tv_popup_vip_deduct_total = contentView.findViewById(R.id.tv_popup_vip_deduct_total);
        tv_popup_vip_deduct_total.setText("¥ " + deductTotal);

        layout_popup_receivable_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps repeated too quickly on the same view id are ignored, so one fast double
                // tap cannot expand and collapse the section at once.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The arrow sits at 0 when the section is expanded and at 180 when collapsed.
                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    img_popup_receivable_total.setRotation(180f);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0f);
                }
            }
        });

        layout_popup_discount_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                if (layout_popup_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_discount_total_show.setVisibility(View.GONE);
                    img_popup_discount_total.setRotation(180f);
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);
                    img_popup_discount_total.setRotation(0f);
                }
            }
        });

        layout_popup_deduct_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                if (layout_popup_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_deduct_total_show.setVisibility(View.GONE);
                    img_popup_deduct_total.setRotation(180f);
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);
                    img_popup_deduct_total.setRotation(0f);
                }
            }
        });
    }

    // 空值返回空串，带时分秒的只保留日期部分
    private String nullAndHasHmsToYMD(String s) {
        // A value with no space is returned unchanged; otherwise everything from the first space
        // on is dropped.
        if (s == null || s.isEmpty()) {
            s = "";
        } else if (s.contains(" ")) {
            s = s.split(" ")[0];
        }
        return s;
    }
}
