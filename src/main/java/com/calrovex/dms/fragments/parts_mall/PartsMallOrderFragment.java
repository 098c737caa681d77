/*
 * Hosts a PartMallAllOrderFragment in its content_frame container and adds no behaviour of its
 * own.
 */
package com.calrovex.dms.fragments.parts_mall;

import com.calrovex.dms.R;
import com.calrovex.dms.fragments.BaseFragment;
import com.calrovex.dms.fragments.parts_mall.order.PartMallAllOrderFragment;

/**
 * The mall's orders as a fragment: it holds the all-orders list (PartMallAllOrderFragment) of
 * the order screens. PartsMallMainActivity and MineFragment only declare a field of this type.
 */
public class PartsMallOrderFragment extends BaseFragment {

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_parts_mall_order;
    }

    @Override
    protected void getExtras() {

    }

    @Override
    protected void initData() {
        // A child already present in content_frame, such as one restored by the child fragment
        // manager, prevents a second copy being added on top.
        if (getChildFragmentManager().findFragmentById(R.id.content_frame) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.content_frame, new PartMallAllOrderFragment())
                    .commit();
        }
    }

    @Override
    protected void setListener() {

    }
}
