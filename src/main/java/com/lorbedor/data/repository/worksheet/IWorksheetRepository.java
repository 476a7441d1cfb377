/*
 * Declares the worksheet operations the app relies on: worksheets, rows, views, filters, reports,
 * custom pages, favorites, comments, printing, OCR, roles and sharing. All but one member return
 * an rx Observable, which emits a parsed model, a Boolean outcome, a String, or a raw okhttp
 * ResponseBody when the caller subscribes. The interface fixes no threading and no call order.
 * Many operations come as overloads or as suffixed variants with identical parameter lists. Most
 * arguments are several same-typed String ids in a row, so argument order is the main thing the
 * compiler cannot check for callers.
 */
package com.lorbedor.data.repository.worksheet;

import android.content.Context;

import com.lorbedor.data.model.local.AccountsDepartmentData;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.CheckControlUnique;
import com.lorbedor.data.model.net.worksheet.CopyRowResult;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.EditCustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.IndustryEntity;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.data.model.net.worksheet.ResultCountEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetComment;
import com.lorbedor.data.model.net.worksheet.WorkSheetCommentDataSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetQueryV2Data;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Ids are usually Strings, but addWorkSheet, getControlRules and getPageUserIds take projectId as
 * an int, so check the declared type before passing an id.
 */
public interface IWorksheetRepository {
    /**
     * Takes no arguments, so the emitted industry list is not scoped by any id the caller
     * supplies.
     */
    Observable<ArrayList<IndustryEntity>> getWorksheetIndustry();
    /**
     * Emits a parsed WorkSheetOcrOutData for the file identified by id, name and key.
     */
    Observable<WorkSheetOcrOutData> getOcrControl(String fileId, String fileName,  String fileKey);
    /**
     * Unlike getOcrControl, this emits a raw okhttp ResponseBody, which the subscriber must read
     * and close itself; its content can be consumed only once.
     */
    Observable<ResponseBody>getOcrControlV2(String type, String url, List<String> dataToken);
    /**
     * Only the int appType narrows the recently used worksheets; no project or app id is passed.
     */
    Observable<ArrayList<WorkSheet>> getLastUseWorksheet(int appType);
    /**
     * Takes and emits a WorkSheetPrintModel; the signature does not say whether the emitted model
     * is the argument instance, so use the emitted one.
     */
    Observable<WorkSheetPrintModel> getCodePrint(WorkSheetPrintModel workSheetPrintModel);
    /**
     * The caller supplies the full endpoint address in url along with the client id and secret
     * pair; the reply comes back as an unparsed ResponseBody.
     */
    Observable<ResponseBody>getBaiduToken(@Url String url, String client_id, String client_secret);
    /**
     * The worksheet id, row id and print template id identify what to print, and fileType selects
     * the output; the result is a single String, not a model.
     */
    Observable<String> getWorkSheetPrintUrl(String workSheetId, String workSheetRowId, String printId, String worksheetType, String projectId, int workflowTimeCount, String fileType);
    /**
     * systemTag is a boxed Integer, so null compiles here, unlike the primitive ints used
     * elsewhere.
     */
    Observable<ArrayList<WorkSheetPrintModel>> getPrintList(String appId, String workSheetId, Integer systemTag);
    /**
     * printId comes before worksheetId here, the reverse of getWorkSheetPrintUrl, and all seven
     * parameters are Strings, so a swap goes unnoticed by the compiler.
     */
    Observable<String> getPrintWordPath(String printId, String worksheetId, String id, String fileName, String fileType, String type, String projectId);
    Observable<Integer> getOwnRowCount(String worksheetId, String projectId);
    /**
     * rowId and controlId are ints here, while most row methods in this interface take rowId as a
     * String.
     */
    Observable<ArrayList<WorkSheetComment>> getAttachmentDiscussion(String worksheetId, int rowId, int controlId, int pageIndex);
    /**
     * All row ids travel in the single String rowIds; this signature does not fix how they are
     * joined.
     */
    Observable<Boolean> batchReadRows(String rowIds, String worksheetId);
    /**
     * isWithoutData, copyWorkFlow and copyViews are three adjacent booleans, so their order must
     * match exactly.
     */
    Observable<Boolean> copyWorkSheet(String worksheetId, String newWorksheetName, String appId, String appSectionId, boolean isWithoutData, boolean copyWorkFlow, boolean copyViews, String icon, String iconColor, String projectId);
    Observable<WorkSheetShareIds> getShareInfoByShareId(String shareId);
    /**
     * Emits permission entries as a plain list of Integers, the same shape getRolePermissions
     * emits.
     */
    Observable<ArrayList<Integer>> getUserEntityPermission(String entityId, String projectId);
    /**
     * pageType, status, cycle, type and pageIndex are all ints, so only their positions tell them
     * apart.
     */
    Observable<ArrayList<Contact>> getPageUserDetail(int pageType, String pageId, String accountId, int status, int cycle, int type, int pageIndex, String keyword);
    Observable<Boolean> refuseJoinWorksheet(String worksheetId, String userId);
    /**
     * Unlike refuseJoinWorksheet, this takes no user id; only the worksheet id is passed.
     */
    Observable<Boolean> applyJoinWorksheet(String workSheetId);
    /**
     * This method and the next two share the (String projectId) signature and the CustomPageData
     * result, so the method name alone picks the variant.
     */
    Observable<CustomPageData> getCustomPageList(String projectId);
    Observable<CustomPageData> getCustomPageListSGHL(String projectId);
    Observable<CustomPageData> getCustomPageListByLCP(String projectId);
    /**
     * The result is an untyped HashMap of String to Object, so callers must cast each value they
     * read.
     */
    Observable<HashMap<String, Object>> executeApiQuery(@Body RequestBody queryString);
    Observable<ArrayList<SelectDepartment>> getAccountDepartment(String userId, String projectId);
    /**
     * Batch form of getAccountDepartment: it takes a list of Contacts instead of one userId and
     * emits a single AccountsDepartmentData.
     */
    Observable<AccountsDepartmentData> getAccountsDepartment(String projectId, ArrayList<Contact> users);
    Observable<Boolean> AddFavorite(String projectId, String worksheetId, String rowId);
    /**
     * Removal is keyed by favoriteId and favoriteTypes plus rowId, not by the worksheetId that
     * AddFavorite takes.
     */
    Observable<Boolean> RemoveFavorite(String projectId, String favoriteId, String favoriteTypes, String rowId);
    /**
     * With two ints the second is type; the three-int overload below inserts accountStatus before
     * type, so adding an argument shifts the meaning of the positions.
     */
    Observable<List<RecordCollectionBean>> GetAllFavorites(String projectId, int type);
    Observable<List<RecordCollectionBean>> GetAllFavorites(String projectId, int accountStatus, int type);
    /**
     * The whole query is packed into the single condition String.
     */
    Observable<List<RecordCollectionBean>> GetFavoritesDetail(String condition);
    /**
     * Emits a CheckControlUnique for the given row and field type; token is passed as a plain
     * String.
     */
    Observable<CheckControlUnique> checkFieldUnique(String worksheetId, String rowId, int type, String token);
    /**
     * This method, updatePageLCP and updatePageSGHL take the same prebuilt RequestBody and emit a
     * Boolean, so the name alone picks the variant.
     */
    Observable<Boolean> updatePage(@Body RequestBody body);
    Observable<Boolean> updatePageLCP(@Body RequestBody body);

