/*
 * Shows a contact's project cards in a RecyclerView, one row per list entry. Every row inflates
 * the same layout. Binding passes the row's project together with the contact name given at
 * construction, so all rows share that one name.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.contact.ContactProject;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactCompanyCardViewHolder;

import java.util.List;

public class ContactCompanyCardAdapter extends RecyclerView.Adapter<ContactCompanyCardViewHolder> {

    private Context mContext;
    /**
     * Held by reference and its size is the row count, so any change to it must be followed by a
     * notify call on this adapter.
     */
    private List<ContactProject> mProjectCardList;
    private LayoutInflater mInflater;
    private String mContactName;

    public ContactCompanyCardAdapter(Context context, List<ContactProject> list, String contactName){
        super();
        mContext = context;
        mProjectCardList = list;
        mContactName = contactName;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ContactCompanyCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactCompanyCardViewHolder holder = new ContactCompanyCardViewHolder(mInflater.inflate(R.layout.item_contact_companys, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactCompanyCardViewHolder holder, int position) {
        holder.bind(mProjectCardList.get(position), mContactName);
    }

    @Override
    public int getItemCount() {
        return mProjectCardList.size();
    }
}
