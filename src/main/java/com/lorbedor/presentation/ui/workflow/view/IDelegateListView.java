/*
 * View contract for a paged delegation list: the presenter either replaces the list or appends a
 * page, and each call says whether more pages remain.
 */
package com.lorbedor.presentation.ui.workflow.view;

import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.List;

public interface IDelegateListView extends IBaseView {

    void loadMoreDelegation(List<DelegationListEntity> delegations, boolean canLoadMore);

    void putDelegationList(List<DelegationListEntity> delegations, boolean canLoadMore);

    void updateDelegation();
}
