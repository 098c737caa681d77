/*
 * Collects the picture addresses in getExtras, builds one ImageView page per address in initData,
 * and keeps the counter text in step with the pager. Each page loads its picture with Glide when
 * the pager creates it and is removed from the container when the pager discards it. Only pages
 * near the current one therefore hold views.
 */
package com.calrovex.dms.activitys.data_specialist.car_model;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calrovex.dms.R;
import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer: the pictures ("imageList", or "images" as one comma-separated
 * string) are paged sideways from "position"; a tap on a picture closes the viewer.
 */
public class SlidingBigPictureActivity extends BaseActivity {

    private ViewPager viewPager;
    private TextView tvIndex;
    /**
     * Filled only in getExtras. The adapter reads its size and items, so it must not change once
     * the adapter is set.
     */
    private final List<String> mImages = new ArrayList<>();
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sliding_big_picture);
        viewPager = findViewById(R.id.viewPager);
        tvIndex = findViewById(R.id.tv_index);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getExtras() {
        Intent intent = getIntent();
        ArrayList<String> list = intent.getStringArrayListExtra("imageList");
        // The list extra wins; the comma-separated string is read only when no list was sent.
        if (list != null) {
            mImages.addAll(list);
        } else {
            String images = intent.getStringExtra("images");
            if (!StringUtils.isEmpty(images)) {
                // Each piece is trimmed and blank pieces are dropped. For example, "a.jpg, ,b.jpg"
                // gives two pictures, "a.jpg" and "b.jpg".
                for (String path : images.split(",")) {
                    if (!StringUtils.isEmpty(path.trim())) {
                        mImages.add(path.trim());
                    }
                }
            }
        }
        mPosition = intent.getIntExtra("position", 0);
        // An out-of-range start falls back to the first picture. For example, position 5 with 3
        // pictures starts at 1/3. With no pictures the position is 0 and the pager is empty.
        if (mPosition < 0 || mPosition >= mImages.size()) {
            mPosition = 0;
        }
    }

    @Override
    protected void initData() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is its own key: instantiateItem returns the ImageView it added, so it
                // is compared directly.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(SlidingBigPictureActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(SlidingBigPictureActivity.this).load(mImages.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The page listener is added only in setListener, after this, so the first counter text is
        // set by hand here.
        viewPager.setCurrentItem(mPosition);
        showIndex(mPosition);
    }

    @Override
    protected void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Shows a one-based position, for example page index 0 of 3 as "1/3", and "0/0" when there
        // are no pictures.
        tvIndex.setText(mImages.isEmpty() ? "0/0" : (position + 1) + "/" + mImages.size());
    }
}
