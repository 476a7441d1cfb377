/*
 * Turns schedule data grouped by date into the flat item lists the schedule list screen shows.
 * getScheduleList fetches date groups from the repository and, when the range contains today,
 * stores them as JSON in preferences under cacheDataKey. It then converts them with the inner
 * ScheduleDateListToVMFunc. getCachedScheduleListData reads the same key back and runs the same
 * converter, so cached and fresh results have the same shape. The converter flattens the groups
 * into one list, marks the first item of each day as a date header and fills in per-item time
 * text. It also carries the last group's date forward as dateOfLastWeek.
 * getUnConfirmedScheduleList builds a separate section: a header followed by events flagged as
 * unconfirmed.
 */
package com.lorbedor.domain.viewdata.schedule;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.R;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDateListVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleListHeaderVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Item source for the schedule list; every produced item implements IScheduleListItem, so headers,
 * day placeholders and schedules can share one list.
 */
public class ScheduleListViewData extends BaseViewData<IScheduleListItem> {

    /**
     * Supplies both the date-grouped schedules and the unconfirmed events.
     */
    private final IScheduleRepository mScheduleRepository;
    /**
     * Resolves localized strings for headers and time text.
     */
    private final IResUtil mResUtil;
    /**
     * Holds the JSON cache written by getScheduleList and read by getCachedScheduleListData.
     */
    private final IPreferenceManager mPreferenceManager;

    public ScheduleListViewData(IScheduleRepository scheduleRepository, IResUtil resUtil, IPreferenceManager preferenceManager) {
        mScheduleRepository = scheduleRepository;
        mResUtil = resUtil;
        mPreferenceManager = preferenceManager;
    }

    /**
     * Returns the raw date groups with no caching or conversion; an empty categoryId becomes null
     * before the query, and null passes through unchanged.
     */
    public Observable<List<ScheduleDateList>> getScheduleDateList(List<String> accountIds, int type, String categoryId,
                                                                        String start, String end) {
        if ("".equals(categoryId)) {
            categoryId = null;
        }
        return mScheduleRepository.getSchedulesWithDateGroup(accountIds, type, categoryId, start, end);
    }

    public Observable<List<IScheduleListItem>> getUnConfirmedScheduleList() {
        // Requests unconfirmed events with page arguments -1 and 20, converts each to a
        // ScheduleDetailVM, then wraps them in a headed section.
        return mScheduleRepository.getUnconfirmedEvents(-1, 20)
                .compose(VMUtil.<ScheduleDetail, ScheduleDetailVM>toVMList(ScheduleDetailVM.class))
                .map(new Func1<List<ScheduleDetailVM>, List<IScheduleListItem>>() {
                    @Override
                    public List<IScheduleListItem> call(List<ScheduleDetailVM> scheduleDetailVMs) {
                        List<IScheduleListItem> items = new ArrayList<>();

                        // A null or empty result yields an empty list with no header, so the
                        // section disappears rather than showing a bare header.
                        if (scheduleDetailVMs != null && scheduleDetailVMs.size() > 0) {
                            for (ScheduleDetailVM scheduleDetailVM : scheduleDetailVMs) {
                                // The unconfirmed flag is set here because the converted VMs do
                                // not carry it from the repository model.
                                scheduleDetailVM.setUnconfirmed(true);
                            }

                            ScheduleListHeaderVM header = new ScheduleListHeaderVM();
                            header.setLabel(mResUtil.getString(R.string.schedule_member_header_status_unconfirmed));
                            items.add(header);
                            items.addAll(scheduleDetailVMs);
                        }
                        return items;
                    }
                });
    }

    /**
     * Reads the cached groups synchronously and converts them with containsToday forced to true,
     * so a today placeholder can appear. When nothing is cached it emits a single null, and
     * subscribers must handle that value.
     */
    public Observable<ScheduleDateListVM> getCachedScheduleListData(final String preDateOfLastWeek, String cacheDataKey) {
        List<ScheduleDateList> cacheScheduleDateList = mPreferenceManager.uGetJsonList(cacheDataKey, ScheduleDateList.class);
        if (!CollectionUtil.isEmpty(cacheScheduleDateList)) {
            return Observable.just(cacheScheduleDateList)
                    .map(new ScheduleDateListToVMFunc(true, preDateOfLastWeek));
        }
        return Observable.just(null);
    }

