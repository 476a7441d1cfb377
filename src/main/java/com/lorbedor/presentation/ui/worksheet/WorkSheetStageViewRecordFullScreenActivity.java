/*
 * Shows a worksheet view as a board of stage columns that scroll horizontally, lets the user drag
 * an editable record from one stage to another, and opens the search, filter, sort, add-record and
 * view-management screens. initInjector fills the @Arg fields and the presenter, setView builds
 * the recycler and the drag helper, and initData asks the presenter for the worksheet detail.
 * renderWorkSheetDetail stores the template and permissions and then calls getAllStageData, whose
 * stages arrive in renderAllStageData. The filter and sort state is shared between the event-bus
 * handlers and the JSON builders, and every change re-requests all stages. Templates and details
 * go to other screens through WeakDataHolder keys that are saved just before each launch.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvazo.multiitem.adapter.BaseItemAdapter;
import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.helper.ItemDragHelper;
import com.evvazo.multiitem.listener.OnItemDragListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordFullScreenView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetStageViewRecordFullScreenActivity extends BaseActivityNoShadowV2 implements IWorkSheetStageViewRecordFullScreenView {
    /**
     * Assigned by ButterKnife.bind in onCreate through the matching ViewBinder; do not read any of
     * these views before that call.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.iv_sort)
    ImageView mIvSort;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    @BindView(R.id.tv_add_record)
    DrawableBoundsTextView mTvAddRecord;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout mLlBottomBar;
    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.rl_show_bottom_bar)
    RelativeLayout mRlShowBottomBar;
    @BindView(R.id.iv_bottom_show)
    ImageView mIvBottomShow;
    @BindView(R.id.ll_action_bar)
    LinearLayout mLlActionBar;
    @BindView(R.id.rl_root)
    MyDispatchRelativeLayout mRlRoot;
    /**
     * Injected by the Dagger component in initInjector and also handed to the base class through
     * bindPresenter.
     */
    @Inject
    IWorkSheetStageViewRecordFullScreenPresenter mPresenter;

    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    @Arg
    int mGetType = 1;
    @Arg
    String mAppId;
    @Arg
    WorkSheetView mWorkSheetView;
    /**
     * The control that decides a record's stage: dragSuccess writes the target stage's kanBanKey
     * into the record control with this id, and onDrag checks its edit permission.
     */
    @Arg
    WorksheetTemplateControl mViewGroupControl;
    @Arg
    boolean mIsAppLock;
    @Arg
    boolean mIsExpire;

    /**
     * Only read in initViewMoreItem, where it is one of the conditions for offering the
     * delete-view entry.
     */
    boolean mHasOneMoreView;

    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place,
     * always followed by notifyDataSetChanged, and must never be reassigned.
     */
    private ArrayList<WorkSheetRowStage> mStages = new ArrayList<>();
    private WorkSheetRowStagePageAdapter mAdapter;

    /**
     * The start and end positions of the last drag are recorded when the drag finishes;
     * dragSuccess uses the end position to update the record and the start position to put it
     * back.
     */
    private ItemDragHelper mDragHelper;
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;
    /**
     * An empty control id means no sort was chosen on this screen, so getSortJsonString falls back
     * to the sort stored in the view; isAsnc is the ascending flag that goes with the chosen id.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    private String mWorkSheetId;
    private String mFilterId;
    /**
     * Id of a newly created filter; refreshFilterList passes it to the dialog once and then clears
     * it.
     */
    private String mNewAddFilterListId;
    /**
     * Starts false, so the bottom bar is hidden when the screen first appears.
     */
    private boolean mBottomIsShow;
    private WorkSheetFilterDialogFragment mFilterDialogFragment; // 筛选窗口对象
    private WorkSheetFilterSortFragment mSortDialogFragment; // 排序窗口对象
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private boolean mIsMy;
    private boolean mIsUnread;
    private WorksheetTemplateEntity mTemplateEntity; // 模板信息 包含所有control
    private WorkSheetDetail mWorkSheetDetail; // 工作表详细信息
    /**
     * Clones of the template controls, made in renderWorkSheetDetail; initTmplateControls builds
     * every template it hands out from this list.
     */
    private ArrayList<WorksheetTemplateControl> newControls = new ArrayList<>(); // 进来时候的controls
    private boolean mIsDefaultFilter;// 是否是默认的筛选

    /**
     * Null means the filters have not been loaded yet; the filter button fetches them first in
     * that case.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    /**
     * Picked up from WeakDataHolder in setView and saved back under the same key before the
     * view-settings screen is opened.
     */
    private WorksheetRecordListEntity mEntity;

    private List<TitleBottomSheetEntity> mMoreEntityList = new ArrayList<>();// 列表更多信息
    private List<TitleBottomSheetEntity> mViewMoreItemsList = new ArrayList<>();
    private Gson mGson;

    @Override
    protected void initInjector() {
        // Bundler.inject runs before the Dagger injection, so the @Arg fields are already set when
        // the presenter is injected.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() {
        // Requires mAppWorkSheet from the launch arguments; the reply arrives in
        // renderWorkSheetDetail, which goes on to request the stage data.
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId);
    }

    @Override
    protected void setView() {
        try {
            // The cast is inside the try, so a stored object of another type is only logged and
            // mEntity stays null.
            Object data = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (data != null) {
                mEntity = (WorksheetRecordListEntity) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWorkSheetId = mAppWorkSheet.workSheetId;
        // A horizontal layout places each stage column next to the previous one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new WorkSheetRowStagePageAdapter(mStages, mWorkSheetView, true, mAppId);
        mAdapter.setViewGroupControl(mViewGroupControl);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // The drag helper is attached to the outer recycler and also given to the root layout, and
        // drags are later started through it in onDrag.
        mDragHelper = new ItemDragHelper(mRecyclerView);
        mDragHelper.setOnItemDragListener(onDragFinishListener);
        mRlRoot.setDragHelper(mDragHelper);
        initClickListener();
        // Applies the initial hidden state of the bottom bar and the matching margin of the action
        // bar.
        updateBottomBarShow();
    }

    /**
     * True when the grouping control id is "caid"; onDrag never starts a drag in that case.
     */
    private boolean isCreateStageControl() {
        return "caid".equals(mViewGroupControl.mControlId);
    }

    OnItemDragListener onDragFinishListener = new OnItemDragListener() {
        @Override
        public void onDragFinish(RecyclerView rv, int recyclerPosition, int itemPosition) {
            super.onDragFinish(rv, recyclerPosition, itemPosition);
            // The original positions are fields of the base listener, recorded when the drag
            // began; they are copied here before they can change.
            mDragStartRecPos = this.originalRecyclerPosition;
            mDragStartItemPos = this.originalItemPosition;
            mDragEndRecPos = recyclerPosition;
            mDragEndItemPos = itemPosition;
            // Only a move between stages is sent to the server. For example, a drag from stage 0
            // item 3 to stage 2 item 0 sends the row now at mStages[2].rowDatas[0] together with
            // stage 2. A reorder within one stage stays local.
            if (mDragStartRecPos != mDragEndRecPos) {
                mPresenter.updateRowStage(mWorkSheetId, mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mRowId, mStages.get(mDragEndRecPos), mAppId, mWorkSheetView.viewId, mViewGroupControl);
            }
        }

        @Override
        public boolean onRecyclerChanged(RecyclerView source, RecyclerView target, int fromPosition, int toPosition, int recyclerCount, int itemPosition) {
            // Refuses to move an item into a recycler whose adapter is not a BaseItemAdapter,
            // since the base handling is only applied to those adapters.
            RecyclerView.Adapter adapter = target.getAdapter();
            if (!(adapter instanceof BaseItemAdapter)) {
                return false;
            }
            return super.onRecyclerChanged(source, target, fromPosition, toPosition, recyclerCount, itemPosition);
        }
    };

    /**
     * Receives the presenter's result for updateRowStage, using the positions recorded in
     * onDragFinish.
     */
    @Override
    public void dragSuccess(boolean isSuccess) {
        if (isSuccess) {
            for (WorksheetTemplateControl control : mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mStageShowControls) {
                if (control.mControlId.equals(mViewGroupControl.mControlId)) {
                    // A target stage key of "-1" is stored as an empty value and any other key is
                    // copied as it is; this happens for each stage control whose id matches the
                    // grouping control.
                    control.value = mStages.get(mDragEndRecPos).kanBanKey.equals("-1") ? "" : mStages.get(mDragEndRecPos).kanBanKey;
                    mPresenter.setSpecialControlValue(control);
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // On failure the record is taken out of its end position and put back at its start
            // position. The try only logs an index that is out of range, for example when the
            // stage list was reloaded in the meantime.
            try {
                WorksheetRecordListEntity worksheetRecordListEntity = mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos);
                mStages.get(mDragEndRecPos).rowDatas.remove(mDragEndItemPos);
                mStages.get(mDragStartRecPos).rowDatas.add(mDragStartItemPos, worksheetRecordListEntity);
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Remembers the last stage page for which more data was requested, so repeated scroll
     * callbacks do not send duplicate requests; renderAllStageData resets both values.
     */
    private int lastLoadMoreStageIndex = 0;
    private String lastLoadMoreStageKey = "";

    private void initClickListener() {
        mAdapter.setOnRecordClickListener(new WorkSheetRowStagePageAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(WorksheetRecordListEntity entity, int pageIndex, int itemPosition) {
                // Click type 0 opens the record detail screen and type 1 opens the row through
                // worksheetViewOpenRowUrl; any other type does nothing.
                int type = mWorkSheetView.getClickType();
                if (type == 0) {
                    Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 2)
                            .mRowId(entity.mRowId)
                            .mSourceId(mWorkSheetId)
                            .isFromHistoryList(true)
                            .mClass(WorkSheetStageViewRecordListFragment.class)
                            .mAppId(mAppId)
                            .mWorkSheetView(mWorkSheetView)
                            .start(WorkSheetStageViewRecordFullScreenActivity.this);
                } else if (type == 1) {
                    WorkSheetControlUtils.worksheetViewOpenRowUrl(entity, mWorkSheetView, WorkSheetStageViewRecordFullScreenActivity.this, getClass());
                }
            }

            @Override
            public void onLoadMore(WorkSheetRowStage stage) {
                // Example: a request for page 2 of stage "a" is sent once, and later callbacks
                // with the same pair are ignored until renderMoreData raises that stage's
                // pageIndex to 3.
                if (lastLoadMoreStageIndex != stage.pageIndex || !lastLoadMoreStageKey.equals(stage.kanBanKey)) {
                    getStageMoreData(stage);
                    lastLoadMoreStageIndex = stage.pageIndex;
                    lastLoadMoreStageKey = stage.kanBanKey;
                }
            }

            @Override
            public void onDrag(BaseViewHolder viewHolder, RecyclerView recyclerView, View view, int position) {
                // A drag starts only if the record can be edited, the grouping control's
                // permission is neither notEdit nor notRead, and the control is editable and is
                // not the "caid" control. An exception in either lookup is logged and that check
                // is skipped.
                int itemPosition = viewHolder.getItemPosition();
                try {
                    // 无编辑权限的记录不可拖拽
                    WorksheetRecordListEntity entity = mStages.get(position).rowDatas.get(itemPosition);
                    if (entity != null) {
                        if (!entity.mAllowedit) {
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    WorkSheetControlPermission controlPermission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, mViewGroupControl.mControlId);
                    if (controlPermission != null) {
                        if (controlPermission.notEdit || controlPermission.notRead) {
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mViewGroupControl.filedPermissionEdit && !isCreateStageControl()) {
                    mDragHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onAddRelevanceClick() {
                // Loads the detail of the worksheet that the grouping control points to;
                // renderRelevanceWorkSheetDetail then decides whether a related record may be
                // added.
                mPresenter.getRelevanceWorkSheetDetail(mViewGroupControl.mDataSource);
            }
        });

        RxViewUtil.clicks(mIvSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Does nothing until both the template and the detail have loaded. The template
                // and the detail are stored under keys that include the worksheet id before the
                // search screen starts.
                if (mTemplateEntity != null && mWorkSheetDetail != null) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetail.mWorksheetId, initTmplateControls());
                    WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetail.mWorksheetId, mWorkSheetDetail);
                    Bundler.worksheetRecordSearchActivity(
                            mAppWorkSheet.workSheetId,
                            WorkSheetStageViewRecordFullScreenActivity.class,
                            mAppId,
                            initTmplateControls(),
                            1, mWorkSheetView, mAppId, mIsExpire).start(WorkSheetStageViewRecordFullScreenActivity.this
                    );
                }
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The first tap loads the filters from the server with the flag set to true; later
                // taps reuse the cached list and show the dialog at once.
                if (mWorkSheetFilters == null) {
                    mPresenter.getWorkSheetFilters(mAppWorkSheet.workSheetId, true);
                } else {
                    showFilterDialog();
                }
            }
        });

        RxViewUtil.clicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSortDialog();
            }
        });

        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Adding a record needs the loaded template and detail, so taps before they arrive
                // are ignored.
                if (mTemplateEntity == null || mWorkSheetDetail == null) {
                    return;
                }
                WorksheetTemplateEntity entity = initTmplateControls();
                ArrayList<WorksheetTemplateControl> mControls = entity.mControls;
                // Drops every control that some permission with notAdd matches by id, and works on
                // clones so the shared controls are not changed. For example, a permission
                // {controlId "x", notAdd true} removes control x from the new-record template.
                if (mControlPermissions != null && mControlPermissions.size() > 0) {// 有权限信息
                    ArrayList<WorksheetTemplateControl> list = new ArrayList<>();
                    for (WorksheetTemplateControl control : entity.mControls) {
                        WorksheetTemplateControl tempControl = control.clone();
                        boolean notReadFlag = false;
                        for (WorkSheetControlPermission controlPermission : mControlPermissions) {
                            if (controlPermission.notAdd) {
                                if (controlPermission.controlId.equals(tempControl.mControlId)) {
                                    notReadFlag = true;
                                }
                            }
                        }
                        if (!notReadFlag) {
                            list.add(tempControl);
                        }
                    }
                    entity.mControls = list;
                }
                // The template and the detail travel through WeakDataHolder under these
                // worksheet-keyed names, which is why the template argument below is set to null.
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mAppWorkSheet.workSheetId, entity);
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mAppWorkSheet.workSheetId, mWorkSheetDetail);
                Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 1)
                        .mWorksheetTemplateEntity(null)
                        .mSourceId(mWorkSheetView.viewId)
                        .isFromHistoryList(true)
                        .mClass(NewWorkSheetViewTabFragment.class)
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .mNeedHandleCreateSetting(true)
                        .start(WorkSheetStageViewRecordFullScreenActivity.this);
            }
        });

        RxViewUtil.clicks(mIvMore).subscribe((aVoid -> {
            showViewMoreActionBottomSheet();
        }));

        // The full-screen button simply closes this screen.
        RxViewUtil.clicks(mRlFullScreen).subscribe(aVoid -> finishView());

        RxViewUtil.clicks(mRlShowBottomBar).subscribe(aVoid -> {
            // Toggles the bottom bar and reapplies the layout for the new state.
            mBottomIsShow = !mBottomIsShow;
            updateBottomBarShow();
        });
    }

    private void getStageMoreData(WorkSheetRowStage stage) {
        // Sends the same filter and sort arguments as getAllStageData, but for a single stage and
        // with that stage object; the reply comes back to renderMoreData.
        mPresenter.getStageMoreData(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1, 1,
                getSortJsonString(), getFilterControlItemsJson(),
                mIsUnread, false,
                mGetType, mAppId, mWorkSheetView.viewId,
                mControlPermissions, mWorkSheetView,
                mWorkSheetDetail.template,
                mViewGroupControl == null ? "" : mViewGroupControl.mDataSource,
                stage, mChartId);
    }

    /**
     * Passed unchanged to both the full request and the load-more request.
     */
    public String mChartId;

    private void updateBottomBarShow() {
        // Posted to the root view so the change runs on a later pass, when the action bar's layout
        // params exist. The bottom margin is 74dp while the bar is visible and 24dp while it is
        // hidden, which keeps the action bar above the bar.
        mRlRoot.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLlActionBar.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, DisplayUtil.dp2Px(16), DisplayUtil.dp2Px(mBottomIsShow ? 74 : 24));
                mLlActionBar.setLayoutParams(marginLayoutParams);
                mLlBottomBar.setVisibility(mBottomIsShow ? View.VISIBLE : View.GONE);
                mIvBottomShow.setImageResource(mBottomIsShow ? R.drawable.ic_toolbar_show : R.drawable.ic_toolbar_hide);
                mLlBottomBar.requestLayout();
            }
        });
    }

    private boolean isAdminOrOnwer() {
        // Role type 1 or 2 counts here; mWorkSheetDetail must already be loaded.
        return mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1;
    }

    /**
     * Rebuilt on every open. For role types 1 and 2, entries 10 (settings) and 12 (copy) are added
     * when the app is neither locked nor expired, and entry 13 (delete) also needs
     * mHasOneMoreView.
     */
    private void initViewMoreItem() {
        mViewMoreItemsList.clear();
        if (isAdminOrOnwer()) {
            if (!mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(10, getString(R.string.set_worksheet_view), R.drawable.ic_rename));
            }
            if (!mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(12, getString(R.string.copy_worksheet_view), R.drawable.task_detail_menu_copy));
            }
            if (mHasOneMoreView && !mIsAppLock && !mIsExpire) {
                mViewMoreItemsList.add(new TitleBottomSheetEntity(13, getString(R.string.delete_worksheet_view), R.drawable.ic_delete_red, Color.RED));
            }
        }
    }

    private void showViewMoreActionBottomSheet() {
        initViewMoreItem();
        // When no entry applies, for example for other role types, no sheet is shown at all.
        if (mViewMoreItemsList.isEmpty()) {
            return;
        }
        new TitleBottomSheet.Builder(this)
                .setSheetTitle(mWorkSheetView.name)
                .setEntityList(mViewMoreItemsList)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int itemType, BottomSheetDialog dialog) {
                        switch (itemType) {
                            case 10:
                                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, initTmplateControls());
                                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                                Bundler.addWorkSheetViewActivity(mWorkSheetView, null, mWorkSheetDetail.mProjectId, mAppId, mAppWorkSheet.workSheetId).start(WorkSheetStageViewRecordFullScreenActivity.this);
                                break;
                            case 11:
                                showShareDialog();
                                break;
                            case 12:
                                mPresenter.copyWorksheetView(mWorkSheetView.viewId, mAppId);
                                break;
                            case 13:
                                showConfirmDeleteDialog(mWorkSheetView);
                                break;
                            case 2:
                                mPresenter.getViewPermission(mAppId, mWorkSheetId, mWorkSheetView != null ? mWorkSheetView.viewId : "");
                                break;
                        }
                        // The sheet is dismissed after any item, including types the switch does
                        // not handle.
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData data) {
        // Nothing happens if the response has no view permission. The batch screen opens only if
        // the user can edit or remove records; otherwise a message is shown.
        if (data.mViewPermission != null) {
            boolean canEdit = data.mViewPermission.canEdit;
            boolean canRemove = data.mViewPermission.canRemove;
            if (canEdit || canRemove) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, initTmplateControls());
                Bundler.worksheetRecordBatchOperationActivity(mAppWorkSheet.workSheetId,
                        WorkSheetStageViewRecordFullScreenActivity.class,
                        "",
                        new WorksheetRecordFilter(),
                        mGetType,
                        mAppId,
                        mWorkSheetView.viewId,
                        null,
                        mWorkSheetView,
                        mControlPermissions, canEdit, canRemove)
                        .mEntityname(mWorkSheetDetail != null ? mWorkSheetDetail.mEntityname : "")
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .start(this);
            } else {
                showMsg(R.string.no_view_edit_delete_permission);
            }
        }
    }

    private void showConfirmDeleteDialog(WorkSheetView workSheetView) {
        // The view is deleted only after the user confirms; on success the presenter calls
        // deleteViewSuccess.
        new DialogBuilder(this).content(R.string.confirm_delete_worksheet_view)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .positiveText(R.string.delete).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.deleteWorksheetView(workSheetView, mAppId);
            }
        }).show();
    }

    private void showShareDialog() {
        String workSheetId = mAppWorkSheet.workSheetId;
        // The flag passed to the share screen is true only when mShareRange equals 2.
        boolean secretOrPwd = mWorkSheetDetail.mShareRange == 2;
        Bundler.worksheetShareActivity(
                NewWorkSheetViewTabFragment.class,
                null,
                workSheetId,
                secretOrPwd,
                mAppId,
                mWorkSheetView.viewId,
                "")
                .mWorksheetName(mWorkSheetView.name)
                .start(this);
    }

    // 返回带有template control的模板
    private WorksheetTemplateEntity initTmplateControls() {
        // Every call builds a new list from newControls and puts it into both mTemplateEntity and
        // the returned copy, so the two share that list. mTemplateEntity must be non-null when
        // this is called.
        ArrayList<WorksheetTemplateControl> templateControls = new ArrayList<>(newControls);
        mTemplateEntity.mControls = templateControls;
        WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
        templateEntity.mControls = templateControls;
        templateEntity.mTemplateId = mTemplateEntity.mTemplateId;
        templateEntity.mTemplateName = mTemplateEntity.mTemplateName;
        templateEntity.mSourceId = mTemplateEntity.mSourceId;
        templateEntity.mVersion = mTemplateEntity.mVersion;
        return templateEntity;
    }

    /**
     * 刷新筛选对话框
     */
    public void refreshFilterList() {
        // The new filter id is passed to the dialog once and then cleared, so a later refresh does
        // not pick it again.
        if (mFilterDialogFragment != null) {
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    /**
     * 显示筛选对话框
     */
    public void showFilterDialog() {
        if (mTemplateEntity != null) {
            // Any dialog that is already added is removed first, so two filter dialogs are never
            // stacked.
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            if (mWorkSheetDetail != null) {
                mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mAppWorkSheet.workSheetId, initTmplateControls(),
                        mWorkSheetFilters, mIsUnread, mIsMy, mFilterId, this.getClass(), mPresenter.getCurUser().contactId, mFilterItems)
                        .mAppId(mAppId)
                        .mProjectId(mWorkSheetDetail.mProjectId)
                        .mPermissionType(mWorkSheetDetail.mRoleType).create();
                // The dialog reports its choice back through EventConfirmWorkSheetFilter, tagged
                // with this class.
                mFilterDialogFragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    private void resetSort() {
        mSelectControlId = "";
        // Restores the view's own sort order: ascending unless the view's sortType is 1.
        this.isAsnc = mWorkSheetView.sortType != 1;
    }

    /**
     * 显示排序对话框
     */
    private void showSortDialog() {
        if (mTemplateEntity != null) {
            if (mWorkSheetView != null) {
                // The template is stored under the worksheet-keyed name before the dialog is
                // created; the dialog's result comes back as EventWorksheetSortSelected.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
                mSortDialogFragment = Bundler.workSheetFilterSortFragment(
                        null,
                        this.getClass(),
                        mSelectControlId,
                        this.isAsnc,
                        mWorkSheetView
                ).create();
                mSortDialogFragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    /**
     * 重置筛选
     */
    public void resetFilter() {
        // Clears the filter state and deselects every cached filter, but does not reload the
        // stages itself.
        mIsMy = false;
        mIsUnread = false;
        mFilterId = "";
        mFilterItems = new ArrayList<>();
        if (mWorkSheetFilters != null) {
            for (WorkSheetFilterList f : mWorkSheetFilters) {
                if (f.isSelected) {
                    f.isSelected = false;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here lets the @Subscribe methods receive events until onDestroy unregisters
        // this activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_stage_view_detail;
    }

    @Override
    public void renderWorkSheetDetail(AppDetailDataWorksheetData appDetailDataWorksheetData) {
        if (appDetailDataWorksheetData != null) {
            // Keeps clones of the template controls in newControls, while mTemplateEntity points
            // to the server's template object itself.
            mWorkSheetDetail = appDetailDataWorksheetData.mWorkSheetDetail;
            if (mWorkSheetDetail != null) {
                mTvAddRecord.setText(mWorkSheetDetail.mEntityname);
                if (mWorkSheetDetail.template.mControls != null) {
                    newControls = new ArrayList<>();
                    for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                        newControls.add(control.clone());
                    }
                }
                mTemplateEntity = mWorkSheetDetail.template;
            }
            // The permissions from the server replace the ones given at launch, and then all
            // stages are requested. This call needs mWorkSheetDetail to be loaded.
            mControlPermissions = appDetailDataWorksheetData.controlPermissions;
            getAllStageData();
        }
    }

    private void getAllStageData() {
        // The single entry point for a full reload, used by filter, sort, record-created and
        // view-update changes.
        mPresenter.getAllStageData(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1, 1,
                getSortJsonString(), getFilterControlItemsJson(),
                mIsUnread, false,
                mGetType, mAppId, mWorkSheetView.viewId,
                mControlPermissions, mWorkSheetView,
                mWorkSheetDetail.template,
                mViewGroupControl == null ? "" : mViewGroupControl.mDataSource,
                mViewGroupControl, mChartId);
    }

    /**
     * 获取筛选条件的json
     */
    public String getFilterControlItemsJson() {
        // The Gson instance is created lazily and shared with getSortJsonString.
        if (mGson == null) {
            mGson = new Gson();
        }
        // The filter items chosen on this screen take priority over the view's saved filter items;
        // when neither list has any items the result is an empty string.
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(filterItems);
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> filterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(filterItems);
        }
        return "";
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            // A shallow copy of the control list; it returns null if any part of the chain is
            // null.
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取sort 的json 格式
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        // With no control chosen on this screen, the view's moreSortItems are used first and then
        // its sortCid. For example, a moreSortItems entry {controlId "a", isAsc true} becomes a
        // one-element JSON list. If neither is set, a single entry with an empty control id is
        // sent.
        if (TextUtils.isEmpty(this.mSelectControlId)) {// 没有选择 排序区域
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> workSheetSortItems = new ArrayList<>();
                for (WorkSheetFilterItem workSheetFilterItem : mWorkSheetView.moreSortItems) {
                    WorkSheetSortBean workSheetSortItem = new WorkSheetSortBean(workSheetFilterItem.controlId, workSheetFilterItem.isAsc);
                    workSheetSortItems.add(workSheetSortItem);
                }
                if (workSheetSortItems.size() > 0) {
                    return new Gson().toJson(workSheetSortItems);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> workSheetSortItems = new ArrayList<>();
                // For sortCid the order is ascending unless the view's sortType is 1, matching
                // resetSort.
                WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1);
                workSheetSortItems.add(workSheetSortBean);
                return new Gson().toJson(workSheetSortItems);
            }
        }
        ArrayList<WorkSheetSortBean> workSheetSortItems = new ArrayList<>();
        WorkSheetSortBean workSheetSortBean = new WorkSheetSortBean(mSelectControlId, this.isAsnc);
        workSheetSortItems.add(workSheetSortBean);
        return mGson.toJson(workSheetSortItems);
    }

    /**
     * 强制跳转 错误界面
     */
    @Override
    public void intoErrorActivity(int errorType, String msg) {
        // Opens the error screen for this worksheet and closes the board, so no further rendering
        // happens here.
        Bundler.workSheetRowErrorActivity(errorType).mWorksheetId(mWorkSheetId).mEntityName(msg).start(this);
        finishView();
    }

    @Override
    public void renderAllStageData(WorkSheetRecordHistoryEntity entity) {
        // Rebuilds the shared list in place and resets the load-more guard, so every stage can
        // request its next page again.
        mStages.clear();
        lastLoadMoreStageIndex = 0;
        lastLoadMoreStageKey = "";
        try {
            if (entity.mStages != null) {
                Iterator<WorkSheetRowStage> iterator = entity.mStages.iterator();
                while (iterator.hasNext()) {
                    WorkSheetRowStage stage = iterator.next();
                    // The stage whose key is "-1" is dropped when it has no rows; an exception
                    // during this pass is only logged.
                    if ("-1".equals(stage.kanBanKey)) {
                        if (stage.rows == null || stage.rows.isEmpty()) {
                            // 没有未进入阶段 则去掉
                            iterator.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When getNavShow returns "1", every stage whose rowDatas is null or empty is also
        // removed.
        if (mWorkSheetView != null && mWorkSheetView.getNavShow().equals("1")) {
            if (entity.mStages != null) {
                Iterator<WorkSheetRowStage> iterator = entity.mStages.iterator();
                while (iterator.hasNext()) {
                    WorkSheetRowStage stage = iterator.next();
                    if (stage.rowDatas == null || stage.rowDatas.size() == 0) {
                        iterator.remove();
                    }
                }
            }
        }
        if (entity.mStages != null) {
            mStages.addAll(entity.mStages);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderMoreData(WorkSheetRowStage stage, WorkSheetRecordHistoryEntity entity) {
        // The stage is found by equals; if it is no longer in the list, for example after a full
        // reload, the reply is ignored.
        if (mStages.indexOf(stage) != -1) {
            int pos = mStages.indexOf(stage);
            try {
                // Merges the first stage of the reply: hasMoreData is copied, pageIndex goes up by
                // one only while more data remains (1 becomes 2), and the new rows are appended.
                WorkSheetRowStage targetStage = entity.mStages.get(0);
                mStages.get(pos).hasMoreData = targetStage.hasMoreData;
                mStages.get(pos).pageIndex = targetStage.hasMoreData ? mStages.get(pos).pageIndex + 1 : mStages.get(pos).pageIndex;
                mStages.get(pos).rowDatas.addAll(targetStage.rowDatas);
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> filters) {
        // Caches the filter list so later taps on the filter button show the dialog without
        // loading it again.
        mWorkSheetFilters = filters;
    }

    /**
     * 过滤和排序通知和监听
     */
    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        // Events carry the class of the screen that opened the dialog, so events meant for other
        // screens are ignored.
        if (!event.mClass.equals(getClass())) {
            return;
        }
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }
        mIsUnread = event.isUnread;
        mIsMy = event.isMy;
        this.mFilterItems = event.mCustomFilterItems;
        mFilterId = event.mFilterId;
        refreshFilterIcon();
        // Stores the dialog's choices, updates the icon and reloads all stages through
        // confirmFilter.
        confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter());
    }

    private boolean isDefaultFilter() {
        // The filter counts as default when neither unread nor my is set and there are no filter
        // items; refreshFilterIcon shows the gray icon in that case.
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    public void confirmFilter(boolean my, boolean unread, ArrayList<WorkSheetFilterItem> filterItems, boolean defaultFilter) {
        this.mIsMy = my;
        this.mIsUnread = unread;
        this.mFilterItems = filterItems;
        this.mIsDefaultFilter = defaultFilter;
        getAllStageData();
    }

    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected event) {
        // Handles only sort events sent for this class; the reset flag chooses the gray icon,
        // otherwise the blue one.
        if (!this.getClass().equals(event.mClass)) {
            return;
        }
        this.mSelectControlId = event.mSelectControlId;
        this.isAsnc = event.mNewAsnc;
        refreshSortIcon(event.mIsReset);
        // Reloads all stages with the new sort control and ascending flag.
        confirmSort(this.isAsnc, this.mSelectControlId, this.isDefaultFilter());
    }

    private void refreshSortIcon(boolean isReset) {
        if (isReset) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    public void confirmSort(boolean isASC, String selectControlId, boolean isDefaultFilter) {
        this.isAsnc = isASC;
        this.mSelectControlId = selectControlId;
        this.mIsDefaultFilter = isDefaultFilter;
        getAllStageData();
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        if (event.mWorkSheetFilterList != null) {
            // Keeps the new filter's id so the next dialog refresh can pick it out.
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        // Reloads the filter list, passing true as the show flag.
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean show) {
        mPresenter.getWorkSheetFilters(mAppWorkSheet.workSheetId, false, show);
    }

    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        if (event.mClass.equals(this.getClass())) {
            // Saves the custom filter on the server only for events sent for this class; success
            // arrives in createFilterSuccess.
            mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId, mWorkSheetDetail);
        }
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList filter) {
        // Makes the new filter the current one, updates the icon and reloads the filter list. The
        // stages themselves are not re-requested here.
        mNewAddFilterListId = filter.filterId;
        this.mFilterItems = filter.items;
        mFilterId = filter.filterId;
        refreshFilterIcon();
        refreshFiltersList(true);
    }

    @Override
    public void deleteViewSuccess(WorkSheetView workSheetView) {
        // Tells the other screens which view was deleted, then closes this screen because its view
        // no longer exists.
        MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, workSheetView.viewId));
        finishView();
    }

    @Override
    public void copyViewSuccess(WorkSheetView workSheetView) {
        showMsg(R.string.copy_success);
        // Posts both the new view and the id of the source view, so listeners can tell which view
        // it was copied from.
        MDEventBus.getBus().post(new EventCopyViewSuccess(mWorkSheetId, workSheetView, mWorkSheetView.viewId));
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail detail) {
        // Adding a related record needs allowAdd. The template and the detail are stored under
        // keys built from the grouping control's data source, the same keys used for adding a
        // record to this worksheet.
        if (detail.allowAdd) {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mViewGroupControl.mDataSource, detail.template);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mViewGroupControl.mDataSource, detail);
            Bundler.workSheetRecordDetailFragmentActivity(mViewGroupControl.mDataSource, 1, 1)
                    .mSourceId(mViewGroupControl.mDataSource)
                    .mProjectId(detail.mProjectId)
                    .mClass(WorkSheetStageViewRecordFullScreenActivity.class)
                    .mRelevanceWorkSheetId(mWorkSheetId)
                    .mRelevanceSourceControlId(mViewGroupControl.sourceTitleControlId)
                    .mAppId(mViewGroupControl.appId)
                    .mWorkSheetView(new WorkSheetView(mViewGroupControl.viewId))
                    .mWorksheetTemplateEntity(null)
                    .start(this);
        } else {
            showMsg(R.string.no_permission_add_relevance_row);
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Reloads only for records created from this class, when the event id matches this view or
        // the grouping control's data source.
        if (event.mClass.equals(WorkSheetStageViewRecordFullScreenActivity.class)) {
            if (event.mId.equals(mWorkSheetView.viewId)) {
                getAllStageData();
            } else if (event.mId.equals(mViewGroupControl.mDataSource)) {
                getAllStageData();
            }
        }
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView worksheet) {
        // Applies only to an update of this app, this worksheet and this view. A view type other
        // than 1 closes the screen, but the reload below is still requested.
        if (worksheet.mAppId.equals(mAppId)
                && worksheet.mWorkSheetId.equals(mAppWorkSheet.workSheetId)
                && worksheet.mWorkSheetView != null
                && mWorkSheetView.viewId.equals(worksheet.mWorkSheetView.viewId)) {
            if (worksheet.mWorkSheetView.viewType != 1) {
                finishView();
            }
            getAllStageData();
        }
    }
}
