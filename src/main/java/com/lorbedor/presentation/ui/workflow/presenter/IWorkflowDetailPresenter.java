/*
 * Declares the workflow detail presenter contract: loading detail in two variants, acting on a
 * node (pass, sign, vote, revote, revoke, forward, transfer, stage save, submit, restart),
 * changing node accounts, jumping or stopping the current node, urging, and showing the signature
 * dialog. Actions that carry files take them as AttachmentUploadInfo objects, either singly or in
 * a list.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作流详情
 */

public interface IWorkflowDetailPresenter extends IPresenter {
    void getDetailInfo(String workId, String instanceId);
    void updateSignAndSubmitHandle(int logId, String workId, String instanceId, WorkflowFlowNodeEntity node, AttachmentUploadInfo logAttachment, List<AttachmentUploadInfo> attachments);
    /**
     * pass takes the opinion file id after the attachment, while sign takes it before, so keep the
     * argument order when calling.
     */
    void pass(String workId, String instanceId, String nodeId, String opinion, AttachmentUploadInfo attachment, String opinionFileId, List<AttachmentUploadInfo> attachments);
    void sign(String workId, String instanceId, String nodeId, boolean isAgree, String opinion,String opinionFileId, AttachmentUploadInfo attachment, String replyNodeId, List<AttachmentUploadInfo> attachments);
    void stageSave(String workId, String nodeId, String controls, String workflowReceiveAccountIds, AttachmentUploadInfo attachment, String workflowReceiveDepartmentIds);
    void taskRevoke(String workflowId, String nodeId, String comment, String accountId, List<AttachmentUploadInfo> attachments);
    void revote(String workflowId, String instanceId, String opinion, List<AttachmentUploadInfo> attachments);
    void vote(String workId, String instanceId, String nodeId, WorkflowFlowNodeEntity node, AttachmentUploadInfo attachment, String opinionFileId, List<AttachmentUploadInfo> logAttachments);
    void submitFiled(String workId, String nodeId, String comment, String accountId);
    void forward(String workId, String nodeId, String comment, String accountId);
    void transfer(String workId, String nodeId, String comment, String accountId, List<AttachmentUploadInfo> attachment);
    void getWorkItem(String appId, String workId);
    void restart(String workId, String instanceId);
    /**
     * getDetailInfoV2 has the same parameters as getDetailInfo, so only the method chosen tells
     * them apart.
     */
    void getDetailInfoV2(String workId, String instanceId);
    void getSignAndShowDialog(String selectAccountId);
    /**
     * Like getSignAndShowDialog, but it also carries an action id and the item that action applies
     * to.
     */
    void getSignAndShowDialogAndDoAction(String selectAccountId, int actionId, NewWorkflowDetailInfoEntity itemData);
    /**
     * Receives both the new contact list and the previously chosen one for the item.
     */
    void changeFlowNodeAccount(NewWorkflowDetailInfoEntity itemData, ArrayList<Contact> items, ArrayList<Contact> oldItems);
    void jumpCurrentFlowNode(NewWorkflowDetailInfoEntity itemData);
    void stopEntity(NewWorkflowDetailInfoEntity itemData);
    void urge(WorkflowBean itemData);
    void urgeAllWork(String tagAccount);
    void addHuiQianSign(String instanceId, String workId, String nodeId, String selectAccountId);
}
