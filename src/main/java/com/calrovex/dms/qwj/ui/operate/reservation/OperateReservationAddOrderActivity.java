/*
 * Builds a reservation order for one customer's car and submits it through OperatePresenter.
 * Intent extras supply the customer and car ids and, optionally, a ready car bean. If there is no
 * bean, the car details are fetched and copied into one. Every presenter reply comes back through
 * loadData, keyed by a type string that decides how the data is cast and used. The user must pick
 * a station before a date, and changing the station clears the date. Picking projects, or a bus
 * event, recomputes the total. The next-step button validates the form, builds a flat string map
 * with the project list as JSON, and a successful save opens a dialog leading to the order details
 * or the home screen.
 */
package com.calrovex.dms.qwj.ui.operate.reservation;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.OperateMainActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.bean.CartsPerfectStateObejct;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.operate.InsuranceBillObject;
import com.calrovex.dms.bean.operate.ReservationProjectObject;
import com.calrovex.dms.bean.operate.StationObject;
import com.calrovex.dms.lf.dialog.OperateReservationSelectProjectDialog;
import com.calrovex.dms.qwj.adapter.operate.ReservationProjectItemAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.ReservationDateDialog;
import com.calrovex.dms.qwj.dialog.StationListDialog;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//预约开单页面
public class OperateReservationAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    RecyclerView list;
    MyTitleBar titleBar;
    LinearLayout layoutRepairOrderCarInfo;
    ImageView imgCarDetailsLogo;
    TextView tvRepairOrderNumber;
    TextView tvCarDetailsCarModel;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    LinearLayout wechatLayout;
    TextView wechatTxt;
    ImageView wechat2Img;
    TextView dateTxt;
    TextView stationTxt;
    TextView moneyTxt;
    TextView remarksTxt;
    /**
     * Holds the chosen reservation projects; its data is the source for the money total, the
     * validation count and the detailList JSON sent on save.
     */
    private ReservationProjectItemAdapter adapter = new ReservationProjectItemAdapter();
    /**
     * Car and customer snapshot used for display and for the save map; it comes from the extras or
     * is rebuilt by loadCarData, and saveData refuses to submit while it is still null.
     */
    private OperateRepairOrderCarListBean carListBean;
    private String customerId;
    private String carId;
    /**
     * Defaults to empty so saveData can skip the key when no such id was passed in.
     */
    private String f2cStorageSheetID = "";

    /**
     * Set only when the station dialog confirms; the date picker and saveData read its station id.
     */
    private StationObject stationObject;

    /**
     * Replaced wholesale by the "station" reply; until that arrives it is empty and the station
     * picker shows a toast instead of opening.
     */
    private ArrayList<StationObject> stationLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_reservation_add_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("customerId")) {
            customerId = extras.getString("customerId");
        }
        if (extras.containsKey("id")) {
            carId = extras.getString("id");
        }
        if (extras.containsKey("f2cStorageSheetID")) {
            f2cStorageSheetID = extras.getString("f2cStorageSheetID");
        }
        if (extras.containsKey("bean")) {
            carListBean = (OperateRepairOrderCarListBean) extras.getSerializable("bean");
        }
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and the window does not fit system windows, so
        // content draws beneath the bar; the title bar is pushed down by the bar height below to
        // stay visible.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)//状态栏字体是深色
                .autoDarkModeEnable(true)
                .init();

        titleBar.setTitle("预约开单");
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(params);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        Log.i("json1", String.valueOf(carId));
        // Without a passed bean the details are requested, and the "detail" reply in loadData
        // fills carListBean and then calls setCarData; with a bean the header is drawn at once.
        if (carListBean == null) {
            carCustomerDetailsData();
        } else {
            setCarData();
        }
        // The completeness check and the station list are requested on every open, whichever path
        // above ran.
        customerCartsPerfectState();
        mvpPresenter.getStationList();
    }


    private void customerCartsPerfectState() {
        // getNullOrString turns the possibly null ids into strings before they go into the request
        // map.
        Map<String, String> map = new HashMap<>();
        map.put("customerId", StringUtils.getNullOrString(customerId));
        map.put("carId", StringUtils.getNullOrString(carId));
        mvpPresenter.customerCartsPerfectState(map);
    }


    private void carCustomerDetailsData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", StringUtils.getNullOrString(carId));
        mvpPresenter.carCustomerDetailsData(map);
    }

    private void setCarData() {
        // The same default car icon is used as placeholder, error and fallback image, so an empty
        // or failing logo URL still shows an icon at 35dp.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(ConvertUtils.dp2px(35f))
                .placeholder(R.mipmap.icon_car_def2)
                .error(R.mipmap.icon_car_def2)
                .fallback(R.mipmap.icon_car_def2);
        Glide.with(this)
                .load(carListBean.getBrandLogo())
                .apply(options)
                .into(imgCarDetailsLogo);
        tvRepairOrderNumber.setText(carListBean.getPlateNumber());

        tvCarDetailsCarModel.setText(StringUtils.isEmpty(carListBean.getCarModel()) ? "暂无" : carListBean.getCarModel());
        tvRepairOrderName.setText(carListBean.getCustomerName());
        tvRepairOrderPhone.setText(carListBean.getMobilePhone());
        // The WeChat label and icon switch on an empty open id: empty shows the bind label with
        // the grey icon, otherwise the nickname with the colored icon.
        if (ShareUtils.getWeixinDisabled()) {
            wechatTxt.setVisibility(View.VISIBLE);
            wechatTxt.setText(StringUtils.isEmpty(carListBean.getWxOpenID()) ? "绑定" : carListBean.getWxNickName());
            Drawable drawable = getResources().getDrawable(
                    StringUtils.isEmpty(carListBean.getWxOpenID()) ? R.mipmap.icon_wechat_hui : R.mipmap.icon_wechat);
            wechatTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // The second WeChat indicator follows the same rule, keyed on the mini-program open id.
        if (ShareUtils.getWxMinV2()) {
            wechat2Img.setVisibility(View.VISIBLE);
            wechat2Img.setImageResource(
                    StringUtils.isEmpty(carListBean.getWxMiniV2OpenID()) ? R.mipmap.icon_wechat_hui1 : R.mipmap.icon_wechat1);
        }

        // Overwrites the raw number set a few lines up with the result of CommonUtils.getPhone.
        tvRepairOrderPhone.setText(CommonUtils.getPhone(carListBean.getMobilePhone()));

    }

    @Override
    protected void setListener() {

        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click handler drops repeat taps on the same view id before doing any work.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // Binding uses the customer id from carListBean, so these handlers rely on the
                // bean being loaded by the time they are tapped.
                new WechatBindUtils(context).wechatCodeV2(carListBean.getCustomerID(), wechat2Img);
            }
        });

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                new WechatBindUtils(context).wechatCode(carListBean.getCustomerID(), wechatTxt);
            }
        });

        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }

                // Opening the car details requires the B001 operate permission; without it only a
                // toast is shown.
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(OperateReservationAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", carId);
                startActivity(intent);
            }
        });

        // Both click and change callbacks from a project row recompute the total, so edited prices
        // show up in the money field at once.
        adapter.setOnItemChangeListener(new IAdapterItemInterface() {
            @Override
            public void onItemClick(int position) {
                loadTotal();
            }

            @Override
            public void onItemChanged(int position, Object object) {
                loadTotal();
            }
        });

    }

    /**
     * Sums every project price, treating an empty price as 0, and rounds to two places half-up
     * after each addition. For example, prices "10.005" and "" give 10.005 rounded to 10.01, then
     * 10.01 + 0 = 10.01. An empty list skips the loop and shows "0" with no decimals.
     */
    private void loadTotal() {
        BigDecimal money = new BigDecimal(0);
        ArrayList<ReservationProjectObject> list = (ArrayList<ReservationProjectObject>) adapter.getData();
        if (list.size() > 0) {
            for (ReservationProjectObject object : list) {
                money = money.add(new BigDecimal(StringUtils.isEmpty(object.getPrice()) ? "0" : object.getPrice())).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
        }
        moneyTxt.setText(money + "");
    }

    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_station: {//选择工位
                // Guards against opening the picker before the "station" reply has filled the
                // list, or when that list is empty.
                if (stationLists.size() < 1) {
                    Toast.makeText(this, "暂无预约工位类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                new StationListDialog(context, this, stationLists, "选择预约工位", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String type) {
                        stationObject = (StationObject) object;
                        // A station with no order setting id only triggers a warning toast; it is
                        // still stored and shown as the selection.
                        if (StringUtils.isEmpty(stationObject.getOrderSettingID())) {
                            Toast.makeText(OperateReservationAddOrderActivity.this, "该工位未设置预约时间，请先进行设置后使用。", Toast.LENGTH_SHORT).show();
                        }
                        // The date is cleared when the station type differs from the one on
                        // screen, because dates are picked per station id and the old one may not
                        // fit the new station.
                        if (!stationObject.getStationType().equals(stationTxt.getText())) {
                            dateTxt.setText("");
                        }
                        stationTxt.setText(stationObject.getStationType());
                    }
                });
            }
            break;
            case R.id.layout_date: {// 预约时间
                // Dates are loaded per station, so both a selected station and a non-empty station
                // id are required before the date dialog opens.
                if (stationObject == null) {
                    Toast.makeText(context, "请先选择预约工位", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (StringUtils.isEmpty(stationObject.getStationID())) {
                    Toast.makeText(context, "请先选择预约工位", Toast.LENGTH_SHORT).show();
                    return;
                }
                new ReservationDateDialog(this, stationObject.getStationID(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String type) {
                        // The dialog's confirmed object is stored as text; saveData later splits
                        // this text at its first space.
                        dateTxt.setText(object.toString());
                    }
                });
            }
            break;
            case R.id.layout_order_right: {//下一步
                checkData();
            }
            break;
            case R.id.txt_add_project: {// 添加项目
                // The current projects are passed as the preselected items, and the dialog's
                // confirmed list replaces the adapter data completely before the total is
                // recomputed.
                ArrayList<ReservationProjectObject> lists = (ArrayList<ReservationProjectObject>) adapter.getData();
                ArrayList<String> ids = new ArrayList<>();

                ArrayList<ReservationProjectObject> selectItems = new ArrayList<>();
                if (lists.size() > 0) {
                    for (ReservationProjectObject object : lists) {
                        ids.add(object.getItemId());
                        selectItems.add(object);
                    }
                }
                new OperateReservationSelectProjectDialog(context, this, selectItems, "选择项目", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String type) {
                        ArrayList<ReservationProjectObject> results = (ArrayList<ReservationProjectObject>) object;
                        adapter.setNewData(results);
                        loadTotal();
                    }
                });
            }
            break;
            default:
                break;
        }
    }

    /**
     * Checks run in order (date, then at least one project, then station), and only the first
     * failure is reported. The station text is set only by the station dialog's confirm callback
     * here, so a non-empty station normally means stationObject is set when saveData runs.
     */
    private void checkData() {
        if (StringUtils.isEmpty(dateTxt.getText().toString())) {
            Toast.makeText(context, "请选择预约时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getItemCount() == 0) {
            Toast.makeText(context, "请选择预约项目", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(stationTxt.getText().toString())) {
            Toast.makeText(context, "请选择预约工位", Toast.LENGTH_SHORT).show();
            return;
        }
        saveData();
    }

    private void saveData() {
        // Covers the case where the "detail" reply never arrived, so carListBean was never built.
        if (carListBean == null) {
            Toast.makeText(context, "暂无车辆信息", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("customerID", StringUtils.getNullOrString(carListBean.getCustomerID()));
        map.put("customerName", StringUtils.getNullOrString(carListBean.getCustomerName()));
        map.put("plateNumber", StringUtils.getNullOrString(carListBean.getPlateNumber()));
        map.put("carModel", StringUtils.getNullOrString(carListBean.getCarModel()));
        map.put("carID", carId);
        map.put("stationID", stationObject.getStationID());
        // The sheet id is sent only when a non-empty one was passed in through the extras.
        if (!StringUtils.isEmpty(f2cStorageSheetID)) {
            map.put("f2cStorageSheetID", f2cStorageSheetID);
        }
        // Text before the first space becomes startTime and the rest becomes times; the date text
        // must contain a space, or indexOf returns -1 and the substring call throws.
        String date = dateTxt.getText().toString();
        map.put("startTime", date.substring(0, date.indexOf(" ")));
        map.put("times", date.substring(date.indexOf(" ") + 1));
        map.put("comment", StringUtils.getNullOrString(remarksTxt.getText().toString()));
        // The amount is taken from the displayed total, so it carries the same two-place rounding
        // as loadTotal.
        map.put("amountMoney", StringUtils.getNullOrString(moneyTxt.getText().toString()));
        ArrayList<ReservationProjectObject> dataList = (ArrayList<ReservationProjectObject>) adapter.getData();
        // Gson serializes the whole adapter list into one JSON string, because the request map
        // holds only strings.
        map.put("detailList", new Gson().toJson(dataList));
        // A phone number containing an asterisk is treated as masked, and the separate real number
        // is sent instead.
        String phone = carListBean.getMobilePhone().contains("*") ? carListBean.getMobilePhoneReal() : carListBean.getMobilePhone();
        map.put("mobilePhone", StringUtils.getNullOrString(phone));
        mvpPresenter.reservationAdd(map);
    }

    @Override
    public void loadData(Object data, String type) {
        // The type string set by the presenter call picks both the cast and the action; an unknown
        // type is ignored.
        switch (type) {
            case "state"://客户车辆信息验证
                CartsPerfectStateObejct resultBean2 = (CartsPerfectStateObejct) data;
                // The prompt to complete the information is shown when either flag is true, and
                // passes carId and customerId along to that flow.
                if (resultBean2.isPerfectCar() || resultBean2.isPerfectCustomer()) {
                    CommonUtils.showPointDialogUpdateCar(this, "客户车辆信息不完整请先完善信息", false, "去完善", carId, customerId);
                }
                break;
            case "detail"://客户车辆详情
                OperateCarDetailsBean detailsBean = (OperateCarDetailsBean) data;
                // Builds carListBean first, because setCarData reads every header field from it.
                loadCarData(detailsBean);
                setCarData();
                break;
            case "station":
                stationLists =  (ArrayList<StationObject>) data;
                break;
            case "salesList":
                break;
            case "add"://预约开单
                InsuranceBillObject billObject = (InsuranceBillObject) data;
                // The id of the created order is passed on so the success dialog can open its
                // details.
                setSaveDialog(billObject.getId());
                break;
        }
    }

    @Override
    public void loadFail(String message, String type) {
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose between opening the new order's
     * details and going back to the home screen.
     */
    private void setSaveDialog(String sheetId) {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitleGone(false);
        dialog.setLogoGone(true);
        dialog.setCancelable(false);
        dialog.setMessage("保存成功");
        dialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", sheetId);
                // The new sheet id is passed under the key sheetId, and readyGoThenKill moves to
                // the details screen.
                readyGoThenKill(OperateReservationOrderDetailsActivity.class, bundle);
            }
        });
        dialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                // Every open activity is finished before the main screen starts, so back
                // navigation cannot return into this form.
                ActivityUtils.finishAllActivities();
                Intent intent = new Intent(OperateReservationAddOrderActivity.this, OperateMainActivity.class);
                startActivity(intent);

            }
        });
        dialog.show();
    }

    /**
     * Copies the fields this screen and saveData need from the detail bean into a new list bean,
     * turning nulls into strings with getNullOrString. The three WeChat fields are copied as is,
     * so they may stay null, which the empty checks in setCarData handle.
     */
    private void loadCarData(OperateCarDetailsBean dataBean) {
        carListBean = new OperateRepairOrderCarListBean();
        carListBean.setCarTypeID(StringUtils.getNullOrString(dataBean.getCarTypeID()));
        carListBean.setLevelID(StringUtils.getNullOrString(dataBean.getLevelID()));
        carListBean.setCustomerID(StringUtils.getNullOrString(dataBean.getCustomerID()));
        carListBean.setBrandLogo(StringUtils.getNullOrString(dataBean.getBrandLogo()));
        carListBean.setPlateNumber(StringUtils.getNullOrString(dataBean.getPlateNumber()));
        carListBean.setCarModel(StringUtils.getNullOrString(dataBean.getCarModel()));
        carListBean.setCustomerName(StringUtils.getNullOrString(dataBean.getCustomerName()));
        carListBean.setMobilePhoneReal(StringUtils.getNullOrString(dataBean.getMobilePhoneReal()));
        carListBean.setMobilePhone(StringUtils.getNullOrString(dataBean.getMobilePhone()));
        carListBean.setMilage(StringUtils.getNullOrString(dataBean.getMilage()));
        carListBean.setCustomerName(StringUtils.getNullOrString(dataBean.getCustomerName()));
        carListBean.setVIN(StringUtils.getNullOrString(dataBean.getVIN()));
        // The car id comes from the detail bean's own id.
        carListBean.setCarID(StringUtils.getNullOrString(dataBean.getId()));
        carListBean.setWxNickName(dataBean.getWxNickName());
        carListBean.setWxOpenID(dataBean.getWxOpenID());
        carListBean.setWxMiniV2OpenID(dataBean.getWxMiniV2OpenID());
    }


    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void dealRxbus(Notice event) {
        super.dealRxbus(event);
        // Event 26 carries a full project list that replaces the adapter data, after which the
        // total is recomputed just as after the project dialog.
        switch (event.type) {
            case 26:
                ArrayList<ReservationProjectObject> lists = (ArrayList<ReservationProjectObject>) event.content;
                adapter.setNewData(lists);
                loadTotal();
                break;
        }

    }


}
