/*
 * Backs a worksheet settings screen. Each public method starts one request through
 * WorksheetViewData, APKViewData or CompanyViewData and turns its result into view callbacks.
 * Requests are independent and share no state beyond the three injected data sources and the view.
 * Edit and copy report success only when the server returns true, while delete reports success on
 * any emitted value. Copy success is also posted as EventCopyWorksheetSuccess on the event bus.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyWorksheetSuccess;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSettingPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSettingView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;

public class WorkSheetSettingPresenter<T extends IWorkSheetSettingView> extends BasePresenter<T> implements IWorkSheetSettingPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public WorkSheetSettingPresenter(WorksheetViewData workSheetViewData, APKViewData apkViewData, CompanyViewData companyViewData) {
        this.mWorkSheetViewData = workSheetViewData;
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void getIconList(String projectId) {
        // Icon data for the project is handed to the view unchanged.
        mApkViewData.getNewAppIconInfo(projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<ProjectAppIcon>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                L.d("");
            }

            @Override
            public void onNext(ProjectAppIcon projectAppIcon) {
                mView.renderIconList(projectAppIcon);
            }
        });
    }

    @Override
    public void deleteWorksheet(String projectId, String workSheetId, String appId) {
        // Unlike the other requests, this chain composes applyAsySchedulers, error and
        // loadingCancelDialog separately instead of one combined RxUtil helper.
        mWorkSheetViewData.removeWorkSheetForApp(projectId, workSheetId, appId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Success is shown for any emitted value, true or false.
                        mView.showDeleteWorksheetSuccess();
                    }
                });
    }

    @Override
    public void editWorkSheetInfo(String projectId, AppWorkSheet workSheet, String name, String iconUrl, String iconColor, String appId) {
        // Only the file-name part of iconUrl is sent, taken by FileUtil.getUrlFileName.
        mWorkSheetViewData.editWorkSheetInfoForApp(projectId, appId, workSheet.workSheetId, name, FileUtil.getUrlFileName(iconUrl), iconColor)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    mView.editInfoSuccess();
                } else {
                    mView.editFailed();
                }
            }
        });
    }

    @Override
    public void copyWorkSheet(String worksheetId, String copyName, String cover, String desc, boolean isCopyRecord, boolean isCopyItem, boolean isCopyReport, String targetSectionId, String appId, String sourceSectionId) {
        mWorkSheetViewData.copyWorkSheet(worksheetId, copyName, cover, desc, isCopyRecord, isCopyItem, isCopyReport, targetSectionId, appId, sourceSectionId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only APIException errors with code 300010 or 9998 reach the view, both through
                // showCopyErrorDialog with that code; all other failures are ignored here.
                if (e instanceof APIException) {
                    APIException apiException = (APIException) e;
                    if (apiException.errorCode == 300010) {
                        mView.showCopyErrorDialog(apiException.errorCode);
                    }
                    else if(apiException.errorCode == 9998){
                        mView.showCopyErrorDialog(apiException.errorCode);
                    }
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false result produces no toast and no event.
                if (aBoolean) {
                    Toastor.showToast(mView.context(), ResUtil.getStringRes(R.string.copy_success));
                    // The event carries the appId passed to this method.
                    MDEventBus.getBus().post(new EventCopyWorksheetSuccess(appId));
                }
            }
        });
    }

    @Override
    public void getTemplateIntoEdit(String worksheetId) {
        mWorkSheetViewData.getWorksheetTemplateFiled(worksheetId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorksheetTemplateEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorksheetTemplateEntity entity) {
                // A null entity is ignored. Otherwise the controls are sorted by their own
                // Comparable ordering before the edit screen opens, and a null or empty control
                // list is passed on unsorted.
                if (entity != null) {
                    if (entity.mControls != null && entity.mControls.size() > 0) {
                        Collections.sort(entity.mControls);
                    }
                    mView.intoEditFiledActivity(entity);
                }
            }
        });
    }

    @Override
    public void getCompanyByIdAndShowDialog(String projectId) {
        // All companies are fetched and filtered locally rather than requested by id.
        mCompanyViewData.getCompanies()
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<List<Company>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Company> companies) {
                for (Company company : companies) {
                    // The dialog opens once for each company whose id equals projectId, so no
                    // match means no dialog.
                    if (company.companyId.equals(projectId)) {
                        mView.showWorkSheetNumDialog(company);
                    }
                }
            }
        });
    }
}
