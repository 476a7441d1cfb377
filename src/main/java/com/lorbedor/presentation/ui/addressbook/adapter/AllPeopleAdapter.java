/*
 * Lists contacts in two labelled sections in one RecyclerView: common contacts first, then all
 * contacts. getItemViewType and getItemCount count a label row plus the items for each non-empty
 * section. onBindViewHolder turns a position back into a list index by subtracting the rows before
 * it. Both label types use LabelViewHolder and both contact types use ContactViewHolder, with the
 * click listener attached when a contact holder is created.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.ContactViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

/**
 * For example, with 2 common and 3 all contacts, the count is 3 + 4 = 7: common label 0, common
 * contacts 1-2, all label 3, all contacts 4-6.
 */
public class AllPeopleAdapter extends RecyclerView.Adapter {

    private static final int ITEM_TYPE_COMMON_LABEL = 0x0;
    private static final int ITEM_TYPE_COMMON_CONTACT = 0x1;
    private static final int ITEM_TYPE_ALL_LABEL = 0x2;
    private static final int ITEM_TYPE_ALL_CONTACT = 0x3;

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Contact> mComContactList;
    private List<Contact> mAllContactList;
    private OnContactItemClickListener mOnContactItemClickListener;
    private boolean isSelect = false;

    /**
     * Neither list is null-checked and both are read with size(), so both must be non-null. They
     * are stored by reference.
     */
    public AllPeopleAdapter(Context context, List<Contact> comContactList, List<Contact> allContactList, boolean isSelect) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mComContactList = comContactList;
        mAllContactList = allContactList;
        this.isSelect = isSelect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case ITEM_TYPE_COMMON_LABEL:
            case ITEM_TYPE_ALL_LABEL:
                return new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));
            case ITEM_TYPE_COMMON_CONTACT:
            case ITEM_TYPE_ALL_CONTACT:
                ContactViewHolder contactViewHolder = new ContactViewHolder(mInflater.inflate(R.layout.item_contact_new, parent, false));
                // The listener is copied in when the holder is created, so it must be set before
                // the list is first laid out.
                contactViewHolder.setOnContactItemClickListener(mOnContactItemClickListener);
                return contactViewHolder;
                default:
                    break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_TYPE_COMMON_LABEL:
                // Casts without a type check, relying on onCreateViewHolder having built the
                // matching holder for this view type.
                LabelViewHolder commonLabelViewHolder = (LabelViewHolder) holder;
                commonLabelViewHolder.setLabel(ResUtil.getStringRes(R.string.common_contact));
                break;
            case ITEM_TYPE_ALL_LABEL:
                LabelViewHolder allLabelViewHolder = (LabelViewHolder) holder;
                allLabelViewHolder.setLabel(ResUtil.getStringRes(R.string.all_contact));
                break;
            case ITEM_TYPE_COMMON_CONTACT:
                ContactViewHolder commonViewHolder = (ContactViewHolder) holder;
                // Common contacts start right after their label, so position 1 is index 0.
                commonViewHolder.bind(mComContactList.get(position - 1),false);
                break;
            case ITEM_TYPE_ALL_CONTACT:
                ContactViewHolder allViewHolder = (ContactViewHolder) holder;
                // commonSize counts the rows before the first all-contact: just the all label when
                // there are no common contacts, otherwise the common label, K contacts and the all
                // label. With K = 2, position 4 binds index 4 - 4 = 0. With K = 0, position 1
                // binds index 0.
                final int commonSize = mComContactList.size() == 0 ? 1 : mComContactList.size() + 2;
                allViewHolder.bind(mAllContactList.get(position - commonSize), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ContactViewHolder) {
            // Clears the avatar image load before the holder is reused for another row.
            ImageLoader.glideClear(holder.itemView.getContext(), ((ContactViewHolder)holder).mIvAvatar);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The common section takes positions 0 to K only when its list has K > 0 entries.
        if (mComContactList.size() != 0) {
            if (position == 0) {
                return ITEM_TYPE_COMMON_LABEL;
            }
            if (position < mComContactList.size() + 1) {
                return ITEM_TYPE_COMMON_CONTACT;
            }
        }

        if (mAllContactList.size() != 0) {
            // The all label sits at 0 when there are no common contacts, otherwise right after
            // them at K + 1. Every later position is an all contact.
            if (position == (mComContactList.size() == 0 ? 0 : mComContactList.size() + 1)) {
                return ITEM_TYPE_ALL_LABEL;
            } else {
                return ITEM_TYPE_ALL_CONTACT;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds its size plus one label row, so with both lists empty there are
        // no rows.
        return (mComContactList.size() == 0 ? 0 : mComContactList.size() + 1)
                + (mAllContactList.size() == 0 ? 0 : mAllContactList.size() + 1);
    }

    public void setOnContactItemClickListener(OnContactItemClickListener onContactItemClickListener) {
        mOnContactItemClickListener = onContactItemClickListener;
    }

}
