/*
 * Binds a list of package rows, each showing only the text from getPackNameSelect. The caller
 * supplies the layout id and the data list through the constructor.
 */
package com.calrovex.dms.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.OperateCardMoneyBean;

import java.util.List;

public class OperateCardMoneyAdapter extends BaseQuickAdapter<OperateCardMoneyBean, BaseViewHolder> {
    public OperateCardMoneyAdapter(int layoutResId, List<OperateCardMoneyBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, OperateCardMoneyBean item) {
        helper.setText(R.id.item_tv_pack_name,item.getPackNameSelect());
    }
}
