/*
 * Presents a worksheet's record list to its bound view: it pages rows from the worksheet data
 * source, turns raw results into list entities, and hands them, counts and errors to mView. It
 * also fetches field and view permissions, row buttons, nav-group counts and app settings, saves
 * field edits and relation changes, deletes rows and starts workflow processes from buttons. Most
 * chains are composed with bindToDestroyEvent and one of the RxUtil scheduler or loading
 * transformers before a view callback runs. Two page counters are shared state: pageIndex for the
 * main list, reset by a refresh and advanced by getMoreData, and mGroupPage for relation-row
 * pickers, so a load-more only follows correctly after a refresh has set its counter.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetailAndEntities;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewAppointItemData;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewNavGroup;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.error.MessageFactory;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.FuncN;

/**
 * Generic over the view type T. All results reach the UI through mView, and lifecycle binding
 * comes from bindToDestroyEvent; both are inherited, since neither is declared here.
 */
public class NewWorkSheetViewRecordListPresenter<T extends INewWorkSheetViewRecordListView> extends BasePresenter<T> implements
        INewWorkSheetViewRecordListPresenter {

    /**
     * 1-based page of the main record list. A refresh resets it to 1, getMoreData raises it and
     * lowers it again if that load fails. refreshTotalRowsNum and getMultipleLevelRowList also
     * read it.
     */
    private int pageIndex;
    /**
     * 1-based page of the relation-row list, kept apart from pageIndex so paging a picker does not
     * move the main list; the appoint-nav branch of getRelevanceRowList always pins it to 1.
     */
    private int mGroupPage;

    /**
     * Data sources supplied through the constructor: rows, details and updates come from
     * mWorkSheetViewData, process starts from mWorkFlowViewData, and locally held app settings
     * from mCompanyViewData.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private final WorkflowViewData mWorkFlowViewData;
    private final CompanyViewData mCompanyViewData;


    public NewWorkSheetViewRecordListPresenter(WorksheetViewData worksheetViewData, WorkflowViewData workflowViewData, CompanyViewData companyViewData) {
        this.mWorkSheetViewData = worksheetViewData;
        this.mWorkFlowViewData = workflowViewData;
        this.mCompanyViewData = companyViewData;
    }


    /**
     * Loads the first page of the view, or delegates to getMoreData when isLoadMore is set. A
     * refresh asks for 1 row in a single-detail view and 20 otherwise. When
     * isSingleDetailDistinguish holds, the total comes from a separate request that runs in
     * parallel, so its answer may arrive before or after the rows.
     */
    @Override
    public void getWorkSheetRecordHistory(final String worksheetId, String viewId, final int pageType, final int status, String filterJson,
                                          String sortJson, boolean isAsc, boolean isLoadMore, final int sortType, String chartType, String chartId,
                                          final ArrayList<WorkSheetControlPermission> controlPermissions, final WorkSheetView workSheetView,
                                          final WorksheetTemplateEntity templates, String rowsFilter, String rowsSort, boolean showCount, boolean showError, String kanbanKey) {
        if (isLoadMore) {
            getMoreData(worksheetId, viewId, pageType, status, filterJson, sortJson, isAsc, sortType, chartType, chartId, controlPermissions, workSheetView, templates, rowsFilter, rowsSort, showError, kanbanKey);
        } else {
            // Resetting before the request means the next load-more asks for page 2.
            pageIndex = 1;
            // 非低于4.1.0的私有部署版本且无看板key时，单独获取总数
            boolean isSingleDetailDistinguish = !OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.1.0")
                    && TextUtils.isEmpty(kanbanKey);
            if (isSingleDetailDistinguish) {
                refreshTotalRowsNum(worksheetId, viewId, pageType, status, filterJson, sortJson, isAsc, sortType, chartType, chartId, workSheetView, rowsFilter, rowsSort, kanbanKey, isSingleDetailDistinguish);
            }
            // The title and unnamed strings are passed in so the data layer can label records in
            // the current language, and the view's URL parameters are forwarded as they are.
            mWorkSheetViewData.getNewWorkSheetRecordHistoryFasterNavFilter(worksheetId, viewId, pageType, filterJson, sortJson,
                    getString(R.string.title), status, pageIndex, workSheetView != null && workSheetView.isSingleDetailView() ? 1 : 20, isAsc, sortType,
                    getString(R.string.unnamed), false, chartType, chartId, workSheetView, rowsFilter, rowsSort, kanbanKey, isSingleDetailDistinguish,
                    mView.getUrlParams())
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                    .compose(RxUtil.<WorkSheetRecordHistoryEntity>loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity historyEntity) {
                            // Runs first, so mRecordListEntities is replaced by a freshly built,
                            // non-null list before any check below; the status argument fills the
                            // rowsSort slot of the helper.
                            generateRecordTemplate(historyEntity, templates, status, controlPermissions, workSheetView);
                            // With showError false, any resultCode other than 1 opens the error
                            // screen, passing the worksheet name only when the detail came back.
                            if (!showError && historyEntity.resultCode != 1) {
                                L.d("worksheetId:" + worksheetId + " appId:" + chartType + "  viewid:" + chartId);
                                if (historyEntity.mWorkSheetDetail != null) {
                                    mView.intoErrorActivity(historyEntity.resultCode, historyEntity.mWorkSheetDetail.mEntityname);
                                } else {
                                    mView.intoErrorActivity(historyEntity.resultCode, null);
                                }

                            } else {
                                if (historyEntity.mWorkSheetDetail != null) {
                                    mView.setWorksheetInfo(historyEntity.mWorkSheetDetail);
                                    mView.updateEntityName(historyEntity.mWorkSheetDetail.mEntityname);
                                }

                                // The list was just rebuilt, so only emptiness matters here. An
                                // empty first page hides menu item 2 and shows the empty state;
                                // with showError set, even an empty page goes on to loadData.
                                if (!showError && (historyEntity.mRecordListEntities == null || historyEntity.mRecordListEntities.isEmpty())) {
                                    mView.setMoreItemVisible(2, false);
                                    mView.showError(null);

                                } else {
                                    mView.setMoreItemVisible(2, true);
                                    // With showCount the view gets an empty list and only the
                                    // count. The has-more flag is true only when a full page of 20
                                    // arrived: 20 rows means page 2 may exist, 13 rows means this
                                    // was the last page, and a single-detail view's page size of 1
                                    // keeps it false. The refresh flag is always true in this
                                    // branch.
                                    mView.loadData(showCount ? new ArrayList<WorksheetRecordListEntity>() : historyEntity.mRecordListEntities,
                                            historyEntity.mCount, !showCount && historyEntity.mRecordListEntities.size() == 20, !isLoadMore, showError);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed refresh hides menu item 2 and shows the error state;
                            // pageIndex stays at 1.
                            super.onError(e);
                            mView.setMoreItemVisible(2, false);
                            mView.showError(e);
                        }
                    });
        }

    }


    /**
     * Requests only the filtered total, for page 1 at size 20, and hands the raw string to
     * refreshTotalCount. Errors are dropped, so the view keeps whatever count it showed before.
     */
    private void refreshTotalRowsNum(final String worksheetId, String viewId, final int pageType, final int status, String filterJson,
                                     String sortJson, boolean isAsc, final int sortType, String chartType, String chartId,
                                     final WorkSheetView workSheetView, String rowsFilter, String rowsSort, String kanbanKey, boolean isSingleDetailDistinguish) {
        mWorkSheetViewData.getFilterRowsTotalNum(worksheetId, viewId, pageType, filterJson, sortJson, status,
                pageIndex, 20, isAsc, sortType,
                false, chartType, chartId, rowsFilter, rowsSort, kanbanKey, mView.getUrlParams()
        ).compose(RxUtil.<String>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String num) {
                        // The count arrives as a string and is passed on without parsing.
                        mView.refreshTotalCount(num);
                    }
                });
    }

    /**
     * Attaches the template to the raw result, then lets generatedEntity fill a new list that
     * replaces mRecordListEntities on the same object.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity historyEntity, WorksheetTemplateEntity templates, int rowsSort, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView) {
        historyEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntities, historyEntity, rowsSort, getString(R.string.unnamed), false, controlPermissions, workSheetView, false);
        historyEntity.mRecordListEntities = recordListEntities;
    }

    /**
     * Advances pageIndex before requesting, so the next page of 20 is fetched. Unlike a refresh it
     * shows no loading view, and it passes true in the slot where a refresh passes
     * isSingleDetailDistinguish.
     */
    private void getMoreData(String worksheetId, String viewId, int pageType, final int status, String filterJson, String sortJson,
                             boolean isAsc, final int sortType, String chartType, String chartId, final ArrayList<WorkSheetControlPermission> controlPermissions,
                             final WorkSheetView workSheetView, final WorksheetTemplateEntity templates, String rowsFilter, String rowsSort, boolean showError, String kanbanKey) {
        pageIndex++;
        mWorkSheetViewData.getNewWorkSheetRecordHistoryFasterNavFilter(worksheetId, viewId, pageType, filterJson, sortJson,
                getString(R.string.title), status, pageIndex, 20, isAsc, sortType,
                getString(R.string.unnamed), false, chartType, chartId, workSheetView, rowsFilter, rowsSort, kanbanKey, true, mView.getUrlParams()).compose(bindToDestroyEvent())
                .compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity historyEntity) {
                        generateRecordTemplate(historyEntity, templates, status, controlPermissions, workSheetView);
                        // An empty page ends paging through showLoadMoreError(false), unless
                        // showError is set.
                        if (!showError && (historyEntity.mRecordListEntities == null || historyEntity.mRecordListEntities.isEmpty())) {
                            mView.showLoadMoreError(false);
                        } else {
                            // Appends rather than refreshes, since the refresh flag is false;
                            // has-more again means exactly 20 rows arrived.
                            mView.loadData(historyEntity.mRecordListEntities, historyEntity.mCount, historyEntity.mRecordListEntities.size() == 20, false, showError);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolling back keeps pageIndex on the last page that loaded, so a retry
                        // asks for the same page: if page 3 fails, pageIndex returns to 2 and the
                        // next load-more requests 3 again.
                        pageIndex--;
                        mView.showLoadMoreError(true);
                    }
                });
    }

    /**
     * Converts a just-created record into list entities through generatedEntity, with the flag set
     * to true and pageType given, and lets the view insert them.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity historyEntity, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissions, int pageType) {
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntities, historyEntity, 1, getString(R.string.unnamed), true, controlPermissions, workSheetView, false, pageType);
        // pageType goes back with the entities so the view can tell which list the new row belongs
        // to.
        mView.renderAddSuccess(recordListEntities, pageType);
    }

    @Override
    public void updateLocalRow(final int index, final WorksheetRecordListEntity entity, final ArrayList<WorksheetTemplateControl> controls, final WorkSheetView workSheetView, final ArrayList<WorkSheetControlPermission> controlPermissions) {
        // Rebuilds one row of the list from its edited controls without a network call. The first
        // map removes, in place on the caller's list, each control whose type is one of the four
        // listed codes or for which canNotShow returns true. The second map builds the row entity
        // with getRowWrkSheetView, and updateRow then replaces the item at index.
        Observable.just(controls)
                .compose(RxUtil.<ArrayList<WorksheetTemplateControl>>applyAsySchedulers())
                .compose(this.<ArrayList<WorksheetTemplateControl>>bindToDestroyEvent())
                .map(new Func1<ArrayList<WorksheetTemplateControl>, ArrayList<WorksheetTemplateControl>>() {
                    @Override
                    public ArrayList<WorksheetTemplateControl> call(ArrayList<WorksheetTemplateControl> controls) {
                        // A null list skips filtering and is passed on as null to
                        // getRowWrkSheetView.
                        if (controls != null) {
                            Iterator<WorksheetTemplateControl> iterator = controls.iterator();
                            while (iterator.hasNext()) {
                                WorksheetTemplateControl worksheetTemplateControl = iterator.next();
                                if (worksheetTemplateControl.mType == 101 || worksheetTemplateControl.mType == 102 || worksheetTemplateControl.mType == 103 || worksheetTemplateControl.mType == 45 || worksheetTemplateControl.canNotShow()) {
                                    iterator.remove();
                                }
                            }
                        }
                        return controls;
                    }
                })
                .map(new Func1<ArrayList<WorksheetTemplateControl>, WorksheetRecordListEntity>() {
                    @Override
                    public WorksheetRecordListEntity call(ArrayList<WorksheetTemplateControl> controls) {
                        return mWorkSheetViewData.getRowWrkSheetView(entity,
                                controls,
                                getString(R.string.unnamed),
                                workSheetView,
                                controlPermissions);
                    }
                })
                .subscribe(new Subscriber<WorksheetRecordListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure in either map is only logged; the row on screen stays as it
                        // was.
                        L.d("");
                    }

                    @Override
                    public void onNext(WorksheetRecordListEntity entity1) {
                        mView.updateRow(index, entity1);
                    }
                });
    }

    @Override
    public void getViewFieldPermission(String chartType, String chartId, String viewId) {
        mWorkSheetViewData.getViewFieldPermission(chartType, chartId, viewId)
                .compose(RxUtil.<ArrayList<WorkSheetControlPermission>>common(mView))
                .compose(this.<ArrayList<WorkSheetControlPermission>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetControlPermission>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> controlPermissions) {
                        mView.renderWorksheetFiledPermission(controlPermissions);
                    }
                });
    }

    @Override
    public void getButtonInfo(String appId, String worksheetId, String viewId, String rowId, final View anchorView, final WorksheetRecordListEntity entity) {
        mWorkSheetViewData.getWorkSheetBtns(appId, worksheetId, viewId, rowId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.<ArrayList<WorkSheetRowBtn>>common(mView))
                .compose(this.<ArrayList<WorkSheetRowBtn>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ArrayList<WorkSheetRowBtn> btns) {
                mView.renderRowBtns(btns, anchorView, entity);
            }
        });
    }

    @Override
    public void startProcess(String appId, ArrayList<String> rowIds, final WorkSheetRowBtn btn, boolean showLoadingDialog, String source) {
        RequestBody body = generateStartProcessBody(appId, rowIds, btn, source);
        mWorkFlowViewData.startProcess(body).compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.jaeger.library.L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // btn is handed back so the view knows which button the result belongs to.
                        mView.startProcessResult(aBoolean, btn);
                    }
                });
    }

    @Override
    public void startProcessWithRemark(String appId, ArrayList<String> rowIds, final WorkSheetRowBtn btn, String source, String remark) {
        // Runs a button with a remark. The ids are joined with commas, so [r1, r2] becomes
        // "r1,r2". With no ids the builder stays empty and the Gson form "[]" is used instead;
        // that empty case takes the multi-row branch, since its size is not 1.
        StringBuilder builder = new StringBuilder();
        String rowsJson = new Gson().toJson(rowIds);
        for (String id : rowIds) {
            builder.append(id).append(",");
        }
        String mRelationshipRowIdsJson = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : rowsJson;
        // A single row goes through updateWorksheetBtnPushRow, which returns the raw response. btn
        // may be null here, in which case null ids are sent.
        if (rowIds.size() == 1) {
            mWorkSheetViewData.updateWorksheetBtnPushRow(appId, rowIds.get(0), "", util().socketManager().getSocketId(), null, null, null, null, btn != null ? btn.btnId : null, btn != null ? btn.worksheetId : null, rowIds.get(0),
                    WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(source), remark)
                    .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                    .compose(this.<ResponseBody>bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {
                            // The remark is cleared on both completion and error, so it does not
                            // carry over to the next button run.
                            mView.clearRemarkString();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.clearRemarkString();
                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            try {
                                // Only the success flag of the JSON reply reaches the view. A body
                                // that fails to parse, or that lacks success, is printed and no
                                // result is reported.
                                JSONObject jsonObject = JSONObject.parseObject(body.string());
                                boolean success = jsonObject.getBoolean("success");
                                Object data = jsonObject.get("data");
                                int errorCode = jsonObject.getIntValue("error_code");
                                String errorMsg = jsonObject.getString("error_msg");
                                mView.startProcessResult(success, btn);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Several rows use updateWorksheetRowsWithRemark with the joined id string. appId
            // fills two slots of this call, and btn must be non-null here because btnId is read
            // directly.
            mWorkSheetViewData.updateWorksheetRowsWithRemark(appId, mRelationshipRowIdsJson, null, null, "", btn.btnId, appId, WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(source), remark)
                    .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                            mView.clearRemarkString();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.clearRemarkString();
                            L.d("e" + e.getMessage());
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            mView.startProcessResult(aBoolean, btn);
                        }
                    });
        }


    }

    /**
     * Builds the JSON request for a process start. The first argument becomes appId, rowIds and
     * btnId are set only when given, and the push unique id is derived from pushSources. The
     * result is Gson output wrapped as application/json in UTF-8.
     */
    public RequestBody generateStartProcessBody(String mWorkSheetId, ArrayList<String> rowIds, WorkSheetRowBtn btn, String pushSources) {
        StartWorkFlowProcessBody workFlowProcessBody = new StartWorkFlowProcessBody();
        workFlowProcessBody.appId = mWorkSheetId;
        if (rowIds != null) {
            workFlowProcessBody.rowIds = rowIds;
        }
        if (btn != null) {
            workFlowProcessBody.btnId = btn.btnId;
        }
        workFlowProcessBody.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(pushSources);// generate push source id
        String json = new Gson().toJson(workFlowProcessBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return body;
    }

    @Override
    public void getRelevanceWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn btn, final boolean getDetailView, final RowDetailData rowDetailData, WorksheetRecordListEntity entity) {
        if (rowDetailData == null && entity != null) {
            mWorkSheetViewData.getRowById(entity.mWsid, entity.mRowId, 1, null, null, null, LanguageUtil.getLocalWebLang())
                    .compose(RxUtil.<RowDetailData>common(mView))
                    .compose(this.<RowDetailData>bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(RowDetailData rowDetailData) {
                            getRelSheetInfoDoBtn(workSheetId, currentControl, btn, getDetailView, rowDetailData);
                        }
                    });
        } else {
            getRelSheetInfoDoBtn(workSheetId, currentControl, btn, getDetailView, rowDetailData);
        }

    }

    private void getRelSheetInfoDoBtn(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn btn, final boolean getDetailView, final RowDetailData rowDetailData) {
        // Fetches the worksheet detail behind a dialog and renders only a non-null result. The
        // control, button, detail flag and row detail are passed through untouched.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId,
                true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, btn, getDetailView, rowDetailData);
                        }
                    }
                });
    }

    @Override
    public void handleAddRowRelevance(WorkSheetRecordHistoryEntity historyEntity, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView) {
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntities, historyEntity, 1, getString(R.string.unnamed), true, controlPermissions, workSheetView, false);
        mView.handleAddRowRelevanceSuccess(recordListEntities, historyEntity);
    }

    @Override
    public void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> controls, ArrayList<Integer> index, final String cursrcolumnId, String columnName, final boolean isCheckBox) {
        ArrayList<WorkSheetControlUploadBean> mUploadBeans = new ArrayList<>();
        Gson gson = new Gson();
        for (Integer i : index) {
            // Scans for the position equal to i, which amounts to controls.get(i) when i is in
            // range.
            for (int f = 0; f < controls.size(); f++) {
                if (i == f) {
                    WorksheetTemplateControl control = controls.get(f);
                    WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
                    bean.controlid = control.mControlId;
                    bean.controlname = control.mControlName;
                    bean.type = control.mType;
                    bean.value = control.value;
                    mUploadBeans.add(bean);
                }
            }
            final String dataInfo = gson.toJson(mUploadBeans);
            // Clearing after serialising limits each request to its own control instead of
            // accumulating earlier ones.
            mUploadBeans.clear();
            mWorkSheetViewData.updateWorksheetWorkFlowRow(worksheetId, rowId, dataInfo, util().socketManager().getSocketId(), cursrcolumnId, columnName, "", "", "", "", "")
                    .compose(isCheckBox ? RxUtil.<ResponseBody>applyAsySchedulers() : RxUtil.<ResponseBody>commonWithDialog(mView))
                    .compose(this.<ResponseBody>bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (isCheckBox) {
                                mView.updateCheckBoxSuccess(false, controls);
                            }
                            // Transport failures are reported through CrashReport; only checkbox
                            // saves also tell the view.
                            CrashReport.postCatchedException(e);
                        }

                        @Override
                        public void onNext(ResponseBody body) {
                            try {
                                JSONObject jsonObject = JSONObject.parseObject(body.string());
                                boolean success = jsonObject.getBoolean("success");
                                Object data = jsonObject.get("data");
                                int errorCode = jsonObject.getIntValue("error_code");
                                String errorMsg = jsonObject.getString("error_msg");
                                if (success) {
                                    // Copies are made with clone() before branching, so listeners
                                    // of EventUpdateRow receive these copies rather than the list
                                    // the caller keeps.
                                    ArrayList<WorksheetTemplateControl> cloneControls = new ArrayList<>();
                                    for (WorksheetTemplateControl control : controls) {
                                        cloneControls.add(control.clone());
                                    }
                                    if (isCheckBox) {
                                        mView.updateCheckBoxSuccess(true, controls);
                                    } else {
                                        MDEventBus.getBus().post(new EventUpdateRow(rowId, cloneControls));
                                    }
                                    L.d("更新记录成功");
                                } else {
                                    if (isCheckBox) {
                                        mView.updateCheckBoxSuccess(false, controls);
                                    }
                                    // Error code 100005 (a repeated unique value) parses its data
                                    // list, which is not used. Every error shows the server's
                                    // message.
                                    if (errorCode == 100005) {
                                        if (data != null && data instanceof List) {
                                            try {
                                                ArrayList<String> dataList = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        mView.showMsg(errorMsg);
                                    } else {
                                        mView.showMsg(errorMsg);
                                    }
                                }
                            } catch (Exception e) {
                                // A reply that is not valid JSON, or that lacks success, is
                                // printed and nothing is shown to the user.
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn btn, final WorkSheetRelevanceRowData sourcevalue) {
        mWorkSheetViewData.getRowById(workSheetId, sourcevalue.sid, 1, "", currentControl.appId, null, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.<RowDetailData>common(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(rowDetailData, currentControl, btn, sourcevalue);
                        }
                    }
                });
    }

    @Override
    public void handleRecord(WorkSheetRecordHistoryEntity historyEntity) {
        // Builds list entities with the shortest generatedEntity form, without permissions or
        // view, and hands them back together with the raw result.
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(recordListEntities, historyEntity, 1, getString(R.string.unnamed), true);
        mView.handleRecordSuccess(recordListEntities, historyEntity);
    }

    @Override
    public void updateRelRelRow(String worksheetId, String rowId, WorksheetTemplateControl control, String cursrcolumnId, String columnName) {
        // Saves a single control of a row as a one-element JSON array, through the same endpoint
        // as updateRow and behind a dialog. Success calls updateRelRelRowSuccess, failure shows
        // the server message, and a transport error goes only to CrashReport.
        ArrayList<WorkSheetControlUploadBean> controlListUpload = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = control.mControlId;
        bean.controlname = control.mControlName;
        bean.type = control.mType;
        bean.value = control.value;
        controlListUpload.add(bean);
        String dataInfo = gson.toJson(controlListUpload);
        controlListUpload.clear();
        mWorkSheetViewData.updateWorksheetWorkFlowRow(worksheetId, rowId, dataInfo, util().socketManager().getSocketId(), cursrcolumnId, columnName, "", "", "", "", "")
                .compose(RxUtil.<ResponseBody>commonWithDialog(mView))
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(body.string());
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int errorCode = jsonObject.getIntValue("error_code");
                            String errorMsg = jsonObject.getString("error_msg");
                            if (success) {
                                L.d("新增关联记录的关联记录");
                                mView.updateRelRelRowSuccess();
                            } else {

                                if (errorCode == 100005) {
                                    if (data != null && data instanceof List) {
                                        try {
                                            ArrayList<String> dataList = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                    mView.showMsg(errorMsg);
                                } else {
                                    mView.showMsg(errorMsg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void updateRowRelationRows(String worksheetId, String rowId, String controlId, boolean isAdd, String appId, String relappid, String relRowIds) {
        mWorkSheetViewData.updateRowRelationRows(worksheetId, rowId, controlId, isAdd, appId, relappid, relRowIds, null, null)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isAdd) {
                            mView.updateRelRelRowSuccess();
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowById(WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData rowData, int fetchedFlag, final WorkSheetRowBtn btn, final WorksheetTemplateControl control) {
        mWorkSheetViewData.getRowById(currentControl.mDataSource, rowData.sid, fetchedFlag, getString(R.string.title), currentControl.appId, currentControl.viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRow(rowDetailData, control, btn, rowData);
                        }

                    }
                });

    }

    @Override
    public void getRelevanceRowAndEdit(WorksheetTemplateControl currentControl, WorkSheetRelevanceRowData firstRow, WorkSheetRowBtn btn, int fetchedFlag) {
        mWorkSheetViewData.getRowById(currentControl.mDataSource, firstRow.sid, fetchedFlag, "", currentControl.appId, currentControl.viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, currentControl, firstRow, btn);
                        }
                    }
                });

    }


    @Override
    public void updateCurrentRelationRows(String worksheetId, String rowId, String controlId, boolean isAdd, String appId, String relappid, String relRowIds) {
        mWorkSheetViewData.updateRowRelationRows(worksheetId, rowId, controlId, isAdd, appId, relappid, relRowIds, null, null)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean && isAdd) {
                            mView.updateCurrentRelRowSuccess();
                        }
                    }
                });
    }

    @Override
    public void deleteWorksheetRows(final String worksheetId, final ArrayList<WorksheetRecordListEntity> entitylist, final String entitiName, String triggerId, String triggerName) {
        List<String> mRowIds = new ArrayList<>();
        for (WorksheetRecordListEntity entity : entitylist) {
            mRowIds.add(entity.mRowId);
        }
        if (mRowIds.isEmpty()) {
            mView.showMsg(getString(R.string.no_permission_to_execute_record,
                    getString(R.string.delete),
                    entitiName));
            return;
        }
        String rsJson = new Gson().toJson(mRowIds);
        mRowIds.clear();
        // Turns the Gson array into a bare comma list: ["r1","r2"] becomes r1,r2.
        final String mRelationshipRows = rsJson.replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "");
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, mRelationshipRows, util().socketManager().getSocketId(), triggerId, triggerName)
                .compose(this.<Integer>bindToDestroyEvent())
                .compose(RxUtil.<Integer>applyAsySchedulers())
                .compose(RxUtil.<Integer>loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer sum) {
                        // sum is compared with the number of entities passed in. With 5 selected,
                        // 0 means no permission, 5 is full success, and 3 shows the
                        // partial-permission message. Both non-zero cases refresh through
                        // deleteRowsSuccess.
                        if (sum == 0) {
                            mView.showMsg(getString(R.string.no_permission_to_execute_record,
                                    getString(R.string.delete),
                                    entitiName));
                        } else if (sum == entitylist.size()) {
                            mView.showMsg(getString(R.string.delete_success));
                            mView.deleteRowsSuccess();
                        } else {
                            mView.showMsg(getString(R.string.execute_operation_with_permission,
                                    getString(R.string.delete),
                                    entitiName,
                                    getString(R.string.delete)));
                            mView.deleteRowsSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error text comes from MessageFactory, with an empty fallback.
                        String content = MessageFactory.error(util().res(), e, "");
                        mView.showMsg(content);
                    }
                });
    }

    @Override
    public void getWorkSheetViewButtonInfo(String appId, String worksheetId, String viewId, String rowId) {
        mWorkSheetViewData.getWorkSheetBtns(appId, worksheetId, viewId, rowId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.<ArrayList<WorkSheetRowBtn>>common(mView))
                .compose(this.<ArrayList<WorkSheetRowBtn>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetRowBtn>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetRowBtn> btns) {
                        mView.renderWorkSheetViewBtns(btns);
                    }
                });
    }

    @Override
    public void getViewPermission(String chartType, String chartId, String viewId) {
        mWorkSheetViewData.getWorkSheetViewPermission(chartType, chartId, viewId)
                .compose(RxUtil.<WorkSheetViewPermissionData>common(mView))
                .compose(this.<WorkSheetViewPermissionData>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetViewPermissionData>() {
                    @Override
                    public void onNext(WorkSheetViewPermissionData data) {
                        if (data != null) {
                            mView.renderViewPermissionIntoBatch(data);
                        }
                    }
                });
    }

    @Override
    public void getAppSetting() {
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.<AppSetting>common(mView))
                .compose(this.<AppSetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }

    @Override
    public void checkRowIsViewData(final String viewId, final WorksheetRecordListEntity entity, final int index, String chartId, String worksheetId) {
        mWorkSheetViewData.getRowByIdCheck(worksheetId, entity.mRowId, 1, getString(R.string.unnamed), chartId, viewId, true)
                .compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(this.<RowDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null && !rowDetailData.isViewData) {
                            mView.removeRow(index, entity);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceRowList(WorksheetTemplateControl currentControl, final String searchKey, String searchType, boolean isLoadMore, String keyWords, WorkSheetView workSheetView) {
        if (isLoadMore) {
            mGroupPage++;
        } else {
            mGroupPage = 1;
        }
        boolean isNavShowAppoint = workSheetView != null && workSheetView.isNavShowAppoint();
        Observable<WorkSheetRecordHistoryEntity> getWorksheetRowsObservable = null;
        // Paging is pinned to page 1 here. If the view has no nav filters, no observable is made
        // and nothing is requested, so the view is not updated.
        if (isNavShowAppoint) {
            mGroupPage = 1;
            String mNavFilters = workSheetView.getNavFilters();
            if (mNavFilters != null && !TextUtils.isEmpty(mNavFilters)) {
                Gson gson = new Gson();
                // navFilters is a JSON array of strings, each of them itself JSON for one
                // appointed item; the ids are gathered from those inner objects.
                ArrayList<String> mNavFilterIds = gson.fromJson(mNavFilters, new TypeToken<List<String>>() {
                }.getType());
                List<String> mRowIds = new ArrayList<>();
                for (String data : mNavFilterIds) {
                    WorkSheetViewAppointItemData appointItemData = gson.fromJson(data, WorkSheetViewAppointItemData.class);
                    mRowIds.add(appointItemData.mId);
                }
                // List.toString gives "[a, b]", and stripping brackets and spaces yields a,b. With
                // no items the result is empty and the paged query is used instead.
                String mNavFilterRowIds = mRowIds.toString().replace("[", "").replace("]", "").replace(" ", "");
                if (!TextUtils.isEmpty(mNavFilterRowIds)) {
                    getWorksheetRowsObservable = mWorkSheetViewData.getRowsByIds(currentControl.mDataSource, mNavFilterRowIds, currentControl.viewId, LanguageUtil.getLocalWebLang());
                } else {
                    getWorksheetRowsObservable = mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(
                            currentControl.mDataSource,
                            keyWords,
                            1,
                            "",
                            "",
                            null,
                            1,
                            mGroupPage,
                            !TextUtils.isEmpty(keyWords) ? 100 : 20,
                            false,
                            7,
                            null,
                            false,
                            searchKey,
                            "",
                            currentControl.mControlId,
                            searchType,
                            currentControl.viewId,
                            null,
                            null);
                }
            }
        } else {
            Gson gson = new Gson();
            String mNavFilterId = "";
            if (workSheetView != null && workSheetView.getNavShow().equals("3")) {
                ArrayList<String> mNavFilterIds = new ArrayList<>();
                mNavFilterId = workSheetView.getNavFilters();
            }
            getWorksheetRowsObservable = mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(
                    currentControl.mDataSource,
                    keyWords,
                    1,
                    "",
                    mNavFilterId,
                    null,
                    1,
                    mGroupPage,
                    !TextUtils.isEmpty(keyWords) ? 100 : 20,
                    false,
                    7,
                    null,
                    false,
                    searchKey,
                    "",
                    currentControl.mControlId,
                    searchType,
                    currentControl.viewId,
                    null,
                    null);
        }

        if (getWorksheetRowsObservable != null) {
            // zip emits once both the worksheet detail and the rows have arrived; a failure in
            // either is only printed.
            Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(currentControl.mDataSource, true, null, true, LanguageUtil.getLocalWebLang(), mView.context()),
                    getWorksheetRowsObservable,
                    new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, WorkSheetDetailAndEntities>() {
                        @Override
                        public WorkSheetDetailAndEntities call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                            return new WorkSheetDetailAndEntities(workSheetDetail, workSheetRecordHistoryEntity);
                        }
                    })
                    .compose(RxUtil.<WorkSheetDetailAndEntities>common(mView))
                    .compose(this.<WorkSheetDetailAndEntities>bindToDestroyEvent())
                    .subscribe(new Subscriber<WorkSheetDetailAndEntities>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(WorkSheetDetailAndEntities workSheetDetailAndEntities) {
                            if (workSheetDetailAndEntities != null && workSheetDetailAndEntities.mWorkSheetDetail != null) {
                                // This overload builds relation entities for currentControl and
                                // formats each title. setRelevanceDatas then gets the current
                                // mGroupPage along with the rows.
                                generateRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity,
                                        workSheetDetailAndEntities.mWorkSheetDetail.template,
                                        1,
                                        null,
                                        null,
                                        currentControl);
                                mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities, mGroupPage);
                            }
                        }
                    });
        }
    }

    @Override
    public void getRelevanceRowGradeFirstList(final WorksheetTemplateControl currentControl, final String worksheetId, final String appId, final WorkSheetViewNavGroup firstViewGroup, boolean isLoadMore, String rowsFilter, final String keyWords) {
        if (isLoadMore) {
            mGroupPage++;
        } else {
            mGroupPage = 1;
        }
        Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(currentControl.mDataSource, true, null, true, LanguageUtil.getLocalWebLang(), mView.context()),
                mWorkSheetViewData.getGradeWorkSheetRecordHistoryByKanban(currentControl.mDataSource,
                        keyWords,
                        1,
                        "",
                        "",
                        getString(R.string.title),
                        1,
                        mGroupPage,
                        !TextUtils.isEmpty(keyWords) ? 100 : 20,
                        false,
                        10,
                        getString(R.string.unnamed),
                        appId,
                        currentControl.getType() == 35 ?
                                currentControl.viewId :
                                firstViewGroup != null ? firstViewGroup.viewId : "",
                        null,
                        null,
                        1,
                        TextUtils.isEmpty(keyWords) ? rowsFilter : "",
                        "",
                        "",
                        true,
                        null
                ),
                new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, WorkSheetDetailAndEntities>() {
                    @Override
                    public WorkSheetDetailAndEntities call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        return new WorkSheetDetailAndEntities(workSheetDetail, workSheetRecordHistoryEntity);
                    }
                })
                .compose(RxUtil.<WorkSheetDetailAndEntities>common(mView))
                .compose(this.<WorkSheetDetailAndEntities>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetailAndEntities>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetailAndEntities workSheetDetailAndEntities) {
                        if (workSheetDetailAndEntities != null && workSheetDetailAndEntities.mWorkSheetDetail != null) {
                            // A null firstViewGroup finds no view, so the flat list is built below.
                            WorkSheetView view = getWorkSheetViewById(workSheetDetailAndEntities.mWorkSheetDetail.mWorkSheetViews, firstViewGroup != null ? firstViewGroup.viewId : null);
                            if (view != null) {
                                // The control named by the view's viewControl supplies the source
                                // control id passed to the grade builder.
                                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(workSheetDetailAndEntities.mWorkSheetDetail.template.mControls, view.viewControl);
                                generateEntityMoreRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity,
                                        workSheetDetailAndEntities.mWorkSheetDetail.template,
                                        1,
                                        null,
                                        null,
                                        control.mSourceContrilId,
                                        null,
                                        null,
                                        "");
                                mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities, mGroupPage);
                            } else {
                                if (firstViewGroup != null && !TextUtils.isEmpty(firstViewGroup.viewId)) {
                                    // This clears viewId on the caller's control object, so later
                                    // calls with the same object also skip the view. The page was
                                    // already raised here and getRelevanceRowList raises it again,
                                    // so it is lowered first: page 2 becomes 3 on load-more, goes
                                    // back to 2, then becomes 3 again in the fallback. The
                                    // fallback passes worksheetId as searchKey and appId as
                                    // searchType.
                                    currentControl.viewId = "";
                                    if (isLoadMore) {
                                        mGroupPage--;
                                    }
                                    getRelevanceRowList(currentControl, worksheetId, appId, isLoadMore, keyWords, null);
                                } else {
                                    // With no group view id, the grade builder runs with an empty
                                    // source control id and empty keywords.
                                    generateRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity,
                                            workSheetDetailAndEntities.mWorkSheetDetail.template,
                                            1,
                                            null,
                                            null,
                                            "",
                                            "");
                                    mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities, mGroupPage);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void getMultipleLevelRowList(WorksheetTemplateControl currentControl, String worksheetId, String appId, WorkSheetViewNavGroup group) {
        Observable.zip(mWorkSheetViewData.getAppWorkSheetDetailInfo(currentControl.mDataSource, true, null, true, LanguageUtil.getLocalWebLang(), mView.context()),
                mWorkSheetViewData.getLayerWorkSheetRecordHistory(
                        currentControl.mDataSource,
                        "",
                        1,
                        "",
                        "",
                        getString(R.string.title),
                        1,
                        pageIndex,
                        20,
                        false,
                        10,
                        getString(R.string.unnamed),
                        appId,
                        currentControl != null ? currentControl.viewId : "",
                        null,
                        null,
                        1,
                        null,
                        null,
                        null
                ),
                new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, WorkSheetDetailAndEntities>() {
                    @Override
                    public WorkSheetDetailAndEntities call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        return new WorkSheetDetailAndEntities(workSheetDetail, workSheetRecordHistoryEntity);
                    }
                })
                .compose(RxUtil.<WorkSheetDetailAndEntities>common(mView))
                .compose(this.<WorkSheetDetailAndEntities>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetailAndEntities>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetDetailAndEntities workSheetDetailAndEntities) {
                        if (workSheetDetailAndEntities != null && workSheetDetailAndEntities.mWorkSheetDetail != null) {
                            generateRecordTemplate(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity,
                                    workSheetDetailAndEntities.mWorkSheetDetail.template,
                                    1,
                                    null,
                                    null,
                                    "",
                                    "");
                            // The page argument is fixed at 1, whatever pageIndex was used for the
                            // request.
                            mView.setRelevanceDatas(workSheetDetailAndEntities.mWorkSheetRecordHistoryEntity.mRecordListEntities, 1);
                        }
                    }
                });
    }

    /**
     * Builds grade-view entities for a worksheet view, with no parent entity, and stores them back
     * on historyEntity, replacing any earlier list.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity historyEntity, WorksheetTemplateEntity templates, int rowsSort, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView, String sourceContrilId, String keywords) {
        historyEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(recordListEntities, historyEntity, rowsSort, getString(R.string.unnamed), false, controlPermissions, workSheetView, sourceContrilId, null, false, null, keywords);
        historyEntity.mRecordListEntities = recordListEntities;
    }

    /**
     * Linear search that returns the first view whose viewId equals the argument, or null when
     * none matches or the list is null.
     */
    private WorkSheetView getWorkSheetViewById(ArrayList<WorkSheetView> workSheetViews, String viewId) {
        if (workSheetViews != null) {
            for (WorkSheetView view : workSheetViews) {
                if (view.viewId.equals(viewId)) {
                    return view;
                }
            }
        }
        return null;
    }

    /**
     * Builds entities for a relation control, then fills each non-null entity's title from its
     * title control, formatted with the view's context.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity historyEntity, WorksheetTemplateEntity templates, int rowsSort, ArrayList<WorkSheetControlPermission> controlPermissions, WorkSheetView workSheetView, WorksheetTemplateControl control) {
        historyEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(recordListEntities, historyEntity, rowsSort, getString(R.string.unnamed), false, controlPermissions, control, false);
        for (WorksheetRecordListEntity entity : recordListEntities) {
            if (entity != null) {
                entity.mTitle = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), mView.context());
            }
        }
        historyEntity.mRecordListEntities = recordListEntities;
    }

    /**
     * Like the public grade overload, but it carries a parent entity and a parent list and passes
     * viewname in the last slot.
     */
    private void generateEntityMoreRecordTemplate(WorkSheetRecordHistoryEntity
                                                          historyEntity, WorksheetTemplateEntity templates, int rowsSort, ArrayList<WorkSheetControlPermission>
                                                          controlPermissions, WorkSheetView workSheetView, String sourceContrilId, WorksheetRecordListEntity parentEntity, ArrayList<WorksheetRecordListEntity> parentEntitys, String viewname) {
        historyEntity.mTemplates = templates;
        ArrayList<WorksheetRecordListEntity> recordListEntities = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(recordListEntities, historyEntity, rowsSort, getString(R.string.unnamed), false, controlPermissions, workSheetView, sourceContrilId, parentEntity, false, parentEntitys, viewname);
        historyEntity.mRecordListEntities = recordListEntities;
    }

    @Override
    public void getNavGroupCount(String chatType, String chartId, String rowsFilter, String rowsSort, String viewId) {
        rowsFilter = TextUtils.isEmpty(rowsFilter) ? "" : rowsFilter;
        rowsSort = TextUtils.isEmpty(rowsSort) ? "" : rowsSort;
        viewId = TextUtils.isEmpty(viewId) ? "" : viewId;
        mWorkSheetViewData.getNavGroup(chatType, chartId, rowsFilter, rowsSort, viewId)
                .compose(RxUtil.<ArrayList<WorkSheetNavGroupCount>>common(mView))
                .compose(this.<ArrayList<WorkSheetNavGroupCount>>bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<WorkSheetNavGroupCount>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.refreshAdapter();
                    }

                    @Override
                    public void onNext(ArrayList<WorkSheetNavGroupCount> counts) {
                        mView.renderNavGroupCount(counts);
                    }
                });
    }

    @Override
    public void checkNavShowHasValueItem(ArrayList<WorkSheetNavGroupShowName> showNames, WorkSheetView workSheetView, ArrayList<WorkSheetNavGroupCount> counts, boolean hasNoData) {
        if ("1".equals(workSheetView.getNavShow()) && showNames != null) {
            for (Iterator<WorkSheetNavGroupShowName> iterator = showNames.iterator(); iterator.hasNext(); ) {
                WorkSheetNavGroupShowName value = iterator.next();
                if (value.mKey.equals("all")) {
                    continue;
                } else {
                    if (counts != null && counts.size() != 0) {
                        WorkSheetNavGroupCount count = getNavGroupCountByKey(counts, value.mKey);
                        if (count != null && !TextUtils.isEmpty(count.mCount) && !"0".equals(count.mCount)) {
                            continue;
                        }
                    }
                    iterator.remove();
                    // hasNoData is a parameter copy, so setting it only decides the refresh below;
                    // the caller's value is unchanged.
                    hasNoData = true;
                }
            }
        }
        if (hasNoData) {
            mView.refreshAdapter();
        }
    }


    /**
     * Returns the first count whose mKey equals key. Any exception during the scan is printed and
     * treated as not found.
     */
    private WorkSheetNavGroupCount getNavGroupCountByKey(ArrayList<WorkSheetNavGroupCount> navGroupCounts, String key) {
        try {
            if (navGroupCounts != null && navGroupCounts.size() > 0) {
                for (WorkSheetNavGroupCount item : navGroupCounts) {
                    if (item.mKey.equals(key)) {
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getOrginDetailAndEditFiled(final RowDetailData rowsDetailData, final WorkSheetRowBtn btnItem, final ArrayList<WorksheetTemplateControl> workSheetItemControls, final WorkSheetDetail rowsDetailDetailResult, final String worksheetId, final String sourceControlId, String userDefinedKey, int localTag, final WorkSheetView workSheetView, final Class classSetting, final FragmentActivity context, final String uuid, final boolean isContinueAdd, final String detailwsid, final ArrayList<WorksheetRecordListEntity> relationshipRows) {
        if (rowsDetailData != null) {
            mWorkSheetViewData.getRowById(rowsDetailData.worksheetId,
                    rowsDetailData.rowId,
                    localTag,
                    util().res().getString(R.string.unnamed),
                    null, null, LanguageUtil.getLocalWebLang())
                    .compose(RxUtil.<RowDetailData>common(mView))
                    .compose(this.<RowDetailData>bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailData>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(RowDetailData data) {
                            WorkSheetControlUtils.editCurrentRowFiled(btnItem,
                                    data.receiveControls,
                                    rowsDetailDetailResult,
                                    worksheetId,
                                    sourceControlId,
                                    userDefinedKey,
                                    localTag,
                                    workSheetView,
                                    classSetting,
                                    context,
                                    data,
                                    relationshipRows,
                                    uuid,
                                    detailwsid,
                                    workSheetItemControls);
                        }
                    });
        } else {
            WorkSheetControlUtils.editCurrentRowFiled(btnItem,
                    workSheetItemControls,
                    rowsDetailDetailResult,
                    worksheetId,
                    sourceControlId,
                    userDefinedKey,
                    localTag,
                    workSheetView,
                    classSetting,
                    context,
                    rowsDetailData,
                    relationshipRows,
                    uuid,
                    detailwsid,
                    workSheetItemControls);
        }


    }

    @Override
    public void checkHasSunRowNeedLoaded(final RowDetailData rowDetailData, final String detailsheetId) {
        String rowId = rowDetailData.rowId;
        List<Observable<WorkSheetRecordHistoryEntity>> observables = new ArrayList<>();
        List<WorksheetTemplateControl> controls = rowDetailData.receiveControls;
        for (final WorksheetTemplateControl control : controls) {
            if (control.mType == 34) {
                observables.add(getRowRelationRows(detailsheetId, rowId, control.mControlId, true, control, false, null, false)
                        .doOnNext(new Action1<WorkSheetRecordHistoryEntity>() {
                            @Override
                            public void call(WorkSheetRecordHistoryEntity entity) {
                                mWorkSheetViewData.renderRowEntity(entity, control);
                            }
                        }));
            }
        }
        if (observables.size() > 0) {
            // combineLatest waits until every source has emitted at least once before it emits,
            // and emits again if any source emits later, which would call reCreateRowTrue again.
            Observable.combineLatest(observables, new FuncN<Object>() {
                @Override
                public Object call(Object... args) {
                    // The combined value is ignored; only when the emission happens matters.
                    return new Object();
                }
            }).compose(RxUtil.<Object>commonWithDialogDelay(mView))
                    .compose(this.<Object>bindToDestroyEvent())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object object) {
                            mView.reCreateRowTrue(rowDetailData);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            L.d("");
                        }
                    });
        } else {
            mView.reCreateRowTrue(rowDetailData);
        }
    }


    /**
     * Returns an observable that first loads the detail of the control's data source and then,
     * with its template, the relation rows of the given row and control. It asks for page 1 with
     * up to 1000 rows, uses 21 instead of 1 for drafts, and sets a flag for private deployments
     * below 5.2.0. No schedulers or lifecycle binding are applied here.
     */
    public Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(final String worksheetId, final String rowId, final String controlId, boolean add, final WorksheetTemplateControl control, boolean clearData, WorksheetTemplateEntity templateWs, boolean fromDraft) {
        return mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, "", true, LanguageUtil.getLocalWebLang(), mView.context())
                .flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail workSheetDetail) {
                        return mWorkSheetViewData.getRowRelationRows(worksheetId, rowId, controlId, 1, 1000, true, control, workSheetDetail.template, null, true,
                                fromDraft ? 21 : 1, null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.2.0"));

                    }
                });
    }
}
