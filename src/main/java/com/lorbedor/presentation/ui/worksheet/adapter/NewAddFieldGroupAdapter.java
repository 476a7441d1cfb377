/*
 * Shows exactly three rows of WorkSheetField choices, one per group: common, advanced and special.
 * Each row's holder receives its group index and that group's list, and forwards field taps to the
 * OnFiledClickListener. The listener is handed over when a holder is created, so it must be set
 * before the list is first laid out.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.viewholder.NewAddFieldGroupViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewAddFieldGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WorkSheetField> mCommonFiledList = new ArrayList<>();
    private List<WorkSheetField> mAdvancedFiledList = new ArrayList<>();
    private List<WorkSheetField> mSpecialFiledList = new ArrayList<>();

    private OnFiledClickListener mOnFiledClickListener;

    /**
     * The three lists are stored as given. onBindViewHolder casts them to ArrayList, so they must
     * be ArrayList instances at runtime.
     */
    public NewAddFieldGroupAdapter(List<WorkSheetField> commonFiledList, List<WorkSheetField> advancedFiledList, List<WorkSheetField> specialFiledList) {
        mCommonFiledList = commonFiledList;
        mAdvancedFiledList = advancedFiledList;
        mSpecialFiledList = specialFiledList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewAddFieldGroupViewHolder(parent, mOnFiledClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewAddFieldGroupViewHolder) {
            // The position doubles as the group index: 0 for common, 1 for advanced, 2 for
            // special. getItemCount returning 3 keeps positions inside this range.
            if (position == 0) {
                ((NewAddFieldGroupViewHolder) holder).bind(0, (ArrayList<WorkSheetField>) mCommonFiledList);
            } else if (position == 1) {
                ((NewAddFieldGroupViewHolder) holder).bind(1, (ArrayList<WorkSheetField>) mAdvancedFiledList);
            } else if (position == 2) {
                ((NewAddFieldGroupViewHolder) holder).bind(2, (ArrayList<WorkSheetField>) mSpecialFiledList);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 3 whatever the lists hold, so an empty group still gets its row.
        return 3;
    }

    public void setOnRecyclerClickListener(OnFiledClickListener onFiledClickListener) {
        this.mOnFiledClickListener = onFiledClickListener;
    }

    public interface OnFiledClickListener {
        /**
         * Receives the single field the user picked from any of the three groups.
         */
        void onFiledClick(WorkSheetField workSheetField);
    }

}
