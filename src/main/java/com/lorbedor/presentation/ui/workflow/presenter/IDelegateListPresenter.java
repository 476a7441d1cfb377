/*
 * Declares the delegation list contract: first load, refresh, paging, and changing one entry's
 * status.
 */
package com.lorbedor.presentation.ui.workflow.presenter;

import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * 待办委托列表
 */

public interface IDelegateListPresenter extends IPresenter {
    void getDelegationList();
    void refreshDelegationList();
    void loadMoreDelegationList();
    /**
     * status is sent in place of the entry's own status.
     */
    void editDelegation(DelegationListEntity entity, int status);
}
