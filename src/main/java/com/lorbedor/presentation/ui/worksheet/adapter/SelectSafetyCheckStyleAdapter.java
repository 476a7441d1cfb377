/*
 * Renders a list of integers, each bound to a SelectSafetyCheckStyleViewHolder, with taps
 * forwarded through a listener given to holders at creation.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectSafetyCheckStyleViewHolder;

import java.util.ArrayList;

public class SelectSafetyCheckStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Integer> mDataList=new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectSafetyCheckStyleAdapter( ArrayList<Integer> list) {
        mDataList=list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Holders capture the listener when they are built, so setOnRecyclerClickListener must be
        // called before rows are first created for it to reach them.
        return new SelectSafetyCheckStyleViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof SelectSafetyCheckStyleViewHolder){
            ((SelectSafetyCheckStyleViewHolder)viewHolder).bind(mDataList.get(i));
        }
    }

   

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDataList !=null ? mDataList.size():0;
    }

    /**
     * Accepts null, in which case holders created afterwards get no listener.
     */
    public void setOnRecyclerClickListener(@Nullable OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener=listener;
    }
}
