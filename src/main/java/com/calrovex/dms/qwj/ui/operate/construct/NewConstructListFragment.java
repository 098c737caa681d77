/*
 * Fragment that shows a construction list passed in through its arguments, together with a bottom
 * action bar whose buttons depend on a station code. getBundleExtras reads the "data" object and
 * the "itemStation" code. On first visibility the RecyclerView gets its layout manager and
 * adapter, and loadData pushes the preloaded items, sets the load-more state from the total count
 * and configures the bar through loadBottom. No presenter request is made in this class: the
 * presenter callbacks only stop the SpringView refresh and load animations.
 */
package com.calrovex.dms.qwj.ui.operate.construct;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateConstructListObject;
import com.calrovex.dms.bean.operate.OperateConstructObject;
import com.calrovex.dms.qwj.adapter.operate.NewConstructListAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;

/**
 *  施工模块
 */

public class NewConstructListFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    /**
     * Set by NewConstructListFragment_ViewBinding from the fragment's layout.
     */
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout bottomLayout;
    TextView click1Txt;
    TextView click2Txt;
    private NewConstructListAdapter adapter = new NewConstructListAdapter();
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Starts as an empty object so loadData still works when no "data" extra was passed; its item
     * list may then be null.
     */
    private OperateConstructObject constructObject = new OperateConstructObject();
    /**
     * Null or empty hides the bottom bar; otherwise it selects the labels in loadBottom.
     */
    private String itemStation;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,getContext());
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Only keys that are present overwrite the defaults above.
        if (extras.containsKey("data")){
            constructObject = (OperateConstructObject) extras.getSerializable("data");
        }
        if (extras.containsKey("itemStation")){
            itemStation = extras.getString("itemStation");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The header, layout manager and adapter are attached before loadData, so the items and
        // the empty view land on a connected adapter.
        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        ArrayList<OperateConstructListObject> items = constructObject.getItems();
        adapter.setNewData(items);
        // A null or empty list shows the empty view; setNewData has already replaced any previous
        // items.
        if (items == null || items.size() == 0){
            adapter.setEmptyView(showEmptyView());
        }
        // Null items short-circuit before the parse. Otherwise the parsed total is compared with
        // the loaded count: a total of 20 with 20 items ends load-more, and a total of 45 with 20
        // items only completes the current load.
        if (items == null || Integer.parseInt(CommonUtils.getNumber(constructObject.getTotalSize())) == items.size()){
            //没有更多数据
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
        if (StringUtils.isEmpty(itemStation)){
            bottomLayout.setVisibility(View.GONE);
        }else {
            loadBottom(itemStation);
        }
    }

    /**
     * click1Txt is hidden and the bar is shown first. Codes 2, 3 and 6 re-show click1Txt as a
     * second action, and the other matched codes set only click2Txt. An unmatched code leaves the
     * bar visible with click2Txt's previous text.
     */
    public void loadBottom(String style){
        click1Txt.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        switch (style){
            case "1"://派工
                click2Txt.setText("派工");
                break;
            case "2"://重新派工、开始施工
                click1Txt.setVisibility(View.VISIBLE);
                click1Txt.setText("重新派工");
                click2Txt.setText("开始施工");
                break;
            case "3"://暂停施工、完成施工
                click1Txt.setVisibility(View.VISIBLE);
                click1Txt.setText("暂停施工");
                click2Txt.setText("完成施工");
                break;
            case "4"://开始施工
                click2Txt.setText("开始施工");
                break;
            case "5"://开始质检
                click2Txt.setText("开始质检");
                break;
            case "6"://暂停质检、质检完成
                click1Txt.setVisibility(View.VISIBLE);
                click1Txt.setText("暂停质检");
                click2Txt.setText("质检完成");
                break;
            case "7"://开始质检
                click2Txt.setText("开始质检");
                break;
            case "8"://返工
                click2Txt.setText("返工");
                break;
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_new_construct;
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    @Override
    public void loadData(Object content, String tag) {
        // refreshLayout may be null before binding or after unbind, so the finish call is guarded.
        if (refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // Recreates the presenter when a later visibility finds it null, without rebuilding the
        // list.
        if (mvpPresenter == null){
            mvpPresenter = new OperatePresenter(this,getContext());
        }
    }
}
