/*
 * Loads worksheet record rows for a record detail fragment and hands them to the view, trimming
 * each row's controls first. Each method builds an Rx stream from the worksheet or knowledge data
 * source. The stream is composed with the common scheduling helpers and a destroy binding, so
 * callbacks stop once the view is destroyed. In onNext it reacts by calling one view method. Three
 * loaders share the same permission pass: controls the user may not read are dropped or flagged,
 * and controls hidden by a view are flagged and have their field permission rewritten. Relation
 * rows are packed into JSON sourcevalue strings keyed by control id before they reach the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jaeger.library.L;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Presenter bound to a record-detail view; although T already extends the view interface, every
 * callback still casts mView to IWorkSheetRecordDetailFragmentView before calling it.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Worksheet data source behind every row request here, including the relation-row conversion
     * used by getRelevanceRowByIdCheck.
     */
    private WorksheetViewData mWorkSheetViewData;
    /**
     * Knowledge data source, used only by getNodeDetail.
     */
    private KnowledgeViewData mKnowledgeViewData;

    /**
     * Loads the main row, filters its controls by read permission and by view-hidden ids, and
     * renders it. If the view already holds a RowDetailData, that object is emitted instead and
     * goes through the same filtering. worksheetDetail decides whether the template must be
     * fetched along with the row.
     */
    @Override
    public void getRowById(final String workSheetId, final String rowId, int source, final String appId, final String viewId,
                           final boolean isFromWorkFlow, WorkSheetView workSheetView, final boolean clearViewId, final boolean isSubRow,
                           WorkSheetDetail worksheetDetail) {
        // Private deployments below the given version take the older getRowByIdCheck path, and all
        // others use newGetRowDetail; both send an empty string in place of viewId when
        // clearViewId is set.
        boolean isGetUserSummaryText = OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.7.0");
        Observable<RowDetailData> o;
        if (isGetUserSummaryText) {
            o = mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, clearViewId ? "" : viewId, true);
        } else {
            // The template is requested only when none is held locally: a null detail, null
            // template, null control list or empty control list each make needGetTemplate true, so
            // a template with zero controls still triggers a fetch.
            boolean needGetTemplate = worksheetDetail == null || worksheetDetail.template == null || worksheetDetail.template.getControls() == null
                    || worksheetDetail.template.getControls().isEmpty();
            // Controls already known are passed along; with no template a fresh empty list is
            // sent, so this argument is never null.
            o = mWorkSheetViewData.newGetRowDetail(workSheetId, rowId, source, appId, clearViewId ? "" : viewId, false, needGetTemplate,
                    worksheetDetail != null && worksheetDetail.template != null ? worksheetDetail.template.mControls : new ArrayList<>(), getString(com.lorbedor.R.string.title),
                    LanguageUtil.getLocalWebLang());
        }
        // Row data already held by the view is reused instead of loading it again
        (((IWorkSheetRecordDetailFragmentView) mView).getRowDetailData() != null
                ? Observable.just(((IWorkSheetRecordDetailFragmentView) mView).getRowDetailData()) : o)
                .compose(RxUtil.common(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    // Hiding the refresh indicator and clearing the last-modified controls list
                    // happen only on completion, not on error.
                    @Override
                    public void onCompleted() {
                        ((IWorkSheetRecordDetailFragmentView) mView).hideRefresh();
                        ((IWorkSheetRecordDetailFragmentView) mView).clearLastModifyControlsList();
                    }

                    // On failure only the loading dialog is closed; hideRefresh is not called on
                    // this path.
                    @Override
                    public void onError(Throwable e) {
                        ((IWorkSheetRecordDetailFragmentView) mView).hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        ((IWorkSheetRecordDetailFragmentView) mView).hideLoadingDialog();
                        // Any result code other than 1 sends the user to the error screen. The
                        // exception is a row opened from a workflow, which is rendered whatever
                        // the code.
                        if (!isFromWorkFlow && rowDetailData.resultCode != 1) {
                            ((IWorkSheetRecordDetailFragmentView) mView).intoErrorActivity(rowDetailData.resultCode);
                            return;
                        }
                        // Read-permission pass: for each permission with notRead set, every
                        // control whose id matches, or whose mDataSource contains that id, is
                        // taken out.
                        if (rowDetailData.controlPermissions != null
                                && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission per : rowDetailData.controlPermissions) {
                                if (per.notRead) {
                                    // 相关，关联都去掉
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    // The explicit iterator lets controls be removed during the
                                    // walk; removing through the list inside a for-each loop would
                                    // throw ConcurrentModificationException.
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                        // The contains test is a substring match on the
                                        // mDataSource string, so a control that refers to the
                                        // unreadable control through its data source goes with it.
                                        if (worksheetTemplateControl.mControlId.equals(per.controlId)
                                                || worksheetTemplateControl.mDataSource.contains(per.controlId)) {
                                            // Controls with mAttribute 1 stay in the list and are
                                            // only marked needRemove; all other matches are
                                            // removed outright.
                                            if (worksheetTemplateControl.mAttribute != 1) {
                                                iterator.remove();
                                            } else {
                                                worksheetTemplateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // View-hidden pass, using the view passed in by the caller. It runs after
                        // the permission pass, so only controls that survived removal are touched.
                        if (workSheetView != null && workSheetView.mHideControlIds != null
                                && !workSheetView.mHideControlIds.isEmpty()) {
                            for (String hideControlId : workSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                                    // A hidden control with mAttribute 1 is flagged needRemove
                                    // rather than deleted, the same treatment the permission pass
                                    // gives it.
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)
                                            && worksheetTemplateControl.mAttribute == 1) {
                                        worksheetTemplateControl.needRemove = true;
                                    }
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)) {
                                        // The first character of fieldPermission is forced to '0'
                                        // and the rest is kept: '111' becomes '011' and '1'
                                        // becomes '0'. A null or empty value is set to '011'.
                                        if (TextUtils.isEmpty(worksheetTemplateControl.fieldPermission)) {
                                            worksheetTemplateControl.fieldPermission = "011";
                                        } else {
                                            worksheetTemplateControl.fieldPermission = worksheetTemplateControl.fieldPermission.substring(1, worksheetTemplateControl.fieldPermission.length());
                                            worksheetTemplateControl.fieldPermission = "0" + worksheetTemplateControl.fieldPermission;
                                        }
                                        // Marks the control as hidden by the view, a flag only
                                        // this loader sets; getSunRowById applies the same rewrite
                                        // without it.
                                        worksheetTemplateControl.isViewHideControl = true;
                                    }
                                }
                            }
                        }
                        ((IWorkSheetRecordDetailFragmentView) mView).renderDetail(rowDetailData, true);
                    }
                });
    }

    /**
     * Reloads a row for a button edit and hands it to refreshBtnEditRow. Control rules for the
     * worksheet are requested in onCompleted, so they always follow the refresh, and an error
     * skips them. When isGetUserSummaryText is set, an empty string replaces viewId.
     */
    @Override
    public void getBtnEditRowById(String workSheetId, String rowId, int source, String appId, String viewId, boolean isCurrentRow, WorkSheetView workSheetView,
                                  boolean isGetUserSummaryText) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, isGetUserSummaryText ? "" : viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                        getControlRules(workSheetId, true);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        ((IWorkSheetRecordDetailFragmentView) mView).refreshBtnEditRow(rowDetailData);
                    }
                });
    }

    /**
     * Fetches the row behind a relation-editing button, always passing an empty string for the
     * view, then starts the edit flow with the relation control taken from that row.
     * isCurrentAddRelevance chooses between the current-row handler, which also receives the row
     * data, and the plain handler.
     */
    @Override
    public void getBtnRelevanceEditCurrentRowDetail(String workSheetId, String rowId, int source, String appId, String viewId, boolean
            isCurrentRow, WorkSheetView workSheetView, WorkSheetRowBtn btn, boolean isCurrentAddRelevance) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, "", LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failed fetch still starts the edit flow, with null for the control and
                        // the row data, so the button action is not dropped.
                        if (isCurrentAddRelevance) {
                            ((IWorkSheetRecordDetailFragmentView) mView).startHnaldeCurrentRelevanceBtnEdit(btn, null, null);
                        } else {
                            ((IWorkSheetRecordDetailFragmentView) mView).startHnaldeRelevanceBtnEdit(btn, null);
                        }
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // A null row ends the call silently and no edit handler runs.
                        if (rowDetailData == null) return;
                        if (isCurrentAddRelevance) {
                            // The control is looked up by btn.addRelationControl here and by
                            // btn.relationControl in the other branch.
                            WorksheetTemplateControl relevanceControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.addRelationControl);
                            ((IWorkSheetRecordDetailFragmentView) mView).startHnaldeCurrentRelevanceBtnEdit(btn, relevanceControl, rowDetailData);
                        } else {
                            WorksheetTemplateControl relevanceControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, btn.relationControl);
                            ((IWorkSheetRecordDetailFragmentView) mView).startHnaldeRelevanceBtnEdit(btn, relevanceControl);
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Loads a sub-row with an empty string in place of viewId and renders it through
     * renderSunRowDetail. Unlike getRowById there is no result-code check and no reuse of held row
     * data. The two filtering passes match, except that isViewHideControl is never set.
     */
    @Override
    public void getSunRowById(String workSheetId, String rowId, int source, String appId, String viewId, boolean isCurrentRow, WorkSheetView workSheetView) {
        mWorkSheetViewData.getRowById(workSheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, "", LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ((IWorkSheetRecordDetailFragmentView) mView).hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {

                        // Same read-permission pass as in getRowById: notRead controls matched by
                        // id or by mDataSource substring are removed, or only flagged when
                        // mAttribute is 1.
                        if (rowDetailData.controlPermissions != null
                                && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission per : rowDetailData.controlPermissions) {
                                if (per.notRead) {
                                    // 相关，关联都去掉
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                        if (worksheetTemplateControl.mControlId.equals(per.controlId)
                                                || worksheetTemplateControl.mDataSource.contains(per.controlId)) {
                                            if (worksheetTemplateControl.mAttribute != 1) {
                                                iterator.remove();
                                            } else {
                                                worksheetTemplateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Hidden ids come from the caller's view. Matching controls get needRemove
                        // when mAttribute is 1, and always have the first fieldPermission
                        // character set to '0'.
                        if (workSheetView != null && workSheetView.mHideControlIds != null
                                && !workSheetView.mHideControlIds.isEmpty()) {
                            for (String hideControlId : workSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)
                                            && worksheetTemplateControl.mAttribute == 1) {
                                        worksheetTemplateControl.needRemove = true;
                                    }
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)) {
                                        if (TextUtils.isEmpty(worksheetTemplateControl.fieldPermission)) {
                                            worksheetTemplateControl.fieldPermission = "011";
                                        } else {
                                            worksheetTemplateControl.fieldPermission = worksheetTemplateControl.fieldPermission.substring(1, worksheetTemplateControl.fieldPermission.length());
                                            worksheetTemplateControl.fieldPermission = "0" + worksheetTemplateControl.fieldPermission;
                                        }

                                    }
                                }
                            }
                        }
                        ((IWorkSheetRecordDetailFragmentView) mView).renderSunRowDetail(rowDetailData);
                    }
                });
    }

    /**
     * Checks that a row still belongs to the given view and closes the detail screen when it does
     * not; completion and errors are ignored.
     */
    @Override
    public void checkRowIsViewData(String worksheetId, String rowId, String appId, int source, String viewId) {
        // Without a view id there is nothing to check against, so no request is made.
        if (TextUtils.isEmpty(viewId)) {
            return;
        }
        mWorkSheetViewData.getRowByIdCheck(worksheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, viewId, true)
                .compose(RxUtil.common(mView))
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
                        // EventDeleteRow is posted before finishView, so subscribers on the bus
                        // can drop the row from their lists while this screen closes.
                        if (!rowDetailData.isViewData) {
                            MDEventBus.getBus().post(new EventDeleteRow(rowId));
                            L.d("不在试图下需要过滤");
                            ((IWorkSheetRecordDetailFragmentView) mView).finishView();
                        }
                    }
                });
    }

    /**
     * Fetches a row picked for a relation field and rejects it when a view is given and the row
     * falls outside it. Otherwise it trims the row's controls and adds the row to the view as a
     * new relation row. Only onNext is overridden on the SimpleSubscriber.
     */
    @Override
    public void getRelevanceRowByIdCheck(String worksheetId, String rowId, int source, String appId, String viewId) {
        mWorkSheetViewData.getRowByIdCheck(worksheetId, rowId, source, getString(com.lorbedor.R.string.title), appId, viewId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // The membership test applies only when viewId is non-empty. A rejected
                        // row shows a message, then checkAutoScanRelevance is called and nothing
                        // is added.
                        if (!TextUtils.isEmpty(viewId) && !rowDetailData.isViewData) {
                            ((IWorkSheetRecordDetailFragmentView) mView).showMsg(com.lorbedor.R.string.relevance_row_not_in_view);
                            ((IWorkSheetRecordDetailFragmentView) mView).checkAutoScanRelevance();
                            return;
                        }
                        if (rowDetailData.controlPermissions != null
                                && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission per : rowDetailData.controlPermissions) {
                                if (per.notRead) {
                                    // 相关，关联都去掉
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                        if (worksheetTemplateControl.mControlId.equals(per.controlId)
                                                || worksheetTemplateControl.mDataSource.contains(per.controlId)) {
                                            if (worksheetTemplateControl.mAttribute != 1) {
                                                iterator.remove();
                                            } else {
                                                worksheetTemplateControl.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Hidden ids here come from the view carried in the response, not from a
                        // parameter. Only needRemove is set, for mAttribute 1 controls, and
                        // fieldPermission is left unchanged.
                        if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null
                                && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                            for (String hideControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl worksheetTemplateControl : rowDetailData.receiveControls) {
                                    if (worksheetTemplateControl.mControlId.equals(hideControlId)
                                            && worksheetTemplateControl.mAttribute == 1) {
                                        worksheetTemplateControl.needRemove = true;
                                    }
                                }
                            }
                        }
                        // Conversion goes through the data source's
                        // changeToWorkSheetRelevanceRowData, not the method of the same name
                        // below. isNewAdd is set true on the result before it is handed over with
                        // the trimmed controls.
                        WorkSheetRelevanceRowData workSheetRelevanceRowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                        workSheetRelevanceRowData.isNewAdd = true;
                        ((IWorkSheetRecordDetailFragmentView) mView).addRelevanceRowData(workSheetRelevanceRowData, rowDetailData.receiveControls);
                    }
                });
    }

    /**
     * Packs a row into a WorkSheetRelevanceRowData whose sid is the row id and whose sourcevalue
     * is JSON object text. createAccount and ownerAccount must be non-null because their contactId
     * is read directly. caid and ownerid hold only those ids, whereas getStageRelevanceRowById
     * stores the whole accounts as JSON.
     */
    @Override
    public WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData newRowDetailData) {
        WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
        relevanceRowData.sid = newRowDetailData.rowId;

        JSONObject valueInfo = new JSONObject();
        valueInfo.put("rowid", newRowDetailData.rowId);
        valueInfo.put("wsid", newRowDetailData.worksheetId);
        valueInfo.put("caid", newRowDetailData.createAccount.contactId);
        valueInfo.put("ownerid", newRowDetailData.ownerAccount.contactId);
        valueInfo.put("ctime", newRowDetailData.createTime);
        valueInfo.put("utime", newRowDetailData.updateTime);
        valueInfo.put("isviewdata", newRowDetailData.isViewData);
        // Control values are written after the fixed keys, so a control whose id equals one of
        // them, such as rowid, would replace that entry. A null or empty control list leaves only
        // the fixed keys.
        if (newRowDetailData.receiveControls != null && !newRowDetailData.receiveControls.isEmpty()) {
            for (WorksheetTemplateControl control : newRowDetailData.receiveControls) {
                valueInfo.put(control.mControlId, control.value);
            }
        }
        relevanceRowData.sourcevalue = valueInfo.toString();
        return relevanceRowData;
    }

    /**
     * Loads the row a stage control points at: mDataSource holds the worksheet id and mDefault the
     * row id, with source fixed at 1. The view gets a Gson JSON array with one relation row.
     * initAddRecordData is called instead when the result code is not 1 or building the data
     * throws.
     */
    @Override
    public void getStageRelevanceRowById(WorksheetTemplateControl controlInfo) {
        String worksheetId = controlInfo.mDataSource;
        String rowId = controlInfo.mDefault;
        String appId = controlInfo.appId;
        String viewId = controlInfo.viewId;
        final Gson gson = new Gson();
        mWorkSheetViewData.getRowById(worksheetId, rowId, 1, getString(com.lorbedor.R.string.title), appId, viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // A result code other than 1 skips building entirely and resets through
                        // initAddRecordData.
                        if (rowDetailData.resultCode != 1) {
                            ((IWorkSheetRecordDetailFragmentView) mView).initAddRecordData();
                            return;
                        }
                        // Any exception while building the JSON takes the same initAddRecordData
                        // path as a bad result code, after printing the stack trace.
                        try {
                            List<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                            WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
                            relevanceRowData.sid = rowId;
                            relevanceRowData.name = controlInfo.titleName;
                            JSONObject valueInfo = new JSONObject();
                            valueInfo.put("wsid", worksheetId);
                            valueInfo.put("rowid", rowId);
                            valueInfo.put("status", rowDetailData.status);
                            valueInfo.put("ctime", rowDetailData.createTime);
                            valueInfo.put("utime", rowDetailData.updateTime);
                            valueInfo.put("sharerange", rowDetailData.shareRange);
                            if (rowDetailData.createAccount != null) {
                                // Accounts are serialized whole with Gson and stored as strings,
                                // so caid and ownerid nest a JSON document inside sourcevalue; a
                                // null account leaves the key out.
                                valueInfo.put("caid", gson.toJson(rowDetailData.createAccount));
                            }
                            if (rowDetailData.ownerAccount != null) {
                                valueInfo.put("ownerid", gson.toJson(rowDetailData.ownerAccount));
                            }
                            if (rowDetailData.receiveControls != null) {
                                for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                                    valueInfo.put(control.mControlId, control.value);
                                }
                            }
                            relevanceRowData.sourcevalue = valueInfo.toJSONString();
                            relevanceRowDatas.add(relevanceRowData);
                            // The list is serialized with Gson, so the view gets a one-element
                            // JSON array whose sourcevalue field is itself an escaped JSON string.
                            String result = gson.toJson(relevanceRowDatas);
                            ((IWorkSheetRecordDetailFragmentView) mView).renderStageRelevanceRowDetail(result, rowDetailData.receiveControls);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ((IWorkSheetRecordDetailFragmentView) mView).initAddRecordData();
                        }
                    }
                });
    }

    /**
     * Fetches a knowledge node and previews it only when can_preview is true; otherwise it shows
     * the no-preview-authority message.
     */
    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node o) {
                        if (!o.can_preview) {
                            ((IWorkSheetRecordDetailFragmentView) mView).showMsg(com.lorbedor.R.string.no_preview_authority);
                            return;
                        }
                        ((IWorkSheetRecordDetailFragmentView) mView).previewNode(o);
                    }
                });
    }
}
