/*
 * Looks up each view field of the home fragment by id in the bound layout and stores it on the
 * fragment; unbind clears those fields again. The constructor must run after the layout is
 * inflated, and unbind may run only once per binding. The held target is the only state, and a
 * null target marks a binding that has already been cleared.
 */
package com.calrovex.dms.fragments.changeModule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrovex.dms.R;
import com.calrovex.dms.utils.MyTextView;
import com.youth.banner.Banner;

/**
 * Binds the view fields of {@link ChangeModuleHomeFragment} from its layout, as ButterKnife's generated
 * bindings in this tree do; written by hand because the annotation processor is not run.
 */
public class ChangeModuleHomeFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fragment; it is null once unbound.
   */
  private ChangeModuleHomeFragment target;

  @UiThread
  public ChangeModuleHomeFragment_ViewBinding(ChangeModuleHomeFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // with the field named in the message. The layout and these fields must therefore change
    // together.
    target.imgShopName = Utils.findRequiredViewAsType(source, R.id.imgShopName, "field 'imgShopName'", ImageView.class);
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.scanImg, "field 'scanImg'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.manageCarmodelLayout = Utils.findRequiredViewAsType(source, R.id.manageCarmodelLayout, "field 'manageCarmodelLayout'", LinearLayout.class);
    target.layoutManageMarketing = Utils.findRequiredViewAsType(source, R.id.layoutManageMarketing, "field 'layoutManageMarketing'", LinearLayout.class);
    target.layoutManageData = Utils.findRequiredViewAsType(source, R.id.layoutManageData, "field 'layoutManageData'", LinearLayout.class);
    target.layoutManageTrain = Utils.findRequiredViewAsType(source, R.id.layoutManageTrain, "field 'layoutManageTrain'", LinearLayout.class);
    target.layoutManageShopping = Utils.findRequiredViewAsType(source, R.id.layoutManageShopping, "field 'layoutManageShopping'", LinearLayout.class);
    target.layoutManageOperate = Utils.findRequiredViewAsType(source, R.id.layoutManageOperate, "field 'layoutManageOperate'", LinearLayout.class);
    target.layoutShopName = Utils.findRequiredViewAsType(source, R.id.layoutShopName, "field 'layoutShopName'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.layoutPartsMallInfo = Utils.findRequiredViewAsType(source, R.id.layoutPartsMallInfo, "field 'layoutPartsMallInfo'", RelativeLayout.class);
    target.tvPartsMallInfoCount = Utils.findRequiredViewAsType(source, R.id.tvPartsMallInfoCount, "field 'tvPartsMallInfoCount'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeModuleHomeFragment target = this.target;
    // A second call fails here with a clear message instead of failing on the first field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling the view fields lets the old view tree be collected while the fragment lives on, and
    // any later use of them shows up as a null reference.
    target.imgShopName = null;
    target.scanImg = null;
    target.banner = null;
    target.manageCarmodelLayout = null;
    target.layoutManageMarketing = null;
    target.layoutManageData = null;
    target.layoutManageTrain = null;
    target.layoutManageShopping = null;
    target.layoutManageOperate = null;
    target.layoutShopName = null;
    target.tvShopName = null;
    target.layoutPartsMallInfo = null;
    target.tvPartsMallInfoCount = null;
  }
}
