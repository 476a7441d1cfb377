package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.base.IListItem;
import com.lorbedor.domain.viewdata.base.vm.ViewModel;

/**
 * A project row that can be selected.
 */
public class ProjectDetailVM extends ViewModel<ProjectDetail> implements IListItem {

    @Override
    public int getType() {
        return 0;
    }
}
