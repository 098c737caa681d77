package com.calrovex.dms.fragments.operate;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceListObject;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceDetailsActivity;
import com.calrovex.dms.lf.views.ClearEditText;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The maintenance-sheet tab (维保单, permission A084) of the work-order list: a paged list of the
 * shop's maintenance sheets, searched by the input and filtered by settlement (all, unsettled,
 * settled). A row opens the sheet's details.
 */
public class OperateMaintenanceFragment extends BaseFragment {

    RecyclerView recyclerView;
    SpringView springView;
    ClearEditText et_del_input;
    LinearLayout layout_state;
    LinearLayout layout_time;
    TextView tv_state;
    TextView tv_time;
    TextView tv_more;
    TextView tv_store_name;
    RadioGroup rgSettlement;
    RadioButton radioButtonAll;
    RadioButton radioButton;
    RadioButton radioSettlement;

    private SheetAdapter mAdapter;
    private int mPage = 1;
    /** "" all, "0" unsettled, "1" settled. */
    private String mPayState = "";

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_maintenance;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SheetAdapter(R.layout.item_sa_two_line, null);
        recyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(getActivity()));
        springView.setFooter(new DefaultFooter(getActivity()));
        radioButtonAll.setChecked(true);
        querySheets();
    }

    @Override
    protected void setListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                querySheets();
            }

            @Override
            public void onLoadmore() {
                querySheets();
            }
        });
        new KeyboardSearchUtils(et_del_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                querySheets();
            }
        });
        rgSettlement.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_no_settlement) {
                    mPayState = "0";
                } else if (checkedId == R.id.rb_settlement) {
                    mPayState = "1";
                } else {
                    mPayState = "";
                }
                mPage = 1;
                querySheets();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MaintenanceDetailsActivity.class);
                intent.putExtra("id", mAdapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    /** Clicks bound by the view binding: the back arrow closes the work-order list. */
    public void onClick(View v) {
        if (v.getId() == R.id.layout_goods_back) {
            getActivity().finish();
        }
    }

    private void querySheets() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("condition", et_del_input.getText().toString().trim());
        map.put("payState", mPayState);
        BaseObserver<MaintenanceListObject> observer = new BaseObserver<MaintenanceListObject>(getActivity(), true) {
            @Override
            public void onSuccess(MaintenanceListObject bean) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                List<MaintenanceListObject.ItemsBean> items = bean.getItems();
                if (items != null && items.size() > 0) {
                    if (mPage == 1) {
                        mAdapter.setNewData(items);
                    } else {
                        mAdapter.addData(items);
                    }
                    mPage++;
                } else if (mPage == 1) {
                    mAdapter.setNewData(items);
                    mAdapter.setEmptyView(showEmptyView());
                } else {
                    showTextDialog("没有更多数据");
                }
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().getMaintenanceList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** Sheet rows: code and plate, then customer, date and amount. */
    private static class SheetAdapter extends BaseQuickAdapter<MaintenanceListObject.ItemsBean, BaseViewHolder> {
        SheetAdapter(int layoutResId, List<MaintenanceListObject.ItemsBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaintenanceListObject.ItemsBean item) {
            helper.setText(R.id.tv_item_title, StringUtils.getNullOrString(item.getCode()) + "  " + StringUtils.getNullOrString(item.getPlateNumber()));
            helper.setText(R.id.tv_item_content, StringUtils.getNullOrString(item.getCustomerName()) + "  "
                    + StringUtils.getNullOrString(item.getBillDate()) + "    ¥" + StringUtils.getNullOrStringNum(item.getAmountMoney()));
        }
    }
}
