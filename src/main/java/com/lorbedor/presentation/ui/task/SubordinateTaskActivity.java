/*
 * Shows a user's subordinates' tasks as a Gantt chart: a left column of members, a calendar header
 * in day, week or month scale, and one row of task bars per member, each bar placed under the
 * header cell whose tag matches the task date. Presenter data arrives in renderData, is normalised
 * and flagged, then refreshView rebuilds the left column and calls changeShowMode, which pads the
 * end date, renders the header, applies the level filter and lays out bars after a posted delay so
 * header cells have real positions. Socket events patch the in-memory lists and re-render,
 * deferred to onResume while the screen is hidden.
 */
package com.lorbedor.presentation.ui.task;

import android.animation.ValueAnimator;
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
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.net.task.ChargeTasksKV;
import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.GanttTasks;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectGanttMode;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.task.presenter.ISubordinatePresenter;
import com.lorbedor.presentation.ui.task.view.ISubordinateTaskView;
import com.lorbedor.presentation.ui.task.view.customView.ChartMemberDragView;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.MyVerticalScrollview;
import com.lorbedor.presentation.ui.task.view.customView.SubordinateTaskBottomPopWindow;
import com.lorbedor.presentation.ui.task.view.customView.TaskMemberChartView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.AppUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Serves as the ISubordinateTaskView for the injected presenter, which calls back into
 * setCompanies, renderData, userHiddenResult and updateSettings. It also subscribes to bus events
 * for display options and socket task changes. Every render rebuilds the header, bars and left
 * column from the fields below rather than patching existing views, so any field change takes
 * effect only at the next refreshView or changeShowMode.
 */
