/*
 * Shows one reservation sheet, identified by the "sheetId" extra, and lets staff act on it
 * according to its state. On each resume and each pull-to-refresh the activity asks the presenter
 * for the detail. The presenter answers through loadData with a tag: "data" fills the car card,
 * the key/value info list, the status header with its buttons and the priced project list, while
 * the other tags report how an action turned out. Button handlers read state left by the last
 * "data" result (detailObject, sheetState, billDate, carId, carTypeId), so they assume a detail
 * has loaded. Confirm and defer reload the screen, cancel and arrived-at-store close it, and
 * convert-to-work-order opens the add-order screen with the returned projects.
 */
package com.calrovex.dms.qwj.ui.operate.reservation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairAddOrderActivity;
import com.calrovex.dms.activitys.operate.repair.OperateRepairOrderDetailsActivity;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.bean.OperateWorkOrderRepairListBean;
import com.calrovex.dms.bean.operate.ReservationDetailObject;
import com.calrovex.dms.bean.operate.ReservationDetailOrderObject;
import com.calrovex.dms.bean.operate.ReservationProjectObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.adapter.operate.ReservationDetailProjectAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.ReservationDateDialog;
import com.calrovex.dms.qwj.dialog.ReservationInfoDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.views.BorderTextView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预约单详情
 */
