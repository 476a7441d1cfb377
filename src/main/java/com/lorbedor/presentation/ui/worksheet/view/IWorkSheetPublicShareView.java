package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by WorkSheetPublicShareActivity.
 */
public interface IWorkSheetPublicShareView extends IBaseView {

    void updateShareStatus(boolean isVisible);

    void jumpToChatSelect(String shareUrl);
}
