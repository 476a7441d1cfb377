/*
 * Backs a RecyclerView that lists the contacts chosen for a worksheet control and adds one
 * trailing row that is bound with a null contact. Every row uses the same viewholder type. Each
 * bind passes the contact, the outer position, the control, the list size and the edit flag. Every
 * setter replaces its state and redraws the whole list, so the outer position, the control and the
 * permission stay the same across rows.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetControlMembersViewholder;

import java.util.ArrayList;

public class WorkSheetControlMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Contact> mDataList = new ArrayList<>();
    private WorksheetTemplateControl mControl;
    /**
     * Passed unchanged to every bound row. It defaults to 0 until setOutPos is called.
     */
    private int mOutPos;
    private boolean mHasPermissionEdit = true;

    public void setControl(WorksheetTemplateControl control) {
        this.mControl = control;
        notifyDataSetChanged();
    }

    public void setOutPos(int outPos) {
        this.mOutPos = outPos;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up on the
     * next redraw. A null list would fail in getItemCount.
     */
    public void setDataList(ArrayList<Contact> dataList, WorksheetTemplateControl control, boolean hasPermissionEdit) {
        this.mDataList = dataList;
        this.mControl = control;
        this.mHasPermissionEdit = hasPermissionEdit;
        notifyDataSetChanged();
    }

    private WorkSheetControlMembersViewholder.OnItemClickListener mOnItemClickListener;

    public WorkSheetControlMembersAdapter(WorkSheetControlMembersViewholder.OnItemClickListener onItemClickListener, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener is read here, when the holder is created, so holders that already
        // exist keep the listener they were given.
        return new WorkSheetControlMembersViewholder(parent, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof WorkSheetControlMembersViewholder) {
            // The position one past the last contact is the extra trailing row. For example, with
            // 2 contacts, position 2 gets a null contact and size 2.
            if (pos == mDataList.size()) {
                ((WorkSheetControlMembersViewholder) holder).bind(null, mOutPos, mControl, mDataList.size(), mHasPermissionEdit);
            } else {
                ((WorkSheetControlMembersViewholder) holder).bind(mDataList.get(pos), mOutPos, mControl, mDataList.size(), mHasPermissionEdit);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the contact count, so an empty list still shows the single trailing
        // row.
        return mDataList.size() + 1;
    }

    private final OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Only affects viewholders created after this call, since onCreateViewHolder hands over the
     * listener current at that time.
     */
    public void setOnItemClickListener(WorkSheetControlMembersViewholder.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
