/*
 * Holds one page of tire deposit sheet rows plus totalSize, the server's count kept as text. items
 * is null when the JSON has no such key.
 */
package com.calrovex.dms.lf.bean.storagewarehouse;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code getTireList}.
 */
public class TrieDepositObject {
    private List<TrieDepositItemObject> items;
    private String totalSize;

    public List<TrieDepositItemObject> getItems() {
        return items;
    }

    public String getTotalSize() {
        return totalSize;
    }
}
