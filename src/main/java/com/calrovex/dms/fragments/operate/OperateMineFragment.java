/*
 * Shows a menu of functions in two parts: a drag grid of the functions the user has picked, and
 * under it all available functions in a grouped, always-open list with one tab per group.
 * initData, or showing the fragment again, calls setWorkALLApplyData. Its success callback fills
 * the static menuList, myApplyList and indexSelect, then init marks the picked functions and
 * builds the list adapter, and setData builds the grid adapter. The text of tvDragTopEdit doubles
 * as the edit-mode flag: 编辑 means browsing, where taps open a function through WorkCodeUtils, and
 * 完成 means editing. Leaving edit mode posts the picked permission ids and reloads everything.
 */
package com.calrovex.dms.fragments.operate;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.bean.OperateMyWorkApplyBean;
import com.calrovex.dms.bean.OperateWorkAllApplyBean;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.WorkCodeUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.work.adapter.MenuParentAdapter;
import com.calrovex.dms.views.work.adapter.MyAdapter;
import com.calrovex.dms.views.work.drag.DragCallback;
import com.calrovex.dms.views.work.drag.DragGridView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

/**
 * initLayoutId, getExtras, initData and setListener override BaseFragment hooks; loading only
 * starts while OperateMainActivity.isShowIndex is 1.
 */
