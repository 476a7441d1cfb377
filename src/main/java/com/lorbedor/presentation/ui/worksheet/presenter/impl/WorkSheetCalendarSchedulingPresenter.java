/*
 * Loads worksheet records for a calendar schedule view in pages of 20 and hands them to the view.
 * A plain mode fetches one sorted, filtered list and pages through it with pageIndex. A scheduled
 * mode runs two queries at once: records dated before today, newest first, and records from today
 * on, oldest first. It splits each record into one entry per calendar time config, drops repeats,
 * and inserts an empty entry for today when no record falls on today. It then sorts everything by
 * start time. After that first scheduled load, the overload with beforeToday pages either
 * direction on its own, using mBeforeIndex or pageIndex.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarSchedulingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Every query goes through mWorkSheetViewData and runs under bindToDestroyEvent, so results
 * arriving after the view is destroyed are not delivered.
 */
public class WorkSheetCalendarSchedulingPresenter<T extends IWorkSheetCalendarSchedulingView> extends BasePresenter<T>
        implements IWorkSheetCalendarSchedulingPresenter {

    /**
     * Single data source for every request; set once in the constructor.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Page counter for the plain list and for the today-onward direction of the schedule. Fresh
     * loads reset it to 1 and load-more calls raise it before requesting.
     */
    private int pageIndex;
    /**
     * Page counter for the before-today direction of the schedule; reset to 1 by the first
     * scheduled load and raised only by the overload when beforeToday is true.
     */
    private int mBeforeIndex;
    /**
     * Whether the first scheduled load's today-onward page came back full, 20 entries.
     */
    private boolean mLaterFullPage;

    @Override
    public void getWorkSheetRecordHistory(String worksheetId, String viewId, int viewType, int status, String sortJson,
                                          String filterJson, boolean showControls, boolean loadMore, int fastFilterType, String keywords, String fastFilterTexts,
                                          ArrayList<WorkSheetControlPermission> controlsPermissions, WorkSheetView workSheetView,
                                          WorksheetTemplateEntity templates, String scheduleKey) {
        // Load-more takes a separate path that keeps the current page counter and skips the
        // loading indicator.
        if (loadMore) {
            getMoreData(worksheetId, viewId, viewType, status, sortJson, filterJson, showControls, fastFilterType, keywords, fastFilterTexts, controlsPermissions, workSheetView, templates, scheduleKey);
        } else {
            // Resetting here means the next load-more asks for page 2.
            pageIndex = 1;
            mWorkSheetViewData.getWorkSheetRecordHistoryWithFastFilter(worksheetId, viewId, viewType, sortJson,
                    filterJson, getString(R.string.title), status, pageIndex, 20, showControls,
                    fastFilterType, getString(R.string.unnamed), keywords, fastFilterTexts, controlsPermissions, workSheetView, scheduleKey)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            // This swaps mRecordListEntities for the generated list, so the
                            // emptiness check below looks at generated entries rather than the raw
                            // response.
                            generateRecordTemplate(workSheetRecordHistoryEntity, templates, status, controlsPermissions, workSheetView);
                            if (workSheetRecordHistoryEntity.mRecordListEntities != null && workSheetRecordHistoryEntity.mRecordListEntities.size() != 0) {
                                // The third argument is true only when exactly 20 entries came
                                // back, a full page. The fourth is always true here because
                                // loadMore is false on this path.
                                mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, !loadMore, workSheetRecordHistoryEntity.hasFront);
                            } else {
                                mView.showLoadEmpty();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Keeps SimpleSubscriber's default error handling, then shows the
                            // error followed by the empty state.
                            super.onError(e);
                            mView.showError(e);
                            mView.showLoadEmpty();
                        }
                    });
        }
    }

    /**
     * First load of the scheduled view. It builds a before-today and a today-onward filter/sort
     * pair from the view's calendar time configs, requests page 1 of each, and merges them into
     * one list.
     */
    @Override
    public void getScheduledWorkSheetRecordHistory(String worksheetId, String viewId, int viewType, int status, String sortJson,
                                                   String filterJson, boolean showControls, int fastFilterType, String keywords, String fastFilterTexts,
                                                   ArrayList<WorkSheetControlPermission> controlsPermissions, WorkSheetView workSheetView,
                                                   WorksheetTemplateEntity templates, String scheduleKey) {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.MILLISECOND, 0);
        DateUtil.getStr(instance.getTime(), "yyyy-MM-dd HH:mm");

        String beforeTodayFilter = getBeforeTodayFilterJson(workSheetView, templates, true);
        String beforeTodaySort = getBeforeTodaySortJson(workSheetView, templates, true);

        String laterFilter = getBeforeTodayFilterJson(workSheetView, templates, false);
        String laterSort = getBeforeTodaySortJson(workSheetView, templates, false);
        // Both counters restart so later overload calls continue from page 2 in each direction.
        pageIndex = 1;
        mBeforeIndex = 1;
        // zip emits once, only after both requests have answered, pairing the before-today result
        // with the today-onward result.
        Observable.zip(mWorkSheetViewData.getWorkSheetRecordHistoryWithFastFilter(worksheetId, viewId, viewType, beforeTodaySort,
                beforeTodayFilter, getString(R.string.title), status, pageIndex, 20, showControls,
                fastFilterType, getString(R.string.unnamed), keywords, fastFilterTexts, controlsPermissions, workSheetView, scheduleKey)
                , mWorkSheetViewData.getWorkSheetRecordHistoryWithFastFilter(worksheetId, viewId, viewType, laterSort,
                        laterFilter, getString(R.string.title), status, pageIndex, 20, showControls,
                        fastFilterType, getString(R.string.unnamed), keywords, fastFilterTexts, controlsPermissions, workSheetView, scheduleKey)
                , new Func2<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity beforeRecordListEntity
                            , WorkSheetRecordHistoryEntity laterRecordListEntity) {

                        // Both raw responses are turned into generated entities first, because the
                        // reversing and splitting below work on that list and its mAllControls.
                        generateRecordTemplate(beforeRecordListEntity, templates, status, controlsPermissions, workSheetView);
                        generateRecordTemplate(laterRecordListEntity, templates, status, controlsPermissions, workSheetView);
                        boolean beforeFullPage = beforeRecordListEntity.mRecordListEntities.size() == 20;
                        mLaterFullPage = laterRecordListEntity.mRecordListEntities.size() == 20;
                        if (beforeRecordListEntity != null) {
                            if (beforeRecordListEntity.mRecordListEntities != null) {
                                // Before-today rows arrive newest first. Reversing puts them
                                // oldest first so they run up to today; for example, rows from 1,
                                // 3 and 5 days ago become 5, 3, 1 days ago.
                                Collections.reverse(beforeRecordListEntity.mRecordListEntities);
                            } else {
                                // An empty list lets the today placeholder and the later rows be
                                // appended below.
                                beforeRecordListEntity.mRecordListEntities = new ArrayList<>();
                            }
                        }
                        // Before-today rows are split with no exclusion list, so each of them
                        // survives as long as it has a begin value.
                        handleMoreTimeFiledScheduledEntities(beforeRecordListEntity, workSheetView, null);
                        // Ids are taken from the already split before-today list, so a record that
                        // both queries return appears only once, in the before-today part.
                        handleMoreTimeFiledScheduledEntities(laterRecordListEntity, workSheetView, getNeedRemoveRowIds(beforeRecordListEntity));

                        if (laterRecordListEntity!=null && laterRecordListEntity.mRecordListEntities != null) {
                            boolean haveTodayData = false;//数据中是否包含 今天这一天的数据
                            // Stops at the first later entry whose begin control value, parsed as
                            // year-month-day hour:minute, falls on today.
                            for (WorksheetRecordListEntity entity : laterRecordListEntity.mRecordListEntities) {
                                if (entity.mAllControls != null && entity.mAllControls.size() > 0 && workSheetView.hasWorkSheetAdvanceSetting() && workSheetView.getCalendarTimeConfigs() != null) {
                                    for (WorkSheetCalendarViewTimeConfig calendarTimeConfig : workSheetView.getCalendarTimeConfigs()) {
                                        if (!TextUtils.isEmpty(calendarTimeConfig.begin)) {
                                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity.mAllControls, calendarTimeConfig.begin);
                                            if (control != null && !TextUtils.isEmpty(control.value) && DateUtil.isToday(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"))) {
                                                haveTodayData = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (haveTodayData) {
                                        break;
                                    }
                                }
                            }
                            if (!haveTodayData) {//如果数据中无'今天'的时间,添加一条空数据代表今天
                                WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
                                // The placeholder has no mRowId.
                                // handleAllEntityesCreatetTimeAndSort recognises that and gives it
                                // today's midnight, so it sorts into today's position.
                                beforeRecordListEntity.mRecordListEntities.add(entity);
                            }
                            // The merged result is the before-today rows, then an optional
                            // placeholder, then the later rows. It is returned inside the
                            // before-today response object, so its mCount is what the view
                            // receives.
                            beforeRecordListEntity.mRecordListEntities.addAll(laterRecordListEntity.mRecordListEntities);
                        } else {
                            WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
                            // With no later data there is never a today entry, so the placeholder
                            // is always added here.
                            beforeRecordListEntity.mRecordListEntities.add(entity);
                        }
                        // hasFront is true only when the before-today page came back full, 20
                        // entries, so an earlier page may exist.
                        beforeRecordListEntity.hasFront = beforeFullPage;
                        return beforeRecordListEntity;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                        mView.showLoadEmpty();
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {
                        // Merged entries are re-sorted by their computed start time before
                        // display, which places the placeholder at today's midnight among them.
                        handleAllEntityesCreatetTimeAndSort(data.mRecordListEntities);
                        // The fourth argument is true to mark a fresh load rather than an appended
                        // page.
                        mView.loadData(data.mRecordListEntities, data.mCount, mLaterFullPage, true, data.hasFront);
                    }
                });
    }

    /**
     * Gives every entry an mCalendarSortCreateTime and then sorts the list in ascending order of
     * it. An entry with an empty mRowId is treated as the today placeholder.
     */
    private void handleAllEntityesCreatetTimeAndSort(ArrayList<WorksheetRecordListEntity> res2) {

        if (res2 != null) {
            for (WorksheetRecordListEntity listEntity : res2) {
                if(TextUtils.isEmpty(listEntity.mRowId)){//这是今天的条目
                    listEntity.mCalendarSortCreateTime = getToDayZeroTime();
                    L.d("日程视图 今天 empty开始时间:" + listEntity.mCalendarSortCreateTime);
                    // Logging only. If the entry has no calendarTimeConfig, reading its mark
                    // throws here and the exception is caught and printed, so processing
                    // continues.
                    try {
                        L.d("entity  name:" + listEntity.formatTitle + "  configMark" + (TextUtils.isEmpty(listEntity.calendarTimeConfig.mark)?"":listEntity.calendarTimeConfig.mark) + "  开始时间:今天  longvalue:" + listEntity.mCalendarSortCreateTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                WorksheetTemplateControl changedControl = null;
                // The begin control is preferred, and end is used only when begin is empty. An
                // entry with no config or no matching control keeps its existing sort time.
                if (listEntity.calendarTimeConfig != null) {
                    if (!TextUtils.isEmpty(listEntity.calendarTimeConfig.begin)) {
                        changedControl = WorkSheetControlUtils.getControlById(listEntity.mAllControls, listEntity.calendarTimeConfig.begin);
                    } else if (!TextUtils.isEmpty(listEntity.calendarTimeConfig.end)) {
                        changedControl = WorkSheetControlUtils.getControlById(listEntity.mAllControls, listEntity.calendarTimeConfig.end);
                    }
                }
                if (changedControl != null) {
                    String dateExceptYear = changedControl.value;
                    // For controls of type 15 the stored value gets a zero time appended, so it
                    // can be parsed with a time pattern.
                    if (changedControl.getType() == 15) dateExceptYear += " 00:00:00";

                    String pattern = "yyyy-MM-dd HH:mm:ss";
                    // Only a 16-character value, year-month-day hour:minute, switches to the
                    // minute pattern; any other length keeps the seconds pattern. A 10-character
                    // date with the appended zero time is 19 characters and takes the seconds
                    // pattern.
                    if (dateExceptYear.length() != 18) {
                        if (dateExceptYear.length() == 16) {
                            pattern = "yyyy-MM-dd HH:mm";
                        }
                    }
                    Date date = DateUtil.getDate(dateExceptYear, pattern);
                    // If parsing fails the earlier sort time is left in place rather than being
                    // zeroed.
                    if (date != null) {
                        listEntity.mCalendarSortCreateTime = date.getTime();
                    }
                    try {
                        L.d("entity  name:" + listEntity.formatTitle + "  configMark" + ((listEntity.calendarTimeConfig != null && !TextUtils.isEmpty(listEntity.calendarTimeConfig.mark)) ? listEntity.calendarTimeConfig.mark : "") + "  开始时间:" + dateExceptYear + "  longvalue:" + listEntity.mCalendarSortCreateTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Comparing the longs directly avoids the overflow that subtracting them and casting
            // to int could cause. Collections.sort is stable, so entries with equal times keep
            // their merged order.
            Collections.sort(res2, new Comparator<WorksheetRecordListEntity>() {
                @Override
                public int compare(WorksheetRecordListEntity o1, WorksheetRecordListEntity o2) {
                    if (o1.mCalendarSortCreateTime == o2.mCalendarSortCreateTime) {
                        return 0;
                    }
                    return o1.mCalendarSortCreateTime < o2.mCalendarSortCreateTime ? -1 : 1;
                }
            });
        }
    }

    /**
     * Midnight at the start of the current day in the device's default time zone, in epoch
     * milliseconds.
     */
    private long getToDayZeroTime() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Collects the row id of every entry in the split before-today list. Split copies of one
     * record repeat the same id, which does no harm for the contains check.
     */
    private ArrayList<String> getNeedRemoveRowIds(WorkSheetRecordHistoryEntity beforeRecordListEntity) {
        ArrayList<String> data = new ArrayList<>();
        if (beforeRecordListEntity.mRecordListEntities != null) {
            for (WorksheetRecordListEntity entity : beforeRecordListEntity.mRecordListEntities) {
                data.add(entity.mRowId);
            }
        }
        return data;
    }

    /**
     * Rebuilds the list with one clone per record and per config that has a begin, provided the
     * record's begin control holds a value. For example, a record under two such configs yields
     * two entries, and a record with an empty begin value yields none. Without advance settings or
     * configs the result is empty.
     */
    private void handleMoreTimeFiledScheduledEntities(WorkSheetRecordHistoryEntity packMoreData,
                                                      WorkSheetView workSheetView, ArrayList<String> needRemoveRowIds) {
        ArrayList<WorksheetRecordListEntity> newEntities = new ArrayList<>();
        if (packMoreData.mRecordListEntities != null) {
            for (WorksheetRecordListEntity entity : packMoreData.mRecordListEntities) {
                //跳过已在前置数据中出现的行
                if ((!TextUtils.isEmpty(entity.mRowId) && needRemoveRowIds != null && needRemoveRowIds.contains(entity.mRowId))) {
                    continue;
                }
                if (workSheetView.hasWorkSheetAdvanceSetting() && workSheetView.getCalendarTimeConfigs() != null) {
                    for (WorkSheetCalendarViewTimeConfig calendarTimeConfig : workSheetView.getCalendarTimeConfigs()) {
                        if (calendarTimeConfig.isBeginAndEndAllHave() || calendarTimeConfig.isBeginOnly()) {
                            String begin = calendarTimeConfig.begin;
                            WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById(entity.mAllControls, begin);
                            if (worksheetTemplateControl != null) {
                                if (!TextUtils.isEmpty(worksheetTemplateControl.value)) {
                                    // Cloning gives each copy its own calendarTag and
                                    // calendarTimeConfig, so tagging one copy doesn't overwrite
                                    // another.
                                    WorksheetRecordListEntity worksheetRecordListEntity = entity.clone();
                                    worksheetRecordListEntity.calendarTag = calendarTimeConfig.mark;
                                    worksheetRecordListEntity.calendarTimeConfig = calendarTimeConfig;
                                    newEntities.add(worksheetRecordListEntity);
                                }
                            }

                        }
                    }
                }
            }
        }
        // The list is replaced even when the input list was null, leaving an empty list.
        packMoreData.mRecordListEntities = newEntities;
    }

    /**
     * Loads the next page in one direction after the first scheduled load. The matching counter is
     * advanced before the request is made.
     */
    @Override
    public void getScheduledWorkSheetRecordHistory(String worksheetId, String viewId, int viewType, int status, String sortJson,
                                                   String filterJson, boolean showControls, int fastFilterType, String keywords, String fastFilterTexts,
                                                   ArrayList<WorkSheetControlPermission> controlsPermissions, WorkSheetView workSheetView,
                                                   WorksheetTemplateEntity templates, boolean beforeToday, String scheduleKey) {
        if (beforeToday) {
            mBeforeIndex++;
        } else {
            pageIndex++;
        }
        // Reuses the first load's sort and filter builders, so later pages continue the same
        // ordering in that direction.
        String sort = getBeforeTodaySortJson(workSheetView, templates, beforeToday);
        String filter = getBeforeTodayFilterJson(workSheetView, templates, beforeToday);
        mWorkSheetViewData.getWorkSheetRecordHistoryWithFastFilter(worksheetId, viewId, viewType, sort,
                filter, getString(R.string.title), status, beforeToday ? mBeforeIndex : pageIndex, 20, showControls,
                fastFilterType, getString(R.string.unnamed), keywords, fastFilterTexts, controlsPermissions, workSheetView, scheduleKey)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (beforeToday) {
                            mBeforeIndex--;
                        } else {
                            pageIndex--;
                        }
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {

                        generateRecordTemplate(data, templates, status, controlsPermissions, workSheetView);
                        // Before-today pages are reversed the same way as the first page, so each
                        // page comes out oldest first.
                        if (beforeToday && data != null) {
                            if (data.mRecordListEntities != null) {
                                Collections.reverse(data.mRecordListEntities);
                            } else {
                                data.mRecordListEntities = new ArrayList<>();
                            }
                        }
                        boolean fullPage = data.mRecordListEntities.size() == 20;
                        handleMoreTimeFiledScheduledEntities(data, workSheetView, null);
                        // Unlike the first load, entries here are not re-sorted. The last
                        // argument tells the view which direction the page belongs to.
                        mView.loadDataBeforeMore(data.mRecordListEntities, data.mCount, fullPage, beforeToday);
                    }
                });
    }

    /**
     * Builds one sort item per calendar time config, keyed on its begin control. It sorts
     * descending for before-today, so page 1 holds the rows nearest to today, and ascending
     * otherwise. The list is serialised with Gson and is an empty JSON array when there are no
     * configs.
     */
    private String getBeforeTodaySortJson(WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity, boolean beforeToday) {
        ArrayList<WorkSheetSortBean> workSheetFilterItems = new ArrayList<>();
        if (workSheetView.hasWorkSheetAdvanceSetting()) {
            if (workSheetView.getCalendarTimeConfigs() != null) {
                for (WorkSheetCalendarViewTimeConfig calendarTimeConfig : workSheetView.getCalendarTimeConfigs()) {
                    WorkSheetSortBean beginSortBean = new WorkSheetSortBean();
                    beginSortBean.controlId = calendarTimeConfig.begin;
                    if (beforeToday) {
                        beginSortBean.isAsc = false;
                    } else {
                        beginSortBean.isAsc = true;
                    }
                    workSheetFilterItems.add(beginSortBean);
                }
            }
        }
        return new Gson().toJson(workSheetFilterItems);
    }

    /**
     * Builds one filter item per calendar time config on its begin control. The data type comes
     * from the template control, or from a created ctime control when begin is a system field
     * missing from the template; if neither exists, dataType stays unset. The two directions
     * differ only in their filterType and dateRange codes.
     */
    private String getBeforeTodayFilterJson(WorkSheetView workSheetView, WorksheetTemplateEntity templateEntity, boolean beforeToday) {
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = new ArrayList<>();
        if (workSheetView.hasWorkSheetAdvanceSetting()) {
            if (workSheetView.getCalendarTimeConfigs() != null) {
                for (WorkSheetCalendarViewTimeConfig calendarTimeConfig : workSheetView.getCalendarTimeConfigs()) {
                    String begin = calendarTimeConfig.begin;
                    String end = calendarTimeConfig.end;
                    WorkSheetFilterItem beginFilter = new WorkSheetFilterItem();
                    WorksheetTemplateControl beginTemplateControl = WorkSheetControlUtils.getControlById(templateEntity.mControls, begin);
                    beginFilter.controlId = begin;
                    if (beginTemplateControl == null && WorkSheetControlUtils.checkIsSystemFiled(begin)) {
                        beginTemplateControl = WorkSheetControlUtils.createCtimeControl("");
                    }
                    if (beginTemplateControl != null) {
                        beginFilter.dataType = beginTemplateControl.mType;
                    }
                    beginFilter.dateRangeType = 1;
                    if (beforeToday) {
                        beginFilter.filterType = 15;
                        beginFilter.dateRange = 1;
                    } else {
                        beginFilter.dateRange = 2;
                        beginFilter.filterType = 13;
                    }
                    beginFilter.spliceType = 2;
                    workSheetFilterItems.add(beginFilter);
                }
            }
        }
        return new Gson().toJson(workSheetFilterItems);
    }

    private void addOneTimeNoEmptyFilter(ArrayList<WorkSheetFilterItem> workSheetFilterItems, String timeControlId, WorksheetTemplateEntity templateEntity) {
        WorkSheetFilterItem workSheetFilterItem = new WorkSheetFilterItem();
        WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(templateEntity.mControls, timeControlId);
        if (WorkSheetControlUtils.checkIsSystemFiled(timeControlId)) {
            templateControl = WorkSheetControlUtils.createCtimeControl("");
        }
        if (templateControl != null) {
            workSheetFilterItem.controlId = templateControl.mControlId;
            workSheetFilterItem.dataType = templateControl.mType;
            workSheetFilterItem.filterType = 8;
            workSheetFilterItem.spliceType = 1;
            workSheetFilterItems.add(workSheetFilterItem);
        }
    }

    /**
     * Attaches the templates, lets generatedEntity build entities from the raw response into a
     * fresh list, and installs that list as mRecordListEntities. Every caller relies on this
     * replacement before it reads the entries.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity packMoreData, WorksheetTemplateEntity templates, int status, ArrayList<WorkSheetControlPermission> controlsPermissions, WorkSheetView workSheetView) {
        packMoreData.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> newEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(newEntities, packMoreData, status, getString(R.string.unnamed),
                false, controlsPermissions, workSheetView, true);
        packMoreData.mRecordListEntities = newEntities;
    }

    /**
     * The presenter keeps the data source it is given and creates no other collaborators.
     */
    public WorkSheetCalendarSchedulingPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     * Fetches the next plain-list page with the caller's own sort and filter, without the loading
     * indicator. On failure the counter is stepped back, so if page 3 fails, pageIndex returns to
     * 2 and the next call asks for page 3 again.
     */
    private void getMoreData(String worksheetId, String viewId, int viewType, int status, String sortJson, String fastFilterJson,
                             boolean showControls, int fastFilterType, String keywords, String fastFilterTexts,
                             ArrayList<WorkSheetControlPermission> controlsPermissions, WorkSheetView workSheetView,
                             WorksheetTemplateEntity templates, String scheduleKey) {
        pageIndex++;
        mWorkSheetViewData.getWorkSheetRecordHistoryWithFastFilter(worksheetId, viewId, viewType, sortJson, fastFilterJson
                , getString(R.string.title), status, pageIndex, 20, showControls, fastFilterType
                , getString(R.string.unnamed), keywords, fastFilterTexts, controlsPermissions, workSheetView, scheduleKey)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity packMoreData) {
                        generateRecordTemplate(packMoreData, templates, status, controlsPermissions, workSheetView);
                        // The fourth argument false tells the view to treat this as an appended
                        // page.
                        mView.loadData(packMoreData.mRecordListEntities, packMoreData.mCount
                                , packMoreData.mRecordListEntities.size() == 20, false, packMoreData.hasFront);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        pageIndex--;
                    }
                });
    }
}
