/*
 * Loads worksheet records, relation rows and control rules for a record detail screen, changes
 * relation and owner fields, and starts workflow processes, passing each result to the bound view.
 * Every request follows one pipeline: an Observable from mWorkSheetViewData or mWorkFlowViewData
 * is composed with an RxUtil transformer built from mView, then with bindToDestroyEvent so the
 * subscription ends with the presenter, and a Subscriber forwards usable results to a view
 * callback. Most onError handlers are empty, so a failed request reaches the view only through
 * whatever the RxUtil transformer does. Both view-data fields must be set before any request
 * method is called.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jaeger.library.L;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Generic over the view type so subclasses can bind a richer view while mView keeps the
 * IWorkSheetRecordDetailFragmentView callbacks used here.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView>
        extends BasePresenter<T>
        implements IWorkSheetRecordDetailFragmentPresenter
{
    /**
     * Source of every worksheet request in this class; it is dereferenced without a null check.
     */
    private WorksheetViewData mWorkSheetViewData;
    /**
     * Used only by startProcess to submit the workflow request.
     */
    private WorkflowViewData mWorkFlowViewData;

    /**
     * Fetches the full row behind one entry of a multi-row relation and renders it with the
     * control, button and item that asked for it.
     */
    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, WorksheetTemplateControl control, WorkSheetRowBtn mBtn, WorkSheetRelevanceRowData item) {
        // The row is looked up by item.sid in the given worksheet, scoped by the control's appId,
        // with no view id passed.
        mWorkSheetViewData.getRowById(workSheetId, item.sid,
                1, "",
                control.appId, null, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.common(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // A null result is dropped, and errors are ignored, so in both cases the
                        // view gets no callback.
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData,control,mBtn,item);
                        }
                    }
                });
    }

    /**
     * Starts a workflow process for the given rows and reports the Boolean outcome together with
     * the button.
     */
    @Override
    public void startProcess(String appId, ArrayList<String> rowIds, WorkSheetRowBtn mBtn) {
        // The body is built before subscribing, so mView.getEventBusId() is read at call time, not
        // when the response arrives.
        RequestBody requestBody= generateStartProcessBody(appId, rowIds, mBtn);
        mWorkFlowViewData.startProcess(requestBody)
                .compose(RxUtil.common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Only a fixed tag is logged; on failure startProcessResult is never
                        // called.
                        L.d("e");
                    }

                    @Override
                    public void onNext(Boolean b) {
                        // The button is passed back so the view can tell which button's process
                        // finished.
                        mView.startProcessResult(b,mBtn);
                    }
                });
    }

    /**
     * Serialises a StartWorkFlowProcessBody to a JSON RequestBody for startProcess; appId is
     * always set, rowIds and btnId only when their sources are non-null.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> rowIds, WorkSheetRowBtn btn) {
        StartWorkFlowProcessBody startProcess = new StartWorkFlowProcessBody();
        startProcess.appId = appId;
        // With a null rowIds list the field keeps the value StartWorkFlowProcessBody starts with.
        if (rowIds != null) {
            startProcess.rowIds = rowIds;
        }
        // Without a button btnId is left untouched, so the body carries no button id of its own.
        if (btn != null) {
            startProcess.btnId = btn.btnId;
        }

        // The push id comes from the view's event-bus id, so calling this with no bound view
        // throws.
        startProcess.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId());

        // A default Gson instance leaves fields that are null out of the JSON.
        String bodyJson = new Gson().toJson(startProcess);
        RequestBody bodyType = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                bodyJson);
        return bodyType;
    }

    /**
     * Adds or removes relation ids on a row's relation control and tells the view only when an add
     * succeeds.
     */
    @Override
    public void updateRowRelationRows(String mWorkSheetId, String mRowId
            , String controlId, boolean isAdd, String ids,
                                      String appId, String viewId, String socketId, String sourcevalue) {
        // The shared relation update; removals and failed or false results produce no view
        // callback.
        mWorkSheetViewData.updateRowRelationRows(mWorkSheetId, mRowId
                , controlId, isAdd, ids, appId, viewId, socketId,sourcevalue)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Boolean b) {
                        // Both the server result and isAdd must be true; a successful removal is
                        // silent here.
                        if (b && isAdd) {
                            mView.updateRelRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * Sends the same request as updateRowRelationRows; only the success callback differs, so the
     * view can tell which relation list changed.
     */
    @Override
    public void updateCurrentRelationRows(String mWorkSheetId, String mRowId
            , String controlId, boolean isAdd, String ids, String appId, String viewId, String socketId, String sourcevalue) {
        mWorkSheetViewData.updateRowRelationRows(mWorkSheetId, mRowId
                , controlId, isAdd, ids, appId, viewId, socketId,sourcevalue)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean b) {
                        // As above, only a successful add reaches the view.
                        if (b && isAdd) {
                            mView.updateCurrentRelRowSuccess();
                        }
                    }
                });
    }

    /**
     * Relates or unrelates several rows at once by joining their sids into one comma-separated ids
     * string.
     */
    @Override
    public void updateCurentMoreRowRelevance(String mWorkSheetId, String mRowId
            , String controlId, boolean isadd, ArrayList<WorkSheetRelevanceRowData> relevanceRows,
                                             String appId, String viewId, String socketId, String sourcevalue) {
        // For rows with sids a, b and c the loop builds "a,b,c,", and the trailing comma is cut
        // below to "a,b,c".
        StringBuilder ids = new StringBuilder();
        // A null relevanceRows list throws here; an empty list yields an empty ids string that is
        // still sent.
        for (WorkSheetRelevanceRowData row : relevanceRows) {
            ids.append(row.sid).append(",");
        }
        // The guard keeps substring from being called with an end of -1 when there are no rows.
        if (ids.length() > 0) {
            ids = new StringBuilder(ids.substring(0, ids.length() - 1));
        }

        mWorkSheetViewData.updateRowRelationRows(mWorkSheetId, mRowId
                , controlId, isadd, ids.toString(), appId, viewId, socketId,sourcevalue)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(Boolean b) {
                        // The view hears back only when rows were added and the server reported
                        // success.
                        if (b && isadd) {
                            mView.updateCurentMoreRowRelevanceSuccess();
                        }
                    }
                });
    }

    /**
     * Loads the first related row from the control's data source, using the button type and the
     * control's view, so the view can open it for editing.
     */
    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl control, final WorkSheetRelevanceRowData firstRow, final WorkSheetRowBtn workSheetRowBtn, int btnType) {
        // control.mDataSource is passed as the worksheet id, so the row is read from the related
        // worksheet, not the current one.
        mWorkSheetViewData.getRowById(control.mDataSource, firstRow.sid,
                btnType, "", control.appId,control.viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // Null results and errors produce no callback, so the dialog closes with
                        // nothing opened.
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, control, firstRow, workSheetRowBtn);
                        }
                    }
                });
    }

    /**
     * Finds rows that can be related to the control: it first loads the related worksheet's
     * detail, then queries candidate rows filtered by the control, the current row and any scan
     * text.
     */
    @Override
    public void getCanRelevanceRowList(String dataSource, String workSheetId, String rowId, String controlId, String appId, String viewId, final String scanResult, final WorksheetTemplateControl control, RowDetailData rowDetailDataDymanic) {
        // The first step runs inside flatMap so the row query can use the template it returns.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(dataSource,true,null,true, LanguageUtil.getLocalWebLang(),mView.context())
        .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
            @Override
            public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail worksheetViewEntity) {
                // This writes the related worksheet's controls into the caller's control object,
                // and does so before the filter helpers below, which receive that same control.
                if (worksheetViewEntity.template != null && worksheetViewEntity.template.mControls != null) {
                    control.relationControls = worksheetViewEntity.template.mControls;
                }

                // The filter combines the control's settings, the related worksheet detail and the
                // current row's data for the given view.
                String filterContrls = WorkSheetControlUtils.getFilterControlItemsJson(control, worksheetViewEntity, rowDetailDataDymanic, viewId);
                String scanTextFilterString = WorkSheetControlUtils.getScanTextControlFilterString(control, scanResult);

                boolean isScanTextControlFilterSystemFiled = WorkSheetControlUtils.isScanTextControlFilterSystemFiled(control, scanResult);
                // The scan text becomes the search keyword after trimming, so " ABC " is sent as
                // "ABC", and a null or empty scan becomes "".
                String wsRlt = TextUtils.isEmpty(scanResult) ? "" : scanResult.trim();
                // When the scan targets a system field the keyword is cleared, leaving the match
                // to scanTextFilterString alone.
                if (isScanTextControlFilterSystemFiled) {
                    wsRlt = "";
                }

                // Asks for the first page of at most 20 rows with the default sort from
                // WorksheetRecordFilter.
                return mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(dataSource, wsRlt, 1
                        , new WorksheetRecordFilter().getSortValue()
                        , filterContrls, null
                        , 1, 1
                        , 20, false, 7,null, false, workSheetId, rowId, controlId, appId, viewId, scanTextFilterString,null);
            }
        }).compose(RxUtil.commonWithDialogDelay(mView))
        .compose(bindToDestroyEvent())
        .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
            @Override
            public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                // No candidates: the user is told by toast and checkAutoScanRelevance lets the
                // view continue its scan flow before returning.
                if (workSheetRecordHistoryEntity == null
                        || workSheetRecordHistoryEntity.mDatas == null
                        || workSheetRecordHistoryEntity.mDatas.length == 0) {
                    Toastor.showToast(mView.context(), com.lorbedor.R.string.no_can_relevance_row);
                    mView.checkAutoScanRelevance();
                    return;
                }
                if (workSheetRecordHistoryEntity != null &&
                        workSheetRecordHistoryEntity.mDatas != null &&
                        workSheetRecordHistoryEntity.mDatas.length > 0) {
                    // scanResult goes back with the rows so the view can match them against what
                    // was scanned.
                    mView.renderCanRelevanceList(workSheetRecordHistoryEntity.mDatas
                            , scanResult);
                }
            }
        });
    }

    /**
     * Reloads the full row behind a list entity and hands it to the view with sourcevalue, to
     * update that relation entry.
     */
    @Override
    public void getEntityRowId(final WorksheetRecordListEntity entity, final String sourcevalue) {
        // No app id or view id is sent, only the entity's worksheet and row ids.
        mWorkSheetViewData.getRowById(entity.mWsid, entity.mRowId, 3,
                "", "", "", LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialogDelay(mView))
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
                        // Only a result with resultCode 1 updates the view; anything else is
                        // dropped.
                        if (rowDetailData != null && rowDetailData.resultCode == 1) {
                            mView.updateEntityRelevanceRow(entity, rowDetailData, sourcevalue);
                        }
                    }
                });
    }
    /**
     * Supplies control rules from the view's cache when it has one, otherwise fetches them, then
     * asks the view to apply them.
     */
    @Override
    public void getControlRules(final String workSheetId, final boolean isAddRecord) {

        Observable<List<WorkSheetControlRule>> ruleObseverble;
        // The cache check decides the source; a cached list skips the network.
        if (mView.hasControlRulesCatch()) {
            ruleObseverble = Observable.just(mView.getControlRules());
        } else {
            ruleObseverble = mWorkSheetViewData.getControlRules(workSheetId, 1);
        }
        ruleObseverble
                .compose(RxUtil.commonDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetControlRule>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If rules fail to load while adding a record, the view still initialises
                        // the new record's data so the add form is not left unset; this reads
                        // mView.isAddRecord(), not the isAddRecord argument.
                        if (mView.isAddRecord()) {
                            mView.initAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetControlRule> workSheetControlRules) {
                        // The same isAddRecord flag given by the caller is passed through with
                        // false as the last argument.
                        mView.renderControlRules(workSheetControlRules,isAddRecord,false);
                    }
                });
    }

    /**
     * Loads a page of rows for a relation control, turns them into list entities and renders them
     * for that control.
     */
    @Override
    public void getWorkSheetRowEntities(String workSheetId, String keyword, int currentPageIndex,
                                        String sortValue, String filterControlId, String scanTextControlFilter,
                                        int currentTabType, int viewType, int pageSize, boolean isOpenAsc,
                                        int submitType, String sourcevalue, boolean needrules,
                                        String appId, String instanceId, String controlId, String viewId,
                                        String userId,
                                        final WorksheetTemplateControl mControl) {
        // The keyword is reformatted by PatternUtils.formatOcrSearchValue before it is used as the
        // search text.
        String keywordResult = PatternUtils.formatOcrSearchValue(keyword);
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(workSheetId, keywordResult, currentPageIndex,
                sortValue, filterControlId, scanTextControlFilter, currentTabType, viewType
                , pageSize, isOpenAsc, submitType, sourcevalue, true, appId, instanceId, controlId, viewId,userId,
                true,null,null)
                .compose(RxUtil.common(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {}

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRowEntitiesResult) {
                        // With resultCode 7 the view first gets an empty list; execution then
                        // continues to the build and render below.
                        if (workSheetRowEntitiesResult.resultCode == 7) {
                            mView.renderControlRelevanceEntities(mControl,new ArrayList<WorksheetRecordListEntity>(),new String[]{});
                        }
                        // This must run before rendering, since it fills mRecordListEntities,
                        // which the next line reads.
                        generateRecordTemplate(workSheetRowEntitiesResult,workSheetRowEntitiesResult.getTemplates(), 1,null,null,mControl);
                        mView.renderControlRelevanceEntities(mControl,workSheetRowEntitiesResult.mRecordListEntities,workSheetRowEntitiesResult.mDatas);
                    }
                });
    }

    /**
     * Sets the row's owner to the chosen contact by sending a one-item control update, then
     * reports success or the server message.
     */
    @Override
    public void updateNewRowOwner(String workSheetId,String rowId, Contact singleSelectedContact, String appId, String viewId) {
        List<WorkSheetControlUploadBean> uploads = new ArrayList<>();
        WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
        // The update targets the "ownerid" control with type 26 and the contact's id as its value.
        uploadBean.controlid = "ownerid";
        uploadBean.type = 26;
        uploadBean.value = singleSelectedContact.contactId;
        uploads.add(uploadBean);
        String uploadListStr = new Gson().toJson(uploads);
        // The socket id is sent with the update request.
        String socketId = util().socketManager().getSocketId();
        mWorkSheetViewData.updateWorksheetRow(workSheetId, rowId, uploadListStr,socketId, appId, viewId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ResponseBody>()
                {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // responseBody.string() reads the OkHttp body, which can be consumed
                            // only once.
                            JSONObject responseJson = JSONObject.parseObject(responseBody.string());
                            // fastjson returns a Boolean here; a missing "success" key makes the
                            // unboxing throw, which is caught below.
                            boolean success = responseJson.getBoolean("success");
                            responseJson.get("data");
                            responseJson.getIntValue("error_code");
                            String msg = responseJson.getString("error_msg");
                            // Success updates the view's owner, otherwise the server's error_msg
                            // is shown.
                            if(success){
                                mView.updateOwnerAccount(singleSelectedContact);
                            }else{
                                mView.showMsg(msg);
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed, so the view gets neither callback.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Rebuilds model's list entities in place: it stores the template on model, lets the view-data
     * fill a fresh list from model's rows, with the "unnamed" string as fallback title, and
     * replaces model.mRecordListEntities.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity model,
                                        WorksheetTemplateEntity entity,
                                        int type,
                                        ArrayList<WorkSheetControlPermission> views,
                                        WorkSheetView currentView,
                                        WorksheetTemplateControl control) {
        // The template is attached first, before generatedMoreRelevanceRowEntity reads model.
        model.mTemplates = entity;
        ArrayList<WorksheetRecordListEntity> lists = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(lists, model, type,
                getString(com.lorbedor.R.string.unnamed),
                false,
                views,control,
                false);

        // Existing list entities on model are replaced, not merged.
        model.mRecordListEntities = lists;
    }

    /**
     * Loads up to 50 rows of a relation and stores them as JSON in the control's value, then
     * refreshes that control's item in the view.
     */
    @Override
    public void getSunRowRelationRows(String workSheetId, String rowId, final String controlId, final boolean isFirstLoad,
                                      final WorksheetTemplateControl relevanceFiledControls, boolean isNeedRefresh,
                                      WorksheetTemplateEntity entity, boolean isFromDraft) {
        // The template holds cloned controls, so the request works on copies rather than the
        // control's own relationControls list.
        WorksheetTemplateEntity sunEntity = new WorksheetTemplateEntity();
        if(relevanceFiledControls != null) {
            sunEntity.mControls = WorkSheetControlUtils.cloneControlsList(relevanceFiledControls.relationControls);
        }

        // isFromDraft switches the fifth-from-last argument between 21 and 1, and the last
        // argument comes from a check against version 5.2.0.
        mWorkSheetViewData.getRowRelationRows(workSheetId, rowId, controlId, 1,
                50, true, relevanceFiledControls, sunEntity,
                null, true, isFromDraft ? 21 : 1,
                null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(),"5.2.0"))
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {
                        relevanceFiledControls.mRelevanceLoaded = true;//加载完之后再修改控件状态
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity result) {
                        L.d("");
                        // A null entity list leaves the control untouched apart from
                        // mRelevanceLoaded set on completion.
                        if (result.mRecordListEntities != null) {
                            ArrayList<WorkSheetRelevanceRowData> rows = new ArrayList<>();
                            for (WorksheetRecordListEntity listEntity : result.mRecordListEntities) {
                                // Each list entity is converted to relation row data, so value
                                // ends up as a JSON array with one object per row.
                                WorkSheetRelevanceRowData data = WorkSheetControlUtils.converListEntityToWorkSheetRelevanceRowData(listEntity,mView.context());
                                rows.add(data);
                            }
                            relevanceFiledControls.mSunRowRelevanceLoaded = true;
                            relevanceFiledControls.value = new Gson().toJson(rows);
                            // The flag and value are set before the refresh so the redrawn item
                            // sees the loaded rows.
                            mView.refreshItemByControl(relevanceFiledControls);
                        }
                    }
                });
    }

    /**
     * Loads a relation control's rows, up to 1000, after fetching its data source's worksheet
     * detail, then sends control type 34 through getSunRowRules and renders all others directly.
     */
    @Override
    public void getRowRelationRows(final String workSheetId
            , final String rowId
            , final String controlId, boolean isFirstLoad,
                                   final WorksheetTemplateControl relevanceFiledControls,
                                   boolean isNeedRefresh, WorksheetTemplateEntity entity, boolean isFromDraft) {
        // Returns at once when the control reports that no load is needed, so repeated calls do
        // not refetch.
        if (!relevanceFiledControls.isNeedLoadRelevance()) {
            return;
        }

        // The view is notified before any request starts.
        mView.needCheckLoaded();

        // The default path loads the detail straight from the control's data source.
        Observable<WorkSheetDetail> workSheetDetailObserver = mWorkSheetViewData
                .getAppWorkSheetDetailInfo(relevanceFiledControls.mDataSource,true, "", true, LanguageUtil.getLocalWebLang(), mView.context());

        // Within a workflow, load the worksheet detail through the work item
        if (mView.isFromWorkFlow() &&
                !TextUtils.isEmpty(mView.getWorkId())
                    && !(OemTypeEnumBiz.isPrivate() && OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(),"3.9.0"))) {
            // Inside a workflow with a work id the detail is read through the work item instead,
            // except on private deployments where the 3.9.0 version check is true.
            workSheetDetailObserver = mWorkSheetViewData.getWorkSheetDetailInfoByWorkItem(relevanceFiledControls.mDataSource
                    ,true, relevanceFiledControls.mControlId, mView.getInstanceId(), mView.getWorkId(), LanguageUtil.getLocalWebLang());
        }

        workSheetDetailObserver
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail worksheetViewEntity) {
                        // The view receives the detail for controlId before the rows arrive, and
                        // its template drives the row query below.
                        mView.setSunRowControlDetail(worksheetViewEntity,controlId);
                        L.d("子表加载数据");
                        return mWorkSheetViewData.getRowRelationRows(workSheetId, rowId,
                                controlId, 1,
                                1000, true, relevanceFiledControls,
                                worksheetViewEntity.template, null, true, isFromDraft ? 21 : 1,
                                null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(),"5.2.0"));
                    }
                })
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {
                        relevanceFiledControls.mRelevanceLoaded = true;//加载完之后再修改控件状态
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity result) {
                        L.d("子表获取规则");
                        // Type 34 results go to getSunRowRules with 1 as the second argument
                        // instead of being rendered here.
                        if (relevanceFiledControls.getType() == 34) {
                            getSunRowRules(relevanceFiledControls, 1, result, controlId);
                        } else {
                            // All other control types render the result straight away.
                            mView.renderRowEntity(result,relevanceFiledControls,controlId);
                        }
                    }
                });
    }
}
