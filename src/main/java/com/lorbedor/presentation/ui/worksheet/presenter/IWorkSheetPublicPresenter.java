package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Presenter contract implemented by impl.WorkSheetPublicPresenter.
 */
public interface IWorkSheetPublicPresenter extends IPresenter {
    void updateStatus(boolean isChecked);

    void share(int type, boolean isCanShare, boolean currentStatus, String publicShareUrl, String desc);

    void initId(String appId,String worksheetId,String viewId,String workSheetName,String shareMessageTitle);
}
