/*
 * A list screen inside the quick-search container for choosing the values of one filter item,
 * either the options of an option control or the records of a control whose mType is 29.
 * initInjector runs the Bundler and Dagger injection, and setView reads the filter item, builds
 * the adapter and, for non-option controls, adds a scroll listener that asks the presenter for
 * more records. Taps change the item's values, filterType and spliceType in place, and the back
 * button hands the item to the parent container. The presenter reports back through
 * renderWorkSheetDetail, setList and setLoading, while mIsLoading and mHasMorePage keep a new page
 * from being requested during a load or after the last page.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSelectOptionRelevanceListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IQucikSearchFiledView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 筛选器
 */
public class QuickSelectOptionRelevanceListFragment extends BaseFragmentNoShdow implements IQucikSearchFiledView {

    /**
     * Filled by the Dagger injection in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    IQucikSearchFiledPresenter mPresenter;

    /**
     * Changed in place by taps and extended by setList. The adapter gets the same object, and the
     * same object goes to the parent fragment on back.
     */
    WorkSheetFilterItem mWorkSheetFilterItem;

    String mWorkSheetId;
    String mAppId;
    WorksheetTemplateControl mCurrentControl;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    Unbinder unbinder;

    private QuickSelectOptionRelevanceListAdapter mAdapter;

    /**
     * setView replaces this with the list stored in WeakDataHolder under the filters key plus
     * mWorkSheetId; it stays empty when nothing is stored.
     */
    private ArrayList<WorksheetTemplateControl> mControls = new ArrayList<>();
    private QuickSearchContainerFragment mParentFragment;

    /**
     * Set to true by loadMoreData and cleared only when the presenter calls setLoading(false), so
     * scroll events during a request start no second one.
     */
    private boolean mIsLoading;
    /**
     * Null until renderWorkSheetDetail is called; loadMoreData uses it to choose which presenter
     * method to call.
     */
    private WorkSheetDetail mWorkSheetDetail;

    private boolean mHasMorePage;
    private LinearLayoutManager mLinearLayoutManager;


    @Override
    protected void initInjector() {
        // Bundler.inject runs before the Dagger injection.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
            .applicationComponent(getAppComponent())
            .build()
            .inject(this);
    }

