/*
 * Presenter for a worksheet row-list fragment. It sends the view's requests to the worksheet and
 * workflow view-data layers and hands each result back to the attached view. Those requests cover
 * related rows, row deletion, relation updates, worksheet detail, share info and button-triggered
 * workflow processes. Each remote call is an Rx chain with an RxUtil transformer (some variants
 * show a dialog) and bindToDestroyEvent, so callbacks stop once the view is destroyed. The only
 * mutable presenter state is pageIndex: the paged relation-row load advances it, resets it and
 * rolls it back. Several methods also change the control or record objects they are given before
 * passing them to the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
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
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowListFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowListFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * Generic over the view type so a more specific fragment view can be bound; mView and
 * bindToDestroyEvent are inherited from BasePresenter.
 */
public class WorkSheetRowListFragmentPresenter<T extends IWorkSheetRowListFragmentView> extends BasePresenter<T> implements IWorkSheetRowListFragmentPresenter {

    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;
    /**
     * One-based page counter, changed only by getRowRelationRows and its error handler; no other
     * method reads it.
     */
    private int pageIndex;

    /**
     * Both view-data objects are kept for the presenter's lifetime; the workflow one is used only
     * by startProcess.
     */
    public WorkSheetRowListFragmentPresenter(WorksheetViewData mWorkSheetViewData, WorkflowViewData mWorkFlowViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
        this.mWorkFlowViewData = mWorkFlowViewData;
    }

