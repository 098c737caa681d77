/*
 * Shows one tyre deposit sheet and runs the actions on it. The sheet id comes from the intent in
 * getExtras, and sheetDetail fetches the sheet, fills every field and keeps the result in detail
 * for the phone action. Every action that changes the sheet (hand-back, reset, shop change) goes
 * through request with an observer from done, which shows a toast and then calls sheetDetail, so
 * the screen shows what the server holds afterwards. Clicks arrive in onClick behind a double-tap
 * guard, the shop change finishes in onActivityResult, and the place change history loads only on
 * demand.
 */
package com.calrovex.dms.lf.ui.storagewarehouse;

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
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.storagewarehouse.LocationChangeHistoryObject;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.bean.storagewarehouse.TrieDepositDetailsObject;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One tyre deposit sheet, opened with its "id" from the deposit list and the settle-success
 * screen: car, customer, goods, place and state, with calling the customer, handing the goods
 * back (领取), resetting the sheet, moving it to another shop and the place change history.
 */
public class DepositSlipDetailsActivity extends BaseActivity {

    MyTitleBar title_bar;
    RecyclerView recyclerView;
    TextView txt_car_num;
    TextView txt_name;
    TextView txt_phone_num;
    TextView txt_car_type;
    TextView txt_sheet_code;
    TextView txt_bill_date;
    TextView txt_expiration_time;
    TextView txt_goods_type;
    TextView txt_goods_num;
    TextView txt_goods_state;
    TextView txt_receive_time;
    TextView txt_order;
    TextView txt_yuyue_order;
    TextView txt_shop_name;
    TextView txt_storage_name;
    TextView txt_location;
    TextView txt_reamrks;
    TextView txt_sheet_state;
    LinearLayout ll_phone;
    LinearLayout ll_check_reservation;
    LinearLayout ll_print;
    LinearLayout ll_lingQu;
    LinearLayout ll_reset;
    LinearLayout ll_all;
    LinearLayout ll_days;
    LinearLayout ll_voice;
    TextView txt_voice;
    TextView txt_days;
    TextView txt_replace_shop;
    TextView txt_check_reservation;

