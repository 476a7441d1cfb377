/*
 * Presenter for a record's workflow screen: each public method builds a request from its
 * arguments, runs it through an RxJava pipeline against one of the injected data sources, and
 * hands the result to a render or show method on mView. getToDoList merges two list queries into
 * one list. getDetailInfo loads one workflow for the view. The signature path runs in two steps:
 * getSignAndShowDialog fetches the stored signature for the view, and updateSignAndSubmitHandle
 * saves a new one and then always passes control back to the view's onSubmitClickHandle. The pass,
 * vote, restart, revote and urge actions each report a boolean outcome.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowUndoCount;
import com.lorbedor.presentation.ui.worksheet.presenter.IRowWokFlowListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IRowWokFlowListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Generic over the view type so subclasses can bind a more specific IRowWokFlowListView; mView and
 * the Rx binding helpers come from BasePresenter.
 */
public class RowWokFlowListPresenter<T extends IRowWokFlowListView> extends BasePresenter<T>
        implements IRowWokFlowListPresenter {


    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Assigned once in the constructor; this workflow source serves the list, detail, pass, vote,
     * restart, revote and urge requests.
     */
    private final WorkflowViewData mWorkFlowViewData;
    /**
     * Used only for reading and saving the user's signature image.
     */
    private final PassportViewData mPassportViewData;
    /**
     * Used only by getAppDetail.
     */
    private final APKViewData mApkViewData;

    public RowWokFlowListPresenter(WorksheetViewData workSheetViewData, WorkflowViewData workFlowViewData, PassportViewData passportViewData, APKViewData apkViewData) {
        mWorkSheetViewData = workSheetViewData;
        mWorkFlowViewData = workFlowViewData;
        mPassportViewData = passportViewData;
        mApkViewData = apkViewData;
    }

    /**
     * 获取记录的工作流列表：未完成的在前，已完成的在后
     */
    @Override
    public void getToDoList(String appId, final String sourceId) {
        // The first body asks for workflows that are not complete and the second for completed
        // ones; their order decides which list ends up first.
        RequestBody body = generateBody(appId, sourceId, false);
        RequestBody body2 = generateBody(appId, sourceId, true);

        // zip waits until both requests have emitted and combines them in one call, so the view is
        // rendered once with the merged list rather than twice.
        Observable.zip(mWorkFlowViewData.getNewToDoListV2(body), mWorkFlowViewData.getNewToDoListV2(body2),
                new Func2<ArrayList<NewWorkflowDetailInfoEntity>, ArrayList<NewWorkflowDetailInfoEntity>, ArrayList<NewWorkflowDetailInfoEntity>>() {
                    @Override
                    public ArrayList<NewWorkflowDetailInfoEntity> call(ArrayList<NewWorkflowDetailInfoEntity> newWorkflowDetailInfoEntities, ArrayList<NewWorkflowDetailInfoEntity> newWorkflowDetailInfoEntities2) {
                        // A missing first list becomes an empty one, so the posted count is 0 and
                        // the list can still take the completed entries.
                        if (newWorkflowDetailInfoEntities == null) {
                            newWorkflowDetailInfoEntities = new ArrayList<>();
                        }

                        // 通知未完成的工作流数量
                        MDEventBus.getBus().post(new EventWorkFlowUndoCount(sourceId, newWorkflowDetailInfoEntities.size()));

                        // Completed entries are appended after the pending ones; with 3 pending
                        // and 5 completed, the event reports 3 and renderList gets 8 items, the 3
                        // pending ones first.
                        if (newWorkflowDetailInfoEntities2 != null) {
                            newWorkflowDetailInfoEntities.addAll(newWorkflowDetailInfoEntities2);
                        }
                        return newWorkflowDetailInfoEntities;
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(this.<ArrayList<NewWorkflowDetailInfoEntity>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<NewWorkflowDetailInfoEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<NewWorkflowDetailInfoEntity> data) {
                        // Receives the merged list from the zip function, not either raw response.
                        mView.renderList(data);
                    }
                });

    }

    @Override
    public void getDetailInfo(final String processId, final String work_id, final int actionType) {
        // The localized "unnamed" string is passed along with the ids; the observable is bound to
        // the destroy event, run on the async schedulers, and shows the view's loading and error
        // handling.
        mWorkFlowViewData
                .getDetailInfo(processId, work_id, getString(com.lorbedor.R.string.unnamed))
                .compose(this.<NewWorkflowDetailInfoEntity>bindToDestroyEvent())
                .compose(RxUtil.<NewWorkflowDetailInfoEntity>applyAsySchedulers())
                .compose(RxUtil.<NewWorkflowDetailInfoEntity>loadingView(mView))
                .compose(RxUtil.<NewWorkflowDetailInfoEntity>error(mView))
                .subscribe(new Subscriber<NewWorkflowDetailInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NewWorkflowDetailInfoEntity detailInfoEntity) {
                        // The ids the caller asked for are written onto the returned entity so the
                        // view gets them together with actionType, whatever the response held.
                        detailInfoEntity.mId = processId;
                        detailInfoEntity.workId = work_id;
                        mView.renderInfo(detailInfoEntity, actionType);
                    }
                });
    }

    /**
     * Builds the JSON body for one list query; audited maps straight onto the "complete" field, so
     * false gives complete=false with the same startAppId and startSourceId as the true call.
     */
    private RequestBody generateBody(String appId, String sourceId, boolean audited) {
        JSONObject jsonRequest = new JSONObject();
        if (audited) {
            jsonRequest.put("complete", Boolean.valueOf(true));
        } else {
            jsonRequest.put("complete", Boolean.valueOf(false));
        }
        jsonRequest.put("startAppId", appId);
        jsonRequest.put("startSourceId", sourceId);

        // The serialized JSON is logged before sending, which includes the app and source ids.
        String requestJson = jsonRequest.toJSONString();
        L.d("记录详情工作流，json数据:" + requestJson);

        // Sent as a UTF-8 JSON body; the same helper is used for both queries in getToDoList.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
    }

    @Override
    public void getSignAndShowDialog(final String accountId, final int mMoreActionType, final NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        // Loads the stored signature image and passes it to renderLastSign together with the
        // caller's accountId, action type and detail entity, unchanged, so the view can carry them
        // into the next step.
        mPassportViewData.getSignImage()
                .compose(RxUtil.<SignImage>commonWithDialog(mView))
                .compose(this.<SignImage>bindToDestroyEvent())
                .subscribe(new Subscriber<SignImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SignImage data) {
                        mView.renderLastSign(data, accountId, mMoreActionType, mDetailInfoEntity);
                    }
                });

    }

    @Override
    public void updateSignAndSubmitHandle(final int actionType, final String reply, final WorkflowFlowNodeEntity selectedEntity, final AttachmentUploadInfo uploadInfo, final NewWorkflowDetailInfoEntity mDetailInfoEntity, final List<AttachmentUploadInfo> selectAnxxList) {
        // Saves the new signature under key uploadInfo.key with the same 4 that pass and vote put
        // in the signature bucket; uploadInfo is read here without a null check, so callers must
        // supply it.
        mPassportViewData.editSignImage(4, uploadInfo.key)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Submission continues after a successful save.
                        mView.onSubmitClickHandle(actionType, reply, selectedEntity, uploadInfo, mDetailInfoEntity, selectAnxxList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Submission also continues when saving the signature fails, so a save
                        // error never blocks the workflow action.
                        mView.onSubmitClickHandle(actionType, reply, selectedEntity, uploadInfo, mDetailInfoEntity, selectAnxxList);
                    }

                    @Override
                    public void onNext(Boolean data) {
                    }
                });
    }


    @Override
    public void pass(String workFlowId, String workId, String opinion, String nextNodeId,
                     AttachmentUploadInfo uploadInfo, List<AttachmentUploadInfo> selectAnxxList) {
        // The signature object is always sent, even when no upload is given; it stays empty and
        // only gets bucket, key and server when uploadInfo is present.
        WorkFlowSignature pic = new WorkFlowSignature();
        if (uploadInfo != null) {
            pic.bucket = 4;
            pic.key = uploadInfo.key;
            pic.server = uploadInfo.server;
        }
        List<WorkFlowSignature> moreAttachment = new ArrayList<>();
        // Extra attachments are converted only for a non-empty list; null or empty input sends an
        // empty list, not null.
        if (selectAnxxList != null && selectAnxxList.size() != 0) {
            moreAttachment = AttachmentUploadInfo.handlerSelectData(selectAnxxList);
        }
        // A blank opinion and the literal "[]" are both sent as null; for example "" and "[]"
        // become null while "ok" is sent as is.
        if (TextUtils.isEmpty(opinion) || TextUtils.equals("[]", opinion)) {
            opinion = null;
        }
        // The sixth argument is always null here, as in vote.
        mWorkFlowViewData
                .pass(workFlowId, workId, opinion, nextNodeId, pic, null, moreAttachment)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        mView.showPassResult(data);
                    }

                    // After the base error handling, the loading dialog is hidden explicitly so it
                    // does not stay open after a failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void vote(String workFlowId, String workId, String opinion, WorkflowFlowNodeEntity mwfEntity, AttachmentUploadInfo uploadInfo, List<AttachmentUploadInfo> allNodeAnxx) {
        // Builds the signature and attachments the same way as pass, but the opinion is sent
        // without turning blank or "[]" into null.
        WorkFlowSignature pic = new WorkFlowSignature();
        if (uploadInfo != null) {
            pic.bucket = 4;
            pic.key = uploadInfo.key;
            pic.server = uploadInfo.server;
        }
        List<WorkFlowSignature> moreAttachment = new ArrayList<>();
        if (allNodeAnxx != null && allNodeAnxx.size() != 0) {
            moreAttachment = AttachmentUploadInfo.handlerSelectData(allNodeAnxx);
        }
        mWorkFlowViewData
                .vote(workFlowId, workId, opinion, mwfEntity, pic, null, moreAttachment)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        // The vote outcome goes to showVoteResult, not the pass handler.
                        mView.showVoteResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void restart(String workFlowId, String workId) {
        // Restart takes only the two ids: no opinion, signature or attachments, and its result
        // goes to showSubmitResult.
        mWorkFlowViewData
                .restart(workFlowId, workId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        mView.showSubmitResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void revote(String workFlowId, String workId, String opinion, List<AttachmentUploadInfo> allNodeAnxx) {
        // Revote converts attachments like the other actions but sends no signature; its result
        // goes to showRevokeResult.
        List<WorkFlowSignature> moreAttachment = new ArrayList<>();
        if (allNodeAnxx != null && allNodeAnxx.size() != 0) {
            moreAttachment = AttachmentUploadInfo.handlerSelectData(allNodeAnxx);
        }
        mWorkFlowViewData
                .revote(workFlowId, workId, opinion, moreAttachment)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        mView.showRevokeResult(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void urgeAllWork(String workId) {
        // The second argument is null here, matching the null the view receives back in
        // urgeResult.
        mWorkFlowViewData
                .urge(workId, null)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean data) {
                        mView.urgeResult(data, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the other actions, an error also reports false to urgeResult, so
                        // the view gets an outcome on both success and failure.
                        super.onError(e);
                        mView.hideLoadingDialog();
                        mView.urgeResult(false, null);
                    }
                });
    }

    @Override
    public void getAppDetail(String appId) {
        // A null or empty appId skips the request entirely and nothing is rendered.
        if (!TextUtils.isEmpty(appId)) {
            mApkViewData
                    .getAppDetail(appId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang())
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
                        public void onNext(AppDetailData data) {
                            mView.renderAppDetail(data);
                        }
                    });
        }
    }
}
