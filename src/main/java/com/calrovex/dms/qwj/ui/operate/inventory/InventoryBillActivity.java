/*
 * Builds or edits a stock-take bill: the user sets the bill time, warehouse and remark, adds goods
 * from a selection screen, from a scanned code or from an existing bill, and types counted
 * quantities. For each row the difference between counted and system quantity is stored in
 * originalPrice and priced through a batch-price request, and the row amounts are summed into the
 * total shown in moneyTxt. Every presenter reply comes back through loadData, keyed by a type
 * string, so most flows are a request in one method and its follow-up in a switch case.
 * warehouseId is shared by all of them: adding or scanning goods is refused until it is set, and
 * every price and scan query sends it. addGoodsObjects holds newly added goods until their price
 * reply arrives, and only then are they inserted at the top of the list. With a bill id, saving
 * first asks for confirmation and a successful save is followed by an examine request; without
 * one, a success dialog is shown.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.tools.scancode.ZBarCaptureActivity;
import com.cretin.tools.scancode.config.ScanConfig;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.select.OperateSelectLocationActivity;
import com.calrovex.dms.bean.operate.GoodBathcPriceObject;
import com.calrovex.dms.bean.operate.InventoryDetailInfoObject;
import com.calrovex.dms.bean.operate.InventoryDetailObject;
import com.calrovex.dms.bean.operate.InventoryGoodLossObject;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.bean.operate.InventoryGoodsBean;
import com.calrovex.dms.bean.operate.WarehouseObject;
import com.calrovex.dms.qwj.adapter.operate.InventoryBillAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.ConfirmDialog;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.TimerDialogUtil;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.DateUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.views.BottomWheelView;
import com.calrovex.dms.views.MyMessageDialog;
import com.calrovex.dms.views.MyTitleBar;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * Description:盘点单（新增&编辑）.
 */
