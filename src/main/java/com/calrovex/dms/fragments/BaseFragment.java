/*
 * Subclasses supply only a layout id and three hooks, and the base owns the view lifecycle. The
 * hooks therefore run once per created view, after binding, and may use the bound fields. It also
 * gives subclasses a text dialog, made once and reused, and a freshly inflated empty-list view for
 * list adapters.
 */
package com.calrovex.dms.fragments;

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
import com.calrovex.dms.views.TextDialog;

import butterknife.ButterKnife;

/**
 * Base of the plain fragments: inflates {@link #initLayoutId()}, binds its views with
 * ButterKnife, and once the view exists calls {@link #getExtras()}, {@link #initData()} and
 * {@link #setListener()}, in that order.
 */
public abstract class BaseFragment extends Fragment {

    private TextDialog textDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(initLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: extras are read before initData uses them, and listeners are set
        // after initData has made the adapters they attach to.
        getExtras();
        initData();
        setListener();
    }

    /** The fragment's layout. */
    protected abstract int initLayoutId();

    /** Reads the host's intent or the arguments. */
    protected abstract void getExtras();

    /** Fills the view and starts its requests. */
    protected abstract void initData();

    /** Sets the listeners. */
    protected abstract void setListener();

    public void showTextDialog(String text) {
        // Skipped when the fragment is detached or its activity is closing, because a dialog then
        // has no live window to show in.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // One dialog is made per fragment and reused; later calls only change its text.
        if (textDialog == null) {
            textDialog = new TextDialog(getActivity());
        }
        textDialog.setText(text);
        textDialog.show();
    }

    /** The "no data" view that lists show when they are empty. */
    protected View showEmptyView() {
        return showEmptyView("暂无数据");
    }

    /** The empty-list view with the given text. */
    protected View showEmptyView(String title) {
        // Inflated with no parent, so each call returns a new, unattached view that the caller can
        // hand to an adapter.
        View view = View.inflate(getContext(), R.layout.empty_layout, null);
        TextView textView = view.findViewById(R.id.tv_dataEmpty);
        textView.setText(title);
        ImageView imageView = view.findViewById(R.id.img_dataEmpty);
        imageView.setBackgroundResource(R.mipmap.pic_empty);
        return view;
    }
}
