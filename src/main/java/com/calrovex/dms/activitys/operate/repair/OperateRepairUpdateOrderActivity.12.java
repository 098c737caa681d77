package com.calrovex.dms.activitys.operate.repair;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.permission.InvokeListener;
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
import com.calrovex.dms.bean.OperateRepairDetailsOrderBean;
import com.calrovex.dms.bean.OperateRepairOrderCarListBean;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.bean.operate.InsuranceClaimObject;
import com.calrovex.dms.lf.dialog.OperateRepairMileageAndDatePopup;
import com.calrovex.dms.lf.dialog.OperateStoredValueCardDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.ui.operate.claim.InsuranceClaimActivity;
import com.calrovex.dms.qwj.ui.operate.goods.OperateGoodsStockPriceActivity;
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class OperateRepairUpdateOrderActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * This is a static field, so its value is shared by every instance and survives the activity
     * being recreated.
     */
    public static boolean isChange = true;

    MyTitleBar titleBar;
    LinearLayout layoutRepairOrderCarInfo;
    LinearLayout layoutRepairOrderShow;
    ImageView imgRepairOrderShow;
    TextView tvRepairOrderShow;
    LinearLayout layoutRepairOrderMore;
    EditText etRepairOrderIntoMileage;
    TextView tvRepairOrderExpectReceiveTime;
    ImageView imgRepairOrderReceiveTime;
    ImageView imgRepairOrderExpectReceiveTime;
    TextView tvRepairOrderReceiveTime;
    TextView tvRepairOrderReceiver;
    TextView tvNextCareMileage;
    TextView tvNextCareDate;
    TextView tvRepairOrderBusinessType;
    TextView tvRepairOrderAddSurcharge;
    TextView tvRepairOrderOil;
    TextView tvGoodsUrgent;
    TextView etRepairOrderAccountType;
    TextView purchaseTxt;
    TextView warehouseTxt;
    RecyclerView recyclerViewGoods;
    TextView quotationTxt;
    LinearLayout layoutOrderRight;
    LinearLayout layoutOrderLeft;
    TextView projectSalersTxt;
    TextView goodsSalersTxt;
    EditText etRepairOrderVin;
    LinearLayout layoutRepairOrderVinScan;
    TextView tvRepairOrderMaintainInfo;
    TextView tvRepairOrderPerfectInfo;
    MyGridView insuranceView;
    TextView createOrderTimeTxt;
    ImageView imgCreateOrderTime;
    TextView moneyTxt;
    TextView tvRepairOrderGoodsBuilder;
    TextView tvRepairOrderProjectBuilder;
    TextView tvRepairOrderHistoryConsume;
    TextView wechatTxt;
    LinearLayout wechatLayout;
    ImageView wechat2Img;
    TextView insuranceClaimTxt;
    TextView shopWayTxt;
    LinearLayout layoutWeb;

    TextView tvRepairPrice;


    private Intent intent;

    private OperateRepairDetailsOrderBean mBean; // 工单详情bean

    private OperateRepairOrderGoodsAdapter mOperateRepairOrderGoodsAdapter;
    private OperateRepairOrderProjectAdapter mOperateRepairOrderProjectAdapter;
    private OperateRepairOrderSurchargeAdapter mOperateRepairOrderSurchargeAdapter;

    /**
     * isFirst lets the VIN watcher skip exactly one text change before lookups start.
     */
    private boolean isFirst = true;

    private String mCarTypeId = "";// 车型id

    private String LevelID = "";

    /**
     * Holds the goods row that the replacement picker was opened for.
     */
    private int mRepairGoodsIndex = 0;// 点击更换商品的下标

    private boolean isDetailsFlag = false;// 判断是否从车辆详情过来

    private ArrayList<InsuranceClaimObject> insuranceClaimObjects = new ArrayList<>();

    /**
     * The images shown in insuranceView. A grid index equal to the list size is the add cell.
     */
    private List<Object> files = new ArrayList<>();
    private PartsMallGridViewImageMax6Adapter imageAdapter;

    private OperateRepairButtonAdapter adapter = new OperateRepairButtonAdapter();

    /**
     * Tells saveRepairOrder whether the save came from the quotation button.
     */
    private boolean isAddQuotation = false;

    /**
     * Wires every control on the repair order screen. Most click handlers return early when
     * NoDoubleClickUtils reports a repeat tap on the same view ID.
     */
    @Override
    protected void setListener() {

        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCode(mBean.getCustomerID(), wechatTxt);

            }
        });
        wechat2Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) return;
                WechatBindUtils wechatBindUtils = new WechatBindUtils(context);
                wechatBindUtils.wechatCodeV2(mBean.getCustomerID(), wechat2Img);
            }
        });
        moneyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moneyTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new OperateStoredValueCardDialog(context, OperateRepairUpdateOrderActivity.this, mBean.getCustomerID(), mBean.getCarID(), "储值套餐", new IDialogInterface() {

                            @Override
                            public void onConfirm(Object selectBean, String type) {
                            }
                        });
                    }
                });
            }
        });
        layoutWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The web page needs NLevelID as its nLevelIDs query value, so nothing opens until
                // the order has one.
                if (StringUtils.isEmpty(mBean.getNLevelID())) {
                    Toast.makeText(context, "车型信息缺失，请先在本页填写VIN后保存单据，保存后再点击查看", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, DataSpecialistWebActivity.class);
                intent.putExtra("webUrl", WebConfig.webUrl + "parts/111?nLevelIDs=" + mBean.getNLevelID() + "&token=" + ShareUtils.getWebToken());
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
        tvNextCareMileage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OperateRepairOrderCarListBean operateRepairOrderCarListBean = new OperateRepairOrderCarListBean();
                // The popup is pre-filled with the on-screen next-care date and mileage when
                // present, otherwise with mBean's stored values. The date field below builds the
                // same popup.
                operateRepairOrderCarListBean.setNextCareDate(StringUtils.isEmpty(tvNextCareDate.getText().toString()) ? mBean.getNextCareDate() : tvNextCareDate.getText().toString());
                operateRepairOrderCarListBean.setNextCareMilage(StringUtils.isEmpty(tvNextCareMileage.getText().toString()) ? mBean.getNextCareMilage() : tvNextCareMileage.getText().toString());

                new OperateRepairMileageAndDatePopup(context, OperateRepairUpdateOrderActivity.this, operateRepairOrderCarListBean, etRepairOrderIntoMileage.getText().toString(), tvNextCareMileage.getText().toString(), tvNextCareDate.getText().toString(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object mileageAndDateBean, String type) {

                        OperateRepairOrderCarListBean mileageAndDateBean1 = (OperateRepairOrderCarListBean) mileageAndDateBean;
                        // The popup returns the entered in-factory mileage in the type argument
                        // and the next-care values in the bean.
                        etRepairOrderIntoMileage.setText(type);
                        tvNextCareMileage.setText(StringUtils.getNullOrString(mileageAndDateBean1.getNextCareMilage()));
                        tvNextCareDate.setText(mileageAndDateBean1.getNextCareDate());
                    }

                });
            }
        });
        tvNextCareDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OperateRepairOrderCarListBean operateRepairOrderCarListBean = new OperateRepairOrderCarListBean();
                operateRepairOrderCarListBean.setNextCareDate(StringUtils.isEmpty(tvNextCareDate.getText().toString()) ? mBean.getNextCareDate() : tvNextCareDate.getText().toString());
                operateRepairOrderCarListBean.setNextCareMilage(StringUtils.isEmpty(tvNextCareMileage.getText().toString()) ? mBean.getNextCareMilage() : tvNextCareMileage.getText().toString());

                new OperateRepairMileageAndDatePopup(context, OperateRepairUpdateOrderActivity.this, operateRepairOrderCarListBean, etRepairOrderIntoMileage.getText().toString(), tvNextCareMileage.getText().toString(), tvNextCareDate.getText().toString(), new IDialogInterface() {
                    @Override
                    public void onConfirm(Object mileageAndDateBean, String type) {
                        OperateRepairOrderCarListBean mileageAndDateBean1 = (OperateRepairOrderCarListBean) mileageAndDateBean;
                        etRepairOrderIntoMileage.setText(type);
                        tvNextCareMileage.setText(StringUtils.getNullOrString(mileageAndDateBean1.getNextCareMilage()));
                        tvNextCareDate.setText(mileageAndDateBean1.getNextCareDate());
                    }
                });
            }
        });
        tvRepairOrderMaintainInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // Maintenance info needs both a non-empty NLevelID and a non-blank in-factory
                // mileage. The trimmed mileage is sent both inside the bean and as the
                // "action_midle" extra.
                if (mBean != null && mBean.getNLevelID() != null && !TextUtils.isEmpty(mBean.getNLevelID())){

                    if (etRepairOrderIntoMileage.getText().toString().trim().isEmpty()){
                        Toast.makeText(OperateRepairUpdateOrderActivity.this.context,"请输入进厂里程",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    OperateRepairOrderCarListBean bean = new OperateRepairOrderCarListBean();
                    bean.setNLevelID(mBean.getNLevelID());
                    bean.setMilage(etRepairOrderIntoMileage.getText().toString().trim());
                    Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, UpKeepExcelActivity.class);
                    intent.putExtra("action_form_key",bean);
                    intent.putExtra("action_midle",etRepairOrderIntoMileage.getText().toString().trim());
                    intent.putExtra("action_level",mBean.getNLevelID());


                    intent.setAction("action_form_key");
                    intent.addCategory("action_form_key");
                    startActivity(intent);
                }else {
                    Toast.makeText(OperateRepairUpdateOrderActivity.this.context,"请选择车型或输入VIN信息",Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvRepairPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
                    return;
                }
                // 4S prices need a car model. Without NLevelID only a toast is shown.
                if (StringUtils.isEmpty(mBean.getNLevelID())) {
                    Toast.makeText(context, "暂无车型，无法查看4s价格", Toast.LENGTH_SHORT).show();
                    return;
                }
                set4SData();
            }
        });
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OperateRepairUpdateOrderActivity.this.finish();
            }
        });
        layoutRepairOrderCarInfo.setOnClickListener(new View.OnClickListener() {// 车辆详情
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // 获取权限
                if (!CheckPermission.getOperatePermission("B001")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isDetailsFlag is set before car details open with request code 12.
                isDetailsFlag = true;
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateCarDetailsActivity.class);
                intent.putExtra("id", mBean.getCarID());
                startActivityForResult(intent, 12);
            }
        });
        layoutRepairOrderShow.setOnClickListener(new View.OnClickListener() {// 展开
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The block toggles between visible and gone. The arrow is rotated 180 degrees
                // while collapsed and 0 while expanded.
                if (layoutRepairOrderMore.getVisibility() == View.VISIBLE) {
                    layoutRepairOrderMore.setVisibility(View.GONE);
                    imgRepairOrderShow.setRotation(180f);
                    tvRepairOrderShow.setText("展开更多");
                } else {
                    layoutRepairOrderMore.setVisibility(View.VISIBLE);
                    imgRepairOrderShow.setRotation(0f);
                    tvRepairOrderShow.setText("收起");
                }
            }
        });
        tvRepairOrderReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 接车人
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setReceiverData();
            }
        });
        tvRepairOrderBusinessType.setOnClickListener(new View.OnClickListener() {// 业务类型
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setBusinessTypeData(false, tvRepairOrderBusinessType);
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
                Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, InsuranceClaimActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        tvRepairOrderReceiveTime.setOnClickListener(new View.OnClickListener() {// 接车时间
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // The arrow is flipped before setTime opens. The last argument is true only for
                // the order creation time.
                imgRepairOrderReceiveTime.setRotation(180f);
                setTime(tvRepairOrderReceiveTime, imgRepairOrderReceiveTime, false);
            }
        });
        tvRepairOrderExpectReceiveTime.setOnClickListener(new View.OnClickListener() {// 预计交车时间
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                imgRepairOrderExpectReceiveTime.setRotation(180f);
                setTime(tvRepairOrderExpectReceiveTime, imgRepairOrderExpectReceiveTime, false);
            }
        });
        createOrderTimeTxt.setOnClickListener(new View.OnClickListener() {// 开单时间
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                imgCreateOrderTime.setRotation(180f);
                setTime(createOrderTimeTxt, imgCreateOrderTime, true);
            }
        });
        etRepairOrderVin.setOnClickListener(new View.OnClickListener() {// VIN码
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                KeyboardUtils.hideSoftInput(OperateRepairUpdateOrderActivity.this);

                VinInputDialog vinInputDialog = new VinInputDialog(context,etRepairOrderVin.getText().toString().trim());
                vinInputDialog.setAmount(new VinInputDialog.AmountInterface() {
                    @Override
                    public void setAmount(String amount) {

                        etRepairOrderVin.setText(amount);

                    }
                });
            }
        });

        etRepairOrderVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Detach this watcher before rewriting the text. Otherwise setText would call
                // afterTextChanged again and recurse forever. It is added back two lines down, so
                // every later edit is also upper-cased.
                etRepairOrderVin.removeTextChangedListener(this);
                etRepairOrderVin.setText(s.toString().toUpperCase());
                // setText resets the selection, so the cursor is moved back to the end of the
                // rewritten text.
                etRepairOrderVin.setSelection(s.toString().length());
                etRepairOrderVin.addTextChangedListener(this);

                // A model lookup runs only when the trimmed, upper-cased VIN is exactly 17
                // characters long. It also never runs on the very first text change after the
                // watcher is attached, because isFirst suppresses that one.
                if (etRepairOrderVin.getText().toString().trim().toUpperCase().length() == 17 && !isFirst)
                    setMoreCarModelData(etRepairOrderVin.getText().toString().trim().toUpperCase());
                // isFirst is cleared whether or not the lookup ran, so only the first change is
                // ever skipped. Any later change that leaves 17 characters triggers
                // setMoreCarModelData again, even if the VIN is the same as before.
                isFirst = false;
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

                // The grid shows one extra cell after the images. Tapping index files.size() opens
                // the picker popup, and any lower index previews that image.
                if (position == files.size()) {
                    showPopupWindow();
                } else {
                    new MyImageDialog(OperateRepairUpdateOrderActivity.this, files.get(position)).show();
                }
                KeyboardUtils.hideSoftInput(OperateRepairUpdateOrderActivity.this);
            }
        });

        imageAdapter.setDelImg(new PartsMallGridViewImageMax6Adapter.delImg() {
            @Override
            public void del(int position) {
                // Removing by index shifts the later images down one place. update rebinds the
                // grid so its positions match files again.
                files.remove(position);
                imageAdapter.update(files);
            }
        });

        tvRepairOrderAddSurcharge.setOnClickListener(new View.OnClickListener() {// 附加费
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setSurchargeData();
            }
        });
        etRepairOrderAccountType.setOnClickListener(new View.OnClickListener() {// 结算方式
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setAccountTypeData();
            }
        });
        tvRepairOrderOil.setOnClickListener(new View.OnClickListener() {// 油量
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                setOil();
            }
        });
        projectSalersTxt.setOnClickListener(new View.OnClickListener() {// 项目业务员
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Batch actions need at least one row. showBusinessDialog takes false for projects
                // and true for goods.
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                showBusinessDialog(false);
            }
        });
        tvRepairOrderProjectBuilder.setOnClickListener(new View.OnClickListener() {// 项目施工人
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // 获取权限
                if (!CheckPermission.getOperatePermission("A005")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mOperateRepairOrderProjectAdapter.getData().size() == 0) {
                    showTextDialog("请选择项目");
                    return;
                }
                // setBuilderPopup takes true for a batch pick, then 0 for projects or 1 for goods,
                // then the row index used for single picks, then the popup title.
                setBuilderPopup(true, 0, 0, "批量选择施工人");
            }
        });
        goodsSalersTxt.setOnClickListener(new View.OnClickListener() {// 商品业务员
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
        tvRepairOrderGoodsBuilder.setOnClickListener(new View.OnClickListener() {// 商品施工人
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // For goods the empty-list check comes before the A005 check, which is the reverse
                // of the project builder.
                if (mOperateRepairOrderGoodsAdapter.getData().size() == 0) {
                    showTextDialog("请选择商品");
                    return;
                }
                // 获取权限
                if (!CheckPermission.getOperatePermission("A005")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                setBuilderPopup(true, 1, 0, "批量选择施工人");
            }
        });
        mOperateRepairOrderProjectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                OperateProjectListBean.ItemsBean selectBean = mOperateRepairOrderProjectAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.item_layout_repair_order_project_details:// 详情
                        // Details get true when the row belongs to a card or service pack, and
                        // false otherwise. The 0 selects the project list.
                        if (StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderProjectAdapter.getItem(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 0, position);
                        } else {
                            setProjectGoodsDetails(true, 0, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_project_del:// 删除
                        // 获取权限
                        if (!CheckPermission.getOperatePermission("A058")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Deleting a row needs A058, and the totals are recomputed right after
                        // removal.
                        mOperateRepairOrderProjectAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_et_repair_order_project_discount:// 折扣金额

                        // A project discount is editable in two cases: a service-pack row whose
                        // ServiceIsBillUpdate is "1", or a row tied to neither a card nor a
                        // service pack. The first needs ServicePackDetailID to be set and the
                        // second needs it empty, so at most one dialog opens. A card row opens
                        // none.
                        if (!StringUtils.isEmpty(selectBean.getServicePackDetailID()) && !StringUtils.isEmpty(selectBean.getServiceIsBillUpdate()) && selectBean.getServiceIsBillUpdate().equals("1")){
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getItem(position)).getDiscountPrice())
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            // 输入的价格
                                            if (Double.parseDouble(amount) > price){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price));
                                            }else {
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                            }
                                            // This four-argument form passes the new discount
                                            // along. The price, hours and quantity edits call the
                                            // three-argument form after resetting the discount
                                            // themselves.
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        if (StringUtils.isEmpty(selectBean.getCardDetailID()) && StringUtils.isEmpty(selectBean.getServicePackDetailID())){// 非套餐

                            new AmountDialog(OperateRepairUpdateOrderActivity.this,((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getItem(position)).getDiscountPrice())
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            // 输入的价格
                                            if (Double.parseDouble(amount) > price){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price));
                                            }else {
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice(amount);
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours(), mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        break;
                    case R.id.item_et_repair_order_project_price:// 工时单价

                        if (!StringUtils.isEmpty(selectBean.getServicePackDetailID()) && !StringUtils.isEmpty(selectBean.getServiceIsBillUpdate()) && selectBean.getServiceIsBillUpdate().equals("1")){

                            // Without A013 the tap is ignored silently here. Most other permission
                            // checks in this method show a "权限不足" toast first.
                            if (!CheckPermission.getOperatePermission("A013")) {
                                return;
                            }
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getItem(position)).getUnitPrice())
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                            // 本身价格
                                            double discountPrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(amount);
                                            if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > discountPrice){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        if (StringUtils.isEmpty(selectBean.getCardDetailID()) && StringUtils.isEmpty(selectBean.getServicePackDetailID())){// 非套餐
                            if (!CheckPermission.getOperatePermission("A013")) {
                                return;
                            }
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getItem(position)).getUnitPrice())
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderProjectAdapter.getData().get(position).setUnitPrice(amount);
                                            // 本身价格
                                            double discountPrice = Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours()) * Double.parseDouble(amount);
                                            if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > discountPrice){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }
                        break;
                    case R.id.item_et_repair_order_project_time:// 工时

                        if (!StringUtils.isEmpty(selectBean.getServicePackDetailID()) && !StringUtils.isEmpty(selectBean.getServiceIsBillUpdate()) && selectBean.getServiceIsBillUpdate().equals("1")){

                            // Work hours are editable only with A014, under the same package rules
                            // as the discount. Without the permission the tap is ignored silently.
                            if (!CheckPermission.getOperatePermission("A014")) {
                                return;
                            }
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getItem(position)).getWorkHours(),0)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                            // 本身价格
                                            double discountPrice = Double.parseDouble(amount) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
                                            if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > discountPrice){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        if (StringUtils.isEmpty(selectBean.getCardDetailID()) && StringUtils.isEmpty(selectBean.getServicePackDetailID())){// 非套餐

                            if (!CheckPermission.getOperatePermission("A014")) {
                                return;
                            }
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,((OperateProjectListBean.ItemsBean) mOperateRepairOrderProjectAdapter.getItem(position)).getWorkHours(),0)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderProjectAdapter.getData().get(position).setWorkHours(amount);
                                            // 本身价格
                                            double discountPrice = Double.parseDouble(amount) * Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice());
                                            if (Double.parseDouble(mOperateRepairOrderProjectAdapter.getData().get(position).getDiscountPrice()) > discountPrice){
                                                mOperateRepairOrderProjectAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }
                                            setProjectAmountChange(position, mOperateRepairOrderProjectAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderProjectAdapter.getData().get(position).getWorkHours());
                                            mOperateRepairOrderProjectAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }
                        break;
                    case R.id.item_layout_repair_order_project_builder:// 选择施工人
                        // 获取权限
                        if (!CheckPermission.getOperatePermission("A005")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                OperateSelectGoodsBean.ItemsBean selectBean = mOperateRepairOrderGoodsAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.item_layout_repair_order_goods_details:// 详情

                        if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getData().get(position).getServicePackDetailID())) {
                            setProjectGoodsDetails(false, 1, position);
                        } else {
                            setProjectGoodsDetails(true, 1, position);
                        }
                        break;
                    case R.id.item_tv_repair_order_goods_change:// 更换
                        // The row's swipe menu view is looked up before leaving the screen so that
                        // resetStatus can close the open menu.
                        final EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) mOperateRepairOrderGoodsAdapter.getViewByPosition(recyclerViewGoods, position, R.id.swipeMenuLayout);
                        intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateSelectReplaceGoodsActivity.class);
                        intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                        startActivityForResult(intent, 0);
                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                        easySwipeMenuLayout.resetStatus();

                        // This records which goods row the replacement picker was opened from. The
                        // picker uses request code 0, the same code as the urgent-goods launch
                        // below.
                        mRepairGoodsIndex = position;
                        break;
                    case R.id.item_tv_repair_order_goods_del:// 删除

                        // 获取权限
                        if (!CheckPermission.getOperatePermission("A059")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        mOperateRepairOrderGoodsAdapter.remove(position);
                        setBottomTotal();
                        break;
                    case R.id.item_tv_operate_znc:// 库存价格
                    case R.id.item_tv_operate_stock:
                    case R.id.item_tv_operate_goods_stock: {

                        // The adapter passed in is the goods adapter, so its row at position is
                        // the tapped goods item.
                        OperateSelectGoodsBean.ItemsBean selectGoodsBean = (OperateSelectGoodsBean.ItemsBean) adapter.getData().get(position);
                        Intent intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateGoodsStockPriceActivity.class);
                        intent.putExtra("carId", mBean.getCarID());
                        intent.putExtra("id", selectGoodsBean.getID());
                        intent.putExtra("erpId", selectGoodsBean.getErpID());
                        // The title is built as: code and name, then a line break, then brand,
                        // spec and factory code.
                        intent.putExtra("name", selectGoodsBean.getGoodsCode() + " " + selectGoodsBean.getGoodsName() + "\n" + selectGoodsBean.getBrandName() + " " + selectGoodsBean.getSpec() + " " + selectGoodsBean.getFactoryCode());
                        startActivity(intent);
                        break;
                    }
                    case R.id.item_et_repair_order_goods_count: {// 数量

                        Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getQty());
                        mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty();

                        String editText = (mOperateRepairOrderGoodsAdapter.getItem(position)).getSaleQty();
                        new AmountDialog(OperateRepairUpdateOrderActivity.this, editText,0)
                                .setAmount(new AmountDialog.AmountInterface() {
                                    @Override
                                    public void setAmount(String amount) {

                                        mOperateRepairOrderGoodsAdapter.getData().get(position).setSaleQty(amount);

                                        // 本身价格
                                        double discountPrice = Double.parseDouble(amount) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());
                                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > discountPrice){
                                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                        }
                                        setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());

                                        mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                    }
                                });
                        break;
                    }
                    case R.id.item_et_repair_order_goods_discount:// 折扣金额

                        if (!StringUtils.isEmpty(selectBean.getServicePackDetailID()) && !StringUtils.isEmpty(selectBean.getServiceIsBillUpdate()) && selectBean.getServiceIsBillUpdate().equals("1")){
                            String editText = (mOperateRepairOrderGoodsAdapter.getItem(position)).getDiscountPrice();
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,editText)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());

                                            // 输入的价格
                                            if (Double.parseDouble(amount) > price){
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price));
                                            }else {
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                            }
                                            setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                            mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        if (StringUtils.isEmpty(selectBean.getCardDetailID()) && StringUtils.isEmpty(selectBean.getServicePackDetailID())){

                            String editText = (mOperateRepairOrderGoodsAdapter.getItem(position)).getDiscountPrice();
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,editText)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());

                                            // 输入的价格
                                            if (Double.parseDouble(amount) > price){
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(price));
                                            }else {
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(amount);
                                            }
                                            setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty(), mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice());
                                            mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();

                                        }
                                    });
                        }

                        break;
                    case R.id.item_et_repair_order_goods_price:// 单价

                        // A goods unit price is editable only if A016 is granted, ChangePrice is
                        // "1", and the package rule holds. If any of these fails, nothing opens
                        // and no message is shown.
                        if (!StringUtils.isEmpty(selectBean.getServicePackDetailID()) && !StringUtils.isEmpty(selectBean.getServiceIsBillUpdate()) && selectBean.getServiceIsBillUpdate().equals("1") && CheckPermission.getOperatePermission("A016") && StringUtils.getNullOrString(selectBean.getChangePrice()).equals("1")){
                            String editText = (mOperateRepairOrderGoodsAdapter.getItem(position)).getUnitPrice();
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,editText)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);
                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());

                                            // 输入的价格
                                            if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > price){
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }

                                            setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                            mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }

                        if (StringUtils.isEmpty(selectBean.getCardDetailID()) && StringUtils.isEmpty(selectBean.getServicePackDetailID()) && CheckPermission.getOperatePermission("A016") && StringUtils.getNullOrString(selectBean.getChangePrice()).equals("1")){
                            String editText = (mOperateRepairOrderGoodsAdapter.getItem(position)).getUnitPrice();
                            new AmountDialog(OperateRepairUpdateOrderActivity.this,editText)
                                    .setAmount(new AmountDialog.AmountInterface() {
                                        @Override
                                        public void setAmount(String amount) {

                                            mOperateRepairOrderGoodsAdapter.getData().get(position).setUnitPrice(amount);
                                            // 本身价格
                                            double price = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice());

                                            // 输入的价格
                                            if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > price){
                                                mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                                            }

                                            setGoodsAmountChange(position, mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice(), mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                                            mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                                        }
                                    });
                        }

                        break;
                    case R.id.item_layout_repair_order_goods_builder:// 选择施工人
                        // 获取权限
                        if (!CheckPermission.getOperatePermission("A005")) {
                            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        setBuilderPopup(false, 1, position, "请选择施工人");
                        break;
                    default:
                        break;
                }
            }
        });
        // isChange is static, so every instance of this activity shares it. The inline-edit
        // callback is registered only if isChange is true when setListener runs.
        if (isChange) {
            mOperateRepairOrderGoodsAdapter.setPopupChangeGoods(new OperateRepairOrderGoodsAdapter.ChangeGoodsInterface() {
                @Override
                public void setChangeGoods(int position, String editTextPrice, String editTextCount, String editTextDiscount) {
                    // Empty fields count as zero, so parseDouble is never handed an empty string.
                    double dPrice = Double.parseDouble(StringUtils.isEmpty(editTextPrice) ? "0.00" : editTextPrice);
                    double dCount = Double.parseDouble(StringUtils.isEmpty(editTextCount) ? "0" : editTextCount);
                    double dDiscount = Double.parseDouble(StringUtils.isEmpty(editTextDiscount) ? "0.00" : editTextDiscount);


                    // For a goods row with no card and no service pack, the stored discount is
                    // compared with the stored UnitPrice × SaleQty. If it exceeds that product, it
                    // becomes "0.00". Otherwise the typed discount is stored, formatted to two
                    // decimals.
                    if (StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getCardDetailID()) && StringUtils.isEmpty(mOperateRepairOrderGoodsAdapter.getItem(position).getServicePackDetailID())) {// 非套餐

                        // 本身价格
                        double price = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getUnitPrice()) * Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getSaleQty());
                        // 输入的价格
                        if (Double.parseDouble(mOperateRepairOrderGoodsAdapter.getData().get(position).getDiscountPrice()) > price) {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice("0.00");
                        } else {
                            mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(dDiscount));
                        }
                    } else {// 套餐商品
                        // For card or service-pack goods, the discount follows the per-unit
                        // package discount times the typed count. Example: 12.5 × 4 stores
                        // "50.00".
                        double money = Double.parseDouble(mOperateRepairOrderGoodsAdapter.getItem(position).getDiscountPriceOne()) * dCount;

                        mOperateRepairOrderGoodsAdapter.getData().get(position).setDiscountPrice(new DecimalFormat("0.00").format(money));

                    }
                    // The typed price and count strings are passed on exactly as received,
                    // including empty ones.
                    setGoodsAmountChange(position, editTextPrice, editTextCount);
                    mOperateRepairOrderGoodsAdapter.notifyDataSetChanged();
                }
            });
        }
        mOperateRepairOrderSurchargeAdapter.setSurchargeChangeListener(new OperateRepairOrderSurchargeAdapter.SurchargeChangeListener() {
            @Override
            public void surchargeChange(int position, String mSurcharge, String mSurchargeCost, String mSurchargeRemark) {
                // Empty surcharge or cost inputs are treated as "0.00" before parsing. Both
                // amounts are stored with two decimals: "5" becomes "5.00" and "3.456" becomes
                // "3.46".
                mSurcharge = (StringUtils.isEmpty(mSurcharge)) ? "0.00" : mSurcharge;
                mSurchargeCost = (StringUtils.isEmpty(mSurchargeCost)) ? "0.00" : mSurchargeCost;
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                String strMoney = decimalFormat.format(Double.parseDouble(mSurcharge));
                String strMoney2 = decimalFormat.format(Double.parseDouble(mSurchargeCost));

                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesMoeny(strMoney);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setSurchargesCostMoeny(strMoney2);
                mOperateRepairOrderSurchargeAdapter.getData().get(position).setComment(mSurchargeRemark);

                // The item refresh is wrapped in a try block, so an exception there is printed and
                // setBottomTotal still runs.
                try {
                    mOperateRepairOrderSurchargeAdapter.notifyItemChanged(position, strMoney);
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
                // 获取权限
                if (!CheckPermission.getOperatePermission("A063")) {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // isAddQuotation must be set before saveRepairOrder runs. The quotation button
                // sets it to true after an A063 check, and the right-hand save button sets it to
                // false with no permission check.
                isAddQuotation = true;
                saveRepairOrder();
            }
        });
        layoutOrderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                isAddQuotation = false;
                saveRepairOrder();
            }
        });
        layoutOrderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Totals are recomputed before the bottom popup opens, so the popup shows the
                // current sums.
                setBottomTotal();
                setBottomPopup();
            }
        });
        layoutRepairOrderVinScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                // The VIN scanner is started only from the callback given for the "camera"
                // permission, with request code 2.
                new PermissionsMangerUtils(OperateRepairUpdateOrderActivity.this, "camera", () -> {
                    intent = new Intent(OperateRepairUpdateOrderActivity.this, VinScanActivity.class);
                    intent.putExtra("type", "operate");
                    startActivityForResult(intent, 2);
                });
            }
        });

        tvGoodsUrgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }

                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateGoodsUrgentActivity.class);
                // LevelID and mCarTypeId are passed through getNullOrString before being put in
                // the intent. The result comes back under request code 0.
                intent.putExtra("levelID", StringUtils.getNullOrString(LevelID));
                intent.putExtra("carTypeId", StringUtils.getNullOrString(mCarTypeId));
                startActivityForResult(intent, 0);
            }
        });
        purchaseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                getPermisson();
            }
        });
        warehouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                saveRepair("", true);
            }
        });

        tvRepairOrderHistoryConsume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                intent = new Intent(OperateRepairUpdateOrderActivity.this, OperateHistoryConsumeActivity.class);
                // Consumption history is keyed by car ID, and customerId is sent as an empty
                // string.
                intent.putExtra("id", mBean.getCarID());
                intent.putExtra("customerId", "");
                startActivity(intent);
            }
        });
        // The soft keyboard listener is set last, after every view listener is in place.
        setSoftKeyBoardListener();
    }
}
