/*
 * Builds the filter picker list. An add-custom-filter row comes first, then a public-filters tab
 * row and the public filters, then a my-filters tab row and the user's own filters. Positions are
 * mapped onto the two lists by offsets computed from the public list's size. getItemViewType and
 * getItem must follow the same offsets. The edit flag and the custom items feed the normal and add
 * rows at bind time, and the listeners are captured at creation.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.viewholder.AddWorkSheetDialogFilterViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetDialogFilterNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterSizerTabViewHolder;

import java.util.ArrayList;

public class WorkSheetDialogFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ADD_FILTER = 1;
    private static final int TYPE_ITEM_FILTER = 2;
    private static final int TYPE_PUBLIC_FILTER_TAB = 3;
    private static final int TYPE_MY_FILTER_TAB = 4;

    private ArrayList<WorkSheetFilterList> mPublicFilterData = new ArrayList<>();
    private ArrayList<WorkSheetFilterList> mMyFilterData = new ArrayList<>();
    private ArrayList<WorkSheetFilterItem> mCustomFilterItems;
    private boolean mCanEditPublicFilter;

    public WorkSheetDialogFilterAdapter() {
    }

    public void setPublicFilterData(ArrayList<WorkSheetFilterList> publicFilterData) {
        this.mPublicFilterData = publicFilterData;
        notifyDataSetChanged();
    }

    public void setMyFilterData(ArrayList<WorkSheetFilterList> myFilterData) {
        this.mMyFilterData = myFilterData;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<WorkSheetFilterList> publicFilterData, ArrayList<WorkSheetFilterList> myFilterData) {
        this.mPublicFilterData = publicFilterData;
        this.mMyFilterData = myFilterData;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM_FILTER:
                return new WorkSheetDialogFilterNormalViewHolder(parent, mOnFilterClickListener);
            case TYPE_ADD_FILTER:
                return new AddWorkSheetDialogFilterViewHolder(parent, mOnAddCustomFilterClickListener);
            case TYPE_PUBLIC_FILTER_TAB:
                // The tab rows are built with 1 for public and 2 for own filters and are not bound
                // per position.
                return new WorkSheetFilterSizerTabViewHolder(parent, 1);
            case TYPE_MY_FILTER_TAB:
                return new WorkSheetFilterSizerTabViewHolder(parent, 2);
            default:
                return new WorkSheetDialogFilterNormalViewHolder(parent, mOnFilterClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetDialogFilterNormalViewHolder) {
            ((WorkSheetDialogFilterNormalViewHolder) holder).bind(getItem(position), mCanEditPublicFilter);
        } else if (holder instanceof AddWorkSheetDialogFilterViewHolder) {
            ((AddWorkSheetDialogFilterViewHolder) holder).bind(mCustomFilterItems);
        }
    }

    /**
     * Maps a normal row position to its filter. For example, with 2 public filters, positions 2
     * and 3 give public indexes 0 and 1, and position 5 gives own index 5 - 2 - 2 - 1 = 0,
     * skipping the my-filters tab at position 4.
     */
    private WorkSheetFilterList getItem(int position) {
        if (position < 2 + mPublicFilterData.size()) {
            return mPublicFilterData.get(position - 2);
        } else {
            return mMyFilterData.get(position - 2 - mPublicFilterData.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds one tab row on top of the add row and the filters. For example,
        // 2 public and 3 own filters give 2 + 1 + 3 + 2 = 8 rows.
        int headAddCount = 0;
        if (mPublicFilterData != null && !mPublicFilterData.isEmpty()) {
            headAddCount += 1;
        }
        if (mMyFilterData != null && !mMyFilterData.isEmpty()) {
            headAddCount += 1;
        }
        return mPublicFilterData.size() + 1 + mMyFilterData.size() + headAddCount;
    }

    public void setCustomFilterItems(ArrayList<WorkSheetFilterItem> customFilterItems) {
        this.mCustomFilterItems = customFilterItems;
        notifyDataSetChanged();
    }

    public void setCanEditPublicFilter(boolean canEditPublicFilter) {
        this.mCanEditPublicFilter = canEditPublicFilter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ADD_FILTER;
        }
        if (position == 1) {
            return TYPE_PUBLIC_FILTER_TAB;
        }
        // Public filters fill positions 2 through 1 + size. The next position is the my-filters
        // tab, and everything after it is an own filter.
        if (position < 2 + mPublicFilterData.size()) {
            return TYPE_ITEM_FILTER;
        } else if (position == 2 + mPublicFilterData.size()) {
            return TYPE_MY_FILTER_TAB;
        } else {
            return TYPE_ITEM_FILTER;
        }
    }

    private OnAddCustomFilterClickListener mOnAddCustomFilterClickListener;
    private OnFilterClickListener mOnFilterClickListener;

    public interface OnFilterClickListener {
        void onClick(WorkSheetFilterList filterList);

        void onEditClick(WorkSheetFilterList filterList);
    }

    /**
     * onClick and onSaveClick are the two actions offered by the add row.
     */
    public interface OnAddCustomFilterClickListener {
        void onClick();

        void onSaveClick();
    }

    public void setOnAddCustomFilterClickListener(OnAddCustomFilterClickListener onAddCustomFilterClickListener) {
        this.mOnAddCustomFilterClickListener = onAddCustomFilterClickListener;
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.mOnFilterClickListener = onFilterClickListener;
    }
}
