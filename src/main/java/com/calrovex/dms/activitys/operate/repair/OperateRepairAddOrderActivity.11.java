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
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.bean.OperateInsurerBean;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectSurchargeBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateRepairAddOrderActivity extends BaseActivity {

    ImageView imgOrderImage;
    TextView tvOrderAmount;
    LinearLayout layoutBottomOrder;
    ImageView imgRepairOrderBusinessType;

    private String receivableTotal = "0.00";//应收总计
    private double goodsReceivableTotal;//配件应收总计
    private double surchargeReceivableCostTotal;//收费项目应收成本总计
    private double surchargeReceivableTotal;//收费项目应收总计
    private double projectReceivableTotal;//维修项目应收总计
    private String discountTotal = "0.00";//优惠金额总计
    private double goodsDiscountTotal;//配件优惠金额总计
    private double projectDiscountTotal;//维修项目优惠金额总计
    private double vipDiscountTotal;//VIP优惠金额总计
    String deductTotal = "0.00";//抵扣总计
    private String unCollectedTotal = "0.00";//待收款
    private String safetyGroupId = null;
    private List<OperateInsurerBean> operateInsurerBeanList;
    private int safetyGroupIndex = 0;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    double vipDeductTotal;

    private Map<String, Object> map;
    private List<String> list = new ArrayList<>();
    private PopupWindow  mPopupWindow;
    private BaseObserver<List<OperateInsurerBean>> mOperateInsurerObserver;


    /*
     *设置底部总计弹窗
     */
    private void setBottomPopup() {
        //点击条目弹出popup
        imgOrderImage.setRotation(180f);//设置图片180度旋转
        bgAlpha(0.5f);//设置背景透明度
        View view = View.inflate(this, R.layout.popup_operate_repair_order, null);
        int height = getResources().getDimensionPixelSize(R.dimen.text_400dp);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height);
        // A background drawable plus focus lets a touch outside the popup or the back key dismiss
        // it, which runs the dismiss listener below.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        setBottomDetails(view);
        // The details must be filled in before measuring, so the measured size reflects the actual
        // texts. The measured width and height place the popup centred horizontally above the
        // bottom bar, with its lower edge on the bar's top.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int viewH = view.getMeasuredHeight();
        int viewW = view.getMeasuredWidth();
        int[] positions = new int[2];
        layoutBottomOrder.getLocationOnScreen(positions);
        mPopupWindow.showAtLocation(layoutBottomOrder, Gravity.NO_GRAVITY, positions[0] + layoutBottomOrder.getWidth()/2 - viewW / 2, positions[1] - viewH);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes both changes made on opening: the arrow rotation and the dimmed window.
                imgOrderImage.setRotation(0f);//设置图片还原旋转
                bgAlpha(1f); //设置回透明度
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float f) {
        // This changes the alpha of the whole activity window, not just one view, so every caller
        // that dims must restore it to 1.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    /*
     *计算底部总计
     */
    private void setBottomTotal() {
        // All totals are reset on every call, so the sums are rebuilt from the current adapter
        // data and never carry over from an earlier call.
        receivableTotal = "0.00";
        projectReceivableTotal = 0.00f;
        goodsReceivableTotal = 0.00f;
        surchargeReceivableTotal = 0.00f;
        surchargeReceivableCostTotal = 0.00f;
        discountTotal = "0.00";
        projectDiscountTotal = 0.00f;
        goodsDiscountTotal = 0.00f;
        vipDiscountTotal = 0.00f;
        deductTotal = "0.00";
        vipDeductTotal = 0.00f;
        if (mOperateRepairOrderProjectAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderProjectAdapter.getData().size(); i++) {
                // A project with a card detail ID books its discount under VIP and its amount
                // under deduction; any other project books its discount under project discount.
                // The receivable below counts every project either way.
                if(!StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(i).getCardDetailID())){
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());//VIP优惠金额
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getAmount());//VIP抵扣金额
                }else{
                    projectDiscountTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getDiscountPrice());//维修项目优惠金额
                }
                projectReceivableTotal += Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(i).getWorkHours());//维修项目应收
            }
        }
        if (mOperateRepairOrderGoodsAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderGoodsAdapter.getData().size(); i++) {
                if(!StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getCardDetailID())){
                    vipDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());//VIP优惠金额
                    vipDeductTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getAmount());//VIP抵扣金额
                }else{
                    goodsDiscountTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getDiscountPrice());//商品优惠金额
                }
                // An empty sale quantity counts as 0, so that part adds nothing. Unit price,
                // discount and amount are parsed directly, and Double.parseDouble throws on empty
                // or non-numeric text.
                goodsReceivableTotal += Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(i).getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty()) ? "0.00" : mOperateRepairOrderGoodsAdapter.getData().get(i).getSaleQty());
            }
        }
        if (mOperateRepairOrderSurchargeAdapter.getData().size() > 0) {
            for (int i = 0; i < mOperateRepairOrderSurchargeAdapter.getData().size(); i++) {
                // Surcharges have no VIP split: they add only to receivable and cost, never to
                // discount or deduction.
                surchargeReceivableTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesMoeny());//收费项目应收
                surchargeReceivableCostTotal += Double.parseDouble(mOperateRepairOrderSurchargeAdapter.getData().get(i).getSurchargesCostMoeny());//收费项目应收成本
            }
        }
        receivableTotal = new DecimalFormat("0.00").format(projectReceivableTotal + goodsReceivableTotal + surchargeReceivableTotal);
        discountTotal = new DecimalFormat("0.00").format(projectDiscountTotal + goodsDiscountTotal + vipDiscountTotal);
        deductTotal = new DecimalFormat("0.00").format(vipDeductTotal);
        // Each part is rounded to two decimals before subtracting, so pending equals the shown
        // receivable minus the shown discount minus the shown deduction. Example: receivable
        // 170.50, discount 15.00, deduction 30.00 gives 125.50. Surcharge cost is never part of
        // this.
        unCollectedTotal = new DecimalFormat("0.00").format(Double.parseDouble(receivableTotal) - Double.parseDouble(discountTotal) - Double.parseDouble(deductTotal));
        tvOrderAmount.setText(unCollectedTotal);
    }

    /**设置弹窗明细*/
    private void setBottomDetails(View view) {
        LinearLayout layoutReceivableTotal = view.findViewById(R.id.layout_popup_receivable_total);
        LinearLayout layoutPopupReceivableTotalShow = view.findViewById(R.id.layout_popup_receivable_total_show);
        TextView tvPopupReceivableTotal = view.findViewById(R.id.tv_popup_receivable_total);
        // The popup shows the totals as they were at its creation. It does not refresh if the
        // order changes while it is open.
        tvPopupReceivableTotal.setText(receivableTotal);
        ImageView imgPopupReceivableTotal = view.findViewById(R.id.img_popup_receivable_total);
        TextView tvPopupProjectTotal = view.findViewById(R.id.tv_popup_project_total);
        tvPopupProjectTotal.setText("¥ " + new DecimalFormat("0.00").format(projectReceivableTotal));
        TextView tvPopupGoodsTotal = view.findViewById(R.id.tv_popup_goods_total);
        tvPopupGoodsTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsReceivableTotal));
        TextView tvPopupSurchargeTotal = view.findViewById(R.id.tv_popup_surcharge_total);
        tvPopupSurchargeTotal.setText("¥ " + new DecimalFormat("0.00").format(surchargeReceivableTotal));

        LinearLayout layoutDiscountTotal = view.findViewById(R.id.layout_popup_discount_total);
        LinearLayout layoutPopupDiscountTotalShow = view.findViewById(R.id.layout_popup_discount_total_show);
        TextView tvPopupDiscountTotal = view.findViewById(R.id.tv_popup_discount_total);
        tvPopupDiscountTotal.setText(discountTotal);
        ImageView imgPopupDiscountTotal = view.findViewById(R.id.img_popup_discount_total);
        TextView tvPopupProjectDiscountTotal = view.findViewById(R.id.tv_popup_project_discount_total);
        tvPopupProjectDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(projectDiscountTotal));
        TextView tvPopupGoodsDiscountTotal = view.findViewById(R.id.tv_popup_goods_discount_total);
        tvPopupGoodsDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(goodsDiscountTotal));
        TextView tvPopupVipDiscountTotal = view.findViewById(R.id.tv_popup_vip_discount_total);
        tvPopupVipDiscountTotal.setText("¥ " + new DecimalFormat("0.00").format(vipDiscountTotal));

        LinearLayout layoutDeductTotal = view.findViewById(R.id.layout_popup_deduct_total);
        LinearLayout layoutPopupDeductTotalShow = view.findViewById(R.id.layout_popup_deduct_total_show);
        TextView tvPopupDeductTotal = view.findViewById(R.id.tv_popup_deduct_total);
        tvPopupDeductTotal.setText(deductTotal);
        ImageView imgPopupDeductTotal = view.findViewById(R.id.img_popup_deduct_total);
        TextView tvPopupVipDeductTotal = view.findViewById(R.id.tv_popup_vip_deduct_total);
        // The deduction detail shows the already formatted total, because VIP deduction is the
        // only deduction source.
        tvPopupVipDeductTotal.setText("¥ " + deductTotal);

        layoutReceivableTotal.setOnClickListener(new View.OnClickListener() {//应收总计
            @Override
            public void onClick(View view0) {
                if (NoDoubleClickUtils.isDoubleClick(view0.getId())) {
                    return;
                }
                // Each header toggles its detail block. The arrow is rotated 180 degrees when the
                // block is collapsed and 0 when it is expanded.
                if(layoutPopupReceivableTotalShow.getVisibility() == View.VISIBLE){
                    layoutPopupReceivableTotalShow.setVisibility(View.GONE);
                    imgPopupReceivableTotal.setRotation(180f);
                }else{
                    layoutPopupReceivableTotalShow.setVisibility(View.VISIBLE);
                    imgPopupReceivableTotal.setRotation(0f);
                }
            }
        });
        layoutDiscountTotal.setOnClickListener(new View.OnClickListener() {//优惠总计
            @Override
            public void onClick(View view0) {
                if (NoDoubleClickUtils.isDoubleClick(view0.getId())) {
                    return;
                }
                if(layoutPopupDiscountTotalShow.getVisibility() == View.VISIBLE){
                    layoutPopupDiscountTotalShow.setVisibility(View.GONE);
                    imgPopupDiscountTotal.setRotation(180f);
                }else{
                    layoutPopupDiscountTotalShow.setVisibility(View.VISIBLE);
                    imgPopupDiscountTotal.setRotation(0f);
                }
            }
        });
        layoutDeductTotal.setOnClickListener(new View.OnClickListener() {//抵扣总计
            @Override
            public void onClick(View view0) {
                if (NoDoubleClickUtils.isDoubleClick(view0.getId())) {
                    return;
                }
                if(layoutPopupDeductTotalShow.getVisibility() == View.VISIBLE){
                    layoutPopupDeductTotalShow.setVisibility(View.GONE);
                    imgPopupDeductTotal.setRotation(180f);
                }else{
                    layoutPopupDeductTotalShow.setVisibility(View.VISIBLE);
                    imgPopupDeductTotal.setRotation(0f);
                }
            }
        });
    }


    /*
     *点击弹出保险分公司选择（首次点击时查询列表）
     */
    private void setCardMoney(final TextView tvClick) {
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // A new observer is made on each click. Only its success callback is defined here.
                mOperateInsurerObserver = new BaseObserver<List<OperateInsurerBean>>(tvClick.getContext(), false) {
                    @Override
                    public void onSuccess(final List<OperateInsurerBean> operateInsurerBean) {
                        // An empty result is not cached, so the next click queries again.
                        if (operateInsurerBean.isEmpty()) {
                            CommonUtils.showShort(OperateRepairAddOrderActivity.this.context, "暂无保险分公司");
                        } else {
                            // A non-empty result is cached, so later clicks open the wheel from
                            // the cache without a request.
                            operateInsurerBeanList = operateInsurerBean;
                            // safetyGroupIndex is passed as the initial wheel position, so the
                            // last choice is preselected. It is 0 before any choice.
                            new BottomWheelView(OperateRepairAddOrderActivity.this, tvClick, imgRepairOrderBusinessType, operateInsurerBean, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                                @Override
                                public void ok(String content, int position) {
                                    tvClick.setText(content);
                                    // The id is taken from the list that was just shown. This
                                    // keeps position and list in step.
                                    safetyGroupId = operateInsurerBean.get(position).getId();
                                    safetyGroupIndex = position;
                                }
                            });
                        }
                    }
                };
                if (operateInsurerBeanList == null) {
                    map = new HashMap<>();
                    map.put("name", "");
                    // The request runs on an io thread, and the result is delivered on the main
                    // thread, where the wheel and toast can touch views.
                    RetrofitUtil.getInstance().getApiService()
                            .queryOperateInsurer(map)
                            .subscribeOn(Schedulers.io())//请求在新的线程
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                            .subscribe(mOperateInsurerObserver);
                } else {
                    new BottomWheelView(OperateRepairAddOrderActivity.this, tvClick, imgRepairOrderBusinessType, operateInsurerBeanList, safetyGroupIndex, 1).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String content, int position) {
                            tvClick.setText(content);
                            // The id and index are kept together, so the index must stay a valid
                            // position in the cached list.
                            safetyGroupId = operateInsurerBeanList.get(position).getId();
                            safetyGroupIndex = position;
                        }
                    });
                }
            }
        });
    }

    /**YYYY-MM-DD HH:MM:SS 转 YYYY-MM-DD*/
    private String nullAndHasHmsToYMD(String DMY) {
        // Null or empty input becomes an empty string, so callers never get null back.
        if (DMY == null || DMY.isEmpty()) {
            DMY = "";
        } else if (DMY.contains(" ")) {
            // Only the text before the first space is kept. Input without a space is returned
            // unchanged, and input starting with a space yields an empty string.
            DMY = DMY.split(" ")[0];
        }
        return DMY;
    }
}