    public Observable<ScheduleDateListVM> getScheduleList(List<String> accountIds, int type, String categoryId,
                                                          String start, String end, final boolean containsToday, final String preDateOfLastWeek,
                                                          final String cacheDataKey) {
        // Empty categoryId is sent to the repository as null.
        if (categoryId != null && "".equals(categoryId)) {
            categoryId = null;
        }
        return mScheduleRepository.getSchedulesWithDateGroup(accountIds, type, categoryId, start, end)
                .doOnNext(new Action1<List<ScheduleDateList>>() {
                    @Override
                    public void call(List<ScheduleDateList> scheduleDateLists) {
                        // Only ranges that include today are cached, so the cache always reflects
                        // the view around the current date.
                        if (containsToday) {
                            mPreferenceManager.uPutJson(cacheDataKey, new Gson().toJson(scheduleDateLists));
                        }
                    }
                })
                .map(new ScheduleDateListToVMFunc(containsToday, preDateOfLastWeek));
    }

    /**
     * Inner, non-static class, so it can use mResUtil for localized strings. Each instance keeps
     * the containsToday flag and starting dateOfLastWeek it was built with.
     */
    private class ScheduleDateListToVMFunc implements Func1<List<ScheduleDateList>, ScheduleDateListVM> {

        private String dateOfLastWeek;
        private boolean containsToday;

        public ScheduleDateListToVMFunc(boolean containsToday, String dateOfLastWeek) {
            this.containsToday = containsToday;
            this.dateOfLastWeek = dateOfLastWeek;
        }

        @Override
        public ScheduleDateListVM call(List<ScheduleDateList> scheduleDateLists) {
            // Raw List because it mixes ScheduleToCreateVM placeholders with ScheduleDetailVM
            // items.
            ScheduleDateListVM scheduleDateListVM = new ScheduleDateListVM();
            List list = new ArrayList<>();
            scheduleDateListVM.list = list;
            if (scheduleDateLists != null && scheduleDateLists.size() > 0) {

                // 判断今天 如果有日程 在日程列表头部插入 今天日历
                Date firstDate = DateUtil.getDate(scheduleDateLists.get(0).date, "yyyy-MM-dd HH:mm");
                // The today placeholder goes first only when the first group is not today. For
                // example, if the range contains today but the first group is tomorrow, a create
                // entry for today leads the list.
                if (!DateUtil.isToday(firstDate) && containsToday) {
                    list.add(getTodayCreateVM());
                }
                int year = DateUtil.getYear(new Date());
                // Local copy so the loop can advance the marker without changing the instance
                // field.
                String dateOfLastWeek = this.dateOfLastWeek;
                for (int i = 0; i < scheduleDateLists.size(); i++) {
                    // A group with null schedules adds no items and only moves the date marker to
                    // its own date.
                    if (scheduleDateLists.get(i).schedules == null) {
                        dateOfLastWeek = scheduleDateLists.get(i).date;
                        continue;
                    }

                    List<ScheduleDetailVM> scheduleDetailVMs = VMUtil.toVMList(scheduleDateLists.get(i).schedules, ScheduleDetailVM.class);

                    if (scheduleDetailVMs.size() > 0) {
                        Date date = DateUtil.getDate(scheduleDateLists.get(i).date, "yyyy-MM-dd HH:mm");

                        // 判断周
                        if (dateOfLastWeek != null) {
                            Date preDate = DateUtil.getDate(dateOfLastWeek, "yyyy-MM-dd HH:mm");

                            if (!DateUtil.isSameWeek(preDate, date)) {
                            }
                        }

                        // Only the first item of each day shows the date header and gets dayOfWeek
                        // and dayStr. Later items of the same day reuse that header.
                        scheduleDetailVMs.get(0).setShowDate(true);
                        // -1 marks today, -2 marks tomorrow
                        if (DateUtil.isToday(date)) {
                            scheduleDetailVMs.get(0).setDayOfWeek(-1);
                        } else if (DateUtil.compareDay(date, DateUtil.addDay(new Date(), 1)) == 0) {
                            scheduleDetailVMs.get(0).setDayOfWeek(-2);
                        } else {
                            // Any other day uses DateUtil's day-of-week value.
                            scheduleDetailVMs.get(0).setDayOfWeek(DateUtil.getDayOfWeek(date));
                        }
                        scheduleDetailVMs.get(0).setDayStr(DateUtil.getDayStr(date));

                        list.addAll(scheduleDetailVMs);
                        // Month and year are set on every item of the day, not only the first.
                        for (ScheduleDetailVM scheduleDetailVM : scheduleDetailVMs) {
                            scheduleDetailVM.setMonth(DateUtil.getMonth(date));
                            scheduleDetailVM.setYear(DateUtil.getYear(date));

                            if (scheduleDetailVM.isAllDay()) {
                                scheduleDetailVM.setTimeStr(mResUtil.getString(R.string.schedule_allday));
                            } else {
                                // Begin and end are compared with the group's day to pick one of
                                // four time texts for a schedule spanning several days.
                                Date beginDate = DateUtil.getDateFromAPI(scheduleDetailVM.getData().beginDate, "yyyy-MM-dd HH:mm");
                                Date endDate = DateUtil.getDateFromAPI(scheduleDetailVM.getData().endDate, "yyyy-MM-dd HH:mm");
                                if (DateUtil.compareDay(beginDate, date) == 0) {
                                    // 开始日程
                                    if (DateUtil.compareDay(endDate, date) == 0) {
                                        // Begins and ends on this day: characters 11 to 16 of the
                                        // "yyyy-MM-dd HH:mm" string are the HH:mm part, so a 09:30
                                        // to 10:45 event shows "09:30 - 10:45".
                                        scheduleDetailVM.setTimeStr(DateUtil.getStr(beginDate, "yyyy-MM-dd HH:mm").substring(11, 16) +
                                                " - " + DateUtil.getStr(endDate, "yyyy-MM-dd HH:mm").substring(11, 16));
                                    } else {
                                        // Begins on this day but ends later: only the begin time
                                        // is filled into the schedule_date_begin template.
                                        scheduleDetailVM.setTimeStr(String.format(mResUtil.getString(R.string.schedule_date_begin), DateUtil.getStr(beginDate, "yyyy-MM-dd HH:mm").substring(11, 16)));
                                    }
                                } else {
                                    if (DateUtil.compareDay(endDate, date) == 0) {
                                        // 结束日程
                                        scheduleDetailVM.setTimeStr(String.format(mResUtil.getString(R.string.schedule_date_end), DateUtil.getStr(endDate, "yyyy-MM-dd HH:mm").substring(11, 16)));
                                    } else {
                                        // A middle day of a multi-day schedule neither begins nor
                                        // ends here, so it shows the all-day text.
                                        scheduleDetailVM.setTimeStr(mResUtil.getString(R.string.schedule_allday));
                                    }
                                }
                            }
                        }
                    }
                    // Runs for every group, so after the loop the marker is the date of the last
                    // group received.
                    dateOfLastWeek = scheduleDateLists.get(i).date;
                }
                // Exposed on the result so the caller can pass it back as preDateOfLastWeek when
                // loading the next range.
                scheduleDateListVM.dateOfLastWeek = dateOfLastWeek;
            } else {
                // With no groups, the list is either the lone today placeholder or empty.
                if (this.containsToday) {
                    list.add(getTodayCreateVM());
                }
            }

            return scheduleDateListVM;
        }
    }

