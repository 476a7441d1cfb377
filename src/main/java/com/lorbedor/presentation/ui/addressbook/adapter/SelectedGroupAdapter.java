/*
 * Shows the selected groups as avatar-only items, reading the caller's list in place. The avatar
 * click listener is attached once when a holder is created, not on every bind. So
 * setGroupOnlyAvatarClickListener has to be called before the first layout pass. Holders created
 * before a later call keep the previous listener.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupOnlyAvatarViewHolder;

import java.util.List;

public class SelectedGroupAdapter extends RecyclerView.Adapter<GroupOnlyAvatarViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Group> mSelectedGroupList;

    private OnGroupOnlyAvatarClickListener mOnGroupOnlyAvatarClickListener;

    public SelectedGroupAdapter(Context context, List<Group> selectedGroupList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mSelectedGroupList = selectedGroupList;
    }

    @NonNull
    @Override
    public GroupOnlyAvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GroupOnlyAvatarViewHolder holder = new GroupOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
        // Set only here at creation, unlike SelectedContactAdapter, which sets its listener on
        // each bind.
        holder.setGroupOnlyAvatarClickListener(mOnGroupOnlyAvatarClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupOnlyAvatarViewHolder holder, int position) {
        // Only the data changes on bind; the listener stays as it was at creation.
        holder.bind(mSelectedGroupList.get(position));
    }

    @Override
    public int getItemCount() {
        // Reads the size directly, so the list passed to the constructor must not be null.
        return mSelectedGroupList.size();
    }

    public void setGroupOnlyAvatarClickListener(OnGroupOnlyAvatarClickListener listener) {
        mOnGroupOnlyAvatarClickListener = listener;
    }
}
