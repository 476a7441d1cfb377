/*
 * Loads and saves the permission set of one role in a project. getMemberPermission chains two
 * view-data requests. It fetches the entity's summary roles and picks the first one with roleType
 * 3. It hands that role to the view, then requests that role's permission ids and passes them to
 * the view. editRolePermission sends a role's chosen permission ids back as one comma-separated
 * string and reports the boolean result. Both requests show a loading dialog, route errors to the
 * view and are bound to the presenter's destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.worksheet.PermissionType;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetMemberPermissionPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetMemberPermissionView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class WorksheetMemberPermissionPresenter<T extends IWorksheetMemberPermissionView> extends BasePresenter<T> implements IWorksheetMemberPermissionPresenter {

    /**
     * Source of every request this presenter makes; it is set in the constructor.
     */
    private WorksheetViewData mViewData;

    public WorksheetMemberPermissionPresenter(WorksheetViewData mWorksheetViewData) {
        mViewData = mWorksheetViewData;
    }

    @Override
    public void getMemberPermission(String projectId) {
        mViewData.getEntitySummaryRole(3, projectId)
                .flatMap(summaryRoles -> {
                    // If no role has roleType 3, these keep their initial values and are passed
                    // unchanged to getRolePermissions.
                    String roleId = "", entityId = "";
                    int entityType = 0;
                    for (SummaryRole role : summaryRoles) {
                        //只获取普通成员权限
                        if (role.roleType == 3) {
                            roleId = role.roleId;
                            entityType = role.entityType;
                            entityId = role.entityId;
                            // Default permissions are added before the role reaches the view, and
                            // break stops at the first matching role.
                            role.addDefaultPermission();
                            mView.loadSummaryRole(role);
                            break;
                        }
                    }
                    // This runs after the loop, so the second request uses the matched role's ids.
                    return mViewData.getRolePermissions(roleId, entityId, entityType);
                }).compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    @Override
                    public void onNext(ArrayList<Integer> permissions) {
                        mView.loadRolePermissions(permissions);
                    }
                });
    }

    @Override
    public void editRolePermission(String projectId, SummaryRole summaryRole) {
        StringBuilder purviews = new StringBuilder();
        for (PermissionType permissionType : summaryRole.permissionTypes) {
            // 这三个权限 id 不提交
            if (permissionType.typePermissionId != 302102 && permissionType.typePermissionId != 303102
                    && permissionType.typePermissionId != 304102) {
                // Every kept id is followed by a comma, which is trimmed below: for ids 101,
                // 302102 and 205 the builder holds "101,205," and "101,205" is sent.
                purviews.append(permissionType.typePermissionId).append(",");
            }
        }
        // An empty builder sends an empty string instead of calling substring with an end index of
        // -1.
        mViewData.editRolePermission(summaryRole.roleId, "普通成员", projectId,
                        purviews.length() > 0 ? purviews.substring(0, purviews.length() - 1) : "")
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        mView.showActionResult(success);
                    }
                });
    }
}
