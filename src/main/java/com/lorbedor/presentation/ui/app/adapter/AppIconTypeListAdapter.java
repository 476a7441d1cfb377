/*
 * Feeds a RecyclerView with icon-type names, one row per string, and marks as selected the row
 * whose name matches the current type, ignoring case. The current type falls back to "general"
 * whenever it is null or empty, both in the constructor and in setCurrentType. Both listeners are
 * only handed on to each view holder when it is created, and the adapter itself handles no clicks.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.app.viewholder.AppIconTypeListViewHolder;

import java.util.ArrayList;

//icon type list adapter
public class AppIconTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;
    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<String> mDataList = new ArrayList<>();
    private String mCurrentType;

    public AppIconTypeListAdapter(ArrayList<String> dataList,
                                  String currentType,
                                  EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener,
                                  OnRecyclerItemClickListener onRecyclerItemClickListener){
        mDataList = dataList;
        mCurrentType = currentType;
        mOnEditAppHeaderListener = onEditAppHeaderListener;
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
        // A null or empty type becomes "general", so currentType "" with the list ["general",
        // "office"] highlights row 0.
        if(TextUtils.isEmpty(mCurrentType)){
            mCurrentType = "general";
        }
    }

    /**
     * Replaces the list and the type together, then redraws every row, since the selection can
     * move to any position; the same "general" fallback applies.
     */
    public void setCurrentType(ArrayList<String> dataList, String currentType){
        mDataList = dataList;
        mCurrentType = currentType;
        if(TextUtils.isEmpty(mCurrentType)){
            mCurrentType = "general";
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppIconTypeListViewHolder(parent, mOnEditAppHeaderListener, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof AppIconTypeListViewHolder){
            ((AppIconTypeListViewHolder) holder).bind(mDataList.get(position),
                    !TextUtils.isEmpty(mCurrentType) && mCurrentType.equalsIgnoreCase(mDataList.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        // The list is assigned without a null check, so a null list is possible and yields zero
        // rows.
        return mDataList != null ? mDataList.size() : 0;
    }
}
