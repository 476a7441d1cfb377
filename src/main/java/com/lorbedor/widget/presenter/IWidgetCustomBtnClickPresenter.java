package com.lorbedor.widget.presenter;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Runs the action of a custom button tapped on the home-screen widget.
 */
public interface IWidgetCustomBtnClickPresenter extends IPresenter {

    void openWorkSheetView(String workSheetId, String viewId, boolean openOrCreate);

    void getPageName(String pageId);

    void startProcessByPbc(ComponentButton.ButtonListBean btn, String workSheetId, HomeApp app, String mEventBusId);
}
