/*
 * Lists this shop's stock of one goods item per warehouse. The goods item comes from the bundle as
 * either a shop goods "id" or a mall "erpId". Each time the tab becomes visible, `onUserVisible`
 * builds the query from whichever id is present and asks the presenter. The answer arrives in
 * `loadData` under "list" and fills `StockAdapter`.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateGoodsObject;
import com.calrovex.dms.bean.operate.OperateGoodsStockObject;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "门店库存" tab of OperateGoodsStockPriceActivity: this shop's stock of one goods per
 * warehouse. The goods comes as "id" (shop goods) or "erpId" (mall goods).
 */
public class OperateGoodsStoreStockFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    RecyclerView list;

    /**
     * Both ids start empty, and the bundle values are passed through `getNullOrString`, so the
     * `isEmpty` test in `onUserVisible` decides which id is sent.
     */
    private String goodId = "";
    private String erpId = "";
    private final StockAdapter adapter = new StockAdapter();

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_goods_store_stock;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        goodId = StringUtils.getNullOrString(extras.getString("id"));
        erpId = StringUtils.getNullOrString(extras.getString("erpId"));
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Stock changes elsewhere, so the tab is read again each time it is shown.
        Map<String, Object> params = new HashMap<>();
        // As on the branch-stock tab, an erpId is asked for as mall goods (type 2).
        if (!StringUtils.isEmpty(erpId)) {
            params.put("erpId", erpId);
            params.put("goodsType", "2");
        } else {
            // Without an erpId the shop goods id is sent, even when it is empty, as goods type 1.
            params.put("goodsId", goodId);
            params.put("goodsType", "1");
        }
        // `isFirstVisible()` is passed as the loading flag, so only the first showing of the tab
        // shows loading.
        mvpPresenter.goodsQtyShop(params, isFirstVisible());
    }

    @Override
    public void loadData(Object data, String tag) {
        if (tag.equals("list")) {
            // The answer is cast without a check, so only the stock object may come back under
            // "list".
            OperateGoodsStockObject object = (OperateGoodsStockObject) data;
            List<OperateGoodsObject> items = object.getItems();
            adapter.setNewData(items);
            // A null or empty warehouse list shows the empty view instead of rows.
            if (items == null || items.isEmpty()) {
                adapter.setEmptyView(showEmptyView());
            }
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    /** One warehouse of the shop: its name and location, then the quantity. */
    private static class StockAdapter extends BaseQuickAdapter<OperateGoodsObject, BaseViewHolder> {
        StockAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateGoodsObject item) {
            // The warehouse name and location are joined with two spaces. The quantity goes
            // through the numeric-string helper, so a missing value still prints after "库存 ".
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getStorageName()) + "  " + StringUtils.getNullOrString(item.getLocation()));
            helper.setText(R.id.txt_row_content, "库存 " + StringUtils.getNullOrStringNum(item.getShopQry()));
        }
    }
}
