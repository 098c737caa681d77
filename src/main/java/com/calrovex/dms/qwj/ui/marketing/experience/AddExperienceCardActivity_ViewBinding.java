/*
 * Connects the annotated fields of AddExperienceCardActivity to views in its layout, and routes
 * clicks on the name text and the preview button to its onClick. The constructor finds each
 * required view by id and type. The two clickable views are also kept in fields, so unbind can
 * detach their listeners and drop every reference.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class AddExperienceCardActivity_ViewBinding implements Unbinder {
  private AddExperienceCardActivity target;

  /**
   * Keeps the experience-name text view so unbind can clear its click listener.
   */
  private View view2131300797;

  /**
   * Keeps the preview text view so unbind can clear its click listener.
   */
  private View view2131301115;

  public AddExperienceCardActivity_ViewBinding(AddExperienceCardActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddExperienceCardActivity_ViewBinding(final AddExperienceCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleView'", MyTitleBar.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'addLayout'", LinearLayout.class);
    target.experienceNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_experience_name, "field 'experienceNameEdt'", EditText.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.layout_write, "field 'writeLayout'", LinearLayout.class);
    // Found as a plain View and then cast, because this view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.txt_experience_name, "field 'experienceNameTxt' and method 'onClick'");
    target.experienceNameTxt = Utils.castView(view, R.id.txt_experience_name, "field 'experienceNameTxt'", TextView.class);
    view2131300797 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onClick runs its own double-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.experiencePriceEdt = Utils.findRequiredViewAsType(source, R.id.edt_experience_price, "field 'experiencePriceEdt'", EditText.class);
    target.experienceCountEdt = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'experienceCountEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_preview, "field 'previewTxt' and method 'onClick'");
    target.previewTxt = Utils.castView(view, R.id.txt_preview, "field 'previewTxt'", TextView.class);
    view2131301115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddExperienceCardActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.addLayout = null;
    target.experienceNameEdt = null;
    target.writeLayout = null;
    target.experienceNameTxt = null;
    target.experiencePriceEdt = null;
    target.experienceCountEdt = null;
    target.previewTxt = null;

    view2131300797.setOnClickListener(null);
    view2131300797 = null;
    view2131301115.setOnClickListener(null);
    view2131301115 = null;
  }
}
