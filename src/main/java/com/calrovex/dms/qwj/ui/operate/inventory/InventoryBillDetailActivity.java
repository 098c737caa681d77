/*
 * Shows one stocktake sheet, fetched by its id, and lets the user collapse its sections, open it
 * for editing or send it for review. onResume calls stockManageDetail(true), and the presenter
 * answers through loadData with the tag "detail". That reply fills the header fields, the status,
 * the net amount and the goods adapter. Pull-to-refresh repeats the request with false, and a
 * "save_details" reply starts a fresh fetch. detailObject is set only by a "detail" reply, and
 * loadStatus and the edit branch of onClick read it.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InventoryDetailInfoObject;
import com.calrovex.dms.bean.operate.InventoryDetailObject;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.qwj.adapter.operate.InventoryDetailGoodAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.CustomItemDecoration;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InventoryBillDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {
    /**
     * Package-private, so InventoryBillDetailActivity_ViewBinding in the same package can assign
     * these views; they are null before it binds and after its unbind.
     */
    MyTitleBar titleBar;
    SpringView refreshLayout;
    ImageView stateImg;
    TextView stateTxt;

    LinearLayout infoLayout;
    TextView detailsSnTxt;
    TextView dateTxt;
    TextView warehouseTxt;
    TextView showNameTxt;
    TextView remarksTxt;
    ImageView showImg;
    ImageView showgoodsImg;

    RecyclerView list;

    TextView moneyTxt;
    TextView editTxt;
    TextView checkTxt;

    LinearLayout clickLayout;


    /**
     * Sheet id read from the "id" extra; if the extra is absent it stays null and is still put
     * into every request map.
     */
    private String id;
    /**
     * Last "detail" reply; null until the first one arrives, so code that reads it depends on that
     * reply.
     */
    private InventoryDetailObject detailObject;
    /**
     * Created with the activity so initData can attach it to the list before any data exists.
     */
    private InventoryDetailGoodAdapter adapter = new InventoryDetailGoodAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // permitAll lifts every StrictMode thread-policy check for the thread running onCreate, so
        // disk or network work there is not reported.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setContentView(R.layout.activity_inventory_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras.containsKey("id")) {
            id = extras.getString("id");
        }
    }

    @Override
    protected void initData() {
        // Title reads "Stocktake sheet details".
        titleBar.setTitle("盘点单详情");
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true)
                .init();
        // The status bar is transparent and fitsSystemWindows is false, so content draws beneath
        // it; adding the status-bar height as top margin keeps the title bar below it. The cast
        // requires the title bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleBar.setLayoutParams(layoutParams);

        refreshLayout.setHeader(new DefaultHeader(this));
        // Only the pull-down header is enabled, so the empty onLoadmore has nothing to handle.
        refreshLayout.setEnableFooter(false);

        list.setLayoutManager(new LinearLayoutManager(this));
        // Divider of 0.5dp, converted to pixels for the current screen density.
        list.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);

        // Permission "D010" gates the edit button and "D012" gates the review button; loadStatus
        // also checks both to decide whether the action bar is shown at all.
        if (!CheckPermission.getOperatePermission("D010")) {
            editTxt.setVisibility(View.GONE);
        }
        if (!CheckPermission.getOperatePermission("D012")) {
            checkTxt.setVisibility(View.GONE);
        }
    }


    /**
     * Sends {"id": id} to the presenter and forwards the flag unchanged; only pull-to-refresh
     * passes false, since the spring header already shows progress there.
     */
    private void stockManageDetail(boolean isShow) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        mvpPresenter.stockManageDetail(map, isShow);
    }


    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });

        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                stockManageDetail(false);
            }

            @Override
            public void onLoadmore() {

            }
        });
    }

    @Override
    public void loadData(Object data, String type) {
        // Any reply closes the refresh header; the null check covers replies that arrive after
        // unbind has cleared the views.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (type) {
            case "detail"://盘点单详情
                // The cast assumes the presenter delivers an InventoryDetailObject for this tag; a
                // null sheet would throw on the next line.
                detailObject = (InventoryDetailObject) data;
                InventoryDetailInfoObject sheet = detailObject.getStockTakeSheet();
                // Runs after detailObject is assigned because loadStatus reads the sheet's shop
                // from it.
                loadStatus(sheet.getInventoryState());
                detailsSnTxt.setText(sheet.getCode());
                dateTxt.setText(sheet.getStockTakeTime());
                warehouseTxt.setText(sheet.getStorageName());
                // An empty shop name shows "-", and an empty comment shows "暂无" (none).
                showNameTxt.setText(StringUtils.isEmpty(sheet.getShopName()) ? "-" : sheet.getShopName());
                remarksTxt.setText(StringUtils.isEmpty(sheet.getComment()) ? "暂无" : sheet.getComment());

                ArrayList<InventoryGoodObject> transferDetailList = detailObject.getTransferDetail();
                // The displayed amount is profit minus shortage with no rounding, e.g. 120.50 −
                // 30.25 gives "¥ 90.25", and 50.00 − 60.00 gives "¥ -10.00".
                BigDecimal profitMoney = new BigDecimal(sheet.getProfitMoney());//盘盈金额
                BigDecimal shortMoney = new BigDecimal(sheet.getShortMoney());//盘亏金额
                moneyTxt.setText("¥ " + profitMoney.subtract(shortMoney));

                // Replaces the adapter's rows with the sheet's goods; the review check in onClick
                // counts these rows.
                adapter.setNewData(transferDetailList);
                break;
            case "save_details":
                // Fetches again with the loading flag so the screen reflects the changed sheet.
                stockManageDetail(true);
                break;
        }
    }

    /**
     * Hides the action bar, then shows it only for state "0" when the logged-in shop equals the
     * sheet's shop, then hides it again if both permissions are missing. For example, state "0",
     * same shop and only D012 leaves the bar visible with the edit button already hidden by
     * initData. inventoryState must be non-null. States other than "0" and "1" leave the icon and
     * text unchanged.
     */
    private void loadStatus(String inventoryState) {
        clickLayout.setVisibility(View.GONE);
        if (inventoryState.equals("0") && ShareUtils.getShopId().equals(detailObject.getStockTakeSheet().getShopID()))//当前登录门店=盘点单所属门店
            clickLayout.setVisibility(View.VISIBLE);
        if (!CheckPermission.getOperatePermission("D010") && !CheckPermission.getOperatePermission("D012"))
            clickLayout.setVisibility(View.GONE);
        switch (inventoryState) {
            case "0"://未审核
                stateImg.setImageResource(R.mipmap.icon_status_wait);
                stateTxt.setText("未审核");
                break;
            case "1"://已审核
                stateImg.setImageResource(R.mipmap.mall_icon_comp);
                stateTxt.setText("已审核 ");
                break;
        }
    }

    /**
     * Receives clicks from the four views wired by the binding class; NoDoubleClickUtils drops a
     * repeated tap on the same view id before any branch runs.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_show:
                // Toggles the info section; the arrow is rotated 180° while collapsed and 0° while
                // expanded.
                if (infoLayout.getVisibility() == View.VISIBLE) {
                    showImg.setRotation(180);
                    infoLayout.setVisibility(View.GONE);
                } else {
                    showImg.setRotation(0);
                    infoLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_goods_show:
                if (list.getVisibility() == View.VISIBLE) {
                    showgoodsImg.setRotation(180);
                    list.setVisibility(View.GONE);
                } else {
                    showgoodsImg.setRotation(0);
                    list.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_click1://编辑
                // Copies each item's goods id into its ID before the whole sheet is passed as
                // Serializable "data" to InventoryBillActivity. This changes the objects held in
                // detailObject.
                ArrayList<InventoryGoodObject> details = detailObject.getTransferDetail();
                if (details != null && details.size() > 0) {
                    for (InventoryGoodObject bean : details) {
                        bean.setID(bean.getGoodsID());
                    }
                }
                bundle = new Bundle();
                bundle.putSerializable("data", detailObject);
                readyGo(InventoryBillActivity.class, bundle);
                break;
            case R.id.txt_click2://审核
                // Review is refused when the adapter has no rows, with the toast "请添加商品" (please
                // add goods).
                if (adapter.getData().size() == 0) {
                    Toast.makeText(context, "请添加商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                setSaveDialog();
                break;
        }
    }

    /**
     * Dims the window to half opacity and shows a full-screen, focusable confirmation popup. The
     * dismiss listener restores full opacity however the popup closes.
     */
    private void setSaveDialog() {
        bgAlpha(0.5f);
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> bgAlpha(1f));

        View contentView = getLayoutInflater().inflate(R.layout.item_dialog_procure_examine, null);
        popupWindow.setContentView(contentView);// 设置View
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        TextView titleTxt = contentView.findViewById(R.id.title);
        TextView messageTxt = contentView.findViewById(R.id.message);
        LinearLayout timeLayout = (LinearLayout) contentView.findViewById(R.id.layout_time);
        // The time row of this shared layout is hidden. The title warns that the sheet cannot be
        // modified after review; the message says stock is updated but cost prices and historical
        // reports are not.
        timeLayout.setVisibility(View.GONE);
        titleTxt.setText("审核后本单将无法修改，是否继续？");
        messageTxt.setText("注：商品库存相应更新，但不影响成本价格及历史报表数据。");
        Button noBtn = (Button) contentView.findViewById(R.id.no);
        noBtn.setText("取消");
        Button yesBtn = (Button) contentView.findViewById(R.id.yes);
        yesBtn.setText("保存");
        noBtn.setOnClickListener((v) -> {
            popupWindow.dismiss();
            bgAlpha(1f);
        });
        yesBtn.setOnClickListener((v) -> {
            popupWindow.dismiss();
            bgAlpha(1f);
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            // Sends the review request with {"id": id}; the outcome comes back through loadData or
            // loadFail.
            mvpPresenter.examineStockSheet(map);
        });
    }

    /**
     * 屏幕背景色透明度设置
     *
     * @param bgAlpha 透明度
     */
    private void bgAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5f while the popup is up and 1f to
        // restore it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().setAttributes(params);
    }

    @Override
    public void loadFail(String message, String tag) {
        // A failure only closes the refresh header. The previously shown data stays and no message
        // is shown here.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing, then refetches. Because this runs on every
        // resume, returning from InventoryBillActivity shows the edited sheet.
        if (mvpPresenter == null)
            mvpPresenter = new OperatePresenter(this, this);
        stockManageDetail(true);
    }

}
