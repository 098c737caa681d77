/*
 * Shows a paged, searchable list of past service projects for one car or one customer, and loads
 * it lazily once the page is both visible and has a created view. setUserVisibleHint and
 * onViewCreated both lead into lazyLoad, which fires the first request only when both flags are
 * set. Pull-to-refresh, load-more and the keyboard search button call setHistoryProjectData
 * directly. That method builds the query from the intent extras and the search text, and its
 * observer replaces or appends adapter rows, advancing mPage after each non-empty page.
 */
package com.calrovex.dms.fragments.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateHistoryProjectAdapter;
import com.calrovex.dms.bean.OperateHistoryProjectListBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class OperateHistoryProjectFragment extends BaseFragment {

  /**
   * Car and customer ids come from the launching intent in getExtras; when the customer id is
   * non-empty, each query sends it instead of the car id.
   */
  private String mCarId = "";
  private String mCustomerId = "";
  /**
   * Next page to request; it is reset to 1 on refresh, search and lazy load, and increased only
   * after a page that returned items.
   */
  private int mPage = 1;
  private boolean isFirstVisible = true;
  /**
   * Passed to each BaseObserver as its second argument; lazyLoad sets it to false after the first
   * load, and a keyboard search sets it back to true.
   */
  private boolean isFirst = true;
  private boolean isViewCreated; // 界面是否已创建完成
  private boolean isUIVisible; // 是否可见状态
  private Intent intent;
  private boolean isConstruct = false;
  private BaseObserver<OperateHistoryProjectListBean> mObjectBaseObserver;
  private OperateHistoryProjectAdapter mOperateHistoryProjectAdapter;
  private Map<String, Object> map;

  RecyclerView recyclerView;
  SpringView springView;
  EditText etInput;

  /**
   * Loads at most once per created view from here, the first time the page becomes visible. If the view is not
   * yet created, lazyLoad does nothing and the load waits for onViewCreated.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      isUIVisible = true;
      if (isFirstVisible) {
        // 一定要有一个初始为ture的标识位
        lazyLoad();
        isFirstVisible = false;
      }
    } else {
      isUIVisible = false;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    isViewCreated = true;
    isFirstVisible = true;
    lazyLoad();
  }

  private void lazyLoad() {
    // The page is reset even when nothing loads, so a view created while hidden still starts from
    // page 1 when it later becomes visible.
    mPage = 1;
    if (isViewCreated && isUIVisible) {
      Log.e("onResume0: ", getUserVisibleHint() + "");
      setHistoryProjectData();
      isFirst = false;
      isFirstVisible = false;
    }
  }

  @Override
  protected int initLayoutId() {
    return R.layout.fragment_operate_history_project;
  }

  @Override
  protected void getExtras() {
    // Reads the hosting activity's intent; etInput must already be bound here, because the hint is
    // set at the end.
    intent = getActivity().getIntent();
    mCarId = intent.getStringExtra("id");
    mCustomerId = intent.getStringExtra("customerId");
    intentType = intent.getStringExtra("type");
    isConstruct = intent.getBooleanExtra("construct", false);
    etInput.setHint("项目编码、名称");
  }

  private String intentType;

  @Override
  protected void initData() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    if (isConstruct) {
      mOperateHistoryProjectAdapter =
          new OperateHistoryProjectAdapter(R.layout.item_operate_construct_project, null,
              !StringUtils.isEmpty(intentType));
    } else {
      mOperateHistoryProjectAdapter =
          new OperateHistoryProjectAdapter(R.layout.item_operate_history_project, null,
              !StringUtils.isEmpty(intentType));
    }

    recyclerView.setAdapter(mOperateHistoryProjectAdapter);

    springView.setHeader(new DefaultHeader(getActivity()));
    springView.setFooter(new DefaultFooter(getActivity()));
    springView.setListener(new SpringView.OnFreshListener() {
      @Override
      public void onRefresh() {
        mPage = 1;
        setHistoryProjectData();
      }

      @Override
      public void onLoadmore() {
        setHistoryProjectData();
      }
    });
  }

  private void setHistoryProjectData() {
    map = new HashMap<>();
    map.put("page", mPage);
    map.put("limit", 10);
    if (!StringUtils.isEmpty(mCustomerId)) {
      map.put("customerID", mCustomerId);
    } else {
      map.put("carID", mCarId);
    }
    map.put("name", etInput.getText().toString().trim());
    mObjectBaseObserver = new BaseObserver<OperateHistoryProjectListBean>(getActivity(),isFirst) {
      @Override
      public void onSuccess(OperateHistoryProjectListBean bean) {
        // springView is nulled on unbind, so a response that arrives after the view is gone must
        // not touch it.
        if (springView != null) {
          springView.onFinishFreshAndLoad();
        }
        // For example, page 1 with 10 items replaces the list and moves mPage to 2. A later empty
        // page 2 shows the no-more-data message and leaves mPage at 2, so the next load-more asks
        // for page 2 again.
        if (bean.getItems().size() > 0) {
          if (mPage == 1) {
            mOperateHistoryProjectAdapter.setNewData(bean.getItems());
          } else {
            mOperateHistoryProjectAdapter.addData(bean.getItems());
          }
          mPage++;
        } else {
          if (mPage == 1) {
            mOperateHistoryProjectAdapter.setNewData(bean.getItems());
            setEmptyLayout();
          } else {
            showTextDialog("没有更多数据");
          }
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        if (springView != null) {
          springView.onFinishFreshAndLoad();
        }
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        if (springView != null) {
          springView.onFinishFreshAndLoad();
        }
      }
    };
    // A non-empty type extra picks the old-history endpoint whatever the ids are; otherwise a
    // customer id picks the customer query, and with neither the car query is used. For example,
    // no type and a customer id present call the customer query with customerID in the map.
    if (!StringUtils.isEmpty(intentType)) {
      // The request runs on the io scheduler and results come back on the main thread, where the
      // observer updates views.
      RetrofitUtil.getInstance()
          .getApiService()
          .queryOperateCustomerOldHistoryProjectList(map)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(mObjectBaseObserver);
    } else if (!StringUtils.isEmpty(mCustomerId)) {
      //客户
      RetrofitUtil.getInstance()
          .getApiService()
          .queryOperateCustomerHistoryProjectList(map)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(mObjectBaseObserver);
    } else {
      RetrofitUtil.getInstance()
          .getApiService()
          .queryOperateHistoryProjectList(map)
          .subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(mObjectBaseObserver);
    }
  }

  private void setEmptyLayout() {
    mOperateHistoryProjectAdapter.setEmptyView(showEmptyView());
  }

  @Override
  protected void setListener() {
    new KeyboardSearchUtils(etInput).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
      @Override
      public void setOnEditorAction() {
        // A search restarts from page 1, so onSuccess replaces the list rather than appending to
        // it.
        mPage = 1;
        isFirst=true;
        setHistoryProjectData();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mObjectBaseObserver != null) {
      mObjectBaseObserver.destroy();
    }
  }
}
