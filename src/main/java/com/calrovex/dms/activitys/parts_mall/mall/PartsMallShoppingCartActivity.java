/*
 * Runs the mall shopping cart. The activity sets the title and hands its views to a Cart, which
 * owns the list, the checks, the totals and the checkout, and which reloads the cart on every
 * onResume. Cart keeps checkMap, a map from goods id to checked flag that it shares with the goods
 * adapter. Every check change and every reload ends in total(), which recomputes the amount, the
 * kind count and the select-all box from that map. Quantity changes and deletions go to the server
 * and then reload, and checkout passes the checked goods to the confirm-order screen.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.activitys.parts_mall.order.PartsMallConfirmOrderActivity;
import com.calrovex.dms.adapters.PartsMallCartGoodsAdapter;
import com.calrovex.dms.adapters.PartsMallCartGoodsInvalidAdapter;
import com.calrovex.dms.bean.PartsCartGoodsListBean;
import com.calrovex.dms.bean.ShoppingCartSubmitBean;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The mall shopping cart, opened from the goods screens, the mall homes and the data hub: the
 * cart's goods (all, smart-warehouse or mall ones), each checked or not, with quantity change and
 * swipe-to-delete; the checked goods' total goes to the confirm-order screen ("cartIn"). The
 * mall's cart tab (ShoppingCartFragment) runs the same {@link Cart}.
 */
public class PartsMallShoppingCartActivity extends BaseActivity {

    MyTitleBar titleBar;
    SpringView refreshLayout;
    RecyclerView recyclerViewGoods;
    RecyclerView recyclerViewGoodsInvalid;
    CheckBox cbPartsMallShoppingCartAll;
    TextView tvPartsMallShoppingCartAmount;
    TextView tvPartsMallShoppingCartTypeCount;
    TextView tvPartsMallShoppingCartPay;
    RadioGroup rgState;
    RadioButton rbAll;
    RadioButton rbWarehouse;
    RadioButton rbMall;
    TextView tvPartsMallShoppingCartInvalidCount;
    TextView tvPartsMallShoppingCartInvalidDel;
    LinearLayout layoutPartsMallShoppingCartInvalid;
    LinearLayout layoutBottom;

