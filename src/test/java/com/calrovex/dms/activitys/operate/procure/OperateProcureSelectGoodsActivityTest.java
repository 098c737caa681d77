/*
 * Opens the goods picker for a purchase order, counts goods up and down through the row buttons,
 * and checks that saving returns result 300 with only the goods whose count is above zero. The
 * list is answered before start because the first page loads at once.
 */
package com.calrovex.dms.activitys.operate.procure;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The purchase order's goods picker returns the counted goods (result 300); goods counted back to 0 are left out. */
public class OperateProcureSelectGoodsActivityTest extends OperateTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void countedGoodsAreReturned() {
        login("C0002");
        answer("/purchaseMarketing/listGoods", ok("{\"totalSize\":2,\"items\":[{\"id\":\"G1\",\"goodsName\":\"机油\",\"purchasePrice\":\"10\"},"
                + "{\"id\":\"G2\",\"goodsName\":\"滤芯\",\"purchasePrice\":\"5\"}]}"));
        // Empty supplier fields and an empty list of goods already on the order; nothing is
        // preselected.
        Intent open = intent(OperateProcureSelectGoodsActivity.class).putExtra("supplierId", "").putExtra("supplierName", "")
                .putExtra("goodsData", new ArrayList<OperateProcureSelectGoodsBean.ItemsBean>());
        OperateProcureSelectGoodsActivity a = start(OperateProcureSelectGoodsActivity.class, open);
        // The goods list is queried with typeFlag "1".
        assertEquals("1", params("/purchaseMarketing/listGoods").get("typeFlag"));

        RecyclerView list = a.findViewById(R.id.recyclerView);
        // G2 is counted up twice; G1 is counted up once and back down to 0, so the footer total is
        // 2.
        tap(row(list, 1).findViewById(R.id.item_tv_select_goods_add));
        tap(row(list, 1).findViewById(R.id.item_tv_select_goods_add));
        tap(row(list, 0).findViewById(R.id.item_tv_select_goods_add));
        tap(row(list, 0).findViewById(R.id.item_tv_select_goods_minus));
        assertEquals("2", ((TextView) a.findViewById(R.id.tv_count_amount)).getText().toString());

        tap(a, R.id.tv_count_save);
        assertEquals(300, shadowOf(a).getResultCode());
        List<OperateProcureSelectGoodsBean.ItemsBean> back = (List<OperateProcureSelectGoodsBean.ItemsBean>) shadowOf(a).getResultIntent().getSerializableExtra("goods_data");
        // G1, now at 0, is dropped, leaving G2 alone with its count of 2.
        assertEquals(1, back.size());
        assertEquals("G2", back.get(0).getId());
        assertEquals("2", back.get(0).getCount());
    }
}
