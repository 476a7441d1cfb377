/*
 * Shows at most the first five Node entries of a list in a RecyclerView. Each row is a
 * CardKnowledgeDataViewHolder that gets its own node and also the whole list. The caller's list is
 * kept by reference, not copied.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardKnowledgeDataViewHolder;

import java.util.ArrayList;

public class CardKnowledgeDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Node> mDataList = new ArrayList<>();

    public CardKnowledgeDataAdapter(ArrayList<Node> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardKnowledgeDataViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardKnowledgeDataViewHolder) {
            ((CardKnowledgeDataViewHolder) holder).bind(mDataList.get(position), mDataList);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at five. Eight nodes give 5 rows, three give 3, and an empty list gives
        // none.
        if (mDataList.size() <= 5) {
            return mDataList.size();
        } else {
            return 5;
        }
    }
}
