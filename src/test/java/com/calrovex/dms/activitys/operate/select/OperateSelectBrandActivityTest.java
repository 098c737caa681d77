/*
 * Exercises both ways the brand picker answers. Tapping a listed brand finishes with result 3 and
 * the brand id, and the add-goods form shows that brand once the result is fed to its
 * onActivityResult. With the extra permission, the title-bar action opens a name dialog whose
 * confirm posts the brand and returns the id the server replied with.
 */
package com.calrovex.dms.activitys.operate.select;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.activitys.operate.goods.OperateAddGoodsActivity;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The brand picker, goods use: nothing starts it; the add-goods form reads its answer
 * (result 3, "brandId"/"brandName"), so it is started for a result from there. With F028 a new
 * brand can be added and is returned the same way.
 */
public class OperateSelectBrandActivityTest extends OperateTestBase {

    @Test
    public void brandIsPickedOrAdded() {
        login("F002", "F028");
        answer("/goodsMarketing/queryBrandList", ok("[{\"id\":\"BR1\",\"brandName\":\"美孚\"}]"));
        OperateSelectBrandActivity a = start(OperateSelectBrandActivity.class, intent(OperateSelectBrandActivity.class));
        clickRow((RecyclerView) a.findViewById(R.id.recyclerView), 0);
        assertEquals(3, shadowOf(a).getResultCode());
        assertEquals("BR1", shadowOf(a).getResultIntent().getStringExtra("brandId"));

        OperateAddGoodsActivity goods = start(OperateAddGoodsActivity.class, intent(OperateAddGoodsActivity.class));
        // callOnActivityResult hands the picker's own result intent to the form, taking the place
        // of the system's return trip.
        shadowOf(goods).callOnActivityResult(0, 3, shadowOf(a).getResultIntent());
        assertEquals("美孚", ((TextView) goods.findViewById(R.id.etAddGoodsBrand)).getText().toString());

        OperateSelectBrandActivity add = start(OperateSelectBrandActivity.class, intent(OperateSelectBrandActivity.class));
        tap(add, R.id.title_bar_right);
        typeInDialog("请输入品牌名称", "壳牌");
        // The add-brand reply is set after the dialog is filled but before confirming, since the
        // request goes out on confirm.
        answer("/goodsMarketing/addBrandInfo", ok("\"BR2\""));
        clickDialog("确定");
        assertEquals("壳牌", params("/goodsMarketing/addBrandInfo").get("brandName"));
        // The returned id is the server's quoted string reply, while the name is the one typed.
        assertEquals("BR2", shadowOf(add).getResultIntent().getStringExtra("brandId"));
        assertEquals("壳牌", shadowOf(add).getResultIntent().getStringExtra("brandName"));
    }
}
