/*
 * Shows the downloaded files, opens a preview when one is tapped, and offers a multi-select mode
 * for deleting entries. The DownloadInfo list is handed to LoadedListAdapter and is replaced
 * whenever loadDownloadedData runs or an UpdateFinishDownloadEvent arrives on the bus. A long
 * press enters selection mode (adapter showType 1), which shows the delete and check-all menu
 * items and puts the selected count in the activity title. Deleting, unchecking everything or
 * leaving the page returns to showType 0. setView must run before any data arrives, because the
 * load callbacks use mAdapter and mEmptyView without checking for null.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.LoadInfo;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.LoadedListAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishDownloadEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class DownloadedFragment extends BaseFragmentV2 implements ILoadedView {

    @Inject
    ILoadedPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mLoadedListView;
    @BindView(R.id.tv_file_node_empty)
    TextView mEmptyTextView;
    @BindView(R.id.layout_file_node_empty)
    LinearLayout mEmptyView;

    /**
     * Starts empty and is replaced, not refilled, by loadDownloadedData and onDownloadFinishEvent.
     * Deletion removes entries from it in place.
     */
    private ArrayList<DownloadInfo> mDownloadedInfos = new ArrayList<>();
    private LoadedListAdapter mAdapter;
    /**
     * Number of checked entries, shown as the activity title in selection mode; it is updated by
     * hand alongside the checked flags and set back to 0 whenever selection mode ends.
     */
    private int selectedCount = 0;
    /**
     * Set only in onCreateOptionsMenu and null before the menu is inflated, which is why reSet
     * tests them before use.
     */
    private MenuItem mCheckAllItem, mDeleteItem;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        MDEventBus.getBus().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLoadedListView.setLayoutManager(layoutManager);
        mLoadedListView.setHasFixedSize(true);
        mLoadedListView.setItemAnimator(new DefaultItemAnimator());
        mLoadedListView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        // The adapter starts with the empty list; real data reaches it later through setLoadInfos.
        mAdapter = new LoadedListAdapter(getActivity(), mDownloadedInfos);
        mLoadedListView.setAdapter(mAdapter);
        mEmptyTextView.setText(R.string.empty_download);
        updateEmptyView();
        mAdapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DownloadInfo downloadInfo = (DownloadInfo) mAdapter.getLoadInfos().get(position);
                // 选择状态
                if (mAdapter.showType == 1) {
                    if (mAdapter.getItem(position).checked) {
                        mAdapter.getItem(position).checked = false;
                        selectedCount--;
                    } else {
                        mAdapter.getItem(position).checked = true;
                        selectedCount++;
                    }
                    getActivity().setTitle("" + selectedCount);
                    mAdapter.notifyDataSetChanged();
                }
                // 正常状态
                else {
                    // Folders do nothing on tap; files whose node name FileUtil treats as a
                    // picture go to the image previewer, and all others go to the file previewer
                    // with the local filePath.
                    if (!downloadInfo.isFolder) {
                        // 图片预览
                        if (FileUtil.isPicture(downloadInfo.node.node_name)) {
                            PreviewUtil.previewImageOfDownload(getActivity(), downloadInfo.node);
                        }
                        // 文件预览
                        else {
                            PreviewUtil.previewFileOfDownload(getActivity(), downloadInfo.node, downloadInfo.filePath);
                        }
                    }
                }
            }
        });

        mAdapter.setItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // A long press only starts selection mode and does nothing while already
                // selecting; because every exit from selection mode resets the count to 0, the
                // pressed row becomes the first checked entry and the title shows 1.
                if (mAdapter.showType == 0) {
                    mAdapter.showType = 1;
                    mAdapter.getItem(position).checked = true;
                    mDeleteItem.setVisible(true);
                    mCheckAllItem.setVisible(true);
                    selectedCount++;
                    getActivity().setTitle("" + selectedCount);
                    mAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_load_list, menu);
        mDeleteItem = menu.findItem(R.id.menu_delete);
        mCheckAllItem = menu.findItem(R.id.menu_check_all);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete:
                //删除
                showDeleteTaskDialog();
                break;
            case R.id.menu_check_all:
                checkAll();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If any entry is unchecked, every entry becomes checked and the count equals the list size;
     * otherwise all are cleared and selection mode ends. Example: with 4 entries and 2 checked,
     * all 4 become checked and the title shows 4; pressing again clears them, hides both menu
     * items and restores the list title. An empty list has no unchecked entry, so it just leaves
     * selection mode.
     */
    private void checkAll() {
        boolean needSelect = false;
        for (LoadInfo downloadInfo : mDownloadedInfos) {
            if (!downloadInfo.checked) {
                needSelect = true;
                break;
            }
        }
        if (!needSelect) {
            for (LoadInfo loadInfo : mDownloadedInfos) {
                if (!loadInfo.checked) {
                    needSelect = true;
                    break;
                }
            }
        }
        for (LoadInfo downloadInfo : mDownloadedInfos) {
            downloadInfo.checked = needSelect;
        }

        if (needSelect) {
            // The check-all item now offers the reverse action.
            mCheckAllItem.setTitle(getString(R.string.cancel_all_check));
            selectedCount = mDownloadedInfos.size();
            getActivity().setTitle("" + selectedCount);
        } else {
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
    public void showDeleteTaskDialog() {
        // Deletion happens only after the positive button is pressed; the negative button just
        // closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.delete))
                .content(getString(R.string.sure_to_delete))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Removing through the iterator drops checked entries during the walk
                        // without a ConcurrentModificationException, e.g. 3 entries with 2 checked
                        // leave 1.
                        Iterator<DownloadInfo> it = mDownloadedInfos.iterator();
                        // 删除选中项
                        while (it.hasNext()) {
                            DownloadInfo downloadInfo = it.next();
                            if (downloadInfo.checked) {
                                it.remove();
                                continue;
                            }
                        }
                        updateEmptyView();
                        mAdapter.notifyDataSetChanged();
                        // The presenter receives the list that remains after removal, not the
                        // entries that were deleted.
                        mPresenter.updateDownloadedInfoList(mDownloadedInfos);
                        // Leaves selection mode the same way checkAll and reSet do: menu items
                        // hidden, showType 0, list title restored and count set to 0.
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
     * Shows the empty placeholder when no entry has loadStatus 2, even if the list holds other
     * entries. It returns early when the views are not bound yet.
     */
    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        int realUploadNum = 0;
        for (DownloadInfo info : mDownloadedInfos) {
            if (info.loadStatus == 2)
                realUploadNum++;
        }

        if (realUploadNum == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDownloadedData(List<DownloadInfo> downloadInfos) {
        // The cast requires an ArrayList from the caller. The placeholder here depends only on the
        // list size, unlike updateEmptyView, which counts loadStatus 2 entries.
        mDownloadedInfos = (ArrayList<DownloadInfo>) downloadInfos;
        mAdapter.setLoadInfos(mDownloadedInfos);
        if (mDownloadedInfos.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadUploadedData(List<UploadInfo> uploadInfos) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_downloaded_list;
    }

    @Override
    public void initData() {
        // Only requests the list; the display changes when loadDownloadedData or an
        // UpdateFinishDownloadEvent supplies one.
        mPresenter.getDownloaded();
    }

    public LoadedListAdapter getAdapter() {
        if (mAdapter == null) {
            return null;
        }
        return mAdapter;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in setView so the bus keeps no reference to a destroyed
        // fragment.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDownloadFinishEvent(UpdateFinishDownloadEvent event) {
        // Replaces the list with the one carried by the event, and shows the placeholder only when
        // that list is empty.
        mDownloadedInfos = event.mDownloadInfos;
        mAdapter.setLoadInfos(mDownloadedInfos);
        if (event.mDownloadInfos.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        L.d("LoadedFragment: download finish,refresh page");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible clears any selection, so it does not carry over when the page is
        // shown again.
        if (!isVisibleToUser) {
            reSet();
        }
    }

    /**
     * Returns to normal mode by hiding the menu items, clearing every checked flag and the count,
     * restoring the list title and re-evaluating the placeholder. The null checks let it run
     * before the menu or the adapter exists.
     */
    public void reSet() {
        // UI恢复
        if (mCheckAllItem != null) {
            mCheckAllItem.setTitle(getString(R.string.check_all));
            mCheckAllItem.setVisible(false);
        }
        if (mDeleteItem != null) {
            mDeleteItem.setVisible(false);
        }
        // 列表恢复
        if (mAdapter != null) {
            mAdapter.showType = 0;
            for (LoadInfo loadInfo : mDownloadedInfos) {
                loadInfo.checked = false;
            }
            selectedCount = 0;
            getActivity().setTitle(getString(R.string.load_list));
            mAdapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }
}
