/*
 * Builds and saves an insurance sale sheet for one car. The sheet is new, or it is an existing one
 * being edited when an orderId came in the extras. initData asks the presenter for the car's
 * details, and the answers come back through loadData keyed by tag. The car answer fills the car
 * header and the owner contact; for an edit it then asks for the sheet, so the sheet's values
 * overwrite the form. The company and salesperson pickers are loaded on tap and opened from
 * loadData, and each stores the chosen id in a field that save reads. save checks that a company
 * is chosen, puts every form value into one map and sends it as an add or an update depending on
 * orderId; the answer shows a toast, opens the new sheet's details for an add, and closes the
 * form.
 */
package com.calrovex.dms.qwj.ui.operate.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.bean.OperateCarDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderReceiverBean;
import com.calrovex.dms.bean.operate.InsuranceBillDetailObject;
import com.calrovex.dms.bean.operate.InsuranceBillObject;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Insurance sale order form (保险销售开单, menu O002). Opened for a car with its "id" (and the
 * car "bean") from the car lookup, car details and add-car follow-up; opened with "orderId" from
 * the insurance details to edit that sheet. Saving opens the sheet's details.
 */
public class OperateInsuranceAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    NestedScrollView layout;
    ImageView imgCarDetailsLogo;
    TextView tvRepairOrderNumber;
    TextView tvCarDetailsCarModel;
    TextView tvRepairOrderName;
    TextView tvRepairOrderPhone;
    LinearLayout layoutRepairOrderCarInfo;
    ImageView wechat1Img;
    ImageView wechat2Img;
    EditText vinEdt;
    TextView insuranceCompanyTxt;
    TextView constactNameTxt;
    TextView constactTelTxt;
    TextView insuranceSalesTxt;
    TextView insuranceCreatetTxt;
    TextView insuranceEffectivetTxt;
    TextView insuranceDuetTxt;
    EditText insuranceNameEdt;
    EditText insurancePhoneEdt;
    TextView insuranceTypeTxt;
    EditText insuranceCodeEdt;
    EditText beinsuranceNameEdt;
    EditText beinsurancePhoneEdt;
    TextView beinsuranceTypeTxt;
    EditText beinsuranceCodeEdt;
    EditText insuranceRemarkEdt;
    CheckBox compulsoryCheckView;
    LinearLayout compulsoryLayout;
    EditText insuranceSnEdt;
    RecyclerView compulsoryList;
    MyGridView compusoryImgList;
    CheckBox commercialCheckView;
    LinearLayout commercialLayout;
    EditText commercialInsuranceSnEdt;
    RecyclerView commercialList;
    MyGridView commercialImgList;
    TextView orderAmountTxt;
    ImageView imgOrderImage;
    LinearLayout layoutOrderLeft;
    LinearLayout layoutOrderRight;

    /** Car id. */
    private String carId = "";
    /** Set when an existing sheet is edited. */
    private String orderId = "";
    /**
     * Owner id taken from the car's details in loadData and sent as customerID; it stays empty
     * until that answer arrives.
     */
    private String customerId = "";
    /**
     * Set by the company picker or by the edited sheet; save refuses to send anything while it is
     * empty and shows 请选择保险公司 instead.
     */
    private String insuranceCompanyId = "";
    /**
     * Salesperson id: first the logged-in user's id from initData, then replaced by a salesperson
     * pick or by the edited sheet's salesID.
     */
    private String salesId = "";
    private OperateCarDetailsBean carBean;
    /**
     * Latest company list. The picker's confirm callback indexes into this field when the user
     * confirms, so the id comes from the list that is current at that moment.
     */
    private List<InsuranceClaimObject> companies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the base class's onCreate already runs
        // with this layout in place.
        setContentView(R.layout.activity_operate_insurance_add_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Both extras pass through StringUtils.getNullOrString. orderId then decides everywhere
        // between new and edit: the title in initData, the extra sheet request in loadData, and
        // add versus update in save.
        carId = StringUtils.getNullOrString(extras.getString("id"));
        orderId = StringUtils.getNullOrString(extras.getString("orderId"));
    }

    @Override
    protected void initData() {
        titleBar.setTitle(StringUtils.isEmpty(orderId) ? "保险销售开单" : "编辑保险单");
        // A new sheet's bill date defaults to the device's current day, written as year-month-day
        // with zero-padded month and day; an edited sheet later overwrites it with its billDate.
        insuranceCreatetTxt.setText(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        insuranceSalesTxt.setText(ShareUtils.getUserName());
        // Salesperson name and id start as the logged-in user, so a sheet can be saved without
        // opening the salesperson picker.
        salesId = ShareUtils.getUserId();
        Map<String, Object> map = new HashMap<>();
        map.put("id", carId);
        // The car's details are requested with carId even when editing; the sheet itself is
        // requested only after this answer reaches loadData.
        mvpPresenter.carCustomerDetailsData(map);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        // Each checkbox shows or hides its section. The policy number inside is still sent by save
        // whether or not the section is shown.
        compulsoryCheckView.setOnCheckedChangeListener((b, checked) -> compulsoryLayout.setVisibility(checked ? View.VISIBLE : View.GONE));
        commercialCheckView.setOnCheckedChangeListener((b, checked) -> commercialLayout.setVisibility(checked ? View.VISIBLE : View.GONE));
    }

    public void onTimerClick(View view) {
        // Used for the date fields; the clicked view must be a TextView, or the cast throws
        // ClassCastException.
        TimerDialogUtil.showDateAccurateDay(this, (TextView) view);
    }

    public void onClick(View view) {
        // A click that NoDoubleClickUtils reports as a repeat for the same view id is dropped
        // before any branch runs, save included.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_insurance_company:
                Map<String, Object> map = new HashMap<>();
                map.put("name", "");
                // The name is sent empty; the answer arrives in loadData under "list", which opens
                // the company picker.
                mvpPresenter.insuranceCompanyList(map, true);
                break;
            case R.id.txt_insurance_sales:
                // The answer arrives in loadData under "salesList", which opens the salesperson
                // picker.
                mvpPresenter.insuranceSalesList();
                break;
            case R.id.txt_insurance_type:
                showCertificateTypes(insuranceTypeTxt);
                break;
            case R.id.txt_beinsurance_type:
                showCertificateTypes(beinsuranceTypeTxt);
                break;
            case R.id.txt_insurance_info:
                // The policy holder is filled from the car owner.
                insuranceNameEdt.setText(tvRepairOrderName.getText());
                insurancePhoneEdt.setText(tvRepairOrderPhone.getText());
                break;
            case R.id.txt_beinsurance_info:
                // The insured is filled from the policy holder.
                beinsuranceNameEdt.setText(insuranceNameEdt.getText());
                beinsurancePhoneEdt.setText(insurancePhoneEdt.getText());
                beinsuranceTypeTxt.setText(insuranceTypeTxt.getText());
                beinsuranceCodeEdt.setText(insuranceCodeEdt.getText());
                break;
            case R.id.layout_compulsory_check:
                // Tapping the row toggles the checkbox, which in turn fires the visibility
                // listener set in setListener.
                compulsoryCheckView.setChecked(!compulsoryCheckView.isChecked());
                break;
            case R.id.layout_commercial_check:
                commercialCheckView.setChecked(!commercialCheckView.isChecked());
                break;
            case R.id.layout_car:
                Intent carIntent = new Intent(this, OperateCarDetailsActivity.class);
                carIntent.putExtra("id", carId);
                startActivity(carIntent);
                break;
            case R.id.layout_order_vin_scan:
                // The scanner's text comes back through onActivityResult and replaces the VIN
                // field.
                CommonUtils.vinDialog(this, this, "operate");
                break;
            case R.id.layout_order_left:
                finish();
                break;
            case R.id.layout_order_right:
            case R.id.txt_choose_insurance:
                // Both the bottom save button and the insurance choice text save the sheet.
                save();
                break;
        }
    }

    private void showCertificateTypes(TextView textView) {
        List<String> types = new ArrayList<>();
        types.add("身份证");
        types.add("营业执照");
        // save sends this text view's content as the card type, so whatever the view shows after a
        // pick is what reaches the server.
        new BottomWheelView(this, "证件类型", textView, types);
    }

    private void save() {
        // Only the company is checked; empty dates, names and numbers are sent as they are.
        if (StringUtils.isEmpty(insuranceCompanyId)) {
            Toast.makeText(context, "请选择保险公司", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The id key is present only for an edit; a new sheet is sent without it.
        if (!StringUtils.isEmpty(orderId)) {
            params.put("id", orderId);
        }
        params.put("carID", carId);
        params.put("customerID", customerId);
        params.put("plateNumber", tvRepairOrderNumber.getText().toString());
        // Edit fields are trimmed, while text views such as dates and picker results are sent as
        // displayed.
        params.put("vin", vinEdt.getText().toString().trim());
        params.put("insuranceCompanyID", insuranceCompanyId);
        params.put("insuranceCompanyName", insuranceCompanyTxt.getText().toString());
        params.put("salesID", salesId);
        params.put("salesName", insuranceSalesTxt.getText().toString());
        params.put("billDate", insuranceCreatetTxt.getText().toString());
        params.put("effectiveDate", insuranceEffectivetTxt.getText().toString());
        params.put("dueDate", insuranceDuetTxt.getText().toString());
        params.put("insuredName", insuranceNameEdt.getText().toString().trim());
        params.put("insuredPhone", insurancePhoneEdt.getText().toString().trim());
        params.put("insuredCardType", insuranceTypeTxt.getText().toString());
        params.put("insuredCardNo", insuranceCodeEdt.getText().toString().trim());
        params.put("beInsuredName", beinsuranceNameEdt.getText().toString().trim());
        params.put("beInsuredPhone", beinsurancePhoneEdt.getText().toString().trim());
        params.put("beInsuredCardType", beinsuranceTypeTxt.getText().toString());
        params.put("beInsuredCardNo", beinsuranceCodeEdt.getText().toString().trim());
        // Flags travel as "1" or "0", the same form loadData reads back for an edited sheet.
        params.put("isCompulsory", compulsoryCheckView.isChecked() ? "1" : "0");
        params.put("compulsoryNo", insuranceSnEdt.getText().toString().trim());
        params.put("isCommercial", commercialCheckView.isChecked() ? "1" : "0");
        params.put("commercialNo", commercialInsuranceSnEdt.getText().toString().trim());
        params.put("comment", insuranceRemarkEdt.getText().toString().trim());
        // orderId selects the call; its answer comes back in loadData under "add" or "update".
        if (StringUtils.isEmpty(orderId)) {
            mvpPresenter.insuranceAdd(params);
        } else {
            mvpPresenter.insuranceUpdate(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The VIN scanner answers request code 2 with result code 666 and the recognised text in "content".
        if (requestCode == 2 && resultCode == 666 && data != null && data.getStringExtra("content") != null) {
            // Reached only when all four checks pass, so a scan that returns no data or no content
            // leaves the VIN unchanged.
            vinEdt.setText(data.getStringExtra("content"));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "detail":
                // Each branch casts data to the type its tag carries; a tag paired with another
                // type throws ClassCastException.
                carBean = (OperateCarDetailsBean) data;
                customerId = StringUtils.getNullOrString(carBean.getCustomerID());
                tvRepairOrderNumber.setText(StringUtils.getNullOrString(carBean.getPlateNumber()));
                tvCarDetailsCarModel.setText(StringUtils.getNullOrString(carBean.getCarModel()));
                tvRepairOrderName.setText(StringUtils.getNullOrString(carBean.getCustomerName()));
                tvRepairOrderPhone.setText(StringUtils.getNullOrString(carBean.getMobilePhone()));
                vinEdt.setText(StringUtils.getNullOrString(carBean.getVIN()));
                // Contact name and phone mirror the car owner's name and phone.
                constactNameTxt.setText(StringUtils.getNullOrString(carBean.getCustomerName()));
                constactTelTxt.setText(StringUtils.getNullOrString(carBean.getMobilePhone()));
                if (!StringUtils.isEmpty(orderId)) {
                    // An edited sheet is read after its car, so that the sheet's own values fill the form.
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", orderId);
                    mvpPresenter.insuranceBillDetail(map, true);
                }
                break;
            case "data":
                InsuranceBillDetailObject sheet = (InsuranceBillDetailObject) data;
                // The sheet's VIN overwrites the one just taken from the car.
                vinEdt.setText(StringUtils.getNullOrString(sheet.getVin()));
                insuranceCompanyId = StringUtils.getNullOrString(sheet.getInsuranceCompanyID());
                insuranceCompanyTxt.setText(StringUtils.getNullOrString(sheet.getInsuranceCompanyName()));
                salesId = StringUtils.getNullOrString(sheet.getSalesID());
                insuranceSalesTxt.setText(StringUtils.getNullOrString(sheet.getSalesName()));
                insuranceCreatetTxt.setText(StringUtils.getNullOrString(sheet.getBillDate()));
                insuranceEffectivetTxt.setText(StringUtils.getNullOrString(sheet.getEffectiveDate()));
                insuranceDuetTxt.setText(StringUtils.getNullOrString(sheet.getDueDate()));
                insuranceNameEdt.setText(StringUtils.getNullOrString(sheet.getInsuredName()));
                insurancePhoneEdt.setText(StringUtils.getNullOrString(sheet.getInsuredPhone()));
                insuranceTypeTxt.setText(StringUtils.getNullOrString(sheet.getInsuredCardType()));
                insuranceCodeEdt.setText(StringUtils.getNullOrString(sheet.getInsuredCardNo()));
                beinsuranceNameEdt.setText(StringUtils.getNullOrString(sheet.getBeInsuredName()));
                beinsurancePhoneEdt.setText(StringUtils.getNullOrString(sheet.getBeInsuredPhone()));
                beinsuranceTypeTxt.setText(StringUtils.getNullOrString(sheet.getBeInsuredCardType()));
                beinsuranceCodeEdt.setText(StringUtils.getNullOrString(sheet.getBeInsuredCardNo()));
                // Any value but "1", null included, leaves the box unchecked. The visibility
                // listener fires only when the checked state actually changes.
                compulsoryCheckView.setChecked("1".equals(sheet.getIsCompulsory()));
                insuranceSnEdt.setText(StringUtils.getNullOrString(sheet.getCompulsoryNo()));
                commercialCheckView.setChecked("1".equals(sheet.getIsCommercial()));
                commercialInsuranceSnEdt.setText(StringUtils.getNullOrString(sheet.getCommercialNo()));
                insuranceRemarkEdt.setText(StringUtils.getNullOrString(sheet.getComment()));
                break;
            case "list":
                companies = (List<InsuranceClaimObject>) data;
                List<String> names = new ArrayList<>();
                for (InsuranceClaimObject company : companies) {
                    names.add(StringUtils.getNullOrString(company.getName()));
                }
                // An empty list shows 暂无保险公司 and returns without a picker, leaving the chosen
                // company as it was.
                if (names.isEmpty()) {
                    Toast.makeText(context, "暂无保险公司", Toast.LENGTH_SHORT).show();
                    return;
                }
                // names is built from companies in the same order, so the confirm callback maps
                // index 2 to the third company's id.
                new BottomWheelView(this, "保险公司", insuranceCompanyTxt, names)
                        .setWheelViewOKListener((str, index) -> insuranceCompanyId = companies.get(index).getId());
                break;
            case "salesList":
                List<OperateRepairOrderReceiverBean> sales = (List<OperateRepairOrderReceiverBean>) data;
                List<String> salesNames = new ArrayList<>();
                for (OperateRepairOrderReceiverBean bean : sales) {
                    salesNames.add(StringUtils.getNullOrString(bean.getName()));
                }
                // Unlike the company list, an empty salesperson list opens nothing and shows no
                // message. The callback captures this local list, not a field.
                if (!salesNames.isEmpty()) {
                    new BottomWheelView(this, "销售员", insuranceSalesTxt, salesNames)
                            .setWheelViewOKListener((str, index) -> salesId = sales.get(index).getID());
                }
                break;
            case "add":
            case "update":
                InsuranceBillObject bill = (InsuranceBillObject) data;
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                // The id passed on is the server's id when the answer carries one, else orderId;
                // for example, an add answered with id b7 opens details for b7.
                bundle.putString("id", bill != null && !StringUtils.isEmpty(bill.getId()) ? bill.getId() : orderId);
                // Only a new sheet opens its details; an edit just closes the form.
                if (StringUtils.isEmpty(orderId)) {
                    readyGo(OperateInsuranceOrderDetailsActivity.class, bundle);
                }
                // The form closes after every successful add or update.
                finish();
                break;
        }
    }

    /**
     * Failures for any tag are ignored: no message is shown and the form stays as it is.
     */
    @Override
    public void loadFail(String message, String tag) {
    }
}
