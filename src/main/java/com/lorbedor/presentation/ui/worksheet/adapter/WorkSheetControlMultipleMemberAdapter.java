/*
 * Shows one row per contact, each bound with the shared edit-permission flag. Avatar and
 * more-action callbacks reach the rows through a listener that is handed to each viewholder when
 * it is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlMultipleMemberViewHolder;

import java.util.ArrayList;

public class WorkSheetControlMultipleMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Contact> mDataList = new ArrayList<>();
    private boolean mHasEditPermission;
    public WorkSheetControlMultipleMemberAdapter() {

    }

    /**
     * The list is kept by reference, and both the list and the flag take effect on the redraw that
     * follows.
     */
    public void setDataList(ArrayList<Contact> dataList, boolean hasEditPermission) {
        this.mDataList = dataList;
        this.mHasEditPermission = hasEditPermission;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captures the listener current at creation, so it should be set before the first layout
        // for every row to receive it.
        return new WorkSheetControlMultipleMemberViewHolder(parent,mOnMemberClickActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof WorkSheetControlMultipleMemberViewHolder){
            ((WorkSheetControlMultipleMemberViewHolder)holder).bind(mDataList.get(position),mHasEditPermission);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private OnMemberClickActionListener mOnMemberClickActionListener;

    public void setOnMemberClickActionListener(OnMemberClickActionListener onMemberClickActionListener){
        this.mOnMemberClickActionListener = onMemberClickActionListener;
    }

    /**
     * Both callbacks receive the row position, which equals the contact's index in the data list.
     */
    public interface OnMemberClickActionListener{
        void onAvatarClick(int position);
        void onMoreActionClick(int position);
    }
}
