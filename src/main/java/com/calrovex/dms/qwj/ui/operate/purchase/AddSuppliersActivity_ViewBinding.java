/*
 * Binds AddSuppliersActivity's views from its layout into the activity's fields and routes clicks
 * on five views to its onClick. Each click target is kept in a field so unbind can detach its
 * listener, and unbind clears every field it assigned. Views are looked up under a root view, so
 * the layout must already be inflated when a constructor runs.
 */
package com.calrovex.dms.qwj.ui.operate.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class AddSuppliersActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AddSuppliersActivity target;

    /**
     * Click targets held only so unbind can remove their listeners.
     */
    private View view2131300636;
    private View view2131300552;
    private View view2131300540;
    private View view2131300627;
    private View view2131301078;

    /**
     * Uses the window's decor view as the lookup root, so it must run after setContentView.
     */
    public AddSuppliersActivity_ViewBinding(AddSuppliersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddSuppliersActivity_ViewBinding(final AddSuppliersActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
        target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
        target.checkShareView = Utils.findRequiredViewAsType(source, R.id.view_check_share, "field 'checkShareView'", CheckBox.class);
        // The classification, payment and area views are both bound fields and click targets, so
        // they are found first and then cast.
        view = Utils.findRequiredView(source, R.id.txt_classify, "field 'classifyTxt' and method 'onClick'");
        target.classifyTxt = Utils.castView(view, R.id.txt_classify, "field 'classifyTxt'", TextView.class);
        view2131300636 = view;
        // DebouncingOnClickListener filters rapid repeats before target.onClick, which adds its
        // own NoDoubleClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_paymethod, "field 'paymethodTxt' and method 'onClick'");
        target.paymethodTxt = Utils.castView(view, R.id.txt_paymethod, "field 'paymethodTxt'", TextView.class);
        view2131301078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_area, "field 'areaTxt' and method 'onClick'");
        target.areaTxt = Utils.castView(view, R.id.txt_area, "field 'areaTxt'", TextView.class);
        view2131300552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressEdt = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'addressEdt'", EditText.class);
        target.contactEdt = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'contactEdt'", EditText.class);
        target.telEdt = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'telEdt'", EditText.class);
        target.moblieEdt = Utils.findRequiredViewAsType(source, R.id.edt_moblie, "field 'moblieEdt'", EditText.class);
        target.emailEdt = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'emailEdt'", EditText.class);
        target.bankEdt = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'bankEdt'", EditText.class);
        target.cardnoEdt = Utils.findRequiredViewAsType(source, R.id.edt_cardno, "field 'cardnoEdt'", EditText.class);
        target.businessEdt = Utils.findRequiredViewAsType(source, R.id.edt_business, "field 'businessEdt'", EditText.class);
        target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
        // The choose and confirm views only receive clicks; no activity field holds them.
        view = Utils.findRequiredView(source, R.id.txt_choose, "method 'onClick'");
        view2131300627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_affirm, "method 'onClick'");
        view2131300540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddSuppliersActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity must not use these fields after unbind, since each is reset to null.
        target.titleView = null;
        target.nameEdt = null;
        target.checkView = null;
        target.checkShareView = null;
        target.classifyTxt = null;
        target.paymethodTxt = null;
        target.areaTxt = null;
        target.addressEdt = null;
        target.contactEdt = null;
        target.telEdt = null;
        target.moblieEdt = null;
        target.emailEdt = null;
        target.bankEdt = null;
        target.cardnoEdt = null;
        target.businessEdt = null;
        target.remarksEdt = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // listeners, which capture target.
        view2131300636.setOnClickListener(null);
        view2131300636 = null;
        view2131301078.setOnClickListener(null);
        view2131301078 = null;
        view2131300552.setOnClickListener(null);
        view2131300552 = null;
        view2131300627.setOnClickListener(null);
        view2131300627 = null;
        view2131300540.setOnClickListener(null);
        view2131300540 = null;
    }
}
