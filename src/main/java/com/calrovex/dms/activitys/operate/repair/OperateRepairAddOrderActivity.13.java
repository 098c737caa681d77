package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.calrovex.dms.R;
import com.calrovex.dms.WebConfig;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.data_specialist.web.DataSpecialistWebActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateCarDetailsActivity;
import com.calrovex.dms.activitys.operate.car_customer.OperateHistoryConsumeActivity;
import com.calrovex.dms.activitys.operate.goods.OperateGoodsUrgentActivity;
import com.calrovex.dms.activitys.operate.select.OperateSelectReplaceGoodsActivity;
import com.calrovex.dms.adapters.MyImageDialog;
import com.calrovex.dms.adapters.OperateRepairButtonAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderGoodsAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderProjectAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderSurchargeAdapter;
import com.calrovex.dms.adapters.PartsMallGridViewImageMax6Adapter;
import com.calrovex.dms.bean.OperateProjectListBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.OperateRepairMileageAndDatePopup;
import com.calrovex.dms.lf.dialog.OperateStoredValueCardDialog;
import com.calrovex.dms.lf.dialog.ReceptionUserListDialog;
import com.calrovex.dms.lf.dialog.RepairWarehouseDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.claim.InsuranceClaimActivity;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.WechatBindUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.AmountDialog;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.VinInputDialog;
import com.telnero.activity.VinScanActivity;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for creating a repair order: vehicle and VIN, receiver and times, project, goods and
 * surcharge rows, insurance photos, then save, quote, purchase or stock-out. setListener wires
 * every tap and row edit.
 */
public class OperateRepairAddOrderActivity extends BaseActivity {

    LinearLayout layoutWeb;
    LinearLayout wechatLayout;
    ImageView wechat2Img;
    MyTitleBar titleBar;

    LinearLayout layoutRepairOrderCarInfo;
    EditText etRepairOrderVin;
    TextView shopWayTxt;
    EditText etRepairOrderIntoMileage;

    // 更多信息
    LinearLayout layoutRepairOrderShow;
    ImageView imgRepairOrderShow;
    TextView tvRepairOrderShow;

    TextView quotationTxt;

    LinearLayout layoutRepairOrderMore;
    TextView tvRepairOrderReceiver;

    TextView tvRepairOrderBusinessType;
    TextView insuranceClaimTxt;
    TextView tvRepairOrderReceiveTime;
    ImageView imgRepairOrderReceiveTime;

    TextView tvRepairOrderExpectReceiveTime;
    ImageView imgRepairOrderExpectReceiveTime;
    TextView createOrderTimeTxt;
    ImageView imgCreateOrderTime;
    TextView etRepairOrderAccountType;


    TextView tvRepairOrderMaintainInfo;
    TextView tvRepairOrderPerfectInfo;

    TextView projectSalersTxt;
    TextView tvRepairOrderProjectBuilder;

    TextView goodsSalersTxt;
    TextView tvRepairOrderGoodsBuilder;

    TextView tvRepairOrderOil;  //油项

    LinearLayout layoutOrderLeft;
    LinearLayout layoutOrderRight;  //保存

    TextView tvRepairPrice;

    LinearLayout layoutRepairOrderVinScan;

    TextView tvGoodsUrgent;

    TextView tvRepairOrderHistoryConsume;

    //采购|出库
    TextView purchaseTxt;
    TextView warehouseTxt;

    TextView moneyTxt;

    TextView tvNextCareMileage;
    TextView tvNextCareDate;

    RecyclerView recyclerViewGoods;
    TextView tvRepairOrderAddSurcharge;     //添加附加费


    TextView wechatTxt;
    //保险理赔图片上传
    MyGridView insuranceView;
    /**
     * setListener calls setDelImg on this adapter, so it and the three row adapters below must be
     * assigned before setListener runs.
     */
    private PartsMallGridViewImageMax6Adapter imageAdapter;


