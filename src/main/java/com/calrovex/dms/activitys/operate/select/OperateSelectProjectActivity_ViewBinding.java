/*
 * Fills the view fields of OperateSelectProjectActivity from a root view and clears them again on
 * unbind. Binding must follow setContentView, because all eleven lookups are required. unbind may
 * be called only once, after which the target reference is gone.
 */
package com.calrovex.dms.activitys.operate.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;
import com.liaoinstan.springview.widget.SpringView;

/**
 * Binds the view fields of {@link OperateSelectProjectActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateSelectProjectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly between construction and unbind.
   */
  private OperateSelectProjectActivity target;

  @UiThread
  public OperateSelectProjectActivity_ViewBinding(OperateSelectProjectActivity target) {
    // The decor view root covers the activity's whole content, so the layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateSelectProjectActivity_ViewBinding(OperateSelectProjectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in source and casts the view to the given type; the
    // quoted name only labels that error. The fields are set from this class, so they need
    // non-private access in the activity.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.springView, "field 'springView'", SpringView.class);
    target.tvCountAmount = Utils.findRequiredViewAsType(source, R.id.tv_count_amount, "field 'tvCountAmount'", TextView.class);
    target.tvCountSave = Utils.findRequiredViewAsType(source, R.id.tv_count_save, "field 'tvCountSave'", TextView.class);
    target.layoutBottomCount = Utils.findRequiredViewAsType(source, R.id.layout_bottom_count, "field 'layoutBottomCount'", LinearLayout.class);
    target.layoutCountLeft = Utils.findRequiredViewAsType(source, R.id.layout_count_left, "field 'layoutCountLeft'", LinearLayout.class);
    target.imgCountImage = Utils.findRequiredViewAsType(source, R.id.img_count_image, "field 'imgCountImage'", ImageView.class);
    target.classifyTxt = Utils.findRequiredViewAsType(source, R.id.classify_txt, "field 'classifyTxt'", TextView.class);
    target.classifyLayout = Utils.findRequiredViewAsType(source, R.id.classify_layout, "field 'classifyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and nulled before the fields are cleared, so a repeated unbind throws
    // instead of running again.
    OperateSelectProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference releases the activity's views even if this binder is still
    // referenced.
    target.titleBar = null;
    target.etInput = null;
    target.recyclerView = null;
    target.springView = null;
    target.tvCountAmount = null;
    target.tvCountSave = null;
    target.layoutBottomCount = null;
    target.layoutCountLeft = null;
    target.imgCountImage = null;
    target.classifyTxt = null;
    target.classifyLayout = null;
  }
}
