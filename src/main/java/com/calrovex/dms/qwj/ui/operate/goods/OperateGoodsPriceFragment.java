/*
 * Shows one goods item's cost price, its recent purchase prices and a price list in two recycler
 * views, with the data coming from OperatePresenter. getBundleExtras fills goodId, carId and
 * showLastPrice from the arguments. onFirstUserVisible sets up the lists and sends the first
 * request, and onUserVisible sends it again on each later showing. The presenter answers through
 * loadData with key "list", which stores the price, masks it and refills both adapters. The eye
 * icon switches the text between the mask and the formatted value held in price.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.operate.OperateGoodsLastPriceObject;
import com.calrovex.dms.bean.operate.OperateGoodsPriceObject;
import com.calrovex.dms.qwj.adapter.operate.OperateGoodsLastPriceAdapter;
import com.calrovex.dms.qwj.adapter.operate.OperateGoodsPriceAdapter;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.qwj.utils.CustomItemDecoration;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.NoDoubleClickUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OperateGoodsPriceFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    @BindView(R.id.layout_price)
    LinearLayout priceLayout;
    @BindView(R.id.txt_price)
    TextView priceTxt;
    @BindView(R.id.img_look_price)
    ImageView imgLookPrice;

    @BindView(R.id.layout_last_price)
    LinearLayout lastPriceLayout;
    @BindView(R.id.list_last_price)
    RecyclerView lastPriceList;
    @BindView(R.id.list_price)
    RecyclerView priceList;


    //上次成本
    private OperateGoodsLastPriceAdapter lastPriceAdapter = new OperateGoodsLastPriceAdapter();
    //最低成本
    private OperateGoodsPriceAdapter priceAdapter = new OperateGoodsPriceAdapter();

    private String goodId;
    private String carId;
    private String price;
    /**
     * Records whether the last tap revealed the price; the click listener flips it and picks the
     * matching icon.
     */
    private boolean looked;
    //是否展示上次成本
    private boolean showLastPrice = true;

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        lastPriceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        priceList.addItemDecoration(CustomItemDecoration.createVertical(getContext(), ConvertUtils.dp2px(0.5f)));
        lastPriceList.setAdapter(lastPriceAdapter);
        priceList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        priceList.setAdapter(priceAdapter);
        // The activity passes showLastPrice as the inverse of its showPrice extra, so opening it
        // with showPrice hides the recent-price section.
        lastPriceLayout.setVisibility(showLastPrice ? View.VISIBLE : View.GONE);
        requestList(true);
    }

    private void requestList(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        // carId can be null when the activity was opened with showPrice only, so it is passed
        // through StringUtils.getNullOrString; goodsId is put as is.
        params.put("carID", StringUtils.getNullOrString(carId));
        params.put("goodsId", goodId);
        // Every call in this class passes true, so each response replaces the adapters' data
        // rather than adding to it.
        mvpPresenter.goodsPriceList(params, isRefresh);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
      // Each value is read only when its key is present, so a missing key keeps the field's
      // default: null ids and showLastPrice true.
      if (extras.containsKey("id")){
        goodId = extras.getString("id");
      }
      if (extras.containsKey("carId")){
        carId = extras.getString("carId");
      }
      if (extras.containsKey("showLastPrice")){
          showLastPrice = extras.getBoolean("showLastPrice", true);
      }
    }

    @Override
    protected void setListener() {
        imgLookPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that NoDoubleClickUtils flags as a repeat for this view id is ignored.
                if (NoDoubleClickUtils.isDoubleClick(view.getId())) return;
                if (looked) {
                    priceTxt.setText("¥ ****");
                    looked = false;
                    imgLookPrice.setImageResource(R.mipmap.icon_login_biyan);
                } else {
                    // price is the string that loadData stored: "0" when the response had no cost
                    // price, and null if no load has finished yet.
                    priceTxt.setText("¥ " + CommonUtils.getDecimalFormat(price));
                    looked = true;
                    imgLookPrice.setImageResource(R.mipmap.icon_login_open);
                }
            }
        });
    }

    @Override
    public void loadData(Object object, String key) {
        switch (key) {
            case "list":
              OperateGoodsPriceObject goodsPriceObject = (OperateGoodsPriceObject) object;
              // An empty cost price becomes "0", so revealing it shows a formatted zero instead of
              // blank text.
              price = StringUtils.isEmpty(goodsPriceObject.getCostPrice())?"0":goodsPriceObject.getCostPrice();
              // Every load masks the price again, whatever was shown before.
              priceTxt.setText("¥ ****");
              // The whole price row is shown only when CheckPermission grants operate permission
              // "F009"; otherwise it is GONE.
              priceLayout.setVisibility(CheckPermission.getOperatePermission("F009")?View.VISIBLE:View.GONE);
              ArrayList<OperateGoodsLastPriceObject> lastPriceObjectList = goodsPriceObject.getLatelyPrice();
              lastPriceAdapter.setNewData(lastPriceObjectList);
              // The empty view is added only when the list is null or has no items; otherwise the
              // adapter shows the new rows.
              if(lastPriceObjectList==null|| lastPriceObjectList.size()==0){
                lastPriceAdapter.setEmptyView(showEmptyView());
              }
              // The price-list rows use the same OperateGoodsLastPriceObject type as the recent
              // prices and come from the same response.
              ArrayList<OperateGoodsLastPriceObject> priceQtyObjectList = goodsPriceObject.getPriceList();
              priceAdapter.setNewData(priceQtyObjectList);
              if(priceQtyObjectList==null|| priceQtyObjectList.size()==0){
                priceAdapter.setEmptyView(showEmptyView());
              }
              break;
        }
    }

    /**
     * Failures change nothing: the views keep what the last successful load put there.
     */
    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    protected void onUserVisible() {
        super.onUserVisible();
        // A null presenter is rebuilt here before the reload, so requestList always has one to
        // call.
        if (mvpPresenter == null)
          mvpPresenter = new OperatePresenter(this, getContext());
        requestList(true);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.fragment_operate_goods_price;
    }

}
