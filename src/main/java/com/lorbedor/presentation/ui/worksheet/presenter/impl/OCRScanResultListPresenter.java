/*
 * Presenter for the list of rows that match an OCR scan result. It loads the worksheet detail and
 * caches it in mWorksheetDetail, which a caller can also set directly. It then searches the
 * worksheet's rows with the scanned text and passes the matches to the view as relevance entities
 * for the control that started the scan. Rows are rebuilt locally with
 * generatedMoreRelevanceRowEntity before rendering.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IOCRScanResultListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IOCRScanResultListView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.Subscriber;

public class OCRScanResultListPresenter<T extends IOCRScanResultListView> extends BasePresenter<T>
        implements IOCRScanResultListPresenter {
    private final WorksheetViewData mWorkSheetViewData;

    private WorkSheetDetail mWorksheetDetail;

    public OCRScanResultListPresenter(WorksheetViewData workSheetViewData) {
        this.mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetDetail(String workSheetId) {
        // The app id is passed as null here. Only a non-null detail is cached and rendered.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(
                workSheetId, true,
                null, true,
                LanguageUtil.getLocalWebLang(),
                mView.context())
                .compose(RxUtil.<WorkSheetDetail>common(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mWorksheetDetail = workSheetDetail;
                            mView.renderWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }

    @Override
    public void getWorkSheetRowEntities(String worksheetId,
                                        String keywords,
                                        int isGlobalSearch,
                                        String rowId,
                                        String viewTypes,
                                        String filterId,
                                        int pageIndex,
                                        int pageSize,
                                        int sortType,
                                        boolean autoFresh,
                                        int resultCode,
                                        String topFilters,
                                        boolean ascending,
                                        String searchControlId,
                                        String keywordsSearchValue,
                                        String clientKeyword,
                                        String lastResultRows,
                                        String viewId,
                                        final WorksheetTemplateControl worksheetTemplateControl) {
        // The scanned text is normalized by PatternUtils before the search. Every other argument
        // is passed through, apart from the fixed flags.
        keywords = PatternUtils.formatOcrSearchValue(keywords);
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(worksheetId, keywords, isGlobalSearch, rowId, viewTypes, filterId, pageIndex, pageSize, sortType, autoFresh, resultCode,
                topFilters, true, searchControlId, keywordsSearchValue, clientKeyword, lastResultRows, viewId, true, null, null)
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>commonWithDialog(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // A result code of 7 first renders an empty list. Execution then
                        // continues, so the view gets a second render with whatever entities the
                        // rebuild below produces.
                        if (workSheetRecordHistoryEntity.resultCode == 7) {
                            mView.renderControlRelevanceEntities(worksheetTemplateControl, new ArrayList<WorksheetRecordListEntity>(), new String[0]);
                        }

                        // Rows are rebuilt as page 1 with no permissions and no current view,
                        // using the templates carried in the response.
                        generateRecordTemplate(workSheetRecordHistoryEntity, workSheetRecordHistoryEntity.getTemplates(),
                                1, null, null, worksheetTemplateControl);

                        mView.renderControlRelevanceEntities(worksheetTemplateControl, workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mDatas);
                    }
                });
    }

    /**
     * Attaches the templates, then replaces mRecordListEntities with a fresh list filled by
     * generatedMoreRelevanceRowEntity. Any list the response already held is discarded, and the
     * view receives rows shaped for the given control.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,
                                        WorksheetTemplateEntity templates,
                                        int pageIndex,
                                        ArrayList<WorkSheetControlPermission> controlPermissions,
                                        WorkSheetView currentWorkSheetView,
                                        WorksheetTemplateControl worksheetTemplateControl) {
        workSheetRecordHistoryEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(list, workSheetRecordHistoryEntity, pageIndex,
                getString(R.string.unnamed), false, controlPermissions, worksheetTemplateControl, false);
        workSheetRecordHistoryEntity.mRecordListEntities = list;
    }

    @Override
    public void setWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        mWorksheetDetail = workSheetDetail;
    }
}
