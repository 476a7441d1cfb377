/*
 * Loads the list of project template types and passes it to the view's refreshView. Only onNext is
 * overridden on SimpleSubscriber, so this presenter reacts to nothing but a delivered list.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProjectTemplateTypeData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.INewAddProjectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class NewAddProjectPresenter<T extends INewAddProjectView>
        extends BasePresenter<T> implements INewAddProjectPresenter {

    private final TaskViewData mTaskViewData;

    public NewAddProjectPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void loadTemplateType() {
        // Each call starts a new request; nothing is cached, and every emitted list goes whole to
        // refreshView.
        mTaskViewData.getTemplateTypeData()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<ProjectTemplateTypeData>>(){
                    @Override
                    public void onNext(List<ProjectTemplateTypeData> datas) {
                        mView.refreshView(datas);
                    }
                });
    }
}
