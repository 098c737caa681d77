/*
 * Shows a bottom popup that lists settlement units fetched from the server, filtered by the text
 * in its input box, and hands the tapped unit to the caller's callback. The constructor does all
 * the work: it dims the activity window to half alpha, builds and shows the popup, wires the
 * listeners and sends the first request. The search key and pull-to-refresh both re-query with the
 * current input text and replace the whole list, since there is no paging. The popup's dismiss
 * listener restores full window alpha, so every way of closing the popup undoes the dimming.
 */
package com.calrovex.dms.lf.dialog.settlement;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.SettleChooseUnitObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.adapter.other.SettleChooseUnitAdapter;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CustomItemDecoration;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SettleChooseUnitDialog {
    private PopupWindow mPopupWindow;

    private TextView nameTxt;
    private LinearLayout dismissLayout;
    private EditText inputEdt;
    private SpringView refreshLayout;
    private RecyclerView list;
    private SettleChooseUnitAdapter adapter;

    /**
     * Receives the chosen unit through onConfirm(bean, ""); when null, tapping a row only closes
     * the popup.
     */
    private IDialogInterface iDialogInterface;

    private Context context;
    private String title;                  //标题
    /**
     * Its window is dimmed and restored, and its decor view is scanned for a navigation bar, so it
     * must be non-null before initView runs.
     */
    private Activity activity;        //需要强制使用窗口的activity

    /**
     * There is no separate show call: building the object shows the popup and starts the first
     * request.
     */
    public SettleChooseUnitDialog(Context context, Activity mActivity, String title, IDialogInterface iDialogInterface) {
        this.activity = mActivity;
        this.context = context;
        this.title = title;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
        // Dimming happens before the popup exists; it is undone only by the dismiss listener
        // registered at the end of loadView.
        this.backgroundAlpha(0.5f);
        View v = View.inflate(context, R.layout.item_stored_value_card, null);
        loadView(v);
    }

    /**
     * @param popContentView
     * @describe 加载佈局
     */
    private void loadView(View popContentView) {
        // 加载popWindow的佈局样式
        int height = (int) ((isNavigationBarExist(activity) ? ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight() : ScreenUtils.getScreenHeight()) * 0.8);
        // Height is 80% of the usable screen height, e.g. a 2000 px screen with a 120 px
        // navigation bar gives (2000 - 120) * 0.8 = 1504 px, and without a bar 1600 px.
        mPopupWindow = new PopupWindow(popContentView, ScreenUtils.getScreenWidth(), height);
        // ADJUST_RESIZE lets the popup shrink when the keyboard opens, so the list stays above it.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 加载弹出动画
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusability is needed for the EditText inside the popup to receive keyboard input.
        mPopupWindow.setFocusable(true);
        // With clipping disabled the window may extend past the screen bounds instead of being
        // pushed back inside them.
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 显示popWindow
        mPopupWindow.showAtLocation(popContentView, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        // The popup is already shown here, lifted by the navigation bar height when a bar is
        // detected; the views are looked up only afterwards.
        nameTxt = popContentView.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        dismissLayout = popContentView.findViewById(R.id.ll_popup_dismiss);
        inputEdt = popContentView.findViewById(R.id.edt_input);
        inputEdt.setHint("选择单位");
        refreshLayout = popContentView.findViewById(R.id.refresh_layout);
        list = popContentView.findViewById(R.id.list);

        refreshLayout.setHeader(new DefaultHeader(context));
        refreshLayout.setEnableFooter(false);
        adapter = new SettleChooseUnitAdapter();
        // A 0.5 dp strip in color_EEEEEE is added as the adapter header to draw a line above the
        // first row, while the item decoration draws 0.5 dp lines between rows.
        LinearLayout headerView = new LinearLayout(context);    //头部占位view
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(0.5f));
        headerView.setBackground(context.getResources().getDrawable(R.color.color_EEEEEE));
        headerView.setLayoutParams(new LinearLayout.LayoutParams(layoutParams));
        adapter.addHeaderView(headerView);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.addItemDecoration(CustomItemDecoration.createVertical(context, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
        setListener();

        // The initial load runs with the progress flag true and uses whatever text the input holds
        // at this point.
        settleUnitList(true);

        // popupWindow添加销毁监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 设置背景颜色变化
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Relies on dismissLayout, inputEdt, refreshLayout and adapter already being assigned, so it
     * must run after the findViewById calls in loadView.
     */
    protected void setListener() {

        dismissLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        //键盘搜索
        KeyboardSearchUtils searchUtils = new KeyboardSearchUtils(inputEdt);
        searchUtils.setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                // The search action re-queries with the progress flag on, and the response
                // replaces the list.
                settleUnitList(true);
            }
        });

        //刷新
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh passes false for the progress flag because the pull header is
                // already on screen.
                settleUnitList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        //列表点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup is closed before the callback runs, so the callback can open other UI
                // without this popup in the way.
                SettleChooseUnitObject bean = (SettleChooseUnitObject) adapter.getItem(position);
                mPopupWindow.dismiss();
                if (iDialogInterface != null) {
                    iDialogInterface.onConfirm(bean, "");
                }
            }
        });
    }

    /**
     * Sends a single "name" parameter taken from the input box, which may be empty; the server
     * result replaces the adapter data.
     */
    private void settleUnitList(boolean isShowProgress) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", inputEdt.getText().toString());
        BaseObserver<ArrayList<SettleChooseUnitObject>> restObserver = new BaseObserver<ArrayList<SettleChooseUnitObject>>(context, isShowProgress) {

            @Override
            public void onSuccess(ArrayList<SettleChooseUnitObject> objectList) {
                // Stops the pull-refresh animation whether this request came from a refresh, a
                // search or the initial load.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // The whole list is replaced; the empty view is added only when the result is null
                // or has no items.
                adapter.setNewData(objectList);
                if (objectList == null || objectList.size() == 0) {
                    adapter.setEmptyView(showEmptyView(0));
                }
            }

            @Override
            public void onFailure(String e) {
                // On failure the adapter is not touched, so the previously loaded list stays
                // visible.
                super.onFailure(e);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // observer may update views directly.
        RetrofitUtil.getInstance().getApiService().settleUnitList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(restObserver);
    }


    // 弹出会自动将界面变暗或则透明
    public void backgroundAlpha(float bgAlpha) {
        // An alpha of 0.5 dims the whole activity window behind the popup, and 1f restores it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断底部导航栏是否存在
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Scans the direct children of the decor view for one whose resource entry name is
        // "navigationBarBackground"; children whose id is -1 are skipped so that
        // getResourceEntryName is called only on real ids. It returns false when no child matches.
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1 && "navigationBarBackground".equals(activity.getResources().getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A value of 0 selects the default pic_empty image, and any other value is used as a
     * background resource id; this class only passes 0.
     */
    private View showEmptyView(int id) {
        View roomTypeEmptyView;
        roomTypeEmptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = roomTypeEmptyView.findViewById(R.id.tv_dataEmpty);
        textView.setText("暂无数据");
        ImageView imageView = roomTypeEmptyView.findViewById(R.id.img_dataEmpty);
        if (id == 0) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(id);
        }
        return roomTypeEmptyView;
    }

}
