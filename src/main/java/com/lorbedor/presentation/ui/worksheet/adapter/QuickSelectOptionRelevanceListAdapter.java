/*
 * Lists the choices for a single filter. For an option control the choices are its options without
 * deleted ones. Otherwise they are the relevance records held on the filter item. getItemCount
 * counts without changing anything, while onBindViewHolder removes deleted options from the
 * control's own list so that row positions match that count.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.QuickSelectOptionRelevanceListViewHolder;

import java.util.Iterator;

public class QuickSelectOptionRelevanceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final WorksheetTemplateControl mControl;
    private final WorkSheetFilterItem mWorkSheetFilterItem;

    private OnOptionRelevanceClickListener mOnOptionRelevanceClickListener;

    /**
     * The control is the control object itself, so deletions made while binding change it for
     * every other user of the same control.
     */
    public QuickSelectOptionRelevanceListAdapter(WorkSheetFilterItem item, WorksheetTemplateControl control) {
        mWorkSheetFilterItem = item;
        mControl = control;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Clicks go through the listener captured here, so it must be set before rows are created.
        return new QuickSelectOptionRelevanceListViewHolder(parent, mOnOptionRelevanceClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuickSelectOptionRelevanceListViewHolder) {
            // Whether the control is an option control picks the source, and that choice must
            // match the branch taken in getItemCount.
            if (mControl.isOptionControl()) {
                try {
                    if (mControl.mOptions != null) {
                        // Deleted options are removed in place before indexing. For example, with
                        // [A, B deleted, C] the count is 2, the list becomes [A, C] and row 1
                        // binds C.
                        Iterator<TaskProjectOption> iterator = mControl.mOptions.iterator();
                        while (iterator.hasNext()) {
                            TaskProjectOption temp = iterator.next();
                            if (temp.mIsDelete) {
                                iterator.remove();
                            }
                        }
                    }

                    ((QuickSelectOptionRelevanceListViewHolder) holder).bind(mControl.mOptions.get(position), null);
                } catch (Exception e) {
                    // Any failure, such as an out-of-range index, is only printed and leaves the
                    // row unbound.
                    e.printStackTrace();
                }
            } else {
                ((QuickSelectOptionRelevanceListViewHolder) holder).bind(null, mWorkSheetFilterItem.relevanceList.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null control gives 0 rows, so binding never runs without a control.
        int size = 0;
        if (mControl != null) {
            if (mControl.isOptionControl()) {
                if (mControl.mOptions != null) {
                    for (TaskProjectOption option: mControl.mOptions) {
                        // Deleted options are skipped here, so the count is already correct before
                        // the first bind removes them.
                        if (!option.mIsDelete) {
                            size++;
                        }
                    }
                }
            } else {
                // A null relevance list counts as empty.
                if (mWorkSheetFilterItem.relevanceList != null) {
                    size = mWorkSheetFilterItem.relevanceList.size();
                }
            }
        }
        return size;
    }


    public void setOnOptionRelevanceClickListener(OnOptionRelevanceClickListener onOptionRelevanceClickListener){
        mOnOptionRelevanceClickListener = onOptionRelevanceClickListener;
    }

    public interface OnOptionRelevanceClickListener {
        void onOptionRelevanceClick(TaskProjectOption taskProjectOption, WorksheetRecordListEntity worksheet);
    }
}
