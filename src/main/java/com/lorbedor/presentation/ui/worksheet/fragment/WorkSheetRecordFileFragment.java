/*
 * Shows the attachments of one worksheet record in a list tab, built on BaseTaskDetailTabFragment
 * with a presenter that loads the data. initInjector injects the presenter, reads sourceId and
 * mRowName from the fragment arguments, hands sourceId to the presenter and subscribes to the
 * event bus; onDestroy unsubscribes. Taps on items open image, file or folder previews, and folder
 * taps go through the presenter, which answers through getUserRootExist. A comment-added event for
 * the same source id reloads the list.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Color;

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
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordFilePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordFileView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordFileFragment extends BaseTaskDetailTabFragment<DiscussionAttachmentVM> implements IWorkSheetRecordFileView {

    /**
     * Filled from the arguments by Bundler.inject in initInjector; null before that, and still
     * null if the key was not passed.
     */
    String sourceId;
    String mRowName;

    @Inject
    IWorkSheetRecordFilePresenter mPresenter;

    private PostAttachmentFolder mFolder;

    @Override
    protected void onBeforeLoadData() {
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Must run after Dagger injection and before setSourceId. The presenter receives whatever
        // sourceId holds at that moment, so reversing the order would pass null.
        Bundler.inject(this);
        mPresenter.setSourceId(sourceId);
        // Paired with unregister in onDestroy; without that, the bus would keep a reference to
        // this fragment after it is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mView.setBackgroundColor(Color.TRANSPARENT);
        mRecyclerView.setBackgroundColor(util().res().getColor(R.color.bg_gray));
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.worksheet_row_file_empty));
    }

    @Override
    public BaseAdapterItem createItem(int viewType) {
        return new WorkSheetFileAdapterItem(new TaskNewFileAdapterItem.ActionListener() {
            @Override
            public void onImageClick(int position, ArrayList<? extends IPreviewModel> urls) {
                PreviewUtil.previewNormalImages(getActivity(), urls, position, 6, sourceId, mRowName);
            }

            @Override
            public void onFileClick(IPreviewModel item) {
                PreviewUtil.previewFile(getActivity(), item);
            }

            @Override
            public void onFolderClick(PostAttachmentFolder folder) {
                // Remembers the tapped folder, then asks the presenter about its nodeId; the
                // answer arrives in getUserRootExist.
                mFolder = folder;
                mPresenter.getUserRootExist(folder.nodeId);
            }
        });
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }


    @Override
    public void getUserRootExist(Boolean exist, Node node) {
        // Opens the folder preview from the share_url of the node the presenter returned.
        PreviewUtil.previewFolder(getActivity(), node.share_url);
    }

    @Subscribe
    public void onSendTaskReplyResult(EventWorkSheetCommentAdd event) {
        // Events for other records return here, so only comments on this sourceId trigger a
        // reload.
        if (!event.mId.equals(sourceId)) return;
        refresh();
    }
}
