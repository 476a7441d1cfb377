/*
 * Lists Group entries and feeds each group's upper-case initial to the fast scroller's bubble. It
 * can also show that initial on the first group of each run sharing it. The show-initial flag is
 * fixed at construction and applied to each holder when it is created, together with the click
 * listener. When the flag is false, no initial text is set on bind.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Group> mGroupList;
    private boolean isShowInitial = false;

    private OnGroupItemClickListener mGroupItemClickListener;

    public GroupAdapter(Context context, List<Group> groupList, boolean isShowInitial) {
        mContext = context;
        mGroupList = groupList;
        mInflater = LayoutInflater.from(context);
        this.isShowInitial = isShowInitial;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupViewHolder groupViewHolder = new GroupViewHolder(
                mInflater.inflate(R.layout.item_group_new, parent, false));
        groupViewHolder.showTvInitial(isShowInitial);
        // Holders capture the listener at creation, so set it before the list is first shown.
        groupViewHolder.setGroupItemClickListener(mGroupItemClickListener);
        return groupViewHolder;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        if (isShowInitial) {
            switch (getItemViewType(position)) {
                case ITEM_TYPE_HEADER:
                    holder.setInitialChar(mGroupList.get(position).getInitialUpperCase());
                    break;
                case ITEM_TYPE_NORMAL:
                    // Rows that are not headers get an empty initial, so a reused holder does not
                    // keep the letter from its previous row.
                    holder.setInitialChar("");
                    break;
            }
        }
        Group group = mGroupList.get(position);
        holder.bind(group);
    }

    @Override
    public int getItemCount() {
        return mGroupList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (mGroupList.get(position).getInitialUpperCase().equals(mGroupList.get(position - 1).getInitialUpperCase())) {
            return ITEM_TYPE_NORMAL;
        }
        return ITEM_TYPE_HEADER;
    }

    @Override
    public String getTextToShowInBubble(int position) {
        // Positions outside the list give an empty bubble.
        if (position < 0 || position >= mGroupList.size())
            return "";
        return mGroupList.get(position).getInitialUpperCase();
    }

    public void setGroupItemClickListener(OnGroupItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }
}
