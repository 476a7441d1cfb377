/*
 * Backs a full-screen stage (kanban) view of worksheet records: it loads worksheet detail with
 * field permissions, loads the first page of every stage column and later pages of one column,
 * manages saved filters and views, and writes a record's stage field after it is dragged to
 * another column. Each remote call goes through mWorkSheetViewData and is composed with RxUtil
 * transformers for threading and dialog or loading display, plus bindToDestroyEvent so the
 * subscription ends with the presenter's lifecycle. Results are pushed back to mView, inherited
 * from BasePresenter, through the view interface's render and callback methods. getAllStageData
 * and getStageMoreData take the same current view, permissions and template from the caller, so
 * the view must hold them before paging.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.worksheet.CustomProgressItemKeyValue;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetStageViewRecordFullScreenPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordFullScreenView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Generic over the view type so a subclass can bind any view that extends the stage full-screen
 * view interface; mView comes from BasePresenter.
 */
public class WorkSheetStageViewRecordFullScreenPresenter<T extends IWorkSheetStageViewRecordFullScreenView> extends BasePresenter<T> implements
        IWorkSheetStageViewRecordFullScreenPresenter {

    /**
     * Data-layer object given at construction; every network request here and the building of
     * stage view data go through it.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetStageViewRecordFullScreenPresenter(WorksheetViewData WorkSheetViewData) {
        mWorkSheetViewData = WorkSheetViewData;
    }

    @Override
    public void getAppWorkSheetDetailInfo(String appId, String worksheetId) {
        // zip emits only once both the field-permission list and the worksheet detail have
        // arrived, pairing them into one AppDetailDataWorksheetData; if either source fails, the
        // subscriber's onError runs instead.
        Observable.zip(mWorkSheetViewData.getViewFieldPermission(worksheetId, appId, ""),
            mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, appId, true, LanguageUtil.getLocalWebLang(), mView.context()),
            new Func2<ArrayList<WorkSheetControlPermission>, WorkSheetDetail, AppDetailDataWorksheetData>() {

                @Override
                public AppDetailDataWorksheetData call(ArrayList<WorkSheetControlPermission> workSheetControlPermissions, WorkSheetDetail worksheetDetail) {
                    // Bundles the detail and its control permissions so the view renders them
                    // together.
                    AppDetailDataWorksheetData data = new AppDetailDataWorksheetData(worksheetDetail, workSheetControlPermissions);
                    return data;
                }
            })
            .compose(RxUtil.<AppDetailDataWorksheetData>commonWithDialog(mView))
            .compose(this.<AppDetailDataWorksheetData>bindToDestroyEvent())
            .subscribe(new Subscriber<AppDetailDataWorksheetData>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged here, so this subscriber gives the view no error
                    // callback of its own.
                    L.d(e.getMessage());
                }

                @Override
                public void onNext(AppDetailDataWorksheetData data) {
                    // A result code of 1 is treated as success; any other code sends the user to
                    // the error screen with the worksheet's entity name.
                    if (data.mWorkSheetDetail.mResultCode != 1) {
                        // Any exception thrown while opening the error screen is caught and
                        // printed, so it does not reach the Rx error path.
                        try {
                            mView.intoErrorActivity(data.mWorkSheetDetail.mResultCode, data.mWorkSheetDetail.mEntityname);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        mView.renderWorkSheetDetail(data);
                    }
                }
            });
    }

    @Override
    public void getAllStageData(String worksheetId, String keyword, int pageIndex, int stage, String sortId, String sortType, boolean isAsc,
                                boolean isSearch, int sourceType, String filterId, String viewId, ArrayList<WorkSheetControlPermission> viewControlPermission
            , WorkSheetView currentView, WorksheetTemplateEntity detailData, String customFilter, WorksheetTemplateControl currentWorkSheetCheckSetting, String sortConfig) {
        // The literal 1 sits in the slot where getStageMoreData passes a stage's own pageIndex,
        // and the stage-key slot is null, so this call asks for the first page of every stage, 20
        // rows each, rather than one column.
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId,
                keyword,
                pageIndex,
                sortId,
                sortType,
                getString(R.string.title),
                stage,
                1,
                20,
                isAsc,
                sourceType,
                getString(R.string.unnamed),
                filterId,
                viewId,
                viewControlPermission,
                currentView,
                customFilter,
                null,
                sortConfig,null,null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {
                        if (data.resultCode != 1) {
                            L.d("worksheetId:" + worksheetId + " appId:" + filterId + "  viewid:" + viewId);
                            // An error response may lack mWorkSheetDetail, so the entity name is
                            // passed only when the detail is present, otherwise null.
                            if (data.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(data.resultCode, data.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(data.resultCode, null);
                            }
                        } else {
                            // Stage view data is built first; the renaming below then edits
                            // stageName on the same data object before it is rendered.
                            mWorkSheetViewData.generaRecordStageViewData(data, detailData, stage, viewControlPermission, currentView, getString(R.string.unnamed));
                            // Stage names are replaced only when the grouping control has type 28
                            // and mEnumDefault 1; parseSeekBarSetting runs before the loop reads
                            // mWorkSheetRowAdvanceSetting and mProgressItemValues.
                            if (currentWorkSheetCheckSetting.getType() == 28 && currentWorkSheetCheckSetting.mEnumDefault == 1) {
                                currentWorkSheetCheckSetting.parseSeekBarSetting();
                                if (data.mStages != null) {
                                    for (WorkSheetRowStage stage : data.mStages) {
                                        // Stages keyed "-1" keep their server name; this is the
                                        // same key that updateRowStage uploads as an empty value.
                                        if (!stage.kanBanKey.equals("-1")) {
                                            String name = stage.stageName;
                                            // If the advance setting or the progress item list is
                                            // missing, or the key is empty, name stays the stage's
                                            // current name and the assignment below leaves it
                                            // unchanged.
                                            if (currentWorkSheetCheckSetting != null && currentWorkSheetCheckSetting.mWorkSheetRowAdvanceSetting != null
                                                    && currentWorkSheetCheckSetting.mProgressItemValues != null && !TextUtils.isEmpty(stage.kanBanKey)) {
                                                boolean hasSetValue = false;
                                                // The first item whose key matches the stage key
                                                // decides the label; the loop breaks there whether
                                                // or not that item's value is empty.
                                                for (CustomProgressItemKeyValue customProgressItemKeyValue : currentWorkSheetCheckSetting.mProgressItemValues) {
                                                    if (customProgressItemKeyValue.key.equals(stage.kanBanKey)) {
                                                        hasSetValue = !TextUtils.isEmpty(customProgressItemKeyValue.value);
                                                        if (hasSetValue) {
                                                            name = customProgressItemKeyValue.value;
                                                        }
                                                        break;
                                                    }
                                                }
                                                // With no non-empty custom label, the key is parsed
                                                // as an integer and formatted into the
                                                // relation_grade_seek_bar string, so a stage keyed
                                                // "3" gets that resource text filled with 3.
                                                if (!hasSetValue) {
                                                    name = ResUtil.getStringRes(R.string.relation_grade_seek_bar, Integer.parseInt(stage.kanBanKey));
                                                }
                                            }
                                            stage.stageName = name;
                                        }
                                    }
                                }
                            }
                            // Rendering happens only on the success path, after any renaming.
                            mView.renderAllStageData(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base handling runs first, then the view shows the error itself.
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    @Override
    public void getStageMoreData(String worksheetId, String keyword, int pageIndex, int stage, String sortId, String sortType, boolean isAsc, boolean isSearch,
                                 int sourceType, String filterId, String viewId, ArrayList<WorkSheetControlPermission> viewControlPermission, WorkSheetView currentView, WorksheetTemplateEntity detailData, String customFilter, WorkSheetRowStage needLoadMoreStage, String sortConfig) {
        // Uses needLoadMoreStage's own pageIndex and kanBanKey, so only that one column's page is
        // requested, 20 rows; needLoadMoreStage must not be null since both fields are read before
        // the request starts.
        mWorkSheetViewData.getWorkSheetStageRecordHistory(worksheetId,
                keyword,
                pageIndex,
                sortId,
                sortType,
                getString(R.string.title),
                stage,
                needLoadMoreStage.pageIndex,
                20,
                isAsc,
                sourceType,
                getString(R.string.unnamed),
                filterId,
                viewId,
                viewControlPermission,
                currentView,
                customFilter,
                needLoadMoreStage.kanBanKey,
                sortConfig,null,null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity data) {
                        if (data.resultCode != 1) {
                            // Same error routing as getAllStageData: the entity name is passed
                            // only when the response carries a detail.
                            L.d("worksheetId:" + worksheetId + " appId:" + filterId + "  viewid:" + viewId);
                            if (data.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(data.resultCode, data.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(data.resultCode, null);
                            }
                        } else {
                            // Unlike getAllStageData, no stage renaming is done here, so extra
                            // pages keep the names generaRecordStageViewData produced.
                            mWorkSheetViewData.generaRecordStageViewData(data, detailData, stage, viewControlPermission, currentView, getString(R.string.unnamed));
                            // The stage is passed back so the view knows which column this page of
                            // records belongs to.
                            mView.renderMoreData(needLoadMoreStage, data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showError(e);
                    }
                });
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isHandGet) {
        // Convenience overload that never asks the view to refresh its filter list.
        getWorkSheetFilters(worksheetId, isHandGet, false);
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isHandGet, final boolean refreshList) {
        // isHandGet picks the dialog transformer for a user-started load and the plain one
        // otherwise; it also decides below whether the filter dialog opens.
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(isHandGet ? RxUtil.<ArrayList<WorkSheetFilterList>>commonWithDialog(mView) : RxUtil.<ArrayList<WorkSheetFilterList>>common(mView))
                .compose(this.<ArrayList<WorkSheetFilterList>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> data) {
                        // A null list skips rendering, but the dialog and the list refresh still
                        // run as requested.
                        if (null != data) {
                            mView.renderWorkSheetFilters(data);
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
    public void createFilter(String appId, ArrayList<WorkSheetFilterItem> filterItems, int filterType, String filterName, String viewId,
                             WorkSheetDetail workSheetDetail) {
        // One Gson instance is shared by the item handling and the final serialization.
        Gson gson = new Gson();
        // Filter items are processed against a copy of the worksheet's template controls, then the
        // result is serialized to the JSON string sent to the server.
        String items = gson.toJson(WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(filterItems, gson, getTemplateControls(workSheetDetail)));
        // The subscriber's onError is empty, so a failed save gives the view no callback; it only
        // hears of a non-null saved filter.
        mWorkSheetViewData.saveWorksheetFilter("", appId, filterType, filterName, items, viewId)
                .compose(RxUtil.<WorkSheetFilterList>commonWithDialog(mView))
                .compose(this.<WorkSheetFilterList>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        if (workSheetFilterList != null) {
                            mView.createFilterSuccess(workSheetFilterList);
                        }
                    }
                });
    }

    /**
     * Returns a copy of the template's control list, or null when the detail, template or list
     * cannot be read.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorkSheetDetail workSheetDetail) {
        try {
            // ArrayList.clone is a shallow copy: the list is new but the control objects are
            // shared with workSheetDetail.
            return (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            // Any exception, including a null detail or template, is printed and the method falls
            // through to return null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void deleteWorksheetView(final WorkSheetView model, String appId) {
        // The view is told only when the server reports true; a false result or an error leaves
        // the view unchanged by this subscriber.
        mWorkSheetViewData.deleteWorksheetView(model.viewId, appId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.deleteViewSuccess(model);
                        }
                    }
                });
    }

    @Override
    public void copyWorksheetView(String appId, String viewId) {
        // Errors are swallowed by the empty onError; on success the copied view returned by the
        // server is handed to the view.
        mWorkSheetViewData.copyWorksheetView(appId, viewId)
                .compose(RxUtil.<WorkSheetView>commonWithDialogDelay(mView))
                .compose(this.<WorkSheetView>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetView>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetView viewData) {
                        if (viewData != null) {
                            mView.copyViewSuccess(viewData);
                        }
                    }
                });
    }

    /**
     * 拖动记录到其他阶段后更新该记录的阶段字段
     */
    @Override
    public void updateRowStage(String worksheetId, String rowId, WorkSheetRowStage mRemoteRowStage, String appId,
                               String filterId, WorksheetTemplateControl currentWorkSheetCheckSetting) {
        // Builds a one-element list holding the grouping control's id, name and type with the
        // target stage's key as the new value.
        ArrayList<WorkSheetControlUploadBean> list = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
        uploadBean.controlid = currentWorkSheetCheckSetting.mControlId;
        uploadBean.controlname = currentWorkSheetCheckSetting.mControlName;
        uploadBean.type = currentWorkSheetCheckSetting.mType;
        uploadBean.value = mRemoteRowStage.kanBanKey;
        // The "-1" stage key is sent as an empty value, so dropping a record there clears the
        // field instead of storing "-1".
        if ("-1".equals(mRemoteRowStage.kanBanKey)) {
            uploadBean.value = "";
        }
        list.add(uploadBean);
        // The list is serialized before it is cleared, so jsonstr keeps the bean.
        String jsonstr = gson.toJson(list);
        list.clear();

        // The socket id from the socket manager is sent along with the row update, the filter id
        // and the app id.
        mWorkSheetViewData.updateWorksheetRow(worksheetId, rowId, jsonstr, util().socketManager().getSocketId(), filterId, appId)
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        // A network failure is reported to the crash service and to the view
                        // as a failed drag.
                        CrashReport.postCatchedException(e);
                        // Either way the view must receive dragSuccess(false) so it can react to
                        // the drag that did not stick.
                        mView.dragSuccess(false);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The response body is parsed with fastjson; only the success flag and
                            // error_msg affect what the view receives.
                            JSONObject json = JSONObject.parseObject(responseBody.string());
                            // getBoolean returns a Boolean that is unboxed here, so a body without
                            // a success key throws and lands in the catch block as a failed drag.
                            boolean success = json.getBoolean("success");

                            json.get("data");
                            json.getIntValue("error_code");
                            String error_msg = json.getString("error_msg");
                            // On failure the server's error_msg is shown after the drag is
                            // reported as failed.
                            if (success) {
                                mView.dragSuccess(true);
                            } else {
                                mView.dragSuccess(false);
                                mView.showMsg(error_msg);
                            }
                        } catch (Exception e) {
                            // Any parsing or read error is also reported as a failed drag.
                            mView.dragSuccess(false);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    @Override
    public void setSpecialControlValue(WorksheetTemplateControl on) {
        // Delegates to the static helper on WorksheetViewData, passing null as its first argument.
        WorksheetViewData.setSpecialValue(null, on);
    }

    @Override
    public void getRelevanceWorkSheetDetail(String worksheetId) {
        // Loads the related worksheet's detail with a null app id, unlike
        // getAppWorkSheetDetailInfo, and without the permission request.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true,
                LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail data) {
                        // A null detail is ignored, so the view is only called with real data.
                        if (null != data) {
                            mView.renderRelevanceWorkSheetDetail(data);
                        }
                    }
                });
    }

    @Override
    public void getViewPermission(String worksheetId, String viewId, String appId) {
        // Fetches the view's permissions and hands them to the view for its batch operations; a
        // null result is ignored.
        mWorkSheetViewData.getWorkSheetViewPermission(worksheetId, viewId, appId)
                .compose(RxUtil.<WorkSheetViewPermissionData>commonWithDialog(mView))
                .compose(this.<WorkSheetViewPermissionData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData data) {
                        if (data != null) {
                            mView.renderViewPermissionIntoBatch(data);
                        }
                    }
                });
    }
}
