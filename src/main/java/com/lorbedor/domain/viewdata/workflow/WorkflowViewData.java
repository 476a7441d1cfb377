/*
 * Sits between the screens and an IWorkflowRepository for approval workflows. Fetch methods pass
 * repository Observables through, and some of them run a map or doOnNext step that edits the
 * returned entities in place before subscribers see them. That step fills default titles, flags
 * the current node, splits attachments, moves the title control to the front, sets edit flags from
 * node form properties and orders approvers. Most operation methods build one JSON body through
 * generateBody and send it to repository.action with an integer code. startProcessByPbc builds its
 * own request from a button configuration. The only state is the repository reference.
 */
package com.lorbedor.domain.viewdata.workflow;

import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.RowApprovalUser;
import com.lorbedor.data.model.net.workflow.WorkFlowItemFileEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.data.model.net.workflow.submit.RequestWork;
import com.lorbedor.data.model.net.workflow.submit.WorkFlowSignature;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.ComponentButtonProcessInputValue;
import com.lorbedor.data.model.net.worksheet.ComponentButtonProcessInputs;
import com.lorbedor.data.model.net.worksheet.StartProcessByPbcRequest;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class WorkflowViewData {

    /**
     * Set once by the constructor; every public method ends in a call on this repository.
     */
    public IWorkflowRepository mWorkflowRepository;

    public WorkflowViewData(IWorkflowRepository workflowRepository) {
        this.mWorkflowRepository = workflowRepository;
    }

    public Observable<Integer> getPendingCount() {
        return mWorkflowRepository.getPendingCount();
    }

    /**
     * 获取待办列表
     */
    public Observable<ArrayList<WorkflowTodoEntity>> getTodoList(final String defaultTitle, boolean isGroupTeam, int pageSize, int pageIndex) {
        // The map step edits the emitted list in place and returns the same instance, so
        // subscribers get the repository's own objects with titles filled in.
        return mWorkflowRepository.getTodoList(isGroupTeam, pageSize, pageIndex)
                .map(new Func1<ArrayList<WorkflowTodoEntity>, ArrayList<WorkflowTodoEntity>>() {
                    @Override
                    public ArrayList<WorkflowTodoEntity> call(ArrayList<WorkflowTodoEntity> workflowTodoEntities) {
                        // TextUtils.isEmpty treats null and "" alike, so an entry whose mTitle is
                        // null or "" gets defaultTitle, e.g. "" becomes defaultTitle while "Leave"
                        // is kept.
                        for (WorkflowTodoEntity todoEntity : workflowTodoEntities) {
                            if (TextUtils.isEmpty(todoEntity.mTitle)) {
                                todoEntity.mTitle = defaultTitle;
                            }
                        }
                        return workflowTodoEntities;
                    }
                });
    }

    /**
     * Same post-processing as getDetailInfoV2; the two differ only in the repository call they
     * wrap.
     */
    public Observable<NewWorkflowDetailInfoEntity> getDetailInfo(final String instanceId, final String workId, final String defaultTitle) {
        return mWorkflowRepository.getDetailInfo(instanceId, workId)
                .map(new Func1<NewWorkflowDetailInfoEntity, NewWorkflowDetailInfoEntity>() {
                    @Override
                    public NewWorkflowDetailInfoEntity call(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity) {
                        handleInfoEntity(newWorkflowDetailInfoEntity, defaultTitle);
                        return newWorkflowDetailInfoEntity;
                    }
                });
    }

    public Observable<NewWorkflowDetailInfoEntity> getDetailInfoV2(final String instanceId, final String workId, final String defaultTitle) {
        return mWorkflowRepository.getDetailInfoV2(instanceId, workId)
                .map(new Func1<NewWorkflowDetailInfoEntity, NewWorkflowDetailInfoEntity>() {
                    @Override
                    public NewWorkflowDetailInfoEntity call(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity) {
                        handleInfoEntity(newWorkflowDetailInfoEntity, defaultTitle);
                        return newWorkflowDetailInfoEntity;
                    }
                });
    }


    /**
     * Edits the detail entity in place in four passes: per-node decoration of works and items,
     * moving the title control to the front, either edit flags for the current item or a prepended
     * approval-content control, and status 6 markers. It appends to lists and increments counters,
     * so running it twice on one entity duplicates attachments, controls and counts.
     */
    private void handleInfoEntity(NewWorkflowDetailInfoEntity entity, String defaultTitle) {
        if (entity.mWorks != null) {
            for (WorkflowBean workflowBean : entity.mWorks) {
                // With a current work, every node whose mWorkId equals its mWorkId is flagged.
                // Without one, only the last node is flagged.
                if (entity.mCurrentWork != null) {
                    if (TextUtils.equals(workflowBean.mWorkId, entity.mCurrentWork.mWorkId)) {
                        workflowBean.mIsCurrentNode = true;
                    }
                } else {
                    // indexOf finds the first element equal to this bean, so in a list of three
                    // nodes only the one at index 2 matches size() - 1.
                    if (entity.mWorks.indexOf(workflowBean) == entity.mWorks.size() - 1) {
                        workflowBean.mIsCurrentNode = true;
                    }
                }
                if (workflowBean.mWorkItems != null) {
                    for (WorkItemEntity workItemEntity : workflowBean.mWorkItems) {
                        // Counts the node's form properties with mProperty 3, the
                        // required-editable case in the switch further down, e.g. properties [1,
                        // 3, 3, 2] give 2. Every item of the node gets the same count.
                        int canInputFiledCount = 0;
                        // mFlowNode is dereferenced directly, so any node that has work items
                        // needs a non-null mFlowNode.
                        if (workflowBean.mFlowNode.mWorkflowFormProperties != null) {
                            for (WorkflowFormProperties workflowFormProperties : workflowBean.mFlowNode.mWorkflowFormProperties) {
                                if (workflowFormProperties.mProperty == 3) {
                                    canInputFiledCount++;
                                }
                            }
                        }

                        workItemEntity.mCanInputFiledCount = canInputFiledCount;
                        // A numeric trigger id such as "5" becomes 5, and a non-numeric one
                        // becomes -1. An empty id leaves mTriggerType as it was.
                        if (!TextUtils.isEmpty(workflowBean.mFlowNode.mTriggerId)) {
                            try {
                                workItemEntity.mTriggerType = Integer.parseInt(workflowBean.mFlowNode.mTriggerId);
                            } catch (Exception e) {
                                workItemEntity.mTriggerType = -1;
                                e.printStackTrace();
                            }
                        }
                        // Without an app on the node, mAppName keeps its previous value.
                        if (workflowBean.mApp != null) {
                            workItemEntity.mAppName = workflowBean.mApp.mName;
                        }
                        //吧会签信息添加到item实体类中
                        workItemEntity.mCountersign = workflowBean.mCountersign;
                        workItemEntity.mCountersignType = workflowBean.mCountersignType;
                        workItemEntity.condition = workflowBean.condition;

                        //将文件类型的附件和图片类型的附件分开
                        if (workItemEntity.files != null && workItemEntity.files.size() != 0) {
                            // Type 2 entries go to mFileAnnexs, except videos, which join
                            // mImageAnnexs. Type 1 entries go to mImageAnnexs, and any other type
                            // is dropped. For example jpg(1), mp4(2) and pdf(2) give images [jpg,
                            // mp4] and files [pdf].
                            for (WorkFlowItemFileEntity fileEntity : workItemEntity.files) {
                                if (fileEntity.attachmentType == 2) {
                                    // Created for every type 2 entry before the video check, so an
                                    // item whose type 2 files are all videos ends up with an
                                    // empty, non-null mFileAnnexs.
                                    if (workItemEntity.mFileAnnexs == null) {
                                        workItemEntity.mFileAnnexs = new ArrayList<>();
                                    }
                                    if (FileUtil.isVideo(fileEntity.ext)) {
                                        if (workItemEntity.mImageAnnexs == null) {
                                            workItemEntity.mImageAnnexs = new ArrayList<>();
                                        }
                                        workItemEntity.mImageAnnexs.add(fileEntity);
                                    } else {
                                        workItemEntity.mFileAnnexs.add(fileEntity);
                                    }

                                } else if (fileEntity.attachmentType == 1) {
                                    if (workItemEntity.mImageAnnexs == null) {
                                        workItemEntity.mImageAnnexs = new ArrayList<>();
                                    }
                                    workItemEntity.mImageAnnexs.add(fileEntity);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The first control with mAttribute 1 is replaced by a clone of type 101 that keeps the
        // original type in mOrginType and falls back to defaultTitle when its value is empty. The
        // clone is reinserted at index 0, so the list size is unchanged.
        if (entity.mTemplateEntity != null && entity.mTemplateEntity.mControls != null) {
            WorksheetTemplateControl title = null;
            // An explicit Iterator is used because the control is removed during the walk;
            // removing it through the list here would break the iteration.
            for (Iterator<WorksheetTemplateControl> iterator = entity.mTemplateEntity.mControls.iterator(); iterator.hasNext(); ) {
                WorksheetTemplateControl control = iterator.next();
                if (control.mAttribute == 1) {
                    // The clone is edited instead of the original, whose mType and value stay as
                    // the server sent them.
                    title = control.clone();
                    title.mOrginType = control.mType;
                    title.mType = 101;
                    title.mControlId = control.mControlId;
                    title.value = TextUtils.isEmpty(control.value) ? defaultTitle : control.value;
                    title.mControlName = control.mControlName;
                    // The break limits the move to one control even when several have mAttribute
                    // 1.
                    iterator.remove();
                    break;
                }
            }
            if (title != null) {
                entity.mTemplateEntity.mControls.add(0, title);
            }
        }
        //为可编辑项设置可编辑状态
        if (entity.mCurrentWorkItem != null && entity.mCurrentWorkItem.mNodeType == 3
                && (TextUtils.isEmpty(entity.mCurrentWorkItem.mOperationTime) || entity.mCurrentWorkItem.mCountersignType == -1)) {
            // Runs only when the current item has mNodeType 3 and either has no mOperationTime yet
            // or has mCountersignType -1. In that case entity.mFlowNode must be non-null.
            if (entity.mFlowNode.mWorkflowFormProperties != null) {
                if (entity.mTemplateEntity != null) {
                    // Each property matches controls by id. A matched control first gets editable
                    // true and required false, and the switch then narrows that, so an mProperty
                    // outside 1 to 4 leaves the control editable and optional.
                    for (WorkflowFormProperties properties : entity.mFlowNode.mWorkflowFormProperties) {
                        for (WorksheetTemplateControl control : entity.mTemplateEntity.mControls) {
                            if (TextUtils.equals(control.mControlId, properties.mId)) {
                                control.mCanEditable = true;
                                control.mRequired = false;
                                switch (properties.mProperty) {
                                    case 1:
                                        //只读
                                        control.mCanEditable = false;
                                        break;
                                    case 2:
                                        //可编辑
                                        entity.mFlowNode.mInputFiledCount++;
                                        // mInputFiledCount is raised for both case 2 and case 3
                                        // and is never reset here, e.g. one property of each kind
                                        // adds 2 to whatever the node already held.
                                        control.mCanEditable = true;
                                        control.mTitleColor = Color.parseColor("#2196F3");
                                        break;
                                    case 3:
                                        //可编辑必填
                                        entity.mFlowNode.mInputFiledCount++;
                                        control.mCanEditable = true;
                                        control.mRequired = true;
                                        control.mTitleColor = Color.parseColor("#2196F3");
                                        break;
                                    case 4:
                                        //隐藏
                                        control.mCanEditable = false;
                                        control.mDisable = true;
                                        break;
                                }
                                // Only the first control with the property's id is configured.
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            //给流本身添加一个审批控件
            if (entity.mFlowNode != null && entity.mFlowNode.mType == 5 && !TextUtils.isEmpty(entity.mFlowNode.mSendContent)) {
                // Reached when the edit branch does not apply, for a flow node of type 5 with send
                // content. The template and control list are created when missing, so the content
                // control always has a place.
                if (entity.mTemplateEntity == null) {
                    entity.mTemplateEntity = new WorksheetTemplateEntity();
                }
                if (entity.mTemplateEntity.mControls == null) {
                    entity.mTemplateEntity.mControls = new ArrayList<>();
                }
                // A read-only type 102 control holding mSendContent.
                WorksheetTemplateControl control = new WorksheetTemplateControl(102);
                control.value = entity.mFlowNode.mSendContent;
                control.mCanEditable = false;
                // Inserted at index 0, so it goes ahead of the title control moved there earlier.
                entity.mTemplateEntity.mControls.add(0, control);
            }
        }
        //状态为6时，将当前项和最后一个节点的操作类型标记为9999
        if (entity.status == 6) {
            if (entity.mCurrentWorkItems != null) {
                for (WorkItemEntity entityItem : entity.mCurrentWorkItems) {
                    entityItem.mOperationType = 9999;
                }
            }
            if (entity.mWorks != null) {
                // get(size() - 1) needs mWorks to hold at least one node whenever it is non-null.
                WorkflowBean workflowBean = entity.mWorks.get(entity.mWorks.size() - 1);
                workflowBean.mOperationType = 9999;

            }
        }
    }

    /**
     * Sends action code 1 with the target account, opinion and attachments. actionType is 0, so
     * the body leaves operationType unset and the code travels only in the repository call.
     */
    public Observable<Boolean> transfer(String id, String workId, String mTransferAccountId, String content, List<WorkFlowSignature> selectFiles) {
        RequestBody requestBody = generateBody(
                id,
                workId,
                mTransferAccountId,
                false,
                null,
                content,
                null,
                null,
                0,
                null,
                selectFiles,
                null
        );
        return mWorkflowRepository.action(1, requestBody);
    }

    /**
     * Sends action code 4 with the target account and opinion, without signature or attachments.
     */
    public Observable<Boolean> forward(String id, String workId, String mForwardAccountId, String content) {
        RequestBody requestBody = generateBody(
                id,
                workId,
                mForwardAccountId,
                false,
                null,
                content,
                null,
                null,
                0,
                null,
                null,
                null
        );
        return mWorkflowRepository.action(4, requestBody);
    }

    /**
     * Sends action code 0 with form data, opinion, signature, log id and attachments; form data
     * defaults to "[]" inside generateBody.
     */
    public Observable<Boolean> pass(String id, String workId, String formData, String checkerOpinionText, WorkFlowSignature workFlowSignature, String logId
            , List<WorkFlowSignature> selectedFiles) {
        RequestBody requestBody = generateBody(
                id,
                workId,
                null,
                false,
                formData,
                checkerOpinionText,
                null,
                workFlowSignature,
                0,
                logId,
                selectedFiles,
                null
        );
        return mWorkflowRepository.action(0, requestBody);
    }

    /**
     * Sends action code 5. The flow node entity goes in as backNodeInfo, so its mId, when
     * non-empty, becomes backNodeId.
     */
    public Observable<Boolean> vote(String id, String workId, String checkerOpinionText, WorkflowFlowNodeEntity flowNodeEntity, WorkFlowSignature signature, String logId, List<WorkFlowSignature> selectFiles) {
        RequestBody requestBody = generateBody(
                id,
                workId,
                null,
                false,
                null,
                checkerOpinionText,
                flowNodeEntity,
                signature,
                0,
                logId,
                selectFiles,
                null
        );
        return mWorkflowRepository.action(5, requestBody);
    }

    /**
     * Sends action code 2. before is copied into the body's before flag, and the target account,
     * form data, signature, log id and attachments are included.
     */
    public Observable<Boolean> sign(String id, String workId, String forwardAccountId, boolean before, String formData, String content, WorkFlowSignature signature, String logId, List<WorkFlowSignature> selectedFiles) {
        RequestBody requestBody = generateBody(
                id,
                workId,
                forwardAccountId,
                before,
                formData,
                content,
                null,
                signature,
                0,
                logId,
                selectedFiles,
                null
        );
        return mWorkflowRepository.action(2, requestBody);
    }

    /**
     * Passes 16 both as actionType and as the action code, so unlike transfer or pass the body
     * also carries operationType 16.
     */
    public Observable<Boolean> addHuiQianSign(String id, String workId, String forwardAccountId, String content) {
        RequestBody requestBody = generateBody(
                id,
                workId,
                forwardAccountId,
                false,
                null,
                content,
                null,
                null,
                16,
                null,
                null,
                null
        );
        return mWorkflowRepository.action(16, requestBody);
    }

    /**
     * Sends action code 6 with only form data and log id besides the ids.
     */
    public Observable<Boolean> submitFiled(String id, String workId, String formData, String logId) {
        RequestBody requestBody = generateBody(
                id,
                workId,
                null,
                false,
                formData,
                null,
                null,
                null,
                0,
                logId,
                null,
                null
        );
        return mWorkflowRepository.action(6, requestBody);
    }

    /**
     * Sends action code 20 with only instance and work ids; the body still carries formData "[]"
     * and backNodeId "".
     */
    public Observable<Boolean> restart(String id, String workId) {
        RequestBody requestBody = generateBody(
                id,
                workId,
                null,
                false,
                null,
                null,
                null,
                null,
                0,
                null,
                null,
                null
        );
        return mWorkflowRepository.action(20, requestBody);
    }

    /**
     * Serialises one RequestWork for the action methods. Ids, forwardAccountId, opinion and the
     * before flag are copied as given. Nulls are left out of the JSON by a default Gson, so a null
     * forwardAccountId or opinion is simply absent.
     */
    private RequestBody generateBody(String instanceId,
                                     String workId,
                                     String forwardAccountId, //  "转交目标ID；转交，加签，指定人时必填"
                                     boolean beforeThisWork, // "加签时，是否前加签（默认为后加签：false）"
                                     String formData, //" 自定义动作 表单数据；提交审批时要填"
                                     String opinion, //" 自定义动作 意见；或 转交，加签，指定人时可填"
                                     WorkflowFlowNodeEntity backNodeInfo, //"退回是退回哪个节点的ID；返回时必填"
                                     WorkFlowSignature opinionExpand, // "自定义动作 意见key 值  "
                                     int actionType,
                                     String logId,
                                     List<WorkFlowSignature> selectedFiles,
                                     String backNodeId) {
        RequestWork requestWork = new RequestWork();
        requestWork.id = instanceId;
        requestWork.workId = workId;
        requestWork.forwardAccountId = forwardAccountId;
        requestWork.opinion = opinion;
        requestWork.before = beforeThisWork;
        // operationType is written only for a non-zero actionType, e.g. urge's 18; pass's 0 leaves
        // it at RequestWork's default.
        if (actionType != 0) {
            requestWork.operationType = actionType;
        }
        // A signature whose key is null or empty is not attached.
        if (opinionExpand != null && !TextUtils.isEmpty(opinionExpand.key)) {
            requestWork.mWorkFlowSignature = opinionExpand;
        }
        // Null or empty form data becomes "[]", so the field always holds a JSON array string.
        requestWork.mFormData = TextUtils.isEmpty(formData) ? "[]" : formData;
        // backNodeInfo.mId wins, then the backNodeId argument, then "". For example, vote with
        // node mId "n1" sends "n1", taskRevoke with "n2" and no node sends "n2", and other methods
        // send "".
        if ((backNodeInfo != null && !TextUtils.isEmpty(backNodeInfo.mId))) {
            requestWork.backNodeId = backNodeInfo.mId;
        } else if (!TextUtils.isEmpty(backNodeId)) {
            requestWork.backNodeId = backNodeId;
        } else {
            requestWork.backNodeId = "";
        }
        // An empty log id is not sent.
        if (!TextUtils.isEmpty(logId)) {
            requestWork.logId = logId;
        }
        Gson gson = new Gson();
        // The attachment list is serialised to a string first, so in the final JSON it appears as
        // an escaped string field, not as a nested array. A null or empty list leaves the field
        // unset.
        if (selectedFiles != null && selectedFiles.size() != 0) {
            requestWork.mSelectFiles = gson.toJson(selectedFiles);
        }
        // Serialised after every field is set, so later changes to requestWork would not reach the
        // body.
        String jsonBody = gson.toJson(requestWork);
        L.d("工作流操作json", jsonBody);
        // Sent with a JSON media type in UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
        return requestBody;
    }

    /**
     * 获取待办列表中未查看的数量
     */
    public Observable<WorkFlowUnreadCount> getWorkFlowNewToDoCount() {
        // Passed through without post-processing.
        return mWorkflowRepository.getWorkFlowNewToDoCount();
    }

    /**
     * Unlike getNewToDoListV2, the entities come back exactly as the repository emits them.
     */
    public Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(RequestBody requestBody) {
        return mWorkflowRepository.getNewToDoList(requestBody);
    }

    /**
     * doOnNext edits the emitted entities in place; the same list instance reaches subscribers.
     */
    public Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoListV2(RequestBody requestBody) {
        return mWorkflowRepository.getNewToDoListV2(requestBody)
                .doOnNext(new Action1<ArrayList<NewWorkflowDetailInfoEntity>>() {
                    @Override
                    public void call(ArrayList<NewWorkflowDetailInfoEntity> newWorkflowDetailInfoEntities) {
                        // Approvers are rebuilt for each entity and for each of its mCurrents
                        // children.
                        if (newWorkflowDetailInfoEntities != null) {
                            for (NewWorkflowDetailInfoEntity entity : newWorkflowDetailInfoEntities) {
                                handleEntityUsers(entity);
                                if (entity.mCurrents != null) {
                                    for (NewWorkflowDetailInfoEntity entity1 : entity.mCurrents) {
                                        handleEntityUsers(entity1);
                                    }
                                }
                                // An entity without children gets a one-element mCurrents holding
                                // itself, so callers can always iterate mCurrents. The entity
                                // itself was already processed above, so it is not processed a
                                // second time.
                                if (entity.mCurrents == null || entity.mCurrents.isEmpty()) {
                                    entity.mCurrents = new ArrayList<>();
                                    entity.mCurrents.add(entity);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 处理审批人列表
     */
    private void handleEntityUsers(NewWorkflowDetailInfoEntity entity) {
        // Does nothing when mCurrentWorkItems is null. Otherwise an existing approver list is
        // cleared and refilled instead of appended to, so repeated calls give the same result.
        if (entity != null && entity.mCurrentWorkItems != null) {
            if (entity.mApprovalUserList == null) {
                entity.mApprovalUserList = new ArrayList<>();
            } else {
                entity.mApprovalUserList.clear();
            }
            // One row per current work item, in the server's order, built from the item's
            // operation type and account.
            ArrayList<RowApprovalUser> rowApprovalUsers = new ArrayList<>();
            for (WorkItemEntity entityItem : entity.mCurrentWorkItems) {
                rowApprovalUsers.add(new RowApprovalUser(entityItem.mOperationType, entityItem.mWorkItemAccount, entityItem));
            }
            //标记当前人到第一位
            RowApprovalUser user = null;
            // Moves the current user's row to the front, e.g. rows A, B, C with B as the user
            // become B, A, C. If curUserId is null, equals throws, and the catch keeps the server
            // order.
            try {
                String curUserId = new GlobalEntity().getCurUserId();
                for (Iterator<RowApprovalUser> iterator = rowApprovalUsers.iterator(); iterator.hasNext(); ) {
                    RowApprovalUser rowApprovalUser = iterator.next();
                    if (rowApprovalUser.mContact != null && curUserId.equals(rowApprovalUser.mContact.contactId)) {
                        user = rowApprovalUser;
                        // Removing through the list inside the iterator loop works only because
                        // the loop breaks straight away, before next() runs again.
                        rowApprovalUsers.remove(rowApprovalUser);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only the first matching row is moved; any later rows for the same user stay in
            // place.
            if (user != null) {
                rowApprovalUsers.add(0, user);
            }
            entity.mApprovalUserList.addAll(rowApprovalUsers);
        }
    }

    /**
     * 发起任务
     */
    public Observable<Boolean> startProcess(RequestBody requestBody) {
        // Passed straight to the repository with the caller's body.
        return mWorkflowRepository.startProcess(requestBody);
    }

    /**
     * 设置已读
     */
    public Observable<Boolean> batchRead(RequestBody requestBody) {
        // Passed straight to the repository with the caller's body.
        return mWorkflowRepository.batchRead(requestBody);
    }

    /**
     * 复议
     *
     * @param mOpinion       意见
     */
    public Observable<Boolean> revote(String id, String workId, String mOpinion, List<WorkFlowSignature> selectedFiles) {
        // Sends action code 7 with opinion and attachments; the body leaves operationType unset.
        RequestBody requestBody = generateBody(
                id,
                workId,
                null,
                false,
                null,
                mOpinion,
                null,
                null,
                0,
                null,
                selectedFiles,
                null
        );
        return mWorkflowRepository.action(7, requestBody);
    }

    /**
     * 催办
     */
    public Observable<Boolean> urge(String id, String workId) {
        // Passes 18 both as actionType and as the action code, with no opinion or attachments.
        RequestBody requestBody = generateBody(
                id,
                workId,
                null,
                false,
                null,
                null,
                null,
                null,
                18,
                null,
                null,
                null
        );
        return mWorkflowRepository.action(18, requestBody);
    }

    /**
     * Passed through without post-processing.
     */
    public Observable<WorkFlowProcessOutData> getAppProcessList(String appid, String allProcessId) {
        return mWorkflowRepository.getAppProcessList(appid, allProcessId);
    }

    /**
     * Builds a StartProcessByPbcRequest from the button: btnId as trigger id, name as title, plus
     * process id, app id and one control per non-null input. It is serialised with Gson, logged
     * and sent through startProcessByPbc. button.config must be non-null.
     */
    public Observable<Boolean> startProcessByPbc(ComponentButton.ButtonListBean button, String result, String appid, CurUser curUser, ArrayList<SelectDepartment> selectedDepartmentsStore, String pushUniqueId) {
        StartProcessByPbcRequest request = new StartProcessByPbcRequest();
        request.triggerId = button.btnId;
        request.title = button.name;
        request.processId = button.processId;
        request.appId = appid;

        // controls is always a list, possibly empty, even when the config has no inputs.
        request.controls = new ArrayList<>();
        Gson gson = new Gson();
        if (button.config.inputs != null) {
            for (ComponentButtonProcessInputs inputs : button.config.inputs) {
                if (inputs != null) {
                    WorksheetTemplateControl control = new WorksheetTemplateControl();
                    control.mControlId = inputs.mControlId;
                    control.mControlName = inputs.mControlName;
                    control.mDesc = inputs.mDesc;
                    control.mDot = inputs.mDot;
                    control.mEnumDefault = inputs.mEnumDefault;
                    control.mEnumDefault2 = inputs.mEnumDefault2;
                    control.mOptions = inputs.mOptions;
                    control.mRequired = inputs.mRequired;
                    control.mSourceControlType = inputs.mSourceControlType;
                    control.mType = inputs.mType;


                    // An input with null values keeps the control's default value. Otherwise the
                    // value is every piece resolved by its cid and concatenated in order, e.g.
                    // static "No." followed by codeResult with result "123" gives "No.123".
                    if (inputs.values != null) {
                        StringBuilder builder = new StringBuilder();
                        for (ComponentButtonProcessInputValue value : inputs.values) {
                            String newValue = "";
                            // A codeResult piece is replaced by the result argument.
                            if (value.cid.equals("codeResult")) {
                                newValue = result;
                            } else if (value.cid.equals("triggerUser")) {
                                // For type 26 the user goes in as a JSON array of contactId; for
                                // other types as the plain full name.
                                if (inputs.mType == 26) {
                                    ArrayList<String> triggerUserList = new ArrayList<>();
                                    triggerUserList.add(curUser.contactId);
                                    newValue = gson.toJson(triggerUserList);
                                } else {
                                    newValue = curUser.fullName;
                                }
                            } else if (value.cid.equals("triggerTime")) {
                                // The current device time, in the pattern shown.
                                newValue = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss");
                            } else if (value.cid.equals("triggerDepartment")) {

                                // Department pieces stay "" when no departments are selected.
                                // Entries with an empty departmentId are skipped in both branches.
                                ArrayList<String> triggerDepartments = new ArrayList<>();
                                // Type 27 gets a JSON array of department ids.
                                if (inputs.mType == 27) {
                                    if (selectedDepartmentsStore != null && selectedDepartmentsStore.size() > 0) {
                                        for (SelectDepartment departmentBean : selectedDepartmentsStore) {
                                            if (!TextUtils.isEmpty(departmentBean.departmentId)) {
                                                triggerDepartments.add(departmentBean.departmentId);
                                            }
                                        }
                                        newValue = gson.toJson(triggerDepartments);
                                    }
                                } else {
                                    // Other types get a JSON array of department names.
                                    if (selectedDepartmentsStore != null && selectedDepartmentsStore.size() > 0) {
                                        for (SelectDepartment departmentBean : selectedDepartmentsStore) {
                                            if (!TextUtils.isEmpty(departmentBean.departmentId)) {
                                                triggerDepartments.add(departmentBean.departmentName);
                                            }
                                        }
                                        newValue = gson.toJson(triggerDepartments);
                                    }
                                }
                            } else {
                                // Any other cid uses the piece's staticValue.
                                newValue = value.staticValue;
                            }
                            builder.append(newValue);
                        }
                        control.value = builder.toString();
                    }
                    request.controls.add(control);
                }
            }

        }
        // Set after the controls; the request is serialised only once everything is filled in.
        request.mPushUniqueId = pushUniqueId;
        Gson gson2 = new Gson();
        String jsonString = gson2.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        L.d("执行参数:" + jsonString);
        return mWorkflowRepository.startProcessByPbc(requestBody);
    }

    /**
     * 停用
     */
    public Observable<Boolean> stopInstance(String instanceId) {
        // Sends only the instance id; no body is built here.
        return mWorkflowRepository.stopInstance(instanceId);
    }

    /**
     * 跳到当前流程
     */
    public Observable<Boolean> jumpCurrentFlow(String id, String workId) {
        // Passes 15 both as actionType and as the action code, with only the ids.
        RequestBody requestBody = generateBody(
                id,
                workId,
                null,
                false,
                null,
                null,
                null,
                null,
                15,
                null,
                null,
                null
        );
        return mWorkflowRepository.action(15, requestBody);
    }

    /**
     * The contacts' ids are joined with commas and sent as forwardAccountId with code 14 in both
     * places.
     */
    public Observable<Boolean> changeFlowNodeAccount(String id, String workId, ArrayList<Contact> contacts) {
        // For example ids a, b and c give "a,b,c". A null or empty list gives "", which is sent as
        // an empty string rather than left out.
        StringBuilder strContactIds = new StringBuilder();
        if (contacts != null) {
            for (Contact contact : contacts) {
                int index = contacts.indexOf(contact);
                strContactIds.append(contact.contactId);
                if (index < contacts.size() - 1) {
                    strContactIds.append(",");
                }
            }
        }
        RequestBody requestBody = generateBody(
                id,
                workId,
                strContactIds.toString(),
                false,
                null,
                null,
                null,
                null,
                14,
                null,
                null,
                null
        );
        return mWorkflowRepository.action(14, requestBody);
    }


    /**
     * 保存
     */
    public Observable<Boolean> stageSave(String id, String workId, String formData, String opinionText, String logId) {
        // Sends code 13 in both places, with form data, opinion and log id.
        RequestBody requestBody = generateBody(
                id,
                workId,
                null,
                false,
                formData,
                opinionText,
                null,
                null,
                13,
                logId,
                null,
                null
        );
        return mWorkflowRepository.action(13, requestBody);
    }

    /**
     * 批量操作
     */
    public Observable<Boolean> batch(RequestBody requestBody) {
        // Passed straight to the repository with the caller's body.
        return mWorkflowRepository.batch(requestBody);
    }

    public Observable<List<WorkFlowToDoFilterAppProcess>> getToDoListFilter(RequestBody requestBody) {
        return mWorkflowRepository.getToDoListFilter(requestBody);
    }

    /**
     * 任务撤销
     */
    public Observable<Boolean> taskRevoke(String id, String workId, String mOpinion, String backNodeId, List<WorkFlowSignature> selectedFiles) {
        // Sends action code 19 with operationType unset. No node entity is given, so the
        // backNodeId string reaches the body through generateBody's second choice.
        RequestBody requestBody = generateBody(
                id,
                workId,
                null,
                false,
                null,
                mOpinion,
                null,
                null,
                0,
                null,
                selectedFiles,
                backNodeId
        );
        return mWorkflowRepository.action(19, requestBody);
    }
}
