/*
 * Declares the share settings view, which reports share URL errors and share range edits, opens
 * chat selection with a URL, and can restore the share switch.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IShareSettingView extends IBaseView {

    void showGetShareUrlError(Throwable throwable);

    void showEditShareRangeSuccess(boolean isOpenShare);

    void jumpToChatSelect(String url);

    String getViewId();

    void restoreShareStatus(boolean isOpenShare);
}
