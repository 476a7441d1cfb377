/*
 * Declares the HTTP contract through which the app reaches the worksheet backend: records, views,
 * filters, favorites, discussions, printing, sharing, reports and custom pages. Each method maps
 * one endpoint to an RxJava 1 Observable of the decoded response, and Retrofit builds the
 * implementation from the annotations at runtime. Every method takes the access token as its first
 * argument, except getWorkSheetAdvanceSetting and getBaiduToken. Several endpoints have more than
 * one method, each sending a different subset of fields, so callers choose by argument count. The
 * nested GetRowType annotation limits row-type integers at compile time only, and nothing here
 * holds state between calls.
 */
package com.lorbedor.data.net.worksheet;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.lorbedor.data.model.local.AccountsDepartmentData;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IWorksheetService {
    /**
     * Sends each argument as a query parameter on GET GetWorksheets. A null worksheetId, keywords
     * or projectId drops that key from the URL entirely. The two booleans are always present.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetWorksheets")
    Observable<ArrayList<WorkSheetData>> getWorkSheets(@Query("access_token") String token, @Nullable @Query("WorksheetId") String worksheetId,
                                                       @Query("GetTemplate") boolean getTemplate, @Nullable @Query("Keywords") String keywords, @Nullable @Query("ProjectId") String projectId, @Query("isTemplate") boolean isTemplate);

    /**
     * Uses the same GetWorksheets path as getWorkSheets but sends only industryId and isTemplate.
     * Because the method never sends WorksheetId, Keywords or ProjectId, the server sees those
     * keys as absent rather than empty.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetWorksheets")
    Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(@Query("access_token") String token, @Query("industryId") String industryId, @Query("isTemplate") boolean isTemplate);

    /**
     * Needs only the token. The JSON array decodes into IndustryEntity items, which are returned
     * in an ArrayList.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetIndustrys")
    Observable<ArrayList<IndustryEntity>> getWorksheetIndustry(@Query("access_token") String token);

    /**
     * Takes only the token. It returns a plain WorkSheet list, a different model from the
     * WorkSheetData that GetWorksheets returns.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetTopWorksheets")
    Observable<ArrayList<WorkSheet>> getTopWorkSheets(@Query("access_token") String token);

    /**
     * Form-encoded POST, so the fields travel in the request body rather than the URL.
     * CollectionIds is a single string, so the caller must serialize several ids into it
     * beforehand. Options is omitted when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/SaveOptionsCollection")
    Observable<Boolean> saveOptionCollection(@Field("access_token") String token, @Field("CollectionId") String collectionId, @Field("CollectionIds") String collectionIds,
                                             @Field("AppId") String appId, @Field("WorksheetId") String worksheetId, @Nullable @Field("Options") String options, @Field("Name") String name, @Field("Colorful") boolean colorful, @Field("EnableScore") boolean enableScore);

    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetWorksheetInfo")
    Observable<WorkSheetDetail> getWorkSheetDetailInfo(@Query("access_token") String token, @Query("worksheetId") String worksheetId,
                                                       @Query("getTemplate") boolean getTemplate, @Query("appId") String appId,
                                                       @Query("GetViews") boolean getViews, @Query("HandleDefault") boolean handleDefault);

    /**
     * Fetches the same WorkSheetDetail model as getWorkSheetDetailInfo. Here the worksheet is
     * located through a control id, an instance id and a work id instead of an app id, and those
     * three query keys are capitalized.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetWorksheetInfoByWorkItem")
    Observable<WorkSheetDetail> getWorkSheetDetailInfoByWorkItem(@Query("access_token") String token, @Query("worksheetId") String worksheetId,
                                                                 @Query("getTemplate") boolean getTemplate, @Query("ControlId") String controlId,
                                                                 @Query("InstanceId") String instanceId, @Query("WorkId") String workId);

    /**
     * Locates data by instanceId and workId only. The result type comes from the local model
     * package, unlike most responses here, which use the net package.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetWorkItem")
    Observable<WorkSheetAndRowIdData> getWorkItem(@Query("access_token") String token, @Query("instanceId") String instanceId, @Query("workId") String workId);

    /**
     * The only method whose single argument is a JSON body, with no access_token query key. Any
     * credential must therefore be carried inside the body the caller builds. The path starts with
     * lowercase "v1".
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v1/Worksheet/GetFormSubmissionSettings")
    Observable<WorkSheetDetailAdvanceSetting> getWorkSheetAdvanceSetting(@Body RequestBody body);

    /**
     * The pageSize key is filled from the parameter named count, so this value sets how many
     * entries the server is asked to return.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetLastUseWorksheet")
    Observable<ArrayList<WorkSheet>> getLastUseWorksheet(@Query("access_token") String token, @Query("pageSize") int count);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilterNavFilter(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                                                                               @Field("keyWords") String keywords, @Field("searchType") int searchType,
                                                                                               @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                                                               @Field("status") int status, @Field("pageIndex") int pageIndex,
                                                                                               @Field("pageSize") int pageSize, @Field("isUnRead") boolean isUnRead,
                                                                                               @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                                               @Field("appId") String appId,
                                                                                               @Nullable @Field("viewId") String viewId, @Field("fastFilters") String fastFilters,
                                                                                               @Field("NavGroupFilters") String navGroupFilters, @Field("reportId") String reportId,
                                                                                               @Field("notGetTotal") boolean notGetTotal, @Field("requestParams") String requestParams);

    /**
     * First of three getWorkSheetRecordHistory overloads. Java picks among them by argument count:
     * 14 here, 15 with NavGroupFilters, and 16 with relationWorksheetId plus fastFilters. All
     * three post to GetFilterRows.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                                                       @Field("keyWords") String keywords, @Field("searchType") int searchType,
                                                                       @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                                       @Field("status") int status, @Field("pageIndex") int pageIndex,
                                                                       @Field("pageSize") int pageSize, @Field("isUnRead") boolean isUnRead,
                                                                       @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                       @Field("appId") String appId,
                                                                       @Nullable @Field("viewId") String viewId);

    /**
     * Fifteen-argument overload: identical to the fourteen-argument one, plus a trailing
     * NavGroupFilters field that is omitted when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                                                       @Field("keyWords") String keywords, @Field("searchType") int searchType,
                                                                       @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                                       @Field("status") int status, @Field("pageIndex") int pageIndex,
                                                                       @Field("pageSize") int pageSize, @Field("isUnRead") boolean isUnRead,
                                                                       @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                       @Field("appId") String appId,
                                                                       @Nullable @Field("viewId") String viewId, @Nullable @Field("NavGroupFilters") String navGroupFilters);

    /**
     * Sixteen-argument overload. It adds relationWorksheetId and fastFilters but no
     * NavGroupFilters, so a caller cannot send both a relation worksheet and navigation group
     * filters through this method.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                                                       @Field("keyWords") String keywords, @Field("searchType") int searchType,
                                                                       @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                                       @Field("status") int status, @Field("pageIndex") int pageIndex,
                                                                       @Field("pageSize") int pageSize, @Field("isUnRead") boolean isUnRead,
                                                                       @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                       @Field("appId") String appId,
                                                                       @Nullable @Field("viewId") String viewId, @Nullable @Field("relationWorksheetId") String relationWorksheetId,
                                                                       @Nullable @Field("fastFilters") String fastFilters);

    /**
     * Same fourteen common fields as the shortest getWorkSheetRecordHistory overload, with
     * reportId appended as the fifteenth. It has the same arity as the NavGroupFilters overload
     * but a different name, so the two cannot be confused.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryChartId(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                                                              @Field("keyWords") String keywords, @Field("searchType") int searchType,
                                                                              @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                                              @Field("status") int status, @Field("pageIndex") int pageIndex,
                                                                              @Field("pageSize") int pageSize, @Field("isUnRead") boolean isUnRead,
                                                                              @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                              @Field("appId") String appId,
                                                                              @Nullable @Field("viewId") String viewId, @Field("reportId") String reportId);

    /**
     * GetFilterRows variant that adds kanbanKey, reportId, fastFilters and NavGroupFilters after
     * relationWorksheetId. Only fastFilters is marked nullable, but any null string among them is
     * dropped from the form.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                                                            @Field("keyWords") String keywords, @Field("searchType") int searchType,
                                                                            @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                                            @Field("status") int status, @Field("pageIndex") int pageIndex,
                                                                            @Field("pageSize") int pageSize, @Field("isUnRead") boolean isUnRead,
                                                                            @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet,
                                                                            @Field("appId") String appId,
                                                                            @Field("viewId") String viewId, @Field("relationWorksheetId") String relationWorksheetId,
                                                                            @Field("kanbanKey") String kanbanKey, @Field("reportId") String reportId, @Nullable @Field("fastFilters") String fastFilters,
                                                                            @Field("NavGroupFilters") String navGroupFilters);

    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetRowById")
    Observable<RowDetailData> getWorkFlowRowById(@Query("access_token") String token, @GetRowType @Query("getType") int getType, @Query("instanceId") String instanceId, @Query("workId") String workId);

    /**
     * Adds IsCheckView to the usual GetRowById keys. appId and viewId are nullable and vanish from
     * the URL when null.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetRowById")
    Observable<RowDetailData> getRowByIdCheckView(@Query("access_token") String token, @Query("worksheetId") String worksheetId,
                                                  @Query("rowId") String rowId, @GetRowType @Query("getType") int getType, @Nullable @Query("appId") String appId,
                                                  @Nullable @Query("viewId") String viewId, @Query("IsCheckView") boolean isCheckView);

    /**
     * GetRowById without IsCheckView. appId is not marked nullable, but null is still omitted from
     * the query string.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetRowById")
    Observable<RowDetailData> getRowById(@Query("access_token") String token, @Query("worksheetId") String worksheetId,
                                         @Query("rowId") String rowId, @GetRowType @Query("getType") int getType, @Query("appId") String appId, @Nullable @Query("viewId") String viewId);

    /**
     * Hits GetRowDetail rather than GetRowById while returning the same RowDetailData model. It
     * adds IsCheckView and getTemplate, and both booleans are always sent.
     */
    @Headers("Accept: application/json")
    @GET("v1/Worksheet/GetRowDetail")
    Observable<RowDetailData> newGetRowDetail(@Query("access_token") String access_token, @Query("worksheetId") String worksheetId,
                                              @Query("rowId") String rowId, @GetRowType @Query("getType") int getType, @Query("appId") String appId,
                                              @Nullable @Query("viewId") String viewId, @Query("IsCheckView") boolean isCheckView, @Query("getTemplate") boolean getTemplate);

    /**
     * Thirteen-field overload of AddWorksheetRow. The response arrives as a raw OkHttp
     * ResponseBody, which the caller must read and close itself. The Btn fields and the Master
     * fields are each omitted individually when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/AddWorksheetRow")
    Observable<ResponseBody> addWorksheetRow(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Field("receiveControls") String receiveControls,
                                             @Nullable @Field("projectId") String projectId, @Field("socketId") String socketId, @Field("appId") String appId,
                                             @Nullable @Field("viewId") String viewId, @Nullable @Field("BtnId") String btnId, @Nullable @Field("BtnWorksheetId") String btnWorksheetId, @Nullable @Field("BtnRowId") String btnRowId,
                                             @Nullable @Field("MasterWorksheetId") String masterWorksheetId, @Nullable @Field("MasterRowId") String masterRowId,
                                             @Nullable @Field("MasterControlId") String masterControlId);

    /**
     * Seventeen-field AddWorksheetRow overload. It extends the thirteen-field form with
     * PushUniqueId, RowStatus, DraftRowId and BtnRemark. RowStatus is a primitive int, so it is
     * always present; for example, passing 0 sends "0".
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/AddWorksheetRow")
    Observable<ResponseBody> addWorksheetRow(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Field("receiveControls") String receiveControls,
                                             @Nullable @Field("projectId") String projectId, @Field("socketId") String socketId, @Field("appId") String appId,
                                             @Nullable @Field("viewId") String viewId, @Nullable @Field("BtnId") String btnId, @Nullable @Field("BtnWorksheetId") String btnWorksheetId, @Nullable @Field("BtnRowId") String btnRowId,
                                             @Nullable @Field("MasterWorksheetId") String masterWorksheetId, @Nullable @Field("MasterRowId") String masterRowId,
                                             @Nullable @Field("MasterControlId") String masterControlId, @Nullable @Field("PushUniqueId") String pushUniqueId, @Field("RowStatus") int rowStatus, @Nullable @Field("DraftRowId") String draftRowId,
                                             @Nullable @Field("BtnRemark") String btnRemark);

    /**
     * Posts to the same DeleteWorksheetRows path as deleteWorksheetRows. The rowType key is filled
     * from the parameter named rowStatus, and socketId and viewId are left out. rowIds is one
     * string, so multiple ids must be pre-joined by the caller.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/DeleteWorksheetRows")
    Observable<ResultCountEntity> deleteDraftRows(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Field("rowIds") String rowIds, @Field("appId") String appid, @Field("rowType") int rowStatus);

    /**
     * Sends socketId and viewId but no rowType key, which sets its form apart from deleteDraftRows
     * on the same path.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/DeleteWorksheetRows")
    Observable<ResultCountEntity> deleteWorksheetRows(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Field("rowIds") String rowIds, @Field("socketId") String socketId, @Field("viewId") String viewId, @Field("appId") String appId);

    /**
     * restoreRelation is a primitive boolean, so it always reaches the server. Note that here
     * appId comes before viewId in the argument list.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/RestoreWorksheetRows")
    Observable<ResultCountEntity> restoreWorksheetRows(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Field("rowIds") String rowIds, @Field("socketId") String socketId, @Field("appId") String appId, @Field("viewId") String viewId, @Field("restoreRelation") boolean restoreRelation);

    /**
     * Targets RemoveWorksheetRows, a different path from DeleteWorksheetRows, and sends no
     * socketId. The argument order here is appId then viewId.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/RemoveWorksheetRows")
    Observable<ResultCountEntity> removeWorksheetRowComplete(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                                             @Field("rowIds") String rowIds, @Field("appId") String appId, @Field("viewId") String viewId);

    /**
     * Twelve-field overload of UpdateWorksheetRow. It returns a raw ResponseBody that the caller
     * parses and closes. BtnRowId is the only Btn field marked nullable, though Retrofit drops
     * every null field alike.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRow")
    Observable<ResponseBody> updateWorksheetRow(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                                @Field("rowId") String rowId, @Field("newCell") String newCell,
                                                @Field("socketId") String socketId, @Nullable @Field("viewId") String viewId,
                                                @Nullable @Field("appId") String appId, @Field("instanceId") String instanceId,
                                                @Field("workId") String workId, @Field("BtnId") String btnId, @Field("BtnWorksheetId") String btnWorksheetId, @Nullable @Field("BtnRowId") String btnRowId);

    /**
     * Fourteen-field UpdateWorksheetRow overload. It adds PushUniqueId and BtnRemark after
     * BtnRowId, and both are omitted when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRow")
    Observable<ResponseBody> updateWorksheetRow(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                                @Field("rowId") String rowId, @Field("newCell") String newCell,
                                                @Field("socketId") String socketId, @Nullable @Field("viewId") String viewId,
                                                @Nullable @Field("appId") String appId, @Field("instanceId") String instanceId,
                                                @Field("workId") String workId, @Field("BtnId") String btnId, @Field("BtnWorksheetId") String btnWorksheetId, @Field("BtnRowId") String btnRowId, @Nullable @Field("PushUniqueId") String pushUniqueId,
                                                @Nullable @Field("BtnRemark") String btnRemark);

    /**
     * A null filterId leaves that key out of the form, while type is a primitive int and always
     * sent. The server's answer decodes into WorkSheetFilterList.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/SaveWorksheetFilter")
    Observable<WorkSheetFilterList> saveWorksheetFilter(@Field("access_token") String token, @Nullable @Field("filterId") String filterId, @Field("name") String name, @Field("type") int type, @Field("worksheetId") String worksheetId, @Field("items") String items, @Field("appId") String appId);

    /**
     * Sends the token in the URL query and the caller-built JSON body. The response decodes into
     * an untyped map, so values arrive as whatever types the converter chose and must be cast by
     * the caller.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v1/Worksheet/ExcuteApiQuery")
    Observable<HashMap<String, Object>> executeApiQuery(@Query("access_token") String token, @Body RequestBody requestBody);

    /**
     * Lists saved filters for one worksheet. The WorksheetId query key is capitalized here.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetWorksheetFilters")
    Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(@Query("access_token") String token, @Query("WorksheetId") String worksheetId);

    /**
     * Fetches a single filter by id. The path begins with lowercase "v1" and the result type is
     * WorkSheetFilterItemData.
     */
    @Headers("Accept: application/json")
    @GET("v1/Worksheet/GetWorksheetFilterById")
    Observable<WorkSheetFilterItemData> getFilterById(@Query("access_token") String token, @Query("filterId") String filterId);

    /**
     * Accepts the same field set as the wide GetFilterRows methods, so passing the same values
     * keeps the count and the list in step. The total comes back as a String, which the caller
     * converts.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/Worksheet/GetFilterRowsTotalNum")
    Observable<String> getFilterRowsTotalNum(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Nullable @Field("keyWords") String keywords,
                                             @Field("searchType") int searchType, @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                             @Field("status") int status, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize,
                                             @Field("isUnRead") boolean isUnRead, @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet, @Field("appId") String appId,
                                             @Nullable @Field("viewId") String viewId,
                                             @Nullable @Field("fastFilters") String fastFilters,
                                             @Nullable @Field("NavGroupFilters") String NavGroupFilters,
                                             @Nullable @Field("reportId") String reportId,
                                             @Nullable @Field("requestParams") String requestParams);

    /**
     * Posts to GetFilterRowsByQueryDefault with the common filter fields plus id and
     * GetAllControls. The GetAllControls boolean is always sent.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRowsByQueryDefault")
    Observable<WorkSheetRecordHistoryEntity> getFilterRowsByQueryDefault(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Nullable @Field("keyWords") String keywords,
                                                   @Field("searchType") int searchType, @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                   @Field("status") int status, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize,
                                                   @Field("isUnRead") boolean isUnRead, @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet, @Field("appId") String appId,
                                                   @Nullable @Field("viewId") String viewId, @Field("id") String id, @Field("GetAllControls") boolean getAllControls);

    /**
     * The relationWorksheetId key is filled from the parameter named caleWorksheetId. The method
     * also sends rowId, controlId and KeyRegular, and places fastFilters and NavGroupFilters last.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryFilters(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Nullable @Field("keyWords") String keywords,
                                                                              @Field("searchType") int searchType, @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                                              @Field("status") int status, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize,
                                                                              @Field("isUnRead") boolean isUnRead, @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet, @Field("appId") String appId,
                                                                              @Field("viewId") String viewId,
                                                                              @Field("relationWorksheetId") String caleWorksheetId,
                                                                              @Field("rowId") String rowId,
                                                                              @Field("controlId") String controlId,
                                                                              @Field("KeyRegular") boolean keyRegular,
                                                                              @Nullable @Field("fastFilters") String fastFilters,
                                                                              @Field("NavGroupFilters") String navGroupFilters
    );

    /**
     * Calendar query: BeginTime and EndTime travel as plain strings, so their format is whatever
     * the caller passes. requestParams is appended after fastFilters.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Nullable @Field("keyWords") String keywords,
                                                                               @Field("searchType") int searchType, @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                                               @Field("status") int status, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize,
                                                                               @Field("isUnRead") boolean isUnRead, @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet, @Field("appId") String appId,
                                                                               @Field("viewId") String viewId,
                                                                               @Field("BeginTime") String beginTime,
                                                                               @Field("EndTime") String endTime,
                                                                               @Field("fastFilters") String fastFilters,
                                                                               @Field("requestParams") String requestParams
    );

    /**
     * The smallest fast-filter form of GetFilterRows: the common fields plus fastFilters, which is
     * omitted when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilter(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Nullable @Field("keyWords") String keywords,
                                                                                     @Field("searchType") int searchType, @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                                                     @Field("status") int status, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize,
                                                                                     @Field("isUnRead") boolean isUnRead, @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet, @Field("appId") String appId,
                                                                                     @Field("viewId") String viewId,
                                                                                     @Nullable @Field("fastFilters") String fastFilters);

    /**
     * layer is a primitive int and always sent, while kanbanKey, relationWorksheetId and
     * NavGroupFilters each disappear when null. controlId sits between kanbanKey and
     * relationWorksheetId.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetFilterRows")
    Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordLayerHistory(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Nullable @Field("keyWords") String keywords,
                                                                            @Field("searchType") int searchType, @Nullable @Field("sortControls") String sortControls, @Nullable @Field("filterControls") String filterControls,
                                                                            @Field("status") int status, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize,
                                                                            @Field("isUnRead") boolean isUnRead, @Field("getType") int getType, @Field("isGetWorksheet") boolean isGetWorksheet, @Field("appId") String appId,
                                                                            @Field("viewId") String viewId,
                                                                            @Field("layer") int layer,
                                                                            @Nullable @Field("kanbanKey") String kanbanKey,
                                                                            @Field("controlId") String controlId,
                                                                            @Nullable @Field("relationWorksheetId") String relationWorksheetId,
                                                                            @Nullable @Field("NavGroupFilters") String navGroupFilters);

    /**
     * GetNavGroup takes the same filterControls, fastFilters and keywords values used for record
     * lists. The key is spelled "keywords" here, whereas GetFilterRows uses "keyWords".
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetNavGroup")
    Observable<ArrayList<WorkSheetNavGroupCount>> getNavGroup(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                                              @Field("viewId") String viewId, @Field("filterControls") String filterControls,
                                                              @Field("fastFilters") String fastFilters, @Field("keywords") String keywords);

    /**
     * The type int is always sent. Unlike most list calls here, the return type is declared as
     * List rather than ArrayList.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetControlRules")
    Observable<List<WorkSheetControlRule>> getControlRules(@Field("access_token") String token, @Field("worksheetId") String worksheetId, @Field("type") int type);

    /**
     * Lives under v1/form rather than Worksheet. CidValueDic is one query string, so the caller
     * serializes the dictionary, and Retrofit URL-encodes the result.
     */
    @Headers("Accept: application/json")
    @GET("v1/form/GetFormulaControlValue")
    Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(@Query("access_token") String token,
                                                                 @Query("ControlId") String controlId,
                                                                 @Query("CidValueDic") String cidValueDic);

    /**
     * isFocus and sourceType are ints rather than booleans, so both are always sent as numbers.
     * The result is a WorkSheetCommentDataSource rather than a bare list.
     */
    @Headers("Accept: application/json")
    @GET("V1/Discussion/GetDiscussionsBySourceId")
    Observable<WorkSheetCommentDataSource> getWorkSheetComment(@Query("access_token") String token, @Query("sourceId") String sourceId, @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize, @Query("isFocus") int isFocus, @Query("sourceType") int sourceType);

    /**
     * Query keys here are all lowercase (sourceid, pageindex, pagesize, sourcetype), unlike
     * getWorkSheetComment. Changing their case changes what the server receives.
     */
    @Headers("Accept: application/json")
    @GET("V1/Discussion/GetAttachmentDiscussions")
    Observable<ArrayList<WorkSheetComment>> getAttachmentDiscussion(@Query("access_token") String token, @Query("sourceid") String sourceId, @Query("pageindex") int pageIndex, @Query("pagesize") int pageSize, @Query("sourcetype") int sourceType);

    /**
     * The argument order is pageSize then pageIndex, the reverse of most paged methods here.
     * Swapping two ints compiles silently, so callers must match this order.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetLogs")
    Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(@Query("access_token") String token, @Query("worksheetId") String worksheetId,
                                                         @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex, @Query("rowId") String rowId);

    /**
     * Lists the views of one worksheet within an app. The result decodes into WorkSheetView items.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetWorksheetViews")
    Observable<ArrayList<WorkSheetView>> getWorkSheetViews(@Query("access_token") String access_token, @Query("worksheetId") String worksheetId, @Query("appId") String appId);

    /**
     * Query keys AppId, WorksheetId and ViewId are capitalized. The answer decodes into
     * WorkSheetViewPermissionData.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetViewPermission")
    Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(@Query("access_token") String access_token, @Query("AppId") String appId, @Query("WorksheetId") String worksheetId, @Query("ViewId") String viewId);

    /**
     * Posts under AppManage rather than Worksheet. The field spellings include camel-case
     * workSheetId, workSheetName and workSheetIcon.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/AppManage/EditWorkSheetInfoForApp")
    Observable<Boolean> editWorkSheetInfoForApp(@Field("access_token") String access_token, @Field("appId") String appId, @Field("appSectionId") String appSectionId, @Field("workSheetId") String workSheetId
            , @Field("workSheetName") String workSheetName, @Field("workSheetIcon") String workSheetIcon, @Field("describe") String describe);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/EditAttachmentName")
    Observable<Boolean> editAttachmentName(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("rowId") String rowId
            , @GetRowType @Field("getType") int getType, @Field("appId") String appId, @Field("viewId") String viewId, @Field("fileId") String fileId
            , @Field("fileName") String fileName, @Field("ControlId") String controlId);

    /**
     * Detaches a worksheet from an app section through the AppManage path. The result is a
     * Boolean.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/AppManage/RemoveWorkSheetForApp")
    Observable<Boolean> removeWorkSheetForApp(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId,
                                              @Field("appId") String appId, @Field("appSectionId") String appSectionId);

    /**
     * isTop is a primitive boolean and is always sent.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetTop")
    Observable<Boolean> editWorksheetTop(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("isTop") boolean isTop);

    /**
     * Identifies the view by viewId and appId only, without a worksheet id.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/DeleteWorksheetView")
    Observable<Boolean> deleteWorksheetView(@Field("access_token") String access_token, @Field("viewId") String viewId,
                                            @Field("appId") String appId);

    /**
     * Nineteen-field SaveWorksheetView. A null viewId is omitted from the form, and every
     * primitive (sortType, unRead, isCustomDisplay, viewType, coverType, ShowControlName) is
     * always sent. The string settings are pre-serialized by the caller.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/SaveWorksheetView")
    Observable<WorkSheetView> saveWorksheetView(@Field("access_token") String access_token, @Nullable @Field("viewId") String viewId,
                                                @Field("name") String name, @Field("sortType") int sortType, @Field("worksheetId") String worksheetId,
                                                @Nullable @Field("controls") String controls, @Nullable @Field("filters") String filters, @Nullable @Field("sortCid") String sortCid,
                                                @Field("appId") String appId, @Field("unRead") boolean unRead, @Nullable @Field("coverCid") String coverCid,
                                                @Field("isCustomDisplay") boolean isCustomDisplay, @Nullable @Field("displayControls") String displayControls, @Field("viewType") int viewType,
                                                @Nullable @Field("viewControl") String viewControl, @Field("coverType") int coverType, @Field("ShowControlName") boolean showControlName, @Field("MoreSort") String moreSort, @Nullable @Field("advancedSetting") String advancedSetting);

    /**
     * Copies a view identified by viewId and appId. The server's answer decodes into a
     * WorkSheetView.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/CopyWorksheetView")
    Observable<WorkSheetView> copyWorksheetView(@Field("access_token") String access_token, @Field("viewId") String viewId,
                                                @Field("appId") String appId);

    /**
     * fileIds is a List, so Retrofit emits one fileIds field per element in list order, repeating
     * the key. An empty list sends no fileIds field at all.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/Worksheet/SortAttachment")
    Observable<Boolean> sortAttachment(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("rowId") String rowId, @Field("ControlId") String controlID, @Field("viewId") String viewId
            , @Field("fileIds") List<String> fileIds);

    /**
     * Deletes a saved filter by filterId alone.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/DeleteWorksheetFilter")
    Observable<Boolean> deleteWorkSheetFilter(@Field("access_token") String access_token, @Field("filterId") String filterId);

    /**
     * viewIds is a single string, so the caller encodes the new view order into it before the
     * call.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/SortWorksheetView")
    Observable<Boolean> sortWorksheetView(@Field("access_token") String access_token, @Field("viewIds") String viewIds, @Field("workSheetId") String workSheetId,
                                          @Field("appId") String appId);

    /**
     * Sends both isAdd and UpdateType, and both are primitives that are always present.
     * instanceId, workId and viewId are omitted when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateRowRelationRows")
    Observable<Boolean> updateRowRelationRows(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("rowId") String rowId
            , @Field("controlId") String controlId, @Field("isAdd") boolean isAdd, @Field("rowIds") String rowIds, @Nullable @Field("viewId") String viewId, @Field("appId") String appId
            , @Nullable @Field("instanceId") String instanceId, @Nullable @Field("workId") String workId, @Field("UpdateType") int UpdateType);

    /**
     * GET form of relation-row loading, so every argument, including filterControls when present,
     * lands in the URL query string.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetRowRelationRows")
    Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(@Query("access_token") String access_token, @Query("worksheetId") String worksheetId, @Query("rowId") String rowId
            , @Query("controlId") String controlId, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("isGetWorksheet") boolean isGetWorksheet, @Query("keyWords") String keywords
            , @GetRowType @Query("getType") int getType, @Nullable @Query("filterControls") String filterControls);

    /**
     * Same keys and argument order as getRowRelationRows, but POSTed as a form body to
     * GetRowRelationRowsPost. This keeps a large filterControls out of the URL.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetRowRelationRowsPost")
    Observable<WorkSheetRecordHistoryEntity> getRowRelationRowsPost(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("rowId") String rowId
            , @Field("controlId") String controlId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize, @Field("isGetWorksheet") boolean isGetWorksheet, @Field("keyWords") String keywords
            , @GetRowType @Field("getType") int getType, @Nullable @Field("filterControls") String filterControls);

    /**
     * UpdateWorksheetRows form that includes BtnRemark but no socketId. cell carries the new
     * values as one caller-serialized string.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRows")
    Observable<Boolean> updateWorksheetRows(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("rowIds") String rowIds
            , @Nullable @Field("viewId") String viewId, @Field("appId") String appId, @Field("cell") String cell, @Nullable @Field("BtnId") String btnId
            , @Field("BtnWorksheetId") String btnWorksheetId, @Nullable @Field("PushUniqueId") String pushUniqueId, @Nullable @Field("BtnRemark") String btnRemark);

    /**
     * Same path as updateWorksheetRows, but it sends socketId and leaves out BtnRemark. It also
     * marks BtnWorksheetId nullable, so that field can be omitted.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRows")
    Observable<Boolean> newUpdateWorksheetRows(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("rowIds") String rowIds
            , @Nullable @Field("viewId") String viewId, @Field("appId") String appId, @Field("cell") String cell, @Nullable @Field("socketId") String socketId
            , @Nullable @Field("BtnId") String btnId, @Nullable @Field("BtnWorksheetId") String btnWorksheetId, @Nullable @Field("PushUniqueId") String pushUniqueId);

    /**
     * Deletes a worksheet identified by worksheetId and appId. The result is a Boolean.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/DeleteWorksheet")
    Observable<Boolean> deleteWorksheet(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("appId") String appId);

    /**
     * noticeAccountIds is one string and isAdd is always sent, so the same call serves both adding
     * and removing accounts.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetNoticeAccount")
    Observable<Boolean> editWorkSheetNoticeAccount(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId
            , @Field("noticeAccountIds") String noticeAccountIds, @Field("isAdd") boolean isAdd);

    /**
     * The chargeId field is filled from the parameter named charged.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetChargeAccount")
    Observable<Boolean> editWorksheetChargeAccount(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("chargeId") String charged);

    /**
     * V2 OCR takes a JSON body and returns a raw ResponseBody, which the caller parses and must
     * close.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("V2/Worksheet/Ocr")
    Observable<ResponseBody> getOcrControlV2(@Query("access_token") String access_token, @Body RequestBody requestBody);

    /**
     * V1 OCR is a GET that passes the image location as the url query key. Retrofit
     * percent-encodes that value, so the caller passes it unencoded.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/Ocr")
    Observable<WorkSheetOcrOutData> getOcrControl(@Query("access_token") String access_token, @Query("worksheetId") String worksheetId, @Query("controlId") String controlId, @Query("url") String imageUrl);

    /**
     * The server's count decodes into a boxed Integer.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetRowCountByOwnerID")
    Observable<Integer> getOwnRowCount(@Query("access_token") String access_token, @Query("workSheetId") String workSheetId, @Query("ownerId") String ownerId);

    /**
     * Moves every row of the old owner to the new owner in one request, by worksheet id.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetAllRowOwner")
    Observable<Boolean> updateWorkSheetAllRowOwner(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("oldOwnerId") String oldOwnerId
            , @Field("newOwnerId") String newOwnerId);

    /**
     * Changes the owner for the listed rowIds only; the ids arrive as one pre-joined string.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRowsOwner")
    Observable<Boolean> updateWorksheetRowsOwner(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("rowIds") String rowIds
            , @Field("ownerId") String ownerId, @Field("viewId") String viewId, @Field("appId") String appId);

    /**
     * Three-argument GetAllFavorites overload. IsRefresh is an int, so it is always sent.
     */
    @Headers("Accept: application/json")
    @GET("v1/Favorite/GetAllFavorites")
    Observable<List<RecordCollectionBean>> GetAllFavorites(@Query("access_token") String token, @Query("ProjectId") String projectId, @Query("IsRefresh") int isRefresh);

    /**
     * Four-argument overload on the same path, which adds a type int ahead of IsRefresh. Java
     * picks between the two overloads by argument count.
     */
    @Headers("Accept: application/json")
    @GET("v1/Favorite/GetAllFavorites")
    Observable<List<RecordCollectionBean>> GetAllFavorites(@Query("access_token") String token, @Query("ProjectId") String projectId, @Query("type") int type, @Query("IsRefresh") int isRefresh);

    /**
     * Form-posts worksheetId, viewId, rowId and projectId. The server's answer decodes into a
     * Boolean.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/Favorite/CheckFavoriteByRowId")
    Observable<Boolean> CheckFavoriteByRowId(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                             @Field("viewId") String viewId, @Field("rowId") String rowId, @Field("projectId") String projectId);

    /**
     * Takes the same four fields as CheckFavoriteByRowId, in the same order.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/Favorite/RemoveFavorite")
    Observable<Boolean> RemoveFavorite(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                       @Field("viewId") String viewId, @Field("rowId") String rowId, @Field("projectId") String projectId);

    /**
     * Unlike the check and remove calls, this one sends no projectId field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/Favorite/AddFavorite")
    Observable<Boolean> AddFavorite(@Field("access_token") String token, @Field("worksheetId") String worksheetId,
                                    @Field("viewId") String viewId, @Field("rowId") String rowId);

    /**
     * The FavoriteId query key is capitalized. The answer decodes as a list of
     * RecordCollectionBean.
     */
    @Headers("Accept: application/json")
    @GET("v1/Favorite/GetFavoritesDetail")
    Observable<List<RecordCollectionBean>> GetFavoritesDetail(@Query("access_token") String token, @Query("FavoriteId") String FavoriteId);

    /**
     * Sends the new text in the desc field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetDec")
    Observable<Boolean> editWorkSheetDec(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("desc") String desc);

    /**
     * Sends the new label in the btnName field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetBtnName")
    Observable<Boolean> editWorkSheetBtnName(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("btnName") String btnName);

    /**
     * GETs under AppManage and returns the name as a raw String.
     */
    @Headers("Accept: application/json")
    @GET("V1/AppManage/GetPageName")
    Observable<String> getPageName(@Query("access_token") String access_token, @Query("id") String id);

    /**
     * The name field is filled from the parameter named entityUpdate. The path and field set are
     * the same as updateWorkSheetName.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetName")
    Observable<Boolean> editWorkSheetName(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId,
                                          @Field("name") String entityUpdate);

    /**
     * Only V2 GET here. It resolves a shareId into WorkSheetShareIds.
     */
    @Headers("Accept: application/json")
    @GET("V2/Worksheet/GetShareInfoByShareId")
    Observable<WorkSheetShareIds> getShareInfoByShareId(@Query("access_token") String access_token, @Query("shareId") String shareId);

    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetWorksheetShareUrl")
    Observable<String> getWorksheetShareUrl(@Query("access_token") String access_token, @Query("worksheetId") String worksheetId,
                                            @Nullable @Query("rowId") String rowId, @GetRowType @Query("objectType") int objectType,
                                            @Nullable @Query("appId") String appId, @Nullable @Query("viewId") String viewId);

    /**
     * Form-posts app, worksheet, view and row identifiers. The worksheetId field comes from the
     * parameter named worKSheetId.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/Worksheet/GetWorksheetBtns")
    Observable<ArrayList<WorkSheetRowBtn>> getWorksheetBtns(@Field("access_token") String access_token,
                                                            @Field("appId") String appId,
                                                            @Field("worksheetId") String worKSheetId,
                                                            @Field("viewId") String viewId,
                                                            @Field("rowId") String rowId);

    /**
     * Fetches a single button by btnId within a worksheet.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/Worksheet/GetWorksheetBtnByID")
    Observable<WorkSheetRowBtn> getWorksheetBtnByID(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("btnId") String btnId);

    /**
     * rowId is nullable, so the call can target the worksheet as a whole when no row is given. The
     * result comes back as a String.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/RefreshSummary")
    Observable<String> refreshSummary(@Field("access_token") String access_token,
                                      @Field("worksheetId") String worksheetId,
                                      @Nullable @Field("rowId") String rowId,
                                      @Field("controlId") String controlId);

    /**
     * The discussionid key is all lowercase, while sourceType is camel case.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Discussion/RemoveDiscussion")
    Observable<Boolean> removeWorkSheetComment(@Field("access_token") String access_token, @Field("discussionid") String discussionid, @Field("sourceType") int sourceType);

    /**
     * shareRange is an int and always sent, alongside viewId.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetShareRange")
    Observable<Boolean> editWorksheetShareRange(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("shareRange") int shareRange
            , @Field("viewId") String viewId);

    /**
     * Field keys RowId and ShareRange are capitalized here, unlike the worksheet-level share call.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetRowShareRange")
    Observable<Boolean> editWorksheetRowShareRange(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("RowId") String rowId
            , @Field("ShareRange") int shareRange);

    /**
     * The projectID field keeps its capital "ID" spelling.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateEntityName")
    Observable<Boolean> updateEntityName(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId
            , @Field("entityName") String entityName, @Field("projectID") String projectID);

    /**
     * printType is always sent. id, appId, worksheetId, rowId, projectId and viewId are all query
     * keys, and any that are null are dropped.
     */
    @Headers("Accept: application/json")
    @GET("v1/Worksheet/GetPrintUrl")
    Observable<String> getWorkSheetPrintUrl(@Query("access_token") String access_token,
                                            @Query("id") String id, @Query("appId") String appId, @Query("worksheetId") String worksheetId,
                                            @Query("rowId") String rowId,
                                            @Query("projectId") String projectId, @Query("printType") int printType, @Query("viewId") String viewId);

    /**
     * Posts to SaveWorksheetControls. FormControls is filled from formControles, Version is always
     * sent, and UniqueParam is omitted when null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/worksheet/SaveWorksheetControls")
    Observable<Boolean> saveTemplate(@Field("access_token") String access_token, @Field("ProjectId") String projectId,
                                     @Field("SourceId") String sourceId, @Field("SourceType") int sourceType,
                                     @Field("TemplateId") String templateId, @Field("Version") int version,
                                     @Field("Controls") String controls, @Field("FormControls") String formControles, @Field("IsCreateNew") boolean isCreateNew,
                                     @Nullable @Field("UniqueParam") String uniqueParam, @Field("TemplateName") String templateName, @Field("AppVersion") String appVersion);

    /**
     * The rowIds query key is filled from the parameter named rowId, so it can hold several ids
     * joined by the caller.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetRowsByIds")
    Observable<WorkSheetRecordHistoryEntity> getRowsByIds(@Query("access_token") String access_token,
                                                          @Query("worksheetId") String worksheetId,
                                                          @Query("rowIds") String rowId,
                                                          @Query("viewId") String viewId);

    /**
     * isCopyBtnName, isCopyDesc and isCopyRows are primitives and always sent. cells is a single
     * pre-serialized string.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/CopyWorksheet")
    Observable<Boolean> copyWorkSheet(@Field("access_token") String access_token, @Field("name") String name, @Field("projectId") String projectId,
                                      @Field("worksheetId") String worksheetId,
                                      @Field("chargeId") String chargeId, @Field("isCopyBtnName") boolean isCopyBtnName,
                                      @Field("isCopyDesc") boolean isCopyDesc, @Field("isCopyRows") boolean isCopyRows, @Field("cells") String cells,
                                      @Field("appId") String appId, @Field("appSectionId") String appSectionId);

    /**
     * Copies the rows listed in rowIds. The answer decodes into a CopyRowResult.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/CopyWorksheetRow")
    Observable<CopyRowResult> copyWorkSheetRow(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId,
                                               @Field("rowIds") String rowIds);

    /**
     * GETs the share entity for a source identified by sourceId and sourceType.
     */
    @Headers("Accept: application/json")
    @GET("v1/AppManage/GetEntityShare")
    Observable<CustomPageShareEntity> getCustomPageShareEntity(@Query("access_token") String access_token, @Query("sourceId") String sourceId
            , @Query("sourceType") int sourceType);

    /**
     * Changes the share status through a GET whose status int rides in the query string.
     */
    @Headers("Accept: application/json")
    @GET("v1/AppManage/EditEntityShareStatus")
    Observable<EditCustomPageShareEntity> editPageShareEntityToken(@Query("access_token") String access_token, @Query("sourceId") String sourceId
            , @Query("sourceType") int sourceType, @Query("status") int status);

    /**
     * Same path and fields as editWorkSheetName, reached under a different method name.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateWorksheetName")
    Observable<Boolean> updateWorkSheetName(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId,
                                            @Field("name") String name);

    /**
     * The path begins with "/", so Retrofit resolves it against the base URL's host and drops any
     * path segment of the base URL. updatePageNoFrontLine is the relative form. No Content-Type
     * header is declared here, so the body's own media type applies.
     */
    @Headers("Accept: application/json")
    @POST("/report/custom/updatePage")
    Observable<Boolean> updatePage(@Query("access_token") String access_token, @Body RequestBody requestBody);

    /**
     * Sends TitleName and TitleGuideText. The server's answer is a Boolean.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/UpdateRowTitle")
    Observable<Boolean> updateRowTitle(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Field("TitleName") String titleName,
                                       @Field("TitleGuideText") String titleGuideText);

    /**
     * Returns per-control permission entries for one view of one worksheet.
     */
    @Headers("Accept: application/json")
    @GET("V1/Worksheet/GetViewFieldPermission")
    Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(@Query("access_token") String accessToken, @Query("worksheetId") String workSheetId, @Query("appId") String appId, @Query("viewId") String viewId);

    /**
     * Posts to GetWorksheetControls and decodes the answer into WorksheetTemplateEntity.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/Worksheet/GetWorksheetControls")
    Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(@Field("access_token") String accessToken, @Field("worksheetId") String worksheetId);

    /**
     * JSON-body POST that returns a single WorkSheetPrintModel.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v1/Worksheet/GetCodePrint")
    Observable<WorkSheetPrintModel> getCodePrint(@Query("access_token") String accessToken, @Body RequestBody requestBody);

    /**
     * The Type field is filled from filterType. WorksheetId and ViewId are capitalized.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/GetPrintList")
    Observable<ArrayList<WorkSheetPrintModel>> getPrintList(@Field("access_token") String accessToken, @Field("WorksheetId") String worksheetId, @Field("ViewId") String viewId, @Field("Type") int filterType);

    /**
     * V2 print list taking a JSON body; it returns the same WorkSheetPrintModel list type as the
     * V1 call.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("V2/Worksheet/GetPrintList")
    Observable<ArrayList<WorkSheetPrintModel>> getPrintListV2WithQRCode(@Query("access_token") String accessToken, @Body RequestBody requestBody);

    /**
     * The excelapi path has no leading slash, so it is resolved relative to the base URL's path.
     * The server answers with a String.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("excelapi/ExportWord/GetWordPath")
    Observable<String> getPrintWordPath(@Query("access_token") String accessToken, @Body RequestBody requestBody);

    /**
     * Creates a worksheet and decodes the created entity as a WorkSheet.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/AddWorksheet")
    Observable<WorkSheet> addWorkSheet(@Field("access_token") String accessToken, @Field("name") String name, @Field("projectId") String projectId,
                                       @Field("sourceType") int sourceType, @Field("sourceId") String sourceId);

    /**
     * Sends a single EntityId field besides the token.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/ApplyJoinWorksheet")
    Observable<Boolean> applyJoinWorksheet(@Field("access_token") String accessToken, @Field("EntityId") String entityId);

    /**
     * sortType is always sent. filterAccountIds is one string, so several ids are pre-joined by
     * the caller.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/ExternalPortal/GetUsersByApp")
    Observable<ArrayList<Contact>> getExternalPortalUser(@Field("access_token") String accessToken,
                                                         @Field("appId") String appId,
                                                         @Field("pageIndex") int pageIndex,
                                                         @Field("pageSize") int pageSize,
                                                         @Field("keywords") String keywords,
                                                         @Field("sortType") int sortType,
                                                         @Field("filterAccountIds") String filterAccountIds);

    /**
     * VisibleType is an int and always sent.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("v1/PublicWorksheet/UpdatePublicWorksheetState")
    Observable<Boolean> updatePublicWorksheetState(@Field("access_token") String accessToken,
                                                   @Field("WorksheetId") String worksheetId,
                                                   @Field("VisibleType") int visibleType);

    /**
     * Relative path without a leading slash: it resolves under the base URL's path.
     * getCustomPageList instead resolves from the host root.
     */
    @Headers("Accept: application/json")
    @GET("report/custom/getPage")
    Observable<CustomPageData> getCustomPageListNoFrontLine(@Query("access_token") String accessToken, @Query("appId") String appId);

    /**
     * Absolute-from-host form of the getPage call; any path segment in the base URL is discarded.
     */
    @Headers("Accept: application/json")
    @GET("/report/custom/getPage")
    Observable<CustomPageData> getCustomPageList(@Query("access_token") String accessToken, @Query("appId") String appId);

    /**
     * V1 query list decoded as an ArrayList of WorkSheetQuery.
     */
    @Headers("Accept: application/json")
    @GET("v1/Worksheet/GetsQueryByWorkSheetId")
    Observable<ArrayList<WorkSheetQuery>> getQueryByWorkSheetId(@Query("access_token") String accessToken, @Query("worksheetId") String worksheetId);

    /**
     * V2 of the same lookup. It returns one WorkSheetQueryV2Data wrapper rather than a list.
     */
    @Headers("Accept: application/json")
    @GET("v2/Worksheet/GetsQueryByWorkSheetId")
    Observable<WorkSheetQueryV2Data> getQueryByWorkSheetIdV2WithEvent(@Query("access_token") String accessToken, @Query("worksheetId") String worksheetId);

    /**
     * JSON-body form of /report/report/get. The leading slash makes the path resolve from the host
     * root.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetail(@Query("access_token") String accessToken, @Body RequestBody requestBody);

    /**
     * Form-encoded variant of the same /report/report/get path. The range settings travel as
     * separate fields, with rangeType and particleSizeType always sent.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(@Field("access_token") String accessToken,
                                                                     @Field("reportId") String reportId,
                                                                     @Field("filterRangeId") String filterRangeId,
                                                                     @Field("rangeType") int rangeType,
                                                                     @Field("rangeValue") String rangeValue,
                                                                     @Field("particleSizeType") int particleSizeType);

    /**
     * Host-root report list. isOwner, appType and the paging ints are always present in the query.
     */
    @Headers("Accept: application/json")
    @GET("/report/report/list")
    Observable<WorkSheetReportListData> getWorkSheetReportList(@Query("access_token") String accessToken,
                                                               @Query("appId") String appId,
                                                               @Query("appType") int appType,
                                                               @Query("isOwner") boolean isOwner,
                                                               @Query("pageIndex") int pageIndex,
                                                               @Query("pageSize") int pageSize);

    /**
     * The lowcode-prefixed twin of getWorkSheetReportList, with identical query keys.
     */
    @Headers("Accept: application/json")
    @GET("/lowcode/report/report/list")
    Observable<WorkSheetReportListData> getWorkSheetReportListLCP(@Query("access_token") String accessToken,
                                                                  @Query("appId") String appId,
                                                                  @Query("appType") int appType,
                                                                  @Query("isOwner") boolean isOwner,
                                                                  @Query("pageIndex") int pageIndex,
                                                                  @Query("pageSize") int pageSize);

    /**
     * The lowcode-prefixed twin of getWorkSheetReportDetailFilter, with identical fields.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/lowcode/report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterLCP(@Field("access_token") String accessToken,
                                                                        @Field("reportId") String reportId,
                                                                        @Field("filterRangeId") String filterRangeId,
                                                                        @Field("rangeType") int rangeType,
                                                                        @Field("rangeValue") String rangeValue,
                                                                        @Field("particleSizeType") int particleSizeType);

    /**
     * The lowcode-prefixed getPage, resolved from the host root.
     */
    @Headers("Accept: application/json")
    @GET("/lowcode/report/custom/getPage")
    Observable<CustomPageData> getCustomPageListByLCP(@Query("access_token") String accessToken, @Query("appId") String appId);

    /**
     * Relative twin of getWorkSheetReportList: with no leading slash, it stays under the base
     * URL's path.
     */
    @Headers("Accept: application/json")
    @GET("report/report/list")
    Observable<WorkSheetReportListData> getWorkSheetReportListNoFrontLine(@Query("access_token") String accessToken,
                                                             @Query("appId") String appId,
                                                             @Query("appType") int appType,
                                                             @Query("isOwner") boolean isOwner,
                                                             @Query("pageIndex") int pageIndex,
                                                             @Query("pageSize") int pageSize);

    /**
     * Relative twin of getWorkSheetReportDetail, resolved under the base URL's path.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailNoFrontLine(@Query("access_token") String accessToken, @Body RequestBody requestBody);

    /**
     * Relative twin of getWorkSheetReportDetailFilter, with the same form fields.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterNoFrontLine(@Field("access_token") String accessToken,
                                                                     @Field("reportId") String reportId,
                                                                     @Field("filterRangeId") String filterRangeId,
                                                                     @Field("rangeType") int rangeType,
                                                                     @Field("rangeValue") String rangeValue,
                                                                     @Field("particleSizeType") int particleSizeType);

    /**
     * Relative twin of updatePage. Like updatePage, it declares no Content-Type header.
     */
    @Headers("Accept: application/json")
    @POST("report/custom/updatePage")
    Observable<Boolean> updatePageNoFrontLine(@Query("access_token") String accessToken, @Body RequestBody requestBody);

    /**
     * The lowcode JSON-body report detail, resolved from the host root.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("/lowcode/report/report/get")
    Observable<WorkSheetReportDetail> getWorkSheetReportDetailLCP(@Query("access_token") String accessToken, @Body RequestBody requestBody);


    /**
     * The lowcode updatePage, resolved from the host root. It declares no Content-Type header, so
     * the body's own media type is used.
     */
    @Headers("Accept: application/json")
    @POST("/lowcode/report/custom/updatePage")
    Observable<Boolean> updatePageLCP(@Query("access_token") String access_token, @Body RequestBody requestBody);

    /**
     * rowIds is nullable; a null value omits the field, leaving worksheetId as the only target.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/BatchRead")
    Observable<Boolean> batchReadRows(@Field("access_token") String access_token, @Field("worksheetId") String worksheetId, @Nullable @Field("rowIds") String rowIds);

    /**
     * V2 Company path with a JSON body. The answer decodes into AccountsDepartmentData.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v2/Company/Get_Departments_By_AccountIds")
    Observable<AccountsDepartmentData> getAccountsDepartment(@Query("access_token") String accessToken, @Body RequestBody requestBody);

    /**
     * controlType is always sent, and the value being checked travels in the controlVaule field.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("V1/Worksheet/CheckFieldUnique")
    Observable<CheckControlUnique> checkFieldUnique(@Field("access_token") String accessToken, @Field("worksheetId") String worksheetId, @Field("controlId") String controlId, @Field("controlType") int controlType, @Field("controlVaule") String controlVaule);

    /**
     * Lives under v1/admin. It returns the departments for one account within one project.
     */
    @Headers("Accept: application/json")
    @GET("v1/admin/department/Get_Departments_By_AccountId")
    Observable<ArrayList<SelectDepartment>> getAccountDepartment(@Query("access_token") String access_token, @Query("projectId") String projectId, @Query("accountId") String accountId);


    @Headers("Accept: application/json")
    @GET
    Observable<ResponseBody> getBaiduToken(@Url String url, @Query("grant_type") String grantType,
                                           @Query("client_id") String clientId,@Query("client_secret") String clientSecret);

    /**
     * Lint uses this list to reject any int argument not among the nine constants below. SOURCE
     * retention means nothing is checked at runtime.
     */
    @IntDef({GetRowType.DRAFT,GetRowType.Normal,GetRowType.FROM_RECYCLE_BIN,GetRowType.DeleteAndUnread,GetRowType.Share,GetRowType.Download,GetRowType.Print,GetRowType.WORKFLOW,GetRowType.FROM_SELECT_REL_ROW})
    @Retention(RetentionPolicy.SOURCE)
    @interface GetRowType{
        int Normal = 1;//正常状态的数据行
        int DeleteAndUnread = 2;//用户删除的数据行
        int Share = 3;//公开记录
        int Download = 4;//下载
        int Print = 5;//打印
        int FROM_RECYCLE_BIN = 6;//回收站回来的数据行
        // Has no description. Because no constant has the value 8, lint flags a literal 8 passed
        // where @GetRowType is expected.
        int FROM_SELECT_REL_ROW = 7;
        int WORKFLOW = 9;//工作流
        // Although 21 lies far from the other values, it is accepted because it is declared in the
        // @IntDef list.
        int DRAFT = 21;//草稿

    }
}
