/*
 * Feeds a RecyclerView under a calendar with one header row followed by the selected day's
 * records, or by a single empty-state row when there are none. setDataList replaces the records,
 * the header's date and lunar strings and the selected calendar together, while setIsMonthView
 * changes a flag the header shows; both redraw the whole list. Listeners are handed to holders
 * when they are created, so they should be set before rows are first laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCalendarBottomRowEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCalendarBottomRowHeaderViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCalendarBottomRowViewHolder;

import java.util.ArrayList;

public class WorkSheetCalendarBottomRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row view types: position 0 is always the header, later positions are records, or one empty
     * row when there are no records.
     */
    private static final int Type_header = -1;
    private static final int Type_item = -2;
    private static final int Type_empty = -3;
    /**
     * The adapter's own list: setDataList copies entries into it, so later changes to the caller's
     * list do not appear until the next setDataList call.
     */
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private final WorkSheetView mWorkSheetView;
    private final boolean mNeedShowDuraion;
    private String mDateStr;
    private String mLunarStr;
    private boolean mIsMonthView;
    private OnExpandClickListener mOnExpandClickListener;
    private final String mSplitRadioId;
    private Calendar mCurrentSelectCalendar;
    private final WorksheetTemplateControl mStartControl;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public void setDataList(ArrayList<WorksheetRecordListEntity> dataList, String dateStr, String lunarStr, Calendar currentSelectCalendar) {
        mDataList.clear();
        mDataList.addAll(dataList);
        mDateStr = dateStr;
        mLunarStr = lunarStr;
        mCurrentSelectCalendar = currentSelectCalendar;
        notifyDataSetChanged();
    }

    public void setIsMonthView(boolean isMonthView) {
        mIsMonthView = isMonthView;
        notifyDataSetChanged();
    }

    public WorkSheetCalendarBottomRowAdapter(WorkSheetView workSheetView, WorksheetTemplateControl startControl) {
        mWorkSheetView = workSheetView;
        // The color id is read once at construction, so workSheetView and its
        // mWorkSheetViewAdvanceSetting must be non-null here.
        mSplitRadioId = workSheetView.mWorkSheetViewAdvanceSetting.colorid;
        mStartControl = startControl;
        // Durations are shown only when a start control is given and its type is 16.
        mNeedShowDuraion = startControl != null && startControl.getType() == 16;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Type_header) {
            return new WorkSheetCalendarBottomRowHeaderViewHolder(parent, mOnExpandClickListener);
        } else if (viewType == Type_item) {
            return new WorkSheetCalendarBottomRowViewHolder(parent, mOnRecyclerItemClickListener);
        } else if (viewType == Type_empty) {
            return new WorkSheetCalendarBottomRowEmptyViewHolder(parent);
        }
        // Any other view type falls back to a record row.
        return new WorkSheetCalendarBottomRowViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Record rows map to list index position - 1 because position 0 is the header, so position
        // 3 binds mDataList.get(2); the empty row needs no binding.
        if (holder instanceof WorkSheetCalendarBottomRowHeaderViewHolder) {
            ((WorkSheetCalendarBottomRowHeaderViewHolder) holder).bind(mDateStr, mLunarStr, mIsMonthView);
        } else if (holder instanceof WorkSheetCalendarBottomRowViewHolder) {
            ((WorkSheetCalendarBottomRowViewHolder) holder).bind(mDataList.get(position - 1), mNeedShowDuraion, mSplitRadioId, mCurrentSelectCalendar, mWorkSheetView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return Type_header;
        }
        // With no records every non-header position is the empty row, and getItemCount makes that
        // exactly one row, at position 1.
        if (mDataList == null || mDataList.size() == 0) {
            return Type_empty;
        }
        return Type_item;
    }

    @Override
    public int getItemCount() {
        // Header plus records, or header plus one empty row: 0 records gives 2 rows, 5 records
        // gives 6.
        return (mDataList == null || mDataList.size() == 0 ? 1 : mDataList.size()) + 1;
    }
    /**
     * Returns the adapter's own list, not a copy; edits made through it do not notify the adapter.
     */
    public ArrayList<WorksheetRecordListEntity> getDataList() {
        return mDataList;
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setOnExpandClickListener(OnExpandClickListener onExpandClickListener) {
        mOnExpandClickListener = onExpandClickListener;
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * Raised from the header row; the adapter only passes it through to the header holder.
     */
    public interface OnExpandClickListener {
        void onExpandClick();
    }
}
