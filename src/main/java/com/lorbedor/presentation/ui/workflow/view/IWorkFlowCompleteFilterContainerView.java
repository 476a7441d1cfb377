package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Container of the completed-workflow filter pages: the first page and the app and duration
 * pickers pushed over it.
 */
public interface IWorkFlowCompleteFilterContainerView extends IBaseView {

    WorkFlowFilter getFilter();

    void goToSelectAppFragment(HomeApp homeApp);

    boolean gotoPreviousPage();

    void gotoFirstPage();

    void onDurationClick();
}
