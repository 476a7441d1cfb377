/*
 * Shows a folder's files as a load-more list whose rows open previews when tapped. initInjector
 * injects the presenter, reads the folder id argument, hands it to the presenter and registers for
 * bus events. The base class loads pages through the presenter returned by bindLoadMorePresenter.
 * Row items send creator and task taps to the contact and task-detail screens, and a LinkFileEvent
 * with a file id reloads the list.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.domain.viewdata.task.vm.ProjectFileVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.task.adapteritem.ProjectFileAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFileView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ProjectFileFragment extends BaseLoadMoreFragment<ProjectFileVM> implements IProjectFileView {
    @Arg(required = false)
    String mFolderId;
    @Inject
    IProjectFilePresenter mPresenter;

    @Override
    protected void initInjector() {
        // Order matters: mPresenter must be injected and mFolderId filled before setFolderId runs,
        // otherwise the call fails or passes a null id.
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        mPresenter.setFolderId(mFolderId);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        super.setView();
        // Pull-to-refresh is off; reloads come from refresh() when a file is linked.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setId(R.id.id_stickynavlayout_innerscrollview);
        mView.setBackgroundColor(Color.TRANSPARENT);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ProjectFileVM>() {
            @Override
            public void onItemClick(ProjectFileVM item, int position) {
                int fileDataType = item.getData().fileType;
                switch (fileDataType) {
                    // images open in the image gallery, types 2-4 in the file preview
                    case 1:
                        // The gallery gets every loaded image, starting at the tapped one. For
                        // example, if the list holds a file, image A, a file and image B, tapping
                        // B gives the list [A, B] and index 1.
                        List<IPreviewModel> imageFiles = getImageFiles();
                        int index = imageFiles.indexOf(item.getData());
                        PreviewUtil.previewNormalImages(getActivity(), imageFiles, index, 4, mFolderId, "");
                        break;
                    case 2:
                    case 3:
                    case 4:
                        PreviewUtil.previewFile(getActivity(), item.getData());
                        break;
                    // Other file types do nothing when tapped.
                    default:
                        break;
                }
            }
        });
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // A new listener is built for each item created.
        ProjectFileAdapterItem.ActionListener actionListener = new ProjectFileAdapterItem.ActionListener() {
            @Override
            public void onCreatorClick(String creatorID) {
                Bundler.contactDetailActivity(creatorID).start(getActivity());
            }

            @Override
            public void onTaskClick(String taskID) {
                // An empty task id makes the task tap do nothing.
                if (!TextUtils.isEmpty(taskID)) {
                    Bundler.newTaskDetailCheckListActivity(taskID).start(getActivity());
                }
            }
        };
        return new ProjectFileAdapterItem(actionListener);
    }

    private List<IPreviewModel> getImageFiles() {
        // Only items already loaded into mList are considered, so images on pages not yet fetched
        // are missing from the gallery.
        List<IPreviewModel> imageFilFileInfos = new ArrayList<>();
        for (ProjectFileVM fileVM : mList) {
            if (fileVM.getData().fileType == 1) {
                imageFilFileInfos.add(fileVM.getData());
            }
        }
        return imageFilFileInfos;
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void linkFileEvent(LinkFileEvent event) {
        // Events without a file id are ignored; otherwise the whole list reloads.
        if (!TextUtils.isEmpty(event.fileId)) {
            refresh();
        }
    }
}
