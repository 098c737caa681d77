/*
 * Lists tyre deposit sheets page by page, narrowed by keywords, state, a date range and one or
 * more shops. Every filter change, the keyboard search, a scan result and the more button reset
 * pageNo to 1 and call request. request sends all the current filter fields together, so changing
 * one filter keeps the others in force. The list is loaded in onResume, including the first time
 * the screen shows, so changes made in the details screen appear on return. Load-more and
 * pull-to-refresh share pageNo: page 1 replaces the list, later pages append, paging stops when
 * the total is reached, and a failure steps the page back.
 */
package com.calrovex.dms.lf.ui.storagewarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.bean.storagewarehouse.TrieDepositItemObject;
import com.calrovex.dms.lf.bean.storagewarehouse.TrieDepositObject;
import com.calrovex.dms.lf.bean.storagewarehouse.TrieStateObject;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.views.ClearEditText;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Tyre deposit sheets (按金单管理 / 寄存单, menu A072): paged, searched by text or a scanned code,
 * filtered by state, date and shop; a sheet opens DepositSlipDetailsActivity with its "id".
 */
public class DepositSlipListActivity extends BaseActivity {

    RecyclerView recyclerView;
    SpringView springView;
    ClearEditText et_del_input;
    LinearLayout layout_state;
    LinearLayout layout_time;
    LinearLayout ll_enter_location;
    LinearLayout ll_scan_car_num;
    LinearLayout ll_tire;
    TextView tv_state;
    TextView tv_time;
    TextView tv_more;
    TextView tv_store_name;
    TextView right_text;

