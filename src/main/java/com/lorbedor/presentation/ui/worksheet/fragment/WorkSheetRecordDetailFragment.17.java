/*
 * Shows a worksheet record's controls through mAdapter and keeps their values in step when related
 * or sub-table records are created from inside the record. Event-bus handlers receive
 * record-created and sub-row-exit events, merge the new rows into the owning control and pass them
 * to mPresenter. The presenter then calls back into renderAddSuccess, handleRecordSuccess or the
 * update-success methods, which rewrite the control's value JSON and refresh the adapter.
 * mControls, mControl, mUpdateControlPos and the pending-relation fields are shared across these
 * calls, so mControl and mUpdateControlPos must point at the right entry before an event targeted
 * at this instance arrives.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSunRowFullExit;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * One Gson instance, shared by every instance of the fragment, does all the conversion between
     * control values or id lists and JSON.
     */
    private static Gson mGson = new Gson();

    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    private WorkSheetRecordDetailControlAdapter mAdapter;
    /**
     * Index in mControls of the control being updated. It stays -1 until onEventSunRowFullExit or
     * renderAddSuccess sets it. onRowCreatedEvent reads it without setting it.
     */
    private int mUpdateControlPos = -1;
    /**
     * The control whose related or sub-table records are being added. onRowCreatedEvent does
     * nothing while it is null.
     */
    private WorksheetTemplateControl mControl;
    private ArrayList<WorksheetTemplateControl> mControls;

    /**
     * Copied from auto-submit events so the count survives across successive record creations.
     */
    public int mAutoCount;

    /**
     * A random id unique to this fragment instance. Events whose check or equals test uses it are
     * handled only here, not by other open record fragments.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private boolean mIsAutoSubmit;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    /**
     * The row button that started a relation add. Every event targeted at this instance ends with
     * it set back to null.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;

    private RowDetailData mRowDetailData;
    private WorksheetTemplateEntity mRelevanceTemplate;


    /**
     * The row id and relation control of a related record waiting to be rewritten.
     * handleRecordSuccess consumes them and then resets them to empty and null.
     */
    private String mUpdateRelevanceRelevanceRowId;
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    /**
     * Chooses between the single-relation and multi-relation paths in the button branch of
     * onRowCreatedEvent.
     */
    private boolean mIsSingleRelevance = true;

    String mWorkId;
    String mInstanceId;
    String mRowId;
    public String mBtnId;
    String[] mDatas;

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (mControl == null)
            return;
        if (event.check(WorkSheetRecordDetailFragment.class, mControl.mDataSource) && !isEditMode()) {//子表新建记录或者新建下一条
            if (event.mIsAutoSubmit) {
                mIsAutoSubmit = true;
                mAutoCount = event.mAutoCount;
                if (mAddRelevanceBtn != null) {
                    int btnCount = mControl.mEnumDefault;
                }
            }
            // Reloads the record, then asks the tab fragment, if one is attached, to recount
            // relations for this data source.
            refreshRowDetail(true);
            if (mWorkSheetRecordDetailTabFragment != null) {
                mWorkSheetRecordDetailTabFragment.refreshRelevanceCount(mControl.mDataSource);
            }

        } else if (event.check(WorkSheetRecordDetailFragment.class, mEventBusId)) {
            // Merging happens only when no button is pending, or when the pending button lacks
            // either relation control id.
            if (mAddRelevanceBtn == null || TextUtils.isEmpty(mAddRelevanceBtn.addRelationControl) || TextUtils.isEmpty(mAddRelevanceBtn.relationControl)) { //不是按钮添加的单体关联
                // Attaches the related worksheet's template to the history entity before the
                // presenter receives it.
                if (mRelevanceTemplate != null) {
                    event.mWorkSheetRecordHistoryEntity.mTemplates = mRelevanceTemplate;
                }
                if (mIsSingleRelevance || mAddRelevanceBtn == null) {

                    // Stays empty unless an existing sub row is being replaced. renderAddSuccess
                    // treats an empty id as new rows and a non-empty id as an edit of that row.
                    String updateSunRowId = "";
                    if (event.mIsAddSun && !event.mIsCreateOrUpdateSunRow) {//记录的子表添加子表记录
                        WorksheetTemplateControl templateControl = mControls.get(mUpdateControlPos);
                        // The size check keeps the position lookup inside the list of existing sub
                        // rows.
                        if (templateControl.mSunRows != null && templateControl.mSunRows.size() > event.mUpdateSunPosition) {
                            SunRowData sunRowData = WorkSheetControlUtils.getSunRowByPosition(templateControl.mSunRows, event.mUpdateSunPosition);
                            if (sunRowData != null) {
                                updateSunRowId = sunRowData.mRowId;
                                try {
                                    // Merges the changed control ids. For example, a stored ["a"]
                                    // and an event list of ["b"] give ["a","b"], which is written
                                    // back into the event. If the stored list parses to null, the
                                    // event's list is left as it was.
                                    ArrayList<String> updateRowCrlIds = mGson.fromJson(sunRowData.mUpdateCrlIds, new TypeToken<List<String>>() {
                                    }.getType());
                                    if (updateRowCrlIds != null) {
                                        ArrayList<String> addUpdateRowCrlIds = mGson.fromJson(event.mUpdateSunRowCrlIds, new TypeToken<List<String>>() {
                                        }.getType());
                                        if (addUpdateRowCrlIds != null) {
                                            updateRowCrlIds.addAll(addUpdateRowCrlIds);
                                        }
                                        event.mUpdateSunRowCrlIds = mGson.toJson(updateRowCrlIds);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Removes the old row so that the re-added row from
                                // renderAddSuccess can take its place at the same position.
                                templateControl.mSunRows.remove(sunRowData);
                            }
                        }
                        // Removes the beans at the same index so they stay aligned with the sub
                        // rows. New beans are inserted at that index further down.
                        if (mControls.get(mUpdateControlPos).controlBeans != null && mControls.get(mUpdateControlPos).controlBeans.size() > event.mUpdateSunPosition) {
                            try {
                                mControls.get(mUpdateControlPos).controlBeans.remove(event.mUpdateSunPosition);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        try {

                            // Rebuilds the value from relevanceList with every row flagged as new.
                            // checkShowUpdate runs while the control still holds its previous
                            // value.
                            String value = mControls.get(mUpdateControlPos).value;
                            ArrayList<WorkSheetRelevanceRowData> rowDatas = mControls.get(mUpdateControlPos).relevanceList;
                            ArrayList<WorkSheetRelevanceRowData> rowJsonDatas = new ArrayList<>();
                            if (rowDatas != null && rowDatas.size() > 0) {
                                for (WorkSheetRelevanceRowData data : rowDatas) {
                                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                    rowData.name = data.name;
                                    rowData.sid = data.sid;
                                    rowData.isNewAdd = true;
                                    rowJsonDatas.add(rowData);
                                }
                            }
                            checkShowUpdate(mUpdateControlPos, mGson.toJson(rowJsonDatas));
                            addUpdateControl(mUpdateControlPos);
                            mControls.get(mUpdateControlPos).value = mGson.toJson(rowJsonDatas);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Rebuilds the value again from the remaining sub rows, keeping their
                        // flags. When both blocks succeed, this one overwrites the block above. A
                        // null mSunRows throws here, the exception is caught, and the earlier
                        // value stays.
                        try {

                            String value = mControls.get(mUpdateControlPos).value;
                            ArrayList<SunRowData> sunRowDatas = mControls.get(mUpdateControlPos).mSunRows;
                            ArrayList<WorkSheetRelevanceRowData> rowJsonDatas = new ArrayList<>();
                            for (SunRowData data : sunRowDatas) {
                                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                                rowData.sid = data.mRowId;
                                rowData.isNewAdd = data.isNewAdd;
                                rowData.isEdit = data.isEdit;
                                rowData.isDelete = data.isDelete;
                                rowData.isDefaultSunRow = data.isDefaultSunRow;
                                rowJsonDatas.add(rowData);
                            }
                            checkShowUpdate(mUpdateControlPos, mGson.toJson(rowJsonDatas));
                            addUpdateControl(mUpdateControlPos);
                            mControls.get(mUpdateControlPos).value = mGson.toJson(rowJsonDatas);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A non-negative position sends the merged control ids. Otherwise, or if the
                    // call throws, the presenter gets -1 and an empty id list.
                    try {
                        if (event.mUpdateSunPosition >= 0) {
                            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, event.mUpdateSunPosition, updateSunRowId, event.mUpdateSunRowCrlIds);
                        } else {
                            mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, -1, updateSunRowId, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, -1, updateSunRowId, "");
                    }
                    try {
                        if (mControls.get(mUpdateControlPos).controlBeans == null) {
                            mControls.get(mUpdateControlPos).controlBeans = new ArrayList<>();
                        }
                        // Beans go in at the sub row's position so they line up with the row the
                        // presenter re-adds there. An index that is out of range is caught and
                        // logged.
                        if (event.mUpdateSunPosition >= 0) {
                            mControl.controlBeans.add(event.mUpdateSunPosition, event.mUploadControlBeans);
                        } else {
                            mControl.controlBeans.add(event.mUploadControlBeans);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // This branch runs only when the event reports the same button id that this instance
            // is waiting on.
            if (mAddRelevanceBtn != null && event.mBtnId != null) {//按钮
                if (mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
                    if (mIsSingleRelevance) {
                        if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                            isEditMode();
                        }
                    } else {
                        // The related row id is read from the "rowid" field of the first uploaded
                        // data string.
                        String sourceValue = "";
                        if (event.mWorkSheetRecordHistoryEntity.mDatas != null && event.mWorkSheetRecordHistoryEntity.mDatas.length > 0) {
                            JSONObject jsonObject = JSONObject.parseObject(event.mWorkSheetRecordHistoryEntity.mDatas[0]);
                            sourceValue = jsonObject.getString("rowid");
                        }

                        // When no related record is being updated, a returned row id means one
                        // more relation was added.
                        if (TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {//新增关联记录
                            if (!TextUtils.isEmpty(sourceValue)) {

                                try {
                                    // The value holds a count, so "3" becomes "4". A value that is
                                    // not numeric throws, is logged, and leaves the count
                                    // unchanged.
                                    Integer count = Integer.valueOf(Integer.parseInt(mControl.value)) + 1;
                                    mControl.value = String.valueOf(count);
                                    refreshRelevanceView();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Clears the pending related-record update so that a later event
                            // starts clean.
                            if (!isEditMode()) {
                                TextUtils.isEmpty(sourceValue);
                            }
                            mUpdateRelevanceRelevanceControl = null;
                            mUpdateRelevanceRelevanceRowId = "";
                        }
                    }
                    // Refreshes the button area only after the matching button's event has been
                    // handled.
                    refreshButtonInfo();
                }
            }
            // With auto-submit, the counters are kept for the next record. In every case the
            // button is cleared by the end of this block.
            if (event.mIsAutoSubmit) {
                mIsAutoSubmit = true;
                mAutoCount = event.mAutoCount;
            } else {
                mAddRelevanceBtn = null;
            }
            if (mAddRelevanceBtn != null) {
                mAddRelevanceBtn = null;
            }
            // For "create next" inside a sub-table, reopens adding at position -1 so the next row
            // is appended.
            if ((event.mCreateNext && event.mIsAddSun)) {
                allowAddSunRelevance(mControl, mControl.sunRelevanceDetail, -1, true, null, null);
            }
        }
    }

    @Subscribe
    public void onEventSunRowFullExit(EventSunRowFullExit onEventSunRowFullExit) {
        try {
            if (onEventSunRowFullExit.mEventBusId.equals(mEventBusId)) {
                if (mControls.indexOf(onEventSunRowFullExit.mControl) != -1) {
                    mUpdateControlPos = mControls.indexOf(onEventSunRowFullExit.mControl);

                    mAdapter.notifyDataSetChanged();
                    if (onEventSunRowFullExit.mNeedShowUpdate) {
                        addUpdateControl(mUpdateControlPos);
                        changeToEditMode(true);
                        handleAddRelevanceRowFiledAndSummry("", mControls.get(mUpdateControlPos), true);
                        onControlValueUpdated(mControl, true, null, true);
                    }
                }
            }

        } catch (Exception e) {

        }
    }


    @Override
    public void updateCurrentRelRowSuccess() {
        try {
            for (WorksheetTemplateControl templateControl : getmRelevanceControls()) {
                if (mControl != null && mControl.mControlId.equals(templateControl.mControlId)) {
                    Integer count = Integer.parseInt(templateControl.value) + 1;
                    templateControl.value = count + "";
                    refreshRelevanceView();

                }
            }
            if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
                doWorkFlowBtn(mAddRelevanceBtn, mRowDetailData);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> records, WorkSheetRecordHistoryEntity entity) {
        try {
            ArrayList<String> datas = new ArrayList<String>(Arrays.asList(entity.mDatas));
            ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
            for (WorksheetRecordListEntity worksheetRecordListEntity : records) {
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = worksheetRecordListEntity.mTitle;
                rowData.sid = worksheetRecordListEntity.getRowId();
                // Uses indexOf, so two equal records both take the data string of the first one.
                rowData.sourcevalue = datas.get(records.indexOf(worksheetRecordListEntity));
                rowDatas.add(rowData);
            }
            mUpdateRelevanceRelevanceControl.value = mGson.toJson(rowDatas);
            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl, mControl.viewId, mControl.appId, mInstanceId, mWorkId);
            // The pending target is cleared right after the request is sent, before its result
            // comes back.
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    @Override
    public void updateRelRelRowSuccess() {
        // Once the related row is updated, runs the pending button's workflow when its
        // workflowType is 1.
        if (mAddRelevanceBtn != null && mAddRelevanceBtn.workflowType == 1) {
            doWorkFlowBtn(mAddRelevanceBtn, mRowDetailData);
        }

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> records, WorkSheetRecordHistoryEntity entity, int position, String updateSunRowId) {

        try {
            mUpdateControlPos = mControls.indexOf(mControl);

            // Controls other than type 34 take their relation controls from the related template.
            if (mControls.get(mUpdateControlPos).mType != 34) {
                mControls.get(mUpdateControlPos).relationControls = mRelevanceTemplate.mControls;
            }

            WorksheetTemplateControl control = mControls.get(mUpdateControlPos);
            if (control.mType == 34) {
                //子表
                ArrayList<SunRowData> sunRowDatas = (ArrayList<SunRowData>) control.mSunRows.clone();
                if (sunRowDatas == null) {
                    sunRowDatas = new ArrayList<>();
                }
                for (WorksheetRecordListEntity recordListEntity : records) {
                    SunRowData rowData = new SunRowData();
                    rowData.workSheetId = recordListEntity.mWsid;
                    rowData.mRowId =recordListEntity.mRowId;
                    // An empty id means the rows are new. Otherwise the row keeps the replaced
                    // row's id and is flagged as edited.
                    if (TextUtils.isEmpty(updateSunRowId)) {
                        rowData.isNewAdd = true;
                        rowData.isEdit = false;
                    } else {
                        rowData.mRowId = updateSunRowId;
                        rowData.isEdit = true;
                        rowData.isNewAdd = false;
                    }
                    rowData.mControls = recordListEntity.mAllControls;
                    rowData.mUpdateCrlIds = recordListEntity.updateSunRowCtrlIds;
                    // Position -1 appends the row. An index that is out of range is caught and the
                    // row is appended instead, so [A,B] with position 5 becomes [A,B,X].
                    if (position == -1) {
                        sunRowDatas.add(rowData);
                    } else {
                        try {
                            sunRowDatas.add(position, rowData);

                        } catch (Exception e) {
                            e.printStackTrace();
                            sunRowDatas.add(rowData);
                        }
                    }
                    control.mSunRows = sunRowDatas;

                }

                control.mSunRows = sunRowDatas;

                ArrayList<SunRowData> rowDatas = sunRowDatas;
                ArrayList<WorkSheetRelevanceRowData> rowJsonDatas = new ArrayList<>();
                for (SunRowData data : rowDatas) {
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.sid = data.mRowId;
                    rowData.isNewAdd = data.isNewAdd;
                    rowData.isDelete = data.isDelete;
                    rowData.isEdit = data.isEdit;
                    rowData.isDefaultSunRow = data.isDefaultSunRow;
                    rowJsonDatas.add(rowData);
                }
                // checkShowUpdate runs before the value is replaced, while the control still holds
                // its old JSON.
                checkShowUpdate(mUpdateControlPos, mGson.toJson(rowJsonDatas));
                mControls.get(mUpdateControlPos).value = mGson.toJson(rowJsonDatas);

                try {
                    // Summary fields are filled from the first record's source value. An empty
                    // record list is caught here.
                    handleAddRelevanceRowFiledAndSummry(records.get(0).sourceValue, mControls.get(mUpdateControlPos), true);
                } catch (Exception e) {

                    e.printStackTrace();
                }
                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                mAdapter.notifyDataSetChanged();
            } else {
                // Data strings line up with the records by index, just as in handleRecordSuccess.
                ArrayList<String> datas = new ArrayList<String>(Arrays.asList(entity.mDatas));

                String value = mControls.get(mUpdateControlPos).value;
                ArrayList<WorkSheetRelevanceRowData> previousRelevanceLists = new ArrayList<>();
                try {
                    ArrayList<WorkSheetRelevanceRowData> sunRowJsonDatas = mGson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
                    previousRelevanceLists = sunRowJsonDatas;
                } catch (Exception e) {
                    L.e(e);
                }
                if (previousRelevanceLists == null) {
                    previousRelevanceLists = new ArrayList<>();
                }
                // A non-null relevanceList takes precedence over the list parsed from the value
                // JSON.
                if (mControls.get(mUpdateControlPos).relevanceList != null) {

                     previousRelevanceLists = mControls.get(mUpdateControlPos).relevanceList;
                }

                // When mEnumDefault is 1 and a relation already exists, it shows a toast and
                // returns, skipping the adapter refresh below.
                if (control.mEnumDefault == 1 && previousRelevanceLists != null && !previousRelevanceLists.isEmpty()) {
                    util().toastor().showToast(getString(com.lorbedor.R.string.control_has_already_relevance, control.mControlName));
                    return;
                }

                for (WorksheetRecordListEntity worksheetRecordListEntity : records) {
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.name = worksheetRecordListEntity.mTitle;
                    rowData.sid = worksheetRecordListEntity.getRowId();
                    rowData.sourcevalue = datas.get(records.indexOf(worksheetRecordListEntity));
                    rowData.mRowDetailControls = worksheetRecordListEntity.mRowDetailControls;
                    // Inserts at the given position: [A,B] with position 1 and record X gives
                    // [A,X,B]. A position that is out of range appends instead.
                    if (position == -1) {
                        previousRelevanceLists.add(rowData);
                    } else {
                        try {
                             previousRelevanceLists.add(position, rowData);

                        } catch (Exception e) {
                            e.printStackTrace();
                            previousRelevanceLists.add(rowData);
                        }
                    }
                }

                JSONArray array = new JSONArray();
                array.addAll(previousRelevanceLists);

                mControls.get(mUpdateControlPos).relevanceList = previousRelevanceLists;


                if (previousRelevanceLists != null) {

                    // The stored value keeps only name and sid for each related row.
                    ArrayList<WorkSheetRelevanceRowData> rowJsonDatas = new ArrayList<>();
                    for (WorkSheetRelevanceRowData data : previousRelevanceLists) {
                        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                        rowData.name = data.name;
                        rowData.sid = data.sid;
                        rowJsonDatas.add(rowData);
                    }

                    // Relation-search controls store the value but skip the update check and text
                    // stitching.
                    if (!control.isRelationSearch()) {
                        checkShowUpdate(mUpdateControlPos, mGson.toJson(rowJsonDatas));
                        mControls.get(mUpdateControlPos).value = mGson.toJson(rowJsonDatas);

                        checkControlsTextStitching(mControls.get(mUpdateControlPos));
                    } else {
                        mControls.get(mUpdateControlPos).value = mGson.toJson(rowJsonDatas);
                    }
                }


                // Relation-search controls also skip filling summary fields from each uploaded
                // record.
                if (!control.isRelationSearch()) {
                    for (String uploadData : datas) {
                        handleAddRelevanceRowFiledAndSummry(uploadData, mControl, true);
                    }
                }

            }
            // Notifies after either branch, so the list shows the new rows before dependent
            // controls recompute.
            mAdapter.notifyDataSetChanged();

            if (!control.isRelationSearch()) {
                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, false);
            }
        } catch (Exception e) {
            // On failure it still refreshes and recomputes, so the list shows whatever partial
            // change was made.
            mAdapter.notifyDataSetChanged();
            onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, false);
            e.printStackTrace();
        }

    }

    /**
     * Copies fields of a related record into every type 30 control that depends on the given
     * control. A value that does not parse as a JSON object throws to the caller, because that
     * parse sits outside any try block.
     */
    private void handleRelevanceRowFiledValue(String value, WorksheetTemplateControl control, boolean isUserInputValue) {
        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = jsonParser.parse(value).getAsJsonObject();
        // This loop variable hides the mControl field, so the writes inside the loop go to each
        // matching list entry.
        for (WorksheetTemplateControl mControl : mControls) {
            if (mControl.mType == 30 && mControl.mDataSource != null && mControl.mDataSource.contains(control.mControlId)) {
                try {
                    // Reads the field named by mSourceContrilId from the related record's JSON.
                    mControl.value = getJsonString(mControl.mSourceContrilId, jsonObject);
                    String controlValue = mControl.value;

                    ArrayList<RelevanceControl> relevanceControlList = null;
                    try {
                        Gson gson = new Gson();
                        ArrayList<RelevanceControl> datas = gson.fromJson(controlValue, new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                        relevanceControlList = datas;
                    } catch (Exception e) {
                        L.e(e);
                    }

                    // When the field holds a list of relevance entries, only the first entry's
                    // name is shown. An empty list throws, and the exception skips the rechecks
                    // for that control.
                    if (relevanceControlList != null && !TextUtils.isEmpty(relevanceControlList.get(0).name)) {
                        mControl.value = relevanceControlList.get(0).name;
                    }

                    // Runs text stitching, default movement and formulas again so that controls
                    // depending on this one pick up the new value.
                    checkControlsTextStitching(mControl);
                    checkControlMoveDefault(mControl, false, true);
                    checkControlFormulate(mControl, mControls, isUserInputValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
