/*
 * Binds each inspection sheet's brand logo, plate, model, customer, phone and state. It labels and
 * shows two action links according to the sheet state; clicks on both links go to the list's
 * child-click listener.
 */
package com.calrovex.dms.qwj.adapter.check;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 检测单列表：品牌标志、车牌、车型、客户、电话和状态。State "0" (待检测) offers "录入报告";
 * "1" (待施工) "确认施工" and "检测报告"; "2" (已完工) "开工单" and "检测报告".
 */
public class OperateCheckListAdapter extends BaseQuickAdapter<OperateCheckListObject, BaseViewHolder> {

    public OperateCheckListAdapter() {
        super(R.layout.item_operate_check_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCheckListObject item) {
        String state = StringUtils.getNullOrString(item.getSheetState());
        // States other than "0", "1" and "2", including an empty one, show no state text.
        String stateText = "0".equals(state) ? "待检测" : "1".equals(state) ? "待施工" : "2".equals(state) ? "已完工" : "";
        helper.setText(R.id.txt_check_plate, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.txt_check_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel())
                .setText(R.id.txt_check_customer, StringUtils.getNullOrString(item.getCustomerName()))
                .setText(R.id.txt_check_phone, StringUtils.getNullOrString(item.getMobilePhone()))
                .setText(R.id.txt_check_state, stateText)
                .setText(R.id.txt_click1, "1".equals(state) ? "确认施工" : "开工单")
                .setText(R.id.txt_click2, "0".equals(state) ? "录入报告" : "检测报告");
        // The first link reads "确认施工" for state "1" and "开工单" otherwise, but the setGone below
        // hides it unless the state is "1" or "2". The second link is always shown, reading "检测报告"
        // for every state except "0".
        helper.addOnClickListener(R.id.txt_click1)
                .addOnClickListener(R.id.txt_click2);
        helper.setGone(R.id.txt_click1, "1".equals(state) || "2".equals(state));
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_check_logo));
    }
}