    private Intent intent;
    private OperateRepairOrderCarListBean mBean;
    private String mCarId = "";
    private String mCarTypeId = "";
    private String LevelID = "";
    private String mCustomerId = "";
    private String mReceiverId = "";
    /**
     * Position of the goods row whose replacement picker is open.
     */
    private int mRepairGoodsIndex = 0;
    private boolean isDetailsFlag = false;
    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();
    private List<Object> files = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();

    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;
    /**
     * Static, so shared by all instances; setListener reads it once.
     */
    public static boolean isChange = true;
    private boolean isAddQuotation = false;
    /**
     * Purchase and stock-out are refused while this is false.
     */
    private boolean isOutINWarehouse = false;

    @Override
    protected void setListener() {
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //绑定微信
                new WechatBindUtils(context).wechatCode(mCustomerId, wechatTxt);
            }
        });

        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new WechatBindUtils(context).wechatCodeV2(mCustomerId, wechat2Img);
            }
        });

        layoutWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parts page needs the vehicle level id. Without it, a toast asks for the VIN
                // to be entered and the order saved before trying again.
                if(StringUtils.isEmpty(mBean.getNLevelID())){
                    Toast.makeText(context, "车型信息缺失，请先在本页填写VIN后保存单据，保存后再点击查看", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(OperateRepairAddOrderActivity.this, DataSpecialistWebActivity.class);
                // The level id and the web token are both sent in the page URL's query string.
                intent.putExtra("webUrl", WebConfig.webUrl+"parts/111?nLevelIDs="+mBean.getNLevelID()+"&token="+ ShareUtils.getWebToken());
                startActivity(intent);
            }
        });

        tvRepairOrderPerfectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                finishUnEditMessage();
            }
        });

        moneyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This opens without the double-click check, and its confirm callback does nothing
                // here.
                new OperateStoredValueCardDialog(context, OperateRepairAddOrderActivity.this, mBean.getCustomerID(), mCarId, "储值套餐", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object objectInfo, String message) {

                    }
                });
            }
        });






        tvNextCareMileage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both next-care views open the same popup, seeded with the current entry mileage,
                // next-care mileage and next-care date. On confirm, the message becomes the entry
                // mileage and the returned bean fills the next-care mileage and date.
                new OperateRepairMileageAndDatePopup(context, OperateRepairAddOrderActivity.this, mBean,
                        etRepairOrderIntoMileage.getText().toString(),
                        tvNextCareMileage.getText().toString(),
                        tvNextCareDate.getText().toString(),
                        new IDialogInterface() {
                    @Override
                    public void onConfirm(Object objectInfo, String message) {
                        OperateRepairOrderCarListBean bean = (OperateRepairOrderCarListBean) objectInfo;
                        etRepairOrderIntoMileage.setText(message);
                        tvNextCareMileage.setText(StringUtils.getNullOrString(bean.getNextCareMilage()));
                        tvNextCareDate.setText(bean.getNextCareDate());
                    }
                });
            }
        });

        tvNextCareDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new OperateRepairMileageAndDatePopup(context, OperateRepairAddOrderActivity.this, mBean,
                        etRepairOrderIntoMileage.getText().toString(),
                        tvNextCareMileage.getText().toString(),
                        tvNextCareDate.getText().toString(),
                        new IDialogInterface() {
                    @Override
                    public void onConfirm(Object objectInfo, String message) {
                        OperateRepairOrderCarListBean bean = (OperateRepairOrderCarListBean) objectInfo;
                        etRepairOrderIntoMileage.setText(message);
                        tvNextCareMileage.setText(StringUtils.getNullOrString(bean.getNextCareMilage()));
                        tvNextCareDate.setText(bean.getNextCareDate());
                    }
                });
            }
        });

        tvRepairPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The 4S price lookup needs a vehicle level id.
                if (StringUtils.isEmpty(mBean.getNLevelID())) {
                    CommonUtils.showShort(context, "暂无车型，无法查看4s价格");
                    return;
                }
                set4SData();
            }
        });

        tvRepairOrderMaintainInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The maintenance sheet needs both a level id and a non-blank entry mileage. The
                // mileage is sent trimmed.
                if (mBean != null && mBean.getNLevelID() != null && !TextUtils.isEmpty(mBean.getNLevelID())) {
                    if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()) {
                        CommonUtils.showShort(context, "请输入进厂里程");
                        return;
                    }
                    Intent intent = new Intent(OperateRepairAddOrderActivity.this, UpKeepExcelActivity.class);
                    intent.putExtra("action_form_key", mBean);
                    intent.putExtra("action_midle", etRepairOrderIntoMileage.getText().toString().trim());
                    intent.putExtra("action_level", mBean.getNLevelID());
                    intent.setAction("action_form_key");
                    intent.addCategory("action_form_key");
                    startActivity(intent);
                } else {
                    CommonUtils.showShort(context, "请选择车型或输入VIN信息");
                }
            }
        });


        // Back closes the screen directly with finish().
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Opening the car details needs permission B001.
                if (!CheckPermission.getOperatePermission("B001")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }

                // Marks that the car details screen was opened from here.
                isDetailsFlag = true;
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mCarId);
                startActivity(intent);
            }
        });

        layoutRepairOrderShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Toggles the extra fields; the arrow is turned 180° while they are hidden.
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0);
                    tvRepairOrderShow.setText("收起");
                }
            }
        });

        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                new ReceptionUserListDialog(OperateRepairAddOrderActivity.this, OperateRepairAddOrderActivity.this, true, "接待人", new IDialogInterface() {
                    @Override
                    public void onConfirm(Object objectInfo, String remarks) {
                        IndexAbleLayoutUserBean bean = (IndexAbleLayoutUserBean) objectInfo;
                        tvRepairOrderReceiver.setText(bean.getName());
                        // Only the receiver's id is kept for saving; the view shows the name.
                        mReceiverId = bean.getId();
                    }
                });
            }
        });

        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                showBusinessDialog(false, tvRepairOrderBusinessType);
            }
        });

        insuranceClaimTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("data", insuranceClaimObjects);
                Intent intent = new Intent(OperateRepairAddOrderActivity.this, InsuranceClaimActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        tvRepairOrderReceiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                imgRepairOrderReceiveTime.setRotation(180);
                setTime(tvRepairOrderReceiveTime, imgRepairOrderReceiveTime, false);
            }
        });

        tvRepairOrderExpectReceiveTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                imgRepairOrderExpectReceiveTime.setRotation(180);
                setTime(tvRepairOrderExpectReceiveTime, imgRepairOrderExpectReceiveTime, false);
            }
        });

        createOrderTimeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                imgCreateOrderTime.setRotation(180);
                // The order creation time is the only picker called with true.
                setTime(createOrderTimeTxt, imgCreateOrderTime, true);
            }
        });

        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // The VIN field opens a dialog instead of taking typed input, so the soft keyboard
                // is hidden first.
                KeyboardUtils.hideSoftInput(OperateRepairAddOrderActivity.this);
                new VinInputDialog(context, etRepairOrderVin.getText().toString().trim()).setAmount(new VinInputDialog.AmountInterface() {
            @Override
            public void setAmount(String string) {
                etRepairOrderVin.setText(string);
                // Only a complete 17-character VIN triggers the model lookup, and it is sent in
                // upper case.
                if (etRepairOrderVin.getText().toString().trim().length() == 17) {
                    setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                }
            }
        });
            }
        });

        shopWayTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                queryShopWay();
            }
        });

        insuranceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid shows the files followed by one extra cell. A tap on that cell, at
                // position == files.size(), adds a picture; any other cell previews its file.
                if(position == files.size()){
                    showPopupWindow();
                }else {
                    new MyImageDialog(OperateRepairAddOrderActivity.this, files.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(OperateRepairAddOrderActivity.this);
            }
        });
        imageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removes by position in files, then hands the list back to the adapter so grid
                // positions stay aligned with files.
                files.remove(position);
                imageAdapter.update(files);
            }
        });
        /**
         * 添加附加费按钮
         */
        tvRepairOrderAddSurcharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setSurchargeData();
            }
        });

        /**
         * 账单类型
         */
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                setAccountTypeData();
            }
        });

        tvRepairOrderOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setOil();
            }
        });

        projectSalersTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Batch salesperson selection needs at least one project row.
                // showBusinessDialog(false) serves projects and showBusinessDialog(true) serves
                // goods.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                showBusinessDialog(false);
            }
        });

        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("A005")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                // In setBuilderPopup the first argument is true for these batch header actions and
                // false for a single row. The second is 0 for projects and 1 for goods, and the
                // third is the row position (0 in batch mode). All builder choices need permission
                // A005.
                setBuilderPopup(true, 0, 0, "批量选择施工人");
            }
        });

        goodsSalersTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                showBusinessDialog(true);
            }
        });

        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("A005")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择施工人");
            }
        });

        // 项目列表操作
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateProjectListBean.ItemsBean data = mOperateRepairOrderProjectAdapter.getData().get(position);
                switch (view.getId()) {
                    // Price edits are allowed in two mutually exclusive cases, so at most one
                    // dialog opens. The first is a service-pack row whose ServiceIsBillUpdate is
                    // "1". The second is a row with neither CardDetailID nor ServicePackDetailID.
                    // Card rows and other service-pack rows open nothing. Both cases need
                    // permission A013.
                    case R.id.item_et_repair_order_project_price:
                        // 权限判断
                        if (!StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                !StringUtils.isEmpty(data.getServiceIsBillUpdate()) &&
                                data.getServiceIsBillUpdate().equals("1")) {

                            if (!CheckPermission.getOperatePermission("A013")) {
                                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    // All amounts are kept as strings, and Double.parseDouble
                                    // throws on empty or non-numeric text, so these row fields
                                    // must hold numbers. The cap is hours × unit price using the
                                    // price still stored; the new price is written only after this
                                    // check. A discount above the cap is reset to 0.00, not
                                    // lowered to the cap. Example: hours 2, price 50, discount 120
                                    // exceeds 100 and becomes 0.00.
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())
                                    ) {

                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(string);

                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // 非任何套餐权限判断
                        if (StringUtils.isEmpty(data.getCardDetailID()) && StringUtils.isEmpty(data.getServicePackDetailID())) {
                            if (!CheckPermission.getOperatePermission("A013")) {
                                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getUnitPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {

                                    // Same rule as the service-pack case: the cap comes from the
                                    // stored price, and an oversize discount is reset to 0.00
                                    // before the new price is saved.
                                    if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())
                                    ) {

                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(string);

                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        break;
                    // Hours edits follow the same two row cases as price, under permission A014.
                    case R.id.item_et_repair_order_project_time:
                        // 权限判断
                        if (!StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                !StringUtils.isEmpty(data.getServiceIsBillUpdate()) &&
                                data.getServiceIsBillUpdate().equals("1")) {

                            if (!CheckPermission.getOperatePermission("A014")) {
                                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    // Here the new hours are stored before the check, so the cap
                                    // already uses them. Example: price 50, hours lowered from 2
                                    // to 1 makes the cap 50, and a stored discount of 80 becomes
                                    // 0.00.
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(string);
                                    if(
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                                    Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())
                                    ){
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // 不是任何卡券套餐
                        if (StringUtils.isEmpty(data.getCardDetailID()) && StringUtils.isEmpty(data.getServicePackDetailID())) {
                            if (!CheckPermission.getOperatePermission("A014")) {
                                Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getWorkHours(), 0).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(string);

                                    if(
                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) >
                                                    Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) *
                                                            Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice())
                                    ){
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }

                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    // Discount edits use the same two row cases as price and hours but check no
                    // permission.
                    case R.id.item_et_repair_order_project_discount:
                        if (!StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                !StringUtils.isEmpty(data.getServiceIsBillUpdate()) &&
                                data.getServiceIsBillUpdate().equals("1")) {

                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    // An entered discount above unit price × hours is clamped to
                                    // that product with two decimals instead of being rejected.
                                    // Example: price 80 and hours 1.5 give a cap of 120, so
                                    // entering 150 stores "120.00".
                                    double discount = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(string) > discount) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(string);
                                    }
                                    // Discount edits pass the discount explicitly through the
                                    // four-argument form. Price and hours edits use the
                                    // three-argument form after adjusting the stored discount.
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // 不是任何卡券套餐
                        if (StringUtils.isEmpty(data.getCardDetailID()) && StringUtils.isEmpty(data.getServicePackDetailID())) {
                            new AmountDialog(OperateRepairAddOrderActivity.this, mOperateRepairOrderProjectAdapter.getItem(position).getDiscountPrice()).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    double discount = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                    if (Double.parseDouble(string) > discount) {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                                    } else {
                                        mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(string);
                                    }
                                    setProjectAmountChange(position,
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(),
                                            mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()
                                    );
                                    mOperateRepairOrderProjectAdapter.notifyDataSetChanged();
                                }
                            });
                        }


                        break;
                    case R.id.item_layout_repair_order_project_details:
                        Log.i("json1",new Gson().toJson(mOperateRepairOrderProjectAdapter.getData().get(position)));

                        // The first argument is true for rows tied to a card or a service pack and
                        // false for plain rows. The second is 0 for projects and 1 for goods, as
                        // at the goods details case.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_project_del:
                        // Totals are recomputed after every removal so the bottom bar matches the
                        // list.
                        mOperateRepairOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_project_builder:
                        if (!CheckPermission.getOperatePermission("A005")) {
                            CommonUtils.showShort(context, "权限不足");
                            return;
                        }
                        setBuilderPopup(false, 0, position, "请选择施工人");
                        break;
                    default:
                        break;
                }
            }
        });

        mOperateRepairOrderGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateSelectGoodsBean.ItemsBean data = mOperateRepairOrderGoodsAdapter.getData().get(position);
                switch (view.getId()) {
                    // Quantity edits are open to every goods row, with no permission or package
                    // check.
                    case R.id.item_et_repair_order_goods_count:
                        double count = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();


                        String saleQty = mOperateRepairOrderGoodsAdapter.getItem(position).getSaleQty();

                        new AmountDialog(OperateRepairAddOrderActivity.this, saleQty, 0).setAmount(new AmountDialog.AmountInterface() {
                            @Override
                            public void setAmount(String string) {
                                mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(string);
                                // The new SaleQty is stored first, so the cap is SaleQty × unit
                                // price with the new quantity. A discount above it is reset to
                                // 0.00.
                                if(
                                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                                Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())
                                ){
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                }
                                setGoodsAmountChange(position,
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()
                                );
                                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                            }
                        });
                        break;

                    // Both price cases need permission A016 and ChangePrice "1", on top of the
                    // same row rules as projects. When any condition fails, the tap does nothing
                    // and shows no message.
                    case R.id.item_et_repair_order_goods_price:
                        // 权限判断
                        if (
                                        !StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                        !StringUtils.isEmpty(data.getServiceIsBillUpdate()) &&
                                        data.getServiceIsBillUpdate().equals("1") &&
                                        CheckPermission.getOperatePermission("A016") &&
                                        StringUtils.getNullOrString(data.getChangePrice()).equals("1")
                        ) {


                            String unitPirce = mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice();

                            new AmountDialog(OperateRepairAddOrderActivity.this, unitPirce).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(string);
                                    if(
                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                                    Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())
                                    ){
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()
                                    );
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // 不是任何卡券套餐
                        if (
                                StringUtils.isEmpty(data.getCardDetailID()) &&
                                        StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                        CheckPermission.getOperatePermission("A016") &&
                                        StringUtils.getNullOrString(data.getChangePrice()).equals("1")
                        ) {
                            String unitPirce = mOperateRepairOrderGoodsAdapter.getItem(position).getUnitPrice();

                            new AmountDialog(OperateRepairAddOrderActivity.this, unitPirce).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(string);
                                    if(
                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                                    Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())
                                    ){
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()
                                    );

                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                        break;
                    case R.id.item_et_repair_order_goods_discount:
                        if (!StringUtils.isEmpty(data.getServicePackDetailID()) &&
                                        !StringUtils.isEmpty(data.getServiceIsBillUpdate()) &&
                                        data.getServiceIsBillUpdate().equals("1")
                        ) {
                            String discountPrice = mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice();
                            new AmountDialog(OperateRepairAddOrderActivity.this, discountPrice).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    // Same clamp as projects, with SaleQty in place of hours.
                                    // Example: price 30 and SaleQty 4 give a cap of 120.00.
                                    double discount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if (Double.parseDouble(string) > discount) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(string);
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()
                                    );
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // 不是任何卡券套餐
                        if (StringUtils.isEmpty(data.getCardDetailID()) && StringUtils.isEmpty(data.getServicePackDetailID())) {
                            String discountPrice = mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPrice();

                            new AmountDialog(OperateRepairAddOrderActivity.this, discountPrice).setAmount(new AmountDialog.AmountInterface() {
                                @Override
                                public void setAmount(String string) {
                                    double discount = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                    if (Double.parseDouble(string) > discount) {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(discount));
                                    } else {
                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(string);
                                    }
                                    setGoodsAmountChange(position,
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(),
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()
                                    );
                                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                }
                            });
                        }




                        break;
                    // These three views open the stock and price screen for the row's goods. The
                    // label has two lines: code and name, then brand, spec and factory code.
                    case R.id.item_tv_operate_stock:
                    case R.id.item_tv_operate_goods_stock:
                    case R.id.item_tv_operate_znc:
                        OperateSelectGoodsBean.ItemsBean itemsBean = (OperateSelectGoodsBean.ItemsBean) adapter.getData().get(position);
                        Intent intent = new Intent(OperateRepairAddOrderActivity.this, OperateGoodsStockPriceActivity.class);
                        intent.putExtra("carId", mBean.getCarID());
                        intent.putExtra("id", itemsBean.getID());
                        intent.putExtra("erpId", itemsBean.getErpID());
                        intent.putExtra("name", itemsBean.getGoodsCode() + " " + itemsBean.getGoodsName() + "\n"
                                + itemsBean.getBrandName() + " " + itemsBean.getSpec() + " " + itemsBean.getFactoryCode());
                        startActivity(intent);
                        break;
                    case R.id.item_layout_repair_order_goods_details:
                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_del:
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_layout_repair_order_goods_builder:
                        if (!CheckPermission.getOperatePermission("A005")) {
                            CommonUtils.showShort(context, "权限不足");
                            return;
                        }
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    case R.id.item_tv_repair_order_goods_change:
                        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        OperateRepairAddOrderActivity.this.intent = new Intent(OperateRepairAddOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        OperateRepairAddOrderActivity.this.intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        // Request code 0 is shared with the urgent-goods screen launched from
                        // tvGoodsUrgent.
                        startActivityForResult(OperateRepairAddOrderActivity.this.intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        // Closes the row's swipe menu once the replacement picker has been
                        // launched.
                        easySwipeMenuLayout.resetStatus();
                        // Records which row started the replacement. The result is delivered only
                        // after this handler returns, so assigning it after the launch still comes
                        // before the result.
                        mRepairGoodsIndex = position;
                        break;
                    default:
                        break;
                }
            }
        });


        // isChange is static, so it is shared by every instance of this screen and read only when
        // setListener runs. While it is false, the goods adapter gets no change-goods callback.
        if (isChange) {
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
            @Override
            public void setChangeGoods(int position, String unitCount, String count, String discountAmount) {
                // Empty strings count as 0.00, so these three parses do not fail on blank inputs.
                double unit = Double.parseDouble(StringUtils.isEmpty(unitCount) ? "0.00" : unitCount);
                double num = Double.parseDouble(StringUtils.isEmpty(count) ? "0.00" : count);
                double discount = Double.parseDouble(StringUtils.isEmpty(discountAmount) ? "0.00" : discountAmount);

                //折后总价大于商品原价*数量时清零，否则使用传入的折后总价
                if(
                        StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) &&
                                StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID()
                        )){
                    // For rows outside any card or service pack, this check uses the quantity and
                    // unit price already stored on the row, not the unitCount and count passed in.
                    // An oversize stored discount becomes 0.00; otherwise the passed discount is
                    // stored with two decimals.
                    if(
                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) >
                                    Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) *
                                            Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice())
                    ){
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                    }else {
                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(
                                new DecimalFormat("0.00").format(discount)
                        );
                    }
                }else {
                    // Card and service-pack rows ignore the passed discount. Their total discount
                    // is the new count times the per-unit discount. Example: DiscountPriceOne 12.5
                    // and count 3 store "37.50".
                    double dis = num * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne());
                    mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(dis));
                }

                setGoodsAmountChange(position, unitCount, count);
                mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
            }
        });

      }

        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int pos, String sale, String cost, String remarks) {
                // An empty sale or cost counts as zero. Both are then stored with exactly two
                // decimals, for example "5" becomes "5.00" and "3.456" becomes "3.46".
                sale = StringUtils.isEmpty(sale) ? "0.00" : sale;
                cost = StringUtils.isEmpty(cost) ? "0.00" : cost;
                sale = new DecimalFormat("0.00").format(Double.parseDouble(sale));
                cost = new DecimalFormat("0.00").format(Double.parseDouble(cost));

                mOperateRepairOrderSurchargeAdapter.getData().get(pos).setSurchargesMoeny(sale);
                mOperateRepairOrderSurchargeAdapter.getData().get(pos).setSurchargesCostMoeny(cost);
                mOperateRepairOrderSurchargeAdapter.getData().get(pos).setComment(remarks);

                // RecyclerView throws IllegalStateException when notified while it is computing a
                // layout or scrolling. Catching it keeps the stored values and still lets
                // setBottomTotal run.
                try {
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(pos, sale);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                setBottomTotal();
            }
        });


        quotationTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                if (!CheckPermission.getOperatePermission("A063")) {
                    CommonUtils.showShort(context, "权限不足");
                    return;
                }
                //添加报价
                isAddQuotation = true;
                // isAddQuotation keeps its value between taps, so each save button sets it before
                // calling saveRepairOrder. It is true here, behind permission A063, and false for
                // the plain save.
                saveRepairOrder();
            }
        });

        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //保存
                isAddQuotation = false;
                // Resets the quotation flag a previous quotation tap may have left set.
                saveRepairOrder();
            }
        });


        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                        return;
                    }
                    // Totals are refreshed first so the popup shows the current sums.
                    setBottomTotal();
                    setBottomPopup();
                }
            }

        );

        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The scanner is launched from the camera permission callback with request code 2
                // and type "operate".
                new PermissionsMangerUtils(OperateRepairAddOrderActivity.this, "camera", () -> {
                    intent = new Intent(OperateRepairAddOrderActivity.this, VinScanActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });

        tvGoodsUrgent.setOnClickListener(new

                                                 View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                                                             return;
                                                         }
                                                         intent = new Intent(OperateRepairAddOrderActivity.this, OperateGoodsUrgentActivity.class);
                                                         // The urgent-goods screen is keyed on the LevelID
                                                         // field and mCarTypeId, not on mBean's level id.
                                                         intent.putExtra("levelID", StringUtils.getNullOrString(LevelID));
                                                         intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                                                         startActivityForResult(intent, 0);
                                                     }
                                                 });

        purchaseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick(view.getId())){
                    return;
                }
                // Purchase and stock-out both stay blocked while isOutINWarehouse is false, with a
                // prompt to save the order first.
                if(!isOutINWarehouse){
                    CommonUtils.showShort(context,"请先保存单据");
                    return;
                }

                getPermisson();
            }
        });

        warehouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NoDoubleClickUtils.isDoubleClick(view.getId())){
                    return;
                }

                if(!isOutINWarehouse){
                    CommonUtils.showShort(context,"请先保存单据");
                    return;
                }

                List<OperateSelectGoodsBean.ItemsBean> itemsBeans = mOperateRepairOrderGoodsAdapter.getData();
                List<OperateSelectGoodsBean.ItemsBean> beans = new ArrayList<>();
                // Collects the goods rows offered for stock-out. A row qualifies when its sale
                // quantity is at least Qty and DmsQty covers the remaining quantity converted by
                // Unit_rate. A row whose ID matches one already collected is skipped, so the first
                // occurrence wins.
                for (int i = 0; i < itemsBeans.size(); i++) {
                    OperateSelectGoodsBean.ItemsBean itemsBean = itemsBeans.get(i);
                    BigDecimal bigDecimal1 = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getSaleQty()));
                    BigDecimal bigDecimal2 = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getQty()));
                    //字段有可能为0 当为0时，无法使用divide函数， 此处进行了判断
                    BigDecimal bigDecimal3 = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getUnit_rate()));
                    // A zero or negative rate is replaced by 1, because divide throws
                    // ArithmeticException on zero. With rate 1 the difference is compared in its
                    // own unit.
                    if (bigDecimal3.compareTo(new BigDecimal("0")) <= 0) {
                        bigDecimal3 = new BigDecimal(StringUtils.getNullOrStringNum("1"));
                    }
                    BigDecimal bigDecimal4 = new BigDecimal(StringUtils.getNullOrStringNum(itemsBean.getDmsQty()));
                    // The list is still empty for the first qualifying row, so that branch skips
                    // the duplicate scan. Both branches apply the same quantity test.
                    if (beans.size() > 0) {
                        //true 没有添加过
                        boolean goodsID = true;
                        for (int j = 0; j < beans.size(); j++) {
                            if (beans.get(j).getID().equals(itemsBean.getID())) {
                                goodsID = false;
                            }
                        }
                        // Required stock is (saleQty − qty) / rate, rounded half-up to two
                        // decimals and then rounded up to a whole unit. Example: saleQty 10, qty
                        // 4, rate 4 gives 1.50, which rounds up to 2, so DmsQty must be at least
                        // 2. A difference of 1 at rate 1000 gives 0.001, which becomes 0.00 and
                        // then 0, so that row passes with no stock.
                        if (
                                bigDecimal1.compareTo(bigDecimal2) >= 0
                                        &&
                                        goodsID
                                        &&
                                        bigDecimal4.compareTo(bigDecimal1.subtract(bigDecimal2).divide(bigDecimal3, 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_UP)) >= 0
                        ) {
                            beans.add(itemsBean);
                        }
                    } else {
                        //可配送数
                        if (
                                bigDecimal1.compareTo(bigDecimal2) >= 0
                                        &&
                                        bigDecimal4.compareTo(bigDecimal1.subtract(bigDecimal2).divide(bigDecimal3, 2, BigDecimal.ROUND_HALF_UP).setScale(0, BigDecimal.ROUND_UP)) >= 0
                        ) {
                            beans.add(itemsBean);
                        }
                    }
                }

                // The dialog offers only the rows collected above. The list it confirms is passed
                // straight to setAutoPurInOut.
                new RepairWarehouseDialog(context, OperateRepairAddOrderActivity.this, beans, new IDialogInterface() {
                    @Override
                    public void onConfirm(Object objectInfo, String remarks) {
                        setAutoPurInOut((List) objectInfo);
                    }
                });

            }
        });

        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                intent = new Intent(OperateRepairAddOrderActivity.this, OperateHistoryConsumeActivity.class);
                intent.putExtra("id", mCarId);
                // History is opened by car id; the customer id extra is sent as an empty string.
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });

        // Registered last, after all other listeners are in place.
        setSoftKeyBoardListener();

    }

}
