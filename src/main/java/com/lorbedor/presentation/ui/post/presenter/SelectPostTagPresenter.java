/*
 * Loads the common post tags for a project and shows them. getCommonTag requests them from
 * mPostViewData, binds the stream to the destroy event, applies RxUtil.applyAsySchedulers and
 * RxUtil.error(mView), and passes the list to mView.updateTagList.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostTagView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class SelectPostTagPresenter extends BasePresenter<ISelectPostTagView> implements ISelectPostTagPresenter {

    private PostViewData mPostViewData;

    public SelectPostTagPresenter(PostViewData postViewData) {
        mPostViewData = postViewData;
    }

    @Override
    public void getCommonTag(String projectId) {
        // Unlike the range presenter, this chain shows no dialog, and errors are routed to the
        // view through RxUtil.error.
        mPostViewData.getCommonTag(projectId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<List<PostTag>>() {
                    @Override
                    public void onNext(List<PostTag> postTagList) {
                        mView.updateTagList(postTagList);
                    }
                });
    }
}
