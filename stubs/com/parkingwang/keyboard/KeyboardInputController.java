/* Stand-in for parkingwang keyboard's KeyboardInputController: applies the keyboard's keys to the
 * InputView, switches normal / new-energy plates through a bound button, and tells the
 * OnInputChangedListeners. */
package com.parkingwang.keyboard;

import android.util.Log;
import android.view.View;

import com.parkingwang.keyboard.view.InputView;

import java.util.ArrayList;
import java.util.List;

/**
 * Link between the keyboard keys, the input fields and the listeners.
 */
public class KeyboardInputController {

    /** A button that switches between a normal and a new-energy plate. */
    public static class ButtonProxyImpl {
        private final View button;

        public ButtonProxyImpl(View button) {
            this.button = button;
        }

        /** Called with true when the plate type became new-energy, false when normal. */
        public void onNumberTypeChanged(boolean isNewEnergyType) {
        }

        void setOnClickListener(View.OnClickListener listener) {
            button.setOnClickListener(listener);
        }
    }

    private static final String TAG = "KeyboardInput";

    private InputView inputView;
    private ButtonProxyImpl lockTypeProxy;
    private final List<OnInputChangedListener> listeners = new ArrayList<>();
    private boolean debug;
    private Runnable keysChanged;

    public KeyboardInputController setDebugEnabled(boolean debugEnabled) {
        this.debug = debugEnabled;
        return this;
    }

    public KeyboardInputController bindLockTypeProxy(ButtonProxyImpl proxy) {
        this.lockTypeProxy = proxy;
        proxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputView == null) {
                    return;
                }
                inputView.setNewEnergy(!inputView.isNewEnergy());
                lockTypeProxy.onNumberTypeChanged(inputView.isNewEnergy());
                notifyChanged();
                refreshKeys();
            }
        });
        proxy.onNumberTypeChanged(inputView != null && inputView.isNewEnergy());
        return this;
    }

    public KeyboardInputController addOnInputChangedListener(OnInputChangedListener listener) {
        listeners.add(listener);
        return this;
    }

    // ---- used by PopupKeyboard ----

    void bind(InputView inputView, Runnable keysChanged) {
        this.inputView = inputView;
        this.keysChanged = keysChanged;
    }

    void onKey(String key) {
        if (inputView == null) {
            return;
        }
        boolean wasCompleted = inputView.isCompleted();
        inputView.type(key);
        if (debug) {
            Log.d(TAG, "key " + key + " -> " + inputView.getNumber());
        }
        notifyChanged();
        if (inputView.isCompleted() && !wasCompleted) {
            String number = inputView.getNumber();
            for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
                listener.onCompleted(number, true);
            }
        }
        refreshKeys();
    }

    void onDelete() {
        if (inputView == null) {
            return;
        }
        inputView.deleteOne();
        notifyChanged();
        refreshKeys();
    }

    void onOk() {
        for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCustomize();
        }
    }

    private void notifyChanged() {
        String number = inputView.getNumber();
        boolean completed = inputView.isCompleted();
        for (OnInputChangedListener listener : new ArrayList<>(listeners)) {
            listener.onChanged(number, completed);
        }
    }

    private void refreshKeys() {
        if (keysChanged != null) {
            keysChanged.run();
        }
    }
}