    Observable<Boolean> updatePageSGHL(@Body RequestBody body);

    Observable<String> getPageName(String pageId);
    Observable<Boolean> CheckFavoriteByRowId(String worksheetId, String rowId, String appId, String projectId);
    /**
     * The filters argument is one String, the same form the record-history queries take.
     */
    Observable<ArrayList<WorkSheetNavGroupCount>> getNavGroup(String worksheetId, String viewId, String appId, String projectId, String filters);
    /**
     * updateWorkSheetName and editWorkSheetName have identical parameter lists and result types.
     */
    Observable<Boolean> updateWorkSheetName(String worksheetId,String name);
    Observable<Boolean> editWorkSheetName(String worksheetId,String name);
    /**
     * accountStatus is a String here but an int in GetAllFavorites, removeWorkSheetComment,
     * editPageShareEntityToken and the report-list methods.
     */
    Observable<Boolean> editUserRoleStatus(String roleId, String workSheetId, String accountStatus);
    /**
     * 获取结构
     *
     * @param worksheetId
     * @return
     */
    Observable<WorkSheetDetail> getWorkSheetDetailInfo(String worksheetId, boolean getTemplate, String appId, String viewId, boolean status, Context context);
    /**
     * Same leading parameters as getWorkSheetDetailInfo, but ends with appSectionId instead of the
     * status flag and Android Context.
     */
    Observable<WorkSheetDetail> getWorkSheetDetailInfoByWorkItem(String worksheetId,boolean getTemplate,String appId,String viewId,String appSectionId);
    /**
     * The row is located by rowId, an int level and versionId; no worksheet id is passed.
     */
    Observable<RowDetailData> getWorkFlowRowById(int level, String rowId, String versionId);

