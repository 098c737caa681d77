/*
 * Shows a bottom popup listing one customer's stored-value cards, 20 per page, filtered by the
 * input text, and returns the chosen card through the callback. The pageNo field is shared by all
 * request paths: search and pull-refresh reset it to 1, load-more increments it before asking, and
 * a failed request rolls it back. Tapping a card whose state is "1" either confirms it at once or,
 * when its isPassword value is "是", opens a password prompt that is checked by the server before
 * confirming. The cardMoneyBean field carries the tapped card from the tap to the password reply,
 * and the dismiss listener restores the window alpha that the constructor dimmed.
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
import android.widget.Toast;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCardMoneyBean;
import com.calrovex.dms.bean.RepairStoreValueCardObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.adapter.other.RepairStoredValueCardAdapter;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 储值卡弹框
 */
public class StoredValueCardDialog {
    private PopupWindow mPopupWindow;

    private TextView nameTxt;
    private LinearLayout dismissLayout;
    private EditText inputEdt;
    private SpringView refreshLayout;
    private RecyclerView list;
    private RepairStoredValueCardAdapter adapter;

    /**
     * Set on each qualifying tap and read later by the password observer, so a second tap before
     * the reply arrives changes which card is confirmed.
     */
    private OperateCardMoneyBean cardMoneyBean;
    /**
     * pageNo is 1-based, and pageSize is sent as "limit" and also used to detect the last page.
     */
    private int pageNo = 1, pageSize = 20;

    private IDialogInterface iDialogInterface;

    private Context context;
    private String title;                  //标题
    private Activity activity;        //需要强制使用窗口的activity
    /**
     * Sent as "customerID"; when it is empty the dialog still opens but no list request is made.
     */
    private String customerId;

    /**
     * Building the object shows the popup and, when customerId is non-empty, starts loading page
     * 1.
     */
    public StoredValueCardDialog(Context context, Activity mActivity, String customerId, String title, IDialogInterface iDialogInterface) {
        this.activity = mActivity;
        this.context = context;
        this.title = title;
        this.customerId = customerId;
        this.iDialogInterface = iDialogInterface;
        initView();
    }

