/*
 * Shows the server's shop list for the given check_shop_type and lets the user tick shops, keeping
 * the choices in one insertion-ordered map keyed by shop value. getExtras sets the multiple flag
 * and preloads that map; initData then uses the flag to show or hide the confirm button and
 * attaches the adapter that draws ticks from the map. Row taps change the map and redraw the row,
 * and answer turns the map into the result list and closes the screen.
 */
package com.calrovex.dms.lf.ui.storagewarehouse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks shops (选择门店), opened for a result by the shop filters and the shop switch with the
 * shops chosen so far ("selectShop"), "multiple" (several shops or one) and, for switching,
 * "check_shop_type". The choice goes back with result code 200 as "selectShop": at once for a
 * single choice, on "确定" for several.
 */
public class SelectStoreActivity extends BaseActivity {

    MyTitleBar titleView;
    RecyclerView list;
    TextView confirmTxt;

    private boolean multiple = false;
    private String checkShopType = "";
    /** The chosen shops by id, in the order chosen. */
    private final Map<String, ShopListObject> chosen = new LinkedHashMap<>();
    /**
     * The adapter gets the same map instance, not a copy, so changes made by the tap handler show
     * as soon as a row is redrawn.
     */
    private final ShopAdapter adapter = new ShopAdapter(chosen);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_store);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void getExtras() {
        // With no extras the defaults stay: single choice, an empty check_shop_type and nothing
        // preselected.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        multiple = extras.getBoolean("multiple", false);
        checkShopType = StringUtils.getNullOrString(extras.getString("check_shop_type"));
        // Only a List is read; anything else leaves the map empty. Shops with the same value
        // collapse to one entry: put on an existing key replaces the shop but keeps its first
        // position, so [A1, B, A2] gives the order A, B with A2 stored.
        Object selected = extras.getSerializable("selectShop");
        if (selected instanceof List) {
            for (ShopListObject shop : (List<ShopListObject>) selected) {
                chosen.put(shop.getValue(), shop);
            }
        }
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        list = findViewById(R.id.list);
        confirmTxt = findViewById(R.id.txt_confirm);
        titleView.setTitle("选择门店");
        // The confirm button is only needed when several shops can be picked, because a single
        // choice answers on tap.
        confirmTxt.setVisibility(multiple ? View.VISIBLE : View.GONE);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("check_shop_type", checkShopType);
        RetrofitUtil.getInstance().getApiService().getShopList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<ShopListObject>>(this, true) {
                    @Override
                    public void onSuccess(ArrayList<ShopListObject> shops) {
                        adapter.setNewData(shops);
                        if (shops == null || shops.isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            ShopListObject shop = adapter.getItem(position);
            // Single choice resets the map to just this shop and returns at once, so any
            // preselected shops are dropped.
            if (!multiple) {
                chosen.clear();
                chosen.put(shop.getValue(), shop);
                answer();
                return;
            }
            // With several allowed, a tap toggles membership, e.g. map {A, B} and a tap on A gives
            // {B}; only the tapped row is redrawn, which reads the map again and flips its box.
            if (chosen.containsKey(shop.getValue())) {
                chosen.remove(shop.getValue());
            } else {
                chosen.put(shop.getValue(), shop);
            }
            adapter.notifyItemChanged(position);
        });
        confirmTxt.setOnClickListener(v -> {
            // An empty choice is refused with a toast instead of returning an empty list.
            if (chosen.isEmpty()) {
                Toast.makeText(context, "请选择门店", Toast.LENGTH_SHORT).show();
                return;
            }
            answer();
        });
    }

    private void answer() {
        // Each chosen shop is rebuilt in the map's order from its key and value, with an empty
        // string and true as the other constructor arguments.
        ArrayList<ShopListObject> result = new ArrayList<>();
        for (ShopListObject shop : chosen.values()) {
            result.add(new ShopListObject(shop.getKey(), "", shop.getValue(), true));
        }
        Intent intent = new Intent();
        intent.putExtra("selectShop", result);
        setResult(200, intent);
        finish();
    }

    /** One shop, ticked when chosen. */
    private static class ShopAdapter extends BaseQuickAdapter<ShopListObject, BaseViewHolder> {
        private final Map<String, ShopListObject> chosen;

        ShopAdapter(Map<String, ShopListObject> chosen) {
            super(R.layout.item_title_content_row);
            this.chosen = chosen;
        }

        @Override
        protected void convert(BaseViewHolder helper, ShopListObject item) {
            // The box comes from whether the row's value is in the shared map, so a preselected
            // shop shows ticked when the list first loads.
            helper.setText(R.id.txt_row_title, (chosen.containsKey(item.getValue()) ? "☑ " : "☐ ") + StringUtils.getNullOrString(item.getKey()));
            helper.setText(R.id.txt_row_content, "");
        }
    }
}
