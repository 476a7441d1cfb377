/*
 * Presenter for a worksheet record detail screen that checks the screen's controls before saving,
 * runs button-triggered workflow pushes, reloads rows and reports results back to the view. The
 * local checks (required sub-table fields, duplicate values across sub-rows) work by setting flags
 * such as mShowMustInputError and showUnique on the WorksheetTemplateControl objects themselves,
 * then asking the view to scroll or refresh. So the controls act as state shared between this
 * presenter and the adapter. Remote calls all go through mWorkSheetViewData and are composed with
 * an RxUtil transformer and bindToDestroyEvent, so their callbacks stop once the view's destroy
 * event fires. Callbacks report back only through mView methods.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.CheckControlUnique;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.worksheet.customview.CustomToastManager;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Generic over the view interface so subclasses can use a richer view; every method reads screen
 * state (add/edit mode, permissions, controls) from mView at call time.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView>
        extends BasePresenter<T>
        implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Source of every network call here; any method that reaches a remote call dereferences it, so
     * it must be set before those methods run.
     */
    private WorksheetViewData mWorkSheetViewData;

    /**
     * @param control
     * @param currentAdapterpos
     * @return 返回一个bool值，即是否可以认定显示的必填子表字段没有输入，弹一个toast，提示xx必填，自动滚动到指定位置
     */
    @Override
    public boolean checkSunRowMustInput(WorksheetTemplateControl control, int currentAdapterpos) {
        // Stays false unless some shown, required, editable field in a live sub-row is found
        // empty; it is the method's return value.
        boolean hasMustInputNoFill = false;
        ArrayList<SunRowData> sunRows;
        WorksheetTemplateControl mustInputNoFillControl = null;
        // sunRows only guards the early exit; the loop below reads control.mSunRows directly.
        if (null != control.mSunRows) {
            sunRows = control.mSunRows;
        } else {
            sunRows = null;
        }

        // A sub-table with no rows (null or empty) has nothing to check, so it never counts as
        // missing input.
        if (sunRows == null || sunRows.isEmpty()) {
            return hasMustInputNoFill;
        }





        for (SunRowData sunRowData : control.mSunRows) {
            //过滤掉delete行
            if (sunRowData.isDelete || sunRowData.mControls == null) {
                continue;
            }
            for (WorksheetTemplateControl currentControl : sunRowData.mControls) {
                // A null showControls means every control in the row is checked; otherwise only
                // listed ids are.
                if (control.showControls != null && !control.showControls.contains(currentControl.mControlId)) {
                    //不在子表showControls中的字段跳过
                    continue;
                }
                // Only required controls get past this point; every empty-value test below is
                // nested inside this condition.
                if (currentControl.isRequiredResult()) {
                    // Permission flags are parsed before the skip test so filedPermissionView,
                    // filedPermissionAdd and filedPermissionEdit match the current update mode.
                    currentControl.parseFiledPermission(mView.isUpdateRow());
                    // Skips the field when adding and it is not viewable, when only-add or
                    // button-add and it lacks add permission, when its type is 103, or when a view
                    // permission marks it notEdit (edit row) or notAdd (otherwise), unless the
                    // screen came from a workflow.
                    if ((mView.isAddRecord() &&  !currentControl.filedPermissionView)
                            ||
                            ((mView.isOnlyAddRecord() || mView.isBtnAddRow()) && !currentControl.filedPermissionAdd)
                            || currentControl.mType == 103
                            || (mView.getPermissionById(currentControl.mControlId) != null
                            && !mView.isFromWorkFlow()
                            && ((mView.isEditRow() ?
                            mView.getPermissionById(currentControl.mControlId).notEdit && currentControl.isRequiredResult()
                            : mView.getPermissionById(currentControl.mControlId).notAdd && currentControl.isRequiredResult())))
                    ) {
                        continue;
                    }
                    //fieldPermission不为空时重新解析权限字段值
                    if (!TextUtils.isEmpty(currentControl.fieldPermission)) {
                        // Parses again with the same argument whenever fieldPermission is
                        // non-empty, so the flags read below always come from the latest
                        // fieldPermission text.
                        currentControl.parseFiledPermission(mView.isUpdateRow());
                    }
                    if (!currentControl.filedPermissionView) {
                        continue;
                        //如果控件被隐藏了，就不需要校验是否为空
                    }

                    // Hidden controls are skipped, so a rule that hides a required field also
                    // removes its required check.
                    if (!currentControl.getShowOrHide()) {
                        continue;
                        /*
                         *   没有filedPermissionEdit权限而且应该编辑或者添加，则不判断必填
                         */
                    }
                    // In edit, button-add or workflow modes, a field without edit permission is
                    // skipped even though it is required.
                    if ((mView.isEditRow() || mView.isBtnAddRow() || mView.isFromWorkFlow()) && !currentControl.filedPermissionEdit) {
                        continue;
                    }
                    /*    仅添加记录时， 如果该字段不能编辑，那么直接跳过
                     *
                     */
                    if (mView.isOnlyAddRecord() && !currentControl.mCanEditable) {
                        continue;
                    }
                    if (!currentControl.getEditOrRead()) {
                        continue;
                    }

                    // Types 28 and 36 treat the literal "0" as empty as well as an empty value.
                    if (currentControl.mType == 28) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "0".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            // This break only leaves the current sub-row's control loop. The outer
                            // loop goes on, so each sub-row flags at most one control, but several
                            // sub-rows can each flag one and moveToPosition runs once per flagged
                            // row.
                            break;
                        }
                    } else if (currentControl.mType == 21) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);

                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 18
                            || currentControl.mType == 17) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
                                        || "[\"\",\"\"]".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 14) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 26) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 36) {
                        if (currentControl.isRequiredResult() && (
                                TextUtils.isEmpty(currentControl.value) || "0".equals(currentControl.value)
                        )) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 29
                            || currentControl.mType == 34) {
                        // For types 29 and 34 a non-empty reverseRelevanceList counts as filled
                        // even when value is empty or "[]".
                        if (currentControl.isRequiredResult()
                                && ((currentControl.reverseRelevanceList == null || currentControl.reverseRelevanceList.isEmpty())
                                && (TextUtils.isEmpty(currentControl.value) || "[]".equals(currentControl.value)))
                        ) {
                            //控件必填，但是为空
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else if (currentControl.mType == 11
                            || currentControl.mType == 9
                            || currentControl.mType == 10) {
                        // Option types 11, 9 and 10 pass only if value is non-empty and
                        // getOptionSelectIndexBinary yields at least one index; a non-empty value
                        // that selects no option is still flagged.
                        if (currentControl.isRequiredResult()) {
                            if (!TextUtils.isEmpty(currentControl.value)) {
                                ArrayList optionSelectIndexBinary = (ArrayList) WorkSheetControlUtils.getOptionSelectIndexBinary(currentControl.mOptions, currentControl);
                                Collections.sort(optionSelectIndexBinary);
                                if (!optionSelectIndexBinary.isEmpty()) {
                                    //必填控件
                                    //不为空值
                                    //并且不是没有选择任何选项
                                    continue;
                                }
                            }
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    } else {
                        // All remaining types pass on any non-empty value; whitespace counts as
                        // filled because TextUtils.isEmpty only tests null or length zero.
                        if (currentControl.isRequiredResult()) {
                            if (!TextUtils.isEmpty(currentControl.value)) {
                                //控件必填，且已填写
                                continue;
                            }
                            hasMustInputNoFill = true;
                            mView.moveToPosition(currentAdapterpos);
                            mustInputNoFillControl = currentControl;
                            currentControl.mShowMustInputError = true;
                            break;
                        }
                    }
                }
            }
        }
        // One message per sub-table however many rows were flagged, naming the sub-table control
        // rather than the empty field.
        if (mustInputNoFillControl != null) {
            mView.showMsg("子表\"" + control.mControlName + "\"内有必填字段未填写");
        }
        return hasMustInputNoFill;
    }

    @Override
    public void startProcessWithRemark(String workID, String workSheetID, WorkSheetRowBtn btn, RowDetailData data, String remark) {
        // Sends the push with the socket id, the button's btnId and worksheetId when btn is
        // non-null (null otherwise), push ids derived from the view's event bus id, and the
        // remark.
        mWorkSheetViewData.updateWorksheetBtnPushRow(workID, workSheetID, "", util().socketManager().getSocketId(), null, null, null, null,
                btn != null ? btn.btnId : null,
                btn != null ? btn.worksheetId : null, workSheetID, WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()), remark)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The remark is cleared on both completion and error, so it is never
                        // resent by a later push.
                        mView.clearRemarkString();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.clearRemarkString();
                    }

                    @Override
                    public void onNext(ResponseBody bodys) {
                        try {
                            // The body is read as text and parsed with fastjson; of the parsed
                            // fields only success is passed to the view.
                            String string = bodys.string();
                            JSONObject jsonObject = JSONObject.parseObject(string);
                            // getBoolean returns a Boolean, so a body without "success" makes the
                            // unboxing throw; the catch below absorbs it and startProcessResult is
                            // not called.
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int code = jsonObject.getIntValue("error_code");
                            String msg = jsonObject.getString("error_msg");
                            mView.startProcessResult(success, btn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取原始记录详情，然后编辑当前行字段
     */
    @Override
    public void getOrginDetailAndEditFiled(RowDetailData changeControlRowDetailData, WorkSheetRowBtn addRowBtn,
                                           ArrayList<WorksheetTemplateControl> entityControls, WorkSheetDetail workSheetDetail,
                                           String appId, String workSheetId, String rowId, int getType, WorkSheetView workSheetView, Class detailClass,
                                           FragmentActivity activity, String remarkString, boolean isUpdate, String sourceRowId, ArrayList<WorksheetRecordListEntity> selectedRow) {
        // Loads the row named by changeControlRowDetailData's worksheetId and rowId, not the rowId
        // parameter; the fetched receiveControls and row replace any local copy when editing.
        mWorkSheetViewData.getRowById(changeControlRowDetailData.worksheetId, changeControlRowDetailData.rowId, getType, util().res().getString(R.string.unnamed), null, null, LanguageUtil.getLocalWebLang())
        .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are dropped silently, so editCurrentRowFiled never runs if the
                    // fetch fails.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData data) {
                        // Every other parameter is forwarded unchanged; this presenter only
                        // supplies the freshly loaded row data.
                        WorkSheetControlUtils.editCurrentRowFiled(addRowBtn, data.receiveControls,
                                workSheetDetail, appId, workSheetId, rowId, getType, workSheetView, detailClass, activity, data, selectedRow, remarkString, sourceRowId, entityControls);
                    }
                });
    }


    @Override
    public void makeControlShowOrHideMap(WorksheetTemplateControl control, String id, boolean show) {
        // The map is created lazily, so a control that never had a rule result keeps a null map.
        if (control.mShowOrHideHasMap == null) {
            control.mShowOrHideHasMap = new LinkedHashMap<>();
        }
        // A repeated id overwrites its earlier value; in a LinkedHashMap re-putting a key keeps
        // its original position, so order reflects each id's first insertion.
        control.mShowOrHideHasMap.put(id, show);
    }

    /**
     * 检查是否ocr失败
     *
     * @param event
     */
    @Override
    public void checkOcrShowErrorNum(EventOCRControlBackData event) {
        // Without OCR output there is nothing to compare, so no toast is shown.
        if (event.mWorkSheetOcrOutData == null || event.mWorkSheetOcrOutData.mOcrBackData == null) {
            return;
        }
        int successSize = event.mWorkSheetOcrOutData.mOcrBackData.size();
        int totalPicCount;

        // A null upload list counts as zero pictures, so successSize can never fall below it and
        // no toast follows.
        if (event.mQiniuInfo != null) {
            totalPicCount = event.mQiniuInfo.size();
        } else {
            totalPicCount = 0;
        }

        // Example: 3 uploaded pictures with 2 OCR results gives a toast carrying 3 − 2 = 1 failed
        // picture.
        if (successSize < totalPicCount) {
            util().toastor().showToast(util().res().getString(R.string.ocr_error_num, totalPicCount - successSize));
        }
    }

    @Override
    public void onRowUpdatedRelevanceControls(EventRelevanceRowChanged event, String changeControlId) {
        try {


            if (event.changedControls != null && event.changedControls.size() > 0) {

                // Only the control named by changeControlId is updated; with no id, or no such
                // control on screen, the event is ignored.
                if (!TextUtils.isEmpty(changeControlId)) {
                    WorksheetTemplateControl control = mView.getControlById(changeControlId);
                    if (control != null) {
                        //说明需要更新该控件
                        //必须有这个控件的情况下，才去遍历修改值
                        ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDataList = null;
                        // The list to patch comes from relevanceList first, then
                        // reverseRelevanceList, and only then from parsing value as JSON; a parse
                        // failure is logged and leaves the list null.
                        if (control.relevanceList != null) {
                            workSheetRelevanceRowDataList = control.relevanceList;
                        } else if (control.reverseRelevanceList != null) {
                            workSheetRelevanceRowDataList = control.reverseRelevanceList;
                        } else {
                            String json = control.value;
                            try {
                                workSheetRelevanceRowDataList = new Gson().fromJson(json, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                            } catch (Exception e) {
                                L.e(e);
                            }
                        }
                        if (workSheetRelevanceRowDataList != null) {
                            for (WorkSheetRelevanceRowData mRelevanceRow : workSheetRelevanceRowDataList) {
                                // Matching is by sid; a row with a null sid throws here and the
                                // outer catch ends the whole update.
                                if (mRelevanceRow.sid.equals(event.mChageRowId)) {
                                    //逻辑要求:直接更新sid相同的关联记录的sourcevalue字段的json对象的对应key的值
                                    JSONObject sourceJsonObj = JSONObject.parseObject(mRelevanceRow.sourcevalue);
                                    for (WorksheetTemplateControl controlTemp : event.changedControls) {
                                        sourceJsonObj.put(controlTemp.mControlId, controlTemp.value);
                                    }
                                    mRelevanceRow.sourcevalue = sourceJsonObj.toJSONString();
                                    //更新control
                                    control.relevanceList = workSheetRelevanceRowDataList;
                                    control.value = new Gson().toJson(workSheetRelevanceRowDataList);
                                    //重置filed
                                    mView.handleAddRelevanceRowFiledAndSummry(mRelevanceRow.sourcevalue, control, true);
                                    mView.notifyAdapterItemPosChanged(control);
                                    // Only the first row with a matching sid is patched.
                                    break;
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception ex) {
            //sourcevalue数据可能有问题，仅仅catch异常
            ex.printStackTrace();
        }
    }

    @Override
    public void getRowDetailAndSendH5Response(String worksheetId, String rowId,int getType, String viewId, String rowName,
                                              boolean notgetTemplate, WorkSheetView workSheetView,
                                              boolean isNewRecord, boolean isWorkFlow, WorkSheetDetail workSheetDetail,
                                              ArrayList<WorksheetTemplateControl> tempControls, ArrayList<WorksheetTemplateControl> changeControls) {
        // Template controls come from workSheetDetail when it and its template exist, otherwise an
        // empty list; new records don't pass rowName.
        mWorkSheetViewData.newGetRowDetail(worksheetId, rowId, getType, viewId, isNewRecord ? "" : rowName, false, false, workSheetDetail != null && workSheetDetail.template != null ? workSheetDetail.template.mControls : new ArrayList<>(), getString(R.string.title), LanguageUtil.getLocalWebLang())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                        // onNext runs before onCompleted, so the H5 response is sent before
                        // updateRowSuccess; on error neither runs and only the dialog is hidden.
                        mView.updateRowSuccess(tempControls, rowId, changeControls);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();


                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        mView.hideLoadingDialog();
                        mView.sendUpdateRowToH5Response(rowDetailData);
                    }
                });
    }

    @Override
    public void checkControlValueUnique(String worksheetId,WorksheetTemplateControl control, int position) {

        // Runs only for controls marked unique and only when position is negative; any position of
        // zero or more returns at once.
        if (!control.isUnique) {
            return;
        }
        if (position >= 0) {
            return;
        }
        ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDataList = null;
        try {
            String jsonString = control.value;

            Gson gson = new Gson();
            Type listType = new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType();
            try {
                // value is read as a relevance-row JSON list; a parse failure is logged and leaves
                // the list null, which skips the server check.
                workSheetRelevanceRowDataList = gson.fromJson(jsonString, listType);
            } catch (Exception e) {
                L.e(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the first relevance row's sid is sent for the uniqueness check.
        if (workSheetRelevanceRowDataList != null && workSheetRelevanceRowDataList.size() > 0) {
            /**
             * 只取第一个关联记录
             */
            mWorkSheetViewData.checkFieldUnique(worksheetId, control.mControlId, control.mType, workSheetRelevanceRowDataList.get(0).sid)
                    .compose(RxUtil.commonNoShowError(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<CheckControlUnique>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            // Only an APIException with code 100005 carrying CheckControlUnique
                            // data changes the flag; other errors leave showUnique as it was.
                            if (e instanceof APIException) {
                                APIException apiException = (APIException) e;
                                if (apiException.errorCode == 100005) {
                                    if(apiException.data != null && apiException.data instanceof CheckControlUnique){
                                        CheckControlUnique object = (CheckControlUnique) apiException.data;

                                        // The duplicate warning shows only when the server
                                        // returned a non-empty controlValue.
                                        boolean showAlert = object != null && !TextUtils.isEmpty(object.controlValue);

                                        /**
                                         * 显示错误提示语
                                         */
                                        control.showUnique = showAlert;
                                        mView.notifyAdapterItemPosChanged(control);
                                    }
                                }
                            }


                        }

                        // A successful response clears the flag and redraws the control's adapter
                        // item.
                        @Override
                        public void onNext(CheckControlUnique object) {
                            /**
                             * 进入next方法即校验通过，不显示重复提示
                             */
                            control.showUnique = false;
                            mView.notifyAdapterItemPosChanged(control);
                        }
                    });
        }
    }

    @Override
    public boolean checkSunRowCurrentRowUnique() {
        // Returned only on the empty-list exit; otherwise the result is whether no sub-table had
        // duplicates.
        boolean safeCheckUnique = true;
        ArrayList<WorksheetTemplateControl> rowUniqueValueControls = mView.getControlsAndRuleHideControls();
        ArrayList<WorksheetTemplateControl> hasInvalidValueNeedToShowSubControls = new ArrayList<>();

        if (rowUniqueValueControls == null || rowUniqueValueControls.isEmpty()) {
            return safeCheckUnique;
        }

        /**
         * 当前页出现相同的唯一值
         */
        int size = rowUniqueValueControls.size();
        for (int index = 0; index < size; index++) {
            /**
             * 是否检查子表的唯一值是相同的标志位
             */
            boolean hasSameSunControlData = false;
            WorksheetTemplateControl templateControl = rowUniqueValueControls.get(index);
            // Only type 34 controls that list unique sub-control ids are checked; others are left
            // untouched.
            if (templateControl.mType == 34) {
                ArrayList<String> sunRowUniqueControlIds = templateControl.getSunRowUniqueControlIds();
                if (sunRowUniqueControlIds != null && sunRowUniqueControlIds.size() > 0) {
                    ArrayList<SunRowData> allNotDeleteSunRows = WorkSheetControlUtils.getAllNotDeleteSunRows(templateControl.mSunRows);
                    for (String unqueControlId : sunRowUniqueControlIds) {
                        // A fresh map per unique id, keyed by the formatted value, so duplicates
                        // are only looked for within one column across the live sub-rows.
                        Map<String, List<WorksheetTemplateControl>> valueMap = new HashMap<>();
                        for (SunRowData sunRowData : allNotDeleteSunRows) {
                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(sunRowData.mControls, unqueControlId);
                            if (control == null) {
                                continue;
                            }
                            String value = control.getUniqueFormatValue();
                            // Empty values are skipped, so blank cells never clash with each
                            // other.
                            if (TextUtils.isEmpty(value)) {
                                continue;
                            }
                            if (!valueMap.containsKey(value)) {
                                List<WorksheetTemplateControl> valueControls = new ArrayList<>();
                                valueControls.add(control);
                                valueMap.put(value, valueControls);
                            } else {
                                // Example: rows A, B, C holding "x", "y", "x" flag A and C when C
                                // is reached; B stays unflagged. Sub-control flags are only ever
                                // set to true here, never cleared.
                                for (WorksheetTemplateControl equalControl : valueMap.get(value)) {
                                    equalControl.showUnique = true;
                                }
                                control.showUnique = true;
                                valueMap.get(value).add(control);

                                // The matching control in relationControls is flagged too when
                                // present.
                                WorksheetTemplateControl relationControl = WorkSheetControlUtils.getControlById(templateControl.relationControls, unqueControlId);
                                if(relationControl != null){
                                    relationControl.showUnique = true;
                                }
                                hasSameSunControlData = true;
                            }
                        }
                    }
                    // The sub-table's own flag is recomputed every call: true if any of its unique
                    // columns had a duplicate, false otherwise.
                    if(hasSameSunControlData){
                        templateControl.showUnique = true;
                        hasInvalidValueNeedToShowSubControls.add(templateControl);
                    }else {
                        templateControl.showUnique = false;
                    }


                }
            }
        }

        // Scrolls to the first sub-table with duplicates, passing -1 as the first argument, then
        // refreshes so the new flags are drawn.
        if (!hasInvalidValueNeedToShowSubControls.isEmpty()) {
            /**
             * 有错误的值
             * 移动到第一个有重复值的子表， 并且告知刷新界面
             */
            mView.moveFragmentByControl(-1, hasInvalidValueNeedToShowSubControls.get(0));
            mView.refreshAdapter();
        }
        return hasInvalidValueNeedToShowSubControls.isEmpty();
    }

    /**
     * 判断两个值是否相同
     */
    @Override
    public boolean checkSunUniqueValueSame(WorksheetTemplateControl subControl, String uniqueValue) {
        // Compares the control's formatted unique value with the given text; TextUtils.equals
        // treats two nulls as equal.
        return TextUtils.equals(subControl.getUniqueFormatValue(), uniqueValue);
    }

    /**
     * 获取toast 管理器
     */
    private CustomToastManager getManager() {
        // Delegates to the view, which owns the toast manager.
        return mView.getManager();
    }
}
