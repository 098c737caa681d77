/*
 * Shows one purchase return sheet and lets the user act on it. The sheet id comes from the launch
 * extras, onResume asks the presenter for the details, and the presenter answers through loadData
 * with a type tag that picks the handler. A "detail" answer is kept in detailObject and fills, in
 * order, the status header, supplier block, basic info list, goods list, totals and other info
 * list. The edit, stock-out and settle buttons appear according to the inventory state, the
 * checkout state, operation permissions and whether the sheet belongs to the current shop. A
 * stock-out or fee-sheet save reloads the page through the pull-to-refresh header, which requests
 * the details again without a dialog.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsOtherInfoAdapter;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsPayMethodAdapter;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.qwj.adapter.operate.OperatePurchseOrderDetailAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.OperateProcureAddDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.AppOrderPrintUtils;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements ILoadView so that the presenter built in createPresenter can report results to
 * loadData and failures to loadFail.
 */
public class OperatePurchaseReturnOrderDetailsActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView{

    @BindView(R.id.titleBar)
    MyTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;

    @BindView(R.id.img_state)
    ImageView stateImg;
    @BindView(R.id.txt_state)
    TextView stateTxt;
    @BindView(R.id.txt_ordersn)
    TextView ordersnTxt;
    @BindView(R.id.txt_supplier)
    TextView supplierTxt;
    @BindView(R.id.txt_name)
    TextView nameTxt;
    @BindView(R.id.txt_phone)
    TextView phoneTxt;
    @BindView(R.id.img_order_cost_show)
    ImageView costInfoShowImg;
    @BindView(R.id.img_order_info_show)
    ImageView basicInfoShowImg;
    @BindView(R.id.img_goods_show)
    ImageView goodsShowImg;
    @BindView(R.id.img_other_info_show)
    ImageView otherInfoImg;
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;

    /**
     * Holds the pay-method rows that loadTotal builds from the detail's pay list on each load.
     */
    @BindView(R.id.recyclerview_deduct_total)
    RecyclerView recyclerViewDeductTotal;

    @BindView(R.id.txt_supplier_receiver_total)
    TextView receiverTotalTxt;
    @BindView(R.id.txt_order_total)
    TextView orderTotalTxt;
    @BindView(R.id.txt_order_preference_monery)
    TextView preferenceTotalTxt;

    @BindView(R.id.layout_order_info)
    LinearLayout basicInfoLayout;
    @BindView(R.id.recyclerview_order_info)
    RecyclerView basicInfoList;

    @BindView(R.id.layout_order_goods_info)
    LinearLayout goodsLayout;
    @BindView(R.id.recyclerview_goods)
    RecyclerView goodsList;

    @BindView(R.id.layout_order_cost_info)
    LinearLayout orderCostInfoLayout;

    @BindView(R.id.layout_order_credit)
    LinearLayout creditLayout;
    @BindView(R.id.txt_order_credit)
    TextView orderCreditTxt;


    @BindView(R.id.layout_other_info)
    LinearLayout otherInfoLayout;
    @BindView(R.id.recyclerview_other_info)
    RecyclerView otherInfoList;

    @BindView(R.id.txt_write)
    TextView writeTxt;
    @BindView(R.id.txt_inventory)
    TextView inventoryTxt;
    @BindView(R.id.txt_settle)
    TextView settleTxt;

    /**
     * Stays null until the first "detail" response arrives, so the print click checks it before
     * reading the sheet code.
     */
    private OperateProcureOrderDetailsBean detailObject;
    private OperateRepairOrderDetailsBasicInfoAdapter basicInfoAdapter;
    private OperateRepairOrderDetailsOtherInfoAdapter otherInfoAdapter;

    /**
     * Created with the activity so initData can attach it to the goods list before any data
     * exists; each detail load replaces its rows through setNewData.
     */
    private OperatePurchseOrderDetailAdapter detailAdapter = new OperatePurchseOrderDetailAdapter();
    /**
     * Filled from the launch extras and sent as "id" in every detail and stock-out request; it is
     * also handed to printing, the edit screen and the fee sheet as bizID.
     */
    private String sheetId,carId;

