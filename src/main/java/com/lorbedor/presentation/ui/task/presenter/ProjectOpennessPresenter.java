/*
 * Loads the groups the user has joined in a company and keeps them in memory with the view's
 * current selection marked. getGroupInfo fetches the list with the shared scheduler, error,
 * loading and destroy-binding transformers. Its onNext replaces the cached list and flags each
 * group whose id appears in the view's selected ids. getLocalJoinedGroup returns that cache, which
 * stays empty until the first response arrives.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.util.IProjectOpennessView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ProjectOpennessPresenter<T extends IProjectOpennessView> extends BasePresenter<T> implements IProjectOpennessPresenter {

    /**
     * Returned by reference from getLocalJoinedGroup, so a caller holding it sees it cleared and
     * refilled on each later response.
     */
    private List<Group> mGroups = new ArrayList<>();
    private GroupViewData mGroupViewData;

    public ProjectOpennessPresenter(GroupViewData mGroupViewData) {
        this.mGroupViewData = mGroupViewData;
    }

    @Override
    public void getGroupInfo(String companyId) {
        mGroupViewData.getJoinedGroup(companyId).compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.<List<Group>>loadingView(mView))
                .compose(this.<List<Group>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Group>>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Group> list) {
                        // Clearing before adding makes each response replace the cache rather than
                        // append to it, so repeated calls leave no duplicates.
                        mGroups.clear();
                        if (mView.getSelectedGroup() != null && mView.getSelectedGroup() != null && mView.getSelectedGroup().size() > 0) {
                            // Matches are marked on the fetched Group objects themselves. For
                            // example, selected ids ["g2"] with fetched groups g1 and g2 set
                            // isSelected only on g2, and g1 keeps the value it came with.
                            for (Group group : list) {
                               for( String groupId : mView.getSelectedGroup()) {
                                   if (group.groupId.equals(groupId)) {
                                       group.isSelected = true;
                                   }
                               }
                            }
                        }
                        mGroups.addAll(list);

                    }
                });

    }

    @Override
    public List<Group> getLocalJoinedGroup() {
        return mGroups;
    }
}
