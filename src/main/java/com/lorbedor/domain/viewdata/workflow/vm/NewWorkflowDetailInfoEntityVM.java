package com.lorbedor.domain.viewdata.workflow.vm;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A workflow to-do row that can be selected for batch handling.
 */
public class NewWorkflowDetailInfoEntityVM extends ViewModel<NewWorkflowDetailInfoEntity> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
