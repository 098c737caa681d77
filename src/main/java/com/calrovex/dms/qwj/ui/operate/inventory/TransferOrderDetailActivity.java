/*
 * Shows one transfer order between stores and lets the current store act on it from either the
 * sending side (type "0") or the receiving side (any other type). onResume and pull-to-refresh ask
 * the presenter for the order. Every server response comes back through loadData, keyed by a flag.
 * The "detail" response fills the header, the basic-info list and the goods list, and decides
 * which action buttons show. Those buttons pass through a confirmation dialog before calling the
 * presenter. Responses to those calls either finish the screen or start a refresh, so the order
 * id, intentType and the last loaded sheet are the state shared across these paths.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.adapters.OperateRepairOrderDetailsBasicInfoAdapter;
import com.calrovex.dms.bean.OperateRepairOrderDetailsInfoBean;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.bean.operate.TranferOrderObject;
import com.calrovex.dms.bean.operate.TranferOrderSheetObject;
import com.calrovex.dms.qwj.adapter.operate.TransferDetailGoodAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.dialog.OperateProcureAddDialog;
import com.calrovex.dms.qwj.dialog.TransferInUnionDialog;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.AppOrderPrintUtils;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.CustomItemDecoration;
import com.calrovex.dms.qwj.utils.HintDialogUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import butterknife.BindView;

/**
 * 运营管理 --> 库存管理 --> 调拨单详情
 * */
