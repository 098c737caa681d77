/*
 * Binds each background-music row of an experience card: the track name, a play or stop icon, and
 * two child views whose taps reach the host through the adapter's child-click callback rather than
 * the row click.
 */
package com.calrovex.dms.qwj.adapter.marketing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrovex.dms.R;
import com.calrovex.dms.bean.marketing.ExperenceMusicObject;
import com.calrovex.dms.utils.StringUtils;

/**
 * 体验卡背景音乐：曲名、播放/停止和“使用”（均为子项点击）。
 */
public class ExperienceChooseMusicAdapter extends BaseQuickAdapter<ExperenceMusicObject, BaseViewHolder> {

    public ExperienceChooseMusicAdapter() {
        super(R.layout.item_experience_choose_music);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperenceMusicObject item) {
        helper.setText(R.id.txt_music_name, StringUtils.getNullOrString(item.getName()));
        helper.addOnClickListener(R.id.img_play)
                .addOnClickListener(R.id.txt_use);
        // The icon follows the row's play flag: stop while playing, play otherwise; it changes
        // only when the host updates the flag and the row is bound again.
        helper.setImageResource(R.id.img_play, item.isPlay() ? R.mipmap.icon_adapter_stop : R.mipmap.icon_adapter_play);
    }
}
