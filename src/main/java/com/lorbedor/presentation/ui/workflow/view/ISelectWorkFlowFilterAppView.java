package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Apps to filter the workflow list by.
 */
public interface ISelectWorkFlowFilterAppView extends IBaseView {

    void renderData(HomeAppsData appsData);

    void setSelectApp(HomeApp homeApp);
}
