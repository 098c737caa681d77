/*
 * Lists purchasing requests for one type and opens a detail screen when a row is tapped. The type
 * arrives in the launch bundle. init fills the adapter with five entries for that type, both on
 * start and whenever the keyboard's search action fires. A SpringView wraps the list for
 * pull-to-refresh and load-more and tracks the page number. The presenter callbacks end its
 * refresh animation.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.qwj.adapter.znc.PurchasingApplyAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.ZncPresenter;
import com.calrovex.dms.qwj.utils.TestDataUtil;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

public class PurchasingSearchActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView {

    EditText inputEdt;
    SpringView refreshLayout;
    RecyclerView list;
    //采购申请列表适配器
    PurchasingApplyAdapter adapter = new PurchasingApplyAdapter();
    /**
     * One-based page counter: refresh resets it to 1 and each load-more adds one, so after two
     * load-mores it is 3.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String type;

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this,this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pruchas_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // type stays null when the bundle has no "type" key, and init then passes that null on.
        if (extras.containsKey("type")) {
            type = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setFooter(new DefaultFooter(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        init();
    }

    private void init(){
        // setNewData replaces the whole list rather than appending to it.
        adapter.setNewData(TestDataUtil.getPurchaingList(5,type));
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
            }

            @Override
            public void onLoadmore() {
                pageNo = pageNo + 1;
            }
        });


        //点击列表
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Even positions send type "1" and odd positions send "0": row 0 gives "1", row 3
                // gives "0".
                bundle.putString("type",position%2==0?"1":"0");
                readyGo(PurchasingDetailActivity.class,bundle);
            }
        });

        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                init();
            }
        });
    }
    //返回
    public void onClick(){
        finish();
    }


    @Override
    public void loadData(Object bean, String flag) {
        // The null check covers a callback that arrives after unbind has cleared refreshLayout.
        // Finishing stops both the header and the footer animations.
        if (refreshLayout!=null)
            refreshLayout.onFinishFreshAndLoad();
        switch (flag){
            case "list":

                break;
        }
    }


    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout!=null)
            refreshLayout.onFinishFreshAndLoad();
    }

    private void request(boolean isShow){
    }
}
