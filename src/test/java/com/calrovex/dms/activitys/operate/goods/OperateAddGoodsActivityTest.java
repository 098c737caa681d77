package com.calrovex.dms.activitys.operate.goods;

import android.widget.EditText;

import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateProcureSelectGoodsBean;
import com.calrovex.dms.qwj.ui.operate.OperateJobTest;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 89: a purchase order row without a goods item is added as new goods (新增替换商品: type
 * "purchase", the row as "oneKeyData"); the saved goods go back to the order (result 300). A lower
 * stock limit above the upper one is refused.
 */
public class OperateAddGoodsActivityTest extends OperateJobTest {

    @Test
    public void recognisedRowIsSavedAsGoods() {
        login("F002");
        answer("/workOrderMarketing/queryDefaultStorage", ok("{\"id\":\"W1\",\"storageName\":\"主仓\"}"));
        answer("/goodsMarketing/queryGoodsUnitsList", ok("[{\"name\":\"桶\"}]"));
        answer("/goodsMarketing/queryBrandList", ok("[]"));
        answer("/goodsMarketing/queryBizTagList", ok("[{\"id\":\"B1\",\"name\":\"保养\"}]"));
        answer("/goodsMarketing/queryGoodsPriceForApp", ok("{\"salePriceType\":\"1\",\"salePriceSubType\":\"1\",\"priceList\":[]}"));
        OperateProcureSelectGoodsBean.ItemsBean row = new Gson().fromJson("{\"goodsName\":\"机油\",\"brandName\":\"美孚\",\"brandId\":\"BR1\","
                + "\"unit\":\"桶\",\"categoryId\":\"C2\",\"categoryName\":\"油品\",\"costPriceX\":\"50\",\"storageId\":\"W1\",\"storageName\":\"主仓\"}",
                OperateProcureSelectGoodsBean.ItemsBean.class);
        OperateAddGoodsActivity a = start(OperateAddGoodsActivity.class, intent(OperateAddGoodsActivity.class)
                .putExtra("type", "purchase").putExtra("oneKeyData", row));
        assertEquals("C2", params("/goodsMarketing/queryGoodsPriceForApp").get("categoryID"));

        tap(a, R.id.tvAadGoodsOk);
        assertTrue(dialogText(), dialogText().contains("请选择业务类型"));
        tap(a, R.id.tvAddGoodsBusinessType);
        clickDialog("确定");

        answer("/goodsMarketing/addLocalGoods", ok("\"G9\""));
        answer("/goodsMarketing/queryGoodsDetail", ok("{\"ID\":\"G9\",\"goodsName\":\"机油\",\"brandName\":\"美孚\"}"));
        ((EditText) a.findViewById(R.id.etAddGoodsLower)).setText("5");
        ((EditText) a.findViewById(R.id.etAddGoodsUpper)).setText("4.99");
        tap(a, R.id.tvAadGoodsOk);
        assertTrue(dialogText(), dialogText().contains("库存下限不能大于上限"));
        assertTrue(sent("/goodsMarketing/addLocalGoods").isEmpty());
        ((EditText) a.findViewById(R.id.etAddGoodsUpper)).setText("5");
        tap(a, R.id.tvAadGoodsOk);
        Map<String, String> sent = params("/goodsMarketing/addLocalGoods");
        assertEquals("机油", sent.get("goodsName"));
        assertEquals("BR1", sent.get("brandID"));
        assertEquals("桶", sent.get("unit"));
        assertEquals("C2", sent.get("categoryID"));
        assertEquals("B1", sent.get("bizTagID"));
        assertEquals("13", sent.get("inTaxRate"));
        assertEquals("W1", sent.get("storageID"));
        assertEquals("50", sent.get("purchasePrice"));
        assertEquals("G9", params("/goodsMarketing/queryGoodsDetail").get("id"));
        assertEquals(300, shadowOf(a).getResultCode());
        @SuppressWarnings("unchecked")
        List<OperateProcureSelectGoodsBean.ItemsBean> back = (List<OperateProcureSelectGoodsBean.ItemsBean>) shadowOf(a).getResultIntent().getSerializableExtra("goods_data");
        assertEquals("G9", back.get(0).getId());
        assertEquals("W1", back.get(0).getStorageId());
        assertTrue(a.isFinishing());
    }
}
