/*
 * Loads the members of one role and resolves the current role's permissions for the notice-member
 * screen. getUserIds hands each WorkSheetMember to renderMembers without the role; getPermission
 * fetches the entity's summary roles, picks the first of type 3, shows it, then fetches and
 * reports its permission codes. Adding, removing and role changes come from
 * WorksheetRoleBasePresenter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetNoticeMemberPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetNoticeMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetNoticeMemberPresenter<T extends IWorkSheetNoticeMemberView> extends WorksheetRoleBasePresenter<T>
        implements IWorkSheetNoticeMemberPresenter {

    /**
     * Unlike in the other subclasses this hiding field is not final, but it is set once, to the
     * same instance given to super.
     */
    private WorksheetViewData mWorkSheetViewData;

    public WorkSheetNoticeMemberPresenter(WorksheetViewData worksheetViewData) {
        super(worksheetViewData);
        mWorkSheetViewData = worksheetViewData;
    }

    @Override
    public void getUserIds(String entityId, SummaryRole summaryRole) {
        // Same request and fixed values as WorkSheetAdminsPresenter.getUserIds; renderMembers here
        // receives only the member data.
        mWorkSheetViewData.getPageUserIds(entityId, 3, summaryRole.roleId, 10000, 1)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetMember>() {
                    @Override
                    public void onNext(WorkSheetMember workSheetMember) {
                        mView.renderMembers(workSheetMember);
                    }
                });
    }

    @Override
    public void getPermission(String entityId) {

        // Same two-step chain as WorkSheetMembersPresenter.getPermission: the roles request is
        // flatMapped into a permission request, and only the permission codes reach the
        // subscriber.
        mWorkSheetViewData.getEntitySummaryRole(3, entityId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        // Hides the parameter entityId; the permission request uses the matched
                        // role's entityId.
                        String entityId = "";
                        int entityType = 0;
                        // permissions come from the first role of type 3, or empty ids if there is none
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.roleType == 3) {
                                roleId = summaryRole.roleId;
                                entityId = summaryRole.entityId;
                                entityType = summaryRole.entityType;
                                // The role is given default permissions and shown before the
                                // permission request is made; break keeps the first type-3 role
                                // only.
                                summaryRole.addDefaultPermission();
                                mView.loadSummaryRole(summaryRole);
                                break;
                            }
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, entityType);
                    }
                })
                .compose(RxUtil.<ArrayList<Integer>>applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> permissionCodes) {
                        mView.loadRolePermissions(permissionCodes);
                    }
                });
    }
}
