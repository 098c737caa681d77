/*
 * Binds a customer-care reminder row for one of three reminder kinds. The title given at
 * construction decides which date is shown. The rest of the row is the same for every kind,
 * including the brand logo loaded with Glide and the remind area reported as a child click.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.RemindListObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 客户关怀提醒（保养、保险、车审）：车牌、车型、客户、电话、到期日和提醒状态；“提醒”是子项点击。
 */
public class CareRemindAdapter extends BaseQuickAdapter<RemindListObject, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime, so one adapter instance serves one reminder kind.
     */
    private final String title;

    /**
     * @param title the reminder kind ("保养提醒", "保险提醒" or "车审提醒"), which picks the date shown
     */
    public CareRemindAdapter(String title) {
        super(R.layout.item_care_remind);
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemindListObject item) {
        // Titles are matched as exact strings. "保险提醒" shows the insurance expiry date and "车审提醒"
        // the next audit date; any other title, including "保养提醒" or null, shows the next care
        // date.
        String date;
        if ("保险提醒".equals(title)) {
            date = item.getInsuranceExpireDate();
        } else if ("车审提醒".equals(title)) {
            date = item.getNextAuditDate();
        } else {
            date = item.getNextCareDate();
        }
        // A warned item reads "已提醒 ", then the warning person, a space and the warning time; an
        // item not yet warned reads "未提醒".
        helper.setText(R.id.txt_remind_plate, StringUtils.getNullOrString(item.getPlateNumber()))
                .setText(R.id.txt_remind_model, StringUtils.isEmpty(item.getCarModel()) ? "暂无" : item.getCarModel())
                .setText(R.id.txt_remind_customer, StringUtils.getNullOrString(item.getCustomerName()))
                .setText(R.id.txt_remind_phone, StringUtils.getNullOrString(item.getMobilePhone()))
                .setText(R.id.txt_remind_date, StringUtils.getNullOrString(date))
                .setText(R.id.txt_remind_state, item.isWarning() ? "已提醒 " + StringUtils.getNullOrString(item.getWarningPerson()) + " " + StringUtils.getNullOrString(item.getWarningTime()) : "未提醒");
        helper.addOnClickListener(R.id.layout_remind);
        // Glide shows the car placeholder while loading, when loading fails and when the logo url
        // is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(mContext).load(item.getBrandLogo()).apply(options).into((ImageView) helper.getView(R.id.img_remind_logo));
    }
}
