/*
 * Gives every presenter its view, a context and an ApiService, and runs requests so that work
 * happens on the io thread and results arrive on the main thread. Each request's Disposable is
 * collected in a CompositeDisposable, which detachView disposes together with dropping the view.
 * keepPages merges paged results into one growing list.
 */
package com.calrovex.dms.qwj.base;

import android.content.Context;

import com.calrovex.dms.httputils.ApiService;
import com.calrovex.dms.httputils.ErpRetrofitUtil;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.views.TextDialog;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the presenters: holds the view, the context and the API service, and runs requests on
 * the io thread with their answers on the main thread. The third constructor argument picks the
 * service: true for the mall (ERP) server of {@link ErpRetrofitUtil}, false for the shop server
 * of {@link RetrofitUtil}.
 */
public class BasePresenter<V> {
    protected V mvpView;
    protected Context context;
    protected ApiService apiService;
    /**
     * Created lazily by addSubscription, and nulled by detachView so that a later request gets a
     * fresh one.
     */
    private CompositeDisposable compositeDisposable;
    private TextDialog textDialog;

    /**
     * The flag is read once here; the chosen ApiService stays for the presenter's lifetime.
     */
    public BasePresenter(V mvpView, Context context, boolean isErp) {
        this.mvpView = mvpView;
        this.context = context;
        this.apiService = isErp ? ErpRetrofitUtil.getInstance().getApiService()
                : RetrofitUtil.getInstance().getApiService();
    }

    /**
     * Subscribes the observer to the request; the request is cancelled by {@link #detachView()}.
     */
    @SuppressWarnings("unchecked")
    public void addSubscription(Observable observable, final Observer observer) {
        // Needed both at the first request and after a detachView has nulled the container.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Subscription and disposal run on the io thread, and the callbacks are moved to the main
        // thread so the observer can update views directly.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is collected before the caller sees it, so detachView can
                        // cancel the request even if the caller ignores it.
                        compositeDisposable.add(d);
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The events are forwarded unchanged; the wrapper only adds the
                        // bookkeeping in onSubscribe.
                        observer.onNext(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    public void showTextDialog(String text) {
        // Without a context no dialog can be built, so the call does nothing.
        if (context == null) {
            return;
        }
        if (textDialog == null) {
            textDialog = new TextDialog(context);
        }
        textDialog.setText(text);
        textDialog.show();
    }

    /**
     * Paging: page 1 starts the rows over, a later page is added to them; afterwards {@code page}
     * holds every row loaded so far, so the view can show the page's list as the whole list.
     */
    protected static <T> void keepPages(List<T> loaded, List<T> page, int pageNo) {
        // Page 1 starts a new list, for example after a refresh.
        if (pageNo == 1) {
            loaded.clear();
        }
        // Both lists are changed. For example, 10 loaded rows and a page 2 of 10 leave loaded and
        // page with the same 20 rows. A null page adds nothing, although page 1 has already
        // cleared loaded.
        if (page != null) {
            loaded.addAll(page);
            page.clear();
            page.addAll(loaded);
        }
    }

    /**
     * Drops the view and cancels the pending requests; called when the screen is destroyed.
     */
    public void detachView() {
        // Dropping the view first lets callers check mvpView for null before touching it.
        mvpView = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // Nulled so the next addSubscription builds a new container instead of adding to a
            // disposed one, which would dispose new requests at once.
            compositeDisposable = null;
        }
    }
}
