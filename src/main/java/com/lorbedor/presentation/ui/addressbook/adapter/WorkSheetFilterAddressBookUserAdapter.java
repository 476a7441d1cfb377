/*
 * Shows a list of Contact rows in a RecyclerView, each inflated from item_contact_new and drawn by
 * a ContactViewHolder. The constructor keeps the caller's list itself rather than a copy, and
 * every count and bind reads from it. The click listener is copied into each holder when that
 * holder is created, so setOnContactItemClickListener must be called before the first layout for
 * every row to get it.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WorkSheetFilterAddressBookUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;

    /**
     * The empty list is replaced by the constructor's argument, which may be null; getItemCount
     * then reports zero, so no row is ever bound.
     */
    private List<Contact> mDataList = new ArrayList<>();
    private OnContactItemClickListener mOnContactItemClickListener;

    public WorkSheetFilterAddressBookUserAdapter(Context context, List<Contact> contacts) {
        mDataList = contacts;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactViewHolder contactViewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
        // The listener is handed to the holder once here, not in onBindViewHolder, so holders made
        // before a later setOnContactItemClickListener call keep the old value.
        contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
        return contactViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ContactViewHolder instances are bound; this adapter creates no other kind, so the
        // check never skips a row it made.
        if (holder instanceof ContactViewHolder) {
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            // bind is given false as its second argument, and hidePorjectProfession(true) is then
            // called on every row, after bind.
            contactViewHolder.bind(mDataList.get(position), false);
            contactViewHolder.hidePorjectProfession(true);
        }
	}

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }
}