    @Override
    public void deleteRow(String worksheetId, String rowId, WorksheetTemplateControl control, int position, String appId, String viewId) {
        // Sends the socket id from the current socket manager together with the view and app ids.
        // position and control are not used by the request; they are handed back unchanged so the
        // view can remove the right list item.
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowId, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        // The emitted count is unboxed and compared with 1; only exactly 1 reports
                        // success, and any other count leaves the view unchanged.
                        if (integer == 1) {
                            mView.deletesSuccess(rowId,position,control);
                        }
                    }
                });

    }

    @Override
    public void addRow(String appId, String worksheetId, WorksheetTemplateControl currentControl, ArrayList<String> mValue, ArrayList<WorksheetRecordListEntity> mListAddedList, String viewId, String extraJson) {
        JsonParser jsonParser = new JsonParser();
        // Each value string must parse as a JSON object: malformed text or a non-object top-level
        // value makes the parser throw, and nothing here catches it.
        for (String s : mValue) {
            JsonObject object = jsonParser.parse(s).getAsJsonObject();
            String value = getJsonString(currentControl.mSourceContrilId, object);
        }
        Gson gson = new Gson();
        ArrayList<WorkSheetRelevanceRowData> mNowDatas = new ArrayList<>();
        // A malformed control value is logged and the empty list is kept; a null value makes Gson
        // return null, which the next check replaces.
        try {
            mNowDatas = gson.fromJson(currentControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        if (mNowDatas == null) {
            mNowDatas = new ArrayList<>();
        }
        ArrayList<WorkSheetRelevanceRowData> mRelevanceAddedSrcList = new ArrayList<>();
        for (WorksheetRecordListEntity entity : mListAddedList) {
            WorkSheetRelevanceRowData newAddData = new WorkSheetRelevanceRowData();
            newAddData.name = entity.mTitle;
            newAddData.sid = entity.getRowId();
            // indexOf matches with equals and returns the first hit, so mValue and mListAddedList
            // must be parallel lists in the same order. For example, the entity at index 1 takes
            // mValue.get(1) as its source value, but a later entity equal to an earlier one would
            // take the earlier one's value.
            newAddData.sourcevalue = mValue.get(mListAddedList.indexOf(entity));
            mNowDatas.add(newAddData);
            mRelevanceAddedSrcList.add(newAddData);
        }
        ArrayList<WorkSheetControlUploadBean> arrayList = new ArrayList<>();
        WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
        uploadBean.controlid = currentControl.mControlId;
        uploadBean.controlname = currentControl.mControlName;
        uploadBean.type = currentControl.mType;
        uploadBean.value = currentControl.value;
        // mNowDatas cannot be null at this point, so value is always the JSON of the merged list:
        // existing entries first, then the newly added ones.
        if (mNowDatas != null) {
            uploadBean.value = gson.toJson(mNowDatas);
        }
        arrayList.add(uploadBean);
        String json = gson.toJson(arrayList);
        arrayList.clear();

    }

    /**
     * Returns the element's string form, or an empty string when the key is missing (get returns
     * null and the call throws) or the element cannot be read as a string.
     */
    private String getJsonString(String key, JsonObject object) {
        try {
            return object.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取关联行
     *
     * @param worksheetId            表ID
     * @param appId              APP ID
     * @param rowId              行ID
     * @param currentControl     当前字段
     * @param isLoadMore         是否加载更多
     * @param template           字段模版
     * @param needSetDefault     是否需要默认值
     */
    @Override
    public void getRowRelationRows(String worksheetId, String appId, String rowId, boolean needGetTemplate, WorksheetTemplateControl currentControl, final boolean isLoadMore, WorksheetTemplateEntity template, boolean needSetDefault) {
        // Refresh resets to page 1 and load-more advances by one. For example, a refresh requests
        // page 1, two load-mores then request pages 2 and 3, and if page 3 fails the counter drops
        // back to 2 so the next load-more asks for page 3 again.
        if (isLoadMore) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }
        // Fixed page size of 20. The value 21 is passed when needSetDefault is true and 1
        // otherwise, along with the OemTypeEnumBiz version check evaluated on the view's context.
        mWorkSheetViewData.getRowRelationRows(worksheetId, appId, rowId, pageIndex, 20, true, currentControl, template, null, false, needSetDefault ? 21 : 1, null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.2.0"))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more undoes the increment and shows the inline load-more
                        // error. A failed refresh leaves pageIndex at 1 and shows the general
                        // error instead.
                        if (isLoadMore) {
                            pageIndex--;
                            mView.showLoadMoreError(true);
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // More pages are offered only when exactly 20 rows came back. A final page
                        // of exactly 20 therefore triggers one more request, which returns fewer
                        // rows and ends paging.
                        mView.renderRowEntity(workSheetRecordHistoryEntity, isLoadMore, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20);
                    }
                });
    }

    /**
     * Resolves the control's stored result filters against the current row and worksheet controls
     * before querying. If WorkSheetControlUtils.needQueryValue reports false for the resolved
     * filters, the list is cleared and shown empty without any request being made.
     */
    @Override
    public void getRelationSearchRelationRows(String worksheetId, String appId, String rowId, boolean needGetTemplate, final WorksheetTemplateControl currentControl, final boolean isLoadMore, WorksheetTemplateEntity template, boolean needSetDefault, RowDetailData rowDetailData, WorkSheetDetail workSheetDetail) {
        String jsonString = currentControl.mWorkSheetRowAdvanceSetting.resultfilters;
        ArrayList<WorkSheetFilterItem> filterItemList = new ArrayList<>();
        try {
            // Malformed filter JSON keeps the empty list; a null parse result is replaced with an
            // empty list below.
            filterItemList = new Gson().fromJson(currentControl.mWorkSheetRowAdvanceSetting.resultfilters, new TypeToken<List<WorkSheetFilterItem>>() {
            }.getType());
        } catch (Exception e) {

        }
        if (filterItemList == null) {
            filterItemList = new ArrayList<>();
        }


        if (filterItemList.size() > 0) {
            for (WorkSheetFilterItem item : filterItemList) {
                // Only the nested filters of a group are resolved, one level deep; the group item
                // itself is passed through as is. The control list is rebuilt from workSheetDetail
                // for every filter handled.
                if (item.mIsGroup) {
                    for (WorkSheetFilterItem workSheetFilterItem : item.mGroupFilters) {
                        WorkSheetControlUtils.handleItemValues(workSheetFilterItem, null, rowDetailData, WorkSheetControlUtils.getControlsByDetail(workSheetDetail));
                    }
                } else {
                    WorkSheetControlUtils.handleItemValues(item, null, rowDetailData, WorkSheetControlUtils.getControlsByDetail(workSheetDetail));
                }
            }
        }

        if (!WorkSheetControlUtils.needQueryValue(filterItemList)) {
            mView.clearList();
            mView.refreshEmpty();
            return;
        }

        // The resolved filters are re-serialised so the request carries the values that
        // handleItemValues filled in, not the raw stored JSON.
        String filters = new Gson().toJson(filterItemList);
        // Relation search always loads a single page of up to 50 rows, so no further page is
        // offered.
        mWorkSheetViewData.getRowRelationRows(worksheetId, appId, rowId, 1, 50, true, currentControl, null, null, false, needSetDefault ? 21 : 1, filters, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.2.0"))
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        ArrayList<WorkSheetRelevanceRowData> temps = new ArrayList<>();
                        // Each mDatas string is paired with the row id at the same index of
                        // mRecordListEntities, so that list must be at least as long as mDatas.
                        if (workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length > 0) {
                            for (int i = 0; i < workSheetRecordHistoryEntity.mDatas.length; i++) {
                                String s = workSheetRecordHistoryEntity.mDatas[i];
                                WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                                workSheetRelevanceRowData.sourcevalue = s;
                                workSheetRelevanceRowData.sid = workSheetRecordHistoryEntity.mRecordListEntities.get(i).mRowId;
                                temps.add(workSheetRelevanceRowData);
                            }
                            String jsonString = new Gson().toJson(temps);
                        }
                        // Replaces the control's relationControls with the template controls from
                        // the response, so later rendering of this control uses them;
                        // getTemplates() must not return null here.
                        currentControl.relationControls = workSheetRecordHistoryEntity.getTemplates().mControls;
                        // Relation search never reports more pages, so load-more is never offered
                        // after it.
                        mView.renderRowEntity(workSheetRecordHistoryEntity, isLoadMore, false);
                    }
                });
    }

    @Override
    public void upodateRowRelationRows(String worksheetId, String appId, String rowId, boolean isAdd, ArrayList<WorksheetRecordListEntity> selectedList, String viewId, String tempStr, ArrayList<String> newAddValues, WorkSheetRecordHistoryEntity currentRecord, WorksheetTemplateControl currentControl, String appkey, String sign, boolean isAsyncAdd, boolean notOnlyCurrent) {
        // Local path: when the add is not async or the control is a relation search, the view is
        // updated directly and nothing is sent to the server. Otherwise the selected row ids are
        // sent first, and the view is updated only when the server confirms.
        if (!isAsyncAdd || currentControl.isRelationSearch() ) {
            if (isAdd) {
                ArrayList<WorksheetRecordListEntity> mListAddedList = new ArrayList<>();
                // The array is sized from selectedList but filled from newAddValues. toArray
                // copies into it only when newAddValues fits, and if the array is longer the slot
                // after the last copied value is set to null, so the two lists should be the same
                // size.
                currentRecord.mDatas = new String[selectedList.size()];
                newAddValues.toArray(currentRecord.mDatas);
                // The empty list is passed to generatedMoreRelevanceRowEntity and then read back,
                // so whatever rows it adds are what reach the view.
                mWorkSheetViewData.generatedMoreRelevanceRowEntity(mListAddedList, currentRecord, 1, "", false, null, currentControl, false);
                for (WorksheetRecordListEntity entity : mListAddedList) {
                    // Only this path sets isLocalData, because these rows were never sent to the
                    // server; the false flag passed to the view on this path matches that.
                    entity.isLocalData = true;
                }
                mView.newAddRowSuccess(mListAddedList, newAddValues, false);
            } else {
                mView.deleteNewRowSuccess(selectedList, false);
            }
        } else {
            // Joins the row ids with commas and drops the trailing one. For example, rows "a" and
            // "b" give "a,b", and an empty selection gives an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            for (WorksheetRecordListEntity entity : selectedList) {
                stringBuilder.append(entity.mRowId + ",");
            }
            String ids = "";
            if (stringBuilder.length() > 0) {
                ids = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            // Passes 21 when notOnlyCurrent is true and 1 otherwise; the delayed-dialog
            // transformer covers the call.
            mWorkSheetViewData.updateRowRelationRows(worksheetId, appId, rowId, isAdd, ids, viewId, tempStr, appkey, sign, notOnlyCurrent ? 21 : 1)
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            // Runs after a normal completion whether the server returned true or
                            // false; under Rx rules it does not run after onError.
                            mView.refreshButtonShow();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false result changes nothing in the view; a true result repeats
                            // the local-path steps but reports true and leaves isLocalData unset.
                            if (aBoolean) {
                                if (isAdd) {
                                    ArrayList<WorksheetRecordListEntity> mListAddedList = new ArrayList<>();
                                    currentRecord.mDatas = new String[selectedList.size()];
                                    newAddValues.toArray(currentRecord.mDatas);
                                    mWorkSheetViewData.generatedMoreRelevanceRowEntity(mListAddedList, currentRecord, 1, "", false, null, currentControl, false);
                                    mView.newAddRowSuccess(mListAddedList, newAddValues, true);
                                } else {
                                    mView.deleteNewRowSuccess(selectedList, true);
                                }
                            }
                        }
                    });
        }

    }

    @Override
    public void getWrokSheetTemplate(String appId, String worksheetId) {
        // Loads the worksheet detail in the local web language; a failure reaches no view
        // callback.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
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
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        // Runs synchronously with no request: the record is converted with page 1 and the
        // localized unnamed string, then handed to the view together with the original entity.
        ArrayList<WorksheetRecordListEntity> mTempList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(mTempList, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.renderAddSuccess(mTempList, workSheetRecordHistoryEntity);
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        // A null share result is ignored, and errors produce no view update.
        mWorkSheetViewData.getShareInfoByShareId(shareId).compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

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
    public void getRelevanceRowByIdCheck(String worksheetId, String rowId, int handleType, String appId, String viewId) {
        // If a view id was given but the row is not part of that view, a message is shown and
        // nothing is added. Otherwise unreadable and hidden controls are pruned or flagged before
        // the row is converted and handed to the view.
        mWorkSheetViewData.getRowByIdCheck(worksheetId, rowId, handleType, getString(R.string.title), appId, viewId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (!rowDetailData.isViewData && !TextUtils.isEmpty(viewId)) {
                            mView.showMsg(R.string.relevance_row_not_in_view);
                        } else {
                            if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                                for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                    if (permission.notRead) {
                                        // The explicit iterator allows removal during iteration
                                        // without a ConcurrentModificationException. A control
                                        // matches on an equal control id or when its mDataSource
                                        // string contains the permission's id as a substring.
                                        Iterator<WorksheetTemplateControl> iterator = rowDetailData.receiveControls.iterator();
                                        while (iterator.hasNext()) {
                                            WorksheetTemplateControl control = iterator.next();
                                            if (control.mControlId.equals(permission.controlId) || control.mDataSource.contains(permission.controlId)) {
                                                // Matching controls are removed outright unless
                                                // mAttribute is 1; those stay in the list and are
                                                // only flagged with needRemove.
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
                            // Hidden view controls are flagged only when mAttribute is 1; other
                            // hidden controls are left untouched by this step.
                            if (rowDetailData.mWorkSheetView != null && rowDetailData.mWorkSheetView.mHideControlIds != null && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                                for (String hideControlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                    for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                                        if (control.mControlId.equals(hideControlId) && control.mAttribute == 1) {
                                            control.needRemove = true;
                                        }
                                    }
                                }
                            }

                            WorkSheetRelevanceRowData workSheetRelevanceRowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailData);
                            mView.addRelevanceRowData(workSheetRelevanceRowData);
                        }
                    }
                });
    }

    /**
     * Together with the next two overrides, a direct pass-through to the matching view-data
     * setter; the entity and control are updated in place.
     */
    @Override
    public void setSpecialSubValue(WorksheetRecordListEntity entity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setSecondSpecialValue(entity, control);
    }

    @Override
    public void setThirdSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setThirdSpecialValue(entity, control);
    }

    @Override
    public void setFourSpecialValue(WorksheetRecordListEntity entity, WorksheetTemplateControl control) {
        mWorkSheetViewData.setFourSpecialValue(entity, control);
    }

    @Override
    public void getRelevanceWorkSheetDetailInfoLongClick(String worksheetId, WorksheetTemplateControl worksheetTemplateControl, String rowId, String title) {
        // Requests the detail with a null app id and passes the long-click arguments through to
        // the view unchanged; a null detail is ignored.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderLongClickRelevanceDetail(workSheetDetail, worksheetTemplateControl, rowId, title);
                        }
                    }
                });
    }

    @Override
    public void startProcess(String appId, ArrayList<String> rowIds, final WorkSheetRowBtn mBtn) {
        // The request body is built before subscribing and uses the view's event bus id, so a view
        // must be attached when this is called.
        RequestBody json = generateStartProcessBody(appId, rowIds, mBtn);
        mWorkFlowViewData.startProcess(json)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only logs the literal string "e"; the view gets no result
                        // callback.
                        com.jaeger.library.L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.startProcessResult(aBoolean, mBtn);
                    }
                });
    }

    @Override
    public void startProcessWithRemark(String worksheetId, String rowId, WorkSheetRowBtn workSheetRowBtn, String pushIds, String remark) {

        // The button's id and worksheet id are sent only when a button is given, and null
        // otherwise. rowId appears twice in the argument list, and pushIds is converted by
        // WorkSheetBtnWorkFlowUniqueIdUtils.
        mWorkSheetViewData.updateWorksheetBtnPushRow(worksheetId, rowId, "", util().socketManager().getSocketId(), null,
                null, null, null, workSheetRowBtn != null ? workSheetRowBtn.btnId : null,
                workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null,
                rowId, WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(pushIds), remark)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The remark is cleared on completion and also on error, so the remark
                        // string is reset whichever way the call ends.
                        mView.clearRemarkString();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.clearRemarkString();
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // ResponseBody.string() consumes the body and can be read once.
                            // getBoolean returns a Boolean that is unboxed, so a missing "success"
                            // key throws inside the try and no result reaches the view; only
                            // "success" drives the callback.
                            JSONObject json = JSONObject.parseObject(body.string());
                            boolean success = json.getBoolean("success");
                            Object data = json.get("data");
                            int error_code = json.getIntValue("error_code");
                            String error_msg = json.getString("error_msg");
                            mView.startProcessResult(success, workSheetRowBtn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    @Override
    public void getRelevanceRowAndEdit(WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData mWorkSheetRelevanceRowData, WorkSheetRowBtn workSheetRowBtn, int viewIndex) {
        // The row is looked up in the worksheet named by the control's mDataSource, using the
        // relevance row's sid, the given viewIndex, and the control's app and view ids.
        mWorkSheetViewData.getRowById(currentControl.mDataSource, mWorkSheetRelevanceRowData.sid, viewIndex, "", currentControl.appId, currentControl.viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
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
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, currentControl, mWorkSheetRelevanceRowData, workSheetRowBtn);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData sourcevalue) {
        // Unlike getRelevanceRowAndEdit, this passes 1 in place of a view index and a null view
        // id, and takes the worksheet id from the caller; a null row is ignored.
        mWorkSheetViewData.getRowById(worksheetId, sourcevalue.sid, 1, "", currentControl.appId, null, LanguageUtil.getLocalWebLang())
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
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, currentControl, workSheetRowBtn, sourcevalue);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean notOnlyCurrent, RowDetailData rowDetailData, String masterSheetId) {

        // Same detail request as the long-click variant; the extra arguments are passed through to
        // renderRelevanceWorkSheetDetail only when the detail is not null.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, notOnlyCurrent, rowDetailData, masterSheetId);
                        }
                    }
                });
    }

    @Override
    public void getRowByInnerUrl(String url) {
        // Only URLs whose first parsed parameter is "work_sheet_row" and that have a non-empty
        // fifth parameter produce a callback. For example, parameters
        // ["work_sheet_row","A","x","R","W"] give app "A", row "R" and worksheet "W"; index 2 is
        // not read. An empty parameter array throws at params[0], and the outer catch swallows it.
        try {
            Uri uri = Uri.parse(url);
            String[] params = StringUtil.getParams(uri);
            if (params == null || !params[0].equals("work_sheet_row")) {
                return;
            }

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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null rowIds or btn leaves that field of the body at its default. The push unique id comes
     * from the view's event bus id, so mView must be attached.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> rowIds, WorkSheetRowBtn btn) {
        StartWorkFlowProcessBody processBody = new StartWorkFlowProcessBody();
        processBody.appId = appId;
        if (rowIds != null) {
            processBody.rowIds = rowIds;
        }
        if (btn != null) {
            processBody.btnId = btn.btnId;
        }
        processBody.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId());
        String json = new Gson().toJson(processBody);
        // okhttp3 takes the charset from this media type when encoding the JSON string into the
        // body.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, json);
    }
}
