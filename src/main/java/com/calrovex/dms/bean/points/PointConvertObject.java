/*
 * Wraps a goods list whose rows reuse MallCategoryBrandListBean.ListBean, so their JSON must match
 * that bean's field names.
 */
package com.calrovex.dms.bean.points;

import com.calrovex.dms.bean.MallCategoryBrandListBean;
import java.util.List;

/**
 * Gson bean of the server's answer to {@code pointConvertGoodList}.
 */
public class PointConvertObject {
    private List<MallCategoryBrandListBean.ListBean> list;

    public List<MallCategoryBrandListBean.ListBean> getList() {
        return list;
    }
}
