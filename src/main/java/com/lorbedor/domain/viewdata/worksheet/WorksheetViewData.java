package com.lorbedor.domain.viewdata.worksheet;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.AccountsDepartmentData;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.LangInfoDetail;
import com.lorbedor.data.model.net.task.TaskProjectOption;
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
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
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
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetQueryV2Data;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportRequestOnlyId;
import com.lorbedor.data.repository.discussion.IDiscussionRepository;
import com.lorbedor.data.repository.worksheet.IWorksheetRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.util.LangInfoUtils;
import com.dalteza.assist.L;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.Url;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Holds only the dependencies passed to the constructor and keeps no per-call state of its own;
 * the builders instead mutate the entities, lists and templates passed to them, so callers own
 * every object these methods change.
 */
public class WorksheetViewData extends BaseViewData<WorkSheet> {
    /**
     * Option key that setSpecialValue matches by substring: a stored selection key containing it
     * maps to the option whose key equals it, and any text after ':' in the stored key replaces
     * the displayed option value.
     */
    public static final String OPTION_OTHER_KEY = "other";
    /**
     * Target of nearly every call in this class; package-private, so code in the same package can
     * swap it.
     */
    IWorksheetRepository mWorksheetRepository;
    GlobalEntity mGlobalEntity;
    /**
     * Read only by getCustomPageListInternalObs and getLngByLocal, both of which load language
     * entries from local storage by an int code.
     */
    private final ILangInfoDataSource mLangInfoDataSource;
    private final IDiscussionRepository mDiscussionRepository;
    private IAppDataSource mIAppDataSource;


    /**
     * Stores each dependency as given and makes no repository call, so building this object does
     * no input or output.
     */
    public WorksheetViewData(IWorksheetRepository worksheetRepository, IDiscussionRepository discussionRepository, GlobalEntity globalEntity, IAppDataSource iAppDataSource, ILangInfoDataSource langInfoDataSource) {
        mWorksheetRepository = worksheetRepository;
        mDiscussionRepository = discussionRepository;
        mGlobalEntity = globalEntity;
        mIAppDataSource = iAppDataSource;
        mLangInfoDataSource = langInfoDataSource;
    }

    /**
     * Same as the five-argument overload with isV2 fixed to false.
     */
    public Observable<ArrayList<WorkSheetData>> getWorkSheets(String appId, boolean isFilterIcon, String iconColor, String showWorksheetName) {
        return mWorksheetRepository.getWorkSheets(appId, isFilterIcon, iconColor, showWorksheetName, false);
    }

    /**
     * Returns the repository's Observable without mapping or a language pass, so worksheet names
     * arrive as the repository supplies them.
     */
    public Observable<ArrayList<WorkSheetData>> getWorkSheets(String appId, boolean isFilterIcon, String iconColor, String showWorksheetName, boolean isV2) {
        return mWorksheetRepository.getWorkSheets(appId, isFilterIcon, iconColor, showWorksheetName, isV2);
    }

    /**
     * Forwards filterTemplate unchanged; no local filtering happens here.
     */
    public Observable<ArrayList<WorkSheetData>> getTemplateWorksheets(String filterTemplate) {
        return mWorksheetRepository.getTemplateWorksheets(filterTemplate);
    }

    /**
     * Plain forward; the list is emitted exactly as the repository builds it.
     */
    public Observable<ArrayList<IndustryEntity>> getWorksheetIndustry() {
        return mWorksheetRepository.getWorksheetIndustry();
    }

    /**
     * The fixed 20 is the only argument sent on; callers cannot change it through this method.
     */
    public Observable<ArrayList<WorkSheet>> getLastUseWorksheet(){
        return mWorksheetRepository.getLastUseWorksheet(20);
    }

    /**
     * Forwards all four arguments in the same order; the created WorkSheet is emitted as the
     * repository returns it.
     */
    public Observable<WorkSheet> addWorkSheet(String appId, String appSectionId, int from, String scans) {
        return mWorksheetRepository.addWorkSheet(appId, appSectionId, from, scans);
    }

    /**
     * Plain forward with no arguments and no post-processing.
     */
    public Observable<ArrayList<WorkSheet>> getTopWorkSheets() {
        return mWorksheetRepository.getTopWorkSheets();
    }

    /**
     * Forwards the id and flag; the Boolean comes from the repository unchanged.
     */
    public Observable<Boolean> editWorksheetTop(String id, boolean top) {
        return mWorksheetRepository.editWorksheetTop(id, top);
    }

    /**
     * Runs the language pass twice with the same pageType: getOldInnerWorkSheetDetailInfo already
     * wraps the repository call in getCustomPageListInternalObs, and this method wraps that result
     * again. The controlId is null here, and unlike the app and work-item variants no tab controls
     * are inserted through handleNewTableTabShow.
     */
    public Observable<WorkSheetDetail> getOldWorkSheetDetailInfo(String worksheetId, boolean isNeedTemplate, int pageType, Context mContext) {
        return getCustomPageListInternalObs(getOldInnerWorkSheetDetailInfo(worksheetId, isNeedTemplate, null, pageType, mContext), pageType);
    }

    /**
     * doOnNext inserts tab controls into the template's control list through handleNewTableTabShow
     * before the language pass, so the detail that the pass rewrites already holds the inserted
     * type-52 controls. A null detail or null template skips the insertion but still goes through
     * the pass, where pageType is used as the language code.
     */
    public Observable<WorkSheetDetail> getWorkSheetDetailInfoByWorkItem(String worksheetId, boolean isNeedTemplate, String projectId, String fromAppId, String fromWorkSheetId, int pageType) {
        return getCustomPageListInternalObs(mWorksheetRepository.getWorkSheetDetailInfoByWorkItem(worksheetId, isNeedTemplate, projectId, fromAppId, fromWorkSheetId).doOnNext(new Action1<WorkSheetDetail>() {
            @Override
            public void call(WorkSheetDetail workSheetDetail) {
                if (workSheetDetail != null && workSheetDetail.template != null) {
                    handleNewTableTabShow(workSheetDetail.template.mControls);
                }
            }
        }), pageType);
    }


    /**
     * Same order as the work-item variant: tab controls are inserted first, then the language pass
     * runs with pageType as the code. The repository gets a null controlId plus appId,
     * extraBoolean and the context.
     */
    public Observable<WorkSheetDetail>getAppWorkSheetDetailInfo(String worksheetId, boolean isNeedTemplate, String appId, boolean extraBoolean, int pageType, Context mContext){
        return getCustomPageListInternalObs(mWorksheetRepository.getWorkSheetDetailInfo(worksheetId, isNeedTemplate, null, appId, extraBoolean, mContext).doOnNext(new Action1<WorkSheetDetail>() {
            @Override
            public void call(WorkSheetDetail workSheetDetail) {
                if (workSheetDetail != null && workSheetDetail.template != null) {
                    handleNewTableTabShow(workSheetDetail.template.mControls);
                }
            }
        }), pageType);
    }


    /**
     * Passes controlId through, a null appId and a false flag to the repository, then applies one
     * language pass with pageType as the code.
     */
    public Observable<WorkSheetDetail> getOldInnerWorkSheetDetailInfo(String worksheetId, boolean isNeedTemplate, String controlId, int pageType, Context mContext) {
        return getCustomPageListInternalObs(mWorksheetRepository.getWorkSheetDetailInfo(worksheetId, isNeedTemplate, controlId, null, false, mContext), pageType);
    }

    /**
     * Plain forward of the id and new button name.
     */
    public Observable<Boolean> editWorkSheetBtnName(String worksheetId, String buttonName) {
        return mWorksheetRepository.editWorkSheetBtnName(worksheetId, buttonName);
    }

