/*
 * Declares the operations for editing an app: loading icons by type, and saving name, description,
 * icon, colours and home URL. It also moves a worksheet and adds, deletes or renames sections;
 * renaming also takes the section's list position.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IEditAppDetailPresenter extends IPresenter {
    void getIconList(String iconType);

    void updateAppInfo(AppDetailData appDetailData, String name, String description, String icon, String selectedColor, String navColor, String appHomeUrl);

    void moveWorkSheetForApp(String appId, String workSheetId);

    void addSection(String appId, String sectionName);

    void deleteApp(String projectId, String workSheetId);

    void deleteSection(String appId, AppSection section, String projectId);

    void updateSectionName(String appId, AppSection appSection, String name, int position);
}
