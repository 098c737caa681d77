/*
 * Binds the insurance order entry screen's view fields to views in its layout and sends their
 * clicks to the screen's handlers. The constructor finds each required view by id and stores it on
 * the target. For clickable views it installs a debouncing listener that calls target.onClick, or
 * target.onTimerClick for three date fields. It also keeps each clickable view in a private field
 * so that unbind can detach it. unbind may run only once: it clears the target's view fields and
 * removes every listener that the constructor installed.
 */
package com.calrovex.dms.qwj.ui.operate.insurance;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;

public class OperateInsuranceAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * The binding's only reference back to the screen. unbind sets it to null, and a later unbind
     * call uses that null to detect that the bindings were already cleared.
     */
    private OperateInsuranceAddOrderActivity target;

    /**
     * These sixteen fields hold exactly the views that got a click listener in the constructor,
     * one field per listener. Views that are only assigned to a target field are not kept here,
     * because unbind has no listener to remove from them.
     */
    private View view2131300884;
    private View view2131300891;
    private View view2131300887;
    private View view2131300889;
    private View view2131300888;
    private View view2131300893;
    private View view2131300562;
    private View view2131298240;
    private View view2131298243;
    private View view2131297950;
    private View view2131298245;
    private View view2131300890;
    private View view2131300561;
    private View view2131298018;
    private View view2131298015;
    private View view2131300631;

    /**
     * Uses the window's decor view as the search root, so every lookup covers the whole activity
     * layout. The activity's content view must already be set before this runs; otherwise the
     * required views are absent and the first lookup throws.
     */
    public OperateInsuranceAddOrderActivity_ViewBinding(OperateInsuranceAddOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written, and each one is required. The first view that is missing
     * or has the wrong type makes Butter Knife's Utils throw IllegalStateException, which carries
     * the quoted description text. A failure leaves the target with some fields set and others
     * still unset.
     */
    public OperateInsuranceAddOrderActivity_ViewBinding(final OperateInsuranceAddOrderActivity target, View source) {
        this.target = target;

        // One reused local holds each clickable view long enough to cast it, store it in its
        // private field and attach its listener.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", NestedScrollView.class);
        target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
        target.tvRepairOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_number, "field 'tvRepairOrderNumber'", TextView.class);
        target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
        target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
        target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
        target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
        target.wechat1Img = Utils.findRequiredViewAsType(source, R.id.img_wechat1, "field 'wechat1Img'", ImageView.class);
        target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
        target.vinEdt = Utils.findRequiredViewAsType(source, R.id.edt_order_vin, "field 'vinEdt'", EditText.class);
        // When a view is both a target field and a click source, it is found once as a plain View
        // and then cast. This way the same reference goes into the typed target field, the private
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.txt_insurance_company, "field 'insuranceCompanyTxt' and method 'onClick'");
        target.insuranceCompanyTxt = Utils.castView(view, R.id.txt_insurance_company, "field 'insuranceCompanyTxt'", TextView.class);
        view2131300884 = view;
        // The anonymous listener captures the final target parameter. Each clickable view
        // therefore holds a reference to the activity until unbind replaces the listener with
        // null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Many views share onClick, and the handler receives only the clicked view. It
                // therefore has to tell them apart by v's id.
                target.onClick(v);
            }
        });
        target.constactNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_constact_name, "field 'constactNameTxt'", TextView.class);
        target.constactTelTxt = Utils.findRequiredViewAsType(source, R.id.txt_constact_tel, "field 'constactTelTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_insurance_sales, "field 'insuranceSalesTxt' and method 'onClick'");
        target.insuranceSalesTxt = Utils.castView(view, R.id.txt_insurance_sales, "field 'insuranceSalesTxt'", TextView.class);
        view2131300891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The created, effective and due date text views all go to onTimerClick instead of
        // onClick. That handler must likewise use v's id to tell which of the three dates was
        // tapped.
        view = Utils.findRequiredView(source, R.id.txt_insurance_createt, "field 'insuranceCreatetTxt' and method 'onTimerClick'");
        target.insuranceCreatetTxt = Utils.castView(view, R.id.txt_insurance_createt, "field 'insuranceCreatetTxt'", TextView.class);
        view2131300887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_insurance_effectivet, "field 'insuranceEffectivetTxt' and method 'onTimerClick'");
        target.insuranceEffectivetTxt = Utils.castView(view, R.id.txt_insurance_effectivet, "field 'insuranceEffectivetTxt'", TextView.class);
        view2131300889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimerClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_insurance_duet, "field 'insuranceDuetTxt' and method 'onTimerClick'");
        target.insuranceDuetTxt = Utils.castView(view, R.id.txt_insurance_duet, "field 'insuranceDuetTxt'", TextView.class);
        view2131300888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimerClick(v);
            }
        });
        // The insured party's name, phone and code are plain EditText fields with no listener.
        // They are read or filled by the activity and only need clearing on unbind.
        target.insuranceNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_name, "field 'insuranceNameEdt'", EditText.class);
        target.insurancePhoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_phone, "field 'insurancePhoneEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_insurance_type, "field 'insuranceTypeTxt' and method 'onClick'");
        target.insuranceTypeTxt = Utils.castView(view, R.id.txt_insurance_type, "field 'insuranceTypeTxt'", TextView.class);
        view2131300893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.insuranceCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_code, "field 'insuranceCodeEdt'", EditText.class);
        target.beinsuranceNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_beinsurance_name, "field 'beinsuranceNameEdt'", EditText.class);
        target.beinsurancePhoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_beinsurance_phone, "field 'beinsurancePhoneEdt'", EditText.class);
        // The beinsurance block repeats the insurance block's pattern: two edit fields, then a
        // clickable type text view that goes to the shared onClick.
        view = Utils.findRequiredView(source, R.id.txt_beinsurance_type, "field 'beinsuranceTypeTxt' and method 'onClick'");
        target.beinsuranceTypeTxt = Utils.castView(view, R.id.txt_beinsurance_type, "field 'beinsuranceTypeTxt'", TextView.class);
        view2131300562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.beinsuranceCodeEdt = Utils.findRequiredViewAsType(source, R.id.edt_beinsurance_code, "field 'beinsuranceCodeEdt'", EditText.class);
        target.insuranceRemarkEdt = Utils.findRequiredViewAsType(source, R.id.edt_insurance_remark, "field 'insuranceRemarkEdt'", EditText.class);
        // Each check box is bound here only as a field. Clicks for the compulsory and commercial
        // sections are caught by separate enclosing layouts further down, so the activity toggles
        // these check boxes itself.
        target.compulsoryCheckView = Utils.findRequiredViewAsType(source, R.id.view_compulsory_check, "field 'compulsoryCheckView'", CheckBox.class);
        target.compulsoryLayout = Utils.findRequiredViewAsType(source, R.id.layout_compulsory, "field 'compulsoryLayout'", LinearLayout.class);
        // castView checks the type, so this view must be an EditText whatever its id's prefix
        // suggests. Otherwise binding throws at this line.
        target.insuranceSnEdt = Utils.findRequiredViewAsType(source, R.id.txt_insurance_sn, "field 'insuranceSnEdt'", EditText.class);
        // Each section (compulsory, then commercial) binds a serial-number edit field, a
        // RecyclerView list and a MyGridView image grid. The adapters for these are set up
        // elsewhere in the activity.
        target.compulsoryList = Utils.findRequiredViewAsType(source, R.id.list_compulsory, "field 'compulsoryList'", RecyclerView.class);
        target.compusoryImgList = Utils.findRequiredViewAsType(source, R.id.img_compulsory, "field 'compusoryImgList'", MyGridView.class);
        target.commercialCheckView = Utils.findRequiredViewAsType(source, R.id.view_commercial_check, "field 'commercialCheckView'", CheckBox.class);
        target.commercialLayout = Utils.findRequiredViewAsType(source, R.id.layout_commercial, "field 'commercialLayout'", LinearLayout.class);
        target.commercialInsuranceSnEdt = Utils.findRequiredViewAsType(source, R.id.txt_commercial_insurance_sn, "field 'commercialInsuranceSnEdt'", EditText.class);
        target.commercialList = Utils.findRequiredViewAsType(source, R.id.list_commercial, "field 'commercialList'", RecyclerView.class);
        target.commercialImgList = Utils.findRequiredViewAsType(source, R.id.img_commercial, "field 'commercialImgList'", MyGridView.class);
        target.orderAmountTxt = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'orderAmountTxt'", TextView.class);
        target.imgOrderImage = Utils.findRequiredViewAsType(source, R.id.img_order_image, "field 'imgOrderImage'", ImageView.class);
        // The left and right order layouts are both stored on the target and made clickable. The
        // activity can therefore change their contents and also react to taps on them.
        view = Utils.findRequiredView(source, R.id.layout_order_left, "field 'layoutOrderLeft' and method 'onClick'");
        target.layoutOrderLeft = Utils.castView(view, R.id.layout_order_left, "field 'layoutOrderLeft'", LinearLayout.class);
        view2131298240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_order_right, "field 'layoutOrderRight' and method 'onClick'");
        target.layoutOrderRight = Utils.castView(view, R.id.layout_order_right, "field 'layoutOrderRight'", LinearLayout.class);
        view2131298243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound with only a method description are never assigned to the target. Their
        // private field is their only reference, and it exists only so that unbind can remove the
        // listener.
        view = Utils.findRequiredView(source, R.id.layout_car, "method 'onClick'");
        view2131297950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The VIN scan layout, the insurance and beinsurance info text views and the
        // choose-insurance text view follow below. All of them use the same listener-only pattern
        // and end in onClick.
        view = Utils.findRequiredView(source, R.id.layout_order_vin_scan, "method 'onClick'");
        view2131298245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_insurance_info, "method 'onClick'");
        view2131300890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_beinsurance_info, "method 'onClick'");
        view2131300561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The compulsory and commercial check rows are clickable through these enclosing layouts
        // rather than through the CheckBox fields bound earlier. A tap anywhere on a row reaches
        // onClick with the layout as v.
        view = Utils.findRequiredView(source, R.id.layout_compulsory_check, "method 'onClick'");
        view2131298018 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_commercial_check, "method 'onClick'");
        view2131298015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last listener installed. Every view bound with a listener up to this point has a
        // matching private field that unbind clears.
        view = Utils.findRequiredView(source, R.id.txt_choose_insurance, "method 'onClick'");
        view2131300631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the field to a local before nulling it lets the rest of the method keep working
        // with the target after the binding's own reference is gone.
        OperateInsuranceAddOrderActivity target = this.target;
        // A second unbind, or one after the target was cleared some other way, fails here before
        // any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks this binding as spent, so a repeated call stops at
        // the check above.
        this.target = null;

        // Every target field assigned in the constructor is reset to null, so the activity no
        // longer holds its views after unbind. Code in the activity that runs later must not
        // assume these fields are set.
        target.titleBar = null;
        target.layout = null;
        target.imgCarDetailsLogo = null;
        target.tvRepairOrderNumber = null;
        target.tvCarDetailsCarModel = null;
        target.tvRepairOrderName = null;
        target.tvRepairOrderPhone = null;
        target.layoutRepairOrderCarInfo = null;
        target.wechat1Img = null;
        target.wechat2Img = null;
        target.vinEdt = null;
        target.insuranceCompanyTxt = null;
        target.constactNameTxt = null;
        target.constactTelTxt = null;
        target.insuranceSalesTxt = null;
        target.insuranceCreatetTxt = null;
        target.insuranceEffectivetTxt = null;
        target.insuranceDuetTxt = null;
        target.insuranceNameEdt = null;
        target.insurancePhoneEdt = null;
        target.insuranceTypeTxt = null;
        target.insuranceCodeEdt = null;
        target.beinsuranceNameEdt = null;
        target.beinsurancePhoneEdt = null;
        target.beinsuranceTypeTxt = null;
        target.beinsuranceCodeEdt = null;
        target.insuranceRemarkEdt = null;
        target.compulsoryCheckView = null;
        target.compulsoryLayout = null;
        target.insuranceSnEdt = null;
        target.compulsoryList = null;
        target.compusoryImgList = null;
        target.commercialCheckView = null;
        target.commercialLayout = null;
        target.commercialInsuranceSnEdt = null;
        target.commercialList = null;
        target.commercialImgList = null;
        target.orderAmountTxt = null;
        target.imgOrderImage = null;
        target.layoutOrderLeft = null;
        target.layoutOrderRight = null;

        // Replacing each listener with null cuts the link from the view to the anonymous listener,
        // and through it to the activity. The field is then cleared as well. Every field must
        // still be set at this point, which holds because the constructor finished before any
        // unbind.
        view2131300884.setOnClickListener(null);
        view2131300884 = null;
        view2131300891.setOnClickListener(null);
        view2131300891 = null;
        view2131300887.setOnClickListener(null);
        view2131300887 = null;
        view2131300889.setOnClickListener(null);
        view2131300889 = null;
        view2131300888.setOnClickListener(null);
        view2131300888 = null;
        view2131300893.setOnClickListener(null);
        view2131300893 = null;
        view2131300562.setOnClickListener(null);
        view2131300562 = null;
        view2131298240.setOnClickListener(null);
        view2131298240 = null;
        view2131298243.setOnClickListener(null);
        view2131298243 = null;
        view2131297950.setOnClickListener(null);
        view2131297950 = null;
        view2131298245.setOnClickListener(null);
        view2131298245 = null;
        view2131300890.setOnClickListener(null);
        view2131300890 = null;
        view2131300561.setOnClickListener(null);
        view2131300561 = null;
        view2131298018.setOnClickListener(null);
        view2131298018 = null;
        view2131298015.setOnClickListener(null);
        view2131298015 = null;
        // The last pair detaches the choose-insurance view, which completes the sixteen listener
        // removals that match the sixteen installs in the constructor.
        view2131300631.setOnClickListener(null);
        view2131300631 = null;
    }
}
