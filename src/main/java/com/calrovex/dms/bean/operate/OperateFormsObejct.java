/*
 * Holds one answer's report figures as strings, one field per JSON key. The short field names must
 * match the server's keys letter for letter, so renaming any of them loses its value. The fields
 * are read-only after parsing, and any key the server omits stays null.
 */
package com.calrovex.dms.bean.operate;

/**
 * Gson bean of the server's answer to {@code operateForms}.
 */
public class OperateFormsObejct {
    /**
     * addCount and totalCount are text; parse them before any arithmetic and allow for null.
     */
    private String addCount;
    private String totalCount;
    /**
     * The fields from ssze to cctc are kept exactly as sent; nothing here checks or converts them.
     */
    private String ssze;
    private String lr;
    private String ssxj;
    private String ysdk;
    private String gzje;
    private String ys;
    private String cz;
    private String jcbk;
    private String gz;
    private String hk;
    private String zcje;
    private String cg;
    private String cgth;
    private String cctc;

    public String getAddCount() {
        return addCount;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getSsze() {
        return ssze;
    }

    public String getLr() {
        return lr;
    }

    public String getSsxj() {
        return ssxj;
    }

    public String getYsdk() {
        return ysdk;
    }

    public String getGzje() {
        return gzje;
    }

    public String getYs() {
        return ys;
    }

    public String getCz() {
        return cz;
    }

    public String getJcbk() {
        return jcbk;
    }

    public String getGz() {
        return gz;
    }

    public String getHk() {
        return hk;
    }

    public String getZcje() {
        return zcje;
    }

    public String getCg() {
        return cg;
    }

    public String getCgth() {
        return cgth;
    }

    public String getCctc() {
        return cctc;
    }
}
