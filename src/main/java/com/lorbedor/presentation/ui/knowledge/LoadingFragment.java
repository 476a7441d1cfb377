/*
 * Shows the upload and download task list and lets the user pause or resume a single task or all
 * tasks, or select and delete tasks. Lists arrive on the event bus in onTransmissionUpdateEvent,
 * which drops repeated ids and hands both lists to the adapter. Rows are read by position: 0 is
 * the start/pause-all row, then uploads, then downloads. Taps and long presses send requests
 * through Bundler.downloadUploadService builders started with the activity, while deletions go to
 * the presenter. The adapter's showType, each item's checked flag, selectedCount and the two menu
 * items make up the selection state: deletion and reSet return it to normal mode, and checkAll
 * does so when it clears everything.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.LoadListAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateTransmissionEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadingView;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 文件上传下载任务列表
 */
public class LoadingFragment extends BaseFragmentV2 implements ILoadingView {


    /**
     * Presenter that receives both trimmed lists after a deletion; bindPresenter also returns it.
     */
    @Inject
    ILoadingPresenter mPresenter;
    /**
     * Both views are set by the view binder, so they are null before binding and after unbinding;
     * only updateEmptyView checks for that.
     */
    RecyclerView mLoadListView;
    LinearLayout mEmptyView;

