/*
 * Forms a tree: each rule can hold child rules of its own type in list, and every node has its own
 * check flag.
 */
package com.calrovex.dms.bean.mall;

import java.util.List;

/**
 * Gson bean: one entry of the {@code rulesList} list of PartsMallGoodsObject.
 */
public class ZycGoodsRulesObject {
    /**
     * list is null for a node whose reply lacks the key, so a recursive walk must stop on null as
     * well as on empty.
     */
    private List<ZycGoodsRulesObject> list;
    /**
     * check can be set after mapping. Setting it on a parent does not touch its children, since
     * nothing here walks the tree.
     */
    private boolean check;
    private String versionvalue;
    private String componentname;
    private String version;
    private String name;

    public List<ZycGoodsRulesObject> getList() {
        return list;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getVersionvalue() {
        return versionvalue;
    }

    public String getComponentname() {
        return componentname;
    }

    public String getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }
}
