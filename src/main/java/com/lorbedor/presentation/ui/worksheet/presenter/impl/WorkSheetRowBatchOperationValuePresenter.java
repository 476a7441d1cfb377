/*
 * Builds a single-control update for a set of worksheet rows and sends it through
 * WorksheetViewData.updateWorksheetRows. updateNewValue turns the editor's raw string into the
 * value format each control type expects. It wraps that value in a one-element JSON list of
 * WorkSheetControlUploadBean and joins the selected row ids into one comma-separated string. When
 * the server answers true, the same id string and control JSON are posted as an
 * EvetUpdatePiliangValue event, and the view shows a success message.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRowBatchOperationValuePresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowBatchOperationValueView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class WorkSheetRowBatchOperationValuePresenter<T extends IWorkSheetRowBatchOperationValueView> extends BasePresenter<T> implements IWorkSheetRowBatchOperationValuePresenter {

    /**
     * Data source for the row update call; it is supplied through the constructor and never
     * replaced.
     */
    private final WorksheetViewData mWorkSheetViewData;

    public WorkSheetRowBatchOperationValuePresenter(WorksheetViewData workSheetViewData) {
        this.mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void updateNewValue(String workSheetId, ArrayList<String> selectIds, String viewId,
                               String appId, WorksheetTemplateControl control, String newValue) {

        // One Gson instance both parses newValue and serializes the upload payload.
        Gson gson = new Gson();

        ArrayList<WorkSheetControlUploadBean> listControl = new ArrayList<>();

        WorkSheetControlUploadBean uploadBean = new WorkSheetControlUploadBean();
        uploadBean.controlid = control.mControlId;
        uploadBean.controlname = control.mControlName;
        uploadBean.type = control.mType;

        // newValue arrives in different shapes depending on control.mType: plain text, JSON lists
        // of contacts, date strings, JSON date pairs or JSON attachment lists. Each case
        // normalizes it into uploadBean.value.
        switch (control.mType) {
            case 23:
            case 24:
                uploadBean.value = newValue;
                break;
            case 26:
                // newValue is parsed as a JSON array of Contact; a null parse result, for example
                // from null or empty input, leads to an empty value below.
                List<Contact> contactList = gson.fromJson(newValue, new TypeToken<ArrayList<Contact>>() {}.getType());
                if (contactList != null) {
                    // For the control id "ownerid" only the first contact's id is sent, as a bare
                    // string, and an empty list leaves the value unset. Any other control sends
                    // every contact as a JSON array of WorksheetRowMember holding id and full
                    // name.
                    if (control.mControlId.equals("ownerid")) {
                        if (contactList.size() > 0) {
                            uploadBean.value = contactList.get(0).contactId;
                        }
                    } else {
                        ArrayList<WorksheetRowMember> listMember = new ArrayList<>();
                        for (Contact contact : contactList) {
                            listMember.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                        }
                        uploadBean.value = gson.toJson(listMember);
                    }
                } else {
                    uploadBean.value = "";
                }
                break;
            case 103:
                // only the type is changed, no value is sent
                uploadBean.type = 2;
                break;
            case 15:
            case 16:
                if (TextUtils.isEmpty(newValue)) {
                    uploadBean.value = "";
                } else {
                    // The input is parsed with the pattern yyyy-MM-dd HH:mm and reformatted by
                    // DateUtil.getChinaDateStr; an empty input clears the value instead.
                    uploadBean.value = DateUtil.getChinaDateStr(DateUtil.getDate(newValue, "yyyy-MM-dd HH:mm"));
                }
                break;
            case 17:
            case 18://开始日期与结束日期控件
                if (TextUtils.isEmpty(newValue)) {
                    uploadBean.value = "";
                } else {
                    // newValue must be a JSON array of strings, parsed below with a seconds
                    // pattern unlike types 15 and 16. A missing second entry gives an empty end
                    // time, so a one-entry input still produces a two-element array such as
                    // ["<start>",""].
                    List<String> timeList = gson.fromJson(newValue, new TypeToken<List<String>>() {}.getType());
                    if (timeList == null || timeList.size() == 0) {
                        uploadBean.value = "";
                    } else {
                        StringBuilder string = new StringBuilder("[\"");
                        //先判断有没有开始时间，有再转换。否则就是空字符串
                        String staTime = !TextUtils.isEmpty(timeList.get(0)) ? DateUtil.getChinaDateStr(DateUtil.getDate(timeList.get(0), "yyyy-MM-dd HH:mm:ss")) :"";
                        //先判断有没有结束时间，有再转换。否则就是空字符串
                        String endTime = timeList.size() > 1 && !TextUtils.isEmpty(timeList.get(1)) ? DateUtil.getChinaDateStr(DateUtil.getDate(timeList.get(1), "yyyy-MM-dd HH:mm:ss")) :"";
                        // ["开始时间","结束时间"]
                        string.append(staTime).append("\",\"").append(endTime).append("\"]");
                        uploadBean.value = string.toString();
                    }
                }
                break;
            case 14:
                // This starts as an empty list so that a parse failure, swallowed by the catch
                // below, still leaves a list the loop can walk; a null parse result is checked
                // separately.
                ArrayList<AttachmentUploadInfo> listFile = new ArrayList<>();
                try {
                    listFile = gson.fromJson(newValue, new TypeToken<ArrayList<AttachmentUploadInfo>>() {}.getType());
                } catch (Exception ignored) {}

                ArrayList<WorkSheetAttachments> listAttachments = new ArrayList<>();
                ArrayList<WorkSheetKnowledage> listKnowledage = new ArrayList<>();
                if (listFile != null) {
                    for (AttachmentUploadInfo info : listFile) {
                        //知识文件的类型
                        if (info.isKnowledge && info.isNewAddNode) {
                            WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                            knowledage.isUpload = true;
                            knowledage.fileID = info.nodeId;
                            knowledage.refId = info.nodeId;
                            knowledage.originalFileName = info.originalFileName;
                            if (!TextUtils.isEmpty(info.ext)) {
                                // Extensions are normalized to start with a dot, so "pdf" and
                                // ".pdf" both become ".pdf".
                                knowledage.fileExt = info.ext.startsWith(".") ? info.ext : ("." + info.ext);
                            }
                            knowledage.fileSize = info.size;
                            knowledage.allowDown = info.allowDown;
                            knowledage.viewUrl = info.viewUrl;
                            knowledage.isEdit = info.isEdit;

                            listKnowledage.add(knowledage);
                        } else {
                            WorkSheetAttachments attachment = new WorkSheetAttachments();
                            attachment.fileID = info.fileID;
                            attachment.fileSize = info.size;
                            attachment.serverName = info.server;
                            attachment.filePath = info.filePath;
                            attachment.fileName = info.filename;
                            attachment.originalFileName = info.originalFileName;
                            if (!TextUtils.isEmpty(info.ext)) {
                                attachment.fileExt = info.ext.startsWith(".") ? info.ext : ("." + info.ext);
                            }
                            // When a storage key is present it overrides the filePath and fileName
                            // copied above. For example, key "dir/sub/abc.pdf" gives the last
                            // segment "abc.pdf" at index 8. filePath becomes "dir/sub/" when
                            // server is null or contains "/", otherwise "/". With fileExt ".pdf"
                            // the fileName becomes "abc".
                            if (!TextUtils.isEmpty(info.key)) {
                                String[] labels = info.key.split("/");
                                if (labels != null && labels.length > 0) {
                                    String fileName = labels[labels.length - 1];
                                    int len = info.key.indexOf(fileName);
                                    String filePath = info.server == null || info.server.contains("/") ? (info.key.substring(0, len) + "") : "/";
                                    attachment.filePath = filePath;
                                    // If no extension came with the info, it is derived from
                                    // originalFileName so that the stripping below still has
                                    // something to remove.
                                    if (TextUtils.isEmpty(attachment.fileExt) && !TextUtils.isEmpty(attachment.originalFileName)) {
                                        attachment.fileExt = FileUtil.getFileExtensionWithSeparator(attachment.originalFileName);
                                    }
                                    attachment.fileName = !TextUtils.isEmpty(attachment.fileExt) && fileName.contains(attachment.fileExt) ? fileName.replace(attachment.fileExt, "") : fileName;
                                }
                                // The key also drops the extension text, so "dir/sub/abc.pdf"
                                // becomes "dir/sub/abc"; String.replace removes every occurrence,
                                // not only the trailing one.
                                attachment.key = !TextUtils.isEmpty(attachment.fileExt) && info.key.contains(attachment.fileExt) ? info.key.replace(attachment.fileExt, "") : info.key;
                            }
                            attachment.oldOriginalFileName = info.originalFileName;
                            attachment.isEdit = info.isEdit;
                            attachment.allowDown = info.allowDown;
                            listAttachments.add(attachment);
                        }
                    }
                }

                // An empty value is sent instead of a JSON object holding two empty lists.
                if (listAttachments.isEmpty() && listKnowledage.isEmpty()) {
                    uploadBean.value = "";
                } else {
                    WorkSheetUploadJson uploadJson = new WorkSheetUploadJson();
                    uploadJson.attachments = listAttachments;
                    uploadJson.knowledgeAtts = listKnowledage;
                    uploadBean.value = gson.toJson(uploadJson);
                }

                break;
            default:
                // Types not listed pass newValue through unchanged, the same as 23 and 24.
                uploadBean.value = newValue;
                break;
        }

        listControl.add(uploadBean);

        String receiveControls = gson.toJson(listControl);
        // Ids are joined with commas and the trailing comma is cut off, so ["a","b"] becomes
        // "a,b".
        StringBuilder sb = new StringBuilder();
        for (String id : selectIds) {
            sb.append(id).append(",");
        }
        // With no selected ids the builder is empty, and the JSON form of the empty list, "[]", is
        // sent instead.
        final String finalIdStr = TextUtils.isEmpty(sb) ? gson.toJson(selectIds) : sb.substring(0, sb.length() - 1);

        mWorkSheetViewData.updateWorksheetRows(
                workSheetId
                , finalIdStr
                , viewId
                , appId
                , receiveControls).compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.d("e" + e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // A false result does nothing here: no event and no message.
                if (aBoolean) {
                    // The event carries the exact id string and control JSON that were sent to the
                    // server, so receivers see the same payload.
                    MDEventBus.getBus().post(new EvetUpdatePiliangValue(workSheetId, viewId, finalIdStr, receiveControls));
                    mView.showMsg(R.string.modify_success);
                }
            }
        });

    }
}
