/*
 * Lets the user preview and pick a music track. initData asks the presenter for the track list,
 * which comes back in loadData with tag "music". Each row has a play button and a use button. Play
 * toggles that row's track through the single MediaPlayerUtil and sets every other row's play flag
 * to false. Use returns the track's name and its getMusic value to the caller with result code 9,
 * then closes; onDestroy releases the player.
 */
package com.calrovex.dms.qwj.ui.marketing.experience;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.marketing.ExperenceMusicObject;
import com.calrovex.dms.qwj.adapter.marketing.ExperienceChooseMusicAdapter;
import com.calrovex.dms.qwj.base.BaseMvpActivity;
import com.calrovex.dms.qwj.base.ILoadView;
import com.calrovex.dms.qwj.persenter.MarketingPresenter;
import com.calrovex.dms.qwj.utils.MediaPlayerUtil;
import com.calrovex.dms.views.MyTitleBar;

import java.util.ArrayList;

/**
 * 选择音乐
 */

public class ExperienceChooseMusicActivity extends BaseMvpActivity<MarketingPresenter> implements ILoadView {
    MyTitleBar titleView;
    RecyclerView list;
    /**
     * Its data is replaced by each "music" response.
     */
    private ExperienceChooseMusicAdapter adapter = new ExperienceChooseMusicAdapter();
    /**
     * One player for the whole screen, so starting a new track first stops the current one.
     */
    private MediaPlayerUtil mediaPlayerUtil = new MediaPlayerUtil();

    @Override
    protected MarketingPresenter createPresenter() {
        // The activity serves as both the view the presenter reports to and its context.
        return new MarketingPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so activity_list's views already exist when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_list);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        titleView.setTitle("选择音乐");
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The answer arrives in loadData with tag "music".
        mvpPresenter.experienceCardMusic();
    }

    @Override
    protected void setListener() {
        titleView.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The flags changed below are set on the adapter's own item objects, so
                // notifyDataSetChanged redraws them.
                ArrayList<ExperenceMusicObject> data = (ArrayList<ExperenceMusicObject>) adapter.getData();
                ExperenceMusicObject experenceMusicObject = data.get(position);
                switch (view.getId()) {
                    case R.id.img_play:
                        //播放音乐
                        mediaPlayerUtil.stopMusic();
                        mediaPlayerUtil.reset();
                        if (!experenceMusicObject.isPlay()) {
                            mediaPlayerUtil.loadMusic(experenceMusicObject.getMusic());
                        }
                        // The flag still holds its old value when checked above, so this flip
                        // happens after the load decision.
                        experenceMusicObject.setPlay(!experenceMusicObject.isPlay());
                        for (int i = 0; i < data.size(); i++) {
                            if (i != position) {
                                data.get(i).setPlay(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.txt_use:
                        Intent intent = new Intent();
                        intent.putExtra("name",experenceMusicObject.getName());
                        intent.putExtra("url",experenceMusicObject.getMusic());
                        // The caller reads extras "name" and "url" under result code 9.
                        setResult(9,intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void loadData(Object data, String tag) {
        switch (tag) {
            case "music":
                ArrayList<ExperenceMusicObject> items = (ArrayList<ExperenceMusicObject>) data;
                adapter.setNewData(items);
                // The empty view is set only when the list is null or empty.
                if (items == null || items.size() == 0) {
                    adapter.setEmptyView(showEmptyView());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Failures change nothing; the list keeps its current contents with no message.
     */
    @Override
    public void loadFail(String message, String tag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player when the screen is destroyed, whether or not a track is playing.
        mediaPlayerUtil.release();
    }
}
