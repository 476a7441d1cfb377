/*
 * Renders one schedule record in the calendar day list: an optional tag, the title, a left time
 * column, a colored divider and an option badge. bind finds the start and end time controls
 * through the record's calendarTimeConfig and decides whether the time column shows. It then
 * compares the record's start and end with the selected day's 00:00 and 23:59 to pick all-day
 * text, both times, or one side only through onlyShowStartTime or onlyShowEndTime. The divider and
 * badge colors come from the first sorted selected option of the control whose id is passed as
 * bindControlColor. dateFormat is set on every bind and read by the helpers, so it must be chosen
 * before they run.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import rx.functions.Action1;

public class WorkSheetCalendarBottomRowViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_left_time_top)
    TextView mTvLeftTimeTop;
    @BindView(R.id.tv_left_time_bottom)
    TextView mTvLeftTimeBottom;
    @BindView(R.id.ll_left_duration_container)
    LinearLayout mLlLeftDurationContainer;
    @BindView(R.id.tv_calendar_name)
    TextView mTvCalendarName;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.tv_calendar_time_tag)
    TextView mTvCalendarTimeTag;

    /**
     * Holds a pattern-style time format, "HH:mm" or "ahh:mm", reset on each bind from the view's
     * 24-hour flag.
     */
    private String dateFormat;
    /**
     * The parent's context, used to format the title and to resolve text colors.
     */
    private final Context mContext;

    public WorkSheetCalendarBottomRowViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day_view_bottom_schedule, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The header holds layout position 0, so a click on the first record row (layout
                // position 1) reports index 0.
                if (onRecyclerItemClickListener != null) {
                    // Position is offset by the header row
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition() -1);
                }
            }
        });
    }

    public void bind(WorksheetRecordListEntity entity, boolean showTime, String bindControlColor, Calendar selectCalendar, WorkSheetView view){
        // The tag is hidden and its text cleared when empty, because the holder is reused for
        // other records.
        if (!TextUtils.isEmpty(entity.calendarTag)) {
            mTvCalendarTimeTag.setVisibility(View.VISIBLE);
            mTvCalendarTimeTag.setText(entity.calendarTag);
        } else {
            mTvCalendarTimeTag.setVisibility(View.GONE);
            mTvCalendarTimeTag.setText("");
        }
        String nameValue = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mContext);
        // bind overwrites the entity's formatTitle with the formatted title each time, changing
        // the list item itself.
        entity.formatTitle = nameValue;
        // An empty title falls back to the "unnamed" string for display only; formatTitle stays
        // empty.
        String showValue = TextUtils.isEmpty(nameValue) ? ResUtil.getStringRes(R.string.unnamed) : nameValue;
        mTvCalendarName.setText(showValue);
        // A null view falls back to the 12-hour pattern.
        if (view != null && view.isHour24()) {
            this.dateFormat = "HH:mm";
        } else {
            this.dateFormat = "ahh:mm";
        }
        WorksheetTemplateControl startControl = null;
        WorksheetTemplateControl endControl = null;
        // Without calendarTimeConfig both controls stay null and the caller's showTime is kept.
        if (entity.calendarTimeConfig != null) {
            startControl = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.begin);
            // The end control is optional and is looked up only when its id is set.
            if (!TextUtils.isEmpty(entity.calendarTimeConfig.end)) {
                endControl = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.end);
            }
            if (startControl != null) {
                // When a start control is found, its type overrides the showTime argument: type 16
                // turns it on and any other type turns it off.
                if (startControl.getType() == 16) {
                    showTime = true;
                } else {
                    showTime = false;
                }
            }
        }
        boolean onlySelectTime = false;
        if (startControl != null) {
            // A start control of type 15 also makes the time column visible. The flag is passed to
            // the helpers as isAllDay, which makes them show the all-day text.
            if (startControl.getType() == 15) {
                onlySelectTime = true;
            }
        }

        mLlLeftDurationContainer.setVisibility(showTime || onlySelectTime ? View.VISIBLE : View.GONE);
        if (showTime || onlySelectTime) {
            // The divider uses blue_lorbedor when no color control id is given, the id does not
            // resolve, nothing is selected, or the first option has no color. Color.parseColor
            // throws IllegalArgumentException on a color string it cannot parse.
            if (!TextUtils.isEmpty(bindControlColor) && WorkSheetControlUtils.getControlById(entity.mAllControls, bindControlColor) != null) {
                WorksheetTemplateControl singleBindControlColor = WorkSheetControlUtils.getControlById(entity.mAllControls, bindControlColor);
                ArrayList<SelectOptionValue> selectedValues = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(singleBindControlColor.mOptions, singleBindControlColor);
                // Sorting uses SelectOptionValue's natural order, so the color comes from the
                // lowest-ordered selected option, not from the first one picked.
                Collections.sort(selectedValues);
                if (selectedValues.isEmpty()) {
                    mViewDivider.setBackgroundColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                } else {
                    if (!TextUtils.isEmpty(selectedValues.get(0).mColor)) {
                        mViewDivider.setBackgroundColor(Color.parseColor(selectedValues.get(0).mColor));
                    } else {
                        mViewDivider.setBackgroundColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                    }
                }
            } else {
                mViewDivider.setBackgroundColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            }

            if (entity.mAllControls != null) {
                if ((startControl != null && !TextUtils.isEmpty(startControl.value))
                        && (endControl != null && !TextUtils.isEmpty(endControl.value))) {
                    // Both values are parsed as yyyy-MM-dd HH:mm. The selected day becomes a
                    // window in the default time zone. Subtracting 1 maps a getMonth() of 3 to
                    // java.util.Calendar.MARCH (2), which is zero-based.
                    Date startDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
                    Date endDate = DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm");
                    java.util.Calendar startCalendar = java.util.Calendar.getInstance();
                    startCalendar.set(java.util.Calendar.YEAR, selectCalendar.getYear());
                    startCalendar.set(java.util.Calendar.MONTH, selectCalendar.getMonth() - 1);
                    startCalendar.set(java.util.Calendar.DAY_OF_MONTH, selectCalendar.getDay());
                    // The window starts at exactly 00:00:00.000 of the selected day.
                    startCalendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
                    startCalendar.set(java.util.Calendar.MINUTE, 0);
                    startCalendar.set(java.util.Calendar.SECOND, 0);
                    startCalendar.set(java.util.Calendar.MILLISECOND, 0);
                    startCalendar.get(java.util.Calendar.DATE);

                    java.util.Calendar endCalendar = java.util.Calendar.getInstance();
                    endCalendar.set(java.util.Calendar.YEAR, selectCalendar.getYear());
                    endCalendar.set(java.util.Calendar.MONTH, selectCalendar.getMonth() - 1);
                    endCalendar.set(java.util.Calendar.DAY_OF_MONTH, selectCalendar.getDay());
                    // The window ends at 23:59:00, so an event ending at 23:59 or later counts as
                    // reaching the end of the day.
                    endCalendar.set(java.util.Calendar.HOUR_OF_DAY, 23);
                    endCalendar.set(java.util.Calendar.MINUTE, 59);
                    endCalendar.set(java.util.Calendar.SECOND, 0);
                    endCalendar.set(java.util.Calendar.MILLISECOND, 0);
                    endCalendar.get(java.util.Calendar.DATE);
                    // With a selected day of 10 March: 09:00–11:00 that day shows both times; 9
                    // March to 12 March shows all-day text; 10 March 09:00 to 12 March shows only
                    // the start; 8 March to 10 March 15:00 shows only the end. onlySelectTime
                    // always leads to the all-day text here.
                    if (!onlySelectTime && ((startDate.getTime() > startCalendar.getTimeInMillis()
                            || endDate.getTime() < endCalendar.getTimeInMillis()))) {
                        if (startDate.getTime() > startCalendar.getTimeInMillis()
                                && endDate.getTime() >= endCalendar.getTimeInMillis()) {
                            // onlySelectTime is false on this path, so the helper formats real
                            // times rather than the all-day text.
                            onlyShowStartTime(startControl, onlySelectTime, endControl);
                        } else if (endDate.getTime() < endCalendar.getTimeInMillis()
                                && startDate.getTime() <= startCalendar.getTimeInMillis()) {
                            onlyShowEndTime(endControl, onlySelectTime, startControl);
                        } else {
                            String leftTimeTop = DateUtil.getStr(startDate, this.dateFormat);
                            String leftTimeBottom = DateUtil.getStr(endDate, this.dateFormat);
                            mTvLeftTimeTop.setText(leftTimeTop);
                            mTvLeftTimeBottom.setText(leftTimeBottom);
                        }
                    } else {
                        // Reached when the record covers the whole selected day, or when the start
                        // control is of type 15.
                        mTvLeftTimeTop.setText(R.string.schedule_allday);
                        mTvLeftTimeBottom.setText("");
                    }
                } else if (startControl != null && !TextUtils.isEmpty(startControl.value)){
                    if (endControl == null || TextUtils.isEmpty(endControl.value)) {
                        onlyShowStartTime(startControl, onlySelectTime, null);
                    }
                } else if (onlySelectTime || (endControl != null && !TextUtils.isEmpty(endControl.value))) {
                    // Unless onlySelectTime is set, onlyShowEndTime parses endControl.value
                    // directly, so it is called only when the end control has a value.
                    onlyShowEndTime(endControl, onlySelectTime, null);
                } else {
                    mTvLeftTimeTop.setText("");
                    mTvLeftTimeBottom.setText("");
                }
            }
        }
        // The badge uses the same first sorted option as the divider. It is hidden when there is
        // no color control, no selection, or the option has no color.
        if (!TextUtils.isEmpty(bindControlColor) && WorkSheetControlUtils.getControlById(entity.mAllControls, bindControlColor) != null) {
            WorksheetTemplateControl singleBindControl = WorkSheetControlUtils.getControlById(entity.mAllControls, bindControlColor);
            ArrayList<SelectOptionValue> selectedValues = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(singleBindControl.mOptions, singleBindControl);
            Collections.sort(selectedValues);
            if (selectedValues.isEmpty()) {
                mTvOption.setVisibility(View.GONE);
            } else {
                SelectOptionValue selectOptionValue = selectedValues.get(0);
                if (!TextUtils.isEmpty(selectOptionValue.mColor)) {
                    // A light option color gets text_main text and a dark one gets white, so the
                    // text stays readable on the tinted background.
                    if (WorkSheetControlUtils.isLightColor(selectOptionValue.mColor)) {
                        mTvOption.setTextColor(mContext.getResources().getColor(R.color.text_main));
                    } else {
                        mTvOption.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                    // Tints the badge's current background drawable with the option color before
                    // the badge is shown with the option's text.
                    ImageUtil.changeDrawableColor(mTvOption.getBackground(), Color.parseColor(selectOptionValue.mColor));
                    mTvOption.setVisibility(View.VISIBLE);
                    mTvOption.setText(selectOptionValue.mValue);
                } else {
                    mTvOption.setVisibility(View.GONE);
                }
            }
        } else {
            mTvOption.setVisibility(View.GONE);
        }
    }

    /**
     * The top slot shows the start time in dateFormat. The bottom slot shows the end value as a
     * calendar date string, or stays empty when there is no end. isAllDay replaces both with the
     * all-day text. Otherwise startControl.value must parse as yyyy-MM-dd HH:mm.
     */
    private void onlyShowStartTime(WorksheetTemplateControl startControl, boolean isAllDay, WorksheetTemplateControl endControl) {
        if (isAllDay) {
            mTvLeftTimeTop.setText(R.string.schedule_allday);
            mTvLeftTimeBottom.setText("");
        } else {
            Date startDate = DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm");
            DateUtil.getWorkSheetCalendarDateString(startDate);
            String leftTimeTop = DateUtil.getStr(startDate, this.dateFormat);
            mTvLeftTimeTop.setText(leftTimeTop);

            if (endControl != null && !TextUtils.isEmpty(endControl.value)) {
                String value = DateUtil.getWorkSheetCalendarDateString(DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm"));
                mTvLeftTimeBottom.setText(value);
            } else {
                mTvLeftTimeBottom.setText("");
            }
        }
    }

    /**
     * Mirrors onlyShowStartTime. The bottom slot shows the end time in dateFormat. The top slot
     * shows the start's calendar date string when a start value exists, or otherwise the end's own
     * date string. Unless isAllDay is set, endControl.value must parse as yyyy-MM-dd HH:mm.
     */
    private void onlyShowEndTime(WorksheetTemplateControl endControl, boolean isAllDay, WorksheetTemplateControl startControl) {
        if (isAllDay) {
            mTvLeftTimeTop.setText(R.string.schedule_allday);
            mTvLeftTimeBottom.setText("");
        } else {
            Date endDate = DateUtil.getDate(endControl.value, "yyyy-MM-dd HH:mm");
            String date = DateUtil.getWorkSheetCalendarDateString(endDate);
            String leftTimeTop = DateUtil.getStr(endDate, this.dateFormat);
            mTvLeftTimeBottom.setText(leftTimeTop);
            if (startControl !=null && !TextUtils.isEmpty(startControl.value)) {
                String value = DateUtil.getWorkSheetCalendarDateString(DateUtil.getDate(startControl.value, "yyyy-MM-dd HH:mm"));
                mTvLeftTimeTop.setText(value);
            } else {
                mTvLeftTimeTop.setText(date);
            }
        }
    }
}
