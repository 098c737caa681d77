/*
 * Connects the fields of VisitMessageFragment to views in its inflated layout and later releases
 * them. The constructor looks up each view by id in source and assigns it to the matching field.
 * unbind sets the same fields to null and drops the fragment reference, so it can succeed only
 * once per binding object.
 */
package com.calrovex.dms.lf.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;

public class VisitMessageFragment_ViewBinding implements Unbinder {
  private VisitMessageFragment target;

  public VisitMessageFragment_ViewBinding(VisitMessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested type; the quoted field name goes into that error message.
    target.txt_create_time = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txt_create_time'", TextView.class);
    target.txt_visit_people = Utils.findRequiredViewAsType(source, R.id.txt_visit_people, "field 'txt_visit_people'", TextView.class);
    target.txt_code = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txt_code'", TextView.class);
    target.txt_biz_type = Utils.findRequiredViewAsType(source, R.id.txt_biz_type, "field 'txt_biz_type'", TextView.class);
    target.txt_visit_people_name = Utils.findRequiredViewAsType(source, R.id.txt_visit_people_name, "field 'txt_visit_people_name'", TextView.class);
    // This field is matched through the txt_visit_state1 id, not through its own name.
    target.txt_visit_state = Utils.findRequiredViewAsType(source, R.id.txt_visit_state1, "field 'txt_visit_state'", TextView.class);
    target.txt_average = Utils.findRequiredViewAsType(source, R.id.txt_average, "field 'txt_average'", TextView.class);
    target.txt_first_visit_day = Utils.findRequiredViewAsType(source, R.id.txt_first_visit_day, "field 'txt_first_visit_day'", TextView.class);
    target.txt_next_visit_day = Utils.findRequiredViewAsType(source, R.id.txt_next_visit_day, "field 'txt_next_visit_day'", TextView.class);
    target.txt_last_visit_day = Utils.findRequiredViewAsType(source, R.id.txt_last_visit_day, "field 'txt_last_visit_day'", TextView.class);
    // Looked up as a RecyclerView so that initView can give it a layout manager and the adapter.
    target.fragment_visit_message_list = Utils.findRequiredViewAsType(source, R.id.fragment_visit_message_list, "field 'fragment_visit_message_list'", RecyclerView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.edt_comment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edt_comment'", EditText.class);
  }

  @Override
  public void unbind() {
    VisitMessageFragment target = this.target;
    // Clearing target on the first call makes any second unbind fail here instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_create_time = null;
    target.txt_visit_people = null;
    target.txt_code = null;
    target.txt_biz_type = null;
    target.txt_visit_people_name = null;
    target.txt_visit_state = null;
    target.txt_average = null;
    target.txt_first_visit_day = null;
    target.txt_next_visit_day = null;
    target.txt_last_visit_day = null;
    target.fragment_visit_message_list = null;
    target.ll_history = null;
    target.edt_comment = null;
  }
}
