/*
 * Shows the selected contacts as avatar-only items, using the list the caller passes in by
 * reference. The caller must notify the adapter after adding or removing entries, because no copy
 * is taken. Each bind first hands the contact to the holder and then attaches the current avatar
 * click listener. A holder that is reused for another row gets both the new contact and the latest
 * listener.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactOnlyAvatarViewHolder;

import java.util.List;

public class SelectedContactAdapter extends RecyclerView.Adapter<ContactOnlyAvatarViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Contact> mSelectedContactList;

    private OnContactOnlyAvatarClickListener mContactOnlyAvatarClickListener;

    public SelectedContactAdapter(Context context, List<Contact> selectedContactList) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mSelectedContactList = selectedContactList;
    }

    @NonNull
    @Override
    public ContactOnlyAvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContactOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContactOnlyAvatarViewHolder holder, int position) {
        holder.bind(mSelectedContactList.get(position));
        // The listener is attached after bind on each pass, so a changed listener reaches every
        // visible row once it is rebound.
        holder.setClickListener(mContactOnlyAvatarClickListener);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null: its size is read directly.
        return mSelectedContactList.size();
    }

    public void setContactOnlyAvatarClickListener(OnContactOnlyAvatarClickListener listener) {
        mContactOnlyAvatarClickListener = listener;
    }
}
