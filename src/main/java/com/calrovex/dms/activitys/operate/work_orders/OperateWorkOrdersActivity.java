/*
 * Shows work orders as tabs in a ViewPager: maintenance, wash car and sale. Each tab is added only
 * when the user holds its operate permission code. The activity also handles the scan, filter,
 * back and refresh buttons and passes results to the tabs over EventBus. titleList and
 * mFragmentList are filled in the same order, so one position picks both a tab's title and its
 * fragment. index follows the selected tab. siftObject holds the current filter, and its title
 * names the tab the filter was last applied to. Posted events carry a filter object, a scanned
 * plate or the refresh string "-1".
 */
package com.calrovex.dms.activitys.operate.work_orders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.bean.operate.OperateWorkOrderSiftObject;
import com.calrovex.dms.fragments.operate.OperateMaintenanceFragment;
import com.calrovex.dms.fragments.operate.OperateWorkOrderSaleFragment;
import com.calrovex.dms.fragments.operate.OperateWorkOrderWashCarFragment;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.qwj.dialog.OperateWorkOrderSiftDialog;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OperateWorkOrdersActivity extends BaseFragmentActivity {

    /**
     * View fields are assigned by OperateWorkOrdersActivity_ViewBinding and become null after its
     * unbind().
     */
    MyTitleBar titleBar;
    SlidingTabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout layoutScan;
    LinearLayout layoutFilter;
    private Intent intent;
    /**
     * Read from the "isWork" extra; when the extra is missing it is false.
     */
    private boolean isWork;
    /**
     * Position last reported by the tab listener; it starts at 0, which is the first tab shown,
     * and is used to read the current tab's title from titleList.
     */
    private int index;

    /**
     * Shops chosen for the filter; it is reset to the single current shop when the dialog opens
     * for a different tab, and replaced by the shop picker's result.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Kept so that a shop choice coming back through onActivityResult can be pushed into the
     * dialog that is already open.
     */
    private OperateWorkOrderSiftDialog operateWorkOrderSiftDialog;
    private ArrayList<Fragment> mFragmentList;
    /**
     * Its title is compared with the current tab's title to decide whether the shop selection
     * carries over or is reset.
     */
    private OperateWorkOrderSiftObject siftObject = new OperateWorkOrderSiftObject();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_work_orders);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        isWork = intent.getBooleanExtra("isWork", false);
    }

    @Override
    protected void initData() {
        setTabLayout();
    }

    /**
     * Titles and fragments are added in the same order, so for example a user holding only A103
     * and A102 gets the tabs wash car then sale at positions 0 and 1.
     */
    private void setTabLayout() {

        mFragmentList = new ArrayList<Fragment>();

        // When A084 is held, maintenance is at position 0, the page shown first, so the scan and
        // filter buttons start hidden to match what onTabSelect does for position 0.
        if (CheckPermission.getOperatePermission("A084")) {
            layoutScan.setVisibility(View.GONE);
            layoutFilter.setVisibility(View.GONE);
        }
        //维保单
        if (CheckPermission.getOperatePermission("A084")) {
            titleList.add("维保单");
            mFragmentList.add(new OperateMaintenanceFragment());
        }
        //洗车单
        if (CheckPermission.getOperatePermission("A103")) {
            titleList.add("洗车单");
            mFragmentList.add(new OperateWorkOrderWashCarFragment());
        }
        //销售单
        if (CheckPermission.getOperatePermission("A102")) {
            titleList.add("销售单");
            mFragmentList.add(new OperateWorkOrderSaleFragment());
        }
        // Copies the titles into an array in tab order for setViewPager.
        String[] ss = new String[titleList.size()];
        for (int i = 0; i < titleList.size(); i++) {
            ss[i] = titleList.get(i);
        }
        // With no permitted tabs the pager is never attached and titleList stays empty, which
        // makes showSiftDialog return early.
        if (ss.length > 0) {
            tabLayout.setViewPager(viewPager, ss, this, mFragmentList);
        }
        if (isWork) {
        }
    }

    @Override
    protected void setListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Saved so that the filter dialog and its callback read the title of the tab being
                // viewed.
                index = position;
                // Position 0 is the maintenance tab only when A084 is held; for example, with A084
                // and A103, position 1 (wash car) shows the buttons. Without A084, every tab shows
                // them.
                if (CheckPermission.getOperatePermission("A084")) {
                    if (position == 0) {
                        layoutScan.setVisibility(View.GONE);
                        layoutFilter.setVisibility(View.GONE);
                    } else {
                        layoutScan.setVisibility(View.VISIBLE);
                        layoutFilter.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutScan.setVisibility(View.VISIBLE);
                    layoutFilter.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void onClick(View v) {
        // A click the helper reports as a repeat for this view id is dropped before any action
        // runs.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.layout_customer_manage_back:
                finish();
                break;
            case R.id.layout_customer_manage_scan:
                // The plate dialog is opened from the callback of the camera permission helper
                // rather than directly.
                new PermissionsMangerUtils(this, "camera", () -> {
                    CommonUtils.plateDialog(this, OperateWorkOrdersActivity.this);
                });
                break;
            case R.id.layout_customer_manage_add:
                showSiftDialog();
                break;
            case R.id.img_refresh:
                // Posted as a sticky event, so EventBus also delivers "-1" to sticky subscribers
                // that register after the post.
                EventBus.getDefault().postSticky("-1");
                break;
        }
    }

    private void showSiftDialog() {
        // Without tabs, index has no title to look up, so no dialog is opened.
        if (titleList.isEmpty()) {
            return;
        }
        String shopId = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        // Switching tabs resets the shop selection. For example, a filter last applied on the wash
        // car tab, opened again on the sale tab, starts with only the stored current shop.
        if (!titleList.get(index).equals(siftObject.getTitle())) {
            shopList.clear();
            shopList.add(new ShopListObject(shopName, "", shopId, true));
            siftObject.setShopIDs(shopId);
            siftObject.setShopName(shopName);
            siftObject.setShopList(shopList);

        }


        // The callback replaces siftObject with the dialog's result, stamps it with the current
        // tab's title, and posts it as a plain (non-sticky) event.
        operateWorkOrderSiftDialog = new OperateWorkOrderSiftDialog(OperateWorkOrdersActivity.this, this, siftObject, (pointObject, orderNumber) -> {
            siftObject = (OperateWorkOrderSiftObject) pointObject;
            siftObject.setTitle(titleList.get(index));
            EventBus.getDefault().post(siftObject);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 666 for request 0 carries a scanned plate in "content", which is posted sticky; a
        // null "content" posts nothing.
        if (resultCode == 666) {
            if (requestCode == 0) {
                if (data.getStringExtra("content") != null) {
                    String plate = data.getStringExtra("content");
                    EventBus.getDefault().postSticky(plate);
                }
            }
        } else if (resultCode == 200 && requestCode == 666 && mFragmentList.get(viewPager.getCurrentItem()) instanceof OperateMaintenanceFragment) {
            // The maintenance tab opens its own filter dialog on this activity, so its pick is handed on to that tab.
            mFragmentList.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        } else if (resultCode == 200 && requestCode == 666) {
            // Result code 200 returns the chosen shops of the filter dialog (request 666; the
            // maintenance tab's own store picker answers that tab). For several shops, ids are joined with a
            // trailing comma and the name shows the count: two shops "1" and "2" give "1,2," and
            // "已选（2）店". For a single shop, its value and key are used as they are.
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // For every shop in the list, getValue supplies the id part and getKey the display
            // name.
            String values = "";
            String names = "";
            if (shopList.size() > 1) {
                names = "已选（" + shopList.size() + "）店";
                for (ShopListObject shopListObject : shopList) {
                    values = values + shopListObject.getValue() + ",";
                }
                siftObject.setShopIDs(values);
                siftObject.setShopName(names);
                siftObject.setShopList(shopList);
            } else {
                values = shopList.get(0).getValue();
                names = shopList.get(0).getKey();
                siftObject.setShopIDs(values);
                siftObject.setShopName(names);
                siftObject.setShopList(shopList);
            }
            // If the dialog was never opened, only siftObject changes. That pick carries into the
            // next dialog only when siftObject's title already matches the current tab; otherwise
            // showSiftDialog resets it.
            if (operateWorkOrderSiftDialog != null) {
                operateWorkOrderSiftDialog.setShop(names, values, shopList);
            }
        }
    }


}
