/*
 * Shows the list of finished uploads, opens a preview when a row is tapped, and enters a
 * multi-select mode on long press in which menu items select all or delete the checked rows. Rows
 * arrive from the injected presenter through loadUploadedData and from UpdateFinishUploadEvent on
 * the event bus, and deletions are written back through the presenter. The fragment and
 * LoadedListAdapter share the list and each entry's checked flag. Adapter showType 0 means
 * browsing and 1 means selecting, and selectedCount mirrors the checked rows and is shown as the
 * activity title. Hiding the page calls reSet, which clears any selection.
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
import com.lorbedor.presentation.ui.knowledge.event.UpdateFinishUploadEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ILoadedView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class UploadedFragment extends BaseFragmentV2 implements ILoadedView {

    @Inject
    ILoadedPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mLoadedListView;
    @BindView(R.id.tv_file_node_empty)
    TextView mEmptyTextView;
    @BindView(R.id.layout_file_node_empty)
    LinearLayout mEmptyView;

    /**
     * Set in onCreateOptionsMenu and null until the menu is inflated, which is why reSet checks
     * them; the click handlers and checkAll use them without a check.
     */
    private MenuItem mDeleteItem;
    private MenuItem mCheckAllItem;

    private LoadedListAdapter mAdapter;

    /**
     * Passed to the adapter at construction; loadUploadedData refills it in place so the adapter
     * keeps seeing the same instance.
     */
    private ArrayList<UploadInfo> mUploadedList = new ArrayList<>();

    /**
     * Count of checked rows while selecting, kept in step by the click handlers, checkAll, the
     * delete dialog and reSet, and shown as the title.
     */
    private int selectedCount = 0;

    @Override
    protected void initInjector() {
        // Fills mPresenter through the knowledge component; Bundler.inject then applies fragment
        // arguments, of which this fragment declares none.
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Enabling the options menu makes onCreateOptionsMenu run so the delete and check-all
        // items can be captured; the bus registration is paired with the unregister in onDestroy.
        setHasOptionsMenu(true);
        MDEventBus.getBus().register(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mLoadedListView.setLayoutManager(layoutManager);
        mLoadedListView.setHasFixedSize(true);
        mLoadedListView.setItemAnimator(new DefaultItemAnimator());
        mLoadedListView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        // The adapter is given mUploadedList itself, not a copy, so changes to entries' checked
        // flags show up after notifyDataSetChanged.
        mAdapter = new LoadedListAdapter(getActivity(), mUploadedList);
        mLoadedListView.setAdapter(mAdapter);

        mEmptyTextView.setText(R.string.empty_upload);
        // Runs before any data arrives, so the empty view starts visible.
        updateEmptyView();
        mAdapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Read from the adapter's own list, which after an upload-finish event is the
                // event's list rather than the original field value.
                UploadInfo info = (UploadInfo) mAdapter.getLoadInfos().get(position);
                // In selection mode a tap flips checked and moves the count by one; with 2 rows
                // checked, tapping a checked row leaves 1 and sets the title to "1".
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
                } else {
                    // In browsing mode the file name decides the preview: picture names open the
                    // image previewer, everything else the file previewer, both given the node.
                    String fileName = info.node.node_name;
                    if (FileUtil.isPicture(fileName)) {
                        PreviewUtil.previewImageForKC(getActivity(), info.node);
                    } else {
                        PreviewUtil.previewFileForKC(getActivity(), info.node);
                    }
                }
            }
        });

        mAdapter.setItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                // Only a long press in browsing mode enters selection: it checks the pressed row,
                // shows both menu items and counts that row; in selection mode a long press
                // changes nothing.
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
    public void initData() {
        // Asks the presenter for the uploaded list; the result comes back through
        // loadUploadedData.
        mPresenter.getUploaded();
    }

    /**
     * The shared view interface also reports downloads; this page ignores them.
     */
    @Override
    public void loadDownloadedData(List<DownloadInfo> downloadInfos) {
    }

    // 全选
    private void checkAll() {
        // 是否有没被选中的
        boolean isNotAllChecked = false;
        // Acts as a toggle. If any row is unchecked, every row is checked, the menu title becomes
        // cancel-all and the count becomes the list size; with 3 rows and 1 checked, all 3 become
        // checked and the title reads "3". If all rows were already checked, all are cleared and
        // selection mode ends.
        for (LoadInfo info : mUploadedList) {
            if (!info.checked) {
                isNotAllChecked = true;
                break;
            }
        }

        // 没有点击全选之前全选且切换文案
        if (!isNotAllChecked) {
            // Scans the same unchanged list again, so isNotAllChecked stays false here.
            for (LoadInfo info : mUploadedList) {
                if (!info.checked) {
                    isNotAllChecked = true;
                    break;
                }
            }
        }
        // One flag is written to every row, so the result is all checked or all cleared.
        for (LoadInfo info : mUploadedList) {
            info.checked = isNotAllChecked;
        }

        if (isNotAllChecked) {
            mCheckAllItem.setTitle(getString(R.string.cancel_all_check));
            selectedCount = mUploadedList.size();
            getActivity().setTitle("" + selectedCount);
        } else {
            selectedCount = 0;
            mCheckAllItem.setTitle(getString(R.string.check_all));
            mCheckAllItem.setVisible(false);
            mDeleteItem.setVisible(false);
            // Clearing everything also leaves selection mode, hiding both menu items and restoring
            // the list title.
            mAdapter.showType = 0;
            getActivity().setTitle(getString(R.string.load_list));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The two items are kept so long press, checkAll, deletion and reSet can show or hide
        // them.
        inflater.inflate(R.menu.menu_load_list, menu);
        mDeleteItem = menu.findItem(R.id.menu_delete);
        mCheckAllItem = menu.findItem(R.id.menu_check_all);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_check_all:
                checkAll();
                break;
            case R.id.menu_delete:
                showDeleteTaskDialog();
                break;
        }
        // Handled items still fall through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showDeleteTaskDialog() {
        // Rows are removed only on confirm; cancel just closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.delete))
                .content(getString(R.string.sure_to_delete))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Removing through the iterator lets checked rows be dropped in place
                        // without a ConcurrentModificationException.
                        Iterator<UploadInfo> iterator = mUploadedList.iterator();

                        while (iterator.hasNext()) {
                            UploadInfo info = iterator.next();
                            if (info.checked) {
                                iterator.remove();
                            }
                        }
                        updateEmptyView();
                        mAdapter.notifyDataSetChanged();
                        // The remaining rows are handed to the presenter after the list refreshes,
                        // then selection mode ends the same way as in checkAll's clear branch.
                        mPresenter.updateUploadedInfoList(mUploadedList);

                        // 切换非长按删除模式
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
     * Returns early when the views are not bound, for example when reSet runs from
     * setUserVisibleHint before the view exists.
     */
    private void updateEmptyView() {
        if (mEmptyView == null) {
            return;
        }
        // Counts only rows whose loadStatus is 2; the empty view shows when that count is 0, even
        // if the list holds rows with other statuses.
        int unfinishedCount = 0;
        for (UploadInfo info : mUploadedList) {
            if (info.loadStatus == 2) {
                unfinishedCount++;
            }
        }
        if (unfinishedCount == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadUploadedData(List<UploadInfo> uploadInfos) {
        // Refilled in place so the adapter's reference stays valid; emptiness here depends only on
        // size, unlike updateEmptyView.
        mUploadedList.clear();
        mUploadedList.addAll(uploadInfos);
        mAdapter.notifyDataSetChanged();
        if (mUploadedList.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uploaded_list;
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onUploadFinishEvent(UpdateFinishUploadEvent event) {
        // Takes the event's list as the field, then removes in place any row that is not finished
        // or whose file at filePath no longer exists. Of 3 rows, with one unfinished and one whose
        // file was deleted, only 1 remains and is given to the adapter.
        mUploadedList = event.mUploadInfos;
        Iterator<UploadInfo> iterator = mUploadedList.iterator();
        while (iterator.hasNext()) {
            UploadInfo infoTemp = iterator.next();
            if (infoTemp.finished && new File(infoTemp.filePath).exists()) {
                continue;
            } else {
                iterator.remove();
            }
        }
        mAdapter.setLoadInfos(mUploadedList);
        // The event's list is the filtered list, so its size is checked after filtering.
        if (event.mUploadInfos.size() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        L.d("LoadedFragment: upload finish,refresh page");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming hidden resets selection so it does not carry over when the page is shown again.
        if (!isVisibleToUser) {
            reSet();
        }
    }

    /**
     * Null checks let this run before the menu or adapter exist; it unchecks every row, zeroes the
     * count, restores the title and refreshes the empty view.
     */
    public void reSet() {
        if (mCheckAllItem != null) {
            mCheckAllItem.setTitle(getString(R.string.check_all));
            mCheckAllItem.setVisible(false);
        }
        if (mDeleteItem != null) {
            mDeleteItem.setVisible(false);
        }
        if (mAdapter != null) {
            mAdapter.showType = 0;
            for (LoadInfo info : mUploadedList) {
                info.checked = false;
            }
            selectedCount = 0;
            // Relies on the fragment being attached whenever the adapter exists.
            getActivity().setTitle(getString(R.string.load_list));
            mAdapter.notifyDataSetChanged();
        }
        updateEmptyView();
    }

    public LoadedListAdapter getAdapter() {
        return mAdapter;
    }
}
