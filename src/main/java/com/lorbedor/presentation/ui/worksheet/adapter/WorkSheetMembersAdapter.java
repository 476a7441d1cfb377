/*
 * Builds a sectioned member list from two contact lists. mDataList holds the approval contacts
 * first, mApprovalSize of them, followed by ordinary members. mApkMemberDataList holds a second
 * group shown under its own header. getItemCount counts the headers each non-empty section needs
 * and stores the result in titleSize. getItemViewType and onBindViewHolder then use it to turn a
 * position into a section and an index into the right list. Headers get a text holder and contacts
 * an approval or normal holder, built with the listeners set beforehand.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetApplyMemberViewholder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetNormalViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTextviewViewHolder;

import java.util.ArrayList;

public class WorkSheetMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_TITLE_APPROVAL = 0x0;
    private final int TYPE_APPROVAL = 0x1;
    private final int TYPE_TITLE_MEMBER = 0x2;
    private final int TYPE_NORMAL = 0x3;
    private final int TYPE_TITLE_APK_MEMBER = 0x4;
    private final int TYPE_TITLE_APK_MEMBER_BOTTOM = 0x6;
    private final int TYPE_APK_MEMBER_ITEM= 0x5;
    private final int mPermissionType;
    private String currentContactId;
    private String mApkName;
    private int mApprovalSize;
    /**
     * The number of header rows, recomputed on every getItemCount call. getItemViewType and
     * onBindViewHolder read it, so they rely on getItemCount having run for the current data.
     */
    private int titleSize;
    private ArrayList<Contact> mDataList;
    private final ArrayList<Contact> mApkMemberDataList;
    private WorkSheetNormalViewHolder.OnMemberItemClickListener mOnRecyclerItemClickListener;
    private WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction mOnWorkSheetMemberMoreAction;
    private WorkSheetApplyMemberViewholder.OnApprovalMemberActionListener mOnApprovalMemberActionListener;

    public WorkSheetMembersAdapter(String currentAccountId, ArrayList<Contact> dataList, int approvalSize, int permissionType, ArrayList<Contact> apkMemberDataList) {
        currentContactId = currentAccountId;
        mDataList = dataList;
        mApkMemberDataList = apkMemberDataList;
        mPermissionType = permissionType;
        mApprovalSize = approvalSize;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE_APPROVAL:
            case TYPE_TITLE_APK_MEMBER:
            case TYPE_TITLE_APK_MEMBER_BOTTOM:
            case TYPE_TITLE_MEMBER:
                return new WorkSheetTextviewViewHolder(parent);
            case TYPE_APPROVAL:
                return new WorkSheetApplyMemberViewholder(parent, mOnRecyclerItemClickListener, mOnApprovalMemberActionListener);
            case TYPE_NORMAL:
            case TYPE_APK_MEMBER_ITEM:
                return new WorkSheetNormalViewHolder(parent, mOnRecyclerItemClickListener, mOnWorkSheetMemberMoreAction);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so each cast below matches the holder
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case TYPE_TITLE_APPROVAL:
                ((WorkSheetTextviewViewHolder) holder).bind(2);
                break;
            case TYPE_APPROVAL:
                ((WorkSheetApplyMemberViewholder) holder).bind(mDataList.get(position - 1), mPermissionType == 1 || mPermissionType == 2);
                break;
            case TYPE_TITLE_MEMBER:
                ((WorkSheetTextviewViewHolder) holder).bind(3);
                break;
            case TYPE_NORMAL:
                // With approvals, two headers (approval and member) precede ordinary members, so 2
                // is subtracted. Without approvals only the member header precedes them, so 1 is
                // subtracted.
                if (mApprovalSize > 0) {
                    ((WorkSheetNormalViewHolder) holder).bind(currentContactId, mDataList.get(position - 2), mPermissionType, false);
                } else {
                    ((WorkSheetNormalViewHolder) holder).bind(currentContactId, mDataList.get(position - 1), mPermissionType, false);
                }
                break;
            case TYPE_TITLE_APK_MEMBER:
                ((WorkSheetTextviewViewHolder) holder).bind(4);
                break;
            case TYPE_APK_MEMBER_ITEM:
                ((WorkSheetNormalViewHolder) holder).bindApkName(mApkName);
                if (mApprovalSize > 0) {
                    ((WorkSheetNormalViewHolder) holder).bind(currentContactId, mApkMemberDataList.get(position - titleSize - mDataList.size()), mPermissionType, true);
                } else if (mDataList.isEmpty()){
                    ((WorkSheetNormalViewHolder) holder).bind(currentContactId, mApkMemberDataList.get(position - 1), mPermissionType, true);
                }else {
                    ((WorkSheetNormalViewHolder) holder).bind(currentContactId, mApkMemberDataList.get(position - 2 - mDataList.size()), mPermissionType, true);
                }
                break;
            case TYPE_TITLE_APK_MEMBER_BOTTOM:
                ((WorkSheetTextviewViewHolder) holder).bind(5);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reset before counting so repeated calls do not accumulate.
        titleSize = 0;
        if (mApprovalSize > 0) {
            // The approval header is always counted when approvals exist; a member header is added
            // only when mDataList holds contacts beyond the approvals.
            titleSize = 1;
            if (!mDataList.isEmpty() && mApprovalSize != mDataList.size()) {
                titleSize += 1;
            }
            // The second-group header is counted only when that list is non-empty.
            if (!mApkMemberDataList.isEmpty()) {
                titleSize += 1;
            }
        }else {
            if (!mDataList.isEmpty()) {
                titleSize += 1;
            }
            if (!mApkMemberDataList.isEmpty()) {
                titleSize += 1;
            }
        }
        // Example: 2 approvals out of 5 contacts plus 3 second-group contacts gives 3 headers and
        // 11 rows.
        return titleSize + mDataList.size() + mApkMemberDataList.size();
    }

    public void setApprovalSize(int approvalSize) {
        mApprovalSize = approvalSize;
        // A new approval count moves every section boundary, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mApprovalSize > 0) {
            // When every contact is an approval there is no member header, so the second-group
            // header sits right after the last approval, at mDataList.size() + 1.
            if (mApprovalSize == mDataList.size()) {
                if (position == 0) {
                    return TYPE_TITLE_APPROVAL;
                } else if (position <= mDataList.size()) {
                    return TYPE_APPROVAL;
                } else if (position == mDataList.size() + 1) {
                    return TYPE_TITLE_APK_MEMBER;
                } else if (position < titleSize + mDataList.size() + mApkMemberDataList.size()) {
                    return TYPE_APK_MEMBER_ITEM;
                }else {
                    return TYPE_TITLE_APK_MEMBER_BOTTOM;
                }
            } else {
                // Mixed layout: position 0 is the approval header, 1 to mApprovalSize are
                // approvals and mApprovalSize + 1 is the member header. Members follow up to
                // mDataList.size() + 1, then the second-group header at mDataList.size() + 2, then
                // its items. With 2, 5 and 3 these are 0, 1–2, 3, 4–6, 7 and 8–10.
                if (position == 0) {
                    return TYPE_TITLE_APPROVAL;
                } else if (position < mApprovalSize + 1) {
                    return TYPE_APPROVAL;
                } else if (position == mApprovalSize + 1) {
                    return TYPE_TITLE_MEMBER;
                } else if (position < mDataList.size() + 2) {
                    return TYPE_NORMAL;
                } else if (position == mDataList.size() + 2) {
                    return TYPE_TITLE_APK_MEMBER;
                } else if (position < titleSize + mDataList.size() + mApkMemberDataList.size()) {
                    return TYPE_APK_MEMBER_ITEM;
                }else {
                    return TYPE_TITLE_APK_MEMBER_BOTTOM;
                }
            }
        } else {
            // Without approvals or contacts, the list starts directly with the second-group header
            // and its items from position 1.
            if (mDataList.isEmpty()) {
                if (position == 0) {
                    return TYPE_TITLE_APK_MEMBER;
                }  else if (position <= mApkMemberDataList.size()) {
                    return TYPE_APK_MEMBER_ITEM;
                } else {
                    return TYPE_TITLE_APK_MEMBER_BOTTOM;
                }
            }else {
                // Without approvals the member header comes first, and the second-group header
                // follows the last member at mDataList.size() + 1.
                if (position == 0) {
                    return TYPE_TITLE_MEMBER;
                } else if (position <= mDataList.size()) {
                    return TYPE_NORMAL;
                } else if (position == mDataList.size() + 1) {
                    return TYPE_TITLE_APK_MEMBER;
                } else if (position < titleSize + mDataList.size() + mApkMemberDataList.size()) {
                    return TYPE_APK_MEMBER_ITEM;
                }else {
                    return TYPE_TITLE_APK_MEMBER_BOTTOM;
                }
            }
        }
    }

    public void setApkName(String apkName) {
        // The name is pushed to every second-group row on bind, so all rows are refreshed.
        mApkName = apkName;
        notifyDataSetChanged();
    }

    /**
     * This and the other listeners are passed to holders in onCreateViewHolder, so they must be
     * set before the list creates its rows.
     */
    public void setOnApprovalMemberActionListener(WorkSheetApplyMemberViewholder.OnApprovalMemberActionListener l) {
        mOnApprovalMemberActionListener = l;
    }

    public void setOnRecyclerItemClickListener(WorkSheetNormalViewHolder.OnMemberItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public void setOnWorkSheetMemberMoreAction(WorkSheetNormalViewHolder.OnWorkSheetMemberMoreAction l) {
        mOnWorkSheetMemberMoreAction = l;
    }
}
