/*
 * Callbacks EditAppDetailPresenter calls on the edit-app screen, from rendering icon choices to
 * confirming the outcomes of edits, section renames, additions and deletions.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IEditAppDetailView extends IBaseView {

    void renderIconList(ProjectAppIcon projectAppIcon);

    void renderNewIconList(ProjectAppIcon projectAppIcon);

    /**
     * order is the item position of the renamed section, as passed by updateSectionName.
     */
    void notifyItemChanged(int order);

    void addSectionSuccess(String appSectionId, String sectionName);

    /**
     * replaceSection is the same id that was sent to the server with the deletion.
     */
    void deleteSectionSuccess(AppSection appSection, String replaceSection);

    void editSuccess(AppDetailData appDetailData);

    void editInfoFailed();
}
