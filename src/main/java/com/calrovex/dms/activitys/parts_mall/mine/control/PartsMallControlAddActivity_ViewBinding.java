/*
 * ButterKnife view binder for PartsMallControlAddActivity. The constructor looks up four views by
 * id under the given root and writes them into the activity's bound fields, and unbind clears
 * those fields again.
 */
package com.calrovex.dms.activitys.parts_mall.mine.control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * @Describe 当前配件商的账号权限列表-添加权限组
 */
public class PartsMallControlAddActivity_ViewBinding implements Unbinder {
  private PartsMallControlAddActivity target;

  public PartsMallControlAddActivity_ViewBinding(PartsMallControlAddActivity target) {
    // Uses the window's decor view as root, so the layout must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PartsMallControlAddActivity_ViewBinding(PartsMallControlAddActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has another type; this holds for
    // each lookup below.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyTitleBar.class);
    target.etPartsMallControlName = Utils.findRequiredViewAsType(source, R.id.et_parts_mall_control_name, "field 'etPartsMallControlName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvPartsMallControlSave = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_control_save, "field 'tvPartsMallControlSave'", TextView.class);
  }

  @Override
  public void unbind() {
    PartsMallControlAddActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPartsMallControlName = null;
    target.recyclerView = null;
    target.tvPartsMallControlSave = null;
  }
}
