/*
 * Builds and fills the rows of a sub-table control. It loads the linked worksheet's template and
 * saved queries, opens a record picker for batch-adding rows, turns each picked record into a new
 * row, and hands finished rows to the view. getControlSunRowWorksheetDetailIntoSelect must run
 * before addSunRowBySelectParentRow, because it stores relationSourceDetail, mBatchControls and
 * sunRowQueries on the sub-table control, and addSunRowBySelectParentRow reads them. Default
 * values are derived in getFormaluteCurrentControlValue from each control's defSource list.
 * formaluteControlValueWhenEdited pushes a changed value into every control whose defSource names
 * it, recursing until no dependant is left. All row state lives on the WorksheetTemplateControl
 * objects passed in; the presenter itself holds only the view-data source.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowBatchHandleData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetSunRowFullPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetSunRowFullView;
import com.lorbedor.presentation.util.other.NumberToCN;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class WorkSheetSunRowFullPresenter<T extends IWorkSheetSunRowFullView> extends BasePresenter<T> implements IWorkSheetSunRowFullPresenter {
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000 = 86,400,000. A difference between two
     * timestamps is divided by this and truncated toward zero. A gap of 259,200,000 ms gives 3
     * days, and any gap under 86,400,000 ms gives 0.
     */
    public static final int DAY = 24 * 60 * 60 * 1000;

    /**
     * Source of worksheet details and saved queries, and of the record-to-list conversion used by
     * addRecord and addQuerySunRows; every network load in this presenter goes through it.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetSunRowFullPresenter(WorksheetViewData mWorkSheetViewData) {
        this.mWorkSheetViewData = mWorkSheetViewData;
    }

    /**
     * Loads the detail of the worksheet the sub-table control points at, using mDataSource within
     * appId. When it arrives, the view renders a blank new-row form and decides whether rows may
     * be added, with -1 and null passed as row index and row data. onCompleted and onError are
     * empty, so a failed load makes no view call at all.
     */
    @Override
    public void getSunRelevanceControlCanAdd(WorksheetTemplateControl worksheetTemplateControl) {

        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, true, worksheetTemplateControl.appId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {

                        mView.renderNewAddDetail(workSheetDetail);
                        mView.allowAddSunRelevance(worksheetTemplateControl, workSheetDetail, -1, null);
                    }
                });
    }


    /**
     * Expands one saved record into list entries through generatedEntity, with the unnamed-title
     * string as the fallback title. Every produced entry is stamped with updateSunRowCtrlIds
     * before the list goes to renderAddSuccess, with the row index and control id passed through
     * unchanged.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity histroy, int mSunRowInListIndex, String cControlID, String updateSunRowCtrlIds) {

        ArrayList<WorksheetRecordListEntity> list = new ArrayList();
        mWorkSheetViewData.generatedEntity(list, histroy, 1, getString(R.string.unnamed), true);

        for (WorksheetRecordListEntity entity : list) {
            entity.updateSunRowCtrlIds = updateSunRowCtrlIds;
        }

        mView.renderAddSuccess(list, histroy, mSunRowInListIndex, cControlID);
    }

    /**
     * Prepares batch-adding rows by picking records. It fetches the linked worksheet detail
     * (zipped with its saved queries on first use) and adds a synthetic relevance control pointing
     * back at the current worksheet. It then finds the batch control named first in batchcids,
     * computes defaults, stores data in WeakDataHolder and starts the picker activity. It sets
     * relationSourceDetail, sunRowQueries and mBatchControls on worksheetTemplateControl, and
     * addSunRowBySelectParentRow reads them later.
     */
    @Override
    public void getControlSunRowWorksheetDetailIntoSelect(WorksheetTemplateControl worksheetTemplateControl) {
        //获取子表控件指定工作表的详情。里面包含模板，筛选条件
        Observable<WorkSheetDetail> mObservableDetail = mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetTemplateControl.mDataSource, true, worksheetTemplateControl.appId, true, LanguageUtil.getLocalWebLang(), mView.context());
        Observable<WorkSheetDetail> observableDetail = mObservableDetail;
        // Queries are fetched only while sunRowQueries is null, and the zip stores them on the
        // control. A second call for the same control therefore skips this request and runs on the
        // detail alone. zipWith emits only once both requests have produced a value.
        if (worksheetTemplateControl.sunRowQueries == null) {
            Observable<ArrayList<WorkSheetQuery>> observableQuery = mWorkSheetViewData.getQueryByWorkSheetId(worksheetTemplateControl.mDataSource, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.6.0"));
            observableDetail = observableQuery.zipWith(mObservableDetail, new Func2<ArrayList<WorkSheetQuery>, WorkSheetDetail, WorkSheetDetail>() {
                @Override
                public WorkSheetDetail call(ArrayList<WorkSheetQuery> querys, WorkSheetDetail workSheetDetail) {

                    workSheetDetail.queries = querys;
                    worksheetTemplateControl.sunRowQueries = querys;
                    return workSheetDetail;
                }
            });
        }
        observableDetail.flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetSunRowBatchHandleData>>() {
            @Override
            public Observable<WorkSheetSunRowBatchHandleData> call(WorkSheetDetail workSheetDetail) {

                worksheetTemplateControl.relationSourceDetail = workSheetDetail;

                Gson gson = new Gson();
                // batchcids is a JSON array of control ids, and only its first id names the batch
                // control. An empty array or unparsable text throws inside the chain; the error
                // reaches the empty onError and nothing further happens.
                List<String> controlIds = gson.fromJson(worksheetTemplateControl.mWorkSheetRowAdvanceSetting.batchcids, new TypeToken<List<String>>() {
                }.getType());
                String batchid = controlIds.get(0);

                if (workSheetDetail.template == null || workSheetDetail.template.mControls == null) {
                    return null;
                }

                // Synthetic relevance control of type 29. Its id and data source are both the
                // current worksheet id, its source control is the sub-table control, and
                // relationControls is a copy of the view's current control list. Later lookups by
                // that id in the template therefore reach the controls of the form being edited.
                WorksheetTemplateControl sunRelevanceControl = new WorksheetTemplateControl();
                sunRelevanceControl.mType = 29;
                sunRelevanceControl.mControlId = mView.getWorkSheetId();
                sunRelevanceControl.mDataSource = mView.getWorkSheetId();
                sunRelevanceControl.mSourceContrilId = worksheetTemplateControl.mControlId;
                sunRelevanceControl.relationControls = (ArrayList<WorksheetTemplateControl>) mView.getControls().clone();

                // Any control that equals this one is removed first, as judged by equals, so
                // repeated calls do not stack duplicates in the cached template. The new control
                // is then appended at the end. Exceptions here are only logged, and the chain
                // still emits.
                try {
                    if (workSheetDetail.template.mControls.contains(sunRelevanceControl)) {
                        workSheetDetail.template.mControls.remove(sunRelevanceControl);
                    }
                    workSheetDetail.template.mControls.add(sunRelevanceControl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Carries the batch control id together with the modified detail to the
                // main-thread subscriber below.
                return Observable.just(new WorkSheetSunRowBatchHandleData(batchid,workSheetDetail));
            }
        }).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetSunRowBatchHandleData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetSunRowBatchHandleData workSheetSunRowBatchHandleData) {
                        // The batch control is looked up in the detail's template by the id taken
                        // from batchcids. If it is absent, the method stops here: mBatchControls
                        // stays as it was and no picker opens.
                        WorksheetTemplateControl batchControl = WorkSheetControlUtils.getControlById(workSheetSunRowBatchHandleData.mWorkSheetDetail.template.mControls,workSheetSunRowBatchHandleData.batchId);
                        if(batchControl!=null){
                            worksheetTemplateControl.mBatchControls = new ArrayList<>();
                            worksheetTemplateControl.mBatchControls.add(batchControl);

                        }else{
                            return;
                        }
                        // 获取父表的控件，然后去给子表赋值。公式里面赋值.赋值的控件是子表赋值的规则类型的控件，对应的值是父表关联字段对应的控件值。
                        try {
                            // Copies values from the current parent row into the sub-table
                            // template's controls for this sub-table control id, then has the view
                            // compute every control's default. Failures in these steps are only
                            // logged, and the picker still opens afterwards.
                            WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(workSheetSunRowBatchHandleData.mWorkSheetDetail.template, mView.getWorkSheetId(), mView.getRowDetailDataDymanic(), worksheetTemplateControl.mControlId, true);
                            handleCreateDefaultValue(workSheetSunRowBatchHandleData.mWorkSheetDetail.template.mControls,false);
                            RowDetailData rowDetailData = new RowDetailData();
                            ArrayList<WorksheetTemplateControl> originalControls = workSheetSunRowBatchHandleData.mWorkSheetDetail.template.mControls;
                            try {
                                //标题取第一个标题属性的控件
                                String titleName = "";
                                // The row title comes from the first control whose mAttribute is
                                // 1. It is formatted from a clone of that control; if no such
                                // control exists, the title stays an empty string.
                                if (originalControls != null && originalControls.size() > 0) {
                                    for (WorksheetTemplateControl control : originalControls) {
                                        if (control.mAttribute == 1) {
                                            titleName = WorkSheetControlUtils.formatControlTitleValue(control.clone(), mView.context());
                                            break;
                                        }
                                    }
                                }
                                rowDetailData.titleName = titleName;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // receiveControls gets a copy of the list; ArrayList.clone copies the
                            // list but not the controls. The view then appends its system fields
                            // to the row data before the data is stored.
                            if (originalControls != null) {
                                rowDetailData.receiveControls = (ArrayList<WorksheetTemplateControl>) originalControls.clone();
                                mView.addRowDetailSystemFileds(rowDetailData); //增加系统字段
                            }

                            // The row data reaches the picker screen through WeakDataHolder under
                            // a fixed key instead of through the intent.
                            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY", rowDetailData);//这种方式来进行传递参数
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The batch control is stored under "control" followed by its id, and any
                        // earlier selected-row JSON is reset to an empty string before the picker
                        // opens.
                        WeakDataHolder.getInstance().saveData("control" + batchControl.mControlId, batchControl);
                        WeakDataHolder.getInstance().saveData("SelectedRowJson", "");

                        ArrayList<String> restControlIds = null;
                        // Uniqueness applies when the batch control is unique itself, or when the
                        // sub-table lists its id among its unique control ids. In that case, the
                        // ids of records already linked through this control in mSunRows are
                        // collected, and a null result becomes an empty list. restControlIds stays
                        // null when uniqueness does not apply.
                        if (batchControl.isUnique || (worksheetTemplateControl != null && worksheetTemplateControl.getSunRowUniqueControlIds() != null && worksheetTemplateControl.getSunRowUniqueControlIds().contains(batchControl.mControlId))) {


                            //唯一子表，去查询已经添加的值
                            restControlIds = WorkSheetControlUtils.getRelevancedRowIds(new WorkSheetControlUtils.RowDetailsProvider<SunRowData>() {
                                @Override
                                public List<SunRowData> getRowDetails() {
                                    return worksheetTemplateControl.mSunRows;
                                }
                            }, batchControl.mControlId);

                            if (restControlIds == null) {
                                restControlIds = new ArrayList<>();
                            }
                        }

                        // Opens the record picker on the batch control's data source, view and
                        // app, tagged with this presenter class and the sub-table's worksheet id.
                        // The already-linked ids from above are handed over through
                        // mSunRowUniqueRelevancedIds.
                        Bundler.selectRelevanceRowActivity(batchControl.mDataSource, null, false, batchControl.sourceEntityName, batchControl.mControlId, WorkSheetRecordDetailFragmentPresenter.class, null, worksheetTemplateControl.mDataSource, batchControl.mSourceContrilId, null, batchControl.viewId, null, batchControl.appId, null)
                                .mSunRowUniqueRelevancedIds(restControlIds)
                                .start((mView.context()));
                    }
                });
    }

    /**
     * Has the view compute each control's default against the whole list, in list order. The try
     * surrounds the loop, so one failing control stops the remaining controls from being computed.
     */
    private void handleCreateDefaultValue(ArrayList<WorksheetTemplateControl> ctrs, boolean needToFilterEmpty) {
        try {
            if (ctrs != null) {
                for (WorksheetTemplateControl control : ctrs) {
                    mView.formaluteCurrentControlValue(control, ctrs, true, needToFilterEmpty);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills a sub-table control whose value comes from a field of a linked parent record. json is
     * that record's data, and the field is read under ctrl.mSourceContrilId. Summary controls
     * (type 37) are recomputed from controlRelation instead.
     */
    private void handleRlevanceFiledValue(JsonObject json, WorksheetTemplateControl ctrl, WorksheetTemplateControl controlRelation) {

        Gson gson = new Gson();
        if (ctrl.mType == 37) {
            WorkSheetControlUtils.formulateSummary(ctrl, controlRelation);
        } else {
            //因为可以多选关联，所以返回的数据是一个数组
            try {
                // ctrl.value is parsed as a JSON string list only to get a list to prepend into. A
                // null or unparsable value yields an empty list, and afterwards only element 0,
                // the freshly inserted field value, is used.
                ArrayList<String> items = null;
                try {
                    items = gson.fromJson(ctrl.value, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (items == null) {
                    items = new ArrayList<>();
                }

                //获取的是子表源值关联字段的值对应的字段，放在顶层
                if (json.has(ctrl.mSourceContrilId)) {
                    String value = WorkSheetControlUtils.getJsonString(ctrl.mSourceContrilId, json);
                    items.add(0, value);
                } else {
                    items.add(0, "");
                }
                String value;
                try {

                    // An empty JSON array "[]" is stored as an empty string. Any other text,
                    // including an empty field, is stored as it is.
                    ctrl.value = !TextUtils.equals("[]", items.get(0)) ? items.get(0) : "";

                    value = ctrl.value;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // If the field value is a JSON list of linked records, the control shows the first
                // record's name; an empty first name keeps the raw text. If the text is not such a
                // list, the parse fails and the raw text is written back.
                try {
                    ArrayList<RelevanceControl> controlList = new Gson().fromJson(value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    if (controlList != null && controlList.size() > 0) {
                        if (!TextUtils.isEmpty(controlList.get(0).name)) {
                            ctrl.value = controlList.get(0).name;
                        }
                    }
                } catch (Exception e) {
                    try {
                        L.e(e);
                        ctrl.value = value;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

            } catch (Exception e) {
                L.d(e.getMessage());
            }
        }
    }

    /**
     * Writes values from one picked parent record into every control of ctrs whose mDataSource
     * mentions the given relevance control's id; sourceValue is that record as a JSON object.
     * Controls with a source field are filled through handleRlevanceFiledValue and summaries (type
     * 37) are recomputed. Controls without a source field are cleared only when sourceValue is
     * empty.
     */
    public void handleAddRelevanceRowFiledAndSummry(String sourceValue, WorksheetTemplateControl sunRowParentControl, ArrayList<WorksheetTemplateControl> ctrs) {
        try {
            JsonObject json = new JsonParser().parse(sourceValue).getAsJsonObject();
            // 对子表源进行赋值
            if (ctrs != null && ctrs.size() > 0) {
                for (WorksheetTemplateControl control : ctrs) {
                    //在所有的子表控件里面，只取数据来源为父表关联控件的数据
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(sunRowParentControl.mControlId)) {
                        //汇总字段特殊赋值。
                        if (control.mType == 37) {
                            WorkSheetControlUtils.formulateSummary(control, sunRowParentControl);
                        }
                        //只取数据来源也是当前父表关联字段的值

                        if (!TextUtils.isEmpty(control.mSourceContrilId)) {

                            handleRlevanceFiledValue(json, control, sunRowParentControl);
                        } else {

                            if (TextUtils.isEmpty(sourceValue)) {
                                //会存在，父表控件的值不改变的情况，数据来源是父表当前修改的关联字段
                                control.value = "";
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // When sourceValue is not a JSON object, or any step throws, every matching control is
            // reset instead. Summaries are recomputed from the relevance control and all other
            // matching controls are emptied.
            e.printStackTrace();
            if (ctrs != null && ctrs.size() > 0) {

                for (WorksheetTemplateControl control : ctrs) {

                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.contains(sunRowParentControl.mControlId)) {
                        //汇总字段特殊赋值。
                        if (control.mType == 37) {
                            WorkSheetControlUtils.formulateSummary(control, sunRowParentControl);
                        } else {
                            control.value = "";
                        }

                    }
                }
            }
        }
    }


    /**
     * Turns the records chosen in the picker into new sub-table rows. The template saved in
     * relationSourceDetail is copied once and filled from every picked record and from computed
     * defaults. For each picked record, a further copy gets its batch control linked to that
     * record alone and its dependants recomputed. The result becomes upload beans and a history
     * entity. This needs mBatchControls to hold at least one control, which
     * getControlSunRowWorksheetDetailIntoSelect sets.
     */
    @Override
    public void addSunRowBySelectParentRow(WorksheetTemplateControl mSunRowParentControl, EventSelectRelevanceRow event) {
        ArrayList<WorkSheetRecordHistoryEntity> list = new ArrayList<>();

        Gson gson = new Gson();
        JsonParser jsonParser = new JsonParser();

        // controlBeans holds one upload-bean list per new row. It is created when missing and only
        // appended to here, so rows accumulate across calls.
        if (mSunRowParentControl.controlBeans == null) {
            mSunRowParentControl.controlBeans = new ArrayList<>();
        }

        //穿透之前父表赋值后的控件数据
        ArrayList<WorksheetTemplateControl> controlRelationTransparents = null;
        // The shared starting controls are built only when a template was loaded; otherwise each
        // row starts from the control's relationControls.
        if (mSunRowParentControl.relationSourceDetail != null && mSunRowParentControl.relationSourceDetail.template != null && mSunRowParentControl.relationSourceDetail.template.mControls != null) {
            controlRelationTransparents = (ArrayList<WorksheetTemplateControl>) mSunRowParentControl.relationSourceDetail.template.mControls.clone();
            WorksheetTemplateControl batchControl = WorkSheetControlUtils.getControlById(controlRelationTransparents, mSunRowParentControl.mBatchControls.get(0).mControlId);
            if (batchControl != null) {
                // Every picked record's source value is applied in turn to the same copy. For
                // fields filled from the batch control, later records overwrite earlier ones, so
                // the last record's values remain.
                for (String source : event.mSourceValue) {
                    handleAddRelevanceRowFiledAndSummry(source, batchControl, controlRelationTransparents);
                }
            }

            // Each control's default is computed, and then each control is treated as edited,
            // which pushes its value into controls whose defSource names it. This happens before
            // the per-record loop, so every row starts from the same derived values.
            for (WorksheetTemplateControl worksheetControl : controlRelationTransparents) {
                getFormaluteCurrentControlValue(worksheetControl, controlRelationTransparents, true);
                formaluteControlValueWhenEdited(worksheetControl, null, null, null, controlRelationTransparents, true);
            }
        }


        if (event.selectedList != null && event.selectedList.size() > 0) {
            for (WorksheetRecordListEntity worksheetRecordListEntity : event.selectedList) {
                ArrayList<String> selectedRowJsons = new ArrayList<>();

                //要是存在已经赋值后的控件值，那么就拿那个值。要不就拿穿透传过来的值
                ArrayList<WorksheetTemplateControl> cloneControls = (ArrayList<WorksheetTemplateControl>) (controlRelationTransparents != null ? controlRelationTransparents.clone() : mSunRowParentControl.relationControls.clone());

                // cloneControls copies only the list, so selectedCtrl and the other controls are
                // the same objects as in the shared list or relationControls. Values written for
                // one row are still on them when the next row is built, and each row rewrites them
                // before its beans are created.
                WorksheetTemplateControl selectedCtrl = WorkSheetControlUtils.getControlById(cloneControls, mSunRowParentControl.mBatchControls.get(0).mControlId);

                if (selectedCtrl != null) {

                    // In this row the batch control links exactly one record, the picked one, and
                    // its relationControls come from the event.
                    selectedCtrl.relationControls = (ArrayList<WorksheetTemplateControl>) event.mRelationControls.clone();

                    ArrayList<WorkSheetRelevanceRowData> relevances = new ArrayList<WorkSheetRelevanceRowData>();

                    // The title is formatted from the record's title control; if that fails, the
                    // previous mTitle is kept.
                    try {
                        worksheetRecordListEntity.mTitle = WorkSheetControlUtils.formatControlTitleValue(worksheetRecordListEntity.getTitleControl(), mView.context());
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.name = worksheetRecordListEntity.mTitle;
                    rowData.sid = worksheetRecordListEntity.getRowId();
                    // indexOf finds the record's position in selectedList, and the same position
                    // in event.mSourceValue holds that record's source JSON, so the two event
                    // lists are read as parallel. When entries are equal, the first position is
                    // used.
                    int index = event.selectedList.indexOf(worksheetRecordListEntity);
                    rowData.sourcevalue = event.mSourceValue.get(index);
                    relevances.add(rowData);

                    selectedCtrl.relevanceList = relevances;

                    // The batch control's value becomes a one-element JSON array of {name, sid,
                    // sourcevalue}. This is the same shape getFormaluteCurrentControlValue reads
                    // back as WorkSheetRelevanceRowData.
                    selectedCtrl.value = gson.toJson(relevances);

                    // Propagates the new link to every control in this row whose defSource names
                    // the batch control.
                    formaluteControlValueWhenEdited(selectedCtrl, null, null, null, cloneControls, true);
                }

                // The row's controls become upload beans, wrapped in a history entity whose
                // template is a fresh copy of relationControls. The same bean list is kept in
                // controlBeans, so entities and bean lists follow the order of selectedList.
                ArrayList<WorkSheetControlUploadBean> sunRowBeans = WorkSheetControlUtils.handleCreateJsons(cloneControls, true, false, false);
                WorkSheetRecordHistoryEntity entity1 = WorkSheetControlUtils.convertControlBeansToHistroyEntity(sunRowBeans, cloneControls, true);
                entity1.mTemplates = new WorksheetTemplateEntity();
                entity1.mTemplates.mControls = WorkSheetControlUtils.cloneControlsList(mSunRowParentControl.relationControls);
                list.add(entity1);
                mSunRowParentControl.controlBeans.add(sunRowBeans);
            }
        }

        // All new rows are rendered together. With no picked records, an empty list is passed on
        // and the view still gets the call.
        addQuerySunRows(list, mSunRowParentControl, null);
    }

    /**
     * Expands each history entity into list entries with generatedEntity, using the unnamed-title
     * fallback. All of them go to the view in one call, together with the owning sub-table
     * control. A null list makes no view call.
     */
    @Override
    public void addQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> list, WorksheetTemplateControl worksheetTemplateControl, WorkSheetQuery query) {
        if (list != null) {
            ArrayList<WorksheetRecordListEntity> allSubList = new ArrayList<>();

            for (WorkSheetRecordHistoryEntity entity : list) {
                ArrayList<WorksheetRecordListEntity> drawList = new ArrayList<>();
                mWorkSheetViewData.generatedEntity(drawList, entity, 1, getString(R.string.unnamed), true);
                allSubList.addAll(drawList);
            }
            mView.addQuerySunRowsSuccess(allSubList, null, worksheetTemplateControl);
        }
    }

    /**
     * Fills originControl's default from the control in ctrs whose id is defSource.cid. This is
     * used when no linked record (rcid) is chosen, or when the record control is missing. Nothing
     * happens when that control is absent or empty. Results come back through checkList, contacts
     * and stringBuilder. Reassigning stringBuilder inside only replaces the local reference, so
     * for option targets and type 26 the caller sees the outcome only through checkList and
     * contacts.
     */
    private void handleEmptyRcidValue(WorksheetTemplateControl originControl, DefSource defSource, StringBuilder stringBuilder, ArrayList<Contact> contacts, ArrayList<String> checkList, ArrayList<WorksheetTemplateControl> ctrs) {
        Gson gson = new Gson();
        WorksheetTemplateControl sourceControl = WorkSheetControlUtils.getControlById(ctrs, defSource.cid);
        if (sourceControl != null && !TextUtils.isEmpty(sourceControl.value)) {
            String value = sourceControl.value;
            sourceControl.value = value;
            // An option-type source becomes its numeric score when the target is not an option
            // control. A picked option scored 3 feeds "3.0", because String.valueOf of a double
            // always carries a decimal part.
            if (sourceControl.isOptionControl()) {
                double finalValue = WorkSheetControlUtils.getScoreByControl(sourceControl);
                boolean isNumberOrOptionControl = originControl.isOptionControl();
                if (!isNumberOrOptionControl) { //如果子表的控件不是选项或者分值控件
                    value = String.valueOf(finalValue);
                }
            }

            if (originControl.isOptionControl()) {
                ArrayList<String> temp = new ArrayList<>();
                if (!TextUtils.isEmpty(value)) {
                    ArrayList<String> selectedDatas = new ArrayList<>();
                    try {
                        selectedDatas = gson.fromJson(value, new TypeToken<List<String>>() {
                        }.getType());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (selectedDatas != null) {
                        temp.addAll(selectedDatas);
                    }
                }
                checkList.addAll(temp);
                stringBuilder = new StringBuilder(gson.toJson(temp));
            } else if (originControl.mType == 26) {
                // A type 26 target holds a JSON list of Contact. The builder's current text is
                // parsed as the starting list. The source then adds one contact if it is a system
                // field, or a whole list otherwise, and contacts is replaced with the combined
                // list.
                ArrayList<Contact> datas = new ArrayList<>();
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    datas = gson.fromJson(stringBuilder.toString(), new TypeToken<List<Contact>>() {
                    }.getType());
                }
                if (!TextUtils.isEmpty(value)) {

                    if (WorkSheetControlUtils.checkIsSystemFiled(sourceControl.mControlId)) {
                        datas.add(gson.fromJson(sourceControl.value, Contact.class));

                    } else {
                        ArrayList<Contact> contact1s = gson.fromJson(value, new TypeToken<List<Contact>>() {
                        }.getType());
                        if (contact1s != null) {
                            datas.addAll(contact1s);
                        }
                    }
                }
                contacts.clear();
                contacts.addAll(datas);
                stringBuilder = new StringBuilder(gson.toJson(datas));
            } else if (originControl.mType == 27) {
                // A type 27 target appends the raw value. When the source is a type 26 control,
                // the first contact's id goes to getCurrentUserDepartment together with the
                // project id.
                stringBuilder.append(value);
                if (sourceControl.mType == 26 && !TextUtils.isEmpty(value)) {
                    ArrayList<Contact> contacts1 = new ArrayList<>();
                    contacts1 = gson.fromJson(value, new TypeToken<List<Contact>>() {
                    }.getType());
                    if (contacts1 != null && contacts1.size() > 0) {
                        Contact temp = contacts1.get(0);
                        getCurrentUserDepartment(mView.getProjectId(), originControl, temp.contactId);
                    }
                }
            } else {
                // Other targets append the value. It is formatted through formateNormControlValue
                // when mType or mOrginType is 1 or 2, and appended raw otherwise.
                if (originControl.mType == 1 || originControl.mType == 2
                        || originControl.mOrginType == 1 || originControl.mOrginType == 2) {
                    value = WorkSheetControlUtils.formateNormControlValue(sourceControl, mView.context(), false);
                }
                stringBuilder.append(value);
            }
        }
    }

    /**
     * Computes a day count between a source date and today, stores it in originControl.value and
     * returns it. Today is cut to midnight by formatting and re-parsing it as yyyy-MM-dd. The
     * source date comes from progressBeanValue when mSourceContrilId contains "$", and from
     * mSourceContrilId itself otherwise. If neither gives a date, the current moment is used,
     * which is less than a day after midnight and so counts as 0. Without an advance setting, the
     * value is an empty string.
     */
    public String formulateStaticDateBetweenToday(WorksheetTemplateControl originControl, String progressBeanValue) {
        String value = "";
        if (originControl.mWorkSheetRowAdvanceSetting != null) {
            WorkSheetRowAdvanceSetting workSheetRowAdvanceSetting = originControl.mWorkSheetRowAdvanceSetting;
            Calendar todayCalendar = Calendar.getInstance();
            Date date = DateUtil.getDate(DateUtil.getStr(todayCalendar.getTime(), "yyyy-MM-dd"), "yyyy-MM-dd");
            todayCalendar.setTime(date);
            Calendar dateCalendar = Calendar.getInstance();
            if (!TextUtils.isEmpty(originControl.mSourceContrilId)) {

                if (originControl.mSourceContrilId.contains("$")) { //cid 动态获取值
                    if (!TextUtils.isEmpty(progressBeanValue)) {
                        // Only the first ten characters, the date part, are kept. If they do not
                        // parse with dashes, the yyyy/MM/dd form is tried.
                        if (progressBeanValue.length() > 10) {
                            progressBeanValue = progressBeanValue.substring(0, 10);
                        }
                        try {
                            Date date1 = DateUtil.getDate(progressBeanValue, "yyyy-MM-dd");
                            dateCalendar.setTime(date1);
                        } catch (Exception e) {
                            //解析失败时按 yyyy/MM/dd 格式再解析
                            Date date1 = DateUtil.getDate(progressBeanValue, "yyyy/MM/dd");
                            dateCalendar.setTime(date1);
                            e.printStackTrace();
                        }
                    }
                } else { //cid静态
                    // A static source is parsed only when it is longer than ten characters,
                    // reading its first ten characters as yyyy/MM/dd. Otherwise dateCalendar keeps
                    // the current moment.
                    if (originControl.mSourceContrilId.length() > 10) {
                        String currentDate = originControl.mSourceContrilId.substring(0, 10);
                        Date date1 = DateUtil.getDate(currentDate, "yyyy/MM/dd");
                        dateCalendar.setTime(date1);
                    }
                }

            }

            long startTimeMillis = dateCalendar.getTimeInMillis();
            long endTimeMillis = todayCalendar.getTimeInMillis();
            // A missing formula type is treated as "1" and written back into the setting. Type "1"
            // counts source minus today and type "2" counts today minus source; any other type
            // leaves the result empty.
            if (TextUtils.isEmpty(workSheetRowAdvanceSetting.mDateFormulatype)) {
                workSheetRowAdvanceSetting.mDateFormulatype = "1";
            }
            switch (workSheetRowAdvanceSetting.mDateFormulatype) {
                case "1": //源值到默认值
                    // Integer division truncates toward zero. A source three days ahead gives
                    // 259,200,000 / 86,400,000 = 3 here and -3 under type "2". With mHideNeg set
                    // to "1", negative counts become an empty string, while zero is still shown.
                    int day = (int) ((startTimeMillis - endTimeMillis) / (DAY));
                    if (!TextUtils.isEmpty(workSheetRowAdvanceSetting.mHideNeg) && "1".equals(workSheetRowAdvanceSetting.mHideNeg)) {
                        if (day < 0) {
                            value = "";
                            break;
                        }
                    }
                    value = String.valueOf(formateUnit(day, originControl) );
                    break;
                case "2": //默认值到源值
                    int day2 = (int) ((endTimeMillis - startTimeMillis) / (DAY));
                    if (!TextUtils.isEmpty(workSheetRowAdvanceSetting.mHideNeg) && "1".equals(workSheetRowAdvanceSetting.mHideNeg)) {
                        if (day2 < 0) {
                            value = "";
                            break;
                        }
                    }
                    value = String.valueOf(formateUnit(day2, originControl));
                    break;
            }
        }
        originControl.value = value;
        return value;
    }

    /**
     * Converts a day count by mUnit: "4" divides by 30 and "5" by 365, both truncating, so 75 days
     * with "4" gives 2. Any other unit, or a non-numeric mUnit, returns the days unchanged.
     */
    private int formateUnit(int day, WorksheetTemplateControl originControl) {
        if (!TextUtils.isEmpty(originControl.mUnit)) {
            try {
                int unit = Integer.parseInt(originControl.mUnit);
                switch (unit) {
                    case 4: {
                        day = day / 30;
                    }
                    break;
                    case 5: {
                        day = day / 365;
                    }
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return day;
    }

    /**
     * Computes originControl's default, writes it into originControl.value and returns it. With
     * cid and rcid, an entry reads field cid from the first record linked by control rcid; with
     * cid alone, it reads control cid in ctrs; without cid, it uses staticValue according to
     * mType. Option targets end as the JSON of checkList and type 26 as the JSON of contacts.
     * Other targets get the concatenated text, so sources "a" and "b" give "ab". Controls without
     * defSource keep their value.
     */
    @Override
    public String getFormaluteCurrentControlValue(WorksheetTemplateControl originControl, ArrayList<WorksheetTemplateControl> ctrs, boolean needToFilterEmpty) {

        if (originControl.isFormaluateDataStaticWithToday() ) { //如果是静态日期
            return formulateStaticDateBetweenToday(originControl, "");
        }
        if (originControl.mWorkSheetRowAdvanceSetting != null) {
            WorkSheetRowAdvanceSetting workSheetRowAdvanceSetting = originControl.mWorkSheetRowAdvanceSetting;
            if (!TextUtils.isEmpty(workSheetRowAdvanceSetting.defSource)) {


                // parse() fills defSourceList from the defSource text; an empty list leaves the
                // current value untouched.
                workSheetRowAdvanceSetting.parse();
                StringBuilder stringBuilder = new StringBuilder();
                if (workSheetRowAdvanceSetting.defSourceList != null && workSheetRowAdvanceSetting.defSourceList.size() != 0) {
                    ArrayList<Contact> contacts = new ArrayList<>();
                    ArrayList<String> checkList = new ArrayList<>();
                    ArrayList<SelectDepartment> departments = new ArrayList<>();
                    Gson gson = new Gson();
                    for (DefSource defSource : workSheetRowAdvanceSetting.defSourceList) {
                        if (!TextUtils.isEmpty(defSource.cid)) {

                            if (TextUtils.isEmpty(defSource.rcid)) { //如果子表默认值的数据来源，没有选择父表关联记录
                                handleEmptyRcidValue(originControl, defSource, stringBuilder, contacts, checkList, ctrs);
                                continue;
                            }

                            // The linked-record control is looked up by rcid in the same form. If
                            // it is missing, the value falls back to control cid of the form, as
                            // if no rcid were set.
                            WorksheetTemplateControl formulateRelevanceControl = WorkSheetControlUtils.getControlById(ctrs, defSource.rcid);
                            //获取的是父表源关联字段的值. 第一个
                            if (formulateRelevanceControl != null) { //得到子表的源值
                                // Linked rows come from reverseRelevanceList when it is present,
                                // otherwise from the control's JSON value. Unreadable JSON is
                                // logged and contributes nothing.
                                ArrayList<WorkSheetRelevanceRowData> relevanceValues = new ArrayList<>();
                                if (formulateRelevanceControl.reverseRelevanceList != null) {
                                    relevanceValues = formulateRelevanceControl.reverseRelevanceList;
                                } else {
                                    try {
                                        relevanceValues = new Gson().fromJson(formulateRelevanceControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                        }.getType());
                                    } catch (Exception e) {
                                        L.e(e);
                                    }
                                }

                                if (relevanceValues != null && relevanceValues.size() > 0) {
                                    String value = "";
                                    WorksheetTemplateEntity templates = new WorksheetTemplateEntity();
                                    templates.mControls = formulateRelevanceControl.relationControls;
                                    WorksheetTemplateControl vlaueControl = null;
                                    // Only the first linked record is used. Without a stored
                                    // source JSON, the value comes from the relationControls entry
                                    // with id cid; the loop has no break, so if several entries
                                    // share that id, the last non-empty one wins. With a source
                                    // JSON, the value is the field cid of that JSON object.
                                    if (TextUtils.isEmpty(relevanceValues.get(0).sourcevalue)) {
                                        if (formulateRelevanceControl.relationControls != null && formulateRelevanceControl.relationControls.size() > 0) {
                                            for (WorksheetTemplateControl control : formulateRelevanceControl.relationControls) {
                                                if (control.mControlId.equals(defSource.cid)) {
                                                    if (!TextUtils.isEmpty(control.value)) {
                                                        vlaueControl = control;
                                                        value = control.value;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        JsonObject jsonObject = new JsonParser().parse(relevanceValues.get(0).sourcevalue).getAsJsonObject();
                                        value = WorkSheetControlUtils.getJsonString(defSource.cid, jsonObject);
                                        vlaueControl = null;
                                    }

                                    // The field's definition is looked up in a copy of
                                    // relationControls extended with system controls, so system
                                    // fields of the linked record also resolve. The matching
                                    // definition is cloned and given the found value, and option
                                    // values become a score when the target is not an option
                                    // control. If no definition matches, this entry contributes
                                    // nothing.
                                    WorksheetTemplateControl valueControl = null;
                                    if (formulateRelevanceControl.relationControls != null) {
                                        ArrayList<WorksheetTemplateControl> relations = (ArrayList<WorksheetTemplateControl>) formulateRelevanceControl.relationControls.clone();
                                        WorkSheetControlUtils.addSystemControls(relations);

                                        for (WorksheetTemplateControl control : relations) {
                                            if (control.mControlId.equals(defSource.cid)) {
                                                valueControl = control.clone();
                                                vlaueControl = valueControl.clone();
                                                valueControl.value = value;
                                                if (valueControl.isOptionControl()) {
                                                    double finalValue = WorkSheetControlUtils.getScoreByControl(valueControl);
                                                    if (!originControl.isOptionControl()) { //如果子表的控件不是选项或者分值控件
                                                        value = String.valueOf(finalValue);
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }

                                    if (valueControl != null) {
                                        // Option targets parse the value as a JSON string list and
                                        // add its entries to checkList. At the end, the checkList
                                        // JSON replaces whatever the builder holds.
                                        if (originControl.isOptionControl()) {
                                            ArrayList<String> temp = new ArrayList<>();
                                            if (!TextUtils.isEmpty(value)) {
                                                ArrayList<String> selectedDatas = new ArrayList<>();
                                                try {
                                                    selectedDatas = gson.fromJson(value, new TypeToken<List<String>>() {
                                                    }.getType());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (selectedDatas != null) {
                                                    temp.addAll(selectedDatas);
                                                }
                                            }


                                            checkList.addAll(temp);
                                            stringBuilder = new StringBuilder(gson.toJson(temp));
                                        } else {
                                            // Targets of type 1 or 2, by mType or mOrginType,
                                            // append the value formatted from the cloned
                                            // definition. Type 26 adds the parsed contacts and
                                            // appends the raw text. Type 27 resolves a department
                                            // from the first contact when the definition is type
                                            // 26, and otherwise appends the text. Any other target
                                            // appends the raw value.
                                            if (originControl.mType == 1
                                                    || originControl.mType == 2
                                                    || originControl.mOrginType == 1
                                                    || originControl.mOrginType == 2
                                                    ) {
                                                value = WorkSheetControlUtils.formateNormControlValue(valueControl, mView.context(), false);
                                                stringBuilder.append(value);
                                            } else if (originControl.mType == 26) {
                                                ArrayList<Contact> contacts1 = new ArrayList<>();
                                                if (!TextUtils.isEmpty(value)) {
                                                    contacts1 = gson.fromJson(value, new TypeToken<List<Contact>>() {
                                                    }.getType());
                                                    contacts.addAll(contacts1);
                                                }
                                                stringBuilder.append(value);
                                            } else if (originControl.mType == 27) {
                                                if (vlaueControl != null && vlaueControl.mType == 26) {
                                                    ArrayList<Contact> tempUsers = new ArrayList<>();
                                                    tempUsers = gson.fromJson(value, new TypeToken<List<Contact>>() {
                                                    }.getType());
                                                    if (tempUsers != null && tempUsers.size() > 0) {
                                                        Contact user = tempUsers.get(0);
                                                        getCurrentUserDepartment(mView.getProjectId(), originControl, user.contactId);
                                                    }

                                                } else {
                                                    stringBuilder.append(value);
                                                }
                                            } else {
                                                stringBuilder.append(value);
                                            }
                                        }

                                    }
                                }
                            } else {
                                handleEmptyRcidValue(originControl, defSource, stringBuilder, contacts, checkList, ctrs);
                            }
                        } else { //cid 为空的情况，需要静态或者动态日期的判断赋值
                            // A static entry first copies staticValue into mDefault. Each case
                            // below derives value from it, and the result is appended to the
                            // builder after the switch.
                            originControl.mDefault = defSource.staticValue;
                            switch (originControl.mType) {
                                case 26:
                                    try {
                                        ArrayList<Contact> temp = new ArrayList<>();
                                        if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                            temp = gson.fromJson(stringBuilder.toString(), new TypeToken<List<Contact>>() {
                                            }.getType());
                                        }
                                        // The static contact is added to the contacts parsed from
                                        // the builder text, then value and contacts are set and
                                        // the builder is cleared. The final step replaces value
                                        // with the contacts JSON.
                                        Contact contact = gson.fromJson(defSource.staticValue, Contact.class);
                                        temp.add(contact);
                                        stringBuilder = new StringBuilder(gson.toJson(temp));
                                        originControl.value = stringBuilder.toString();
                                        stringBuilder = new StringBuilder();
                                        contacts = temp;

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                case 27:
                                    SelectDepartment tempSelectDepartment = gson.fromJson(defSource.staticValue, SelectDepartment.class);
                                    // When staticValue names CURRENT_DEPARTMENT_ID, value is
                                    // emptied and getCurrentUserDepartment receives the current
                                    // user's contact id.
                                    if (WorkSheetControlUtils.CURRENT_DEPARTMENT_ID.equals(tempSelectDepartment.departmentId)) {
                                        originControl.value = "";
                                        getCurrentUserDepartment(mView.getProjectId(), originControl, getCurUser().contactId);
                                    } else {

                                        ArrayList<SelectDepartment> temp = new ArrayList<>();
                                        if (!TextUtils.isEmpty(stringBuilder.toString())) {
                                            temp = gson.fromJson(stringBuilder.toString(), new TypeToken<List<SelectDepartment>>() {
                                            }.getType());
                                        }
                                        // Departments accumulate across entries through the
                                        // builder text. The exception is mEnumDefault 0: a list
                                        // that already holds one department gets no second one.
                                        if (originControl.mEnumDefault == 0 && temp != null && temp.size() == 1) { //如果是单选，则不用叠加
                                        } else {
                                            SelectDepartment department = gson.fromJson(defSource.staticValue, SelectDepartment.class);
                                            temp.add(department);
                                        }
                                        stringBuilder = new StringBuilder(gson.toJson(temp));
                                        originControl.value = stringBuilder.toString();
                                        stringBuilder = new StringBuilder();
                                    }
                                    break;
                                case 9:
                                case 10:
                                case 11:
                                    // value takes mDefault, which is the static value, unless it
                                    // is empty or "0". The static value is added to checkList in
                                    // every case, so an option target ends as the JSON of all
                                    // collected static values.
                                    if (!TextUtils.isEmpty(defSource.staticValue) && !defSource.staticValue.equals("0")) {

                                        originControl.value = originControl.mDefault;
                                    }
                                    checkList.add(defSource.staticValue);
                                    break;
                                case 15:
                                case 16:
                                    Calendar calendar = Calendar.getInstance();
                                    try {
                                        if (!TextUtils.isEmpty(defSource.staticValue)) {
                                            // A static value containing a dash selects mode 4;
                                            // otherwise the value is the mode number itself, and a
                                            // non-numeric value keeps the previous mEnumDefault.
                                            // Mode 2 is now and mode 3 is the same time tomorrow.
                                            // Mode 4 uses mDefault: raw for type 15, reformatted
                                            // to yyyy-MM-dd HH:mm otherwise. Any other mode gives
                                            // an empty value.
                                            if (defSource.staticValue.contains("-")) { //含有日期则为指定日期
                                                originControl.mEnumDefault = 4;
                                            } else {
                                                originControl.mEnumDefault = Integer.parseInt(defSource.staticValue);
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String time = "";
                                    if (originControl.mEnumDefault == 2) { //当前时间
                                        time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
                                    } else if (originControl.mEnumDefault == 3) { //第二天此时
                                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                                        time = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
                                    } else if (originControl.mEnumDefault == 4) { //指定日期
                                        if (originControl.mType == 15) {//日期类型
                                            time = originControl.mDefault;
                                        } else { //日期时间类型
                                            if (!TextUtils.isEmpty(originControl.mDefault)) {
                                                time = DateUtil.getDateStrFromAPI(originControl.mDefault, "yyyy-MM-dd HH:mm");
                                            }
                                        }
                                    }
                                    originControl.value = time;
                                    break;
                                case 17:
                                case 18:
                                    try {
                                        if (!TextUtils.isEmpty(defSource.staticValue)) {
                                            if (defSource.staticValue.contains("-")) { //含有日期则为指定日期
                                                originControl.mEnumDefault = 5;
                                            } else {
                                                originControl.mEnumDefault = Integer.parseInt(defSource.staticValue);
                                            }
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Ranges are stored as a JSON array [from, to] in yyyy-MM-dd
                                    // HH:mm:ss. They start as today 00:00:00 to today 23:59:00,
                                    // and each mode shifts them from there. Mode 5 uses mDefault
                                    // as it is, and other modes leave the value empty.
                                    String defaultTimeValue = "";
                                    Calendar start = Calendar.getInstance();
                                    Calendar end = Calendar.getInstance();
                                    ArrayList<String> times = new ArrayList<>();

                                    start.set(Calendar.HOUR_OF_DAY, 0);//时
                                    start.set(Calendar.MINUTE, 0);//分
                                    start.set(Calendar.SECOND, 0);//秒
                                    start.set(Calendar.MILLISECOND, 0);   //毫秒

                                    end.set(Calendar.HOUR_OF_DAY, 23);//时
                                    end.set(Calendar.MINUTE, 59);//分
                                    end.set(Calendar.SECOND, 0);//秒
                                    end.set(Calendar.MILLISECOND, 0);   //毫秒

                                    // Mode 6 narrows today to 09:00:00 through 18:00:00.
                                    if (originControl.mEnumDefault == 6) { //上班时间
                                        start.set(Calendar.HOUR_OF_DAY, 9);//时
                                        start.set(Calendar.MINUTE, 0);//分

                                        end.set(Calendar.HOUR_OF_DAY, 18);//时
                                        end.set(Calendar.MINUTE, 0);//分
                                        String from = DateUtil.getStr(start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        String to = DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        times.add(from);
                                        times.add(to);
                                        defaultTimeValue = gson.toJson(times);
                                    } else if (originControl.mEnumDefault == 2) { //本周时间

                                        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7;
                                        // subtracting one and mapping 0 to 7 gives Monday = 1 to
                                        // Sunday = 7. On a Wednesday (4 → 3), start moves back 2
                                        // days to Monday and end moves forward 4 days to Sunday.
                                        // The range is Monday 00:00:00 to Sunday 23:59:00 of the
                                        // current week.
                                        int day = start.get(Calendar.DAY_OF_WEEK);
                                        day -= 1; //老外的一周是从周日开始的，所以现在减去一天把起始日期置为周一
                                        if (day == 0) {//周日
                                            day = 7;
                                        }
                                        start.add(Calendar.DAY_OF_MONTH, -day + 1);
                                        int dayEnd = end.get(Calendar.DAY_OF_WEEK);
                                        dayEnd -= 1;
                                        if (dayEnd == 0) { //周日
                                            dayEnd = 7;
                                        }
                                        end.add(Calendar.DAY_OF_MONTH, -dayEnd + 7);

                                        String from = DateUtil.getStr(start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        String to = DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        times.add(from);
                                        times.add(to);
                                        defaultTimeValue = gson.toJson(times);
                                    } else if (originControl.mEnumDefault == 3) { //上周时间
                                        // Mode 3 runs from seven days before today at 00:00:00 to
                                        // yesterday at 23:59:00, counted back from today rather
                                        // than from a week boundary.
                                        start.add(Calendar.DAY_OF_MONTH, -7);
                                        end.add(Calendar.DAY_OF_MONTH, -1);

                                        String from = DateUtil.getStr(start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        String to = DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        times.add(from);
                                        times.add(to);
                                        defaultTimeValue = gson.toJson(times);
                                    } else if (originControl.mEnumDefault == 4) {  //本月
                                        // Mode 4 runs from the 1st of the month to its last day as
                                        // given by getActualMaximum, for example the 30th in a
                                        // 30-day month.
                                        start.set(Calendar.DAY_OF_MONTH, 1);
                                        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));

                                        String from = DateUtil.getStr(start.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        String to = DateUtil.getStr(end.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        times.add(from);
                                        times.add(to);
                                        defaultTimeValue = gson.toJson(times);
                                    } else if (originControl.mEnumDefault == 5) {  //指定时间段
                                        defaultTimeValue = originControl.mDefault;
                                    }

                                    originControl.value = defaultTimeValue;
                                    break;
                                // The static value is a JSON array of row objects keyed by control
                                // id. Each object fills a copy of relationControls, becomes one
                                // upload-bean list appended to controlBeans, and has its JSON text
                                // stored in mDatas. All rows are then rendered at once through
                                // addQuerySunRows. An entry that is not an object throws and is
                                // only logged, leaving earlier bean lists in controlBeans and
                                // rendering nothing.
                                case 34:
                                    if (!TextUtils.isEmpty(defSource.staticValue)) {
                                        WorkSheetRecordHistoryEntity tempEntity = new WorkSheetRecordHistoryEntity();//记录
                                        tempEntity.mTemplates = new WorksheetTemplateEntity();
                                        tempEntity.mTemplates.mControls = (ArrayList<WorksheetTemplateControl>) originControl.relationControls.clone();
                                        JsonParser jsonParser = new JsonParser();
                                        try {
                                            JsonArray jsonArray = jsonParser.parse(defSource.staticValue).getAsJsonArray();
                                            if (!jsonArray.isJsonNull() && jsonArray != null && jsonArray.size() > 0) {
                                                if (jsonArray != null && jsonArray.size() > 0) {
                                                    String datas[] = new String[jsonArray.size()];
                                                    if (originControl.controlBeans == null) {
                                                        originControl.controlBeans = new ArrayList<>();
                                                    }
                                                    for (int k = 0; k < jsonArray.size(); k++) {
                                                        JsonElement jsonElement = jsonArray.get(k);
                                                        JsonObject temp = jsonElement.getAsJsonObject();

                                                        datas[k] = temp.toString();

                                                        // The list copy shares its control objects with
                                                        // relationControls. A key missing from a row object
                                                        // therefore leaves that control with the value set
                                                        // for the previous row.
                                                        ArrayList<WorksheetTemplateControl> cloneControls = (ArrayList<WorksheetTemplateControl>) originControl.relationControls.clone();

                                                        for (WorksheetTemplateControl sunCtr : cloneControls) {
                                                            if (temp.has(sunCtr.mControlId)) {
                                                                sunCtr.value = temp.get(sunCtr.mControlId).getAsString();
                                                            }
                                                        }
                                                        ArrayList<WorkSheetControlUploadBean> sunRowBeans = WorkSheetControlUtils.handleCreateJsons(cloneControls, true, false, false);

                                                        originControl.controlBeans.add(sunRowBeans);

                                                    }

                                                    tempEntity.mDatas = datas;
                                                    ArrayList<WorkSheetRecordHistoryEntity> tempList = new ArrayList<>();
                                                    tempList.add(tempEntity);
                                                    addQuerySunRows(tempList, originControl, null);
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                // Type 29 reads mDefault, just set from staticValue, as a JSON
                                // list of record JSON strings and links only the first record. The
                                // link holds the record's row id, its source JSON, and a name from
                                // relateControl when present, else its title. An empty first entry
                                // leaves value unchanged.
                                case 29:

                                    try {
                                        ArrayList<WorkSheetRelevanceRowData> relevances = new ArrayList<>();
                                        WorkSheetRelevanceRowData relevance = new WorkSheetRelevanceRowData();
                                        ArrayList<String> tempStaticValues = gson.fromJson(originControl.mDefault, new TypeToken<List<String>>() {
                                        }.getType());

                                        if (tempStaticValues != null && tempStaticValues.size() > 0 && !TextUtils.isEmpty(tempStaticValues.get(0))) { //默认赋值只取第一个
                                            WorksheetRecordListEntity record = gson.fromJson(tempStaticValues.get(0), WorksheetRecordListEntity.class);
                                            relevance.sourcevalue = tempStaticValues.get(0);
                                            relevance.sid = record.getRowId();
                                            relevance.name = record.relateControl != null ? record.relateControl.name : record.getTitle();
                                            relevances.add(relevance);
                                            originControl.value = gson.toJson(relevances);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                // Other types copy the static value, passing it through
                                // getResultStringByDot with mDot when mDot is non-zero.
                                default:
                                    if (originControl.mDot != 0) {
                                        originControl.value = WorkSheetControlUtils.getResultStringByDot(originControl.mDefault, originControl.mDot);
                                    } else {
                                        originControl.value = originControl.mDefault;
                                    }
                                    break;
                            }
                            // Each static entry's resulting value is appended, so several static
                            // entries on a plain text target concatenate.
                            stringBuilder.append(originControl.value);
                        }
                    }
                    /**
                     * 统一赋值
                     */
                    if (originControl.isOptionControl()) {
                        // Option and type 26 targets ignore the builder and finish from the
                        // collected lists; the returned string is exactly what was stored.
                        originControl.value = gson.toJson(checkList);
                        return originControl.value;
                    }
                    if (originControl.mType == 26) {
                        originControl.value = gson.toJson(contacts);
                        return originControl.value;
                    }

                    // For all other targets, the concatenation of every entry's contribution
                    // becomes the value even when it is empty. A default whose sources are all
                    // empty therefore clears the control.
                    originControl.value = stringBuilder.toString();
                    return stringBuilder.toString();
                }
                return originControl.value;
            }
        }

        return originControl.value;

    }

    /**
     * @param lastCtrlId 上次获取值的控件Id。这是为了控件进行唯一，防止出现死循环的情况
     */
    public void formaluteControlValueWhenEdited(WorksheetTemplateControl curCtrl, ArrayList<String> curQueryValues, ArrayList<String> curRelationSearchQueryValues, String lastCtrlId, ArrayList<WorksheetTemplateControl> controls, boolean needToFilterEmpty) {

        // If the first attempt hits a ConcurrentModificationException from the control list
        // changing during iteration, the pass runs once more. A second such exception propagates
        // to the caller, while any other exception is only logged.
        try {
            controlValueUpdatedHandle(curCtrl, curQueryValues, curRelationSearchQueryValues, lastCtrlId, controls, needToFilterEmpty);
        } catch (ConcurrentModificationException e) { //并发修改时重试一次
            controlValueUpdatedHandle(curCtrl, curQueryValues, curRelationSearchQueryValues, lastCtrlId, controls, needToFilterEmpty);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers curCtrl's change to every control in the list, in list order. Each dependant that
     * recomputes starts its own pass over the same list.
     */
    public void controlValueUpdatedHandle(WorksheetTemplateControl curCtrl, ArrayList<String> curQueryValues, ArrayList<String> curRelationSearchQueryValues, String lastCtrlId, ArrayList<WorksheetTemplateControl> controls, boolean needToFilterEmpty) {
        for (WorksheetTemplateControl control : controls) {
            excuteControlValueMoveDefault(curCtrl, curQueryValues, curRelationSearchQueryValues, lastCtrlId, control, null, controls, needToFilterEmpty);
        }
    }

    /**
     * @param control        当当前控件值发生变化时，需要重新赋值的控件
     * @param curQueryValues 当前控件当值变化时后的值
     */
    private void excuteControlValueMoveDefault(WorksheetTemplateControl curCtrl, ArrayList<String> curQueryValues, ArrayList<String> curRelationSearchQueryValues, String lastCtrlId, WorksheetTemplateControl control, WorkSheetControlUploadBean baseUpdateRelationControl, ArrayList<WorksheetTemplateControl> controls, boolean needToFilterEmpty) {

        int index = controls.indexOf(control);

        //有的情况，控件是被2个控件同时控制的，这时会陷入循环

        L.d("lastName:" + (TextUtils.isEmpty(lastCtrlId) ? "null" : WorkSheetControlUtils.getControlById(controls, lastCtrlId).mControlName) + "---" + " controlName:" + control.mControlName);
        //lastCtrlId 为空的时候，默认是进行重新赋值
        if (lastCtrlId != null && control.mControlId.equals(lastCtrlId)) {
            // lastCtrlId is the control whose change started this pass. Skipping it stops two
            // controls that default from each other from recomputing each other endlessly: if A
            // changes B, B's pass skips A. A null lastCtrlId skips nothing.
            L.d("跳出循环");
            return;
        }
        if (control.mWorkSheetRowAdvanceSetting != null) {
            if (!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.defSource)) {
                // The substring test on the raw defSource text is a quick filter. The parsed
                // entries then confirm that curCtrl's id is exactly a cid or rcid, so an id that
                // only appears inside another id does not trigger recomputation.
                if (control.mWorkSheetRowAdvanceSetting.defSource.contains(curCtrl.mControlId)) { //表示存在源表控件

                    StringBuilder stringBuilder = new StringBuilder();
                    control.mWorkSheetRowAdvanceSetting.parse();
                    //只有数据来源的 cid 或 rcid 与当前控件一致时才重新赋值
                    boolean flag = false;
                    for (DefSource source : control.mWorkSheetRowAdvanceSetting.defSourceList) {

                        if ((!TextUtils.isEmpty(source.cid) && source.cid.equals(curCtrl.mControlId)) || (!TextUtils.isEmpty(source.rcid) && source.rcid.equals(curCtrl.mControlId))) {
                            flag = true;
                        }
                    }

                    if (flag) {
                        //不需要过滤空值且当前控件没有查看权限时，不进行赋值
                        if (!needToFilterEmpty && !control.filedPermissionView) {
                            // When needToFilterEmpty is false, a control without view permission
                            // keeps its value.
                            return;
                        }
                        // The control's whole default is recomputed from all its sources, not only
                        // from curCtrl, and then stored. An upload bean passed in is updated to
                        // the same value.
                        stringBuilder.append(getFormaluteCurrentControlValue(control, controls, true));
                        control.value = stringBuilder.toString(); //实时赋值
                        if (baseUpdateRelationControl != null) {
                            baseUpdateRelationControl.value = control.value;
                        }
                        // Capital-amount controls fed by this control are refreshed. A type 29
                        // control with mEnumDefault 1 then pushes its first linked record's fields
                        // into the type 30 controls that reference it.
                        handleCapMoney(stringBuilder.toString(), control, controls);
                        try {
                            if (control.mType == 29 && control.mEnumDefault == 1 && !TextUtils.isEmpty(control.value)) {
                                ArrayList<WorkSheetRelevanceRowData> relevances = new Gson().fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (relevances != null && relevances.size() > 0) {
                                    handleRelevanceRowFiledValue(relevances.get(0).sourcevalue, control, controls);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Recurses with the recomputed control as the new source and curCtrl as
                        // the control to skip, so changes ripple depth-first through chains of
                        // defaults.
                        formaluteControlValueWhenEdited(control, curQueryValues, curRelationSearchQueryValues, curCtrl.mControlId, controls, needToFilterEmpty);

                    }
                }
            }
        }
    }

    //关联记录的值变化时，给他表字段赋值
    private void handleRelevanceRowFiledValue(String sourceValue, WorksheetTemplateControl relevanceControl, ArrayList<WorksheetTemplateControl> controls) {
        // sourceValue must be a JSON object; anything else throws to the caller, which in
        // excuteControlValueMoveDefault only logs it.
        JsonObject json = new JsonParser().parse(sourceValue).getAsJsonObject();
        for (WorksheetTemplateControl control : controls) {
            // Only type 30 controls whose mDataSource mentions the relevance control are filled,
            // each from the field named by its mSourceContrilId.
            if (control.mType == 30 && control.mDataSource != null && control.mDataSource.contains(relevanceControl.mControlId)) {
                try {
                    control.value = WorkSheetControlUtils.getJsonString(control.mSourceContrilId, json);
                    String value = control.value;
                    ArrayList<RelevanceControl> controlList;
                    try {
                        controlList = new Gson().fromJson(value, new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                    } catch (Exception e) {
                        L.e(e);
                        controlList = null;
                    }
                    // A field holding a JSON list of linked records is shown as the first record's
                    // name. An empty list throws and is logged, leaving the raw value already
                    // stored.
                    if (controlList != null && !TextUtils.isEmpty(controlList.get(0).name)) {
                        control.value = controlList.get(0).name;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //给来源为当前金额控件的大写金额控件赋值
    private void handleCapMoney(String value, WorksheetTemplateControl control, ArrayList<WorksheetTemplateControl> controls) {
        // Applies only to controls where canBeCaptialMoney holds. An empty value clears every type
        // 25 control whose mDataSource mentions this control. A numeric value fills those controls
        // with NumberToCN's text for the amount.
        if (control.canBeCaptialMoney()) {
            if (TextUtils.isEmpty(value)) {
                for (int i = 0; i < controls.size(); i++) {
                    WorksheetTemplateControl capControl = controls.get(i);
                    if (!TextUtils.isEmpty(capControl.mDataSource) && capControl.mType == 25
                            && capControl.mDataSource.contains(control.mControlId)) {
                        capControl.value = "";
                    }
                }
            } else {
                try {
                    // The amount passes through a double before becoming a BigDecimal, so it
                    // carries double precision. A non-numeric value throws, is logged, and leaves
                    // the type 25 controls as they were.
                    double money = Double.parseDouble(value);
                    for (int i = 0; i < controls.size(); i++) {
                        WorksheetTemplateControl capControl = controls.get(i);
                        if (!TextUtils.isEmpty(capControl.mDataSource) && capControl.mType == 25
                                && capControl.mDataSource.contains(control.mControlId)) {
                            capControl.value = NumberToCN.number2CNMontrayUnit(new BigDecimal(money));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void getCurrentUserDepartment(String projectId, WorksheetTemplateControl ctrl, String uid) {
    }
}
