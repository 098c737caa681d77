/*
 * Lists deposits page by page, filtered by a typed name and an optional service adviser. onResume,
 * keyboard search, pull-to-refresh and an adviser choice all reset pageNo to 1 and call
 * depositInquiryList. That method sends page, limit, name and userID to OperatePresenter, and the
 * answer arrives in loadData under "list". The adapter's load-more raises pageNo before
 * requesting, and loadFail lowers it again for a failed list page. Tapping the adviser row fetches
 * the advisers, which arrive under "adviser" and open a wheel picker whose first entry, "全部",
 * clears the filter.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateAdviserBean;
import com.calrovex.dms.bean.operate.DepositInquiryListObject;
import com.calrovex.dms.bean.operate.DepositInquiryObject;
import com.calrovex.dms.qwj.adapter.operate.DepositInquiryAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 功能描述：定金查询
 */
public class DepositInquiryActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    SpringView refreshLayout;
    EditText inputEdt;
    LinearLayout serviceLayout;
    TextView serviceTxt;

    RecyclerView list;

    /**
     * This is a 1-based page index: four paths reset it to 1, load-more raises it, and a failed
     * list page lowers it again.
     */
    private int pageNo = 1;
    private int PAGESIZE = 20;
    /**
     * This is the picker index of the chosen adviser, where 0 is "全部" and position i maps to
     * adviser i-1; it also preselects the wheel when the picker next opens.
     */
    private int servicePos = 0;
    /**
     * Empty means no adviser filter is sent as userID.
     */
    private String serviceId = "";
    private DepositInquiryAdapter adapter  = new DepositInquiryAdapter();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_inquiry);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("定金查询");
        titleView.getRightImage().setVisibility(View.GONE);

        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer is off because paging comes from the adapter's load-more callback instead.
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    public void depositInquiryList(boolean showLoad){
        Map<String, Object> param = new HashMap<>();
        param.put("page", pageNo);
        param.put("limit", PAGESIZE);
        // The typed text is read at request time, so load-more pages use whatever the field holds
        // then.
        param.put("name", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" :inputEdt.getText().toString());
        param.put("userID", serviceId);
        mvpPresenter.depositInquiryList(pageNo, param, showLoad);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                depositInquiryList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        // The keyboard search action restarts from page 1 with the loading indicator shown, unlike
        // pull-to-refresh, which passes false.
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                depositInquiryList(true);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request. A failed page is stepped back in loadFail, so the
                // retry asks for the same page.
                pageNo++;
                depositInquiryList(false);
            }
        },list);
        serviceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                mvpPresenter.queryOperateAdviser();
            }
        });
    }

    @Override
    public void loadData(Object result, String keyName) {
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (keyName) {
            case "list":
                DepositInquiryObject bean = (DepositInquiryObject) result;
                ArrayList<DepositInquiryListObject> beans = bean.getItems();
                adapter.setNewData(beans);
                if (beans == null || beans.size() == 0) {
                    // An empty or null page shows the empty view instead of a blank list.
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging ends when the reported total, after CommonUtils.getNumber, equals the
                // item count of this response. For example, a total of 15 with 15 items calls
                // loadMoreEnd, while 45 with 20 leaves load-more open. A null item list counts as
                // 0, so a total of 0 also ends paging.
                if(Integer.parseInt(CommonUtils.getNumber(bean.getTotalSize())) == (beans == null ? 0 : beans.size())){
                    adapter.loadMoreEnd();
                }else {
                    adapter.loadMoreComplete();
                }
                break;
            case "adviser":
                List<OperateAdviserBean> adviserBean = (List<OperateAdviserBean>) result;
                ArrayList<String> adviserList = new ArrayList<>();
                // "全部" always sits at index 0, so adviser i appears at picker position i+1.
                adviserList.add("全部");
                if(adviserBean.size() >0){
                    for(int i =0;i< adviserBean.size();i++){
                        adviserList.add(adviserBean.get(i).getName());
                    }
                }
                if(adviserList.size() == 0){
                    Toast.makeText(context,"暂无服务顾问",Toast.LENGTH_SHORT).show();
                    return;
                }
                showAdviserDialog(adviserList, adviserBean);
                break;
        }
    }

    private void showAdviserDialog(ArrayList<String> adviserList, List<OperateAdviserBean> adviserBean){
        // The picker opens at the saved servicePos and writes the chosen name into serviceTxt.
        new BottomWheelView(context,serviceTxt,null,adviserList,servicePos).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String value,int pos) {
                serviceTxt.setText(value);
                // Maps the position back to an adviser: 0 clears serviceId, while any other pos
                // reads adviserBean.get(pos-1), so pos 2 picks the second adviser. The list then
                // reloads from page 1.
                if(pos == 0){
                    serviceId = "";
                }else {
                    serviceId = adviserBean.get(pos-1).getID();
                }
                servicePos = pos;
                pageNo = 1;
                depositInquiryList(true);
            }
        });
    }


    @Override
    public void loadFail(String message, String tag) {
        if(refreshLayout != null){
            refreshLayout.onFinishFreshAndLoad();
        }
        // The second argument is the tag; only a failed page of the list is stepped back.
        if ("list".equals(tag) && pageNo > 1) {
            pageNo--;
        }
        adapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is recreated if it is missing, because depositInquiryList calls it
        // directly.
        if(mvpPresenter == null){
            mvpPresenter = new OperatePresenter(this,this);
        }
        // Each return to the screen reloads from page 1 with the loading indicator, keeping the
        // current name and adviser filters.
        pageNo = 1;
        depositInquiryList(true);
    }


}
