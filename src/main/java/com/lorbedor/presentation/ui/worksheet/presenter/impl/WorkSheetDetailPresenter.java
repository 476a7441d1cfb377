/*
 * Presenter for a worksheet's detail screen: it loads the sheet's detail, then sends single edits
 * through WorksheetViewData and passes each result back to the view. The edits cover the button
 * name, a row's entity name, the description, the charge account and the sheet name.
 * getWorkSheetDetail keeps the sheet id and the loaded detail in fields, and canChangeCharger and
 * editCharger read them, so a successful load must come before either. Summary roles and the
 * members of one role are fetched on separate calls, and every request is composed with
 * bindToDestroyEvent().
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.Subscriber;

public class WorkSheetDetailPresenter<T extends IWorkSheetDetailView> extends BasePresenter<T> implements IWorkSheetDetailPresenter {

    /**
     * Source for every request in this presenter, supplied through the constructor.
     */
    private final WorksheetViewData mWorkSheetViewData;

    /**
     * Detail from the last load whose result code was 1; it stays null until then, which is why
     * canChangeCharger checks it for null.
     */
    private WorkSheetDetail mWorkSheetDetail;

    /**
     * Set by getWorkSheetDetail before the request runs; editCharger sends this id instead of
     * taking one as a parameter.
     */
    private String mWorkSheetId;

    public WorkSheetDetailPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetDetail(String worksheetId) {
        mWorkSheetId = worksheetId;
        mWorkSheetViewData.getOldWorkSheetDetailInfo(worksheetId, false,
                LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent()).subscribe(new SimpleSubscriber<WorkSheetDetail>() {
            @Override
            public void onNext(WorkSheetDetail workSheetDetail) {
                // Any result code other than 1 opens the row error screen with that code, the
                // sheet id and the entity name, then closes this view. mWorkSheetDetail is not
                // replaced and nothing is rendered.
                if (workSheetDetail.mResultCode != 1) {
                    Bundler.workSheetRowErrorActivity(workSheetDetail.mResultCode)
                            .mWorksheetId(mWorkSheetId)
                            .mEntityName(workSheetDetail.mEntityname)
                            .start(mView.context());
                    mView.finishView();
                    return;
                }
                // Stored before rendering so that canChangeCharger answers from this detail as
                // soon as the view shows it.
                mWorkSheetDetail = workSheetDetail;
                mView.renderWorkSheetDetail(workSheetDetail);
            }
        });
    }

    @Override
    public void editBtnName(String workSheetId, final String btnName) {
        mWorkSheetViewData.editWorkSheetBtnName(workSheetId, btnName)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // On failure the view still gets one result, false, together with the name that
                // was tried, so it can undo its pending state.
                mView.editBtnResult(false, btnName);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                mView.editBtnResult(aBoolean, btnName);
            }
        });
    }

    @Override
    public void updateEntityName(String worksheetId, final String entityName, String entityId) {
        mWorkSheetViewData.updateEntityName(worksheetId, entityName, entityId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The rename event is posted only when the server answers true, so
                        // listeners never get a name the server rejected.
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventUpdateRowName(entityName));
                        }
                        mView.updateRowNameResult(aBoolean, entityName);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // SimpleSubscriber's own error handling runs first, then the view is told
                        // the rename failed.
                        super.onError(e);
                        mView.updateRowNameResult(false, entityName);
                    }
                });
    }

    @Override
    public void editDesc(String workSheetId, final String msg) {
        // Uses RxUtil.common, not the dialog variant. A thrown error and a false reply both reach
        // renderDescResult as false.
        mWorkSheetViewData.editWorkSheetDec(workSheetId, msg).compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                mView.renderDescResult(false, msg);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                mView.renderDescResult(aBoolean, msg);
            }
        });
    }

    @Override
    public boolean canChangeCharger() {
        // True only when a detail is loaded, it has a charge account, and that account's contactId
        // equals the current user's account id. Before the first successful load it is false.
        return mWorkSheetDetail != null && mWorkSheetDetail.mChargeAccount != null && getCurUserAccountId().equals(mWorkSheetDetail.mChargeAccount.contactId);
    }

    @Override
    public void editCharger(final Contact contact) {
        mWorkSheetViewData.editWorksheetChargeAccount(mWorkSheetId, contact.contactId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.renderChargerResult(false);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // The local charge account changes only when the server confirms. Afterwards
                    // canChangeCharger compares against the new contact, so it turns false unless
                    // that contact is the current user.
                    mWorkSheetDetail.mChargeAccount = contact;
                }
                mView.renderChargerResult(aBoolean);
            }
        });
    }

    @Override
    public void getEntitySummaryRole(String entityId) {
        // The literal 3 is the same first argument passed to getPageUserIds below.
        mWorkSheetViewData.getEntitySummaryRole(3, entityId).compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent()).subscribe(new SimpleSubscriber<ArrayList<SummaryRole>>() {
            @Override
            public void onNext(ArrayList<SummaryRole> roles) {
                mView.renderSummaryRole(roles);
            }
        });
    }

    @Override
    public void getUserIds(String entityId, final SummaryRole role) {
        // Asks for page 1 with a size of 10000, so one request brings back the role's members.
        // Errors are dropped, and the view gets no callback on failure.
        mWorkSheetViewData.getPageUserIds(entityId, 3, role.roleId, 10000, 1).compose(RxUtil.common(mView))
                .compose(this.bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetMember>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(WorkSheetMember workSheetMember) {
                mView.renderMembers(role, workSheetMember);
            }
        });
    }

    @Override
    public void updateWorkSheetName(String workSheetId, final String name) {
        mWorkSheetViewData.updateWorkSheetName(workSheetId, name)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Only a true reply reaches the view; a false reply gives no callback, and
                        // errors go only to SimpleSubscriber.
                        if (aBoolean) {
                            mView.updateNameSuccess(name);
                        }
                    }
                });
    }

}
