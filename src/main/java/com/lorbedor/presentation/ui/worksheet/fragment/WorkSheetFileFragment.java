/*
 * Shows a worksheet's attachments as a list tab and opens a preview when an item is tapped.
 * initInjector runs its setup in a fixed order: Dagger fills mPresenter, Bundler copies sourceId
 * and mWorkSheetName from the arguments, the presenter gets the source id, and the fragment
 * registers on the event bus. onDestroy undoes that registration. A folder tap goes to the
 * presenter, whose reply comes back through getUserRootExist to open a share link. A comment-added
 * event for the same source reloads the list.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.BaseTaskDetailTabFragment;
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.lorbedor.presentation.ui.worksheet.adapteritem.WorkSheetFileAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetFileView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetFileFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements IWorkSheetFileView {

    /**
     * Bundler.inject fills this from the arguments under the key source_id. It keys the presenter,
     * the image preview and the event filter.
     */
    String sourceId;
    String mWorkSheetName;

    private PostAttachmentFolder mFolder;

    @Inject
    IWorkSheetFilePresenter mPresenter;

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // This must follow both injections. Before them mPresenter is null and sourceId has not
        // yet been read from the arguments.
        mPresenter.setSourceId(sourceId);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        // Color 0 is fully transparent ARGB, which clears the root's background while the list
        // itself gets bg_gray.
        mView.setBackgroundColor(0);
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.worksheet_file_empty));
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // The type argument is ignored, so every row uses the same item class with this listener.
        return new WorkSheetFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int position, ArrayList<? extends IPreviewModel> imgs) {
                PreviewUtil.previewNormalImages(getActivity(), imgs, position, 5, sourceId, mWorkSheetName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // Held in a field because the presenter answers later through getUserRootExist.
                mFolder = folder;
                mPresenter.getUserRootExist(mFolder.nodeId);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void getUserRootExist(Boolean isExist, Node root) {
        // Opens the share_url of the root node that the presenter returned. isExist is not read
        // here.
        PreviewUtil.previewFolder(getActivity(), root.share_url);

    }

    @Subscribe
    public void onSendTaskReplyResult(EventWorkSheetCommentAdd event) {
        // Events for other sources are dropped, so only the tab showing this source reloads.
        if (!event.mId.equals(sourceId))
            return;

        refresh();
    }
}
