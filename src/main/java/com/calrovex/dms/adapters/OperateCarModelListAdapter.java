/*
 * Binds one car model per row and turns each optional field into display text. Most fields are set
 * to an empty string when missing, so a recycled row does not keep an earlier model's value. The
 * chassis and engine rows are hidden instead. Year, gear count and power are wrapped in fixed
 * text. The production years form a range.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCarModelListBean;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 车型列表适配器
 */

public class OperateCarModelListAdapter extends BaseQuickAdapter<OperateCarModelListBean,BaseViewHolder> {
    public OperateCarModelListAdapter(int layoutResId, List<OperateCarModelListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCarModelListBean item) {
        // A model year of "2018" shows as "2018款".
        if (!StringUtils.isEmpty(item.getModelYear())){
            helper.setText(R.id.tv_carModel_carYear,item.getModelYear()+"款");
        }else helper.setText(R.id.tv_carModel_carYear,"");//车型年款
        if (!StringUtils.isEmpty(item.getSalesName()))
            helper.setText(R.id.tv_carModel_carSalesName,item.getSalesName());//车名款
        else helper.setText(R.id.tv_carModel_carSalesName,"");
        // In this adapter library the setGone flag means visible. True shows the chassis number
        // and false removes the view from the layout.
        if (!StringUtils.isEmpty(item.getChassisNum())){
            helper.setText(R.id.tv_carModel_carChassisNumber,item.getChassisNum());
            helper.setGone(R.id.tv_carModel_carChassisNumber,true);
        }else helper.setGone(R.id.tv_carModel_carChassisNumber,false);//底盘号/车架号
        // The transmission description is shown exactly as stored.
        if (!StringUtils.isEmpty(item.getTransmissionDescription()))
            helper.setText(R.id.tv_carModel_carVariator,item.getTransmissionDescription());//变速箱
        // The gear count is wrapped in fixed text, so "6" becomes "模拟6档".
        if (!StringUtils.isEmpty(item.getGearsNum()))
            helper.setText(R.id.tv_carModel_carGearNumber,"模拟"+item.getGearsNum()+"档");//档位
        // Start and stop years form a range. 2015 and 2018 give "(2015-2018)", a start alone gives
        // "(2015-)", and a stop alone gives "(-2018)". With neither, the text is cleared.
        if (!StringUtils.isEmpty(item.getProductionYear()) && !StringUtils.isEmpty(item.getDiscontinuationYear()) ){
            helper.setText(R.id.tv_carModel_carYearStart_stop,"("+item.getProductionYear() + "-" + item.getDiscontinuationYear()+")");
        }else if (!StringUtils.isEmpty(item.getProductionYear())){
            helper.setText(R.id.tv_carModel_carYearStart_stop,"("+item.getProductionYear() + "-)");
        }else if (!StringUtils.isEmpty(item.getDiscontinuationYear())){
            helper.setText(R.id.tv_carModel_carYearStart_stop,"(-"+item.getDiscontinuationYear()+")");
        }else helper.setText(R.id.tv_carModel_carYearStart_stop,"");//年款开始-停产
        // The fuel type is shown as stored, or cleared when empty.
        if (!StringUtils.isEmpty(item.getFuelType())){
            helper.setText(R.id.tv_carFuelType,item.getFuelType());
        }else helper.setText(R.id.tv_carFuelType,"");
        // The engine model follows the same show-or-hide rule as the chassis number.
        if (!StringUtils.isEmpty(item.getEngineModel())){
            helper.setText(R.id.tv_carModel_carEngineNumber,item.getEngineModel());
            helper.setGone(R.id.tv_carModel_carEngineNumber,true);
        }else helper.setGone(R.id.tv_carModel_carEngineNumber,false);
        // Power gets a KW suffix, so "110" shows as "110KW". It is cleared when empty.
        if (!StringUtils.isEmpty(item.getMaxPower())){
            helper.setText(R.id.tv_carModel_carMAXPower,item.getMaxPower()+"KW");
        }else helper.setText(R.id.tv_carModel_carMAXPower,"");

    }
}
