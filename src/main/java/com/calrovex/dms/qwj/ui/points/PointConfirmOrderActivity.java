/*
 * Shows an exchange that was created elsewhere and passed in whole as a serialized extra: its
 * goods, total count and total points. The user then picks a delivery address and submits. The
 * address starts as the empty placeholder; onActivityResult fills addressId and swaps in the
 * filled address card. submit refuses to send until addressId is set, then posts the customer, the
 * address and the exchange's ids, and closes on success. addressId is the state shared by the
 * picker result and the submit.
 */
package com.calrovex.dms.qwj.ui.points;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.order.MineReceivingGoodsAddressActivity;
import com.calrovex.dms.bean.PartsMallReceivingGoodsBean;
import com.calrovex.dms.bean.points.PointConvertListObject;
import com.calrovex.dms.bean.points.PointMallHomeObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Confirms a points exchange (确认兑换), opened with the exchange as "data" from a points goods
 * or the exchange list: the delivery address (picked in MineReceivingGoodsAddressActivity, which
 * answers with result code 260), the goods and the points; "提交" places the exchange.
 */
public class PointConfirmOrderActivity extends BaseActivity {

    MyTitleBar titleView;
    LinearLayout addressLayout;
    TextView addressNameTxt;
    TextView addressTelTxt;
    TextView addressDetailTxt;
    LinearLayout addressEmptyLayout;
    RecyclerView goodsList;
    TextView totalTxt;
    TextView pointTxt;

    /**
     * Null when the extra is missing; initData then shows only the empty address and list, and
     * submit sends no ids.
     */
    private PointMallHomeObject order;
    /**
     * Empty until an address comes back from the picker; submit checks this field, not the visible
     * card.
     */
    private String addressId = "";
    private final GoodsAdapter adapter = new GoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_point_confirm_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        order = (PointMallHomeObject) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        titleView.setTitle("确认兑换");
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(adapter);
        // The screen always starts with no address chosen, whatever the exchange holds.
        addressLayout.setVisibility(View.GONE);
        addressEmptyLayout.setVisibility(View.VISIBLE);
        if (order != null) {
            adapter.setNewData(order.getList());
            totalTxt.setText(StringUtils.getNullOrStringNum(order.getTotal_num()));
            pointTxt.setText(StringUtils.getNullOrStringNum(order.getTotal_integral()));
        }
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    public void onClick(View view) {
        // One repeat-tap guard covers both the address taps and the submit tap, keyed by the
        // tapped view's id.
        if (NoDoubleClickUtils.isDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_address:
            case R.id.layout_address_empty:
                // Both the filled card and the empty placeholder open the picker. Request code 0
                // is not checked on return; only the result code is.
                startActivityForResult(new Intent(this, MineReceivingGoodsAddressActivity.class), 0);
                break;
            case R.id.txt_submit:
                submit();
                break;
        }
    }

    private void submit() {
        if (StringUtils.isEmpty(addressId)) {
            Toast.makeText(context, "请选择收货地址", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        map.put("address_id", addressId);
        if (order != null) {
            // ids is put only when the order exists; without it the request still goes out with
            // customer and address alone.
            map.put("ids", StringUtils.getNullOrString(order.getIds()));
        }
        ErpRetrofitUtil.getInstance().getApiService().pointConvertAdd(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(Object o) {
                        Toast.makeText(context, "兑换成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address screen answers result code 260 with the chosen "addressBean".
        if (resultCode == 260 && data != null) {
            PartsMallReceivingGoodsBean.ItemsBean address = (PartsMallReceivingGoodsBean.ItemsBean) data.getSerializableExtra("addressBean");
            // A null address leaves the previous choice, if any, in place.
            if (address == null) {
                return;
            }
            addressId = address.getId();
            addressNameTxt.setText(address.getName());
            addressTelTxt.setText(address.getMobilePhone());
            // The two address parts are joined directly, with nothing between them.
            addressDetailTxt.setText(StringUtils.getNullOrString(address.getAddress()) + StringUtils.getNullOrString(address.getDAddress()));
            // Shown only after a valid pick, so the placeholder and the card are never visible
            // together.
            addressLayout.setVisibility(View.VISIBLE);
            addressEmptyLayout.setVisibility(View.GONE);
        }
    }

    /** One exchanged goods: its name, then count and points. */
    private static class GoodsAdapter extends BaseQuickAdapter<PointConvertListObject.ListBean, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointConvertListObject.ListBean item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getParts_name()));
            // For example, a goods with num 2 and integral 50 shows "x2  50积分".
            helper.setText(R.id.txt_row_content, "x" + StringUtils.getNullOrStringNum(item.getNum()) + "  " + StringUtils.getNullOrStringNum(item.getIntegral()) + "积分");
        }
    }
}
