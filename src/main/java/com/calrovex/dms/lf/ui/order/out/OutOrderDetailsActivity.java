/*
 * Shows one in/out sheet read-only. The sheet id arrives as an extra, initData binds the views and
 * calls load, and load fetches the sheet by that id. The reply fills the header texts and the
 * goods list in one pass. Nothing is editable; the only action is going back.
 */
package com.calrovex.dms.lf.ui.order.out;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.BaseBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.lf.bean.order.OrderDetailObject;
import com.calrovex.dms.lf.bean.order.OrderGoodObject;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * One in/out sheet (出入库单详情) opened from OutManageActivity and EntryManageActivity with its
 * "sheetId": code, date, type, shop, related person, remark and the goods.
 */
public class OutOrderDetailsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private TextView codeTxt, timeTxt, typeTxt, shopTxt, personTxt, remarkTxt;
    private RecyclerView recyclerView;

    /**
     * Sent as id to listOtherInOutSheetDetail; it stays empty when the extra is missing, and the
     * request still goes out.
     */
    private String sheetId = "";
    private final GoodsAdapter adapter = new GoodsAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_out_order_details);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            sheetId = StringUtils.getNullOrString(bundle.getString("sheetId"));
        }
    }

    @Override
    protected void initData() {
        // Views are looked up here, before load, because load's onSuccess writes to them.
        titleBar = findViewById(R.id.title_bar);
        codeTxt = findViewById(R.id.txt_code);
        timeTxt = findViewById(R.id.txt_time);
        typeTxt = findViewById(R.id.txt_type);
        shopTxt = findViewById(R.id.txt_shop);
        personTxt = findViewById(R.id.txt_person);
        remarkTxt = findViewById(R.id.txt_remark);
        recyclerView = findViewById(R.id.recycler_view);
        titleBar.setTitle("单据详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        load();
    }

    /**
     * Subscribes on IO and observes on the main thread, so onSuccess may set texts and adapter
     * data directly.
     */
    private <T> void call(Observable<BaseBean<T>> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", sheetId);
        call(RetrofitUtil.getInstance().getApiService().listOtherInOutSheetDetail(map), new BaseObserver<OrderDetailObject>(this, true) {
            @Override
            public void onSuccess(OrderDetailObject data) {
                // A null body leaves every field blank and the list empty.
                if (data == null) {
                    return;
                }
                codeTxt.setText(StringUtils.getNullOrString(data.getSheetCode()));
                timeTxt.setText(StringUtils.getNullOrString(data.getSheetTime()));
                typeTxt.setText(StringUtils.getNullOrString(data.getTypeName()));
                shopTxt.setText(StringUtils.getNullOrString(data.getShopName()));
                personTxt.setText(StringUtils.getNullOrString(data.getRelevantPerson()));
                // An empty remark shows as 暂无 rather than a blank line.
                remarkTxt.setText(StringUtils.isEmpty(data.getComment()) ? "暂无" : data.getComment());
                // Replaces the whole list with the sheet's goods; no paging is done here.
                adapter.setNewData(data.getGoodsList());
            }
        });
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(v -> finish());
    }

    /** Goods rows: code and name, then unit, price and quantity. */
    private static class GoodsAdapter extends BaseQuickAdapter<OrderGoodObject, BaseViewHolder> {
        GoodsAdapter() {
            super(R.layout.item_title_content_row);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderGoodObject item) {
            helper.setText(R.id.txt_row_title, StringUtils.getNullOrString(item.getGoodsCode()) + " " + StringUtils.getNullOrString(item.getGoodsName()));
            // Price and quantity both go through getNullOrStringNum; for example unit 件, price
            // text 8 and quantity text 2 show as 件  ¥8  x 2.
            helper.setText(R.id.txt_row_content, StringUtils.getNullOrString(item.getUnit()) + "  ¥"
                    + StringUtils.getNullOrStringNum(item.getPrice()) + "  x " + StringUtils.getNullOrStringNum(item.getQty()));
        }
    }
}
