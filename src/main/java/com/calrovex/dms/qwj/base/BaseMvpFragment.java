/*
 * Adds a presenter and lazy-load visibility callbacks to a support Fragment. isPrepared marks that
 * the view exists, isFirstVisible marks that the first showing is still pending, and userVisible()
 * joins the three routes that can make the fragment visible: view creation, the pager's visibility
 * hint and show/hide. onResume adds a fourth route for returning to the screen. An optional RxBus
 * subscription lives from onCreate to onDestroy, and destroying the fragment also detaches the
 * presenter.
 */
package com.calrovex.dms.qwj.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.qwj.rx.RxBus;
import com.calrovex.dms.views.TextDialog;

import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base of the fragments that talk to the server through a presenter, loading lazily.
 * <ul>
 * <li>onCreate: {@link #createPresenter()} gives {@link #mvpPresenter}; the arguments, when there
 * are any, go to {@link #getBundleExtras(Bundle)}.</li>
 * <li>The view is {@link #getContentViewLayoutID()} (0: the subclass inflates it itself); once it
 * exists its views are bound, then {@link #initView(View)} and {@link #setListener()} run.</li>
 * <li>The first time the fragment is visible to the user (view created and, in a pager, the
 * current page, not hidden) {@link #onFirstUserVisible()} runs, then {@link #onUserVisible()}
 * with {@link #isFirstVisible()} still true. Each later time it becomes visible again (page
 * selected, fragment shown, screen resumed) {@link #onUserVisible()} runs with
 * {@link #isFirstVisible()} false.</li>
 * </ul>
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    protected P mvpPresenter;
    /**
     * True from the end of onViewCreated until onDestroyView. Visibility callbacks arriving
     * without a view are ignored.
     */
    private boolean isPrepared;
    /**
     * Cleared only after the first showing. It is not reset when the view is destroyed, so a
     * re-created view only gets onUserVisible.
     */
    private boolean isFirstVisible = true;
    /**
     * Lets onResume skip the first resume, because onViewCreated already handles that showing.
     */
    private boolean isFirstResume = true;
    private TextDialog textDialog;
    /**
     * Kept so the bus subscription can be disposed in onDestroy; it stays null when the fragment
     * does not bind the bus.
     */
    private Disposable rxBusDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
        if (getArguments() != null) {
            getBundleExtras(getArguments());
        }
        // The subscription is made only when the subclass asks for it. Notices are delivered on
        // the main thread, so dealRxbus can touch views.
        if (isBindRxBusHere()) {
            rxBusDisposable = RxBus.toObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Notice>() {
                        @Override
                        public void accept(Notice notice) {
                            dealRxbus(notice);
                        }
                    });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A non-zero id is inflated without attaching; the fragment manager attaches the returned
        // view.
        if (getContentViewLayoutID() != 0) {
            return inflater.inflate(getContentViewLayoutID(), container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before initView so the subclass finds its fields filled.
        ButterKnife.bind(this, view);
        initView(view);
        setListener();
        // This is set only after initView and setListener, so no visibility callback reaches a
        // half-built fragment.
        isPrepared = true;
        // A pager may deliver the visibility hint before the view exists, when isPrepared was
        // still false. This check catches that case once the view is ready.
        if (getUserVisibleHint() && !isHidden()) {
            userVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists this does nothing; onViewCreated handles it later.
        if (isVisibleToUser && isPrepared) {
            userVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment counts as visible only when it is also the pager's current page.
        if (!hidden && isPrepared && getUserVisibleHint()) {
            userVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
            // The first resume follows view creation, which has already handled visibility.
            return;
        }
        // It calls onUserVisible directly, without onFirstUserVisible. While the first showing is
        // still pending (for example, an off-screen pager page), a resume does nothing.
        if (isPrepared && !isFirstVisible && getUserVisibleHint() && !isHidden()) {
            onUserVisible();
        }
    }

    private void userVisible() {
        if (isFirstVisible) {
            // onUserVisible runs while isFirstVisible() is still true, so it can tell the first
            // showing apart. The flag is cleared only after both calls.
            onFirstUserVisible();
            onUserVisible();
            isFirstVisible = false;
        } else {
            onUserVisible();
        }
    }

    /** The fragment's layout, or 0 when the subclass inflates its view itself. */
    public abstract int getContentViewLayoutID();

    protected abstract P createPresenter();

    /** Reads the arguments (called only when there are some). */
    protected void getBundleExtras(Bundle extras) {
    }

    /** Sets up the bound views. */
    protected void initView(View view) {
    }

    /** Sets the listeners. */
    protected void setListener() {
    }

    /** The first time the fragment is visible to the user. */
    protected void onFirstUserVisible() {
    }

    /** Each time the fragment is visible to the user (also the first, see the class comment). */
    protected void onUserVisible() {
    }

    /** True until the first visibility has been handled. */
    protected boolean isFirstVisible() {
        return isFirstVisible;
    }

    /** True when the fragment wants the notices of {@link #post(Notice)}. */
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

    /** Opens the screen. */
    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    /** Opens the screen with the given extras. */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Opens the screen with the given extras for a result delivered to this fragment. */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showTextDialog(String text) {
        // No dialog is built for a detached or finishing activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // One dialog is reused across calls; only its text changes.
        if (textDialog == null) {
            textDialog = new TextDialog(getActivity());
        }
        textDialog.setText(text);
        textDialog.show();
    }

    /** The "no data" view that lists show when they are empty. */
    protected View showEmptyView() {
        // A new view is inflated at every call, because a view can have only one parent list.
        View view = View.inflate(getContext(), R.layout.empty_layout, null);
        TextView textView = view.findViewById(R.id.tv_dataEmpty);
        textView.setText("暂无数据");
        ImageView imageView = view.findViewById(R.id.img_dataEmpty);
        imageView.setBackgroundResource(R.mipmap.pic_empty);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that visibility hints arriving before a new view exists are ignored.
        isPrepared = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops dealRxbus from running on a destroyed fragment.
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
