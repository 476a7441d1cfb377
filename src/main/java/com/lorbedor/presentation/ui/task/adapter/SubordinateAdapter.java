/*
 * Lists contacts by inflating item_contact_new for each row and binding each contact with a false
 * flag. The contact click listener is set on each holder as it is created, so it must be
 * registered before the first rows are built.
 */
package com.lorbedor.presentation.ui.task.adapter;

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

public class SubordinateAdapter extends RecyclerView.Adapter<ContactViewHolder> {

    /**
     * The constructor replaces this empty list, so the list it receives must be non-null, or
     * getItemCount fails on size().
     */
    private List<? extends Contact> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnContactItemClickListener mOnContactItemClickListener;

    public SubordinateAdapter(Context context, List<? extends Contact> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactViewHolder contactViewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
        contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
        return contactViewHolder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        contactViewHolder.bind(mList.get(i), false);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener listener) {
        mOnContactItemClickListener = listener;
    }
}
