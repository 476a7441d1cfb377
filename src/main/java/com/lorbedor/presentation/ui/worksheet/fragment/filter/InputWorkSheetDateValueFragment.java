/*
 * Lets the user enter the value side of a date filter condition for a worksheet template control,
 * in one of three forms: a number of days, one custom date, or a start/end pair. setView picks the
 * visible form from mRuleType and mRangeType and wires the listeners. Every edit is pushed at once
 * to the IAddWorkSheetFilterConditionContainer given through setContainerView, which also handles
 * going back and confirming. Picked dates are formatted by mControl's time or granularity flags,
 * and under some rules snapped to the start or end of the day.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePicker2Util;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.Calendar;
import java.util.Locale;

import rx.functions.Action1;

public class InputWorkSheetDateValueFragment extends BaseFragmentV2 {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    @BindView(R.id.et_days)
    EditText mEtDays;
    @BindView(R.id.ll_days)
    LinearLayout mLlDays;

    @BindView(R.id.tv_custom_date)
    TextView mTvCustomDate;
    @BindView(R.id.ll_custom_date)
    LinearLayout mLlCustomDate;


    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_between_layout)
    LinearLayout mLlBetweenLayout;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_start_time)
    RelativeLayout mLlStartTime;
    @BindView(R.id.ll_end_time)
    RelativeLayout mLlEndTime;

    /**
     * Arguments filled by Bundler in initInjector; mControl is dereferenced by every picker
     * handler and by getDateForMatter, so it must always be supplied.
     */
    @Arg
    boolean mShowBack;

    @Arg
    public WorksheetTemplateControl mControl;

    @Arg
    public int mRangeType;

    @Arg
    public int mRuleType;

    /**
     * Receives every value this fragment produces and is called from the click and text handlers
     * without a null check, so setContainerView has to run before the user can interact.
     */
    private IAddWorkSheetFilterConditionContainer mContainerView;

    Unbinder unbinder;

    /**
     * Each calendar is recreated with Calendar.getInstance(Locale.CHINA) whenever its row is
     * tapped, then filled from the picker result; mStartCalendar and mEndCalendar stay null until
     * their row is first tapped.
     */
    private Calendar mCustomCalendar;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment arguments; the mode checks in setView read them.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used; all results go straight to mContainerView.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_worksheet_filter_date_range_value;
    }

    @Override
    protected void initData() {
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer container){
        this.mContainerView = container;
    }

    @Override
    protected void setView() {
        // mShowBack only toggles the arrow's visibility; the back click handler is wired either
        // way.
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        initClick();
        // 区间规则显示起止时间；范围 10/11 显示天数；范围 18 为自定义日期
        if (mRuleType == 11 || mRuleType == 12 || mRuleType == 31 || mRuleType == 32) {
            mLlBetweenLayout.setVisibility(View.VISIBLE);
            mLlDays.setVisibility(View.GONE);
            mLlCustomDate.setVisibility(View.GONE);
        }else if (mRangeType == 10 || mRangeType == 11){
            mLlBetweenLayout.setVisibility(View.GONE);
            mLlDays.setVisibility(View.VISIBLE);
            mLlCustomDate.setVisibility(View.GONE);
        } else if (mRangeType == 18){
            mLlBetweenLayout.setVisibility(View.GONE);
            mLlDays.setVisibility(View.GONE);
            mLlCustomDate.setVisibility(View.VISIBLE);
        }
    }

    private void initClick() {
        // Back and confirm only delegate to the container; this fragment keeps no filter state
        // beyond its calendars and displayed text.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.createFilterAndDismiss();
            }
        });

        // 点击 root，不消失处理
        RxViewUtil.clicks(mLlRoot).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });

        // Only afterTextChanged does work: each edit sends the trimmed text, so typing " 7 "
        // passes "7" and clearing the field passes an empty string; no numeric check is made here.
        mEtDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mContainerView.setTextValue(s.toString().trim());
            }
        });


        RxViewUtil.clicks(mLlCustomDate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A fresh calendar is built on each tap, so this field does not carry a previously
                // chosen date into the next picker session.
                mCustomCalendar = Calendar.getInstance(Locale.CHINA);
                DatePicker2Util.datePicker(context(), mCustomCalendar,getDateForMatter(), null, null, true, mControl, null, mContainerView.getRootView(), true, null, new DatePicker2Util.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, int hour, int minute, int second) {
                        // The picker result overwrites year through second; milliseconds keep the
                        // value from Calendar.getInstance and never show, because no pattern below
                        // includes them.
                        mCustomCalendar.set(Calendar.YEAR, year);
                        mCustomCalendar.set(Calendar.MONTH, month);
                        mCustomCalendar.set(Calendar.DAY_OF_MONTH, day);
                        mCustomCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        mCustomCalendar.set(Calendar.MINUTE, minute);
                        mCustomCalendar.set(Calendar.SECOND, second);
                        String text;
                        // Time-only controls format just the clock part and skip snapping
                        // entirely.
                        if (mControl.isTimeControl()) {
                            if (mControl.isTimeControlHourMinSecEnabled()) {
                                text = DateUtil.getStr(mCustomCalendar.getTime(), "HH:mm:ss");
                            } else {
                                text = DateUtil.getStr(mCustomCalendar.getTime(), "HH:mm");
                            }
                        } else {
                            // Snapping applies only when the rule is neither 17 nor 18 and the
                            // control is not a create-time, update-time or date-time control; then
                            // rule 35 moves the pick to 00:00:00 and rule 33 to 23:59:59, e.g.
                            // 14:30:05 becomes 23:59:59 under rule 33, while any other rule keeps
                            // the picked time.
                            if (!isDateEqOrNe() && !mControl.isCreateTimeControl() && !mControl.isUpdateTimeControl() && !mControl.isDateTimeControl()) {
                                if (mRuleType == 35) {
                                    suppleTimeStart(mCustomCalendar);
                                } else if (mRuleType == 33) {
                                    suppleTimeEnd(mCustomCalendar);
                                }
                            }
                            // The granularity flags are tested in this order and the first true
                            // one chooses the pattern; yyyy-MM-dd HH:mm:ss is the fallback when
                            // none is set.
                            if (mControl.isDateTimeControlYearSelect()) {
                                //仅显示年
                                text = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy");
                            } else if (mControl.isDateTimeControlYearMonthSelect()) {
                                //仅显示年月
                                text = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM");
                            } else if (mControl.isDateTimeControlYearMonthDayHourSelect()) {
                                //仅显示年月日时
                                text = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd HH");
                            } else if (mControl.isDateTimeControlYearMonthDaySelect()) {
                                text = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd");
                            } else if (mControl.isDateTimeControlYearMonthDayHourMinuteSelect()) {
                                text = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd HH:mm");
                            } else {
                                text = DateUtil.getStr(mCustomCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                            }
                        }
                        mTvCustomDate.setText(text);
                        // The container gets the text exactly as displayed, and setDataRange(18)
                        // is sent on every pick, tagging the value as a custom date.
                        mContainerView.setTextValue(mTvCustomDate.getText().toString());
                        mContainerView.setDataRange(18);
                    }

                    @Override
                    public void onClear() {
                        // Clearing sends an empty value but still reports range 18, so the
                        // container sees a custom-date condition with no date.
                        mTvCustomDate.setText("");
                        mContainerView.setTextValue("");
                        mContainerView.setDataRange(18);
                    }
                });
            }
        });


        RxViewUtil.clicks(mLlStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // mEndCalendar is passed as it stands: null before the end row is first tapped,
                // otherwise the calendar from that tap, which is reset to the current time on
                // every tap even when the end picker closes without a choice.
                mStartCalendar = Calendar.getInstance(Locale.CHINA);
                DatePicker2Util.datePickerPeriod(context(), getDateForMatter(),mStartCalendar, null, mEndCalendar, mControl, mContainerView.getRootView(), new DatePicker2Util.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, int hour, int minute, int second) {
                        mStartCalendar.set(Calendar.YEAR, year);
                        mStartCalendar.set(Calendar.MONTH, month);
                        mStartCalendar.set(Calendar.DAY_OF_MONTH, day);
                        mStartCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        mStartCalendar.set(Calendar.MINUTE, minute);
                        mStartCalendar.set(Calendar.SECOND, second);
                        String text;
                        if (mControl.isTimeControl()) {
                            if (mControl.isTimeControlHourMinSecEnabled()) {
                                text = DateUtil.getStr(mStartCalendar.getTime(), "HH:mm:ss");
                            } else {
                                text = DateUtil.getStr(mStartCalendar.getTime(), "HH:mm");
                            }
                        } else {
                            // Same snapping condition as the custom date, but the start is always
                            // pulled to the beginning of the day, so a pick of 09:15:00 is sent as
                            // that day at 00:00:00.
                            if (!isDateEqOrNe() && !mControl.isCreateTimeControl() && !mControl.isUpdateTimeControl() && !mControl.isDateTimeControl()){
                                suppleTimeStart(mStartCalendar);
                            }
                            if (mControl.isDateTimeControlYearSelect()) {
                                //仅显示年
                                text = DateUtil.getStr(mStartCalendar.getTime(), "yyyy");
                            } else if (mControl.isDateTimeControlYearMonthSelect()) {
                                //仅显示年月
                                text = DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM");
                            } else if (mControl.isDateTimeControlYearMonthDayHourSelect()) {
                                text = DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd HH");
                            } else if (mControl.isDateTimeControlYearMonthDaySelect()) {
                                text = DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd");
                            } else if (mControl.isDateTimeControlYearMonthDayHourMinuteSelect()) {
                                text = DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd HH:mm");
                            } else {
                                text = DateUtil.getStr(mStartCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                            }
                        }
                        mTvStartTime.setText(text);
                        // The displayed start text goes to the container through setMinValue, and
                        // onClear sends an empty string there.
                        mContainerView.setMinValue(mTvStartTime.getText().toString());
                    }

                    @Override
                    public void onClear() {
                        mTvStartTime.setText("");
                        mContainerView.setMinValue("");
                    }
                });
            }
        });

        RxViewUtil.clicks(mLlEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mEndCalendar = Calendar.getInstance(Locale.CHINA);
                // The start calendar bounds the end picker. The end is snapped to 23:59:59
                // for a bare date.
                DatePicker2Util.datePickerPeriod(context(), getDateForMatter(),mEndCalendar,mStartCalendar,null, mControl, mContainerView.getRootView(), new DatePicker2Util.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, int hour, int minute, int second) {
                        mEndCalendar.set(Calendar.YEAR, year);
                        mEndCalendar.set(Calendar.MONTH, month);
                        mEndCalendar.set(Calendar.DAY_OF_MONTH, day);
                        mEndCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        mEndCalendar.set(Calendar.MINUTE, minute);
                        mEndCalendar.set(Calendar.SECOND, second);
                        String text;
                        if (mControl.isTimeControl()) {
                            if (mControl.isTimeControlHourMinSecEnabled()) {
                                text = DateUtil.getStr(mEndCalendar.getTime(), "HH:mm:ss");
                            } else {
                                text = DateUtil.getStr(mEndCalendar.getTime(), "HH:mm");
                            }
                        } else {
                            // With rule 17 or 18, or a create-time, update-time or date-time
                            // control, the picked clock time is kept as chosen, e.g. 09:15:00
                            // stays 09:15:00.
                            if (!isDateEqOrNe() && !mControl.isCreateTimeControl() && !mControl.isUpdateTimeControl() && !mControl.isDateTimeControl()){
                                suppleTimeEnd(mEndCalendar);
                            }
                            if (mControl.isDateTimeControlYearSelect()) {
                                //仅显示年
                                text = DateUtil.getStr(mEndCalendar.getTime(), "yyyy");
                            } else if (mControl.isDateTimeControlYearMonthSelect()) {
                                //仅显示年月
                                text = DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM");
                            } else if (mControl.isDateTimeControlYearMonthDayHourSelect()) {
                                text = DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd HH");
                            } else if (mControl.isDateTimeControlYearMonthDaySelect()) {
                                text = DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd");
                            } else if (mControl.isDateTimeControlYearMonthDayHourMinuteSelect()) {
                                text = DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd HH:mm");
                            } else {
                                text = DateUtil.getStr(mEndCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                            }
                        }
                        mTvEndTime.setText(text);
                        // Mirrors the start handler, sending the end text through setMaxValue and
                        // an empty string on clear.
                        mContainerView.setMaxValue(mTvEndTime.getText().toString());
                    }

                    @Override
                    public void onClear() {
                        mTvEndTime.setText("");
                        mContainerView.setMaxValue("");
                    }
                });
            }
        });
    }

    // 根据控件设置选择日期选择器显示的字段
    private boolean[] getDateForMatter(){
        // The initial YMD is replaced on every branch, so only mControl decides the result; the
        // time-control check comes first, so HMS or HM wins over any date-granularity flag.
        boolean[] ymd = DatePicker2Util.YMD;
        if(mControl.isTimeControl()){
            //只选择具体时间
            if(mControl.isTimeControlHourMinSecEnabled()){
                //时分秒
                ymd = DatePicker2Util.HMS;
            }else{
                //时分
                ymd = DatePicker2Util.HM;
            }
        }else if (mControl.isDateTimeControlYearSelect()){
            //仅显示年
            ymd = DatePicker2Util.Y;
        }else if (mControl.isDateTimeControlYearMonthSelect()){
            //仅显示年月
            ymd = DatePicker2Util.YM;
        }else if (mControl.isDateTimeControlYearMonthDaySelect()){
            //仅显示年月日
            ymd = DatePicker2Util.YMD;
        }else if (mControl.isDateTimeControlYearMonthDayHourSelect()){
            //仅显示年月日时
            ymd = DatePicker2Util.YMDh;
        }else if (mControl.isDateTimeControlYearMonthDayHourMinuteSelect()){
            //仅显示年月日时分
            ymd = DatePicker2Util.YMDhm;
        }else{
            //显示年月日时分秒
            ymd = DatePicker2Util.YMDhms;
        }
        return ymd;
    }

    private void suppleTimeStart(Calendar calendar) {
        // Only hour, minute and second change; the date and milliseconds stay as they were.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
    }

    private void suppleTimeEnd(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
    }

    private Calendar getMaxEndCalendarByText() {
        // Returns null when the end text is empty, otherwise parses it with yyyy-MM-dd whatever
        // pattern produced the text.
        return !TextUtils.isEmpty(mTvEndTime.getText()) ? setSelectCalendar(mTvEndTime.getText().toString(), "yyyy-MM-dd"): null;
    }

    private Calendar getMinStartCalendarByText() {
        return !TextUtils.isEmpty(mTvStartTime.getText()) ? setSelectCalendar(mTvStartTime.getText().toString(), "yyyy-MM-dd") : null;
    }

    private Calendar setSelectCalendar(String date, String pattern) {
        // Uses the default locale, unlike the Locale.CHINA calendars built by the click handlers;
        // parsing is left to DateUtil.getDate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.getDate(date, pattern));
        return calendar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class builds the view, and the returned Unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; this Unbinder throws if it is called twice for the same
        // binding.
        unbinder.unbind();
    }

    // 规则类型为 17 或 18 时不补全时分秒
    private boolean isDateEqOrNe(){
        // Checked by all three pickers before snapping and read only from mRuleType, so mRangeType
        // never affects it.
        return mRuleType == 17 || mRuleType == 18;
    }
}
