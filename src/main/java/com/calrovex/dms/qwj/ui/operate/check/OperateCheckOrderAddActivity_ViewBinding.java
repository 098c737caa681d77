/*
 * Connects an OperateCheckOrderAddActivity to its layout. The constructor looks up each required
 * view under a source view, stores it in the matching activity field, and gives the clickable
 * views debounced listeners that forward to the activity's onClick or onTimeClick. Each view that
 * gets a listener is also kept in a field of this object so that unbind can remove the listener
 * later. The activity must already hold its content view when this object is built. unbind can run
 * only once, and afterwards the activity's bound fields are null. A lookup that finds no view, or
 * a view of the wrong type, throws during construction with a message that names the field or
 * method.
 */
package com.calrovex.dms.qwj.ui.operate.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * Holds the activity and the fourteen click-bound views from binding until unbinding. The target
 * field also serves as the "still bound" flag that unbind checks.
 */
public class OperateCheckOrderAddActivity_ViewBinding implements Unbinder {
  private OperateCheckOrderAddActivity target;

  /**
   * Each view field from here down holds one view that got a click listener in the constructor.
   * Only unbind reads these fields again. The digits in the names only tell the fields apart.
   */
  private View view2131297110;

  private View view2131299421;

  private View view2131297988;

  private View view2131299452;

  private View view2131299442;

  private View view2131299447;

  private View view2131297181;

  private View view2131299418;

  private View view2131299448;

  private View view2131299443;

  private View view2131298344;

  private View view2131298414;

  private View view2131297944;

  private View view2131298216;

