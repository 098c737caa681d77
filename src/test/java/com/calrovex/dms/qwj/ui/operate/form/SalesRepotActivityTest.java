/*
 * Starts the report menu, reads its three tiles in order, taps the middle one and checks only the
 * intent it starts.
 */
package com.calrovex.dms.qwj.ui.operate.form;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.ui.BaseWebActivity;
import com.calrovex.dms.qwj.ui.operate.OperateTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Menu J025 offers three sales reports; a tile opens its web report with its title and type. */
public class SalesRepotActivityTest extends OperateTestBase {

    @Test
    public void tileOpensItsReport() {
        login("J025");
        SalesRepotActivity a = start(SalesRepotActivity.class, intent(SalesRepotActivity.class));
        assertTrue(texts(a), texts(a).contains("按月份|按产品|按占比"));
        // Row 1 is 按产品: its title carries that name in full-width brackets, and it passes type 14
        // to the web screen.
        clickRow((RecyclerView) a.findViewById(R.id.list), 1);
        Intent web = next(a);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("销售&利润分析（按产品）", web.getStringExtra("title"));
        assertEquals("14", web.getStringExtra("type"));
    }
}
