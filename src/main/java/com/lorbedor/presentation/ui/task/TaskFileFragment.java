/*
 * Lists a task's attachments. initInjector injects the presenter, fills mTaskId and mTaskName from
 * the fragment arguments, hands the id to the presenter, and registers on the event bus; onDestroy
 * unregisters. Clicking an image opens an image preview and clicking a file opens a file preview.
 * Clicking a folder sends the folder's node id to the presenter, and its answer arrives in
 * getUserRootExist, which opens the node's share link. The list refreshes on a file link event
 * with a file id, or on a reply result for this task.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.discussion.DiscussionAttachmentVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.TaskNewFileAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 任务附件列表
 */
public class TaskFileFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements ITaskFileView {

    /**
     * Filled by the Dagger component in initInjector. It is also returned from
     * bindLoadMorePresenter, so the same presenter drives loading.
     */
    @Inject
    INewTaskFilePresenter mPresenter;

    /**
     * Filled from the fragment arguments by Bundler.inject. It stays null if the argument was
     * never set.
     */
    @Arg
    String mTaskId;

    @Arg
    String mTaskName;

    @Override
    protected void initInjector() {
        DaggerTaskComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Must run after Bundler.inject; otherwise the presenter would receive a null task id.
        mPresenter.setTaskId(mTaskId);
        // Paired with the unregister in onDestroy. Without that unregister, the bus would keep
        // delivering events to a destroyed fragment.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    protected void setView() {
        super.setView();
        // The root view is made transparent while the list itself gets the gray background.
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.task_file_empty));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public BaseAdapterItem createItem(int position) {
        // One listener per created item routes each click kind to its handler.
        return new TaskNewFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int position, ArrayList<?extends IPreviewModel> images) {
                // Passes the whole image list with the clicked position, along with the task id
                // and name.
                PreviewUtil.previewNormalImages(getActivity(), images, position, 3, mTaskId, mTaskName);
            }

            @Override
            public void onFileClick(IPreviewModel file) {
                PreviewUtil.previewFile(TaskFileFragment.this.getActivity(), file);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // The clicked folder is kept in mFolder before the presenter lookup. The lookup's
                // result comes back through getUserRootExist.
                mFolder = folder;
                mPresenter.getUserRootExist(folder.nodeId);
            }
        });
    }

    private PostAttachmentFolder mFolder;

    @Override
    public void getUserRootExist(Boolean isMy ,Node node) {
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event){
        // Only events that carry a non-empty file id trigger a reload.
        if (!TextUtils.isEmpty(event.fileId)) {
            refresh();
        }
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Subscribe
    public void onSendTaskReplyResult(TaskReplyResultEvent event) {
        // Replies for other tasks are ignored; only an event whose id equals mTaskId refreshes the
        // list.
        if (!event.mId.equals(mTaskId)) return;
        refresh();
    }
}
