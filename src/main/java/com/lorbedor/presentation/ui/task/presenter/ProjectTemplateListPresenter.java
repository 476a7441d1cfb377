/*
 * Fetches the project templates for a folder and hands the list to the view. The request goes
 * through the shared common transformer, the async schedulers and the destroy binding, and
 * SimpleSubscriber delivers the result; only onNext is overridden here.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectTemplateListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class ProjectTemplateListPresenter<T extends IProjectTemplateListView> extends BasePresenter<T> implements IProjectTemplateListPresenter {

    private final TaskViewData mTaskViewData;

    public ProjectTemplateListPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void getTemplates(String folderId) {
        // An empty template list is still passed to loadData, since no check sits between the
        // response and the view.
        mTaskViewData.getProjectTemplate(folderId)
                .compose(RxUtil.<List<ProjectTemplate>>common(mView))
                .compose(RxUtil.<List<ProjectTemplate>>applyAsySchedulers())
                .compose(this.<List<ProjectTemplate>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<ProjectTemplate>>() {
                    @Override
                    public void onNext(List<ProjectTemplate> projectTemplates) {
                        mView.loadData(projectTemplates);
                    }
                });
    }
}
