/*
 * Shows search results of one category in a RecyclerView, where the category code given to the
 * constructor picks which view holder creates and binds every row. Callers fill the list with
 * setData, which replaces it, or addData, which appends to it; both store the keyword that each
 * row receives at bind time and refresh the whole list. For code 1 only, an extra sync-tip row can
 * follow the data. getItemCount adds one to the count for it while showSyncAddressBook is true,
 * and getItemViewType marks the position just past the data.
 */
package com.lorbedor.presentation.ui.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.search.SearchRow;
import com.lorbedor.presentation.ui.chat.viewholder.SearchMessageViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.ActionListener;
import com.lorbedor.presentation.ui.search.viewholder.SearchAddressBookViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchAppsViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchGroupViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchKCViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchPostViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchRowViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SyncTipViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SearchSingleTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_DATA = 0;
    /**
     * This view type is returned only for the trailing tip row in category 1; every other row uses
     * TYPE_DATA.
     */
    public static final int TYPE_SYNC_ADDRESSBOOK = 1;

    /**
     * The list is untyped and holds whatever item class the category needs; onBindViewHolder casts
     * each item, so an item of another class causes a ClassCastException at bind time.
     */
    private final List mData = new ArrayList<>();
    private final int mType;
    private ActionListener mActionListener;
    private String mKeyword;
    /**
     * Both the public field and its setter write this flag, and getItemCount reads it on every
     * call, so the adapter must be notified after the flag changes.
     */
    public boolean showSyncAddressBook = true;

    public SearchSingleTypeAdapter(int type) {
        mType = type;
    }

    /**
     * Items are copied into the adapter's own list, so later changes to the caller's list do not
     * affect it; the new keyword also applies to every row that is bound again.
     */
    public void setData(List data, String keyword) {
        mData.clear();
        mData.addAll(data);
        mKeyword = keyword;
        notifyDataSetChanged();
    }

    /**
     * Rows that are already shown will also use the new keyword when they are bound again, because
     * only one keyword is kept.
     */
    public void addData(List data, String keyword) {
        mData.addAll(data);
        mKeyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mType) {
            // Address book search, optionally followed by the sync tip row
            case -2:
            case 1:
                // For category -2, getItemViewType always returns TYPE_DATA, so this branch builds
                // the tip holder only for category 1.
                if (viewType == TYPE_SYNC_ADDRESSBOOK) {
                    return new SyncTipViewHolder(parent, mActionListener);
                } else {
                    return new SearchAddressBookViewHolder(parent, mActionListener);
                }
            case 2:
                return new SearchGroupViewHolder(parent, mActionListener);
            case 3:
                return new SearchPostViewHolder(parent, mActionListener);
            case 4:
                return new SearchTaskViewHolder(parent, mActionListener);
            case 5:
                return new SearchKCViewHolder(parent, mActionListener);
            case 6:
                return new SearchMessageViewHolder(parent, mActionListener);
            case 7:
                return new SearchAppsViewHolder(parent, mActionListener);
            case 8:
                return new SearchRowViewHolder(parent, mActionListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mType) {
            case -2:
            case 1:
                // The tip row has no item in the list; calling getItem at position mData.size()
                // would go out of range, so only data rows are bound.
                if (getItemViewType(position) == TYPE_DATA) {
                    ((SearchAddressBookViewHolder) holder).bind((Contact) getItem(position), mKeyword);
                }
                break;
            case 2:
                ((SearchGroupViewHolder) holder).bind((GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position), mKeyword);
                break;
            case 3:
                ((SearchPostViewHolder) holder).bind((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position), mKeyword);
                break;
            case 4:
                ((SearchTaskViewHolder) holder).bind((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position), mKeyword);
                break;
            case 5:
                ((SearchKCViewHolder) holder).bind((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position), mKeyword);
                break;
            case 6:
                ((SearchMessageViewHolder) holder).bind((GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) getItem(position), mKeyword);
                break;
            case 7:
                ((SearchAppsViewHolder) holder).bind((HomeApp) mData.get(position), mKeyword);
                break;
            case 8:
                ((SearchRowViewHolder) holder).bind((SearchRow) mData.get(position), mKeyword);
                break;

        }
    }

    @Override
    public int getItemCount() {
        // For example, with 3 contacts in category 1 and the flag set, the count is 4: positions 0
        // to 2 are contacts and position 3 is the tip. Category -2 never gets the extra row.
        if (mType == 1 && showSyncAddressBook) {
            return mData.size() + 1;
        }

        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The flag is not checked here because, when it is false, the count stops before position
        // mData.size(), so this position is never asked for.
        if (mType == 1 && position == mData.size()) {
            return TYPE_SYNC_ADDRESSBOOK;
        }

        return TYPE_DATA;
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * Returns the adapter's live list, not a copy; changes made through it need a notify call
     * before they appear.
     */
    public List getData() {
        return mData;
    }

    /**
     * The listener is read only when holders are created, so it must be set before the list is
     * first laid out.
     */
    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setShowSyncAddressBook(boolean showSyncAddressBook) {
        this.showSyncAddressBook = showSyncAddressBook;
    }
}
