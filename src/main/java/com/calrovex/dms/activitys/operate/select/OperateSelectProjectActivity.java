/*
 * Lets the user pick service projects from a paged, searchable server list and returns the picks
 * to the calling screen as the "project_data" extra with result code 200. Every reload of the list
 * goes through setProjectListData, which reads the current page counter, search text, vehicle
 * type, level and category. Row taps keep three pieces of shared state in step: mCheckMap,
 * mSaveCheckMap and mSaveGoodsList. The bottom bar counts the picks and opens a popup where they
 * can be removed or cleared. Saving warns about ids the caller already holds, and when a member
 * card id is set it asks the server to price the picks before finishing.
 */
package com.calrovex.dms.activitys.operate.select;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.OperatePopupProjectAdapter;
import com.calrovex.dms.adapters.OperateSelectProjectAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.operate.ProjectClassifyObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceAutoPriceObject;
import com.calrovex.dms.lf.bean.maintenance.MaintenanceAutoPriceResultObject;
import com.calrovex.dms.qwj.dialog.PullDownDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.goods.AddProjectActivity;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.SpacesItemDecoration;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperateSelectProjectActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.tv_count_amount)
    TextView tvCountAmount;
    @BindView(R.id.tv_count_save)
    TextView tvCountSave;
    @BindView(R.id.layout_bottom_count)
    LinearLayout layoutBottomCount;
    @BindView(R.id.layout_count_left)
    LinearLayout layoutCountLeft;
    @BindView(R.id.img_count_image)
    ImageView imgCountImage;
    @BindView(R.id.classify_txt)
    TextView classifyTxt;
    @BindView(R.id.classify_layout)
    LinearLayout classifyLayout;

    /**
     * Adapter for the main list; the click listeners in setListener read rows from its data by
     * position.
     */
    private OperateSelectProjectAdapter mOperateSelectProjectAdapter;

    /**
     * Next page to request, counting from 1. Each reload sets it back to 1, and every non-empty
     * response moves it on by one.
     */
    private int mPage = 1;
    /**
     * Query parameters of the most recent list request; setProjectListData builds a new map on
     * every call.
     */
    private Map<String, Object> map;
    /**
     * Observer of the current list request, kept so the next request can destroy it before making
     * its own.
     */
    private BaseObserver<OperateProjectListBean> mOperateProjectListObserver;

    private boolean isFirst = true;// 是否第一次加载数据

    private String mCarTypeID = "";// 车辆类型ID
    private String mLevelID = "";// 等级ID
    private Intent intent;
    /**
     * Projects the caller had already chosen, taken from the "selectData" extra; they are only
     * used to warn about duplicates when saving.
     */
    private List<OperateProjectListBean.ItemsBean> mSelectGoodsList;// 已选项目

    /**
     * Maps project id to checked state for loaded rows; the adapter gets this map to draw its
     * check boxes.
     */
    private Map<String, Boolean> mCheckMap;// 全部商品选中状态
    /**
     * Holds only the ids whose value in mCheckMap is true. List responses use it to mark saved
     * items on pages that are loaded later.
     */
    private Map<String, Boolean> mSaveCheckMap;// 已选商品选中态
    /**
     * Holds the same bean objects as the adapter rows, not copies, so discount fields set here
     * also change the beans shown in the list.
     */
    private List<OperateProjectListBean.ItemsBean> mSaveGoodsList;// 选中商品
    private PopupWindow mPopupWindow;

    /**
     * Categories from the last projectClassify response, in the same order as the names passed to
     * the pull-down dialog.
     */
    private ArrayList<ProjectClassifyObject> mBusinessTypeList = new ArrayList<>();// 分类类型列表
    /**
     * -1 until a category is picked; it is also the preselected index handed to PullDownDialog.
     */
    private int classifyPos = -1; // 分类类型选中下标
    /**
     * Empty means no category filter; sent as "categoryID" on each list request.
     */
    private String classifyId = ""; // 分类id

    private String cardId = ""; // 会员卡ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the superclass onCreate runs, so the views of this layout
        // already exist when any setup inside super.onCreate looks them up.
        setContentView(R.layout.activity_operate_select_project);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        intent = getIntent();
        mCarTypeID = intent.getStringExtra("carTypeId");
        mLevelID = intent.getStringExtra("levelID");
        cardId = intent.getStringExtra("cardId");
        // Unchecked cast of the serializable extra; it is null if the caller did not pass
        // "selectData", and the save handler checks for null.
        mSelectGoodsList = (List<OperateProjectListBean.ItemsBean>) intent.getSerializableExtra("selectData");
        isDiscount = intent.getBooleanExtra("isDiscount", false);
        mLevelID = StringUtils.getNullOrString(mLevelID);
        etInput.setHint("请输入项目名称/编码");
    }

    @Override
    protected void initData() {
        // The add-project button on the right of the title bar shows only when CheckPermission
        // grants the "F012" operate permission.
        titleBar.setRightLayoutVisibility(CheckPermission.getOperatePermission("F012")? View.VISIBLE:View.GONE);
        mCheckMap = new HashMap<>();
        mSaveCheckMap = new HashMap<>();
        mSaveGoodsList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        // Created with no data; rows arrive through setNewData or addData in the list observer.
        mOperateSelectProjectAdapter = new OperateSelectProjectAdapter(R.layout.item_operate_select_project, null);
        recyclerView.setAdapter(mOperateSelectProjectAdapter);

        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1, while load-more keeps the counter that
                // the last non-empty response left behind.
                mPage = 1;
                setProjectListData();
            }

            @Override
            public void onLoadmore() {
                setProjectListData();
            }
        });
    }

    /**
     * Sends one list request built from the current filters and merges the response into the
     * adapter. Page 1 replaces the rows; later pages are appended.
     */
    private void setProjectListData() {
        // 参数
        map = new HashMap<>();
        // StringUtils.getNullOrString is applied to each id filter; the search text is sent as
        // typed, and the page size is fixed at 10.
        map.put("carTypeID", StringUtils.getNullOrString(mCarTypeID));//车辆类型ID
        map.put("page", mPage);
        map.put("limit", 10);
        map.put("name", etInput.getText().toString());
        map.put("levelID", StringUtils.getNullOrString(mLevelID));
        map.put("categoryID", StringUtils.getNullOrString(classifyId));


        // Only one list observer is held at a time: the previous one is destroyed before it is
        // replaced.
        if (mOperateProjectListObserver != null) {
            mOperateProjectListObserver.destroy();
        }
        // isFirst is passed to BaseObserver. It is true on the first load and again after a
        // keyboard search or a category change, and onResume clears it.
        mOperateProjectListObserver = new BaseObserver<OperateProjectListBean>(this, isFirst) {
            @Override
            public void onSuccess(OperateProjectListBean bean) {
                if (springView != null) {
                    // The refresh or load-more animation is stopped on success, failure and error
                    // alike, so the list never stays stuck in its pulling state.
                    springView.onFinishFreshAndLoad();
                }
                if (bean.getItems().size() > 0) {
                    for (int i = 0; i < bean.getItems().size(); i++) {
                        // The discount as the server sent it is copied into the _copy field before
                        // any local calculation changes discountNumber.
                        bean.getItems().get(i).setDiscountNumber_copy(bean.getItems().get(i).getDiscountNumber());

                        // When nothing is saved yet, every returned row is marked unchecked.
                        // Otherwise only rows whose id is among the saved keys are set to true,
                        // and all other rows keep whatever entry they already had.
                        if (mSaveCheckMap.size() > 0) {
                            //所有已选意向中是否存在当前需要展示的状态
                            for (String key : mSaveCheckMap.keySet()) {
                                if (key.equals(bean.getItems().get(i).getId())) {
                                    mCheckMap.put(bean.getItems().get(i).getId(), true);
                                }
                            }

                        } else {
                            mCheckMap.put(bean.getItems().get(i).getId(), false);
                        }


                    }

                    // The adapter gets the shared map again so the new rows draw the right check
                    // state.
                    mOperateSelectProjectAdapter.setCheckMap(mCheckMap);
                }
                if (bean.getItems().size() > 0) {
                    // Example: a refresh returns 10 items while mPage is 1, so the rows are
                    // replaced and mPage becomes 2. A later load-more asks for page 2, and if that
                    // page is empty the "no more data" toast appears and mPage stays 2.
                    if (mPage == 1) {
                        mOperateSelectProjectAdapter.setNewData(bean.getItems());
                    } else {
                        mOperateSelectProjectAdapter.addData(bean.getItems());
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        // An empty first page clears the rows before the empty view is attached,
                        // so old results do not stay visible under a search that has no match.
                        mOperateSelectProjectAdapter.setNewData(bean.getItems());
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
                // Failures and errors show the empty view, whichever page was being loaded.
                setEmptyLayout();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                setEmptyLayout();

            }
        };
        // The request runs on the io scheduler, and its result is delivered on the main thread
        // because the observer changes views.
        RetrofitUtil.getInstance().getApiService().queryOperateProjectList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mOperateProjectListObserver);

    }

    /**
     * The empty view comes from the base class showEmptyView.
     */
    private void setEmptyLayout() {
        mOperateSelectProjectAdapter.setEmptyView(showEmptyView());
    }

    /**
     * 底部金额 和数量统计
     */

    private List<OperateProjectListBean.ItemsBean> setBottomCount() {
        // Recomputes the selection summary. It works on a new list holding the same beans as
        // mSaveGoodsList, writes the count into tvCountAmount and sets each bean's discountPrice,
        // then returns that list for the popup or for the result extra.
        List<OperateProjectListBean.ItemsBean> mArray = new ArrayList<>();
        mArray.addAll(mSaveGoodsList);
        tvCountAmount.setText("" + mArray.size());

        for (int i = 0; i < mArray.size(); i++) {

            // Base amount is unit price times work hours. When StringUtils.isEmpty reports either
            // string as empty, "0.00" is parsed in its place.
            double v2 = Double.parseDouble(StringUtils.isEmpty(mArray.get(i).getUnitPrice() + "") ? "0.00" : mArray.get(i).getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty(mArray.get(i).getWorkHours() + "") ? "0.00" : mArray.get(i).getWorkHours());
            
            // Example with isDiscount set: discountNumber becomes "100", so for a base of 100 the
            // result is 100 - 100/100 * 100 = 0.00. The bean's own discount is overwritten in both
            // fields.
            if (isDiscount) {
                mArray.get(i).setDiscountNumber("100");
                mArray.get(i).setDiscountNumber_copy("100");

                double v1 = v2 - Double.parseDouble(mArray.get(i).getDiscountNumber()) / 100.0 * v2;
                mArray.get(i).setDiscountPrice(new DecimalFormat("0.00").format(v1));

            } else {
                // Example without isDiscount: price 50, hours 2 and discountNumber "80" give a
                // base of 100 and a discountPrice of 100 - 0.8 * 100 = 20.00, which is the part
                // taken off.
                double v1 = v2 - Double.parseDouble(mArray.get(i).getDiscountNumber()) / 100.0 * v2;
                mArray.get(i).setDiscountPrice(new DecimalFormat("0.00").format(v1));
            }


        }

        return mArray;
    }

    /**
     * Used by the save flow when a member card id is present. It asks the server to price each
     * selected project for that card, writes the answer into the matching beans, then returns
     * mSaveGoodsList as the result and finishes. Nothing in this method finishes on failure.
     */
    private void getAutoPrice() {
        List<MaintenanceAutoPriceObject> mArray = new ArrayList<>();

        Map<String, Object> map = new HashMap<>();


        for (OperateProjectListBean.ItemsBean bean : mSaveGoodsList) {
            // One request entry per selected project; the whole list is sent as a single JSON
            // string under the "list" key.
            mArray.add(new MaintenanceAutoPriceObject(cardId, bean.getId(), bean.getUnitPrice(), "2"));
        }

        map.put("list", new Gson().toJson(mArray));

        BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>> mMaintenanceAutoPriceObserver = new BaseObserver<ArrayList<MaintenanceAutoPriceResultObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<MaintenanceAutoPriceResultObject> item) {
                // Results are matched to beans by bizid. A bean with no matching result keeps the
                // fields that setBottomCount gave it.
                for (OperateProjectListBean.ItemsBean bean : mSaveGoodsList) {
                    for (MaintenanceAutoPriceResultObject object : item) {
                        if (bean.getId().equals(object.getBizid())) {
                            bean.setF2cAmountMoney(object.getAmountMoney());
                            bean.setF2cDiscountType(object.getType());
                            bean.setF2cDetailId(object.getDetailid());
                            bean.setF2cDisountNumber(object.getDisount());

                            // The base amount is computed the same way as in setBottomCount.
                            double v2 = Double.parseDouble(StringUtils.isEmpty(bean.getUnitPrice() + "") ? "0.00" : bean.getUnitPrice()) * Double.parseDouble(StringUtils.isEmpty(bean.getWorkHours() + "") ? "0.00" : bean.getWorkHours());
                            switch (object.getType()) {
                                // 按折扣率计算
                                case "1":
                                case "2":
                                case "4":
                                case "6":
                                case "7":
                                    // Rate types: disount is a fraction. Example: disount "0.8" on
                                    // a base of 100 gives discountNumber "80.0", amount 80.00 and
                                    // discountPrice 20.00.
                                    double v = Double.parseDouble(object.getDisount());
                                    double v3 = v * 100f;
                                    bean.setDiscountNumber(v3 + "");
                                    double v1 = v3 / 100 * v2;
                                    bean.setAmount(new DecimalFormat("0.00").format(v1));
                                    bean.setDiscountPrice(new DecimalFormat("0.00").format(v2 - v1));
                                    break;
                                // 按金额计算
                                case "3":
                                case "5":
                                case "8":
                                    // Amount types: disount is the final money value. Example: 90
                                    // on a base of 100 gives discountNumber "90.0", amount "90.0"
                                    // and discountPrice 10.00. For any type not listed, only the
                                    // F2c fields are updated.
                                    double v4 = Double.parseDouble(object.getDisount());
                                    bean.setDiscountNumber(v4 / v2 * 100f + "");
                                    bean.setAmount( Double.parseDouble(object.getDisount())+"");
                                    bean.setDiscountPrice(new DecimalFormat("0.00").format(v2 - v4));
                                    break;
                            }
                        }
                    }
                }
                // Result code 200 with "project_data" is the same contract the save button uses
                // when there is no card.
                intent = new Intent();
                intent.putExtra("project_data", (Serializable) mSaveGoodsList);
                setResult(200, intent);
                finish();

            }
        };

        RetrofitUtil.getInstance().getApiService().getAutoPrice(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mMaintenanceAutoPriceObserver);
    }


    /**
     * 添加为常用项目
     */
    private void setCollectSelected(String selectID) {
        // On success, this request and the cancel-collect request below both reload from page 1,
        // so the row's collect state is taken from the server response.
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", selectID);
        BaseObserver mObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object item) {
                mPage = 1;
                setProjectListData();
            }
        };
        RetrofitUtil.getInstance().getApiService().setCollectSelected(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    /**
     * 取消收藏
     */
    private void setCancelCollect(String selectID) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", selectID);
        BaseObserver mObserver = new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object item) {
                mPage = 1;
                setProjectListData();
            }
        };
        RetrofitUtil.getInstance().getApiService().setCancelCollect(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }

    /**
     * 底部左边弹出框，选择值
     */
    private void setBottomPopup(List<OperateProjectListBean.ItemsBean> list) {
        // Dims the activity window while the popup is open; the dismiss listener restores it.
        bgAlpha(0.5f);
        View view = View.inflate(this, R.layout.popup_operate_selece_project, null);
        TextView popup_title = view.findViewById(R.id.tv_popup_title);
        TextView clear_txt = view.findViewById(R.id.tv_popup_clear);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setMinimumHeight(ScreenUtils.getScreenHeight() / 2);
        // The popup adapter gets the list built by setBottomCount, which is a separate list from
        // mSaveGoodsList. That is why removing a row here must also remove the bean from
        // mSaveGoodsList.
        OperatePopupProjectAdapter mOperatePopupProjectAdapter = new OperatePopupProjectAdapter(R.layout.item_popup_order, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(1));
        recyclerView.setAdapter(mOperatePopupProjectAdapter);

        popup_title.setText("已选项目");
        //清空
        clear_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear resets all three selection structures, then sets every loaded row back to
                // unchecked so the main list redraws with empty boxes.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                mSaveCheckMap.clear();
                mSaveGoodsList.clear();
                mCheckMap.clear();
                for (int i = 0; i < mOperateSelectProjectAdapter.getData().size(); i++) {
                    mCheckMap.put(mOperateSelectProjectAdapter.getData().get(i).getId(), false);
                }
                mOperateSelectProjectAdapter.setCheckMap(mCheckMap);
                mOperateSelectProjectAdapter.setNewData(mOperateSelectProjectAdapter.getData());
                setBottomCount();
                mPopupWindow.dismiss();

            }
        });

        //删除item减号
        mOperatePopupProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id and the bean are read from the popup data before that row is removed from
                // it. If the order were reversed, the wrong entry would be looked up, or the
                // lookup would fail on the last row.
                switch (view.getId()) {
                    case R.id.img_popup_del:
                        mSaveCheckMap.remove(mOperatePopupProjectAdapter.getData().get(position).getId());
                        mSaveGoodsList.remove(mOperatePopupProjectAdapter.getData().get(position));
                        mCheckMap.put(mOperatePopupProjectAdapter.getData().get(position).getId(), false);
                        mOperatePopupProjectAdapter.getData().remove(position);
                        mOperatePopupProjectAdapter.setNewData(mOperatePopupProjectAdapter.getData());
                        mOperateSelectProjectAdapter.setCheckMap(mCheckMap);

                        mOperateSelectProjectAdapter.setNewData(mOperateSelectProjectAdapter.getData());
                        setBottomCount();
                        // Closes the popup once its last row is removed, which also restores the
                        // window alpha.
                        if (mOperatePopupProjectAdapter.getData().size() == 0) {
                            mPopupWindow.dismiss();
                        }
                        break;
                }
            }
        });

        // 创建popwindow，宽度铺满，高度为屏幕一半
        mPopupWindow = new PopupWindow(view, -1, ScreenUtils.getScreenHeight() / 2);
        // 设置popwindow的背景色
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击popup之外区域，让popwindow消失
        mPopupWindow.setFocusable(true);
        //给popup设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);

        //主动量popup的大小
        view.measure(0, 0);
        // The content is measured with unspecified sizes so that its measured width is known
        // before the popup is placed.
        view.getMeasuredHeight();
        int popupWidth = view.getMeasuredWidth();
        //得到父布局的location
        int[] location = new int[2];
        // The popup's bottom edge sits on the top of the bottom bar: y is the bar's screen top
        // minus the popup height of half the screen. x centres the measured width on the bar; for
        // example, a bar at x 0 that is 1080 wide and content 600 wide gives x = 540 - 300 = 240.
        layoutBottomCount.getLocationOnScreen(location);
        // 让popup显示在父布局中心位置
        mPopupWindow.showAtLocation(layoutBottomCount,
                Gravity.NO_GRAVITY,
                location[0] + layoutBottomCount.getWidth() / 2 - popupWidth / 2,
                location[1] - mPopupWindow.getHeight());
        // 设置PopupWindow关闭监听，当PopupWindow关闭，背景不透明
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
    }

    // 设置手机屏幕背景透明
    private void bgAlpha(float f) {
        // Sets the alpha of the whole activity window: 0.5 while the popup is shown and 1 when it
        // is dismissed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Read from the "isDiscount" extra in getExtras.
     */
    private boolean isDiscount = false;// 为true时选中项目的折扣按100计算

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
                // The list is not refreshed here; onResume reloads page 1 when this screen comes
                // back.
                startActivity(new Intent(context, AddProjectActivity.class));
            }
        });

        KeyboardSearchUtils keyboardSearchUtils = new KeyboardSearchUtils(etInput);
        keyboardSearchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // A keyboard search restarts at page 1 with the current text and category.
                mPage = 1;
                isFirst = true;
                setProjectListData();
            }
        });

        mOperateSelectProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The check box in the row's view is flipped directly for quick feedback, and the
                // shared map and saved list are updated to match.
                CheckBox cb_state = (CheckBox) mOperateSelectProjectAdapter.getViewByPosition(recyclerView, position, R.id.item_cb_project_state);

                if (cb_state.isChecked()) {
                    cb_state.setChecked(false);
                    mCheckMap.put(mOperateSelectProjectAdapter.getData().get(position).getId(), false);
                    // The bean is removed by object equality with the adapter row; this works
                    // because mSaveGoodsList holds those same row objects.
                    mSaveGoodsList.remove(mOperateSelectProjectAdapter.getData().get(position));
                } else {
                    cb_state.setChecked(true);
                    mCheckMap.put(mOperateSelectProjectAdapter.getData().get(position).getId(), true);
                    mSaveGoodsList.add(mOperateSelectProjectAdapter.getData().get(position));
                }

                mOperateSelectProjectAdapter.setCheckMap(mCheckMap);
                // 记录所有选中状态
                mSaveCheckMap.clear();
                // mSaveCheckMap is rebuilt from scratch as the set of true entries, so unchecking
                // a row drops its id from it.
                for (String key : mCheckMap.keySet()) {
                    if (mCheckMap.get(key)) {
                        mSaveCheckMap.put(key, mCheckMap.get(key));
                    }
                }

                // Reloading the same data makes the adapter redraw every row from the updated
                // check map.
                mOperateSelectProjectAdapter.setNewData(mOperateSelectProjectAdapter.getData());

                setBottomCount();
            }
        });

        //收藏 / 取消收藏
        mOperateSelectProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // When ot is "1", the tap asks for confirmation before cancelling the collect; for
                // any other value, including empty, it collects at once.
                OperateProjectListBean.ItemsBean bean = (OperateProjectListBean.ItemsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_collect:
                        if (!StringUtils.isEmpty(bean.getOt()) && bean.getOt().equals("1")) {
                            MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                            myMessageDialog.setTitle("提示");
                            myMessageDialog.setMessage("是否取消收藏");

                            myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    myMessageDialog.dismiss();
                                    setCancelCollect(bean.getId());
                                }
                            });
                            myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    myMessageDialog.dismiss();
                                }
                            });
                            myMessageDialog.show();
                        } else {
                            setCollectSelected(bean.getId());
                        }
                        break;
                }
            }
        });


        //  bottom按钮点击事件
        layoutCountLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setBottomCount is called twice: once to test whether anything is selected and
                // once to build the list for the popup.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (setBottomCount().size() > 0) {
                    setBottomPopup(setBottomCount());
                } else {
                    showTextDialog("请选择项目");
                }
            }
        });

        // 判断是否选过
        tvCountSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before checking for duplicates, setBottomCount recalculates discountPrice on the
                // shared beans, so the values returned are the current ones.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setBottomCount();

                boolean mIsSame = false;
                // 拼接同名所有数据
                String mItemName = "";
                // Compares every project the caller already had with every new pick by id; the
                // names of the matches are joined with commas and skipped if already contained.
                if (mSelectGoodsList != null && mSelectGoodsList.size() > 0) {
                    for (OperateProjectListBean.ItemsBean itemsSelected : mSelectGoodsList) {
                        for (OperateProjectListBean.ItemsBean itemsSave : mSaveGoodsList) {
                            if (itemsSelected.getId().equals(itemsSave.getId())) {
                                mIsSame = true;
                                if (!mItemName.contains(itemsSave.getItemName()))
                                    mItemName += itemsSave.getItemName() + ",";
                            }
                        }
                    }
                }

                if (mIsSame) {
                    MyMessageDialog myMessageDialog = new MyMessageDialog(context);
                    myMessageDialog.setTitle("提示");
                    // The trailing comma is cut off the joined names before they go into the
                    // warning message.
                    myMessageDialog.setMessage("存在多个名为["
                            + mItemName.substring(0, mItemName.length() - 1)
                            + "]的项目，是否继续添加？");

                    myMessageDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            myMessageDialog.dismiss();
                            // Without a card id the list is returned at once; with one,
                            // getAutoPrice returns it after pricing. The same branch appears again
                            // below for the case with no duplicates.
                            if (StringUtils.isEmpty(cardId)) {
                                intent = new Intent();
                                intent.putExtra("project_data", (Serializable) setBottomCount());
                                setResult(200, intent);
                                finish();
                            } else {
                                getAutoPrice();
                            }
                        }
                    });
                    myMessageDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            myMessageDialog.dismiss();
                        }
                    });
                    myMessageDialog.show();
                } else {
                    if (StringUtils.isEmpty(cardId)) {
                        intent = new Intent();
                        intent.putExtra("project_data", (Serializable) setBottomCount());
                        setResult(200, intent);
                        finish();
                    } else {
                        getAutoPrice();
                    }
                }
            }
        });
        // Categories are fetched again on every tap instead of being cached.
        classifyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setBusinessTypeData();
            }
        });
    }


    /**
     * 获得 业务类型
     */
    private void setBusinessTypeData() {
        // If the server returns no categories, no dialog is shown and the current filter stays in
        // place.
        BaseObserver mBusinessTypeObserver = new BaseObserver<ArrayList<ProjectClassifyObject>>(OperateSelectProjectActivity.this, true) {
            @Override
            public void onSuccess(ArrayList<ProjectClassifyObject> projectClassifyObjects) {
                mBusinessTypeList = projectClassifyObjects;
                if (mBusinessTypeList.size() == 0) {
                    return;
                }
                String[] mArray = new String[mBusinessTypeList.size()];
                for (int i = 0; i < mBusinessTypeList.size(); i++) {
                    mArray[i] = mBusinessTypeList.get(i).getName();
                }
                showPullDialog(mArray);
            }

        };
        RetrofitUtil.getInstance().getApiService().projectClassify()
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mBusinessTypeObserver);
    }


    /**
     * The position the dialog returns indexes both the names array and mBusinessTypeList, which
     * were built in the same order. The chosen category's id becomes the filter, and the list
     * reloads from page 1.
     */
    private void showPullDialog(String[] data) {
        new PullDownDialog(this, classifyTxt, data, classifyPos, new IDialogInterface() {
            @Override
            public void onConfirm(Object object, String imgUr) {

                classifyPos = (int) object;
                classifyTxt.setText(data[classifyPos]);

                classifyId = mBusinessTypeList.get(classifyPos).getId();
                mPage = 1;
                isFirst = true;
                setProjectListData();

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen and reloads from page 1. The first
        // call is the initial page 1 load, after which isFirst is cleared.
        mPage = 1;
        // Because isFirst is cleared only after the request is made, the initial load's observer
        // is built with true.
        setProjectListData();
        if (isFirst){
            isFirst = false;
        }
    }

}
