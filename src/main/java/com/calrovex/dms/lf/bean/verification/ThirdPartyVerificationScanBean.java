/*
 * Holds what the server reports for a scanned certificate: a title and an amount. The amount is
 * kept as text rather than as a number.
 */
package com.calrovex.dms.lf.bean.verification;

/**
 * Gson bean of the server's answer to {@code certificatePrepare}, {@code getCertificatePrepare}.
 */
public class ThirdPartyVerificationScanBean {
    private String title;
    private String amount;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }
}