    /**
     * 拷贝工作表行
     *
     * @param rowId
     * @return
     */
    Observable<CopyRowResult> copyWorkSheetRow(String worksheetId, String rowId);
    /**
     * 删除草稿
     *
     * @param rowId
     * @return
     */
    Observable<ResultCountEntity> deleteDraftRows(String rowId, String worksheetId, String appId);

    Observable<ArrayList<WorkSheetQuery>> getQueryByWorkSheetId(String worksheetId);
    /**
     * Emits a WorkSheetQueryV2Data wrapper instead of the bare list that getQueryByWorkSheetId
     * emits.
     */
    Observable<WorkSheetQueryV2Data> getQueryByWorkSheetIdV2WithEvent(String worksheetId);

    /**
     * 删除工作表行
     *
     * @param rowIds
     * @return
     */
    Observable<ResultCountEntity> deleteWorksheetRows(String rowIds, String viewId, String appId, String workFlowId, String projectId);
    /**
     * worksheetId comes first here but fourth in restoreWorksheetRows, and both lists of Strings
     * have the same shape, so check positions when switching between them.
     */
    Observable<ResultCountEntity> removeWorksheetRowComplete(String worksheetId, String rowIds, String appId, String viewId);
    /**
     * checkRestoreCount is the only non-String argument; rowIds again carries several ids in one
     * String.
     */
    Observable<ResultCountEntity> restoreWorksheetRows(String rowIds, String appId, String viewId, String worksheetId, String filterId, boolean checkRestoreCount);


    /**
     * 获取工作表行数据
     *
     * @param pageIndex  请求页数
     * @param keyword    搜索关键字
     * @param sortId     排序列表ID
     * @return
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String workSheetId, String viewId ,   int pageIndex, String keyword, String sortId,
                                                                       String filterId, int sortType,
                                                                       int isAsc, int status,
                                                                       final boolean isBack, int pageSize,
                                                                       final boolean isGallery, String galleryViewId,
                                                                       String appId, String sortControlId);
    /**
     * The total is emitted as a String, so callers must parse it. pageNumber, pageSIze and
     * pageIndex are adjacent ints, and isAsc is a boolean here although the record-history queries
     * take it as an int.
     */
    Observable<String> getFilterRowsTotalNum(String viewId, String worksheetId, int type, String dataSource, String filters, int pageNumber, int pageSIze, int pageIndex, boolean isAsc, int isPrewview , boolean isChange, String navGroupFilters, String filterRangeId, String rangeId, String rangeType, String date, String controlId);

    Observable<String> refreshSummary( String relationId, String viewId, String controlId);
    /**
     * Emits the formula control values for the relation and view as a list of FormulaIdValue
     * entries.
     */
    Observable<ArrayList<FormulaIdValue>> getFormulaControlValue( String relationId, String viewId);
    /**
     * Shares its first fifteen parameters, workSheetId through sortId, with
     * getWorkSheetRecordHistoryFilters, then adds typeCalendar, dateFilters and emptyControlIds.
     */
    Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(String workSheetId, String viewId , int isPreview, String dataSource, String filters, String keyword, int pageIndex, int sortType,
                                                                               int isAsc,
                                                                               final boolean isBack, int pageSize,
                                                                               final boolean isGallery, String galleryViewId,
                                                                               String appId, String sortId, String typeCalendar, String dateFilters, String emptyControlIds);

    Observable<Boolean> updateRowTitle(String rowId, String worksheetId, String rowTitle);

    /*
     删除视图请求
     */
    Observable<Boolean> deleteWorksheetView(String viewId, String workFlowId);

