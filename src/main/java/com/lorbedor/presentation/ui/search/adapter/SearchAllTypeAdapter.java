/*
 * Builds the flat row list of a combined search result screen from one GlobalSearch object. The
 * sections are apps, rows, contacts, groups, posts, tasks, KC nodes and chat messages, each a
 * label row followed by at most MAX_SHOW_COUNT items, plus extra rows for an address book sync tip
 * and a network loading or error state. getCountByType gives each section's size, and
 * getItemViewType, getItem and getItemCount all walk the sections in the same fixed order with a
 * running offset, so they must stay in step. setData and setOnlySearchRowTitle refresh the list
 * while the other setters do not. Clicks from every view holder come back through
 * ActionListenerImpl, which turns the position back into a view type and forwards it to the
 * outside ActionListener.
 */
package com.lorbedor.presentation.ui.search.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.search.SearchRow;
import com.lorbedor.presentation.ui.chat.viewholder.SearchMessageViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.LoadingViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.ReSearchViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchAddressBookViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchAppsViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchGroupViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchKCViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchLabelViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchPostViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchRowViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchTaskViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SearchViewMoreViewHolder;
import com.lorbedor.presentation.ui.search.viewholder.SyncTipViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The holder type varies by row, so every bind and every click casts the holder and the item
 * according to the code returned by getItemViewType.
 */
