/*
 * Shows one visit record's details and a list of message items that can each be scored. The data
 * comes from a sticky EventBus Notice of type 40 carrying a VisitDetailsBean. The fragment
 * registers with EventBus only when it is first shown to the user, so an earlier sticky notice
 * arrives then; it fills the header labels, stores visitState and hands the item list to the
 * adapter. Tapping an item opens a bottom wheel of score choices, and a pick updates that item and
 * posts the whole list as a type 42 Notice. Every edit of the comment box posts its text as a type
 * 41 Notice, and a visitState of 2 stops scoring and hides the history block.
 */
package com.calrovex.dms.lf.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.lf.adapter.visit.VisitMessageAdapter;
import com.calrovex.dms.lf.bean.visit.VisitDetailBean;
import com.calrovex.dms.lf.bean.visit.VisitDetailsBean;
import com.calrovex.dms.lf.bean.visit.VisitSheetMsgListBean;
import com.calrovex.dms.lf.views.CustomViewPager;
import com.calrovex.dms.qwj.base.BaseMvpFragment;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.OperatePresenter;
import com.calrovex.dms.qwj.rx.Notice;
import com.calrovex.dms.views.BottomWheelView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitMessageFragment extends BaseMvpFragment<OperatePresenter> implements ILoadView {
    @BindView(R.id.txt_create_time)
    TextView txt_create_time;
    @BindView(R.id.txt_visit_people)
    TextView txt_visit_people;
    @BindView(R.id.txt_code)
    TextView txt_code;
    @BindView(R.id.txt_biz_type)
    TextView txt_biz_type;
    @BindView(R.id.txt_visit_people_name)
    TextView txt_visit_people_name;
    @BindView(R.id.txt_visit_state1)
    TextView txt_visit_state;
    @BindView(R.id.txt_average)
    TextView txt_average;
    @BindView(R.id.txt_first_visit_day)
    TextView txt_first_visit_day;
    @BindView(R.id.txt_next_visit_day)
    TextView txt_next_visit_day;
    @BindView(R.id.txt_last_visit_day)
    TextView txt_last_visit_day;
    @BindView(R.id.fragment_visit_message_list)
    RecyclerView fragment_visit_message_list;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.edt_comment)
    EditText edt_comment;
    /**
     * Holds the items from the last type 40 notice; the score picker writes into it by adapter
     * position and then posts it whole.
     */
    private ArrayList<VisitSheetMsgListBean> visitSheetMsgList = new ArrayList<>();
    private VisitMessageAdapter adapter = new VisitMessageAdapter();
  /**
   * Starts at 1, so scoring is enabled until a type 40 notice supplies the real state.
   */
  private int visitState = 1;
  CustomViewPager customViewPager;
    public VisitMessageFragment() {
    }
    /**
     * Takes the pager that onCreateView registers this page's root view with; the no-argument
     * constructor leaves it null, and that step is then skipped.
     */
    public VisitMessageFragment(CustomViewPager customViewPager) {
        this.customViewPager = customViewPager;
    }
    @Override
    protected boolean isBindRxBusHere() {
        return true;
    }
    @Override
    public int getContentViewLayoutID() {
        return 0;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_visit_message_details,null);
        // Arguments must be set before the view is created; a missing "position" key falls back to
        // 2, which is the index handed to the pager.
        int position=getArguments().getInt("position",2);
        if(customViewPager!=null){
            customViewPager.setObjectForPosition(view,position);
        }
        return view;
    }
    @Override
    protected OperatePresenter createPresenter() {
        return new OperatePresenter(this, getContext());
    }
   @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
       // Registering here rather than at creation means the sticky type 40 notice is delivered the
       // first time the page is actually shown.
       EventBus.getDefault().register(this);
    }
    @Override
    protected void onUserVisible() {
        super.onUserVisible();
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        // Vertical scrolling is turned off for this list, so the list never scrolls by itself.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        fragment_visit_message_list.setLayoutManager(linearLayoutManager);
        fragment_visit_message_list.setAdapter(adapter);
    }
    @Override
    protected void setListener() {
        // visitState is checked when listeners are set and again on each click, so a state 2
        // that arrives later still blocks scoring.
        if(visitState!=2){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(visitState==2){
                        return;
                    }

                    // The tapped item comes from the adapter, while the list field is updated at
                    // the same position, so both must index the same items.
                    VisitSheetMsgListBean goodObject = (VisitSheetMsgListBean) adapter.getItem(position);

                    TextView scoreText=view.findViewById(R.id.txt_score);
                    // The choices are a no-score entry followed by "1" to "10"; the wheel writes
                    // the pick into the row's score text view.
                    ArrayList<String> list=new ArrayList<>();
                    list.add("不评分");
                    list.add("1");
                    list.add("2");
                    list.add("3");
                    list.add("4");
                    list.add("5");
                    list.add("6");
                    list.add("7");
                    list.add("8");
                    list.add("9");
                    list.add("10");
                    new BottomWheelView(getActivity(),"",scoreText,list).setWheelViewOKListener(new BottomWheelView.WheelViewOK() {
                        @Override
                        public void ok(String value, int index) {

                            // Converts the pick: "7" gives 7, while the no-score entry or an empty
                            // value gives 0.
                            int score=0;
                            if(!TextUtils.isEmpty(value)&&!TextUtils.equals(value,"不评分")){
                                score=Integer.parseInt(value);
                            }
                            goodObject.setScore(score);
                            adapter.notifyItemChanged(position);
                            visitSheetMsgList.get(position).setScore(score);
                         // The full list goes out, not just the changed item, so the receiver gets
                         // every current score at once.
                         post(new Notice(42,visitSheetMsgList));
                        }
                    });

                }
            });
        }
      edt_comment.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable s) {
           // Each change posts the full current text, so the latest type 41 notice always holds
           // the whole comment.
           post(new Notice(41,s.toString()));
          }
      });
    }
    @Override
    protected void dealRxbus(Notice notice) {
        super.dealRxbus(notice);
        switch (notice.type){

        }
    }
 /**
  * Sticky delivery on the main thread lets the view updates below run directly, and a detail
  * posted before registration still arrives.
  */
 @Subscribe(threadMode = ThreadMode.MAIN ,sticky = true)
    public void onEventMainThread(Notice notice){
     VisitDetailsBean bean= (VisitDetailsBean) notice.content;
        String  biz_type="";
     switch (notice.type){
         case 40:
             VisitDetailBean visitDetailBean=bean.getVisitDetail();
             txt_create_time.setText(visitDetailBean.getCreateTime());
             txt_visit_people.setText(visitDetailBean.getVisitPeople());
             txt_code.setText(visitDetailBean.getCodes());
             // bizType values 1 to 5 each map to a fixed label; any other value leaves the label
             // empty.
             if(visitDetailBean.getBizType()==1){
                 biz_type="维修单";
             }else if(visitDetailBean.getBizType()==2){
                 biz_type="销售单";
             }else if(visitDetailBean.getBizType()==3){
                 biz_type="洗车单";
             }else if(visitDetailBean.getBizType()==4){
                 biz_type="客户";
             }else if(visitDetailBean.getBizType()==5){
                 biz_type="客户流失";
             }
             txt_biz_type.setText(biz_type);
             txt_visit_people_name.setText(visitDetailBean.getVisitPeople());
             // Stored before the adapter update, so the click listener's check and
             // adapter.setVisitState both see the new state.
             visitState=visitDetailBean.getVisitState();
             // The history block is only ever hidden here; a later notice with another state does
             // not show it again.
             if(visitState==2){
                 ll_history.setVisibility(View.GONE);
             }
             // "1" and "0" each pick a label; any other non-empty value leaves the previous label
             // text in place.
             if(!TextUtils.isEmpty(visitDetailBean.getVisitIsValid())){
                 String  valid=visitDetailBean.getVisitIsValid();
              if(TextUtils.equals(valid,"1")){
                  txt_visit_state.setText("有效");
              }
                 if(TextUtils.equals(valid,"0")){
                     txt_visit_state.setText("无效");
                 }
             }
             String  average="";
             // A negative average shows as an empty label; an average of 4.5 shows as 4.5.
             if(!TextUtils.isEmpty(visitDetailBean.getAverage()+"")&&visitDetailBean.getAverage()>=0.0f){
                 average=visitDetailBean.getAverage()+"";
             }

             txt_average.setText(average);
             // A null or empty day string is shown as an empty label.
             txt_first_visit_day.setText(TextUtils.isEmpty(visitDetailBean.getFirstVisitDay())?"":visitDetailBean.getFirstVisitDay());
             txt_next_visit_day.setText(TextUtils.isEmpty(visitDetailBean.getNextVisitDay())?"":visitDetailBean.getNextVisitDay());
             txt_last_visit_day.setText(TextUtils.isEmpty(visitDetailBean.getLastVisitDay())?"":visitDetailBean.getLastVisitDay());
             // Replaces the list field with the notice's list, so later score picks write into the
             // same list the adapter is given.
             visitSheetMsgList =bean.getVisitSheetMsgList();
             // The state is set before the new data, so rows bound by setNewData already see it.
             adapter.setVisitState(visitState);
             adapter.setNewData(visitSheetMsgList);
             break;
     }
 }

    @Override
    public void loadData(Object bean, String flag) {

    }

    @Override
    public void loadFail(String failMessage, String tag) {

    }
  @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the sticky Notice keeps a new instance of this page from receiving the old
        // detail when it registers.
        EventBus.getDefault().removeStickyEvent(Notice.class);
        // Registration only happens once the page is first shown, so it may never have happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

  @Override
  public void onResume() {
    super.onResume();
  }
}
