/*
 * Binds eight required views of OperateCheckSectionCarDetailActivity into its fields, and sends
 * taps on the save text and the add-remarks image to the activity's onClick, which must tell them
 * apart by view id. The binding keeps the target and both tapped views so that unbind can null the
 * fields and drop the listeners. Unbind may run only once.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;
import com.calrovex.dms.views.flowlayout.FlowLayout;
import com.calrovex.dms.views.marker.ImageDotLayout;

/**
 * Binds the view fields of {@link OperateCheckSectionCarDetailActivity} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class OperateCheckSectionCarDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private OperateCheckSectionCarDetailActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View viewSave;

  private View viewAddRemarks;

  @UiThread
  public OperateCheckSectionCarDetailActivity_ViewBinding(OperateCheckSectionCarDetailActivity target) {
    // An activity is bound from its window's decor view, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperateCheckSectionCarDetailActivity_ViewBinding(final OperateCheckSectionCarDetailActivity target, View source) {
    this.target = target;

    View view;

    // Each lookup fails with the quoted field name when the id is missing or the view has another
    // type. A layout change therefore shows up at bind time rather than as a later null.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.carimgLayout = Utils.findRequiredViewAsType(source, R.id.carimgLayout, "field 'carimgLayout'", ImageDotLayout.class);
    target.harmLayout = Utils.findRequiredViewAsType(source, R.id.harmLayout, "field 'harmLayout'", RadioGroup.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", MyTitleBar.class);
    target.remarksLayout = Utils.findRequiredViewAsType(source, R.id.remarksLayout, "field 'remarksLayout'", LinearLayout.class);
    target.remarksEdt = Utils.findRequiredViewAsType(source, R.id.remarksEdt, "field 'remarksEdt'", EditText.class);
    target.addImg = Utils.findRequiredViewAsType(source, R.id.addImg, "field 'addImg'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onClick'");
    viewSave = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_remarks, "method 'onClick'");
    viewAddRemarks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OperateCheckSectionCarDetailActivity target = this.target;
    // A second unbind throws instead of clearing an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.carimgLayout = null;
    target.harmLayout = null;
    target.titleView = null;
    target.remarksLayout = null;
    target.remarksEdt = null;
    target.addImg = null;
    target.flowLayout = null;

    // The listeners are removed because the anonymous classes hold the activity and would stay
    // reachable through the views.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewAddRemarks.setOnClickListener(null);
    viewAddRemarks = null;
  }
}
