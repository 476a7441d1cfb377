/*
 * Shows schedule search results in a RecyclerView, one row per ScheduleDetail. setData replaces
 * the contents of the backing list and triggers a full refresh. onBindViewHolder then takes the
 * detail at that position, and the holder fills in the day and weekday labels, the avatar or task
 * marker, the colour dot, the title, the time range and the recurring and private icons.
 * getItemCount, getItem and getDataList all read the same list. getDataList hands out that list
 * itself, so changes made through it alter the rows without any notification.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.schedule.widget.CircleView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchScheduleListAdapter extends BaseRecyclerViewAdapter<SearchScheduleListAdapter.ViewHolder> {

    /**
     * Changed only in place by setData. Its identity stays the same, which is why the reference
     * from getDataList stays current.
     */
    private ArrayList<ScheduleDetail> mDetails = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ScheduleDetail detail = getItem(position);
        holder.bind(detail);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_schedule_date_day) TextView mTvScheduleDateDay;
        @BindView(R.id.tv_schedule_date_week) TextView mTvScheduleDateWeek;
        @BindView(R.id.img_item_schedule_avatar) RoundedImageView mImgItemScheduleAvatar;
        @BindView(R.id.iv_item_schedule_color) CircleView mIvItemScheduleColor;
        @BindView(R.id.tv_item_schedule_time) TextView mTvItemScheduleTime;
        @BindView(R.id.item_schedule_recycle) ImageView mItemScheduleRecycle;
        @BindView(R.id.item_schedule_private) ImageView mItemSchedulePrivate;
        @BindView(R.id.tv_item_schedule_title1) TextView mTvItemScheduleTitle1;

        public ViewHolder(ViewGroup parent) {
            // The row layout is inflated against the parent so its layout params resolve.
            // attachToRoot is false because RecyclerView attaches item views itself.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_list_content, parent, false));
            // Fills the @BindView fields from itemView. This must come after super, which is what
            // sets itemView.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ScheduleDetail detail) {
            // Holders are recycled, so both date labels are made visible again on every bind.
            mTvScheduleDateDay.setVisibility(View.VISIBLE);
            mTvScheduleDateWeek.setVisibility(View.VISIBLE);
            Date date = DateUtil.getDateFromAPI(detail.beginDate, "yyyy-MM-dd HH:mm");
            mTvScheduleDateDay.setText(DateUtil.getDayStr(date));
            // Default colours are set first. The today branch below overrides both of them, and
            // the other branches keep them.
            mTvScheduleDateWeek.setTextColor(getColor(R.color.text_sub));
            mTvScheduleDateDay.setTextColor(getColor(R.color.text_main));

            date = DateUtil.getDateFromAPI(detail.beginDate, "yyyy-MM-dd HH:mm");
            if (DateUtil.isToday(date)) {
                mTvScheduleDateWeek.setText(itemView.getContext().getString(R.string.schedule_today));
                mTvScheduleDateWeek.setTextColor(getColor(R.color.cooperation_schedule));
                mTvScheduleDateDay.setTextColor(getColor(R.color.cooperation_schedule));
            } else if (DateUtil.compareDay(date, DateUtil.addDay(new Date(), 1L)) == 0) {
                mTvScheduleDateWeek.setText(itemView.getContext().getString(R.string.schedule_tomorrow));
            } else {
                StringBuilder sb = new StringBuilder();
                // Only a Chinese system language gets the week prefix. The weekday name always
                // comes from the week_day array, at the index returned by getDayOfWeek.
                if (LanguageUtil.isSystemChinese()) {
                    sb.append(itemView.getContext().getString(R.string.week));
                }
                sb.append(getStringArr(R.array.week_day, DateUtil.getDayOfWeek(date)));
                mTvScheduleDateWeek.setText(sb.toString());
            }

            // Task rows hide the avatar, use a fixed green dot and format the name into the task
            // title template.
            if (detail.isFromTask) {
                mImgItemScheduleAvatar.setVisibility(View.GONE);
                mIvItemScheduleColor.setCircleColor(getColor(R.color.schedule_green));
                mTvItemScheduleTitle1.setText(String.format(itemView.getContext().getString(R.string.schedule_item_task_title), detail.name));
            } else {
                mImgItemScheduleAvatar.setVisibility(View.VISIBLE);
                // Uses detail.color when ScheduleBiz can resolve it and blue otherwise. Non-task
                // rows also read createAccount.avatar, so createAccount must be present for them.
                mIvItemScheduleColor.setCircleColor(ScheduleBiz.getColor(detail.color, getColor(R.color.schedule_blue)));
                ImageLoader.displayAvatar(itemView.getContext(), detail.createAccount.avatar, mImgItemScheduleAvatar);
                mTvItemScheduleTitle1.setText(detail.name);
            }

            String time;
            // All-day items show a single label instead of a time range.
            if (detail.isAllDay) {
                time = itemView.getContext().getString(R.string.schedule_allday);
            } else {
                // Here beginDate is parsed from detail.endDate, while date still holds the parsed
                // beginDate. The range therefore reads start - end.
                Date beginDate = DateUtil.getDateFromAPI(detail.endDate, "yyyy-MM-dd HH:mm");
                // In a "yyyy-MM-dd HH:mm" string, indices 0–9 are the date and 10 is the space, so
                // substring(11, 16) keeps just "HH:mm". For example, a start at 09:30 and an end
                // at 11:00 give "09:30 - 11:00".
                time = DateUtil.getStr(date, "yyyy-MM-dd HH:mm").substring(11, 16) +
                        " - " +
                        DateUtil.getStr(beginDate, "yyyy-MM-dd HH:mm").substring(11, 16);
            }

            mTvItemScheduleTime.setText(time);
            // Both icons are set in each branch because a recycled holder may still show them from
            // an earlier row.
            if (detail.isRecurring) {
                mItemScheduleRecycle.setVisibility(View.VISIBLE);
            } else {
                mItemScheduleRecycle.setVisibility(View.GONE);
            }

            if (detail.isPrivate) {
                mItemSchedulePrivate.setVisibility(View.VISIBLE);
            } else {
                mItemSchedulePrivate.setVisibility(View.GONE);
            }
        }

        /**
         * Returns "" for a negative index or a missing itemView. An index past the end of the
         * array throws.
         */
        String getStringArr(int arrID, int index) {
            if (itemView == null || index <= -1) return "";
            return itemView.getContext().getResources().getStringArray(arrID)[index];
        }

        private int getColor(int id) {
            return itemView.getResources().getColor(id);
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to dataList do not reach
     * it. A null dataList makes addAll throw.
     */
    public void setData(List<ScheduleDetail> dataList) {
        mDetails.clear();
        mDetails.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDetails != null ? mDetails.size() : 0 ;
    }

    /**
     * Positions outside 0..size-1 throw IndexOutOfBoundsException.
     */
    public ScheduleDetail getItem(int position) {
        return mDetails.get(position);
    }

    public ArrayList<ScheduleDetail> getDataList() {
        return mDetails;
    }
}