    /**
     * After sortId this variant takes filterRangeId, navGroupFilters, isChange, rangeId and
     * rangeType; isAsc is an int while isBack and isGallery are booleans.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryFilters(
            String relationId, String viewId, int isPreview, String dataSource, String filters,
            String keyword, int pageIndex, int sortType,
            int isAsc,
            final boolean isBack, int pageSize,
            final boolean isGallery, String galleryViewId,
            String appId, String sortId, String filterRangeId, String navGroupFilters,
            boolean isChange, String rangeId, String rangeType);

    /**
     * After sortId the order is fastFilters, navGroupFilters, isChange and then filterRangeId,
     * which differs from getWorkSheetRecordHistoryFilters where filterRangeId comes first.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilterNavFilter(
            String relationId, String viewId, int isPreview, String dataSource, String filters,
            String keyword, int pageIndex, int sortType,
            int isAsc,
            final boolean isBack, int pageSize,
            final boolean isGallery, String galleryViewId,
            String appId, String sortId, String fastFilters, String navGroupFilters,
            boolean isChange, String filterRangeId);


    /**
     * getTemplate is an int here, while getWorkSheetDetailInfo takes it as a boolean.
     */
    Observable<RowDetailData> getRowById(String rowId,
                                         String worksheetId,
                                         int getTemplate,
                                         String appId,
                                         String viewId,
                                         String versionId);

    /**
     * Adds hasDiscussion, hasExportDetail and a list of template controls after viewId; versionId
     * moves to the last position.
     */
    Observable<RowDetailData> newGetRowDetail(String rowId, String worksheetId, int getTemplate, String appId, String viewId, boolean hasDiscussion, boolean hasExportDetail, ArrayList<WorksheetTemplateControl> controls, String versionId);

    /**
     * Same parameters as getRowById in the same order, plus a trailing checkData flag.
     */
    Observable<RowDetailData> getRowByIdCheck(String rowId,
                                         String worksheetId,
                                         int getTemplate,
                                         String appId,
                                         String viewId,
                                         String versionId,
                                         boolean checkData);

    Observable<WorkSheetFilterItemData> getFilterById(String filterId);



    /**
     * 获取筛选器
     *
     * @param worksheetId
     * @return
     */
    Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(String worksheetId);

    /**
     * items and filterId travel as Strings; the saved filter is emitted as a WorkSheetFilterList.
     */
    Observable<WorkSheetFilterList> saveWorksheetFilter(String name, String worksheetId, int type, String items, String filterId, String appId);

    /**
     * Takes two separate worksheet-id Strings, workSheetId second and worksheetId last; both are
     * Strings, so a swap still compiles.
     */
    Observable<WorkSheetRecordHistoryEntity> getFilterRowsByQueryDefault(
            String viewId, String workSheetId, int pageIndex, String keyword, String sortId,
            String filterId, int sortType,
            int isAsc, int status,
            final boolean isBack, int pageSize,
            final boolean isGallery, String galleryViewId,
            String appId, String worksheetId);

    /**
     * 获取相应工作表的视图表单
     *
     * @param worksheetId
     * @return 视图列表
     */
    Observable<ArrayList<WorkSheetView>> getWorkSheetViews(String worksheetId, String appId);

    /**
     * Emits per-field permissions for one view of a worksheet in an app.
     */
    Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(String worksheetId, String viewId, String appId);

    /*
     修改工作表信息--视图 行分享
     */
    Observable<Boolean> editWorksheetRowShareRange(String workSheetId, String rowId, int shareRange);

    /*
     修改工作表信息--视图 视图分享
     */
    Observable<Boolean> editWorksheetShareRange(String viewId, int shareRange, String accountId);

    /**
     * 删除筛选器
     *
     * @param filterId
     * @return
     */
    Observable<Boolean> deleteWorkSheetFilter(String filterId);

    /**
     * 修改置顶状态
     *
     * @param viewId
     * @param isShow
     * @return
     */
    Observable<Boolean> editWorksheetTop(String viewId, boolean isShow);

    /*
     修改工作表信息--视图 负责人
     */
    Observable<Boolean> editWorksheetChargeAccount(String viewId, String accountId);

    /**
     * 获取评论
     *
     * @param worksheetId
     * @param rowId
     * @param pageIndex
     * @return
     */
    Observable<WorkSheetCommentDataSource> getWorkSheetComment(String worksheetId, int rowId, int controlId, int pageIndex, int isPreview);

    /*
      获取工作表权限
     */
    Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(String viewId, String projectId, String url);


    /**
     * Emits the role's permissions as a list of Integers; isPreview is passed as an int.
     */
    Observable<ArrayList<Integer>> getRolePermissions(String roleId, String projectId, int isPreview);

    Observable<Boolean> removeWorkSheetComment(String workSheetCommentId, int accountStatus);