public class InventoryBillActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;

    @BindView(R.id.time_txt)
    TextView timeTxt;

    @BindView(R.id.time_img)
    ImageView timeImg;

    @BindView(R.id.remarks_edt)
    EditText remarksEdt;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.money_txt)
    TextView moneyTxt;

    @BindView(R.id.save_txt)
    TextView saveTxt;

    @BindView(R.id.warehouse_txt)
    TextView warehouseTxt;

    @BindView(R.id.warehouse_img)
    ImageView warehouseImg;

    /**
     * Bill id from the "id" extra; when set, the save button reads save-and-examine, saving asks
     * for confirmation first, a successful save triggers examineStockSheet, and a warehouse reply
     * also loads that bill's goods.
     */
    private String id;//详情id

    /**
     * Bill passed in the "data" extra; non-null means the screen opens with that bill's time,
     * warehouse, remark and rows, and submit sends its sheet id.
     */
    private InventoryDetailObject detailObject;//详情

    private InventoryBillAdapter adapter = new InventoryBillAdapter();

    /**
     * Id of the chosen warehouse, also sent as storageID with every goods, price and location
     * request; empty blocks adding goods and saving.
     */
    private String warehouseId;//仓库id

    /**
     * Index in warehouseObjects of the current warehouse, used as the start position of the
     * warehouse wheel and updated when a wheel choice is confirmed.
     */
    private int clickPos = 0;

    /**
     * Set by the first warehouse reply, even an empty one; until then a tap on the warehouse row
     * fetches the list instead of opening a picker.
     */
    private boolean isWarehouseSuccess = false;

    /**
     * Warehouses from the last reply, indexed in step with warehouseList so a wheel position picks
     * the matching id.
     */
    private ArrayList<WarehouseObject> warehouseObjects;

    /**
     * Storage names in the same order as warehouseObjects, rebuilt on every warehouse response.
     */
    private ArrayList<String> warehouseList = new ArrayList<>();

    /**
     * Goods waiting for their batch-price reply; the "goodsPrice" case prices them and inserts
     * them at the top of the list, and the "good" case clears it so it holds only the scanned
     * item.
     */
    private ArrayList<InventoryGoodObject> addGoodsObjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so anything the base does during its
        // own onCreate already sees this layout.
        setContentView(R.layout.activity_inventory_bill);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either key may be missing; a bundle with neither opens an empty new bill.
        super.getBundleExtras(extras);
        if (extras.containsKey("data")) {
            detailObject = (InventoryDetailObject) extras.getSerializable("data");
        }
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is made transparent and fitsSystemWindows is off, so the title bar gets a
        // top margin of the status bar height to stay below it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        if (!StringUtils.isEmpty(id)) {
            saveTxt.setText("保存&审核");
        }

        // Permission BB002 controls editing the bill time: without it the time text is greyed and
        // a tap on the time row returns at once.
        if (!CheckPermission.getOperatePermission("BB002")) {
            timeTxt.setTextColor(getResources().getColor(R.color.black999));
        } else {
            timeTxt.setTextColor(getResources().getColor(R.color.color_3C3C3C));
        }

        // A new bill starts at the current time and fetches warehouses; the first reply then picks
        // the first warehouse because warehouseId is still empty.
        if (detailObject == null) {
            String currentTime = DateUtils.currentTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));//当前时间
            timeTxt.setText(currentTime);
            mvpPresenter.warehouseList();//获取仓库数据
            setEmptyLayout();
        } else {
            // In edit mode the warehouse list is not fetched here, so the first tap on the
            // warehouse row fetches it and the reply opens the picker directly, because
            // warehouseId is already set.
            InventoryDetailInfoObject sheetObject = detailObject.getStockTakeSheet();
            timeTxt.setText(sheetObject.getStockTakeTime());
            warehouseId = sheetObject.getStorageID();//默认仓库
            warehouseTxt.setText(sheetObject.getStorageName());//默认仓库
            remarksEdt.setText(sheetObject.getComment());//默认备注
            moneyTxt.setText("¥ " + sheetObject.getProfitMoney());
            adapter.setNewData(detailObject.getTransferDetail());

            if (adapter.getItemCount() == 0) {
                setEmptyLayout();
            }

            // Replaces the money shown above with the sum of the rows' pcCount values, or "¥ 0"
            // when the bill has no rows.
            loadTotal();
        }
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //item点击
        adapter.setOnItemClickListener(new IAdapterItemInterface() {
            @Override
            public void onItemChanged(int position, Object value) {
                // A typed count is rounded half-up to two places before use: for example "12.345"
                // becomes 12.35, which is stored as the count.
                BigDecimal scaledValue = new BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP);
                InventoryGoodObject object = (InventoryGoodObject) adapter.getItem(position);
                // The difference is counted minus system quantity, both at two places; for a count
                // of 12.35 and a system quantity that yields 10, it is 2.35, and a count below
                // stock gives a negative value.
                BigDecimal originalPrice = scaledValue.subtract(new BigDecimal(CommonUtils.getNumber(object.getQty())).setScale(2, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP);//盘点数-系统库存
                object.setOriginalPrice(originalPrice + "");
                object.setCount(scaledValue + "");

                // The single edited row is priced again by sending its goods id with the
                // difference as its loss quantity.
                ArrayList<GoodBathcPriceObject> mList = new ArrayList<>();
                GoodBathcPriceObject obj = new GoodBathcPriceObject();
                obj.setGoodsId(object.getGoodsID());
                obj.setLossQty(object.getOriginalPrice());
                mList.add(obj);

                Map map = new HashMap();
                map.put("goodsIds", object.getGoodsID());
                map.put("loseList", new Gson().toJson(mList));
                map.put("storageID", warehouseId);
                // The reply comes back through loadData, where the "price" case recomputes the
                // amount of every row whose goods id is in it.
                mvpPresenter.querygoodBatchPrice(map, "");

            }

            @Override
            public void onItemClick(int position) {
                // Refreshes the empty view and the total after the adapter reports a row click, so
                // both follow any change to the row list.
                if (adapter.getItemCount() == 0) {
                    setEmptyLayout();
                }
                loadTotal();
            }
        });

        // 选择库位
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                InventoryGoodObject object = (InventoryGoodObject) adapter.getItem(position);
                // Opens the location picker for this row with the current warehouse; the chosen
                // location returns through onActivityResult with result code 29 and the same
                // position extra.
                Intent intent = new Intent(context, OperateSelectLocationActivity.class);
                intent.putExtra("storageID", warehouseId);
                intent.putExtra("position", position);
                intent.putExtra("type", "procure");
                startActivityForResult(intent, 0);
            }
        });

    }

    //计算预算金额
    private void loadTotal() {
        // Sums pcCount, the amount each row already holds, and does not recompute it; for example
        // "-12.5" and "30.456" add to 17.956, which is shown as "¥ 17.96".
        ArrayList<InventoryGoodObject> mList = (ArrayList<InventoryGoodObject>) adapter.getData();
        if (mList.size() == 0) {
            moneyTxt.setText("¥ 0");
            return;
        }
        BigDecimal money = new BigDecimal(0);
        for (InventoryGoodObject object : mList) {
            // Each pcCount must parse as a number; the pricing steps in loadData, dealRxbus and
            // onItemChanged fill it before a row reaches this sum.
            money = money.add(new BigDecimal(object.getPcCount()));
        }
        money = money.setScale(2, BigDecimal.ROUND_HALF_UP);
        moneyTxt.setText("¥ " + money);
    }

    @Override
    public void loadData(Object data, String type) {
        switch (type) {
            case "warehouse":
                // Marked successful even when the list is empty, so later taps on the warehouse
                // row show "no warehouse" instead of fetching again.
                isWarehouseSuccess = true;
                warehouseObjects = (ArrayList<WarehouseObject>) data;
                if (warehouseObjects == null || warehouseObjects.size() == 0) {
                    Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                warehouseList.clear();
                // Rebuilds the name list in the same order as warehouseObjects and moves clickPos
                // to the entry whose id equals the current warehouseId, so the wheel opens on it.
                for (int i = 0; i < warehouseObjects.size(); i++) {
                    if (!StringUtils.isEmpty(warehouseId) && warehouseObjects.get(i).getId().equals(warehouseId)) {
                        clickPos = i;
                    }
                    warehouseList.add(warehouseObjects.get(i).getStorageName());
                }
                // With no warehouse chosen yet, the first one is taken silently; otherwise the
                // reply was asked for by a tap on the warehouse row, so a picker opens, behind a
                // clear-goods confirmation when rows exist.
                if (StringUtils.isEmpty(warehouseId)) {
                    warehouseTxt.setText(warehouseObjects.get(0).getStorageName());
                    warehouseId = warehouseObjects.get(0).getId();
                } else {
                    if (adapter.getData().size() > 0) {
                        showDialog();
                    } else {
                        showBottomDialog(warehouseList, warehouseObjects);
                    }
                }

                // When editing a saved bill, its goods are requested by bill sheet id after the
                // warehouse is known, so their price queries can carry warehouseId.
                if (!StringUtils.isEmpty(id)) {
                    Map map = new HashMap();
                    map.put("billSheetId", id);
                    mvpPresenter.queryGoodsInfoByBillSheetID(map);
                }
                break;
            case "save":
                // A save reply for a new bill shows the success dialog with the returned value as
                // the new bill id; for an existing bill the returned id is sent at once to be
                // examined.
                if (StringUtils.isEmpty(id)) {
                    setSaveDialog(data + "");
                } else {
                    Map map = new HashMap();
                    map.put("id", data + "");
                    mvpPresenter.examineStockSheet(map);
                }
                break;
            // The examine reply ends the screen.
            case "save_details":
                finish();
                break;
            case "good":
                // Only the first goods of a code lookup is used.
                ArrayList<InventoryGoodObject> mList = (ArrayList<InventoryGoodObject>) data;
                if (mList == null || mList.size() == 0) {
                    Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                    return;
                }

                boolean contains = false;
                ArrayList<InventoryGoodObject> list = (ArrayList<InventoryGoodObject>) adapter.getData();
                if (list.size() > 0) {
                    for (InventoryGoodObject object : list) {
                        // Duplicates are matched on getID against the rows already listed; a match
                        // only shows a message and adds nothing.
                        if (object.getID().equals(mList.get(0).getID())) {
                            contains = true;
                            break;
                        }
                    }
                }
                if (contains) {
                    Toast.makeText(context, "该商品已存在，请勿重复添加", Toast.LENGTH_SHORT).show();
                } else {
                    InventoryGoodObject object = mList.get(0);
                    // A scanned goods starts with a counted quantity of 1 and uses its ID as
                    // goodsID, which the price reply is matched on.
                    object.setCount("1");
                    object.setGoodsID(object.getID());

                    // For a scanned goods with system quantity 3 the difference is 1 − 3 = −2;
                    // this string starts with "-", so the price reply sets its amount to the
                    // negated loss price.
                    BigDecimal sub = new BigDecimal(object.getCount()).subtract(new BigDecimal(object.getQty()));//盘点数-系统库存
                    object.setOriginalPrice(sub + "");

                    GoodBathcPriceObject obj = new GoodBathcPriceObject();
                    obj.setGoodsId(object.getID());
                    obj.setLossQty(new BigDecimal(object.getCount()).subtract(new BigDecimal(object.getQty())) + "");
                    ArrayList<GoodBathcPriceObject> mObjects = new ArrayList<>();
                    mObjects.add(obj);

                    // The scanned goods is only inserted into the list once its price reply
                    // arrives, by the "goodsPrice" case.
                    addGoodsObjects.clear();
                    addGoodsObjects.add(object);

                    Map map = new HashMap();
                    map.put("goodsIds", object.getID());
                    map.put("loseList", new Gson().toJson(mObjects));
                    map.put("storageID", warehouseId);
                    mvpPresenter.querygoodBatchPrice(map, "map");

                }

                break;
            case "goodsPrice":
                // Prices each pending new goods from the reply; getLossObject first copies batch
                // cost prices from the profit list into the loss list.
                InventoryGoodLossObject lossObject = (InventoryGoodLossObject) data;
                ArrayList<GoodBathcPriceObject> mlists = getLossObject(lossObject);
                for (InventoryGoodObject object : addGoodsObjects) {
                    for (GoodBathcPriceObject obj : mlists) {
                        if (object.getGoodsID().equals(obj.getGoodsId())) {
                            object.setCostPrice(obj.getBatchCostPrice());//新增商品预算金额
                            // The sign of the difference picks the formula: negative uses the
                            // reply's loss price with a "-" put in front, for example a loss price
                            // of "9.00" gives "-9.00"; otherwise the difference times the batch
                            // cost, so 2 × 4.50 gives 9.00.
                            if (object.getOriginalPrice().startsWith("-")) {
                                object.setPcCount("-"+obj.getLossPrice());
                            } else {
                                object.setPcCount(new BigDecimal(object.getOriginalPrice()).multiply(new BigDecimal(obj.getBatchCostPrice())) + "");
                            }
                        }
                    }
                }
                // Inserts all pending goods at index 0, so newly added rows appear above the
                // existing ones.
                adapter.addData(0, addGoodsObjects);
                loadTotal();
                break;
            case "price":

                //列表预算金额
                ArrayList<InventoryGoodObject> lists = (ArrayList<InventoryGoodObject>) adapter.getData();
                InventoryGoodLossObject lossObjects = (InventoryGoodLossObject) data;
                ArrayList<GoodBathcPriceObject> mList2 = getLossObject(lossObjects);

                for (InventoryGoodObject object : lists) {
                    for (GoodBathcPriceObject obj : mList2) {
                        if (object.getGoodsID().equals(obj.getGoodsId())) {
                            object.setCostPrice(obj.getBatchCostPrice());
                            if (object.getOriginalPrice().startsWith("-")) {
                                object.setPcCount("-"+obj.getLossPrice());
                            } else {
                                object.setPcCount(new BigDecimal(object.getOriginalPrice()).multiply(new BigDecimal(obj.getBatchCostPrice())) + "");
                            }
                        }
                    }
                }
                // The list passed in is the adapter's own data, so this rebinds it to redraw the
                // changed amounts.
                adapter.setNewData(lists);
                loadTotal();
                break;
            case "goods":
                InventoryGoodsBean bean = (InventoryGoodsBean) data;
                ArrayList<GoodBathcPriceObject> objects = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                // Goods of an existing bill get the same difference, goodsID and preliminary
                // amount as goods from the selection screen, then one price query for all of them.
                for (InventoryGoodObject object : bean.getTransferDetail()) {
                    addGoodsObjects.add(object);

                    BigDecimal count = new BigDecimal(object.getCount());
                    BigDecimal qty = new BigDecimal(object.getQty());
                    // originalPrice holds counted minus system quantity, not a price; the pricing
                    // steps read only its sign and value.
                    object.setOriginalPrice(count.subtract(qty) + "");//增加差异算钱情况
                    object.setGoodsID(object.getID());//默认goodsId

                    GoodBathcPriceObject obj = new GoodBathcPriceObject();
                    obj.setGoodsId(object.getID());
                    obj.setLossQty(count.subtract(qty) + "");
                    objects.add(obj);

                    ids.add(object.getID());

                    BigDecimal costPrice = new BigDecimal(object.getCostPrice()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    // The preliminary amount is the difference times the cost price rounded to two
                    // places; it stays until the price reply replaces it.
                    object.setPcCount(count.subtract(qty).multiply(costPrice) + "");//新增商品预算金额
                }
                // A bill without goods sends no price query.
                if (objects.size() > 0) {
                    Map map = new HashMap();
                    map.put("goodsIds", CommonUtils.listToString(ids));
                    map.put("loseList", new Gson().toJson(objects));
                    map.put("storageID", warehouseId);
                    mvpPresenter.querygoodBatchPrice(map, "map");
                }
                break;
        }
    }

    private ArrayList<GoodBathcPriceObject> getLossObject(InventoryGoodLossObject lossObject) {
        // Returns the reply's loss list itself after copying into each entry the batch cost price
        // of the profit-list entry with the same goods id, so one list carries both the loss price
        // and the batch cost for the sign rule.
        ArrayList<GoodBathcPriceObject> mList2 = lossObject.getLossGoodsList();
        for (GoodBathcPriceObject object : mList2) {
            for (GoodBathcPriceObject obj : lossObject.getProfitGoodsList()) {
                if (object.getGoodsId().equals(obj.getGoodsId())) {
                    object.setBatchCostPrice(obj.getBatchCostPrice());
                }
            }
        }
        return mList2;
    }

    /**
     * The parameter is the new bill id from the save reply and hides the field of the same name.
     */
    private void setSaveDialog(String id) {
        MyMessageDialog myMessageDialog = new MyMessageDialog(this);
        myMessageDialog.setTitleGone(false);
        myMessageDialog.setLogoGone(true);
        myMessageDialog.setCancelable(false);
        myMessageDialog.setMessage("保存成功");
        myMessageDialog.setYesOnclickListener("单据详情", new MyMessageDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The details button opens the detail screen of the new bill only when the screen
                // was not opened with a bill, then finishes this screen either way.
                if (detailObject == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    readyGo(InventoryBillDetailActivity.class, bundle);
                }
                myMessageDialog.dismiss();
                finish();
            }
        });
        myMessageDialog.setNoOnclickListener("返回首页", new MyMessageDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myMessageDialog.dismiss();
                // Returns to the main screen by closing activities, this one included.
                readyGoMain();
            }
        });
        myMessageDialog.show();
    }

    /**
     * Finishes every running activity whose local class name contains neither
     * "ChangeModuleActivity" nor "OperateMainActivity", leaving only those screens open.
     */
    public static void readyGoMain() {
        List<Activity> activityList = ActivityUtils.getActivityList();
        for (Activity activity : activityList) {
            if (!activity.getLocalClassName().contains("ChangeModuleActivity") && !activity.getLocalClassName().contains("OperateMainActivity")) {
                ActivityUtils.finishActivity(activity);
            }
        }

    }

    private void showBottomDialog(ArrayList<String> warehouseList, ArrayList<WarehouseObject> warehouseObjects) {
        // The wheel is given warehouseTxt and opens at clickPos.
        BottomWheelView wheelView = new BottomWheelView(context, warehouseTxt, null, warehouseList, clickPos);
        wheelView.setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
            // A confirmed choice only updates warehouseId and clickPos; wheel positions follow
            // warehouseObjects because the name list is built in the same order.
            @Override
            public void ok(String data, int position) {
                warehouseId = warehouseObjects.get(position).getId();
                clickPos = position;
            }
        });
    }


    public void onClick(View v) {
        // Repeated taps on the same view are dropped by NoDoubleClickUtils.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }

        Bundle bundle;
        switch (v.getId()) {
            case R.id.txt_save:

                // A new bill is submitted directly; a bill with an id first shows the examine
                // confirmation, whose save button then submits.
                if (StringUtils.isEmpty(id)) {
                    submit();
                } else {
                    setSaveDialog();
                }

                break;
            case R.id.txt_add_goods:
                if (StringUtils.isEmpty(warehouseId)) {
                    Toast.makeText(context, "请先选择盘点仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The current rows are passed along with the warehouse to the selection screen;
                // chosen goods come back through dealRxbus as notice type 22.
                ArrayList<InventoryGoodObject> mList = (ArrayList<InventoryGoodObject>) adapter.getData();
                bundle = new Bundle();
                bundle.putString("warehouseId", warehouseId);
                bundle.putSerializable("data", mList);
                readyGo(InventoryBillSelectGoodsActivity.class, bundle);
                break;
            case R.id.layout_scan_goods:
                if (StringUtils.isEmpty(warehouseId)) {
                    Toast.makeText(context, "请先选择盘点仓库", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The scanner starts through PermissionsMangerUtils, keyed "scan"; the scanned
                // code comes back through onActivityResult with request code 8721.
                PermissionsMangerUtils mangerUtils = new PermissionsMangerUtils(this, "scan", () -> ZBarCaptureActivity.launch(InventoryBillActivity.this, new ScanConfig()
                        .setShowFlashlight(true)
                        .setShowGalary(false)
                        .setNeedRing(true)));
                break;
            case R.id.layout_time:
                if (!CheckPermission.getOperatePermission("BB002")) {
                    return;
                }
                TimerDialogUtil.showDateAccurateSeconds(InventoryBillActivity.this, timeTxt);
                break;
            case R.id.layout_warehouse:
                // The first tap before any warehouse reply only fetches the list, and the reply
                // handler then picks a default or opens the picker.
                if (isWarehouseSuccess) {
                    if (warehouseObjects == null || warehouseObjects.size() == 0) {
                        Toast.makeText(context, "暂无仓库", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With goods already listed, changing the warehouse first asks to clear them,
                    // because their amounts were priced for the current warehouse.
                    if (!StringUtils.isEmpty(warehouseId) & adapter.getData().size() > 0) {
                        showDialog();
                    } else {
                        showBottomDialog(warehouseList, warehouseObjects);
                    }
                } else {
                    mvpPresenter.warehouseList();//获取仓库数据
                }
                break;
        }

    }

    /**
     * Shows the examine confirmation as a full-screen popup over a window dimmed to half opacity;
     * the dismiss listener and both buttons restore full opacity.
     */
    private void setSaveDialog() {
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> bgAlpha(1f));
        View view = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        popupWindow.setContentView(view);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView title = view.findViewById(R.id.title);
        TextView message = view.findViewById(R.id.message);
        LinearLayout layoutTime = view.findViewById(R.id.layout_time);
        // The popup layout's time row is hidden, so only the title, the note and the two buttons
        // are shown.
        layoutTime.setVisibility(View.GONE);
        title.setText("审核后本单将无法修改，是否继续？");
        message.setText("注：商品库存相应更新，但不影响成本价格及历史报表数据。");

        Button no = view.findViewById(R.id.no);
        no.setText("取消");
        Button yes = view.findViewById(R.id.yes);
        yes.setText("保存");

        no.setOnClickListener(v -> {
            popupWindow.dismiss();
            bgAlpha(1f);
        });

        yes.setOnClickListener(v -> {
            popupWindow.dismiss();
            bgAlpha(1f);
            submit();
        });

    }

    /**
     * Sets the alpha of this activity's window; 0.5 dims it while the popup is shown and 1
     * restores it.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    private void showDialog() {
        new ConfirmDialog(this, "温馨提示", "切换仓库后，会清空该页面商品").setAffrim("继续").setCancel("取消")
                .setOnClickListener(new IDialogInterface() {
                    @Override
                    public void onConfirm(Object object, String position) {
                        // Confirming clears all rows and resets the total before the picker opens;
                        // cancelling leaves both the goods and the warehouse unchanged.
                        adapter.setNewData(new ArrayList<>());
                        setEmptyLayout();
                        moneyTxt.setText("¥ " + 0);
                        showBottomDialog(warehouseList, warehouseObjects);
                    }
                });
    }

    //空布局
    private void setEmptyLayout() {
        View mEmptyView = LinearLayout.inflate(this, R.layout.opreate_repair_order_empty_layout, null);
        TextView text = mEmptyView.findViewById(R.id.tv_empty_repair_order_text);
        TextView tv_empty_repair_order_add = mEmptyView.findViewById(R.id.tv_empty_repair_order_add);
        // The empty view is attached only when the list has no rows, though its add button
        // listener is set in either case.
        if (adapter.getData().size() == 0) {
            text.setText("暂未添加商品");
            adapter.setEmptyView(mEmptyView);
        }
        tv_empty_repair_order_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Unlike the add-goods button, this path sends only the warehouse id, since the
                // list is empty when this view shows.
                Bundle bundle = new Bundle();
                bundle.putString("warehouseId", warehouseId);
                readyGo(InventoryBillSelectGoodsActivity.class, bundle);
            }
        });
    }

    private void submit() {
        // Checks run in order: time, then warehouse, then at least one row; the first failure
        // shows a message and nothing is sent.
        String time = timeTxt.getText().toString();
        if (StringUtils.isEmpty(time)) {
            Toast.makeText(context, "请选择开单时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(warehouseId)) {
            Toast.makeText(context, "请选择盘点仓库", Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.getItemCount() == 0) {
            Toast.makeText(context, "请添加商品", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<InventoryGoodObject> mList = (ArrayList<InventoryGoodObject>) adapter.getData();
        // Cost prices are rounded half-up to two places in place before the rows are serialized,
        // so "3.456" is sent as "3.46".
        for (InventoryGoodObject object : mList) {
            object.setCostPrice(new BigDecimal(object.getCostPrice()).setScale(2, BigDecimal.ROUND_HALF_UP) + "");
        }

        Map map = new HashMap();
        // sheetID is sent only when editing a bill passed in; a new bill is saved without it.
        if (detailObject != null) {
            map.put("sheetID", detailObject.getStockTakeSheet().getId());//单据id
        }
        map.put("stockTakeTime", time);
        map.put("storageID", warehouseId);
        // An empty remark is sent as an empty string.
        map.put("comment", !StringUtils.isEmpty(remarksEdt.getText().toString()) ? remarksEdt.getText().toString() : "");
        map.put("detailList", new Gson().toJson(mList));
        map.put("isApp", "1");
        // The reply arrives as type "save" in loadData, which either shows the success dialog or
        // asks for examination.
        mvpPresenter.saveStockSheet(map);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 8721 is the scanner's result; the code is read from the "extra_string"
        // extra and looked up in the current warehouse, and a match arrives as type "good".
        if (requestCode == 8721) {//扫码返回值
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String qr = data.getExtras().getString("extra_string");
                    Map map = new HashMap();
                    map.put("scanCode", qr);
                    map.put("storageID", warehouseId);
                    mvpPresenter.querygoodByCode("", map);
                }
            } else if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "二维码扫描已取消", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "二维码扫描失败", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == 29) {//库位返回值

            // Location results are recognised by result code 29 and update the location and
            // location id of the row whose position was sent to the picker.
            int position = data.getIntExtra("position", 0);
            String location = data.getStringExtra("location");
            String locationID = data.getStringExtra("locationID");
            InventoryGoodObject item = (InventoryGoodObject) adapter.getItem(position);
            item.setLocation(location);
            item.setLocationId(locationID);
            adapter.notifyItemChanged(position);
        }

    }

    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type) {
            case 22://新增商品
                // Goods chosen on the selection screen replace the pending list, get a difference
                // and a preliminary amount, and are inserted only when their price reply arrives
                // in loadData.
                addGoodsObjects = ((ArrayList<InventoryGoodObject>) notice.content);

                ArrayList<GoodBathcPriceObject> objects = new ArrayList<>();
                ArrayList<String> ids = new ArrayList<>();
                for (InventoryGoodObject object : addGoodsObjects) {
                    BigDecimal count = new BigDecimal(object.getCount());
                    BigDecimal qty = new BigDecimal(object.getQty());
                    object.setOriginalPrice(count.subtract(qty) + "");//增加差异算钱情况
                    object.setGoodsID(object.getID());//默认goodsId

                    GoodBathcPriceObject obj = new GoodBathcPriceObject();
                    obj.setGoodsId(object.getID());
                    obj.setLossQty(count.subtract(qty) + "");
                    objects.add(obj);

                    ids.add(object.getID());

                    // Preliminary amount: the cost price "3.456" rounds to 3.46, and with a count
                    // of 5 and a system quantity of 2 the amount is 3 × 3.46 = 10.38.
                    BigDecimal costPrice = new BigDecimal(object.getCostPrice()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    object.setPcCount(count.subtract(qty).multiply(costPrice) + "");//设置预算金额

                }
                if (objects.size() > 0) {
                    Map map = new HashMap();
                    // Goods ids are joined by CommonUtils.listToString and sent in one query with
                    // a loss quantity entry per goods.
                    map.put("goodsIds", CommonUtils.listToString(ids));
                    map.put("loseList", new Gson().toJson(objects));
                    map.put("storageID", warehouseId);
                    mvpPresenter.querygoodBatchPrice(map, "map");
                }

                break;
        }
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returning true makes this activity receive bus notices in dealRxbus, which is how goods
        // from the selection screen arrive.
        return true;
    }

    @Override
    public void loadFail(String failMsg, String type) {

    }
}
