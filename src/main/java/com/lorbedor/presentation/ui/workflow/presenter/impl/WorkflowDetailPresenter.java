/*
 * Drives a workflow item's detail screen. Each public method starts one request on one of three
 * injected data sources: workflow, passport or worksheet. It composes RxUtil transformers onto
 * that request and hands the result to a matching callback on mView. Chosen attachments become
 * WorkFlowSignature lists, and an optional sign image is packed into a WorkFlowSignature before
 * pass, vote and sign. Sign handling takes two steps: getSignAndShowDialog or
 * getSignAndShowDialogAndDoAction load the last sign for the view, and updateSignAndSubmitHandle
 * saves a new one, then calls the view back to go on with the submit. No state is kept between
 * calls beyond the three data-source fields.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Generic over the view type so a subclass can bind any view interface extending
 * IWorkflowDetailInfoView; mView, getString and bindToDestroyEvent are inherited from
 * BasePresenter.
 */
public class WorkflowDetailPresenter<T extends IWorkflowDetailInfoView> extends BasePresenter<T> implements IWorkflowDetailPresenter {

    /**
     * Source of every workflow request here: detail, node jump, pass, vote, sign, urge, stop,
     * restart and revoke. It is the only one of the three fields not declared final.
     */
    private WorkflowViewData mWorkflowViewData;
    /**
     * Used only to read the user's last sign image and to save a new one.
     */
    private final PassportViewData mPassPortViewData;
    /**
     * Used only by getWorkItem, to look up the worksheet row behind a workflow item.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkflowDetailPresenter(WorkflowViewData mWorkflowViewData,
                                   PassportViewData mPassPortViewData,
                                   WorksheetViewData mWorkSheetViewData) {
        this.mWorkflowViewData = mWorkflowViewData;
        this.mPassPortViewData = mPassPortViewData;
        this.mWorkSheetViewData = mWorkSheetViewData;

    }

    @Override
    public void getDetailInfo(final String instanceId, final String workId) {
        // The unnamed string resource is passed to the data layer along with the ids, as an extra
        // argument to the detail request.
        mWorkflowViewData.getDetailInfo(instanceId, workId, getString(com.lorbedor.R.string.unnamed))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<NewWorkflowDetailInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only APIException reaches showErrorView; any other throwable is not
                        // handled by this subscriber, so the view gets no error page from it here.
                        if (e instanceof APIException) {
                            mView.showErrorView((APIException) e);
                        }
                    }

                    @Override
                    public void onNext(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity) {
                        mView.renderInfo(newWorkflowDetailInfoEntity);
                    }
                });
    }

    @Override
    public void getDetailInfoV2(final String instanceId, final String workId) {
        // Same pipeline and callbacks as getDetailInfo, differing only in calling getDetailInfoV2,
        // so both responses are drawn through renderInfo.
        mWorkflowViewData.getDetailInfoV2(instanceId, workId, getString(com.lorbedor.R.string.unnamed))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<NewWorkflowDetailInfoEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            mView.showErrorView((APIException) e);
                        }
                    }

                    @Override
                    public void onNext(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity) {
                        mView.renderInfo(newWorkflowDetailInfoEntity);
                    }
                });
    }

    @Override
    public void jumpCurrentFlowNode(NewWorkflowDetailInfoEntity entity) {
        // Moves the instance to its current node using the entity's mId and workId. The boolean
        // outcome goes to jumpFlowResult, and errors are dropped by this subscriber.
        mWorkflowViewData.jumpCurrentFlow(entity.mId, entity.workId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.jumpFlowResult(aBoolean);
                    }
                });
    }

    @Override
    public void changeFlowNodeAccount(NewWorkflowDetailInfoEntity entity, ArrayList<Contact> accountIds, ArrayList<Contact> departmentIds) {
        // Accounts and departments are merged into one Contact list, accounts first. A null list
        // is skipped, so with both null an empty list is still sent. Example: 2 accounts and 1
        // department give a 3-item list in that order.
        ArrayList<Contact> accountIdList = new ArrayList<>();
        if (accountIds != null) {
            accountIdList.addAll(accountIds);
        }
        if (departmentIds != null) {
            accountIdList.addAll(departmentIds);
        }
        mWorkflowViewData.changeFlowNodeAccount(entity.mId, entity.workId, accountIdList)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Reports through jumpFlowResult, the same callback jumpCurrentFlowNode
                        // uses, so the view handles a reassignment like a node jump.
                        mView.jumpFlowResult(aBoolean);
                    }
                });
    }

    @Override
    public void stageSave(String instanceId, String workId, String operation, String accountId, AttachmentUploadInfo nodeFlowSignImageId, String signPeopleID) {
        // An empty operation or the literal "[]" is sent as null. Example: "" and "[]" both become
        // null, while any other text, such as "ok", passes unchanged.
        String op = TextUtils.isEmpty(operation) || TextUtils.equals("[]", operation) ? null : operation;
        mWorkflowViewData.stageSave(instanceId, workId, op, accountId, signPeopleID)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // A staged save reports through showPassResult, the same callback pass
                        // uses.
                        mView.showPassResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The loading dialog is hidden here on failure; the success path in this
                        // subscriber does not call hideLoadingDialog.
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void transfer(String instanceId, String workId, String operation, String accountId, List<AttachmentUploadInfo> attachmentList) {
        // Attachments are converted before the call, and a null or empty list goes out as an empty
        // signature list rather than null. Argument order here is operation, then accountId.
        mWorkflowViewData.transfer(instanceId, workId, operation, accountId, handleSelectedAnnexList(attachmentList))
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        mView.showTransferResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void forward(String instanceId, String workId, String operation, String accountId) {
        // Forward sends no attachments, unlike transfer, and reports through showForwardResult.
        mWorkflowViewData.forward(instanceId, workId, operation, accountId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        mView.showForwardResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    /**
     * Turns the chosen attachments into the signature list the workflow calls take. For null or an
     * empty list it skips handlerSelectData and returns a fresh empty ArrayList; otherwise it
     * returns what handlerSelectData builds. sign and revote repeat the same check inline, using
     * isEmpty instead of size.
     */
    private List<WorkFlowSignature> handleSelectedAnnexList(List<AttachmentUploadInfo> attachmentList) {
        List<WorkFlowSignature> workFlowSignatureList = new ArrayList<>();
        if (attachmentList != null && attachmentList.size() != 0) {
            workFlowSignatureList = AttachmentUploadInfo.handlerSelectData(attachmentList);
        }
        return workFlowSignatureList;
    }