public class SubordinateTaskActivity extends BaseActivityV2 implements ISubordinateTaskView {
    /**
     * Tapping it opens task creation. Its right padding is moved together with the left member
     * column while the drag handle is dragged, so both edges stay in line.
     */
    @BindView(R.id.ll_add_task)
    LinearLayout mLlAddTask;
    /**
     * Filled by Dagger in initInjector and handed to the base class through bindPresenter; every
     * network request and the current user's contactId come from it.
     */
    @Inject
    ISubordinatePresenter mPresenter;
    /**
     * 上面的日期布局
     */
    @BindView(R.id.ll_top_calendar)
    LinearLayout mLlTopCalendar;
    /**
     * Holds a single tinted block marking today's column; refreshLineBg clears and re-adds it
     * after every header render, using mCurrentDayBgLeft as its left margin.
     */
    @BindView(R.id.rl_current_day_bg)
    RelativeLayout mRlCurrentDayBg;
    /**
     * Receives the thin vertical separators drawn inside the header at the positions collected in
     * mTopLeftLines.
     */
    @BindView(R.id.ll_top_bg_line)
    LinearLayout mLlTopBgLine;
    /**
     * Receives horizontal separators between member rows; the second posted pass of
     * renderTrueTaskBarView sizes it to the task container's height and the header's width.
     */
    @BindView(R.id.ll_right_vertical_line_bg)
    LinearLayout mLlRightVerticalLineBg;
    /**
     * Holds one inflated view per member plus divider views tagged "line". changeLeftFloatUserView
     * indexes these children directly, so its index counts dividers while mSelectUserIndex does
     * not.
     */
    @BindView(R.id.ll_left_user)
    LinearLayout mLlLeftUser;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day_and_week)
    TextView mTvDayAndWeek;
    /**
     * Holds one vertical LinearLayout per member, in the same order as the left column, plus any
     * divider and an optional "empty" filler at the end.
     */
    @BindView(R.id.ll_task_container)
    LinearLayout mLlTaskContainer;

    /**
     * Dragging it changes the right padding of the left column between 0 and minus 76dp, sliding
     * the member column partly out of view.
     */
    @BindView(R.id.iv_drag)
    ChartMemberDragView mIvDrag;
    @BindView(R.id.ll_left)
    LinearLayout mLlLeft;

    /**
     * 当前时间
     */
    private Calendar mCurrentCalendar;


    @BindView(R.id.iv_current_user_avatar)
    RoundedImageView mRivCurrentUserAvatar;
    @BindView(R.id.tv_current_user_name)
    TextView mTvCurrentUserName;
    @BindView(R.id.tv_current_task_count)
    TextView mTvCurrentTaskCount;
    /**
     * Pinned member header over the left column; changeFloatUserData fills it from the member
     * selected by mSelectUserIndex, and changeLeftFloatUserView shows or hides it while scrolling.
     */
    @BindView(R.id.float_current_user)
    LinearLayout mFloatCurrentUser;
    RoundedImageView mRivAvatar;
    TextView mTvUserName;
    TextView mTvTaskCount;
    View mVDivider;


    /**
     * Scratch calendar that each header renderer resets from mStartTime and then walks forward one
     * day per loop step; nothing else depends on its value between renders.
     */
    private Calendar mCalendar;

    /**
     * Overwritten in setView to 42 days before the current moment and moved further back by
     * loadMoreData. The renderers split it on the space and the dashes, so it must stay in
     * "yyyy-MM-dd HH:mm:ss" form.
     */
    private String mStartTime = "2017-06-24 00:00:00";
    /**
     * Empty until data arrives. While empty, refreshData sends an empty end and refreshDataTime
     * anchors at the current time; afterwards it holds the padded end computed by refreshDataTime.
     */
    private String mEndTime = "";

    @BindView(R.id.empty_space)
    Space mEmptySpace;
    @BindView(R.id.hor_calendar_view)
    MyHorizontalScrollview mHorCalendarView;

    @BindView(R.id.hor_container_view)
    MyHorizontalScrollview mHorContainerView;
    @BindView(R.id.ll_right_bg)
    LinearLayout mLlRightBg;

    /**
     * With false, the day header skips Saturdays and Sundays and week cells end on Friday; with
     * true, full seven-day weeks are drawn.
     */
    private boolean mShowWeekend = false;
    /**
     * Only ever moves backward: 42 days in setView, then 42, 84 or 180 more days per loadMoreData
     * depending on the scale.
     */
    private Calendar mStartTimeCalendar;
    /**
     * Header cells in date order whose tags are compared with task date tags to find x positions.
     * In day view without weekends, weekend cells are still added here but never attached to the
     * layout, so their getLeft() stays 0.
     */
    private ArrayList<View> mTopCalendarViews = new ArrayList<>();
    /**
     * X positions where a header cell shows a month or year label; filled by the header renderers
     * and emptied at the end of refreshLineBg.
     */
    private ArrayList<Integer> mTopLeftLines = new ArrayList<>();

    /**
     * X positions of every header cell boundary after the first; the same lifecycle as
     * mTopLeftLines, so each render starts from an empty list.
     */
    private ArrayList<Integer> mLineLeftLines = new ArrayList<>();

    /**
     * X position of today's cell, written while rendering the header and read by refreshLineBg to
     * place the tinted block.
     */
    private int mCurrentDayBgLeft = 0;


    @BindView(R.id.tv_top_company_toast)
    TextView mTvTopCompanyToast;
    @BindView(R.id.mImageView2)
    ImageView mImageView2;
    /**
     * 以天分界
     */
    private int mShowMode = 0;
    /**
     * 展开层级
     */
    private int mShowGrade = 6;
    /**
     * Week view only: each emitted week cell adds one map from its tag to "startDay|endDay";
     * cleared at the start of every week render.
     */
    private ArrayList<HashMap<String, String>> mMaps = new ArrayList<>();
    /**
     * Whole days between mStartTime and mEndTime; the header loops run mTotalDays + 1 times so
     * both end days get a cell.
     */
    private int mTotalDays;
    /**
     * Companies from the presenter; refreshNotifyCompany looks up the one whose companyId equals
     * mProjectId, and the mode popup receives the list.
     */
    private ArrayList<Company> mCompanies = new ArrayList<>();
    @BindView(R.id.hsc_left)
    MyVerticalScrollview mLeftScrollView;
    @BindView(R.id.hsc_right)
    MyVerticalScrollview mRightScrollview;
    /**
     * Used as the company id throughout: it is sent as mCompanyId on task creation and compared
     * with Company.companyId and with the first part of socket ids.
     */
    String mProjectId;
    /**
     * Latest Gantt payload. Its accountTasksKVs list is mutated in place by handleTaskTime,
     * dodata, changeShowGrade, expendTask and socket updates.
     */
    private SubordinateTaskGanttData mSubordinateTaskGanttData;
    /**
     * Left-column member views tagged with their accountId; the posted height pass matches them to
     * task rows via accountId.hashCode().
     */
    private ArrayList<View> mUserAvatarViews = new ArrayList<>();
    /**
     * Task rows plus divider views in container order; rows have the member's accountId hashCode
     * as view id, which the height pass and separator pass rely on.
     */
    private ArrayList<View> mUserLayouts = new ArrayList<>();
    /**
     * Filled by getLocationOnScreen; index 1 is the right scroll view's top on screen, used to
     * size the bottom filler.
     */
    private int[] mLocationRightContainer = new int[2];
    /**
     * Index into mLlLeftUser children, dividers included, of the member row nearest the scroll
     * top.
     */
    private int mCurrentUserIndex = 0;
    /**
     * Index into accountTasksKVs of the member shown in the floating header; it skips dividers, so
     * it can lag mCurrentUserIndex by the number of dividers passed.
     */
    private int mSelectUserIndex = 0;
    /**
     * Value of mCurrentUserIndex before the current scroll step; a difference triggers a refresh
     * of the floating header.
     */
    private int mLastUserIndex;
    /**
     * Per-member settings carrying accountId and hidden. registerAllSuborinateSocket and
     * userHiddenResult iterate it without a null check, so it must be set before they run.
     */
    ArrayList<SubordniteTaskSetting> mSubordniteTaskSettings;
    private Company mCurrentCompany;
    private String mCurrentCompanyName;
    /**
     * 4dp: the smallest bar width and the nudge used when snapping a weekend date to the edge of
     * Friday's cell.
     */
    private int minOutterWidth;
    /**
     * Set when a socket update arrives while another screen is in front; onResume then re-renders,
     * and refreshView clears it.
     */
    private boolean mDataChanged;
    /**
     * Prevents repeated load-more requests while the body stays scrolled to its left edge;
     * renderData clears it when the answer arrives.
     */
    private boolean mIsLoadingMore;
    /**
     * Runs for 600000 ms (ten minutes) with an unused one-second tick. onFinish re-subscribes
     * every visible member's socket; it is started once in initData and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer(600000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            registerAllSuborinateSocket();
        }
    };

    @BindView(R.id.fab_select_show_mode)
    FloatingActionButton mFabSelectShowMode;
    @BindView(R.id.fab_exit)
    FloatingActionButton mFabExit;
    /**
     * Row height of 40dp, set in setView, used for every line of bars inside a member row.
     */
    private int mLineHeight;
    private int mTopCalendarHeight;
    /**
     * Bar width of 232dp at or above which the task name is not drawn for time types 0 and 6.
     */
    private int mTimeMinTextLength;
    /**
     * Maximum width of a task name label; longer names are cut with an ellipsis.
     */
    private int mMaxTextWidth;

    /**
     * Order matters: Dagger injection supplies the presenter, Bundler.inject fills intent extras
     * such as mProjectId, and only then is the activity registered on the bus, so bus handlers
     * never run before mProjectId is set.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subordinte_task;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Only the three display options are saved; task data is fetched again rather than restored.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("mode", mShowMode);
        outState.putBoolean("showWeekend", mShowWeekend);
        outState.putInt("grade", mShowGrade);
        super.onSaveInstanceState(outState);
    }

    /**
     * The restored values take effect at the next changeShowMode call, since nothing here
     * re-renders.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mShowMode = savedInstanceState.getInt("mode");
            mShowWeekend = savedInstanceState.getBoolean("showWeekend");
            mShowGrade = savedInstanceState.getInt("grade");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Computes dp sizes once, moves the start date 42 days back, and wires the buttons and the
     * four scroll listeners.
     */
    @Override
    protected void setView() {
        minOutterWidth = DisplayUtil.dp2Px(4);
        mTopCalendarHeight = DisplayUtil.dp2Px(48);
        mTimeMinTextLength = DisplayUtil.dp2Px(232);
        mMaxTextWidth = DisplayUtil.dp2Px(192);
        mLineHeight = DisplayUtil.dp2Px(40);
        mCalendar = Calendar.getInstance();
        mStartTimeCalendar = Calendar.getInstance();
        mCurrentCalendar = Calendar.getInstance();
        registerDragListener();
        // Each step subtracts one day with a lenient Calendar, which rolls into the previous month
        // as needed; for example, the 3rd minus 5 steps lands on the second-to-last day of the
        // previous month.
        for (int i = 0; i < 42; i++) {
            mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
        }
        mStartTime = DateUtil.getStr(mStartTimeCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        // Opens the options popup seeded with the current mode, weekend flag, level, company id
        // and companies; the choice comes back as EventProjectGanttMode to onModeChange.
        RxViewUtil.clicks(mFabSelectShowMode).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                SubordinateTaskBottomPopWindow window = new SubordinateTaskBottomPopWindow(SubordinateTaskActivity.this, mShowMode, mShowWeekend, mShowGrade, mProjectId, mCompanies);
                window.show(mRootView);
            }
        });
        // Header and body scroll views mirror each other's horizontal position so header cells
        // stay above their bars.
        mHorCalendarView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mHorContainerView.scrollTo(l, t);
            }
        });
        mHorContainerView.setOnScrollChangedListener(new MyHorizontalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mHorCalendarView.scrollTo(l, t);
                // When the body reaches its left edge, earlier dates are loaded; mIsLoadingMore
                // stops repeated requests until renderData clears it.
                if (l <= 0 && !mIsLoadingMore) {
                    loadMoreData();
                }
            }
        });
        // Left and right columns mirror each other vertically, and each step updates which member
        // the floating header shows.
        mRightScrollview.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mLeftScrollView.scrollTo(0, t);
                changeLeftFloatUserView(t);
            }
        });
        mLeftScrollView.setOnScrollChangedListener(new MyVerticalScrollview.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                mRightScrollview.scrollTo(0, t);
                changeLeftFloatUserView(t);
            }
        });

        RxViewUtil.clicks(mFabExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        // Starts task creation for this company, passing this activity's class and mProjectId as
        // the company id.
        RxViewUtil.clicks(mLlAddTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.taskCreateActivity(3, SubordinateTaskActivity.class, mProjectId)
                        .mCompanyId(mProjectId)
                        .start(SubordinateTaskActivity.this);
            }
        });
    }

    /**
     * Extends the range backward by 42, 84 or 180 days for day, week or month scale, sets the end
     * to the time captured in setView, and refetches. In day view the first call moves the start
     * from 42 to 84 days before that time.
     */
    private void loadMoreData() {
        mIsLoadingMore = true;
        switch (mShowMode) {
            case 0:
                for (int i = 0; i < 42; i++) {
                    mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                break;
            case 1:
                for (int i = 0; i < 84; i++) {
                    mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                break;
            case 2:
                for (int i = 0; i < 180; i++) {
                    mStartTimeCalendar.set(Calendar.DAY_OF_MONTH, mStartTimeCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                }
                break;
            default:
                break;
        }
        mStartTime = DateUtil.getStr(mStartTimeCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        mEndTime = DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        // Recomputed again by refreshDataTime once the answer is rendered, after mEndTime has been
        // padded forward.
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime, mEndTime, "yyyy-MM-dd");
        refreshData();
    }

    /**
     * Moves the current index at most one child per scroll event. For example, with member B
     * ending at 120 and a divider at 120 to 121, a scroll to 125 moves the index to the divider
     * while mSelectUserIndex stays on B, and the next event moves both to the member after it.
     */
    private void changeLeftFloatUserView(int t) {
        // Returns when the column is empty or the index is past the last child, which can happen
        // right after a rebuild.
        if (mLlLeftUser == null || mLlLeftUser.getChildCount() == 0) return;
        if (mCurrentUserIndex >= mLlLeftUser.getChildCount()) return;
        if (mCurrentUserIndex < 0) {
            mCurrentUserIndex = 0;
            mSelectUserIndex = 0;
            return;
        }
        // Bottom edge of the current child in the column's coordinates, compared with the scroll
        // offset t.
        int itemEndHeight = mLlLeftUser.getChildAt(mCurrentUserIndex).getTop() + mLlLeftUser.getChildAt(mCurrentUserIndex).getMeasuredHeight();
        mLastUserIndex = mCurrentUserIndex;
        if (t >= itemEndHeight) {
            mCurrentUserIndex++;
            mSelectUserIndex++;
            // Divider children have no entry in accountTasksKVs, so stepping onto one undoes the
            // member index step.
            if ((mLlLeftUser.getChildAt(mCurrentUserIndex) != null) && mLlLeftUser.getChildAt(mCurrentUserIndex).getTag().equals("line")) {
                mSelectUserIndex--;
            }
        }
        // Scrolling above the current child's top moves back one child, again skipping dividers
        // for mSelectUserIndex.
        if (t < mLlLeftUser.getChildAt(mCurrentUserIndex).getTop()) {
            mCurrentUserIndex--;
            mSelectUserIndex--;
            if ((mLlLeftUser.getChildAt(mCurrentUserIndex) != null) && mLlLeftUser.getChildAt(mCurrentUserIndex).getTag().equals("line")) {
                mSelectUserIndex++;
            }
        }
        // Hides the floating header once the current row's bottom comes within the header's own
        // height of the top, so it does not cover the next row.
        if (t < itemEndHeight - mFloatCurrentUser.getMeasuredHeight()) {
            mFloatCurrentUser.setVisibility(View.VISIBLE);
        } else {
            mFloatCurrentUser.setVisibility(View.GONE);
        }
        // Reloads avatar, name and count only when the index actually changed.
        if (mLastUserIndex != mCurrentUserIndex) {
            changeFloatUserData();
        }
    }

    /**
     * Subscribes sockets, starts the resubscribe timer, then requests companies and the Gantt
     * data.
     */
    @Override
    protected void initData() {
        registerAllSuborinateSocket();
        mCountDownTimer.start();
        mPresenter.getCompanies();
        refreshData();
    }

    /**
     * Resets the scroll indices because the left column will be rebuilt, then requests data for
     * the current range; an empty end is sent as "".
     */
    private void refreshData() {
        mCurrentUserIndex = 0;
        mSelectUserIndex = 0;
        mLastUserIndex = 0;
        mPresenter.getSubordinateTaskGantt(mProjectId, mSubordniteTaskSettings, mStartTime, TextUtils.isEmpty(mEndTime) ? "" : mEndTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Casts to ArrayList, so the presenter must pass an ArrayList; then shows the company notice.
     */
    @Override
    public void setCompanies(List<Company> companies) {
        mCompanies = (ArrayList<Company>) companies;
        refreshNotifyCompany();
    }

    /**
     * Order matters: times are reformatted before the payload is stored, maxTime becomes mEndTime
     * for refreshDataTime to pad, and dodata resets task flags before refreshView renders.
     */
    @Override
    public void renderData(SubordinateTaskGanttData subordinateTaskGanttData) {
        mIsLoadingMore = false;
        handleTaskTime(subordinateTaskGanttData);
        mSubordinateTaskGanttData = subordinateTaskGanttData;
        mEndTime = mSubordinateTaskGanttData.maxTime;
        dodata();
        refreshView();
    }

    /**
     * Rewrites the time fields of every task of every member in place.
     */
    private void handleTaskTime(SubordinateTaskGanttData subordinateTaskGanttData) {
        for (ChargeTasksKV chargeTasksKV : subordinateTaskGanttData.accountTasksKVs) {
            for (GanttTasks ganttTasks : chargeTasksKV.tasks) {
                handleTime(ganttTasks);
            }
        }
    }

    /**
     * Converts each non-empty time from the API format to the display format in place; empty or
     * null fields are left unchanged. Socket updates call this again on changed tasks.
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
     * Marks every task as shown, not collapsed and belonging to a subordinate; changeShowGrade
     * later overrides isShow and isExpend according to the chosen level.
     */
    private void dodata() {
        for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
            ChargeTasksKV item = mSubordinateTaskGanttData.accountTasksKVs.get(i);
            for (int j = 0; j < item.tasks.size(); j++) {
                GanttTasks item2 = item.tasks.get(j);
                item2.isShow = true;
                item2.isExpend = false;
                item2.isSubordinateTask = true;
            }
        }
    }

    /**
     * Clamps the right padding of the left column, add-task button and floating header to the
     * range from minus 76dp to 0 while dragging, and snaps on release.
     */
    private void registerDragListener() {
        mIvDrag.setOnImageviewDragListener(new ChartMemberDragView.OnImageviewDragListener() {
            @Override
            public void onDraging(float dragHeight) {
                int paddingRight;
                // Example at a density of 1: a padding of -50 with a drag of -40 gives -90, which
                // is clamped to -76; a result above 0 is clamped to 0.
                if (((int) (mLlLeftUser.getPaddingRight() + dragHeight)) >= 0) {
                    paddingRight = 0;
                } else if (((int) (mLlLeftUser.getPaddingRight() + dragHeight)) <= -DisplayUtil.dp2Px(76)) {
                    paddingRight = -DisplayUtil.dp2Px(76);
                } else {
                    paddingRight = ((int) (mLlLeftUser.getPaddingRight() + dragHeight));
                }
                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(), mLlLeftUser.getPaddingTop(), paddingRight, mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddingRight, mLlAddTask.getPaddingBottom());
                // The floating header takes its left, top and bottom padding from the add-task
                // button and only the right padding from the drag.
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddingRight, mLlAddTask.getPaddingBottom());
                // Posts true during the drag and false at its end, so subscribers can tell when a
                // drag is in progress.
                MDEventBus.getBus().post(new EventInterceptDragEvent(true));
            }

            @Override
            public void onDragEnd() {
                // Snaps to fully collapsed (minus 76dp) when dragged past half of that distance,
                // otherwise back to 0.
                int paddingRight = mLlLeftUser.getPaddingRight() < -(DisplayUtil.dp2Px(76) / 2) ? -DisplayUtil.dp2Px(76) : 0;
                mLlLeftUser.setPadding(mLlLeftUser.getPaddingLeft(), mLlLeftUser.getPaddingTop(), paddingRight, mLlLeftUser.getPaddingBottom());
                mLlAddTask.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddingRight, mLlAddTask.getPaddingBottom());
                mFloatCurrentUser.setPadding(mLlAddTask.getPaddingLeft(), mLlAddTask.getPaddingTop(), paddingRight, mLlAddTask.getPaddingBottom());
                MDEventBus.getBus().post(new EventInterceptDragEvent(false));
            }
        });
    }

    /**
     * Rebuilds the left column from scratch, one inflated view per member, inserting dividers by
     * the same rule renderTrueTaskBarView uses so both columns keep the same order.
     */
    private void renderLeftUserView() {
        mLlLeftUser.removeAllViews();
        mUserAvatarViews.clear();
        for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
            final ChargeTasksKV chargeTasksKV = mSubordinateTaskGanttData.accountTasksKVs.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_project_left_user, null, false);
            RoundedImageView rivAvatar = (RoundedImageView) view.findViewById(R.id.riv_avatar);
            TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
            TextView tvTaskCount = (TextView) view.findViewById(R.id.tv_task_count);
            // The accountId tag lets the height pass find this view through the matching row id,
            // which is accountId.hashCode().
            view.setTag(chargeTasksKV.charge.accountId);
            Space empty_space = (Space) view.findViewById(R.id.empty_space);
            mUserAvatarViews.add(view);
            ImageLoader.displayImage(this, chargeTasksKV.charge.avatar, rivAvatar);
            tvUserName.setText(chargeTasksKV.charge.fullname);

            // Inserts a divider before the first member whose type is not 3 when the previous
            // member's type is 3; its tag "line" is what changeLeftFloatUserView checks.
            if (i > 0 && !(chargeTasksKV.charge.type == 3) && mSubordinateTaskGanttData.accountTasksKVs.get(i - 1).charge.type == 3) {
                View lineView = LayoutInflater.from(this).inflate(R.layout.item_sub_line, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2Px(116), ViewGroup.LayoutParams.WRAP_CONTENT);
                lineView.setLayoutParams(params);
                lineView.setTag("line");
                mLlLeftUser.addView(lineView);
            }
            // Counts only shown tasks of visible members; 1000 or more is displayed as "999+".
            if (getTaskShowSize(chargeTasksKV) > 0) {
                tvTaskCount.setVisibility(View.VISIBLE);
                tvTaskCount.setText(getTaskShowSize(chargeTasksKV) < 1000 ? String.valueOf(getTaskShowSize(chargeTasksKV)) : "999+");
            } else {
                tvTaskCount.setVisibility(View.GONE);
            }
            mLlLeftUser.addView(view);

            // Asks the presenter to toggle the member's hidden state; charge.hidden still holds
            // the old value here, so a member being unhidden gets its socket subscribed again.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.setUserHidden(mProjectId, chargeTasksKV.charge);
                    if (chargeTasksKV.charge.hidden) {
                        registerOneSuborinateSocket(chargeTasksKV.charge.accountId);
                    }
                }
            });
        }
    }

    /**
     * Returns 0 when the task list is null or the member is hidden, otherwise the number of tasks
     * with isShow set.
     */
    private int getTaskShowSize(ChargeTasksKV user) {
        int count = 0;
        if (user.tasks == null) {
            return count;
        }
        if (user.charge.hidden) {
            return count;
        }
        for (GanttTasks item : user.tasks) {
            if (item.isShow) {
                count++;
            }
        }
        return count;
    }

    /**
     * Rebuilds the left column, then the header and bars through changeShowMode, and clears the
     * deferred-update flag.
     */
    private void refreshView() {
        renderLeftUserView();
        changeShowMode();
        mDataChanged = false;
    }

    /**
     * 搞上面日历，Day
     */
    private void renderTopCalendarDayView(boolean isShowWeekend) {
        // Day view: each cell is 56dp wide and represents one date.
        int areaWidth = DisplayUtil.dp2Px(56);
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        // Parses year, month and day from mStartTime; the time part is ignored and mCalendar keeps
        // its own time of day.
        String[] startTimeTemp = mStartTime.split("\\ ");
        String[] split = startTimeTemp[0].split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(split[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
        // The current moment, used for highlighting today and for choosing the label format by
        // year.
        Calendar currCalendar = Calendar.getInstance();
        int currYEAR = currCalendar.get(Calendar.YEAR);

        // Month of the previous cell; a change marks the first day of a new month when weekends
        // are shown.
        int leftMonth = mCalendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < mTotalDays + 1; i++) {
            // The first step is a no-op set; later steps advance one day, with the lenient
            // Calendar rolling month and year.
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_day, mLlTopCalendar, false);
            TextView tvMonth = (TextView) view.findViewById(R.id.tv_month);
            TextView tvDayAndWeek = (TextView) view.findViewById(R.id.tv_day_and_week);
            int YEAR = mCalendar.get(Calendar.YEAR);
            int MONTH = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);
            int week = mCalendar.get(Calendar.DAY_OF_WEEK);

            String currWeek = "";
            // Maps Calendar.DAY_OF_WEEK values 1 to 7, Sunday through Saturday, to short weekday
            // labels.
            switch (week) {
                case 1:
                    currWeek = "日";
                    break;
                case 2:
                    currWeek = "一";
                    break;
                case 3:
                    currWeek = "二";
                    break;
                case 4:
                    currWeek = "三";
                    break;
                case 5:
                    currWeek = "四";
                    break;
                case 6:
                    currWeek = "五";
                    break;
                case 7:
                    currWeek = "六";
                    break;
            }
            // With weekends, the label appears on the first cell and on every first day of a
            // month.
            if (isShowWeekend) {
                if (i == 0 || leftMonth != MONTH) {
                    tvMonth.setVisibility(View.VISIBLE);
                    // The expression yields MONTH itself for any value from 1 to 12, giving a
                    // "year.month" label.
                    tvMonth.setText(YEAR + "." + (MONTH == 12 ? 12 : MONTH % 12));
                } else {
                    tvMonth.setVisibility(View.INVISIBLE);
                }
            } else {
                if (i == 0) {
                    tvMonth.setVisibility(View.VISIBLE);
                    //显示月份
                    tvMonth.setText(YEAR + "." + (MONTH == 12 ? 12 : MONTH % 12));
                } else if (day < 4) {
                    // Without weekends, the 1st gets the label only when it is a weekday;
                    // otherwise a Monday on the 2nd or 3rd carries it. For example, a month
                    // starting on Saturday hides the 1st and labels Monday the 3rd.
                    if (day == 1) {
                        if (week != Calendar.SATURDAY && week != Calendar.SUNDAY) {
                            tvMonth.setVisibility(View.VISIBLE);
                            // Dates in the current year show the month number with a localized
                            // month suffix; other years show "year.month".
                            if (YEAR == currYEAR) {
                                tvMonth.setText((MONTH == 12 ? 12 : MONTH % 12) + res().getString(R.string.month));
                            } else {
                                tvMonth.setText(YEAR + "." + (MONTH == 12 ? 12 : MONTH % 12));
                            }
                        } else {
                            tvMonth.setVisibility(View.INVISIBLE);
                        }
                    } else if (week == Calendar.MONDAY) {
                        tvMonth.setVisibility(View.VISIBLE);
                        if (YEAR == currYEAR) {
                            tvMonth.setText((MONTH == 12 ? 12 : MONTH % 12) + res().getString(R.string.month));
                        } else {
                            tvMonth.setText(YEAR + "." + (MONTH == 12 ? 12 : MONTH % 12));
                        }
                    } else {
                        tvMonth.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvMonth.setVisibility(View.INVISIBLE);
                }
            }
            tvDayAndWeek.setText(day + " " + currWeek);

            // Tag in "yyyy-MM-dd" form, the same string getTagByDate builds for day view, so bars
            // can find this cell.
            view.setTag(DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd"));
            // Every day is kept in the list even when it is not added to the layout; unattached
            // weekend views keep getLeft() at 0, which the bar code uses to detect weekend dates.
            mTopCalendarViews.add(view);
            if (isShowWeekend) {
                mLlTopCalendar.addView(view);
                if (i != 0) {
                    if (tvMonth.getVisibility() == View.VISIBLE) {
                        // The x of this cell's left edge is areaWidth times its index, since every
                        // date gets a cell when weekends are shown.
                        mTopLeftLines.add(areaWidth * i);
                    }
                    mLineLeftLines.add(areaWidth * i);
                }
            } else {
                // A skipped weekend day adds its width to mNeedReduce so later cells shift left.
                // For example, from a Monday start, skipping Saturday and Sunday gives 112 at a
                // density of 1, and the next Monday (i = 7) sits at 56 * 7 - 112 = 280, five cells
                // in.
                if (week == Calendar.SATURDAY || week == Calendar.SUNDAY) {
                    mNeedReduce += areaWidth;
                } else {
                    mLlTopCalendar.addView(view);
                    if (i != 0) {
                        if (tvMonth.getVisibility() == View.VISIBLE) {
                            mTopLeftLines.add(areaWidth * i - mNeedReduce);
                        }
                        mLineLeftLines.add(areaWidth * i - mNeedReduce);
                    }
                }
            }


            String tag = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd");
            // Colours today's label and records the tint position; a weekend today without
            // weekends drawn falls back to x 0.
            if (DateUtil.getStr(currCalendar.getTime(), "yyyy-MM-dd").equals(tag)) {
                tvDayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                if (isShowWeekend) {
                    mCurrentDayBgLeft = areaWidth * i;
                } else if (currCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || currCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    mCurrentDayBgLeft = 0;
                } else {
                    mCurrentDayBgLeft = areaWidth * i - mNeedReduce;
                }
            } else {
                tvDayAndWeek.setTextColor(res().getColor(R.color.text_main));
            }
            // Remembered so the next day can detect a month change.
            leftMonth = MONTH;
        }
        // Must run last: it draws the separators and today's tint from the lists filled above and
        // then clears them.
        refreshLineBg();
    }

    /**
     * 搞上面日历，Week
     */
    private void renderTopCalendarWeekView(boolean isShowWeekend) {
        // Week view: walks every day of the range at 96dp per cell, collects each week's first and
        // last day, and emits one cell once both are known.
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        mMaps.clear();
        int areaWidth = DisplayUtil.dp2Px(96);
        String[] startTimeTemp = mStartTime.split("\\ ");
        String[] split = startTimeTemp[0].split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(split[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
        Calendar currCalendar = Calendar.getInstance();
        int currYEAR = currCalendar.get(Calendar.YEAR);

        int day = 0;
        int YEAR = 0;
        int month = 0;
        int startDay = 0;
        int startYear = 0;
        int startMonth = 0;

        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_week, mLlTopCalendar, false);
            TextView tvMonth = (TextView) view.findViewById(R.id.tv_month);
            TextView tvDayAndWeek = (TextView) view.findViewById(R.id.tv_day_and_week);
            int YEAR1 = mCalendar.get(Calendar.YEAR);
            int MONTH1 = mCalendar.get(Calendar.MONTH) + 1;
            int day1 = mCalendar.get(Calendar.DAY_OF_MONTH);
            int week = mCalendar.get(Calendar.DAY_OF_WEEK);

            // Monday always opens a week; Friday closes it without weekends, Sunday with them.
            if (week == Calendar.MONDAY) {
                startDay = day1;
                startYear = YEAR1;
                startMonth = MONTH1;
            } else if (week == Calendar.FRIDAY && !isShowWeekend) {
                day = day1;
                YEAR = YEAR1;
                month = MONTH1;
            } else if (week == Calendar.SUNDAY && isShowWeekend) {
                day = day1;
                YEAR = YEAR1;
                month = MONTH1;
            }
            // The first day opens its week, dated from that week's Monday, unless it is a skipped
            // weekend day, so the first cell's tag matches the week tags built for tasks.
            if (i == 0) {
                if (!isShowWeekend && (week == Calendar.SATURDAY || week == Calendar.SUNDAY)) {
                } else {
                    Calendar weekStart = Calendar.getInstance();
                    weekStart.setTime(mCalendar.getTime());
                    weekStart.set(Calendar.DAY_OF_MONTH, weekStart.get(Calendar.DAY_OF_MONTH) - (week == Calendar.SUNDAY ? 6 : week - 2));
                    startDay = weekStart.get(Calendar.DAY_OF_MONTH);
                    startYear = weekStart.get(Calendar.YEAR);
                    startMonth = weekStart.get(Calendar.MONTH) + 1;
                }
            }
            // The last day closes the final week; without weekends a Sunday steps back two days
            // and a Saturday one, so the week ends on Friday.
            if (i == mTotalDays) {
                if (!isShowWeekend) {
                    if (week == Calendar.SUNDAY) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mCalendar.getTime());
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        YEAR = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH) + 1;
                    } else if (week == Calendar.SATURDAY) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(mCalendar.getTime());
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        YEAR = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH) + 1;
                    } else {
                        day = day1;
                        YEAR = YEAR1;
                        month = MONTH1;
                    }
                } else {
                    day = day1;
                    YEAR = YEAR1;
                    month = MONTH1;
                }
            }
            // Shows the month label on the week whose last day falls on the 7th to 13th, or the
            // 5th to 11th without weekends; each window spans seven days, so a run of full weeks
            // hits it once per month.
            if (isShowWeekend) {
                if (day >= 7 && day < 14) {
                    tvMonth.setVisibility(View.VISIBLE);
                    if (YEAR == currYEAR) {
                        tvMonth.setText((month == 12 ? 12 : month % 12) + res().getString(R.string.month));
                    } else {
                        tvMonth.setText(YEAR + "." + (month == 12 ? 12 : month % 12));
                    }
                } else {
                    tvMonth.setVisibility(View.GONE);
                }
            } else {
                if (day >= 5 && day < 12) {
                    tvMonth.setVisibility(View.VISIBLE);
                    if (YEAR == currYEAR) {
                        tvMonth.setText((month == 12 ? 12 : month % 12) + res().getString(R.string.month));
                    } else {
                        tvMonth.setText(YEAR + "." + (month == 12 ? 12 : month % 12));
                    }
                } else {
                    tvMonth.setVisibility(View.GONE);
                }
            }
            // Cell text is "startDay—endDay".
            tvDayAndWeek.setText(startDay + "—" + day);
            // Builds "startYear-endYear startMonth-endMonth startDay-endDay"; a week from the 5th
            // to the 11th of month M of year Y gives "Y-Y M-M 5-11", the same form getTagByDate
            // builds in week mode.
            String tag = startYear + "-" + YEAR + " " + startMonth + "-" + month + " " + startDay + "-" + day;
            view.setTag(tag);

            // Uses the child count at the moment today is reached; while today's week has not yet
            // been emitted, that count is the index the week cell will take.
            if (DateUtil.getStr(currCalendar.getTime(), "yyyy-MM-dd").equals(DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd"))) {
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * areaWidth;
            }
            // Emits the cell only once both ends are known, then zeroes them so the next cell
            // waits for a new Monday.
            if (startDay != 0 && day != 0) {
                String startMonth2 = DateUtil.getStr(mCalendar.getTime(), "yyyy-MM");
                String lastMonth = DateUtil.getStr(currCalendar.getTime(), "yyyy-MM");
                // Highlights the week when the closing day's month is the current month and
                // today's day lies strictly between the start and end days.
                if (startMonth2.equals(lastMonth) && currCalendar.get(Calendar.DAY_OF_MONTH) >= startDay && currCalendar.get(Calendar.DAY_OF_MONTH) <= day) {
                    tvDayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
                } else {
                    tvDayAndWeek.setTextColor(res().getColor(R.color.text_main));
                }
                mLlTopCalendar.addView(view);
                HashMap<String, String> map = new HashMap<>();
                map.put(tag, startDay + "|" + day);
                mMaps.add(map);
                mTopCalendarViews.add(view);
                if (tvMonth.getVisibility() == View.VISIBLE) {
                    // The x of the cell just added is its index, childCount - 1, times the cell
                    // width.
                    mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * areaWidth);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount() - 1) * areaWidth);
                day = 0;
                startDay = 0;
            }
        }
        refreshLineBg();
    }

    /**
     * Total width of weekend cells skipped so far in day view; refreshLineBg resets it to 0 after
     * each render.
     */
    private int mNeedReduce;

    /**
     * 搞上面日历，Month
     */
    private void renderTopCalendarYearView() {
        // Month view: walks every day of the range at 136dp per cell and emits one cell per month.
        mLlTopCalendar.removeAllViews();
        mTopCalendarViews.clear();
        int areaWidth = DisplayUtil.dp2Px(136);
        String[] startTimeTemp = mStartTime.split("\\ ");
        String[] split = startTimeTemp[0].split("\\-");
        mCalendar.set(Calendar.YEAR, Integer.parseInt(split[0]));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(split[1]) - 1);
        mCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(split[2]));
        // The starting month and year decide where the year label goes.
        int newMonth = mCalendar.get(Calendar.MONTH) + 1;

        int newYear = mCalendar.get(Calendar.YEAR);

        for (int i = 0; i < mTotalDays + 1; i++) {
            if (i == 0) {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH));
            } else {
                mCalendar.set(Calendar.DAY_OF_MONTH, mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            }
            View view = LayoutInflater.from(this).inflate(R.layout.item_project_member_calendar_month, mLlTopCalendar, false);
            TextView tvMonth = (TextView) view.findViewById(R.id.tv_month);
            TextView tvDayAndWeek = (TextView) view.findViewById(R.id.tv_day_and_week);
            int YEAR = mCalendar.get(Calendar.YEAR);
            int MONTH = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);

            // In later years only January carries the year label; in the starting year only the
            // first month's cell does.
            if (newYear != YEAR) {
                if (MONTH == 1) {
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setText(String.valueOf(YEAR));
                } else {
                    tvMonth.setVisibility(View.INVISIBLE);
                }
            } else {
                if (YEAR == newYear && newMonth == MONTH) {
                    tvMonth.setVisibility(View.VISIBLE);
                    tvMonth.setText(String.valueOf(YEAR));
                } else {
                    tvMonth.setVisibility(View.INVISIBLE);
                }
            }

            // Tag "yyyy-MM", matching getTagByDate in month view.
            view.setTag(DateUtil.getStr(mCalendar.getTime(), "yyyy-MM"));
            tvDayAndWeek.setText(String.valueOf(MONTH) + "月");

            // Today's tint x is the child count times the cell width, taken when today's date is
            // reached and before this month's cell is added, so the count is that cell's index.
            if (DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd").equals(DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM-dd"))) {
                mCurrentDayBgLeft = mLlTopCalendar.getChildCount() * areaWidth;
            }
            // Emits the month's cell on its last day, or on the final day of the range; a range
            // starting mid-month therefore emits its first cell at that month's end.
            if (day == mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) || i == mTotalDays) {
                mLlTopCalendar.addView(view);
                mTopCalendarViews.add(view);
                if (tvMonth.getVisibility() == View.VISIBLE) {
                    mTopLeftLines.add((mLlTopCalendar.getChildCount() - 1) * areaWidth);
                }
                mLineLeftLines.add((mLlTopCalendar.getChildCount() - 1) * areaWidth);
            }
            // The colour is set on every day's view, but only the month-end view is attached, so
            // the current month's cell is the one shown highlighted.
            if (DateUtil.getStr(mCalendar.getTime(), "yyyy-MM").equals(DateUtil.getStr(mCurrentCalendar.getTime(), "yyyy-MM"))) {
                tvDayAndWeek.setTextColor(res().getColor(R.color.blue_lorbedor));
            } else {
                tvDayAndWeek.setTextColor(res().getColor(R.color.text_main));
            }
        }
        refreshLineBg();
    }

    /**
     * Turns absolute x positions into left margins for views stacked in horizontal LinearLayouts:
     * the first margin is x - lineWidth / 2, and each later one is x minus the previous x minus
     * lineWidth. At a density of 1 with a 2px line at 56 and 112, margins 55 and 54 centre the
     * lines on 56 and 112.
     */
    private void refreshLineBg() {
        mLlTopBgLine.removeAllViews();
        mLlRightBg.removeAllViews();
        mRlCurrentDayBg.removeAllViews();
        for (int i = 0; i < mLineLeftLines.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            int lineWidth = view.getLayoutParams().width;
            int marginLeft;
            if (i == 0) {
                mLlRightBg.removeAllViews();
                marginLeft = mLineLeftLines.get(i) - lineWidth / 2;
            } else {
                marginLeft = mLineLeftLines.get(i) - mLineLeftLines.get(i - 1) - lineWidth;
            }
            for (int j = 0; j < mTopLeftLines.size(); j++) {
                if (mLineLeftLines.get(i).intValue() == mTopLeftLines.get(j).intValue()) {
                    view = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                    break;
                } else {
                    view = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
                }
            }
            // The inflated view's layout params come from the parent passed to inflate, so they
            // are margin params and can take the computed offset.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(marginLeft, 0, 0, 0);
            view.setLayoutParams(params);
            mLlRightBg.addView(view);
        }
        for (int i = 0; i < mTopLeftLines.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
            int lineWidth = view.getLayoutParams().width;
            int marginLeft;
            if (i == 0) {
                mLlTopBgLine.removeAllViews();
                marginLeft = mTopLeftLines.get(i) - lineWidth / 2;
            } else {
                marginLeft = mTopLeftLines.get(i) - mTopLeftLines.get(i - 1) - lineWidth;
            }
            for (int j = 0; j < mLineLeftLines.size(); j++) {
                if (mTopLeftLines.get(i).intValue() == mLineLeftLines.get(j).intValue()) {
                    view = LayoutInflater.from(this).inflate(R.layout.include_land_line_month, mLlRightBg, false);
                } else {
                    view = LayoutInflater.from(this).inflate(R.layout.include_land_line, mLlRightBg, false);
                }
            }
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(marginLeft, 0, 0, 0);
            view.setLayoutParams(params);
            mLlTopBgLine.addView(view);
        }


        // Today's tint is one cell wide (getAreaWidth) and fills the height.
        LinearLayout tempView = new LinearLayout(this);
        tempView.setBackgroundColor(res().getColor(R.color.blue_mingda10));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getAreaWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(mCurrentDayBgLeft, 0, 0, 0);
        tempView.setLayoutParams(params);
        // Adding LinearLayout params to a RelativeLayout converts them to RelativeLayout params
        // that keep the margins, which makes the cast on the following line valid; the margin is
        // then set again.
        mRlCurrentDayBg.addView(tempView);
        ((RelativeLayout.LayoutParams) tempView.getLayoutParams()).leftMargin = mCurrentDayBgLeft;
        // Clears the per-render accumulators, which is why each header renderer calls this method
        // last.
        mNeedReduce = 0;
        mLineLeftLines.clear();
        mTopLeftLines.clear();
    }

    /**
     * Cell width per scale: 56dp for a day, 96dp for a week, 136dp for a month, and 0 for any
     * other mode.
     */
    public int getAreaWidth() {
        switch (mShowMode) {
            case 0:
                return DisplayUtil.dp2Px(56);
            case 1:
                return DisplayUtil.dp2Px(96);
            case 2:
                return DisplayUtil.dp2Px(136);
            default:
                return 0;
        }
    }

    /**
     * Shows the current company's name: it fades in over 500 ms, and 3500 ms later fades out over
     * 500 ms. The loop has no break, so every matching company runs the animation.
     */
    private void refreshNotifyCompany() {
        for (Company item : mCompanies) {
            if (item.companyId.equals(mProjectId)) {
                mCurrentCompanyName = item.getCompanyName();
                mTvTopCompanyToast.setText(res().getString(R.string.company_toast, mCurrentCompanyName));
                mTvTopCompanyToast.setVisibility(View.VISIBLE);
                ValueAnimator anim = ValueAnimator.ofFloat(0.0f, 1.0f);
                anim.setDuration(500);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float cVal = (Float) animation.getAnimatedValue();
                        mTvTopCompanyToast.setAlpha(cVal);
                    }
                });
                anim.setTarget(mTvTopCompanyToast);
                anim.start();
                mTvTopCompanyToast.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.0f);
                        anim.setDuration(500);
                        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float cVal = (Float) animation.getAnimatedValue();
                                mTvTopCompanyToast.setAlpha(cVal);
                            }
                        });
                        anim.setTarget(mTvTopCompanyToast);
                        anim.start();
                    }
                }, 3500);
            }
        }
    }

    /**
     * Unregisters from the bus and cancels the resubscribe timer, matching the registration in
     * initInjector and the start in initData.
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
     * Stores the new options; a different company id replaces mProjectId and asks the presenter to
     * refresh that company's settings, otherwise the chart is re-rendered from the current data.
     * event.mCompany must not be null.
     */
    @Subscribe
    public void onModeChange(EventProjectGanttMode event) {
        mShowMode = event.showMode;
        mShowWeekend = event.isShowWeekend;
        mShowGrade = event.showGrade;
        mCurrentCompany = event.mCompany;
        if (!mProjectId.equals(mCurrentCompany.companyId)) {
            mProjectId = mCurrentCompany.companyId;
            mPresenter.refreshCompanySetting(mProjectId);
        } else {
            changeShowMode();
        }
    }

    /**
     * Order matters: refreshDataTime sets mEndTime and mTotalDays for the header, the header must
     * exist before bars read its cell positions, changeShowGrade sets isShow before bars and
     * counts are built, and the left column comes last so its counts reflect the filter.
     */
    private void changeShowMode() {
        refreshDataTime();
        switch (mShowMode) {
            case 0:
                //Day
                renderTopCalendarDayView(mShowWeekend);
                break;
            case 1:
                //Week
                renderTopCalendarWeekView(mShowWeekend);
                break;
            case 2:
                //Month
                renderTopCalendarYearView();
                break;
            default:
                break;
        }
        changeShowGrade();
        renderTrueTaskBarView();
        renderLeftUserView();
    }

    /**
     * Pads the end date forward from the payload's maxTime, or from now, by 14 days, 28 days, or
     * 90 days, then recomputes the day count. The anchor is maxTime, not mEndTime, so repeated
     * calls do not keep growing the range.
     */
    private void refreshDataTime() {
        Calendar calendar = Calendar.getInstance();
        // mSubordinateTaskGanttData is read only when mEndTime is non-empty, which happens only
        // after data has arrived; an empty maxTime also anchors at now.
        calendar.setTime(TextUtils.isEmpty(mEndTime) ? new Date() : TextUtils.isEmpty(mSubordinateTaskGanttData.maxTime) ? new Date() :
                DateUtil.getDate(mSubordinateTaskGanttData.maxTime, "yyyy-MM-dd HH:mm:ss"));
        switch (mShowMode) {
            case 0:
                for (int i = 0; i < 14; i++) {
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                break;
            case 1:
                for (int i = 0; i < 28; i++) {
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                // Week view extends to the next Sunday: a Wednesday (4) gets 8 - 4 = 4 more days;
                // a Sunday (1) is left as is.
                if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    int temp = calendar.get(Calendar.DAY_OF_WEEK);
                    for (int i = 0; i < 8 - temp; i++) {
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < 90; i++) {
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                break;
        }
        mEndTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
        mTotalDays = DateUtil.getDaysTowDateDuring(mStartTime, mEndTime, "yyyy-MM-dd");
    }

    /**
     * Toggles a task's descendants, found by searching each task's ancestorIds text for this
     * task's id. A collapsed task (isExpend true) shows them uncollapsed; an open one hides them
     * and marks them collapsed. The flag then flips and bars, left column and floating header are
     * rebuilt.
     */
    private void expendTask(GanttTasks task, ArrayList<GanttTasks> gantts) {
        if (task.isExpend) {//展开任务
            for (GanttTasks item : gantts) {
                if (item.ancestorIds.toString().contains(task.taskId)) {
                    item.isShow = true;
                    item.isExpend = false;
                }
            }
        } else {//收起任务
            for (GanttTasks item : gantts) {
                if (item.ancestorIds.toString().contains(task.taskId)) {
                    item.isShow = false;
                    item.isExpend = true;
                }
            }
        }
        task.isExpend = !task.isExpend;
        renderTrueTaskBarView();
        renderLeftUserView();
        changeFloatUserData();
    }

    /**
     * 按任务时间绘制甘特条：
     * 只有开始时间、只有截止时间、开始和截止时间都有、两者都没有
     */
    private void renderTrueTaskBarView() {
        // Posted with a 100 ms delay so the header has been laid out; cell getLeft() values and
        // the header's measured width are read below.
        mLlTopCalendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLlTaskContainer.removeAllViews();
                mLlRightVerticalLineBg.removeAllViews();
                mUserLayouts.clear();

                // Total header width, passed to every chart view as the drawing extent.
                int topWidth = mLlTopCalendar.getMeasuredWidth();
                int areaWidth = getAreaWidth();
                for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
                    final ChargeTasksKV user = mSubordinateTaskGanttData.accountTasksKVs.get(i);
                    LinearLayout userLayout = new LinearLayout(SubordinateTaskActivity.this);
                    userLayout.setOrientation(LinearLayout.VERTICAL);
                    userLayout.setMinimumHeight(DisplayUtil.dp2Px(40));
                    // A member with no tasks gets a fixed 40dp row; others wrap their lines of
                    // bars.
                    LinearLayout.LayoutParams userParams = user.tasks.size() != 0 ? new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) : new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(40));
                    // A 1dp bottom margin between rows leaves room for the separator; the last row
                    // has none.
                    if (i != (mSubordinateTaskGanttData.accountTasksKVs.size() - 1)) {
                        userParams.setMargins(0, 0, 0, DisplayUtil.dp2Px(1));
                    }
                    userLayout.setLayoutParams(userParams);
                    // The row's id is the accountId hashCode, matched later against the left
                    // views' tags to equalise heights.
                    userLayout.setId(user.charge.accountId.hashCode());
                    mUserLayouts.add(userLayout);
                    // A tap on a hidden member's row unhides it and subscribes its socket; tapping
                    // a visible row does nothing.
                    userLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (user.charge.hidden) {
                                mPresenter.setUserHidden(mProjectId, user.charge);
                                registerOneSuborinateSocket(user.charge.accountId);
                            }
                        }
                    });
                    for (int j = 0; j < user.tasks.size(); j++) {
                        final GanttTasks task = user.tasks.get(j);
                        // An expand icon is shown only when at least one subtask id belongs to a
                        // task in this same member's list.
                        boolean isShowExpendIcon = isShowExpendIcon(task, user.tasks);
                        TaskMemberChartView chartView = new TaskMemberChartView(SubordinateTaskActivity.this, isShowExpendIcon);
                        String startDate = task.start_time;
                        String deadLine = task.dead_line;
                        String completeTime = task.completeTime;
                        Date startTime = new Date();
                        Date startDateFix = new Date();
                        Date deadLineFix = new Date();
                        Date deadLineTime = new Date();
                        Date completeTimeTime = new Date();
                        Date completeTimeFix = new Date();
                        Date currTime = new Date();
                        Calendar deadLineCalendar = Calendar.getInstance();
                        Calendar completeTimeCalendar = Calendar.getInstance();
                        Calendar completeTimeFixCalendar = Calendar.getInstance();
                        Calendar currCalendar = Calendar.getInstance();
                        Calendar startTimeCalendar = Calendar.getInstance();
                        Calendar startTimeFixCalendar = Calendar.getInstance();
                        Calendar deadLineFixCalendar = Calendar.getInstance();

                        String startTag = "", startFixTag = "", deadLineTag = "", deadLineFixTag = "", completeTag = "", completeFixTag = "";
                        // The day after the start gives a second tag, used to place the text
                        // offset of start-only bars.
                        if (!StringUtil.isBlank(startDate)) {
                            startTime = DateUtil.getDate(startDate, "yyyy-MM-dd HH:mm:ss");
                            Date startDateTemp = DateUtil.getDate(startDate, "yyyy-MM-dd HH:mm:ss");
                            startTimeCalendar = Calendar.getInstance();
                            startTimeCalendar.setTime(startTime);
                            startTimeFixCalendar.setTime(startDateTemp);
                            startTimeFixCalendar.set(Calendar.DAY_OF_MONTH, startTimeFixCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                            startDateFix = startTimeFixCalendar.getTime();
                            startTag = getTagByDate(startTime, startTimeCalendar);
                            startFixTag = getTagByDate(startDateFix, startTimeFixCalendar);
                        }
                        // The day before the deadline gives the tag used as the text start of
                        // deadline-only bars.
                        if (!StringUtil.isBlank(deadLine)) {
                            deadLineTime = DateUtil.getDate(deadLine, "yyyy-MM-dd HH:mm:ss");
                            deadLineCalendar = Calendar.getInstance();
                            deadLineCalendar.setTime(deadLineTime);
                            deadLineTag = getTagByDate(deadLineTime, deadLineCalendar);
                            deadLineFixCalendar.setTime(deadLineTime);
                            deadLineFixCalendar.set(Calendar.DAY_OF_MONTH, deadLineFixCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                            deadLineFix = deadLineFixCalendar.getTime();
                            deadLineFixTag = getTagByDate(deadLineFix, deadLineFixCalendar);
                        }
                        // The day before completion gives the tag used as the progress start of
                        // completed bars.
                        if (!StringUtil.isBlank(completeTime)) {
                            completeTimeTime = DateUtil.getDate(completeTime, "yyyy-MM-dd HH:mm:ss");
                            completeTimeCalendar = Calendar.getInstance();
                            completeTimeCalendar.setTime(completeTimeTime);
                            completeTag = getTagByDate(completeTimeTime, completeTimeCalendar);
                            completeTimeFixCalendar.setTime(completeTimeTime);
                            completeTimeFixCalendar.set(Calendar.DAY_OF_MONTH, completeTimeFixCalendar.get(Calendar.DAY_OF_MONTH) - 1);
                            completeTimeFix = completeTimeFixCalendar.getTime();
                            completeFixTag = getTagByDate(completeTimeFix, completeTimeFixCalendar);
                        }
                        currCalendar.setTime(currTime);
                        String currTag = getTagByDate(currTime, currCalendar);
                        // Tasks hidden by the level filter or by collapsing get no bar; the chart
                        // view built above is dropped.
                        if (task.isShow) {
                            chartView.setOnTimeBarClickListener(new TaskMemberChartView.OnTimeBarClickListener() {
                                @Override
                                public void jumpToTaskDetail() {
                                    Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                }

                                @Override
                                public void expendOrOpen() {
                                    expendTask(task, user.tasks);
                                }
                            });
                            // Start only: the bar begins at the start date and runs to the header
                            // end while unfinished, or to the completion date, at least 4dp wide.
                            if (!TextUtils.isEmpty(task.start_time) && TextUtils.isEmpty(task.dead_line)) {
                                //只有开始时间
                                int left = 0;
                                // Finds the start cell by tag. In day view a weekend date's cell
                                // has left 0 because it was never attached, so the bar moves to
                                // Friday's cell, k - 1 for Saturday or k - 2 for Sunday. At a
                                // density of 1, with Friday at 224, a Saturday start gives 224 +
                                // 56 - 4 = 276.
                                for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                    View date = mTopCalendarViews.get(k);
                                    if (date.getTag().equals(startTag)) {
                                        left = date.getLeft();
                                        if (mShowMode == 0) {
                                            if (left == 0) {
                                                if (startTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                    left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth - minOutterWidth;
                                                } else if (startTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                    left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth - minOutterWidth;
                                                }
                                            } else {
                                                left += getStartTimeOffset(task, date);
                                            }
                                        } else if (mShowMode == 1) {
                                            left += getStartTimeOffset(task, date);
                                        } else if (mShowMode == 2) {
                                            left += getStartTimeOffset(task, date);
                                        }
                                    }
                                }
                                int textLeft = 0;
                                int textWidth;
                                if (TextUtils.isEmpty(task.completeTime)) {//任务未完成
                                    // An unfinished task's bar runs from its start to the right
                                    // end of the header.
                                    textWidth = mLlTopCalendar.getMeasuredWidth() - left;
                                    for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                        View date = mTopCalendarViews.get(k);
                                        // Text offset is placed at the day after the start, using
                                        // the same weekend fallback with +4dp instead of -4dp.
                                        if (date.getTag().equals(startFixTag)) {
                                            textLeft = date.getLeft();
                                            if (mShowMode == 0) {
                                                if (textLeft == 0) {
                                                    if (startTimeFixCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                        textLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (startTimeFixCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                        textLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    textLeft += getCurrentTimeOffset(startDateFix);
                                                }
                                            } else if (mShowMode == 1) {
                                                textLeft += getCurrentTimeOffset(startDateFix);
                                            } else if (mShowMode == 2) {
                                                textLeft += getCurrentTimeOffset(startDateFix);
                                            }
                                        }
                                    }
                                } else {
                                    // A finished task's bar ends at its completion position;
                                    // completion before the start would give a width at or below
                                    // 4dp, which is raised to 4dp.
                                    int completeLeft = 0;
                                    for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                        View date = mTopCalendarViews.get(k);
                                        if (date.getTag().equals(completeTag)) {
                                            completeLeft = date.getLeft();
                                            if (mShowMode == 0) {
                                                if (completeLeft == 0) {
                                                    if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                        completeLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                        completeLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    completeLeft += getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1) {
                                                completeLeft += getCompleteTimeOffset(task);
                                            } else if (mShowMode == 2) {
                                                completeLeft += getCompleteTimeOffset(task);
                                            }
                                        }
                                    }
                                    textWidth = completeLeft - left;
                                    if (textWidth <= minOutterWidth) {
                                        textWidth = minOutterWidth;
                                    }
                                }

                                int doneDraw = res().getColor(R.color.text_main);
                                boolean isShowText = true;
                                boolean isDrawText = false;
                                // Time type 1 hides the name; type 6 draws it grey and struck
                                // through when the bar is narrower than 232dp, and hides it
                                // otherwise.
                                switch (task.getTimeType()) {
                                    case 1:
                                        isShowText = false;
                                        break;
                                    case 6:
                                        if (textWidth < mTimeMinTextLength) {
                                            doneDraw = res().getColor(R.color.tab_unselected_gray);
                                            isDrawText = true;
                                        } else {
                                            isShowText = false;
                                        }
                                        break;
                                }
                                // The text offset is passed relative to the bar's own left edge.
                                chartView.setTask(task, topWidth, mShowMode, task.getTimeType(), textWidth, textLeft - left, isShowText);

                                chartView.setLayoutParams(new ViewGroup.LayoutParams(textWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                                LinearLayout textGroup = new LinearLayout(SubordinateTaskActivity.this);
                                textGroup.setGravity(Gravity.CENTER_VERTICAL);
                                textGroup.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                                TextView tvName = null;
                                if (isShowText) {
                                    tvName = new TextView(SubordinateTaskActivity.this);
                                    tvName.setMaxWidth(mMaxTextWidth);
                                    tvName.setSingleLine();
                                    tvName.setTextSize(14);
                                    tvName.setEllipsize(TextUtils.TruncateAt.END);
                                    tvName.setGravity(Gravity.CENTER);
                                    tvName.setText(task.taskName);
                                    tvName.setTextColor(doneDraw);
                                    if (isDrawText) {
                                        tvName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        tvName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }

                                    // Measures the name with no width limit beyond its 192dp
                                    // maximum so the group can be widened to hold bar plus text.
                                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    tvName.measure(w, w);
                                    textParams.width = textWidth + tvName.getMeasuredWidth();
                                    tvName.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                        }
                                    });
                                }

                                // The expand icon is placed before the bar and the group's left is
                                // shifted by the icon's width, so the bar itself still starts at
                                // the task's date.
                                if (isShowExpendIcon) {
                                    LinearLayout expandView = (LinearLayout) LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.iv_gantt_task_expend, textGroup, false);
                                    ImageView ivExpand = (ImageView) expandView.findViewById(R.id.iv_expend);
                                    if (ivExpand == null) {
                                        ivExpand = (ImageView) expandView.getChildAt(0);
                                    }
                                    if (task.isExpend) {
                                        ivExpand.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        ivExpand.setImageResource(R.drawable.ic_minus);
                                    }
                                    textParams.width += expandView.getLayoutParams().width;
                                    textGroup.addView(expandView, 0);
                                    left = left - expandView.getLayoutParams().width;
                                    expandView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(task, user.tasks);
                                        }
                                    });
                                }
                                textParams.setMargins(left, 0, 0, 0);
                                textGroup.setLayoutParams(textParams);
                                textGroup.addView(chartView);
                                if (isShowText) {
                                    textGroup.addView(tvName);
                                }

                                //先尝试放进已有的行，放不下再新起一行
                                boolean isPlaced = false;
                                // Type 2 bars always get their own line; other bars try each
                                // existing line, where a false answer from getChildrenWidth means
                                // the bar was placed there.
                                if (task.getTimeType() != 2) {
                                    for (int k = 0; k < userLayout.getChildCount(); k++) {
                                        if (!getChildrenWidth((RelativeLayout) userLayout.getChildAt(k), left, textParams.width, textGroup)) {
                                            isPlaced = true;
                                            break;
                                        }
                                    }
                                }
                                // A new line is a RelativeLayout wide enough for the group's
                                // margin plus width and one row height tall; the margin is set
                                // again after the add converts the params.
                                if (!isPlaced) {
                                    RelativeLayout parentLayout = new RelativeLayout(SubordinateTaskActivity.this);
                                    parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                            textParams.width + textParams.leftMargin,
                                            mLineHeight));
                                    userLayout.addView(parentLayout);
                                    parentLayout.addView(textGroup);
                                    ((RelativeLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin = textParams.leftMargin;
                                }
                            } else if (TextUtils.isEmpty(task.start_time) && !TextUtils.isEmpty(task.dead_line)) {
                                //只有截止时间
                                int textLeft = 0;
                                // Deadline only: the text start is the day before the deadline,
                                // with the weekend fallback placing weekend dates just past
                                // Friday's cell.
                                for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                    View date = mTopCalendarViews.get(k);
                                    if (date.getTag().equals(deadLineFixTag)) {
                                        textLeft = date.getLeft();
                                        if (mShowMode == 0) {
                                            if (textLeft == 0) {
                                                if (deadLineFixCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                    textLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                } else if (deadLineFixCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                    textLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                }
                                            } else {
                                                textLeft += getCurrentTimeOffset(deadLineFix);
                                            }
                                        } else if (mShowMode == 1) {
                                            textLeft += getCurrentTimeOffset(deadLineFix);
                                        } else if (mShowMode == 2) {
                                            textLeft += getCurrentTimeOffset(deadLineFix);
                                        }
                                    }
                                }
                                int progressLeft = 0;
                                int endLeft = 0;
                                // Unfinished with a future deadline: only the end is set, at the
                                // deadline, and the progress start stays 0.
                                if (TextUtils.isEmpty(task.completeTime)) {//任务未完成
                                    if (deadLineTime.getTime() > currTime.getTime()) {
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View date = mTopCalendarViews.get(k);
                                            if (date.getTag().equals(deadLineTag)) {
                                                endLeft = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (endLeft == 0) {
                                                        if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    } else {//期限时间在当前时间之前
                                        // Overdue and unfinished: the progress mark is at the
                                        // current time and the end at the deadline, both found in
                                        // the same pass over the header cells.
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View date = mTopCalendarViews.get(k);
                                            if (date.getTag().equals(currTag)) {
                                                progressLeft = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (progressLeft == 0) {
                                                        if (currCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            progressLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (currCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            progressLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        progressLeft += getCurrentTimeOffset(currTime);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    progressLeft += getCurrentTimeOffset(currTime);
                                                } else if (mShowMode == 2) {
                                                    progressLeft += getCurrentTimeOffset(currTime);
                                                }
                                            }
                                            if (date.getTag().equals(deadLineTag)) {
                                                endLeft = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (endLeft == 0) {
                                                        if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        endLeft += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    endLeft += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    endLeft += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }
                                } else if (completeTimeTime.getTime() <= deadLineTime.getTime()) {//在期限之前完成
                                    // Completed on time: the end is at the completion date and the
                                    // progress start at the day before it.
                                    for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                        View date = mTopCalendarViews.get(k);
                                        if (date.getTag().equals(completeTag)) {
                                            endLeft = date.getLeft();
                                            if (mShowMode == 0) {
                                                if (endLeft == 0) {
                                                    if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                        endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                        endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    endLeft += getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1) {
                                                endLeft += getCompleteTimeOffset(task);
                                            } else if (mShowMode == 2) {
                                                endLeft += getCompleteTimeOffset(task);
                                            }
                                        }
                                        if (date.getTag().equals(completeFixTag)) {
                                            progressLeft = date.getLeft();
                                            if (mShowMode == 0) {
                                                if (progressLeft == 0) {
                                                    if (completeTimeFixCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                        progressLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth - minOutterWidth;
                                                    } else if (completeTimeFixCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                        progressLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth - minOutterWidth;
                                                    }
                                                } else {
                                                    progressLeft += getCompleteFrontDayTimeOffset(completeTimeFix);
                                                }
                                            } else if (mShowMode == 1) {
                                                progressLeft += getCompleteFrontDayTimeOffset(completeTimeFix);
                                            } else if (mShowMode == 2) {
                                                progressLeft += getCompleteFrontDayTimeOffset(completeTimeFix);
                                            }
                                        }
                                    }
                                } else {//在期限之后完成
                                    // Completed late: the progress mark is at the completion date
                                    // and the end at the deadline.
                                    for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                        View date = mTopCalendarViews.get(k);
                                        if (date.getTag().equals(completeTag)) {
                                            progressLeft = date.getLeft();
                                            if (mShowMode == 0) {
                                                if (progressLeft == 0) {
                                                    if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                        progressLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                        progressLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    progressLeft += getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1) {
                                                progressLeft += getCompleteTimeOffset(task);
                                            } else if (mShowMode == 2) {
                                                progressLeft += getCompleteTimeOffset(task);
                                            }
                                        }
                                        if (date.getTag().equals(deadLineTag)) {
                                            endLeft = date.getLeft();
                                            if (mShowMode == 0) {
                                                if (endLeft == 0) {
                                                    if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                        endLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                        endLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    endLeft += getEndTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1) {
                                                endLeft += getEndTimeOffset(task);
                                            } else if (mShowMode == 2) {
                                                endLeft += getEndTimeOffset(task);
                                            }
                                        }
                                    }
                                }
                                // Width is the larger of the two positions, at least 4dp; this
                                // group gets no left margin, so it starts at x 0 and the chart
                                // view receives the smaller position as its own offset.
                                int textWidth = Math.max(progressLeft, endLeft) > minOutterWidth ? Math.max(progressLeft, endLeft) : minOutterWidth;
                                int doneDraw = res().getColor(R.color.text_main);
                                boolean isDrawText = false;
                                // Time types 7 and 8 draw the name grey and struck through.
                                switch (task.getTimeType()) {
                                    case 7:
                                    case 8:
                                        doneDraw = res().getColor(R.color.tab_unselected_gray);
                                        isDrawText = true;
                                        break;
                                }
                                showExpend(task, user.charge.accountId);
                                // On-time completion passes the span from progress to end; other
                                // cases pass the span from the text start to the end.
                                if (!TextUtils.isEmpty(completeTime) && completeTimeTime.getTime() <= deadLineTime.getTime()) {
                                    chartView.setTask(task, topWidth, mShowMode, task.getTimeType(), textWidth, Math.min(progressLeft, endLeft), true, endLeft - progressLeft);
                                } else {
                                    chartView.setTask(task, topWidth, mShowMode, task.getTimeType(), textWidth, Math.min(progressLeft, endLeft), true, endLeft - textLeft);
                                }

                                chartView.setLayoutParams(new ViewGroup.LayoutParams(textWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                                LinearLayout textGroup = new LinearLayout(SubordinateTaskActivity.this);
                                textGroup.setGravity(Gravity.CENTER_VERTICAL);
                                textGroup.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                                TextView tvName = new TextView(SubordinateTaskActivity.this);
                                tvName.setMaxWidth(mMaxTextWidth);
                                tvName.setSingleLine();
                                tvName.setTextSize(14);
                                tvName.setEllipsize(TextUtils.TruncateAt.END);
                                tvName.setGravity(Gravity.CENTER);
                                tvName.setText(task.taskName);
                                tvName.setTextColor(doneDraw);
                                if (isDrawText) {
                                    tvName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                } else {
                                    tvName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                }

                                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                tvName.measure(w, w);
                                textParams.width = textWidth + tvName.getMeasuredWidth();
                                tvName.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                    }
                                });
                                textGroup.setLayoutParams(textParams);
                                textGroup.addView(chartView);
                                textGroup.addView(tvName);

                                // Deadline-only bars always open a new line with wrap-content
                                // width instead of being packed with others.
                                RelativeLayout parentLayout = new RelativeLayout(SubordinateTaskActivity.this);
                                parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        mLineHeight));
                                userLayout.addView(parentLayout);
                                parentLayout.addView(textGroup);
                                ((RelativeLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin = textParams.leftMargin;
                            } else if (!TextUtils.isEmpty(task.start_time) && !TextUtils.isEmpty(task.dead_line)) {
                                //任务有开始和结束时间
                                int left = 0;
                                // Start and deadline: a bar from start to deadline or completion,
                                // with textLeft marking a second position relative to the bar's
                                // left edge.
                                int textWidth;
                                int textLeft;
                                if (TextUtils.isEmpty(task.completeTime)) {//任务未完成
                                    // Overdue and unfinished: the bar runs from start to now, and
                                    // textLeft marks the deadline relative to the start.
                                    if (deadLineTime.getTime() <= currTime.getTime()) {//期限在当前时间之前
                                        int currLeft = 0;
                                        int deadLineLeft = 0;
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View date = mTopCalendarViews.get(k);
                                            if (date.getTag().equals(startTag)) {
                                                left = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        if (startTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth - minOutterWidth;
                                                        } else if (startTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getStartTimeOffset(task, date);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getStartTimeOffset(task, date);
                                                } else if (mShowMode == 2) {
                                                    left += getStartTimeOffset(task, date);
                                                }
                                            }
                                            if (date.getTag().equals(currTag)) {
                                                currLeft = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (currLeft == 0) {
                                                        if (currCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            currLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (currCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            currLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        currLeft += getCurrentTimeOffset(currTime);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    currLeft += getCurrentTimeOffset(currTime);
                                                } else if (mShowMode == 2) {
                                                    currLeft += getCurrentTimeOffset(currTime);
                                                }
                                            }
                                            if (date.getTag().equals(deadLineTag)) {
                                                deadLineLeft = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (deadLineLeft == 0) {
                                                        if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            deadLineLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            deadLineLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadLineLeft += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    deadLineLeft += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    deadLineLeft += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                        textWidth = currLeft - left;
                                        textLeft = deadLineLeft - left;
                                    } else {//期限在当前时间之后
                                        // Deadline still ahead: the bar runs from start to
                                        // deadline with no mark.
                                        int deadLineLeft = 0;
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View date = mTopCalendarViews.get(k);
                                            if (date.getTag().equals(startTag)) {
                                                left = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        if (startTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth - minOutterWidth;
                                                        } else if (startTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getStartTimeOffset(task, date);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getStartTimeOffset(task, date);
                                                } else if (mShowMode == 2) {
                                                    left += getStartTimeOffset(task, date);
                                                }
                                            }
                                            if (date.getTag().equals(deadLineTag)) {
                                                deadLineLeft = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (deadLineLeft == 0) {
                                                        if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            deadLineLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            deadLineLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadLineLeft += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    deadLineLeft += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    deadLineLeft += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                        textWidth = deadLineLeft - left;
                                        textLeft = 0;
                                    }
                                } else {//任务已完成
                                    int completeLeft = 0;
                                    int deadLineLeft = 0;
                                    // Completed at or before its start: the bar is anchored at the
                                    // day before completion instead of at the start.
                                    if (completeTimeTime.getTime() <= startTime.getTime()) {//在开始时间之前完成
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View date = mTopCalendarViews.get(k);
                                            if (date.getTag().equals(completeTag)) {
                                                completeLeft = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (completeLeft == 0) {
                                                        if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            completeLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            completeLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        completeLeft += getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    completeLeft += getCompleteTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    completeLeft += getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (date.getTag().equals(completeFixTag)) {
                                                left = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        if (completeTimeFixCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth - minOutterWidth;
                                                        } else if (completeTimeFixCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getCompleteFrontDayTimeOffset(completeTimeFix);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getCompleteFrontDayTimeOffset(completeTimeFix);
                                                } else if (mShowMode == 2) {
                                                    left += getCompleteFrontDayTimeOffset(completeTimeFix);
                                                }
                                            }
                                        }
                                    } else {
                                        // Otherwise start, completion and deadline positions are
                                        // all taken in one pass over the header cells.
                                        for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                            View date = mTopCalendarViews.get(k);
                                            if (date.getTag().equals(startTag)) {
                                                left = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (left == 0) {
                                                        if (startTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            left = mTopCalendarViews.get(k - 1).getLeft() + areaWidth - minOutterWidth;
                                                        } else if (startTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            left = mTopCalendarViews.get(k - 2).getLeft() + areaWidth - minOutterWidth;
                                                        }
                                                    } else {
                                                        left += getStartTimeOffset(task, date);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    left += getStartTimeOffset(task, date);
                                                } else if (mShowMode == 2) {
                                                    left += getStartTimeOffset(task, date);
                                                }
                                            }
                                            if (date.getTag().equals(completeTag)) {
                                                completeLeft = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (completeLeft == 0) {
                                                        if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            completeLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            completeLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        completeLeft += getCompleteTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    completeLeft += getCompleteTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    completeLeft += getCompleteTimeOffset(task);
                                                }
                                            }
                                            if (date.getTag().equals(deadLineTag)) {
                                                deadLineLeft = date.getLeft();
                                                if (mShowMode == 0) {
                                                    if (deadLineLeft == 0) {
                                                        if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                            deadLineLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                        } else if (deadLineCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                            deadLineLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                        }
                                                    } else {
                                                        deadLineLeft += getEndTimeOffset(task);
                                                    }
                                                } else if (mShowMode == 1) {
                                                    deadLineLeft += getEndTimeOffset(task);
                                                } else if (mShowMode == 2) {
                                                    deadLineLeft += getEndTimeOffset(task);
                                                }
                                            }
                                        }
                                    }
                                    // Completion at or after the deadline marks the deadline
                                    // inside the bar; earlier completion leaves no mark.
                                    if (completeLeft >= deadLineLeft) {
                                        textWidth = completeLeft - left;
                                        textLeft = deadLineLeft - left;
                                    } else {
                                        textWidth = completeLeft - left;
                                        textLeft = 0;
                                    }
                                }

                                // Widths at or below 4dp, including negative ones from reversed
                                // dates, are raised to 4dp.
                                if (textWidth <= minOutterWidth) {
                                    textWidth = minOutterWidth;
                                }
                                int doneDraw = res().getColor(R.color.text_main);
                                boolean isShowText = true;
                                boolean showTextByTime = false;
                                // Type 0 hides the name when the bar is at least 232dp wide; type
                                // 6 does the same and draws a shorter bar's name grey; types 6 and
                                // 9 strike the name through, and 9 is always grey.
                                switch (task.getTimeType()) {
                                    case 0:
                                        if (textWidth >= mTimeMinTextLength) {
                                            isShowText = false;
                                        }
                                        break;
                                    case 6:
                                        if (textWidth >= mTimeMinTextLength) {
                                            isShowText = false;
                                        } else {
                                            doneDraw = res().getColor(R.color.tab_unselected_gray);
                                        }
                                        showTextByTime = true;
                                        break;
                                    case 9:
                                        doneDraw = res().getColor(R.color.tab_unselected_gray);
                                        showTextByTime = true;
                                        break;
                                }
                                chartView.setTask(task, topWidth, mShowMode, task.getTimeType(), textWidth, textLeft, isShowText);

                                chartView.setLayoutParams(new ViewGroup.LayoutParams(textWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                                LinearLayout textGroup = new LinearLayout(SubordinateTaskActivity.this);
                                textGroup.setGravity(Gravity.CENTER_VERTICAL);
                                textGroup.setOrientation(LinearLayout.HORIZONTAL);
                                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                                TextView tvName = null;
                                if (isShowText) {
                                    tvName = new TextView(SubordinateTaskActivity.this);
                                    tvName.setMaxWidth(mMaxTextWidth);
                                    tvName.setSingleLine();
                                    tvName.setTextSize(14);
                                    tvName.setEllipsize(TextUtils.TruncateAt.END);
                                    tvName.setGravity(Gravity.CENTER);
                                    tvName.setText(task.taskName);
                                    tvName.setTextColor(doneDraw);
                                    if (showTextByTime) {
                                        tvName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    } else {
                                        tvName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                                    }

                                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    tvName.measure(w, w);
                                    textParams.width = textWidth + tvName.getMeasuredWidth();
                                    tvName.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                        }
                                    });
                                }

                                if (isShowExpendIcon) {
                                    LinearLayout expandView = (LinearLayout) LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.iv_gantt_task_expend, textGroup, false);
                                    // Falls back to the layout's first child when no view has this
                                    // id.
                                    ImageView ivExpand = (ImageView) expandView.findViewById(R.id.iv_expand);
                                    if (ivExpand == null) {
                                        ivExpand = (ImageView) expandView.getChildAt(0);
                                    }
                                    if (task.isExpend) {
                                        ivExpand.setImageResource(R.drawable.ic_plus);
                                    } else {
                                        ivExpand.setImageResource(R.drawable.ic_minus);
                                    }
                                    textParams.width += expandView.getLayoutParams().width;
                                    textGroup.addView(expandView, 0);
                                    left = left - expandView.getLayoutParams().width;
                                    expandView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            expendTask(task, user.tasks);
                                        }
                                    });
                                }
                                textParams.setMargins(left, 0, 0, 0);
                                textGroup.setLayoutParams(textParams);
                                textGroup.addView(chartView);
                                if (isShowText) {
                                    textGroup.addView(tvName);
                                }

                                //先尝试放进已有的行，放不下再新起一行
                                boolean isPlaced = false;
                                if (task.getTimeType() != 2) {
                                    for (int k = 0; k < userLayout.getChildCount(); k++) {
                                        if (!getChildrenWidth((RelativeLayout) userLayout.getChildAt(k), left, textParams.width, textGroup)) {
                                            isPlaced = true;
                                            break;
                                        }
                                    }
                                }
                                if (!isPlaced) {
                                    RelativeLayout parentLayout = new RelativeLayout(SubordinateTaskActivity.this);
                                    parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                            textParams.width + textParams.leftMargin,
                                            mLineHeight));
                                    userLayout.addView(parentLayout);
                                    parentLayout.addView(textGroup);
                                    ((RelativeLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin = textParams.leftMargin;
                                }
                            } else if (TextUtils.isEmpty(task.start_time) && TextUtils.isEmpty(task.dead_line)) {
                                // No start and no deadline: an unfinished task gets a header-wide
                                // bar with no text at x 0, and a completed one a short bar between
                                // the day before completion and completion.
                                if (TextUtils.isEmpty(task.completeTime)) {//任务未完成
                                    int textWidth = mLlTopCalendar.getMeasuredWidth();
                                    chartView.setTask(task, topWidth, mShowMode, task.getTimeType(), textWidth, 0, false);
                                    LinearLayout textGroup = new LinearLayout(SubordinateTaskActivity.this);
                                    textGroup.setOrientation(LinearLayout.HORIZONTAL);
                                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                                    textGroup.setLayoutParams(textParams);
                                    textGroup.addView(chartView);

                                    RelativeLayout parentLayout = new RelativeLayout(SubordinateTaskActivity.this);
                                    parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            mLineHeight));
                                    userLayout.addView(parentLayout);
                                    parentLayout.addView(textGroup);
                                    ((RelativeLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin = textParams.leftMargin;
                                } else {//任务已完成
                                    int completeFixLeft = 0;
                                    int completeLeft = 0;
                                    for (int k = 0; k < mTopCalendarViews.size(); k++) {
                                        View date = mTopCalendarViews.get(k);
                                        if (date.getTag().equals(completeTag)) {
                                            completeLeft = date.getLeft();
                                            if (mShowMode == 0) {
                                                if (completeLeft == 0) {
                                                    if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                        completeLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth + minOutterWidth;
                                                    } else if (completeTimeCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                        completeLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth + minOutterWidth;
                                                    }
                                                } else {
                                                    completeLeft += getCompleteTimeOffset(task);
                                                }
                                            } else if (mShowMode == 1) {
                                                completeLeft += getCompleteTimeOffset(task);
                                            } else if (mShowMode == 2) {
                                                completeLeft += getCompleteTimeOffset(task);
                                            }
                                        }
                                        if (date.getTag().equals(completeFixTag)) {
                                            completeFixLeft = date.getLeft();
                                            if (mShowMode == 0) {
                                                if (completeFixLeft == 0) {
                                                    if (completeTimeFixCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY && k >= 1) {
                                                        completeFixLeft = mTopCalendarViews.get(k - 1).getLeft() + areaWidth - minOutterWidth;
                                                    } else if (completeTimeFixCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && k >= 2) {
                                                        completeFixLeft = mTopCalendarViews.get(k - 2).getLeft() + areaWidth - minOutterWidth;
                                                    }
                                                } else {
                                                    completeFixLeft += getCompleteFrontDayTimeOffset(completeTimeFix);
                                                }
                                            } else if (mShowMode == 1) {
                                                completeFixLeft += getCompleteFrontDayTimeOffset(completeTimeFix);
                                            } else if (mShowMode == 2) {
                                                completeFixLeft += getCompleteFrontDayTimeOffset(completeTimeFix);
                                            }
                                        }
                                    }
                                    // The group again starts at x 0, its width is the farther of
                                    // the two completion positions (at least 4dp), and the chart
                                    // view gets the nearer one as its offset.
                                    int textWidth = Math.max(completeFixLeft, completeLeft) > minOutterWidth ? Math.max(completeFixLeft, completeLeft) : minOutterWidth;
                                    int doneDraw = res().getColor(R.color.text_main);
                                    showExpend(task, user.charge.accountId);
                                    chartView.setTask(task, topWidth, mShowMode, task.getTimeType(), textWidth, Math.min(completeFixLeft, completeLeft), true, completeLeft - completeFixLeft);

                                    chartView.setLayoutParams(new ViewGroup.LayoutParams(textWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                                    LinearLayout textGroup = new LinearLayout(SubordinateTaskActivity.this);
                                    textGroup.setGravity(Gravity.CENTER_VERTICAL);
                                    textGroup.setOrientation(LinearLayout.HORIZONTAL);
                                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(textWidth, ViewGroup.LayoutParams.MATCH_PARENT);

                                    TextView tvName = new TextView(SubordinateTaskActivity.this);
                                    tvName.setMaxWidth(mMaxTextWidth);
                                    tvName.setSingleLine();
                                    tvName.setTextSize(14);
                                    tvName.setEllipsize(TextUtils.TruncateAt.END);
                                    tvName.setGravity(Gravity.CENTER);
                                    tvName.setText(task.taskName);
                                    tvName.setTextColor(doneDraw);
                                    tvName.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

                                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                                    tvName.measure(w, w);
                                    textParams.width = textWidth + tvName.getMeasuredWidth();
                                    tvName.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Bundler.newTaskDetailCheckListActivity(task.taskId).start(SubordinateTaskActivity.this);
                                        }
                                    });

                                    textGroup.setLayoutParams(textParams);
                                    textGroup.addView(chartView);
                                    textGroup.addView(tvName);

                                    RelativeLayout parentLayout = new RelativeLayout(SubordinateTaskActivity.this);
                                    parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            mLineHeight));
                                    userLayout.addView(parentLayout);
                                    parentLayout.addView(textGroup);
                                    ((RelativeLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin = textParams.leftMargin;
                                }
                            }
                        }
                    }

                    // A hidden member's row is shrunk to 40dp at full header width and tinted, and
                    // the bars just built for it are removed.
                    if (user.charge.hidden) {
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) userLayout.getLayoutParams();
                        params.height = DisplayUtil.dp2Px(40);
                        params.width = topWidth;
                        userLayout.setLayoutParams(params);
                        userLayout.setBackgroundColor(res().getColor(R.color.gray_alpha));
                        userLayout.removeAllViews();
                    }
                    //分割线
                    View lineView = LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.item_sub_line, null);
                    // Same divider rule as the left column; the divider is inserted into the row
                    // list at this member's index so both lists keep the same order.
                    if (i > 0 && !(user.charge.type == 3) && mSubordinateTaskGanttData.accountTasksKVs.get(i - 1).charge.type == 3) {
                        mLlTaskContainer.addView(lineView);
                        mUserLayouts.add(i, lineView);
                    }
                    mLlTaskContainer.addView(userLayout);
                }
                // A second 100 ms delay lets the rows be laid out before their heights are copied
                // to the left column and the separators are placed.
                mLlTaskContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLlRightVerticalLineBg.removeAllViews();
                        for (View userLayout : mUserLayouts) {
                            for (View userAvatar : mUserAvatarViews) {
                                // Matches each row to its left-column view by comparing the row id
                                // with the hashCode of the view's accountId tag.
                                if (userLayout.getId() == userAvatar.getTag().hashCode()) {
                                    int userHeight = userLayout.getHeight();
                                    ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) userLayout.getLayoutParams();
                                    int marginTop = layoutParams1.topMargin + layoutParams1.bottomMargin;
                                    // A row not yet measured (height 0) leaves the left view
                                    // unchanged; otherwise the left view takes the row height plus
                                    // its vertical margins, including the 1dp gap.
                                    if (userHeight != 0) {
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) userAvatar.getLayoutParams();
                                        params.height = userHeight + marginTop;
                                        userAvatar.setLayoutParams(params);
                                    }
                                }
                            }
                        }
                        // Sizes the separator layer to the full task area so lines span every row.
                        RelativeLayout.LayoutParams rightContainerParams = (RelativeLayout.LayoutParams) mLlRightVerticalLineBg.getLayoutParams();
                        rightContainerParams.height = mLlTaskContainer.getMeasuredHeight();
                        rightContainerParams.width = mLlTopCalendar.getMeasuredWidth();
                        mLlRightVerticalLineBg.setLayoutParams(rightContainerParams);
                        // One separator per row except the last, each with a top margin equal to
                        // that row's measured height.
                        for (int j = 0; j < mUserLayouts.size(); j++) {
                            LinearLayout userLayout = (LinearLayout) mUserLayouts.get(j);
                            if (j < mUserLayouts.size() - 1) {
                                LinearLayout lineCon = (LinearLayout) LayoutInflater.from(SubordinateTaskActivity.this).inflate(R.layout.include_horizalation_line, mLlRightVerticalLineBg, false);
                                LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) lineCon.getLayoutParams();
                                lineParams.width = mLlTopCalendar.getMeasuredWidth();
                                lineParams.setMargins(0, userLayout.getMeasuredHeight(), 0, 0);
                                lineCon.setLayoutParams(lineParams);
                                mLlRightVerticalLineBg.addView(lineCon);
                            }
                        }
                        // Measures the space below the task rows down to the bottom of the screen.
                        mRightScrollview.getLocationOnScreen(mLocationRightContainer);
                        int screenHeight = DisplayUtil.getScreenHeightPixel();
                        int taskContainerHeight = mLlTaskContainer.getMeasuredHeight();

                        View emptyView = new View(SubordinateTaskActivity.this);
                        emptyView.setTag("empty");
                        // When the rows are shorter than that space, an "empty" filler takes up
                        // the rest.
                        if (taskContainerHeight < (screenHeight - mLocationRightContainer[1])) {
                            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - mLocationRightContainer[1] - taskContainerHeight));
                            mLlTaskContainer.addView(emptyView);
                        } else {
                            if (!TextUtils.isEmpty((String) mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag()) &&
                                    mLlTaskContainer.getChildAt(mLlTaskContainer.getChildCount() - 1).getTag().equals("empty")) {
                                mLlTaskContainer.removeView(emptyView);
                            }
                        }
                        changeFloatUserData();
                    }
                }, 100);
            }
        }, 100);
    }

    /**
     * True when any of the task's subtask ids equals the id of a task in the given list; null or
     * empty subtask lists give false.
     */
    private boolean isShowExpendIcon(GanttTasks item, ArrayList<GanttTasks> tasks) {
        if (item.subTaskIds != null && item.subTaskIds.size() > 0) {
            for (String id : item.subTaskIds) {
                for (GanttTasks ganttTasks : tasks) {
                    if (ganttTasks.taskId.equals(id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns early when there is no data or the index is outside the member list, which can
     * happen right after a refresh shrinks it.
     */
    private void changeFloatUserData() {
        if (mSubordinateTaskGanttData == null || mSubordinateTaskGanttData.accountTasksKVs == null) return;
        if (mSelectUserIndex >= mSubordinateTaskGanttData.accountTasksKVs.size()) return;
        if (mSelectUserIndex < 0 || mSelectUserIndex > (mSubordinateTaskGanttData.accountTasksKVs.size() - 1)) return;
        ChargeTasksKV subordinateTask = mSubordinateTaskGanttData.accountTasksKVs.get(mSelectUserIndex);
        ImageLoader.displayAvatar(this, subordinateTask.charge.avatar, mRivCurrentUserAvatar);
        if (!StringUtil.isBlank(subordinateTask.charge.fullname)) {
            mTvCurrentUserName.setText(subordinateTask.charge.fullname);
        }
        if (getTaskShowSize(subordinateTask) > 0) {
            mTvCurrentTaskCount.setVisibility(View.VISIBLE);
            mTvCurrentTaskCount.setText(getTaskShowSize(subordinateTask) < 1000 ? String.valueOf(getTaskShowSize(subordinateTask)) : "999+");
        } else {
            mTvCurrentTaskCount.setVisibility(View.GONE);
        }
    }

    /**
     * Day view maps 9:00 to 18:00 across the cell: before 9 gives 0, at or after 18 gives the cell
     * width minus 4dp. At a density of 1, 13:00 in a 56 cell gives (13 - 9) * 56 / 9 = 24.
     */
    public int getStartTimeOffset(GanttTasks item, View date) {
        Date dateTime = DateUtil.getDate(item.start_time, "yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mShowMode == 0) {//Day
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour < 9) {
                return 0;
            } else if (hour < 18) {
                return (int) (((hour - 9) * (getAreaWidth() / 9.0)));
            } else {
                return getAreaWidth() - minOutterWidth;
            }
        } else if (mShowMode == 1) {//Week
            // Week view with weekends: Monday through Sunday take sevenths of the cell, plus an
            // hour offset within the day's slice. At 96, a Wednesday at noon gives 2/7 * 96 = 27.4
            // plus 4, so 31.
            int currDay = calendar.get(Calendar.DAY_OF_WEEK);
            if (mShowWeekend) {
                double v = getAreaWidth() / 7.0;
                double offset = currDay == 1 ? 6 / 7.0 : (currDay - 2) / 7.0;
                int ofssetByStartHour = getOfssetByStartHour(calendar, v);
                return (int) (offset * getAreaWidth() + ofssetByStartHour);
            } else {
                // Without weekends the cell has five slices; a weekend date sits at the cell end
                // minus 4dp.
                double v = getAreaWidth() / 5.0;
                if (currDay == 7 || currDay == 1) {
                    return getAreaWidth() - minOutterWidth;
                } else {
                    int ofssetByStartHour = getOfssetByStartHour(calendar, v);
                    return (int) ((currDay - 2) / 5.0 * getAreaWidth() + ofssetByStartHour);
                }
            }
        } else if (mShowMode == 2) {//Month
            // Month view: the per-day width is the cell width divided by the month's length,
            // truncated; 136 over 30 days gives 4, so the 15th starts at 60 plus its hour offset.
            int dayScale = (int) (getAreaWidth() / Double.parseDouble(maxDay + "." + 0));
            return day * dayScale + getOfssetByStartHour(calendar, dayScale);
        }
        return 0;
    }

    /**
     * Same mapping as getStartTimeOffset, applied to any given date; used for the day before
     * completion.
     */
    public int getCompleteFrontDayTimeOffset(Date dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mShowMode == 0) {//Day
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour < 9) {
                return 0;
            } else if (hour < 18) {
                return (int) (((hour - 9) * (getAreaWidth() / 9.0)));
            } else {
                return getAreaWidth() - minOutterWidth;
            }
        } else if (mShowMode == 1) {//Week
            int currDay = calendar.get(Calendar.DAY_OF_WEEK);
            if (mShowWeekend) {
                double v = getAreaWidth() / 7.0;
                double offset = currDay == 1 ? 6 / 7.0 : (currDay - 2) / 7.0;
                int ofssetByStartHour = getOfssetByStartHour(calendar, v);
                return (int) (offset * getAreaWidth() + ofssetByStartHour);
            } else {
                double v = getAreaWidth() / 5.0;
                if (currDay == 7 || currDay == 1) {
                    return getAreaWidth() - minOutterWidth;
                } else {
                    int ofssetByStartHour = getOfssetByStartHour(calendar, v);
                    return (int) ((currDay - 2) / 5.0 * getAreaWidth() + ofssetByStartHour);
                }
            }
        } else if (mShowMode == 2) {//Month
            int dayScale = (int) (getAreaWidth() / Double.parseDouble(maxDay + "." + 0));
            return day * dayScale + getOfssetByStartHour(calendar, dayScale);
        }
        return 0;
    }

    /**
     * Start-of-day offset inside a slice: 0 before 9:00, linear from 9:00 up to 18:00, and the
     * slice width minus 4dp from 18:00 on.
     */
    public int getOfssetByStartHour(Calendar calendar, double dayScale) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 9) {
            return 0;
        } else if (hour < 18) {
            return (int) ((hour - 9) * (dayScale / 9));
        } else {
            return (int) (dayScale - minOutterWidth);
        }
    }

    /**
     * End-of-day offset inside a slice: 4dp before 9:00, linear until 18:00, and the full slice
     * from 18:00 on; at a slice of 13.7, 20:00 gives 13.
     */
    public int getOfssetByEndHour(Calendar calendar, double dayScale) {
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 9) {
            return minOutterWidth;
        } else if (hour < 18) {
            return (int) ((hour - 9) * (dayScale / 9));
        } else {
            return (int) (dayScale);
        }
    }

    /**
     * End-style mapping for the deadline: in day view 9:00 or earlier gives 4dp and 18:00 or later
     * the full cell; in week view without weekends a weekend deadline goes 4dp past the cell end.
     */
    public int getEndTimeOffset(GanttTasks item) {
        Date dateTime = DateUtil.getDate(item.dead_line, "yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mShowMode == 0) {
            if (hour <= 9) {
                return minOutterWidth;
            } else if (hour < 18) {
                return (int) (((hour - 9) * (getAreaWidth() / 9.0)));
            } else {
                return getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int currDay = calendar.get(Calendar.DAY_OF_WEEK);
            if (mShowWeekend) {
                double v = getAreaWidth() / 7.0;
                double offset = currDay == 1 ? 6 / 7.0 : (currDay - 2) / 7.0;
                int ofssetByEndHour = getOfssetByEndHour(calendar, v);
                return (int) (offset * getAreaWidth() + ofssetByEndHour);
            } else {
                double v = getAreaWidth() / 5.0;
                if (currDay == 7 || currDay == 1) {
                    return getAreaWidth() + minOutterWidth;
                } else {
                    int ofssetByEndHour = getOfssetByEndHour(calendar, v);
                    return (int) ((currDay - 2) / 5.0 * getAreaWidth() + ofssetByEndHour);
                }
            }
        } else if (mShowMode == 2) {//Month
            int dayScale = (int) (getAreaWidth() / Double.parseDouble(maxDay + "." + 0));
            return day * dayScale + getOfssetByEndHour(calendar, dayScale);
        }
        return 0;
    }

    /**
     * Same end-style mapping for any date in day and week view, but month view uses the
     * start-style hour offset.
     */
    public int getCurrentTimeOffset(Date dateTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mShowMode == 0) {
            if (hour <= 9) {
                return minOutterWidth;
            } else if (hour < 18) {
                return (int) (((hour - 9) * (getAreaWidth() / 9.0)));
            } else {
                return getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int currDay = calendar.get(Calendar.DAY_OF_WEEK);
            if (mShowWeekend) {
                double v = getAreaWidth() / 7.0;
                double offset = currDay == 1 ? 6 / 7.0 : (currDay - 2) / 7.0;
                int ofssetByEndHour = getOfssetByEndHour(calendar, v);
                return (int) (offset * getAreaWidth() + ofssetByEndHour);
            } else {
                double v = getAreaWidth() / 5.0;
                if (currDay == 7 || currDay == 1) {
                    return getAreaWidth() + minOutterWidth;
                } else {
                    int ofssetByEndHour = getOfssetByEndHour(calendar, v);
                    return (int) ((currDay - 2) / 5.0 * getAreaWidth() + ofssetByEndHour);
                }
            }
        } else if (mShowMode == 2) {//Month
            int dayScale = (int) (getAreaWidth() / Double.parseDouble(maxDay + "." + 0));
            return day * dayScale + getOfssetByStartHour(calendar, dayScale);
        }
        return 0;
    }

    /**
     * End-style mapping for the completion time, identical in form to getEndTimeOffset.
     */
    public int getCompleteTimeOffset(GanttTasks item) {
        Date dateTime = DateUtil.getDate(item.completeTime, "yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mShowMode == 0) {
            if (hour <= 9) {
                return minOutterWidth;
            } else if (hour < 18) {
                return (int) (((hour - 9) * (getAreaWidth() / 9.0)));
            } else {
                return getAreaWidth();
            }
        } else if (mShowMode == 1) {
            int currDay = calendar.get(Calendar.DAY_OF_WEEK);
            if (mShowWeekend) {
                double v = getAreaWidth() / 7.0;
                double offset = currDay == 1 ? 6 / 7.0 : (currDay - 2) / 7.0;
                int ofssetByEndHour = getOfssetByEndHour(calendar, v);
                return (int) (offset * getAreaWidth() + ofssetByEndHour);
            } else {
                double v = getAreaWidth() / 5.0;
                if (currDay == 7 || currDay == 1) {
                    return getAreaWidth() + minOutterWidth;
                } else {
                    int ofssetByEndHour = getOfssetByEndHour(calendar, v);
                    return (int) ((currDay - 2) / 5.0 * getAreaWidth() + ofssetByEndHour);
                }
            }
        } else if (mShowMode == 2) {//Month
            int dayScale = (int) (getAreaWidth() / Double.parseDouble(maxDay + "." + 0));
            return day * dayScale + getOfssetByEndHour(calendar, dayScale);
        }
        return 0;
    }

    /**
     * Builds the tag of the header cell that contains a date: "yyyy-MM-dd" for day view, "yyyy-MM"
     * for month view, and for week view the week's first and last day in the same form the week
     * header uses. Any other mode returns "".
     */
    private String getTagByDate(Date currDate, Calendar endCalendar) {
        String currTag = "";
        if (mShowMode == 0) {//Day
            currTag = DateUtil.getStr(currDate, "yyyy-MM-dd");
        } else if (mShowMode == 1) {//Week
            Calendar c1 = Calendar.getInstance();
            c1.setTime(endCalendar.getTime());
            Calendar c2 = Calendar.getInstance();
            c2.setTime(endCalendar.getTime());
            // With weekends the week runs Monday to Sunday: a Wednesday (4) moves c1 back 2 days
            // and c2 forward 4; a Sunday moves c1 back 6.
            if (mShowWeekend) {
                int currDay = endCalendar.get(Calendar.DAY_OF_WEEK);
                if (currDay == 1) {
                    for (int i = 0; i < 6; i++) {
                        c1.set(Calendar.DAY_OF_MONTH, c1.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else if (currDay == 2) {
                    for (int i = 0; i < 6; i++) {
                        c2.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                } else {
                    for (int i = 0; i < currDay - 2; i++) {
                        c1.set(Calendar.DAY_OF_MONTH, c1.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int i = 0; i < 8 - currDay; i++) {
                        c2.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
            } else {
                // Without weekends the week runs Monday to Friday: Sunday moves back 6 and 2,
                // Saturday back 5 and 1, and a Wednesday back 2 and forward 2.
                int currDay = endCalendar.get(Calendar.DAY_OF_WEEK);
                if (currDay == 1) {
                    for (int i = 0; i < 6; i++) {
                        c1.set(Calendar.DAY_OF_MONTH, c1.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int i = 0; i < 2; i++) {
                        c2.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else if (currDay == 2) {
                    for (int i = 0; i < 4; i++) {
                        c2.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                } else if (currDay == 7) {
                    for (int i = 0; i < 5; i++) {
                        c1.set(Calendar.DAY_OF_MONTH, c1.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    c2.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH) - 1);
                } else {
                    for (int i = 0; i < currDay - 2; i++) {
                        c1.set(Calendar.DAY_OF_MONTH, c1.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                    for (int i = 0; i < 6 - currDay; i++) {
                        c2.set(Calendar.DAY_OF_MONTH, c2.get(Calendar.DAY_OF_MONTH) + 1);
                    }
                }
            }
            int YEAR = c1.get(Calendar.YEAR);
            int MONTH = c1.get(Calendar.MONTH) + 1;
            int day = c1.get(Calendar.DAY_OF_MONTH);

            int YEAR1 = c2.get(Calendar.YEAR);
            int MONTH1 = c2.get(Calendar.MONTH) + 1;
            int day1 = c2.get(Calendar.DAY_OF_MONTH);

            // Example: a Wednesday in a week from the 5th to the 11th of month M of year Y gives
            // "Y-Y M-M 5-11", matching that week's header cell.
            currTag = YEAR + "-" + YEAR1 + " " + MONTH + "-" + MONTH1 + " " + day + "-" + day1;
        } else if (mShowMode == 2) {
            currTag = DateUtil.getStr(currDate, "yyyy-MM");
        }
        return currTag;
    }

    /**
     * 尝试把任务条放进已有的一行，放进去返回 false，放不下返回 true
     */
    private boolean getChildrenWidth(RelativeLayout parent, int left, int width, LinearLayout textGroup) {
        // The margin is read first, because adding the group to a RelativeLayout replaces its
        // LinearLayout params with converted ones.
        int leftMargin = ((LinearLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin;
        // An empty line takes the bar directly.
        if (parent.getChildCount() == 0) {
            parent.addView(textGroup);
            ((RelativeLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin = leftMargin;
            return false;
        } else if (parent.getChildCount() > 0) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ((LinearLayout) parent.getChildAt(0)).getLayoutParams();
            if (parent.getChildCount() == 1) {
                // With one bar on the line, the new bar fits when it ends before that bar starts
                // (inserted first) or starts after it ends (inserted second).
                if ((left + width) < params1.leftMargin) {
                    parent.addView(textGroup, 0);
                    ((RelativeLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin = leftMargin;
                    return false;
                }
                if (left > (params1.width + params1.leftMargin)) {
                    ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
                    parentParams.width = Math.max(parentParams.width, leftMargin + width);
                    parent.setLayoutParams(parentParams);
                    parent.addView(textGroup, 1);
                    ((RelativeLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin = leftMargin;
                    return false;
                } else {
                    return true;
                }
            } else {
                LinearLayout params2 = null;
                RelativeLayout.LayoutParams params3 = null;
                if (parent.getChildCount() - 1 > 0) {
                    params2 = (LinearLayout) parent.getChildAt(1);
                    params3 = (RelativeLayout.LayoutParams) params2.getLayoutParams();
                }
                // With two or more bars, only the gap before the first bar and the gap between the
                // first and second are tried; otherwise true is returned and the caller tries the
                // next line.
                if ((left + width) < params1.leftMargin) {
                    parent.addView(textGroup, 0);
                    ((RelativeLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin = leftMargin;
                    return false;
                }
                if (params2 != null && params3 != null && (left > (params1.width + params1.leftMargin)) && (left + width) < params3.leftMargin) {
                    parent.addView(textGroup, 1);
                    ((RelativeLayout.LayoutParams) textGroup.getLayoutParams()).leftMargin = leftMargin;
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false when the task has no subtasks or any subtask id belongs to a task of another
     * member, and true otherwise.
     */
    public boolean showExpend(GanttTasks gantTask, String accountId) {
        if (gantTask.subTaskIds == null || gantTask.subTaskIds.size() == 0) {
            return false;
        } else {
            boolean isShowExpend = true;
            for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
                ChargeTasksKV user = mSubordinateTaskGanttData.accountTasksKVs.get(i);
                for (int j = 0; j < user.tasks.size(); j++) {
                    GanttTasks temp = user.tasks.get(j);
                    if (gantTask.subTaskIds.contains(temp.taskId) && !user.charge.accountId.equals(accountId)) {
                        isShowExpend = false;
                        break;
                    }
                }
            }
            return isShowExpend;
        }
    }

    /**
     * Level 6 shows every task open. Otherwise depth is the number of ancestors: below level - 1
     * is shown open, exactly level - 1 is shown collapsed, and deeper is hidden. With level 3,
     * depths 0 and 1 are open, depth 2 collapsed, and depth 3 hidden.
     */
    private void changeShowGrade() {
        for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
            ChargeTasksKV user = mSubordinateTaskGanttData.accountTasksKVs.get(i);
            for (int j = 0; j < user.tasks.size(); j++) {
                GanttTasks task = user.tasks.get(j);
                if (mShowGrade == 6) {
                    task.isExpend = false;
                    task.isShow = true;
                } else {
                    if (task.ancestorIds.size() < (mShowGrade - 1)) {
                        task.isExpend = false;
                        task.isShow = true;
                    } else if (task.ancestorIds.size() < mShowGrade) {
                        task.isExpend = true;
                        task.isShow = true;
                    } else {
                        task.isExpend = true;
                        task.isShow = false;
                    }
                }
            }
        }
    }

    /**
     * charge still holds the state from before the toggle, so the setting takes its opposite.
     */
    @Override
    public void userHiddenResult(Boolean isSuccess, FolderGanttCharge charge) {
        if (isSuccess) {
            for (SubordniteTaskSetting setting : mSubordniteTaskSettings) {
                if (setting.accountId.equals(charge.accountId)) {
                    setting.hidden = !charge.hidden;
                    // Hiding only updates the local member and re-renders; unhiding refetches the
                    // data.
                    if (setting.hidden) {
                        for (int i = 0; i < mSubordinateTaskGanttData.accountTasksKVs.size(); i++) {
                            ChargeTasksKV user = mSubordinateTaskGanttData.accountTasksKVs.get(i);
                            if (user.charge.accountId.equals(charge.accountId)) {
                                user.charge.hidden = setting.hidden;
                            }
                        }
                        refreshView();
                    } else {
                        refreshData();
                    }
                    break;
                }
            }
        } else {
            // A failed toggle only shows a message; local state is unchanged.
            showMsg(R.string.failed_to_load);
        }
    }

    /**
     * New settings clear the end date so the next fetch starts from an empty end, and companies
     * are requested again for the notice.
     */
    @Override
    public void updateSettings(List<SubordniteTaskSetting> settings) {
        mSubordniteTaskSettings = (ArrayList<SubordniteTaskSetting>) settings;
        mEndTime = "";
        mPresenter.getCompanies();
        refreshData();
    }

    /**
     * Subscribes the current user to socket updates of every member not marked hidden in this
     * company; hidden members are skipped.
     */
    public void registerAllSuborinateSocket() {
        for (SubordniteTaskSetting subordniteTaskSetting : mSubordniteTaskSettings) {
            if (!subordniteTaskSetting.hidden) {
                util().socketManager().subscribeSubordinate(mProjectId, mPresenter.getCurUser().contactId, subordniteTaskSetting.accountId);
            }
        }
    }

    /**
     * Subscribes a single member, used after a member is unhidden.
     */
    public void registerOneSuborinateSocket(String subordniteAccountId) {
        util().socketManager().subscribeSubordinate(mProjectId, mPresenter.getCurUser().contactId, subordniteAccountId);
    }

    /**
     * The event id is "projectId|contactId|accountId" and must have three parts. Data is applied
     * only for this company and the current user, but the chart is re-rendered either way, or
     * marked for onResume when this screen is not on top.
     */
    @Subscribe
    public void onEventSocketReceived(EventSuborinateSocketReceived event) {
        ProjectSocketOutData data = event.data;
        String[] split = data.id.split("\\|");
        String projectId = split[0];
        String contactId = split[1];
        String accountId = split[2];
        if (mProjectId.equals(projectId) && contactId.equals(mPresenter.getCurUser().contactId)) {
            for (ProjectSocketData item : data.data) {
                updateCurrentData(accountId, item);
            }
        }
        if (AppUtil.isTopOfStack(this)) {
            refreshView();
        } else {
            mDataChanged = true;
        }
    }

    /**
     * Applies one socket change to the matching member's task list in place.
     */
    private void updateCurrentData(String accountId, ProjectSocketData socketData) {
        for (ChargeTasksKV user : mSubordinateTaskGanttData.accountTasksKVs) {
            if (user.charge.accountId.equals(accountId)) {
                switch (socketData.event) {
                    // A new task is built from the socket fields, its times are reformatted, and
                    // it is appended; the loop below then finds it but has no case for this event.
                    case "A_task":
                        GanttTasks newTask = new GanttTasks();
                        newTask.taskId = socketData.taskId;
                        newTask.taskName = socketData.taskName;
                        newTask.start_time = socketData.startTime;
                        newTask.dead_line = socketData.deadline;
                        newTask.status = socketData.status;
                        newTask.completeTime = socketData.completeTime;
                        newTask.ancestorIds = socketData.ancestorIds;
                        newTask.subTaskIds = socketData.subtaskIds;
                        newTask.parentId = socketData.parentId;
                        handleTime(newTask);
                        user.tasks.add(newTask);
                        break;
                }
                // Updates the task whose id matches; time-changing events reformat the affected
                // fields again.
                for (GanttTasks item : user.tasks) {
                    if (item.taskId.equals(socketData.taskId)) {
                        switch (socketData.event) {
                            case "U_name":
                                item.taskName = socketData.taskName;
                                break;
                            case "U_time":
                                item.start_time = socketData.startTime;
                                item.dead_line = socketData.deadline;
                                handleTime(item);
                                break;
                            case "U_parents":
                                item.start_time = socketData.startTime;
                                item.dead_line = socketData.deadline;
                                item.parentId = socketData.parentId;
                                item.ancestorIds = socketData.ancestorIds;
                                handleTime(item);
                                break;
                            case "U_status":
                                item.status = socketData.status;
                                item.completeTime = socketData.completeTime;
                                handleTime(item);
                                break;
                            case "U_subtaskIds":
                                item.subTaskIds = socketData.subtaskIds;
                                break;
                            // Adds only ids not already present, so repeated pushes do not create
                            // duplicates.
                            case "Push_subtaskIds":
                                for (String id : socketData.subtaskIds) {
                                    if (!item.subTaskIds.contains(id)) {
                                        item.subTaskIds.add(id);
                                    }
                                }
                                break;
                            // Removes only ids that are present.
                            case "Pull_subtaskIds":
                                for (String id : socketData.subtaskIds) {
                                    if (item.subTaskIds.contains(id)) {
                                        item.subTaskIds.remove(id);
                                    }
                                }
                                break;
                            // Returns right after removing, so the for-each over the list is not
                            // continued after the list changed, which would throw
                            // ConcurrentModificationException.
                            case "D_task":
                                user.tasks.remove(item);
                                return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies socket updates that arrived while another screen was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDataChanged) {
            refreshView();
        }
    }
}
