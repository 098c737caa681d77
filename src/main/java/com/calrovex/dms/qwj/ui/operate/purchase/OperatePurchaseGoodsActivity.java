/*
 * Shows the goods handed over by the picker as a list, lets the user drop lines by tapping them,
 * and submits what is left as one quick purchase batch. The list comes in through getBundleExtras,
 * is shown by initData and is changed only by the row-tap listener. From initData on, the adapter
 * and the goods field hold the same list object. Submitting serialises that list to JSON next to
 * goodIds and hands both to OperatePresenter.addFastPurchaseBatch. The "batch" answer in loadData
 * confirms and closes the screen.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Quick purchase of chosen goods (快速采购), opened from the goods pickers with the chosen
 * "goods" (and their "goodIds"): the lines and "提交采购"; a tapped line is dropped.
 */
public class OperatePurchaseGoodsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView list;
    TextView submitTxt;

    /**
     * Owned by this screen: the adapter is given this same instance, so a removal shows in the
     * rows once setNewData is called again.
     */
    private List<OperateSelectGoodsBean.ItemsBean> goods = new ArrayList<>();
    private String goodIds = "";
    private final GoodsAdapter adapter = new GoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_purchase_goods);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // When the extra is missing, the field keeps its empty list, so the screen opens with no
        // rows and submitting shows the 请选择商品 toast.
        if (extras.getSerializable("goods") != null) {
            // Copied into a fresh ArrayList so that remove() in the tap listener works whatever
            // list type the extra carried, and touches only this copy.
            goods = new ArrayList<>((List<OperateSelectGoodsBean.ItemsBean>) extras.getSerializable("goods"));
        }
        goodIds = StringUtils.getNullOrString(extras.getString("goodIds"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        list = findViewById(R.id.list);
        submitTxt = findViewById(R.id.txt_submit);
        titleView.setTitle("快速采购");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Passes the field's own list, not a copy; the tap listener relies on this when it removes
        // by adapter position.
        adapter.setNewData(goods);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            // The adapter position equals the index in goods because both hold the same list; e.g.
            // tapping the second of three rows removes index 1 and re-sets the two remaining
            // lines.
            goods.remove(position);
            adapter.setNewData(goods);
        });
        submitTxt.setOnClickListener(v -> {
            // Repeated taps within the guard's window are dropped, so the same batch is not sent
            // twice.
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            if (goods.isEmpty()) {
                Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("goodIds", goodIds);
            // The whole line objects go as one JSON array string under goodsList, and goodIds goes
            // as it was received in the extras.
            map.put("goodsList", new Gson().toJson(goods));
            mvpPresenter.addFastPurchaseBatch(map);
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        // Only the "batch" answer is handled; any other tag leaves the screen open.
        if (tag.equals("batch")) {
            Toast.makeText(context, "采购成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    /** One goods line: brand, code and name, then quantity and purchase price. */
    private static class GoodsAdapter extends BaseQuickAdapter<OperateSelectGoodsBean.ItemsBean, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateSelectGoodsBean.ItemsBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getGoodsCode())
                    + " " + StringUtils.getNullOrString(item.getGoodsName()));
            helper.setText(R.id.txt_row_content, "数量 " + StringUtils.getNullOrStringNum(item.getPurchaseQty())
                    + "  采购价 ¥" + StringUtils.getNullOrStringNum(item.getPurchasePrice()));
        }
    }
}
