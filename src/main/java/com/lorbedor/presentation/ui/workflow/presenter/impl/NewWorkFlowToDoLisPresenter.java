/*
 * Builds JSON request bodies for a paged workflow to-do list and for single and batch workflow
 * actions, sends them through WorkflowViewData or PassportViewData, and passes each reply to the
 * view. The page category, completed flag, filter and keyword are held in fields set by initType,
 * setFilter and setKeyWords. generateBody reads all of them on every page fetch, so they must be
 * set before the load-more base class calls onFetchListData. vote, sign and pass each report a
 * Boolean to their own view callback. batch and batchOfPart share one body builder and differ only
 * in the callback that receives the result.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.workflow.submit.RequestWork;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowBatchSelectEntity;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

/**
 * Supplies NewWorkflowDetailInfoEntityVM rows to the base load-more presenter; page, pageSize,
 * mView and bindToDestroyEvent are used here but are not declared in this class.
 */
public class NewWorkFlowToDoLisPresenter<T extends INewWorkFlowToDoListView> extends BaseLoadMorePresenter<T,
        NewWorkflowDetailInfoEntityVM> implements INewWorkFlowToDoLisPresenter {

    private final WorkflowViewData mWorkFlowViewData;
    private PassportViewData mPassportViewData;
    /**
     * Page category from initType. It is the default "type" sent for a page, and the values 0 and
     * -1 switch on extra filter handling in generateBody.
     */
    private int mPageToDoType;
    /**
     * Filter object set by setFilter. generateBody reads it without a null check when mIsCompleted
     * is false, so a filter must be set before unfinished items are fetched. For page type 0 it
     * also writes createAccount back into this same object.
     */
    private WorkFlowFilter mFilter;
    /**
     * Chooses between the unfinished and the completed list. It is sent as "complete" and also
     * gates the date range, status and handle-result fields.
     */
    private boolean mIsCompleted;
    /**
     * Search text, added under "keyword" only when a filter is present.
     */
    private String mKeyWords;

    public NewWorkFlowToDoLisPresenter(WorkflowViewData workflowViewData, PassportViewData passportViewData) {
        mWorkFlowViewData = workflowViewData;
        mPassportViewData = passportViewData;
    }

    @Override
    public Observable<List<NewWorkflowDetailInfoEntityVM>> onFetchListData() {
        // The body is rebuilt on each fetch, so it carries the current page number and the latest
        // filter and keyword.
        RequestBody requestBody = generateBody();
        // As the last step, VMUtil.toVMList maps the reply list into NewWorkflowDetailInfoEntityVM
        // objects.
        return mWorkFlowViewData.getNewToDoList(requestBody)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(NewWorkflowDetailInfoEntityVM.class));
    }

    /**
     * Fields are put in order, and a later put overwrites an earlier one under the same key; this
     * is how the handle-result mapping replaces "type". Example: page type -1, completed,
     * handleResult 2 and no app or creator chosen gives pageIndex, pageSize, type 4, complete
     * true, operationType 1, startDate and endDate from mDurationType, and keyword.
     */
    private RequestBody generateBody() {
        JSONObject object = new JSONObject();
        object.put("pageIndex", page);
        object.put("pageSize", pageSize);

        if (!mIsCompleted) {
            // For page type 0 on the unfinished list, the creator filter is set to the current
            // user, replacing any creator picked in the filter. createAccountId below then comes
            // from the current user.
            if (mPageToDoType == 0) {
                mFilter.createAccount = getCurUser();
            }
            // A filter mToDoType of -100 means no type was picked. For example, mToDoType 2 sends
            // type 2, while -100 falls back to mPageToDoType.
            object.put("type", mFilter.mToDoType != -100 ? mFilter.mToDoType : mPageToDoType);
        } else {
            object.put("type", mPageToDoType);
        }

        if (mIsCompleted) {
            object.put("complete", true);
        } else {
            object.put("complete", false);
        }

        if (mFilter != null) {
            // Only page type -1 on the completed list maps handleResult, and 0 means none was
            // chosen. Values other than 1 to 6 match no case, leaving type as mPageToDoType and
            // sending no operationType. For example, handleResult 4 replaces type with 3 and adds
            // operationType 3.
            if (mPageToDoType == -1 && mIsCompleted && mFilter.handleResult != 0) {
                // maps the selected handle result to the request's type and operationType
                switch (mFilter.handleResult) {
                    case 1:
                        object.put("type", 3);
                        object.put("operationType", 1);
                        break;
                    case 2:
                        object.put("type", 4);
                        object.put("operationType", 1);
                        break;
                    case 3:
                        object.put("type", 4);
                        object.put("operationType", 4);
                        break;
                    case 4:
                        object.put("type", 3);
                        object.put("operationType", 3);
                        break;
                    case 5:
                        object.put("type", 4);
                        object.put("operationType", 3);
                        break;
                    case 6:
                        object.put("type", 4);
                        object.put("operationType", 2);
                        break;
                }
            }

            // A status filter applies only to page type 0 on the completed list; statusResult 0
            // means no status was chosen, and nothing is sent.
            if (mPageToDoType == 0 && mIsCompleted) {
                if (mFilter.statusResult != 0) {
                    object.put("status", mFilter.statusResult);
                }
            }
            // processId is sent only together with apkId, because the selected process is reached
            // through the selected app.
            if (mFilter.selectApp != null) {
                object.put("apkId", mFilter.selectApp.appId);
                if (mFilter.selectApp.mSelectedProcess != null) {
                    object.put("processId", mFilter.selectApp.mSelectedProcess.id);
                }
            }
            // The creator id comes either from the filter or, for unfinished page type 0, from the
            // current user set above.
            if (mFilter.createAccount != null) {
                object.put("createAccountId", mFilter.createAccount.contactId);
            }
            // Completed lists are limited to a date window that WorkSheetControlUtils computes
            // from mDurationType; unfinished lists send no dates.
            if (mIsCompleted) {
                String startTime = WorkSheetControlUtils.getStartTimeByWorkFlowDuration(mFilter.mDurationType);
                String endTime = WorkSheetControlUtils.getEndTimeByWorkFlowDuration(mFilter.mDurationType);
                object.put("startDate", startTime);
                object.put("endDate", endTime);
            }

            // The keyword sits inside the filter check, so with no filter the search text is not
            // sent.
            object.put("keyword", mKeyWords);

        }
        String content = object.toJSONString();
        L.d("我的流程，json数据:" + content);
        // Sent as a UTF-8 JSON request body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    /**
     * Loads one workflow's details using avatar, workId and the localized unnamed text. The entity
     * goes to renderInfo together with the caller's actionType, unchanged.
     */
    @Override
    public void getDetailInfo(String avatar, String workId, int actionType) {
        mWorkFlowViewData.getDetailInfo(avatar, workId, getString(com.lorbedor.R.string.unnamed))
                .compose(bindToDestroyEvent())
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
                    public void onNext(NewWorkflowDetailInfoEntity result) {
                        mView.renderInfo(result, actionType);
                    }
                });
    }

    /**
     * Builds the signature and the attachment list, then submits a vote on the node, and the
     * Boolean reply goes to showVoteResult. Without uploadInfo an empty WorkFlowSignature is still
     * sent rather than null; with it, bucket 4 is paired with the uploaded key and server. On
     * error, the base subscriber runs before hideLoadingDialog is called.
     */
    @Override
    public void vote(String caller, String rowId, String opinion, WorkflowFlowNodeEntity node, AttachmentUploadInfo uploadInfo, List<AttachmentUploadInfo> files) {
        WorkFlowSignature flowSignature = new WorkFlowSignature();
        if (uploadInfo != null) {
            flowSignature.bucket = 4;
            flowSignature.key = uploadInfo.key;
            flowSignature.server = uploadInfo.server;
        }
        // Defaults to an empty list rather than null, so the call below gets a list even with no
        // attachments; null or empty files skip handlerSelectData.
        List flowExtraFiles = new ArrayList<>();
        if (files != null && files.size() != 0) {
            flowExtraFiles = AttachmentUploadInfo.handlerSelectData(files);
        }
        mWorkFlowViewData.vote(caller, rowId, opinion, node, flowSignature, null, flowExtraFiles)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        mView.showVoteResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    /**
     * Passes the sign data straight through, with null for the three trailing arguments, and
     * reports the Boolean reply to showSignResult. Errors follow the same order as vote: base
     * handler first, then hideLoadingDialog.
     */
    @Override
    public void sign(String caller, String rowId, String signData, boolean ok, String signImgData, String key) {
        mWorkFlowViewData.sign(caller, rowId, signData, ok, signImgData, key, null, null, null)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        mView.showSignResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideLoadingDialog();
                    }
                });
    }

    /**
     * Uses the same signature and attachment handling as vote, but targets a workId and an id and
     * reports to showPassResult.
     */
    @Override
    public void pass(String workId, String id, String selectUserData, String opinion, AttachmentUploadInfo uploadInfo, List<AttachmentUploadInfo> files) {
        WorkFlowSignature flowSignature = new WorkFlowSignature();
        if (uploadInfo != null) {
            flowSignature.bucket = 4;
            flowSignature.key = uploadInfo.key;
            flowSignature.server = uploadInfo.server;
        }
        List flowExtraFiles = new ArrayList<>();
        if (files != null && files.size() != 0) {
            flowExtraFiles = AttachmentUploadInfo.handlerSelectData(files);
        }
        // An empty selectUserData or the empty JSON array "[]" is sent as null, so "[]" and ""
        // both mean no selected users; any other string is sent as given.
        mWorkFlowViewData.pass(workId, id, TextUtils.isEmpty(selectUserData) || TextUtils.equals("[]", selectUserData) ? null : selectUserData, opinion, flowSignature, null, flowExtraFiles)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>loadingCancelDialog(mView))
                .compose(RxUtil.<Boolean>error(mView))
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

    /**
     * Marks items as read: isAll true sends a body holding only type 5, otherwise the single
     * entity's id and workId. entity is read only when isAll is false, so it may be null for
     * mark-all. clearReadSuccess gets isAll, entity and position back only on a true reply; a
     * false reply produces no callback.
     */
    @Override
    public void batchRead(final boolean isAll, final NewWorkflowDetailInfoEntity entity, final int position) {
        RequestBody requestBody = generateClearRead(isAll, entity);
        mWorkFlowViewData.batchRead(requestBody)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (result)
                            mView.clearReadSuccess(isAll, entity, position);
                    }
                });
    }

    /**
     * Fetches the user's current signature image and passes it to renderLastSign with the given
     * accountId and action type.
     */
    @Override
    public void getSignAndShowDialog(final String accountId, final int mMoreActionType) {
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
                    public void onNext(SignImage signImage) {
                        mView.renderLastSign(signImage, accountId, mMoreActionType);
                    }
                });
    }

    /**
     * Saves the uploaded signature key under bucket 4 as the user's signature, then continues the
     * submission through onSubmitClickHandle. The same call is made from onCompleted and from
     * onError, and RxJava delivers only one of those terminal events. The submission therefore
     * goes ahead once, whether or not the save succeeded. uploadInfo is dereferenced at once, so
     * it must not be null.
     */
    @Override
    public void updateSignAndSubmitHandle(final int actionType, final String mOpinion, final WorkflowFlowNodeEntity selectedEntity, final AttachmentUploadInfo uploadInfo, final List<AttachmentUploadInfo> selectAnxxList) {
        mPassportViewData.editSignImage(4, uploadInfo.key)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mView.onSubmitClickHandle(actionType, mOpinion, selectedEntity, uploadInfo, selectAnxxList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onSubmitClickHandle(actionType, mOpinion, selectedEntity, uploadInfo, selectAnxxList);
                    }

                    @Override
                    public void onNext(Boolean b) {

                    }
                });
    }

    /**
     * Sends one batch operation over the selected items and reports the Boolean reply to
     * renderBatchResult.
     */
    @Override
    public void batch(int operationType, ArrayList<NewWorkflowDetailInfoEntityVM> items, String opinion, AttachmentUploadInfo uploadInfo, int type) {
        final RequestBody requestBody = generateBatchData(operationType, items, opinion, uploadInfo, type);
        mWorkFlowViewData.batch(requestBody)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        mView.renderBatchResult(result);
                    }
                });
    }

    /**
     * Builds and sends the same request as batch; only the view callback, renderBatchOfPartResult,
     * differs.
     */
    @Override
    public void batchOfPart(int operationType, ArrayList<NewWorkflowDetailInfoEntityVM> items, String opinion, AttachmentUploadInfo uploadInfo, int type) {
        final RequestBody requestBody = generateBatchData(operationType, items, opinion, uploadInfo, type);
        mWorkFlowViewData.batch(requestBody)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        mView.renderBatchOfPartResult(result);
                    }
                });
    }


    /**
     * Example: isAll true gives {"type":5}; isAll false gives the entity's id and workId and no
     * type.
     */
    private RequestBody generateClearRead(boolean isAll, NewWorkflowDetailInfoEntity entity) {
        JSONObject object = new JSONObject();
        if (isAll) {
            object.put("type", 5);
        } else {
            object.put("id", entity.mId);
            object.put("workId", entity.workId);
        }
        String content = object.toJSONString();
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }


    /**
     * Each selected row becomes a RequestWork carrying its id, workId and opinion. If a signature
     * was uploaded, the row also gets bucket 4 and the key only, whereas vote and pass also set
     * the server. The wrapper holds type, the list and operationType and is serialised with Gson,
     * so the JSON field names follow that class's Gson mapping. An empty items list yields a
     * request with an empty selection list.
     */
    private RequestBody generateBatchData(int operationType, ArrayList<NewWorkflowDetailInfoEntityVM> items, String opinion, AttachmentUploadInfo uploadInfo, int type) {
        WorkFlowBatchSelectEntity mBatchSelectEntity = new WorkFlowBatchSelectEntity();

        ArrayList<RequestWork> list = new ArrayList<>();
        for (NewWorkflowDetailInfoEntityVM vm : items) {
            NewWorkflowDetailInfoEntity item = vm.getData();
            RequestWork entity = new RequestWork();
            entity.id = item.mId;
            entity.workId = item.workId;
            // An empty opinion is replaced by the localized batch_operation text. Because the
            // parameter itself is reassigned, the replacement happens on the first row and every
            // row carries the same opinion.
            opinion = TextUtils.isEmpty(opinion) ? getString(com.lorbedor.R.string.batch_operation) : opinion;
            entity.opinion = opinion;
            if (uploadInfo != null) {
                // Each row gets its own signature object, so rows do not share one instance.
                WorkFlowSignature signature = new WorkFlowSignature();
                signature.bucket = 4;
                signature.key = uploadInfo.key;
                entity.mWorkFlowSignature = signature;
            }

            list.add(entity);
        }
        mBatchSelectEntity.setmType(type);
        mBatchSelectEntity.setmSelects(list);
        mBatchSelectEntity.setmBatchOperationType(operationType);
        Gson gson = new Gson();
        String content = gson.toJson(mBatchSelectEntity);
        L.d("工作流操作json", content);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
    }

    /**
     * Sets the page category and completed flag that generateBody reads; call it before the first
     * fetch.
     */
    @Override
    public void initType(int pageToDoType, boolean isCompleted) {
        mPageToDoType = pageToDoType;
        mIsCompleted = isCompleted;
    }

    @Override
    public void setFilter(WorkFlowFilter filter) {
        mFilter = filter;
    }

    @Override
    public void setKeyWords(String key) {
        mKeyWords = key;
    }

}
