/*
 * Lists color strings in a RecyclerView. Every row is bound with its own color plus the same
 * selected color and theme color, so the holder decides how each row looks. The adapter has no
 * setters, so the list, the selected color and the theme color stay fixed for its lifetime.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.app.viewholder.AppNavColorViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppNavColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String mSelectedColor;
    private final EditAppDetailAdapter.OnEditAppHeaderListener mOnEditAppHeaderListener;
    /**
     * The initializer is replaced by the constructor argument, so the list may still be null,
     * which getItemCount treats as zero rows.
     */
    private List<String> mDataList = new ArrayList<>();
    private final String mThemeColor;

    public AppNavColorAdapter(List<String> dataList, String selectedColor, String themeColor, EditAppDetailAdapter.OnEditAppHeaderListener onEditAppHeaderListener){
        mDataList = dataList;
        mSelectedColor = selectedColor;
        mThemeColor = themeColor;
        mOnEditAppHeaderListener = onEditAppHeaderListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header listener is only passed to each holder; the adapter reacts to no clicks
        // itself.
        return new AppNavColorViewHolder(parent, mOnEditAppHeaderListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof AppNavColorViewHolder){
            ((AppNavColorViewHolder) holder).bind(mDataList.get(position), mSelectedColor, mThemeColor);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
