/* Stand-in for SpringView's SpringView: wraps one content view; pulling the content down past the
 * header asks the listener to refresh, pulling it up past the footer asks it to load more, and
 * onFinishFreshAndLoad puts the content back. */
package com.liaoinstan.springview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh / pull-to-load-more container around the single child given in the layout.
 */
public class SpringView extends FrameLayout {

    /** Told when the user pulled far enough to refresh or to load more. */
    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** A header or footer: makes its view and shows the state of the pull. */
    public interface DragHandler {
        int STATE_PULL = 0;
        int STATE_RELEASE = 1;
        int STATE_LOADING = 2;

        /**
         * SpringView's own handlers also report drag limits and get animation callbacks; here a
         * handler only makes its view and shows one of three states.
         */
        View getView(ViewGroup parent);

        void onStateChanged(int state);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_REFRESH = 1;
    private static final int MODE_LOAD = 2;

    private View content;
    private DragHandler header;
    private DragHandler footer;
    private View headerView;
    private View footerView;
    private OnFreshListener listener;
    private boolean enableFooter = true;

    private int mode = MODE_NONE;
    private float offset;
    private float downX;
    private float downY;
    private int pullDirection;
    private ValueAnimator animator;
    private final int touchSlop;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHandler header) {
        if (headerView != null) {
            removeView(headerView);
        }
        this.header = header;
        headerView = header.getView(this);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        header.onStateChanged(DragHandler.STATE_PULL);
        applyOffset();
    }

    public void setFooter(DragHandler footer) {
        if (footerView != null) {
            removeView(footerView);
        }
        this.footer = footer;
        footerView = footer.getView(this);
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footer.onStateChanged(DragHandler.STATE_PULL);
        applyOffset();
    }

    /** Whether pulling up asks for more (default true). */
    public void setEnableFooter(boolean enableFooter) {
        this.enableFooter = enableFooter;
    }

    /** Shows the header as if pulled and asks the listener to refresh. */
    public void callFresh() {
        mode = MODE_REFRESH;
        if (header != null) {
            header.onStateChanged(DragHandler.STATE_LOADING);
        }
        animateTo(headerView != null ? headerHeight() : 0);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    /** The refresh or load has finished: the content goes back in place. */
    public void onFinishFreshAndLoad() {
        mode = MODE_NONE;
        animateTo(0);
        if (header != null) {
            header.onStateChanged(DragHandler.STATE_PULL);
        }
        if (footer != null) {
            footer.onStateChanged(DragHandler.STATE_PULL);
        }
    }

    // ---- geometry ----

    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView && child != footerView) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    private float threshold() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    /**
     * The pull that triggers a refresh is the header's measured height, or 60 dp before it has
     * been laid out. In SpringView itself, each handler reports its own drag limit.
     */
    private float headerHeight() {
        return headerView != null && headerView.getHeight() > 0 ? headerView.getHeight() : threshold();
    }

    private float footerHeight() {
        return footerView != null && footerView.getHeight() > 0 ? footerView.getHeight() : threshold();
    }

    private void setOffset(float value) {
        offset = value;
        applyOffset();
    }

    private void applyOffset() {
        View c = content();
        if (c != null) {
            c.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setTranslationY(Math.max(offset, 0) - headerHeight());
        }
        if (footerView != null) {
            footerView.setTranslationY(footerHeight() + Math.min(offset, 0));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyOffset();
    }

    private void animateTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pullDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mode != MODE_NONE || listener == null) {
                    return false;
                }
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
                    return false;
                }
                if (dy > 0 && !canScroll(content(), -1)) {
                    pullDirection = 1;
                    downY = ev.getY();
                    return true;
                }
                if (dy < 0 && enableFooter && !canScroll(content(), 1)) {
                    pullDirection = -1;
                    downY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pullDirection == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float pulled = (event.getY() - downY) / 2;
                if (pullDirection > 0) {
                    setOffset(Math.max(0, pulled));
                    if (header != null) {
                        header.onStateChanged(offset >= headerHeight() ? DragHandler.STATE_RELEASE : DragHandler.STATE_PULL);
                    }
                } else {
                    setOffset(Math.min(0, pulled));
                    if (footer != null) {
                        footer.onStateChanged(-offset >= footerHeight() ? DragHandler.STATE_RELEASE : DragHandler.STATE_PULL);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int direction = pullDirection;
                pullDirection = 0;
                boolean cancelled = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                if (!cancelled && direction > 0 && offset >= headerHeight()) {
                    callFresh();
                } else if (!cancelled && direction < 0 && -offset >= footerHeight()) {
                    mode = MODE_LOAD;
                    if (footer != null) {
                        footer.onStateChanged(DragHandler.STATE_LOADING);
                    }
                    animateTo(footerView != null ? -footerHeight() : 0);
                    if (listener != null) {
                        listener.onLoadmore();
                    }
                } else {
                    animateTo(0);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
