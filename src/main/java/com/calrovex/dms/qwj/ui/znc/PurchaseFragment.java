/*
 * Shows a paged, pull-to-refresh list of purchase orders or purchase returns, depending on the
 * "purType" bundle value, and routes row taps to detail or stocking screens. Bundle values are
 * read first, the list is set up and loaded on first visibility, and the presenter sends results
 * back through loadData under a type tag. clickPostion is the link between a tap and the later
 * single-row refresh. When the user comes back to the screen, onUserVisible re-fetches the tapped
 * order, and the "item" branch of loadData patches or drops that row.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.newbean.PurchaseListObject;
import com.calrovex.dms.bean.newbean.PurchaseObject;
import com.calrovex.dms.bean.znc.PurchasObject;
import com.calrovex.dms.qwj.adapter.znc.PurchaseAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.SignSuccessDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.ZncPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PurchaseFragment extends BaseMvpFragment<ZncPresenter> implements ILoadView {

    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private PurchaseAdapter adapter = new PurchaseAdapter();
    /**
     * Page number of the last requested page; it is reset to 1 on refresh and incremented on
     * load-more.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Adapter index of the last tapped row, set by both click listeners before any check, and read
     * later by onUserVisible and the "item" branch of loadData.
     */
    private int clickPostion = 0;
    private String orderType;
    private String purType; // purchase 采购单  return 采购退货

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, getContext());
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Each key is read only when present, so a missing key leaves the field null; code below
        // calls equals and switch on purType and needs it set.
        if (bundle.containsKey("orderType")) {
            orderType = bundle.getString("orderType");
        }
        if (bundle.containsKey("purType")) {
            purType = bundle.getString("purType");
        }
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();

        refreshLayout.setHeader(new DefaultHeader(getActivity()));
        refreshLayout.setFooter(new DefaultFooter(getActivity()));
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets purType before it is attached, so rows are bound with the right type
        // from the first layout.
        adapter.setType(purType);
        list.setAdapter(adapter);

        // The initial load passes true for isShow, while pull-to-refresh, load-more and the
        // revisit refresh pass false.
        request(true);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_purchasing_apply;
    }

    /**
     * Builds the list query from the current pageNo, pageSize and the orderType filter, and picks
     * the purchase or return endpoint by purType; pageNo is also passed separately to the
     * presenter.
     */
    private void request(boolean isShow) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("order_sn", "");
        map.put("status", orderType);
        if (purType.equals("purchase")) { // 采购单
            mvpPresenter.purchasList(pageNo, map, isShow);
        } else { // 采购退货
            mvpPresenter.purchasReturnList(pageNo, map, isShow);
        }
    }

    @Override
    protected void setListener() {
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
                pageNo++;
                request(false);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                clickPostion = position;
                // The permission code depends on purType: "E001" when it equals "purchase", "F001"
                // for any other value.
                if (!CheckPermission.getZncPermission(purType.equals("purchase") ? "E001" : "F001")) {
                    Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getItem here is called on the listener's adapter parameter, which shadows the
                // field of the same name.
                PurchaseListObject object = (PurchaseListObject) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", object.getId());
                bundle.putString("purType", purType);
                readyGo(PurchaseDetailActivity.class, bundle);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                clickPostion = position;
                Bundle bundle = new Bundle();
                PurchaseListObject object = (PurchaseListObject) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.txt_status_qs: // 签收
                        if (!CheckPermission.getZncPermission("E002")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mvpPresenter.purchasQs(object, true);
                        break;
                    case R.id.txt_status_qsrk: // 签收并入库
                        if (!CheckPermission.getZncPermission("E003")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        bundle.putString("type", "in");
                        bundle.putBoolean("isQs", true);
                        bundle.putString("orderId", object.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                    case R.id.txt_scan: // 扫码入库
                        if (!CheckPermission.getZncPermission("E003")) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        bundle.putString("type", "in");
                        bundle.putBoolean("isScan", true);
                        bundle.putString("orderId", object.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                    case R.id.txt_status_rk: // 入库
                        // permission stays an empty string if purType matches neither case, and
                        // the permission check then runs with "".
                        String permission = "";
                        switch (purType) {
                            case "purchase":// 采购单
                                bundle.putString("type", "in");
                                permission = "E003";
                                break;
                            case "return": // 采购退货中
                                bundle.putString("type", "out");
                                permission = "F002";
                                break;
                        }
                        if (!CheckPermission.getZncPermission(permission)) {
                            Toast.makeText(getContext(), "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        bundle.putString("orderId", object.getId());
                        readyGo(PurchaseLaidActivity.class, bundle);
                        break;
                }
            }
        });
    }

    private void showQsSuccessDialog(final PurchasObject object) {
        // The dialog's onConfirm type picks the target: "main" goes to the main screen, "detail"
        // opens the order detail, and any other value opens the stocking screen with type "in".
        new SignSuccessDialog(getContext(), "确认签收", "in", new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String type) {
                Bundle bundle = new Bundle();
                if (type.equals("main")) {
                    CommonUtils.readyGoMain();
                } else if (type.equals("detail")) {
                    bundle.putString("orderId", object.getId());
                    bundle.putString("purType", purType);
                    readyGo(PurchaseDetailActivity.class, bundle);
                } else {
                    bundle.putString("type", "in");
                    bundle.putString("orderId", object.getId());
                    readyGo(PurchaseLaidActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void loadData(Object obj, String type) {
        // refreshLayout is nulled by the view binding's unbind, so a response that arrives after
        // the view is gone must not touch it.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list":
                ArrayList<PurchaseListObject> items = (ArrayList<PurchaseListObject>) obj;
                // The delivered list replaces the adapter's data wholesale, and an empty or null
                // result also installs the empty-state view.
                adapter.setNewData(items);
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
            case "qs": // 签收完成
                PurchasObject object = (PurchasObject) obj;
                showQsSuccessDialog(object);
                // Starts a full refresh so the list reflects the signed order, going through the
                // refresh listener, which resets pageNo to 1.
                refreshLayout.callFresh();
                break;
            case "item": // 刷新当前item数据
                ArrayList<PurchaseListObject> listObject = ((PurchaseObject) obj).getList();
                if (listObject == null || listObject.size() == 0) {
                    // An empty single-order result removes the row at clickPostion; otherwise the
                    // first returned order replaces that row.
                    adapter.remove(clickPostion);
                } else {
                    adapter.setData(clickPostion, listObject.get(0));
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {
        // On failure only the refresh or load indicator is stopped, and the list contents and
        // pageNo stay as they were.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onUserVisible() { // 当前界面可见时候 去更新一下  当前刷新的那条的数据
        super.onUserVisible();

        // The first visibility already did the full load in onFirstUserVisible, so this refresh
        // only runs on later returns.
        if (isFirstVisible()) {
            return;
        }
        // getItem yields null when no row exists at clickPostion (for example an empty list),
        // which ends the refresh here.
        PurchaseListObject object = adapter.getItem(clickPostion);
        if (object == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Adds the tapped order's id to the usual filters, uses page 1, and passes -1 instead of
        // pageNo, so the paging position kept in pageNo is not changed.
        map.put("id", object.getId());
        map.put("page", 1);
        map.put("limit", pageSize);
        map.put("customer_id", ShareUtils.getErpId());
        map.put("order_sn", "");
        map.put("status", orderType);
        if (purType.equals("purchase")) { // 采购单
            mvpPresenter.purchasList(-1, map, false);
        } else { // 采购退货
            mvpPresenter.purchasReturnList(-1, map, false);
        }
    }

}
