/*
 * Drives a layered worksheet record list, where rows can hold child rows, by turning view requests
 * into calls on a worksheet data source and a workflow data source and passing the results back
 * through the view interface. Records load three ways: a first load of up to 100 top-level rows,
 * flat load-more pages of 20 counted by the pageIndex field, and child loads of 20 keyed by one
 * parent row or a comma-joined list of parent rows. Each record response goes through
 * generateRecordTemplate or generateEntityMoreRecordTemplate, which swap the response's record
 * list for entities built by generatedGradeViewEntity before the view receives it. The remaining
 * methods cover filters, view copy and delete, row buttons, workflow starts, relation-record
 * lookups and row updates, mostly as single requests whose result goes to one matching view
 * callback. Only pageIndex carries state between calls, so a load-more only makes sense after a
 * first load on the same instance.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGradeViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGradeViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * One instance keeps pageIndex across calls, so flat paging stays consistent only while the same
 * presenter serves the same list from its first load onward.
 */
public class WorkSheetGradeViewRecordListPresenter<T extends IWorkSheetGradeViewRecordListView> extends BasePresenter<T> implements IWorkSheetGradeViewRecordListPresenter {
    /**
     * Set once in the constructor and used for all worksheet, row, filter and view requests in
     * this presenter.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Used only by startProcess, which posts the JSON body built by generateStartProcessBody.
     */
    private final WorkflowViewData mWorkFlowViewData;
    /**
     * Page number for flat loading: reset to 1 by every first load and advanced only by the flat
     * load-more branch; child loads always ask for page 1 and leave it untouched.
     */
    private int pageIndex;

    /**
     * Both data sources are stored as given, with no null check, and every request method
     * dereferences one of them.
     */
    public WorkSheetGradeViewRecordListPresenter(WorksheetViewData workSheetViewData,  WorkflowViewData workflowViewData){
        mWorkSheetViewData = workSheetViewData;
        mWorkFlowViewData = workflowViewData;
    }

