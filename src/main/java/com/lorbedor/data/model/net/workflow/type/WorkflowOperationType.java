/*
 * Source-retained annotation of int operation codes, where NONE is -1 and so stays distinct from
 * CANCEL at 0 and from every other code.
 */
package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorkflowOperationType {
    int NONE = -1;
    int SUBMIT_OR_PASS = 1;
    int ADD_TAG = 2;
    int CANCEL = 0;
    /**
     * 委托
     */
    int COMMISSION = 3;
    int RETURN_OR_REFUSE = 4;
    int CC = 5;
    /**
     * 审批撤销 自定义业务类型
     */
    int REVOKED = 9999;
}
