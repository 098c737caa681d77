/*
 * Reuses the category grid's layout and binding unchanged for brands, since brands arrive as the
 * same ListBean type.
 */
package com.calrovex.dms.adapters;

import android.content.Context;

import com.calrovex.dms.bean.MallCategoryBrandListBean;

import java.util.List;

/**
 * 商城首页的品牌格子：品牌图片和名称，与分类格子同样绑定。
 */
public class MallHomeBrandGridAdapter extends MallHomeGridAdapter {

    public MallHomeBrandGridAdapter(Context context, List<MallCategoryBrandListBean.ListBean> data) {
        super(context, data);
    }
}
