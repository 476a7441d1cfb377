/*
 * Callbacks a view implements so its presenter can push a hide-state change, stop a refresh,
 * render app details and confirm a worksheet status update.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IAppBottomGuideStyleMoreSettingView extends IBaseView {

    void changeHideState(boolean hide);

    void hideRefresh();

    void renderAppDetailData(AppDetailData data);

    void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet);
}
