/*
 * Fills the points mall from two independent requests, both started in initData. One brings the
 * shop's points total; the other brings the first page of up to 100 exchangeable goods, shown in a
 * two-column grid. Neither request depends on the other, so they may finish in either order. A
 * tapped goods opens its detail screen by id, and the list button opens the exchange list.
 */
package com.calrovex.dms.qwj.ui.points;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.adapters.MallIntegralGoodsAdapter;
import com.calrovex.dms.bean.MallCategoryBrandListBean;
import com.calrovex.dms.bean.points.PointConvertObject;
import com.calrovex.dms.bean.points.PointMallHomeObject;
import com.calrovex.dms.httputils.ErpBaseObserver;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The points mall (积分商城, mall home): the shop's points and the goods to exchange; a goods
 * opens PointConvertGoodDetailActivity with its "goodId", and "兑换清单" opens the exchange list.
 */
public class PointMallActivity extends BaseActivity {

    MyTitleBar titleView;
    TextView pointTxt;
    TextView listTxt;
    RecyclerView list;

    /**
     * Created with no data; rows arrive from the goods request.
     */
    private final MallIntegralGoodsAdapter adapter = new MallIntegralGoodsAdapter(R.layout.item_mall_integral_goods, null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_point_mall);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView = findViewById(R.id.view_title);
        pointTxt = findViewById(R.id.txt_point);
        listTxt = findViewById(R.id.txt_list);
        list = findViewById(R.id.list);
        titleView.setTitle("积分商城");
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        Map<String, Object> map = new HashMap<>();
        map.put("customer_id", ShareUtils.getErpId());
        ErpRetrofitUtil.getInstance().getApiService().pointMallHome(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<PointMallHomeObject>(this, false) {
                    @Override
                    public void onSuccess(PointMallHomeObject home) {
                        // A null answer shows 0 points instead of leaving the text unset.
                        pointTxt.setText(home == null ? "0" : StringUtils.getNullOrStringNum(home.getIntegral()));
                    }
                });
        Map<String, Object> goods = new HashMap<>();
        goods.put("customer_id", ShareUtils.getErpId());
        // Only page 1 with a limit of 100 is ever requested, and this screen has no paging, so
        // goods beyond the hundredth are not listed.
        goods.put("page", 1);
        goods.put("limit", 100);
        ErpRetrofitUtil.getInstance().getApiService().pointConvertGoodList(goods)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErpBaseObserver<PointConvertObject>(this, true) {
                    @Override
                    public void onSuccess(PointConvertObject object) {
                        List<MallCategoryBrandListBean.ListBean> items = object == null ? null : object.getList();
                        adapter.setNewData(items);
                        // The empty view is set only when the request returns no goods.
                        if (items == null || items.isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        listTxt.setOnClickListener(v -> startActivity(new Intent(this, PointConvertListActivity.class)));
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, PointConvertGoodDetailActivity.class);
            // The goods id is passed as the "goodId" extra.
            intent.putExtra("goodId", adapter.getItem(position).getId());
            startActivity(intent);
        });
    }
}
