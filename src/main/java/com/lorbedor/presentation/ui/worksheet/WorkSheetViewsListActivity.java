/*
 * Shows a worksheet's views as a list the user can reorder by drag, with extra entries for
 * worksheet settings, comments/log and the recycle bin. The data lives in the static
 * mWorkSheetViews list, which must already hold the views before setView runs, because the adapter
 * and the sort callback are both built on that list. setView loads the template, worksheet detail
 * and record-list entity from WeakDataHolder, then wires the adapter callbacks. Before any screen
 * is started, those same objects are saved back under the same keys. Event-bus handlers keep the
 * shared list in step with views that are added, updated, copied, deleted or re-shared elsewhere,
 * and onDestroy unregisters the activity and nulls the list.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewsListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeWorkSheetPage;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeViewShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewsPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetViewsView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetViewsListViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetViewsListActivity extends BaseActivityV2 implements IWorkSheetViewsView {

    @Inject
    IWorkSheetViewsPresenter mPresenter;

    @Arg
    String mProjectId;
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg
    boolean mIsAppLock;
    @Arg
    boolean mIsAppExpire;
    @Arg
    int mGetType;
    /**
     * Index into mWorkSheetViews that setView uses to pick mWorkSheetView, which the recycle-bin
     * and comment screens later receive.
     */
    @Arg
    int mCurrentPostion;

    /**
     * Any onMove during a drag sets this to true; while it is true, both a finished drag and the
     * confirm menu action send the current order to the presenter.
     */
    private boolean mNeedSubmitApi;
    private WorkSheetViewsListAdapter mAdapter;
    private DragToSortCallback mSortCallback;
    /**
     * Kept as a field because onSortLongClick starts drags through it by hand; long-press dragging
     * is turned off in the callback.
     */
    private ItemTouchHelper mItemSortHelper;

    /**
     * The view at mCurrentPostion, or null when that lookup failed in setView; intoCommentActivity
     * falls back to an empty view id in that case.
     */
    private WorkSheetView mWorkSheetView;
    private PopupMenu mDeletePopMenu;
    /**
     * Comes from WeakDataHolder in setView or from renderWorkSheetDetail; the settings, comment
     * and recycle-bin click handlers do nothing while it is null.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;

    private WorksheetRecordListEntity mEntity;

    /**
     * Chooses the title, whether the add-view button and the config tips show, and is passed to
     * the adapter.
     */
    @Arg
    boolean isAdminOrOnwer = true;

    /**
     * Set by the ViewBinder when ButterKnife.bind runs in onCreate, and cleared by its unbinder.
     */
    RecyclerView mRecyclerView;

    DrawableBoundsTextView mTvAddView;

    RelativeLayout mRlWorksheetSetting;

    RelativeLayout mRlComment;

    RelativeLayout mRlRecycleBin;

    LinearLayout mLlMoreContainer;

    View mLineRecyclerview;

    TextView mTvCommecnt;

    TextView mTvConfigTips;

    /**
     * Static and shared: the adapter and DragToSortCallback both receive this same reference, so a
     * drag, removal or addition in the list is what they see and what getIds serialises.
     */
    public static ArrayList<WorkSheetView> mWorkSheetViews = new ArrayList<>();

    /**
     * Only entries with id 6 (recycle bin) and 9 (comments/log) have an effect, in
     * refreshMoreActionShow.
     */
    @Arg
    ArrayList<TitleBottomSheetEntity> mMoreEntityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound view fields, then registers for events so the @Subscribe handlers below
        // receive updates until onDestroy unregisters.
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields before Dagger injects mPresenter.
        Bundler.inject(this);

        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        setTitle(isAdminOrOnwer ? R.string.all_worksheet_view : R.string.more);

        // An index out of range, or a null list, is caught here and leaves mWorkSheetView null
        // rather than aborting setup.
        try {
            mWorkSheetView = mWorkSheetViews.get(mCurrentPostion);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The key is TEMPLATE_ID + appId + worksheetId, the same key saved on view click and
            // add-view. A stored value replaces the template passed as an argument; a missing one
            // keeps the argument.
            Object obj = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (obj != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object obj = WeakDataHolder.getInstance().getData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId);
            if (obj != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // The literal key must match the one saved before starting the view editor and the
            // view-type picker.
            Object obj = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (obj != null) {
                mEntity = (WorksheetRecordListEntity) obj;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the detail lookup above, because the comment label depends on
        // mWorkSheetDetailInfo.
        refreshMoreActionShow();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the detail object once here; renderWorkSheetDetail later replaces only
        // the activity's field.
        mAdapter = new WorkSheetViewsListAdapter(mWorkSheetViews, isAdminOrOnwer, mWorkSheetDetailInfo);
        mRecyclerView.setAdapter(mAdapter);

        // onMove marks the order as changed before delegating the swap. Long-press dragging is
        // disabled, so only the sort handle (onSortLongClick) can start a drag.
        mSortCallback = new DragToSortCallback(mAdapter, mWorkSheetViews) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                mNeedSubmitApi = true;
                return super.onMove(recyclerView, source, target);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }
        };

        mSortCallback.setOnDragOrSwipeEndListener(new DragToSortCallback.OnDragOrSwipeEndListener() {
            @Override
            public void onDragSwipeEnd() {
                // Only sends a request if a move actually happened. For example, views A,B,C
                // dragged to B,A,C send "B,A,C".
                if (mNeedSubmitApi) {
                    mPresenter.sortWorksheetView(getIds(), mWorkSheetId, mAppId);
                }
            }
        });
        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        mAdapter.setOnViewActionListener(new WorkSheetViewsListAdapter.OnViewActionListener() {
            @Override
            public void onSortLongClick(WorkSheetViewsListViewHolder viewHolder) {
                if (mItemSortHelper != null) {
                    mItemSortHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onItemLongClick(int position, View view) {
                if (mIsAppLock || mIsAppExpire) return;//应用锁定或过期时不提供删除功能
                // The delete menu is offered only when more than one view exists, so the last view
                // can never be deleted from here. The position captured at long-press time picks
                // the view when the menu item is clicked.
                if (mWorkSheetViews.size() > 1) {
                    mDeletePopMenu = new PopupMenu(WorkSheetViewsListActivity.this, view, Gravity.RIGHT);
                    mDeletePopMenu.getMenuInflater().inflate(R.menu.menu_delete_worksheet_view,
                            mDeletePopMenu.getMenu());
                    mDeletePopMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.menu_delete_view) {
                                showConfirmDeleteDialog(mWorkSheetViews.get(position));
                            }
                            return false;
                        }
                    });
                    mDeletePopMenu.show();
                }
            }

            @Override
            public void onWorkSheetViewClick(int position, WorkSheetView workSheetView) {
                if (mIsAppLock || mIsAppExpire) return;//应用锁定或过期时不可编辑视图
                // On private deployments, reads the stored JSON of the current host. If its
                // version compares below "3.1.0", it shows a toast and stops. Empty JSON, or JSON
                // that fails to parse, lets the click proceed.
                if (OemTypeEnumBiz.isPrivate()) {
                    String currentApiJson = util().preferenceManager().get("private_api_current", "");
                    if (!TextUtils.isEmpty(currentApiJson)) {
                        try {
                            PrivateApiHostHistory hostHistory = new Gson().fromJson(currentApiJson, PrivateApiHostHistory.class);
                            if (AppUtil.compareVersionV2WithLine(hostHistory.version, "3.1.0") < 0) {
                                util().toastor().showToast(getString(R.string.private_server_code_down, "3.1.0"));
                                return;
                            }
                        } catch (Exception e) {

                        }
                    }
                }
                // Saves the three objects back so they are available under the keys this screen
                // reads them from, in case the weak holder dropped them.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                WeakDataHolder.getInstance().saveData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId, mWorkSheetDetailInfo);

                Bundler.addWorkSheetViewActivity(workSheetView, null, mProjectId, mAppId, mWorkSheetId)
                        .mIsAppLock(mIsAppLock)
                        .mIsAppExpire(mIsAppExpire)
                        .start(WorkSheetViewsListActivity.this);
            }

            @Override
            public void onWorkSheetTabChange(int position, WorkSheetView workSheetView) {
                // Tells the worksheet page which view to switch to, then closes this list.
                MDEventBus.getBus().post(new EventChangeWorkSheetPage(mWorkSheetId, workSheetView.viewId));
                finishView();
            }

            @Override
            public void onWorkSheetViewShare(int position, WorkSheetView workSheetView) {
                // A shareRange of 2 is passed as the boolean flag. groupId is read straight from
                // mWorkSheetDetailInfo, with no null check here.
                Bundler.worksheetShareActivity(WorkSheetViewsListActivity.class,
                        null,
                        mWorkSheetId,
                        workSheetView.shareRange == 2,
                        mAppId,
                        workSheetView.viewId,
                        mWorkSheetDetailInfo.groupId)
                        .mWorksheetName(workSheetView.name)
                        .mDrawableId(R.drawable.ic_worksheet_view_share)
                        .start(WorkSheetViewsListActivity.this);
            }
        });


        initClickListener();

        // Non-admins can't add views, so the add button is hidden.
        if (!isAdminOrOnwer) {
            mTvAddView.setVisibility(View.GONE);
        }

        mTvConfigTips.setVisibility(isAdminOrOnwer ? View.VISIBLE : View.GONE);
    }

    private void refreshMoreActionShow() {
        // The container shows only for a non-empty list; ids other than 6 and 9 are ignored. The
        // comment label uses the combined text when both switches are on, otherwise the one that
        // is on. With neither on, or no detail, the text stays as laid out.
        if (mMoreEntityList != null && mMoreEntityList.size() > 0) {
            mLlMoreContainer.setVisibility(View.VISIBLE);
            for (TitleBottomSheetEntity titleBottomSheetEntity : mMoreEntityList) {
                switch (titleBottomSheetEntity.id) {
                    case 6://回收站
                        mRlRecycleBin.setVisibility(View.VISIBLE);
                        break;
                    case 9://讨论与日志
                        mRlComment.setVisibility(View.VISIBLE);
                        if (mWorkSheetDetailInfo != null) {
                            if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen && mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                                mTvCommecnt.setText(R.string.view_comment_log);
                            } else if (mWorkSheetDetailInfo.mSwitchWorkSheetCommentOpen) {
                                mTvCommecnt.setText(R.string.view_comment);
                            } else if (mWorkSheetDetailInfo.mSwitchWorkSheetLogOpen) {
                                mTvCommecnt.setText(R.string.view_log);
                            }
                        }
                        break;
                }
            }
        }
    }

    private void showConfirmDeleteDialog(final WorkSheetView workSheetView) {
        // Nothing is deleted until the positive button is pressed; the presenter then performs the
        // deletion for this app.
        new DialogBuilder(this)
                .content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteWorksheetView(workSheetView, mAppId);
                    }
                })
                .show();
    }

    private void initClickListener() {
        // Saves the template under "report_fragment"+worksheetId and the detail under
        // WrokSheetDetailInfoKey+worksheetId, then opens settings.
        RxViewUtil.clicks(mRlWorksheetSetting)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetailInfo != null) {
                            WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, mWorksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                            Bundler.workSheetSettingActivity(mAppWorkSheet, null, mAppId, null, mWorkSheetDetailInfo.groupId, mIsAppLock, mIsAppExpire).start(WorkSheetViewsListActivity.this);
                        }
                    }
                });


        RxViewUtil.clicks(mRlComment)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetailInfo != null) {
                            intoCommentActivity();
                        }
                    }
                });


        RxViewUtil.clicks(mRlRecycleBin)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mWorkSheetDetailInfo == null) {
                            return;
                        }
                        // Same template key as the settings click. The recycle bin gets a new
                        // empty filter, the role type, mGetType, the entity name and the current
                        // view.
                        WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, mWorksheetTemplateEntity);
                        Bundler.worksheetRecycleBinActivity(mWorkSheetId, WorkSheetRecordHistoryListActivity.class, null, new WorksheetRecordFilter(), mWorkSheetDetailInfo.mRoleType, mGetType, mWorkSheetDetailInfo.mEntityname, null, mAppId, mWorkSheetView).start(WorkSheetViewsListActivity.this);
                    }
                });

        RxViewUtil.clicks(mTvAddView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Stores the template and entity under the keys setView reads, then opens
                        // the view-type picker with this class as the caller.
                        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                        Bundler.selectWorkSheetViewTypeActivity(null, true, mAppId, mWorkSheetId, mProjectId, "", WorkSheetViewsListActivity.class).start(WorkSheetViewsListActivity.this);
                    }
                });
    }

    private void intoCommentActivity() {
        // The ids are serialised to JSON for the comment screen; viewId is an empty string when no
        // current view was found.
        WorkSheetModularIds ids = new WorkSheetModularIds();
        ids.appId = mAppId;
        ids.viewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        ids.sheetId = mWorkSheetDetailInfo.mWorksheetId;
        Bundler.workSheetCommentActivity(mWorkSheetDetailInfo, new Gson().toJson(ids))
                .mProjectId(mProjectId)
                .start(this);
    }

    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        // Does nothing when the view is not in the list. The posted EventDeleteWorksheetView also
        // reaches this activity's own handler, which then finds nothing to remove because the view
        // is already gone.
        int pos = mWorkSheetViews.indexOf(workSheetView);
        if (pos != -1) {
            mAdapter.notifyItemRemoved(mWorkSheetViews.indexOf(workSheetView));
            mWorkSheetViews.remove(workSheetView);
            MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, workSheetView.viewId));
        }
    }

    @Subscribe
    public void onEventDeleteWorksheetView(EventDeleteWorksheetView eventDeleteWorksheet) {
        // Removes the first view whose id matches, then returns at once, so the for-each never
        // continues after the list has been changed.
        if (eventDeleteWorksheet.workSheetId.equals(mWorkSheetId) && mWorkSheetViews != null) {
            for (WorkSheetView workSheetView : mWorkSheetViews) {
                if (workSheetView.viewId.equals(eventDeleteWorksheet.viewId)) {
                    mAdapter.notifyItemRemoved(mWorkSheetViews.indexOf(workSheetView));
                    mWorkSheetViews.remove(workSheetView);
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onEventDeleteWorksheet(EventDeleteWorksheet eventDeleteWorksheet) {
        // The whole worksheet was deleted, so its view list is closed.
        if (eventDeleteWorksheet.mWorksheetId.equals(mWorkSheetId)) {
            finishView();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // The confirm action sends the new order if something moved, and otherwise just
                // closes. Either way it falls through to the base handling.
                if (mNeedSubmitApi) {
                    mPresenter.sortWorksheetView(getIds(), mWorkSheetId, mAppId);
                } else {
                    finishView();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private String getIds() {
        // Joins view ids in list order and strips the trailing comma. For example, [a,b] gives
        // "a,b" and an empty list gives "".
        StringBuilder ids = new StringBuilder();
        for (WorkSheetView workSheetView : mWorkSheetViews) {
            ids.append(workSheetView.viewId);
            ids.append(",");
        }
        if (ids.toString().endsWith(",")) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_views;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        // Nulls the shared static list; the handlers that check for null then skip their work.
        mWorkSheetViews = null;
    }

    @Subscribe
    public void onEventAddWorksheetViewSuccess(EventAddWorksheetViewSuccess eventAddWorksheetViewSuccess) {
        // Accepts only views for this app and worksheet, and appends the new view at the end.
        if (eventAddWorksheetViewSuccess.mAppId.equals(mAppId)
                && eventAddWorksheetViewSuccess.mWorkSheetId.equals(mWorkSheetId)
                && eventAddWorksheetViewSuccess.mWorkSheetView != null) {

            mWorkSheetViews.add(eventAddWorksheetViewSuccess.mWorkSheetView);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView eventUpdateWorksheetView) {
        if (eventUpdateWorksheetView.mAppId.equals(mAppId)
                && eventUpdateWorksheetView.mWorkSheetId.equals(mWorkSheetId)
                && eventUpdateWorksheetView.mWorkSheetView != null) {
            // Replaces the matching view at the same index. For example, a view at index 2 is
            // removed and the updated one is inserted back at 2, keeping the order. The method
            // returns before iteration resumes.
            for (WorkSheetView workSheetView : mWorkSheetViews) {
                int position = mWorkSheetViews.indexOf(workSheetView);
                if (workSheetView.viewId.equals(eventUpdateWorksheetView.mWorkSheetView.viewId)) {
                    mWorkSheetViews.remove(workSheetView);
                    mWorkSheetViews.add(position, eventUpdateWorksheetView.mWorkSheetView);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onEventUpdateFiledTemplateSuccess(EventUpdateFiledTemplateSuccess eventUpdateFiledTemplateSuccess) {
        // Queues the detail reload on the view's message queue instead of running it inside the
        // event dispatch.
        mTvCommecnt.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getWrokSheetDetail(mWorkSheetId, mAppId);
            }
        });

    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        // The template is taken from the fresh detail, so later screens receive a matching pair.
        mWorkSheetDetailInfo = workSheetDetail;
        mWorksheetTemplateEntity = mWorkSheetDetailInfo.template;
    }

    @Subscribe
    public void onEventCopyViewSuccess(EventCopyViewSuccess eventCopyViewSuccess) {
        if (mWorkSheetViews != null) {
            // The copy is appended only when the original view is in this list, which limits it to
            // this worksheet.
            for (WorkSheetView workSheetView : mWorkSheetViews) {
                if (workSheetView.viewId.equals(eventCopyViewSuccess.mOriViewId)) {
                    mWorkSheetViews.add(eventCopyViewSuccess.workSheetView);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onEventChangeViewShareRangeStatus(EventChangeViewShareRangeStatus eventChangeViewShareRangeStatus) {
        if (mWorkSheetViews != null) {
            for (WorkSheetView workSheetView : mWorkSheetViews) {
                // Matches ids case-insensitively and skips empty ids. shareRange is changed in
                // place without notifying the adapter.
                if (!TextUtils.isEmpty(eventChangeViewShareRangeStatus.mViewId) && !TextUtils.isEmpty(workSheetView.viewId)) {
                    if (eventChangeViewShareRangeStatus.mViewId.equalsIgnoreCase(workSheetView.viewId)) {
                        workSheetView.shareRange = eventChangeViewShareRangeStatus.mShareStatus;
                        return;
                    }
                }
            }
        }
    }


}
