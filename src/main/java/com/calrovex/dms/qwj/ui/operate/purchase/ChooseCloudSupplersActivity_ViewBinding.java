package com.calrovex.dms.qwj.ui.operate.purchase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link ChooseCloudSupplersActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class ChooseCloudSupplersActivity_ViewBinding implements Unbinder {
  private ChooseCloudSupplersActivity target;

  @UiThread
  public ChooseCloudSupplersActivity_ViewBinding(ChooseCloudSupplersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCloudSupplersActivity_ViewBinding(ChooseCloudSupplersActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", MyTitleBar.class);
    target.proTxt = Utils.findRequiredViewAsType(source, R.id.proTxt, "field 'proTxt'", TextView.class);
    target.cityTxt = Utils.findRequiredViewAsType(source, R.id.cityTxt, "field 'cityTxt'", TextView.class);
    target.areaTxt = Utils.findRequiredViewAsType(source, R.id.areaTxt, "field 'areaTxt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCloudSupplersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.proTxt = null;
    target.cityTxt = null;
    target.areaTxt = null;
    target.list = null;
    target.refreshLayout = null;
  }
}
