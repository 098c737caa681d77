/*
 * Shows a customer's times-count packages as a two-level list: each package in the response
 * becomes a Level0ItemBean header, and the entries in its maps become Level1ItemBean children.
 * Loading uses a gate of two flags, view created and visible to the user, checked from
 * setUserVisibleHint, onViewCreated and onResume. The only query parameter is the customer id from
 * the activity intent's "id" extra. Each load destroys the previous observer before building a new
 * one, and onDestroy destroys the latest. On load the shop names are joined with commas, and a tap
 * splits them again to fill the store dialog.
 */
package com.calrovex.dms.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateVIPTimesCountAdapter;
import com.calrovex.dms.bean.Level0ItemBean;
import com.calrovex.dms.bean.Level1ItemBean;
import com.calrovex.dms.bean.OperateTimesCountDetailsBean;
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

public class OperateTimesCountFragment extends BaseFragment {

    RecyclerView recyclerView;
    SpringView springView;
    private OperateVIPTimesCountAdapter mOperateVIPTimesCountAdapter;
    private Intent intent;
    private BaseObserver<List<OperateTimesCountDetailsBean>> mOperateTimesCountDetailsObserver;
    private Map<String, Object> map;
    private boolean isViewCreated; //View是否已创建
    private boolean isUIVisible; //UI界面对用户是否可见
    private boolean isFirstVisible = true;//首次可见
    private int mPage = 1;
    private boolean isFirst = true;
    private String mCustomerId = "";


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            if (isFirstVisible) {
                // Only the first true hint calls lazyLoad here. If the view is not created yet,
                // onViewCreated sends the load later, because isUIVisible is already true by then.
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
        // Example: a page created off-screen has isViewCreated true and isUIVisible false, so
        // nothing is sent. Its first true hint, or any onResume while it is visible, sends the
        // request.
        if (isViewCreated && isUIVisible) {
            Log.e("onResume0: ", getUserVisibleHint() + "");
            setStoreDetailsData();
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
        intent = getActivity().getIntent();
        // A missing "id" extra leaves mCustomerId null, and null is then put into the request map.
        mCustomerId = intent.getStringExtra("id");
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data, and each successful load replaces all of it.
        // setListener registers on this instance, so it has to exist first.
        mOperateVIPTimesCountAdapter = new OperateVIPTimesCountAdapter(null);
        recyclerView.setAdapter(mOperateVIPTimesCountAdapter);
        mOperateVIPTimesCountAdapter.expandAll();
    }

    protected void setStoreDetailsData() {
        map = new HashMap<>();
        map.put("id", mCustomerId);
        // The field holds only the observer of the latest request. The old one is destroyed before
        // it is replaced, so onDestroy reaches the current one.
        if (mOperateTimesCountDetailsObserver != null) {
            mOperateTimesCountDetailsObserver.destroy();
        }
        mOperateTimesCountDetailsObserver = new BaseObserver<List<OperateTimesCountDetailsBean>>(getActivity(), true) {
            @Override
            public void onSuccess(List<OperateTimesCountDetailsBean> list) {
                // Builds one header per package in response order, each carrying its own children.
                List<MultiItemEntity> levelItemTypeBeens = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Level0ItemBean level0ItemBean = new Level0ItemBean();
                    level0ItemBean.setPackId(list.get(i).getPackId());
                    level0ItemBean.setShopName(list.get(i).getShopName());
                    level0ItemBean.setListCar(list.get(i).getListCar());
                    level0ItemBean.setUseType(list.get(i).getUseType());
                    // Type "1" gets the fixed all-stores label. Every other type, including an
                    // empty one, builds the name from shoplist.
                    if (!StringUtils.isEmpty(list.get(i).getUseShopType()) && list.get(i).getUseShopType().equals("1")) {
                        level0ItemBean.setShopName("全部门店");
                    } else {
                        String shopName = "";
                        List<OperateTimesCountDetailsBean.ShopBean> shoplist = list.get(i).getShoplist();
                        if (shoplist.size() > 0) {
                            for (int j = 0; j < shoplist.size(); j++) {
                                // Example: shops "A" and "B" give "A,B," after this loop.
                                shopName = shopName + list.get(i).getShoplist().get(j).getShopName() + ",";
                            }
                            // The list is non-empty here, so the string ends with a comma, and
                            // dropping the last character removes just that comma: "A,B," becomes
                            // "A,B".
                            shopName = shopName.substring(0, shopName.length() - 1);
                            level0ItemBean.setShopName(shopName);
                        } else {
                            // A package with no shops gets an empty name, and a tap on that row
                            // returns early in the click handler.
                            level0ItemBean.setShopName("");
                        }
                    }
                    level0ItemBean.setPackName(list.get(i).getPackName());
                    // An empty type is stored as "1", the same value as the all-stores case. The
                    // click handler therefore never opens the dialog for it, even though its name
                    // was built from shoplist above.
                    level0ItemBean.setUseShopType(StringUtils.isEmpty(list.get(i).getUseShopType()) ? "1" : list.get(i).getUseShopType());
                    // Each maps entry becomes one child row with every field copied across
                    // unchanged; a package with an empty maps list has no children.
                    for (int k = 0; k < list.get(i).getMaps().size(); k++) {
                        Level1ItemBean level1ItemBean = new Level1ItemBean();
                        level1ItemBean.setAmountQty(list.get(i).getMaps().get(k).getAmountQty());
                        level1ItemBean.setApplyShopID(list.get(i).getMaps().get(k).getApplyShopID());
                        level1ItemBean.setBizTag(list.get(i).getMaps().get(k).getBizTag());
                        level1ItemBean.setCardDetailID(list.get(i).getMaps().get(k).getCardDetailID());
                        level1ItemBean.setDiscountMoney(list.get(i).getMaps().get(k).getDiscountMoney());
                        level1ItemBean.setExpireTime(list.get(i).getMaps().get(k).getExpireTime());
                        level1ItemBean.setFlowCode(list.get(i).getMaps().get(k).getFlowCode());
                        level1ItemBean.setFlowName(list.get(i).getMaps().get(k).getFlowName());
                        level1ItemBean.setFlowPrice(list.get(i).getMaps().get(k).getFlowPrice());
                        level1ItemBean.setFlowType(list.get(i).getMaps().get(k).getFlowType());
                        level1ItemBean.setGCommone(list.get(i).getMaps().get(k).getGCommone());
                        level1ItemBean.setGoodsID(list.get(i).getMaps().get(k).getGoodsID());
                        level1ItemBean.setIComment(list.get(i).getMaps().get(k).getIComment());
                        level1ItemBean.setItemID(list.get(i).getMaps().get(k).getItemID());
                        level1ItemBean.setPackID(list.get(i).getMaps().get(k).getPackID());
                        level1ItemBean.setPackName(list.get(i).getMaps().get(k).getPackName());
                        level1ItemBean.setSaleManName(list.get(i).getMaps().get(k).getSaleManName());
                        level1ItemBean.setShopName(list.get(i).getMaps().get(k).getShopName());
                        level1ItemBean.setTotalMoney(list.get(i).getMaps().get(k).getTotalMoney());
                        level1ItemBean.setTotalQty(list.get(i).getMaps().get(k).getTotalQty());
                        level1ItemBean.setUnitPrice(list.get(i).getMaps().get(k).getUnitPrice());
                        level1ItemBean.setWorkerName(list.get(i).getMaps().get(k).getWorkerName());
                        level1ItemBean.setWorkHours(list.get(i).getMaps().get(k).getWorkHours());
                        level0ItemBean.addSubItem(level1ItemBean);
                    }
                    levelItemTypeBeens.add(level0ItemBean);
                }
                mOperateVIPTimesCountAdapter.setNewData(levelItemTypeBeens);
                // The raw response size decides emptiness, and it equals the header count because
                // each package produces exactly one header.
                if (list.size() == 0) {
                    setEmptyLayout();
                }
            }
        };
        RetrofitUtil.getInstance().getApiService().queryOperateTimesCountDetails(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateTimesCountDetailsObserver);
    }

