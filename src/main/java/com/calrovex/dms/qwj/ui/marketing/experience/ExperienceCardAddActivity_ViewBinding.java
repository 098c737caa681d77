/*
 * Connects the fields of ExperienceCardAddActivity to views in its layout and wires its click
 * handlers. onTimeChoose handles the two date texts; onClick handles the name, music, WeChat
 * image, preview, project-chooser and music-delete views. The constructor finds each required view
 * by id and checks its type, and each clickable view is also stored in a field so unbind can
 * remove its listener. unbind clears the target's view fields and these listeners, and it can run
 * only once.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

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
import com.calrovex.dms.views.MyGridView;
import com.calrovex.dms.views.MyTitleBar;

public class ExperienceCardAddActivity_ViewBinding implements Unbinder {
  private ExperienceCardAddActivity target;

  /**
   * Each of the eight View fields here keeps one clickable view for unbind; the constructor sets
   * them in the same order as they are declared.
   */
  private View view2131300797;

  private View view2131300796;

  private View view2131300795;

  private View view2131300985;

  private View view2131297349;

  private View view2131301115;

  private View view2131297999;

  private View view2131297214;

  public ExperienceCardAddActivity_ViewBinding(ExperienceCardAddActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceCardAddActivity_ViewBinding(final ExperienceCardAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", MyTitleBar.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.layout_add, "field 'addLayout'", LinearLayout.class);
    target.experienceNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_experience_name, "field 'experienceNameEdt'", EditText.class);
    target.writeLayout = Utils.findRequiredViewAsType(source, R.id.layout_write, "field 'writeLayout'", LinearLayout.class);
    // The name text is both a field and a click source, so it is found as a View, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.txt_experience_name, "field 'experienceNameTxt' and method 'onClick'");
    target.experienceNameTxt = Utils.castView(view, R.id.txt_experience_name, "field 'experienceNameTxt'", TextView.class);
    view2131300797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.projectList = Utils.findRequiredViewAsType(source, R.id.list_project, "field 'projectList'", RecyclerView.class);
    target.experienceCostTxt = Utils.findRequiredViewAsType(source, R.id.txt_experience_cost, "field 'experienceCostTxt'", TextView.class);
    target.experiencePriceEdt = Utils.findRequiredViewAsType(source, R.id.edt_experience_price, "field 'experiencePriceEdt'", EditText.class);
    target.experienceCountEdt = Utils.findRequiredViewAsType(source, R.id.edt_count, "field 'experienceCountEdt'", EditText.class);
    // The start-time text calls onTimeChoose instead of onClick; castParam converts the clicked
    // View into the TextView parameter that method takes.
    view = Utils.findRequiredView(source, R.id.txt_experience_frrectivet, "field 'frrectivetTxt' and method 'onTimeChoose'");
    target.frrectivetTxt = Utils.castView(view, R.id.txt_experience_frrectivet, "field 'frrectivetTxt'", TextView.class);
    view2131300796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeChoose(Utils.castParam(v, "doClick", 0, "onTimeChoose", 0, TextView.class));
      }
    });
    // The end-time text shares onTimeChoose with the start-time text; the handler receives this
    // view as its argument.
    view = Utils.findRequiredView(source, R.id.txt_experience_failuret, "field 'failuretTxt' and method 'onTimeChoose'");
    target.failuretTxt = Utils.castView(view, R.id.txt_experience_failuret, "field 'failuretTxt'", TextView.class);
    view2131300795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeChoose(Utils.castParam(v, "doClick", 0, "onTimeChoose", 0, TextView.class));
      }
    });
    target.activityImg = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'activityImg'", ImageView.class);
    target.activityDelImg = Utils.findRequiredViewAsType(source, R.id.img_activity_del, "field 'activityDelImg'", ImageView.class);
    target.activityDetailImgList = Utils.findRequiredViewAsType(source, R.id.img_activity_detail, "field 'activityDetailImgList'", MyGridView.class);
    target.explainEdt = Utils.findRequiredViewAsType(source, R.id.edt_explain, "field 'explainEdt'", EditText.class);
    // The music text shares onClick with the name, WeChat image, preview, project-chooser and
    // music-delete views.
    view = Utils.findRequiredView(source, R.id.txt_music, "field 'musicTxt' and method 'onClick'");
    target.musicTxt = Utils.castView(view, R.id.txt_music, "field 'musicTxt'", TextView.class);
    view2131300985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.musicLayout = Utils.findRequiredViewAsType(source, R.id.layout_music, "field 'musicLayout'", LinearLayout.class);
    target.musicNameTxt = Utils.findRequiredViewAsType(source, R.id.txt_music_name, "field 'musicNameTxt'", TextView.class);
    // The WeChat image is both a field and a click source, so it is cast from the found View and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'wechatImg' and method 'onClick'");
    target.wechatImg = Utils.castView(view, R.id.img_wechat, "field 'wechatImg'", ImageView.class);
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wechatDelImg = Utils.findRequiredViewAsType(source, R.id.img_wechat_del, "field 'wechatDelImg'", ImageView.class);
    target.wechatEdt = Utils.findRequiredViewAsType(source, R.id.edt_wechat, "field 'wechatEdt'", EditText.class);
    target.wechatLengthTxt = Utils.findRequiredViewAsType(source, R.id.txt_wechat_length, "field 'wechatLengthTxt'", TextView.class);
    target.sharePriceEdt = Utils.findRequiredViewAsType(source, R.id.edt_share_price, "field 'sharePriceEdt'", EditText.class);
    target.buyerPriceEdt = Utils.findRequiredViewAsType(source, R.id.edt_buyer_price, "field 'buyerPriceEdt'", EditText.class);
    // The preview text is kept for unbind like the other clickable views.
    view = Utils.findRequiredView(source, R.id.txt_preview, "field 'previewTxt' and method 'onClick'");
    target.previewTxt = Utils.castView(view, R.id.txt_preview, "field 'previewTxt'", TextView.class);
    view2131301115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The project-chooser layout and the music-delete image have no field in the activity; only
    // their listener fields here hold them, so unbind can clear their listeners.
    view = Utils.findRequiredView(source, R.id.layout_chose_project, "method 'onClick'");
    view2131297999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_music_delete, "method 'onClick'");
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceCardAddActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field releases the views, so the activity no longer holds them after
    // unbind.
    target.titleBar = null;
    target.addLayout = null;
    target.experienceNameEdt = null;
    target.writeLayout = null;
    target.experienceNameTxt = null;
    target.projectList = null;
    target.experienceCostTxt = null;
    target.experiencePriceEdt = null;
    target.experienceCountEdt = null;
    target.frrectivetTxt = null;
    target.failuretTxt = null;
    target.activityImg = null;
    target.activityDelImg = null;
    target.activityDetailImgList = null;
    target.explainEdt = null;
    target.musicTxt = null;
    target.musicLayout = null;
    target.musicNameTxt = null;
    target.wechatImg = null;
    target.wechatDelImg = null;
    target.wechatEdt = null;
    target.wechatLengthTxt = null;
    target.sharePriceEdt = null;
    target.buyerPriceEdt = null;
    target.previewTxt = null;

    // Each stored clickable view loses its listener before its reference is dropped, so these
    // views stop calling back into the activity.
    view2131300797.setOnClickListener(null);
    view2131300797 = null;
    view2131300796.setOnClickListener(null);
    view2131300796 = null;
    view2131300795.setOnClickListener(null);
    view2131300795 = null;
    view2131300985.setOnClickListener(null);
    view2131300985 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131301115.setOnClickListener(null);
    view2131301115 = null;
    view2131297999.setOnClickListener(null);
    view2131297999 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
  }
}
