/*
 * Looks up StaffLimitManageActivity's search box, refresh layout, list and add image and assigns
 * them to its fields. It also routes clicks on the add, back and filter views to the activity's
 * onClick through debouncing listeners; unbind undoes both.
 */
package com.calrovex.dms.qwj.ui.limit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.liaoinstan.springview.widget.SpringView;

public class StaffLimitManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StaffLimitManageActivity target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View imgAddClickTarget;

  private View imgClickTarget;

  private View imgSiftClickTarget;

  @UiThread
  public StaffLimitManageActivity_ViewBinding(StaffLimitManageActivity target) {
    // Uses the activity window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffLimitManageActivity_ViewBinding(final StaffLimitManageActivity target, View source) {
    this.target = target;

    View view;
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'inputEdt'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", SpringView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // img_add serves both as the imgAdd field and as a click source.
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onClick'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    imgAddClickTarget = view;
    // Butter Knife's debouncing listener drops a further click that arrives before the main thread
    // re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view R.id.img is wired for clicks only and has no field.
    view = Utils.findRequiredView(source, R.id.img, "method 'onClick'");
    imgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sift, "method 'onClick'");
    imgSiftClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffLimitManageActivity target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's views are null, which its null checks on refreshLayout account
    // for.
    target.inputEdt = null;
    target.refreshLayout = null;
    target.list = null;
    target.imgAdd = null;

    imgAddClickTarget.setOnClickListener(null);
    imgAddClickTarget = null;
    imgClickTarget.setOnClickListener(null);
    imgClickTarget = null;
    imgSiftClickTarget.setOnClickListener(null);
    imgSiftClickTarget = null;
  }
}
