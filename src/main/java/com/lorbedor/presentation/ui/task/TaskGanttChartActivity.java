/*
 * Draws a Gantt chart of a folder's tasks, one block of bar rows per person in charge (each
 * ChargeTasksKV), beside a left column of avatars and under a horizontally scrolling calendar
 * ruler. Data arrives through renderData and handleTime normalises its dates. refreshView then
 * rebuilds the avatars, the ruler for the current mode (day, week or month) with its grid lines,
 * and, after short posted delays so the ruler has been laid out, the bars, each placed by matching
 * a task date's tag against the ruler cells' tags. Display settings live in fields, while per-task
 * isShow and isExpend flags live on the shared task objects, and every rebuild reads both. Socket
 * events patch the same task lists in place, a rebuild requested while the screen is not on top
 * waits for onResume through mDataChanged, and paired scroll listeners keep the ruler, avatar and
 * bar panes aligned.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.net.task.ChargeTasksKV;
import com.lorbedor.data.model.net.task.FolderTaskGanttData;
import com.lorbedor.data.model.net.task.GanttTasks;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.task.presenter.ITaskGanttChartPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskGanttChartView;
import com.lorbedor.presentation.ui.task.view.customView.ChartMemberDragView;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.ProjectGanttBottomPopWindow;
import com.lorbedor.presentation.ui.task.view.customView.TaskMemberChartView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.AppUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class TaskGanttChartActivity extends BaseActivityV2 implements ITaskGanttChartView {
    /**
     * Horizontal row of ruler cells. Its children's getLeft values are the x coordinates every
     * task bar is positioned against, and its measured width is used as the full chart width.
     */
    @BindView(R.id.ll_top_calendar)
    LinearLayout mLlTopCalendar;
    /**
     * Holds one vertical block per person, in chargeTasksKV order, plus an optional filler view
     * tagged "empty" that pads short content down to the screen bottom.
     */
    @BindView(R.id.ll_task_container)
    LinearLayout mLlTaskContainer;
    /**
     * Receives the vertical grid lines that refreshLineBg draws behind the task rows, one per
     * ruler cell boundary.
     */
    @BindView(R.id.ll_right_bg)
    LinearLayout mLlRightBg;
    /**
     * The ruler and the task area scroll horizontally as a pair; each one's listener in setView
     * copies its offset onto the other.
     */
    @BindView(R.id.hor_calendar_view)
    MyHorizontalScrollview mHorCalendarView;
    @BindView(R.id.hor_container_view)
    MyHorizontalScrollview mHorContainerView;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;
    @BindView(R.id.ll_add_task)
    LinearLayout mLlAddTask;
    /**
     * The right (bars) and left (avatars) vertical scroll views are kept at the same offset by the
     * listeners set in setView.
     */
    @BindView(R.id.right_scrollview)
    MyVerticalScrollview mRightScrollview;
    @BindView(R.id.left_scrollview)
    MyVerticalScrollview mLeftScrollView;
    /**
     * One avatar row per person, index-aligned with chargeTasksKV; changeLeftFloatUserView reads
     * the rows' tops and heights to find which person is at the top of the scrolled column.
     */
    @BindView(R.id.ll_left_user)
    LinearLayout mLlLeftUser;
    /**
     * Holds the lines drawn across the ruler at month boundaries.
     */
    @BindView(R.id.ll_top_bg_line)
    LinearLayout mLlTopBgLine;
    /**
     * Holds the single one-cell-wide background that marks today's column.
     */
    @BindView(R.id.rl_current_day_bg)
    RelativeLayout mRlCurrentDayBg;
    @BindView(R.id.fab_exit)
    FloatingActionButton mFabExit;
    @BindView(R.id.fab_select_show_mode)
    FloatingActionButton mFabSelectShowMode;
    @BindView(R.id.riv_current_user_avatar)
    RoundedImageView mRivCurrentUserAvatar;
    @BindView(R.id.tv_current_task_count)
    TextView mTvCurrentTaskCount;
    /**
     * Drag handle whose movement changes the right padding of the avatar column, see
     * registerDragListener.
     */
    @BindView(R.id.iv_drag)
    ChartMemberDragView mIvDrag;
    /**
     * Sticky header showing the person whose rows are currently at the top; filled by
     * changeFloatUserData and shown or hidden by changeLeftFloatUserView.
     */
    @BindView(R.id.float_current_user)
    LinearLayout mFloatCurrentUser;
    @BindView(R.id.tv_current_user_name)
    TextView mTvCurrentUserName;
    /**
     * Holds the separators drawn between person blocks; resized to the task container's size in
     * the second posted pass of renderTrueTaskBarView.
     */
    @BindView(R.id.ll_right_vertical_line_bg)
    LinearLayout mLlRightVerticalLineBg;

    Space mEmptySpace;
    ImageView mImageView2;
    RoundedImageView mRivAvatar;
    TextView mTvDayAndWeek;
    TextView mTvMonth;
    TextView mTvTaskCount;
    TextView mTvUserName;
    View mVDivider;

    /**
     * Folder id filled by Bundler.inject from the launch extras; used for both initial requests
     * and for every full reload triggered by a socket event.
     */
    @Arg
    String mFolderId;

    /**
     * Set when data changes while another screen is on top, so onResume rebuilds once instead of
     * rebuilding invisible views.
     */
    private boolean mDataChanged;

    /**
     * Injected in initInjector; also handed to the base class through bindPresenter.
     */
    @Inject
    ITaskGanttChartPresenter mPresenter;
    /**
     * Pixel sizes computed once in setView: a task row is 40dp high, the ruler 48dp, bars from
     * 232dp wide drop their title for some time types, and a title is at most 192dp wide.
     */
    private int mLineHeight;
    private int mTopCalendarHeight;
    private int mTotalDays;
    private int mTimeMinTextLength;
    private int mMaxTextWidth;
    private int mStartYear;

    /**
     * Ruler range as yyyy-MM-dd HH:mm:ss strings. These initial values only feed the first
     * mTotalDays computed in setView; refreshDataTime replaces both before any ruler is built, and
     * the renderers split the date part back into year, month and day.
     */
    private String mStartTime = "2017-06-24 00:00:00";
    private String mEndTime = "2017-08-31 00:00:00";
    //0为day，1为week，2为month
    private int mShowMode = 0;
    /**
     * When false, the day ruler leaves out Saturday and Sunday cells and each week cell spans
     * Monday to Friday; when true, every day is shown and weeks end on Sunday.
     */
    private boolean mShowWeekend = false;
    /**
     * Depth filter used by changeShowGrade: 6 shows every task, any other value hides tasks whose
     * ancestor count is at least this value.
     */
    private int mShowGrade = 6;
    /**
     * Cursor shared by the three ruler renderers; each renderer resets its year, month and day
     * from mStartTime before walking forward one day at a time, so no renderer depends on where
     * the previous one left it.
     */
    private Calendar mCalendar;
    /**
     * Captured once in setView and used by the month ruler as "today", whereas the day and week
     * rulers take a fresh Calendar on each render.
     */
    private Calendar mCurrentCalendar;
    /**
     * Avatar rows from the latest renderLeftUserView, each tagged with its account id; the second
     * posted pass of the bar render matches them to task blocks to copy heights.
     */
    private ArrayList<View> mUserAvatarViews = new ArrayList<>();
    /**
     * Every ruler cell created for the current mode, tagged with its date key. In day mode with
     * weekends hidden it also holds the Saturday and Sunday cells that were never added to the
     * ruler, which therefore keep a left of 0.
     */
    private ArrayList<View> mTopCalendarViews = new ArrayList<>();
    /**
     * Total width of weekend cells skipped so far by the weekdays-only day ruler; subtracted from
     * later line positions and reset to 0 by refreshLineBg.
     */
    private int mNeedReduce;
    /**
     * x positions of ruler cell boundaries, in order; a renderer fills it and refreshLineBg draws
     * and then clears it.
     */
    private ArrayList<Integer> mLineLeftLines = new ArrayList<>();
    /**
     * The boundaries whose cell shows a month or year label; refreshLineBg draws these with the
     * month-line layout.
     */
    private ArrayList<Integer> mTopLeftLines = new ArrayList<>();
    /**
     * Current chart data. Its task objects carry the isShow and isExpend flags and are changed in
     * place by changeShowGrade, expendTask and socket updates.
     */
    private FolderTaskGanttData mFolderTaskGanttData;
    /**
     * Filled by the week ruler with one entry per week cell, mapping the cell's tag to
     * "startDay|endDay".
     */
    private ArrayList<HashMap<String, String>> mMaps = new ArrayList<>();
    /**
     * x of today's cell, or -1 when today is outside the ruler; renderers set it, refreshLineBg
     * draws it and the first bar render scrolls to it.
     */
    private int mCurrentDayBgLeft = -1;
    /**
     * Null until renderProjectDetail runs; task creation and socket subscription do nothing while
     * it is null.
     */
    private ProjectDetail mProjectDetail;
    /**
     * Buffer for the right scroll view's screen position, used when sizing the bottom filler.
     */
    private int[] mLocationRightContainer = new int[2];
    /**
     * Index of the person whose avatar row is at the top of the scrolled column; drives which
     * person the sticky header shows.
     */
    private int mCurrentUserIndex = 0;
    /**
     * Task blocks from the latest bar render, each with id accountId.hashCode() so the second pass
     * can pair it with the avatar row tagged with that account id.
     */
    private ArrayList<LinearLayout> mUserLayouts = new ArrayList<>();
    /**
     * 4dp: the minimum width of any bar and the small nudge the offset methods use at cell edges.
     */
    private int minOutterWidth;

    /**
     * Order matters: Bundler.inject must fill mFolderId before initData uses it, and the bus
     * registration is what lets onModeChange and onEventSocketReceived receive posts; onDestroy
     * unregisters.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onLayoutInflated() {
        super.onLayoutInflated();
    }

    /**
     * Index before the latest changeLeftFloatUserView step; compared afterwards to decide whether
     * the sticky header needs new data.
     */
    private int mLastUserIndex = 0;

    /**
     * Computes pixel sizes, hooks up the drag handle, the mode popup, the paired scroll listeners
     * and the buttons. No chart is drawn here; drawing waits for renderData.
     */
    @Override
    protected void setView() {
        minOutterWidth = DisplayUtil.dp2Px(4);
        mTopCalendarHeight = DisplayUtil.dp2Px(48);
        mTimeMinTextLength = DisplayUtil.dp2Px(232);
        mMaxTextWidth = DisplayUtil.dp2Px(192);
        mLineHeight = DisplayUtil.dp2Px(40);
        // mCalendar is the reusable ruler cursor; mCurrentCalendar freezes "today" for the month
        // ruler at the moment the screen is set up.
        mCalendar = Calendar.getInstance();
        mCurrentCalendar = Calendar.getInstance();
        // Uses the initial mStartTime and mEndTime; refreshDataTime recomputes this value before
        // any ruler loop reads it.
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime, mEndTime, "yyyy-MM-dd");
        registerDragListener();

        //选择显示模式
        RxViewUtil.clicks(mFabSelectShowMode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The popup receives the current mode, weekend flag and grade; settings posted
                // back as EventProjectGanttMode are applied in onModeChange.
                final ProjectGanttBottomPopWindow popWindow = new ProjectGanttBottomPopWindow(TaskGanttChartActivity.this, mShowMode, mShowWeekend, mShowGrade);
                popWindow.show(mRootView);
            }
        });

        // Each pane copies its scroll onto its partner. View.scrollTo does nothing when the offset
        // is already equal, so the partner's echo stops after one round instead of bouncing back
        // and forth.
        mHorCalendarView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mHorContainerView.scrollTo(scrollX, scrollY);
            }
        });

        mHorContainerView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mHorCalendarView.scrollTo(scrollX, scrollY);
            }
        });
        // Vertical pair: scrolling either side keeps the avatars level with their task blocks, and
        // both listeners update the sticky header for the new offset.
        mRightScrollview.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mLeftScrollView.scrollTo(0, scrollY);
                // Called from both vertical listeners, so one user scroll can reach it twice with
                // the same offset; the second call finds no row change.
                changeLeftFloatUserView(scrollY);
            }
        });

        mLeftScrollView.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mRightScrollview.scrollTo(0, scrollY);
                changeLeftFloatUserView(scrollY);
            }
        });

        // The exit button simply closes the screen; the timer and bus registration are released in
        // onDestroy.
        RxViewUtil.clicks(mFabExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // Ignored until the project detail has arrived. The loaded ProjectDetail is passed as the
        // folder, and when its project_id is empty the company id falls back to the literal
        // "project_mine".
        RxViewUtil.clicks(mLlAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mProjectDetail == null) {
                    return;
                }
                Bundler.taskCreateActivity(3, TaskGanttChartActivity.class, mProjectDetail.project_id)
                        .mCompanyId(TextUtils.isEmpty(mProjectDetail.project_id) ? "project_mine" : mProjectDetail.project_id)
                        .mFolder(mProjectDetail)
                        .start(TaskGanttChartActivity.this);
            }
        });
    }

    /**
     * Persists the three display settings; per-task expand state is not saved, and changeShowGrade
     * rebuilds it from the grade on the next render.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putInt("mode", mShowMode);
        outState.putBoolean("showWeekend", mShowWeekend);
        outState.putInt("grade", mShowGrade);
        super.onSaveInstanceState(outState);
    }


    /**
     * Restores the settings before the base class runs; a null bundle keeps the defaults of day
     * mode, weekends hidden and grade 6.
     */
    @Override
    protected void onRestoreInstanceState(final Bundle inState) {
        if (inState != null) {
            // Absent keys read as 0 and false, which would give day mode and grade 0.
            mShowMode = inState.getInt("mode");
            mShowWeekend = inState.getBoolean("showWeekend");
            mShowGrade = inState.getInt("grade");
        }
        super.onRestoreInstanceState(inState);
    }

    /**
     * Tracks which avatar row is at the top of the scrolled column and shows or hides the sticky
     * header. The index moves by at most one row per scroll event, so a fast fling catches up over
     * later events. Example with 120px rows at index 0: scrollY 130 is past the row's bottom at
     * 120, so the index becomes 1 and the header data is reloaded.
     */
    private void changeLeftFloatUserView(int scrollY) {
        // An index at or past the row count stops tracking for this event.
        if (mCurrentUserIndex >= mLlLeftUser.getChildCount()) {
            return;
        }
        // A negative index, left by stepping up from row 0, is clamped to 0 here and this event is
        // otherwise skipped.
        if (mCurrentUserIndex < 0) {
            mCurrentUserIndex = 0;
            return;
        }
        // Bottom edge of the current row in the column's own coordinates, which is what scrollY is
        // compared with.
        int top = mLlLeftUser.getChildAt(mCurrentUserIndex).getTop() + mLlLeftUser.getChildAt(mCurrentUserIndex).getMeasuredHeight();
        // Remembered so a change of row can be detected once both adjustments below have run.
        mLastUserIndex = mCurrentUserIndex;
        if (scrollY >= top) {
            mCurrentUserIndex++;
        }
        // Scrolled back above the current row's top: step up one row; this test uses the index
        // possibly raised just above.
        if (scrollY < mLlLeftUser.getChildAt(mCurrentUserIndex).getTop()) {
            mCurrentUserIndex--;
        }
        // The header is visible only while the scroll is at least one header height above the
        // current row's bottom, so it disappears as that edge reaches it.
        if (scrollY < top - mFloatCurrentUser.getMeasuredHeight()) {
            mFloatCurrentUser.setVisibility(View.VISIBLE);
        } else {
            mFloatCurrentUser.setVisibility(View.GONE);
        }
        // Header data is reloaded only when the row actually changed, avoiding an image load on
        // every scroll pixel.
        if (mLastUserIndex != mCurrentUserIndex) {
            changeFloatUserData();
        }
    }

    /**
     * Copies the avatar, name and visible-task count of the person at mCurrentUserIndex into the
     * sticky header. Does nothing before data arrives or when the index is out of range; a blank
     * name leaves the previous name showing.
     */
    private void changeFloatUserData() {
        if (mFolderTaskGanttData != null
                && mFolderTaskGanttData.chargeTasksKV != null
                && mCurrentUserIndex < mFolderTaskGanttData.chargeTasksKV.size()) {
            if (mCurrentUserIndex < 0 || mCurrentUserIndex > mFolderTaskGanttData.chargeTasksKV.size() - 1) {
                return;
            }
            ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(mCurrentUserIndex);
            ImageLoader.displayAvatar(this, chargeTasksKV.charge.avatar, mRivCurrentUserAvatar);
            if (!StringUtil.isBlank(chargeTasksKV.charge.fullname)) {
                mTvCurrentUserName.setText(chargeTasksKV.charge.fullname);
            }
            // Counts of 1000 or more show as "999+"; a count of 0 hides the badge.
            if (getTaskShowSize(chargeTasksKV) > 0) {
                mTvCurrentTaskCount.setVisibility(View.VISIBLE);
                mTvCurrentTaskCount.setText(getTaskShowSize(chargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(chargeTasksKV)) : "999+");
            } else {
                mTvCurrentTaskCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Subscribes to socket pushes for the loaded project's folder_id and the current user's
     * contact id; a no-op until renderProjectDetail has stored the project.
     */
    private void registerSocketMessage() {
        if (mProjectDetail == null) {
            return;
        }
        util().socketManager().subscribeProject(mProjectDetail.folder_id, mPresenter.getCurUser().contactId);
    }

    // 十分钟后重新订阅项目的socket消息
    private CountDownTimer mCountDownTimer = new CountDownTimer(10 * 60 * 1000, 1000) {

        // Ticks every second but ignores them; only onFinish has an effect.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Fires once, ten minutes after renderProjectDetail started the timer, and subscribes
        // again; it does not restart the timer, and onDestroy cancels a pending run.
        @Override
        public void onFinish() {
            registerSocketMessage();
        }
    };

    /**
     * Dragging the handle slides the avatar column, the add-task row and the sticky header
     * together by setting their right padding, always kept between -76dp and 0.
     */
    private void registerDragListener() {
        mIvDrag.setOnImageviewDragListener(new ChartMemberDragView.OnImageviewDragListener() {
            @Override
            public void onDraging(float value) {
                int newvalue;
                // The drag value is added to the current padding and clamped. Example at 3x
                // density, where 76dp is 228px: padding -100 with value -200 gives -300, clamped
                // to -228; value +150 gives +50, clamped to 0.
                if ((int) (mLlLeftUser.getPaddingRight() + value) >= 0) {
                    newvalue = 0;
                } else if ((int) (mLlLeftUser.getPaddingRight() + value) <= -DisplayUtil.dp2Px(76)) {
                    newvalue = -DisplayUtil.dp2Px(76);
                } else {
                    newvalue = (int) (mLlLeftUser.getPaddingRight() + value);
                }
                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(), mLlLeftUser.getPaddingTop(),
                        newvalue, mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(),
                        newvalue, mLlAddTask.getPaddingBottom());
                // The sticky header takes its left, top and bottom padding from the add-task row
                // and only the right padding from the drag.
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(),
                        newvalue, mLlAddTask.getPaddingBottom());
                //发消息给activity，判断是否拦截点击事件
                MDEventBus.getBus().post(new EventInterceptDragEvent(true));
            }

            // On release the padding snaps to the nearer end: below -38dp it goes fully to -76dp,
            // otherwise back to 0. Example at 3x, where half of 228px is 114px: -100px is not
            // below -114px and snaps to 0, while -120px snaps to -228px.
            @Override
            public void onDragEnd() {
                int value = mLlLeftUser.getPaddingRight() < -DisplayUtil.dp2Px(76) / 2 ? -DisplayUtil.dp2Px(76) : 0;
                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(), mLlLeftUser.getPaddingTop(),
                        value, mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(),
                        value, mLlAddTask.getPaddingBottom());
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(),
                        value, mLlAddTask.getPaddingBottom());
                //发消息给activity，判断是否拦截点击事件
                MDEventBus.getBus().post(new EventInterceptDragEvent(false));
            }
        });
    }

    /**
     * Requests the chart data and the project detail for the folder; renderData and
     * renderProjectDetail are this view's entry points for those results.
     */
    @Override
    protected void initData() {
        mPresenter.getFolderTaskGantt(mFolderId);
        mPresenter.getProjectDetailById(mFolderId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Entry point for fresh chart data: normalises dates, resets every task to shown and not
     * collapsed, then rebuilds at once when this screen is on top, or marks the data dirty so
     * onResume rebuilds.
     */
    @Override
    public void renderData(FolderTaskGanttData folderTaskGanttData) {
        // Dates are normalised before the data is stored, because every later parse in this class
        // uses the yyyy-MM-dd HH:mm:ss pattern.
        handleTaskTime(folderTaskGanttData);
        mFolderTaskGanttData = folderTaskGanttData;
        doData();
        if (AppUtil.isTopOfStack(this)) {
            refreshView();
        } else {
            mDataChanged = true;
        }
    }

    //将data中有关时间的处理
    private void handleTaskTime(FolderTaskGanttData folderTaskGanttData) {
        for (ChargeTasksKV chargeTasksKV : folderTaskGanttData.chargeTasksKV) {
            for (GanttTasks ganttTasks : chargeTasksKV.tasks) {
                handleTime(ganttTasks);
            }
        }
    }

    /**
     * Converts each non-empty time string from the API's format into yyyy-MM-dd HH:mm:ss through
     * DateUtil.getDateStrFromAPI. Empty or null fields stay as they are, and the bar renderer
     * later treats them as missing dates. Socket updates call it too, so every stored time shares
     * one format.
     */
    private void handleTime(GanttTasks ganttTasks) {
        if (!TextUtils.isEmpty(ganttTasks.start_time)) {
            ganttTasks.start_time = DateUtil.getDateStrFromAPI(ganttTasks.start_time, "yyyy-MM-dd HH:mm:ss");
        }
        if (!TextUtils.isEmpty(ganttTasks.dead_line)) {
            ganttTasks.dead_line = DateUtil.getDateStrFromAPI(ganttTasks.dead_line, "yyyy-MM-dd HH:mm:ss");
        }
        if (!TextUtils.isEmpty(ganttTasks.completeTime)) {
            ganttTasks.completeTime = DateUtil.getDateStrFromAPI(ganttTasks.completeTime, "yyyy-MM-dd HH:mm:ss");
        }
    }

    /**
     * Clears the dirty flag first and rebuilds everything; changeShowMode recreates the avatar
     * column again at its end, once changeShowGrade has settled which tasks are visible.
     */
    private void refreshView() {
        mDataChanged = false;
        renderLeftUserView();
        changeShowMode();
    }

    /**
     * Stores the project, subscribes to its socket channel and starts the ten-minute timer that
     * subscribes once more.
     */
    @Override
    public void renderProjectDetail(ProjectDetail projectDetail) {
        mProjectDetail = projectDetail;
        registerSocketMessage();
        mCountDownTimer.start();
    }

    /**
     * Marks every task visible and not collapsed. changeShowGrade overwrites these flags on the
     * next changeShowMode, so they mainly matter to counts read before that, such as the first
     * avatar pass in refreshView.
     */
    private void doData() {
        for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
            ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
            for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                GanttTasks ganttTasks = chargeTasksKV.tasks.get(j);
                ganttTasks.isShow = true;
                ganttTasks.isExpend = false;
            }
        }
    }

    /**
     * Rebuilds one avatar row per person in chargeTasksKV order, so child index i matches person i
     * for the sticky header. Each row's tag is the account id, which the bar renderer's second
     * pass compares with task blocks whose id is that id's hashCode.
     */
    private void renderLeftUserView() {
        mLlLeftUser.removeAllViews();
        mUserAvatarViews.clear();
        for (ChargeTasksKV chargeTasksKV : mFolderTaskGanttData.chargeTasksKV) {
            // Inflated without a parent, so the row gets the vertical LinearLayout's default
            // params on addView; the height sync later casts them to LinearLayout.LayoutParams.
            View view = LayoutInflater.from(this).inflate(R.layout.item_project_left_user, null, false);
            RoundedImageView rivUserAvatar = (RoundedImageView) view.findViewById(R.id.riv_avatar);
            TextView tvTaskCount = (TextView) view.findViewById(R.id.tv_task_count);
            TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
            view.setTag(chargeTasksKV.charge.accountId);
            Space emptySpace = (Space) view.findViewById(R.id.empty_space);
            mUserAvatarViews.add(view);
            ImageLoader.displayImage(this, chargeTasksKV.charge.avatar, rivUserAvatar);
            tvUserName.setText(chargeTasksKV.charge.fullname);
            // Same badge rule as the sticky header: 1000 or more reads "999+", zero hides it.
            if (getTaskShowSize(chargeTasksKV) > 0) {
                tvTaskCount.setVisibility(View.VISIBLE);
                tvTaskCount.setText(getTaskShowSize(chargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(chargeTasksKV)) : "999+");
            } else {
                tvTaskCount.setVisibility(View.GONE);
            }
            mLlLeftUser.addView(view);
        }
    }

    /**
     * Number of tasks with isShow set, or 0 when the person is marked hidden or has no task list.
     * Example: five tasks of which grade filtering hid two give 3.
     */
    private int getTaskShowSize(ChargeTasksKV chargeTasksKV) {
        int count = 0;
        if (chargeTasksKV.tasks != null && !chargeTasksKV.charge.hidden) {
            for (GanttTasks ganttTasks : chargeTasksKV.tasks) {
                if (ganttTasks.isShow) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Full rebuild for the current settings, in an order that matters: refreshDataTime sets the
     * range, a renderer builds the ruler and grid, changeShowGrade sets visibility flags, and only
     * then are bars and avatar counts drawn. Resetting mCurrentDayBgLeft first lets a renderer
     * leave -1 when today is outside the range.
     */
    private void changeShowMode() {
        refreshDataTime();
        mCurrentDayBgLeft = -1;
        switch (mShowMode) {
            case 0:
                renderTopCalendarDayView(mShowWeekend);
                break;
            case 1:
                renderTopCalendarWeekView(mShowWeekend);
                break;
            case 2:
                renderTopCalendarYearView();
                break;
        }
        // Runs after the ruler and before the bars, because the bar pass skips every task whose
        // isShow is false.
        changeShowGrade();
        renderTrueTaskBarView();
        // Redrawn last so each badge counts only the tasks the grade filter left visible.
        renderLeftUserView();
    }

    /**
     * Sets isShow and isExpend from each task's depth (its ancestorIds count) and mShowGrade,
     * discarding any manual expand state. Grade 6 shows everything with isExpend false. With grade
     * 2, for example, a root task (0 ancestors) is shown normally, a child (1 ancestor) is shown
     * but marked collapsed so it gets the plus icon, and anything with 2 or more ancestors is
     * hidden.
     */
    private void changeShowGrade() {
        for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
            ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
            for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                GanttTasks ganttTasks = chargeTasksKV.tasks.get(j);

                if (mShowGrade == 6) {
                    ganttTasks.isExpend = false;
                    ganttTasks.isShow = true;
                } else {
                    if (ganttTasks.ancestorIds.size() < mShowGrade - 1) {
                        ganttTasks.isExpend = false;
                        ganttTasks.isShow = true;
                    } else if (ganttTasks.ancestorIds.size() < mShowGrade) {
                        ganttTasks.isExpend = true;
                        ganttTasks.isShow = true;
                    } else {
                        ganttTasks.isExpend = true;
                        ganttTasks.isShow = false;
                    }
                }
            }
        }
    }

    /**
     * 重新计算数据的时间范围
     */
    public void refreshDataTime() {
        // Pads the data's min–max span per mode so bars near the ends have room: day mode 7 days
        // before and 14 after; week mode 7 before then back to Monday, and 28 after then on to
        // Sunday, so whole weeks are covered; month mode 30 before and 90 after. A missing minTime
        // or maxTime counts as now.
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        Date minTime = TextUtils.isEmpty(mFolderTaskGanttData.minTime) ?
                new Date() : DateUtil.getDate(mFolderTaskGanttData.minTime, "yyyy-MM-dd HH:mm:ss");
        Date maxTime = TextUtils.isEmpty(mFolderTaskGanttData.maxTime) ? new Date() : DateUtil.getDate(mFolderTaskGanttData.maxTime, "yyyy-MM-dd HH:mm:ss");
        startCalendar.setTime(minTime);
        endCalendar.setTime(maxTime);
        switch (mShowMode) {
            case 0:
                // Setting DAY_OF_MONTH below 1 or past the month's end relies on the default
                // lenient Calendar rolling into the adjacent month.
                for (int i = 0; i < 7; i++) {
                    startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                for (int i = 0; i < 14; i++) {
                    endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                break;
            case 1:
                for (int i = 0; i < 7; i++) {
                    startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                // Back to Monday: a Sunday needs 6 steps, other days dayOfWeek - 2; for example
                // Thursday (5) steps back 3.
                if (startCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                    if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                        for (int i = 0; i < 6; i++) {
                            startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                        }
                    } else {
                        int dayOfWeek = startCalendar.get(Calendar.DAY_OF_WEEK);
                        for (int i = 0; i < dayOfWeek - 2; i++) {
                            startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                        }
                    }
                }
                for (int i = 0; i < 28; i++) {
                    endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                // Forward to Sunday: 8 - dayOfWeek steps, so Friday (6) needs 2 and Monday (2)
                // needs 6.
                if (endCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    int dayOfWeek = endCalendar.get(Calendar.DAY_OF_WEEK);
                    for (int i = 0; i < 8 - dayOfWeek; i++) {
                        endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < 30; i++) {
                    startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                for (int i = 0; i < 90; i++) {
                    endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                break;
        }
        // Stored as strings; the renderers split mStartTime back into year, month and day, and
        // each ruler loop runs mTotalDays + 1 times from that day.
        mStartTime = DateUtil.getStr(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        mEndTime = DateUtil.getStr(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime, mEndTime, "yyyy-MM-dd");
    }

    /**
     * 返回导航顶部标尺的宽度
     */
    public int getAreaWidth() {
        // Cell width per mode: 56dp per day, 96dp per week, 136dp per month; any other mode gives
        // 0. The offset methods divide this width into day and hour slices, so it must match the
        // renderers' own areaWidth values.
        int areaWidth = 0;
        if (mShowMode == 0) {
            areaWidth = DisplayUtil.dp2Px(56);
        } else if (mShowMode == 1) {
            areaWidth = DisplayUtil.dp2Px(96);
        } else if (mShowMode == 2) {
            areaWidth = DisplayUtil.dp2Px(136);
        }
        return areaWidth;
    }

    /**
     * 渲染顶部日历
     */
    private void renderTopCalendarDayView(boolean isWeekend) {
        // Builds one 56dp cell per day from mStartTime, tagged yyyy-MM-dd to match getTagByDate in
        // day mode. With weekends hidden, Saturday and Sunday cells are still created and kept in
        // mTopCalendarViews but not added to the ruler, and mNeedReduce shifts later line
        // positions left by their width. Example: with the range starting on a Monday, i = 7 is
        // the next Monday and its line sits at 7*56 - 2*56 = 280dp, the sixth ruler cell.
        int areaWidth = DisplayUtil.dp2Px(56);
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        // Date part of mStartTime split into year, month and day; Calendar months are zero-based,
        // hence the -1.
        String startTime = mStartTime.split("\\ ")[0];
        String[] split1 = startTime.split("\\-");

        mCalendar.set(Calendar.YEAR, Integer.parseInt(split1[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(split1[1]) - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split1[2]));
        // Today's year decides whether month labels show just the month or year.month.
        Calendar nowCalendar = Calendar.getInstance();
        int calendarYear = nowCalendar.get(Calendar.YEAR);
        String currentWeek = "日";
        int lastMonth = mCalendar.get(Calendar.MONTH) + 1;
        // i = 0 keeps the start day; every later step moves forward one day, rolling over month
        // and year ends.
        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 0);
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }
            View viewCalendar = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_day, mLlTopCalendar, false);
            TextView tvCalendarMonth = (TextView) viewCalendar.findViewById(R.id.tv_month);
            TextView tvCalendarDayAndWeek = (TextView) viewCalendar.findViewById(R.id.tv_day_and_week);
            int calendarFullYear = mCalendar.get(Calendar.YEAR);
            int calendarDate = mCalendar.get(Calendar.DAY_OF_MONTH);
            int calendarMonthOfYear = mCalendar.get(Calendar.MONTH) + 1;
            int calendarWeek_1 = mCalendar.get(Calendar.DAY_OF_WEEK);
            // Maps DAY_OF_WEEK 1 (Sunday) through 7 (Saturday) to the weekday character shown
            // after the date number.
            switch (calendarWeek_1) {
                case 2:
                    currentWeek = "一";
                    break;
                case 3:
                    currentWeek = "二";
                    break;
                case 4:
                    currentWeek = "三";
                    break;
                case 5:
                    currentWeek = "四";
                    break;
                case 6:
                    currentWeek = "五";
                    break;
                case 7:
                    currentWeek = "六";
                    break;
                case 1:
                    currentWeek = "日";
                    break;
            }
            // With weekends shown, the month label appears on the first cell and on each cell
            // whose month differs from the previous day's, always as year.month.
            if (isWeekend) {
                if (i != 0 && lastMonth == calendarMonthOfYear) {
                    tvCalendarMonth.setVisibility(View.INVISIBLE);
                } else {
                    tvCalendarMonth.setVisibility(View.VISIBLE);
                    tvCalendarMonth.setText(calendarFullYear + "." + ((calendarMonthOfYear == 12) ? 12 : calendarMonthOfYear % 12));
                }
            } else {
                // With weekends hidden the 1st may fall on a skipped day, so the label goes on the
                // 1st when it is a weekday, or else on a Monday dated 2 or 3, which is then the
                // month's first visible day. The current year shows as the month plus the month
                // suffix string, other years as year.month.
                if (i == 0) {
                    tvCalendarMonth.setVisibility(View.VISIBLE);
                    tvCalendarMonth.setText(calendarFullYear + "." + ((calendarMonthOfYear == 12) ? 12 : calendarMonthOfYear % 12));
                } else if (calendarDate < 4) {
                    if (calendarDate == 1) {
                        if (calendarWeek_1 != Calendar.SATURDAY && calendarWeek_1 != Calendar.SUNDAY) {
                            tvCalendarMonth.setVisibility(View.VISIBLE);
                            if (calendarFullYear == calendarYear) {
                                tvCalendarMonth.setText((calendarMonthOfYear == 12 ? 12 : calendarMonthOfYear % 12) + res().getString(R.string.month));
                            } else {
                                tvCalendarMonth.setText(calendarFullYear + "." + (calendarMonthOfYear == 12 ? 12 : calendarMonthOfYear % 12));
                            }
                        } else {
                            tvCalendarMonth.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (calendarWeek_1 == Calendar.MONDAY) {
                            tvCalendarMonth.setVisibility(View.VISIBLE);
                            if (calendarFullYear == calendarYear) {
                                tvCalendarMonth.setText((calendarMonthOfYear == 12 ? 12 : calendarMonthOfYear % 12) + res().getString(R.string.month));
                            } else {
                                tvCalendarMonth.setText(calendarFullYear + "." + ((calendarMonthOfYear == 12) ? 12 : calendarMonthOfYear % 12));
                            }
                        } else {
                            tvCalendarMonth.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    tvCalendarMonth.setVisibility(View.INVISIBLE);
                }
            }
            tvCalendarDayAndWeek.setText(calendarDate + " " + currentWeek);

            // This yyyy-MM-dd tag is what getTagByDate produces in day mode; bars find their cell
            // by comparing against it.
            viewCalendar.setTag(DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd"));
            mTopCalendarViews.add(viewCalendar);
            // Line positions are recorded only for cells actually added, and not for the first
            // cell, whose left edge is the ruler start.
            if (isWeekend) {
                mLlTopCalendar.addView(viewCalendar);
                if (i != 0) {
                    if (tvCalendarMonth.getVisibility() == View.VISIBLE) {
                        mTopLeftLines.add(i * areaWidth);
                    }
                    mLineLeftLines.add(i * areaWidth);
                }
            } else {
                // A skipped weekend cell adds its width to mNeedReduce, so every later recorded
                // position moves left by it.
                if (calendarWeek_1 == Calendar.SUNDAY || calendarWeek_1 == Calendar.SATURDAY) {
                    mNeedReduce = mNeedReduce + areaWidth;
                } else {
                    mLlTopCalendar.addView(viewCalendar);
                    if (i != 0) {
                        if (tvCalendarMonth.getVisibility() == View.VISIBLE) {
                            mTopLeftLines.add(i * areaWidth - mNeedReduce);
                        }
                        mLineLeftLines.add(i * areaWidth - mNeedReduce);
                    }
                }
            }
            //判断是否渲染currentDay
            String currentNowDate = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            String compareDate = DateUtil.getStr(nowCalendar.getTime(), "yyyy-MM-dd");
            // Today's date number is coloured and its x kept for the background. With weekends
            // hidden and today on a weekend, the background goes to x 0.
            if (compareDate.equals(currentNowDate)) {
                tvCalendarDayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                if (isWeekend) {
                    mCurrentDayBgLeft = i * areaWidth;
                } else {
                    if (nowCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || nowCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                        mCurrentDayBgLeft = 0;
                    } else {
                        mCurrentDayBgLeft = i * areaWidth - mNeedReduce;
                    }
                }
            } else {
                tvCalendarDayAndWeek.setTextColor(res().getColor(R.color.text_main));
            }

            // Kept for the month-change test on the next day.
            lastMonth = calendarMonthOfYear;
        }
        // Draws the grid from the lists filled above and then clears them.
        refreshLineBg();
    }

    /**
     * Draws a vertical line at each recorded boundary into the task area and, for labelled
     * boundaries, into the ruler's line row, then today's background, and finally resets
     * mNeedReduce and both lists. Lines sit side by side, so each margin counts from the previous
     * line's right edge: with 168px cells and a 2px line, the first margin is 168 - 1 = 167 and
     * the next 336 - 168 - 2 = 166, keeping both lines centred on their boundaries.
     */
    private void refreshLineBg() {
        mLlTopBgLine.removeAllViews();
        mLlRightBg.removeAllViews();
        mRlCurrentDayBg.removeAllViews();
        for (int i = 0; i < mLineLeftLines.size(); i++) {
            View viewLine = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            int lineWidth = viewLine.getLayoutParams().width;
            int lineMarginLeft = 0;
            if (i == 0) {
                mLlRightBg.removeAllViews();
                lineMarginLeft = mLineLeftLines.get(i) - lineWidth / 2;
            } else {
                lineMarginLeft = mLineLeftLines.get(i) - mLineLeftLines.get(i - 1) - lineWidth;
            }
            // A boundary that is also in mTopLeftLines is drawn with the month-line layout.
            for (int j = 0; j < mTopLeftLines.size(); j++) {
                if (mLineLeftLines.get(i).intValue() == mTopLeftLines.get(j).intValue()) {
                    viewLine = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                    break;
                } else {
                    viewLine = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
                }
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewLine.getLayoutParams();
            marginLayoutParams.setMargins(lineMarginLeft, 0, 0, 0);
            viewLine.setLayoutParams(marginLayoutParams);
            mLlRightBg.addView(viewLine);
        }

        // Second pass draws only the labelled boundaries, across the ruler, with the same margin
        // scheme.
        for (int i = 0; i < mTopLeftLines.size(); i++) {
            View viewLine = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            int lineWidth = viewLine.getLayoutParams().width;
            int lineMarginLeft = 0;
            if (i == 0) {
                mLlTopBgLine.removeAllViews();
                lineMarginLeft = mTopLeftLines.get(i) - lineWidth / 2;
            } else {
                lineMarginLeft = mTopLeftLines.get(i) - mTopLeftLines.get(i - 1) - lineWidth;
            }
            for (int j = 0; j < mLineLeftLines.size(); j++) {

                if (mLineLeftLines.get(j).intValue() == mTopLeftLines.get(i).intValue()) {
                    viewLine = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                } else {
                    viewLine = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
                }
            }
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) viewLine.getLayoutParams();
            marginLayoutParams.setMargins(lineMarginLeft, 0, 0, 0);
            viewLine.setLayoutParams(marginLayoutParams);
            mLlTopBgLine.addView(viewLine);
        }
        // Today's background is one cell wide at mCurrentDayBgLeft and is only added when a
        // renderer found today, that is when the value is not -1.
        View viewLine = new LinearLayout(this);
        viewLine.setBackgroundColor(res().getColor(R.color.blue_mingda10));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getAreaWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(mCurrentDayBgLeft, 0, 0, 0);
        viewLine.setLayoutParams(layoutParams);
        if (mCurrentDayBgLeft >= 0) {
            mRlCurrentDayBg.addView(viewLine);
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewLine.getLayoutParams();
            layoutParams1.leftMargin = mCurrentDayBgLeft;
        }
        // Cleared here, so each renderer must end with a call to this method; otherwise the next
        // render's positions would be appended to stale ones.
        mNeedReduce = 0;
        mLineLeftLines.clear();
        mTopLeftLines.clear();
    }

    /**
     * 渲染每周日历
     */
    private void renderTopCalendarWeekView(boolean isWeekend) {
        // Walks the range day by day and emits one 96dp cell per completed week: a Monday or the
        // first day opens it, and a Sunday (weekends shown), a Friday (weekends hidden) or the
        // last day closes it. The tag sYear-eYear sMonth-eMonth sDay-eDay must equal
        // getTagByDate's week key. Example in year Y with weekends shown: Monday the 3rd to Sunday
        // the 9th of month 7 gives Y-Y 7-7 3-9; with weekends hidden it closes on Friday the 7th
        // as Y-Y 7-7 3-7.
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        mMaps.clear();
        int areaWidth = DisplayUtil.dp2Px(96);
        String startTime = mStartTime.split("\\ ")[0];
        String[] split1 = startTime.split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(split1[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(split1[1]) - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split1[2]));
        Calendar nowCalendar = Calendar.getInstance();

        int calendarYear = nowCalendar.get(Calendar.YEAR);

        // s开头为一周的开始，e开头为一周的结束
        int sYear = 0, eYear = 0, sMonth = 0, eMonth = 0, sDay = 0, eDay = 0;
        for (int i = 0; i < mTotalDays + 1; i++) {

            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 0);
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }
            View viewCalendar = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_week, mLlTopCalendar, false);
            TextView tvCalendarMonth = (TextView) viewCalendar.findViewById(R.id.tv_month);
            TextView tvCalendarDayAndWeek = (TextView) viewCalendar.findViewById(R.id.tv_day_and_week);
            int calendarFullYear = mCalendar.get(Calendar.YEAR);
            int calendarMonthOfYear = mCalendar.get(Calendar.MONTH) + 1;
            int calendarDate = mCalendar.get(Calendar.DAY_OF_MONTH);
            int calendarWeek_1 = mCalendar.get(Calendar.DAY_OF_WEEK);
            // Start and end parts are set on the days they occur; a cell is emitted only once both
            // day values are non-zero.
            if (calendarWeek_1 == Calendar.SUNDAY) {
                if (isWeekend) {
                    eYear = calendarFullYear;
                    eMonth = calendarMonthOfYear;
                    eDay = calendarDate;
                }
            } else if (calendarWeek_1 == Calendar.MONDAY) {
                sYear = calendarFullYear;
                sMonth = calendarMonthOfYear;
                sDay = calendarDate;
            } else if (calendarWeek_1 == Calendar.FRIDAY) {
                if (!isWeekend) {
                    eYear = calendarFullYear;
                    eMonth = calendarMonthOfYear;
                    eDay = calendarDate;
                }
            }

            // The first day opens a week even mid-week, unless weekends are hidden and it is a
            // Saturday or Sunday; that week then waits for Monday.
            if (i == 0 && (isWeekend || calendarWeek_1 != Calendar.SATURDAY && calendarWeek_1 != Calendar.SUNDAY)) {
                sYear = calendarFullYear;
                sMonth = calendarMonthOfYear;
                sDay = calendarDate;
            }

            // The last day always closes the running week; with weekends hidden a Sunday steps
            // back two days and a Saturday one day, to the Friday.
            if (i == mTotalDays) {
                if (!isWeekend) {
                    if (calendarWeek_1 == Calendar.SUNDAY) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(mCalendar.getTime());
                        instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) - 1);
                        instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) - 1);
                        eDay = instance.get(Calendar.DAY_OF_MONTH);
                        eYear = instance.get(Calendar.YEAR);
                        eMonth = instance.get(Calendar.MONTH);
                    } else if (calendarWeek_1 == Calendar.SATURDAY) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(mCalendar.getTime());
                        instance.set(Calendar.DAY_OF_MONTH, instance.get(Calendar.DAY_OF_MONTH) - 1);
                        eDay = instance.get(Calendar.DAY_OF_MONTH);
                        eYear = instance.get(Calendar.YEAR);
                        eMonth = instance.get(Calendar.MONTH);
                    } else {
                        eYear = calendarFullYear;
                        eMonth = calendarMonthOfYear;
                        eDay = calendarDate;
                    }
                } else {
                    eYear = calendarFullYear;
                    eMonth = calendarMonthOfYear;
                    eDay = calendarDate;
                }
            }

            // Any seven consecutive dates hold exactly one Sunday, so exactly one full week per
            // month ends on day 7 to 13 and carries the month label; with weekends hidden the same
            // holds for the Friday ending on day 5 to 11.
            if (isWeekend) {
                if (eDay >= 7 && eDay < 14) {
                    tvCalendarMonth.setVisibility(View.VISIBLE);
                    if (eYear == calendarYear) {
                        tvCalendarMonth.setText((eMonth == 12 ? 12 : eMonth % 12) + res().getString(R.string.month));
                    } else {
                        tvCalendarMonth.setText(eYear + "." + (eMonth == 12 ? 12 : eMonth % 12));
                    }
                } else {
                    tvCalendarMonth.setVisibility(View.GONE);
                }
            } else {
                if (eDay >= 5 && eDay < 12) {
                    tvCalendarMonth.setVisibility(View.VISIBLE);
                    if (eYear == calendarYear) {
                        tvCalendarMonth.setText((eMonth == 12 ? 12 : eMonth % 12) + res().getString(R.string.month));
                    } else {
                        tvCalendarMonth.setText(eYear + "." + (eMonth == 12 ? 12 : eMonth % 12));
                    }
                } else {
                    tvCalendarMonth.setVisibility(View.GONE);
                }
            }
            // The cell's text is the start and end day numbers joined by a dash.
            tvCalendarDayAndWeek.setText(sDay + "—" + eDay);
            // Month parts are one-based and unpadded, matching getTagByDate's week format
            // character for character.
            String tag = sYear + "-" + eYear + " " + sMonth + "-" + eMonth + " " + sDay + "-" + eDay;

            viewCalendar.setTag(tag);

            //判断是否渲染currentDay
            String currentNowDate = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            String compareDate = DateUtil.getStr(nowCalendar.getTime(), "yyyy-MM-dd");
            if (compareDate.equals(currentNowDate)) {
                // This runs before the current week's cell is added, so the child count here is
                // that cell's index.
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * areaWidth;
            }

            if (sDay != 0 && eDay != 0) {
                // The week is highlighted when today falls between its start and end days, both
                // included, within the same "yyyy-MM" as the current loop day.
                if (DateUtil.getStr(mCalendar.getTime(), "yyyy-MM").equals(DateUtil.getStr(nowCalendar.getTime(), "yyyy-MM"))
                        && nowCalendar.get(Calendar.DAY_OF_MONTH) >= sDay && nowCalendar.get(Calendar.DAY_OF_MONTH) <= eDay) {
                    tvCalendarDayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                } else {
                    tvCalendarDayAndWeek.setTextColor(res().getColor(R.color.text_main));
                }
                // Boundary positions use the new cell's index times 96dp, so unlike the day ruler
                // the first cell records position 0 as well.
                mLlTopCalendar.addView(viewCalendar);
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put(tag, sDay + "|" + eDay);
                mMaps.add(hashMap);
                mTopCalendarViews.add(viewCalendar);
                if (tvCalendarMonth.getVisibility() == View.VISIBLE) {
                    mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * areaWidth);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount() - 1) * areaWidth);
                // Both day values reset so the next week starts empty and is not emitted until
                // both ends are seen again.
                eDay = 0;
                sDay = 0;
            }
        }
        refreshLineBg();
    }

    /**
     * Walks the range day by day and emits one 136dp cell per month, on its last day or on the
     * range's final day, tagged yyyy-MM to match getTagByDate in month mode. The year label
     * appears on the range's first month and on each January after it.
     */
    private void renderTopCalendarYearView() {
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        int areaWidth = DisplayUtil.dp2Px(136);
        String startTime = mStartTime.split("\\ ")[0];
        String[] split1 = startTime.split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(split1[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(split1[1]) - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split1[2]));
        int startMonth = mCalendar.get(Calendar.MONTH) + 1;
        int startYear = mCalendar.get(Calendar.YEAR);
        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 0);
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }
            View viewCalendar = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_month, mLlTopCalendar, false);
            TextView tvCalendarMonth = (TextView) viewCalendar.findViewById(R.id.tv_month);
            TextView tvCalendarDayAndWeek = (TextView) viewCalendar.findViewById(R.id.tv_day_and_week);
            int calendarFullYear = mCalendar.get(Calendar.YEAR);
            int calendarMonthOfYear = mCalendar.get(Calendar.MONTH) + 1;
            int calendarDate = mCalendar.get(Calendar.DAY_OF_MONTH);
            // In a later year only January shows the year; in the start year only the start month
            // does.
            if (startYear != calendarFullYear) {
                if (calendarMonthOfYear == 1) {
                    tvCalendarMonth.setVisibility(View.VISIBLE);
                    tvCalendarMonth.setText(String.valueOf(calendarFullYear));
                } else {
                    tvCalendarMonth.setVisibility(View.INVISIBLE);
                }
            } else if (calendarFullYear == startYear && startMonth == calendarMonthOfYear) {
                tvCalendarMonth.setVisibility(View.VISIBLE);
                tvCalendarMonth.setText(String.valueOf(calendarFullYear));
            } else {
                tvCalendarMonth.setVisibility(View.INVISIBLE);
            }
            String tag = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM");
            String currentNowYear = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM");
            String compareYear = DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM");
            viewCalendar.setTag(tag);
            tvCalendarDayAndWeek.setText(String.valueOf(calendarMonthOfYear) + "月");

            //判断是否渲染currentDay
            String currentNowDate = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            String compareDate = DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM-dd");
            // The cell count before this month's cell is added gives its future index, so today's
            // x is that index times 136dp even though the cell is added only on the month's last
            // day.
            if (compareDate.equals(currentNowDate)) {
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * areaWidth;
            }

            // getActualMaximum gives the month's real length, for example 28 or 29 for February,
            // so the cell closes on the right day.
            if (calendarDate == mCalendar.getActualMaximum(Calendar.DATE) || i == mTotalDays) {
                mLlTopCalendar.addView(viewCalendar);
                mTopCalendarViews.add(viewCalendar);
                if (tvCalendarMonth.getVisibility() == View.VISIBLE) {
                    mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * areaWidth);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount() - 1) * areaWidth);
            }

            // A new view is made each day, so only the emitted last-day view keeps its colour; the
            // month is highlighted when its yyyy-MM equals mCurrentCalendar's.
            if (compareYear.equals(currentNowYear)) {
                tvCalendarDayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
            } else {
                tvCalendarDayAndWeek.setTextColor(res().getColor(R.color.text_main));
            }
        }
        refreshLineBg();
    }

    /**
     * 渲染真正的日程Bar
     */
    private void renderTrueTaskBarView() {
        // Posted 100ms later so the ruler cells built just before have been laid out; every
        // position below comes from their getLeft and the ruler's measured width. Rebuilds one
        // vertical block per person, where each visible task becomes a horizontal group of
        // optional expand icon, bar view and optional title in a 40dp row. The branches below
        // differ in how the bar's left edge, width and inner marker offset derive from start,
        // deadline, completion and now.
        mLlTopCalendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Old blocks, separators and the block list are cleared so repeated renders, for
                // example after expendTask, do not stack.
                mLlTaskContainer.removeAllViews();
                mLlRightVerticalLineBg.removeAllViews();
                mUserLayouts.clear();
                View preView;
                // Full ruler width, handed to each bar view through setTask.
                int containerWidth = mLlTopCalendar.getMeasuredWidth();
                int sliceWidth = getAreaWidth();
                for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
                    ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
                    final LinearLayout llTasks = new LinearLayout(TaskGanttChartActivity.this);
                    llTasks.setOrientation(LinearLayout.VERTICAL);
                    llTasks.setMinimumHeight(DisplayUtil.dp2Px(40));
                    // A person without tasks still gets a 40dp block so the avatar row keeps a
                    // matching height.
                    if (chargeTasksKV.tasks.size() == 0) {
                        llTasks.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(40)));
                    } else {
                        llTasks.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    }
                    // Id from accountId.hashCode() pairs this block with its avatar row, which is
                    // tagged with the account id, in the second pass.
                    llTasks.setId(chargeTasksKV.charge.accountId.hashCode());
                    mUserLayouts.add(llTasks);
                    for (int k = 0; k < chargeTasksKV.tasks.size(); k++) {
                        final GanttTasks ganttTasks = chargeTasksKV.tasks.get(k);
                        // Only tasks with subtask ids get the expand icon, both inside the bar
                        // view and as a separate clickable icon in some branches.
                        boolean showExpendIcon = isShowExpendIcon(ganttTasks, chargeTasksKV.tasks);
                        TaskMemberChartView view = new TaskMemberChartView(TaskGanttChartActivity.this, showExpendIcon);
                        // Each present date yields a ruler tag for its own day and for a neighbour
                        // day: startNextTag is the day after the start, and the Front tags are the
                        // day before the deadline or completion. Missing dates keep empty tags,
                        // which match no cell, so their positions stay 0.
                        String startTimeStr = ganttTasks.start_time;
                        String deadLineStr = ganttTasks.dead_line;
                        String completeTimeStr = ganttTasks.completeTime;
                        Date startDate = new Date();
                        Date startNextDate = new Date();
                        Date deadFrontDate = new Date();
                        Date deadDate = new Date();
                        Date completeDate = new Date();
                        Date completeFrontDate = new Date();
                        Date nowDate = new Date();
                        Calendar deadCalendar = Calendar.getInstance();
                        Calendar completeCalendar = Calendar.getInstance();
                        Calendar completeFrontCalendar = Calendar.getInstance();
                        Calendar nowCalendar = Calendar.getInstance();
                        Calendar startCalendar = Calendar.getInstance();
                        Calendar startNextCalendar = Calendar.getInstance();
                        Calendar deadFrontCalendar = Calendar.getInstance();
                        String realStartTag = "";
                        String startNextTag = "";
                        String realDeadTag = "";
                        String deadFrontTag = "";
                        String realCompleteTag = "";
                        String completeFrontTag = "";
                        if (!StringUtil.isBlank(startTimeStr)) {
                            startDate = DateUtil.getDate(startTimeStr, "yyyy-MM-dd HH:mm:ss");
                            Date startDateCopy = DateUtil.getDate(startTimeStr, "yyyy-MM-dd HH:mm:ss");
                            startCalendar = Calendar.getInstance();
                            startCalendar.setTime(startDate);
                            startNextCalendar.setTime(startDateCopy);
                            // The copy is moved forward one day to find the cell after the start,
                            // leaving startCalendar itself on the start day.
                            startNextCalendar.set(Calendar.DAY_OF_MONTH, startNextCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                            startNextDate = startNextCalendar.getTime();
                            realStartTag = getTagByDate(startDate, startCalendar);
                            startNextTag = getTagByDate(startNextDate, startNextCalendar);
                        }

                        if (!StringUtil.isBlank(deadLineStr)) {
                            deadDate = DateUtil.getDate(deadLineStr, "yyyy-MM-dd HH:mm:ss");
                            deadCalendar = Calendar.getInstance();
                            deadCalendar.setTime(deadDate);
                            realDeadTag = getTagByDate(deadDate, deadCalendar);

                            deadFrontCalendar.setTime(deadDate);
                            deadFrontCalendar.set(Calendar.DAY_OF_MONTH, deadFrontCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                            deadFrontDate = deadFrontCalendar.getTime();
                            deadFrontTag = getTagByDate(deadFrontDate, deadFrontCalendar);
                        }
                        if (!StringUtil.isBlank(completeTimeStr)) {
                            completeDate = DateUtil.getDate(completeTimeStr, "yyyy-MM-dd HH:mm:ss");
                            completeCalendar = Calendar.getInstance();
                            completeCalendar.setTime(completeDate);
                            realCompleteTag = getTagByDate(completeDate, completeCalendar);

                            completeFrontCalendar.setTime(completeDate);
                            completeFrontCalendar.set(Calendar.DAY_OF_MONTH, completeFrontCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                            completeFrontDate = completeFrontCalendar.getTime();
                            completeFrontTag = getTagByDate(completeFrontDate, completeFrontCalendar);
                        }
                        // currentDateTag is the key of the cell containing now, used by the
                        // overdue cases.
                        nowCalendar.setTime(nowDate);
                        String currentDateTag = getTagByDate(nowDate, nowCalendar);
                        // Hidden tasks get no view at all, so a collapsed parent's descendants
                        // leave no empty rows.
                        if (ganttTasks.isShow) {
                            // Tapping the bar opens the task detail, and its expand action toggles
                            // the task's descendants through expendTask.
                            view.setOnTimeBarClickListener(new TaskMemberChartView.OnTimeBarClickListener() {
                                @Override
                                public void jumpToTaskDetail() {
                                    Bundler.newTaskDetailCheckListActivity(ganttTasks.taskId)
                                            .start(TaskGanttChartActivity.this);
                                }

                                @Override
                                public void expendOrOpen() {
                                    expendTask(ganttTasks);
                                }
                            });
                            // Exactly one of four branches runs per visible task, chosen by which
                            // of start_time and dead_line are present; each finds x positions by
                            // scanning the ruler cells for matching tags.
                            if (!TextUtils.isEmpty(ganttTasks.start_time) && TextUtils.isEmpty(ganttTasks.dead_line)) {
                                // 有开始时间无结束时间
                                int totalWidth = 0;
                                // Left edge from the start day's cell plus an in-cell offset for
                                // the hour. In day mode with weekends hidden, a weekend cell was
                                // never added and reports left 0, so a Saturday start uses the
                                // cell one before (Friday) and a Sunday two before, placing the
                                // edge at Friday's right side less 4dp. A weekday on the very
                                // first cell also reports 0 and then gets no hour offset.
                                for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                    preView = mTopCalendarViews.get(j);
                                    if (preView.getTag().equals(realStartTag)) {
                                        totalWidth = preView.getLeft();
                                        if (mShowMode == 0) {
                                            if (preView.getLeft() == 0) {
                                                if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                    totalWidth = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                    totalWidth = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                }
                                            } else {
                                                totalWidth += getStartTimeOffset(ganttTasks, preView);
                                            }
                                        } else if (mShowMode == 1) {
                                            totalWidth += getStartTimeOffset(ganttTasks, preView);
                                        } else if (mShowMode == 2) {
                                            totalWidth += getStartTimeOffset(ganttTasks, preView);
                                        }
                                    }
                                }

                                // Without a completion time the bar runs from the start to the
                                // ruler's right end; leftMarignBuff holds the next day's position,
                                // and setTask receives its distance from the start.
                                int barWidth;
                                int leftMarignBuff;
                                if (TextUtils.isEmpty(ganttTasks.completeTime)) {
                                    barWidth = mLlTopCalendar.getMeasuredWidth() - totalWidth;
                                    leftMarignBuff = 0;
                                    for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                        preView = mTopCalendarViews.get(j);
                                        if (preView.getTag().equals(startNextTag)) {
                                            leftMarignBuff = preView.getLeft();
                                            if (mShowMode == 0) {
                                                if (preView.getLeft() == 0) {
                                                    if (startNextCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        leftMarignBuff = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    } else if (startNextCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        leftMarignBuff = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    leftMarignBuff += getCurrentTimeOffset(startNextDate);
                                                }
                                            } else if (mShowMode == 1) {
                                                leftMarignBuff += getCurrentTimeOffset(startNextDate);
                                            } else if (mShowMode == 2) {
                                                leftMarignBuff += getCurrentTimeOffset(startNextDate);
                                            }
                                        }
                                    }
                                } else {
                                    // Completed: the bar ends at the completion point, at least
                                    // 4dp wide, and no marker offset is kept.
                                    int completeLeft = 0;
                                    for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                        preView = mTopCalendarViews.get(j);
                                        if (preView.getTag().equals(realCompleteTag)) {
                                            completeLeft = preView.getLeft();
                                            if (mShowMode == 0) {
                                                if (preView.getLeft() == 0) {
                                                    if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        completeLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        completeLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    completeLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            } else if (mShowMode == 1) {
                                                completeLeft += getCompleteTimeOffset(ganttTasks);
                                            } else if (mShowMode == 2) {
                                                completeLeft += getCompleteTimeOffset(ganttTasks);
                                            }
                                        }
                                    }
                                    // Example: start at 300px and completion at 302px give 2px,
                                    // raised to the 4dp minimum.
                                    barWidth = completeLeft - totalWidth;
                                    if (barWidth <= minOutterWidth) {
                                        barWidth = minOutterWidth;
                                    }
                                    leftMarignBuff = 0;
                                }
                                int textColor = res().getColor(R.color.text_main);
                                boolean isShowText = true;
                                boolean isGray = false;
                                // Time type 1 never shows a title; type 6 shows a grey
                                // struck-through title only when the bar is narrower than 232dp
                                // and none otherwise.
                                switch (ganttTasks.getTimeType()) {
                                    case 1:
                                        isShowText = false;
                                        break;
                                    case 6:
                                        if (barWidth < mTimeMinTextLength) {
                                            textColor = res().getColor(R.color.tab_unselected_gray);
                                            isGray = true;
                                        } else {
                                            isShowText = false;
                                        }
                                        break;
                                }
                                // setTask receives the chart width, mode, time type, bar width,
                                // the marker offset measured from the bar's start, and whether a
                                // title follows.
                                view.setTask(ganttTasks, containerWidth, mShowMode, ganttTasks.getTimeType(), barWidth, leftMarignBuff - totalWidth, isShowText);
                                view.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));


                                // The group's width starts at the bar width and grows by the
                                // title's and the icon's widths below.
                                final LinearLayout ll = new LinearLayout(TaskGanttChartActivity.this);
                                ll.setGravity(Gravity.CENTER_VERTICAL);
                                ll.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                final TextView textView;
                                if (isShowText) {
                                    textView = new TextView(TaskGanttChartActivity.this);
                                    textView.setMaxWidth(mMaxTextWidth);
                                    textView.setSingleLine();
                                    textView.setTextSize(14);
                                    textView.setEllipsize(TextUtils.TruncateAt.END);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setText(ganttTasks.taskName);
                                    textView.setTextColor(textColor);
                                    if (isGray) {
                                        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }

                                    // Measured with an unspecified spec to get the title's own
                                    // width, capped by the 192dp max width, so the group can be
                                    // sized to bar plus title; for example a 300px bar and a 150px
                                    // title give a 450px group.
                                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    textView.measure(spec, spec);
                                    layoutParams.width = barWidth + textView.getMeasuredWidth();
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(ganttTasks.taskId)
                                                    .start(TaskGanttChartActivity.this);
                                        }
                                    });
                                } else {
                                    textView = null;
                                }

                                // The icon goes in front of the bar, so the group's margin moves
                                // left by the icon's width to keep the bar itself at its computed
                                // x. The plus icon marks a task whose descendants are hidden
                                // (isExpend true).
                                if (showExpendIcon) {
                                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(TaskGanttChartActivity.this).inflate(R.layout.iv_gantt_task_expend, ll, false);
                                    ImageView iv = (ImageView) linearLayout.findViewById(R.id.iv_expend);
                                    // Falls back to the layout's first child when no view carries
                                    // that id.
                                    if (iv == null) {
                                        iv = (ImageView) linearLayout.getChildAt(0);
                                    }
                                    if (ganttTasks.isExpend) {
                                        iv.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        iv.setImageResource(R.drawable.ic_minus);
                                    }
                                    layoutParams.width += linearLayout.getLayoutParams().width;
                                    ll.addView(linearLayout, 0);
                                    totalWidth -= linearLayout.getLayoutParams().width;

                                    linearLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(ganttTasks);
                                        }
                                    });
                                }

                                layoutParams.setMargins(totalWidth, 0, 0, 0);
                                ll.setLayoutParams(layoutParams);
                                ll.addView(view);
                                if (isShowText) {
                                    ll.addView(textView);
                                }

                                //行布局测量
                                if (ganttTasks.getTimeType() != 2 && llTasks.getChildCount() != 0) {
                                    boolean isAdded = false;
                                    for (int line = 0; line < llTasks.getChildCount(); line++) {
                                        if (getChildrenWidth((RelativeLayout) llTasks.getChildAt(line), totalWidth, layoutParams.width, ll)) {
                                            isAdded = true;
                                        } else {
                                            isAdded = false;
                                            break;
                                        }
                                    }
                                    if (!isAdded) {
                                        continue;
                                    }
                                }
                                RelativeLayout relativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                // A new row is as wide as the group plus its margin and 40dp high.
                                // The group's params are read back as RelativeLayout params after
                                // addView and the left margin set again so the bar keeps its
                                // computed x inside the row.
                                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(layoutParams.width + layoutParams.leftMargin, mLineHeight));
                                llTasks.addView(relativeLayout);
                                relativeLayout.addView(ll);
                                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ll.getLayoutParams();
                                layoutParams1.leftMargin = layoutParams.leftMargin;
                            } else if (TextUtils.isEmpty(ganttTasks.start_time) && !TextUtils.isEmpty(ganttTasks.dead_line)) {
                                // 无开始时间有结束时间
                                int totalWidth = 0;
                                // No start: the reference x is the day before the deadline. The
                                // bar then spans from x 0 to the furthest of the points chosen
                                // below, at least 4dp.
                                for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                    preView = mTopCalendarViews.get(j);
                                    if (preView.getTag().equals(deadFrontTag)) {
                                        totalWidth = preView.getLeft();
                                        if (mShowMode == 0) {
                                            if (preView.getLeft() == 0) {
                                                // Weekend fallbacks for end points add 4dp past
                                                // Friday's right edge, where start points subtract
                                                // 4dp, so an end lands just beyond that edge and a
                                                // start just inside it.
                                                if (deadFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                    totalWidth = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                } else if (deadFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                    totalWidth = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                }
                                            } else {
                                                totalWidth += getCurrentTimeOffset(deadFrontDate);
                                            }
                                        } else if (mShowMode == 1) {
                                            totalWidth += getCurrentTimeOffset(deadFrontDate);
                                        } else if (mShowMode == 2) {
                                            totalWidth += getCurrentTimeOffset(deadFrontDate);
                                        }
                                    }
                                }
                                int fromLeft = 0;
                                int toLeft = 0;
                                // Open and not yet due: only the deadline end is set. Open and
                                // overdue: now and the deadline. Completed by the deadline: the
                                // completion and the day before it. Completed late: the completion
                                // and the deadline.
                                if (TextUtils.isEmpty(ganttTasks.completeTime)) {
                                    if (deadDate.getTime() > nowDate.getTime()) {
                                        for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                            preView = mTopCalendarViews.get(j);
                                            if (preView.getTag().equals(realDeadTag)) {
                                                toLeft = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            toLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        } else if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            toLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        toLeft += getEndTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    toLeft += getEndTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    toLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            }
                                        }
                                    } else {
                                        for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                            preView = mTopCalendarViews.get(j);
                                            if (preView.getTag().equals(currentDateTag)) {
                                                fromLeft = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (nowCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            fromLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        } else if (nowCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            fromLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        fromLeft += getCurrentTimeOffset(nowDate);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    fromLeft += getCurrentTimeOffset(nowDate);
                                                } else if (mShowMode == 2) {
                                                    fromLeft += getCurrentTimeOffset(nowDate);
                                                }
                                            }
                                            if (preView.getTag().equals(realDeadTag)) {
                                                toLeft = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            toLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        } else if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            toLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        toLeft += getEndTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    toLeft += getEndTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    toLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            }
                                        }
                                    }
                                } else if (completeDate.getTime() <= deadDate.getTime()) {
                                    for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                        preView = mTopCalendarViews.get(j);
                                        if (preView.getTag().equals(realCompleteTag)) {
                                            toLeft = preView.getLeft();
                                            if (mShowMode == 0) {
                                                if (preView.getLeft() == 0) {
                                                    if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        toLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        toLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    toLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            } else if (mShowMode == 1) {
                                                toLeft += getCompleteTimeOffset(ganttTasks);
                                            } else if (mShowMode == 2) {
                                                toLeft += getCompleteTimeOffset(ganttTasks);
                                            }
                                        }
                                        if (preView.getTag().equals(completeFrontTag)) {
                                            fromLeft = preView.getLeft();
                                            if (mShowMode == 0) {
                                                if (preView.getLeft() == 0) {
                                                    if (completeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        fromLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                    } else if (completeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        fromLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                    }
                                                } else {
                                                    fromLeft += getCompleteFrontDayTimeOffset(completeFrontDate);
                                                }
                                            } else if (mShowMode == 1) {
                                                fromLeft += getCompleteFrontDayTimeOffset(completeFrontDate);
                                            } else if (mShowMode == 2) {
                                                fromLeft += getCompleteFrontDayTimeOffset(completeFrontDate);
                                            }
                                        }
                                    }
                                } else {
                                    for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                        preView = mTopCalendarViews.get(j);
                                        if (preView.getTag().equals(realCompleteTag)) {
                                            fromLeft = preView.getLeft();
                                            if (mShowMode == 0) {
                                                if (preView.getLeft() == 0) {
                                                    if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        fromLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        fromLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    fromLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            } else if (mShowMode == 1) {
                                                fromLeft += getCompleteTimeOffset(ganttTasks);
                                            } else if (mShowMode == 2) {
                                                fromLeft += getCompleteTimeOffset(ganttTasks);
                                            }
                                        }
                                        if (preView.getTag().equals(realDeadTag)) {
                                            toLeft = preView.getLeft();
                                            if (mShowMode == 0) {
                                                if (preView.getLeft() == 0) {
                                                    if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        toLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    } else if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        toLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    toLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            } else if (mShowMode == 1) {
                                                toLeft += getEndTimeOffset(ganttTasks);
                                            } else if (mShowMode == 2) {
                                                toLeft += getEndTimeOffset(ganttTasks);
                                            }
                                        }
                                    }
                                }
                                // Width is the larger position, so this bar always starts at the
                                // row's left edge; the smaller position and a span are passed to
                                // setTask.
                                int barWidth = Math.max(fromLeft, toLeft) > minOutterWidth ? Math.max(fromLeft, toLeft) : minOutterWidth;
                                int textColor = res().getColor(R.color.text_main);
                                boolean isGray = false;
                                // Time types 7 and 8 show a grey struck-through title; this branch
                                // always shows a title and never adds an expand icon.
                                switch (ganttTasks.getTimeType()) {
                                    case 7:
                                    case 8:
                                        textColor = res().getColor(R.color.tab_unselected_gray);
                                        isGray = true;
                                        break;
                                }
                                showExpend(ganttTasks, chargeTasksKV.charge.accountId);
                                // On-time completion passes the completion span; every other case
                                // passes the span from the day-before-deadline reference to
                                // toLeft.
                                if (!TextUtils.isEmpty(completeTimeStr) && completeDate.getTime() <= deadDate.getTime()) {
                                    view.setTask(ganttTasks, containerWidth, mShowMode, ganttTasks.getTimeType(), barWidth, Math.min(fromLeft, toLeft), true, toLeft - fromLeft);
                                } else {
                                    view.setTask(ganttTasks, containerWidth, mShowMode, ganttTasks.getTimeType(), barWidth, Math.min(fromLeft, toLeft), true, toLeft - totalWidth);
                                }
                                view.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                                final LinearLayout ll = new LinearLayout(TaskGanttChartActivity.this);
                                ll.setGravity(Gravity.CENTER_VERTICAL);
                                ll.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                final TextView textView = new TextView(TaskGanttChartActivity.this);
                                textView.setMaxWidth(mMaxTextWidth);
                                textView.setSingleLine();
                                textView.setTextSize(14);
                                textView.setEllipsize(TextUtils.TruncateAt.END);
                                textView.setGravity(Gravity.CENTER);
                                textView.setText(ganttTasks.taskName);
                                textView.setTextColor(textColor);
                                if (isGray) {
                                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                } else {
                                    textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                }
                                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                textView.measure(spec, spec);
                                layoutParams.width = barWidth + textView.getMeasuredWidth();
                                textView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundler.newTaskDetailCheckListActivity(ganttTasks.taskId)
                                                .start(TaskGanttChartActivity.this);
                                    }
                                });
                                ll.setLayoutParams(layoutParams);
                                ll.addView(view);
                                ll.addView(textView);
                                // Each task here gets its own wrap-width row and skips the
                                // row-sharing check.
                                RelativeLayout relativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, mLineHeight));
                                llTasks.addView(relativeLayout);
                                relativeLayout.addView(ll);
                                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ll.getLayoutParams();
                                layoutParams1.leftMargin = layoutParams.leftMargin;
                            } else if (!TextUtils.isEmpty(ganttTasks.start_time) && !TextUtils.isEmpty(ganttTasks.dead_line)) {
                                // 有开始时间有结束时间
                                int totalWidth = 0;
                                // Start and deadline: the left edge is the start, and barWidth and
                                // leftMarignBuff (the marker's distance from that edge) depend on
                                // completion and on whether the deadline has passed.
                                int barWidth;
                                int leftMarignBuff;
                                if (TextUtils.isEmpty(ganttTasks.completeTime)) {
                                    // Open and overdue: the bar runs to now and the marker sits at
                                    // the deadline. Example: start at 300px, deadline at 500px and
                                    // now at 700px give width 400 and marker 200.
                                    if (deadDate.getTime() <= nowDate.getTime()) {
                                        int endLeft = 0;
                                        int deadLeft = 0;
                                        for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                            preView = mTopCalendarViews.get(j);
                                            if (preView.getTag().equals(realStartTag)) {
                                                totalWidth = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            totalWidth = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                        } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            totalWidth = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        totalWidth += getStartTimeOffset(ganttTasks, preView);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    totalWidth += getStartTimeOffset(ganttTasks, preView);
                                                } else if (mShowMode == 2) {
                                                    totalWidth += getStartTimeOffset(ganttTasks, preView);
                                                }
                                            }
                                            if (preView.getTag().equals(currentDateTag)) {
                                                endLeft = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (nowCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        } else if (nowCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getCurrentTimeOffset(nowDate);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getCurrentTimeOffset(nowDate);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getCurrentTimeOffset(nowDate);
                                                }
                                            }
                                            if (preView.getTag().equals(realDeadTag)) {
                                                deadLeft = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            deadLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        } else if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            deadLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadLeft += getEndTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    deadLeft += getEndTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    deadLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            }
                                        }
                                        barWidth = endLeft - totalWidth;
                                        leftMarignBuff = deadLeft - totalWidth;
                                    } else {
                                        // Open and not yet due: the bar runs to the deadline with
                                        // no marker.
                                        int endLeft = 0;
                                        for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                            preView = mTopCalendarViews.get(j);
                                            if (preView.getTag().equals(realStartTag)) {
                                                totalWidth = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            totalWidth = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                        } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            totalWidth = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        totalWidth += getStartTimeOffset(ganttTasks, preView);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    totalWidth += getStartTimeOffset(ganttTasks, preView);
                                                } else if (mShowMode == 2) {
                                                    totalWidth += getStartTimeOffset(ganttTasks, preView);
                                                }
                                            }
                                            if (preView.getTag().equals(realDeadTag)) {
                                                endLeft = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        } else if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getEndTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getEndTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            }
                                        }
                                        barWidth = endLeft - totalWidth;
                                        leftMarignBuff = 0;
                                    }
                                } else {
                                    int endLeft = 0;
                                    int deadLeft = 0;
                                    // Completed at or before the start: the bar covers the day
                                    // before completion up to the completion point, and deadLeft
                                    // stays 0.
                                    if (completeDate.getTime() <= startDate.getTime()) {
                                        for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                            preView = mTopCalendarViews.get(j);
                                            if (preView.getTag().equals(realCompleteTag)) {
                                                endLeft = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getCompleteTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getCompleteTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            }
                                            if (preView.getTag().equals(completeFrontTag)) {
                                                totalWidth = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (completeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            totalWidth = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                        } else if (completeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            totalWidth = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        totalWidth += getCompleteFrontDayTimeOffset(completeFrontDate);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    totalWidth += getCompleteFrontDayTimeOffset(completeFrontDate);
                                                } else if (mShowMode == 2) {
                                                    totalWidth += getCompleteFrontDayTimeOffset(completeFrontDate);
                                                }
                                            }
                                        }
                                    } else {
                                        // Completed after the start: positions for the start, the
                                        // completion and the deadline are all taken in one scan.
                                        for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                            preView = mTopCalendarViews.get(j);
                                            if (preView.getTag().equals(realStartTag)) {
                                                totalWidth = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            totalWidth = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                        } else if (startCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            totalWidth = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        totalWidth += getStartTimeOffset(ganttTasks, preView);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    totalWidth += getStartTimeOffset(ganttTasks, preView);
                                                } else if (mShowMode == 2) {
                                                    totalWidth += getStartTimeOffset(ganttTasks, preView);
                                                }
                                            }
                                            if (preView.getTag().equals(realCompleteTag)) {
                                                endLeft = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            endLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getCompleteTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getCompleteTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            }
                                            if (preView.getTag().equals(realDeadTag)) {
                                                deadLeft = preView.getLeft();
                                                if (mShowMode == 0) {
                                                    if (preView.getLeft() == 0) {
                                                        if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                            deadLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        } else if (deadCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                            deadLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadLeft += getEndTimeOffset(ganttTasks);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    deadLeft += getEndTimeOffset(ganttTasks);
                                                } else if (mShowMode == 2) {
                                                    deadLeft += getEndTimeOffset(ganttTasks);
                                                }
                                            }
                                        }
                                    }
                                    // A completion at or past the deadline keeps the marker at the
                                    // deadline, while an earlier completion has none. Example:
                                    // start 300, deadline 500 and completion 650 give width 350
                                    // and marker 200.
                                    if (endLeft >= deadLeft) {
                                        barWidth = endLeft - totalWidth;
                                        leftMarignBuff = deadLeft - totalWidth;
                                    } else {
                                        barWidth = endLeft - totalWidth;
                                        leftMarignBuff = 0;
                                    }
                                }
                                // Any case giving zero or negative width, such as a completion
                                // before the start cell, is raised to 4dp.
                                if (barWidth <= minOutterWidth) {
                                    barWidth = minOutterWidth;
                                }
                                int textColor = res().getColor(R.color.text_main);
                                boolean isShowText = true;
                                boolean isGray = false;
                                // Type 0 drops the title from 232dp; type 6 always sets the
                                // strike-through and greys the text when the bar is narrower; type
                                // 9 always greys and strikes through.
                                switch (ganttTasks.getTimeType()) {
                                    case 0:
                                        if (barWidth >= mTimeMinTextLength) {
                                            isShowText = false;
                                        }
                                        break;
                                    case 6:
                                        if (barWidth >= mTimeMinTextLength) {
                                            isShowText = false;
                                        } else {
                                            textColor = res().getColor(R.color.tab_unselected_gray);
                                        }
                                        isGray = true;
                                        break;
                                    case 9:
                                        textColor = res().getColor(R.color.tab_unselected_gray);
                                        isGray = true;
                                        break;
                                }
                                // Unlike the start-only branch, leftMarignBuff is passed as is,
                                // since it is already relative to the start.
                                view.setTask(ganttTasks, containerWidth, mShowMode, ganttTasks.getTimeType(), barWidth, leftMarignBuff, isShowText);

                                view.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

                                final LinearLayout ll = new LinearLayout(TaskGanttChartActivity.this);
                                ll.setGravity(Gravity.CENTER_VERTICAL);
                                ll.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                final TextView textView;
                                if (isShowText) {
                                    textView = new TextView(TaskGanttChartActivity.this);
                                    textView.setMaxWidth(mMaxTextWidth);
                                    textView.setSingleLine();
                                    textView.setTextSize(14);
                                    textView.setEllipsize(TextUtils.TruncateAt.END);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setText(ganttTasks.taskName);
                                    textView.setTextColor(textColor);
                                    if (isGray) {
                                        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }
                                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    textView.measure(spec, spec);
                                    layoutParams.width = barWidth + textView.getMeasuredWidth();
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(ganttTasks.taskId)
                                                    .start(TaskGanttChartActivity.this);
                                        }
                                    });
                                } else {
                                    textView = null;
                                }


                                if (showExpendIcon) {
                                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(TaskGanttChartActivity.this).inflate(R.layout.iv_gantt_task_expend, ll, false);
                                    ImageView iv = (ImageView) linearLayout.findViewById(R.id.iv_expand);
                                    if (iv == null) {
                                        iv = (ImageView) linearLayout.getChildAt(0);
                                    }
                                    if (ganttTasks.isExpend) {
                                        iv.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        iv.setImageResource(R.drawable.ic_minus);
                                    }
                                    layoutParams.width += linearLayout.getLayoutParams().width;
                                    ll.addView(linearLayout, 0);
                                    totalWidth -= linearLayout.getLayoutParams().width;

                                    linearLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(ganttTasks);
                                        }
                                    });
                                }
                                layoutParams.setMargins(totalWidth, 0, 0, 0);
                                ll.setLayoutParams(layoutParams);
                                ll.addView(view);
                                if (isShowText) {
                                    ll.addView(textView);
                                }
                                //行布局测量
                                if (ganttTasks.getTimeType() != 2 && llTasks.getChildCount() != 0) {
                                    boolean isAdded = false;
                                    for (int line = 0; line < llTasks.getChildCount(); line++) {
                                        if (getChildrenWidth((RelativeLayout) llTasks.getChildAt(line), totalWidth, layoutParams.width, ll)) {
                                            isAdded = true;
                                        } else {
                                            isAdded = false;
                                            break;
                                        }
                                    }
                                    if (!isAdded) {
                                        continue;
                                    }
                                }
                                RelativeLayout relativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(layoutParams.width + layoutParams.leftMargin, mLineHeight));
                                llTasks.addView(relativeLayout);
                                relativeLayout.addView(ll);
                                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ll.getLayoutParams();
                                layoutParams1.leftMargin = layoutParams.leftMargin;
                            } else if (TextUtils.isEmpty(ganttTasks.start_time) && TextUtils.isEmpty(ganttTasks.dead_line)) {
                                // 无开始时间无结束时间
                                if (TextUtils.isEmpty(ganttTasks.completeTime)) {
                                    int fullWidth = mLlTopCalendar.getMeasuredWidth();
                                    view.setTask(ganttTasks, containerWidth, mShowMode, ganttTasks.getTimeType(), fullWidth, 0, false);
                                    LinearLayout ll = new LinearLayout(TaskGanttChartActivity.this);
                                    ll.setOrientation(LinearLayout.HORIZONTAL);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(fullWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                    ll.setLayoutParams(layoutParams);
                                    ll.addView(view);
                                    RelativeLayout relativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, mLineHeight));
                                    llTasks.addView(relativeLayout);
                                    relativeLayout.addView(ll);
                                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ll.getLayoutParams();
                                    layoutParams1.leftMargin = layoutParams.leftMargin;
                                } else {
                                    // Neither date but completed: a bar from x 0 reaching the
                                    // completion point, with the day before completion as the
                                    // other end; the title is always shown in the normal colour.
                                    int fromLeft = 0;
                                    int toLeft = 0;
                                    for (int j = 0; j < mTopCalendarViews.size(); j++) {
                                        preView = mTopCalendarViews.get(j);
                                        if (preView.getTag().equals(realCompleteTag)) {
                                            toLeft = preView.getLeft();
                                            if (mShowMode == 0) {
                                                if (preView.getLeft() == 0) {
                                                    if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        toLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    } else if (completeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        toLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    toLeft += getCompleteTimeOffset(ganttTasks);
                                                }
                                            } else if (mShowMode == 1) {
                                                toLeft += getCompleteTimeOffset(ganttTasks);
                                            } else if (mShowMode == 2) {
                                                toLeft += getCompleteTimeOffset(ganttTasks);
                                            }
                                        }
                                        if (preView.getTag().equals(completeFrontTag)) {
                                            fromLeft = preView.getLeft();
                                            if (mShowMode == 0) {
                                                if (preView.getLeft() == 0) {
                                                    if (completeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                                                        fromLeft = mTopCalendarViews.get(Math.max(j - 1, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                    } else if (completeFrontCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                                        fromLeft = mTopCalendarViews.get(Math.max(j - 2, 0)).getLeft() + sliceWidth - minOutterWidth;
                                                    }
                                                } else {
                                                    fromLeft += getCompleteFrontDayTimeOffset(completeFrontDate);
                                                }
                                            } else if (mShowMode == 1) {
                                                fromLeft += getCompleteFrontDayTimeOffset(completeFrontDate);
                                            } else if (mShowMode == 2) {
                                                fromLeft += getCompleteFrontDayTimeOffset(completeFrontDate);
                                            }
                                        }
                                    }
                                    int barWidth = Math.max(fromLeft, toLeft) > minOutterWidth ? Math.max(fromLeft, toLeft) : minOutterWidth;
                                    int textColor = res().getColor(R.color.text_main);
                                    showExpend(ganttTasks, chargeTasksKV.charge.accountId);
                                    view.setTask(ganttTasks, containerWidth, mShowMode, ganttTasks.getTimeType(), barWidth, Math.min(fromLeft, toLeft), true, toLeft - fromLeft);
                                    view.setLayoutParams(new ViewGroup.LayoutParams(barWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    LinearLayout ll = new LinearLayout(TaskGanttChartActivity.this);
                                    ll.setGravity(Gravity.CENTER_VERTICAL);
                                    ll.setOrientation(LinearLayout.HORIZONTAL);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(barWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                                    TextView textView = new TextView(TaskGanttChartActivity.this);
                                    textView.setMaxWidth(mMaxTextWidth);
                                    textView.setSingleLine();
                                    textView.setTextSize(14);
                                    textView.setEllipsize(TextUtils.TruncateAt.END);
                                    textView.setGravity(Gravity.CENTER);
                                    textView.setText(ganttTasks.taskName);
                                    textView.setTextColor(textColor);
                                    textView.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    textView.measure(spec, spec);
                                    layoutParams.width = barWidth + textView.getMeasuredWidth();
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(ganttTasks.taskId)
                                                    .start(TaskGanttChartActivity.this);
                                        }
                                    });
                                    ll.setLayoutParams(layoutParams);
                                    ll.addView(view);
                                    ll.addView(textView);
                                    RelativeLayout relativeLayout = new RelativeLayout(TaskGanttChartActivity.this);
                                    relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, mLineHeight));
                                    llTasks.addView(relativeLayout);
                                    relativeLayout.addView(ll);
                                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ll.getLayoutParams();
                                    layoutParams1.leftMargin = layoutParams.leftMargin;
                                }
                            }
                        }
                    }
                    // Every person adds a block, even one whose tasks are all hidden, so blocks
                    // stay index-aligned with the avatar rows.
                    mLlTaskContainer.addView(llTasks);
                }
                // Second pass, another 100ms later, after the blocks have been laid out: avatar
                // rows take their block's height, the separator layer is sized to the task area,
                // separators go between blocks, a filler pads short content to the screen bottom,
                // and the first render scrolls to today.
                mLlTaskContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLlRightVerticalLineBg.removeAllViews();
                        for (LinearLayout linearLayout : mUserLayouts) {
                            for (View userView : mUserAvatarViews) {
                                if (linearLayout.getId() == userView.getTag().hashCode()) {
                                    int height = linearLayout.getHeight();
                                    // A zero height, meaning the block was not laid out yet,
                                    // leaves the avatar row unchanged.
                                    if (height != 0) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) userView.getLayoutParams();
                                        layoutParams.height = height;
                                        userView.setLayoutParams(layoutParams);
                                    }
                                }
                            }
                        }
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlRightVerticalLineBg.getLayoutParams();
                        layoutParams.height = mLlTaskContainer.getMeasuredHeight();
                        layoutParams.width = mLlTopCalendar.getMeasuredWidth();
                        mLlRightVerticalLineBg.setLayoutParams(layoutParams);
                        // No separator follows the last block; each one's top margin is its
                        // block's height less half a dp, integer-divided.
                        for (int i = 0; i < mUserLayouts.size(); i++) {
                            LinearLayout linearLayout = mUserLayouts.get(i);
                            if (i < mUserLayouts.size() - 1) {
                                LinearLayout verticalLine = (LinearLayout) LayoutInflater.from(TaskGanttChartActivity.this).inflate(R.layout.include_horizalation_line, mLlRightVerticalLineBg, false);
                                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) verticalLine.getLayoutParams();
                                layoutParams2.width = mLlTopCalendar.getMeasuredWidth();
                                layoutParams2.setMargins(0, linearLayout.getMeasuredHeight() - DisplayUtil.dp2Px(1) / 2, 0, 0);
                                verticalLine.setLayoutParams(layoutParams2);
                                mLlRightVerticalLineBg.addView(verticalLine);
                            }
                        }
                        // When the blocks end above the screen bottom, a filler tagged "empty"
                        // fills the gap measured from the right scroll view's top. Example: a
                        // 1920px screen, scroll view top at 300px and 1000px of content give a
                        // 620px filler.
                        mRightScrollview.getLocationOnScreen(mLocationRightContainer);
                        int screenHeight = DisplayUtil.getScreenHeightPixel();
                        int containerHeight = mLlTaskContainer.getMeasuredHeight();
                        View emptyView = new View(TaskGanttChartActivity.this);
                        emptyView.setTag("empty");
                        if (containerHeight < screenHeight - mLocationRightContainer[1]) {
                            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - mLocationRightContainer[1] - containerHeight));
                            mLlTaskContainer.addView(emptyView);
                        } else if (!TextUtils.isEmpty((String) mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag())
                                && mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag().equals("empty")) {
                            mLlTaskContainer.removeView(emptyView);
                        }
                        // The sticky header is refreshed last, once the avatar rows have their
                        // final heights.
                        changeFloatUserData();
                        // Only on the first render: scroll so today's background sits near the
                        // middle. Example at 3x density in day mode on a 1080px screen: (1080 -
                        // 120 - 168) / 2 = 396, so today at 2520px scrolls to 2124px. Later
                        // renders leave the scroll position alone.
                        if (mIsFirstLoad) {
                            int firstWidth = (DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(40) - getAreaWidth()) / 2;
                            mHorContainerView.scrollTo(mCurrentDayBgLeft - firstWidth, 0);
                            mIsFirstLoad = false;
                        }
                    }
                }, 100);
            }
        }, 100);
    }

    /**
     * True when the task has at least one subtask id.
     */
    private boolean isShowExpendIcon(GanttTasks task, ArrayList<GanttTasks> tasks) {
        return task.subTaskIds != null && task.subTaskIds.size() > 0;
    }

    /**
     * Cleared after the first completed bar render, so the scroll to today happens once per screen
     * instance.
     */
    private boolean mIsFirstLoad = true;

    /**
     * 得到当前的nowTag
     */
    private String getTagByDate(Date date, Calendar calendar) {
        // Builds the key of the ruler cell that contains the date, in the format each renderer
        // stores in its tags: yyyy-MM-dd in day mode, yyyy-MM in month mode, and in week mode the
        // Monday and the week's last shown day (Sunday, or Friday with weekends hidden) as
        // sYear-eYear sMonth-eMonth sDay-eDay. A change to a renderer's tag must be mirrored here
        // or bars no longer find their cells. The calendar argument is read only in week mode.
        String tag = "";
        if (mShowMode == 0) {
            tag = DateUtil.getStr(date, "yyyy-MM-dd");
        } else if (mShowMode == 1) {
            Calendar monCalendar = Calendar.getInstance();
            monCalendar.setTime(calendar.getTime());
            Calendar sunCalendar = Calendar.getInstance();
            sunCalendar.setTime(calendar.getTime());
            int week;
            // Weekends shown: a Sunday steps 6 back to Monday, a Monday 6 forward to Sunday, and
            // other days dayOfWeek - 2 back and 8 - dayOfWeek forward; for example Wednesday (4)
            // goes 2 back and 4 forward.
            if (mShowWeekend) {
                week = calendar.get(Calendar.DAY_OF_WEEK);
                if (week == Calendar.SUNDAY) {
                    for (int i = 0; i < 6; i++) {
                        monCalendar.set(Calendar.DAY_OF_MONTH, monCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else if (week == Calendar.MONDAY) {
                    for (int i = 0; i < 6; i++) {
                        sunCalendar.set(Calendar.DAY_OF_MONTH, sunCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                } else {
                    int dayOfWeek = week;
                    for (int i = 0; i < dayOfWeek - 2; i++) {
                        monCalendar.set(Calendar.DAY_OF_MONTH, monCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int i = 0; i < 8 - dayOfWeek; i++) {
                        sunCalendar.set(Calendar.DAY_OF_MONTH, sunCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
            } else {
                // Weekends hidden, the week ends on Friday: a Sunday goes 6 back and 2 back, a
                // Saturday 5 back and 1 back, a Monday 4 forward, and other days dayOfWeek - 2
                // back and 6 - dayOfWeek forward, so Thursday (5) goes 3 back and 1 forward.
                week = calendar.get(Calendar.DAY_OF_WEEK);
                if (week == Calendar.SUNDAY) {
                    for (int i = 0; i < 6; i++) {
                        monCalendar.set(Calendar.DAY_OF_MONTH, monCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int i = 0; i < 2; i++) {
                        sunCalendar.set(Calendar.DAY_OF_MONTH, sunCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else if (week == Calendar.MONDAY) {
                    for (int i = 0; i < 4; i++) {
                        sunCalendar.set(Calendar.DAY_OF_MONTH, sunCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                } else if (week == Calendar.SATURDAY) {
                    for (int i = 0; i < 5; i++) {
                        monCalendar.set(Calendar.DAY_OF_MONTH, monCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    sunCalendar.set(Calendar.DAY_OF_MONTH, sunCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                } else {
                    int dayOfWeek = week;
                    for (int i = 0; i < dayOfWeek - 2; i++) {
                        monCalendar.set(Calendar.DAY_OF_MONTH, monCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int i = 0; i < 6 - dayOfWeek; i++) {
                        sunCalendar.set(Calendar.DAY_OF_MONTH, sunCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
            }
            int sYear = monCalendar.get(Calendar.YEAR);
            int sMonth = monCalendar.get(Calendar.MONTH) + 1;
            int sDay = monCalendar.get(Calendar.DAY_OF_MONTH);
            int eYear = sunCalendar.get(Calendar.YEAR);
            int eMonth = sunCalendar.get(Calendar.MONTH) + 1;
            int eDay = sunCalendar.get(Calendar.DAY_OF_MONTH);
            tag = sYear + "-" + eYear + " " + sMonth + "-" + eMonth + " " + sDay + "-" + eDay;
        } else if (mShowMode == 2) {
            tag = DateUtil.getStr(date, "yyyy-MM");
        }
        return tag;
    }

    /**
     * False for a task without subtasks, and false as soon as one of its subtasks is found under a
     * different account; true when every subtask present in the data sits under accountId.
     */
    public boolean showExpend(GanttTasks ganttTasks, String accountId) {
        if (ganttTasks.subTaskIds == null || ganttTasks.subTaskIds.size() == 0) {
            return false;
        } else {
            boolean isVisible = true;
            for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
                ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
                for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                    GanttTasks task = chargeTasksKV.tasks.get(j);
                    if (ganttTasks.subTaskIds.contains(task.taskId)
                            && !chargeTasksKV.charge.accountId.equals(accountId)) {
                        isVisible = false;
                        break;
                    }
                }
            }
            return isVisible;
        }
    }

    /**
     * 展开或关闭task
     */
    private void expendTask(final GanttTasks ganttTasks) {
        // Toggles a task's descendants. When the task is collapsed (isExpend true) every task
        // whose ancestor list mentions its id is shown and uncollapsed, otherwise all of them are
        // hidden and marked collapsed; then the task's own flag flips and bars, avatar counts and
        // the sticky header are redrawn. Descendants at every depth are affected, not only direct
        // children.
        if (ganttTasks.isExpend) {
            for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
                ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
                for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                    GanttTasks task = chargeTasksKV.tasks.get(j);
                    // The match is a substring search in the string form of the ancestor list.
                    if ((task.ancestorIds.toString()).contains(ganttTasks.taskId)) {
                        task.isShow = true;
                        task.isExpend = false;
                    }
                }
            }
        } else {
            for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
                ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
                for (int j = 0; j < chargeTasksKV.tasks.size(); j++) {
                    GanttTasks task = chargeTasksKV.tasks.get(j);
                    if ((task.ancestorIds.toString()).contains(ganttTasks.taskId)) {
                        task.isShow = false;
                        task.isExpend = true;
                    }
                }
            }
        }
        // Flipped only after the descendants are updated, because the branch above is chosen by
        // the old value.
        ganttTasks.isExpend = !ganttTasks.isExpend;
        // The ruler is not rebuilt; bars are laid against the existing cells, and the range does
        // not change because no task was added.
        renderTrueTaskBarView();
        renderLeftUserView();
        changeFloatUserData();
    }

    /**
     * 单行中测量宽度是否合适，放得下则加入该行并返回false，放不下返回true
     */
    private boolean getChildrenWidth(RelativeLayout childContainer, int leftMarign, int width, LinearLayout llTimeBar) {
        // Only the first two groups in a row are compared: the new group goes before the first
        // when it ends left of it, or after the first when the row holds one group, or between
        // first and second when it also ends left of the second. Example: a row holding one group
        // at 100px, 200px wide, accepts a group starting at 320 (past 300) but rejects one at 250.
        // The margin is read before adding, while the group still has LinearLayout params.
        int timeBarLeftValue = ((LinearLayout.LayoutParams) llTimeBar.getLayoutParams()).leftMargin;

        // An empty row takes the group directly.
        if (childContainer.getChildCount() == 0) {
            childContainer.addView(llTimeBar);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTimeBar.getLayoutParams();
            layoutParams.leftMargin = timeBarLeftValue;
            return false;
        }
        if (childContainer.getChildCount() > 0) {
            LinearLayout preLl = (LinearLayout) childContainer.getChildAt(0);
            RelativeLayout.LayoutParams preLayoutParams = (RelativeLayout.LayoutParams) preLl.getLayoutParams();
            if (childContainer.getChildCount() == 1) {
                if (leftMarign + width < preLayoutParams.leftMargin) {
                    childContainer.addView(llTimeBar, 0);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTimeBar.getLayoutParams();
                    layoutParams.leftMargin = timeBarLeftValue;
                    return false;
                } else if ((leftMarign > preLayoutParams.leftMargin + preLayoutParams.width)) {
                    childContainer.addView(llTimeBar, 1);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTimeBar.getLayoutParams();
                    layoutParams.leftMargin = timeBarLeftValue;
                    return false;
                } else {
                    return true;
                }
            } else {
                LinearLayout thirdLl = null;
                RelativeLayout.LayoutParams thirdLayoutParams = null;
                if (childContainer.getChildCount() - 1 > 0) {
                    thirdLl = (LinearLayout) childContainer.getChildAt(1);
                    thirdLayoutParams = (RelativeLayout.LayoutParams) thirdLl.getLayoutParams();
                }
                if (leftMarign + width < preLayoutParams.leftMargin) {
                    childContainer.addView(llTimeBar, 0);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTimeBar.getLayoutParams();
                    layoutParams.leftMargin = timeBarLeftValue;
                    return false;
                } else if (thirdLl != null && thirdLayoutParams != null
                        && (leftMarign > preLayoutParams.leftMargin + preLayoutParams.width)
                        && (leftMarign + width < thirdLayoutParams.leftMargin)) {
                    childContainer.addView(llTimeBar, 1);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTimeBar.getLayoutParams();
                    layoutParams.leftMargin = timeBarLeftValue;
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    //开始时间偏移
    public int getStartTimeOffset(GanttTasks task, View preView) {
        // Pixels from the start of the start day's cell to the start time. Day mode spreads hours
        // 9 to 17 linearly over the cell, clamping earlier hours to 0 and later ones to the cell
        // less 4dp; a 168px cell at 13:00 gives 4*168/9 = 74. Week mode adds the day's share of
        // the cell, Monday first, to an hour offset inside a one-day slice; with weekends hidden a
        // Saturday or Sunday start goes to the cell's end less 4dp. Month mode uses a whole-pixel
        // slice of cell/daysInMonth times the day of month.
        Date startDate = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm:ss");
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        if (mShowMode == 0) {
            int hour = startCalendar.get(Calendar.HOUR_OF_DAY);
            if (hour < 9) {
                return 0;
            } else if (hour < 18) {
                return (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                return getAreaWidth() - minOutterWidth;
            }
        } else if (mShowMode == 1) {
            int week = startCalendar.get(Calendar.DAY_OF_WEEK);
            int startValue = 0;
            if (mShowWeekend) {
                double weekLength = getAreaWidth() / 7.0;
                double valueMarign = 0;
                if (week == Calendar.SUNDAY) {
                    valueMarign = 6 / 7.0;
                } else {
                    valueMarign = (week - 2) / 7.0;
                }
                // Example with weekends shown and a 288px cell: Wednesday 12:00 gives 2/7*288 =
                // 82.3 plus 3*(41.1/9) = 13, so 95.
                int hourValue = getOfssetByStartHour(startCalendar, weekLength);
                startValue = (int) (valueMarign * getAreaWidth() + hourValue);
            } else {
                double weekLength = getAreaWidth() / 5.0;
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    return getAreaWidth() - minOutterWidth;
                }
                int hourValue = getOfssetByStartHour(startCalendar, weekLength);
                startValue = (int) ((week - 2) / 5.0 * getAreaWidth() + hourValue);
            }
            return startValue;
        } else if (mShowMode == 2) {
            int startValue = 0;
            int day = startCalendar.get(Calendar.DAY_OF_MONTH);
            int actualDays = startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Example: a 408px cell in a 30-day month gives a 13px slice, so the 10th before 9:00
            // lands at 130.
            int daySlice = (int) ((getAreaWidth()) / (Double.parseDouble(actualDays + ".0")));
            int hourValue = getOfssetByStartHour(startCalendar, daySlice);
            startValue = daySlice * day + hourValue;
            return startValue;
        }
        return 0;
    }

    //完成时间前一天的偏移
    public int getCompleteFrontDayTimeOffset(Date date) {
        // Same formulas as getStartTimeOffset, applied to the given date; used for the
        // day-before-completion end of bars.
        Date deadDate = date;
        Calendar deadCalendar = Calendar.getInstance();
        deadCalendar.setTime(deadDate);
        if (mShowMode == 0) {
            int hour = deadCalendar.get(Calendar.HOUR_OF_DAY);
            if (hour < 9) {
                return 0;
            } else if (hour < 18) {
                return (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                return getAreaWidth() - minOutterWidth;
            }
        } else if (mShowMode == 1) {
            int week = deadCalendar.get(Calendar.DAY_OF_WEEK);
            double endValue = 0;
            if (mShowWeekend) {
                double weekLength = getAreaWidth() / 7.0;
                double valueMarign = 0;
                if (week == Calendar.SUNDAY) {
                    valueMarign = 6 / 7.0;
                } else {
                    valueMarign = (week - 2) / 7.0;
                }
                int hourValue = getOfssetByStartHour(deadCalendar, weekLength);
                endValue = valueMarign * getAreaWidth() + hourValue;
            } else {
                double weekLength = getAreaWidth() / 5.0;
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    return getAreaWidth() - minOutterWidth;
                }
                int hourValue = getOfssetByStartHour(deadCalendar, weekLength);
                endValue = (week - 2) / 5.0 * getAreaWidth() + hourValue;
            }
            return (int) endValue;
        } else if (mShowMode == 2) {
            int startValue = 0;
            int day = deadCalendar.get(Calendar.DAY_OF_MONTH);
            int actualDays = deadCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            int daySlice = (int) (getAreaWidth() / (Double.parseDouble(actualDays + ".0")));
            int hourValue = getOfssetByStartHour(deadCalendar, daySlice);
            startValue = (day) * daySlice + hourValue;
            return startValue;
        }
        return 0;
    }

    /**
     * Hour position inside a one-day slice for a left edge: before 9 gives 0, 9 to 17 gives (hour
     * - 9)/9 of the slice, from 18 on gives the slice less 4dp. Minutes are ignored, so a 45px
     * slice at 15:40 gives 6*5 = 30.
     */
    public int getOfssetByStartHour(Calendar calendar, double daySlice) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 9) {
            return 0;
        } else if (hour < 18) {
            return (int) ((hour - 9) * (daySlice / 9.0));
        } else {
            return (int) (daySlice - minOutterWidth);
        }
    }

    /**
     * Right-edge counterpart: before 9 gives 4dp rather than 0, 9 to 17 the same linear share, and
     * from 18 on the full slice.
     */
    public int getOfssetByEndHour(Calendar calendar, double daySlice) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 9) {
            return minOutterWidth;
        } else if (hour < 18) {
            return (int) ((hour - 9) * (daySlice / 9.0));
        } else {
            return (int) (daySlice);
        }
    }

    /**
     * Deadline position within its cell. Day mode: hour 9 or earlier gives 4dp, 10 to 17 (hour -
     * 9)/9 of the cell, 18 on the full cell. Week mode uses the day share plus getOfssetByEndHour,
     * and with weekends hidden a weekend deadline sits at the cell width plus 4dp. Month mode: day
     * of month times the whole-pixel day slice plus the end-hour offset.
     */
    public int getEndTimeOffset(GanttTasks task) {
        Date deadDate = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm:ss");
        Calendar deadCalendar = Calendar.getInstance();
        deadCalendar.setTime(deadDate);
        int day = deadCalendar.get(Calendar.DAY_OF_MONTH);
        int actualDays = deadCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mShowMode == 0) {
            int hour = deadCalendar.get(Calendar.HOUR_OF_DAY);
            if (hour <= 9) {
                return minOutterWidth;
            } else if (hour < 18) {
                return (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                return getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int week = deadCalendar.get(Calendar.DAY_OF_WEEK);
            int sliceValue = 0;
            if (mShowWeekend) {
                double weekLength = getAreaWidth() / 7.0;
                double valueMarign = 0;
                if (week == Calendar.SUNDAY) {
                    valueMarign = 6 / 7.0;
                } else {
                    valueMarign = (week - 2) / 7.0;
                }
                int hourValue = getOfssetByEndHour(deadCalendar, weekLength);
                sliceValue = (int) (valueMarign * getAreaWidth() + hourValue);
            } else {
                double weekLength = getAreaWidth() / 5.0;
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    return getAreaWidth() + minOutterWidth;
                }
                int hourValue = getOfssetByEndHour(deadCalendar, weekLength);
                sliceValue = (int) ((week - 2) / 5.0 * getAreaWidth() + hourValue);
            }
            return sliceValue;
        } else if (mShowMode == 2) {
            double prices = getAreaWidth() / Double.parseDouble(actualDays + ".0");
            int daySlice = (int) (prices);
            int hourValue = getOfssetByEndHour(deadCalendar, daySlice);
            return day * daySlice + hourValue;
        }
        return 0;
    }

    /**
     * Same rules as getEndTimeOffset for an arbitrary date, such as now or the day before a
     * deadline, except month mode, which uses the start-hour helper.
     */
    public int getCurrentTimeOffset(Date date) {
        Date currentDate = date;
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);
        if (mShowMode == 0) {
            int hour = currentCalendar.get(Calendar.HOUR_OF_DAY);
            if (hour <= 9) {
                return minOutterWidth;
            } else if (hour < 18) {
                return (int) ((hour - 9) * (getAreaWidth() / 9.0));
            } else {
                return getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int week = currentCalendar.get(Calendar.DAY_OF_WEEK);
            int sliceValue = 0;
            if (mShowWeekend) {
                double weekLength = getAreaWidth() / 7.0;
                double valueMarign = 0;
                if (week == Calendar.SUNDAY) {
                    valueMarign = 6 / 7.0;
                } else {
                    valueMarign = (week - 2) / 7.0;
                }
                int hourValue = getOfssetByEndHour(currentCalendar, weekLength);
                sliceValue = (int) (valueMarign * getAreaWidth() + hourValue);
            } else {
                double weekLength = getAreaWidth() / 5.0;
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    return getAreaWidth() + minOutterWidth;
                }
                int hourValue = getOfssetByEndHour(currentCalendar, weekLength);
                sliceValue = (int) ((week - 2) / 5.0 * getAreaWidth() + hourValue);
            }
            return sliceValue;
        } else if (mShowMode == 2) {
            int dayOfMonth = currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            double prices = getAreaWidth() / Double.parseDouble(dayOfMonth + ".0");
            int daySlice = (int) (prices);
            int hourValue = getOfssetByStartHour(currentCalendar, daySlice);
            return (currentDay) * daySlice + hourValue;
        }
        return 0;
    }

    /**
     * Same rules as getEndTimeOffset, applied to the task's completeTime.
     */
    public int getCompleteTimeOffset(GanttTasks task) {
        Date completeDate = DateUtil.getDate(task.completeTime, "yyyy-MM-dd HH:mm:ss");
        Calendar completeCalendar = Calendar.getInstance();
        completeCalendar.setTime(completeDate);
        int endHour = completeCalendar.get(Calendar.HOUR_OF_DAY);
        int day = completeCalendar.get(Calendar.DAY_OF_MONTH);
        int actualDays = completeCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mShowMode == 0) {
            if (endHour <= 9) {
                return minOutterWidth;
            } else if (endHour < 18) {
                return (int) ((endHour - 9) * (getAreaWidth() / 9.0));
            } else {
                return getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int week = completeCalendar.get(Calendar.DAY_OF_WEEK);
            int sliceValue = 0;
            if (mShowWeekend) {
                double weekLength = getAreaWidth() / 7.0;
                double valueMarign = 0;
                if (week == Calendar.SUNDAY) {
                    valueMarign = 6 / 7.0;
                } else {
                    valueMarign = (week - 2) / 7.0;
                }
                int hourValue = getOfssetByEndHour(completeCalendar, weekLength);
                sliceValue = (int) (valueMarign * getAreaWidth() + hourValue);
            } else {
                double weekLength = getAreaWidth() / 5.0;
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    return getAreaWidth() + minOutterWidth;
                }
                int hourValue = getOfssetByEndHour(completeCalendar, weekLength);
                sliceValue = (int) ((week - 2) / 5.0 * getAreaWidth() + hourValue);
            }
            return sliceValue;
        } else if (mShowMode == 2) {
            double prices = getAreaWidth() / Double.parseDouble(actualDays + ".0");
            int daySlices = (int) (prices);
            int hourValue = getOfssetByEndHour(completeCalendar, daySlices);
            return day * daySlices + hourValue;
        }
        return 0;
    }

    /**
     * Applies the settings posted on the bus and rebuilds at once, even when another screen is on
     * top; changeShowGrade resets any manual expand state.
     */
    @Subscribe
    public void onModeChange(EventProjectGanttMode mode) {
        mShowMode = mode.showMode;
        mShowWeekend = mode.isShowWeekend;
        mShowGrade = mode.showGrade;
        changeShowMode();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_member_chart;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Unregisters from the bus and cancels the resubscription timer so neither calls back into a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * The payload id has the form folderId|accountId; every change in the payload is applied to
     * that account's tasks, then the chart is rebuilt now or on resume. An id without '|' throws
     * ArrayIndexOutOfBoundsException on split[1].
     */
    @Subscribe
    public void onEventSocketReceived(EventSuborinateSocketReceived event) {
        ProjectSocketOutData projectSocketOutData = event.data;
        // The pipe is escaped because split takes a regular expression, in which a bare | would
        // split between every character.
        String[] split = projectSocketOutData.id.split("\\|");
        String folderId = split[0];
        final String accountId = split[1];
        for (ProjectSocketData task : projectSocketOutData.data) {
            updateCurrentData(accountId, task);
        }

        if (AppUtil.isTopOfStack(this)) {
            refreshView();
        } else {
            mDataChanged = true;
        }
    }

    /**
     * Applies one change to the matching person's tasks. A_task appends a task built from the
     * payload with normalised times; the loop below then finds it, but no case applies. D_task
     * removes the task and returns at once, because continuing the for-each over the modified list
     * would throw ConcurrentModificationException, and later persons are then not visited.
     */
    private void updateCurrentData(final String accountId, final ProjectSocketData projectSocketData) {
        for (int i = 0; i < mFolderTaskGanttData.chargeTasksKV.size(); i++) {
            final ChargeTasksKV chargeTasksKV = mFolderTaskGanttData.chargeTasksKV.get(i);
            if (chargeTasksKV.charge.accountId.equals(accountId)) {
                if (projectSocketData.event.equals("A_task")) {
                    GanttTasks newTask = new GanttTasks();
                    newTask.taskId = projectSocketData.taskId;
                    newTask.taskName = projectSocketData.taskName;
                    newTask.start_time = projectSocketData.startTime;
                    newTask.dead_line = projectSocketData.deadline;
                    newTask.status = projectSocketData.status;
                    newTask.completeTime = projectSocketData.completeTime;
                    newTask.ancestorIds = projectSocketData.ancestorIds;
                    newTask.subTaskIds = projectSocketData.subtaskIds;
                    newTask.parentId = projectSocketData.parentId;
                    handleTime(newTask);
                    chargeTasksKV.tasks.add(newTask);
                }
                for (GanttTasks ganttTasks : chargeTasksKV.tasks) {
                    if (ganttTasks.taskId.equals(projectSocketData.taskId)) {
                        switch (projectSocketData.event) {
                            case "U_name":
                                ganttTasks.taskName = projectSocketData.taskName;
                                break;
                            // Time updates rewrite start and deadline and normalise them, since
                            // all later parsing expects yyyy-MM-dd HH:mm:ss.
                            case "U_time":
                                ganttTasks.start_time = projectSocketData.startTime;
                                ganttTasks.dead_line = projectSocketData.deadline;
                                handleTime(ganttTasks);
                                break;
                            case "D_task":
                                chargeTasksKV.tasks.remove(ganttTasks);
                                return;
                            case "U_status":
                                ganttTasks.status = projectSocketData.status;
                                ganttTasks.completeTime = projectSocketData.completeTime;
                                handleTime(ganttTasks);
                                break;
                            // A reparent replaces times, parent and ancestor list; the new
                            // ancestors change the task's depth for changeShowGrade and its
                            // matching in expendTask.
                            case "U_parents":
                                ganttTasks.start_time = projectSocketData.startTime;
                                ganttTasks.dead_line = projectSocketData.deadline;
                                ganttTasks.parentId = projectSocketData.parentId;
                                ganttTasks.ancestorIds = projectSocketData.ancestorIds;
                                handleTime(ganttTasks);
                                break;
                            // Pull removes the listed ids and Push adds missing ones without
                            // duplicates; U_subtaskIds replaces the whole list with the payload's.
                            case "Pull_subtaskIds":
                                for (String subId : projectSocketData.subtaskIds) {
                                    if (ganttTasks.subTaskIds.contains(subId)) {
                                        ganttTasks.subTaskIds.remove(subId);
                                    }
                                }
                                break;
                            case "Push_subtaskIds":
                                for (String subId : projectSocketData.subtaskIds) {
                                    if (!ganttTasks.subTaskIds.contains(subId)) {
                                        ganttTasks.subTaskIds.add(subId);
                                    }
                                }
                                break;
                            case "U_subtaskIds":
                                ganttTasks.subTaskIds = projectSocketData.subtaskIds;
                                break;
                        }
                    }
                }
            } else {
                // Runs on every iteration whose person differs, so with four persons of whom one
                // matches, one event issues three reload requests unless a D_task return ends the
                // loop first; the reloaded data arrives through renderData.
                mPresenter.getFolderTaskGantt(mFolderId);
            }
        }
    }

    /**
     * Applies a rebuild that was deferred while the screen was not on top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDataChanged) {
            refreshView();
        }
    }
}
