/*
 * Shows one transfer sheet's header, extra info and goods lines, and lets the user print, edit,
 * delete or audit it. On start it reads the sheet id from the bundle and asks the presenter for
 * the details; replies arrive in loadData, which branches on a type string: "detail" fills the
 * screen, "delete" closes it, "examine" reloads it. The loaded bean is shared state: printing,
 * item clicks and the list-refresh notice on close all depend on it having arrived. Edit, delete
 * and audit each check their own operate permission first, and sheets whose state is not 0 hide
 * the action row.
 */
package com.calrovex.dms.lf.ui.transfer;

import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.adapter.transfer.TransferSheetDetailsAdapter;
import com.calrovex.dms.lf.bean.transfer.TransferSheetDetailsBean;
import com.calrovex.dms.lf.bean.transfer.TransferSheetGoodsBean;
import com.calrovex.dms.lf.dialog.transfer.TransferSheetDetailsDialog;
import com.calrovex.dms.lf.persenter.TransferSheetPresenter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.interfaces.IDialogInterface;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.utils.AppOrderPrintUtils;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.CustomItemDecoration;
import com.calrovex.dms.qwj.utils.HintDialogUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @title 转出单详情
 */
public class TransferSheetDetailsActivity extends BaseMvpActivity<TransferSheetPresenter> implements ILoadView {

    MyTitleBar titleView;
    ImageView img_state;
    TextView txt_state, txt_num;
    ImageView img_info;
    LinearLayout layout_info;
    TextView txt_out_warehouse, txt_in_warehouse, txt_handler_name, txt_time, txt_audit_time, txt_operator_name,  txt_comment;
    ImageView img_other;
    LinearLayout layout_other;
    RecyclerView recyclerView;
    TextView txt_edit_click, txt_delete_click;
    SpringView layout_refresh;
    ImageView img_goods;
    TextView txt_examine_click;
    /**
     * ll_transfer_sheet is shown only while the loaded sheet's state is 0.
     */
    LinearLayout layout_goods, ll_goods_list, ll_transfer_sheet;

    private TransferSheetDetailsAdapter adapter = new TransferSheetDetailsAdapter();

    /**
     * Sheet id taken from the launching bundle; sent with the detail, delete and audit requests
     * and passed to edit and print. It stays null if the bundle lacked the key.
     */
    private String id;
    /**
     * Null until the first "detail" reply; printing and both list-refresh notices check it before
     * use.
     */
    private TransferSheetDetailsBean transferSheetDetailsBean;

