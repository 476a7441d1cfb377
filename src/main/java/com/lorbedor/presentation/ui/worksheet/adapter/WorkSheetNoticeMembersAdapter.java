/*
 * Lists the members to be notified below a single header row. Position 0 is a text header: a fixed
 * tip string followed by the permission text. Positions 1..n map to contacts at index position-1.
 * Both listeners reach member rows only when holders are created, so set them before the first
 * layout. setPermissionStr refreshes the header by redrawing every row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTextviewViewHolder;

import java.util.ArrayList;

/**
 * 通知成员
 */
public class WorkSheetNoticeMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; getItemViewType yields only these two, so the null branch in
     * onCreateViewHolder is not reached.
     */
    private int TYPE_HEAD = 100;
    private int TYPE_ITEM = 101;

    private final ArrayList<Contact> mDataList;
    private WorkSheetNormalViewHolder.OnMemberItemClickListener mOnRecyclerItemClickListener;
    private WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;
    private int mPermissionType;
    private String mPermissionStr;
    private String currentContactId;

    public WorkSheetNoticeMembersAdapter(String currentContactId, ArrayList<Contact> dataList, int permissionType, String permissionStr) {
        this.currentContactId = currentContactId;
        mDataList = dataList;
        mPermissionType = permissionType;
        mPermissionStr = permissionStr;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type gets a plain text holder, and every other position gets a member row
        // holder.
        if (viewType == TYPE_HEAD) {
            return new WorkSheetTextviewViewHolder(parent);
        } else if (viewType == TYPE_ITEM) {
            return new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header text is rebuilt on each bind, so an updated mPermissionStr shows after a
        // notify.
        if (holder instanceof WorkSheetTextviewViewHolder) {
            ((WorkSheetTextviewViewHolder) holder).mTv.setText(ResUtil.getStringRes(R.string.push_member_tips) + mPermissionStr);
        } else if (holder instanceof WorkSheetNormalViewHolder) {
            ((WorkSheetNormalViewHolder) holder).bind(currentContactId, mDataList.get(position - 1), mPermissionType, false);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty contact list still shows the header alone; the
        // list must not be null.
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header.
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setOnRecyclerItemClickListener(WorkSheetNormalViewHolder.OnMemberItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnWorkSheetMemberMoreAction(WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction onWorkSheetMemberMoreAction) {
        mOnWorkSheetMemberMoreAction = onWorkSheetMemberMoreAction;
    }

    public void setPermissionStr(String permissionStr) {
        mPermissionStr = permissionStr;
        // Redraws all rows, although only the header depends on the permission text.
        notifyDataSetChanged();
    }
}