    /**
     * Resolves a work item from rowId and appId into a WorkSheetAndRowIdData.
     */
    Observable<WorkSheetAndRowIdData> getWorkItem(String rowId, String appId);

    /**
     * pageIndex and pageSize are adjacent ints, with rowId after them.
     */
    Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(String worksheetId, int pageIndex, int pageSize, String rowId);

    /**
     * 获取工作表逻辑
     *
     * @param viewId
     * @param projectId
     * @return
     */
    Observable<List<WorkSheetControlRule>> getControlRules(String viewId, int projectId);

    /*
     新增工作表信息--视图
     */
    Observable<WorkSheetView> saveWorksheetView(String rowId, String projectId, int isSystem, String viewId, String name, String remark, String type, String url, boolean status, String viewControl, boolean editShowState, String shareRange, int isPreview, String advancedSetting, int dataSource, boolean editState, String appSectionId, String appId);


    /**
     * Besides projectId and appId, the listing takes a version String and the status and baseLine
     * flags.
     */
    Observable<ArrayList<WorkSheetData>> getWorkSheets(String projectId, boolean status, String appId, String version, boolean baseLine);
    /**
     * The caller builds the whole RequestBody, including its media type, before calling.
     */
    Observable<WorkSheetDetailAdvanceSetting> getWorkSheetAdvanceSetting(@Body RequestBody body);

    /**
     * Overload of the record-history query: viewId comes before workSheetId here, the reverse of
     * the overload that ends with sortControlId. Both are Strings, so a swap compiles and silently
     * changes the query.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(
            String viewId, String workSheetId, int pageIndex, String keyword, String sortId,
            String filterId, int sortType,
            int isAsc, int status,
            final boolean isBack, int pageSize,
            final boolean isGallery, String galleryViewId,
            String appId, String selectedViewId, String projectId);

    /**
     * Starts with relationId, viewId, the int isPreview and dataSource; keyword comes before
     * sortId, and status sits after appId instead of near isAsc.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(
            String relationId, String viewId, int isPreview, String dataSource, String keyword,
            String sortId, int pageIndex, int sortType,
            int isAsc,
            final boolean isBack, int pageSize, final boolean isGallery, String galleryViewId,
            String appId, int status, String selectedViewId, String filterId, String navGroupFilters, String filterRangeId);

    /**
     * Fourteen parameters, with no trailing sortControlId; the thirteenth String here is
     * defaultRangeId, in the position where galleryViewId sits in the fifteen-parameter overload.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(
            String viewId, String workSheetId, int pageIndex, String keyword, String sortId, String filterId, int sortType, int isAsc, int status, boolean isBack, int pageSize, boolean isGallery, String defaultRangeId, String appId);

    /**
     * Same parameter list as the sixteen-parameter overload up to appId, then ends with chartId
     * instead of selectedViewId and projectId.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryChartId(
            String viewId, String workSheetId, int pageIndex, String keyword, String sortId,
            String filterId, int sortType,
            int isAsc, int status,
            final boolean isBack, int pageSize,
            final boolean isGallery, String galleryViewId,
            String appId, String chartId);
    /**
     * This method and getRowRelationRowsPost have identical parameter lists and result types; only
     * the name differs.
     */
    Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(String relationId, String controlId, String recordId, int isPrewview, int isAsc, boolean getType, String keyword, int pageIndex, String viewId);
    Observable<WorkSheetRecordHistoryEntity> getRowRelationRowsPost(String relationId, String controlId, String recordId, int isPrewview, int isAsc, boolean getType, String keyword, int pageIndex, String viewId);
    /**
     * pageIndex is a String here, unlike the int page indexes elsewhere.
     */
    Observable<WorkSheetRecordHistoryEntity> getRowsByIds(String controlId, String rowIds, String pageIndex);
    Observable<ArrayList<WorkSheet>> getTopWorkSheets();
    /**
     * projectId is an int here.
     */
    Observable<WorkSheet> addWorkSheet(String appId, String name, int projectId, String appSectionId);
    Observable<Boolean> deleteWorksheet(String worksheetId, String appId);
    /**
     * rowStatus is the only non-String among sixteen parameters; the reply is a raw ResponseBody
     * that the subscriber must read and close.
     */
    Observable<ResponseBody> addWorksheetRow(String relationId, String controlId, String recordId, String controls, String originRowId, String icon, String viewId, String appId, String projectId, String btnId, String btnWorksheetId, String btnRowId, String pushUniqueId, int rowStatus, String draftRowId, String clientId);
    Observable<Boolean> editWorkSheetDec(String worksheetId, String description);
    Observable<Boolean> editWorkSheetInfoForApp(String worksheetId, String newWorksheetName, String description, String appSectionId, String icon, String iconColor);
    Observable<Boolean> removeWorkSheetForApp(String worksheetId, String appId, String projectId);
    /**
     * isCheckAll is passed as a String, not a boolean.
     */
    Observable<Boolean> updateWorkSheetAllRowOwner(String worksheetId, String isCheckAll, String ownerId);
    /**
     * All five parameters are Strings; no worksheet id is passed.
     */
    Observable<Boolean> updateWorksheetRowsOwner(String recordId, String controlId, String urlorControlId, String pathIconName, String relativeIndex);

