/*
 * Hosts a five-tab pager of parts-mall order lists, plus a toolbar that shares its state with
 * those lists through the "PartsMall" preference store and sticky EventBus events. getExtras reads
 * the launch intent and picks the title. It then clears the search key, decides from the isShow
 * flag and a mall permission whether the search box and supplier checkbox appear, seeds orderType
 * and builds the tabs. After that, toggling the checkbox, tapping the supplier label or submitting
 * the search box each rewrites orderType (0 when checked, 1 when not) and posts a sticky EventBean
 * with the same code, so a subscriber that registers later still gets the latest one. onDestroy
 * empties both preference keys.
 */
package com.calrovex.dms.activitys.parts_mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.EventBean;
import com.calrovex.dms.fragments.parts_mall.order.PartMallAllFinishOrderFragment;
import com.calrovex.dms.fragments.parts_mall.order.PartMallAllOrderFragment;
import com.calrovex.dms.fragments.parts_mall.order.PartMallAllUnCommentOrderFragment;
import com.calrovex.dms.fragments.parts_mall.order.PartMallAllUnPaidOrderFragment;
import com.calrovex.dms.fragments.parts_mall.order.PartMallAllUnTakeGoodsOrderFragment;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 采购订单
 * 门店订单
 */
public class PartsMallOrderMainActivity extends BaseActivity {
    private String[] mTitle;
    private ArrayList<Fragment> mListFragment;
    /**
     * Tab selected on start, read from the orderIndex extra and handed to setCurrentTab; the valid
     * values are 0 to 4, one per tab.
     */
    private int mOrderIndex=0;
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layout_supplier)
    LinearLayout layout;
    @BindView(R.id.layout_input)
    LinearLayout layoutInput;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.tv_supplier)
    TextView tvSupplier;
    @BindView(R.id.edt_input)
    EditText inputEdt;
    /**
     * Reused: it holds the launch intent in getExtras, then is replaced by a new search-screen
     * intent on each right-button tap.
     */
    private Intent mIntent;
    /**
     * 1 means store orders and any other value means purchase orders; it only chooses the title
     * and is forwarded to the search screen.
     */
    private int mOrderType;
    private boolean isShow;

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    /**
     * 注册butterknife框架
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the bound fields already
        // exist if the base class touches them during its own onCreate.
        setContentView(R.layout.activity_parts_mall_order_main);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置数据
     */
    @Override
    protected void initData() {
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right button opens the search screen and passes the current orderType, so the search
        // covers the same kind of order.
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(PartsMallOrderMainActivity.this, PartsMallOrderSearchActivity.class);
                mIntent.putExtra("orderType", mOrderType);
                startActivity(mIntent);
            }
        });
        // Checked maps to code 0 and unchecked to 1; the same value goes to preferences and into
        // the sticky event, so readers of either source see the same value.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                EventBean bean = new EventBean();
                if (isChecked) {
                    bean.setCode(0);
                    SPUtils.getInstance("PartsMall").put("orderType", 0);
                    EventBus.getDefault().postSticky(bean);
                } else {
                    bean.setCode(1);
                    SPUtils.getInstance("PartsMall").put("orderType", 1);
                    EventBus.getDefault().postSticky(bean);
                }
            }
        });
        tvSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setChecked fires the checkbox listener above whenever the state flips, so one
                // tap writes orderType and posts a sticky event twice with the same code; the
                // second sticky post replaces the first.
                check.setChecked(!check.isChecked());
                EventBean bean = new EventBean();
                if (check.isChecked()) {
                    SPUtils.getInstance("PartsMall").put("orderType", 0);
                    bean.setCode(0);
                    EventBus.getDefault().postSticky(bean);
                } else {
                    SPUtils.getInstance("PartsMall").put("orderType", 1);
                    bean.setCode(1);
                    EventBus.getDefault().postSticky(bean);
                }
            }
        });
        new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // Empty input is stored as an empty string, the same value getExtras and onDestroy
                // reset to; the text also travels in the event's msg, so receivers need not read
                // preferences.
                String trim = inputEdt.getText().toString().trim();
                SPUtils.getInstance("PartsMall").put("search", trim);
                EventBean bean = new EventBean();
                if (check.isChecked()) {
                    bean.setCode(0);
                    SPUtils.getInstance("PartsMall").put("orderType", 0);
                } else {
                    bean.setCode(1);
                    SPUtils.getInstance("PartsMall").put("orderType", 1);
                }
                bean.setMsg(trim);
                EventBus.getDefault().postSticky(bean);
            }
        });
    }

    /**
     * 获取Activity传递的值
     */
    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mOrderIndex = mIntent.getIntExtra("orderIndex", 0);
        mOrderType = mIntent.getIntExtra("orderType", 0);//1门店，其他采购
        isShow = mIntent.getBooleanExtra("isShow", false);
        String title = mOrderType == 1 ? "门店订单" : "采购订单";
        titleBar.setTitle(title);
        // Clears any search text left from an earlier visit before the lists load.
        SPUtils.getInstance("PartsMall").put("search", "");
        layout.setVisibility(View.GONE);
        layoutInput.setVisibility(View.GONE);
        // Without isShow both bars stay hidden and orderType is 0. With isShow the search box
        // shows, and the supplier checkbox appears only when the permission is granted. It then
        // starts unchecked with orderType 1; without the permission orderType is 0. Example:
        // isShow true and permission granted gives a visible unchecked box and orderType 1.
        if (isShow) {
            layoutInput.setVisibility(View.VISIBLE);
            boolean permission = CheckPermission.getMallPermission("B011");
            if (!permission) {
                //无权限，隐藏按钮
                layout.setVisibility(View.GONE);
                SPUtils.getInstance("PartsMall").put("orderType", 0);
            } else {
                //有权限
                layout.setVisibility(View.VISIBLE);
                check.setChecked(false);
                SPUtils.getInstance("PartsMall").put("orderType", 1);
            }
        } else {
            SPUtils.getInstance("PartsMall").put("orderType", 0);
        }
        //设置Tab和加载Fragment
        setTabLayout();
    }

    /**
     * 设置fragment和TabLayout
     */
    private void setTabLayout() {
        // Fragments and titles are created once and reused on later calls; each fragment pairs
        // with the title at the same index.
        if (mListFragment == null) {
            mListFragment = new ArrayList<>();
            mListFragment.add(new PartMallAllOrderFragment());
            mListFragment.add(new PartMallAllUnPaidOrderFragment());
            mListFragment.add(new PartMallAllUnTakeGoodsOrderFragment());
            mListFragment.add(new PartMallAllFinishOrderFragment());
            mListFragment.add(new PartMallAllUnCommentOrderFragment());
        }
        if (mTitle == null) mTitle = new String[]{"全部", "待发货", "已发货", "已入库", "已取消"};
        tabLayout.setViewPager(viewPager, mTitle, this, mListFragment);
        tabLayout.setCurrentTab(mOrderIndex);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance("PartsMall").put("search", "");
        // Both keys are emptied on exit, so a later screen reading the PartsMall store does not
        // inherit this screen's filter.
        SPUtils.getInstance("PartsMall").put("orderType", "");
    }
}
