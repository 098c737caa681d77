/*
 * Wraps the goods lines offered for a transfer sheet; items is null when the key is absent.
 */
package com.calrovex.dms.lf.bean.transfer;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code listGoodsForTransSheet}.
 */
public class TransferSheetGoodsListBean {
    private List<TransferSheetGoodsBean> items;

    public List<TransferSheetGoodsBean> getItems() {
        return items;
    }
}
