/* Stand-in for wheelview's WheelView: a vertical wheel that draws its adapter's items around a
 * centre line, scrolls by drag, fling or tap, settles on one item and reports it to its
 * OnItemSelectedListener. */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Wheel picker: the item on the centre line is the selected one.
 */
public class WheelView extends View {

    /** How the lines above and below the centre item are drawn: full width or around the text. */
    public enum DividerType {
        FILL, WRAP
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private int selected;
    private int reported = -1;
    /** Pixels the items are moved down from their rest position while scrolling. */
    private float offset;

    private float textSize;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisible = 7;
    private boolean cyclic = true;
    private String label;
    private boolean centerLabel = true;
    private boolean alphaGradient;
    private int textXOffset;
    private int gravity = Gravity.CENTER;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float downY;
    private float lastY;
    private boolean dragging;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;
    private final int touchSlop;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setTextSize(18);
    }

    // ---- settings ----

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        selected = clampIndex(selected);
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Selects this item without telling the listener. */
    public void setCurrentItem(int currentItem) {
        stopAnimation();
        selected = clampIndex(currentItem);
        reported = selected;
        offset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return selected;
    }

    /** Text size in sp. */
    public final void setTextSize(float size) {
        if (size > 0) {
            // The library's setTextSize multiplies by the screen density and truncates to whole
            // pixels. This stub converts from sp, so the user's font scale also changes the size,
            // and fractional pixels are kept.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            paintOuter.setTextSize(textSize);
            paintCenter.setTextSize(textSize);
            requestLayout();
            invalidate();
        }
    }

    public final void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // The library also clamps the multiplier to the range 1.0 to 4.0. This stub takes any
        // non-zero value, so a negative one gives an item height of 1 pixel through the floor in
        // itemHeight.
        if (lineSpacingMultiplier != 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            requestLayout();
            invalidate();
        }
    }

    /** Number of rows shown; an even number is made odd so one row sits on the centre line. */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        // The library adds two to the odd count for the partly shown rows at the top and bottom,
        // and does not raise small counts. This stub keeps the odd count itself, with a floor of
        // 3, and draws one extra row on each side in onDraw instead.
        this.itemsVisible = Math.max(3, visibleCount);
        requestLayout();
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label is drawn once, beside the centre item; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    // ---- geometry ----

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        return Math.max(0, Math.min(n - 1, index));
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) {
            textHeight = textSize;
        }
        return Math.max(1f, textHeight * lineSpacingMultiplier);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (textSize * 6) : MeasureSpec.getSize(widthMeasureSpec);
        // The library derives its height from rows bent around a drum, so it is shorter than the
        // rows' flat total. This stub asks for the flat height, itemsVisible rows plus padding,
        // and resolveSize lets the parent's spec cap or fix it.
        int wanted = (int) Math.ceil(itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        if (label != null && !centerLabel) {
            text = text + label;
        }
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        paintDivider.setColor(dividerColor);
        paintDivider.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && n > 0) {
            float w = paintCenter.measureText(textOf(selected));
            left = Math.max(0, (getWidth() - w) / 2 - h / 4);
            right = Math.min(getWidth(), (getWidth() + w) / 2 + h / 4);
        }
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, paintDivider);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, paintDivider);
        if (n == 0) {
            return;
        }
        // Rows are drawn flat at equal spacing, with no shrinking toward the edges, unlike the
        // library's drum projection. Half is one more than itemsVisible/2, so with 7 rows half is
        // 4 and nine rows are drawn. The outer two come into view only while the wheel is moved.
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selected + i;
            if (cyclic) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = centerY + i * h + offset;
            boolean center = Math.abs(y - centerY) < h / 2;
            Paint paint = center ? paintCenter : paintOuter;
            paint.setColor(center ? textColorCenter : textColorOut);
            if (alphaGradient && !center) {
                float fade = 1f - Math.min(1f, Math.abs(y - centerY) / (h * half));
                paint.setAlpha((int) (255 * Math.max(0.2f, fade)));
            }
            String text = textOf(index);
            float textWidth = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2;
            }
            x += textXOffset;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2;
            canvas.drawText(text, x, baseline, paint);
            if (center && label != null && centerLabel) {
                paintCenter.setColor(textColorCenter);
                canvas.drawText(label, x + textWidth + textSize / 4, baseline, paintCenter);
            }
        }
    }

    // ---- scrolling ----

    /** Moves the items by dy pixels, stepping the selection as items cross the centre line. */
    private void scrollBy(float dy) {
        int n = count();
        if (n == 0) {
            return;
        }
        float h = itemHeight();
        offset += dy;
        while (offset > h / 2) {
            if (!cyclic && selected == 0) {
                offset = Math.min(offset, h / 2);
                break;
            }
            selected = cyclic ? (selected - 1 + n) % n : selected - 1;
            offset -= h;
        }
        while (offset < -h / 2) {
            if (!cyclic && selected == n - 1) {
                offset = Math.max(offset, -h / 2);
                break;
            }
            selected = cyclic ? (selected + 1) % n : selected + 1;
            offset += h;
        }
        invalidate();
    }

    /** Scrolls by dy pixels over time and then settles on the item at the centre line. */
    private void smoothScrollBy(float dy) {
        stopAnimation();
        float h = itemHeight();
        float total = offset + dy;
        float target = Math.round(total / h) * h - offset;
        if (Math.abs(target) < 0.5f && Math.abs(offset) < 0.5f) {
            offset = 0;
            settle();
            return;
        }
        final float[] done = {0f};
        animator = ValueAnimator.ofFloat(0f, target);
        animator.setDuration((long) Math.min(600, 120 + Math.abs(target) / h * 40));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                scrollBy(value - done[0]);
                done[0] = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                offset = 0;
                invalidate();
                settle();
            }
        });
        animator.start();
    }

    private void stopAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.removeAllListeners();
            running.cancel();
        }
    }

    private void settle() {
        // The listener is called synchronously when the scroll settles, and only if the index
        // differs from the last one reported or set. The library posts its callback with a short
        // delay after scrolling stops.
        if (selected != reported) {
            reported = selected;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selected);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollBy(event.getY() - lastY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    smoothScrollBy(velocityTracker.getYVelocity() * 0.15f);
                } else {
                    // A tap on a row above or below the centre scrolls that row to the centre.
                    float h = itemHeight();
                    int steps = Math.round((event.getY() - getHeight() / 2f) / h);
                    smoothScrollBy(-steps * h);
                    performClick();
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                smoothScrollBy(0);
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
