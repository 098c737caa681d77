/*
 * Shows one tab of purchase requests from local test rows. getBundleExtras sets the tab type,
 * initView attaches the adapter, and onFirstUserVisible fills it the first time the tab is shown.
 * A row tap opens PurchasingDetailActivity with the tab's type. The presenter is created through
 * BaseMvpFragment, and its two ILoadView callbacks are empty here.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.adapter.znc.PurchasingApplyAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.ZncPresenter;
import com.calrovex.dms.qwj.utils.TestDataUtil;

/**
 * One tab of the purchase requests (采购申请): "type" "0" unprocessed, "1" processed. As in the
 * request search, the rows come from TestDataUtil (no server call lists requests); a row opens
 * PurchasingDetailActivity.
 */
public class PurchasingApplyFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {

    RecyclerView list;

    /**
     * Keeps "0" when the arguments have no "type" key.
     */
    private String type = "0";
    private final PurchasingApplyAdapter adapter = new PurchasingApplyAdapter();

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Five generated rows of this tab's type are loaded. They are loaded only on first
        // visibility, so switching back to the tab does not reload them.
        adapter.setNewData(TestDataUtil.getPurchaingList(5, type));
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            // Only the tab's type is passed, not the tapped row, so every row of a tab opens the
            // same detail.
            bundle.putString("type", type);
            readyGo(PurchasingDetailActivity.class, bundle);
        });
    }

    @Override
    public void loadData(Object data, String tag) {
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
