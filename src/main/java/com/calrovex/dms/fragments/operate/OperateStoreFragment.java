/*
 * Shows a customer's stored-value list in a RecyclerView. The customer id comes from the host
 * activity's intent extra "id" and is sent as the only query parameter, and the returned beans
 * replace the adapter's rows. Loading is gated by two flags, view created and visible to the user,
 * which are set from onViewCreated and setUserVisibleHint. The gate is checked again on each
 * onResume, so the request is sent whenever both flags hold at one of those three points. Tapping
 * a row's store view can open a dialog listing that row's shop names.
 */
package com.calrovex.dms.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateVIPStoreAdapter;
import com.calrovex.dms.bean.OperateStoredListBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.dialog.OperateSelectShopDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateStoreFragment extends BaseFragment {

    RecyclerView recyclerView;
    SpringView springView;
    private OperateVIPStoreAdapter mOperateVIPStoredAdapter;
    private Intent intent;
    private String mCustomerId = "";
    private BaseObserver<List<OperateStoredListBean>> mOperateStoredListObserver;
    private Map<String, Object> map;
    private boolean isViewCreated; //View是否已创建
    private boolean isUIVisible; //UI界面对用户是否可见
    private boolean isFirstVisible = true;//首次可见
    private int mPage = 1;
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {
                lazyLoad();
                isFirstVisible = false;
            }
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    private void lazyLoad() {
        mPage = 1;
        // Both flags must hold. Example: a page created off-screen has isViewCreated true and
        // isUIVisible false, so nothing is sent; swiping to it gives the first true hint, which
        // sends the request.
        if (isViewCreated && isUIVisible) {
            Log.e("onResume1: ", getUserVisibleHint() + "");
            setStoredData();
            isFirst = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isFirst = true;
        lazyLoad();
    }

    @Override
    protected void getExtras() {
        // Needs the fragment to be attached to an activity. A missing "id" extra sets mCustomerId
        // to null rather than keeping the "" default.
        intent = getActivity().getIntent();
        mCustomerId = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data and setStoredData fills it; setListener registers on
        // this instance, so it has to exist first.
        mOperateVIPStoredAdapter = new OperateVIPStoreAdapter(R.layout.item_operate_vip_stored, null);
        recyclerView.setAdapter(mOperateVIPStoredAdapter);
    }

    private void setStoredData() {
        map = new HashMap<>();
        map.put("id", mCustomerId);
        // A new observer is built on each load. On success the list replaces all earlier rows, and
        // an empty result also installs the empty view.
        mOperateStoredListObserver = new BaseObserver<List<OperateStoredListBean>>(getActivity(), true) {
            @Override
            public void onSuccess(List<OperateStoredListBean> list) {
                mOperateVIPStoredAdapter.setNewData(list);
                if (list.size() == 0) {
                    setEmptyLayout();
                }
            }
        };

        // The request runs on the io scheduler and results arrive on the main thread, where
        // onSuccess changes the adapter.
        RetrofitUtil.getInstance().getApiService().queryOperateStoredList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateStoredListObserver);
    }

    private void setEmptyLayout() {
        mOperateVIPStoredAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mOperateVIPStoredAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateStoredListBean storedListBean = (OperateStoredListBean) adapter.getItem(position);
                // The dialog opens only for a non-empty use-shop type that is neither "1" nor "2";
                // for those values, or an empty type, a tap does nothing.
                if (StringUtils.isEmpty(storedListBean.getUseShopType())) {
                    return;
                }
                if (!storedListBean.getUseShopType().equals("1")) {
                    if (!storedListBean.getUseShopType().equals("2")) {
                        ArrayList<String> storeNames = new ArrayList<>();
                        // Collects the shop names in the order the response lists them; they
                        // become the dialog's entries.
                        for (OperateStoredListBean.ShopBean listBean : storedListBean.getShoplist()) {
                            storeNames.add(listBean.getShopName());
                        }

                        switch (view.getId()) {
                            // Only this child view reacts; the dialog shows the collected names
                            // under a fixed title.
                            case R.id.item_tv_vip_store_suit://可用门店
                                new OperateSelectShopDialog(getContext(), getActivity(), "可用门店", storeNames, new IDialogInterface() {
                                    @Override
                                    public void onConfirm(Object o, String s) {

                                    }
                                });
                                break;
                        }
                    }
                }

            }
        });
    }


    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_times_count;
    }

}
