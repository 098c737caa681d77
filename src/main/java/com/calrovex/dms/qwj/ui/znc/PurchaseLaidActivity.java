/*
 * Confirms stock-in or stock-out of one purchase order. The screen loads the order by the id in
 * its extras and lists its goods. The user sets each row's storage location and, in scan mode,
 * raises row counts by scanning barcodes with the camera or a hardware scanner. Results come back
 * through loadData, switched on a string tag. The fields clickPostion, goodsObject and location
 * carry the chosen row and location between the adapter callback, the location dialog and those
 * results. Submit goes ahead only when every row has a location and a count equal to its expected
 * amount; on success a dialog offers the order detail or the main screen.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.check.PurchaseMoneyRateObject;
import com.calrovex.dms.bean.newbean.PurchaseDetailObject;
import com.calrovex.dms.bean.newbean.PurchaseGoodsObject;
import com.calrovex.dms.qwj.adapter.znc.PurchaseLaidAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.LocatorDialog;
import com.calrovex.dms.qwj.dialog.PointClickDialog;
import com.calrovex.dms.qwj.interfaces.IAdapterItemInterface;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.ZncPresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.ScannerKeyEventHelper;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.DoubleUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.PermissionsMangerUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseLaidActivity extends BaseMvpActivity<ZncPresenter> implements ILoadView, ScannerKeyEventHelper.OnScanSuccessListener {


    @BindView(R.id.view_title)
    MyTitleBar titleView;
    @BindView(R.id.txt_order_num)
    TextView orderNumberTxt;
    @BindView(R.id.txt_order_xdtime)
    TextView orderXdtimeTxt;
    @BindView(R.id.txt_order_xduser)
    TextView orderXduserTxt;
    @BindView(R.id.img_scan)
    ImageView scanImg;
    @BindView(R.id.list_goods)
    RecyclerView goodsList;
    @BindView(R.id.txt_check_number)
    TextView checkNumberTxt;
    @BindView(R.id.txt_total_number)
    TextView totalNumberTxt;
    @BindView(R.id.txt_submit)
    TextView submitTxt;


    /**
     * Id of the order to show; if it is empty, initData closes the screen before any request is
     * made.
     */
    private String orderId;
    //进入页面意图
    private String intentType;
    private PurchaseDetailObject purchasObject;
    private PurchaseLaidAdapter adapter = new PurchaseLaidAdapter();

    /**
     * Index of the row whose location the user is changing, saved when the location action starts
     * so the later location result updates that row.
     */
    private int clickPostion;
    /**
     * Last location picked in the locator dialog, in "partition-location" form; it is kept so the
     * later location result can copy it onto the row.
     */
    private String location;
    private LocatorDialog locatorDialog;
    private boolean isQs = false;
    private boolean isScan = false;

    /**
     * Row most recently touched in the adapter; the locator dialog opens with this row's current
     * location.
     */
    private PurchaseGoodsObject goodsObject;


    /**
     * Reads key events from a hardware scanner and reports whole barcodes through onScanSuccess.
     */
    public ScannerKeyEventHelper scannerKeyEventHelper;//扫描枪专属

    @Override
    protected ZncPresenter createPresenter() {
        return new ZncPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and the scanner helper are set up before the base onCreate runs.
        setContentView(R.layout.activity_purchase_laidup);
        scannerKeyEventHelper = new ScannerKeyEventHelper(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("type")) {
            intentType = extras.getString("type");
        }
        if (extras.containsKey("isQs")) {
            isQs = extras.getBoolean("isQs");
        }
        if (extras.containsKey("orderId")) {
            orderId = extras.getString("orderId");
        }
        if (extras.containsKey("isScan")) {
            isScan = extras.getBoolean("isScan");
        }
    }

    @Override
    protected void initData() {
        // Only "in" and "out" set the title and button text. The scan icon and its word are shown
        // only for stock-in with isScan; for "out" they keep their layout visibility.
        switch (intentType) {
            case "in":
                titleView.setTitle("订单入库");
                submitTxt.setText("确认入库");
                ((View) scanImg.getParent()).setVisibility(isScan ? View.VISIBLE : View.GONE);
                break;
            case "out":
                titleView.setTitle("订单出库");
                submitTxt.setText("确认出库");
                break;
        }

        // The adapter gets the mode and scan flag before it is attached, so the rows render for
        // the right mode from the first bind.
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        adapter.setType(intentType, isScan);
        goodsList.setAdapter(adapter);

        if (StringUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        // The detail request's result comes back to loadData under the "detail" tag, which fills
        // the header and the list.
        mvpPresenter.purchasDetail(params, true);
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(view -> finish());
        adapter.setOnItemClickListener(new IAdapterItemInterface() {

            @Override
            public void onItemClick(int tag) {

            }

            @Override
            public void onItemChanged(int type, Object object) {
                // Here type is the row index and object is the action name sent by the adapter.
                ArrayList<PurchaseGoodsObject> list = (ArrayList<PurchaseGoodsObject>) adapter.getData();
                goodsObject = list.get(type);
                switch ((String) object) {
                    case "location":
                        // The row index is kept because the subregions reply and the location
                        // result arrive later and must find the same row.
                        clickPostion = type;
                        mvpPresenter.subregions(true);
                        break;
                    case "change":
                        total();
                        break;
                }
            }
        });
    }

    /**
     * Adds up the row counts as integers and shows the sum as the checked quantity. For example,
     * rows "2", "0" and "5" show 7.
     */
    private void total() {
        int number = 0;
        ArrayList<PurchaseGoodsObject> list = (ArrayList<PurchaseGoodsObject>) adapter.getData();
        for (PurchaseGoodsObject value : list) {
            number += Integer.parseInt(value.getCount());
        }
        checkNumberTxt.setText("" + number);
    }

    @Override
    public void loadData(Object result, String tag) {
        switch (tag) {
            case "laid":
                showDialog();
                break;
            case "location":
                // Writes the location chosen in the dialog onto the remembered row, then refreshes
                // the whole list.
                goodsObject.setLocation(location);
                goodsObject.setCount(goodsObject.getCount());
                ArrayList<PurchaseGoodsObject> list = (ArrayList<PurchaseGoodsObject>) adapter.getData();
                list.get(clickPostion).setLocation(location);
                list.get(clickPostion).setCount(goodsObject.getCount());
                adapter.setNewData(list);
                break;
            case "detail":
                purchasObject = (PurchaseDetailObject) result;
                orderNumberTxt.setText(purchasObject.getOrder_sn());
                orderXdtimeTxt.setText(purchasObject.getCreated_at());
                orderXduserTxt.setText(purchasObject.getCreated_name());
                ArrayList<PurchaseGoodsObject> aList = (ArrayList<PurchaseGoodsObject>) purchasObject.getDetail();
                for (int i = 0; i < aList.size(); i++) {
                    PurchaseGoodsObject mo = aList.get(i);
                    // For stock-in with scanning, counts start at "0" so each scan adds to them.
                    // Otherwise the count is prefilled with the ordered amount for stock-in or the
                    // return amount for stock-out.
                    if (intentType.equals("in")) {
                        if (isScan) {
                            mo.setCount("0");
                        } else {
                            mo.setCount(CommonUtils.getNumber(mo.getBuy_count()));
                        }
                    } else {
                        mo.setCount(CommonUtils.getNumber(mo.getReturn_count()));
                    }
                }
                adapter.setNewData(aList);
                // The total shown is the order-level buy count for "in" and the return count
                // otherwise; total() then shows the sum of the row counts.
                totalNumberTxt.setText(String.format("总数量 %s", DoubleUtil.getNumber(intentType.equals("in") ? purchasObject.getBuy_count() : purchasObject.getReturn_count())));
                total();
                break;
            case "subregions":
                ArrayList subregionsList = (ArrayList) result;
                // The dialog opens on the current row's location. A "scan" action opens the camera
                // scanner, and any other action takes value as the chosen location.
                locatorDialog = new LocatorDialog(PurchaseLaidActivity.this, subregionsList, goodsObject.getLocation(), true, (value, action) -> {
                    if (action.equals("scan")) {
                        new PermissionsMangerUtils(context, "scan", () -> {
                            Intent intent = new Intent(context, CaptureActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            config.setPlayBeep(false);//是否扫描成功后bi~的声音
                            config.setShake(true);//是否扫描成功后震动
                            config.setDecodeBarCode(true);//是否解析条形码
                            config.setReactColor(R.color.blue);//设置扫描框四个角的颜色
                            config.setFrameLineColor(R.color.color_EEEEEE);//设置扫描框边框颜色
                            config.setScanLineColor(R.color.white);//设置扫描线的颜色
                            config.setFullScreenScan(true);//是否全屏扫描
                            intent.putExtra("zxingConfig", config);
                            // Request code 9999 marks a location scan; onActivityResult passes the
                            // scanned text back into this dialog.
                            startActivityForResult(intent, 9999);
                        });
                    } else {
                        location = value.toString();
                        Map<String, Object> p = new HashMap<>();
                        p.put("customer_id", ShareUtils.getErpId());
                        p.put("parts_id", goodsObject.getParts_id());
                        // The location is split at its first "-": "A-12-3" sends partition "A" and
                        // location "12-3".
                        p.put("partition", location.substring(0, location.indexOf("-")));
                        p.put("location", location.substring(location.indexOf("-") + 1));
                        mvpPresenter.changeStorageLocation(p, true);
                    }
                });
                break;
            case "goods":
                PurchaseMoneyRateObject object = (PurchaseMoneyRateObject) result;
                List<PurchaseGoodsObject> data = adapter.getData();
                // With no rows loaded the scan is ignored without a message.
                if (data == null || data.size() == 0) {
                    return;
                }
                int index = -1;
                for (int i = 0; i < data.size(); i++) {
                    // Matches the scanned goods id against each row's parts_id; the first matching
                    // row wins.
                    if (data.get(i).getParts_id().equals(object.getId())) {
                        index = i;
                        break;
                    }
                }
                if (-1 == index) {
                    Toast.makeText(context, "未匹配到该商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                BigDecimal rate = new BigDecimal(object.getRate());
                PurchaseGoodsObject bean = adapter.getItem(index);
                // The returned rate is added to the row's count with BigDecimal, so count "2" plus
                // rate "1" gives "3", and plus "0.5" gives "2.5".
                bean.setCount("" + (new BigDecimal(bean.getCount()).add(rate)));
                adapter.notifyDataSetChanged();
                total();
                break;

        }
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    @OnClick({R.id.img_scan, R.id.txt_submit, R.id.txt_copy})
    public void onClick(View view) {
        // Repeat taps on the same view are dropped.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_copy:
                CommonUtils.copyMsg(this, orderNumberTxt.getText().toString());
                break;
            case R.id.txt_submit:
                ArrayList<PurchaseGoodsObject> list = (ArrayList<PurchaseGoodsObject>) adapter.getData();
                // Stops at the first row that has no location or whose count differs from its
                // expected amount, and shows a message instead of submitting.
                for (PurchaseGoodsObject value : list) {
                    if (StringUtils.isEmpty(value.getLocation())) {
                        showTextDialog("存在无货位商品，请先在当前页面完善货位信息");
                        return;
                    }
                    String number = DoubleUtil.getNumber(intentType.equals("in") ? value.getBuy_count() : value.getReturn_count());
                    // Counts are compared as strings, so the row count must match the formatted
                    // expected amount exactly.
                    if (!value.getCount().equals(number)) {
                        showTextDialog(intentType.equals("in") ? "入库数量与实际数量不同，无法入库" : "出库数量与实际数量不一致，无法出库");
                        return;
                    }
                }
                requestLaid();
                break;
            case R.id.img_scan:
                // Request code 21 marks a goods scan from the camera, with the scanner's default
                // settings.
                new PermissionsMangerUtils(context, "scan", () -> startActivityForResult(new Intent(context, CaptureActivity.class), 21));
                break;
        }
    }


    /**
     * Sends the order id with the signed-in user as warehouse operator and an empty remark.
     */
    private void requestLaid() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", purchasObject.getId());
        params.put("warehouser_id", ShareUtils.getUserId());
        params.put("warehouser_name", ShareUtils.getUserName());
        params.put("warehouser_remark", "");
        mvpPresenter.purchaseLaid(params, true);
    }

    private void showDialog() {
        // The success text and the detail permission code depend on the mode. "detail" opens the
        // order detail as a purchase or return view; "main" goes to the main screen.
        new PointClickDialog(PurchaseLaidActivity.this, intentType.equals("in") ? "入库成功" : "出库成功", (value, s) -> {
            switch (s) {
                case "detail":
                    if (!CheckPermission.getZncPermission(intentType.equals("in") ? "E001" : "F001")) {
                        Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", purchasObject.getId());
                    bundle.putString("purType", intentType.equals("in") ? "purchase" : "return");
                    readyGoThenKill(PurchaseDetailActivity.class, bundle);
                    break;
                case "main":
                    CommonUtils.readyGoMain();
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data is used. A cancel from any request shows "scan cancelled";
        // any other non-OK result shows "scan failed".
        if (requestCode == 21 && resultCode == RESULT_OK) {
            if (data != null) {
                queryGoodsData(data.getStringExtra("codedContent"));
            }
        } else if (requestCode == 9999 && resultCode == RESULT_OK) {
            if (data != null) {
                locatorDialog.setLocation(data.getStringExtra("codedContent"));
            }
        } else if (resultCode == RESULT_CANCELED) {
            Toast.makeText(context, "扫描已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "扫描失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Camera and hardware scans share this lookup; the reply is handled by the "goods" branch of
     * loadData.
     */
    private void queryGoodsData(String data) {
        Map<String, Object> params = new HashMap<>();
        params.put("bar_code", data);
        mvpPresenter.queryGoodsBycode(params);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events go to the scanner helper, so each key is read once. Every event
        // still reaches the normal key handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            scannerKeyEventHelper.analysisKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onScanSuccess(String barcode) {
        // Empty barcodes are ignored.
        if (!StringUtils.isEmpty(barcode)) {
            queryGoodsData(barcode);
        }
    }
}
