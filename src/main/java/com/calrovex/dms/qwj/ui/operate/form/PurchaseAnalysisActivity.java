/*
 * Shows one month's purchase ranking in one of four tabs: supplier, goods, brand or category.
 * `request()` is the single entry point, used at start, on a tab change and after a month is
 * picked. It recolours the tab labels from `tab`, clears the total, puts the tab's adapter on the
 * list and asks the presenter with the month shown in `dateTxt`. Every answer comes back to
 * `loadData` under the tag "list". There the supplier answer is told apart by its type and summed
 * into a total, while the other answers are plain lists.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.PurchaseMoneyObject;
import com.calrovex.dms.bean.operate.SalesRateItemObject;
import com.calrovex.dms.qwj.adapter.operate.PurchaseBrandRateAdapter;
import com.calrovex.dms.qwj.adapter.operate.PurchaseGoodsRateAdapter;
import com.calrovex.dms.qwj.adapter.operate.PurchaseMoneyRateAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Store analysis - purchases (采购分析, menu I014): the month's purchase ranking by supplier,
 * goods, brand or category.
 */
public class PurchaseAnalysisActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView dateTxt;
    TextView totalTxt;
    TextView supplierTabTxt;
    TextView goodsTabTxt;
    TextView brandTabTxt;
    TextView categoryTabTxt;
    RecyclerView list;

    /** 0 supplier, 1 goods, 2 brand, 3 category. */
    private int tab = 0;
    private final PurchaseMoneyRateAdapter moneyAdapter = new PurchaseMoneyRateAdapter();
    private final PurchaseGoodsRateAdapter goodsAdapter = new PurchaseGoodsRateAdapter();
    private final PurchaseBrandRateAdapter brandAdapter = new PurchaseBrandRateAdapter();
    private final CategoryAdapter categoryAdapter = new CategoryAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchase_analysis);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        dateTxt = findViewById(R.id.txt_date);
        totalTxt = findViewById(R.id.txt_total);
        supplierTabTxt = findViewById(R.id.txt_tab_supplier);
        goodsTabTxt = findViewById(R.id.txt_tab_goods);
        brandTabTxt = findViewById(R.id.txt_tab_brand);
        categoryTabTxt = findViewById(R.id.txt_tab_category);
        list = findViewById(R.id.list);
        titleView.setTitle("采购分析");
        // The shown text is also the query: `request()` sends `dateTxt`'s text as "month", so the
        // label must keep the year.month pattern that the date dialog writes back into it.
        dateTxt.setText(new SimpleDateFormat("yyyy.MM").format(new Date()));
        list.setLayoutManager(new LinearLayoutManager(this));
        request();
    }

    /**
     * The highlight colour, the adapter and the presenter call all follow `tab`, so changing `tab`
     * and calling this is the whole tab switch.
     */
    private void request() {
        int on = R.color.color_FF8113;
        int off = R.color.color_3C3C3C;
        supplierTabTxt.setTextColor(ContextCompat.getColor(this, tab == 0 ? on : off));
        goodsTabTxt.setTextColor(ContextCompat.getColor(this, tab == 1 ? on : off));
        brandTabTxt.setTextColor(ContextCompat.getColor(this, tab == 2 ? on : off));
        categoryTabTxt.setTextColor(ContextCompat.getColor(this, tab == 3 ? on : off));
        // Only the supplier answer sets a total, so it is blanked here to keep an earlier supplier
        // total from showing on another tab.
        totalTxt.setText("");
        Map<String, Object> params = new HashMap<>();
        params.put("month", dateTxt.getText().toString());
        // `default` serves tab 3 and also any value outside 0 to 2.
        switch (tab) {
            case 0:
                list.setAdapter(moneyAdapter);
                mvpPresenter.purchaseMoney(params, true);
                break;
            case 1:
                list.setAdapter(goodsAdapter);
                mvpPresenter.purchaseGoodsRate(params, true);
                break;
            case 2:
                list.setAdapter(brandAdapter);
                mvpPresenter.purchaseBrandsRate(params, true);
                break;
            default:
                list.setAdapter(categoryAdapter);
                mvpPresenter.purchaseCategoryRate(params, true);
                break;
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        dateTxt.setOnClickListener(v -> {
            if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                // The dialog writes the chosen month into `dateTxt` before the callback runs, so
                // the new request already reads the new month with the current tab.
                TimerDialogUtil.showDateAccurateMonth(this, dateTxt, (o, tag) -> request());
            }
        });
        supplierTabTxt.setOnClickListener(v -> switchTab(0));
        goodsTabTxt.setOnClickListener(v -> switchTab(1));
        brandTabTxt.setOnClickListener(v -> switchTab(2));
        categoryTabTxt.setOnClickListener(v -> switchTab(3));
    }

    /**
     * Tapping the tab that is already shown sends no new request.
     */
    private void switchTab(int newTab) {
        if (tab != newTab) {
            tab = newTab;
            request();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        // Only "list" answers fill the ranking; any other tag is dropped.
        if (!tag.equals("list")) {
            return;
        }
        // Every ranking answers under "list"; the type of the answer tells them apart.
        BaseQuickAdapter adapter;
        List items;
        // The supplier answer wraps its rows. The money of each row is added as a `BigDecimal`
        // after the numeric-string helper from `StringUtils`. For example, rows of "120.50" and
        // "79.5" give 200.00, shown as "采购总额 ¥200.00".
        if (data instanceof PurchaseMoneyObject) {
            PurchaseMoneyObject object = (PurchaseMoneyObject) data;
            items = object.getList();
            BigDecimal total = BigDecimal.ZERO;
            if (items != null) {
                for (Object o : items) {
                    total = total.add(new BigDecimal(StringUtils.getNullOrStringNum(((PurchaseMoneyObject.PurchaseMoneyItemObject) o).getMoney())));
                }
            }
            // The money adapter is given the same total that the header shows.
            moneyAdapter.setTotalMoney(total);
            totalTxt.setText("采购总额 ¥" + total.toPlainString());
            adapter = moneyAdapter;
        } else {
            items = (List) data;
            // The adapter for a plain-list answer is picked from `tab` as it is when the answer
            // arrives, not when the request was made.
            adapter = tab == 1 ? goodsAdapter : tab == 2 ? brandAdapter : categoryAdapter;
        }
        adapter.setNewData(items);
        // A null or empty list shows the empty view on whichever adapter was filled.
        if (items == null || items.size() == 0) {
            adapter.setEmptyView(showEmptyView());
        }
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    /** One purchase category and its money. */
    private static class CategoryAdapter extends BaseQuickAdapter<SalesRateItemObject, BaseViewHolder> {
        /**
         * Each category row is numbered from its layout position plus one, so the third row reads
         * "3. " before the name, and the money is prefixed with ¥.
         */
        CategoryAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, SalesRateItemObject item) {
            helper.setText(R.id.txt_row_title, (helper.getLayoutPosition() + 1) + ". " + StringUtils.getNullOrString(item.getName()));
            helper.setText(R.id.txt_row_content, "¥" + StringUtils.getNullOrStringNum(item.getMoney()));
        }
    }
}
