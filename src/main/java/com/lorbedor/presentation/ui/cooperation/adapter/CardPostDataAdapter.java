/*
 * Lists up to three Post items in a RecyclerView through CardPostDataViewHolder. The caller's list
 * is kept by reference.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardPostDataViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardPostDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Post> mDataList = new ArrayList<>();

    public CardPostDataAdapter(List<Post> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardPostDataViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The second bind argument is true only for the last row shown. With more than three posts
        // that is position 2. Otherwise it is the final index, so with two posts position 1 gets
        // true.
        if (holder instanceof CardPostDataViewHolder) {
            ((CardPostDataViewHolder) holder).bind(mDataList.get(position),position == 2 || position == mDataList.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // Limits rows to three, so bound positions never go past 2.
        if (mDataList.size() <= 3) {
            return mDataList.size();
        } else {
            return 3;
        }
    }
}
