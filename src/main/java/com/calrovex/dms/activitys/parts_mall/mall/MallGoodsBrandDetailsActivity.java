/*
 * Shows one brand handed in by the caller: its Chinese name as the title, its app image loaded
 * with Glide, and its app content rendered from HTML. getExtras reads the brand as a Serializable
 * under "bean", and initData fills the views from it; without that extra the screen stays blank.
 */
package com.calrovex.dms.activitys.parts_mall.mall;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.bean.MallCategoryBrandListBean;
import com.calrovex.dms.utils.StringUtils;
import com.calrovex.dms.views.MyTitleBar;

/**
 * A brand's introduction, from the brand goods screen ("bean", the brand): its picture and its
 * introduction text (HTML).
 */
public class MallGoodsBrandDetailsActivity extends BaseActivity {

    private MyTitleBar titleBar;
    private ImageView imgBrand;
    private TextView tvContent;
    private MallCategoryBrandListBean.ListBean mBrandBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are looked up before super.onCreate, so they exist if BaseActivity calls the
        // hooks from there.
        setContentView(R.layout.activity_mall_goods_brand_details);
        titleBar = findViewById(R.id.titleBar);
        imgBrand = findViewById(R.id.img_brand);
        tvContent = findViewById(R.id.tv_content);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mBrandBean = (MallCategoryBrandListBean.ListBean) extras.getSerializable("bean");
        }
    }

    @Override
    protected void initData() {
        // Without a brand nothing is filled in, so the title, image and content keep their layout
        // defaults.
        if (mBrandBean == null) {
            return;
        }
        titleBar.setTitle(StringUtils.getNullOrString(mBrandBean.getName_cn()));
        Glide.with(this).load(mBrandBean.getApp_img()).into(imgBrand);
        // Html.fromHtml turns the content's tags into styled text instead of showing them as
        // literal markup.
        tvContent.setText(Html.fromHtml(StringUtils.getNullOrString(mBrandBean.getApp_content())));
    }

    @Override
    protected void setListener() {
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
