/*
 * View contract for a progress screen: three navigation callbacks (back, gotoFist, close), plus
 * jumps to a flow chart or to a field's change log.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface IProgressFragmentView extends IBaseView {
    void back();

    void gotoFist();

    void close();

    void jumpFlowChart(NewWorkflowDetailInfoEntity info, String instanceId);

    /**
     * The log jump needs concrete ArrayList types for both lists, not List.
     */
    void jumpToLog(String fieldTitle, ArrayList<WorkflowFiledLogEntity> fieldLogs, String instanceId, String taskId,
                   String title, ArrayList<String> filterActions);
}
