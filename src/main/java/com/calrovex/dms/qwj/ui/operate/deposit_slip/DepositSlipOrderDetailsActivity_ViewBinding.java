/*
 * Binds the views of the deposit slip order details screen to fields of
 * DepositSlipOrderDetailsActivity, and sends clicks on six of those views to its single onClick
 * method. The constructor must run after the activity's layout is inflated, because each view is
 * looked up by resource id under a root view. The view-numbered fields keep the clickable views so
 * that unbind can detach their listeners. unbind then clears everything again and may be called
 * only once for each binding.
 */
package com.calrovex.dms.qwj.ui.operate.deposit_slip;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

public class DepositSlipOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null here means the bindings are already
     * cleared.
     */
    private DepositSlipOrderDetailsActivity target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners. Two more
     * fields of this kind are declared at the bottom of the class.
     */
    private View view2131300724;
    private View view2131300616;
    private View view2131300554;
    private View view2131300813;

    /**
     * Searches from the window's decor view, so the whole activity content is covered. The content
     * view must already be set, or every required lookup fails.
     */
    public DepositSlipOrderDetailsActivity_ViewBinding(DepositSlipOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, with the quoted field text in its
     * message, when the id is not under source. A view of the wrong type also fails here. So a
     * layout edit that removes or retypes one of these views shows up at bind time, not later as a
     * null field.
     */
    public DepositSlipOrderDetailsActivity_ViewBinding(final DepositSlipOrderDetailsActivity target,
                                                       View source) {
        this.target = target;

        View view;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh,
                "field 'refreshLayout'", SpringView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar,
                "field 'titleBar'", MyTitleBar.class);
        target.imgRepairOrderDetailsState = Utils.findRequiredViewAsType(source,
                R.id.img_repair_order_details_state, "field 'imgRepairOrderDetailsState'",
                ImageView.class);
        target.tvRepairOrderDetailsState = Utils.findRequiredViewAsType(source,
                R.id.tv_repair_order_details_state, "field 'tvRepairOrderDetailsState'",
                TextView.class);
        target.imgCarRepairOrderDetailsLogo = Utils.findRequiredViewAsType(source,
                R.id.img_car_repair_order_details_logo, "field " +
                        "'imgCarRepairOrderDetailsLogo'", ImageView.class);
        target.tvRepairOrderDetailsNumber = Utils.findRequiredViewAsType(source,
                R.id.tv_repair_order_details_number, "field 'tvRepairOrderDetailsNumber'",
                TextView.class);
        target.tvRepairOrderDetailsCarModel = Utils.findRequiredViewAsType(source,
                R.id.tv_repair_order_details_carModel, "field 'tvRepairOrderDetailsCarModel'",
                TextView.class);
        target.tvRepairOrderDetailsName = Utils.findRequiredViewAsType(source,
                R.id.tv_repair_order_details_name, "field 'tvRepairOrderDetailsName'",
                TextView.class);
        target.tvRepairOrderDetailsPhone = Utils.findRequiredViewAsType(source,
                R.id.tv_repair_order_details_phone, "field 'tvRepairOrderDetailsPhone'",
                TextView.class);
        target.recyclerViewBasicInfo = Utils.findRequiredViewAsType(source,
                R.id.recyclerView_basic_info, "field 'recyclerViewBasicInfo'",
                RecyclerView.class);
        target.recyclerViewProject = Utils.findRequiredViewAsType(source,
                R.id.recyclerView_project, "field 'recyclerViewProject'",
                RecyclerView.class);
        target.recyclerViewOtherInfo = Utils.findRequiredViewAsType(source,
                R.id.recyclerView_other_info, "field 'recyclerViewOtherInfo'",
                RecyclerView.class);
        target.bottomSaveLayout = Utils.findRequiredViewAsType(source,
                R.id.layout_bottom_save, "field 'bottomSaveLayout'",
                LinearLayout.class);
        // The description names both the field and onClick because this one view fills the field
        // and takes a click listener. It is found once, then cast and given its listener.
        view = Utils.findRequiredView(source, R.id.txt_delete, "field 'deleteTxt' and method " +
                "'onClick'");
        target.deleteTxt = Utils.castView(view, R.id.txt_delete, "field 'deleteTxt'",
                TextView.class);
        view2131300724 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onClick once. Every bound button reaches the same
        // target.onClick, which must tell them apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_change, "field 'changeTxt' and method " +
                "'onClick'");
        target.changeTxt = Utils.castView(view, R.id.txt_change, "field 'changeTxt'",
                TextView.class);
        view2131300616 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_audit, "field 'auditTxt' and method " +
                "'onClick'");
        target.auditTxt = Utils.castView(view, R.id.txt_audit, "field 'auditTxt'",
                TextView.class);
        view2131300554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom,
                "field 'bottomLayout'", LinearLayout.class);
        // Same pattern as the buttons above. The view fills getTxt, is remembered for unbind, and
        // forwards its clicks to onClick.
        view = Utils.findRequiredView(source, R.id.txt_get, "field 'getTxt' and method 'onClick'");
        target.getTxt = Utils.castView(view, R.id.txt_get, "field 'getTxt'", TextView.class);
        view2131300813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_undo, "field " +
                "'undoTxt' and method 'onClick'");
        target.undoTxt = Utils.castView(view, R.id.txt_undo, "field 'undoTxt'",
                TextView.class);
        view2131301329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This car info layout only takes clicks and has no field on the activity. unbind
        // therefore only detaches its listener and has no target field to reset.
        view = Utils.findRequiredView(source, R.id.layout_repair_order_details_car_info, "method 'onClick'");
        view2131298358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DepositSlipOrderDetailsActivity target = this.target;
        // Fails fast on a second call, because the view fields and target were already reset by
        // the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the field resets, so any later call hits the state check above.
        this.target = null;

        target.refreshLayout = null;
        target.titleBar = null;
        target.imgRepairOrderDetailsState = null;
        target.tvRepairOrderDetailsState = null;
        target.imgCarRepairOrderDetailsLogo = null;
        target.tvRepairOrderDetailsNumber = null;
        target.tvRepairOrderDetailsCarModel = null;
        target.tvRepairOrderDetailsName = null;
        target.tvRepairOrderDetailsPhone = null;
        target.recyclerViewBasicInfo = null;
        target.recyclerViewProject = null;
        target.recyclerViewOtherInfo = null;
        target.bottomSaveLayout = null;
        target.deleteTxt = null;
        target.changeTxt = null;
        target.auditTxt = null;
        target.bottomLayout = null;
        target.getTxt = null;
        target.undoTxt = null;

        // Removing each listener drops the anonymous listener, which holds target, so the views
        // stop keeping the activity reachable. The order matches the order in which the listeners
        // were attached in the constructor.
        view2131300724.setOnClickListener(null);
        view2131300724 = null;
        view2131300616.setOnClickListener(null);
        view2131300616 = null;
        view2131300554.setOnClickListener(null);
        view2131300554 = null;
        view2131300813.setOnClickListener(null);
        view2131300813 = null;
        view2131301329.setOnClickListener(null);
        view2131301329 = null;
        view2131298358.setOnClickListener(null);
        view2131298358 = null;
    }

    /**
     * Declared after the methods, but used just like the four view fields at the top: assigned
     * while binding and cleared in unbind.
     */
    private View view2131298358;
    private View view2131301329;
}
