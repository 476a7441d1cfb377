/*
 * Binds one row of the calendar scheduling list: title, optional color marker, a date header and a
 * nested list of time configs. The page type chosen at construction picks the layout: type 1 shows
 * date headers that group consecutive records by day and lists only the record's own time config,
 * type 0 hides headers and lists the worksheet's time configs that have a begin value for this
 * record, and any other type hides both. Records with an empty row id show only a header. Grouping
 * compares each record with the previous one in vms, so it depends on list order.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class WorkSheetCalendarSchedulingAdapterItem extends BaseAdapterItem<WorksheetRecordListEntityVM> {

    @BindView(R.id.tv_title)
    DrawableBoundsTextView mTvTitle;
    @BindView(R.id.card)
    CardView mCard;
    @BindView(R.id.tv_header_date)
    TextView mTvHeaderDate;
    @BindView(R.id.v_color)
    View mColor;
    @BindView(R.id.recycler_view_time_and_tag)
    RecyclerView mRecyclerViewTimeAndTag;
    private final WorkSheetView mWorkSheetView;
    private final int mPageType;
    /**
     * Rebuilt on every bind, so the nested list gets a fresh adapter each time.
     */
    private WorkSheetSchedulingAllTimeConfigAdapter mScheduledAllAdapter;

    public WorkSheetCalendarSchedulingAdapterItem(WorkSheetView workSheetView, int pageType) {
        mWorkSheetView = workSheetView;
        mPageType = pageType;
    }

    /**
     * Carried across binds: showItemColor receives the last index and its return value becomes the
     * new one.
     */
    private int mSelectItemIndex = -1;

    @Override
    public int getLayoutResId() {
        return R.layout.item_worksheet_calendar_scheduling;
    }

    @Override
    public void setViews() {
        // The nested list gets a vertical LinearLayoutManager once here; bind only swaps its
        // adapter.
        mRecyclerViewTimeAndTag.setLayoutManager(new LinearLayoutManager(mView.getContext()));
    }

    @Override
    public void bind(List<WorksheetRecordListEntityVM> vms, WorksheetRecordListEntityVM vm, int currentPosition, boolean isScrolling) {
        WorksheetRecordListEntity entity = vm.getData();
        String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mView.getContext());
        // The formatted title is cached on the entity as formatTitle before the fallback to the
        // unnamed string is applied.
        entity.formatTitle = title;
        if (TextUtils.isEmpty(title)) {
            title = ResUtil.getStringRes(R.string.unnamed);
        }
        mTvTitle.setText(title);
        //是否显示颜色
        if (mWorkSheetView.mIsShowItemColor) {
            mSelectItemIndex = WorkSheetControlUtils.showItemColor(entity.mAllControls, mWorkSheetView, mColor, mCard, mSelectItemIndex);
        } else {
            mColor.setVisibility(View.GONE);
        }

        // A record without a row id keeps its card hidden, leaving only the date header.
        mCard.setVisibility(!TextUtils.isEmpty(entity.getRowId()) ? View.VISIBLE : View.GONE);

        // page type 1: recent list
        if (mPageType == 1) {
            // A record without a row id gets a header for today with the weekday name.
            if (TextUtils.isEmpty(entity.getRowId())) {
                mTvHeaderDate.setVisibility(View.VISIBLE);
                mTvHeaderDate.setText(ResUtil.getStringRes(R.string.today) + " " + DateUtil.getStr(new Date(), "EEEE"));
            } else {
                // The first row always shows a header; its text comes from the control named by
                // the time config's begin id and is left as it was when that config or value is
                // empty.
                if (currentPosition == 0) {
                    mTvHeaderDate.setVisibility(View.VISIBLE);
                    if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && entity.calendarTimeConfig != null
                            && !TextUtils.isEmpty(entity.calendarTimeConfig.begin)) {
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.begin);
                        if (!TextUtils.isEmpty(control.value)) {
                            // Begin values are parsed as yyyy-MM-dd HH:mm; a date on today reads
                            // as today plus weekday, otherwise as the full date with weekday.
                            Date date = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm");
                            boolean isToday = DateUtil.isToday(date);
                            if (isToday) {
                                mTvHeaderDate.setText(ResUtil.getStringRes(R.string.today) + " " + DateUtil.getStr(new Date(), "EEEE"));
                            } else {
                                mTvHeaderDate.setText(DateUtil.getStr(date, "yyyy年MM月dd日 EEEE"));
                            }
                        }
                    }
                } else {
                    // Later rows compare their begin date with the previous record's begin date to
                    // decide whether a new day header is needed.
                    if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting() && entity.calendarTimeConfig != null
                            && !TextUtils.isEmpty(entity.calendarTimeConfig.begin)) {
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity.mAllControls, entity.calendarTimeConfig.begin);
                        Date aimDate = null;
                        if (!TextUtils.isEmpty(control.value)) {
                            aimDate = DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm");
                        }
                        // Example: if the previous record begins at 09:00 and this one at 14:30 on
                        // the same day, the header is hidden; if this one falls on the next day,
                        // the header shows that day.
                        WorksheetRecordListEntity lastItem = vms.get(currentPosition - 1).getData();
                        // When the previous row has no row id, this row always shows its full
                        // date, even if it is today.
                        if (TextUtils.isEmpty(lastItem.getRowId())) {
                            mTvHeaderDate.setVisibility(View.VISIBLE);
                            mTvHeaderDate.setText(DateUtil.getStr(aimDate, "yyyy年MM月dd日 EEEE"));
                        } else {
                            WorksheetTemplateControl lastControl =
                                    WorkSheetControlUtils.getControlById(lastItem.mAllControls, lastItem.calendarTimeConfig.begin);
                            // Without the previous begin control the header shows and bind returns
                            // early, so the nested time list is not refreshed for this row.
                            if (lastControl == null) {
                                mTvHeaderDate.setVisibility(View.VISIBLE);
                                mTvHeaderDate.setText(DateUtil.getStr(aimDate, "yyyy年MM月dd日 EEEE"));
                                return;
                            }
                            Date lastDate = null;
                            if (!TextUtils.isEmpty(lastControl.value)) {
                                lastDate = DateUtil.getDate(lastControl.value, "yyyy-MM-dd HH:mm");
                            }

                            // The header is hidden only when both dates parse to the same day; if
                            // the previous date cannot be read, a header is always shown.
                            if (lastDate != null && DateUtil.isSameDay(lastDate, aimDate)) {
                                mTvHeaderDate.setVisibility(View.GONE);
                            } else {
                                mTvHeaderDate.setVisibility(View.VISIBLE);
                                boolean isToday = DateUtil.isToday(aimDate);
                                if (isToday) {
                                    mTvHeaderDate.setText(ResUtil.getStringRes(R.string.today) + " " + DateUtil.getStr(new Date(), "EEEE"));
                                } else {
                                    mTvHeaderDate.setText(DateUtil.getStr(aimDate, "yyyy年MM月dd日 EEEE"));
                                }
                            }
                        }
                    }
                }
            }
            mRecyclerViewTimeAndTag.setVisibility(View.VISIBLE);
            try {
                // Type 1 lists only this record's own time config, wrapped in a one-element list.
                ArrayList<WorkSheetCalendarViewTimeConfig> calendarViewTimeConfigs = new ArrayList<>();
                calendarViewTimeConfigs.add(entity.calendarTimeConfig);
                mScheduledAllAdapter = new WorkSheetSchedulingAllTimeConfigAdapter(
                        calendarViewTimeConfigs,
                        entity.mAllControls);
                mRecyclerViewTimeAndTag.setAdapter(mScheduledAllAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mPageType == 0) {
            // page type 0: scheduling list
            mTvHeaderDate.setVisibility(View.GONE);
            mRecyclerViewTimeAndTag.setVisibility(View.VISIBLE);
            try {
                // Type 0 starts from the worksheet's time configs and removes entries through the
                // iterator from the list getCalendarTimeConfigs returns.
                ArrayList<WorkSheetCalendarViewTimeConfig> calendarViewTimeConfigs = mWorkSheetView.getCalendarTimeConfigs();
                Iterator<WorkSheetCalendarViewTimeConfig> iterator = calendarViewTimeConfigs.iterator();
                while (iterator.hasNext()) {
                    WorkSheetCalendarViewTimeConfig s = iterator.next();
                    // End-only configs are dropped, and so is any config whose begin control is
                    // missing or empty for this record; configs with an empty begin id are kept.
                    if (s.isEndOnly()) {
                        iterator.remove();
                        continue;
                    }
                    if (!TextUtils.isEmpty(s.begin)) {
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(entity.mAllControls, s.begin);
                        if (control == null || TextUtils.isEmpty(control.value)) {
                            iterator.remove();
                        }
                    }
                }
                mScheduledAllAdapter = new WorkSheetSchedulingAllTimeConfigAdapter(
                        calendarViewTimeConfigs,
                        entity.mAllControls);
                mRecyclerViewTimeAndTag.setAdapter(mScheduledAllAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Other page types show neither the date header nor the time list.
            mTvHeaderDate.setVisibility(View.GONE);
            mRecyclerViewTimeAndTag.setVisibility(View.GONE);
        }
    }
}
