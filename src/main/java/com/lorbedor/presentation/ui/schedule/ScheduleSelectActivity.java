/*
 * Screen for picking a schedule, showing a list fragment under a title bar that it swaps for a
 * search fragment while a search is open. Launch extras are injected into clazz, id and memberList
 * and handed to both fragments. Search text passes through a debounced subject and is posted on
 * the event bus. Bus events set the "load earlier" label and the check icon colour. The check and
 * search menu items are shown or hidden through mIsShowCheck and invalidateOptionsMenu.
 */
package com.lorbedor.presentation.ui.schedule;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ChangeCheckBtnStatusEvent;
import com.lorbedor.presentation.ui.schedule.event.ClearScheduleSearchEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleChooseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSeachChangeEvent;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSelectView;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class ScheduleSelectActivity extends BaseActivityV2 implements IScheduleSelectView, ISearchCallback {
    /**
     * The view binder assigns these views by id and clears them on unbind, so they must stay
     * non-private.
     */
    TextView mTvScheduleCreate;
    LinearLayout mLlScheduleSelectTitle;
    LinearLayout mLlScheduleSelectContainer;
    TextView mTvLoadFrontSchedule;
    FrameLayout mFlScheduleLayout;

    /**
     * Bundler.inject fills these from the launch extras. A field stays null if its key is absent,
     * and the values go unchanged to both fragments.
     */
    Class clazz;
    String id;
    ArrayList<Contact> memberList;

    private ScheduleDateSelectListFragment mScheduleListFragment;
    private SearchScheduleDataListFragment mSearchScheduleDataListFragment;
    private MenuItem mCheckMenuItem;
    /**
     * onPrepareOptionsMenu reads this flag. It is true outside search mode, where the check and
     * search items are visible.
     */
    private boolean mIsShowCheck = true;

    /**
     * As a PublishSubject it delivers only text emitted after the subscription in initData.
     * Earlier values are not replayed.
     */
    private Subject<String, String> mSearchSubject = PublishSubject.create();

    @interface ViewType {
        int LIST = 0, CALENDAR = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule_select;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // This copies the clazz, id and memberList extras onto this activity's fields. Registering
        // on the bus lets the @Subscribe methods receive events until onDestroy unregisters.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        // Calendar.MONTH is zero-based and updateTitle uses it directly as an array index, so
        // March gives 2. Since the year is the current one, no subtitle is shown.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        updateTitle(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));

        RxViewUtil.clicks(mTvScheduleCreate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.scheduleCreateOrEditActivity(0, ScheduleSelectActivity.class, null).start(ScheduleSelectActivity.this);
            }
        });

        RxViewUtil.clicks(mTvLoadFrontSchedule).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // This delegates to the list fragment, so initFragments must already have created
                // it.
                mScheduleListFragment.loadBeforeSchedule();
            }
        });

        // The registration is paired with removeSearchCallback in onDestroy.
        addSearchCallback(this);
    }

    @Override
    protected void initData() {
        initFragments();
        // The debounce posts only the last text after 100 ms with no new input, so typing "ab"
        // quickly posts just "ab". debounce emits off the main thread, so observeOn brings
        // delivery back before posting.
        mSearchSubject.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        MDEventBus.getBus().post(new ScheduleSeachChangeEvent(s));
                    }
                });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a search is open, navigation first leaves search mode and restores the
                // list. Only outside search does it go back.
                if (isSearched()) {
                    hideSearch();
                    mIsSearchMode = false;
                    hideSoftKeyboard();
                    changeUIStatus(false);
                } else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_associated_controls, menu);
        // The indexes depend on item order in menu_associated_controls: item 0 is search and item
        // 1 is check.
        mCheckMenuItem = menu.getItem(1);
        //初始状态设置为灰色
        setCheckMenuItemStatus(false);
        MenuItem searchItem = menu.getItem(0);
        RxViewUtil.menuClick(searchItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSearch();
            }
        });
        RxViewUtil.menuClick(mCheckMenuItem).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new ScheduleChooseEvent());
            }
        });
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Both items are hidden together during search and shown together after it.
        menu.findItem(R.id.action_check).setVisible(mIsShowCheck);
        menu.findItem(R.id.action_search).setVisible(mIsShowCheck);
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Both fragments get the same clazz, id and members and share one container. The search
     * fragment is hidden, so the list is what shows first.
     */
    private void initFragments() {
        mScheduleListFragment = Bundler.scheduleDateSelectListFragment(ScheduleSelectActivity.class, null, 2)
                .clazz(clazz)
                .id(id)
                .members(memberList)
                .create();
        mSearchScheduleDataListFragment = Bundler.searchScheduleDataListFragment(clazz, id, memberList).create();

        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_schedule_layout, mSearchScheduleDataListFragment, ScheduleCalendarFragment.class.getSimpleName())
                .add(R.id.fl_schedule_layout, mScheduleListFragment, ScheduleDateListFragment.class.getSimpleName())
                .hide(mSearchScheduleDataListFragment)
                .commit();
    }

    @Override
    public void updateTitle(int month, int year) {
        // A negative month leaves the title unchanged. The month must be 0 to 11 to index the
        // month-name array. The year subtitle appears only for a positive year other than the
        // current one, for example 2020 when the current year is another; otherwise it is cleared.
        if (month > -1) {
            this.setTitle(getResources().getStringArray(R.array.schedule_month)[month]);
            if (year > 0 && year != DateUtil.getYear(new Date())) {
                mToolbar.setSubtitle(String.valueOf(year));
            } else {
                mToolbar.setSubtitle(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        removeSearchCallback(this);
    }

    @Subscribe
    public void onEventChangeText(EventScheduleText event) {
        Date mDate = event.mDate;
        boolean isShowYear = event.isShowYear;
        // An event without a date is ignored and keeps the previous label.
        if (mDate == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);

        // MONTH is zero-based, so +1 gives the displayed month: a January date gives 1.
        if (isShowYear)
            mTvLoadFrontSchedule.setText(String.format(getResources().getString(R.string.schedule_list_load_before_with_year),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        else {
            mTvLoadFrontSchedule.setText(String.format(getResources().getString(R.string.schedule_list_load_before_no_year), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        }
    }

    @Override
    public void onShowSearch() {
        changeUIStatus(true);
        mIsShowCheck = false;
        invalidateOptionsMenu();
    }

    @Override
    public void onSearchTextChanged(String text) {
        mSearchSubject.onNext(text);
    }

    @Override
    public void onSearchTextSubmit(String text) {
        mSearchSubject.onNext(text);
    }

    @Override
    public void onSearchClear() {
        // null passes through the debounce into ScheduleSeachChangeEvent, so subscribers receive a
        // null text for a cleared search.
        mSearchSubject.onNext(null);
    }

    @Override
    public void onSearchClose() {
        changeUIStatus(false);
        mIsShowCheck = true;
        invalidateOptionsMenu();
    }

    /**
     * true enters search mode: it posts a clear event for previous results, hides the title bar
     * and swaps to the search fragment with the mask animation. false restores the title bar and
     * the list fragment.
     */
    private void changeUIStatus(boolean status) {
        //搜索状态时候显示数据界面
        if (status) {
            MDEventBus.getBus().post(new ClearScheduleSearchEvent());
            mLlScheduleSelectTitle.setVisibility(View.GONE);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                    .show(mSearchScheduleDataListFragment)
                    .hide(mScheduleListFragment)
                    .commit();
        } else {
            mLlScheduleSelectTitle.setVisibility(View.VISIBLE);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.dd_mask_in, R.anim.dd_mask_out)
                    .show(mScheduleListFragment)
                    .hide(mSearchScheduleDataListFragment)
                    .commit();
        }
        // Menu items are hidden in search mode and shown otherwise, and the menu is rebuilt to
        // apply this.
        mIsShowCheck = !status;
        invalidateOptionsMenu();
    }

    @Subscribe
    public void eventCheckStatusChange(ChangeCheckBtnStatusEvent event) {
        setCheckMenuItemStatus(event.showCheck);
    }

    /**
     * This recolours the existing icon in one of two fixed colours. It relies on mCheckMenuItem
     * having been set in onCreateOptionsMenu.
     */
    private void setCheckMenuItemStatus(boolean status) {
        Drawable checkItemIcon = mCheckMenuItem.getIcon();
        mCheckMenuItem.setIcon(ImageUtil.changeDrawableColor(checkItemIcon, status ? Color.parseColor("#757575") : Color.parseColor("#bdbdbd")));
    }

    @Override
    public void onSearchTextDebounceSubmit(String text) {
    }
}