    @Override
    public void pass(String instanceId, String workId, String operation, String accountId, AttachmentUploadInfo nodeFlowSignImageId, String signPeopleID, List<AttachmentUploadInfo> attachmentList) {
        // A WorkFlowSignature is always created and sent, never null; without a sign image its
        // fields keep their defaults. With an image, bucket is set to 4, the same value
        // updateSignAndSubmitHandle saves with, and key and server are copied from the upload
        // info.
        WorkFlowSignature workFlowSignature = new WorkFlowSignature();
        if (nodeFlowSignImageId != null) {
            workFlowSignature.bucket = 4;
            workFlowSignature.key = nodeFlowSignImageId.key;
            workFlowSignature.server = nodeFlowSignImageId.server;
        }
        // Same normalization as stageSave: an empty or "[]" operation goes out as null.
        String op = TextUtils.isEmpty(operation) || TextUtils.equals("[]", operation) ? null : operation;
        mWorkflowViewData.pass(instanceId, workId, op, accountId, workFlowSignature, signPeopleID, handleSelectedAnnexList(attachmentList))
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        mView.showPassResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void vote(String instanceId, String workId, String accountId, WorkflowFlowNodeEntity entity, AttachmentUploadInfo nodeFlowSignImageId, String signPeopleID, List<AttachmentUploadInfo> attachmentList) {
        // Builds the sign-image signature exactly as pass does. The selected flow node entity is
        // handed straight through to the data layer.
        WorkFlowSignature workFlowSignature = new WorkFlowSignature();
        if (nodeFlowSignImageId != null) {
            workFlowSignature.bucket = 4;
            workFlowSignature.key = nodeFlowSignImageId.key;
            workFlowSignature.server = nodeFlowSignImageId.server;
        }
        mWorkflowViewData.vote(instanceId, workId, accountId, entity, workFlowSignature, signPeopleID, handleSelectedAnnexList(attachmentList))
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // A vote reports through its own callback, showVoteResult.
                        mView.showVoteResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void sign(final String instanceId,
                     final String workId,
                     final String operation,
                     final boolean isRevise,
                     final String accountId,
                     final String signPeopleID,
                     AttachmentUploadInfo nodeFlowSignImageId,
                     String contentJson,
                     List<AttachmentUploadInfo> attachmentList) {
        // Sign-image handling matches pass and vote: bucket 4, with key and server copied only
        // when an image is given.
        WorkFlowSignature workFlowSignature = new WorkFlowSignature();
        if (nodeFlowSignImageId != null) {
            workFlowSignature.bucket = 4;
            workFlowSignature.key = nodeFlowSignImageId.key;
            workFlowSignature.server = nodeFlowSignImageId.server;
        }
        // Inline form of handleSelectedAnnexList: null or empty attachments yield an empty list.
        List<WorkFlowSignature> workFlowSignatureList = new ArrayList<>();
        if (attachmentList != null && !attachmentList.isEmpty()) {
            workFlowSignatureList = AttachmentUploadInfo.handlerSelectData(attachmentList);
        }
        // The operation is passed as given, without the empty or "[]" normalization that pass
        // applies. isRevise and contentJson go straight to the data layer, and the outcome is
        // shown with showSignResult.
        mWorkflowViewData.sign(instanceId,
                workId,
                operation,
                isRevise,
                accountId,
                signPeopleID,
                workFlowSignature,
                contentJson,
                workFlowSignatureList)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSignResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void addHuiQianSign(String instanceId, String workId, String accountId, String operation) {
        // Argument order is accountId, then operation, as in submitFiled and taskRevoke, but
        // unlike transfer and forward. The result shares showSignResult with sign.
        mWorkflowViewData.addHuiQianSign(instanceId, workId, accountId, operation)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSignResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void submitFiled(String instanceId, String workId, String accountId, String operation) {
        // Reports through showSubmitResult, the same callback restart uses.
        mWorkflowViewData.submitFiled(instanceId, workId, accountId, operation)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSubmitResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void revote(String instanceId, String workId, String operation, List<AttachmentUploadInfo> attachmentList) {
        // Attachments pass the same null or empty check as handleSelectedAnnexList. The outcome
        // goes to showRevokeResult, which taskRevoke also uses.
        List<WorkFlowSignature> workFlowSignatureList = new ArrayList<>();
        if (attachmentList != null && !attachmentList.isEmpty()) {
            workFlowSignatureList = AttachmentUploadInfo.handlerSelectData(attachmentList);
        }
        mWorkflowViewData.revote(instanceId, workId, operation, workFlowSignatureList)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showRevokeResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void getSignAndShowDialog(final String accountId) {
        // Loads the last saved sign image and passes it to renderLastSign along with the unchanged
        // accountId. This subscriber ignores errors, so on failure renderLastSign is not called.
        mPassPortViewData.getSignImage().compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<SignImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SignImage signImage) {
                        mView.renderLastSign(signImage, accountId);
                    }
                });
    }

    @Override
    public void getSignAndShowDialogAndDoAction(final String accountId, final int mMoreActionType, final NewWorkflowDetailInfoEntity mDetailInfoEntity) {
        // Like getSignAndShowDialog, but it also carries the action type and the detail entity
        // through to renderLastSignAndDoAction unchanged. Errors are ignored in the same way.
        mPassPortViewData.getSignImage().compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<SignImage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SignImage signImage) {
                        mView.renderLastSignAndDoAction(signImage, accountId, mMoreActionType, mDetailInfoEntity);
                    }
                });
    }

