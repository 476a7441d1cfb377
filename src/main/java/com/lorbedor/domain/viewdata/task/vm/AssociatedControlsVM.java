package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A record linked to a task through a control.
 */
public class AssociatedControlsVM extends ViewModel<RelevanceControl> implements IListItem {

    /**
     * The row kind of the record's type: 10 to 12 task, project and schedule, 13 knowledge file,
     * 14 approval form (AssociatedControlsActivity.createItem).
     */
    @Override
    public int getType() {
        return getData().type + 9;
    }
}
