/*
 * Shows one deposit slip. Each resume requests the slip's details by id through the presenter, and
 * loadData with tag "detail" stores the response in detailsBean and rebuilds the state badge, car
 * header, basic-info rows, item list and other-info rows from it. The bottom buttons either send
 * audit, undo-audit or delete requests carrying the same id, or open the change and pick-up
 * screens with a bundle of order and customer ids. Results return through loadData by tag:
 * "delete" closes the screen and any other tag except "detail" starts a pull-refresh, which
 * requests the details again. The car-info tap, getBundle and the state logic read detailsBean
 * directly, so they depend on a "detail" response having arrived.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.operate.DepositSlipOrderDetailObject;
import com.calrovex.dms.bean.operate.DepositSlipOrderListObject;
import com.calrovex.dms.bean.operate.DepositSlipSheetDetailObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.adapter.operate.DepositSlipDetailAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.AppOrderPrintUtils;
import com.calrovex.dms.qwj.utils.CustomItemDecoration;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 操作-寄存单详情页
 */
public class DepositSlipOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * Sheet id from the "sheetId" extra; it is sent as "id" in the detail, audit, undo-audit and
     * delete requests, passed to the print dialog, and forwarded as "orderId" to the change and
     * pick-up screens.
     */
    private String orderId;//id
    /**
     * Used only as the screen title; the header's plate text comes from the detail response
     * instead.
     */
    private String plateNumber;//车牌号
    /**
     * Loaded by Glide into the header logo; when it is null or fails to load, the default car icon
     * is shown.
     */
    private String brandLogo;//车型LOGO

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;

    @BindView(R.id.img_car_repair_order_details_logo)
    ImageView imgCarRepairOrderDetailsLogo;
    @BindView(R.id.tv_repair_order_details_number)
    TextView tvRepairOrderDetailsNumber;
    @BindView(R.id.img_repair_order_details_state)
    ImageView imgRepairOrderDetailsState;
    @BindView(R.id.tv_repair_order_details_state)
    TextView tvRepairOrderDetailsState;
    @BindView(R.id.tv_repair_order_details_car_model)
    TextView tvRepairOrderDetailsCarModel;
    @BindView(R.id.tv_repair_order_details_name)
    TextView tvRepairOrderDetailsName;
    @BindView(R.id.tv_repair_order_details_phone)
    TextView tvRepairOrderDetailsPhone;

    @BindView(R.id.recycler_view_basic_info)
    RecyclerView recyclerViewBasicInfo;
    @BindView(R.id.recycler_view_other_info)
    RecyclerView recyclerViewOtherInfo;

    @BindView(R.id.recycler_view_project)
    RecyclerView recyclerViewProject;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.txt_change)
    TextView changeTxt;
    @BindView(R.id.txt_get)
    TextView getTxt;
    @BindView(R.id.txt_audit)
    TextView auditTxt;
    @BindView(R.id.txt_undo)
    TextView undoTxt;

    @BindView(R.id.bottom_save_layout)
    LinearLayout bottomSaveLayout;
    @BindView(R.id.txt_delete)
    TextView deleteTxt;

    /**
     * Attached to the item list once in initData and refilled with the response's detail list on
     * every "detail" result.
     */
    private DepositSlipDetailAdapter adapter = new DepositSlipDetailAdapter();
    /**
     * Both info builders assign a fresh list to this field, so after a detail response it holds
     * the other-info rows; the basic-info adapter keeps the list it was built with.
     */
    private List<OperateRepairOrderDetailsInfoBean> mDetailsBasicInfoList;//基础信息
    private OperateRepairOrderDetailsBasicInfoAdapter mOperateRepairOrderDetailsBasicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter mOperateRepairOrderDetailsOtherInfoAdapter;
    /**
     * Latest detail response; null until the first "detail" result arrives.
     */
    private DepositSlipOrderDetailObject detailsBean;

    /**
     * Parallel lists for the print dialog: the title at an index pairs with the print type at the
     * same index.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so the bound views exist by
        // the time the superclass's onCreate runs.
        setContentView(R.layout.activity_operate_deposit_order_details);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        // The title comes from the plateNumber extra, not from the detail response.
        titleBar.setTitle(plateNumber);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // With a transparent status bar and fitsSystemWindows(false), the content starts under the
        // status bar, so the title bar is pushed down by the status bar height; the cast needs the
        // title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));

        recyclerViewProject.setLayoutManager(new LinearLayoutManager(this));
        // Divider thickness is 0.5dp, converted to pixels for the current screen density.
        recyclerViewProject.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        recyclerViewProject.setAdapter(adapter);

        // The print icon appears only when the app's print setting returns true; its click handler
        // also checks that details are loaded.
        if (ShareUtils.getAppPrintType()) {
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }
        // A single print option is offered, so the dialog gets one title and one type.
        printTitles.add("打印");
        printTypes.add("57");
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Each extra is read only when present; a missing key leaves its field null.
        if (extras.containsKey("sheetId")) {
            orderId = extras.getString("sheetId");
        }
        if (extras.containsKey("plateNumber")) {
            plateNumber = extras.getString("plateNumber");
        }
        if (extras.containsKey("brandLogo")) {
            brandLogo = extras.getString("brandLogo");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes sure a presenter exists before the detail request below.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // Details are reloaded on every resume, so returning from the change or pick-up screen
        // shows current data; this path shows the loading indicator, while pull-refresh passes
        // false.
        setOrderDetailsData(true);

    }

    /**
     * 寄存单详情
     */
    private void setOrderDetailsData(boolean isShowLoading) {
        // The detail request carries only the sheet id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        mvpPresenter.depositSlipOrderDetail(map, isShowLoading);
    }

    /**
     * 单据状态
     */
    private void loadStatus() {
        // 单据状态(0:已保存;1:已审核)
        bottomLayout.setVisibility(View.GONE);
        // Everything state-dependent is hidden first, so each detail response starts from a clean
        // layout before the switch re-enables parts.
        bottomSaveLayout.setVisibility(View.GONE);
        deleteTxt.setVisibility(View.GONE);

        // Each button in the audited bar is shown by its own permission code, whatever the state;
        // whether the bar itself shows is decided in the switch below.
        auditTxt.setVisibility(CheckPermission.getOperatePermission("D062") ? View.VISIBLE : View.GONE);
        changeTxt.setVisibility(CheckPermission.getOperatePermission("D060") ? View.VISIBLE : View.GONE);
        getTxt.setVisibility(CheckPermission.getOperatePermission("D064") ? View.VISIBLE : View.GONE);
        undoTxt.setVisibility(CheckPermission.getOperatePermission("D063") ? View.VISIBLE : View.GONE);

        // Example: state "0" with get state "0" and delete permission shows the saved bar with its
        // delete button; state "1" with get state "2" leaves both bars hidden. Any other state
        // leaves both bars hidden and keeps the previous status text and icon.
        switch (detailsBean.getBillSheet().getSheetState()) {
            case "0":
                tvRepairOrderDetailsState.setText("已保存");
                imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_yibaocun);
                bottomSaveLayout.setVisibility(View.VISIBLE);
                if (detailsBean.getBillSheet().getGetState().equals("0") && CheckPermission.getOperatePermission("D061")) {
                    deleteTxt.setVisibility(View.VISIBLE);
                }
                break;
            case "1":
                tvRepairOrderDetailsState.setText("已审核");
                imgRepairOrderDetailsState.setBackgroundResource(R.mipmap.icon_yishenhe);
                if (!detailsBean.getBillSheet().getGetState().equals("2")) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 车辆信息
     */
    private void CarInfo() {
        // The logo is cropped to 35dp, and the default car icon serves as placeholder, error image
        // and fallback for a null model.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this).load(brandLogo).apply(options).into(imgCarRepairOrderDetailsLogo);

        tvRepairOrderDetailsNumber.setText(detailsBean.getBillSheet().getPlateNumber());
        // Empty model, name or phone values are shown as "暂无".
        tvRepairOrderDetailsCarModel.setText(
                StringUtils.isEmpty(detailsBean.getBillSheet().getCarModel()) ? "暂无" : detailsBean.getBillSheet().getCarModel());
        tvRepairOrderDetailsName.setText(
                StringUtils.isEmpty(detailsBean.getBillSheet().getCustomerName()) ? "暂无" : detailsBean.getBillSheet().getCustomerName());
        tvRepairOrderDetailsPhone.setText(
                StringUtils.isEmpty(detailsBean.getBillSheet().getMobilePhone()) ? "暂无" : detailsBean.getBillSheet().getMobilePhone());

        //如果没有查看手机号的权限，手机号中间四位显示成 ****
        if (!CheckPermission.getOperatePermission("B008")) {
            // Without the permission, the phone text set above is replaced: "13812345678" becomes
            // "138****5678", any other length is shown unmasked, and null is turned into "" so it
            // shows "暂无".
            String mobile = detailsBean.getBillSheet().getMobilePhone() == null ? "" : detailsBean.getBillSheet().getMobilePhone().trim();
            if (mobile.length() == 11) { //正常手机号结构
                tvRepairOrderDetailsPhone.setText(
                        StringUtils.isEmpty(mobile) ? "暂无" : (mobile.substring(0, 3) + "****" + mobile.substring(7)));
            } else {
                tvRepairOrderDetailsPhone.setText(
                        StringUtils.isEmpty(mobile) ? "暂无" : mobile);
            }
        }
    }

    /**
     * 设置基础信息
     */
    private void setBasicInfoData() {
        // Builds five key/value rows from the response and gives them a new adapter.
        DepositSlipSheetDetailObject data = detailsBean.getBillSheet();

        mDetailsBasicInfoList = new ArrayList<>();

        // Names and values are paired by position, so both arrays must keep the same length and
        // order.
        String[] name = {"单号", "接待人员", "寄存时间", "寄存时长", "备注"};
        // The storage length "0" shows as empty, while "6" shows as "6个月"; the storage date comes
        // from the top level of the response, not from billSheet.
        String[] value = {
                data.getSheetCode(),//单号
                data.getPickName(),//接待人员
                detailsBean.getBillDate(),//寄存时间
                data.getStorageTimeLen().equals("0") ? "" : data.getStorageTimeLen() + "个月",//寄存时长
                data.getComment()//备注
        };
        for (int i = 0; i < name.length; i++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(name[i]);
            bean.setValue(value[i]);
            mDetailsBasicInfoList.add(bean);
        }
        // A new layout manager and adapter are created on every detail response rather than
        // updating the old ones.
        recyclerViewBasicInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsBasicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, mDetailsBasicInfoList);
        recyclerViewBasicInfo.setAdapter(mOperateRepairOrderDetailsBasicInfoAdapter);
    }

    /**
     * 获取维修单 详情
     */
    private void getItemData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);

        BaseObserver<OperateWorkOrderRepairListBean.ItemsBean> observer = new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(this, false) {
            @Override
            public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean itemsBean) {
                if (!CheckPermission.getOperatePermission("A001")) {
                    Toast.makeText(DepositSlipOrderDetailsActivity.this, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent detailsIntent = new Intent(DepositSlipOrderDetailsActivity.this, OperateRepairOrderDetailsActivity.class);
                detailsIntent.putExtra("data", itemsBean);
                DepositSlipOrderDetailsActivity.this.startActivity(detailsIntent);
            }
        };

        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairById(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 设置其他信息
     */
    private void setOtherInfoData() {
        // Same pattern as the basic info: four positional name/value pairs, rebuilt with a new
        // adapter on each response.
        mDetailsBasicInfoList = new ArrayList<>();

        DepositSlipSheetDetailObject data = detailsBean.getBillSheet();
        //制单时间 制单人 审核时间 操作人
        String[] name = {"制单时间", "制单人", "审核时间 ", "操作人"};
        String[] value = {
                data.getCreateTime(),//制单时间
                data.getOperatorName(),//制单人
                data.getAuditTime(),//审核时间
                data.getAuditorName()//审核人
        };
        for (int i = 0; i < name.length; i++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(name[i]);
            bean.setValue(value[i]);
            mDetailsBasicInfoList.add(bean);
        }
        recyclerViewOtherInfo.setLayoutManager(new LinearLayoutManager(this));
        mOperateRepairOrderDetailsOtherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, mDetailsBasicInfoList);
        recyclerViewOtherInfo.setAdapter(mOperateRepairOrderDetailsOtherInfoAdapter);
    }

    @Override
    protected void setListener() {
        // Pull-down reloads the details without the loading indicator; load-more does nothing.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                setOrderDetailsData(false);
            }

            @Override
            public void onLoadmore() {
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right icon closes the screen, same as the back area.
        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps on the same view id are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Printing is possible only after details load, since the sheet code comes from
                // the response.
                if (detailsBean != null) {
                    String sheetCode = detailsBean.getBillSheet().getSheetCode();
                    AppOrderPrintUtils.showPrintDialog(DepositSlipOrderDetailsActivity.this, printTitles, printTypes, orderId, sheetCode);
                }
            }
        });
    }

    @OnClick({R.id.layout_repair_order_details_car_info, R.id.txt_change, R.id.txt_get, R.id.txt_audit, R.id.txt_undo, R.id.txt_delete})
    public void onClick(View view) {
        // Repeated taps on the same button id are ignored before any request is built.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // The same map carries the order id under both "id" and "sheetId"; only the audit and
        // undo-audit requests use it.
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("sheetId", orderId);

        switch (view.getId()) {
            case R.id.layout_repair_order_details_car_info:
                //查看车辆信息权限
                if (CheckPermission.getOperatePermission("B001")) {
                    Intent carIntent = new Intent(this, OperateCarDetailsActivity.class);
                    carIntent.putExtra("id", detailsBean.getBillSheet().getCarID());
                    startActivity(carIntent);
                }
                break;

            case R.id.txt_change://变更
                // The change and pick-up screens get the order and customer ids; when they close,
                // onResume reloads the details.
                readyGo(DepositSlipAddOrderActivity.class, getBundle());
                break;
            case R.id.txt_get://寄存结取
                readyGo(DepositGetDefiniteActivity.class, getBundle());
                break;
            case R.id.txt_audit://审核
                // Unless the presenter reports it as "detail" or "delete", the audit or undo-audit
                // result reaches loadData's default branch, which refreshes the page.
                mvpPresenter.depositSlipOrderAudit(map);
                break;
            case R.id.txt_undo://反审核
                mvpPresenter.depositSlipOrderUndoAudit(map);
                break;
            case R.id.txt_delete://删除
                showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the customer id from detailsBean, so it needs a loaded detail response.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        bundle.putString("customerId", detailsBean.getBillSheet().getCustomerID());
        return bundle;
    }

    /**
     * 删除确认
     */
    public void showDialog() {
        // Only the confirm button sends the delete request; a "delete" result then closes this
        // screen through loadData.
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("是否删除");
        dialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Delete sends only "id", unlike the audit map, which also carries "sheetId".
                Map<String, Object> map = new HashMap<>();
                map.put("id", orderId);
                mvpPresenter.depositSlipOrderDelete(map);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 请求成功
     *
     * @param o       泛型数据
     * @param tag     请求标记
     */
    @Override
    public void loadData(Object o, String tag) {
        // Any successful result stops the refresh animation before it is handled.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "detail":
                // The cast assumes the presenter delivers a DepositSlipOrderDetailObject under
                // "detail"; detailsBean is assigned first because every builder below reads it.
                detailsBean = (DepositSlipOrderDetailObject) o;
                loadStatus();
                CarInfo();
                setBasicInfoData();
                List<DepositSlipOrderListObject> dataList = detailsBean.getDetailList();
                // Replaces the item list's contents with the response's detail rows.
                adapter.setNewData(dataList);
                setOtherInfoData();
                break;
            case "delete":
                finish();
                break;
            default:
                // Any other tag, such as an audit result, starts the refresh header, whose
                // listener reloads the details without the loading indicator.
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * 请求失败
     *
     * @param message 错误信息
     * @param tag     请求标记
     */
    @Override
    public void loadFail(String message, String tag) {
        // A failed request only stops the refresh animation; the last loaded data stays on screen
        // and no message is shown here.
        if (refreshLayout != null) refreshLayout.onFinishFreshAndLoad();
    }
}
