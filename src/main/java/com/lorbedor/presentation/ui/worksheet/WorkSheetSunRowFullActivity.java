/*
 * Shows one sub-table control as a full-screen, editable table. The control is read from
 * WeakDataHolder using mControlId. Its non-deleted mSunRows become a frozen left column of
 * row-number cells and a horizontally scrolling body, and the two vertical lists mirror each
 * other's scrolling. Opening, adding or editing a row goes through allowAddSunRelevance, which
 * stages the row and its sibling rows in WeakDataHolder and starts the record detail activity.
 * Results return as EventWorkSheetRecordCreated and go to the presenter, whose renderAddSuccess or
 * addQuerySunRowsSuccess rebuilds mSunRows. Every row change rewrites mControl.value as a JSON
 * list of row flags and sets needShowUpdate, and onStop posts both back in EventSunRowFullExit.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.view.customView.MyHorizontalScrollview;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetTableViewTableTitleAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddControlNewOption;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteSunRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullExit;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullHandled;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetTableViewUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSunRowFullView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class WorkSheetSunRowFullActivity extends BaseActivityNoShadowV2 implements IWorkSheetSunRowFullView {
    @BindView(R.id.view_container)
    MyHorizontalScrollview mViewContainer;
    /**
     * Column header row of the scrolling body. initData sets its width to the summed width of the
     * visible controls, so header cells line up with the body columns while the parent scrolls
     * sideways.
     */
    @BindView(R.id.rv_table_title)
    RecyclerView mRecyclerViewTableTitle;
    /**
     * Header cell above the frozen row-number column. It holds a single default title control
     * whose name initData blanks out.
     */
    @BindView(R.id.rv_table_title_title)
    RecyclerView mRecyclerViewTableTitleTitle;
    /**
     * Body list with one item per displayed row; each item is a horizontal run of that row's
     * visible controls taken from mRowDataList.
     */
    @BindView(R.id.rv_all_controls)
    RecyclerView mRecyclerViewAllControls;
    /**
     * Frozen row-number column fed from mRowTitleDataList. Its vertical scrolling is copied to
     * mRecyclerViewAllControls and back by the listeners in initClick, so the two lists stay on
     * the same rows.
     */
    @BindView(R.id.rv_all_title_controls)
    RecyclerView mRecyclerViewAllTitleControls;
    @BindView(R.id.ll_add_record)
    LinearLayout mLlAddRecord;
    @BindView(R.id.tv_add_record_single)
    DrawableBoundsTextView mTvAddRecordSingle;
    @BindView(R.id.tv_add_record_batch)
    DrawableBoundsTextView mTvAddRecordBatch;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.ll_container_title)
    LinearLayout mLlContainerTitle;
    @BindView(R.id.ll_all_container)
    LinearLayout mLlAllContainer;
    /**
     * Vertical divider between the frozen column and the body. After each refresh its height is
     * set to the measured height of the body list.
     */
    @BindView(R.id.iv_divider)
    View mIvDivider;
    /**
     * Asks for confirmation, then deletes every row whose isSelected flag is set.
     */
    @BindView(R.id.tv_delete)
    TextView mTvDelete;

    /**
     * Injected in initInjector and returned by bindPresenter. It loads new-row templates, saves
     * records and fills batch-selected rows, and reports back through the view callbacks in this
     * class.
     */
    @Inject
    IWorkSheetSunRowFullPresenter mPresenter;

    /**
     * Visible controls of each displayed row. refreshControlsShow empties and refills it in place,
     * and its indexes line up with mRowTitleDataList and usually with mRowIdList.
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowDataList = new ArrayList<>();
    /**
     * For each displayed row, a one-element list holding the generated row-number title control
     * shown in the frozen column.
     */
    public ArrayList<ArrayList<WorksheetTemplateControl>> mRowTitleDataList = new ArrayList<>();
    /**
     * Row ids of displayed rows. The same list instance is given to both adapters, so refilling it
     * here updates what they see. An empty id marks a row not yet saved, which the body click
     * handler opens differently.
     */
    public ArrayList<String> mRowIdList = new ArrayList<>();

    private WorkSheetTableViewTableTitleAdapter mTableTitleAdapter;
    private WorkSheetTableViewTableTitleAdapter mTableTitleTitleAdapter;

    private WorkSheetTableViewAdapter mAllControlsAdapter;
    private WorkSheetTableViewAdapter mAllTitleControlsAdapter;

    /**
     * Controls of the parent record, read from WeakDataHolder. They become the relation controls
     * of the current-record control added to new rows, and the source of the record title and of
     * system values.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Template controls for a new row as delivered by renderNewAddDetail. initAddDetailData copies
     * this list for each add, so the cached list never grows.
     */
    private ArrayList<WorksheetTemplateControl> mAddRowControls;
    /**
     * Metadata (app, worksheet, views, project, entity name) copied from the new-row template.
     * initAddDetailData reuses it for every single add.
     */
    private WorkSheetDetail mNewAddRecordDetail;
    /**
     * The sub-table control being edited. Its mSunRows, value and controlBeans are changed in
     * place, and the same object is posted back in EventSunRowFullExit.
     */
    WorksheetTemplateControl mControl;
    /**
     * Summed width of the body columns as computed in initData.
     */
    private int mTotalWidth;
    private Gson mGson;
    /**
     * Set once renderNewAddDetail has cached a template. After that a single add opens the editor
     * at once instead of asking the presenter again.
     */
    private boolean isAddLoaded;

    @Arg
    String mWorkSheetId;
    @Arg
    String mEntityName;
    @Arg
    String mProjectId;
    @Arg
    String mAppId;
    @Arg
    Class mClass;
    /**
     * Key under which the caller stored the sub-table control in WeakDataHolder. It is also the
     * suffix of the key for the parent's original controls.
     */
    @Arg
    String mControlId;
    /**
     * Lets EventDeleteSunRow and EventSunRowFullHandled target this screen, and is echoed back in
     * EventSunRowFullExit.
     */
    @Arg
    String mEventBusId;
    /**
     * Without edit permission the add bar and delete menu are hidden and long-press options are
     * refused.
     */
    @Arg
    boolean mHasPermissionEdit;
    @Arg
    boolean isAddRecord;
    @Arg
    boolean mIsParentFromWorkFlow;

    /**
     * Passed to option-type filter matching in isControlRuleFilterMatch.
     */
    ArrayList<Contact> mSubUsers = new ArrayList<>();
    /**
     * Non-deleted rows in display order, replaced by refreshControlsShow. In select mode,
     * positions from adapter clicks index into this list and toggle isSelected on the shared row
     * objects.
     */
    private List<SunRowData> mShowRowDatas = new ArrayList<>();
    /**
     * Entries of the long-press sheet; setView adds only a delete entry.
     */
    private List<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();
    /**
     * While true, taps toggle row selection, long presses do nothing, the add bar is hidden and
     * the menu item reads complete.
     */
    private boolean mIsSelectMode;
    /**
     * Captured in onCreateOptionsMenu, so it can still be null when setView runs; hence the null
     * check there.
     */
    private MenuItem mMenuDelete;
    /**
     * Cloned copy of the first template used to open a row. onRowCreatedEvent attaches it to each
     * returned history entity before handing that to the presenter.
     */
    private WorksheetTemplateEntity mRelevanceTemplate;

    private ArrayList<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();
    /**
     * Latest version of each control whose options were extended via EventAddControlNewOption,
     * keyed by control id. allowAddSunRelevance copies those options onto matching controls before
     * the editor opens.
     */
    private HashMap<String, WorksheetTemplateControl> mControlAddOptionMap = new HashMap<>();

    //needShowUpdate :用来标记是否有增删改
    boolean needShowUpdate;
    /**
     * Row cap checked before single and batch adds. setView replaces it with the control's own
     * limit, with MaxSunRowNum as the fallback.
     */
    private int maxSunRowSize = WorkSheetControlUtils.MaxSunRowNum;
    /**
     * Passed to option-type filter matching together with mSubUsers.
     */
    Company mCurrentCompany;

    @Override
    protected void initInjector() {
        // Bundler must fill the @Arg fields before anything reads mControlId, mEventBusId or the
        // permission flags.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registration lets the @Subscribe handlers below receive row events. It is paired with
        // the unregister in onDestroy.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        try {
            // The caller staged the sub-table control under mControlId. If another type was
            // stored, the cast throws and the catch leaves mControl null.
            Object data = WeakDataHolder.getInstance().getData(mControlId);
            if (data != null) {
                mControl = (WorksheetTemplateControl) data;
                // The control's own row limit replaces the default; MaxSunRowNum is passed as the
                // fallback.
                maxSunRowSize = mControl.getMaxSunRowSize(WorkSheetControlUtils.MaxSunRowNum);
                refreshTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The menu may not exist yet. onCreateOptionsMenu applies visibility again once it is
        // built.
        if (mControl != null && mMenuDelete != null){
            mMenuDelete.setVisible(mControl.isSunRowCanDeelte());
        }

        try {
            // Parent record controls staged under SunRowOrginRowControlsKey plus mControlId. A
            // missing entry leaves mControls null, and the current-record and title steps later
            // depend on it.
            Object data = WeakDataHolder.getInstance().getData(WeakDataHolder.SunRowOrginRowControlsKey + mControlId);
            if (data != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) data;
                refreshTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            WeakDataHolder.getInstance().getData(WeakDataHolder.SunRowOrginRowControlsKey + mControlId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shared Gson used for row JSON in onRowCreatedEvent and for system user values.
        mGson = new Gson();
        mBottomSheetEntities.add(new TitleBottomSheetEntity(R.string.delete, getString(R.string.delete), R.drawable.ic_delete_red));

        // The batch button names the relation control whose id is first in the batchcids JSON
        // array. For example, ["c1","c2"] uses c1's name. An empty array, unparsable JSON or an
        // unnamed control falls back to the generic row wording.
        if (mControl.hasSunRowBatchid()) {
            try {
                Gson gson = new Gson();
                String jsonBatchCids = mControl.mWorkSheetRowAdvanceSetting.batchcids;
                ArrayList<String> batchCids = gson.fromJson(jsonBatchCids, new TypeToken<List<String>>() {
                }.getType());
                String batchcid = batchCids.get(0);
                WorksheetTemplateControl relationControl = WorkSheetControlUtils.getControlById(mControl.relationControls, batchcid);
                String sunRowStr = ResUtil.getStringRes(R.string.choose_sunrow_name, R.string.work_sheet_row);
                if (relationControl != null && !TextUtils.isEmpty(relationControl.mControlName)) {
                    sunRowStr = ResUtil.getStringRes(R.string.choose_sunrow_name, relationControl.mControlName);
                }
                mTvAddRecordBatch.setText(sunRowStr);
            } catch (Exception e) {
                String sunRowStr = ResUtil.getStringRes(R.string.choose_sunrow_name, R.string.work_sheet_row);
                mTvAddRecordBatch.setText(sunRowStr);
                e.printStackTrace();
            }
        } else {
            String sunRowStr = ResUtil.getStringRes(R.string.choose_sunrow_name, R.string.work_sheet_row);
            mTvAddRecordBatch.setText(sunRowStr);
        }

        mRecyclerViewAllControls.setLayoutManager(new LinearLayoutManager(this));
        // Both table adapters receive sunRowClickListener and mControl. The second argument is
        // false for this body adapter and true for the frozen title adapter.
        mAllControlsAdapter = new WorkSheetTableViewAdapter(this, false, false, sunRowClickListener, mControl);
        mRecyclerViewAllControls.setAdapter(mAllControlsAdapter);
        mAllControlsAdapter.setDataRowIdList(mRowIdList);
        // One divider decoration is shared by both vertical lists, so each row gets the same
        // spacing on both sides and the mirrored scrolling keeps rows aligned.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(res().getDrawable(R.drawable.drawable_table_view_divider));
        mRecyclerViewAllControls.addItemDecoration(dividerItemDecoration);
        // All rows are already in memory, so paging and the loading footer are turned off.
        mAllControlsAdapter.setLoadMoreEnable(false);
        mAllControlsAdapter.setCanLoading(false);

        // Horizontal header row, using a separate horizontal divider drawable between columns.
        mRecyclerViewTableTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        DividerItemDecoration dividerItemDecorationTableTitle = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        dividerItemDecorationTableTitle.setDrawable(res().getDrawable(R.drawable.drawable_table_view_title_divider));
        mRecyclerViewTableTitle.addItemDecoration(dividerItemDecorationTableTitle);
        mTableTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        mRecyclerViewTableTitle.setAdapter(mTableTitleAdapter);

        mRecyclerViewAllTitleControls.setLayoutManager(new LinearLayoutManager(this));
        // Frozen column adapter. Select-mode state is passed to it through setIsSelectedMode in
        // intoSelectMode.
        mAllTitleControlsAdapter = new WorkSheetTableViewAdapter(this, true, false, sunRowClickListener, mControl);
        mRecyclerViewAllTitleControls.setAdapter(mAllTitleControlsAdapter);
        mAllTitleControlsAdapter.setDataRowIdList(mRowIdList);
        mRecyclerViewAllTitleControls.addItemDecoration(dividerItemDecoration);
        mAllTitleControlsAdapter.setLoadMoreEnable(false);
        mAllTitleControlsAdapter.setCanLoading(false);

        mRecyclerViewTableTitleTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewTableTitleTitle.addItemDecoration(dividerItemDecorationTableTitle);
        mTableTitleTitleAdapter = new WorkSheetTableViewTableTitleAdapter();
        // Flags this header as the one above the row-number column rather than the body header.
        mTableTitleTitleAdapter.setIsSunRowTitleTitle(true);
        mRecyclerViewTableTitleTitle.setAdapter(mTableTitleTitleAdapter);

        // Listeners need the adapters created above, so initClick must run after them.
        initClick();
        refreshAddRecordShow();
        // When row numbers are hidden, both the frozen header and its divider are removed.
        mLlContainerTitle.setVisibility(mControl.isHideSunRowNum() ? View.GONE : View.VISIBLE);
        mIvDivider.setVisibility(mControl.isHideSunRowNum() ? View.GONE : View.VISIBLE);

    }

    private void refreshAddRecordShow() {
        // The add bar needs edit permission, a control that allows adding, and no select mode.
        // With a batch id and single add enabled both buttons show. With a batch id alone only the
        // batch button shows. Without a batch id only the single button shows, whatever the single
        // flag says.
        if (mHasPermissionEdit && mControl.isSunRowCanAdd() && !mIsSelectMode) {
            mLlAddRecord.setVisibility(View.VISIBLE);
            if (mControl.isEnableSingleAdd() && mControl.hasSunRowBatchid()) {
                mTvAddRecordSingle.setVisibility(View.VISIBLE);
                mTvAddRecordBatch.setVisibility(View.VISIBLE);
            } else if (mControl.hasSunRowBatchid()) {
                if (mControl.isEnableSingleAdd()) {
                    mTvAddRecordSingle.setVisibility(View.VISIBLE);
                    mTvAddRecordBatch.setVisibility(View.GONE);
                } else {
                    mTvAddRecordSingle.setVisibility(View.GONE);
                    mTvAddRecordBatch.setVisibility(View.VISIBLE);
                }
            } else {
                mTvAddRecordSingle.setVisibility(View.VISIBLE);
                mTvAddRecordBatch.setVisibility(View.GONE);
            }
        } else {
            mLlAddRecord.setVisibility(View.GONE);
        }
    }

    private void refreshTitle() {
        // The title is the control name followed by the number of displayed rows, for example
        // "Items(3)". mRowDataList counts only non-deleted rows that have controls.
        setTitle(mControl.mControlName + "(" + mRowDataList.size() + ")");
    }

    private int getSelectedCount() {
        // Counts rows that are selected and not deleted. For example, five rows with two selected,
        // one of them deleted, give 1.
        int selectedCount = 0;
        if (mControl != null && mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            for (SunRowData sunRowData : mControl.mSunRows) {
                if (!sunRowData.isDelete && sunRowData.isSelected) {
                    selectedCount++;
                }
            }
        }
        return selectedCount;
    }

    private void initClick() {
        mRecyclerViewAllControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolls driven by a drag or fling are copied. scrollBy on the other list
                // reports its movement while that list's state is idle, so this check stops the
                // two listeners from feeding each other endlessly.
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Only the vertical offset is mirrored; horizontal movement is handled by the
                // enclosing scroll view.
                mRecyclerViewAllTitleControls.scrollBy(0, dy);
            }
        });

        mRecyclerViewAllTitleControls.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                mRecyclerViewAllControls.scrollBy(0, dy);
            }
        });

        RxViewUtil.clicks(mTvDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Deletion only runs from the positive button; dismissing the dialog
                        // leaves all rows and selections as they are.
                        new DialogBuilder(WorkSheetSunRowFullActivity.this)
                                .positiveColor(ResUtil.getColorRes(R.color.red))
                                .title(R.string.confirm_delete_sun_rel_row_title)
                                .positiveText(R.string.delete)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        deleteSelectRows();
                                    }
                                })
                                .show();
                    }
                });

        RxViewUtil.clicks(mTvAddRecordSingle)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Counts rows not marked deleted. At or above the cap, for example 50 of
                        // 50, the add is refused with a message that shows the limit.
                        int allNotDeleteSunRowSize = WorkSheetControlUtils.getAllNotDeleteSunRowSize(mControl.mSunRows);
                        if (allNotDeleteSunRowSize >= maxSunRowSize){
                            showMsg(res().getString(R.string.max_add_rows_nums_d, maxSunRowSize));
                            return;
                        }
                        // clickPosition -1 tells allowAddSunRelevance this is a new row. Until a
                        // template has been cached, the presenter is asked for one and it arrives
                        // through renderNewAddDetail.
                        if (isAddLoaded) {
                            allowAddSunRelevance(mControl, initAddDetailData(), -1, null);
                        } else {
                            mPresenter.getSunRelevanceControlCanAdd(mControl);
                        }
                    }
                });

        RxViewUtil.clicks(mTvAddRecordBatch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        int allNotDeleteSunRowSize = WorkSheetControlUtils.getAllNotDeleteSunRowSize(mControl.mSunRows);
                        if (allNotDeleteSunRowSize >= maxSunRowSize){
                            showMsg(res().getString(R.string.max_add_rows_nums_d, maxSunRowSize));
                            return;
                        }
                        // Batch add requires a configured batch id. The presenter opens the record
                        // picker, and the chosen records come back through
                        // EventSelectRelevanceRow.
                        if (mControl.hasSunRowBatchid()) {
                            mPresenter.getControlSunRowWorksheetDetailIntoSelect(mControl);
                        }
                    }
                });

        mAllControlsAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, int position) {
                showLongClickOption(position);
                // Returning false does not consume the long press; the option sheet has already
                // been opened.
                return false;
            }
        });

        mAllTitleControlsAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, int position) {
                showLongClickOption(position);
                return false;
            }
        });

        mAllControlsAdapter.setOnSunRowItemClickListener(new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
            @Override
            public void onItemClickIntoDetail(int viewType, int position, SunRowData sunRowData) {
                // In select mode a tap only toggles selection on the displayed row and redraws the
                // table and menu; no editor opens.
                if (mIsSelectMode) {
                    mShowRowDatas.get(position).isSelected = !mShowRowDatas.get(position).isSelected;
                    refreshControlsShow();
                    invalidateOptionsMenu();
                    return;
                }
                // A row with a saved id opens with controls looked up through
                // WorkSheetTableViewUtils.getSunRowData. An unsaved row opens with its own
                // controls so values typed so far carry over. With no row object, the control's
                // cached relevance detail is used.
                if (!TextUtils.isEmpty(mRowIdList.get(position))) {
                    WorkSheetDetail detail = new WorkSheetDetail();
                    detail.template = new WorksheetTemplateEntity();
                    detail.template.mControls = WorkSheetTableViewUtils.getSunRowData(mControl, position).mControls;
                    allowAddSunRelevance(mControl, detail, position, sunRowData != null ? sunRowData.mRowId : "");
                } else {
                    if (sunRowData != null) {
                        //新增中，但是空数据状态点击，之后可能会填值，所以也要传进来已有的值
                        WorkSheetDetail detail = new WorkSheetDetail();
                        detail.template = new WorksheetTemplateEntity();
                        detail.template.mControls = sunRowData.mControls;
                        allowAddSunRelevance(mControl, detail, position, sunRowData != null ? sunRowData.mRowId : "");
                    } else {
                        allowAddSunRelevance(mControl, mControl.relevanceWorkSheetDetail, position, sunRowData != null ? sunRowData.mRowId : "");
                    }
                }
            }

            @Override
            public void onItemLongClickIntoDetail(int viewType, int position, SunRowData sunRowData) {
                // Long press in the body also needs edit permission. showLongClickOption checks it
                // again along with select mode and delete rights.
                if (!mHasPermissionEdit) {
                    return;
                }
                showLongClickOption(position);
            }

            @Override
            public void onSunRowControlClick(int viewType, int rowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {

            }
        });

        // The frozen column uses the shared listener, which always reads the row's controls
        // through getSunRowData and has no separate branch for unsaved rows.
        mAllTitleControlsAdapter.setOnSunRowItemClickListener(sunRowClickListener);

        mAllControlsAdapter.setOnInnerControlClickListener(new WorkSheetTableViewAdapter.OnInnerControlClickListener() {
            @Override
            public void onControlClick(int rowPosition, int adapterPosition, WorksheetTemplateControl control) {
                // A control of type 30 is dispatched on its mSourceControlType instead of its own
                // mType.
                int viewType = control.mType == 30 ? control.mSourceControlType : control.mType;
                switch (viewType) {
                    case 3:
                    case 4:
                        // Offers a sheet whose single entry dials control.value.
                        showPhoneBottomSheet(control);
                        break;
                    case 5:
                        AppOpenUtil.sendMail(WorkSheetSunRowFullActivity.this, new String[]{control.value}, "");
                        break;
                    case 40:
                        // An empty value has no location JSON to parse, so the tap is ignored.
                        // Otherwise the parsed WorkSheetLocation fields open the address detail
                        // screen.
                        if (!TextUtils.isEmpty(control.value)) {
                            WorkSheetLocation location = new Gson().fromJson(control.value, WorkSheetLocation.class);
                            Bundler.addressDetailinfoActivity(location.y, location.x, location.title, location.address, location.coordinate).start(WorkSheetSunRowFullActivity.this);
                        }
                        break;
                    case 36:
                        // Toggles a row value between "1" and "0", treating empty as "0". For
                        // example, "" becomes "1" and "1" becomes "0". Any index or type failure
                        // is swallowed by the outer catch.
                        try {
                            String rowId = mRowIdList.get(rowPosition);
                            WorksheetTemplateControl control1 = mRowDataList.get(rowPosition).get(adapterPosition);
                            if (TextUtils.isEmpty(control1.value) || "0".equals(control1.value)) {
                                control1.value = "1";
                            } else {
                                control1.value = "0";
                            }
                            // Rules are evaluated against the row's body controls plus its title
                            // controls, so a filter can find a control in either list; a missing
                            // title list is tolerated.
                            ArrayList<WorksheetTemplateControl> data2 = new ArrayList<>();
                            ArrayList<WorksheetTemplateControl> controls = mRowDataList.get(rowPosition);
                            data2.addAll(controls);
                            try {
                                data2.addAll(mRowTitleDataList.get(rowPosition));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ArrayList<Integer> positions = new ArrayList<>();
                            positions.add(adapterPosition);
                            // checkControlRuleNoUpdate writes the rule result maps onto these
                            // controls first; handleSunrowRuleShowFileds then runs over the same
                            // combined list before the body redraws.
                            checkControlRuleNoUpdate(control1, data2);
                            WorkSheetControlUtils.handleSunrowRuleShowFileds(mControl, data2, true);
                            mAllControlsAdapter.notifyDataSetChanged();
                            //勾选选项，就当作已编辑，并修改value值
                            try {
                                // Marks the row edited so it is reported with isEdit when the
                                // control value is next rebuilt.
                                mControl.mSunRows.get(rowPosition).isEdit = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            needShowUpdate = true;
                            try {
                                // controlBeans is indexed by row position. Updating the matching
                                // bean means the new value is uploaded without the row editor
                                // being reopened.
                                List<WorkSheetControlUploadBean> workSheetControlUploadBeans = mControl.controlBeans.get(rowPosition);
                                for (WorkSheetControlUploadBean bean : workSheetControlUploadBeans) {
                                    if (bean.controlid.equals(control1.mControlId)) {
                                        bean.value = control1.value;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mAllTitleControlsAdapter.setOnRowDeleteClickListener(new WorkSheetTableViewAdapter.OnRowDeleteClickListener() {
            @Override
            public void onDeleteClick(final int position, final SunRowData data) {
                // The row is flagged deleted below through getSunRowData, and its add and edit
                // flags are cleared so it is reported only as a delete.
                if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                    SunRowData localSunRowData = WorkSheetTableViewUtils.getSunRowData(mControl, position);
                    localSunRowData.isSelected = true;
                    localSunRowData.isDelete = true;
                    localSunRowData.isNewAdd = false;
                    localSunRowData.isEdit = false;
                    //移除对应position的上传字段
                    try {
                        if (mControl.controlBeans != null) {
                            if (mControl.controlBeans.size() > position) {
                                // controlBeans lines up with rows by index, so removing one entry
                                // shifts the beans of every later row down by one.
                                mControl.controlBeans.remove(position);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // mControl.value becomes a JSON list of every row, deleted ones included, each
                    // with its id and the isNewAdd, isEdit, isDelete and isDefaultSunRow flags.
                    // The other delete and add paths rebuild it the same way.
                    Gson gson = new Gson();
                    ArrayList<WorkSheetRelevanceRowData> selectdMap = new ArrayList<>();
                    for (SunRowData sunRowData : mControl.mSunRows) {
                        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                        rowData.sid = sunRowData.mRowId;
                        rowData.isNewAdd = sunRowData.isNewAdd;
                        rowData.isEdit = sunRowData.isEdit;
                        rowData.isDelete = sunRowData.isDelete;
                        rowData.isDefaultSunRow = sunRowData.isDefaultSunRow;
                        selectdMap.add(rowData);
                    }
                    mControl.value = gson.toJson(selectdMap);
                    refreshControlsShow();
                    // Marks that rows changed; onStop reports the flag to the opener.
                    needShowUpdate = true;
                }
            }
        });
    }

    /**
     * Runs each enabled rule listed in the control's mRuleIds against controls. Ids missing from
     * mControl.rules are skipped. Nothing is redrawn here; the caller refreshes.
     */
    private void checkControlRuleNoUpdate(WorksheetTemplateControl childControl, ArrayList<WorksheetTemplateControl> controls) {
        if (childControl != null && childControl.mRuleIds != null && !childControl.mRuleIds.isEmpty()) {
            List<String> rules = childControl.mRuleIds;
            for (String ruleId : rules) {
                //在rule当中找到匹配的
                WorkSheetControlRule rule = getControlRuleByID(ruleId, mControl);
                if (rule != null) {
                    //找到rule规则，没有disable
                    if (!rule.disabled) {
                        handleRule(rule, childControl, controls);
                    }
                }
            }
        }
    }

    /**
     * Linear search of the sub-table control's rules by id. It returns null when none match, and
     * any exception, such as a rule with a null id, is also turned into null.
     */
    private WorkSheetControlRule getControlRuleByID(String ruleID, WorksheetTemplateControl controlData) {
        try {
            if (controlData != null && controlData.rules != null && controlData.rules.size() > 0) {
                for (WorkSheetControlRule rule : controlData.rules) {
                    if (rule.mRuleId.equals(ruleID)) {
                        return rule;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 子表中控件的显隐逻辑
     *
     * @param rule         控件显隐逻辑
     * @param childControl 当前触发显隐逻辑的控件
     * @param controls     当前存在的控件集合
     */
    private void handleRule(WorkSheetControlRule rule, WorksheetTemplateControl childControl, ArrayList<WorksheetTemplateControl> controls) {
        //filter全部筛选控件不存在
        if (rule != null && rule.mFilters != null && rule.mFilters.size() > 0) {
            // A rule with filters, none of whose controls exist in this control set, is skipped. A
            // rule with no filters at all is skipped too.
            if (isAllRuleControlsCanNotFound(rule.mFilters, rule.sunRowControl, controls)) {
                //所有条件都找不到，禁用该规则
                L.d("规则:" + rule.mName + "->id:" + rule.mRuleId + "   所有条件都找不到，禁用该规则");
                return;
            }
        } else {
            return;
        }

        // With a sunRowControl, the rule is evaluated once per row of that control against the
        // row's own controls. Otherwise it is evaluated once against the supplied list with no
        // row.
        if (rule.sunRowControl != null) {
            //子表循环执行
            if (rule.sunRowControl.mSunRows != null) {
                for (SunRowData sunRowData : rule.sunRowControl.mSunRows) {
                    handleRuleMap(rule, sunRowData, childControl, controls);
                }
            }
        } else {
            handleRuleMap(rule, null, childControl, controls);
        }
    }

    /**
     * Returns false as soon as any filter's control is found and true only when none are. An empty
     * filter list therefore gives true. Lookups use controls, or sunControl.relationControls when
     * a sub-table control is given.
     */
    public boolean isAllRuleControlsCanNotFound(ArrayList<WorkSheetFilterItem> filters, WorksheetTemplateControl sunControl, ArrayList<WorksheetTemplateControl> controls) {
        WorksheetTemplateControl control;
        for (WorkSheetFilterItem filter : filters) {
            if (sunControl == null) {
                control = WorkSheetControlUtils.getControlById(controls, filter.controlId);
            } else {
                //子表中的控件筛选 , sunControl = rule.sunRowControl
                control = WorkSheetControlUtils.getControlById(sunControl.relationControls, filter.controlId);
            }
            if (control != null) {
                return false;
            }
        }
        return true;
    }


    private void handleRuleMap(WorkSheetControlRule rule, SunRowData sunRowData, WorksheetTemplateControl childControl, ArrayList<WorksheetTemplateControl> controls) {
        // The filter result is computed once per rule and row. Each rule item then writes it into
        // per-control maps keyed by ruleItemId, so several rule items can act on one control
        // without overwriting each other.
        boolean filterMatch = isControlRuleFilterMatch(rule, sunRowData, controls);
        if (rule.mRuleItems != null) {
            for (WorkSheetRuleItem ruleItem : rule.mRuleItems) {
                if (ruleItem != null)
                    switch (ruleItem.type) {
                        case 1://显示
                            for (WorkSheetRuleItem.ControlsBean controlBean : ruleItem.controls) {
                                if (!TextUtils.isEmpty(controlBean.controlId)) {
                                    WorksheetTemplateControl changeControl = getControlByRuleAndId(rule, controlBean.controlId, sunRowData, controls);
                                    if (changeControl != null) {
                                        //特殊子控件
                                        if (controlBean.childControlIds != null && controlBean.childControlIds.size() > 0) {
                                            // With childControlIds, each id is looked up among
                                            // changeControl's relationControls and the entry is
                                            // written on that child control instead of on
                                            // changeControl.
                                            for (String controlId : controlBean.childControlIds) {
                                                WorksheetTemplateControl realShowHideControl = WorkSheetControlUtils.getControlById(changeControl.relationControls, controlId);
                                                if (realShowHideControl != null) {
                                                    if (realShowHideControl.mShowOrHideHasMap == null) {
                                                        realShowHideControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                                    }
                                                    realShowHideControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, filterMatch);
                                                }
                                            }
                                        } else {
                                            if (changeControl.mShowOrHideHasMap == null) {
                                                changeControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                            }
                                            changeControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, filterMatch);
                                        }
                                    }
                                }
                            }
                            break;
                        case 2://影藏
                            // The hide item stores the negated result, so a matching filter
                            // records false and a failing one records true.
                            boolean hideMatch = !filterMatch;
                            for (WorkSheetRuleItem.ControlsBean controlBean : ruleItem.controls) {
                                if (!TextUtils.isEmpty(controlBean.controlId)) {
                                    WorksheetTemplateControl changeControl = getControlByRuleAndId(rule, controlBean.controlId, sunRowData, controls);
                                    if (changeControl != null) {
                                        //特殊子控件
                                        if (controlBean.childControlIds != null && controlBean.childControlIds.size() > 0) {
                                            for (String controlId : controlBean.childControlIds) {
                                                WorksheetTemplateControl realShowHideControl = WorkSheetControlUtils.getControlById(changeControl.relationControls, controlId);
                                                if (realShowHideControl != null) {
                                                    if (realShowHideControl.mShowOrHideHasMap == null) {
                                                        realShowHideControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                                    }
                                                    realShowHideControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, hideMatch);
                                                }
                                            }
                                        } else {
                                            if (changeControl.mShowOrHideHasMap == null) {
                                                changeControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                            }
                                            changeControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, hideMatch);
                                        }
                                    }
                                }
                            }
                            break;
                        // Read-write entries exist only while the filter matches. A non-match
                        // removes the entry instead of storing false, so no stale entry is left
                        // behind.
                        case 3://读写
                            for (WorkSheetRuleItem.ControlsBean controlBean : ruleItem.controls) {
                                if (!TextUtils.isEmpty(controlBean.controlId)) {
                                    WorksheetTemplateControl changeControl = getControlByRuleAndId(rule, controlBean.controlId, sunRowData, controls);
                                    if (changeControl != null) {
                                        //特殊子控件
                                        if (controlBean.childControlIds != null && controlBean.childControlIds.size() > 0) {
                                            for (String controlId : controlBean.childControlIds) {
                                                WorksheetTemplateControl realShowHideControl = WorkSheetControlUtils.getControlById(changeControl.relationControls, controlId);
                                                if (realShowHideControl != null) {
                                                    if (realShowHideControl.mEditOrReadHasMap == null) {
                                                        realShowHideControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                                    }
                                                    if (filterMatch) {
                                                        realShowHideControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, filterMatch);
                                                    } else {
                                                        realShowHideControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                    }
                                                }

                                                //子表中的确定只读
                                                if (changeControl.mSunRows != null) {
                                                    // The same entry is also written to, or removed
                                                    // from, the child control inside each existing row
                                                    // of changeControl.
                                                    for (SunRowData rowData : changeControl.mSunRows) {
                                                        WorksheetTemplateControl sunRowConrol = WorkSheetControlUtils.getControlById(rowData.mControls, controlId);
                                                        if (sunRowConrol != null) {
                                                            if (filterMatch) {
                                                                sunRowConrol.mEditOrReadHasMap.put(ruleItem.ruleItemId, filterMatch);
                                                            } else {
                                                                sunRowConrol.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (changeControl.mEditOrReadHasMap == null) {
                                                changeControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                            }
                                            if (filterMatch) {
                                                changeControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, filterMatch);
                                            } else {
                                                changeControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 4://只读
                            // An entry is stored only while the filter matches, and it holds the
                            // negated result, which is then always false. A non-match removes the
                            // entry.
                            boolean readMatch = !filterMatch;
                            for (WorkSheetRuleItem.ControlsBean controlBean : ruleItem.controls) {
                                if (!TextUtils.isEmpty(controlBean.controlId)) {
                                    WorksheetTemplateControl changeControl = getControlByRuleAndId(rule, controlBean.controlId, sunRowData, controls);
                                    if (changeControl != null) {
                                        //特殊子控件
                                        if (controlBean.childControlIds != null && controlBean.childControlIds.size() > 0) {
                                            for (String controlId : controlBean.childControlIds) {
                                                WorksheetTemplateControl realShowHideControl = WorkSheetControlUtils.getControlById(changeControl.relationControls, controlId);
                                                if (realShowHideControl != null) {
                                                    if (realShowHideControl.mEditOrReadHasMap == null) {
                                                        realShowHideControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                                    }
                                                    if (filterMatch) {
                                                        realShowHideControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, readMatch);
                                                    } else {
                                                        realShowHideControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                    }
                                                }

                                                //子表中的确定只读
                                                if (changeControl.mSunRows != null) {
                                                    for (SunRowData rowData : changeControl.mSunRows) {
                                                        WorksheetTemplateControl sunRowConrol = WorkSheetControlUtils.getControlById(rowData.mControls, controlId);
                                                        if (sunRowConrol != null) {
                                                            if (filterMatch) {
                                                                sunRowConrol.mEditOrReadHasMap.put(ruleItem.ruleItemId, readMatch);
                                                            } else {
                                                                sunRowConrol.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            if (changeControl.mEditOrReadHasMap == null) {
                                                changeControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                            }
                                            if (filterMatch) {
                                                changeControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, readMatch);
                                            } else {
                                                changeControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        // Required stores filterMatch in both branches. Unlike the read-write and
                        // read-only items, a non-match leaves a false entry instead of removing
                        // it.
                        case 5://必填
                            for (WorkSheetRuleItem.ControlsBean controlBean : ruleItem.controls) {
                                if (!TextUtils.isEmpty(controlBean.controlId)) {
                                    WorksheetTemplateControl changeControl = getControlByRuleAndId(rule, controlBean.controlId, sunRowData, controls);
                                    if (changeControl != null) {
                                        //特殊子控件
                                        if (controlBean.childControlIds != null && controlBean.childControlIds.size() > 0) {
                                            for (String controlId : controlBean.childControlIds) {
                                                WorksheetTemplateControl realShowHideControl = WorkSheetControlUtils.getControlById(changeControl.relationControls, controlId);
                                                if (realShowHideControl != null) {
                                                    if (realShowHideControl.mRequiredOrNotHasMap == null) {
                                                        realShowHideControl.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                                    }
                                                    if (filterMatch) {
                                                        realShowHideControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, filterMatch);
                                                    } else {
                                                        realShowHideControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, filterMatch);
                                                    }
                                                }
                                            }
                                        } else {
                                            if (changeControl.mRequiredOrNotHasMap == null) {
                                                changeControl.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                            }
                                            if (filterMatch) {
                                                changeControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, filterMatch);
                                            } else {
                                                changeControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, filterMatch);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 6://提示
                            //匹配成功的提示才需要提示
                            if (filterMatch) {
                                String hintMsg = ruleItem.message;
                            }
                            break;
                    }
            }
        }
    }

    /**
     * 获取对应rule当中子表的控件
     */
    private WorksheetTemplateControl getControlByRuleAndId(WorkSheetControlRule rule, String controlId, SunRowData sunRowData, ArrayList<WorksheetTemplateControl> controls) {
        // Looks controlId up in controls when the rule is not tied to a sub-table, otherwise in
        // the given row's controls. handleRule passes a row whenever sunRowControl is set.
        WorksheetTemplateControl realControl;
        if (rule.sunRowControl == null) {
            realControl = WorkSheetControlUtils.getControlById(controls, controlId);
        } else {
            realControl = WorkSheetControlUtils.getControlById(sunRowData.mControls, controlId);
        }
        return realControl;
    }

    /**
     * 验证当前子条件与控件组
     */
    private boolean isControlRuleFilterMatch(WorkSheetControlRule rule, SunRowData sunRowData, ArrayList<WorksheetTemplateControl> controls) {
        // Builds parallel lists, one boolean per evaluated filter and the operator taken from that
        // filter's spliceType. getFormulateBoolean then folds them into the rule result.
        ArrayList<Boolean> formulateList = new ArrayList<>();
        ArrayList<String> opreations = new ArrayList<>();
        WorksheetTemplateControl control1;
        WorksheetTemplateControl control2;
        if (rule.mFilters != null) {
            for (WorkSheetFilterItem filterItem : rule.mFilters) {
                boolean isMatch = false;
                int spliceType = filterItem.spliceType;//1:且  2:或
                //获取筛选子条件，当前所应用的控件数据
                control1 = getControlByRuleAndId(rule, filterItem.controlId, sunRowData, controls);

                // A filter whose control is missing adds no result. If it is an OR filter, the
                // operator recorded by the previous filter is changed to ||. For example, A(and)
                // true, then B(or) missing, then C leaves true || C.
                if (control1 == null) {
                    //控件都找不到的，不应该满足的且条件，需要重新计算
                    if (spliceType == 2 && opreations.size() > 0) {
                        //或逻辑，判断前一条条件为A||B||C||D
                        opreations.remove(opreations.size() - 1);
                        opreations.add("||");
                    }
                    continue;
                }

                // TextUtils.isEmpty is true for null as well, so this turns a null value into ""
                // before matching.
                if (TextUtils.isEmpty(control1.value)) {
                    control1.value = "";
                }

                String controlValue = control1.value;
                int cType = control1.getFilterRuleTypeByType();
                control2 = null;

                //值与控件关联
                if (filterItem.mDefSources != null) {
                    // For each default source with a cid, the referenced control's current value
                    // becomes the filter's comparison value, wrapped in a one-element values list.
                    // When several sources resolve, the last one wins.
                    for (DefSource sourceItem : filterItem.mDefSources) {
                        if (!TextUtils.isEmpty(sourceItem.cid)) {
                            //获取筛选子条件，当前所应用的控件数据: 如:A当中 控件d > B当中的一个控件c，需要获取到B当中控件c的数据，且获取到的数据为的控件id为filterItem.mDefSource.cid
                            control2 = getControlByRuleAndId(rule, sourceItem.cid, sunRowData, controls);
                            if (control2 != null) {
                                filterItem.value = control2.value;
                                filterItem.values = new ArrayList<>();
                                filterItem.values.add(filterItem.value == null ? "" : filterItem.value);
                                if (cType == 5) {
                                    //时间计算
                                    filterItem.dateRange = 18;
                                }
                            }
                        }
                    }
                }

                // cType selects the matcher for the control's filter family. Any type not listed
                // leaves isMatch false.
                switch (cType) {
                    case 1:
                        isMatch = WorkSheetControlUtils.checkTextTypeFilterMatch(filterItem, controlValue, false);
                        break;
                    case 2:
                        isMatch = WorkSheetControlUtils.checkNumberTypeFilterMatch(filterItem, controlValue);
                        break;
                    case 6:
                    case 8:
                        isMatch = WorkSheetControlUtils.checkRelevanceRowTypeFilterMatch(filterItem, control1, false);
                        break;
                    case 3:
                        isMatch = WorkSheetControlUtils.checkOptionTypeFilterMatch(filterItem, control1, false, mCurrentCompany, mSubUsers);
                        break;
                    case 4:
                        isMatch = WorkSheetControlUtils.checkCheckBoxBooleanTypeFilterMatch(filterItem, control1);
                        break;
                    case 5:
                        isMatch = WorkSheetControlUtils.newCheckDateTypeFilterMatch(filterItem, control1, control2);
                        break;
                }

                // The result is added before the operator, so results and operators alternate.
                // spliceType 1 gives && and any other value gives ||.
                formulateList.add(isMatch);

                if (filterItem.spliceType == 1) {
                    opreations.add("&&");
                } else {
                    opreations.add("||");
                }
            }
        }
        L.d("");
        return WorkSheetControlUtils.getFormulateBoolean(formulateList, opreations, rule != null ? rule.mName : "");
    }

    private void intoDetailEditRow(int rowPosition) {
    }

    /**
     * Sheet titled with the control's value, holding one entry that dials that same value.
     */
    private void showPhoneBottomSheet(final WorksheetTemplateControl control) {
        new BottomSheet.Builder(this).title(control.value).sheet(R.string.call_num, R.string.call_num).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.string.call_num) {
                    AppOpenUtil.call(WorkSheetSunRowFullActivity.this, control.value);
                }
                return false;
            }
        }).show();
    }

    /**
     * Shared listener used by the frozen column and passed to both adapters. In select mode a tap
     * toggles isSelected on the displayed row. Otherwise the row opens with controls looked up
     * through getSunRowData.
     */
    WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener sunRowClickListener = new WorkSheetRecordDetailControlAdapter.OnSunRowItemClickListener() {
        @Override
        public void onItemClickIntoDetail(int viewType, int rowPosition, SunRowData sunRowData) {
            if (mIsSelectMode) {
                mShowRowDatas.get(rowPosition).isSelected = !mShowRowDatas.get(rowPosition).isSelected;
                refreshControlsShow();
                invalidateOptionsMenu();
                return;
            }
            WorkSheetDetail detail = new WorkSheetDetail();
            detail.template = new WorksheetTemplateEntity();
            detail.template.mControls = WorkSheetTableViewUtils.getSunRowData(mControl, rowPosition).mControls;
            allowAddSunRelevance(mControl, detail, rowPosition, sunRowData != null ? sunRowData.mRowId : "");
        }

        @Override
        public void onItemLongClickIntoDetail(int viewType, int rowPosition, SunRowData sunRowData) {
            showLongClickOption(rowPosition);
        }

        @Override
        public void onSunRowControlClick(int viewType, int rowPosition, SunRowData sunRowData, WorksheetTemplateControl control) {

        }
    };

    @Subscribe
    public void onEventAddControlNewOption(EventAddControlNewOption option) {
        // Keeps only the latest control per id; a later event for the same id replaces the earlier
        // one. Events with no control are ignored.
        if (option.mControl != null) {
            mControlAddOptionMap.put(option.mControl.mControlId, option.mControl);
        }
    }

    /**
     * Turns every selected row into a deleted one and clears its selection and its add and edit
     * flags, then rewrites mControl.value and redraws. needShowUpdate is set even when there are
     * no rows.
     */
    private void deleteSelectRows() {
        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
            for (SunRowData sunRowData : mControl.mSunRows) {
                if (sunRowData.isSelected) {
                    sunRowData.isDelete = true;
                    sunRowData.isNewAdd = false;
                    sunRowData.isEdit = false;
                    sunRowData.isSelected = false;
                }
            }
            Gson gson = new Gson();
            ArrayList<WorkSheetRelevanceRowData> selectdMap = new ArrayList<>();
            for (SunRowData sunRowData : mControl.mSunRows) {
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.sid = sunRowData.mRowId;
                rowData.isNewAdd = sunRowData.isNewAdd;
                rowData.isEdit = sunRowData.isEdit;
                rowData.isDelete = sunRowData.isDelete;
                rowData.isDefaultSunRow = sunRowData.isDefaultSunRow;
                selectdMap.add(rowData);
            }
            mControl.value = gson.toJson(selectdMap);
            refreshControlsShow();
        }
        needShowUpdate = true;
    }

    private void showLongClickOption(final int rowPosition) {
        try {
            // Long press is ignored in select mode and without edit permission.
            if (mIsSelectMode) {
                return;
            }
            if (!mHasPermissionEdit) {
                return;
            }
            // Default rows and rows that are not newly added can be deleted only when the control
            // allows deletion. New non-default rows can always be deleted.
            if ((WorkSheetTableViewUtils.getSunRowData(mControl, rowPosition).isDefaultSunRow ||
                    (!WorkSheetTableViewUtils.getSunRowData(mControl, rowPosition).isNewAdd)) && !mControl.isSunRowCanDeelte() ) {
                return;
            }
            // The sheet title is the formatted value of the row's first title control. An
            // out-of-range position throws here and the outer catch drops the request.
            String name = WorkSheetControlUtils.formatControlTitleValue(mRowTitleDataList.get(rowPosition).get(0), this);
            new TitleBottomSheet.Builder(this)
                    .setSheetTitle(name)
                    .setEntityList(mBottomSheetEntities)
                    .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                        @Override
                        public void itemClick(int titleRes, final BottomSheetDialog dialog) {
                            if (titleRes == R.string.batch_select_record) {
                                intoSelectMode(true);
                            } else if (titleRes == R.string.delete) {
                                if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                                    try {
                                        //排除删除的再算position
                                        ArrayList<SunRowData> showSunRowDatas = new ArrayList<>();
                                        for (SunRowData sunRowData : mControl.mSunRows) {
                                            if (!sunRowData.isDelete) {
                                                showSunRowDatas.add(sunRowData);
                                            }
                                        }
                                        //找到对应position的子表数据，标记删除
                                        if (showSunRowDatas.size() > rowPosition) {
                                            // rowPosition counts only displayed rows, so it
                                            // indexes this filtered list. For example, with rows
                                            // [A, deleted B, C], position 1 is C.
                                            SunRowData sunRowData = showSunRowDatas.get(rowPosition);
                                            sunRowData.isDelete = true;
                                            sunRowData.isNewAdd = false;
                                            sunRowData.isEdit = false;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    //移除对应position的上传字段
                                    try {
                                        // The upload beans are removed by the same display
                                        // position, so the following beans shift down by one.
                                        if (mControl.controlBeans != null) {
                                            if (mControl.controlBeans.size() > rowPosition) {
                                                mControl.controlBeans.remove(rowPosition);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Gson gson = new Gson();
                                    ArrayList<WorkSheetRelevanceRowData> selectdMap = new ArrayList<>();
                                    for (SunRowData sunRowData : mControl.mSunRows) {
                                        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                        rowData.sid = sunRowData.mRowId;
                                        rowData.isNewAdd = sunRowData.isNewAdd;
                                        rowData.isEdit = sunRowData.isEdit;
                                        rowData.isDelete = sunRowData.isDelete;
                                        rowData.isDefaultSunRow = sunRowData.isDefaultSunRow;
                                        selectdMap.add(rowData);
                                    }
                                    // Rebuilds the JSON row list, including the newly deleted row,
                                    // before redrawing.
                                    mControl.value = gson.toJson(selectdMap);
                                    refreshControlsShow();
                                    needShowUpdate = true;
                                }
                            }
                        }
                    })
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switching mode updates both select-aware adapters, hides or shows the add bar and rebuilds
     * the menu title. Leaving select mode also clears every selection.
     */
    private void intoSelectMode(boolean isSelectMode) {
        mIsSelectMode = isSelectMode;
        mAllTitleControlsAdapter.setIsSelectedMode(mIsSelectMode);
        mTableTitleTitleAdapter.setIsSelectedMode(mIsSelectMode);
        refreshAddRecordShow();
        invalidateOptionsMenu();
        if (!isSelectMode) {
            setAllSelected(false);
        }
        refreshTitle();
    }

    @Override
    protected void initData() {
        if (mControl != null) {
            if (mControl.relationControls != null && mControl.relationControls.size() > 0) {
                // The clone keeps the filtering below from shrinking mControl.relationControls
                // itself. It is a shallow copy, so the control objects are still shared.
                ArrayList<WorksheetTemplateControl> originalControls = (ArrayList<WorksheetTemplateControl>) mControl.relationControls.clone();
                //过滤被删除的逻辑显隐
                WorkSheetControlUtils.handleSunrowRuleShowFileds(mControl, originalControls, true);
                //排除关联子表中隐藏的控件
                WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, originalControls);
                //子表数据当中删除掉多条数据类型，和记录信息列表显示
                WorkSheetControlUtils.removeSunRowRelevanceRowControls(originalControls);

                ArrayList<WorksheetTemplateControl> titleTitledata = new ArrayList<>();
                ArrayList<WorksheetTemplateControl> titledata = new ArrayList<>();
                //第一个默认控件
                WorksheetTemplateControl control = WorkSheetControlUtils.getDefaultSunRowTitleControl().clone();
                // The frozen header holds one default title control with its name blanked. Its
                // width sets the width of the frozen header, column and list.
                control.mControlName = "";
                if (control != null) {
                    titleTitledata.add(control);
                    mTableTitleTitleAdapter.setDataList(titleTitledata);
                    int totalWidth = WorkSheetTableViewUtils.getTotalWidthByControls(titleTitledata);
                    ViewGroup.LayoutParams llContainerTitleParams = mLlContainerTitle.getLayoutParams();
                    llContainerTitleParams.width = totalWidth;
                    llContainerTitleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mLlContainerTitle.setLayoutParams(llContainerTitleParams);
                    ViewGroup.LayoutParams recyclerViewParams = mRecyclerViewAllTitleControls.getLayoutParams();
                    recyclerViewParams.width = totalWidth;
                    mRecyclerViewAllTitleControls.setLayoutParams(recyclerViewParams);
                    ViewGroup.LayoutParams recyclerViewTitleTitleParams = mRecyclerViewTableTitleTitle.getLayoutParams();
                    recyclerViewTitleTitleParams.width = totalWidth;
                    mRecyclerViewTableTitleTitle.setLayoutParams(recyclerViewTitleTitleParams);
                }
                if (originalControls != null && originalControls.size() > 0) {
                    if (originalControls != null) {
                        titledata.addAll(originalControls);
                        mTableTitleAdapter.setDataList(titledata);
                        // Summed column width of every visible control. The body container, body
                        // list and header all get it so the columns stay aligned while the parent
                        // scrolls horizontally.
                        mTotalWidth = WorkSheetTableViewUtils.getTotalWidthByControls(titledata);
                        ViewGroup.LayoutParams llContainerParams = mLlContainer.getLayoutParams();
                        llContainerParams.width = mTotalWidth;
                        llContainerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mLlContainer.setLayoutParams(llContainerParams);
                        ViewGroup.LayoutParams recyclerViewParams = mRecyclerViewAllControls.getLayoutParams();
                        recyclerViewParams.width = mTotalWidth;
                        mRecyclerViewAllControls.setLayoutParams(recyclerViewParams);
                        ViewGroup.LayoutParams recyclerViewTableTitleParams = mRecyclerViewTableTitle.getLayoutParams();
                        recyclerViewTableTitleParams.width = mTotalWidth;
                        mRecyclerViewTableTitle.setLayoutParams(recyclerViewTableTitleParams);
                    }
                }
            }
            // Rows are drawn even when the control has no relation controls, in which case the
            // column widths are left unchanged.
            refreshControlsShow();
        }
    }

    private void refreshControlsShow() {
        // The adapters hold these same list instances, so the lists are emptied and refilled in
        // place rather than replaced.
        mRowDataList.clear();
        mRowTitleDataList.clear();
        mRowIdList.clear();
        if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {

            // With no scheduler, Observable.just and flatMap run synchronously on the calling
            // thread, so all lists are filled before this method returns.
            Observable.just(mControl.mSunRows)
                    .flatMap(new Func1<List<SunRowData>, Observable<List<SunRowData>>>() {
                        @Override
                        public Observable<List<SunRowData>> call(List<SunRowData> sunRowDatas) {
                            List<SunRowData> newSunRowDatas = new ArrayList<>();
                            // Rows marked deleted are skipped. The surviving original row objects
                            // are collected and their ids added to mRowIdList in the same order.
                            for (SunRowData sunRowData : sunRowDatas) {
                                if (!sunRowData.isDelete) {
                                    SunRowData newSunRowData = new SunRowData();
                                    if (sunRowData.mControls != null && sunRowData.mControls.size() > 0) {
                                        ArrayList<WorksheetTemplateControl> originalControls = (ArrayList<WorksheetTemplateControl>) sunRowData.mControls.clone();
                                        //过滤被删除的逻辑显隐
                                        WorkSheetControlUtils.handleSunrowRuleShowFileds(mControl, originalControls, true);
                                        //排除关联子表中隐藏的控件
                                        WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, originalControls);
                                        //删除记录信息列表
                                        WorkSheetControlUtils.removeSunRowRelevanceRowControls(originalControls);
                                        newSunRowData.mControls = originalControls;
                                    }
                                    newSunRowData.mRowId = sunRowData.mRowId;
                                    newSunRowDatas.add(sunRowData);
                                    mRowIdList.add(sunRowData.mRowId);
                                }
                            }
                            mShowRowDatas = newSunRowDatas;
                            return Observable.just(newSunRowDatas);
                        }
                    })
                    .subscribe(new Action1<List<SunRowData>>() {
                        @Override
                        public void call(List<SunRowData> sunRowDataList) {
                            for (SunRowData sunRowData : sunRowDataList) {
                                // Only rows that have controls produce a title entry and a data
                                // entry.
                                if (sunRowData.mControls != null && sunRowData.mControls.size() > 0) {
                                    ArrayList<WorksheetTemplateControl> titleData = new ArrayList<>();
                                    ArrayList<WorksheetTemplateControl> data = new ArrayList<>();
                                    // The row number is the 1-based position among displayed rows;
                                    // for example, the third displayed row gets 3.
                                    titleData.add(WorkSheetControlUtils.getDefaultSunRowTitleControl(mControl.mControlName, sunRowDataList.indexOf(sunRowData) + 1));
                                    data.addAll(sunRowData.mControls);
                                    //过滤被删除的逻辑显隐
                                    WorkSheetControlUtils.handleSunrowRuleShowFileds(mControl, data, true);
                                    //排除关联子表中隐藏的控件
                                    WorkSheetControlUtils.removeSunRowOtherShowControls(mControl, data);
                                    //删除记录信息列表
                                    WorkSheetControlUtils.removeSunRowRelevanceRowControls(data);
                                    mRowTitleDataList.add(titleData);
                                    mRowDataList.add(data);
                                }
                            }

                            // Both adapters get the displayed rows, a start offset of 0 and the
                            // edit permission, before the new data lists are set.
                            mAllControlsAdapter.setSunRowOutPosition(0, (ArrayList<SunRowData>) mShowRowDatas, mHasPermissionEdit, mControl);
                            mAllTitleControlsAdapter.setSunRowOutPosition(0, (ArrayList<SunRowData>) mShowRowDatas, mHasPermissionEdit, mControl);
                            mAllControlsAdapter.setData(mRowDataList);
                            mAllTitleControlsAdapter.setData(mRowTitleDataList);
                            refreshTitle();
                        }
                    });
        }
        // Posted so the measurement happens after layout. The divider is stretched to the body
        // list's measured height, which also covers the case with no rows.
        mRecyclerViewAllControls.post(new Runnable() {
            @Override
            public void run() {
                int height = mRecyclerViewAllControls.getMeasuredHeight();
                ViewGroup.LayoutParams params = mIvDivider.getLayoutParams();
                params.height = height;
                mIvDivider.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_sunrow_full_screen;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Opens the record detail editor for one row; clickPosition -1 means a new row. It builds
     * entries for all non-deleted rows, with detail used for the clicked row. It stages detail,
     * its template and that list in WeakDataHolder under keys ending in control.mDataSource, then
     * starts the editor with this class as the result target.
     */
    @Override
    public void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail detail, int clickPosition, String rowId) {
        //子表中所有未删除行的详情
        ArrayList<WorkSheetDetail> sheets = new ArrayList<>();
        // With no detail given, the template is a shallow copy of the control's relationControls.
        if (detail == null) {
            detail = new WorkSheetDetail();
            detail.template = new WorksheetTemplateEntity();
            detail.template.mControls = (ArrayList<WorksheetTemplateControl>) control.relationControls.clone();
        }
        // The template copy is taken the first time and again only if the control's cached detail
        // has been cleared. Each control is cloned so later edits to the row leave the copy
        // unchanged.
        if (detail != null && (mRelevanceTemplate == null || control.relevanceWorkSheetDetail == null)) {
            ArrayList<WorksheetTemplateControl> originalControls = new ArrayList<>();
            for (WorksheetTemplateControl control1 : detail.template.mControls) {
                WorksheetTemplateControl controls1 = control1.clone();
                originalControls.add(controls1);
            }
            mRelevanceTemplate = new WorksheetTemplateEntity();
            mRelevanceTemplate.mTemplateId = detail.template.getTemplateId();
            mRelevanceTemplate.mControls = new ArrayList<>();
            mRelevanceTemplate.mControls.addAll(originalControls);
            control.relevanceWorkSheetDetail = detail;
        }

        //以下循环排除当前子表删掉的row
        int showPosition = -1;
        for (SunRowData sunRowData : control.mSunRows) {
            if (sunRowData.isDelete) {
                continue;
            }
            showPosition++;
            // showPosition counts only displayed rows, deleted rows excluded. With -1 no row
            // matches, so every row goes in as its own entry.
            if (clickPosition == showPosition) {
                detail.sunRowData = sunRowData;
                sheets.add(detail);
            } else {
                WorkSheetDetail hashSheet = new WorkSheetDetail();
                hashSheet.sunRowData = sunRowData;
                hashSheet.template = new WorksheetTemplateEntity();
                hashSheet.template.mControls = sunRowData.mControls;
                sheets.add(hashSheet);
            }
        }

        if (detail != null && detail.template != null && detail.template.mControls != null) {
            try {
                // Copies options added through EventAddControlNewOption onto matching controls, so
                // the editor offers them too.
                if (mControlAddOptionMap != null && !mControlAddOptionMap.isEmpty()) {
                    for (WorksheetTemplateControl bean : detail.template.mControls) {
                        if (mControlAddOptionMap.containsKey(bean.mControlId)) {
                            if (mControlAddOptionMap.get(bean.mControlId) != null) {
                                bean.mOptions = mControlAddOptionMap.get(bean.mControlId).mOptions;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //判断是新增数据，加入记录信息控件
        if (clickPosition == -1) {
            WorksheetTemplateControl currnetRowControl;
            try {
                // For a new row, a control of type 29 is appended. Its id and data source are this
                // worksheet, and its relation controls are a copy of the parent's mControls. Any
                // failure, such as null mControls, skips this block.
                currnetRowControl = new WorksheetTemplateControl();
                currnetRowControl.mType = 29;
                currnetRowControl.mControlId = mWorkSheetId;
                currnetRowControl.mDataSource = mWorkSheetId;
                currnetRowControl.mSourceContrilId = control.mControlId;
                currnetRowControl.relationControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                try {
                    detail.template.mControls.add(currnetRowControl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RowDetailData rowDetailData = new RowDetailData();
                //新增的当前记录信息列表的名称用原子表的名称
                String recordTitle = "";
                // The record title comes from the first parent control with mAttribute 1. An empty
                // or unnamed value falls back to the relevance_current_row text built from
                // mEntityName.
                for (WorksheetTemplateControl control1 : mControls) {
                    if (control1.mAttribute == 1) {
                        recordTitle = WorkSheetControlUtils.formatControlTitleValue(control1, this);
                        if (TextUtils.isEmpty(recordTitle) || getString(R.string.unnamed).equals(recordTitle)) {
                            recordTitle = getString(R.string.relevance_current_row, mEntityName);
                        }
                        break;
                    }
                }
                rowDetailData.titleName = recordTitle;
                rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(detail.template, mWorkSheetId, rowDetailData, control.mControlId, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The editor reads the template stored here, keyed by the row control's data source, after
        // it has been prepared for display.
        WorkSheetControlUtils.handleSunRelevanceShowControls(control, detail.template, clickPosition, detail.type == 1, false);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + control.mDataSource, detail.template);
        try {
            // sunRelevanceDetail keeps the metadata and a shallow copy of the control list before
            // the removal below. onRowCreatedEvent reuses it when the user asks to create the next
            // row.
            control.sunRelevanceDetail = new WorkSheetDetail();
            control.sunRelevanceDetail.template = new WorksheetTemplateEntity();
            control.sunRelevanceDetail.appId = detail.appId;
            control.sunRelevanceDetail.mWorksheetId = detail.mWorksheetId;
            control.sunRelevanceDetail.mWorkSheetViews = detail.mWorkSheetViews;
            control.sunRelevanceDetail.mProjectId = detail.mProjectId;
            control.sunRelevanceDetail.mEntityname = detail.mEntityname;
            control.sunRelevanceDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) detail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //排除子表中的关联多条类型
        WorkSheetControlUtils.removeSunRowRelevanceRowControls(detail.template.mControls);
        //过滤显隐逻辑
        if (clickPosition < 0) {
            // Rule-based show and hide filtering is applied only to new rows.
            WorkSheetControlUtils.handleSunrowRuleShowFileds(control, detail.template.mControls, false);
        }
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + control.mDataSource, detail);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivitySunRowDetails" + control.mDataSource, sheets);
        // clickPosition is passed as mUpdateSunRowPosition, and rowId as mSunRowId.
        // onRowCreatedEvent later reads the event's position to replace or append the row.
        Bundler.workSheetRecordDetailFragmentActivity(control.mDataSource, 1, 1)
                .mSourceId(control.mDataSource)
                .mProjectId(detail.mProjectId)
                .mClass(WorkSheetSunRowFullActivity.class)
                .mRelevanceWorkSheetId(mWorkSheetId)
                .mRelevanceSourceControlId(control.mSourceContrilId)
                .mAppId(mAppId)
                .mWorkSheetView(new WorkSheetView(mControl.viewId))
                .mIsAddSunRelevance(true)
                .mSunRowId(rowId)
                .mSunRelevanceControlName(control.mControlName)
                .mNeedUploadSunRelevance(false)
                .mUpdateSunRowPosition(clickPosition)
                .mHasEditSunRowPermission(mHasPermissionEdit)
                .mIsSunRowCanDeelte(mControl.isSunRowCanDeelte())
                .mIsParentFromWorkFlow(mIsParentFromWorkFlow)
                .mWorksheetTemplateEntity(null)
                .start(this);
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Events can arrive before the control is loaded; they are ignored then.
        if (mControl == null){
            return;
        }
        // Only events aimed at this class and this control's data source are handled.
        if (!event.check(WorkSheetSunRowFullActivity.class, mControl.mDataSource)) {
            return;
        }
        WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity = event.mWorkSheetRecordHistoryEntity;
        // The returned history is given the template copy taken when the editor was opened.
        if (mRelevanceTemplate != null) {
            mWorkSheetRecordHistoryEntity.mTemplates = mRelevanceTemplate;
        }
        String rowId = "";

        // An edit of an existing row (mIsAddSun without mIsCreateOrUpdateSunRow) first removes the
        // old row and its upload beans, so the updated row can take that index when the presenter
        // reports success.
        if (event.mIsAddSun && !event.mIsCreateOrUpdateSunRow) {
            //替换对应position的子表行
            if (mControl.mSunRows != null && mControl.mSunRows.size() > event.mUpdateSunPosition) {
                SunRowData sunRowData = WorkSheetControlUtils.getSunRowByPosition(mControl.mSunRows, event.mUpdateSunPosition);
                if (sunRowData != null) {
                    rowId = sunRowData.mRowId;
                    //合并子表更新的关联表中的自表的部分control id
                    try {
                        // Control ids updated earlier for this row are merged with the newly
                        // updated ones; for example, ["a"] plus ["b"] becomes ["a","b"], and
                        // duplicates are kept. If no earlier list exists, the event's ids are used
                        // unchanged.
                        ArrayList<String> sunRowControlIds = new Gson().fromJson(sunRowData.mUpdateCrlIds, new TypeToken<List<String>>() {
                        }.getType());//上一次的sunrowIds
                        if (sunRowControlIds != null) {
                            ArrayList<String> newSunRowControlIds = new Gson().fromJson(event.mUpdateSunRowCrlIds, new TypeToken<List<String>>() {
                            }.getType());
                            if (newSunRowControlIds != null) {
                                sunRowControlIds.addAll(newSunRowControlIds);
                            }
                            event.mUpdateSunRowCrlIds = new Gson().toJson(sunRowControlIds);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mControl.mSunRows.remove(sunRowData);
                }
            }
            //移除对应position的上传字段
            if (mControl.controlBeans != null) {
                if (mControl.controlBeans.size() > event.mUpdateSunPosition) {
                    try {
                        mControl.controlBeans.remove(event.mUpdateSunPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            //给子表关联记录重新赋值
            try {
                // The first pass rebuilds value from relevanceList with name and sid only. The
                // next block overwrites it again from mSunRows with the row flags.
                String relevanceValue = mControl.value;
                ArrayList<WorkSheetRelevanceRowData> oldRelevances = mControl.relevanceList;
                ArrayList<WorkSheetRelevanceRowData> relevances = new ArrayList<>();
                for (WorkSheetRelevanceRowData rowData : oldRelevances) {
                    WorkSheetRelevanceRowData sunRelevanceRowData = new WorkSheetRelevanceRowData();
                    sunRelevanceRowData.name = rowData.name;
                    sunRelevanceRowData.sid = rowData.sid;
                    relevances.add(sunRelevanceRowData);
                }
                mControl.value = mGson.toJson(relevances);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //给子表sunRowData标记赋值
            try {
                String sunRowDataValue = mControl.value;
                ArrayList<SunRowData> sunRowDatas = mControl.mSunRows;
                ArrayList<WorkSheetRelevanceRowData> relevances = new ArrayList<>();
                for (SunRowData rowData : sunRowDatas) {
                    WorkSheetRelevanceRowData sunRelevanceRowData = new WorkSheetRelevanceRowData();
                    sunRelevanceRowData.sid = rowData.mRowId;
                    sunRelevanceRowData.isNewAdd = rowData.isNewAdd;
                    sunRelevanceRowData.isEdit = rowData.isEdit;
                    sunRelevanceRowData.isDelete = rowData.isDelete;
                    sunRelevanceRowData.isDefaultSunRow = rowData.isDefaultSunRow;
                    relevances.add(sunRelevanceRowData);
                }
                mControl.value = mGson.toJson(relevances);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //提交关联新增
        try {
            // A non-negative position sends the row id and merged control ids, so the presenter
            // can update in place; otherwise a plain add at -1 is sent. If the call throws, a
            // plain add is tried once more.
            if (event.mUpdateSunPosition >= 0) {
                mPresenter.addRecord(mWorkSheetRecordHistoryEntity, event.mUpdateSunPosition, rowId, event.mUpdateSunRowCrlIds);
            } else {
                mPresenter.addRecord(mWorkSheetRecordHistoryEntity, -1, rowId, "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            mPresenter.addRecord(mWorkSheetRecordHistoryEntity, -1, rowId, "");
        }

        try {
            if (mControl.controlBeans == null) {
                mControl.controlBeans = new ArrayList<>();
            }
            // Upload beans are inserted at the edited row's index to keep controlBeans aligned
            // with rows, or appended for a new row. An index past the end throws and is only
            // logged.
            if (event.mUpdateSunPosition >= 0) {
                mControl.controlBeans.add(event.mUpdateSunPosition, event.mUploadControlBeans);
            } else {
                mControl.controlBeans.add(event.mUploadControlBeans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (event.mCreateNext){
            // "Create next" reopens the editor for another new row using the detail cached in
            // sunRelevanceDetail.
            allowAddSunRelevance(mControl, mControl.sunRelevanceDetail, -1, null);
        }
    }

    @Override
    public void renderNewAddDetail(WorkSheetDetail workSheetDetail) {
        // mAddRowControls keeps the presenter's list and mNewAddRecordDetail a shallow copy plus
        // metadata. isAddLoaded makes later single adds use initAddDetailData instead of asking
        // again.
        mAddRowControls = workSheetDetail.template.mControls;
        mNewAddRecordDetail = new WorkSheetDetail();
        mNewAddRecordDetail.template = new WorksheetTemplateEntity();
        mNewAddRecordDetail.appId = workSheetDetail.appId;
        mNewAddRecordDetail.mWorksheetId = workSheetDetail.mWorksheetId;
        mNewAddRecordDetail.mWorkSheetViews = workSheetDetail.mWorkSheetViews;
        mNewAddRecordDetail.mProjectId = workSheetDetail.mProjectId;
        mNewAddRecordDetail.mEntityname = workSheetDetail.mEntityname;
        mNewAddRecordDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        isAddLoaded = true;
    }

    public WorkSheetDetail initAddDetailData() {
        // Builds a fresh detail from the cache with a shallow copy of mAddRowControls, so
        // appending the current-record control never grows the cached list, although the control
        // objects are shared. If the cache is missing, the exception is logged and a partly filled
        // detail is returned.
        WorkSheetDetail workSheetDetail = new WorkSheetDetail();
        try {
            workSheetDetail.template = new WorksheetTemplateEntity();
            workSheetDetail.appId = mNewAddRecordDetail.appId;
            workSheetDetail.mWorksheetId = mNewAddRecordDetail.mWorksheetId;
            workSheetDetail.mWorkSheetViews = mNewAddRecordDetail.mWorkSheetViews;
            workSheetDetail.mProjectId = mNewAddRecordDetail.mProjectId;
            workSheetDetail.mEntityname = mNewAddRecordDetail.mEntityname;
            workSheetDetail.template.mControls = (ArrayList<WorksheetTemplateControl>) mAddRowControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return workSheetDetail;
    }

    @Override
    public ArrayList<WorksheetTemplateControl> getControls() {
        return mControls;
    }

    @Override
    public String getProjectId() {
        return mProjectId;
    }

    @Override
    public String getWorkSheetId() {
        return mWorkSheetId;
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> workSheetRecordListEntities, WorkSheetRecordHistoryEntity historyEntity, int updateSunPosition, String updateSunRowId) {
        try {
            // Only controls of type 34 rebuild their rows here; any other type just redraws and
            // marks the change.
            if (mControl.mType == 34) {
                ArrayList<SunRowData> sunRowDataList = mControl.mSunRows;
                if (sunRowDataList == null) {
                    sunRowDataList = new ArrayList<>();
                }
                for (WorksheetRecordListEntity entity : workSheetRecordListEntities) {
                    SunRowData sunRowData = new SunRowData();
                    sunRowData.workSheetId = entity.mWsid;
                    sunRowData.mRowId = entity.mRowId;
                    // An empty updateSunRowId means new rows flagged isNewAdd. Otherwise each row
                    // takes the edited row's id and is flagged isEdit.
                    if (TextUtils.isEmpty(updateSunRowId)) {
                        sunRowData.isNewAdd = true;
                        sunRowData.isEdit = false;
                    } else {
                        sunRowData.mRowId = updateSunRowId;
                        sunRowData.isEdit = true;
                        sunRowData.isNewAdd = false;
                    }
                    sunRowData.mControls = entity.mAllControls;
                    sunRowData.mUpdateCrlIds = entity.updateSunRowCtrlIds;
                    // -1 appends. Otherwise the row is inserted at the edited row's old index,
                    // falling back to appending if that index is out of range.
                    if (updateSunPosition == -1) {
                        sunRowDataList.add(sunRowData);
                    } else {
                        try {
                            sunRowDataList.add(updateSunPosition, sunRowData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            sunRowDataList.add(sunRowData);
                        }
                    }
                }

                mControl.mSunRows = sunRowDataList;
                Gson gson = new Gson();
                ArrayList<WorkSheetRelevanceRowData> selectdMap = new ArrayList<>();
                for (SunRowData sunRowData : sunRowDataList) {
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.sid = sunRowData.mRowId;
                    rowData.isNewAdd = sunRowData.isNewAdd;
                    rowData.isDelete = sunRowData.isDelete;
                    rowData.isEdit = sunRowData.isEdit;
                    rowData.isDefaultSunRow = sunRowData.isDefaultSunRow;
                    selectdMap.add(rowData);
                }
                // The row flag list is written to value so the parent control reports the added or
                // edited rows.
                mControl.value = gson.toJson(selectdMap);
            }

            refreshControlsShow();
            needShowUpdate = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sun_row_full, menu);
        // The single menu item toggles select mode. Its title switches between delete and
        // complete, and it shows only with edit permission and when the control allows deletion.
        mMenuDelete = menu.findItem(R.id.menu_delete);
        if (mIsSelectMode) {
            mMenuDelete.setTitle(R.string.complete);
        } else {
            mMenuDelete.setTitle(R.string.delete);
        }
        if (mControl != null) {
            mMenuDelete.setVisible(mHasPermissionEdit && mControl.isSunRowCanDeelte());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_delete) {
            // Toggling calls intoSelectMode, which also clears all selections when leaving.
            if (!mIsSelectMode) {
                intoSelectMode(true);
            } else {
                intoSelectMode(false);
            }
            invalidateOptionsMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setAllSelected(boolean isSelected) {
        // Sets every displayed row's flag and redraws; an empty list does nothing.
        if (mShowRowDatas != null && mShowRowDatas.size() > 0) {
            for (SunRowData sunRowData : mShowRowDatas) {
                sunRowData.isSelected = isSelected;
            }
            refreshControlsShow();
        } else {
            return;
        }
    }

    private boolean isAllSelected() {
        // False for an empty list; otherwise true only when every displayed row is selected.
        if (mShowRowDatas != null && mShowRowDatas.size() != 0) {
            for (SunRowData sunRowData : mShowRowDatas) {
                if (!sunRowData.isSelected) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves select mode first; a second press closes the screen.
        if (mIsSelectMode) {
            intoSelectMode(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        // Posted on every stop, not only when finishing, so it also fires when the row editor
        // covers this screen. It carries the changed control and the change flag to the opener.
        MDEventBus.getBus().post(new EventSunRowFullExit(mEventBusId, mControl, needShowUpdate));
        super.onStop();
    }

    @Subscribe
    public void onEventDeleteRow(EventDeleteRow event) {
        // Exceptions here are dropped without logging.
        try {
            if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                Gson gson = new Gson();
                ArrayList<WorkSheetRelevanceRowData> selectdMap = new ArrayList<>();
                for (SunRowData sunRowData : mControl.mSunRows) {
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.sid = sunRowData.mRowId;
                    rowData.isNewAdd = sunRowData.isNewAdd;
                    rowData.isEdit = sunRowData.isEdit;
                    rowData.isDefaultSunRow = sunRowData.isDefaultSunRow;
                    // The row whose id equals event.rowId is written as deleted in the JSON value;
                    // the SunRowData objects themselves are not changed here.
                    if (!TextUtils.isEmpty(sunRowData.mRowId) && sunRowData.mRowId.equals(event.rowId)) {
                        rowData.isDelete = true;
                    } else {
                        rowData.isDelete = sunRowData.isDelete;
                    }
                    selectdMap.add(rowData);
                }
                mControl.value = gson.toJson(selectdMap);
                refreshControlsShow();
                needShowUpdate = true;
            }
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void onEventDeleteSunRow(EventDeleteSunRow event) {
        // Handles only deletes addressed to this screen's mEventBusId. mDeletePos is resolved to a
        // row through getSunRowData before being flagged deleted.
        if (event.eventBusId.equals(mEventBusId)) {
            try {
                if (mControl.mSunRows != null && mControl.mSunRows.size() > 0) {
                    SunRowData target = WorkSheetTableViewUtils.getSunRowData(mControl, event.mDeletePos);
                    target.isDelete = true;
                    target.isNewAdd = false;
                    target.isEdit = false;
                    Gson gson = new Gson();
                    ArrayList<WorkSheetRelevanceRowData> selectdMap = new ArrayList<>();
                    for (SunRowData sunRowData : mControl.mSunRows) {
                        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                        rowData.sid = sunRowData.mRowId;
                        rowData.isNewAdd = sunRowData.isNewAdd;
                        rowData.isEdit = sunRowData.isEdit;
                        rowData.isDelete = sunRowData.isDelete;
                        rowData.isDefaultSunRow = sunRowData.isDefaultSunRow;
                        selectdMap.add(rowData);
                    }
                    mControl.value = gson.toJson(selectdMap);
                    refreshControlsShow();
                    needShowUpdate = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        String batchcid = "";
        try {
            Gson gson = new Gson();
            // Reads the first batch cid. Any parse failure or empty array leaves batchcid empty.
            String jsonBatchCids = mControl.mWorkSheetRowAdvanceSetting.batchcids;
            ArrayList<String> batchCids = gson.fromJson(jsonBatchCids, new TypeToken<List<String>>() {
            }.getType());
            batchcid = batchCids.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Selections tagged with the control id are accepted, as are those tagged with the first
        // batch cid when it is present.
        if (!event.check(getClass(), mControl.mControlId) && (TextUtils.isEmpty(batchcid) || !event.check(getClass(), batchcid))) {
            return;
        }
        // Only a type 34 control with selected relation data hands the selection to the presenter.
        if (mControl.getType() == 34 && event.mRelationControls != null) {
            mPresenter.addSunRowBySelectParentRow(mControl, event);
        }
    }

    @Override
    public void addQuerySunRowsSuccess(ArrayList<WorksheetRecordListEntity> workSheetRecordListEntities, WorkSheetRecordHistoryEntity historyEntity, WorksheetTemplateControl c) {
        try {
            if (c.mType == 34) {
                // Every returned record is appended as a new row to a shallow copy of c's rows,
                // and the copy is assigned back to c before value is rewritten.
                ArrayList<SunRowData> sunRowDataList = c.mSunRows != null ? (ArrayList<SunRowData>) c.mSunRows.clone() : null;
                if (sunRowDataList == null) {
                    sunRowDataList = new ArrayList<>();
                }
                for (WorksheetRecordListEntity entity : workSheetRecordListEntities) {
                    SunRowData sunRowData = new SunRowData();
                    sunRowData.workSheetId = entity.mWsid;
                    sunRowData.mRowId = entity.mRowId;
                    sunRowData.isNewAdd = true;
                    sunRowData.isEdit = false;
                    sunRowData.mControls = entity.mAllControls;
                    sunRowDataList.add(sunRowData);
                    c.mSunRows = sunRowDataList;
                }

                c.mSunRows = sunRowDataList;
                Gson gson = new Gson();
                ArrayList<WorkSheetRelevanceRowData> selectdMap = new ArrayList<>();
                for (SunRowData sunRowData : sunRowDataList) {
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.sid = sunRowData.mRowId;
                    rowData.isNewAdd = sunRowData.isNewAdd;
                    rowData.isDelete = sunRowData.isDelete;
                    rowData.isEdit = sunRowData.isEdit;
                    rowData.isDefaultSunRow = sunRowData.isDefaultSunRow;
                    selectdMap.add(rowData);
                }
                mControl.value = gson.toJson(selectdMap);
                refreshControlsShow();
                needShowUpdate = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe
    public void onEventSunRowFullHandled(EventSunRowFullHandled event) {
        // Redraws when the event matches both this screen's bus id and control id, and records
        // that rows changed.
        if (event.check(mEventBusId, mControlId)) {
            refreshControlsShow();
            needShowUpdate = true;
        }
    }

    /**
     * 获取当前记录的标题和控件数据集合
     */
    @Override
    public RowDetailData getRowDetailDataDymanic() {
        // titleName is the formatted value of the first parent control with mAttribute 1, computed
        // on a clone so the parent control is not changed. receiveControls is a shallow copy of
        // mControls, or empty if there are none, and then gets the system controls.
        RowDetailData rowDetailData = new RowDetailData();
        try {
            String titleValue = "";
            if (mControls != null && mControls.size() > 0) {
                for (WorksheetTemplateControl control1 : mControls) {
                    if (control1.mAttribute == 1) {
                        WorksheetTemplateControl control2 = control1.clone();
                        titleValue = WorkSheetControlUtils.formatControlTitleValue(control2, this);
                        break;
                    }
                }
            }
            rowDetailData.titleName = titleValue;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mControls != null) {
            rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
        } else {
            rowDetailData.receiveControls = new ArrayList<>();
        }

        addRowDetailSystemFileds(rowDetailData);
        return rowDetailData;
    }

    @Override
    public void formaluteCurrentControlValue(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> currentControls, boolean isRang, boolean hasFormula) {
        // System controls are added to a copy, so currentControls itself is not extended before
        // the presenter computes the formula.
        ArrayList<WorksheetTemplateControl> cloneControls = new ArrayList<>();
        cloneControls.addAll(currentControls);
        addEmptySyetemControls(cloneControls);
        mPresenter.getFormaluteCurrentControlValue(control, cloneControls, isRang);
    }

    @Override
    public void addRowDetailSystemFileds(RowDetailData rowDetailData) {
        try {
            // Failures while adding system controls are logged and the row data is returned
            // without them.
            addEmptySyetemControls(rowDetailData.receiveControls);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加系统控件
     * @param templateControls
     */
    public void addEmptySyetemControls(ArrayList<WorksheetTemplateControl> templateControls) {
        //系统控件ctime,caid,ownerid,utime需要添加
        WorkSheetControlUtils.addSystemControls(templateControls);
        // caid and ownerid get the current user as a one-element JSON contact list. ctime and
        // utime get the present moment formatted as yyyy-MM-dd HH:mm:ss. Any of these controls
        // that is missing is skipped.
        WorksheetTemplateControl caidControl = WorkSheetControlUtils.getControlById(templateControls, "caid");
        ArrayList<Contact> values;
        if (caidControl != null) {
            values = new ArrayList<>();
            values.add(mPresenter.getCurUser());
            caidControl.value = mGson.toJson(values);
        }
        WorksheetTemplateControl owneridControl = WorkSheetControlUtils.getControlById(templateControls, "ownerid");
        if (owneridControl != null) {
            values = new ArrayList<>();
            values.add(mPresenter.getCurUser());
            owneridControl.value = mGson.toJson(values);
        }
        WorksheetTemplateControl ctimeControl = WorkSheetControlUtils.getControlById(templateControls, "ctime");
        if (ctimeControl != null) {
            Date curDate = new Date();
            ctimeControl.value = DateUtil.getStr(curDate, "yyyy-MM-dd HH:mm:ss");
        }
        WorksheetTemplateControl utimeControl = WorkSheetControlUtils.getControlById(templateControls, "utime");
        if (utimeControl != null) {
            Date curDate = new Date();
            utimeControl.value = DateUtil.getStr(curDate, "yyyy-MM-dd HH:mm:ss");
        }
    }
}
