/*
 * Lets the user create a new worksheet view or edit an existing one, and saves it through the
 * presenter. The view can be a table, kanban, hierarchy, gallery or calendar view. setView reads
 * the template, worksheet detail and record entity from WeakDataHolder. It then copies the view's
 * filters, sorts, hidden ids and calendar time groups into working fields, or builds a fresh
 * WorkSheetView with defaults, and refreshes the sections for that type. Sub-settings are edited
 * in other screens: before launching one, the activity stores the data it needs in WeakDataHolder,
 * often under a key ending in mEventBusId, and each result returns as a bus event that is checked
 * against that id. The confirm menu item turns the working state into comma lists and JSON and
 * passes it all to saveWorksheetView; the success callbacks post a bus event and call finishView.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewCalendarTimesAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddWorksheetViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyViewSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarColorFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarStartEndTime;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWeekFirstDay;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCalendarWorkString;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetDataSet;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IAddWorkSheetViewPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetViewView;
import com.lorbedor.presentation.ui.worksheet.viewsetting.SelectCalendarViewColorFiledActivity;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DateUtil2;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class AddWorkSheetViewActivity extends BaseActivityV2 implements IAddWorkSheetViewView {

    /**
     * Injected in initInjector by the Dagger component; it performs saving, copying, deleting and
     * template reloading, and calls back through the IAddWorkSheetViewView methods below.
     */
    @Inject
    IAddWorkSheetViewPresenter mPresenter;

    @BindView(R.id.et_view_name)
    EditText mEtViewName;

    @BindView(R.id.iv_view_type)
    ImageView mIvViewType;

    @BindView(R.id.tv_view_type_name)
    TextView mTvViewTypeName;

    @BindView(R.id.ll_view_type)
    LinearLayout mLlViewType;

    @BindView(R.id.ll_stage_view_group_filed)
    LinearLayout mLlStageViewGroupFiled;

    @BindView(R.id.tv_group_filed_title)
    TextView mTvGroupFiledTitle;

    @BindView(R.id.tv_stage_group_filed)
    TextView mTvStageGroupFiled;

    @BindView(R.id.ll_stage_view_hide_empty)
    LinearLayout mLlStageViewHideEmpty;

    @BindView(R.id.sw_hide_empty)
    Switch mSwHideEmpty;

    @BindView(R.id.tv_card_show_filed_value)
    TextView mTvCardShowFiledValue;

    @BindView(R.id.ll_card_show_filed)
    LinearLayout mLlCardShowFiled;

    @BindView(R.id.tv_show_cover_control_name)
    TextView mTvShowCoverControlName;

    @BindView(R.id.ll_show_cover)
    LinearLayout mLlShowCover;

    @BindView(R.id.ll_card_view_setting)
    LinearLayout mLlCardViewSetting;

    @BindView(R.id.tv_card_view_setting)
    TextView mTvCardViewSetting;

    @BindView(R.id.tv_error_type)
    TextView mTvErrorType;

    @BindView(R.id.recycler_view_times)
    RecyclerView mRecyclerViewTimes;

    @BindView(R.id.tv_add_times_field)
    DrawableBoundsTextView mTvAddTimesField;

    @BindView(R.id.tv_calendar_color)
    TextView mTvCalendarColor;

    @BindView(R.id.ll_select_color)
    LinearLayout mLlSelectColor;

    @BindView(R.id.tv_week_first_day)
    TextView mTvWeekFirstDay;

    @BindView(R.id.ll_week_first_day)
    LinearLayout mLlWeekFirstDay;

    @BindView(R.id.tv_only_show_workday)
    TextView mTvOnlyShowWorkday;

    @BindView(R.id.ll_only_show_work)
    LinearLayout mLlOnlyShowWork;

    @BindView(R.id.sb_show_lunar)
    SwitchButton mSbShowLunar;

    @BindView(R.id.sb_hour_24)
    SwitchButton mSbHour24;

    @BindView(R.id.ll_calendar_view_container)
    LinearLayout mLlCalendarViewContainer;

    @BindView(R.id.tv_data_set)
    TextView mTvDataSet;

    @BindView(R.id.tv_view_share)
    TextView mTvViewShare;

    @BindView(R.id.tv_view_copy)
    TextView mTvViewCopy;

    @BindView(R.id.tv_view_delete)
    TextView mTvViewDelete;

    @BindView(R.id.ll_table_gallery_layout)
    LinearLayout mLlTableGalleryLayout;

    @BindView(R.id.ll_bottom_setting)
    LinearLayout mLlBottomSetting;

    @Arg
    String mProjectId;

    @Arg
    String mWorkSheetId;

    @Arg
    @Nullable
    String mViewControlId;

    /**
     * The view type code used throughout: 0 table, 1 kanban, 2 hierarchy, 3 gallery, 4 calendar.
     * When editing, setView replaces it with the existing view's viewType, and EventChangeViewType
     * replaces it again.
     */
    @Arg
    @Nullable
    int mAddViewType;

    /**
     * When a view is passed, the screen edits it. When none is passed, setView's else branch
     * creates a new instance, so later code mostly finds this non-null.
     */
    @Arg
    @Nullable
    WorkSheetView mWorkSheetView;

    @Arg
    @Nullable
    String mAppId;

    @Arg
    boolean mIsAppLock;

    @Arg
    boolean mIsAppExpire;

    /**
     * Read from WeakDataHolder in setView and replaced by updateTemplateEntity. handleData
     * dereferences its mControls, so it must be present before handleData runs.
     */
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    /**
     * Template controls plus the default controls appended by
     * WorkSheetCustomFilterUtil.addDefaultControl. Used for id lookups, for the calendar time
     * adapter and, as per-item clones, for the picker screens.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    /**
     * Template controls only, without the added defaults. The card-setting screens receive this
     * list, and it supplies the first attachment control and the default kanban display ids.
     */
    private ArrayList<WorksheetTemplateControl> mNoSystemControls = new ArrayList<>();

    /**
     * The trimmed text of the name field. The confirm item is enabled only while this is
     * non-empty.
     */
    private String mNewName;

    /**
     * Working copy of the filters. EventWorkSheetDataSet replaces this list reference rather than
     * editing it.
     */
    private ArrayList<WorkSheetFilterItem> mNewFilterItems = new ArrayList<>();

    private ArrayList<String> mNewHideControlIds = new ArrayList<>();

    /**
     * The default sort is "ctime" with type 1; onOptionsItemSelected restores this pair when the
     * sort id is empty at save time.
     */
    private String mNewSelectSortId = "ctime";

    private int mNewSelectSortType = 1;

    /**
     * The existing view's viewId, or a random UUID for a new view. It suffixes the WeakDataHolder
     * keys, and incoming events are ignored unless they carry the same id.
     */
    private String mEventBusId;

    //分组隐藏空
    private boolean mHideEmptyData;

    /**
     * Multi-level sort list. It is serialised by getSortStrs and replaced wholesale by
     * EventWorkSheetDataSet.
     */
    private ArrayList<WorkSheetFilterItem> mNewSortItems = new ArrayList<>();

    /**
     * Calendar time groups, each holding a begin and an end control id. They are serialised into
     * the advance setting's calendarcids by onCalendarTimesChangeUpdateSheetView, and
     * mTimesAdapter holds this same list, so edits in place show after notifyDataSetChanged.
     */
    private ArrayList<WorkSheetCalendarViewTimeConfig> mCalendatTimes = new ArrayList<>();

    private WorkSheetViewCalendarTimesAdapter mTimesAdapter;

    /**
     * The row whose begin or end picker is open. onEventSelectCalendarStartEndTime reads it when a
     * type 0 or type 1 result comes back.
     */
    private int mSelectTimePosition;

    private WorksheetRecordListEntity mEntity;

    private WorkSheetDetail mWorkSheetDetailInfo;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        // Argument injection comes first so the @Arg fields are set before anything else reads
        // them.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_worksheet_view;
    }

    /**
     * True only when the worksheet detail was found and its mRoleType is 1 or 2; with no detail it
     * is false.
     */
    private boolean isAdminOrOnwer() {
        return mWorkSheetDetailInfo != null && (mWorkSheetDetailInfo.mRoleType == 2 || mWorkSheetDetailInfo.mRoleType == 1);
    }

    /**
     * Loads shared data, sets up either the edit state or the defaults for a new view, builds the
     * calendar time list when the type is 4, and then wires the listeners.
     */
    @Override
    protected void setView() {
        boolean isNewView = mWorkSheetView == null;
        // Each WeakDataHolder read is wrapped in its own try, so a missing or wrongly typed object
        // (a ClassCastException) leaves that field unchanged without stopping the other reads.
        try {
            // This key (TEMPLATE_ID + app id + worksheet id) is the same one the data-set,
            // view-type and group-field click handlers write before launching their screens.
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            if (data != null) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object basicData = WeakDataHolder.getInstance().getData(OCRScanResultListActivity.WorkSheetDetailKey + mWorkSheetId);
            if (basicData != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) basicData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Object entityData = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (entityData != null) {
                mEntity = (WorksheetRecordListEntity) entityData;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run before both branches, because the defaults and lookups below read mAllControls.
        // It throws here when no template was found.
        handleData();

        if (mWorkSheetView != null) {
            mWorkSheetView.parseAdvanceSetting();
            mEventBusId = mWorkSheetView.viewId;
            mHideEmptyData = mWorkSheetView.mHideEmptyData;
            mNewFilterItems.clear();
            mNewFilterItems.addAll(mWorkSheetView.mFilterItems);
            mCalendatTimes.addAll(mWorkSheetView.getCalendarTimeConfigs());
            // Without moreSortItems, a single sort item is built from the view's own sort. For
            // example, sortCid "ctime" with sortType 1 gives one item with isAsc false; only
            // sortType 2 gives isAsc true.
            WorkSheetFilterItem item = new WorkSheetFilterItem();
            item.controlId = mWorkSheetView.sortCid;
            item.isAsc = mWorkSheetView.sortType == 2;
            if (mWorkSheetView.moreSortItems != null) {
                mNewSortItems.addAll(mWorkSheetView.moreSortItems);
            } else {
                mNewSortItems.add(0, item);
            }
            mNewHideControlIds.clear();
            if (mWorkSheetView.mHideControlIds != null) {
                mNewHideControlIds.addAll(mWorkSheetView.mHideControlIds);
            }

            mNewSelectSortId = mWorkSheetView.sortCid;
            mNewSelectSortType = mWorkSheetView.sortType;
            // mNewName keeps the full name, while the field and the view show at most 25
            // characters. The TextWatcher is attached later in initClickListener, so setText does
            // not overwrite mNewName. A 30-character name therefore still saves all 30 characters
            // unless the user edits the field.
            mNewName = mWorkSheetView.name;
            if (mWorkSheetView.name.length() > 25) {
                mWorkSheetView.name = mWorkSheetView.name.substring(0, 25);
            }
            mEtViewName.setText(mWorkSheetView.name);
            mEtViewName.setSelection(mWorkSheetView.name.length());
            // When editing, the view's own type and group control override whatever came in as
            // launch arguments.
            mAddViewType = mWorkSheetView.viewType;
            mViewControlId = mWorkSheetView.viewControl;
            refreshViewTypeView();
            // The share, copy and delete row is computed only on this edit path.
            refreshTableGalleryContentShow();
        } else {
            try {
                // A new view starts with custom display on and up to three display controls.
                mWorkSheetView = new WorkSheetView();
                mWorkSheetView.displayControls = new ArrayList<>();
                mWorkSheetView.customDisplay = true;
                mWorkSheetView.viewType = mAddViewType;
                mWorkSheetView.viewControl = mViewControlId;
                if (mAllControls != null && mAllControls.size() > 0) {
                    // showSize is min(3, control count), and the loop adds controls whose
                    // mAttribute is not 1 and that can be shown, stopping at showSize. For
                    // example, with five controls where only the first has mAttribute 1, the
                    // second, third and fourth are added.
                    int showSize = Math.min(3, mAllControls.size());
                    for (int i = 0; i < mAllControls.size(); i++) {
                        if (mWorkSheetView.displayControls != null && mWorkSheetView.displayControls.size() >= showSize) {
                            break;
                        }
                        if (mAllControls.get(i).mAttribute != 1 && !mAllControls.get(i).canNotShow()) {
                            mWorkSheetView.displayControls.add(mAllControls.get(i).mControlId);
                        }
                    }
                }

                if (mAllControls != null && mAllControls.size() > 0) {
                    // The first attachment control becomes the cover. For a gallery view (type 3)
                    // with no advance settings, coverposition "2" is set as well.
                    for (WorksheetTemplateControl item : mAllControls) {
                        // 14: attachment control
                        if (item.mType == 14) {
                            mWorkSheetView.coverCid = item.mControlId;
                            if (mAddViewType == 3 && !mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                                mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                                mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition = "2";
                            }
                            break;
                        }
                    }
                }

                //日历设置默认值
                if (mAddViewType == 4) {
                    if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                        mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                    }

                    // A fresh list replaces the field here; the adapter is created further down,
                    // so nothing holds the old list yet.
                    mCalendatTimes = new ArrayList<>();
                    WorkSheetCalendarViewTimeConfig config = WorkSheetControlUtils.createNewCalendarViewTimeConfig();
                    mCalendatTimes.add(config);
                    if (mAllControls != null && mAllControls.size() > 0) {
                        for (WorksheetTemplateControl control : mAllControls) {
                            // 15: date, 16: date time
                            if (control.mType == 15
                                    || control.mType == 16) {
                                if ("utime".equals(control.mControlId)) {
                                    continue;
                                }
                                config.begin = control.mControlId;
                                break;
                            }
                        }
                    }
                    // Writes calendarcids now, so the default begin is already in the advance
                    // settings even if the user never touches the times list.
                    onCalendarTimesChangeUpdateSheetView();

                    if (mWorkSheetView != null) {
                        if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                            mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                        }
                        // refreshCalendarViewShow treats an empty or "0" unlunar as lunar shown,
                        // so "0" keeps the switch on by default.
                        if (mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar == null) {
                            mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar = "0";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new view has no id yet, so a random one keys the holder entries and the returning
            // events.
            mEventBusId = UUID.randomUUID().toString();
            refreshViewTypeView();
        }

        // The times adapter is created only here, for every type, so a view switched to calendar
        // later can show it. It shares mCalendatTimes with this activity and looks up control
        // names in mAllControls.
        {
            mRecyclerViewTimes.setLayoutManager(new LinearLayoutManager(this));
            mTimesAdapter = new WorkSheetViewCalendarTimesAdapter(mAllControls, mCalendatTimes);
            mRecyclerViewTimes.setAdapter(mTimesAdapter);
            mTimesAdapter.setOnTimesClickListener(new WorkSheetViewCalendarTimesAdapter.OnTimesClickListener() {
                @Override
                public void onItemLongClick(int position) {

                }

                @Override
                public void onTagClear(int position) {
                    // Clearing a tag edits the shared config in place and then writes calendarcids
                    // again.
                    mCalendatTimes.get(position).mark = "";
                    mTimesAdapter.notifyDataSetChanged();
                    onCalendarTimesChangeUpdateSheetView();
                }

                @Override
                public void onStartOrEndTimeSelectClick(View view, int position, boolean isStartTime) {
                    WorkSheetCalendarViewTimeConfig config = mCalendatTimes.get(position);

                    // Collects every begin and end id in use across all groups, then removes the
                    // one being edited, so the picker receives the ids taken elsewhere. For
                    // example, with groups {a,b} and {c,""}, editing the end of the first gives
                    // [a,b,c] and then [a,c]. remove(Object) drops only the first match.
                    String startTime = TextUtils.isEmpty(config.begin) ? "" : config.begin;
                    String endTime = TextUtils.isEmpty(config.end) ? "" : config.end;
                    ArrayList<String> selectTimes = new ArrayList<>();

                    for (WorkSheetCalendarViewTimeConfig item : mCalendatTimes) {
                        if (!TextUtils.isEmpty(item.begin)) {
                            selectTimes.add(item.begin);
                        }

                        if (!TextUtils.isEmpty(item.end)) {
                            selectTimes.add(item.end);
                        }
                    }

                    mSelectTimePosition = position;

                    if (isStartTime) {
                        selectTimes.remove(startTime);
                        // The picker reads its controls from the "WorkSheetControls" key for this
                        // id. Per-item clones keep its changes out of mAllControls. The last
                        // argument is 0 for begin, 1 for end and -1 for a new group, matching the
                        // handling of mType in onEventSelectCalendarStartEndTime.
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
                        Bundler.selectCalendarViewStartEndTimeFiledActivity(startTime, selectTimes, mEventBusId, 0)
                                .start(AddWorkSheetViewActivity.this);
                    } else {
                        selectTimes.remove(endTime);
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
                        Bundler.selectCalendarViewStartEndTimeFiledActivity(endTime, selectTimes, mEventBusId, 1)
                                .start(AddWorkSheetViewActivity.this);
                    }
                }

                @Override
                public void onTimeGroupDelete(int position) {
                    // Ignores a stale position, so a delete click arriving after the list shrank
                    // is a no-op.
                    if (position < mCalendatTimes.size()) {
                        mCalendatTimes.remove(position);
                        mTimesAdapter.notifyDataSetChanged();
                        onCalendarTimesChangeUpdateSheetView();
                    }
                }
            });
        }

        // Runs after both branches so the card field and cover labels reflect the final view
        // object.
        refreCardShowValue();
        setTitle(isNewView ? R.string.add_worksheet_view : R.string.set_worksheet_view);

        initClickListener();
        if (isNewView) {
            mEtViewName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.showKeyboard(mEtViewName);
                }
            }, 100);
        }
    }

    /**
     * The settings row shows only for role types 1 and 2, and mWorkSheetDetailInfo is dereferenced
     * only after that check. Share appears only for tables (type 0), and only when the detail's
     * switch list is empty or isViewShareOpen agrees. Copy and delete need the app to be neither
     * locked nor expired.
     */
    private void refreshTableGalleryContentShow() {
        if (isAdminOrOnwer()) {
            if (mAddViewType == 0) {
                mLlTableGalleryLayout.setVisibility(View.VISIBLE);

                if (mWorkSheetDetailInfo.isSwitchEmpty()) {
                    mTvViewShare.setVisibility(View.VISIBLE);
                } else {
                    if (WorkSheetControlUtils.isViewShareOpen(mWorkSheetDetailInfo, mWorkSheetView)) {
                        mTvViewShare.setVisibility(View.VISIBLE);
                    }
                }

                if (!mIsAppLock && !mIsAppExpire) {
                    mTvViewCopy.setVisibility(View.VISIBLE);
                    mTvViewDelete.setVisibility(View.VISIBLE);
                }
            } else {
                mLlTableGalleryLayout.setVisibility(View.VISIBLE);
                mTvViewShare.setVisibility(View.GONE);

                if (!mIsAppLock && !mIsAppExpire) {
                    mTvViewCopy.setVisibility(View.VISIBLE);
                    mTvViewDelete.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mLlTableGalleryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * mAllControls is a shallow clone of the template list with the default controls appended, so
     * the appended defaults never reach the template's own list. Both lists still share the same
     * control objects.
     */
    private void handleData() {
        mAllControls.clear();
        mNoSystemControls.clear();
        mAllControls.addAll((Collection<? extends WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone());
        mNoSystemControls.addAll(mWorksheetTemplateEntity.mControls);
        WorkSheetCustomFilterUtil.addDefaultControl(mAllControls);
    }

    /**
     * Shows the icon, name and sections for mAddViewType. Codes not in the switch leave the views
     * untouched.
     */
    private void refreshViewTypeView() {
        switch (mAddViewType) {
            case 0: // table
                mIvViewType.setImageResource(R.drawable.ic_table_view);
                mLlStageViewGroupFiled.setVisibility(View.GONE);
                mLlStageViewHideEmpty.setVisibility(View.GONE);
                mTvViewTypeName.setText(R.string.worksheet_table);
                mLlCardViewSetting.setVisibility(View.GONE);
                mTvCardViewSetting.setVisibility(View.VISIBLE);
                mLlCalendarViewContainer.setVisibility(View.GONE);
                break;
            case 3: // gallery
                mIvViewType.setImageResource(R.drawable.ic_gallery_view);
                mLlStageViewGroupFiled.setVisibility(View.GONE);
                mLlStageViewHideEmpty.setVisibility(View.GONE);
                mTvViewTypeName.setText(R.string.worksheet_gallery);
                mLlCardViewSetting.setVisibility(View.GONE);
                mTvCardViewSetting.setVisibility(View.VISIBLE);
                mLlCalendarViewContainer.setVisibility(View.GONE);
                break;
            case 1: // kanban
                mIvViewType.setImageResource(R.drawable.ic_kanban_view);
                mLlStageViewGroupFiled.setVisibility(View.VISIBLE);
                mLlStageViewHideEmpty.setVisibility(View.GONE);
                // The switch is on when empty groups are shown, which is the inverse of
                // mHideEmptyData.
                mSwHideEmpty.setChecked(!mHideEmptyData);
                mTvGroupFiledTitle.setText(R.string.stage_view_group_filed);
                mTvViewTypeName.setText(R.string.worksheet_stage);
                // If the saved group control is no longer found, the label shows none and the id
                // is cleared. Refreshing the menu then disables confirm for a kanban view, since
                // onCreateOptionsMenu requires a group control for type 1.
                if (!TextUtils.isEmpty(mViewControlId)) {
                    WorksheetTemplateControl item = getControlById(mViewControlId);
                    if (item == null) {
                        mTvStageGroupFiled.setText(R.string.none);
                        mViewControlId = "";
                        invalidateOptionsMenu();
                    } else {
                        mTvStageGroupFiled.setText(item.mControlName);
                        invalidateOptionsMenu();
                    }
                }
                mLlCardViewSetting.setVisibility(View.GONE);
                mTvCardViewSetting.setVisibility(View.VISIBLE);
                mLlCalendarViewContainer.setVisibility(View.GONE);
                break;
            case 2: // hierarchy
                mIvViewType.setImageResource(R.drawable.ic_structural_view);
                mLlStageViewGroupFiled.setVisibility(View.VISIBLE);
                mLlStageViewHideEmpty.setVisibility(View.GONE);
                mTvViewTypeName.setText(R.string.worksheet_structure);
                mTvGroupFiledTitle.setText(R.string.relevance_self_table_filed);
                if (!TextUtils.isEmpty(mViewControlId)) {
                    WorksheetTemplateControl item = getControlById(mViewControlId);
                    if (item == null) {
                        mTvStageGroupFiled.setText(R.string.none);
                        mViewControlId = "";
                        invalidateOptionsMenu();
                    } else {
                        // The label becomes "self-relation name-linked name" when
                        // getOneToMoreControlBy finds a matching control in a fresh clone of the
                        // template controls; otherwise it is the control name alone.
                        WorksheetTemplateControl c = WorkSheetControlUtils.getOneToMoreControlBy(mViewControlId, (ArrayList<WorksheetTemplateControl>) mWorksheetTemplateEntity.mControls.clone());
                        if (c != null) {
                            mTvStageGroupFiled.setText(item.mControlName + "-" + c.mControlName);
                        } else {
                            mTvStageGroupFiled.setText(item.mControlName);
                        }
                        invalidateOptionsMenu();
                    }
                }

                // When several relations are configured, the label says it cannot be configured
                // here and the bottom settings are hidden. The group-field click handler also
                // stops early through isMultipleRelevance.
                if (mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0) {
                    mTvGroupFiledTitle.setText(R.string.multiuple_relevance_row);
                    mTvStageGroupFiled.setText(R.string.can_t_mobile_config);
                    mLlBottomSetting.setVisibility(View.GONE);
                }

                mLlCardViewSetting.setVisibility(View.GONE);
                mTvCardViewSetting.setVisibility(View.VISIBLE);
                mLlCalendarViewContainer.setVisibility(View.GONE);
                break;
            case 4: // calendar
                mIvViewType.setImageResource(R.drawable.ic_calendar_view);
                mLlStageViewGroupFiled.setVisibility(View.GONE);
                mLlStageViewHideEmpty.setVisibility(View.GONE);
                mTvViewTypeName.setText(R.string.worksheet_calendar_view);
                mLlCardViewSetting.setVisibility(View.GONE);
                mTvCardViewSetting.setVisibility(View.GONE);
                mLlCalendarViewContainer.setVisibility(View.VISIBLE);
                refreshCalendarViewShow();
                break;
        }
    }

    /**
     * Does nothing until advance settings exist. A non-empty unlunar other than "0" turns the
     * lunar switch off; anything else turns it on.
     */
    private void refreshCalendarViewShow() {
        if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            refreshColorShow();
            refreshOnlyWeekShow();
            if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar)
                    && !"0".equals(mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar)) {
                mSbShowLunar.setChecked(false);
            } else {
                mSbShowLunar.setChecked(true);
            }

            mSbHour24.setChecked(mWorkSheetView.isHour24());
            refreshWeekFirstShow();
        }
    }

    /**
     * weekbegin is stored as a string. The value shown is the parsed number plus one, with 8
     * wrapping to 1, and it defaults to 2 when the value is empty or fails to parse. For example,
     * "7" gives 8 and then 1, and "1" gives 2.
     */
    private void refreshWeekFirstShow() {
        int weekStart = 2;
        if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.weekbegin)) {
            try {
                weekStart = Integer.valueOf(Integer.parseInt(mWorkSheetView.mWorkSheetViewAdvanceSetting.weekbegin)) + 1;
                if (weekStart == 8) {
                    weekStart = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String weekStr = DateUtil2.getWeekStrByInt(this, weekStart);
        mTvWeekFirstDay.setText(weekStr);
    }

    /**
     * An empty unweekday, or one that getCalendarOnlyShowWeekStr turns into an empty string, shows
     * the close label.
     */
    private void refreshOnlyWeekShow() {
        if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday)) {
            mTvOnlyShowWorkday.setText(R.string.close);
        } else {
            String weeksStr = WorkSheetControlUtils.getCalendarOnlyShowWeekStr(mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday);
            if (TextUtils.isEmpty(weeksStr)) {
                mTvOnlyShowWorkday.setText(R.string.close);
            } else {
                mTvOnlyShowWorkday.setText(weeksStr);
            }
        }
    }

    /**
     * Shows the name of the colour control, or none when no id is set or the id no longer
     * resolves.
     */
    private void refreshColorShow() {
        if (!TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid)) {
            WorksheetTemplateControl item = getControlById(mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid);
            if (item != null) {
                mTvCalendarColor.setText(item.mControlName);
            } else {
                mTvCalendarColor.setText(R.string.none);
            }
        } else {
            mTvCalendarColor.setText(R.string.none);
        }
    }

    /**
     * With custom display, display ids not found in mAllControls are first removed from the view
     * itself. A table then shows "n/3" capped at 3, so five ids show "3/3"; other types show the
     * count through num_of_fileds. A cover id that no longer resolves is cleared from the view.
     */
    private void refreCardShowValue() {
        String cardShowValue;
        if (mWorkSheetView == null) {
            mTvCardShowFiledValue.setText(getString(R.string.auto));
            mTvShowCoverControlName.setText(R.string.legend_null);
            setDefaultCardShowValue();
            return;
        }

        if (mWorkSheetView.customDisplay) {
            if (mWorkSheetView.displayControls != null) {
                Iterator<String> iterator = mWorkSheetView.displayControls.iterator();
                while (iterator.hasNext()) {
                    String object = iterator.next();
                    boolean has = false;
                    for (WorksheetTemplateControl item : mAllControls) {
                        if (item.mControlId.equals(object)) {
                            has = true;
                            break;
                        }
                    }

                    if (!has) {
                        iterator.remove();
                    }
                }
            }

            if (mWorkSheetView.viewType == 0) { //表格视图
                cardShowValue = (mWorkSheetView.displayControls != null ? (
                        (mWorkSheetView.displayControls.size() > 3) ? 3 : mWorkSheetView.displayControls.size()
                ) : 0) + "/3";
            } else {
                int size = mWorkSheetView.displayControls == null ? 0 : mWorkSheetView.displayControls.size();
                cardShowValue = getString(R.string.num_of_fileds, size);
            }
        } else {
            cardShowValue = getString(R.string.auto);
        }

        mTvCardShowFiledValue.setText(cardShowValue);

        if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
            mTvShowCoverControlName.setText(R.string.legend_null);
        } else {
            boolean hasCoverControl = false;
            WorksheetTemplateControl item = getControlById(mWorkSheetView.coverCid);
            if (item != null) {
                hasCoverControl = true;
            }
            if (hasCoverControl) {
                mTvShowCoverControlName.setText(item.mControlName);
            } else {
                mTvShowCoverControlName.setText(R.string.legend_null);
                mWorkSheetView.coverCid = "";
            }
        }
    }

    /**
     * Switches the view to automatic display and picks the first attachment control as the cover,
     * or clears the cover when there is none. A view object is created first if none exists.
     */
    private void setDefaultCardShowValue() {
        if (mWorkSheetView == null) {
            mWorkSheetView = new WorkSheetView();
            mWorkSheetView.viewType = mAddViewType;
            mWorkSheetView.viewControl = mViewControlId;
        }
        mWorkSheetView.customDisplay = false;
        mTvCardShowFiledValue.setText(getString(R.string.auto));

        WorksheetTemplateControl item = getFirstAttachmentControl();
        if (item != null) {
            mTvShowCoverControlName.setText(item.mControlName);
            mWorkSheetView.coverCid = item.mControlId;
        } else {
            mTvShowCoverControlName.setText(R.string.legend_null);
            mWorkSheetView.coverCid = "";
        }
    }

    /**
     * Returns the first template control (system controls excluded) whose own type or source type
     * is 14, or null.
     */
    public WorksheetTemplateControl getFirstAttachmentControl() {
        if (mNoSystemControls != null) {
            for (WorksheetTemplateControl item : mNoSystemControls) {
                // 14: attachment control
                if (item.mType == 14) {
                    return item;
                }

                if (item.mSourceControlType == 14) {
                    return item;
                }
            }
        }

        return null;
    }

    @Override
    public void deleteViewSuccess(WorkSheetView sheetView) {
        // Other screens learn of the deletion through this event, which carries the worksheet and
        // view ids.
        MDEventBus.getBus().post(new EventDeleteWorksheetView(mWorkSheetId, sheetView.viewId));
        finishView();
    }

    private void initClickListener() {
        RxViewUtil.clicks(mLlWeekFirstDay).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // getWeekBegin passes "1" when no advance settings exist yet.
                Bundler.selectCalendarWeekFirstDayActivity(mEventBusId, getWeekBegin())
                        .start(AddWorkSheetViewActivity.this);
            }
        });

        RxViewUtil.clicks(mTvAddTimesField).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ArrayList<String> selectTimes = new ArrayList<>();
                for (WorkSheetCalendarViewTimeConfig item : mCalendatTimes) {
                    if (!TextUtils.isEmpty(item.begin)) {
                        selectTimes.add(item.begin);
                    }

                    if (!TextUtils.isEmpty(item.end)) {
                        selectTimes.add(item.end);
                    }
                }
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
                // An empty current id together with type -1 asks the picker for a new group; the
                // result is appended in onEventSelectCalendarStartEndTime.
                Bundler.selectCalendarViewStartEndTimeFiledActivity("", selectTimes, mEventBusId, -1)
                        .start(AddWorkSheetViewActivity.this);
            }
        });
        RxViewUtil.clicks(mTvViewShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String worksheetId = mWorkSheetId;
                // A shareRange of 2 is passed on as the app-type flag.
                boolean isAppType = mWorkSheetView.shareRange == 2;
                String appId = mAppId;
                String viewId = mWorkSheetView.viewId;
                String groupId = mWorkSheetDetailInfo.groupId;

                Bundler.worksheetShareActivity(AddWorkSheetViewActivity.class, null, worksheetId, isAppType, appId, viewId, groupId)
                        .mWorksheetName(mWorkSheetView.name)
                        .mDrawableId(R.drawable.ic_worksheet_view_share)
                        .start(AddWorkSheetViewActivity.this);
            }
        });

        RxViewUtil.clicks(mTvViewCopy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.copyWorksheetView(mWorkSheetView.viewId, mAppId);
            }
        });

        RxViewUtil.clicks(mTvViewDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.deleteWorksheetView(mWorkSheetView, mAppId);
            }
        });


        // Writes "0" when lunar is on and "1" when off, the same mapping refreshCalendarViewShow
        // reads. The advance setting object is created on first use.
        mSbShowLunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mWorkSheetView == null) {
                    return;
                }
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                mWorkSheetView.mWorkSheetViewAdvanceSetting.unlunar = isChecked ? "0" : "1";
            }
        });

        mSbHour24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mWorkSheetView == null) {
                    return;
                }
                if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                // hour24 is stored as "1" for the 24-hour display and "0" otherwise.
                mWorkSheetView.mWorkSheetViewAdvanceSetting.hour24 = isChecked ? "1" : "0";

            }
        });

        RxViewUtil.clicks(mLlOnlyShowWork).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String unWeekDays = "";
                if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                    unWeekDays = mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday;
                }
                Bundler.selectCalendarOnlyShowWorkActivity(mEventBusId, unWeekDays)
                        .start(AddWorkSheetViewActivity.this);
            }
        });

        RxViewUtil.clicks(mLlSelectColor).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String controlId = "";
                if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                    controlId = mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid;
                }
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, getCloneAllControls());
                Bundler.selectCalendarViewColorFiledActivity(mEventBusId, controlId, mWorkSheetId, mProjectId)
                        .start(AddWorkSheetViewActivity.this);
            }
        });

        RxViewUtil.clicks(mTvCardViewSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Types 0 to 3 store the template-only controls and the record entity for the next
                // screen. A table opens the table card settings and the other three open the card
                // style editor; a calendar does nothing, and its button is hidden anyway.
                switch (mAddViewType) {
                    case 0: // table
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                        Bundler.workSheetTableCardSettingActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId)
                                .start(AddWorkSheetViewActivity.this);
                        break;
                    case 3: // gallery
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                        Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId)
                                .start(AddWorkSheetViewActivity.this);
                        break;
                    case 1: // kanban
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                        Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId)
                                .start(AddWorkSheetViewActivity.this);
                        break;
                    case 2: // hierarchy
                        WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                        Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mNewHideControlIds, mAppId)
                                .start(AddWorkSheetViewActivity.this);
                        break;
                    case 4: // calendar
                        break;
                }
            }
        });

        mSwHideEmpty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch means "show empty", so the stored flag is its inverse, and hidenone
                // becomes "1" when hiding.
                mHideEmptyData = !isChecked;
                if (mWorkSheetView != null) {
                    mWorkSheetView.mHideEmptyData = true;
                    if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                        mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                    }

                    mWorkSheetView.mWorkSheetViewAdvanceSetting.hidenone = mHideEmptyData ? "1" : "0";
                }
            }
        });

        mEtViewName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a name of spaces only counts as empty, and the menu is refreshed so
                // the confirm item's enabled state follows the text.
                mNewName = s.toString().trim();
                invalidateOptionsMenu();
            }
        });

        RxViewUtil.clicks(mLlCardShowFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                Bundler.workSheetCardFiledSettingActivity(mEventBusId, mWorkSheetView, mNewHideControlIds).start(AddWorkSheetViewActivity.this);
            }
        });

        RxViewUtil.clicks(mLlShowCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mNoSystemControls);
                Bundler.selectCardCoverActivity(mEventBusId, mWorkSheetView, mNewHideControlIds).start(AddWorkSheetViewActivity.this);
            }
        });

        RxViewUtil.clicks(mTvDataSet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Builds a detached view that carries the working filter, hidden-id and sort lists
                // by reference. The data-set screen's result comes back through
                // onEventWorkSheetDataSet, which replaces those lists.
                WorkSheetView view;
                if (mWorkSheetView != null) {
                    view = new WorkSheetView();
                    view.viewType = mWorkSheetView.viewType;
                    view.viewId = mWorkSheetView.viewId;
                    view.name = mWorkSheetView.name;
                    view.viewControl = mWorkSheetView.viewControl;
                    view.mHideControlIds = mNewHideControlIds;
                    view.mFilterItems = mNewFilterItems;
                    view.sortCid = mNewSelectSortId;
                    view.sortType = mNewSelectSortType;
                    view.moreSortItems = mNewSortItems;
                } else {
                    view = new WorkSheetView();
                    view.viewType = mAddViewType;
                    view.viewId = "";
                    view.name = mEtViewName.getText().toString();
                    view.viewControl = mViewControlId;
                    view.mHideControlIds = mNewHideControlIds;
                    view.mFilterItems = mNewFilterItems;
                    view.sortCid = mNewSelectSortId;
                    view.sortType = mNewSelectSortType;
                    view.moreSortItems = mNewSortItems;
                }

                // Stores the template under the key that setView reads, so the launched screen can
                // find it.
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                Bundler.workSheetViewDataSetActivity(null, view, mProjectId, mEventBusId, AddWorkSheetViewActivity.class, mAppId, mWorkSheetId)
                        .start(AddWorkSheetViewActivity.this);
            }
        });

        RxViewUtil.clicks(mLlViewType).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                Bundler.selectWorkSheetViewTypeActivity(null, false, mAppId, mWorkSheetId,
                        mProjectId, mEventBusId, AddWorkSheetViewActivity.class)
                        .mStageGroupFiled(mViewControlId)
                        .start(AddWorkSheetViewActivity.this);
            }
        });

        RxViewUtil.clicks(mLlStageViewGroupFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Kanban opens the stage field picker. Hierarchy opens the grade field picker
                // unless several relations are set; other types do nothing.
                if (mAddViewType == 1) {
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                    Bundler.selectWorkSheetStageViewFiledActivity(null, mViewControlId, false, mProjectId, mAppId, mWorkSheetId, mEventBusId, AddWorkSheetViewActivity.class).start(AddWorkSheetViewActivity.this);
                } else if (mAddViewType == 2) {
                    if (isMultipleRelevance()) return;
                    WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
                    Bundler.selectWorkSheetGradeViewFiledActivity(null, mViewControlId, false, mProjectId, mAppId, mWorkSheetId, mEventBusId, AddWorkSheetViewActivity.class).start(AddWorkSheetViewActivity.this);
                }
            }
        });
    }

    /**
     * The default "1" is used when the view has no advance settings.
     */
    private String getWeekBegin() {
        if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null) {
            return mWorkSheetView.mWorkSheetViewAdvanceSetting.weekbegin;
        }
        return "1";
    }

    /**
     * Clones each control, so picker screens may change their copies without affecting
     * mAllControls.
     */
    private ArrayList<WorksheetTemplateControl> getCloneAllControls() {
        ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
        if (mAllControls != null) {
            for (WorksheetTemplateControl item : mAllControls) {
                controls.add(item.clone());
            }
        }
        return controls;
    }

    private boolean isMultipleRelevance() {
        return mWorkSheetView.mViewControls != null && mWorkSheetView.mViewControls.size() > 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Searches a fresh copy of mAllControls with the system controls added by addSystemControls,
     * and returns the first control whose id matches, or null. A new list is built on every call.
     */
    public WorksheetTemplateControl getControlById(String controlId) {
        ArrayList<WorksheetTemplateControl> allContorls = new ArrayList<>();
        allContorls.addAll((Collection<? extends WorksheetTemplateControl>) mAllControls.clone());
        WorkSheetControlUtils.addSystemControls(allContorls);
        for (WorksheetTemplateControl control : allContorls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }


    /**
     * Rebuilt on every invalidateOptionsMenu. Confirm is disabled while the name is empty, or when
     * a kanban view has no group control.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
        MenuItem item = menu.findItem(R.id.action_confirm);
        if (TextUtils.isEmpty(mNewName) || (mAddViewType == 1 && TextUtils.isEmpty(mViewControlId))) {
            item.setEnabled(false);
        } else {
            item.setEnabled(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The save steps run in order. An empty name shows a message and stops. An empty sort
        // falls back to "ctime", type 1. Groups with no begin and no end are dropped, and
        // calendarcids is written again so the save excludes them; this happens for every view
        // type.
        if (item.getItemId() == R.id.action_confirm) {
            //保存
            if (TextUtils.isEmpty(mNewName)) {
                KeyBoardUtils.hideKeyboard(mEtViewName);
                showMsg(R.string.input_view_name);
                return true;
            }

            if (TextUtils.isEmpty(mNewSelectSortId)) {
                mNewSelectSortId = "ctime";
                mNewSelectSortType = 1;
            }

            removeAllEmptyTime();

            onCalendarTimesChangeUpdateSheetView();

            // A new view is saved with an empty view id. The display ids, hidden ids, filters,
            // sorts and advance settings are all serialised at this point.
            mPresenter.saveWorksheetView(mWorkSheetView == null ? "" : mWorkSheetView.viewId,
                    mNewName, mNewSelectSortType, mWorkSheetId, getHideIdStr(),
                    getFilterStrs(), mNewSelectSortId, mAppId, false,
                    mWorkSheetView != null ? mWorkSheetView.coverCid : "",
                    mWorkSheetView != null && mWorkSheetView.customDisplay,
                    getDisplayIds(), mWorkSheetView != null ? mWorkSheetView.viewType : mAddViewType,
                    mWorkSheetView != null ? mWorkSheetView.viewControl : mViewControlId,
                    mWorkSheetView != null ? mWorkSheetView.coverType : 0,
                    mWorkSheetView == null ? false : mWorkSheetView.showControlName,
                    getSortStrs(), getAdvanceSettingStr());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the view and advance settings when they are missing, so the result is always a Gson
     * JSON object, never null.
     */
    private String getAdvanceSettingStr() {
        if (mWorkSheetView == null || mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
            if (mWorkSheetView == null) {
                mWorkSheetView = new WorkSheetView();
            }
            mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
        }

        return new Gson().toJson(mWorkSheetView.mWorkSheetViewAdvanceSetting);
    }

    /**
     * Joins the display ids with commas and drops the trailing comma. With automatic display on a
     * kanban view, the first two template-only control ids are appended as well; for example, no
     * custom ids and controls c1, c2, c3 give "c1,c2".
     */
    private String getDisplayIds() {
        if (mWorkSheetView == null) {
            return "";
        } else {
            StringBuilder shows = new StringBuilder();
            String str = new String();
            if (mWorkSheetView.displayControls != null) {
                for (String id : mWorkSheetView.displayControls) {
                    shows.append(id).append(",");
                }
            }
            if (!mWorkSheetView.customDisplay) {
                if (mWorkSheetView.viewType == 1) {
                    if (mNoSystemControls != null) {
                        int maxIndex;
                        if (mNoSystemControls.size() > 2) {
                            maxIndex = 2;
                        } else {
                            maxIndex = mNoSystemControls.size();
                        }

                        for (int i = 0; i < maxIndex; i++) {
                            shows.append(mNoSystemControls.get(i).mControlId).append(",");
                        }
                    }
                }
            }
            return (shows.length() > 0) ? shows.substring(0, shows.length() - 1) : str;
        }
    }

    /**
     * Comma-joined hidden ids, for example [a,b] gives "a,b", and an empty list gives "".
     */
    public String getHideIdStr() {
        StringBuilder builder = new StringBuilder();
        for (String item : mNewHideControlIds) {
            builder.append(item).append(",");
        }
        if (builder.toString().endsWith(",")) {
            builder = builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * For relevance filters, each value is parsed as a WorkSheetFilterMember JSON and replaced by
     * its contactId. The items in mNewFilterItems are changed in place. If any value fails to
     * parse, that item's values are left as they were, because the new list is assigned only after
     * the whole loop.
     */
    public String getFilterStrs() {
        for (WorkSheetFilterItem item : mNewFilterItems) {
            if (item.isRelevanceDataModel()) {
                try {
                    if (!item.values.isEmpty()) {
                        ArrayList<String> listtemp = new ArrayList<>();
                        for (String value : item.values) {
                            listtemp.add(new Gson().fromJson(value, WorkSheetFilterMember.class).contactId);
                        }
                        item.values = listtemp;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return new Gson().toJson(mNewFilterItems);
    }

    public String getSortStrs() {
        return new Gson().toJson(mNewSortItems);
    }

    @Override
    public void addViewSuccess(WorkSheetView view) {
        // Posts the new view with the app and worksheet ids so other screens can add it, then
        // closes this one.
        MDEventBus.getBus().post(new EventAddWorksheetViewSuccess(mAppId, mWorkSheetId, view));
        finishView();
    }

    @Override
    public void updateViewSuccess(WorkSheetView view) {
        MDEventBus.getBus().post(new EventUpdateWorksheetView(mAppId, mWorkSheetId, view));
        finishView();
    }

    /**
     * Rebuilds both control lists from the reloaded template; the labels are not refreshed here.
     */
    @Override
    public void updateTemplateEntity(WorksheetTemplateEntity entity) {
        mWorksheetTemplateEntity = entity;
        handleData();
    }

    @Override
    public void copyViewSuccess(WorkSheetView view) {
        showMsg(R.string.copy_success);
        // Posts the copy with the id of the source view; the screen stays open.
        MDEventBus.getBus().post(new EventCopyViewSuccess(mWorkSheetId, view, mWorkSheetView.viewId));
    }

    /**
     * Takes the whole view object from the event without checking the id, then recomputes the card
     * field and cover labels.
     */
    @Subscribe
    public void onEventChangeCardShowFiled(EventChangeCardShowFiled event) {
        mWorkSheetView = event.mWorkSheetView;
        refreCardShowValue();
    }

    @Subscribe
    public void onEventWorkSheetDataSet(EventWorkSheetDataSet event) {
        // check filters by target class and id, so results meant for another screen are ignored.
        if (event.check(getClass(), mEventBusId)) {
            mNewFilterItems = event.mNewFilterItems;
            mNewHideControlIds = event.mNewHideControlIds;
            mNewSelectSortId = event.mNewSelectSortId;
            mNewSelectSortType = event.mNewSelectSortType;
            mNewSortItems = event.mNewSortItems;
        }
    }

    @Subscribe
    public void onEventChangeViewType(EventChangeViewType event) {
        if (event.check(getClass(), mEventBusId)) {
            // Resetting the defaults first recomputes the cover. customDisplay is then set back to
            // true for the new type before the sections are redrawn.
            setDefaultCardShowValue();
            mAddViewType = event.mNewType;
            mViewControlId = event.mNewViewControl;
            if (mWorkSheetView != null) {
                mWorkSheetView.viewType = event.mNewType;
                mWorkSheetView.viewControl = event.mNewViewControl;
                mWorkSheetView.customDisplay = true;
            }
            refreshViewTypeView();
            invalidateOptionsMenu();
        }
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // A template change from this activity's screens, or from the colour picker with the same
        // id, triggers a reload; the result arrives in updateTemplateEntity.
        if (event.check(getClass(), mEventBusId) || event.check(SelectCalendarViewColorFiledActivity.class, mEventBusId)) {
            mPresenter.getTemplateIntoEdit(mWorkSheetId);
        }
    }

    @Subscribe
    public void onEventSelectCalendarStartEndTime(EventSelectCalendarStartEndTime event) {
        // Type 0 sets the begin and type 1 the end of the row stored in mSelectTimePosition, while
        // type -1 appends a new group starting at the chosen control. Nothing changes unless the
        // view has advance settings.
        if (event.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                if (event.mType == 0) {
                    try {
                        WorkSheetCalendarViewTimeConfig config = mCalendatTimes.get(mSelectTimePosition);
                        if (config != null) {
                            config.begin = event.mSelectControlId;
                        }
                        mTimesAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (event.mType == 1) {
                    try {
                        WorkSheetCalendarViewTimeConfig config = mCalendatTimes.get(mSelectTimePosition);
                        if (config != null) {
                            config.end = event.mSelectControlId;
                        }
                        mTimesAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (event.mType == -1) {
                    WorkSheetCalendarViewTimeConfig config = WorkSheetControlUtils.createNewCalendarViewTimeConfig();
                    config.begin = event.mSelectControlId;
                    if (mCalendatTimes != null) {
                        mCalendatTimes.add(config);
                    }
                    onCalendarTimesChangeUpdateSheetView();
                    mTimesAdapter.notifyDataSetChanged();
                }

                onCalendarTimesChangeUpdateSheetView();
            }
        }
    }

    /**
     * Keeps calendarcids equal to the JSON of mCalendatTimes. Every change to the list calls this,
     * and so does the save path.
     */
    private void onCalendarTimesChangeUpdateSheetView() {
        if (mWorkSheetView != null) {
            if (mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
            }
            mWorkSheetView.mWorkSheetViewAdvanceSetting.calendarcids = new Gson().toJson(mCalendatTimes);
        }
    }

    /**
     * Removes only groups where both begin and end are empty; a group with one side set is kept.
     */
    private void removeAllEmptyTime() {
        if (mCalendatTimes != null) {
            Iterator<WorkSheetCalendarViewTimeConfig> iterator = mCalendatTimes.iterator();
            while (iterator.hasNext()) {
                WorkSheetCalendarViewTimeConfig config = iterator.next();
                if (TextUtils.isEmpty(config.begin) && TextUtils.isEmpty(config.end)) {
                    iterator.remove();
                }
            }
        }
    }

    @Subscribe
    public void bind(EventSelectCalendarColorFiled filed) {
        // Stores the chosen colour control and redraws its label, but only when advance settings
        // already exist.
        if (filed.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting.colorid = filed.mSelectColorId;
                refreshColorShow();
            }
        }
    }

    @Subscribe
    public void bind(EventSelectCalendarWorkString event) {
        // Stores the chosen weekday string and redraws the workday label, under the same
        // advance-settings condition.
        if (event.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting.unweekday = event.mWeekStr;
                refreshOnlyWeekShow();
            }
        }
    }

    /**
     * For calendar views only, returns true when begindate and enddate are both set and their
     * controls have different mType values, such as 15 and 16.
     */
    public boolean checkStartEndTimeTypeError() {
        if (mAddViewType != 4) {
            return false;
        } else {
            String startTimeId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
            String endTimdId = mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate;
            if (!TextUtils.isEmpty(startTimeId) && !TextUtils.isEmpty(endTimdId)) {
                WorksheetTemplateControl startTimeControl = getControlById(startTimeId);
                WorksheetTemplateControl endTimeControl = getControlById(endTimdId);
                if (startTimeControl.mType != endTimeControl.mType) {
                    return true;
                }
            }
        }

        return false;
    }

    @Subscribe
    public void onEventSelectCalendarWeekFirstDay(EventSelectCalendarWeekFirstDay event) {
        // Creates the advance settings if they are missing, stores weekbegin and redraws the
        // first-day label.
        if (event.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                mWorkSheetView.mWorkSheetViewAdvanceSetting.weekbegin = event.mWeekStr;
                refreshWeekFirstShow();
            }
        }
    }

    private void checkCalendarTimeRule() {

    }
}
