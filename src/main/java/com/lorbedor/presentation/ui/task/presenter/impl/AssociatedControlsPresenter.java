/*
 * Pages through the items that can be linked to a source record, and adds members to the task of a
 * chosen item. setData fixes the relation type, source type and source id, and setKeyWords sets
 * the search filter. The load-more base class then calls onFetchListData with its current page and
 * page size, so the setters must run before loading. Each RelevanceControl is converted to an
 * AssociatedControlsVM before display.
 */
package com.lorbedor.presentation.ui.task.presenter.impl;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.view.IAssociatedControlsView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class AssociatedControlsPresenter<T extends IAssociatedControlsView> extends BaseLoadMorePresenter<T, AssociatedControlsVM> implements IAssociatedControlsPresenter {

    /**
     * These four fields are copied into every getRelationSources call; unset ints are 0 and unset
     * strings are null.
     */
    private int source_type;

    private String source_id;

    private int type;

    private String keywords;

    private TaskViewData mTaskViewData;

    @Inject
    public AssociatedControlsPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public Observable<List<AssociatedControlsVM>> onFetchListData() {
        // Items are converted to view models first, then scheduling, error routing and destroy
        // binding are applied; RxUtil.common is composed on top of RxUtil.error.
        return mTaskViewData.getRelationSources(type, source_type, source_id, keywords, getPage(), pageSize)
                .compose(VMUtil.<RelevanceControl, AssociatedControlsVM>toVMList(AssociatedControlsVM.class))
                .compose(RxUtil.<List<AssociatedControlsVM>>applyAsySchedulers())
                .compose(RxUtil.<List<AssociatedControlsVM>>error(mView))
                .compose(this.<List<AssociatedControlsVM>>bindToDestroyEvent())
                .compose(RxUtil.<List<AssociatedControlsVM>>common(mView));
    }

    @Override
    public void addMemberToTask(final AssociatedControlsVM controlsVM, ArrayList<Contact> userList) {
        // With no users to add, success is reported at once and no request is made.
        if (userList == null || userList.isEmpty()) {
            mView.showAddMemberToTaskSuccess(controlsVM);
        } else {
            // The item's data supplies the sid and projectId that identify the target task and its
            // project.
            mTaskViewData.addMembersToATask(controlsVM.getData().sid, controlsVM.getData().projectId, userList)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<Void>applyAsySchedulers())
                    .compose(RxUtil.<Void>loadingDialog(mView))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mView.showAddMemberToTaskSuccess(controlsVM);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // onError makes the same view call as onCompleted, so the view gets
                            // showAddMemberToTaskSuccess whether the request succeeds or fails.
                            mView.showAddMemberToTaskSuccess(controlsVM);
                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
        }

    }

    @Override
    public void setData(int type, int source_type, String source_id) {
        this.type = type;
        this.source_type = source_type;
        this.source_id = source_id;
    }

    @Override
    public void setKeyWords(String keywords) {
        this.keywords = keywords;
    }
}
