/*
 * Connects the view fields of OperateCustomerInfoActivity to the views in its layout. A
 * constructor looks up each id under a root view and stores the typed view in the matching
 * activity field. unbind later clears those fields and drops the held activity. Binding must come
 * first and unbind may run only once, because a second unbind throws.
 */
package com.calrovex.dms.activitys.operate.car_customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 运营车管家-会员信息/车信息 视图绑定
 */
public class OperateCustomerInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null and checks it to detect a
     * second call.
     */
    private OperateCustomerInfoActivity target;

    @UiThread
    public OperateCustomerInfoActivity_ViewBinding(OperateCustomerInfoActivity target) {
        // Searches the window's whole decor view, so it must run after the activity has called
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperateCustomerInfoActivity_ViewBinding(OperateCustomerInfoActivity target, View source) {
        // Each lookup throws if the id is missing under source or the view has another class, and
        // the error message names the field. The views are written straight into the activity's
        // package-private fields.
        this.target = target;

        // Lookups run in field order, which only affects which missing id is reported first.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tvMobilePhone'", TextView.class);
        target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
        target.tvManagerName = Utils.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
        target.tvAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_shift_show, "field 'tvAddCustomerShiftShow'", TextView.class);
        target.imgAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.img_add_customer_shift_show, "field 'imgAddCustomerShiftShow'", ImageView.class);
        target.layoutAddCustomerShiftShow = Utils.findRequiredViewAsType(source, R.id.layout_add_customer_shift_show, "field 'layoutAddCustomerShiftShow'", LinearLayout.class);
        target.tvCreditMoney = Utils.findRequiredViewAsType(source, R.id.tv_credit_money, "field 'tvCreditMoney'", TextView.class);
        target.tvStayInTime = Utils.findRequiredViewAsType(source, R.id.tv_stayInTime, "field 'tvStayInTime'", TextView.class);
        target.tvLevelID = Utils.findRequiredViewAsType(source, R.id.tv_levelID, "field 'tvLevelID'", TextView.class);
        target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tv_customer_source, "field 'tvCustomerSource'", TextView.class);
        target.staffTxt = Utils.findRequiredViewAsType(source, R.id.txt_staff, "field 'staffTxt'", TextView.class);
        target.customerTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'customerTxt'", TextView.class);
        target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvCustomerComment = Utils.findRequiredViewAsType(source, R.id.tv_customer_comment, "field 'tvCustomerComment'", TextView.class);
        target.customerStoreTxt = Utils.findRequiredViewAsType(source, R.id.tv_customer_store, "field 'customerStoreTxt'", TextView.class);
        // The layout's tyre_label must be a TagFlowLayout and view_carimgs a MyGridView, or these
        // lookups fail.
        target.tyreLabel = Utils.findRequiredViewAsType(source, R.id.tyre_label, "field 'tyreLabel'", TagFlowLayout.class);
        target.carimgsView = Utils.findRequiredViewAsType(source, R.id.view_carimgs, "field 'carimgsView'", MyGridView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.layoutIsClick = Utils.findRequiredViewAsType(source, R.id.layout_isClick, "field 'layoutIsClick'", RelativeLayout.class);
        target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
        target.certificateTxt = Utils.findRequiredViewAsType(source, R.id.txt_certificate, "field 'certificateTxt'", TextView.class);
        target.certificateNumTxt = Utils.findRequiredViewAsType(source, R.id.txt_certificate_num, "field 'certificateNumTxt'", TextView.class);
        target.areaTxt = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'areaTxt'", TextView.class);
        target.addressTxt = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'addressTxt'", TextView.class);
        target.phoneCopyTxt = Utils.findRequiredViewAsType(source, R.id.txt_phone_copy, "field 'phoneCopyTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and clears the field first, so a second unbind finds null and
        // throws IllegalStateException instead of clearing again.
        OperateCustomerInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view stops the activity from holding the view tree after unbind. Activity
        // code that touches these fields afterwards gets null.
        target.titleBar = null;
        target.tvMobilePhone = null;
        target.tvCustomerName = null;
        target.tvManagerName = null;
        target.tvAddCustomerShiftShow = null;
        target.imgAddCustomerShiftShow = null;
        target.layoutAddCustomerShiftShow = null;
        target.tvCreditMoney = null;
        target.tvStayInTime = null;
        target.tvLevelID = null;
        target.tvCustomerSource = null;
        target.staffTxt = null;
        target.customerTxt = null;
        target.tvCustomerType = null;
        target.tvUnitName = null;
        target.tvBirthday = null;
        target.tvCustomerComment = null;
        target.customerStoreTxt = null;
        target.tyreLabel = null;
        target.carimgsView = null;
        target.scrollView = null;
        target.layoutIsClick = null;
        target.layoutMore = null;
        target.certificateTxt = null;
        target.certificateNumTxt = null;
        target.areaTxt = null;
        target.addressTxt = null;
        target.phoneCopyTxt = null;
    }
}
