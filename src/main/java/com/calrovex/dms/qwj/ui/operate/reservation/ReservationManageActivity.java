/*
 * Shows a paged, pull-to-refresh list of reservation sheets filtered by state tab, shop, date
 * range and typed code, and keeps one row current after returning from its detail screen. Each
 * filter change resets pageNo to 1 and calls reservationManageList, which gathers the filter
 * fields into a request map for the presenter. Replies come back through loadData, keyed by a type
 * string, and failures come back through loadFail. The fields sheetState, start, end, shopId and
 * pageNo are the shared query state: the listeners write them and the request reads them.
 * clickPostion, set when a row is tapped, links that tap to the single-row refresh done in
 * onRestart.
 */
package com.calrovex.dms.qwj.ui.operate.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ReservationItemObject;
import com.calrovex.dms.bean.operate.ReservationManageObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.bean.visit.ShopListBean;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.adapter.operate.ReservationManageAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约管理
 */
public class ReservationManageActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    @BindView(R.id.view_group)
    RadioGroup groupView;
    @BindView(R.id.view_pending)
    RadioButton pendingView;
    @BindView(R.id.view_ing)
    RadioButton ingView;
    @BindView(R.id.layout_refresh)
    SpringView refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_store)
    LinearLayout layoutStore;
    @BindView(R.id.tv_store)
    TextView txtStore;
    @BindView(R.id.img_store)
    ImageView ivStore;
    @BindView(R.id.layout_date)
    LinearLayout layoutDate;
    @BindView(R.id.tv_date)
    TextView txtDate;
    @BindView(R.id.img_date)
    ImageView ivDate;
    /**
     * Page index sent as "page"; it starts at 1, is reset to 1 on each new query and is raised by
     * load-more.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per request, sent as "limit".
     */
    private int PAGESIZE = 20;

    private ReservationManageAdapter adapter = new ReservationManageAdapter();
    /**
     * Shops returned by queryShopList; each name is copied into mShopList when the shop reply
     * arrives.
     */
    private List<ShopListBean> shopListBeans;
    private List<String> mShopList = new ArrayList<>();
    private String sheetState = "";//0：待确认 1：预约中 空：全部
    /**
     * Adapter position of the last tapped row; onRestart and the item case of loadData use it to
     * refresh or drop that row.
     */
    private int clickPostion = 0;
    /**
     * Bounds of the date range from TimeDialog, sent as billDateStart and billDateEnd; when both
     * are empty there is no date filter.
     */
    private String start = "";
    private String end = "";
    /**
     * Shop filter sent as shopId: either one shop's value, or several values each followed by a
     * comma when more than one shop is picked.
     */
    private String shopId = "";
    /**
     * Choice position returned by TimeDialog and handed back to it the next time it opens.
     */
    private String defaultPos = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reservation_manager);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    /**
     * Current shop selection, seeded in initData with the stored shop marked as chosen, passed to
     * SelectStoreActivity and replaced by its result.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();


    /**
     * Sets up the list, requests the shop list, defaults the shop filter to the shop stored by
     * ShareUtils, then loads page 1 with showDialog true.
     */
    @Override
    protected void initData() {
        titleView.setTitle("预约管理");
        refreshLayout.setHeader(new DefaultHeader(this));
        // The footer's load-more is off; paging comes from the adapter's load-more listener
        // registered in setListener.
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        mvpPresenter.queryShopList();

        shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        txtStore.setText(shopName);
        shopList.add(new ShopListObject(shopName, "", shopId, true));
        reservationManageList(true);

    }

    /**
     * Builds the query from the current filter fields and passes it to the presenter together with
     * pageNo; a blank search box is sent as an empty code, and showDialog is passed through
     * unchanged.
     */
    public void reservationManageList(boolean showDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", PAGESIZE);
        map.put("sheetState", sheetState);//0：待确认 1：预约中 空：全部
        map.put("billDateStart", start);
        map.put("billDateEnd", end);
        map.put("shopId", shopId);
        map.put("code", StringUtils.isEmpty(inputEdt.getText().toString()) ? "" : inputEdt.getText().toString());

        mvpPresenter.reservationManageList(pageNo, map, showDialog);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Pulling down reloads page 1 with the same filters and no dialog; onLoadmore stays empty
        // because the footer is disabled and the adapter handles paging.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                reservationManageList(false);
            }

            @Override
            public void onLoadmore() {
            }
        });

        // Pressing the keyboard's search action reruns the query from page 1, which picks up the
        // typed code.
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                pageNo = 1;
                reservationManageList(true);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                // Remembered so that onRestart can fetch this row again when the activity comes
                // back.
                clickPostion = pos;
                ReservationItemObject item = (ReservationItemObject) baseQuickAdapter.getItem(pos);
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", item.getID());
                readyGo(OperateReservationOrderDetailsActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The adapter calls this near the end of the list; pageNo is raised first, and
                // loadFail steps it back if that page fails.
                pageNo++;
                reservationManageList(false);
            }
        }, list);
        // Maps the checked tab to sheetState: all to empty, pending to 0, in-progress to 1 and
        // view_store to 2. An unmatched id keeps the previous value but still reloads page 1.
        groupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//0：待确认 1：预约中 空：全部
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.view_all) {
                    sheetState = "";
                } else if (checkedId == R.id.view_pending) {
                    sheetState = "0";
                } else if (checkedId == R.id.view_ing) {
                    sheetState = "1";
                } else if (checkedId == R.id.view_store) {
                    sheetState = "2";
                }
                pageNo = 1;
                reservationManageList(true);
            }
        });
    }

    /**
     * Handles presenter replies by type: list for a page, item for the one-row refresh, shop for
     * the shop list. The refresh header is stopped first, whatever the type.
     */
    @Override
    public void loadData(Object data, String type) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "list":
                ReservationManageObject manageObject = (ReservationManageObject) data;
                ReservationManageObject.ReservationAddititonalObject additionalObject = manageObject.getAdditional();

                // Tab labels show the counts from the additional block; for example, getZero of 3
                // gives 待确认(3).
                pendingView.setText("待确认(" + additionalObject.getZero() + ")");
                ingView.setText("预约中(" + additionalObject.getOne() + ")");
                ArrayList<ReservationItemObject> itemObjects = manageObject.getItems();
                // setNewData replaces the adapter's rows with the items in this reply.
                adapter.setNewData(itemObjects);

                if (itemObjects == null || itemObjects.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                // Paging stops when the reply has no items, or when the total read as a number
                // from getTotalSize equals the number of items in this reply. For example, a total
                // of 20 with 20 items ends paging, while a total of 45 with 20 items leaves
                // load-more open.
                if (itemObjects == null || Integer.parseInt(CommonUtils.getNumber(manageObject.getTotalSize())) == itemObjects.size()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                break;
            case "item":
                ReservationManageObject object = (ReservationManageObject) data;
                ArrayList<ReservationItemObject> itemObjects1 = object.getItems();
                if (itemObjects1 == null || itemObjects1.size() == 0) {//请求该条结果已经被删除掉了
                    adapter.remove(clickPostion);
                    return;
                }
                // Otherwise the first returned item replaces the row at clickPostion, and the list
                // is redrawn.
                adapter.setData(clickPostion, itemObjects1.get(0));
                adapter.notifyDataSetChanged();
                break;
            case "shop":
                shopListBeans = (List<ShopListBean>) data;
                if (shopListBeans.size() > 0) {
                    for (int i = 0; i < shopListBeans.size(); i++) {
                        mShopList.add(shopListBeans.get(i).getShopName());
                    }
                }
                // An empty reply only shows a toast and leaves mShopList as it was.
                if (shopListBeans.size() == 0) {
                    Toast.makeText(context, "暂无业务类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;

        }
    }

    @Override
    public void loadFail(String message, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        // The second argument is the tag. A failed next page steps pageNo back, so the retry asks
        // for that page again; the single-row refresh also fails under "list", so the pending
        // load-more tells them apart.
        if ("list".equals(tag) && adapter.isLoading() && pageNo > 1) {
            pageNo--;
        }
        // The adapter is put into its load-more failure state for any failed tag, not only list.
        adapter.loadMoreFail();
    }

    /**
     * Runs when the activity returns to the front and queries only the last tapped sheet, by id,
     * with page 1 and limit 1; -1 is passed in place of a page number. Nothing is sent when no row
     * exists at clickPostion.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        ReservationItemObject item = adapter.getItem(clickPostion);
        if (item == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getID());
        map.put("page", 1);
        map.put("limit", 1);
        mvpPresenter.reservationManageList(-1, map, false);
    }

    /**
     * Handles the date and shop filters; a repeat click that NoDoubleClickUtils flags for the same
     * view is ignored.
     */
    @OnClick({R.id.layout_date, R.id.layout_store})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_date:
                //选择时间
                new TimeDialog(context, this, layoutDate, start, end, defaultPos, "预约时间", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String pos) {
                        // The dialog returns its chosen position and a string holding start and
                        // end joined by a comma, so "x,y" gives start x and end y. An empty string
                        // clears both and restores the plain text color. In either case the list
                        // reloads from page 1.
                        defaultPos = pos;
                        String json = (String) object;
                        Log.i("json1", json);
                        if (!StringUtils.isEmpty(json)) {
                            txtDate.setTextColor(ContextCompat.getColor(context, R.color.color_FF8113));
                            String[] array = json.split(",");
                            start = array[0];
                            end = array[1];
                        } else {
                            start = "";
                            end = "";
                            txtDate.setTextColor(ContextCompat.getColor(context, R.color.color_3C3C3C));
                        }
                        pageNo = 1;
                        reservationManageList(true);
                    }
                });
                break;
            case R.id.layout_store:
                // Opens shop selection in single-choice mode with the current selection, asking
                // for a result under request code 0.
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", false);
                readyGoForResult(SelectStoreActivity.class, bundle, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 is accepted, whatever the request code. The returned list replaces
        // shopList. With several shops the label shows the count and shopId joins every value with
        // a trailing comma, so values A and B give "A,B," and 已选（2）店; a single shop shows its key
        // and uses its value alone.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            if (shopList.size() > 1) {
                txtStore.setText("已选（" + shopList.size() + "）店");
                shopId = "";
                for (ShopListObject shopListObject : shopList) {
                    shopId += shopListObject.getValue() + ",";
                }
            } else {
                txtStore.setText(shopList.get(0).getKey());
                shopId = shopList.get(0).getValue();
            }
            pageNo = 1;
            reservationManageList(true);
        }
    }
}
