/*
 * Shows a bottom popup that lists a customer's member cards page by page from the server and lets
 * the user pick quantities of the items on those cards. Tapping a card row expands it by fetching
 * its child items. Each quantity change either applies at once or, for a password card not yet
 * verified, first goes through a password check. Chosen children with a nonzero quantity are kept
 * in mSaveItemsList across collapses, searches and refreshes. On confirm, setBottomCount converts
 * them into OperateSelectVIPBean.ListBean entries with computed prices and hands them to
 * IDialogInterface.onConfirm. The constructor alone builds, shows and loads the popup, dimming the
 * activity until it is dismissed.
 */
package com.calrovex.dms.lf.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateSelectVIPAdapter2;
import com.calrovex.dms.bean.OperateSelectVIPBean;
import com.calrovex.dms.bean.OperateSelectVipBean2;
import com.calrovex.dms.bean.OperateSelectVipChildBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.lzy.imagepicker.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds, shows and drives one member-card selection popup per instance; all state lives in the
 * fields below and is only touched on the main thread through the view and observer callbacks.
 */
public class SelectVIPListDialog {
    private Activity activity;
    private Context context;
    private EditText edt_popup_query_input;
    /**
     * Request parameters, replaced by a fresh map at the start of each of the three request
     * methods, so a map is never shared between two requests.
     */
    private Map<String, Object> mMap;
    private PopupWindow mPopupWindow;
    private SpringView springView;
    private RecyclerView recyclerView;
    /**
     * Selected child items whose quantity is not "0", with at most one entry per CardDetailID; it
     * outlives collapsing a card and reloading the list, which is why quantities can be restored
     * later.
     */
    private List<OperateSelectVipChildBean> mSaveItemsList;
    /**
     * CardIDs whose password the server has accepted during this popup's life; later quantity
     * changes on any child of such a card skip the password prompt.
     */
    private List<String> mSaveCardCodeList;
    private OperateSelectVIPAdapter2 mOperateSelectVIPAdapter2;
    private TextView txt_name;
    private String title = "";
    private String CustomerId;
    private String CarId;
    /**
     * Next page to request; reset to 1 for a refresh or a new search and advanced only after a
     * non-empty page arrives.
     */
    private int mPage = 1;
    private BaseObserver<OperateSelectVipBean2> OperateSelectVIP2Observer;
    private BaseObserver<List<OperateSelectVipChildBean>> OperateSelectVIPChildObserver;
    private BaseObserver<Object> OperateSelectVIPPasswordObserver;
    private boolean isAlpha;
    /**
     * Chooses the flowType sent when a card's children are fetched, so one dialog class serves
     * different item kinds.
     */
    private int mType = 1;
    private IDialogInterface iDialogInterface;
    TextView tvCountAmount;
    ImageView imgCountImage;
    LinearLayout layoutCountRight;
    /**
     * Conversion of mSaveItemsList rebuilt by every setBottomCount call; setProjectGoodsData reads
     * and writes it by index, so it must be set before that method runs.
     */
    private List<OperateSelectVIPBean.ListBean> saveConvertVIPList;

    /**
     * Constructing the object is enough: the popup appears and the first page request is sent from
     * here, with no separate show call.
     */
    public SelectVIPListDialog(Context context, Activity activity, String CustomerId, String CarId,
                               String title, int mType, IDialogInterface iDialogInterface) {
        this.activity = activity;
        this.context = context;
        this.iDialogInterface = iDialogInterface;
        this.CustomerId = CustomerId;
        this.CarId = CarId;
        this.title = title;
        this.mType = mType;
        initView();
    }

    private void initView() {
        mSaveItemsList = new ArrayList<>();
        mSaveCardCodeList = new ArrayList<>();
        // Dims the activity window before the popup appears; the dismiss listener set in loadView
        // restores full opacity.
        backgroundAlpha(0.5f);
        View popupWindow = View.inflate(context, R.layout.item_popup_select_vip, null);
        loadView(popupWindow);
    }

