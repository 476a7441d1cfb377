/*
 * View contract for the first filter step: it switches a loading state and renders apps, appending
 * or replacing them as the flag says.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IWorkFlowToDoFilterFirstView extends IBaseView {

    void setLoading(boolean loading);

    void renderApps(List<WorkFlowToDoFilterAppProcess> apps, boolean append);
}
