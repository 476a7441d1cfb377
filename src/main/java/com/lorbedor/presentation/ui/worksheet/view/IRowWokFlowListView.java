/*
 * View contract for a record's workflow list. It renders app detail, the full list of workflow
 * entries, a single entry at a position, and the last signature of an account at a position. It
 * also handles a submit click with its node, options and attachments, and reports the outcomes of
 * submit, pass, revoke, vote and urge.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.ArrayList;
import java.util.List;

public interface IRowWokFlowListView extends IBaseView {

    void renderAppDetail(AppDetailData appDetailData);

    void renderInfo(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity, int position);

    void renderLastSign(SignImage signImage, String accountId, int position, NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity);

    void renderList(ArrayList<NewWorkflowDetailInfoEntity> newWorkflowDetailInfoEntityArrayList);

    /**
     * Receives the pass type, options text, flow node, one attachment, the detail entry and a
     * separate list of urge files in a single call.
     */
    void onSubmitClickHandle(int passType, String options, WorkflowFlowNodeEntity flowNodeEntity, AttachmentUploadInfo attachmentData, NewWorkflowDetailInfoEntity detailInfoEntity, List<AttachmentUploadInfo> urgeFile);

    /**
     * The result callbacks take a boxed Boolean, so null must be handled alongside true and false.
     */
    void showSubmitResult(Boolean success);

    void showPassResult(Boolean success);

    void showRevokeResult(Boolean success);

    void showVoteResult(Boolean success);

    void urgeResult(Boolean success, WorkflowBean workflowDetailEntity);
}
