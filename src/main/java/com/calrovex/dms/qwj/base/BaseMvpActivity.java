/*
 * Wires a subclass-supplied presenter into the BaseActivity lifecycle. The presenter is built
 * first, extras are passed on only when present, and the presenter is detached at destroy time.
 * Small helpers start other screens, with or without extras and for results, and recognise a
 * picker that still shows its prompt.
 */
package com.calrovex.dms.qwj.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrovex.dms.activitys.BaseActivity;
import com.calrovex.dms.utils.StringUtils;

/**
 * Base of the screens that talk to the server through a presenter. Before the
 * {@link BaseActivity} hooks run, {@link #createPresenter()} gives {@link #mvpPresenter}; the
 * intent's extras, when there are any, go to {@link #getBundleExtras(Bundle)}. The presenter is
 * detached when the screen is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    /**
     * Set once in onCreate from createPresenter. It may be null if a subclass returns null, which
     * onDestroy allows for.
     */
    protected P mvpPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate so that hooks run from the parent's onCreate can already
        // reach the presenter. Placing it after would leave them with null.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void getExtras() {
        // An intent started without extras returns null here, so getBundleExtras is skipped rather
        // than given null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
    }

    /** Reads the intent's extras (called only when there are some). */
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void setListener() {
    }

    /** Opens the screen. */
    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** Opens the screen with the given extras. */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle just starts the screen without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Opens the screen with the given extras and closes this one. */
    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // finish runs after the start request, so the current screen closes while the new one
        // opens.
        finish();
    }

    /** Opens the screen for a result. */
    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /** Opens the screen with the given extras for a result. */
    protected void readyGoForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /** True when a picked value is still empty or the "请选择…" prompt. */
    protected boolean selectDefalutStr(String text) {
        // isEmpty is checked first, so startsWith is never reached for an empty value. For
        // example, "请选择品牌" gives true and "宝马" gives false.
        return StringUtils.isEmpty(text) || text.startsWith("请选择");
    }

    @Override
    protected void onDestroy() {
        // The parent's destroy runs first. Only then is the view dropped and the pending requests
        // cancelled.
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
