/*
 * Shows a wheel dialog at the bottom of the screen for picking a date for a worksheet date
 * control. It reports the pick, or a request to clear it, through OnDateSetCallBack and then
 * dismisses itself. The Builder copies the fragment manager, the starting calendar, the control
 * and the list of all controls into the fragment before it is shown. setView then builds minimum
 * and maximum calendars from the control's advanced min and max settings, which can be a static
 * date, today, or another control's value. Each wheel selection is clamped to that range by year
 * and month.
 */
package com.lorbedor.presentation.ui.worksheet.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseV4DialogFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.zyyoona7.picker.DatePickerView;
import com.zyyoona7.picker.listener.OnDateSelectedListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class DateWheelPickerDialogFragment extends BaseV4DialogFragment {

    /**
     * Bound by the generated view binder from tv_clear, tv_confirm and date_picker_view; these
     * fields are null again after unbinding.
     */
    DatePickerView mDatePickerView;
    TextView mTvClear;
    TextView mTvConfirm;

    /**
     * create overwrites this default with the Builder's calendar, which stays null unless
     * setCurrentSelectCalendar was called; setView reads it, so a starting date must be given.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * The picked date. mMonth is zero-based like Calendar.MONTH, while the picker's listener
     * reports months as 1 to 12.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private String mEventBusId;
    private Class mClass;
    private OnDateSetCallBack mCallBack;

    /**
     * Upper year bound when no maximum is configured: 1000 years after the current year at the
     * moment the class is loaded.
     */
    private static final int Default_max_year = Calendar.getInstance().get(Calendar.YEAR) + 1000;
    private static final int Default_min_year = 0;
    /**
     * Built by initDateOverRange before any selection can arrive; checkDataOverRange reads only
     * their year and month.
     */
    Calendar minCalendar = null;
    Calendar maxCalendar = null;

    /**
     * yyyy-MM-dd strings filled by parseControlSetting; an empty or null value means that bound is
     * not set.
     */
    private String mMinDateValue;
    private String mMaxDateValue;
    private ArrayList<WorksheetTemplateControl> mAllControls;
    private WorksheetTemplateControl mControl;
    private FragmentManager mFragmentManager;
    private boolean needChangeRange = true;//是否需要检查可选范围，自动调整选中日期后跳过一次检查

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_date_wheel_picker;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    /**
     * Order matters here. The range is set before the starting date is selected. mYear, mMonth and
     * mDay are seeded from the calendar, so confirming without scrolling returns the starting
     * date.
     */
    @Override
    protected void setView() {
        // mControl is dereferenced without a null check, so a control must be set through the
        // Builder.
        if (mControl.isDateTimeControlYearSelect()) {//挑选到年
            mDatePickerView.setShowMonth(false);
        }
        mDatePickerView.setRightText(res().getString(R.string.year),
                res().getString(R.string.month),
                res().getString(R.string.calendar_day));

        //设置年份可选范围
        mDatePickerView.setYearRange(Default_min_year, Default_max_year);

        initDateOverRange();

        mDatePickerView.setSelectedDate(mCalendar);
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH);
        mDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        mDatePickerView.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day, Date date) {
                mYear = year;
                // Converts to zero-based, e.g. March arrives as 3 and is stored as 2.
                mMonth = month - 1;
                mDay = day;
                if (needChangeRange) {//需要检查可选范围
                    checkDataOverRange();
                } else {
                    // The selection caused by a clamp only re-arms the flag, so the adjusted date
                    // is not checked a second time.
                    needChangeRange = true;
                }
            }
        });
        initClick();
    }

    /**
     * 检查日期是不是超出给定的日期了  包括minDate maxDate
     */
    private void checkDataOverRange() {

        // Only the year and month are compared; the day is kept as picked. Example with the range
        // 2020-03-10 to 2022-06-01: picking 2019-05 gives |2020-2019|=1 and |2022-2019|=3, so the
        // year becomes 2020 and May is kept. Picking 2020-01 instead hits the mYear == minYear
        // branch, and the month becomes March.
        int minYear = minCalendar.get(Calendar.YEAR);
        int minMonth = minCalendar.get(Calendar.MONTH);
        int maxYear = maxCalendar.get(Calendar.YEAR);
        int maxMonth = maxCalendar.get(Calendar.MONTH);

        if (mYear < minYear || mYear > maxYear) { //如果年份小于最小的年份 或者年份大于最大的年份
            // Because the comparison is <=, a tie goes to minYear.
            int subMin = Math.abs(minYear - mYear);
            int subMax = Math.abs(maxYear - mYear);
            if (subMin <= subMax) {//说明选择的更接近minYear
                mYear = minYear;
            } else {
                mYear = maxYear;
            }
        } else {
            // In a range within a single year, both month bounds apply.
            if (minYear == maxYear) {//需要判断月份是否超出范围
                if (mMonth < minMonth) {
                    mMonth = minMonth;
                } else if (mMonth > maxMonth) {
                    mMonth = maxMonth;
                } else {//全部合法
                    return;
                }
            } else if (mYear == minYear) {
                if (mMonth < minMonth) {
                    mMonth = minMonth;
                } else {//全部合法
                    return;
                }
            } else if (mYear == maxYear) {
                if (mMonth > maxMonth) {
                    mMonth = maxMonth;
                } else {//全部合法
                    return;
                }
            } else { //全部合法
                return;
            }
        }
        //调整后重新设置选中日期，并跳过下一次检查
        needChangeRange = false;
        // The flag was cleared just before this call, so the listener call it triggers skips the
        // range check. The picker takes one-based months, hence mMonth + 1.
        mDatePickerView.setSelectedDate(mYear, mMonth + 1, mDay);
    }

    private void initDateOverRange() {
        // Must run first, because it fills mMinDateValue and mMaxDateValue from the control
        // settings.
        parseControlSetting();
        if (!TextUtils.isEmpty(mMinDateValue)) {//最小日期设置了
            // The bound is normalized by showType before parsing, e.g. with showType 4 the value
            // 2023-05-17 becomes 2023-05-01.
            mMinDateValue = handleMinOrMaxValue(mMinDateValue);
            Date minDate = DateUtil.getDate(mMinDateValue, "yyyy-MM-dd");
            minCalendar = Calendar.getInstance();
            minCalendar.setTime(minDate);
        } else {
            // Default lower bound is January 1 of year 0, matching Default_min_year.
            minCalendar = Calendar.getInstance();
            minCalendar.clear();
            minCalendar.set(Calendar.YEAR, 0);
            minCalendar.set(Calendar.DAY_OF_YEAR, 1);
            minCalendar.set(Calendar.HOUR, 0);
            minCalendar.set(Calendar.MINUTE, 0);
            minCalendar.set(Calendar.SECOND, 0);
            minCalendar.set(Calendar.MILLISECOND, 0);
        }

        if (!TextUtils.isEmpty(mMaxDateValue)) {//最大日期设置了
            mMaxDateValue = handleMinOrMaxValue(mMaxDateValue);
            Date maxDate = DateUtil.getDate(mMaxDateValue, "yyyy-MM-dd");
            maxCalendar = Calendar.getInstance();
            maxCalendar.setTime(maxDate);
        } else {
            maxCalendar = Calendar.getInstance();
            maxCalendar.clear();
            // Default upper bound is the last moment of December 31 in Default_max_year.
            maxCalendar.set(Calendar.YEAR, Default_max_year);
            maxCalendar.set(Calendar.MONTH, 11);
            maxCalendar.set(Calendar.DAY_OF_MONTH, 31);
            maxCalendar.set(Calendar.HOUR, 23);
            maxCalendar.set(Calendar.MINUTE, 59);
            maxCalendar.set(Calendar.SECOND, 59);
            maxCalendar.set(Calendar.MILLISECOND, 999);
        }
        L.d("日期可选择范围："+ DateUtil.getStr(minCalendar.getTime(), "yyyy-MM-dd") + " --- "+ DateUtil.getStr(maxCalendar.getTime(), "yyyy-MM-dd"));
        mDatePickerView.setDateRange(minCalendar, maxCalendar, WheelView.OverRangeMode.CANT_SCROLL);
    }

    /**
     * 根据showType对最大最小值做调整
     */
    private String handleMinOrMaxValue(String value) {
        // When showType is empty, it defaults to 3 for control type 15 and 1 for type 16. Any
        // other type keeps an empty string, whose parseInt throws; the exception is caught, and
        // the date is returned unchanged.
        String showType = "";
        if (mControl.mWorkSheetRowAdvanceSetting != null) {
            showType = mControl.mWorkSheetRowAdvanceSetting.showtype;
        }
        Date minDate = DateUtil.getDate(value, "yyyy-MM-dd");
        // This local variable shadows the field of the same name, so the field is not touched
        // here.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.setTime(minDate);
        if (TextUtils.isEmpty(showType)) {
            if (mControl.getType() == 15) {
                showType = String.valueOf(3); //日期类型的showtype默认为3
            } else if (mControl.getType() == 16) {
                showType = String.valueOf(1);
            }
        }

        try {
            int showTypeValue = Integer.parseInt(showType);
            // 3, 1 and any other value keep the full date. 4 snaps to the first of the month. 5
            // snaps to January 1, e.g. 2023-05-17 becomes 2023-01-01.
            switch (showTypeValue) {
                case 3:
                default:
                    break;
                case 4:
                    //日期 - 年-月
                    minCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    break;
                case 5:
                    //日期 - 年
                    minCalendar.set(Calendar.MONTH, 0);
                    minCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The value is reformatted as yyyy-MM-dd, so the caller can parse it with the same
        // pattern.
        value = DateUtil.getStr(minCalendar.getTime(), "yyyy-MM-dd");
        return value;
    }

    private void parseControlSetting() {
        Gson gson = new Gson();
        // The min and max settings are parsed the same way: a JSON list of DefSource, of which
        // only the first entry counts. If it has a cid, the first 10 characters of that control's
        // value are used. Otherwise staticValue "2" means today, and any other static value of at
        // least 10 characters gives its first 10. Empty strings, "[]", an empty list, a control
        // that is not found, or a shorter value leave the bound unset.
        if (mControl != null) {
            //处理最小值
            if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.min)) {
                if (!"[]".equals(mControl.mWorkSheetRowAdvanceSetting.min)) {//不等于空
                    List<DefSource> temps = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.min, new TypeToken<List<DefSource>>() {
                    }.getType());
                    if (temps != null && temps.size() > 0) {
                        DefSource defSource0 = temps.get(0);
                        if (!TextUtils.isEmpty(defSource0.cid)) { //表明取自其他控件的值作为范围
                            WorksheetTemplateControl targetControl = WorkSheetControlUtils.getControlById(mAllControls, defSource0.cid);
                            if (targetControl != null) { //获取到了要引用的数据源控件
                                if (!TextUtils.isEmpty(targetControl.value)) {
                                    if (!TextUtils.isEmpty(targetControl.value) && targetControl.value.length() >= 10) {//有值
                                        // Keeps only the date part, e.g. "2023-05-17 08:30"
                                        // becomes "2023-05-17".
                                        mMinDateValue = targetControl.value.substring(0, 10);
                                    }

                                }
                            }
                        } else { //表明使用的是静态值   ""2" - 表示使用动态值：表示当前时间
                            if (!TextUtils.isEmpty(defSource0.staticValue)) {
                                if (defSource0.staticValue.equals("2")) { //动态值 当前时间
                                    mMinDateValue = DateUtil.getStr(new Date(), "yyyy-MM-dd");
                                } else {
                                    if (defSource0.staticValue.length() >= 10) {//至少保留yyyy-MM-dd 作为用于控制范围的最小值
                                        mMinDateValue = defSource0.staticValue.substring(0, 10);
                                    }

                                }
                            }
                        }
                    }
                }
            }
            //处理最大值
            if (!TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.max)) {
                // Follows the same rules as the minimum block above, but writes mMaxDateValue.
                if (!"[]".equals(mControl.mWorkSheetRowAdvanceSetting.max)) {//不等于空
                    List<DefSource> temps = gson.fromJson(mControl.mWorkSheetRowAdvanceSetting.max, new TypeToken<List<DefSource>>() {
                    }.getType());
                    if (temps != null && temps.size() > 0) {
                        DefSource defSource0 = temps.get(0);
                        if (!TextUtils.isEmpty(defSource0.cid)) { //表明取自其他控件的值作为范围
                            WorksheetTemplateControl targetControl = WorkSheetControlUtils.getControlById(mAllControls, defSource0.cid);
                            if (targetControl != null) { //获取到了要引用的数据源控件
                                if (!TextUtils.isEmpty(targetControl.value)) {
                                    if (!TextUtils.isEmpty(targetControl.value) && targetControl.value.length() >= 10) {//有值
                                        mMaxDateValue = targetControl.value.substring(0, 10);
                                    }

                                }
                            }
                        } else { //表明使用的是静态值   ""2" - 表示使用动态值：表示当前时间
                            if (!TextUtils.isEmpty(defSource0.staticValue)) {
                                if (defSource0.staticValue.equals("2")) { //动态值 当前时间
                                    mMaxDateValue = DateUtil.getStr(new Date(), "yyyy-MM-dd");
                                } else {
                                    if (defSource0.staticValue.length() >= 10) {//至少保留yyyy-MM-dd 作为用于控制范围的最大值
                                        mMaxDateValue = defSource0.staticValue.substring(0, 10);
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void initClick() {
        // Confirm reports mMonth zero-based, as stored. With no callback set, neither button
        // dismisses the dialog.
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCallBack != null) {
                    mCallBack.onDateSelected(mYear, mMonth, mDay);
                    dismiss();
                }
            }
        });

        // Clear calls onClearDate and leaves the picked fields as they are.
        RxViewUtil.clicks(mTvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mCallBack != null) {
                    mCallBack.onClearDate();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onStart() {
        // Runs after super.onStart so the dialog's window can be adjusted. The window is pinned to
        // the bottom, stretched to full width, and given a transparent background.
        super.onStart();
        //显示在底部，宽度铺满
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Uses mFragmentManager, which only Builder.create sets.
     */
    public void show() {
        show(mFragmentManager, "DateWheelPickerDialogFragment");
    }

    /**
     * Collects settings and copies them into a single fragment. Repeated create calls reuse the
     * same fragment and overwrite all of its copied fields, so settings changed between calls take
     * effect.
     */
    public static class Builder {
        private Calendar calendar;
        private DateWheelPickerDialogFragment fragment;
        private FragmentManager fragmentManager;
        private final Class clazz;
        private final String eventBusId;
        private OnDateSetCallBack callBack;
        private ArrayList<WorksheetTemplateControl> mAllControls;
        private WorksheetTemplateControl mControl;

        public Builder(FragmentManager fragmentManager, Class clazz, String eventBusId) {
            this.fragmentManager = fragmentManager;
            this.clazz = clazz;
            this.eventBusId = eventBusId;
        }

        /**
         * Shows the dialog under the same fixed tag as the fragment's own show().
         */
        public void show() {
            create();
            fragment.show(fragmentManager, "DateWheelPickerDialogFragment");
        }

        public DateWheelPickerDialogFragment create() {
            if (fragment == null) {
                fragment = new DateWheelPickerDialogFragment();
            }
            fragment.mFragmentManager = fragmentManager;
            fragment.mClass = clazz;
            fragment.mEventBusId = eventBusId;
            fragment.mCallBack = callBack;
            fragment.mCalendar = calendar;
            fragment.mControl = mControl;
            fragment.mAllControls = mAllControls;
            return fragment;
        }

        /**
         * Wraps the Date in a new Calendar. The Calendar overload below stores the caller's own
         * instance, which the fragment then reads.
         */
        public Builder setCurrentSelectCalendar(Date date) {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            return this;
        }

        public Builder setControl(WorksheetTemplateControl control) {
            mControl = control;
            return this;
        }

        public Builder setControls(ArrayList<WorksheetTemplateControl> allControls) {
            mAllControls = allControls;
            return this;
        }

        public Builder setCurrentSelectCalendar(Calendar calendar) {
            this.calendar = calendar;
            return this;
        }

        public Builder setDateSetCallBack(OnDateSetCallBack callBack) {
            this.callBack = callBack;
            return this;
        }
    }

    /**
     * month is zero-based as in Calendar.MONTH, because confirm passes mMonth unchanged.
     */
    public interface OnDateSetCallBack {
        void onDateSelected(int year, int month, int day);

        void onClearDate();//清空所选日期
    }
}
