/*
 * Shows a worksheet's draft rows in a list and lets the user open, batch-select and delete them.
 * initData asks the presenter for the worksheet template. renderSheetInfo builds a local card
 * layout from it and then calls getData, whose results come back through loadData or showError.
 * Selection state lives in mIsEdit, mChooseList and each record's checked flag, and the tap
 * handler, the change subject and setEditStatus keep them in step. Event-bus messages tagged with
 * mEventBusId let the detail screen report back: a created record refreshes the list and is passed
 * on, and a changed draft row is replaced at its old index.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordBatchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateDraftRows;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDraftPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDraftView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class WorkSheetDraftActivity extends BaseActivityV2 implements IWorkSheetDraftView {

    @Inject
    IWorkSheetDraftPresenter mPresenter;

    /**
     * Filled from the launch extras by Bundler.inject. mFromClass and worksheetViewid are written
     * into passed-on creation events, and mAppId and mWorksheetId go to every presenter call.
     */
    String mId;
    Class mClass;
    Class mFromClass;
    public String mAppId;
    String mWorksheetId;
    String worksheetViewid;

    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;
    CommonEmptyLayout mEmptyLayout;
    TextView mTvDelete;
    RelativeLayout mRlAction;

    private WorksheetRecordBatchAdapter mAdapter;

    private boolean mIsEdit;
    private MenuItem mMenuSelectedAll;
    /**
     * Records the user has ticked in edit mode; the delete action sends this list, and it is
     * cleared on leaving edit mode or after a delete succeeds.
     */
    private ArrayList<WorksheetRecordListEntity> mChooseList = new ArrayList<>();
    /**
     * Each edit-mode tap is pushed here; its subscriber adds or removes the record depending on
     * whether the list already holds it, not on the record's checked flag.
     */
    private PublishSubject<WorksheetRecordListEntity> mChangeObservable = PublishSubject.create();
    private WorkSheetDetail mWorkSheetDetail;
    private WorkSheetView mWorkSheetView;
    /**
     * Random for each instance and handed to the detail screen as its source id, so the check
     * calls in the two subscribers match only events tagged for this activity.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_draft;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Copies the launch extras into the fields above; the presenter calls in initData rely on
        // mAppId and mWorksheetId being set here.
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so the two subscriber methods receive
        // events until the activity is destroyed.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.row_draft_box);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.gray));
        mAdapter = new WorksheetRecordBatchAdapter(this, false, true);
        // Load more stays off until loadData passes the presenter's hasMore flag.
        mAdapter.setLoadMoreEnable(false);
        mRecyclerView.setAdapter(mAdapter);
        CommonEmptyLayout.EmptyOption emptyOption = new CommonEmptyLayout.EmptyOption();
        emptyOption.mTitle(getString(R.string.no_drafts));
        emptyOption.mIconDrawableId(R.drawable.ic_drafts);
        mEmptyLayout.setEmptyOption(emptyOption);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // An empty selection sends nothing to the presenter; updateSelectTitle also
                // disables the button in that case.
                if (!mChooseList.isEmpty()) {
                    mPresenter.removeWorksheetRowComplete(mWorksheetId, mChooseList, mAppId);
                }
            }
        });
        RxSwipeRefreshLayout.refreshes(mSwipeRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                WorksheetRecordListEntity worksheetRecordListEntity = mAdapter.getDataList().get(position);
                // In edit mode a tap toggles the selection instead of opening the row; the subject
                // is notified before the checked flag flips, so list membership and the flag
                // change together on every tap.
                if (mIsEdit) {
                    mChangeObservable.onNext(mAdapter.getItem(position));
                    mAdapter.getItem(position).setChecked(!worksheetRecordListEntity.isChecked());
                    mAdapter.notifyItemChanged(position);
                } else {
                    // The full template is stored in WeakDataHolder under a key built from the
                    // worksheet id, so it does not travel in the intent extras.
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId,
                            mWorkSheetDetail.template);
                    // mSourceId carries mEventBusId, which is how the events handled below are
                    // matched back to this activity.
                    Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, 21, 7)
                            .mRowId(worksheetRecordListEntity.mRowId)
                            .mAppId(mAppId)
                            .mClass(WorkSheetDraftActivity.class)
                            .mSourceId(mEventBusId)
                            .mNeedHandleCreateSetting(true)
                            .start(WorkSheetDraftActivity.this);
                }
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void loadMore() {
                // With fewer than 20 rows loaded, scrolling requests no further page; the footer
                // click below has no such limit.
                if (mAdapter.getDataList().size() < 20) {
                    return;
                }
                getData(true);
            }

            @Override
            public void footViewClick() {
                getData(true);
            }
        });

        mChangeObservable.subscribe(new Action1<WorksheetRecordListEntity>() {
            @Override
            public void call(WorksheetRecordListEntity worksheetRecordListEntity) {
                if (mChooseList.contains(worksheetRecordListEntity)) {
                    mChooseList.remove(worksheetRecordListEntity);
                } else {
                    mChooseList.add(worksheetRecordListEntity);
                }
                updateSelectTitle();
            }
        });
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated createdEvent) {
        // Only a creation event sent for this class and this instance's id is handled. It reloads
        // the list, and the same event object is then retagged and posted again.
        if (createdEvent.check(WorkSheetDraftActivity.class, mEventBusId)) {
            getData(false);
            // Retagging with the launching class and the view id, and marking the event as coming
            // from a draft, points it at the screen that opened the draft box.
            createdEvent.mClass = mFromClass;
            createdEvent.mId = worksheetViewid;
            createdEvent.mIsFromDraft = true;
            MDEventBus.getBus().post(createdEvent);
        }
    }

    private void updateSelectTitle() {
        int size = mChooseList.size();
        // For example, three selected rows show the selected_count title with 3, and zero restores
        // the draft box title.
        if (size > 0) {
            setTitle(getString(R.string.selected_count, mChooseList.size()));
        } else {
            setTitle(R.string.row_draft_box);
        }
        // Delete is enabled and fully opaque only when at least one row is selected; otherwise it
        // is disabled and drawn at half alpha.
        mTvDelete.setEnabled(mChooseList != null && mChooseList.size() > 0);
        mTvDelete.setAlpha((mChooseList != null && mChooseList.size() > 0) ? 1 : 0.5f);
    }

    @Override
    protected void initData() {
        mPresenter.getWorkSheetTemplate(mAppId, mWorksheetId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderSheetInfo(WorkSheetDetail entity) {
        // Must be set before getData runs, because getData reads mWorkSheetDetail.template; until
        // this callback has run, getData requests the template again instead of loading rows.
        mWorkSheetDetail = entity;
        // The card layout is built here, not loaded: control names are shown, custom display is
        // on, and the card show type is set to "1".
        mWorkSheetView = new WorkSheetView();
        mWorkSheetView.showControlName = true;
        mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
        mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "1";
        mWorkSheetView.customDisplay = true;
        if (mWorkSheetDetail.template != null && mWorkSheetDetail.template.mControls != null) {
            // At most two template controls are shown. For example, with controls A (attribute 1),
            // B (hidden by permission), C and D (both visible), displayControls becomes C, D. A
            // template with one control caps the count at one.
            int maxDisplayCount = Math.min(mWorkSheetDetail.template.mControls.size(), 2);
            for (WorksheetTemplateControl item : mWorkSheetDetail.template.mControls) {
                if (mWorkSheetView.displayControls.size() == maxDisplayCount) {
                    break;
                }
                if (item.mAttribute == 1) {
                    continue;
                }
                // Permission is parsed with argument 2 before filedPermissionView and canNotShow
                // are read, so both reflect that parse.
                item.parseFiledPermission(2);
                if (item.filedPermissionView && !item.canNotShow()) {
                    mWorkSheetView.displayControls.add(item.mControlId);
                }
            }
        }
        // The update time is always appended after the chosen controls, so the list holds utime
        // even when the template or its control list is null.
        mWorkSheetView.displayControls.add("utime");
        mAdapter.setWorkSheetView(mWorkSheetView);
        // The first load starts only after the layout is set on the adapter, so the rows render
        // with the chosen columns.
        getData(false);
    }

    private void getData(boolean loadMore) {
        if (mWorkSheetDetail == null) {
            mSwipeRefresh.postRefreshing(false);
            mPresenter.getWorkSheetTemplate(mAppId, mWorksheetId);
            return;
        }
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, mAppId, mWorkSheetDetail.template, loadMore);
    }

    @Override
    public void showError(Throwable throwable, String s) {
        // A failed load hides the list and shows the empty layout; a later loadData with isRefresh
        // brings the list back.
        mSwipeRefresh.postRefreshing(false);
        mSwipeRefresh.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> list, int index, boolean hasMore, boolean isRefresh) {
        L.d("size", list.size());
        mSwipeRefresh.postRefreshing(false);
        // A refresh replaces the rows and restores the list if an error hid it; a page load
        // appends to the current rows.
        if (isRefresh) {
            if (mSwipeRefresh.getVisibility() == View.GONE) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
            mAdapter.setData(list);
        } else {
            mAdapter.addData(list);
        }
        mAdapter.setLoadMoreEnable(hasMore);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_row_draft, menu);
        mMenuSelectedAll = menu.findItem(R.id.menu_all_selected);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_all_selected) {
            setEditStatus();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setEditStatus() {
        // mIsEdit still holds the old state here and flips only at the end of the method, so the
        // menu item hides on entering selection and shows again on leaving.
        mMenuSelectedAll.setVisible(mIsEdit);
        // Leaving edit mode hides the checkboxes and the action bar, clears the selection and
        // every checked flag, and turns pull to refresh back on.
        if (mIsEdit) {
            mAdapter.setShowCheck(false);
            mRlAction.setVisibility(View.GONE);
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.scrollToPosition(0);
                }
            }, 100);
            // Skipped when nothing is selected, since no checked flag can need resetting.
            if (!mChooseList.isEmpty()) {
                mChooseList.clear();
                for (WorksheetRecordListEntity item : mAdapter.getDataList()) {
                    if (item.isChecked()) {
                        item.setChecked(false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
            setTitle(getString(R.string.recycle_bin));
            mSwipeRefresh.setEnabled(true);
        } else {
            mAdapter.getDataList();
            // Entering edit mode shows the checkboxes and the delete bar and turns pull to refresh
            // off, so a reload cannot replace rows while they are being selected.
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
        // Runs after the branch above, so the title it derives from the selection count replaces
        // the one that branch set.
        updateSelectTitle();
        mIsEdit = !mIsEdit;
    }

    @Override
    public void removeWorksheetRowCompleteSuccess() {
        mChooseList.clear();
        updateSelectTitle();
        getData(false);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, then closes an open loading dialog, and only then finishes
        // the activity.
        if (mIsEdit) {
            setEditStatus();
        } else if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideLoadingDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventCreateDraftRows(EventCreateDraftRows eventCreateDraftRows) {
        if (eventCreateDraftRows.check(WorkSheetDraftActivity.class, mEventBusId)) {
            // An empty draftRowId means there is no row to replace, so nothing changes.
            if (!TextUtils.isEmpty(eventCreateDraftRows.draftRowId)) {

                // The template is attached to the history entity before the presenter rebuilds the
                // row from it.
                eventCreateDraftRows.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetail.template;

                Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
                while (iterator.hasNext()) {
                    WorksheetRecordListEntity item = iterator.next();
                    // The index is read before removal, so it is the position the old row held.
                    // For example, a match at 3 is removed, and the rebuilt rows go back in at 3
                    // through renderAddSuccess.
                    int i1 = mAdapter.getDataList().indexOf(item);
                    if (item.mRowId.equals(eventCreateDraftRows.draftRowId)) {
                        iterator.remove();
                        mAdapter.notifyItemRemoved(i1);
                        mPresenter.addRecord(eventCreateDraftRows.mWorkSheetRecordHistoryEntity, mWorkSheetView, i1);
                        // Only the first matching row is replaced.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> worksheetRecordListEntity, int index) {
        // Inserts the rebuilt rows at the index given to addRecord, filling the gap left by the
        // removed row.
        mAdapter.addData(worksheetRecordListEntity, index);
    }
}
