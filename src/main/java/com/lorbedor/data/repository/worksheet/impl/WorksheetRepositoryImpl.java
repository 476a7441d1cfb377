/*
 * Wraps remote worksheet, role and discussion endpoints behind IWorksheetRepository and returns rx
 * Observables. Most methods fetch a typed service proxy from ApiServiceProxy on each call and pass
 * the session token from GlobalEntity as the first argument; the client-credentials token request
 * and getWorkSheetAdvanceSetting go out without it. Several calls reshape the response inside map
 * before subscribers see it: they fill blank title control names, replace system control names,
 * group controls under type 22 section controls, derive calendar and colour settings, and decode
 * row values from JSON. setWorksheetInfo is a synchronous step that sorts a fetched detail's
 * members into lists and sets the current user's permission type. A few calls build JSON request
 * bodies with Gson or org.json before sending.
 */
package com.lorbedor.data.repository.worksheet.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.AccountsDepartmentData;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.GetCodePrintRequestParam;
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
import com.lorbedor.data.model.net.worksheet.WorkSheetControlSystemIdUtils;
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
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.DepartmentAccountIdsParam;
import com.lorbedor.data.model.net.worksheet.appworksheet.GetPrintListV2Param;
import com.lorbedor.data.model.net.worksheet.appworksheet.OcrRequestParamBody;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.discussion.IDiscussionService;
import com.lorbedor.data.net.role.IRoleService;
import com.lorbedor.data.net.worksheet.IWorksheetService;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Keeps no state beyond the two injected collaborators; every post-processing step changes the
 * objects of the response it is given rather than anything held here.
 */
public class WorksheetRepositoryImpl implements IWorksheetRepository {

    /**
     * Source of the typed service proxies; getService, getRoleService and getDiscussionService ask
     * it again on every call instead of keeping a proxy in a field.
     */
    private ApiServiceProxy mApiServiceProxy;
    /**
     * Shared session state: supplies the token added to requests and, in setWorksheetInfo, the
     * current user id compared with the charge account and member ids.
     */
    private GlobalEntity mGlobalEntity;

