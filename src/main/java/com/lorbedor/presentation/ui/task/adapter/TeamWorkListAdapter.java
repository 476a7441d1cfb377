/*
 * Shows two groups of working members in one RecyclerView, a "most" group and an "all" group, each
 * headed by a label row. getItemCount, getItemViewType and onBindViewHolder each branch on which
 * lists are non-empty, and they must agree on one layout: the most label, the most members, then
 * the all label and the all members. Label rows are TextViewHolders with fixed text, and member
 * rows are ContactViewHolders that carry the click listener. When both lists are empty there are
 * no rows.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.viewholders.TextViewHolder;
import com.lorbedor.data.model.net.task.TaskWorkingMember;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Choose All Person working on Adapter.
 *
 */
public class TeamWorkListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The constructor replaces both initial lists with the caller's lists, held by reference.
     */
    private List<TaskWorkingMember> mMostList = new ArrayList<>();
    private List<TaskWorkingMember> mAllList = new ArrayList<>();
    /**
     * This is passed to each ContactViewHolder only at creation, so setWorkingMemberClickListener
     * must be called before the first member rows are created.
     */
    private OnContactItemClickListener mOnContactItemClickListener;


    public TeamWorkListAdapter(Context context, List<TaskWorkingMember> mostList, List<TaskWorkingMember> allList) {
        this.mMostList = mostList;
        this.mAllList = allList;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactViewHolder contactViewHolder;
        TextViewHolder textViewHolder;
        View view;
        switch (viewType) {
            case Type.TYPE_LABEL_MOST:
                // Both label types inflate the same layout, and only the text set in
                // onBindViewHolder tells them apart.
                view = LayoutInflater.from(mContext).inflate(R.layout.item_project_top_label, parent, false);
                textViewHolder = new TextViewHolder(view, Gravity.START, null, null);
                return textViewHolder;
            case Type.TYPE_LABEL_ALL:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_project_top_label, parent, false);
                textViewHolder = new TextViewHolder(view, Gravity.START, null, null);
                return textViewHolder;
            case Type.TYPE_MEMBER:

                contactViewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
                contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
                return contactViewHolder;
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextViewHolder textViewHolder;
        // 根据不同的Item类型绑定数据
        switch (getItemViewType(position)) {
            case Type.TYPE_LABEL_MOST:
                if (holder instanceof TextViewHolder) {
                    textViewHolder = (TextViewHolder) holder;
                    textViewHolder.tv.setText(R.string.most_working_member);
                    textViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_chat));
                }
                break;
            case Type.TYPE_LABEL_ALL:
                if (holder instanceof TextViewHolder) {
                    textViewHolder = (TextViewHolder) holder;
                    textViewHolder.tv.setText(R.string.all_working_member);
                    textViewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_chat));
                }

                break;
            case Type.TYPE_MEMBER:
                if (holder instanceof ContactViewHolder) {
                    ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
                    // The three conditions below are mutually exclusive, so at most one replaces
                    // this empty placeholder.
                    TaskWorkingMember workingMemberAll = new TaskWorkingMember();
                    if (mMostList.size() > 0 && mAllList.size() > 0) { // 有上下两头的分组情况
                        // With 2 most and 3 all members, positions 1–2 are most members at index
                        // position−1, and position 3 is the all label. Positions 4–6 map through
                        // position−2−2 to all indices 0–2.
                        if (position > mMostList.size()) { // 为全部成员列表
                            workingMemberAll = mAllList.get(position - mMostList.size() - 2);
                        } else { // 为最合适
                            workingMemberAll = mMostList.get(position - 1);
                        }
                    }
                    if (mMostList.size() == 0 && mAllList.size() > 0) { // 只有全部成员列表
                        // When only the all group exists, its label is at 0, so position p is
                        // index p−1.
                        workingMemberAll = mAllList.get(position - 1);
                    }
                    if (mMostList.size() > 0 && mAllList.size() == 0) { // 只有最合适

                        workingMemberAll = mMostList.get(position - 1);
                    }
                    contactViewHolder.bind(workingMemberAll);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (mMostList.size() > 0 && mAllList.size() > 0) { // 有上下两头的分组情况
            // The two label rows are added to the combined member count, so 2 most and 3 all
            // members give 7 rows.
            return mAllList.size() + mMostList.size() + 2;
        } else if (mMostList.size() == 0 && mAllList.size() > 0) {
            return mAllList.size() + 1;
        } else if (mMostList.size() > 0 && mAllList.size() == 0) {
            return mMostList.size() + 1;
        } else if (mMostList.size() == 0 && mAllList.size() == 0) {
            // Both lists are empty here, so this returns 0.
            return mAllList.size();
        }
        return 0;
    }

    /**
     * 指定position 位置，return不同的viewtype
     */
    @Override
    public int getItemViewType(int position) {
        // The all label comes right after the last most member, at index mostSize+1.
        if (mMostList.size() > 0 && mAllList.size() > 0) { // 有上下两头的分组情况
            if (position == 0) {
                return Type.TYPE_LABEL_MOST;
            } else if (position == (mMostList.size() + 1)) {
                return Type.TYPE_LABEL_ALL;
            } else {
                return Type.TYPE_MEMBER;
            }
        } else if (mMostList.size() == 0 && mAllList.size() > 0) {
            if (position == 0) {
                return Type.TYPE_LABEL_ALL;
            } else {
                return Type.TYPE_MEMBER;
            }
        } else if (mMostList.size() > 0 && mAllList.size() == 0) {
            if (position == 0) {
                return Type.TYPE_LABEL_MOST;
            } else {
                return Type.TYPE_MEMBER;
            }
        }

        // This is reached only when both lists are empty, and in that case getItemCount returns 0.
        return -1;
    }

    /**
     * view type
     */

    @IntDef({Type.TYPE_LABEL_MOST, Type.TYPE_LABEL_ALL, Type.TYPE_MEMBER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        // These are the view types that getItemViewType returns and that both onCreateViewHolder
        // and onBindViewHolder switch on.
        int TYPE_LABEL_MOST = 0;
        int TYPE_LABEL_ALL = 1;
        int TYPE_MEMBER = 2;
    }

    /**
     * Only holders created after this call receive the listener.
     */
    public void setWorkingMemberClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }
}