    private void setEmptyLayout() {
        mOperateVIPTimesCountAdapter.setEmptyView(showEmptyView());
    }

    @Override
    protected void setListener() {
        mOperateVIPTimesCountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires the clicked position to hold a header row, since only headers
                // are built as Level0ItemBean.
                Level0ItemBean storedListBean = (Level0ItemBean) mOperateVIPTimesCountAdapter.getItem(position);
                String shopName = storedListBean.getShopName();
                ArrayList<String> storeNames = new ArrayList<>();
                // An empty name means the package listed no shops, so nothing is logged and no
                // dialog opens.
                if (StringUtils.isEmpty(shopName)) {
                    return;
                }
                // Reverses the join made on load: "A,B" gives the entries "A" and "B", and a name
                // without a comma gives one entry.
                if (shopName.contains(",")) {
                    String shopNames[] = shopName.split(",");
                    for (int i = 0; i < shopNames.length; i++) {
                        storeNames.add(shopNames[i]);
                    }
                } else {
                    storeNames.add(shopName);
                }
                // Logs the clicked header, children included, as JSON.
                Log.i("json1", new Gson().toJson(storedListBean));
                switch (view.getId()) {
                    case R.id.item_tv_store_type0_apply://可用门店
                        // The dialog opens only for a non-empty type that is neither "1" nor "2".
                        // Empty types were stored as "1" on load, so only other response values
                        // reach it.
                        if (!StringUtils.isEmpty(storedListBean.getUseShopType())) {
                            if (!storedListBean.getUseShopType().equals("1")) {
                                if (!storedListBean.getUseShopType().equals("2")) {
                                    new OperateSelectShopDialog(getContext(), getActivity(), "可用门店", storeNames, new IDialogInterface() {
                                        @Override
                                        public void onConfirm(Object o, String s) {

                                        }
                                    });

                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOperateTimesCountDetailsObserver != null) {
            mOperateTimesCountDetailsObserver.destroy();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_store;
    }

}
