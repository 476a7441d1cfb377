/*
 * Fetches the ranges a post can be sent to and turns them into an ordered list of SetRange
 * sections for the view. getSelectableRange subscribes to mPostViewData.getSendRange() through
 * bindToDestroyEvent and RxUtil.commonWithDialog. Its onNext builds the sections and passes them
 * to mView.updateSelectableRange.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostProjectVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.model.SetRange;
import com.lorbedor.presentation.ui.post.view.ISelectPostRangeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPostRangePresenter extends BasePresenter<ISelectPostRangeView> implements ISelectPostRangePresenter {

    private PostViewData mPostViewData;

    public SelectPostRangePresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getSelectableRange() {
        mPostViewData.getSendRange()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<PostSelectableRangeVM>() {
                    @Override
                    public void onNext(PostSelectableRangeVM postSelectableRangeVM) {
                        // Sections are added as common groups (type 1), then one type 3 section
                        // per project, then personal groups (type 2), so list order does not
                        // follow the type numbers. For example, two common groups, two projects
                        // and no personal groups give [type 1, type 3, type 3].
                        List<SetRange> setRangeList = new ArrayList<>();
                        // range types: 1 common, 2 other groups, 3 project
                        if (postSelectableRangeVM.getCommonPostGroupVMList().size() != 0) {
                            for (PostGroupVM postGroupVM : postSelectableRangeVM.getCommonPostGroupVMList()) {
                                // Each common group is flagged isCommon on the VM object itself
                                // before being wrapped, so the flag stays on those group objects.
                                postGroupVM.isCommon = true;
                            }
                            SetRange setRange = new SetRange(1, ResUtil.getStringRes(R.string.most_common), postSelectableRangeVM.getCommonPostGroupVMList(), false);
                            setRangeList.add(setRange);
                        }
                        if (postSelectableRangeVM.getPostProjectVMList().size() != 0) {
                            for (PostProjectVM postProjectVM : postSelectableRangeVM.getPostProjectVMList()) {
                                // A project section takes the project's own name and groups and
                                // carries its isDue value, while the two group sections always
                                // pass false.
                                SetRange setRange = new SetRange(3, postProjectVM.getName(), postProjectVM.getGroups(), postProjectVM.isDue());
                                setRangeList.add(setRange);
                            }
                        }
                        if (postSelectableRangeVM.getPersonalPostGroupVMList().size() != 0) {
                            SetRange setRange = new SetRange(2, ResUtil.getStringRes(R.string.other_group), postSelectableRangeVM.getPersonalPostGroupVMList(), false);
                            setRangeList.add(setRange);
                        }
                        // A source with an empty list adds no section, so if all three are empty
                        // the view receives an empty list.
                        mView.updateSelectableRange(setRangeList);
                    }
                });
    }
}
