/*
 * Holds the role-management actions shared by the worksheet member presenters: adding contacts to
 * a role, removing them, making one the charge account and switching a user's role status. Each
 * public action wraps a WorksheetViewData call in the shared Rx compositions, subscribes, and
 * reports success through a callback on the view. Removal goes through getUserOwnRowCount first: a
 * user who owns rows gets a dialog offering to hand those rows to someone else, otherwise the role
 * is removed at once. setEntityName needs to be called before a dialog is shown for its text to
 * carry the entity name.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl.role;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRoleBasePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRoleView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class WorksheetRoleBasePresenter<T extends IWorksheetRoleView> extends BasePresenter<T>
        implements IWorksheetRoleBasePresenter {

    /**
     * Public and hidden by same-named fields in the subclasses, which all hold the instance passed
     * to this constructor.
     */
    public WorksheetViewData mWorkSheetViewData;
    /**
     * Null until setEntityName is called; read only for the dialog text in showTransferDialog.
     */
    private String mEntityName;


    public WorksheetRoleBasePresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getUserOwnRowCount(String entityId, Contact contact, SummaryRole summaryRole){
        // Example: a count of 3 opens showTransferDialog with 3 in the message, while 0 or any
        // non-positive count removes the user at once.
        getUserOwnRowCount(entityId, contact.contactId).subscribe(new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer integer) {
                if(integer > 0){
                    showTransferDialog(entityId, summaryRole, integer, contact);
                } else {
                    removeUser(entityId, contact, summaryRole);
                }
            }
        });
    }

    /**
     * Returns the row count request with the shared compositions applied but not subscribed;
     * callers subscribe and decide what a positive count means.
     */
    public Observable<Integer> getUserOwnRowCount(String entityId, String accountId) {
        return mWorkSheetViewData.getOwnRowCount(entityId,accountId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView));
    }

    private void showTransferDialog(String entityId, SummaryRole summaryRole, int integer, final Contact contact) {
        // Branches on whether the contact is the signed-in account: the self case uses the exit
        // wording with the entity name twice, the other case asks whether to reassign the named
        // contact's rows.
        if (contact.contactId.equals(getCurUserAccountId())) {
            new DialogBuilder(mView.context())
                    .title(mView.res().getString(R.string.exit_worksheet_confirm))
                    .content(mView.res().getString(R.string.exit_worksheet_confirm_tips, integer, mEntityName, mEntityName))
                    .positiveText(R.string.associate)
                    .negativeText(R.string.exit_directly)
                    .positiveColor(mView.res().getColor(com.lorbedor.R.color.blue_lorbedor))
                    .negativeColor(mView.res().getColor(com.lorbedor.R.color.blue_lorbedor))
                    .cancelable(true)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // In the self case the picker is started for getCurUser() with
                            // WorkSheetRecordHistoryListActivity as the target class, rather than
                            // the contact and the view's class used in the else branch.
                            Bundler.selectWorkSheetRowOwnerActivity(getCurUser(), entityId,null,
                                    true, WorkSheetRecordHistoryListActivity.class, "", "")
                                    .mWaitRemoveContact(getCurUser())
                                    .start(mView.context());
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Declining the transfer removes the role immediately through
                            // removeUser(entityId, contact, summaryRole), which reports
                            // removeSuccess.
                            removeUser(entityId, contact, summaryRole);
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            new DialogBuilder(mView.context())
                    .title(mView.res().getString(R.string.ask_associate_row_owner, contact.fullName, mEntityName))
                    .content(mView.res().getString(R.string.ask_associate_row_owner_tips, integer))
                    .positiveText(R.string.associate)
                    .negativeText(R.string.remove_directly)
                    .positiveColor(mView.res().getColor(com.lorbedor.R.color.blue_lorbedor))
                    .negativeColor(mView.res().getColor(com.lorbedor.R.color.blue_lorbedor))
                    .cancelable(true)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Confirming does not remove anything; it only starts the picker with
                            // the contact set as mWaitRemoveContact.
                            Bundler.selectWorkSheetRowOwnerActivity(contact, entityId,null,
                                    true, mView.getClass(), "", "")
                                    .mWaitRemoveContact(contact)
                                    .start(mView.context());
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            removeUser(entityId, contact, summaryRole);
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void removeUser(String entityId, final Contact contact, SummaryRole summaryRole) {
        // Delegates to the Observable overload; removeSuccess is called only when the emitted
        // result is true.
        removeUser(entityId, contact.contactId, summaryRole.roleId)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            mView.removeSuccess(contact);
                        }
                    }
                });
    }

    @Override
    public void addUsers(String entityId, SummaryRole member, final List<Contact> selectedContactList) {
        // Collects the selected contacts' ids in list order for a single batch request;
        // showAddSuccess receives the original contact list, not the ids.
        List<String> contactIds = new ArrayList<>();
        for (Contact contact : selectedContactList) {
            contactIds.add(contact.contactId);
        }
        // comma-separated ids without brackets or spaces
        String selectListStr = contactIds.toString().replace("[", "").replace("]", "").replace(" ", "");
        addUserToEntityRoleBatch(entityId, member.roleId, selectListStr)
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            mView.showAddSuccess(selectedContactList);
                        }
                    }
                });
    }

    @Override
    public void changeToCharger(String entityId, final Contact contact) {
        // Makes the contact the worksheet's charge account; changeToChargerSuccess runs only on a
        // true result.
        mWorkSheetViewData.editWorksheetChargeAccount(entityId, contact.contactId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeToChargerSuccess(contact);
                        }
                    }
                });
    }

    @Override
    public void editUserRoleStatus(final int event, String entityId, SummaryRole summaryRole, final Contact contact) {
        mWorkSheetViewData.editUserRoleStatus(entityId, contact.contactId, summaryRole.roleId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // event only selects the success callback: 1 calls
                            // changeToAdminSuccess, 2 changeToNormalSuccess, 3
                            // changeToNoticeSuccess, and any other value sends the same request
                            // but calls nothing. The request itself uses only the entity, contact
                            // and target role ids.
                            switch (event) {
                                case 1:
                                    mView.changeToAdminSuccess(contact);
                                    break;
                                case 2:
                                    mView.changeToNormalSuccess(contact);
                                    break;
                                case 3:
                                    mView.changeToNoticeSuccess(contact);
                                    break;
                            }
                        }
                    }
                });
    }

    public Observable<Boolean> addUserToEntityRoleBatch(String entityId, String roleId, String contactIds) {
        // roleId comes before entityId in this call, and the fixed values 3, 1 and 0 surround the
        // comma-separated contactIds. Returned unsubscribed so each caller picks its own success
        // callback.
        return mWorkSheetViewData.addUserToEntityRoleBatch(roleId, entityId, 3, 1, contactIds, 0)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent());
    }

    public Observable<Boolean> removeUser(String entityId, String contactId, String roleId) {
        // Reorders the arguments to entityId, roleId, contactId for the data layer; returned
        // unsubscribed for the void removeUser and WorkSheetMembersPresenter.exitWorksheet.
        return mWorkSheetViewData.removeUserRoleFromEntity(entityId, roleId, contactId)
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent());
    }

    @Override
    public void setEntityName(String entityName) {
        mEntityName = entityName;
    }
}
