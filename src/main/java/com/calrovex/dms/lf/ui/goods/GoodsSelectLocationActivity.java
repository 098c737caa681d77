/*
 * Pages through goods with their warehouse, location and quantity, 20 per page. Every request
 * sends all current filters together: the keyword, the four detailed-search fields, the chosen
 * warehouse id and the enabled value. Every change of filter resets pageNo to 1 and reloads. The
 * detailed-search panel and its dimmed background are shown and hidden as a pair by showSearch.
 * The warehouse list is fetched from the server each time the warehouse picker opens. Paging
 * follows the same rules as the other lists: page 1 replaces, later pages append, and totalSize
 * ends loading.
 */
package com.calrovex.dms.lf.ui.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.goods.GoodsSelectLocationBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Goods locations (库位查询, menu D067 and the mall "货位查询" tile): goods with their warehouse and
 * storage location (listGoodsLocationDataAppPage), paged. A keyword searches; txt_show opens the
 * detailed search (name, code, factory code, brand) that ll_visit_save applies; the bar filters by
 * warehouse and by enabled state.
 */
public class GoodsSelectLocationActivity extends BaseActivity {

    EditText inputEdt;
    TextView showTxt;
    LinearLayout searchLayout;
    EditText nameEdt;
    EditText codeEdt;
    EditText factoryEdt;
    EditText brandEdt;
    RecyclerView recyclerView;
    SpringView springView;
    LinearLayout ll_goods_show;
    TextView tv_storage_name;
    ImageView img_storage_name;
    LinearLayout layout_storage_name;
    TextView tv_goods_enable;
    ImageView img_goods_enable;
    LinearLayout layout_goods_enable;
    LinearLayout ll_visit_save;
    View view_popup_goods_bg;

    /**
     * Display names for the enabled-state wheel. They pair by index with ENABLE_VALUES, so both
     * lists must keep the same length and order.
     */
    private static final List<String> ENABLE_NAMES = Arrays.asList("全部", "启用", "停用");
    /**
     * Value sent as isEnable for the name at the same index. For example, picking "停用" at index 2
     * sends "0", and "全部" sends "".
     */
    private static final List<String> ENABLE_VALUES = Arrays.asList("", "1", "0");

