/*
 * Draws one schedule entry row: an optional date column, a colour dot, an avatar or check mark,
 * the time, the title, and recurring and private markers. The date column is shown only when
 * isShowDate is true. Otherwise it is made INVISIBLE so it keeps its width, and the top margin is
 * set to 0. Entries from tasks get a green dot, no avatar, and a title wrapped in a task template.
 * Rows are reused, so every visibility and colour is set on each path.
 */
package com.lorbedor.presentation.ui.schedule.adpateritem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.FontStyleUtils;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;

import java.util.List;

public class ScheduleListItemAdapterItem extends BaseAdapterItem<ScheduleDetailVM> {

    TextView mTvScheduleDateDay;
    TextView mTvScheduleDateWeek;
    /**
     * Public, unlike the other view fields, so code outside this package can reach the avatar
     * view.
     */
    public RoundedImageView mImgItemScheduleAvatar;
    CircleView mIvItemScheduleColor;
    TextView mTvItemScheduleTime;
    ImageView mItemScheduleRecycle;
    ImageView mItemSchedulePrivate;
    TextView mTvItemScheduleTitle1;

    @Override
    public void bind(List<ScheduleDetailVM> data, ScheduleDetailVM model, int position, boolean selected) {
        // A null model returns before any view is touched, so a reused row keeps the previous
        // item's contents.
        if (model == null) {
            return;
        }
        // Both date text sizes are set to fixed values, 22 and 14, through FontStyleUtils on every
        // bind.
        FontStyleUtils.setAbsoluteFontSizePx(mTvScheduleDateDay, 22);
        FontStyleUtils.setAbsoluteFontSizePx(mTvScheduleDateWeek, 14);

        if(model.isShowDate()) {
            // The cast assumes the row sits in a RecyclerView. Rows that show a date get an 8dp
            // top margin, and other rows are reset to 0.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mView.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.dp2Px(8);
            mTvScheduleDateDay.setVisibility(View.VISIBLE);
            mTvScheduleDateWeek.setVisibility(View.VISIBLE);
            mTvScheduleDateDay.setText(model.getDayStr());
            // The default colours are set before the special cases, so a reused row that was last
            // drawn as today does not keep that colour.
            mTvScheduleDateWeek.setTextColor(getColor(R.color.text_sub));
            mTvScheduleDateDay.setTextColor(getColor(R.color.text_main));
            // A day of week of -1 shows the "today" string and paints both date texts
            // cooperation_schedule. A value of -2 shows "tomorrow" with the default colours.
            if (model.getDayOfWeek() == -1) {
                mTvScheduleDateWeek.setText(getString(R.string.schedule_today));
                mTvScheduleDateWeek.setTextColor(getColor(R.color.cooperation_schedule));
                mTvScheduleDateDay.setTextColor(getColor(R.color.cooperation_schedule));
            } else if (model.getDayOfWeek() == -2) {
                mTvScheduleDateWeek.setText(getString(R.string.schedule_tomorrow));
            } else {
                // Any other value is used as an index into the week_day array. When the system
                // language is Chinese, the week string is put in front, so for example 2 gives the
                // week string followed by entry 2.
                StringBuilder dayOfWeek = new StringBuilder();
                if(LanguageUtil.isSystemChinese()){
                    dayOfWeek.append(getString(R.string.week));
                }
                dayOfWeek.append(getStringArr(R.array.week_day, model.getDayOfWeek()));
                mTvScheduleDateWeek.setText(dayOfWeek.toString());
            }
        }else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mView.getLayoutParams();
            layoutParams.topMargin = 0;
            // INVISIBLE rather than GONE keeps the date column's space, so titles line up with
            // rows that show a date.
            mTvScheduleDateWeek.setVisibility(View.INVISIBLE);
            mTvScheduleDateDay.setVisibility(View.INVISIBLE);
        }

        // getData() must not be null; its isFromTask, isRecurring and isPrivate flags drive the
        // rest of bind.
        if(model.getData().isFromTask){
            mImgItemScheduleAvatar.setVisibility(View.GONE);
            mIvItemScheduleColor.setCircleColor(getColor(R.color.schedule_green));
            // The title is inserted into the schedule_item_task_title format string.
            mTvItemScheduleTitle1.setText(String.format(getString(R.string.schedule_item_task_title), model.getTitle()));
        }else {
            mImgItemScheduleAvatar.setVisibility(View.VISIBLE);
            // The dot colour comes from ScheduleBiz.getColor, which is given the model's colour
            // and schedule_blue.
            mIvItemScheduleColor.setCircleColor(ScheduleBiz.getColor(model.getColor(), getColor(R.color.schedule_blue)));
            // A selected entry shows the check mark drawable instead of the creator's avatar.
            if(model.isSelected()){
                mImgItemScheduleAvatar.setImageResource(R.drawable.ic_choose_svg);
            }else {
                // createAccount must not be null, because its avatar is loaded here.
                ImageLoader.displayAvatar(mView.getContext(), model.getData().createAccount.avatar, mImgItemScheduleAvatar);
            }
            mTvItemScheduleTitle1.setText(model.getTitle());
        }
        mTvItemScheduleTime.setText(model.getTimeStr());
        // Both outcomes are set explicitly, so a reused row never keeps the previous entry's
        // recurring or private icon.
        if(model.getData().isRecurring){
            mItemScheduleRecycle.setVisibility(View.VISIBLE);
        }else {
            mItemScheduleRecycle.setVisibility(View.GONE);
        }

        if(model.getData().isPrivate){
            mItemSchedulePrivate.setVisibility(View.VISIBLE);
        }else {
            mItemSchedulePrivate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_schedule_list_content;
    }

    @Override
    public void setViews() {

    }
}
