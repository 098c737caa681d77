/*
 * Lists the customer's unsettled orders of one sheet type and opens the details screen for a
 * tapped row. The customer ID and sheet type come from the launch extras and are sent unchanged to
 * the presenter's queryUnCheckOutOrder. The presenter reports the result back through loadData
 * with type "list", which fills the adapter. The query runs on every onResume, so the list is
 * fetched again each time the screen comes back to the front.
 */
package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.sale.OperateSaleOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.wash_car.OperateWashCarOrderDetailsActivity;
import com.calrovex.dms.bean.OperateWorkOrderSaleListBean;
import com.calrovex.dms.bean.OperateWorkOrderWashCarListBean;
import com.calrovex.dms.bean.check.OperateUnCheckObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The customer's unsettled orders of one kind ("customerID", "sheetType": "2" sale, "3" wash),
 * opened from the order forms' "前往查看" prompt. A row opens the order's details.
 */
public class OperateUnCheckListActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    /**
     * Found in onCreate before the base class's onCreate runs, and used by initData and
     * setListener.
     */
    private MyTitleBar titleBar;
    private RecyclerView recyclerView;
    /**
     * Created in initData; setListener dereferences it, so initData must run before setListener.
     */
    private UnCheckAdapter mAdapter;
    /**
     * Read from the "customerID" extra and passed both to the query and to each details screen
     * that is opened.
     */
    private String mCustomerId;
    /**
     * Read from the "sheetType" extra; openDetails treats "2" as a sale order and any other value,
     * including null, as a wash order.
     */
    private String mSheetType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are found before super.onCreate, so they already exist
        // for anything the base class's onCreate calls, such as initData using titleBar and
        // recyclerView.
        setContentView(R.layout.activity_operate_un_check_list);
        titleBar = findViewById(R.id.titleBar);
        recyclerView = findViewById(R.id.recyclerView);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        // The activity is passed twice, once as the Android context and once as the ILoadView that
        // receives loadData and loadFail callbacks.
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getString returns null for a missing key, and those nulls are then sent to the query as
        // they are.
        mCustomerId = extras.getString("customerID");
        mSheetType = extras.getString("sheetType");
    }

    @Override
    protected void initData() {
        titleBar.setTitle("未结算单据");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With null data, BaseQuickAdapter starts with an empty list, so it shows no rows until
        // loadData supplies them.
        mAdapter = new UnCheckAdapter(R.layout.item_two_line, null);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query runs in onResume rather than onCreate, so on returning from an order's details
        // the list is fetched again and reflects any order settled there.
        Map<String, Object> map = new HashMap<>();
        map.put("customerID", mCustomerId);
        map.put("sheetType", mSheetType);
        mvpPresenter.queryUnCheckOutOrder(map, true);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes straight from the adapter's own click, so getItem returns the
                // row that was tapped.
                openDetails(mAdapter.getItem(position));
            }
        });
    }

    /** Sale orders need permission A018 and wash orders A028, as in the consumption history. */
    private void openDetails(OperateUnCheckObject item) {
        Intent intent;
        // The branch is chosen by the screen's sheet type, not by the item; for example "2" leads
        // to the sale details under A018, and "3" leads to the wash details under A028.
        if ("2".equals(mSheetType)) {
            // The check runs before any bean or intent is built; when it fails, the user sees a
            // toast and no screen opens.
            if (!CheckPermission.getOperatePermission("A018")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the id, code, customer ID and plate are copied into the list bean that the
            // details screen receives as "data"; every other field stays at its default.
            OperateWorkOrderSaleListBean.ItemsBean bean = new OperateWorkOrderSaleListBean.ItemsBean();
            bean.setId(item.getId());
            bean.setCode(item.getCode());
            // The customer ID comes from this screen's extra, not from the row, since every row
            // here belongs to that one customer.
            bean.setCustomerID(mCustomerId);
            bean.setPlateNumber(item.getPlateNumber());
            intent = new Intent(this, OperateSaleOrderDetailsActivity.class);
            intent.putExtra("data", bean);
        } else {
            if (!CheckPermission.getOperatePermission("A028")) {
                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                return;
            }
            OperateWorkOrderWashCarListBean.ItemsBean bean = new OperateWorkOrderWashCarListBean.ItemsBean();
            bean.setId(item.getId());
            bean.setCode(item.getCode());
            bean.setCustomerID(mCustomerId);
            bean.setPlateNumber(item.getPlateNumber());
            intent = new Intent(this, OperateWashCarOrderDetailsActivity.class);
            intent.putExtra("data", bean);
        }
        // intent is assigned on both branches, and each branch that fails its check returns early,
        // so this line runs only after a check has passed.
        startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String type) {
        // Only the "list" result is handled; results of any other type are ignored.
        if ("list".equals(type)) {
            List<OperateUnCheckObject> list = (List<OperateUnCheckObject>) data;
            // setNewData replaces the adapter's rows as a whole, so a refresh never adds
            // duplicates of earlier rows.
            mAdapter.setNewData(list);
            // A null or empty result, for example [], sets the empty view instead of leaving a
            // blank list.
            if (list == null || list.size() == 0) {
                mAdapter.setEmptyView(showEmptyView());
            }
        }
    }

    /**
     * Failures are ignored, so whatever list was last loaded stays on screen.
     */
    @Override
    public void loadFail(String msg, String type) {

    }

    /** Order rows: code and plate, then date and amount. */
    private static class UnCheckAdapter extends BaseQuickAdapter<OperateUnCheckObject, BaseViewHolder> {
        UnCheckAdapter(int layoutResId, List<OperateUnCheckObject> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateUnCheckObject item) {
            // The title is the code, two spaces, then the plate, for example "A1  B2" for code
            // "A1" and plate "B2".
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getCode()) + "  " + StringUtils.getNullOrString(item.getPlateNumber()));
            // The second line is the bill date, four spaces, "¥", then the amount, each value
            // passed through a StringUtils helper first.
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getBillDate()) + "    ¥" + StringUtils.getNullOrStringNum(item.getAmountMoney()));
        }
    }
}
