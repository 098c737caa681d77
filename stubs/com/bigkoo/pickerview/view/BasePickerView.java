/* Stand-in for Android-PickerView's BasePickerView: base of the pickers. It holds the options and a
 * content container, and shows that container at the bottom of the screen in a dialog. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * Picker base: subclasses fill {@link #contentContainer} and set {@link #mPickerOptions}.
 */
public class BasePickerView {

    protected Context context;
    protected ViewGroup contentContainer;
    protected PickerOptions mPickerOptions;

    private Dialog mDialog;
    private OnDismissListener onDismissListener;

    public BasePickerView(Context context) {
        this.context = context;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.contentContainer = container;
    }

    /** The stand-in has no animation resources; the dialog window's own animation is used. */
    protected void initAnim() {
    }

    /** Shows the content container at the bottom of the screen. */
    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (contentContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
            }
            mDialog.setContentView(contentContainer);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(BasePickerView.this);
                    }
                }
            });
            setDialogOutSideCancelable();
        }
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public BasePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /** Whether a tap outside the picker (or Back) closes it. */
    public BasePickerView setOutSideCancelable(boolean isCancelable) {
        if (mPickerOptions != null) {
            mPickerOptions.cancelable = isCancelable;
        }
        setDialogOutSideCancelable();
        return this;
    }

    /** Applies the cancelable option to the dialog, once it exists. */
    public void setDialogOutSideCancelable() {
        if (mDialog != null && mPickerOptions != null) {
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
        }
    }
}
