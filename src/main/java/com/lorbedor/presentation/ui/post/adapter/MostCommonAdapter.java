/*
 * Shows a list of PostGroupVM items, each bound by a MostCommonViewHolder. The list is replaced as
 * a whole through setDataList, and the click listener is handed to each holder when it is created.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.viewholder.MostCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MostCommonAdapter extends RecyclerView.Adapter<MostCommonViewHolder> {

    private ArrayList<PostGroupVM> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    /**
     * Copies the given items into the adapter's own list but does not notify the RecyclerView, so
     * the caller must trigger a refresh afterwards.
     */
    public void setDataList(List<PostGroupVM> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
    }

    @Override
    public MostCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is read here, so it must be set before holders are created; later changes
        // do not reach holders that already exist.
        return new MostCommonViewHolder(parent, onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(MostCommonViewHolder holder, int position) {
        if (holder instanceof MostCommonViewHolder) {
            holder.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