    private void initView() {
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
        // Height is 80% of the usable screen height, e.g. 1920 px with a 130 px navigation bar
        // gives (1920 - 130) * 0.8 = 1432 px.
        mPopupWindow = new PopupWindow(popContentView, ScreenUtils.getScreenWidth(), height);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 加载弹出动画
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // 显示popWindow
        mPopupWindow.showAtLocation(popContentView, Gravity.BOTTOM, 0, isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);

        // These lookups happen after showAtLocation and rely on the layout containing these ids.
        nameTxt = popContentView.findViewById(R.id.txt_name);
        nameTxt.setText(title);
        dismissLayout = popContentView.findViewById(R.id.ll_popup_dismiss);
        inputEdt = popContentView.findViewById(R.id.edt_input);
        refreshLayout = popContentView.findViewById(R.id.refresh_layout);
        list = popContentView.findViewById(R.id.list);

        // The SpringView footer is off because paging comes from the adapter's load-more listener
        // registered in setListener.
        refreshLayout.setHeader(new DefaultHeader(context));
        refreshLayout.setEnableFooter(false);
        adapter = new RepairStoredValueCardAdapter();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        setListener();

        // popupWindow添加销毁监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // 设置背景颜色变化
                backgroundAlpha(1f);
            }
        });

        // This check comes after the dismiss listener is set, so an empty id still leaves a
        // closable popup that restores the window alpha.
        if (StringUtils.isEmpty(customerId)) {
            Toast.makeText(context, "客户id为空", Toast.LENGTH_SHORT).show();
            return;
        }

        repariStoredValueCardList(true);
    }

    /**
     * Must run after the views and adapter are assigned in loadView, because every listener
     * dereferences those fields.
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
                // Resetting to page 1 makes the response replace the list rather than append to
                // it.
                pageNo = 1;
                repariStoredValueCardList(true);
            }
        });

        //刷新
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as a search, but with the progress flag off because the pull header
                // is visible.
                pageNo = 1;
                repariStoredValueCardList(false);
            }

            @Override
            public void onLoadmore() {

            }
        });

        //选择储值卡，有密码时先校验密码
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only cards whose state equals "1" react; a tap on any other card is ignored and
                // the popup stays open.
                cardMoneyBean = (OperateCardMoneyBean) adapter.getItem(position);
                if (cardMoneyBean.getState().equals("1")) {
                    // For a password-protected card the popup stays open until the server accepts
                    // the password in showPasswordDialog.
                    if (cardMoneyBean.getIsPassword().equals("是")) {
                        showPasswordDialog(cardMoneyBean.getCardID());
                    } else {
                        mPopupWindow.dismiss();
                        if (iDialogInterface != null) {
                            iDialogInterface.onConfirm(cardMoneyBean, "");
                        }
                    }
                }

            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            // pageNo is incremented before the request, e.g. from 2 to 3, and the failure handlers
            // decrement it back to 2 so the next load-more asks for page 3 again.
            @Override
            public void onLoadMoreRequested() {
                pageNo++;
                repariStoredValueCardList(false);
            }
        }, list);
    }

    /**
     * The prompt's callback sends the entered text with cardID to the server; the card is
     * confirmed only when CommonUtils.getNumber of the response text equals "1", otherwise a toast
     * is shown and the popup stays open for another try.
     */
    private void showPasswordDialog(String cardID) {
        final AmountDialog amountDialog = new AmountDialog(context, "", 2);
        amountDialog.setAmount(new AmountDialog.AmountInterface() {
            @Override
            public void setAmount(String input) {
                Map<String, Object> map = new HashMap<>();
                map.put("cardID", cardID);
                map.put("password", input);
                BaseObserver<Object> restObserver = new BaseObserver<Object>(context, true) {

                    @Override
                    public void onSuccess(Object object) {
                        // The confirmed card is cardMoneyBean as it stands when the reply arrives,
                        // not the card whose id was sent.
                        if (CommonUtils.getNumber(object.toString()).equals("1")) {
                            mPopupWindow.dismiss();
                            if (iDialogInterface != null) {
                                iDialogInterface.onConfirm(cardMoneyBean, "");
                            }
                        } else {
                            Toast.makeText(context, "密码输入错误", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        super.onFailure(e);
                        // The failure message from the server is shown as a toast after the base
                        // handling runs.
                        Toast.makeText(context, e, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                };
                RetrofitUtil.getInstance().getApiService().queryOperateVIPPassword(map)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(restObserver);
            }
        });

    }

    //储值卡列表
    private void repariStoredValueCardList(boolean isShowProgress) {
        // Sends page, limit, customerID and the current input text as name, one page per request.
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        map.put("customerID", customerId);
        map.put("name", inputEdt.getText().toString());
        BaseObserver<RepairStoreValueCardObject> restObserver = new BaseObserver<RepairStoreValueCardObject>(context, isShowProgress) {

            @Override
            public void onSuccess(RepairStoreValueCardObject object) {
                // Stops the pull-refresh animation for every successful response, including
                // load-more pages.
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }

                // Four cases: items on page 1 replace the list, items on a later page are
                // appended, an empty page 1 clears the list and shows the empty view, and an empty
                // later page leaves the list unchanged.
                if (!object.getItems().isEmpty()) {
                    if (pageNo == 1) {

                        adapter.setNewData(object.getItems());
                    } else {

                        adapter.addData(object.getItems());
                    }
                } else {
                    if (pageNo == 1) {

                        adapter.setNewData(object.getItems());
                        adapter.setEmptyView(showEmptyView(0));
                    }
                }
                // A page shorter than pageSize ends load-more, e.g. 7 items; a full page of 20
                // allows another request. A last page of exactly 20 therefore causes one more
                // request, which returns 0 items and ends it.
                if (object.getItems().size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                // Page 1 is never decremented, so pageNo stays at 1 or more.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Marks the load-more row as failed so the user can retry; this is called even
                // when the failed request was a refresh or search.
                adapter.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (pageNo > 1) {
                    pageNo--;
                }
                if (refreshLayout != null) {
                    refreshLayout.onFinishFreshAndLoad();
                }
                adapter.loadMoreFail();
            }
        };
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // observer updates the adapter on the UI thread.
        RetrofitUtil.getInstance().getApiService().queryOperateCardList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(restObserver);
    }


    // 弹出会自动将界面变暗或则透明
    public void backgroundAlpha(float bgAlpha) {
        // An alpha of 0.5 dims the activity window while the popup is open, and the dismiss
        // listener sets it back to 1f.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断底部导航栏是否存在
     */
    public static boolean isNavigationBarExist(Activity activity) {
        // Returns true only when a direct child of the decor view has the resource entry name
        // "navigationBarBackground"; children whose id is -1 are skipped so that only real ids are
        // looked up.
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
     * A value of 0 uses the default pic_empty image, and any other value is used as a background
     * resource id; the only caller passes 0.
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
