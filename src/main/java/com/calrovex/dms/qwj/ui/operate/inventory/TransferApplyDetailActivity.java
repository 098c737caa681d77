/*
 * Shows one transfer application and offers the actions allowed by its state and by which side of
 * the transfer this shop is on. The sheet is read on every resume, on pull-to-refresh, and after
 * each successful void, submit or refuse. Each "detail" answer updates sheet and the goods
 * adapter, and showSheet derives the state text and which bar shows. Making a transfer order or
 * viewing an existing one opens another screen; the other actions call the presenter with the same
 * id map.
 */
package com.calrovex.dms.qwj.ui.operate.inventory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.InventoryGoodObject;
import com.calrovex.dms.bean.operate.TranferApplySheetObject;
import com.calrovex.dms.bean.operate.TranferOrderObject;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.HashMap;
import java.util.Map;

/**
 * One transfer application, opened with its "id" and the list "type" ("1" an application of
 * this shop, "2" one sent to it). Own applications can be voided or submitted; received ones can
 * be refused or turned into a transfer order (TransferOrderAddActivity, type "apply"). The code
 * of a transfer made from it opens that transfer.
 */
public class TransferApplyDetailActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleBar;
    SpringView refreshLayout;
    ImageView stateImg;
    TextView stateTxt;
    LinearLayout infoLayout;
    TextView detailsSnTxt;
    TextView applyUserTxt;
    TextView applyDateTxt;
    TextView remarksTxt;
    TextView outshopTxt;
    TextView inshopTxt;
    TextView state2Txt;
    TextView sheetcodeTxt;
    ImageView showImg;
    ImageView goodsShowImg;
    RecyclerView list;
    TextView countTxt;
    TextView priceTxt;
    LinearLayout inbottomLayout;
    LinearLayout outbottomLayout;
    TextView click1Txt;
    TextView click2Txt;
    TextView click3Txt;
    TextView click4Txt;
    TextView click5Txt;

    /**
     * Application id from the extras; it stays "" when none is given.
     */
    private String id = "";
    /**
     * Which list opened the screen. It stays "1" when the extra is missing, and it decides which
     * action bar showSheet may show.
     */
    private String type = "1";
    /**
     * Sheet part of the last "detail" answer. It is null before the first one, which is why the
     * transfer links check it.
     */
    private TranferApplySheetObject sheet;
    /**
     * Adapter for the goods lines, fed from the same answer as sheet.
     */
    private final GoodsAdapter adapter = new GoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer_apply_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        id = StringUtils.getNullOrString(extras.getString("id"));
        if (extras.containsKey("type")) {
            // A "type" extra that is present but null is stored as null. showSheet then shows
            // neither bar, since both checks compare a literal with equals.
            type = extras.getString("type");
        }
    }

    @Override
    protected void initData() {
        titleBar.setTitle("调拨申请详情");
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the goods list moves with the surrounding page.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        // The five action views get their labels once here. Which of them can be seen is decided
        // by their bars and by showSheet.
        click1Txt.setText("作废");
        click2Txt.setText("提交");
        click3Txt.setText("拒绝");
        click4Txt.setText("调拨开单");
        click5Txt.setText("查看调拨单");
        // Both bars stay hidden until a sheet has loaded, so no action can be taken before the
        // state is known.
        inbottomLayout.setVisibility(View.GONE);
        outbottomLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A transfer made from this application changes its state, so it is read on every return.
        mvpPresenter.unionTranferApplyDetail(idMap(), true);
    }

    /**
     * Builds a new map for each request, holding the application id under "id".
     */
    private Map<String, Object> idMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        return map;
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mvpPresenter.unionTranferApplyDetail(idMap(), false);
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    /**
     * Click handler keyed by view id; a repeat click on the same view is ignored.
     */
    public void onClick(View view) {
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_show:
                infoLayout.setVisibility(infoLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.img_goods_show:
                list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.txt_click1:
                // Void, submit and refuse each send only the id, and their answers share one
                // branch in loadData.
                mvpPresenter.unionTranferApplyInvalid(idMap());
                break;
            case R.id.txt_click2:
                mvpPresenter.unionTranferApplySubmit(idMap());
                break;
            case R.id.txt_click3:
                mvpPresenter.unionTranferApplyAuditRefuse(idMap());
                break;
            case R.id.txt_click4:
                // The order screen gets this application as "orderId" with type "apply". On
                // return, onResume re-reads this application.
                Bundle bundle = new Bundle();
                bundle.putString("orderId", id);
                bundle.putString("type", "apply");
                readyGo(TransferOrderAddActivity.class, bundle);
                break;
            case R.id.txt_click5:
            // The fifth button and the transfer code both open the transfer made from this
            // application, and only once one exists.
            case R.id.txt_sheetcode:
                if (sheet != null && !StringUtils.isEmpty(sheet.getUnionTransferID())) {
                    Bundle transfer = new Bundle();
                    transfer.putString("id", sheet.getUnionTransferID());
                    readyGo(TransferOrderDetailActivity.class, transfer);
                }
                break;
        }
    }

    @Override
    public void loadData(Object data, String tag) {
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
        switch (tag) {
            case "detail":
                TranferOrderObject object = (TranferOrderObject) data;
                // The answer holds the sheet and its goods lines. The goods are set even when the
                // sheet is null, but the header and bars are then left as before.
                sheet = object.getSheet();
                adapter.setNewData(object.getUnionTransferSheetDetail());
                if (sheet != null) {
                    showSheet();
                }
                break;
            case "invalid":
            case "submit":
            case "auditRefuse":
                // All three actions show the same toast and then re-read the sheet so its new
                // state is shown.
                Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                mvpPresenter.unionTranferApplyDetail(idMap(), true);
                break;
        }
    }

    private void showSheet() {
        // The state text follows a priority order: voided first, then stocked in, then audited,
        // else awaiting audit. For example, a sheet that is both audited and stocked in shows
        // "已入库".
        boolean isVoid = sheet.getOutIsVoid();
        boolean audited = sheet.getAudit();
        String state = isVoid ? "已作废" : sheet.getInventory() ? "已入库" : audited ? "已审核" : "待审核";
        stateTxt.setText(state);
        state2Txt.setText(state);
        detailsSnTxt.setText(StringUtils.getNullOrString(sheet.getCode()));
        applyUserTxt.setText(StringUtils.getNullOrString(sheet.getOperatorName()));
        applyDateTxt.setText(StringUtils.getNullOrString(sheet.getSheetTime()));
        remarksTxt.setText(StringUtils.getNullOrString(sheet.getComment()));
        outshopTxt.setText(StringUtils.getNullOrString(sheet.getOutShopName()));
        inshopTxt.setText(StringUtils.getNullOrString(sheet.getInShopName()));
        sheetcodeTxt.setText(StringUtils.getNullOrString(sheet.getUnionTransferCode()));
        countTxt.setText(StringUtils.getNullOrStringNum(sheet.getTotalApplyQty()));
        priceTxt.setText("¥" + StringUtils.getNullOrStringNum(sheet.getTotalApplyMoney()));
        // Only an application that is neither audited nor voided can still be acted on: by this
        // shop when it is its own ("1"), by the sending shop otherwise ("2").
        boolean open = !isVoid && !audited;
        // For example, type "2" with an open sheet shows only outbottomLayout, while a voided
        // sheet hides both bars whatever the type.
        inbottomLayout.setVisibility("1".equals(type) && open ? View.VISIBLE : View.GONE);
        outbottomLayout.setVisibility("2".equals(type) && open ? View.VISIBLE : View.GONE);
        // The view-transfer button shows only when the sheet names a transfer id.
        click5Txt.setVisibility(StringUtils.isEmpty(sheet.getUnionTransferID()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadFail(String message, String tag) {
        // A failed read only stops the refresh header; the last sheet stays shown.
        if (refreshLayout != null) {
            refreshLayout.onFinishFreshAndLoad();
        }
    }

    /** One applied goods line: brand, code and name, then the quantity. */
    private static class GoodsAdapter extends BaseQuickAdapter<InventoryGoodObject, BaseViewHolder> {
        /**
         * Every goods line uses the shared title-and-content row layout.
         */
        GoodsAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, InventoryGoodObject item) {
            // The title joins brand, code and name with single spaces. Each part goes through
            // getNullOrString, and the spaces are always added.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getBrandName()) + " " + StringUtils.getNullOrString(item.getGoodsCode())
                    + " " + StringUtils.getNullOrString(item.getGoodsName()));
            // The content is the label "数量" followed by the quantity passed through
            // getNullOrStringNum.
            helper.setText(R.id.txt_row_content, "数量 " + StringUtils.getNullOrStringNum(item.getQty()));
        }
    }
}
