/*
 * Shows the records returned by the presenter's record-history request for one worksheet, and lets
 * the user select rows and restore them, remove them completely, or clear them all. In edit mode,
 * a row tap pushes the row through mChangeObservable; its subscriber toggles the row in
 * mChooseList, and updateSelectTitle then refreshes the title and the action buttons. The
 * presenter answers through the IWorksheetRecycleBinView callbacks, which replace, append, drop or
 * re-show adapter rows. Event-bus events posted elsewhere remove or update single rows by id. The
 * bus is registered in initInjector and unregistered in onDestroy, and the first fetch runs in
 * onWindowInitialized.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordBatchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventRemoveRowCompletelySuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecycleBinPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecycleBinView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class WorksheetRecycleBinActivity extends BaseActivityV2 implements IWorksheetRecycleBinView, ISearchCallback {

    /**
     * These view fields are not private because WorksheetRecycleBinActivity$$ViewBinder, in the
     * same package, assigns them directly and nulls them on unbind.
     */
    RecyclerView mRecyclerView;
    TextView mTvRestore;
    TextView mTvClearAll;
    TextView mTvRemoveCompletely;
    RelativeLayout mRlAction;
    TextView mTvRecordSize;
    CommonEmptyLayout mEmptyLayout;
    RefreshLayout mSwipeRefresh;

    /**
     * Apart from mTemplateEntity, nothing in this class assigns these fields, yet initData calls
     * mFilter.reset() and every presenter call reads mWorkSheetView.viewId. They must therefore
     * already be filled by the injection in initInjector before those methods run.
     */
    public String mAppId;
    WorkSheetView mWorkSheetView;
    String mId;
    String mWorksheetId;
    String mWorksheetEntityName;
    Class mClass;
    WorksheetRecordFilter mFilter;
    WorksheetTemplateEntity mTemplateEntity;
    /**
     * Passed unchanged to every getData call and never modified here.
     */
    int mGetType = 1;
    /**
     * Only the values 1 and 2 keep the clear-all and remove-completely buttons visible; see
     * setView.
     */
    int mPermissionTye;
    private MenuItem mSearchMenu;
    private MenuItem mEditMenu;
    /**
     * True while the check boxes and action bar are shown; setEditStatus reads it first and flips
     * it last.
     */
    private boolean mIsEdit;
    private WorksheetRecordBatchAdapter mAdapter;
    /**
     * Carries each tapped row to the toggle subscriber set up in setView; set to null in
     * onDestroy.
     */
    private PublishSubject<WorksheetRecordListEntity> mChangeObservable = PublishSubject.create();
    /**
     * The selection passed to the presenter. contains and remove rely on the entity's equals, so
     * tapping the same row twice takes it back out.
     */
    private ArrayList<WorksheetRecordListEntity> mChooseList = new ArrayList<>();
    /**
     * Set by onSearchTextSubmit, reset by onSearchClose, and sent with every fetch.
     */
    private String mKeyWords = "";
    /**
     * False while the search bar is open; onPrepareOptionsMenu uses it to hide both menu items.
     */
    private boolean mShowEditMenu = true;

    @Inject
    IWorksheetRecycleBinPresenter mPresenter;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_recycle;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        mEmptyLayout.setTitle(getString(R.string.no_record_history));
        // The hint is formatted with the worksheet's entity name.
        mTvRecordSize.setText(getString(R.string.worksheet_recycle_hint, mWorksheetEntityName));
        mEmptyLayout.setTitle(getString(R.string.no_record_history, mWorksheetEntityName));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray));
        mAdapter = new WorksheetRecordBatchAdapter(this, false);
        // Load-more stays off until loadData reports canLoadMore for a fetched page.
        mAdapter.setLoadMoreEnable(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {


            @Override
            public void itemClickListener(RecyclerView.ViewHolder viewHolder, int position) {
                // Outside edit mode a tap does nothing. In edit mode the row is first emitted so
                // the subscriber toggles it in mChooseList, then its checked flag is flipped and
                // only that row is redrawn.
                WorksheetRecordListEntity entity = mAdapter.getDataList().get(position);
                if (mIsEdit) {
                    mChangeObservable.onNext(mAdapter.getItem(position));
                    mAdapter.getItem(position).setChecked(entity.isChecked() ? false : true);
                    mAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void loadMore() {
                // Further rows are requested only once at least 20 are shown. With 15 rows loaded
                // no call is made; with 20 or more, getData(true) appends.
                if (mAdapter.getDataList().size() >= 20) {
                    getData(true);
                }
            }

            @Override
            public void footViewClick() {
                // The footer becomes tappable after showLoadMoreError shows its reload text, so a
                // tap retries the append.
                getData(true);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder viewHolder, int position) {

            }

        });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh fetches from the start, so loadData replaces the list instead of
                // appending.
                getData(false);
            }
        });

        // Toggles membership. Tapping A then B gives [A, B], tapping A again gives [B], and each
        // change refreshes the title count and the button states.
        mChangeObservable.subscribe(new Action1<WorksheetRecordListEntity>() {
            @Override
            public void call(WorksheetRecordListEntity recordListEntity) {
                if (mChooseList.contains(recordListEntity)) {
                    mChooseList.remove(recordListEntity);
                } else {
                    mChooseList.add(recordListEntity);
                }
                updateSelectTitle();
            }
        });
        // With any other value, such as 0 or 3, only the restore button stays visible.
        if (!(mPermissionTye == 1 || mPermissionTye == 2)) {
            mTvClearAll.setVisibility(View.GONE);
            mTvRemoveCompletely.setVisibility(View.GONE);
        }
        initClick();
        addSearchCallback(this);
        // mChooseList is still empty here, so both buttons start disabled at half opacity.
        mTvRestore.setEnabled(mChooseList != null && mChooseList.size() > 0 ? true : false);
        mTvRemoveCompletely.setEnabled(mChooseList != null && mChooseList.size() > 0 ? true : false);
        mTvRestore.setAlpha(mChooseList != null && mChooseList.size() > 0 ? 1.0f : 0.5f);
        mTvRemoveCompletely.setAlpha(mChooseList != null && mChooseList.size() > 0 ? 1.0f : 0.5f);

    }

    /**
     * Shows the selected count as the title, or a blank title when nothing is selected. Restore
     * and remove-completely are enabled and fully opaque only while something is selected;
     * clear-all is not affected.
     */
    private void updateSelectTitle() {
        if (mChooseList.size() > 0) {
            setTitle(getString(R.string.selected_count, mChooseList.size()));
        } else {
            setTitle("");
        }

        mTvRestore.setEnabled(mChooseList != null && mChooseList.size() > 0 ? true : false);
        mTvRemoveCompletely.setEnabled(mChooseList != null && mChooseList.size() > 0 ? true : false);
        mTvRestore.setAlpha(mChooseList != null && mChooseList.size() > 0 ? 1.0f : 0.5f);
        mTvRemoveCompletely.setAlpha(mChooseList != null && mChooseList.size() > 0 ? 1.0f : 0.5f);
    }

    private void initClick() {
        // Tapping the empty layout shown by showError fetches again from the start.
        RxViewUtil.clicks(mEmptyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });

        RxViewUtil.clicks(mTvRestore).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The sheet's item ids are the string resource ids themselves, which is why the
                // switch cases match on R.string values. Both options restore the same selection
                // and differ only in the final boolean. The result arrives in
                // restoreWorksheetRowsSuccess.
                new BottomSheet.Builder(WorksheetRecycleBinActivity.this)
                        .sheet(R.string.restore_row, R.string.restore_row)
                        .sheet(R.string.restore_row_and_relevance, R.string.restore_row_and_relevance)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.string.restore_row:
                                        if (!mChooseList.isEmpty()) {
                                            mPresenter.restoreWorksheetRows(mWorksheetId, mChooseList, mWorksheetEntityName, mAppId, mWorkSheetView.viewId, false);
                                        }
                                        break;
                                    case R.string.restore_row_and_relevance:
                                        if (!mChooseList.isEmpty()) {
                                            mPresenter.restoreWorksheetRows(mWorksheetId, mChooseList, mWorksheetEntityName, mAppId, mWorkSheetView.viewId, true);
                                        }
                                        break;
                                }
                                return false;
                            }
                        }).show();
            }
        });

        RxViewUtil.clicks(mTvClearAll).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                removeAll();
            }
        });

        RxViewUtil.clicks(mTvRemoveCompletely).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                // The confirmation dialog is shown only when at least one row is selected.
                if (!mChooseList.isEmpty()) {
                    showRemoveCompletelyDailog();
                }
            }
        });

    }

    //彻底删除
    private void showRemoveCompletelyDailog() {
        // On confirm, the dialog closes and the whole selection is sent for complete removal.
        // Success comes back through removeWorksheetRowCompleteSuccess.
        new DialogBuilder(this)
                .title(getString(R.string.remove_completely_row, mWorksheetEntityName))
                .content(getString(R.string.remove_completely_row_hint, mWorksheetEntityName, mWorksheetEntityName))
                .positiveText(R.string.remove_completely)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        mPresenter.removeWorksheetRowComplete(mWorksheetId, mChooseList, mWorksheetEntityName, mAppId, mWorkSheetView.viewId);
                    }
                }).show();
    }

    private void removeAll() {
        // Does not depend on the selection; on confirm the presenter is asked to remove every row,
        // and removeAllRowsSuccess then reloads the list.
        new DialogBuilder(this)
                .content(getString(R.string.remove_all_recycle_bin, mWorksheetEntityName))
                .positiveText(R.string.empty)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        mPresenter.removeAllRows(mWorksheetId, mAppId, mWorkSheetView.viewId);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // Resets the filter so the first fetch uses its default search type, sort and filter
        // string.
        mFilter.reset();
        setTitle(getString(R.string.recycle_bin));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_worksheet_recycle, menu);
        // Relies on the menu resource listing search first and edit second.
        mSearchMenu = menu.getItem(0);
        mEditMenu = menu.getItem(1);
        // Both items start hidden if the base class is already in search mode.
        mSearchMenu.setVisible(!mIsSearchMode);
        mEditMenu.setVisible(!mIsSearchMode);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu, so during search both items are hidden
        // whatever onCreateOptionsMenu set.
        menu.findItem(R.id.menu_edit).setVisible(mShowEditMenu);
        menu.findItem(R.id.action_search).setVisible(mShowEditMenu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit:
                setEditStatus();
                break;

            case R.id.action_search:
                showSearch();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Ties the pull-to-refresh spinner to the presenter's loading state, in addition to
        // whatever the base class shows.
        mSwipeRefresh.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    /**
     * Toggles edit mode. Leaving it hides the check boxes and action bar, clears the selection and
     * checked flags, restores the title and re-enables pull-to-refresh. Entering it shows the
     * check boxes and action bar, blanks the title and disables pull-to-refresh while rows are
     * being selected.
     */
    private void setEditStatus() {
        // Uses the value before it is flipped, so the edit item hides on entering edit mode and
        // reappears on leaving it.
        mEditMenu.setVisible(mIsEdit);
        if (mIsEdit) {
            mAdapter.setShowCheck(false);
            mRlAction.setVisibility(View.GONE);
            // The scroll to the top is posted with a 100 ms delay, so it runs after the visibility
            // and check-box changes have been laid out.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            }, 100);
            // The checked flags are reset only when something was selected, which avoids a full
            // redraw otherwise.
            if (!mChooseList.isEmpty()) {
                mChooseList.clear();
                for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                    if (entity.isChecked()) {
                        entity.setChecked(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            setTitle(getString(R.string.recycle_bin));
            mSwipeRefresh.setEnabled(true);
        } else {
            mAdapter.setShowCheck(true);
            mRlAction.setVisibility(View.VISIBLE);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            }, 100);
            setTitle("");
            mSwipeRefresh.setEnabled(false);
        }
        mIsEdit = !mIsEdit;
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // A template stored in WeakDataHolder under "report_fragment" plus the worksheet id is
        // reused when present. Either way, the first fetch starts here rather than in initData.
        Object obj = WeakDataHolder.getInstance().getData("report_fragment" + mWorksheetId);
        if (obj != null) {
            try {
                mTemplateEntity = (WorksheetTemplateEntity) obj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mChooseList.clear();
        // From this point mChangeObservable is null, so no row taps may be emitted after
        // destruction.
        mChangeObservable = null;
        mTemplateEntity = null;
        removeSearchCallback(this);
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
        }
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {
        mTemplateEntity = templateEntity;
    }

    @Override
    public void showError(Throwable error, String msg) {
        // Hides the list and shows the empty layout, whose tap handler refetches. A later
        // first-page loadData makes the list visible again.
        mSwipeRefresh.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    private void getData(boolean isLoadMore) {
        // Sends the current keyword and filter state. isLoadMore false asks for the list from the
        // start, and true asks for rows to append.
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, mKeyWords, mFilter.mSearchType, 9, mFilter.getSortValue(), mFilter.getFilterString(), mFilter.mIsUnread,
                isLoadMore, mGetType, mAppId, "", mTemplateEntity);
    }

    @Override
    public void showLoadMoreError(boolean resetDataSource) {
        // When resetDataSource is true, the footer offers a tap-to-reload that footViewClick
        // handles. Otherwise loading stops and a no-data footer is shown.
        if (resetDataSource) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        }
    }

    @Override
    public void restoreWorksheetRowsSuccess() {
        // After posting EventRestoreRow, the selection is rebuilt from the checked rows. A checked
        // row with mAllowedit is dropped from the list, while a checked row without it stays
        // checked and selected. For example, with A (mAllowedit) and B checked, A disappears and
        // mChooseList becomes [B].
        MDEventBus.getBus().post(new EventRestoreRow());
        mChooseList.clear();
        Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
        while (iterator.hasNext()) {
            WorksheetRecordListEntity entity = iterator.next();
            if (entity.isChecked()) {
                if (entity.mAllowedit) {
                    iterator.remove();
                } else {
                    mChooseList.add(entity);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        updateSelectTitle();
        if (mAdapter.getDataList().isEmpty())
            showError(null);
    }

    @Subscribe
    public void onEventRestoreRow(EventRestoreRowSuccess e) {
        // Drops the single row named by the event from the list.
        singleEvent(e.mRowId);
    }

    /**
     * Removes only the first row whose mRowId matches, leaves mChooseList untouched, and shows the
     * empty state when the list becomes empty.
     */
    private void singleEvent(String rowId) {
        Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().mRowId.equals(rowId)) {
                iterator.remove();
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getDataList().isEmpty())
            showError(null);
    }

    @Subscribe
    public void onEventRemoveRow(EventRemoveRowCompletelySuccess e) {
        singleEvent(e.mRowId);
    }

    @Override
    public void removeWorksheetRowCompleteSuccess() {
        // Complete removal reuses the same list and selection bookkeeping as a restore.
        restoreWorksheetRowsSuccess();
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        // Finds the row by id using TextUtils.equals, which tolerates null ids. The presenter then
        // builds the updated entity and calls back updateRow with that row's index.
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, event.mRowId)) {
                mPresenter.updateRow(mAdapter.getDataList().indexOf(entity), entity, event.mControlArrayList);
                break;
            }
        }
    }

    @Override
    public void removeAllRowsSuccess() {
        // Clears the selection and refetches from the start; edit mode itself is left as it is.
        MDEventBus.getBus().post(new EventRestoreRow());
        mChooseList.clear();
        getData(false);
        setTitle("");
    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity updateRowEntity) {
        // Replaces the row in place at the same index and redraws only that position.
        mAdapter.getDataList().remove(position);
        mAdapter.getDataList().add(position, updateRowEntity);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> worksheetRecordListEntities, int totalRecordCount, boolean canLoadMore, boolean firstLoad) {
        L.d("size", worksheetRecordListEntities.size());
        // A first page replaces the data and re-shows the list if showError had hidden it. A later
        // page is appended to what is already shown.
        if (firstLoad) {
            if (mSwipeRefresh.getVisibility() == View.GONE) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
            mAdapter.setData(worksheetRecordListEntities);
        } else {
            mAdapter.addData(worksheetRecordListEntities);
        }
        // The presenter's canLoadMore decides whether the load-more footer stays active.
        mAdapter.setLoadMoreEnable(canLoadMore);
    }

    @Override
    public void onShowSearch() {
        // Hides the edit and search items through onPrepareOptionsMenu while the search bar is
        // open.
        mShowEditMenu = false;
        invalidateOptionsMenu();
    }

    @Override
    public void onSearchClear() {

    }

    @Override
    public void onSearchTextChanged(String oldQuery) {

    }

    @Override
    public void onSearchTextSubmit(String query) {
        // The keyword takes effect only on submit; typing and clearing do not trigger a fetch.
        mKeyWords = query;
        getData(false);
    }

    @Override
    public void onSearchTextDebounceSubmit(String text) {

    }

    @Override
    public void onSearchClose() {
        // Drops the keyword, reloads the unfiltered list from the start and brings the menu items
        // back.
        mKeyWords = "";
        getData(false);
        mShowEditMenu = true;
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Back leaves edit mode first, then closes an open progress dialog, and only then performs
        // the normal back action.
        if (mIsEdit) {
            setEditStatus();
        } else if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }
}
