/*
 * Shows worksheet records as a checkable list and lets the user mark checked rows read, edit them
 * together, or delete them. Records come from the injected presenter through getData, which builds
 * sort and filter JSON from the view and template, and they come back through loadData and
 * showError. A tap pushes the record into mChangeObservable and flips its checked flag. The
 * subscriber keeps mChooseList and the unread counter in step and refreshes the title and menu.
 * After a delete succeeds, deleteRowsSuccess prunes the list and rebuilds the selection from the
 * rows still checked; after a mark-read, batchReadSuccess clears the chosen rows' unread marks.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordBatchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetBatchPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetBatchView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * 工作表记录批量操作 - activity
 */
public class WorksheetRecordBatchOperationActivity extends BaseActivityV2 implements IWorksheetBatchView {
    /**
     * Filled by the Dagger component in initInjector and handed to the base class by
     * bindPresenter.
     */
    @Inject
    IWorksheetBatchPresenter mPresenter;
    /**
     * Only mEntityname is assigned here, as a fallback. The other fields are expected to be set by
     * Bundler.inject before setView and getData read them.
     */
    WorkSheetView mWorkSheetView;
    String mWorksheetId;
    String mEntityname;
    String mViewId;
    WorksheetRecordFilter mFilter;
    String mAppId;
    boolean mCanEdit;
    boolean mCanRemove;
    WorksheetTemplateEntity mTemplateEntity;
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    String mProjectId;
    String mId;
    Class mClass;
    /**
     * Bound by the activity's ViewBinder from R.id.recycler_view and R.id.empty_layout.
     */
    RecyclerView mRecyclerView;
    CommonEmptyLayout mEmptyLayout;
    private WorksheetRecordBatchAdapter mAdapter;
    private Gson mGson;
    /**
     * Tracks whether mChooseList holds an unread record; onPrepareOptionsMenu uses it to show
     * menu_make_read.
     */
    private boolean mMakeReadMenuItemShow = false;
    /**
     * Number of unread records in mChooseList, raised and lowered by the tap subscriber.
     */
    private int mHasUnreadCount = 0;
    /**
     * Passed unchanged to the presenter as the get type on every request.
     */
    int mGetType = 1;

    /**
     * Carries each tapped record before its checked flag flips. The subscriber added in setView
     * decides between add and remove by membership in mChooseList.
     */
    private PublishSubject<WorksheetRecordListEntity> mChangeObservable = PublishSubject.create();
    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_batch;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after the Dagger injection so that the launch values are in place before setView
        // uses them.
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    /**
     * The current selection in tap order. It holds the same objects as the adapter list, so their
     * checked flags match.
     */
    private ArrayList<WorksheetRecordListEntity> mChooseList = new ArrayList<>();

