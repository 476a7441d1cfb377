/*
 * Declares the address book presenter. It refreshes contact lists by group type and parameter, and
 * loads virtual-group contacts as an Observable. It also refreshes the user's groups and looks up
 * users for worksheet controls.
 */
package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 通讯录
 *
 */
public interface IAddressBookPresenter extends IPresenter {
    /**
     * 刷新列表数据,同时判断是否刷新列表UI
     */
    void refresh(boolean showLoadingView, int contactGroupType, String param, boolean refreshList);

    /**
     * 获取虚拟分组的列表数据
     * @param param
     */
    Observable<List<Contact>> getCommonContact(String param);

    /**
     * 获取我所有的群组
     */
    void refreshMyGroup();

    /**
     * 所有列表刷新
     */
    void refreshWithCommonGroup();

    /**
     * 无常用联系人的列表刷新
     */
    void refreshWithoutCommonContact();

    void setWorkSheetControl(WorksheetTemplateControl temoWorksheetControl);
    /**
     * Takes a keyword, a template control, a worksheet ID, a filterJoin flag and worksheet row
     * IDs; it returns void, so the caller gets no users back from this call.
     */
    void getUserByAppWorkSheet(String keyword, WorksheetTemplateControl templateControl, String workSheetId, boolean filterJoin, ArrayList<String> wrokSheetRowIds);
    void getFilterAppointUsers(String source);

}
