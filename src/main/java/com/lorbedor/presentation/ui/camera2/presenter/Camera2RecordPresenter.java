/*
 * Connects the camera record screen to the data layer. Scanned text, scanned rows, filled-in
 * controls and photos are sent to the invitation, worksheet, company and knowledge view-data
 * objects, and the results go back through view callbacks. Each public method builds one Rx
 * pipeline, applies RxUtil scheduling or loading-dialog transformers, and then subscribes. Every
 * pipeline except getQrCodeEntity is also bound to the destroy event. The presenter keeps no state
 * between calls beyond the four injected view-data objects and mView, which every method
 * dereferences. createWorkSheetRow does most of the work: it turns each template control into an
 * upload bean by type, posts the JSON array, and reads success or error codes from the raw
 * response.
 */
package com.lorbedor.presentation.ui.camera2.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.LatLong2AddressInfo;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.worksheet.AddWorkSheetRowResultSuccess;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetOcrOutData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.camera2.view.ICamera2RecordView;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.alnerix.imaging.core.IMGLatlongTime;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * The type parameter lets the presenter drive any ICamera2RecordView subtype.
 */
public class Camera2RecordPresenter<T extends ICamera2RecordView> extends BasePresenter<T> implements ICamera2RecordPresenter {
    private final InvitationViewData mInvitationViewData;
    private final WorksheetViewData mWorkSheetViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * Only getAddressByLatLong uses this, to run the reverse-geocoding request.
     */
    private KnowledgeViewData mKnowledgeViewData;

