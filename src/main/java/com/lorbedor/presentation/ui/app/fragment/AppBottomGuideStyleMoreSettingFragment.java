/*
 * Shows an app's sections and worksheets as a list, lets admins choose whether hidden worksheets
 * appear, lets them hide or show single worksheets, and supports pull to refresh. The injected
 * presenter fetches app data and runs the updates, then calls back through renderAppDetailData,
 * updateAppWorksheetStatusSuccess, changeHideState and hideRefresh. setView builds the adapter,
 * and handleShowHideWorksheetDatas then decides which list the adapter really shows. That list is
 * stored in mCurrentDataList so that click callbacks can map adapter positions back to sections.
 * mAppDetailData must be set before setView runs, because nearly every method dereferences it.
 * Event bus posts keep other screens showing the same app in step.
 */
package com.lorbedor.presentation.ui.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cocosw.bottomsheet.BottomSheet;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.app.adapter.AppSectionsAdapter;
import com.lorbedor.presentation.ui.app.event.EventAppWorksheetShowHide;
import com.lorbedor.presentation.ui.app.event.EventNeedCheckShowTabChangeDialog;
import com.lorbedor.presentation.ui.app.event.EventSetCustomAppGuideStyle;
import com.lorbedor.presentation.ui.app.event.EventUpdateWorkSheetShowhideStatus;
import com.lorbedor.presentation.ui.app.presenter.IAppBottomGuideStyleMoreSettingPresenter;
import com.lorbedor.presentation.ui.app.view.IAppBottomGuideStyleMoreSettingView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class AppBottomGuideStyleMoreSettingFragment extends LazyBaseNoShdowFragment implements IAppBottomGuideStyleMoreSettingView {

    RecyclerView mRecyclerView;
    /**
     * The Parser in AppBottomGuideStyleMoreSettingFragmentBundler writes this from the arguments
     * key, and renderAppDetailData replaces it after every fetch; all filtering reads from it.
     */
    AppDetailData mAppDetailData;
    @Inject
    IAppBottomGuideStyleMoreSettingPresenter mPresenter;
    private AppSectionsAdapter mListAdapter;
    SwitchButton mSwShowWorksheetHided;
    LinearLayout mLlShowHideConfig;
    RefreshLayout mRefreshLayout;
    /**
     * Rebuilt from scratch on every filtering pass, it holds section copies made by
     * AppSection.getNewAppSection that contain only the worksheets which passed the filter.
     */
    private ArrayList<AppSection> mHidedWorksheetSections;
    /**
     * The list last handed to the adapter, either the raw appSections or the filtered copies;
     * click handlers index it with adapter positions, so it must change whenever the adapter's
     * data does.
     */
    private ArrayList<AppSection> mCurrentDataList;
    Unbinder unbinder;

    @Override
    protected void initLazyData() {
    }

    @Override
    protected void initInjector() {
        // Fills the argument-backed fields, then builds a component on the application component
        // to set the @Inject presenter.
        Bundler.inject(this);
        DaggerAPKComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bottom_guide_more_seting;
    }

    @Override
    protected void setView() {
        refreshShowHideSwShow();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before handleShowHideWorksheetDatas runs, because setDataList
        // skips the adapter when it is null and the filtered list would never be shown.
        mListAdapter = new AppSectionsAdapter(mAppDetailData.appSections);
        mListAdapter.setOnWorkSheetClickListener(mOnWorkSheetClickListener);
        mRecyclerView.setAdapter(mListAdapter);
        handleShowHideWorksheetDatas();
        // Listeners are attached only after the first setChecked in handleShowHideWorksheetDatas,
        // so that first sync does not fire the switch listener.
        initClick();
    }

    /**
     * Scans only the worksheets directly under each top-level section and stops at the first one
     * with status 2 or 4; null or empty data gives false.
     */
    private boolean hasHideWorkSheet() {
        if (mAppDetailData != null && mAppDetailData.appSections != null && mAppDetailData.appSections.size() > 0) {
            for (AppSection appSection : mAppDetailData.appSections) {
                for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                    if (appWorkSheet.status == 2 || appWorkSheet.status == 4) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void initClick() {
        mSwShowWorksheetHided.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Older private deployments keep the switch state locally, newer ones on the server
                if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.6.0")) {
                    // The key joins a fixed prefix with appId, so each app keeps its own switch
                    // value.
                    util().preferenceManager().put("Show_worksheet_hided" + mAppDetailData.appId, isChecked);
                    handleShowHideWorksheetDatas();
                    // The event is tagged with this class so that onEventAppWorksheetShowHide
                    // ignores it, because filtering has already been redone just above.
                    MDEventBus.getBus().post(new EventAppWorksheetShowHide(AppBottomGuideStyleMoreSettingFragment.class, mAppDetailData.appId));
                } else {
                    // On this path the list is not filtered here; the presenter's result comes
                    // back through changeHideState, which fetches again.
                    mPresenter.updateHideState(mAppDetailData, isChecked);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The fresh data arrives through renderAppDetailData, and the spinner is stopped
                // through hideRefresh.
                mPresenter.getAppInfo(mAppDetailData.appId);
            }
        });
    }

    @Subscribe
    public void onEventAppWorksheetShowHide(EventAppWorksheetShowHide eventAppWorksheetShowHide) {
        // Ignores every event whose sender is this class, including those from other instances of
        // it, and then reacts only to events for the app shown here.
        if (eventAppWorksheetShowHide.mClass.equals(AppBottomGuideStyleMoreSettingFragment.class)) {
            return;
        }
        if (eventAppWorksheetShowHide.mAppId.equals(mAppDetailData.appId)) {
            handleShowHideWorksheetDatas();
        }
    }

    /**
     * Called for entries of page type 2. Entries with status 1 or 3 are kept, and each child
     * section whose appSectionId equals the entry's workSheetId is copied, filtered and attached
     * to the new section. For example, take a kept entry with workSheetId g1 and a child section
     * g1 holding worksheets with status 1, 2 and 3: an admin keeps 1 and 3. Entries with any other
     * status are dropped together with their children.
     */
    private void handleGroupAndChild(AppSection newAppSection, AppSection appSection, AppWorkSheet appWorkSheet) {
        if (appWorkSheet.status == 1 || appWorkSheet.status == 3) {
            newAppSection.mAppWorkSheets.add(appWorkSheet);
            for (AppSection appSection2 : appSection.childAppSections) {
                if (appSection2.appSectionId.equals(appWorkSheet.workSheetId)) {
                    AppSection newAppSection1 = AppSection.getNewAppSection(appSection2);
                    for (AppWorkSheet appWorkSheet1 : appSection2.mAppWorkSheets) {
                        // Admins keep status 1 children directly; all other children go through
                        // the shared status and mNavigateHide rule.
                        if (isAdminOrOwner() && appWorkSheet1.status == 1) {
                            newAppSection1.mAppWorkSheets.add(appWorkSheet1);
                        } else {
                            handleWorkSheetAndChild(newAppSection1, appWorkSheet1);
                        }
                    }
                    newAppSection.childAppSections.add(newAppSection1);
                }
            }
        }
    }

    /**
     * Keeps only status 1 or 3. Non-admins also lose any worksheet whose mNavigateHide is set,
     * while admins keep those.
     */
    private void handleWorkSheetAndChild(AppSection newAppSection, AppWorkSheet appWorkSheet1) {
        if (isAdminOrOwner()) {
            if (appWorkSheet1.status == 1 || appWorkSheet1.status == 3) {
                newAppSection.mAppWorkSheets.add(appWorkSheet1);
            }
        } else {
            if ((appWorkSheet1.status == 1 || appWorkSheet1.status == 3) && !appWorkSheet1.mNavigateHide) {
                newAppSection.mAppWorkSheets.add(appWorkSheet1);
            }
        }
    }

    /**
     * There are three outcomes. An admin on an unlocked app with the switch on sees the raw
     * sections. An admin on an unlocked app with the switch off sees filtered copies. Everyone
     * else, including admins of locked apps, sees filtered copies with top-level mNavigateHide
     * entries removed first.
     */
    private void handleShowHideWorksheetDatas() {
        if (isAdminOrOwner() && !mAppDetailData.isLock) {
            boolean isShowWorksheetHided;
            if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getContext(), "5.6.0")) {
                // If the preference was never written it defaults to true, so hidden worksheets
                // are shown.
                isShowWorksheetHided = util().preferenceManager().get("Show_worksheet_hided" + mAppDetailData.appId, true);
            } else {
                isShowWorksheetHided = mAppDetailData.mViewHideNavi;
            }
            // Keeps the switch matching the value that was actually used for filtering.
            mSwShowWorksheetHided.setChecked(isShowWorksheetHided);
            if (isShowWorksheetHided) {
                // The model list is shown as it is, so toggling isListShrink later changes the
                // sections inside mAppDetailData.
                setDataList(mAppDetailData.appSections);
            } else {
                mHidedWorksheetSections = new ArrayList<>();
                if (mAppDetailData.appSections != null) {
                    for (AppSection appSection : mAppDetailData.appSections) {
                        AppSection newAppSection = AppSection.getNewAppSection(appSection);
                        for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                            if (appWorkSheet.mPageType == 2) {
                                handleGroupAndChild(newAppSection, appSection, appWorkSheet);
                            } else {
                                handleWorkSheetAndChild(newAppSection, appWorkSheet);
                            }
                        }
                        // Each section copy is added even when none of its worksheets survive, so
                        // section positions stay the same as in appSections.
                        mHidedWorksheetSections.add(newAppSection);
                    }
                }
                setDataList(mHidedWorksheetSections);
            }
        } else {
            mHidedWorksheetSections = new ArrayList<>();
            if (mAppDetailData.appSections != null) {
                for (AppSection appSection : mAppDetailData.appSections) {
                    AppSection newAppSection = AppSection.getNewAppSection(appSection);
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (!appWorkSheet.mNavigateHide) {
                            if (appWorkSheet.mPageType == 2) {
                                handleGroupAndChild(newAppSection, appSection, appWorkSheet);
                            } else {
                                handleWorkSheetAndChild(newAppSection, appWorkSheet);
                            }
                        }
                    }
                    mHidedWorksheetSections.add(newAppSection);
                }
            }
            setDataList(mHidedWorksheetSections);
        }
    }

    private void setDataList(ArrayList<AppSection> appSections) {
        mCurrentDataList = appSections;
        // mCurrentDataList keeps the null, but the adapter gets an empty list instead.
        if (appSections == null) {
            appSections = new ArrayList<>();
        }
        if (mListAdapter != null) {
            mListAdapter.setDataList(appSections);
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Brings item n into view based on where it sits relative to the visible window. If it is at
     * or above the first visible item, it jumps there. If it is inside the window, getChildAt(n -
     * firstItem) finds its view and the list scrolls by that view's top. For example, with first 3
     * and n 5, the child index is 2, and a top of 240 means scrolling 240 px to put it at the top.
     */
    private void recyclerviewMoveToPosition(int n) {
        int firstItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            View child = mRecyclerView.getChildAt(n - firstItem);
            int y = child.getTop();
            mRecyclerView.smoothScrollBy(0, y);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener = new AppSectionsAdapter.OnWorkSheetClickListener() {
        @Override
        public void onExpendClick(final int position) {
            if (mAppDetailData == null) {
                return;
            }
            // Flips the flag on the same position in mCurrentDataList, which relies on adapter
            // positions matching that list.
            mCurrentDataList.get(position).isListShrink = !mCurrentDataList.get(position).isListShrink;
            mListAdapter.notifyDataSetChanged();
            if (!mCurrentDataList.get(position).isListShrink) {
                // Posting waits for the layout pass that notifyDataSetChanged triggers, so the
                // visible positions are current; scrolling happens only on expand.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerviewMoveToPosition(position);
                    }
                });
            }
        }

        @Override
        public void onWorkSheetClick(int position, int childPosition, AppWorkSheet appWorkSheet) {
            if (getActivity() instanceof AppDetailActivity) {
                // Inside AppDetailActivity nothing opens when the activity reports this worksheet
                // as its current click target; anywhere else it always opens.
                if (!((AppDetailActivity) getActivity()).isCurrentClickInFragment(appWorkSheet)) {
                    if (appWorkSheet.mPageType == 0) {
                        // Page type 0 opens the worksheet view with the section id taken from
                        // mCurrentDataList; page type 1 opens a custom page; other types do
                        // nothing.
                        Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, mCurrentDataList.get(position).appSectionId).start(getActivity());
                    } else if (appWorkSheet.mPageType == 1) {
                        Bundler.customPageActivity(appWorkSheet).start(getActivity());
                    }
                }
            } else {
                if (appWorkSheet.mPageType == 0) {
                    Bundler.newWorkSheetViewTabActivity(mAppDetailData.appId, appWorkSheet, mCurrentDataList.get(position).appSectionId).start(getActivity());
                } else if (appWorkSheet.mPageType == 1) {
                    Bundler.customPageActivity(appWorkSheet).start(getActivity());
                }
            }
        }

        @Override
        public void onWorkSheetLongClick(int position, int childPosition, final AppWorkSheet appWorkSheet, AppSection appSection) {
            if (isAdminOrOwner()) {
                if (!mAppDetailData.isLock) {
                    // Status 1 or 3 offers hiding and any other status offers showing; the string
                    // resource id also serves as the menu item id that the switch below matches.
                    int rightText = (appWorkSheet.status == 1 || appWorkSheet.status == 3) ? R.string.hide_worksheet : R.string.show_worksheet;
                    int rightIcon = (appWorkSheet.status == 1 || appWorkSheet.status == 3) ? R.drawable.ic_eye_closed_gray : R.drawable.ic_eye_open_gray;
                    int rightMenuText = (appWorkSheet.status == 1 || appWorkSheet.status == 3) ? R.string.hide_worksheet : R.string.show_worksheet;
                    BottomSheet.Builder builder = new BottomSheet.Builder(getActivity())
                            .title(appWorkSheet.workSheetName)
                            .sheet(rightText, rightIcon, rightMenuText);
                    builder.listener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.string.hide_worksheet://隐藏此工作表
                                    // Both menu choices make the same call and pass the worksheet
                                    // itself, so the presenter decides the direction of the
                                    // change.
                                    mPresenter.updateWorkSheetStatus(mAppDetailData.appId, appWorkSheet);
                                    break;
                                case R.string.show_worksheet://显示此工作表
                                    mPresenter.updateWorkSheetStatus(mAppDetailData.appId, appWorkSheet);
                                    break;
                            }
                            return false;
                        }
                    }).show();
                }
            }
        }
    };

    private boolean isAdminOrOwner() {
        // Treats permissionType 100 or 200 as admin or owner; mAppDetailData must not be null.
        return (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the four view fields through the matching ViewBinder; the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields; a second unbind on the same Unbinder throws.
        unbinder.unbind();
    }

    @Override
    public void updateAppWorksheetStatusSuccess(AppWorkSheet appWorkSheet) {
        // The message is chosen from the status the worksheet has after the update.
        if (appWorkSheet.status == 1 || appWorkSheet.status == 3) {
            showMsg(R.string.show_worksheet_success);
        } else if (appWorkSheet.status == 2 || appWorkSheet.status == 4) {
            showMsg(R.string.hide_worksheet_success);
        }
        // Redraws without filtering again; the list is only filtered again when new app data
        // arrives.
        MDEventBus.getBus().post(new EventUpdateWorkSheetShowhideStatus(mCurrentDataList, mAppDetailData.appId));
        mListAdapter.notifyDataSetChanged();
        refreshShowHideSwShow();
    }

    @Override
    public void renderAppDetailData(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
        // A show mode other than 2 is passed on through the event and the list is left as it is;
        // mode 2 filters again here and asks for the tab-change check.
        if (appDetailData != null && appDetailData.mShowMode != 2) {
            MDEventBus.getBus().post(new EventSetCustomAppGuideStyle(mAppDetailData.appId, mAppDetailData.mShowMode, mAppDetailData));
        } else {
            handleShowHideWorksheetDatas();
            refreshShowHideSwShow();
            MDEventBus.getBus().post(new EventNeedCheckShowTabChangeDialog(appDetailData));
        }
    }

    @Override
    public void hideRefresh() {
        // After onDestroyView mRefreshLayout is null, so the check also covers late callbacks.
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            mRefreshLayout.postRefreshing(false);
        }
    }

    @Override
    public void changeHideState(boolean showHidedWorksheet) {
        // The argument is not used; fetching again makes renderAppDetailData filter with the
        // server's mViewHideNavi.
        mPresenter.getAppInfo(mAppDetailData.appId);
    }

    private void refreshShowHideSwShow() {
    }

    /**
     * Lets outside callers reload through the same path as pull to refresh.
     */
    public void refreshData() {
        mPresenter.getAppInfo(mAppDetailData.appId);
    }


    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base class.
        return mPresenter;
    }
}
