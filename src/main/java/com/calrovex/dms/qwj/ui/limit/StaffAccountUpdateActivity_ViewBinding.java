/*
 * Looks up StaffAccountUpdateActivity's views in a root view and stores them on the activity: a
 * title bar, account and password inputs, text views, three layouts, a CheckBox and a
 * RecyclerView. Five text views and a save view get debouncing listeners that pass the clicked
 * View to the activity's one onClick method. unbind clears both the fields and the listeners, and
 * throws if called twice.
 */
package com.calrovex.dms.qwj.ui.limit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * 修改员工账户界面的视图绑定
 */
public class StaffAccountUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value here means the binding has already been released.
   */
  private StaffAccountUpdateActivity target;

  /**
   * Views that carry listeners, kept apart from the activity fields so unbind can still reach
   * them. saveClick is the only reference to the save view, because the activity has no field for
   * it.
   */
  private View stateClick;
  private View mRolesClick;
  private View mkRolesClick;
  private View rolesClick;
  private View permission2Click;
  private View saveClick;

  public StaffAccountUpdateActivity_ViewBinding(StaffAccountUpdateActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity's content view
    // is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw IllegalStateException when an id is absent or the view is not the
   * declared class, and the message names the field.
   */
  public StaffAccountUpdateActivity_ViewBinding(final StaffAccountUpdateActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.accountEdt = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'accountEdt'", EditText.class);
    target.passwordEdt = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'passwordEdt'", EditText.class);
    View view;
    // Fetched once as a View so the same instance feeds both stateTxt and the stored click handle.
    view = Utils.findRequiredView(source, R.id.txt_state, "field 'stateTxt' and method 'onClick'");
    target.stateTxt = Utils.castView(view, R.id.txt_state, "field 'stateTxt'", TextView.class);
    stateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // Every listener in this constructor forwards the raw View, so the single onClick
          // handler must tell the six sources apart from that argument alone.
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mRoles, "field 'mRolesTxt' and method 'onClick'");
    target.mRolesTxt = Utils.castView(view, R.id.txt_mRoles, "field 'mRolesTxt'", TextView.class);
    mRolesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    // Bound with no listener. The same holds for the other two layouts, store2Txt, checkView and
    // recyclerViewShops.
    target.mRolesLayout = Utils.findRequiredViewAsType(source, R.id.ll_mRoles, "field 'mRolesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_mkRoles, "field 'mkRolesTxt' and method 'onClick'");
    target.mkRolesTxt = Utils.castView(view, R.id.txt_mkRoles, "field 'mkRolesTxt'", TextView.class);
    mkRolesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    target.mkRolesLayout = Utils.findRequiredViewAsType(source, R.id.ll_mkRoles, "field 'mkRolesLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_roles, "field 'rolesTxt' and method 'onClick'");
    target.rolesTxt = Utils.castView(view, R.id.txt_roles, "field 'rolesTxt'", TextView.class);
    rolesClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    target.rolesLayout = Utils.findRequiredViewAsType(source, R.id.ll_roles, "field 'rolesLayout'", LinearLayout.class);
    target.store2Txt = Utils.findRequiredViewAsType(source, R.id.txt_store2, "field 'store2Txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_permission2, "field 'permission2Txt' and method 'onClick'");
    target.permission2Txt = Utils.castView(view, R.id.txt_permission2, "field 'permission2Txt'", TextView.class);
    permission2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    target.checkView = Utils.findRequiredViewAsType(source, R.id.view_check, "field 'checkView'", CheckBox.class);
    target.recyclerViewShops = Utils.findRequiredViewAsType(source, R.id.recyclerView_shops, "field 'recyclerViewShops'", RecyclerView.class);
    // The save view is needed only for its click, so it is neither cast nor stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and nulls the field before clearing anything, so a second call hits the
    // exception rather than touching a released activity.
    StaffAccountUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the activity's references to every bound view.
    target.titleView = null;
    target.accountEdt = null;
    target.passwordEdt = null;
    target.stateTxt = null;
    target.mRolesTxt = null;
    target.mRolesLayout = null;
    target.mkRolesTxt = null;
    target.mkRolesLayout = null;
    target.rolesTxt = null;
    target.rolesLayout = null;
    target.store2Txt = null;
    target.permission2Txt = null;
    target.checkView = null;
    target.recyclerViewShops = null;

    // Each listener is detached before its handle is dropped, because the listener captures the
    // activity and this handle is the only remaining way to remove it.
    stateClick.setOnClickListener(null);
    stateClick = null;
    mRolesClick.setOnClickListener(null);
    mRolesClick = null;
    mkRolesClick.setOnClickListener(null);
    mkRolesClick = null;
    rolesClick.setOnClickListener(null);
    rolesClick = null;
    permission2Click.setOnClickListener(null);
    permission2Click = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
  }
}
