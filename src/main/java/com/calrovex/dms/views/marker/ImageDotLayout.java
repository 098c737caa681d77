/*
 * The outline picture fills the width and takes its height from its aspect ratio, and the marks
 * are extra ImageViews laid on top of it. Positions are stored as fractions, so onLayout places
 * each mark by multiplying them by the picture's current size, and a mark stays on the same part
 * of the car at any view size. icons and iconViews are parallel lists that addIcon and removeIcon
 * keep in step, and each mark view carries its IconBean as its tag. nextId numbers the tapped
 * spots and is kept greater than every id passed to addIcon.
 */
package com.calrovex.dms.views.marker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.calrovex.dms.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The car outline on which damage marks are placed. Tapping the picture reports the tapped spot
 * (as fractions of the picture's width and height) to the {@link OnImageClickListener}, which
 * adds a mark there with {@link #addIcon(IconBean)}; a long press on a mark reports it to the
 * {@link OnIconLongClickListener}.
 */
public class ImageDotLayout extends FrameLayout {

    private final ImageView picture;
    /**
     * Parallel to iconViews: index i here is the bean of the view at index i there, which
     * removeIcon relies on to drop both together.
     */
    private final List<IconBean> icons = new ArrayList<>();
    private final List<ImageView> iconViews = new ArrayList<>();
    private OnImageClickListener imageClickListener;
    private OnIconLongClickListener iconLongClickListener;
    /**
     * Id for the next tapped spot. addIcon raises it so it stays above every id added.
     */
    private int nextId;

    public ImageDotLayout(Context context) {
        this(context, null);
    }

    public ImageDotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        picture = new ImageView(context);
        picture.setAdjustViewBounds(true);
        picture.setScaleType(ImageView.ScaleType.FIT_XY);
        picture.setImageResource(R.mipmap.infra_car_outline);
        addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        picture.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lifting counts as a tap. A zero-sized picture is skipped so
                // there is no division by zero.
                if (event.getAction() == MotionEvent.ACTION_UP && imageClickListener != null
                        && v.getWidth() > 0 && v.getHeight() > 0) {
                    // The spot is stored as a fraction of the picture: a tap at (150, 50) on a 600
                    // x 200 picture gives sx 0.25 and sy 0.25. The id is used up even if the
                    // listener adds no mark, so ids can skip numbers.
                    imageClickListener.onImageClick(new IconBean(nextId++, event.getX() / v.getWidth(),
                            event.getY() / v.getHeight(), null, null));
                }
                // Consuming every event keeps the whole touch sequence on the picture, so its
                // ACTION_UP arrives here.
                return true;
            }
        });
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setOnIconLongClickListener(OnIconLongClickListener listener) {
        this.iconLongClickListener = listener;
    }

    /** Adds one mark. */
    public void addIcon(IconBean bean) {
        final ImageView view = new ImageView(getContext());
        view.setImageDrawable(bean.drawable);
        view.setTag(bean);
        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (iconLongClickListener != null) {
                    iconLongClickListener.onIconLongClick(v);
                }
                return true;
            }
        });
        // Marks are 16 dp squares, for example 48 px at a density of 3.0.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(size, size));
        icons.add(bean);
        iconViews.add(view);
        // Keeps nextId above the highest id added: adding ids 3 and 7 makes the next tapped spot
        // id 8.
        nextId = Math.max(nextId, bean.id + 1);
        // Requests a layout pass so that onLayout moves the new mark to its fractional spot.
        requestLayout();
    }

    /** Adds marks. */
    public void addIcons(List<IconBean> beans) {
        for (IconBean bean : beans) {
            addIcon(bean);
        }
    }

    /** Removes a mark (its view). */
    public void removeIcon(ImageView view) {
        int index = iconViews.indexOf(view);
        // A view that is not one of these marks is ignored. nextId is not lowered, so the ids of
        // removed marks are not handed out again.
        if (index >= 0) {
            iconViews.remove(index);
            icons.remove(index);
            removeView(view);
        }
    }

    /** The marks placed, in the order they were added. */
    public List<IconBean> getAllIconInfos() {
        // Returns a new list, so adding to or removing from it does not change the marks shown,
        // although the beans inside are the same objects.
        return new ArrayList<>(icons);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout first lays out the picture and puts the marks at its default spot, and the
        // loop then moves each mark.
        super.onLayout(changed, left, top, right, bottom);
        for (ImageView view : iconViews) {
            IconBean bean = (IconBean) view.getTag();
            // Each mark is centred on its spot: sx 0.5 on a 600 px wide picture with a 48 px mark
            // gives a left edge of 300 - 24 = 276.
            int x = (int) (bean.sx * picture.getWidth()) - view.getMeasuredWidth() / 2;
            int y = (int) (bean.sy * picture.getHeight()) - view.getMeasuredHeight() / 2;
            view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
        }
    }

    /** A mark: its id, position as fractions of the picture (sx, sy), damage type and picture. */
    public static class IconBean {
        public int id;
        public float sx;
        public float sy;
        public String type;
        public Drawable drawable;

        public IconBean(int id, float sx, float sy, String type, Drawable drawable) {
            this.id = id;
            this.sx = sx;
            this.sy = sy;
            this.type = type;
            this.drawable = drawable;
        }
    }

    /** The picture was tapped; the bean holds the spot. */
    public interface OnImageClickListener {
        void onImageClick(IconBean iconBean);
    }

    /** A mark was long-pressed. */
    public interface OnIconLongClickListener {
        void onIconLongClick(View view);
    }
}
