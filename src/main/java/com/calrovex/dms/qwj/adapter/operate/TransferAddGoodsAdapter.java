/*
 * Each bind fills the goods text and registers the details area for child clicks. It then binds
 * two EditTexts and the delete button with new listeners, so they hold the item and holder now
 * shown. Blurred edits are written into the bean and passed through changed(), which drops a
 * missing listener or a -1 position. tranferType is shared by all rows and only decides whether
 * the price field is editable; changing it rebinds every row.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.utils.MoneyValueFilter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

/**
 * 新增调拨单的商品行：商品信息（子项点击，打开明细）、调拨单价、数量、金额，左滑删除。
 * A changed price or count is stored when its field loses focus and reported as
 * onItemChanged(position, "price") or onItemChanged(position, "count"); a removed row as
 * onItemClick(position).
 */
public class TransferAddGoodsAdapter extends BaseQuickAdapter<InventoryGoodObject, BaseViewHolder> {

    private IAdapterItemInterface iAdapterItemInterface;
    /**
     * Starts empty, so the price field stays enabled until setTranferType is called.
     */
    private String tranferType = "";

    public TransferAddGoodsAdapter() {
        super(R.layout.item_transfer_add_goods);
    }

    /**
     * An overload taking IAdapterItemInterface, separate from BaseQuickAdapter's own
     * setOnItemClickListener, which still handles whole-row clicks.
     */
    public void setOnItemClickListener(IAdapterItemInterface iAdapterItemInterface) {
        this.iAdapterItemInterface = iAdapterItemInterface;
    }

    /**
     * The shop's transfer setting; with type "0" the price comes from cost and cannot be edited.
     */
    public void setTranferType(String tranferType) {
        this.tranferType = tranferType;
        // A full refresh is needed because setEnabled is applied only in convert.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InventoryGoodObject item) {
        helper.setText(R.id.txt_transfer_goods_name, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()))
                .setText(R.id.txt_transfer_goods_info, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getSpec()))
                .setText(R.id.txt_transfer_goods_total, "¥" + StringUtils.getNullOrStringNum(item.getTotal()));
        // Taps on the details area arrive through BaseQuickAdapter's child click listener, not
        // through IAdapterItemInterface.
        helper.addOnClickListener(R.id.layout_transfer_goods_details);
        final EditText price = helper.getView(R.id.edt_transfer_goods_price);
        price.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        price.setText(StringUtils.getNullOrStringNum(item.getTransferPrice()));
        // For example, type "0" disables the field, while "1" or the initial empty string leaves
        // it editable.
        price.setEnabled(!"0".equals(tranferType));
        price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = StringUtils.getNullOrStringNum(price.getText().toString());
                // Both sides are compared after getNullOrStringNum, so a blur without a real
                // change reports nothing. The total text is set only in convert, so a listener
                // that changes getTotal() has to rebind the row.
                if (!hasFocus && !text.equals(StringUtils.getNullOrStringNum(item.getTransferPrice()))) {
                    item.setTransferPrice(text);
                    changed(helper.getLayoutPosition(), "price");
                }
            }
        });
        final EditText count = helper.getView(R.id.edt_transfer_goods_count);
        // The count field gets no input filter, unlike the price with its MoneyValueFilter.
        count.setText(StringUtils.getNullOrStringNum(item.getCount()));
        count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = StringUtils.getNullOrStringNum(count.getText().toString());
                if (!hasFocus && !text.equals(StringUtils.getNullOrStringNum(item.getCount()))) {
                    item.setCount(text);
                    // Reports the string "count", so one listener can tell the two fields of a row
                    // apart.
                    changed(helper.getLayoutPosition(), "count");
                }
            }
        });
        final EasySwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
        helper.getView(R.id.txt_transfer_goods_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                int position = helper.getLayoutPosition();
                if (position < 0) {
                    return;
                }
                // The swipe layout is reset before the row goes, because its view may be reused
                // for another item.
                swipeMenuLayout.resetStatus();
                remove(position);
                // Called after remove, so the listener sees data that already lacks the row and
                // gets its former position.
                if (iAdapterItemInterface != null) {
                    iAdapterItemInterface.onItemClick(position);
                }
            }
        });
    }

    /**
     * Shared by both edit fields. A -1 position from a holder no longer laid out is not reported,
     * though the bean has already been updated by then.
     */
    private void changed(int position, String what) {
        if (iAdapterItemInterface != null && position >= 0) {
            iAdapterItemInterface.onItemChanged(position, what);
        }
    }
}
