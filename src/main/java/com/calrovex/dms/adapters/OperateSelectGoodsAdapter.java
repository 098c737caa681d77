/*
 * Binds each goods row of the order's goods picker and turns taps on its plus and minus buttons
 * into a new count. convert fills the texts and shows the warehouse and supplier stock by the two
 * flags from setStockPersssion. It wires the buttons to step, which computes the count, hands it
 * to ChangeGoodsInterface and rebinds the row. The adapter never writes the count itself, so a
 * count only moves on if the listener puts it back on the row's bean before the rebind.
 */
package com.calrovex.dms.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 开单选择商品列表：商品信息、价格、库存和选择数量（加减）。A changed count is handed to the screen, which
 * stores it on the row and keeps its selection.
 */
public class OperateSelectGoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {

    /**
     * Receives each new count; while it is null, taps still rebind the row but the count cannot
     * change.
     */
    private ChangeGoodsInterface changeGoodsInterface;
    /**
     * Read on every bind, so rows show new flags from setStockPersssion only once they are
     * rebound.
     */
    private boolean isSmart;
    private boolean isSupply;

    public OperateSelectGoodsAdapter(int layoutResId, List<OperateSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Whether the smart-warehouse stock and the supplier stock are shown.
     */
    public void setStockPersssion(boolean isSmart, boolean isSupply) {
        this.isSmart = isSmart;
        this.isSupply = isSupply;
    }

    public void setChangeGoodsInterface(ChangeGoodsInterface changeGoodsInterface) {
        this.changeGoodsInterface = changeGoodsInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateSelectGoodsBean.ItemsBean item) {
        helper.setText(R.id.item_tv_select_goods_name, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.item_tv_select_goods_info, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getSpec())
                        + " " + StringUtils.getNullOrString(item.getFactoryCode()))
                .setText(R.id.item_tv_select_goods_price, "¥ " + StringUtils.getNullOrStringNum(item.getUnitPrice()))
                .setText(R.id.item_tv_select_goods_stock, "本店 " + CommonUtils.getNumber(StringUtils.getNullOrStringNum(item.getQty())))
                .setText(R.id.item_tv_select_goods_count, StringUtils.getNullOrStringNum(item.getSaleQty()));
        // setGone shows a view when its flag is true and removes it from the layout otherwise.
        // Supplier stock needs isSupply and an ERP id; smart-warehouse stock needs isSmart as
        // well.
        helper.setText(R.id.item_tv_select_goods_znc, "智能仓 " + CommonUtils.getNumber(StringUtils.getNullOrStringNum(item.getDmsQty())))
                .setGone(R.id.item_tv_select_goods_znc, isSmart && isSupply && !StringUtils.isEmpty(item.getErpID()))
                .setText(R.id.item_tv_select_goods_supplier, "供应商 " + CommonUtils.getNumber(StringUtils.getNullOrStringNum(item.getShopQty())))
                .setGone(R.id.item_tv_select_goods_supplier, isSupply && !StringUtils.isEmpty(item.getErpID()));
        // A count above zero marks the goods as picked; at zero the minus button and the count are
        // gone, so only plus is offered.
        boolean selected = new BigDecimal(StringUtils.getNullOrStringNum(item.getSaleQty())).signum() > 0;
        helper.setGone(R.id.item_tv_select_goods_minus, selected)
                .setGone(R.id.item_tv_select_goods_count, selected);
        helper.getView(R.id.item_tv_select_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The listener is set again on every bind, so item is always this holder's current
                // bean; the position is taken at tap time.
                step(helper.getLayoutPosition(), item.getSaleQty(), BigDecimal.ONE);
            }
        });
        helper.getView(R.id.item_tv_select_goods_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                step(helper.getLayoutPosition(), item.getSaleQty(), BigDecimal.ONE.negate());
            }
        });
    }

    /**
     * Raises or lowers the count by one, not below 0, reports it and redraws the row; e.g. "1" - 1
     * gives "0", which unselects the goods.
     */
    private void step(int position, String qty, BigDecimal step) {
        // getLayoutPosition gives a negative value while the holder has no position, for example
        // during removal, and such a tap is dropped.
        if (position < 0) {
            return;
        }
        BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(qty)).add(step);
        // Clamped rather than refused, so a negative start still ends at 0.
        if (count.signum() < 0) {
            count = BigDecimal.ZERO;
        }
        if (changeGoodsInterface != null) {
            // e.g. "9" plus one is 10; stripTrailingZeros alone would print that as 1E+1, and
            // toPlainString turns it back into "10"; "2.50" plus one is reported as "3.5".
            changeGoodsInterface.setChangeGoods(position, count.stripTrailingZeros().toPlainString());
        }
        notifyItemChanged(position);
    }

    /**
     * Told of a changed count: the row position and the new count.
     */
    public interface ChangeGoodsInterface {
        void setChangeGoods(int position, String count);
    }
}
