/*
 * Shows one worksheet view as a horizontal, page-snapping row of stage columns, each holding
 * record cards, and lets the user drag cards between stages. Loading runs in a fixed order:
 * initLazyData asks the presenter for the worksheet detail, renderWorkSheetDetail resolves the
 * grouping control from the template or the system controls, and getAllStageData then requests
 * every stage, which renderAllStageData filters and copies into mStages. mStages is the single
 * list the adapter draws; drag results, event-bus row updates, deletes and load-more pages all
 * edit it in place and then call notifyDataSetChanged. Filter, sort and keyword state live in
 * fields and are turned into JSON by helper methods on each request.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvazo.multiitem.adapter.BaseItemAdapter;
import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.helper.ItemDragHelper;
import com.evvazo.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowStagePageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.widget.MyDispatchRelativeLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Acts as the presenter's view: the presenter calls the render methods with loaded data, and the
 * fragment calls back into the presenter for full loads, page loads, stage moves and related-sheet
 * lookups.
 */
public class WorkSheetStageViewRecordListFragment extends
        LazyBaseNoShdowFragment implements IWorkSheetStageViewRecordListView {

    /**
     * Injected in initInjector, so no presenter call may happen before that runs.
     */
    @Inject
    IWorkSheetStageViewRecordListPresenter mPresenter;

    /**
     * Passed unchanged to every stage request and to the record detail screen.
     */
    int mGetType = 1;
    String mAppId;
    WorkSheetView mWorkSheetView;
    /**
     * Must be set before setView and initLazyData, which both read its workSheetId.
     */
    AppWorkSheet mAppWorkSheet;
    /**
     * When set, getNavGroupItemJson sends it as the only navigation filter; while it is null,
     * renderWorkSheetDetail may resolve mNavGroupControl.
     */
    WorkSheetFilterItem mNavWorkSheetFilterItem;
    LinearLayout mLlEmpty;
    TextView mTvEmptyContent;
    RecyclerView mRecyclerView;
    MyDispatchRelativeLayout mRlMyRoot;
    RelativeLayout mRlFullScreen;
    TextView mTvEditFiled;
    boolean mIsAppLock;
    boolean mIsExpire;
    boolean mHasOneMoreView;
    /**
     * When true, renderWorkSheetDetail skips resolving mNavGroupControl.
     */
    boolean mIsNavGroupClick;
    Unbinder unbinder;
    /**
     * Shared with mRlMyRoot, which passes touches to it, and with dispatchTouchEvent, which offers
     * it each event first.
     */
    private ItemDragHelper mDragHelper;
    /**
     * The inner stage list on which the current drag started; set in onDrag and used by
     * onDragFinish to release touch interception again.
     */
    private RecyclerView mDragRecyclerView;
    private WorkSheetDetail mWorkSheetDetail;
    private WorkSheetRowStagePageAdapter mAdapter;
    /**
     * This same list instance is handed to the adapter in setView, so it is cleared and refilled,
     * never replaced; a new list would no longer be drawn.
     */
    private ArrayList<WorkSheetRowStage> mStages = new ArrayList<>();
    /**
     * The control whose values define the stages; null until renderWorkSheetDetail or isViewError
     * resolves it, and read by the drag, update and related-record handlers.
     */
    private WorksheetTemplateControl mViewGroupControl;
    private ArrayList<WorkSheetControlPermission> mWorkSheetPermissions = new ArrayList<>();
    /**
     * Set by renderWorksheetFiledPermission only when non-null, passed to every load request and
     * checked in onDrag against the grouping control.
     */
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    /**
     * An empty id means getSortJsonString falls back to the sort stored in the view configuration.
     */
    public String mSelectControlId = "";
    /**
     * Sort direction that goes with mSelectControlId; reset to false by resetSort.
     */
    public Boolean isAsnc = false;

    public String mChartId;
    /**
     * Replaced by reference in confirmFilter and rebuilt by getFilterControlItemsJson whenever the
     * view configuration supplies filters.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>(); //列表筛选
    private boolean mIsDefaultFilter = true;
    private boolean mIsMy;
    private boolean mIsUnread;
    private String mKeyWords;
    private NewWorkSheetViewTabActivity.MyOnTouchListener myOnTouchListener;
    private FloatMenu mFloatMenu;
    /**
     * Together with lastLoadMoreStageIndex, remembers the stage key and page index of the last
     * load-more request so repeated callbacks for the same page do not send duplicate requests;
     * both are reset in renderAllStageData.
     */
    private String lastLoadMoreStageKey = "";
    private int lastLoadMoreStageIndex = 0;
    /**
     * Raw screen coordinates of the last ACTION_DOWN seen by myOnTouchListener.
     */
    private Point mPoint = new Point();
    private NewWorkSheetViewTabFragment mContainerView;
    /**
     * Created lazily by the JSON helpers; dragSuccess uses it without a check, which holds because
     * cards only appear after getAllStageData has built its JSON through those helpers.
     */
    private Gson mGson;
    /**
     * Compared in confirmFilter so that reapplying the same saved filter does not reload.
     */
    private String mFilterId = "";
    private WorksheetTemplateControl mNavGroupControl;
    /**
     * When set, onSearchContentChange writes the search words into this item's values instead of
     * mKeyWords.
     */
    private WorkSheetFilterItem mCurrentFastTypeItem = null;

    /**
     * Set by onDragFinish as the stage index (Rec) and card index (Item) where a drag started and
     * ended; dragSuccess reads all four when the presenter reports the server result.
     */
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;

    /**
     * Bundler.inject fills the argument fields before Dagger injects the presenter, and event-bus
     * registration lasts from here until onDestroy rather than onDestroyView.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_stage_view_record_list;
    }

    @Override
    protected void setView() {

        // The menu is dismissed both by the touch listener below and by isMenuShowing.
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.inflate(R.menu.chat_pop_menu);

        // Handed out through getTouchListener: on each ACTION_DOWN it stores the raw point, and if
        // the float menu is open it dismisses it and returns false; every other event returns
        // true.
        myOnTouchListener = new NewWorkSheetViewTabActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mPoint.x = (int) ev.getRawX();
                    mPoint.y = (int) ev.getRawY();
                    if (null != mFloatMenu && mFloatMenu.isShowing()) {
                        mFloatMenu.dismiss();
                        return false;
                    }
                }
                return true;
            }
        };
        // Worksheet id used later for stage updates, record detail and the error screen.
        mWorkSheetId = mAppWorkSheet.workSheetId;
        // A horizontal LinearLayoutManager with a PagerSnapHelper makes each fling settle on one
        // stage column; getCurrentKanban depends on this layout manager type.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mRecyclerView);

        // The adapter receives mStages itself, which is why every later change edits that list and
        // then notifies the adapter.
        mAdapter = new WorkSheetRowStagePageAdapter(mStages, mWorkSheetView, false, mAppId);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // The drag helper moves cards between the inner lists of the stage columns and reports
        // through onDragFinishListener.
        mDragHelper = new ItemDragHelper(mRecyclerView);
        mDragHelper.setOnItemDragListener(onDragFinishListener);
        mRlMyRoot.setDragHelper(mDragHelper);
        // Must come after the adapter is created, because it registers the record click listener
        // on mAdapter.
        initClickListener();
    }

    private String mWorkSheetId;

    /**
     * After the drag library finishes a move, records the start and end positions. Only a move
     * into a different stage column asks the presenter to update the record; a reorder inside one
     * stage stays local. The server result comes back in dragSuccess.
     */
    OnItemDragListener onDragFinishListener = new OnItemDragListener() {
        @Override
        public void onDragFinish(RecyclerView recyclerView, int recycler2Position, int item2Position) {
            try {
                super.onDragFinish(recyclerView, recycler2Position, item2Position);
                // Undoes the interception block set in onDrag so the outer horizontal list can
                // page again.
                mDragRecyclerView.requestDisallowInterceptTouchEvent(false);
                mDragStartRecPos = originalRecyclerPosition;
                mDragStartItemPos = originalItemPosition;
                mDragEndRecPos = recycler2Position;
                mDragEndItemPos = item2Position;
                // Brings the column that received the card into view.
                mRecyclerView.smoothScrollToPosition(mDragEndRecPos);
                boolean isNeedUpdate = mDragStartRecPos != mDragEndRecPos;
                if (isNeedUpdate) {
                    // The library has already moved the card, so it is read from its end position;
                    // the end stage is sent as the new stage for the record.
                    mPresenter.updateRowStage(mWorkSheetId, mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mRowId, mStages.get(mDragEndRecPos), mAppId, mWorkSheetView.viewId, mViewGroupControl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onRecyclerChanged(RecyclerView fromRecyclerView, RecyclerView toRecyclerView, int fromRecyclerPosition, int fromItemPosition, int toRecyclerPosition, int toItemPosition) {
            // Lets the library move a card only into a list backed by a BaseItemAdapter; any other
            // target rejects the move.
            if (toRecyclerView.getAdapter() instanceof BaseItemAdapter) {
                return super.onRecyclerChanged(fromRecyclerView, toRecyclerView, fromRecyclerPosition, fromItemPosition, toRecyclerPosition, toItemPosition);
            }
            return false;
        }
    };

    /**
     * With needUpdteStage true the server accepted the move: stage totals are adjusted and the
     * grouping control shown on the moved card takes the new stage value. With false the local
     * move is rolled back by taking the card from its end position and putting it back at its
     * start position.
     */
    @Override
    public void dragSuccess(boolean needUpdteStage) {
        if (needUpdteStage) {
            mStages.get(mDragEndRecPos).totalNum++;
            mStages.get(mDragStartRecPos).totalNum--;

            for (WorksheetTemplateControl c : mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos).mStageShowControls) {
                if (c.mControlId.equals(mViewGroupControl.mControlId)) {
                    // For control type 26 the stage name is parsed as a Contact JSON and the new
                    // value is a JSON array holding that contact; any other type takes the stage
                    // key itself. For example, dropping onto stage key "k1" of another type sets
                    // the value to "k1", while dropping onto stage "-1" sets it to "" in both
                    // branches.
                    if (mViewGroupControl.mType == 26) {
                        List<Contact> contacts = new ArrayList<>();
                        if (!TextUtils.isEmpty(mStages.get(mDragEndRecPos).stageName)) {
                            Contact contact = new Gson().fromJson(mStages.get(mDragEndRecPos).stageName, Contact.class);
                            if (contact != null) {
                                contacts.add(contact);
                            }
                        }
                        String multipleMemberValue = "";
                        if (!mStages.get(mDragEndRecPos).kanBanKey.equals("-1"))
                            multipleMemberValue = mGson.toJson(contacts);
                        c.value = multipleMemberValue;
                    } else {
                        String value = "";
                        if (!mStages.get(mDragEndRecPos).kanBanKey.equals("-1"))
                            value = mStages.get(mDragEndRecPos).kanBanKey;
                        c.value = value;
                    }
                    // Lets the presenter process the new value before the adapter redraws the
                    // card.
                    mPresenter.setSpecialControlValue(c);
                    mAdapter.notifyDataSetChanged();
                }
            }
            try {
                // When empty stages are hidden, an emptied source stage is removed; so is the stage
                // "-1" of records without a value, which is never shown empty. This runs after
                // the end-stage work because removing it can shift the indexes.
                if (mStages.get(mDragStartRecPos).totalNum == 0 && ("-1".equals(mStages.get(mDragStartRecPos).kanBanKey)
                        || mWorkSheetView != null && "1".equals(mWorkSheetView.getNavShow()))) {
                    mStages.remove(mDragStartRecPos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Redraws after the totals change and after any removal of the start stage.
            mAdapter.notifyDataSetChanged();
        } else {
            try {
                // Rollback example: a card dragged from stage 0, index 2 to stage 1, index 0 is
                // removed from stage 1 at index 0 and inserted back into stage 0 at index 2.
                WorksheetRecordListEntity worksheetRecordListEntity = mStages.get(mDragEndRecPos).rowDatas.get(mDragEndItemPos);
                mStages.get(mDragEndRecPos).rowDatas.remove(mDragEndItemPos);
                mStages.get(mDragEndRecPos).totalNum--;

                mStages.get(mDragStartRecPos).rowDatas.add(mDragStartItemPos, worksheetRecordListEntity);
                mStages.get(mDragStartRecPos).totalNum++;
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the stage column the user is looking at from the visible positions of the outer list;
     * with any other layout manager it returns the last stage.
     */
    @Override
    public WorkSheetRowStage getCurrentKanban() {
        LinearLayoutManager linearLayoutManager = null;
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) manager;
            int firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisiblePos = linearLayoutManager.findLastVisibleItemPosition();
            int offSetX = mRecyclerView.getScrollX();
            int left = mRecyclerView.getLeft();
            int offSetY = mRecyclerView.computeVerticalScrollOffset();
            int offSetX2 = mRecyclerView.computeHorizontalScrollOffset();

            // With exactly two stages the horizontal scroll offset decides: offset 0 means the
            // first column is shown, anything else means the second.
            if (mStages.size() == 2) {
                if (offSetX2 == 0) {
                    return mStages.get(0);
                } else {
                    return mStages.get(1);
                }
            }

            try {
                // Two columns visible with the last one at the end of the list: the last one is
                // chosen, or the one before it for control type 29. Example with five stages:
                // positions 3 and 4 visible gives stage 4. One column visible gives that column.
                // Otherwise the one before the last visible is chosen, so positions 1 to 3 visible
                // gives stage 2.
                if (lastVisiblePos - firstVisiblePos == 1 && (lastVisiblePos == mStages.size() || lastVisiblePos == mStages.size() - 1)) {
                    if (mViewGroupControl.mType == 29) {//关联其他表 拿最前面的刷新
                        return mStages.get(lastVisiblePos - 1);
                    }
                    return mStages.get(lastVisiblePos);
                } else if (lastVisiblePos == firstVisiblePos) {
                    return mStages.get(firstVisiblePos);
                } else {
                    return mStages.get(lastVisiblePos - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any index error falls back to the final stage.
                return mStages.get(mStages.size() - 1);
            }
        }
        return mStages.get(mStages.size() - 1);
    }

    public void setWorkSheetView(WorkSheetView workSheetView) {

    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> datas, int isLoadMore) {

    }

    /**
     * Callback for onAddRelevanceClick. If adding is allowed, the template and detail are stored
     * in WeakDataHolder under keys ending with the related worksheet's id, then the record
     * creation screen for that worksheet opens. Its mClass tag makes the later creation event take
     * the first branch of onRowCreatedEvent.
     */
    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail.allowAdd) {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mViewGroupControl.mDataSource, workSheetDetail.template);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + "Detail" + mViewGroupControl.mDataSource, workSheetDetail);
            Bundler.workSheetRecordDetailFragmentActivity(mViewGroupControl.mDataSource, 1, 1)
                    .mSourceId(mViewGroupControl.mDataSource)
                    .mProjectId(workSheetDetail.mProjectId)
                    .mClass(WorkSheetStageViewRecordListFragment.class)//通过此参数判断页面返回event
                    .mRelevanceSourceControlId(mViewGroupControl.sourceTitleControlId)
                    .mAppId(mViewGroupControl.appId)
                    .mWorkSheetView(new WorkSheetView(mViewGroupControl.viewId))
                    .mWorksheetTemplateEntity(null)
                    .start(getActivity());
        } else {
            showMsg(R.string.no_permission_add_relevance_row);
        }
    }

    /**
     * Reloads every stage when a record is created from this fragment's related-record flow,
     * checked against the related data source, or from the tab fragment of this view, checked
     * against the view id; events tagged with any other class are ignored.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated eventShare) {
        if (eventShare.mClass.equals(WorkSheetStageViewRecordListFragment.class)) {
            if (!eventShare.check(WorkSheetStageViewRecordListFragment.class, mViewGroupControl.mDataSource))
                return;
            getAllStageData();
        } else if (eventShare.mClass.equals(NewWorkSheetViewTabFragment.class)) {
            if (!eventShare.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId))
                return;
            getAllStageData();
        }

    }

    /**
     * The drag helper gets each event first; only events it does not consume go on to the
     * activity.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return mDragHelper.onTouch(event) || (getActivity().dispatchTouchEvent(event));
    }

    private void initClickListener() {
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        });
        // Handles card taps, page requests at the end of a column, drag starts and the
        // add-related-record button of the stage adapter.
        mAdapter.setOnRecordClickListener(new WorkSheetRowStagePageAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(WorksheetRecordListEntity entity, int position, int childPositon) {
                // Click types other than 0 and 1 do nothing.
                int mClickViewType = mWorkSheetView.getClickType();
                if (mClickViewType == 0) { //打开记录详情
                    // Collects the ids of the cards loaded in the tapped stage so the detail
                    // screen can step to neighbouring records; if the stage cannot be read, the
                    // list stays empty and the kanban key sent is "".
                    ArrayList<String> rowIds = new ArrayList<>();
                    WorkSheetRowStage stage = null;
                    try {
                        stage = mStages.get(position);
                        if (stage != null && stage.rowDatas != null && stage.rowDatas.size() > 0) {
                            for (WorksheetRecordListEntity rowData : stage.rowDatas) {
                                rowIds.add(rowData.getRowId());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The worksheet detail goes through WeakDataHolder under a key ending with the
                    // worksheet id instead of through the launch arguments.
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + "Detail" + mWorkSheetId, mWorkSheetDetail);
                    // The sort and filter JSON are computed at tap time, so they reflect the
                    // current selections.
                    Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, mGetType, 2).mRowId(entity.mRowId)
                            .mSourceId(mWorkSheetId)
                            .isFromHistoryList(true)
                            .mClass(WorkSheetStageViewRecordListFragment.class)
                            .mAppId(mAppId)
                            .mWorkSheetView(mWorkSheetView)
                            .mCanScrollToNextRow(true)
                            .mNextRowIds(rowIds)
                            .mKanbanKey(stage != null ? stage.kanBanKey : "")
                            .mStageViewGroupControl(mViewGroupControl)
                            .mSortString(getSortJsonString())
                            .mFilterString(getFilterControlItemsJson())
                            .start(getActivity());
                } else if (mClickViewType == 1) { //打开自定义网址
                    WorkSheetControlUtils.worksheetViewOpenRowUrl(entity, mWorkSheetView, getActivity(), this.getClass());
                }
            }

            @Override
            public void onLoadMore(WorkSheetRowStage workSheetRowStage) {
                // Example: a request for stage "a" at page index 1 is sent once; further callbacks
                // with the same key and index are skipped until renderMoreData raises the index to
                // 2. Once a stage has no more data its index stops rising, so later callbacks for
                // it send nothing.
                if (lastLoadMoreStageIndex != workSheetRowStage.pageIndex || !lastLoadMoreStageKey.equals(workSheetRowStage.kanBanKey)) {
                    getStageMoreData(workSheetRowStage);
                    lastLoadMoreStageIndex = workSheetRowStage.pageIndex;
                    lastLoadMoreStageKey = workSheetRowStage.kanBanKey;
                }
            }

            @Override
            public void onDrag(BaseViewHolder baseViewHolder, RecyclerView recyclerView, View view, int position) {

                // A drag starts only after three checks: the card must allow editing, the field
                // permission for the grouping control must not forbid reading or editing, and the
                // grouping control must be editable and not the "caid" control. An exception in
                // either of the first two checks is logged and the next check still runs.
                int itemPosition = baseViewHolder.getItemPosition();

                try {
                    WorksheetRecordListEntity entity = mStages.get(position).rowDatas.get(itemPosition);
                    if (entity != null && !entity.mAllowedit) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    WorkSheetControlPermission worksheetControlPermission = WorkSheetControlUtils.getControlPermissionById(mControlPermissions, mViewGroupControl.mControlId);
                    if (worksheetControlPermission != null && (worksheetControlPermission.notEdit || worksheetControlPermission.notRead)){
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                if (mViewGroupControl.filedPermissionEdit && !isCreateStageControl()) {//业务线本身可编辑以及非创建阶段控件时，允许拖动
                    mDragHelper.startDrag(baseViewHolder);
                    mDragRecyclerView = recyclerView;
                    // Stops the parent of the inner list from taking the touch stream, so
                    // horizontal paging does not interrupt the drag; onDragFinish lifts this
                    // again.
                    recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                }
            }

            @Override
            public void onAddRelevanceClick() {
                // The presenter's answer arrives in renderRelevanceWorkSheetDetail.
                mPresenter.getRelevanceWorkSheetDetail(mViewGroupControl.mDataSource);//关联其他多表
            }
        });

        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mContainerView != null) {
                    // The container's first entity is stored under the entity class's simple name
                    // for the full-screen activity to pick up.
                    WeakDataHolder.getInstance().saveData(WorkSheetRecordHistoryEntity.class.getSimpleName(), mContainerView.getFirstEntity());
                }
                Bundler.workSheetStageViewRecordFullScreenActivity(mAppId, mAppWorkSheet, mWorkSheetView, mControlPermissions, mHasOneMoreView, mViewGroupControl, mIsAppLock, mIsExpire)
                        .mChartId(mChartId)
                        .start(getActivity());
            }
        });
    }

    /**
     * Wraps the navigation filter item, if any, in a list and normalises it against a copy of the
     * template controls; with no item, Gson writes an empty array "[]".
     */
    private String getNavGroupItemJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetFilterItem> filterItems = new ArrayList<>();
        if (mNavWorkSheetFilterItem != null) {
            filterItems.add(mNavWorkSheetFilterItem);
        }
        ArrayList<WorkSheetFilterItem> titleFilterRevise = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(filterItems, mGson, getTemplateControls());
        return mGson.toJson(titleFilterRevise);
    }

    /**
     * Returns "" instead of an empty array when the view has no fast filters or normalisation
     * leaves none.
     */
    private String getFastFilterJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        String fastFilterJson = "";
        if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> titleFilterRevises = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
            if (titleFilterRevises.size() > 0) {
                fastFilterJson = mGson.toJson(titleFilterRevises);
            }
        }
        return fastFilterJson;
    }

    /**
     * True only for the control id "caid"; onDrag refuses to start a drag in that case.
     */
    private boolean isCreateStageControl() {
        if ("caid".equals(mViewGroupControl.mControlId)) {
            return true;
        }
        return false;
    }

    /**
     * Sends the same parameters as getAllStageData, except that it passes the single stage to page
     * instead of the grouping control; it reads the template from mWorkSheetDetail, so it is only
     * reached after the detail has loaded and cards are shown. The result arrives in
     * renderMoreData.
     */
    private void getStageMoreData(WorkSheetRowStage workSheetRowStage) {
        mPresenter.getStageMoreData(
                mAppWorkSheet.workSheetId,
                mKeyWords, mIsMy ? 2 : 1,
                1,
                getSortJsonString(),
                getFilterControlItemsJson(),
                mIsUnread,
                false,
                mGetType,
                mAppId,
                mWorkSheetView.viewId,
                mControlPermissions,
                mWorkSheetView,
                mWorkSheetDetail.template,
                mViewGroupControl == null ? "" : mViewGroupControl.mDataSource,
                workSheetRowStage,
                mChartId,
                getFastFilterJson(),
                getNavGroupItemJson()
        );
    }

    /**
     * Matches the stage from the response against mStages with indexOf; if a full reload has
     * replaced the list meanwhile, no match is found and the page is dropped. Only the first stage
     * of the response is used, and its rows are added after the loaded ones.
     */
    @Override
    public void renderMoreData(WorkSheetRowStage workSheetRowStage, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        if (mStages.indexOf(workSheetRowStage) != -1) {
            int index = mStages.indexOf(workSheetRowStage);
            try {
                WorkSheetRowStage newRowStage = workSheetRecordHistoryEntity.mStages.get(0);
                mStages.get(index).hasMoreData = newRowStage.hasMoreData;
                // The page index advances only while more data remains, which together with the
                // check in onLoadMore stops requests at the last page.
                mStages.get(index).pageIndex = newRowStage.hasMoreData ? mStages.get(index).pageIndex + 1 : mStages.get(index).pageIndex;
                mStages.get(index).rowDatas.addAll(newRowStage.rowDatas);
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * First load of the lazy fragment; the answer arrives in renderWorkSheetDetail.
     */
    @Override
    protected void initLazyData() {
        mPresenter.getAppWorkSheetDetailInfo(mAppId, mAppWorkSheet.workSheetId, mWorkSheetView.viewId);
    }

    /**
     * Does nothing until the worksheet detail has arrived, so reload requests before that have no
     * effect; the first full load is started from renderWorkSheetDetail.
     */
    private void getAllStageData() {
        if (mWorkSheetDetail != null) {
            mPresenter.getAllStageData(
                    mWorkSheetDetail.mWorksheetId,
                    mKeyWords, mIsMy ? 2 : 1,
                    1,
                    getSortJsonString(),
                    getFilterControlItemsJson(),
                    mIsUnread,
                    false,
                    mGetType,
                    mAppId,
                    mWorkSheetView.viewId,
                    mControlPermissions,
                    mWorkSheetView,
                    mWorkSheetDetail.template,
                    mViewGroupControl == null ? "" : mViewGroupControl.mDataSource,
                    mViewGroupControl,
                    mChartId,
                    getFastFilterJson(),
                    getNavGroupItemJson()
            );
        }
    }

    /**
     * With no user-selected control, the view's moreSortItems list is used first, then sortCid,
     * marked ascending whenever sortType is not 1. Otherwise the user's control with isAsnc is
     * sent, and with neither present the result is "[]". Example: no selection, no moreSortItems,
     * sortCid "c1" and sortType 1 gives one entry for "c1" with ascending false.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetSortBean> sortControls = new ArrayList<>();
        if (TextUtils.isEmpty(mSelectControlId)) {  //默认排序 如果有视图配置自定义排序，初始化为自定义排序。
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    sortControls.add(new WorkSheetSortBean(item.controlId, item.isAsc));
                }
                if (sortControls.size() > 0) {
                    return new Gson().toJson(sortControls);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                sortControls.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1));
                return new Gson().toJson(sortControls);
            }
        }
        // Reached when a control is selected or when the view has no sort configured; the list may
        // hold nothing at this point, but is cleared before reuse.
        sortControls.clear();
        WorkSheetSortBean sortControl = new WorkSheetSortBean(mSelectControlId, isAsnc);
        if (!TextUtils.isEmpty(mSelectControlId)) {
            sortControls.add(sortControl);
        }
        return mGson.toJson(sortControls);
    }

    /**
     * The views are bound after the parent class inflates the layout, and onDestroyView unbinds
     * them, so the view fields are null between those two calls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stores the detail, may resolve the navigation group control, and updates the empty-state
     * text. Then it resolves the grouping control, first among the template controls and then
     * among the system controls. A view without a grouping control, or one whose control cannot be
     * found, shows the empty state; otherwise the adapter gets the control and the full stage load
     * starts.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        if (workSheetDetail != null) {
            mWorkSheetDetail = workSheetDetail;
            if (mWorkSheetView.hasNavGroup() && mNavWorkSheetFilterItem == null
                    && !mIsNavGroupClick && mWorkSheetView.getFirstViewGroup() != null) {
                mNavGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mWorkSheetView.getFirstViewGroup().controlId);
            }
            // Reads the role type from the detail stored just above, so it must come after that
            // assignment.
            refreshEmptyContent();
            if (mWorkSheetView != null) {
                if (TextUtils.isEmpty(mWorkSheetView.viewControl)) {//未设置分组字段
                    showEmpty(true);
                } else {//已设置
                    if (mWorkSheetDetail.template != null) {
                        mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mWorkSheetView.viewControl);
                        if (mViewGroupControl == null) {//找不到相应的业务线字段,可能是系统字段
                            ArrayList<WorksheetTemplateControl> systemControls = new ArrayList<>();
                            WorkSheetControlUtils.addSystemControls(systemControls);
                            mViewGroupControl = WorkSheetControlUtils.getControlById(systemControls, mWorkSheetView.viewControl);
                        }
                        if (mViewGroupControl == null) {//最终都不能找到相应的业务线字段,显示空白页
                            showEmpty(true);
                            return;
                        }
                        showEmpty(false);
                        mViewGroupControl.parseFiledPermission(2);
                        mAdapter.setViewGroupControl(mViewGroupControl);
                        getAllStageData();
                    }
                }
            }
        }
    }

    /**
     * Role types 1 and 2 get the setup tip and the edit-field button; every other role gets the
     * configuration error text and no button.
     */
    private void refreshEmptyContent() {
        if (isAdminOrOnwer()) {
            mTvEmptyContent.setText(R.string.select_stage_view_filed_tips);
            mTvEditFiled.setVisibility(View.VISIBLE);
        } else {
            mTvEmptyContent.setText(R.string.worksheet_view_configure_error);
            mTvEditFiled.setVisibility(View.GONE);
        }
    }

    private boolean isAdminOrOnwer() {
        return mWorkSheetDetail.mRoleType == 2 || mWorkSheetDetail.mRoleType == 1;
    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> list) {

    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        if (mWorkSheetDetail != null) {
            return mWorkSheetDetail.template;
        }
        return null;
    }

    @Override
    public void refreshTotalCount(String count) {

    }

    /**
     * Opens the error screen for this worksheet and then closes the current screen.
     */
    @Override
    public void intoErrorActivity(int type, String tips) {
        Bundler.workSheetRowErrorActivity(type).mWorksheetId(mWorkSheetId).mEntityName(tips).start(getActivity());
        finishView();
    }

    @Override
    public String getUrlParams() {
        if (mContainerView != null) {
            return mContainerView.getUrlParams();
        }
        return null;
    }

    /**
     * True only when neither the unread nor the my flag is set and the filter list is null or
     * empty.
     */
    @Override
    public boolean isDefaultFilter() {
        return !(mIsUnread || mIsMy || (mFilterItems != null && !mFilterItems.isEmpty()));
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return mFilterItems;
    }

    /**
     * Null ids become "" so that equals can compare them. The filter list is compared by
     * reference, so passing back the same list instance after editing it counts as no change and
     * does not reload.
     */
    @Override
    public void confirmFilter(boolean isMy, boolean isUnRead, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {
        if (mFilterId == null) {
            mFilterId = "";
        }
        if (filterId == null) {
            filterId = "";
        }

        if (isMy == mIsMy && mIsUnread == isUnRead && mFilterItems == filterItems && mIsDefaultFilter == isDefaultFilter && mFilterId.equals(filterId)) {
            return;
        }

        mIsMy = isMy;
        mIsUnread = isUnRead;
        mFilterItems = filterItems;
        mIsDefaultFilter = isDefaultFilter;
        mFilterId = filterId;

        getAllStageData();
    }

    /**
     * Clears the my and unread flags and the filter list; mFilterId and mIsDefaultFilter keep
     * their values.
     */
    @Override
    public void resetFilterAndRefresh() {
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        getAllStageData();
    }

    @Override
    public Boolean isAsnc() {
        return isAsnc;
    }

    @Override
    public String getSortControlId() {
        return mSelectControlId;
    }

    @Override
    public void confirmSort(boolean isAsnc, String sortControlId, boolean isDefaultSort) {
        this.isAsnc = isAsnc;
        this.mSelectControlId = sortControlId;
        this.mIsDefaultFilter = isDefaultSort;
        getAllStageData();
    }

    /**
     * An empty control id makes getSortJsonString use the view's own sort again.
     */
    @Override
    public void resetSort() {
        try {
            this.isAsnc = false;
            this.mSelectControlId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        getAllStageData();
    }

    @Override
    public boolean isDefaultSort() {
        return TextUtils.isEmpty(mSelectControlId);
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess success) {
        getAllStageData();
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return mWorkSheetDetail;
    }

    @Override
    public WorkSheetFilterItem getCurrentFastTypeItem() {
        return null;
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    /**
     * Returns the activity root view when available; otherwise the list view is returned.
     */
    @Override
    public View getActivityRootView() {
        if (getActivity() != null) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                return ((NewWorkSheetViewTabActivity) getActivity()).getRootView();
            } else if (getActivity() instanceof AppDetailActivity) {
                return ((AppDetailActivity) getActivity()).getRootView();
            }
        } else {
            return mRecyclerView;
        }
        return mRecyclerView;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return myOnTouchListener;
    }

    /**
     * Dismisses the menu as a side effect and returns true only when a menu was open.
     */
    @Override
    public boolean isMenuShowing() {
        if (null != mFloatMenu && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
            return true;
        }
        return false;
    }

    /**
     * Sets 16dp margins on the left, top and right of the full-screen button and 64dp at the
     * bottom; a failed cast of the layout params is logged.
     */
    @Override
    public void makeFullIconMarginBottom() {
        try {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mRlFullScreen.getLayoutParams();
            int bottomLeftRight = DisplayUtil.dp2Px(16);
            marginLayoutParams.setMargins(bottomLeftRight, bottomLeftRight, bottomLeftRight, DisplayUtil.dp2Px(64));
            mRlFullScreen.setLayoutParams(marginLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isMy() {
        return mIsMy;
    }

    @Override
    public boolean isUnread() {
        return mIsUnread;
    }

    @Override
    public String getFilterId() {
        return mFilterId;
    }

    /**
     * Resets the load-more tracking, drops stage "-1" when its rows are empty, and when getNavShow
     * is "1" drops every stage without loaded cards; the removals happen on the response's own
     * list. Example: a response of "-1" with no rows, A with 3 cards and B with none gives [A]
     * when getNavShow is "1", otherwise [A, B].
     */
    @Override
    public void renderAllStageData(WorkSheetRecordHistoryEntity recordHistoryEntity) {
        mStages.clear();
        lastLoadMoreStageIndex = 0;
        lastLoadMoreStageKey = "";
        try {
            if(recordHistoryEntity.mStages != null){
                Iterator<WorkSheetRowStage> iterator = recordHistoryEntity.mStages.iterator();
                while(iterator.hasNext()) {
                    WorkSheetRowStage rowStage = iterator.next();
                    if("-1".equals(rowStage.kanBanKey) && (rowStage.rows == null || rowStage.rows.isEmpty())) {
                        iterator.remove();
                    }
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
        if (mWorkSheetView != null) {
            if(mWorkSheetView.getNavShow().equals("1") && recordHistoryEntity.mStages != null){
                Iterator<WorkSheetRowStage> iterator = recordHistoryEntity.mStages.iterator();
                while(iterator.hasNext()) {
                    WorkSheetRowStage rowStage = iterator.next();
                    if(rowStage.rowDatas == null || rowStage.rowDatas.size() == 0) {
                        iterator.remove();
                    }
                }
            }
        }

        // If recordHistoryEntity.mStages is null, mStages stays empty.
        if (recordHistoryEntity.mStages != null) {
            mStages.addAll(recordHistoryEntity.mStages);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The empty layout and the list with its full-screen button are always shown opposite each
     * other.
     */
    private void showEmpty(boolean isEmpty) {
        mLlEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mRlFullScreen.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Chooses the filter source in order: a selected custom filter, then the normal filter lists,
     * then the view's own filter items, else "". The first two branches overwrite mFilterItems and
     * mIsMy on every call, so values set through confirmFilter are replaced whenever the view
     * configuration supplies filters. The third branch and the final "" leave this fragment's
     * filter list unused.
     */
    public String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        // A selected custom filter always clears the my flag.
        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            mFilterItems = new ArrayList<>(mWorkSheetView.mCustomFilterItems);
            mIsMy = false;
        } else {
            if (mWorkSheetView.mNormalFilters != null && !mWorkSheetView.mNormalFilters.isEmpty()) {
                mFilterItems.clear();
                for (WorkSheetFilterList workSheetFilterList : mWorkSheetView.mNormalFilters) {
                    // Example: lists [own selected, f1 selected with 2 items, f2 not selected]
                    // give mIsMy true and mFilterItems holding f1's 2 items.
                    if (workSheetFilterList.filterId.equals("own")) {
                        mIsMy = workSheetFilterList.isSelected;
                    } else if (workSheetFilterList.items != null && workSheetFilterList.isSelected) {
                        mFilterItems.addAll(workSheetFilterList.items);
                    }
                }
            } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
                // Serialises the view's own filter items without copying them into mFilterItems.
                ArrayList<WorkSheetFilterItem> titleFilterRevise = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
                return mGson.toJson(titleFilterRevise);
            } else {
                return "";
            }
        }
        ArrayList<WorkSheetFilterItem> titleFilterRevise = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
        return mGson.toJson(titleFilterRevise);
    }

    /**
     * ArrayList.clone gives a shallow copy, so the filter utility may change the list without
     * changing the template's list, though the control objects are shared; null comes back if the
     * detail or template is missing.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        ArrayList<WorksheetTemplateControl> controls = null;
        try {
            controls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controls;
    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return mControlPermissions;
    }

    /**
     * Accepts an update only for the same app, worksheet and view id, then replaces the view and
     * reloads every stage.
     */
    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView eventUpdateWorksheetView) {
        if (eventUpdateWorksheetView.mAppId.equals(mAppId)
                && eventUpdateWorksheetView.mWorkSheetId.equals(mAppWorkSheet.workSheetId)
                && eventUpdateWorksheetView.mWorkSheetView != null
                && eventUpdateWorksheetView.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
            mWorkSheetView = eventUpdateWorksheetView.mWorkSheetView;
            getAllStageData();
        }
    }

    /**
     * Delivered on the main thread; removes the first card with the deleted row id and returns at
     * once, so iteration never goes on over the list it has just changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow eventDeleteRow) {
        if (mAdapter == null) {
            return;
        }
        for (WorkSheetRowStage workSheetRowStage : mStages) {
            if (workSheetRowStage.rowDatas == null) {
                continue;
            }
            for (WorksheetRecordListEntity rowData : workSheetRowStage.rowDatas) {
                if (TextUtils.equals(eventDeleteRow.rowId, rowData.mRowId)) {
                    workSheetRowStage.rowDatas.remove(rowData);
                    workSheetRowStage.totalNum--;
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * If the event's grouping value names a stage that is not loaded, every stage is reloaded
     * instead. Otherwise the card with the row id gets each changed control value, and if its
     * grouping value differs from the stage key it moves to the top of the target stage with both
     * totals adjusted. The empty-stage check runs at the end in every case, even after an
     * exception.
     */
    @Subscribe
    public void eventUpdateRow(EventUpdateRow eventUpdateRow) {
        try {
            if (eventUpdateRow.mControlArrayList != null && eventUpdateRow.mControlArrayList.size() > 0) {
                WorksheetTemplateControl worksheetTemplateControl = WorkSheetControlUtils.getControlById(eventUpdateRow.mControlArrayList, mViewGroupControl.mControlId);
                if (worksheetTemplateControl != null && !TextUtils.isEmpty(worksheetTemplateControl.value)) {
                    WorkSheetRowStage workSheetRowStage = getStageByKey(worksheetTemplateControl.value);
                    if (workSheetRowStage == null) {
                        getAllStageData();
                        return;
                    }
                }
            }
            // The labelled break ends both loops once the row is handled, which is needed because
            // the card may just have been removed from the list being walked.
            stageLoop:
            for (WorkSheetRowStage workSheetRowStage : mStages) {
                if (workSheetRowStage.rowDatas == null) {
                    continue;
                }
                for (WorksheetRecordListEntity rowData : workSheetRowStage.rowDatas) {
                    if (TextUtils.equals(eventUpdateRow.mRowId, rowData.mRowId)) {
                        boolean needMove = false;
                        String targetStage = "";
                        if (rowData.mStageShowControls != null) {
                            for (WorksheetTemplateControl newControl : eventUpdateRow.mControlArrayList) {
                                if (mViewGroupControl.mControlId.equals(newControl.mControlId)) {
                                    if (!workSheetRowStage.kanBanKey.equals(newControl.value)) {
                                        needMove = true;
                                        targetStage = newControl.value;
                                    }
                                }
                                for (WorksheetTemplateControl worksheetTemplateControl : rowData.mStageShowControls) {
                                    if (worksheetTemplateControl.mControlId.equals(newControl.mControlId)) {
                                        worksheetTemplateControl.value = newControl.value;
                                        mPresenter.setSpecialControlValue(worksheetTemplateControl);
                                        // Controls with mAttribute 1 also replace the card's title
                                        // text and title control.
                                        if (worksheetTemplateControl.mAttribute == 1) {
                                            rowData.setTitle(newControl.value);
                                            rowData.setTitleControl(newControl);
                                        }
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        // When no loaded stage has the target key, the card stays where it is.
                        if (needMove) {
                            WorkSheetRowStage targetWorkSheetRowStage = getStageByKey(targetStage);
                            if (targetWorkSheetRowStage != null) {
                                if (targetWorkSheetRowStage.rowDatas == null) {
                                    targetWorkSheetRowStage.rowDatas = new ArrayList<>();
                                }
                                targetWorkSheetRowStage.rowDatas.add(0, rowData);
                                targetWorkSheetRowStage.totalNum++;

                                workSheetRowStage.rowDatas.remove(rowData);
                                workSheetRowStage.totalNum--;
                            }
                        }
                        break stageLoop;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        checkHasEmptyStrageNeedReload();
    }

    /**
     * 卡片转移后，如果某阶段下没有卡片则重新获取数据
     */
    private void checkHasEmptyStrageNeedReload() {
        // Only when getNavShow is "1": the first stage with a total of zero triggers a single full
        // reload, which rebuilds the list with stages lacking cards filtered out.
        if (mWorkSheetView != null && "1".equals(mWorkSheetView.getNavShow())) {
            if (mStages != null && mStages.size() > 0) {
                for (WorkSheetRowStage stage : mStages) {
                    if (stage.totalNum == 0) {
                        getAllStageData();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns the first stage with that key, or null if none matches; the key must not be null.
     */
    public WorkSheetRowStage getStageByKey(String targetKanban) {
        if (mStages != null) {
            for (WorkSheetRowStage workSheetRowStage : mStages) {
                if (targetKanban.equals(workSheetRowStage.kanBanKey)) {
                    return workSheetRowStage;
                }
            }
        }
        return null;
    }

    /**
     * Reads the my flag again from the "own" normal filter before reloading; mNormalFilters must
     * be non-null here.
     */
    @Override
    public void refreshData() {
        refreshIsMy();
        getAllStageData();
    }

    private void refreshIsMy() {
        for (WorkSheetFilterList workSheetFilterList : mWorkSheetView.mNormalFilters) {
            if (workSheetFilterList.filterId.equals("own")) {
                mIsMy = workSheetFilterList.isSelected;
            }
        }
    }

    @Override
    public void refreshAdapter() {
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeats the grouping-control lookup of renderWorkSheetDetail and assigns mViewGroupControl
     * as a side effect; before the detail has loaded it falls back to whether the empty layout is
     * showing.
     */
    @Override
    public boolean isViewError() {
        if (mWorkSheetView != null) {
            if (TextUtils.isEmpty(mWorkSheetView.viewControl)) {//未设置分组字段
                return true;
            } else {//已设置
                if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                    mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mWorkSheetView.viewControl);
                    if (mViewGroupControl == null) {//找不到相应的业务线字段,可能是系统字段
                        ArrayList<WorksheetTemplateControl> systemControls = new ArrayList<>();
                        WorkSheetControlUtils.addSystemControls(systemControls);
                        mViewGroupControl = WorkSheetControlUtils.getControlById(systemControls, mWorkSheetView.viewControl);
                    }
                    if (mViewGroupControl == null) {
                        return true;
                    }
                    return false;
                }
            }
        }
        if (mLlEmpty != null && mLlEmpty.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * Lets the container refresh the visibility of its add-record button each time this fragment
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (mContainerView != null) {
            mContainerView.refreshTvAddRecordShow();
        }
    }

    /**
     * True when no fast, custom or normal filter is active; fast and custom filters count only if
     * normalisation leaves entries, while any selected normal list counts. A null view returns
     * true.
     */
    @Override
    public boolean isNewDefaultFilter() {
        if (mWorkSheetView != null) {
            boolean isLoadDataNoFilter = false;
            //快速筛选
            boolean isFastFilter = false;
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> titleFilterRevises = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
                if (titleFilterRevises != null && !titleFilterRevises.isEmpty()) {
                    isFastFilter = true;
                }
            }
            //自定义筛选
            boolean isCustomFilter = false;
            if (mWorkSheetView.mCustomFilterItems != null) {
                ArrayList<WorkSheetFilterItem> titleFilterRevises = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems, mGson, getTemplateControls());
                if (titleFilterRevises != null && !titleFilterRevises.isEmpty()) {
                    isCustomFilter = true;
                }
            }
            //普通筛选
            boolean isNormalFilter = false;
            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                    if (filterList.isSelected){
                        isNormalFilter = true;
                    }
                }
            }
            if (!isFastFilter && !isCustomFilter && !isNormalFilter) {
                isLoadDataNoFilter = true;
            }
            return isLoadDataNoFilter;
        }
        return true;
    }

    /**
     * With a fast filter item chosen, and either no navigation group control or a navigation item
     * already set, the search text goes into that item's values and mKeyWords is cleared;
     * otherwise the text becomes mKeyWords. Only clearing the search reloads here; any other text
     * waits for the next load.
     */
    public void onSearchContentChange(String name) {
        if (mCurrentFastTypeItem != null && (mNavGroupControl == null || mNavWorkSheetFilterItem != null)) {
            mKeyWords = "";
            if (mCurrentFastTypeItem.values == null) {
                mCurrentFastTypeItem.values = new ArrayList<>();
            }
            mCurrentFastTypeItem.values.clear();
            ArrayList<String> keyWordList = new ArrayList<>();
            if (!TextUtils.isEmpty(name)) {
                try {
                    // String.split keeps empty strings between repeated spaces, so "ab  cd" gives
                    // "ab", "" and "cd", and "ab cd" gives two values.
                    String[] keyWords = name.split(" ");
                    keyWordList = new ArrayList<>(Arrays.asList(keyWords));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // If splitting gives nothing but the text is not blank, the whole text is used as one
            // value.
            if (keyWordList.isEmpty() && !StringUtil.isBlank(name)) {
                keyWordList.add(name);
            }
            mCurrentFastTypeItem.values.addAll(keyWordList);
        } else {
            mKeyWords = name;
        }

        if (TextUtils.isEmpty(name)) {//清空搜索时
            refreshData();
        }
    }

    /**
     * A null item is ignored, so the current item is never reset here; every other fast filter
     * item has its values cleared so that only one carries keywords.
     */
    @Override
    public void setCurrentFastTypeItem(WorkSheetFilterItem item) {
        if (item != null) {
            mCurrentFastTypeItem = item;
            //清除掉其他的快速筛选
            if (mWorkSheetView != null && mWorkSheetView.mFastFilterItems != null) {
                for (WorkSheetFilterItem workSheetFilterItem : mWorkSheetView.mFastFilterItems) {
                    if (!workSheetFilterItem.controlId.equals(item.controlId)) {
                        if (workSheetFilterItem.values != null) {
                            workSheetFilterItem.values.clear();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * A null list is ignored and the previous permissions stay in effect.
     */
    @Override public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> permissionArrayList) {
        if (permissionArrayList != null){
            mControlPermissions = permissionArrayList;
        }
    }

    @Override public void renderRowBtns(ArrayList<WorkSheetRowBtn> data, View v, WorksheetRecordListEntity entity) {

    }

    @Override public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> data) {

    }

    @Override public void startProcessResult(Boolean result, WorkSheetRowBtn data) {

    }

    @Override public void reCreateRowTrue(RowDetailData data) {

    }

    @Override public void updateEntityName(String name) {

    }

    /**
     * Optional; it supplies the URL parameters, the first entity for the full-screen view and the
     * add-button refresh, and every use checks it for null.
     */
    public void setContainerView(NewWorkSheetViewTabFragment containerView) {
        mContainerView = containerView;
    }

    @Override public void updateCheckBoxSuccess(boolean isSucess, ArrayList<WorksheetTemplateControl> controls) {

    }

    @Override public void setTemplate(WorksheetTemplateEntity template) {

    }

    @Override public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData workSheetViewPermissionData) {

    }

    /**
     * Stores the detail only: unlike renderWorkSheetDetail it neither resolves the grouping
     * control nor starts a load.
     */
    @Override public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
    }

    @Override public void deleteRowsSuccess() {

    }

    @Override public void setMoreItemVisible(int position, boolean show) {

    }

    @Override public void loadNoScheduledCount(int count) {

    }

    @Override
    public void clearReportId() {

    }

    @Override
    public void clearRemarkString() {

    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> newEntities, WorkSheetRecordHistoryEntity recordHistoryEntity) {

    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> newEntities, WorkSheetRecordHistoryEntity recordHistoryEntity) {

    }

    @Override public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn data, WorkSheetRelevanceRowData relevanceRowData) {

    }

    @Override public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData rowDetailData1, WorkSheetRowBtn data) {

    }

    @Override
    public void updateCurrentRelRowSuccess() {

    }

    @Override
    public void updateRelRelRowSuccess() {

    }

    @Override
    public void viewPhoto() {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail detail, WorksheetTemplateControl control, WorkSheetRowBtn clickData, boolean isAddAndHaveRoleToaddRel, RowDetailData editRowDetail) {

    }

    @Override public void updateRow(int position, WorksheetRecordListEntity entity) {

    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> newEntities, int total, boolean isFirstPage, boolean hasMoreData, boolean isLoadMore) {
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> list, int addType) {

    }


    @Override public void removeRow(int rowIndex, WorksheetRecordListEntity entity) {

    }

    @Override public void showLoadMoreError(boolean show) {

    }

    @Override public void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl mCurControl, WorkSheetRowBtn clickData, WorkSheetRelevanceRowData relevanceRowData) {

    }
}
