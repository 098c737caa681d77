/*
 * Holds the points balance, a list of exchange entries shared with PointConvertListObject, the
 * total count and total points, and ids, all as text. One Serializable class serves three answers,
 * so keys a given answer lacks stay null.
 */
package com.calrovex.dms.bean.points;

import java.io.Serializable;
import java.util.List;

/**
 * Gson bean of the server's answer to {@code exceedScore}, {@code pointConvert},
 * {@code pointMallHome}.
 */
public class PointMallHomeObject implements Serializable {
    private String integral;
    private List<PointConvertListObject.ListBean> list;
    private String total_num;
    private String total_integral;
    /**
     * ids is a single string; any splitting into separate ids is up to the caller.
     */
    private String ids;

    public String getIntegral() {
        return integral;
    }

    public List<PointConvertListObject.ListBean> getList() {
        return list;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getTotal_integral() {
        return total_integral;
    }

    public String getIds() {
        return ids;
    }
}
