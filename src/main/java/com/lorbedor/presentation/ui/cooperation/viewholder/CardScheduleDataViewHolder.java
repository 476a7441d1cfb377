/*
 * Renders one schedule entry in a cooperation card list. The constructor inflates the row, binds
 * its views through ButterKnife and installs one click handler. bind stores the ScheduleDetail and
 * fills in the title, the time range, a status suffix and the colour tag. The click handler reads
 * the detail stored by the most recent bind. For entries that come from a task it opens the task
 * check list; for the rest it opens the schedule detail screen with the id and recurring time.
 */
package com.lorbedor.presentation.ui.cooperation.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.Date;

import rx.functions.Action1;

public class CardScheduleDataViewHolder extends RecyclerView.ViewHolder {

    View mVTagColor;
    TextView mTvScheduleName;
    TextView mTvTime;
    private ScheduleDetail mScheduleDetail;

    public CardScheduleDataViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooperation_schedule_data, parent, false));
        // Binding must run before the click subscription and before any bind call, since both use
        // the view fields it fills.
        ButterKnife.bind(this, itemView);
        // The listener is set once per holder, not once per bind, so it reads mScheduleDetail at
        // click time and follows whatever entry the recycled holder currently shows.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void o) {
                if (mScheduleDetail.isFromTask) {
                    Bundler.newTaskDetailCheckListActivity(mScheduleDetail.id).start(parent.getContext());
                } else {
                    Bundler.scheduleDetailActivity()
                            .scheduleId(mScheduleDetail.id)
                            .recurTime(mScheduleDetail.recurringTime)
                            .start(parent.getContext());
                }
            }
        });
    }

    public void bind(ScheduleDetail scheduleDetail) {
        mScheduleDetail = scheduleDetail;
        if (scheduleDetail.isFromTask) {
            // Task-derived entries get their name wrapped in the task title string resource; other
            // entries show the raw name.
            mTvScheduleName.setText(ResUtil.getStringRes(R.string.schedule_item_task_title, scheduleDetail.name));
        } else {
            mTvScheduleName.setText(scheduleDetail.name);
        }
        // Both ends are formatted as "yyyy-MM-dd HH:mm", so characters 11 through 15 are the HH:mm
        // part after the 10-character date and the space, giving a range such as "09:30 - 10:15".
        String time = DateUtil.getDateStrFromAPI(scheduleDetail.beginDate, "yyyy-MM-dd HH:mm").substring(11, 16) + " - "
                + DateUtil.getDateStrFromAPI(scheduleDetail.endDate, "yyyy-MM-dd HH:mm").substring(11, 16);
        Date nowDate = new Date();
        Date beginDate = DateUtil.getDateFromAPI(mScheduleDetail.beginDate, "yyyy-MM-dd HH:mm");
        Date endDate = DateUtil.getDateFromAPI(mScheduleDetail.endDate, "yyyy-MM-dd HH:mm");

        // Branch order matters. All-day wins over everything, then an event running now with both
        // ends inclusive, then one starting within the next 15 minutes. Anything else, whether
        // past or further ahead, shows the plain range in gray.
        if (scheduleDetail.isAllDay) {
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
            mTvTime.setText(ResUtil.getStringRes(R.string.schedule_allday));
        } else if (nowDate.getTime() <= endDate.getTime() && nowDate.getTime() >= beginDate.getTime()) {
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            //进行中
            time += " · " + ResUtil.getStringRes(R.string.task_drop_down_list_processing);
            mTvTime.setText(time);
        } else if (beginDate.getTime() - nowDate.getTime() > 0 && beginDate.getTime() - nowDate.getTime() < 15 * 60 * 1000) {
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            // Minutes are rounded up by truncating and adding one: 90,000 ms left gives 1 + 1 = 2,
            // and 14 min 59 s left gives 14 + 1 = 15.
            time += " · " + ResUtil.getStringRes(R.string.minutes_after, (beginDate.getTime() - nowDate.getTime()) / (60 * 1000) + 1);
            mTvTime.setText(time);
        } else {
            mTvTime.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
            mTvTime.setText(time);
        }
        // The entry's color is resolved by ScheduleBiz.getColor, with the blue schedule colour
        // passed as the fallback.
        mVTagColor.setBackgroundColor(ScheduleBiz.getColor(scheduleDetail.color, ResUtil.getColorRes(R.color.schedule_blue)));
    }
}
