/*
 * Shows and drives a task list's filter header: radio groups for status, sort and viewing range,
 * forwarded-click rows for tags, chargers and sub-task sort, two overdue-count blocks and a row of
 * status buttons. The constructor inflates the layout, binds fields and wires listeners that
 * report each interaction as (view, layout position). bind() copies a TaskFilter and
 * TwoTypeTaskCount into the views and keeps them. Status clicks write a new code into that same
 * TaskFilter and rerun bind(), and checkStatus() restyles every status view from one index. bind()
 * must run before any status click.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TwoTypeTaskCount;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import rx.functions.Action1;

public class ProjectFilterHeadViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rb_status_all)
    DrawableBoundsRadioButton mRbStatusAll;
    @BindView(R.id.rb_status_going)
    DrawableBoundsRadioButton mRbStatusGoing;
    @BindView(R.id.rb_status_finished)
    DrawableBoundsRadioButton mRbStatusFinished;
    @BindView(R.id.rg_status)
    RadioGroup mRgStatus;
    @BindView(R.id.rb_area_all)
    DrawableBoundsRadioButton mRbAreaAll;
    @BindView(R.id.rb_area_going)
    DrawableBoundsRadioButton mRbAreaGoing;
    @BindView(R.id.rg_area)
    RadioGroup mRgArea;
    @BindView(R.id.rb_sort_last_modified)
    DrawableBoundsRadioButton mRbSortLastModified;
    @BindView(R.id.rb_sort_expire_date)
    DrawableBoundsRadioButton mRbSortExpireDate;
    @BindView(R.id.rb_sort_create_time)
    DrawableBoundsRadioButton mRbSortCreateTime;
    @BindView(R.id.rb_sort_charger)
    DrawableBoundsRadioButton mRbSortCharger;
    @BindView(R.id.rb_sort_letter)
    DrawableBoundsRadioButton mRbSortLetter;
    @BindView(R.id.rg_sort)
    RadioGroup mRgSort;
    @BindView(R.id.tv_sub_task_sort_tips)
    TextView mTvSubTaskSortTips;
    @BindView(R.id.ll_sub_task_sort)
    LinearLayout mLlSubTaskSort;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_selected_charger_tips)
    TextView mTvSelectedChargerTips;
    @BindView(R.id.ll_charger)
    LinearLayout mLlCharger;
    @BindView(R.id.tv_selected_tag_tips)
    TextView mTvSelectedTagTips;
    @BindView(R.id.ll_tag)
    LinearLayout mLlTag;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.tv_over_not_start_num)
    TextView mTvOverNotStartNum;
    @BindView(R.id.tv_over_not_start)
    TextView mTvOverNotStart;
    @BindView(R.id.ll_over_not_started)
    LinearLayout mLlOverNotStarted;
    @BindView(R.id.tv_expired_unfinished_num)
    TextView mTvExpiredUnfinishedNum;
    @BindView(R.id.tv_expired_unfinished)
    TextView mTvExpiredUnfinished;
    @BindView(R.id.ll_expired_unfinished)
    LinearLayout mLlExpiredUnfinished;
    @BindView(R.id.db_unfinished_task)
    DrawableBoundsRadioButton mDbUnfinishedTask;
    @BindView(R.id.db_all_tasks)
    DrawableBoundsRadioButton mDbAllTasks;
    @BindView(R.id.tv_un_started)
    TextView mTvUnStarted;
    @BindView(R.id.line_1)
    View mLine1;
    @BindView(R.id.tv_doing_task)
    TextView mTvDoingTask;
    @BindView(R.id.line_2)
    View mLine2;
    @BindView(R.id.tv_finished)
    TextView mTvFinished;
    @BindView(R.id.ll_new_status)
    LinearLayout mLlNewStatus;

    /**
     * May be null; every callback checks it before forwarding, so without a listener only the
     * holder's own status restyling happens on a click.
     */
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final Context mContext;
    /**
     * Same object the caller passed to bind(); status clicks change its status field in place, so
     * the caller's filter sees the new code too.
     */
    private TaskFilter mTaskFilter;
    /**
     * Kept, like mIsFromProjectList, only so status clicks can pass the same counts and flag back
     * into bind().
     */
    private TwoTypeTaskCount mTwoTypeTaskCount;
    /**
     * Copies of the two overdue counts; checkStatus() reads them to choose the grayed empty
     * styling when nothing is overdue.
     */
    private int mUnStartCount;
    private int mExpiredUnFinished;
    private boolean mIsFromProjectList;

    /**
     * Shared by all seven status views. The outer listener is told about the click first, while
     * mTaskFilter.status still holds the old code; only then is the new code written and bind()
     * rerun. Round trip example: tapping tv_doing_task sets status 3, bind() maps 3 to
     * checkStatus(5), and position 5 highlights that same view. Every id here maps back to its own
     * position in the same way.
     */
    View.OnClickListener mTaskStatusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnRecyclerItemClickListener != null)
                mOnRecyclerItemClickListener.onItemClick(v, getLayoutPosition());

            switch (v.getId()) {
                case R.id.ll_over_not_started:
                    mTaskFilter.status = 4;
                    break;
                case R.id.ll_expired_unfinished:
                    mTaskFilter.status = 5;
                    break;
                case R.id.db_unfinished_task:
                    mTaskFilter.status = 0;
                    break;
                case R.id.db_all_tasks:
                    mTaskFilter.status = -1;
                    break;
                case R.id.tv_un_started:
                    mTaskFilter.status = 2;
                    break;
                case R.id.tv_doing_task:
                    mTaskFilter.status = 3;
                    break;
                case R.id.tv_finished:
                    mTaskFilter.status = 1;
                    break;
            }
            // Rebinding with the stored objects refreshes the whole header, not just the status
            // row, including the sort and area radio selections.
            bind(mTaskFilter, mTwoTypeTaskCount, mIsFromProjectList);
        }
    };

    public ProjectFilterHeadViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener, boolean isMyTaskList) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so the root's layout params are generated for it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_filter_header, parent, false));
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        mContext = parent.getContext();
        // Must come before all the wiring below, because the @BindView fields stay null until this
        // call fills them.
        ButterKnife.bind(this, itemView);
        // The tag, sub-task sort and charger rows only forward the click with their own view; the
        // holder changes no state for them.
        RxViewUtil.clicks(mLlTag).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null)
                    mOnRecyclerItemClickListener.onItemClick(mLlTag, getLayoutPosition());
            }
        });

        RxViewUtil.clicks(mLlSubTaskSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null)
                    mOnRecyclerItemClickListener.onItemClick(mLlSubTaskSort, getLayoutPosition());
            }
        });

        RxViewUtil.clicks(mLlCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(mLlCharger, getLayoutPosition());
                }
            }
        });

        // Sub-task sort visibility is fixed once here from isMyTaskList, while the choice between
        // the two status layouts is made again on every bind().
        if (isMyTaskList) {
            mLlSubTaskSort.setVisibility(View.VISIBLE);
        } else {
            mLlSubTaskSort.setVisibility(View.GONE);
        }

        // 状态类型
        mRgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reports the newly checked button rather than the group, so the listener can tell
                // the three status options apart by view. bind() does not set this group's
                // selection.
                switch (checkedId) {
                    case R.id.rb_status_all:
                        if (mOnRecyclerItemClickListener != null)
                            mOnRecyclerItemClickListener.onItemClick(mRbStatusAll, getLayoutPosition());
                        break;
                    case R.id.rb_status_going:
                        if (mOnRecyclerItemClickListener != null)
                            mOnRecyclerItemClickListener.onItemClick(mRbStatusGoing, getLayoutPosition());
                        break;
                    case R.id.rb_status_finished:
                        if (mOnRecyclerItemClickListener != null)
                            mOnRecyclerItemClickListener.onItemClick(mRbStatusFinished, getLayoutPosition());
                        break;
                }
            }
        });

        // 排序规则
        mRgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // bind() calls mRgSort.check(), and RadioGroup fires this listener whenever the
                // checked id changes, so rebinding with a different sort code is reported here as
                // if that button were tapped. rb_sort_priority, which bind() can check for sort 0,
                // has no case and is not reported.
                switch (checkedId) {
                    case R.id.rb_sort_last_modified:
                        if (mOnRecyclerItemClickListener != null)
                            mOnRecyclerItemClickListener.onItemClick(mRbSortLastModified, getLayoutPosition());
                        break;
                    case R.id.rb_sort_expire_date:
                        if (mOnRecyclerItemClickListener != null)
                            mOnRecyclerItemClickListener.onItemClick(mRbSortExpireDate, getLayoutPosition());
                        break;
                    case R.id.rb_sort_create_time:
                        if (mOnRecyclerItemClickListener != null)
                            mOnRecyclerItemClickListener.onItemClick(mRbSortCreateTime, getLayoutPosition());
                        break;
                    case R.id.rb_sort_charger:
                        if (mOnRecyclerItemClickListener != null)
                            mOnRecyclerItemClickListener.onItemClick(mRbSortCharger, getLayoutPosition());
                        break;
                    case R.id.rb_sort_letter:
                        if (mOnRecyclerItemClickListener != null)
                            mOnRecyclerItemClickListener.onItemClick(mRbSortLetter, getLayoutPosition());
                        break;
                }
            }
        });

        // 查看范围
        mRgArea.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // As with the sort group, bind() checks rb_area_all or rb_area_going for
                // filterType 6 or 7, and a change made that way also reaches the listener.
                switch (checkedId) {
                    case R.id.rb_area_all:
                        if (mOnRecyclerItemClickListener != null)
                            mOnRecyclerItemClickListener.onItemClick(mRbAreaAll, getLayoutPosition());
                        break;
                    case R.id.rb_area_going:
                        if (mOnRecyclerItemClickListener != null)
                            mOnRecyclerItemClickListener.onItemClick(mRbAreaGoing, getLayoutPosition());
                        break;
                }
            }
        });

        // All seven status views share one listener that tells them apart by view id.
        mLlOverNotStarted.setOnClickListener(mTaskStatusClickListener);
        mLlExpiredUnfinished.setOnClickListener(mTaskStatusClickListener);
        mDbUnfinishedTask.setOnClickListener(mTaskStatusClickListener);
        mDbAllTasks.setOnClickListener(mTaskStatusClickListener);
        mTvUnStarted.setOnClickListener(mTaskStatusClickListener);
        mTvDoingTask.setOnClickListener(mTaskStatusClickListener);
        mTvFinished.setOnClickListener(mTaskStatusClickListener);
    }


    /**
     * Call again whenever the filter or counts change. Each call reapplies counts, layout
     * visibility and tips, but the sort, sub-task sort, status and area switches skip codes they
     * don't list, so a reused holder then keeps whatever the previous binding set for those views.
     */
    public void bind(TaskFilter taskFilter, TwoTypeTaskCount twoTypeTaskCount, boolean isFromProjectList) {
        this.mTaskFilter = taskFilter;
        mTwoTypeTaskCount = twoTypeTaskCount;
        // The counts are stored here, before checkStatus() runs further down, because its empty
        // styling depends on them.
        mUnStartCount = twoTypeTaskCount.overNotStarted;
        mExpiredUnFinished = twoTypeTaskCount.expiredUnfinished;
        mIsFromProjectList = isFromProjectList;

        mTvOverNotStartNum.setText(String.valueOf(mUnStartCount));
        mTvExpiredUnfinishedNum.setText(String.valueOf(mExpiredUnFinished));
        // Project lists show the newer status row (mLlNewStatus) and hide the radio group; all
        // other lists do the opposite.
        if (mIsFromProjectList) {
            mRgStatus.setVisibility(View.GONE);
            mLlNewStatus.setVisibility(View.VISIBLE);
        } else {
            mRgStatus.setVisibility(View.VISIBLE);
            mLlNewStatus.setVisibility(View.GONE);
        }

        // mTagVMList must be non-null; its size fills the format, so three selected tags produce
        // the string formatted with 3.
        if (taskFilter.mTagVMList.size() != 0) {
            mTvSelectedTagTips.setVisibility(View.VISIBLE);
            mTvSelectedTagTips.setText(mContext.getString(R.string.already_selected_some_tag_format, taskFilter.mTagVMList.size()));
        } else {
            mTvSelectedTagTips.setVisibility(View.GONE);
        }

        // mChargeIds is a comma-separated id list and the charger count is the number of pieces:
        // "12,34,56" gives 3. String.split drops trailing empty pieces, so "12,34," counts 2.
        if (!TextUtils.isEmpty(taskFilter.mChargeIds)) {
            String[] chargeIds = taskFilter.mChargeIds.split(",");
            mTvSelectedChargerTips.setText(mContext.getString(R.string.already_selected_charger_format, chargeIds.length));
            mTvSelectedChargerTips.setVisibility(View.VISIBLE);
        } else {
            mTvSelectedChargerTips.setVisibility(View.GONE);
        }

        // Sort codes 0, 1, 2, 3, 5 and 10 each select one button; code 4 or any other value leaves
        // the group's current selection as it was.
        switch (taskFilter.sort) {
            case 0:
                mRgSort.check(R.id.rb_sort_priority);
                break;
            case 1:
                mRgSort.check(R.id.rb_sort_letter);
                break;
            case 2:
                mRgSort.check(R.id.rb_sort_expire_date);
                break;
            case 3:
                mRgSort.check(R.id.rb_sort_create_time);
                break;
            case 5:
                mRgSort.check(R.id.rb_sort_charger);
                break;
            case 10:
                mRgSort.check(R.id.rb_sort_last_modified);
                break;
        }


        // Sub-task sort is shown as tip text rather than a radio selection. It uses the same codes
        // as sort except 0, and an unlisted code keeps the previous text.
        switch (taskFilter.subTaskSort) {
            case 1:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_title);
                break;
            case 2:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_expire_date);
                break;
            case 3:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_create_date);
                break;
            case 5:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_charger);
                break;
            case 10:
                mTvSubTaskSortTips.setText(R.string.task_drop_down_list_advanced_search_sort_last_update);
                break;
        }

        // Translates the filter's status code into checkStatus()'s position index: -1→3, 0→2, 1→6,
        // 2→4, 3→5, 4→0, 5→1. The click listener above applies the inverse mapping, so the two
        // tables must change together.
        switch (taskFilter.status) {
            case -1:
                checkStatus(3);
                break;
            case 0:
                checkStatus(2);
                break;
            case 1:
                checkStatus(6);
                break;
            case 2:
                checkStatus(4);
                break;
            case 3:
                checkStatus(5);
                break;
            case 4:
                checkStatus(0);
                break;
            case 5:
                checkStatus(1);
                break;
        }

        // Only filterType 6 and 7 affect the area group; any other type leaves its selection
        // unchanged.
        switch (taskFilter.filterType) {
            case 6:
                mRgArea.check(R.id.rb_area_all);
                break;
            case 7:
                mRgArea.check(R.id.rb_area_going);
                break;
        }
    }

    /**
     * Styles every status view from one index. The view at position is drawn checked with white
     * text, and each other view is drawn according to how it relates to that position. Because
     * every view is written on each call, the previous selection needs no separate reset.
     */
    private void checkStatus(int position) {
        // 0:逾期未开始 1:逾期未完成 2:未完成 3:所有任务 4:未开始 5:进行中 6:已完成
        mLlOverNotStarted.setBackground(position == 0 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_onver_nostart_checked) : (mUnStartCount == 0 && mExpiredUnFinished == 0 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_item_empty) : mContext.getResources().getDrawable(R.drawable.bg_task_filter_onver_nostart_uncheck)));
        // Both overdue blocks share the emptiness rule. When a block is not checked, the gray
        // empty look applies only if both counts are 0, so with mUnStartCount 0 and
        // mExpiredUnFinished 2 each block keeps its normal uncheck background and colored number.
        // The labels stay text_gray_3 whenever they are not checked.
        mTvOverNotStartNum.setTextColor(position == 0 ? mContext.getResources().getColor(R.color.white) : (mUnStartCount == 0 && mExpiredUnFinished == 0 ? mContext.getResources().getColor(R.color.text_gray_3) : mContext.getResources().getColor(R.color.my_attenton_border)));
        mTvOverNotStart.setTextColor(position == 0 ? mContext.getResources().getColor(R.color.white) : (mUnStartCount == 0 ? mContext.getResources().getColor(R.color.text_gray_3) : mContext.getResources().getColor(R.color.text_gray_3)));
        // Position 1 highlights the overdue-unfinished block; its unchecked number is red while
        // either count is nonzero.
        mLlExpiredUnfinished.setBackground(position == 1 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_unfinshed_checked) : (mExpiredUnFinished == 0 && mUnStartCount == 0 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_item_empty) : mContext.getResources().getDrawable(R.drawable.bg_task_filter_over_unfinshed_uncheck)));
        mTvExpiredUnfinishedNum.setTextColor(position == 1 ? mContext.getResources().getColor(R.color.white) : (mExpiredUnFinished == 0 && mUnStartCount == 0 ? mContext.getResources().getColor(R.color.text_gray_3) : mContext.getResources().getColor(R.color.red)));
        mTvExpiredUnfinished.setTextColor(position == 1 ? mContext.getResources().getColor(R.color.white) : (mExpiredUnFinished == 0 ? mContext.getResources().getColor(R.color.text_gray_3) : mContext.getResources().getColor(R.color.text_gray_3)));
        // Unfinished (2) and all tasks (3) are radio buttons, so their own checked state carries
        // the selection.
        mDbUnfinishedTask.setChecked(position == 2);
        mDbAllTasks.setChecked(position == 3);
        // In the three-part row, position 2 gives not-started and in-progress the relevance shape,
        // and position 3 gives it to all three parts. Position 2, for example, leaves finished on
        // the unchecked shape and colors only mLine1 with the relevance border.
        mTvUnStarted.setBackground(position == 4 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) :
                ((position == 2 || position == 3) ? mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_relevance) : mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_unchecked)));
        mTvUnStarted.setTextColor(position == 4 ? mContext.getResources().getColor(R.color.white) :
                ((position == 2 || position == 3) ? mContext.getResources().getColor(R.color.text_main) : mContext.getResources().getColor(R.color.text_main)));
        mTvDoingTask.setBackground(position == 5 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) :
                ((position == 2 || position == 3) ? mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_relevance) : mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_unchecked)));
        mTvDoingTask.setTextColor(position == 5 ? mContext.getResources().getColor(R.color.white) :
                ((position == 2 || position == 3) ? mContext.getResources().getColor(R.color.text_main) : mContext.getResources().getColor(R.color.text_main)));
        // Finished takes the relevance styling only for position 3, unlike the other two parts.
        mTvFinished.setBackground(position == 6 ? mContext.getResources().getDrawable(R.drawable.bg_task_filter_item_all_task_checked) :
                (position == 3 ? mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_relevance) : mContext.getResources().getDrawable(R.drawable.shape_task_filter_3_style_unchecked)));
        mTvFinished.setTextColor(position == 6 ? mContext.getResources().getColor(R.color.white) :
                ((position == 3) ? mContext.getResources().getColor(R.color.text_main) : mContext.getResources().getColor(R.color.text_main)));
        // mLine1 takes the relevance border color for positions 2 and 3, and mLine2 only for
        // position 3; otherwise both lines use video_progress_bg.
        mLine1.setBackgroundColor((position == 2 || position == 3) ? mContext.getResources().getColor(R.color.task_3_style_relevance_border) : mContext.getResources().getColor(R.color.video_progress_bg));
        mLine2.setBackgroundColor((position == 3) ? mContext.getResources().getColor(R.color.task_3_style_relevance_border) : mContext.getResources().getColor(R.color.video_progress_bg));
    }
}
