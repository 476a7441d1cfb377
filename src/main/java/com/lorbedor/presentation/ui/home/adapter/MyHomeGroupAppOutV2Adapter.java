/*
 * Builds a home screen RecyclerView whose rows come from a HomeAppsOutDataV2 plus lists and flags
 * the adapter holds. getItemCount and getItemViewType each walk the same ordered run of optional
 * sections, and onBindViewHolder walks it a third time to turn a row position into an index within
 * its section. The walk takes one of two layouts, chosen by
 * OemTypeEnumBiz.isPrivateAndVersionLowVersion with the "5.2.0" threshold: workbench rows first,
 * or a plain app list. Each section's condition must stay the same across all three walks, or
 * positions map to the wrong data. setData supplies the data the row methods read, and several
 * setters only take effect on the next refresh.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.apk.SortItem;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeAppGroupTabViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeGroupAppOutV2ViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeWorkBenchCollectedChartViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeWorkBenchToDoViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.MyHomeWorkBenchViewHolder;
import com.lorbedor.presentation.ui.home.viewholder.NewMyHomeAppEmptyViewHolder2;

import java.util.ArrayList;
import java.util.List;

public class MyHomeGroupAppOutV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and dispatched on in onCreateViewHolder and
     * onBindViewHolder, so each value must stay distinct.
     */
    public static final int TYPE_MARKED_APP = 1;
    public static final int TYPE_ALL_APPS = 2;
    public static final int TYPE_ALONE = 3;
    public static final int TYPE_EXTERNAL_APP = 4;
    public static final int TYPE_MARKED_GROUP = 6;
    public static final int TYPE_RECENT = 7;
    public static final int TYPE_PROJECT_APP = 8;
    public static final int TYPE_PROCESS_TODO = 9;
    public static final int TYPE_BANNER = 10;
    public static final int TYPE_RECORD_COLLECTION = 11;
    public static final int TYPE_APP_COLLECTION = 12;
    public static final int TYPE_APP_Recent = 13;
    public static final int TYPE_COLLECTED_CHART = 14;
    public static final int TYPE_GROUP_TAB_INTO = 100;
    public static final int TYPE_EMPTY = 101;
    private Context mContext;
    /**
     * Read only when onCreateViewHolder builds a group holder, so a change reaches only holders
     * created after it.
     */
    private boolean mIsExternalExpend;
    /**
     * Adds one empty row, placed after the workbench rows in the workbench layout and first in the
     * low-version layout.
     */
    private boolean mHasEmpty;
    /**
     * Adds the external-apps row after all group rows in either layout.
     */
    private boolean mIsShowExternal;
    /**
     * Together with a non-empty aloneApps, adds the personal row as the last row.
     */
    private boolean mShowPersonal;
    private boolean mIsAllAppsExpend;
    /**
     * getItemCount tolerates null here, but getItemViewType and onBindViewHolder read it without a
     * null check, so setData must come first.
     */
    private HomeAppsOutDataV2 mHomeAppsData;
    private OnHomeAppActionListener mOnHomeAppActionListener;
    private OnWorkBenchClickListener mWorkBenchClickListener;
    private AppSettingWithCompanies mAppSettingWithCompanies;
    /**
     * Kept as "" for the outside-company id (see setProjectID), and an empty value removes the
     * all-apps row.
     */
    private String mProjectId;
    /**
     * Record and chart rows appear only when their list is non-null and non-empty and the matching
     * show setting is on.
     */
    private List<RecordCollectionBean> mRecordList;
    private List<RecordCollectionBean> mCollectedChart;
    private WorkFlowUnreadCount mWorkFlowUnreadCount;
    private ArrayList<NewWorkflowDetailInfoEntity> mWorkFlowListInfo;
    /**
     * Position of the last bound to-do row, which notifyTodoInfoChanged refreshes; it stays 0
     * until that row is bound.
     */
    private int mTodoViewPosition;

    /**
     * Toggled by changeRecentMode and passed to both workbench app rows.
     */
    private boolean mIsRecentApp = true;

    public MyHomeGroupAppOutV2Adapter(Context context) {
        mContext = context;
    }

    /**
     * Passed to the to-do holder only when mTodoDisplay is non-zero.
     */
    private int mListTodoSelectNum = 0;
    /**
     * Cached by getItemCount so onBindViewHolder can tell each holder whether it sits on the final
     * row.
     */
    private int itemCount = 0;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The group-style codes share one holder class, and viewType is passed on so the holder
        // can tell the sections apart.
        if (viewType == TYPE_MARKED_APP || viewType == TYPE_ALL_APPS || viewType == TYPE_MARKED_GROUP || viewType == TYPE_EXTERNAL_APP || viewType == TYPE_ALONE
                || viewType == TYPE_RECENT || viewType == TYPE_PROJECT_APP) {
            return new MyHomeGroupAppOutV2ViewHolder(parent, viewType, mIsAllAppsExpend, mIsExternalExpend, mOnHomeAppActionListener);
        } else if (viewType == TYPE_GROUP_TAB_INTO) {
            return new MyHomeAppGroupTabViewHolder(parent, mOnHomeAppActionListener);
        } else if (viewType == TYPE_EMPTY) {
            return new NewMyHomeAppEmptyViewHolder2(parent, mOnHomeAppActionListener);
        } else if (viewType == TYPE_BANNER || viewType == TYPE_RECORD_COLLECTION || viewType == TYPE_APP_COLLECTION || viewType == TYPE_APP_Recent) {
            return new MyHomeWorkBenchViewHolder(parent, viewType, mWorkBenchClickListener);
        } else if (viewType == TYPE_PROCESS_TODO) {
            return new MyHomeWorkBenchToDoViewHolder(parent, mWorkBenchClickListener);
        } else if (viewType == TYPE_COLLECTED_CHART) {
            return new MyHomeWorkBenchCollectedChartViewHolder(parent, mProjectId, TYPE_COLLECTED_CHART, mWorkBenchClickListener);
        }
        // Any code not matched above falls back to a group holder.
        return new MyHomeGroupAppOutV2ViewHolder(parent, viewType, mIsAllAppsExpend, mIsExternalExpend, mOnHomeAppActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each group case either wraps one app list in a new HomeAppGroup or finds a group by
        // subtracting the rows that precede its section.
        if (holder instanceof MyHomeGroupAppOutV2ViewHolder) {
            switch (getItemViewType(position)) {
                case TYPE_MARKED_APP: {
                    HomeAppGroup appGroup = new HomeAppGroup();
                    appGroup.mApps = mHomeAppsData.markedApps;
                    ((MyHomeGroupAppOutV2ViewHolder) holder).bind(appGroup, mProjectId, mAppSettingWithCompanies, mHomeAppsData, position == itemCount - 1);
                    break;
                }
                case TYPE_ALL_APPS: {
                    HomeAppGroup appGroup = new HomeAppGroup();
                    appGroup.mApps = mHomeAppsData.allApps;
                    ((MyHomeGroupAppOutV2ViewHolder) holder).bind(appGroup, mProjectId, mAppSettingWithCompanies, mHomeAppsData, position == itemCount - 1);
                    break;
                }
                case TYPE_MARKED_GROUP: {
                    // Default 2 counts the banner and to-do rows of the workbench layout. Example:
                    // board switch on, displayCommonApp true, no marked items, records or charts,
                    // no empty row gives offset 3, so position 3 binds getGroupByPosition(0).
                    int markGroupOffset = 2;
                    // The low-version layout has no workbench rows. Only the empty, recent and
                    // marked-apps rows come before the marked groups.
                    if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mContext, "5.2.0")) {
                        markGroupOffset = 0;
                        if (mHomeAppsData.hasRecent() && mHomeAppsData.isShowRecentApp()) {
                            markGroupOffset++;
                        }
                        if ((mHomeAppsData.markedApps != null && !mHomeAppsData.markedApps.isEmpty())) {
                            markGroupOffset++;
                        }
                    } else {
                        // With the board switch off there is no banner row, and only the to-do row
                        // precedes.
                        if (mHomeAppsData.mPlatformSetting == null || !mHomeAppsData.mPlatformSetting.mBoardSwitch) {
                            markGroupOffset = 1;
                        }
                        if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.displayCommonApp) {
                            markGroupOffset++;
                        }
                        if (mHomeAppsData.hasMarkedItem()) {
                            markGroupOffset++;
                        }
                        if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mRowCollect && mRecordList != null && mRecordList.size() > 0) {
                            markGroupOffset++;
                        }
                        if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mDisplayChart && mCollectedChart != null && mCollectedChart.size() != 0) {
                            markGroupOffset++;
                        }
                    }
                    // The empty row, when shown, also precedes the marked groups in both layouts.
                    if (mHasEmpty) {
                        markGroupOffset++;
                    }
                    ((MyHomeGroupAppOutV2ViewHolder) holder).bind(
                            mHomeAppsData.getGroupByPosition(
                                    position - markGroupOffset), mProjectId, mAppSettingWithCompanies, mHomeAppsData, position == itemCount - 1);
                    break;
                }

                case TYPE_EXTERNAL_APP: {
                    HomeAppGroup appGroup = new HomeAppGroup();
                    appGroup.mApps = mHomeAppsData.externalApps;
                    ((MyHomeGroupAppOutV2ViewHolder) holder).bind(appGroup, mProjectId, mAppSettingWithCompanies, mHomeAppsData, position == itemCount - 1);
                    break;
                }


                case TYPE_ALONE: {
                    HomeAppGroup appGroup = new HomeAppGroup();
                    appGroup.mApps = mHomeAppsData.aloneApps;
                    ((MyHomeGroupAppOutV2ViewHolder) holder).bind(appGroup, mProjectId, mAppSettingWithCompanies, mHomeAppsData, position == itemCount - 1);
                    break;
                }
                case TYPE_RECENT: {
                    HomeAppGroup appGroup = new HomeAppGroup();
                    // Yields null when there are no recent ids, and the holder receives that null
                    // list.
                    appGroup.mApps = getRecentAppById();

                    ((MyHomeGroupAppOutV2ViewHolder) holder).bind(appGroup, mProjectId, mAppSettingWithCompanies, mHomeAppsData, position == itemCount - 1);
                    break;
                }
                case TYPE_PROJECT_APP: {
                    // Project groups follow the marked groups, so the offset adds every
                    // marked-group row to the rows counted for that case. Example: low-version,
                    // empty row shown, recent row shown, hasMark true and two marked group ids
                    // give 1+1+1+2 = 5, so position 5 binds mShowGroups.get(0).
                    int projectOffset = mHasEmpty ? 1 : 0;
                    if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mContext, "5.2.0")) {
                        if (mHomeAppsData.hasRecent() && mHomeAppsData.isShowRecentApp()) {
                            projectOffset++;
                        }
                        if (mHomeAppsData.hasMark()) {
                            projectOffset++;
                        }
                    } else {
                        // 2 covers banner plus to-do when the board switch is on; otherwise 1
                        // covers the to-do row alone.
                        projectOffset += (mHomeAppsData.mPlatformSetting == null || !mHomeAppsData.mPlatformSetting.mBoardSwitch) ? 1 : 2;
                        if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.displayCommonApp) {
                            projectOffset++;
                        }
                        if (mHomeAppsData.hasMarkedItem()) {
                            projectOffset++;
                        }
                        if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mRowCollect && mRecordList != null && mRecordList.size() > 0) {
                            projectOffset++;
                        }
                        if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mDisplayChart && mCollectedChart != null && mCollectedChart.size() != 0) {
                            projectOffset++;
                        }
                    }
                    if (mHomeAppsData.markedGroupIds != null && mHomeAppsData.markedGroupIds.size() > 0) {
                        projectOffset += mHomeAppsData.markedGroupIds.size();
                    }
                    ((MyHomeGroupAppOutV2ViewHolder) holder).bind(mHomeAppsData.mShowGroups.get(position - projectOffset), mProjectId, mAppSettingWithCompanies, mHomeAppsData, position == itemCount - 1);
                    break;
                }
            }
        } else if (holder instanceof NewMyHomeAppEmptyViewHolder2) {
            ((NewMyHomeAppEmptyViewHolder2) holder).bind();
        } else if (holder instanceof MyHomeWorkBenchViewHolder) {
            // The banner binds the platform setting and the record row binds mRecordList. The two
            // app rows take the same mIsRecentApp flag; only the recent row also gets the resolved
            // recent HomeApp list.
            switch (getItemViewType(position)) {
                case TYPE_BANNER:
                    ((MyHomeWorkBenchViewHolder) holder).bind(mHomeAppsData.mPlatformSetting);
                    break;
                case TYPE_RECORD_COLLECTION:
                    ((MyHomeWorkBenchViewHolder) holder).bind(mRecordList, position == itemCount - 1);
                    break;
                case TYPE_APP_COLLECTION:
                    ((MyHomeWorkBenchViewHolder) holder).bind(mHomeAppsData.mMarkAppItems, null, mIsRecentApp, position == itemCount - 1);
                    break;
                case TYPE_APP_Recent:
                    ((MyHomeWorkBenchViewHolder) holder).bind(mHomeAppsData.mRecentAppItems, getRecentAppById(), mIsRecentApp, position == itemCount - 1);
                    break;
            }
        } else if (holder instanceof MyHomeWorkBenchToDoViewHolder) {
            // Stored before binding so notifyTodoInfoChanged can redraw this row later.
            mTodoViewPosition = position;
            // A non-zero mTodoDisplay selects the bind that also takes the selected number and the
            // workflow list; a missing setting or zero binds only the unread count.
            if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mTodoDisplay != 0) {
                ((MyHomeWorkBenchToDoViewHolder) holder).bind(mWorkFlowUnreadCount, mListTodoSelectNum,
                        mHomeAppsData.homeAppShowSetting.mTodoDisplay, mWorkFlowListInfo,
                        position == itemCount - 1);
            } else {
                ((MyHomeWorkBenchToDoViewHolder) holder).bind(mWorkFlowUnreadCount, position == itemCount - 1);
            }
        } else if (holder instanceof MyHomeWorkBenchCollectedChartViewHolder) {
            ((MyHomeWorkBenchCollectedChartViewHolder) holder).bind(mCollectedChart, position == itemCount - 1);
        }
    }

    /**
     * Redraws only the to-do row, using the position stored at its last bind.
     */
    public void notifyTodoInfoChanged() {
        notifyItemChanged(mTodoViewPosition);
    }

    /**
     * Resolves mRecentAppIds against allApps in id order, so the result follows the recent order,
     * not the allApps order. Ids with no match are skipped, and an id matching several apps adds
     * each of them. Returns null, not an empty list, when there are no ids. setData caps the ids
     * at 8, which bounds the nested loop.
     */
    private ArrayList<HomeApp> getRecentAppById() {
        ArrayList<HomeApp> recentApps = new ArrayList<>();
        if (mHomeAppsData.mRecentAppIds == null || mHomeAppsData.mRecentAppIds.size() == 0) {
            return null;
        }
        for (String id : mHomeAppsData.mRecentAppIds) {
            for (HomeApp app : mHomeAppsData.allApps) {
                if (app.appId.equals(id)) {
                    recentApps.add(app);
                }
            }
        }
        return recentApps;
    }

    @Override
    public int getItemCount() {
        // Sums the same sections getItemViewType walks and stores the total in itemCount. Example,
        // workbench layout: board switch on (2), displayCommonApp true (1), with mDisplayApp off
        // and nothing else shown gives 3.
        int count = mHasEmpty ? 1 : 0;
        if (mHomeAppsData != null) {
            if (!judgePrivateVersion()) {
                count += (mHomeAppsData.mPlatformSetting != null && mHomeAppsData.mPlatformSetting.mBoardSwitch ? 2 : 1); //工作台布局 & 数字看板
                if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.displayCommonApp) {
                    count += 1;
                }
                if (mHomeAppsData.hasMarkedItem()) {
                    ++count;
                }
                if (mHomeAppsData.hasRecordCollection()) {
                    ++count;
                }

                if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mRowCollect && mRecordList != null && mRecordList.size() > 0) {
                    ++count;
                }
                if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mDisplayChart && mCollectedChart != null && mCollectedChart.size() != 0) {
                    ++count;
                }
                if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mDisplayApp) {
                    count += calculateAppCount();
                }
                // && binds tighter than ||, so the external row is counted when mDisplayApp and
                // mIsShowExternal are both set, or when mIsShowExternal is set and the project id
                // is empty.
                if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mDisplayApp && mIsShowExternal || mIsShowExternal && TextUtils.isEmpty(mProjectId)) {
                    ++count;
                }
            } else {
                // The low-version layout counts only the recent row, the app rows and the external
                // row, plus the empty row counted above.
                if (mHomeAppsData.isShowRecentApp() && mHomeAppsData.hasRecent()) {
                    ++count;
                }
                count += calculateAppCount();
                if (mIsShowExternal) {
                    ++count;
                }
            }
        }
        itemCount = count;
        return count;
    }

    /**
     * Counts the app-section rows. Example: non-empty markedApps (1), groups not all empty (1),
     * two marked groups (2), four project groups shown (4), non-empty project id (1), personal
     * shown with alone apps (1) gives 10.
     */
    private int calculateAppCount() {
        int count = mHomeAppsData.markedApps != null && !mHomeAppsData.markedApps.isEmpty() ? 1 : 0;
        if (!mHomeAppsData.isGroupsAllEmpty()) {
            ++count;
        }
        if (mHomeAppsData.markedGroupIds != null && !mHomeAppsData.markedGroupIds.isEmpty()) {
            count += mHomeAppsData.markedGroupIds.size();
        }
        // A null homeAppShowSetting counts the project groups as shown, matching the check in
        // getItemViewType.
        if ((mHomeAppsData.homeAppShowSetting == null || mHomeAppsData.homeAppShowSetting.isAllAndProject) && !mHomeAppsData.isShowProjectGroupEmpty()) {
            count += mHomeAppsData.mShowGroups.size();
        }
        if (!TextUtils.isEmpty(mProjectId)) {
            ++count;
        }
        if (mHomeAppsData.aloneApps != null && !mHomeAppsData.aloneApps.isEmpty() && mShowPersonal) {
            ++count;
        }
        return count;
    }

    /**
     * index holds the first position of the next section as each optional section is passed. A
     * single-row section matches on equality, and a multi-row section matches when position is
     * below index plus its size. A position past every section returns TYPE_ALL_APPS.
     */
    @Override
    public int getItemViewType(int position) {
        int index = 0;
        if (!judgePrivateVersion()) {
            if (mHomeAppsData.mPlatformSetting != null && mHomeAppsData.mPlatformSetting.mBoardSwitch) {
                if (position == index) {
                    return TYPE_BANNER;
                }
                index++;
            }

            if (position == index) {
                return TYPE_PROCESS_TODO;
            }
            index++;

            // mSortItems sets the order of the workbench modules by mModuleType 0 to 3; other
            // values add no row, and a repeated module type adds a row each time it appears.
            if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mSortItems != null && !mHomeAppsData.homeAppShowSetting.mSortItems.isEmpty()) {
                for (SortItem sortItem : mHomeAppsData.homeAppShowSetting.mSortItems) {
                    switch (sortItem.mModuleType) {
                        case 0:
                            if (!mHomeAppsData.hasMarkedItem()) {
                                break;
                            }
                            if (position == index) {
                                return TYPE_APP_COLLECTION;
                            }
                            index++;
                            break;

                        case 1:
                            if (!mHomeAppsData.homeAppShowSetting.displayCommonApp) {
                                break;
                            }
                            if (position == index) {
                                return TYPE_APP_Recent;
                            }
                            index++;
                            break;

                        case 2:
                            if (!mHomeAppsData.homeAppShowSetting.mRowCollect) {
                                break;
                            }
                            // Unlike the marked and common-app checks, the record row also needs a
                            // non-empty mRecordList.
                            if (mRecordList != null && mRecordList.size() > 0) {
                                if (position == index) {
                                    return TYPE_RECORD_COLLECTION;
                                }
                                index++;
                            }
                            break;

                        case 3:
                            if (!mHomeAppsData.homeAppShowSetting.mDisplayChart) {
                                break;
                            }
                            if (mCollectedChart == null || mCollectedChart.size() == 0) {
                                break;
                            }
                            if (position == index) {
                                return TYPE_COLLECTED_CHART;
                            }
                            index++;
                            break;
                    }
                }
            } else {
                if (mHomeAppsData.hasMarkedItem()) {
                    if (position == index) {
                        return TYPE_APP_COLLECTION;
                    }
                    index++;
                }

                if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.displayCommonApp) {
                    if (position == index) {
                        return TYPE_APP_Recent;
                    }
                    index++;
                }

                if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mRowCollect && mRecordList != null && mRecordList.size() > 0) {
                    if (position == index) {
                        return TYPE_RECORD_COLLECTION;
                    }
                    index++;
                }

                if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mDisplayChart && mCollectedChart != null && mCollectedChart.size() != 0) {
                    if (position == index) {
                        return TYPE_COLLECTED_CHART;
                    }
                    index++;
                }
            }

            if (mHasEmpty) {
                if (position == index) {
                    return TYPE_EMPTY;
                }
                index++;
            }

            // In the workbench layout every group and all-apps row depends on mDisplayApp.
            if (mHomeAppsData.homeAppShowSetting != null && mHomeAppsData.homeAppShowSetting.mDisplayApp) {
                if (mHomeAppsData.markedGroupIds != null && !mHomeAppsData.markedGroupIds.isEmpty()) {
                    if (position < index + mHomeAppsData.markedGroupIds.size()) {
                        return TYPE_MARKED_GROUP;
                    } else {
                        index += mHomeAppsData.markedGroupIds.size();
                    }
                }

                // A null homeAppShowSetting cannot reach here, so the null check only matters in
                // the low-version branch below.
                if (!mHomeAppsData.isShowProjectGroupEmpty() && (mHomeAppsData.homeAppShowSetting == null || mHomeAppsData.homeAppShowSetting.isAllAndProject)) {
                    if (position < index + mHomeAppsData.mShowGroups.size()) {
                        return TYPE_PROJECT_APP;
                    } else {
                        index += mHomeAppsData.mShowGroups.size();
                    }
                }

                if (!mHomeAppsData.isGroupsAllEmpty()) {
                    if (position == index) {
                        return TYPE_GROUP_TAB_INTO;
                    }
                    index++;
                }

                if (!TextUtils.isEmpty(mProjectId)) {
                    if (position == index) {
                        return TYPE_ALL_APPS;
                    }
                    index++;
                }
            }
        } else {
            if (mHasEmpty) {
                if (position == index) {
                    return TYPE_EMPTY;
                }
                index++;
            }

            if (mHomeAppsData.hasRecent() && mHomeAppsData.isShowRecentApp()) {
                if (position == index) {
                    return TYPE_RECENT;
                }
                index++;
            }

            if (mHomeAppsData.hasMark()) {
                if (position == index) {
                    return TYPE_MARKED_APP;
                }
                index++;
            }

            if (mHomeAppsData.markedGroupIds != null && !mHomeAppsData.markedGroupIds.isEmpty()) {
                if (position < index + mHomeAppsData.markedGroupIds.size()) {
                    return TYPE_MARKED_GROUP;
                } else {
                    index += mHomeAppsData.markedGroupIds.size();
                }
            }

            if (!mHomeAppsData.isShowProjectGroupEmpty() && (mHomeAppsData.homeAppShowSetting == null || mHomeAppsData.homeAppShowSetting.isAllAndProject)) {
                if (position < index + mHomeAppsData.mShowGroups.size()) {
                    return TYPE_PROJECT_APP;
                } else {
                    index += mHomeAppsData.mShowGroups.size();
                }
            }

            if (!mHomeAppsData.isGroupsAllEmpty()) {
                if (position == index) {
                    return TYPE_GROUP_TAB_INTO;
                }
                index++;
            }

            if (!TextUtils.isEmpty(mProjectId)) {
                if (position == index) {
                    return TYPE_ALL_APPS;
                }
                index++;
            }
        }

        // The external and personal rows close both layouts.
        if (mIsShowExternal) {
            if (position == index) {
                return TYPE_EXTERNAL_APP;
            }
            index++;
        }

        // index is not advanced because nothing follows the personal row.
        if (mShowPersonal && mHomeAppsData.aloneApps != null && !mHomeAppsData.aloneApps.isEmpty()) {
            if (position == index) {
                return TYPE_ALONE;
            }
        }
        return TYPE_ALL_APPS;
    }

    /**
     * Re-evaluated on every call. onBindViewHolder calls OemTypeEnumBiz directly with the same
     * threshold string, so the two must be changed together.
     */
    private boolean judgePrivateVersion() {
        return OemTypeEnumBiz.isPrivateAndVersionLowVersion(mContext, "5.2.0");
    }

    /**
     * data must be non-null. The recent ids are trimmed in place to the first 8, which changes the
     * caller's list too since subList().clear() edits the backing list. Then all rows refresh.
     */
    public void setData(HomeAppsOutDataV2 data) {
        mHomeAppsData = data;
        if (mHomeAppsData.hasRecent() && mHomeAppsData.mRecentAppIds.size() > 8) {
            mHomeAppsData.mRecentAppIds.subList(8, mHomeAppsData.mRecentAppIds.size()).clear();
        }
        notifyDataSetChanged();
    }

    /**
     * projectId must be non-null since equals is called on it. No refresh is triggered, so the new
     * value shows on the next one.
     */
    public void setProjectID(String projectId) {
        mProjectId = projectId;
        if (projectId.equals(ResUtil.getStringRes(R.string.company_outside_id))) {
            mProjectId = "";
        }
    }

    /**
     * Adds or removes a row, so the whole list is refreshed.
     */
    public void setHasEmpty(boolean hasEmpty) {
        mHasEmpty = hasEmpty;
        notifyDataSetChanged();
    }

    public void setAppSettingCompanines(AppSettingWithCompanies appSettingWithCompanies) {
        mAppSettingWithCompanies = appSettingWithCompanies;
        notifyDataSetChanged();
    }

    /**
     * Flips the mode passed to both workbench app rows and refreshes every row.
     */
    public void changeRecentMode() {
        mIsRecentApp = !mIsRecentApp;
        notifyDataSetChanged();
    }

    /**
     * Passed to group holders only when they are created.
     */
    public void setAllAppsAndExternalStatus(boolean isAllAppsExpend, boolean isExternalExpend) {
        mIsAllAppsExpend = isAllAppsExpend;
        mIsExternalExpend = isExternalExpend;
    }

    /**
     * Like the setters below it, this does not notify, so the row count and binding change only at
     * the next refresh from setData, setHasEmpty, setAppSettingCompanines, changeRecentMode or the
     * caller.
     */
    public void setCollectedChart(List<RecordCollectionBean> collectedChart) {
        mCollectedChart = collectedChart;
    }

    /**
     * Changes whether the external row is counted and typed, so a refresh must follow.
     */
    public void setExternalVisiable(boolean visiable) {
        this.mIsShowExternal = visiable;
    }

    /**
     * Used by the to-do row on its next bind, for example after notifyTodoInfoChanged.
     */
    public void setListTodoSelectNum(int listSelectNum) {
        this.mListTodoSelectNum = listSelectNum;
    }

    public void setOnHomeAppActionListener(OnHomeAppActionListener onHomeAppActionListener) {
        mOnHomeAppActionListener = onHomeAppActionListener;
    }

    public void setOnWorkBenchClickListener(OnWorkBenchClickListener workBenchClickListener) {
        mWorkBenchClickListener = workBenchClickListener;
    }

    /**
     * Changes whether the personal row exists, so a refresh must follow.
     */
    public void setPersonalVisiable(boolean visiable) {
        this.mShowPersonal = visiable;
    }

    /**
     * Changes whether the record row exists in both the count and the view types.
     */
    public void setRecordCollectionData(List<RecordCollectionBean> recordCollectionDatas) {
        mRecordList = recordCollectionDatas;
    }

    /**
     * Read by the to-do row only when mTodoDisplay is non-zero.
     */
    public void setWorkFlowListInfo(ArrayList<NewWorkflowDetailInfoEntity> mWorkFlowListInfo) {
        this.mWorkFlowListInfo = mWorkFlowListInfo;
    }

    public void setWorkFlowUnreadCount(WorkFlowUnreadCount workFlowUnreadCount) {
        mWorkFlowUnreadCount = workFlowUnreadCount;
    }

    /**
     * Handed to the group, group-tab and empty-row holders when they are created.
     */
    public interface OnHomeAppActionListener {
        void onGroupTabClick();

        void onEmptyClick();

        void onAppsGroupExpendClick(HomeAppGroup data, int type, int position);

        void onAppClick(HomeApp data);

        void addApp(String folder, HomeAppGroup homeAppGroup);

        void dragEnd(String appId, int status, String newParentId, HomeAppGroup homeAppGroup);

        void onExpendToogle();
    }

    /**
     * Handed to the banner, app, record, to-do and chart holders when they are created.
     */
    public interface OnWorkBenchClickListener {
        void onProcessToDoClickListener(int position);

        void onProcessTodoItemClickListener(NewWorkflowDetailInfoEntity doTodoInfo);

        void onProcessTodoSwitchListener(int position, int direction, int displayNum);

        void onRecentAndCollectionClickListener(HomeApp data, int position, boolean isRecent);

        void onMoreCollectionClickListener(int type);

        void onRecordCollectionClickListener(RecordCollectionBean data);
    }

}
