/*
 * Looks up the views of a deposit slip details screen by resource id, stores each one in a field
 * of the activity, and routes clicks on ten of them to the activity's single onClick method. The
 * constructor does all lookups in one pass over the given root view. Views that carry a click
 * handler are also kept in private fields here, so that unbind can detach the listeners later.
 * unbind then clears the activity's fields and these listener fields, and it may run only once per
 * binding.
 */
package com.calrovex.dms.lf.ui.storagewarehouse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class DepositSlipDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null value to detect that the
     * bindings were already cleared.
     */
    private DepositSlipDetailsActivity target;

    /**
     * Each of these ten fields holds a view that got a click listener, so unbind can remove that
     * listener without looking the view up again.
     */
    private View txtOrderClick;
    private View txtYuyueOrderClick;
    private View llPhoneClick;
    private View llCheckReservationClick;
    private View llPrintClick;
    private View llLingQuClick;
    private View llResetClick;
    private View llVoiceClick;
    private View txtReplaceShopClick;
    private View txtLocationChangeHistoryClick;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set: a required view that is missing makes ButterKnife's lookup throw an
     * IllegalStateException.
     */
    public DepositSlipDetailsActivity_ViewBinding(DepositSlipDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DepositSlipDetailsActivity_ViewBinding(final DepositSlipDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and casts the view; the quoted string only appears in
        // the error message when the view is missing or has the wrong type.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", MyTitleBar.class);
        // The field name differs from its id: recyclerView is bound to R.id.recycler, so renaming
        // either side means changing this lookup.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.txt_car_num = Utils.findRequiredViewAsType(source, R.id.txt_car_num, "field 'txt_car_num'", TextView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_phone_num = Utils.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'txt_phone_num'", TextView.class);
        target.txt_car_type = Utils.findRequiredViewAsType(source, R.id.txt_car_type, "field 'txt_car_type'", TextView.class);
        target.txt_sheet_code = Utils.findRequiredViewAsType(source, R.id.txt_sheet_code, "field 'txt_sheet_code'", TextView.class);
        target.txt_bill_date = Utils.findRequiredViewAsType(source, R.id.txt_bill_date, "field 'txt_bill_date'", TextView.class);
        target.txt_expiration_time = Utils.findRequiredViewAsType(source, R.id.txt_expiration_time, "field 'txt_expiration_time'", TextView.class);
        target.txt_goods_type = Utils.findRequiredViewAsType(source, R.id.txt_goods_type, "field 'txt_goods_type'", TextView.class);
        target.txt_goods_num = Utils.findRequiredViewAsType(source, R.id.txt_goods_num, "field 'txt_goods_num'", TextView.class);
        target.txt_goods_state = Utils.findRequiredViewAsType(source, R.id.txt_goods_state, "field 'txt_goods_state'", TextView.class);
        target.txt_receive_time = Utils.findRequiredViewAsType(source, R.id.txt_receive_time, "field 'txt_receive_time'", TextView.class);
        View view;
        // A view that is both a field and a click target is found once, cast for the field, and
        // kept uncast for the listener, so both uses share one lookup.
        view = Utils.findRequiredView(source, R.id.txt_order, "field 'txt_order' and method 'onClick'");
        target.txt_order = Utils.castView(view, R.id.txt_order, "field 'txt_order'", TextView.class);
        txtOrderClick = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before its posted re-enable
        // runs, and that flag is shared by every such listener, so a quick second tap on any bound
        // view in this class is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every handler here calls the same onClick with the clicked view, so the activity
                // must tell the cases apart by that view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_yuyue_order, "field 'txt_yuyue_order' and method 'onClick'");
        target.txt_yuyue_order = Utils.castView(view, R.id.txt_yuyue_order, "field 'txt_yuyue_order'", TextView.class);
        txtYuyueOrderClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txt_shop_name = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txt_shop_name'", TextView.class);
        target.txt_storage_name = Utils.findRequiredViewAsType(source, R.id.txt_storage_name, "field 'txt_storage_name'", TextView.class);
        target.txt_location = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txt_location'", TextView.class);
        // The field and the id are both spelled txt_reamrks, and renaming one without the other
        // breaks this lookup.
        target.txt_reamrks = Utils.findRequiredViewAsType(source, R.id.txt_reamrks, "field 'txt_reamrks'", TextView.class);
        target.txt_sheet_state = Utils.findRequiredViewAsType(source, R.id.txt_sheet_state, "field 'txt_sheet_state'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onClick'");
        target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
        llPhoneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_reservation, "field 'll_check_reservation' and method 'onClick'");
        target.ll_check_reservation = Utils.castView(view, R.id.ll_check_reservation, "field 'll_check_reservation'", LinearLayout.class);
        llCheckReservationClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_print, "field 'll_print' and method 'onClick'");
        target.ll_print = Utils.castView(view, R.id.ll_print, "field 'll_print'", LinearLayout.class);
        llPrintClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lingQu, "field 'll_lingQu' and method 'onClick'");
        target.ll_lingQu = Utils.castView(view, R.id.ll_lingQu, "field 'll_lingQu'", LinearLayout.class);
        llLingQuClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reset, "field 'll_reset' and method 'onClick'");
        target.ll_reset = Utils.castView(view, R.id.ll_reset, "field 'll_reset'", LinearLayout.class);
        llResetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_all and ll_days get no listener, so they have no click field here and unbind only
        // nulls them in the activity.
        target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
        target.ll_days = Utils.findRequiredViewAsType(source, R.id.ll_days, "field 'll_days'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onClick'");
        target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
        llVoiceClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txt_voice = Utils.findRequiredViewAsType(source, R.id.txt_voice, "field 'txt_voice'", TextView.class);
        target.txt_days = Utils.findRequiredViewAsType(source, R.id.txt_days, "field 'txt_days'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_replace_shop, "field 'txt_replace_shop' and method 'onClick'");
        target.txt_replace_shop = Utils.castView(view, R.id.txt_replace_shop, "field 'txt_replace_shop'", TextView.class);
        txtReplaceShopClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txt_check_reservation = Utils.findRequiredViewAsType(source, R.id.txt_check_reservation, "field 'txt_check_reservation'", TextView.class);
        // This view has a click handler but no field in the activity, so
        // txtLocationChangeHistoryClick is the only reference this class keeps to it.
        view = Utils.findRequiredView(source, R.id.txt_location_change_history, "method 'onClick'");
        txtLocationChangeHistoryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before the field is nulled, so the rest of the method can
        // still reach the activity.
        DepositSlipDetailsActivity target = this.target;
        if (target == null) {
            // A second unbind on the same binding ends here, so callers must unbind exactly once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first makes any later unbind call fail at the check above instead of
        // touching views that are already released.
        this.target = null;

        // After these assignments, activity code that reads any of these view fields gets null, so
        // it must not run after unbind.
        target.title_bar = null;
        target.recyclerView = null;
        target.txt_car_num = null;
        target.txt_name = null;
        target.txt_phone_num = null;
        target.txt_car_type = null;
        target.txt_sheet_code = null;
        target.txt_bill_date = null;
        target.txt_expiration_time = null;
        target.txt_goods_type = null;
        target.txt_goods_num = null;
        target.txt_goods_state = null;
        target.txt_receive_time = null;
        target.txt_order = null;
        target.txt_yuyue_order = null;
        target.txt_shop_name = null;
        target.txt_storage_name = null;
        target.txt_location = null;
        target.txt_reamrks = null;
        target.txt_sheet_state = null;
        target.ll_phone = null;
        target.ll_check_reservation = null;
        target.ll_print = null;
        target.ll_lingQu = null;
        target.ll_reset = null;
        target.ll_all = null;
        target.ll_days = null;
        target.ll_voice = null;
        target.txt_voice = null;
        target.txt_days = null;
        target.txt_replace_shop = null;
        target.txt_check_reservation = null;

        // Each anonymous listener captures the final target, so removing it stops the view from
        // holding a reference to the activity after unbind.
        txtOrderClick.setOnClickListener(null);
        txtOrderClick = null;
        txtYuyueOrderClick.setOnClickListener(null);
        txtYuyueOrderClick = null;
        llPhoneClick.setOnClickListener(null);
        llPhoneClick = null;
        llCheckReservationClick.setOnClickListener(null);
        llCheckReservationClick = null;
        llPrintClick.setOnClickListener(null);
        llPrintClick = null;
        llLingQuClick.setOnClickListener(null);
        llLingQuClick = null;
        llResetClick.setOnClickListener(null);
        llResetClick = null;
        llVoiceClick.setOnClickListener(null);
        llVoiceClick = null;
        txtReplaceShopClick.setOnClickListener(null);
        txtReplaceShopClick = null;
        // This view has no activity field to null, so detaching its listener here is the only
        // cleanup it receives.
        txtLocationChangeHistoryClick.setOnClickListener(null);
        txtLocationChangeHistoryClick = null;
    }
}