    /**
     * Parallel lists: the title at index i pairs with the print type at index i, and initData adds
     * exactly one pair.
     */
    private List<String> printTitles=new ArrayList<>();
    private List<String> printTypes=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so the content view already exists when
        // the base class continues setup.
        setContentView(R.layout.operate_purchase_return_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this,this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Without this key sheetId stays null, and every request then sends a null "id".
        if (extras.containsKey("sheetId")) {
            sheetId = extras.getString("sheetId");
        }
    }

    @Override
    protected void initData() {
        // The status bar is made transparent and the window does not fit system windows, so the
        // content starts under the status bar.
        ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();

        //调整标题栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // Pushes the title bar down by the status bar height; otherwise it would sit under the
        // transparent status bar.
        layoutParams.topMargin= ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));
        basicInfoList.setLayoutManager(new LinearLayoutManager(this));

        goodsList.setLayoutManager(new LinearLayoutManager(this));
        // The goods adapter is attached now and gets its rows later, when loadData receives
        // "detail".
        goodsList.setAdapter(detailAdapter);

        otherInfoList.setLayoutManager(new LinearLayoutManager(this));

        // The second right icon is the print button, shown only when the stored app print setting
        // is on.
        if(ShareUtils.getAppPrintType()){
            titleBar.getRightImage2().setVisibility(View.VISIBLE);
        }else {
            titleBar.getRightImage2().setVisibility(View.GONE);
        }

        // Adds the single print option; its type code is passed unchanged to AppOrderPrintUtils
        // together with the sheet id and code.
        printTitles.add("打印");
        printTypes.add("9");

    }

    /**
     * Called with true from onResume and false from pull-to-refresh, so only the first entry and
     * each return to the screen show a loading dialog.
     */
    private void purchaseReturnOrderDetails(boolean isShowDialog){
        Map<String, String> map = new HashMap<>();
        map.put("id", sheetId);
        mvpPresenter.purchaseReturnOrderDetails(map,isShowDialog);
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // 防止多次点击
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                //打印
                if(detailObject!=null){
                    String code=detailObject.getPurchaseSheet().getPurchaseCode();
                    AppOrderPrintUtils.showPrintDialog(OperatePurchaseReturnOrderDetailsActivity.this,printTitles,printTypes,sheetId,code);
                }
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Reloads quietly; loadData and loadFail both stop the refresh animation when the
                // answer comes back.
                purchaseReturnOrderDetails(false);
            }

            @Override
            public void onLoadmore() {
            }

        });


        detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows come from detailObject.getDetailList(), so the item is cast back to that
                // row type.
                OperateProcureOrderDetailsBean.DetailListBean detailsBean = (OperateProcureOrderDetailsBean.DetailListBean) adapter.getItem(position);
                setGoodsDetails(detailsBean);
            }
        });
    }

    /**
     * Opens a read-only bottom popup for one goods row, dims the activity while it is open and
     * restores full opacity when it closes.
     */
    private void setGoodsDetails(OperateProcureOrderDetailsBean.DetailListBean bean){

        // Dims the activity window to half opacity behind the popup; every dismiss path sets it
        // back to 1.0.
        CommonUtils.bgAlpha(this, 0.5f);//调节透明度
        View contentView = View.inflate(this, R.layout.popup_operate_purchase_return_goods, null);
        LinearLayout layoutBottom = contentView.findViewById(R.id.layout_bottom);
        LinearLayout layoutDismiss = contentView.findViewById(R.id.ll_popup_dismiss);

        // The popup layout can also edit items; showing the dismiss strip and hiding the bottom
        // bar turns it into a view-only sheet.
        layoutDismiss.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.GONE);

        TextView tvCode =contentView.findViewById(R.id.tv_popup_details_code);
        TextView tvName = contentView.findViewById(R.id.tv_popup_details_name);
        EditText etPrice = contentView.findViewById(R.id.et_popup_details_price);
        EditText etCount = contentView.findViewById(R.id.et_popup_details_count);
        EditText etAmount = contentView.findViewById(R.id.et_popup_details_amount);


        TextView txtWarehouse = contentView.findViewById(R.id.txt_warehouse);
        TextView txtCode = contentView.findViewById(R.id.txt_code);
        TextView txtCount1 = contentView.findViewById(R.id.txt_count1);
        TextView txtCount2 = contentView.findViewById(R.id.txt_count2);
        EditText etRemark = contentView.findViewById(R.id.et_popup_details_remark);

        txtWarehouse.setText(bean.getStorageName());
        // An empty purchase code is shown as "-", as is an empty remark below, so the fields never
        // look blank.
        txtCode.setText(StringUtils.isEmpty(bean.getPurchaseCode()) ? "-" : bean.getPurchaseCode());
        txtCount1.setText(bean.getPurchaseQty());
        txtCount2.setText(bean.getReturnQty());


        tvCode.setText(StringUtils.getNullOrString(bean.getGoodsCode()));
        tvName.setText(StringUtils.getNullOrString(bean.getGoodsName()));
        etPrice.setText(StringUtils.getNullOrString(bean.getCostPrice()));
        etCount.setText(StringUtils.getNullOrString(bean.getCount()));
        etAmount.setText(StringUtils.getNullOrString(bean.getOriginalPrice()));
        etRemark.setText(StringUtils.isEmpty(bean.getComment()) ? "-" : bean.getComment());

        // The price, count, amount and remark fields are disabled so that the values taken from
        // the bean cannot be changed here.
        etRemark.setEnabled(false);
        etPrice.setEnabled(false);
        etCount.setEnabled(false);
        etAmount.setEnabled(false);

        double height1Double;
        // The popup takes 80 percent of the screen height; for a 2000 px screen that gives 1600.0,
        // cast to 1600.
        height1Double = ScreenUtils.getScreenHeight() * 0.8;

        int height1 = (int) height1Double;
        //2、创建PopupWindow窗口
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, height1);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //设置焦点，当弹框 弹出后，点击弹框以外位置，弹框消失
        mPopupWindow.setFocusable(true);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        //3、设置弹框位置以及其他属性
        mPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        //4、设置窗口关闭监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Runs for outside taps and for the dismiss strip alike, so the background alpha
            // always returns to 1.0.
            @Override
            public void onDismiss() {
                mPopupWindow.dismiss();
                CommonUtils.bgAlpha(OperatePurchaseReturnOrderDetailsActivity.this, 1.0f);
            }
        });
        // The dismiss strip closes the popup and restores the window alpha itself as well.
        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                CommonUtils.bgAlpha(OperatePurchaseReturnOrderDetailsActivity.this, 1.0f);
            }
        });
    }

    /**
     * Handles the section arrows and the three bottom buttons through one listener, after a
     * per-view double-tap guard.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.img_order_cost_show, R.id.img_order_info_show, R.id.img_goods_show, R.id.img_other_info_show, R.id.txt_write,
            R.id.txt_settle, R.id.txt_inventory})
    public void onClick(View view){
        // 防止多次点击
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // One bundle serves every case; only the edit and settle cases put anything into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.img_order_cost_show:
                // The cost arrow toggles the whole cost layout, while the other three arrows
                // toggle only their lists and leave the headers in place.
                laodViewVisibility(orderCostInfoLayout,costInfoShowImg);
                break;
            case R.id.img_order_info_show:
                laodViewVisibility(basicInfoList,basicInfoShowImg);
                break;
            case R.id.img_goods_show:
                laodViewVisibility(goodsList,goodsShowImg);
                break;
            case R.id.img_other_info_show:
                laodViewVisibility(otherInfoList,otherInfoImg);
                break;
            case R.id.txt_write:
                // The edit screen receives the sheet id under "orderId", not "sheetId".
                bundle.putString("orderId", sheetId);
                readyGo(OperateProcureReturnAddOrderActivity.class, bundle);
                break;
            case R.id.txt_inventory://出库
                saveHint();
                break;
            case R.id.txt_settle:
                // The settle screen receives the whole loaded detail object as a Serializable
                // rather than just the id.
                bundle.putSerializable("data", detailObject);
                readyGo(OperatePurchaseReturnSettleActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation before stock-out; only "yes" sends the request, whose success returns
     * to loadData as "inventory".
     */
    private void saveHint() {
        MyMessageDialog myDialog = new MyMessageDialog(this);
        myDialog.setTitle("提示");
        myDialog.setMessage("出库后，本单将无法修改，是否继续？");
        myDialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Map<String, String> map = new HashMap<>();
                map.put("id", sheetId);
                // The stock-out time is the device's current local time in yyyy-MM-dd HH:mm:ss
                // form.
                map.put("inventoryTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                mvpPresenter.purchaseReturnInventory(map);
                myDialog.dismiss();
            }
        });
        myDialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }


    /**
     * Toggles a section: a collapsed section gets its arrow rotated 180 degrees, and an expanded
     * one goes back to 0.
     */
    private void laodViewVisibility(View mView,ImageView mImageView){
        if(mView.getVisibility() == View.VISIBLE){
            mView.setVisibility(View.GONE);
            mImageView.setRotation(180);
        }else{
            mView.setVisibility(View.VISIBLE);
            mImageView.setRotation(0);
        }
    }

    @Override
    public void loadData(Object response, String type) {
        // The refresh animation is stopped first, whatever the result type, so a reload started by
        // pull or callFresh always ends.
        if(refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }

        switch (type) {
            case "detail":
                // The response is stored before the loaders run, because the basic info click
                // handler and the print button read detailObject later.
                detailObject = (OperateProcureOrderDetailsBean) response;
                loadStatus(detailObject.getPurchaseSheet());
                loadSupplier(detailObject.getPurchaseSheet());
                loadBasicInfo(detailObject.getPurchaseSheet());
                detailAdapter.setNewData(detailObject.getDetailList());
                loadTotal(detailObject);
                loadOtherInfo(detailObject.getPurchaseSheet());
                break;
            case "inventory":
                Toast.makeText(context, "审核出库成功", Toast.LENGTH_SHORT).show();
                // callFresh starts the refresh header, whose listener requests the details again,
                // so the status and buttons show the new state.
                refreshLayout.callFresh();
                break;
            case "save"://保存费用单
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                refreshLayout.callFresh();
                break;
            default:
                break;
        }
    }

    /**
     * Builds three rows, for creation, inventory and checkout, each pairing a time with a person.
     */
    private void loadOtherInfo(OperateProcureOrderDetailsBean.PurchaseSheetBean bean){
        List<OperateRepairOrderDetailsInfoBean> infoList = new ArrayList<>();
        String[] titles = new String[]{"制单时间", "审核时间", "结算时间"};
        // Only the first row puts a space between time and person; with time T and person P the
        // rows read "T P", "TP" and "TP".
        String[] contents = new String[]{StringUtils.getNullOrString(bean.getCreateTime())+" "+StringUtils.getNullOrString(bean.getOperator()),
                StringUtils.getNullOrString(bean.getInventoryTime())+StringUtils.getNullOrString(bean.getInventoryPerson()),
                StringUtils.getNullOrString(bean.getCheckoutTime())+ StringUtils.getNullOrString(bean.getCashier())};

        for (int i = 0; i < titles.length; i++) {
            OperateRepairOrderDetailsInfoBean info = new OperateRepairOrderDetailsInfoBean();
            info.setKey(titles[i]);
            info.setValue(contents[i]);
            infoList.add(info);
        }

        // A new adapter is built on every detail load, so the rows are replaced rather than
        // appended.
        otherInfoAdapter = new OperateRepairOrderDetailsOtherInfoAdapter(R.layout.item_operate_repair_details_other_info, infoList);
        otherInfoList.setAdapter(otherInfoAdapter);
    }

    /**
     * Fills the amount lines and the pay-method list from the sheet and from the detail's pay
     * list.
     */
    private void loadTotal(OperateProcureOrderDetailsBean bean){

        OperateProcureOrderDetailsBean.PurchaseSheetBean sheetBean=bean.getPurchaseSheet();
        receiverTotalTxt.setText("¥"+sheetBean.getAmountMoney());
        // The layout manager and adapter are set again on each load, so a reload replaces the old
        // pay rows.
        recyclerViewDeductTotal.setLayoutManager(new LinearLayoutManager(this));
        OperateRepairOrderDetailsPayMethodAdapter payMethodAdapter = new OperateRepairOrderDetailsPayMethodAdapter(R.layout.item_operate_repair_order_detials_pay_method, bean.getPayDetailByMethodList());
        recyclerViewDeductTotal.setAdapter(payMethodAdapter);

        orderTotalTxt.setText("¥"+sheetBean.getRecvedMoney());


        // The credit line is hidden on every load and shown only when the stay-in amount is not
        // empty, so a value left from an earlier load does not stay on screen.
        creditLayout.setVisibility(View.GONE);
        if(!StringUtils.isEmpty(sheetBean.getStayInMoney())){
            creditLayout.setVisibility(View.VISIBLE);
            orderCreditTxt.setText("¥"+sheetBean.getStayInMoney());
        }


    }

    /**
     * Each empty supplier field shows the same placeholder label instead of a blank.
     */
    private void loadSupplier(OperateProcureOrderDetailsBean.PurchaseSheetBean bean) {
        supplierTxt.setText(StringUtils.isEmpty(bean.getSupplierName()) ? "暂无" : bean.getSupplierName());
        nameTxt.setText(StringUtils.isEmpty(bean.getContactor()) ? "暂无" : bean.getContactor());
        phoneTxt.setText(StringUtils.isEmpty(bean.getContactorMobilePhone()) ? "暂无" : bean.getContactorMobilePhone());
        ordersnTxt.setText("供应商单号: " + (StringUtils.isEmpty(bean.getSupplierCode()) ? "暂无" : bean.getSupplierCode()));
    }

    /**
     * The titles and contents arrays are matched by index and both hold eight entries; adding a
     * row means adding to both in the same position.
     */
    private void loadBasicInfo(OperateProcureOrderDetailsBean.PurchaseSheetBean bean) {
        List<OperateRepairOrderDetailsInfoBean> infoList = new ArrayList<>();
        String[] titles = new String[]{"单号", "退货人", "退货时间", "发票号","税率（‰）","运费", "物流公司",  "备注"};
        String[] contents = new String[]{bean.getPurchaseCode(), bean.getBuyName(), bean.getPurchaseTime(),
                bean.getInvoiceCode(),bean.getTaxRate(),bean.getLogisticsMoney(), bean.getLogisticsCorp(), bean.getComment()};
        for (int i = 0; i < titles.length; i++) {
            OperateRepairOrderDetailsInfoBean info = new OperateRepairOrderDetailsInfoBean();
            info.setKey(titles[i]);
            info.setValue(contents[i]);
            // When the sheet's shop differs from the logged-in shop, each row is given
            // setShow(false) before it goes to the adapter.
            if (!ShareUtils.getShopId().equals(bean.getShopId())) {
                info.setShow(false);
            }
            infoList.add(info);
        }

        basicInfoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, infoList);
        basicInfoList.setAdapter(basicInfoAdapter);
        // A tap on a row's add control opens the fee dialog for the sheet's supplier; on confirm
        // the fee sheet is saved and returns to loadData as "save".
        basicInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.txt_add) {
                    // detailObject is read at tap time; it is already set, because this listener
                    // is installed only while a detail response is being handled.
                    String name =detailObject.getPurchaseSheet().getSupplierName();
                    new OperateProcureAddDialog(context, "1",name,new IDialogInterface() {
                        @Override
                        public void onConfirm(Object object, String type) {
                            Map<String, String> map = (Map<String, String>) object;
                            // The dialog's map is linked to this sheet by adding its id as "bizID"
                            // before it is saved.
                            map.put("bizID", sheetId);
                            mvpPresenter.saveFeeSheet(map);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the status text and icon and decides which bottom buttons appear, based on the
     * inventory and checkout states and the permissions.
     */
    private void loadStatus(OperateProcureOrderDetailsBean.PurchaseSheetBean bean) {
        // Stays empty for codes outside 0 to 2, so a state of "3" shows only its suffix text.
        String statusName = "";
        switch (bean.getInventoryState()) {
            case "0":
                statusName = "已保存";
                break;
            case "1":
                statusName = "全部出库";
                break;
            case "2":
                statusName = "部分入库";
                break;
            default:
                break;
        }


        //下方按钮
        bottomLayout.setVisibility(View.GONE);
        writeTxt.setVisibility(View.GONE);
        inventoryTxt.setVisibility(View.GONE);
        settleTxt.setVisibility(View.GONE);
        if (bean.getInventoryState().equals("0")) {//保存时
            stateTxt.setText(statusName+"-未结算");
            stateImg.setBackgroundResource(R.mipmap.icon_paing);

            // In the saved state the edit button needs permission C013 and the stock-out button
            // needs C015.
            writeTxt.setVisibility(CheckPermission.getOperatePermission("C013") ? View.VISIBLE : View.GONE);
            inventoryTxt.setVisibility(CheckPermission.getOperatePermission("C015") ? View.VISIBLE : View.GONE);
        } else if(bean.getInventoryState().equals("3")){
            stateTxt.setText(statusName+"-已作废");
            stateImg.setBackgroundResource(R.mipmap.icon_cancled);
        }else {
            // Outside the saved and "3" states, stock-out is offered only for state "2", and only
            // with C015.
            inventoryTxt.setVisibility(bean.getInventoryState().equals("2") && CheckPermission.getOperatePermission("C015") ? View.VISIBLE : View.GONE);
            switch (bean.getCheckoutState()) {
                case "0":
                    stateTxt.setText(statusName+"-未结算");
                    stateImg.setBackgroundResource(R.mipmap.icon_paing);
                    // Settling is offered only when the state is "1" and permission C016 is
                    // granted.
                    if (bean.getInventoryState().equals("1")) {
                        settleTxt.setVisibility(CheckPermission.getOperatePermission("C016") ? View.VISIBLE : View.GONE);
                    }
                    break;
                case "1":
                    stateTxt.setText(statusName+"-结算中");
                    stateImg.setBackgroundResource(R.mipmap.icon_status_wait);
                    if (bean.getInventoryState().equals("1")) {
                        settleTxt.setVisibility(CheckPermission.getOperatePermission("C016") ? View.VISIBLE : View.GONE);
                    }
                    break;
                // A fully settled sheet gets no button from this switch.
                case "2":
                    stateTxt.setText(statusName+"-已结算");
                    stateImg.setBackgroundResource(R.mipmap.icon_status_paysuc);
                    break;
                default:
                    break;
            }
        }

        // The bar appears only when at least one button is visible and the sheet belongs to the
        // current shop. For example, state "1", checkout "1", C016 granted and a matching shop
        // leave only settle visible and show the bar.
        if ((writeTxt.getVisibility() == View.VISIBLE || inventoryTxt.getVisibility() == View.VISIBLE || settleTxt.getVisibility() == View.VISIBLE) &&
                ShareUtils.getShopId().equals(bean.getShopId())) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A failure only stops the refresh animation; the screen keeps whatever was last loaded.
     */
    @Override
    public void loadFail(String msg, String type) {
        if(refreshLayout!=null){
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is built again if it is null before the request uses it.
        if (mvpPresenter == null) {
            mvpPresenter = new OperatePresenter(this,this);
        }

        // The details are fetched on every resume, so the page refreshes after returning from the
        // edit or settle screens.
        purchaseReturnOrderDetails(true);
    }
}
