/*
 * Presenter for a screen that lists candidate rows to pick as related records in a worksheet, page
 * by page, and that also resolves share ids, inner row links and single-row checks. Callers first
 * store ids and search state through initNeedId and the setters; getWorkSheetDetailInfo then loads
 * app detail and worksheet detail, and caches the worksheet detail that later list loads read for
 * templates and search controls. onFetchListData either builds a local list from a fast-filter
 * navigation value or queries records, then hides already-chosen rows and the row itself, restores
 * check marks and marks rows to pin at the top. search resets paging and asks the view to refresh,
 * which drives the next fetch.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRelevanceRowView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * List presenter whose items are WorksheetRecordListEntityVM; the field state set by initNeedId
 * must exist before the first fetch, because the result mapping calls equals on mWorkSheetId.
 */
public class SelectRelevanceRowPresenter<T extends ISelectRelevanceRowView> extends BaseLoadMorePresenter<T, WorksheetRecordListEntityVM> implements ISelectRelevanceRowPresenter {
    /**
     * Supplies record queries, worksheet detail, row checks and the conversion of raw record data
     * into list entities.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private String mWorkSheetId;
    private APKViewData mApkViewData;
    private String mRelevanceWorkSheetId;
    private String mRowId;
    private String mControlId;
    private String mSearchKey;
    private boolean mIsSearchMode;
    private boolean mIsScanSearch;
    private String mAppId;
    private String mViewId;
    /**
     * Stays null until getWorkSheetDetail delivers a non-null detail; list loads then take the
     * template and the search-control lookup from it.
     */
    private WorkSheetDetail mWorksheetDetail;
    private WorksheetTemplateControl mRelevancedControl;
    /**
     * Row ids handed in by the caller; fetched rows whose id matches any of them are marked
     * hidden.
     */
    private ArrayList<String> mSelectedList;
    /**
     * Only the first successful non-empty result is passed to setOrginDatalist; after that the
     * flag stays false for this presenter.
     */
    private boolean isFirstLoad = true;

    public SelectRelevanceRowPresenter(WorksheetViewData workSheetViewData, APKViewData apkViewData) {
        mWorkSheetViewData = workSheetViewData;
        mApkViewData = apkViewData;
    }

