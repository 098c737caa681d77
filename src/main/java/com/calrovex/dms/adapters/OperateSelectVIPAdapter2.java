/*
 * Binds each member card as a header and, when expanded, adds one hand-built row per card item
 * inside the card's container. The expanded state is the bean's isChecked flag, which convert only
 * reads; a header tap goes out as a child click. Each item row's plus and minus call step, which
 * checks the new count against 0 and the remaining quantity and hands it to
 * ChangeVIPGroupInterface with both positions. Nothing is redrawn here, so the listener must store
 * the count and refresh the card.
 */
package com.calrovex.dms.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectVipBean2;
import com.calrovex.dms.bean.OperateSelectVipChildBean;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 选择会员卡弹窗：每张卡一组，展开后列出卡内项目和商品，可选使用数量。
 * Tapping a card's header is a child click (the dialog expands or collapses it); a changed count
 * of a card item is reported through {@link ChangeVIPGroupInterface}.
 */
public class OperateSelectVIPAdapter2 extends BaseQuickAdapter<OperateSelectVipBean2.ItemsBean, BaseViewHolder> {

    /**
     * Without it, taps on item rows do nothing at all.
     */
    private ChangeVIPGroupInterface changeVIPGroupInterface;

    public OperateSelectVIPAdapter2(int layoutResId, List<OperateSelectVipBean2.ItemsBean> data) {
        super(layoutResId, data);
    }

    public void setChangeVIPChildInterface(ChangeVIPGroupInterface changeVIPGroupInterface) {
        this.changeVIPGroupInterface = changeVIPGroupInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OperateSelectVipBean2.ItemsBean item) {
        helper.setText(R.id.item_tv_vip_group_name, StringUtils.getNullOrString(item.getPackName()))
                .setText(R.id.item_tv_vip_group_code, StringUtils.getNullOrString(item.getCardCode()))
                .setText(R.id.item_tv_vip_group_customer, StringUtils.getNullOrString(item.getCustomerName())
                        + " " + StringUtils.getNullOrString(item.getMobilePhone()))
                .setText(R.id.item_tv_vip_group_state, item.isChecked() ? "收起" : "展开");
        helper.addOnClickListener(R.id.item_layout_vip_group);

        LinearLayout children = helper.getView(R.id.item_ll_vip_child);
        // Holders are recycled, so rows left from the card bound earlier are cleared before any
        // new ones are added.
        children.removeAllViews();
        List<OperateSelectVipChildBean> childList = item.getChildList();
        // A collapsed card, or one with no item list, ends with an empty container.
        if (!item.isChecked() || childList == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < childList.size(); i++) {
            final OperateSelectVipChildBean child = childList.get(i);
            // Copied into finals so each listener keeps its own item and index.
            final int childPosition = i;
            // Inflated with attachToRoot false so the container's layout params apply; the row is
            // added at the end of the loop.
            View row = inflater.inflate(R.layout.item_operate_select_vip_child, children, false);
            ((TextView) row.findViewById(R.id.item_tv_vip_child_name)).setText(StringUtils.getNullOrString(child.getFlowName()));
            ((TextView) row.findViewById(R.id.item_tv_vip_child_qty)).setText("剩余 " + StringUtils.getNullOrStringNum(child.getQty()));
            ((TextView) row.findViewById(R.id.item_tv_vip_child_expire)).setText(StringUtils.getNullOrString(child.getExpireTime()));
            ((TextView) row.findViewById(R.id.item_tv_vip_child_count)).setText(StringUtils.getNullOrStringNum(child.getSaleQty()));
            // Items that cannot be used hide their plus and minus, so their count is only shown.
            row.findViewById(R.id.item_layout_vip_child_step).setVisibility(child.isCanUse() ? View.VISIBLE : View.GONE);
            row.findViewById(R.id.item_tv_vip_child_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                        return;
                    }
                    // The card position is read at tap time; the item index was fixed at bind
                    // time.
                    step(helper.getLayoutPosition(), childPosition, child, BigDecimal.ONE);
                }
            });
            row.findViewById(R.id.item_tv_vip_child_minus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                        return;
                    }
                    step(helper.getLayoutPosition(), childPosition, child, BigDecimal.ONE.negate());
                }
            });
            children.addView(row);
        }
    }

    /**
     * Raises or lowers a card item's count by one, between 0 and its remaining quantity, and
     * reports it; e.g. "0" + 1 gives "1".
     */
    private void step(int groupPosition, int childPosition, OperateSelectVipChildBean child, BigDecimal step) {
        // A negative position means the holder has no row now, for example while it is being
        // removed.
        if (changeVIPGroupInterface == null || groupPosition < 0) {
            return;
        }
        BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(child.getSaleQty())).add(step);
        BigDecimal max = new BigDecimal(StringUtils.getNullOrStringNum(child.getQty()));
        // Out-of-range counts are dropped, not clamped: with 2 remaining and 2 chosen, plus gives
        // 3 and nothing is reported; minus at 0 gives -1 and is dropped too.
        if (count.signum() < 0 || count.compareTo(max) > 0) {
            return;
        }
        // e.g. "1" plus one is reported as "2", and a value such as 2.0 is sent as "2".
        changeVIPGroupInterface.setChangeVIPGroup(groupPosition, childPosition, count.stripTrailingZeros().toPlainString());
    }

    /**
     * Told of a changed count: the card's position, the item's position in the card and the new
     * count.
     */
    public interface ChangeVIPGroupInterface {
        void setChangeVIPGroup(int groupPosition, int childPosition, String count);
    }
}