public class SearchAllTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types share one int space. Codes 1 to 8 are the item rows of each section (1 contacts,
     * 2 groups, 3 posts, 4 tasks, 5 KC nodes, 6 chat messages, 7 apps, 8 rows), so the TYPE_
     * constants must never take those values or each other's.
     */
    private static final int TYPE_USER_LABEL = 10;
    private static final int TYPE_GROUP_LABEL = 11;
    private static final int TYPE_POST_LABEL = 12;
    private static final int TYPE_TASK_LABEL= 13;
    private static final int TYPE_KC_LABEL = 14;
    private static final int TYPE_CHAT_LABEL = 15;
    /**
     * The rows label uses 40, which keeps it apart from the 10 to 15 label run and the 20 to 30
     * range below.
     */
    private static final int TYPE_ROWS_LABEL = 40;

    /**
     * Each MORE type pairs with the label of the same section. Both create the shared view-more
     * holder, and both trigger onLoadMore with that section's code in the click handler.
     */
    private static final int TYPE_USER_MORE = 20;
    private static final int TYPE_GROUP_MORE = 21;
    private static final int TYPE_POST_MORE = 22;
    private static final int TYPE_TASK_MORE = 23;
    private static final int TYPE_KC_MORE = 24;
    private static final int TYPE_CHAT_MORE = 25;

    /**
     * Status rows, placed after the contacts section when mNetDataStatus is WAITING or ERROR.
     */
    private static final int TYPE_NET_DATA_WAITING = 26;
    private static final int TYPE_NET_DATA_ERROR = 27;
    /**
     * Sync tip row that follows the listed contacts when no more than MAX_SHOW_COUNT contacts are
     * shown.
     */
    private static final int TYPE_SYNC_ADDRESSBOOK = 28;

    private static final int TYPE_APP_LABEL = 29;
    private static final int TYPE_APP_MORE = 30;

    /**
     * Current result. It is null before the first setData, and then every section count is 0, so
     * the list is empty unless a status row is set.
     */
    private GlobalSearch mGlobalSearch;
    /**
     * Outside receiver for clicks. It may stay null, in which case ActionListenerImpl drops the
     * events.
     */
    private ActionListener mActionListener;
    /**
     * Upper bound on the items shown per section. A section with more results shows this many
     * items plus its label, so 7 groups take 4 rows.
     */
    public static final int MAX_SHOW_COUNT = 3;
    /**
     * Passed to the item holders and the re-search holder when they are bound.
     */
    private String mKeyword;
    /**
     * A single instance is shared by every holder the adapter creates.
     */
    private final ActionListenerImpl mActionListenerImpl = new ActionListenerImpl();
    /**
     * Read once in the constructor and handed to every label holder, so later changes to the
     * stored preference do not reach an existing adapter.
     */
    private final Company mCurrentCompany;

    /**
     * Any value other than NORMAL adds one row to getItemCount. The setter does not refresh the
     * list.
     */
    @NetDataStatus
    private int mNetDataStatus = NetDataStatus.NORMAL;
    //0为所有
    private int mSearchType = 0;

    /**
     * Needs the application singleton to be ready, because the company is read from its
     * preferences here.
     */
    public SearchAllTypeAdapter() {
        mCurrentCompany = getHomeSelectedCompany();
    }

    /**
     * Parses the company stored as JSON under the preference key. It returns null when nothing is
     * stored or when Gson throws, and the exception is only printed.
     */
    private Company getHomeSelectedCompany() {
        String homeCompanyJson = LorbedorApp.getInstance().getApplicationComponent().preferenceManager().uGet("my_home_app_company_json", "");
        if (!TextUtils.isEmpty(homeCompanyJson)) {
            try {
                Gson gson = new Gson();
                return gson.fromJson(homeCompanyJson, Company.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Replaces the result and the keyword together, then redraws every row, because any section
     * size may have changed. Passing null data empties all sections.
     */
    public void setData(GlobalSearch data, String keyword) {
        mGlobalSearch = data;
        mKeyword = keyword;
        this.notifyDataSetChanged();
    }

    /**
     * Every label type shares SearchLabelViewHolder, which learns its section from the code passed
     * to bind. A type outside these cases, such as the -1 from getItemViewType, falls through to
     * the null return.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_USER_LABEL:
            case TYPE_APP_LABEL:
            case TYPE_ROWS_LABEL:
            case TYPE_GROUP_LABEL:
            case TYPE_POST_LABEL:
            case TYPE_TASK_LABEL:
            case TYPE_KC_LABEL:
            case TYPE_CHAT_LABEL: {
                return new SearchLabelViewHolder(parent, mActionListenerImpl);
            }
            case 1:
                return new SearchAddressBookViewHolder(parent, mActionListenerImpl);
            case TYPE_SYNC_ADDRESSBOOK: {
                return new SyncTipViewHolder(parent, mActionListenerImpl);
            }
            case 7:
                return new SearchAppsViewHolder(parent, mActionListenerImpl);
            case 8:
                return new SearchRowViewHolder(parent, mActionListenerImpl);
            case 2: {
                return new SearchGroupViewHolder(parent, mActionListenerImpl);
            }
            case 3: {
                return new SearchPostViewHolder(parent, mActionListenerImpl);
            }
            case 4: {
                return new SearchTaskViewHolder(parent, mActionListenerImpl);
            }
            case 5: {
                return new SearchKCViewHolder(parent, mActionListenerImpl);
            }
            case 6: {
                return new SearchMessageViewHolder(parent, mActionListenerImpl);
            }
            case TYPE_USER_MORE:
            case TYPE_APP_MORE:
            case TYPE_GROUP_MORE:
            case TYPE_POST_MORE:
            case TYPE_TASK_MORE:
            case TYPE_KC_MORE:
            case TYPE_CHAT_MORE: {
                return new SearchViewMoreViewHolder(parent, mActionListenerImpl);
            }
            // The loading row takes no listener and is never bound below.
            case TYPE_NET_DATA_WAITING: {
                return new LoadingViewHolder(parent);
            }
            case TYPE_NET_DATA_ERROR: {
                return new ReSearchViewHolder(parent, mActionListenerImpl);
            }
        }
        return null;
    }

    /**
     * Looks the view type up again from the position and casts the holder and the item to match.
     * The casts rely on onCreateViewHolder and getItem using the same type codes.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // True when this is the last row or when the next row has the same type. With two groups
        // followed by a posts label, the first group gets true and the second gets false. An item
        // at the very end of the list gets true.
        boolean isCurrentEqualNextType = (position == this.getItemCount() - 1)
                ||  itemViewType == getItemViewType(position + 1);
        switch (itemViewType) {
            // Labels receive the section code and the full result count, not the capped number of
            // rows shown. Apps and contacts use their list sizes, rows use mRowsTotalCount, and
            // the other sections use the wrapper's count field.
            case TYPE_APP_LABEL: {
                ((SearchLabelViewHolder) holder).bind(7, mGlobalSearch.mApps.size(), position, mGlobalSearch, mCurrentCompany);
                break;
            }
            case TYPE_ROWS_LABEL: {
                ((SearchLabelViewHolder) holder).bind(8, mGlobalSearch.mRowsTotalCount, position, mGlobalSearch, mCurrentCompany);
                break;
            }
            case TYPE_USER_LABEL: {
                ((SearchLabelViewHolder) holder).bind(1, mGlobalSearch.mContacts.size(), position, mGlobalSearch, mCurrentCompany);
                break;
            }
            case TYPE_GROUP_LABEL: {
                ((SearchLabelViewHolder) holder).bind(2, mGlobalSearch.groups.count, position, mGlobalSearch, mCurrentCompany);
                break;
            }
            case TYPE_POST_LABEL: {
                ((SearchLabelViewHolder) holder).bind(3, mGlobalSearch.posts.count, position, mGlobalSearch, mCurrentCompany);
                break;
            }
            case TYPE_TASK_LABEL: {
                ((SearchLabelViewHolder) holder).bind(4, mGlobalSearch.tasks.count, position, mGlobalSearch, mCurrentCompany);
                break;
            }
            case TYPE_KC_LABEL: {
                ((SearchLabelViewHolder) holder).bind(5, mGlobalSearch.kcnodes.count, position, mGlobalSearch, mCurrentCompany);
                break;
            }
            case TYPE_CHAT_LABEL: {
                ((SearchLabelViewHolder) holder).bind(6, mGlobalSearch.chats.count, position, mGlobalSearch, mCurrentCompany);
                break;
            }
            // Item rows fetch their entry through getItem, which walks the same section offsets as
            // getItemViewType.
            case 1:
                ((SearchAddressBookViewHolder) holder).bind((Contact) getItem(position), mKeyword);
                break;
            case 7:
                ((SearchAppsViewHolder) holder).bind((HomeApp) getItem(position), mKeyword);
                break;
            case 8:
                ((SearchRowViewHolder) holder).bind((SearchRow) getItem(position), mKeyword);
                break;
            // Group, post, task, KC and message holders also get isCurrentEqualNextType; contact,
            // app and row holders do not.
            case 2:
                ((SearchGroupViewHolder) holder).bind((GlobalSearch.GroupsWrapperEntity.GroupsEntity)getItem(position),
                        isCurrentEqualNextType, mKeyword);
                break;
            case 3:
                ((SearchPostViewHolder) holder).bind((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position),
                        isCurrentEqualNextType, mKeyword);
                break;
            case 4:
                ((SearchTaskViewHolder) holder).bind((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position),
                        isCurrentEqualNextType, mKeyword);
                break;
            case 5:
                ((SearchKCViewHolder) holder).bind((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position),
                        isCurrentEqualNextType, mKeyword);
                break;
            case 6:
                ((SearchMessageViewHolder) holder).bind((GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) getItem(position),
                        isCurrentEqualNextType, mKeyword);
                break;
            // The error row is the only status row bound here. The loading and sync tip holders
            // get no data.
            case TYPE_NET_DATA_ERROR: {
                ((ReSearchViewHolder) holder).bind(mKeyword);
                break;
            }
        }
    }

    /**
     * Walks the sections in order, with currentAppPosition marking the start of the current one.
     * That start is the section's label, the positions after it are its items, and the size from
     * getCountByType is added before moving on. Example with 2 apps, no rows under search type 0,
     * 5 contacts and 1 group, with status NORMAL: 0 is the app label, 1-2 are apps, 3 is the rows
     * label, 4 is the contacts label, 5-7 are contacts, 8 is the groups label and 9 is the group.
     */
    @Override
    public int getItemViewType(int position) {
        int currentAppPosition = 0;

        //Apps
        int appCount = getCountByType(7);
        // The appCount > 0 test keeps an empty apps section from claiming any position.
        if (position < appCount && appCount > 0) {
            if (position == currentAppPosition) {
                return TYPE_APP_LABEL;
            }
            // Moves past the label. Every position inside the section returns below, so this
            // increment never shifts the later sections.
            currentAppPosition ++;
            if (position > 0 && position < (currentAppPosition + appCount - 1)) {
                return 7;
            }
        }
        //Rows
        currentAppPosition += appCount;
        int rowsCount = getCountByType(8);
        // The rows section is present whenever the search type is not 1. With no rows it is a lone
        // label, because getCountByType(8) then returns 1.
        if (position < currentAppPosition + rowsCount && rowsCount > 0) {
            if (position == currentAppPosition) {
                return TYPE_ROWS_LABEL;
            }
            currentAppPosition ++;
            if (position > (currentAppPosition - 1) && position < (currentAppPosition +  rowsCount - 1)) {
                return 8;
            }
        }
        //Contacts：
        currentAppPosition += rowsCount;
        int contactsCount = getCountByType(1);
        if (position < currentAppPosition + contactsCount && contactsCount > 0) {
            if (position == currentAppPosition) {
                return TYPE_USER_LABEL;
            }
            // The sync tip sits right after the listed contacts. With 2 contacts starting at 4 it
            // lands at 4+2+1 = 7, the last of that section's 4 rows. With more than MAX_SHOW_COUNT
            // contacts this position lies past the section, so no tip is shown.
            if (position == currentAppPosition + mGlobalSearch.mContacts.size() + 1) {
                return TYPE_SYNC_ADDRESSBOOK;
            }
            currentAppPosition ++;
            if (position > (currentAppPosition - 1) && position < (currentAppPosition + contactsCount)) {
                return 1;
            }
        }
        // The status row is checked at the first position after contacts. The offset below does
        // not add a row for it, so while the status is WAITING or ERROR that row takes the
        // position where the groups label would otherwise start.
        if (position == (currentAppPosition + contactsCount)) {
            if (mNetDataStatus == NetDataStatus.WAITING) {
                return TYPE_NET_DATA_WAITING;
            } else if (mNetDataStatus == NetDataStatus.ERROR) {
                return TYPE_NET_DATA_ERROR;
            }
        }
        //Labels and items：
        currentAppPosition += contactsCount;

        //Groups
        int groupsCount = getCountByType(2);
        // Groups, posts, tasks, KC nodes and chats repeat the apps pattern. Each section is absent
        // when its wrapper is null or reports a count of 0.
        if (position < currentAppPosition + groupsCount && groupsCount > 0) {
            if (position == currentAppPosition) {
                return TYPE_GROUP_LABEL;
            }
            currentAppPosition ++;
            if (position > (currentAppPosition - 1) && position < (currentAppPosition + groupsCount - 1)) {
                return 2;
            }
        }

        //Posts
        currentAppPosition += groupsCount;

        int postsCount = getCountByType(3);
        if (position < currentAppPosition + postsCount && postsCount > 0) {
            if (position == currentAppPosition) {
                return TYPE_POST_LABEL;
            }
            currentAppPosition ++;

            if (position > (currentAppPosition - 1) && position < (currentAppPosition + postsCount - 1)) {
                return 3;
            }
        }

        //Tasks
        currentAppPosition += postsCount;

        int tasksCount = getCountByType(4);
        if (position < currentAppPosition + tasksCount && tasksCount > 0) {
            if (position == currentAppPosition) {
                return TYPE_TASK_LABEL;
            }
            currentAppPosition ++;
            if (position > (currentAppPosition - 1) && position < (currentAppPosition + tasksCount - 1)) {
                return 4;
            }
        }
        //KC
        currentAppPosition += tasksCount;

        int kcCount = getCountByType(5);
        if (position < currentAppPosition + kcCount && kcCount > 0) {
            if (position == currentAppPosition) {
                return TYPE_KC_LABEL;
            }
            currentAppPosition ++;
            if (position > (currentAppPosition - 1) && position < (currentAppPosition + kcCount - 1)) {
                return 5;
            }
        }
        //Chats
        currentAppPosition += kcCount;
        int chatsCount = getCountByType(6);
        if (position < currentAppPosition + chatsCount && chatsCount > 0) {
            if (position == currentAppPosition) {
                return TYPE_CHAT_LABEL;
            }
            currentAppPosition ++;
            if (position > (currentAppPosition - 1) && position < (currentAppPosition + chatsCount - 1)) {
                return 6;
            }
        }
        // Positions that no section matches give -1.
        return -1;
    }

    /**
     * Returns the sum of the section sizes, each already including its label and, for contacts,
     * the sync tip, plus one for a loading or error row. The example in getItemViewType gives
     * 3+1+4+2 = 10 rows, or 11 while waiting.
     */
    @Override
    public int getItemCount() {
        int appCount = getCountByType(7);
        int rowsCount = getCountByType(8);
        int contactsCount = getCountByType(1);
        int groupsCount = getCountByType(2);
        int postsCount = getCountByType(3);
        int tasksCount = getCountByType(4);
        int kcCount = getCountByType(5);
        int chatsCount = getCountByType(6);


        int count =  appCount + rowsCount + contactsCount + groupsCount + postsCount + tasksCount + kcCount + chatsCount;
        count += mNetDataStatus != NetDataStatus.NORMAL ? 1 : 0;
        return count;
    }

    /**
     * Returns the number of rows a section takes, label included, for the section codes 1 to 8.
     * Every section returns 0 while there is no data.
     */
    private int getCountByType(int type) {
        if (mGlobalSearch == null) {
            return 0;
        }
        switch (type) {
            case 7: {
                if (mGlobalSearch.mApps != null && !mGlobalSearch.mApps.isEmpty()) {
                    // Capped at MAX_SHOW_COUNT items plus the label: 2 apps give 3 rows, and 6
                    // apps give 4.
                    return mGlobalSearch.mApps.size() > MAX_SHOW_COUNT ? MAX_SHOW_COUNT + 1 : mGlobalSearch.mApps.size() + 1;
                }
                return 0;
            }
            case 8: {
                // Search type 1 hides the rows section entirely; any other type shows at least its
                // label.
                if (mSearchType == 1) {
                    return 0;
                }
                if (mGlobalSearch.mRows != null && !mGlobalSearch.mRows.isEmpty()) {
                    return mGlobalSearch.mRows.size() > MAX_SHOW_COUNT ? MAX_SHOW_COUNT + 1 : mGlobalSearch.mRows.size() + 1;
                }
                // The section is a label only when the rows list is null or empty.
                return 1;
            }
            case 1: {
                // label + contacts + sync tip
                if (mGlobalSearch.mContacts != null) {
                    // Up to MAX_SHOW_COUNT contacts add a label and a sync tip, so 2 contacts give
                    // 4 rows and an empty list gives 2 (label and tip). More contacts give the
                    // label plus 3 items and no tip. A null list hides the section.
                    return mGlobalSearch.mContacts.size() > MAX_SHOW_COUNT ? MAX_SHOW_COUNT + 1 : mGlobalSearch.mContacts.size() + 2;
                }
                return 0;
            }
            case 2: {
                // Presence is decided by the count field, while the shown size comes from the
                // list. With a count above 0 and an empty list, the section is just a label.
                if (mGlobalSearch.groups != null && mGlobalSearch.groups.count > 0) {
                    return mGlobalSearch.groups.groups.size() > MAX_SHOW_COUNT ? MAX_SHOW_COUNT + 1 : mGlobalSearch.groups.groups.size() + 1;
                }
                break;
            }
            case 3: {
                if (mGlobalSearch.posts != null && mGlobalSearch.posts.count > 0) {
                    return mGlobalSearch.posts.posts.size() > MAX_SHOW_COUNT ? MAX_SHOW_COUNT + 1 : mGlobalSearch.posts.posts.size() + 1;
                }
                break;
            }
            case 4: {
                if (mGlobalSearch.tasks != null && mGlobalSearch.tasks.count > 0) {
                    return mGlobalSearch.tasks.tasks.size() > MAX_SHOW_COUNT ? MAX_SHOW_COUNT + 1 : mGlobalSearch.tasks.tasks.size() + 1;
                }
                break;
            }
            case 5: {
                if (mGlobalSearch.kcnodes != null && mGlobalSearch.kcnodes.count > 0) {
                    return mGlobalSearch.kcnodes.kcnodes.size() > MAX_SHOW_COUNT ? MAX_SHOW_COUNT + 1 : mGlobalSearch.kcnodes.kcnodes.size() + 1;
                }
                break;
            }
            case 6: {
                if (mGlobalSearch.chats != null && mGlobalSearch.chats.count > 0) {
                    return mGlobalSearch.chats.chatMsgs.size() > MAX_SHOW_COUNT ? MAX_SHOW_COUNT + 1 : mGlobalSearch.chats.chatMsgs.size() + 1;
                }
                break;
            }
        }

        // Codes outside 1 to 8, and sections without results, end here.
        return 0;
    }


    /**
     * Maps a position to the entry behind an item row by walking the same section order as
     * getItemViewType. Within a section the index is the position minus the section start, minus
     * one for the label. With 2 apps and a lone rows label, contacts start at 4, so position 6
     * returns mContacts.get(1). Within this class it is called only for positions whose view type
     * is an item code.
     */
    public Object getItem(int position) {

        int currentAppPosition = 0;

        //Apps
        int appCount = getCountByType(7);
        // The size test skips a section whose list is empty, so a label-only section never indexes
        // its list.
        if (position < currentAppPosition + appCount && appCount > 0 && mGlobalSearch.mApps.size() > 0) {
            if (appCount == 5) {
                if (position > (currentAppPosition) && position < ((currentAppPosition + appCount) - 1)) {
                    return mGlobalSearch.mApps.get(position - 1);
                }
            } else {
                if (position > (currentAppPosition) && position < (currentAppPosition + appCount)) {
                    return mGlobalSearch.mApps.get(position - 1);
                }
            }
        }
        //Rows
        currentAppPosition += appCount;
        int rowCount = getCountByType(8);
        if (position < currentAppPosition + rowCount && rowCount > 0 && mGlobalSearch.mRows.size() > 0) {
            if (rowCount == 5) {
                if (position > (currentAppPosition) && position < ((currentAppPosition + rowCount) - 1)) {
                    return mGlobalSearch.mRows.get(position - currentAppPosition - 1);
                }
            } else {
                if (position > (currentAppPosition) && position < (currentAppPosition + rowCount)) {
                    return mGlobalSearch.mRows.get(position - currentAppPosition - 1);
                }
            }
        }
        //联系人
        currentAppPosition += rowCount;
        int contatsCount = getCountByType(1);
        // Unlike getItemViewType, this walk has no status row, so the sections after contacts
        // start where the contacts end.
        if (position < currentAppPosition + contatsCount && contatsCount > 0 && mGlobalSearch.mContacts.size() > 0) {
            if (contatsCount == 5) {
                if (position > (currentAppPosition) && position < ((currentAppPosition + contatsCount) - 1)) {
                    return mGlobalSearch.mContacts.get(position - currentAppPosition - 1);
                }
            } else {
                if (position > (currentAppPosition) && position < (currentAppPosition + contatsCount)) {
                    return mGlobalSearch.mContacts.get(position - currentAppPosition - 1);
                }
            }
        }

        //房间
        currentAppPosition += contatsCount;
        int groupCount = getCountByType(2);
        // getCountByType returns non-zero only for a non-null wrapper, and the && order evaluates
        // it first, so the nested list is read only when the wrapper exists.
        if (position < currentAppPosition + groupCount && groupCount > 0 && mGlobalSearch.groups.groups.size() > 0) {
            if (groupCount == 5) {
                if (position > (currentAppPosition) && position < ((currentAppPosition + groupCount) - 1)) {
                    return mGlobalSearch.groups.groups.get(position - currentAppPosition - 1);
                }
            } else {
                if (position > (currentAppPosition) && position < (currentAppPosition + groupCount)) {
                    return mGlobalSearch.groups.groups.get(position - currentAppPosition - 1);
                }
            }
        }
        //动态
        currentAppPosition += groupCount;
        int postCount = getCountByType(3);
        if (position < currentAppPosition + postCount && postCount > 0 && mGlobalSearch.posts.posts.size() > 0) {
            if (postCount == 5) {
                if (position > (currentAppPosition) && position < ((currentAppPosition + postCount) - 1)) {
                    return mGlobalSearch.posts.posts.get(position - currentAppPosition - 1);
                }
            } else {
                if (position > (currentAppPosition) && position < (currentAppPosition + postCount)) {
                    return mGlobalSearch.posts.posts.get(position - currentAppPosition - 1);
                }
            }
        }
        //任务
        currentAppPosition += postCount;
        int taskCount = getCountByType(4);
        if (position < currentAppPosition + taskCount && taskCount > 0 && mGlobalSearch.tasks.tasks.size() > 0) {
            if (taskCount == 5) {
                if (position > (currentAppPosition) && position < ((currentAppPosition + taskCount) - 1)) {
                    return mGlobalSearch.tasks.tasks.get(position - currentAppPosition - 1);
                }
            } else {
                if (position > (currentAppPosition) && position < (currentAppPosition + taskCount)) {
                    return mGlobalSearch.tasks.tasks.get(position - currentAppPosition - 1);
                }
            }
        }
        //知识库
        currentAppPosition += taskCount;
        int kcCount = getCountByType(5);
        if (position < currentAppPosition + kcCount && kcCount > 0 && mGlobalSearch.kcnodes.kcnodes.size() > 0) {
            if (kcCount == 5) {
                if (position > (currentAppPosition) && position < ((currentAppPosition + kcCount) - 1)) {
                    return mGlobalSearch.kcnodes.kcnodes.get(position - currentAppPosition - 1);
                }
            } else {
                if (position > (currentAppPosition) && position < (currentAppPosition + kcCount)) {
                    return mGlobalSearch.kcnodes.kcnodes.get(position - currentAppPosition - 1);
                }
            }
        }
        //消息
        currentAppPosition += kcCount;
        int chatCount = getCountByType(6);
        if (position < currentAppPosition + chatCount && chatCount > 0 && mGlobalSearch.chats.chatMsgs.size() > 0) {
            if (chatCount == 5) {
                if (position > (currentAppPosition) && position < ((currentAppPosition + chatCount) - 1)) {
                    return mGlobalSearch.chats.chatMsgs.get(position - currentAppPosition - 1);
                }
            } else {
                if (position > (currentAppPosition) && position < (currentAppPosition + chatCount)) {
                    return mGlobalSearch.chats.chatMsgs.get(position - currentAppPosition - 1);
                }
            }
        }
        // Label positions and positions outside every section return null.
        return null;
    }


    /**
     * Stores the flag on the current result object itself and redraws. It does nothing when no
     * data has been set yet.
     */
    public void setOnlySearchRowTitle(boolean isOnlySearchRowTitle) {
        if (mGlobalSearch != null) {
            mGlobalSearch.mOnlySearchRowTitle = isOnlySearchRowTitle;
            notifyDataSetChanged();
        }
    }

    /**
     * May be set after the holders exist, because ActionListenerImpl reads the field at click
     * time.
     */
    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    /**
     * Does not refresh, so the status row appears or disappears only at the next notify, for
     * example from setData.
     */
    public void setNetDataStatus(int netDataStatus) {
        mNetDataStatus = netDataStatus;
    }

    /**
     * Affects rows bound from now on; rows already on screen keep the old keyword until they are
     * rebound.
     */
    public void setSearchKeyword(String searchStr) {
        mKeyword = searchStr;
    }

    /**
     * Read by getCountByType, where the value 1 removes the rows section. Nothing is refreshed
     * here.
     */
    public void setSearchType(int searchType) {
        mSearchType = searchType;
    }

    /**
     * Bridge handed to every holder. A holder reports a position, and this class resolves it to a
     * section or an entry before calling the outside listener.
     */
    public class ActionListenerImpl implements com.lorbedor.presentation.ui.search.viewholder.ActionListener {
        @Override
        public void onItemClick(int position) {
            if (mActionListener == null) {
                return;
            }
            int itemViewType = getItemViewType(position);
            switch (itemViewType) {
                // A section label and its MORE row both ask for the section's full list through
                // onLoadMore with the section code. The rows section has only its label here.
                case TYPE_APP_LABEL:
                case TYPE_APP_MORE:{
                    mActionListener.onLoadMore(7);
                    break;
                }
                case TYPE_ROWS_LABEL: {
                    mActionListener.onLoadMore(8);
                    break;
                }
                case TYPE_USER_LABEL:
                case TYPE_USER_MORE:{
                    mActionListener.onLoadMore(1);
                    break;
                }
                case TYPE_GROUP_LABEL:
                case TYPE_GROUP_MORE:{
                    mActionListener.onLoadMore(2);
                    break;
                }
                case TYPE_POST_LABEL:
                case TYPE_POST_MORE: {
                    mActionListener.onLoadMore(3);
                    break;
                }
                case TYPE_TASK_LABEL:
                case TYPE_TASK_MORE: {
                    mActionListener.onLoadMore(4);
                    break;
                }
                case TYPE_KC_LABEL:
                case TYPE_KC_MORE: {
                    mActionListener.onLoadMore(5);
                    break;
                }
                case TYPE_CHAT_LABEL:
                case TYPE_CHAT_MORE: {
                    mActionListener.onLoadMore(6);
                    break;
                }
                // Entry clicks cast the result of getItem using the same type code that chose the
                // holder.
                case 1: {
                    mActionListener.onUserClick(((Contact) getItem(position)));
                    break;
                }
                case 2: {
                    mActionListener.onGroupClick(((GlobalSearch.GroupsWrapperEntity.GroupsEntity) getItem(position)));
                    break;
                }
                case 3: {
                    mActionListener.onPostClick(((GlobalSearch.PostsWrapperEntity.PostsEntity) getItem(position)));
                    break;
                }
                case 4: {
                    mActionListener.onTaskClick(((GlobalSearch.TasksWrapperEntity.TasksEntity) getItem(position)));
                    break;
                }
                case 5: {
                    mActionListener.onKCClick(((GlobalSearch.KcnodesWrapperEntity.KcnodesEntity) getItem(position)));
                    break;
                }
                case 6: {
                    mActionListener.onChatClick(((GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity) getItem(position)));
                    break;
                }
                // The error row asks for a new search and the sync tip asks for an address book
                // sync. The loading row and unknown types are ignored.
                case TYPE_NET_DATA_ERROR: {
                    mActionListener.onReSearch();
                    break;
                }
                case TYPE_SYNC_ADDRESSBOOK: {
                    mActionListener.onSyncAddressBook();
                    break;
                }
                case 7: {
                    mActionListener.onAppClick((HomeApp) getItem(position));
                    break;
                }
                case 8 : {
                    mActionListener.onRowClick((SearchRow) (getItem(position)));
                    break;
                }
                default: {
                    break;
                }
            }
        }

        @Override
        public void onChangeSearchOnlyTitleClick() {
            if (mActionListener == null) {
                return;
            }
            mActionListener.onChangeSearchOnlyTitleClick();
        }
    }

    /**
     * Set through setActionListener. Entry callbacks receive the objects held by GlobalSearch, and
     * onLoadMore receives a section code from 1 to 8.
     */
    public interface ActionListener {
        void onUserClick(Contact contact);
        void onGroupClick(GlobalSearch.GroupsWrapperEntity.GroupsEntity groupsEntity);
        void onPostClick(GlobalSearch.PostsWrapperEntity.PostsEntity postsEntity);
        void onTaskClick(GlobalSearch.TasksWrapperEntity.TasksEntity tasksEntity);
        void onKCClick(GlobalSearch.KcnodesWrapperEntity.KcnodesEntity kcnodesEntity);
        void onChatClick(GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity chatMsg);
        void onLoadMore(int type);
        void onAppClick(HomeApp app);
        void onRowClick(SearchRow row);

        void onReSearch();

        void onSyncAddressBook();

        void onChangeSearchOnlyTitleClick();
    }

    /**
     * The IntDef has source retention, so lint checks the annotated field and the values are plain
     * ints at runtime.
     */
    @IntDef({NetDataStatus.NORMAL, NetDataStatus.WAITING, NetDataStatus.ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetDataStatus {
        int NORMAL = 0;
        int WAITING = 1;
        int ERROR = 2;
    }
}
