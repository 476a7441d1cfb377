package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * What the edit share folder view asks of its presenter.
 */
public interface IEditShareFolderPresenter extends IPresenter {
    void getShareFolderDetail();

    void deleteShareFolder();

    void quitShareFolder();

    void updateRootName(String name);

    void updateMembers(RootDetail rootDetail);

    void addMembersFromExtendInvitation(List<Contact> contacts);

    void addMembersFromContact(List<Contact> contacts);

    RootDetail getDetail();

    void init(String folderId);
}