    private LoadListAdapter mAdapter;
    /**
     * These hold the very list objects the last event carried, so checked flags and removals made
     * here also change the event's lists; both are null until the first event.
     */
    private ArrayList<UploadInfo> mUploadingList;
    private ArrayList<DownloadInfo> mDownloadingList;
    /**
     * Count of checked rows shown as the activity title in multi-select mode; it is adjusted by
     * hand on each toggle and never recounted from the lists.
     */
    private int selectedCount = 0;
    /**
     * Found in onCreateOptionsMenu; the long-press handler and checkAll use them without a null
     * check, so the menu must exist before those run.
     */
    private MenuItem mDeleteItem;
    private MenuItem mCheckAllItem;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        // Registered here and unregistered only in onDestroy, so events keep arriving while the
        // fragment is hidden.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLoadListView.setLayoutManager(layoutManager);
        mLoadListView.setHasFixedSize(true);
        mLoadListView.setItemAnimator(new DefaultItemAnimator());
        mLoadListView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));

        mAdapter = new LoadListAdapter(getActivity());
        mLoadListView.setAdapter(mAdapter);
        // Sets the empty view from whatever lists are held at this point, which are null unless an
        // event arrived earlier.
        updateEmptyView();

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // showType 1: multi-select mode
                if (mAdapter.showType == 1) {
                    // Row 0 is the start/pause-all row and can never be selected.
                    if (position == 0) return;
                    // Each tap flips one row and moves selectedCount by one, e.g. with 2 selected,
                    // tapping an unchecked row checks it and the title shows 3.
                    if (mAdapter.getItem(position).checked) {
                        mAdapter.getItem(position).checked = false;
                        selectedCount--;
                    } else {
                        mAdapter.getItem(position).checked = true;
                        selectedCount++;
                    }
                    getActivity().setTitle(selectedCount + "");

                    mAdapter.notifyDataSetChange();
                } else {
                    // With no tasks at all, taps do nothing, not even on row 0.
                    if (mAdapter.getUploadInfos().size() == 0 && mAdapter.getDownloadInfos().size() == 0)
                        return;
                    if (position == 0) {
                        // Switch type 0 asks the service to start all tasks and 1 to pause all;
                        // any other value does nothing.
                        switch (mAdapter.getSwitchType()) {
                            case 0:
                                Bundler.downloadUploadService()
                                        .startAll(true)
                                        .start(getActivity());
                                break;
                            case 1:
                                Bundler.downloadUploadService()
                                        .pauseAll(true)
                                        .start(getActivity());
                                break;
                        }
                    } else if (position < mAdapter.getUploadInfos().size() + 1) {
                        // Positions 1 through the upload count map to uploads at position - 1;
                        // e.g. with 3 uploads, positions 1 to 3 are uploads and 4 is the first
                        // download.
                        UploadInfo uploadInfo = mAdapter.getUploadInfos().get(position - 1);

                        // Only a tap reported with the container's id acts; taps on other child
                        // views are ignored.
                        if (itemView.getId() == R.id.container) {
                            ArrayList<UploadInfo> array = new ArrayList<>();
                            array.add(uploadInfo);
                            // loadStatus 4: paused
                            if (uploadInfo.loadStatus == 4) {
                                // A paused upload is resumed and an upload in any other status is
                                // paused, each sent as a one-item list.
                                Bundler.downloadUploadService()
                                        .toUploadInfos(array)
                                        .start(getActivity());
                            } else {
                                Bundler.downloadUploadService()
                                        .toPauseUploadInfos(array)
                                        .start(getActivity());
                            }
                        }
                    } else {
                        // Downloads come after the uploads: with 3 uploads, position 4 gives
                        // download index 4 - 3 - 1 = 0.
                        DownloadInfo downloadInfo = mAdapter.getDownloadInfos().get(position - mAdapter.getUploadInfos().size() - 1);
                        ArrayList<DownloadInfo> array = new ArrayList<>();
                        array.add(downloadInfo);
                        // Same container check and pause/resume rule as for uploads, applied to
                        // the download.
                        if (itemView.getId() == R.id.container) {
                            if (downloadInfo.loadStatus == 4) {
                                Bundler.downloadUploadService()
                                        .toDownloadInfos(array)
                                        .start(getActivity());
                            } else {
                                Bundler.downloadUploadService()
                                        .toPauseDownloadInfos(array)
                                        .start(getActivity());
                            }
                        }
                    }

                }
            }
        });
        mAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, int position) {

                // Row 0 never starts multi-select; every path returns false, so the long press is
                // not consumed.
                if (position == 0) return false;
                // A long press only enters multi-select from normal mode, making the pressed row
                // the first selection (count 0 becomes 1); in multi-select mode it does nothing.
                if (mAdapter.showType == 0) {
                    mAdapter.showType = 1;
                    mAdapter.getItem(position).checked = true;
                    mDeleteItem.setVisible(true);
                    mCheckAllItem.setVisible(true);
                    selectedCount++;
                    getActivity().setTitle(selectedCount + "");
                    mAdapter.notifyDataSetChange();
                }

                return false;
            }

        });

        // Starts the service with isEmptyStart set, once the list and both listeners are ready.
        Bundler.downloadUploadService()
                .isEmptyStart(true)
                .start(getActivity());
    }

    /**
     * Toggles between selecting everything and clearing everything. A null list counts as empty,
     * and it is only reachable in multi-select mode.
     */
    private void checkAll() {

        // Becomes true as soon as any row is unchecked, meaning select all; it stays false only
        // when every row is already checked or there are no rows, meaning clear all. E.g. 2 of 3
        // checked gives true, and all 3 become checked.
        boolean isCancel = false;
        if (mUploadingList != null) {
            for (UploadInfo info : mUploadingList) {
                if (!info.checked) {
                    isCancel = true;
                    break;
                }
            }
        }

        if (!isCancel && mDownloadingList != null) {
            for (DownloadInfo info : mDownloadingList) {
                if (!info.checked) {
                    isCancel = true;
                    break;
                }
            }
        }
        if (mUploadingList != null) {
            for (UploadInfo info : mUploadingList) {
                info.checked = isCancel;
            }
        }

        if (mDownloadingList != null) {
            for (DownloadInfo info : mDownloadingList) {
                info.checked = isCancel;
            }
        }


        // After selecting all, selectedCount is the full total, e.g. 2 uploads and 3 downloads
        // give 5, and the menu item then offers clearing.
        if (isCancel) {
            mCheckAllItem.setTitle(getString(R.string.cancel_all_check));
            selectedCount = (mUploadingList == null ? 0 : mUploadingList.size())
                    + (mDownloadingList == null ? 0 : mDownloadingList.size());
            getActivity().setTitle(selectedCount + "");
        } else {
            // Clearing everything also leaves multi-select mode, hiding both menu items and
            // restoring the list title.
            selectedCount = 0;
            mCheckAllItem.setTitle(getString(R.string.check_all));
            mCheckAllItem.setVisible(false);
            mDeleteItem.setVisible(false);
            mAdapter.showType = 0;
            getActivity().setTitle(getString(R.string.load_list));
        }

        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_load_list, menu);
        // Stores both items so the selection code can show, hide and retitle them later.
        mDeleteItem = menu.findItem(R.id.menu_delete);
        mCheckAllItem = menu.findItem(R.id.menu_check_all);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_delete:
                showDeleteTaskDialog();
                break;
            case R.id.menu_check_all:
                checkAll();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation. On confirm, checked rows are removed from both lists in place, the
     * views refresh, the presenter gets both trimmed lists and multi-select ends; cancel only
     * closes the dialog.
     */
    public void showDeleteTaskDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.delete))
                .content(getString(R.string.sure_to_delete))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                        if (mUploadingList != null) {
                            // Removing through the iterator avoids the
                            // ConcurrentModificationException that removing inside a for-each loop
                            // would throw.
                            Iterator<UploadInfo> iterator = mUploadingList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().checked)
                                    iterator.remove();
                            }
                        }

                        if (mDownloadingList != null) {
                            Iterator<DownloadInfo> iterator = mDownloadingList.iterator();
                            while (iterator.hasNext()) {
                                if (iterator.next().checked)
                                    iterator.remove();
                            }
                        }
                        updateEmptyView();
                        mAdapter.notifyDataSetChanged();

                        // Passes the same list objects the fragment holds, which are null if no
                        // event has arrived yet.
                        mPresenter.updateDownloadingInfoList(mDownloadingList);
                        mPresenter.updateUploadingInfoList(mUploadingList);
                        mCheckAllItem.setTitle(getString(R.string.check_all));
                        mCheckAllItem.setVisible(false);
                        mDeleteItem.setVisible(false);
                        mAdapter.showType = 0;
                        getActivity().setTitle(getString(R.string.load_list));
                        selectedCount = 0;
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Shows the empty view only when both lists are null or empty; does nothing while the views
     * are unbound.
     */
    private void updateEmptyView() {

        if (mEmptyView == null) return;

        if ((mUploadingList == null || mUploadingList.size() <= 0) && (mDownloadingList == null || mDownloadingList.size() <= 0)) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onTransmissionUpdateEvent(UpdateTransmissionEvent event) {
        // Replaces both lists with the event's lists instead of merging, then removes repeated
        // ids, keeping the first occurrence.
        mDownloadingList = event.mDownloadInfos;
        mUploadingList = event.mUploadInfos;
        // drop duplicate tasks with the same id
        List<String> array = new ArrayList<>();
        if (mUploadingList != null){
            for (Iterator<UploadInfo> iterator = mUploadingList.iterator(); iterator.hasNext();) {
                UploadInfo info = iterator.next();
                // First occurrence wins, e.g. ids a, b, a leave a, b; because these are the
                // event's own lists, the event object loses the repeats too.
                if (!array.contains(info.id)) {
                    array.add(info.id);
                } else {
                    iterator.remove();
                }
            }
        }
        // Uploads and downloads are deduplicated separately, so one id may remain once in each
        // list.
        array.clear();
        if (mDownloadingList != null){
            for (Iterator<DownloadInfo> iterator = mDownloadingList.iterator(); iterator.hasNext();) {
                DownloadInfo info = iterator.next();
                if (!array.contains(info.id)) {
                    array.add(info.id);
                } else {
                    iterator.remove();
                }
            }
            array.clear();
        }
        // Before initData creates the adapter, the lists are stored but not shown.
        if (mAdapter != null) {
            mAdapter.setData(mUploadingList, mDownloadingList);
            mAdapter.notifyDataSetChange();
            updateEmptyView();
        }

        L.d("downloaduload:", (event.mUploadInfos == null ? 0 : event.mUploadInfos.size()) + " "
                + (event.mDownloadInfos == null ? 0 : event.mDownloadInfos.size()));
    }

    @Override
    public void onDestroy() {
        // Matches the registration in setView.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible clears any selection, so it does not persist when the fragment is
        // shown again.
        if (!isVisibleToUser) {
            reSet();
        }
    }

    /**
     * Puts the fragment back in normal mode; each step checks for null so it can run before the
     * menu, adapter or lists exist.
     */
    public void reSet() {

        if (mCheckAllItem != null) {
            mCheckAllItem.setTitle(getString(R.string.check_all));
            mCheckAllItem.setVisible(false);
        }
        if (mDeleteItem != null)
            mDeleteItem.setVisible(false);
        // Checks, the count and the title are reset only when the adapter exists, since before
        // initData no selection can have been made.
        if (mAdapter != null) {
            mAdapter.showType = 0;
            if (mUploadingList != null) {
                for (UploadInfo info : mUploadingList) {
                    info.checked = false;
                }
            }
            if (mDownloadingList != null) {
                for (DownloadInfo info : mDownloadingList) {
                    info.checked = false;
                }
            }
            selectedCount = 0;
            getActivity().setTitle(getString(R.string.load_list));
            mAdapter.notifyDataSetChange();
        }
        updateEmptyView();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loadlist;
    }
    public LoadListAdapter getAdapter(){
        return mAdapter;
    }
}