public class TransferOrderDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    @BindView(R.id.title_bar)
    MyTitleBar titleBar;
    @BindView(R.id.refresh_layout)
    SpringView refreshLayout;
    @BindView(R.id.img_show)
    ImageView showImg;
    @BindView(R.id.txt_status)
    TextView stateTxt;
    @BindView(R.id.txt_void)
    TextView state1Txt;
    @BindView(R.id.txt_details_sn)
    TextView detailsSnTxt;
    @BindView(R.id.txt_time)
    TextView dateTxt;
    @BindView(R.id.txt_remarks)
    TextView remarksTxt;
    @BindView(R.id.ll_info)
    LinearLayout infoLayout;
    @BindView(R.id.info_list)
    RecyclerView infoList;
    @BindView(R.id.txt_count)
    TextView countTxt;
    @BindView(R.id.txt_price)
    TextView priceTxt;
    @BindView(R.id.img_info_show)
    ImageView infoShowImg;
    @BindView(R.id.layout_info_show)
    LinearLayout infoShowLayout;
    @BindView(R.id.img_stock_icon)
    ImageView stateImg;
    @BindView(R.id.img_goods_show)
    ImageView goodsShowImg;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.txt_click1)
    TextView click1Txt;
    @BindView(R.id.txt_click2)
    TextView click2Txt;
    @BindView(R.id.txt_click3)
    TextView click3Txt;
    @BindView(R.id.txt_click4)
    TextView click4Txt;
    @BindView(R.id.txt_click5)
    TextView click5Txt;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    /**
     * Goods rows of the order; refilled from each "detail" response, and a tap on a row opens the
     * read-only goods popup.
     */
    private TransferDetailGoodAdapter adapter = new TransferDetailGoodAdapter();
    /**
     * Key/value rows for the basic-info section; built in initData because setListener attaches
     * its child-click listener.
     */
    private OperateRepairOrderDetailsBasicInfoAdapter infoAdapter;
    /**
     * Parallel to printTypes: index 0 of each list forms the single print option handed to the
     * print dialog.
     */
    private List<String> printTitles = new ArrayList<>();// 打印数据
    private List<String> printTypes = new ArrayList<>();// 打印数据
    /**
     * Both come from the launching intent; intentType "0" means the sending-store view, and every
     * other value is treated as the receiving-store view.
     */
    private String id, intentType;// 调拨单id、调拨类型
    /**
     * Null until the first "detail" response arrives; showInDialog reads its fee, which is safe
     * only because the receive button appears after loadStatus ran on this object.
     */
    private TranferOrderSheetObject sheetObject;
    private TranferOrderObject detailObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lifts StrictMode thread-policy checks for this thread, so disk or network work on the
        // main thread is not flagged while this screen runs.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // The layout is set before the base onCreate runs, so anything the base class does with
        // the view hierarchy during onCreate finds it already in place.
        setContentView(R.layout.activity_tranfer_order_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    /**
     * A missing "id" or "type" extra leaves that field null; initData calls intentType.equals, so
     * the caller must always supply "type".
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        if (bundle.containsKey("id")) {
            id = bundle.getString("id");
        }
        if (bundle.containsKey("type")){
            intentType = bundle.getString("type");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("调拨单详情");
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false)
                .keyboardEnable(false).statusBarDarkFont(false).autoDarkModeEnable(true).init();
        LinearLayout.LayoutParams titleBarLayoutParam = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        // The status bar is made transparent and content is not fitted to system windows, so the
        // title bar is pushed down by the status-bar height to avoid sitting under it.
        titleBarLayoutParam.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(titleBarLayoutParam);
        /* 基本信息 */
        infoAdapter = new OperateRepairOrderDetailsBasicInfoAdapter(R.layout.item_operate_repair_details_basic_info, null);
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));// 设置分割线
        list.setAdapter(adapter);
        infoList.setLayoutManager(new LinearLayoutManager(this));
        // The second right-hand title icon is the print entry and shows only when the app-level
        // print setting is on.
        if (ShareUtils.getAppPrintType()) titleBar.getRightImage2().setVisibility(View.VISIBLE);
        else titleBar.getRightImage2().setVisibility(View.GONE);
        printTitles.add("打印");
        // Chooses the print type from the transfer direction: "0" gives "15", every other value
        // gives "16".
        if (intentType.equals("0")){
            printTypes.add("15");
        } else {
            printTypes.add("16");
        }

    }

    /**
     * 联营店调拨单详情
     * */
    private void unionTranferOrderDetail(boolean isShow) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.unionTranferOrderDetail(map, isShow);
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
                CommonUtils.readyGoMain();// 前往首页
            }
        });
        titleBar.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                AppOrderPrintUtils.showPrintDialog(TransferOrderDetailActivity.this, printTitles, printTypes, id, detailsSnTxt.getText().toString());// 打印
            }
        });
        // Only pull-down refresh is used (the footer is disabled in initData), so onLoadmore is
        // left empty.
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                unionTranferOrderDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
        infoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add button inside a basic-info row reacts; it opens the fee dialog
                // whose result is sent by addFee.
                if (view.getId() == R.id.txt_add) {
                    new OperateProcureAddDialog(context, "1", "", new IDialogInterface() {
                        @Override
                        public void onConfirm(Object resultObj, String result) {
                            Map<String, Object> map = (Map<String, Object>) resultObj;
                            // Removal goes through the iterator's own remove, because removing
                            // through the map while iterating would throw
                            // ConcurrentModificationException.
                            for (Iterator it = map.entrySet().iterator(); it.hasNext(); ) {
                                Map.Entry entry = (Map.Entry) it.next();
                                Object key = entry.getKey();
                                if ("biztype".equals(key) || "sheetType".equals(key)) {
                                    it.remove();
                                }
                            }
                            // The fee is tied to this order through "bizID"; the presenter's
                            // "add_fee" response then reloads the detail.
                            map.put("bizID", id);
                            addFee(map);
                        }
                    });
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InventoryGoodObject object = (InventoryGoodObject) adapter.getItem(position);
                setGoodsDetails(object);
            }
        });
    }
    /**
     * 设置商品明细
     * */
    private void setGoodsDetails(InventoryGoodObject object) {
        // Dims the activity to half opacity while the popup is open; both the dismiss listener and
        // the close button restore it to 1.
        CommonUtils.bgAlpha(TransferOrderDetailActivity.this, 0.5f);
        View popupDetailsView = View.inflate(TransferOrderDetailActivity.this, R.layout.popup_tranfer_goods, null);
        LinearLayout layoutBottom = popupDetailsView.findViewById(R.id.layout_bottom);
        LinearLayout popupDismiss = popupDetailsView.findViewById(R.id.ll_popup_dismiss);
        popupDismiss.setVisibility(View.VISIBLE);
        layoutBottom.setVisibility(View.GONE);
        ((TextView) popupDetailsView.findViewById(R.id.tv_popup_details_code)).setText(StringUtils.getNullOrString(object.getGoodsCode()));
        ((TextView) popupDetailsView.findViewById(R.id.tv_popup_details_name)).setText((StringUtils.isEmpty(object.getBrandName()) ? "" : object.getBrandName()) + (StringUtils.isEmpty(object.getGoodsName()) ? "" : object.getGoodsName()) + (StringUtils.isEmpty(object.getSpec()) ? "" : object.getSpec()) + (StringUtils.isEmpty(object.getUnit()) ? "" : object.getUnit()));
        ((TextView) popupDetailsView.findViewById(R.id.txt_last_price)).setText("¥" + StringUtils.getNullOrString(object.getLastTransferPrice()));
        ((TextView) popupDetailsView.findViewById(R.id.txt_stock)).setText(StringUtils.getNullOrString(object.getQty()));
        ((TextView) popupDetailsView.findViewById(R.id.txt_total)).setText(StringUtils.getNullOrString(object.getTotal()));
        EditText detailsPriceEdit = popupDetailsView.findViewById(R.id.et_popup_details_price);
        EditText detailsCountEdit = popupDetailsView.findViewById(R.id.et_popup_details_count);
        EditText detailsRemarkEdit = popupDetailsView.findViewById(R.id.et_popup_details_remark);
        // All three inputs are disabled, so the shared popup layout serves here as a read-only
        // view of the line.
        detailsPriceEdit.setEnabled(false);
        detailsCountEdit.setEnabled(false);
        detailsRemarkEdit.setEnabled(false);// 只读
        // An empty comment shows as "-" so the field never looks blank.
        detailsRemarkEdit.setText(StringUtils.isEmpty(object.getComment()) ? "-" : object.getComment());
        detailsPriceEdit.setText(StringUtils.getNullOrString(object.getOutCostPrice()));
        detailsCountEdit.setText(StringUtils.getNullOrString(object.getTotalCount()));
        int width = LinearLayout.LayoutParams.MATCH_PARENT;// 宽
        // The popup is 80% of the screen height, e.g. a 2000 px screen gives 1600 px, and it spans
        // the full width.
        int height = (int) (ScreenUtils.getScreenHeight() * 0.8);// 高
        final PopupWindow mPopupWindow = new PopupWindow(popupDetailsView, width, height);
        // Setting a background drawable together with focus lets the popup close on outside touch
        // or the back key, which then runs the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        /*popWindow消失监听方法*/
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                /*dialog dismiss时处理页面的一些操作*/
                CommonUtils.bgAlpha(TransferOrderDetailActivity.this, 1f);
            }
        });
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopupAnimation);// 动画效果
        mPopupWindow.showAtLocation(popupDetailsView, Gravity.BOTTOM, 0, 0);// 父控件的底部显示
        popupDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                CommonUtils.bgAlpha(TransferOrderDetailActivity.this, 1f);
            }
        });
    }
    /**
     * 添加费用(运费)
     * */
    public void addFee(Map<String, Object> map){
        mvpPresenter.addFee(map, true);
    }

    /**
     * Single callback for every presenter success; the flag tells which request finished, and the
     * refresh animation is stopped first in every case.
     */
    @Override
    public void loadData(Object obj, String flag) {
        if (refreshLayout != null)refreshLayout.onFinishFreshAndLoad();
        switch (flag){
            case "detail":// 获取联营店调拨单详情
                // The "detail" payload holds the sheet header plus its goods lines; both object
                // fields stay set until the next detail response replaces them.
                detailObject = (TranferOrderObject) obj;
                sheetObject = detailObject.getUnionTransferSheet();
                // The bottom action bar is hidden when the logged-in shop is not the side this
                // view represents; nothing here makes it visible again, so it stays hidden for the
                // life of the screen.
                if (intentType.equals("0") && !ShareUtils.getShopId().equals(sheetObject.getOutShopId()))layoutBottom.setVisibility(View.GONE);// 非调出门店不显示操作按钮
                if (intentType.equals("1")&& !ShareUtils.getShopId().equals(sheetObject.getInShopID()))layoutBottom.setVisibility(View.GONE);// 非调入门店不显示操作按钮
                loadStatus(sheetObject);// 加载状态
                detailsSnTxt.setText(sheetObject.getCode());
                dateTxt.setText(sheetObject.getSheetTime());
                remarksTxt.setText(StringUtils.isEmpty(sheetObject.getOutVoidComment()) ? "暂无" : sheetObject.getOutVoidComment());
                // The void label is filled only for a voided order; remarks show the void comment
                // or "暂无" when empty.
                state1Txt.setText(sheetObject.getOutIsVoid() ? "已作废" : "");
                countTxt.setText(CommonUtils.getNumber(sheetObject.getTotalCount()));
                // The total must parse as a double after CommonUtils.getNumber, or parseDouble
                // throws; e.g. "12.5" is shown as "¥12.50" through the "0.00" pattern.
                priceTxt.setText("¥" + new DecimalFormat("0.00").format(Double.parseDouble(CommonUtils.getNumber(sheetObject.getTotalSalePrice()))));
                loadBasicInfo(sheetObject);
                List<InventoryGoodObject> goods = detailObject.getUnionTransferSheetDetail();
                adapter.setNewData(goods);
                break;
            case "add_fee":// 新增联营店调拨单费用
                // After a fee is added, the detail is reloaded so the fee row and totals reflect
                // it.
                unionTranferOrderDetail(false);
                break;
            case "delete":// 删除联营店调拨单
                finish();
                break;
            default:
                // Any other flag (ship, receive, void) starts the pull-to-refresh, whose listener
                // reloads the detail.
                refreshLayout.callFresh();
                break;
        }
    }
    /**
     * 加载基本信息
     * */
    private void loadBasicInfo(TranferOrderSheetObject object) {
        // Builds the nine basic-info rows from two parallel arrays: keys[i] pairs with values[i],
        // so the two arrays must keep the same order and length.
        List<OperateRepairOrderDetailsInfoBean> list = new ArrayList<>();
        String[] keys = new String[]{"调出门店", "调出仓库", "出库时间", "调出经手人", "调入门店", "调入仓库", "入库时间", "调入经手人", "运费"};
        String[] values = new String[]{object.getOutShopName(), object.getOutStorageName(), object.getAuditTime(), object.getOutHandlerName(), object.getInShopName(), object.getInStorageName(), object.getInventoryTime(), object.getInHandlerName(), object.getFee()};
        for (int i = 0; i < keys.length; i++) {
            OperateRepairOrderDetailsInfoBean bean = new OperateRepairOrderDetailsInfoBean();
            bean.setKey(keys[i]);
            bean.setValue(values[i]);
            // Rows are marked not shown when the logged-in shop is not this view's side, matching
            // the rule that hides the bottom action bar in loadData.
            if (intentType.equals("0") && !ShareUtils.getShopId().equals(object.getOutShopId()))bean.setShow(false);// 非调出门店隐藏
            if (intentType.equals("1")&& !ShareUtils.getShopId().equals(object.getInShopID()))bean.setShow(false);// 非调入门店隐藏
            list.add(bean);
        }
        infoAdapter.setNewData(list);
        infoList.setAdapter(infoAdapter);
    }

    /**
     * 加载状态
     * */
    private void loadStatus(TranferOrderSheetObject object) {
        boolean isAudit = object.getIsAudit();// 出库
        boolean isInventory = object.getIsInventory();// 入库
        // The status text depends on the view: the sending side reports shipped or not from
        // isAudit, the receiving side reports received or not from isInventory.
        stateTxt.setText(intentType.equals("0") ? isAudit ? "已出库" : "未出库" : isInventory ? "已入库" : "未入库");
        /* 按钮判断 */
        click1Txt.setVisibility(View.GONE);
        click2Txt.setVisibility(View.GONE);
        click3Txt.setVisibility(View.GONE);
        click4Txt.setVisibility(View.GONE);
        click5Txt.setVisibility(View.GONE);
        // A voided order keeps every action hidden, on both sides.
        if (object.getOutIsVoid()) return;// 已作废
        // Sending side: "again" is always offered; with neither flag set, edit, delete and ship
        // are offered per permission; once shipped but not received, only void (permission D031)
        // is added; after receipt no extra button shows.
        if (intentType.equals("0")){// 门店身份为发车方
            click5Txt.setVisibility(View.VISIBLE);//再来一份
            if (isAudit || isInventory){
                if (isAudit && !isInventory)click4Txt.setVisibility(CheckPermission.getOperatePermission("D031")? View.VISIBLE : View.GONE);// 作废
            } else {
                click1Txt.setVisibility(CheckPermission.getOperatePermission("D028")? View.VISIBLE : View.GONE);// 修改
                click2Txt.setVisibility(CheckPermission.getOperatePermission("D029")? View.VISIBLE : View.GONE);// 删除
                click3Txt.setVisibility(CheckPermission.getOperatePermission("D030")? View.VISIBLE : View.GONE);// 出库
            }
        } else {// 门店身份为收货方
            // Receiving side can act only on a shipped, not yet received order, reusing click3 as
            // the receive button; its label is set here because the sending side uses the same
            // view for shipping.
            if (isAudit && !isInventory){// 状态只能为待入库
                click3Txt.setVisibility(CheckPermission.getOperatePermission("D032")? View.VISIBLE : View.GONE);// 入库
                click3Txt.setText("入库");
            }
        }
    }

    /**
     * Handles all buttons and fold toggles of the page; a repeated tap on the same view is dropped
     * by the double-click guard before anything runs.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        Bundle bundle = new Bundle();
        // Both edit and "again" open the add screen with this order id; "again" also sets type
        // "again" so that screen can tell the two apart.
        bundle.putString("orderId", id);
        switch (view.getId()) {
            case R.id.txt_click1:// 修改
                readyGo(TransferOrderAddActivity.class, bundle);
                break;
            case R.id.txt_click2:// 删除
                showHintDialog("是否删除该调拨单？", 2);
                break;
            case R.id.txt_click3:// 出库&入库
                // The same button confirms shipping (dialog type 1) on the sending side and
                // receiving (dialog type 3) on the other.
                if (intentType.equals("0"))showHintDialog("出库后，本单将无法修改，此操作不可撤销，是否继续？", 1);
                else showHintDialog("入库后，本单将无法修改，此操作不可撤销，是否继续？", 3);
                break;
            case R.id.txt_click5:// 再来一份
                bundle.putString("type", "again");
                readyGo(TransferOrderAddActivity.class, bundle);
                break;
            case R.id.txt_click4:// 作废
                showHintDialog("是否作废该调拨单？", 4);
                break;
            case R.id.img_show:// 详情折叠
                // Each toggle hides or shows its section and turns the arrow 180 degrees when
                // folded, back to 0 when open.
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    showImg.setRotation(180);
                    infoLayout.setVisibility(View.GONE);
                } else {
                    showImg.setRotation(0);
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_goods_show:// 展示商品信息 开关
                if (list.getVisibility() == View.VISIBLE) {
                    goodsShowImg.setRotation(180);
                    list.setVisibility(View.GONE);
                } else {
                    goodsShowImg.setRotation(0);
                    list.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_info_show:// 基本信息
                if (infoShowLayout.getVisibility() == View.VISIBLE){
                    infoShowImg.setRotation(180);
                    infoShowLayout.setVisibility(View.GONE);
                } else {
                    infoShowImg.setRotation(0);
                    infoShowLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * type 操作类型
     * 1 发车
     * 2 删除
     * 3 入库
     * 4 作废
     * */
    public void showHintDialog(String message, int type) {
        HintDialogUtils.showHintDialog(TransferOrderDetailActivity.this, message, new IDialogInterface() {
            @Override
            public void onConfirm(Object resultObj, String result) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                switch (type){
                    case 1:// 发车
                        mvpPresenter.unionTranferOrderoutUnion(map);
                        break;
                    case 2:// 删除
                        mvpPresenter.unionTranferOrderDelete(map);
                        break;
                    case 3:// 入库
                        showInDialog();
                        break;
                    case 4:// 作废
                        mvpPresenter.unionTranferOrderOut(map);
                        break;
                }
            }
        });
    }

    /**
     *  显示联营店入库后弹窗
     * */
    private void showInDialog() {
        new TransferInUnionDialog(TransferOrderDetailActivity.this, TransferOrderDetailActivity.this, id, StringUtils.isEmpty(sheetObject.getFee()) ? "" : sheetObject.getFee(), new IDialogInterface() {
            @Override
            public void onConfirm(Object resultObj, String result) {
                if (!StringUtils.isEmpty(result) && TextUtils.equals(result, "cancel"))unionTranferOrderDetail(false);
                else {
                    Map<String, Object> map = (Map<String, Object>) resultObj;
                    map.put("id", id);
                    mvpPresenter.unionTranferOrderInUnion(map);
                }
            }
        });
    }

    @Override
    public void loadFail(String message, String tag) {
        // On failure only the refresh animation stops; the page keeps whatever it last showed.
        if (refreshLayout != null)refreshLayout.onFinishFreshAndLoad();
    }

    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is rebuilt if missing, then the order reloads on every resume, so
        // returning from the edit screen shows fresh data.
        if (mvpPresenter == null) mvpPresenter = new OperatePresenter(this, this);
        unionTranferOrderDetail(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends a Notice with code 36 and the order's void state only if a detail was loaded, so
        // nothing is posted when no response arrived.
        if (detailObject != null) {
            post(new Notice(36, detailObject.getUnionTransferSheet().getOutIsVoid()));
        }
    }
}
