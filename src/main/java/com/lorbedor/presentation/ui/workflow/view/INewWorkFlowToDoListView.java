/*
 * View contract for a pending-workflow list with load-more paging. Outcomes of sign, vote, pass
 * and batch actions come back as Boolean flags, while per-item callbacks carry a list position so
 * a single row can be updated. refreshDataByFilter passes a WorkFlowFilter to the view.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;

import java.util.List;

public interface INewWorkFlowToDoListView extends IBaseLoadMoreView {

    /**
     * position is the index of the row that info belongs to, so the view can redraw that row
     * alone.
     */
    void renderInfo(NewWorkflowDetailInfoEntity info, int position);

    void showSignResult(Boolean signResult);

    void showVoteResult(Boolean voteResult);

    void renderLastSign(SignImage signImage, String id, int position);

    void renderBatchResult(Boolean result);

    void clearReadSuccess(boolean batch, NewWorkflowDetailInfoEntity info, int position);

    void showPassResult(Boolean aBoolean);

    void refreshDataByFilter(WorkFlowFilter filter);

    void onSubmitClickHandle(int actionType, String opinion, WorkflowFlowNodeEntity option, AttachmentUploadInfo attachmentUploadInfo, List<AttachmentUploadInfo> attaches);

    void renderBatchOfPartResult(Boolean batchPartResults);
}
