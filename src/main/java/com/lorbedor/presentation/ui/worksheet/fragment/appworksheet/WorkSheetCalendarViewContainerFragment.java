/*
 * Hosts a worksheet calendar view. It reads the template from WeakDataHolder and builds a control
 * list that also holds the system controls. It then shows a month child fragment if the view's
 * first start control resolves to a known control, and an error child fragment if not. Clicking
 * the type toggle swaps between the month child and a lazily created day child, and each switch
 * reports the newly shown child's selected date to the parent tab fragment. Filter state is read
 * from the view's normal and custom filters into mFilterItems and mIsMy, serialized to JSON and
 * sent to the presenter. Many record-list view callbacks have empty bodies here.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.lorbedor.R;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventNoScheduledCountLoaded;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshCalendarTab;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarViewContainerPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCalendarViewContainerFragment extends LazyBaseNoShdowFragment implements
        INewWorkSheetViewRecordListView {

    @Inject
    IWorkSheetCalendarViewContainerPresenter mPresenter;

    @Arg
    WorkSheetView mWorkSheetView;

    @Arg
    String mProjectId;

    @Arg
    String mAppId;

    @Arg
    AppWorkSheet mAppWorkSheet;

    @Arg
    public String mChartId;

    @Arg
    public WorksheetTemplateEntity mTemplateEntity;

    @Arg
    boolean isAdminOrOwner;

    /**
     * True means the day child is current. It starts false, is flipped by the toggle click and is
     * forced true by smoothToDayCalendarView; moveCurrentDay and getSelectCalendar use it to pick
     * a child.
     */
    public boolean mIsDayView;

    /**
     * The parent tab fragment that receives date selections and URL params; it stays null until
     * setContainerView is called.
     */
    private NewWorkSheetViewTabFragment mContainerView;

    private WorkSheetCalendarDayViewFragment mCalendarDayViewFragment;

    private WorkSheetCalendarMonthViewFragment mCalendarMonthViewFragment;

    private WorkSheetCalendarViewErrorFragment mErrorFragment;

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;

    @BindView(R.id.rl_change_clendar_type)
    RelativeLayout mRlChangeClendarType;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;

    Unbinder unbinder;

    /**
     * Passed unchanged to the presenter as the request type; nothing in this class reassigns it.
     */
    int mGetType = 1;

    /**
     * Mirrors the selection of the "own" normal filter, and getIsMySearchType maps it to the
     * presenter's search type. It is rewritten by refreshIsMy, by both filter-JSON builders and by
     * confirmFilter.
     */
    private boolean mIsMy;

    private boolean isUnread;

    /**
     * Rebuilt in setView from a clone of the template's controls plus the system controls.
     * refreshViewShow and isViewError resolve control ids against it.
     */
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    private boolean mIsDefaultFilter;

    private String mFilterId;

    private Gson mGson;

    /**
     * Holds either the view's own custom filter list, which is shared rather than copied, or a new
     * list of the selected normal-filter items. confirmFilter compares it by reference.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();

    private int mNoScheduledCount;

    /**
     * Set when the error page is shown and not cleared anywhere in this class; isError exposes it.
     */
    private boolean hasError;

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment arguments, and Dagger then supplies mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        try {
            // Replaces the argument template with the one held under the key TEMPLATE_ID + app id
            // + worksheet id. If the lookup or cast throws, the exception is logged and the
            // argument value stays.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mAllControls != null) {
            mAllControls.clear();
        }
        try {
            // If the template or its control list is null, the exception is logged and
            // mAllControls stays empty, so no system controls are added either.
            mAllControls.addAll((Collection<? extends WorksheetTemplateControl>) mTemplateEntity.mControls.clone());
            WorkSheetControlUtils.addSystemControls(mAllControls);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Child fragments kept from an earlier view get this instance attached again as their
        // container.
        if (mCalendarMonthViewFragment != null) {
            mCalendarMonthViewFragment.setContainerView(this);
        }
        if (mCalendarDayViewFragment != null) {
            mCalendarDayViewFragment.setContainerView(this);
        }

        // The click listener is set up before the children are rebuilt.
        initClick();
        refreshViewShow();
    }

    private void refreshViewShow() {
        try {
            if (mCalendarDayViewFragment != null) {
                // Each previously added child fragment is removed before a new one is shown.
                getChildFragmentManager().beginTransaction().remove(mCalendarDayViewFragment).commitAllowingStateLoss();
            }
            if (mCalendarMonthViewFragment != null) {
                getChildFragmentManager().beginTransaction().remove(mCalendarMonthViewFragment).commitAllowingStateLoss();
            }
            if (mErrorFragment != null) {
                getChildFragmentManager().beginTransaction().remove(mErrorFragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty start control id, or an id that matches no control, shows the error page; only
        // a resolved control shows the month calendar.
        String firstStartControlId = this.mWorkSheetView.getCalendarConfigFirstStartControlId();
        if (TextUtils.isEmpty(firstStartControlId)) {
            showErrorFragment();
        } else {
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, firstStartControlId);
            if (control == null) {
                showErrorFragment();
            } else {
                showCalendarFragment();
            }
        }
    }

    private void showCalendarFragment() {
        // The month child is always the first calendar page shown. The day child is only created
        // by changeFragmentShow.
        mCalendarMonthViewFragment =
                Bundler.workSheetCalendarMonthViewFragment(mAppId, mAppWorkSheet, mWorkSheetView)
                        .create();
        mCalendarMonthViewFragment.setContainerView(this);
        try {
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame_container, mCalendarMonthViewFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fragment transactions are applied asynchronously, so the read is posted to the frame's
        // queue to run after the add just committed.
        if (mContainerView != null) {
            mFrameContainer.post(() ->
                    mContainerView.onCalendarSelect(mCalendarMonthViewFragment.getSelectCalendar(), false)
            );
        }
    }

    private void showErrorFragment() {
        // Besides adding the error child, this hides the type toggle and saves the template under
        // the same key that setView reads. It also posts a refresh event tagged with the worksheet
        // id.
        hasError = true;
        mRlChangeClendarType.setVisibility(View.GONE);
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
        mErrorFragment = Bundler.workSheetCalendarViewErrorFragment(mAppId, mAppWorkSheet, mWorkSheetView, isAdminOrOwner, mProjectId).create();
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.frame_container, mErrorFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
        MDEventBus.getBus().post(new EventRefreshCalendarTab(mAppWorkSheet.workSheetId));
    }

    /**
     * Delegates to whichever child is current, and does nothing when that child has not been
     * created.
     */
    public void moveCurrentDay() {
        if (mIsDayView) {
            if (mCalendarDayViewFragment != null) {
                mCalendarDayViewFragment.moveCurrentDay();
            }
        } else {
            if (mCalendarMonthViewFragment != null) {
                mCalendarMonthViewFragment.moveCurrentDay();
            }
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mRlChangeClendarType)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Each click flips the mode, swaps the icon, and then swaps the visible
                        // child, in that order.
                        mIsDayView = !mIsDayView;
                        refreshTypeIcon();
                        changeFragmentShow();
                    }
                });
    }

    /**
     * On the first switch to day view, the template is saved to the holder, and the day child is
     * created and added. Later switches only show one child and hide the other. Each show and each
     * hide is its own back-stack transaction. Afterwards the parent receives the newly visible
     * child's selected date with isClick false.
     */
    private void changeFragmentShow() {
        if (mIsDayView) {
            if (mCalendarDayViewFragment == null) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
                mCalendarDayViewFragment = Bundler.workSheetCalendarDayViewFragment(mAppId, mAppWorkSheet, mWorkSheetView).create();
                mCalendarDayViewFragment.setContainerView(this);
                try {
                    getChildFragmentManager()
                            .beginTransaction()
                            .add(R.id.frame_container, mCalendarDayViewFragment)
                            .addToBackStack(null)
                            .commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            getChildFragmentManager()
                    .beginTransaction()
                    .show(mCalendarDayViewFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
            getChildFragmentManager()
                    .beginTransaction()
                    .hide(mCalendarMonthViewFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();

            if (mContainerView != null) {
                mContainerView.onCalendarSelect(
                        mCalendarDayViewFragment.getSelectCalendar(), false
                );
            }
        } else {
            // This branch is reached only after an earlier switch to day view, and that switch
            // always creates the day child.
            getChildFragmentManager()
                    .beginTransaction()
                    .hide(mCalendarDayViewFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
            getChildFragmentManager()
                    .beginTransaction()
                    .show(mCalendarMonthViewFragment)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
            mContainerView.onCalendarSelect(
                    mCalendarMonthViewFragment.getSelectCalendar(), false
            );
        }
    }

    /**
     * Returns null when the current mode's child has not been created, for example in day mode
     * before the first switch.
     */
    public Calendar getSelectCalendar() {
        if (mIsDayView) {
            if (mCalendarDayViewFragment != null) {
                return mCalendarDayViewFragment.getSelectCalendar();
            }
        } else {
            if (mCalendarMonthViewFragment != null) {
                return mCalendarMonthViewFragment.getSelectCalendar();
            }
        }
        return null;
    }

    private void refreshTypeIcon() {
        // The icon shows the mode a click will switch to: the month icon while in day view, the
        // day icon while in month view.
        mIvIcon.setImageResource(mIsDayView ? R.drawable.ic_calendar_month_view : R.drawable.ic_calendar_day_view);
    }

    @Override
    protected void initData() {
        // The presenter request is started before the base class's own data step runs.
        startGetData();
        super.initData();
    }

    private void startGetData() {
        // The request uses an empty keyword, page 1, the empty sort string, the active filter JSON
        // and the fast-filter JSON. The filter JSON builder also updates mIsMy and mFilterItems as
        // a side effect.
        mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, "",
                getIsMySearchType(), 1,
                getSortJsonString(), getFilterControlItemsJson(), false, false, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity, mChartId, getFastFilterJson());
    }

    protected String getFastFilterJson() {
        // The Gson instance is created lazily here or in getFilterControlItemsJson, and both
        // methods then reuse it.
        if (mGson == null) {
            mGson = new Gson();
        }
        String mDefaultFilterJson = "";
        // The method returns "" when the view has no fast filters or when none survive
        // handleWorkSheetFilterItems. Otherwise it returns the handled list as a JSON array.
        if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> list = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
            if (list.size() > 0) {
                mDefaultFilterJson = mGson.toJson(list);
            }
        }
        return mDefaultFilterJson;
    }

    public int getIsMySearchType() {
        return mIsMy ? 2 : 1;
    }

    public int getNoScheduledCount() {
        return mNoScheduledCount;
    }

    @Override
    public void loadNoScheduledCount(int count) {
        // Stores the count for getNoScheduledCount and broadcasts it tagged with the view id and
        // the worksheet id.
        this.mNoScheduledCount = count;
        MDEventBus.getBus().post(new EventNoScheduledCountLoaded(mNoScheduledCount, mWorkSheetView.viewId, mAppWorkSheet.workSheetId));
    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> workSheetBtns) {
    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> counts) {

    }

    @Override
    public void intoErrorActivity(int result, String msg) {
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity template) {

    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> datas, int count, boolean showLoad, boolean isRefresh, boolean isEmpty) {
    }


    @Override
    public void deleteRowsSuccess() {
    }

    @Override
    public void refreshTotalCount(String count) {
    }

    @Override
    public void clearRemarkString() {

    }

    @Override
    public void clearReportId() {

    }


    @Override
    public void viewPhoto() {

    }

    @Override
    public boolean isNewDefaultFilter() {
        // The result is true for a null view. Otherwise it is true only when no fast or custom
        // filter item survives handling and no normal filter is selected. For example, one
        // selected normal filter alone makes it false.
        boolean b = true;
        if (mWorkSheetView != null) {
            boolean quickHave = false;
            boolean customHave = false;
            boolean normalHave = false;
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> quickItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
                if (quickItems != null && !quickItems.isEmpty()) {
                    quickHave = true;
                }
            }
            if (mWorkSheetView.mCustomFilterItems != null) {
                ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems, mGson, getTemplateControls());
                if (items != null && !items.isEmpty()) {
                    customHave = true;
                }
            }
            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
                    if (list.isSelected) {
                        normalHave = true;
                    }
                }
            }
            b = !quickHave && !customHave && !normalHave;
        }
        return b;
    }

    private void refreshIsMy() {
        // If several entries have the "own" id, the last one wins; with no such entry, mIsMy keeps
        // its value.
        for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
            if (filterList.filterId.equals("own")) {
                mIsMy = filterList.isSelected;
            }
        }
    }

    @Override
    protected void initLazyData() {
        // Lazy loading rebuilds the child fragments again through the same path setView uses.
        refreshViewShow();
    }

    @Override
    public void makeFullIconMarginBottom() {
    }

    @Override
    public void updateEntityName(String entityName) {
    }

    @Override
    public void refreshData() {
        // Re-reads the own flag, sends the presenter request again, and reloads only the child
        // that is currently visible.
        refreshIsMy();
        startGetData();
        if (mCalendarMonthViewFragment != null && mCalendarMonthViewFragment.isVisible()) {
            mCalendarMonthViewFragment.refreshData();
        }
        if (mCalendarDayViewFragment != null && mCalendarDayViewFragment.isVisible()) {
            mCalendarDayViewFragment.refreshData();
        }
    }

    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetFilterItem> mDefaultFilterItems = new ArrayList<>();
        ArrayList<WorkSheetFilterItem> mAllDatasFilterItems = new ArrayList<>();
        // The default filter items are written into the passed list and are always appended after
        // the active items.
        WorkSheetControlUtils.getNoShcheduledFiltersJson(mDefaultFilterItems, mWorkSheetView, mTemplateEntity);

        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            // This assigns the view's own list; the else branch starts a fresh list rather than
            // clearing it.
            mFilterItems = mWorkSheetView.mCustomFilterItems;
            mIsMy = false;
        } else {
            mFilterItems = new ArrayList<>();
            // Otherwise the "own" entry sets mIsMy, and every other selected entry that has items
            // contributes all of them.
            for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
                if (list.filterId.equals("own")) {
                    mIsMy = list.isSelected;
                } else {
                    if (list.items != null && list.isSelected) {
                        mFilterItems.addAll(list.items);
                    }
                }
            }
        }
        String mFilterItemsJson = "";
        // For example, two custom items that survive handling plus one default item serialize as a
        // three-item array. With no active items, only the default items are serialized, which may
        // give an empty array.
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> list = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
            list.addAll(mDefaultFilterItems);
            mFilterItemsJson = mGson.toJson(list);
        } else {
            mFilterItemsJson = mGson.toJson(mDefaultFilterItems);
        }
        return mFilterItemsJson;
    }

    protected String getAllScheduledFilterJson() {
        // Uses the same selection as getFilterControlItemsJson and has the same side effects on
        // mFilterItems and mIsMy, but adds no default items and always serializes the handled
        // list. It uses mGson without creating it, so one of the methods that create mGson must
        // have run first.
        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            mFilterItems = mWorkSheetView.mCustomFilterItems;
            mIsMy = false;
        } else {
            mFilterItems = new ArrayList<>();
            for (WorkSheetFilterList list : mWorkSheetView.mNormalFilters) {
                if (list.filterId.equals("own")) {
                    mIsMy = list.isSelected;
                } else {
                    if (list.items != null && list.isSelected) {
                        mFilterItems.addAll(list.items);
                    }
                }
            }
        }
        ArrayList<WorkSheetFilterItem> list = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
        return mGson.toJson(list);
    }

    protected ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            // The clone is a new list, so changing it leaves the template's own list untouched.
            // The method returns null when the template or its control list is missing.
            return (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String getSortJsonString() {
        return "";
    }

    @Override
    public void updateRelRelRowSuccess() {

    }

    @Override
    public void resetFilterAndRefresh() {

    }


    @Override
    public void reCreateRowTrue(RowDetailData rowDetailData) {

    }


    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData permissionData) {
    }


    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> recordListEntities, WorkSheetRecordHistoryEntity recordHistoryEntity) {

    }

    @Override
    public Boolean isAsnc() {
        return null;
    }


    @Override
    public String getUrlParams() {
        // Delegates to the parent tab fragment, and returns null until one is set.
        if (mContainerView != null) {
            return mContainerView.getUrlParams();
        }
        return null;
    }

    @Override
    public void resetSort() {

    }

    @Override
    public void refreshAdapter() {

    }

    @Override
    public String getSortControlId() {
        return null;
    }

    @Override
    public boolean isMy() {
        return false;
    }

    @Override
    public boolean isUnread() {
        return false;
    }

    @Override
    public boolean isDefaultSort() {
        return false;
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public View getActivityRootView() {
        return null;
    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> entities, int mRvViewID) {

    }

    @Override
    public void setMoreItemVisible(int mRvViewID, boolean b) {

    }


    @Override
    public void setWorksheetInfo(WorkSheetDetail worksheetInfo) {

    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> permissions) {

    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public boolean isMenuShowing() {
        return false;
    }


    @Override
    public void showLoadMoreError(boolean isShow) {
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> recordListEntities, int mRvViewID) {


    }

    public void setWorkSheetView(WorkSheetView view) {
        this.mWorkSheetView = view;
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {
    }

    public boolean isError() {
        return hasError;
    }

    @Override
    public boolean isViewError() {
        // Returns true when the advanced setting's begin-date control id matches none of
        // mAllControls, so an empty mAllControls also gives true.
        String controlId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, controlId);
        return control == null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_view_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void startProcessResult(Boolean isSuccess, WorkSheetRowBtn rowBtn) {

    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public void removeRow(int rowPosition, WorksheetRecordListEntity rowData) {

    }

    public void setContainerView(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment) {
        this.mContainerView = newWorkSheetViewTabFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first, and the view fields are then bound against the
        // inflated view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown sets the three view fields back to null, so any later
        // access to them finds null.
        unbinder.unbind();
        L.d("日历视图已销毁:" + mWorkSheetView.viewId);
    }

    @Override
    public WorkSheetFilterItem getCurrentFastTypeItem() {
        return null;
    }

    @Override
    public void setCurrentFastTypeItem(WorkSheetFilterItem workSheetFilterItem) {

    }

    @Override
    public boolean isDefaultFilter() {
        return false;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return null;
    }

    @Override
    public String getFilterId() {
        return null;
    }

    @Override
    public void confirmSort(boolean hasSort, String mControlId, boolean mSortByAsc) {

    }

    @Override
    public void updateCheckBoxSuccess(boolean isLocate, ArrayList<WorksheetTemplateControl> controls) {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowData, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData relevanceRowData) {

    }

    @Override
    public void confirmFilter(boolean mIsMyData, boolean unReadComment, ArrayList<WorkSheetFilterItem> mWorkSheetFiltersMap,
                              boolean mDefaultFilter, String mLastFilterId) {
        // Null filter ids are compared as empty strings.
        if (mFilterId == null)
            mFilterId = "";
        if (mLastFilterId == null)
            mLastFilterId = "";
        // An unchanged call returns early. The item list is compared by reference, so an equal but
        // different list still counts as a change.
        if (mIsMyData == mIsMy &&
                unReadComment == isUnread &&
                mFilterItems == mWorkSheetFiltersMap &&
                mIsDefaultFilter == mDefaultFilter &&
                mFilterId.equals(mLastFilterId)) {
            return;
        }
        mIsMy = mIsMyData;
        mFilterItems = mWorkSheetFiltersMap;
        mIsDefaultFilter = mDefaultFilter;
        mFilterId = mLastFilterId;
        // refreshData and the calendar pages read the filters from the view, so the passed ones
        // are set on it first, as the record list does: the "own" entry, and a non-empty item
        // list as the selected custom filter.
        for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
            if (filterList.filterId.equals("own")) {
                filterList.isSelected = mIsMy;
            }
        }
        // A null or empty list leaves the view's custom-filter flag and items as they were.
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            mWorkSheetView.mIsCustomFilterSelected = true;
            mWorkSheetView.mCustomFilterItems = mFilterItems;
        }
        refreshData();
    }

    @Override
    public void updateCurrentRelRowSuccess() {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail worksheetDetail, WorksheetTemplateControl currentControl, WorkSheetRowBtn rowBtn, boolean addRelRow, RowDetailData rowDetailData) {

    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> rowBtns, View view, WorksheetRecordListEntity rowData) {

    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity rowData) {

    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn rowBtn, WorkSheetRelevanceRowData relevanceRowData) {

    }


    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> datas, WorkSheetRecordHistoryEntity recordHistoryEntity) {

    }


    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn rowBtn) {

    }

    /**
     * Forwards a date selection from a child to the parent tab fragment; any exception is logged
     * and not rethrown.
     */
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        try {
            if (mContainerView != null) {
                mContainerView.onCalendarSelect(calendar, isClick);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void smoothToDayCalendarView(Calendar calendar) {
        try {
            // Forces day mode and creates the day child if needed. If day view is already showing,
            // it still issues another show and hide pair.
            mIsDayView = true;
            refreshTypeIcon();
            changeFragmentShow();
            // The move is posted so it runs after the queued add and show transactions have been
            // applied to the day child.
            mFrameContainer.post(() -> mCalendarDayViewFragment.moveToSelectCalendar(calendar));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
