/*
 * Shows a paged list of package sales, switching between the stored-value ("card") and counted-use
 * ("times") kinds and filtering by a typed name. Each request goes through comboRecord, which
 * builds the page, limit and name parameters and hands them with the current kind to the
 * presenter. The answer comes back to loadData under the tag "list", which fills the adapter and
 * decides whether more pages exist. The search key, pull-to-refresh and a tab switch all reset
 * pageNo to 1 before asking. Load-more raises pageNo, and loadFail lowers it again so a retry asks
 * for the same page.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.ComboRecordListObject;
import com.calrovex.dms.bean.check.ComboRecordObject;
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
 * Package purchase records (套餐记录, menu B027): the stored-value card sales or the counted-use
 * package sales, paged, with a name search.
 */
public class ComboRecordActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    TextView cardTabTxt;
    TextView timesTabTxt;
    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;

    /**
     * One-based page index sent as "page". Search, refresh and tab switch set it to 1, load-more
     * adds one, and a failed load takes one back off.
     */
    private int pageNo = 1;
    private final int pageSize = 20;
    /** "card" lists stored-value sales, "times" counted-use package sales. */
    private String project = "card";
    /**
     * A single adapter serves both kinds; switchTab empties it before the other kind is requested.
     */
    private final RecordAdapter adapter = new RecordAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_combo_record);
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
        titleView.setTitle("套餐记录");
        // The spring footer is turned off because further pages are fetched by the adapter's
        // load-more listener, which is why onLoadmore below is empty.
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Colours the tabs for the starting kind "card" before the first request goes out.
        showTab();
        comboRecord(true);
    }

    /**
     * showLoading is true for the first load, a search and a tab switch, and false for
     * pull-to-refresh and load-more, where the refresh header or list footer is already showing
     * progress.
     */
    private void comboRecord(boolean showLoading) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", pageSize);
        // The trimmed search text is passed through StringUtils.getNullOrString, so an empty box
        // sends that helper's result rather than raw whitespace.
        params.put("name", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        mvpPresenter.comboRecord(project, pageNo, params, showLoading);
    }

    private void showTab() {
        // Only "card" is tested here, so any other value of project puts the highlight colour on
        // the times tab and the plain colour on the card tab.
        cardTabTxt.setTextColor(ContextCompat.getColor(this, project.equals("card") ? R.color.color_FF8113 : R.color.color_3C3C3C));
        timesTabTxt.setTextColor(ContextCompat.getColor(this, project.equals("card") ? R.color.color_3C3C3C : R.color.color_FF8113));
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        cardTabTxt.setOnClickListener(v -> switchTab("card"));
        timesTabTxt.setOnClickListener(v -> switchTab("times"));
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
            pageNo = 1;
            comboRecord(true);
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                comboRecord(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            comboRecord(false);
        }, list);
    }

    /**
     * Tapping the tab that is already selected returns at once, so no second request is sent and
     * the rows already shown stay in place.
     */
    private void switchTab(String tab) {
        if (project.equals(tab)) {
            return;
        }
        project = tab;
        showTab();
        pageNo = 1;
        // Clears the old kind's rows so they are not shown under the new tab while its first page
        // loads.
        adapter.setNewData(null);
        comboRecord(true);
    }

    @Override
    public void loadData(Object data, String tag) {
        // The refresh header is stopped for every answer, whatever the tag, so a pull never leaves
        // it spinning.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        if (tag.equals("list")) {
            ComboRecordObject object = (ComboRecordObject) data;
            List<ComboRecordListObject> items = object.getItems();
            adapter.setNewData(items);
            if (items == null || items.size() == 0) {
                adapter.setEmptyView(showEmptyView());
            }
            // A null list ends paging, and the null test comes first so items.size() is never
            // called on null. Otherwise the total count is compared with the rows received. For
            // example, a total of "35" with 20 rows allows more pages, while a total of "12" with
            // 12 rows ends them.
            if (items == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) <= items.size()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // Undoes the increment made by the load-more listener, so a failed page 3 leaves pageNo at
        // 2 and the next load-more asks for 3 again. The guard keeps a failed first page at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    /** One purchase record: sheet code and customer, then car, amount and date. */
    private static class RecordAdapter extends BaseQuickAdapter<ComboRecordListObject, BaseViewHolder> {
        RecordAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComboRecordListObject item) {
            // Row title is the sheet code and customer name, separated by two spaces.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getCode()) + "  " + StringUtils.getNullOrString(item.getCustomerName()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getPlateNumber()) + "  ¥" + StringUtils.getNullOrString(item.getTotalMoney())
                    + "\n" + StringUtils.getNullOrString(item.getBillDate()));
        }
    }
}
