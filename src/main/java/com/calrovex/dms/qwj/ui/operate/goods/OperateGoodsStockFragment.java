/*
 * Lists one goods item's stock across shops, requested through OperatePresenter.goodsQtyOtherShop
 * and shown in a single recycler view. Each request is built from either the item id or a
 * third-party erpId, plus the sort order picked in the radio group and the shop filter chosen in
 * SelectStoreActivity. The first showing, each later showing, a sort change and a returned shop
 * selection all rebuild the whole parameter map and refresh the list. Results arrive in loadData
 * under key "list".
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.storagewarehouse.ShopListObject;
import com.calrovex.dms.lf.ui.storagewarehouse.SelectStoreActivity;
import com.calrovex.dms.qwj.adapter.operate.OperateGoodsStockListAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CustomItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateGoodsStockFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.layout_sift)
    LinearLayout layout_sift;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * Shops last chosen in SelectStoreActivity: sent to it when opening and replaced by its
     * result.
     */
    private ArrayList<ShopListObject> shopList = new ArrayList<>();
    //门店ID
    private String shopId = "";
    //id
    private String goodId;
    private String erpId;
    //排序
    private String orderBy = "shop";

    private OperateGoodsStockListAdapter adapter = new OperateGoodsStockListAdapter();

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The filter bar is shown here whatever visibility the layout gives it.
        layout_sift.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(0.5f)));
        list.setAdapter(adapter);
        goodsQtyOtherShop(true);
    }

    private void goodsQtyOtherShop(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        // A non-empty erpId wins: it is sent with goodsType "2" and goodsId is left out. Otherwise
        // goodsId is sent with goodsType "1", so each request carries only one of the two ids.
        if(!StringUtils.isEmpty(erpId)){
          params.put("erpId", erpId);
          params.put("goodsType", "2");
        }else{
          params.put("goodsId", goodId);
          params.put("goodsType", "1");
        }
        params.put("orderBy", orderBy);
        params.put("shopId", shopId);
        mvpPresenter.goodsQtyOtherShop(params, isRefresh);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
      if (extras.containsKey("id")){
        goodId = extras.getString("id");
      }
      if (extras.containsKey("erpId")){
        erpId = extras.getString("erpId");
      }
    }

    @Override
    protected void setListener() {
        tv_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The current selection goes out under the same "selectShop" key that the result
                // comes back under, and multiple allows more than one shop.
                bundle.putSerializable("selectShop", shopList);
                bundle.putBoolean("multiple", true);
                // Request code 0 is not checked in onActivityResult, which relies on resultCode
                // 200 alone.
                readyGoForResult(SelectStoreActivity.class, 0, bundle);
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                // Radio ids other than these two fall through, leaving orderBy unchanged and
                // sending no request.
                switch (radioId) {
                    case R.id.rb_shop:
                        orderBy = "shop";
                        goodsQtyOtherShop(true);
                        break;
                    case R.id.rb_stock:
                        orderBy = "qty";
                        goodsQtyOtherShop(true);
                        break;
                }
            }
        });

    }

    @Override
    public void loadData(Object object, String key) {
        switch (key) {
            case "list":
                // The raw list goes straight to the adapter; a null or empty result also adds the
                // empty view.
                ArrayList operateGoodsStockObjects = (ArrayList) object;
                adapter.setNewData(operateGoodsStockObjects);
                if(operateGoodsStockObjects==null|| operateGoodsStockObjects.size()==0){
                  adapter.setEmptyView(showEmptyView());
                }
                break;
        }
    }

    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        if (mvpPresenter == null)
          mvpPresenter = new OperatePresenter(this, getContext());
        goodsQtyOtherShop(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 200 refills shopId and reloads; otherwise shopId, shopList and the label
        // stay as they were.
        if (resultCode == 200) {
            // Cleared first so values from an earlier selection are not kept in the new string.
            shopId = "";
            shopList = (ArrayList<ShopListObject>) data.getSerializableExtra("selectShop");
            // With two shops the label reads 已选（2）店, and the loop builds "3,7," from values 3 and
            // 7.
            if (shopList.size() > 1) {
                tv_shop.setText("已选（" + shopList.size() + "）店");
                for (ShopListObject shopListObject : shopList) {
                    shopId = shopId + shopListObject.getValue() + ",";
                }
                // Drops the trailing comma the loop leaves, turning "3,7," into "3,7".
                shopId = shopId.substring(0, shopId.length() - 1);
            } else {
                // With one shop the label is its key and shopId is its value; this branch reads
                // index 0, so it expects at least one shop in the result.
                tv_shop.setText(shopList.get(0).getKey());
                shopId = shopList.get(0).getValue();
            }
            goodsQtyOtherShop(true);
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_goods_stock;
    }
}
