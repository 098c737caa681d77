/*
 * Binds a sectioned list of parts-mall goods, where section headers show a brand name and each
 * goods row shows its image, name, stock figures, prices, remarks and rule banners. Two fields,
 * dmsState and intel_status, are set by the caller and read on every bind, so they must be set
 * before the list is refreshed. Each bind also resets visibility for most optional views, because
 * recycled rows keep whatever the previous item set. Taps on the registered child views go to the
 * adapter's child-click listener, and the caller works out the action from the view id.
 */
package com.calrovex.dms.adapters;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.PartsListSectionBean;
import com.calrovex.dms.bean.PartsMallListBean;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.CheckPermission;
import com.calrovex.dms.utils.GlideRoundImageUtils;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 配件商城商品列表
 */
public class PartsMallListAdapter extends BaseSectionQuickAdapter<PartsListSectionBean,BaseViewHolder> {
    /**
     * Stored and exposed through the getter and setter, but convert never reads it.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Compared with "1" on each bind, and only then is the stock-out container made visible for
     * rows that have local stock.
     */
    private String dmsState = "";//当前门店是否有暂用和库存数量,1-有 0-没有
    /**
     * Only the value "1" shows the smart-warehouse stock line.
     */
    private String intel_status = "0";//	是否开启了智能仓 0未开启,1开启

