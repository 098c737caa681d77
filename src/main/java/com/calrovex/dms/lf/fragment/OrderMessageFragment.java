/*
 * Shows the codes, order type and creation time of the order behind a visit, filled from the
 * VisitDetailsBean in a sticky Notice of type 40. Like the customer tab, it inflates its own
 * layout and registers the root view with the CustomViewPager. It finds its three text views in
 * initView and registers with EventBus only when first visible. Its load callbacks do nothing.
 */
package com.calrovex.dms.lf.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrovex.dms.R;
import com.calrovex.dms.lf.bean.visit.VisitDetailBean;
import com.calrovex.dms.lf.bean.visit.VisitDetailsBean;
import com.calrovex.dms.lf.views.CustomViewPager;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "工单信息" tab of a visit of an order (VisitDetailsActivity): the order's codes, type and
 * time, from the visit details posted as the sticky EventBus Notice 40. It hands its view to
 * the pager under its "position".
 */
public class OrderMessageFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    TextView codeTxt;
    TextView typeTxt;
    TextView timeTxt;

    private final CustomViewPager customViewPager;

    public OrderMessageFragment(CustomViewPager customViewPager) {
        this.customViewPager = customViewPager;
    }

    @Override
    public int getContentViewLayoutID() {
        // The layout comes from onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_message, null);
        // Without arguments the view goes to position 0, but with arguments that lack "position"
        // it defaults to 1.
        customViewPager.setObjectForPosition(view, getArguments() == null ? 0 : getArguments().getInt("position", 1));
        return view;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        codeTxt = view.findViewById(R.id.txt_code);
        typeTxt = view.findViewById(R.id.txt_type);
        timeTxt = view.findViewById(R.id.txt_time);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The subscriber is sticky, so registering delivers the details posted before.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(Notice notice) {
        // Anything other than a type 40 notice carrying a VisitDetailsBean is ignored, and a
        // missing detail leaves the fields as they are.
        if (notice.type != 40 || !(notice.content instanceof VisitDetailsBean)) {
            return;
        }
        VisitDetailBean detail = ((VisitDetailsBean) notice.content).getVisitDetail();
        if (detail == null) {
            return;
        }
        // Each delivery replaces all three texts, so a newer details notice overwrites the
        // previous order.
        codeTxt.setText(StringUtils.getNullOrString(detail.getCodes()));
        // Business types 1 to 3 are orders, as in the visit tab.
        int bizType = detail.getBizType();
        // Any bizType other than 1, 2 or 3, including 0, leaves the type text empty; for example,
        // 2 shows 销售单.
        typeTxt.setText(bizType == 1 ? "维修单" : bizType == 2 ? "销售单" : bizType == 3 ? "洗车单" : "");
        timeTxt.setText(StringUtils.getNullOrString(detail.getCreateTime()));
    }

    @Override
    public void loadData(Object data, String tag) {
    }

    @Override
    public void loadFail(String message, String tag) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tab registers only after first becoming visible, so this check keeps a tab that was
        // never shown from being unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
