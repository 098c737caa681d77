/*
 * Shows a three-tab list of check sheets with store and date filters. Each tab is an
 * OperateCheckListFragment that receives its tab index as the "type" argument. The current filters
 * are kept in fields and also written to the "operate" SPUtils store under startTime, endTime and
 * shopId. Each store or date change is announced by posting Notice 52 with the shop IDs. The store
 * choice comes back from SelectStoreActivity through onActivityResult, and onDestroy blanks the
 * three stored keys.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.dialog.storagewarehouse.TimeDialog;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.lf.utils.DateUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class OperateCheckListActivity extends BaseFragmentActivity {

    @BindView(R.id.titleView)
    MyTitleBar titleView;
    @BindView(R.id.layout_show)
    LinearLayout layoutShow;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tabView)
    SlidingTabLayout tabView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled in title order, so position i in the pager is the fragment created with type i.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    String[] titles = {"待检测", "待施工", "已完工"};

    /**
     * Selects the first tab when initData wires the tabs.
     */
    int currentIndex = 0;

    /**
     * A single shop ID, or several joined by commas when more than one store is chosen.
     */
    private String shopIds = "";
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * Passed to TimeDialog each time it opens and replaced by the msg the dialog returns.
     */
    private String defaultPos = "3";  //当前时间下的uiPos
    //时间
    private String mPurchaseTimeStart = "";
    private String mPurchaseTimeEnd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_check_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void initData() {
        titleView.setTitle("保养验收");
        layoutShow.setVisibility(View.VISIBLE);

        //默认为本店数据
        shopIds = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tvStoreName.setText(shopName);
        // The list starts with the user's own shop marked as selected, so the store picker opens
        // with it checked.
        shopList.add(new ShopListObject(shopName, "", shopIds, true));

        // The default range runs from DateUtil.getDayFromToday(-29) to the current day.
        mPurchaseTimeStart = DateUtil.getDayFromToday(-29);
        mPurchaseTimeEnd = DateUtil.getNowDateOfDay();
        //   时间范围保存
        SPUtils.getInstance("operate").put("startTime", mPurchaseTimeStart);
        SPUtils.getInstance("operate").put("endTime", mPurchaseTimeEnd);
        //   门店ID保存
        SPUtils.getInstance("operate").put("shopId", shopIds);

        for (int i = 0; i < titles.length; i++) {
            OperateCheckListFragment fragment = new OperateCheckListFragment();
            Bundle bundle = new Bundle();
            // The tab index becomes the fragment's type: "0", "1" and "2" for the three titles.
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);

            fragments.add(fragment);
        }
        tabView.setViewPager(viewPager, titles, this, fragments);

        tabView.setCurrentTab(currentIndex);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @OnClick({R.id.layout_store_name, R.id.layout_time})
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId()))
            return;


        switch (view.getId()) {
            case R.id.layout_store_name:
                // The current selection is sent with multiple selection on. The picker's result
                // comes back in onActivityResult.
                Intent intent = new Intent(this, SelectStoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple",true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
            case R.id.layout_time:   //时间 可清除
                //时间选择
                new TimeDialog(OperateCheckListActivity.this, this, layoutShow, mPurchaseTimeStart, mPurchaseTimeEnd, defaultPos,
                        "采购日期", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object obj, String msg) {
                        defaultPos = msg;
                        String timeStr = (String) obj;
                        // A non-empty result is split on the comma into start and end, and the
                        // label turns orange. An empty result clears both dates and restores the
                        // default label color.
                        if (!StringUtils.isEmpty(timeStr)) {   //选择了时间时，文字变橙色
                            tvTime.setTextColor(ContextCompat.getColor(OperateCheckListActivity.this, R.color.color_FF8113));
                            String[] times = timeStr.split(",");
                            mPurchaseTimeStart = times[0];
                            mPurchaseTimeEnd = times[1];
                        } else {
                            mPurchaseTimeStart = "";
                            mPurchaseTimeEnd = "";
                            tvTime.setTextColor(ContextCompat.getColor(OperateCheckListActivity.this, R.color.color_3C3C3C));
                        }
                        //时间范围保存
                        SPUtils.getInstance("operate").put("startTime", mPurchaseTimeStart);
                        SPUtils.getInstance("operate").put("endTime", mPurchaseTimeEnd);
                        // The same notice with the unchanged shopIds follows a date change, just
                        // as it follows a store change.
                        post(new Notice(52, shopIds));
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 200 is handled, and the request code is not checked. Any other result
        // keeps the previous store filter.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");

            // For several stores the label shows the count and the IDs are joined. For example,
            // values a, b and c build "a,b,c," and the trim gives "a,b,c".
            if (shopList.size() > 1) {
                tvStoreName.setText("已选（" + shopList.size() + "）店");

                shopIds = "";
                for (ShopListObject shop : shopList) {
                    shopIds += shop.getValue() + ",";
                }
                if (shopIds.length() > 1)
                    shopIds = shopIds.substring(0, shopIds.length() - 1);
            } else {
                // With exactly one store, its key becomes the label and its value the whole ID
                // string.
                tvStoreName.setText(shopList.get(0).getKey());
                shopIds = shopList.get(0).getValue();
            }

            //   门店ID保存
            SPUtils.getInstance("operate").put("shopId", shopIds);
            post(new Notice(52, shopIds));
        }
    }

    @Override
    protected void onDestroy() {
        // The three stored keys are reset to empty strings, the same empty value used when the
        // date range is cleared.
        super.onDestroy();
        SPUtils.getInstance("operate").put("startTime", "");
        SPUtils.getInstance("operate").put("endTime", "");
        SPUtils.getInstance("operate").put("shopId", "");
    }
}
