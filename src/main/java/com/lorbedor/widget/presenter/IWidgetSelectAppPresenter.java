package com.lorbedor.widget.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Loads the apps, worksheets and custom pages the widget configuration can pick from.
 */
public interface IWidgetSelectAppPresenter extends IPresenter {

    void getApps();

    void getWorkSheets(String packageName);

    void getPageList(String packageName);
}
