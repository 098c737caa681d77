/*
 * Builds the app's title bar by inflating view_my_title_bar into itself and keeping its parts. The
 * title and the right icon's word can come from android:text and android:contentDescription in the
 * layout, read through attrText, and setters change them later. The right side shows either text
 * or an icon: setRightTextResource and setRightImageResource each show one and hide the other.
 * setRightLayoutClickListener shows the icon only when no text is showing. IconView keeps the view
 * after it in step with its own visibility and content description, and ActionImageView also makes
 * itself visible when given a click listener.
 */
package com.calrovex.dms.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrovex.dms.R;

/**
 * The screens' title bar: a back button on the left, the title in the middle, and on the right
 * an action (text or icon) plus a second icon (print). The right icon shows once it is given an
 * image or an action; the second icon is shown by the screen. Each icon shows its word (its content
 * description) beside it; a layout may give the right icon's word as android:contentDescription.
 */
public class MyTitleBar extends LinearLayout {

    private final View leftLayout;
    private final TextView titleView;
    private final View rightLayout;
    private final TextView rightText;
    private final ImageView rightImage;
    private final ImageView rightImage2;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 44 dp to pixels; for example, density 3 gives 132 pixels.
        setMinimumHeight((int) (44 * getResources().getDisplayMetrics().density));
        // attachToRoot true adds the layout's views as children of this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_my_title_bar, this, true);
        leftLayout = findViewById(R.id.title_bar_left);
        titleView = findViewById(R.id.title_bar_title);
        rightLayout = findViewById(R.id.title_bar_right);
        rightText = findViewById(R.id.title_bar_right_text);
        rightImage = findViewById(R.id.title_bar_right_image);
        rightImage2 = findViewById(R.id.title_bar_right_image2);
        // A layout may give the screen's title as android:text; setTitle replaces it.
        titleView.setText(attrText(context, attrs, "text"));
        // Applied only when the layout gives one, so otherwise the icon keeps its own description;
        // when the right icon is an IconView this also sets its word.
        CharSequence word = attrText(context, attrs, "contentDescription");
        if (word != null) {
            rightImage.setContentDescription(word);
        }
    }

    private static CharSequence attrText(Context context, AttributeSet attrs, String name) {
        // The one-argument constructor passes null attrs, so nothing is read then.
        if (attrs == null) {
            return null;
        }
        // The standard android namespace, so the bar reads the same attributes that built-in views
        // use.
        String ns = "http://schemas.android.com/apk/res/android";
        // A non-zero resource id means the attribute is a reference such as @string/..., which
        // getText resolves; otherwise the raw string is returned, or null when the attribute is
        // absent.
        int resId = attrs.getAttributeResourceValue(ns, name, 0);
        return resId != 0 ? context.getText(resId) : attrs.getAttributeValue(ns, name);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    /** The right action; when it has no text it shows the right icon. */
    public void setRightLayoutClickListener(OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
        // Text set by setRightTextResource takes priority; the icon shows only if no text is
        // visible.
        if (rightText.getVisibility() != VISIBLE) {
            rightImage.setVisibility(VISIBLE);
        }
    }

    public void setRightLayoutVisibility(int visibility) {
        // Hides or shows the whole right area, text and icon together.
        rightLayout.setVisibility(visibility);
    }

    /** Shows the right action as this text. */
    public void setRightTextResource(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
        // Text and icon are exclusive: showing one hides the other.
        rightImage.setVisibility(GONE);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /** Shows the right action as this icon. */
    public void setRightImageResource(int resId) {
        rightImage.setImageResource(resId);
        rightImage.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
    }

    /** The right icon; it shows once the screen gives it a click listener. */
    public ImageView getRightImage() {
        return rightImage;
    }

    /** The second right icon (print); hidden until the screen shows it. */
    public ImageView getRightImage2() {
        return rightImage2;
    }

    /** An icon of the bar; the view after it is its word, which shows with it and reads its content description. */
    public static class IconView extends ImageView {

        public IconView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        private TextView word() {
            ViewGroup parent = (ViewGroup) getParent();
            // The word is the next sibling in the same parent; before the view is added to a
            // parent there is none, so calls made then change only the icon.
            return parent == null ? null : (TextView) parent.getChildAt(parent.indexOfChild(this) + 1);
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            // Keeps the word shown or hidden together with the icon.
            if (word() != null) {
                word().setVisibility(visibility);
            }
        }

        @Override
        public void setContentDescription(CharSequence description) {
            super.setContentDescription(description);
            if (word() != null) {
                // The word's text is the content description, so the spoken label and the visible
                // label stay the same.
                word().setText(description);
            }
        }
    }

    /** The right icon: it shows once it is given an action. */
    public static class ActionImageView extends IconView {

        public ActionImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void setOnClickListener(OnClickListener listener) {
            super.setOnClickListener(listener);
            // A null listener leaves visibility as it is; this method never hides the icon.
            if (listener != null) {
                setVisibility(VISIBLE);
            }
        }
    }
}
