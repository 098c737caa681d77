/*
 * Shows an operating-profit screen as four tabs, each backed by an OperateFormFragment that is
 * told its tab index. The activity keeps the chosen shop ids as a comma-separated string and
 * stores it in the "operate" SharedPreferences under "shopIds". When the store picker returns, it
 * updates the label, the stored ids and shopList, then posts a Notice on the Rx bus. onDestroy
 * resets the stored ids to an empty string.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;

public class OperateFormsActivity extends BaseActivity {

    MyTitleBar titleView;
    SlidingTabLayout tabView;
    ViewPager viewPager;
    LinearLayout layoutStoreName;
    TextView tvStoreName;


    /**
     * Filled in initData with one fragment per title, in the same order, so tab i shows
     * fragments.get(i).
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    /**
     * The index of each title becomes the matching fragment's "type" argument, so reordering this
     * array changes which type each tab requests.
     */
    private String[] titles = new String[]{"今日", "本月", "本年", "自定义"};
    private int currentIndex = 0;
    /**
     * One shop id, or several joined by commas after a multi-shop pick.
     */
    private String shopIds = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_forms);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleView.setTitle("经营利润");
        shopIds = ShareUtils.getShopId();
        String shopName = ShareUtils.getShopName();
        tvStoreName.setText(shopName);
        // Seeds the list with the current shop so that the picker opens with it already in its
        // selection.
        shopList.add(new ShopListObject(shopName, "", ShareUtils.getShopId(), true));
        for (int i = 0; i < titles.length; i++) {
            OperateFormFragment fragment = new OperateFormFragment();
            Bundle bundle = new Bundle();
            // The type travels as a string, "0" to "3" for the four titles.
            bundle.putString("type", i + "");
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Stores the starting shop id before the tabs are attached, so the value is in place
        // before the tab fragments are created.
        SPUtils.getInstance("operate").put("shopIds", ShareUtils.getShopId());
        tabView.setViewPager(viewPager, titles, this, fragments);
        tabView.setCurrentTab(currentIndex);
    }


    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("selectShop", shopList);
                // Lets the picker return more than one shop.
                mBundle.putBoolean("multiple", true);
                Intent intent = new Intent(OperateFormsActivity.this, SelectStoreActivity.class);
                intent.putExtras(mBundle);
                startActivityForResult(intent, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shopIds = "";
        // Only result code 200 updates the selection; any other code leaves shopList and the label
        // as they were.
        if (resultCode == 200) {
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            if (shopList.size() > 1) {
                tvStoreName.setText("已选（" + shopList.size() + "）店");
                for (ShopListObject object : shopList) {
                    shopIds += object.getValue() + ",";
                }
                // Strips the trailing comma left by the loop; for shop values "3" and "7" the loop
                // builds "3,7," and this leaves "3,7".
                shopIds = shopIds.substring(0, shopIds.length() - 1);
            } else {
                tvStoreName.setText(shopList.get(0).getKey());
                shopIds = shopList.get(0).getValue();
            }
            SPUtils.getInstance("operate").put("shopIds", shopIds);
            // Code 51 carries the new id string to Rx bus subscribers, so the tabs can react
            // without being recreated.
            post(new Notice(51, shopIds));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored ids so that a later screen reading this key gets an empty string
        // instead of a stale shop.
        SPUtils.getInstance("operate").put("shopIds", "");
    }
}
