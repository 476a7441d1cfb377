/*
 * Lists external collaborator users as contact rows from a public list that the caller owns and
 * may replace. Each bind passes false to the holder and attaches the current click listener. A
 * null list is treated as empty. The adapter is declared without a holder type, so binding checks
 * the holder's class before casting it.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;

import java.util.ArrayList;

/**
 * Description 外协用户
 */

public class SelectExternalPortUserAdapter extends RecyclerView.Adapter {
    private OnContactItemClickListener mOnContactItemClickListener;
    public ArrayList<Contact> mDataList = new ArrayList<>();

    public SelectExternalPortUserAdapter(ArrayList<Contact> list) {
        mDataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so no Context is stored.
        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContactViewHolder) {
            ((ContactViewHolder) holder).bind(mDataList.get(position), false);
            ((ContactViewHolder) holder).setOnContactItemClickListener(mOnContactItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    public void setOnContactItemClickListener(OnContactItemClickListener listener) {
        mOnContactItemClickListener = listener;
    }
}
