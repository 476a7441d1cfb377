/*
 * Wraps a TaskClassify as an expandable parent list item whose children are its tasks. The static
 * factory makes one view model per input item, in order. An empty list gives an empty result, and
 * a null list throws.
 */
package com.lorbedor.presentation.ui.task.model;

import com.lighters.library.expanddrag.Model.ParentListItem;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.base.vm.IViewModel;

import java.util.ArrayList;
import java.util.List;

public class TaskClassifyVM extends ParentListItem implements IViewModel<TaskClassify> {
    public TaskClassify mTaskClassify;

    public static List<TaskClassifyVM> getTaskClassifyVMByTaskClassifyList(List<TaskClassify> taskClassify) {
        List<TaskClassifyVM> vmList = new ArrayList<>();
        for (TaskClassify c : taskClassify) {
            TaskClassifyVM vm = new TaskClassifyVM();
            vm.mTaskClassify = c;
            vmList.add(vm);
        }
        return vmList;
    }

    @Override
    public List<?> getChildItemList() {
        // mTaskClassify must be set first, through the factory or setData, or this throws.
        return mTaskClassify.tasks;
    }

    @Override
    public boolean isInitiallyExpanded() {
        int classify = mTaskClassify.classify;
        // Groups whose classify is 0 or 1 start expanded. Any other value, such as 2, starts
        // collapsed.
        return classify == 0 || classify == 1;
    }

    @Override
    public boolean isLoadMore() {
        // Every group reports true, whatever its data.
        return true;
    }

    @Override
    public TaskClassify getData() {
        return mTaskClassify;
    }

    @Override
    public void setData(TaskClassify data) {
        mTaskClassify = data;
    }
}
