/*
 * Source-retained annotation naming int codes for workflow action kinds; callers compare plain
 * ints against these constants, and the numbering has gaps, so values such as 6, 7 and 11 have no
 * name here.
 */
package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorkflowActionType {
    int SUBMIT = 1;
    int TRANSFER = 2;
    int VIEW = 3;
    int PASS = 4;
    int VETO = 5;
    int REVIEW = 8;
    int USER_Removed = 10;
    int ADD_APPROVAL_USER = 9;
    // 审批人撤销
    int APPROVER_REVOKE = 13;
    // 撤销后重新发起审批
    int REPLAY_APPROVAL_AFTER_REVOKE = 19;
    int ADD_TAG_BEFORE_SIGNING = 16;
    int ADD_TAG_AFTER_SIGNING = 17;
    // 修改了申请内容
    int MODIFY_THE_APPLICATION_CONTENT = 18;
    int NO_APPROVAL_REQUIRED = 22;
}
