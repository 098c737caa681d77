/*
 * Watches a field and, after every change, sets the given view's visibility from the new text
 * length.
 */
package com.calrovex.dms.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows a view (a field's clear icon) while the field has text and hides it when it is empty.
 */
public class TextViewChangeUtils implements TextWatcher {

    private final View view;

    public TextViewChangeUtils(View view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hidden view takes no room; the watcher only reacts to
        // changes and does not set the starting state.
        view.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