    Observable<WorkSheetRowBtn> getWorksheetBtnByID(String btnId, String appId);

    /**
     * workFlowIds carries several ids in a single String.
     */
    Observable<ArrayList<WorkSheetRowBtn>> getWorksheetBtns(String workFlowIds, String viewId,
                                                            String rowId, String currentAppId);
    /**
     * shareRange is a String here, while editWorksheetRowShareRange and editWorksheetShareRange
     * take it as an int.
     */
    Observable<String> getWorksheetShareUrl(String worksheetId, String viewId, int shareType, String shareRange, String networkId);

    Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(String appActionId);
    /**
     * isLarge and type are the only ints; controls and value travel as Strings.
     */
    Observable<Boolean> saveTemplateFiled(String controls, String formId, String itemName, int isLarge, int type, String value, String appActionId, String worksheetId);

    /**
     * The plain, SGHL and LCP report-list variants share this signature, so the name alone picks
     * the variant.
     */
    Observable<WorkSheetReportListData> getWorkSheetReportList(String worksheetId, boolean status, int accountStatus, int cycle);
    Observable<WorkSheetReportListData> getWorkSheetReportListSGHL(String worksheetId, boolean status, int accountStatus, int cycle);

    Observable<WorkSheetReportListData> getWorkSheetReportListLCP(String worksheetId, boolean status, int accountStatus, int cycle);

    /**
     * The caller builds the RequestBody; the SGHL and LCP variants below take the same kind of
     * body.
     */
    Observable<WorkSheetReportDetail> getWorkSheetReportDetail(RequestBody params);

    Observable<WorkSheetReportDetail> getWorkSheetReportDetailSGHL(RequestBody params);
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailLCP(RequestBody params);

    /**
     * The three filter variants share this signature; reload and version are ints placed around
     * the viewId String.
     */
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(String reportId, String filters, int reload, String viewId, int version);
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterSGHL(String reportId, String filters, int reload, String viewId, int version);
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterLCP(String reportId, String filters, int reload, String viewId, int version);
    Observable<Boolean> editWorkSheetNoticeAccount(String worksheetId, String projectId,boolean isChecked);
    /**
     * Same first fourteen parameters as getWorkSheetRecordHistoryFilters, but with no sortId;
     * fastFilters follows appId directly.
     */
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilter(
            String relationId, String viewId, int isPreview, String dataSource, String filters,
            String keyword, int pageIndex, int sortType,
            int isAsc,
            final boolean isBack, int pageSize,
            final boolean isGallery, String galleryViewId,
            String appId, String fastFilters);

