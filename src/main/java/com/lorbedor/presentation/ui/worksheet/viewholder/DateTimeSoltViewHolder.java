/*
 * Renders one worksheet form row holding a start/end pair stored as a JSON string array, and
 * reports taps on its parts to listeners supplied by the adapter. The constructor wires the click
 * streams once. bind(...) is called for each control shown: it first refreshes the title and
 * required state through updateRequired, then parses the value and fills each side with
 * setStartTime/setEndTime or a hint, and finally computes the duration line. Whether mType or
 * mSourceControlType is 17 or 18 selects between day-based and minute-based text and arithmetic.
 * The bound control is kept in mControl so the description tap can pass it back.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.biz.ScheduleBiz;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class DateTimeSoltViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the parent so the hint helpers can resolve string resources without another
     * context.
     */
    private final Context mContext;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_end_time)
    LinearLayout mLlEndTime;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * Set by updateRequired on every bind; it is null until the first bind, so a description tap
     * before then forwards null to its listener.
     */
    private WorksheetTemplateControl mControl;

    public DateTimeSoltViewHolder(ViewGroup parent, RecyclerView.RecycledViewPool viewPool
            , WorkSheetRecordDetailControlAdapter.OnDateTimeSoltClickListener onDateTimeSoltClickListener
            , OnRecyclerItemClickListener onRecyclerItemClickListener
            , WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // Inflated without attaching so RecyclerView can add the row itself; the views are bound
        // right after, before any field is touched.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_time_solt, parent, false));
        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();

        // Each handler reads getLayoutPosition() when the tap happens rather than capturing a
        // position now, so a recycled holder reports the row it currently shows. A null listener
        // means the tap is ignored.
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

        // Whole-row tap. bind() leaves itemView clickable only when the row is not editable, so in
        // edit mode taps go to the start and end areas instead.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        // Passes mControl, so the listener always receives whichever control was bound last.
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
     * Stores the control, clears its must-input error once a value exists, and redraws the title.
     * It never sets the error flag itself; only other code can turn it on.
     */
    private void updateRequired(WorksheetTemplateControl worksheetControl) {
        mControl = worksheetControl;

        // Only the exact strings empty, [] and ["",""] count as blank, so a start string paired
        // with an empty end already counts as entered and hides the error.
        if (!TextUtils.isEmpty(worksheetControl.value) && !"[]".equals(worksheetControl.value) && !"[\"\",\"\"]".equals(worksheetControl.value)) {//已输入
            worksheetControl.mShowMustInputError = false;
        }

        if (!TextUtils.isEmpty(worksheetControl.mControlName)) {
            // Required title: with a pending error, the whole text (name plus the not-empty
            // string) is painted red. Otherwise the plain name is shown, in the title color when
            // one is non-zero.
            if (worksheetControl.isRequiredResult()) {
                //必填 并 需提示错误时 显示 'xxx不能为空'
                if (worksheetControl.mShowMustInputError) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(worksheetControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(foregroundColorSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                } else {
                    if (worksheetControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(worksheetControl.mTitleColor);
                    }
                    SpannableStringBuilder builder = new SpannableStringBuilder(worksheetControl.mControlName);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    builder.setSpan(foregroundColorSpan, builder.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(builder);
                }
            } else {
                // Optional fields show the bare name in whatever color bind() applied just before.
                mTvControlName.setText(worksheetControl.mControlName);
            }
        }

        // Passes the no-permission icon, the required marker, the custom layout and the title view
        // to a shared worksheet helper for this control, with false as its last flag.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(worksheetControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }

    /**
     * Fills the row for one control. editable only changes row clickability and the hint wording.
     * The call order matters because updateRequired may reapply the title color set on the next
     * line.
     */
    public void bind(WorksheetTemplateControl worksheetControl, boolean editable) {
        // Applied unconditionally, even when mTitleColor is 0; updateRequired reapplies it only
        // when it is non-zero.
        mTvControlName.setTextColor(worksheetControl.mTitleColor);
        itemView.setClickable(!editable);

        updateRequired(worksheetControl);

        WorksheetTemplateControl mWorksheetTemplateControl = worksheetControl;
        Gson gson = new Gson();
        // An empty value hides both date labels and shows hints on both sides without calling
        // Gson.
        if (TextUtils.isEmpty(worksheetControl.value)) {
            mTvStartDate.setVisibility(View.GONE);
            mTvEndDate.setVisibility(View.GONE);
            updateStartHint(editable);
            updateEndHint(editable);
        } else {
            mTvStartDate.setVisibility(View.VISIBLE);
            mTvEndDate.setVisibility(View.VISIBLE);
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            // The value is a JSON array of strings. Index 0 is the start and index 1 the end, each
            // in yyyy-MM-dd HH:mm:ss.
            List<String> dateTimeSlotList = gson.fromJson(worksheetControl.value, listType);


            if (!dateTimeSlotList.isEmpty()) {
                // Each side is handled on its own, so a filled start with an empty end shows the
                // start values beside the end hint.
                if (!TextUtils.isEmpty(dateTimeSlotList.get(0))) {
                    setStartTime(mWorksheetTemplateControl, dateTimeSlotList.get(0));
                } else {
                    mTvStartDate.setVisibility(View.GONE);
                    updateStartHint(editable);
                }

                if (dateTimeSlotList.size() > 1) {
                    if (!TextUtils.isEmpty(dateTimeSlotList.get(1))) {
                        setEndTime(mWorksheetTemplateControl, dateTimeSlotList.get(1));
                    } else {
                        mTvEndDate.setVisibility(View.GONE);
                        updateEndHint(editable);
                    }
                } else {
                    mTvEndDate.setVisibility(View.GONE);
                    updateEndHint(editable);
                }
            } else {
                mTvStartDate.setVisibility(View.GONE);
                mTvEndDate.setVisibility(View.GONE);
                updateStartHint(editable);
                updateEndHint(editable);
            }

        }

        // mEnumDefault2 toggles the duration line: 1 shows and computes it, 0 hides it, and any
        // other value leaves its visibility as it was.
        if (mWorksheetTemplateControl.mEnumDefault2 == 1) {
            mTvDuration.setVisibility(View.VISIBLE);
            handleDuration(mWorksheetTemplateControl);
        } else if (mWorksheetTemplateControl.mEnumDefault2 == 0){
            mTvDuration.setVisibility(View.GONE);
        }

        // The description icon appears only when the control has description text; its tap is
        // wired in the constructor.
        mIvDesc.setVisibility(!TextUtils.isEmpty(worksheetControl.mDesc) ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the text so the hint becomes visible: the set-end prompt when editable, the
     * not-selected text when read-only. The size is set to 18 sp for the hint state.
     */
    private void updateEndHint(boolean editable) {
        mTvEndTime.setText("");
        mTvEndTime.setHint(editable ? mContext.getResources().getString(R.string.set_end_time)
                : mContext.getResources().getString(R.string.not_select));
        mTvEndTime.setTextSize(18f);
    }

    /**
     * Start-side twin of updateEndHint, using the set-start prompt.
     */
    private void updateStartHint(boolean editable) {
        mTvStartTime.setText("");
        mTvStartTime.setHint(editable ? mContext.getResources().getString(R.string.set_start_time)
                : mContext.getResources().getString(R.string.not_select));
        mTvStartTime.setTextSize(18f);
    }

    /**
     * Parses value again and writes the duration line. Fewer than two entries, either entry empty,
     * or a blank array all give the placeholder. Otherwise the text depends on type 17 or 18, and
     * any other type leaves it unchanged.
     */
    private void handleDuration(WorksheetTemplateControl mWorksheetTemplateControl) {
        Gson gson = new Gson();
        Type listType = new TypeToken<List<String>>() {
        }.getType();
        List<String> dateTimeSlotList = gson.fromJson(mWorksheetTemplateControl.value, listType);
        // Gson returns null for an empty string; the null check catches that before size() is
        // read.
        if (dateTimeSlotList == null || dateTimeSlotList.size() < 2 || "[]".equals(mWorksheetTemplateControl.value) || "[\"\",\"\"]".equals(mWorksheetTemplateControl.value) || TextUtils.isEmpty(dateTimeSlotList.get(0)) || TextUtils.isEmpty(dateTimeSlotList.get(1))) {
            mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, "— —"));
        } else {
            Date startTime = DateUtil.getDate(dateTimeSlotList.get(0), "yyyy-MM-dd HH:mm:ss");
            Date endTime = DateUtil.getDate(dateTimeSlotList.get(1), "yyyy-MM-dd HH:mm:ss");
            int days, hours, minutes;
            // Type 17 counts calendar days inclusively through differentDays, so a start and end
            // on the same day read as 1 day.
            if (mWorksheetTemplateControl.mType == 17 || mWorksheetTemplateControl.mSourceControlType == 17) {
                days = differentDays(startTime, endTime);
                mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration_day, days));
            } else if (mWorksheetTemplateControl.mType == 18 || mWorksheetTemplateControl.mSourceControlType == 18) {
                // Type 18 splits the millisecond gap into whole days, hours and minutes and drops
                // the seconds. Example: 90,061,000 ms gives 1 day (86,400,000). The remainder of
                // 3,661,000 gives 1 hour, and the 61,000 ms past the hour give 1 minute.
                long msec = endTime.getTime() - startTime.getTime();
                days = (int) (msec / (1000 * 60 * 60 * 24));
                hours = (int) (msec % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                minutes = (int) (msec % (1000 * 60 * 60) / (1000 * 60));
                // A gap under one minute, including equal start and end, still prints 0 minutes
                // instead of an empty duration.
                if (days == 0 && hours == 0 && minutes == 0) {
                    mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, ResUtil.getStringRes(R.string.d_minute, 0)));
                } else {
                    // Zero parts are skipped, so a gap of 2 days and 5 minutes prints only the day
                    // piece and the minute piece.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (days != 0) {
                        stringBuilder.append(ResUtil.getStringRes(R.string.d_day, days));
                    }
                    if (hours != 0) {
                        stringBuilder.append(ResUtil.getStringRes(R.string.d_hour, hours));
                    }
                    if (minutes != 0) {
                        stringBuilder.append(ResUtil.getStringRes(R.string.d_minute, minutes));
                    }
                    mTvDuration.setText(ResUtil.getStringRes(R.string.work_sheet_date_slot_duration, stringBuilder.toString()));
                }

            }
        }
    }

    /**
     * 计算日期时间相差的天数
     */
    public int differentDays(Date startTime, Date endTime) {
        // Measures both instants from local midnight of the first day of 1970 in the default time
        // zone, so whole-day division falls on local day boundaries rather than UTC ones. It then
        // returns the end index minus the start index plus one. Example: a start at 10:00 and an
        // end at 08:00 two days later give indices N and N+2, so the result is 3.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1970);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime1 = startTime.getTime() - calendar.getTimeInMillis();
        long endTime1 = endTime.getTime() - calendar.getTimeInMillis();
        int star = (int) (startTime1 / (1000 * 60 * 60 * 24));
        int end = (int) (endTime1 / (1000 * 60 * 60 * 24));
        return end - star + 1;
    }

    /**
     * Fills the start side from one yyyy-MM-dd HH:mm:ss string. For type 17, the upper label is
     * today/tomorrow, else the weekday within the current year, else the year plus its suffix; the
     * lower label is month and day. For type 18, the upper label is month and day plus
     * today/tomorrow or the weekday, or yyyy/MM/dd plus the weekday in another year; the lower
     * label is HH:mm.
     */
    private void setStartTime(WorksheetTemplateControl mWorksheetTemplateControl, String str) {
        Date startTime = DateUtil.getDate(str, "yyyy-MM-dd HH:mm:ss");
        if (mWorksheetTemplateControl.mType == 17 || mWorksheetTemplateControl.mSourceControlType == 17) {
            if (ScheduleBiz.isTodayOrTomorrow(startTime)) {
                mTvStartDate.setText(ScheduleBiz.getTodayOrTomorrow(startTime));
            } else {
                if (DateUtil.isSameYear(new Date(), startTime)) {
                    mTvStartDate.setText(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(startTime)));
                } else {
                    mTvStartDate.setText(DateUtil.getStr(startTime, "yyyy") + ResUtil.getStringRes(R.string.year));
                }
            }
            mTvStartTime.setText(DateUtil.getStr(startTime, "MM月dd日"));
        } else if (mWorksheetTemplateControl.mType == 18 || mWorksheetTemplateControl.mSourceControlType == 18) {
            String weekStr = ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(startTime));
            if (DateUtil.isSameYear(new Date(), startTime)) {
                String dateStr = DateUtil.getStr(startTime, "MM月dd日");
                if (ScheduleBiz.isTodayOrTomorrow(startTime)) {
                    mTvStartDate.setText(dateStr + " " + ScheduleBiz.getTodayOrTomorrow(startTime));
                } else {
                    mTvStartDate.setText(dateStr + " " + weekStr);
                }
            } else {
                mTvStartDate.setText(DateUtil.getStr(startTime, "yyyy/MM/dd") + " " + weekStr);
            }
            mTvStartTime.setText(DateUtil.getStr(startTime, "HH:mm"));
        }
    }

    /**
     * Mirror of setStartTime that writes the end labels; change the two together so both sides
     * stay formatted alike.
     */
    private void setEndTime(WorksheetTemplateControl mWorksheetTemplateControl, String str) {
        Date endTime = DateUtil.getDate(str, "yyyy-MM-dd HH:mm:ss");
        if (mWorksheetTemplateControl.mType == 17 || mWorksheetTemplateControl.mSourceControlType == 17) {
            if (ScheduleBiz.isTodayOrTomorrow(endTime)) {
                mTvEndDate.setText(ScheduleBiz.getTodayOrTomorrow(endTime));
            } else {
                if (DateUtil.isSameYear(new Date(), endTime)) {
                    mTvEndDate.setText(ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(endTime)));
                } else {
                    mTvEndDate.setText(DateUtil.getStr(endTime, "yyyy") + ResUtil.getStringRes(R.string.year));
                }
            }
            mTvEndTime.setText(DateUtil.getStr(endTime, "MM月dd日"));
        } else if (mWorksheetTemplateControl.mType == 18 || mWorksheetTemplateControl.mSourceControlType == 18) {
            String weekStr = ScheduleBiz.getWeekStrByInt(DateUtil.getChinaDayOfWeek(endTime));
            if (DateUtil.isSameYear(new Date(), endTime)) {
                String dateStr = DateUtil.getStr(endTime, "MM月dd日");
                if (ScheduleBiz.isTodayOrTomorrow(endTime)) {
                    mTvEndDate.setText(dateStr + " " + ScheduleBiz.getTodayOrTomorrow(endTime));
                } else {
                    mTvEndDate.setText(dateStr + " " + weekStr);
                }
            } else {
                mTvEndDate.setText(DateUtil.getStr(endTime, "yyyy/MM/dd") + " " + weekStr);
            }
            mTvEndTime.setText(DateUtil.getStr(endTime, "HH:mm"));
        }
    }
}