    /**
     * Both collaborators come from the injector and neither is null-checked, so a null one only
     * fails at the first request or at setWorksheetInfo.
     */
    @Inject
    public WorksheetRepositoryImpl(ApiServiceProxy proxy, GlobalEntity globalEntity) {
        mApiServiceProxy = proxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Proxy for the main worksheet endpoints, used by most methods below.
     */
    private IWorksheetService getService() {
        return mApiServiceProxy.getProxy(IWorksheetService.class);
    }

    /**
     * Proxy for discussion endpoints, exposed publicly for callers outside this class.
     */
    public IDiscussionService getDiscussionService() {
        return mApiServiceProxy.getProxy(IDiscussionService.class);
    }

    /**
     * The session token goes in front of the caller's arguments and the service result is returned
     * unchanged; most methods without a map step follow this same shape.
     */
    @Override
    public Observable<ArrayList<WorkSheetData>> getWorkSheets(String appId, boolean isPublic, String categoryId, String appOrPortal, boolean status) {
        return getService().getWorkSheets(getToken(), appId, isPublic, categoryId, appOrPortal, status);
    }

    @Override
    public Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(String worksheetId) {
        // The fixed true sent after worksheetId is not a caller choice; every template-worksheet
        // request carries it.
        return getService().getTemplateWorksheets(getToken(), worksheetId, true);
    }

    @Override
    public Observable<ArrayList<IndustryEntity>> getWorksheetIndustry() {
        return getService().getWorksheetIndustry(getToken());
    }

    /**
     * count is forwarded as is; no bound or default is applied here.
     */
    @Override
    public Observable<ArrayList<WorkSheet>> getLastUseWorksheet(int count) {
        return getService().getLastUseWorksheet(getToken(), count);
    }

    @Override
    public Observable<ArrayList<WorkSheet>> getTopWorkSheets() {
        return getService().getTopWorkSheets(getToken());
    }

    /**
     * templateId and appOrPortal are passed straight through; the created worksheet comes back as
     * the service returns it.
     */
    @Override
    public Observable<WorkSheet> addWorkSheet(String appId, String worksheetName, int templateId, String appOrPortal) {
        return getService().addWorkSheet(getToken(), appId, worksheetName, templateId, appOrPortal);
    }

    /**
     * controls is not sent to the service; it only serves as a fallback name. After the response
     * arrives, the first control with mAttribute 1 whose name is empty takes that string and the
     * loop stops. An attribute-1 control that already has a name is skipped, so a later one can
     * still be filled. Example: [A(attr 1, "Name"), B(attr 1, ""), C(attr 1, "")] with controls
     * "Title" gives B the name "Title" and leaves C blank. A missing template or control list
     * leaves the entity unchanged.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword) {
        return getService().getWorkSheetRecordHistory(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * Same title fallback as the overload above; this one also forwards appId to the service.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, String appId) {
        return getService().getWorkSheetRecordHistory(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, appId).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * Routes to the chart-scoped endpoint with chartId as the last argument; the blank-title fill
     * is identical.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryChartId(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, String chartId) {
        return getService().getWorkSheetRecordHistoryChartId(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, chartId).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * Adds a fixed true as the final service argument after appId, which the caller cannot change.
     * The controls string fills the first blank attribute-1 control name, as in the first
     * overload.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getFilterRowsByQueryDefault(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, String appId) {
        return getService().getFilterRowsByQueryDefault(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, appId, true).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * Fast-filter variant of the record query; only the endpoint differs, and the title fallback
     * is applied the same way.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilter(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, String appId) {
        return getService().getWorkSheetRecordHistoryWithFastFilter(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, appId).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * Sends fastFilters and navGroupFilters as separate arguments next to the view filters, plus
     * isDefaultReq and viewAdId; controls again serves only as the blank-title fallback.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilterNavFilter(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, String appId, String fastFilters, String navGroupFilters, boolean isDefaultReq, String viewAdId) {
        return getService().getWorkSheetRecordHistoryWithFastFilterNavFilter(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, appId, fastFilters, navGroupFilters, isDefaultReq, viewAdId).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * Fetches the total for the same filter set as the paged queries. It has no controls parameter
     * and no post-processing: the string from the service is passed through, and turning it into a
     * number is left to the caller.
     */
    @Override
    public Observable<String> getFilterRowsTotalNum(String worksheetId, String sourceEntityId, int viewId, String width, String filters, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, String appId, String fastFilters, String navGroupFilters, String viewAdId) {
        return getService().getFilterRowsTotalNum(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, appId, fastFilters, navGroupFilters, viewAdId);
    }

    /**
     * Calendar variant that adds beginTime and endTime; these strings are forwarded without
     * parsing or validation here.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, String appId, String viewAdId, String beginTime, String endTime) {
        return getService().getCalendarWorkSheetRecordHistory(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, appId, viewAdId, beginTime, endTime).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * Overload chosen by the trailing viewAdId; it calls the same service method name as the
     * second overload with viewAdId appended.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, String appId, String viewAdId) {
        return getService().getWorkSheetRecordHistory(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, appId, viewAdId).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * Although it overloads getWorkSheetRecordHistory, this one is chosen by the int layerId and
     * calls the separate layer endpoint, also passing layerCountType and query.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, int layerId, String viewAdId, String appId, String layerCountType, String query) {
        return getService().getWorkSheetRecordLayerHistory(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, layerId, viewAdId, appId, layerCountType, query).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * Forwards groupViewId, viewAdId, query and sortCid after appId; the title fallback follows
     * the same first-blank-attribute-1 rule.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, String appId, String groupViewId, String viewAdId, String query, String sortCid) {
        return getService().getWorkSheetStageRecordHistory(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, appId, groupViewId, viewAdId, query, sortCid).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * Sends fastFilters, navGroupFilters, appId, isDefaultReq, viewAdId and query in this order,
     * which differs from the nav-filter variant above. Arguments must therefore be matched by
     * position against each service method separately.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryFilters(String worksheetId, String sourceEntityId, int viewId, String width, String filters, String controls, int pageSize, int pageIndex, int status, boolean isSort, int sortId, boolean isAll, String sortName, String keyword, String fastFilters, String navGroupFilters, String appId, boolean isDefaultReq, String viewAdId, String query) {
        return getService().getWorkSheetRecordHistoryFilters(getToken(), worksheetId, sourceEntityId, viewId, width, filters, pageSize, pageIndex, status, isSort, sortId, isAll, sortName, keyword, fastFilters, navGroupFilters, appId, isDefaultReq, viewAdId, query).map(workSheetRecordHistoryEntity -> {
            if (workSheetRecordHistoryEntity.mTemplates != null && workSheetRecordHistoryEntity.mTemplates.mControls != null) {
                for (WorksheetTemplateControl controls1 : workSheetRecordHistoryEntity.mTemplates.mControls) {
                    if (controls1.mAttribute == 1 && TextUtils.isEmpty(controls1.mControlName)) {
                        controls1.mControlName = controls;
                        break;
                    }
                }
            }
            return workSheetRecordHistoryEntity;
        });
    }

    /**
     * isPin is passed unchanged; the Boolean is the service's answer.
     */
    @Override
    public Observable<Boolean> editWorksheetTop(String worksheetId, boolean isPin) {
        return getService().editWorksheetTop(getToken(), worksheetId, isPin);
    }

    /**
     * Replaces the names of system controls with text from WorkSheetControlSystemIdUtils for the
     * given context. Null entries and ordinary controls are untouched, and an empty lookup result
     * keeps the name the server sent rather than blanking it.
     */
    private void updateSystemControlName(final WorksheetTemplateEntity entity, Context context){
        if (entity.mControls != null){
            for (WorksheetTemplateControl control : entity.mControls) {
                if (control != null && checkIsSystemFiled(control.mControlId)){
                    String systemFiledName = WorkSheetControlSystemIdUtils.getSystemNameById(context, control.mControlId);
                    if (!TextUtils.isEmpty(systemFiledName)){
                        control.mControlName = systemFiledName;
                    }
                }
            }
        }
    }

    /**
     * Post-processing runs in a fixed order: system names, then parseSwitch, then per-view flags
     * and fast filter types, calendar defaults for type 4 views, section grouping (which sorts the
     * control list), and finally the shared item-colour flag and colour lists. A fixed true is
     * sent as the last service argument.
     */
    @Override
    public Observable<WorkSheetDetail> getWorkSheetDetailInfo(String worksheetId, boolean getTemplate, String appId, String viewId, boolean isShowAdvanceSetting, Context context) {
        return getService().getWorkSheetDetailInfo(getToken(), worksheetId, getTemplate, viewId, isShowAdvanceSetting, true).map(workSheetDetail -> {
            if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
                updateSystemControlName(workSheetDetail.template, context);
            }
            workSheetDetail.parseSwitch();
            if (workSheetDetail.mWorkSheetViews != null) {
                for (WorkSheetView workSheetView : workSheetDetail.mWorkSheetViews) {
                    // Any view type other than 0 is marked customDisplay; type 0 views keep
                    // whatever the response set.
                    if (workSheetView.viewType != 0) {
                        workSheetView.customDisplay = true;
                    }
                    // Type-30 fast filter items learn the type of the control they point at. The
                    // lookup is by id, so it does not matter that handleLineSectionControls
                    // reorders the template later.
                    if (workSheetView != null && workSheetView.mFastFilterItems != null) {
                        handleItemsOrginType(workSheetDetail, workSheetView.mFastFilterItems);
                    }
                }
            }
            if (workSheetDetail.mWorkSheetViews != null) {
                for (WorkSheetView view : workSheetDetail.mWorkSheetViews) {
                    // Only views of type 4 get a calendar default, and the condition below also
                    // requires an advance setting object.
                    if (view != null && view.viewType == 4) {
                        // The condition reduces to: the view has an advance setting and its
                        // calendarcids is null, empty or the literal "[]". Example: calendarcids
                        // "[]" with begindate "b1" and empty enddate yields one config whose begin
                        // is "b1" and whose end keeps its default.
                        if ((!view.hasWorkSheetAdvanceSetting()
                                || view.mWorkSheetViewAdvanceSetting.calendarcids == null
                                || TextUtils.isEmpty(view.mWorkSheetViewAdvanceSetting.calendarcids)
                                || "[]".equals(view.mWorkSheetViewAdvanceSetting.calendarcids)) && view.hasWorkSheetAdvanceSetting()) {
                            // A one-entry list is built so that calendarcids becomes a JSON array
                            // holding one config object; a non-empty value other than "[]" is
                            // never overwritten.
                            ArrayList<WorkSheetCalendarViewTimeConfig> list = new ArrayList<>();
                            WorkSheetCalendarViewTimeConfig config = new WorkSheetCalendarViewTimeConfig();
                            // An empty begin or end date leaves that config field at its
                            // constructor default instead of storing an empty string.
                            if (!TextUtils.isEmpty(view.mWorkSheetViewAdvanceSetting.begindate)) {
                                config.begin = view.mWorkSheetViewAdvanceSetting.begindate;
                            }
                            if (!TextUtils.isEmpty(view.mWorkSheetViewAdvanceSetting.enddate)) {
                                config.end = view.mWorkSheetViewAdvanceSetting.enddate;
                            }
                            list.add(config);
                            // Gson serialises the list into a one-element JSON array; fields
                            // holding null are omitted under Gson's default settings.
                            view.mWorkSheetViewAdvanceSetting.calendarcids = new Gson().toJson(list);
                        }
                    }
                }
            }
            // Sorts the template controls and assigns section membership and fold state. It runs
            // before the colour scan, so that scan sees the sorted order, although its outcome
            // does not depend on order.
            if (workSheetDetail != null && workSheetDetail.template != null)
                handleLineSectionControls(workSheetDetail.template.mControls);
            if (workSheetDetail.mWorkSheetViews != null) {
                // Computed once per response from the template and then copied to every view, so
                // all views of one worksheet share the same value.
                boolean isShowItemColor = false;
                if (workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
                    // Item colors are enabled for all views if any option control (type 9 or 11)
                    // other than "wfstatus" has mEnumDefault2 equal to 1. The loop only runs
                    // when the template has a controls list.
                    for (WorksheetTemplateControl control : workSheetDetail.template.mControls) {
                        boolean isOptionControl = (control.mType == 9 || control.mType == 11);
                        if (isOptionControl && control.mEnumDefault2 == 1 && !control.mControlId.equals("wfstatus")) {
                            isShowItemColor = true;
                            break;
                        }
                    }
                }
                // Each view gets the shared flag. Views whose advance setting has a non-empty
                // mColorItems also have that JSON string array parsed into mColorItemsList.
                for (WorkSheetView view : workSheetDetail.mWorkSheetViews) {
                    view.mIsShowItemColor = isShowItemColor;
                    if (view.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(view.mWorkSheetViewAdvanceSetting.mColorItems)) {
                        // The TypeToken keeps the generic element type so that Gson yields a list
                        // of strings; malformed JSON makes Gson throw, which fails this
                        // Observable.
                        List<String> itemsList = new Gson().fromJson(view.mWorkSheetViewAdvanceSetting.mColorItems, new TypeToken<ArrayList<String>>() {
                        }.getType());
                        // Clearing first makes mColorItemsList hold exactly the parsed items, with
                        // nothing already in the list left beside them. Example: mColorItems
                        // "[\"a\",\"b\"]" leaves the list as [a, b].
                        view.mWorkSheetViewAdvanceSetting.mColorItemsList.clear();
                        view.mWorkSheetViewAdvanceSetting.mColorItemsList.addAll(itemsList);
                    }
                }
            }
            return workSheetDetail;
        });
    }

