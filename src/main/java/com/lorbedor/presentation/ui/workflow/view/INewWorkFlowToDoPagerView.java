/*
 * View contract told whether the user currently has any delegations.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface INewWorkFlowToDoPagerView extends IBaseView {

    void hasDelegations(boolean hasDelegations);
}