public class OperateMineFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.tv_item_cate_name)
    TextView tvItemCateName;
    @BindView(R.id.tv_drag_top_edit)
    TextView tvDragTopEdit;
    @BindView(R.id.gridView)
    DragGridView dragGridView;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view)
    View view;

    /**
     * Static so that the static AddMenu can reach it; setData replaces it after each successful
     * load.
     */
    private static MyAdapter adapterSelect;//已选菜单
    private static MenuParentAdapter menuParentAdapter;
    /**
     * True while the picked grid is collapsed; the tvItemCateName click flips it, and entering
     * edit mode sets it false because that also expands the grid.
     */
    private boolean isShow = true;
    /**
     * Groups of all functions from the last load; init hands this same list to MenuParentAdapter,
     * so setSelect on its children is what the list draws.
     */
    private static List<OperateWorkAllApplyBean.AppFuncitionListBeanX> menuList;//所有菜单

    private Intent intent;
    /**
     * Flat list of every function of every group, in group order, so select marks can be set
     * without walking the groups; cleared and refilled on each load.
     */
    private static List<OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean> indexSelect = new ArrayList<>();
    private BaseObserver<OperateWorkAllApplyBean> mOperateWorkAllApplyObserver;
    private BaseObserver<Object> mWorkMarkObserver;
    /**
     * The picked functions; the grid adapter is built over this same list object, so adding to it
     * shows after notifyDataSetChanged.
     */
    private static List<OperateWorkAllApplyBean.AppUserFunctionListBean> myApplyList = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_operate_mine;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume: ", "OperateMineFragment" + OperateMainActivity.isShowIndex);
        // The status bar is recoloured only when isShowIndex is 1, that is, when this page is the
        // one selected.
        if (OperateMainActivity.isShowIndex == 1) {
            ImmersionBar.with(this).statusBarColor(R.color.blue).fitsSystemWindows(true).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from the server each time the fragment is shown on this page. menuList is
        // replaced by an empty list first, so it is not null while the response is pending.
        if (!hidden && OperateMainActivity.isShowIndex == 1) {
            ImmersionBar.with(this).statusBarColor(R.color.blue).fitsSystemWindows(true).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
            menuList = new ArrayList<>();
            setWorkALLApplyData();
        }
    }

    @Override
    protected void initData() {
        // The first load follows the same rule as onHiddenChanged and only runs on this page.
        if (OperateMainActivity.isShowIndex == 1) {
            ImmersionBar.with(this).statusBarColor(R.color.blue).fitsSystemWindows(true).keyboardEnable(false).statusBarDarkFont(true).autoDarkModeEnable(true).init();
            menuList = new ArrayList<>();
            setWorkALLApplyData();
        }
    }

    /**
     * Saves the picked functions as a comma-joined string of ids. On success it reloads the whole
     * menu, so the grid and the marks show what was saved.
     */
    private void setWorkMarkData(String ids) {
        mWorkMarkObserver = new BaseObserver<Object>(getActivity(), true) {
            @Override
            public void onSuccess(Object o) {
                Toast.makeText(getContext(), "添加成功", Toast.LENGTH_SHORT).show();
                setWorkALLApplyData();
            }

        };
        // The request runs on the IO scheduler and the observer is called on the main thread,
        // which onSuccess needs because it touches views.
        RetrofitUtil.getInstance().getApiService().queryOperateAddWorkApply(ids).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(mWorkMarkObserver);
    }

    private void setWorkALLApplyData() {
        if (mOperateWorkAllApplyObserver != null) {
            mOperateWorkAllApplyObserver.destroy();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("source", "2");
        mOperateWorkAllApplyObserver = new BaseObserver<OperateWorkAllApplyBean>(getActivity(), true) {
            @Override
            public void onSuccess(OperateWorkAllApplyBean data) {

                menuList = data.getAppFuncitionList();
                myApplyList = data.getAppUserFunctionList();
                // Picked entries carry their function id in AppFunctionID; copying it into id lets
                // init, AddMenu and DelMeun match them against the full list by getId. The entry
                // named 我的分红 is dropped when ShareUtils.getProfitsState is false.
                Iterator<OperateWorkAllApplyBean.AppUserFunctionListBean> myApplyIterator = myApplyList.iterator();
                while (myApplyIterator.hasNext()) {
                    OperateWorkAllApplyBean.AppUserFunctionListBean myApply = myApplyIterator.next();
                    myApply.setId(myApply.getAppFunctionID());
                    if (myApply.getName().equals("我的分红")) {
                        if (!ShareUtils.getProfitsState()) {//false不显示
                            myApplyIterator.remove();//移除
                        }
                    }
                }

                // indexSelect and the tabs are rebuilt from scratch, one tab per group in menuList
                // order, so a tab index equals a group index.
                indexSelect.clear();
                tabLayout.removeAllTabs();
                for (OperateWorkAllApplyBean.AppFuncitionListBeanX groupBean : menuList) {
                    tabLayout.addTab(tabLayout.newTab().setText(groupBean.getAppFunctionGroup().getName()));
                    List<OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean> appFuncitionListBeanList = groupBean.getAppFuncitionList();
                    Iterator<OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean> functionIterator = appFuncitionListBeanList.iterator();
                    while (functionIterator.hasNext()) {
                        OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean functionBean = functionIterator.next();
                        if (functionBean.getName().equals("我的分红")) {
                            if (!ShareUtils.getProfitsState()) {//false不显示
                                functionIterator.remove();
                            }
                        }
                        indexSelect.add(functionBean);
                    }
                }
                // init runs first because setData puts the MenuParentAdapter that init creates
                // into the current edit state.
                init();
                setData();
            }

        };
        RetrofitUtil.getInstance().getApiService().queryOperateWorkAllApply(map).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                unsubscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(mOperateWorkAllApplyObserver);
    }

    private void init() {
        expandableListView.setGroupIndicator(null);
        //设置默认选中
        for (int k = 0; k < indexSelect.size(); k++) {
            for (int i = 0; i < myApplyList.size(); i++) {
                if (indexSelect.get(k).getId().equals(myApplyList.get(i).getId())) {
                    indexSelect.get(k).setSelect(true);
                }
            }
        }
        menuParentAdapter = new MenuParentAdapter(this, getActivity(), menuList);
        expandableListView.setAdapter(menuParentAdapter);
        for (int i = 0; i < menuParentAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        //拦截分组点击，分组始终保持展开
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                OperateWorkAllApplyBean.AppFuncitionListBeanX groupName = menuList.get(groupPosition);
                return true;
            }
        });
        expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a function only outside edit mode, and only for a function row: position
                // counts the group title rows too, so it is turned into a group and a child first.
                long packed = expandableListView.getExpandableListPosition(position);
                // The tap is ignored in edit mode, and also when the flat position is a group
                // title rather than a child row.
                if (tvDragTopEdit.getText().toString().equals("编辑")
                        && ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                    //点击某一指定项
                    OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean childName = menuParentAdapter.getChild(
                            ExpandableListView.getPackedPositionGroup(packed), ExpandableListView.getPackedPositionChild(packed));
                    OperateMyWorkApplyBean bean = new OperateMyWorkApplyBean();
                    bean.setName(childName.getName());
                    bean.setId(childName.getId());
                    bean.setIsWeb(childName.getIsWeb());
                    bean.setWebtype(childName.getWebtype());
                    bean.setWebUrl(childName.getWebUrl());
                    initUrl(bean);
                }
            }
        });
        expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press on the full list only switches into edit mode for both adapters;
                // returning false leaves the event unconsumed.
                if (tvDragTopEdit.getText().toString().equals("编辑")) {
                    tvDragTopEdit.setText("完成");
                    adapterSelect.setEdit(); //传入值改变状态
                    menuParentAdapter.setEdit();
                }
                return false;
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs were added in menuList order, so the tab position is used directly as the
                // group index.
                expandableListView.setSelectedGroup(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Maps the first visible flat position to a tab by halving it when it is even. For
                // example, firstVisibleItem 4 gives 4 / 2 = 2 and selects the third tab; 3 is odd
                // and leaves the selection unchanged.
                if (OperateMineFragment.isDivisible(firstVisibleItem, 2)) {
                    BigDecimal decimal = new BigDecimal("" + firstVisibleItem).divide(new BigDecimal("2")).setScale(0);
                    tabLayout.getTabAt(Integer.parseInt("" + decimal)).select();
                }
            }
        });
    }

    /**
     * 判断第一个参数a是否能被第2个参数b整除
     *
     * @param a 被除数
     * @param b 除数
     */
    public static boolean isDivisible(int a, int b) {
        // A zero divisor returns false instead of letting % throw ArithmeticException.
        if (b == 0) {
            return false;
        }
        return a % b == 0;
    }

    /**
     * Rebuilds the grid adapter over myApplyList and applies the edit state that the label
     * currently shows to both adapters, so a reload during editing stays in edit mode.
     */
    private void setData() {
        adapterSelect = new MyAdapter(this, getActivity(), myApplyList);
        dragGridView.setAdapter(adapterSelect);
        if (tvDragTopEdit.getText().toString().equals("编辑")) {
            adapterSelect.endEdit(); //传入值改变状态
            if (menuParentAdapter != null) {
                menuParentAdapter.endEdit();
            }
        } else {
            adapterSelect.setEdit();
            if (menuParentAdapter != null) {
                menuParentAdapter.setEdit();
            }
        }
    }

    /**
     * Reads a text asset line by line into one string, dropping the line breaks. On IOException it
     * returns whatever was read so far, which is empty if opening the asset failed.
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();

            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();

    }

    /**
     * Only in browse mode is the function handed to WorkCodeUtils.MenuCode; in edit mode a tap
     * opens nothing.
     */
    public void initUrl(OperateMyWorkApplyBean bean) {
        if (tvDragTopEdit.getText().toString().equals("编辑")) {//非编辑状态
            WorkCodeUtils workCodeUtils = new WorkCodeUtils(getActivity(), bean);
            workCodeUtils.MenuCode();
        }
    }

    public void DelMeun(OperateWorkAllApplyBean.AppUserFunctionListBean bean, int position) {
        // With exactly one picked function it stops with a toast; with none, or with two or more,
        // it goes on.
        if (myApplyList.size() > 0) {
            if (myApplyList.size() == 1) {
                Toast.makeText(getContext(), "留一个吧", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        //删除时做的处理 获取二级列表数组判断是否需要恢复默认
        for (int j = 0; j < menuList.size(); j++) {//一级
            for (int m = 0; m < menuList.get(j).getAppFuncitionList().size(); m++) {//二级菜单是否存在
                if (menuList.get(j).getAppFuncitionList().get(m).getId().equals(bean.getId())) {
                    menuList.get(j).getAppFuncitionList().get(m).setSelect(false);
                }
            }
        }
        if (menuParentAdapter != null) {
            menuParentAdapter.notifyDataSetChanged();
        }
        adapterSelect.notifyDataSetChanged();
    }

    /**
     * Static, so it works on the static lists and adapters from the last load. It calls both
     * adapters without a null check, so init and setData must have run first.
     */
    public static void AddMenu(OperateWorkAllApplyBean.AppFuncitionListBeanX.AppFuncitionListBean bean, Context context) {
        if (myApplyList.size() > 0) {
            // With 11 functions already picked, the add is refused with a toast.
            if (myApplyList.size() == 11) {
                Toast.makeText(context, "最多添加11个应用", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Copies the full-list entry into a picked-list bean. The copy carries the permissionId
        // that the save in setListener sends and the id that the select marks match on.
        OperateWorkAllApplyBean.AppUserFunctionListBean temp = new OperateWorkAllApplyBean.AppUserFunctionListBean();
        temp.setHasPermission(bean.getHasPermission());
        temp.setId(bean.getId());
        temp.setLogo(bean.getLogo());
        temp.setName(bean.getName());
        temp.setIsWeb(bean.getIsWeb());
        temp.setWebtype(bean.getWebtype());
        temp.setWebUrl(bean.getWebUrl());
        temp.setPermissionId(bean.getPermissionId());
        temp.setSortId(bean.getSortId());
        myApplyList.add(temp);
        //每次添加都判断
        //设置默认选中
        for (int k = 0; k < indexSelect.size(); k++) {
            for (int i = 0; i < myApplyList.size(); i++) {
                if (indexSelect.get(k).getId().equals(myApplyList.get(i).getId())) {
                    indexSelect.get(k).setSelect(true);
                }
            }
        }
        menuParentAdapter.notifyDataSetChanged();
        adapterSelect.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        // Toggles edit mode. Entering it also expands the picked grid, as the expand branch of
        // tvItemCateName does, and leaving it saves the grid's permission ids.
        tvDragTopEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps caught by NoDoubleClickUtils are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Does nothing until the first load has created adapterSelect.
                if (adapterSelect != null) {
                    if (tvDragTopEdit.getText().toString().equals("编辑")) {
                        isShow = false;
                        dragGridView.setVisibility(View.VISIBLE);
                        view.setVisibility(View.VISIBLE);
                        tvItemCateName.setText("收起");
                        tvItemCateName.setCompoundDrawablePadding(5);
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_list_arrow_up);
                        tvItemCateName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

                        tvDragTopEdit.setText("完成");
                        adapterSelect.setEdit(); //传入值改变状态
                        if (menuParentAdapter != null) {
                            menuParentAdapter.setEdit();
                        }
                    } else {
                        tvDragTopEdit.setText("编辑");
                        adapterSelect.endEdit(); //传入值改变状态
                        if (menuParentAdapter != null) {
                            menuParentAdapter.endEdit();
                        }

                        //提交选中后的数据
                        String ids = "";
                        // Joins the permission ids with commas and cuts off the last comma: ids 7
                        // and 3 give "7,3". An empty grid saves an empty string.
                        if (adapterSelect.getData().size() > 0) {
                            for (int i = 0; i < adapterSelect.getData().size(); i++) {
                                ids += adapterSelect.getData().get(i).getPermissionId() + ",";
                            }
                            setWorkMarkData(ids.substring(0, ids.length() - 1));
                        } else {
                            setWorkMarkData("");
                        }
                    }
                }
            }
        });
        tvItemCateName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the grid and the view below it, and switches the label and arrow between
                // collapse and expand.
                if (isShow) {//展开
                    isShow = false;
                    dragGridView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    tvItemCateName.setText("收起");
                    tvItemCateName.setCompoundDrawablePadding(5);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_list_arrow_up);
                    tvItemCateName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    dragGridView.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    isShow = true;
                    tvItemCateName.setText("展开");
                    tvItemCateName.setCompoundDrawablePadding(5);
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_list_arrow_down);
                    tvItemCateName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
            }
        });

        dragGridView.setDragCallback(new DragCallback() {
            @Override
            public void startDrag(int startPosition) {
            }

            @Override
            public void endDrag(int endPosition) {

            }
        });
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.e("setOnItemClickListener", adapterSelect.getEditStatue() + "");
                // In edit mode a grid tap does nothing. Otherwise a tap at position
                // indexSelect.size() switches into edit mode, and any other position opens that
                // picked function.
                if (adapterSelect.getEditStatue()) {//编辑状态
                } else {
                    if (position == indexSelect.size()) {
                        if (tvDragTopEdit.getText().toString().equals("编辑")) {
                            tvDragTopEdit.setText("完成");
                            adapterSelect.setEdit(); //传入值改变状态
                            if (menuParentAdapter != null) {
                                menuParentAdapter.setEdit();
                            }
                        }
                    } else {
                        //点击某一指定项
                        OperateWorkAllApplyBean.AppUserFunctionListBean childName = myApplyList.get(position);
                        OperateMyWorkApplyBean bean = new OperateMyWorkApplyBean();
                        bean.setName(childName.getName());
                        // A picked entry is opened by its AppFunctionID, the value the load also
                        // copied into id.
                        bean.setId(childName.getAppFunctionID());
                        bean.setIsWeb(childName.getIsWeb());
                        bean.setWebtype(childName.getWebtype());
                        bean.setWebUrl(childName.getWebUrl());
                        initUrl(bean);
                    }
                }
            }
        });
        dragGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press enters edit mode if needed and then starts dragging the pressed
                // cell.
                if (tvDragTopEdit.getText().toString().equals("编辑")) { //非编辑状态
                    tvDragTopEdit.setText("完成");
                    adapterSelect.setEdit(); //传入值改变状态
                    if (menuParentAdapter != null) {
                        menuParentAdapter.setEdit();
                    }
                }
                dragGridView.startDrag(position);
                return false;
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the page sets isShowIndex to 0 and posts "0" on EventBus; onDestroy does
                // the same.
                OperateMainActivity.isShowIndex = 0;
                EventBus.getDefault().post("0");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Destroys the pending load observer, then resets the page index and posts "0", as the
        // title-bar back action does.
        if (mOperateWorkAllApplyObserver != null) {
            mOperateWorkAllApplyObserver.destroy();
        }
        OperateMainActivity.isShowIndex = 0;
        EventBus.getDefault().post("0");
    }
}
