/*
 * Applies values that arrive from outside the form (time picker, signature history, OCR results,
 * API query results, multi-level relevance selections) to the record's controls in mControls. Each
 * path finds the target control, passes the new value to checkShowUpdate while the control still
 * holds its old value, assigns control.value, and then runs the dependent checks and
 * onControlValueUpdated. Sub-table controls (type 34) are filled differently: template controls
 * from the related sheet's detail are cloned, given the row values, turned into upload beans by
 * the presenter and added with addRecord. mControl, mUpdateControlPos and mRelevanceTemplate carry
 * state between presenter callbacks. mEventBusId makes sure only this instance reacts to its own
 * bus events.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.worksheet.ApiSearchResult;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrBackData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlApiBackData;
import com.lorbedor.presentation.ui.camera2.event.EventOCRControlBackData;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.system.DatePicker2Util;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Record-detail form fragment; the presenter fetches data and calls back into the render and add
 * methods below.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements
        IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Does the presenter-side work used here: OCR start, sub-table detail fetches, bean
     * conversion, record adding and filter building.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;

    /**
     * Replaced with a new instance on every showTimePicker call and read again inside that
     * picker's listener.
     */
    private Calendar  mTimeCalendar;
    /**
     * Passed to formateOcrDateValue to normalise OCR and API values for date controls (types 15
     * and 16).
     */
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * The time picker always writes through this pattern, so a stored time value always has the
     * HH:mm:ss shape.
     */
    private SimpleDateFormat mSdfTimeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * -1 means no position; positions come from mControls.indexOf, which also gives -1 for a
     * control not in the list.
     */
    private int mUpdateControlPos = -1;// 需要更新数据的控件位置

    /**
     * Set by the sub-table add paths and read by the OCR API event and by
     * renderBtnQueryControlValue as the control an action started from.
     */
    private WorksheetTemplateControl mControl;//基础控件

    /**
     * The form's controls; an index into this list is what checkShowUpdate and mUpdateControlPos
     * refer to.
     */
    private ArrayList<WorksheetTemplateControl> mControls;

    String mAppId;
    String mWorkSheetId;
    private String mExterUserAppId;

    /**
     * Static, so one Gson serves every instance for attachment and row JSON.
     */
    private static Gson mGson = new Gson();

    /**
     * Cached template of the related sheet, attached to every sub-table row entity built here.
     */
    private WorksheetTemplateEntity mRelevanceTemplate;

    /**
     * Random per instance; incoming events are checked against it and this class, so a result goes
     * only to the fragment that asked for it.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * The listener writes to mControls.get(mUpdateControlPos), not to the parameter, so
     * mUpdateControlPos must point at the same control before this is called.
     */
    private void showTimePicker(WorksheetTemplateControl mControl) {
        mTimeCalendar = Calendar.getInstance();
        boolean[] type = DatePicker2Util.HM;
        // An existing value is parsed with the pattern that matches the control's seconds setting,
        // and the picker columns are chosen to match; an empty value leaves the calendar at the
        // current time.
        if (!TextUtils.isEmpty(mControl.value)) {
            if (!mControl.isTimeControlHourMinSecEnabled()) {
                mTimeCalendar.setTime(DateUtil.getDate(mControl.value, "HH:mm"));
                type = DatePicker2Util.HM;
            } else
            if (mControl.isTimeControlHourMinSecEnabled()) {
                mTimeCalendar.setTime(DateUtil.getDate(mControl.value, "HH:mm:ss"));
                type = DatePicker2Util.HMS;
            }
        } else {
            // Empty value: only the column set depends on the seconds setting.
            if (mControl.isTimeControlHourMinSecEnabled())
                type = DatePicker2Util.HMS;
        }
        DatePicker2Util.datePicker(context(), mTimeCalendar, type, true, mControl, getControlsAndRuleHideControls(), new DatePicker2Util.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day, int hour, int minute, int second) {
                // Only the time fields are copied; the date part of the calendar has no effect on
                // the stored string.
                mTimeCalendar.set(Calendar.HOUR_OF_DAY, hour);
                mTimeCalendar.set(Calendar.MINUTE, minute);

                // Seconds are taken from the picker only when the control shows them.
                if (mControl.isTimeControlHourMinSecEnabled())
                    mTimeCalendar.set(Calendar.SECOND, second);

                // Receives the new string while the control still holds its previous value, so
                // this call has to come before the assignment.
                checkShowUpdate(mUpdateControlPos, mSdfTimeFormat.format(mTimeCalendar.getTime()));

                mControls.get(mUpdateControlPos).value = mSdfTimeFormat.format(mTimeCalendar.getTime());

                // Runs after the assignment so formula dates see the new time;
                // onControlValueUpdated comes last.
                checkControlFormulaDate(mControls.get(mUpdateControlPos), true);

                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
            }

            @Override
            public void onClear() {
                // Clearing follows the same order as setting, with an empty string as the new
                // value.
                checkShowUpdate(mUpdateControlPos, "");

                mControls.get(mUpdateControlPos).value = "";

                checkControlFormulaDate(mControls.get(mUpdateControlPos), true);
                onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
            }
        });
    }

    /**
     * Reuses the last saved signature: a missing signature or empty key only shows a message.
     * Otherwise the control gets a one-item JSON attachment array whose view, thumbnail and file
     * paths all use the signature URL. Any exception is printed and swallowed.
     */
    @Override
    public void renderLastSign(SignImage data, WorksheetTemplateControl control) {
        if (data == null || TextUtils.isEmpty(data.getKey())) {
            showMsg(com.lorbedor.R.string.no_signature_history);
            return;
        }

        // 把签名图片的路径放入对应控件中
        try {
            int position = getPositionByControlId(control.mControlId);

            ArrayList<AttachmentUploadInfo> addUploadInfos = new ArrayList<>();
            AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo();

            uploadInfo = new AttachmentUploadInfo(data.getUrl());
            uploadInfo.thumbnailFullPath = data.getUrl();
            uploadInfo.filePath = data.getUrl();
            uploadInfo.originalFileFullPath = data.getUrl();
            uploadInfo.allowView = true;
            uploadInfo.allowDown = true;
            uploadInfo.isOriginFile = true;
                // status 1 is the same value the OCR and query paths give finished attachments.
                uploadInfo.status = 1;
                uploadInfo.key = data.getKey();
                uploadInfo.server = data.getServer();

            // add
            addUploadInfos.add(uploadInfo);

            // The same JSON is produced twice, once for checkShowUpdate and once for the stored
            // value.
            checkShowUpdate(position, mGson.toJson(addUploadInfos));
            mControls.get(position).value = mGson.toJson(addUploadInfos);
            onControlValueUpdated(mControls.get(position), true, null, true);
            // Cleared after the update so the control is left with no upload in progress and no
            // upload error.
            mControls.get(position).uploading = false;
            mControls.get(position).hasUploadFileError = false;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null or empty external-user app id falls back to mAppId.
     */
    private String getExterUserAppId() {
        return !TextUtils.isEmpty(mExterUserAppId) ? mExterUserAppId : mAppId;
    }

    /**
     * code 2 shows the size-limit message; code 1 with data records error counts and then renders
     * the data; code 1 without data does nothing; any other code shows errorMsg when it is not
     * empty.
     */
    @Subscribe
    public void onEventOCRControlBackData(EventOCRControlBackData data) {
        if (!data.check(mEventBusId, this.getClass())) return;
        if (data.mWorkSheetOcrOutData != null) {
            if (data.mWorkSheetOcrOutData.code == 2) {
                showMsg(com.lorbedor.R.string.ocr_upload_size_out);
                return;
            }
            if (data.mWorkSheetOcrOutData.code == 1) {
                if (data.mWorkSheetOcrOutData.mOcrBackData != null) {
                    mPresenter.checkOcrShowErrorNum(data);
                    renderOcrData(data.mWorkSheetOcrOutData.mOcrBackData, data.mQiniuInfo, data.mOcrControl);
                }
            } else {
                if (!TextUtils.isEmpty(data.mWorkSheetOcrOutData.errorMsg))
                    showMsg(data.mWorkSheetOcrOutData.errorMsg);
            }
        }
    }

    /**
     * Starts OCR on an image that has already been uploaded, for mControl, which must still be the
     * control the OCR began from. The picture URL is server + "/" + key, so server "s" and key "k"
     * give "s/k".
     */
    @Subscribe
    public void onEventOCRControlApiBackData(EventOCRControlApiBackData data) {
        if (!data.check(mEventBusId, this.getClass())) return;
        if (mControl != null && data.mQiniuInfo != null) {
            ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
            uploadInfos.add(data.mQiniuInfo);
            ArrayList<String> picUrls = new ArrayList<>();
            picUrls.add(data.mQiniuInfo.server + "/" + data.mQiniuInfo.key);
            mPresenter.startOcr(mWorkSheetId, mControl.mControlId, picUrls, uploadInfos, mControl);
        }
    }

    /**
     * Works in two stages. First, when an upload is given and mControl names an ocroriginal
     * control, that control receives the uploaded file as a one-item attachment array with
     * completed count 1. Then every map key is treated as a control id and its value is applied.
     */
    @Override
    public void renderBtnQueryControlValue(HashMap<String, Object> controls, ApiSearchResult result, QiNiuUploadInfo uploadInfo, WorksheetTemplateControl queryControl) {
        if (uploadInfo != null) {
            if (mControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.ocroriginal)) {
                WorksheetTemplateControl control = getControlById(mControl.mWorkSheetRowAdvanceSetting.ocroriginal);
                if (control != null) {
                    ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
                    // Assumes uploadInfo is really an AttachmentUploadInfo; the cast throws
                    // otherwise.
                    AttachmentUploadInfo info = ((AttachmentUploadInfo) uploadInfo);
                    info.status = 1;
                    uploadInfos.add(info);
                    control.mFileUploadCompleteNum = 1;
                    String value = mGson.toJson(uploadInfos);
                    checkShowUpdate(mControls.indexOf(control), value);
                    control.value = value;
                    checkControlsTextStitching(control);
                    checkControlMoveDefault(control, false, true);
                    onControlValueUpdated(control, true, queryControl, false);
                }
            }
        }

        // This return comes after stage one, so the original image is stored even when the query
        // gave no field values.
        if (controls == null || controls.isEmpty()) {
            return;
        }

        for (String key : controls.keySet()) {
            String value = null;
            Object o = controls.get(key);
            if (o != null) {
                // A null map value stays null and is assigned as null; any other object becomes
                // its String.valueOf text.
                value = String.valueOf(o);
            }
            WorksheetTemplateControl control = getControlById(key);
            // Controls flagged isBtnHideControl are never written by a query.
            if (control != null && !control.isBtnHideControl) {

                // Sub-table values are handed to the presenter, which fetches the related detail
                // and calls addSunRowAPIQuery.
                if (control.mType == 34) {// 关联的单条记录查询
                    mPresenter.getSunRelevanceDetailAndAddAPIQuery(control, controls, result);
                    continue;
                }

                // Date and date-time values are reformatted with mSdfDateTime before they are
                // stored.
                if (control.mType == 15 || control.mType == 16) {
                    value = WorkSheetControlUtils.formateOcrDateValue(value, mSdfDateTime);
                }

                checkShowUpdate(mControls.indexOf(control), value);
                control.value = value;

                checkControlsTextStitching(control);
                checkControlMoveDefault(control, false, true);
                onControlValueUpdated(control, true, queryControl, false);
            }
        }
    }

    /**
     * Replaces the rows of a sub-table control with rows from an API query. Old rows are flagged
     * isDelete and the bean list is cleared, so only the query rows remain live. Each kept row is
     * rebuilt from cloned template controls, converted by the presenter and added as a new record.
     */
    @Override
    public void addSunRowAPIQuery(WorksheetTemplateControl control, WorkSheetDetail detail, HashMap<String, Object> controls, ApiSearchResult result) {
        mControl = control;
        // Stored so that later callbacks can locate this control.
        mUpdateControlPos = mControls.indexOf(control);

        // The cache is filled when nothing is cached yet or the control has no detail; then both
        // the cache and control.relevanceWorkSheetDetail are overwritten.
        if (detail != null && (mRelevanceTemplate == null || control.relevanceWorkSheetDetail == null)) {
            mRelevanceTemplate = detail.template;
            control.relevanceWorkSheetDetail = detail;
        }

        control.isSunRowAllOver = true;

        if (control.controlBeans != null && !control.controlBeans.isEmpty()) {
            control.controlBeans.clear();
        }

        // Existing rows are only flagged, not removed from mSunRows.
        if (control.mSunRows != null) {
            for (SunRowData sunRowData : control.mSunRows) {
                sunRowData.isDelete = true;
            }
        }

        // The value may arrive already parsed as a List or as a JSON string; any other type adds
        // no rows.
        Object o = controls.get(control.mControlId);

        try {
            List<LinkedTreeMap<String, String>> jsonDatas = null;
            if (o instanceof List) {
                try {
                    // A List that is not an ArrayList throws here; the exception is caught and
                    // jsonDatas stays null, so nothing is added.
                    jsonDatas = (ArrayList<LinkedTreeMap<String, String>>) o;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (o instanceof String) {
                jsonDatas = mGson.fromJson(String.valueOf(o), new TypeToken<List<LinkedTreeMap<String, String>>>() {
                }.getType());
            }
            if (jsonDatas != null) {
                for (LinkedTreeMap<String, String> jsonData : jsonDatas) {
                    String qrowid = "";

                    try {
                        // A row with no "id" gives the text "null" here.
                        qrowid = String.valueOf(jsonData.get("id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When the query names a row, only that row is imported; with result.id "r1",
                    // a row whose id is "r2" or missing is skipped.
                    if (result != null && !TextUtils.isEmpty(result.id) && !result.id.equals(qrowid)) {
                        continue;
                    }

                    ArrayList<WorksheetTemplateControl> worksheetTemplateControls = new ArrayList<>();
                    Iterator<Map.Entry<String, String>> it = jsonData.entrySet().iterator();
                    while (it.hasNext()) {
                        String controlValue;
                        String mControlId = "";
                        Map.Entry<String, String> entry = it.next();
                        mControlId = entry.getKey();
                        controlValue = String.valueOf(entry.getValue());
                        // detail must be non-null on this path; otherwise the outer catch ends the
                        // import.
                        WorksheetTemplateControl oldCon = WorkSheetControlUtils.getControlById(detail.template.mControls, mControlId);
                        WorksheetTemplateControl con = null;
                        if (oldCon != null)
                            con = oldCon.clone();
                        if (con != null) {
                            con.value = controlValue;
                            worksheetTemplateControls.add(con);
                        }
                    }
                    ArrayList<WorkSheetControlUploadBean> jsonsTmp = mPresenter.handleCreateJsons(worksheetTemplateControls, true, false);

                    String data = mGson.toJson(jsonsTmp);

                    WorkSheetRecordHistoryEntity entity = WorkSheetControlUtils.convertControlBeansToHistroyEntity(jsonsTmp, worksheetTemplateControls, false);

                    if (mRelevanceTemplate != null) {
                        entity.mTemplates = mRelevanceTemplate;
                    }

                    // Created on first use; one bean list is appended per added row, in the same
                    // order as the addRecord calls.
                    if (mControl.controlBeans == null)
                        mControl.controlBeans = new ArrayList<>();
                    mControl.controlBeans.add(jsonsTmp);

                    mPresenter.addRecord(entity, -1, "", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In batch mode the whole result list goes to the presenter for the sub-table named by ocrcid.
     * Otherwise each item is matched to a control by id and stored in a form that fits that
     * control's type.
     */
    private void renderOcrData(ArrayList<WorkSheetOcrBackData> list, ArrayList<AttachmentUploadInfo> mOcrUploadInfos, WorksheetTemplateControl ocrControl) {
        if (list != null) {
            if (ocrControl != null && ocrControl.isOcrTypeBatch()) {
                try {
                    // A missing advance setting or ocrcid throws; the exception is printed and
                    // nothing is filled.
                    WorksheetTemplateControl control = getControlById(ocrControl.mWorkSheetRowAdvanceSetting.ocrcid);
                    mPresenter.getSunRelevanceDetailAndAddOcr(control, list, mOcrUploadInfos);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                for (WorkSheetOcrBackData data : list) {
                    if (!TextUtils.isEmpty(data.mControlId)) {
                        WorksheetTemplateControl control = getControlById(data.mControlId);
                        if (control != null && !control.isBtnHideControl) {
                            // Attachment controls get a one-item array built from the recognised
                            // value, finished with status 1.
                            if (control.mType == 14) {
                                ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
                                AttachmentUploadInfo info = new AttachmentUploadInfo(data.mValue);
                                info.thumbnailFullPath = data.mValue;
                                info.status = 1;
                                info.allowView = true;
                                // data.index selects the source image's upload info and must lie
                                // inside mOcrUploadInfos; its key, server and size are copied when
                                // the entry is not null.
                                QiNiuUploadInfo qiNiuUploadInfo = mOcrUploadInfos.get(data.index);
                                if (qiNiuUploadInfo != null) {
                                    info.key = qiNiuUploadInfo.key;
                                    info.server = qiNiuUploadInfo.server;
                                    info.size = qiNiuUploadInfo.size;
                                }
                                uploadInfos.add(info);
                                String value = mGson.toJson(uploadInfos);
                                checkShowUpdate(mControls.indexOf(control), value);
                                control.value = value;

                                checkControlsTextStitching(control);
                                checkControlMoveDefault(control, false, true);
                                onControlValueUpdated(control, true, null, false);

                            } else if (control.mType == 34) {// 关联的单条记录查询
                                // The whole list is passed, not just this item, so the presenter
                                // can build every sub-table row.
                                mPresenter.getSunRelevanceDetailAndAddOcr(control, list, mOcrUploadInfos);
                            } else {
                                if (control.mType == 15 || control.mType == 16) {
                                    // The reformatted date is written back into the OCR item
                                    // itself before it is stored.
                                    data.mValue = WorkSheetControlUtils.formateOcrDateValue(data.mValue, mSdfDateTime);
                                }
                                checkShowUpdate(mControls.indexOf(control), data.mValue);
                                control.value = data.mValue;
                                checkControlsTextStitching(control);
                                checkControlMoveDefault(control, false, true);
                                onControlValueUpdated(control, true, null, false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends OCR child rows to a sub-table control without flagging existing rows, unlike the API
     * path. Each child map becomes one row of cloned template controls whose values are adapted by
     * type and then converted and added as a new record.
     */
    @Override
    public void addSunRowOcr(WorksheetTemplateControl control, WorkSheetDetail detail, ArrayList<WorkSheetOcrBackData> list, ArrayList<AttachmentUploadInfo> mOcrUploadInfos) {
        mControl = control;
        mUpdateControlPos = mControls.indexOf(control);

        // Same caching rule as the API path: filled when nothing is cached or the control has no
        // detail.
        if (detail != null && (mRelevanceTemplate == null || control.relevanceWorkSheetDetail == null)) {
            mRelevanceTemplate = detail.template;
            control.relevanceWorkSheetDetail = detail;
        }

        control.isSunRowAllOver = true;

        for(WorkSheetOcrBackData jsonData: list){
            if(jsonData.mChilds != null){
                for(Map<String ,String> map :jsonData.mChilds){
                    String controlValue = "";
                    String mControlId = "";
                    ArrayList<WorksheetTemplateControl> worksheetTemplateControls = new ArrayList<>();
                    Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();

                    //子表行数已达上限时不再添加
                    int sunRowsCount = control.getMaxSunRowSize(WorkSheetControlUtils.MaxSunRowNum);
                    if (WorkSheetControlUtils.getAllNotDeleteSunRowSize(control.mSunRows) >= sunRowsCount) {
                        break;
                    }

                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        mControlId = entry.getKey();
                        controlValue = entry.getValue();
                        WorksheetTemplateControl oldCon = WorkSheetControlUtils.getControlById(detail.template.mControls, mControlId);
                        WorksheetTemplateControl con = null;
                        if (oldCon != null)
                            con = oldCon.clone();

                        // An attachment cell becomes a one-item JSON array; the key, server and
                        // size come from the upload entry at this OCR item's index.
                        if (con != null && con.mType == 14) {
                           ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
                           AttachmentUploadInfo info = new AttachmentUploadInfo(controlValue);
                           info.thumbnailFullPath = controlValue;
                           info.status = 1;
                           info.allowView = true;
                            QiNiuUploadInfo qiNiuUploadInfo = mOcrUploadInfos.get(jsonData.index);
                            if (qiNiuUploadInfo != null) {
                                info.key = qiNiuUploadInfo.key;
                                info.server = qiNiuUploadInfo.server;
                                info.size = qiNiuUploadInfo.size;
                            }
                            uploadInfos.add(info);
                            String value = mGson.toJson(uploadInfos);
                            controlValue = value;
                       } else if (con != null && (con.mType == 15 || con.mType == 16)) {
                            controlValue = WorkSheetControlUtils.formateOcrDateValue(controlValue, mSdfDateTime);
                       }

                        // Only keys that match a template control produce a cell; the rest are
                        // dropped.
                        if (con != null) {
                            con.value = controlValue;
                            worksheetTemplateControls.add(con);
                        }
                    }
                    ArrayList<WorkSheetControlUploadBean> jsonsTmp = mPresenter.handleCreateJsons(worksheetTemplateControls, true,
                            false);

                    String data = mGson.toJson(jsonsTmp);

                    WorkSheetRecordHistoryEntity entity = WorkSheetControlUtils.convertControlBeansToHistroyEntity(jsonsTmp,
                            worksheetTemplateControls, false);
                    if (mRelevanceTemplate != null) {
                        entity.mTemplates = mRelevanceTemplate;
                    }

                    // One bean list per added row, kept in the same order as the addRecord calls.
                    if (mControl.controlBeans == null)
                        mControl.controlBeans = new ArrayList<>();
                    mControl.controlBeans.add(jsonsTmp);

                    mPresenter.addRecord(entity, -1, "", "");
                }
            }
        }
    }

    /**
     * Shares the control and sheet detail with the dialog through WeakDataHolder, keyed by control
     * id and by data source. The first row's sid in the current value becomes the preselected row.
     * The dialog gets mEventBusId and this class, so its selection event passes the check in
     * onEventMultipleLevelRelevanceSelected.
     */
    @Override
    public void showMultipleLevelDialog(WorkSheetDetail data, WorksheetTemplateControl control) {
        WeakDataHolder.getInstance().saveData("WorkSheetControl" + control.mControlId, control);
        WeakDataHolder.getInstance().saveData("WorkSheetDetail" + control.mDataSource, data);
        String sid = "";
        if (!TextUtils.isEmpty(control.value)) {
            // The stored value is read as a JSON array of relevance rows.
            List<WorkSheetRelevanceRowData> relevanceRowDatas = mGson.fromJson(control.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
            if (relevanceRowDatas != null && relevanceRowDatas.size() > 0) {
                sid = relevanceRowDatas.get(0).sid;
            }
        }
        // Level 1 gives the top filter and level 2 the data-source filter for the dialog.
        String fields1 = mPresenter.getMultipleTopFilters(control, data, 1);
        String fields2 = mPresenter.getMultipleTopFilters(control, data, 2);
        Bundler.multipleLevelControlSelectDialogFragment(mAppId, mWorkSheetId, control.mControlId, mEventBusId, WorkSheetRecordDetailFragment.class)
                .mSelectRowId(sid).mTopFilterJson(fields1).mDataSourceFilterJson(fields2).create().show(getActivity().getSupportFragmentManager(), "");
    }


    /**
     * Applies a selection returned by the multi-level dialog. Events for other instances or for
     * unknown controls are ignored.
     */
    @Subscribe
    public void onEventMultipleLevelRelevanceSelected(EventMultipleLevelRelevanceSelected event) {
        if (!event.check(mEventBusId, WorkSheetRecordDetailFragment.class)) return;
        WorksheetTemplateControl control = getControlById(event.mControlId);
        if (control == null) return;

        mUpdateControlPos = mControls.indexOf(control);

        checkShowUpdate(mUpdateControlPos, event.newValue);

        control.value = event.newValue;

        String value = control.value;
        // A value that fails to parse is logged and handled like an empty selection.
        List<WorkSheetRelevanceRowData> datas = null;
        try {
            datas = mGson.fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        // Related fields and summaries are handled once per selected row, using that row's
        // sourcevalue; with no rows, one call with "" is made instead.
        if (datas != null && datas.size() > 0) {
            for (WorkSheetRelevanceRowData data : datas) {
                handleAddRelevanceRowFiledAndSummry(data.sourcevalue, control, true);
            }

        } else {
            handleAddRelevanceRowFiledAndSummry("", control, true);
        }
        checkControlsTextStitching(control);
        // Here onControlValueUpdated comes before checkControlMoveDefault, the opposite of the OCR
        // and query paths; the adapter update comes last.
        onControlValueUpdated(control, true, null, true);
        checkControlMoveDefault(control, false, true);
        setAdapterUpdatePosition();
    }
}