  /**
   * Searches from the window's decor view, so this must run after the activity has set its content
   * view. If it runs earlier, the required lookups below find nothing and throw.
   */
  public OperateCheckOrderAddActivity_ViewBinding(OperateCheckOrderAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any source view, so the lookups can start somewhere other than the whole window.
   * If a lookup throws part-way, the earlier activity fields stay assigned and the later ones stay
   * unset.
   */
  public OperateCheckOrderAddActivity_ViewBinding(final OperateCheckOrderAddActivity target,
      View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both an activity field and a listener, so
    // a single lookup serves both.
    View view;
    // findRequiredViewAsType throws instead of returning null when the id is missing or the view
    // has another class. So every activity field set this way is non-null once construction
    // finishes.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.tvCheckOrderCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_check_order_carNumber, "field 'tvCheckOrderCarNumber'", TextView.class);
    target.imgCarDetailsLogo = Utils.findRequiredViewAsType(source, R.id.img_car_details_logo, "field 'imgCarDetailsLogo'", ImageView.class);
    target.tvCarDetailsCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_details_carModel, "field 'tvCarDetailsCarModel'", TextView.class);
    target.tvRepairOrderName = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_name, "field 'tvRepairOrderName'", TextView.class);
    target.tvRepairOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_phone, "field 'tvRepairOrderPhone'", TextView.class);
    target.wechat2Img = Utils.findRequiredViewAsType(source, R.id.img_wechat2, "field 'wechat2Img'", ImageView.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'wechatLayout'", LinearLayout.class);
    target.wechatTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'wechatTxt'", TextView.class);
    target.layoutRepairOrderCarInfo = Utils.findRequiredViewAsType(source, R.id.layout_repair_order_car_info, "field 'layoutRepairOrderCarInfo'", LinearLayout.class);
    target.tvCheckOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_check_order_receiver, "field 'tvCheckOrderReceiver'", TextView.class);
    target.imgCheckOrderReceiver = Utils.findRequiredViewAsType(source, R.id.img_check_order_receiver, "field 'imgCheckOrderReceiver'", ImageView.class);
    target.tvCheckOrderServicePeople = Utils.findRequiredViewAsType(source, R.id.tv_check_order_service_people, "field 'tvCheckOrderServicePeople'", TextView.class);
    target.imgCheckOrderServicePeople = Utils.findRequiredViewAsType(source, R.id.img_check_order_service_people, "field 'imgCheckOrderServicePeople'", ImageView.class);
    target.etCheckOrderIntoMileage = Utils.findRequiredViewAsType(source, R.id.et_check_order_intoMileage, "field 'etCheckOrderIntoMileage'", EditText.class);
    target.tvCheckOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.tv_check_order_lastMileage, "field 'tvCheckOrderLastMileage'", TextView.class);
    target.etCheckOrderVin = Utils.findRequiredViewAsType(source, R.id.et_check_order_vin, "field 'etCheckOrderVin'", EditText.class);
    // For a view that is both a field and a click target, the lookup and the cast are split.
    // findRequiredView fetches the view once, and castView types it for the field. The same
    // untyped reference is stored here and gets the listener.
    view = Utils.findRequiredView(source, R.id.img_check_order_vin_scan, "field 'imgCheckOrderVinScan' and method 'onClick'");
    target.imgCheckOrderVinScan = Utils.castView(view, R.id.img_check_order_vin_scan, "field 'imgCheckOrderVinScan'", ImageView.class);
    // Kept only so that unbind can remove this listener; the activity field above holds the typed
    // copy.
    view2131297110 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before it calls doClick. doClick
    // passes the tapped view on, so one shared onClick in the activity can tell the targets apart
    // by the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so the view keeps a
        // reference to the activity until unbind clears the listener.
        target.onClick(p0);
      }
    });
    target.layoutCheckOrderVinScan = Utils.findRequiredViewAsType(source, R.id.layout_check_order_vin_scan, "field 'layoutCheckOrderVinScan'", LinearLayout.class);
    // Same split lookup as the scan icon: the car-model text is a typed field and also a click
    // target that goes to onClick.
    view = Utils.findRequiredView(source, R.id.tv_check_order_car_model, "field 'tvCheckOrderCarModel' and method 'onClick'");
    target.tvCheckOrderCarModel = Utils.castView(view, R.id.tv_check_order_car_model, "field 'tvCheckOrderCarModel'", TextView.class);
    view2131299421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgCheckOrderCarModel = Utils.findRequiredViewAsType(source, R.id.img_check_order_car_model, "field 'imgCheckOrderCarModel'", ImageView.class);
    target.etCheckOrderEnterDemand = Utils.findRequiredViewAsType(source, R.id.et_check_order_enter_demand, "field 'etCheckOrderEnterDemand'", EditText.class);
    target.tvCheckOrderShow = Utils.findRequiredViewAsType(source, R.id.tv_check_order_show, "field 'tvCheckOrderShow'", TextView.class);
    target.imgCheckOrderShow = Utils.findRequiredViewAsType(source, R.id.img_check_order_show, "field 'imgCheckOrderShow'", ImageView.class);
    // Here the whole show row takes the tap, not its text or image child. Those children are bound
    // above as plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.layout_check_order_show, "field 'layoutCheckOrderShow' and method 'onClick'");
    target.layoutCheckOrderShow = Utils.castView(view, R.id.layout_check_order_show, "field 'layoutCheckOrderShow'", LinearLayout.class);
    view2131297988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCheckOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_check_order_business_type, "field 'tvCheckOrderBusinessType'", TextView.class);
    target.imgCheckOrderBusinessType = Utils.findRequiredViewAsType(source, R.id.img_check_order_business_type, "field 'imgCheckOrderBusinessType'", ImageView.class);
    target.tvCheckOrderOil = Utils.findRequiredViewAsType(source, R.id.tv_check_order_oil, "field 'tvCheckOrderOil'", TextView.class);
    target.imgCheckOrderOil = Utils.findRequiredViewAsType(source, R.id.img_check_order_oil, "field 'imgCheckOrderOil'", ImageView.class);
    // The receive-time text routes to onTimeClick instead of onClick. The expected-receive-time
    // and last-time texts below do the same, so all three time fields share one handler that
    // receives the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_check_order_receive_time, "field 'tvCheckOrderReceiveTime' and method 'onTimeClick'");
    target.tvCheckOrderReceiveTime = Utils.castView(view, R.id.tv_check_order_receive_time, "field 'tvCheckOrderReceiveTime'", TextView.class);
    view2131299452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    target.imgCheckOrderReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_check_order_receive_time, "field 'imgCheckOrderReceiveTime'", ImageView.class);
    // Second of the three onTimeClick targets; its image sibling below is bound only as a field.
    view = Utils.findRequiredView(source, R.id.tv_check_order_expect_receive_time, "field 'tvCheckOrderExpectReceiveTime' and method 'onTimeClick'");
    target.tvCheckOrderExpectReceiveTime = Utils.castView(view, R.id.tv_check_order_expect_receive_time, "field 'tvCheckOrderExpectReceiveTime'", TextView.class);
    view2131299442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    target.imgCheckOrderExpectReceiveTime = Utils.findRequiredViewAsType(source, R.id.img_check_order_expect_receive_time, "field 'imgCheckOrderExpectReceiveTime'", ImageView.class);
    target.etCheckOrderRepairman = Utils.findRequiredViewAsType(source, R.id.et_check_order_repairman, "field 'etCheckOrderRepairman'", EditText.class);
    target.etCheckOrderRepairmanPhone = Utils.findRequiredViewAsType(source, R.id.et_check_order_repairman_phone, "field 'etCheckOrderRepairmanPhone'", EditText.class);
    // Third onTimeClick target. The two repairman edit texts bound just above take no listener.
    view = Utils.findRequiredView(source, R.id.tv_check_order_last_time, "field 'tvCheckOrderLastTime' and method 'onTimeClick'");
    target.tvCheckOrderLastTime = Utils.castView(view, R.id.tv_check_order_last_time, "field 'tvCheckOrderLastTime'", TextView.class);
    view2131299447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    target.imgCheckOrderLastTime = Utils.findRequiredViewAsType(source, R.id.img_check_order_last_time, "field 'imgCheckOrderLastTime'", ImageView.class);
    target.etCheckOrderLastMileage = Utils.findRequiredViewAsType(source, R.id.et_check_order_last_mileage, "field 'etCheckOrderLastMileage'", EditText.class);
    target.layoutCheckOrderMore = Utils.findRequiredViewAsType(source, R.id.layout_check_order_more, "field 'layoutCheckOrderMore'", LinearLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.layout_history, "field 'historyLayout'", LinearLayout.class);
    // The history icon is the click target, while the history layouts around it are bound only as
    // fields.
    view = Utils.findRequiredView(source, R.id.img_history, "field 'historyImg' and method 'onClick'");
    target.historyImg = Utils.castView(view, R.id.img_history, "field 'historyImg'", ImageView.class);
    view2131297181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.historyHiddenLayout = Utils.findRequiredViewAsType(source, R.id.layout_history_hidden, "field 'historyHiddenLayout'", LinearLayout.class);
    target.tvCheckOrderLastCheck = Utils.findRequiredViewAsType(source, R.id.tv_check_order_last_check, "field 'tvCheckOrderLastCheck'", TextView.class);
    target.tvCheckOrderEnterFactory = Utils.findRequiredViewAsType(source, R.id.tv_check_order_enter_factory, "field 'tvCheckOrderEnterFactory'", TextView.class);
    target.tvCheckOrderShopName = Utils.findRequiredViewAsType(source, R.id.tv_check_order_shop_name, "field 'tvCheckOrderShopName'", TextView.class);
    target.tvCheckOrderProblem = Utils.findRequiredViewAsType(source, R.id.tv_check_order_problem, "field 'tvCheckOrderProblem'", TextView.class);
    target.tvCheckOrderLastProject = Utils.findRequiredViewAsType(source, R.id.tv_check_order_last_project, "field 'tvCheckOrderLastProject'", TextView.class);
    // The all-problem text is the only view in this group of last-check texts that takes clicks.
    view = Utils.findRequiredView(source, R.id.tv_check_order_all_problem, "field 'tvCheckOrderAllProblem' and method 'onClick'");
    target.tvCheckOrderAllProblem = Utils.castView(view, R.id.tv_check_order_all_problem, "field 'tvCheckOrderAllProblem'", TextView.class);
    view2131299418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCheckOrderMaintainProject = Utils.findRequiredViewAsType(source, R.id.tv_check_order_maintain_project, "field 'tvCheckOrderMaintainProject'", TextView.class);
    // The maintain-book text is a click target that goes to onClick, like the project texts' other
    // actions.
    view = Utils.findRequiredView(source, R.id.tv_check_order_maintain_book, "field 'tvCheckOrderMaintainBook' and method 'onClick'");
    target.tvCheckOrderMaintainBook = Utils.castView(view, R.id.tv_check_order_maintain_book, "field 'tvCheckOrderMaintainBook'", TextView.class);
    view2131299448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both recycler views are bound as fields only, with no listener here.
    target.recyclerViewMileage = Utils.findRequiredViewAsType(source, R.id.recyclerView_mileage, "field 'recyclerViewMileage'", RecyclerView.class);
    target.recyclerViewProject = Utils.findRequiredViewAsType(source, R.id.recyclerView_project, "field 'recyclerViewProject'", RecyclerView.class);
    // The finish text also goes to onClick, so the activity has to tell it apart from the other
    // onClick targets by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_check_order_finish, "field 'tvCheckOrderFinish' and method 'onClick'");
    target.tvCheckOrderFinish = Utils.castView(view, R.id.tv_check_order_finish, "field 'tvCheckOrderFinish'", TextView.class);
    view2131299443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four click targets have no activity field. Their description names only the method,
    // the view is never cast, and this object's field is its only stored reference.
    view = Utils.findRequiredView(source, R.id.layout_receiver, "method 'onClick'");
    view2131298344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service_people, "method 'onClick'");
    view2131298414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_business_type, "method 'onClick'");
    view2131297944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The oil row is the last binding. After this the constructor returns with all activity fields
    // set and all fourteen listeners in place.
    view = Utils.findRequiredView(source, R.id.layout_oil, "method 'onClick'");
    view2131298216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: clears the activity's view fields, then removes and drops every
   * listener. It works only once. A second call throws IllegalStateException because the first
   * call nulled the target.
   */
  @Override
  public void unbind() {
    OperateCheckOrderAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before any other step, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    // From here on the activity must not use its bound views, because each access would give a
    // NullPointerException.
    target.titleBar = null;
    target.tvCheckOrderCarNumber = null;
    target.imgCarDetailsLogo = null;
    target.tvCarDetailsCarModel = null;
    target.tvRepairOrderName = null;
    target.tvRepairOrderPhone = null;
    target.wechat2Img = null;
    target.wechatLayout = null;
    target.wechatTxt = null;
    target.layoutRepairOrderCarInfo = null;
    target.tvCheckOrderReceiver = null;
    target.imgCheckOrderReceiver = null;
    target.tvCheckOrderServicePeople = null;
    target.imgCheckOrderServicePeople = null;
    target.etCheckOrderIntoMileage = null;
    target.tvCheckOrderLastMileage = null;
    target.etCheckOrderVin = null;
    target.imgCheckOrderVinScan = null;
    target.layoutCheckOrderVinScan = null;
    target.tvCheckOrderCarModel = null;
    target.imgCheckOrderCarModel = null;
    target.etCheckOrderEnterDemand = null;
    target.tvCheckOrderShow = null;
    target.imgCheckOrderShow = null;
    target.layoutCheckOrderShow = null;
    target.tvCheckOrderBusinessType = null;
    target.imgCheckOrderBusinessType = null;
    target.tvCheckOrderOil = null;
    target.imgCheckOrderOil = null;
    target.tvCheckOrderReceiveTime = null;
    target.imgCheckOrderReceiveTime = null;
    target.tvCheckOrderExpectReceiveTime = null;
    target.imgCheckOrderExpectReceiveTime = null;
    target.etCheckOrderRepairman = null;
    target.etCheckOrderRepairmanPhone = null;
    target.tvCheckOrderLastTime = null;
    target.imgCheckOrderLastTime = null;
    target.etCheckOrderLastMileage = null;
    target.layoutCheckOrderMore = null;
    target.historyLayout = null;
    target.historyImg = null;
    target.historyHiddenLayout = null;
    target.tvCheckOrderLastCheck = null;
    target.tvCheckOrderEnterFactory = null;
    target.tvCheckOrderShopName = null;
    target.tvCheckOrderProblem = null;
    target.tvCheckOrderLastProject = null;
    target.tvCheckOrderAllProblem = null;
    target.tvCheckOrderMaintainProject = null;
    target.tvCheckOrderMaintainBook = null;
    target.recyclerViewMileage = null;
    target.recyclerViewProject = null;
    target.tvCheckOrderFinish = null;

    // Setting each listener to null drops the activity reference that the anonymous listener
    // captured. The view then no longer calls into the activity or keeps it reachable, and the
    // field is nulled too.
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131299421.setOnClickListener(null);
    view2131299421 = null;
    view2131297988.setOnClickListener(null);
    view2131297988 = null;
    view2131299452.setOnClickListener(null);
    view2131299452 = null;
    view2131299442.setOnClickListener(null);
    view2131299442 = null;
    view2131299447.setOnClickListener(null);
    view2131299447 = null;
    view2131297181.setOnClickListener(null);
    view2131297181 = null;
    view2131299418.setOnClickListener(null);
    view2131299418 = null;
    view2131299448.setOnClickListener(null);
    view2131299448 = null;
    view2131299443.setOnClickListener(null);
    view2131299443 = null;
    // The four views that have no activity field are cleared the same way. This object held their
    // only references here, so after this it holds no views at all.
    view2131298344.setOnClickListener(null);
    view2131298344 = null;
    view2131298414.setOnClickListener(null);
    view2131298414 = null;
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131298216.setOnClickListener(null);
    view2131298216 = null;
  }
}
