/*
 * Shows cloud suppliers for a province, city and area and returns the tapped one to the caller.
 * The region starts from the shop info stored as JSON in ShareUtils and can be changed level by
 * level through AddressDialog. Picking a province clears the lower levels and the list, while
 * picking a city or area reloads it through OperatePresenter.cloudSuppliesList. Tapping an item
 * finishes with result code 7 and the item under "data", which AddSuppliersActivity reads in
 * onActivityResult. Pull-to-refresh reloads quietly; loading more is turned off.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.LoginBean;
import com.calrovex.dms.bean.operate.CloudSupplierObject;
import com.calrovex.dms.qwj.adapter.operate.CloudSuppliersAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AddressDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChooseCloudSupplersActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    TextView proTxt;
    TextView cityTxt;
    TextView areaTxt;
    RecyclerView list;
    SpringView refreshLayout;

    /**
     * Region ids sent as the filter; a changed upper level resets the lower ones to "".
     */
    private String proId;
    private String cityId;
    private String areaId;
    /**
     * Holds the current list; its data is replaced, not appended, on every load.
     */
    private CloudSuppliersAdapter adapter = new CloudSuppliersAdapter();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_cloud_supplers);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleView.setTitle("选择云供应商");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        String shopInfo = ShareUtils.getShopInfo();
        // Without shop info the generic labels stay, no ids are set and no list is requested.
        if (StringUtils.isEmpty(shopInfo)) {
            Toast.makeText(context, "门店信息为空，请退出重登", Toast.LENGTH_SHORT).show();
            return;
        }
        LoginBean.ShopInfo info = new Gson().fromJson(shopInfo, LoginBean.ShopInfo.class);
        // A missing name shows the generic province, city or district label instead.
        proTxt.setText(StringUtils.isEmpty(info.getProvince_name()) ? "省" : info.getProvince_name());
        cityTxt.setText(StringUtils.isEmpty(info.getCity_name()) ? "市" : info.getCity_name());
        areaTxt.setText(StringUtils.isEmpty(info.getDistrict_name()) ? "区" : info.getDistrict_name());
        proId = info.getProvince();
        cityId = info.getCity();
        areaId = info.getArea();
        // The first load shows the loading indicator; pull-to-refresh later passes false.
        cloudSupplerList(true);
    }

    /**
     * isShow is passed to the presenter as is: true on first load and region changes, false on
     * pull-to-refresh. Ids that were never set go into the map as null.
     */
    public void cloudSupplerList(boolean isShow) {
        Map<String, String> params = new HashMap<>();
        params.put("province", proId);
        params.put("city", cityId);
        params.put("area", areaId);
        mvpPresenter.cloudSuppliesList(params, isShow);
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
                cloudSupplerList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CloudSupplierObject.CloudSuppliersItemObject object = (CloudSupplierObject.CloudSuppliersItemObject) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data", object);
                // Result code 7 is what AddSuppliersActivity checks, together with request code 7,
                // before reading the "data" extra.
                setResult(7, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData(Object data, String method) {
        // Ending the refresh here and in loadFail stops the pull header whatever the outcome.
        refreshLayout.onFinishFreshAndLoad();
        switch (method) {
            case "list":
                ArrayList<CloudSupplierObject.CloudSuppliersItemObject> itemList = ((CloudSupplierObject) data).getItems();
                adapter.setNewData(itemList);
                // A null or empty item list shows the empty view; setNewData is called first
                // either way.
                if (itemList == null || itemList.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String msg, String method) {
        refreshLayout.onFinishFreshAndLoad();
    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_pro:
                // The province is chosen from the root id "0" with no name; city and area use the
                // id and label of the level above.
                showAddressDialog(0, "0", "");
                break;
            case R.id.layout_city:
                showAddressDialog(1, proId, proTxt.getText().toString().trim());
                break;
            case R.id.layout_area:
                showAddressDialog(2, cityId, cityTxt.getText().toString().trim());
                break;
        }
    }

    private void showAddressDialog(final int type, String id, String name) {
        AddressDialog dialog = new AddressDialog(this, id, name);
        dialog.setAreaInfo(new AddressDialog.AreaInfo() {
            @Override
            public void info(String area, String id) {
                // type is the level the dialog was opened for. Example: opened as 1 after a
                // province was picked, choosing a city stores its id, resets the area to "" and
                // reloads with that province and city.
                switch (type) {
                    // A new province has no city yet, so the list is emptied without a request.
                    case 0:
                        proId = id;
                        proTxt.setText(area);
                        cityId = "";
                        cityTxt.setText("市");
                        areaId = "";
                        areaTxt.setText("区");
                        adapter.setNewData(new ArrayList<CloudSupplierObject.CloudSuppliersItemObject>());
                        adapter.setEmptyView(showEmptyView());
                        break;
                    case 1:
                        cityId = id;
                        cityTxt.setText(area);
                        areaId = "";
                        areaTxt.setText("区");
                        cloudSupplerList(true);
                        break;
                    case 2:
                        areaId = id;
                        areaTxt.setText(area);
                        cloudSupplerList(true);
                        break;

                }

            }
        });
        dialog.showPopWindow();
    }
}
