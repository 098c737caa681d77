/*
 * Collects the fields of a new supplier and submits them through OperatePresenter.addSuppliers; a
 * successful "add" reply shows a toast and closes the screen. The region, classification,
 * settlement method and optional cloud supplier are chosen through dialogs or another activity.
 * They are kept in addressIds, categoryId, payType and cloudSuppliersId until affirm reads them.
 * Choosing a cloud supplier, either in ChooseCloudSupplerDialog or through a returned activity
 * result, fills name, region, address and mobile, greys them out and keeps the region picker from
 * opening again. View fields are assigned by AddSuppliersActivity_ViewBinding.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.CloudSupplierObject;
import com.calrovex.dms.lf.dialog.ChooseCloudSupplerDialog;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.tree_view.SupplierClassifyActivity;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AddressDialog;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSuppliersActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    MyTitleBar titleView;
    EditText nameEdt;
    CheckBox checkView;//供应商类型  勾选时为on,不勾选为false
    CheckBox checkShareView;//是否共享
    TextView classifyTxt;
    TextView paymethodTxt;
    TextView areaTxt;
    EditText addressEdt;
    EditText contactEdt;
    EditText telEdt;
    EditText moblieEdt;
    EditText emailEdt;
    EditText bankEdt;
    EditText cardnoEdt;
    EditText businessEdt;
    EditText remarksEdt;

    /**
     * Province, city and district codes in that order; affirm reads indexes 0 to 2 whenever the
     * list is non-empty, so both the region dialog and a cloud supplier are expected to leave
     * three entries.
     */
    private ArrayList<String> addressIds = new ArrayList<>();
    /**
     * Empty until a cloud supplier is picked; it is sent as erpSupplierID and, once set, blocks
     * the region dialog.
     */
    private String cloudSuppliersId = "";
    /**
     * Settlement method code: the first wheel entry maps to "1" and the second to "2", so the
     * default "1" matches the first label that hideView writes into paymethodTxt.
     */
    private String payType = "1";
    /**
     * Classification id returned from SupplierClassifyActivity; stays null if the user never picks
     * one.
     */
    private String categoryId;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // creation code runs.
        setContentView(R.layout.activity_add_suppliers);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        titleView.setTitle("新增供应商");
        hideView();
    }

    /**
     * 超级门店才显示是否共享，并设置默认结算方式
     */
    private void hideView() {
        if (CommonUtils.isSuperShop()) {//使用超级门店才要控制
            checkShareView.setVisibility(View.VISIBLE);
        }
        paymethodTxt.setText("现付");
    }

    @Override
    public void loadData(Object data, String method) {
        // Only the "add" reply is handled; replies for any other method name are ignored.
        switch (method) {
            case "add":
                Toast.makeText(context, "新增成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    @Override
    public void loadFail(String msg, String method) {

    }

    public void onClick(View view) {
        // Repeated clicks on the same view id are dropped here, on top of the debouncing already
        // done by the binding's listener.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_classify:
                // Request code 35; onActivityResult reads the chosen name and id when the result
                // code is 7 or 35.
                readyGoForResult(SupplierClassifyActivity.class, 35);
                break;
            case R.id.txt_paymethod:
                List<String> paymethodList = new ArrayList<>();
                paymethodList.add("现付");
                paymethodList.add("月结");
                BottomWheelView paymethodWheelView = new BottomWheelView(AddSuppliersActivity.this,
                        "结算方式", paymethodTxt, paymethodList);
                paymethodWheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                    @Override
                    public void ok(String result, int selectedIndex) {
                        // Example: picking the second entry gives selectedIndex 1, so payType
                        // becomes "2".
                        payType = selectedIndex + 1 + "";
                    }
                });
                break;
            case R.id.txt_area:
                // Once a cloud supplier is chosen its region is fixed, so the picker does not
                // open.
                if (!StringUtils.isEmpty(cloudSuppliersId)) {
                    return;
                }
                AddressDialog addressDialog = new AddressDialog(this);
                addressDialog.setAreaInfo(new AddressDialog.AreaInfo() {
                    @Override
                    public void info(String areaName, String addressId) {
                        areaTxt.setText(areaName);
                        // Only a non-empty id replaces addressIds; the comma-separated id is split
                        // into the province, city and district codes.
                        if (!StringUtils.isEmpty(addressId)) {
                            addressIds = CommonUtils.stringToList(addressId, ",");
                        }

                    }
                });
                addressDialog.showPopWindow();
                break;
            case R.id.txt_choose:
                ChooseCloudSupplerDialog dialog = new ChooseCloudSupplerDialog(context, AddSuppliersActivity.this, "选择云供应商",
                        new IDialogInterface() {
                            @Override
                            public void onConfirm(Object object, String type) {
                                // Same field filling as the cloud supplier branch in
                                // onActivityResult; a change to one path needs the same change in
                                // the other.
                                CloudSupplierObject.CloudSuppliersItemObject object1 =
                                        (CloudSupplierObject.CloudSuppliersItemObject) object;
                                addressIds = new ArrayList<>();
                                addressIds.add(object1.getProvince());
                                addressIds.add(object1.getCity());
                                addressIds.add(object1.getDistrict());
                                // setFocusable(false) stops editing of the copied fields, and the
                                // grey color marks them as taken from the cloud supplier.
                                nameEdt.setFocusable(false);
                                nameEdt.setText(object1.getName());
                                nameEdt.setTextColor(getResources().getColor(R.color.black999));
                                areaTxt.setFocusable(false);
                                areaTxt.setText(object1.getProvince_name() + "  " + object1.getCity_name() + "  " + object1.getDistrict_name());
                                areaTxt.setTextColor(getResources().getColor(R.color.black999));
                                addressEdt.setFocusable(false);
                                addressEdt.setText(object1.getAddress());
                                addressEdt.setTextColor(getResources().getColor(R.color.black999));
                                moblieEdt.setFocusable(false);
                                moblieEdt.setText(object1.getContact_mobile());
                                moblieEdt.setTextColor(getResources().getColor(R.color.black999));
                                cloudSuppliersId = object1.getId();
                            }
                        });
                break;
            case R.id.txt_affirm:
                affirm();
                break;
        }
    }

    /**
     * Builds the request map from the form and sends it; only the name is checked, and every other
     * text field is sent as typed, including empty strings.
     */
    private void affirm() {
        String name = nameEdt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            Toast.makeText(context, "请输入供应商名称", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("supplierName", name);
        // Region codes are sent only when a region was chosen, each cut to at most six characters
        // by getSixLength.
        if (addressIds.size() > 0) {
            params.put("province", getSixLength(addressIds.get(0)));
            params.put("city", getSixLength(addressIds.get(1)));
            params.put("area", getSixLength(addressIds.get(2)));
        }
        params.put("address", addressEdt.getText().toString());
        params.put("contactor", contactEdt.getText().toString());
        params.put("mobilePhone", moblieEdt.getText().toString());
        params.put("telePhone", telEdt.getText().toString());
        params.put("fax", emailEdt.getText().toString());
        params.put("bankName", bankEdt.getText().toString());
        params.put("bankCode", cardnoEdt.getText().toString());
        params.put("bizScope", businessEdt.getText().toString());
        params.put("comment", remarksEdt.getText().toString());
        params.put("erpSupplierID", cloudSuppliersId);
        params.put("isDeleted", "on");
        params.put("supplierType", checkView.isChecked() ? "on" : "false");
        params.put("categoryId", StringUtils.getNullOrString(categoryId));
        params.put("payType", StringUtils.getNullOrString(payType));
        // The checkbox is visible only when hideView found a super shop, so other shops never send
        // isChain.
        if (checkShareView.getVisibility() == View.VISIBLE) {//控制了才要加这个参数
            params.put("isChain", checkShareView.isChecked() ? "on" : "false");
        }
        mvpPresenter.addSuppliers(params);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nameEdt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    isSameName(nameEdt.getText().toString(), "", "1");
                }
            }
        });
    }

    public void isSameName(String name, String id, String isDeleted) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 7 counts as a cloud supplier only together with request code 7; with request
        // code 35 a result of 7 falls through to the classification branch.
        if (requestCode == 7 && resultCode == 7) {//云供应商
            CloudSupplierObject.CloudSuppliersItemObject object =
                    (CloudSupplierObject.CloudSuppliersItemObject) data.getSerializableExtra("data");
            addressIds = new ArrayList<>();
            addressIds.add(object.getProvince());
            addressIds.add(object.getCity());
            addressIds.add(object.getDistrict());
            nameEdt.setFocusable(false);
            nameEdt.setText(object.getName());
            nameEdt.setTextColor(getResources().getColor(R.color.black999));
            areaTxt.setFocusable(false);
            areaTxt.setText(object.getProvince_name() + "  " + object.getCity_name() + "  " + object.getDistrict_name());
            areaTxt.setTextColor(getResources().getColor(R.color.black999));
            addressEdt.setFocusable(false);
            addressEdt.setText(object.getAddress());
            addressEdt.setTextColor(getResources().getColor(R.color.black999));
            moblieEdt.setFocusable(false);
            moblieEdt.setText(object.getContact_mobile());
            moblieEdt.setTextColor(getResources().getColor(R.color.black999));
            cloudSuppliersId = object.getId();
        } else if (resultCode == 7 || resultCode == 35) {//供应商分类列表或选择供应商分类
            classifyTxt.setText(data.getStringExtra("name"));
            categoryId = data.getStringExtra("id");
        }
    }

    /**
     * 地址编码多于6位的只保留前6位
     */
    public String getSixLength(String address) {
        // Example: "1101051" becomes "110105", "1101" is returned as is, and an empty code gives
        // "".
        if (StringUtils.isEmpty(address)) {
            return "";
        } else {
            if (address.length() > 6) {
                return address.substring(0, 6);
            } else {
                return address;
            }
        }
    }
}
