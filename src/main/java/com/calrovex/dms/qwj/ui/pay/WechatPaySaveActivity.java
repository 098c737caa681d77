/*
 * Reuses the parent's whole screen, extras and leave path, and changes only the title the parent
 * asks for through title().
 */
package com.calrovex.dms.qwj.ui.pay;

/**
 * Pays a mall order by scanning a QR code with WeChat (微信扫码付款); the same screen and extras
 * as AlipayPaySaveActivity. Online payment is not served by this build, so the order stays
 * unpaid.
 */
public class WechatPaySaveActivity extends AlipayPaySaveActivity {

    @Override
    protected String title() {
        return "微信支付";
    }
}