    private int pageNo = 1;
    private final int pageSize = 20;
    private String state = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * The preset index last chosen in TimeDialog, handed back to it so the dialog opens on the
     * same choice. It is "0" until the user picks one.
     */
    private String defaultPos = "0";
    /**
     * The shops currently in the filter, handed to the picker as its starting selection. It begins
     * with the user's own shop only and is replaced by the picker's answer.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * The comma-joined shop values sent as shop_ids. It is rebuilt from shopList whenever the
     * picker answers, so the two stay in step.
     */
    private String shopIds = "";
    private final SheetAdapter adapter = new SheetAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_slip_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        // The shop filter starts on the user's own shop, both in the request and in the list the
        // picker receives.
        shopIds = ShareUtils.getShopId();
        tv_store_name.setText(ShareUtils.getShopName());
        shopList.add(new ShopListObject(ShareUtils.getShopName(), "", ShareUtils.getShopId(), true));
        // Storing, tyre data and the other header shortcuts have no screen here.
        ll_enter_location.setVisibility(View.GONE);
        ll_tire.setVisibility(View.GONE);
        right_text.setVisibility(View.GONE);
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Actions in the details change the sheet, so the list is read on every return.
        pageNo = 1;
        request(true);
    }

    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // The keyword is read from the field at send time, so load-more and refresh keep the
        // current search. State and the dates are sent as empty strings while unset.
        map.put("keywords", StringUtils.getNullOrString(et_del_input.getText().toString().trim()));
        map.put("state", state);
        map.put("start_time", startTime);
        map.put("end_time", endTime);
        map.put("shop_ids", shopIds);
        RetrofitUtil.getInstance().getApiService().getTireList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TrieDepositObject>(this, showLoading) {
                    @Override
                    public void onSuccess(TrieDepositObject object) {
                        springView.onFinishFreshAndLoad();
                        List<TrieDepositItemObject> items = object == null ? null : object.getItems();
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // Paging stops when the body is missing or the total is no larger than the
                        // rows held. For example, with a total of 30 and a pageSize of 20, page 1
                        // leaves 20 rows, so load-more stays on; page 2 brings 30 and ends it. The
                        // total goes through CommonUtils.getNumber before parseInt.
                        if (object == null || Integer.parseInt(CommonUtils.getNumber(object.getTotalSize())) <= adapter.getData().size()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        springView.onFinishFreshAndLoad();
                        // A failed load-more steps back, so the next scroll to the end asks for
                        // the same page again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected void setListener() {
        // A keyboard search restarts at page 1 so the new results replace the old list and are not
        // appended to it.
        new KeyboardSearchUtils(et_del_input).setEditorAction(() -> {
            pageNo = 1;
            request(true);
        });
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                request(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            request(false);
        }, recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, DepositSlipDetailsActivity.class);
            // The details screen reads this "id" extra, and the list reloads in onResume when it
            // closes.
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        });
    }

    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_goods_back:
                finish();
                break;
            case R.id.layout_state:
                chooseState();
                break;
            case R.id.layout_time:
                // The callback receives the chosen preset index and either an empty string, which
                // clears the range, or two dates joined by a comma. For example, "A,B" sets
                // startTime to A, endTime to B and the label to "A-B".
                new TimeDialog(context, this, layout_time, startTime, endTime, defaultPos, "寄存日期", (o, pos) -> {
                    defaultPos = pos;
                    String times = (String) o;
                    if (StringUtils.isEmpty(times)) {
                        startTime = "";
                        endTime = "";
                        tv_time.setText("寄存日期");
                    } else {
                        String[] time = times.split(",");
                        startTime = time[0];
                        endTime = time[1];
                        tv_time.setText(startTime + "-" + endTime);
                    }
                    pageNo = 1;
                    request(true);
                });
                break;
            case R.id.layout_store_name:
                Intent intent = new Intent(this, SelectStoreActivity.class);
                // The current selection and multiple choice are passed, and the answer arrives in
                // onActivityResult with result code 200.
                intent.putExtra("selectShop", shopList);
                intent.putExtra("multiple", true);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_search_scan:
            // Both scan buttons lead to the same scanner. Its code fills the search field in
            // onActivityResult.
            case R.id.ll_scan_car_num:
                new PermissionsMangerUtils(context, "scan", () -> {
                    ScanConfig config = new ScanConfig().setShowFlashlight(true).setShowGalary(false).setNeedRing(true);
                    ZBarCaptureActivity.launch(DepositSlipListActivity.this, config);
                });
                break;
            case R.id.layout_more:
                // Reloads page 1 with the filters as they stand.
                pageNo = 1;
                request(true);
                break;
            default:
                break;
        }
    }

    private void chooseState() {
        // The state list is fetched each time the picker opens, so it follows whatever the server
        // returns at that moment.
        RetrofitUtil.getInstance().getApiService().getTrieState()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<TrieStateObject>>(this, true) {
                    @Override
                    public void onSuccess(ArrayList<TrieStateObject> states) {
                        List<String> names = new ArrayList<>();
                        // "全部" takes index 0, so wheel index i maps to states.get(i - 1). Picking
                        // 0 clears the state filter, and picking 2 selects the second state from
                        // the server.
                        names.add("全部");
                        for (TrieStateObject s : states) {
                            names.add(StringUtils.getNullOrString(s.getName()));
                        }
                        new BottomWheelView(DepositSlipListActivity.this, "状态", tv_state, names)
                                .setWheelViewOKListener((str, index) -> {
                                    state = index == 0 ? "" : states.get(index - 1).getValue();
                                    pageNo = 1;
                                    request(true);
                                });
                    }
                });
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 8721 that came back RESULT_OK with extras is taken as a
        // scan. The code replaces the search text and the list reloads from page 1.
        if (requestCode == 8721 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            et_del_input.setText(StringUtils.getNullOrString(data.getExtras().getString("extra_string")));
            pageNo = 1;
            request(true);
        } else if (resultCode == 200 && data != null) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            StringBuilder ids = new StringBuilder();
            for (ShopListObject shop : shopList) {
                // Shop values are joined with commas and no leading comma. For example, values a
                // and b give "a,b".
                ids.append(ids.length() == 0 ? "" : ",").append(shop.getValue());
            }
            shopIds = ids.toString();
            // One shop shows its key as the label, and several show a count such as "已选（3）店".
            tv_store_name.setText(shopList.size() > 1 ? "已选（" + shopList.size() + "）店" : shopList.get(0).getKey());
            pageNo = 1;
            request(true);
        }
    }

    /** One sheet: code and plate, then customer, state and date. */
    private static class SheetAdapter extends BaseQuickAdapter<TrieDepositItemObject, BaseViewHolder> {
        SheetAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, TrieDepositItemObject item) {
            // Missing fields go through getNullOrString, and the newline puts the bill date on a
            // line of its own.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getSheet_code()) + "  " + StringUtils.getNullOrString(item.getPlate_number()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getCustomer_name()) + "  " + StringUtils.getNullOrString(item.getState_name())
                    + "\n" + StringUtils.getNullOrString(item.getBill_date()));
        }
    }
}
