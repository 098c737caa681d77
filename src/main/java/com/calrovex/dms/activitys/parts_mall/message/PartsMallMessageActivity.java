/*
 * Shows the parts-mall messages as tabs over a ViewPager. Startup reads the "index" and "isShop"
 * extras, registers with EventBus and asks the server whether the user has marketing access. With
 * access it builds three tabs (operate, marketing, mall); without it, two (operate, mall). When
 * isShop is set, the start tab moves to the mall tab. Selecting a tab shows the header's
 * right-side controls only on the first tab. The right image opens the speech settings screen, and
 * the right text posts a sticky String event.
 */
package com.calrovex.dms.activitys.parts_mall.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseFragmentActivity;
import com.calrovex.dms.bean.AvailableBean;
import com.calrovex.dms.fragments.parts_mall.message.PartMallMessageMallFragment;
import com.calrovex.dms.fragments.parts_mall.message.PartMallMessageMarketingFragment;
import com.calrovex.dms.fragments.parts_mall.message.PartMallMessageOperateFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.ui.SetSpeechActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartsMallMessageActivity extends BaseFragmentActivity {

    /**
     * Tab pages in display order, built once on the first successful permission query and paired
     * index by index with mTitle.
     */
    private ArrayList<Fragment> mListFragment;
    private String[] mTitle;
    /**
     * Set from the "isShop" extra; when true the start tab becomes the mall tab, whose position
     * depends on whether the marketing tab is present.
     */
    private boolean isShop = false;
    /**
     * Tab selected once the tabs exist; it is 0, the first tab, when no "index" extra is given.
     */
    private int mIndex;

    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private Intent mIntent;

    /**
     * The layout is set and views are bound before super.onCreate, so any hook the base class runs
     * from its onCreate already sees non-null view fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_message);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void getExtras() {
        mIntent = getIntent();
        mIndex = mIntent.getIntExtra("index", 0);
        isShop = mIntent.getBooleanExtra("isShop", false);//是否跳转到商城
    }

    @Override
    protected void initData() {
        // Pairs with unregister in onDestroy; sticky String events already posted reach the Event
        // method right at registration.
        EventBus.getDefault().register(this);
        setAvailable();
    }

    //查询是否有营销权限
    private void setAvailable() {
        // onSuccess runs on the main thread because of observeOn below, so it may touch the tab
        // views; tabs are built only here, so a failed query builds none.
        BaseObserver<AvailableBean> observer = new BaseObserver<AvailableBean>(this, true) {
            @Override
            public void onSuccess(AvailableBean availableBean) {
                if (availableBean.isIsMarketing()) {
                    // Example: with marketing the tabs are 运营/营销/商城, so the mall tab is index 2;
                    // without it they are 运营/商城 and the mall tab is index 1.
                    if (isShop) mIndex = 2;
                    setTabLayout(true);
                } else {
                    if (isShop) mIndex = 1;
                    setTabLayout(false);
                }

            }
        };
        RetrofitUtil.getInstance().getApiService().queryAvailable()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //填充内容页面
    private void setTabLayout(boolean marketing) {
        // Pages and titles are created only while null, so a later call keeps the first set even
        // if the flag differs; fragment order must match title order.
        if (marketing) {
            if (mListFragment == null) {
                mListFragment = new ArrayList<>();
                mListFragment.add(new PartMallMessageOperateFragment());//运营消息
                mListFragment.add(new PartMallMessageMarketingFragment());//营销消息
                mListFragment.add(new PartMallMessageMallFragment());//商城消息
            }
            if (mTitle == null) {
                mTitle = new String[]{"运营", "营销", "商城"};
            }
        } else {
            if (mListFragment == null) {
                mListFragment = new ArrayList<>();
                mListFragment.add(new PartMallMessageOperateFragment());//运营消息
                mListFragment.add(new PartMallMessageMallFragment());//商城消息
            }
            if (mTitle == null) {
                mTitle = new String[]{"运营", "商城"};
            }
        }

        // The tab layout builds the pager adapter from these fragments and titles, using this
        // activity's fragment manager.
        tabLayout.setViewPager(viewPager, mTitle, PartsMallMessageActivity.this, mListFragment);
        // Must follow setViewPager, because the tabs exist only after that call.
        tabLayout.setCurrentTab(mIndex);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(String o) {

    }

    @Override
    protected void setListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Log.i("json1", position + "");
                // The speech-settings icon (with its word) and the right text are shown only on the
                // first tab.
                if (position == 0) {
                    ((View) rightImage.getParent()).setVisibility(View.VISIBLE);
                    rightText.setVisibility(View.VISIBLE);
                } else {
                    ((View) rightImage.getParent()).setVisibility(View.GONE);
                    rightText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PartsMallMessageActivity.this, SetSpeechActivity.class));
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sticky, so EventBus keeps the string and hands it to current subscribers, this
                // activity's Event method included, and to ones that register later.
                EventBus.getDefault().postSticky("99999");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
