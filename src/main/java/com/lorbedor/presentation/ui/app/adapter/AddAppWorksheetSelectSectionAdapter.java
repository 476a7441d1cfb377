/*
 * Adapter that shows a list of AppSection items with one select-section holder each; the change
 * listener is handed to each holder when it is created, and each holder is then bound to the
 * section at its position.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.viewholder.AddAppWorksheetSelectSectionViewHolder;

import java.util.ArrayList;

public class AddAppWorksheetSelectSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppSection> mDataList = new ArrayList<>();
    private OnSelectChangeListener mOnSelectChangeListener;


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show once
     * the adapter is notified; a null list gives zero items.
     */
    public AddAppWorksheetSelectSectionAdapter(ArrayList<AppSection> mDataList){
        this.mDataList = mDataList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddAppWorksheetSelectSectionViewHolder(parent, mOnSelectChangeListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddAppWorksheetSelectSectionViewHolder){
            ((AddAppWorksheetSelectSectionViewHolder) holder).bind(mDataList.get(position));

        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The listener reaches holders only in onCreateViewHolder, so set it before items are first
     * laid out; holders created earlier keep the previous value.
     */
    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.mOnSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener{
        void onSelectChange(int pos);
    }
}