    /**
     * Forwards the search arguments and returns raw ScheduleDetail results without view-model
     * conversion.
     */
    public Observable<ArrayList<ScheduleDetail>> searchSchedule(String key, String keyword, String status) {
        return mScheduleRepository.searchSchedule(key, keyword, status);
    }

    /**
     * Builds a create-schedule placeholder dated now, with showDate true, so it renders with a day
     * header like a real first item.
     */
    public ScheduleToCreateVM getTodayCreateVM() {
        ScheduleToCreateVM scheduleToCreateVM = new ScheduleToCreateVM();
        Date now = new Date();

        scheduleToCreateVM.setDayStr(DateUtil.getDayStr(now));
        scheduleToCreateVM.setMonth(DateUtil.getMonth(now));
        scheduleToCreateVM.setYear(DateUtil.getYear(now));
        scheduleToCreateVM.setShowDate(true);
        return scheduleToCreateVM;
    }

    private String getWeekLabel(Date date, int year) {

        Calendar startCalendar = DateUtil.getFirstDayOfWeek(date);
        if (startCalendar != null) {
            Calendar endCalendar = DateUtil.getLastDayOfWeek(startCalendar);
            if (year == startCalendar.get(Calendar.YEAR) && startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                if (startCalendar.get(Calendar.MONTH) != endCalendar.get(Calendar.MONTH)) {
                    return String.format(mResUtil.getString(R.string.schedule_week_view_label_with_month), startCalendar.get(Calendar.MONTH) + 1,
                            startCalendar.get(Calendar.DATE), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DATE));
                } else {
                    return String.format(mResUtil.getString(R.string.schedule_week_view_label), startCalendar.get(Calendar.MONTH) + 1,
                            startCalendar.get(Calendar.DATE), endCalendar.get(Calendar.DATE));
                }
            } else {
                return String.format(mResUtil.getString(R.string.schedule_week_view_label_with_year),
                        startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH) + 1, startCalendar.get(Calendar.DATE),
                        endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 1, endCalendar.get(Calendar.DATE));
            }
        }

        return "";
    }
}
