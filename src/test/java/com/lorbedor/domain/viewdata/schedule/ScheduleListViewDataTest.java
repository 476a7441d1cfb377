package com.lorbedor.domain.viewdata.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.Fakes;
import com.lorbedor.domain.R;
import com.lorbedor.domain.viewdata.schedule.vm.BaseScheduleDetailItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDateListVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import rx.Observable;

/**
 * The schedule list turns the server's date groups into rows: the first schedule of a day shows
 * the day, each schedule gets its time on that day, and a range that holds today starts with a
 * row to create a schedule today unless today already has one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScheduleListViewDataTest {

    private final TimeZone mDefaultZone = TimeZone.getDefault();
    private final List<String> mCachedKeys = new ArrayList<>();

    @Before
    public void setUp() {
        // The server's times are China time; the rows are built in the device's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(mDefaultZone);
    }

    private static String day(int offset, String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()) + " " + time;
    }

    private static ScheduleDetail schedule(String begin, String end) {
        ScheduleDetail detail = new ScheduleDetail();
        detail.beginDate = begin;
        detail.endDate = end;
        return detail;
    }

    private static ScheduleDateList group(String date, ScheduleDetail... schedules) {
        ScheduleDateList group = new ScheduleDateList();
        group.date = date;
        group.schedules = new ArrayList<>(Arrays.asList(schedules));
        return group;
    }

    private ScheduleListViewData viewData(final List<ScheduleDateList> groups) {
        IScheduleRepository repository = Fakes.of(IScheduleRepository.class,
                "getSchedulesWithDateGroup", (Fakes.Answer) args -> Observable.just(groups));
        IResUtil resUtil = Fakes.of(IResUtil.class, "getString", (Fakes.Answer) args -> {
            int id = (Integer) args[0];
            if (id == R.string.schedule_date_begin) {
                return "from %s";
            } else if (id == R.string.schedule_date_end) {
                return "until %s";
            }
            return "all day";
        });
        IPreferenceManager preferences = Fakes.of(IPreferenceManager.class, "uPutJson", (Fakes.Answer) args -> {
            mCachedKeys.add((String) args[0]);
            return null;
        });
        return new ScheduleListViewData(repository, resUtil, preferences);
    }

    @Test
    public void rangeWithTodayStartsWithTodayRowAndShowsEachDayOnce() {
        ScheduleDetail first = schedule(day(1, "10:00"), day(1, "11:00"));
        ScheduleDetail second = schedule(day(1, "14:00"), day(1, "15:30"));
        ScheduleDateListVM result = viewData(Collections.singletonList(group(day(1, "00:00"), first, second)))
                .getScheduleList(null, 0, "", day(0, "00:00"), day(6, "00:00"), true, null, "cache_key")
                .toBlocking().first();

        assertEquals(3, result.list.size());
        assertTrue(result.list.get(0) instanceof ScheduleToCreateVM);
        ScheduleDetailVM tomorrow = (ScheduleDetailVM) result.list.get(1);
        assertTrue(tomorrow.isShowDate());
        assertEquals(BaseScheduleDetailItem.TOMORROW_IN_WEEK, tomorrow.getDayOfWeek());
        assertEquals("10:00 - 11:00", tomorrow.getTimeStr());
        ScheduleDetailVM later = (ScheduleDetailVM) result.list.get(2);
        assertEquals(false, later.isShowDate());
        assertEquals("14:00 - 15:30", later.getTimeStr());
        assertEquals(day(1, "00:00"), result.dateOfLastWeek);
        // Only a range that holds today is kept for the next start.
        assertEquals(Collections.singletonList("cache_key"), mCachedKeys);
    }

    @Test
    public void scheduleOverSeveralDaysShowsItsStartAndItsEnd() {
        ScheduleDetail trip = schedule(day(10, "09:00"), day(11, "18:00"));
        ScheduleDateListVM result = viewData(Arrays.asList(
                group(day(10, "00:00"), trip), group(day(11, "00:00"), schedule(trip.beginDate, trip.endDate))))
                .getScheduleList(null, 0, null, day(10, "00:00"), day(16, "00:00"), false, null, "cache_key")
                .toBlocking().first();

        assertEquals(2, result.list.size());
        assertEquals("from 09:00", ((ScheduleDetailVM) result.list.get(0)).getTimeStr());
        assertEquals("until 18:00", ((ScheduleDetailVM) result.list.get(1)).getTimeStr());
        assertTrue(mCachedKeys.isEmpty());
    }

    @Test
    public void emptyRangeWithTodayHoldsOnlyTheTodayRow() {
        ScheduleDateListVM result = viewData(new ArrayList<>())
                .getScheduleList(null, 0, null, day(0, "00:00"), day(6, "00:00"), true, null, "cache_key")
                .toBlocking().first();

        assertEquals(1, result.list.size());
        assertTrue(result.list.get(0) instanceof ScheduleToCreateVM);
        assertNull(result.dateOfLastWeek);
    }
}
