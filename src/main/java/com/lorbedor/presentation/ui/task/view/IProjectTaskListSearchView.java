package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

/**
 * What the presenter asks of its screen; ProjectTaskListSearchActivity implements it.
 */
public interface IProjectTaskListSearchView extends IBaseView {
    void loadData(ArrayList<Task> datas, boolean isLoadMore);
}
