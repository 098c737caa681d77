/*
 * Lists permission groups ten per page, with pull-to-refresh and load-more. mPage holds the next
 * page to request; it resets to 1 on refresh and on each resume and advances after each page that
 * has items. Page 1 replaces the adapter data and later pages append. The title bar's right button
 * opens the add screen, and tapping a row opens the update screen with that row's id.
 */
package com.calrovex.dms.activitys.parts_mall.mine.control;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.PartsMallControlManageAdapter;
import com.calrovex.dms.bean.PartsMallControlBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 当前配件商的账号权限列表-权限组管理
 */
public class PartsMallControlManageActivity extends BaseActivity {

  @BindView(R.id.title_bar)
  MyTitleBar titleBar;
  @BindView(R.id.springView)
  SpringView springView;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;

  private Intent mIntent;
  /**
   * Next page to request; an empty response leaves it unchanged, so load-more asks for the same
   * page again.
   */
  private int mPage = 1;
  private Map<String, Object> mMap;
  private BaseObserver<PartsMallControlBean> mPartsMallControlObserver;
  private PartsMallControlManageAdapter mPartsMallControlManageAdapter;
  /**
   * Holds only the most recent page, reassigned on every response.
   */
  private List<PartsMallControlBean.ItemsBean> mPartsMallControlList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_parts_mall_control_manage);
    ButterKnife.bind(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void getExtras() {

  }

  @Override
  protected void initData() {
    mPartsMallControlList = new ArrayList<>();

    //刷新加载设置
    springView.setHeader(new DefaultHeader(this));
    springView.setFooter(new DefaultFooter(this));
    springView.setListener(new SpringView.OnFreshListener() {
      @Override
      public void onRefresh() {
        // Back to 1 so the response replaces the list instead of appending.
        mPage = 1;
        setControlManageData();
      }

      @Override
      public void onLoadmore() {
        // Example: after pages 1 and 2 loaded, mPage is 3, so page 3 is requested and appended.
        setControlManageData();
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(1)));
    mPartsMallControlManageAdapter = new PartsMallControlManageAdapter(R.layout.item_parts_mall_control_manage, null);
    recyclerView.setAdapter(mPartsMallControlManageAdapter);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // onResume follows every onCreate, so the first load happens here, and returning from the add
    // or update screen reloads fresh data.
    mPage = 1;
    setControlManageData();
  }

  //当前配件商的账号权限列表-权限数据
  private void setControlManageData() {
    mMap = new HashMap<>();
    mMap.put("page", mPage);
    mMap.put("limit", 10);
    mPartsMallControlObserver = new BaseObserver<PartsMallControlBean>(this, true) {
      @Override
      public void onSuccess(PartsMallControlBean partsMallControlBean) {
        //结束刷新加载
        if (springView != null) {
          springView.onFinishFreshAndLoad();
        }
        mPartsMallControlList = partsMallControlBean.getItems();
        // Example: page 1 with 10 items sets the list and makes mPage 2; an empty page 2 then
        // shows the no-more-data dialog.
        if (mPartsMallControlList.size() > 0) {
          //显示数据
          if (mPage == 1) {
            mPartsMallControlManageAdapter.setNewData(mPartsMallControlList);
          } else {
            mPartsMallControlManageAdapter.addData(mPartsMallControlList);
          }
          mPage++;

        } else {
          if (mPage == 1) {
            //显示空视图
            mPartsMallControlManageAdapter.setNewData(mPartsMallControlList);
            setEmptyLayout();
          } else {
            showTextDialog("没有更多数据");
          }
        }
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (springView != null) {
          springView.onFinishFreshAndLoad();
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        if (springView != null) {
          springView.onFinishFreshAndLoad();
        }
      }
    };

    RetrofitUtil.getInstance().getApiService().queryPartsMallControl(mMap)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mPartsMallControlObserver);
  }

  /**
   * The adapter shows this view while its data is empty, which here happens only when page 1 comes
   * back empty.
   */
  private void setEmptyLayout() {
    //显示空视图
    mPartsMallControlManageAdapter.setEmptyView(showEmptyView());
  }

  @Override
  protected void setListener() {
    titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    titleBar.setRightLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mIntent = new Intent(PartsMallControlManageActivity.this, PartsMallControlAddActivity.class);
        startActivity(mIntent);
      }
    });
    mPartsMallControlManageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mIntent = new Intent(PartsMallControlManageActivity.this, PartsMallControlUpdateActivity.class);
        // Passes the tapped row's id under "id" to the update screen.
        mIntent.putExtra("id", mPartsMallControlManageAdapter.getItem(position).getId());
        startActivity(mIntent);
      }
    });
  }
}
