/*
 * Shows schedules as a list built from week-sized date windows. init stores the list type, role
 * type and contacts and registers on the event bus, which destroy undoes, so init must come before
 * any load. loadAllSchedules loads from a start date to the end of the following week and sets the
 * forward and backward boundaries. loadMoreSchedules and loadBeforeSchedules then add seven-day
 * windows after or before those boundaries. Every request sends mDateOfLastWeek and every response
 * replaces it. Bus events about schedules, tasks or categories reload everything from
 * mInitialStartDate.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDateListVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.event.ScheduleAcceptEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleRefuseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.presenter.base.BaseSchedulePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class ScheduleDateListPresenter extends BaseSchedulePresenter<IScheduleDateListView> implements IScheduleDateListPresenter {

    private ScheduleListViewData mScheduleListViewData;

    private ScheduleViewData mScheduleViewData;

    /**
     * Together with mRoleType, the value 0 selects the cached path with unconfirmed events, and 2
     * forces category type 17.
     */
    private int mListType;

    private int mRoleType;

    /**
     * Passed to getContactIds and to getScheduleCategoryType on each request.
     */
    private List<Contact> mContactList;

    /**
     * First day after the loaded range. It is set only when a load succeeds, and loadMoreSchedules
     * starts from it.
     */
    private Date mNextLoadStartDate;

    /**
     * Day just before the loaded range. It stays null until the first load succeeds, and
     * loadBeforeSchedules does nothing while it is null.
     */
    private Date mBeforeLoadStartDate;

    /**
     * Value taken from each response and sent back with the next request and with the cache
     * lookup. A full reload clears it.
     */
    private String mDateOfLastWeek;

    /**
     * Anchor for event-driven reloads, and the year that date labels are compared against to
     * decide whether to show the year.
     */
    private Date mInitialStartDate;

    /**
     * Null until a ScheduleSelectCategoryEvent arrives. It feeds the category type and the custom
     * category ids.
     */
    private List<ScheduleCategoryVM> mCategoryVMs;

    /**
     * This flag and mIsLoadingBefore let only one extra window load at a time, in either
     * direction. Both onNext and onError clear them.
     */
    private boolean mIsLoadingMore = false;

    private boolean mIsLoadingBefore = false;

    public ScheduleDateListPresenter(ScheduleListViewData scheduleListViewData, ScheduleViewData scheduleViewData) {
        mScheduleListViewData = scheduleListViewData;
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(int listType, int roleType, List<Contact> contacts) {
        mListType = listType;
        mRoleType = roleType;
        mContactList = contacts;
        // Registration is needed for the @Subscribe methods below to receive events.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void loadAllSchedules(Date date) {
        mInitialStartDate = date;
        // The window runs from date to the last day of the week after date's week.
        final Date endDate = DateUtil.getLastDayOfWeek(DateUtil.getFirstDayOfNextWeek(date)).getTime();
        // Cleared so a full reload does not continue from an earlier paging position.
        mDateOfLastWeek = null;
        getAllData(date, endDate)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<IScheduleListItem>>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is replaced by only today's create item, so the view
                        // still has something to show.
                        mView.showMsg(mView.context().getString(R.string.failed_to_load));

                        List<IScheduleListItem> scheduleDetailVMS = new ArrayList<>();
                        scheduleDetailVMS.add(mScheduleListViewData.getTodayCreateVM());
                        mView.showData(scheduleDetailVMS);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> list) {
                        // Boundaries move only on success. Example: if endDate is day 14 and the
                        // start is day 1, the next load starts on day 15 and the backward load
                        // ends on day 0. The year is shown when a boundary falls in a different
                        // year from mInitialStartDate. On the cached path this runs twice, once
                        // for the cached list and once for the fresh one.
                        mNextLoadStartDate = DateUtil.addDay(endDate, 1);
                        mBeforeLoadStartDate = DateUtil.remove(mInitialStartDate, 1);
                        mView.showLoadMoreDate(mNextLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mNextLoadStartDate));
                        mView.showBeforeDate(mBeforeLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mBeforeLoadStartDate));
                        mView.showData(list);
                    }
                });
    }

    private Observable<List<IScheduleListItem>> getAllData(Date startDate, Date endDate) {
        if (mListType == 0 && mRoleType == 0) {

            // zip waits for both the schedule list and up to 20 unconfirmed events, and fails if
            // either fails. Unconfirmed events come first under a "to be confirmed" header, and
            // schedule items follow.
            final Observable<List<IScheduleListItem>> OWcalsObservable = Observable.zip(
                    getScheduleListData(startDate, endDate, true),
                    mScheduleViewData.getUnconfirmedEvents(-1, 20),
                    new Func2<ScheduleDateListVM, List<ScheduleDetailVM>, List<IScheduleListItem>>() {
                        @Override
                        public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM, List<ScheduleDetailVM> scheduleDetailVMS) {
                            List<IScheduleListItem> jointlist = new ArrayList<>();
                            if (scheduleDetailVMS != null && scheduleDetailVMS.size() > 0) {
                                ScheduleListHeaderVM headerVM = new ScheduleListHeaderVM();
                                headerVM.setLabel(getString(R.string.to_be_confirmed));
                                jointlist.add(headerVM);
                                jointlist.addAll(scheduleDetailVMS);
                            }

                            if (scheduleDateListVM != null && scheduleDateListVM.list != null) {
                                jointlist.addAll(scheduleDateListVM.list);
                                mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                            }

                            return jointlist;
                        }
                    });

            // When there is no cache, only the network result is emitted. Otherwise the cached
            // list is emitted first and then the fresh one. If the network fails, the cached list
            // is emitted a second time instead of an error.
            return getCachedScheduleListData().flatMap(new Func1<ScheduleDateListVM, Observable<List<IScheduleListItem>>>() {
                @Override
                public Observable<List<IScheduleListItem>> call(ScheduleDateListVM scheduleDateListVM) {
                    if (null == scheduleDateListVM) {
                        return OWcalsObservable;
                    } else {
                        final Observable<List<IScheduleListItem>> cachedObservable = Observable.just(scheduleDateListVM).map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                            @Override
                            public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM) {
                                mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                                return scheduleDateListVM.list;
                            }
                        });
                        return Observable.concat(cachedObservable,
                                OWcalsObservable.onErrorResumeNext(new Func1<Throwable, Observable<? extends List<IScheduleListItem>>>() {
                                    @Override
                                    public Observable<? extends List<IScheduleListItem>> call(Throwable throwable) {
                                        return cachedObservable;
                                    }
                                }));
                    }
                }
            });
        } else {
            // Other list and role types make a single request without the cache. A null response
            // or null list yields an empty list and leaves mDateOfLastWeek unchanged.
            return getScheduleListData(startDate, endDate, false).map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                @Override
                public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM) {
                    List<IScheduleListItem> list = new ArrayList<>();
                    if (scheduleDateListVM != null && scheduleDateListVM.list != null) {
                        list.addAll(scheduleDateListVM.list);
                        mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                    }
                    return list;
                }
            });
        }
    }

    private Observable<ScheduleDateListVM> getScheduleListData(Date startDate, Date endDate, boolean fromCache) {
        int scheduleCategoryType;
        if (mListType == 2) {
            scheduleCategoryType = 17;
        } else {
            scheduleCategoryType = getScheduleCategoryType(mContactList, mCategoryVMs);
        }
        // Type 21 means all categories. With no custom ids it sends "All", other types send "",
        // and any custom ids always take precedence.
        boolean isAll = scheduleCategoryType == 21;
        return mScheduleListViewData.getScheduleList(
                getContactIds(mContactList),
                scheduleCategoryType,
                TextUtils.isEmpty(getCustomCategoryIds(mCategoryVMs)) ? (isAll ? "All" : "") : getCustomCategoryIds(mCategoryVMs),
                DateUtil.getStr(startDate, "yyyy-MM-dd"),
                DateUtil.getStr(endDate, "yyyy-MM-dd"),
                fromCache,
                mDateOfLastWeek,
                "cache_main_schedule_list");
    }

    private Observable<ScheduleDateListVM> getCachedScheduleListData() {
        // Uses the same cache key as getScheduleListData.
        return mScheduleListViewData.getCachedScheduleListData(mDateOfLastWeek, "cache_main_schedule_list");
    }

    @Override
    public void loadMoreSchedules() {
        if (mIsLoadingMore || mIsLoadingBefore)
            return;

        mIsLoadingMore = true;
        mView.showLoadState(true);
        // Seven days inclusive. Example: a start of day 15 gives an end of day 21, and the next
        // start becomes day 22.
        final Date endDate = DateUtil.addDay(mNextLoadStartDate, 6);
        getScheduleListData(mNextLoadStartDate, endDate, false)
                .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM) {
                        if (scheduleDateListVM != null) {
                            mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                            return scheduleDateListVM.list;
                        }

                        return null;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<IScheduleListItem>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(R.string.failed_to_load);
                        mIsLoadingMore = false;
                        mView.showLoadState(false);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> list) {
                        mIsLoadingMore = false;
                        mView.showLoadState(false);
                        // A null response or list clears the loading state but keeps
                        // mNextLoadStartDate, so the next call retries the same week.
                        if (list == null) return;

                        mNextLoadStartDate = DateUtil.addDay(endDate, 1);
                        mView.showLoadMoreDate(mNextLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mNextLoadStartDate));
                        mView.showMoreData(list);
                    }
                });
    }

    @Override
    public void loadBeforeSchedules() {
        if (mIsLoadingMore || mIsLoadingBefore)
            return;

        if (mBeforeLoadStartDate == null)
            return;
        mIsLoadingBefore = true;
        mView.showLoadState(true);
        final Date endDate = mBeforeLoadStartDate;
        // Example: if mBeforeLoadStartDate is day 14, the window is days 8 to 14 and the next
        // backward load ends on day 7.
        final Date startDate = DateUtil.remove(endDate, 6);
        getScheduleListData(startDate, endDate, false)
                .map(new Func1<ScheduleDateListVM, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(ScheduleDateListVM scheduleDateListVM) {
                        if (scheduleDateListVM != null) {
                            mDateOfLastWeek = scheduleDateListVM.dateOfLastWeek;
                            return scheduleDateListVM.list;
                        }

                        return null;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<List<IScheduleListItem>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<IScheduleListItem>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.showMsg(R.string.failed_to_load);
                        mIsLoadingBefore = false;
                        mView.showLoadState(false);
                    }

                    @Override
                    public void onNext(List<IScheduleListItem> list) {
                        mIsLoadingBefore = false;
                        mView.showLoadState(false);
                        // Just as for forward loads, a null list leaves the boundary in place.
                        if (list == null)
                            return;
                        mBeforeLoadStartDate = DateUtil.remove(startDate, 1);
                        mView.showBeforeDate(mBeforeLoadStartDate, !DateUtil.isSameYear(mInitialStartDate, mBeforeLoadStartDate));
                        mView.showBeforeDta(list);
                    }
                });
    }

    @Override
    public void addMembers(final ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> contactList) {
        // With nothing to add, success is reported at once and no request is made.
        if (contactList == null || contactList.isEmpty()) {
            mView.showAddMemberSuccess(scheduleDetailVM);
            return;
        }

        List<String> ids = new ArrayList<>();
        for (Contact contact : contactList) {
            // Only the contact ids are sent.
            ids.add(contact.contactId);
        }
        mScheduleViewData.addMembers(scheduleDetailVM.getId(), scheduleDetailVM.getRecurTime(), scheduleDetailVM.isAllCalendar(), null, ids)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>loadingDialog(mView))
                .subscribe(new Subscriber<List<Contact>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failure is reported to the view as a message, not as success.
                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e, getString(R.string.schedule_member_add_failure));
                    }

                    @Override
                    public void onNext(List<Contact> contacts) {
                        // The returned contacts are not used, and the view gets back the schedule
                        // it passed in.
                        mView.showAddMemberSuccess(scheduleDetailVM);
                    }
                });
    }


    @Subscribe
    public void updateScheduleCategories(ScheduleSelectCategoryEvent event) {
        if (event != null && event.mScheduleCategoryVMs != null) {
            // The selection is stored even before the first load. A reload happens only once a
            // start date exists.
            mCategoryVMs = event.mScheduleCategoryVMs;
            if (mInitialStartDate != null) {
                loadAllSchedules(mInitialStartDate);
            }
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleCreateEvent event) {
        // Create, accept and refuse events reload only when check accepts this view's host class.
        // Edit and exit events need a schedule detail, and task events need only a non-null event.
        if (event != null && event.check(mView.getHostClass(), null) && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleEditEvent event) {
        if (event != null && event.mScheduleDetailVM != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleExitEvent event) {
        if (event != null && event.mScheduleDetailVM != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleAcceptEvent event) {
        if (event != null && event.check(mView.getHostClass(), null) && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(ScheduleRefuseEvent event) {
        if (event != null && event.check(mView.getHostClass(), null) && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskExited event) {
        if (event != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void subscribeScheduleChange(EventTaskDeleted event) {
        if (event != null && mInitialStartDate != null) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent event) {
        // Only category changes with handleType 2 trigger a reload.
        if (event != null && event.scheduleCategoryVm != null && mInitialStartDate != null && event.handleType == 2) {
            loadAllSchedules(mInitialStartDate);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering stops bus events from reaching this presenter after the view is gone.
        MDEventBus.getBus().unregister(this);
    }
}
