/*
 * Binds one row per car of a customer. Each row shows the brand logo, a flow of label tags, the
 * plate, the car source and the model. It also has four clickable areas whose taps reach the
 * adapter's child click listener through addOnClickListener. Each CarLabel becomes one inflated
 * TextView through a TagAdapter. The label button is shown only when permission "B059" is granted.
 */
package com.calrovex.dms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.CarLabel;
import com.calrovex.dms.bean.OperateCarCustomerDetailsBean;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class OperateCustomerCarListAdapter extends BaseQuickAdapter<OperateCarCustomerDetailsBean.MapBean, BaseViewHolder> {
    /**
     * No data list is passed, so the adapter starts empty until the caller supplies data.
     */
    public OperateCustomerCarListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCarCustomerDetailsBean.MapBean item) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.item_img_car_details_logo));
        final TagFlowLayout carLabel = (TagFlowLayout) helper.getView(R.id.car_label);
        ArrayList<CarLabel> carLabels = item.getCarLabel();
        // Tags are attached only when the car has labels. An empty or null list clears any tags
        // left in the flow layout from a recycled row.
        if(carLabels!=null&&carLabels.size()>0){
            carLabel.setAdapter(new TagAdapter<CarLabel>(carLabels) {
                @Override
                public View getView(FlowLayout parent, int position, CarLabel s) {
                    // Each tag is inflated with the flow layout as parent but not attached, so it
                    // gets layout params suited to that parent.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_car_label_bg,carLabel,false);
                    tv.setText(s.getName());
                    return tv;
                }
            });
        } else {
            carLabel.removeAllViews();
        }
        // With permission B059 the label button is shown. Without it the call is skipped, so its
        // visibility stays as the layout or an earlier bind left it.
        if (CheckPermission.getOperatePermission("B059")){
            helper.setGone(R.id.txt_label,true);
        }
        // The plate is shown as is, while the source and model fall back to the placeholder word
        // when empty.
        helper.setText(R.id.item_tv_car_details_number,item.getPlateNumber());
        helper.setText(R.id.item_tv_car_details_carType,StringUtils.isEmpty(item.getCarType())?"暂无":item.getCarType());//车源
        helper.setText(R.id.item_tv_car_details_carModel,!StringUtils.isEmpty(item.getCarModel())?item.getCarModel():"暂无");//车型
        // These four registered views fire the child click listener, which lets the screen tell an
        // edit tap, a row tap, a label tap and a model tap apart.
        helper.addOnClickListener(R.id.item_layout_car_details_update);
        helper.addOnClickListener(R.id.layout_car_details);
        helper.addOnClickListener(R.id.txt_label);
        helper.addOnClickListener(R.id.layout_item_car_details_carModel);
    }

}
