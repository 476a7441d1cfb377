/*
 * Loads the member ids held under one role of an entity and passes each emitted WorkSheetMember,
 * together with the role it was requested for, to the view's renderMembers. Adding, removing and
 * role changes come from WorksheetRoleBasePresenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetAdminsPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetAdminsView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class WorkSheetAdminsPresenter<T extends IWorkSheetAdminsView> extends WorksheetRoleBasePresenter<T>
        implements IWorkSheetAdminsPresenter {

    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetAdminsPresenter(WorksheetViewData worksheetViewData) {
        super(worksheetViewData);
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getUserIds(String entityId, SummaryRole summaryRole) {
        // Passes the fixed values 3, 10000 and 1 with the role's roleId;
        // WorkSheetNoticeMemberPresenter makes the same request but does not hand the role back to
        // renderMembers.
        mWorkSheetViewData.getPageUserIds(entityId, 3, summaryRole.roleId, 10000, 1)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetMember>() {
                    @Override
                    public void onNext(WorkSheetMember workSheetMember) {
                        mView.renderMembers(summaryRole, workSheetMember);
                    }
                });
    }
}
