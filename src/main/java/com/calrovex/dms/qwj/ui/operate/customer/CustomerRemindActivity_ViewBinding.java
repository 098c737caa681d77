/*
 * Binds views from the customer reminder screen's layout onto fields of CustomerRemindActivity,
 * and sends taps on four row layouts (care, car, check, customer) to the activity's single onClick
 * method. The constructor looks up each required view by id in the source view. It casts where a
 * typed field is needed and keeps the four clickable rows in its own fields. unbind nulls every
 * bound field and removes the row listeners. It is meant to run once: a second call throws
 * IllegalStateException.
 */
package com.calrovex.dms.qwj.ui.operate.customer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Implements ButterKnife's Unbinder so the activity can release its view references through one
 * unbind call.
 */
public class CustomerRemindActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value here marks the bindings as already
     * cleared.
     */
    private CustomerRemindActivity target;

    /**
     * The clickable rows are kept here, apart from the typed target fields, so unbind can still
     * reach them to remove their listeners after those fields are nulled.
     */
    private View viewLayoutCare;
    private View viewLayoutCar;
    private View viewLayoutCheck;
    private View viewLayoutCustomer;

    public CustomerRemindActivity_ViewBinding(CustomerRemindActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // can be found; the layout must already be set or the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CustomerRemindActivity_ViewBinding(final CustomerRemindActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
        // Each clickable row follows the same three steps: find the required view, cast it to
        // LinearLayout for the field, then attach a debounced listener. The quoted description
        // only names the field and method in ButterKnife's error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.layout_care, "field 'careLayout' and method 'onClick'");
        target.careLayout = Utils.castView(view, R.id.layout_care, "field 'careLayout'", LinearLayout.class);
        viewLayoutCare = view;
        // ButterKnife's debouncing listener drops rapid repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four rows call the same onClick, so the activity has to tell them apart by
                // the clicked view's id.
                target.onClick(clicked);
            }
        });
        target.careCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_care_count, "field 'careCountTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_car, "field 'carLayout' and method 'onClick'");
        target.carLayout = Utils.castView(view, R.id.layout_car, "field 'carLayout'", LinearLayout.class);
        viewLayoutCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.carCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_car_count, "field 'carCountTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_check, "field 'checkLayout' and method 'onClick'");
        target.checkLayout = Utils.castView(view, R.id.layout_check, "field 'checkLayout'", LinearLayout.class);
        viewLayoutCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.checkCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_check_count, "field 'checkCountTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_customer, "field 'customerLayout' and method 'onClick'");
        target.customerLayout = Utils.castView(view, R.id.layout_customer, "field 'customerLayout'", LinearLayout.class);
        viewLayoutCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.customerCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_customer_count, "field 'customerCountTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled first, so any later unbind call
        // sees null and fails fast.
        CustomerRemindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.refreshLayout = null;
        target.careLayout = null;
        target.careCountTxt = null;
        target.carLayout = null;
        target.carCountTxt = null;
        target.checkLayout = null;
        target.checkCountTxt = null;
        target.customerLayout = null;
        target.customerCountTxt = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the activity
        // along with the row views.
        viewLayoutCare.setOnClickListener(null);
        viewLayoutCare = null;
        viewLayoutCar.setOnClickListener(null);
        viewLayoutCar = null;
        viewLayoutCheck.setOnClickListener(null);
        viewLayoutCheck = null;
        viewLayoutCustomer.setOnClickListener(null);
        viewLayoutCustomer = null;
    }
}
