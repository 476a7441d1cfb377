/*
 * Declares presenter operations on top of IPresenter over a single worksheet row and its controls.
 * They load sheet, workflow, company, node and row details, and create, update, delete, restore
 * and re-own rows. They also handle relation rows and Sun rows, work out query- and formula-driven
 * control values, check selected files, images and OCR results, and expose a QuickJS runtime
 * through initQuickJs next to a closeQuickJs method. Most methods return void; the rest return a
 * boolean check, a String value, a QuickJS instance, a WorkSheetRelevanceRowData or a list of
 * WorkSheetControlUploadBean. The interface sets no order between calls.
 */
package com.lorbedor.presentation.ui.worksheet.presenter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.ControlEvent;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventRelevanceRowChanged;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.quickjs.QuickJS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface IWorkSheetRecordDetailFragmentPresenter extends IPresenter {

    /**
     * IWorkSheetRecordTabPresenter declares getWorkSheetInfo with these six parameter types plus a
     * trailing clickMore boolean, so the two are distinct signatures.
     */
    void getWorkSheetInfo(String appId, String workSheetId, boolean isShowWaterMark, RowDetailData rowDetailData, boolean isShowButton, WorkSheetDetail worksheetDetail);

    /**
     * The IWorkSheetRecordTabPresenter version of this method has no WorkSheetDetail parameter.
     */
    void getWorkFlowDetail(String approveId, String approveType, ArrayList<WorkflowFormProperties> rightProperties, WorkSheetDetail worksheetDetail);

    void checkProjectEanbledWaterMark(String projectId);

    void getControlFuncDefault(WorksheetTemplateControl control, boolean hasHiddenControl, boolean paseValue);

    /**
     * getCommentNum, getCompanyById and getCompanySubUser each have the same name and signature in
     * IWorkSheetRecordTabPresenter.
     */
    void getCommentNum(String rowId);

    void getCompanyById(String projectId);

    void getWorkItem(String projectId, String nodeId);

    void getCurrentSheetAppId(String projectId);

    void getNodeDetail(String nodeId);

    void getSignLast(WorksheetTemplateControl control);

    void getCompanySubUser(String projectId);

    void getCompanyByIdAndShowDialog(String projectId);

    /**
     * Unlike the neighbouring getters, this returns its value directly as a String.
     */
    String getUserWaterMark();

    /**
     * Same parameter types in the same order as getRowById in IWorkSheetRecordTabPresenter, though
     * the flags are named differently: mUserVisibleHint, autoAdd and isShowLog here, clickMore,
     * isAdd and updateLogAfter there. Only types count, so one method implements both, and the
     * names do not guarantee the flags mean the same.
     */
    void getRowById(String appId, String worksheetId, int position, String viewId, String rowId, boolean mUserVisibleHint, WorkSheetView workSheetView, boolean autoAdd, boolean isShowLog, WorkSheetDetail worksheetDetail);

    /**
     * originControls and updateWorkSheet are both ArrayList<WorksheetTemplateControl> and come
     * last, so swapping them compiles.
     */
    void getRowDetailAndSendH5Response(String viewId,
                                       String keyword,
                                       int pageSize,
                                       String appId,
                                       String rowId,
                                       boolean isExpand,
                                       WorkSheetView workSheetView,
                                       boolean autoAdd,
                                       boolean isShowLog,
                                       WorkSheetDetail worksheetDetail,
                                       ArrayList<WorksheetTemplateControl> originControls,
                                       ArrayList<WorksheetTemplateControl> updateWorkSheet);

    /**
     * The only method here taking a WorkflowDetailActivity.OnWorkSheetRowSubmitListener.
     * addControls and originControls are adjacent lists of one type, so their order is not
     * checked.
     */
    void updateRow(String appId,
                   String projectId,
                   ArrayList<WorksheetTemplateControl> addControls,
                   ArrayList<WorksheetTemplateControl> originControls,
                   String title,
                   String rowId,
                   String worksheetId, String keyWords,
                   WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener,
                   WorkSheetRowBtn btn,
                   String startProcessId,
                   ArrayList<String> changedControlIds,
                   String extra);

    /**
     * control is a String here, not the WorksheetTemplateControl that most other methods take.
     */
    void getRelevanceRowByIdCheck(String worksheetId, String control, int position, String viewId, String from);

    void getRelevanceWorkSheetDetailInfo(String workSheetId,
                                         WorksheetTemplateControl addControls,
                                         WorkSheetRowBtn btn,
                                         boolean isExpand,
                                         RowDetailData rowDetailData);

    void getRelevanceWorkSheetDetailInfoLongClick(String workSheetId, WorksheetTemplateControl control, String rowId, String viewId);

    /**
     * Same name and parameter types as the declaration in IWorkSheetGradeViewRecordListPresenter.
     */
    void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId,
                                                 WorksheetTemplateControl control,
                                                 WorkSheetRowBtn btn,
                                                 WorkSheetRelevanceRowData workSheetRelevanceRowData);

    void getRowByInnerUrl(String url);

    /**
     * Takes both the single control and the full control list; isRefresh and isSubRow are separate
     * booleans.
     */
    void getQueryRowsAndSetValue(String rowId, WorkSheetQuery workSheetQuery, WorksheetTemplateControl control, boolean isRefresh,
                                 ArrayList<WorksheetTemplateControl> controls, boolean isSubRow);

    void handleQueryTextValue(WorkSheetQuery workSheetQuery, String value, WorksheetTemplateControl control, boolean isRefresh);

    void handleQueryRelevanceRowValue(WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> entities, ArrayList<String> rowIds);

    void getQueryBySheetId(String worksheetId);

    void getBtnRelevanceEditCurrentRowDetail(String worksheetId, String type, int position, String controlId, String viewId, boolean isExpand, WorkSheetView workSheetView, WorkSheetRowBtn btn,
                                             boolean autoAdd);

    /**
     * worksheetId is marked final, which binds no implementer: an implementing method may declare
     * that parameter with or without final.
     */
    void getBtnEditRowById(String appId,
                           final String worksheetId,
                           int position,
                           String viewId,
                           String rowId,
                           boolean isExpand,
                           WorkSheetView workSheetView,
                           boolean autoAdd);

    /**
     * autoAdd, isRefresh and isControlAdd are booleans at three separate positions, so each call
     * must match the declared order.
     */
    void getRelationSearchRelationRows(String controlId, String worksheetId, String searchType, boolean autoAdd,
                                       WorksheetTemplateControl tempControl, boolean isRefresh, WorksheetTemplateEntity entity, boolean isControlAdd);

    void getRowRelationRows(String worksheetId,
                            String rowId,
                            String controlId,
                            boolean visible,
                            WorksheetTemplateControl templateControl,
                            boolean isSort,
                            WorksheetTemplateEntity entity,
                            boolean isControlAdd);

    void getSunRowRelationRows(String mRowId, String controlId, String extra, boolean mUserVisibleHint,
                               WorksheetTemplateControl control, boolean isRefresh, WorksheetTemplateEntity entity, boolean isControlAdd);

    /**
     * Unlike getRowById, this takes no WorkSheetDetail, and its row index is named
     * currentPosition.
     */
    void getSunRowById(String appId,
                       String worksheetId,
                       int currentPosition,
                       String viewId,
                       String rowId,
                       boolean autoAdd,
                       WorkSheetView workSheetView);

    /**
     * checkDatas is the only list parameter; the rest are seven Strings and the autoAdd boolean,
     * so the compiler checks little of the argument order.
     */
    void updateCurentMoreRowRelevance(String worksheetId, String rowId, String viewId, boolean autoAdd, ArrayList<WorkSheetRelevanceRowData> checkDatas, String controlId, String appId, String mTitle, String extra);

    void onRowUpdatedRelevanceControls(EventRelevanceRowChanged event, String rowId);

    /**
     * Differs from addRecord in IWorkSheetCalendarViewPresenter, which takes a view and a
     * permission list instead of resultCode, title and keyword.
     */
    void addRecord(WorkSheetRecordHistoryEntity entity, int resultCode, String title, String keyword);

    void handleRecord(WorkSheetRecordHistoryEntity entity);

    /**
     * Of its thirteen parameters, isSubRow, saveDraft and gotoCopy are booleans at separate
     * positions, and procView is an Android View.
     */
    void createWorkSheetRow(String worksheetId,
                            ArrayList<WorksheetTemplateControl> controlArrayList,
                            String itemId,
                            String viewId,
                            String keywords,
                            WorkSheetRowBtn btn,
                            String title,
                            boolean isSubRow,
                            AddRowMasterRecord addRowMasterRecord, View procView, boolean saveDraft, String startProcessId, boolean gotoCopy);

    /**
     * The first seven parameter types match createWorkSheetRow. Then parentRowId, parentControlId
     * and startProcessId follow as three adjacent Strings whose order the compiler cannot check.
     */
    void createWorkSheetSunRow(String worksheetId,
                               ArrayList<WorksheetTemplateControl> controlArrayList,
                               String itemId,
                               String viewId,
                               String keywords,
                               WorkSheetRowBtn btn,
                               String title,
                               String parentRowId,
                               String parentControlId,
                               String startProcessId,
                               boolean isSubRow,
                               boolean saveDraft,
                               String extra);

    /**
     * deleteRow and removeRowCompletely share one signature of four Strings; restoreRow adds an
     * isRecovery flag to it.
     */
    void deleteRow(String appId, String workSheetId, String viewId, String rowId);

    void removeRowCompletely(String appId, String workSheetId, String viewId, String rowId);

    void restoreRow(String appId, String workSheetId, String viewId, String rowId, boolean isRecovery);

    void updateNewRowOwner(String appId, String workSheetId, Contact contact, String rowId, String viewId);

    /**
     * Same name and parameter types as the declaration in IWorkSheetGradeViewRecordListPresenter.
     */
    void getRelevanceRowAndEdit(WorksheetTemplateControl control,
                                WorkSheetRelevanceRowData workSheetRelevanceRowData,
                                WorkSheetRowBtn btn,
                                int resultCode);

    /**
     * Same fifteen parameter types as the declaration in IWorkSheetGradeViewRecordListPresenter,
     * including the raw Class parameter.
     */
    void getOrginDetailAndEditFiled(RowDetailData data,
                                    WorkSheetRowBtn btn,
                                    ArrayList<WorksheetTemplateControl> addControls,
                                    WorkSheetDetail workSheetDetail,
                                    String rowId,
                                    String title,
                                    String extra,
                                    int position,
                                    WorkSheetView workSheetView,
                                    Class className,
                                    FragmentActivity baseActivity,
                                    String appId,
                                    boolean viewPreview, String startProcessId,
                                    ArrayList<WorksheetRecordListEntity> allDatas);

    /**
     * Takes no arguments, so its boolean result depends on the implementation rather than on
     * anything passed in.
     */
    boolean checkSunRowCurrentRowUnique();

    boolean checkSunRowMustInput(WorksheetTemplateControl control, int position);

    boolean checkSunUniqueValueSame(WorksheetTemplateControl value, String controlId);

    /**
     * Unlike startProcess in IWorkSheetGradeViewRecordListPresenter, this takes no worksheetId.
     */
    void startProcess(String rowId, ArrayList<String> approvedIds, WorkSheetRowBtn btn);

    /**
     * remark is last and follows a RowDetailData, while the IWorkSheetGradeViewRecordListPresenter
     * form puts remark before a worksheetId.
     */
    void startProcessWithRemark(String rowId, String approvedId, WorkSheetRowBtn btn, RowDetailData rowDetailData, String remark);

    void getSunRelevanceDetailAndAddOcr(WorksheetTemplateControl control,
                                        ArrayList<WorkSheetOcrBackData> backDatas,
                                        ArrayList<AttachmentUploadInfo> uploadInfos);

    /**
     * recordInfo is a HashMap<String, Object>, so its values carry no compile-time type.
     */
    void getSunRelevanceDetailAndAddAPIQuery(WorksheetTemplateControl templateControl, HashMap<String, Object> recordInfo, ApiSearchResult recordResult);

    /**
     * Same signature as in IWorkSheetRecordTabPresenter. pageIndex is an int here but a String in
     * getCanRelevanceRowList.
     */
    void checkRowIsViewData(String appId, String worksheetId, String viewId, int pageIndex, String rowId);

    /**
     * Four Strings, matching getButtonInfo in IWorkSheetRecordTabPresenter.
     */
    void getButtonInfo(String appId, String workSheetId, String viewId, String rowId);

    void getMemberPermission(String worksheetId);

    void getRowsByIds(String keyword, String rowIds, WorksheetTemplateControl control, boolean viewPreview);

    /**
     * Has exactly the same parameter list as formaluteControlValueWhenEdited below. values and
     * selectedNames are both ArrayList<String>, so passing them swapped compiles.
     */
    void controlValueUpdatedHandle(WorksheetTemplateControl control, ArrayList<String> values, ArrayList<String> selectedNames, String rowId, ArrayList<WorksheetTemplateControl> updateControls, boolean hasHiddenControl);

    void formaluteControlValueWhenEdited(WorksheetTemplateControl control, ArrayList<String> values, ArrayList<String> selectedNames, String rowId, ArrayList<WorksheetTemplateControl> updateControls, boolean hasHiddenControl);

    void formulateSummary(WorksheetTemplateControl control, WorksheetTemplateControl needFormulateControl, boolean onlyRefreshCurrentControl);

    /**
     * Takes three template controls and two String values. control1Value and control3Value are
     * adjacent Strings, so their order is not checked.
     */
    void formateTwoDateDurationValue(WorksheetTemplateControl control, WorksheetTemplateControl control2, WorksheetTemplateControl control3, String control1Value, String control3Value, boolean onlyRefreshCurrentControl);

    /**
     * Returns a String, while formateTwoDateDurationValue above returns void.
     */
    String formulateStaticDateBetweenToday(WorksheetTemplateControl control, String control3Value, WorksheetTemplateControl statciControl, boolean onlyRefreshCurrentControl);

    void getCompayAndShowAttachmentDialog(String companyId);

    /**
     * initQuickJs returns a QuickJS instance and closeQuickJs takes nothing; the interface states
     * no order between them.
     */
    void closeQuickJs();

    QuickJS initQuickJs();

    void getMultipleLevelRelWorkSheetInfoShowDialog(WorksheetTemplateControl control);

    void getAdvancedSetting(String worksheetId, String viewId);

    void getControlRules(String worksheetId, boolean isRefresh);

    /**
     * isOnCreate and valueChanged are adjacent trailing booleans, so their order is not checked.
     */
    void formulaOneDate(ArrayList<WorksheetTemplateControl> updateControls, WorksheetTemplateControl templateControl, boolean isOnCreate, boolean valueChanged);

    /**
     * The first seven parameters are Strings, pageIndex among them, so the compiler cannot catch a
     * swap in that run.
     */
    void getCanRelevanceRowList(String appId, String worksheetId, String pageIndex, String viewId, String applyWorkSheetId, String controlId, String applyMoreWorkSheet, WorksheetTemplateControl control, RowDetailData rowDetailData);

    void getDraftRowsCount(String appId, String worksheetId);

    void calculateDetailDivEmbedValue(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> updateControls, AppDetailData appDetailData, RowDetailData rowDetailData);
    /**
     * type is a plain int and no constants for it are declared here.
     */
    void triggerCheckControlNeedExeEvent(WorksheetTemplateControl control, int type, WorksheetTemplateControl control2);

    void getStageRelevanceRowById(WorksheetTemplateControl control);

    /**
     * Takes a RowDetailData and returns a WorkSheetRelevanceRowData.
     */
    WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData mOriginRowDetail);

    void getRelevanceControlCanAdd(WorksheetTemplateControl control);

    void getSunRelevanceControlCanAdd(WorksheetTemplateControl control);


    /**
     * isRetun is a String, not a boolean.
     */
    void updateRowTitle(String worksheetId, String rowId, WorksheetTemplateControl templateControl, String title, String isRetun, String extra);


    /**
     * selectImages is typed as List, so this method and checkSelectFileOver are the only ones here
     * that accept any List implementation rather than an ArrayList.
     */
    void checkValidateRegx(WorksheetTemplateControl control, ArrayList<ImageFile> selectedImages, ImageSelectResultEvent imageSelectResultEvent, FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, EventVideoRecordEnd eventVideoRecordEnd, LinkFileEvent linkFileEvent, List<AttachmentUploadInfo> selectImages);

    /**
     * Takes the same seven trailing selection parameters as checkValidateRegx, but leads with a
     * long totalSize and a String controlId instead of a control.
     */
    void checkSelectFileOver(long totalSize, String controlId, ArrayList<ImageFile> selectedImages, ImageSelectResultEvent imageSelectResultEvent, FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, EventVideoRecordEnd eventVideoRecordEnd, LinkFileEvent linkFileEvent, List<AttachmentUploadInfo> selectImages);

    /**
     * rowIds is a single String, not a list.
     */
    void checkControlValueUnique(String rowIds, WorksheetTemplateControl control, int selectViewPosition);

    void checkOcrShowErrorNum(EventOCRControlBackData ocrControlBackData);

    /**
     * Returns a String; valueChange and isAfterValueChange are adjacent trailing booleans.
     */
    String getFormaluteCurrentControlValue(WorksheetTemplateControl initControl, ArrayList<WorksheetTemplateControl> updateWorkSheetControls, boolean valueChange, boolean isAfterValueChange);

    void getFormulaControlValue(ArrayList<WorksheetTemplateControl> update, WorksheetTemplateControl control, AppDetailData appDetailData, boolean isOnCreate);

    /**
     * Takes the same first three parameters as getFormulaControlValue, without isOnCreate.
     */
    void getFormulaControlValueNoMove(ArrayList<WorksheetTemplateControl> update, WorksheetTemplateControl control, AppDetailData appDetailData);


    void makeControlShowOrHideMap(WorksheetTemplateControl templateControl, String itemId, boolean addChangedControl);

    /**
     * Returns a boolean and takes the full control list alongside the value being checked.
     */
    boolean checkRegexPass(WorksheetTemplateControl control, String value, ArrayList<WorksheetTemplateControl> allControls);

    String getMultipleTopFilters(WorksheetTemplateControl control, WorkSheetDetail worksheetDetail, int selectFilterId);

    void addSunRowBySelectParentRow(WorksheetTemplateControl templateControl, EventSelectRelevanceRow controlEvent);


    /**
     * forAdd and onlyCreate are adjacent trailing booleans.
     */
    void addQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> selectRows, WorksheetTemplateControl sub, WorkSheetQuery tempQuery, boolean forAdd, boolean onlyCreate);

    void getCurrentUserDepartment(String appId, WorksheetTemplateControl control, String orderedId, ArrayList<Contact> items);

    /**
     * handleCreateJsons and handleCreateSunRelevanceData share their first three parameters. Only
     * the first returns a value; the second adds a View and an isSave flag.
     */
    ArrayList<WorkSheetControlUploadBean> handleCreateJsons(ArrayList<WorksheetTemplateControl> updateControls, boolean hasHiddenControl, boolean onlyNeedErrorControl);
    void handleCreateSunRelevanceData(ArrayList<WorksheetTemplateControl> updateControls, boolean hasHiddenControl, boolean onlyNeedErrorControl, View procView, boolean isSave);

    void getEntityRowId(WorksheetRecordListEntity tempEntity, String returnRowId);

    /**
     * Nineteen parameters. isFromSun is a String, and control is a String here while tempControl
     * is the WorksheetTemplateControl. startTime, endTime, control, title and controlId form a run
     * of five Strings that can be swapped without a compile error.
     */
    void getWorkSheetRowEntities(String viewId,
                                 String keyword,
                                 int pageIndex,
                                 String sortId,
                                 String appId,
                                 String itemId,
                                 int pageSize,
                                 int pageCount,
                                 int selectedPosition,
                                 boolean isAsc,
                                 int sortType,
                                 String isFromSun,
                                 boolean isShowFilter, String startTime, String endTime, String control, String title, String controlId, WorksheetTemplateControl tempControl);

    /**
     * requestCode is a plain int.
     */
    void getSunRelevanceControlTemplateAndInto(WorksheetTemplateControl sub, int requestCode, SunRowData sunRowData);

    void getControlSunRowWorksheetDetailIntoSelect(WorksheetTemplateControl templateControl);

    void checkDivReporNeedRefresh(WorksheetTemplateControl control, String controlId);

    void onSunRowValueUpdated(WorksheetTemplateControl subTableControl, ArrayList<WorksheetTemplateControl> subControls);

    void getControlBarCodeDateSource(WorksheetTemplateControl control, WorksheetTemplateControl targetControl, AppDetailData appDetailData, boolean isOnCreate);

    /**
     * Returns a boolean.
     */
    boolean getSunRowIdsValue(WorksheetTemplateControl control);

    void getShareInfoByShareId(String shareId);

    void updateRelRelRow(String worksheetId, String controlId, WorksheetTemplateControl control, String rowIds, String extra, String viewId, String title);

    void updateRowRelationRows(String worksheetId, String rowId, String rowIds, boolean showWaterMark, String controlId, String extra, String viewId, String title, String keyword);

    /**
     * from is a boolean; oldSelectRowId and newRowId are adjacent Strings with controlId, extra,
     * viewId, title and keyword trailing.
     */
    void updateCurrentRelationRows(String worksheetId, String newRowId, String oldSelectRowId, boolean from, String controlId, String extra, String viewId, String title, String keyword);

    void uploadSign(String handWriteStr);

    /**
     * uniImages is a list of Strings and selectImages a list of AttachmentUploadInfo.
     */
    void startOcr(String appId, String worksheetId, ArrayList<String> uniImages, ArrayList<AttachmentUploadInfo> selectImages, WorksheetTemplateControl templateControl);

    void refreshSummary(String appId, String worksheetId, String itemId, View procView, WorksheetTemplateControl control, WorksheetTemplateControl otherControl);

    /**
     * Nine parameters, including a QiNiuUploadInfo and a value of the nested type
     * ControlEvent.EventActions.Actions. control and originControl are both
     * WorksheetTemplateControl at separate positions.
     */
    void startExecuteQuery(ArrayList<WorksheetTemplateControl> updateControls,
                           String appId,
                           String workSheetId,
                           WorksheetTemplateControl control,
                           AppDetailData appDetailData,
                           WorkSheetDetail workSheetDetail,
                           QiNiuUploadInfo qiNiuUploadInfo,
                           WorksheetTemplateControl originControl,
                           ControlEvent.EventActions.Actions currentAction);
}