    private void loadView(View view) {
        int height;
        // The popup takes 90% of the usable height: for example a 2000 px screen with a 100 px
        // navigation bar gives (2000 - 100) * 0.9 = 1710 px, and without a bar 1800 px.
        if (isNavigationBarExist(activity)) {
            double div = ScreenUtils.getScreenHeight() - BarUtils.getNavBarHeight();
            height = (int) (div * 0.9);
        } else {
            double div = ScreenUtils.getScreenHeight();
            height = (int) (div * 0.9);
        }
        mPopupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(), height);
        // A non-null background plus focus lets the popup take key input, which the search field
        // needs for its keyboard search action.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setAnimationStyle(R.style.ActionSheetDialogAnimation);
        // Anchored at the bottom and lifted by the navigation bar height when a bar is found, so
        // the popup bottom sits above the bar.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0,
                isNavigationBarExist(activity) ? Utils.getNavigationBarHeight(context) : 0);
        txt_name = (TextView) view.findViewById(R.id.txt_name);
        txt_name.setText(title);
        LinearLayout ll_popup_dismiss = (LinearLayout) view.findViewById(R.id.ll_popup_dismiss);
        edt_popup_query_input = (EditText) view.findViewById(R.id.edt_popup_query_input);
        edt_popup_query_input.setHint("请输入姓名/手机号/会员卡号");
        springView = (SpringView) view.findViewById(R.id.springView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tvCountAmount = (TextView) view.findViewById(R.id.tv_count_amount);
        imgCountImage = (ImageView) view.findViewById(R.id.img_count_image);
        imgCountImage.setVisibility(View.GONE);
        layoutCountRight = (LinearLayout) view.findViewById(R.id.layout_count_right);
        springView.setHeader(new DefaultHeader(context));
        // Paging is left to the adapter's load-more listener, so the spring footer is off and
        // onLoadmore stays empty.
        springView.setEnableFooter(false);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1; it passes false as the observer's show
                // flag, unlike the first load and the search action.
                mPage = 1;
                setVIP(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A zero change duration keeps the frequent notifyItemChanged calls on expand, collapse
        // and quantity edits from cross-fading the row.
        recyclerView.getItemAnimator().setChangeDuration(0);
        // Starts with no data; setVIP fills it with card groups once the first response arrives.
        mOperateSelectVIPAdapter2 = new OperateSelectVIPAdapter2(R.layout.item_operate_select_vip_group, null);
        recyclerView.setAdapter(mOperateSelectVIPAdapter2);
        setVIP(true);

        ll_popup_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // The keyboard search action restarts paging with the current text; selections already in
        // mSaveItemsList are kept.
        new KeyboardSearchUtils(edt_popup_query_input).setEditorAction(new KeyboardSearchUtils.EditorActionInterface() {
            @Override
            public void setOnEditorAction() {
                mPage = 1;
                setVIP(true);
            }
        });

        backgroundAlpha(0.5f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        initListener();
    }

    private void initListener() {
        // Requests whatever mPage holds, which the previous successful load has already advanced
        // to the next page.
        mOperateSelectVIPAdapter2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                setVIP(false);
            }
        }, recyclerView);

        // Toggles a card row: collapsing clears its child list but leaves its quantities in
        // mSaveItemsList, and expanding marks it checked at once, then fills the children when the
        // fetch returns.
        mOperateSelectVIPAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOperateSelectVIPAdapter2.getItem(position).isChecked()) {
                    mOperateSelectVIPAdapter2.getItem(position).setChecked(false);
                    mOperateSelectVIPAdapter2.getData().get(position).setChildList(null);
                    mOperateSelectVIPAdapter2.notifyItemChanged(position);
                } else {
                    mOperateSelectVIPAdapter2.getItem(position).setChecked(true);
                    setVIPChildData(position, mOperateSelectVIPAdapter2.getItem(position).getId(),
                            mOperateSelectVIPAdapter2.getItem(position).isCanUse());
                }
            }
        });

        mOperateSelectVIPAdapter2.setChangeVIPChildInterface(new OperateSelectVIPAdapter2.ChangeVIPGroupInterface() {
            @Override
            public void setChangeVIPGroup(int groupPosition, int childPosition, String count) {
                // A password card whose CardID has not been verified gets its quantity forced to
                // "0" and the amount dialog asks for the password; the requested count is only
                // applied after setVIPPasswordData gets a success response.
                if (mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getIsPassword().equals("是") &&
                        !mSaveCardCodeList.contains(mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getCardID())) {
                    mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).setSaleQty("0");
                    mOperateSelectVIPAdapter2.notifyItemChanged(groupPosition);
                    AmountDialog dialog = new AmountDialog(context, "", 2);
                    dialog.setAmount(new AmountDialog.AmountInterface() {
                        @Override
                        public void setAmount(String amount) {
                            setVIPPasswordData(groupPosition, childPosition,
                                    mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition)
                                            .getCardID(), amount, count);
                        }
                    });
                } else {
                    // No password needed, so the count is written straight onto the child row and
                    // the row is redrawn.
                    mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).setSaleQty(count);
                    mOperateSelectVIPAdapter2.notifyItemChanged(groupPosition);
                    if (!mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getSaleQty().equals("0")) {
                        // Any earlier entry with the same CardDetailID is removed first, stepping
                        // i back after each removal so the element that slid into slot i is still
                        // checked; then the live child object itself is stored, not a copy.
                        if (!mSaveItemsList.isEmpty()) {
                            for (int i = 0; i < mSaveItemsList.size(); i++) {
                                if (mSaveItemsList.get(i).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(groupPosition)
                                        .getChildList().get(childPosition).getCardDetailID())) {
                                    mSaveItemsList.remove(i);
                                    i--;
                                }
                            }
                        }
                        mSaveItemsList.add(mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition));
                    } else {
                        // A count of exactly "0" removes the child from the selection; any other
                        // string, such as "0.0", is treated as a selection.
                        if (!mSaveItemsList.isEmpty()) {
                            for (int i = 0; i < mSaveItemsList.size(); i++) {
                                if (mSaveItemsList.get(i).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(groupPosition)
                                        .getChildList().get(childPosition).getCardDetailID())) {
                                    mSaveItemsList.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                }
                // Recomputes the bottom total after every change, whether applied or pending a
                // password.
                setBottomCount();
            }
        });

        layoutCountRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap on the confirm area so onConfirm is not sent twice.
                if (NoDoubleClickUtils.isDoubleClick(Integer.valueOf(v.getId()))) {
                    return;
                }
                // An empty result means nothing selected with a nonzero quantity; setBottomCount
                // is then run again to build the list that is actually sent.
                if (setBottomCount().isEmpty()) {
                    Toast.makeText(context, "请选择会员卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<OperateSelectVIPBean.ListBean> convertList = setBottomCount();
                // Hands the converted entries to the caller with an empty string as the second
                // argument, then closes the popup, which restores the window alpha.
                if (iDialogInterface != null) iDialogInterface.onConfirm(convertList, "");
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds a search query from the card holder, car, the search text and mPage with 10 rows per
     * page, and shows the result in the adapter.
     */
    private void setVIP(boolean show) {
        mMap = new HashMap<>();
        mMap.put("customerID", CustomerId);
        mMap.put("name", edt_popup_query_input.getText().toString());
        mMap.put("carID", CarId);
        mMap.put("page", mPage);
        mMap.put("limit", 10);

        OperateSelectVIP2Observer = new BaseObserver<OperateSelectVipBean2>(context, show) {
            @Override
            public void onSuccess(OperateSelectVipBean2 s) {
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }

                // A non-empty page replaces the list when it is page 1 and is appended otherwise,
                // then mPage moves on; an empty page 1 clears the list and shows the empty view,
                // while an empty later page changes nothing.
                if (!s.getItems().isEmpty()) {
                    if (mPage == 1) {
                        mOperateSelectVIPAdapter2.setNewData(s.getItems());
                    } else {
                        mOperateSelectVIPAdapter2.addData(s.getItems());
                    }
                    mPage++;
                } else {
                    if (mPage == 1) {
                        mOperateSelectVIPAdapter2.setNewData(s.getItems());
                        mOperateSelectVIPAdapter2.setEmptyView(showEmptyView(0));
                    }
                }

                // More remain while the server total exceeds what is loaded: with a total of 23
                // and pages of 10, loading stays open after 10 and 20 rows and ends at 23.
                if (s.getTotalSize() > mOperateSelectVIPAdapter2.getData().size()) {
                    mOperateSelectVIPAdapter2.loadMoreComplete();
                } else {
                    mOperateSelectVIPAdapter2.loadMoreEnd();
                }
            }

            @Override
            public void onFailure(String e) {
                super.onFailure(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                // mPage is left unchanged on failure, so a retry asks for the same page again.
                mOperateSelectVIPAdapter2.loadMoreFail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (springView != null) {
                    springView.onFinishFreshAndLoad();
                }
                mOperateSelectVIPAdapter2.loadMoreFail();
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateSelectVIPGroup(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OperateSelectVIP2Observer);
    }

    /**
     * Fetches the children of one card and writes them into the group at the given adapter
     * position, which is the position at click time.
     */
    private void setVIPChildData(int position, String StoredCardID, boolean canUse) {
        mMap = new HashMap<>();
        mMap.put("packID", StoredCardID);
        mMap.put("canUse", canUse);
        // mType 0 sends an empty flowType, 1 sends 2 and any other value sends 1.
        if (mType == 0) {
            mMap.put("flowType", "");
        } else if (mType == 1) {
            mMap.put("flowType", 2); //服务
        } else {
            mMap.put("flowType", 1); //商品
        }

        OperateSelectVIPChildObserver = new BaseObserver<List<OperateSelectVipChildBean>>(context, true) {
            @Override
            public void onSuccess(List<OperateSelectVipChildBean> operateSelectVipBean) {
                mOperateSelectVIPAdapter2.getData().get(position).setChildList(operateSelectVipBean);

                // Copies saved quantities onto the freshly fetched children by CardDetailID, so
                // collapsing and re-expanding a card keeps what the user entered; the saved
                // entries remain the older objects, not these new ones.
                if (!mSaveItemsList.isEmpty()) {
                    for (int i = 0; i < mOperateSelectVIPAdapter2.getData().get(position).getChildList().size(); i++) {
                        for (int j = 0; j < mSaveItemsList.size(); j++) {
                            if (mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(i).getCardDetailID()
                                    .equals(mSaveItemsList.get(j).getCardDetailID())) {
                                mOperateSelectVIPAdapter2.getData().get(position).getChildList().get(i)
                                        .setSaleQty(mSaveItemsList.get(j).getSaleQty());
                            }
                        }
                    }
                }
                mOperateSelectVIPAdapter2.notifyItemChanged(position);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateSelectVIPChild(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OperateSelectVIPChildObserver);
    }

    /**
     * Sends the card password from the amount dialog; only a response whose string form is "1.0"
     * counts as accepted, and on any other response the quantity stays at the "0" set before the
     * prompt.
     */
    private void setVIPPasswordData(int groupPosition, int childPosition, String CardID, String password, String count) {
        mMap = new HashMap<>();
        mMap.put("cardID", CardID);
        mMap.put("password", password);

        OperateSelectVIPPasswordObserver = new BaseObserver<Object>(context, true) {
            @Override
            public void onSuccess(Object operateSelectVipBean) {
                Log.e("onSuccess: ", operateSelectVipBean.toString());
                if (operateSelectVipBean.toString().equals("1.0")) {
                    // Verification is recorded per CardID, so every child of the same card is then
                    // edited without a prompt; the rest repeats the direct path of the quantity
                    // listener.
                    mSaveCardCodeList.add(mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getCardID());
                    mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).setSaleQty(count);
                    mOperateSelectVIPAdapter2.notifyItemChanged(groupPosition);
                    if (!mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition).getSaleQty().equals("0")) {
                        if (!mSaveItemsList.isEmpty()) {
                            for (int i = 0; i < mSaveItemsList.size(); i++) {
                                if (mSaveItemsList.get(i).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(groupPosition)
                                        .getChildList().get(childPosition).getCardDetailID())) {
                                    mSaveItemsList.remove(i);
                                    i--;
                                }
                            }
                        }
                        mSaveItemsList.add(mOperateSelectVIPAdapter2.getData().get(groupPosition).getChildList().get(childPosition));
                    } else {
                        if (!mSaveItemsList.isEmpty()) {
                            for (int i = 0; i < mSaveItemsList.size(); i++) {
                                if (mSaveItemsList.get(i).getCardDetailID().equals(mOperateSelectVIPAdapter2.getData().get(groupPosition)
                                        .getChildList().get(childPosition).getCardDetailID())) {
                                    mSaveItemsList.remove(i);
                                    i--;
                                }
                            }
                        }
                    }
                    setBottomCount();
                } else {
                    showTextDialog("密码错误");
                }
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateVIPPassword(mMap)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OperateSelectVIPPasswordObserver);
    }

    /**
     * Turns the selection into ListBean entries through a Gson JSON round trip, so fields carry
     * over by matching name. It also sums the quantities into the bottom label and returns the
     * list for onConfirm.
     */
    private List<OperateSelectVIPBean.ListBean> setBottomCount() {
        double count = 0;
        List<OperateSelectVIPBean.ListBean> convertList = new ArrayList<>();
        if (!mSaveItemsList.isEmpty()) {
            //Type参数原类和新类必须有相同字段
            Gson gson = new Gson();
            saveConvertVIPList =
                    gson.fromJson(gson.toJson(mSaveItemsList), new TypeToken<List<OperateSelectVIPBean.ListBean>>() {
                    }.getType());
            for (int i = 0; i < saveConvertVIPList.size(); i++) {
                if (!saveConvertVIPList.get(i).getSaleQty().equals("0")) {
                    count += Double.parseDouble(saveConvertVIPList.get(i).getSaleQty());
                    // Goods (flowType 1) give one entry carrying the quantity; any other flowType
                    // gives one entry per started unit, so "3" adds the same object three times
                    // and "2.5" adds it three times (j = 0, 1, 2).
                    if (saveConvertVIPList.get(i).getFlowType() == 1) {
                        setProjectGoodsData(saveConvertVIPList.get(i).getFlowType(), i);
                        convertList.add(saveConvertVIPList.get(i));
                    } else {
                        // The bound re-reads SaleQty each pass; setProjectGoodsData rewrites it as
                        // "3.00" after the first pass, which parses to the same 3.0, so the count
                        // of entries is not changed.
                        for (int j = 0; j < Double.parseDouble(saveConvertVIPList.get(i).getSaleQty()); j++) {
                            setProjectGoodsData(saveConvertVIPList.get(i).getFlowType(), i);
                            convertList.add(saveConvertVIPList.get(i));
                        }
                    }
                }
            }
        } else {
            convertList.clear();
        }
        // The label shows the summed quantities, not money: quantities "2" and "1.5" display as
        // "3.50".
        tvCountAmount.setText(new DecimalFormat("0.00").format(count));
        return convertList;
    }

    //flowType==1:  1商品 2服务
    private void setProjectGoodsData(int flowType, final int position) {
        // Empty strings count as 0.00, but any other text that is not a number makes parseDouble
        // throw.
        double UnitPrice = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getUnitPrice()) ?
                "0.00" : saveConvertVIPList.get(position).getUnitPrice());
        double SaleQty = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getSaleQty()) ?
                "0.00" : saveConvertVIPList.get(position).getSaleQty());
        double WorkHours = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getWorkHours()) ?
                "0.00" : saveConvertVIPList.get(position).getWorkHours());
        double DiscountPrice = Double.parseDouble(StringUtils.isEmpty(saveConvertVIPList.get(position).getDiscountPrice()) ?
                "0.00" : saveConvertVIPList.get(position).getDiscountPrice());
        double DiscountNumber = 0d;

        // For goods the discount is per unit, so it scales with quantity; a service subtracts
        // DiscountPrice once from its labour total instead.
        if (flowType == 1) { //商品
            DiscountNumber = SaleQty * DiscountPrice;
        } else { //服务
            DiscountNumber = 0d;
        }

        saveConvertVIPList.get(position).setUnitPrice(new DecimalFormat("0.00").format(UnitPrice));
        saveConvertVIPList.get(position).setSaleQty(new DecimalFormat("0.00").format(SaleQty));

        // Goods with UnitPrice 50, SaleQty 2 and DiscountPrice 5 give 100 - 10 = 90; a service
        // with UnitPrice 80, WorkHours 1.5 and DiscountPrice 20 gives 120 - 20 = 100.
        double serviceTotalAmount = UnitPrice * WorkHours;
        double afterServiceTotalAmount = serviceTotalAmount - DiscountPrice; //服务后小计
        double goodsTotalAmount = UnitPrice * SaleQty;
        double afterGoodsTotalAmount = goodsTotalAmount - DiscountNumber; //商品后小计
        if (flowType == 1) { //商品
            // The stored DiscountNumber is the percentage of the full price that remains, "90.00"
            // and "83.33" in the examples above. A zero total is written as "0.00" instead of
            // dividing by zero.
            if (goodsTotalAmount == 0) {
                saveConvertVIPList.get(position).setDiscountNumber("0.00");
            } else {
                saveConvertVIPList.get(position).setDiscountNumber(new DecimalFormat("0.00")
                        .format(afterGoodsTotalAmount / goodsTotalAmount * 100));
            }
        } else { //服务
            if (serviceTotalAmount == 0) {
                saveConvertVIPList.get(position).setDiscountNumber("0.00");
            } else {
                saveConvertVIPList.get(position).setDiscountNumber(new DecimalFormat("0.00")
                        .format(afterServiceTotalAmount / serviceTotalAmount * 100));
            }
        }

        // Amount is the total after discount, "90.00" and "100.00" in the same examples.
        if (flowType == 1) { //商品
            saveConvertVIPList.get(position).setAmount(new DecimalFormat("0.00").format(afterGoodsTotalAmount));
        } else { //服务
            saveConvertVIPList.get(position).setAmount(new DecimalFormat("0.00").format(afterServiceTotalAmount));
        }
    }

    /**
     * Builds the list's empty-state view; an img of 0 selects the default picture, any other value
     * is used as a drawable resource.
     */
    private View showEmptyView(int img) {
        View emptyView = RelativeLayout.inflate(context, R.layout.empty_layout, null);
        TextView textView = ((TextView) emptyView.findViewById(R.id.tv_dataEmpty));
        textView.setText("暂无数据");
        ImageView imageView = ((ImageView) emptyView.findViewById(R.id.img_dataEmpty));
        if (img == 0) {
            imageView.setBackgroundResource(R.mipmap.pic_empty);
        } else {
            imageView.setBackgroundResource(img);
        }
        return emptyView;
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it while the popup is open and 1
     * restores it.
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams localLayoutParams =
                activity.getWindow().getAttributes();
        localLayoutParams.alpha = f;
        activity.getWindow().setAttributes(localLayoutParams);
    }

    /**
     * Detects a navigation bar by looking for a direct child of the decor view whose resource
     * entry name is navigationBarBackground; children whose id is -1 (View.NO_ID) are skipped
     * because they have no resource name to look up.
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                if (vp.getChildAt(i).getId() != -1) {
                    String id = activity.getResources().getResourceEntryName(vp.getChildAt(i).getId());
                    if ("navigationBarBackground".equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