    @Override
    protected void setView() {
        try {
            // The template is looked up under TEMPLATE_ID + app id + view worksheet id. Any
            // failure, such as a bad cast, is caught, and mTemplateEntity then keeps its injected
            // value.
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.worksheetId);
            if (data != null) {
                mTemplateEntity = (WorksheetTemplateEntity) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without an entity name, the no_record_history text itself is used as the name in the
        // empty-state title and the delete dialog.
        if (TextUtils.isEmpty(mEntityname)) {
            mEntityname = getString(R.string.no_record_history);
        }
        mEmptyLayout.setTitle(res().getString(R.string.no_record_history, mEntityname));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray));
        mAdapter = new WorksheetRecordBatchAdapter(this, mWorkSheetView, mAppId);
        // Paging stays off until loadData reports a next page.
        mAdapter.setLoadMoreEnable(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // The subscriber runs here, before the flag flips, so mChooseList changes first
                // and invalidateOptionsMenu then sees the new selection.
                mChangeObservable.onNext(mAdapter.getItem(position));
                mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
                mAdapter.notifyItemChanged(position);
                invalidateOptionsMenu();
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public void loadMore() {
                // The next page is requested only when the adapter already holds 20 or more items.
                if (mAdapter.getDataList().size() >= 20) {
                    getData(true);
                }
            }

            @Override
            public void footViewClick() {
                getData(true);
            }
        });
        mChangeObservable.subscribe(new Action1<WorksheetRecordListEntity>() {
            @Override
            public void call(WorksheetRecordListEntity worksheetRecordListEntity) {
                // Membership uses the entity's equals. A record tapped a second time is removed,
                // which undoes its earlier add.
                if (mChooseList.contains(worksheetRecordListEntity)) {
                    mChooseList.remove(worksheetRecordListEntity);
                    if (worksheetRecordListEntity.isUnread) {
                        // For example, selecting two unread rows sets the count to 2 and shows the
                        // menu item. Deselecting one leaves 1 and keeps it. Deselecting the other
                        // reaches 0 and hides it.
                        mHasUnreadCount--;
                        if (mHasUnreadCount == 0) {
                            mMakeReadMenuItemShow = false;
                            invalidateOptionsMenu();
                        }
                    }
                } else {
                    mChooseList.add(worksheetRecordListEntity);
                    if (worksheetRecordListEntity.isUnread) {
                        mHasUnreadCount++;
                        mMakeReadMenuItemShow = true;
                        invalidateOptionsMenu();
                    }
                }
                updateTitle();
            }
        });
        // Tapping the empty state retries the first-page load.
        RxViewUtil.clicks(mEmptyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });
    }

    /**
     * With three rows chosen the title is the selected_count text with 3. With none, it goes back
     * to batch_operation.
     */
    private void updateTitle() {
        if (mChooseList.size() > 0) {
            setTitle(getString(R.string.selected_count, mChooseList.size()));
        } else {
            setTitle(R.string.batch_operation);
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.setBackgroundColor(getResources().getColor(R.color.cooperation_post_pressed));
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.getContext().setTheme(R.style.ToolBarWhiteTheme);
        mToolbar.setPopupTheme(R.style.ToolBarWhiteTheme);
        mToolbar.getNavigationIcon().setTint(Color.WHITE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The navigation icon is tinted white again on every resume. onDestroy sets it back to
        // toolbar_control_default.
        mToolbar.getNavigationIcon().setTint(Color.WHITE);
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // 请求数据
        getData(false);
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> list, int pageIndex, boolean hasNext, boolean isRefresh) {
        // A refresh replaces the rows and shows the list again if the empty state had hidden it.
        // Otherwise the page is appended.
        if (isRefresh) {
            if (mRecyclerView.getVisibility() == View.GONE) {
                mEmptyLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
        mAdapter.setLoadMoreEnable(hasNext);
    }

    @Override
    public void showLoadMoreError(boolean loadFailed) {
        // A failed page shows a tap-to-reload footer; any other case shows the no-more-data
        // footer.
        if (loadFailed) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity worksheetTemplateEntity) {

    }

    @Override
    public void deleteRowsSuccess() {
        // Listeners receive the view id so they can refresh that view.
        MDEventBus.getBus().post(new BatchDeleteRowSuccessEvent(mViewId));
        mChooseList.clear();
        mHasUnreadCount = 0;
        boolean hasSelectUnread = false;
        // Checked rows with mAllowedit are dropped from the list. Checked rows without it stay
        // checked and rebuild mChooseList. For example, with three checked rows of which two allow
        // edit, two are removed, one stays selected, and the title shows 1.
        Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
        while (iterator.hasNext()) {
            WorksheetRecordListEntity next = iterator.next();
            if (next.isChecked()) {
                if (next.mAllowedit) {
                    iterator.remove();
                } else {
                    if (next.isUnread) {
                        hasSelectUnread = true;
                        mHasUnreadCount++;
                    }
                    mChooseList.add(next);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        updateTitle();
        // The menu item stays visible only if a remaining selected row is unread. mHasUnreadCount
        // is rebuilt from the remaining selected rows.
        mMakeReadMenuItemShow = hasSelectUnread;
        invalidateOptionsMenu();
        if (mAdapter.getDataList().isEmpty()) {
            // 列表没有数据了
            showError(null);
        }
    }

    @Override
    public void batchReadSuccess() {
        // The chosen rows stay in the list and stay chosen; only their unread mark is cleared. The
        // BatchDeleteRowSuccessEvent makes the lists behind reload, so they show the rows read too.
        MDEventBus.getBus().post(new BatchDeleteRowSuccessEvent(mViewId));
        for (WorksheetRecordListEntity entity : mChooseList) {
            entity.isUnread = false;
            mAdapter.notifyItemChanged(mAdapter.getDataList().indexOf(entity), WorksheetRecordBatchAdapter.KEY_UPDATE_READ);
        }
        mHasUnreadCount = 0;
        mMakeReadMenuItemShow = false;
        invalidateOptionsMenu();
    }

    @Override
    public void showError(Throwable e, String msg) {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColor(this, util().res().getColor(R.color.cooperation_post));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_worksheet_batch, menu);
        MenuItem menuItemEdit = menu.findItem(R.id.menu_edit);
        MenuItem menuItemDel = menu.findItem(R.id.menu_delete);
        // Edit and delete visibility is fixed when the menu is created, from mCanEdit and
        // mCanRemove.
        menuItemEdit.setVisible(mCanEdit);
        menuItemDel.setVisible(mCanRemove);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.menu_make_read).setVisible(mMakeReadMenuItemShow);
        MenuItem menuItemEdit = menu.findItem(R.id.menu_edit);
        MenuItem menuItemDel = menu.findItem(R.id.menu_delete);
        // Edit and delete are disabled while nothing is chosen; each action also returns early on
        // an empty selection.
        if (mChooseList.isEmpty()){
            menuItemEdit.setEnabled(false);
            menuItemDel.setEnabled(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_make_read:
                makeRowsRead();
                break;
            case R.id.menu_edit:
                intoEditActivity();
                break;
            case R.id.menu_delete:
                showDeleteDialog();
                break;
        }
        // Each handled item still falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }

    private void intoEditActivity() {
        if (mChooseList.isEmpty()){
            return;
        }
        // The template is stored under TEMPLATE_ID + app id + mWorksheetId so the batch value
        // screen can fetch it with the selected row ids.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorksheetId, mTemplateEntity);
        Bundler.workSheetRowBatchOperationValueActivity(mWorksheetId, mViewId, mWorkSheetView.mHideControlIds, mAppId, null, mControlPermissions, mProjectId, getSelectedRowIds())
                .start(this);
    }

    private void makeRowsRead() {
        if (mChooseList.isEmpty()){
            return;
        }
        mPresenter.batchReadRows(mWorksheetId, mChooseList);
    }

    private void showDeleteDialog() {
        if (mChooseList.isEmpty()){
            return;
        }
        // The entity name fills both placeholders of the delete message.
        new DialogBuilder(this)
                .title(R.string.batch_delete_title)
                .content(res().getString(R.string.delete_worksheet_content, mEntityname, mEntityname))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The live mChooseList is passed, and the success callback then rebuilds
                        // it.
                        mPresenter.deleteWorksheetRows(mWorksheetId, mChooseList, mEntityname, mViewId, mAppId);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void getData(boolean isLoadMore) {
        // Every request uses page 1 and an empty keyword. Only isLoadMore tells a load-more apart
        // from a refresh.
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, "", mFilter.mSearchType, 1, getSortJsonString(),
                getFilterControlItemsJson(), mFilter.mIsUnread, isLoadMore, mGetType, mAppId, mViewId, mTemplateEntity, mWorkSheetView);
    }

    /**
     * Returns an empty string when the view has no filter items. Otherwise the items are processed
     * with a copy of the template controls and serialized as a JSON array.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mWorkSheetView.mFilterItems == null || mWorkSheetView.mFilterItems.isEmpty()) {
            return "";
        }
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
        return mGson.toJson(workSheetFilterItems);
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        ArrayList<WorksheetTemplateControl> controls = null;
        try {
            // Works on a clone so the processing does not touch the template's own list. If
            // mTemplateEntity or its controls are null, the exception is caught and null is
            // returned.
            controls = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        } catch (Exception e) {
            // 模板克隆强转异常
            e.printStackTrace();
        }
        return controls;
    }

    /**
     * moreSortItems take precedence and become one sort bean per item. Otherwise sortCid gives a
     * single bean whose ascending flag is sortType != 1. For example, sortType 1 gives false and 0
     * gives true. With neither set, the result is an empty string.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        String sortJson = "";
        if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
            ArrayList<WorkSheetSortBean> workSheetSortBeanList = new ArrayList<>();
            for (WorkSheetFilterItem workSheetFilterItem : mWorkSheetView.moreSortItems) {
                workSheetSortBeanList.add(new WorkSheetSortBean(workSheetFilterItem.controlId, workSheetFilterItem.isAsc));
            }
            if (workSheetSortBeanList.size() > 0) {
                sortJson = new Gson().toJson(workSheetSortBeanList);
            }
        } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
            ArrayList<WorkSheetSortBean> workSheetSortBeanList = new ArrayList<>();
            workSheetSortBeanList.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1));
            sortJson = new Gson().toJson(workSheetSortBeanList);
        }
        return sortJson;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the shared navigation tint that initToolbar and onResume had set to white.
        mToolbar.getNavigationIcon().setTint(getResources().getColor(R.color.toolbar_control_default));
        mChooseList.clear();
        mChooseList = null;
        mChangeObservable = null;
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
        }
    }

    @Override
    public void onBackPressed() {
        // When a progress dialog is showing, Back only hides it and the activity stays open.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns the row ids in selection order, for the batch edit screen.
     */
    public ArrayList<String> getSelectedRowIds() {
        ArrayList<String> rowIds = new ArrayList<>();
        for (WorksheetRecordListEntity worksheetRecordListEntity : mChooseList) {
            rowIds.add(worksheetRecordListEntity.getRowId());
        }
        return rowIds;
    }
}
