/*
 * Source-retained annotation holding sparse int codes for batch workflow operations, so values
 * such as 8 and 11 have no name.
 */
package com.lorbedor.data.model.net.workflow.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorkFlowBatchOperationType {
    int REVOKE = 3;
    int PASS = 4;
    int REFUSE = 5;
    int REVIEW = 6;
    int ADD_SIGN = 7;
    int SUBMIT = 9;
    int TRANSFER = 10;
    int PRINT = 12;
}
