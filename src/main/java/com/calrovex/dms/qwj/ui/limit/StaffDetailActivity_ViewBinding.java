/*
 * Butter Knife binding for StaffDetailActivity. The constructor looks up each view by id and
 * stores it in the matching activity field. It also wires both update buttons to the activity's
 * onClick through debouncing listeners. unbind reverses all of this once and throws if called a
 * second time.
 */
package com.calrovex.dms.qwj.ui.limit;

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

public class StaffDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value marks the bindings as already cleared.
     */
    private StaffDetailActivity target;

    /**
     * The two button views are kept only so unbind can detach their click listeners.
     */
    private View viewUpdate1;
    private View viewUpdate2;

    public StaffDetailActivity_ViewBinding(StaffDetailActivity target) {
        // When only an activity is given, its window's decor view serves as the root for every
        // view lookup.
        this(target, target.getWindow().getDecorView());
    }

    public StaffDetailActivity_ViewBinding(final StaffDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The description string names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'nameTxt'", TextView.class);
        target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'phoneTxt'", TextView.class);
        target.numberTxt = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'numberTxt'", TextView.class);
        target.salaryTxt = Utils.findRequiredViewAsType(source, R.id.txt_salary, "field 'salaryTxt'", TextView.class);
        target.postTxt = Utils.findRequiredViewAsType(source, R.id.txt_post, "field 'postTxt'", TextView.class);
        target.birthdayTxt = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'birthdayTxt'", TextView.class);
        target.cardIDTxt = Utils.findRequiredViewAsType(source, R.id.txt_cardID, "field 'cardIDTxt'", TextView.class);
        target.workTxt = Utils.findRequiredViewAsType(source, R.id.txt_work, "field 'workTxt'", TextView.class);
        target.roleTxt = Utils.findRequiredViewAsType(source, R.id.txt_role, "field 'roleTxt'", TextView.class);
        target.layoutRole = Utils.findRequiredViewAsType(source, R.id.layout_role, "field 'layoutRole'", LinearLayout.class);
        target.technicianLevelTxt = Utils.findRequiredViewAsType(source, R.id.txt_technicianLevel, "field 'technicianLevelTxt'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.dateTxt = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'dateTxt'", TextView.class);
        target.state1Txt = Utils.findRequiredViewAsType(source, R.id.txt_state1, "field 'state1Txt'", TextView.class);
        target.store1Txt = Utils.findRequiredViewAsType(source, R.id.txt_store1, "field 'store1Txt'", TextView.class);
        target.photoImg = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'photoImg'", ImageView.class);
        target.sexTxt = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'sexTxt'", TextView.class);
        target.remarksTxt = Utils.findRequiredViewAsType(source, R.id.txt_remarks, "field 'remarksTxt'", TextView.class);
        target.state2Txt = Utils.findRequiredViewAsType(source, R.id.txt_state2, "field 'state2Txt'", TextView.class);
        target.accountTxt = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'accountTxt'", TextView.class);
        target.passwordTxt = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'passwordTxt'", TextView.class);
        target.permission1Txt = Utils.findRequiredViewAsType(source, R.id.txt_permission1, "field 'permission1Txt'", TextView.class);
        target.permission2Txt = Utils.findRequiredViewAsType(source, R.id.txt_permission2, "field 'permission2Txt'", TextView.class);
        target.store2Txt = Utils.findRequiredViewAsType(source, R.id.txt_store2, "field 'store2Txt'", TextView.class);
        target.rolesTxt = Utils.findRequiredViewAsType(source, R.id.txt_roles, "field 'rolesTxt'", TextView.class);
        target.rolesLayout = Utils.findRequiredViewAsType(source, R.id.ll_roles, "field 'rolesLayout'", LinearLayout.class);
        target.mRolesLayout = Utils.findRequiredViewAsType(source, R.id.ll_mRoles, "field 'mRolesLayout'", LinearLayout.class);
        target.mkRolesTxt = Utils.findRequiredViewAsType(source, R.id.txt_mkRoles, "field 'mkRolesTxt'", TextView.class);
        target.mkRolesLayout = Utils.findRequiredViewAsType(source, R.id.ll_mkRoles, "field 'mkRolesLayout'", LinearLayout.class);
        // For a method binding only the view is required, not a type. The message names the
        // onClick method instead of a field.
        view = Utils.findRequiredView(source, R.id.txt_update1, "method 'onClick'");
        viewUpdate1 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // processed, so a quick double tap cannot open the edit screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both buttons forward to the same onClick, which tells them apart by view id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_update2, "method 'onClick'");
        viewUpdate2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StaffDetailActivity target = this.target;
        // A second call throws here, since target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so the null check above catches any repeated call.
        this.target = null;

        // Setting the fields to null drops the activity's references to the views once it is
        // unbound.
        target.titleView = null;
        target.nameTxt = null;
        target.phoneTxt = null;
        target.numberTxt = null;
        target.salaryTxt = null;
        target.postTxt = null;
        target.birthdayTxt = null;
        target.cardIDTxt = null;
        target.workTxt = null;
        target.roleTxt = null;
        target.layoutRole = null;
        target.technicianLevelTxt = null;
        target.recycler = null;
        target.dateTxt = null;
        target.state1Txt = null;
        target.store1Txt = null;
        target.photoImg = null;
        target.sexTxt = null;
        target.remarksTxt = null;
        target.state2Txt = null;
        target.accountTxt = null;
        target.passwordTxt = null;
        target.permission1Txt = null;
        target.permission2Txt = null;
        target.store2Txt = null;
        target.rolesTxt = null;
        target.rolesLayout = null;
        target.mRolesLayout = null;
        target.mkRolesTxt = null;
        target.mkRolesLayout = null;

        // The listeners are removed as well, because each one captures the activity and would
        // otherwise keep it reachable through the views.
        viewUpdate1.setOnClickListener(null);
        viewUpdate1 = null;
        viewUpdate2.setOnClickListener(null);
        viewUpdate2 = null;
    }
}
