/*
 * Hosts a quick-search filter fragment inside a FrameLayout and routes related-row selections back
 * into its filters. setView loads the worksheet controls cached in WeakDataHolder, then finds or
 * creates the QuickSearchFiledFragment child and passes it the search items, app detail, container
 * activity and itself as parent. When a filter needs rows from another sheet, onLoadMoreClick
 * stores the control and filter item and opens the row picker. The picker's answer arrives as an
 * EventSelectRelevanceRow on the event bus, which updates that filter item's values and refreshes
 * the child. The bus subscription opens in initInjector and closes in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickSearchFiledFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class QuickSearchContainerFragment extends BaseFragmentV2 {

    FrameLayout mFlContainer;

    @Arg
    String mWorkSheetId;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mAppId;
    @Arg
    String mProjectId;
    @Arg
    int mPermissionType;
    @Arg
    boolean userLocalFilters;

    Unbinder unbinder;
    /**
     * Kept here so that items set before the child exists still reach it in setView.
     */
    private ArrayList<WorkSheetFilterItem> mRelevanceSearchItems;

    /**
     * setView looks the child up by this tag, so a child restored by the child fragment manager is
     * reused instead of duplicated.
     */
    private static final String TAG_FILED_PAGE = "quick_search_filed";

    private QuickSearchFiledFragment mFragment;

    private Activity mContainerView;

    private ArrayList<WorksheetTemplateControl> mControls;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        try {
            // The cached value is keyed by the worksheet id and cast without a type check; any
            // exception is only logged and leaves mControls unchanged.
            Object object = WeakDataHolder.getInstance().getData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId);
            if (object != null)
                mControls = (ArrayList<WorksheetTemplateControl>) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reuse order is the field first, then a child found by tag, and only then a new instance
        // built from this fragment's arguments.
        if (mFragment == null)
            mFragment = (QuickSearchFiledFragment) getChildFragmentManager().findFragmentByTag(TAG_FILED_PAGE);
        if (mFragment == null)
            mFragment = Bundler.quickSearchFiledFragment(mWorkSheetView, mWorkSheetId, mAppId, mProjectId, mPermissionType, userLocalFilters).create();
        mFragment.setRelevanceSearchItems(mRelevanceSearchItems);
        mFragment.setAppDetail(mAppDetailData);
        if (mContainerView != null && mFragment != null)
            mFragment.setContainerView(mContainerView);
        mFragment.setParentFragment(this);
        // The add is skipped when the child is already attached, since adding the same fragment
        // instance twice throws.
        if (!mFragment.isAdded())
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mFragment, TAG_FILED_PAGE).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds mFlContainer to the view returned by the base class; onDestroyView releases it, so
        // that field is usable only between these two callbacks.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector, so the bus stops delivering events once
        // the fragment is destroyed.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registered when the fragment is injected rather than per view, so events are still
        // received while the view is torn down and the fragment lives on.
        MDEventBus.getBus().register(this);
    }

    /**
     * Stores the activity and passes it on at once if the child exists; otherwise setView passes
     * it on later.
     */
    public void setContainerView(Activity activity) {
        mContainerView = activity;
        if (mContainerView != null && mFragment != null)
            mFragment.setContainerView(mContainerView);
    }

    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow event) {
        // Only events addressed to this class and to the control stored by onLoadMoreClick are
        // handled; events that arrive before any control was chosen are ignored.
        if (mSelectControl != null && event.check(QuickSearchContainerFragment.class, mSelectControl.mControlId)) {
            if (mSelectRelevanceFilterItem != null) {
                try {
                    // The cached relation list is replaced only when the event carries more rows.
                    // For example, 3 cached and 5 received gives the 5, while an equal or shorter
                    // list leaves it as it is.
                    if (mSelectRelevanceFilterItem.relevanceList != null && event.mAllList != null
                            && event.mAllList.size() > mSelectRelevanceFilterItem.relevanceList.size()) {
                        mSelectRelevanceFilterItem.relevanceList.clear();
                        mSelectRelevanceFilterItem.relevanceList.addAll(event.mAllList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For relation controls (type 29), filter on the selected row ids
                if (mSelectRelevanceFilterItem.isMulitipleSelect()) {
                    if (mSelectControl != null && mSelectControl.mType == 29) {
                        mSelectRelevanceFilterItem.filterType = 24;
                        mSelectRelevanceFilterItem.spliceType = 1;
                        if (mSelectRelevanceFilterItem.values == null)
                            mSelectRelevanceFilterItem.values = new ArrayList<>();
                        if (event.selectedList != null && event.selectedList.size() > 0) {
                            for (WorksheetRecordListEntity list : event.selectedList) {
                                if (!TextUtils.isEmpty(list.getRowId()) && !mSelectRelevanceFilterItem.values.contains(list.getRowId()))
                                    mSelectRelevanceFilterItem.values.add(list.getRowId());
                            }
                        }
                    }
                } else {
                    // Single select replaces the values with the first selected row id only; an
                    // empty selection keeps the previous value.
                    if (mSelectControl != null && mSelectControl.mType == 29) {
                        mSelectRelevanceFilterItem.filterType = 24;
                        mSelectRelevanceFilterItem.spliceType = 1;
                        if (mSelectRelevanceFilterItem.values == null)
                            mSelectRelevanceFilterItem.values = new ArrayList<>();
                        if (event.selectedList != null && event.selectedList.size() > 0) {
                            mSelectRelevanceFilterItem.values.clear();
                            mSelectRelevanceFilterItem.values.add(event.selectedList.get(0).getRowId());
                        }
                    }
                }
                refreshAdapter();
            }
        }
    }

    /**
     * Pops the top entry of the child back stack, then redraws the child's list.
     */
    public void onBackPressed(WorkSheetFilterItem filterItem) {
        getChildFragmentManager().popBackStack();
        if (mFragment != null)
            mFragment.refreshAdapter();
    }

    private AppDetailData mAppDetailData;

    public String getViewid() {
        return mWorkSheetView.viewId;
    }

    private WorkSheetFilterItem mSelectRelevanceFilterItem;

    private WorksheetTemplateControl mSelectControl;

    public void refreshAdapter() {
        if (mFragment != null)
            mFragment.refreshAdapter();
    }

    public void resetSet() {
        if (mFragment != null)
            mFragment.resetSet();
    }

    /**
     * Stores which control and filter item started the selection so the event handler can match
     * the result. The control is saved in WeakDataHolder under "control" plus its id, and the
     * SelectedRowJson entry is overwritten before the picker starts. The picker opens in
     * single-select mode when the filter item is not multiple-select, and it receives this class
     * and the control id that onEventSelectRelevanceRow checks.
     */
    public void onLoadMoreClick(WorkSheetFilterItem filterItem, WorksheetTemplateControl control) {
        mSelectControl = control;
        mSelectRelevanceFilterItem = filterItem;
        WeakDataHolder.getInstance().saveData("control" + control.mControlId, control);
        WeakDataHolder.getInstance().saveData("SelectedRowJson", "");
        Bundler.selectRelevanceRowActivity(control.mDataSource, null, !filterItem.isMulitipleSelect(), control.sourceEntityName, control.mControlId, QuickSearchContainerFragment.class,
                null, null, control.mSourceContrilId, null, control.viewId, null,
                control.appId, null).mFastFilterItem(filterItem).start(getActivity());
    }

    /**
     * Stores the list before passing it on; if the child does not exist yet, the call throws and
     * is caught, and setView passes the stored list later.
     */
    public void setRelevanceSearchItems(ArrayList<WorkSheetFilterItem> mRelevanceSearchItems) {
        try {
            this.mRelevanceSearchItems = mRelevanceSearchItems;
            mFragment.setRelevanceSearchItems(mRelevanceSearchItems);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stored here; the child receives it in setView, so a value set after setView has run is
     * not passed on.
     */
    public void setAppDetail(AppDetailData appDetail) {
        mAppDetailData = appDetail;
    }
}
