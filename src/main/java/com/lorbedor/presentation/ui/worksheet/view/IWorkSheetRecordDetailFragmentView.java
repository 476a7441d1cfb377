/*
 * A view contract for the detail screen of a single worksheet record, built on IBaseView. Most
 * members are void and take data the caller has already loaded: rows, worksheet definitions,
 * control rules, queries, related rows, roles, company and app data. Other members return the
 * view's current state, such as controls, rule and query lists, ids, the current user and edit or
 * add flags, so the caller can read that state back. Android View and Toolbar types appear in
 * several signatures, so any implementer sits in the UI layer. The interface itself fixes no order
 * of calls; any sequencing comes from its callers and implementers.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.model.net.worksheet.ControlEvent;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.customview.CustomToastManager;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extending IBaseView means an implementer must also provide every member that base contract
 * declares.
 */
public interface IWorkSheetRecordDetailFragmentView extends IBaseView {

    /**
     * The WorkSheetRowBtn type taken here recurs as a parameter in the relevance-edit methods and
     * as the return type of getWorkSheetRowBtn.
     */
    void renderRowBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns);

    /**
     * Takes a history entity, the template control it belongs to and a row id together, so the row
     * is identified separately from the entity.
     */
    void renderRowEntity(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateControl control, String rowId);

    /**
     * Takes the worksheet definition, while renderDetail takes the row data; both carry the same
     * isEdit flag.
     */
    void renderWorkSheetDetail(WorkSheetDetail detail, boolean isEdit);

    void renderDetail(RowDetailData rowDetailData, boolean isEdit);

    void refreshButtonInfo();

    /**
     * Besides the query and target control, takes the resolved value as a String and an
     * isFormulate flag.
     */
    void renderQueryValue(WorkSheetQuery query, String value, WorksheetTemplateControl control, boolean isFormulate);

    /**
     * getControlRules returns the same List<WorkSheetControlRule> type, and hasControlRulesCatch
     * exposes a boolean alongside it.
     */
    void renderControlRules(List<WorkSheetControlRule> controlRules, boolean needFormulate, boolean isAdd);

    void renderWorkSheetQuery(List<WorkSheetQuery> workSheetQueries);

    void renderRelationSearchRows(WorksheetTemplateControl control, String keyWord);

    void renderQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> histories, WorksheetTemplateControl control, WorkSheetQuery workSheetQuery);

    /**
     * The signature is identical to IWorkSheetSunRowFullView.renderAddSuccess, so a class
     * implementing both interfaces satisfies both with a single method.
     */
    void renderAddSuccess(ArrayList<WorksheetRecordListEntity> workSheetRowItems, WorkSheetRecordHistoryEntity history, int position, String rowId);

    /**
     * The trailing isAdd, addSun, btnPostDraft and updateViewData parameters are the same four
     * that createSunRowLocalSuccess takes, so the same values can be handed on from one to the
     * other.
     */
    void renderCreateSuccess(WorkSheetRecordHistoryEntity history, boolean isAdd, boolean addSun, View btnPostDraft, boolean updateViewData);

    void deletesSuccess(String rowId);

    /**
     * The parameter list matches getRowDetailAndSendH5Response: two control lists around a row id.
     */
    void updateRowSuccess(ArrayList<WorksheetTemplateControl> controls, String rowId, ArrayList<WorksheetTemplateControl> list);

    /**
     * The IWorkSheetSunRowFullView version of this method drops the two trailing booleans
     * isForRelevanceRow and isAdd.
     */
    void addQuerySunRowsSuccess(ArrayList<WorksheetRecordListEntity> recordListEntities, WorkSheetRecordHistoryEntity history, WorksheetTemplateControl control, boolean isForRelevanceRow, boolean isAdd);

    void addRelevanceRowData(WorkSheetRelevanceRowData workSheetRelevanceRowData, ArrayList<WorksheetTemplateControl> list);

    void sendUpdateRowToH5Response(RowDetailData rowDetailData);

    void addRowDetailSystemFileds(RowDetailData rowDetailData);

    void renderRelevanceWorkSheetDetail(WorkSheetDetail worksheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, boolean isEdit, RowDetailData rowDetailData);

    void renderCommentCount(int commentCount);

    void renderDetailAdvancedSetting(WorkSheetDetailAdvanceSetting setting);

    void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn workSheetRowBtn);

    void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData relevanceRowData);

    /**
     * Takes an array of candidate row ids together with the single row id they relate to.
     */
    void renderCanRelevanceList(String[] rowIds, String rowId);

    void renderSubUsers(List<Contact> users);

    void renderCurrentControlDepartment(ArrayList<SelectDepartment> selectDepartments, WorksheetTemplateControl control);

    void renderCurrentControlRoles(ContactProjectRolesData contactProjectRolesBean, WorksheetTemplateControl worksheetTemplateControl);

    /**
     * The row ids arrive as a String array named s, alongside the controls, the owning row id and
     * a needFormula flag.
     */
    void renderRowsIdsValue(String[] s, ArrayList<WorksheetTemplateControl> controls, String rowId, boolean needFormula);

    void renderControlRelevanceEntities(WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> relevanceDatas, String[] rowIds);

    void updateEntityRelevanceRow(WorksheetRecordListEntity worksheetRow, RowDetailData rowDetailData, String controlId);

    void renderLongClickRelevanceDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl worksheetControl, String rowForm, String worksheetId);

    void updateCurrentRelRowSuccess();

    /**
     * Where renderCreateSuccess takes a history entity, this method takes a list of upload beans
     * and a row id, with the same four trailing arguments.
     */
    void createSunRowLocalSuccess(ArrayList<WorkSheetControlUploadBean> data, String rowId, boolean isAdd, boolean addSun, View btnPostDraft, boolean updateViewData);

    void updateOwnerAccount(Contact contact);

    /**
     * The final modifier on an interface method parameter does not bind implementers; they may
     * declare the parameter without it.
     */
    void renderCompanyWaterMartShow(final Company company);

    void renderAppDetail(AppDetailData appDetail);

    void needLoadUrl();

    void needCheckLoaded();

    void renderShareInfo(WorkSheetShareIds workSheetShareIds);

    void setWorkSheetId(String id);

    /**
     * Besides the updated control and a jump flag, takes a ControlEvent under the name controlUud.
     */
    void newCheckControlRuleNeedFormulate(WorksheetTemplateControl updateControl, boolean jumpOtherControl, ControlEvent controlUud);

    void updateRelRelRowSuccess();

    void updateCurentMoreRowRelevanceSuccess();

    void checkControlFormulaDate(WorksheetTemplateControl updateControl, boolean b);

    void checkControlMoveDefault(WorksheetTemplateControl control, boolean jump, boolean isFormulate);

    void refreshCalculateValue();

    void refreshSummary(String initControlId, WorksheetTemplateControl worksheetTemplateControl, WorksheetTemplateControl updateControl);

    void restoreRowSuccess(String rowId);

    void removeRowCompletelySucess(String rowId);

    void loadCurrentCompany(Company company);

    /**
     * Returns a Company, the same type that loadCurrentCompany takes as input.
     */
    Company getCurrentCompany();

    String getProjectId();

    void loadRolePermissions(ArrayList<Integer> permissions);

    String getWorkSheetViewId();

    /**
     * Paired with setIsFromWorkflow further down, which takes the flag this method reports.
     */
    boolean isFromWorkFlow();

    /**
     * Despite its get prefix this method returns nothing; it takes a worksheet-and-row id bundle.
     */
    void getWorkflowRowDetail(WorkSheetAndRowIdData workSheetAndRowIdData);

    void renderLastSign(SignImage signImage, WorksheetTemplateControl control);

    String getWorkId();

    void renderCurrentSheetAppId(WorkSheetDetail worksheetDetail);

    void startHnaldeRelevanceBtnEdit(WorkSheetRowBtn workSheetRowBtn, WorksheetTemplateControl control);

    void startHnaldeCurrentRelevanceBtnEdit(WorkSheetRowBtn workSheetRowBtn, WorksheetTemplateControl control, RowDetailData rowDetailData);

    void showMultipleLevelDialog(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control);

    void startProcessResult(Boolean isSuccess, WorkSheetRowBtn btn);

    /**
     * Returns the rule list as a List, while the query counterpart getWorkSheetQuerys returns an
     * ArrayList.
     */
    List<WorkSheetControlRule> getControlRules();

    /**
     * Returns nothing and takes the same parameters as updateRowSuccess.
     */
    void getRowDetailAndSendH5Response(ArrayList<WorksheetTemplateControl> controls, String rowId, ArrayList<WorksheetTemplateControl> list);

    void refreshBtnEditRow(RowDetailData rowDetailData);

    void updateSunRow();

    void publicShare();

    void showMoreActionDialog();

    void formaluteCurrentControlValue(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls, boolean formulate, boolean detailMode);

    boolean canRefreshSummary();

    void refreshAdapter();

    boolean isEditMode();

    void handleAddRelevanceRowFiledAndSummry(String rowId, WorksheetTemplateControl control, boolean login);

    /**
     * The HashMap<String, Object> named recordId and the ApiSearchResult appear together here and
     * in renderBtnQueryControlValue.
     */
    void addSunRowAPIQuery(WorksheetTemplateControl control, WorkSheetDetail detail, HashMap<String, Object> recordId, ApiSearchResult apiSearchResult);

    void renderBtnQueryControlValue(HashMap<String, Object> recordId, ApiSearchResult apiSearchResult, QiNiuUploadInfo uploadInfo, WorksheetTemplateControl control);

    /**
     * Takes OCR back data together with the upload infos of the attachments concerned.
     */
    void addSunRowOcr(WorksheetTemplateControl control, WorkSheetDetail detail, ArrayList<WorkSheetOcrBackData> backDatas, ArrayList<AttachmentUploadInfo> uploadInfos);

    void allowAddRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail);

    /**
     * The IWorkSheetSunRowFullView version takes only control, detail, position and id; this one
     * adds hasLogin and a SunRowData.
     */
    void allowAddSunRelevance(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, int position, boolean hasLogin, String id, SunRowData sunRowData);

    /**
     * The only member that returns an Android View, looked up from a template control.
     */
    View findSummaryView(WorksheetTemplateControl control);

    /**
     * Returns a raw Class with no type argument, so callers get no compile-time type for it.
     */
    Class getmClass();

    String getEventBusId();

    WorkSheetRowBtn getWorkSheetRowBtn();

    /**
     * Returns the ids as a list of Strings under the name getPiliangRowIds.
     */
    ArrayList<String> getPiliangRowIds();

    void clearRemarkString();

    CurUser getCurUser();

    void askGiveUpAddRow();

    String getCurrentRowId();

    void hideRefresh();

    void updateWorkSheetRow();

    /**
     * The listener type is nested in WorkflowDetailActivity, so implementing this interface
     * depends on that activity class.
     */
    void updateWorkSheetRowByWorkFlow(WorkflowDetailActivity.OnWorkSheetRowSubmitListener workSheetRowSubmitListener);

    String getAddSunRowBatchEventId();

    void getOcrControlBack(WorkSheetOcrOutData outData, ArrayList<AttachmentUploadInfo> uploadInfos, WorksheetTemplateControl sendControl);

    boolean isOnlyAddRecord();

    void renderSunRowDetail(RowDetailData rowDetailData);

    void renderStageRelevanceRowDetail(String rowId, ArrayList<WorksheetTemplateControl> controls);

    boolean mIsBtnEditRow();

    /**
     * getRowDetailDataDymanic also returns a RowDetailData, and IWorkSheetSunRowFullView declares
     * that second getter as well.
     */
    RowDetailData getRowDetailData();

    void giveUpChange();

    void loadSummaryRole(SummaryRole role);

    void showJoinAppView();

    void refreshMenu();

    boolean isAddRecord();

    /**
     * Takes FormulaIdValue entries, while getUpdatePosLists returns template controls under a
     * similar name.
     */
    void updateFormulaValue(ArrayList<FormulaIdValue> updatePosLists);

    /**
     * Returns the pending update controls as a single JSON String; addUpdateControls adds one
     * control and clearLastModifyControlsList takes no arguments.
     */
    String getUpdateControlsJson();

    void addUpdateControls(WorksheetTemplateControl control);

    void setIsFromWorkflow(boolean isFromWorkflow);

    /**
     * Takes the selected images and one event of each selection kind plus the upload infos.
     */
    void intoAttachmentUploadActivity(ArrayList<ImageFile> imageFiles, ImageSelectResultEvent event, FileSelectResultEvent fileEvent, NodeSelectResultEvent nodeEvent, EventVideoRecordEnd eventVideoRecordEnd, LinkFileEvent linkFileEvent, List<AttachmentUploadInfo> list);
    /**
     * Has the same parameters as intoAttachmentUploadActivity plus a trailing remarkString.
     */
    void trueIntoAttachmentUploadActivity(ArrayList<ImageFile> imageFiles, ImageSelectResultEvent event, FileSelectResultEvent fileEvent,NodeSelectResultEvent nodeEvent, EventVideoRecordEnd eventVideoRecordEnd, LinkFileEvent linkFileEvent, List<AttachmentUploadInfo> list, String remarkString);

    void exitAndSaveLastData();

    String getWorkSheetId();

    /**
     * Returns an int, unlike hasUpdateRow, which returns a boolean.
     */
    int isUpdateRow();

    void setSunRowControlDetail(WorkSheetDetail workSheetDetail, String rowForm);

    void takeOCRPhoto();

    RowDetailData getRowDetailDataDymanic();

    void clearLastModifyControlsList();

    boolean isChangeRelevanceRow();

    boolean isBtnAddRow();

    void refreshItemByControl(WorksheetTemplateControl control);

    boolean hasUpdateRow();

    void previewNode(Node node);

    void showAttachmentOverDialog(String message);

    void initAddRecordData();

    /**
     * Takes both the related entities and their row ids as separate lists next to the query and
     * control.
     */
    void renderQueryRelevanceRow(WorkSheetQuery query, WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> entities, ArrayList<String> rowIds);

    void createWorkSheetRow();

    boolean isHasDeletePermission();

    void addRowNumError();

    boolean hasControlRulesCatch();

    boolean hasControlQuerysCatch();

    List<Contact> getSubUsers();

    ArrayList<WorksheetTemplateControl> getControls();

    /**
     * Returns the same element type as getControls under a different name, so the two lists can be
     * told apart by which getter the caller uses.
     */
    ArrayList<WorksheetTemplateControl> getControlsAndRuleHideControls();

    /**
     * Lookup keyed by control id; getControlById below uses the same kind of key and returns the
     * control itself.
     */
    WorkSheetControlPermission getPermissionById(String controlId);

    CustomToastManager getManager();

    void checkQueryNeedNextSubmit(String rowId);

    void checkQueryNeedUpdateRow(String rowId);

    void updateTitleSuccess(String title);

    void resetOcrIndexAndList();

    void handleInitAddRecordData();

    void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> entities, WorkSheetRecordHistoryEntity entity);

    boolean isBtnEditInitEnd();

    void initAddData();

    void closeOcrMode();

    ArrayList<WorkSheetQuery> getWorkSheetQuerys();

    void clearLastDropControl();

    void intoErrorActivity(int errorCode);

    /**
     * Takes the messages as a list of Strings together with a formulate flag.
     */
    void updateUniqueValueToast(ArrayList<String> toast, boolean formulate);

    void renderSunrelevanceControlRules(WorksheetTemplateControl control, List<WorkSheetControlRule> controlRules);

    String getInstanceId();

    AppDetailData getAppDetailData();

    ArrayList<WorksheetTemplateControl> getUpdatePosLists();

    WorksheetTemplateControl getControlById(String controlId);

    /**
     * checkMustInput and checkRange both return a boolean.
     */
    boolean checkMustInput();

    void formulaError();

    /**
     * The listener type is nested in WorkSheetRecordDetailFragment.
     */
    void setOnRecordDetailActionListener(WorkSheetRecordDetailFragment.OnRecordDetailActionListener onRecordDetailActionListener);

    boolean checkRange();

    void checkHasNextInputOrSubmit(boolean hasNext, boolean isSave);

    boolean isEditRow();

    void notifyAdapterItemPosChanged(WorksheetTemplateControl control);

    void askGiveUpUpdate();

    void moveToPosition(int position);

    /**
     * The NotMove variant below drops the nextControl and isFormula parameters.
     */
    void onControlValueUpdated(WorksheetTemplateControl updateControl, boolean needFormulate, WorksheetTemplateControl nextControl, boolean isFormula);

    void onControlValueUpdatedNotMove(WorksheetTemplateControl updateControl, boolean needFormulate);

    void checkAutoScanRelevance();

    void askGiveUpUpdateSunRow();

    void showWorkSheetNumDialog(Company company);

    void refreshSunRowData(int position);

    void showAttachmentOverDialogByCompany(Company company);

    /**
     * Takes a position together with the control it refers to, while moveToPosition takes the
     * position alone.
     */
    void moveFragmentByControl(int position, WorksheetTemplateControl control);

    void onToolBarTextClick();

    void showDraftsCountOver();

    WorkSheetDetail getWorkSheetDetail();

    void setCanEditable(boolean canEditable);

    /**
     * Takes an androidx Toolbar, tying implementers to the AppCompat library.
     */
    void setToolbar(Toolbar toolbar);

    /**
     * Takes the draft count as an int; showDraftsCountOver takes no arguments.
     */
    void renderDraftCount(int draftCount);
}
