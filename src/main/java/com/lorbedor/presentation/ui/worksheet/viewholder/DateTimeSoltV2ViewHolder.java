/*
 * Renders a worksheet control whose value is a JSON list of a start and an end timestamp, and
 * shows them as a start/end date-and-time pair with an optional duration line. The constructor
 * wires clicks on the start block, end block, whole row and description icon to the supplied
 * listeners. bind() parses the value, then formats each side with setStartTime/setEndTime or
 * resets it to a hint, and may call handleDuration. The control's mType or mSourceControlType of
 * 17 or 18 picks the display style for both the labels and the duration.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class DateTimeSoltV2ViewHolder extends BaseWorkSheetControlViewHolder {

    /**
     * The seven view fields below are package-visible so that DateTimeSoltV2ViewHolder$$ViewBinder
     * can assign and later null them; each side has a date label and a time label inside a
     * clickable LinearLayout.
     */
    TextView mTvStartDate;

    TextView mTvStartTime;

    LinearLayout mLlStartTime;

    TextView mTvEndDate;

    TextView mTvEndTime;

    LinearLayout mLlEndTime;

    TextView mTvDuration;

    /**
     * Taken once from the parent and used only to load the hint strings.
     */
    private final Context mContext;

    public DateTimeSoltV2ViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool poolDetail,
                                    final WorkSheetRecordDetailControlAdapter.OnDateTimeSoltClickListener onDateTimeSoltClickListener,
                                    final OnRecyclerItemClickListener onRecyclerItemClickListener,
                                    final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mContext = parent.getContext();
        // The position is read with getLayoutPosition() at click time rather than at construction,
        // because a recycled holder shows a different row; the listener receives only that index.
        RxViewUtil.clicks(mLlStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDateTimeSoltClickListener != null) {
                    onDateTimeSoltClickListener.onStartClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mLlEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onDateTimeSoltClickListener != null) {
                    onDateTimeSoltClickListener.onEndClick(getLayoutPosition());
                }
            }
        });

        // Whole-row clicks only reach this subscription while bind() has left itemView clickable,
        // which it does only when the control is not editable.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        // Passes mControl as it stands at click time, so the description shown belongs to the most
        // recently bound control.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Every view state is set again on each call, so no text, hint or visibility from a previously
     * bound row is left behind. A null or empty value gives two hints; otherwise each non-blank
     * list entry is formatted and each blank one becomes a hint.
     */
    public void bind(WorksheetTemplateControl control, boolean enable) {
        super.bind(control, false, enable);
        mTvControlName.setTextColor(control.mTitleColor);
        // When enable is true the row itself is not clickable and input goes through the start and
        // end blocks; when false, a tap anywhere on the row reaches the item listener.
        itemView.setClickable(!enable);
        Gson gson = new Gson();
        if (TextUtils.isEmpty(control.value)) {
            mTvStartDate.setVisibility(View.GONE);
            mTvEndDate.setVisibility(View.GONE);
            updateStartHint(enable);
            updateEndHint(enable);
        } else {
            mTvStartDate.setVisibility(View.VISIBLE);
            mTvEndDate.setVisibility(View.VISIBLE);
            // The value must be a JSON array of strings such as ["yyyy-MM-dd HH:mm:ss",
            // "yyyy-MM-dd HH:mm:ss"]; index 0 is the start and index 1 is the end.
            Type type = new TypeToken<List<String>>() {
            }.getType();
            ArrayList<String> datas = gson.fromJson(control.value, type);
            if (!datas.isEmpty()) {
                if (!TextUtils.isEmpty(datas.get(0)))
                    setStartTime(control, datas.get(0));
                else {
                    mTvStartDate.setVisibility(View.GONE);
                    updateStartHint(enable);
                }
                // A one-element list updates the start side and shows the end hint.
                if (datas.size() > 1) {
                    if (!TextUtils.isEmpty(datas.get(1)))
                        setEndTime(control, datas.get(1));
                    else {
                        mTvEndDate.setVisibility(View.GONE);
                        updateEndHint(enable);
                    }
                } else {
                    mTvEndDate.setVisibility(View.GONE);
                    updateEndHint(enable);
                }
            } else {
                mTvStartDate.setVisibility(View.GONE);
                mTvEndDate.setVisibility(View.GONE);
                updateStartHint(enable);
                updateEndHint(enable);
            }
        }

        // A value of 1 shows the duration and 0 hides it; any other value leaves mTvDuration's
        // visibility unchanged.
        if (control.mEnumDefault2 == 1) {
            mTvDuration.setVisibility(View.VISIBLE);
            handleDuration(control);
        } else if (control.mEnumDefault2 == 0) {
            mTvDuration.setVisibility(View.GONE);
        }

        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * Clearing the text is required because TextView shows a hint only while its text is empty;
     * the hint asks for input when editable and shows a not-selected label when not.
     */
    private void updateEndHint(boolean enable) {
        mTvEndTime.setText("");
        mTvEndTime.setHint(enable ? mContext.getResources().getString(R.string.set_end_time) : mContext.getResources().getString(R.string.not_select));
        mTvEndTime.setTextSize(18);
    }

    private void updateStartHint(boolean enable) {
        mTvStartTime.setText("");
        mTvStartTime.setHint(enable ? mContext.getResources().getString(R.string.set_start_time) : mContext.getResources().getString(R.string.not_select));
        mTvStartTime.setTextSize(18);
    }

    /**
     * Parses the value again instead of reusing bind()'s list, and puts the "— —" placeholder into
     * the duration template when either end is missing.
     */
    private void handleDuration(WorksheetTemplateControl control) {
        ArrayList<String> dateArray = new Gson().fromJson(control.value, new TypeToken<List<String>>() {
        }.getType());
        if (dateArray == null || "[]".equals(control.value) || "[\"\",\"\"]".equals(control.value)
                || dateArray.size() < 2
                || TextUtils.isEmpty(dateArray.get(0)) || TextUtils.isEmpty(dateArray.get(1))) {
            mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, "— —"));
            return;
        }

        Date startDate = DateUtil.getDate(dateArray.get(0), "yyyy-MM-dd HH:mm:ss");
        Date endDate = DateUtil.getDate(dateArray.get(1), "yyyy-MM-dd HH:mm:ss");

        // In the 17 style the duration is an inclusive count of calendar days from differentDays,
        // so a start and end on the same day give 1.
        if (control.mType == 17 || control.mSourceControlType == 17) {
            mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration_day, differentDays(startDate, endDate)));
        } else if (control.mType == 18 || control.mSourceControlType == 18) {
            // Splits the millisecond gap into whole days, hours and minutes and drops the leftover
            // seconds; for example 93,900,000 ms gives 1 day, 2 hours and 5 minutes.
            long diff = endDate.getTime() - startDate.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
            // A gap under one minute, including equal times, would otherwise leave the builder
            // empty, so it is shown explicitly as 0 minutes.
            if (days == 0 && hours == 0 && minutes == 0) {
                mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, ResUtil.getStringRes(R.string.d_minute, 0)));
            } else {
                // Only non-zero parts are appended, so a 3-hour gap shows just the hour part with
                // no zero day or minute parts.
                StringBuilder sb = new StringBuilder();
                if (days != 0)
                    sb.append(ResUtil.getStringRes(R.string.d_day, (int) days));
                if (hours != 0)
                    sb.append(ResUtil.getStringRes(R.string.d_hour, (int) hours));
                if (minutes != 0)
                    sb.append(ResUtil.getStringRes(R.string.d_minute, (int) minutes));
                mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, sb.toString()));
            }
        }
    }

    /**
     * Counts each date's whole days since local midnight of 1 January 1970 and adds 1, so the
     * result includes both ends; 23:00 on one day to 01:00 on the next gives 2.
     */
    public int differentDays(Date date1, Date date2) {
        // 计算两个日期差了多少天，java中计算日期差用的都是毫秒差
        Calendar cal = Calendar.getInstance();
        // The reference uses the device's default time zone from Calendar.getInstance(), so day
        // boundaries fall at local midnight rather than at UTC midnight.
        cal.set(Calendar.YEAR, 1970);
        cal.set(Calendar.MONTH, 0);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long diff1 = date1.getTime() - cal.getTimeInMillis();
        long diff2 = date2.getTime() - cal.getTimeInMillis();
        int day1 = (int) (diff1 / (1000 * 60 * 60 * 24));
        int day2 = (int) (diff2 / (1000 * 60 * 60 * 24));
        return day2 - day1 + 1;
    }

    /**
     * The upper label uses a today/tomorrow label first, then the weekday within the current year,
     * then the year with a year suffix. In the 18 style both labels add more detail, as described
     * below.
     */
    private void setStartTime(WorksheetTemplateControl control, String time) {
        Date date1 = DateUtil.getDate(time, "yyyy-MM-dd HH:mm:ss");
        if (control.mType == 17 || control.mSourceControlType == 17) {
            if (ScheduleBiz.isTodayOrTomorrow(date1))
                mTvStartDate.setText(ScheduleBiz.getTodayOrTomorrow(date1));
            else if (DateUtil.isSameYear(new Date(), date1)) {
                mTvStartDate.setText(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(date1)));
            } else mTvStartDate.setText(DateUtil.getStr(date1, "yyyy") + ResUtil.getStringRes(R.string.year));
            mTvStartTime.setText(DateUtil.getStr(date1, "MM月dd日"));

        } else if (control.mType == 18 || control.mSourceControlType == 18) {
            // In the 18 style the upper label is the month and day plus a today/tomorrow label or
            // the weekday, or yyyy/MM/dd plus the weekday for another year, and the lower label is
            // the HH:mm time.
            String weekOfDate = ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(date1));
            if (DateUtil.isSameYear(new Date(), date1)) {
                String date = DateUtil.getStr(date1, "MM月dd日");
                if (ScheduleBiz.isTodayOrTomorrow(date1)) {
                    mTvStartDate.setText(date + " " + ScheduleBiz.getTodayOrTomorrow(date1));
                } else {
                    mTvStartDate.setText(date + " " + weekOfDate);
                }
            } else {
                String date = DateUtil.getStr(date1, "yyyy/MM/dd");
                mTvStartDate.setText(date + " " + weekOfDate);
            }
            mTvStartTime.setText(DateUtil.getStr(date1, "HH:mm"));
        }
    }

    /**
     * Mirrors setStartTime exactly but writes into the end views; a change to one formatting rule
     * has to be made in both methods.
     */
    private void setEndTime(WorksheetTemplateControl control, String time) {
        Date date1 = DateUtil.getDate(time, "yyyy-MM-dd HH:mm:ss");
        if (control.mType == 17 || control.mSourceControlType == 17) {
            if (ScheduleBiz.isTodayOrTomorrow(date1))
                mTvEndDate.setText(ScheduleBiz.getTodayOrTomorrow(date1));
            else if (DateUtil.isSameYear(new Date(), date1)) {
                mTvEndDate.setText(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(date1)));
            } else mTvEndDate.setText(DateUtil.getStr(date1, "yyyy") + ResUtil.getStringRes(R.string.year));
            mTvEndTime.setText(DateUtil.getStr(date1, "MM月dd日"));

        } else if (control.mType == 18 || control.mSourceControlType == 18) {
            String weekOfDate = ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(date1));
            if (DateUtil.isSameYear(new Date(), date1)) {
                String date = DateUtil.getStr(date1, "MM月dd日");
                if (ScheduleBiz.isTodayOrTomorrow(date1)) {
                    mTvEndDate.setText(date + " " + ScheduleBiz.getTodayOrTomorrow(date1));
                } else {
                    mTvEndDate.setText(date + " " + weekOfDate);
                }
            } else {
                String date = DateUtil.getStr(date1, "yyyy/MM/dd");
                mTvEndDate.setText(date + " " + weekOfDate);
            }
            mTvEndTime.setText(DateUtil.getStr(date1, "HH:mm"));
        }
    }

    /**
     * The layout must contain every id that the ViewBinder looks up, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_date_time_solt_v2;
    }
}