    @Override
    public void getAppWorkSheetDetailInfo(String appId, String worksheetId) {
        // worksheetId is passed first and appId third, matching the data source's parameter order;
        // onError is empty, so a failed request leaves the view without any call.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId,
                                          String filterId,
                                          int viewType,
                                          int status,
                                          String sortId,
                                          String controlId,
                                          boolean isAsc,
                                          boolean isLoadMore,
                                          int searchType,
                                          String appId,
                                          String viewId,
                                          ArrayList<WorkSheetControlPermission> mControlPermissions,
                                          WorkSheetView workSheetView,
                                          WorksheetTemplateEntity mTemplates,
                                          String groupSourceControlId
                                            ,int layer,
                                          WorksheetRecordListEntity kanbanEntity,String rootId,String keyword,String sortJson) {
        // A load-more never reaches the first-load request below: it picks the child path when a
        // parent entity is given, otherwise the flat path, and returns.
        if (isLoadMore) {
            if (kanbanEntity != null) {
                // Child rows of one parent ignore pageIndex; they are always fetched as page 1
                // with 20 rows, keyed by the parent's mRowId.
                getMoreDataByKanban(worksheetId, filterId, viewType, status, sortId, controlId, isAsc, searchType, appId, viewId, mControlPermissions, workSheetView, mTemplates,kanbanEntity,groupSourceControlId,rootId,keyword,sortJson);
            } else {
                // After a first load pageIndex is 1. The first flat load-more therefore jumps to
                // 5 and then increments, requesting page 6 with page size 20. Later calls
                // request 7, 8 and so on. Keep this in step with the page size of 100 used below
                // and 20 used in getVerticalMoreData.
                if (pageIndex ==1) {
                    pageIndex = 5;
                }
                // pageIndex advances before the request and is not rolled back on failure, so if
                // the request for page 7 fails the next load-more asks for page 8.
                pageIndex++;
                // isLoadMore is always true on this path, so the callee's !isLoadMore flag is
                // false and the view appends instead of replacing.
                getVerticalMoreData(worksheetId, filterId, viewType, status, sortId, controlId, isAsc, searchType, appId, viewId, mControlPermissions, workSheetView, mTemplates, groupSourceControlId, isLoadMore, keyword, sortJson);
            }
            // Without this return the code would fall through, reset pageIndex to 1 and reload the
            // first 100 rows over the appended data.
            return;
        }
        // 第一页数目增加
        pageIndex = 1;
        // First load asks for pageIndex 1 with a page size of 100 at the requested layer, with no
        // parent id; the 100 here is also the threshold for the has-more flag below.
        mWorkSheetViewData.getLayerWorkSheetRecordHistory(worksheetId,
                filterId,
                viewType,
                sortId,
                controlId,
                getString(R.string.title),
                status,
                pageIndex,
                100,
                isAsc,
                searchType,
                getString(R.string.unnamed),
                appId,
                viewId,
                mControlPermissions,
                workSheetView,layer,
                keyword,sortJson,null)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity recordHistoryEntity) {
                        // Records the requested depth on the caller's view object; this happens
                        // even when resultCode reports an error.
                        workSheetView.maxLayer = layer;
                        // Runs before the resultCode check, so mRecordListEntities is replaced by
                        // generated entities on every response, including failed ones.
                        generateRecordTemplate(recordHistoryEntity, mTemplates, status, mControlPermissions, workSheetView, groupSourceControlId, worksheetId);
                        // Any code other than 1 sends the view to its error screen, passing the
                        // entity name only when worksheet detail came back with the response.
                        if (recordHistoryEntity.resultCode != 1) {
                            L.d("worksheetId:" + worksheetId + " appId:" + appId + "  viewid:" + viewId);
                            if (recordHistoryEntity.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(recordHistoryEntity.resultCode, recordHistoryEntity.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(recordHistoryEntity.resultCode, null);
                            }
                        }else {
                            // Worksheet info and entity name are updated only when detail is
                            // present; a success without detail still loads the rows.
                            if (recordHistoryEntity.mWorkSheetDetail != null) {
                                mView.setWorksheetInfo(recordHistoryEntity.mWorkSheetDetail);
                                mView.updateEntityName(recordHistoryEntity.mWorkSheetDetail.mEntityname);
                            }
                            if (recordHistoryEntity.mRecordListEntities != null && !recordHistoryEntity.mRecordListEntities.isEmpty()) {
                                mView.setMoreItemVisible(2, true);
                                // Has-more is true only when the generated list holds exactly 100
                                // entries: 100 rows gives true, 37 gives false. The list compared
                                // is the one built by generateRecordTemplate, not the raw
                                // response, and !isLoadMore is always true here.
                                mView.loadData(recordHistoryEntity.mRecordListEntities, recordHistoryEntity.mCount, recordHistoryEntity.mRecordListEntities.size() == 100, !isLoadMore,false);
                            } else {
                                mView.setMoreItemVisible(2, false);
                                // An empty or null list hides the more item and calls showError
                                // with null rather than an exception.
                                mView.showError(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's handling runs first, then the more item is hidden
                        // and the error is shown.
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Fetches one flat page of 20 rows at layer 1 using the already advanced pageIndex; only the
     * flat branch of getWorkSheetRecordHistory calls it.
     */
    private void getVerticalMoreData(String worksheetId, String filterId, int viewType, int status, String sortId, String controlId, boolean isAsc, int searchType, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, WorksheetTemplateEntity mTemplates, String groupSourceControlId, boolean isLoadMore,String keyword,String sortJson) {
        // Layer is fixed at 1, the parent id is null and the flag before the trailing null is
        // false, unlike the child loads, which pass a parent id and true.
        mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(worksheetId, filterId, viewType, sortId, controlId, getString(R.string.title), status, pageIndex, 20, isAsc, searchType, getString(R.string.unnamed),
                appId, viewId, mControlPermissions, workSheetView, 1,null,keyword,sortJson,false,null)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity recordHistoryEntity) {
                        // Uses the templates passed in by the caller, so the rows match those
                        // built by the first load.
                        generateRecordTemplate(recordHistoryEntity, mTemplates, status, mControlPermissions, workSheetView, groupSourceControlId, worksheetId);

                        if (recordHistoryEntity.mRecordListEntities != null && !recordHistoryEntity.mRecordListEntities.isEmpty()) {
                            // Has-more compares the generated size with the page size of 20: 20
                            // rows keeps load-more on, 12 turns it off. !isLoadMore is false since
                            // the caller always passes true.
                            mView.loadData(recordHistoryEntity.mRecordListEntities, recordHistoryEntity.mCount, recordHistoryEntity.mRecordListEntities.size() == 20, !isLoadMore,false);
                        } else {
                            // An empty page only hides load-more and keeps rows already shown; it
                            // does not report an error.
                            mView.showOrHideLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Loads the children of one parent entity as page 1 of 20, ignoring pageIndex, and hands them
     * to the view together with the parent and rootId.
     */
    private void getMoreDataByKanban(String worksheetId, String filterId, int viewType, int status, String sortId, String controlId, boolean isAsc, int searchType, String appId, String viewId, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, WorksheetTemplateEntity mTemplates, WorksheetRecordListEntity kanbanEntity,String groupSourceControlId,String rootId,String keyword,String sortJson) {
        mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(worksheetId, filterId, viewType, sortId, controlId, getString(R.string.title), status, 1, 20, isAsc, searchType, getString(R.string.unnamed),
                appId, viewId, mControlPermissions, workSheetView, 1,kanbanEntity.mRowId,keyword,sortJson,true,null)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity recordHistoryEntity) {
                        // Templates come from the response itself, not from the mTemplates
                        // argument, and the parent entity is passed so the built rows can be tied
                        // to it.
                        generateEntityMoreRecordTemplate(recordHistoryEntity, recordHistoryEntity.mTemplates, status, mControlPermissions, workSheetView, groupSourceControlId, kanbanEntity,null,worksheetId);
                        // Called with whatever list generation produced, empty included; there is
                        // no has-more check on this path.
                        mView.loadEntityMoreData(recordHistoryEntity.mRecordListEntities,kanbanEntity,rootId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }


    //只生成所有控件
    @Override
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity recordHistoryEntity, WorksheetTemplateEntity templates, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, String id,String worksheetId) {
        // The templates are attached before generation because generatedGradeViewEntity reads from
        // the response object handed to it.
        recordHistoryEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> tem = new ArrayList<>();
        // Generation fills tem rather than the response's own list; the null arguments mean no
        // parent entity and no parent group.
        mWorkSheetViewData.generatedGradeViewEntity(tem, recordHistoryEntity, status, getString(R.string.unnamed), false, mControlPermissions,workSheetView, id,null,false,null,worksheetId);
        // From here on the response carries only the generated entities, which the callers then
        // pass to the view.
        recordHistoryEntity.mRecordListEntities = tem;
    }

    /**
     * Same as generateRecordTemplate but also passes a parent entity or a parent list to
     * generatedGradeViewEntity; the child-load paths call it with one of the two set and the other
     * null.
     */
    private void generateEntityMoreRecordTemplate(WorkSheetRecordHistoryEntity recordHistoryEntity, WorksheetTemplateEntity templates, int status, ArrayList<WorkSheetControlPermission> mControlPermissions, WorkSheetView workSheetView, String id, WorksheetRecordListEntity currentKanbanEntity,ArrayList<WorksheetRecordListEntity> isTotalGroup,String worksheetId) {
        recordHistoryEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> tem = new ArrayList<>();
        // currentKanbanEntity and isTotalGroup go to generation so the new rows can be placed
        // under their parent rows.
        mWorkSheetViewData.generatedGradeViewEntity(tem, recordHistoryEntity, status, getString(R.string.unnamed), false, mControlPermissions,workSheetView, id,currentKanbanEntity,false,isTotalGroup,worksheetId);
        recordHistoryEntity.mRecordListEntities = tem;
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isHandGet) {
        // The short form never asks the view to refresh its filter list afterwards.
        getWorkSheetFilters(worksheetId, isHandGet, false);
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, final boolean isHandGet, final boolean refreshList) {
        // A user-triggered fetch uses the dialog variant of the common transformer; a background
        // fetch uses the plain one.
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(isHandGet ? RxUtil.commonWithDialog(mView) : RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        // Order is fixed: render filters, then open the dialog, then refresh. A
                        // null list skips rendering but the dialog and refresh still run if
                        // requested.
                        if (workSheetFilterLists != null) {
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        }
                        if (isHandGet) {
                            mView.showFilterDialog();
                        }
                        if (refreshList) {
                            mView.refreshFilterList();
                        }
                    }
                });
    }


    @Override
    public void deleteWorksheetView(final WorkSheetView workSheetView,String worksheetId) {
        // Only the view's viewId is sent; the whole view object is kept so the success callback
        // can name which view went away.
        mWorkSheetViewData.deleteWorksheetView(workSheetView.viewId,worksheetId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A false result and a failed request both end without any view call.
                        if (aBoolean) {
                            mView.deleteViewSuccess(workSheetView);
                        }
                    }
                });
    }

    @Override
    public void copyWorksheetView(String viewId, String name) {
        // onError is empty, so only a non-null copied view reaches the view, through
        // copyViewSuccess.
        mWorkSheetViewData.copyWorksheetView(viewId,name)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetView workSheetView) {
                        if (workSheetView != null) {
                            mView.copyViewSuccess(workSheetView);
                        }
                    }
                });
    }


