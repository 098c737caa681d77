/*
 * Shows one inspection sheet: it loads the sheet through the presenter, fills the header and
 * detail fields, and lists the sheet's check items. The sheet state also decides the labels and
 * actions of up to three bottom buttons. On every resume, checkDetail sends the sheet id to the
 * presenter, and the presenter calls back into loadData with type "detail". loadData stores the
 * result in checkObject, which onClick reads later, and refills the adapter, which getAllCheck
 * scans before the sheet can be completed. Completing a sheet calls back with type "finish". That
 * either reloads the detail in place or opens the web report screen.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.data_specialist.car_model.SlidingBigPictureActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.check.OperateCheckDetailObject;
import com.calrovex.dms.bean.check.OperateCheckNumberObject;
import com.calrovex.dms.bean.check.OperateCheckObject;
import com.calrovex.dms.bean.check.OperateCheckSectionListObject;
import com.calrovex.dms.bean.check.OperateCheckSectionObject;
import com.calrovex.dms.lf.ui.maintenance.MaintenanceAddOrderActivity;
import com.calrovex.dms.qwj.adapter.check.OperateCheckDetailAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.BottomChooselDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperateCheckPresenter;
import com.calrovex.dms.qwj.utils.AppOrderPrintUtils;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * The presenter reports results through the ILoadView callbacks loadData and loadFail, keyed by a
 * type string.
 */
