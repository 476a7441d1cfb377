package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Workflow to-do tabs with their counts.
 */
public interface INewWorkFlowToDoActivityView extends IBaseView {

    void refreshTabCount(WorkFlowUnreadCount count);
}
