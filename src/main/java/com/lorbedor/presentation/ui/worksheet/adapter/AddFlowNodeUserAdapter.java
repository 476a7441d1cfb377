/*
 * Shows a list of contacts followed by one trailing "add" row. getItemViewType maps every position
 * inside the list to a member row and the position just past it to the add row, and
 * onCreateViewHolder builds the matching holder for that type. Both holder types receive the same
 * OnAddFlowNodeUserListener: member rows report deletes through it, and the add row reports add
 * clicks.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.AddFlowNodeUserViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.AddFlowUserAddViewHolder;

import java.util.ArrayList;

public class AddFlowNodeUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view type values only need to differ from each other.
     */
    private static final int TYPE_ADD_NEXT_TAB = 2;
    private static final int TYPE_ITEM_MEMBER = 3;

    private OnAddFlowNodeUserListener mOnAddFlowNodeUserListener;

    private final ArrayList<Contact> mDataList;

    public AddFlowNodeUserAdapter(ArrayList<Contact> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADD_NEXT_TAB:
                return new AddFlowUserAddViewHolder(parent, mOnAddFlowNodeUserListener);
            case TYPE_ITEM_MEMBER:
                return new AddFlowNodeUserViewHolder(parent, mOnAddFlowNodeUserListener);
        }
        // getItemViewType only ever returns the two types above, so this null is not reached
        // through normal adapter use.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row has no contact to show, so only member rows are bound.
        if (holder instanceof AddFlowNodeUserViewHolder) {
            ((AddFlowNodeUserViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the add button. For example, with 3 contacts this returns
        // 4: positions 0 to 2 are members and position 3 is the add row.
        return mDataList != null ? 1 + mDataList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing against the list size puts the add row last. With 3 contacts, position 3 is
        // not below 3, so it becomes TYPE_ADD_NEXT_TAB.
        if (position < mDataList.size()) {
            return TYPE_ITEM_MEMBER;
        } else {
            return TYPE_ADD_NEXT_TAB;
        }
    }



    /**
     * Holders get the listener only in onCreateViewHolder, so it must be set before the list is
     * shown.
     */
    public void setOnAddFlowNodeUserListener(OnAddFlowNodeUserListener listener) {
        this.mOnAddFlowNodeUserListener = listener;
    }

    public interface OnAddFlowNodeUserListener {
        void onContactDelete(int position, Contact flowNodeUser);
        void onAddClick();
    }
}
