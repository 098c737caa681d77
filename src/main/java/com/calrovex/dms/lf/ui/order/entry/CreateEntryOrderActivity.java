/*
 * Reuses the out-sheet creation screen unchanged, except that isEntry answers true.
 */
package com.calrovex.dms.lf.ui.order.entry;

import com.calrovex.dms.lf.ui.order.out.CreateOutOrderActivity;

/**
 * New entry sheet (新建入库单, menu D034 and the mall "入库" tile): CreateOutOrderActivity on its
 * layout and binding, with the entry types and the entry flag.
 */
public class CreateEntryOrderActivity extends CreateOutOrderActivity {

    @Override
    protected boolean isEntry() {
        return true;
    }
}
