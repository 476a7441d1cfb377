package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.CopyWorkSheetPresenter.
 */
public interface ICopyWorkSheetPresenter extends IPresenter {
    void getWorkSheetDetailInfo(String workSheetId);

    void copyWorkSheet(String taskPoolTaskId, String taskPoolName, String projectId, String iconUrl, boolean copyData, boolean copyLogic, boolean copyRelationField, String color, String appId, String configurationGroupId);
}