    /**
     * Running count of pinned rows across pages, reset only when page 1 is fetched. For example,
     * two matches on page 1 get topIndex 1 and 2, and the first match on page 2 gets 3.
     */
    int topIndex = 0;
    @Override
    public Observable<List<WorksheetRecordListEntityVM>> onFetchListData() {
        if (page == 1) {
            topIndex = 0;
        }

        // When the fast-filter item's navShow is "2", no request is made: the list is built from
        // the item's own value and returned at once.
        if (mView.getFastFilterItem() != null
                && "2".equals(mView.getFastFilterItem().getNavShow())) {
            ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
            String navJsonValue = mView.getFastFilterItem().getNavFilterValue();
            Gson gson = new Gson();
            // The nav value is a JSON array of strings, and each string is itself the JSON of a
            // WorkSheetFilterMember; its name becomes the title and its contactId the row id. A
            // null or empty array yields an empty list.
            ArrayList<String> navbeans = gson.fromJson(navJsonValue, new TypeToken<List<String>>() {}.getType());
            if (navbeans!=null && navbeans.size() >0) {
                for (String jsonStr : navbeans) {
                    WorkSheetFilterMember member = gson.fromJson(jsonStr, WorkSheetFilterMember.class);
                    WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
                    entity.mTitle = member.name;
                    entity.setRowId(member.contactId);
                    list.add(entity);
                }
            }
            List<WorksheetRecordListEntityVM> vmList = VMUtil.toVMList(list, WorksheetRecordListEntityVM.class);
            // Every item arrives in this one pass, so load-more is switched off.
            setHasMorePage(false);
            mView.setList(vmList, page);
            return Observable.just(vmList);
        }

        // A plain keyword is sent only in search mode with a non-empty key, and it is trimmed
        // first.
        String keyword = "";
        if (mIsSearchMode && !TextUtils.isEmpty(mSearchKey)) {
            keyword = mSearchKey.trim();
        }
        String filterString = "";
        WorksheetTemplateControl targetControl = null;
        if (mView.getFastFilterItem() != null) {
            // With a fast filter, the search control comes from the filter item's advance setting,
            // and only once worksheet detail is cached. If that control is found, the search key
            // travels in filterString and the keyword is cleared, so the key is not also sent as
            // free text.
            if (mView.getFastFilterItem().hasRelevanceSearchFiled() && mWorksheetDetail!=null && mWorksheetDetail.template !=null) {
                targetControl = WorkSheetControlUtils.getControlById(mWorksheetDetail.template.mControls, mView.getFastFilterItem().mAdvanceSetting.searchcontrol);
            }
            if (targetControl != null) {
                filterString = WorkSheetControlUtils.getFastFilterSearchControlFilterString(targetControl, mSearchKey, mView.getFastFilterItem());
                keyword = "";
            }
        } else {
            // Without a fast filter, the search control is resolved only when the filter type is
            // 1; here it serves only to pin matching rows and does not build a filter string.
            if ((mRelevancedControl != null) && mRelevancedControl.hasRelevanceSearchFiled() && mRelevancedControl.getSearchRelevanceFilterType() == 1
                && mWorksheetDetail!=null && mWorksheetDetail.template !=null) {
                targetControl = WorkSheetControlUtils.getControlById(mWorksheetDetail.template.mControls, mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol);
            }

            // Scan search builds a filter from the relevance control and the raw search key. The
            // keyword is blanked when isScanTextControlFilterSystemFiled returns true for that
            // key.
            if (mIsScanSearch) {
                filterString = WorkSheetControlUtils.getScanTextControlFilterString(mRelevancedControl, mSearchKey);
            }
            keyword = mIsScanSearch && WorkSheetControlUtils.isScanTextControlFilterSystemFiled(mRelevancedControl, mSearchKey)?"":keyword;
        }
        final WorksheetTemplateControl finalTargetControl = targetControl;
        // The relevance worksheet id is sent empty when this is not a scan search and either a
        // fast filter exists or filterString is non-empty. The row id is empty for a hidden or
        // single-relevance control, and the control id is empty for a hidden control.
        return mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(mWorkSheetId, keyword, 1, mView.getSortJsonString(), mView.getFilterControlItemsJson(),
                null, 1, page, pageSize, false,
                7, null, false,
                (!mIsScanSearch && (mView.getFastFilterItem() != null || !TextUtils.isEmpty(filterString)))
                ?"":mRelevanceWorkSheetId,
                (isHideControl() || isSingleRelevance()) ? "" : mRowId,
                isHideControl() ? "" : mControlId,
                mAppId,
                mViewId, filterString, mView.getRelevanceSearchJson()).map(new Func1<WorkSheetRecordHistoryEntity, List<WorksheetRecordListEntityVM>>() {
            @Override
            public List<WorksheetRecordListEntityVM> call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                // A result code of 7 shows the no-permission view and yields an empty list.
                if (workSheetRecordHistoryEntity.resultCode == 7) {
                    mView.showNoPermission();
                    return new ArrayList<>();
                }
                // The cached worksheet template replaces any template in the response, so relation
                // controls and record entities follow the loaded detail.
                if (mWorksheetDetail!=null) {
                    workSheetRecordHistoryEntity.mTemplates = mWorksheetDetail.template;
                }
                if (workSheetRecordHistoryEntity.mTemplates != null) {
                    mView.setRelationControls(workSheetRecordHistoryEntity.mTemplates.mControls);
                }
                // No data shows the empty state; returning an empty list leaves the view with
                // nothing to add.
                if (workSheetRecordHistoryEntity.mDatas == null || workSheetRecordHistoryEntity.mDatas.length == 0) {
                    mView.refreshEmptyShow();
                    return new ArrayList<>();
                } else {
                    // Builds mRecordListEntities from the raw data; the hide loops below iterate
                    // that list, so this call must run first.
                    generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.mTemplates, 1, null, null, mRelevancedControl);
                    mView.setDatas(workSheetRecordHistoryEntity.mDatas, page);

                    if (mSelectedList != null && mSelectedList.size() > 0) {
                        // 已经选择的filter掉
                        for (WorksheetRecordListEntity recordListEntity : workSheetRecordHistoryEntity.mRecordListEntities) {
                            for (String selectedId : mSelectedList) {
                                if (recordListEntity.mRowId.equals(selectedId)) {
                                    recordListEntity.isHide = true;
                                }
                            }
                        }
                    }

                    // For a self-relation with a known row id, the row being edited is hidden so
                    // it cannot be linked to itself.
                    if (mWorkSheetId.equals(mRelevanceWorkSheetId) && !TextUtils.isEmpty(mRowId)) {
                        // 自关联,把自己filter掉
                        for (WorksheetRecordListEntity recordListEntity : workSheetRecordHistoryEntity.mRecordListEntities) {
                            if (recordListEntity.mRowId.equals(mRowId)) {
                                recordListEntity.isHide = true;
                            }
                        }
                    }

                    List<WorksheetRecordListEntityVM> worksheetEntityVMList = VMUtil.toVMList(workSheetRecordHistoryEntity.mRecordListEntities, WorksheetRecordListEntityVM.class);
                    if (isFirstLoad) {
                        mView.setOrginDatalist(worksheetEntityVMList);
                        isFirstLoad = false;
                    }
                    // Check marks are restored by matching row ids against the view's current
                    // selection, so rows chosen earlier stay checked after a reload or a new page.
                    if (!worksheetEntityVMList.isEmpty() && !mView.getSelectedList().isEmpty()) {
                        for (WorksheetRecordListEntityVM vm : worksheetEntityVMList) {
                            for (WorksheetRecordListEntity selected : mView.getSelectedList()) {
                                if (vm.getData().mRowId.equals(selected.mRowId)) {
                                    vm.setSelected(true);
                                }
                            }
                        }
                    }
                    // The pin flags below are set on the same entity objects that were just handed
                    // to setList.
                    mView.setList(worksheetEntityVMList, page);
                    // 把筛选字段的值与搜索内容一样的放在顶部
                    if (finalTargetControl != null) {
                        for (WorksheetRecordListEntityVM worksheetEntityVM : worksheetEntityVMList) {
                            WorksheetRecordListEntity data = worksheetEntityVM.getData();
                            // sourceValue is parsed as a JSON object keyed by control id. Its
                            // value is compared with the untrimmed search key; a missing key or a
                            // non-string value throws, is caught, and leaves that row unpinned.
                            JsonObject jsonObject = new JsonParser().parse(data.sourceValue).getAsJsonObject();
                            try {
                                String sourceText = jsonObject.get(finalTargetControl.mControlId).getAsString();
                                if (mSearchKey.equals(sourceText)) {
                                    topIndex ++;
                                    data.needTop = true;
                                    data.topIndex = topIndex;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return worksheetEntityVMList;
                }
            }
        });
    }

    /**
     * A relevance control whose mEnumDefault is 1 counts as single relevance, and the row id is
     * then left out of the query.
     */
    private boolean isSingleRelevance() {
        return mRelevancedControl!=null && mRelevancedControl.mEnumDefault == 1;
    }

    /**
     * A hidden relevance control makes the query omit both the row id and the control id.
     */
    private boolean isHideControl() {
        return mRelevancedControl!=null && mRelevancedControl.isHideControl;
    }

    /**
     * Attaches the template to the entity, then has the view data fill a fresh list of record
     * entities, with the unnamed string as the fallback title, and stores that list on the entity.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity entity, WorksheetTemplateEntity template, int type, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView, WorksheetTemplateControl workSheetControl) {
        entity.mTemplates = template;
        ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities = new ArrayList<WorksheetRecordListEntity>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(worksheetRecordListEntities, entity, type, getString(R.string.unnamed), false, controlPermissions, workSheetControl,false);
        entity.mRecordListEntities = worksheetRecordListEntities;
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetShareIds>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        if (workSheetShareIds != null) {
                            mView.renderShareInfo(workSheetShareIds);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowByIdCheck(String workSheetId, String rowId, int getSystem, String keyWords, String viewId) {
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, getSystem, getString(R.string.title), keyWords, viewId, true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (!TextUtils.isEmpty(viewId) && !rowDetailData.isViewData) {
                            mView.showMsg(R.string.relevance_row_not_in_view);
                        } else {

                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                    // For each permission marked notRead, a control matches if its
                                    // id equals the permission's control id or its data source
                                    // contains it. A match is removed unless its mAttribute is 1,
                                    // in which case it is kept but flagged needRemove. The
                                    // iterator makes removal inside the loop legal.
                                    if (permission.notRead) {
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl control = iterator.next();
                                            if (control.mControlId.equals(permission.controlId) || control.mDataSource.contains(permission.controlId)) {
                                                if (control.mAttribute != 1) {
                                                    iterator.remove();
                                                } else {
                                                    control.needRemove = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // View-level hidden ids only flag controls whose mAttribute is 1;
                            // other matching controls are left untouched.
                            if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                                for (String hideId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                    for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                                        if (control.mControlId.equals(hideId) && control.mAttribute == 1) {
                                            control.needRemove = true;
                                        }
                                    }
                                }
                            }
                            // The converted row and the pruned control list go to the view
                            // together.
                            WorkSheetRelevanceRowData workSheetRelevanceRowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                            mView.addRelevanceRowData(workSheetRelevanceRowData, rowDetailData.receiveControls);
                        }
                    }
                });
    }

    @Override
    public void search() {
        // Resetting to page 1 before the refresh also resets the pin counter on the next fetch.
        page = 1;
        mView.refresh();
    }

    @Override
    public void addRecord(final WorkSheetRecordHistoryEntity entity, boolean needLoad, int position, boolean clickSubmit) {
        // When detail and template are cached, the entity gets a new template holding clones of
        // every control plus the template id, name, source id and version. Later changes to those
        // controls therefore do not touch the cached detail.
        WorksheetTemplateEntity worksheetTemplateEntity = mWorksheetDetail.template;
        if (mWorksheetDetail!=null && mWorksheetDetail.template != null) {
            worksheetTemplateEntity = new WorksheetTemplateEntity();
            worksheetTemplateEntity.mControls = new ArrayList<>();
            if (mWorksheetDetail.template.mControls != null && !mWorksheetDetail.template.mControls.isEmpty()) {
                for (WorksheetTemplateControl control : mWorksheetDetail.template.mControls) {
                    worksheetTemplateEntity.mControls.add(control.clone());
                }
            }
            worksheetTemplateEntity.mTemplateId = mWorksheetDetail.template.mTemplateId;
            worksheetTemplateEntity.mTemplateName = mWorksheetDetail.template.mTemplateName;
            worksheetTemplateEntity.mSourceId = mWorksheetDetail.template.mSourceId;
            worksheetTemplateEntity.mVersion = mWorksheetDetail.template.mVersion;
        }
        generateRecordTemplate(entity, worksheetTemplateEntity, 1, null, null, mRelevancedControl);
        mView.renderAddSuccess(entity, needLoad, position, clickSubmit);
    }

    @Override
    public void getWorkSheetDetailInfo(String appId, final String workSheetId) {
        // With an app id, app detail is loaded first and worksheet detail is requested only from
        // its onNext, so an app-detail error means worksheet detail is never loaded. Without an
        // app id, worksheet detail is loaded directly.
        if (!TextUtils.isEmpty(appId)) {
            mApkViewData.getAppDetail(appId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.<AppDetailData>common(mView))
                    .compose(this.<AppDetailData>bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);
                            getWorkSheetDetail(workSheetId);
                        }
                    });
        } else {
            getWorkSheetDetail(workSheetId);
        }
    }

    private void getWorkSheetDetail(final String workSheetId) {
        // Only a non-null detail is cached and rendered; a null result keeps any earlier detail.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mWorksheetDetail = workSheetDetail;
                            mView.renderWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }


    @Override
    public void getRowByInnerUrl(String url) {
        try {
            // The URL's params must start with "work_sheet_row" and hold at least five entries
            // with a non-empty fifth. Index 1 is the app id, 3 the row id and 4 the worksheet id;
            // index 2 is not read. Any parse failure is printed and nothing is rendered.
            Uri uri = Uri.parse(url);
            String[] params = StringUtil.getParams(uri);
            if (params != null && params[0].equals("work_sheet_row")) {
                try {
                    if (params.length > 4 && !TextUtils.isEmpty(params[4])) {
                        String appId = params[1];
                        String rowId = params[3];
                        String worksheetId = params[4];
                        WorkSheetShareIds workSheetShareIds = new WorkSheetShareIds();
                        workSheetShareIds.appId = appId;
                        workSheetShareIds.worksheetId = worksheetId;
                        workSheetShareIds.rowId = rowId;
                        mView.renderShareInfo(workSheetShareIds);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNeedId(String workSheetId, String relevanceWorkSheetId, String rowId, String controlId, String appId, String viewId, WorksheetTemplateControl workSheetControl) {
        this.mWorkSheetId = workSheetId;
        mRelevanceWorkSheetId = relevanceWorkSheetId;
        mRowId = rowId;
        mControlId = controlId;
        mAppId = appId;
        mViewId = viewId;
        mRelevancedControl = workSheetControl;
    }

    @Override
    public void setIsScanSearch(boolean isScanSearch) {
        this.mIsScanSearch = isScanSearch;
    }

    @Override
    public void setIsSearchMode(boolean isSearchMode) {
        this.mIsSearchMode = isSearchMode;
    }

    @Override
    public void setSearchKey(String searchKey) {
        this.mSearchKey = searchKey;
    }

    @Override
    public void setSelectedDataList(ArrayList<String> selectedList) {
        this.mSelectedList = selectedList;
    }

    @Override
    public void setWorkSheetId(String workSheetId) {
        this.mWorkSheetId = workSheetId;
    }
}
