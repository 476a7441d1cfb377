/*
 * Shows the selected roles, held as Contact objects, as avatar-only items from the caller's list.
 * Binding sets the role data and then the current click listener each time, so a listener set
 * later reaches rows as they rebind. The caller owns the list and must notify the adapter after
 * changing it, since no copy is taken.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.RoleOnlyAvatarViewHolder;

import java.util.List;

public class SelectedRoleAdapter extends RecyclerView.Adapter<RoleOnlyAvatarViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;

    private List<Contact> mSelectedRoleList;

    private OnRoleOnlyAvatarClickListener mRoleOnlyAvatarClickListener;

    public SelectedRoleAdapter(Context context, List<Contact> selectedRoleList) {
        mContext = context;
        mSelectedRoleList = selectedRoleList;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RoleOnlyAvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same avatar-only layout as the selected contacts and groups.
        return new RoleOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RoleOnlyAvatarViewHolder holder, int position) {
        holder.bind(mSelectedRoleList.get(position));
        // Applied on every bind, so a recycled holder always carries the latest listener.
        holder.setClickListener(mRoleOnlyAvatarClickListener);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return mSelectedRoleList.size();
    }

    public void setRoleOnlyAvatarClickListener(OnRoleOnlyAvatarClickListener listener) {
        mRoleOnlyAvatarClickListener = listener;
    }
}
