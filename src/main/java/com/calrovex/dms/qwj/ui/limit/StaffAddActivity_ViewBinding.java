/*
 * Fills StaffAddActivity's view fields from a root view: a title bar, six EditText inputs, a set
 * of text views, a photo ImageView, a layout and three RecyclerViews. Eight of those views, plus
 * save and post views that have no activity field, get debouncing click listeners. Every one of
 * these listeners forwards the clicked View to the activity's single onClick. The constructor must
 * finish before the activity touches these fields, and unbind clears the fields and listeners
 * exactly once; a second call throws IllegalStateException.
 */
package com.calrovex.dms.qwj.ui.limit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * 添加员工界面的视图绑定
 */
public class StaffAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any later unbind fail.
   */
  private StaffAddActivity target;

  /**
   * Ten views with listeners, held here so unbind can detach them. saveClick and postClick are the
   * only references to their views, since the activity keeps no field for them.
   */
  private View dateClick;
  private View stateClick;
  private View storeClick;
  private View achievementClick;
  private View photoClick;
  private View sexClick;
  private View birthdayClick;
  private View technicianClick;
  private View saveClick;
  private View postClick;

  /**
   * Takes the window's decor view as the root, so the activity's content view must already be set
   * for the required lookups to succeed.
   */
  public StaffAddActivity_ViewBinding(StaffAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id, or any view of a class other than the one declared, throws
   * IllegalStateException naming the field. A layout change must therefore be matched here and in
   * the activity.
   */
  public StaffAddActivity_ViewBinding(final StaffAddActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'nameEdt'", EditText.class);
    target.phoneEdt = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'phoneEdt'", EditText.class);
    target.numberEdt = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'numberEdt'", EditText.class);
    target.amountEdt = Utils.findRequiredViewAsType(source, R.id.edt_amount, "field 'amountEdt'", EditText.class);
    View view;
    // Each clickable field is fetched once as a View so the same instance is both cast into the
    // activity field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.txt_date, "field 'dateTxt' and method 'onClick'");
    target.dateTxt = Utils.castView(view, R.id.txt_date, "field 'dateTxt'", TextView.class);
    dateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // The debouncing listener drops clicks on any debounced view until a runnable it posts
          // to the main thread has run, so a fast double tap reaches onClick once.
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_state, "field 'stateTxt' and method 'onClick'");
    target.stateTxt = Utils.castView(view, R.id.txt_state, "field 'stateTxt'", TextView.class);
    stateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_store, "field 'storeTxt' and method 'onClick'");
    target.storeTxt = Utils.castView(view, R.id.txt_store, "field 'storeTxt'", TextView.class);
    storeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_achievement, "field 'achievementTxt' and method 'onClick'");
    target.achievementTxt = Utils.castView(view, R.id.txt_achievement, "field 'achievementTxt'", TextView.class);
    achievementClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    // The photo view is cast to ImageView rather than TextView. A layout that swapped its type
    // would throw here.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'photoImg' and method 'onClick'");
    target.photoImg = Utils.castView(view, R.id.img_photo, "field 'photoImg'", ImageView.class);
    photoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sex, "field 'sexTxt' and method 'onClick'");
    target.sexTxt = Utils.castView(view, R.id.txt_sex, "field 'sexTxt'", TextView.class);
    sexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_birthday, "field 'birthdayTxt' and method 'onClick'");
    target.birthdayTxt = Utils.castView(view, R.id.txt_birthday, "field 'birthdayTxt'", TextView.class);
    birthdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    // Card id, remarks, the layout and the three RecyclerViews below are bound without listeners.
    target.cardIdEdt = Utils.findRequiredViewAsType(source, R.id.edt_card_id, "field 'cardIdEdt'", EditText.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'remarksEdt'", EditText.class);
    target.technicianLayout = Utils.findRequiredViewAsType(source, R.id.layout_technician, "field 'technicianLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_technician, "field 'technicianTxt' and method 'onClick'");
    target.technicianTxt = Utils.castView(view, R.id.txt_technician, "field 'technicianTxt'", TextView.class);
    technicianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    // Three separate RecyclerViews are looked up by three distinct ids. Each must exist in the
    // layout even if it is empty.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.construction = Utils.findRequiredViewAsType(source, R.id.construction, "field 'construction'", RecyclerView.class);
    // The save and post views are required only for their clicks, so they get no cast and no
    // activity field.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_post, "method 'onClick'");
    postClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // This listener calls the same handler as all the others, so onClick has to distinguish
          // post from the rest by the View it is given.
          target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing, so a repeated call throws
    // rather than clearing a released activity again.
    StaffAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to all nineteen bound views.
    target.titleView = null;
    target.nameEdt = null;
    target.phoneEdt = null;
    target.numberEdt = null;
    target.amountEdt = null;
    target.dateTxt = null;
    target.stateTxt = null;
    target.storeTxt = null;
    target.achievementTxt = null;
    target.photoImg = null;
    target.sexTxt = null;
    target.birthdayTxt = null;
    target.cardIdEdt = null;
    target.remarksEdt = null;
    target.technicianLayout = null;
    target.technicianTxt = null;
    target.recycler = null;
    target.recyclerView = null;
    target.construction = null;

    // Removes each listener before dropping its handle. The listeners capture the activity, and
    // the handle is the only way left to reach the view.
    dateClick.setOnClickListener(null);
    dateClick = null;
    stateClick.setOnClickListener(null);
    stateClick = null;
    storeClick.setOnClickListener(null);
    storeClick = null;
    achievementClick.setOnClickListener(null);
    achievementClick = null;
    photoClick.setOnClickListener(null);
    photoClick = null;
    sexClick.setOnClickListener(null);
    sexClick = null;
    birthdayClick.setOnClickListener(null);
    birthdayClick = null;
    technicianClick.setOnClickListener(null);
    technicianClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
    postClick.setOnClickListener(null);
    postClick = null;
  }
}
