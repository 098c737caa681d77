/*
 * Builds a purchase return order, either new or loaded for editing, whose goods lines come from a
 * barcode scan, a goods picker or a linked purchase order. The adapter's list is the one store of
 * return lines. getExtras sets the supplier and an optional orderId. initData requests the
 * warehouse list and, when orderId is set, the saved order. Presenter responses arrive in loadData
 * keyed by a flag. Lines are edited in a bottom popup whose price, count and amount fields
 * recompute each other, and total() re-sums the line amounts after each change. Saving turns
 * two-decimal unit prices into four-decimal ones from amount ÷ count, serialises the lines with
 * Gson and sends them through operateProcureReturnAdd.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.procure.OperateProcureAddOrderDetailsActivity;
import com.calrovex.dms.activitys.operate.procure.OperateProcureSelectGoodsActivity;
import com.calrovex.dms.bean.OperateProcureNameBean;
import com.calrovex.dms.bean.OperateProcureOrderDetailsBean;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.bean.OperateProcureWarehouseBean;
import com.calrovex.dms.bean.OperateSupplierListBean;
import com.calrovex.dms.lf.bean.transfer.IndexAbleLayoutUserBean;
import com.calrovex.dms.lf.dialog.PurchaseUserListDialog;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function 采购退货单添加
 */
public class OperateProcureReturnAddOrderActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    ImageView showImg;
    TextView showTxt;
    LinearLayout showLayout;
    TextView supplierTxt, customerTxt;
    TextView telTxt, dateTxt;
    RecyclerView list;
    LinearLayout otherLayout;
    TextView userTxt;
    EditText remarksEdt, invoiceEdt, taxrateEdt, logisticsEdt, codeEdt;
    TextView moneyTxt, logisticsMoneyEdt;

    /**
     * Kept as fields rather than locals so that each watcher can detach and reattach the others
     * while they are still being built in setGoodsDetails; each popup opening replaces all three.
     */
    private TextWatcher PurchasePriceTextWatcher, PurchaseCountTextWatcher, PurchaseAmountTextWatcher;

    /**
     * Holds the return lines shown in the list; its data is what total(), the save request and the
     * duplicate checks read.
     */
    private OperateProcureReturnAddAdapter adapter = new OperateProcureReturnAddAdapter();
    private OperateSupplierListBean.ItemsBean mItemsBean;
    private String supplierId, orderId; // orderId 单据id
    /**
     * Parallel to warehouseNames: the wheel dialog returns an index into the names, and that index
     * is used to read the id from this list.
     */
    private List<OperateProcureWarehouseBean> warehouseBeans = new ArrayList<>();
    private List<String> warehouseNames = new ArrayList<>();
    /**
     * True once lines come from a purchase order. It makes the warehouse of each line read-only
     * and blocks scanning or picking goods while the list is non-empty.
     */
    private boolean isChoosePurchaseOrder = false; // 标记是否选择了采购单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_operate_procure_return_add_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        // The supplier extra is optional. Without it, supplierId stays null unless a loaded order
        // sets it in loadData's detail case.
        mItemsBean = (OperateSupplierListBean.ItemsBean) intent.getSerializableExtra("data");
        if (mItemsBean != null) {
            supplierId = mItemsBean.getId();
            supplierTxt.setText(StringUtils.isEmpty(mItemsBean.getSupplierName()) ? "暂无" : mItemsBean.getSupplierName());
            customerTxt.setText(StringUtils.isEmpty(mItemsBean.getContactor()) ? "暂无" : mItemsBean.getContactor());
            telTxt.setText(StringUtils.isEmpty(mItemsBean.getMobilePhone()) ? "暂无" : mItemsBean.getMobilePhone());
        }
        Bundle bundle = intent.getExtras();
        // A present orderId puts the screen into edit mode: initData fetches that order and the
        // save request adds it as "id".
        if (bundle.containsKey("orderId")) {
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is made transparent and the content is not fitted to it, so the title bar
        // is pushed down by the status bar height by hand.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(params);

        // The 180° arrow is the rotation the layout_show click uses while otherLayout is hidden.
        showImg.setRotation(180);
        userTxt.setText(ShareUtils.getUserName());
        // The return time defaults to now, in the same yyyy-MM-dd HH:mm form the save request
        // sends as purchaseTime.
        dateTxt.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

        // 权限是否可编辑状态判断
        if (!CheckPermission.getOperatePermission("BB002")) {
            // Without BB002 the date is only greyed here; the txt_date click also returns early,
            // so the default time cannot be changed.
            dateTxt.setTextColor(getResources().getColor(R.color.black999));
        } else {
            dateTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // The response arrives in loadData under "warehouse" and fills warehouseBeans and
        // warehouseNames, which the warehouse wheel needs before it can open.
        mvpPresenter.queryOperateProcureWarehouse();

        if (!StringUtils.isEmpty(orderId)) {
            Map<String, Object> params1 = new HashMap<>();
            params1.put("id", orderId);
            // The order arrives in loadData under "detail", which replaces the header fields and
            // the whole line list.
            mvpPresenter.purchaseReturnOrderDetails(params1, true);
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object data) {
                // Recomputes the line amount as count × costPriceX to two places with HALF_DOWN,
                // e.g. 3 × 2.335 = 7.005 → 7.00. loadGoods rounds the same product HALF_UP to
                // 7.01.
                OperateProcureSelectGoodsBean.ItemsBean itemsBean = adapter.getItem(position);
                itemsBean.setOriginalPrice(new BigDecimal(itemsBean.getCount()).multiply(new BigDecimal(itemsBean.getCostPriceX())).setScale(2, BigDecimal.ROUND_HALF_DOWN) + "");
                adapter.notifyItemChanged(position);
                total();
            }

            @Override
            public void onItemClick(int position) {
                // A plain row click changes no line data and only refreshes the total.
                total();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperateProcureSelectGoodsBean.ItemsBean itemsBean = (OperateProcureSelectGoodsBean.ItemsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.layout_goods: // 设置商品数据
                        setGoodsDetails(itemsBean, position);
                        break;
                    case R.id.txt_warehouse: // 仓库
                        // Lines taken from a purchase order keep the warehouse they came with.
                        if (isChoosePurchaseOrder) return;//只读
                        showWarehouseDialog(itemsBean, position);
                        break;
                }
            }
        });
    }

    // 仓库
    private void showWarehouseDialog(OperateProcureSelectGoodsBean.ItemsBean itemsBean, int position) {
        // The list is empty until the warehouse response has been handled in loadData.
        if (warehouseBeans == null || warehouseBeans.size() == 0) {
            Toast.makeText(context, "仓库列表为空", Toast.LENGTH_SHORT).show();
            return;
        }
        new BottomWheelView(OperateProcureReturnAddOrderActivity.this, "请选择仓库", warehouseNames).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            @Override
            public void ok(String text, int index) {
                itemsBean.setStorageName(text);
                // index points into warehouseBeans directly. This works because warehouseNames is
                // filled from warehouseBeans in the same order.
                itemsBean.setStorageId(warehouseBeans.get(index).getId());
                // Only the list row is refreshed; the popup's own warehouse label keeps the text
                // it was given when it opened.
                adapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Opens a bottom popup for editing one line's price, count, amount and remark. Changes reach
     * itemsBean only when OK is pressed; Cancel or dismissing leaves the line as it was.
     */
    private void setGoodsDetails(OperateProcureSelectGoodsBean.ItemsBean itemsBean, int position) {
        // Dims the activity to half alpha; the dismiss listener restores it to 1.
        CommonUtils.bgAlpha(this, 0.5f);
        View view = View.inflate(this, R.layout.popup_operate_purchase_return_goods, null);
        TextView codeTxt = view.findViewById(R.id.tv_popup_details_code);
        TextView nameTxt = view.findViewById(R.id.tv_popup_details_name);
        EditText etGoodsUrgentPurchasePrice = view.findViewById(R.id.et_popup_details_price);
        EditText etGoodsUrgentPurchaseCount = view.findViewById(R.id.et_popup_details_count);
        EditText etGoodsUrgentPurchaseAmount = view.findViewById(R.id.et_popup_details_amount);
        TextView warehouseTxt = view.findViewById(R.id.txt_warehouse);
        warehouseTxt.setText(itemsBean.getStorageName());
        warehouseTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChoosePurchaseOrder) return;//只读
                showWarehouseDialog(itemsBean, position);
            }
        });
        TextView purchaseCodeTxt = view.findViewById(R.id.txt_code);
        // A dash is shown when the line has no purchase code. Clicking the code opens the source
        // purchase order only when a purchase ID is present.
        purchaseCodeTxt.setText(StringUtils.isEmpty(itemsBean.getPurchaseCode()) ? "-" : itemsBean.getPurchaseCode());
        purchaseCodeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(itemsBean.getPurchaseID())) {
                    Intent intent = new Intent(OperateProcureReturnAddOrderActivity.this, OperateProcureAddOrderDetailsActivity.class);
                    intent.putExtra("orderId", itemsBean.getPurchaseID());
                    startActivity(intent);
                }
            }
        });

        TextView countTxt1 = view.findViewById(R.id.txt_count1);
        // Purchased and already-returned quantities are display only and are not read back on OK.
        countTxt1.setText(itemsBean.getPurchaseQty());
        TextView countTxt2 = view.findViewById(R.id.txt_count2);
        countTxt2.setText(itemsBean.getReturnQty());
        EditText remarkEdt = view.findViewById(R.id.et_popup_details_remark);
        TextView cancelTxt = view.findViewById(R.id.tv_popup_details_cancel);
        TextView okTxt = view.findViewById(R.id.tv_popup_details_ok);
        codeTxt.setText(StringUtils.getNullOrString(itemsBean.getGoodsCode()));
        nameTxt.setText(StringUtils.getNullOrString(itemsBean.getGoodsName()));
        // Price and amount are shown with two decimals, so a stored price such as 3.3333 is shown
        // as 3.33.
        etGoodsUrgentPurchasePrice.setText(new DecimalFormat("0.00").format(Double.parseDouble(StringUtils.getNullOrString(itemsBean.getCostPriceX()))));
        etGoodsUrgentPurchaseCount.setText(StringUtils.getNullOrString(itemsBean.getCount()));
        etGoodsUrgentPurchaseAmount.setText(new DecimalFormat("0.00").format(Double.parseDouble(StringUtils.getNullOrString(itemsBean.getOriginalPrice()))));

        // Price and count watchers write amount = price × count, and the amount watcher writes
        // price = amount ÷ count. Each one detaches the watcher it is about to write to in
        // onTextChanged and reattaches it after its setText. Otherwise each write would fire the
        // other watcher and the fields would keep rewriting each other.
        PurchasePriceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etGoodsUrgentPurchaseAmount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                // A lone dot is left as typed and nothing is recomputed until a digit follows.
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                } else {
                    // Allows at most two decimals. For example, in "12.345" the dot is at 2 and 6
                    // − 2 − 1 = 3 > 2, so delete(5, 6) drops the "5", giving "12.34". Changing the
                    // Editable fires this watcher again with the shortened text.
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
                double number1;
                double number2;
                number1 = Double.parseDouble(StringUtils.getNullOrStringNum(etGoodsUrgentPurchasePrice.getText().toString().trim()));
                number2 = Double.parseDouble(StringUtils.getNullOrStringNum(etGoodsUrgentPurchaseCount.getText().toString().trim()));
                // Example: price 2.50 and count 4 write "10.00" into the amount field.
                etGoodsUrgentPurchaseAmount.setText(new DecimalFormat("0.00").format(number1 * number2));
                etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        // Same steps as the price watcher: a count edit trims it to two decimals and recomputes
        // the amount from the current price.
        PurchaseCountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etGoodsUrgentPurchaseAmount.removeTextChangedListener(PurchaseAmountTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                } else {
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
                double number1;
                double number2;
                number1 = Double.parseDouble(StringUtils.getNullOrStringNum(etGoodsUrgentPurchasePrice.getText().toString().trim()));
                number2 = Double.parseDouble(StringUtils.getNullOrStringNum(etGoodsUrgentPurchaseCount.getText().toString().trim()));
                etGoodsUrgentPurchaseAmount.setText(new DecimalFormat("0.00").format(number1 * number2));
                etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);
            }
        };
        // Back-computes the unit price from an edited amount, keeping the count fixed.
        PurchaseAmountTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etGoodsUrgentPurchasePrice.removeTextChangedListener(PurchasePriceTextWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();
                if (temp.length() == 1 && temp.equals(".")) {
                    return;
                } else {
                    int posDot = temp.indexOf(".");
                    if (temp.contains(".")) {
                        if (temp.length() - posDot - 1 > 2) {
                            s.delete(posDot + 3, posDot + 4);
                        }
                    }
                }
                double number1, number2;
                // An empty count divides by 1. A zero count is replaced in the field by "1.0",
                // which fires the count watcher, and the division uses 1, so the price never
                // becomes a division by zero.
                if (!etGoodsUrgentPurchaseCount.getText().toString().trim().isEmpty()) {
                    String counts = etGoodsUrgentPurchaseCount.getText().toString().trim();
                    if (Double.valueOf(counts) == 0) {
                        etGoodsUrgentPurchaseCount.setText(1.0 + "");
                        number2 = 1.0;
                    } else {
                        number2 = Double.valueOf(counts);
                    }
                } else {
                    number2 = 1;
                }
                if (!etGoodsUrgentPurchaseAmount.getText().toString().trim().isEmpty()) {
                    number1 = Double.valueOf(etGoodsUrgentPurchaseAmount.getText().toString().trim());
                    // Example: amount 10.00 with count 4 gives price 2.50; with count 3 it gives
                    // 3.33. At save time the unit price is recomputed to four places from amount
                    // and count.
                    etGoodsUrgentPurchasePrice.setText(new DecimalFormat("0.00").format(number1 / number2));
                }
                etGoodsUrgentPurchasePrice.addTextChangedListener(PurchasePriceTextWatcher);
            }
        };
        // Watchers are added only after the fields are filled, so setting the initial values does
        // not trigger a recomputation.
        etGoodsUrgentPurchasePrice.addTextChangedListener(PurchasePriceTextWatcher);
        etGoodsUrgentPurchaseCount.addTextChangedListener(PurchaseCountTextWatcher);
        etGoodsUrgentPurchaseAmount.addTextChangedListener(PurchaseAmountTextWatcher);
        // The popup spans the full width and 80% of the screen height, anchored to the bottom.
        double heights = ScreenUtils.getScreenHeight() * 0.8d;
        PopupWindow mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, (int) heights);
        // A background drawable together with focusability lets the edit fields take the keyboard
        // and lets a touch outside dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.bgAlpha(OperateProcureReturnAddOrderActivity.this, 1f);
            }
        });

        cancelTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoDoubleClickUtils drops a repeated tap on the same view id.
                if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    mPopupWindow.dismiss();
                }
            }
        });
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    // Empty price or count fields count as 0, and both are stored back with two
                    // decimals.
                    double price = Double.parseDouble(StringUtils.isEmpty(etGoodsUrgentPurchasePrice.getText().toString()) ? "0.00" : etGoodsUrgentPurchasePrice.getText().toString());
                    double count = Double.parseDouble(StringUtils.isEmpty(etGoodsUrgentPurchaseCount.getText().toString()) ? "0.00" : etGoodsUrgentPurchaseCount.getText().toString());
                    itemsBean.setCostPriceX(new DecimalFormat("0.00").format(price));
                    itemsBean.setCount(new DecimalFormat("0.00").format(count));
                    DecimalFormat decimalFormat = new DecimalFormat("#.00");
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    // The amount is stored as the amount field's text, not recomputed from the
                    // stored price and count. It keeps whatever the watchers or the user last left
                    // there.
                    itemsBean.setOriginalPrice(etGoodsUrgentPurchaseAmount.getText().toString());
                    itemsBean.setComment(remarkEdt.getText().toString());
                    adapter.notifyItemChanged(position);
                    // The total is recomputed before dismissing so the footer matches the edited
                    // amount.
                    total();
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Handles the screen's header and button clicks; repeated taps on the same id within
     * NoDoubleClickUtils' window are ignored.
     */
    public void onClick(View view) {
        if (!NoDoubleClickUtils.isDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.layout_scan: // 扫一扫
                    // Scanning is refused only while purchase-order lines are in the list. If the
                    // list is empty, the flag is reset so the scanned goods count as free-form
                    // lines.
                    if (adapter.getData().size() > 0 && isChoosePurchaseOrder) {
                        Toast.makeText(context, "已选择采购单商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    isChoosePurchaseOrder = false;
                    // The scanner opens only after the "scan" permission is granted. Its result is
                    // handled in onActivityResult's scan branch.
                    new PermissionsMangerUtils(context, "scan", () -> {
                        // 开启扫码界面
                        ScanConfig config = new ScanConfig()
                                .setShowFlashlight(true)
                                .setShowGalary(false)
                                .setNeedRing(true);
                        ZBarCaptureActivity.launch(this, config);
                    });
                    break;
                case R.id.layout_show: // 展开
                    if (otherLayout.getVisibility() == View.VISIBLE) {
                        otherLayout.setVisibility(View.GONE);
                        showImg.setRotation(180);
                        showTxt.setText("展开更多");
                    } else {
                        otherLayout.setVisibility(View.VISIBLE);
                        showImg.setRotation(0);
                        showTxt.setText("收起");
                    }
                    break;
                case R.id.txt_choose_goods: // 选择商品
                    if (adapter.getData().size() > 0 && isChoosePurchaseOrder) {
                        Toast.makeText(context, "已选择采购单商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    isChoosePurchaseOrder = false;
                    Intent intent = new Intent(this, OperateProcureSelectGoodsActivity.class);
                    intent.putExtra("supplierId", "");
                    intent.putExtra("supplierName", "");
                    // The current lines are passed to the picker as goodsData, with the same
                    // isEnable filter "0,2,3" the scan lookup uses.
                    intent.putExtra("goodsData", (Serializable) adapter.getData());
                    intent.putExtra("isEnable", "0,2,3");
                    startActivityForResult(intent, 0);
                    break;
                case R.id.txt_choose_order: // 关联采购单
                    showHintDialog();
                    break;
                case R.id.txt_date: // 日期
                    // 权限是否可编辑状态判断
                    if (!CheckPermission.getOperatePermission("BB002")) {
                        return;
                    }
                    // The picker writes the chosen date and time straight into dateTxt, which the
                    // save step reads.
                    TimerDialogUtil.showDateAccurateMinsEnd(this, dateTxt);
                    break;
                case R.id.txt_user: // 退货人
                    // The choice changes only the displayed name; the save request sends userTxt's
                    // text as buyName.
                    new PurchaseUserListDialog(this, this, true, "退货人", new IDialogInterface() {
                        @Override
                        public void onConfirm(Object data, String finalTypeFlag) {
                            IndexAbleLayoutUserBean indexAbleLayoutUserBean = (IndexAbleLayoutUserBean) data;
                            userTxt.setText(indexAbleLayoutUserBean.getName());
                        }
                    });
                    break;
                case R.id.txt_save: // 保存
                    //选择了退货时间
                    if (StringUtils.isEmpty(dateTxt.getText().toString())) {
                        Toast.makeText(context, "请选择退货时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //选择了退货人
                    if (StringUtils.isEmpty(userTxt.getText().toString())) {
                        Toast.makeText(context, "请选择退货人", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //筛选之前保存过的再次修改 高精度
                    List<OperateProcureSelectGoodsBean.ItemsBean> adapterDatas = adapter.getData();
                    // For each line whose costPriceX has a dot and at most two decimals, the unit
                    // price is recomputed as amount ÷ count to four places, HALF_UP. Example:
                    // amount 10.00, count 3 and price "3.33" give 3.3333, stored in both
                    // costPriceX and costPrice. Prices with no dot, or with three or more
                    // decimals, stay as they are. So do lines whose count is not above zero.
                    for (OperateProcureSelectGoodsBean.ItemsBean bean : adapterDatas) {
                        // 获取当前商品的采购单价
                        String costPrice = bean.getCostPriceX();//原有单价
                        // 判断单价是否最多只包含2位小数
                        if (costPrice.contains(".") && getDecimalPlaces(costPrice) < 3) {
                            // 由金额和数量重新计算4位小数的单价
                            BigDecimal price = new BigDecimal(StringUtils.getNullOrStringNum(bean.getOriginalPrice()));
                            BigDecimal sheetQty = new BigDecimal(StringUtils.getNullOrStringNum(bean.getCount()));
                            if (sheetQty.compareTo(new BigDecimal("0")) > 0) {
                                // 使用除法并指定舍入模式
                                BigDecimal divisionResult = price.divide(sheetQty, 4, RoundingMode.HALF_UP);
                                bean.setCostPriceX(divisionResult + "");
                                bean.setCostPrice(divisionResult + "");
                            }
                        }
                    }
                    // 判断数据的合法性
                    List<OperateProcureSelectGoodsBean.ItemsBean> datas = adapter.getData();
                    // The price pass above runs first, but over an empty list it changes nothing,
                    // so this check still sees the same list.
                    if (datas == null || datas.size() == 0) {
                        Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 参数配置
                    Map<String, String> paramsData = new HashMap<>();
                    paramsData.put("purchaseTime", dateTxt.getText().toString()); // 退货时间
                    paramsData.put("buyName", userTxt.getText().toString()); // 退货人
                    paramsData.put("supplierId", supplierId); // 供应商ID
                    paramsData.put("supplierName", supplierTxt.getText().toString()); // 供应商名称
                    paramsData.put("comment", remarksEdt.getText().toString()); // 单据备注
                    paramsData.put("taxRate", taxrateEdt.getText().toString()); // 税率
                    paramsData.put("invoiceCode", invoiceEdt.getText().toString()); // 关联专票编号
                    paramsData.put("logisticsMoney", logisticsMoneyEdt.getText().toString()); // 运费
                    paramsData.put("logisticsCorp", logisticsEdt.getText().toString()); // 物流商
                    paramsData.put("supplierCode", codeEdt.getText().toString()); // 供应商代码
                    // The whole line bean list is serialised, including display fields and the
                    // recomputed four-decimal prices.
                    paramsData.put("purchaseDetail", new Gson().toJson(datas)); // 商品数据
                    // 编辑时参数
                    if (!StringUtils.isEmpty(orderId)) {
                        paramsData.put("id", orderId);
                    }
                    Log.i("json1", new Gson().toJson(paramsData));
                    // On success loadData gets the "add" flag, and the returned object's text is
                    // used as the new sheet id.
                    mvpPresenter.operateProcureReturnAdd(paramsData);
                    break;
            }
        }
    }

    // 小数点后的位数
    public static int getDecimalPlaces(String numberString) {
        int decimalIndex = numberString.indexOf('.');
        if (decimalIndex == -1) {
            return 0;
        } else {
            return numberString.length() - decimalIndex - 1;
        }
    }

    /**
     * Opens the purchase-order chooser. It asks first only when the list already holds free-form
     * lines, since choosing an order clears them.
     */
    private void showHintDialog() {
        Bundle bundle = new Bundle();
        // Passes the displayed supplier text, which may be the placeholder shown when no supplier
        // name exists.
        bundle.putString("supplier", supplierTxt.getText().toString());
        if (adapter.getData().size() == 0 || isChoosePurchaseOrder) {
            // The flag is set before the chooser opens, so it stays true even if the user comes
            // back without choosing.
            isChoosePurchaseOrder = true;
            // Uses request code 0, like the goods picker; the results are told apart by their
            // result codes in onActivityResult.
            readyGoForResult(OperatePurchaseReturnChooseActivity.class, bundle, 0);
            return;
        }
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("选择采购单后，当前页面数据将被清空，确定继续吗？");
        dialog.setYesOnclickListener("是", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                isChoosePurchaseOrder = true;
                adapter.setNewData(new ArrayList<>());
                readyGoForResult(OperatePurchaseReturnChooseActivity.class, bundle, 0);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("否", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    public void loadData(Object object, String flag) {
        // Maps each presenter flag to a digit and then branches on the digit. Unknown flags map to
        // "" and match no case.
        String finalTypeFlag = "";
        switch (flag) {
            case "scanGood":
                finalTypeFlag = "0";
                break;
            case "add":
                finalTypeFlag = "1";
                break;
            case "procure":
                finalTypeFlag = "2";
                break;
            case "warehouse":
                finalTypeFlag = "3";
                break;
            case "detail":
                finalTypeFlag = "4";
                break;
        }
        switch (finalTypeFlag) {
            case "0":
                List<OperateProcureSelectGoodsBean.ItemsBean> urgentGoods = (List<OperateProcureSelectGoodsBean.ItemsBean>) object;
                if (urgentGoods == null || urgentGoods.size() == 0) {
                    Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<OperateProcureSelectGoodsBean.ItemsBean> beans = (ArrayList<OperateProcureSelectGoodsBean.ItemsBean>) adapter.getData();
                boolean controls = false;
                if (beans.size() > 0) {
                    for (OperateProcureSelectGoodsBean.ItemsBean temp : beans) {
                        // Only the first returned good's id is compared with the existing lines.
                        // If it matches none, every returned good is added.
                        if (temp.getId().equals(urgentGoods.get(0).getId())) {
                            Toast.makeText(context, "该商品已存在，请勿重复添加", Toast.LENGTH_SHORT).show();
                            controls = true;
                            break;
                        }
                    }
                }
                if (!controls) { // 商品不存在
                    loadGoods(urgentGoods);
                }
                break;
            case "1":
                // The save response text is used as the new order's id for the details screen.
                setSaveDialog(object.toString());
                break;
            case "2":
                List<OperateProcureNameBean> nameBeans = (List<OperateProcureNameBean>) object;
                List<String> names = new ArrayList<>();
                // The placeholder is the first entry, so real names start at wheel index 1. The
                // wheel writes the chosen text into userTxt.
                names.add("请选择");
                for (OperateProcureNameBean nameBean : nameBeans) {
                    names.add(nameBean.getName());
                }
                new BottomWheelView(OperateProcureReturnAddOrderActivity.this, "退货人", userTxt, names);
                break;
            case "3":
                // Names are appended to warehouseNames rather than replacing it.
                warehouseBeans = (List<OperateProcureWarehouseBean>) object;
                for (OperateProcureWarehouseBean temp : warehouseBeans) {
                    warehouseNames.add(temp.getStorageName());
                }
                break;
            case "4":
                OperateProcureOrderDetailsBean detailsBean = (OperateProcureOrderDetailsBean) object;
                OperateProcureOrderDetailsBean.PurchaseSheetBean sheetBean = detailsBean.getPurchaseSheet();
                supplierTxt.setText(StringUtils.isEmpty(sheetBean.getSupplierName()) ? "暂无" : sheetBean.getSupplierName());
                customerTxt.setText(StringUtils.isEmpty(sheetBean.getContactor()) ? "暂无" : sheetBean.getContactor());
                telTxt.setText(StringUtils.isEmpty(sheetBean.getContactorMobilePhone()) ? "暂无" : sheetBean.getContactorMobilePhone());
                // The loaded order supplies the supplierId sent on save, replacing any value from
                // the launch extra.
                supplierId = sheetBean.getSupplierId();
                List<OperateProcureOrderDetailsBean.DetailListBean> itemsBeans = detailsBean.getDetailList();
                // Replaces all lines with the order's lines, converted to the bean type the
                // adapter and the save request use.
                adapter.setNewData(getGoodsObject(itemsBeans));
                dateTxt.setText(sheetBean.getPurchaseTime());
                codeEdt.setText(sheetBean.getSupplierCode());
                userTxt.setText(sheetBean.getBuyName());
                remarksEdt.setText(sheetBean.getComment());
                invoiceEdt.setText(sheetBean.getInvoiceCode());
                taxrateEdt.setText(sheetBean.getTaxRate());
                logisticsMoneyEdt.setText(sheetBean.getLogisticsMoney());
                logisticsEdt.setText(sheetBean.getLogisticsCorp());
                // Recomputes the footer from the loaded lines' stored amounts.
                total();
                break;
        }
    }

    /**
     * Copies each saved detail line into a select-goods bean field by field. Fields not copied
     * keep the defaults of a new bean.
     */
    private List<OperateProcureSelectGoodsBean.ItemsBean> getGoodsObject(List<OperateProcureOrderDetailsBean.DetailListBean> itemsBeans) {
        List<OperateProcureSelectGoodsBean.ItemsBean> arrayList = new ArrayList<>();
        OperateProcureSelectGoodsBean.ItemsBean itemsBean;
        for (OperateProcureOrderDetailsBean.DetailListBean temp : itemsBeans) {
            itemsBean = new OperateProcureSelectGoodsBean.ItemsBean();
            itemsBean.setFactoryCode(temp.getFactoryCode());
            itemsBean.setMatchCarModel(temp.getMatchCarModel());
            itemsBean.setPurchasePrice(temp.getPurchasePrice());
            itemsBean.setSpec(temp.getSpec());
            itemsBean.setStorageName(temp.getStorageName());
            itemsBean.setGoodsName(temp.getGoodsName());
            itemsBean.setStorageId(temp.getStorageId());
            itemsBean.setBrandName(temp.getBrandName());
            itemsBean.setSalePrice(temp.getPurchasePrice()); // 获取采购中的 采购价格作为销售价格
            itemsBean.setMatchPlateNumber(temp.getMatchPlateNumber());
            itemsBean.setUnit(temp.getUnit());
            itemsBean.setLastPurchasePrice(temp.getLastPurchasePrice());
            itemsBean.setLocation(temp.getLocation());
            itemsBean.setComment(temp.getComment());
            itemsBean.setGoodsCode(temp.getGoodsCode());
            itemsBean.setCount(temp.getCount());
            itemsBean.setCostPrice(temp.getCostPrice());
            // costPrice is copied into costPriceX as well, because the popup, the amount
            // recalculation and the save step all read costPriceX.
            itemsBean.setCostPriceX(temp.getCostPrice());
            itemsBean.setOriginalPrice(temp.getOriginalPrice());
            itemsBean.setId(temp.getId());
            itemsBean.setPurchaseID(temp.getPurchaseID());
            itemsBean.setPurchaseDetailID(temp.getPurchaseDetailID());
            itemsBean.setPurchaseCode(temp.getPurchaseCode());
            itemsBean.setUnionId(temp.getUnionId());
            itemsBean.setInTaxRate(temp.getInTaxRate());
            itemsBean.setNoTaxPurchasePrice(temp.getNoTaxPurchasePrice());
            itemsBean.setNoTaxPurchaseMoney(temp.getNoTaxPurchaseMoney());
            itemsBean.setPurchaseSheetID(temp.getPurchaseSheetID());
            itemsBean.setCreateTime(temp.getCreateTime());
            itemsBean.setPurchaseQty(temp.getPurchaseQty());
            arrayList.add(itemsBean);
        }
        return arrayList;
    }

    /**
     * Prices new goods and inserts them at the top of the list.
     */
    private void loadGoods(List<OperateProcureSelectGoodsBean.ItemsBean> urgentGoods) {
        if (urgentGoods != null && !urgentGoods.isEmpty()) {
            for (int i = 0; i < urgentGoods.size(); i++) {
                OperateProcureSelectGoodsBean.ItemsBean itemsBean = urgentGoods.get(i);
                // The line price is the last purchase price when one exists, else the purchase
                // price, both passed through getNullOrStringNum. The original purchase price is
                // kept in purchasePriceX.
                String price = StringUtils.isEmpty(itemsBean.getLastPurchasePrice()) ? StringUtils.getNullOrStringNum(itemsBean.getPurchasePrice()) : StringUtils.getNullOrStringNum(itemsBean.getLastPurchasePrice());
                itemsBean.setPurchasePriceX(itemsBean.getPurchasePrice());
                itemsBean.setCostPriceX(price);
                // Amount = count × price to two places with HALF_UP, e.g. 3 × 2.335 = 7.005 →
                // 7.01.
                itemsBean.setOriginalPrice(new BigDecimal(itemsBean.getCount()).multiply(new BigDecimal(itemsBean.getCostPriceX())).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
            }
        }
        // New goods go in at index 0, above the existing lines, and the total is then recomputed.
        adapter.addData(0, urgentGoods);
        total();
    }

    // 计算总额
    private void total() {
        BigDecimal count = new BigDecimal(0);
        List<OperateProcureSelectGoodsBean.ItemsBean> lists = adapter.getData();
        for (OperateProcureSelectGoodsBean.ItemsBean temp : lists) {
            count = count.add(new BigDecimal(temp.getOriginalPrice()));
        }
        moneyTxt.setText("¥" + count);
    }

    /**
     * Shows a non-cancelable success dialog. "单据详情" opens the saved order by sheetId and closes
     * this screen; "返回首页" goes to the main screen.
     */
    private void setSaveDialog(String orderId) {
        MyMessageDialog dialog = new MyMessageDialog(this);
        dialog.setTitleGone(false);
        dialog.setLogoGone(true);
        dialog.setCancelable(false);
        dialog.setMessage("保存成功");
        dialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                Bundle bundle = new Bundle();
                bundle.putString("sheetId", orderId);
                readyGo(OperatePurchaseReturnOrderDetailsActivity.class, bundle);
                dialog.dismiss();
                finish();
            }
        });
        dialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                CommonUtils.readyGoMain();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan result's code is looked up with the same isEnable filter as the picker. The
        // goods found come back in loadData as "scanGood", where duplicates are checked.
        if (requestCode == 8721) { // 扫码返回
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data != null) {
                        String scanCode = data.getExtras().getString("extra_string");
                        Map<String, Object> params = new HashMap<>();
                        params.put("typeFlag", 1);
                        params.put("scanCode", scanCode);
                        params.put("orderBy", "CreateTime");
                        params.put("order", "asc");
                        params.put("isEnable", "0,2,3");
                        mvpPresenter.urgentGoodByCode(params);
                    }
                    break;
                case Activity.RESULT_CANCELED:
                    Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        } else if (resultCode == 300) {
            // Goods under result code 300 are added without any duplicate check.
            List<OperateProcureSelectGoodsBean.ItemsBean> urgentGoods = (List<OperateProcureSelectGoodsBean.ItemsBean>) data.getSerializableExtra("goods_data");
            loadGoods(urgentGoods);
        } else if (resultCode == 400) {
            List<OperateProcureSelectGoodsBean.ItemsBean> goodsList = (List<OperateProcureSelectGoodsBean.ItemsBean>) data.getSerializableExtra("data");
            Log.i("json1", new Gson().toJson(goodsList));
            if (adapter.getData().size() == 0) {
                loadGoods(goodsList);
            } else {
                List<OperateProcureSelectGoodsBean.ItemsBean> btais = adapter.getData();
                List<OperateProcureSelectGoodsBean.ItemsBean> datas = new ArrayList<>();
                boolean is = false;
                for (OperateProcureSelectGoodsBean.ItemsBean temp : btais) {
                    for (OperateProcureSelectGoodsBean.ItemsBean temp1 : goodsList) {
                        if (temp.getId().equals(temp1.getId())) {
                            is = true;
                            // The matched incoming objects themselves are collected, so removeAll
                            // removes exactly them from goodsList.
                            datas.add(temp1);
                        }
                    }
                }
                if (is) {
                    goodsList.removeAll(datas);
                }
                // If every incoming good was already present, nothing is added and the total is
                // not recomputed.
                if (goodsList.size() > 0) {
                    loadGoods(goodsList);
                }
            }
        }
    }
}
