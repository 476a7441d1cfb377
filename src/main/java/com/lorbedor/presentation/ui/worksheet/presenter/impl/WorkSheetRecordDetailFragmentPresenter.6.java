/*
 * Presenter for a record-detail view. It fetches worksheet definitions, button lists, share ids
 * and row data through a WorksheetViewData source, and passes the results back to the view's
 * render and callback methods. Each request is an Rx chain wrapped with RxUtil.common or
 * commonWithDialog and with bindToDestroyEvent, so the subscription is tied to the view's
 * lifetime; results are acted on only in onNext. The sub-row ("sun row") methods also write into
 * the WorksheetTemplateControl they receive, setting sunRowQueries, relationSourceDetail and
 * mBatchControls, so later calls can reuse that state. The batch-select path stores data in
 * WeakDataHolder before it starts the row selection screen.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowBatchHandleData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Generic over the view type, so a subclass can work with a richer view interface; every method
 * reads mView and its context, so the view must be attached before any call.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {


    /**
     * Single source for all network and entity calls below; every public method dereferences it
     * without a null check, so it must be set before use.
     */
    private WorksheetViewData mWorkSheetViewData;



    /**
     * Loads the definition of the worksheet the relation control points to (mDataSource within
     * control.appId) and lets the view start adding a related row only when that worksheet permits
     * adding.
     */
    @Override
    public void getRelevanceControlCanAdd(WorksheetTemplateControl control) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // When allowAdd is false the view callback is not called; the user gets
                        // only the permission toast.
                        if (workSheetDetail.allowAdd) {
                            mView.allowAddRelevance(control, workSheetDetail);
                        } else {
                            Toastor.showToast(mView.context(), R.string.no_permission_add_relevance_row);
                        }
                    }
                });
    }



    /**
     * Before opening an existing sub-row, fills each live sub-row of the control with any template
     * controls it lacks, so every row carries the full column set of the related worksheet.
     */
    @Override
    public void getSunRelevanceControlTemplateAndInto(final WorksheetTemplateControl control,
                                                      final int mSunRowPosition,
                                                      final SunRowData sunRowData) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {

                        if (control.mSunRows != null) {
                            for (SunRowData data : control.mSunRows) {
                                // Rows marked as deleted are skipped and keep their current
                                // controls.
                                if (data.isDelete) continue;

                                if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
                                    for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                                        // Membership uses WorksheetTemplateControl's equals, so
                                        // only controls the row does not already hold are
                                        // appended, and a repeated call adds no duplicates.
                                        if (!data.mControls.contains(control)) {
                                            // The control is cloned so its permission can be
                                            // changed for this row without changing the shared
                                            // template control.
                                            WorksheetTemplateControl control1 = control.clone();
                                            // An empty permission string gets the default "110".
                                            if (TextUtils.isEmpty(control1.fieldPermission)) {
                                                control1.fieldPermission = "110";
                                            } else if (control1.fieldPermission.length() > 2) {
                                                control1.fieldPermission = control1.fieldPermission.substring(0, 2) + "0";
                                            }
                                            data.mControls.add(control1);
                                        }
                                    }
                                }
                            }
                        }

                        // The fetched template's control list is replaced by the chosen row's own
                        // controls, so the view shows that row's values instead of a blank
                        // template.
                        workSheetDetail.template.mControls = sunRowData.mControls;
                        // The row position and row id are passed so the view can tell which
                        // existing sub-row is being edited.
                        mView.allowAddSunRelevance(control, workSheetDetail, mSunRowPosition, true,
                                sunRowData != null ? sunRowData.mRowId : null, sunRowData);

                    }
                });
    }



    /**
     * Prepares adding a new sub-row. It fetches the related worksheet definition together with its
     * batch queries and caches the queries on the control.
     */
    @Override
    public void getSunRelevanceControlCanAdd(final WorksheetTemplateControl control) {

        Observable<WorkSheetDetail> detailObservable;
        // The work-item endpoint is used only when the view has a work id and the deployment is
        // either not private or not older than 3.9.0. For example, a private deployment below
        // 3.9.0 that has a work id falls back to the app-level request on the next branch.
        if (!TextUtils.isEmpty(mView.getWorkId()) && (!OemTypeEnumBiz.isPrivate() || !OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "3.9.0"))) {//工作流相关
            detailObservable = mWorkSheetViewData.getWorkSheetDetailInfoByWorkItem(control.mDataSource, true, control.mControlId, mView.getInstanceId(), mView.getWorkId(), LanguageUtil.getLocalWebLang());
        } else {
            detailObservable = mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context());
        }
        // zipWith pairs the first detail with the first query list; if either request emits
        // nothing, onNext never runs.
        detailObservable
                .zipWith(mWorkSheetViewData.getQueryByWorkSheetId(control.mDataSource, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.6.0")),
                        new Func2<WorkSheetDetail, ArrayList<WorkSheetQuery>, WorkSheetDetail>() {
                            @Override
                            public WorkSheetDetail call(WorkSheetDetail workSheetDetail,
                                                        ArrayList<WorkSheetQuery> workSheetQueries) {
                                workSheetDetail.queries = workSheetQueries;
                                return workSheetDetail;
                            }
                        }).compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                // The cached queries let getControlSunRowWorksheetDetailIntoSelect skip its own
                // query request for this control.
                control.sunRowQueries = workSheetDetail.queries;
                // Position -1 and null row id and row data are passed, unlike the edit path in
                // getSunRelevanceControlTemplateAndInto.
                mView.allowAddSunRelevance(control, workSheetDetail, -1, true, null, null);
            }
        });
    }


    // 获取关联的关联
    @Override
    public void getControlSunRowWorksheetDetailIntoSelect(final WorksheetTemplateControl control) {
        // 关联wo详细信息
        Observable<WorkSheetDetail> relObservable = mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context());
        // 批量查询的info
        if (control.sunRowQueries == null) {
            // The query list is requested only when none is cached yet. The zip writes it both
            // onto the detail and onto control.sunRowQueries, so a second call on the same control
            // makes one request instead of two.
            relObservable = mWorkSheetViewData.getQueryByWorkSheetId(control.mDataSource, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.6.0"))
                    .zipWith(relObservable,
                            new Func2<ArrayList<WorkSheetQuery>, WorkSheetDetail, WorkSheetDetail>() {
                                @Override
                                public WorkSheetDetail call(ArrayList<WorkSheetQuery> workSheetQueries,
                                                            WorkSheetDetail workSheetDetail) {
                                    workSheetDetail.queries = workSheetQueries;
                                    control.sunRowQueries = workSheetQueries;
                                    return workSheetDetail;
                                }
                            });
        }

        // Turns the related worksheet detail into a batch-handling payload: it reads the batch
        // control id and appends a synthetic control that links back to the current worksheet.
        relObservable.flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetSunRowBatchHandleData>>() {
            @Override
            public Observable<WorkSheetSunRowBatchHandleData> call(WorkSheetDetail workSheetDetail1) {
                // The fetched detail is kept on the control as relationSourceDetail for later use
                // by whoever reads that control.
                control.relationSourceDetail = workSheetDetail1;
                Gson gson = new Gson();
                // batchcids must be a JSON array of strings, and only its first element is used,
                // so ["c1","c2"] yields "c1". An empty array makes get(0) throw inside the chain.
                String batchId = gson.<List<String>>fromJson(control.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                }.getType()).get(0);
                // A detail without a template or control list produces no payload in place of an
                // Observable.
                if (workSheetDetail1.template == null || workSheetDetail1.template.mControls == null) {
                    return null;
                }
                // Synthetic control of type code 29 whose id and data source are both the current
                // worksheet id. mSourceContrilId points back to the relation control being
                // handled.
                WorksheetTemplateControl control1 = new WorksheetTemplateControl();
                control1.mType = 29;
                control1.mControlId = mView.getWorkSheetId();
                control1.mDataSource = mView.getWorkSheetId();
                control1.mSourceContrilId = control.mControlId;
                // The view must return an ArrayList here, or the cast fails. ArrayList.clone is
                // shallow, so the copy holds the same control objects as the view.
                control1.relationControls = (ArrayList<WorksheetTemplateControl>) ((ArrayList<WorksheetTemplateControl>) mView.getControlsAndRuleHideControls()).clone();

                // 给控件附上一个关联列的控件
                try {
                    // Any equal control left from an earlier call is removed before the new one is
                    // added, so the template never holds two copies of the synthetic control.
                    if (workSheetDetail1.template.mControls.contains(control1)) {
                        workSheetDetail1.template.mControls.remove(control1);
                    }
                    workSheetDetail1.template.mControls.add(control1);
                } catch (Exception e) {
                    // A failure while editing the list is only printed; the payload is still
                    // emitted with whatever list remains.
                    e.printStackTrace();
                }
                return Observable.just(new WorkSheetSunRowBatchHandleData(batchId, workSheetDetail1));
            }
        }).compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetSunRowBatchHandleData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetSunRowBatchHandleData workSheetSunRowBatchHandleData) {
                        // The batch control is looked up by batchId in the enriched template. If
                        // it is absent, nothing further happens and no screen opens.
                        WorksheetTemplateControl batchControl = WorkSheetControlUtils.getControlById(
                                workSheetSunRowBatchHandleData.mWorkSheetDetail.template.mControls,
                                workSheetSunRowBatchHandleData.batchId
                        );
                        if (batchControl != null) { // 找到了新控件
                            // mBatchControls is replaced on each call, so it always holds just the
                            // control found this time.
                            control.mBatchControls = new ArrayList<>();
                            control.mBatchControls.add(batchControl);
                            try {
                                // The template is updated against the view's current row detail
                                // data and worksheet id, then default values are computed over the
                                // same control list. This order lets the defaults see the
                                // related-row values already applied.
                                WorkSheetControlUtils
                                        .handleCurrentRowDetailRelevanceRow(workSheetSunRowBatchHandleData.mWorkSheetDetail.template,
                                                mView.getWorkSheetId(), mView.getRowDetailDataDymanic(), control.mControlId, true);
                                handleCreateDefaultValue(workSheetSunRowBatchHandleData.mWorkSheetDetail.template.mControls, false);
                                // Builds a row-detail snapshot (title plus a copy of the controls)
                                // for the selection screen.
                                RowDetailData data = new RowDetailData();
                                ArrayList<WorksheetTemplateControl> mControls = workSheetSunRowBatchHandleData.mWorkSheetDetail.template.mControls;
                                try {
                                    String title = "";
                                    if (mControls != null && mControls.size() > 0) {
                                        for (WorksheetTemplateControl control1 : mControls) {
                                            // The first control with mAttribute 1 supplies the
                                            // title. If none matches, the title stays an empty
                                            // string. A clone is formatted, so the template's
                                            // control object is not passed to the formatter.
                                            if (control1.mAttribute == 1) {
                                                title = WorkSheetControlUtils.formatControlTitleValue(control1.clone(), mView.context());
                                                break;
                                            }
                                        }
                                    }
                                    data.titleName = title;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (mControls != null) {
                                    // A shallow copy of the list is stored, so later adds or
                                    // removes on the template list do not change the snapshot. The
                                    // view then appends its system fields to it.
                                    data.receiveControls = (ArrayList<WorksheetTemplateControl>) mControls.clone();
                                    mView.addRowDetailSystemFileds(data);
                                }

                                // Any exception earlier in this block skips this save but still
                                // lets the selection screen open below.
                                WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY", data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //传入这一个控件给关联wo也好再入创建一个同样的来
                            WeakDataHolder.getInstance().saveData("control" + batchControl.mControlId, batchControl);
                            // Overwrites any earlier selection stored under this key before a new
                            // selection starts.
                            WeakDataHolder.getInstance().saveData("SelectedRowJson", "");
                            ArrayList<String> relevancedRowIds = null;
                            // Already related row ids are collected only when the batch control
                            // must be unique, either through its own flag or because the control
                            // lists it among its sun-row unique ids. Otherwise null is passed on.
                            if (batchControl.isUnique || (control != null && control.getSunRowUniqueControlIds() != null && control.getSunRowUniqueControlIds().contains(batchControl.mControlId))) {
                                relevancedRowIds = WorkSheetControlUtils.getRelevancedRowIds(new WorkSheetControlUtils.RowDetailsProvider<SunRowData>() {
                                    @Override
                                    public List<SunRowData> getRowDetails() {
                                        // Existing sub-rows of the control are the source scanned
                                        // for ids already used by the batch control.
                                        return control.mSunRows;
                                    }
                                }, batchControl.mControlId);
                                // In the unique case a null result becomes an empty list, so the
                                // screen gets a list instead of null.
                                if (relevancedRowIds == null) {
                                    relevancedRowIds = new ArrayList<>();
                                }
                            }

                            // Opens row selection on the batch control's worksheet and view, with
                            // the relation control's data source and the presenter class passed as
                            // routing data.
                            Bundler.selectRelevanceRowActivity(batchControl.mDataSource,
                                    null,
                                    false,
                                    batchControl.sourceEntityName,
                                    batchControl.mControlId,
                                    WorkSheetRecordDetailFragmentPresenter.class,
                                    null, control.mDataSource,
                                    batchControl.mSourceContrilId,
                                    null,
                                    batchControl.viewId,
                                    null,
                                    batchControl.appId,
                                    null)
                                    .mSunRowUniqueRelevancedIds(relevancedRowIds)
                                    .start(mView.context());
                        }
                    }
                });
    }

    /**
     * Runs the view's formula calculation for each control against the whole list, with the third
     * flag always true and fromEdit passed through. One exception stops the loop, and the
     * remaining controls are not calculated.
     */
    private void handleCreateDefaultValue(ArrayList<WorksheetTemplateControl> controls, boolean fromEdit) {
        try {
            if (controls != null) {
                for (WorksheetTemplateControl control : controls) {
                    mView.formaluteCurrentControlValue(control, controls, true, fromEdit);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches the related worksheet definition and passes it to the view with the OCR results and
     * upload infos, so the view can build a sub-row from them.
     */
    @Override
    public void getSunRelevanceDetailAndAddOcr(WorksheetTemplateControl control,
                                               ArrayList<WorkSheetOcrBackData> mOrcInfos,
                                               ArrayList<AttachmentUploadInfo> qiniuInfos) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.addSunRowOcr(control, workSheetDetail, mOrcInfos, qiniuInfos);
                    }
                });
    }

    /**
     * Same fetch as the OCR path, but the view receives the API query response and search result
     * to fill a sub-row.
     */
    @Override
    public void getSunRelevanceDetailAndAddAPIQuery(WorksheetTemplateControl control,
                                                    HashMap<String, Object> apiQueryResponse,
                                                    ApiSearchResult apiSearchResult) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, control.appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.addSunRowAPIQuery(control, workSheetDetail, apiQueryResponse, apiSearchResult);
                    }
                });
    }


    /**
     * Turns a history entity into list entities, tags each one with the sub-row control ids to
     * update, and reports the add to the view with the type and row id it received.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity worksheetRecordListEntity, int type, String rowId, String updateSunRowCtrlIds) {
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        // The count 1, the "unnamed" fallback title and true are passed through to
        // generatedEntity, which fills the records list in place.
        mWorkSheetViewData.generatedEntity(records, worksheetRecordListEntity, 1, getString(R.string.unnamed), true);
        for (WorksheetRecordListEntity entity : records) {
            entity.updateSunRowCtrlIds = updateSunRowCtrlIds;
        }
        mView.renderAddSuccess(records, worksheetRecordListEntity, type, rowId);
    }

    /**
     * Same conversion as addRecord, without the sub-row control id tagging, reported as a handled
     * record.
     */
    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity worksheetRecordListEntity) {
        ArrayList<WorksheetRecordListEntity> records = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(records, worksheetRecordListEntity, 1, getString(R.string.unnamed), true);
        mView.handleRecordSuccess(records, worksheetRecordListEntity);
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        // The dialog variant of RxUtil wraps this request, unlike the plain common wrapper used
        // for most others.
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup is only logged; the view is not told.
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetShareIds ids) {
                        // A null result renders nothing.
                        if (ids != null) {
                            mView.renderShareInfo(ids);
                        }
                    }
                });
    }

    /**
     * Fetches the custom buttons for a row in a view, optionally scoped by a workflow instance id,
     * and hands the list to the view as is.
     */
    @Override
    public void getButtonInfo(String workSheetId, String viewId, String actualRowId, String instanceId) {
        mWorkSheetViewData.getWorkSheetBtns(workSheetId, viewId, actualRowId, instanceId, LanguageUtil.getLocalWebLang()).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {
                        mView.renderRowBtns(workSheetRowBtns);
                    }
                });
    }

    /**
     * Makes sure row data is available before loading the related worksheet for a button action.
     * The current row is fetched only when the caller did not supply it.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfo(final String workSheetId,
                                                final WorksheetTemplateControl currentControl,
                                                final WorkSheetRowBtn workSheetRowBtn,
                                                final boolean isCurrentRow,
                                                RowDetailData rowDetailData) {
        if (rowDetailData == null) {
            // The row is loaded by the view's own worksheet and current row id, not by the
            // workSheetId argument, which is used only for the later detail request.
            mWorkSheetViewData.getRowById(mView.getWorkSheetId(), mView.getCurrentRowId(), 1, null, null, null, LanguageUtil.getLocalWebLang()).compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(RowDetailData rowDetailData) {
                            getRelSheetInfoDoBtn(workSheetId, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                        }
                    });
        } else {
            // When row data is supplied, the detail request starts at once with no row fetch.
            getRelSheetInfoDoBtn(workSheetId, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
        }


    }

    /**
     * Shared tail of getRelevanceWorkSheetDetailInfo: it loads the target worksheet definition and
     * renders it with the button, control and row data.
     */
    private void getRelSheetInfoDoBtn(String workSheetId,
                                      final WorksheetTemplateControl currentControl,
                                      final WorkSheetRowBtn workSheetRowBtn,
                                      final boolean isCurrentRow,
                                      RowDetailData rowDetailData) {
        // The appId is null here, unlike the control-based requests that pass control.appId; the
        // dialog wrapper is used.
        Observable<WorkSheetDetail> workSheetInfoSync = mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent());

        workSheetInfoSync.subscribe(new SimpleSubscriber<WorkSheetDetail>() {
            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                // A null detail is ignored and nothing is rendered.
                if (workSheetDetail != null) {
                    mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                }
            }
        });
    }

    /**
     * Long-press counterpart: it loads the target worksheet definition with a dialog and passes it
     * to the view with the control, row id and type string unchanged.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfoLongClick(String workSheetId, final WorksheetTemplateControl worksheetTemplateControl,
                                                         final String rowId, final String type) {
        Observable<WorkSheetDetail> workSheetInfoSync = mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent());

        workSheetInfoSync.subscribe(new SimpleSubscriber<WorkSheetDetail>() {
            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                // As in getRelSheetInfoDoBtn, only a non-null detail reaches the view.
                if (workSheetDetail != null) {
                    mView.renderLongClickRelevanceDetail(workSheetDetail, worksheetTemplateControl, rowId, type);
                }
            }
        });
    }
}
