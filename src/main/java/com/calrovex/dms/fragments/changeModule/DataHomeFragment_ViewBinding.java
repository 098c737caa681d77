/*
 * Connects DataHomeFragment's view fields to views found by id in the given layout and routes
 * clicks on nine of them to its onViewClicked. The constructor must run after the layout is
 * inflated. Each lookup throws an exception naming the field if the id is missing or the view has
 * the wrong type. The clickable views are also kept here so unbind can remove their listeners.
 * unbind may run only once; it clears the fragment's fields and these listeners so no views are
 * held afterwards.
 */
package com.calrovex.dms.fragments.changeModule;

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

public class DataHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private DataHomeFragment target;

  /**
   * Each of these nine fields keeps one clickable view so unbind can remove the listener set on
   * it.
   */
  private View view7f09043a;

  private View view7f09107a;

  private View view7f090760;

  private View view7f09075f;

  private View view7f09075d;

  private View view7f09075e;

  private View view7f090416;

  private View view7f0903b7;

  private View view7f0903f8;

  public DataHomeFragment_ViewBinding(final DataHomeFragment target, View source) {
    this.target = target;

    View view;
    // The first six bindings only assign fields; three of those views get their click handlers in
    // DataHomeFragment.setListener instead.
    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.tvPartsMallInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_info_count, "field 'tvPartsMallInfoCount'", MyTextView.class);
    target.layoutPartsMallInfo = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_info, "field 'layoutPartsMallInfo'", RelativeLayout.class);
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
    target.linearVinScan = Utils.findRequiredViewAsType(source, R.id.linear_vin_scan, "field 'linearVinScan'", LinearLayout.class);
    // Clickable views are found once, cast to the field's type, stored for unbind, and given a
    // listener; the description string appears in the exception if the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.img_vin_scan, "field 'imgVinScan' and method 'onViewClicked'");
    target.imgVinScan = Utils.castView(view, R.id.img_vin_scan, "field 'imgVinScan'", ImageView.class);
    view7f09043a = view;
    // The debouncing listener drops a click that follows another too quickly. doClick then passes
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin_scan_record, "field 'tvVinScanRecord' and method 'onViewClicked'");
    target.tvVinScanRecord = Utils.castView(view, R.id.tv_vin_scan_record, "field 'tvVinScanRecord'", TextView.class);
    view7f09107a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_photo, "field 'layoutImgVinPhoto' and method 'onViewClicked'");
    target.layoutImgVinPhoto = Utils.castView(view, R.id.layout_img_vin_photo, "field 'layoutImgVinPhoto'", LinearLayout.class);
    view7f090760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_input, "field 'layoutImgVinInput' and method 'onViewClicked'");
    target.layoutImgVinInput = Utils.castView(view, R.id.layout_img_vin_input, "field 'layoutImgVinInput'", LinearLayout.class);
    view7f09075f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_car_model, "field 'layoutImgVinCarModel' and method 'onViewClicked'");
    target.layoutImgVinCarModel = Utils.castView(view, R.id.layout_img_vin_car_model, "field 'layoutImgVinCarModel'", LinearLayout.class);
    view7f09075d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_goods_query, "field 'layoutImgVinGoodsQuery' and method 'onViewClicked'");
    target.layoutImgVinGoodsQuery = Utils.castView(view, R.id.layout_img_vin_goods_query, "field 'layoutImgVinGoodsQuery'", LinearLayout.class);
    view7f09075e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_serviceManual, "field 'imgServiceManual' and method 'onViewClicked'");
    target.imgServiceManual = Utils.castView(view, R.id.img_serviceManual, "field 'imgServiceManual'", ImageView.class);
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_maintain, "field 'imgMaintain' and method 'onViewClicked'");
    target.imgMaintain = Utils.castView(view, R.id.img_maintain, "field 'imgMaintain'", ImageView.class);
    view7f0903b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_repair, "field 'imgRepair' and method 'onViewClicked'");
    target.imgRepair = Utils.castView(view, R.id.img_repair, "field 'imgRepair'", ImageView.class);
    view7f0903f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DataHomeFragment target = this.target;
    // A second unbind fails here instead of setting fields on a fragment that may already hold new
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeat call hits the check above even if a later step throws.
    this.target = null;

    // After this, the fragment holds no references to the old views, and any later access to them
    // sees null.
    target.layoutTitleBarBack = null;
    target.tvPartsMallInfoCount = null;
    target.layoutPartsMallInfo = null;
    target.tvPartsMallCount = null;
    target.layoutPartsMallShoppingCart = null;
    target.linearVinScan = null;
    target.imgVinScan = null;
    target.tvVinScanRecord = null;
    target.layoutImgVinPhoto = null;
    target.layoutImgVinInput = null;
    target.layoutImgVinCarModel = null;
    target.layoutImgVinGoodsQuery = null;
    target.imgServiceManual = null;
    target.imgMaintain = null;
    target.imgRepair = null;

    // Each listener captures the fragment, so it is removed from its view; otherwise a view kept
    // elsewhere would still hold the fragment.
    view7f09043a.setOnClickListener(null);
    view7f09043a = null;
    view7f09107a.setOnClickListener(null);
    view7f09107a = null;
    view7f090760.setOnClickListener(null);
    view7f090760 = null;
    view7f09075f.setOnClickListener(null);
    view7f09075f = null;
    view7f09075d.setOnClickListener(null);
    view7f09075d = null;
    view7f09075e.setOnClickListener(null);
    view7f09075e = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f0903b7.setOnClickListener(null);
    view7f0903b7 = null;
    view7f0903f8.setOnClickListener(null);
    view7f0903f8 = null;
  }
}
