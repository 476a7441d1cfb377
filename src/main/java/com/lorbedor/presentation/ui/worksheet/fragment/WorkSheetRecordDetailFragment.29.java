/*
 * Shows a worksheet record's controls and keeps them up to date as asynchronous presenter results
 * and bus events arrive: values filled from queries, rows loaded for relation controls, sub-rows
 * added to type 34 controls, and relevance rows deleted elsewhere. The presenter is asked for data
 * in handleRelevanceControls. It answers through the render callbacks and addQuerySunRowsSuccess.
 * These look up the live WorksheetTemplateControl, rewrite its value (usually as JSON of
 * WorkSheetRelevanceRowData), and copy the change into tempControls and mOrginAllControls through
 * overrideTemplateControlById. Last, they refresh the adapter or every tab. Positions for partial
 * refreshes come from mControls, so a callback for a control not in that list only triggers a full
 * refresh.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullHandled;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * Live control list behind the adapter; indexOf on it gives the adapter position for
     * checkShowUpdate and notifyItemChanged.
     */
    private ArrayList<WorksheetTemplateControl> mControls;
    String mRowId;
    String mWorkSheetId;
    ArrayList<WorksheetRecordListEntity> mRecordListEntities;
    String[] mDatas;

    /**
     * Created lazily in startDefaultLocation after permission is granted; while it is non-null,
     * later calls never request permission again.
     */
    private AMapLocationClient locationClient;//高德地图
    /**
     * Used as a handler to post work onto the main thread after a bus event, as well as being the
     * comment count view.
     */
    RelativeLayout mRlCommentNum;//评论数控件的rl
    WorkSheetDetail mWorkSheetDetail;
    private AppDetailData mAppDetailData;

    WorksheetTemplateEntity mWorksheetTemplateEntity;


    /**
     * An empty section id is the condition under which handleRelevanceControls loads relation rows
     * and strips controls from its list.
     */
    private String mSectionId = "";

    private boolean mIsFromDraft;

    /**
     * Set to true whenever a relevance row delete event is received.
     */
    private boolean mChangeRelvanceRow;

    private WorksheetTemplateControl mControl;

    /**
     * Position in mControls of the control last updated by addQuerySunRowsSuccess; -1 (also the
     * indexOf miss value) skips checkShowUpdate.
     */
    private int mUpdateControlPos = -1;
    /**
     * Copy of the controls that overrideTemplateControlById keeps in step with the live control's
     * value and sub-rows.
     */
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Makes relation row loading in handleRelevanceControls happen only once; it is cleared after
     * the first call even if nothing was loaded.
     */
    private boolean isFirstHandleRelevanceControl = true;
    /**
     * Clones of type 30 controls whose data source names a relevance control; rebuilt on every
     * handleRelevanceControls call that gets past the add-record check.
     */
    private ArrayList<WorksheetTemplateControl> mMultiRelevacenFiledControls = new ArrayList<>();


    /**
     * Random per instance, so the events this fragment posts carry an id that no other instance
     * shares.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Second mirror of all controls, updated together with tempControls in
     * overrideTemplateControlById.
     */
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();

    /**
     * One static Gson shared by all instances for serialising relevance row lists into control
     * values.
     */
    private static Gson mGson = new Gson();

    @Override
    public void renderQueryValue(WorkSheetQuery workSheetQueries, String value, WorksheetTemplateControl control, boolean needShow) {
        // The presenter consumes the query result first; the local update below runs only when
        // needShow is false.
        mPresenter.handleQueryTextValue(workSheetQueries, value, control, needShow);
        if (!needShow) {
            // Marks the control changed, records it for upload, then redraws every tab; a failure
            // while redrawing is logged and does not undo the update.
            onControlValueUpdated(control, true, null, false);
            addUpdateControls(control);
            try {
                notifyAllTabRefreshAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void renderQueryRelevanceRow(WorkSheetQuery workSheetQueries, WorksheetTemplateControl control, ArrayList<WorksheetRecordListEntity> worksheetRecordListEntities, ArrayList<String> needShowData) {
        // The presenter stores the queried rows on the control before the summary fields are
        // rebuilt from each raw row string in needShowData.
        mPresenter.handleQueryRelevanceRowValue(control, worksheetRecordListEntities, needShowData);
        addUpdateControls(control);
        JsonParser par = new JsonParser();

        // Each item is one related row's source string; passing true recalculates the dependent
        // fields for every row.
        for (String item : needShowData) {
            handleAddRelevanceRowFiledAndSummry(item, control, true);
        }
        onControlValueUpdated(control, true, null, false);
        try {
            notifyAllTabRefreshAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void renderQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> rowDatas, WorksheetTemplateControl templateControl, WorkSheetQuery workSheetQuery) {
        // A null result is ignored, so the control keeps its current sub-rows.
        if (rowDatas != null) {
            mPresenter.addQuerySunRows(rowDatas, templateControl, workSheetQuery, true, true);
        }
    }

    @Override
    public void addQuerySunRowsSuccess(ArrayList<WorksheetRecordListEntity> recordEntitis, WorkSheetRecordHistoryEntity rowEntity,
                                       WorksheetTemplateControl templateControl, boolean mIsFromQuery, boolean isAll) {
        try {
            // Computed before anything else so the type 34 branch can compare the old value with
            // the new rows.
            mUpdateControlPos = mControls.indexOf(templateControl);
            if (templateControl.mType == 34) {
                // Each queried record becomes a new, unedited sub-row carrying the record's
                // controls; isDefaultSunRow follows mIsFromQuery.
                ArrayList<SunRowData> sunRowDatas = new ArrayList<>();
                for (WorksheetRecordListEntity recordListEntity : recordEntitis) {
                    SunRowData sunRowData = new SunRowData();
                    sunRowData.workSheetId = recordListEntity.mWsid;
                    sunRowData.mRowId = recordListEntity.mRowId;
                    sunRowData.isNewAdd = true;
                    sunRowData.isEdit = false;
                    sunRowData.mControls = recordListEntity.mAllControls;
                    sunRowData.isDefaultSunRow = mIsFromQuery;
                    sunRowDatas.add(sunRowData);
                }
                // 默认子表行替换原有行，否则追加
                if (mIsFromQuery) {
                    templateControl.mSunRows = sunRowDatas;
                } else {
                    templateControl.mSunRows.addAll(sunRowDatas);
                }

                // Serialised form of the sub-rows: only id and state flags, no control values,
                // become the control's value.
                ArrayList<WorkSheetRelevanceRowData> relevanceList = new ArrayList<>();

                for (SunRowData rowData : sunRowDatas) {

                    WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                    workSheetRelevanceRowData.sid = rowData.mRowId;
                    workSheetRelevanceRowData.isNewAdd = rowData.isNewAdd;
                    workSheetRelevanceRowData.isDelete = rowData.isDelete;
                    workSheetRelevanceRowData.isEdit = rowData.isEdit;
                    workSheetRelevanceRowData.isDefaultSunRow = rowData.isDefaultSunRow;
                    relevanceList.add(workSheetRelevanceRowData);
                }

                if (mUpdateControlPos != -1) {
                    // Called while templateControl.value still holds the previous JSON, so the new
                    // JSON is compared against it before it is overwritten on the next step.
                    checkShowUpdate(mUpdateControlPos, mGson.toJson(relevanceList));
                }

                templateControl.value = mGson.toJson(relevanceList);
                // Tells listeners, by control id and this fragment's bus id, that this control's
                // sub-rows are complete.
                MDEventBus.getBus().post(new EventSunRowFullHandled(templateControl.mControlId, mEventBusId));


                addUpdateControls(templateControl);
                try {
                    // Only the first record's source value drives the summary refresh; an empty
                    // record list throws here and is caught so the rest still runs.
                    handleAddRelevanceRowFiledAndSummry(recordEntitis.get(0).sourceValue, templateControl, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkControlMoveDefault(templateControl, false, true);
                checkControlsTextStitching(templateControl);
                mAdapter.notifyDataSetChanged();
            }

            // A single-tab change refreshes just this adapter; isAll refreshes every tab.
            if (!isAll) {
                mAdapter.notifyDataSetChanged();
            } else {
                notifyAllTabRefreshAdapter();
            }
            checkControlMoveDefault(templateControl, false, true);
            checkControlsTextStitching(templateControl);
            // The loading flag is cleared on both the normal path and the error path below, so a
            // failed merge never leaves the control marked as still fetching.
            templateControl.setSunRowDatasGetting(false);

            try {
                L.d("子表数量：" + templateControl.controlBeans.size() + "   -    " + templateControl.mSunRows.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

            // Error path mirrors the tail of the normal path so the screen and flags stay
            // consistent even when the merge failed part way.
            if (!isAll) {
                mAdapter.notifyDataSetChanged();
            } else {
                notifyAllTabRefreshAdapter();
            }
            checkControlMoveDefault(templateControl, false, true);
            checkControlsTextStitching(templateControl);
            templateControl.setSunRowDatasGetting(false);
            e.printStackTrace();
        }

    }

    private void startDefaultLocation(WorksheetTemplateControl control) {
        //定位/POI控件使用GPS定位
        if (control.isAppLocationOrPoi()) {
            startAppGpsLocation(null);
        } else {
            if (locationClient == null) {
                requestPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ).toList()
                        .compose(RxUtil.<List<Permission>>applyAsySchedulers())
                        .subscribe(new SimpleSubscriber<List<Permission>>() {
                            // Runs with the permission results collected into one list; a null
                            // list leaves the flag false and shows the grant message.
                            @Override
                            public void onNext(List<Permission> data) {
                                boolean allGranted = false;
                                // The flag becomes true as soon as any single entry in the list
                                // reports granted.
                                if (null != data) {
                                    for (Permission permission : data) {
                                        if (permission.granted) {
                                            allGranted = true;
                                            break;
                                        }
                                    }
                                }
                                if (allGranted) {
                                    // The client reports through mAMapLocationListener; it is kept
                                    // in the field so later calls skip the permission request.
                                    locationClient = MapUtils.createLocationClient(getActivity());
                                    locationClient.setLocationListener(mAMapLocationListener);
                                    locationClient.startLocation();
                                } else {
                                    showMsg(R.string.please_grant_permission);
                                }
                            }
                        });
            }
        }
    }


    /**
     * Recalculates a formula only when another control depends on the given one; needMove selects
     * which presenter call is used.
     */
    private void checkControlFormulate(WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls, boolean needMove) {
        try {
            boolean hasControl = false;
            for (WorksheetTemplateControl item : controls) {
                // Plain substring test on the data source string; a null data source throws and is
                // caught below, which skips the recalculation.
                if (item.mDataSource.contains(control.mControlId)) {
                    hasControl = true;
                    break;
                }
            }
            if (hasControl) {
                if (needMove) {
                    // The whole template control list is passed, not the controls argument, so the
                    // formula sees every field.
                    mPresenter.getFormulaControlValue(mWorksheetTemplateEntity.mControls, control, mAppDetailData, needMove);
                } else {
                    mPresenter.getFormulaControlValueNoMove(mWorksheetTemplateEntity.mControls, control, mAppDetailData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates a numeric string to exactly i decimals. For value "3.14159" and i = 2 the pattern
     * is "#0.00" and the result is "3.14"; with RoundingMode.DOWN, "2.999" becomes "2.99" rather
     * than "3.00".
     */
    public String getResultStringByDot(String value, int i) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("#0.");
        for (int x = 0; x < i; x++) {
            stringBuilder.append("0");
        }
        DecimalFormat df = new DecimalFormat(stringBuilder.toString());
        //多余小数位直接舍去
        df.setRoundingMode(RoundingMode.DOWN);
        try {
            // A leading dot gets a zero in front, so ".5" with i = 2 becomes "0.5" and then
            // "0.50".
            if (value.indexOf(".") == 0) {
                value = 0 + value;
            }
            // Empty input is returned as is; null or non-numeric input throws, is caught and comes
            // back unformatted.
            if (!TextUtils.isEmpty(value)) {
                value = df.format(Double.parseDouble(value));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }


    @Override
    public void renderRelationSearchRows(WorksheetTemplateControl control, String value) {
        // Works on the control found by id rather than the passed instance, so the object the
        // adapter holds is the one that changes.
        WorksheetTemplateControl control1 = getControlById(control.mControlId);
        // Cached rows are dropped so the new value is the only source shown.
        control1.relevanceList = null;
        control1.value = value;
        try {
            control1.isLoading = false;
            notifyAllTabRefreshAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRelevanceControls(ArrayList<WorksheetTemplateControl> controls) {
        // New records have no stored relations to load or filter.
        if (isAddRecord()) {
            return;
        }
        mMultiRelevacenFiledControls.clear();
        // First call only: parses field permissions and asks the presenter for relation rows; the
        // results come back through callbacks such as renderRowEntity.
        if (isFirstHandleRelevanceControl && TextUtils.isEmpty(mSectionId)) {
            for (WorksheetTemplateControl control : controls) {
                // Permissions must be parsed before the filedPermissionView and filedPermissionAdd
                // checks just below.
                control.parseFiledPermission(isUpdateRow());
                if (control.mType == 34) {
                    // Uses the detail's worksheet id when the detail has loaded, otherwise the id
                    // this fragment was given.
                    mPresenter.getRowRelationRows(mWorkSheetDetail != null ? mWorkSheetDetail.mWorksheetId : mWorkSheetId, mRowId, control.mControlId, true, control, false, null, mIsFromDraft);
                } else if (control.isRelevanceTableShow()) {
                    mPresenter.getRelationSearchRelationRows(mWorkSheetDetail != null ? mWorkSheetDetail.mWorksheetId : mWorkSheetId, mRowId, control.mControlId, true, control, false, null, mIsFromDraft);
                }

                // Needs view permission, plus add permission when the record comes from a draft;
                // the control must be type 29 or 51 with mEnumDefault 2.
                if ((control.filedPermissionView && (!mIsFromDraft || control.filedPermissionAdd)) && (control.mType == 29 || control.mType == 51) && control.mEnumDefault == 2) {
                    if (control.mWorkSheetRowAdvanceSetting != null) {
                        String showType = control.mWorkSheetRowAdvanceSetting.showtype;
                        if ("3".equals(showType)) {
                            if (control.isRelationSearch()) {
                                refreshControlRelationSearch(control, null);
                            }
                        } else if ("1".equals(showType)) {
                            if (control.isRelationSearch()) {
                                refreshControlRelationSearch(control, null);
                            }
                        } else if ("5".equals(showType)) {
                            if (control.isRelationSearch()) {
                                refreshControlRelationSearch(control, null);
                            }
                        } else {
                            // Any other showtype loads the rows directly, but only for drafts.
                            if (mIsFromDraft) {
                                mPresenter.getRowRelationRows(mWorkSheetDetail != null ? mWorkSheetDetail.mWorksheetId : mWorkSheetId, mRowId, control.mControlId, true, control, false, null, mIsFromDraft);
                            }
                        }
                    }
                }
            }
        }
        // Set on every call that gets past the add-record check, so a later call with an empty
        // section id still skips the loading above.
        isFirstHandleRelevanceControl = false;
        try {
            // Sorting relies on the controls' own ordering; a failure leaves the list unsorted and
            // is only logged.
            Collections.sort(getmRelevanceControls());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(mSectionId) && getmRelevanceControls().size() > 0) {
            refreshRelevanceView();
            // An explicit iterator lets entries be removed from the caller's list during the loop;
            // the caller's list is changed in place.
            Iterator<WorksheetTemplateControl> iterator = controls.iterator();
            while (iterator.hasNext()) {
                WorksheetTemplateControl control = iterator.next();
                // Type 29 or relation search controls with mEnumDefault 2 are dropped when
                // showtype is "2" or when there is no advance setting.
                if ((control.mType == 29 || control.isRelationSearch()) && (control.mEnumDefault == 2)) {
                    if (control.mWorkSheetRowAdvanceSetting != null) {
                        if ("2".equals(control.mWorkSheetRowAdvanceSetting.showtype)) {
                            try {
                                iterator.remove();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            continue;
                        }
                    } else {
                        iterator.remove();
                    }

                    //类型30且数据源含关联控件时 另存一份并从列表中移除
                    if (control.mType == 30) {
                        for (WorksheetTemplateControl relevanceControl : getmRelevanceControls()) {
                            if (control.mDataSource.contains(relevanceControl.mControlId)) {
                                // A clone is kept, so later edits to the list entry do not reach
                                // the saved copy.
                                mMultiRelevacenFiledControls.add(control.clone());
                                try {
                                    iterator.remove();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void renderRowEntity(WorkSheetRecordHistoryEntity mRowEntity, WorksheetTemplateControl control, String sid) {
        try {
            long time1 = System.currentTimeMillis();
            // The live control found by id is updated, and it is flagged as loaded before parsing
            // starts.
            WorksheetTemplateControl templateControl = getControlById(control.mControlId);
            templateControl.mRelevanceLoaded = true;
            JsonParser par = new JsonParser();
            String[] datas = mRowEntity.mDatas;

            ArrayList<WorkSheetRelevanceRowData> needShows = new ArrayList<>();
            ArrayList<SunRowData> rowDatas = new ArrayList<>();


            if (mRowEntity != null && mRowEntity.mRecordListEntities != null) {
                ArrayList<WorksheetRecordListEntity> recordEntities = mRowEntity.mRecordListEntities;
                if (recordEntities != null && recordEntities.size() > 0) {
                    // Map from row id to record, so each raw row string below finds its record
                    // without searching the list.
                    Map<String, WorksheetRecordListEntity> entityMap = new HashMap<>();
                    for (WorksheetRecordListEntity item : recordEntities) {
                        entityMap.put(item.mRowId, item);
                    }


                    // Each entry is a JSON row holding rowid and wsid; rows with no matching
                    // record are skipped.
                    for (String data : datas) {
                        JsonObject jsonObject = par.parse(data).getAsJsonObject();
                        String rowId = jsonObject.get("rowid").getAsString();
                        String wsId = jsonObject.get("wsid").getAsString();

                        WorksheetRecordListEntity listEntity = entityMap.get(rowId);

                        if (listEntity != null && mRowEntity.mTemplates.mControls != null) {

                            // Every row gets fresh clones of the template controls, each filled
                            // with that row's value for its control id, so rows never share
                            // control objects.
                            ArrayList<WorksheetTemplateControl> items = (ArrayList<WorksheetTemplateControl>) mRowEntity.mTemplates.mControls.clone();
                            ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                            for (WorksheetTemplateControl item : items) {
                                WorksheetTemplateControl control1 = item.clone();
                                control1.value = getJsonString(item.mControlId, jsonObject);
                                controls.add(control1);
                            }

                            SunRowData rowData = new SunRowData();
                            rowData.workSheetId = wsId;
                            rowData.mRowId = rowId;
                            rowData.mControls = controls;
                            rowDatas.add(rowData);

                            WorkSheetRelevanceRowData needShow = new WorkSheetRelevanceRowData();
                            needShow.name = listEntity.mTitle;
                            needShow.sid = listEntity.getRowId();
                            // The source value is the raw string at the record's index in the
                            // record list.
                            needShow.sourcevalue = datas[recordEntities.indexOf(listEntity)];
                            needShows.add(needShow);
                        }
                    }
                }
            }

            // Type 34 controls keep the full rows, type 29 controls keep the display list; every
            // type's value is the display list as JSON.
            if (templateControl.getType() == 34) {
                templateControl.mSunRows = rowDatas;
            } else if (templateControl.getType() == 29) {
                templateControl.relevanceList = needShows;
            }

            templateControl.value = mGson.toJson(needShows);
            // Copies the new value and rows into both mirror lists before any refresh reads them.
            overrideTemplateControlById(templateControl);

            //如果从草稿过来需要把controlbeans 也赋值下;
            if (mIsFromDraft) {
                // For drafts the upload beans are rebuilt from scratch, one list per sub-row, in
                // the same order as mSunRows.
                templateControl.controlBeans = new ArrayList<>();
                for (SunRowData rowData : templateControl.mSunRows) {
                    ArrayList<WorkSheetControlUploadBean> managerUploadBeans = mPresenter.handleCreateJsons(rowData.mControls, true, false);
                    templateControl.controlBeans.add(managerUploadBeans);
                }
            }
            L.d("renderRowEntity：" + (System.currentTimeMillis() - time1));


            int pos = mControls.indexOf(templateControl);
            // A control missing from mControls gets no refresh here.
            if (pos >= 0) {
                mAdapter.notifyItemChanged(pos);
                notifyAllTabRefreshAdapter();
            }

            if (mIsFromDraft) {
                handleAddRelevanceRowFiledAndSummry("", templateControl, false);
            }

            //关联记录加载完成后重新处理规则
            handleAllRules();

            L.d("renderRowEntity time3：" + (System.currentTimeMillis() - time1));

        } catch (Exception e) {
            L.d("renderRowEntity error：");
            e.printStackTrace();
        }
    }


    /**
     * Only the first control with the same id in each mirror list is updated; the list in mSunRows
     * is assigned, so the mirror and the live control then share it.
     */
    private void overrideTemplateControlById(WorksheetTemplateControl control) {
        if (tempControls != null && !tempControls.isEmpty()) {
            for (WorksheetTemplateControl item : tempControls) {
                if (item.mControlId.equals(control.mControlId)) {
                    item.value = control.value;
                    item.mSunRows = control.mSunRows;
                    break;
                }
            }
        }

        if (mOrginAllControls != null && !mOrginAllControls.isEmpty()) {
            for (WorksheetTemplateControl item : mOrginAllControls) {
                if (item.mControlId.equals(control.mControlId)) {
                    item.value = control.value;
                    item.mSunRows = control.mSunRows;
                    break;
                }
            }
        }
    }


    /**
     * Bus subscriber; the matching control is updated in both the relevance list and mControls,
     * which may hold the same object.
     */
    @Subscribe
    public void onEventDeleteRelevanceRow(final EventDeleteRelevanceRow event) {
        mChangeRelvanceRow = true;
        //先处理关联控件列表中的删除
        if (getmRelevanceControls() != null && !getmRelevanceControls().isEmpty()) {
            for (WorksheetTemplateControl itemControl : getmRelevanceControls()) {
                if (itemControl.mControlId.equals(event.mControl.mControlId)) {
                    handleRowDeleteData(event, itemControl);
                    // The text built from this control and the mirror lists are refreshed only
                    // when the event asks for the stored value to change.
                    if (event.mUpdateOriValue) {
                        checkControlsTextStitching(itemControl);
                        overrideTemplateControlById(itemControl);
                    }
                }
            }
        }

        //再处理全部控件中的同一控件
        if (mControls != null && !mControls.isEmpty()) {
            for (WorksheetTemplateControl itemControl : mControls) {
                if (itemControl.mControlId.equals(event.mControl.mControlId)) {
                    handleRowDeleteData(event, itemControl);
                    if (event.mUpdateOriValue) {
                        checkControlsTextStitching(itemControl);
                        overrideTemplateControlById(itemControl);
                    }
                }
            }
        }

        // Posting to the view runs the redraw on the main thread after the current work, whatever
        // thread delivered the event.
        mRlCommentNum.post(new Runnable() {
            @Override
            public void run() {
                refreshRelevanceView();
                // Handles the deleted row in the gathered data before the adapter redraws.
                handleGatherDeleteRow(event);
                refreshAdapter();
            }
        });
    }

    /**
     * 删除关联行后更新控件的值
     */
    private void handleRowDeleteData(EventDeleteRelevanceRow event, WorksheetTemplateControl itemControl) {
        try {
            // Showtype "3" keeps a JSON list of rows in the value; any other showtype keeps a
            // plain count.
            if (itemControl.mWorkSheetRowAdvanceSetting != null
                    && !TextUtils.isEmpty(itemControl.mWorkSheetRowAdvanceSetting.showtype)
                    && "3".equals(itemControl.mWorkSheetRowAdvanceSetting.showtype)) {
                try {
                    ArrayList<WorkSheetRelevanceRowData> mRelevanceList = new ArrayList<>();
                    Gson gson = new Gson();
                    // A null value parses to null, which is replaced by an empty list so the steps
                    // below still run.
                    mRelevanceList = gson.fromJson(itemControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());

                    if (mRelevanceList == null) {
                        mRelevanceList = new ArrayList<>();
                    }

                    if (mRelevanceList != null && !mRelevanceList.isEmpty()) {
                        for (WorkSheetRelevanceRowData item : mRelevanceList) {
                            // Only the first row with the deleted id is removed; the break also
                            // ends the for-each before the changed list would be iterated again.
                            if (item.sid.equals(event.mDeleteRowId)) {
                                mRelevanceList.remove(item);
                                break;
                            }
                        }
                    }

                    if (itemControl.relevanceList != null && !itemControl.relevanceList.isEmpty()) {
                        for (WorkSheetRelevanceRowData item : itemControl.relevanceList) {
                            if (item.sid.equals(event.mDeleteRowId)) {
                                itemControl.relevanceList.remove(item);
                                break;
                            }
                        }
                    }
                    int pos = mControls.indexOf(itemControl);
                    // Given the new JSON while value still holds the old one; an index of -1 is
                    // passed unchanged when the control is not in mControls.
                    checkShowUpdate(pos, new Gson().toJson(mRelevanceList));
                    itemControl.value = new Gson().toJson(mRelevanceList);
                    // Sends the control's change on, with true as the last argument, after both
                    // lists have lost the row.
                    onControlValueUpdated(itemControl, true, null, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Count form: a value above the deleted position drops by one, so "4" with
                // position 1 becomes "3", while position 4 leaves it at 4; a non-numeric value
                // throws and is logged.
                int relevanceValue = Integer.parseInt(itemControl.value);
                if (relevanceValue > event.mDeletePostion) {
                    relevanceValue--;
                    itemControl.value = String.valueOf(relevanceValue);
                }
            }
        } catch (Exception e) {
            L.e(e);
        }

    }

}
