/*
 * Shows worksheet records full-screen as a table: a fixed title column beside a horizontally
 * scrollable grid of the other visible controls, with pinch zoom, filter, sort, search and
 * add-record actions. Data comes back through the IWorkSheetTableFullView callbacks: initData asks
 * for field permissions, renderWorksheetFiledPermission stores them and calls getData for records,
 * and loadData turns records into rows. mRowIdList, mRowDataList and mRowTitleDataList share
 * indexes, while mAllControls and mAllControlIdList form a second pair matched by row id;
 * loadData, renderAddSuccess and the row EventBus handlers keep both in step. Each filter or sort
 * change goes back through initData, and events are acted on only when their class or view id
 * matches this screen.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewTableTitleAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetTableFullView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;
import com.nineoldandroids.view.ViewHelper;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Also serves as the ScaleGestureDetector listener that zooms mLlAllContainer, and is registered
 * on MDEventBus from initInjector until onDestroy.
 */
public class WorkSheetTableViewFullActivity extends BaseActivityNoShadowV2 implements IWorkSheetTableFullView, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * The view fields below are assigned by WorkSheetTableViewFullActivity$$ViewBinder through
     * ButterKnife.bind in onCreate and are set back to null when it unbinds.
     */
    RecyclerView mRecyclerViewAllControls;
    MyHorizontalScrollview mViewContainer;
    RecyclerView mRecyclerViewTableTitle;
    LinearLayout mLlContainer;
    RelativeLayout mRlFullScreen;
    ImageView mIvBottomShow;
    RelativeLayout mRlShowBottomBar;
    LinearLayout mLlActionBar;
    ImageView mIvSearch;
    ImageView mIvFilter;
    ImageView mIvSort;
    ImageView mIvMore;
    DrawableBoundsTextView mTvAddRecord;
    LinearLayout mLlBottomActionBar;
    LinearLayout mLlBottomBar;
    RecyclerView mRecyclerViewTableTitleTitle;
    RecyclerView mRecyclerViewAllTitleControls;
    LinearLayout mLlContainerTitle;
    LinearLayout mLlAllContainer;
    RelativeLayout mRootView;
    RelativeLayout mRlScaleContainer;
    View mIvDivider;

    /**
     * The view whose id, filters, sort settings and column order drive every record request; most
     * methods dereference it directly.
     */
    WorkSheetView mWorkSheetView;
    private WorkSheetTableViewAdapter mAllControlsAdapter;
    private WorkSheetTableViewAdapter mAllTitleControlsAdapter;
    private WorkSheetTableViewTableTitleAdapter mTableTitleAdapter;
    private WorkSheetTableViewTableTitleAdapter mTableTitleTitleAdapter;
    /**
     * Toggled by mRlShowBottomBar and read by updateBottomBarShow; it starts false, so the bottom
     * bar begins hidden once the method runs.
     */
    private boolean mBottomIsShow;
    public boolean isAppExpire;
    /**
     * Read once in setView to decide whether the add-record button is shown at all.
     */
    boolean mCanAddRecord;
    /**
     * 字段权限
     */
    ArrayList<WorkSheetControlPermission> mControlPermissions;

    public ArrayList<WorksheetRecordListEntity> mRowEntities;
    /**
     * Visible cells of each row after permission, title, table-hidden and system controls are
     * removed; index i here is the row whose id is mRowIdList.get(i).
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowDataList = new ArrayList<>();
    /**
     * Holds zero or one title control per row, yet always one entry per row, so the indexes stay
     * aligned with mRowIdList.
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowTitleDataList = new ArrayList<>();
    /**
     * Unfiltered controls per row, given to both adapters as the same list object; its row order
     * is tracked by mAllControlIdList and is looked up by id, not by the shared index.
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mAllControls = new ArrayList<>();
    public ArrayList<String> mRowIdList = new ArrayList<>();
    public ArrayList<String> mAllControlIdList = new ArrayList<>();
    /**
     * Sum of the header column widths, applied to the grid container, the grid list and the header
     * list so the horizontal scroll view can span every column.
     */
    private int mTotalWidth;
    /**
     * Header columns computed in refreshTotalWidth; eventUpdateRow trims an updated row to these
     * so its cells match the header.
     */
    private ArrayList<WorksheetTemplateControl> showControls;
    private WorksheetTemplateEntity mTemplateEntity;
    private ArrayList<WorkSheetControlPermission> mWorkSheetPermissions;
    /**
     * Unscaled size of mLlAllContainer, measured in loadData only while scale is exactly 1;
     * onScaleEnd divides it by preScale to size the containers.
     */
    private int mContrainerWidth;
    private int mContrainerHeight;
    /**
     * Scale committed at the end of the last pinch; onScaleEnd clamps it into the allowed range,
     * and onScale adds the new span change to it.
     */
    private float preScale = 1;
    private ScaleGestureDetector mScaleGestureDetector;
    private static final float SMALLEST_SCALE = 0.3f;//z缩放最小值
    private static final float BIGGEST_SCALE = 2.0f;//z缩放最大值
    private int oriMarginLeft;
    private int oriMarginTop;

    @Inject
    IWorkSheetTableFullPresenter mPresenter;

    /**
     * Random per instance, so an id handed out through getEventBusId can tell this screen apart
     * from others of the same class.
     */
    String mEventBusId = UUID.randomUUID().toString();

    private boolean mIsMy;
    private boolean mIsUnread;
    private String mEntityName;
    String mAppId;
    private String mFilterId;
    private String mWorksheetId;
    private String mNewAddFilterListId;
    /**
     * Copied from hasNextPage in loadData and cleared as soon as loadMore sends a request, so only
     * one page request can be in flight.
     */
    private boolean mHasMore;

    /**
     * Stays null until renderWorkSheetFilters stores a list; the filter button fetches while it is
     * null, and the delete and save handlers ignore events until then.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    private WorkSheetFilterSortFragment mSortDialogFragment;
    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    AppWorkSheet mAppWorkSheet;
    private Gson mGson;
    /**
     * Sent by itself as the navigation group filter in getNavGroupItemJson; when null an empty
     * list is handled instead.
     */
    WorkSheetFilterItem mNavWorkSheetFilterItem;
    private WorksheetTemplateControl mTitleControl;

    /**
     * Live pinch scale; it may drift outside the allowed range during a gesture, where startScale
     * skips applying it and onScaleEnd clamps it.
     */
    private float scale = 1;
    private boolean mIsDefaultFilter = true;

    @Override
    protected void setView() {
        // mAppWorkSheet is dereferenced outside any try block here, so it must already be set when
        // setView runs.
        mTvAddRecord.setVisibility(mCanAddRecord ? View.VISIBLE : View.GONE);
        mIvMore.setVisibility(View.GONE);
        mWorksheetId = mAppWorkSheet.workSheetId;
        mScaleGestureDetector = new ScaleGestureDetector(this, this);
        try {
            // The template is read from WeakDataHolder; a missing entry or failed cast is only
            // printed and leaves mTemplateEntity null, which the search, sort and filter actions
            // check before use.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object obj = WeakDataHolder.getInstance().getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
            if (obj != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        mRecyclerViewAllControls.setLayoutManager(new LinearLayoutManager(this));
        // Grid adapter: it shares mAllControls and mRowIdList with the title column adapter
        // created below, and the two differ only in their boolean arguments.
        mAllControlsAdapter = new WorkSheetTableViewAdapter(this, false, mWorkSheetView, mAllControls, false);
        mRecyclerViewAllControls.setAdapter(mAllControlsAdapter);
        mAllControlsAdapter.setDataRowIdList(mRowIdList);
        // The same divider decoration is added to the title column list as well, so both lists
        // draw equal row separators and their rows stay level.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(res().getDrawable(R.drawable.drawable_table_view_divider));
        mRecyclerViewAllControls.addItemDecoration(dividerItemDecoration);
        // Paging starts switched off; loadData turns loading on when the presenter reports
        // hasNextPage.
        mAllControlsAdapter.setLoadMoreEnable(false);
        mAllControlsAdapter.setCanLoading(false);

        // Header lists run horizontally, one item per column, above the vertical row lists.
        mRecyclerViewTableTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration reviewItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        reviewItemDecoration.setDrawable(res().getDrawable(R.drawable.drawable_table_view_title_divider));
        mRecyclerViewTableTitle.addItemDecoration(reviewItemDecoration);
        mTableTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mRecyclerViewTableTitle.setAdapter(mTableTitleAdapter);

        mRecyclerViewAllTitleControls.setLayoutManager(new LinearLayoutManager(this));
        mAllTitleControlsAdapter = new WorkSheetTableViewAdapter(this, true, mWorkSheetView, mAllControls, true);
        mRecyclerViewAllTitleControls.setAdapter(mAllTitleControlsAdapter);
        mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
        mRecyclerViewAllTitleControls.addItemDecoration(dividerItemDecoration);
        mAllTitleControlsAdapter.setLoadMoreEnable(false);
        mAllTitleControlsAdapter.setCanLoading(false);

        mRecyclerViewTableTitleTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewTableTitleTitle.addItemDecoration(reviewItemDecoration);
        mTableTitleTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mRecyclerViewTableTitleTitle.setAdapter(mTableTitleTitleAdapter);

        initClick();
    }

    /**
     * Posting to mLlContainer runs the update after pending layout, so the layout params being
     * changed are current. When the bar is shown, the action bar's bottom margin is 74dp so it
     * floats above the bottom bar; when hidden it drops to 24dp.
     */
    private void updateBottomBarShow() {
        mLlContainer.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.MarginLayoutParams layoutParams = (RelativeLayout.MarginLayoutParams) mLlActionBar.getLayoutParams();
                layoutParams.setMargins(0, 0, DisplayUtil.dp2Px(16), DisplayUtil.dp2Px(mBottomIsShow ? 74 : 24));
                mLlActionBar.setLayoutParams(layoutParams);
                mLlBottomBar.setVisibility(mBottomIsShow ? View.VISIBLE : View.GONE);
                mIvBottomShow.setImageResource(mBottomIsShow ? R.drawable.ic_toolbar_show : R.drawable.ic_toolbar_hide);
                mLlBottomBar.requestLayout();
            }
        });
    }

    /**
     * Returns an empty string when no view is set, so callers can pass it to builders and event
     * checks without a null check.
     */
    private String getWorkSheetViewId() {
        return null == mWorkSheetView ? "" : mWorkSheetView.viewId;
    }

    private void initClick() {
        // Dispatches a cell tap by control type: 3 or 4 open the call sheet, 5 starts mail, 40
        // opens the address screen, and 36 flips the stored value and saves the row; other types
        // do nothing.
        mAllControlsAdapter.setOnInnerControlClickListener(new WorkSheetTableViewAdapter.OnInnerControlClickListener() {
            @Override
            public void onControlClick(final int rowPosition, final int controlPosition, final WorksheetTemplateControl control) {
                // 类型为 30 时按源控件类型处理
                int type = control.mType == 30 ? control.mSourceControlType : control.mType;
                switch (type) {
                    case 3:
                    case 4: {
                        showPhoneBottomSheet(control);
                        break;
                    }
                    case 5: {
                        AppOpenUtil.sendMail(WorkSheetTableViewFullActivity.this, new String[]{control.value}, "");
                        break;
                    }
                    case 40: {
                        if (!TextUtils.isEmpty(control.value)) {
                            // The value holds location JSON; y, x, title, address and coordinate
                            // are passed to the address screen in that order, and empty values are
                            // skipped.
                            WorkSheetLocation workSheetLocation = new Gson().fromJson(control.value, WorkSheetLocation.class);
                            Bundler.addressDetailinfoActivity(workSheetLocation.y, workSheetLocation.x, workSheetLocation.title, workSheetLocation.address, workSheetLocation.coordinate)
                                    .start(WorkSheetTableViewFullActivity.this);
                        }
                        break;
                    }
                    case 36: {
                        try {
                            // rowPosition and controlPosition index the filtered lists, so the
                            // toggle changes the cell shown in the grid; any out-of-range index is
                            // caught below and only printed.
                            String rowId = mRowIdList.get(rowPosition);
                            WorksheetTemplateControl currentClickSwitch = mRowDataList.get(rowPosition).get(controlPosition);
                            // An empty or "0" value becomes "1" and anything else becomes "0"; the
                            // stored control is changed in place, so the grid shows the new value
                            // at once.
                            if (TextUtils.isEmpty(currentClickSwitch.value) || "0".equals(currentClickSwitch.value)) {
                                currentClickSwitch.value = "1";
                            } else {
                                currentClickSwitch.value = "0";
                            }
                            // controlsTemp is a copy of the row list, so the title control added
                            // below goes with the update and not into the stored row.
                            ArrayList<WorksheetTemplateControl> controlsTemp = new ArrayList<>(mRowDataList.get(rowPosition));
                            try {
                                controlsTemp.addAll(mRowTitleDataList.get(rowPosition));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Only the tapped control's position is listed as changed and sent
                            // along with the full row to presenter.updateRow.
                            ArrayList<Integer> controlIds = new ArrayList<>();
                            controlIds.add(controlPosition);
                            mPresenter.updateRow(mWorksheetId, rowId, controlsTemp, controlIds, null != mWorkSheetView ? getWorkSheetViewId() : "", mAppId, null, null, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });

        RxViewUtil.clicks(mTvAddRecord)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // initTmplateControls needs mTemplateEntity set; its copy lets controls be
                        // dropped below without changing the stored template.
                        WorksheetTemplateEntity worksheetTemplateEntity = initTmplateControls();
                        ArrayList<WorksheetTemplateControl> mControls = worksheetTemplateEntity.mControls;
                        //去除无权限新增的控件
                        if (mControlPermissions != null && mControlPermissions.size() > 0) {
                            ArrayList<WorksheetTemplateControl> mNewControls = new ArrayList<>();
                            for (WorksheetTemplateControl worksheetTemplateControl : worksheetTemplateEntity.mControls) {
                                WorksheetTemplateControl worksheetTemplateControl1 = worksheetTemplateControl.clone();
                                boolean addControl = true;
                                for (WorkSheetControlPermission workSheetControlPermission : mControlPermissions) {
                                    if (workSheetControlPermission.notAdd && workSheetControlPermission.controlId.equals(worksheetTemplateControl1.mControlId)) {
                                        addControl = false;
                                        break;
                                    }
                                }
                                if (addControl) {
                                    mNewControls.add(worksheetTemplateControl1);
                                }
                            }
                            worksheetTemplateEntity.mControls = mNewControls;
                        }
                        // The form reads the template and detail from WeakDataHolder under these
                        // keys, which is why a null is passed as mWorksheetTemplateEntity on the
                        // builder.
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mAppWorkSheet.workSheetId, worksheetTemplateEntity);
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mAppWorkSheet.workSheetId, mWorkSheetDetailInfo);
                        Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, 1, 1)
                                .mWorksheetTemplateEntity(null)
                                .mSourceId(getWorkSheetViewId())
                                .isFromHistoryList(false)
                                .mClass(WorkSheetTableViewFullActivity.class)
                                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                                .mAppId(mAppId)
                                .mWorkSheetView(mWorkSheetView)
                                .mNeedHandleCreateSetting(true)
                                .start(WorkSheetTableViewFullActivity.this);
                    }
                });

        // The grid and the title column scroll vertically in step: each list copies its dy to the
        // other.
        mRecyclerViewAllControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) { // 仅在滚动状态下同步另一列表
                    // scrollBy moves the other list without taking it out of the idle state, so
                    // its own listener skips the call and the dy is not echoed back.
                    mRecyclerViewAllTitleControls.scrollBy(0, dy);
                }
            }
        });
        mRecyclerViewAllTitleControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) { // 仅在滚动状态下同步另一列表
                    mRecyclerViewAllControls.scrollBy(0, dy);
                }
            }
        });
        RxViewUtil.clicks(mIvFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The first tap only asks the presenter for the filter lists;
                        // renderWorkSheetFilters stores them, and later taps open the dialog
                        // directly.
                        if (mWorkSheetFilters == null) {
                            mPresenter.getWorkSheetFilters(mWorksheetId, true);
                        } else {
                            showFilterDialog();
                        }
                    }
                });
        RxViewUtil.clicks(mIvSort)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSortDialog();
                    }
                });
        RxViewUtil.clicks(mIvSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Search needs both the template and the worksheet detail; without them the tap is
                // ignored.
                if (mTemplateEntity == null || mWorkSheetDetailInfo == null) {
                    return;
                }
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                // The search screen is given WorkSheetStageViewRecordFullScreenActivity as its
                // class argument, along with the app id, view and expiry flag.
                Bundler.worksheetRecordSearchActivity(mAppWorkSheet.workSheetId, WorkSheetStageViewRecordFullScreenActivity.class, mAppId, null, 1, mWorkSheetView, mAppId, isAppExpire)
                        .start(WorkSheetTableViewFullActivity.this);
            }
        });

        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The full-screen button leaves this screen instead of toggling a mode.
                finishView();
            }
        });

        RxViewUtil.clicks(mRlShowBottomBar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mBottomIsShow = !mBottomIsShow;
                updateBottomBarShow();
            }
        });

        // Both adapters share one row listener, so a tap in the grid or in the title column opens
        // the same row detail.
        mAllControlsAdapter.setOnSunRowItemClickListener(rowClickListener);
        mAllTitleControlsAdapter.setOnSunRowItemClickListener(rowClickListener);
        mAllControlsAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void footViewClick() {

            }

            @Override
            public void loadMore() {
                // Clearing mHasMore right after the request stops repeated loadMore calls from
                // sending the same page twice; loadData sets it again from hasNextPage.
                if (mHasMore) {
                    getData(true, mWorkSheetView);
                    mHasMore = false;
                }
            }
        });
    }

    /**
     * Only a plain tap acts, opening the row at position; the long-press and sub-row control
     * callbacks do nothing.
     */
    WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener rowClickListener = new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
        @Override
        public void onItemClickIntoDetail(int sunRowPosition, int position, SunRowData controls) {
            inToRowDetail(position);
        }

        @Override
        public void onItemLongClickIntoDetail(final int sunRowPosition, final int position, SunRowData controls) {
        }

        @Override
        public void onSunRowControlClick(int sunRowPosition, int position, final SunRowData controls, final WorksheetTemplateControl controlData) {
        }
    };

    /**
     * position indexes mRowIdList, so it must refer to a currently shown row; the screen opens
     * with isFromHistoryList true and this class as the return class.
     */
    private void inToRowDetail(int position) {
        Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, 1, 2)
                .mRowId(mRowIdList.get(position))
                .mSourceId(mWorksheetId)
                .isFromHistoryList(true)
                .mClass(WorkSheetTableViewFullActivity.class)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .start(WorkSheetTableViewFullActivity.this);
    }

    /**
     * The sheet has one entry, whose item id is the call_num string resource id; choosing it dials
     * control.value, and returning false leaves default menu handling on.
     */
    private void showPhoneBottomSheet(final WorksheetTemplateControl control) {
        new BottomSheet.Builder(this)
                .title(control.value)
                .sheet(R.string.call_num, R.string.call_num)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        switch (menuItem.getItemId()) {
                            case R.string.call_num:
                                AppOpenUtil.call(WorkSheetTableViewFullActivity.this, control.value);
                                break;
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Needs both the template and the view. It stores a template copy under the key the sort
     * fragment reads, then passes the current mSelectControlId and isAsnc so the dialog opens on
     * the active sort.
     */
    private void showSortDialog() {
        if (mTemplateEntity == null || mWorkSheetView == null) {
            return;
        }
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
        mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, mWorkSheetView)
                .create();
        mSortDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Copies the template header fields and clones the control list; the list is a new ArrayList
     * holding the same control objects, so removing entries is safe but editing a control affects
     * the stored template.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        WorksheetTemplateEntity worksheetTemplateEntity = new WorksheetTemplateEntity();
        worksheetTemplateEntity.mControls = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        worksheetTemplateEntity.mTemplateId = mTemplateEntity.mTemplateId;
        worksheetTemplateEntity.mTemplateName = mTemplateEntity.mTemplateName;
        worksheetTemplateEntity.mSourceId = mTemplateEntity.mSourceId;
        worksheetTemplateEntity.mVersion = mTemplateEntity.mVersion;
        return worksheetTemplateEntity;
    }

    /**
     * Every filter or sort confirmation comes back here, so field permissions are fetched again
     * before the records; a missing view is caught and only printed.
     */
    @Override
    protected void initData() {
        try {
            mPresenter.getViewFieldPermission(mWorksheetId, mAppId, mWorkSheetView.viewId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate so the window is fullscreen from its
        // first layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Fills the view fields through WorkSheetTableViewFullActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        return true;
    }

    /**
     * The span change is divided by 1000 and added to preScale: a pinch that widens from 400 to
     * 500 px gives 1 + 100/1000 = 1.1, and one that narrows from 500 to 300 px gives 0.8.
     */
    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float preWidth =  scaleGestureDetector.getPreviousSpan();
        float currentWidth = scaleGestureDetector.getCurrentSpan();
        if (currentWidth < preWidth) {
            scale = preScale-(preWidth-currentWidth)/1000;
            L.d("缩放:" + scale);
            startScale(true);
        } else {
            scale = preScale+(currentWidth-preWidth)/1000;
            startScale(true);
        }
        // Returning false tells the detector the event was not handled, so its previous span stays
        // at the last accepted value and the difference keeps growing from there instead of
        // compounding.
        return false;
    }

    /**
     * A value outside 0.3 to 2.0 is not applied, so the view keeps its last in-range scale until
     * the pinch ends.
     */
    private void startScale(boolean animate) {
        if (scale < SMALLEST_SCALE || scale > BIGGEST_SCALE) {
            return;
        }

        // A top-left pivot makes the table shrink or grow toward the bottom-right, which the width
        // and height change in onScaleEnd depends on.
        mLlAllContainer.setPivotX(0f);
        mLlAllContainer.setPivotY(0f);
        ViewHelper.setScaleX(mLlAllContainer, scale);
        ViewHelper.setScaleY(mLlAllContainer, scale);
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        // Clamps the committed scale: a pinch ending at 0.25 is stored as 0.3, and one ending at
        // 2.4 as 2.0.
        if (scale>=SMALLEST_SCALE && scale<=BIGGEST_SCALE) {
            preScale = scale;
        } else if (scale < SMALLEST_SCALE){
            preScale = SMALLEST_SCALE;
        }else if (scale > BIGGEST_SCALE){
            preScale = BIGGEST_SCALE;
        }
        ViewGroup.LayoutParams scaleContainerLayoutParams = mLlAllContainer.getLayoutParams();
        ViewGroup.LayoutParams scaleLayoutParams = mRlScaleContainer.getLayoutParams();
        ViewGroup.LayoutParams rootViewLayoutParams = mRootView.getLayoutParams();
        // When zoomed out, the three containers are enlarged by 1 / preScale so the shrunken table
        // still fills the screen: at 0.5, a 1080 px wide container becomes 2160 px and is drawn
        // 1080 px wide. The action bar's parent bottom and right alignment is removed.
        if (preScale <= 1.0f) {
            scaleContainerLayoutParams.width = (int) (mContrainerWidth / preScale);
            scaleContainerLayoutParams.height = (int) (mContrainerHeight / preScale);
            scaleLayoutParams.width = (int) (mContrainerWidth / preScale);
            scaleLayoutParams.height = (int) (mContrainerHeight / preScale);
            rootViewLayoutParams.width = (int) (mContrainerWidth / preScale);
            rootViewLayoutParams.height = (int) (mContrainerHeight / preScale);
            RelativeLayout.LayoutParams actionBarLayoutParams = (RelativeLayout.LayoutParams) mLlActionBar.getLayoutParams();
            actionBarLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            actionBarLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            scaleContainerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            scaleContainerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            scaleLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            scaleLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rootViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rootViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            RelativeLayout.LayoutParams actionBarLayoutParams = (RelativeLayout.LayoutParams) mLlActionBar.getLayoutParams();
            actionBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            actionBarLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mLlActionBar.setLayoutParams(actionBarLayoutParams);
            updateBottomBarShow();
        }
        mLlAllContainer.setLayoutParams(scaleContainerLayoutParams);
        mRlScaleContainer.setLayoutParams(scaleLayoutParams);
        mRootView.setLayoutParams(rootViewLayoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        L.d("手指个数" + event.getPointerCount() + "    onTouchEvent");
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Two or more fingers are a pinch: those events also go to the scale detector. Touch events
        // pass through unchanged.
        if (event.getPointerCount() > 1) {
            mScaleGestureDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_table_view_full_screen;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public void updateEntityName(String entityName) {
        mEntityName = entityName;
    }

    @Override
    public String getEventBusId() {
        return mEventBusId;
    }

    /**
     * Bundler.inject fills the launch extras before Dagger sets mPresenter, and the bus
     * registration here is undone in onDestroy.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return mWorkSheetPermissions;
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
        // A later filter button tap shows the dialog with this list instead of fetching again.
        mWorkSheetFilters = workSheetFilterLists;
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail worksheetInfo) {
        // A null result leaves the previously stored detail in place.
        if (null != worksheetInfo) {
            mWorkSheetDetailInfo = worksheetInfo;
        }
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> list) {
        // A null list keeps the earlier permissions, but records are loaded either way.
        if (null != list) {
            mWorkSheetPermissions = list;
            mControlPermissions = list;
        }
        getData(false, mWorkSheetView);
    }

    /**
     * loadMore is passed on to the presenter, and each request carries the current sort, filter
     * and navigation group JSON; the workSheetView argument is not read, as the field
     * mWorkSheetView is sent instead. Any exception, such as a null view, is only printed.
     */
    private void getData(boolean loadMore, WorkSheetView workSheetView) {
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "", mIsMy ? 2 : 1, 1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread, loadMore, 1, mAppId, mWorkSheetView.viewId, getWorkSheetPermissions(), mWorkSheetView, mTemplateEntity, getNavGroupItemJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();

    /**
     * Wraps the navigation item, if any, in a list and runs it through the same filter handling as
     * the other filters, using the template controls.
     */
    private String getNavGroupItemJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetFilterItem> arrayList = new ArrayList<>();
        if (mNavWorkSheetFilterItem != null) {
            arrayList.add(mNavWorkSheetFilterItem);
        }
        ArrayList<WorkSheetFilterItem> list = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(arrayList, mGson, getTemplateControls());
        return mGson.toJson(list);
    }

    /**
     * Filters chosen on this screen win over the view's saved filters; with neither, an empty
     * string is sent. When mFilterItems is empty, mWorkSheetView must be set.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> list = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(list);
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> list = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(list);
        } else {
            return "";
        }
    }

    /**
     * Returns a copy of the detail's template control list, or null when the detail or its
     * template is not loaded yet.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds the header columns from the template with the same removals applied to each row in
     * loadData, so header and cells line up column by column.
     */
    private void refreshTotalWidth() {
        showControls = new ArrayList<>();
        if (null != mTemplateEntity && null != mTemplateEntity.mControls) {
            showControls = WorkSheetControlUtils.removeHideControls(mWorkSheetView, mControlPermissions, (List<WorksheetTemplateControl>) mTemplateEntity.mControls.clone());
            WorkSheetControlUtils.removeTitleControl(showControls);
        }
        //去除表格中不显示的控件
        WorkSheetControlUtils.removeTableTileNoShowControls(showControls);
        //去除系统默认控件
        WorkSheetControlUtils.removeSystemControls(showControls);
        mTableTitleAdapter.setDataList(showControls);
        // The summed column width is set on three views because the grid and its header scroll
        // together inside mViewContainer and must be equally wide.
        mTotalWidth = WorkSheetTableViewUtils.getTotalWidthByControls(showControls);
        ViewGroup.LayoutParams layoutParams = mLlContainer.getLayoutParams();
        layoutParams.width = mTotalWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLlContainer.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = mRecyclerViewAllControls.getLayoutParams();
        layoutParams1.width = mTotalWidth;
        mRecyclerViewAllControls.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = mRecyclerViewTableTitle.getLayoutParams();
        layoutParams2.width = mTotalWidth;
        mRecyclerViewTableTitle.setLayoutParams(layoutParams2);

        ArrayList<WorksheetTemplateControl> titles = new ArrayList<>();
        // The title column is sized from the template's title control alone; this line needs
        // mTemplateEntity set, and with no title control the title header is left as it was.
        mTitleControl = WorkSheetControlUtils.getTitleControl((ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone());
        if (null != mTitleControl) {
            titles.add(mTitleControl);

            mTableTitleTitleAdapter.setDataList(titles);
            int titleWidth = WorkSheetTableViewUtils.getTotalWidthByControls(titles);
            ViewGroup.LayoutParams titleParams = mLlContainerTitle.getLayoutParams();
            titleParams.width = titleWidth;
            titleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLlContainerTitle.setLayoutParams(titleParams);
        }
    }

    private String getSortJsonString() {
        if (null == mGson) {
            mGson = new Gson();
        }
        // An empty or null mSelectControlId means the user has not picked a sort, so the view's
        // saved sort is used.
        boolean needSortSwitchCol = mSelectControlId == null || mSelectControlId.isEmpty();

        if (needSortSwitchCol) {
            // Several saved sort items become one WorkSheetSortBean each, in order, with their
            // isAsc flag.
            if (null != mWorkSheetView.moreSortItems && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> mList = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    mList.add(new WorkSheetSortBean(item.controlId, item.isAsc));
                }
                if (mList.size() > 0) {
                    Gson g = new Gson();
                    return g.toJson(mList);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> mList = new ArrayList<>();
                // A single saved sort column is ascending unless sortType is 1.
                mList.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1));
                Gson g = new Gson();
                return g.toJson(mList);
            }
        }

        // Reached when the user picked a column, and also when the view has no saved sort; the
        // list then holds one bean built from mSelectControlId as it stands and isAsnc.
        ArrayList<WorkSheetSortBean> workSheetSortBeanArrayList = new ArrayList<>();
        workSheetSortBeanArrayList.add(new WorkSheetSortBean(mSelectControlId, isAsnc.booleanValue()));
        return mGson.toJson(workSheetSortBeanArrayList);
    }

    @Override
    public void loadData(ArrayList<WorksheetRecordListEntity> list, int pageIndex, boolean hasNextPage, boolean refresh) {
        // Columns of every record are reordered by the view's sort before rows are built, so cells
        // follow the view's column order.
        WorkSheetControlUtils.sortShowControls(list, mWorkSheetView.mControlsSorts);
        if (refresh) {
            refreshTotalWidth();
            mRowDataList.clear();
            mRowTitleDataList.clear();
            mRowIdList.clear();
            mAllControls.clear();
            mAllControlIdList.clear();
        }
        // The post runs after layout so measured sizes exist; measuring only at scale 1 keeps
        // onScaleEnd dividing the unscaled size.
        mLlAllContainer.post(new Runnable() {
            @Override
            public void run() {
                if (scale == 1.0f) {
                    mContrainerWidth = mLlAllContainer.getMeasuredWidth();
                    mContrainerHeight = mLlAllContainer.getMeasuredHeight();
                    oriMarginLeft = mLlActionBar.getLeft();
                    oriMarginTop = mLlActionBar.getTop();
                    L.d("left");
                }
            }
        });
        if (null != list) {
            for (WorksheetRecordListEntity recordListEntity : list) {
                ArrayList<WorksheetTemplateControl> worksheetTemplateControlsTemp = recordListEntity.mAllControls;
                ArrayList<WorksheetTemplateControl> worksheetTemplateControlTitle = new ArrayList<>();
                // A clone of the full control list goes into mAllControls, so later filtering of
                // the row does not change it; its id is added at the same position in
                // mAllControlIdList.
                mAllControls.add((ArrayList<WorksheetTemplateControl>) worksheetTemplateControlsTemp.clone());
                mAllControlIdList.add(recordListEntity.getRowId());
                //去除无权限查看的控件
                ArrayList<WorksheetTemplateControl> worksheetTemplateControls = WorkSheetControlUtils.removeHideControls(mWorkSheetView, mControlPermissions, (List<WorksheetTemplateControl>) recordListEntity.mAllControls.clone());
                WorkSheetControlUtils.removeTitleControl(worksheetTemplateControls);
                ////去除表格中不显示的控件
                WorkSheetControlUtils.removeTableTileNoShowControls(worksheetTemplateControls);
                ////去除系统默认控件
                WorkSheetControlUtils.removeSystemControls(worksheetTemplateControls);
                mRowDataList.add(worksheetTemplateControls);
                WorksheetTemplateControl titleControl = WorkSheetControlUtils.getTitleControl((ArrayList<WorksheetTemplateControl>) recordListEntity.mAllControls.clone());
                if (titleControl != null) {
                    worksheetTemplateControlTitle.add(titleControl);
                }
                // An empty list is still added when a record has no title control, so row i stays
                // at index i in all three row lists.
                mRowTitleDataList.add(worksheetTemplateControlTitle);
                mRowIdList.add(recordListEntity.getRowId());
            }
        }
        mAllControlsAdapter.setDataRowIdList(mRowIdList);
        mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
        // Without a next page, loading and load more are switched off and the adapter shows its
        // no-data footer; otherwise loading is enabled for the next loadMore.
        mHasMore = hasNextPage;
        if (!mHasMore) {
            mAllControlsAdapter.setCanLoading(false);
            mAllControlsAdapter.showNoData();
            mAllControlsAdapter.setLoadMoreEnable(false);
        } else {
            mAllControlsAdapter.setCanLoading(true);
        }
        mAllControlsAdapter.setData(mRowDataList);
        mAllControlsAdapter.needRefreshData(true);
        mAllTitleControlsAdapter.setData(mRowTitleDataList);
        mAllTitleControlsAdapter.needRefreshData(true);
        // After the grid has laid out its rows, the divider is stretched to the grid's measured
        // height so it runs the full table length.
        mRecyclerViewAllControls.post(new Runnable() {
            @Override
            public void run() {
                int recycleViewAllControlsHeight = mRecyclerViewAllControls.getMeasuredHeight();
                ViewGroup.LayoutParams dividerLayoutParams = mIvDivider.getLayoutParams();
                dividerLayoutParams.height = recycleViewAllControlsHeight;
                mIvDivider.setLayoutParams(dividerLayoutParams);
            }
        });
    }

    @Override
    public void showFilterDialog() {
        if (mTemplateEntity != null) {
            if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
            }
            if (mWorkSheetDetailInfo != null) {
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetDetailInfo.mWorksheetId, initTmplateControls());
                mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mWorksheetId, null, mWorkSheetFilters, mIsUnread, mIsMy, mFilterId, getClass(), mPresenter.getCurUser().contactId, mFilterItems)
                        .mAppId(mAppId)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId)
                        .mPermissionType(mWorkSheetDetailInfo.mRoleType)
                        .create();
                mFilterDialogFragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    @Override
    public void refreshFilterList() {
        // The newly created filter id is handed to the dialog once, then cleared so later
        // refreshes do not pass it again.
        if (mFilterDialogFragment != null) {
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    //筛选条件发生变化
    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter eventConfirmWorkSheetFilter) {
        // Only events aimed at this activity class are handled; other screens of other classes
        // post the same event type.
        if (!eventConfirmWorkSheetFilter.mClass.equals(getClass())) return;
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }
        mIsUnread = eventConfirmWorkSheetFilter.isUnread;
        mIsMy = eventConfirmWorkSheetFilter.isMy;
        mFilterItems = eventConfirmWorkSheetFilter.mCustomFilterItems;
        mFilterId = eventConfirmWorkSheetFilter.mFilterId;

        refreshFilterIcon();
        // Before reloading, the icon is updated from the new state, so it shows at once whether a
        // filter is active.
        confirmFilter(mIsMy, mIsUnread, mFilterItems, isDefaultFilter());
    }

    /**
     * Stores the filter state and reloads through initData, which fetches permissions first and
     * then the records.
     */
    public void confirmFilter(boolean isMy, boolean isUnRead, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter) {
        mIsMy = isMy;
        mIsUnread = isUnRead;
        mFilterItems = filterItems;
        mIsDefaultFilter = isDefaultFilter;
        initData();
    }

    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        if (event.mClass.equals(getClass())) {
            mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId, mWorkSheetDetailInfo);
        }
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        mNewAddFilterListId = workSheetFilterList.filterId;

        mFilterItems = workSheetFilterList.items;
        mFilterId = workSheetFilterList.filterId;

        refreshFilterIcon();

        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean toCreateFilterItem) {
        // false is passed for the second argument, unlike the filter button, and
        // toCreateFilterItem is passed through.
        mPresenter.getWorkSheetFilters(mWorksheetId, false, toCreateFilterItem);
    }

    private void refreshFilterIcon() {
        // The icon is blue whenever unread, mine or any custom item is active, and gray only in
        // the default state.
        if (isDefaultFilter()) {
            //无筛选
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            //有筛选
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * Default only when all three are off: unread false, mine false and no items, so a single
     * custom item is enough to make it false.
     */
    private boolean isDefaultFilter() {
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    //排序的条件发生变化
    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected eventWorksheetSortSelected) {
        // Ignores sort choices made for other activity classes.
        if (!getClass().equals(eventWorksheetSortSelected.mClass)) return;
        mSelectControlId = eventWorksheetSortSelected.mSelectControlId;
        isAsnc = eventWorksheetSortSelected.mNewAsnc;

        refreshSortIcon(eventWorksheetSortSelected.mIsReset);

        confirmSort(isAsnc, mSelectControlId, isDefaultFilter());
    }

    /**
     * Stores the sort choice and reloads through initData, so the next getSortJsonString call sees
     * the new column and direction.
     */
    public void confirmSort(boolean isAscend, String controlId, boolean isDefaultFilter) {
        isAsnc = isAscend;
        mSelectControlId = controlId;
        mIsDefaultFilter = isDefaultFilter;
        initData();
    }

    private void refreshSortIcon(boolean isReset) {
        // A reset shows the gray icon; any other selection, even the same column again, shows the
        // blue one.
        if (isReset) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            //排序了
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        if (mWorkSheetFilters == null) {
            return;
        }
        // Filters are matched through equals, so the event's instance must compare equal to the
        // stored one for it to be removed.
        int i = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (i != -1) {
            mWorkSheetFilters.remove(event.mWorkSheetFilterList);
        }
    }

    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        if (null == mWorkSheetFilters) {
            return;
        }
        // The saved filter replaces the old entry at the same index, so the filter list keeps its
        // order.
        int i = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (i != -1) {
            mWorkSheetFilters.remove(i);
            mWorkSheetFilters.add(i, event.mWorkSheetFilterList);
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Records created for another class or another view id of this screen are ignored.
        if (!event.check(WorkSheetTableViewFullActivity.class, getWorkSheetViewId())) {
            return;
        }
        // The current template is attached before the presenter adds the record; renderAddSuccess
        // later puts the result at the top.
        event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
        mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, mControlPermissions);
    }

    private WorkSheetDetail mWorkSheetDetailInfo;

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordEntities) {
        if (null != recordEntities) {
            if (null != recordEntities) {
                for (WorksheetRecordListEntity recordListEntity : recordEntities) {
                    ArrayList<WorksheetTemplateControl> worksheetTemplateControlsTemp = recordListEntity.mAllControls;
                    ArrayList<WorksheetTemplateControl> worksheetTemplateControlTitle = new ArrayList<>();
                    mAllControls.add(0, worksheetTemplateControlsTemp);
                    mAllControlIdList.add(0, recordListEntity.getRowId());
                    //去除无权限查看的控件
                    ArrayList<WorksheetTemplateControl> worksheetTemplateControls = WorkSheetControlUtils.removeHideControls(mWorkSheetView, mControlPermissions, (List<WorksheetTemplateControl>) recordListEntity.mAllControls.clone());
                    WorkSheetControlUtils.removeTitleControl(worksheetTemplateControls);
                    ////去除表格中不显示的控件
                    WorkSheetControlUtils.removeTableTileNoShowControls(worksheetTemplateControls);
                    ////去除系统默认控件
                    WorkSheetControlUtils.removeSystemControls(worksheetTemplateControls);
                    mRowDataList.add(0, worksheetTemplateControls);
                    WorksheetTemplateControl titleControl = WorkSheetControlUtils.getTitleControl((ArrayList<WorksheetTemplateControl>) recordListEntity.mAllControls.clone());
                    if (titleControl != null) {
                        worksheetTemplateControlTitle.add(titleControl);
                    }
                    mRowTitleDataList.add(0, worksheetTemplateControlTitle);
                    mRowIdList.add(0, recordListEntity.getRowId());
                }
            }
            mAllControlsAdapter.setDataRowIdList(mRowIdList);
            mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
            mAllControlsAdapter.setData(mRowDataList);
            mAllControlsAdapter.needRefreshData(true);
            mAllTitleControlsAdapter.setData(mRowTitleDataList);
            mAllTitleControlsAdapter.needRefreshData(true);
        }
    }

    /**
     * Column picked in the sort dialog; empty or null means the view's saved sort is used in
     * getSortJsonString.
     */
    public String mSelectControlId = "";
    /**
     * Boxed so it can hold the event value; getSortJsonString unboxes it with booleanValue, so it
     * must not be null.
     */
    public Boolean isAsnc = false;

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        // The new filter's id is kept for refreshFilterList so the dialog can be given it, then
        // the lists are fetched again.
        if (event.mWorkSheetFilterList != null) {
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mRowIdList != null && mRowIdList.size() > 0) {
            for (String rowId : mRowIdList) {
                if (rowId.equals(event.rowId)) {
                    // The id's index is removed from all three row lists, while mAllControls and
                    // its id list are matched by id, since their order is kept separately.
                    int deletePosition = mRowIdList.indexOf(rowId);
                    mRowIdList.remove(deletePosition);
                    mRowDataList.remove(deletePosition);
                    mRowTitleDataList.remove(deletePosition);
                    int allControlsRowPosition = mAllControlIdList.indexOf(rowId);
                    mAllControls.remove(allControlsRowPosition);
                    mAllControlIdList.remove(allControlsRowPosition);
                    mAllControlsAdapter.remove(deletePosition);
                    mAllTitleControlsAdapter.remove(deletePosition);
                    // The rows below move up; they are bound again, as their cells keep the row
                    // position they were bound at.
                    mAllControlsAdapter.notifyItemRangeChanged(deletePosition, mRowIdList.size() - deletePosition);
                    // Leaving the loop right after removing from mRowIdList is required:
                    // continuing the for-each over a changed list would throw
                    // ConcurrentModificationException. Example: with 5 rows, deleting row 1
                    // rebinds rows 1 to 3 of the 4 left.
                    break;
                }
            }
        }
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        // Any failure, such as an id missing from mAllControlIdList, is caught and only printed,
        // leaving the row as it was.
        try {
            if (null != event.mControlArrayList && !CollectionUtil.isEmpty(event.mControlArrayList)) {
                // An update holding one control of type 103 leaves the table unchanged.
                if (event.mControlArrayList.size() == 1 && event.mControlArrayList.get(0).mType == 103) {
                    return;
                }
                for (String rowId : mRowIdList) {
                    if (rowId.equals(event.mRowId)) {
                        int rowPosition = mRowIdList.indexOf(rowId);
                        int allControlsRowPosition = mAllControlIdList.indexOf(rowId);
                        mAllControls.remove(allControlsRowPosition);
                        // mAllControls gets a clone of the event's full control list at the row's
                        // old position.
                        mAllControls.add(allControlsRowPosition, (ArrayList<WorksheetTemplateControl>) event.mControlArrayList.clone());

                        // The row is rebuilt from the template filtered by permissions, then
                        // combined with the event's controls, so columns follow the template even
                        // when the event lists controls in another order.
                        ArrayList<WorksheetTemplateControl> updateControls = WorkSheetControlUtils.removeHideControls(mWorkSheetView, mControlPermissions, (List<WorksheetTemplateControl>) mTemplateEntity.mControls.clone());
                        updateControls = WorkSheetControlUtils.handleSunRowUpdateShowControls(updateControls, (ArrayList<WorksheetTemplateControl>) event.mControlArrayList.clone());
                        ArrayList<WorksheetTemplateControl> worksheetTemplateControlTitle = new ArrayList<>();
                        // The title entry is always replaced, with an empty list when no title
                        // control is found, keeping the row lists aligned.
                        WorksheetTemplateControl titleControl = WorkSheetControlUtils.getTitleControl(updateControls);
                        if (titleControl != null) {
                            worksheetTemplateControlTitle.add(titleControl);
                        }
                        mRowTitleDataList.remove(rowPosition);
                        mRowTitleDataList.add(rowPosition, worksheetTemplateControlTitle);

                        //只保留表头中显示的控件
                        WorkSheetControlUtils.removeOtherControl(showControls, updateControls);
                        // The row then goes through the same removals as in loadData, so its cells
                        // match the header columns.
                        ArrayList<WorksheetTemplateControl> worksheetTemplateControls = WorkSheetControlUtils.removeHideControls(mWorkSheetView, mControlPermissions, updateControls);
                        WorkSheetControlUtils.removeTitleControl(worksheetTemplateControls);
                        ////去除表格中不显示的控件
                        WorkSheetControlUtils.removeTableTileNoShowControls(worksheetTemplateControls);
                        ////去除系统默认控件
                        WorkSheetControlUtils.removeSystemControls(worksheetTemplateControls);
                        mRowDataList.remove(rowPosition);
                        mRowDataList.add(rowPosition, worksheetTemplateControls);

                        mAllControlsAdapter.setDataRowIdList(mRowIdList);
                        mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);

                        mAllControlsAdapter.setData(mRowDataList);
                        mAllControlsAdapter.needRefreshData(true);
                        mAllTitleControlsAdapter.setData(mRowTitleDataList);
                        mAllTitleControlsAdapter.needRefreshData(true);
                        // Stops after the first match; continuing the for-each would be unsafe,
                        // since the loop only reads mRowIdList but the row lists were just
                        // changed.
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
