/*
 * View contract for a workflow detail screen. Most user actions (pass, vote, forward, revoke,
 * submit, sign, stop, transfer) report through their own Boolean callback, and urgeResult also
 * gets the WorkflowBean involved. renderInfo supplies the detail, and showErrorView receives API
 * failures as an APIException.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

public interface IWorkflowDetailInfoView extends IBaseView {

    void renderInfo(NewWorkflowDetailInfoEntity info);

    void showPassResult(Boolean o);

    void showVoteResult(Boolean o);

    void showForwardResult(Boolean o);

    void showRevokeResult(Boolean o);

    void showSubmitResult(Boolean o);

    void showErrorView(APIException apiException);

    void showSignResult(Boolean o);

    void showStopResult(Boolean o);

    void showTransferResult(Boolean o);

    /**
     * Unlike renderLastSign, this variant also carries actionId and info, so the view can go on
     * with that action once the signature is known.
     */
    void renderLastSignAndDoAction(SignImage signImage, String id, int actionId, NewWorkflowDetailInfoEntity info);

    void renderLastSign(SignImage signImage, String id);

    void urgeResult(Boolean o, WorkflowBean workflowBean);

    void onSubmitClickHandle(int actionType, String opinion, String originId, WorkflowFlowNodeEntity approvedOption, AttachmentUploadInfo upLoadResultData, List<AttachmentUploadInfo> mAttaims);

    void jumpFlowResult(Boolean result);

    void getWorkflowRowDetail(WorkSheetAndRowIdData rowData);
}
