/*
 * Edits the per-part quantities while stocking in or out. Each row shows a storage-location picker
 * and a count with plus and minus buttons. step writes the new count back into the row's item, so
 * the host reads the edited counts from the adapter's data. Every change or location tap is
 * reported through IAdapterItemInterface with the row's current position and a tag, "location" or
 * "change".
 */
package com.calrovex.dms.qwj.adapter.znc;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.newbean.PurchaseGoodsObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;

/**
 * 智能仓入库/出库的配件：名称、编码、货位（点选，报 "location"）和本次数量（加减，报 "change"）。
 */
public class PurchaseLaidAdapter extends BaseQuickAdapter<PurchaseGoodsObject, BaseViewHolder> {

    /**
     * Receives the reports. It may be null, in which case report() drops them silently.
     */
    private IAdapterItemInterface iAdapterItemInterface;
    /**
     * The value "in" limits counts by the bought count; any other value limits them by the
     * returned count.
     */
    private String type = "";

    public PurchaseLaidAdapter() {
        super(R.layout.item_purchase_laid);
    }

    /**
     * @param type   "in" to stock in (up to the bought count), "out" to stock out (up to the
     *               returned count)
     * @param isScan stocking in by scanning; the counts are then built up by the scans as well
     */
    public void setType(String type, boolean isScan) {
        this.type = type;
    }

    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PurchaseGoodsObject item) {
        // An empty location shows the "选择货位" prompt instead of a blank.
        helper.setText(R.id.txt_laid_goods_name, StringUtils.getNullOrString(item.getParts_name()))
                .setText(R.id.txt_laid_goods_code, StringUtils.getNullOrString(item.getParts_code()))
                .setText(R.id.txt_laid_location, StringUtils.isEmpty(item.getLocation()) ? "选择货位" : item.getLocation())
                .setText(R.id.txt_laid_count, CommonUtils.getNumber(item.getCount()));
        // The listeners are set again at every bind because the holder is reused for other items.
        // The position is read at click time so a shifted row reports where it is now.
        helper.getView(R.id.txt_laid_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the location tap is debounced. Plus and minus respond to every tap.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                report(helper.getLayoutPosition(), "location");
            }
        });
        helper.getView(R.id.txt_laid_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(helper, item, 1);
            }
        });
        helper.getView(R.id.txt_laid_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(helper, item, -1);
            }
        });
    }

    /**
     * Steps the whole count by one, between 0 and the order's count for this part.
     */
    private void step(BaseViewHolder helper, PurchaseGoodsObject item, int step) {
        // The current count is truncated to a whole number before stepping. For example, "2.5"
        // with +1 becomes 3.
        int count = new BigDecimal(StringUtils.getNullOrStringNum(item.getCount())).intValue() + step;
        int max = new BigDecimal(StringUtils.getNullOrStringNum("in".equals(type) ? item.getBuy_count() : item.getReturn_count())).intValue();
        // The bounds run from 0 to the order's count. For example, a count of 3 with a buy count
        // of 3 rejects +1, leaving the item, the text and the host untouched.
        if (count < 0 || count > max) {
            return;
        }
        // The count is saved into the item first, then shown, then reported. This way the host
        // sees the updated value when it is notified.
        item.setCount(String.valueOf(count));
        helper.setText(R.id.txt_laid_count, String.valueOf(count));
        report(helper.getLayoutPosition(), "change");
    }

    private void report(int position, String what) {
        // getLayoutPosition returns -1 (NO_POSITION) while the holder is not laid out; such clicks
        // are not reported.
        if (iAdapterItemInterface != null && position >= 0) {
            iAdapterItemInterface.onItemChanged(position, what);
        }
    }
}
