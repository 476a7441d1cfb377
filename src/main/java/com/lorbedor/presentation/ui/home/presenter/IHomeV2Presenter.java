/*
 * Declares the home screen presenter contract, which covers friend and unread refreshes, chat
 * creation, company lists, logout, version and API checks, colleague invitations, address-book
 * resets, shortcut handling and device info updates.
 */
package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.user.ContactChangeSocketMessage;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import java.util.List;

public interface IHomeV2Presenter extends IPresenter {

    public void initData();

    public void refreshMyFriend();

    public void refreshUnReadCount();

    public void createChat(List<Contact> contacts);

    public void getCompanyListShowDialog();

    public void logout();

    public void checkNeedUpdateActionInfo();

    public void getCurrentApiInfo();

    public void checkVersionInfoIsCompanyUpdate(VersionInfo curVersionInfo);

    public void getAppSetting();

    public void getSessionNotifyCount();

    public void checkNeedResetContactByUnread(String unFriends, boolean isIncrease);

    public void inviteColleague(String mobile, List<Contact> selectContacts);

    public void resetCompanyAddressBook(ContactChangeSocketMessage in);

    public void resetAddressBook(String accountId);

    public void putCompanyToPreference();

    /**
     * This is the only method in the interface that returns a value directly. Every other method
     * is void.
     */
    public boolean getAllHide(String[] shortcutIds);

    public void refreshShortCuts(String[] shortCuts);

    public void updateDeviceInfo();
}
