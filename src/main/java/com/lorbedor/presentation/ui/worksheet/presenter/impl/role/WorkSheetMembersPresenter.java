/*
 * Drives a worksheet's member screen: it pages member details for one role, works out which
 * permissions the current role grants, approves or refuses join requests, and runs the exit flow.
 * Each action builds an Rx chain from WorksheetViewData or from the base class helpers
 * addUserToEntityRoleBatch, getUserOwnRowCount and removeUser, subscribes once and reports back
 * through a callback on mView. Exiting first asks how many rows the contact owns, and only then
 * chooses between direct removal and a dialog offering a row-owner transfer.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetMembersPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetMembersView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class WorkSheetMembersPresenter<T extends IWorkSheetMembersView> extends WorksheetRoleBasePresenter<T>
        implements IWorkSheetMembersPresenter {

    /**
     * Hides the base class's public mWorkSheetViewData, but the constructor stores the same
     * instance in both.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private final TaskViewData mTaskViewData;

    public WorkSheetMembersPresenter(WorksheetViewData worksheetViewData, TaskViewData taskViewData) {
        super(worksheetViewData);
        mWorkSheetViewData = worksheetViewData;
        mTaskViewData = taskViewData;
    }

    @Override
    public void getPageUserDetailNormal(String entityId, SummaryRole summaryRole, int page) {
        // Only page varies between calls; the 3, roleId, 1000, 1, 0 and null are fixed. Each page
        // arrives as one list and goes to renderAllApprovalMembers as received.
        mWorkSheetViewData.getPageUserDetail(3, entityId, summaryRole.roleId, 1000, 1, page,
                0, null)
                .compose(RxUtil.<ArrayList<Contact>>applyAsySchedulers())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                    @Override
                    public void onNext(ArrayList<Contact> contactList) {
                        mView.renderAllApprovalMembers(contactList);
                    }
                });
    }

    @Override
    public void getPermission(String entityId) {

        // Two requests run in sequence: the entity's summary roles are fetched, then flatMap picks
        // a role and returns the permission request for it, so the subscriber sees only the
        // permission codes.
        mWorkSheetViewData.getEntitySummaryRole(3, entityId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        // This local entityId hides the method parameter, so the permission
                        // request uses the entityId stored on the matched role, not the argument.
                        String entityId = "";
                        int entityType = 0;
                        // permissions come from the first role of type 3, or empty ids if there is none
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.roleType == 3) {
                                roleId = summaryRole.roleId;
                                entityId = summaryRole.entityId;
                                entityType = summaryRole.entityType;
                                // The role gets its default permissions and is handed to
                                // loadSummaryRole before the permission request starts, so the
                                // view has the role before loadRolePermissions runs.
                                summaryRole.addDefaultPermission();
                                mView.loadSummaryRole(summaryRole);
                                // Only the first match is used; a second type-3 role is never
                                // shown.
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

    @Override
    public void agreeMemberToNormal(String entityId, SummaryRole summaryRole, final Contact contact) {
        // Both agree methods send the same single-contact batch add to the role and differ only in
        // which success callback they call; the callback runs for each emitted value, whatever its
        // Boolean.
        addUserToEntityRoleBatch(entityId, summaryRole.roleId, contact.contactId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        mView.agreeMemberSuceess(contact);
                    }
                });
    }

    @Override
    public void agreeMemberToAdmin(String entityId, SummaryRole summaryRole, final Contact contact) {
        addUserToEntityRoleBatch(entityId, summaryRole.roleId, contact.contactId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        mView.agreeMemberAdminSuceess(contact);
                    }
                });
    }

    @Override
    public void refuseJoinWorksheet(String entityId, final Contact contact) {
        // The view is told the refusal succeeded with a literal true for each emitted value, along
        // with the refused contact.
        mWorkSheetViewData.refuseJoinWorksheet(entityId, contact.contactId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.refuseJoinWorksheetResult(true, contact);
                    }
                });
    }

    @Override
    public void exitWorksheet(String entityId, Contact contact, SummaryRole summaryRole) {
        // A count of 0 or less goes straight to removal through the overload below; a positive
        // count, say 4, opens the transfer dialog with 4 in its text. The base class's
        // getUserOwnRowCount(entityId, contact, summaryRole) makes the same split.
        getUserOwnRowCount(entityId, contact.contactId).subscribe(new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if(integer <= 0){
                    exitWorksheet(entityId,contact.contactId,summaryRole.roleId);
                } else {
                    showExitTransferDialog(entityId, contact, summaryRole, integer);
                }
            }
        });
    }

    /**
     * Unlike the base class's showTransferDialog, this version always uses the exit wording,
     * passes empty strings for the two extra format arguments, and on confirm starts the row-owner
     * picker for the given contact with mView's class.
     */
    private void showExitTransferDialog(String entityId, Contact contact, SummaryRole summaryRole, Integer integer) {
        new DialogBuilder(mView.context())
                .title(getString(R.string.exit_worksheet_confirm))
                .content(mView.res().getString(R.string.exit_worksheet_confirm_tips, integer, "", ""))
                .positiveText(R.string.associate)
                .negativeText(R.string.exit_directly)
                .positiveColor(mView.res().getColor(com.lorbedor.R.color.blue_lorbedor))
                .negativeColor(mView.res().getColor(com.lorbedor.R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Confirming does not remove the contact here; it only opens the picker
                        // with the contact passed as mWaitRemoveContact.
                        Bundler.selectWorkSheetRowOwnerActivity(contact, entityId,"",
                                true, mView.getClass(), "", "")
                                .mWaitRemoveContact(contact)
                                .start(mView.context());
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Skipping the transfer removes the role at once through
                        // exitWorksheet(entityId, contactId, roleId).
                        exitWorksheet(entityId,contact.contactId,summaryRole.roleId);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Removes the contact's role through the base removeUser Observable and calls
     * exitWorksheetSuccess only when the result is true; false produces no view call.
     */
    public void exitWorksheet(String entityId, String contactId, String roleId){
        removeUser(entityId, contactId,roleId).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean s) {
                if (s) {
                    mView.exitWorksheetSuccess();
                }
            }
        });
    }
}