    /**
     * The constructor only stores the collaborators and checks none of them for null. A null one
     * fails only when a method that uses it runs.
     */
    public Camera2RecordPresenter(InvitationViewData invitationViewData, WorksheetViewData workSheetViewData, CompanyViewData companyViewData, KnowledgeViewData knowledgeViewData) {
        mInvitationViewData = invitationViewData;
        mWorkSheetViewData = workSheetViewData;
        mCompanyViewData = companyViewData;
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getQrCodeEntity(String text) {
        mInvitationViewData.getQrCodeEntity(text)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Observer<InvitationQrcodeEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.handleScanResult(text, null);
                    }

                    @Override
                    public void onNext(InvitationQrcodeEntity entity) {
                        mView.handleScanResult(text, entity);
                    }
                });
    }

    @Override
    public void getShareInfoByShareId(String shareId) {
        // Errors are only logged and null results are dropped, so in those cases the view receives
        // no renderShareInfo call.
        mWorkSheetViewData.getShareInfoByShareId(shareId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetShareIds>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(WorkSheetShareIds workSheetShareIds) {
                        if (workSheetShareIds != null) {
                            mView.renderShareInfo(workSheetShareIds);
                        }
                    }

                });
    }

    @Override
    public void getRelevanceRowByIdCheck(String workSheetId, String rowId, int scanType, String scanControlId, String dataSourceViewId) {
        // Loads the scanned row with the check flag set and the localized title string. Before
        // handing the controls to the view, it prunes or flags them using the row's permissions
        // and the view's hidden-control list.
        mWorkSheetViewData.getRowByIdCheck(workSheetId, rowId, scanType, getString(R.string.title), scanControlId, dataSourceViewId, true)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {

                    @Override
                    public void onNext(RowDetailData rowDetailsData) {
                        //指定了视图但记录不在该视图中时，提示并继续扫码
                        if (!TextUtils.isEmpty(dataSourceViewId) && !rowDetailsData.isViewData) {
                            Toastor.showToast(mView.context(), R.string.relevance_row_not_in_view);
                            mView.continueScan();
                            return;
                        }
                        // For every permission marked notRead, each received control whose id
                        // equals the permission's controlId, or whose mDataSource contains it, is
                        // removed. The exception is a control with mAttribute 1, which stays in
                        // the list and only gets needRemove set.
                        if (rowDetailsData.controlPermissions != null && rowDetailsData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission workSheetControlPermission : rowDetailsData.controlPermissions) {
                                if (workSheetControlPermission.notRead) {
                                    // Removal goes through the iterator because removing from
                                    // receiveControls inside a for-each loop would throw
                                    // ConcurrentModificationException.
                                    Iterator<WorksheetTemplateControl> iterator = rowDetailsData.receiveControls.iterator();
                                    while (iterator.hasNext()) {
                                        WorksheetTemplateControl next = iterator.next();
                                        if (next.mControlId.equals(workSheetControlPermission.controlId)
                                                || next.mDataSource.contains(workSheetControlPermission.controlId)) {
                                            if (next.mAttribute != 1) {
                                                iterator.remove();
                                            } else {//系统字段 相当于隐藏字段
                                                next.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //通过扫码添加、子表行、移除隐藏字段集合中的数据（templetObject）
                        if (rowDetailsData.mWorkSheetView != null && rowDetailsData.mWorkSheetView.mHideControlIds != null && !rowDetailsData.mWorkSheetView.mHideControlIds.isEmpty()) {
                            for (String controlId : rowDetailsData.mWorkSheetView.mHideControlIds) {
                                for (WorksheetTemplateControl next : rowDetailsData.receiveControls) {
                                    if (next.mControlId.equals(controlId)) {//隐藏字段
                                        if (next.mAttribute == 1) {//系统字段
                                            next.needRemove = true;
                                        }
                                    }
                                }
                            }
                        }
                        // The view gets both the converted row and the same receiveControls list
                        // as it stands after the pruning above.
                        WorkSheetRelevanceRowData rowData = mWorkSheetViewData.changeToWorkSheetRelevanceRowData(rowDetailsData);
                        mView.addRelevanceRowData(rowData, rowDetailsData.receiveControls);
                    }
                });
    }

    @Override
    public void createWorkSheetRow(String workSheetId, ArrayList<WorksheetTemplateControl> items, String viewId, String parentRelatedViewId, String parentRelatedRowId, WorkSheetRowBtn btn, String parentRelatedBtnId) {
        ArrayList<WorkSheetControlUploadBean> saveWorkSheetControllers = new ArrayList<>();
        Gson gson = new Gson();
        // Controls of types 31 and 32 never get a bean. Beans of type 10010 are built but dropped
        // at the end of the loop.
        for (WorksheetTemplateControl control : items) {
            //类型为31、32的字段不上传
            if (control.mType == 31 ||
                    control.mType == 32) {
                continue;
            }
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = control.mControlId;
            bean.controlname = control.mControlName;
            bean.type = control.mType;
            switch (control.mType) {
                //地区字段上传城市id
                case 19:
                case 23:
                case 24:
                    // Region types send cityId, not the displayed value.
                    bean.value = control.cityId;
                    break;
                case 26://多选成员
                    // Reduces a JSON list of Contact to id and name pairs. For example, one
                    // contact with contactId "a" and fullName "Ann" becomes a one-element
                    // WorksheetRowMember array. This parse has no try block, so malformed JSON
                    // throws out of createWorkSheetRow before any request is made.
                    ArrayList<Contact> multiSelectUsers = gson.fromJson(control.value, new TypeToken<ArrayList<Contact>>() {
                    }.getType());
                    if (multiSelectUsers != null) {
                        ArrayList<WorksheetRowMember> multiSelectUserList = new ArrayList<>();
                        for (Contact member : multiSelectUsers) {
                            multiSelectUserList.add(new WorksheetRowMember(member.contactId, member.fullName));
                        }
                        bean.value = gson.toJson(multiSelectUserList);
                    } else {
                        bean.value = "";
                    }
                    break;
                // Only the first attachment's key is sent, wrapped in a WorkSheetSignature with
                // bucket 4. If the list is empty or fails to parse, bean.value is not assigned in
                // this case.
                case 42:
                    ArrayList<AttachmentUploadInfo> uploadInfos = new ArrayList<>();
                    try {
                        uploadInfos = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                        }.getType());

                        if (uploadInfos != null && uploadInfos.size() > 0) {
                            String key = uploadInfos.get(0).key;
                            WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                            workSheetSignature.bucket = 4;
                            workSheetSignature.key = key;
                            bean.value = gson.toJson(workSheetSignature);
                        }
                    } catch (Exception ignored) {
                    }
                    break;

                // Splits the parsed attachments into knowledge references and uploaded files. Both
                // go into one WorkSheetUploadJson. A parse failure leaves infos empty, and a null
                // result is skipped.
                case 14:
                    ArrayList<AttachmentUploadInfo> infos = new ArrayList<>();
                    try {
                        infos = gson.fromJson(control.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                        }.getType());
                    } catch (Exception ignored) {
                    }
                    WorkSheetUploadJson worksheetUpload = new WorkSheetUploadJson();

                    ArrayList<WorkSheetAttachments> workSheetAttachments = new ArrayList<>();
                    ArrayList<WorkSheetKnowledage> workSheetKnowledages = new ArrayList<>();
                    if (infos != null) {
                        for (AttachmentUploadInfo uploadInfo : infos) {
                            // index is the item's position in the parsed list, found with indexOf.
                            // It is copied onto whichever output object the item becomes.
                            uploadInfo.index = infos.indexOf(uploadInfo);
                            if (uploadInfo.isKnowledge) {
                                WorkSheetKnowledage workSheetKnowledage = new WorkSheetKnowledage();
                                workSheetKnowledage.isUpload = true;
                                // A knowledge attachment uses its nodeId as both fileID and refId.
                                workSheetKnowledage.fileID = uploadInfo.nodeId;
                                workSheetKnowledage.refId = uploadInfo.nodeId;
                                workSheetKnowledage.originalFileName = uploadInfo.originalFileName;
                                if (!TextUtils.isEmpty(uploadInfo.ext)) {
                                    // The extension is normalized to start with a dot: "jpg"
                                    // becomes ".jpg", and ".jpg" stays as it is.
                                    workSheetKnowledage.fileExt = uploadInfo.ext.startsWith(".") ?
                                            uploadInfo.ext : "." + uploadInfo.ext;
                                }
                                workSheetKnowledage.fileSize = uploadInfo.size;
                                workSheetKnowledage.allowDown = uploadInfo.allowDown;
                                workSheetKnowledage.viewUrl = uploadInfo.viewUrl;
                                workSheetKnowledage.index = uploadInfo.index;
                                workSheetKnowledages.add(workSheetKnowledage);
                            } else {
                                WorkSheetAttachments attachment = new WorkSheetAttachments();
                                attachment.fileID = uploadInfo.fileID;
                                attachment.fileSize = uploadInfo.size;
                                attachment.serverName = uploadInfo.server;
                                attachment.filePath = uploadInfo.filePath;
                                attachment.fileName = uploadInfo.filename;
                                attachment.originalFileName = uploadInfo.originalFileName;
                                attachment.index = uploadInfo.index;
                                if (!TextUtils.isEmpty(uploadInfo.ext)) {
                                    attachment.fileExt = uploadInfo.ext.startsWith(".") ?
                                            uploadInfo.ext : "." + uploadInfo.ext;
                                }

                                // Rebuilds filePath, fileName and key from the storage key.
                                // Example: key "a/b/c1.jpg" with fileExt ".jpg" gives lastKey
                                // "c1.jpg" at position 4. filePath becomes "a/b/" when server is
                                // null or contains "/", and "/" otherwise. fileName becomes "c1"
                                // and key becomes "a/b/c1". indexOf finds the first occurrence, so
                                // if lastKey's text also appears earlier in the key, filePath is
                                // cut at that earlier spot.
                                if (!TextUtils.isEmpty(uploadInfo.key)) {
                                    String key = uploadInfo.key;
                                    //对key进行处理，使其满足需求
                                    String[] keySplit = key.split("/");
                                    if (keySplit != null && keySplit.length > 0) {
                                        String lastKey = keySplit[keySplit.length - 1];
                                        int lastPosition = uploadInfo.key.indexOf(lastKey);
                                        if (uploadInfo.server == null || uploadInfo.server.contains("/")) {
                                            attachment.filePath = uploadInfo.key.substring(0, lastPosition);
                                        } else {
                                            attachment.filePath = "/";
                                        }

                                        // When no extension was supplied, it is taken from
                                        // originalFileName, with its separator, before anything is
                                        // stripped. That way both fileName and key can still drop
                                        // it.
                                        if (TextUtils.isEmpty(attachment.fileExt) && !TextUtils.isEmpty(attachment.originalFileName)) {
                                            attachment.fileExt = FileUtil.getFileExtensionWithSeparator(attachment.originalFileName);
                                        }

                                        // If fileExt is still empty, nothing is stripped.
                                        if (!TextUtils.isEmpty(attachment.fileExt) && lastKey.contains(attachment.fileExt)) {
                                            lastKey = lastKey.replace(attachment.fileExt, "");
                                        }
                                        attachment.fileName = lastKey;
                                    }
                                    // replace removes every occurrence of the extension in the
                                    // key, not only a trailing one.
                                    attachment.key = !TextUtils.isEmpty(attachment.fileExt) && uploadInfo.key.contains(attachment.fileExt) ?
                                            uploadInfo.key.replace(attachment.fileExt, "") : uploadInfo.key;
                                }
                                // oldOriginalFileName keeps the name as received, next to
                                // originalFileName.
                                attachment.oldOriginalFileName = uploadInfo.originalFileName;
                                attachment.allowDown = uploadInfo.allowDown;
                                workSheetAttachments.add(attachment);
                            }
                        }
                    }

                    // With nothing to send, the value is an empty string rather than JSON with two
                    // empty arrays.
                    if (workSheetAttachments.isEmpty() && workSheetKnowledages.isEmpty()) {
                        bean.value = "";
                    } else {
                        worksheetUpload.attachments = workSheetAttachments;
                        worksheetUpload.knowledgeAtts = workSheetKnowledages;
                        bean.value = gson.toJson(worksheetUpload);
                    }

                    break;
                case 15://日期
                case 16://日期和日期时间
                    if (TextUtils.isEmpty(control.value)) {
                        bean.value = "";
                    } else {
                        // A single date must parse with the minute-precision pattern before being
                        // reformatted by getChinaDateStr.
                        bean.value = DateUtil.getChinaDateStr(DateUtil.getDate(control.value, "yyyy-MM-dd HH:mm"));
                    }
                    break;
                case 17:
                case 18://日期范围
                    if (TextUtils.isEmpty(control.value)) {
                        bean.value = "";
                    } else {
                        // The result is a two-element JSON array string such as ["start","end"]. A
                        // one-element list sends an empty end date.
                        List<String> dates = gson.fromJson(control.value, new TypeToken<List<String>>() {
                        }.getType());
                        if (dates == null || dates.size() == 0) {
                            bean.value = "";
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append("[");
                            // Range ends use the seconds-precision pattern, unlike single dates.
                            // An empty element stays an empty string inside the quotes.
                            String start = !TextUtils.isEmpty(dates.get(0)) ?
                                    DateUtil.getChinaDateStr(DateUtil.getDate(dates.get(0), "yyyy-MM-dd HH:mm:ss")) : "";
                            String end = dates.size() > 1 && !TextUtils.isEmpty(dates.get(1)) ?
                                    DateUtil.getChinaDateStr(DateUtil.getDate(dates.get(1), "yyyy-MM-dd HH:mm:ss")) : "";
                            sb.append("\"").append(start).append("\",").append("\"").append(end).append("\"");
                            sb.append("]");
                            bean.value = sb.toString();
                        }
                    }
                    break;
                default:
                    // A null or empty value is sent as an empty string.
                    bean.value = !TextUtils.isEmpty(control.value) ? control.value : "";
                    break;
            }

            if (bean.type != 10010) {//当字段类型为10010的时候不上传
                saveWorkSheetControllers.add(bean);
            }
        }
        String body = gson.toJson(saveWorkSheetControllers);
        // The button id and worksheet id are taken from btn, and parentRelatedBtnId is forwarded
        // only when btn is non-null. Without a button all three are null.
        mWorkSheetViewData.addWorksheetRow(workSheetId, body, viewId,
                util().socketManager().getSocketId(), parentRelatedViewId, parentRelatedRowId,
                btn != null ? btn.btnId : null,
                btn != null ? btn.worksheetId : null,
                btn != null ? parentRelatedBtnId : null)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only reported to Bugly. No view callback runs here.
                        CrashReport.postCatchedException(e);
                        if (e instanceof APIException) {
                        }
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String bodyStr = responseBody.string();
                            // The body is read once as a string and parsed twice: fastjson reads
                            // the status fields, and Gson maps the whole body to
                            // AddWorkSheetRowResultSuccess on success. Only IOException is caught
                            // here.
                            JSONObject jsonObject = JSONObject.parseObject(bodyStr);
                            boolean isSuccess = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int errorCode = jsonObject.getIntValue("error_code");
                            if (isSuccess) {
                                //成功则保存成功信息
                                AddWorkSheetRowResultSuccess addWorkSheetRowResultSuccess = new Gson().fromJson(bodyStr, AddWorkSheetRowResultSuccess.class);
                                if (addWorkSheetRowResultSuccess != null && addWorkSheetRowResultSuccess.mEntity != null) {
                                    mView.renderCreateSuccess(addWorkSheetRowResultSuccess.mEntity);
                                }
                            } else {
                                // For code 100005 the view shows error_msg only when data is a
                                // JSON array. With any other data nothing is shown.
                                if (errorCode == 100005) {//必填字段
                                    if (data != null && data instanceof List) {
                                        JSONArray dataArray = (JSONArray) data;
                                        try {
                                            List<String> errorList = JSONObject.parseArray(dataArray.toJSONString(), String.class);
                                            mView.showMsg(jsonObject.getString("error_msg"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (errorCode == 9998) {//当用户数超过套餐了
                                    // Code 9998 opens a PriceDialog with argument 5 instead of a
                                    // message.
                                    PriceDialog dialog = new PriceDialog(mView.context(), 5);
                                    dialog.show();
                                } else {
                                    // Every other failure code shows the server's error_msg.
                                    String msg = jsonObject.getString("error_msg");
                                    mView.showMsg(msg);
                                }
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void getCanRelevanceRowList(String worksheetId, String viewId, String controlName, String otherControlName, String worksheetName, String fieldName, String searchText) {
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(worksheetId, TextUtils.isEmpty(searchText) ? "" : searchText.trim(), 1,
                new WorksheetRecordFilter().getSortValue(), new WorksheetRecordFilter().getFilterString()
                , null, 1, 1, 20
                , false, 7, null, false,
                viewId, controlName, otherControlName, worksheetName, fieldName, false, null, null)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity o) {
                        // An empty result shows a toast and resumes scanning. A non-empty result
                        // goes to the view with the original, untrimmed searchText.
                        if (o == null || o.mDatas == null || o.mDatas.length == 0) {
                            Toastor.showToast(mView.context(), R.string.no_can_relevance_row);
                            mView.continueScan();
                        } else {
                            if (o != null && o.mDatas != null && o.mDatas.length > 0) {
                                mView.renderCanRelevanceList(o.mDatas, searchText);
                            }
                        }
                    }

                });
    }

    @Override
    public void getEntityRowId(WorksheetRecordListEntity t, String scanKey) {
        mWorkSheetViewData.getRowById(t.mWsid, t.mRowId, 3, "", "", "",
                LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null && rowDetailData.resultCode == 1) {
                            mView.updateEntityRelevanceRow(t, rowDetailData, scanKey);
                        }

                    }
                });
    }

    @Override
    public void getCompanySetting(Company company) {
        mCompanyViewData.getCompanyByCode(company.companyCode)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting, company);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getAddressByLatLong(PhotoExifInfo photoExifInfo) {
        double latitude = photoExifInfo.lat;
        double longitude = photoExifInfo.lon;

        // A zero latitude or longitude counts as no location. For example, lat 31.2 with lon 0
        // renders an empty address with only the photo time, and no request is made.
        if (latitude == 0 || longitude == 0) {
            IMGLatlongTime imgLatlongTime = new IMGLatlongTime("", photoExifInfo.time);
            mView.renderIMGLatlongTime(imgLatlongTime, true);
        } else {
            final StringBuilder sb = new StringBuilder("http://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY");
            // The location parameter puts longitude first, as in "121.47,31.23".
            sb.append("&location=").append(longitude + "," + latitude);
            sb.append("&poitype=&radius=&extensions=&batch=false&roadlevel=0");
            com.dalteza.assist.L.d("逆地理编码location:" + longitude + "," + latitude);
            mKnowledgeViewData.getAddressByLatlong(sb.toString())
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            try {
                                String result = responseBody.string();
                                Gson gson = new Gson();
                                if (!TextUtils.isEmpty(result)) {
                                    LatLong2AddressInfo info = gson.fromJson(result, LatLong2AddressInfo.class);
                                    // Only status "1" with a regeocode object renders an address.
                                    // Any other reply, an empty body or an IOException leaves the
                                    // view without a callback.
                                    if (info != null && "1".equals(info.status) && info.regeocode != null) {
                                        IMGLatlongTime imgLatlongTime = new IMGLatlongTime(info.regeocode.formattedAddress, photoExifInfo.time, latitude, longitude);
                                        mView.renderIMGLatlongTime(imgLatlongTime, true);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Override
    public void startOcr(String projectId, String workSheetId, ArrayList<String> imageUrls, ArrayList<AttachmentUploadInfo> attachmentUploadInfos, WorksheetTemplateControl currentOcrControl) {
        if (currentOcrControl != null && currentOcrControl.isOcrApi()) {
            mView.sendOcrApiEvent(attachmentUploadInfos.get(0));
        } else {
            Observable<WorkSheetOcrOutData> observable;
            // Older private deployments get the single-image endpoint, which uses only
            // imageUrls.get(0). Other deployments send every URL plus the control to the V2
            // endpoint.
            if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.6.0")) {
                observable = mWorkSheetViewData.getOcrControl(projectId, workSheetId, imageUrls.get(0));
            } else {
                observable = mWorkSheetViewData.getOcrControlV2(projectId, workSheetId, imageUrls, currentOcrControl);
            }
            observable.compose(RxUtil.commonWithDialogDelay(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<WorkSheetOcrOutData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(WorkSheetOcrOutData workSheetOcrOutData) {
                            // The original attachments and control go back with the OCR data so
                            // the view can map the results onto the right control. OCR errors are
                            // swallowed.
                            mView.getOcrControlBack(workSheetOcrOutData, attachmentUploadInfos, currentOcrControl);
                        }
                    });
        }
    }
}
