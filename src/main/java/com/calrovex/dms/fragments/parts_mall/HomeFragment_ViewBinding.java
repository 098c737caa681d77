/*
 * Binds HomeFragment's layout views to its fields and sets up click handling, then releases them
 * again. The constructor looks up each required view in the source view, casts it to the field's
 * type and assigns it. For the six VIN and query controls it also keeps the view in its own field
 * and sets a debouncing listener that forwards the click to onViewClicked. unbind undoes this
 * once: it clears the fragment's fields, detaches those six listeners and drops the stored views.
 */
package com.calrovex.dms.fragments.parts_mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.utils.MyTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which marks the binding as cleared.
   */
  private HomeFragment target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener; the
   * constructor decides which view each field holds.
   */
  private View view7f09060c;

  private View view7f090534;

  private View view7f09034c;

  private View view7f09042d;

  private View view7f09047c;

  private View view7f0903bf;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given type, so the layout must contain every bound id.
    target.layoutTitleBarBack = Utils.findRequiredViewAsType(source, R.id.layout_titleBar_back, "field 'layoutTitleBarBack'", LinearLayout.class);
    target.tvPartsMallInfoCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_info_count, "field 'tvPartsMallInfoCount'", MyTextView.class);
    target.layoutPartsMallInfo = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_info, "field 'layoutPartsMallInfo'", RelativeLayout.class);
    target.tvPartsMallCount = Utils.findRequiredViewAsType(source, R.id.tv_parts_mall_count, "field 'tvPartsMallCount'", MyTextView.class);
    target.layoutPartsMallShoppingCart = Utils.findRequiredViewAsType(source, R.id.layout_parts_mall_shopping_cart, "field 'layoutPartsMallShoppingCart'", RelativeLayout.class);
    target.linearVinScan = Utils.findRequiredViewAsType(source, R.id.linear_vin_scan, "field 'linearVinScan'", LinearLayout.class);
    // For clickable views, lookup and cast are separate steps so the same View can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_vin_scan, "field 'imgVinScan' and method 'onViewClicked'");
    target.imgVinScan = Utils.castView(view, R.id.img_vin_scan, "field 'imgVinScan'", ImageView.class);
    view7f09060c = view;
    // DebouncingOnClickListener drops a click that arrives too soon after an earlier one, then
    // forwards the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vin_scan_record, "field 'tvVinScanRecord' and method 'onViewClicked'");
    target.tvVinScanRecord = Utils.castView(view, R.id.tv_vin_scan_record, "field 'tvVinScanRecord'", TextView.class);
    view7f09042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_photo, "field 'layoutImgVinPhoto' and method 'onViewClicked'");
    target.layoutImgVinPhoto = Utils.castView(view, R.id.layout_img_vin_photo, "field 'layoutImgVinPhoto'", LinearLayout.class);
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_input, "field 'layoutImgVinInput' and method 'onViewClicked'");
    target.layoutImgVinInput = Utils.castView(view, R.id.layout_img_vin_input, "field 'layoutImgVinInput'", LinearLayout.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_car_model, "field 'layoutImgVinCarModel' and method 'onViewClicked'");
    target.layoutImgVinCarModel = Utils.castView(view, R.id.layout_img_vin_car_model, "field 'layoutImgVinCarModel'", LinearLayout.class);
    view7f09047c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_img_vin_goods_query, "field 'layoutImgVinGoodsQuery' and method 'onViewClicked'");
    target.layoutImgVinGoodsQuery = Utils.castView(view, R.id.layout_img_vin_goods_query, "field 'layoutImgVinGoodsQuery'", LinearLayout.class);
    // The goods-query view is kept in view7f090534, which unbind clears last.
    view7f090534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views once they are gone.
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

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view7f09060c.setOnClickListener(null);
    view7f09060c = null;
    view7f09042d.setOnClickListener(null);
    view7f09042d = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f09047c.setOnClickListener(null);
    view7f09047c = null;
    view7f090534.setOnClickListener(null);
    view7f090534 = null;
  }
}
