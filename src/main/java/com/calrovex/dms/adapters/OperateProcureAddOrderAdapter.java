/*
 * Binds the goods rows of a purchase order form and turns plus and minus taps into count changes
 * reported to the screen. Most taps (warehouse, details, price, count, location, plate, delete,
 * replace, add new) are only registered as item-child clicks for the screen's listener. The
 * steppers compute the new count here and pass the position, purchase price and count to
 * ChangeGoodsInterface. Row text is read from the bean on each bind, so a change shows only after
 * the screen stores it and refreshes.
 */
package com.calrovex.dms.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.operate.DepositSlipOrderListObject;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 采购开单的商品行：商品信息、仓库、货位、车牌、采购单价、数量（可加减）和金额，左滑删除。
 * Rows from a recognized purchase list also show the recognition note, "替换" when several
 * candidate parts were found and "一键新增" when none was recognized.
 */
public class OperateProcureAddOrderAdapter extends BaseQuickAdapter<OperateProcureSelectGoodsBean.ItemsBean, BaseViewHolder> {

    /**
     * Set through setPopupChangeGoods; while it is null, the steppers do nothing.
     */
    private ChangeGoodsInterface changeGoodsInterface;
    /**
     * The purchase display settings from the stored tax settings. When there are any, each row
     * shows its tax rate.
     */
    private ArrayList<DepositSlipOrderListObject> rateShowList;

    public OperateProcureAddOrderAdapter(int layoutResId, List<OperateProcureSelectGoodsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    public void setRateShow(ArrayList<DepositSlipOrderListObject> rateShowList) {
        this.rateShowList = rateShowList;
    }

    public void setPopupChangeGoods(ChangeGoodsInterface changeGoodsInterface) {
        this.changeGoodsInterface = changeGoodsInterface;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OperateProcureSelectGoodsBean.ItemsBean item) {
        // Joins brand, code, name and spec with spaces and appends the factory code in brackets
        // with no space before it. For example, B, A1, Filter, S and F9 give "B A1 Filter S(F9)".
        // trim removes the outer spaces left when the first or last parts are empty.
        String name = StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getGoodsCode())
                + " " + StringUtils.getNullOrString(item.getGoodsName()) + " " + StringUtils.getNullOrString(item.getSpec())
                + (StringUtils.isEmpty(item.getFactoryCode()) ? "" : "(" + item.getFactoryCode() + ")");
        // An empty warehouse, location or plate shows prompt text instead. The tax-rate line is
        // visible only when rateShowList is non-null and non-empty.
        helper.setText(R.id.item_tv_procure_order_goods_name, name.trim())
                .setText(R.id.item_tv_procure_order_goods_warehouse, StringUtils.isEmpty(item.getStorageName()) ? "请选择仓库" : item.getStorageName())
                .setText(R.id.item_tv_procure_order_goods_location, StringUtils.isEmpty(item.getLocation()) ? "货位" : item.getLocation())
                .setText(R.id.item_tv_plateNumber, StringUtils.isEmpty(item.getPlateNumber()) ? "车牌号" : item.getPlateNumber())
                .setText(R.id.item_et_procure_order_goods_price, StringUtils.getNullOrStringNum(item.getCostPriceX()))
                .setText(R.id.item_et_procure_order_goods_count, StringUtils.getNullOrStringNum(item.getCount()))
                .setText(R.id.item_tv_procure_order_goods_amount, "¥ " + StringUtils.getNullOrStringNum(item.getOriginalPrice()))
                .setText(R.id.item_tv_procure_order_goods_rate, "税率 " + StringUtils.getNullOrStringNum(item.getInTaxRate()) + "%")
                .setGone(R.id.item_tv_procure_order_goods_rate, rateShowList != null && !rateShowList.isEmpty());

        // Comparing against the literal keeps a null getSuccess from throwing and counts it as not
        // recognized.
        boolean recognized = "true".equals(item.getSuccess());
        // The OCR views appear only on rows where isOcr is true: the note when it has text, "替换"
        // when more than one part was found, and "一键新增" when the row was not recognized.
        helper.setText(R.id.item_tv_procure_order_ocr_title, StringUtils.getNullOrString(item.getOcrTitle()))
                .setGone(R.id.item_tv_procure_order_ocr_title, item.isOcr() && !StringUtils.isEmpty(item.getOcrTitle()))
                .setGone(R.id.tv_replace, item.isOcr() && item.getParts() != null && item.getParts().size() > 1)
                .setGone(R.id.tv_new_button, item.isOcr() && !recognized);

        helper.addOnClickListener(R.id.item_layout_procure_order_goods_warehouse)
                .addOnClickListener(R.id.item_layout_procure_order_goods_details)
                .addOnClickListener(R.id.item_et_procure_order_goods_count)
                .addOnClickListener(R.id.item_et_procure_order_goods_price)
                .addOnClickListener(R.id.item_tv_procure_order_goods_del)
                .addOnClickListener(R.id.item_tv_plateNumber)
                .addOnClickListener(R.id.item_tv_procure_order_goods_location)
                .addOnClickListener(R.id.tv_new_button)
                .addOnClickListener(R.id.tv_replace);

        helper.getView(R.id.item_tv_procure_order_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats on the same view id are dropped
                // before stepping.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                step(helper.getLayoutPosition(), item, BigDecimal.ONE);
            }
        });
        helper.getView(R.id.item_tv_procure_order_goods_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                step(helper.getLayoutPosition(), item, BigDecimal.ONE.negate());
            }
        });
    }

    /**
     * Raises or lowers the count by one, not below 1, and reports the row's price and new count;
     * e.g. "2.00" - 1 gives "1".
     */
    private void step(int position, OperateProcureSelectGoodsBean.ItemsBean item, BigDecimal step) {
        if (changeGoodsInterface == null || position < 0) {
            return;
        }
        // The count text must parse as a BigDecimal, or this throws NumberFormatException.
        BigDecimal count = new BigDecimal(StringUtils.getNullOrStringNum(item.getCount())).add(step);
        // There is no clamping here: a step that would go below 1 is ignored, so "1" minus one
        // reports nothing and the row keeps 1.
        if (count.compareTo(BigDecimal.ONE) < 0) {
            return;
        }
        // The price passed on is getCostPriceX as stored, possibly null; only the count is
        // recomputed.
        changeGoodsInterface.setChangeGoods(position, item.getCostPriceX(), count.stripTrailingZeros().toPlainString());
    }

    /**
     * Told of a changed count: the row position, its purchase price and the new count.
     */
    public interface ChangeGoodsInterface {
        void setChangeGoods(int position, String purchasePrice, String count);
    }
}