    @Override
    public void setSpecialControlValue(WorksheetTemplateControl control) {
        // Delegates to the static helper with a null first argument; nothing is returned and the
        // control is passed straight through.
        WorksheetViewData.setSpecialValue(null,control);
    }

    @Override
    public WorksheetRecordListEntity getEntityFromAllDataById(ArrayList<WorksheetRecordListEntity> allDatas, String rowId) {
        // Depth-first search in list order that checks each row before its children; a null list
        // at any depth yields null.
        if (allDatas == null) return null;
        for (WorksheetRecordListEntity entity:allDatas) {
            // The first match wins: for top-level rows [A with children [B, C], D], looking up C
            // checks A, then B, then C and never reaches D. A row with a null mRowId throws here.
            if (entity.mRowId.equals(rowId)) {
                return entity;
            }
            // A miss inside one child subtree falls through to the next sibling rather than ending
            // the search.
            if (entity.hasChildrenEntity()) {
                WorksheetRecordListEntity child = getEntityFromAllDataById(entity.mChildEntities,rowId);
                if (child != null) {
                    return child;
                }
            }
        }
        // Reached when no row at this level or below has the id, including an empty list.
        return null;
    }

    @Override
    public void getButtonInfo(String appId, String viewId, final String worksheetId, String rowId, final View anchorView, final WorksheetRecordListEntity worksheetRecordListEntity) {
        // The returned buttons are rendered against the tapped anchor view and its record; a
        // failed request leaves the view without any call.
        mWorkSheetViewData.getWorkSheetBtns(appId, viewId, worksheetId, rowId,LanguageUtil.getLocalWebLang())
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderRowBtns(workSheetRowBtns, anchorView, worksheetRecordListEntity);
                    }
                });
    }

    @Override
    public void startProcess(String appId, ArrayList<String> rowIds, final WorkSheetRowBtn mBtn, String uniqueId) {
        // The body is built before subscribing; its format is described at
        // generateStartProcessBody.
        RequestBody requestBody = generateStartProcessBody(appId, rowIds, mBtn, uniqueId);
        mWorkFlowViewData.startProcess(requestBody)
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only writes a debug log; the view is not told.
                        com.jaeger.library.L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A toast naming the button is shown only on a true result; false produces
                        // no feedback.
                        if (aBoolean) {
                            Toastor.showToast(mView.context(), getString(R.string.start_workflow_process_tips, mBtn.name));
                        }
                    }
                });
    }

    @Override
    public void startProcessWithRemark(String appId, String worksheetId, final WorkSheetRowBtn workSheetRowBtn, String rowId, String remarkString) {
        // The socket id comes from the app's socket manager; the button's id and worksheet id are
        // sent only when a button exists, otherwise null, and the push ids are built from the
        // single rowId.
        mWorkSheetViewData.updateWorksheetBtnPushRow(appId,worksheetId,"",util().socketManager().getSocketId(),null,null,
                null,null,(workSheetRowBtn == null ? null : workSheetRowBtn.btnId),(workSheetRowBtn == null ? null : workSheetRowBtn.worksheetId)
                ,worksheetId, WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(rowId),remarkString)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The remark is cleared on completion and on error, so it never outlives
                        // the request whichever way it ends.
                        mView.clearRemarkString();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.clearRemarkString();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The raw body is parsed by hand with fastjson instead of a typed
                            // model; getBoolean returns a boxed value, so a missing success field
                            // throws on unboxing and the catch below swallows it.
                            JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                            boolean b = jsonObject.getBoolean("success");
                            Object o = jsonObject.get("data");
                            int code = jsonObject.getIntValue("error_code");
                            String errorMsg = jsonObject.getString("error_msg");
                            // The view gets only the success flag and the button; error_code and
                            // error_msg are read but not passed on.
                            mView.startProcessResult(b,workSheetRowBtn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Builds a JSON request body for starting a workflow: app id always, row ids and button id
     * only when given, plus push ids derived from uniqueId.
     */
    public RequestBody generateStartProcessBody(String appId,
                                                ArrayList<String> rowIds, WorkSheetRowBtn mBtn, String uniqueId) {
        StartWorkFlowProcessBody startWorkFlowProcessBody = new StartWorkFlowProcessBody();
        startWorkFlowProcessBody.appId = appId;
        // A null rowIds or null button leaves that field as the new body object holds it rather
        // than writing null over it.
        if (rowIds != null) {
            startWorkFlowProcessBody.rowIds = rowIds;
        }
        if (mBtn != null) {
            startWorkFlowProcessBody.btnId = mBtn.btnId;
        }

        startWorkFlowProcessBody.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(uniqueId);
        // A default Gson instance leaves out fields that are null when serializing.
        String body = new Gson().toJson(startWorkFlowProcessBody);
        final MediaType JSON
                = MediaType.parse("application/json; charset=utf-8");
        // Sent as JSON with a UTF-8 charset, the format the workflow endpoint is given here.
        RequestBody requestBody = RequestBody.create(JSON, body);
        return requestBody;
    }

    @Override
    public void getRelevanceWorkSheetDetailInfo(final String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final boolean isCurrentRow, RowDetailData rowDetailData,WorksheetRecordListEntity mEntity) {
        // Row detail is fetched first only when none is given and an entity is, using the entity's
        // mWsid and mRowId; otherwise the detail as given, possibly null, goes straight to the
        // worksheet lookup.
        if (rowDetailData == null && mEntity != null) {
            mWorkSheetViewData.getRowById(mEntity.mWsid,mEntity.mRowId,1,null,null,null,LanguageUtil.getLocalWebLang())
                    .compose(RxUtil.common(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(RowDetailData rowDetailData) {
                            // The two requests run in sequence; a failed row fetch has an empty
                            // onError, so the worksheet lookup never starts.
                            getRelSheetInfoDoBtn(workSheetId,currentControl,workSheetRowBtn,isCurrentRow,rowDetailData);
                        }
                    });
        } else {
            getRelSheetInfoDoBtn(workSheetId,currentControl,workSheetRowBtn,isCurrentRow,rowDetailData);
        }
    }

    private void getRelSheetInfoDoBtn(String workSheetId,final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final boolean isCurrentRow, final RowDetailData rowDetailData) {
        // Passes null as app id; only a non-null detail reaches the view, together with the
        // control, button and row detail unchanged.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true,LanguageUtil.getLocalWebLang(),mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail,currentControl,workSheetRowBtn,isCurrentRow,rowDetailData);
                        }
                    }
                });
    }

    @Override
    public void handleAddRowRelevance(WorkSheetRecordHistoryEntity recordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> tem = new ArrayList<>();
        // Converts synchronously with status 1 and the flag set to true, then hands both the
        // converted list and the original response to the view.
        mWorkSheetViewData.generatedEntity(tem, recordHistoryEntity, 1,getString(R.string.unnamed),true);
        mView.handleAddRowRelevanceSuccess(tem, recordHistoryEntity);
    }

    @Override
    public void updateRow(String worksheetId,String rowId ,ArrayList<WorksheetTemplateControl> selectControls,ArrayList<Integer> controlIndexArray,String pushUniqueId, String remarkString) {
        // One request is sent per entry in controlIndexArray, each carrying one control at most;
        // the list is reused between requests.
        ArrayList<WorkSheetControlUploadBean> controlUploadBeans = new ArrayList<>();
        Gson gson = new Gson();
        for (Integer integer : controlIndexArray) {
            for (int i = 0; i < selectControls.size(); i++) {
                // The Integer is unboxed and compared with each position: for indexes [0, 2] over
                // three controls this sends two requests, with controls 0 and 2. An index out of
                // range matches nothing and sends an empty array.
                if (integer == i) {
                    WorksheetTemplateControl control = selectControls.get(i);
                    WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
                    bean.controlid = control.mControlId;
                    bean.controlname = control.mControlName;
                    bean.type = control.mType;
                    bean.value = control.value;
                    controlUploadBeans.add(bean);
                }
            }
            // Serialized before the clear on the next line; clearing first would send an empty
            // array for every index.
            String jsonArr = gson.toJson(controlUploadBeans);
            controlUploadBeans.clear();
            // The remark, socket id and push id travel with each single-control request; the five
            // trailing empty strings are sent as they stand.
            mWorkSheetViewData.updateWorksheetWorkFlowRow(worksheetId, rowId, jsonArr, util().socketManager().getSocketId(), pushUniqueId, remarkString, "", "", "", "", "")
                    .compose(RxUtil.commonWithDialog((mView)))
                    .compose(this.<ResponseBody>bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are reported to the crash reporter only; the view gets no
                            // message and no update event.
                            CrashReport.postCatchedException(e);
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                                boolean b = jsonObject.getBoolean("success");
                                Object o = jsonObject.get("data");
                                int code = jsonObject.getIntValue("error_code");
                                String errorMsg = jsonObject.getString("error_msg");
                                if (b) {
                                    ArrayList<WorksheetTemplateControl> posarr = new ArrayList<>();
                                    // Every selected control is cloned, not only the one sent, so
                                    // each successful request posts a full snapshot; with two
                                    // indexes the event is posted twice.
                                    for (WorksheetTemplateControl control :selectControls) {
                                        posarr.add(control.clone());
                                    }
                                    EventUpdateRow eventUpdateRow = new EventUpdateRow(rowId, posarr);
                                    // The event carries the row id and the cloned controls;
                                    // posting clones keeps listeners from holding the objects the
                                    // caller still edits.
                                    MDEventBus.getBus().post(eventUpdateRow);
                                    L.d("更新记录成功");
                                } else {
                                    // Error code 100005 (a repeated unique value) parses its data
                                    // list, which is not used. Every failure shows the server's
                                    // error_msg.
                                    if (code == 100005) {
                                        if (o != null) {
                                            if (o instanceof List) {
                                                try {
                                                    JSONArray jsonArray = (JSONArray) o;
                                                    ArrayList<String> msgArr = (ArrayList<String>) JSONObject.parseArray(jsonArray.toJSONString(), String.class);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        mView.showMsg(errorMsg);
                                    } else {
                                        mView.showMsg(errorMsg);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData sourcevalue) {
        // Looks up the related row by the relation's sid in the given worksheet, using the
        // control's appId and no view id, and renders only a non-null result.
        mWorkSheetViewData.getRowById(workSheetId, sourcevalue.sid, 1, "", currentControl.appId, null, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, currentControl, workSheetRowBtn, sourcevalue);
                        }
                    }
                });
    }

    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity recordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> tem = new ArrayList<>();
        // Same conversion as handleAddRowRelevance, with the result routed to handleRecordSuccess
        // instead.
        mWorkSheetViewData.generatedEntity(tem, recordHistoryEntity, 1,getString(R.string.unnamed),true);
        mView.handleRecordSuccess(tem, recordHistoryEntity);
    }

    @Override
    public void updateRelRelRow(String worksheetId, String rowId, WorksheetTemplateControl control, String pushUniqueId, String remarkString) {
        // Sends exactly one control in a one-element array, using the same request form as
        // updateRow.
        ArrayList<WorkSheetControlUploadBean> uploadBeans = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = control.mControlId;
        bean.controlname = control.mControlName;
        bean.type = control.mType;
        bean.value = control.value;
        uploadBeans.add(bean);
        String jsonArr = gson.toJson(uploadBeans);
        uploadBeans.clear();
        mWorkSheetViewData.updateWorksheetWorkFlowRow(worksheetId, rowId, jsonArr, util().socketManager().getSocketId(), pushUniqueId, remarkString, "", "", "", "", "")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only reported to the crash reporter.
                        CrashReport.postCatchedException(e);

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                            boolean b = jsonObject.getBoolean("success");
                            Object o = jsonObject.get("data");
                            int code = jsonObject.getIntValue("error_code");
                            String errorMsg = jsonObject.getString("error_msg");
                            // Success only logs; unlike updateRow, no update event is posted, so
                            // listeners are not told about this change.
                            if (b) {
                                L.d("新增关联记录的关联记录");
                            } else {
                                if (code == 100005) {
                                    if (o != null) {
                                        if (o instanceof List) {
                                            try {
                                                JSONArray jsonArray = (JSONArray) o;
                                                ArrayList<String> msgArr = (ArrayList<String>) JSONObject.parseArray(jsonArray.toJSONString(), String.class);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    mView.showMsg(errorMsg);
                                } else {
                                    mView.showMsg(errorMsg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void updateRowRelationRows(final String workSheetId, String rowId, String relationRowIds, final boolean isAdd, final String controlId, String sourceRowId, String relationWorksheetId) {
        // The two trailing arguments are passed as null; isAdd chooses between adding and removing
        // the relation ids.
        mWorkSheetViewData.updateRowRelationRows(workSheetId, rowId, relationRowIds, isAdd, controlId, sourceRowId, relationWorksheetId,null,null)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowById(WorksheetTemplateControl mControl, final WorkSheetRelevanceRowData mDataEntity, final int getType, final WorkSheetRowBtn workSheetRowBtn, final WorksheetTemplateControl templateControl) {
     // The worksheet id comes from the control's mDataSource and the row id from the relation's
     // sid; the title string is passed as the label.
     mWorkSheetViewData.getRowById(mControl.mDataSource, mDataEntity.sid, getType, getString(R.string.title), mControl.appId, mControl.viewId, LanguageUtil.getLocalWebLang())
             .compose(RxUtil.commonWithDialog(mView))
             .compose(this.<RowDetailData>bindToDestroyEvent())
             .subscribe(new Subscriber<RowDetailData>() {
                 @Override
                 public void onCompleted() {

                 }

                 @Override
                 public void onError(Throwable e) {
                     // This path hides the loading dialog itself on error before returning.
                     mView.hideLoadingDialog();
                 }

                 @Override
                 public void onNext(RowDetailData rowDetailData) {
                     if (rowDetailData != null) {
                         // Rendering uses templateControl, not mControl, together with the button
                         // and the relation entry.
                         mView.renderRelevanceRow(rowDetailData, templateControl, workSheetRowBtn, mDataEntity);
                     }

                 }
             });
    }

    @Override
    public void getRelevanceRowAndEdit(WorksheetTemplateControl mControl, WorkSheetRelevanceRowData mDataEntity, WorkSheetRowBtn workSheetRowBtn, int getType) {
        // Same lookup as getRelevanceRowById but with an empty label and, on error, no call to the
        // view at all.
        mWorkSheetViewData.getRowById(mControl.mDataSource, mDataEntity.sid, getType, "", mControl.appId, mControl.viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, mControl, mDataEntity, workSheetRowBtn);
                        }
                    }
                });
    }

    @Override
    public void getClickRowDetailAndHandleButton(String workSheetId,final WorksheetRecordListEntity recordEntity,String appId, String viewId, final WorkSheetRowBtn btn) {
        // The row is refetched before the button runs so the handler works on current server data
        // rather than the list entity's copy.
        mWorkSheetViewData.getRowById(workSheetId, recordEntity.getRowId(), 1, "", appId, viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            // Only resultCode 1 continues to the button handler; any other code,
                            // or a failed request, ends silently.
                            if (rowDetailData.resultCode == 1) {
                                mView.handleRowButtonClick(recordEntity, rowDetailData, btn);
                            }
                        }
                    }
                });
    }

    @Override
    public void getViewPermission(String appId,String worksheetId, String viewId) {
        // The returned permissions go to renderViewPermissionIntoBatch; a null result does
        // nothing.
        mWorkSheetViewData.getWorkSheetViewPermission(appId,worksheetId, viewId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData permissionData) {
                        if (permissionData != null) {
                            mView.renderViewPermissionIntoBatch(permissionData);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(String worksheetId,
                                          String filterId,
                                          int viewType,
                                          int status,
                                          String sortId,
                                          String controlId,
                                          boolean isAsc,
                                          boolean isLoadMore,
                                          int searchType,
                                          String appId,
                                          String viewId,
                                          ArrayList<WorkSheetControlPermission> mControlPermissions,
                                          WorkSheetView workSheetView,
                                          WorksheetTemplateEntity mTemplates,
                                          String groupSourceControlId,
                                          int layer,
                                          ArrayList<WorksheetRecordListEntity> parentIds,String keyword,String sortJson) {
        // Joins the parents' row ids into one comma list: ids a and b become "a,b," and the
        // trailing comma is cut to give "a,b"; an empty list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (WorksheetRecordListEntity e:parentIds) {
            builder.append(e.mRowId).append(",");
        }
        String res = builder.toString().length() > 0   ? builder.toString().substring(0,builder.length()-1) : "";
        // Loads children for all listed parents at once as page 1 of 20 at layer 1; pageIndex is
        // neither read nor changed.
        mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(worksheetId,filterId,viewType,sortId,controlId,getString(R.string.title),status,1,20,isAsc,searchType,getString(R.string.unnamed),appId,viewId,mControlPermissions,workSheetView,1,res
        ,keyword,sortJson,true,null)
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity recordHistoryEntity) {
                        // Templates come from the response, and the parent list is passed as the
                        // group argument so generation can place each child under its own parent.
                        generateEntityMoreRecordTemplate(recordHistoryEntity,recordHistoryEntity.mTemplates, status,mControlPermissions,workSheetView,groupSourceControlId,null,parentIds,worksheetId);
                        // The view receives the new rows with the parent list; there is no
                        // resultCode or has-more check on this path.
                        mView.loadEntityMoreData(recordHistoryEntity.mRecordListEntities,parentIds);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }

    @Override
    public void getOrginDetailAndEditFiled(final RowDetailData currentRowDetailData, final WorkSheetRowBtn btn, final ArrayList<WorksheetTemplateControl> controls, final WorkSheetDetail workSheetDetail, final String worksheetViewId, final String worksheetId, final String id, final int from, final WorkSheetView workSheetView, final Class mClass, final FragmentActivity activity, final String pushId, final boolean isUpdateControl, final String newRowId, final ArrayList<WorksheetRecordListEntity> datas) {
        // With current row detail the row is refetched by its worksheet and row id using from, so
        // editing starts from fresh server data; without it the given controls are used directly.
        if (currentRowDetailData != null) {
            mWorkSheetViewData.getRowById(currentRowDetailData.worksheetId, currentRowDetailData.rowId, from, util().res().getString(R.string.unnamed),null,null,LanguageUtil.getLocalWebLang())
                    .compose(RxUtil.common(mView))
                    .compose(this.<RowDetailData>bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(RowDetailData rowDetailData) {
                            // The refetched row's receiveControls replace the controls argument
                            // while the original controls are still passed last; an error has an
                            // empty handler, so editing never starts.
                            WorkSheetControlUtils.editCurrentRowFiled(btn,rowDetailData.receiveControls,workSheetDetail,worksheetViewId,worksheetId,id,from,workSheetView,mClass,activity,rowDetailData,datas,pushId,newRowId,controls);
                        }
                    });
        } else {
           // Without row detail the same controls list fills both control arguments and the row
           // detail passed on is null.
           WorkSheetControlUtils.editCurrentRowFiled(btn,controls,workSheetDetail,worksheetViewId,worksheetId,id,from,workSheetView,mClass,activity,currentRowDetailData,datas,pushId,newRowId,controls);
        }
    }
}
