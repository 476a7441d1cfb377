package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * What the folder member view asks of its presenter.
 */
public interface IFolderMemberPresenter extends IPresenter {
    void init(String rootId);

    RootDetail getDetail();

    void getShareFolderDetail();

    void agreeMemberApplying(FolderMember folderMember);

    void refuseMemberApplying(FolderMember folderMember);

    void removeFolderMember(FolderMember folderMember);

    void updateFolderOwner(Contact contact);

    void setAsAdmin(FolderMember folderMember);

    void setAsEditable(FolderMember folderMember);

    void setAsReadOnly(FolderMember folderMember);

    boolean allowAddMember();

    void addMembersFromExtendInvitation(List<Contact> contacts);

    void addMembersFromContact(List<Contact> contacts);
}
