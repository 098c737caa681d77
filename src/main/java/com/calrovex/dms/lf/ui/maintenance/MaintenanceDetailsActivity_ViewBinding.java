/*
 * Binds MaintenanceDetailsActivity's view fields and click handling to its layout, and later
 * undoes that binding. The constructor looks up each view by id under a source view and assigns it
 * to a field on the activity. For twenty-one of those views it also attaches a debouncing click
 * listener, and every one of those listeners forwards to the activity's single onClick(View).
 * Those twenty-one views are kept in this object's own fields so that unbind can detach their
 * listeners. unbind nulls the activity's view fields, clears the listeners and drops the target.
 * It works only once; a second call throws.
 */
package com.calrovex.dms.lf.ui.maintenance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Implements ButterKnife's Unbinder so the owner can release every binding with one unbind call.
 * Until then this object holds the activity and the clickable views strongly.
 */
public class MaintenanceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value here is what unbind reads as
     * "already cleared".
     */
    private MaintenanceDetailsActivity target;

    /**
     * Views that carry a click listener, held only so that unbind can remove each listener. The
     * first sixteen, down to view2131299397, are also assigned to activity fields. The last five,
     * from view2131298092 on, are referenced only here.
     */
    private View view2131298708;
    private View view2131298658;
    private View view2131298696;
    private View view2131299874;
    private View view2131299875;
    private View view2131300622;
    private View view2131300730;
    private View view2131299876;
    private View view2131300313;
    private View view2131299600;
    private View view2131299592;
    private View view2131299358;
    private View view2131300311;
    private View view2131299318;
    private View view2131300205;
    private View view2131299397;
    private View view2131298092;
    private View view2131298722;
    private View view2131299043;
    private View view2131300071;
    private View view2131298208;

    public MaintenanceDetailsActivity_ViewBinding(MaintenanceDetailsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs. Otherwise the first required lookup finds nothing and throws
        // IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches under source. The quoted string passed with each lookup only names the
     * field or method in the exception thrown when the id is missing or the view has an
     * incompatible type. The final parameter target is captured by every anonymous listener, so
     * clicks reach this activity until unbind removes the listeners.
     */
    public MaintenanceDetailsActivity_ViewBinding(final MaintenanceDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one call. If the view under springView is not
        // a SpringView, the call fails with IllegalStateException instead of a ClassCastException
        // at a later use.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.springView, "field 'refreshLayout'", SpringView.class);
        target.imgRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.img_repair_order_details_state, "field 'imgRepairOrderDetailsState'", ImageView.class);
        target.tvRepairOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_state, "field 'tvRepairOrderDetailsState'", TextView.class);
        target.tvRepairOrderDetailsAmount = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_details_amount, "field 'tvRepairOrderDetailsAmount'", TextView.class);
        target.txt_card_num = Utils.findRequiredViewAsType(source, R.id.txt_card_num, "field 'txt_card_num'", TextView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_plate_number = Utils.findRequiredViewAsType(source, R.id.txt_plate_number, "field 'txt_plate_number'", TextView.class);
        target.txt_car_model = Utils.findRequiredViewAsType(source, R.id.txt_car_model, "field 'txt_car_model'", TextView.class);
        target.txt_vin = Utils.findRequiredViewAsType(source, R.id.txt_vin, "field 'txt_vin'", TextView.class);
        target.txt_mileage = Utils.findRequiredViewAsType(source, R.id.txt_mileage, "field 'txt_mileage'", TextView.class);
        target.txt_mileage1 = Utils.findRequiredViewAsType(source, R.id.txt_mileage1, "field 'txt_mileage1'", TextView.class);
        target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
        // Two distinct RecyclerViews come from separate ids; recyclerView and recycler_goods are
        // independent fields, and this class sets no adapters on either.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recycler_goods = Utils.findRequiredViewAsType(source, R.id.recycler_goods, "field 'recycler_goods'", RecyclerView.class);
        // The field is filled from the id ll_settlement_information1. The click listener further
        // down is attached to the separate id ll_settlement_information, so the field and the
        // clickable area can be different views.
        target.ll_settlement_information = Utils.findRequiredViewAsType(source, R.id.ll_settlement_information1, "field 'll_settlement_information'", LinearLayout.class);
        target.iv_settlement_information = Utils.findRequiredViewAsType(source, R.id.iv_settlement_information, "field 'iv_settlement_information'", ImageView.class);
        // Views that both fill a field and take clicks use two steps. findRequiredView keeps the
        // untyped View in this object for unbind, and castView then converts the same instance to
        // LinearLayout for the activity field.
        view2131298708 = Utils.findRequiredView(source, R.id.ll_receivable_total, "field 'll_receivable_total' and method 'onClick'");
        target.ll_receivable_total = Utils.castView(view2131298708, R.id.ll_receivable_total, "field 'll_receivable_total'", LinearLayout.class);
        // DebouncingOnClickListener ignores a click that arrives before its shared enabled flag is
        // reset by a runnable posted to the main thread. Because that flag is static across all
        // such listeners, a tap on one view also blocks a tap on another in the same pass. This
        // keeps a double tap from calling onClick twice.
        view2131298708.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same target.onClick(v). The
                // activity must therefore tell the sources apart by the clicked view, for example
                // by v.getId().
                target.onClick(v);
            }
        });
        // The receivable section follows the same pattern as the discount and net-receipts
        // sections below. A clickable LinearLayout header is followed by a total TextView, a
        // RecyclerView and an ImageView.
        target.txt_receivable_total = Utils.findRequiredViewAsType(source, R.id.txt_receivable_total, "field 'txt_receivable_total'", TextView.class);
        target.recycler_receivable = Utils.findRequiredViewAsType(source, R.id.recycler_receivable, "field 'recycler_receivable'", RecyclerView.class);
        target.iv_receivable = Utils.findRequiredViewAsType(source, R.id.iv_receivable, "field 'iv_receivable'", ImageView.class);
        view2131298658 = Utils.findRequiredView(source, R.id.ll_discount_total, "field 'll_discount_total' and method 'onClick'");
        target.ll_discount_total = Utils.castView(view2131298658, R.id.ll_discount_total, "field 'll_discount_total'", LinearLayout.class);
        view2131298658.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txt_discount_total = Utils.findRequiredViewAsType(source, R.id.txt_discount_total, "field 'txt_discount_total'", TextView.class);
        target.recycler_discount = Utils.findRequiredViewAsType(source, R.id.recycler_discount, "field 'recycler_discount'", RecyclerView.class);
        target.iv_discount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'iv_discount'", ImageView.class);
        view2131298696 = Utils.findRequiredView(source, R.id.ll_net_receipts_total, "field 'll_net_receipts_total' and method 'onClick'");
        target.ll_net_receipts_total = Utils.castView(view2131298696, R.id.ll_net_receipts_total, "field 'll_net_receipts_total'", LinearLayout.class);
        view2131298696.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txt_net_receipts_total = Utils.findRequiredViewAsType(source, R.id.txt_net_receipts_total, "field 'txt_net_receipts_total'", TextView.class);
        target.recycler_net_receipts = Utils.findRequiredViewAsType(source, R.id.recycler_net_receipts, "field 'recycler_net_receipts'", RecyclerView.class);
        target.iv_net_receipts = Utils.findRequiredViewAsType(source, R.id.iv_net_receipts, "field 'iv_net_receipts'", ImageView.class);
        // ll_save, ll_complete and ll_settlement are assigned with no listener. unbind only nulls
        // their fields and has nothing to detach.
        target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        target.ll_complete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'll_complete'", LinearLayout.class);
        target.ll_settlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement, "field 'll_settlement'", LinearLayout.class);
        target.txt_pending_amount = Utils.findRequiredViewAsType(source, R.id.txt_pending_amount, "field 'txt_pending_amount'", TextView.class);
        // tv_order, tv_order1 and tv_order2 come from three different ids. Each gets its own
        // listener, yet all three land in the same onClick.
        view2131299874 = Utils.findRequiredView(source, R.id.tv_order, "field 'tv_order' and method 'onClick'");
        target.tv_order = Utils.castView(view2131299874, R.id.tv_order, "field 'tv_order'", TextView.class);
        view2131299874.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131299875 = Utils.findRequiredView(source, R.id.tv_order1, "field 'tv_order1' and method 'onClick'");
        target.tv_order1 = Utils.castView(view2131299875, R.id.tv_order1, "field 'tv_order1'", TextView.class);
        view2131299875.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txt_order_num = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txt_order_num'", TextView.class);
        target.txt_order_time = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txt_order_time'", TextView.class);
        target.txt_shop_name = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txt_shop_name'", TextView.class);
        target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txt_comment'", TextView.class);
        target.txt_shop_comment = Utils.findRequiredViewAsType(source, R.id.txt_shop_comment, "field 'txt_shop_comment'", TextView.class);
        // Same find-then-cast pattern. The cast to TextView fails with IllegalStateException if
        // the layout declares a non-TextView under txt_check_order.
        view2131300622 = Utils.findRequiredView(source, R.id.txt_check_order, "field 'txt_check_order' and method 'onClick'");
        target.txt_check_order = Utils.castView(view2131300622, R.id.txt_check_order, "field 'txt_check_order'", TextView.class);
        view2131300622.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131300730 = Utils.findRequiredView(source, R.id.txt_deposit_slip_order, "field 'txt_deposit_slip_order' and method 'onClick'");
        target.txt_deposit_slip_order = Utils.castView(view2131300730, R.id.txt_deposit_slip_order, "field 'txt_deposit_slip_order'", TextView.class);
        view2131300730.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131299876 = Utils.findRequiredView(source, R.id.tv_order2, "field 'tv_order2' and method 'onClick'");
        target.tv_order2 = Utils.castView(view2131299876, R.id.tv_order2, "field 'tv_order2'", TextView.class);
        view2131299876.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131300313 = Utils.findRequiredView(source, R.id.tv_settlement_out, "field 'tv_settlement_out' and method 'onClick'");
        target.tv_settlement_out = Utils.castView(view2131300313, R.id.tv_settlement_out, "field 'tv_settlement_out'", TextView.class);
        view2131300313.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_more is assigned without a listener, unlike the action labels around it. It is also
        // absent from the listener cleanup in unbind.
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        // The action labels tv_function_update through tv_return_order are each bound to a field
        // and a listener. All of them are cleared in unbind in the same order.
        view2131299600 = Utils.findRequiredView(source, R.id.tv_function_update, "field 'tv_function_update' and method 'onClick'");
        target.tv_function_update = Utils.castView(view2131299600, R.id.tv_function_update, "field 'tv_function_update'", TextView.class);
        view2131299600.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131299592 = Utils.findRequiredView(source, R.id.tv_function_finish, "field 'tv_function_finish' and method 'onClick'");
        target.tv_function_finish = Utils.castView(view2131299592, R.id.tv_function_finish, "field 'tv_function_finish'", TextView.class);
        view2131299592.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131299358 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
        target.tv_cancel = Utils.castView(view2131299358, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        view2131299358.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131300311 = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tv_settlement' and method 'onClick'");
        target.tv_settlement = Utils.castView(view2131300311, R.id.tv_settlement, "field 'tv_settlement'", TextView.class);
        view2131300311.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131299318 = Utils.findRequiredView(source, R.id.tv_back_settlement, "field 'tv_back_settlement' and method 'onClick'");
        target.tv_back_settlement = Utils.castView(view2131299318, R.id.tv_back_settlement, "field 'tv_back_settlement'", TextView.class);
        view2131299318.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131300205 = Utils.findRequiredView(source, R.id.tv_return_order, "field 'tv_return_order' and method 'onClick'");
        target.tv_return_order = Utils.castView(view2131300205, R.id.tv_return_order, "field 'tv_return_order'", TextView.class);
        view2131300205.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field name carOwnerTxt differs from the id tv_car_owner. The quoted string uses the
        // field name, which is what an exception reports if this lookup fails.
        view2131299397 = Utils.findRequiredView(source, R.id.tv_car_owner, "field 'carOwnerTxt' and method 'onClick'");
        target.carOwnerTxt = Utils.castView(view2131299397, R.id.tv_car_owner, "field 'carOwnerTxt'", TextView.class);
        view2131299397.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views are looked up only to attach a click listener. The activity has no
        // field for them, so the binding's own field is the only reference kept, and the error
        // text names just the method.
        view2131298092 = Utils.findRequiredView(source, R.id.layout_goods_back, "method 'onClick'");
        view2131298092.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Clicks on this id go to onClick, while the activity field ll_settlement_information was
        // filled from ll_settlement_information1 above.
        view2131298722 = Utils.findRequiredView(source, R.id.ll_settlement_information, "method 'onClick'");
        view2131298722.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131299043 = Utils.findRequiredView(source, R.id.right_image, "method 'onClick'");
        view2131299043.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view2131300071 = Utils.findRequiredView(source, R.id.tv_print, "method 'onClick'");
        view2131300071.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last of the twenty-one listeners. Any new clickable view added to this constructor also
        // needs a matching field here and a removal in unbind, or its listener keeps the activity
        // reachable.
        view2131298208 = Utils.findRequiredView(source, R.id.layout_more, "method 'onClick'");
        view2131298208.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases everything the constructor set. Calling it a second time throws rather than passing
     * silently.
     */
    @Override
    public void unbind() {
        MaintenanceDetailsActivity target = this.target;
        // The null check is the only guard against a repeat call, so a second unbind fails here
        // before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is copied to a local before the field is cleared, so the resets below can still
        // write to the activity.
        this.target = null;

        // After this, any read of these fields from the activity yields null. Code in the activity
        // that runs after unbind must check them first or it throws NullPointerException.
        target.refreshLayout = null;
        target.imgRepairOrderDetailsState = null;
        target.tvRepairOrderDetailsState = null;
        target.tvRepairOrderDetailsAmount = null;
        target.txt_card_num = null;
        target.txt_name = null;
        target.txt_plate_number = null;
        target.txt_car_model = null;
        target.txt_vin = null;
        target.txt_mileage = null;
        target.txt_mileage1 = null;
        target.txt_time = null;
        target.recyclerView = null;
        target.recycler_goods = null;
        target.ll_settlement_information = null;
        target.iv_settlement_information = null;
        target.ll_receivable_total = null;
        target.txt_receivable_total = null;
        target.recycler_receivable = null;
        target.iv_receivable = null;
        target.ll_discount_total = null;
        target.txt_discount_total = null;
        target.recycler_discount = null;
        target.iv_discount = null;
        target.ll_net_receipts_total = null;
        target.txt_net_receipts_total = null;
        target.recycler_net_receipts = null;
        target.iv_net_receipts = null;
        target.ll_save = null;
        target.ll_complete = null;
        target.ll_settlement = null;
        target.txt_pending_amount = null;
        target.tv_order = null;
        target.tv_order1 = null;
        target.txt_order_num = null;
        target.txt_order_time = null;
        target.txt_shop_name = null;
        target.txt_comment = null;
        target.txt_shop_comment = null;
        target.txt_check_order = null;
        target.txt_deposit_slip_order = null;
        target.tv_order2 = null;
        target.tv_settlement_out = null;
        target.tv_more = null;
        target.tv_function_update = null;
        target.tv_function_finish = null;
        target.tv_cancel = null;
        target.tv_settlement = null;
        target.tv_back_settlement = null;
        target.tv_return_order = null;
        target.carOwnerTxt = null;

        // Each anonymous listener captured the activity. Clearing it from the view breaks the
        // chain from view to listener to activity, and nulling the field then lets the binding
        // drop the view too.
        view2131298708.setOnClickListener(null);
        view2131298708 = null;
        view2131298658.setOnClickListener(null);
        view2131298658 = null;
        view2131298696.setOnClickListener(null);
        view2131298696 = null;
        view2131299874.setOnClickListener(null);
        view2131299874 = null;
        view2131299875.setOnClickListener(null);
        view2131299875 = null;
        view2131300622.setOnClickListener(null);
        view2131300622 = null;
        view2131300730.setOnClickListener(null);
        view2131300730 = null;
        view2131299876.setOnClickListener(null);
        view2131299876 = null;
        view2131300313.setOnClickListener(null);
        view2131300313 = null;
        view2131299600.setOnClickListener(null);
        view2131299600 = null;
        view2131299592.setOnClickListener(null);
        view2131299592 = null;
        view2131299358.setOnClickListener(null);
        view2131299358 = null;
        view2131300311.setOnClickListener(null);
        view2131300311 = null;
        view2131299318.setOnClickListener(null);
        view2131299318 = null;
        view2131300205.setOnClickListener(null);
        view2131300205 = null;
        view2131299397.setOnClickListener(null);
        view2131299397 = null;
        // The five listener-only views are cleared the same way even though the activity never
        // held them. Without this, their listeners would keep referring to the activity.
        view2131298092.setOnClickListener(null);
        view2131298092 = null;
        view2131298722.setOnClickListener(null);
        view2131298722 = null;
        view2131299043.setOnClickListener(null);
        view2131299043 = null;
        view2131300071.setOnClickListener(null);
        view2131300071 = null;
        view2131298208.setOnClickListener(null);
        view2131298208 = null;
    }
}
