/*
 * Wraps a list of exchange entries; each ListBean holds a part name, a count, the points and an id
 * as text. Only ListBean is Serializable, so single entries can go through Java serialization
 * while the wrapper can't.
 */
package com.calrovex.dms.bean.points;

import java.io.Serializable;
import java.util.List;

/**
 * Gson bean of the server's answer to {@code pointConvertList}.
 */
public class PointConvertListObject {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Gson bean: one entry of the {@code list} list of PointConvertListObject.
     */
    public static class ListBean implements Serializable {
        private String parts_name;
        private String num;
        /**
         * integral is text, so it must be parsed before any points arithmetic.
         */
        private String integral;
        private String id;

        public String getParts_name() {
            return parts_name;
        }

        public String getNum() {
            return num;
        }

        public String getIntegral() {
            return integral;
        }

        public String getId() {
            return id;
        }
    }
}
