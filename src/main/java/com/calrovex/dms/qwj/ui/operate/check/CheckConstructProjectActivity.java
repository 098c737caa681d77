/*
 * Shows a check sheet's construction items for viewing only. initData sends the sheet id straight
 * to the API through the presenter's addSubscription, and the observer fills the list. loadData
 * and loadFail therefore receive nothing from this screen. ItemAdapter is shared with the
 * confirm-construction screen, so both render rows the same way.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.OperateCheckConstructInfo;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The construction items of a check sheet (施工项目), opened with its "sheetId" from the check
 * details: the items found by the check that are to be worked on.
 */
public class CheckConstructProjectActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    RecyclerView list;

    private String sheetId = "";
    /**
     * Created with the activity and bound in initData before any data arrives.
     */
    private final ItemAdapter adapter = new ItemAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_check_construct_project);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing "sheetId" is read as empty and is still sent.
        sheetId = StringUtils.getNullOrString(extras.getString("sheetId"));
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        list = findViewById(R.id.list);
        titleView.setTitle("施工项目");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("sheetID", sheetId);
        // addSubscription takes the request and the observer directly, so the answer goes to
        // onSuccess here and not to loadData.
        mvpPresenter.addSubscription(RetrofitUtil.getInstance().getApiService().queryWorkingList(map),
                new BaseObserver<List<OperateCheckConstructInfo>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateCheckConstructInfo> items) {
                        adapter.setNewData(items);
                        // Both a null answer and an empty list show the empty view.
                        if (items == null || items.size() == 0) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    /**
     * Left empty because the only request on this screen is handled by its own observer.
     */
    @Override
    public void loadData(Object data, String tag) {
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    /** One construction item: its name and the check's remark. */
    static class ItemAdapter extends BaseQuickAdapter<OperateCheckConstructInfo, BaseViewHolder> {
        /**
         * Package-visible and static so OperateCheckConstructActivity can create one without an
         * instance of this activity.
         */
        ItemAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateCheckConstructInfo item) {
            // The check's remark may be empty; the row then shows only the name.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getSectionName()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getComment()));
        }
    }
}
