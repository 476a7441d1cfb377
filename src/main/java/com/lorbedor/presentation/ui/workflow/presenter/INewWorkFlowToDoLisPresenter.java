/*
 * Declares presenter operations for the newer to-do list: setting a filter and keywords, loading a
 * list type with or without refresh, fetching item detail, and acting on items through vote, sign,
 * pass and signature updates. Batch methods take the selected view-model items as an ArrayList,
 * along with a node id and one attachment.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.domain.viewdata.workflow.vm.NewWorkflowDetailInfoEntityVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版待办列表
 */

public interface INewWorkFlowToDoLisPresenter extends IPresenter {
    void setFilter(WorkFlowFilter filter);
    void initType(int type, boolean isRefresh);
    void setKeyWords(String keyWords);
    void vote(String workId, String instanceId, String nodeId, WorkflowFlowNodeEntity node, AttachmentUploadInfo attachmentUploadInfo, List<AttachmentUploadInfo> logAttachments);
    /**
     * sign takes a boolean verdict, opinion text and an opinion file id but no attachment objects,
     * unlike vote and pass.
     */
    void sign(String workId, String instanceId, String nodeId, boolean isAgree, String opinion,String opinionFileId);
    void updateSignAndSubmitHandle(int logId, String workId, WorkflowFlowNodeEntity node, AttachmentUploadInfo attachmentUploadInfo, List<AttachmentUploadInfo> logAttachments);
    void pass(String workId, String instanceId, String opinion, String signatureIds, AttachmentUploadInfo sign, List<AttachmentUploadInfo> logAttachments);
    void getDetailInfo(String workId, String instanceId, int nodeType);
    void batchRead(boolean isRemove, NewWorkflowDetailInfoEntity itemData, int position);
    /**
     * batch and batchOfPart share an identical signature, so the operation is chosen by which
     * method is called.
     */
    void batch(int batchIndex, ArrayList<NewWorkflowDetailInfoEntityVM> keys, String nodeId, AttachmentUploadInfo attachmentUploadInfo, int optType);
    void batchOfPart(int batchIndex, ArrayList<NewWorkflowDetailInfoEntityVM> keys, String nodeId, AttachmentUploadInfo attachmentUploadInfo, int optType);
    void getSignAndShowDialog(String instanceId, int logId);
}
