/*
 * Lets the user create a permission group. It fetches the full permission tree, flattens it into
 * header and item sections and shows them in a three-column grid. Tapping an item toggles its
 * checked flag. On save, the ids of checked items are joined into a comma-separated string and
 * sent with the typed name. A successful save closes the screen; a failure or error shows a
 * dialog.
 */
package com.calrovex.dms.activitys.parts_mall.mine.control;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.PartsMallControlAllAdapter;
import com.calrovex.dms.bean.LimitObject;
import com.calrovex.dms.bean.MySection;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesGildSectionItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Describe 当前配件商的账号权限列表-添加权限组
 */
public class PartsMallControlAddActivity extends BaseActivity {

  @BindView(R.id.title_bar)
  MyTitleBar titleBar;
  @BindView(R.id.et_parts_mall_control_name)
  EditText etPartsMallControlName;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_parts_mall_control_save)
  TextView tvPartsMallControlSave;

  private Intent mIntent;
  /**
   * Rebuilt for each request instead of reused, so query and save parameters never mix.
   */
  private Map<String, Object> mMap;
  private BaseObserver<Object> mAddControlObserver;
  private BaseObserver<LimitObject> mPartsMallControlAllObserver;
  /**
   * Last permission tree received, read by setMallControlAll.
   */
  private LimitObject mMallControlAllBean;
  private PartsMallControlAllAdapter mPartsMallControlAllAdapter;
  /**
   * Ids of checked permissions, each followed by a comma: checking ids 3 and 7 gives "3,7,"; reset
   * on every save click.
   */
  private String mControlId = "";

  Gson mGson;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_parts_mall_control_add);
    ButterKnife.bind(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void getExtras() {
    mIntent = getIntent();
  }

  @Override
  protected void initData() {

    mGson = new Gson();
    // The request starts before the adapter exists, which works because the response comes through
    // the main-thread scheduler and can only run after initData returns.
    setControlAllData();

    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerView.addItemDecoration(new SpacesGildSectionItemDecoration(ConvertUtils.dp2px(8)));
    // Starts with no data; rows appear once setMallControlAll hands over the flattened list.
    mPartsMallControlAllAdapter = new PartsMallControlAllAdapter(R.layout.item_parts_mall_control_content, R.layout.item_parts_mall_control_header, null);
    recyclerView.setAdapter(mPartsMallControlAllAdapter);
  }

  //获取管理员拥有的某个配件商的所有权限列表
  private void setControlAllData() {
    mMap = new HashMap<>();
    mMap.put("id", "");
    mPartsMallControlAllObserver = new BaseObserver<LimitObject>(this, true) {
      @Override
      public void onSuccess(LimitObject priMallControlObject) {
        mMallControlAllBean = priMallControlObject;
        if (!StringUtils.isEmpty(mMallControlAllBean.toString()) && mMallControlAllBean != null) {
          setMallControlAll();
        } else {
          showTextDialog("数据异常");
        }
      }
    };
    RetrofitUtil.getInstance().getApiService().queryPartsMallControlAll(mMap)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mPartsMallControlAllObserver);
  }

  //添加权限
  private void setAddControlData() {
    mMap = new HashMap<>();
    // Sends the typed name and the id string built by the save click, so mControlId must be filled
    // before this runs.
    mMap.put("name", etPartsMallControlName.getText().toString());
    mMap.put("rolePermissions", mControlId);
    mAddControlObserver = new BaseObserver<Object>(this, true) {
      @Override
      public void onSuccess(Object o) {
        // Closing returns to the management list, whose onResume reloads page 1 and so shows the
        // new group.
        finish();
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        showTextDialog(msg);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        showTextDialog("服务器错误");
      }
    };

    RetrofitUtil.getInstance().getApiService().queryPartsMallControlAddOrUpdate(mMap)
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(mAddControlObserver);
  }

  //给适配器填充级联列表数据
  public void setMallControlAll() {

    // Flattens three levels into one list. Example: top group A with children B (details d1, d2)
    // and C (d3) gives header "A-B", d1, d2, header "C", d3. setNewData then replaces whatever the
    // adapter held.
    ArrayList<LimitObject.LimitGroupObject> permissions = mMallControlAllBean.getPermissions();
    List<MySection> list = new ArrayList<>();
    for (LimitObject.LimitGroupObject limitGroupObject : permissions) {

      ArrayList<LimitObject.LimitGroupObject> twoList = limitGroupObject.getChildList();
      for (int i = 0; i < twoList.size(); i++) {
        LimitObject.LimitGroupObject limitGroupObject1 = twoList.get(i);

        String titleName = "";
        // Only the first child header of a top group carries that group's name as a prefix; a top
        // group with no children adds no rows.
        if (i == 0) {
          titleName = limitGroupObject.getGroupName()
              + "-" + limitGroupObject1.getGroupName();//level=2
        } else {
          titleName = limitGroupObject1.getGroupName();//level=2
        }

        list.add(new MySection(true, titleName));
        List<LimitObject.LimitGrpoupDetailObject> detailList = limitGroupObject1.getTwoList();
        for (LimitObject.LimitGrpoupDetailObject limitGrpoupDetailObject : detailList) {
          list.add(new MySection(limitGrpoupDetailObject));//level=3
        }
      }
    }
    mPartsMallControlAllAdapter.setNewData(list);
  }

  @Override
  protected void setListener() {
    titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    mPartsMallControlAllAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the checked flag of the tapped item in place; the save click reads this flag
        // later.
        if (mPartsMallControlAllAdapter.getItem(position).t.isChecked()) {
          mPartsMallControlAllAdapter.getItem(position).t.setChecked(false);
        } else {
          mPartsMallControlAllAdapter.getItem(position).t.setChecked(true);
        }
        // Redraws every row so the new check state shows.
        mPartsMallControlAllAdapter.notifyDataSetChanged();

      }
    });
    tvPartsMallControlSave.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap the utility reports as a repeat on this view is dropped, so a double tap does not
        // send two saves.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
          return;
        }
        // Cleared first so ids from an earlier attempt, such as one stopped by an empty name, do
        // not pile up.
        mControlId = "";
        // Only an empty name is rejected, so a name of spaces passes; with nothing checked an
        // empty id string is sent.
        if (StringUtils.isEmpty(etPartsMallControlName.getText())) {
          showTextDialog("请输入权限组名称");
        } else {
          for (MySection mySection : mPartsMallControlAllAdapter.getData()) {
            // Header sections hold no permission object, so the null check skips them.
            if (mySection.t != null && mySection.t.isChecked()) {
              mControlId += mySection.t.getId() + ",";
            }
          }
          setAddControlData();
        }
      }
    });
  }
}
