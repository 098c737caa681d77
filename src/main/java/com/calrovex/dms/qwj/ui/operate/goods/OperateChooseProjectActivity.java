/*
 * Lets the user search cloud projects by text and returns the tapped one to the calling screen.
 * The list loads once from initData and again on each keyboard search, both through cloudProject.
 * The presenter answers with the tag cloud in loadData. Tapping a row ends the screen with result
 * code 120 and puts the row in the extra detail.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.ProjectManageDetailObject;
import com.calrovex.dms.bean.operate.ProjectManageObject;
import com.calrovex.dms.qwj.adapter.operate.OperateChooseProjectAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：	选择云项目
 */
public class OperateChooseProjectActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
  @BindView(R.id.view_title)
  MyTitleBar titleView;
  @BindView(R.id.edt_input)
  EditText inputEdt;
  @BindView(R.id.list)
  RecyclerView list;

  private OperateChooseProjectAdapter adapter = new OperateChooseProjectAdapter();
  
  @Override
  protected OperatePresenter createPresenter() {
    return new OperatePresenter(this, this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Reuses the unit-picking layout; initData sets the title and hint for projects.
    setContentView(R.layout.activity_settle_choose_unit);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initData() {
    titleView.setTitle("选择云项目");
    inputEdt.setHint("编码、名称");
    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);
    cloudProject();
  }
  
  /**
   * The same request serves the first load and every search; only the input text sent as name
   * changes.
   */
  private void cloudProject() {
    Map<String, String> map = new HashMap<>();
    map.put("name", inputEdt.getText().toString());
    mvpPresenter.cloudProject(map);
  }

  @Override
  protected void setListener() {
    titleView.setLeftLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    
    //搜索
    new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
      @Override
      public void setOnEditorAction() {
        cloudProject();
      }
    });
    
    //选择
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectManageDetailObject item = (ProjectManageDetailObject) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("detail", item);
        // The caller has to check for result code 120; leaving through the title bar's left button
        // sets no result.
        setResult(120, intent);
        finish();
      }
    });
  }

  @Override
  public void loadData(Object data, String tag) {
    switch (tag) {
      case "cloud":
        ProjectManageObject projectManageObject = (ProjectManageObject) data;
        ArrayList<ProjectManageDetailObject> list = projectManageObject.getList();
        // Each reply replaces the whole list; this screen has no paging.
        adapter.setNewData(list);
        // A null or empty list shows the empty view.
        if (list == null || list.size() == 0) {
          adapter.setEmptyView(showEmptyView());
        }
        break;
    }
  }

  @Override
  public void loadFail(String message, String tag) {
    
  }
}
