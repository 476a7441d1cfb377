/*
 * Operations for a screen that picks sessions and sends content to them: a search filter, several
 * send variants and creating a chat from chosen contacts. Each send method takes the selected
 * sessions as an ArrayList of Session.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public interface IChatSelectPresenter extends IPresenter {
    void setSearchWord(String word);

    void sendChatMessage(ArrayList<Session> selectSessionList, String content, FileDispatchEntity file);

    void sendShareTextMessage(ArrayList<Session> selectSessionList, String content, String title);

    /**
     * isFromLocalScheme is passed along with the list of files to share.
     */
    void sendShareMessage(ArrayList<Session> selectSessionList, String content, ArrayList<File> fileList, boolean isFromLocalScheme);

    void sendShareLinkMessage(ArrayList<Session> selectSessionList, String content, String title, String link);

    /**
     * The worksheet variant identifies the shared record by table id, row id and app id, along
     * with a publicShare flag.
     */
    void sendWorksheetMessage(ArrayList<Session> selectSessionList, String content, String tableId, String rowId, String invitationType, String appId, String groupId, String worksheetName, String value, boolean publicShare);

    void createChat(List<Contact> selectedItem);
}
