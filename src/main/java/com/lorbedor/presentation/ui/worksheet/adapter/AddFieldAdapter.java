/*
 * Turns a list of WorkSheetField objects into RecyclerView rows, each shown by an
 * AddFieldViewHolder. The constructor keeps the caller's list by reference rather than copying it.
 * Each holder receives the click listener when it is created, so setOnRecyclerClickListener must
 * be called before rows are built.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.presentation.ui.worksheet.viewholder.AddFieldViewHolder;

import java.util.List;

public class AddFieldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<WorkSheetField> mFileList;
    private NewAddFieldGroupAdapter.OnFiledClickListener mOnFiledClickListener;

    public AddFieldAdapter(List<WorkSheetField> fieldList) {
        mFileList = fieldList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddFieldViewHolder(parent, mOnFiledClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if( holder instanceof AddFieldViewHolder){
            ((AddFieldViewHolder)holder).bind(mFileList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mFileList != null ? mFileList.size() : 0;
    }

    /**
     * Holders that already exist keep the listener they were built with; only holders created
     * after this call get the new one.
     */
    public void setOnRecyclerClickListener(NewAddFieldGroupAdapter.OnFiledClickListener listener) {
        this.mOnFiledClickListener = listener;
    }
}
