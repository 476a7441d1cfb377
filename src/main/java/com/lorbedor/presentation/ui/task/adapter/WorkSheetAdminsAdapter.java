/*
 * Shows two groups of contacts in one list: the plain members from mDataList first, then, if
 * mApkMemberDataList is not empty, a title row followed by the apk members. getItemCount and
 * getItemViewType define that layout. onCreateViewHolder picks a text holder for title types and a
 * member holder for member types, and onBindViewHolder maps each position back into the right
 * list. Both lists are stored by reference, and the two listeners reach only holders created after
 * they are set.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTextviewViewHolder;

import java.util.ArrayList;

public class WorkSheetAdminsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Contact> mDataList = new ArrayList<>();
    private ArrayList<Contact> mApkMemberDataList;
    private int mPermissionType;
    private WorkSheetNormalViewHolder.OnMemberItemClickListener mOnRecyclerItemClickListener;
    private WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;
    private String mApkName;
    /**
     * Row kinds shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the values
     * must stay distinct.
     */
    private final int TYPE_TITLE_FROM_APK = 0,
            TYPE_ITEM_FROM_APK = 1,
            TYPE_NORMAL = 2,
            TYPE_ITEM_TITLE_APK_BOTTOM = 3;

    public WorkSheetAdminsAdapter(ArrayList<Contact> data, int permissionType, ArrayList<Contact> apkMemberDatas) {
        mDataList = data;
        mPermissionType = permissionType;
        mApkMemberDataList = apkMemberDatas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM_TITLE_APK_BOTTOM:
            case TYPE_TITLE_FROM_APK:
                return new WorkSheetTextviewViewHolder(parent);
            case TYPE_ITEM_FROM_APK:
            case TYPE_NORMAL:
                return new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
            default:
                return new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast holds because onCreateViewHolder built the holder class that matches the same
        // type value.
        switch (getItemViewType(position)) {
            case TYPE_TITLE_FROM_APK:
                ((WorkSheetTextviewViewHolder) holder).bind(4);
                break;
            case TYPE_ITEM_TITLE_APK_BOTTOM:
                ((WorkSheetTextviewViewHolder) holder).bind(5);
                break;
            case TYPE_NORMAL:
                ((WorkSheetNormalViewHolder) holder).bind("", mDataList.get(position), mPermissionType, false);
                break;
            case TYPE_ITEM_FROM_APK:
                WorkSheetNormalViewHolder normalViewHolder = (WorkSheetNormalViewHolder) holder;
                normalViewHolder.bindApkName(mApkName);
                // Skips the members and the title row: with 3 members, position 4 reads apk member
                // 0; with no members the title sits at 0, so position 1 reads member 0.
                normalViewHolder.bind("", mApkMemberDataList.get(position - mDataList.size() - 1), mPermissionType, true);
                break;
        }
    }

    /**
     * Example: 3 members and 2 apk members give 3 + 2 + 1 = 6 rows; with no apk members the title
     * is dropped, so 3 members give 3 rows and two empty lists give 0.
     */
    @Override
    public int getItemCount() {
        //多一个标题
        return mDataList.size() + mApkMemberDataList.size() + (mApkMemberDataList.isEmpty() ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        //普通成员为空时，标题位于首位
        if (mDataList.isEmpty()) {
            if (position == 0) {
                return TYPE_TITLE_FROM_APK;
            } else if (position <= mApkMemberDataList.size()) {
                return TYPE_ITEM_FROM_APK;
            } else {
                return TYPE_ITEM_TITLE_APK_BOTTOM;
            }
        } else {
            // With 3 members and 2 apk members: positions 0 to 2 are members, 3 is the title, and
            // 4 and 5 are apk members.
            if (position < mDataList.size()) {
                return TYPE_NORMAL;
            } else if (position == mDataList.size()) {
                return TYPE_TITLE_FROM_APK;
            } else if (position < mDataList.size() + 1 + mApkMemberDataList.size()) {
                return TYPE_ITEM_FROM_APK;
            } else {
                return TYPE_ITEM_TITLE_APK_BOTTOM;
            }
        }
    }

    /**
     * Notifies so visible apk rows rebind and pick up the new name through bindApkName.
     */
    public void setApkName(String packageName) {
        mApkName = packageName;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(WorkSheetNormalViewHolder.OnMemberItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnWorkSheetMemberMoreAction(WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction onWorkSheetMemberMoreAction) {
        this.mOnWorkSheetMemberMoreAction = onWorkSheetMemberMoreAction;
    }
}
