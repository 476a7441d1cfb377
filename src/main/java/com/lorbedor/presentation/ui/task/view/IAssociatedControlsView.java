package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

/**
 * What the presenter asks of its screen; AssociatedControlsActivity implements it.
 */
public interface IAssociatedControlsView extends IBaseLoadMoreView {
    void showAddMemberToTaskSuccess(AssociatedControlsVM item);
}