    @Override
    protected void setView() {
        // If the stored object is not an ArrayList, the ClassCastException is printed and
        // mControls keeps its previous value.
        try {
            Object obj = WeakDataHolder.getInstance().getData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId);
            if (obj != null) {
                mControls = (ArrayList<WorksheetTemplateControl>) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a full batch of exactly 20 records allows paging. An initial relevanceList of 20
        // enables it, a list of 7 does not, and a null item or null list does not either.
        mHasMorePage = mWorkSheetFilterItem != null && mWorkSheetFilterItem.relevanceList != null && mWorkSheetFilterItem.relevanceList.size() == 20;
        // mWorkSheetFilterItem and mCurrentControl must be set by this point, because both are
        // dereferenced without null checks.
        mTvControlName.setText(mWorkSheetFilterItem.mControlName);
        mAdapter = new QuickSelectOptionRelevanceListAdapter(mWorkSheetFilterItem, mCurrentControl);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Option controls show a fixed set of options, so only other controls get the paging
        // listener.
        if (!mCurrentControl.isOptionControl()) {
            mRecyclerView.addOnScrollListener(mOnScrollListener);
        }
        initClick();
    }

    public RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Paging is considered only once the list has at least one record.
            if (mWorkSheetFilterItem.relevanceList != null && mWorkSheetFilterItem.relevanceList.size() > 0) {
                int pos = mLinearLayoutManager.findFirstVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                int itemCount = mLinearLayoutManager.getItemCount();
                // Loads when the first visible position reaches the item count minus the rows on
                // screen. Example: 40 items, 8 children, first visible 32 gives 40-8=32 <= 32, so
                // the next page is requested.
                if (!mIsLoading && mHasMorePage && itemCount - childCount <= pos) {
                    loadMoreData();
                }
            }
        }
    };

    /**
     * mIsLoading is set before the request so scroll events that arrive meanwhile are ignored.
     * Without a stored WorkSheetDetail the WithDetail variant is called; once
     * renderWorkSheetDetail has stored one, it is passed to getMoreRelevanceControls.
     */
    private void loadMoreData() {
        mIsLoading = true;
        if (mWorkSheetDetail == null) {
            mPresenter.getMoreRelevanceControlsWithDetail(mWorkSheetFilterItem, mCurrentControl, mWorkSheetId, mAppId);
        } else {
            mPresenter.getMoreRelevanceControls(mWorkSheetFilterItem, mCurrentControl, mWorkSheetId, mAppId, mWorkSheetDetail);
        }
    }

    private void initClick() {
        // In multi-select a tap toggles one value: for values [a, b], tapping b gives [a] and
        // tapping c gives [a, b, c]. Option controls store option keys with filterType 2, type-29
        // controls store row ids with filterType 24, and both set spliceType 1. Other control
        // types leave the item unchanged.
        mAdapter.setOnOptionRelevanceClickListener((taskProjectOption, entity) -> {
            if (mWorkSheetFilterItem.isMulitipleSelect()) {
                if (mCurrentControl != null) {
                    if (mCurrentControl.isOptionControl()) {
                        mWorkSheetFilterItem.filterType = 2;
                        mWorkSheetFilterItem.spliceType = 1;
                        if (mWorkSheetFilterItem.values == null) {
                            mWorkSheetFilterItem.values = new ArrayList<>();
                        }
                        if (taskProjectOption != null) {
                            if (mWorkSheetFilterItem.values.contains(taskProjectOption.key)) {
                                mWorkSheetFilterItem.values.remove(taskProjectOption.key);
                            } else {
                                mWorkSheetFilterItem.values.add(taskProjectOption.key);
                            }
                        }
                    } else if (mCurrentControl.mType == 29) {
                        mWorkSheetFilterItem.filterType = 24;
                        mWorkSheetFilterItem.spliceType = 1;
                        if (mWorkSheetFilterItem.values == null) {
                            mWorkSheetFilterItem.values = new ArrayList<>();
                        }
                        if (entity != null) {
                            if (mWorkSheetFilterItem.values.contains(entity.mRowId)) {
                                mWorkSheetFilterItem.values.remove(entity.mRowId);
                            } else {
                                mWorkSheetFilterItem.values.add(entity.mRowId);
                            }
                        }
                    }
                }
            } else {
                // In single-select, tapping the chosen value clears the list and tapping another
                // replaces it: [a] with b tapped gives [b], and [a] with a tapped gives []. After
                // any tap, even for other control types, the screen closes right away through the
                // back button.
                if (mCurrentControl != null) {
                    if (mCurrentControl.isOptionControl()) {
                        mWorkSheetFilterItem.filterType = 2;
                        mWorkSheetFilterItem.spliceType = 1;
                        if (mWorkSheetFilterItem.values == null) {
                            mWorkSheetFilterItem.values = new ArrayList<>();
                        }
                        if (taskProjectOption != null) {
                            if (mWorkSheetFilterItem.values.contains(taskProjectOption.key)) {
                                mWorkSheetFilterItem.values.clear();
                            } else {
                                mWorkSheetFilterItem.values.clear();
                                mWorkSheetFilterItem.values.add(taskProjectOption.key);
                            }
                        }
                    } else if (mCurrentControl.mType == 29) {
                        mWorkSheetFilterItem.filterType = 24;
                        mWorkSheetFilterItem.spliceType = 1;
                        if (mWorkSheetFilterItem.values == null) {
                            mWorkSheetFilterItem.values = new ArrayList<>();
                        }
                        if (entity != null) {
                            if (mWorkSheetFilterItem.values.contains(entity.mRowId)) {
                                mWorkSheetFilterItem.values.clear();
                            } else {
                                mWorkSheetFilterItem.values.clear();
                                mWorkSheetFilterItem.values.add(entity.mRowId);
                            }
                        }
                    }
                }
                // performClick goes through the click subscription set up below, so closing after
                // a choice takes the same path as a press on back.
                mIvBack.performClick();
            }
        });
        // Sends the edited filter item to the parent. If setParentFragment was never called, a
        // press on back does nothing.
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mParentFragment != null) {
                    mParentFragment.onBackPressed(mWorkSheetFilterItem);
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView has inflated the layout, and the unbinder is
        // kept so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the unbinder throws if it is called a second time.
        unbinder.unbind();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_quick_option_relevance_list;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Must be called before the user goes back, or the edited filter item is not delivered.
     */
    public void setParentFragment(QuickSearchContainerFragment fragment) {
        mParentFragment = fragment;
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
    }

    @Override
    public void setList(List<WorksheetRecordListEntity> list, WorkSheetFilterItem workSheetFilterItem) {
        // As in setView, only a page of exactly 20 records allows another request. The records are
        // appended to the item's relevanceList, which the adapter shares, and then the whole list
        // is redrawn; mIsLoading is reset only through setLoading.
        mHasMorePage = list != null && list.size() == 20;
        workSheetFilterItem.relevanceList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Called by the presenter around a page request; false allows the scroll listener to ask
        // for the next page.
        mIsLoading = isLoading;
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilterLists) {

    }
}