    /**
     * On resultCode 1 the returned mWorkSheetDetail is handed back to the repository through
     * setWorksheetInfo with a null second argument; any other code passes the entity through
     * untouched. kanban is fixed to false and both extra parameters are null.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String cateGoryId) {

        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, null, null).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                // The entity must be non-null here; a null emission would throw inside map and
                // reach the subscriber as an error.
                if (workSheetRecordHistoryEntity.resultCode == 1) {
                    mWorksheetRepository.setWorksheetInfo(workSheetRecordHistoryEntity.mWorkSheetDetail, null);
                }

                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Same as getWorkSheetRecordHistory, except that quickSearchKey is passed to the repository's
     * getFilterRowsByQueryDefault; resultCode 1 still stores the detail through setWorksheetInfo.
     */
    public Observable<WorkSheetRecordHistoryEntity> getFilterRowsByQueryDefault(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String cateGoryId, String quickSearchKey) {

        return mWorksheetRepository.getFilterRowsByQueryDefault(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, null, null, quickSearchKey).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                if (workSheetRecordHistoryEntity.resultCode == 1) {
                    mWorksheetRepository.setWorksheetInfo(workSheetRecordHistoryEntity.mWorkSheetDetail, null);
                }

                return workSheetRecordHistoryEntity;
            }
        });
    }


    /**
     * Forwards cateGoryId into the quickSearchKey position of the fifteen-argument overload, with
     * null permissions.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String cateGoryId, String extraParam, String extraParam1) {
        return getNewWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, cateGoryId, extraParam, extraParam1, null);
    }


    /**
     * Calls the repository with kanban false and the two extra parameters; the map step returns
     * the entity unchanged, so no detail is stored through setWorksheetInfo on this path.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, String extraParam, String extraParam1, ArrayList<WorkSheetControlPermission> permissions) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, extraParam, extraParam1).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                int resultCode = workSheetRecordHistoryEntity.resultCode;
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Identical repository call to the fifteen-argument overload; the map step returns its input
     * as is.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, String extraParam, String extraParam1, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, extraParam, extraParam1).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Uses the repository overload that takes groupfilter after the two extra parameters; kanban
     * is false and the map step is a pass-through.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistoryFullNav(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, String extraParam, String extraParam1, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, String groupfilter) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, extraParam, extraParam1, groupfilter).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }


    /**
     * Sends statisticsType and chartId after the extra parameters; the result is emitted
     * unchanged.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistoryChartId(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, String extraParam, String extraParam1, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, String statisticsType, String chartId) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, extraParam, extraParam1, statisticsType, chartId).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }


    /**
     * Routes to getWorkSheetRecordHistoryWithFastFilter with kanban false and statisticsType last;
     * the map step is a pass-through.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryWithFastFilter(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, String extraParam, String extraParam1, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, String statisticsType) {
        return mWorksheetRepository.getWorkSheetRecordHistoryWithFastFilter(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, extraParam, extraParam1, statisticsType).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Routes to the calendar query, adding startDate, endDate and calendarType after
     * statisticsType; kanban is false and the result passes through unchanged.
     */
    public Observable<WorkSheetRecordHistoryEntity> getCalendarWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, String extraParam, String extraParam1, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, String statisticsType, String startDate, String endDate, String calendarType) {
        return mWorksheetRepository.getCalendarWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, extraParam, extraParam1, statisticsType, startDate, endDate, calendarType).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Same repository overload as getNewWorkSheetRecordHistoryChartId, with a null chartId.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, String extraParam, String extraParam1, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, String statisticsType) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, extraParam, extraParam1, statisticsType, null).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }


    /**
     * Sends layerIndex, then a null, then de and the two grid start values; kanban is fixed to
     * false here, unlike getGradeWorkSheetRecordHistoryByKanban.
     */
    public Observable<WorkSheetRecordHistoryEntity> getLayerWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, String extraParam, String extraParam1, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, int layerIndex, String de, String gridViewStartX, String gridViewStartY) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, extraParam, extraParam1, layerIndex, null, de, gridViewStartX, gridViewStartY).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * The only layer variant that forwards its kanban flag; de, layerId, isall and type follow
     * layerIndex in that order.
     */
    public Observable<WorkSheetRecordHistoryEntity> getGradeWorkSheetRecordHistoryByKanban(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, String extraParam, String extraParam1, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, int layerIndex, String de, String layerId, String isall, boolean kanban, String type) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, kanban, extraParam, extraParam1, layerIndex, de, layerId, isall, type).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Routes to the stage query with kanban false; de, layerId, both grid start values and
     * selectedKanban are appended in that order.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetStageRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, String extraParam, String extraParam1, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, String de, String layerId, String gridViewStartX, String gridViewStartY, String selectedKanban) {
        return mWorksheetRepository.getWorkSheetStageRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, false, extraParam, extraParam1, de, layerId, gridViewStartX, gridViewStartY, selectedKanban).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity) {
                return entity;
            }
        });
    }

    /**
     * Forwards kanban but sends null for both extra parameters; the result passes through
     * unchanged.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String cateGoryId, boolean kanban, WorkSheetView workSheetView) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, kanban, null, null).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Forwards kanban and both extra parameters; the map step returns its input.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, boolean kanban, String extraParam, String extraParam1) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, kanban, extraParam, extraParam1).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Same repository call as the previous overload; the view is accepted for call-site
     * compatibility and the result passes through unchanged.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistory(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, boolean kanban, String extraParam, String extraParam1, WorkSheetView workSheetView) {
        return mWorksheetRepository.getWorkSheetRecordHistory(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, kanban, extraParam, extraParam1).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Fast-filter query with the caller's kanban flag and statisticsType; the map step is a
     * pass-through.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistoryFaster(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, boolean kanban, String extraParam, String extraParam1, WorkSheetView workSheetView, String statisticsType) {
        return mWorksheetRepository.getWorkSheetRecordHistoryWithFastFilter(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, kanban, extraParam, extraParam1, statisticsType).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Fast-filter query with navigation filters: groupfilter, fastfilter, isuser, isNavStatus and
     * navStatus follow the extra parameters in that order.
     */
    public Observable<WorkSheetRecordHistoryEntity> getNewWorkSheetRecordHistoryFasterNavFilter(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int canGoBack, String quickSearchKey, boolean kanban, String extraParam, String extraParam1, WorkSheetView workSheetView, String groupfilter, String fastfilter, String isuser, boolean isNavStatus, String navStatus) {
        return mWorksheetRepository.getWorkSheetRecordHistoryWithFastFilterNavFilter(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, canGoBack, kanban, extraParam, extraParam1, groupfilter, fastfilter, isuser, isNavStatus, navStatus).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Forwards all seventeen arguments in the same order and emits the repository's string as is.
     */
    public Observable<String> getFilterRowsTotalNum(String worksheetId, String viewId, int pageIndex, String controidId, String sort, int pageSize, int coplate, int pageType, boolean status, int canGoBack, boolean kanban, String quickSearchKey, String extraParam, String extraParam1, String extraParam2, String extraParam3, String extraParam4){
        return mWorksheetRepository.getFilterRowsTotalNum(worksheetId, viewId, pageIndex, controidId, sort, pageSize, coplate, pageType, status, canGoBack, kanban, quickSearchKey, extraParam, extraParam1, extraParam2, extraParam3, extraParam4);
    }

    /**
     * Delegates to the full overload with needFillPermission false.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryNoGenerate(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int int_type, String search, boolean kanban, String selectOption, String about, String emotion, String filter, String quickFilter, String de, String layerIndex) {
        return getWorkSheetRecordHistoryNoGenerate(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, int_type, search, kanban, selectOption, about, emotion, filter, quickFilter, false, de, layerIndex);
    }

    /**
     * Reorders the arguments for getWorkSheetRecordHistoryFilters: filter and quickFilter are
     * placed before selectOption, about and emotion, then needFillPermission, de and layerIndex.
     */
    public Observable<WorkSheetRecordHistoryEntity> getWorkSheetRecordHistoryNoGenerate(String worksheetId, String viewId, int pageIndex, String controidId, String sort, String filters, int pageSize, int coplate, int pageType, boolean status, int int_type, String search, boolean kanban, String selectOption, String about, String emotion, String filter, String quickFilter, boolean needFillPermission, String de, String layerIndex) {
        return mWorksheetRepository.getWorkSheetRecordHistoryFilters(worksheetId, viewId, pageIndex, controidId, sort, filters, pageSize, coplate, pageType, status, int_type, kanban, filter, quickFilter, selectOption, about, emotion, needFillPermission, de, layerIndex);
    }


    /**
     * Delegates to the eight-argument overload with no permissions, no view and isGetReceivers
     * false, so that overload's default layout and template restore apply.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> lists, WorkSheetRecordHistoryEntity mRecordHistoryEntity, int
            mViewType, String titleDefult, boolean onlyViewData) {
        generatedEntity(lists, mRecordHistoryEntity, mViewType, titleDefult, onlyViewData, null, null, false);
    }

    /**
     * Delegates to the eight-argument overload with no permissions and isGetReceivers false.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> lists, WorkSheetRecordHistoryEntity mRecordHistoryEntity, int mViewType, String titleDefult, boolean onlyViewData, WorkSheetView workSheetView) {
        generatedEntity(lists, mRecordHistoryEntity, mViewType, titleDefult, onlyViewData, null, workSheetView, false);
    }

    /**
     * Builds one list entity per JSON string in mDatas and appends it to lists in mDatas order. It
     * never clones or restores the template list, so a control removed for an unreadable
     * permission stays removed from mRecordHistoryEntity.mTemplates.mControls for later rows and
     * for any later caller of the same entity.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> lists, WorkSheetRecordHistoryEntity mRecordHistoryEntity, int mViewType, String titleDefult, boolean onlyViewData, ArrayList<WorkSheetControlPermission> permissions) {
        JsonParser gsonParser = new JsonParser();
        Gson gson = new Gson();
        // Empty or missing data adds nothing and leaves lists and templates untouched.
        if (mRecordHistoryEntity.mDatas == null || mRecordHistoryEntity.mDatas.length == 0) {
            return;
        }
        for (String value : mRecordHistoryEntity.mDatas) {

            // Each string must be a JSON object: malformed text or a non-object value throws from
            // parse or getAsJsonObject and ends the whole call with the rows before it already
            // added.
            JsonObject jsonObject = gsonParser.parse(value).getAsJsonObject();
            WorksheetRecordListEntity worksheetRecordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
            // View type 9 forces mDiscussUnreads to false on every row.
            if(mViewType == 9){
                worksheetRecordListEntity.mDiscussUnreads = false;
            }
            // The title control (mAttribute 1) is never removed; here a control also goes when its
            // mDataSource contains the permission's controlId. The loop runs for every row, but
            // after the first row the matching controls are already gone.
            if(permissions!=null&&permissions.size()>0){
                for(WorkSheetControlPermission permission:permissions){
                    if(permission.notRead){
                        Iterator<WorksheetTemplateControl> it= mRecordHistoryEntity.mTemplates.mControls.iterator();
                        while (it.hasNext()){
                            WorksheetTemplateControl  control=it.next();
                            if(control.mAttribute!=1&&(control.mControlId.equals(permission.controlId)||control.mDataSource.contains(permission.controlId))){
                                it.remove();
                            }
                        }
                    }
                }
            }
            // handleDefaultFiledShow reads the template list as trimmed so far, so removed
            // controls cannot become show controls or slots.
            handleDefaultFiledShow(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
            // With onlyViewData, rows whose isviewdata is false are dropped; otherwise every row
            // is kept.
            if (onlyViewData) {
                if (worksheetRecordListEntity.isviewdata) {
                    lists.add(worksheetRecordListEntity);
                }
            } else {
                lists.add(worksheetRecordListEntity);
            }
        }
    }


    /**
     * Main list builder for views. Per row it fills mAllControls from the untrimmed clone, removes
     * unreadable and view-hidden controls from the shared template list, attaches cover and
     * abstract controls, then picks the title and slots from the view's displayControls or through
     * handleDefaultFiledShow. The early returns on empty data or null mTemplates leave the
     * template list as it was; an exception thrown mid-loop leaves it trimmed.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> lists, WorkSheetRecordHistoryEntity mRecordHistoryEntity, int mViewType, String titleDefult, boolean onlyViewData, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, boolean isGetReceivers) {
        JsonParser gsonParser = new JsonParser();
        Gson gson = new Gson();
        if (mRecordHistoryEntity.mDatas == null || mRecordHistoryEntity.mDatas.length == 0) {
            return;
        }

        // Full copy of the template controls; the visible list is trimmed below and restored at the end
        ArrayList<WorksheetTemplateControl> mCustomBtnControls = new ArrayList<>();
        // Checked after the data guard, so empty data with a null mTemplates returns through the
        // first guard.
        if (mRecordHistoryEntity.mTemplates == null) {
            return;
        }
        if (mRecordHistoryEntity.mTemplates.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : mRecordHistoryEntity.mTemplates.mControls) {
                // Cloned before any trimming, so mAllControls and the final restore see every
                // control, including those canNotShow rejects.
                WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                mCustomBtnControls.add(temp);
            }
         // Controls for which canNotShow is true leave the shared list here; every later lookup in
         // this call (cover, abstract, title, display ids, default layout) sees only what remains.
         Iterator<WorksheetTemplateControl> it=   mRecordHistoryEntity.mTemplates.mControls.iterator();
            while (it.hasNext()){
                if(it.next().canNotShow()){
                    it.remove();
                }
            }

        }


        for (String value : mRecordHistoryEntity.mDatas) {

            JsonObject jsonObject = gsonParser.parse(value).getAsJsonObject();
            WorksheetRecordListEntity worksheetRecordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
            try {
                // Assigns the shared list by reference, so every row entity built here points at
                // the same mRowDetailControls object.
                worksheetRecordListEntity.mRowDetailControls = mRecordHistoryEntity.mRowDetailControls;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Keeps the raw JSON so later code, such as renderRowEntity or a detail screen, can
            // reparse the row.
            worksheetRecordListEntity.sourceValue = value;

            // Runs before the permission and hidden-id removals below but reads
            // mCustomBtnControls, so mAllControls holds every control whatever the view hides.
            addCustomBtnControls(mRecordHistoryEntity, jsonObject, worksheetRecordListEntity, isGetReceivers, mCustomBtnControls);
            if(mViewType == 9){
                worksheetRecordListEntity.mDiscussUnreads = false;
            }

            // Unlike the six-argument overload, only an exact controlId match removes a control;
            // mDataSource is not consulted.
            if(permissions!=null&&permissions.size()>0){
                for(WorkSheetControlPermission permission:permissions){
                    if(permission.notRead){
                        Iterator<WorksheetTemplateControl> it= mRecordHistoryEntity.mTemplates.mControls.iterator();
                        while (it.hasNext()) {
                            WorksheetTemplateControl control = it.next();
                            if(control.mAttribute!=1&&control.mControlId.equals(permission.controlId)){
                                it.remove();
                            }
                        }

                    }
                }
            }

            // Removal by the view's hidden ids repeats for each row; after the first row there is
            // nothing left to remove.
            handleWorkSheetViewHideControls(mRecordHistoryEntity, workSheetView);

            if(workSheetView != null) {
                if(!TextUtils.isEmpty(workSheetView.coverCid)) {
                    // The private getControlById already returns a clone or a built system
                    // control, and it is cloned again here before the raw value is set, so the
                    // template list keeps its own values.
                    WorksheetTemplateControl coverControl = getControlById(worksheetRecordListEntity,mRecordHistoryEntity.mTemplates.mControls, workSheetView.coverCid);
                    if(coverControl != null) {
                        worksheetRecordListEntity.coverControl = coverControl.clone();
                        // The cover value is the raw JSON string for coverCid, without the unit or
                        // option formatting that setSpecialValue applies.
                        worksheetRecordListEntity.coverControl.value = getJsonString(workSheetView.coverCid, jsonObject);
                    }
                }
                if(workSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                    WorksheetTemplateControl abstractControl = getControlById(worksheetRecordListEntity,mRecordHistoryEntity.mTemplates.mControls, workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                    if(abstractControl != null) {
                        worksheetRecordListEntity.abstractControl = abstractControl.clone();
                        worksheetRecordListEntity.abstractControl.value = getJsonString(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId, jsonObject);
                    }
                }
                // The custom path runs when customDisplay is set or the view lists display
                // controls; otherwise the default layout below is used.
                if(workSheetView.customDisplay || (workSheetView.displayControls != null && !workSheetView.displayControls.isEmpty())) {
                    worksheetRecordListEntity.mShowControls = new ArrayList<>();
                    // Lines are the number of display ids plus one for the title, capped at 4: 2
                    // ids give 3, 5 ids give 6 and then 4, and customDisplay with a null list
                    // gives 1.
                    int size = workSheetView != null && workSheetView.displayControls != null ? (workSheetView.displayControls.size() + 1) : 1;
                    size = size <= 4 ? size : 4;
                    worksheetRecordListEntity.mLines = size;
                    // The first template control with mAttribute 1 supplies the title, with
                    // titleDefult used when its row value is empty. If no control has mAttribute 1
                    // the title stays as Gson built it.
                    for (int i = 0; i < mRecordHistoryEntity.mTemplates.mControls.size(); i++) {
                        final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i).clone();
                        if(worksheetTemplateControl.mAttribute == 1) {
                            String value1 = getJsonString(worksheetTemplateControl.mControlId, jsonObject);
                            WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                            temp.value = value1;
                            temp.mOrginType = worksheetTemplateControl.mType;
                            worksheetRecordListEntity.setTitleControl(temp);
                            worksheetRecordListEntity.setTitle(!TextUtils.isEmpty(value1) ? value1 : titleDefult);
                            break;
                        }
                    }
                    // Display ids are visited in view order. Each found control is formatted and,
                    // unless it is the title, added to mShowControls; it also takes the first free
                    // slot that the line count allows, so mLines 2 fills only sub and mLines 3
                    // fills sub and third. A title id in this list can still take a slot. With
                    // customDisplay and an empty list, only the title is set.
                    if(workSheetView.displayControls != null && workSheetView.displayControls.size() > 0) {
                        for (final String controlId : workSheetView.displayControls) {
                            WorksheetTemplateControl control = getControlById(worksheetRecordListEntity,mRecordHistoryEntity.mTemplates.mControls, controlId);
                            if (control != null) {
                                // control is a clone, so writing value here leaves the template
                                // list alone; setSpecialValue formats it in place before the copy
                                // for mShowControls is taken.
                                control.value = getJsonString(control.mControlId, jsonObject);
                                setSpecialValue(worksheetRecordListEntity, control);
                                if(control.mAttribute!=1) {
                                    worksheetRecordListEntity.mShowControls.add(control.clone());
                                }
                                // The slot setters store the raw JSON value again, and
                                // setSecondSpecialValue formats that slot value separately from
                                // the control's own formatted value.
                                if (worksheetRecordListEntity.getSubControl() == null && size > 1) {
                                    worksheetRecordListEntity.setSubTitle(control.mControlName);
                                    worksheetRecordListEntity.setSubControlId(control.mControlId);
                                    worksheetRecordListEntity.setSubValue(getJsonString(control.mControlId, jsonObject));
                                    worksheetRecordListEntity.setSubType(control.mType);
                                    worksheetRecordListEntity.setSubControl(control);
                                    worksheetRecordListEntity.setSubEnumDefault(control.mEnumDefault);
                                    setSecondSpecialValue(worksheetRecordListEntity, control);
                                } else if (worksheetRecordListEntity.getThirdControl() == null && size > 2) {
                                    worksheetRecordListEntity.setThirdTitle(control.mControlName);
                                    worksheetRecordListEntity.setThirdControlId(control.mControlId);
                                    worksheetRecordListEntity.setThirdValue(getJsonString(control.mControlId, jsonObject));
                                    worksheetRecordListEntity.setThirdType(control.mType);
                                    worksheetRecordListEntity.setThirdControl(control);
                                    worksheetRecordListEntity.setThridEnumDefault(control.mEnumDefault);
                                    setThirdSpecialValue(worksheetRecordListEntity, control);
                                } else if(worksheetRecordListEntity.getFourtControl() == null && size > 3) {
                                    worksheetRecordListEntity.setFourTitle(control.mControlName);
                                    worksheetRecordListEntity.setFourtControlId(control.mControlId);
                                    worksheetRecordListEntity.setFourValue(getJsonString(control.mControlId, jsonObject));
                                    worksheetRecordListEntity.setFourType(control.mType);
                                    worksheetRecordListEntity.setFourtControl(control);
                                    worksheetRecordListEntity.setFourEnumDefault(control.mEnumDefault);
                                    setFourSpecialValue(worksheetRecordListEntity, control);
                                }
                            }
                        }
                    } else if(!workSheetView.customDisplay){
                        handleDefaultFiledShow(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
                    }
                } else {
                    // A view without custom display and without display ids falls back to the
                    // template-order layout.
                    handleDefaultFiledShow(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
                }
            } else {
                // No view: the template-order layout is used for every row.
                handleDefaultFiledShow(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
            }
            // With onlyViewData, a row whose isviewdata is false is skipped when a view
            // is given. Rows already added stay in the list.
            if (onlyViewData) {
                if (workSheetView != null && !worksheetRecordListEntity.isviewdata) {
                    continue;
                }
                lists.add(worksheetRecordListEntity);
            } else {
                lists.add(worksheetRecordListEntity);
            }
        }
        // Puts back the full clone so the next caller starts with every control; the trimmed list
        // is dropped.
        mRecordHistoryEntity.mTemplates.mControls = mCustomBtnControls;

    }

    /**
     * Same as the eight-argument generatedEntity, except for the onlyViewData check at the end. A
     * row is skipped only when sectionGroupLines is -1.
     */
    public void generatedEntity(List<WorksheetRecordListEntity> lists, WorkSheetRecordHistoryEntity mRecordHistoryEntity, int mViewType,
                                String titleDefult, boolean onlyViewData, ArrayList<WorkSheetControlPermission> permissions,
                                WorkSheetView workSheetView, boolean isGetReceivers, int sectionGroupLines) {

        // Steps up to the final filter match the eight-argument overload line for line, including
        // the in-place trimming and the restore at the end.
        JsonParser gsonParser = new JsonParser();
        Gson gson = new Gson();
        if (mRecordHistoryEntity.mDatas == null || mRecordHistoryEntity.mDatas.length == 0) {
            return;
        }

        // The clone is taken before any trimming so that addCustomBtnControls and the restore
        // below see every control.
        ArrayList<WorksheetTemplateControl> mCustomBtnControls = new ArrayList<>();
        if (mRecordHistoryEntity.mTemplates == null) {
            return;
        }
        if (mRecordHistoryEntity.mTemplates.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : mRecordHistoryEntity.mTemplates.mControls) {
                WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                mCustomBtnControls.add(temp);
            }
            Iterator<WorksheetTemplateControl> it=   mRecordHistoryEntity.mTemplates.mControls.iterator();
            while (it.hasNext()){
                if(it.next().canNotShow()){
                    it.remove();
                }
            }
        }


        for (String value : mRecordHistoryEntity.mDatas) {

            JsonObject jsonObject = gsonParser.parse(value).getAsJsonObject();
            WorksheetRecordListEntity worksheetRecordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
            try {
                worksheetRecordListEntity.mRowDetailControls = mRecordHistoryEntity.mRowDetailControls;
            } catch (Exception e) {
                e.printStackTrace();
            }
            worksheetRecordListEntity.sourceValue = value;

            // mAllControls is built from the untrimmed clone, before permissions and hidden ids
            // shrink the shared list.
            addCustomBtnControls(mRecordHistoryEntity, jsonObject, worksheetRecordListEntity, isGetReceivers, mCustomBtnControls);
            if(mViewType == 9){
                worksheetRecordListEntity.mDiscussUnreads = false;
            }

            if(permissions!=null&&permissions.size()>0){
                for(WorkSheetControlPermission permission:permissions){
                    if(permission.notRead){
                        Iterator<WorksheetTemplateControl> it= mRecordHistoryEntity.mTemplates.mControls.iterator();
                        while (it.hasNext()){
                            WorksheetTemplateControl  control=it.next();
                            if(control.mAttribute!=1&&control.mControlId.equals(permission.controlId)){
                                it.remove();
                            }
                        }

                    }
                }
            }

            // Hidden ids are applied after permissions; the order does not change the result
            // because both only remove non-title controls.
            handleWorkSheetViewHideControls(mRecordHistoryEntity, workSheetView);

            if(workSheetView != null) {
                if(!TextUtils.isEmpty(workSheetView.coverCid)) {
                    WorksheetTemplateControl coverControl = getControlById(worksheetRecordListEntity,mRecordHistoryEntity.mTemplates.mControls, workSheetView.coverCid);
                    if(coverControl != null) {
                        worksheetRecordListEntity.coverControl = coverControl.clone();
                        worksheetRecordListEntity.coverControl.value = getJsonString(workSheetView.coverCid, jsonObject);
                    }
                }
                if(workSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                    WorksheetTemplateControl abstractControl = getControlById(worksheetRecordListEntity,mRecordHistoryEntity.mTemplates.mControls, workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                    if(abstractControl != null) {
                        worksheetRecordListEntity.abstractControl = abstractControl.clone();
                        worksheetRecordListEntity.abstractControl.value = getJsonString(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId, jsonObject);
                    }
                }
                if(workSheetView.customDisplay || (workSheetView.displayControls != null && !workSheetView.displayControls.isEmpty())) {
                    worksheetRecordListEntity.mShowControls = new ArrayList<>();
                    // Same line rule as the eight-argument overload: display ids plus one, capped
                    // at 4, and 1 when customDisplay is set with a null list.
                    int size = workSheetView != null && workSheetView.displayControls != null ? (workSheetView.displayControls.size() + 1) : 1;
                    size = size <= 4 ? size : 4;
                    worksheetRecordListEntity.mLines = size;
                    for (int i = 0; i < mRecordHistoryEntity.mTemplates.mControls.size(); i++) {
                        final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i).clone();
                        if(worksheetTemplateControl.mAttribute == 1) {
                            String value1 = getJsonString(worksheetTemplateControl.mControlId, jsonObject);
                            WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                            temp.value = value1;
                            temp.mOrginType = worksheetTemplateControl.mType;
                            worksheetRecordListEntity.setTitleControl(temp);
                            worksheetRecordListEntity.setTitle(!TextUtils.isEmpty(value1) ? value1 : titleDefult);
                            break;
                        }
                    }
                    if(workSheetView.displayControls != null && workSheetView.displayControls.size() > 0) {
                        for (final String controlId : workSheetView.displayControls) {
                            WorksheetTemplateControl control = getControlById(worksheetRecordListEntity,mRecordHistoryEntity.mTemplates.mControls, controlId);
                            if (control != null) {
                                control.value = getJsonString(control.mControlId, jsonObject);
                                setSpecialValue(worksheetRecordListEntity, control);
                                if(control.mAttribute!=1) {
                                    worksheetRecordListEntity.mShowControls.add(control.clone());
                                }
                                if (worksheetRecordListEntity.getSubControl() == null && size > 1) {
                                    worksheetRecordListEntity.setSubTitle(control.mControlName);
                                    worksheetRecordListEntity.setSubControlId(control.mControlId);
                                    worksheetRecordListEntity.setSubValue(getJsonString(control.mControlId, jsonObject));
                                    worksheetRecordListEntity.setSubType(control.mType);
                                    worksheetRecordListEntity.setSubControl(control);
                                    worksheetRecordListEntity.setSubEnumDefault(control.mEnumDefault);
                                    setSecondSpecialValue(worksheetRecordListEntity, control);
                                } else if (worksheetRecordListEntity.getThirdControl() == null && size > 2) {
                                    worksheetRecordListEntity.setThirdTitle(control.mControlName);
                                    worksheetRecordListEntity.setThirdControlId(control.mControlId);
                                    worksheetRecordListEntity.setThirdValue(getJsonString(control.mControlId, jsonObject));
                                    worksheetRecordListEntity.setThirdType(control.mType);
                                    worksheetRecordListEntity.setThirdControl(control);
                                    worksheetRecordListEntity.setThridEnumDefault(control.mEnumDefault);
                                    setThirdSpecialValue(worksheetRecordListEntity, control);
                                } else if(worksheetRecordListEntity.getFourtControl() == null && size > 3) {
                                    worksheetRecordListEntity.setFourTitle(control.mControlName);
                                    worksheetRecordListEntity.setFourtControlId(control.mControlId);
                                    worksheetRecordListEntity.setFourValue(getJsonString(control.mControlId, jsonObject));
                                    worksheetRecordListEntity.setFourType(control.mType);
                                    worksheetRecordListEntity.setFourtControl(control);
                                    worksheetRecordListEntity.setFourEnumDefault(control.mEnumDefault);
                                    setFourSpecialValue(worksheetRecordListEntity, control);
                                }
                            }
                        }
                    } else if(!workSheetView.customDisplay){
                        handleDefaultFiledShow(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
                    }
                } else {
                    handleDefaultFiledShow(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
                }
            } else {
                handleDefaultFiledShow(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
            }
            if (onlyViewData) {
                // Any sectionGroupLines other than -1 keeps every row even when isviewdata is
                // false; for example a value of 2 keeps all rows.
                if (workSheetView != null && !worksheetRecordListEntity.isviewdata && sectionGroupLines == -1) {
                    continue;
                }
                lists.add(worksheetRecordListEntity);
            } else {
                lists.add(worksheetRecordListEntity);
            }
        }
        // Restores the untrimmed clone, as in the eight-argument overload.
        mRecordHistoryEntity.mTemplates.mControls = mCustomBtnControls;

    }

    /**
     * Builds mAllControls for one row: one clone per control in the untrimmed copy, replaced by
     * the matching row-detail control when mRowDetailControls has one, each holding this row's raw
     * JSON value. With isGetReceivers it then appends controls for caid, ownerid, ctime and utime
     * found through the private getControlById. Any exception is printed and leaves mAllControls
     * as far as it got.
     */
    private void addCustomBtnControls(WorkSheetRecordHistoryEntity mRecordHistoryEntity, JsonObject jsonObject, WorksheetRecordListEntity worksheetRecordListEntity, boolean isGetReceivers, ArrayList<WorksheetTemplateControl> mCustomBtnControls) {
        try {
            worksheetRecordListEntity.mAllControls = new ArrayList<>();
            if (mRecordHistoryEntity.mTemplates != null && mCustomBtnControls != null) {
                for (WorksheetTemplateControl control : mCustomBtnControls) {
                    WorksheetTemplateControl temp = control.clone();
                    if (mRecordHistoryEntity.mRowDetailControls != null) {
                        // The public lookup is used here, so the row-detail control found is the
                        // list's own object; it is cloned on the next line before its value is
                        // changed.
                        WorksheetTemplateControl control1 = getControlById(mRecordHistoryEntity.mRowDetailControls, control.mControlId);
                        if (control1 != null) {
                            temp = control1.clone();
                        }
                    }
                    // The value is looked up by the clone-list control's id even when a row-detail
                    // control replaced temp.
                    temp.value = getJsonString(control.mControlId, jsonObject);
                    worksheetRecordListEntity.mAllControls.add(temp);
                }
            }
            if (isGetReceivers) {
                // These lookups read the trimmed template list, but the private getControlById
                // still builds a control for ids that isSystemControl accepts when no template
                // control matches.
                WorksheetTemplateControl caidControl = getControlById(worksheetRecordListEntity, mRecordHistoryEntity.mTemplates.mControls, "caid");
                WorksheetTemplateControl acidControl = getControlById(worksheetRecordListEntity, mRecordHistoryEntity.mTemplates.mControls, "ownerid");
                WorksheetTemplateControl ctimeControl = getControlById(worksheetRecordListEntity, mRecordHistoryEntity.mTemplates.mControls, "ctime");
                WorksheetTemplateControl utimeControl = getControlById(worksheetRecordListEntity, mRecordHistoryEntity.mTemplates.mControls, "utime");
                if (caidControl != null) {
                    worksheetRecordListEntity.mAllControls.add(caidControl);
                }
                if (acidControl != null) {
                    worksheetRecordListEntity.mAllControls.add(acidControl);
                }
                if (ctimeControl != null) {
                    worksheetRecordListEntity.mAllControls.add(ctimeControl);
                }
                if (utimeControl != null) {
                    worksheetRecordListEntity.mAllControls.add(utimeControl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first control whose mControlId equals controlId, as the list's own object rather
     * than a clone; null for a null or empty list or when nothing matches. A control with a null
     * mControlId throws a NullPointerException here.
     */
    public WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> mControls, String controlId) {
        if(mControls != null && !mControls.isEmpty()) {
            for(WorksheetTemplateControl control: mControls) {
                if(control.mControlId.equals(controlId)) {
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * Default layout for one row. mLines starts as the template control count capped at 4, so 7
     * controls give 4 and 2 give 2. mShowControls is rebuilt from each non-title control that
     * parseFiledPermission(2) marks visible. The title comes from the first mAttribute 1 control;
     * then, by mLines, controls in template order that canNotShow rejects are passed over while
     * the first accepted ones fill sub, third and fourth.
     */
    private void handleDefaultFiledShow(WorkSheetRecordHistoryEntity mRecordHistoryEntity, String titleDefult, JsonObject jsonObject, WorksheetRecordListEntity worksheetRecordListEntity) {
        int size = mRecordHistoryEntity.mTemplates.mControls.size();
        worksheetRecordListEntity.mLines = size <= 4 ? size : 4;
        // Cleared first so repeated calls on the same entity do not duplicate entries.
        worksheetRecordListEntity.mShowControls.clear();
        int titleIndex = -1;
        for (WorksheetTemplateControl control : mRecordHistoryEntity.mTemplates.mControls) {
            if  (control.mAttribute == 1) {
                continue;
            }
            // parseFiledPermission(2) runs on the shared template control, so filedPermissionView
            // is updated on the template itself before the clone is taken.
            control.parseFiledPermission(2);
            if (!control.filedPermissionView){
                continue;
            }
            WorksheetTemplateControl temp = control.clone();
            temp.value = getJsonString(control.mControlId, jsonObject);
            // Each clone is formatted by setSpecialValue, so numeric controls carry their unit and
            // option controls carry option JSON in mShowControls.
            setSpecialValue(worksheetRecordListEntity, temp);
            worksheetRecordListEntity.mShowControls.add(temp);
        }
        for (int i = 0; i < size; i++) {
            final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i).clone();
            if (worksheetTemplateControl.mAttribute == 1) {
                // titleIndex keeps the slot loops below from reusing the title; it stays -1 when
                // no control has mAttribute 1, and then every index is eligible.
                titleIndex=i;
                String value = getJsonString(worksheetTemplateControl.mControlId, jsonObject);
                // Type 29 title: the value is parsed as a list of WorkSheetRelevanceRowData, the
                // first entry's sourcevalue is parsed as JSON, and the title becomes that object's
                // member named by sourceTitleControlId. Any parse error is printed and keeps the
                // raw value.
                if (worksheetTemplateControl.mType == 29){
                    try {
                        Gson gson = new Gson();
                        JsonParser parse = new JsonParser();
                        List<WorkSheetRelevanceRowData> controlValue = gson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                        }.getType());
                        if (controlValue != null && controlValue.size() > 0) {
                            JsonObject parseValue = parse.parse(controlValue.get(0).sourcevalue).getAsJsonObject();
                            value = getJsonString(worksheetTemplateControl.sourceTitleControlId, parseValue);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                temp.value = value;
                temp.mOrginType = worksheetTemplateControl.mType;
                worksheetRecordListEntity.setTitleControl(temp);
                worksheetRecordListEntity.setTitle(!TextUtils.isEmpty(value) ? value : titleDefult);
                break;
            }
        }
        // Two lines: the first non-title control that canNotShow accepts takes the sub slot, and
        // each rejected control met before it sets mLines to 1.
        if(worksheetRecordListEntity.mLines == 2) {

            for (int i = 0; i < size; i++) {
                final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i).clone();
                if (i != titleIndex) {
                    if (!worksheetTemplateControl.canNotShow()) {
                        worksheetRecordListEntity.setSubTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setSubControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setSubValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                        worksheetRecordListEntity.setSubType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setSubControl(worksheetTemplateControl);
                        worksheetRecordListEntity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setSecondSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        break;
                    } else {
                        worksheetRecordListEntity.mLines = 1;
                    }
                }
            }
        } else if (worksheetRecordListEntity.mLines == 3) {
            boolean haveSubControl = false;
            boolean haveThirdControl = false;
            for (int i = 0; i < size; i++) {
                final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i).clone();
                if(i != titleIndex) {
                    if(worksheetTemplateControl.canNotShow()){
                        if (size == 3) {
                            worksheetRecordListEntity.mLines = 2;
                        }
                    } else if(!haveSubControl) {
                        worksheetRecordListEntity.setSubTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setSubControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setSubValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                        worksheetRecordListEntity.setSubType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setSubControl(worksheetTemplateControl);
                        worksheetRecordListEntity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setSecondSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        haveSubControl = true;
                    } else if(haveSubControl && !haveThirdControl) {
                        worksheetRecordListEntity.setThirdTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setThirdControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setThirdValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                        worksheetRecordListEntity.setThirdType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setThirdControl(worksheetTemplateControl);
                        worksheetRecordListEntity.setThridEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setThirdSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        haveThirdControl = true;
                    }
                    if(haveSubControl && haveThirdControl) {
                        break;
                    }
                }
            }
        } else if (worksheetRecordListEntity.mLines == 4) {
            boolean haveSubControl = false;
            boolean haveThirdControl = false;
            boolean haveFourthControl = false;
            for (int i = 0; i < size; i++) {
                final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i).clone();
                if(i != titleIndex) {
                    if(worksheetTemplateControl.canNotShow()){
                        if (size == 4) {
                            worksheetRecordListEntity.mLines = 3;
                        }
                    } else if(!haveSubControl) {
                        worksheetRecordListEntity.setSubTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setSubControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setSubValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                        worksheetRecordListEntity.setSubType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setSubControl(worksheetTemplateControl);
                        worksheetRecordListEntity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setSecondSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        haveSubControl = true;
                    } else if(haveSubControl && !haveThirdControl) {
                        worksheetRecordListEntity.setThirdTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setThirdControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setThirdValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                        worksheetRecordListEntity.setThirdType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setThirdControl(worksheetTemplateControl);
                        worksheetRecordListEntity.setThridEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setThirdSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        haveThirdControl = true;
                    } else if(haveSubControl && haveThirdControl && !haveFourthControl) {
                        worksheetRecordListEntity.setFourTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setFourtControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setFourValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                        worksheetRecordListEntity.setFourType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setFourtControl(worksheetTemplateControl);
                        worksheetRecordListEntity.setFourEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setFourSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        haveFourthControl = true;
                    }
                    if(haveSubControl && haveThirdControl && haveFourthControl) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the member as text, or "" when the key is missing (get returns null and the call
     * throws), the member is JSON null, or getAsString cannot convert it, as with an object. A
     * number such as 12 becomes "12".
     */
    public String getJsonString(String key, JsonObject jsonObject) {
        String value;
        try {
            value = jsonObject.get(key).getAsString();
        } catch (Exception e) {
            value = "";
        }
        return value;
    }

    /**
     * Returns 0 when the key is missing or the member cannot be read as an int; a JSON string
     * holding digits, such as "7", converts to 7.
     */
    public int getJsonInt(String key, JsonObject jsonObject) {
        int value;
        try {
            value = jsonObject.get(key).getAsInt();
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }

    /**
     * Returns false when the key is missing or unreadable; the JSON string "true" reads as true.
     */
    public boolean getJsonBoolean(String key, JsonObject jsonObject) {
        boolean value;
        try {
            value = jsonObject.get(key).getAsBoolean();
        } catch (Exception e) {
            value = false;
        }
        return value;
    }

    /**
     * Plain forward; the flag is sent as given.
     */
    public Observable<Boolean> editWorkSheetNoticeAccount(String worksheetId, String account, boolean status) {
        return mWorksheetRepository.editWorkSheetNoticeAccount(worksheetId, account, status);
    }

    public Observable<Boolean> editWorkSheetDec(String worksheetId, String worksheetDec) {
        return mWorksheetRepository.editWorkSheetDec(worksheetId, worksheetDec);
    }

    public Observable<Boolean> editWorkSheetName(String worksheetId, String newName) {
        return mWorksheetRepository.editWorkSheetName(worksheetId, newName);
    }

    public Observable<Boolean> editWorksheetChargeAccount(String worksheetId, String accountId) {
        return mWorksheetRepository.editWorksheetChargeAccount(worksheetId, accountId);
    }

    /**
     * Forwards all ten arguments in the same order.
     */
    public Observable<Boolean> copyWorkSheet(String worksheetId, String name, String appId, String projectId, boolean onlyWorkSheet, boolean avoidTypeControl, boolean removeCache, String copyAll, String copyRoles, String original) {
        return mWorksheetRepository.copyWorkSheet(worksheetId, name, appId, projectId, onlyWorkSheet, avoidTypeControl, removeCache, copyAll, copyRoles, original);
    }

    /**
     * Sends three trailing nulls to the twelve-argument repository overload.
     */
    public Observable<ResponseBody> addWorksheetRow(String worksheetId, String controlIds, String values, String
            cate, String completeCheck, String startEventId, String sheetCheckData, String triggerId, String filterMessage) {

        return mWorksheetRepository.addWorksheetRow(worksheetId, controlIds, values, cate, completeCheck, startEventId, sheetCheckData, triggerId, filterMessage, null, null, null);
    }

    /**
     * Forwards every argument to the sixteen-argument repository overload; the raw ResponseBody is
     * emitted unread.
     */
    public Observable<ResponseBody> addWorksheetSunRow(String worksheetId, String controlIds, String values, String
            cate, String completeCheck, String startEventId, String sheetCheckData, String triggerId, String filterMessage, String dataBundleKey, String projectId, String worksheetViewId, String gridViewX, int isDraft, String type, String callBackUrl) {
        return mWorksheetRepository.addWorksheetRow(worksheetId, controlIds, values, cate, completeCheck, startEventId, sheetCheckData, triggerId, filterMessage, dataBundleKey, projectId, worksheetViewId, gridViewX, isDraft, type, callBackUrl);
    }

    /**
     * Plain forward; paging follows pageIndex as given.
     */
    public Observable<WorkSheetCommentDataSource> getWorkSheetComment(String rowId, int pageIndex, int type, int messageShow, int status) {
        return mWorksheetRepository.getWorkSheetComment(rowId, pageIndex, type, messageShow, status);
    }

    /**
     * Only mSuccessCount of the result is kept; a null result would throw inside map and reach the
     * subscriber as an error.
     */
    public Observable<Integer> restoreWorksheetRows(String worksheetId, String rowIds, String viewId, String projectId, String triggerId, boolean isPartRecovery) {
        return mWorksheetRepository.restoreWorksheetRows(worksheetId, rowIds, viewId, projectId, triggerId, isPartRecovery).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }

    /**
     * Maps the repository result to its success count, as restoreWorksheetRows does.
     */
    public Observable<Integer> removeWorksheetRowComplete(String worksheetId, String rowIds, String viewId, String projectId) {
        return mWorksheetRepository.removeWorksheetRowComplete(worksheetId, rowIds, viewId, projectId).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }

    /**
     * Plain forward of the ids string.
     */
    public Observable<Boolean> batchReadRows(String worksheetId, String rowIds) {
        return mWorksheetRepository.batchReadRows(worksheetId, rowIds);
    }

    /**
     * Emits the success count of the delete.
     */
    public Observable<Integer> deleteWorksheetRows(String worksheetId, String rowIds, String viewId, String moveToFolderId, String controlId) {
        return mWorksheetRepository.deleteWorksheetRows(worksheetId, rowIds, viewId, moveToFolderId, controlId).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }

    /**
     * Emits the success count of the draft delete.
     */
    public Observable<Integer> deleteDraftRows(String worksheetId, String rowId, String triggerId) {
        return mWorksheetRepository.deleteDraftRows(worksheetId, rowId, triggerId).map(new Func1<ResultCountEntity, Integer>() {
            @Override
            public Integer call(ResultCountEntity resultCountEntity) {
                return resultCountEntity.mSuccessCount;
            }
        });
    }

    /**
     * Plain forward; the CopyRowResult is emitted as returned.
     */
    public Observable<CopyRowResult> copyWorkSheetRow(String worksheetId, String rowId) {
        return mWorksheetRepository.copyWorkSheetRow(worksheetId, rowId);
    }

    public Observable<Boolean> removeWorkSheetComment(String commentId, int type) {
        return mWorksheetRepository.removeWorkSheetComment(commentId, type);
    }

    /**
     * Plain forward by template id.
     */
    public Observable<WorksheetTemplateEntity> getWorksheetTemplateFiled(String templateId) {
        return mWorksheetRepository.getWorksheetTemplateFiled(templateId);
    }

    /**
     * Forwards staus and entityId in that order.
     */
    public Observable<ArrayList<SummaryRole>> getEntitySummaryRole(int staus, String entityId) {
        return mWorksheetRepository.getEntitySummaryRole(staus, entityId);
    }

    public Observable<ArrayList<Integer>> getRolePermissions(String roleId, String entityId, int status) {
        return mWorksheetRepository.getRolePermissions(roleId, entityId, status);
    }

    /**
     * Forwards the paging and status arguments in the same order.
     */
    public Observable<WorkSheetMember> getPageUserIds(String roleId, int pageIndex, String entityId, int status, int userStatus) {
        return mWorksheetRepository.getPageUserIds(roleId, pageIndex, entityId, status, userStatus);
    }

    /**
     * Forwards all eight arguments, including singleSelect, in the same order.
     */
    public Observable<ArrayList<Contact>> getPageUserDetail(int pageSize, String accountIds, String roleId, int pageIndex, int status, int pageUserStatus, int userStatus, String singleSelect) {

        return mWorksheetRepository.getPageUserDetail(pageSize, accountIds, roleId, pageIndex, status, pageUserStatus, userStatus, singleSelect);
    }

    /**
     * Forwards all six arguments in the same order.
     */
    public Observable<Boolean> addUserToEntityRoleBatch(String accounds, String roleId, int type, int userStatus, String singleSelect, int pageIndex) {
        return mWorksheetRepository.addUserToEntityRoleBatch(accounds, roleId, type, userStatus, singleSelect, pageIndex);
    }

    public Observable<Boolean> removeUserRoleFromEntity(String accountId, String roleId, String workSheetId) {
        return mWorksheetRepository.removeUserRoleFromEntity(accountId, roleId, workSheetId);
    }

    public Observable<ArrayList<Integer>> getUserEntityPermission(String accountId, String excutId) {
        return mWorksheetRepository.getUserEntityPermission(accountId, excutId);
    }

    /**
     * Tab controls are inserted into receiveControls before the language pass, which uses pageType
     * as its code; a null detail skips the insertion.
     */
    public Observable<RowDetailData> getRowById(String worksheetId, String rowId, int isRowLock, String viewId, String controlId, String row, int pageType) {
        return getCustomPageListInternalObs(mWorksheetRepository.getRowById(worksheetId, rowId, isRowLock, viewId, controlId, row).doOnNext(new Action1<RowDetailData>() {
            @Override
            public void call(RowDetailData rowDetailData) {
                if (rowDetailData != null) {
                    handleNewTableTabShow(rowDetailData.receiveControls);
                }
            }
        }), pageType);
    }

    /**
     * Sets titleName from the first mAttribute 1 control's value, first giving that control
     * titleDefult as its name when its own name is empty and titleDefult is not. A null
     * receiveControls returns the data unchanged; a null rowDetailData throws inside map and
     * reaches the subscriber as an error.
     */
    public Observable<RowDetailData> getRowByIdCheck(String worksheetId, String rowId, int isRowLock, String titleDefult, String viewId, String controlId, boolean isFirst) {
        return mWorksheetRepository.getRowByIdCheck(worksheetId, rowId, isRowLock, titleDefult, viewId, controlId, isFirst).map(new Func1<RowDetailData, RowDetailData>() {
            @Override
            public RowDetailData call(RowDetailData rowDetailData) {
                if (rowDetailData.receiveControls == null) {
                    return rowDetailData;
                }
                for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                    if (control.mAttribute == 1) {
                        if (TextUtils.isEmpty(control.mControlName) && !TextUtils.isEmpty(titleDefult)) {
                            control.mControlName = titleDefult;
                        }
                        rowDetailData.titleName = control.value;
                        break;
                    }
                }
                return rowDetailData;
            }
        });
    }

    /**
     * Same title handling as getRowByIdCheck, then the language pass with pageType as the code; no
     * tab controls are inserted here.
     */
    public Observable<RowDetailData> newGetRowDetail(String worksheetId, String rowId, int isRowLock, String viewId, String controlId, boolean isFirst, boolean getTemplate, ArrayList<WorksheetTemplateControl> controls, String titleDefult, int pageType) {
        return getCustomPageListInternalObs(mWorksheetRepository.newGetRowDetail(worksheetId, rowId, isRowLock, viewId, controlId, isFirst, getTemplate, controls, titleDefult).map(new Func1<RowDetailData, RowDetailData>() {
            @Override
            public RowDetailData call(RowDetailData rowDetailData) {
                if (rowDetailData.receiveControls == null) {
                    return rowDetailData;
                }
                for (WorksheetTemplateControl control : rowDetailData.receiveControls) {
                    if (control.mAttribute == 1) {
                        if (TextUtils.isEmpty(control.mControlName) && !TextUtils.isEmpty(titleDefult)) {
                            control.mControlName = titleDefult;
                        }
                        rowDetailData.titleName = control.value;
                        break;
                    }
                }
                return rowDetailData;
            }
        }), pageType);
    }

    /**
     * The first pageType goes to the repository, while pageType1 is the language code for the
     * pass.
     */
    public Observable<RowDetailData> getWorkFlowRowById(int pageType, String worksheetId, String rowId, int pageType1) {
        return getCustomPageListInternalObs(mWorksheetRepository.getWorkFlowRowById(pageType, worksheetId, rowId), pageType1);
    }


    /**
     * One language pass on the record entity, rewriting its template through the
     * WorkSheetRecordHistoryEntity branch.
     */
    public Observable<WorkSheetRecordHistoryEntity> getRowsByIds(String rowIds, String appId, String worksheetId, int pageType) {
        return getCustomPageListInternalObs(mWorksheetRepository.getRowsByIds(rowIds, appId, worksheetId), pageType);
    }

    /**
     * Inserts a fixed 5 as the fourth repository argument, between extraParam and viewType.
     */
    public Observable<Boolean> saveTemplateFiled(String templateId, String workSheetId, String extraParam, int viewType, String appId, String worksheetIds, String worksheetId) {
        return mWorksheetRepository.saveTemplateFiled(templateId, workSheetId, extraParam, 5, viewType, appId, worksheetIds, worksheetId);
    }

    /**
     * Plain forward of the id, range and text.
     */
    public Observable<Boolean> editWorksheetShareRange(String id, int shareRange, String authrizeText) {

        return mWorksheetRepository.editWorksheetShareRange(id, shareRange, authrizeText);
    }

    public Observable<Boolean> deleteWorksheet(String appId, String id) {
        return mWorksheetRepository.deleteWorksheet(appId, id);
    }

    /**
     * Plain forward; paging is handled by the repository.
     */
    public Observable<ArrayList<WorkSheetLog>> getWorkSheetLogs(String rowId, int pageIndex, int pageSize, String worksheetId) {
        return mWorksheetRepository.getWorkSheetLogs(rowId, pageIndex, pageSize, worksheetId);
    }

    /**
     * Emits the repository's string unchanged.
     */
    public Observable<String> getWorksheetShareUrl(String appId, String worksheetId, int isTemplate, String controlId, String filterString) {
        return mWorksheetRepository.getWorksheetShareUrl(appId, worksheetId, isTemplate, controlId, filterString);
    }

    public Observable<Boolean> editRolePermission(String roleId, String entityId, String permissionContent, String extraParam) {
        return mWorksheetRepository.editRolePermission(roleId, entityId, permissionContent, extraParam);
    }

    /**
     * Sends empty strings for ncName, flowId, instanceId, workId and customTitle.
     */
    public Observable<ResponseBody> updateWorksheetRow(String worksheetId, String rowIds, String controlIds, String values, String viewId, String triggerId) {
        return mWorksheetRepository.updateWorksheetRow(worksheetId, rowIds, controlIds, values, viewId, triggerId, "", "", "", "", "");
    }


    /**
     * Same repository overload as updateWorksheetRow, with the five workflow fields filled in.
     */
    public Observable<ResponseBody> updateWorksheetWorkFlowRow(String worksheetId, String rowIds, String controlIds, String values, String viewId, String triggerId, String ncName, String flowId, String instanceId,
                                                               String workId, String customTitle) {

        return mWorksheetRepository.updateWorksheetRow(worksheetId, rowIds, controlIds, values, viewId, triggerId, ncName, flowId, instanceId, workId, customTitle);
    }


    /**
     * Uses the thirteen-argument repository overload, adding dataBundleKey and appId.
     */
    public Observable<ResponseBody> updateWorksheetBtnPushRow(String worksheetId, String rowIds, String controlIds, String values, String viewId, String triggerId, String ncName, String flowId, String instanceId,
                                                              String workId, String customTitle, String dataBundleKey, String appId) {

        return mWorksheetRepository.updateWorksheetRow(worksheetId, rowIds, controlIds, values, viewId, triggerId, ncName, flowId, instanceId, workId, customTitle, dataBundleKey, appId);
    }

    public Observable<Boolean> updateWorkSheetAllRowOwner(String id, String ownerId, String controlId) {
        return mWorksheetRepository.updateWorkSheetAllRowOwner(id, ownerId, controlId);
    }

    /**
     * Forwards all five arguments in the same order.
     */
    public Observable<Boolean> updateWorksheetRowsOwner(String worksheetId, String accountId, String ownerId, String rowIds, String viewId) {
        return mWorksheetRepository.updateWorksheetRowsOwner(worksheetId, accountId, ownerId, rowIds, viewId);
    }

    public Observable<Integer> getOwnRowCount(String worksheetId, String ownerId) {
        return mWorksheetRepository.getOwnRowCount(worksheetId, ownerId);
    }

    public Observable<Boolean> updateEntityName(String entityId, String name, String type) {
        return mWorksheetRepository.updateEntityName(entityId, name, type);
    }

    public Observable<Boolean> updateWorkSheetName(String workSheetId, String name) {
        return mWorksheetRepository.updateWorkSheetName(workSheetId, name);
    }


    /**
     * Lays out a row from controls that already hold values instead of raw JSON. The caller's list
     * is sorted in place by its natural order, the title comes from mAttribute 1 controls (title
     * used when the value is empty), and each visible non-title control is formatted and shown
     * unless its type is 22 or 10010. The list is cleared at the end, so the caller must not reuse
     * it.
     */
    public WorksheetRecordListEntity getRow(WorksheetRecordListEntity worksheetRecordListEntity, ArrayList<WorksheetTemplateControl> controls, String title) {
        JsonParser gsonParser = new JsonParser();
        Gson gson = new Gson();
        // size is read once; sorting does not change the count.
        int size = controls.size();
        worksheetRecordListEntity.mShowControls.clear();
        int titleIndex=-1;
        if(controls != null && controls.size() > 0) {
            // Collections.sort uses WorksheetTemplateControl's own ordering and reorders the
            // caller's list.
            Collections.sort(controls);
        }
        for (int i = 0; i < size; i++) {
            final WorksheetTemplateControl worksheetTemplateControl = controls.get(i).clone();
            // The loop does not stop at the title, so when several controls have mAttribute 1 the
            // last one sets the title.
            if(worksheetTemplateControl.mAttribute == 1) {
                String value = worksheetTemplateControl.value;
                titleIndex=i;
                value = TextUtils.isEmpty(value) ? title : value;
                worksheetRecordListEntity.setTitle(value);
                worksheetRecordListEntity.setTitleControl(worksheetTemplateControl);
            } else if (worksheetTemplateControl.mAttribute != 1) {
                // parseFiledPermission(2) runs on the clone, so the caller's control keeps its own
                // permission fields.
                worksheetTemplateControl.parseFiledPermission(2);
                if (worksheetTemplateControl.filedPermissionView){
                    setSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                    // Types 22 and 10010 are still formatted but are not listed in mShowControls.
                    if(worksheetTemplateControl.mType != 22&&worksheetTemplateControl.mType != 10010) {
                        worksheetRecordListEntity.mShowControls.add(worksheetTemplateControl);
                    }
                }
            }
        }
        // This branch tests the list size 2, not mLines; the 3- and 4-line branches follow
        // whatever mLines the entity already holds.
        if(size == 2) {
            for (int i = 0; i < size; i++) {
                final WorksheetTemplateControl worksheetTemplateControl = controls.get(i).clone();
                if(i != titleIndex) {
                    if(!worksheetTemplateControl.canNotShow()) {
                        worksheetRecordListEntity.setSubTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setSubControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setSubValue(worksheetTemplateControl.value);
                        worksheetRecordListEntity.setSubType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setSecondSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        break;
                    } else {
                        worksheetRecordListEntity.mLines = 1;
                    }
                }
            }
        } else if (worksheetRecordListEntity.mLines == 3) {
            boolean haveSubControl = false;
            boolean haveThirdControl = false;
            for (int i = 0; i < size; i++) {
                final WorksheetTemplateControl worksheetTemplateControl = controls.get(i).clone();
                if(i != titleIndex) {
                    if(worksheetTemplateControl.canNotShow()){
                        if (size == 3) {
                            worksheetRecordListEntity.mLines = 2;
                        }
                    } else if(!haveSubControl) {
                        worksheetRecordListEntity.setSubTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setSubControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setSubValue(worksheetTemplateControl.value);
                        worksheetRecordListEntity.setSubType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setSecondSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        haveSubControl = true;
                    } else if(haveSubControl && !haveThirdControl) {
                        worksheetRecordListEntity.setThirdTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setThirdControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setThirdValue(worksheetTemplateControl.value);
                        worksheetRecordListEntity.setThirdType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setThridEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setThirdSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        haveThirdControl = true;
                    }
                    if(haveSubControl && haveThirdControl) {
                        break;
                    }
                }
            }
        } else if (worksheetRecordListEntity.mLines == 4) {
            boolean haveSubControl = false;
            boolean haveThirdControl = false;
            boolean haveFourthControl = false;
            for (int i = 0; i < size; i++) {
                final WorksheetTemplateControl worksheetTemplateControl = controls.get(i).clone();
                if(i != titleIndex) {
                    if(worksheetTemplateControl.canNotShow()){
                        if (size == 4) {
                            worksheetRecordListEntity.mLines = 3;
                        }
                    } else
                    if(!haveSubControl) {
                        worksheetRecordListEntity.setSubTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setSubControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setSubValue(worksheetTemplateControl.value);
                        worksheetRecordListEntity.setSubType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setSubControl(worksheetTemplateControl);
                        worksheetRecordListEntity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setSecondSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        haveSubControl = true;
                    } else if(haveSubControl && !haveThirdControl) {
                        worksheetRecordListEntity.setThirdTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setThirdControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setThirdValue(worksheetTemplateControl.value);
                        worksheetRecordListEntity.setThirdType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setThirdControl(worksheetTemplateControl);
                        worksheetRecordListEntity.setThridEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setThirdSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        haveThirdControl = true;
                    } else if(haveSubControl && haveThirdControl && !haveFourthControl) {
                        worksheetRecordListEntity.setFourTitle(worksheetTemplateControl.mControlName);
                        worksheetRecordListEntity.setFourtControlId(worksheetTemplateControl.mControlId);
                        worksheetRecordListEntity.setFourValue(worksheetTemplateControl.value);
                        worksheetRecordListEntity.setFourType(worksheetTemplateControl.mType);
                        worksheetRecordListEntity.setFourtControl(worksheetTemplateControl);
                        worksheetRecordListEntity.setFourEnumDefault(worksheetTemplateControl.mEnumDefault);
                        setFourSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                        haveFourthControl = true;
                    }
                    if(haveSubControl && haveThirdControl && haveFourthControl) {
                        break;
                    }
                }
            }
        }
        // The entity keeps its own clones, so clearing the caller's list leaves the title and show
        // controls intact.
        if(controls != null) {
            controls.clear();
        }


        return worksheetRecordListEntity;
    }

    /**
     * Applies the view's hidden ids and unreadable-field permissions to the caller's list, then
     * lays out the row. When workSheetView is null, only getRow runs.
     */
    public WorksheetRecordListEntity getRowWrkSheetView(WorksheetRecordListEntity worksheetRecordListEntity, ArrayList<WorksheetTemplateControl> controls, String title, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> permissions) {
        // With no view this is getRow alone, which also sorts and clears controls.
        if (workSheetView == null) {
            return getRow(worksheetRecordListEntity, controls, title);
        }
        JsonParser gsonParser = new JsonParser();
        Gson gson = new Gson();
        if (workSheetView != null) {

            // Hidden ids and unreadable permissions are removed from the caller's list itself;
            // non-title controls only, as in the record builders.
            if(workSheetView.mHideControlIds != null) {
                for (String controlId : workSheetView.mHideControlIds) {

                    Iterator<WorksheetTemplateControl> it=controls.iterator();
                    while (it.hasNext()){
                        WorksheetTemplateControl control=it.next();
                        if(control.mAttribute!=1&&control.mControlId.equals(controlId)){
                            it.remove();
                        }
                    }
                }
            }
            if(permissions!=null&&permissions.size()>0){
                for(WorkSheetControlPermission permission:permissions){
                    if(permission.notRead){
                        Iterator<WorksheetTemplateControl> it=controls.iterator();
                        while (it.hasNext()){
                            WorksheetTemplateControl control=it.next();
                            if(control.mAttribute!=1&&control.mControlId.equals(permission.controlId)){
                                it.remove();
                            }
                        }
                    }
                }
            }

            // The cover clone keeps the value the control already carries; no JSON lookup happens
            // here.
            if (!TextUtils.isEmpty(workSheetView.coverCid)) {
                WorksheetTemplateControl coverControl = getControlById(worksheetRecordListEntity,controls, workSheetView.coverCid);
                if(coverControl != null) {
                    worksheetRecordListEntity.coverControl = coverControl.clone();
                }
            }
            // hasWorkSheetAdvanceSetting is checked first, so mWorkSheetViewAdvanceSetting is only
            // read when that call returns true.
            if(workSheetView.hasWorkSheetAdvanceSetting() && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                WorksheetTemplateControl abstractControl = getControlById(worksheetRecordListEntity,controls, workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                if(abstractControl != null) {
                    worksheetRecordListEntity.abstractControl = abstractControl.clone();
                }
            }


            if(workSheetView.customDisplay || (workSheetView.displayControls != null && !workSheetView.displayControls.isEmpty())) {
                // Same rule as the record builders: display ids plus one, capped at 4.
                int size = 0;
                // A view with customDisplay set and a null display list gets one line.
                size = workSheetView.displayControls != null ? workSheetView.displayControls.size()+1 : 1;
                size = size <= 4 ? size : 4;
                worksheetRecordListEntity.mLines = size;
                // The first mAttribute 1 control sets the title, with title as the fallback for an
                // empty value.
                for (int i = 0; i < controls.size(); i++) {
                    final WorksheetTemplateControl worksheetTemplateControl = controls.get(i).clone();

                    if(worksheetTemplateControl.mAttribute == 1) {
                        String value = worksheetTemplateControl.value;
                        WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                        temp.value = value;
                        temp.mOrginType = worksheetTemplateControl.mType;
                        worksheetRecordListEntity.setTitleControl(temp);
                        worksheetRecordListEntity.setTitle(!TextUtils.isEmpty(value) ? value : title);
                        break;
                    }
                }


                // With display ids, no slots are recomputed: only entries already in mShowControls
                // whose id matches a control get that control's value and setSpecialValue
                // formatting. A null mShowControls skips this.
                if(workSheetView.displayControls != null && workSheetView.displayControls.size() > 0) {

                    if(worksheetRecordListEntity.mShowControls != null) {
                        for(WorksheetTemplateControl entityControl : worksheetRecordListEntity.mShowControls){
                            for(WorksheetTemplateControl control : controls){
                                if(entityControl.mControlId.equals(control.mControlId)){
                                    entityControl.value = control.value;
                                    setSpecialValue(worksheetRecordListEntity, entityControl);
                                }
                            }
                        }
                    }
                } else {
                    if(!workSheetView.customDisplay) {
                        getRow(worksheetRecordListEntity, controls, title);
                    }

                }
            } else {
                // Views without custom display fall back to getRow on the trimmed list.
                getRow(worksheetRecordListEntity, controls, title);
            }
        } else {
            getRow(worksheetRecordListEntity, controls, title);
        }

        // Clearing again is harmless after getRow, and empties the list on the custom path too.
        if(controls != null) {
            controls.clear();
        }

        return worksheetRecordListEntity;
    }

    /**
     * Formats the fourth slot value in place; type 30 uses mSourceControlType. Types 6, 31 and 8
     * append two spaces and the unit to a non-empty value, so "12" with unit "kg" becomes "12
     * kg". Types 9 and 11 become the JSON of the first option whose key equals the value. Type 10
     * decodes keys with getOptionSelectIndexBinary and stores the matching options, in option
     * order, as a JSON array. Unlike the sub and third versions, an exception on type 10 is not
     * caught here.
     */
    public void setFourSpecialValue(WorksheetRecordListEntity worksheetRecordListEntity, WorksheetTemplateControl control) {
        Gson gson = new Gson();
        int type = control.mType != 30 ? control.mType : control.mSourceControlType;
        switch (type) {
            case 6:
            case 31:
            case 8:
                //数值
                if(!TextUtils.isEmpty(worksheetRecordListEntity.getFourValue())) {
                    worksheetRecordListEntity.setFourValue(worksheetRecordListEntity.getFourValue() + "  " + control.getUnit());
                }
                break;
            case 9:
            case 11:
                if (control.mOptions != null && !TextUtils.isEmpty(worksheetRecordListEntity.getFourValue())) {
                    for (TaskProjectOption option : control.mOptions) {
                        if (TextUtils.equals(option.key, worksheetRecordListEntity.getFourValue())) {
                            // needShowColor is set on the control's own option object, so the
                            // change stays on that option for later rows.
                            option.needShowColor = control.mEnumDefault2 == 1;
                            worksheetRecordListEntity.setFourValue(gson.toJson(option));
                            break;
                        }
                    }
                }
                break;
            case 10:
                if (control.mOptions != null && !TextUtils.isEmpty(worksheetRecordListEntity.getFourValue())) {
                    ArrayList<TaskProjectOption> options = new ArrayList<>();
                    List<String> selectKeys = control.getOptionSelectIndexBinary(worksheetRecordListEntity.getFourValue());
                    for (TaskProjectOption option : control.mOptions) {
                        if (selectKeys.contains(option.key)) {
                            option.needShowColor = control.mEnumDefault2 == 1;
                            options.add(option);
                        }
                    }
                    worksheetRecordListEntity.setFourValue(gson.toJson(options));
                }
                break;
        }
    }

    /**
     * Formats the third slot value in place with the same rules as setFourSpecialValue; an
     * exception while decoding type 10 is printed and leaves the value as it was.
     */
    public void setThirdSpecialValue(WorksheetRecordListEntity worksheetRecordListEntity, WorksheetTemplateControl control) {
        Gson gson = new Gson();
        int type = control.mType != 30 ? control.mType : control.mSourceControlType;
        switch (type) {
            case 9:
            case 11:
                if (control.mOptions != null && !TextUtils.isEmpty(worksheetRecordListEntity.getThirdValue())) {
                    for (TaskProjectOption option : control.mOptions) {
                        if (TextUtils.equals(option.key, worksheetRecordListEntity.getThirdValue())) {
                            option.needShowColor = control.mEnumDefault2 == 1;
                            worksheetRecordListEntity.setThirdValue(gson.toJson(option));
                            break;
                        }
                    }
                }
                break;
            case 8:
            case 6:
            case 31:

                if(!TextUtils.isEmpty(worksheetRecordListEntity.getThirdValue())) {
                    worksheetRecordListEntity.setThirdValue(worksheetRecordListEntity.getThirdValue() + "  " + control.getUnit());
                }
                break;
            case 10:
                try {
                    if (control.mOptions != null && !TextUtils.isEmpty(worksheetRecordListEntity.getThirdValue())) {
                        ArrayList<TaskProjectOption> options = new ArrayList<>();
                        List<String> selectKeys = control.getOptionSelectIndexBinary(worksheetRecordListEntity.getThirdValue());
                        for (TaskProjectOption option : control.mOptions) {
                            if (selectKeys.contains(option.key)) {
                                option.needShowColor = control.mEnumDefault2 == 1;
                                options.add(option);
                            }
                        }
                        worksheetRecordListEntity.setThirdValue(gson.toJson(options));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Formats the sub slot value in place with the same rules as setFourSpecialValue, catching
     * type 10 decoding errors.
     */
    public void setSecondSpecialValue(WorksheetRecordListEntity worksheetRecordListEntity, WorksheetTemplateControl control) {
        Gson gson = new Gson();
        int type = control.mType != 30 ? control.mType : control.mSourceControlType;
        switch (type) {
            case 9:
            case 11:
                if (control.mOptions != null && !TextUtils.isEmpty(worksheetRecordListEntity.getSubValue())) {
                    for (TaskProjectOption option : control.mOptions) {
                        if (TextUtils.equals(option.key, worksheetRecordListEntity.getSubValue())) {
                            option.needShowColor = control.mEnumDefault2 == 1;
                            worksheetRecordListEntity.setSubValue(gson.toJson(option));
                            break;
                        }
                    }
                }
                break;
            case 8:
            case 6:
            case 31:
                //数值
                if(!TextUtils.isEmpty(worksheetRecordListEntity.getSubValue())) {
                    worksheetRecordListEntity.setSubValue(worksheetRecordListEntity.getSubValue() + "  " + control.getUnit());
                }
                break;
            case 10:
                try {
                    if (control.mOptions != null && !TextUtils.isEmpty(worksheetRecordListEntity.getSubValue())) {
                        ArrayList<TaskProjectOption> options = new ArrayList<>();
                        List<String> selectKeys = control.getOptionSelectIndexBinary(worksheetRecordListEntity.getSubValue());
                        for (TaskProjectOption option : control.mOptions) {
                            if (selectKeys.contains(option.key)) {
                                option.needShowColor = control.mEnumDefault2 == 1;
                                options.add(option);
                            }
                        }
                        worksheetRecordListEntity.setSubValue(gson.toJson(options));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Formats control.value itself rather than a slot. Type 30 uses mSourceControlType. Types 6,
     * 8, 31 and 37 with a non-empty value become "unit value" when isHavePrefix() is true, stay
     * unchanged when isSummaryDateOrTime() is true, and become "value unit" with one space
     * otherwise.
     */
    public static void setSpecialValue(WorksheetRecordListEntity worksheetRecordListEntity, WorksheetTemplateControl control) {
        Gson gson = new Gson();
        int type = control.mType != 30 ? control.mType : control.mSourceControlType;
        switch (type) {
            case 6:
            case 8:
            case 31:
            case 37:
                if(!TextUtils.isEmpty(control.value)) {
                    if(control.isHavePrefix()){
                        control.value = control.getUnit() + " " + control.value;
                    }else if(control.isSummaryDateOrTime()){
                        control.value = control.value;
                    }else {
                        control.value = control.value + " " + control.getUnit();
                    }
                }
                break;
            // Types 9 and 11 store a JSON array of keys. A matched key stops the option search for
            // that key only, and later keys keep overwriting, so the last matching key decides:
            // ["a","other:Blue"] ends as a copy of the "other" option with value "Blue". No match
            // sets "". A value that is not a JSON string array is printed and left raw, and an
            // empty array leaves it unchanged.
            case 9:
            case 11:
                if(control.mOptions != null && !TextUtils.isEmpty(control.value)) {
                    ArrayList<String > array =  new ArrayList<>();
                    try {
                        array = gson.fromJson(control.value, new TypeToken<List<String>>(){}.getType());
                        if(array != null && array.size() > 0) {
                            boolean have =false;
                            for (String key : array) {
                                for (TaskProjectOption option : control.mOptions) {
                                    // an "other" key may carry custom text after ':'
                                    if(key.equals(option.key) || (key.contains(OPTION_OTHER_KEY) && OPTION_OTHER_KEY.equals(option.key))){
                                        // needShowColor is written to the shared option before it
                                        // is cloned or serialised.
                                        option.needShowColor = control.mEnumDefault2 == 1;
                                        if(key.contains("other")){
                                            TaskProjectOption copyOption = option.clone();
                                            // The text after the first ':' replaces the option
                                            // value; "other:" or a plain "other" keeps the
                                            // option's own value.
                                            String[] splits = key.split(":");
                                            String text = option.value;
                                            if(splits.length > 1 && !TextUtils.isEmpty(splits[1])){
                                                text = splits[1];
                                            }
                                            copyOption.value = text;
                                            control.value = gson.toJson(copyOption);
                                        }else {
                                            control.value = gson.toJson(option);
                                        }
                                        have = true;
                                        break;
                                    }
                                }
                            }
                            if(!have){
                                control.value = "";
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                break;
            // Multi-select collects every matched option in key order, then option order. A key
            // containing "other" adds a copy of the "other" option. A parse failure still writes
            // "[]", because the loop is skipped and the empty list is serialised.
            case 10:

                try {
                    if (control.mOptions != null && !TextUtils.isEmpty(control.value)) {
                        ArrayList<TaskProjectOption> options = new ArrayList<>();
                        ArrayList<String > array =  new ArrayList<>();
                        try {
                            array = gson.fromJson(control.value, new TypeToken<List<String>>(){}.getType());
                            // Each key adds every option it matches, so a repeated key adds that
                            // option twice.
                            for (String key : array) {
                                for (TaskProjectOption option : control.mOptions) {
                                    // an "other" key may carry custom text after ':'
                                    if (key.equals(option.key) || (key.contains(OPTION_OTHER_KEY) && OPTION_OTHER_KEY.equals(option.key))) {
                                        option.needShowColor = control.mEnumDefault2 == 1;
                                        if (key.contains("other")) {
                                            TaskProjectOption copyOption = option.clone();
                                            String[] splits = key.split(":");
                                            String text = option.value;
                                            if (splits.length > 1 && !TextUtils.isEmpty(splits[1])) {
                                                text = splits[1];
                                            }
                                            copyOption.value = text;
                                            options.add(copyOption);
                                        } else {
                                            options.add(option);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        control.value = gson.toJson(options);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Plain forward of the share id.
     */
    public Observable<WorkSheetShareIds> getShareInfoByShareId(String extraParam) {
        return mWorksheetRepository.getShareInfoByShareId(extraParam);
    }

    public Observable<Boolean> editUserRoleStatus(String appId, String workSheetId, String status) {
        return mWorksheetRepository.editUserRoleStatus(appId, workSheetId, status);
    }

    public Observable<Boolean> refuseJoinWorksheet(String workSheetId, String appId) {
        return mWorksheetRepository.refuseJoinWorksheet(workSheetId, appId);
    }

    /**
     * Forwards the row, owner and range as given.
     */
    public Observable<Boolean> editWorksheetRowShareRange(String rowId, String ownerId, int shareRange) {
        return mWorksheetRepository.editWorksheetRowShareRange(rowId, ownerId, shareRange);
    }

    public Observable<Boolean> applyJoinWorksheet(String appId) {
        return mWorksheetRepository.applyJoinWorksheet(appId);
    }

    /**
     * Plain forward; values are emitted as the repository returns them.
     */
    public Observable<ArrayList<FormulaIdValue>> getFormulaControlValue(String workSheetId, String formulaControlId) {
        return mWorksheetRepository.getFormulaControlValue(workSheetId, formulaControlId);
    }

    /**
     * Forwards the four arguments; the SGHL and LCP variants below take the same argument shape
     * with a reportId.
     */
    public Observable<WorkSheetReportListData> getWorkSheetReportList(String worksheetId, boolean haveReportData, int sortType, int reportCount) {
        return mWorksheetRepository.getWorkSheetReportList(worksheetId, haveReportData, sortType, reportCount);
    }

    public Observable<WorkSheetReportListData> getWorkSheetReportListSGHL(String reportId, boolean showReportLink, int reportCount, int reportType) {
        return mWorksheetRepository.getWorkSheetReportListSGHL(reportId, showReportLink, reportCount, reportType);
    }

    public Observable<WorkSheetReportListData> getWorkSheetReportListLCP(String reportId, boolean showReportLink, int reportCount, int reportType) {
        return mWorksheetRepository.getWorkSheetReportListLCP(reportId, showReportLink, reportCount, reportType);
    }

    /**
     * The body is usually built by generateRequestbody.
     */
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetail(RequestBody body) {
        return mWorksheetRepository.getWorkSheetReportDetail(body);
    }
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailSGHL(RequestBody body) {
        return mWorksheetRepository.getWorkSheetReportDetailSGHL(body);
    }

    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailLCP(RequestBody body) {
        return mWorksheetRepository.getWorkSheetReportDetailLCP(body);
    }

    /**
     * Forwards the filter arguments in the same order.
     */
    public Observable<WorkSheetReportDetail> getWorkSheetReportDetailFilter(String reportId, String templateId, int boardId, String incrementValue, int offset) {
        return mWorksheetRepository.getWorkSheetReportDetailFilter(reportId, templateId, boardId, incrementValue, offset);
    }

    public Observable<ArrayList<WorkSheetFilterList>> getWorkSheetFilters(String templateId) {
        return mWorksheetRepository.getWorkSheetFilters(templateId);
    }

    public Observable<Boolean> deleteWorkSheetFilter(String filterId) {
        return mWorksheetRepository.deleteWorkSheetFilter(filterId);
    }

    /**
     * Forwards all six arguments; the saved filter is emitted as returned.
     */
    public Observable<WorkSheetFilterList> saveWorksheetFilter(String worksheetId, String filterId, int type, String appId, String keyWords, String fileName) {
        return mWorksheetRepository.saveWorksheetFilter(worksheetId, filterId, type, appId, keyWords, fileName);
    }

    public Observable<ArrayList<WorkSheetView>> getWorkSheetViews(String worksheetId, String filterString) {
        return mWorksheetRepository.getWorkSheetViews(worksheetId, filterString);
    }


    public Observable<Boolean> editWorkSheetInfoForApp(String appId, String id, String bottonName, String logoId, String logoColor, String showWorksheetName) {
        return mWorksheetRepository.editWorkSheetInfoForApp(appId, id, bottonName, logoId, logoColor, showWorksheetName);
    }

    public Observable<Boolean> sortWorksheetView(String worksheetId, String viewId, String sortData) {
        return mWorksheetRepository.sortWorksheetView(worksheetId, viewId, sortData);
    }

    public Observable<Boolean> deleteWorksheetView(String worksheetId, String viewId) {
        return mWorksheetRepository.deleteWorksheetView(worksheetId, viewId);
    }

    /**
     * Forwards all eighteen view settings in the same order; mAdvanceJson is sent as the caller
     * built it.
     */
    public Observable<WorkSheetView> saveWorksheetView(String appId, String id, int viewType, String workSheetNmae, String viewName, String viewId, String entityName, String viewIcon, boolean haveTemplate, String mAdvanceJson, boolean isPrivate, String filterString, int authType, String viewSort, int displayType, boolean showControlName, String coverCId, String controlSorts) {
        return mWorksheetRepository.saveWorksheetView(appId, id, viewType, workSheetNmae, viewName, viewId, entityName, viewIcon, haveTemplate, mAdvanceJson, isPrivate, filterString, authType, viewSort, displayType, showControlName, coverCId, controlSorts);
    }

    public Observable<WorkSheetView> copyWorksheetView(String worksheetId, String viewId) {
        return mWorksheetRepository.copyWorksheetView(worksheetId, viewId);
    }

    public Observable<Boolean> removeWorkSheetForApp(String appId, String worksheetId, String nodeId) {
        return mWorksheetRepository.removeWorkSheetForApp(appId, worksheetId, nodeId);
    }

    /**
     * Emits the permission list that the record builders use to remove unreadable controls.
     */
    public Observable<ArrayList<WorkSheetControlPermission>> getViewFieldPermission(String appId, String worksheetId, String extraParam) {
        return mWorksheetRepository.getViewFieldPermission(appId, worksheetId, extraParam);
    }

    /**
     * status true uses getRowRelationRows and false getRowRelationRowsPost, with the same
     * arguments. A non-null templates replaces the response's mTemplates before the rows are
     * built, so row layout follows the caller's template. Rows are built with view type 1, an
     * empty default title, no onlyViewData filter and no permissions, then stored in
     * mRecordListEntities.
     */
    public Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(String childWorksheetId, String worksheetId, String rowId, int pageSize, int nav, boolean state, WorksheetTemplateControl control,
                                                                       WorksheetTemplateEntity templates, String multiData, boolean shareId, int controlId, String rawTitle, boolean status) {
        return (status ? mWorksheetRepository.getRowRelationRows(childWorksheetId, worksheetId, rowId, pageSize, nav, state, multiData, controlId, rawTitle) :
                mWorksheetRepository.getRowRelationRowsPost(childWorksheetId, worksheetId, rowId, pageSize, nav, state, multiData, controlId, rawTitle)
        ).map(new Func1<WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
            @Override
            public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                if (templates != null) {
                    workSheetRecordHistoryEntity.mTemplates = templates;
                }
                ArrayList<WorksheetRecordListEntity> mRecordListEntities = new ArrayList<>();
                generatedMoreRelevanceRowEntity(mRecordListEntities, workSheetRecordHistoryEntity, 1, "", false, null, control, shareId);
                workSheetRecordHistoryEntity.mRecordListEntities = mRecordListEntities;
                L.d("子表数据加载处理完毕");
                return workSheetRecordHistoryEntity;
            }
        });
    }

    /**
     * Builds entities for related rows shown under the relation control mControl. When mControl
     * has showControls, the template's title id is appended to showControls unless shareId is set
     * or it is already there, so the caller's control changes; with no mAttribute 1 control, the
     * first template control is made the title. Rows then use either the template title layout or
     * the showControls order.
     */
    public void generatedMoreRelevanceRowEntity(List<WorksheetRecordListEntity> lists, WorkSheetRecordHistoryEntity mRecordHistoryEntity, int mViewType, String titleDefult, boolean onlyViewData, ArrayList<WorkSheetControlPermission> permissions, WorksheetTemplateControl mControl, boolean shareId) {
        JsonParser gsonParser = new JsonParser();
        Gson gson = new Gson();
        try {
            if(mControl != null && mControl.showControls != null && mControl.showControls.size() > 0) {
                String controlId = "";
                if(mRecordHistoryEntity.mTemplates.mControls != null) {
                    for(WorksheetTemplateControl control : mRecordHistoryEntity.mTemplates.mControls) {
                        if(control.mAttribute == 1) {
                            controlId = control.mControlId;
                            break;
                        }
                    }
                }
                if(!shareId && !TextUtils.isEmpty(controlId) && !mControl.showControls.contains(controlId)) {
                    mControl.showControls.add(controlId);
                }
                // An empty template control list makes get(0) throw; the catch prints it and the
                // row building below still runs.
                if(TextUtils.isEmpty(controlId)) {
                    mRecordHistoryEntity.mTemplates.mControls.get(0).mAttribute = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(mRecordHistoryEntity.mDatas == null || mRecordHistoryEntity.mDatas.length == 0) {
            return;
        }
        for (String value : mRecordHistoryEntity.mDatas) {

            JsonObject jsonObject = gsonParser.parse(value).getAsJsonObject();
            WorksheetRecordListEntity worksheetRecordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
            worksheetRecordListEntity.sourceValue = value;
            if(mViewType == 9){
                worksheetRecordListEntity.mDiscussUnreads = false;
            }
            if(permissions!=null&&permissions.size()>0){
                for(WorkSheetControlPermission permission:permissions){
                    if(permission.notRead){
                        Iterator<WorksheetTemplateControl> it= mRecordHistoryEntity.mTemplates.mControls.iterator();
                        while (it.hasNext()){
                            WorksheetTemplateControl  control=it.next();
                            // Same removal rule as the six-argument generatedEntity, including the
                            // mDataSource match; nothing restores the template list here, so
                            // removals persist.
                            if(control.mAttribute!=1&&(control.mControlId.equals(permission.controlId)||control.mDataSource.contains(permission.controlId))){
                                it.remove();
                            }
                        }
                    }
                }
            }

            // The cover id comes from the relation control instead of a view.
            if(mControl != null) {
                if(!TextUtils.isEmpty(mControl.coverCid)) {
                    WorksheetTemplateControl coverControl = getControlById(worksheetRecordListEntity,mRecordHistoryEntity.mTemplates.mControls, mControl.coverCid);
                    if(coverControl != null) {
                        worksheetRecordListEntity.coverControl = coverControl.clone();
                        worksheetRecordListEntity.coverControl.value = getJsonString(mControl.coverCid, jsonObject);
                    }
                }
            }

            // Lines are the showControls count, or 1 when there is none, capped at 4: 3 ids give 3
            // and 6 give 4. There is no +1 for the title because showControls already holds the
            // title id after the step above, unless shareId is set.
            int size = mControl != null && mControl.showControls != null && mControl.showControls.size() != 0 ? mControl.showControls.size() : 1;
            worksheetRecordListEntity.mLines = size > 4 ? 4 : size;
            int titleIndex = -1;
            // Here size is 1, so the row gets mLines 1; the title and mShowControls are what this
            // branch fills.
            if (mControl == null || mControl.showControls == null || mControl.showControls.size() == 0) {
                for (int i = 0; i < mRecordHistoryEntity.mTemplates.mControls.size(); i++) {
                    if (mRecordHistoryEntity.mTemplates != null && mRecordHistoryEntity.mTemplates.mControls != null && mRecordHistoryEntity.mTemplates.mControls.size() > 0) {
                        final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i);
                        if (worksheetTemplateControl.mAttribute == 1) {
                            titleIndex = i;
                            String value1 = getJsonString(worksheetTemplateControl.mControlId, jsonObject);
                            WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                            temp.value = value1;
                            temp.mOrginType = worksheetTemplateControl.mType;
                            if (worksheetTemplateControl.mType == 29){
                                try {
                                    Gson gsonjson = new Gson();
                                    JsonParser parse = new JsonParser();
                                    List<WorkSheetRelevanceRowData> controlValue = gsonjson.fromJson(value1, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                    if (controlValue != null && controlValue.size() > 0) {
                                        JsonObject parseValue = parse.parse(controlValue.get(0).sourcevalue).getAsJsonObject();
                                        // For a type-29 title, the shared template control's value
                                        // is overwritten with the resolved title. This only
                                        // happens if the row's value holds related rows.
                                        worksheetTemplateControl.value = getJsonString(worksheetTemplateControl.sourceTitleControlId, parseValue);

                                        temp.value = getJsonString(worksheetTemplateControl.sourceTitleControlId, parseValue);
                                        value1 = getJsonString(worksheetTemplateControl.sourceTitleControlId, parseValue);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            worksheetRecordListEntity.setTitleControl(temp);
                            worksheetRecordListEntity.setTitle(!TextUtils.isEmpty(value1) ? value1 : titleDefult);
                            break;
                        }
                    }
                }
                // Refilled with every non-title control, formatted, with no visibility check,
                // unlike handleDefaultFiledShow.
                worksheetRecordListEntity.mShowControls.clear();
                if (mRecordHistoryEntity.mTemplates != null && mRecordHistoryEntity.mTemplates.mControls != null && mRecordHistoryEntity.mTemplates.mControls.size() > 0) {
                    for (WorksheetTemplateControl control : mRecordHistoryEntity.mTemplates.mControls) {
                        if (control.mAttribute == 1) {
                            String value1 = getJsonString(control.mControlId, jsonObject);
                            WorksheetTemplateControl temp = control.clone();
                            temp.value = value1;
                            temp.mOrginType = control.mType;
                            if (control.mType == 29){
                                try {
                                    Gson gsonjson = new Gson();
                                    JsonParser parse = new JsonParser();
                                    List<WorkSheetRelevanceRowData> controlValue = gsonjson.fromJson(value1, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                    if (controlValue != null && controlValue.size() > 0) {
                                        JsonObject parseValue = parse.parse(controlValue.get(0).sourcevalue).getAsJsonObject();
                                        control.value = getJsonString(control.sourceTitleControlId, parseValue);
                                        temp.value = getJsonString(control.sourceTitleControlId, parseValue);
                                        value1 = getJsonString(control.sourceTitleControlId, parseValue);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            worksheetRecordListEntity.setTitleControl(temp);
                            worksheetRecordListEntity.setTitle(!TextUtils.isEmpty(value1) ? value1 : titleDefult);
                            // The loop does not break, so with several mAttribute 1 controls the
                            // last one sets the title and titleIndex.
                            titleIndex = mRecordHistoryEntity.mTemplates.mControls.indexOf(control);
                        } else {
                            WorksheetTemplateControl temp = control.clone();
                            temp.value = getJsonString(control.mControlId, jsonObject);
                            setSpecialValue(worksheetRecordListEntity, temp);
                            worksheetRecordListEntity.mShowControls.add(temp);
                        }
                    }
                }
                if (worksheetRecordListEntity.mLines == 2) {
                    if (mRecordHistoryEntity.mTemplates != null && mRecordHistoryEntity.mTemplates.mControls != null && mRecordHistoryEntity.mTemplates.mControls.size() > 0) {
                        for (int i = 0; i < mRecordHistoryEntity.mTemplates.mControls.size(); i++) {
                            final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i);
                            if (i != titleIndex) {
                                if (!worksheetTemplateControl.canNotShow()) {
                                    worksheetRecordListEntity.setSubTitle(worksheetTemplateControl.mControlName);
                                    worksheetRecordListEntity.setSubControlId(worksheetTemplateControl.mControlId);
                                    worksheetRecordListEntity.setSubValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                                    worksheetRecordListEntity.setSubType(worksheetTemplateControl.mType);
                                    worksheetRecordListEntity.setSubControl(worksheetTemplateControl);
                                    worksheetRecordListEntity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                                    setSecondSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                                    break;
                                } else {
                                    worksheetRecordListEntity.mLines = 1;
                                }
                            }
                        }
                    }
                } else if (worksheetRecordListEntity.mLines == 3) {
                    boolean haveSubControl = false;
                    boolean haveThirdControl = false;
                    if (mRecordHistoryEntity.mTemplates != null && mRecordHistoryEntity.mTemplates.mControls != null && mRecordHistoryEntity.mTemplates.mControls.size() > 0) {
                        for (int i = 0; i < size; i++) {
                            final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i);
                            if (i != titleIndex) {
                                if (worksheetTemplateControl.canNotShow()) {
                                    if (size == 3) {
                                        worksheetRecordListEntity.mLines = 2;
                                    }
                                } else if (!haveSubControl) {
                                    worksheetRecordListEntity.setSubTitle(worksheetTemplateControl.mControlName);
                                    worksheetRecordListEntity.setSubControlId(worksheetTemplateControl.mControlId);
                                    worksheetRecordListEntity.setSubValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                                    worksheetRecordListEntity.setSubType(worksheetTemplateControl.mType);
                                    worksheetRecordListEntity.setSubControl(worksheetTemplateControl);
                                    worksheetRecordListEntity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                                    setSecondSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                                    haveSubControl = true;
                                } else if (haveSubControl && !haveThirdControl) {
                                    worksheetRecordListEntity.setThirdTitle(worksheetTemplateControl.mControlName);
                                    worksheetRecordListEntity.setThirdControlId(worksheetTemplateControl.mControlId);
                                    worksheetRecordListEntity.setThirdValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                                    worksheetRecordListEntity.setThirdType(worksheetTemplateControl.mType);
                                    worksheetRecordListEntity.setThirdControl(worksheetTemplateControl);
                                    worksheetRecordListEntity.setThridEnumDefault(worksheetTemplateControl.mEnumDefault);
                                    setThirdSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                                    haveThirdControl = true;
                                }
                                if (haveSubControl && haveThirdControl) {
                                    break;
                                }
                            }
                        }
                    }
                } else if (worksheetRecordListEntity.mLines == 4) {
                    boolean haveSubControl = false;
                    boolean haveThirdControl = false;
                    boolean haveFourthControl = false;
                    if (mRecordHistoryEntity.mTemplates != null && mRecordHistoryEntity.mTemplates.mControls != null && mRecordHistoryEntity.mTemplates.mControls.size() > 0) {
                        for (int i = 0; i < size; i++) {
                            final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i);
                            if (i != titleIndex) {
                                if (worksheetTemplateControl.canNotShow()) {
                                    if (size == 4) {
                                        worksheetRecordListEntity.mLines = 3;
                                    }
                                } else if (!haveSubControl) {
                                    worksheetRecordListEntity.setSubTitle(worksheetTemplateControl.mControlName);
                                    worksheetRecordListEntity.setSubControlId(worksheetTemplateControl.mControlId);
                                    worksheetRecordListEntity.setSubValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                                    worksheetRecordListEntity.setSubType(worksheetTemplateControl.mType);
                                    worksheetRecordListEntity.setSubControl(worksheetTemplateControl);
                                    worksheetRecordListEntity.setSubEnumDefault(worksheetTemplateControl.mEnumDefault);
                                    setSecondSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                                    haveSubControl = true;
                                } else if (!haveThirdControl) {
                                    worksheetRecordListEntity.setThirdTitle(worksheetTemplateControl.mControlName);
                                    worksheetRecordListEntity.setThirdControlId(worksheetTemplateControl.mControlId);
                                    worksheetRecordListEntity.setThirdValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                                    worksheetRecordListEntity.setThirdType(worksheetTemplateControl.mType);
                                    worksheetRecordListEntity.setThirdControl(worksheetTemplateControl);
                                    worksheetRecordListEntity.setThridEnumDefault(worksheetTemplateControl.mEnumDefault);
                                    setThirdSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                                    haveThirdControl = true;
                                } else if (!haveFourthControl) {
                                    worksheetRecordListEntity.setFourTitle(worksheetTemplateControl.mControlName);
                                    worksheetRecordListEntity.setFourtControlId(worksheetTemplateControl.mControlId);
                                    worksheetRecordListEntity.setFourValue(getJsonString(worksheetTemplateControl.mControlId, jsonObject));
                                    worksheetRecordListEntity.setFourType(worksheetTemplateControl.mType);
                                    worksheetRecordListEntity.setFourtControl(worksheetTemplateControl);
                                    worksheetRecordListEntity.setFourEnumDefault(worksheetTemplateControl.mEnumDefault);
                                    setFourSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                                    haveFourthControl = true;
                                }
                                if (haveSubControl && haveThirdControl && haveFourthControl) {
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // Walks showControls in order; the loop covers every id even when the count
                // exceeds the four-line cap. Ids that are not in the template and that
                // getControlById does not build are skipped.
                for (int i = 0; i < size; i++) {
                    WorksheetTemplateControl control = getControlById(worksheetRecordListEntity,mRecordHistoryEntity.mTemplates.mControls, mControl.showControls.get(i));
                    if (control != null) {
                        if (control.mAttribute == 1) {
                            String value1 = getJsonString(control.mControlId, jsonObject);
                            WorksheetTemplateControl temp = control.clone();
                            temp.value = value1;
                            // The looked-up control is a clone, so writing value here does not
                            // reach the template list.
                            control.value = value1;
                            temp.mOrginType = control.mType;
                            worksheetRecordListEntity.setTitleControl(temp);
                            if (control.mType == 29){
                                try {
                                    Gson gsonjson = new Gson();
                                    List<WorkSheetRelevanceRowData> controlValue = gsonjson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                    }.getType());
                                    if (controlValue != null && controlValue.size() > 0) {
                                        // For a type-29 title the first related row's name is
                                        // used, not its sourcevalue as in the template-order
                                        // branch.
                                        control.value = controlValue.get(0).name;
                                        temp.value = controlValue.get(0).name;
                                        value1 = controlValue.get(0).name;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            worksheetRecordListEntity.setTitle(TextUtils.isEmpty(value1) ? titleDefult : value1);
                        } else {
                            if(control != null) {
                                control.value = getJsonString(control.mControlId, jsonObject);
                                setSpecialValue(worksheetRecordListEntity, control);
                                if(control.mAttribute!=1) {
                                    worksheetRecordListEntity.mShowControls.add(control.clone());
                                }
                            }

                            // A control takes the first free slot that size allows, or the slot
                            // already holding the same id, so a repeated id refreshes its slot
                            // instead of taking a new one.
                            if (worksheetRecordListEntity.getSubControl() == null && size > 1 || (worksheetRecordListEntity.getSubControl() != null && worksheetRecordListEntity.getSubControl().mControlId.equals(control.mControlId))) {
                                worksheetRecordListEntity.setSubTitle(control.mControlName);
                                worksheetRecordListEntity.setSubControlId(control.mControlId);
                                worksheetRecordListEntity.setSubValue(getJsonString(control.mControlId, jsonObject));
                                worksheetRecordListEntity.setSubType(control.mType);
                                worksheetRecordListEntity.setSubControl(control);
                                worksheetRecordListEntity.setSubEnumDefault(control.mEnumDefault);
                                setSecondSpecialValue(worksheetRecordListEntity, control);
                            } else if(worksheetRecordListEntity.getThirdControl() == null && size > 2 || (worksheetRecordListEntity.getThirdControl() != null && worksheetRecordListEntity.getThirdControl().mControlId.equals(control.mControlId))) {
                                worksheetRecordListEntity.setThirdTitle(control.mControlName);
                                worksheetRecordListEntity.setThirdControlId(control.mControlId);
                                worksheetRecordListEntity.setThirdValue(getJsonString(control.mControlId, jsonObject));
                                worksheetRecordListEntity.setThirdType(control.mType);
                                worksheetRecordListEntity.setThirdControl(control);
                                worksheetRecordListEntity.setThridEnumDefault(control.mEnumDefault);
                                setThirdSpecialValue(worksheetRecordListEntity, control);
                            } else if(worksheetRecordListEntity.getFourtControl() == null && size > 3 || (worksheetRecordListEntity.getFourtControl() != null && worksheetRecordListEntity.getFourtControl().mControlId.equals(control.mControlId))) {
                                worksheetRecordListEntity.setFourTitle(control.mControlName);
                                worksheetRecordListEntity.setFourtControlId(control.mControlId);
                                worksheetRecordListEntity.setFourValue(getJsonString(control.mControlId, jsonObject));
                                worksheetRecordListEntity.setFourType(control.mType);
                                worksheetRecordListEntity.setFourtControl(control);
                                worksheetRecordListEntity.setFourEnumDefault(control.mEnumDefault);
                                setFourSpecialValue(worksheetRecordListEntity, control);
                            }
                        }
                    }
                }
            }
            // With onlyViewData only rows whose isviewdata is true are added.
            if (onlyViewData) {
                if (worksheetRecordListEntity.isviewdata) {
                    lists.add(worksheetRecordListEntity);
                }
            } else {
                lists.add(worksheetRecordListEntity);
            }
        }
    }

    /**
     * Returns a copy to use on a row. For ids that isSystemControl accepts, it takes the last
     * template control with that id, cloned, or a blank control carrying the id, then fills the
     * value from the row entity with a fixed type for known ids. Other ids give a clone of the
     * first match or null. Any exception is printed and returns null.
     */
    private WorksheetTemplateControl getControlById(WorksheetRecordListEntity mRowData, ArrayList<WorksheetTemplateControl> controls, String controlId) {
        WorksheetTemplateControl temp = null;
        try {
            if(WorkSheetControlSystemIdUtils.isSystemControl(controlId)) {
                temp = new WorksheetTemplateControl();
                boolean findIt = false;
                // No break: a later control with the same id replaces an earlier one, and controls
                // with an empty id are skipped.
                for (final WorksheetTemplateControl control : controls) {
                    if(TextUtils.isEmpty(control.mControlId)) {
                        continue;
                    }
                    if(control.mControlId.equals(controlId)) {
                        findIt = true;
                        temp = control.clone();
                    }
                }
                if(findIt){
                    // When the matched control names a source control, the returned copy reports
                    // the source's id and type instead.
                    temp.mControlId=TextUtils.isEmpty(temp.mSourceContrilId)? temp.mControlId:temp.mSourceContrilId;
                    temp.mType=TextUtils.isEmpty(temp.mSourceContrilId)? temp.mType:temp.mSourceControlType;
                }else {
                    temp.mControlId = controlId;
                }
                // Values come from the entity's fields, not the JSON row: times get type 16 and
                // account ids type 26. An id not in this chain keeps the cloned control's value.
                if(controlId.equals("ctime")) {
                    temp.value = mRowData.mCreateTime;
                    temp.mType = 16;
                    temp.isSystemFiled = true;
                } else if(controlId.equals("utime")) {
                    temp.isSystemFiled = true;
                    temp.value = mRowData.mUpdateTime;
                    temp.mType = 16;
                } else if(controlId.equals("caid")) {
                    temp.isSystemFiled = true;
                    temp.value = mRowData.getCaid();
                    temp.mType = 26;
                } else if(controlId.equals("ownerid")) {
                    temp.isSystemFiled = true;
                    temp.value = mRowData.mOwnerId;
                    temp.mType = 26;
                } else if(controlId.equals("uaid")) {
                    temp.isSystemFiled = true;
                    temp.value = mRowData.updaterId;
                    temp.mType = 26;
                } else if(controlId.equals("rowid")) {
                    temp.isSystemFiled = true;
                    temp.value = mRowData.mRowId;
                    temp.mType = 1;
                } else if("wfname".equals(controlId)) {
                    //流程名称
                    temp.isSystemFiled = true;
                    // The getter result is cast to String; any other type throws
                    // ClassCastException, which the catch turns into null.
                    temp.value = (String) mRowData.getWfname();
                    temp.mType = 1;
                } else if("wfstatus".equals(controlId)) {
                    temp.isSystemFiled = true;
                    // mEnumDefault2 1 makes setSpecialValue mark the matched option for color.
                    temp.mEnumDefault2 = 1;
                    temp.value = (String) mRowData.getWfstatus();
                    temp.mType = 9;
                    temp.mOptions = new ArrayList<>();
                    // The four built-in options have keys pass, refuse, abort and other, each with
                    // a fixed display text and color.
                    temp.mOptions.add(new TaskProjectOption(0, "pass", "通过", false, "#00C345"));
                    temp.mOptions.add(new TaskProjectOption(1, "refuse", "否决", false, "#F5222D"));
                    temp.mOptions.add(new TaskProjectOption(2, "abort", "中止", false, "#D3D3D3"));
                    temp.mOptions.add(new TaskProjectOption(3, "other", "其他", false, "#C9E6FC"));
                } else if("wfcuaids".equals(controlId) || "wfcaid".equals(controlId)) {
                    // wfcuaids also sets mEnumDefault 1; both ids read getWfcaid.
                    temp.isSystemFiled = true;
                    temp.mType = 26;
                    if("wfcuaids".equals(controlId)) {
                        temp.mEnumDefault = 1;
                    }
                    if("wfcuaids".equals(controlId)) {
                        temp.value = (String) mRowData.getWfcaid();
                    } else if("wfcaid".equals(controlId)) {
                        temp.value = (String) mRowData.getWfcaid();
                    }
                }else if("wfrtime".equals(controlId) || "wfftime".equals(controlId)
                        || "wfdtime".equals(controlId) || "wfctime".equals(controlId) ||
                        "wfcotime".equals(controlId) ){
                    // workflow time fields
                    temp.isSystemFiled = true;
                    // Workflow times default to type 16; wfftime switches to type 38 with
                    // mEnumDefault 1 and unit "1".
                    temp.mType = 16;
                    if("wfrtime".equals(controlId)){
                        temp.value = (String)mRowData.getWfrtime();
                    }else if("wfftime".equals(controlId)){
                        temp.value = (String)mRowData.getWfftime();
                        temp.mType = 38;
                        temp.mEnumDefault = 1;
                        temp.mUnit = String.valueOf(1);

                    }else if("wfdtime".equals(controlId)){
                        temp.value = (String)mRowData.getWfdtime();
                    }else if("wfctime".equals(controlId)){
                        temp.value = (String)mRowData.getWfctime();
                    }else if("wfcotime".equals(controlId)){
                        temp.value = (String)mRowData.getWfcotime();
                    }
                }
            } else {
                // The non-system path breaks at the first match, unlike the system path above.
                for (final WorksheetTemplateControl control : controls) {
                    if(control.mControlId.equals(controlId)) {
                        temp = control.clone();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return temp;
    }

    /**
     * Defaults oldSource to 1.
     */
    public Observable<Boolean> updateRowRelationRows(String childId, String worksheetId, String rowId, boolean isAdd, String oldRowIds, String rowIds, String controlId, String rawRowsIds, String rawRowId) {
        return mWorksheetRepository.updateRowRelationRows(childId, worksheetId, rowId, isAdd, oldRowIds, rowIds, controlId, rawRowsIds, rawRowId, 1);
    }

    public Observable<Boolean> updateRowRelationRows(String childId, String worksheetId, String rowId, boolean isAdd, String oldRowIds, String rowIds, String controlId, String rawRowsIds, String rawRowId, int oldSource) {
        return mWorksheetRepository.updateRowRelationRows(childId, worksheetId, rowId, isAdd, oldRowIds, rowIds, controlId, rawRowsIds, rawRowId, oldSource);
    }

    /**
     * Rebuilds mRecordListEntities through the eight-argument generatedEntity with no onlyViewData
     * filter and no receivers. data.mTemplates becomes the caller's templates object, so that
     * builder trims and then replaces templates.mControls on the caller's object with a list of
     * clones.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity data, WorksheetTemplateEntity templates, String title, int mViewType, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView mWorkSheetView) {
        data.mTemplates = templates;

        ArrayList<WorksheetRecordListEntity> lists = new ArrayList<>();
        generatedEntity(lists, data, mViewType, title, false, permissions, mWorkSheetView, false);
        data.mRecordListEntities = lists;
    }

    /**
     * Plain forward of the uniqueness check arguments.
     */
    public Observable<CheckControlUnique> checkFieldUnique(String worksheetId, String rowId, int controlType, String value) {
        return mWorksheetRepository.checkFieldUnique(worksheetId, rowId, controlType, value);
    }

    /**
     * Passes null for triggerId, remark, memo and reason.
     */
    public Observable<Boolean> updateWorksheetRows(String updateJson, String rowId, String rowType, String
            previousRowId, String viewId) {
        return mWorksheetRepository.updateWorksheetRows(updateJson, rowId, rowType, previousRowId, viewId, null, null, null, null);
    }

    /**
     * Same repository overload as updateWorksheetRows, with all four extra fields supplied.
     */
    public Observable<Boolean> updateWorksheetRowsWithRemark(String updateJson, String rowId, String rowType, String
            previousRowId, String viewId, String triggerId, String remark, String memo, String reason) {
        return mWorksheetRepository.updateWorksheetRows(updateJson, rowId, rowType, previousRowId, viewId, triggerId, remark, memo, reason);
    }


    /**
     * Uses the repository's newUpdateWorksheetRows with the same nine arguments.
     */
    public Observable<Boolean> newUpdateWorksheetRows(String updateJson, String rowId, String rowType, String
            previousRowId, String viewId, String triggerId,String remark, String memo, String reason) {
        return mWorksheetRepository.newUpdateWorksheetRows(updateJson, rowId, rowType, previousRowId, viewId, triggerId, remark, memo, reason);
    }

    /**
     * Stage counterpart of generateRecordTemplate: the caller's templates object is shared and its
     * mControls ends replaced by clones; groups are stored in data.mStages.
     */
    public void generaRecordStageViewData(WorkSheetRecordHistoryEntity data, WorksheetTemplateEntity templates,
                                          int mViewType, ArrayList<WorkSheetControlPermission> permissions,
                                          WorkSheetView mWorkSheetView, String title) {
        data.mTemplates = templates;

        ArrayList<WorkSheetRowStage> stages = new ArrayList<>();
        generatedStageEntity(stages, data, mViewType, title, false, permissions, mWorkSheetView);
        data.mStages = stages;
    }

    /**
     * Each string in mDatas is one stage object holding its own raw rows. Stages are sorted by
     * their natural order and indexed by kanBanKey, where a later stage with the same key replaces
     * an earlier one. workSheetView and mTemplates must not be null here. Each emitted stage gets
     * its rows built by handleStageData.
     */
    public void generatedStageEntity(List<WorkSheetRowStage> lists, WorkSheetRecordHistoryEntity mRecordHistoryEntity, int mViewType, String titleDefult, boolean onlyViewData, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView) {
        JsonParser gsonParser = new JsonParser();
        Gson gson = new Gson();
        if (mRecordHistoryEntity.mDatas == null || mRecordHistoryEntity.mDatas.length == 0) {
            return;
        }

        // Full copy of the template controls; the visible list is trimmed below and restored at the end
        ArrayList<WorksheetTemplateControl> mCustomBtnControls = new ArrayList<>();
        if (mRecordHistoryEntity.mTemplates.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : mRecordHistoryEntity.mTemplates.mControls) {
                WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                mCustomBtnControls.add(temp);
            }
            Iterator<WorksheetTemplateControl> it= mRecordHistoryEntity.mTemplates.mControls.iterator();
            while (it.hasNext()){
                if(it.next().canNotShow()){
                    it.remove();
                }
            }
        }
        HashMap<String, WorkSheetRowStage> stagesMap = new HashMap<>();
        List<WorkSheetRowStage> stagesList = new ArrayList<>();
        for (String value : mRecordHistoryEntity.mDatas) {
            JsonObject jsonObject = gsonParser.parse(value).getAsJsonObject();
            stagesList.add(gson.fromJson(jsonObject, WorkSheetRowStage.class));
        }
        // Sorting before indexing fixes the fallback order for stages not named by the custom
        // list.
        Collections.sort(stagesList);
        for (WorkSheetRowStage stage : stagesList) {
            stagesMap.put(stage.kanBanKey, stage);
        }
        // The custom list is a JSON string array; a parse failure is printed and leaves the empty
        // list, which selects the default ordering below.
        String customListString = workSheetView.getStageCustomItems();
        ArrayList<String> customList = new ArrayList<>();
        if(!TextUtils.isEmpty(customListString)) {
            try {
                customList = new Gson().fromJson(customListString, new TypeToken<List<String>>(){}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(customList != null && !customList.isEmpty()) {
                ArrayList<String> list = new ArrayList<>();
                // "-1" is tried first and is emitted only if a stage has that key.
                list.add("-1");
                for(String str: customList) {
                    for (Map.Entry<String, WorkSheetRowStage> entry : stagesMap.entrySet()) {
                        String key = entry.getKey();
                        // Substring match: a custom item "a1" matches both key "a1" and key "a",
                        // and keys are taken in map order within one item.
                        if(str.contains(key)) {
                            list.add(key);
                        }
                    }
                }
                for (WorkSheetRowStage parentStage : stagesList) {
                    // Stages not yet listed keep their sorted order after the custom ones.
                    if(!lists.contains(parentStage) && !list.contains(parentStage.kanBanKey)) {
                        list.add(parentStage.kanBanKey);
                    }
                }
                for(String str: list) {
                    WorkSheetRowStage entry = stagesMap.get(str);
                    if(entry != null) {
                        handleStageData(mRecordHistoryEntity, titleDefult, onlyViewData, permissions, workSheetView, gsonParser, gson, mCustomBtnControls, entry);
                        lists.add(entry);
                    }
                }

        } else {
            // HashMap order is unspecified, so the sort after this loop sets the final order.
            for (Map.Entry<String, WorkSheetRowStage> entry : stagesMap.entrySet()) {
                String key = entry.getKey();
                WorkSheetRowStage stage = entry.getValue();
                handleStageData(mRecordHistoryEntity, titleDefult, onlyViewData, permissions, workSheetView, gsonParser, gson, mCustomBtnControls, stage);
                lists.add(stage);
            }
            Collections.sort(lists);
        }
        // Restores the untrimmed clone once all stages are built.
        mRecordHistoryEntity.mTemplates.mControls = mCustomBtnControls;
    }

    /**
     * Builds one entity per raw string in stage.rows and appends it to stage.rowDatas, creating
     * that list on first use; stage.rows must not be null. Cover, abstract and custom display
     * follow the view as in generatedEntity, but chosen controls go to mStageShowControls.
     */
    private void handleStageData(WorkSheetRecordHistoryEntity mRecordHistoryEntity, String titleDefult, boolean onlyViewData, ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView, JsonParser gsonParser, Gson gson, ArrayList<WorksheetTemplateControl> mCustomBtnControls, WorkSheetRowStage stage) {
        for (String value : stage.rows) {
            JsonObject jsonObject = gsonParser.parse(value).getAsJsonObject();
            WorksheetRecordListEntity worksheetRecordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
            if (permissions != null && permissions.size() > 0) {
                for (WorkSheetControlPermission permission : permissions) {
                    if (permission.notRead) {

                        Iterator<WorksheetTemplateControl> it= mRecordHistoryEntity.mTemplates.mControls.iterator();
                        while (it.hasNext()){
                            WorksheetTemplateControl  control=it.next();
                            if(control.mAttribute!=1&&control.mControlId.equals(permission.controlId)){
                                it.remove();
                            }
                        }
                    }
                }
            }
            addCustomBtnControls(mRecordHistoryEntity, jsonObject, worksheetRecordListEntity, false, mCustomBtnControls);
            handleWorkSheetViewHideControls(mRecordHistoryEntity, workSheetView);
            if(workSheetView != null) {
                if(!TextUtils.isEmpty(workSheetView.coverCid)) {
                    WorksheetTemplateControl coverControl = getControlById(worksheetRecordListEntity, mRecordHistoryEntity.mTemplates.mControls, workSheetView.coverCid);
                    if(coverControl != null) {
                        worksheetRecordListEntity.coverControl = coverControl.clone();
                        worksheetRecordListEntity.coverControl.value = getJsonString(workSheetView.coverCid, jsonObject);
                    }
                }
                if(workSheetView.mWorkSheetViewAdvanceSetting != null && !TextUtils.isEmpty(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId)) {
                    WorksheetTemplateControl abstractControl = getControlById(worksheetRecordListEntity,mRecordHistoryEntity.mTemplates.mControls, workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId);
                    if(abstractControl != null) {
                        worksheetRecordListEntity.abstractControl = abstractControl.clone();
                        worksheetRecordListEntity.abstractControl.value = getJsonString(workSheetView.mWorkSheetViewAdvanceSetting.mAbstractControlId, jsonObject);
                    }
                }
                // Only customDisplay selects the custom path here; a view with display ids but
                // customDisplay false uses handleStageViewControls.
                if(workSheetView.customDisplay) {
                    // mLines is display count plus one with no cap, so 5 ids give 6, unlike the
                    // capped count in the list builders.
                    int size = workSheetView != null && workSheetView.displayControls != null ? (workSheetView.displayControls.size() + 1) : 1;
                    worksheetRecordListEntity.mLines = size;
                    for (int i = 0; i < mRecordHistoryEntity.mTemplates.mControls.size(); i++) {
                        final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i).clone();
                        if(worksheetTemplateControl.mAttribute == 1) {
                            String value1 = getJsonString(worksheetTemplateControl.mControlId, jsonObject);
                            WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                            temp.value = value1;
                            temp.mOrginType = worksheetTemplateControl.mType;
                            worksheetRecordListEntity.setTitleControl(temp);
                            worksheetRecordListEntity.setTitle(!TextUtils.isEmpty(value1) ? value1 : titleDefult);
                            break;
                        }
                    }
                    if(workSheetView.displayControls != null && workSheetView.displayControls.size() > 0) {
                        for (final String controlId : workSheetView.displayControls) {
                            WorksheetTemplateControl control = getControlById(worksheetRecordListEntity, mRecordHistoryEntity.mTemplates.mControls, controlId);
                            if (control != null) {
                                // A title id in displayControls is not added to
                                // mStageShowControls.
                                if(control.mAttribute!=1) {
                                    control.value = getJsonString(control.mControlId, jsonObject);
                                    setSpecialValue(worksheetRecordListEntity, control);
                                    worksheetRecordListEntity.mStageShowControls.add(control.clone());
                                }
                            }
                        }
                    }
                } else {
                    handleStageViewControls(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
                }
            } else {
                handleStageViewControls(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
            }
            if (onlyViewData) {
                if (worksheetRecordListEntity.isviewdata) {
                    if(stage.rowDatas == null) {
                        stage.rowDatas = new ArrayList<>();
                    }
                    stage.rowDatas.add(worksheetRecordListEntity);
                }
            } else {
                if(stage.rowDatas == null) {
                    stage.rowDatas = new ArrayList<>();
                }
                stage.rowDatas.add(worksheetRecordListEntity);
            }
        }
        // a full page of 20 rows means more rows may follow
        if(stage.rows != null && stage.rows.size() == 20) {
            stage.hasMoreData = true;
            // pageIndex is incremented once for each call that sees a full page of 20 rows; a
            // shorter page leaves both fields as Gson set them.
            stage.pageIndex++;
        }
    }

    /**
     * Picks stage card controls from template order. If the first mAttribute 1 control sits at
     * index 4 or later, the first three controls are shown and the method returns; otherwise the
     * first four indexes are scanned and every non-title among them is shown. With 6 controls and
     * the title at index 1, indexes 0, 2 and 3 are shown; with no title, up to four.
     */
    private void handleStageViewControls(WorkSheetRecordHistoryEntity mRecordHistoryEntity, String titleDefult, JsonObject jsonObject, WorksheetRecordListEntity worksheetRecordListEntity) {
        int size = 4;
        for (int i = 0; i < mRecordHistoryEntity.mTemplates.mControls.size(); i++) {
            final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i).clone();
            if  (worksheetTemplateControl.mAttribute == 1) {
                String value = getJsonString(worksheetTemplateControl.mControlId, jsonObject);
                WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                temp.value = value;
                temp.mOrginType = worksheetTemplateControl.mType;
                worksheetRecordListEntity.setTitleControl(temp);
                worksheetRecordListEntity.setTitle(!TextUtils.isEmpty(value) ? value : titleDefult);
                // The title index decides which scan applies; the title still becomes the row
                // title in both cases.
                if(i>=4) {
                    int maxControlCount = 3;
                    int count = mRecordHistoryEntity.mTemplates.mControls.size() > maxControlCount ?
                            maxControlCount :
                            mRecordHistoryEntity.mTemplates.mControls.size();
                    for (int z = 0; z < count; z++) {
                        final WorksheetTemplateControl controlTemp = mRecordHistoryEntity.mTemplates.mControls.get(z).clone();
                        if(controlTemp != null && controlTemp.mAttribute!=1) {
                            controlTemp.value = getJsonString(controlTemp.mControlId, jsonObject);
                            // Each stage control is formatted by setSpecialValue, so units and
                            // option JSON appear on the card.
                            setSpecialValue(worksheetRecordListEntity, controlTemp);
                            worksheetRecordListEntity.mStageShowControls.add(controlTemp);
                        }
                    }
                    return;
                }
                break;
            }
        }
        int count = mRecordHistoryEntity.mTemplates.mControls.size() > size ?
                size : mRecordHistoryEntity.mTemplates.mControls.size();
        for (int i = 0; i < count; i++) {
            final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i).clone();
            if(worksheetTemplateControl != null && worksheetTemplateControl.mAttribute!=1) {
                worksheetTemplateControl.value = getJsonString(worksheetTemplateControl.mControlId, jsonObject);
                setSpecialValue(worksheetRecordListEntity, worksheetTemplateControl);
                worksheetRecordListEntity.mStageShowControls.add(worksheetTemplateControl);
            }
        }
    }

    public Observable<ResponseBody> getBaiduToken(@Url String url, String grantType, String appId) {
        return mWorksheetRepository.getBaiduToken(url, grantType, appId);
    }

    /**
     * Plain forward of the project and work item ids.
     */
    public Observable<WorkSheetAndRowIdData> getWorkItem(String projectId, String workItemId) {
        return mWorksheetRepository.getWorkItem(projectId, workItemId);
    }

    /**
     * Builds rows for a layered view. Rows are first built flat into tempLists with
     * mStageShowControls filled from a matching ViewControl, the view's display ids, or
     * handleStageViewControls. Then, with no parent and no listEntities, every row becomes a
     * level-1 root in lists and handleGradeViewData attaches children down to maxLayer; with
     * listEntities each listed entity gets its children; with mRecordListEntity only that parent
     * does.
     */
    public void generatedGradeViewEntity(List<WorksheetRecordListEntity> lists, WorkSheetRecordHistoryEntity mRecordHistoryEntity,
                                         int mViewType, String titleDefult, boolean onlyViewData,
                                         ArrayList<WorkSheetControlPermission> permissions, WorkSheetView workSheetView,
                                         String cateGoryId, WorksheetRecordListEntity mRecordListEntity, boolean isWeb,
                                         ArrayList<WorksheetRecordListEntity> listEntities, String worksheetId) {
        JsonParser gsonParser = new JsonParser();
        Gson gson = new Gson();
        List<WorksheetRecordListEntity> tempLists = new ArrayList<>();
        if (mRecordHistoryEntity.mDatas == null || mRecordHistoryEntity.mDatas.length == 0) {
            return;
        }

        // Full copy of the template controls; the visible list is trimmed below and restored after the loop
        ArrayList<WorksheetTemplateControl> mCustomBtnControls = new ArrayList<>();
        if (mRecordHistoryEntity.mTemplates.mControls != null) {
            for (WorksheetTemplateControl worksheetTemplateControl : mRecordHistoryEntity.mTemplates.mControls) {
                WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                mCustomBtnControls.add(temp);
            }
            Iterator<WorksheetTemplateControl> it= mRecordHistoryEntity.mTemplates.mControls.iterator();
            while (it.hasNext()){
                if(it.next().canNotShow()){
                    it.remove();
                }
            }
        }


        for (String value : mRecordHistoryEntity.mDatas) {
            JsonObject jsonObject = gsonParser.parse(value).getAsJsonObject();
            WorksheetRecordListEntity worksheetRecordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
            worksheetRecordListEntity.sourceValue = value;
            // The child count comes from the JSON array string mChildrenIds; a null or empty
            // string parses to null and gives 0.
            if (cateGoryId != null) {
                ArrayList<String> childIds = new ArrayList<>();
                childIds = new Gson().fromJson(worksheetRecordListEntity.mChildrenIds, new TypeToken<List<String>>(){}.getType());
                int childIdCount = childIds == null ? 0 : childIds.size();
                worksheetRecordListEntity.mChidEntitiesCount = childIdCount;
            }

            if(mViewType == 9){
                worksheetRecordListEntity.mDiscussUnreads = false;
            }

            addCustomBtnControls(mRecordHistoryEntity, jsonObject, worksheetRecordListEntity, false, mCustomBtnControls);
            if(permissions!=null&&permissions.size()>0){
                for(WorkSheetControlPermission permission:permissions){
                    if(permission.notRead){
                        Iterator<WorksheetTemplateControl> it= mRecordHistoryEntity.mTemplates.mControls.iterator();
                        while (it.hasNext()){
                            WorksheetTemplateControl  control=it.next();
                            if(control.mAttribute!=1&&control.mControlId.equals(permission.controlId)){
                                it.remove();
                            }
                        }
                    }
                }
            }

            handleWorkSheetViewHideControls(mRecordHistoryEntity, workSheetView);

            WorkSheetView.ViewControl viewControl = null;
            // A ViewControl applies when the template's mSourceId names a worksheet other than
            // worksheetId; if several match, the last one wins.
            if(mRecordHistoryEntity != null && mRecordHistoryEntity.mTemplates != null && !TextUtils.isEmpty(mRecordHistoryEntity.mTemplates.mSourceId) &&
                    workSheetView != null && workSheetView.mViewControls != null) {
                for(WorkSheetView.ViewControl control: workSheetView.mViewControls) {
                    if(control.worksheetId.equals(mRecordHistoryEntity.mTemplates.mSourceId) && !control.worksheetId.equals(worksheetId)) {
                        viewControl = control;
                    }
                }

            }
            if(workSheetView != null) {
                String coverCid = workSheetView.coverCid;
                // The ViewControl's coverCid replaces the view's even when it is empty, which then
                // leaves the row without a cover.
                if(viewControl != null) coverCid = viewControl.coverCid;
                if(!TextUtils.isEmpty(coverCid)) {
                    WorksheetTemplateControl coverControl = getControlById(worksheetRecordListEntity, mRecordHistoryEntity.mTemplates.mControls, coverCid);
                    if(coverControl != null) {
                        worksheetRecordListEntity.coverControl = coverControl.clone();
                        worksheetRecordListEntity.coverControl.value = getJsonString(coverCid, jsonObject);
                    }
                }
                if(workSheetView.customDisplay || (viewControl != null && viewControl.showControls != null && !viewControl.showControls.isEmpty()) ||
                        (workSheetView.displayControls != null && !workSheetView.displayControls.isEmpty())) {
                    int size = 0;
                    // Lines come from the ViewControl's showControls when it has a list, otherwise
                    // from the view's display ids, plus one for the title and capped at 4.
                    if(viewControl != null && viewControl.showControls != null) {
                        size = viewControl.showControls.size();
                        size = size + 1;
                    } else if(workSheetView != null && workSheetView.displayControls != null) {
                        size = workSheetView.displayControls.size();
                        size = size + 1;
                    } else {
                        size = 1;
                    }
                    size = size <= 4 ? size : 4;
                    worksheetRecordListEntity.mLines = size;
                    for (int i = 0; i < mRecordHistoryEntity.mTemplates.mControls.size(); i++) {
                        final WorksheetTemplateControl worksheetTemplateControl = mRecordHistoryEntity.mTemplates.mControls.get(i).clone();
                        if(worksheetTemplateControl.mAttribute == 1) {
                            String value1 = getJsonString(worksheetTemplateControl.mControlId, jsonObject);
                            WorksheetTemplateControl temp = worksheetTemplateControl.clone();
                            temp.value = value1;
                            temp.mOrginType = worksheetTemplateControl.mType;
                            worksheetRecordListEntity.setTitleControl(temp);
                            worksheetRecordListEntity.setTitle(!TextUtils.isEmpty(value1) ? value1 : titleDefult);
                            break;
                        }
                    }
                    // A null chosen list falls through to handleStageViewControls; unlike
                    // handleStageData, a title id in the list is also added to mStageShowControls.
                    List<String> controlIds = new ArrayList<>();
                    if(viewControl != null) {
                        controlIds = viewControl.showControls;
                    } else if(workSheetView != null) {
                        controlIds = workSheetView.displayControls;

                    }
                    if(controlIds != null && controlIds.size() > 0) {
                        for (final String controlId : controlIds) {
                            WorksheetTemplateControl control = getControlById(worksheetRecordListEntity, mRecordHistoryEntity.mTemplates.mControls, controlId);
                            if (control != null) {
                                control.value = getJsonString(control.mControlId, jsonObject);
                                setSpecialValue(worksheetRecordListEntity, control);
                                worksheetRecordListEntity.mStageShowControls.add(control.clone());
                            }
                        }
                    } else {
                        handleStageViewControls(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
                    }
                } else {
                    handleStageViewControls(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
                }
            } else {
                handleStageViewControls(mRecordHistoryEntity, titleDefult, jsonObject, worksheetRecordListEntity);
            }
            if (onlyViewData) {
                if (worksheetRecordListEntity.isviewdata) {
                    tempLists.add(worksheetRecordListEntity);
                }
            } else {
                tempLists.add(worksheetRecordListEntity);
            }
        }
        // The template list is restored before linking, so the linking steps see the full control
        // list.
        mRecordHistoryEntity.mTemplates.mControls = mCustomBtnControls;
        if(mRecordListEntity == null) {
            if(listEntities == null) {
                for(WorksheetRecordListEntity entiy: tempLists) {
                    // Roots get level 1 and a fresh random uniqueId; when maxLayer is 1 they are
                    // marked isShouqi right away.
                    entiy.level = 1;
                    entiy.uniqueId = UUID.randomUUID().toString();
                    if(workSheetView != null && entiy.level == workSheetView.maxLayer) entiy.isShouqi = true;
                    lists.add(entiy);
                }
                if(workSheetView != null) {
                    // Every root is walked, including rows that are also another row's child, so
                    // such a row appears both as a root and as a cloned child.
                    for(WorksheetRecordListEntity entiy: lists) {
                        handleGradeViewData(entiy, tempLists, workSheetView.maxLayer);
                    }
                }
            } else {
                if(listEntities != null && listEntities.size() > 0) {
                    for (WorksheetRecordListEntity item : listEntities) {
                        handleLastGradeViewData(item, tempLists);
                    }
                }
            }
        } else {
            handleLastGradeViewData(mRecordListEntity, tempLists);
        }
        L.d("");
        // lists is cleared and refilled with the flat tempLists, so the root list built above is
        // replaced while child links stay on the entities. Up to four of each row's
        // mStageShowControls fill sub, third and fourth in order, skipping title controls; with
        // count c, sub needs c above 0, third above 1 and fourth above 2.
        if(isWeb) {
            try {
                lists.clear();
                for (WorksheetRecordListEntity serv : tempLists) {
                    lists.add(serv);
                    if (serv.mStageShowControls != null && serv.mStageShowControls.size() > 0) {
                        int count = Math.min(4, serv.mStageShowControls.size());
                        for (int i = 0; i < count; i++) {
                            WorksheetTemplateControl control = serv.mStageShowControls.get(i);
                            if(control.mAttribute!=1) {
                                if (serv.getSubControl() == null && count > 0) {
                                    serv.setSubTitle(control.mControlName);
                                    serv.setSubControlId(control.mControlId);
                                    serv.setSubValue(control.value);
                                    serv.setSubType(control.mType);
                                    serv.setSubControl(control);
                                    serv.setSubEnumDefault(control.mEnumDefault);
                                    setSecondSpecialValue(serv, control);
                                } else if (serv.getThirdControl() == null && count > 1) {
                                    serv.setThirdTitle(control.mControlName);
                                    serv.setThirdControlId(control.mControlId);
                                    serv.setThirdValue(control.value);
                                    serv.setThirdType(control.mType);
                                    serv.setThirdControl(control);
                                    serv.setThridEnumDefault(control.mEnumDefault);
                                    setThirdSpecialValue(serv, control);
                                } else if (serv.getFourtControl() == null && count > 2) {
                                    serv.setFourTitle(control.mControlName);
                                    serv.setFourtControlId(control.mControlId);
                                    serv.setFourValue(control.value);
                                    serv.setFourType(control.mType);
                                    serv.setFourtControl(control);
                                    serv.setFourEnumDefault(control.mEnumDefault);
                                    setFourSpecialValue(serv, control);
                                }
                            }
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes from the shared template list each non-title control whose id is in the view's
     * mHideControlIds; a null view or null list does nothing. Callers that restore from a clone
     * undo the removal at the end.
     */
    private void handleWorkSheetViewHideControls(WorkSheetRecordHistoryEntity mRecordHistoryEntity, WorkSheetView workSheetView) {
        if(workSheetView != null && workSheetView.mHideControlIds != null) {
            for (String controlId : workSheetView.mHideControlIds) {
                Iterator<WorksheetTemplateControl> it= mRecordHistoryEntity.mTemplates.mControls.iterator();
                while (it.hasNext()){
                  WorksheetTemplateControl  control=it.next();
                  if(control.mAttribute!=1&&control.mControlId.equals(controlId)) {
                      it.remove();
                  }
                }
            }
        }
    }

    /**
     * Parses mChildrenIds as a JSON string array and, for each id found in entities, attaches a
     * fresh clone one level below the parent. Descent stops at maxLayer, where the child is marked
     * isShouqi: with maxLayer 3, roots sit at 1, children at 2 and grandchildren at 3 with no
     * further descent.
     */
    private void handleGradeViewData(WorksheetRecordListEntity mParentEntity, List<WorksheetRecordListEntity> entities, int maxLayer) {
        if(!TextUtils.isEmpty(mParentEntity.mChildrenIds)) {
            if(mParentEntity.mChildEntities == null) mParentEntity.mChildEntities = new ArrayList<>();
            ArrayList<String> childIds = new ArrayList<>();
            childIds = new Gson().fromJson(mParentEntity.mChildrenIds, new TypeToken<List<String>>(){}.getType());
            if(childIds != null && !childIds.isEmpty()) {
                for(String childId: childIds) {
                    WorksheetRecordListEntity entity = getEntityById(entities, childId);
                    // Ids with no matching row in entities are skipped.
                    if(entity != null) {
                        mParentEntity.mChildEntities.add(entity);
                        entity.mParentEntity = mParentEntity;
                        entity.mParentUniqueId = mParentEntity.uniqueId;
                        entity.level = mParentEntity.level + 1;
                        if(entity.level == maxLayer) entity.isShouqi = true;
                        if(entity.level != maxLayer) handleGradeViewData(entity, entities, maxLayer);
                    }
                }
            }
        }
    }

    /**
     * Attaches children one level only: every entity whose mRowId is in the parent's child ids is
     * added as a clone with a new uniqueId, or as itself when clone returns null, at parent level
     * plus one and marked isShouqi. Children follow entities order, not the order of the ids.
     */
    private void handleLastGradeViewData(WorksheetRecordListEntity mParentEntity, List<WorksheetRecordListEntity> entities) {
        if(!TextUtils.isEmpty(mParentEntity.mChildrenIds)) {
            if(mParentEntity.mChildEntities == null) mParentEntity.mChildEntities = new ArrayList<>();
            ArrayList<String> childIds = new ArrayList<>();
            childIds = new Gson().fromJson(mParentEntity.mChildrenIds, new TypeToken<List<String>>(){}.getType());
            if(childIds != null && !childIds.isEmpty()) {
                for (WorksheetRecordListEntity entity : entities) {
                    for (String childId : childIds) {
                        if (entity.mRowId.equals(childId)) {
                            WorksheetRecordListEntity entity1 = entity.clone();
                            if(entity1 != null) {
                                entity1.uniqueId = UUID.randomUUID().toString();
                            }
                            entity1 = entity1 == null ? entity : entity1;
                            if (entity1 != null) {
                                mParentEntity.mChildEntities.add(entity1);
                                entity1.mParentEntity = mParentEntity;
                                entity1.level = mParentEntity.level + 1;
                                entity1.mParentUniqueId = mParentEntity.uniqueId;
                                entity1.isShouqi = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a clone with a new uniqueId of the first entity whose mRowId matches, the entity
     * itself when clone gives null, or null when none matches. Each call makes a new clone, so a
     * row linked under two parents becomes two distinct objects.
     */
    private WorksheetRecordListEntity getEntityById(List<WorksheetRecordListEntity> entities, String childId) {
        for(WorksheetRecordListEntity entity: entities) {
            if(entity.mRowId.equals(childId)) {
                WorksheetRecordListEntity entity1 = entity.clone();
                if(entity1 != null) {
                    entity1.uniqueId = UUID.randomUUID().toString();
                    return entity1;
                } else {
                    return entity;
                }
            }
        }
        return null;
    }

    /**
     * Builds a related-row record from row detail: sid and name from rowId and titleName, a small
     * list entity with ids, creator, owner, times and isviewdata, and sourcevalue as a JSON object
     * with the same keys plus one key per receive control holding its value. Returns null when
     * building fails, for example with a null rowDetailData.
     */
    public WorkSheetRelevanceRowData changeToWorkSheetRelevanceRowData(RowDetailData rowDetailData) {
        try {
            WorkSheetRelevanceRowData worksheetRelevanceRowData = new WorkSheetRelevanceRowData();
            worksheetRelevanceRowData.sid = rowDetailData.rowId;
            worksheetRelevanceRowData.name = rowDetailData.titleName;
            WorksheetRecordListEntity entity = new WorksheetRecordListEntity();
            JSONObject sourceValue = new JSONObject();
            // JSONObject.put with a null value removes the key, so null fields are left out of
            // sourcevalue.
            sourceValue.put("rowid", rowDetailData.rowId);
            entity.mRowId = rowDetailData.rowId;
            sourceValue.put("wsid", rowDetailData.worksheetId);
            entity.mWsid = rowDetailData.worksheetId;
            if(rowDetailData.createAccount != null) {
                sourceValue.put("caid", rowDetailData.createAccount.contactId);
                entity.mCaid = rowDetailData.createAccount.contactId;
            }
            if(rowDetailData.ownerAccount != null) {
                sourceValue.put("ownerid", rowDetailData.ownerAccount.contactId);
                entity.mOwnerId = rowDetailData.ownerAccount.contactId;
            }
            sourceValue.put("ctime", rowDetailData.createTime);
            entity.mCreateTime = rowDetailData.createTime;
            sourceValue.put("utime", rowDetailData.updateTime);
            entity.mUpdateTime = rowDetailData.updateTime;
            sourceValue.put("isviewdata", rowDetailData.isViewData);
            entity.isviewdata = rowDetailData.isViewData;
            worksheetRelevanceRowData.mEntity = entity;

            if(rowDetailData.receiveControls != null && !rowDetailData.receiveControls.isEmpty()) {
                for (WorksheetTemplateControl control: rowDetailData.receiveControls) {
                    // A control whose id equals one of the keys above, such as "ctime", overwrites
                    // that key.
                    sourceValue.put(control.mControlId, control.value);
                }
            }

            worksheetRelevanceRowData.sourcevalue = sourceValue.toString();

            return worksheetRelevanceRowData;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * pageId is the language code; the List branch of the pass rewrites each WorkSheetRowBtn in
     * the result.
     */
    public Observable<ArrayList<WorkSheetRowBtn>> getWorkSheetBtns(String worksheetId, String viewId, String rowId, String mType, int pageId) {
        return getCustomPageListInternalObs(mWorksheetRepository.getWorksheetBtns(worksheetId, viewId, rowId, mType), pageId);
    }

    public Observable<Boolean> updatePublicWorksheetState(String workSheetId, int authorType) {
        return mWorksheetRepository.updatePublicWorksheetState(workSheetId, authorType);
    }

    /**
     * Plain forward; the rules are emitted as returned.
     */
    public Observable<List<WorkSheetControlRule>> getControlRules(String worksheetId, int viewId) {
        return mWorksheetRepository.getControlRules(worksheetId, viewId);
    }

    /**
     * lang is the language code for the pass; CustomPageData takes the first branch there.
     */
    public Observable<CustomPageData> getCustomPageList(String viewId, int lang) {
        Observable<CustomPageData> obsSource = mWorksheetRepository.getCustomPageList(viewId);
        return getCustomPageListInternalObs(obsSource, lang);
    }

    /**
     * Same as getCustomPageList with the SGHL repository call.
     */
    public Observable<CustomPageData> getCustomPageListSGHL(String viewId, int lang) {
        Observable<CustomPageData> obsSource = mWorksheetRepository.getCustomPageListSGHL(viewId);
        return getCustomPageListInternalObs(obsSource, lang);
    }

    /**
     * Same as getCustomPageList with the LCP repository call.
     */
    public Observable<CustomPageData> getCustomPageListByLCP(String viewId, int lang) {
        Observable<CustomPageData> obsSource = mWorksheetRepository.getCustomPageListByLCP(viewId);
        return getCustomPageListInternalObs(obsSource, lang);
    }

    /**
     * For each emitted item, loads local language entries for lang and rewrites the item in place
     * by its runtime type: CustomPageData, WorkSheetDetail, RowDetailData, a List whose
     * WorkSheetRowBtn elements are rewritten, or WorkSheetRecordHistoryEntity; other types pass
     * through. The same object is then emitted. If the lookup or a rewrite fails, the untranslated
     * item is emitted instead. Callers pass pageType or pageId as lang.
     */
    public <T> Observable<T> getCustomPageListInternalObs(Observable<T> obs, final int lang) {
        return obs.flatMap(new Func1<T, Observable<T>>() {
            @Override
            public Observable<T> call(final T data) {
                return mLangInfoDataSource
                        .getAppLangDetailFromLocalByLang(lang)
                        .map(new Func1<List<LangInfoDetail>, T>() {
                            @Override
                            public T call(List<LangInfoDetail> langInfoDetails) {
                                if (data instanceof CustomPageData)
                                    LangInfoUtils.getInstance().replaceCustomPageData((CustomPageData) data, langInfoDetails);
                                else if (data instanceof WorkSheetDetail)
                                    LangInfoUtils.getInstance().replaceWrokSheetDetail((WorkSheetDetail) data, langInfoDetails);
                                else if (data instanceof RowDetailData)
                                    LangInfoUtils.getInstance().replaceRowDateDetail((RowDetailData) data, langInfoDetails);
                                else if (data instanceof List) {
                                    for (Object object : (List) data) {
                                        if (object instanceof WorkSheetRowBtn)
                                            LangInfoUtils.getInstance().replaceWorkSheetBtn((WorkSheetRowBtn) object, langInfoDetails);
                                    }
                                } else if (data instanceof WorkSheetRecordHistoryEntity)
                                    LangInfoUtils.getInstance().replaceWorkSheetRecordHistoryEntityTemplate((WorkSheetRecordHistoryEntity) data, langInfoDetails);
                                return data;
                            }
                        })
                        .onErrorResumeNext(Observable.just(data));
            }
        });
    }

    /**
     * Returns the raw language entries without applying them to anything.
     */
    public Observable<List<LangInfoDetail>> getLngByLocal(int lang){
        return mLangInfoDataSource.getAppLangDetailFromLocalByLang(lang);
    }

    /**
     * Only CustomPageData is rewritten; any other type is returned unchanged.
     */
    public<T> T getCustomPageListInternal(T data, List<LangInfoDetail> langInfoDetails){
        if (data instanceof CustomPageData) LangInfoUtils.getInstance().replaceCustomPageData((CustomPageData) data, langInfoDetails);
        return data;
    }

    /**
     * Plain forward of the prepared body; the SGHL and LCP variants below differ only in the
     * repository call.
     */
    public Observable<Boolean> updatePage(RequestBody requestBody) {
        return mWorksheetRepository.updatePage(requestBody);
    }
    public Observable<Boolean> updatePageSGHL(RequestBody requestBody) {
        return mWorksheetRepository.updatePageSGHL(requestBody);
    }

    public Observable<Boolean> updatePageLCP(RequestBody requestBody) {
        return mWorksheetRepository.updatePageLCP(requestBody);
    }

    /**
     * Plain forward of the page id.
     */
    public Observable<String> getPageName(String pageId) {
        return mWorksheetRepository.getPageName(pageId);
    }

    /**
     * The body is the JSON of a WorkSheetReportRequestOnlyId holding only the report id, sent as
     * application/json with utf-8 charset.
     */
    public RequestBody generateRequestbody(WorkSheetReport mItem) {
        WorkSheetReportRequestOnlyId requestOnlyId = new WorkSheetReportRequestOnlyId();
        requestOnlyId.reportId = mItem.id;
        L.d("统计图请求json:" + new Gson().toJson(requestOnlyId));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestOnlyId));
        return requestBody;
    }

    /**
     * Same body as the overload above, built from a raw id.
     */
    public RequestBody generateRequestbody(String id) {
        WorkSheetReportRequestOnlyId requestOnlyId = new WorkSheetReportRequestOnlyId();
        requestOnlyId.reportId = id;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(requestOnlyId));
        return requestBody;
    }

    public Observable<WorkSheetViewPermissionData> getWorkSheetViewPermission(String worksheetId, String viewId, String controlId){
        return mWorksheetRepository.getWorkSheetViewPermission(worksheetId, viewId, controlId);
    }

    /**
     * version is boxed and forwarded as is, so a null reaches the repository unchanged.
     */
    public Observable<ArrayList<WorkSheetPrintModel>> getPrintList(String printId, String worksheetId, Integer version) {
        return mWorksheetRepository.getPrintList(printId, worksheetId, version);
    }

    public Observable<WorkSheetPrintModel> getCodePrint(WorkSheetPrintModel model) {
        return mWorksheetRepository.getCodePrint(model);
    }

    /**
     * Forwards all seven arguments in the same order.
     */
    public Observable<String> getPrintWordPath(String token, String templateId, String worksheetId, String btnId, String rowId,
                                               String viewId, String printType) {
        return mWorksheetRepository.getPrintWordPath(token, templateId, worksheetId, btnId, rowId, viewId, printType);
    }

    /**
     * Forwards all eight arguments in the same order.
     */
    public Observable<Boolean> saveOptionCollection(String worksheetId,String id,String controlIds,String titleDefult,String value,String viewId,boolean isAll,boolean isTemp){
        return mWorksheetRepository.saveOptionCollection(worksheetId,id,controlIds,titleDefult,value,viewId,isAll,isTemp);
    }

    public Observable<WorkSheetOcrOutData> getOcrControl(String worksheetId,String controlId,String token){
        return mWorksheetRepository.getOcrControl(worksheetId,controlId,token);
    }


    /**
     * Reads the raw body, takes its "data" member and converts it to WorkSheetOcrOutData. An
     * IOException while reading becomes a RuntimeException that reaches the subscriber as an
     * error. A missing "data" member makes the conversion fail, which is printed and emits null.
     */
    public Observable<WorkSheetOcrOutData> getOcrControlV2(String worksheetId, String controlId, List<String> urls, WorksheetTemplateControl worksheetTemplateControl){
        return mWorksheetRepository.getOcrControlV2(worksheetId,controlId,urls).flatMap(new Func1<ResponseBody, Observable<? extends WorkSheetOcrOutData>>() {
            @Override
            public Observable<? extends WorkSheetOcrOutData> call(ResponseBody responseBody) {
                Gson gson = new Gson();
                String body;
                try {
                    body = responseBody.string();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                JsonParser parser = new JsonParser();
                JsonObject jsonObject = parser.parse(body).getAsJsonObject();
                WorkSheetOcrOutData worksheetData = null;
                try {
                    worksheetData = gson.fromJson(jsonObject.get("data").toString(), WorkSheetOcrOutData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For batch OCR controls, code is set to 1 and each returned item gets the
                // control's ocrcid as its id plus one map of control id to value built from its
                // mBatchValues.
                if(worksheetTemplateControl.isOcrTypeBatch()&&worksheetData!=null){
                    worksheetData.code=1;
                    String ocrCid = worksheetTemplateControl.mWorkSheetRowAdvanceSetting.ocrcid;
                    for (WorkSheetOcrBackData ocrBackData:worksheetData.mOcrBackData){
                        ocrBackData.mControlId=ocrCid;
                        ocrBackData.mChilds=new ArrayList<>();
                        if(ocrBackData.mBatchValues!=null){
                            // Later batch entries with the same control id replace earlier ones in
                            // the map.
                            HashMap<String,String> map=new HashMap<>();
                            for (WorkSheetOcrBackData  batchBackData: ocrBackData.mBatchValues){
                                map.put(batchBackData.mControlId,batchBackData.mValue);
                            }
                            ocrBackData.mChilds.add( map);
                        }
                    }
                }

                return Observable.just(worksheetData);
            }
        });

    }

    /**
     * Plain forward of the three ids.
     */
    public Observable<String> refreshSummary(String worksheetId,String relationControl,String controlId){
        return mWorksheetRepository.refreshSummary(worksheetId,relationControl,controlId);
    }

    public  Observable<ArrayList<SelectDepartment>>getAccountDepartment(String appId,String accountId){
        return mWorksheetRepository.getAccountDepartment(appId,accountId);
    }

    public  Observable<AccountsDepartmentData> getAccountsDepartment(String appId, ArrayList<Contact> accounts){
        return mWorksheetRepository.getAccountsDepartment(appId,accounts);
    }

    /**
     * Forwards the five arguments in the same order.
     */
    public Observable<ArrayList<WorkSheetNavGroupCount>> getNavGroup(String mSourceId, String id, String searchKey, String filtersGroup, String relationSearch) {
        return mWorksheetRepository.getNavGroup(mSourceId, id, searchKey, filtersGroup, relationSearch);
    }

    /**
     * status true uses the plain repository query; false takes the V2 path, which fills in missing
     * templates.
     */
    public Observable<ArrayList<WorkSheetQuery>> getQueryByWorkSheetId(String worksheetId, boolean status) {
        if (status){
            return mWorksheetRepository.getQueryByWorkSheetId(worksheetId);
        }else {
            return  getQueryByWorkSheetIdV2WithEvent(worksheetId);
        }
    }

    /**
     * Flattens the V2 data into a list of queries. An item with no templates gets one
     * WorksheetTemplateEntity whose mControls holds the controls stored under the item's sourceId
     * in the response's templates map, empty when absent. A failure on one item is printed and
     * that item is kept as it stands.
     */
    public Observable<ArrayList<WorkSheetQuery>> getQueryByWorkSheetIdV2WithEvent(String worksheetId) {
       return mWorksheetRepository.getQueryByWorkSheetIdV2WithEvent(worksheetId).map(new Func1<WorkSheetQueryV2Data, ArrayList<WorkSheetQuery>>() {
            @Override
            public ArrayList<WorkSheetQuery> call(WorkSheetQueryV2Data workSheetQueryV2Data) {
                ArrayList<WorkSheetQuery> mdatas=new ArrayList<>();
                if(workSheetQueryV2Data!=null&&workSheetQueryV2Data.getWorkSheetQueries()!=null){
                    mdatas.addAll(workSheetQueryV2Data.getWorkSheetQueries());
                }
                for (WorkSheetQuery item:  mdatas){
                    try{
                        if(item.templates==null){
                            item.templates=new ArrayList<>();
                        }
                         if(item.templates.size()==0){
                             WorksheetTemplateEntity entity=new WorksheetTemplateEntity();
                             entity.mControls=new ArrayList<>();
                             if(workSheetQueryV2Data.getTemplates()!=null){
                                 List<WorksheetTemplateControl> templateControls=(List) workSheetQueryV2Data.getTemplates().get(item.sourceId);
                                 if(templateControls!=null){
                                     entity.mControls.addAll(templateControls);
                                 }
                             }
                             item.templates.add(entity);
                         }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return mdatas;
            }
        });
    }

    /**
     * Plain forward of the share id and type.
     */
    public Observable<CustomPageShareEntity> getCustomPageShareEntity(String authShareId, int type){
        return mWorksheetRepository.getCustomPageShareEntity(authShareId,type);
    }

    /**
     * Forwards the share id, type and period.
     */
    public Observable<EditCustomPageShareEntity>editPageShareEntityToken(String authShareId, int type, int authPeriod){
        return mWorksheetRepository.editPageShareEntityToken(authShareId,type,authPeriod);
    }

    /**
     * Forwards the six arguments in the same order.
     */
    public   Observable<ArrayList<Contact>>getExternalPortalUser(String appId, int accountType,int pageIndex,String accountIds,int isDimission,String viewSearchKey){
        return mWorksheetRepository.getExternalPortalUser(appId,accountType,pageIndex,accountIds,isDimission,viewSearchKey);
    }
    public Observable<WorkSheetFilterItemData> getFilterById(String filterId){
        return   mWorksheetRepository.getFilterById(filterId);
    }
    public Observable<WorkSheetRowBtn> getWorksheetBtnByID(String btnId,String worksheetId){
        return   mWorksheetRepository.getWorksheetBtnByID(btnId,worksheetId);
    }

    public Observable<WorkSheetDetailAdvanceSetting> getWorkSheetAdvanceSetting(RequestBody body){
        return mWorksheetRepository.getWorkSheetAdvanceSetting(body);
    }

    /**
     * The map is emitted as the repository builds it.
     */
    public Observable<HashMap<String, Object>>executeApiQuery(RequestBody body){
        return   mWorksheetRepository.executeApiQuery(body);
    }

    /**
     * Forwards all seven arguments in the same order.
     */
    public Observable<String>getWorkSheetPrintUrl(String workSheetId, String viewId, String templateId, String btnId, String rowid, int version, String base) {
        return   mWorksheetRepository.getWorkSheetPrintUrl(workSheetId,viewId,templateId,btnId,rowid,version,base);
    }

    /**
     * Forwards all eight arguments, including paramsJson, unchanged.
     */
    public Observable<Boolean> editAttachmentName(String fileId, String rowId, int oldRevision, String worksheetId, String fileName, String controlId, String viewId, String paramsJson) {
       return  mWorksheetRepository.editAttachmentName(fileId,rowId,oldRevision,worksheetId,fileName,controlId,viewId,paramsJson);
    }

    /**
     * filelist order is passed as given.
     */
    public Observable<Boolean> sortAttachment( String worksheetId, String rowId,String controlId, String viewId, List<String> filelist) {
        return mWorksheetRepository.sortAttachment(worksheetId, rowId,controlId, viewId, filelist);
    }

    /**
     * Copies related rows onto targetControl. For each entity in mRecordListEntities, every raw
     * row with the same rowid yields one SunRowData with cloned template controls valued from that
     * row, and one WorkSheetRelevanceRowData named by the entity's title. Type 34 stores the sun
     * rows and type 29 the relevance list; every type gets the relevance list as JSON in value. An
     * exception is printed and leaves targetControl partly updated.
     */
    public void renderRowEntity(WorkSheetRecordHistoryEntity mRecordHistoryEntity, WorksheetTemplateControl targetControl) {
        try {
            targetControl.mRelevanceLoaded = true;
            targetControl.relationControls = mRecordHistoryEntity.mTemplates.mControls;
            JsonParser gsonParser = new JsonParser();
            String[] datas = mRecordHistoryEntity.mDatas;

            ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
            ArrayList<SunRowData> sunRowDatas = new ArrayList<>();
            if(mRecordHistoryEntity != null && mRecordHistoryEntity.mRecordListEntities != null) {
                ArrayList<WorksheetRecordListEntity> entities = mRecordHistoryEntity.mRecordListEntities;
                if(entities.size() > 0) {
                    for(WorksheetRecordListEntity entity: entities) {

                        for(String value: mRecordHistoryEntity.mDatas) {

                            JsonObject jsonObject = gsonParser.parse(value).getAsJsonObject();
                            // Every raw row must carry rowid and wsid; a missing one throws and
                            // stops the whole method.
                            String rowid = jsonObject.get("rowid").getAsString();
                            String wsid = jsonObject.get("wsid").getAsString();
                            if (entity.mRowId.equals(rowid)) {
                                if(mRecordHistoryEntity.mTemplates.mControls != null) {
                                    // clone on the ArrayList copies only the list, so each control
                                    // is cloned below before its value is set.
                                    ArrayList<WorksheetTemplateControl> templetControls = (ArrayList<WorksheetTemplateControl>) mRecordHistoryEntity.mTemplates.mControls.clone();
                                    ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                                    for (WorksheetTemplateControl control : templetControls) {
                                        WorksheetTemplateControl worksheetTemplateControl = control.clone();
                                        worksheetTemplateControl.value = getJsonString(control.mControlId, jsonObject);
                                        controls.add(worksheetTemplateControl);
                                    }
                                    SunRowData sunRowData = new SunRowData();
                                    sunRowData.workSheetId = wsid;
                                    sunRowData.mRowId = rowid;
                                    sunRowData.mControls = controls;
                                    sunRowDatas.add(sunRowData);

                                    WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
                                    relevanceRowData.name = entity.mTitle;
                                    relevanceRowData.sid = entity.getRowId();
                                    // sourcevalue is taken from mDatas at the entity's index, so
                                    // mRecordListEntities must be in the same order as mDatas.
                                    relevanceRowData.sourcevalue = datas[entities.indexOf(entity)];
                                    relevanceRowDatas.add(relevanceRowData);
                                }
                            }
                        }
                    }
                }
            }
            if(targetControl.getType() == 34) {
                targetControl.mSunRows = sunRowDatas;
            } else if(targetControl.getType() == 29) {
                targetControl.relevanceList = relevanceRowDatas;
            }
            targetControl.value = new Gson().toJson(relevanceRowDatas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the three ids as given.
     */
    public Observable<Boolean> AddFavorite(String worksheet, String viewId, String row) {
        return mWorksheetRepository.AddFavorite(worksheet, viewId, row);
    }

    public Observable<Boolean> RemoveFavorite(String favoriteId, String worksheetId, String viewId, String recordId) {
        return mWorksheetRepository.RemoveFavorite(favoriteId, worksheetId, viewId, recordId);
    }

    public Observable<Boolean> CheckFavoriteByRowId(String worksheetId, String viewId, String rowId, String filters) {
        return mWorksheetRepository.CheckFavoriteByRowId(worksheetId, viewId, rowId, filters);
    }

    /**
     * Forwards filters and type; the three-argument overload adds paging.
     */
    public Observable<List<RecordCollectionBean>> getAllFavorites(String filters, int type) {
        return mWorksheetRepository.GetAllFavorites(filters, type);
    }

    public Observable<List<RecordCollectionBean>> getAllFavorites(String filters, int type, int pageIndex) {
        return mWorksheetRepository.GetAllFavorites(filters, type, pageIndex);
    }

    public Observable<List<RecordCollectionBean>> getFavoritesDetail(String id) {
        return mWorksheetRepository.GetFavoritesDetail(id);
    }

    /**
     * For each control whose isRelevanceTabTableShow() is true, inserts a clone before it as a
     * type-52 template control with id controlId + "template|" + type, for example
     * "c1template|29", and sets the original's sectionId to that id. Insertion and the sectionId
     * change are skipped when controls.contains reports the clone as already present.
     */
    public void handleNewTableTabShow(ArrayList<WorksheetTemplateControl> controls) {
        if(controls != null) {
            ListIterator<WorksheetTemplateControl> listIterator = controls.listIterator();
            while (listIterator.hasNext()) {
                WorksheetTemplateControl control = listIterator.next();
                if (control.isRelevanceTabTableShow()) {
                    WorksheetTemplateControl relevaceControl = control.clone();
                    relevaceControl.mControlId = control.mControlId + "template" + "|" + control.mType;
                    relevaceControl.mType = 52;
                    relevaceControl.mControlName = control.mControlName;
                    relevaceControl.isTemplateControl = true;
                    relevaceControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                    if (!controls.contains(relevaceControl)) {
                        // insert the tab control before the current one
                        listIterator.previous();
                        control.sectionId = relevaceControl.mControlId;
                        listIterator.add(relevaceControl);
                        // After add the cursor sits before the original control, so next() returns
                        // it again and the loop goes on with the control after it; the inserted
                        // clone is never visited.
                        listIterator.next();
                    }
                }
            }
        }
    }

    /**
     * True when the whole string parses strictly as yyyy-MM-dd, or else as yyyy-MM-dd HH:mm. A day
     * past the month's end fails because leniency is off, and trailing text fails through
     * parsesWhole. A null input throws inside both attempts and gives false.
     */
    public boolean isValidDate(String inDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            dateFormat.setLenient(false);
            if (!parsesWhole(dateFormat, inDate)) {
                throw new ParseException(inDate, 0);
            }
        } catch (Exception e) {
            try {
                dateFormat2.setLenient(false);
                if (!parsesWhole(dateFormat2, inDate)) {
                    throw new ParseException(inDate, 0);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * parse with a ParsePosition returns null instead of throwing, and the end index must equal
     * the length, so a valid prefix followed by extra characters is rejected.
     */
    private static boolean parsesWhole(SimpleDateFormat format, String text) {
        ParsePosition position = new ParsePosition(0);
        return format.parse(text, position) != null && position.getIndex() == text.length();
    }

    /**
     * Maps 'Y' to 1, 'M' to 2, 'd' to 5, 'h' to 10 and 'm' to 12. Case matters, so 'M' and 'm'
     * differ, and any other character, such as 'y' or 'D', gives 0.
     */
    public int getDateFiledByChar(char itemChar) {
        switch (itemChar){
            case 'M':
                return 2;
            case 'Y':
                return 1;
            case 'd':
                return 5;
            case 'h':
                return 10;
            case 'm':
                return 12;
        }
        return 0;
    }
}
