/*
 * Declares the operations of an app settings presenter: toggling a worksheet's status, loading app
 * info, and switching whether hidden worksheets are shown.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IAppBottomGuideStyleMoreSettingPresenter extends IPresenter {
    void updateWorkSheetStatus(String appId, AppWorkSheet appWorkSheet);

    void getAppInfo(String appId);

    void updateHideState(AppDetailData appDetailData, boolean ifShow);
}
