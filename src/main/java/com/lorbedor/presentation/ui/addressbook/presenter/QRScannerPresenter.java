/*
 * Acts on the text of a scanned QR code in several ways: resolving an invitation code, loading a
 * company's settings, following a worksheet share link, searching a worksheet with a button's scan
 * value, or starting a workflow with that value. Each method builds an Rx chain on an injected
 * view-data object and reports back through IQRScannerView callbacks. The search path zips the
 * worksheet detail with a saved filter and stores the matching view, detail, worksheet id and
 * template in fields. Its subscriber then either opens a single record or opens the search screen.
 * The workflow path can look up the user's departments first, then calls startProcessByPbcApi.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAndFilter;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.addressbook.QRCodeScannerActivity;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IQRScannerPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IQRScannerView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class QRScannerPresenter<T extends IQRScannerView> extends BasePresenter<T> implements IQRScannerPresenter {

    /**
     * These four fields are written inside the search chain's flatMap and read by its onNext. They
     * describe the worksheet of the most recent search, and each new search overwrites them.
     */
    private WorkSheetDetailAndFilter mDetailFilter;
    private String worksheetId;
    private WorksheetTemplateEntity templateEntity;
    private WorkSheetView workSheetView;
    private InvitationViewData mInvitationViewData;
    private final CompanyViewData mCompanyViewData;
    private WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;

    public QRScannerPresenter(InvitationViewData mInvitationViewData
            , CompanyViewData mCompanyViewData
            , WorksheetViewData mWorkSheetViewData
            , WorkflowViewData mWorkFlowViewData) {
        this.mInvitationViewData = mInvitationViewData;
        this.mCompanyViewData = mCompanyViewData;
        this.mWorkSheetViewData = mWorkSheetViewData;
        this.mWorkFlowViewData = mWorkFlowViewData;
    }

    /**
     * Both outcomes reach handleScanResult with the raw text; a failed lookup passes null as the
     * entity instead of a parsed invitation.
     */
    @Override
    public void getQrCodeEntity(final String text) {
        mInvitationViewData.getQrCodeEntity(text).compose(RxUtil.<InvitationQrcodeEntity>applyAsySchedulers())
                .compose(RxUtil.<InvitationQrcodeEntity>loadingView(mView)).subscribe(new Observer<InvitationQrcodeEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.handleScanResult(text, null);
            }

            @Override
            public void onNext(InvitationQrcodeEntity invitationQrcodeEntity) {
                mView.handleScanResult(text, invitationQrcodeEntity);
            }
        });
    }

    /**
     * Looks up the company by its code and renders the returned setting together with the original
     * company object; onError is empty, so a failed lookup produces no render call.
     */
    @Override
    public void getCompanySetting(final Company company) {
        mCompanyViewData.getCompanyByCode(company.companyCode).compose(RxUtil.<CompanySetting>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<CompanySetting>() {
            @Override
            public void onNext(CompanySetting companySetting) {
                mView.renderCompanySetting(companySetting, company);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * A null result closes the screen, and a result with a non-empty row id opens that row's
     * detail. Any other result leaves the screen as it is.
     */
    @Override
    public void getShareInfoByShareId(String shareId) {
        mWorkSheetViewData.getShareInfoByShareId(shareId).compose(RxUtil.<WorkSheetShareIds>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetShareIds>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(WorkSheetShareIds workSheetShareIds) {
                if (workSheetShareIds == null) {
                    mView.finishView();
                    return;
                }

                if (!TextUtils.isEmpty(workSheetShareIds.rowId)) {
                    mView.jumpToRowDetailActivity(workSheetShareIds);
                }
            }
        });
    }

    /**
     * When the button's value holds no target worksheet id, the scan result goes to the plain
     * scan-result screen and no search is made.
     */
    @Override
    public void getWorkSheetInfoAndIntoSearchActivity(final ComponentButton.ButtonListBean mComponentBtnListBean, final String scanResult) {
        if (TextUtils.isEmpty(mComponentBtnListBean.value)) {
            mView.intoBtnScanResultActivity();
            return;
        }

        // zip waits for both the worksheet detail and the button's saved filter, then pairs them
        // into one WorkSheetDetailAndFilter before the search request is built.
        Observable.zip(
                mWorkSheetViewData.getAppWorkSheetDetailInfo(mComponentBtnListBean.value, true, "", true, LanguageUtil.getLocalWebLang(),
                        mView.context()),
                mWorkSheetViewData.getFilterById(mComponentBtnListBean.filterId),
                new Func2<WorkSheetDetail, WorkSheetFilterItemData, WorkSheetDetailAndFilter>() {
                    @Override
                    public WorkSheetDetailAndFilter call(WorkSheetDetail workSheetDetail, WorkSheetFilterItemData workSheetFilterItemData) {
                        return new WorkSheetDetailAndFilter(workSheetDetail, workSheetFilterItemData);
                    }
                })
                .flatMap(new Func1<WorkSheetDetailAndFilter, Observable<WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<WorkSheetRecordHistoryEntity> call(final WorkSheetDetailAndFilter workSheetDetailAndFilter) {
                        // Picks the view whose id matches the button's view id. A view whose
                        // viewId is null throws inside the try and is skipped, and if several
                        // views match, the last one wins.
                        WorkSheetView workSheetView = null;
                        if (workSheetDetailAndFilter.workSheetDetail != null && workSheetDetailAndFilter.workSheetDetail.mWorkSheetViews != null) {
                            for (WorkSheetView view : workSheetDetailAndFilter.workSheetDetail.mWorkSheetViews) {
                                try {
                                    if (view.viewId.equals(mComponentBtnListBean.viewId)) {
                                        workSheetView = view;
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }

                        // Stored now because onNext runs later and needs the same view, detail,
                        // worksheet id and template to decide which screen to open.
                        QRScannerPresenter.this.workSheetView = workSheetView;
                        mDetailFilter = workSheetDetailAndFilter;
                        worksheetId = workSheetDetailAndFilter.workSheetDetail.mWorksheetId;
                        templateEntity = workSheetDetailAndFilter.workSheetDetail.template;

                        // With a search control configured, the scan result becomes a filter on
                        // that control rather than a keyword. The saved filter's own items are
                        // appended after it.
                        ArrayList<WorkSheetFilterItem> filters = new ArrayList<>();
                        if (mComponentBtnListBean != null && !TextUtils.isEmpty(mComponentBtnListBean.searchId)) {
                            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mDetailFilter.workSheetDetail.template.mControls, mComponentBtnListBean.searchId);
                            if (control != null) {
                                WorkSheetFilterItem filterItem = new WorkSheetFilterItem();
                                filterItem.spliceType = 1;
                                filterItem.controlId = mComponentBtnListBean.searchId;
                                filterItem.dataType = control.getType();
                                filterItem.values = new ArrayList<>();

                                // Build the filter condition according to the search control's rule type
                                int filterType = control.getFilterRuleTypeByType();
                                // The control's rule type decides where the scan value goes. Types
                                // 2 and 4 put it in value with filter type 2, and type 5 puts it
                                // in value along with a date range. Types 6, 7 and all others put
                                // it in the values list; for example, rule type 6 yields filter
                                // type 24 with values holding just the scan result.
                                switch (filterType) {
                                    case 2:
                                    case 4:
                                        filterItem.filterType = 2;
                                        filterItem.value = scanResult;
                                        break;
                                    case 5:
                                        filterItem.filterType = 17;
                                        filterItem.dateRange = 18;
                                        filterItem.value = scanResult;
                                        break;
                                    case 6:
                                    case 7:
                                        filterItem.filterType = 24;
                                        filterItem.values.add(scanResult);
                                        break;
                                    default:
                                        filterItem.filterType = 2;
                                        filterItem.values.add(scanResult);
                                        break;
                                }
                                filters.add(filterItem);
                            }
                        }

                        if (workSheetDetailAndFilter.filterItemData.items != null) {
                            filters.addAll(workSheetDetailAndFilter.filterItemData.items);
                        }

                        // Each filter is normalised against the worksheet's controls and dropped
                        // when all its values end up empty. Removal goes through the iterator so
                        // the list can shrink during the walk. If an exception is thrown, only the
                        // stack trace is printed and the filters left at that point are sent.
                        try {
                            Iterator<WorkSheetFilterItem> iterator = filters.iterator();
                            while (iterator.hasNext()) {
                                WorkSheetFilterItem filterItem = iterator.next();
                                WorkSheetControlUtils.handleItemValues(filterItem, workSheetDetailAndFilter.workSheetDetail, null, WorkSheetControlUtils.getControlsByDetail(workSheetDetailAndFilter.workSheetDetail));

                                if (WorkSheetControlUtils.isAllValueIsEmpty(filterItem)) {
                                    iterator.remove();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The scan result is sent as the keyword only when no search control is
                        // set, because otherwise it already sits in the filters. The filter list
                        // is serialized to JSON with Gson for the request.
                        return mWorkSheetViewData.getNewWorkSheetRecordHistory(workSheetDetailAndFilter.workSheetDetail.mWorksheetId, TextUtils.isEmpty(mComponentBtnListBean.searchId) ? scanResult : "", 1, "", new Gson().toJson(filters), getString(R.string.title), 1, 1, 20, false, 1, getString(R.string.unnamed), workSheetDetailAndFilter.workSheetDetail.appId, mComponentBtnListBean.viewId, null, workSheetView, "");
                    }
                }).compose(RxUtil.<WorkSheetRecordHistoryEntity>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
            // onError is empty, so only a search stream that completes closes the scanner screen,
            // after onNext has started the next screen.
            @Override
            public void onCompleted() {
                mView.finishView();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

                // A missing result, or any row count other than exactly one, opens the record
                // search screen with the scan result as keywords. The detail and a cloned template
                // are first saved in WeakDataHolder under keys made of a fixed prefix followed by
                // the worksheet id.
                if (workSheetRecordHistoryEntity == null || workSheetRecordHistoryEntity.mDatas == null || workSheetRecordHistoryEntity.mDatas.length != 1) {
                    WeakDataHolder.getInstance().saveData("report_fragment" + mDetailFilter.workSheetDetail.mWorksheetId,
                            initTmplateControls(mDetailFilter.workSheetDetail));
                    WeakDataHolder.getInstance().saveData("WORKSHEET_DETAIL_ID" + mDetailFilter.workSheetDetail.mWorksheetId, mDetailFilter.workSheetDetail);
                    // The view is looked up again from the stored detail, using the same matching
                    // rule as in flatMap.
                    WorkSheetView workSheetView = null;
                    if (mDetailFilter.workSheetDetail != null && mDetailFilter.workSheetDetail.mWorkSheetViews != null) {
                        for (WorkSheetView view : mDetailFilter.workSheetDetail.mWorkSheetViews) {
                            try {
                                if (view.viewId.equals(mComponentBtnListBean.viewId)) {
                                    workSheetView = view;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }


                    Bundler.worksheetRecordSearchActivity(mDetailFilter.workSheetDetail.mWorksheetId, NewWorkSheetViewTabFragment.class, mDetailFilter.workSheetDetail.appId, null, 1, workSheetView, mDetailFilter.workSheetDetail.appId, false)
                            .mKeyWords(scanResult).mButtonBtn(mComponentBtnListBean)
                            .start(mView.context());
                } else {
                    // No view, view types 0 and 3, and any type other than 2 all use the plain
                    // generator. Type 2 uses the grade-view generator with an empty title and the
                    // worksheet id.
                    if (workSheetView == null
                            || workSheetView.viewType == 0 || workSheetView.viewType == 3) {
                        generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, 1, null, workSheetView);
                    } else if (workSheetView.viewType == 2) {
                        generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, 1, null, workSheetView, "", worksheetId);
                    } else {
                        generateRecordTemplate(workSheetRecordHistoryEntity, templateEntity, 1, null, workSheetView);
                    }

                    // The detail screen opens for the row only when generation yields exactly one
                    // record entity, and QRCodeScannerActivity is passed as its class.
                    if (workSheetRecordHistoryEntity.mRecordListEntities != null && workSheetRecordHistoryEntity.mRecordListEntities.size() == 1) {
                        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                .mRowId(workSheetRecordHistoryEntity.mRecordListEntities.get(0).mRowId)
                                .mSourceId(worksheetId)
                                .mClass(QRCodeScannerActivity.class)
                                .mAppId(mDetailFilter.workSheetDetail.appId)
                                .mWorkSheetView(workSheetView)
                                .start(mView.context());
                    }
                }
            }
        });
    }


    /**
     * Replaces the entity's record list rather than merging into it: the template is attached, a
     * new list is filled through generatedEntity with the localized unnamed string, and that list
     * is assigned back.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetHistoryEntity
            , WorksheetTemplateEntity mTemplates
            , int entityFlagInsureFillWithQueryQId
            , ArrayList<WorkSheetControlPermission> permissions
            , WorkSheetView workSheetView) {
        workSheetHistoryEntity.mTemplates = mTemplates;
        ArrayList<WorksheetRecordListEntity> mWorksheetRecordList = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(mWorksheetRecordList, workSheetHistoryEntity, entityFlagInsureFillWithQueryQId, getString(R.string.unnamed), false, permissions, workSheetView, false);
        workSheetHistoryEntity.mRecordListEntities = mWorksheetRecordList;
    }


    /**
     * Follows the same replace-the-list flow as the private overload, but goes through
     * generatedGradeViewEntity, which also receives a title and the worksheet id.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetHistoryEntity
            , WorksheetTemplateEntity mTemplates
            , int entityFlagInsureFillWithQueryQId
            , ArrayList<WorkSheetControlPermission> permissions
            , WorkSheetView workSheetView
            , String titleName
            , String mWorksheetId) {
        workSheetHistoryEntity.mTemplates = mTemplates;
        ArrayList<WorksheetRecordListEntity> mWorksheetRecordList = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(mWorksheetRecordList, workSheetHistoryEntity, entityFlagInsureFillWithQueryQId, getString(R.string.unnamed), false, permissions, workSheetView, titleName, null, true, null, mWorksheetId);
        workSheetHistoryEntity.mRecordListEntities = mWorksheetRecordList;
    }

    /**
     * Builds a new template from the detail's template. It copies the id, name, source and version
     * and holds a clone of each control with an empty mSunRows list, sorted by the controls'
     * natural order. A null or empty control list gives an empty, non-null list.
     */
    private WorksheetTemplateEntity initTmplateControls(WorkSheetDetail workSheetDetail) {
        WorksheetTemplateEntity tableEntity = new WorksheetTemplateEntity();
        tableEntity.mControls = new ArrayList<>();
        if (workSheetDetail.template.mControls != null && !workSheetDetail.template.mControls.isEmpty()) {
            for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                WorksheetTemplateControl controlClone = control.clone();
                controlClone.mSunRows = new ArrayList<>();
                tableEntity.mControls.add(controlClone);
            }
        }
        Collections.sort(tableEntity.mControls);
        tableEntity.mTemplateId = workSheetDetail.template.mTemplateId;
        tableEntity.mTemplateName = workSheetDetail.template.mTemplateName;
        tableEntity.mSourceId = workSheetDetail.template.mSourceId;
        tableEntity.mVersion = workSheetDetail.template.mVersion;
        return tableEntity;
    }

    /**
     * When the button's config inputs include a department field, the current user's departments
     * in the company are fetched first. In every case startProcessByPbcApi is called, with null
     * departments when no lookup is needed.
     */
    @Override
    public void startProcessByPbc(final ComponentButton.ButtonListBean mComponentBtnListBean,final String scanResult, final String mAppId, final String companyId,final String mPushId) {
        if (mComponentBtnListBean != null && mComponentBtnListBean.config != null && mComponentBtnListBean.config.inputs != null && WorkSheetControlUtils.checkInputsHasDepartment(mComponentBtnListBean.config.inputs)) {
            mWorkSheetViewData.getAccountDepartment(companyId, getCurUserAccountId()).compose(RxUtil.<ArrayList<SelectDepartment>>common(mView))
                    .compose(bindToDestroyEvent()).subscribe(new Subscriber<ArrayList<SelectDepartment>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // If the department lookup fails, the workflow still starts, with the scan
                    // result but no departments.
                    startProcessByPbcApi(mComponentBtnListBean, scanResult,mAppId, null,mPushId);
                }

                @Override
                public void onNext(ArrayList<SelectDepartment> selectDepartments) {
                    startProcessByPbcApi(mComponentBtnListBean, scanResult,mAppId, selectDepartments,mPushId);
                }
            });
        } else {
            startProcessByPbcApi(mComponentBtnListBean, scanResult,mAppId, null,mPushId);
        }
    }

    /**
     * Push ids are derived from the given push id before the workflow request. The screen closes
     * when the request completes, its boolean result is only logged, and an error leaves the
     * screen open.
     */
    private void startProcessByPbcApi(ComponentButton.ButtonListBean mComponentBtnListBean,String scanResult, String mAppId, ArrayList<SelectDepartment> selectDepartments,String mPushId) {
        String pushIds = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mPushId);
        mWorkFlowViewData.startProcessByPbc(mComponentBtnListBean, scanResult,mAppId, getCurUser(), selectDepartments,pushIds)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        L.d("执行成功");
                    }
                });

    }

}