    /**
     * Created in initData and reloaded in onResume, so initData must have run before the first
     * onResume.
     */
    private Cart mCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parts_mall_shopping_cart);
        super.onCreate(savedInstanceState);
    }

    /**
     * The screen reads no extras; the whole cart comes from the server.
     */
    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        titleBar.setTitle("购物车");
        mCart = new Cart(this, refreshLayout, recyclerViewGoods, recyclerViewGoodsInvalid, cbPartsMallShoppingCartAll,
                tvPartsMallShoppingCartAmount, tvPartsMallShoppingCartTypeCount, tvPartsMallShoppingCartPay, rgState,
                tvPartsMallShoppingCartInvalidCount, tvPartsMallShoppingCartInvalidDel, layoutPartsMallShoppingCartInvalid);
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen. Coming back from another screen, such as the
        // confirm-order screen this cart opens, then shows the server's current cart.
        mCart.load();
    }

    /**
     * The cart's behaviour over its views: loading by kind ("type" 0 all, 1 smart warehouse,
     * 2 mall), checking, quantity updates, deletion, totals and the checkout.
     */
    public static class Cart {
        private final Activity activity;
        private final SpringView refreshLayout;
        private final CheckBox cbAll;
        private final TextView tvAmount;
        private final TextView tvTypeCount;
        private final TextView tvInvalidCount;
        private final LinearLayout layoutInvalid;
        private final PartsMallCartGoodsAdapter goodsAdapter;
        private final PartsMallCartGoodsInvalidAdapter invalidAdapter;
        /**
         * Shared with the goods adapter and kept for the life of the Cart, so checks survive
         * reloads and switches between kinds. Entries for goods no longer listed are never
         * removed, but total and checkout ignore them because they only look up the ids of the
         * current list.
         */
        private final Map<String, Boolean> checkMap = new HashMap<>();
        /**
         * Set only by the radio group listener and sent as the "type" parameter on every load.
         */
        private int type = 0;

        public Cart(Activity activity, SpringView refreshLayout, RecyclerView recyclerViewGoods, RecyclerView recyclerViewInvalid,
             CheckBox cbAll, TextView tvAmount, TextView tvTypeCount, TextView tvPay, RadioGroup rgState,
             TextView tvInvalidCount, TextView tvInvalidDel, LinearLayout layoutInvalid) {
            this.activity = activity;
            this.refreshLayout = refreshLayout;
            this.cbAll = cbAll;
            this.tvAmount = tvAmount;
            this.tvTypeCount = tvTypeCount;
            this.tvInvalidCount = tvInvalidCount;
            this.layoutInvalid = layoutInvalid;
            // The invalid section stays hidden until a load sets its visibility from the size of
            // the invalid list.
            layoutInvalid.setVisibility(View.GONE);

            recyclerViewGoods.setLayoutManager(new LinearLayoutManager(activity));
            goodsAdapter = new PartsMallCartGoodsAdapter(R.layout.item_parts_mall_cart_goods, null);
            // The adapter gets this same map instance, so it can draw each row's check from it.
            // After changing the map, a notify call is needed for rows to redraw.
            goodsAdapter.setCheckMap(checkMap);
            recyclerViewGoods.setAdapter(goodsAdapter);
            recyclerViewInvalid.setLayoutManager(new LinearLayoutManager(activity));
            invalidAdapter = new PartsMallCartGoodsInvalidAdapter(R.layout.item_parts_mall_cart_goods_invalid, null);
            recyclerViewInvalid.setAdapter(invalidAdapter);

            refreshLayout.setHeader(new DefaultHeader(activity));
            refreshLayout.setListener(new SpringView.OnFreshListener() {
                @Override
                public void onRefresh() {
                    load();
                }

                @Override
                public void onLoadmore() {
                    // No paging: load-more only stops the spinner, because load already asks for
                    // up to 1000 goods on page 1.
                    refreshLayout.onFinishFreshAndLoad();
                }
            });
            rgState.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any id other than the warehouse and mall buttons, the all button included,
                    // selects type 0. Every change reloads at once.
                    if (checkedId == R.id.rb_warehouse) {
                        type = 1;
                    } else if (checkedId == R.id.rb_mall) {
                        type = 2;
                    } else {
                        type = 0;
                    }
                    load();
                }
            });
            goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.layout_check_goods) {
                        String id = goodsAdapter.getItem(position).getGoodsID();
                        // A missing entry counts as unchecked, so the first tap checks the goods:
                        // null gives !false, which is true. The row is redrawn and the totals are
                        // recomputed right away.
                        checkMap.put(id, !Boolean.TRUE.equals(checkMap.get(id)));
                        goodsAdapter.notifyItemChanged(position);
                        total();
                    }
                }
            });
            goodsAdapter.setPartsMallCartGoodsCount(new PartsMallCartGoodsAdapter.PartsMallCartGoodsInterface() {
                @Override
                public void setPartsCartGoodsRemoveListener(int positon, EasySwipeMenuLayout mEasySwipeMenuLayout) {
                    // Closes the swipe menu before deleting, so the row is not left open when the
                    // reloaded list arrives.
                    mEasySwipeMenuLayout.resetStatus();
                    delete(goodsAdapter.getItem(positon).getGoodsID());
                }

                @Override
                public void setPartsCartGoodsListener(int positon, int count) {
                    PartsCartGoodsListBean item = goodsAdapter.getItem(positon);
                    // Skips the request when the reported count equals the current quantity, for
                    // example 3 for an item whose qty is already 3. It also guards against a null
                    // item at that position.
                    if (item != null && item.getQty() != count) {
                        updateCount(item, count);
                    }
                }
            });
            invalidAdapter.setPartsMallCartGoodsRemove(new PartsMallCartGoodsInvalidAdapter.PartsMallCartGoodsInterface() {
                @Override
                public void setPartsCartGoodsRemoveListener(int positon, EasySwipeMenuLayout mEasySwipeMenuLayout) {
                    mEasySwipeMenuLayout.resetStatus();
                    delete(invalidAdapter.getItem(positon).getGoodsID());
                }
            });
            tvInvalidDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes all invalid goods in one request as a comma-joined id string, such
                    // as "a,b,c". Nothing is sent when the invalid list is empty.
                    List<String> ids = new ArrayList<>();
                    for (PartsCartGoodsListBean item : invalidAdapter.getData()) {
                        ids.add(item.getGoodsID());
                    }
                    if (ids.size() > 0) {
                        delete(android.text.TextUtils.join(",", ids));
                    }
                }
            });
            cbAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On click, isChecked already holds the new state, and this copies it to every
                    // listed goods. Goods of other kinds, which are not in the current list, keep
                    // their own check.
                    boolean checked = cbAll.isChecked();
                    for (PartsCartGoodsListBean item : goodsAdapter.getData()) {
                        checkMap.put(item.getGoodsID(), checked);
                    }
                    goodsAdapter.notifyDataSetChanged();
                    total();
                }
            });
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when NoDoubleClickUtils reports a repeated click for this view
                    // id, so a quick double tap does not open the confirm screen twice.
                    if (NoDoubleClickUtils.isDoubleClick(v.getId())) {
                        return;
                    }
                    checkout();
                }
            });
        }

        /** Loads the cart's goods of the chosen kind; goods keep their check across reloads. */
        public void load() {
            // One request for page 1 with a limit of 1000 fetches the whole cart of the chosen
            // kind.
            Map<String, Object> map = new HashMap<>();
            map.put("type", type);
            map.put("page", 1);
            map.put("limit", 1000);
            BaseObserver<List<PartsCartGoodsListBean>> observer = new BaseObserver<List<PartsCartGoodsListBean>>(activity, true) {
                @Override
                public void onSuccess(List<PartsCartGoodsListBean> list) {
                    // Stops the refresh spinner whatever started the load. onFailure does the
                    // same, so a failed load does not leave it spinning.
                    refreshLayout.onFinishFreshAndLoad();
                    List<PartsCartGoodsListBean> valid = new ArrayList<>();
                    List<PartsCartGoodsListBean> invalid = new ArrayList<>();
                    if (list != null) {
                        for (PartsCartGoodsListBean item : list) {
                            // Goods without goodsInfo are left out of the list, because total and
                            // checkout read the price from goodsInfo.
                            if (item.getGoodsInfo() == null) {
                                continue;
                            }
                            valid.add(item);
                            // New goods start unchecked. Existing entries keep their value, so a
                            // reload after a quantity change or deletion keeps the user's other
                            // checks.
                            if (!checkMap.containsKey(item.getGoodsID())) {
                                checkMap.put(item.getGoodsID(), false);
                            }
                        }
                    }
                    goodsAdapter.setNewData(valid);
                    invalidAdapter.setNewData(invalid);
                    // The invalid section and its count text follow the size of the invalid list.
                    layoutInvalid.setVisibility(invalid.size() > 0 ? View.VISIBLE : View.GONE);
                    tvInvalidCount.setText("失效商品" + invalid.size() + "件");
                    // Recomputes the amount, the kind count and select-all for the new list.
                    total();
                }

                @Override
                public void onFailure(String error) {
                    super.onFailure(error);
                    refreshLayout.onFinishFreshAndLoad();
                }
            };
            RetrofitUtil.getInstance().getApiService().queryPartsCartGoodsList(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

        private void updateCount(PartsCartGoodsListBean item, int count) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsID", item.getGoodsID());
            map.put("qty", count);
            BaseObserver<Object> observer = new BaseObserver<Object>(activity, false) {
                @Override
                public void onSuccess(Object data) {
                    // On success the cart reloads, so the quantity, the totals and the list come
                    // from the server's state.
                    load();
                }
            };
            RetrofitUtil.getInstance().getApiService().queryPartsUpdateCart(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

        /**
         * goodsIds is either a single id or a comma-joined list of ids; one request deletes them
         * all, then the cart reloads.
         */
        private void delete(String goodsIds) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsID", goodsIds);
            BaseObserver<Object> observer = new BaseObserver<Object>(activity, true) {
                @Override
                public void onSuccess(Object data) {
                    load();
                }
            };
            RetrofitUtil.getInstance().getApiService().queryPartsDelCart(map)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }

        /** The checked goods' total (price × quantity) and kinds, and the select-all box. */
        private void total() {
            // BigDecimal keeps money sums exact; binary floating point would drift in the cents.
            BigDecimal total = BigDecimal.ZERO;
            int kinds = 0;
            for (PartsCartGoodsListBean item : goodsAdapter.getData()) {
                if (Boolean.TRUE.equals(checkMap.get(item.getGoodsID()))) {
                    kinds++;
                    // Each price string goes through StringUtils.getNullOrStringNum into a
                    // BigDecimal and is multiplied by qty. For example, price 12.50 with qty 3
                    // gives 37.50, and adding 8 with qty 1 gives 45.50, shown as ¥45.50.
                    BigDecimal price = new BigDecimal(StringUtils.getNullOrStringNum(item.getGoodsInfo().getPrice()));
                    total = total.add(price.multiply(BigDecimal.valueOf(item.getQty())));
                }
            }
            // Rounds half up to two decimals for display: 10.005 shows as ¥10.01, and zero checked
            // goods show ¥0.00.
            tvAmount.setText("¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            tvTypeCount.setText("共" + kinds + "种");
            // Select-all is checked only when the list is not empty and every listed goods is
            // checked. An empty list leaves it unchecked.
            cbAll.setChecked(kinds > 0 && kinds == goodsAdapter.getData().size());
        }

        /** Opens the confirm-order screen with the checked goods. */
        private void checkout() {
            // Builds one submit bean per checked goods, holding its id, quantity and price, in
            // list order, and collects the ids in the same order for the goodsList extra.
            ArrayList<ShoppingCartSubmitBean> list = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (PartsCartGoodsListBean item : goodsAdapter.getData()) {
                if (Boolean.TRUE.equals(checkMap.get(item.getGoodsID()))) {
                    ShoppingCartSubmitBean bean = new ShoppingCartSubmitBean();
                    bean.setParts_id(item.getGoodsID());
                    bean.setCount(String.valueOf(item.getQty()));
                    bean.setPrice(StringUtils.getNullOrString(item.getGoodsInfo().getPrice()));
                    list.add(bean);
                    ids.add(item.getGoodsID());
                }
            }
            // With nothing checked, a toast is shown and the screen stays open.
            if (list.size() == 0) {
                Toast.makeText(activity, "请选择商品", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(activity, PartsMallConfirmOrderActivity.class);
            // "cartIn" sets the order type. goodsList carries the comma-joined ids and
            // goodsPaymentList the beans, which must be Serializable for the list extra to be
            // written.
            intent.putExtra("orderType", "cartIn");
            intent.putExtra("goodsList", android.text.TextUtils.join(",", ids));
            intent.putExtra("goodsPaymentList", (Serializable) list);
            activity.startActivity(intent);
        }
    }
}
