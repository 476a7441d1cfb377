/*
 * View contract that receives the app processes to render, typed as an ArrayList.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface ISelectWorkFlowAppProcessView extends IBaseView {
    void renderAppProcessData(ArrayList<WorkFlowProcess> entities);
}
