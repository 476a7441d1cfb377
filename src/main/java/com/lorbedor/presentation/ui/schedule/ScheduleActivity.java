/*
 * Hosts the schedule module screen, switching between a date-list fragment and a calendar fragment
 * that share one container. Launch arguments arrive through Bundler-injected fields. roleType 1,
 * which gotoColleaguesSchedule uses, hides creation and most menu items. The chosen view type
 * survives recreation through the saved-state bundle. The options menu is rebuilt after each
 * switch so its icon, the Today item and the toolbar title follow the fragment now showing.
 */
package com.lorbedor.presentation.ui.schedule;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import com.lorbedor.presentation.ui.schedule.view.ISchedulePageView;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.DateUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

/**
 * 日程
 */
@RequireBundler
public class ScheduleActivity extends BaseModuleActivity implements ISchedulePageView {
    public static final String TAG = "ScheduleActivity";
    /**
     * Bundle key for mViewType, read in both onCreate and onRestoreInstanceState.
     */
    private final String RESTORE_TAG = "viewType";
    private ScheduleCalendarFragment mScheduleCalendarFragment;
    private ScheduleDateListFragment mScheduleListFragment;
    private MenuItem mViewTypeMenu;
    /**
     * Filled by Dagger in initInjector, and must be set before bindPresenter calls init on it.
     */
    @Inject
    ISchedulePagePresenter mSchedulePagePresenter;

    FrameLayout mFlScheduleLayout;

    /**
     * 0 keeps the colleague, subscribe and unconfirmed menu items; 1 hides those plus the category
     * item and the floating action menu.
     */
    @Arg
    int roleType = 0;
    @Arg
    Class clazz;
    @Arg
    String id;
    @Arg
    ArrayList<Contact> colleagueList;
    /**
     * Passed unchanged to both fragments, not used by the activity itself.
     */
    @Arg
    int listType = 0;
    @Arg
    ArrayList<Contact> memberList;

    /**
     * Starts as LIST and changes only through changeViewTypeShow or restored state.
     */
    private int mViewType = ViewType.LIST;

    /**
     * Restricts annotated ints to the two view types; changeViewTypeShow ignores any other value.
     */
    @IntDef({ViewType.LIST, ViewType.CALENDAR})
    @interface ViewType {
        public static final int LIST = 0;
        public static final int CALENDAR = 1;
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Balanced by unregister in onDestroy; this registration is what lets onScheduleCreated
        // receive ScheduleCreateEvent.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Uses roleType as filled by Bundler.inject in initInjector; called before that, it would
        // see the default 0.
        mSchedulePagePresenter.init(roleType);
        return mSchedulePagePresenter;
    }

    @Override
    protected void onLoadContent() {
        // For roleType 1 the floating action menu, which leads to gotoCreateSchedule, is hidden.
        if(roleType == 1) {
            mFabMenu.setVisibility(View.GONE);
        }

        initFragments();

        mSchedulePagePresenter.loadUnreadCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the view type saved in onSaveInstanceState. initFragments reopens the calendar
        // only if mViewType already holds CALENDAR when it runs.
        if (savedInstanceState != null) {
            mViewType = savedInstanceState.getInt(RESTORE_TAG);
        }
    }

    @Override
    protected void onGuideCreate() {
        gotoCreateSchedule();
    }

    @Override
    protected void initGuideViews() {
        mTvContentGuideTitle.setText(R.string.cooperation_schedule_guide_title);
        mTvContentGuideSubtitle.setText(R.string.cooperation_schedule_guide_subtitle);
        mBtnContentGuideCreate.setText(R.string.create_schedule);
    }

    @Override
    protected void initContentView() {
        // Seeds the title from the current date before any fragment reports its own position.
        // Calendar.MONTH is zero-based (January = 0), which matches the schedule_month index used
        // by updateTitle.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        updateTitle(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_schedule;
    }

    @Override
    public int getHeaderImage() {
        return R.drawable.cooperation_card_calendar;
    }

    @Override
    public String getSPKey() {
        return "onboard_schedule_created";
    }

    @Override
    public boolean hasTabLayout() {
        return false;
    }

    @Override
    public int getMajorColor() {
        return res().getColor(R.color.cooperation_schedule);
    }

    @Override
    public int getMajorPressedColor() {
        return res().getColor(R.color.cooperation_schedule_pressed);
    }

    @Override
    public void initFAB() {
        useMenuAsFAB(new Action0() {
            @Override
            public void call() {
                gotoCreateSchedule();
            }
        });
    }

    @Override
    public int getCardType() {
        return 1;
    }

    @Override
    public String getModuleName() {
        return res().getString(R.string.schedule);
    }

