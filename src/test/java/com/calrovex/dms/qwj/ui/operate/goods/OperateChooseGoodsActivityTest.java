/*
 * Tests the client goods picker, opened by hand with levelID and carTypeId. The first test checks
 * that both values reach the goods query, and that 确定 with nothing ticked only shows a toast. It
 * then ticks the second item and checks that the purchase screen receives just that item and the
 * picker finishes. The second test picks a warehouse from its popup and checks that the goods
 * query is sent again with that warehouse.
 */
package com.calrovex.dms.qwj.ui.operate.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateSelectGoodsBean;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;
import com.calrovex.dms.qwj.ui.operate.purchase.OperatePurchaseGoodsActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The client goods picker: nothing starts it; an order form would, with the customer's
 * "levelID" and the car's "carTypeId". Ticked goods go on to the purchase screen.
 */
public class OperateChooseGoodsActivityTest extends OperateTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void tickedGoodsGoToPurchase() {
        login("F007");
        answer("/workOrderMarketing/listGoodAppPage", ok("{\"Items\":[{\"ID\":\"G1\",\"GoodsName\":\"机油\"},{\"ID\":\"G2\",\"GoodsName\":\"滤芯\"}]}"));
        OperateChooseGoodsActivity a = start(OperateChooseGoodsActivity.class, intent(OperateChooseGoodsActivity.class)
                .putExtra("levelID", "L1").putExtra("carTypeId", "T1"));
        // The first goods request is read, so the two extras must be sent on the opening load.
        Map<String, String> sent = params("/workOrderMarketing/listGoodAppPage", 0);
        assertEquals("L1", sent.get("levelID"));
        assertEquals("T1", sent.get("carTypeId"));

        click(a, "确定");
        // Confirming with nothing ticked stays on the picker and shows only this toast.
        assertEquals("请先选择商品", toast());
        // Row 1 is the second item, G2.
        clickRow((RecyclerView) a.findViewById(R.id.list), 1);
        click(a, "确定");
        Intent purchase = next(a);
        assertEquals(OperatePurchaseGoodsActivity.class.getName(), purchase.getComponent().getClassName());
        // The ticked goods travel as a serializable list under "goods".
        List<OperateSelectGoodsBean.ItemsBean> goods = (List<OperateSelectGoodsBean.ItemsBean>) purchase.getSerializableExtra("goods");
        // Only the ticked item is passed on, not the whole list.
        assertEquals(1, goods.size());
        assertEquals("G2", goods.get(0).getID());
        // The picker closes once it hands the goods on.
        assertTrue(a.isFinishing());
    }

    @Test
    public void listsTheChosenWarehouse() {
        login("F007");
        answer("/workOrderMarketing/listGoodAppPage", ok("{\"Items\":[{\"ID\":\"G1\",\"GoodsName\":\"机油\"}]}"));
        answer("/goodsMarketing/queryStorageList", ok("[{\"id\":\"W1\",\"storageName\":\"主仓\"}]"));
        OperateChooseGoodsActivity a = start(OperateChooseGoodsActivity.class, intent(OperateChooseGoodsActivity.class));
        tap(a, R.id.layout_warehouse);
        // Row 1 of the warehouse popup is the answered storage W1.
        clickRow((RecyclerView) popup().findViewById(R.id.recyclerView), 1);
        // Choosing a warehouse sends the goods query again with its id as storageID.
        assertEquals("W1", params("/workOrderMarketing/listGoodAppPage").get("storageID"));
    }
}
