/*
 * Shows a visit's customer name, phone, plate and car model, filled from the VisitDetailsBean
 * carried by a sticky Notice of type 40. onCreateView inflates the layout and registers the root
 * view with the CustomViewPager. initView then finds the four text views. EventBus registration
 * waits until the tab is first visible. The presenter exists for the base class, and the load
 * callbacks do nothing, since data arrives only through the event bus.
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
 * The "客户信息" tab of a visit (VisitDetailsActivity): the visited customer and car, from the
 * visit details posted as the sticky EventBus Notice 40. Like the other tabs it hands its view
 * to the pager under its "position".
 */
public class CustomerMessageFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {

    TextView customerTxt;
    TextView phoneTxt;
    TextView plateTxt;
    TextView carModelTxt;

    /**
     * Set once in the constructor and used only in onCreateView, to register this tab's root view
     * by position.
     */
    private final CustomViewPager customViewPager;

    public CustomerMessageFragment(CustomViewPager customViewPager) {
        this.customViewPager = customViewPager;
    }

    @Override
    public int getContentViewLayoutID() {
        // The layout comes from onCreateView.
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_message, null);
        // Without arguments the view is registered at position 0, and with arguments that lack
        // "position" it is also 0.
        customViewPager.setObjectForPosition(view, getArguments() == null ? 0 : getArguments().getInt("position", 0));
        return view;
    }

    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        customerTxt = view.findViewById(R.id.txt_customer);
        phoneTxt = view.findViewById(R.id.txt_phone);
        plateTxt = view.findViewById(R.id.txt_plate);
        carModelTxt = view.findViewById(R.id.txt_car_model);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The subscriber is sticky, so registering delivers the details posted before.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(Notice notice) {
        // Notices of other types, and type 40 carrying anything other than a VisitDetailsBean, are
        // ignored, so this subscriber can share the Notice class with other events.
        if (notice.type != 40 || !(notice.content instanceof VisitDetailsBean)) {
            return;
        }
        VisitDetailBean detail = ((VisitDetailsBean) notice.content).getVisitDetail();
        if (detail == null) {
            return;
        }
        // The handler writes to views found in initView, so it relies on registration happening
        // after initView. Each delivery overwrites all four fields.
        customerTxt.setText(StringUtils.getNullOrString(detail.getCustomerName()));
        phoneTxt.setText(StringUtils.getNullOrString(detail.getMobilePhone()));
        plateTxt.setText(StringUtils.getNullOrString(detail.getPlateNumber()));
        carModelTxt.setText(StringUtils.getNullOrString(detail.getCarModel()));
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
        // Registration happens only once the tab has been visible, so a tab that was never shown
        // is not registered and is skipped here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
