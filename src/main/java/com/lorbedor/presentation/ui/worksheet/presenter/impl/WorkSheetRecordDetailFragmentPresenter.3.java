/*
 * Turns the edited controls of a worksheet record into the JSON body the server expects and
 * submits it, either as a single-row update or as one batch change applied to many rows. updateRow
 * walks every control of the record, normalises each value by its numeric control type into a
 * WorkSheetControlUploadBean, serialises the whole list once, and then picks the request by
 * whether rowIds is empty. The single-row response is parsed by hand to drive the view, post an
 * EventUpdateRow on MDEventBus and notify an optional listener, while error codes and one failure
 * message steer toasts and crash reports. The batch path posts EvetUpdatePiliangValue and closes
 * the view on completion. Some cases write the normalised value back into the control, so the
 * controls the view receives afterwards carry those changes.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.task.NewUploadControlOptionValue;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Presenter bound to an IWorkSheetRecordDetailFragmentView; mView and bindToDestroyEvent are
 * inherited from BasePresenter, so the subscriptions started here are tied to the view's
 * destruction.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView>
        extends BasePresenter<T>
        implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Source of the two update requests used below; both return observables that are composed with
     * a dialog transformer from RxUtil and the destroy binding.
     */
    private WorksheetViewData mWorkSheetViewData;

    /**
     * needUpdateControls holds the edited controls and allControls the full record; every control
     * in allControls is considered, with an edited control taking the place of the original when
     * one exists. A worksheetRowBtn marks a button-triggered submission and adds its button id,
     * its worksheet id and an instance id to the request. A non-empty rowIds switches to the batch
     * request, which sends neither rowId, viewFilter, isDraft, instanceId nor socketId, and never
     * calls the listener.
     */
    @Override
    public void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> needUpdateControls,
                          ArrayList<WorksheetTemplateControl> allControls, String viewId, String viewSort,
                          String viewFilter, String isDraft, WorkflowDetailActivity.OnWorkSheetRowSubmitListener onWorkSheetRowSubmitListener,
                          WorkSheetRowBtn worksheetRowBtn, String instanceId, ArrayList<String> rowIds,
                          String socketId) {
        // 将所有控件重新转换为json
        ArrayList<WorkSheetControlUploadBean> jsonList = new ArrayList<>();
        // Mirrors allControls in order with edited controls substituted; unlike jsonList it also
        // keeps relation-search and type 103 controls, because the add happens before those cases
        // skip the rest of the loop body. It is handed to the view on success.
        ArrayList<WorksheetTemplateControl> needUpdateControlsNewCtrls = new ArrayList<>();
        // One Gson instance serves every parse and serialisation in the loop.
        Gson gson = new Gson();
        for (WorksheetTemplateControl control : allControls) {
            // indexOf relies on WorksheetTemplateControl.equals; when it reports a match, the
            // edited control is fetched by mControlId so the edited value, not the original, is
            // uploaded.
            int index = needUpdateControls.indexOf(control);
            if (index > -1) {
                control = WorkSheetControlUtils.getControlById(needUpdateControls, control.mControlId);
            }
            needUpdateControlsNewCtrls.add(control);
            // Every uploaded entry carries id, name and type; value is filled per type below and
            // stays null when a case neither assigns it nor falls back to the raw value.
            WorkSheetControlUploadBean updateControlData = new WorkSheetControlUploadBean();
            updateControlData.controlid = control.mControlId;
            updateControlData.controlname = control.mControlName;
            updateControlData.type = control.mType;

            if (control.isRelationSearch()) {
                // relation search controls are not submitted
                continue;
            } else {
                // A case that hits a parse error keeps whatever value it had assigned before the
                // failure, so the raw value or null is uploaded for that control.
                switch (control.mType) {
                    // Spaces are stripped first, then "+86" is prefixed whenever no "+" appears
                    // anywhere; for example "123 456" becomes "+86123456", while "+1 555" only
                    // loses its space. An empty or null value is uploaded as it is.
                    case 3: {
                        updateControlData.value = control.value;
                        if (!TextUtils.isEmpty(control.value) && control.value.contains(" ")) {
                            updateControlData.value = control.value.replace(" ", "");
                        }
                        if (!TextUtils.isEmpty(updateControlData.value) && !updateControlData.value.contains("+")) {
                            updateControlData.value = "+86" + updateControlData.value;
                        }
                    }
                    break;

                    // Only the upload value is lowercased; the control keeps its original text,
                    // and a null or empty value uploads an empty string.
                    case 5: {
                        if (!TextUtils.isEmpty(control.value)) {
                            updateControlData.value = control.value.toLowerCase();
                        } else {
                            updateControlData.value = "";
                        }
                    }
                    break;

                    // Unlike the lowercase case, the uppercased text is written back into
                    // control.value, so the control returned to the view after success also holds
                    // the uppercase form.
                    case 7: {
                        if (!TextUtils.isEmpty(control.value)) {
                            control.value = control.value.toUpperCase();
                        }
                        if (!TextUtils.isEmpty(control.value)) {
                            updateControlData.value = control.value;
                        } else {
                            updateControlData.value = "";
                        }
                    }
                    break;

                    case 103:
                        // submitted with type 2 and left out of the upload list
                        updateControlData.type = 2;
                        continue;

                    // The value is a JSON array of selected option keys. Options created on the
                    // device (isNew) are replaced by a serialised object of their colour and text,
                    // stored as a string inside the array, while existing options keep their key.
                    // If parsing fails or the array is empty, the raw value is uploaded unchanged.
                    case 10: {
                        updateControlData.value = control.value;
                        if (!TextUtils.isEmpty(control.value)) {
                            try {
                                ArrayList<String> newValue2 = gson.fromJson(control.value, new TypeToken<List<String>>() {
                                }.getType());
                                if (newValue2 != null && newValue2.size() > 0) {
                                    ArrayList<String> newUploadControlOptionValueJsons = new ArrayList<>();
                                    for (String selectedKey : newValue2) {
                                        for (TaskProjectOption option : control.mOptions) {
                                            // Matching uses contains, so one selected key adds an
                                            // entry for every option whose key is a substring of
                                            // it, and a key matching no option is left out of the
                                            // upload.
                                            if (selectedKey.contains(option.key)) {
                                                if (option.isNew) {
                                                    NewUploadControlOptionValue newUploadControlOptionValue = new NewUploadControlOptionValue(option.getColor(), option.value);
                                                    newUploadControlOptionValueJsons.add(gson.toJson(newUploadControlOptionValue));
                                                } else {
                                                    newUploadControlOptionValueJsons.add(selectedKey);
                                                }
                                            }
                                        }
                                    }
                                    // The result is a JSON array of strings in which existing keys
                                    // sit next to serialised new-option objects.
                                    updateControlData.value = gson.toJson(newUploadControlOptionValueJsons);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

                    // These controls upload only an id: the cached cityId when present, otherwise
                    // the id parsed from the stored ProvinceCity JSON.
                    case 19:
                    case 23:
                    case 24:
                        if (!TextUtils.isEmpty(control.cityId)) {
                            updateControlData.value = control.cityId;
                        } else {
                            try {
                                // If the parse returns null or throws, value stays null for this
                                // control.
                                ProvinceCity provinceCity = gson.fromJson(control.value, ProvinceCity.class);
                                if (provinceCity != null) {
                                    updateControlData.value = provinceCity.id;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    // dates
                    case 15:
                    // The value is reformatted only when the control's upload format is the full
                    // date-time pattern; for any other format the upload carries the text as it
                    // was read before any trimming.
                    case 16:
                        if (TextUtils.isEmpty(control.value)) {
                            updateControlData.value = "";
                        } else {
                            String format = WorkSheetDateTimeFormatUtils.getInstance().getUploadApiSdfFormatByControl(control);

                            updateControlData.value = control.value;
                            try {
                                if ("yyyy-MM-dd HH:mm:ss".equals(format)) {
                                    // Pads the text up to the nineteen-character pattern length
                                    // before parsing: a ten-character date gets " 00:00:00" and a
                                    // sixteen-character value without seconds gets ":00", so both
                                    // reach length 19.
                                    if (control.value.length() == 10) {
                                        control.value = control.value + " " + "00:00:00";
                                    }
                                    if (control.value.length() == 16) {
                                        control.value = control.value + ":00";
                                    }

                                    // Anything longer than nineteen characters is cut so the parse
                                    // with the nineteen-character pattern sees exactly the
                                    // expected length.
                                    if (control.value.length() > 19) {
                                        control.value = control.value.substring(0, 19);
                                    }

                                    // The padded text is parsed and formatted again through
                                    // DateUtil.getChinaDateStr; if that throws, the unpadded raw
                                    // value assigned earlier is uploaded instead. The padding and
                                    // trimming stay in control.value either way.
                                    updateControlData.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, format), format);
                                } else if ("yyyy-MM-dd".equals(format)) {
                                    if (control.value.length() > 10) {
                                        control.value = control.value.substring(0, 10);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        break;

                    // date ranges
                    case 17:
                    // The value is a JSON array of two date-time strings; each non-empty end is
                    // parsed with the full date-time pattern and formatted through
                    // DateUtil.getChinaDateStr, and an empty end stays an empty string, so a range
                    // with only an end uploads an empty first entry.
                    case 18: {
                        if (TextUtils.isEmpty(control.value)) {
                            updateControlData.value = "";
                        } else {
                            ArrayList<String> dates = gson.fromJson(control.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (dates == null || dates.size() == 0) {
                                updateControlData.value = "";
                            } else {
                                // The pair is written by hand as a JSON array of two quoted
                                // strings rather than through Gson, so the upload always has
                                // exactly two entries.
                                StringBuilder dateString = new StringBuilder("[");
                                String date1Str = "";
                                String date2Str = "";
                                if (!TextUtils.isEmpty(dates.get(0))) {
                                    date1Str = DateUtil.getChinaDateStr(DateUtil.getDate(dates.get(0), "yyyy-MM-dd HH:mm:ss"));
                                }

                                if (!TextUtils.isEmpty(dates.get(1))) {
                                    date2Str = DateUtil.getChinaDateStr(DateUtil.getDate(dates.get(1), "yyyy-MM-dd HH:mm:ss"));
                                }
                                updateControlData.value = dateString.append("\"").append(date1Str).append("\",\"").append(date2Str).append("\"]").toString();
                            }
                        }
                    }
                    break;

                    // attachments
                    case 14: {
                        // Attachment values arrive in more than one shape, so this list is filled
                        // by whichever parse succeeds and then split into ordinary files and
                        // isKnowledge entries.
                        ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
                        // A value containing the file_size field is read as a list of
                        // TaskpreviewImagesModel and converted with RnModelUtil.rn2Java; the raw
                        // cast to ArrayList assumes that conversion yields AttachmentUploadInfo
                        // items.
                        if (!TextUtils.isEmpty(control.value) && control.value.contains("file_size")) {// 类型有混乱
                            Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
                            }.getType();
                            ArrayList<TaskpreviewImagesModel> images = gson.fromJson(control.value, type);
                            attachmentUploadInfos = (ArrayList) RnModelUtil.rn2Java(images);
                        } else {
                            try {
                                // Otherwise the value is first read as a plain
                                // AttachmentUploadInfo array; if Gson rejects it, it is read as a
                                // WorkSheetUploadJson object and converted by
                                // WorkSheetControlUtils.converseUploadJsonToInfos. If both fail
                                // the list stays empty, and a null parse result is caught by the
                                // null check below; either way the control uploads an empty
                                // string.
                                ArrayList<AttachmentUploadInfo> infos = gson.fromJson(control.value,
                                        new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                                        }.getType());
                                attachmentUploadInfos = infos;
                            } catch (Exception e) {
                                try {
                                    WorkSheetUploadJson attachmentJson = gson.fromJson(control.value,
                                            WorkSheetUploadJson.class);
                                    if (attachmentJson != null) {
                                        ArrayList<AttachmentUploadInfo> infos = WorkSheetControlUtils
                                                .converseUploadJsonToInfos(attachmentJson);
                                        attachmentUploadInfos = infos;
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        WorkSheetUploadJson attachmentJsonWorksheet = new WorkSheetUploadJson();
                        ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                        ArrayList<WorkSheetKnowledage> knowledageAtts = new ArrayList<>();
                        if (attachmentUploadInfos != null) {
                            for (AttachmentUploadInfo attachment : attachmentUploadInfos) {
                                // Each attachment records its position in the list, which is
                                // copied into the uploaded entry as index.
                                int attachmentIndex = attachmentUploadInfos.indexOf(attachment);
                                attachment.index = attachmentIndex;
                                // Only knowledge entries added in this edit go into knowledgeAtts,
                                // with their nodeId as both fileID and refId; every other entry,
                                // including knowledge entries not newly added, is uploaded as an
                                // ordinary attachment.
                                if (attachment.isKnowledge && attachment.isNewAddNode) {
                                    WorkSheetKnowledage uploadFile = new WorkSheetKnowledage();
                                    uploadFile.isUpload = true;
                                    uploadFile.fileID = attachment.nodeId;
                                    uploadFile.refId = attachment.nodeId;
                                    uploadFile.originalFileName = FileUtil.getFileNameWithoutExtension(attachment.originalFileName);
                                    if (!TextUtils.isEmpty(attachment.ext)) {
                                        // Extensions are normalised to start with a dot: "png"
                                        // becomes ".png" and ".png" stays as is.
                                        uploadFile.fileExt = attachment.ext.startsWith(".") ? attachment.ext : "." + attachment.ext;
                                    }
                                    uploadFile.fileSize = attachment.size;
                                    uploadFile.allowDown = attachment.allowDown;
                                    uploadFile.viewUrl = attachment.viewUrl;
                                    uploadFile.isEdit = attachment.isEdit;
                                    uploadFile.index = attachment.index;
                                    knowledageAtts.add(uploadFile);

                                } else {
                                    WorkSheetAttachments uploadFile = new WorkSheetAttachments();
                                    uploadFile.fileID = attachment.fileID;
                                    uploadFile.fileSize = attachment.size;
                                    uploadFile.serverName = attachment.server;
                                    uploadFile.filePath = attachment.filePath;
                                    uploadFile.fileName = attachment.filename;
                                    uploadFile.index = attachment.index;
                                    if (!TextUtils.isEmpty(attachment.ext)) {
                                        uploadFile.fileExt = attachment.ext.startsWith(".") ? attachment.ext : "." + attachment.ext;
                                    }
                                    // The storage key is split into a folder path and a bare file
                                    // name. For key "a/b/c.png" the last segment is "c.png" at
                                    // offset 4, so filePath becomes "a/b/", prefixed with "/" only
                                    // when the server name is non-null and has no "/"; with
                                    // extension ".png" the file name becomes "c" and the key
                                    // "a/b/c".
                                    if (!TextUtils.isEmpty(attachment.key)) {
                                        String[] filePaths = attachment.key.split("/");
                                        if (filePaths != null && filePaths.length > 0) {
                                            String fileName = filePaths[filePaths.length - 1];
                                            // An offset of 0 means the key has no folder part, and
                                            // filePath keeps the value copied from the attachment.
                                            int fileNameIndex = attachment.key.indexOf(fileName);
                                            if (fileNameIndex != 0) {
                                                uploadFile.filePath = (attachment.server == null || attachment.server.contains("/") ? "" : "/") + attachment.key.substring(0, fileNameIndex);
                                            }

                                            // When the attachment had no extension of its own, the
                                            // extension is taken from the original file name,
                                            // separator included, before it is stripped from the
                                            // stored name.
                                            if (TextUtils.isEmpty(uploadFile.fileExt) && !TextUtils.isEmpty(attachment.originalFileName)) {
                                                uploadFile.fileExt = FileUtil.getFileExtensionWithSeparator(attachment.originalFileName);
                                            }
                                            if (!TextUtils.isEmpty(uploadFile.fileExt)) {
                                                if (fileName.contains(uploadFile.fileExt)) {
                                                    fileName = fileName.replace(uploadFile.fileExt, "");
                                                }
                                                uploadFile.fileName = fileName;
                                            }
                                        }
                                        // The key is uploaded without its extension, matching the
                                        // bare fileName set above.
                                        uploadFile.key = attachment.key.contains(uploadFile.fileExt) ? attachment.key.replace(uploadFile.fileExt, "") : attachment.key;
                                    }
                                    // The server name is removed from the folder path, so filePath
                                    // does not repeat serverName.
                                    if (uploadFile.filePath.contains(uploadFile.serverName)) {
                                        uploadFile.filePath = uploadFile.filePath.replace(uploadFile.serverName, "");
                                    }
                                    // Both name fields start out as the original file name without
                                    // its extension.
                                    uploadFile.originalFileName = FileUtil.getFileNameWithoutExtension(attachment.originalFileName);
                                    uploadFile.oldOriginalFileName = FileUtil.getFileNameWithoutExtension(attachment.originalFileName);
                                    // isEdit is true exactly when the entry already has a
                                    // non-empty fileID.
                                    uploadFile.isEdit = !TextUtils.isEmpty(uploadFile.fileID);
                                    uploadFile.allowDown = attachment.allowDown;
                                    attachments.add(uploadFile);
                                }
                            }
                        }

                        // With no entries of either kind the control uploads an empty string
                        // instead of an empty JSON object.
                        if (attachments.isEmpty() && knowledageAtts.isEmpty()) {
                            updateControlData.value = "";
                        } else {
                            attachmentJsonWorksheet.attachments = attachments;
                            attachmentJsonWorksheet.knowledgeAtts = knowledageAtts;
                            updateControlData.value = gson.toJson(attachmentJsonWorksheet);
                        }
                    }
                    break;

                    // signature
                    case 42: {

                        // Only the first parsed entry's key is used; it is wrapped with a fixed
                        // bucket of 4 into a WorkSheetSignature JSON object. A null or empty list
                        // leaves value null.
                        ArrayList<AttachmentUploadInfo> attachmentUploadInfos = new ArrayList<>();
                        try {
                            ArrayList<AttachmentUploadInfo> infos = gson.fromJson(control.value,
                                    new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                                    }.getType());
                            if (infos != null && infos.size() > 0) {
                                String key = infos.get(0).key;
                                WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                                workSheetSignature.bucket = 4;
                                workSheetSignature.key = key;
                                updateControlData.value = gson.toJson(workSheetSignature);
                            }
                        } catch (Exception e) {
                            if (!TextUtils.isEmpty(control.value)) {//为了保持兼容性，又上传原来的key格式，新的为json格式
                                // When the value is not a JSON array,
                                // PatternUtils.getKeyBySignatureOrgin extracts the key from the
                                // raw text, and the same bucket-4 object is built from it.
                                String key = PatternUtils.getKeyBySignatureOrgin(control.value);
                                WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                                workSheetSignature.bucket = 4;
                                workSheetSignature.key = key;
                                updateControlData.value = gson.toJson(workSheetSignature);
                            }
                            e.printStackTrace();
                        }
                    }
                    break;

                    // Single-select values are a JSON array holding one key. Matching here uses
                    // equals, not contains: only when that key equals the key of an option created
                    // on the device is it replaced by a one-element array holding that option's
                    // serialised colour and text; otherwise the raw value is uploaded.
                    case 9:
                    case 11: {
                        updateControlData.value = control.value;
                        if (!TextUtils.isEmpty(control.value)) {
                            try {
                                ArrayList<String> newValue2 = gson.fromJson(control.value, new TypeToken<List<String>>() {
                                }.getType());
                                if (newValue2 != null && newValue2.size() == 1) {
                                    for (TaskProjectOption option : control.mOptions) {
                                        if (option.isNew && option.key.equals(newValue2.get(0))) {
                                            NewUploadControlOptionValue newUploadControlOptionValue = new NewUploadControlOptionValue(option.getColor(), option.value);
                                            ArrayList<String> newValues = new ArrayList<>();
                                            newValues.add(gson.toJson(newUploadControlOptionValue));
                                            updateControlData.value = gson.toJson(newValues);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;

                    // sub-table rows
                    case 34: {
                        // The control itself carries editType 9, and its value is an array of
                        // per-row changes; rows that are neither deleted, added nor edited are
                        // left out. If the control has no rows, value stays null.
                        updateControlData.editType = 9;
                        if (control.mSunRows != null && control.mSunRows.size() > 0) {
                            ArrayList<WorkSheetSunRowUploadBean> beans = new ArrayList<>();
                            for (SunRowData sunRowData : control.mSunRows) {
                                // Deletion is checked first, so a row flagged both deleted and new
                                // counts as deleted; a deleted row without a row id is skipped
                                // entirely, since there is no id to delete by.
                                if (sunRowData.isDelete || sunRowData.isNewAdd || sunRowData.isEdit) {
                                    WorkSheetSunRowUploadBean bean = new WorkSheetSunRowUploadBean();
                                    if (sunRowData.isDelete) {
                                        if (TextUtils.isEmpty(sunRowData.mRowId)) {
                                            continue;
                                        }
                                        // editType values used per row: 2 for delete, 1 for add
                                        // with an empty rowId, and 0 for edit with the existing
                                        // rowId or an empty one.
                                        bean.editType = 2;
                                        bean.rowId = sunRowData.mRowId;
                                    } else {
                                        // The row's control list is copied so the removals below
                                        // never change sunRowData.mControls itself.
                                        ArrayList<WorksheetTemplateControl> templateControls = new ArrayList<>();
                                        if (sunRowData.mControls != null) {
                                            templateControls.addAll(sunRowData.mControls);
                                        }
                                        if (sunRowData.isNewAdd) {
                                            bean.rowId = "";
                                            bean.editType = 1;
                                        } else if (sunRowData.isEdit) {
                                            bean.rowId = !TextUtils.isEmpty(sunRowData.mRowId) ? sunRowData.mRowId : "";
                                            bean.editType = 0;
                                            // drop the first control whose data source is this worksheet
                                            Iterator<WorksheetTemplateControl> sourceIterator = templateControls.iterator();
                                            while (sourceIterator.hasNext()) {
                                                if (sourceIterator.next().mDataSource.equals(worksheetId)) {
                                                    sourceIterator.remove();
                                                    break;
                                                }
                                            }
                                        }

                                        bean.newOldControl = new ArrayList<>();
                                        // For an edited row with a recorded list of changed
                                        // control ids, only those controls are sent; if the id
                                        // list fails to parse, all remaining controls are sent.
                                        if (sunRowData.isEdit && !TextUtils.isEmpty(sunRowData.mUpdateCrlIds)) {
                                            try {
                                                ArrayList<String> newIds = gson.fromJson(sunRowData.mUpdateCrlIds, new TypeToken<List<String>>() {
                                                }.getType());
                                                if (newIds != null) {
                                                    Iterator templateControlIterator = templateControls.iterator();
                                                    while (templateControlIterator.hasNext()) {
                                                        WorksheetTemplateControl templateControl = (WorksheetTemplateControl) templateControlIterator.next();
                                                        if (!newIds.contains(templateControl.mControlId)) {
                                                            templateControlIterator.remove();
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // Added rows send all their controls; the flags passed to
                                        // handleCreateJsons follow the row's isEdit state.
                                        bean.newOldControl.addAll(WorkSheetControlUtils.handleCreateJsons(templateControls, true, sunRowData.isEdit, false));
                                    }

                                    beans.add(bean);
                                }
                            }
                            // When rows exist but none changed, this serialises an empty array.
                            updateControlData.value = gson.toJson(beans);
                        }

                    }
                    break;

                    // members
                    case 26: {
                        // Each picked contact is reduced to its contactId and fullName. A null
                        // parse result, as for an empty value, uploads an empty string, while a
                        // parse error leaves value null.
                        try {
                            ArrayList<Contact> userPickerSubHints = gson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                            }.getType());
                            if (userPickerSubHints != null) {
                                ArrayList<WorksheetRowMember> worksheetRowMembers = new ArrayList<>();
                                for (Contact contact : userPickerSubHints) {
                                    worksheetRowMembers.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                                }
                                updateControlData.value = gson.toJson(worksheetRowMembers);
                            } else {
                                updateControlData.value = "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                    // departments
                    case 27: {
                        // The departments are parsed only as a check; on success the original text
                        // is uploaded unchanged, and an empty value or any parse error uploads an
                        // empty string.
                        try {
                            ArrayList<SelectDepartment> departments = gson.fromJson(control.value, new TypeToken<ArrayList<SelectDepartment>>() {
                            }.getType());
                            if (departments != null) {
                                updateControlData.value = TextUtils.isEmpty(control.value) ? "" : control.value;
                            } else {
                                updateControlData.value = "";
                            }
                        } catch (Exception e) {
                            updateControlData.value = "";
                            e.printStackTrace();
                        }
                    }
                    break;

                    // For mEnumDefault 1 or 2 the number is capped at 10 and truncated toward
                    // zero, so "7.8" uploads "7" and "12.5" uploads "10". A non-numeric value, or
                    // any other mEnumDefault, leaves value null.
                    case 28:
                        if (control.mEnumDefault == 1) {
                            try {
                                double dValueScore = Double.parseDouble(control.value);
                                dValueScore = Math.min(10, dValueScore);
                                updateControlData.value = String.valueOf((int) dValueScore);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (control.mEnumDefault == 2) {
                            try {
                                double dValueScore = Double.parseDouble(control.value);
                                dValueScore = Math.min(10, dValueScore);
                                updateControlData.value = String.valueOf((int) dValueScore);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    // Every other type uploads its stored text unchanged.
                    default: {
                        updateControlData.value = control.value;
                    }
                    break;
                }
            }
            // Reached only by cases that end in break; relation-search and type 103 controls
            // bypass this through continue.
            jsonList.add(updateControlData);
        }

        // The request body is serialised once here and reused for the request, the log line and
        // the crash reports built on failure.
        String allControlsNewJson = gson.toJson(jsonList);

        // Clearing the bean list does not affect the JSON string already built from it.
        jsonList.clear();

        L.d("修改记录详情提交的json:" + allControlsNewJson);

        // An instance id is sent only for button-triggered submissions, preferring the given
        // instanceId and falling back to the row id.
        String newInstanceId = null;
        if (worksheetRowBtn != null) {
            newInstanceId = !TextUtils.isEmpty(instanceId) ? instanceId : rowId;
        }

        // A null or empty rowIds means a single record is being saved; otherwise the same control
        // values go to every listed row.
        if (rowIds == null || rowIds.isEmpty()) {
            // Two socket ids travel with the request: the current one from the socket manager and
            // the socketId argument. The push ids are generated from the view's event-bus id. The
            // response is read as a raw body because success is signalled inside it.
            mWorkSheetViewData.updateWorksheetBtnPushRow(worksheetId, rowId, allControlsNewJson,
                    util().socketManager().getSocketId(), viewId, viewSort, viewFilter, isDraft,
                    worksheetRowBtn != null ? worksheetRowBtn.btnId : null,
                    worksheetRowBtn != null ? worksheetRowBtn.worksheetId : null, newInstanceId,
                    WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()), socketId)
                    .compose(RxUtil.commonWithDialog(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<ResponseBody>() {
                        // The menu is refreshed whether the request finishes normally or fails.
                        @Override
                        public void onCompleted() {
                            mView.refreshMenu();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.refreshMenu();
                            // The crash reporter's scene tag is saved, switched only for the
                            // attachment-failure message, and restored after the report, so later
                            // reports keep the previous tag.
                            int oldCode = CrashReport.getUserSceneTagId(mView.context());
                            if ("附件上传失败".equals(e.getMessage())) {
                                CrashReport.setUserSceneTag(mView.context(), 221150);
                            }

                            // Attaching the submitted JSON to an APIException puts the exact
                            // request body in the crash report.
                            if (e instanceof APIException) {
                                ((APIException) e).data = allControlsNewJson;
                            }
                            CrashReport.postCatchedException(e);
                            CrashReport.setUserSceneTag(mView.context(), oldCode);
                        }

                        @Override
                        public void onNext(ResponseBody requestParam) {
                            try {
                                // The body is a JSON object with success, data, error_code and
                                // error_msg fields; any exception while reading or handling it is
                                // only printed, leaving the view unchanged.
                                JSONObject msgObic = JSONObject.parseObject(requestParam.string());
                                boolean success = msgObic.getBoolean("success");
                                Object data = msgObic.get("data");
                                int error_code = msgObic.getIntValue("error_code");
                                String error_msg = msgObic.getString("error_msg");
                                if (success) {
                                    mView.refreshButtonInfo();
                                    // handleSunRow runs on the edited controls before they are
                                    // cloned, so the clones reflect what it does.
                                    handleSunRow(needUpdateControls);
                                    // Clones of the edited controls, not the controls themselves,
                                    // go into the event and to the view.
                                    ArrayList<WorksheetTemplateControl> newControls = new ArrayList<WorksheetTemplateControl>();
                                    for (WorksheetTemplateControl control : needUpdateControls) {
                                        newControls.add(control.clone());
                                    }
                                    EventUpdateRow eventUpdateRow = new EventUpdateRow(rowId, newControls);
                                    // The event is marked as a button update only for a button
                                    // with writeType 1.
                                    eventUpdateRow.isBtnUpdate = worksheetRowBtn != null && worksheetRowBtn.writeType == 1;
                                    MDEventBus.getBus().post(eventUpdateRow);
                                    // When the view reports MDH5Interface as its class, the result
                                    // goes back through getRowDetailAndSendH5Response instead of
                                    // the normal success callback.
                                    if (mView.getmClass() == MDH5Interface.class) {
                                        mView.getRowDetailAndSendH5Response(newControls, rowId, needUpdateControlsNewCtrls);
                                    } else {
                                        mView.updateRowSuccess(newControls, rowId, needUpdateControlsNewCtrls);
                                    }
                                    // The listener receives the response's data field as the
                                    // instance id; a null data passes null, and data that is not a
                                    // String fails the cast and passes an empty string.
                                    if (onWorkSheetRowSubmitListener != null) {
                                        String finalInstanceId = "";
                                        try {
                                            finalInstanceId = (String) data;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        onWorkSheetRowSubmitListener.updateSuccess(true, finalInstanceId);
                                    }
                                } else {
                                    // Codes 100005 and 430020 share one handling and 430019
                                    // another; both read data as an array of ids and pass it to
                                    // updateUniqueValueToast, differing only in the boolean flag.
                                    // Data that is not a list is ignored.
                                    if (error_code == 100005 || error_code == 430020) {
                                        // 处理唯一性错误data
                                        if (data != null && data instanceof List) {
                                            try {
                                                ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                mView.updateUniqueValueToast(ids, false);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (error_code == 430019) {
                                        if (data != null && data instanceof List) {
                                            try {
                                                ArrayList<String> ids = (ArrayList<String>) JSONObject.parseArray(((JSONArray) data).toJSONString(), String.class);
                                                mView.updateUniqueValueToast(ids, true);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // For the attachment-failure message a crash report is
                                        // also posted, carrying the error code, the message and
                                        // the submitted JSON under the same scene tag that onError
                                        // uses.
                                        mView.showMsg(error_msg);
                                        if (error_msg.equals("附件上传失败")) {
                                            try {
                                                int oldCode = CrashReport.getUserSceneTagId(mView.context());
                                                CrashReport.setUserSceneTag(mView.context(), 221150);
                                                APIException apiException = new APIException(error_msg + ":" + allControlsNewJson);
                                                apiException.errorCode = error_code;
                                                apiException.errorMsg = error_msg;
                                                apiException.data = allControlsNewJson;
                                                CrashReport.postCatchedException(apiException);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else {
            // Row ids are joined with commas and the trailing comma dropped, so ["r1","r2"]
            // becomes "r1,r2".
            StringBuilder rowsBuilder = new StringBuilder();
            for (String rowId1 : rowIds) {
                rowsBuilder.append(rowId1).append(",");
            }
            String rowIdsStr = rowsBuilder.toString();
            if (rowsBuilder.length() > 0) {
                rowIdsStr = rowsBuilder.substring(0, rowsBuilder.length() - 1);
            }
            final String finalRowIdsStr = rowIdsStr;
            // The batch request takes the same serialised controls and uses the delayed-dialog
            // transformer instead of the plain one.
            mWorkSheetViewData.newUpdateWorksheetRows(worksheetId, rowIdsStr, viewId, viewSort, allControlsNewJson, util().socketManager().getSocketId(),
                    worksheetRowBtn != null ? worksheetRowBtn.btnId : null, worksheetRowBtn != null ? worksheetRowBtn.worksheetId : null,
                    WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()))
                    .compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        // The view is closed when the stream completes normally, whatever onNext
                        // received; an error only logs and leaves the view open.
                        @Override
                        public void onCompleted() {
                            mView.finishView();
                        }

                        @Override
                        public void onError(Throwable e) {
                            com.dalteza.assist.L.d("e" + e.getMessage());
                        }

                        @Override
                        public void onNext(Boolean b) {
                            // A true result posts the batch change with the worksheet id, view id,
                            // joined row ids and JSON, then shows the success message; false does
                            // nothing here.
                            if (b) {
                                MDEventBus.getBus().post(new EvetUpdatePiliangValue(worksheetId, viewId, finalRowIdsStr, allControlsNewJson));
                                mView.showMsg(R.string.modify_success);
                            }
                        }
                    });
        }
    }

}
