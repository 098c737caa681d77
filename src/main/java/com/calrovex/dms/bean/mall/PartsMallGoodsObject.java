/*
 * Collects the parts sections, the rule tree and the brand list of one reply. Each list is null
 * when the reply leaves its key out, so check it before iterating.
 */
package com.calrovex.dms.bean.mall;

import java.util.List;

/**
 * Gson bean of the server's answer to {@code havePartsList}.
 */
public class PartsMallGoodsObject {
    private List<PartsMallGoodsListObject> partsInfo;
    private List<ZycGoodsRulesObject> rulesList;
    private List<ZycGoodsBrandObject> brandList;

    public List<PartsMallGoodsListObject> getPartsInfo() {
        return partsInfo;
    }

    public List<ZycGoodsRulesObject> getRulesList() {
        return rulesList;
    }

    public List<ZycGoodsBrandObject> getBrandList() {
        return brandList;
    }
}
