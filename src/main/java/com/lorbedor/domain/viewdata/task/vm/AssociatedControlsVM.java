package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A record linked to a task through a control.
 */
public class AssociatedControlsVM extends ViewModel<RelevanceControl> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
