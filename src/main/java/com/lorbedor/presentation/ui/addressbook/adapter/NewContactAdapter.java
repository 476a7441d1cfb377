/*
 * Shows a "new contacts" list in two optional sections: pending applications and recommended
 * contacts, each led by a label row. Both lists come from the caller and are read in place, so row
 * positions are derived from their current sizes on every call. getItemCount and getItemViewType
 * share one layout: with n applications and m recommendations, rows 0..n hold the application
 * label and entries, and the recommendation label and entries follow. onBindViewHolder converts a
 * row back to a list index using the same offsets. An empty section takes no rows at all, not even
 * its label.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.viewholder.LabelViewHolder;
import com.lorbedor.presentation.ui.addressbook.viewholder.NewContactViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is declared without a holder type, so onBindViewHolder casts each holder to the
 * class that onCreateViewHolder built for that view type.
 */
public class NewContactAdapter extends RecyclerView.Adapter {
    private static final int ITEM_TYPE_APPLY_LABEL = 1;
    private static final int ITEM_TYPE_APPLY_CONTACT = 2;
    private static final int ITEM_TYPE_COMMEND_LABEL = 3;
    private static final int ITEM_TYPE_COMMEND_CONTACT = 4;

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * The constructor replaces this empty list, so the field holds whatever the caller passes in.
     */
    private List<Contact> mApplyContactList = new ArrayList<>();
    private List<Contact> mCommendContactList;

    private OnContactItemClickListener mContactItemClickListener;

    public NewContactAdapter(Context context, List<Contact> applyList, List<Contact> commendList) {
        mContext = context;
        mApplyContactList = applyList;
        mCommendContactList = commendList;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_APPLY_LABEL:
            case ITEM_TYPE_COMMEND_LABEL:
                return new LabelViewHolder(mInflater.inflate(R.layout.item_label_new, parent, false));

            case ITEM_TYPE_APPLY_CONTACT:
            case ITEM_TYPE_COMMEND_CONTACT:
                NewContactViewHolder viewHolder = new NewContactViewHolder(mInflater.inflate(R.layout.item_new_contact, parent, false));
                // The listener is copied into the holder only when it is created, so
                // setContactItemClickListener must be called before the first layout pass; holders
                // that already exist keep the old listener.
                viewHolder.setContactItemClickListener(mContactItemClickListener);
                return viewHolder;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_APPLY_LABEL:
                ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.need_pass_contact));
                break;

            case ITEM_TYPE_COMMEND_LABEL:
                ((LabelViewHolder) holder).setLabel(ResUtil.getStringRes(R.string.commend_contact));
                break;

            case ITEM_TYPE_APPLY_CONTACT:
                ((NewContactViewHolder) holder).bind(mApplyContactList.get(position - 1), position == mApplyContactList.size());
                break;

            case ITEM_TYPE_COMMEND_CONTACT:
                // Offset of the first recommendation entry: 1 when there are no applications
                // (label only), else n + 2. With n = 3, the label is row 4 and row 5 maps to index
                // 0.
                int applyPlusCount = mApplyContactList.size() == 0 ? 1 : mApplyContactList.size() + 2;
                ((NewContactViewHolder) holder).bind(mCommendContactList.get(position - applyPlusCount), position - applyPlusCount == mCommendContactList.size() - 1);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Each non-empty section adds one label row, e.g. n = 3 and m = 2 give 5 + 2 = 7 rows.
        int count = mApplyContactList.size() + mCommendContactList.size();
        if (mCommendContactList.size() != 0) {
            count++;
        }
        if (mApplyContactList.size() != 0) {
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (mApplyContactList.size() != 0) {
            // type apply label
            if (position == 0) {
                return ITEM_TYPE_APPLY_LABEL;
            }

            // Rows 1..n are application entries; any later row falls through to the recommendation
            // checks.
            if (position < mApplyContactList.size() + 1) {
                return ITEM_TYPE_APPLY_CONTACT;
            }
        }

        if (mCommendContactList.size() != 0) {
            // The recommendation label sits at row 0 with no applications, else at row n + 1;
            // every later row is a recommendation entry.
            if (position == (mApplyContactList.size() == 0 ? 0 : mApplyContactList.size() + 1)) {
                return ITEM_TYPE_COMMEND_LABEL;
            }
            return ITEM_TYPE_COMMEND_CONTACT;
        }

        // For every position below getItemCount one of the branches above returns first, so this
        // fallback is not reached while the two lists keep their sizes.
        return super.getItemViewType(position);
    }

    public void setContactItemClickListener(OnContactItemClickListener listener) {
        mContactItemClickListener = listener;
    }

    public interface OnContactItemClickListener {
        void onContactItemClick(Contact contact, int position);
        void onAgreeApply(Contact contact, int position);
        void onRefuseApply(Contact contact, final int position);
        void onAddFriendClick(Contact contact, int position);
        void onIgnoreCommendClick(Contact contact, int position);
    }
}
