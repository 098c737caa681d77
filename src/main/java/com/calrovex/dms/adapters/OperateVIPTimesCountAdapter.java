/*
 * Drives a two-level expandable list. Level-0 rows are packages, each showing a name, a shop,
 * applicable plates and an arrow. Level-1 rows are the goods or project entries inside a package,
 * each showing remaining and total quantity. The constructor maps each type constant to a layout.
 * convert switches on the holder's view type and casts the item to the matching bean, so each
 * item's type must agree with its class. Tapping a level-0 row calls the base adapter's expand or
 * collapse, which inserts or removes that row's sub-items. The arrow icon follows isExpanded on
 * the next bind.
 */
package com.calrovex.dms.adapters;

import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.Level0ItemBean;
import com.calrovex.dms.bean.Level1ItemBean;
import com.calrovex.dms.bean.ListCarBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OperateVIPTimesCountAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public OperateVIPTimesCountAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item type value must be registered here, or the base adapter has no layout to
        // inflate for it.
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the item's type, which must be one of the two constants below.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0ItemBean level0ItemBean = (Level0ItemBean) item;
                ArrayList<ListCarBean> listCar = level0ItemBean.getListCar();
                String carItem = "";
                if (listCar != null && listCar.size() > 0){
                    for (ListCarBean carBean : listCar) {
                        carItem += carBean.getPlateNumber() + ",";
                    }
                    // The list is non-empty, so carItem ends with a comma. This cut turns "P1,P2,"
                    // into "P1,P2".
                    carItem = carItem.substring(0, carItem.length() - 1);
                }else{
                    carItem = "全部车辆";
                }
                helper.setText(R.id.item_tv_store_type0_name,  StringUtils.isEmpty(level0ItemBean.getPackName()) ? "暂无" : level0ItemBean.getPackName());
                helper.setText(R.id.item_tv_store_type0_apply, StringUtils.isEmpty(level0ItemBean.getShopName()) ? "" : "可用门店：" + level0ItemBean.getShopName());
                helper.setText(R.id.item_tv_car, "适用车辆：" + carItem);
                helper.setImageResource(R.id.item_img_store_type0,level0ItemBean.isExpanded() ? R.mipmap.icon_arrow_grayup : R.mipmap.icon_arrow_graydown);
                // These child taps go to the host's child click listener, apart from the whole-row
                // click set below.
                helper.addOnClickListener(R.id.item_tv_store_type0_apply);
                helper.addOnClickListener(R.id.item_tv_car);
                // A new listener replaces the old one on every bind, so it always captures the
                // bean now bound to this holder.
                helper.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        // Repeated taps on the same view id within the utility's interval are
                        // ignored, so a fast double tap does not expand and then collapse.
                        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                            return;
                        }
                        // The position is read at click time instead of bind time, because
                        // expanding or collapsing earlier rows shifts the positions.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 1 item pos: " + pos);
                        if (level0ItemBean.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1ItemBean level1ItemBean = (Level1ItemBean) item;
                // Builds "remaining/total", for example "3/10". The remaining part is orange and
                // the total part, with its slash, is grey. Both are 12dp (setFontSize with true
                // means dp). An empty side shows the placeholder text.
                SpanUtils spanUtils = new SpanUtils()
                        .append(StringUtils.isEmpty(level1ItemBean.getAmountQty()) ? "暂无" : level1ItemBean.getAmountQty())//余额
                        .setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.color_F19D00))
                        .append(StringUtils.isEmpty(level1ItemBean.getTotalQty()) ? "/暂无" : "/" + level1ItemBean.getTotalQty())//总额
                        .setFontSize(12, true)
                        .setForegroundColor(mContext.getResources().getColor(R.color.black999));


                // flowType 1 shows the goods label. Every other value shows the project label.
                helper.setText(R.id.item_tv_store_type1_type, level1ItemBean.getFlowType() == 1 ? "商品" : "项目")
                        .setText(R.id.item_tv_store_type1_name,  StringUtils.isEmpty(level1ItemBean.getFlowName()) ? "暂无" : level1ItemBean.getFlowName())//名称
                        .setText(R.id.item_tv_store_type1_term, StringUtils.isEmpty(level1ItemBean.getExpireTime()) ? "永久" : level1ItemBean.getExpireTime().substring(0, 10))
                        .setText(R.id.item_tv_store_type1_surplus_total, spanUtils.create());//金额
                break;
        }
    }

    /**
     * View-type keys. They must match the types reported by the level-0 and level-1 beans.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private boolean isOnlyExpandOne = false;

}
