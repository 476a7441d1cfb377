/*
 * Turns a list of integer style codes into rows, one holder per code, and binds each holder with
 * only its integer value. The codes come from the constructor and the click listener from
 * setOnRecyclerClickListener, which must run before holders are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectQuickInputStyleViewHolder;

import java.util.ArrayList;

public class SelectQuickInputStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * The empty default is overwritten by the constructor argument, which may be null;
     * getItemCount treats null as zero rows.
     */
    private  ArrayList<Integer> mInputStyleType = new ArrayList<>();
    
    public SelectQuickInputStyleAdapter(ArrayList<Integer>inputStyleType){
        mInputStyleType = inputStyleType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectQuickInputStyleViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder receives the boxed Integer at its position and nothing else about the row.
        if (holder instanceof SelectQuickInputStyleViewHolder){
            ((SelectQuickInputStyleViewHolder) holder).bind(mInputStyleType.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mInputStyleType == null ? 0 : mInputStyleType.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