    @Override
    public boolean needDrawer() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_schedule, menu);
        // Only roleType 0 and 1 adjust items; any other value leaves the menu as inflated.
        switch(roleType) {
            case 0:
                // The colleague picker is shown only when the presenter's hasCompanies returns
                // true.
                if(mSchedulePagePresenter.hasCompanies()) {
                    menu.findItem(R.id.menu_schedule_colleague).setVisible(true);
                }else {
                    menu.findItem(R.id.menu_schedule_colleague).setVisible(false);
                }
                // The subscribe-URL item is hidden whenever OemTypeEnumBiz.isWndOrHafuOrIreSearch
                // returns true.
                menu.findItem(R.id.get_schedule_subscribe_url).setVisible(!OemTypeEnumBiz.isWndOrHafuOrIreSearch());
                break;
            case 1:
                menu.findItem(R.id.menu_schedule_unconfirm).setVisible(false);
                menu.findItem(R.id.get_schedule_subscribe_url).setVisible(false);
                menu.findItem(R.id.menu_schedule_colleague).setVisible(false);
                menu.findItem(R.id.menu_schedule_category).setVisible(false);//隐藏项目的日程分类
                break;
        }
        // Kept so onPrepareOptionsMenu can swap its icon; it stays null until the menu exists,
        // which onPrepareOptionsMenu checks.
        mViewTypeMenu = menu.findItem(R.id.menu_schedule_view_change);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after every invalidateOptionsMenu, including the one in changeViewTypeShow. This
        // keeps the icon, the Today item and the title in step with the visible view.
        boolean result = super.onPrepareOptionsMenu(menu);
        if(mViewTypeMenu != null) {
            if (mViewType == ViewType.CALENDAR) {
                // The icon shows the view a tap would switch to: the list icon while the calendar
                // is showing, the calendar icon while the list is.
                mViewTypeMenu.setIcon(R.drawable.btn_calendar_list_white);
                if(mScheduleCalendarFragment != null) {
                    Calendar calSelected = mScheduleCalendarFragment.getCalSelected();
                    if (calSelected != null) {
                        Calendar today = CalendarDay.today().getCalendar();
                        // Today is hidden when the calendar's selected day already equals
                        // CalendarDay.today(); a null selection leaves the item as it was.
                        menu.findItem(R.id.menu_schedule_today).setVisible(!calSelected.equals(today));
                    }
                    updateTitle(mScheduleCalendarFragment.getCurMonth(), mScheduleCalendarFragment.getCurYear());
                }
            } else {
                mViewTypeMenu.setIcon(R.drawable.btn_calendar_calendar_white);
                if(mScheduleListFragment != null) {
                    // In list view, Today is hidden while the list fragment reports today's row as
                    // visible.
                    menu.findItem(R.id.menu_schedule_today).setVisible(!mScheduleListFragment.getTodayItemVisible());
                    updateTitle(mScheduleListFragment.getCurMonth(), mScheduleListFragment.getCurYear());
                }
            }
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_schedule_view_change:
                changeSchedule();
                return true;
            case R.id.menu_schedule_colleague:
                gotoContactSelectPage();
                return true;
            case R.id.menu_schedule_today:
                // Today acts on whichever fragment matches mViewType; the null checks cover taps
                // before initFragments has run.
                if(mViewType == ViewType.CALENDAR) {
                    if(mScheduleCalendarFragment != null) {
                        mScheduleCalendarFragment.jumpToToday();
                    }
                }else {
                    if(mScheduleListFragment != null) {
                        mScheduleListFragment.scrollToToday();
                    }
                }
                return true;
            case R.id.menu_schedule_unconfirm:
                Bundler.scheduleUnconfirmedActivity().clazz(ScheduleActivity.class).start(this);
                return true;
            case R.id.get_schedule_subscribe_url://获取订阅地址
                mSchedulePagePresenter.getScheduleSubscribeUrl();
                return true;
            case R.id.menu_schedule_category:
                Bundler.scheduleCategorySelectActivity()
                        .selectCategories(mSchedulePagePresenter.getSelectedCategories())
                        .start(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getSubscribeUrlSuccess(String url) {
        // The URL goes to AppUtil.copy before the dialog opens, so this happens whether or not the
        // user opens the tutorial.
        AppUtil.copy(url);

        new DialogBuilder(this)
                .title(R.string.get_subscribe_url_title)
                .negativeText(R.string.i_know)
                .positiveText(R.string.view_utorial)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The positive button opens a help page chosen by help-center language,
                        // not the subscribe URL itself.
                        Bundler.webViewActivity(NetConstant.getSubScheduleUrl(LanguageUtil.getHelpCenterByLanguage()), ScheduleActivity.class, "").start(ScheduleActivity.this);
                    }
                }).show();
    }

    private void changeSchedule() {
        // Any value other than LIST switches to LIST, so a stray value falls back to the list
        // view.
        if (mViewType == ViewType.LIST) {
            changeViewTypeShow(ViewType.CALENDAR);
        } else {
            changeViewTypeShow(ViewType.LIST);
        }
    }

    @Override
    public void gotoColleaguesSchedule(ArrayList<Contact> colleagues) {
        // Opens a new ScheduleActivity with roleType 1 for the chosen colleagues, so that instance
        // hides creation and most menu items.
        Bundler.scheduleActivity().roleType(1).colleagueList(colleagues).start(this);
    }

    @Override
    public void gotoContactSelectPage() {
        Bundler.addressBookSelectActivity(4, ScheduleActivity.class, "").start(this);
    }

    @Override
    public void updateSubTitle(String text) {
        setSubTitle(text);
    }

    private void gotoCreateSchedule() {
        // When the calendar is visible, its selected day, formatted yyyy-MM-dd, becomes the
        // default date. Otherwise the create screen opens without one. Both paths pass memberList.
        if(mScheduleCalendarFragment != null && mScheduleCalendarFragment.isVisible()) {
            String date = DateUtil.getStr(
                    mScheduleCalendarFragment.getCalSelected().getTime(), "yyyy-MM-dd");
            Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null).defaultDate(date).members(memberList).start(this);
        }else {
            Bundler.scheduleCreateOrEditActivity(0, ScheduleActivity.class, null).members(memberList).start(this);
        }
    }

    @Override
    public void updateTitle(int month, int year) {
        // A negative month leaves the title and subtitle unchanged. Example: month 2 with a year
        // other than the current one sets the title to the third schedule_month entry and the
        // subtitle to that year. The same month in the current year, or with year 0, clears the
        // subtitle.
        if(month > -1) {
            setTitle(getResources().getStringArray(R.array.schedule_month)[month]);
            if(year > 0 && year != DateUtil.getYear(new Date())) {
                mToolbar.setSubtitle(String.valueOf(year));
            }else {
                mToolbar.setSubtitle(null);
            }
        }
    }

    private void initFragments() {
        // Both fragments get the same clazz, id, listType, role and colleague list. The calendar
        // fragment takes roleType as mType, and only the list fragment gets memberList.
        mScheduleListFragment = (ScheduleDateListFragment) getSupportFragmentManager().findFragmentByTag("ScheduleListFragment");
        mScheduleCalendarFragment = (ScheduleCalendarFragment) getSupportFragmentManager().findFragmentByTag("ScheduleCalendarFragment");
        if (mScheduleListFragment == null || mScheduleCalendarFragment == null) {
            mScheduleListFragment = Bundler.scheduleDateListFragment(ScheduleActivity.class, null, listType).roleType(roleType)
                    .clazz(clazz).id(id).contactList(colleagueList).members(memberList).create();
            mScheduleCalendarFragment = Bundler.scheduleCalendarFragment().clazz(clazz)
                    .id(id).listType(listType).mType(roleType).contactList(colleagueList).create();
            // Both fragments go into one container, with the calendar hidden at once, so the list is
            // always the starting view. commitAllowingStateLoss lets this commit even after state has
            // been saved, though the transaction can then be lost on restore.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_schedule_layout, mScheduleCalendarFragment, "ScheduleCalendarFragment")
                    .add(R.id.fl_schedule_layout, mScheduleListFragment, "ScheduleListFragment")
                    .hide(mScheduleCalendarFragment)
                    .commitAllowingStateLoss();
        }
        // A restored CALENDAR type then switches over through the normal animated transaction.
        if(mViewType == ViewType.CALENDAR) {
            changeViewTypeShow(ViewType.CALENDAR);
        }
    }

    /**
     * Only LIST and CALENDAR do anything; any other value returns before mViewType is touched or
     * the menu is refreshed.
     */
    private void changeViewTypeShow(@ViewType int viewType) {
        switch (viewType) {
            case ViewType.LIST:
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                        .show(mScheduleListFragment)
                        .hide(mScheduleCalendarFragment)
                        .commit();
                break;
            case ViewType.CALENDAR:
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                        .show(mScheduleCalendarFragment)
                        .hide(mScheduleListFragment)
                        .commit();
                break;
            default:
                return;
        }
        // Recorded after the transaction is queued. invalidateOptionsMenu then makes
        // onPrepareOptionsMenu redraw the icon, Today item and title for the new view.
        mViewType = viewType;
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onScheduleCreated(ScheduleCreateEvent event) {
        // Calls exitGuide whenever a ScheduleCreateEvent is posted, whichever screen created the
        // schedule.
        exitGuide();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads the same key as onCreate; if the key is absent, getInt returns 0, which is
        // ViewType.LIST.
        mViewType  = savedInstanceState.getInt(RESTORE_TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(RESTORE_TAG, mViewType);
        super.onSaveInstanceState(outState);
    }
}