    Observable<Boolean> editRolePermission(String projectId, String entityId, String workSheetId, String addServiceNameList);
    /**
     * entitytype is an int placed before the String projectId.
     */
    Observable<ArrayList<SummaryRole>> getEntitySummaryRole(int entitytype, String projectId);
    Observable<Boolean> removeUserRoleFromEntity(String projectId, String entityId, String accountId);
    /**
     * pageIndex and pageSize are adjacent ints, then keyword, then the int status.
     */
    Observable<ArrayList<Contact>> getExternalPortalUser(String viewId, int pageIndex, int pageSize, String keyword, int status, String projectId);
    Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(String appSectionId);
    /**
     * All nine parameters are Strings, including isCheckAll, so only position tells them apart.
     */
    Observable<Boolean> newUpdateWorksheetRows(String viewId, String filters, String accountId, String searchType, String key, String projectIds, String isCheckAll, String icon, String universalUnionId);
    /**
     * The overload below appends clientTaskId and clientTaskModelId; otherwise the parameters
     * match, and both emit a raw ResponseBody.
     */
    Observable<ResponseBody> updateWorksheetRow(String universalUnionId, String icon, String viewId, String workFlowId, String partition, String rowIds, String ignoreRequired, String formIds, String formValues,String searchType, String versionId);
    Observable<ResponseBody> updateWorksheetRow(String universalUnionId, String icon, String viewId, String workFlowId, String partition, String rowIds, String ignoreRequired, String formIds, String formValues,String searchType, String versionId, String clientTaskId,String clientTaskModelId);
    /**
     * rowIdArr comes before partition here, while updateWorksheetRow puts partition before rowIds;
     * this method emits a Boolean instead of a ResponseBody.
     */
    Observable<Boolean> updateWorksheetRows(String universalUnionId, String icon, String viewId, String workFlowId, String rowIdArr, String partition, String formIds, String formValues, String searchType);
    /**
     * cycle, pageTotal and roleId are ints, and accountRange is a String placed between them.
     */
    Observable<Boolean>  addUserToEntityRoleBatch(String projectId, String entityId, int cycle, int pageTotal, String accountRange, int roleId);
    Observable<Boolean> updateEntityName(String projectId, String entityId, String entityName);
    Observable<Boolean> updatePublicWorksheetState(String projectId, int pageTotal);
    /**
     * projectId is an int here, while most methods pass it as a String.
     */
    Observable<WorkSheetMember> getPageUserIds(String viewId, int pageIndex, String keyword, int status, int projectId);

    /**
     * A twelve-String overload of addWorksheetRow with an unrelated parameter set; the compiler
     * picks it only by argument count, so a wrong count can select the other overload.
     */
    Observable<ResponseBody>addWorksheetRow(String universalUnionId, String sourceName, String id, String filePath, String phone, String authorization, String openId, String phoneis, String clientTaskId, String clientTaskModelId, String clientType, String filetype);

    Observable<Boolean> editWorkSheetBtnName(String btnId, String btnName);
    /**
     * Same leading parameters as the viewId-first record-history overload through appId, then
     * versionId, map, navGroupFilters, filterRangeId and rangeType.
     */
    Observable<WorkSheetRecordHistoryEntity>getWorkSheetStageRecordHistory(
            String viewId, String worksheetId, int pageIndex, String keyword, String sortId,
            String filterId, int sortType,
            int isAsc, int status,
            final boolean isBack, int pageSize,
            final boolean isGallery, String galleryViewId,
            String appId, String versionId, String map, String navGroupFilters, String filterRangeId, String rangeType);
    Observable<CustomPageShareEntity> getCustomPageShareEntity(String id, int urlType);

    /**
     * accountStatus and banChangeForWorksheetPermission are adjacent ints.
     */
    Observable<EditCustomPageShareEntity>editPageShareEntityToken(String id, int accountStatus,int banChangeForWorksheetPermission );

    Observable<Boolean> sortWorksheetView(String viewId, String projectId,String sortedIds);
    /**
     * isChange is a boolean and isEdit an int; the other eight parameters are Strings.
     */
    Observable<Boolean> updateRowRelationRows(String rowId, String appSectionId, String keyword,boolean isChange,String relationControlId,String viewId,String control,String searchType,String versionId,int isEdit );

    /**
     * Takes a single fileId and also a list of fileIds.
     */
    Observable<Boolean> sortAttachment(String controlId, String worksheetId,String rowId, String fileId,List<String> fileIds );
    /**
     * isback is a String here, although other methods use booleans for similar flags.
     */
    Observable<Boolean> editAttachmentName(String relationId, String recordId, int pageIndex, String controlId, String isback, String attachmentId, String avatar, String fileExt);

    /**
     * enableScore and isDelete are the only booleans; options and colorful travel as Strings.
     */
    Observable<Boolean> saveOptionCollection(String collectionId, String projectId, String appId, String name, String options, String colorful, boolean enableScore, boolean isDelete);

    /**
     * setWorksheetInfo is the only member that returns no Observable; it takes the detail as a
     * final parameter.
     */
    void setWorksheetInfo(final WorkSheetDetail worksheetInfo, String viewId);

    /**
     * Takes worksheetId and appSectionId and emits the resulting WorkSheetView.
     */
    Observable<WorkSheetView>copyWorksheetView(String worksheetId, String appSectionId);
}
