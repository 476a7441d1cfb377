/*
 * Loads a worksheet's detail, its query rules and its app detail for a record-detail screen, and
 * submits new rows and sub rows to the server. getWorkSheetInfo drives the loading: it fetches the
 * worksheet detail, optionally starts the query-rule load in parallel, and chains into
 * loadAppDetail when the detail carries an app id. When isFirstGetDetail is set, the view's
 * initAddData is called once along whichever branch ends the chain. Both create methods serialize
 * the controls with Gson, post them, and read the raw response with fastjson to pick a view
 * reaction from success or error_code.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;
import android.view.View;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.AddWorkSheetRowResultSuccess;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.quickjs.JSContext;
import com.quickjs.QuickJS;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter bound to an IWorkSheetRecordDetailFragmentView; every Rx chain is tied to the view's
 * destroy event, so callbacks stop once the view is gone.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Milliseconds in one day: 24 * 3600 * 1000 = 86,400,000, which still fits in an int.
     */
    public static final int DAY = 24 * 3600 * 1000;


    private static final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private QuickJS mQuickJs;
    private JSContext mJsContext;
    private Scheduler quickJSScheduler = Schedulers.from(Executors.newSingleThreadExecutor());

    private String fileContent;

    /**
     * mWorkSheetViewData provides worksheet details, query rules and row creation; mApkViewData
     * provides app details. Both are set once in the constructor.
     */
    private WorksheetViewData mWorkSheetViewData;
    private KnowledgeViewData mKnowledgeViewData;
    private DiscussionViewData mDiscussionViewData;
    private APKViewData mApkViewData;
    private CompanyViewData mCompanyViewData;
    private WorkflowViewData mWorkFlowViewData;
    PassportViewData mPassportViewData;
    private ContactViewData mContactViewData;
    private final GlobalEntity mGlobaEntity;
    private final OrganzieViewData mOrganzieViewData;
    private final DispatchViewData mQiniuViewData;

    /**
     * Only stores the injected data sources and starts no requests; loading begins with
     * getWorkSheetInfo.
     */
    public WorkSheetRecordDetailFragmentPresenter(WorksheetViewData workSheetViewData,
                                                  KnowledgeViewData knowledgeViewData,
                                                  DiscussionViewData discussionViewData,
                                                  APKViewData apkViewData,
                                                  CompanyViewData companyViewData,
                                                  WorkflowViewData workFlowViewData,
                                                  PassportViewData passportViewData,
                                                  ContactViewData contactViewData,
                                                  GlobalEntity globaEntity,
                                                  OrganzieViewData organzieViewData,
                                                  DispatchViewData qiniuViewData) {
        mWorkSheetViewData = workSheetViewData;
        mKnowledgeViewData = knowledgeViewData;
        mDiscussionViewData = discussionViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
        mWorkFlowViewData = workFlowViewData;
        mPassportViewData = passportViewData;
        mContactViewData = contactViewData;
        mGlobaEntity = globaEntity;
        mOrganzieViewData = organzieViewData;
        mQiniuViewData = qiniuViewData;
    }


    @Override
    public void getWorkSheetInfo(String worksheetId, String viewId, boolean getRowById,
                                 RowDetailData rowDetailData, boolean isFirstGetDetail, WorkSheetDetail existDetail) {
        // The query-rule load runs on its own subscription, alongside the detail request below,
        // and is not sequenced with it.
        if (getRowById) {
            getQueryRulesRowDetail(worksheetId);
        }
        // A detail the caller already holds is replayed with Observable.just, so no request is
        // made; otherwise the view id is normalised to "" when empty or null before the request.
        Observable<WorkSheetDetail> detailObservable = existDetail != null ? Observable.just(existDetail) : mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, TextUtils.isEmpty(viewId) ? "" : viewId, true, LanguageUtil.getLocalWebLang(), mView.context());
        detailObservable
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                        // The error is recognised only by comparing its exact message text; on a
                        // match while loading by row id the view is sent to error screen 4.
                        if (getRowById && "Attempt to read from field 'java.lang.String com.lorbedor.data.model.local.Contact.contactId' on a null object reference".equals(e.getMessage())) {
                            mView.intoErrorActivity(4);
                        }
                        // Even after a failed detail load, the add-data setup still runs on the
                        // first load, so the form is initialised.
                        if (isFirstGetDetail) {
                            mView.initAddData();
                        }
                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        // When loading by row id, any result code other than 1 routes to the error
                        // screen with that code and skips rendering and initAddData.
                        if (getRowById && workSheetDetail.mResultCode != 1) {
                            mView.intoErrorActivity(workSheetDetail.mResultCode);
                            return;
                        } else {
                            // With an app id, initAddData is deferred to loadAppDetail's terminal
                            // callback; without one it runs here. Either way it runs once per
                            // first load.
                            if (!TextUtils.isEmpty(workSheetDetail.appId)) {
                                loadAppDetail(workSheetDetail.appId, isFirstGetDetail);
                            } else {
                                if (isFirstGetDetail) {
                                    mView.initAddData();
                                }
                            }
                            // loadAppDetail is asynchronous, so this render normally happens
                            // before the app detail arrives.
                            mView.renderWorkSheetDetail(workSheetDetail, getRowById);
                            // A row detail passed in by the caller is rendered straight after the
                            // worksheet detail, with no row request.
                            if (rowDetailData != null) {
                                mView.renderDetail(rowDetailData, true);
                            }
                        }

                    }
                });

    }

    /**
     * Gets the worksheet's query rules from the view's cache when it has them, or from the server
     * otherwise, then hands them to the view.
     */
    private void getQueryRulesRowDetail(final String workSheetId) {
        Observable<List<WorkSheetQuery>> queryObser;
        final boolean finalIsNet;
        // finalIsNet records the source so that only server results are written back to the shared
        // holder.
        if (mView.hasControlRulesCatch()) {
            queryObser = Observable.just(mView.getWorkSheetQuerys());
            finalIsNet = false;
        } else {
            // The extra flag comes from a private-deployment version check against "5.6.0".
            queryObser = mWorkSheetViewData.getQueryByWorkSheetId(workSheetId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.6.0"));
            finalIsNet = true;
        }
        // Unlike the other loads, this one uses the delayed common transformer, and its errors are
        // dropped silently.
        queryObser.compose(RxUtil.commonDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetQuery>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<WorkSheetQuery> workSheetQueries) {

                        // System controls are appended to the first template of each query that
                        // has one. A failure is only printed, and the list is still rendered.
                        if (workSheetQueries != null) {
                            try {
                                for (WorkSheetQuery query : workSheetQueries) {
                                    if (query.templates != null && query.templates.size() > 0 && query.templates.get(0).mControls != null) {
                                        WorkSheetControlUtils.addSystemControls(query.templates.get(0).mControls);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Cached under "WorkSheetQuerys" plus the worksheet id, which gives each
                        // worksheet its own entry.
                        if (finalIsNet) {
                            WeakDataHolder.getInstance().saveData("WorkSheetQuerys" + workSheetId, workSheetQueries);
                        }
                        // The view receives the list even when it is null.
                        mView.renderWorkSheetQuery(workSheetQueries);

                    }
                });
    }


    /**
     * Fetches the app detail for the worksheet's app and lets the view react. Nothing happens for
     * an empty app id, so initAddData is then never reached from here.
     */
    private void loadAppDetail(String appId, final boolean isFirstGetDetail) {
        if (!TextUtils.isEmpty(appId)) {
            Observable<AppDetailData> detailObservable;
            // An app detail the view already holds is replayed, which skips the network call; the
            // check calls getAppDetailData twice.
            if (mView.getAppDetailData() != null) {
                detailObservable = Observable.just(mView.getAppDetailData());
            } else {
                detailObservable = mApkViewData.getAppDetail(appId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang());
            }
            // Errors are not shown by the common transformer; onError handles the one case it
            // cares about.
            detailObservable.compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.commonNoShowError(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<AppDetailData>() {
                        @Override
                        public void onCompleted() {
                            // RxJava delivers exactly one of onCompleted or onError, so
                            // initAddData runs once whether the app load succeeds or fails.
                            if (isFirstGetDetail) {
                                mView.initAddData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only an APIException with code 300006 shows the join-app view; any
                            // other error just continues to initAddData.
                            if (e instanceof APIException && ((APIException) e).errorCode == 300006) {
                                mView.showJoinAppView();
                            }
                            // Failure still falls through to the add-data setup so the first load
                            // is not left uninitialised.
                            if (isFirstGetDetail) {
                                mView.initAddData();
                            }
                        }

                        @Override
                        public void onNext(AppDetailData appDetailData) {
                            mView.renderAppDetail(appDetailData);

                        }
                    });
        }
    }

    /**
     * Builds the sub-row payload locally and hands it to the view without any request. The beans
     * are built with isNewRecord true and no unique retry.
     */
    @Override
    public void handleCreateSunRelevanceData(ArrayList<WorksheetTemplateControl> mControls, boolean moveNext, boolean createNext, View view, boolean isFromTemp) {
        final ArrayList<WorkSheetControlUploadBean> jsonBeans = handleCreateJsons(mControls, true, false);
        // The same beans are passed along both as objects and as their Gson JSON string.
        String createSunRowControls = new Gson().toJson(jsonBeans);
        mView.createSunRowLocalSuccess(jsonBeans, createSunRowControls, moveNext, createNext, view, isFromTemp);

    }

    /**
     * @param isUniqueReCreate 是否为唯一校验失败后的重新新建
     */
    @Override
    public ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> mControls, boolean isNewRecord, boolean isUniqueReCreate) {
        // Delegates to WorkSheetControlUtils with the third argument fixed to false; isNewRecord
        // and isUniqueReCreate are passed through unchanged.
        return WorkSheetControlUtils.handleCreateJsons(mControls, isNewRecord, false, isUniqueReCreate);
    }


    /**
     * Submits a new sub row to the server with save type 1 and no temp row id, then maps the
     * response to the view. The three config arguments are forwarded as given.
     */
    @Override
    public void createWorkSheetSunRow(String workSheetId, ArrayList<WorksheetTemplateControl> mControls, String projectId, String appId, String viewId, WorkSheetRowBtn btn, String rowId, String workSheetIdConfig, String rowIdConfig, String controlId, boolean createNext, boolean isAutoSubmit, String selectWorkFlowId) {
        // Beans are built as a new record; unlike createWorkSheetRow, system controls are not
        // removed first.
        final ArrayList<WorkSheetControlUploadBean> jsonBeans = handleCreateJsons(mControls, true, false);
        String createSunRowControls = new Gson().toJson(jsonBeans);
        // Button id, button worksheet id and rowId are sent only when a button is given; with a
        // null btn all three are null even if rowId is set. Push ids are derived from the view's
        // event-bus id.
        mWorkSheetViewData.addWorksheetSunRow(workSheetId, createSunRowControls, projectId, util().socketManager().getSocketId(),
                appId, viewId, btn != null ? btn.btnId : null, btn != null ? btn.worksheetId : null, btn != null ? rowId : null, workSheetIdConfig, rowIdConfig, controlId,
                WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()), 1, "", selectWorkFlowId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every transport or API error is reported to the crash reporter before
                        // the one code-specific reaction.
                        CrashReport.postCatchedException(e);
                        if (e instanceof APIException && ((APIException) e).errorCode == 430001) {
                            mView.addRowNumError();
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result;
                        try {
                            // The body can be read only once, so the string is kept and parsed
                            // twice: fastjson for the status fields, Gson for the success model.
                            result = responseBody.string();
                            JSONObject resJson = JSONObject.parseObject(result);
                            // fastjson's getIntValue below yields 0 when error_code is absent, so
                            // a missing code falls into the final branch that shows error_msg.
                            boolean success = resJson.getBoolean("success");
                            Object data = resJson.get("data");
                            int code = resJson.getIntValue("error_code");
                            if (success) {
                                // A success without a parsed entity produces no view call at all.
                                AddWorkSheetRowResultSuccess addWorkSheetRowResultSuccess = new Gson().fromJson(result, AddWorkSheetRowResultSuccess.class);
                                if (addWorkSheetRowResultSuccess != null && addWorkSheetRowResultSuccess.mEntity != null) {
                                    mView.renderCreateSuccess(addWorkSheetRowResultSuccess.mEntity, isAutoSubmit, createNext, null, false);
                                }
                            } else {
                                // Codes 100005 and 430020 both carry a JSON array of ids in data;
                                // the view is told with the flag false. Code 430019 uses the same
                                // path but with the flag true.
                                if (code == 100005 || code == 430020) {
                                    if (data != null) {
                                        if (data instanceof List) {
                                            try {
                                                // The array is re-serialised and parsed as strings.
                                                // Non-list data, or a parse failure, shows nothing.
                                                List<String> uniqueValueList = JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                mView.updateUniqueValueToast((ArrayList) uniqueValueList, false);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                } else if (code == 430019) {
                                    if (data != null) {
                                        if (data instanceof List) {
                                            try {
                                                List<String> uniqueValueList = JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                mView.updateUniqueValueToast((ArrayList) uniqueValueList, true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (code == 9998) {
                                    // Code 9998 opens a PriceDialog of type 5 instead of a
                                    // message.
                                    new PriceDialog(mView.context(), 5).show();
                                } else if (code == 430001) {
                                    mView.addRowNumError();
                                } else {
                                    // Any other failure code shows the server's error_msg text.
                                    mView.showMsg(resJson.getString("error_msg"));
                                }
                            }


                        } catch (IOException e1) {
                            // A body that cannot be read is only printed; the view gets no
                            // callback and any dialog is left to the common transformer.
                            e1.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Submits a new row, or saves one as a draft, linked to an optional master record, and maps
     * the response to the view. On a unique-check failure on a reverse-relation field it resubmits
     * once with isUniqueReCreate set.
     */
    @Override
    public void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> mControls, String projectId, String appId, String viewId, WorkSheetRowBtn btn, String rowId, boolean createNext, AddRowMasterRecord masterRecord, View createClickView, boolean isFromDraft, String selectWorkFlow, boolean isUniqueReCreate) {
        // System controls are removed before serialization so the upload beans come from the
        // remaining controls; a retry runs this again on the same list.
        WorkSheetControlUtils.removeSystemControls(mControls);
        final ArrayList<WorkSheetControlUploadBean> jsonBeans = handleCreateJsons(mControls, false, isUniqueReCreate);
        String createOrUpdateControls = new Gson().toJson(jsonBeans);
        // The save type depends on which view started the save. For example, a click on
        // tv_save_draft gives 21, while a null view or any other button gives 1.
        int saveType = (createClickView != null && createClickView.getId() == R.id.tv_save_draft) ? 21 : 1;
        // A draft resumed from storage sends its own row id as the temp row id. For example,
        // isFromDraft true with rowId "r1" sends "r1"; otherwise "" is sent.
        String tempRowId = isFromDraft ? rowId : "";
        // With no master record, its worksheet id, row id and control id are each sent as ""
        // rather than null.
        mWorkSheetViewData.addWorksheetSunRow(workSheetId, createOrUpdateControls, projectId, util().socketManager().getSocketId(), appId, viewId, btn != null ? btn.btnId : null,
                btn != null ? btn.worksheetId : null, btn != null ? rowId : null, masterRecord != null ? masterRecord.worksheetId : "", masterRecord != null ? masterRecord.rowId : "", masterRecord != null ? masterRecord.controlId : "",
                WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()), saveType, tempRowId, selectWorkFlow).compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        // Transport-level APIExceptions with codes 430001 and 430018 get the same
                        // view reactions as those codes in a failed response body.
                        if (e instanceof APIException) {
                            APIException apiException = (APIException) e;
                            if (apiException.errorCode == 430001) {
                                mView.addRowNumError();
                            } else if (apiException.errorCode == 430018) {
                                mView.showDraftsCountOver();
                            }
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        String result;
                        try {
                            // As in the sub-row path, the body string is kept so fastjson and Gson
                            // can both parse it.
                            result = responseBody.string();
                            JSONObject resJson = JSONObject.parseObject(result);
                            boolean success = resJson.getBoolean("success");
                            Object data = resJson.get("data");
                            int code = resJson.getIntValue("error_code");
                            String errType = resJson.getString("error_msg");
                            if (success) {
                                AddWorkSheetRowResultSuccess addWorkSheetRowResultSuccess = new Gson().fromJson(result, AddWorkSheetRowResultSuccess.class);
                                if (addWorkSheetRowResultSuccess != null && addWorkSheetRowResultSuccess.mEntity != null) {
                                    // Arguments are the entity, createNext, false, the clicked
                                    // view and the draft flag, so the view can tell a draft save
                                    // from a normal create.
                                    mView.renderCreateSuccess(addWorkSheetRowResultSuccess.mEntity, createNext, false, createClickView, isFromDraft);
                                }
                            } else {
                                if (code == 100005 || code == 430020) {
                                    if (data != null) {
                                        if (data instanceof List) {
                                            try {
                                                List<String> uniqueValueList = JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                // The retry is tried only on the first attempt; the
                                                // recursive call passes true, so at most one retry
                                                // happens per submission.
                                                if (!isUniqueReCreate) {
                                                    if (uniqueValueList != null) {
                                                        for (String controlId : uniqueValueList) {
                                                            WorksheetTemplateControl control = mView.getControlById(controlId);
                                                            //反向关联字段唯一校验失败时，重新创建一次
                                                            if (control != null && control.isReverseRelevanceFiled) {
                                                                // The first reported id whose control is a
                                                                // reverse-relation field triggers a full
                                                                // resubmission with the same arguments, and the
                                                                // toast is skipped. Ids the view cannot resolve are
                                                                // passed over.
                                                                createWorkSheetRow(workSheetId, mControls, projectId, appId, viewId, btn, rowId, createNext, masterRecord, createClickView, isFromDraft, selectWorkFlow, true);
                                                                return;
                                                            }
                                                        }
                                                    }

                                                }
                                                // Reached when no reverse-relation field was found,
                                                // or when this already was the retry, so the user
                                                // then sees the failing unique values.
                                                mView.updateUniqueValueToast((ArrayList) uniqueValueList, false);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                }
                                else if (code == 430019) {
                                    if (data != null) {
                                        if (data instanceof List) {
                                            try {
                                                List<String> uniqueValueList = JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                // Code 430019 reuses the unique-value toast with the
                                                // flag true.
                                                mView.updateUniqueValueToast((ArrayList) uniqueValueList, true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else if (code == 9998) {
                                    new PriceDialog(mView.context(), 5).show();
                                } else if (code == 430001) {
                                    mView.addRowNumError();
                                } else if (code == 430018) {
                                    mView.showDraftsCountOver();
                                } else {
                                    // Unlisted codes show the server message first; one specific
                                    // message also triggers a crash report below.
                                    mView.showMsg(resJson.getString("error_msg"));
                                    // Matched by exact message text, not by code; the report must
                                    // not break the error flow, so its failures are only printed.
                                    if (!TextUtils.isEmpty(errType) && errType.equals("附件上传失败")) {
                                        try {
                                            CrashReport.getUserSceneTagId(mView.context());
                                            // The user scene tag is set to 221150 before the
                                            // report is posted.
                                            CrashReport.setUserSceneTag(mView.context(), 221150);
                                            // The serialized controls are appended to the message
                                            // and also set as data, so the report carries the
                                            // payload that failed.
                                            APIException body = new APIException(errType + ":" + createOrUpdateControls);
                                            body.errorCode = code;
                                            body.errorMsg = errType;
                                            body.data = createOrUpdateControls;
                                            CrashReport.postCatchedException(body);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }


                        } catch (IOException e1) {
                            // An unreadable body is only printed; no view method is called, so the
                            // user gets no result message from this path.
                            e1.printStackTrace();
                        }

                    }
                });
    }


}
