/*
 * Shows a searchable, paged list of goods that the user can filter by business type, stock state
 * and warehouse, tick one by one, and hand on to OperatePurchaseGoodsActivity. Every list request
 * goes through queryOperateSelectGoods, which builds the query from the filter fields and pageNo.
 * The presenter answers through loadData or loadFail with the tag list, bustype or warehouse.
 * Business-type and warehouse options are fetched on the first tap of their filter and then
 * cached, with an All entry of empty id inserted at position 0. A filter choice, a search or a
 * refresh resets pageNo to 1 before querying, while load-more advances it and a failed list load
 * steps it back.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateRepairOrderBusinessTypeBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.OperateSelectStorageBean;
import com.calrovex.dms.qwj.adapter.operate.OperateChooseGoodsAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.PullDownSingleChooseDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.ui.operate.purchase.OperatePurchaseGoodsActivity;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：	选择客户端产品界面
 */
public class OperateChooseGoodsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
  @BindView(R.id.view_title)
  MyTitleBar titleView;
  @BindView(R.id.edt_input)
  EditText inputEdt;
  @BindView(R.id.txt_bustype)
  TextView bustypeTxt;
  @BindView(R.id.txt_stock)
  TextView stockTxt;
  @BindView(R.id.txt_warehouse)
  TextView warehouseTxt;
  @BindView(R.id.layout_refresh)
  SpringView refreshLayout;
  @BindView(R.id.list)
  RecyclerView list;

  
  
  
  /**
   * Its entries line up by index with bustypes, so the position picked in the dialog selects the
   * id from here.
   */
  private List<OperateRepairOrderBusinessTypeBean> businessTypeBeans;                          //业务类型
  private ArrayList<String> bustypes;                                                        
  
  private OperateChooseGoodsAdapter adapter = new OperateChooseGoodsAdapter();
  private String bustypeId = "";                                                                 //业务类型id
  private String customeLevel = "";                                                             //客户级别
  private String carType = "";                                                                  //车型
  private String isStockId = "";                                                                //是否只看有库存（1-是/0-否）
  private String warehouseId = "";                                                              //仓库id
  private int pageNo = 1;                                                                       //页码
  private int pageSize = 20;                                                                    //每页条数

  
  /**
   * Index 0 means all and index 1 means in stock; the picked index becomes isStockId, so only
   * index 1 adds a stock filter.
   */
  private ArrayList<String> stockData = new ArrayList<>();
  private ArrayList<String> warehouses;

  
  /**
   * Index-aligned with warehouses; position 0 is the inserted All entry, whose empty id drops the
   * warehouse filter.
   */
  private List<OperateSelectStorageBean> warehouseBeand;                                       //仓库数据

  
  /**
   * Last picked position of each filter, passed to the dialog as its preselection.
   */
  private int warehousePos = 0;
  private int typePos = 0;
  private int stockPos = 0;
  
  /**
   * Set by the first successful warehouse response; until then each tap on the warehouse filter
   * requests the list again.
   */
  private boolean isWarehouseSuccess = false;

  private boolean isBustype = false;                                                            //是否有业务类型数据
  
  /**
   * Last view clicked, handed to the filter dialog; onClick sets it before any dialog can open.
   */
  private View parentView;

  @Override
  protected OperatePresenter createPresenter() {
    return new OperatePresenter(this, this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The layout is set before super.onCreate so it already exists while the superclass's onCreate
    // runs.
    setContentView(R.layout.activity_operate_choose_goods);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    // Keys that are absent leave these filters at their empty defaults.
    if (extras.containsKey("levelID")) {
      customeLevel = extras.getString("levelID");
    }
    if (extras.containsKey("carTypeId")) {
      carType = extras.getString("carTypeId");
    }
  }

  @Override
  protected void initData() {
    titleView.setTitle("选择商品");
    refreshLayout.setHeader(new DefaultHeader(this));
    refreshLayout.setEnableFooter(false);

    list.setLayoutManager(new LinearLayoutManager(this));
    list.setAdapter(adapter);
    
    // The stock choices are fixed, so they are built once here rather than fetched.
    stockData.add("全部");
    stockData.add("有库存");
  }

  private void queryOperateSelectGoods(boolean isShowDialog) {
    Map<String, Object> map = new HashMap<>();
    map.put("page", pageNo);
    // The limit is written as 20 here, apart from pageSize; both must change together or the
    // end-of-list check in loadData goes wrong.
    map.put("limit", 20);
    map.put("levelID", StringUtils.getNullOrString(customeLevel));
    map.put("carTypeId", StringUtils.getNullOrString(carType));
    // Filters are added only when set, so the All entries, whose ids are empty, send no key at
    // all.
    if (!StringUtils.isEmpty(bustypeId)) {
      map.put("bizTagID", bustypeId);
    }
    if (!StringUtils.isEmpty(warehouseId)) {
      map.put("storageID", warehouseId);
    }
    // IsExitQty is sent only for the in-stock choice; an isStockId of 0 sends nothing.
    if (StringUtils.isEquals(isStockId, "1")) {
      map.put("IsExitQty", isStockId);
    }
    map.put("condition", inputEdt.getText().toString().toString());
    mvpPresenter.queryOperateSelectGoods(pageNo, map, isShowDialog);
  }

  @Override
  protected void setListener() {
    titleView.setLeftLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    
    titleView.setRightLayoutClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The right title button opens AddProjectActivity; on return, onResume reloads only if the
        // list is still empty.
        readyGo(AddProjectActivity.class);
      }
    });
    
    //搜索
    new KeyboardSearchUtils(inputEdt).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
      @Override
      public void setOnEditorAction() {
        // A new search always starts over from the first page.
        pageNo = 1;
        queryOperateSelectGoods(true);
      }
    });
    
    refreshLayout.setListener(new SpringView.OnFreshListener() {
      @Override
      public void onRefresh() {
        pageNo = 1;
        queryOperateSelectGoods(false);
      }

      // Left empty because the footer is disabled; paging is driven by the adapter's load-more
      // listener instead.
      @Override
      public void onLoadmore() {
        
      }
    });
    
    //选择
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OperateSelectGoodsBean.ItemsBean item = (OperateSelectGoodsBean.ItemsBean) adapter.getItem(position);
        // Tapping a row only toggles its check mark; the checked rows are collected when the
        // confirm view is clicked.
        item.setCheck(!item.isCheck());
        adapter.notifyItemChanged(position);
      }
    });
    
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // pageNo is raised before the request; loadFail lowers it again if this list load fails.
        pageNo++;
        queryOperateSelectGoods(false);
      }
    }, list);

    
    
    
  }

  @Override
  public void loadData(Object data, String tag) {
    // Stops the pull-to-refresh indicator for every tag, since any response may be the one ending
    // a refresh.
    if (refreshLayout != null) {
      refreshLayout.onFinishFreshAndLoad();
    }

    switch (tag) {
      case "warehouse":
        isWarehouseSuccess = true;
        warehouseBeand = (List<OperateSelectStorageBean>) data;
        OperateSelectStorageBean beans = new OperateSelectStorageBean();
        beans.setId("");
        beans.setStorageName("全部");
        // The All entry is inserted into the list the presenter returned, so warehouseBeand and
        // warehouses both hold it at index 0. The dialog opens from here because the first tap
        // only started the request.
        warehouseBeand.add(0, beans);
        warehouses = new ArrayList<>();
        for (int i = 0; i < warehouseBeand.size(); i++) {
          warehouses.add(warehouseBeand.get(i).getStorageName());
        }
        showPullDialog(warehouses, "warehouse", warehousePos);
        break;
      //业务类型
      case "bustype":
        // Same pattern as the warehouse case: mark the data cached, prepend All with an empty id,
        // then open the dialog.
        isBustype = true;
        businessTypeBeans = (List<OperateRepairOrderBusinessTypeBean>) data;
        OperateRepairOrderBusinessTypeBean bean = new OperateRepairOrderBusinessTypeBean();
        bean.setId("");
        bean.setName("全部");
        businessTypeBeans.add(0,bean);
        bustypes = new ArrayList<>();
        for (int i = 0; i < businessTypeBeans.size(); i++) {
          bustypes.add(businessTypeBeans.get(i).getName());
        }
        showPullDialog(bustypes, "bustype", typePos);
        break;
      case "list":
        OperateSelectGoodsBean operateSelectGoodsBean = (OperateSelectGoodsBean) data;
        List<OperateSelectGoodsBean.ItemsBean> items = operateSelectGoodsBean.getItems();
        // setNewData replaces the whole list with this response, so each reply must hold every
        // item up to the current page.
        adapter.setNewData(items);
        if (items == null || items.size() == 0) {
          adapter.setEmptyView(showEmptyView());
        }
        // Load-more stays open only when exactly pageNo*pageSize items came back: on page 2, 40
        // items allow page 3, while 35 items or a null list end paging.
        if (items == null || pageNo * pageSize != items.size()) {
          adapter.loadMoreEnd();
        } else {
          adapter.loadMoreComplete();
        }
        break;

    }
  }

  //下拉框
  private void showPullDialog(ArrayList<String> type, final String clickType, int pos) {
    new PullDownSingleChooseDialog(OperateChooseGoodsActivity.this, parentView, type, pos, new IDialogInterface() {
      @Override
      public void onConfirm(Object o, String tag) {
        if (clickType.equals("bustype")) {
          // o is the picked index, cast to int; the label and the id both come from that index in
          // the parallel lists.
          typePos = (int) o;
          bustypeTxt.setText(type.get(typePos));
          bustypeId = businessTypeBeans.get(typePos).getId();
        } else if (clickType.equals("stock")) {//库存下拉
          stockPos = (int) o;
          stockTxt.setText(type.get(stockPos));
          // The index itself becomes the flag: 0 for all, 1 for in stock.
          isStockId = String.valueOf(stockPos);
        } else {
          warehousePos = (int) o;
          warehouseTxt.setText(type.get(warehousePos));
          warehouseId = warehouseBeand.get(warehousePos).getId();
        }

        // Every confirmed choice restarts from the first page with the new filters.
        pageNo = 1;
        queryOperateSelectGoods(true);
      }
    });
  }

  @Override
  public void loadFail(String message, String tag) {
    if (refreshLayout != null) {
      refreshLayout.onFinishFreshAndLoad();
    }
    // The first parameter carries the message and the second the request's tag.
    if (StringUtils.isEquals(tag, "list") && pageNo > 1) {
      pageNo--;
    }
    // Called for every tag, so a failed filter request also marks load-more as failed.
    adapter.loadMoreFail();
  }

  public void onClick(View v) {
    // Returns early when NoDoubleClickUtils reports a repeat click on the same id.
    if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
      return;
    }

    parentView = v;
    Bundle bundle;
    switch (v.getId()) {
      case R.id.lauout_bustype: {
        // The first tap requests the types and the dialog opens from loadData; if that request
        // fails, isBustype stays false and the next tap retries.
        if (!isBustype) {
          mvpPresenter.queryOperateRepairOrderBusinessType();
        } else {
          showPullDialog(bustypes, "bustype", typePos);
        }
      }
      break;

      case R.id.layout_stock: {
        showPullDialog(stockData, "stock", stockPos);
      }
      break;

      case R.id.layout_warehouse: {
        if (!isWarehouseSuccess) {
          mvpPresenter.queryStorageListForAddGood();
        } else {
          showPullDialog(warehouses, "warehouse", warehousePos);
        }
      }
      break;

      case R.id.layout_affirm: {
        //选中的商品
        List<OperateSelectGoodsBean.ItemsBean> data = adapter.getData();
        List<OperateSelectGoodsBean.ItemsBean> goods = new ArrayList<>();
        for (OperateSelectGoodsBean.ItemsBean item : data) {
          if (item.isCheck()) {
            goods.add(item);
          }
        }

        // With nothing checked the user gets a toast and stays on this screen.
        if (goods.size() == 0) {
          Toast.makeText(context, "请先选择商品", Toast.LENGTH_SHORT).show();
          return;
        }
        
        bundle = new Bundle();
        // The checked items go under the key goods; the cast requires the list and its items to be
        // serializable.
        bundle.putSerializable("goods", (Serializable) goods);
        readyGoThenKill(OperatePurchaseGoodsActivity.class, bundle);
      }
      break;
    }

  }

  @Override
  protected void onResume() {
    super.onResume();
    // The presenter is recreated if it is missing. The list then loads on resume only while it
    // holds no items, using the current pageNo and filters.
    if (mvpPresenter == null) {
      mvpPresenter = new OperatePresenter(this, OperateChooseGoodsActivity.this);
    }
    // initData sends no query, so the first page is requested here, with a progress dialog.
    if (adapter.getData().isEmpty()) {
      queryOperateSelectGoods(true);//加载商品列表
    }
  }

}