    public PartsMallListAdapter(int layoutResId, int sectionHeadResId, List<PartsListSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, PartsListSectionBean item) {
        // Header rows carry their text in the header field rather than in a goods bean.
        helper.setText(R.id.item_tv_brand_name,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartsListSectionBean item) {
        // For non-header rows, t holds the wrapped goods bean.
        PartsMallListBean bean = item.t;
        //第一个照片显示
        String[] imgs = bean.getImgs().split(",");
        // The images field is a comma-separated list, and only the first entry is loaded, so
        // "a.jpg,b.jpg" loads "a.jpg".
        String img = imgs.length > 0 ? imgs[0]:"";
        ImageView imgLogo = helper.getView(R.id.item_img_parts_mall_logo);
        GlideRoundImageUtils.setRoundImage(mContext,3,75,img,imgLogo);
        // The model-code line is always hidden for every row.
        helper.setGone(R.id.item_tv_parts_mall_model_code,false);
        TextView tvName = helper.getView(R.id.item_tv_parts_mall_brand_goods);
        //商品名称
        if ("1".equals(bean.getRuletype1())) {
            // The two leading spaces matter because the span covers index 0 only, so the icon
            // replaces the first space and the second space separates it from the name, giving an
            // icon, a space and then the name.
            String name = "  " + bean.getShowName();
            SpannableString spannableString = new SpannableString(name);
            Drawable d = mContext.getResources().getDrawable(R.mipmap.icon_table);
            // The icon is drawn at a fixed 24×14 dp size, not at its intrinsic size.
            d.setBounds(0, 0, ConvertUtils.dp2px(24), ConvertUtils.dp2px(14));
            ImageSpan image = new ImageSpan(d); // 建议大小，原大小用getIntrinsicWidth和getIntrinsicHeight获取
            spannableString.setSpan(image, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(spannableString);
        }else {
            tvName.setText(bean.getShowName());
        }

        //建议用量
       helper.setGone(R.id.txt_dosage,!StringUtils.isEmpty(bean.getIs_show_dosage()) && "1".equals(bean.getIs_show_dosage()) );
        // The dosage text is always set, but the view is shown only when is_show_dosage is exactly
        // "1".
        helper.setText(R.id.txt_dosage,"建议用量：" + StringUtils.getNullOrString(bean.getDosage()));
       helper.setGone(R.id.item_tv_goods_query_stock,intel_status.equals("1"));
       helper.setText(R.id.item_tv_goods_query_stock,"智能仓 " + StringUtils.getNullOrStringNum(bean.getDmsQty()+""));
        TextView txt_store_qty = helper.getView(R.id.txt_store_qty);
        // Factory stock is shown only when head_stock is non-empty and not the string "0".
        helper.setGone(R.id.item_tv_storehouse,!StringUtils.isEmpty(bean.getHead_stock()) && !bean.getHead_stock().equals("0"));
        helper.setText(R.id.item_tv_storehouse,"工厂仓库 " + bean.getHead_stock());
        ImageView img_chu = helper.getView(R.id.img_chu);
        // Empty, "0" and "0.00" count as no local stock, and other spellings such as "0.0" count
        // as stock. Hiding the parent of img_chu removes the whole stock-out container, not just
        // the icon.
        if(StringUtils.isEmpty(bean.getLocalQty()) || bean.getLocalQty().equals("0") || bean.getLocalQty().equals("0.00")){
            txt_store_qty.setVisibility(View.GONE);
            ((View) img_chu.getParent()).setVisibility(View.GONE);
        }else{
            // Made visible only when dmsState is "1". In other cases the container keeps the
            // visibility it already had.
            if(dmsState.equals("1")) ((View) img_chu.getParent()).setVisibility(View.VISIBLE);
            txt_store_qty.setVisibility(View.VISIBLE);
        }
        // The text is set even when the view is hidden.
        txt_store_qty.setText("本店 " + bean.getLocalQty());
       helper.setText(R.id.item_tv_goods_query_retail_mall,"优选仓库 " + bean.getErpQty());
        //全国库存
        TextView tvNationalStock = helper.getView(R.id.item_tv_goods_query_all);
        // Hidden by default on each bind and shown again below only when is_company is "1".
        tvNationalStock.setVisibility(View.GONE);

        ImageView img_cart = helper.getView(R.id.img_cart);
        // An is_add_car value of "1" selects the circled cart icon, and any other value selects
        // the list cart icon.
        if (bean.getIs_add_car().equals("1")) {
            img_cart.setImageResource(R.mipmap.icon_cart_circle);
        }else{
            img_cart.setImageResource(R.mipmap.icon_list_cart);
        }




        if (!StringUtils.isEmpty(bean.getIs_company()) && bean.getIs_company().equals("1")) {
            tvNationalStock.setVisibility(View.VISIBLE);
            tvNationalStock.setText("工厂仓库" + bean.getCompany_stock());
        }
        //采购价
        helper.setText(R.id.item_tv_parts_mall_purchase_price, "¥" + (CheckPermission.getMallPermission("A001")?bean.getPrice():"-"));
        helper.setText(R.id.item_tv_parts_mall_purchase_price_unit, "/" + bean.getUnit_name());
        //建议零售价
        helper.setGone(R.id.item_tv_parts_mall_retail_price,!StringUtils.isEmpty(bean.getPropose_price()) && !bean.getPropose_price().contains("-"));
        helper.setText(R.id.item_tv_parts_mall_retail_price, "建议零售价 ¥" + bean.getPropose_price());
        //备注
        if (!StringUtils.isEmpty(bean.getModelRemark())) {
            helper.setGone(R.id.item_tv_parts_mall_retail_remark, true);
            helper.setText(R.id.item_tv_parts_mall_retail_remark, "备注: " + bean.getModelRemark());
        } else {
            helper.setGone(R.id.item_tv_parts_mall_retail_remark, false);
        }
        //新旧型号
        List<PartsMallListBean.RuleList> ruleList = bean.getRuleList();
        // Each rule becomes "version：value", and the entries are joined with "；". For example,
        // Old/A1 and New/B2 become "Old：A1；New：B2".
        if (ruleList != null && ruleList.size() != 0) {
            helper.setGone(R.id.txt_rule,true);
            List<String> list = new ArrayList<>();
            for (PartsMallListBean.RuleList rule : ruleList) {
                list.add(rule.getVersion() + "：" +rule.getVersionvalue());
            }
            helper.setText(R.id.txt_rule,CommonUtils.listToString(list,"；"));
        }else{
            helper.setGone(R.id.txt_rule,false);
        }
        //推荐规则
        String rule = bean.getRuletype1title();
        // A ruletype1title of "1" or "2" shows the banner with its own text and "0" hides it. Any
        // other value leaves the banner's visibility unchanged.
        if("1".equals(rule)){
            helper.setGone(R.id.layout_rules,true);
            helper.setText(R.id.txt_rules,"品牌厂商官方推荐");
        }else if("2".equals(rule)){
            helper.setGone(R.id.layout_rules,true);
            helper.setText(R.id.txt_rules,"替代型号无售后");
        }else if("0".equals(rule)){
            helper.setGone(R.id.layout_rules,false);
        }
        //商品备注
        TextView tvRemark = helper.getView(R.id.item_tv_goods_remark);
        if(StringUtils.isEmpty(bean.getRemarks())){
            tvRemark.setVisibility(View.GONE);
        }else{
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(bean.getRemarks());
        }
        // These views send their taps to the adapter's child-click listener, which tells them
        // apart by id.
        helper.addOnClickListener(R.id.item_layout_parts_mall_add);
        helper.addOnClickListener(R.id.layout_car_left);
        helper.addOnClickListener(R.id.img_chu);
        helper.addOnClickListener(R.id.item_layout_parts_mall_logo);
        helper.addOnClickListener(R.id.item_layout_parts_mall_details_top);
        helper.addOnClickListener(R.id.item_layout_goods_query_details_bottom);
        //原价
        TextView tv_line = helper.getView(R.id.txt_line);
        if(!StringUtils.isEmpty(item.t.getOnline_price())){
            //中划线
            tv_line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_line.setVisibility(View.VISIBLE);
            tv_line.setText("¥" + item.t.getOnline_price());
        }else{
            tv_line.setVisibility(View.GONE);
        }
        //plus会员
        helper.setGone(R.id.img_plus,!StringUtils.isEmpty(item.t.getOnline_price()));
        helper.setGone(R.id.txt_plus,!StringUtils.isEmpty(item.t.getPlus_price()));
        helper.setText(R.id.txt_plus,"PLUS价 ¥" + item.t.getPlus_price());
    }

    /**
     * Must be called before the data is refreshed, because convert reads the value on each bind.
     */
    public void dmsState(String dmsState) {
        this.dmsState = dmsState;
    }

    public void setIntelStatus(String intel_status) {
        this.intel_status = intel_status;
    }
}
