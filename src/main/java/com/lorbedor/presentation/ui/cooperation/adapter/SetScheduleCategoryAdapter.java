/*
 * Lists schedule categories with one SetScheduleCategoryViewHolder per entry, each bound to the
 * category at its position. The check-change listener is passed to holders as they are created, so
 * it must be set before the list lays out its rows.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.cooperation.viewholder.SetScheduleCategoryViewHolder;

import java.util.List;

public class SetScheduleCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScheduleCategoryVM> mScheduleCategories;
    private OnCategoryCheckChangeListener mOnCategoryCheckChangeListener;

    /**
     * Keeps the caller's list. The adapter never notifies on its own, so whoever changes the list
     * must call a notify method.
     */
    public SetScheduleCategoryAdapter(List<ScheduleCategoryVM> scheduleCategory) {
        this.mScheduleCategories = scheduleCategory;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SetScheduleCategoryViewHolder(parent, mOnCategoryCheckChangeListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The instanceof check guards the cast; onCreateViewHolder creates only this holder type.
        if (viewHolder instanceof SetScheduleCategoryViewHolder) {
            ((SetScheduleCategoryViewHolder) viewHolder).bind(mScheduleCategories.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mScheduleCategories.size();
    }

    public void setOnCategoryCheckChangeListener(OnCategoryCheckChangeListener onCategoryCheckChangeListener) {
        this.mOnCategoryCheckChangeListener = onCategoryCheckChangeListener;
    }

    public interface OnCategoryCheckChangeListener {
        void onCheckChange(int pos);
    }

}
