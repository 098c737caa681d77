/*
 * Lists the customer's exchange list from the server and lets the user tick rows. The ticked ids
 * are kept in checkedIds, which the adapter also reads to draw each row's box. Delete and exchange
 * both send the ticked ids joined by commas, together with the customer id. A delete reloads the
 * list; an exchange opens the confirm screen with the returned order. Every reload clears the
 * ticks, so ticked ids never outlive the rows they came from.
 */
package com.calrovex.dms.qwj.ui.points;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.points.PointConvertListObject;
import com.calrovex.dms.bean.points.PointMallHomeObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The points exchange list (兑换清单), opened from a points goods: the goods put on it; tapped
 * goods are ticked, "删除" removes the ticked ones and "去兑换" exchanges them, opening
 * PointConfirmOrderActivity with the answer as "data".
 */
public class PointConvertListActivity extends BaseActivity {

    MyTitleBar titleView;
    RecyclerView list;
    TextView deleteTxt;
    TextView convertTxt;

    /**
     * The adapter holds this same list. Changing it and then notifying a row is what redraws that
     * row's box. It holds ids rather than positions, so a reload cannot tick the wrong row.
     */
    private final List<String> checkedIds = new ArrayList<>();
    private final GoodsAdapter adapter = new GoodsAdapter(checkedIds);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_point_convert_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        list = findViewById(R.id.list);
        deleteTxt = findViewById(R.id.txt_delete);
        convertTxt = findViewById(R.id.txt_convert);
        titleView.setTitle("兑换清单");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        pointConvertList();
    }

    private Map<String, Object> checkedMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        // For example, ticks on ids "3" and "7" give "3,7", in the order they were ticked.
        map.put("ids", android.text.TextUtils.join(",", checkedIds));
        return map;
    }

    private void pointConvertList() {
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        ErpRetrofitUtil.getInstance().getApiService().pointConvertList(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<PointConvertListObject>(this, true) {
                    @Override
                    public void onSuccess(PointConvertListObject object) {
                        // Cleared before new data arrives, so ticks from the old list are not sent
                        // with the next request.
                        checkedIds.clear();
                        List<PointConvertListObject.ListBean> items = object == null ? null : object.getList();
                        adapter.setNewData(items);
                        // The empty view is set only for an empty or missing result.
                        if (items == null || items.isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Toggles the tick: remove returns false when the id was not ticked, and then it is
            // added, so the list never holds an id twice.
            String id = adapter.getItem(position).getId();
            if (!checkedIds.remove(id)) {
                checkedIds.add(id);
            }
            // Only the tapped row is redrawn.
            adapter.notifyItemChanged(position);
        });
        deleteTxt.setOnClickListener(v -> {
            // checked() shows a hint and returns true when nothing is ticked, so no request is
            // sent with an empty ids value.
            if (NoDoubleClickUtils.isDoubleClick(v.getId()) || checked()) {
                return;
            }
            ErpRetrofitUtil.getInstance().getApiService().pointConvertDelete(checkedMap())
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErpBaseObserver<Object>(this, true) {
                        @Override
                        public void onSuccess(Object o) {
                            // The reload redraws from the server's list and clears all ticks.
                            pointConvertList();
                        }
                    });
        });
        convertTxt.setOnClickListener(v -> {
            if (NoDoubleClickUtils.isDoubleClick(v.getId()) || checked()) {
                return;
            }
            ErpRetrofitUtil.getInstance().getApiService().pointConvert(checkedMap())
                    .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErpBaseObserver<PointMallHomeObject>(this, true) {
                        @Override
                        public void onSuccess(PointMallHomeObject order) {
                            // The list is not reloaded here; the ticks are still set when the user
                            // comes back from the confirm screen.
                            Intent intent = new Intent(PointConvertListActivity.this, PointConfirmOrderActivity.class);
                            intent.putExtra("data", order);
                            startActivity(intent);
                        }
                    });
        });
    }

    /** True (after a hint) when nothing is ticked. */
    private boolean checked() {
        if (checkedIds.isEmpty()) {
            Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** One goods on the list: ticked or not, its name, then count and points. */
    private static class GoodsAdapter extends BaseQuickAdapter<PointConvertListObject.ListBean, BaseViewHolder> {
        private final List<String> checkedIds;

        GoodsAdapter(List<String> checkedIds) {
            super(R.layout.item_title_content_row);
            this.checkedIds = checkedIds;
        }

        @Override
        protected void convert(BaseViewHolder helper, PointConvertListObject.ListBean item) {
            helper.setText(R.id.txt_row_title, (checkedIds.contains(item.getId()) ? "☑ " : "☐ ") + StringUtils.getNullOrString(item.getParts_name()));
            // For example, a ticked goods with num 2 and integral 50 shows "☑ " before its name
            // and "x2  50积分" beside it.
            helper.setText(R.id.txt_row_content, "x" + StringUtils.getNullOrStringNum(item.getNum()) + "  " + StringUtils.getNullOrStringNum(item.getIntegral()) + "积分");
        }
    }
}
