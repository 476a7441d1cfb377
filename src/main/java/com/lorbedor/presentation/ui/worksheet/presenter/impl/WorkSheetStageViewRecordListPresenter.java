/*
 * Drives a worksheet's stage (board) view, in which records are grouped into stages by a grouping
 * control. Every request goes through mWorkSheetViewData, and every result or error is pushed to
 * mView. One path loads field permissions and then the worksheet detail. Another loads the first
 * page of every stage, and a third appends further pages to a single stage. A fourth saves a
 * record that was dragged into another stage by rewriting the grouping control's value. Each
 * subscription is bound to the destroy event, so a response that arrives after the view is
 * destroyed is dropped.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.CustomProgressItemKeyValue;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * T lets subclasses narrow the view type while keeping the stage-list callbacks available through
 * mView.
 */
public class WorkSheetStageViewRecordListPresenter<T extends IWorkSheetStageViewRecordListView> extends BasePresenter<T>
        implements IWorkSheetStageViewRecordListPresenter {

    /**
     * The only data source for this presenter, supplied by the constructor and never replaced.
     */
    private final WorksheetViewData mWorkSheetViewData;


    public WorkSheetStageViewRecordListPresenter(WorksheetViewData workSheetViewData){
        mWorkSheetViewData = workSheetViewData;
    }

    /**
     * The detail request is started inside onCompleted of the permission request, so permissions
     * reach the view before the detail does. Note that getViewFieldPermission takes workSheetId
     * before appId, unlike the calls below.
     */
    @Override
    public void getAppWorkSheetDetailInfo(String appId, String workSheetId, String viewId) {
        //先获取字段权限信息，完成后再获取工作表的基本信息
        mWorkSheetViewData.getViewFieldPermission(workSheetId,appId,viewId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetControlPermission>>() {
                    @Override
                    public void onCompleted() {
                        // The detail is requested with the app id, the device's web language code
                        // from LanguageUtil, and the view's context.
                        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId,true,appId,true, LanguageUtil.getLocalWebLang(),mView.context())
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
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
                        // The permission list is rendered as soon as it arrives, before the detail
                        // request begins.
                        mView.renderWorksheetFiledPermission(workSheetControlPermissions);
                    }
                });
    }

    /**
     * Loads the first page for all stages at once: the literal 1 sits where getStageMoreData
     * passes stage.pageIndex, and the kanBanKey argument is null, so no single stage is selected.
     * The localized "title" and "unnamed" strings are passed in for labelling.
     */
    @Override
    public void getAllStageData(String worksheetId, String sid,int pageSize, int status, String keywords, String controlId,
                                boolean isAsc, boolean isGenerator, int searchType, String appId, String viewId,
                                ArrayList<WorkSheetControlPermission> beans, WorkSheetView workSheetView,
                                WorksheetTemplateEntity template, String filterJson, WorksheetTemplateControl viewGroupControl,
                                String sortJson, String fastFilters, String navFilters) {
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, sid, pageSize, keywords, controlId,
                getString(R.string.title), status, 1, 20, isAsc, searchType,
                getString(R.string.unnamed), appId, viewId, beans, workSheetView, filterJson, null, sortJson, fastFilters, navFilters)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {
                        // Any resultCode other than 1 sends the user to the error screen, with the
                        // entity name when the detail came back, and skips rendering entirely.
                        if (data.resultCode != 1) {
                            L.d("worksheetId:" + worksheetId + " appId:" + appId + "  viewid:" + viewId);
                            if (data.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(data.resultCode, data.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(data.resultCode, null);
                            }
                            return;
                        }
                        // Builds the per-stage display data from the template, permissions and
                        // view before any stage is renamed below, with "unnamed" as the
                        // placeholder name.
                        mWorkSheetViewData.generaRecordStageViewData(data, template, status,  beans, workSheetView, getString(R.string.unnamed));
                        //按等级控件分组时，用自定义名称或等级序号作为阶段名
                        if (viewGroupControl.getType() == 28 && viewGroupControl.mEnumDefault == 1) {
                            viewGroupControl.parseSeekBarSetting();
                            if (data.mStages != null) {
                                for (WorkSheetRowStage stage : data.mStages) {
                                    String stageName = stage.stageName;
                                    String kanbanKey = stage.kanBanKey;
                                    // The stage keyed "-1" keeps the name it was given by
                                    // generaRecordStageViewData.
                                    if (!kanbanKey.equals("-1")) {
                                        if (viewGroupControl != null && null != viewGroupControl.mWorkSheetRowAdvanceSetting && viewGroupControl.mProgressItemValues != null) {
                                            if (!TextUtils.isEmpty(stage.kanBanKey)) {
                                                boolean useKV = false;
                                                // The first entry whose key equals the stage key
                                                // ends the search. A non-empty value becomes the
                                                // stage name, while an empty one leaves useKV false.
                                                for (CustomProgressItemKeyValue keyValue : viewGroupControl.mProgressItemValues) {
                                                    if (keyValue.key.equals(stage.kanBanKey)) {
                                                        if (!TextUtils.isEmpty(keyValue.value)) {
                                                            useKV = true;
                                                            stageName = keyValue.value;
                                                        }
                                                        break;
                                                    }
                                                }
                                                // Falls back to a numbered label. For example, key
                                                // "3" with no non-empty matching entry gives
                                                // relation_grade_seek_bar formatted with 3. This
                                                // parse needs the key to be a decimal integer.
                                                if (!useKV) {
                                                    int index = Integer.parseInt(stage.kanBanKey);
                                                    stageName = ResUtil.getStringRes(R.string.relation_grade_seek_bar, index);
                                                }
                                            }
                                        }
                                        // Written back unconditionally; if no branch changed
                                        // stageName, this restores the original value.
                                        stage.stageName = stageName;
                                    }
                                }
                            }
                        }
                        // The whole entity, stages included, is rendered only after renaming, so
                        // the view sees the final names.
                        mView.renderAllStageData(data);
                    }

                    // super.onError runs the shared handling before the view shows its own error
                    // state.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Fetches the next page of a single stage: stage.pageIndex selects the page and
     * stage.kanBanKey restricts results to that group. Unlike getAllStageData, no grade renaming
     * is applied here.
     */
    @Override
    public void getStageMoreData(String worksheetId, String sid, int pageSize, int status, String keywords, String controlId,
                                 boolean isAsc, boolean isGenerator, int searchType, String appId, String viewId,
                                 ArrayList<WorkSheetControlPermission> beans, WorkSheetView workSheetView, WorksheetTemplateEntity template,
                                 String filterJson, WorkSheetRowStage stage, String sortJson, String fastFilters, String navFilters) {
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId, sid, pageSize, keywords, controlId,
                getString(R.string.title), status, stage.pageIndex, 20, isAsc, searchType,
                getString(R.string.unnamed), appId, viewId, beans, workSheetView, filterJson, stage.kanBanKey, sortJson, fastFilters, navFilters)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {
                        if (data.resultCode != 1) {
                            L.d("worksheetId:" + worksheetId + " appId:" + appId + "  viewid:" + viewId);
                            if (data.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(data.resultCode, data.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(data.resultCode, null);
                            }
                            return;
                        }
                        mWorkSheetViewData.generaRecordStageViewData(data,template, status, beans, workSheetView, getString(R.string.unnamed));
                        // The stage is passed back so the view knows which column to append the
                        // records to.
                        mView.renderMoreData(stage, data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Saves a drag by sending a one-element JSON array describing the grouping control, whose
     * value is derived from the target stage's kanBanKey.
     */
    @Override
    public void updateRowStage(String worksheetId, String rowId, WorkSheetRowStage stage, String appId, String viewId, WorksheetTemplateControl currentControl) {
        List<WorkSheetControlUploadBean> list = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean controlUpLoadBean = new WorkSheetControlUploadBean();
        controlUpLoadBean.controlid = currentControl.mControlId;
        controlUpLoadBean.controlname = currentControl.mControlName;
        controlUpLoadBean.type = currentControl.mType;
        //比如阶段view不同的分组，进行拖拽更新的时候需要赋值 controlUpLoadBean 的 value
        controlUpLoadBean.value = stage.kanBanKey;
        // Type 29 encodes the key as a list holding one WorkSheetRelevanceRowData with only sid
        // set, serialized by Gson.
        if (currentControl.mType == 29) {
            List<WorkSheetRelevanceRowData> selectData = new ArrayList<>();
            WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
            data.sid = stage.kanBanKey;
            selectData.add(data);
            controlUpLoadBean.value = gson.toJson(selectData);
        } else if (currentControl.mType == 26) {
            List<WorksheetRowMember> selectUserData = new ArrayList<>();
            WorksheetRowMember member = new WorksheetRowMember();
            member.accountId = stage.kanBanKey;
            selectUserData.add(member);
            if (WorkSheetControlUtils.isOwnerId(currentControl.mControlId)) {
                controlUpLoadBean.value = stage.kanBanKey;
            } else {
                controlUpLoadBean.value = gson.toJson(selectUserData);
            }
        } else if (currentControl.isOptionControl()) {
            List<String> optionKidList = new ArrayList<>();
            optionKidList.add(stage.kanBanKey);
            controlUpLoadBean.value = gson.toJson(optionKidList);
        }
        // Checked after the type branches so that it overrides any encoding: the "-1" stage always
        // saves an empty value.
        if ("-1".equals(stage.kanBanKey)) {
            controlUpLoadBean.value = "";
        }
        list.add(controlUpLoadBean);
        // The list is serialized before being cleared, so json already holds the element.
        String json = gson.toJson(list);
        list.clear();
        // The socket id is sent with the update, along with the view and app ids.
        mWorkSheetViewData.updateWorksheetRow(worksheetId, rowId, json, util().socketManager().getSocketId(), viewId, appId)
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors go to the crash reporter and are reported as a failed
                        // drag.
                        CrashReport.postCatchedException(e);
                        mView.dragSuccess(false);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The body is parsed with fastjson. Only "success" decides the outcome,
                        // and "error_msg" is shown when it is false.
                        try {
                            JSONObject json = JSONObject.parseObject(responseBody.string());
                            // If "success" is missing, getBoolean returns null, and unboxing it
                            // throws. The catch below turns that into a failed drag.
                            boolean success = json.getBoolean("success");
                            Object data = json.get("data");
                            int errorCode = json.getIntValue("error_code");
                            String errorMsg = json.getString("error_msg");
                            if (success) {
                                mView.dragSuccess(true);
                            } else {
                                mView.dragSuccess(false);
                                mView.showMsg(errorMsg);
                            }
                        } catch (Exception e) {
                            // Unreadable or non-JSON bodies are reported as a failed drag with no
                            // message shown.
                            mView.dragSuccess(false);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Delegates to the static helper, passing null as its first argument.
     */
    @Override
    public void setSpecialControlValue(WorksheetTemplateControl control) {
        WorksheetViewData.setSpecialValue(null, control);
    }

    @Override
    public void getRelevanceWorkSheetDetail(String worksheetId) {
        // Unlike getAppWorkSheetDetailInfo, no app id is sent and no permissions are loaded first.
        // A progress dialog is used instead of the common loading handling.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // A null detail is ignored, so the view is not called in that case.
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }
}
