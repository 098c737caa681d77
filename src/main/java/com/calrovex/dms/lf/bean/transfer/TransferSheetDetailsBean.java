/*
 * Holds the details of one stock transfer sheet, split into a header and its goods lines. The
 * header holds who handled, audited and operated the transfer. It also holds the out and in
 * storages by both name and id, plus the code, comment, times and an int inventory state.
 * transferDetail reuses TransferSheetGoodsBean for each goods line. Gson fills both parts from the
 * transferSheet and transferDetail keys.
 */
package com.calrovex.dms.lf.bean.transfer;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code getTransferSheetDetail}.
 */
public class TransferSheetDetailsBean {
    /**
     * Inside this file, this type resolves to the nested TransferSheetBean below, not to the
     * package's top-level TransferSheetBean, because a member type shadows it here.
     */
    private TransferSheetBean transferSheet;
    private List<TransferSheetGoodsBean> transferDetail;

    public TransferSheetBean getTransferSheet() {
        return transferSheet;
    }

    public List<TransferSheetGoodsBean> getTransferDetail() {
        return transferDetail;
    }

    /**
     * Gson bean: the {@code transferSheet} object of TransferSheetDetailsBean.
     */
    public static class TransferSheetBean {
        private String transferTime;
        private String handlerName;
        private String handlerID;
        private String outStorageName;
        private String outStorageID;
        private String inStorageName;
        private String inStorageID;
        private String comment;
        private String code;
        private int inventoryState;
        private String auditTime;
        private String operatorName;

        public String getTransferTime() {
            return transferTime;
        }

        public String getHandlerName() {
            return handlerName;
        }

        public String getHandlerID() {
            return handlerID;
        }

        public String getOutStorageName() {
            return outStorageName;
        }

        public String getOutStorageID() {
            return outStorageID;
        }

        public String getInStorageName() {
            return inStorageName;
        }

        public String getInStorageID() {
            return inStorageID;
        }

        public String getComment() {
            return comment;
        }

        public String getCode() {
            return code;
        }

        public int getInventoryState() {
            return inventoryState;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getOperatorName() {
            return operatorName;
        }
    }
}