    private int pageNo = 1;
    private final int pageSize = 20;
    /**
     * Warehouse id sent as storageID. It is "" until a warehouse is picked, and picking "全部仓库"
     * sets it back to "".
     */
    private String storageId = "";
    /**
     * isEnable value taken from ENABLE_VALUES; it starts as "", matching "全部".
     */
    private String enable = "";
    private final RowAdapter adapter = new RowAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goods_select_location);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        TextView title = findViewById(R.id.txt_title);
        title.setText("库位查询");
        // The detailed-search panel starts hidden, together with its background.
        showSearch(false);
        springView.setHeader(new DefaultHeader(this));
        springView.setEnableFooter(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        request(true);
    }

    private void showSearch(boolean show) {
        // The panel and its background always change together, so the dim layer never stays on
        // without the panel.
        searchLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        view_popup_goods_bg.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void request(boolean showLoading) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        // Each text field is trimmed and sent even when empty, so filters from the keyword box and
        // the detailed panel all apply at once.
        map.put("keyword", inputEdt.getText().toString().trim());
        map.put("goodsName", nameEdt.getText().toString().trim());
        map.put("goodsCode", codeEdt.getText().toString().trim());
        map.put("factoryCode", factoryEdt.getText().toString().trim());
        map.put("brandName", brandEdt.getText().toString().trim());
        // The key is spelled "storageID" with a capital ID, unlike the other keys.
        map.put("storageID", storageId);
        map.put("isEnable", enable);
        RetrofitUtil.getInstance().getApiService().listGoodsLocationDataAppPage(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsSelectLocationBean>(this, showLoading) {
                    @Override
                    public void onSuccess(GoodsSelectLocationBean data) {
                        springView.onFinishFreshAndLoad();
                        List<GoodsSelectLocationBean.ItemsBean> items = data == null ? null : data.getItems();
                        // A new search or filter always sets pageNo to 1 before calling, so this
                        // branch clears rows from the previous query.
                        if (pageNo == 1) {
                            adapter.setNewData(items);
                        } else if (items != null) {
                            adapter.addData(items);
                        }
                        if (adapter.getData().isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        // Ends load-more when loaded rows reach the server's totalSize, or when
                        // the reply is null. For example, a total of 35 gives 20 rows after page
                        // 1, with more offered, then 35 after page 2, and loading ends.
                        if (data == null || Integer.parseInt(CommonUtils.getNumber(data.getTotalSize() + "")) <= adapter.getData().size()) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        springView.onFinishFreshAndLoad();
                        // Rolls back the load-more increment so a retry requests the same page.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        adapter.loadMoreFail();
                    }
                });
    }

    @Override
    protected void setListener() {
        findViewById(R.id.layout_back).setOnClickListener(v -> finish());
        // Tapping the dimmed background closes the panel without searching.
        view_popup_goods_bg.setOnClickListener(v -> showSearch(false));
        // The keyboard's search action reloads from page 1 with the loading dialog. The panel's
        // visibility is left as it is.
        new KeyboardSearchUtils(inputEdt).setEditorAction(() -> {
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
    }

    public void onClick(View view) {
        // Quick repeat taps on the same view id are dropped before any action runs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_show:
                // Toggles the panel: it opens when hidden and closes when shown.
                showSearch(searchLayout.getVisibility() != View.VISIBLE);
                break;
            case R.id.txt_search:
                showSearch(false);
                pageNo = 1;
                request(true);
                break;
            // Does the same as txt_search: hides the panel and reloads from page 1 using the
            // fields as they now stand.
            case R.id.ll_visit_save:
                showSearch(false);
                pageNo = 1;
                request(true);
                break;
            case R.id.layout_storage_name:
                chooseStorage();
                break;
            case R.id.layout_goods_enable:
                // The wheel is handed tv_goods_enable along with the names. Only the chosen index
                // is used here to pick the value sent.
                new BottomWheelView(this, "商品状态", tv_goods_enable, ENABLE_NAMES).setWheelViewOKListener((str, index) -> {
                    enable = ENABLE_VALUES.get(index);
                    pageNo = 1;
                    request(true);
                });
                break;
            default:
                break;
        }
    }

    private void chooseStorage() {
        RetrofitUtil.getInstance().getApiService().queryOperateProcureWarehouse()
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<OperateProcureWarehouseBean>>(this, true) {
                    @Override
                    public void onSuccess(List<OperateProcureWarehouseBean> list) {
                        // With no warehouses the picker is not shown; a toast appears and
                        // storageId is left unchanged.
                        if (list == null || list.isEmpty()) {
                            Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        List<String> names = new ArrayList<>();
                        // The "全部仓库" entry is put at index 0, which shifts every warehouse up by
                        // one position in the wheel.
                        names.add("全部仓库");
                        for (OperateProcureWarehouseBean w : list) {
                            names.add(StringUtils.getNullOrString(w.getStorageName()));
                        }
                        new BottomWheelView(GoodsSelectLocationActivity.this, "仓库", tv_storage_name, names).setWheelViewOKListener((str, index) -> {
                            // Undoes the shift: index 0 clears the filter and index i maps to
                            // list.get(i - 1). For example, with warehouses [A, B], picking index
                            // 2 selects B's id.
                            storageId = index == 0 ? "" : StringUtils.getNullOrString(list.get(index - 1).getId());
                            pageNo = 1;
                            request(true);
                        });
                    }
                });
    }

    /** One goods: code and name, then brand, factory code, warehouse, location and quantity. */
    private static class RowAdapter extends BaseQuickAdapter<GoodsSelectLocationBean.ItemsBean, BaseViewHolder> {
        RowAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsSelectLocationBean.ItemsBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()));
            // The row content spans two lines: brand and factory code, then warehouse, location
            // and quantity.
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getBrandName()) + "  " + StringUtils.getNullOrString(item.getFactoryCode())
                    + "\n" + StringUtils.getNullOrString(item.getStorageName()) + "  库位 " + StringUtils.getNullOrString(item.getLocationName())
                    + "  数量 " + StringUtils.getNullOrStringNum(item.getQty()));
        }
    }
}