    /**
     * Starts as an empty string and is set from the intent in getExtras. Every request on this
     * screen is keyed by it.
     */
    private String id = "";
    /**
     * Holds the last sheet loaded. It stays null until the first sheetDetail call succeeds, which
     * is why the phone action checks it first.
     */
    private TrieDepositDetailsObject detail;
    private final HistoryAdapter historyAdapter = new HistoryAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deposit_slip_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        id = StringUtils.getNullOrString(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initData() {
        title_bar.setTitle("寄存单详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off for the history list, so it does not scroll as a nested
        // child of an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(historyAdapter);
        // Linked orders, reservations, printing and the voice note have no screen here.
        txt_order.setVisibility(View.GONE);
        txt_yuyue_order.setVisibility(View.GONE);
        ll_check_reservation.setVisibility(View.GONE);
        ll_print.setVisibility(View.GONE);
        ll_voice.setVisibility(View.GONE);
        // The first load of the sheet. Every later load comes from the done observer after an
        // action succeeds.
        sheetDetail();
    }

    /**
     * Shared plumbing for every call on this screen: the network work runs on the io scheduler and
     * the observer's callbacks run on the main thread, which the view updates inside them need. T
     * is the payload inside BaseBean, so any API returning Observable<BaseBean<T>> pairs with a
     * BaseObserver<T>.
     */
    private <T> void request(Observable<com.calrovex.dms.bean.BaseBean<T>> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void sheetDetail() {
        request(RetrofitUtil.getInstance().getApiService().getTireDepositSheetDetail(id),
                new BaseObserver<TrieDepositDetailsObject>(this, true) {
                    @Override
                    public void onSuccess(TrieDepositDetailsObject bean) {
                        // The sheet is kept so that a later phone tap can read its number. Each
                        // reload replaces it along with every field below.
                        detail = bean;
                        txt_car_num.setText(StringUtils.getNullOrString(bean.getPlate_number()));
                        txt_name.setText(StringUtils.getNullOrString(bean.getCustomer_name()));
                        txt_phone_num.setText(StringUtils.getNullOrString(bean.getMobile_phone()));
                        txt_car_type.setText(StringUtils.getNullOrString(bean.getCar_model()));
                        txt_sheet_code.setText(StringUtils.getNullOrString(bean.getSheet_code()));
                        txt_bill_date.setText(StringUtils.getNullOrString(bean.getBill_date()));
                        txt_expiration_time.setText(StringUtils.getNullOrString(bean.getExpiration_time()));
                        txt_goods_type.setText(StringUtils.getNullOrString(bean.getGoods_type()));
                        txt_goods_num.setText(StringUtils.getNullOrStringNum(bean.getGoods_num()));
                        txt_goods_state.setText(StringUtils.getNullOrString(bean.getGoods_state()));
                        txt_receive_time.setText(StringUtils.getNullOrString(bean.getReceive_time()));
                        txt_shop_name.setText(StringUtils.getNullOrString(bean.getShop_name()));
                        txt_storage_name.setText(StringUtils.getNullOrString(bean.getStorage_name()));
                        txt_location.setText(StringUtils.getNullOrString(bean.getLocation()));
                        txt_reamrks.setText(StringUtils.getNullOrString(bean.getRemarks()));
                        txt_sheet_state.setText(StringUtils.getNullOrString(bean.getState_name()));
                        // Days, like the goods count above, goes through getNullOrStringNum rather
                        // than getNullOrString.
                        txt_days.setText(StringUtils.getNullOrStringNum(bean.getDays()));
                    }
                });
    }

    /** Shows the message and reads the sheet again. */
    private BaseObserver<Object> done(String message) {
        // A new observer is made for each action, so the toast matches the action that succeeded.
        // onFail is not overridden, so a failure is handled by BaseObserver alone and the sheet is
        // not reloaded.
        return new BaseObserver<Object>(this, true) {
            @Override
            public void onSuccess(Object result) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                sheetDetail();
            }
        };
    }

    @Override
    protected void setListener() {
        title_bar.setLeftLayoutClickListener(v -> finish());
    }

    public void onClick(View v) {
        // Taps that NoDoubleClickUtils judges as a repeat on the same view are dropped, so an
        // action is not sent twice.
        if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_phone:
                // Nothing happens until the sheet has loaded and carries a phone number.
                if (detail != null && !StringUtils.isEmpty(detail.getMobile_phone())) {
                    CommonUtils.tel(context, detail.getMobile_phone());
                }
                break;
            case R.id.ll_lingQu:
                // Hand-back and reset send only the sheet id. Their result body is ignored, and
                // the reload in done shows the new state.
                request(RetrofitUtil.getInstance().getApiService().tireDepositPull(id), done("领取成功"));
                break;
            case R.id.ll_reset:
                request(RetrofitUtil.getInstance().getApiService().depositSheetReset(id), done("重置成功"));
                break;
            case R.id.txt_replace_shop:
                Intent intent = new Intent(this, SelectStoreActivity.class);
                // Single choice, because the sheet moves to exactly one shop.
                intent.putExtra("multiple", false);
                startActivityForResult(intent, 0);
                break;
            case R.id.txt_location_change_history:
                request(RetrofitUtil.getInstance().getApiService().getLocationChangeHistory(id),
                        new BaseObserver<ArrayList<LocationChangeHistoryObject>>(this, true) {
                            @Override
                            public void onSuccess(ArrayList<LocationChangeHistoryObject> history) {
                                // Each tap replaces the list with the latest history. An empty
                                // result clears the earlier rows and shows a hint instead.
                                historyAdapter.setNewData(history);
                                if (history == null || history.isEmpty()) {
                                    Toast.makeText(context, "暂无库位变更记录", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shop picker answers result code 200 with the shop in "selectShop".
        if (resultCode == 200 && data != null) {
            // The picker returns a list even in single-choice mode. Only its first shop is used,
            // and a missing or empty list cancels the change without a request.
            List<ShopListObject> shops = (List<ShopListObject>) data.getSerializableExtra("selectShop");
            if (shops == null || shops.isEmpty()) {
                return;
            }
            Map<String, Object> map = new HashMap<>();
            // The change request is made of the sheet id and the chosen shop's value. On success,
            // done reloads the sheet so the new shop name shows.
            map.put("id", id);
            map.put("shop_id", shops.get(0).getValue());
            request(RetrofitUtil.getInstance().getApiService().depositChangeShop(map), done("更换成功"));
        }
    }

    /** One place change: from and to, then who and when. */
    private static class HistoryAdapter extends BaseQuickAdapter<LocationChangeHistoryObject, BaseViewHolder> {
        HistoryAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, LocationChangeHistoryObject item) {
            // The title shows the old and new places joined by an arrow, and the content shows who
            // made the change and when. Missing values go through getNullOrString.
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getOld_location()) + " → " + StringUtils.getNullOrString(item.getNew_location()));
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getOperator_name()) + "  " + StringUtils.getNullOrString(item.getCreated_at()));
        }
    }
}
