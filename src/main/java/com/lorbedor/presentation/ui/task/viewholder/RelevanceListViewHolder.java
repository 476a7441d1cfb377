/*
 * Renders one linked item (task, schedule, attachment, project or other) in a relevance list. The
 * constructor inflates item_relevance_list, binds the views and routes two kinds of tap to the
 * listener. A tap on the clear icon becomes deleteClick and a tap on the row becomes itemClick,
 * each with the current layout position. bind picks the icon and title label from itemType,
 * decides whether the clear icon shows, and for schedules replaces the value line with a time
 * range. getScheduleTime builds that range and chooses its format from whether start and end share
 * a year and a day of year.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.Calendar;
import java.util.Date;

import rx.functions.Action1;

public class RelevanceListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.tv_name)
    TextView  mTvName;
    @BindView(R.id.tv_title)
    TextView  mTvTitle;
    @BindView(R.id.tv_value)
    TextView  mTvValue;
    private final Context mContext;
    /**
     * Kept so bind can recompute the clear icon's visibility for each item, combined with that
     * item's hideDelete flag.
     */
    private final boolean mHasPermission;

    public RelevanceListViewHolder(ViewGroup parent, final boolean hasPermission, final RelevanceListAdapter.RelevanceClickListener relevanceClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relevance_list, parent, false));
        // Runs before the clear icon is touched below, since that field is null until binding.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mHasPermission = hasPermission;
        // Only the initial state; bind sets this visibility again for each item.
        mIvClear.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        // The clear icon gets its own subscription, separate from the row click, so tapping it
        // reports a delete.
        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (relevanceClickListener != null) {
                    relevanceClickListener.deleteClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (relevanceClickListener != null) {
                    relevanceClickListener.itemClick(getLayoutPosition());
                }
            }
        });
    }

    /**
     * itemType selects the branch: 1 schedule, 2 task, 3 attachment, 4 project, any other value
     * falls to the approval default. model.ext1 means something different per type: completion
     * state for tasks, file type for attachments, start time for schedules.
     */
    public void bind(RelevanceControl model, int itemType, boolean hideDelete) {
        mTvName.setText(model.name);
        mTvValue.setText(model.fullname);
        // Shown only when the holder has permission and this item does not ask to hide it. For
        // example, permission true with hideDelete true gives GONE.
        mIvClear.setVisibility(mHasPermission && !hideDelete ? View.VISIBLE : View.GONE);
        String title;
        switch (itemType) {
            case 2: // task
                // No ext1 and any value other than "1" both give the plain open-task look. Only
                // "1" marks the task as done.
                if (TextUtils.isEmpty(model.ext1)) {
                    mIvIcon.setImageResource(R.drawable.ic_relevance_task);
                    // Clears only the strike-through bit and keeps the other paint flags, undoing
                    // a done look left by a recycled holder.
                    mTvName.setPaintFlags(mTvName.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                    mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
                } else if ("1".equals(model.ext1)) {
                    mIvIcon.setImageResource(R.drawable.ic_task_done);
                    // Sets strike-through as the only paint flag, replacing the others rather than
                    // adding to them.
                    mTvName.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mTvName.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                } else {
                    mIvIcon.setImageResource(R.drawable.ic_relevance_task);
                    mTvName.setPaintFlags(mTvName.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
                    mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
                }
                // Runs after the flag changes in every task branch, so anti-aliasing is on again
                // even where setPaintFlags above replaced all flags.
                mTvName.getPaint().setAntiAlias(true);//抗锯齿
                title = mContext.getString(R.string.task_charger);
                break;
            case 4: // project
                mIvIcon.setImageResource(R.drawable.ic_relevance_project);
                title = mContext.getString(R.string.task_charger);
                break;
            case 3: // attachment
                // For attachments ext1 is passed to FileUtil to pick the icon for that file type.
                mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(model.ext1));
                title = mContext.getString(R.string.founder);
                break;
            case 1: // schedule
                mIvIcon.setImageResource(R.drawable.ic_relevance_calendar);
                title = mContext.getString(R.string.start_end_time);
                // Overwrites the fullname set above with the start–end range. If parsing fails,
                // the value line ends up empty.
                mTvValue.setText(getScheduleTime(model.ext1, model.ext2));
                break;
            default:
                mIvIcon.setImageResource(R.drawable.ic_approval_list);
                title = mContext.getString(R.string.task_apply_person);
        }
        // Appends a full-width colon to the chosen label.
        mTvTitle.setText(title + "：");
    }

    /**
     * Parses both strings with the pattern below and compares year and day of year. On any
     * exception it logs and returns the empty string, so the value line is blanked when a time
     * cannot be read.
     */
    private String getScheduleTime(String startTime, String endTime) {
        String timeStr = "";
        try {
            Date startDate = DateUtil.getDateFromAPI(startTime, "yyyy-MM-dd HH:mm");
            Date endDate = DateUtil.getDateFromAPI(endTime, "yyyy-MM-dd HH:mm");
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDate);
            if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                if (startCalendar.get(Calendar.DAY_OF_YEAR) == endCalendar.get(Calendar.DAY_OF_YEAR)) {
                    // Same day: the month and day are shown once, followed by the two times. For
                    // example, 09:00 and 11:30 on one day give the date, then 09:00 ~ 11:30.
                    timeStr = DateUtil.getStr(startDate, "MM月dd日") + " " + DateUtil.getStr(startDate, "HH:mm") + " ~ " + DateUtil.getStr(endDate, "HH:mm");
                } else {
                    // Same year, different days: each side shows month, day and time, and the year
                    // is omitted.
                    timeStr = DateUtil.getStr(startDate, "MM月dd日 HH:mm") + " ~ " + DateUtil.getStr(endDate, "MM月dd日 HH:mm");
                }
            } else {
                // Here the years differ, so matching day-of-year means the same calendar date in
                // different years, shown with both full dates and times.
                if (startCalendar.get(Calendar.DAY_OF_YEAR) == endCalendar.get(Calendar.DAY_OF_YEAR)) {
                    timeStr = DateUtil.getStr(startDate, "yyyy-MM-dd HH:mm") + " ~ " + DateUtil.getStr(endDate, "yyyy-MM-dd HH:mm");
                } else {
                    // Different years and different day of year: full dates with slashes on both
                    // sides.
                    timeStr = DateUtil.getStr(startDate, "yyyy/MM/dd HH:mm") + " ~ " + DateUtil.getStr(endDate, "yyyy/MM/dd HH:mm");
                }
            }
        } catch (Exception e) {
            L.e(e);
        }
        return timeStr;
    }
}
