/*
 * Acts as the presenter for a worksheet record detail screen. It turns view requests into calls on
 * the worksheet, knowledge and company data sources, runs them as Rx observables tied to the
 * view's destroy event, and pushes results back through the view interface. Some methods compute
 * control values locally instead, such as date durations and dynamic summaries: they write the
 * result into the control and then call onControlValueUpdated. The view is read back during a call
 * for row data, worksheet detail, context and project id, so it must be attached while these
 * methods run. formulateStaticDateBetweenToday only prepares times and leaves the duration
 * arithmetic to formateTwoDateDurationValue.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import android.view.View;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import rx.Observable;
import rx.Subscriber;

/**
 * The generic view type is bounded by the detail view interface, yet every call still casts mView
 * to that interface explicitly.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {
    /**
     * Data source for relation rows, control rules, worksheet detail, summary refresh and OCR
     * requests.
     */
    private WorksheetViewData mWorkSheetViewData;
    /**
     * Used only by checkSelectFileOver to read the project's attachment usage.
     */
    private KnowledgeViewData mKnowledgeViewData;

    /**
     * Used only by getCompayAndShowAttachmentDialog to load the company list.
     */
    private CompanyViewData mCompanyViewData;
    /**
     * Loads rows for a relation-search control and passes them to renderRelationSearchRows as a
     * JSON array of sid/sourcevalue pairs. For a relation search, the result filters are parsed
     * and their dynamic values are filled from the current row before the request is sent.
     */
    @Override
    public void getRelationSearchRelationRows(String workSheetId,
                                              String viewId,
                                              String rowId,
                                              boolean isSelect,
                                              WorksheetTemplateControl hierarchyControl,
                                              boolean needReload,
                                              WorksheetTemplateEntity templateEntity, boolean isDraft) {
        String filterRelationControls = hierarchyControl.mWorkSheetRowAdvanceSetting.resultfilters;
        // Starts as an empty list, so a control that is not a relation search sends the filter
        // JSON "[]".
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = new ArrayList<>();
        if (hierarchyControl.isRelationSearch()) {
            // A parse failure is swallowed and the empty list is kept. A null or empty JSON string
            // makes Gson return null, which is why there is a null check below.
            try {
                // The anonymous TypeToken subclass captures the generic List type so Gson can
                // build the filter items.
                workSheetFilterItems = new Gson().fromJson(hierarchyControl.mWorkSheetRowAdvanceSetting.resultfilters, new TypeToken<List<WorkSheetFilterItem>>() {
                }.getType());
            } catch (Exception e) {
            }
            if (workSheetFilterItems != null && workSheetFilterItems.size() > 0) {
                for (WorkSheetFilterItem workSheetFilterItem : workSheetFilterItems) {
                    // For a group filter only its child filters are filled in; the group item
                    // itself is left unchanged.
                    if (workSheetFilterItem.mIsGroup) {
                        for (WorkSheetFilterItem item : workSheetFilterItem.mGroupFilters) {
                            // Row values come from getRowDetailData, or from
                            // getRowDetailDataDymanic when that is null. The worksheet detail
                            // supplies the control definitions that handleItemValues resolves
                            // against.
                            WorkSheetControlUtils.handleItemValues(item, null, ((IWorkSheetRecordDetailFragmentView) mView).getRowDetailData() != null ? ((IWorkSheetRecordDetailFragmentView) mView).getRowDetailData() : ((IWorkSheetRecordDetailFragmentView) mView).getRowDetailDataDymanic(), WorkSheetControlUtils.getControlsByDetail(((IWorkSheetRecordDetailFragmentView) mView).getWorkSheetDetail()));
                        }
                    } else {
                        WorkSheetControlUtils.handleItemValues(workSheetFilterItem, null, ((IWorkSheetRecordDetailFragmentView) mView).getRowDetailData() != null ? ((IWorkSheetRecordDetailFragmentView) mView).getRowDetailData() : ((IWorkSheetRecordDetailFragmentView) mView).getRowDetailDataDymanic(), WorkSheetControlUtils.getControlsByDetail(((IWorkSheetRecordDetailFragmentView) mView).getWorkSheetDetail()));
                    }
                }
            }
            // When no filter needs a value from the record, the view gets an empty row string and
            // no request is made.
            if (!WorkSheetControlUtils.needQueryValue(workSheetFilterItems)) {
                ((IWorkSheetRecordDetailFragmentView) mView).renderRelationSearchRows(hierarchyControl, "");
                return;
            }
        }
        // Serialized only after the values are filled in, so the request carries the resolved
        // filter values.
        String filterRelationControlsReal = new Gson().toJson(workSheetFilterItems);
        int count = 50;
        // For example, a type 29 control with showtype "5" requests 500 rows, while any other
        // control type requests 50 whatever its showtype.
        if (hierarchyControl.getType() == 29) {
            // 展示类型为 1 或 5 时一次取 500 条，其余取 50 条
            if (hierarchyControl.mWorkSheetRowAdvanceSetting != null) {
                String viewType = hierarchyControl.mWorkSheetRowAdvanceSetting.showtype;
                if ("1".equals(viewType) || "5".equals(viewType)) {
                    count = 500;
                }
            }
        }
        // Always asks for page 1 with the chosen count. The draft flag switches one argument
        // between 21 and 1, and the last argument is the result of the deployment version check
        // against "5.2.0".
        Observable<WorkSheetRecordHistoryEntity> observableWorkSheetInfo = mWorkSheetViewData.getRowRelationRows(workSheetId,
                viewId,
                rowId,
                1, count, true,
                hierarchyControl,
                null,
                null,
                true,
                isDraft ? 21 : 1,
                filterRelationControlsReal,
                OemTypeEnumBiz.isPrivateAndVersionLowVersion(((IWorkSheetRecordDetailFragmentView) mView).context(), "5.2.0"));
        // bindToDestroyEvent ends the subscription when the view is destroyed, so a late response
        // is not rendered into a dead view.
        observableWorkSheetInfo.compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
            @Override
            public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                List<WorkSheetRelevanceRowData> mRelevanceRowDatas = new ArrayList<>();
                // Stays empty when the response has no rows, so the view gets "" both for no data
                // and for the short-circuit above.
                String hierarchyRows = "";
                // mDatas and mRecordListEntities are read in parallel by index. This assumes the
                // record list has at least as many entries as mDatas and in the same order.
                if (workSheetRecordHistoryEntity.mDatas != null && workSheetRecordHistoryEntity.mDatas.length > 0) {
                    for (int i = 0; i < workSheetRecordHistoryEntity.mDatas.length; i++) {
                        String rows = workSheetRecordHistoryEntity.mDatas[i];
                        WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                        workSheetRelevanceRowData.sourcevalue = rows;
                        workSheetRelevanceRowData.sid = workSheetRecordHistoryEntity.mRecordListEntities.get(i).mRowId;
                        mRelevanceRowDatas.add(workSheetRelevanceRowData);
                    }
                    hierarchyRows = new Gson().toJson(mRelevanceRowDatas);
                }
                // Mutates the control with the related worksheet's template controls and entity
                // name before rendering, so the view can lay out the related rows.
                hierarchyControl.relationControls = workSheetRecordHistoryEntity.getTemplates().mControls;
                hierarchyControl.sourceEntityName = workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname;
                ((IWorkSheetRecordDetailFragmentView) mView).renderRelationSearchRows(hierarchyControl, hierarchyRows);
            }
        });
    }

    /**
     * Fetches the control rules of the worksheet named by the control's data source, then renders
     * the row entity. On success it also applies the sub-table rules.
     */
    private void getSunRowRules(WorksheetTemplateControl control,int position,WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity,String rowId){
        Observable<List<WorkSheetControlRule>> observable = mWorkSheetViewData.getControlRules(control.mDataSource, 1);
        observable.compose(RxUtil.commonWithDialog(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<List<WorkSheetControlRule>>() {
            @Override
            public void onCompleted() {

            }

            // A rule-loading failure still renders the row, and in add mode it initialises the new
            // record data, so missing rules never block the form. The dialog is hidden here by
            // hand.
            @Override
            public void onError(Throwable e) {
                ((IWorkSheetRecordDetailFragmentView) mView).hideLoadingDialog();
                ((IWorkSheetRecordDetailFragmentView) mView).renderRowEntity(workSheetRecordHistoryEntity,control,rowId);
                if (((IWorkSheetRecordDetailFragmentView) mView).isAddRecord()){
                    ((IWorkSheetRecordDetailFragmentView) mView).initAddRecordData();
                }
            }

            @Override
            public void onNext(List<WorkSheetControlRule> data) {
                ((IWorkSheetRecordDetailFragmentView) mView).renderRowEntity(workSheetRecordHistoryEntity,control,rowId);
                ((IWorkSheetRecordDetailFragmentView) mView).renderSunrelevanceControlRules(control,data);
            }
        });
    }

    /**
     * Loads the detail of the worksheet the control points to, showing a loading dialog. The
     * multi-level dialog opens only when a non-null detail comes back.
     */
    @Override
    public void getMultipleLevelRelWorkSheetInfoShowDialog(WorksheetTemplateControl mControl) {
        Observable<WorkSheetDetail> workSheetInfoObservable = mWorkSheetViewData.getAppWorkSheetDetailInfo(mControl.mDataSource, true, null, true, LanguageUtil.getLocalWebLang(), ((IWorkSheetRecordDetailFragmentView) mView).context());
        workSheetInfoObservable.compose(RxUtil.commonWithDialog(mView)).compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail worksheetDetail) {
                        if (worksheetDetail != null) {
                            ((IWorkSheetRecordDetailFragmentView) mView).showMultipleLevelDialog(worksheetDetail, mControl);
                        }
                    }
                });
    }

    /**
     * When the check below does not return, computes the summary locally through
     * WorkSheetControlUtils and then notifies the view with the control and the choose flag.
     */
    @Override
    public void formulateSummary(final WorksheetTemplateControl control, WorksheetTemplateControl parent, boolean isChoose) {
        // 汇总列存在筛选条件时不做动态汇总
        if (control!=null && control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.filters) && !"[]".equals(control.mWorkSheetRowAdvanceSetting.filters)){
            // A filters value of "[]" counts as no filter, so only a non-empty filter array skips
            // the local summary.
            return;
        }
        WorkSheetControlUtils.formulateSummary(control,parent);
        ((IWorkSheetRecordDetailFragmentView) mView).onControlValueUpdated(control,isChoose,null,false);
    }

    /**
     * Computes the duration between two "yyyy-MM-dd HH:mm:ss" strings in the control's unit. It
     * writes the formatted string into control.value and then notifies the view.
     */
    @Override
    public void formateTwoDateDurationValue(WorksheetTemplateControl control, WorksheetTemplateControl startControl, WorksheetTemplateControl endControl, String startTime, String endTime, boolean isChoose) {
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        Date startDate = DateUtil.getDate(startTime, "yyyy-MM-dd HH:mm:ss");
        Date endDate = DateUtil.getDate(endTime, "yyyy-MM-dd HH:mm:ss");
        startCal.setTime(startDate);
        endCal.setTime(endDate);

        // Show type 2 truncates the time to the hour and show type 1 to the minute. For example,
        // 08:47:30 becomes 08:00:00 under type 2 and 08:47:00 under type 1, so the duration
        // matches what the date controls display.
        if (startControl != null && startControl.isDateTimeControl()) {
            int startDateType = startControl.getDateTimeShowType();
            if (startDateType == 2) {
                startCal.set(Calendar.MINUTE, 0);
                startCal.set(Calendar.SECOND, 0);
                startCal.set(Calendar.MILLISECOND, 0);
            } else if (startDateType == 1) {
                startCal.set(Calendar.SECOND, 0);
                startCal.set(Calendar.MILLISECOND, 0);
            }
        }

        if (endControl != null && endControl.isDateTimeControl()) {
            int endDateType = endControl.getDateTimeShowType();
            if (endDateType == 2) {
                endCal.set(Calendar.MINUTE, 0);
                endCal.set(Calendar.SECOND, 0);
                endCal.set(Calendar.MILLISECOND, 0);
            } else if (endDateType == 1) {
                endCal.set(Calendar.SECOND, 0);
                endCal.set(Calendar.MILLISECOND, 0);
            }
        }

        // When mEnumDefault2 is 1, the end is moved into the start's year and pushed one year
        // later if it would fall before the start. For example, a start in December and an end in
        // January give an end in the following January, a span of about one month.
        if (control.mEnumDefault2 == 1) {
            endCal.set(Calendar.YEAR, startCal.get(Calendar.YEAR));
            if (endCal.getTimeInMillis() < startCal.getTimeInMillis()) {
                endCal.add(Calendar.YEAR, 1);
            }
        }

        // 计算时长差
        long mEndTime = endCal.getTimeInMillis();
        long mStartTime = startCal.getTimeInMillis();

        // 保留位数
        int mDot = control.mDot;
        // The weekday setting is passed to the minute, hour, day and second helpers but not to the
        // month and year ones.
        String disabledSpace = control.mWorkSheetRowAdvanceSetting != null? control.mWorkSheetRowAdvanceSetting.weekday : "";
        String result = "";
        // The unit must be a numeric string, because parseInt is not guarded here. An empty or
        // unlisted unit leaves the result as "".
        if (!TextUtils.isEmpty(control.mUnit)) {
            switch (Integer.parseInt(control.mUnit)) {
                case 1://分
                    result = DateUtil.getNewMinuteBetween(startCal, endCal, mDot, disabledSpace,control.isRoundTypeUp());
                    break;
                case 2://小时
                    result = DateUtil.getNewHoursBetween(startCal, endCal, mDot, disabledSpace,control.isRoundTypeUp());
                    break;
                case 3://天
                    result = DateUtil.getNewDaysBetween(startCal, endCal, mDot, disabledSpace,control.isRoundTypeUp());
                    break;
                case 4://月
                    result = DateUtil.getNewMonthBetween(startCal, endCal, mDot,control.isRoundTypeUp());
                    break;
                case 5://年
                    result = DateUtil.getNewYearBetween(startCal, endCal, mDot,control.isRoundTypeUp());
                    break;
                case 6://秒
                    result = DateUtil.getNewSecondBetween(startCal, endCal, mDot,disabledSpace,control.isRoundTypeUp());
                    break;
            }
        }
        // Always overwrites the value, even with "", before notifying the view.
        control.value = result;
        ((IWorkSheetRecordDetailFragmentView) mView).onControlValueUpdated(control, isChoose, null, false);
    }

    /**
     * Computes the duration between a base time and the current moment. The result goes into
     * control.value through formateTwoDateDurationValue, and the method itself always returns "".
     * Nothing happens when the control has no advance setting.
     */
    @Override
    public String formulateStaticDateBetweenToday(WorksheetTemplateControl control, String time, WorksheetTemplateControl parent, boolean isChoose) {
        // 获取当前时间,设置毫秒为0
        if (control.mWorkSheetRowAdvanceSetting != null) {
            WorkSheetRowAdvanceSetting advanceSetting = control.mWorkSheetRowAdvanceSetting;
            Calendar calNow = Calendar.getInstance();
            calNow.set(Calendar.MILLISECOND, 0);
            // Formatted as a string because formateTwoDateDurationValue parses its times back from
            // this pattern.
            String mNowTime = DateUtil.getStr(calNow.getTime(), "yyyy-MM-dd HH:mm:ss");

            Calendar calBaseTime = Calendar.getInstance();
            // An empty mSourceContrilId leaves the passed time as it is, without normalization. A
            // value without "$" and longer than 10 characters replaces the passed time. A value
            // with "$" keeps the passed time and only normalizes it.
            if (!TextUtils.isEmpty(control.mSourceContrilId)) {
                if (!control.mSourceContrilId.contains("$")) {
                    // 来源不是控件引用时，较长的 mSourceContrilId 本身即为日期
                    if (control.mSourceContrilId.length() > 10) {
                        // Normalization to 19 characters: a 10-character date gets " 00:00:00"
                        // appended, a 16-character value gets ":00", and anything longer than 19
                        // is cut. For date controls the value is first cut to its date part, so
                        // the time becomes midnight.
                        time = control.mSourceContrilId;
                        if (control.isDateControl()) {
                            time = time.substring(0, 10);
                        }
                        if (time.length() == 10) {
                            time = time + " 00:00:00";
                        }
                        if (time.length() == 16) {
                            time = time + ":00";
                        }
                        if (time.length() > 19) {
                            time = time.substring(0, 19);
                        }
                    }
                } else {
                    // 来源为控件引用时，补全传入的时间
                    if (!TextUtils.isEmpty(time)) {
                        // Cutting to 10 characters assumes the passed time has at least a full
                        // date part.
                        if (parent != null && parent.isDateControl()) {
                            time = time.substring(0, 10);
                        }
                        if (time.length() == 10) {
                            time = time + " 00:00:00";
                        }
                        if (time.length() == 16) {
                            time = time + ":00";
                        }
                        if (time.length() > 19) {
                            time = time.substring(0, 19);
                        }
                    }
                }
            }
            calBaseTime.setTime(DateUtil.getDate(time, "yyyy-MM-dd HH:mm:ss"));
            long beginTime = calBaseTime.getTimeInMillis();
            long endTime = calNow.getTimeInMillis();
            // The default formula type is written back into the advance setting, so the setting
            // itself keeps "1" afterwards.
            if (TextUtils.isEmpty(advanceSetting.mDateFormulatype))
                advanceSetting.mDateFormulatype = "1";
            switch (advanceSetting.mDateFormulatype) {
                // Type 1 measures from now to the base time. When mHideNeg is "1" and the base
                // time is already past, nothing is computed and the control keeps its previous
                // value. The parent is passed as the end control, so its show type truncates the
                // base time.
                case "1":
                    if (TextUtils.isEmpty(advanceSetting.mHideNeg) || !"1".equals(advanceSetting.mHideNeg) || (beginTime - endTime) >= 0) {
                        formateTwoDateDurationValue(control, null, parent, mNowTime, time, isChoose);
                    }
                    break;
                // Type 2 measures from the base time to now. The day count is truncated toward
                // zero, so a base time 10 hours in the future gives -36,000,000 / 86,400,000 = 0
                // days and is still computed even when negatives are hidden.
                case "2":
                    int day = (int) ((endTime - beginTime) / (1000 * 60 * 60 * 24));
                    if (TextUtils.isEmpty(advanceSetting.mHideNeg) || !"1".equals(advanceSetting.mHideNeg) || day >= 0) {
                        formateTwoDateDurationValue(control, parent, null, time, mNowTime, isChoose);
                    }
                    break;
            }
        }
        // The duration never comes from this return value; it is read from control.value.
        return "";
    }

    /**
     * Converts a day count to months (divide by 30) or years (divide by 365) with integer
     * division. For example, 400 days with unit 5 gives 1. A non-numeric unit is logged and the
     * day count comes back unchanged.
     */
    private int formateUnit(int day, WorksheetTemplateControl control) {
        if (!TextUtils.isEmpty(control.mUnit)) {
            try {
                switch (Integer.parseInt(control.mUnit)) {
                    case 4:
                        day = day / 30;
                        break;
                    case 5:
                        day = day / 365;
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return day;
    }

    /**
     * Checks the project's attachment quota before uploading, with 9 as the usage query type. It
     * opens the upload screen with all the selection events only when the new files fit.
     */
    @Override
    public void checkSelectFileOver(long fileSize, String projectId, ArrayList<ImageFile> imageFiles, ImageSelectResultEvent imageSelectResultEvent
            , FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, EventVideoRecordEnd videoRecordEvent, LinkFileEvent event, List<AttachmentUploadInfo> attachmentsUploadInfo) {
        mKnowledgeViewData.getAccountUsage(projectId, 9)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error code 430017 also shows the over-limit dialog. Any other error ends
                        // silently with no upload and no dialog.
                        if (e instanceof APIException && ((APIException) e).errorCode == 430017) {
                            ((IWorkSheetRecordDetailFragmentView) mView).showAttachmentOverDialog(projectId);
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage kcAccountUsage) {
                        // A null usage does nothing at all.
                        if (kcAccountUsage != null) {
                            // The upload is refused when usage has already reached the limit or
                            // when usage plus fileSize would go over it. For example, with a limit
                            // of 100 and usage of 80, a fileSize of 30 gives 110 and is refused,
                            // while 20 gives exactly 100 and is allowed.
                            if (kcAccountUsage.usage >= kcAccountUsage.limit) {
                                ((IWorkSheetRecordDetailFragmentView) mView).showAttachmentOverDialog(projectId);
                                return;
                            } else if (kcAccountUsage.usage + fileSize > kcAccountUsage.limit) {
                                ((IWorkSheetRecordDetailFragmentView) mView).showAttachmentOverDialog(projectId);
                                return;
                            } else {
                                ((IWorkSheetRecordDetailFragmentView) mView).intoAttachmentUploadActivity(imageFiles, imageSelectResultEvent
                                        , fileSelectResultEvent, nodeSelectResultEvent, videoRecordEvent, event, attachmentsUploadInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void getCompayAndShowAttachmentDialog(String projectId) {
        // The result of the version check against "5.5.0" chooses the protocol for the company
        // request.
        boolean isOlderProtocol =   OemTypeEnumBiz.isPrivateAndVersionLowVersion(((IWorkSheetRecordDetailFragmentView) mView).context(),"5.5.0");
        mCompanyViewData.getCompaniesFromNet( isOlderProtocol)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // Shows the dialog for every company whose id matches the project id; if
                        // none matches, nothing is shown. companyId must be non-null for this
                        // comparison.
                        for (Company company : companies) {
                            if (company.companyId.equals(projectId)) {
                                ((IWorkSheetRecordDetailFragmentView) mView).showAttachmentOverDialogByCompany(company);
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to recalculate a summary control and passes the returned string to the view.
     */
    @Override
    public void refreshSummary(String worksheetId, String rowId, String controlId, View view, WorksheetTemplateControl control, WorksheetTemplateControl parent) {
        Observable<String> observable = mWorkSheetViewData.refreshSummary(worksheetId, rowId, controlId);
        observable.compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // On completion and on error alike, the view's animation is cleared and the view
                // is re-enabled, so the caller can disable and animate it while the request runs.
                if (view != null) {
                    if (view.getAnimation() != null) {
                        view.clearAnimation();
                    }
                    view.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    if (view.getAnimation() != null) {
                        view.clearAnimation();
                    }
                    view.setEnabled(true);
                }
            }

            @Override
            public void onNext(String data) {
                ((IWorkSheetRecordDetailFragmentView) mView).refreshSummary(data, control, parent);
            }
        });
    }

    /**
     * Controls that use an OCR API go through startExecuteQuery with the view's controls, project,
     * app and worksheet detail, and only the first upload model. Other controls call the OCR
     * endpoints directly.
     */
    @Override
    public void startOcr(String workSheetId, String controlId, ArrayList<String> imagUrls, ArrayList<AttachmentUploadInfo> models, WorksheetTemplateControl control) {
        // This path requires models to hold at least one entry.
        if (control.isOcrApi()) {
            startExecuteQuery(((IWorkSheetRecordDetailFragmentView) mView).getControlsAndRuleHideControls(),
                    ((IWorkSheetRecordDetailFragmentView) mView).getProjectId(),
                    workSheetId,
                    control,
                    ((IWorkSheetRecordDetailFragmentView) mView).getAppDetailData(),
                    ((IWorkSheetRecordDetailFragmentView) mView).getWorkSheetDetail(),
                    models.get(0), null, null);
            return;
        }
        // Private deployments below "4.6.0" use the older endpoint with only the first image URL;
        // all others send every URL through the V2 call. In both cases imagUrls must not be empty.
        Observable<WorkSheetOcrOutData> observable = OemTypeEnumBiz.isPrivateAndVersionLowVersion(((IWorkSheetRecordDetailFragmentView) mView).context(), "4.6.0")
                ? mWorkSheetViewData.getOcrControl(workSheetId, controlId, imagUrls.get(0))
                : mWorkSheetViewData.getOcrControlV2(workSheetId, controlId, imagUrls, control);
        observable.compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<WorkSheetOcrOutData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failed OCR request gives the view no callback.
                L.d("");
            }

            @Override
            public void onNext(WorkSheetOcrOutData data) {
                // A null result is ignored; otherwise the data is returned together with the same
                // models and control that started the request.
                if (data != null) {
                    ((IWorkSheetRecordDetailFragmentView) mView).getOcrControlBack(data, models, control);
                }
            }
        });
    }


}
