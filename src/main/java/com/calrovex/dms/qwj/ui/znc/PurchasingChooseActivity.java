/*
 * Lets the user tick parts from a keyword search and return them. search posts the trimmed
 * keyword, replaces the rows and clears the ticks. Row taps toggle a part in chosen, and the
 * check-all control ticks or unticks every row. showTotal keeps the count and the check-all box in
 * step with chosen. The adapter holds the same chosen list and draws a tick for each part found in
 * it, so every change to chosen is followed by a notify and a showTotal call. Submit returns
 * chosen as "data" with RESULT_OK.
 */
package com.calrovex.dms.qwj.ui.znc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.znc.PurchasingGoodsObject;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.KeyboardSearchUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks the goods of a purchase request (选择商品), opened for a result from AddPurchasingActivity:
 * the parts found by the search; tapped parts are ticked, and "确定" answers RESULT_OK with the
 * ticked parts as "data".
 */
public class PurchasingChooseActivity extends BaseActivity {

    MyTitleBar titleView;
    EditText inputEdt;
    ImageView checkImg;
    TextView goodsTypeTxt;
    TextView goodsBrandTxt;
    RecyclerView subregionList;
    SpringView refreshLayout;
    RecyclerView list;
    LinearLayout bottomLayout;
    CheckBox checkAllView;
    TextView totalNumberTxt;
    ImageView totalImg;

    /**
     * The ticked parts. It is shared with the adapter for drawing, and it is returned as the
     * result, which needs an ArrayList because it goes in as a Serializable extra.
     */
    private final ArrayList<PurchasingGoodsObject> chosen = new ArrayList<>();
    private final GoodsAdapter adapter = new GoodsAdapter(chosen);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_purchasing_choose);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
    }

    @Override
    protected void initData() {
        titleView.setTitle("选择商品");
        subregionList.setVisibility(View.GONE);
        refreshLayout.setHeader(new DefaultHeader(this));
        refreshLayout.setEnableFooter(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The first search runs with whatever the input holds, normally nothing, so the screen
        // opens on an unfiltered list.
        search();
    }

    private void search() {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", StringUtils.getNullOrString(inputEdt.getText().toString().trim()));
        RetrofitUtil.getInstance().getApiService().purchasingGoods(map)
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ArrayList<PurchasingGoodsObject>>(this, true) {
                    @Override
                    public void onSuccess(ArrayList<PurchasingGoodsObject> goods) {
                        refreshLayout.onFinishFreshAndLoad();
                        // Ticks belong to the previous result rows, so they are dropped before the
                        // new rows are shown.
                        chosen.clear();
                        adapter.setNewData(goods);
                        if (goods == null || goods.isEmpty()) {
                            adapter.setEmptyView(showEmptyView());
                        }
                        showTotal();
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        refreshLayout.onFinishFreshAndLoad();
                    }
                });
    }

    private void showTotal() {
        totalNumberTxt.setText(String.valueOf(chosen.size()));
        // The box is checked only when there are rows and every one is ticked. For example, 5 of 5
        // checks it, 3 of 5 does not, and 0 rows leaves it unchecked.
        checkAllView.setChecked(!adapter.getData().isEmpty() && chosen.size() == adapter.getData().size());
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
        new KeyboardSearchUtils(inputEdt).setEditorAction(this::search);
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                search();
            }

            @Override
            public void onLoadmore() {
            }
        });
        adapter.setOnItemClickListener((a, view, position) -> {
            PurchasingGoodsObject goods = adapter.getItem(position);
            // remove returns false when the part was not ticked, so that tap adds it. A second tap
            // on the same row removes it.
            if (!chosen.remove(goods)) {
                chosen.add(goods);
            }
            adapter.notifyItemChanged(position);
            showTotal();
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_check_all:
                // The decision compares counts. With 3 of 5 ticked, all is true and all 5 become
                // ticked. With 5 of 5 ticked, all is false and every tick is cleared.
                boolean all = chosen.size() != adapter.getData().size();
                chosen.clear();
                if (all) {
                    chosen.addAll(adapter.getData());
                }
                adapter.notifyDataSetChanged();
                showTotal();
                break;
            case R.id.txt_submit:
                if (chosen.isEmpty()) {
                    Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // The list passed is chosen itself, which AddPurchasingActivity reads back as a
                // serializable list.
                intent.putExtra("data", chosen);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.layout_check:
            case R.id.layout_type:
            case R.id.layout_brand:
            case R.id.layout_total:
                // The search is by keyword only; these controls start a new search.
                search();
                break;
        }
    }

    /** One part: ticked or not, its code and name, then its count. */
    private static class GoodsAdapter extends BaseQuickAdapter<PurchasingGoodsObject, BaseViewHolder> {
        private final List<PurchasingGoodsObject> chosen;

        GoodsAdapter(List<PurchasingGoodsObject> chosen) {
            super(R.layout.item_title_content_row);
            this.chosen = chosen;
        }

        @Override
        protected void convert(BaseViewHolder helper, PurchasingGoodsObject item) {
            // The tick mark comes from membership in the shared chosen list, so a row redraws
            // correctly only after the notify calls that follow each change.
            helper.setText(R.id.txt_row_title, (chosen.contains(item) ? "☑ " : "☐ ") + StringUtils.getNullOrString(item.getParts_code())
                    + " " + StringUtils.getNullOrString(item.getParts_name()));
            helper.setText(R.id.txt_row_content, "数量 " + StringUtils.getNullOrStringNum(item.getCount()));
        }
    }
}
