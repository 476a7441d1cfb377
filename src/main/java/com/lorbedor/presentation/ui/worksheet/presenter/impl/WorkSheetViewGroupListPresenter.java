/*
 * Loads and shapes the records for a worksheet screen that is split into navigation groups. Each
 * request goes to the injected WorksheetViewData, the raw response is turned into list entities by
 * one of the template-building helpers, and the result is pushed to the attached view. There are
 * two independent page counters. pageIndex drives the main record list: the first page comes from
 * getWorkSheetRecordHistory and later pages from getMoreData. mGroupPage is shared by the two
 * relevance-row loaders, which can hand off to each other. Group counts fetched by
 * getNavGroupCount can later be passed to checkNavShowHasValueItem to prune or rebuild the group
 * labels.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAndEntities;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewAppointItemData;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewNavGroup;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewGroupListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetViewGroupListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class WorkSheetViewGroupListPresenter<T extends IWorkSheetViewGroupListView> extends BasePresenter<T> implements IWorkSheetViewGroupListPresenter {
    /**
     * Page number of the main record list. It is reset to 1 on a fresh load, raised before each
     * load-more request, and lowered again when a load-more request fails, so a retry asks for the
     * same page.
     */
    private int pageIndex;
    /**
     * Data source for every request made here; it also builds the list entities from the raw
     * responses.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Page number for relevance-row requests, shared by getRelevanceRowList and
     * getRelevanceRowGradeFirstList. It is also the page number reported to the view with each
     * result.
     */
    private int mGroupPage = 1;

    public WorkSheetViewGroupListPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getRelevanceRowList(WorksheetTemplateControl control, String sourceEntityId, String sourceRecordId, boolean loadMore, String keyWords, WorkSheetView secondViewData) {
        // A load-more request moves to the next page; any other call starts again from page 1.
        if (loadMore) {
            mGroupPage += 1;
        } else {
            mGroupPage = 1;
        }
        Observable<WorkSheetRecordHistoryEntity> observable = null;
        if (secondViewData != null && secondViewData.isNavShowAppoint()) {
            // Rows chosen by id arrive in a single request, so paging does not apply and the
            // counter is forced back to 1.
            mGroupPage = 1;
            String navFilters = secondViewData.getNavFilters();
            // If the appointed filter string is empty, observable stays null and nothing is
            // requested or shown.
            if (navFilters != null && !TextUtils.isEmpty(navFilters)) {
                Gson gson = new Gson();
                // navFilters is a JSON array of strings, and each element is itself a JSON object
                // holding an id.
                List<String> filtersString = gson.fromJson(navFilters, new TypeToken<List<String>>() {

                }.getType());
                List<String> appointIds = new ArrayList<>();
                for (String value : filtersString) {
                    WorkSheetViewAppointItemData itemData = gson.fromJson(value, WorkSheetViewAppointItemData.class);
                    appointIds.add(itemData.mId);
                }
                // List.toString gives "[a, b]"; removing the brackets and spaces leaves the
                // comma-separated form "a,b" that getRowsByIds is given. An empty id list becomes
                // "", which falls through to the history query below.
                String tempIds = appointIds.toString();
                tempIds = tempIds.replace("[", "").replace("]", "").replace(" ", "");
                if (!TextUtils.isEmpty(tempIds)) {
                    observable = mWorkSheetViewData.getRowsByIds(control.mDataSource, tempIds, control.viewId, LanguageUtil.getLocalWebLang());
                } else {
                    observable = mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(control.mDataSource, keyWords, 1, "", "",
                            null, 1, mGroupPage, 10000, false, 7, null, false,
                            sourceEntityId, "", control.mControlId, sourceRecordId, control.viewId, null, null);
                }
            }
        } else if (secondViewData != null && secondViewData.isNavShowHasValue()
                && !OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.2.0")) {
            mView.setRelevanceDatas(new ArrayList<>(), mGroupPage);
        } else {
            Gson gson = new Gson();
            String navFilters = "";
            // Navigation mode "3" carries filter items in navFilters. Their dynamic ids are
            // resolved, and the list is serialized back to JSON before it is sent.
            if (secondViewData != null && secondViewData.getNavShow().equals("3")) {
                List<WorkSheetFilterItem> navFilterList = new ArrayList<>();
                // Assigned before the try block, so if parsing or id resolution throws, the raw
                // filter string is sent unchanged.
                navFilters = secondViewData.getNavFilters();
                if (!TextUtils.isEmpty(navFilters)) {
                    try {
                        navFilterList = gson.fromJson(navFilters, new TypeToken<List<WorkSheetFilterItem>>() {
                        }.getType());
                        WorkSheetControlUtils.handleItemValuesDynamicIds(navFilterList);
                        navFilters = gson.toJson(navFilterList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The page size of 10000 fetches in effect everything on one page. The source entity
            // id and the control id are sent only when there are keywords; otherwise both go as
            // "".
            observable = mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(control.mDataSource, keyWords, 1, "", navFilters,
                    null, 1, mGroupPage, 10000, false, 7, null, false,
                    TextUtils.isEmpty(keyWords) ? "" : sourceEntityId, "", TextUtils.isEmpty(keyWords) ? "" : control.mControlId, sourceRecordId, control.viewId, null, null);
        }

        if (observable != null) {
            // The detail request supplies the template that generateRecordTemplate needs to build
            // entities from the zipped row response.
            Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, null, true, LanguageUtil.getLocalWebLang(), mView.context()),
                    observable,
                    new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, WorkSheetDetailAndEntities>() {
                        @Override
                        public WorkSheetDetailAndEntities call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            return new WorkSheetDetailAndEntities(workSheetDetail, workSheetRecordHistoryEntity);
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<WorkSheetDetailAndEntities>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only printed; the view is not told, so the list keeps its
                            // previous contents.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(WorkSheetDetailAndEntities workSheetDetailAndEntities) {
                            if (workSheetDetailAndEntities == null) return;
                            // Without a detail there is no template, so the result is dropped.
                            if (workSheetDetailAndEntities.mWorkSheetDetail == null) return;
                            generateRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity,
                                    workSheetDetailAndEntities.mWorkSheetDetail.template, 1,
                                    null, null, control);
                            // The entities were just replaced inside generateRecordTemplate, so
                            // the view receives the built list rather than the raw one.
                            mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities, mGroupPage);
                        }
                    });
        }

    }

    /**
     * Attaches the template to the response, has the data layer build relevance-row entities into
     * a new list, and gives each non-null entity a title formatted from its title control. The
     * built list then replaces mRecordListEntities. The permission and view parameters are unused
     * here, and permissions are passed on as given.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                        WorksheetTemplateEntity templates, int templateType,
                                        ArrayList<WorkSheetControlPermission> controlPermissionses,
                                        WorkSheetView grideViewData, WorksheetTemplateControl control) {
        workSheetRecordHistoryEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(recordListEntities, workSheetRecordHistoryEntity, templateType,
                getString(R.string.unnamed), false, controlPermissionses, control, false);
        for (WorksheetRecordListEntity recordListEntity : recordListEntities) {
            if (recordListEntity != null) {
                recordListEntity.mTitle = WorkSheetControlUtils.formatControlTitleValue(recordListEntity.getTitleControl(),
                        mView.context());
            }
        }
        workSheetRecordHistoryEntity.mRecordListEntities = recordListEntities;
    }

    @Override
    public void getRelevanceRowGradeFirstList(WorksheetTemplateControl control, String worksheetId, String appId, WorkSheetViewNavGroup workSheetViewNavGroup,
                                              boolean loadMore, String defaultKeyWords, String navGroupKeyWords) {
        if (loadMore) {
            mGroupPage += 1;
        } else {
            mGroupPage = 1;
        }
        Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, null, true, LanguageUtil.getLocalWebLang(), mView.context()),
                mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(control.mDataSource, navGroupKeyWords, 1, "", "",
                        getString(R.string.title), 1, mGroupPage, 10000, false, 10, getString(R.string.unnamed), appId,
                        control.getType() == 35 ? control.viewId : (workSheetViewNavGroup != null ? workSheetViewNavGroup.viewId : ""),
                        null, null, 1, TextUtils.isEmpty(navGroupKeyWords) ? defaultKeyWords : "", "", "", true, null),
                new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, WorkSheetDetailAndEntities>() {
                    @Override
                    public WorkSheetDetailAndEntities call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        return new WorkSheetDetailAndEntities(workSheetDetail, workSheetRecordHistoryEntity);
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetailAndEntities>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetailAndEntities workSheetDetailAndEntities) {
                        if (workSheetDetailAndEntities == null) return;
                        if (workSheetDetailAndEntities.mWorkSheetDetail == null) return;
                        // The group's view is looked up among the views returned in the detail, by
                        // id.
                        WorkSheetView workSheetView = getWorkSheetViewById(workSheetDetailAndEntities.mWorkSheetDetail.mWorkSheetViews,
                                workSheetViewNavGroup.viewId);
                        if (workSheetView != null) {
                            // The view's viewControl id selects the template control whose
                            // mSourceContrilId is used as the filter view id when the entities are
                            // built.
                            WorksheetTemplateControl viewControl = WorkSheetControlUtils.getControlById(workSheetDetailAndEntities.mWorkSheetDetail.template.mControls,
                                    workSheetView.viewControl);
                            generateEntityMoreRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity,
                                    workSheetDetailAndEntities.mWorkSheetDetail.template, 1,
                                    null, null, viewControl.mSourceContrilId, null, null, "");
                            mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities, mGroupPage);
                        } else {
                            // The group names a view that the detail doesn't contain. The
                            // control's viewId is cleared, and loading moves to the plain
                            // relevance query.
                            if (!TextUtils.isEmpty(workSheetViewNavGroup.viewId)) {
                                control.viewId = "";
                                // This undoes the increment above, because getRelevanceRowList
                                // increments again for load-more. For example, from page 2 the
                                // counter goes to 3, back to 2, and then to 3 again, so the
                                // fallback asks for the same page.
                                if (loadMore) {
                                    mGroupPage -= 1;
                                }
                                // worksheetId and appId are passed as the source entity and source
                                // record ids. With a null secondary view, the call always takes
                                // the general-query branch.
                                getRelevanceRowList(control, worksheetId, appId, loadMore, navGroupKeyWords, null);
                            } else {
                                // Goes to the public seven-argument overload, with empty
                                // filter-view id and keywords.
                                generateRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity,
                                        workSheetDetailAndEntities.mWorkSheetDetail.template, 1,
                                        null, null, "", "");
                                mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities, mGroupPage);
                            }
                        }
                    }
                });
    }

    /**
     * 生成模版方法
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                       WorksheetTemplateEntity templates, int templateType,
                                       ArrayList<WorkSheetControlPermission> controlPermissionses,
                                       WorkSheetView grideViewData, String newFilterViewId, String keyWords) {
        workSheetRecordHistoryEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(recordListEntities, workSheetRecordHistoryEntity, templateType,
                getString(R.string.unnamed), false, controlPermissionses,
                grideViewData, newFilterViewId, null, false, null, keyWords);
        workSheetRecordHistoryEntity.mRecordListEntities = recordListEntities;
    }

    /**
     * 生成模版方法
     */
    private void generateEntityMoreRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                                  WorksheetTemplateEntity templates, int templateType,
                                                  ArrayList<WorkSheetControlPermission> controlPermissionses,
                                                  WorkSheetView grideViewData, String newFilterViewId,
                                                  WorksheetRecordListEntity oldEntity,
                                                  ArrayList<WorksheetRecordListEntity> resultRecordListEntities, String keyWords) {
        workSheetRecordHistoryEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(recordListEntities, workSheetRecordHistoryEntity, templateType,
                getString(R.string.unnamed), false, controlPermissionses,
                grideViewData, newFilterViewId, oldEntity, false, resultRecordListEntities, keyWords);
        workSheetRecordHistoryEntity.mRecordListEntities = recordListEntities;
    }

    /**
     * Returns the first view whose id matches, or null when the list is null or nothing matches.
     */
    private WorkSheetView getWorkSheetViewById(ArrayList<WorkSheetView> workSheetViews, String viewId) {
        if (workSheetViews == null) return null;
        for (WorkSheetView workSheetView : workSheetViews) {
            if (workSheetView.viewId.equals(viewId)) {
                return workSheetView;
            }
        }
        return null;
    }

    @Override
    public void getNavGroupCount(String workSheetId, String viewId, String groupId, String filter, String newFilterId, WorkSheetView workSheetView) {
        groupId = TextUtils.isEmpty(groupId) ? "" : groupId;
        filter = TextUtils.isEmpty(filter) ? "" : filter;
        newFilterId = TextUtils.isEmpty(newFilterId) ? "" : newFilterId;
        mWorkSheetViewData.getNavGroup(workSheetId, viewId, groupId, filter, newFilterId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetNavGroupCount>>() {
                    @Override
                    public void onCompleted() {
                        // performClick runs on both normal completion and error, so the view's
                        // follow-up action happens whether or not the counts arrived.
                        mView.performClick();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the adapter is redrawn with the labels it already has, and no
                        // counts are rendered.
                        mView.refreshAdapter();
                        mView.performClick();
                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCounts) {
                        mView.renderNavGroupCount(workSheetNavGroupCounts);
                    }
                });
    }

    @Override
    public void checkNavShowHasValueItem(ArrayList<WorkSheetNavGroupShowName> showNameArrayList, WorkSheetView currentWorkSheet, ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCounts, boolean isRefresh) {
        if ("1".equals(currentWorkSheet.getNavShow())) {
            boolean isLowVersion = OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.2.0");
            // On older private deployments, or when the navigation control is an option control,
            // the existing labels are filtered in place. Otherwise they are rebuilt from the
            // counts.
            if (isLowVersion || mView.getNavControl().isOptionControl()) {
                if (showNameArrayList != null) {
                    Iterator<WorkSheetNavGroupShowName> iterator = showNameArrayList.iterator();
                    while (iterator.hasNext()) {
                        WorkSheetNavGroupShowName value = iterator.next();
                        // The "all" entry is always kept.
                        if (value.mKey.equals("all")) continue;
                        // A label is removed when its count is missing, empty or "0". If no counts
                        // were returned at all, every label except "all" is removed.
                        if (workSheetNavGroupCounts != null && workSheetNavGroupCounts.size() != 0) {
                            WorkSheetNavGroupCount workSheetNavGroupCount = getNavGroupCountByKey(workSheetNavGroupCounts, value.mKey);
                            if (workSheetNavGroupCount == null || TextUtils.isEmpty(workSheetNavGroupCount.mCount)
                                    || "0".equals(workSheetNavGroupCount.mCount)) {
                                iterator.remove();
                                isRefresh = true;
                            }
                        } else {
                            iterator.remove();
                            isRefresh = true;
                        }
                    }
                }
            } else {
                // Only the first entry is kept, and labels are recreated from the counts in the
                // order they were returned, skipping the "all" key and the empty key. This path
                // does not set isRefresh.
                if (showNameArrayList != null && showNameArrayList.size() > 1) {
                    showNameArrayList.subList(1, showNameArrayList.size()).clear();
                }
                for (WorkSheetNavGroupCount nav : workSheetNavGroupCounts) {
                    if (!"all".equals(nav.mKey) && !"".equals(nav.mKey)) {
                        WorkSheetNavGroupShowName showNameItem = new WorkSheetNavGroupShowName();
                        showNameItem.mKey = nav.mKey;
                        showNameItem.value = nav.mKey;
                        showNameItem.name = nav.name;
                        showNameItem.count = nav.mCount;
                        showNameArrayList.add(showNameItem);
                    }
                }
            }
        }
        // Guards the steps below only. A list created here is local, so the caller never sees it.
        if (showNameArrayList == null) {
            showNameArrayList = new ArrayList<>();
        }
        if (currentWorkSheet != null && currentWorkSheet.showNullItem()) {
            // The empty-value group is added only when no keyword search is active, and its count
            // comes from the group whose key matches the generated item's key.
            if (TextUtils.isEmpty(mView.getKeyWords())) {
                WorkSheetNavGroupShowName nullShowItem = WorkSheetControlUtils.generateNullItem(currentWorkSheet, mView.context());
                WorkSheetNavGroupCount workSheetNavGroupCount = WorkSheetControlUtils.getNavGroupCountByKey(workSheetNavGroupCounts, nullShowItem.mKey);
                if (workSheetNavGroupCount != null) {
                    nullShowItem.count = workSheetNavGroupCount.mCount;
                }
                // contains relies on the item's equals, which prevents a second empty-value entry
                // when the method runs again on the same list.
                if (!showNameArrayList.contains(nullShowItem)) {
                    showNameArrayList.add(nullShowItem);
                }
            }
        }
        if (isRefresh) mView.refreshAdapter();
    }

    /**
     * Linear search for the first count with the given key. It returns null for a null or empty
     * list, when nothing matches, or when the scan throws, for example on an entry with a null
     * key.
     */
    private WorkSheetNavGroupCount getNavGroupCountByKey(ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCounts, String navKey) {
        WorkSheetNavGroupCount result = null;
        try {
            if (workSheetNavGroupCounts != null && workSheetNavGroupCounts.size() > 0) {
                for (WorkSheetNavGroupCount count : workSheetNavGroupCounts) {
                    if (count.mKey.equals(navKey)) {
                        result = count;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void getWorkSheetRecordHistory(String sourceEntityId, String sourceRowId, final int requestStatus, final int templateType,
                                          String navGroupKeyWords,
                                          String navGroupFilters, boolean navGroupSort, final boolean isLoadMore,
                                          int pageSize, String id,
                                          final String viewId, final ArrayList<WorkSheetControlPermission> workSheetControlPermissions, final WorkSheetView currentWorksheetView, final WorksheetTemplateEntity templates, String childType,
                                          String newFilterId, final boolean onGetCount, final boolean isNavGroupSearch, String searchKey) {
        if (isLoadMore) {
            getMoreData(sourceEntityId, sourceRowId, requestStatus, templateType, navGroupKeyWords, navGroupFilters, navGroupSort, pageSize, id, viewId, workSheetControlPermissions, currentWorksheetView, templates, childType, newFilterId, isNavGroupSearch, searchKey);
        } else {
            pageIndex = 1;
            // 20 is the page size that the "has more" checks below compare against.
            mWorkSheetViewData.getNewWorkSheetRecordHistoryFasterNavFilter(sourceEntityId, sourceRowId, requestStatus, navGroupKeyWords, navGroupFilters,
                    getString(R.string.title), templateType, pageIndex, 20, navGroupSort, pageSize, getString(R.string.unnamed), false, id, viewId, currentWorksheetView, childType, newFilterId, searchKey, false, null)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(final WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            // Entities are built before the result code is checked, so the
                            // response is already converted even when an error screen follows.
                            generateRecordTemplate(workSheetRecordHistoryEntity, templates, templateType, workSheetControlPermissions,
                                    currentWorksheetView);
                            // A result code other than 1 leads to the error screen, except during
                            // a navigation-group search, which carries on and displays what came
                            // back.
                            if (!isNavGroupSearch && workSheetRecordHistoryEntity.resultCode != 1) {
                                L.d("worksheetId:" + sourceEntityId + " appId:" + id + "  viewid:" + viewId);
                                if (workSheetRecordHistoryEntity.mWorkSheetDetail != null) {
                                    mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                                } else {
                                    mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, null);
                                }
                                return;
                            }

                            if (workSheetRecordHistoryEntity.mWorkSheetDetail != null) {
                                mView.setWorksheetInfo(workSheetRecordHistoryEntity.mWorkSheetDetail);
                                mView.updateEntityName(workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                            }
                            // When the list is empty the load-more item is hidden and the empty
                            // state is shown through showError(null). A navigation-group search
                            // skips this and always goes to loadData.
                            if (!isNavGroupSearch && (workSheetRecordHistoryEntity.mRecordListEntities == null
                                    || workSheetRecordHistoryEntity.mRecordListEntities.isEmpty())) {
                                // 列表无数据不显示加载更多按钮
                                mView.setMoreItemVisible(2, false);
                                mView.showError(null);
                            } else {
                                mView.setMoreItemVisible(2, true);
                                // With onGetCount the view gets an empty list and the total count,
                                // and more is never reported. Otherwise more is reported only when
                                // a full page of 20 came back, so exactly 20 remaining records
                                // cost one extra empty request.
                                mView.loadData(onGetCount ? new ArrayList<WorksheetRecordListEntity>()
                                                : workSheetRecordHistoryEntity.mRecordListEntities,
                                        workSheetRecordHistoryEntity.mCount,
                                        !onGetCount && workSheetRecordHistoryEntity.mRecordListEntities.size() == 20,
                                        !isLoadMore, isNavGroupSearch);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed first load hides the load-more item and shows the error.
                            mView.setMoreItemVisible(2, false);
                            mView.showError(e);
                        }
                    });
        }
    }

    /**
     * Fetches the next page of the main list with the same query as the first load, but without a
     * loading indicator.
     */
    private void getMoreData(String sourceEntityId, String sourceRowId, int requestStatus, int templateType, String navGroupKeyWords, String navGroupFilters, boolean navGroupSort, int pageSize, String id, String viewId, ArrayList<WorkSheetControlPermission> workSheetControlPermissions, WorkSheetView currentWorksheetView, WorksheetTemplateEntity templates, String childType, String newFilterId, boolean isNavGroupSearch, String searchKey) {
        pageIndex += 1;
        mWorkSheetViewData.getNewWorkSheetRecordHistoryFasterNavFilter(sourceEntityId, sourceRowId, requestStatus, navGroupKeyWords, navGroupFilters,
                getString(R.string.title), templateType, pageIndex, 20, navGroupSort, pageSize, getString(R.string.unnamed), false, id, viewId, currentWorksheetView, childType, newFilterId, searchKey, false, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        generateRecordTemplate(workSheetRecordHistoryEntity, templates, templateType, workSheetControlPermissions,
                                currentWorksheetView);
                        if (!isNavGroupSearch
                                && (workSheetRecordHistoryEntity.mRecordListEntities == null
                                || workSheetRecordHistoryEntity.mRecordListEntities.isEmpty())) {
                            // An empty page ends paging. false tells the view this is an end, not
                            // a failure.
                            mView.showLoadMoreError(false);
                        } else {
                            // false marks the data as appended rather than a refresh. More is
                            // reported only when the page is full.
                            mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount,
                                    workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, false, isNavGroupSearch);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Steps the page back so the next load-more asks for the failed page
                        // again.
                        pageIndex -= 1;
                        mView.showLoadMoreError(true);
                    }
                });
    }

    /**
     * Builds plain list entities for the main record list from the supplied template, permissions
     * and view, and replaces the response's record list with them.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                        WorksheetTemplateEntity templates, int templateType,
                                        ArrayList<WorkSheetControlPermission> controlPermissionses,
                                        WorkSheetView grideViewData) {
        workSheetRecordHistoryEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<WorksheetRecordListEntity>();
        mWorkSheetViewData.generatedEntity(recordListEntities, workSheetRecordHistoryEntity, templateType,
                getString(R.string.unnamed), false, controlPermissionses,
                grideViewData, false);
        workSheetRecordHistoryEntity.mRecordListEntities = recordListEntities;
    }
}
