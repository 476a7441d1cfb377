/*
 * Drawer panel where the user sets quick-filter values for a worksheet view and picks saved or
 * custom filters. setView shows, through QuickSearchFiledAdapter, the view's fast-filter items
 * whose controls exist. The adapter's callbacks change those WorkSheetFilterItem objects in place,
 * then call checkNeedReloadRelevanceControls so that items depending on the changed one are
 * cleared and re-queried through the presenter. Member, department, role, area, QR and multi-level
 * pickers open as separate screens. Their results arrive as event-bus events and are written into
 * mUpdateValueItem, the item remembered when the picker opened. Bus registration happens in
 * initInjector and ends in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.RelevanceRowFilterBean;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.SelectRelevanceRowActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventNormalFiltersLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshViewFastFilterPage;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectFilterDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IQucikSearchFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePicker2Util;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class QuickSearchFiledFragment extends BaseFragmentV2 implements IQucikSearchFiledView {

    /**
     * Injected by Dagger in initInjector. It loads the worksheet detail, the saved filters and
     * relevance rows, and answers through renderWorkSheetDetail, renderWorkSheetFilters and
     * setList.
     */
    @Inject
    IQucikSearchFiledPresenter mPresenter;

    /**
     * These four view fields are package-visible because the generated ViewBinder in the same
     * package assigns them directly. They are set in onCreateView and nulled in onDestroyView.
     */
    RecyclerView mRecyclerViewQuickFilters;
    TextView mTvReset;
    TextView mTvConfirm;
    LinearLayout mLlBottom;
    Unbinder unbinder;
    /**
     * Template controls read from WeakDataHolder in setView, with system controls appended. Every
     * controlId lookup in this class goes through this list.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    /**
     * Items shown by the adapter. The position passed to an adapter callback indexes into this
     * list. It holds the same objects as mWorkSheetView.mFastFilterItems, or as
     * mRelevanceSearchItems in local mode, so edits here change the items of those lists too.
     */
    private ArrayList<WorkSheetFilterItem> mCanSelectFilterImtems;
    private QuickSearchFiledAdapter mAdapter;
    /**
     * Item waiting for a picker result. It is set before a picker opens and read by the event
     * handlers below. Nothing in this class resets it, so a later event writes into the last item
     * opened.
     */
    private WorkSheetFilterItem mUpdateValueItem;
    /**
     * Control of mUpdateValueItem. The area handlers compare its mType with 19, 23 and 24 to
     * decide at which level a pick is complete.
     */
    private WorksheetTemplateControl mCurrentControl;

    private SelectAreaDialogFragment mSelectAreaDialog;

    /**
     * The province, city and area fields build up across the three area events. mCityValue holds
     * the joined path and mLastCityId the deepest chosen id. clearCityData empties all of them
     * once a value has been added.
     */
    private String mProvince;
    private String mProvinceId;
    /**
     * Set by the reset button. While true, the text, number and reload callbacks return early;
     * only resetSet sets it back to false.
     */
    private boolean mIsRestClick;
    private String mCity;
    private String mCityId;
    private String mArea;
    private String mAreaId;
    private String mLastCityId;
    private String mCityValue;

    /**
     * Random per instance. It is handed to the QR scanner and checked in onEventQrScanInputResult,
     * so only the fragment that started a scan takes its result.
     */
    private String mEventBudId = UUID.randomUUID().toString();
    /**
     * When true, initData fills the list from mRelevanceSearchItems instead of the view's fast
     * filters and skips loading saved filters. It is read in setView and initData, so it must be
     * set before they run.
     */
    boolean userLocalFilters;
    private ArrayList<WorkSheetFilterItem> mRelevanceSearchItems;
    String mWorkSheetId;
    String mAppId;
    String mProjectId;
    WorkSheetView mWorkSheetView;
    int mPermissionType;

    /**
     * Saved filter lists shown above the fast filters. onNormalFilerClick keeps at most one of
     * them selected.
     */
    private ArrayList<WorkSheetFilterList> mNormalFilterLists;
    private AppDetailData mAppDetailData;
    /**
     * Set from outside through the setters below. mContainerView decides which of four host
     * activities gets its drawer closed by confirm and reset.
     */
    private QuickSearchContainerFragment mParentFragment;
    private Activity mContainerView;
    private WorkSheetDetail mWorkSheetDetail;
    private WorksheetTemplateEntity mWorksheetTemplateEntity;

    /**
     * Bundler.inject runs before the Dagger injection. Bus registration starts here and is undone
     * in onDestroy rather than in onDestroyView.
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

    @Subscribe
    public void onEventRefreshViewFastFilterPage(EventRefreshViewFastFilterPage event) {
        try {
            if (event.viewId.equals(mWorkSheetView.viewId)) {
                mRecyclerViewQuickFilters.post(() -> mAdapter.notifyDataSetChanged());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setView() {
        mRecyclerViewQuickFilters.setItemAnimator(null);//停止动画
        try {
            // The key is a constant joined with the worksheet id, so each worksheet's controls sit
            // under their own key. A failed cast is logged and leaves mControls as it was.
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId);
            if (data != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // onCustomFilterClick writes this entity back under the same key before opening the
            // custom filter screen.
            mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        WorkSheetControlUtils.addSystemControls(mControls);

        mRecyclerViewQuickFilters.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCanSelectFilterImtems = new ArrayList<>();
        if (mWorkSheetView != null && mWorkSheetView.mFastFilterItems != null) {
            for (WorkSheetFilterItem item : mWorkSheetView.mFastFilterItems) {
                if (WorkSheetControlUtils.getControlById(mControls, item.controlId) != null) {
                    mCanSelectFilterImtems.add(item);
                }
            }
        }
        // The adapter gets this same list instance, so the clear and re-fill in initData show up
        // after notifyDataSetChanged.
        mAdapter = new QuickSearchFiledAdapter(mCanSelectFilterImtems, mControls, userLocalFilters, mAppDetailData);
        mRecyclerViewQuickFilters.setAdapter(mAdapter);
        initClick();
        mLlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Must run after mAdapter has been created in setView, since it installs the adapter listener.
     */
    private void initClick() {
        //确定按钮
        RxViewUtil.clicks(mTvConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Confirm applies nothing itself: the callbacks below have already written the
                // values into the items. It only closes the host drawer and hides the keyboard,
                // and it does nothing at all when no container activity was set.
                if (mContainerView != null) {
                    if (mContainerView instanceof NewWorkSheetViewTabActivity) {
                        ((NewWorkSheetViewTabActivity) mContainerView).closeDrawer();
                    } else if (mContainerView instanceof AppDetailActivity) {
                        ((AppDetailActivity) mContainerView).closeDrawer();
                    } else if (mContainerView instanceof WorkSheetGroupFilterRowListActivity) {
                        ((WorkSheetGroupFilterRowListActivity) mContainerView).closeDrawer();
                    } else if (mContainerView instanceof SelectRelevanceRowActivity) {
                        ((SelectRelevanceRowActivity) mContainerView).closeDrawer();
                    }
                    try {
                        //隐藏软键盘
                        getActivity().getCurrentFocus();
                        KeyBoardUtils.hideKeyboard(getActivity().getCurrentFocus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //重置按钮
        RxViewUtil.clicks(mTvReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Resets both the view's filters and the shown items against a fresh copy of the
                // template controls. It clears the custom-filter flag and sets the reset flag
                // before notifyDataSetChanged, so callbacks fired while rows rebind are ignored.
                // Unlike confirm, the drawer and keyboard steps run whether or not a container was
                // set.
                if (mWorkSheetView != null) {
                    WorkSheetCustomFilterUtil.resetWorkSheetViewFilters(mWorkSheetView, getTemplateControls());
                }
                if (mCanSelectFilterImtems != null) {
                    WorkSheetCustomFilterUtil.resetFastFilterItems(mCanSelectFilterImtems, getTemplateControls());
                }
                mAdapter.setCustomSelected(false);
                mIsRestClick = true;//重置后忽略文本变化回调
                mAdapter.notifyDataSetChanged();
                if (mContainerView instanceof NewWorkSheetViewTabActivity) {
                    ((NewWorkSheetViewTabActivity) mContainerView).closeDrawer();
                } else if (mContainerView instanceof AppDetailActivity) {
                    ((AppDetailActivity) mContainerView).closeDrawer();
                } else if (mContainerView instanceof WorkSheetGroupFilterRowListActivity) {
                    ((WorkSheetGroupFilterRowListActivity) mContainerView).closeDrawer();
                } else if (mContainerView instanceof SelectRelevanceRowActivity) {
                    ((SelectRelevanceRowActivity) mContainerView).closeDrawer();
                }
                try {
                    //隐藏软键盘
                    getActivity().getCurrentFocus();
                    KeyBoardUtils.hideKeyboard(getActivity().getCurrentFocus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mAdapter.setOnFilterValuesUpdateListener(new QuickSearchFiledAdapter.OnFilterValuesUpdateListener() {
            @Override
            public void onOptionRelevanceClick(int position, int optionControlStatus, TaskProjectOption option, WorksheetRecordListEntity rowListItem) {
                WorkSheetFilterItem temFilterItem = mCanSelectFilterImtems.get(position);
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, temFilterItem.controlId);
                // An empty option key or empty row id is the empty-item choice. It clears values
                // and toggles filterType instead of storing a value.
                if (control != null && (control.isOptionControl() && TextUtils.isEmpty(option.key) || control.getType() == 29 && rowListItem != null && TextUtils.isEmpty(rowListItem.mRowId))) {
                    //选择空项
                    if (temFilterItem.values != null) {
                        temFilterItem.values.clear();
                    }
                    if (control.isOptionControl()) {
                        // Option controls: filterType 0 or 2 becomes 7, any other becomes 2.
                        // Relevance controls: 7 becomes 24, any other becomes 7. Tapping the empty
                        // item twice therefore switches back.
                        if (temFilterItem.filterType == 0 || temFilterItem.filterType == 2) {
                            temFilterItem.filterType = 7;
                        } else {
                            temFilterItem.filterType = 2;
                        }
                    } else if (control.getType() == 29) {
                        if (temFilterItem.filterType == 7) {
                            temFilterItem.filterType = 24;
                        } else {
                            temFilterItem.filterType = 7;
                        }
                    }
                } else {
                    // For a real value, filterType is forced to 2 for option controls or 24 for
                    // relevance controls, with spliceType 1. A control of neither kind leaves the
                    // item unchanged.
                    if (temFilterItem.isMulitipleSelect()) {
                        if (control != null) {
                            if (control.isOptionControl()) {
                                temFilterItem.filterType = 2;
                                temFilterItem.spliceType = 1;
                                if (temFilterItem.values == null) {
                                    temFilterItem.values = new ArrayList<>();
                                }
                                if (option != null) {
                                    if (temFilterItem.values.contains(option.key)) {
                                        temFilterItem.values.remove(option.key);
                                    } else {
                                        temFilterItem.values.add(option.key);
                                    }
                                }
                            } else {
                                if (control.mType == 29) {
                                    temFilterItem.filterType = 24;
                                    temFilterItem.spliceType = 1;
                                    if (temFilterItem.values == null) {
                                        temFilterItem.values = new ArrayList<>();
                                    }
                                    if (rowListItem != null) {
                                        if (temFilterItem.values.contains(rowListItem.mRowId)) {
                                            temFilterItem.values.remove(rowListItem.mRowId);
                                        } else {
                                            temFilterItem.values.add(rowListItem.mRowId);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (control != null) {
                            if (control.isOptionControl()) {
                                temFilterItem.filterType = 2;
                                temFilterItem.spliceType = 1;
                                if (temFilterItem.values == null) {
                                    temFilterItem.values = new ArrayList<>();
                                }
                                if (option != null) {
                                    if (temFilterItem.values.contains(option.key)) {
                                        temFilterItem.values.clear();
                                    } else {
                                        temFilterItem.values.clear();
                                        temFilterItem.values.add(option.key);
                                    }
                                }
                            } else {
                                if (control.mType == 29) {
                                    temFilterItem.filterType = 24;
                                    temFilterItem.spliceType = 1;
                                    if (temFilterItem.values == null) {
                                        temFilterItem.values = new ArrayList<>();
                                    }
                                    if (rowListItem != null) {
                                        if (temFilterItem.values.contains(rowListItem.mRowId)) {
                                            temFilterItem.values.clear();
                                        } else {
                                            temFilterItem.values.clear();
                                            temFilterItem.values.add(rowListItem.mRowId);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Dependent items are reloaded first; then only this row is redrawn.
                checkNeedReloadRelevanceControls(temFilterItem);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onCheckBoxControlClick(int position, int booleanControlStatus, boolean isChecked) {
                WorkSheetFilterItem temFilterItem = mCanSelectFilterImtems.get(position);
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, temFilterItem.controlId);
                if (isChecked) {//选中
                    if (temFilterItem.filterType == 2) {
                        temFilterItem.filterType = 0;
                    } else {
                        temFilterItem.filterType = 2;
                    }
                } else {//没选中
                    if (temFilterItem.filterType == 6) {
                        temFilterItem.filterType = 0;
                    } else {
                        temFilterItem.filterType = 6;
                    }
                }
                temFilterItem.value = "1";
                checkNeedReloadRelevanceControls(temFilterItem);
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onNumberDataChanged(int position, String value, String minValue, String maxValue) {
                // Ignored while the reset flag is set. A type 38 control that is still 0 is moved
                // to 2 so the value is kept. Type 2 stores a single value and blanks the range;
                // type 11 stores the range and blanks the value. Any other type keeps its fields
                // but still triggers the reload. No row refresh is requested here.
                if (mIsRestClick) {
                    return;
                }
                WorkSheetFilterItem temFilterItem = mCanSelectFilterImtems.get(position);
                WorksheetTemplateControl tempControl = WorkSheetControlUtils.getControlById(mControls, temFilterItem.controlId);
                if (tempControl.getType() == 38 && temFilterItem.filterType == 0) {
                    temFilterItem.filterType = 2;
                }
                if (temFilterItem.filterType == 2) {
                    temFilterItem.value = value;
                    temFilterItem.minValue = "";
                    temFilterItem.maxValue = "";
                } else if (temFilterItem.filterType == 11) {
                    temFilterItem.value = "";
                    temFilterItem.minValue = minValue;
                    temFilterItem.maxValue = maxValue;
                }
                checkNeedReloadRelevanceControls(temFilterItem);
            }

            @Override
            public void onDateChaged(int position, int filterDateRange, String start, String end) {
                // An untouched (0) or 31 item becomes 17, with originFastFilterType recording 31.
                // For 17, 35 and 33, tapping the current preset again clears dateRange to 0.
                // Example: dateRange 3, tap 3 gives 0; tap 5 gives 5.
                WorkSheetFilterItem temFilterItem = mCanSelectFilterImtems.get(position);
                WorksheetTemplateControl tempControl = WorkSheetControlUtils.getControlById(mControls, temFilterItem.controlId);
                if (temFilterItem.filterType == 31 || temFilterItem.filterType == 0) {
                    temFilterItem.filterType = 17;
                    temFilterItem.originFastFilterType = 31;
                }
                if (temFilterItem.filterType == 17 || temFilterItem.filterType == 35 || temFilterItem.filterType == 33) {
                    if (temFilterItem.dateRange == filterDateRange) {
                        temFilterItem.dateRange = 0;
                    } else {
                        temFilterItem.dateRange = filterDateRange;
                    }
                }
                mAdapter.notifyItemChanged(position);
                checkNeedReloadRelevanceControls(temFilterItem);
            }

            @Override
            public void onDateStartOrEndClick(int outPos, boolean isStart) {
                // Time controls use HMS when the control is a system field or allows seconds, and
                // HM otherwise. Other controls take their formatter from getTimeFormatter. The
                // same formatter builds the pattern used both to parse bounds and to format the
                // result.
                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPos);
                WorksheetTemplateControl mControl = WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                final Calendar mCustomCalendar = Calendar.getInstance(java.util.Locale.CHINA);
                final boolean[] timeFormatter;
                if (mControl.isTimeControl()) {
                    timeFormatter = WorkSheetControlUtils.checkIsSystemFiled(mControl.mControlId) || mControl.isTimeControlHourMinSecEnabled() ? DatePicker2Util.HMS : DatePicker2Util.HM;
                } else {
                    timeFormatter = WorkSheetControlUtils.getTimeFormatter(filterItem, mControl);
                }
                // This change happens before the picker opens, so a cancelled picker still leaves
                // an untouched item at 31.
                if (filterItem.filterType == 0) {
                    filterItem.filterType = 31;
                }
                final String finalSdf = DatePicker2Util.getSDFbyTimeFormatter(timeFormatter);
                Calendar minCalendar = null;
                Calendar maxCalendar = null;
                // Editing the start caps the picker at the current end; editing the end floors it
                // at the current start. When neither value is set, the picker is unbounded.
                if (!TextUtils.isEmpty(filterItem.minValue) || !TextUtils.isEmpty(filterItem.maxValue)) {
                    if (isStart) {//选中的是开始的时间 最大的时间只限制小于 结束时间(如果结束时间有)
                        maxCalendar = null;
                        if (!TextUtils.isEmpty(filterItem.maxValue)) {
                            Date end = DateUtil.getDate(filterItem.maxValue, finalSdf);
                            maxCalendar = Calendar.getInstance();//得到日历
                            maxCalendar.setTime(end);
                        }
                    } else {
                        //选中的是结束的时间  最小的日期限制 大于 开始日期(如果开始有)
                        minCalendar = null;
                        if (!TextUtils.isEmpty(filterItem.minValue)) {
                            Date start = DateUtil.getDate(filterItem.minValue, finalSdf);
                            minCalendar = Calendar.getInstance();//得到日历
                            minCalendar.setTime(start);
                        }
                    }
                }
                DatePicker2Util.datePicker(getActivity(), mCustomCalendar, timeFormatter, minCalendar, maxCalendar, true, null, null, null, true, null, new DatePicker2Util.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, int hour, int minute, int second) {
                        mCustomCalendar.set(Calendar.YEAR, year);
                        mCustomCalendar.set(Calendar.MONTH, month);
                        mCustomCalendar.set(Calendar.DAY_OF_MONTH, day);
                        mCustomCalendar.set(Calendar.HOUR_OF_DAY, hour);
                        mCustomCalendar.set(Calendar.MINUTE, minute);
                        mCustomCalendar.set(Calendar.SECOND, second);
                        // Any picked date gives filterType 31 and dateRange 18, whichever end was
                        // chosen.
                        filterItem.filterType = 31;
                        filterItem.dateRange = 18;
                        if (isStart) {//开始
                            filterItem.minValue = DateUtil.getStr(mCustomCalendar.getTime(), finalSdf);
                            try {
                                //日期+小时切割
                                if (timeFormatter == DatePicker2Util.YMDh) {
                                    // With the YMDh formatter, the first 13 characters carry the
                                    // date and hour. The start gets ":00:00" appended and the end
                                    // ":59:59", so they cover the whole hour. A too-short string
                                    // is logged and left unpadded.
                                    filterItem.minValue = filterItem.minValue.substring(0, 13) + ":00:00";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //假如终止值为空 则结束值等于开始值
                            if (TextUtils.isEmpty(filterItem.maxValue)) {
                                filterItem.maxValue = filterItem.minValue;
                                //日期+小时切割
                                if (timeFormatter == DatePicker2Util.YMDh) {
                                    filterItem.maxValue = filterItem.maxValue.substring(0, 13) + ":59:59";
                                }
                            }
                        } else {//结束
                            filterItem.maxValue = DateUtil.getStr(mCustomCalendar.getTime(), finalSdf);
                            try {
                                //日期+小时切割
                                if (timeFormatter == DatePicker2Util.YMDh) {
                                    filterItem.maxValue = filterItem.maxValue.substring(0, 13) + ":59:59";
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //假如开始值为空 则结束值等于开始值
                            if (TextUtils.isEmpty(filterItem.minValue)) {
                                filterItem.minValue = filterItem.maxValue;
                                //日期+小时切割
                                if (timeFormatter == DatePicker2Util.YMDh) {
                                    filterItem.minValue = filterItem.minValue.substring(0, 13) + ":00:00";
                                }
                            }
                        }
                        checkNeedReloadRelevanceControls(filterItem);
                        mAdapter.notifyItemChanged(outPos);
                    }

                    @Override
                    public void onClear() {
                        // Clearing empties both ends and the range but keeps filterType at 31.
                        filterItem.filterType = 31;
                        filterItem.dateRange = 0;
                        filterItem.maxValue = "";
                        filterItem.minValue = "";
                        mAdapter.notifyItemChanged(outPos);
                        checkNeedReloadRelevanceControls(filterItem);
                    }
                });
            }

            @Override
            public void onDateCustomValueClick(int outPos) {
                // Picks a single date value with no bounds. Only year, month and day are copied
                // into a calendar made at the current time, so the hour, minute and second stay
                // those of now. filterType is left unchanged; for YMDh the value is padded to the
                // end of its hour.
                WorkSheetFilterItem filterItem = mCanSelectFilterImtems.get(outPos);
                WorksheetTemplateControl mControl = WorkSheetControlUtils.getControlById(mControls, filterItem.controlId);
                final Calendar mCustomCalendar = Calendar.getInstance(java.util.Locale.CHINA);
                final boolean[] timeFormatter = WorkSheetControlUtils.getTimeFormatter(filterItem, mControl);
                DatePicker2Util.datePicker(getActivity(), mCustomCalendar, timeFormatter, null, null, true, null, null, null, true, null, new DatePicker2Util.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, int hour, int minute, int second) {
                        mCustomCalendar.set(Calendar.YEAR, year);
                        mCustomCalendar.set(Calendar.MONTH, month);
                        mCustomCalendar.set(Calendar.DAY_OF_MONTH, day);
                        final String finalSdf = DatePicker2Util.getSDFbyTimeFormatter(timeFormatter);
                        String value = DateUtil.getStr(mCustomCalendar.getTime(), finalSdf);
                        try {
                            //日期+小时切割
                            if (timeFormatter == DatePicker2Util.YMDh) {
                                value = value.substring(0, 13) + ":59:59";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        filterItem.value = value;
                        filterItem.dateRange = 18;
                        checkNeedReloadRelevanceControls(filterItem);
                        mAdapter.notifyItemChanged(outPos);
                    }

                    @Override
                    public void onClear() {
                        // Clears the value and both range ends.
                        filterItem.dateRange = 0;
                        filterItem.maxValue = "";
                        filterItem.minValue = "";
                        filterItem.value = "";
                        mAdapter.notifyItemChanged(outPos);
                        checkNeedReloadRelevanceControls(filterItem);
                    }
                });
            }

            @Override
            public void onNormalFilerClick(int position, int totalSize, WorkSheetFilterList filterList) {
                // Picking a saved filter turns the custom filter off. The saved filters act as a
                // radio group that can be emptied: tapping the selected one deselects it, tapping
                // another deselects all first. When mNormalFilterLists is null, nothing becomes
                // selected.
                mWorkSheetView.mIsCustomFilterSelected = false;
                mAdapter.setCustomSelected(mWorkSheetView.mIsCustomFilterSelected);
                if (filterList.isSelected) {
                    filterList.isSelected = false;
                } else {
                    if (mNormalFilterLists != null) {
                        for (WorkSheetFilterList item : mNormalFilterLists) {
                            item.isSelected = false;
                        }
                        filterList.isSelected = true;
                    }
                }
                mAdapter.notifyItemChanged(position);
            }

            @Override
            public void onLookMoreClick(int position, WorkSheetFilterItem item, WorksheetTemplateControl control) {
                // Delegated to the parent container. Without one set, the tap does nothing.
                if (mParentFragment != null) {
                    mParentFragment.onLoadMoreClick(item, control);
                }
            }

            @Override
            public void onCustomFilterClick() {
                //自定义筛选
                WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mWorksheetTemplateEntity);
                // The template entity is saved again under the key setView read it from, so the
                // custom filter screen can read it. The time zone is empty when no app detail was
                // set. The view's current custom items are passed in for editing.
                Bundler.workSheetCustomFilterActivity(null, 1, canEditPublicFilter(), mWorkSheetId)
                        .mTimeZone(mAppDetailData != null ? mAppDetailData.getTimeZone() : "")
                        .mProjectId(mProjectId)
                        .mAppId(mAppId)
                        .mItems(mWorkSheetView.mCustomFilterItems)
                        .start(getActivity());
            }

            @Override
            public void onDeleteClick(WorkSheetFilterItem filterItem, int position) {
                // position is an index within the item's values, not an adapter position. The item
                // is found with indexOf; if it is absent, get(-1) throws. Any failure is logged
                // and the list is refreshed anyway. The reload runs in both cases.
                try {
                    int itemPos = mCanSelectFilterImtems.indexOf(filterItem);
                    mCanSelectFilterImtems.get(itemPos).values.remove(position);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    mAdapter.notifyDataSetChanged();
                    e.printStackTrace();
                }
                checkNeedReloadRelevanceControls(filterItem);
            }

            @Override
            public void onAddValueClick(WorkSheetFilterItem item) {
                // Remembers the item and its control for the picker handlers and forces spliceType
                // 1, then dispatches on dataType. 26 opens members, 27 departments, 48 roles, 19,
                // 23 and 24 the area picker, and 35 the multi-level relation picker. Any other
                // dataType only sets the fields. For departments, roles and areas, an untouched
                // filterType 0 becomes 2; for 35 it becomes 24.
                mUpdateValueItem = item;
                item.spliceType = 1;
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, item.controlId);
                mCurrentControl = control;
                if (item.dataType == 26) {//跳转通讯录
                    if (item.isShowNullItem()) {
                        // When the item offers an empty entry, a bottom sheet first asks whether
                        // to filter for that entry or to pick users.
                        new BottomSheet.Builder(getActivity()).sheet(R.string.filter_null_item, item.getNullItemName(getActivity())).sheet(R.string.select_user, R.string.select_user).listener(new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem menuItem) {
                                switch (menuItem.getItemId()) {
                                    case R.string.filter_null_item://为空
                                        // The empty choice sets filterType 7 and replaces values
                                        // with one JSON member built by the item as its empty
                                        // placeholder.
                                        item.filterType = 7;
                                        item.values = new ArrayList<>();
                                        WorkSheetFilterMember member = item.createNullMemberItem(getActivity());
                                        //转化为json 添加到集合里面
                                        String json = new Gson().toJson(member);
                                        item.values.add(json);
                                        if (mUpdateValueItem != null) {
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        checkNeedReloadRelevanceControls(item);
                                        break;
                                    case R.string.select_user:
                                        intoSelectMember(item, control);
                                        break;
                                }
                                return false;
                            }
                        }).show();
                    } else {
                        intoSelectMember(item, control);
                    }

                } else if (item.dataType == 27) {
                    //跳转部门选择器
                    if (item.filterType == 0) {
                        item.filterType = 2;
                    }
                    // Existing values are JSON WorkSheetFilterMember strings whose contactId holds
                    // the department id. They are turned back into SelectDepartment entries so the
                    // picker opens preselected. Roles below follow the same pattern.
                    ArrayList<SelectDepartment> selected = new ArrayList<>();
                    if (item != null && item.values != null) {
                        for (String json : item.values) {
                            WorkSheetFilterMember m = new Gson().fromJson(json, WorkSheetFilterMember.class);
                            SelectDepartment sd = new SelectDepartment();
                            sd.departmentName = m.name;
                            sd.departmentId = m.contactId;
                            selected.add(sd);
                        }
                    }
                    boolean isMulti = item.isMulitipleSelect();
                    Bundler.newSelectDepartmentActivity(mProjectId, QuickSearchFiledFragment.class, "", isMulti, selected, false)
                            .mHideSelectCurrentDepartment(false)
                            .start(getActivity());
                } else if (item.dataType == 48) {
                    //跳转角色选择器
                    if (item.filterType == 0) {
                        item.filterType = 2;
                    }
                    ArrayList<ProjectRole> selected = new ArrayList<>();
                    if (item != null && item.values != null) {
                        for (String json : item.values) {
                            WorkSheetFilterMember m = new Gson().fromJson(json, WorkSheetFilterMember.class);
                            ProjectRole r = new ProjectRole();
                            r.mOrganizeName = m.name;
                            r.mOrganizeId = m.contactId;
                            selected.add(r);
                        }
                    }
                    boolean isMulti = item.isMulitipleSelect();
                    Bundler.selectProjectRoleActivity(mProjectId, isMulti, QuickSearchFiledFragment.class, "", selected)
                            .isShowCurrentRoleSelect(true)
                            .start(getActivity());
                } else if (item.dataType == 19 || item.dataType == 23 || item.dataType == 24) {
                    //跳转城市选择
                    if (item.filterType == 0) {
                        item.filterType = 2;
                    }
                    mUpdateValueItem = item;
                    // The area picker's answers arrive as the province, city and area events
                    // handled further down.
                    showSelectAreaWindow(item.dataType);
                } else if (item.dataType == 35) {
                    if (item.filterType == 0) {
                        item.filterType = 24;
                    }
                    // For filterType 11 or 12, a clone of the control is stored with mAnyLevel
                    // forced to "0" and mAllPath copied, so the original control keeps its
                    // setting. For 24 or 25 the control is stored as is. Both paths store null
                    // under the data source's WorkSheetDetail key. Any other filterType opens
                    // nothing.
                    if ((item.filterType == 11 || item.filterType == 12) && control != null) {
                        WorksheetTemplateControl tem = control.clone();
                        tem.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                        if (control.mWorkSheetRowAdvanceSetting != null) {
                            tem.mWorkSheetRowAdvanceSetting.mAnyLevel = control.mWorkSheetRowAdvanceSetting.mAnyLevel;
                            tem.mWorkSheetRowAdvanceSetting.mAllPath = control.mWorkSheetRowAdvanceSetting.mAllPath;
                        }
                        tem.mWorkSheetRowAdvanceSetting.mAnyLevel = "0";
                        WeakDataHolder.getInstance().saveData("WorkSheetControl" + control.mControlId, tem);
                        WeakDataHolder.getInstance().saveData("WorkSheetDetail" + control.mDataSource, null);
                        Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, control.mControlId, "", QuickSearchFiledFragment.class).create().show(getActivity().getSupportFragmentManager(), "");
                    } else if (item.filterType == 24 || item.filterType == 25) {
                        WeakDataHolder.getInstance().saveData("WorkSheetControl" + item.controlId, control);
                        WeakDataHolder.getInstance().saveData("WorkSheetDetail" + (control != null ? control.mDataSource : ""), null);
                        Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, item.controlId, "", QuickSearchFiledFragment.class).create().show(getActivity().getSupportFragmentManager(), "");
                    }
                }
            }

            @Override
            public void onTextDataChanged(int position, String value) {
                // Ignored while the reset flag is set. The text is stored without a row refresh.
                if (mIsRestClick) {
                    return;
                }
                WorkSheetFilterItem temFilterItem = mCanSelectFilterImtems.get(position);
                onTvValueChanged(temFilterItem, value);
            }

            @Override
            public void onQrScanClick(int position) {
                //跳转扫码
                WorkSheetFilterItem temFilterItem = mCanSelectFilterImtems.get(position);
                mUpdateValueItem = temFilterItem;
                Bundler.qRCodeScannerActivity()
                        .mId(mEventBudId)
                        .mClass(QuickSearchFiledFragment.class)
                        .mSearchType(2)
                        .start(getActivity());
            }

            @Override
            public void onCheckReloadRelevanceControls(int position) {
                // Ignored while the reset flag is set; otherwise it only triggers the dependent
                // reload for that row's item.
                if (mIsRestClick) {
                    return;
                }
                WorkSheetFilterItem temFilterItem = mCanSelectFilterImtems.get(position);
                checkNeedReloadRelevanceControls(temFilterItem);
            }
        });
    }

    /**
     * Replaces values on every call, and empty text leaves them empty. For filterType 29 the text
     * is split on single spaces and empty pieces are dropped. Example: "a  b" splits into [a, "",
     * b] and gives [a, b]. Text made only of spaces splits into an empty array, so the raw text is
     * stored as the single value. Other types store the whole text as one value.
     */
    private void onTvValueChanged(WorkSheetFilterItem temFilterItem, String value) {
        if (temFilterItem.values == null) {
            temFilterItem.values = new ArrayList<>();
        }
        if (!temFilterItem.values.isEmpty()) {
            temFilterItem.values.clear();
        }
        if (!TextUtils.isEmpty(value)) {
            //值替换
            if (temFilterItem.filterType == 29) {//按空格拆分为多个值
                String[] result = value.split(" ");
                if (result.length > 0) {
                    for (String item : result) {
                        if (!TextUtils.isEmpty(item)) {
                            temFilterItem.values.add(item);
                        }
                    }
                } else {
                    temFilterItem.values.add(value);
                }
            } else {
                temFilterItem.values.add(value);
            }
        }
    }

    @Subscribe
    public void onEventQrScanInputResult(EventQrScanInputResult event) {
        // Only results tagged with this class and mEventBudId are taken. The handler runs on the
        // poster's thread by default, hence runOnUiThread. Empty content is ignored, and the row
        // is redrawn only if the item is still in the shown list.
        if (event.check(QuickSearchFiledFragment.class, mEventBudId)) {
            getActivity().runOnUiThread(() -> {
                if (mUpdateValueItem != null && !TextUtils.isEmpty(event.content)) {
                    onTvValueChanged(mUpdateValueItem, event.content);
                    int itemPos = mCanSelectFilterImtems.indexOf(mUpdateValueItem);
                    if (itemPos != -1) {
                        mAdapter.notifyItemChanged(itemPos);
                    }
                }
            });
        }
    }

    /**
     * Scans the view's fast items that have an advance setting and a non-empty nav filter value,
     * parsing that value as a JSON list of filter conditions. If any condition has a DefSource
     * with rcid "fastFilter" and cid equal to the changed item's controlId, the dependent item's
     * values are cleared. Its relevance rows are then requested again and come back through
     * setList. Example: item B's nav filter names fastFilter cid X, so changing item X clears and
     * reloads B. JSON that fails to parse is logged and skipped.
     */
    private void checkNeedReloadRelevanceControls(WorkSheetFilterItem temFilterItem) {
        String controlId = temFilterItem.controlId;
        //筛选条件引用了当前快速筛选字段的项 清空其值并重新加载关联记录
        if (mWorkSheetView != null) {
            for (WorkSheetFilterItem item : mWorkSheetView.mFastFilterItems) {
                if (item.mAdvanceSetting != null && !WorkSheetControlUtils.listStrIsEmpty(item.getNavFilterValue())) {
                    List<WorkSheetFilterItem> filterItems = null;
                    Gson gson = new Gson();
                    try {
                        filterItems = gson.fromJson(item.getNavFilterValue(), new TypeToken<List<WorkSheetFilterItem>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (filterItems != null) {
                        boolean isDefResourceHasFilter = false;
                        for (WorkSheetFilterItem eachFilterItem : filterItems) {
                            if (eachFilterItem.mDefSources != null && eachFilterItem.mDefSources.size() > 0) {
                                if (checkDefHasFastFilter(controlId, isDefResourceHasFilter, eachFilterItem)) {
                                    isDefResourceHasFilter = true;
                                    break;
                                }
                            }
                        }
                        if (isDefResourceHasFilter) {
                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, item.controlId);
                            // Values are cleared even when the dependent control is not found; the
                            // reload is requested only when it is.
                            WorkSheetCustomFilterUtil.clearFilterItemValues(item, mControls);
                            if (control != null) {
                                mPresenter.getRelevanceControls(item, control, mWorkSheetId, mAppId, mWorkSheetView.mFastFilterItems, mControls);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when any DefSource of the condition matches; otherwise it returns the passed
     * flag unchanged. The caller passes false, because it stops at the first match.
     */
    private static boolean checkDefHasFastFilter(String controlId, boolean isDefResourceHasFilter, WorkSheetFilterItem eachFilterItem) {
        for (DefSource defSource : eachFilterItem.mDefSources) {
            if ("fastFilter".equals(defSource.rcid) && controlId.equals(defSource.cid)) {
                isDefResourceHasFilter = true;
                break;
            }
        }
        return isDefResourceHasFilter;
    }


    /**
     * An untouched filterType 0 becomes 2. Preselection is built only for multiple-select items,
     * and entries with an empty contactId are skipped. Selection mode is 1 for single and 2 for
     * multiple. A nav show of "2" uses picker type 35, limited to the nav filter's users.
     * Otherwise system fields use 28, external-user controls 27, and all others 24. Results arrive
     * in onMemberSelected.
     */
    private void intoSelectMember(WorkSheetFilterItem item, WorksheetTemplateControl control) {
        if (item.filterType == 0) {
            item.filterType = 2;
        }
        ArrayList<Contact> selected = new ArrayList<>();
        if (item != null && item.values != null && item.isMulitipleSelect()) {
            for (String json : item.values) {
                WorkSheetFilterMember m = new Gson().fromJson(json, WorkSheetFilterMember.class);
                if (!TextUtils.isEmpty(m.contactId)) {
                    Contact c = new Contact();
                    c.contactId = m.contactId;
                    c.fullName = m.name;
                    c.avatar = m.avatar;
                    selected.add(c);
                }
            }
        }

        if ("2".equals(item.getNavShow())) {
            Bundler.addressBookSelectActivity(35, QuickSearchFiledFragment.class, "")
                    .mSelectedContactList(selected)
                    .mAppId(mAppId)
                    .mSelectMode(!item.isMulitipleSelect() ? 1 : 2)
                    .mAppointFilterUsers(item.getNavFilterValue())
                    .start(getActivity());
        } else {
            if (control.checkIsSystemFiled()) {
                Bundler.addressBookSelectActivity(28, QuickSearchFiledFragment.class, "")
                        .mSelectedContactList(selected)
                        .mAppId(mAppId)
                        .mSelectMode(!item.isMulitipleSelect() ? 1 : 2)
                        .start(getActivity());
            } else if (control.isExternalUserSelect()) {
                Bundler.addressBookSelectActivity(27, QuickSearchFiledFragment.class, "")
                        .mSelectedContactList(selected)
                        .mAppId(mAppId)
                        .mSelectMode(!item.isMulitipleSelect() ? 1 : 2)
                        .start(getActivity());
            } else {
                Bundler.addressBookSelectActivity(24, QuickSearchFiledFragment.class, "")
                        .mSelectedContactList(selected)
                        .mAppId(mAppId)
                        .mSelectMode(!item.isMulitipleSelect() ? 1 : 2)
                        .start(getActivity());
            }
        }

    }

    /**
     * Sets hour and minute, plus seconds when shown, else zeroes them. Time controls format as
     * time only; others add the date. isOneDate writes value; otherwise it fills the chosen end
     * and copies it to the other when that one is empty. filterType becomes 31 and dateRange 18,
     * and the whole list is redrawn.
     */
    private void showTimePicker(Calendar mCustomCalendar, boolean isShowSecond, boolean isStart, WorkSheetFilterItem filterItem, WorksheetTemplateControl control, boolean isOneDate) {
        DatePickerUtil.timePicker(getActivity().getSupportFragmentManager(), mCustomCalendar, true, isShowSecond, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int ho, int minute, int second) {
                mCustomCalendar.set(Calendar.HOUR_OF_DAY, ho);
                mCustomCalendar.set(Calendar.MINUTE, minute);
                if (isShowSecond) {
                    mCustomCalendar.set(Calendar.SECOND, second);
                } else {
                    mCustomCalendar.set(Calendar.SECOND, 0);
                }
                final String finalSdf = isShowSecond ? control.isTimeControl() ? "HH:mm:ss" : "yyyy-MM-dd HH:mm:ss"
                        : control.isTimeControl() ? "HH:mm" : "yyyy-MM-dd HH:mm";
                if (isOneDate) {
                    filterItem.value = DateUtil.getStr(mCustomCalendar.getTime(), finalSdf);
                } else if (isStart) {
                    filterItem.minValue = DateUtil.getStr(mCustomCalendar.getTime(), finalSdf);
                    //假如终止值为空 则结束值等于开始值
                    if (TextUtils.isEmpty(filterItem.maxValue)) {
                        filterItem.maxValue = filterItem.minValue;
                    }
                } else {
                    filterItem.maxValue = DateUtil.getStr(mCustomCalendar.getTime(), finalSdf);
                    //假如开始值为空 则结束值等于开始值
                    if (TextUtils.isEmpty(filterItem.minValue)) {
                        filterItem.minValue = filterItem.maxValue;
                    }
                }
                filterItem.filterType = 31;
                filterItem.dateRange = 18;
                mAdapter.notifyDataSetChanged();
                checkNeedReloadRelevanceControls(filterItem);
            }

            @Override
            public void onClear() {

            }
        });
    }

    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        // Each selected row becomes a RelevanceRowFilterBean JSON with its sid and its name, or
        // the unnamed string when the name is empty. Single-select items are cleared first;
        // multiple-select items append. If parsing fails, nothing is appended, but a single-select
        // item is still emptied.
        if (event.check("", getClass()) && mUpdateValueItem != null) {
            List<WorkSheetRelevanceRowData> selected = new ArrayList<>();
            ArrayList<String> relevances = new ArrayList<>();
            if (!TextUtils.isEmpty(event.newValue)) {
                try {
                    selected = new Gson().fromJson(event.newValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    if (selected != null) {
                        for (WorkSheetRelevanceRowData row : selected) {
                            RelevanceRowFilterBean relevanceRowFilterBean = new RelevanceRowFilterBean();
                            relevanceRowFilterBean.mRowName = TextUtils.isEmpty(row.name) ? getString(R.string.unnamed) : row.name;
                            relevanceRowFilterBean.mRowId = row.sid;
                            relevances.add(new Gson().toJson(relevanceRowFilterBean));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (mUpdateValueItem.values == null) {
                mUpdateValueItem.values = new ArrayList<>();
            }
            if (mUpdateValueItem != null && !mUpdateValueItem.isMulitipleSelect() && mUpdateValueItem.values != null) {
                mUpdateValueItem.values.clear();
            }
            mUpdateValueItem.values.addAll(relevances);
            mAdapter.notifyDataSetChanged();
            checkNeedReloadRelevanceControls(mUpdateValueItem);
        }
    }

    /**
     * Once the dialog closes, a pick still pending in mLastCityId is committed. Example: choosing
     * only a province for a city-level control still adds the province. A pick that addCityValue
     * has already added leaves mLastCityId empty, so closing adds nothing more.
     */
    private void showSelectAreaWindow(int dataType) {
        String token = "";
        mSelectAreaDialog = Bundler.selectAreaDialogFragment(dataType, token, QuickSearchFiledFragment.class, false).hideRemove(true).create();
        mSelectAreaDialog.show(getActivity().getSupportFragmentManager(), "");
        mSelectAreaDialog.setOnDismissListener(new SelectAreaDialogFragment.OnDismissListener() {
            @Override
            public void onDialogDismiss() {
                if (!TextUtils.isEmpty(mLastCityId)) {
                    addCityValue();
                }
            }
        });
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince event) {
        if (!event.check(getClass(), "")) {
            return;
        }
        if (event.mProvinceCity != null) {
            mProvince = event.mProvinceCity.name;
            mProvinceId = event.mProvinceCity.id;
            mCityValue = mProvince;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl != null && mCurrentControl.mType == 19) {
                addCityValue();
            }
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity event) {
        if (!event.check(getClass(), "")) {
            return;
        }
        if (event.mProvinceCity != null) {
            mCity = event.mProvinceCity.name;
            mCityId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity;
            mLastCityId = event.mProvinceCity.id;
            if (mCurrentControl != null && mCurrentControl.mType == 23) {
                addCityValue();
            }
        } else if (!TextUtils.isEmpty(mProvince)) {
            mCityValue = mProvince;
            mLastCityId = mProvinceId;
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea event) {
        if (!event.check(getClass(), "")) {
            return;
        }
        if (event.mProvinceCity != null) {
            mArea = event.mProvinceCity.name;
            mAreaId = event.mProvinceCity.id;
            mCityValue = mProvince + "/" + mCity + "/" + mArea;
            mLastCityId = event.mProvinceCity.id;
            // mCurrentControl is checked for null here, as in the province and city handlers.
            if (mCurrentControl != null && mCurrentControl.mType == 24) {
                addCityValue();
            }
        } else if (!TextUtils.isEmpty(mProvince)) {
            if (TextUtils.isEmpty(mCity)) {
                mCityValue = mProvince;
                mLastCityId = mProvinceId;
            } else {
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = mCityId;
            }
        }
    }

    /**
     * Stores the pick as a WorkSheetFilterMember JSON, with the id in contactId and the path in
     * name, the same shape as department and member values. Single-select items are cleared first.
     * The city data is cleared even when no item is waiting, so the next pick starts fresh.
     */
    private void addCityValue() {
        if (!TextUtils.isEmpty(mLastCityId)) {
            WorkSheetFilterMember m = new WorkSheetFilterMember();
            m.contactId = mLastCityId;
            m.name = mCityValue;
            String json = new Gson().toJson(m);
            if (mUpdateValueItem != null && !mUpdateValueItem.isMulitipleSelect() && mUpdateValueItem.values != null) {
                mUpdateValueItem.values.clear();
            }
            if (mUpdateValueItem != null) {
                if (mUpdateValueItem.values == null) {
                    mUpdateValueItem.values = new ArrayList<>();
                }
                mUpdateValueItem.values.add(json);
                mAdapter.notifyDataSetChanged();
                checkNeedReloadRelevanceControls(mUpdateValueItem);
            }
            clearCityData();
        }
    }

    @Subscribe
    public void onEventSelectFilterDepartment(EventSelectFilterDepartment event) {
        if (!event.checkClass(QuickSearchFiledFragment.class)) {
            return;
        }
        List<WorkSheetFilterMember> selected = new ArrayList<>();
        ArrayList<String> members = new ArrayList<>();
        if (mUpdateValueItem != null && !mUpdateValueItem.isMulitipleSelect() && mUpdateValueItem.values != null) {
            mUpdateValueItem.values.clear();
        }
        for (SelectDepartment sd : event.mDataList) {
            WorkSheetFilterMember m = new WorkSheetFilterMember();
            m.name = sd.departmentName;
            m.contactId = sd.departmentId;
            selected.add(m);
            members.add(new Gson().toJson(m));
        }
        if (mUpdateValueItem != null) {
            mUpdateValueItem.values = members;
            mAdapter.notifyDataSetChanged();
            checkNeedReloadRelevanceControls(mUpdateValueItem);
        }
    }

    @Subscribe
    public void onEventSelectProjectRoles(EventSelectProjectRoles event) {
        if (!event.check(QuickSearchFiledFragment.class, "")) {
            return;
        }
        List<WorkSheetFilterMember> selected = new ArrayList<>();
        ArrayList<String> members = new ArrayList<>();
        if (mUpdateValueItem != null && !mUpdateValueItem.isMulitipleSelect() && mUpdateValueItem.values != null) {
            mUpdateValueItem.values.clear();
        }
        for (ProjectRole role : event.mDataList) {
            WorkSheetFilterMember m = new WorkSheetFilterMember();
            m.name = role.mOrganizeName;
            m.contactId = role.mOrganizeId;
            selected.add(m);
            members.add(new Gson().toJson(m));
        }
        if (mUpdateValueItem != null) {
            mUpdateValueItem.values = members;
            mAdapter.notifyDataSetChanged();
            checkNeedReloadRelevanceControls(mUpdateValueItem);
        }
    }

    @Subscribe
    public void onMemberSelected(ContactSelectResultEvent event) {
        if (!event.check(getClass(), "")) {
            return;
        }

        ArrayList<WorkSheetFilterMember> selected = new ArrayList<>();
        ArrayList<String> members = new ArrayList<>();
        if (mUpdateValueItem != null && (!mUpdateValueItem.isMulitipleSelect() || mUpdateValueItem.filterType == 7) && mUpdateValueItem.values != null) {
            mUpdateValueItem.values.clear();
        }
        for (Contact contact : event.mSelectedContactList) {
            WorkSheetFilterMember m = new WorkSheetFilterMember();
            m.name = contact.fullName;
            m.contactId = contact.contactId;
            m.avatar = contact.avatar;
            selected.add(m);
            members.add(new Gson().toJson(m));
        }
        if (mUpdateValueItem != null) {
            mUpdateValueItem.values = members;
            mAdapter.notifyDataSetChanged();
            checkNeedReloadRelevanceControls(mUpdateValueItem);
        }
    }

    /**
     * Returns a shallow copy: the list is new but the control objects are shared. Before
     * renderWorkSheetDetail has run, the detail is null; the exception is logged and null is
     * returned.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Subscribe
    public void onEventSaveCustomFilterItems(EventSaveCustomFilterItems event) {
        mWorkSheetView.mCustomFilterItems = event.mItems;
        if (mWorkSheetView.mCustomFilterItems != null && mWorkSheetView.mCustomFilterItems.size() > 0) {
            mWorkSheetView.mIsCustomFilterSelected = true;
            clearNormalItemsSelected();
        }
        mAdapter.setCustomSelected(mWorkSheetView.mIsCustomFilterSelected);
        mAdapter.notifyDataSetChanged();
    }

    private void clearNormalItemsSelected() {
        if (mWorkSheetView.mNormalFilters != null) {
            for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
                list.isSelected = false;
            }
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        mPresenter.getWorkSheetDetail(mWorkSheetId);
        if (userLocalFilters) {
            mCanSelectFilterImtems.clear();
            for (WorkSheetFilterItem filterItem : mRelevanceSearchItems) {
                if (WorkSheetControlUtils.getControlById(mControls, filterItem.controlId) != null) {
                    mCanSelectFilterImtems.add(filterItem);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            //拉取自定义筛选条
            if (mWorkSheetView.mNormalFilters != null && !mWorkSheetView.mNormalFilters.isEmpty()
            ) {
                mNormalFilterLists = mWorkSheetView.mNormalFilters;
                mAdapter.setNormalFilters(mWorkSheetView.mNormalFilters);
            } else {
                mPresenter.getWorkSheetFilters(mWorkSheetId);
            }
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail event) {
        this.mWorkSheetDetail = event;
        if (mWorkSheetView != null && mWorkSheetView.mFastFilterItems != null) {
            for (WorkSheetFilterItem item : mWorkSheetView.mFastFilterItems) {
                if (item.dataType == 29) {
                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mControls, item.controlId);
                    if (control != null) {
                        mPresenter.getRelevanceControls(item, control, mWorkSheetId, mAppId, mWorkSheetView.mFastFilterItems, mControls);
                    }
                }
            }
        }
    }

    @Override
    public void setList(List<WorksheetRecordListEntity> list, WorkSheetFilterItem item) {
        item.relevanceList = list;
        int position = mCanSelectFilterImtems.indexOf(item);
        if (position >= 0) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_search_first;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first; the returned unbinder is used in
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> data) {
        // Inserts a synthetic "own" entry with type 2 at index 0 of the passed list, so the list
        // gains one first item. Storing it on the view lets a later initData reuse it without
        // fetching. The list is also posted with the worksheet id.
        WorkSheetFilterList filterList = new WorkSheetFilterList();
        filterList.name = getString(R.string.own);
        filterList.filterId = "own";
        filterList.type = 2;
        data.add(0, filterList);
        mNormalFilterLists = data;
        mWorkSheetView.mNormalFilters = data;
        MDEventBus.getBus().post(new EventNormalFiltersLoaded(data, mWorkSheetId));
        mAdapter.setNormalFilters(data);
    }

    public void setParentFragment(QuickSearchContainerFragment fragment) {
        mParentFragment = fragment;
    }

    public void setAppDetail(AppDetailData appDetail) {
        mAppDetailData = appDetail;
    }

    public void refreshAdapter() {
        // Exceptions, such as the adapter not having been created yet, are logged.
        try {
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setContainerView(Activity containerView) {
        mContainerView = containerView;
    }

    /**
     * Read by initData in local mode, so it must be called before initData runs.
     */
    public void setRelevanceSearchItems(ArrayList<WorkSheetFilterItem> relevanceSearchItems) {
        try {
            mRelevanceSearchItems = relevanceSearchItems;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean canEditPublicFilter() {
        // Permission types 1 and 2 allow editing public filters; any other value does not.
        return mPermissionType == 2 || mPermissionType == 1;
    }

    private void clearCityData() {
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }

    /**
     * The only place the reset flag goes back to false. Until it is called, the text, number and
     * reload callbacks stay ignored.
     */
    public void resetSet() {
        mIsRestClick = false;
    }
}
