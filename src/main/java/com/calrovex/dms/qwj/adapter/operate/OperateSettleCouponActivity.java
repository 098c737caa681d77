/*
 * Runs in three steps. getExtras reads the sheet and the preselected coupon, initData builds the
 * list and fetches the sheet's coupons, and setListener wires toggling and the two buttons. The
 * activity and its CouponAdapter share one checkedIds set, so a click only edits the set and
 * rebinds that row. Confirm builds the result by filtering the loaded coupons through the set.
 * setListener uses the adapter created in initData, so it has to run after it.
 */
package com.calrovex.dms.qwj.adapter.operate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.operate.OperateSettleCouponObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 结算后选择赠送的优惠券：列出本单可赠送的优惠券（extra "sheetId"），默认勾选 extra "couponId"；
 * “确定”以结果码 28 返回，extra "checks" 为所选优惠券（ArrayList&lt;OperateSettleCouponObject&gt;）。
 */
public class OperateSettleCouponActivity extends BaseActivity {

    /**
     * The result code the settle screen reads.
     */
    private static final int RESULT_CHECKS = 28;

    private String sheetId;
    /**
     * Holds coupon ids rather than objects, so the selection survives setNewData replacing the
     * bean instances. The same instance is handed to CouponAdapter.
     */
    private final Set<String> checkedIds = new HashSet<>();
    private CouponAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first so that findViewById in the later steps can find the list and
        // buttons.
        setContentView(R.layout.activity_operate_settle_coupon);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        sheetId = getIntent().getStringExtra("sheetId");
        String couponId = getIntent().getStringExtra("couponId");
        // Without a couponId extra the set stays empty and no coupon starts ticked.
        if (couponId != null) {
            checkedIds.add(couponId);
        }
    }

    @Override
    protected void initData() {
        RecyclerView list = findViewById(R.id.list_settle_coupon);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponAdapter(checkedIds);
        list.setAdapter(adapter);

        Map<String, Object> map = new HashMap<>();
        // The request key is sheetID, while the extra it comes from is named sheetId.
        map.put("sheetID", sheetId);
        BaseObserver<ArrayList<OperateSettleCouponObject>> observer = new BaseObserver<ArrayList<OperateSettleCouponObject>>(this, true) {
            @Override
            public void onSuccess(ArrayList<OperateSettleCouponObject> coupons) {
                // The list is replaced first, and the empty view is set only when the answer is
                // null or empty.
                adapter.setNewData(coupons);
                if (coupons == null || coupons.isEmpty()) {
                    adapter.setEmptyView(showEmptyView());
                }
            }
        };
        // The request runs on the io scheduler and onSuccess runs on the main thread, where the
        // adapter may be touched.
        RetrofitUtil.getInstance().getApiService().operateSettleCouponList(map)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OperateSettleCouponObject coupon = adapter.getItem(position);
                if (coupon == null) {
                    return;
                }
                // Toggles in one step: remove returns true when the id was ticked, which unticks
                // it; otherwise the id is added. For example, with the set {7}, clicking coupon 7
                // leaves {} and clicking coupon 9 gives {7, 9}.
                if (!checkedIds.remove(coupon.getId())) {
                    checkedIds.add(coupon.getId());
                }
                // Only this row is rebound; convert reads the shared set, so the tick follows.
                adapter.notifyItemChanged(position);
            }
        });
        findViewById(R.id.txt_settle_coupon_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with the default cancelled result
                // and no checks extra.
                finish();
            }
        });
        findViewById(R.id.txt_settle_coupon_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                    return;
                }
                // Walks the loaded list rather than the set. The result therefore keeps list order
                // and drops any checked id, such as a preselected couponId, that the server did
                // not return.
                ArrayList<OperateSettleCouponObject> checks = new ArrayList<>();
                for (OperateSettleCouponObject coupon : adapter.getData()) {
                    if (checkedIds.contains(coupon.getId())) {
                        checks.add(coupon);
                    }
                }
                Intent intent = new Intent();
                // The ArrayList goes in as a Serializable extra, so its elements must be
                // serializable too.
                intent.putExtra("checks", checks);
                setResult(RESULT_CHECKS, intent);
                finish();
            }
        });
    }

    /**
     * The coupon rows: name and a tick for the chosen ones.
     */
    private static class CouponAdapter extends BaseQuickAdapter<OperateSettleCouponObject, BaseViewHolder> {

        /**
         * The activity's own set, not a copy, so ticks changed there show on this adapter's next
         * bind.
         */
        private final Set<String> checkedIds;

        CouponAdapter(Set<String> checkedIds) {
            super(R.layout.item_operate_settle_coupon);
            this.checkedIds = checkedIds;
        }

        @Override
        protected void convert(BaseViewHolder helper, OperateSettleCouponObject item) {
            helper.setText(R.id.txt_settle_coupon_name, item.getName())
                    .setChecked(R.id.cb_settle_coupon, checkedIds.contains(item.getId()));
        }
    }
}