    //打印类型
    private List<String> printTitles = new ArrayList<>();
    /**
     * Parallel to printTitles: the title at index i pairs with the type at index i, so both lists
     * must be added to together.
     */
    private List<String> printTypes = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Permits every operation the thread policy covers, so disk or network work on the main
        // thread raises no StrictMode penalty on this screen.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .permitAll().build());
        // The layout is set before super.onCreate, so anything the base class does during onCreate
        // can already see the views.
        setContentView(R.layout.activity_transfer_details);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, reapplying these status bar settings each time the screen returns
        // to the foreground.
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏，不写默认透明色
                .keyboardEnable(false)
                .statusBarDarkFont(true)//白色状态栏使用，默认需要将状态栏字体颜色置黑
                .autoDarkModeEnable(true)// 自动状态栏字体变色，状态栏颜色根据当前界面色调自动改变
                .init();
    }

    @Override
    protected void initData() {
        titleView.setTitle("转出仓详情");

        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(false) //不跟随系统窗口
                .keyboardEnable(false) //不与软键盘结合，默认也为false
                .statusBarDarkFont(false)//需要将状态栏字体颜色置白色，默认也是白色
                .autoDarkModeEnable(true) // 自动状态栏字体变色，状态栏颜色根据当前界面色调自动改变
                .init();
        // With a transparent status bar and fitsSystemWindows off, the content starts under the
        // status bar, so the title bar is pushed down by its height; the cast requires the title
        // bar's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        lp.topMargin = ImmersionBar.getStatusBarHeight(this);
        titleView.setLayoutParams(lp);

        // Only a pull-down header is set and the footer is disabled, so the goods list never loads
        // more pages.
        layout_refresh.setHeader(new DefaultHeader(this));
        layout_refresh.setEnableFooter(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider is 0.5dp converted to pixels for the current density, for example 1px at
        // density 2.
        recyclerView.addItemDecoration(CustomItemDecoration.createVertical(this, ConvertUtils.dp2px(0.5f)));
        recyclerView.setAdapter(adapter);

        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The first load passes true; the pull-to-refresh load passes false for the same flag.
        mvpPresenter.getTransferSheetDetails(map, true);

        // The second title-bar icon, which opens printing, is shown only when
        // ShareUtils.getAppPrintType() returns true.
        if(ShareUtils.getAppPrintType()){
            titleView.getRightImage2().setVisibility(View.VISIBLE);
        }else {
            titleView.getRightImage2().setVisibility(View.GONE);
        }
        // One print option: the title "打印" paired with type "30".
        printTitles.add("打印");
        printTypes.add("30");
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // If the key is missing, id stays null and later requests send a null id.
        if (bundle.containsKey("id")) {
            id = bundle.getString("id");
        }
    }

    @Override
    protected TransferSheetPresenter createPresenter() {
        return new TransferSheetPresenter(this, this);
    }


    @Override
    protected void setListener() {
        super.setListener();
        //标题栏
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.readyGoMain();
            }
        });
        titleView.getRightImage2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps are screened by this view's id; a tap judged a double click does
                // nothing.
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Printing starts only after the details have loaded, because the sheet code sent
                // to the print dialog comes from the bean.
                if (transferSheetDetailsBean != null) {
                    String inventoryCode = transferSheetDetailsBean.getTransferSheet().getCode();

                    AppOrderPrintUtils.showPrintDialog(TransferSheetDetailsActivity.this,printTitles,printTypes,id,inventoryCode);

                }
            }
        });
        //下拉刷新
        layout_refresh.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the same sheet; loadData stops the refresh animation when the reply
                // arrives.
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                mvpPresenter.getTransferSheetDetails(map, false);
            }

            // Left empty because the footer is disabled, so load-more is never triggered.
            @Override
            public void onLoadmore() {

            }
        });
        txt_delete_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission D020 is checked before the dialog, so a user without it never sees
                // the confirmation.
                if (!CheckPermission.getOperatePermission("D020")){
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                HintDialogUtils.showHintDialog(TransferSheetDetailsActivity.this,
                        "确定删除？",
                        "确定"
                        , "取消"
                        , new IDialogInterface() {
                            @Override
                            public void onConfirm(Object obj, String type) {
                                Map<String, String> map = new HashMap<>();
                                map.put("id", id);
                                // Only the confirm callback sends the delete; its reply arrives in
                                // loadData as "delete".
                                mvpPresenter.deleteTransferSheet(map, true);
                            }
                        });
            }
        });
        txt_examine_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Auditing needs permission D021, checked before the confirmation dialog.
                if (!CheckPermission.getOperatePermission("D021")){
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                HintDialogUtils.showHintDialog(TransferSheetDetailsActivity.this,
                        "审核后，本单将无法修改，是否继续",
                        "确定"
                        , "取消"
                        , new IDialogInterface() {
                            @Override
                            public void onConfirm(Object obj, String type) {
                                Map<String, String> map = new HashMap<>();
                                map.put("id", id);
                                // The reply arrives as "examine", which loadData answers by
                                // reloading the details.
                                mvpPresenter.examineTransferSheet(map, true);
                            }
                        });
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list that loadData gave to the adapter, so list
                // rows and bean entries line up.
                TransferSheetGoodsBean detailsBean = transferSheetDetailsBean.getTransferDetail().get(position);

                new TransferSheetDetailsDialog(TransferSheetDetailsActivity.this, TransferSheetDetailsActivity.this,detailsBean);
            }
        });
    }

    @Override
    protected boolean isBindRxBusHere() {
        // Returning true opts this screen into bus notices, which dealRxbus below handles.
        return true;
    }

    public void onClick(View view) {
        // A repeated tap on the same view id is dropped before any branch runs.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        // The bundle is built for every click but only the edit case uses it.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", id);
        switch (view.getId()) {
            case R.id.img_goods:
                if (layout_goods.getVisibility() == View.VISIBLE) {
                    // Collapsing a section turns its arrow 180 degrees; expanding sets it back to
                    // 0.
                    img_goods.setRotation(180);
                    layout_goods.setVisibility(View.GONE);
                } else {
                    img_goods.setRotation(0);
                    layout_goods.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_info:
                if (layout_info.getVisibility() == View.VISIBLE) {
                    img_info.setRotation(180);
                    layout_info.setVisibility(View.GONE);
                } else {
                    img_info.setRotation(0);
                    layout_info.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_other:
                if (layout_other.getVisibility() == View.VISIBLE) {
                    img_other.setRotation(180);
                    layout_other.setVisibility(View.GONE);
                } else {
                    img_other.setRotation(0);
                    layout_other.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txt_edit_click:
                // Editing needs permission D019; without it a toast is shown and nothing opens.
                if (!CheckPermission.getOperatePermission("D019")){
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens the add screen with orderId set to this sheet's id, so it loads this sheet
                // for editing.
                readyGo(TransferSheetAddActivity.class, bundle);
                break;
        }
    }
    @Override
    public void loadData(Object obj, String type) {
        // The refresh animation is stopped first for every reply type.
        if (layout_refresh != null) {
            layout_refresh.onFinishFreshAndLoad();
        }
        switch (type) {
            case "detail":
                transferSheetDetailsBean = (TransferSheetDetailsBean) obj;
                // State 0 counts as unaudited; any other value is treated as audited, which hides
                // the action row and changes the state icon.
                int state = transferSheetDetailsBean.getTransferSheet().getInventoryState();
                txt_state.setText(state ==0?"未审核":"已审核");
                if(state==0){
                    ll_transfer_sheet.setVisibility(View.VISIBLE);
                    img_state.setBackgroundResource(R.mipmap.icon_undone);
                }else {
                    ll_transfer_sheet.setVisibility(View.GONE);
                    img_state.setBackgroundResource(R.mipmap.icon_paysuc);
                }
                txt_num.setText(transferSheetDetailsBean.getTransferSheet().getCode()+"");

                txt_out_warehouse.setText(transferSheetDetailsBean.getTransferSheet().getOutStorageName() + "");
                txt_in_warehouse.setText(transferSheetDetailsBean.getTransferSheet().getInStorageName() + "");
                txt_handler_name.setText(transferSheetDetailsBean.getTransferSheet().getHandlerName() + "");
                txt_time.setText(transferSheetDetailsBean.getTransferSheet().getTransferTime() + "");
                String comment = transferSheetDetailsBean.getTransferSheet().getComment();
                // Empty comment or audit time shows a placeholder instead of blank text.
                txt_comment.setText(TextUtils.isEmpty(comment) ? "暂无":comment);
                String audit_time = transferSheetDetailsBean.getTransferSheet().getAuditTime();
                txt_audit_time.setText(TextUtils.isEmpty(audit_time) ? "--":audit_time);

                // An unaudited sheet always shows "-" for the operator; an audited one shows "--"
                // only when the name is empty.
                if(state==0){
                    txt_operator_name.setText("-");
                }else {
                    txt_operator_name.setText(TextUtils.isEmpty(transferSheetDetailsBean.getTransferSheet().getOperatorName()) ? "--":transferSheetDetailsBean.getTransferSheet().getOperatorName());
                }


                // Replaces the whole goods list, so a refresh does not append duplicate rows.
                adapter.setNewData(transferSheetDetailsBean.getTransferDetail());
                break;
            case "delete":
                // The list-refresh notice (type 37) is posted only if a detail had loaded, then
                // the screen closes.
                if(transferSheetDetailsBean != null){
                    // 通知转出单列表刷新
                    post(new Notice(37, ""));
                }
                finish();
                break;
            case "examine":
                // Reloads after auditing so the state, audit time and operator reflect the new
                // status and the action row hides.
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                mvpPresenter.getTransferSheetDetails(map, true);
                break;
            default:
                // Any other reply type starts the pull-to-refresh, whose listener reloads the
                // details.
                layout_refresh.callFresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On close, notice 37 is posted whenever details had loaded, so the transfer sheet list
        // refreshes even without a delete.
        if(transferSheetDetailsBean != null){
            // 通知转出单列表刷新
            post(new Notice(37, ""));
        }

    }
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        // 转出单详情需要重新加载
        if (notice.type == 39) {
            // Notice 39 carries a sheet id as its content, cast to String; the details for that id
            // are loaded, while the id field keeps its old value.
            String transferId = (String) notice.content;
            Map<String, String> map = new HashMap<>();
            map.put("id", transferId);
            mvpPresenter.getTransferSheetDetails(map, true);
        }
    }

    @Override
    public void loadFail(String message, String tag) {

    }

}