public class OperateReservationOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * Pull-to-refresh container; initData gives it a header and no footer, and both loadData and
     * loadFail stop its animation whatever the tag.
     */
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    //基本信息
    @BindView(R.id.basic_info_list)
    RecyclerView basicInfoList;
    /**
     * Arrow that laodViewVisibility rotates to show whether the basic info list is collapsed.
     */
    @BindView(R.id.basic_info_show_img)
    ImageView basicInfoShowImg;
    //维修项目
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Section holding the project list; collapsed and expanded together with projectShowImg.
     */
    @BindView(R.id.project_layout)
    LinearLayout projectLayout;
    @BindView(R.id.project_show_img)
    ImageView projectShowImg;

    //标题栏
    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.order_state_img)
    ImageView orderStateImg;
    @BindView(R.id.order_state_txt)
    TextView orderStateTxt;
    /**
     * Bottom action bar; loadStatus hides it first and shows it again only for the
     * pending-confirmation and booked states.
     */
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    /**
     * Sum of the project prices, written by the "data" branch of loadData.
     */
    @BindView(R.id.money_txt)
    TextView moneyTxt;
    /**
     * Its label is set to confirm or defer by loadStatus, and onClick picks the matching dialog
     * from sheetState.
     */
    @BindView(R.id.txt_order_other)
    BorderTextView otherTxt;
    /**
     * Arrived-at-store button; loadStatus makes it visible only in the booked state.
     */
    @BindView(R.id.txt_store)
    BorderTextView storeTxt;
    /**
     * Convert-to-work-order button; hidden on every load and shown again only in the booked state.
     */
    @BindView(R.id.txt_order)
    BorderTextView orderTxt;
    //车辆信息
    @BindView(R.id.layout_car)
    LinearLayout layoutCar;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.order_car_number_txt)
    TextView orderCarNumberTxt;
    @BindView(R.id.order_car_model_txt)
    TextView orderCarModelTxt;
    @BindView(R.id.customer_name_txt)
    TextView customerNameTxt;
    /**
     * Shows the phone number, the placeholder "暂无" or a masked number; the layout_tel click reads
     * this text back.
     */
    @BindView(R.id.customer_phone_txt)
    TextView customerPhoneTxt;


    /**
     * Last loaded detail; null until the first "data" result, then read by the click handlers and
     * the info-list clicks.
     */
    private ReservationDetailObject detailObject;
    /**
     * Created once and attached in initData; each "data" result only swaps its items.
     */
    private ReservationDetailProjectAdapter detailAdapter = new ReservationDetailProjectAdapter();
    /**
     * Reservation id; sent as "id" in every request and as "orderSheetID" when converting to a
     * work order.
     */
    private String sheetId;
    /**
     * Booking time saved by loadBasicInfo so the confirm dialog can start from it.
     */
    private String billDate;
    /**
     * Raw state string from the server; loadStatus and the txt_order_other click branch on it.
     */
    private String sheetState;
    //基本信息适配器
    private OperateRepairOrderDetailsBasicInfoAdapter infoAdapter;
    //车辆详情，添加工单用
    private OperateRepairOrderCarListBean carListBean;
    /**
     * Car id from the detail; passed to the car-details screen and to the add-order screen.
     */
    private String carId;
    /**
     * Car type id from the detail; if it is empty, convert-to-work-order stops with a toast.
     */
    private String carTypeId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the content view ahead of super.onCreate, so the view hierarchy already exists when
        // the base class's onCreate runs.
        setContentView(R.layout.operate_reservation_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        // The activity is passed in as both context and view, so results come back through
        // loadData and loadFail.
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // Without this key sheetId stays null, and every request then carries a null "id".
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");

        }

    }

    @Override
    protected void initData() {
        //设置titleBar的顶部边距为状态栏高度
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).keyboardEnable(false).autoDarkModeEnable(true).statusBarDarkFont(true).autoDarkModeEnable(true).init();
        // The cast only works while the title bar's parent is a LinearLayout; a different parent
        // layout would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only refresh is used, with no paging, which is why onLoadmore is left empty.
        refreshLayout.setEnableFooter(false);

        titleBar.setTitle("预约单详情");

        basicInfoList.setLayoutManager(new LinearLayoutManager(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached once here; loadData only replaces its data.
        list.setAdapter(detailAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes sure a presenter exists before the request below uses it.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this, this);
        }
        // Reloads on every resume, so returning from the add-order or car screens shows the
        // current state; a loading view is shown here but not on pull-to-refresh, where the header
        // already animates.
        reservationDetail(true);
    }

    /**
     * 详情
     */
    private void reservationDetail(boolean isLoadingView) {
        Map<String, String> params = new HashMap<>();
        params.put("id", sheetId);
        mvpPresenter.reservationDetail(params, isLoadingView);
    }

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
                // The right title button jumps to the main screen instead of going back.
                CommonUtils.readyGoMain();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Passes false because the pull header already shows progress.
                reservationDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @OnClick({R.id.txt_order, R.id.layout_order_car_info, R.id.layout_basic_info_show, R.id.layout_project_show, R.id.txt_order_cancel, R.id.txt_order_other, R.id.layout_tel, R.id.txt_store})
    public void onClick(View v) {
        // A second click on the same view within the NoDoubleClickUtils window is ignored.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
        // Filled only by the convert-to-work-order branch.
        Map<String, Object> params = new HashMap<>();
        switch (v.getId()) {
            //基本信息展开/隐藏
            case R.id.layout_basic_info_show:
                laodViewVisibility(basicInfoList, basicInfoShowImg);
                break;
            //车辆详情
            case R.id.layout_order_car_info:
                // Opening car details requires operate permission "B001"; without it only a toast
                // is shown.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent car = new Intent(this, OperateCarDetailsActivity.class);
                car.putExtra("id", carId);
                startActivity(car);
                break;
            //维修项目
            case R.id.layout_project_show:
                laodViewVisibility(projectLayout, projectShowImg);
                break;
            //添加到工单
            case R.id.txt_order:
                // Reads detailObject from the last "data" result; the three checks run in order,
                // and the first one that fails shows its toast and stops.
                if (StringUtils.isEmpty(detailObject.getCar().getCarID())) {
                    Toast.makeText(context, "客户车辆信息不完整，请先完善信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(detailObject.getCar().getCustomerID())) {
                    Toast.makeText(context, "无客户信息，无法操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(carTypeId)) {
                    Toast.makeText(context, "车类型Id不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                params.put("orderSheetID", sheetId);
                params.put("carTypeID", carTypeId);
                // The project list for the new work order comes back in loadData under the tag
                // "sheet".
                mvpPresenter.reservationSheet(params);
                break;
            //取消预约
            case R.id.txt_order_cancel:
                // Asks for confirmation first; only the dialog's yes button sends the cancel
                // request.
                saveHint("是否确认取消该订单？", 0);
                break;
            //操作  状态为待确认时为确认，预约中时为延期
            case R.id.txt_order_other:
                // "0" (pending confirmation) opens the confirm dialog and "1" (booked) opens the
                // defer dialog; any other state does nothing.
                if (sheetState.equals("0")) {
                    showReservationDialog();
                } else if (sheetState.equals("1")) {
                    showReservationDateDialog();
                }

                break;
            //电话
            case R.id.layout_tel:
                // "暂无" is the placeholder set by loadCarInfo when there is no number; otherwise
                // the displayed text goes to CommonUtils.tel as it stands.
                if (customerPhoneTxt.getText().toString().equals("暂无")) {
                    Toast.makeText(context, "暂无联系方式，无法联系客户", Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonUtils.tel(this, customerPhoneTxt.getText().toString());
                break;
            //到店
            case R.id.txt_store:
                updateStateStore("确认车主已到店？");
                break;

        }
    }

    /**
     * 车主已到店
     *
     * @param message
     */
    private void updateStateStore(String message) {
        // The yes button sends the arrived-at-store request without dismissing the dialog; the
        // "update" result then finishes the activity.
        final MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage(message);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Map<String, String> params = new HashMap<>();
                params.put("id", sheetId);

                mvpPresenter.updateStateStore(params);
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    /**
     * 取消预约 弹窗
     *
     * @param message
     */
    private void saveHint(String message, int isClose) {
        final MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitle("提示");
        myMessageDialog.setMessage(message);
        myMessageDialog.setYesOnclickListener("确定", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                myMessageDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("id", sheetId);
                // State 3 is the raw value that loadStatus shows as cancelled.
                params.put("sheetState", 3);
                mvpPresenter.reservationCancel(params);
            }
        });
        myMessageDialog.setNoOnclickListener("取消", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
            }
        });
        myMessageDialog.show();
    }

    /**
     * 延期
     */
    private void showReservationDateDialog() {
        // The dialog gets the order's station id and hands the chosen date back as a String
        // through onConfirm.
        new ReservationDateDialog(this, detailObject.getOrder().getStationID(), new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String pad) {
                String date = (String) obj;
                // An empty or null date sends no request.
                if (StringUtils.isEmpty(date)) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("billDate", date);
                params.put("id", sheetId);
                mvpPresenter.reservationDefer(params);
            }
        });
    }

    private void showReservationDialog() {
        // Starts from the saved billDate and the order's station id.
        new ReservationInfoDialog(this, billDate, detailObject.getOrder().getStationID(), new IDialogInterface() {
            @Override
            public void onConfirm(Object obj, String pad) {
                // The dialog returns a map with "date", "time" and "remarks"; they are joined with
                // one space, so date "D" and time "T" give "D T", and null remarks are sent as an
                // empty string.
                Map<String, String> bean = (Map<String, String>) obj;
                String date = bean.get("date");
                String time = bean.get("time");
                String remarks = bean.get("remarks");
                Map<String, String> params = new HashMap<>();
                params.put("billDate", date + " " + time);
                params.put("confirmComment", StringUtils.isEmpty(remarks) ? "" : remarks);
                params.put("id", sheetId);
                mvpPresenter.reservationConfirm(params);
            }
        });
    }

    /**
     * Collapses a visible section and expands a hidden one; the arrow is rotated 180 when the
     * section is collapsed and 0 when it is expanded.
     */
    private void laodViewVisibility(View view, ImageView img) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            img.setRotation(180);
        } else {
            view.setVisibility(View.VISIBLE);
            img.setRotation(0);
        }
    }

    @Override
    public void loadData(Object obj, String tag) {
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
        switch (tag) {
            case "data":
                detailObject = (ReservationDetailObject) obj;
                // detailObject is assigned first because loadBasicInfo reads its car again to
                // choose the row layout.
                loadCarInfo(detailObject.getCar());

                loadBasicInfo(detailObject.getOrder());
                // Kept for the txt_order_other click, which checks it again later.
                sheetState = detailObject.getOrder().getSheetState();
                loadStatus(sheetState);
                ArrayList<ReservationProjectObject> data = detailObject.getDetail();
                detailAdapter.setNewData(data);
                // The total starts at zero and adds each item's price, so prices 120 and 35.5 show
                // "¥155.5", and a null or empty list shows "¥0".
                BigDecimal money = new BigDecimal(0);
                if (data != null && data.size() > 0) {
                    for (ReservationProjectObject item : data) {
                        money = money.add(new BigDecimal(item.getPrice()));
                    }
                }
                moneyTxt.setText("¥" + money);


                break;
            //添加到工单
            case "sheet":
                List<OperateProjectListBean.ItemsBean> sheetData = (List<OperateProjectListBean.ItemsBean>) obj;
                if (sheetData.size() > 0) {
                    //算出金额和折扣比例
                    for (OperateProjectListBean.ItemsBean item : sheetData) {
                        // Amount is unit price times work hours at two decimals using rounding
                        // mode 4 (BigDecimal.ROUND_HALF_UP), so 80 × 1.5 gives "120.00" and 33.335
                        // × 1 gives "33.34"; the discount number is set to "100" on every item.
                        item.setAmount(new BigDecimal(item.getUnitPrice()).multiply(new BigDecimal(item.getWorkHours())).setScale(2, 4).toString());
                        item.setDiscountNumber("100");
                    }

                }
                Intent intent = new Intent(this, OperateRepairAddOrderActivity.class);
                intent.putExtra("bean", carListBean);
                intent.putExtra("id", carId);
                // The cast needs the runtime list to be Serializable, otherwise it throws
                // ClassCastException.
                intent.putExtra("sheet", (Serializable) sheetData);
                intent.putExtra("orderSheetID", sheetId);
                startActivity(intent);
                break;
            //确认到店
            case "update":
                Toast.makeText(context, "确认到店", Toast.LENGTH_SHORT).show();
                // Arrived-at-store ends this screen after the toast.
                finish();
                break;
            //取消
            case "cancel":
                Toast.makeText(context, "取消成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
            //确认
            case "confirm":
                Toast.makeText(context, "确认成功", Toast.LENGTH_SHORT).show();
                // callFresh triggers onRefresh, which reloads the detail without a loading view
                // and rebuilds the status and buttons.
                refreshLayout.callFresh();
                break;
            //延期
            case "defer":
                Toast.makeText(context, "延期成功", Toast.LENGTH_SHORT).show();
                refreshLayout.callFresh();
                break;
        }
    }

    /**
     * 车辆信息
     *
     * @param bean
     */
    private void loadCarInfo(OperateRepairOrderCarListBean bean) {
        // Saved so that the car-details click and the add-order launch can use this car after the
        // load.
        carListBean = bean;
        carId = bean.getCarID();
        //车类型id 添加到工单需要
        carTypeId = bean.getCarTypeID();

        // Loads the brand logo into a 35dp square, showing the default car icon while loading, on
        // error and when the URL is null.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35))
                .placeholder(R.mipmap.icon_car_def2)    //加载成功之前占位图
                .error(R.mipmap.icon_car_def2)    //加载错误之后的错误图
                .fallback(R.mipmap.icon_car_def2);    //请求的 url 为空图
        Glide.with(this).load(bean.getBrandLogo()).apply(requestOptions).into(carImg);
        orderCarNumberTxt.setText(bean.getPlateNumber());
        orderCarModelTxt.setText(StringUtils.isEmpty(bean.getCarModel()) ? "暂无" : bean.getCarModel());
        customerNameTxt.setText(StringUtils.isEmpty(bean.getCustomerName()) ? "暂无" : bean.getCustomerName());
        customerPhoneTxt.setText(StringUtils.isEmpty(bean.getMobilePhone()) ? "暂无" : bean.getMobilePhone());

        //无查看权限时隐藏手机号中间四位
        if (!CheckPermission.getOperatePermission("B008")) {
            String phone = bean.getMobilePhone() == null ? "" : bean.getMobilePhone().trim();
            // The number is trimmed and masked only when it has exactly 11 characters, so
            // "13812345678" becomes "138****5678"; other lengths are shown in full, and an empty
            // number shows "暂无".
            if (phone.length() == 11) {
                phone = StringUtils.isEmpty(phone) ? "暂无" : phone.substring(0, 3) + "****" + phone.substring(7);
            } else {
                phone = StringUtils.isEmpty(phone) ? "暂无" : phone;
            }
            customerPhoneTxt.setText(phone);
        }
    }

    /**
     * 基本信息
     *
     * @param order
     */
    private void loadBasicInfo(ReservationDetailOrderObject order) {
        //基本信息
        List<OperateRepairOrderDetailsInfoBean> basicList = new ArrayList<>();
        String key[];
        String value[];
        // With no car id the car card is hidden, so an extra "手机号" row shows the order's phone, or
        // the car's phone when the order has none.
        if (StringUtils.isEmpty(detailObject.getCar().getCarID())) {
            layoutCar.setVisibility(View.GONE);
            // key and value are index-aligned and the loop below walks key.length, so a row must
            // be added or removed at the same position in both arrays.
            key = new String[]{
                    "单号",
                    "开单时间",
                    "预约门店",
                    "手机号",
                    "预约时间",
                    "工位类型",
                    "关联工单",
                    "预约备注",
                    "处理备注",
                    "确认时间",
                    "确认到店时间",
                    "转工单时间"

            };
            billDate = order.getBillDate();
            // The "转工单时间" value is empty unless a work order id exists; when it does, it repeats
            // the arrival time and name used by "确认到店时间".
            value = new String[]{
                    order.getCode(),
                    order.getCreateTime(),
                    order.getShopName(),
                    StringUtils.isEmpty(order.getMobilePhone()) ? detailObject.getCar().getMobilePhone() : order.getMobilePhone(),
                    order.getBillDate(),
                    order.getStationType(),
                    order.getBillSheetCode(),
                    order.getComment(),
                    order.getConfirmComment(),
                    order.getConfirmTime(),
                    order.getArrivaltime() + " " + order.getArrivalName(),
                    StringUtils.isEmpty(order.getBillSheetID()) ? "" : order.getArrivaltime() + " " + order.getArrivalName(),

            };
        } else {
            key = new String[]{
                    "单号",
                    "开单时间",
                    "预约门店",
                    "预约时间",
                    "工位类型",
                    "关联工单",
                    "预约备注",
                    "处理备注",
                    "确认时间",
                    "确认到店时间",
                    "转工单时间"

            };
            billDate = order.getBillDate();
            value = new String[]{
                    order.getCode(),
                    order.getCreateTime(),
                    order.getShopName(),
                    order.getBillDate(),
                    order.getStationType(),
                    order.getBillSheetCode(),
                    order.getComment(),
                    order.getConfirmComment(),
                    order.getConfirmTime(),
                    order.getArrivaltime() + " " + order.getArrivalName(),
                    StringUtils.isEmpty(order.getBillSheetID()) ? "" : order.getArrivaltime() + " " + order.getArrivalName(),

            };
        }

        for (int i = 0; i < key.length; i++) {

            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(key[i]);
            bean.setValue(value[i]);

            basicList.add(bean);
        }
        // A new adapter is built on each load, replacing the previous one along with its click
        // listener.
        infoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, basicList);
        basicInfoList.setAdapter(infoAdapter);
        //关联工单、电话、复制点击事件
        infoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_ordersn:
                        // Opens the linked work order found by the order's BillSheetID.
                        getItemData(detailObject.getOrder().getBillSheetID());
                        break;
                    case R.id.layout_tel:
                        OperateRepairOrderDetailsInfoBean item = (OperateRepairOrderDetailsInfoBean) adapter.getItem(position);
                        // Dials the value of the tapped row, which is the phone row.
                        CommonUtils.tel(OperateReservationOrderDetailsActivity.this, item.getValue());
                        break;
                    case R.id.txt_copy:
                        CommonUtils.copyMsg(OperateReservationOrderDetailsActivity.this, infoAdapter.getItem(position).getValue());
                        break;
                }
            }
        });

    }

    /**
     * 转工单
     */
    private void getItemData(String id) {
        Map<String, Object> params=new HashMap<>();
        params.put("id", id);
        // On success, opens the repair order details screen with the returned item under "data".
        BaseObserver<OperateWorkOrderRepairListBean.ItemsBean> searchObserver = new BaseObserver<OperateWorkOrderRepairListBean.ItemsBean>(this,false) {

            @Override
            public void onSuccess(OperateWorkOrderRepairListBean.ItemsBean obj) {
                Intent intent = new Intent(OperateReservationOrderDetailsActivity.this, OperateRepairOrderDetailsActivity.class);
                intent.putExtra("data", obj);
                startActivity(intent);
            }
        };
        // The query runs on the io scheduler and its result arrives on the main thread, where the
        // observer starts the next screen.
        RetrofitUtil.getInstance().getApiService().queryOperateWorkOrderRepairById(params)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(searchObserver);

    }

    /**
     * 订单状态
     *
     * @param state
     */
    private void loadStatus(String state) {
        //-1：未定义，0：已取消，1：待确认，2：预约中，3：已到店
        int type = -1;
        // Hides the bar and the convert button first so buttons from an earlier state do not stay
        // visible; each case shows again what it needs.
        bottomLayout.setVisibility(View.GONE);
        orderTxt.setVisibility(View.GONE);
        // Raw states map to display types as "0"→1, "1"→2, "2"→3, "3"→0; any other value keeps -1,
        // which matches no case, so the bar stays hidden and the header text is left as it was.
        switch (state) {
            case "0":
                type = 1;
                break;
            case "1":
                type = 2;
                break;
            case "2":
                type = 3;
                break;
            case "3":
                type = 0;
                break;
        }
        switch (type) {
            //已取消
            case 0:
                orderStateTxt.setText("已取消");
                orderStateImg.setBackgroundResource(R.mipmap.icon_cancled);
                break;
            //待确认
            case 1:
                bottomLayout.setVisibility(View.VISIBLE);
                otherTxt.setText("确认");
                orderStateTxt.setText("待确认");
                orderStateImg.setBackgroundResource(R.mipmap.icon_status_wait);
                break;
            //预约中
            case 2:
                bottomLayout.setVisibility(View.VISIBLE);
                otherTxt.setText("延期");
                storeTxt.setVisibility(View.VISIBLE);
                orderTxt.setVisibility(View.VISIBLE);
                orderStateTxt.setText("预约中");
                orderStateImg.setBackgroundResource(R.mipmap.icon_status_ing);
                break;
            //已到店
            case 3:
                orderStateTxt.setText("已到店");
                orderStateImg.setBackgroundResource(R.mipmap.icon_status_paysuc);
                break;


        }

    }

    @Override
    public void loadFail(String message, String tag) {
        // A failure only stops the refresh animation; whatever the screen already shows stays as
        // it is.
        if (refreshLayout != null)
            refreshLayout.onFinishFreshAndLoad();
    }
}
