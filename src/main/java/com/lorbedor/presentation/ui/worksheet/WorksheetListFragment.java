/*
 * Shows worksheets grouped under company sections in a sticky-header list, with an optional pinned
 * section at the top, and keeps that list in step with a presenter and with bus events. On refresh
 * the presenter is asked for companies and pinned sheets. Its answers come back through the
 * IWorksheetListView callbacks, which rewrite mWorkSheetCompanyDatas and redraw all sections.
 * Adapter clicks expand or fetch a company, open a worksheet, or show a pin menu at the last touch
 * point captured by the activity's dispatch listener. Search mode swaps in results and restores a
 * cached copy when search closes.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetsOfCompanyData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetStickyListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventExitWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromActivity;
import com.lorbedor.presentation.ui.worksheet.event.list.EventWorksheetSearchFromFragment;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridLayoutManager;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetListFragment extends BaseFragmentV2 implements IWorksheetListView {
    /**
     * These three views are package-visible because the view binder assigns them on bind and nulls
     * them on unbind.
     */
    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;
    CommonEmptyLayout mEmptyLayout;

    /**
     * Filled by the Dagger component in initInjector; bindPresenter hands it to the base class.
     */
    @Inject
    IWorksheetListPresenter mPresenter;

    private WorksheetStickyListAdapter mAdapter;

    /**
     * Company id given to the synthetic pinned section; showLongClickMenu compares against it to
     * offer only unpinning inside that section.
     */
    private final String TOP_COMPANY_ID = "topCompany";

    /**
     * The list the adapter is built on. It is filled in place with clear and addAll, so the object
     * passed to the adapter in setView stays the one being filled. Outside search mode,
     * companyClick treats the adapter's company position as one more than the index here.
     */
    private ArrayList<WorkSheetsOfCompanyData> mWorkSheetCompanyDatas;

    /**
     * Snapshot of the list taken when search starts, put back by onSearchClose.
     */
    private ArrayList<WorkSheetsOfCompanyData> mCacheWorkSheetCompanyDatas;
    /**
     * Pinned worksheets with the newest pin first; once a pinned section exists, its mWorkSheets
     * is this same list object.
     */
    private ArrayList<WorkSheet> mTopDataList;

    private boolean mIsSearchMode = false;

    private FloatMenu mFloatMenu;

    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to place the float menu.
     */
    private Point mPoint;

    /**
     * Section and row of the last opened worksheet, read back by onWorksheetNameUpdate.
     */
    private int mParentPos, mChildPos;

    public WorksheetListFragment() {
        mWorkSheetCompanyDatas = new ArrayList<>();
        mCacheWorkSheetCompanyDatas = new ArrayList<>();
        mTopDataList = new ArrayList<>();
        mPoint = new Point();
    }

    @Override
    protected void initInjector() {
        // Injection comes first so mPresenter exists before anything uses it; the bus registration
        // here is paired with the unregister in onDestroy.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered before the lists are nulled, so no bus event reaches the handlers below,
        // which iterate mWorkSheetCompanyDatas.
        MDEventBus.getBus().unregister(this);
        mWorkSheetCompanyDatas.clear();
        mCacheWorkSheetCompanyDatas.clear();
        mTopDataList.clear();
        mTopDataList = null;
        mCacheWorkSheetCompanyDatas = null;
        mWorkSheetCompanyDatas = null;
        mFloatMenu = null;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_list;
    }

    @Override
    protected void setView() {

        // Each pull-to-refresh gesture reloads both the companies and the pinned sheets through
        // initData.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorksheetListFragment.this.initData();
            }
        });

        // A span count of 1 gives a single-column list with sticky company headers.
        mRecyclerView.setLayoutManager(new StickyHeaderGridLayoutManager(1));
        mRecyclerView.setItemAnimator(null);
        mAdapter = new WorksheetStickyListAdapter(getContext(), mWorkSheetCompanyDatas, mIsSearchMode);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setClickListener(new WorksheetStickyListAdapter.WorksheetClickListener() {
            @Override
            public void companyClick(int org) {

                // Tapping org 0 outside search enters search mode, snapshots the current list for
                // onSearchClose, and posts a bus event so the search UI can open.
                if (!mIsSearchMode && org == 0) {

                    //跳转到搜索页面
                    mIsSearchMode = true;
                    mAdapter.setInSearch(mIsSearchMode);
                    mCacheWorkSheetCompanyDatas.clear();
                    mCacheWorkSheetCompanyDatas.addAll(mWorkSheetCompanyDatas);

                    MDEventBus.getBus().post(new EventWorksheetSearchFromFragment());
                    return;
                }

                // outside search mode, position 0 is the search entry
                WorkSheetsOfCompanyData companyData;
                // For example, outside search a tap on org 3 reads index 2; in search mode org is
                // used as the index directly.
                if (mIsSearchMode) {
                    companyData = mWorkSheetCompanyDatas.get(org);
                } else {
                    companyData = mWorkSheetCompanyDatas.get(org - 1);
                }
                boolean isExpand;
                // A loaded company just toggles open or closed. An unloaded one is marked loading,
                // counted as expanded, redrawn, and then has its sheets requested from the
                // presenter.
                if (companyData.isLoadedData) {
                    companyData.isExpanded = !companyData.isExpanded;
                    isExpand = companyData.isExpanded;
                    mAdapter.notifyAllSectionsDataSetChanged();
                } else {
                    companyData.isLoading = true;
                    isExpand = true;
                    mAdapter.notifyAllSectionsDataSetChanged();
                    mPresenter.getWorksheetByCompanyId(companyData);
                }

                // The open state is saved per company under a key such as
                // company_project_expand_prefixc1 for company id c1; the pinned section is not
                // saved.
                if (!companyData.isTop) {
                    util().preferenceManager().uPut("company_project_expand_prefix" + companyData.getCompanyId(), isExpand);
                }
            }

            @Override
            public void worksheetClick(int org, int index) {

                // Stored so onWorksheetNameUpdate can find this sheet again when a rename event
                // arrives.
                mParentPos = org;
                mChildPos = index;

                Bundler.workSheetRecordHistoryListActivity(WorkSheetModuleActivity.class, "")
                        .mWorksheetId(mWorkSheetCompanyDatas.get(org).mWorkSheets.get(index).id)
                        .start(getActivity());

            }

            @Override
            public void emptyWorksheetClick(int org, int index) {

                WorkSheetsOfCompanyData companyData;
                if (mIsSearchMode) {
                    companyData = mWorkSheetCompanyDatas.get(org);
                } else {
                    companyData = mWorkSheetCompanyDatas.get(org - 1);
                }

                // Adding a sheet happens only when the company reports itself enabled; otherwise
                // the tap does nothing.
                if (companyData.mCompany.isEnabled()) {
                    Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class, null)
                            .mProjectId(companyData.mCompany.companyId)
                            .mProjectName(companyData.mCompany.getCompanyName())
                            .start(getActivity());
                }

            }

            @Override
            public void worksheetLongClick(View view, final int org, final int index) {
                // Pinning is not offered on search results.
                if (mIsSearchMode) return;
                showLongClickMenu(view, org, index);
            }
        });

        mFloatMenu = new FloatMenu(getContext());
        mFloatMenu.inflate(R.menu.menu_work_sheet_pop);
    }

    /**
     * Hands the touch listener to the host activity; the host must be a WorkSheetModuleActivity or
     * the cast throws ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((WorkSheetModuleActivity) activity).setDispatchListener(mDispatchListener);
    }

    /**
     * Receives touch events from the activity. Each ACTION_DOWN records its raw position for the
     * pin menu. A down while the menu is showing dismisses it and returns 1; every other case
     * returns -1.
     */
    public IFragmentDispatchListener mDispatchListener = new IFragmentDispatchListener() {
        @Override
        public int dispatchTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                //获取X,Y 坐标
                mPoint.x = (int) ev.getRawX();
                mPoint.y = (int) ev.getRawY();

                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                    return 1;
                }
            }
            return -1;
        }
    };

    private void showLongClickMenu(View view, final int org, final int index) {

        final WorkSheetsOfCompanyData data = mWorkSheetCompanyDatas.get(org);

        final WorkSheet workSheet = data.mWorkSheets.get(index);

        // Inside the pinned section only Cancel pin shows. Elsewhere the sheet's id is searched
        // for in mTopDataList: Cancel pin shows if it is found and Pin if it is not. When nothing
        // is pinned, only Pin shows.
        if (TextUtils.equals(data.mCompany.companyId, TOP_COMPANY_ID)) {//已经是顶端
            mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(true);
            mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(false);
        } else if (mTopDataList != null && !mTopDataList.isEmpty()) {

            boolean hasTopWorksheet = false;
            for (WorkSheet topWorkSheet : mTopDataList) {
                if (TextUtils.equals(topWorkSheet.id, workSheet.id)) {
                    hasTopWorksheet = true;
                    break;
                }
            }

            if (hasTopWorksheet) {
                mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(true);
                mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(false);
            } else {
                mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(false);
                mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(true);
            }
        } else {//无置顶数据
            mFloatMenu.getMenu().findItem(R.id.pop_menu_cancel_top).setVisible(false);
            mFloatMenu.getMenu().findItem(R.id.pop_menu_top).setVisible(true);
        }

        // The listener is replaced on every long press so that it acts on this press's worksheet.
        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.pop_menu_top: //置顶
                        mPresenter.editWorksheetTop(workSheet, true);
                        break;
                    case R.id.pop_menu_cancel_top: //取消置顶
                        mPresenter.editWorksheetTop(workSheet, false);
                        break;
                }

                return false;
            }
        });

        // Shown at the last recorded ACTION_DOWN point rather than at the view's own position.
        if (mFloatMenu.getMenu().hasVisibleItems()) {
            mFloatMenu.show(view, mPoint.x, mPoint.y);
        }
    }

    @Override
    public void renderWorkSheetTopResult(WorkSheet workSheet, boolean isTop) {
        final WorkSheet changedTopWorkSheet = workSheet.clone();

        // Unpinning removes the first entry with the same id; pinning puts the clone at the front,
        // so the newest pin is listed first.
        if (!isTop) {

            changedTopWorkSheet.isTop = false;
            //在置顶列表中删掉指定的工作表
            for (WorkSheet cacheWorkSheet : mTopDataList) {
                if (cacheWorkSheet.id.equals(changedTopWorkSheet.id)) {
                    mTopDataList.remove(cacheWorkSheet);
                    break;
                }
            }
        } else {

            changedTopWorkSheet.isTop = true;
            mTopDataList.add(0, changedTopWorkSheet);
        }

        // Three outcomes. If no pins are left, the pinned section is removed. If a pinned section
        // exists, it is pointed at mTopDataList, and after a pin the list scrolls to the top. If
        // there is no pinned section yet, loadTopWorkSheets builds one.
        if (mTopDataList == null || mTopDataList.isEmpty()) {

            for (WorkSheetsOfCompanyData companyData : mWorkSheetCompanyDatas) {
                if (companyData.isTop) {
                    // The break right after remove stops the for-each from advancing over the
                    // changed list, which would throw ConcurrentModificationException.
                    mWorkSheetCompanyDatas.remove(companyData);
                    break;
                }
            }
            mAdapter.notifyAllSectionsDataSetChanged();
        } else {

            for (WorkSheetsOfCompanyData companyData : mWorkSheetCompanyDatas) {
                if (companyData.isTop) {

                    companyData.mWorkSheets = mTopDataList;
                    mAdapter.notifyAllSectionsDataSetChanged();

                    if (changedTopWorkSheet.isTop){
                        mRecyclerView.scrollToPosition(0);
                    }

                    return;
                }
            }

            loadTopWorkSheets(mTopDataList);
        }
    }

    @Override
    public void showEmpty() {
        // Swaps the refresh area for the empty layout; loadSearchDataList and onSearchClose swap
        // them back.
        if (mEmptyLayout.getVisibility() != View.VISIBLE) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initData() {
        mPresenter.getCompanys();
        mPresenter.getTopWorksheets();
    }

    @Override
    public void loadCompanyWorkSheetData(ArrayList<WorkSheetsOfCompanyData> result) {

        // Replaces the whole list in place, including any pinned section.
        mWorkSheetCompanyDatas.clear();
        mWorkSheetCompanyDatas.addAll(result);

        mAdapter.notifyAllSectionsDataSetChanged();
    }

    @Override
    public void refreshAdapter(WorkSheetsOfCompanyData resultData) {

        // Only the first section with the same company id is replaced, and at its old index, so
        // section order is kept.
        for (WorkSheetsOfCompanyData data : mWorkSheetCompanyDatas) {
            if (TextUtils.equals(data.mCompany.companyId, resultData.mCompany.companyId)) {
                //替换数据
                int index = mWorkSheetCompanyDatas.indexOf(data);
                mWorkSheetCompanyDatas.remove(index);
                mWorkSheetCompanyDatas.add(index, resultData);
                mAdapter.notifyAllSectionsDataSetChanged();
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_add_worksheet) {
            Bundler.addWorkSheetActivity(WorksheetListFragment.class, null).start(getActivity());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadTopWorkSheets(ArrayList<WorkSheet> workSheets) {

        // A null or empty list leaves any existing pinned section and mTopDataList unchanged.
        if (workSheets == null || workSheets.isEmpty()) {
            return;
        }

        // From here mTopDataList and the pinned section share this list object, so later edits to
        // one show in the other.
        mTopDataList = workSheets;

        //移除旧的置顶数据
        for (WorkSheetsOfCompanyData item : mWorkSheetCompanyDatas) {
            if (item.isTop) {
                mWorkSheetCompanyDatas.remove(item);
                break;
            }
        }

        // The pinned section is a synthetic company with id TOP_COMPANY_ID placed at index 0. It
        // is already expanded and loaded, so companyClick toggles it instead of fetching.
        WorkSheetsOfCompanyData myData = new WorkSheetsOfCompanyData();
        Company company = new Company();
        company.companyId = TOP_COMPANY_ID;
        myData.isTop = true;
        myData.isExpanded = true;
        myData.isLoadedData = true;
        myData.mCompany = company;
        myData.mWorkSheets = workSheets;
        mWorkSheetCompanyDatas.add(0, myData);
        mAdapter.notifyAllSectionsDataSetChanged();
    }

    @Override
    public void loadSearchDataList(ArrayList<WorkSheetsOfCompanyData> results) {

        // Results may arrive after showEmpty hid the list, so the list is made visible again
        // first.
        if (mRefreshLayout.getVisibility() != View.VISIBLE) {
            mRefreshLayout.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }

        mWorkSheetCompanyDatas.clear();
        mWorkSheetCompanyDatas.addAll(results);

        mAdapter.notifyAllSectionsDataSetChanged();
    }

    private void showEmptyLayout() {
        if (mRecyclerView.getVisibility() != View.GONE) {
            mRecyclerView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void eventChangeCharge(EventChangerCharge eventChangerCharge) {

        boolean isHasValue = false;
        // Only the inner loop breaks, so the new charge contact is set in every section that holds
        // the sheet. The adapter is notified only if something matched.
        for (WorkSheetsOfCompanyData item : mWorkSheetCompanyDatas) {
            if (item.mWorkSheets == null || item.mWorkSheets.isEmpty()) continue;
            for (WorkSheet worksheet : item.mWorkSheets) {
                if (TextUtils.equals(worksheet.id, eventChangerCharge.mWorksheetId)) {
                    worksheet.mChargeAccount = eventChangerCharge.mNewChargerContact;
                    isHasValue = true;
                    break;
                }
            }
        }

        if (isHasValue) {
            mAdapter.notifyAllSectionsDataSetChanged();
        }

    }

    @Subscribe
    public void onEventCreateWorksheetSuccess(EventCreateWorksheetSuccess event) {

        // Only the first company with a matching id is touched. If it is expanded, the new sheet
        // goes to the front. If it is collapsed but loaded with sheets, it is expanded, the sheet
        // is added, and the open state is saved. Otherwise it is expanded, marked loading, and
        // requested from the presenter, and the open state is saved.
        if (event != null) {

            for (WorkSheetsOfCompanyData companyData : mWorkSheetCompanyDatas) {
                if (companyData.getCompanyId().equals(event.companyId)) {
                    if (companyData.isExpanded) {
                        WorkSheet workSheet = new WorkSheet(event.workSheetName, event.workSheetId, event.companyId, companyData.mCompany.getCompanyName(), false);
                        workSheet.mChargeAccount = event.mContact;
                        companyData.mWorkSheets.add(0, workSheet);
                        mAdapter.notifyAllSectionsDataSetChanged();
                    } else if (companyData.isLoadedData && companyData.mWorkSheets != null && !companyData.mWorkSheets.isEmpty()) {
                        companyData.isExpanded = true;
                        WorkSheet workSheet = new WorkSheet(event.workSheetName, event.workSheetId, event.companyId, companyData.mCompany.getCompanyName(), false);
                        workSheet.mChargeAccount = event.mContact;
                        companyData.mWorkSheets.add(0, workSheet);
                        mAdapter.notifyAllSectionsDataSetChanged();
                        util().preferenceManager().uPut("company_project_expand_prefix" + companyData.getCompanyId(), true);
                    } else {
                        companyData.isExpanded = true;
                        companyData.isLoading = true;
                        mAdapter.notifyAllSectionsDataSetChanged();
                        mPresenter.getWorksheetByCompanyId(companyData);
                        util().preferenceManager().uPut("company_project_expand_prefix" + companyData.getCompanyId(), true);
                    }
                    return;
                }
            }

        }
    }

    @Subscribe
    public void eventDeleteWorksheet(EventDeleteWorksheet deleteWorksheet) {

        // Every section is scanned and its first matching sheet removed; the break after remove
        // keeps the for-each from touching the changed list.
        for (WorkSheetsOfCompanyData companyData : mWorkSheetCompanyDatas) {

            if (companyData.mWorkSheets == null) {
                continue;
            }

            for (WorkSheet worksheet : companyData.mWorkSheets) {
                if (TextUtils.equals(worksheet.id, deleteWorksheet.mWorksheetId)) {
                    int index = companyData.mWorkSheets.indexOf(worksheet);
                    companyData.mWorkSheets.remove(index);
                    mAdapter.notifyAllSectionsDataSetChanged();
                    break;
                }
            }

        }

    }

    @Subscribe
    public void eventExitWorksheet(EventExitWorksheet exitWorksheet) {
        // Removes the sheet by id from each section, exactly as eventDeleteWorksheet does.
        for (WorkSheetsOfCompanyData companyData : mWorkSheetCompanyDatas) {

            if (companyData.mWorkSheets == null) {
                continue;
            }

            for (WorkSheet worksheet : companyData.mWorkSheets) {
                if (TextUtils.equals(worksheet.id, exitWorksheet.mWorksheetId)) {
                    int index = companyData.mWorkSheets.indexOf(worksheet);
                    companyData.mWorkSheets.remove(index);
                    mAdapter.notifyAllSectionsDataSetChanged();
                    break;
                }
            }

        }
    }

    public void onShowSearch() {
    }

    /**
     * Puts back the snapshot taken when search began and turns search mode off on the adapter.
     * mIsSearchMode is false again, so companyClick goes back to its position offset.
     */
    public void onSearchClose() {

        if (mEmptyLayout.getVisibility() == View.VISIBLE){
            mEmptyLayout.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }

        mIsSearchMode = false;
        mWorkSheetCompanyDatas.clear();
        mWorkSheetCompanyDatas.addAll(mCacheWorkSheetCompanyDatas);
        mAdapter.setInSearch(mIsSearchMode);
    }

    @Subscribe
    public void eventSearch(EventWorksheetSearchFromActivity event) {

        // mHideSeach closes search; otherwise the search text goes to the presenter.
        if (event.mHideSeach) {
            onSearchClose();
        } else {
            mPresenter.searchWorksheets(event.mSearchValue);
        }
    }

    @Subscribe
    public void onWorksheetNameUpdate(EventWorksheetNameUpdate eventWorksheetNameUpdate) {

        // Relies on mParentPos and mChildPos from the last worksheetClick. The name changes only
        // if the sheet at that slot still has the event's id, and both positions must still be in
        // range for the current list.
        if (mWorkSheetCompanyDatas.get(mParentPos).mWorkSheets.get(mChildPos).id.equals(eventWorksheetNameUpdate.workSheetId)) {

            mWorkSheetCompanyDatas.get(mParentPos).mWorkSheets.get(mChildPos).name = eventWorksheetNameUpdate.name;
            mAdapter.notifyAllSectionsDataSetChanged();
        }

    }
}
