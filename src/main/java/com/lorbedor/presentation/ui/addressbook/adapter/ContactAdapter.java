/*
 * Backs an alphabetical contact list in a RecyclerView and supplies the fast scroller's bubble
 * letters. Each row is a contact from the shared list. A row counts as a header when its uppercase
 * initial differs from the row before it. When initials are shown, only header rows display that
 * letter. One layout serves both row kinds, so the view type only decides what text the initial
 * slot gets during binding.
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
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {

    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;

    /**
     * Fixed at construction; when false, binding neither fills nor clears the initial slot.
     */
    private boolean isShowInitial = false;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Contact> mContactList;

    private OnContactItemClickListener mOnContactItemClickListener;

    public ContactAdapter(Context context, List<Contact> contactList, boolean isShowInitial){
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mContactList = contactList;
        this.isShowInitial = isShowInitial;
    }
    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactViewHolder holder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
        holder.showTvInitial(isShowInitial);
        return holder;
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        // Set on every bind so that reused holders pick up a listener assigned after they were
        // created.
        holder.setOnContactItemClickListener(mOnContactItemClickListener);
        if (isShowInitial) {
            if (getItemViewType(position) == ITEM_TYPE_HEADER) {
                holder.setInitialChar(mContactList.get(position).getInitialUpperCase());
            } else {
                // Clears any letter a reused holder still shows from an earlier header row.
                holder.setInitialChar("");
            }
        }
        holder.bind(mContactList.get(position), false);
    }

    @Override
    public int getItemViewType(int position) {
        // Each row is compared with the previous one, so the list must already be grouped by
        // initial. For example, initials A, A, B give header, normal, header at positions 0, 1, 2.
        if (position != 0){
            Contact contact = mContactList.get(position);
            String preInitialUpperCase = mContactList.get(position - 1).getInitialUpperCase();
            return (contact.getInitialUpperCase().equals(preInitialUpperCase) ? ITEM_TYPE_NORMAL : ITEM_TYPE_HEADER);
        }
        return ITEM_TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return mContactList.size();
    }

    @Override
    public void onViewRecycled(ContactViewHolder holder) {
        super.onViewRecycled(holder);
        // Passes the avatar view to the image loader's clear call as the row is recycled, before
        // the holder is reused.
        ImageLoader.glideClear(holder.itemView.getContext(), holder.mIvAvatar);
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Out-of-range positions from the fast scroller give an empty bubble instead of an
        // exception.
        if (pos < 0 || pos >= mContactList.size()) {
            return "";
        }
        return mContactList.get(pos).getInitialUpperCase();
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }
}
