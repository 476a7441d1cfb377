/*
 * Lists the members of a RootDetail in a RecyclerView and marks the row whose member equals the
 * current user. The item action is handed to each view holder when it is created. Because of that,
 * setOnFolderMemberItemAction must be called before rows are built, or earlier holders keep the
 * old value.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.knowledge.viewholder.FolderMemberViewHolder;

public class ShareFolderMemberForCreateAdapter extends RecyclerView.Adapter {

    private RootDetail mRootDetail;

    private Contact mCurrentUser;

    private FolderMemberViewHolder.OnFolderMemberItemAction mOnFolderMemberItemAction;


    public ShareFolderMemberForCreateAdapter(RootDetail rootDetail, Contact currentUser) {
        this.mRootDetail = rootDetail;
        this.mCurrentUser = currentUser;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderMemberViewHolder(parent, mOnFolderMemberItemAction);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderMember folderMember = getItem(position);
        FolderMemberViewHolder folderMemberViewHolder = (FolderMemberViewHolder) holder;
        // The current-user flag is true only when FolderMember.equals accepts the Contact passed
        // in at construction.
        folderMemberViewHolder.bind(folderMember, folderMember.equals(mCurrentUser), false, true);
    }

    @Override
    public int getItemCount() {
        // Reads the member list straight from the RootDetail, so changes to it need a notify call
        // before the list shows them.
        return mRootDetail.member.size();
    }

    public FolderMember getItem(int position) {
        return mRootDetail.member.get(position);
    }

    public void setOnFolderMemberItemAction(FolderMemberViewHolder.OnFolderMemberItemAction onFolderMemberItemAction) {
        this.mOnFolderMemberItemAction = onFolderMemberItemAction;
    }

}
