/*
 * Connects the operations home fragment to its inflated layout by assigning twenty view fields by
 * id and attaching debounced click handlers to ten views. Two of those views are also fields, the
 * contact count text and the warning layout. Those two and the scan, car, customer and stock
 * layouts forward clicks to onClick, while the waiting, construction, finish and quality layouts
 * forward them to onConstructionClick. Each clickable view is also kept in a private field, so
 * unbind can detach its listener after nulling the fragment's fields.
 */
package com.calrovex.dms.fragments.operate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.utils.MyTextView;
import com.calrovex.dms.views.MyGridView;

public class OperateHomeFragment_ViewBinding implements Unbinder {
  private OperateHomeFragment target;

  /**
   * These clickable views are kept only so unbind can remove the listeners set in the constructor;
   * each one is non-null from construction until unbind.
   */
  private View constactCountClickView;

  private View wareingLayoutClickView;

  private View scanLayoutView;

  private View carLayoutView;

  private View customerLayoutView;

  private View stockLayoutView;

  private View waitingLayoutView;

  private View constructionLayoutView;

  private View finishLayoutView;

  private View qualityLayoutView;

  /**
   * target is final because each anonymous listener captures it and calls back into the fragment.
   */
  public OperateHomeFragment_ViewBinding(final OperateHomeFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view: the view is looked up once, cast into a field where
    // one exists, stored, and given its listener.
    View view;
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.layoutLeftBack = Utils.findRequiredViewAsType(source, R.id.layout_left_back, "field 'layoutLeftBack'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.imgShopName = Utils.findRequiredViewAsType(source, R.id.img_shop_name, "field 'imgShopName'", ImageView.class);
    target.layoutShopName = Utils.findRequiredViewAsType(source, R.id.layout_shop_name, "field 'layoutShopName'", LinearLayout.class);
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.img_scan, "field 'imgScan'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", MyGridView.class);
    // findRequiredView followed by castView lets one lookup supply both the typed field and the
    // view that gets the click listener; the description string names both, for the error message
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_constact_count, "field 'constactCountTxt' and method 'onClick'");
    target.constactCountTxt = Utils.castView(view, R.id.txt_constact_count, "field 'constactCountTxt'", TextView.class);
    constactCountClickView = view;
    // DebouncingOnClickListener ignores repeated taps until it re-enables itself on the main
    // thread, so a quick double tap normally calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.waitingTxt = Utils.findRequiredViewAsType(source, R.id.txt_waiting, "field 'waitingTxt'", TextView.class);
    target.constructionTxt = Utils.findRequiredViewAsType(source, R.id.txt_construction, "field 'constructionTxt'", TextView.class);
    target.finishTxt = Utils.findRequiredViewAsType(source, R.id.txt_finish, "field 'finishTxt'", TextView.class);
    target.qualityTxt = Utils.findRequiredViewAsType(source, R.id.txt_quality, "field 'qualityTxt'", TextView.class);
    target.enterfactoryTxt = Utils.findRequiredViewAsType(source, R.id.txt_enterfactory, "field 'enterfactoryTxt'", TextView.class);
    target.infactoryTxt = Utils.findRequiredViewAsType(source, R.id.txt_infactory, "field 'infactoryTxt'", TextView.class);
    target.outfactoryTxt = Utils.findRequiredViewAsType(source, R.id.txt_outfactory, "field 'outfactoryTxt'", TextView.class);
    // The warning layout is wired like the contact count: one lookup supplies the wareingLayout
    // field and the onClick source, and onClick receives this view as its argument.
    view = Utils.findRequiredView(source, R.id.layout_warning, "field 'wareingLayout' and method 'onClick'");
    target.wareingLayout = Utils.castView(view, R.id.layout_warning, "field 'wareingLayout'", LinearLayout.class);
    wareingLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.warningCountTxt = Utils.findRequiredViewAsType(source, R.id.txt_warning, "field 'warningCountTxt'", TextView.class);
    target.tvPartsMallInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_info_count, "field 'tvPartsMallInfoCount'", MyTextView.class);
    target.layoutPartsMallInfo = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_info, "field 'layoutPartsMallInfo'", RelativeLayout.class);
    // Views with no matching field need only findRequiredView; the description names just the
    // method, and the view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.layout_scan, "method 'onClick'");
    scanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_car, "method 'onClick'");
    carLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_customer, "method 'onClick'");
    customerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_stock, "method 'onClick'");
    stockLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the four status layouts go to onConstructionClick instead of onClick, each passing
    // the clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.layout_waiting, "method 'onConstructionClick'");
    waitingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConstructionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_construction, "method 'onConstructionClick'");
    constructionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConstructionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_finish, "method 'onConstructionClick'");
    finishLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConstructionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_quality, "method 'onConstructionClick'");
    qualityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConstructionClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below after this.target is
    // cleared; a second unbind finds null and throws.
    OperateHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the twenty fields drops the fragment's references to this view tree.
    target.layoutTitle = null;
    target.layoutLeftBack = null;
    target.tvShopName = null;
    target.imgShopName = null;
    target.layoutShopName = null;
    target.layoutRight = null;
    target.imgScan = null;
    target.gridView = null;
    target.constactCountTxt = null;
    target.waitingTxt = null;
    target.constructionTxt = null;
    target.finishTxt = null;
    target.qualityTxt = null;
    target.enterfactoryTxt = null;
    target.infactoryTxt = null;
    target.outfactoryTxt = null;
    target.wareingLayout = null;
    target.warningCountTxt = null;
    target.tvPartsMallInfoCount = null;
    target.layoutPartsMallInfo = null;

    // Listeners are removed before the stored views are dropped because each listener holds the
    // fragment; without this, a retained view could still call into a fragment whose fields are
    // now null. These calls rely on the constructor having finished, since the stored views are
    // never null before unbind.
    constactCountClickView.setOnClickListener(null);
    constactCountClickView = null;
    wareingLayoutClickView.setOnClickListener(null);
    wareingLayoutClickView = null;
    scanLayoutView.setOnClickListener(null);
    scanLayoutView = null;
    carLayoutView.setOnClickListener(null);
    carLayoutView = null;
    customerLayoutView.setOnClickListener(null);
    customerLayoutView = null;
    stockLayoutView.setOnClickListener(null);
    stockLayoutView = null;
    waitingLayoutView.setOnClickListener(null);
    waitingLayoutView = null;
    constructionLayoutView.setOnClickListener(null);
    constructionLayoutView = null;
    finishLayoutView.setOnClickListener(null);
    finishLayoutView = null;
    qualityLayoutView.setOnClickListener(null);
    qualityLayoutView = null;
  }
}
