/*
 * Connects SetSpeechActivity's title bar and nine Switch widgets to the activity's fields, and
 * sends a click on any switch to the activity's single onSwitchClicked handler along with the
 * clicked Switch. The constructor looks up each view in a root view, casts it, stores it on the
 * activity and attaches a debouncing listener. unbind later clears those fields and listeners, and
 * it may run only once per binding instance.
 */
package com.calrovex.dms.qwj.ui;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrovex.dms.R;
import com.calrovex.dms.views.MyTitleBar;

/**
 * 语音设置界面的视图绑定
 */
public class SetSpeechActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private SetSpeechActivity target;

  /**
   * Private handles to the nine switches. unbind still needs them to detach listeners after it has
   * already nulled the activity's own checkView fields.
   */
  private View check1Click;
  private View check2Click;
  private View check3Click;
  private View check4Click;
  private View check5Click;
  private View check6Click;
  private View check7Click;
  private View check8Click;
  private View check9Click;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups below throw.
   */
  public SetSpeechActivity_ViewBinding(SetSpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view that is not the declared class, throws
   * IllegalStateException with the quoted field description in the message, so the layout and the
   * activity's fields must stay in step.
   */
  public SetSpeechActivity_ViewBinding(final SetSpeechActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'titleView'", MyTitleBar.class);
    View view;
    // The switch is fetched once as a plain View so that the same instance both becomes checkView1
    // and is kept in check1Click for listener removal.
    view = Utils.findRequiredView(source, R.id.view_check1, "field 'checkView1' and method 'onSwitchClicked'");
    target.checkView1 = Utils.castView(view, R.id.view_check1, "field 'checkView1'", Switch.class);
    check1Click = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts to
    // the main thread has run. A quick double tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // castParam checks again that the clicked view is a Switch and throws
          // IllegalStateException if it is not. All nine listeners call the same handler, so the
          // Switch argument is the only thing that tells them apart.
          target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
      }
    });
    // Switches two to nine repeat the same steps. Only the id, the activity field and the stored
    // handle differ.
    view = Utils.findRequiredView(source, R.id.view_check2, "field 'checkView2' and method 'onSwitchClicked'");
    target.checkView2 = Utils.castView(view, R.id.view_check2, "field 'checkView2'", Switch.class);
    check2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check3, "field 'checkView3' and method 'onSwitchClicked'");
    target.checkView3 = Utils.castView(view, R.id.view_check3, "field 'checkView3'", Switch.class);
    check3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check4, "field 'checkView4' and method 'onSwitchClicked'");
    target.checkView4 = Utils.castView(view, R.id.view_check4, "field 'checkView4'", Switch.class);
    check4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check5, "field 'checkView5' and method 'onSwitchClicked'");
    target.checkView5 = Utils.castView(view, R.id.view_check5, "field 'checkView5'", Switch.class);
    check5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check6, "field 'checkView6' and method 'onSwitchClicked'");
    target.checkView6 = Utils.castView(view, R.id.view_check6, "field 'checkView6'", Switch.class);
    check6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check7, "field 'checkView7' and method 'onSwitchClicked'");
    target.checkView7 = Utils.castView(view, R.id.view_check7, "field 'checkView7'", Switch.class);
    check7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check8, "field 'checkView8' and method 'onSwitchClicked'");
    target.checkView8 = Utils.castView(view, R.id.view_check8, "field 'checkView8'", Switch.class);
    check8Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check9, "field 'checkView9' and method 'onSwitchClicked'");
    target.checkView9 = Utils.castView(view, R.id.view_check9, "field 'checkView9'", Switch.class);
    check9Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onSwitchClicked(Utils.castParam(p0, "doClick", 0, "onSwitchClicked", 0, Switch.class));
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before doing any clearing, so a second call
    // finds null and throws instead of running on a released activity.
    SetSpeechActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so that it no longer holds them after
    // unbinding.
    target.titleView = null;
    target.checkView1 = null;
    target.checkView2 = null;
    target.checkView3 = null;
    target.checkView4 = null;
    target.checkView5 = null;
    target.checkView6 = null;
    target.checkView7 = null;
    target.checkView8 = null;
    target.checkView9 = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // stored handle is dropped. Dropping the handle first would leave no way to detach the
    // listener.
    check1Click.setOnClickListener(null);
    check1Click = null;
    check2Click.setOnClickListener(null);
    check2Click = null;
    check3Click.setOnClickListener(null);
    check3Click = null;
    check4Click.setOnClickListener(null);
    check4Click = null;
    check5Click.setOnClickListener(null);
    check5Click = null;
    check6Click.setOnClickListener(null);
    check6Click = null;
    check7Click.setOnClickListener(null);
    check7Click = null;
    check8Click.setOnClickListener(null);
    check8Click = null;
    check9Click.setOnClickListener(null);
    check9Click = null;
  }
}
