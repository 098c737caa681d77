/*
 * Connects VerificationFragment's title bar, scan icon, hint, enquire button and code field to
 * views found by id in source, and unbind sets them back to null. findRequiredViewAsType throws
 * when a view is missing or of another type. A second unbind throws because target was already
 * cleared by the first.
 */
package com.calrovex.dms.lf.fragment.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

public class VerificationFragment_ViewBinding implements Unbinder {
  private VerificationFragment target;

  public VerificationFragment_ViewBinding(VerificationFragment target, View source) {
    this.target = target;

    // titleView is bound here even though initView then hides that same view.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    target.img_scan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'img_scan'", ImageView.class);
    target.txt_hint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txt_hint'", TextView.class);
    target.txt_enquire = Utils.findRequiredViewAsType(source, R.id.txt_enquire, "field 'txt_enquire'", TextView.class);
    target.edt_tel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edt_tel'", EditText.class);
  }

  @Override
  public void unbind() {
    VerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.img_scan = null;
    target.txt_hint = null;
    target.txt_enquire = null;
    target.edt_tel = null;
  }
}
