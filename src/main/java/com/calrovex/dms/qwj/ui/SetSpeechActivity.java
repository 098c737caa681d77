/*
 * Shows nine switches. On open, initData asks checkSpeechStat, saves the answer with
 * ShareUtils.saveSpeechOpen and sets all nine switches to it. onSwitchClicked sends the clicked
 * switch's position as a type from 1 to 9 together with a stat of 1 or 0. Only type 1 also updates
 * the saved local setting, and a failed request flips the switch back.
 */
package com.calrovex.dms.qwj.ui;

import android.os.Bundle;
import android.widget.Switch;

import com.calrovex.dms.R;
import com.calrovex.dms.httputils.BaseObserver;
import com.calrovex.dms.httputils.RetrofitUtil;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.utils.CommonUtils;
import com.calrovex.dms.utils.ShareUtils;
import com.calrovex.dms.views.MyTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Voice broadcast settings of the message center (语音播报). The server's switch is read on open;
 * each switch sends its state, and the first one is the app's own speech switch.
 */
public class SetSpeechActivity extends BaseMvpActivity<OperatePresenter> implements ILoadView {

    MyTitleBar titleView;
    Switch checkView1;
    Switch checkView2;
    Switch checkView3;
    Switch checkView4;
    Switch checkView5;
    Switch checkView6;
    Switch checkView7;
    Switch checkView8;
    Switch checkView9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_speech);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, this);
    }

    @Override
    protected void initData() {
        titleView.setTitle("语音播报");
        mvpPresenter.addSubscription(RetrofitUtil.getInstance().getApiService().checkSpeechStat(),
                new BaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(Object result) {
                        // As on the module home, speech is on when the number in the answer is "1".
                        boolean open = result != null && CommonUtils.getNumber(result.toString()).equals("1");
                        ShareUtils.saveSpeechOpen(open);
                        // The server gives one state, so all nine switches open with the same
                        // value rather than their own.
                        for (Switch view : switches()) {
                            view.setChecked(open);
                        }
                    }
                });
    }

    /**
     * The array order defines the type numbers sent: checkView1 is type 1, and checkView9 is type
     * 9.
     */
    private Switch[] switches() {
        return new Switch[]{checkView1, checkView2, checkView3, checkView4, checkView5, checkView6, checkView7, checkView8, checkView9};
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(v -> finish());
    }

    public void onSwitchClicked(Switch view) {
        Switch[] all = switches();
        // A switch not found in the array leaves type at 0, and that 0 is still sent.
        int type = 0;
        for (int i = 0; i < all.length; i++) {
            if (all[i] == view) {
                type = i + 1;
            }
        }
        // The state at call time is what gets sent, and it is also what gets undone on failure.
        boolean checked = view.isChecked();
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("stat", checked ? 1 : 0);
        // type is reassigned in the loop, so it is not effectively final; this copy is what the
        // inner observer can read.
        final int sent = type;
        mvpPresenter.addSubscription(RetrofitUtil.getInstance().getApiService().speechStat(map),
                new BaseObserver<Object>(this, true) {
                    @Override
                    public void onSuccess(Object result) {
                        if (sent == 1) {
                            // Only the first switch is kept locally; types 2 to 9 live only on the
                            // server.
                            ShareUtils.saveSpeechOpen(checked);
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        // Restores the previous state so the switch matches the server; for
                        // example, a switch turned on whose request fails is set back to off.
                        view.setChecked(!checked);
                    }
                });
    }

    @Override
    public void loadData(Object data, String tag) {
    }

    @Override
    public void loadFail(String message, String tag) {
    }
}
