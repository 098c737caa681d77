package com.calrovex.dms.qwj.ui.operate.work_order;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import java.text.DecimalFormat;

/**
 * The totals live in fields. setBottomTotal must run before setBottomPopup, because the popup only
 * reads those fields.
 */
public class OperateQuotationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView, TakePhoto.TakeResultListener, InvokeListener {


    ImageView imgOrderImage;
    TextView tvOrderAmount;
    LinearLayout bottomLayout;

    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    /**
     * The strings hold two-decimal formatted totals, and the doubles hold the raw sums they come
     * from.
     */
    private String receivableTotal = "0.00", discountTotal = "0.00";
    private double projectReceivableTotal, goodsReceivableTotal, surchargeReceivableTotal,
            surchargeReceivableCostTotal, projectDiscountTotal, goodsDiscountTotal, vipDiscountTotal;
    String deductTotal = "0.00";//相当于是vipDeductTotal
    double vipDeductTotal;
    private String unCollectedTotal = "0.00";

    private PopupWindow mPopupWindow;
    private void setBottomPopup() {
        imgOrderImage.setRotation(180);
        bgAlpha(0.5f);
        View popupView = View.inflate(this, R.layout.popup_operate_repair_order, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        mPopupWindow = new PopupWindow(popupView, MATCH_PARENT, height);
        // A non-null background together with focus lets a touch outside the popup or the Back key
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // The texts are filled before measuring so that the measured size reflects the real
        // content.
        setBottomDetails(popupView);
        // A spec of 0 is UNSPECIFIED, so this gives the content's natural size, not the fixed
        // window height set above.
        popupView.measure(0, 0);
        int popupHeight = popupView.getMeasuredHeight();
        int popupWidth = popupView.getMeasuredWidth();
        int[] location = new int[2];
        bottomLayout.getLocationOnScreen(location);
        // The popup is centred horizontally over bottomLayout and its bottom edge sits on
        // bottomLayout's top edge. For example, with bottomLayout at y=1800 and a measured height
        // of 600, the popup is placed at y=1200.
        mPopupWindow.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, location[0] +
                (bottomLayout.getWidth() / 2 - popupWidth / 2), location[1] - popupHeight);
        // This undoes the arrow rotation and the window dimming applied when the popup opened,
        // however it is dismissed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                imgOrderImage.setRotation(0);
                bgAlpha(1f);
            }
        });
    }
    /**
     * 设置背景亮度
     */
    private void bgAlpha(float bgAlpha) {
        // Changing the activity window's alpha dims the whole screen behind the popup. 1f restores
        // it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * setBottomTotal： 设置合计
     */
    public void setBottomTotal() {
        // Every accumulator is reset first because this method can run again after the lists
        // change, and summing onto old values would count items twice.
        receivableTotal = "0.00";
        projectReceivableTotal = 0;
        goodsReceivableTotal = 0;
        surchargeReceivableTotal = 0;
        surchargeReceivableCostTotal = 0;

        discountTotal = "0.00";
        projectDiscountTotal = 0;
        goodsDiscountTotal = 0;
        vipDiscountTotal = 0;

        deductTotal = "0.00";
        vipDeductTotal = 0;

        for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
            // An item with a card detail ID is settled against a card. Its discount goes to the
            // VIP discount total and its amount to the deduction total. Other items add to the
            // project discount instead. The receivable total counts every item either way.
            if (!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())) {//抵扣
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());
            } else {//不抵扣
                projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());
            }
            projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble((mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours()));
        }
        for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
            if (!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())) {//抵扣
                vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
                vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());

            } else {//不抵扣
                goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());
            }
            // An empty sale quantity counts as zero, so the item adds nothing to the receivable
            // total. For example, a unit price of 12.50 with a quantity of "" gives 0. The other
            // numeric fields have no such guard: an empty or non-numeric string makes
            // Double.parseDouble throw.
            goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) *
                    Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
        }
        for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
            surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());
            surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());
        }
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        // The uncollected amount is built from the three already-rounded strings, so each total is
        // rounded to two places before subtracting. For example, 100.00 - 12.50 - 30.00 = 57.50.
        // Nothing clamps the result at zero, so discounts and deductions larger than the
        // receivable give a negative figure.
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
        setEmptyLayout();
    }

    /**
     * setBottomDetails：配置底部详情控件
     */
    private void setBottomDetails(View popupView) {
        LinearLayout layoutReceivableTotal = (LinearLayout) popupView.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layout_popup_receivable_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tv_popup_receivable_total = (TextView) popupView.findViewById(R.id.tv_popup_receivable_total);
        // The popup copies the totals as they are when it is built. A later setBottomTotal does
        // not update a popup that is already open.
        tv_popup_receivable_total.setText(receivableTotal);
        ImageView img_popup_receivable_total = (ImageView) popupView.findViewById(R.id.img_popup_receivable_total);

        TextView tv_popup_project_total = (TextView) popupView.findViewById(R.id.tv_popup_project_total);
        tv_popup_project_total.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        TextView tv_popup_goods_total = (TextView) popupView.findViewById(R.id.tv_popup_goods_total);
        tv_popup_goods_total.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        TextView tv_popup_surcharge_total = (TextView) popupView.findViewById(R.id.tv_popup_surcharge_total);
        tv_popup_surcharge_total.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));

        LinearLayout layoutDiscountTotal = (LinearLayout) popupView.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layout_popup_discount_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_discount_total_show);
        TextView tv_popup_discount_total = (TextView) popupView.findViewById(R.id.tv_popup_discount_total);
        tv_popup_discount_total.setText(discountTotal);
        ImageView img_popup_discount_total = (ImageView) popupView.findViewById(R.id.img_popup_discount_total);

        TextView tv_popup_project_discount_total = (TextView) popupView.findViewById(R.id.tv_popup_project_discount_total);
        tv_popup_project_discount_total.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        TextView tv_popup_goods_discount_total = (TextView) popupView.findViewById(R.id.tv_popup_goods_discount_total);
        tv_popup_goods_discount_total.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tv_popup_vip_discount_total = (TextView) popupView.findViewById(R.id.tv_popup_vip_discount_total);
        tv_popup_vip_discount_total.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        LinearLayout layoutDeductTotal = (LinearLayout) popupView.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layout_popup_deduct_total_show = (LinearLayout) popupView.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tv_popup_deduct_total = (TextView) popupView.findViewById(R.id.tv_popup_deduct_total);
        tv_popup_deduct_total.setText(deductTotal);
        ImageView img_popup_deduct_total = (ImageView) popupView.findViewById(R.id.img_popup_deduct_total);
        TextView tv_popup_vip_deduct_total = (TextView) popupView.findViewById(R.id.tv_popup_vip_deduct_total);
        // Card items are the only source of deductions, so the VIP line shows the same value as
        // the deduction total.
        tv_popup_vip_deduct_total.setText("¥ " + deductTotal);

        layoutReceivableTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are ignored, so a fast double tap does not
                // expand and then collapse the section.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // A collapsed section shows the arrow turned 180 degrees, and an expanded one
                // shows it at 0 degrees.
                if (layout_popup_receivable_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_receivable_total_show.setVisibility(View.GONE);
                    img_popup_receivable_total.setRotation(180);
                } else {
                    layout_popup_receivable_total_show.setVisibility(View.VISIBLE);
                    img_popup_receivable_total.setRotation(0);
                }
            }
        });

        layoutDiscountTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layout_popup_discount_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_discount_total_show.setVisibility(View.GONE);
                    img_popup_discount_total.setRotation(180);
                } else {
                    layout_popup_discount_total_show.setVisibility(View.VISIBLE);
                    img_popup_discount_total.setRotation(0);
                }
            }
        });

        layoutDeductTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (layout_popup_deduct_total_show.getVisibility() == View.VISIBLE) {
                    layout_popup_deduct_total_show.setVisibility(View.GONE);
                    img_popup_deduct_total.setRotation(180);
                } else {
                    layout_popup_deduct_total_show.setVisibility(View.VISIBLE);
                    img_popup_deduct_total.setRotation(0);
                }
            }
        });
    }
}
