/*
 * Builds a PartsMallShoppingCartActivity.Cart on this fragment's views and asks it to reload
 * whenever the tab becomes visible. Loading goes through two callbacks: onResume while the tab is
 * shown, and onHiddenChanged when a hidden tab is shown again. Both skip loading until initData
 * has created the cart.
 */
package com.calrovex.dms.fragments.parts_mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.parts_mall.mall.PartsMallShoppingCartActivity;
import com.calrovex.dms.fragments.BaseFragment;
import com.liaoinstan.springview.widget.SpringView;

/**
 * The mall's cart tab (tab 3 of PartsMallMainActivity): the same cart as the cart screen
 * ({@link PartsMallShoppingCartActivity.Cart}), reloaded whenever the tab is resumed or shown.
 */
public class ShoppingCartFragment extends BaseFragment {

    /**
     * Null until initData runs; both reload callbacks check it so that an early resume or show
     * does nothing.
     */
    private PartsMallShoppingCartActivity.Cart mCart;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        View root = getView();
        // Each view is cast to the type Cart expects, so the layout must declare matching types
        // for these ids or the cast throws here. The argument order must follow the Cart
        // constructor's parameter order.
        mCart = new PartsMallShoppingCartActivity.Cart(getActivity(),
                (SpringView) root.findViewById(R.id.layout_refresh),
                (RecyclerView) root.findViewById(R.id.recyclerView_goods),
                (RecyclerView) root.findViewById(R.id.recyclerView_goods_invalid),
                (CheckBox) root.findViewById(R.id.cb_parts_mall_shopping_cart_all),
                (TextView) root.findViewById(R.id.tv_parts_mall_shopping_cart_amount),
                (TextView) root.findViewById(R.id.tv_parts_mall_shopping_cart_type_count),
                (TextView) root.findViewById(R.id.tv_parts_mall_shopping_cart_pay),
                (RadioGroup) root.findViewById(R.id.rg_state),
                (TextView) root.findViewById(R.id.tv_parts_mall_shopping_cart_invalid_count),
                (TextView) root.findViewById(R.id.tv_parts_mall_shopping_cart_invalid_del),
                (LinearLayout) root.findViewById(R.id.layout_parts_mall_shopping_cart_invalid));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading while hidden; a hidden tab reloads when onHiddenChanged reports it shown,
        // so the two callbacks do not both load for one show.
        if (mCart != null && !isHidden()) {
            mCart.load();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to shown triggers a load; hiding the tab does nothing.
        if (!hidden && mCart != null) {
            mCart.load();
        }
    }
}
