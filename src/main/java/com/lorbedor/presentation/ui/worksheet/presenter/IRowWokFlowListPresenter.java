/*
 * Declares the presenter contract for a row's workflow list. It covers loading to-do items and
 * detail, and pass, restart, vote and revote actions on a process instance. It also covers urging
 * work and sign-and-submit handling. Several actions take a single AttachmentUploadInfo alongside
 * a List of them. Every method returns void.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

public interface IRowWokFlowListPresenter extends IPresenter {
    void getToDoList(String workSheetId, String rowId);

    void getAppDetail(String handlerId);

    /**
     * Takes both a single attachmentInfo and the full attachment list, plus a finishReason String
     * beside the three ids.
     */
    void pass(String workSheetId,
              String processInstanceId,
              String processId,
              String finishReason,
              AttachmentUploadInfo attachmentInfo,
              List<AttachmentUploadInfo> allAttachmentInfoList);

    /**
     * Needs only the sheet id and process instance id, with no comment or attachments.
     */
    void restart(String workSheetId,
                 String processInstanceId);

    /**
     * Unlike pass, takes a WorkflowFlowNodeEntity and no processId.
     */
    void vote(String workSheetId,
              String processInstanceId,
              String passComment,
              WorkflowFlowNodeEntity passNode,
              AttachmentUploadInfo attachmentUploadInfo,
              List<AttachmentUploadInfo> allAttachmentInfoList);

    /**
     * Takes a comment and the attachment list but no node and no single attachment, unlike vote
     * above.
     */
    void revote(String workSheetId,
                String processInstanceId,
                String repassComment,
                List<AttachmentUploadInfo> allAttachmentInfoList);

    /**
     * Keyed by an instance id alone, with no worksheet id.
     */
    void urgeAllWork(String instanceId);

    /**
     * apptype is an int and signInType a String, so any int value compiles here.
     */
    void updateSignAndSubmitHandle(int apptype,
                                   String signInType,
                                   WorkflowFlowNodeEntity nodeData,
                                   AttachmentUploadInfo uploadInfo,
                                   NewWorkflowDetailInfoEntity detailInfoEntity,
                                   List<AttachmentUploadInfo> attachmentInfoList);

    /**
     * rowCreateType is an int passed beside the sheet and instance ids.
     */
    void getDetailInfo(String workSheetId, String instanceId, int rowCreateType);

    void getSignAndShowDialog(String workSheetId, int rowType, NewWorkflowDetailInfoEntity detailInfoEntity);
}
