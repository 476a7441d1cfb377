/*
 * Shows the files attached to a schedule's comments as a tab in the detail view, built on the
 * shared task detail tab list. Each row's actions open an image preview, a file preview, or a
 * folder. A folder first goes through the presenter's root-existence check, which reports back
 * through getUserRootExist before the folder preview opens. The schedule id and recurrence time
 * reach the presenter right after injection, so they are set before any loading.
 */
package com.lorbedor.presentation.ui.schedule;

import android.graphics.Color;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adpateritem.ScheduleCommentFileAdapterItem;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedlueCommentFilePresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleFileView;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

public class ScheduleCommentFilesFragment
        extends BaseTaskDetailTabFragment<DiscussionAttachmentVM>
        implements IScheduleFileView {

    /**
     * Keeps the last folder tapped while the presenter's check is in progress.
     */
    private PostAttachmentFolder mFolder;

    @Inject
    ISchedlueCommentFilePresenter mPresenter;
    @Arg
    ScheduleDetailVM mScheduleDetailVM;
    @Arg
    String mScheduleId;
    @Arg
    String mRecurTime;

    @Override
    protected void setView() {
        super.setView();
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
        // A role of 0 in the event shows the empty state right away.
        if(mScheduleDetailVM.getData().roleInThisEvent == 0){
            mAdapter.showEmpty();
        }
    }

    @Override
    public BaseAdapterItem createItem(int position) {
        return new ScheduleCommentFileAdapterItem(new ScheduleCommentFileAdapterItem.ActionListener() {

            @Override
            public void onImageClick(int position, ArrayList<? extends IPreviewModel> previewModels) {
                // The schedule id and name go along with the images to the preview.
                PreviewUtil.previewNormalImages(getActivity(),
                        previewModels,
                        position,
                        2,
                        mScheduleId,
                        mScheduleDetailVM.getData().name);
            }

            @Override
            public void onFileClick(IPreviewModel vm) {
                // 查看文件
                PreviewUtil.previewFile(getActivity(), vm);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                mFolder = folder;
                // Only the folder's node id goes to the presenter, and the result arrives in
                // getUserRootExist.
                mPresenter.getUserRootExist(folder.nodeId);
            }
        });
    }

    /**
     * Left empty, so loading starts with no extra preparation.
     */
    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void initInjector() {
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // setParam has to run after Bundler.inject, because mScheduleId and mRecurTime are only
        // filled in by that call.
        mPresenter.setParam(mScheduleId, mRecurTime);
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption().mIconDrawableId(R.drawable.ic_task_file_null).mTitle(util().res().getString(R.string.schedule_file_empty));
    }

    @Override
    public void getUserRootExist(Boolean isSuccess, Node node) {
        // 浏览文件夹
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }
}