    @Override
    public void updateSignAndSubmitHandle(final int actionType,
                                          final String accountId,
                                          final String opinion,
                                          final WorkflowFlowNodeEntity selectedEntity,
                                          final AttachmentUploadInfo uploadInfo,
                                          final List<AttachmentUploadInfo> selectAnxxList) {
        // uploadInfo must not be null, because its key is read before the request starts. The new
        // sign is saved with bucket 4. onCompleted and onError both call onSubmitClickHandle with
        // the same arguments, so a failed save still lets the submit go on. onNext is empty, so
        // the returned boolean is never checked.
        mPassPortViewData.editSignImage(4, uploadInfo.key).compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mView.onSubmitClickHandle(actionType, accountId, opinion, selectedEntity, uploadInfo, selectAnxxList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onSubmitClickHandle(actionType, accountId, opinion, selectedEntity, uploadInfo, selectAnxxList);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    @Override
    public void getWorkItem(String instanceId, String workId) {
        // Fetches the worksheet and row behind this item with commonNoShowError. Errors are
        // dropped here, so getWorkflowRowDetail is called only when a value arrives.
        mWorkSheetViewData.getWorkItem(instanceId, workId)
                .compose(RxUtil.commonNoShowError(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetAndRowIdData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetAndRowIdData workSheetAndRowIdData) {
                        mView.getWorkflowRowDetail(workSheetAndRowIdData);
                    }
                });
    }

    @Override
    public void urgeAllWork(String instanceId) {
        // Sends null as the work id and passes null as the bean to urgeResult. Unlike urge, a
        // failure here also calls urgeResult(false, null), so the view learns about failures too.
        mWorkflowViewData.urge(instanceId, null)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.urgeResult(aBoolean, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                        mView.urgeResult(false, null);
                    }
                });
    }

    @Override
    public void urge(final WorkflowBean bean) {
        // The bean goes back with the result so the view gets the same object it asked about. On
        // failure only the dialog is hidden; urgeResult is not called.
        mWorkflowViewData.urge(bean.mInstanceId, bean.mWorkId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.urgeResult(aBoolean, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void stopEntity(NewWorkflowDetailInfoEntity entity) {
        // Stops the instance by the entity's mId alone; no work id is sent. The result goes to
        // showStopResult, and errors are dropped.
        mWorkflowViewData.stopInstance(entity.mId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showStopResult(aBoolean);
                    }
                });
    }

    @Override
    public void restart(String instanceId, String workId) {
        // A restart reports through showSubmitResult, the same callback submitFiled uses.
        mWorkflowViewData.restart(instanceId, workId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showSubmitResult(aBoolean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    @Override
    public void taskRevoke(String instanceId, String workId, String accountId, String operation, List<AttachmentUploadInfo> attachmentList) {
        // Attachments go through the shared helper. This call composes commonWithDialogDelay and
        // overrides no onError, so failures are left to SimpleSubscriber's default onError and no
        // hideLoadingDialog call is made here.
        List<WorkFlowSignature> workFlowSignatureList = handleSelectedAnnexList(attachmentList);
        mWorkflowViewData.taskRevoke(instanceId, workId, accountId, operation, workFlowSignatureList)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showRevokeResult(aBoolean);
                    }
                });
    }
}
