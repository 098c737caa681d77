/*
 * Shows one of two paged record lists behind two tabs, each tab with its own adapter. Page 1 is
 * loaded again whenever the tab, the search text or a pull-to-refresh changes what is asked for.
 * pageNo, isCard and the search box together make up each request. The presenter answers through
 * loadData with the tag "list", and the type of the returned object, not isCard, decides which
 * adapter it fills. Load-more on either adapter moves pageNo forward, and a failure moves it back.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.ChangeCardRecordItemObject;
import com.calrovex.dms.bean.check.ChangeCardRecordObject;
import com.calrovex.dms.bean.check.ChangeRecordItemObject;
import com.calrovex.dms.bean.check.ChangeRecordObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Package change records (套餐变更记录): the balance changes of stored-value cards or the use of
 * counted-use packages, paged, with a name search.
 */
public class PackageChangeRecordActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView cardTabTxt;
    TextView timesTabTxt;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * Page asked for next. It starts at 1 and is set back to 1 by every tab switch, search and
     * refresh.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    /** True for the stored-value card changes, false for the counted-use package changes. */
    private boolean isCard = true;
    private final MoneyAdapter moneyAdapter = new MoneyAdapter();
    private final TimesAdapter timesAdapter = new TimesAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_package_change_record);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        cardTabTxt = findViewById(R.id.txt_tab_card);
        timesTabTxt = findViewById(R.id.txt_tab_times);
        inputEdt = findViewById(R.id.edt_input);
        refreshLayout = findViewById(R.id.layout_refresh);
        list = findViewById(R.id.list);
        titleView.setTitle("套餐变更记录");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        showTab();
        request(true);
    }

    private void showTab() {
        // The chosen tab is coloured color_FF8113 and the other color_3C3C3C. The list's adapter
        // is swapped in the same step, so the adapter on screen matches the highlighted tab.
        cardTabTxt.setTextColor(ContextCompat.getColor(this, isCard ? R.color.color_FF8113 : R.color.color_3C3C3C));
        timesTabTxt.setTextColor(ContextCompat.getColor(this, isCard ? R.color.color_3C3C3C : R.color.color_FF8113));
        list.setAdapter(isCard ? moneyAdapter : timesAdapter);
    }

    private void request(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        params.put("name", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        // isCard true asks changeComboRecord and false asks changeCardRecord. pageNo is passed on
        // its own as well as inside params as "page".
        if (isCard) {
            mvpPresenter.changeComboRecord(pageNo, params, showLoading);
        } else {
            mvpPresenter.changeCardRecord(pageNo, params, showLoading);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        cardTabTxt.setOnClickListener(v -> switchTab(true));
        timesTabTxt.setOnClickListener(v -> switchTab(false));
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            request(true);
        });
        // Only pull-down refresh is used here, since the footer is turned off in initData. Paging
        // comes from the adapters' own load-more instead.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        // One listener serves both adapters. It advances pageNo and asks again for whichever tab
        // is current, with showLoading false.
        BaseQuickAdapter.RequestLoadMoreListener more = () -> {
            pageNo++;
            request(false);
        };
        moneyAdapter.setOnLoadMoreListener(more, list);
        timesAdapter.setOnLoadMoreListener(more, list);
    }

    private void switchTab(boolean card) {
        // Tapping the tab already shown does nothing, so that tab keeps its page and list instead
        // of reloading from page 1.
        if (isCard == card) {
            return;
        }
        isCard = card;
        showTab();
        pageNo = 1;
        request(true);
    }

    @Override
    public void loadData(Object data, String tag) {
        if (refreshLayout != null) {
            // The refresh spinner is stopped before the tag is checked, so any answer, whatever
            // its tag, ends a pull-to-refresh.
            refreshLayout.onFinishFreshAndLoad();
        }
        if (!tag.equals("list")) {
            return;
        }
        // Because dispatch goes by result type, a ChangeRecordObject always fills moneyAdapter and
        // a ChangeCardRecordObject always fills timesAdapter. This holds even if the tab changed
        // while the request was in flight.
        if (data instanceof ChangeRecordObject) {
            ChangeRecordObject object = (ChangeRecordObject) data;
            show(moneyAdapter, object.getItems(), object.getTotalSize());
        } else if (data instanceof ChangeCardRecordObject) {
            ChangeCardRecordObject object = (ChangeCardRecordObject) data;
            show(timesAdapter, object.getItems(), object.getTotalSize());
        }
    }

    private <T> void show(BaseQuickAdapter<T, BaseViewHolder> adapter, List<T> items, String total) {
        adapter.setNewData(items);
        if (items == null || items.size() == 0) {
            adapter.setEmptyView(showEmptyView());
        }
        // Load-more ends once the reported total is no larger than the rows in hand. With total
        // "45", 20 rows keep load-more open, while 45 rows, or a null list, end it.
        if (items == null || Integer.parseInt(CommonUtils.getNumber(total)) <= items.size()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // A failed load-more is undone, so the next one asks for the same page. A failure on page
        // 3 puts pageNo back at 2, and the next load-more asks for 3 again. Page 1 is never
        // lowered.
        if (pageNo > 1) {
            pageNo--;
        }
        // The failure's tag is not checked, so both adapters are told load-more failed, the hidden
        // one included.
        moneyAdapter.loadMoreFail();
        timesAdapter.loadMoreFail();
    }

    /** One stored-value change: card and customer, then the change and the time. */
    private static class MoneyAdapter extends BaseQuickAdapter<ChangeRecordItemObject, BaseViewHolder> {
        MoneyAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChangeRecordItemObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCardName()) + "  " + StringUtils.getNullOrString(item.getCustomerName()));
            // Change type and amount share the first content line and the time takes the second.
            // Both adapters use the same row layout, item_title_content_row.
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getChangeType()) + "  ¥" + StringUtils.getNullOrStringNum(item.getMoney())
                    + "\n" + StringUtils.getNullOrString(item.getCreateTime()));
        }
    }

    /** One counted-use change: package and customer, then the item, count and time. */
    private static class TimesAdapter extends BaseQuickAdapter<ChangeCardRecordItemObject, BaseViewHolder> {
        TimesAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChangeCardRecordItemObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCardName()) + "  " + StringUtils.getNullOrString(item.getCustomerName()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getItemName()) + "  " + StringUtils.getNullOrStringNum(item.getQty())
                    + "\n" + StringUtils.getNullOrString(item.getCreateTime()));
        }
    }
}
