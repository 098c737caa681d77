/*
 * Reuses the parent's customer list unchanged and only sets mType from the intent's "type" extra,
 * which defaults to 5 when absent.
 */
package com.calrovex.dms.activitys.operate.vip;

/**
 * Customer choice before a counted-use package sale (operate menu B019, "type" 5): the same
 * screen as {@link CardMoneyBuySelectCarListActivity}, which opens OperateVipMeteringTransactActivity
 * for type 5.
 */
public class OperateVipMeteringActivity extends CardMoneyBuySelectCarListActivity {

    @Override
    protected void getExtras() {
        mType = getIntent().getIntExtra("type", 5);
    }
}
