/*
 * Shared screen lifecycle. onCreate first runs the platform's onCreate. When the subclass opts in,
 * it then subscribes to RxBus on the main thread, and finally it runs the three setup hooks.
 * Because the hooks run inside super.onCreate, a subclass must set its layout and find its views
 * before calling it. Both dialogs are created lazily, once per screen, and reused. onDestroy
 * disposes the bus subscription and cancels any dialog left open, so a closed screen neither
 * receives notices nor keeps a dialog window.
 */
package com.calrovex.dms.activitys;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.rx.RxBus;
import com.calrovex.dms.views.ProgressDialog;
import com.calrovex.dms.views.TextDialog;

import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base of the app's screens. A subclass sets its layout before calling {@code super.onCreate};
 * the layout's views are bound by ButterKnife as it is set. onCreate then calls
 * {@link #getExtras()}, {@link #initData()} and {@link #setListener()}, in that order. A screen
 * whose {@link #isBindRxBusHere()} is true receives the notices of {@link #post(Notice)} in
 * {@link #dealRxbus(Notice)} while it lives.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Lets anonymous listeners and observers in subclasses use the screen as a Context without
     * writing Outer.this.
     */
    protected Context context = this;
    private TextDialog textDialog;
    private ProgressDialog progressDialog;
    /**
     * Null unless isBindRxBusHere returned true in onCreate, which is why onDestroy checks it
     * before disposing.
     */
    private Disposable rxBusDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isBindRxBusHere()) {
            // Subscribed before the hooks run. observeOn makes dealRxbus run on the main thread,
            // so it may touch views whichever thread posted the notice.
            rxBusDisposable = RxBus.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Notice>() {
                        @Override
                        public void accept(Notice notice) {
                            dealRxbus(notice);
                        }
                    });
        }
        getExtras();
        initData();
        setListener();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation gives ButterKnife fields their views before super.onCreate
        // runs the hooks. ButterKnife looks up the class named after the screen with the
        // _ViewBinding suffix.
        ButterKnife.bind(this);
    }

    /** Reads the intent's extras. */
    protected abstract void getExtras();

    /** Fills the screen and starts its requests. */
    protected abstract void initData();

    /** Sets the screen's listeners. */
    protected abstract void setListener();

    /** True when the screen wants the notices of {@link #post(Notice)}. */
    protected boolean isBindRxBusHere() {
        return false;
    }

    /** Receives a posted notice (only when {@link #isBindRxBusHere()} is true). */
    protected void dealRxbus(Notice notice) {
    }

    /** Sends a notice to every live screen that binds the bus. */
    protected void post(Notice notice) {
        RxBus.post(notice);
    }

    public void showTextDialog(String text) {
        // A finishing screen must not show a new dialog, because its window is going away.
        if (isFinishing()) {
            return;
        }
        // There is one TextDialog per screen, so a second call only changes the text of the same
        // dialog.
        if (textDialog == null) {
            textDialog = new TextDialog(this);
        }
        textDialog.setText(text);
        textDialog.show();
    }

    public void showProgressDialog(String text, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setText(text);
        // Cancelable is set on every call, because the reused dialog would otherwise keep the
        // value from the previous call.
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void cancelProgressDialog() {
        // Does nothing when no progress dialog was ever shown, so callers may call it whatever the
        // state.
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /** The "no data" view that lists show when they are empty. */
    protected View showEmptyView() {
        return showEmptyView("暂无数据");
    }

    /** The empty-list view with the given text. */
    protected View showEmptyView(String title) {
        // Inflated without a parent, so the caller, such as an adapter's setEmptyView, decides
        // where it goes. A new view is made on each call.
        View view = View.inflate(this, R.layout.empty_layout, null);
        TextView textView = view.findViewById(R.id.tv_dataEmpty);
        textView.setText(title);
        ImageView imageView = view.findViewById(R.id.img_dataEmpty);
        imageView.setBackgroundResource(R.mipmap.pic_empty);
        return view;
    }

    /** The text itself, or "" for null. */
    protected String defaultNullString(String text) {
        return text == null ? "" : text;
    }

    /** Dims the window behind a popup (1 restores it). */
    protected void bgAlphaFormBase(float alpha) {
        // Changing the window's alpha fades the whole screen, for example 0.5 while a popup is
        // open. The caller must set it back to 1 when the popup closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
        if (textDialog != null) {
            textDialog.cancel();
        }
        cancelProgressDialog();
    }
}