    /**
     * Sorts the list in place by the controls' own ordering. Each control of type 22 then tags
     * every following control as its member until the next type 22 or 52. Fold state follows the
     * section's mEnumDefault2: 1 unfolds, 2 folds, and any other value leaves both untouched.
     * Example: sorted [S(22, enum 2), a, b, T(52), c] gives a and b S's id as mBelongLineControlId
     * and fold true, sets S to fold true, and leaves c unchanged. A null list is ignored.
     */
    private static void handleLineSectionControls(ArrayList<WorksheetTemplateControl> controlList) {
        if (controlList != null) {
            // Sorting must come first because membership is decided by position; callers get their
            // own list back reordered.
            Collections.sort(controlList);
            try {
                for (WorksheetTemplateControl control : controlList) {
                    // indexOf searches from the start using equals, so it gives the position of
                    // the first element equal to this control; the inner walk starts right after
                    // that position.
                    int index = controlList.indexOf(control);
                    // 类型22之后的控件归属于它，直到遇到下一个类型22或52的控件
                    if (control.getType() == 22) {
                        // A section that is last in the list has no members, and its own fold
                        // state is never set, because setLineFold is only called inside the inner
                        // loop. The same holds when the control right after it is already type 22
                        // or 52.
                        if (index + 1 < controlList.size()) {
                            for (int j = index + 1; j < controlList.size(); j++) {
                                WorksheetTemplateControl tempCon = controlList.get(j);
                                if (tempCon.getType() == 52 || tempCon.getType() == 22) {
                                    break;
                                }
                                tempCon.mBelongLineControlId = control.mControlId;
                                if (control.mEnumDefault2 == 1) {
                                    control.setLineFold(false);
                                    tempCon.setLineFold(false);
                                } else if (control.mEnumDefault2 == 2) {
                                    control.setLineFold(true);
                                    tempCon.setLineFold(true);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception during sorting or tagging is printed and swallowed. The list may
                // then be sorted but only partly tagged, and the calling Observable still emits
                // normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwarded without the post-processing that getWorkSheetDetailInfo applies, so the returned
     * detail keeps the server's control names and order.
     */
    @Override
    public Observable<WorkSheetDetail> getWorkSheetDetailInfoByWorkItem(String worksheetId, boolean isCharge, String workflowtemplateId, String workflowinstanceId, String nodeId) {
        return getService().getWorkSheetDetailInfoByWorkItem(getToken(), worksheetId, isCharge, workflowtemplateId, workflowinstanceId, nodeId);
    }

    /**
     * Only filter items with dataType 30 change: they receive the type of the template control
     * whose id matches their controlId. Items without a match, and all items when the detail has
     * no template controls, keep oriControlType as received. A null item list does nothing.
     */
    private void handleItemsOrginType(WorkSheetDetail detail, ArrayList<WorkSheetFilterItem> filterItems) {
        if (filterItems == null) return;
        for (WorkSheetFilterItem item : filterItems) {
            if (item.dataType == 30
                    && detail != null
                    && detail.template != null
                    && detail.template.mControls != null) {
                WorksheetTemplateControl control = getControlById(detail.template.mControls, item.controlId);
                if (control != null) {
                    item.oriControlType = control.getType();
                }
            }
        }
    }

    /**
     * Linear search that returns the first control whose id equals controlId, or null when none
     * matches or the list is null; a null controlId never matches.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controls, String controlId) {
        if (controls == null) return null;
        for (WorksheetTemplateControl control : controls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    /**
     * Public delegate to WorkSheetControlSystemIdUtils.isSystemControl, shared by the renaming and
     * the removal of system controls.
     */
    public boolean checkIsSystemFiled(String controlId) {
        return WorkSheetControlSystemIdUtils.isSystemControl(controlId);
    }

    /**
     * For every admin in mAdminMembersFromApk, removes the first entry in mAdminMembers with the
     * same contactId, so a person in both lists stays only in the FromApk list. Example:
     * mAdminMembers [u1, u2] and FromApk [u2] leave mAdminMembers as [u1]. Iterator.remove allows
     * removal during the walk without ConcurrentModificationException.
     */
    private void clearSameAdmins(WorkSheetDetail data) {
        for (Contact contact : data.mAdminMembersFromApk) {
            Iterator<Contact> ite = data.mAdminMembers.iterator();
            while (ite.hasNext()) {
                Contact temp = ite.next();
                if (contact.contactId.equals(temp.contactId)) {
                    ite.remove();
                    break;
                }
            }
        }
    }

    /**
     * Same deduplication for ordinary members: each contact in mApkMembers removes the first
     * contact with an equal contactId from mNormalMembers.
     */
    private void clearSameMembers(WorkSheetDetail data) {
        for (Contact contact : data.mApkMembers) {
            Iterator<Contact> ite = data.mNormalMembers.iterator();
            while (ite.hasNext()) {
                Contact temp = ite.next();
                if (contact.contactId.equals(temp.contactId)) {
                    ite.remove();
                    break;
                }
            }
        }
    }

    /**
     * Fills derived fields on a detail that has already been fetched: mInWorksheet, a default
     * title name, the member lists and mPermissionType. It returns without changes for null input
     * or an mResultCode of 4. mChargeAccount must be non-null, since its contactId is read
     * directly. The lists are appended to, so a second call on the same detail adds every member
     * again.
     */
    @Override
    public void setWorksheetInfo(WorkSheetDetail data, String defaultTitle) {
        if (data == null) {
            return;
        }
        if (data.mResultCode == 4) {
            return;
        }
        // 当前用户是负责人或在成员列表中时标记为在工作表中
        if (TextUtils.equals(data.mChargeAccount.contactId, mGlobalEntity.getCurUserId())) {
            data.mInWorksheet = true;
        } else if (data.member != null && !data.member.isEmpty()) {
            for (WorksheetMember worksheetMember : data.member) {
                if (TextUtils.equals(worksheetMember.account.contactId, mGlobalEntity.getCurUserId())) {
                    data.mInWorksheet = true;
                    break;
                }
            }
        }

        // The first control with mAttribute 1 and an empty name takes defaultTitle; named
        // attribute-1 controls are skipped. Nothing happens when defaultTitle is empty.
        if (!TextUtils.isEmpty(defaultTitle) && data.template != null && data.template.mControls != null) {
            for (WorksheetTemplateControl controls : data.template.mControls) {
                if (controls.mAttribute == 1 && TextUtils.isEmpty(controls.mControlName)) {
                    controls.mControlName = defaultTitle;
                    break;
                }
            }
        }

        // mAllMembers receives the charge account first and then every member entry regardless of
        // status or role, so a charge account that is also listed in member appears twice.
        data.mAllMembers.add(data.mChargeAccount);

        boolean isFindPermission = false;
        // The charge account always gets permission type 1, and the flag stops later member
        // entries from replacing it.
        if (TextUtils.equals(mGlobalEntity.getCurUserId(), data.mChargeAccount.contactId)) {
            data.mPermissionType = 1;
            isFindPermission = true;
        }
        // Only entries with status 1 are sorted into role lists; all other statuses go to the else
        // branch.
        if (data.member != null) {
            for (WorksheetMember worksheetMember : data.member) {
                data.mAllMembers.add(worksheetMember.account);
                if (worksheetMember.status == 1) {
                    // Role 2 sets isAdmin and role 3 sets isMember on the account whatever its
                    // originType, but only originType 0 or 2 places it in a list. Role 5 adds it
                    // to mNoticeMembers. Any other role adds it to no list.
                    switch (worksheetMember.roleType) {
                        case 2:
                            worksheetMember.account.isAdmin = true;
                            if (worksheetMember.originType == 0) {
                                data.mAdminMembers.add(worksheetMember.account);
                            } else if (worksheetMember.originType == 2) {
                                data.mAdminMembersFromApk.add(worksheetMember.account);
                            }
                            // Deduplication runs after every admin entry rather than once at the
                            // end. Each run rescans both lists, so a duplicate that appears later
                            // is still removed.
                            clearSameAdmins(data);
                            break;
                        case 3:
                            worksheetMember.account.isMember = true;
                            if (worksheetMember.originType == 0) {
                                data.mNormalMembers.add(worksheetMember.account);
                            } else if (worksheetMember.originType == 2) {
                                data.mApkMembers.add(worksheetMember.account);
                            }
                            clearSameMembers(data);
                            break;
                        case 5:
                            data.mNoticeMembers.add(worksheetMember.account);
                            break;
                    }
                    // The first active entry of the current user decides the permission. Roles 2,
                    // 3 or 5 become the permission type; any other role leaves the previous value
                    // but still marks the permission as found. Example: an active role 4 entry
                    // followed by a role 2 entry for the same user keeps the earlier value.
                    if (!isFindPermission && TextUtils.equals(worksheetMember.account.contactId, mGlobalEntity.getCurUserId())) {
                        if (worksheetMember.roleType == 2 ||
                                worksheetMember.roleType == 3 ||
                                worksheetMember.roleType == 5) {
                            data.mPermissionType = worksheetMember.roleType;
                        }
                        isFindPermission = true;
                    }
                } else {
                    // An inactive entry of the current user sets permission 100 until a permission
                    // has been found. A later active entry for the current user still replaces it.
                    // Inactive role 3 entries are collected as applicants.
                    if (!isFindPermission && TextUtils.equals(worksheetMember.account.contactId, mGlobalEntity.getCurUserId())) {
                        data.mPermissionType = 100;
                    }
                    if (worksheetMember.roleType == 3) {
                        data.mApplyMembers.add(worksheetMember.account);
                    }
                }
            }
        }
    }

    @Override
    public Observable<Boolean> editWorkSheetBtnName(String worksheetId, String btnName) {
        return getService().editWorkSheetBtnName(getToken(), worksheetId, btnName);
    }

    @Override
    public Observable<Boolean> editWorkSheetNoticeAccount(String worksheetId, String accountId, boolean isPin) {
        return getService().editWorkSheetNoticeAccount(getToken(), worksheetId, accountId, isPin);
    }

    @Override
    public Observable<Boolean> editWorkSheetDec(String worksheetId, String des) {
        return getService().editWorkSheetDec(getToken(), worksheetId, des);
    }

    @Override
    public Observable<Boolean> editWorkSheetName(String worksheetId, String newName) {
        return getService().editWorkSheetName(getToken(), worksheetId, newName);
    }

    @Override
    public Observable<Boolean> editWorksheetChargeAccount(String worksheetId, String accountId) {
        return getService().editWorksheetChargeAccount(getToken(), worksheetId, accountId);
    }

    /**
     * All copy options, including sources, extra and extra2, are passed through unchanged; the
     * Boolean is the service's answer.
     */
    @Override
    public Observable<Boolean> copyWorkSheet(String appId, String worksheetId, String newWorksheetName, String appOrPortal, boolean isAppend, boolean isNoTableWidth, boolean isChart, String sources, String extra, String extra2) {
        return getService().copyWorkSheet(getToken(), appId, worksheetId, newWorksheetName, appOrPortal, isAppend, isNoTableWidth, isChart, sources, extra, extra2);
    }

    /**
     * Returns the raw body, so decoding the added row and any error payload is left to the caller.
     */
    @Override
    public Observable<ResponseBody> addWorksheetRow(String worksheetId, String viewId, String sourceEntityId, String categories, String title, String filter, String controls, String worksheetIds, String typeName, String typeControlsId, String viewAdId, String b3rdgd) {
        return getService().addWorksheetRow(getToken(), worksheetId, viewId, sourceEntityId, categories, title, filter, controls, worksheetIds, typeName, typeControlsId, viewAdId, b3rdgd);
    }

    /**
     * Overload that also carries triggerUniqueId, rowIds, typeBtn and navGroupFilters. Its
     * argument order differs from the other overload, so positions must match each service
     * signature exactly.
     */
    @Override
    public Observable<ResponseBody> addWorksheetRow(String worksheetId, String viewId, String sourceEntityId, String controls, String typeName, String triggerUniqueId, String rowIds, String worksheetIds, String typeControlsId, String viewAdId, String b3rdgd, String categories, String title, int typeBtn, String filter, String navGroupFilters) {
        return getService().addWorksheetRow(getToken(), worksheetId, viewId, sourceEntityId, controls, typeName, triggerUniqueId, rowIds, worksheetIds, typeControlsId, viewAdId, b3rdgd, categories, title, typeBtn, filter, navGroupFilters);
    }

    /**
     * commentId, pageIndex, pageSize and orderBy go through unchanged; no paging defaults are
     * applied here.
     */
    @Override
    public Observable<WorkSheetCommentDataSource> getWorkSheetComment(String rowId, int commentId, int pageIndex, int pageSize, int orderBy) {
        return getService().getWorkSheetComment(getToken(), rowId, commentId, pageIndex, pageSize, orderBy);
    }

    @Override
    public Observable<ResultCountEntity> restoreWorksheetRows(String worksheetId, String viewAdId, String width, String filtercontrols, String keyword, boolean isKeep) {
        return getService().restoreWorksheetRows(getToken(), worksheetId, viewAdId, width, filtercontrols, keyword, isKeep);
    }

    @Override
    public Observable<ResultCountEntity> removeWorksheetRowComplete(String worksheetId, String viewId, String controls, String filterControlId) {
        return getService().removeWorksheetRowComplete(getToken(), worksheetId, viewId, controls, filterControlId);
    }

    @Override
    public Observable<Boolean> batchReadRows(String rowId, String commentId) {
        return getService().batchReadRows(getToken(), rowId, commentId);
    }

    /**
     * rowIds is a single string passed as is; any list encoding is up to the caller.
     */
    @Override
    public Observable<ResultCountEntity> deleteWorksheetRows(String worksheetId, String title, String msgId, String rowIds, String viewId) {
        return getService().deleteWorksheetRows(getToken(), worksheetId, title, msgId, rowIds, viewId);
    }

    /**
     * The caller cannot choose the last service argument; it is always 21.
     */
    @Override
    public Observable<ResultCountEntity> deleteDraftRows(String worksheetId, String rowId, String controls) {
        return getService().deleteDraftRows(getToken(), worksheetId, rowId, controls, 21);
    }

    @Override
    public Observable<CopyRowResult> copyWorkSheetRow(String appId, String accountId) {
        return getService().copyWorkSheetRow(getToken(), appId, accountId);
    }


    /**
     * The token is read when a request method is called, not when its Observable is subscribed, so
     * an Observable built before a token change carries the old token.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<Boolean> removeWorkSheetComment(String rowId, int commentId) {
        return getService().removeWorkSheetComment(getToken(), rowId, commentId);
    }

    /**
     * System controls are removed from the template before it is returned, so callers see only
     * controls that are not system controls.
     */
    @Override
    public Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(String worksheetId) {
        return getService().getWorksheetTemplateFiled(getToken(), worksheetId).map(worksheetTemplateEntity -> {
            if (worksheetTemplateEntity != null && worksheetTemplateEntity.mControls != null) {
                removeSystemControls(worksheetTemplateEntity);
            }
            return worksheetTemplateEntity;
        });
    }

    /**
     * Iterator.remove drops entries during the walk without ConcurrentModificationException; null
     * entries are kept.
     */
    private void removeSystemControls(final WorksheetTemplateEntity entity) {
        if (entity.mControls != null) {
            Iterator<WorksheetTemplateControl> iter = entity.mControls.iterator();
            while (iter.hasNext()) {
                WorksheetTemplateControl temp = iter.next();
                if (temp != null && checkIsSystemFiled(temp.mControlId)) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Role calls go through IRoleService but carry the same session token as the worksheet calls.
     */
    @Override
    public Observable<ArrayList<SummaryRole>> getEntitySummaryRole(int entityType, String entityId) {
        return getRoleService().getEntitySummaryRole(getToken(), entityType, entityId);
    }

    @Override
    public Observable<ArrayList<Integer>> getRolePermissions(String appId, String roleSectionId, int type) {
        return getRoleService().getRolePermissions(getToken(), appId, roleSectionId, type);
    }

    @Override
    public Observable<WorkSheetMember> getPageUserIds(String appId, int type, String pageIndex, int alPha, int color) {
        return getRoleService().getPageUserIds(getToken(), appId, type, pageIndex, alPha, color);
    }

    @Override
    public Observable<ArrayList<Contact>> getPageUserDetail(int entityType, String entityId, String roleId, int alPha, int color, int parentNodeId, int parentType, String storageKey) {
        return getRoleService().getPageUserDetail(getToken(), entityType, entityId, roleId, alPha, color, parentNodeId, parentType, storageKey);
    }

    @Override
    public Observable<Boolean> addUserToEntityRoleBatch(String appId, String roleSectionId, int parentNodeId, int parentType, String pageIndex, int alPha) {
        return getRoleService().addUserToEntityRoleBatch(getToken(), appId, roleSectionId, parentNodeId, parentType, pageIndex, alPha);
    }

    @Override
    public Observable<Boolean> removeUserRoleFromEntity(String appId, String roleSectionId, String pageIndex) {
        return getRoleService().removeUserRoleFromEntity(getToken(), appId, roleSectionId, pageIndex);
    }

    @Override
    public Observable<ArrayList<Integer>> getUserEntityPermission(String appId, String roleSectionId) {
        return getRoleService().getUserEntityPermission(getToken(), appId, roleSectionId);
    }

    /**
     * Reorders the arguments for saveTemplate: dataType goes before rowId, des follows entityId,
     * and the fixed values "[]", false and "" fill three slots before title and controls.
     */
    @Override
    public Observable<Boolean> saveTemplateFiled(String appId, String worksheetId, String rowId, int dataType, int entityId, String title, String des, String controls) {
        return getService().saveTemplate(getToken(), appId, worksheetId, dataType, rowId, entityId, des, "[]", false, "", title, controls);
    }

    /**
     * title is not sent; it only names the title control when the server left that name blank. The
     * first control with mAttribute 1 also supplies titleName from its value. That control is
     * picked in server order, because sorting happens afterwards in handleLineSectionControls.
     */
    @Override
    public Observable<RowDetailData> getRowById(String worksheetId, String rowId, int entityId, String title, String rowIdType, String viewId) {
        return getService().getRowById(getToken(), worksheetId, rowId, entityId, rowIdType, viewId).map(rowDetailData -> {
            // Controls inherit the row-level isNewConfig and isPermission flags so that each
            // control can be checked on its own later.
            if (rowDetailData.receiveControls != null) {
                for (WorksheetTemplateControl data : rowDetailData.receiveControls) {
                    data.isNewConfig = rowDetailData.isNewConfig;
                    data.isPermission = rowDetailData.isPermission;
                    if (data.mAttribute == 1) {
                        if (TextUtils.isEmpty(data.mControlName)
                                && !TextUtils.isEmpty(title)) {
                            data.mControlName = title;
                        }
                        rowDetailData.titleName = data.value;
                        break;
                    }
                }
                handleLineSectionControls(rowDetailData.receiveControls);
            }
            return rowDetailData;
        });
    }

    /**
     * Same title and section processing as getRowById, against the endpoint that additionally
     * takes appId and checkView.
     */
    @Override
    public Observable<RowDetailData> getRowByIdCheck(String worksheetId, String rowId, int entityId, String title, String rowIdType, String appId, boolean checkView) {
        return getService().getRowByIdCheckView(getToken(), worksheetId, rowId, entityId, rowIdType, appId, checkView).map(rowDetailData -> {
            if (rowDetailData.receiveControls != null) {
                for (WorksheetTemplateControl data : rowDetailData.receiveControls) {
                    data.isNewConfig = rowDetailData.isNewConfig;
                    data.isPermission = rowDetailData.isPermission;
                    if (data.mAttribute == 1) {
                        if (TextUtils.isEmpty(data.mControlName)
                                && !TextUtils.isEmpty(title)) {
                            data.mControlName = title;
                        }
                        rowDetailData.titleName = data.value;
                        break;
                    }
                }
                handleLineSectionControls(rowDetailData.receiveControls);
            }
            return rowDetailData;
        });
    }

    /**
     * Copies the row-level flags to every received control with no title handling, then groups
     * sections; a response without receiveControls is returned as is.
     */
    @Override
    public Observable<RowDetailData> getWorkFlowRowById(int entityId, String worksheetId, String rowId) {
        return getService().getWorkFlowRowById(getToken(), entityId, worksheetId, rowId).map(rowDetailData -> {
            if (rowDetailData.receiveControls != null) {
                for (WorksheetTemplateControl data : rowDetailData.receiveControls) {
                    data.isNewConfig = rowDetailData.isNewConfig;
                    data.isPermission = rowDetailData.isPermission;
                }
                handleLineSectionControls(rowDetailData.receiveControls);
            }
            return rowDetailData;
        });
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getRowsByIds(String worksheetId, String rowId, String filter) {
        return getService().getRowsByIds(getToken(), worksheetId, rowId, filter);
    }

    @Override
    public Observable<ArrayList<WorkSheetComment>> getAttachmentDiscussion(String rowId, int pageIndex, int pageSize, int orderBy) {
        return getService().getAttachmentDiscussion(getToken(), rowId, pageIndex, pageSize, orderBy);
    }

    /**
     * type and storageId are forwarded without checks; the Boolean is the service's answer.
     */
    @Override
    public Observable<Boolean> editWorksheetShareRange(String worksheetId, int type, String storageId) {
        return getService().editWorksheetShareRange(getToken(), worksheetId, type, storageId);
    }

    @Override
    public Observable<Boolean> deleteWorksheet(String appId, String worksheetId) {
        return getService().deleteWorksheet(getToken(), appId, worksheetId);
    }

    /**
     * The share url comes back as a plain string with no processing.
     */
    @Override
    public Observable<String> getWorksheetShareUrl(String appId, String worksheetId, int type, String viewId, String sourceEntityId) {
        return getService().getWorksheetShareUrl(getToken(), appId, worksheetId, type, viewId, sourceEntityId);
    }

    @Override
    public Observable<Boolean> editRolePermission(String appId, String roleSectionId, String storageType, String permission) {
        return getRoleService().editRolePermission(getToken(), appId, roleSectionId, storageType, permission);
    }

    @Override
    public Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(String rowId, int pageIndex, int pageSize, String keyword) {
        return getService().getWorkSheetLogs(getToken(), rowId, pageIndex, pageSize, keyword);
    }

    /**
     * Overload ending in title; its argument order differs from the overload below, so each must
     * match its own service method by position.
     */
    @Override
    public Observable<ResponseBody> updateWorksheetRow(String worksheetId, String rowId, String viewId, String sourceEntityId, String controls, String triggerUniqueId, String typeName,String typeControlsId, String viewAdId, String b3rdgd, String title) {
        return getService().updateWorksheetRow(getToken(), worksheetId, rowId, viewId, sourceEntityId, controls, triggerUniqueId, typeName, typeControlsId, viewAdId, b3rdgd, title);
    }

    /**
     * Also forwards filters and quickFilters with the updated row; the raw body is returned for
     * the caller to decode.
     */
    @Override
    public Observable<ResponseBody> updateWorksheetRow(String worksheetId, String rowId, String viewId, String sourceEntityId, String controls, String triggerUniqueId, String title, String viewAdId, String b3rdgd, String filters, String quickFilters, String typeName, String controlsId) {
        return getService().updateWorksheetRow(getToken(), worksheetId, rowId, viewId, sourceEntityId, controls, triggerUniqueId, title, viewAdId, b3rdgd, filters, quickFilters, typeName, controlsId);
    }

    @Override
    public Observable<Boolean> updateWorkSheetAllRowOwner(String appId, String objectId, String accountIds) {
        return getService().updateWorkSheetAllRowOwner(getToken(), appId, objectId, accountIds);
    }

    @Override
    public Observable<Integer> getOwnRowCount(String appId, String ownerId) {
        return getService().getOwnRowCount(getToken(), appId, ownerId);
    }

    @Override
    public Observable<Boolean> updateRowTitle(String rowId, String sourceId, String controlId) {
        return getService().updateRowTitle(getToken(), rowId, sourceId, controlId);
    }

    @Override
    public Observable<Boolean> updateWorksheetRowsOwner(String appId, String worksheetId, String rowId, String filterId, String owner) {
        return getService().updateWorksheetRowsOwner(getToken(), appId, worksheetId, rowId, filterId, owner);
    }

    private IRoleService getRoleService() {
        return mApiServiceProxy.getProxy(IRoleService.class);
    }

    @Override
    public Observable<Boolean> updateEntityName(String sectionId, String name, String dataType) {
        return getService().updateEntityName(getToken(), sectionId, name, dataType);
    }

    @Override
    public Observable<Boolean> updateWorkSheetName(String worksheetId, String data) {
        return getService().updateWorkSheetName(getToken(), worksheetId, data);
    }

    @Override
    public Observable<WorkSheetShareIds> getShareInfoByShareId(String shareId) {
        return getService().getShareInfoByShareId(getToken(), shareId);
    }

    @Override
    public Observable<Boolean> editUserRoleStatus(String appId, String type, String roleSectionId) {
        return getRoleService().editUserRoleStatus(getToken(), appId, type, roleSectionId);
    }

    @Override
    public Observable<Boolean> refuseJoinWorksheet(String appId, String accountId) {
        return getRoleService().refuseJoinWorksheet(getToken(), appId, accountId);
    }

    @Override
    public Observable<Boolean> editWorksheetRowShareRange(String worksheetId, String shareId, int entityId) {
        return getService().editWorksheetRowShareRange(getToken(), worksheetId, shareId, entityId);
    }

    @Override
    public Observable<Boolean> applyJoinWorksheet(String worksheetId) {
        return getService().applyJoinWorksheet(getToken(), worksheetId);
    }

    @Override
    public Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(String worksheetId, String rowId) {
        return getService().getFormulaControlValue(getToken(), worksheetId, rowId);
    }

    /**
     * The fixed 1 sent before isSetTop is not a caller choice.
     */
    @Override
    public Observable<WorkSheetReportListData> getWorkSheetReportList(String appId, boolean isSetTop, int pageIndex, int pageSize) {
        return getService().getWorkSheetReportList(getToken(), appId, 1, isSetTop, pageIndex, pageSize);
    }

    /**
     * Calls the NoFrontLine report-list endpoint with the same arguments as
     * getWorkSheetReportList.
     */
    @Override
    public Observable<WorkSheetReportListData> getWorkSheetReportListSGHL(String appId, boolean isSetTop, int pageIndex, int pageSize) {
        return getService().getWorkSheetReportListNoFrontLine(getToken(), appId, 1, isSetTop, pageIndex, pageSize);
    }

    /**
     * Calls the LCP report-list endpoint, again with the fixed 1.
     */
    @Override
    public Observable<WorkSheetReportListData> getWorkSheetReportListLCP(String appId, boolean isSetTop, int pageIndex, int pageSize) {
        return getService().getWorkSheetReportListLCP(getToken(), appId, 1, isSetTop, pageIndex, pageSize);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(String rowId, String versionId, int timeType, String keyword, int status) {
        return getService().getWorkSheetReportDetailFilter(getToken(), rowId, versionId, timeType, keyword, status);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterSGHL(String rowId, String versionId, int timeType, String keyword, int status) {
        return getService().getWorkSheetReportDetailFilterNoFrontLine(getToken(), rowId, versionId, timeType, keyword, status);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilterLCP(String rowId, String versionId, int timeType, String keyword, int status) {
        return getService().getWorkSheetReportDetailFilterLCP(getToken(), rowId, versionId, timeType, keyword, status);
    }

    /**
     * The caller builds the body; it is sent as given with the token.
     */
    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetail(RequestBody body) {
        return getService().getWorkSheetReportDetail(getToken(), body);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailLCP(RequestBody body) {
        return getService().getWorkSheetReportDetailLCP(getToken(), body);
    }

    @Override
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailSGHL(RequestBody body) {
        return getService().getWorkSheetReportDetailNoFrontLine(getToken(), body);
    }

    @Override
    public Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(String worksheetId) {
        return getService().getWorkSheetFilters(getToken(), worksheetId);
    }

    @Override
    public Observable<Boolean> deleteWorkSheetFilter(String extra) {
        return getService().deleteWorkSheetFilter(getToken(), extra);
    }

    @Override
    public Observable<WorkSheetFilterList> saveWorksheetFilter(String rowId, String title, int userId, String filter, String controls, String des) {
        return getService().saveWorksheetFilter(getToken(), rowId, title, userId, filter, controls, des);
    }

    /**
     * The returned views are not post-processed here, unlike the views inside
     * getWorkSheetDetailInfo, so they get no customDisplay, calendar default or colour list.
     */
    @Override
    public Observable<ArrayList<WorkSheetView>> getWorkSheetViews(String wosrksheetId, String appId) {
        return getService().getWorkSheetViews(getToken(), wosrksheetId, appId);
    }

    @Override
    public Observable<Boolean> editWorkSheetInfoForApp(String appId, String workSheetId, String title, String projectId, String des, String controls) {
        return getService().editWorkSheetInfoForApp(getToken(), appId, workSheetId, title, projectId, des, controls);
    }

    @Override
    public Observable<Boolean> sortWorksheetView(String appId, String worksheetId, String viewId) {
        return getService().sortWorksheetView(getToken(), appId, worksheetId, viewId);
    }

    @Override
    public Observable<Boolean> deleteWorksheetView(String worksheetId, String viewId) {
        return getService().deleteWorksheetView(getToken(), worksheetId, viewId);
    }

    /**
     * Every view setting is forwarded in a single call; no field is defaulted or checked here.
     */
    @Override
    public Observable<WorkSheetView> saveWorksheetView(String appId, String worksheetId, int type, String name, String viewId, String des, String controls, String title, boolean sort, String rowHeight, boolean coverCid, String cover, int displayControls, String editAttrs, int editAdKey, boolean addView, String sortControls, String filterControls) {
        return getService().saveWorksheetView(getToken(), appId, worksheetId, type, name, viewId, des, controls, title, sort, rowHeight, coverCid, cover, displayControls, editAttrs, editAdKey, addView, sortControls, filterControls);
    }

    @Override
    public Observable<WorkSheetView> copyWorksheetView(String worksheetId, String viewId) {
        return getService().copyWorksheetView(getToken(), worksheetId, viewId);
    }

    @Override
    public Observable<Boolean> removeWorkSheetForApp(String appId, String worksheetId, String removeType) {
        return getService().removeWorkSheetForApp(getToken(), appId, worksheetId, removeType);
    }

    @Override
    public Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(String workSheetId, String viewId, String rowId) {
        return getService().getViewFieldPermission(getToken(), workSheetId, viewId, rowId);
    }

    /**
     * Related rows come back without the blank-title fill that the record queries apply.
     */
    @Override
    public Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(String rowId, String viewId, String extra, int pageIndex, int pageSize, boolean getTemplet, String getType, int type, String workSheetId) {
        return getService().getRowRelationRows(getToken(), rowId, viewId, extra, pageIndex, pageSize, getTemplet, getType, type, workSheetId);
    }

    @Override
    public Observable<WorkSheetRecordHistoryEntity> getRowRelationRowsPost(String controlId, String sourceId, String worksheetId, int pageIndex, int pageSize, boolean getTemplet, String getType, int viewId, String forceUpdate) {
        return getService().getRowRelationRowsPost(getToken(), controlId, sourceId, worksheetId, pageIndex, pageSize, getTemplet, getType, viewId, forceUpdate);
    }

    /**
     * viewAdId is an int here while viewId is a string; both are forwarded as given.
     */
    @Override
    public Observable<Boolean> updateRowRelationRows(String controlId, String sourceId, String worksheetId, boolean getTemplet, String getType, String viewId, String rowIds, String forceUpdate, String filterControlId, int viewAdId) {
        return getService().updateRowRelationRows(getToken(), controlId, sourceId, worksheetId, getTemplet, getType, viewId, rowIds, forceUpdate, filterControlId, viewAdId);
    }

    @Override
    public Observable<CheckControlUnique> checkFieldUnique(String extra, String maxPageIndex, int datefmt, String forceupdate) {
        return getService().checkFieldUnique(getToken(), extra, maxPageIndex, datefmt, forceupdate);
    }

    /**
     * Batch update with all options passed through; the Boolean is the service's answer.
     */
    @Override
    public Observable<Boolean> updateWorksheetRows(String rowIds, String extra, String scanData, String controls, String forceUpdate, String typeName, String triggerUniqueId, String approve, String title) {
        return getService().updateWorksheetRows(getToken(), rowIds, extra, scanData, controls, forceUpdate, typeName, triggerUniqueId, approve, title);
    }

    @Override
    public Observable<Boolean> newUpdateWorksheetRows(String rowIds, String extra, String scanData, String sortControls, String forceUpdate, String searchType, String fields, String approve, String title) {
        return getService().newUpdateWorksheetRows(getToken(), rowIds, extra, scanData, sortControls, forceUpdate, searchType, fields, approve, title);
    }

    /**
     * Sent without the session token. The grant type is fixed to the OAuth 2.0
     * "client_credentials" string, and clientId, clientSecret and extra come from the caller.
     */
    @Override
    public Observable<ResponseBody> getBaiduToken(String clientId, String clientSecret, String extra) {
        return getService().getBaiduToken(clientId, "client_credentials", clientSecret, extra);
    }

    @Override
    public Observable<WorkSheetAndRowIdData> getWorkItem(String workItemId, String workItemDataType) {
        return getService().getWorkItem(getToken(), workItemId, workItemDataType);
    }

    @Override
    public Observable<ArrayList<WorkSheetRowBtn>> getWorksheetBtns(String appId, String workSheetId, String filterId, String title) {
        return getService().getWorksheetBtns(getToken(), appId, workSheetId, filterId, title);
    }

    @Override
    public Observable<Boolean> updatePublicWorksheetState(String appId, int workId) {
        return getService().updatePublicWorksheetState(getToken(), appId, workId);
    }

    /**
     * Stamps each rule item with its parent rule's mRuleId so that an item still knows its rule
     * once it is taken out of the list. A null list or null mRuleItems passes through.
     */
    @Override
    public Observable<List<WorkSheetControlRule>> getControlRules(String workSheetId, int dataType) {
        return getService().getControlRules(getToken(), workSheetId, dataType).map(workSheetControlRules -> {
            if (workSheetControlRules != null) {
                for (WorkSheetControlRule workSheetControlRule : workSheetControlRules) {
                    if (workSheetControlRule.mRuleItems != null) {
                        for (WorkSheetRuleItem workSheetRuleItem : workSheetControlRule.mRuleItems) {
                            workSheetRuleItem.ruleItemId = workSheetControlRule.mRuleId;
                        }
                    }
                }
            }
            return workSheetControlRules;
        });
    }

    /**
     * Standard custom-page list; the two methods after it reach the NoFrontLine and LCP endpoints
     * with the same arguments.
     */
    @Override
    public Observable<CustomPageData> getCustomPageList(String appId) {
        return getService().getCustomPageList(getToken(), appId);
    }

    @Override
    public Observable<CustomPageData> getCustomPageListSGHL(String appId) {
        return getService().getCustomPageListNoFrontLine(getToken(), appId);
    }

    @Override
    public Observable<CustomPageData> getCustomPageListByLCP(String appId) {
        return getService().getCustomPageListByLCP(getToken(), appId);
    }

    /**
     * The caller's body is sent unchanged; the variants below differ only in the endpoint.
     */
    @Override
    public Observable<Boolean> updatePage(RequestBody body) {
        return getService().updatePage(getToken(), body);
    }

    @Override
    public Observable<Boolean> updatePageSGHL(RequestBody body) {
        return getService().updatePageNoFrontLine(getToken(), body);
    }

    @Override
    public Observable<Boolean> updatePageLCP(RequestBody body) {
        return getService().updatePageLCP(getToken(), body);
    }

    @Override
    public Observable<String> getPageName(String id) {
        return getService().getPageName(getToken(), id);
    }

    @Override
    public Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(String appId, String workSheetId, String action) {
        return getService().getWorkSheetViewPermission(getToken(), appId, workSheetId, action);
    }

    /**
     * Sends a JSON body that Gson builds from the three values; a null projectId is left out of
     * the JSON under Gson's default settings.
     */
    @Override
    public Observable<ArrayList<WorkSheetPrintModel>> getPrintList(String worksheetId, String appId, Integer projectId) {
        GetPrintListV2Param getPrintListV2Param = new GetPrintListV2Param(worksheetId, appId, projectId);
        String json = new Gson().toJson(getPrintListV2Param);
        // RequestBody.create encodes the string with the charset given in the media type, here
        // UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return getService().getPrintListV2WithQRCode(getToken(), body);
    }

    /**
     * Only mId and mProjectId of the model are sent to the server.
     */
    @Override
    public Observable<WorkSheetPrintModel> getCodePrint(WorkSheetPrintModel model) {
        GetCodePrintRequestParam param = new GetCodePrintRequestParam(model.mId, model.mProjectId);
        String json = new Gson().toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return getService().getCodePrint(getToken(), body);
    }

    /**
     * Builds the JSON body with org.json and puts the token twice: in the body as access_token and
     * as the service's first argument.
     */
    @Override
    public Observable<String> getPrintWordPath(String id, String accountId, String appId, String worksheetId, String rowId, String projectId, String viewId) {

        JSONObject queryPararm = new JSONObject();
        // On Android's org.json, put with a null value removes the key, so null arguments are left
        // out of the body rather than sent as null. The keys are literals, so the catch is not
        // expected to run; if it did, the partly filled object would still be sent.
        try {
            queryPararm.put("access_token", getToken());
            queryPararm.put("id", id);
            queryPararm.put("accountId", accountId);
            queryPararm.put("appId", appId);
            queryPararm.put("worksheetId", worksheetId);
            queryPararm.put("rowId", rowId);
            queryPararm.put("projectId", projectId);
            queryPararm.put("viewId", viewId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), queryPararm.toString());

        return getService().getPrintWordPath(getToken(), body);
    }

    /**
     * All collection options, including saveSort and isTitle, are forwarded unchanged.
     */
    @Override
    public Observable<Boolean> saveOptionCollection(String rowId, String commentId, String worksheetId, String messageId, String userId, String message, boolean saveSort, boolean isTitle) {
        return getService().saveOptionCollection(getToken(), rowId, commentId, worksheetId, messageId, userId, message, saveSort, isTitle);
    }

    @Override
    public Observable<WorkSheetOcrOutData> getOcrControl(String extra, String keyword, String title) {
        return getService().getOcrControl(getToken(), extra, keyword, title);
    }

    /**
     * worksheetId, accountId and the image urls are wrapped in OcrRequestParamBody and serialised
     * by Gson; the raw response body is returned for the caller to parse.
     */
    @Override
    public Observable<ResponseBody> getOcrControlV2(String worksheetId, String accountId, List<String> imageUrls) {
        OcrRequestParamBody ocrRequestParamBody = new OcrRequestParamBody(worksheetId, accountId, imageUrls);
        String json = new Gson().toJson(ocrRequestParamBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        L.d("getOcrControlV2 请求参数：" + json);
        return getService().getOcrControlV2(getToken(), body);
    }

    @Override
    public Observable<String> refreshSummary(String accountId, String sourceId, String worksheetId) {
        return getService().refreshSummary(getToken(), accountId, sourceId, worksheetId);
    }

    @Override
    public Observable<ArrayList<SelectDepartment>> getAccountDepartment(String appId, String accountId) {
        return getService().getAccountDepartment(getToken(), appId, accountId);
    }

    /**
     * Sends the contact ids of members in their given order, duplicates included; null or empty
     * members send an empty id list rather than failing.
     */
    @Override
    public Observable<AccountsDepartmentData> getAccountsDepartment(String appId, ArrayList<Contact> members) {
        ArrayList<String> list = new ArrayList<>();
        if(members != null && members.size() > 0){
            for (Contact member : members) {
                list.add(member.contactId);
            }
        }
        DepartmentAccountIdsParam param = new DepartmentAccountIdsParam(list, appId);
        String json = new Gson().toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        L.d("json："+json);
        return getService().getAccountsDepartment(getToken(), body);
    }

    /**
     * searchControlName and controls are forwarded as given; the counts come back unchanged.
     */
    @Override
    public Observable<ArrayList<WorkSheetNavGroupCount>> getNavGroup(String appId, String viewId, String navId, String searchControlName, String controls) {
        return getService().getNavGroup(getToken(), appId, viewId, navId, searchControlName, controls);
    }

    @Override
    public Observable<ArrayList<WorkSheetQuery>> getQueryByWorkSheetId(String appId) {
        return getService().getQueryByWorkSheetId(getToken(), appId);
    }

    /**
     * Event variant of the query lookup; the result type differs from getQueryByWorkSheetId but no
     * mapping is applied.
     */
    @Override
    public Observable<WorkSheetQueryV2Data> getQueryByWorkSheetIdV2WithEvent(String appId) {
        return getService().getQueryByWorkSheetIdV2WithEvent(getToken(), appId);
    }

    @Override
    public Observable<CustomPageShareEntity> getCustomPageShareEntity(String shareId, int appType) {
        return getService().getCustomPageShareEntity(getToken(), shareId, appType);
    }

    /**
     * status and appType are forwarded as given; the response entity is returned unchanged.
     */
    @Override
    public Observable<EditCustomPageShareEntity> editPageShareEntityToken(String rowId, int appType, int status) {
        return getService().editPageShareEntityToken(getToken(), rowId, appType, status);
    }

    @Override
    public Observable<ArrayList<Contact>> getExternalPortalUser(String appId, int state, int dataType, String isApp, int userType, String shareIds) {
        return getService().getExternalPortalUser(getToken(), appId, state, dataType, isApp, userType, shareIds);
    }

    @Override
    public Observable<WorkSheetFilterItemData> getFilterById(String extra) {
        return getService().getFilterById(getToken(), extra);
    }

    @Override
    public Observable<WorkSheetRowBtn> getWorksheetBtnByID(String rowId, String worksheetId) {
        return getService().getWorksheetBtnByID(getToken(), rowId, worksheetId);
    }

    /**
     * Goes out without the session token; the caller's body is the only input.
     */
    @Override
    public Observable<WorkSheetDetailAdvanceSetting> getWorkSheetAdvanceSetting(RequestBody rowId) {
        return getService().getWorkSheetAdvanceSetting(rowId);
    }

    /**
     * Returns the service's generic map untouched; its keys and value types depend on the queried
     * API.
     */
    @Override
    public Observable<HashMap<String, Object>> executeApiQuery(RequestBody params) {
        return getService().executeApiQuery(getToken(), params);
    }

    /**
     * fileType and projectId are forwarded as given; the url comes back as a plain string.
     */
    @Override
    public Observable<String> getWorkSheetPrintUrl(String id, String appId, String worksheetId, String rowId, String viewId, int fileType, String projectId) {
        return getService().getWorkSheetPrintUrl(getToken(), id, appId, worksheetId, rowId, viewId, fileType, projectId);
    }

    @Override
    public Observable<Boolean> editAttachmentName(String worksheetId, String rowId, int getAppId, String controlId, String fileName, String currentSelectedWorksheetId, String oldWorksheetId, String oldRowId) {
        return getService().editAttachmentName(getToken(), worksheetId, rowId, getAppId, controlId, fileName, currentSelectedWorksheetId, oldWorksheetId, oldRowId);
    }

    /**
     * fileIds is passed as a list in the caller's order, which the service receives as the new
     * order.
     */
    @Override
    public Observable<Boolean> sortAttachment(String worksheetId, String rowId, String controlId, String sortControls, List<String> fileIds) {
        return getService().sortAttachment(getToken(), worksheetId, rowId, controlId, sortControls, fileIds);
    }

    /**
     * With getDefaultValue, the server's templateControls become receiveControls after section
     * grouping; otherwise the caller's receiveControls are cloned, so writing values does not
     * touch the caller's objects. Values are then read from the rowDataValues JSON object keyed by
     * control id, and an ownerid permission string is decoded into controlPermissions.
     */
    @Override
    public Observable<RowDetailData> newGetRowDetail(String worksheetId, String rowId, int getFlowInfo, String appId, String ddId, boolean control, boolean getDefaultValue, ArrayList<WorksheetTemplateControl> receiveControls, String title) {
        return getService().newGetRowDetail(getToken(), worksheetId, rowId, getFlowInfo, appId, ddId, control, getDefaultValue).map(rowDetailData -> {
            ArrayList<WorksheetTemplateControl> temp;
            if (getDefaultValue) {
                // If the server sent no templateControls, receiveControls ends up null and the
                // value loop below is skipped.
                temp = rowDetailData.templateControls;
                if (rowDetailData.templateControls != null) {
                    handleLineSectionControls(rowDetailData.templateControls);
                }
            } else {
                // A null receiveControls from the caller yields an empty list, so the value loop
                // runs zero times.
                temp = cloneControlsList(receiveControls);
            }
            rowDetailData.receiveControls = temp;
            // controlpermissions is read as a string from the row values and then parsed again as
            // its own JSON object, from which the ownerid string is taken; a missing level at any
            // point gives "".
            String rowDataService = getRowDataValuesById(rowDetailData.rowDataValues, "controlpermissions");
            String control1 =getRowDataValuesById(rowDataService,"ownerid");
            ArrayList<WorkSheetControlPermission> controlPermissionArrayList = null;
            // Each of the first three characters is a flag where '0' denies: position 0 read, 1
            // edit, 2 add. Example: "101" gives notRead false, notEdit true and notAdd false.
            // Strings shorter than three characters are ignored.
            if (!TextUtils.isEmpty(control1)&& control1.length() >= 3){
                controlPermissionArrayList = new ArrayList<>();
                WorkSheetControlPermission sheetControlPermission = new WorkSheetControlPermission();
                sheetControlPermission.controlId = "ownerid";
                sheetControlPermission.notRead = control1.charAt(0) == '0';
                sheetControlPermission.notEdit = control1.charAt(1) == '0';
                sheetControlPermission.notAdd = control1.charAt(2) == '0';
                controlPermissionArrayList.add(sheetControlPermission);
            }
            // The server's controlPermissions are replaced only when an ownerid string was
            // decoded; otherwise they stay as received.
            if (controlPermissionArrayList != null){
                rowDetailData.controlPermissions = controlPermissionArrayList;
            }
            if (rowDetailData.receiveControls!=null){
               for (WorksheetTemplateControl data : rowDetailData.receiveControls){
                   // A control whose id is missing from rowDataValues, or whose value is not a
                   // JSON primitive, gets "" as its value.
                   data.value = getRowDataValuesById(rowDetailData.rowDataValues,data.mControlId);
                   data.isNewConfig = rowDetailData.isNewConfig;
                   data.isPermission = rowDetailData.isPermission;
                   // There is no break here, so when several controls have mAttribute 1 the last
                   // one sets titleName, whereas in getRowById the first one sets it.
                   if (data.mAttribute == 1){
                       if (TextUtils.isEmpty(data.mControlName)&&!TextUtils.isEmpty(title)){
                           data.mControlName = title;
                       }
                       rowDetailData.titleName = data.value;
                   }
               }
            }
            return rowDetailData;
        });
    }

    @Override
    public Observable<Boolean> AddFavorite(String appId, String worksheetId, String rowId) {
        return getService().AddFavorite(getToken(), appId, worksheetId, rowId);
    }

    @Override
    public Observable<Boolean> RemoveFavorite(String appId, String rowId, String userId, String appType) {
        return getService().RemoveFavorite(getToken(), appId, rowId, userId, appType);
    }

    @Override
    public Observable<Boolean> CheckFavoriteByRowId(String appId, String rowId, String userId, String appType) {
        return getService().CheckFavoriteByRowId(getToken(), appId, rowId, userId, appType);
    }

    /**
     * Paged favourites list; the overload below sends no pageSize.
     */
    @Override
    public Observable<List<RecordCollectionBean>> GetAllFavorites(String appId, int pageIndex, int pageSize) {
        return getService().GetAllFavorites(getToken(), appId, pageIndex, pageSize);
    }

    @Override
    public Observable<List<RecordCollectionBean>> GetFavoritesDetail(String ids) {
        return getService().GetFavoritesDetail(getToken(), ids);
    }

    @Override
    public Observable<List<RecordCollectionBean>> GetAllFavorites(String appId, int pageIndex) {
        return getService().GetAllFavorites(getToken(), appId, pageIndex);
    }

    /**
     * Parses str as a JSON object and returns the string stored at controlId. Null or empty input,
     * text that is not a JSON object, and parse failures all give "" instead of an error.
     */
    private String getRowDataValuesById(String str, String controlId) {
        if (str != null && !TextUtils.isEmpty(str)) {
            try {
                JsonParser jp = new JsonParser();
                JsonElement je = jp.parse(str);
                JsonObject jo = je.getAsJsonObject();
                return getJsonString(controlId, jo);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * js.get returns null for a missing key, and getAsString throws for objects, arrays and JSON
     * null; each such case is caught and yields "". Numbers and booleans come back as text, for
     * example 12 gives "12".
     */
    private String getJsonString(String param, JsonObject js) {
        String var;
        try {
            var = js.get(param).getAsString();
        } catch (Exception e) {
            var = "";
        }
        return var;
    }

    /**
     * Builds a new list holding the clone() of each element, so setting fields on the copies
     * leaves the source objects alone. A null list gives an empty list.
     */
    public static ArrayList<WorksheetTemplateControl> cloneControlsList(ArrayList<WorksheetTemplateControl> list) {
        ArrayList<WorksheetTemplateControl> temp = new ArrayList<>();
        if (list != null) {
            for (int i = 0, j = list.size(); i < j; i++) {
                temp.add(list.get(i).clone());
            }
        }
        return temp;
    }
}
