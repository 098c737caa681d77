/*
 * Asks the server, while the screen opens, for the supplier and for purchase suggestions built
 * from the short goods and the car, and shows the answers in loadData under "suppiler" and
 * "goods". The two requests are independent, so either answer may arrive first. The user can
 * remove rows. The rows that remain become ShoppingCartSubmitBean lines, which are passed with the
 * order to the confirmation screen, and then this screen closes.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.bean.operate.OperateIntellectPurchaseGoodObject;
import com.calrovex.dms.qwj.adapter.operate.IntellectPurchaseGoodsAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Smart purchasing of the goods a repair order is short of (智能采购). Opened after saving the
 * order with the short goods ("goodIds"), the "car" and the order ("data"): the mall supplier
 * and the goods to buy; "去下单" orders them in PartsMallConfirmOrderActivity (type
 * "intellect").
 */
public class IntellectPurchaseGoodsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView supplierTxt;
    RecyclerView list;
    TextView orderTxt;

    /**
     * Starts empty so that, when the extras carry no "goodIds", an empty JSON list is sent instead
     * of null.
     */
    private List<ShoppingCartSubmitBean> goodIds = new ArrayList<>();
    /**
     * Null when the extra is absent; the request then carries no car fields.
     */
    private OperateRepairOrderCarListBean car;
    /**
     * Not read here; it is handed on unchanged as "data" to the confirmation screen.
     */
    private Serializable order;
    private final IntellectPurchaseGoodsAdapter adapter = new IntellectPurchaseGoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_intellect_purchase_goods);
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
        if (extras.getSerializable("goodIds") != null) {
            goodIds = (List<ShoppingCartSubmitBean>) extras.getSerializable("goodIds");
        }
        car = (OperateRepairOrderCarListBean) extras.getSerializable("car");
        order = extras.getSerializable("data");
    }

    @Override
    protected void initData() {
        // The views are found by id here, before they are used below.
        titleView = findViewById(R.id.view_title);
        supplierTxt = findViewById(R.id.txt_supplier);
        list = findViewById(R.id.list);
        orderTxt = findViewById(R.id.txt_order);
        titleView.setTitle("智能采购");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        mvpPresenter.queryErpCustomerInfo();
        Map<String, Object> map = new HashMap<>();
        // goodsList is sent as a JSON string of the short goods.
        map.put("goodsList", new Gson().toJson(goodIds));
        if (car != null) {
            map.put("carTypeID", StringUtils.getNullOrString(car.getCarTypeID()));
            map.put("carID", StringUtils.getNullOrString(car.getCarID()));
        }
        mvpPresenter.intenllectPurchaseGoods(map);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        adapter.onItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
                // A removed row is left out of the order that the 去下单 tap builds.
                adapter.remove(position);
            }

            @Override
            public void onItemChanged(int position, Object object) {
            }
        });
        orderTxt.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                return;
            }
            // The order is built from what the adapter holds at tap time. Each line takes the ERP
            // id, the count and the mall price of one suggestion.
            List<ShoppingCartSubmitBean> purchase = new ArrayList<>();
            for (Object o : adapter.getData()) {
                OperateIntellectPurchaseGoodObject goods = (OperateIntellectPurchaseGoodObject) o;
                ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
                bean.setParts_id(goods.getErpId());
                bean.setCount(goods.getCount());
                bean.setPrice(goods.getMallPrice());
                purchase.add(bean);
            }
            // If every row was removed or nothing was suggested, a toast is shown and nothing
            // opens.
            if (purchase.isEmpty()) {
                Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, PartsMallConfirmOrderActivity.class);
            intent.putExtra("orderType", "intellect");
            intent.putExtra("goodsPaymentList", (Serializable) purchase);
            intent.putExtra("data", order);
            startActivity(intent);
            // Closes after starting the confirmation screen, so back does not return here.
            finish();
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "suppiler":
                OperateIntellectPurchaseGoodObject supplier = (OperateIntellectPurchaseGoodObject) data;
                // A null supplier leaves the label empty.
                supplierTxt.setText(supplier == null ? "" : StringUtils.getNullOrString(supplier.getSupplierName()));
                break;
            case "goods":
                List<OperateIntellectPurchaseGoodObject> goods = (List<OperateIntellectPurchaseGoodObject>) data;
                adapter.setNewData(goods);
                // The shared empty view is shown only when the answer is null or has no goods.
                if (goods == null || goods.isEmpty()) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
