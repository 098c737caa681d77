/*
 * Binds a staff account's permissions for each shop: the shop name and three check boxes driven by
 * integer flags. Taps on the boxes are only registered as child clicks, so the screen's
 * item-child-click listener must change the flag and rebind; the adapter never edits the item. The
 * delete button inside the swipe menu calls the StaffShopInterface set through setShopRemove,
 * passing the row position and the row's swipe layout.
 */
package com.calrovex.dms.qwj.adapter.limit;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.mall.MallStaffRoleShopObject;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.List;

/**
 * 员工账号的门店权限：门店名称，可见、可登录、默认登录三个勾选项（子项点击，由页面改状态），
 * 左滑删除（通过 {@link StaffShopInterface} 交给页面）。
 */
public class StaffShopAdapter extends BaseQuickAdapter<MallStaffRoleShopObject, BaseViewHolder> {

    private StaffShopInterface staffShopInterface;

    public StaffShopAdapter(int layoutResId, List<MallStaffRoleShopObject> data) {
        super(layoutResId, data);
    }

    public void setShopRemove(StaffShopInterface staffShopInterface) {
        this.staffShopInterface = staffShopInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MallStaffRoleShopObject item) {
        helper.setText(R.id.txt_staff_shop_name, StringUtils.getNullOrString(item.getShopName()));
        // A flag of exactly 1 checks its box; any other value, such as 0, leaves it unchecked.
        helper.setChecked(R.id.ch_show, item.getIsShow() == 1)
                .setChecked(R.id.ch_login, item.getIsLogin() == 1)
                .setChecked(R.id.ch_default, item.getIsDefault() == 1);
        helper.addOnClickListener(R.id.ch_show)
                .addOnClickListener(R.id.ch_login)
                .addOnClickListener(R.id.ch_default);
        final EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        // The listener is replaced on every bind and reads the position when the tap happens, so
        // it reports the row's current place even after rows above it were removed.
        helper.getView(R.id.txt_staff_shop_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // getLayoutPosition is -1 while the row is detached or being removed, so such taps
                // are dropped instead of reporting an invalid index.
                if (staffShopInterface != null && helper.getLayoutPosition() >= 0) {
                    staffShopInterface.setShopRemoveListener(helper.getLayoutPosition(), swipeMenuLayout);
                }
            }
        });
    }

    /**
     * Told that the shop at position is to be removed.
     */
    public interface StaffShopInterface {
        void setShopRemoveListener(int position, EasySwipeMenuLayout easySwipeMenuLayout);
    }
}
