/*
 * Models a named group of parts, where each group holds a list of name/code items of the nested
 * static class. Both levels are filled by JSON mapping and read through getters.
 */
package com.calrovex.dms.bean.check;

import java.util.ArrayList;

/**
 * Gson bean: one row of the list that the server returns for {@code operateCheckParts}.
 */
public class OperateCheckPartObject {
    /**
     * list is null, not empty, when the reply leaves out its key, so check it before iterating.
     */
    private ArrayList<OperateCheckPartItemObject> list;
    private String name;

    public ArrayList<OperateCheckPartItemObject> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    /**
     * Gson bean: one entry of the {@code list} list of OperateCheckPartObject.
     */
    public static class OperateCheckPartItemObject {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
