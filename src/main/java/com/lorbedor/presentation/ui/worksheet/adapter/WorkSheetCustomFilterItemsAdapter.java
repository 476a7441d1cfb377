/*
 * Lays out a worksheet filter's conditions as rows that alternate with and/or separator rows. In
 * custom-filter mode, conditions sit at even positions and separators at odd ones. Otherwise a
 * title-editing header takes position 0, conditions take odd positions and separators take even
 * ones after it. One splice type, taken from the first condition or set directly, drives every
 * separator. Listeners are handed to viewholders when they are created, so they should be set
 * before the list is laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCustomFilterItemsViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAndOrViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterHeaderEditTitleViewHolder;

import java.util.ArrayList;

public class WorkSheetCustomFilterItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    private static final int TYPE_FILTER_ITEMS = 1;
    private static final int TYPE_FILTER_AND_OR = 2;
    private static final int TYPE_EDIT_TITLE = 3;
    public ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    /**
     * Shared by every and/or row. It starts at 0 and is replaced by the first condition's
     * spliceType whenever the data list is non-empty.
     */
    public int mSpliceType = 0;
    private final boolean mCustomFilter;
    private final WorkSheetFilterList mWorkSheetFilterList;
    private final boolean mCanEdit;
    private final String mTimeZone;

    public WorkSheetCustomFilterItemsAdapter(ArrayList<WorksheetTemplateControl> controls, ArrayList<WorkSheetFilterItem> datalist, boolean customFilter, WorkSheetFilterList wrokSheetFilterList, boolean canEdit, String timeZone) {
        this.mDataList = datalist;
        this.mControls = controls;
        this.mCustomFilter = customFilter;
        this.mWorkSheetFilterList = wrokSheetFilterList;
        this.mCanEdit = canEdit;
        this.mTimeZone = timeZone;
        // Has to run before the first bind so separators show the loaded splice type and not the
        // default 0.
        setSpliceType();
        notifyDataSetChanged();
    }

    /**
     * A null or empty list leaves the previous splice type in place.
     */
    private void setSpliceType() {
        if (mDataList != null && mDataList.size() > 0) {
            this.mSpliceType = mDataList.get(0).spliceType;
        }
    }

    /**
     * Overrides the value read from the data, and all separators pick it up on the redraw.
     */
    public void setSpliceType(int spliceType) {
        this.mSpliceType = spliceType;
        notifyDataSetChanged();
    }

    public void setDatalist(ArrayList<WorkSheetFilterItem> datalist) {
        this.mDataList = datalist;
        setSpliceType();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unknown view types fall back to a condition row.
        switch (viewType) {
            case TYPE_FILTER_ITEMS:
                return new WorkSheetCustomFilterItemsViewHolder(parent
                        , mControls
                        , mOnFilterActionClickListener
                        , mOnFilterValuesActionListener
                        , mCanEdit);
            case TYPE_FILTER_AND_OR:
                return new WorkSheetFilterAndOrViewHolder(parent, mOnAndOrClickListener);
            case TYPE_EDIT_TITLE:
                return new WorkSheetFilterHeaderEditTitleViewHolder(parent, mOnFilterActionClickListener, mCanEdit);
            default:
                return new WorkSheetCustomFilterItemsViewHolder(parent
                        , mControls
                        , mOnFilterActionClickListener
                        , mOnFilterValuesActionListener
                        , mCanEdit);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position / 2 gives the condition index in both layouts. In custom mode positions 0, 2, 4
        // map to 0, 1, 2; with the header, positions 1, 3, 5 map to 0, 1, 2.
        if (holder instanceof WorkSheetCustomFilterItemsViewHolder) {
            ((WorkSheetCustomFilterItemsViewHolder) holder).bind(mDataList.get(position / 2), mTimeZone);
        } else if (holder instanceof WorkSheetFilterAndOrViewHolder) {
            ((WorkSheetFilterAndOrViewHolder) holder).bind(mSpliceType);
        } else if (holder instanceof WorkSheetFilterHeaderEditTitleViewHolder) {
            ((WorkSheetFilterHeaderEditTitleViewHolder) holder).bind(mWorkSheetFilterList.name, mDataList != null && !mDataList.isEmpty());
        }
    }

    @Override
    public int getItemCount() {
        // With no conditions, custom mode shows nothing, while the other mode still shows the
        // title header alone.
        if (mDataList == null || mDataList.size() == 0)
            if (mCustomFilter) {
                return 0;
            } else {
                return 1;
            }
        else {
            if (mCustomFilter) {
                // n conditions need n - 1 separators between them. For example, 3 conditions give
                // 5 rows.
                return mDataList.size() + mDataList.size() - 1;
            } else {
                // n conditions, n - 1 separators and one header give 2n rows. For example, 3
                // conditions give 6 rows at positions 0 through 5.
                return mDataList.size() + mDataList.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mCustomFilter) {
            if (position % 2 == 0) {
                return TYPE_FILTER_ITEMS;
            } else if (position % 2 == 1) {
                return TYPE_FILTER_AND_OR;
            }
        } else {
            // The header check must come before the parity test, because position 0 is even and
            // would otherwise be typed as a separator.
            if (position == 0) {
                return TYPE_EDIT_TITLE;
            }
            if (position % 2 == 1) {
                return TYPE_FILTER_ITEMS;
            } else if (position % 2 == 0) {
                return TYPE_FILTER_AND_OR;
            }
        }
        return super.getItemViewType(position);
    }

    private OnAndOrClickListener mOnAndOrClickListener;

    public void setOnAndOrClickListener(OnAndOrClickListener onAndOrClickListener) {
        this.mOnAndOrClickListener = onAndOrClickListener;
    }

    /**
     * Receives a splice type value, which the adapter's own mSpliceType can then be updated from
     * through setSpliceType.
     */
    public interface OnAndOrClickListener {
        void onAndOrClick(int spliceType);
    }

    public interface OnFilterActionClickListener {
        void onFilterItemDelete(WorkSheetFilterItem filterItem);

        void onFilterRulelClick(WorkSheetFilterItem filterItem);

        void onValueLayoutClick(WorkSheetFilterItem item);

        void onDateBeforeValueLayoutClick(WorkSheetFilterItem filterItem);

        void onTitleChanged(String newTitle);

    }

    private OnFilterActionClickListener mOnFilterActionClickListener;
    /**
     * Passed to condition rows at creation, together with the control list and the edit flag.
     */
    private WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener mOnFilterValuesActionListener;

    public void setOnFilterActionClickListener(OnFilterActionClickListener onFilterActionClickListener) {
        this.mOnFilterActionClickListener = onFilterActionClickListener;
    }

    public void setOnFilterValuesActionListener(WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener) {
        this.mOnFilterValuesActionListener = onFilterValuesActionListener;
    }
}
