/*
 * Declares keyword searches over the address book for contacts, for groups, for contacts within a
 * given network ID, and for contacts filtered by a worksheet control. Each method returns void, so
 * no results come back to the caller directly.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;

/**
 * 搜索通讯录（分组和联系人）
 */
public interface IAddressbookSearchPresenter extends IPresenter {
    /**
     * 根据关键词搜索通讯录
     * @param keyWord
     */
    void searchContactByKeyword(String keyWord);

    /**
     * 根据关键字搜索群组
     * @param keyWord
     */
    void searchGroupByKeyword(String keyWord);

    /**
     * 根据关键词搜索网络项目内通讯录
     * @param keyWord
     * @param networkId
     */
    void searchExternalContactByKeyword(String keyWord, String networkId);

    void searchAppFilterContactByKeyword(String keyWord, String projectId, WorksheetTemplateControl templateControl, String workSheetId, ArrayList<String> rowIds);
}