public class OperateCheckDetailActivity extends BaseMvpActivity<OperateCheckPresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.car_number_txt)
    TextView carNumberTxt;
    @BindView(R.id.car_info_txt)
    TextView carInfoTxt;
    @BindView(R.id.customername_txt)
    TextView customernameTxt;
    @BindView(R.id.customertel_txt)
    TextView customertelTxt;
    @BindView(R.id.state_img)
    ImageView stateImg;
    @BindView(R.id.state_txt)
    TextView stateTxt;
    @BindView(R.id.details_sn_txt)
    TextView detailsSnTxt;
    @BindView(R.id.details_person_txt)
    TextView detailsPersonTxt;
    @BindView(R.id.details_service_person_txt)
    TextView detailsServicePersonTxt;
    @BindView(R.id.details_enter_mileage_txt)
    TextView detailsEnterMileageTxt;
    @BindView(R.id.details_enter_need_txt)
    TextView detailsEnterNeedTxt;
    @BindView(R.id.details_oil_txt)
    TextView detailsOilTxt;
    @BindView(R.id.details_urgent_txt)
    TextView detailsUrgentTxt;
    @BindView(R.id.details_intimate_txt)
    TextView detailsIntimateTxt;
    @BindView(R.id.details_unchecked_txt)
    TextView detailsUncheckedTxt;
    @BindView(R.id.details_fine_txt)
    TextView detailsFineTxt;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.details_vin_txt)
    TextView detailsVinTxt;
    @BindView(R.id.details_type_txt)
    TextView detailsTypeTxt;
    @BindView(R.id.details_time_txt)
    TextView detailsTimeTxt;
    @BindView(R.id.details_reoairman_txt)
    TextView detailsReoairmanTxt;
    @BindView(R.id.details_reoairmanphone_txt)
    TextView detailsReoairmanphoneTxt;
    @BindView(R.id.shop_name_txt)
    TextView shopNameTxt;
    @BindView(R.id.details_expect_receive_time_txt)
    TextView detailsExpectReceiveTimeTxt;
    @BindView(R.id.show_detail_txt)
    TextView showDetailTxt;
    @BindView(R.id.show_detail_img)
    ImageView showDetailImg;
    @BindView(R.id.details_hidden_layout)
    LinearLayout detailHiddenLayout;
    @BindView(R.id.txt_click1)
    TextView click1Txt;
    @BindView(R.id.txt_click2)
    TextView click2Txt;
    @BindView(R.id.txt_click3)
    TextView click3Txt;
    /**
     * Sheet id read from the "id" extra; it is sent as "id" when loading, as "sheetID" when
     * finishing, and passed on as "id" to every follow-up screen.
     */
    private String id;
    /**
     * Holds the flattened check items built by getList; getAllCheck reads its current data, so the
     * completion check always reflects the most recently loaded detail.
     */
    private OperateCheckDetailAdapter adapter = new OperateCheckDetailAdapter();
    /**
     * Stays null until the first "detail" response arrives, which is why the onClick branches that
     * read it show an error toast first.
     */
    private OperateCheckObject checkObject;
    /**
     * Parallel to printTypes: the entry at each index pairs a dialog title with its print type,
     * and both lists are handed together to the print dialog.
     */
    private List<String> printTitles = new ArrayList<>();
    private List<String> printTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_operate_check_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperateCheckPresenter createPresenter() {
        // The activity is passed both as the context and as the ILoadView that receives results.
        return new OperateCheckPresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // If the extra is absent, id stays null and the detail request is sent with a null id.
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("检测单详情");
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();

        // The status bar is transparent and fitsSystemWindows is off, so the content starts under
        // the status bar; pushing the title bar down by the status bar height keeps it visible.
        LinearLayout.LayoutParams titleParams=(LinearLayout.LayoutParams) titleBar.getLayoutParams();
        titleParams.topMargin= ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleParams);
        // Hidden until loadData finds that the sheet belongs to the current shop.
        layoutBottom.setVisibility(View.GONE);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The second right-hand title image acts as the print button, and it only appears when the
        // stored app print setting is on.
        if (ShareUtils.getAppPrintType()) {
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }
        printTitles.add("打印");
        // Same index as the "打印" title added above; the value is passed through to the print
        // dialog unchanged.
        printTypes.add("27");
    }

    /**
     * Called on every resume and again after a "finish" result of "0"; the response comes back
     * through loadData with type "detail".
     */
    private void checkDetail() {
        Map map = new HashMap();
        map.put("id", id);
        mvpPresenter.checkSheetDetail(map);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        titleBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });

        titleBar.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that NoDoubleClickUtils reports as repeats of the same view id are ignored.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                } else {
                    // The sheet code is read from the header text, so it is whatever was last
                    // displayed, or empty before the first load.
                    AppOrderPrintUtils.showPrintDialog(OperateCheckDetailActivity.this, printTitles, printTypes, id, detailsSnTxt.getText().toString());
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child click in a row opens that row's photos in the full-screen viewer,
                // starting at index 0.
                OperateCheckSectionListObject item = (OperateCheckSectionListObject) adapter.getItem(position);
                Intent intent = new Intent(OperateCheckDetailActivity.this,SlidingBigPictureActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("images", item.getPhotoPath());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData(Object o, String type) {
        switch (type) {
            case "detail":
                checkObject = (OperateCheckObject) o;
                OperateCheckDetailObject detailObject = checkObject.getCheckSheet();
                // Button labels and the state badge are set before the fields are filled.
                loadStatus(detailObject.getSheetState());
                CommonUtils.loadCheckCarImg(this,detailObject.getBrandLogo(),img);
                carNumberTxt.setText(detailObject.getPlateNumber());
                // An empty car model falls back to the placeholder "暂无"; the same placeholder is
                // reused below for missing phone numbers.
                boolean isCarInfo = StringUtils.isEmpty(detailObject.getCarModel());
                String isCarStr = "暂无";
                String carStr = isCarInfo ? isCarStr : detailObject.getCarModel();
                carInfoTxt.setText(carStr);
                customernameTxt.setText(detailObject.getCustomerName());

                // The raw number is shown first, and it stays unless the permission check below
                // replaces it.
                customertelTxt.setText(detailObject.getMobilePhone());
                // Without permission "B008", an 11-character number is masked after its first
                // three digits, e.g. "13812345678" becomes "138****5678". Numbers of other lengths
                // are shown trimmed, and an empty number shows the placeholder.
                if (!CheckPermission.getOperatePermission("B008")) {
                    String telStr = detailObject.getMobilePhone() == null ? "" : detailObject.getMobilePhone().trim();
                    int leng = telStr.length();
                    if (leng == 11) {
                        String phone = !StringUtils.isEmpty(telStr) ? telStr.substring(0, 3) + "****" + telStr.substring(7) : isCarStr;
                        customertelTxt.setText(phone);
                    } else {
                        String phone = StringUtils.isEmpty(telStr) ? isCarStr : telStr;
                        customertelTxt.setText(phone);
                    }
                }
                Log.i("json1", ShareUtils.getShopId());
                // The action bar is only revealed when the stored shop id equals the sheet's check
                // shop id, with null mapped through getNullOrString; nothing here hides it again,
                // so it stays visible after later reloads.
                if (ShareUtils.getShopId().equals(StringUtils.getNullOrString(detailObject.getCheckShopID()))) {
                    layoutBottom.setVisibility(View.VISIBLE);
                }
                detailsSnTxt.setText(detailObject.getSheetCode());
                shopNameTxt.setText(StringUtils.getNullOrString(detailObject.getCheckShopName()));
                detailsVinTxt.setText(detailObject.getvIN());
                detailsPersonTxt.setText(detailObject.getPickName());
                detailsServicePersonTxt.setText(detailObject.getWorkerName());
                // Mileage is truncated toward zero and given a "KM" suffix, e.g. "12345.9" becomes
                // "12345KM"; an empty value shows nothing.
                detailsEnterMileageTxt.setText(StringUtils.isEmpty(detailObject.getCurrentMileage()) ? "" : new BigDecimal(StringUtils.getNullOrStringNum(detailObject.getCurrentMileage())).setScale(0, RoundingMode.DOWN) + "KM");
                detailsEnterNeedTxt.setText(detailObject.getDemand());
                detailsTypeTxt.setText(detailObject.getBizTag());
                detailsOilTxt.setText(detailObject.getOilQuantity());
                detailsTimeTxt.setText(detailObject.getPickTime());
                detailsExpectReceiveTimeTxt.setText(detailObject.getEstimatedDeliveryTime());
                detailsReoairmanTxt.setText(detailObject.getSongCarRen());
                detailsReoairmanphoneTxt.setText(CommonUtils.getPhone(detailObject.getSongCarRenPhone()));
                OperateCheckNumberObject numberObject = checkObject.getNumInfo();
                detailsUrgentTxt.setText(numberObject.getValue3());
                detailsIntimateTxt.setText(numberObject.getValue2());
                detailsFineTxt.setText(numberObject.getValue1());
                detailsUncheckedTxt.setText(numberObject.getNoValue());
                // setNewData replaces the whole list, so a reload never duplicates items.
                List<OperateCheckSectionListObject> lists = getList(checkObject);
                adapter.setNewData(lists);
                break;
            // Result of checkFinish. The toast appears in both cases. A result of "0" reloads this
            // sheet in place, and any other value opens the web report for the same id.
            case "finish":
                Toast.makeText(context, "检测完成", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                String reportLink = o.toString();
                if (reportLink.equals("0")) {
                    checkDetail();
                } else {
                    readyGo(OperateCheckWebReportActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Flattens the sheet's sections in their original order. Types "1" and "2" each add their
     * single sheetSection, and type "0" adds every entry of its sectionList, or nothing when that
     * list is null or empty. Any other type adds nothing. For example, a type "0" section with
     * three entries followed by a type "2" section yields four items.
     */
    public ArrayList<OperateCheckSectionListObject> getList(OperateCheckObject checkSheetObject) {
        ArrayList<OperateCheckSectionListObject> lists = new ArrayList<>();
        ArrayList<OperateCheckSectionObject> listObject = checkSheetObject.getDetails();
        int leng = listObject.size();
        if (leng >= 0) {
            for (OperateCheckSectionObject sectionObject : listObject) {
                // equals is called on the section type, so a section with a null type would throw
                // a NullPointerException here.
                if (sectionObject.getSectionType().equals("2")) {
                    lists.add(sectionObject.getSheetSection());
                } else if (sectionObject.getSectionType().equals("0")) {
                    ArrayList<OperateCheckSectionListObject> sectionList = sectionObject.getSectionList();
                    if (sectionList != null && sectionList.size() > 0) {
                        for (OperateCheckSectionListObject sectionListObject : sectionList) {
                            lists.add(sectionListObject);
                        }
                    }
                } else if (sectionObject.getSectionType().equals("1")) {
                    lists.add(sectionObject.getSheetSection());
                }
            }
        }
        return lists;
    }

    @Override
    public void loadFail(String error, String type) {

    }

    /**
     * Maps the state string "0", "1" or "2" to an int. Any other value leaves -1, and then the
     * only visible effect is that the third button is hidden.
     */
    private void loadStatus(String status) {
        // The third button is hidden on every call, and only state "2" shows it again.
        click3Txt.setVisibility(View.GONE);
        int state = -1;
        switch (status) {
            case "0":
                state = 0;
                break;
            case "1":
                state = 1;
                break;
            case "2":
                state = 2;
                break;
        }
        switch (state) {
            case 0:
                stateImg.setImageResource(R.mipmap.icon_status_wait_jc);
                stateTxt.setText("待检测");
                click1Txt.setText("修改");
                click2Txt.setText("检测完成");
                break;
            case 1:
                stateImg.setImageResource(R.mipmap.icon_status_wait);
                stateTxt.setText("待施工");
                click1Txt.setText("检测报告");
                click2Txt.setText("确认施工");
                break;
            case 2:
                // In state "2" the second button is hidden first and only re-shown when permission
                // "A087" is held.
                click2Txt.setVisibility(View.GONE);
                if (CheckPermission.getOperatePermission("A087")) {
                    click2Txt.setVisibility(View.VISIBLE);
                }
                stateImg.setImageResource(R.mipmap.icon_status_ed);
                stateTxt.setText("已完工");
                click1Txt.setText("检测报告");
                click2Txt.setText("开工单");
                click3Txt.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A single click handler for the car row, the three bottom buttons and the expand toggle; it
     * shares one bundle that carries the sheet id.
     */
    public void onClick(View v) {
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            switch (v.getId()) {
                case R.id.layout_car:
                    if (checkObject == null) {
                        Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(OperateCheckDetailActivity.this, OperateCarDetailsActivity.class);
                    // Opens the car details screen with the sheet's car id, not the sheet id.
                    intent.putExtra("id", checkObject.getCheckSheet().getCarID());
                    startActivity(intent);
                    break;
                case R.id.txt_click1:
                    if (checkObject == null) {
                        Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Uses the same state mapping as loadStatus, so each button does what its
                    // current label says.
                    String state = checkObject.getCheckSheet().getSheetState();
                    int status = -1;
                    switch (state) {
                        case "0":
                            status = 0;
                            break;
                        case "1":
                            status = 1;
                            break;
                        case "2":
                            status = 2;
                            break;
                    }
                    switch (status) {
                        case 0:
                            // State "0" opens the input screen so the sheet can be edited; states
                            // "1" and "2" both open the web report.
                            readyGo(OperateCheckInputReportActivity.class, bundle);
                            break;
                        case 1:
                            readyGo(OperateCheckWebReportActivity.class, bundle);
                            break;
                        case 2:
                            readyGo(OperateCheckWebReportActivity.class, bundle);
                            break;
                    }
                    break;
                case R.id.txt_click2:
                    if (checkObject == null) {
                        Toast.makeText(context, "请求出错", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    int state1 = -1;
                    switch (checkObject.getCheckSheet().getSheetState()) {
                        case "0":
                            state1 = 0;
                            break;
                        case "1":
                            state1 = 1;
                            break;
                        case "2":
                            state1 = 2;
                            break;
                    }
                    switch (state1) {
                        case 0:
                            // A sheet in state "0" can only be completed when every listed item
                            // has a value type. Only then does the confirmation dialog open,
                            // carrying the id under "sheetID".
                            if (getAllCheck()) {
                                Map map = new HashMap();
                                map.put("sheetID", id);
                                showDialog(map);
                            } else {
                                Toast.makeText(context, "存在未检测项，无法完工", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 1:
                            readyGo(OperateCheckConstructActivity.class, bundle);
                            break;
                        case 2:
                            // The permission is checked again here even though loadStatus already
                            // hides the button without it.
                            if (!CheckPermission.getOperatePermission("A087")) {
                                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent repairAddIntent = new Intent(OperateCheckDetailActivity.this, MaintenanceAddOrderActivity.class);
                            repairAddIntent.putExtra("id", checkObject.getCheckSheet().getCarID());
                            repairAddIntent.putExtra("checkSheetId", id);
                            // The new repair order receives a bean copied from this sheet's car
                            // and customer fields, together with the car id and the check sheet
                            // id.
                            repairAddIntent.putExtra("bean", getCarList(checkObject.getCheckSheet()));
                            startActivity(repairAddIntent);
                            break;
                    }
                    break;
                case R.id.txt_click3:
                    // The same id is sent under both "id" and "sheetId".
                    bundle.putString("sheetId", id);
                    readyGo(CheckConstructProjectActivity.class, bundle);
                    break;
                case R.id.layout_details_show:
                    // Toggles the hidden detail block. The arrow is rotated 180 degrees while
                    // collapsed and 0 while expanded, and the text switches between "查看更多" and
                    // "收起" to match.
                    if (detailHiddenLayout.getVisibility() == View.VISIBLE) {
                        showDetailTxt.setText("查看更多");
                        showDetailImg.setRotation(180);
                        detailHiddenLayout.setVisibility(View.GONE);
                    } else {
                        showDetailTxt.setText("收起");
                        showDetailImg.setRotation(0);
                        detailHiddenLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }
    /**
     * Copies car, customer, mileage, next-service and insurance fields from the sheet into a new
     * bean, one field at a time; current mileage goes into setMilage.
     */
    private OperateRepairOrderCarListBean getCarList(OperateCheckDetailObject checkSheet) {
        OperateRepairOrderCarListBean listBean = new OperateRepairOrderCarListBean();
        listBean.setCardCode(checkSheet.getCardCode());
        listBean.setCardID(checkSheet.getCardID());
        listBean.setCarID(checkSheet.getCarID());
        listBean.setCarModel(checkSheet.getCarModel());
        listBean.setCustomerID(checkSheet.getCustomerID());
        listBean.setCustomerName(checkSheet.getCustomerName());
        listBean.setMilage(checkSheet.getCurrentMileage());
        listBean.setBrandLogo(checkSheet.getBrandLogo());
        listBean.setSongCarRen(checkSheet.getSongCarRen());
        listBean.setSongCarRenPhone(checkSheet.getSongCarRenPhone());
        listBean.setPlateNumber(checkSheet.getPlateNumber());
        listBean.setCarTypeID(checkSheet.getCarTypeID());
        listBean.setVIN(checkSheet.getvIN());
        listBean.setMobilePhone(checkSheet.getMobilePhone());
        listBean.setNLevelID(checkSheet.getnLevelID());
        listBean.setNextCareMilage(checkSheet.getNextCareMilage());
        listBean.setNextCareDate(checkSheet.getNextCareDate());
        listBean.setNextAuditDate(checkSheet.getNextAuditDate());
        listBean.setInsuranceExpireDate(checkSheet.getInsuranceExpireDate());
        listBean.setInsuranceCompanyID(checkSheet.getInsuranceCompanyID());
        listBean.setCompulsoryInsuranceDate(checkSheet.getCompulsoryInsuranceDate());
        listBean.setCommercialInsuranceDate(checkSheet.getCommercialInsuranceDate());
        return listBean;
    }

    /**
     * Asks for confirmation with two choices. The chosen index (0 for "确定", 1 for "确定并发送报告") is
     * passed to checkFinish unchanged, and the outcome arrives in loadData as "finish".
     */
    private void showDialog(Map map) {
        ArrayList<String> titles = new ArrayList<>();
        titles.add("确定");
        titles.add("确定并发送报告");
        new BottomChooselDialog(this, titles, "检测完成后，本单将无法修改，是否确定？", new IDialogInterface() {
            @Override
            public void onConfirm(Object o, String type) {
                // The dialog reports the chosen row position as an Integer, which is unboxed here.
                int position = (int) o;
                switch (position) {
                    case 0:
                        mvpPresenter.checkFinish(map, 0);
                        break;
                    case 1:
                        mvpPresenter.checkFinish(map, 1);
                        break;
                }
            }
        });
    }

    /**
     * Returns true for an empty list. Otherwise it stops at the first item whose value type is
     * empty and returns false.
     */
    private boolean getAllCheck() {
        boolean isAll = true;
        // The double cast only succeeds when getData returns an ArrayList; any other List type
        // would throw a ClassCastException.
        ArrayList<OperateCheckSectionListObject> list = (ArrayList<OperateCheckSectionListObject>) (ArrayList) adapter.getData();
        for (OperateCheckSectionListObject sectionObject : list) {
            if (StringUtils.isEmpty(sectionObject.getValueType())) {
                isAll = false;
                break;
            }
        }
        return isAll;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing, so that checkDetail can always reach it.
        if(mvpPresenter==null){
            mvpPresenter = new OperateCheckPresenter(this,this);
        }
        // Reloads the detail on every resume, so returning from the input, construction or repair
        // screens shows the updated state.
        checkDetail();
    }
}
