/*
 * Lists other collaborators alphabetically, with a letter header and fast-scroll bubble text taken
 * from each contact's upper-case initial. A row is a section head when it is the first row or its
 * initial differs from the previous row's, so the data must already be sorted by initial.
 * mCopyContacts is a separate copy of the contacts that getFilter hands to a new filter object on
 * every call. The filtered result is shown through filter, and updateCopyValue replaces the copy
 * that later filtering reads from.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.adapter.filter.OtherCollaboratorsAdapterFilter;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.base.adapter.BaseLoadMoreRecyclerViewAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他协作人适配器
 */
public class OtherCollaboratorsAdapter extends BaseLoadMoreRecyclerViewAdapter<Contact, ContactViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter, Filterable {
    public static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_NORMAL = 1;
    /**
     * Read only in createHolder, so it has to be set before holders are created.
     */
    OnContactItemClickListener mOnContactItemClickListener;

    private List<Contact> mCopyContacts;

    public OtherCollaboratorsAdapter(Context context) {
        super(context);
        mCopyContacts = new ArrayList<>();
        // Copies whatever the base class holds right after construction; updateCopyValue replaces
        // this copy later.
        mCopyContacts.addAll(getDataList());
    }

    @Override
    protected void bindView(final ContactViewHolder holder, final int position) {
        if (getItemViewType(position) == ITEM_TYPE_HEADER) {
            // Only section heads show the initial letter; every other row gets an empty string, so
            // a recycled head holder does not keep a stale letter.
            holder.setInitialChar(getItem(position).getInitialUpperCase());
        } else {
            holder.setInitialChar("");
        }
        holder.bind(getItem(position), true);
    }

    @Override
    protected ContactViewHolder createHolder(ViewGroup parent, int viewType) {
        ContactViewHolder holder = new ContactViewHolder(layoutInflater.inflate(R.layout.item_contact_new, parent, false));
        holder.showTvInitial(true);
        holder.setOnContactItemClickListener(mOnContactItemClickListener);
        return holder;
    }

    @Override
    public int getViewType(int position) {
        // Compares each row with the one above it. Initials A, A, B give header, normal, header.
        if (position != 0 && getItem(position).getInitialUpperCase().equals(getItem(position - 1).getInitialUpperCase())) {
            return ITEM_TYPE_NORMAL;
        }

        return ITEM_TYPE_HEADER;
    }


    @Override
    public String getTextToShowInBubble(int pos) {
        // Out-of-range positions from the fast scroller get an empty bubble instead of an index
        // error.
        if (pos >= 0 && pos < getItemCount()) {
            return getItem(pos).getInitialUpperCase();
        }

        return "";
    }

    /**
     * Only the list is used: it becomes the displayed data and the filter string is ignored.
     */
    public void filter(List<Contact> data, String filter) {
        setData(data);
    }

    /**
     * 更新新的筛选数据
     *
     * @param data
     */
    public void updateCopyValue(List<Contact> data) {
        mCopyContacts.clear();
        mCopyContacts.addAll(data);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter over the copy list and this adapter.
        return new OtherCollaboratorsAdapterFilter(mCopyContacts, this);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ContactViewHolder) {
            ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
            // Clears the avatar image load when the row is recycled, so a late load does not land
            // on a row that now shows another contact.
            ImageLoader.glideClear(contactViewHolder.itemView.getContext(), contactViewHolder.mIvAvatar);
        }
    }

    @Override
    public void destroy() {
        getDataList().clear();
        mCopyContacts.clear();
        // After destroy the copy list is null, so updateCopyValue and getFilter must not be called
        // again.
        mCopyContacts = null;
    }

    public void setOnContactItemClickListener(OnContactItemClickListener listener) {
        mOnContactItemClickListener = listener;
    }
}
