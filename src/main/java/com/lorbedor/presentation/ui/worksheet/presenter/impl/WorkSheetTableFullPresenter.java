/*
 * Presents a worksheet's records, filters and field permissions, and saves edits to a single row.
 * Record lists are paged: a fresh load sets pageIndex to 1, and each load-more call raises it by
 * one, so a fresh load must come before any load-more call. Every network result first goes
 * through the WorksheetViewData data layer and then to the view: raw record pages are turned into
 * display entities by generateRecordTemplate before loadData sees them. updateRow turns the chosen
 * template controls into upload beans according to their type, sends them as one JSON string, and
 * on success posts an EventUpdateRow with cloned controls.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.reactnative.model.WorkSheetSignature;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetTableFullPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetTableFullView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscriber;

/**
 * Every subscription is tied to bindToDestroyEvent from BasePresenter, and all output goes through
 * mView, which is typed as T.
 */
public class WorkSheetTableFullPresenter<T extends IWorkSheetTableFullView> extends BasePresenter<T> implements IWorkSheetTableFullPresenter {
    /**
     * Holds the data layer passed to the constructor; all record, filter, permission and save
     * calls and all entity generation go through it.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Number of the last page requested. It stays 0 until the first non-load-more request sets it
     * to 1, and both load paths share it.
     */
    private int pageIndex;

    public WorkSheetTableFullPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getViewFieldPermission(String worksheetId, String viewId, String appId) {
        // RxUtil.common is applied before bindToDestroyEvent, and only onNext is overridden, so
        // errors are left to SimpleSubscriber's own handling.
        mWorkSheetViewData.getViewFieldPermission(worksheetId, viewId, appId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetControlPermission>>() {

                    @Override
                    public void onNext(ArrayList<WorkSheetControlPermission> workSheetControlPermissions) {
                        mView.renderWorksheetFiledPermission(workSheetControlPermissions);
                    }
                });
    }

    @Override
    public void getWorkSheetRecordHistory(String appId,
                                          String worksheetId,
                                          int rowId,
                                          int status,
                                          String keyword, String sortValue, boolean isAsc,
                                          boolean isLoadmore,
                                          int count, String viewId, String customFilter,
                                          ArrayList<WorkSheetControlPermission> workSheetControlPermissions,
                                          WorkSheetView workSheetView,
                                          WorksheetTemplateEntity templateEntity,
                                          String searchFilters) {
        // Load-more requests delegate to getMoreData, which keeps counting from the current
        // pageIndex; every other request starts over from page one.
        if (isLoadmore) {
            getMoreData(appId, worksheetId, rowId, status, keyword, sortValue, isAsc, count, viewId, customFilter, workSheetControlPermissions, workSheetView, templateEntity, searchFilters);
        } else {
            // Resetting here means a refresh after scrolling asks for page one again. For example,
            // after this reset the next getMoreData call requests page 2.
            pageIndex = 1;
            // A single-detail view asks for one record per page; a null view or any other view
            // asks for 20.
            int pageSize = workSheetView != null && workSheetView.isSingleDetailView() ? 1 : 20;
            // The title and unnamed strings are read from resources and passed down to the data
            // layer. Only this first-page path adds RxUtil.loadingView, so the loading indicator
            // appears on fresh loads and not on load-more.
            mWorkSheetViewData.getNewWorkSheetRecordHistoryFullNav(appId, worksheetId, rowId, keyword, sortValue, getString(R.string.title),
                    status, pageIndex, pageSize, isAsc, count, getString(R.string.unnamed), viewId, customFilter,
                    workSheetControlPermissions, workSheetView, searchFilters)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(RxUtil.loadingView(mView))
                    .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                        @Override
                        public void onNext(WorkSheetRecordHistoryEntity o) {
                            // Must run before the list is used, because it replaces
                            // o.mRecordListEntities with newly generated entities; this also means
                            // the list is non-null when it reaches loadData below.
                            generateRecordTemplate(o, templateEntity, status, workSheetControlPermissions, workSheetView);
                            // The worksheet detail is optional; the header information and entity
                            // name are updated only when the response includes it.
                            if (o.mWorkSheetDetail != null) {
                                mView.setWorksheetInfo(o.mWorkSheetDetail);
                                mView.updateEntityName(o.mWorkSheetDetail.mEntityname);
                            }
                            // "More pages" is inferred from a full page of 20: 20 records gives
                            // true, and 7 gives false. The last argument is true here because this
                            // branch runs only when isLoadmore is false.
                            mView.loadData(o.mRecordListEntities, o.mCount, o.mRecordListEntities.size() == 20, !isLoadmore);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Keeps SimpleSubscriber's default error handling and then also lets
                            // the view show an error state.
                            super.onError(e);
                            mView.showError(e);
                        }
                    });
        }
    }

    /**
     * Requests the next page with a fixed size of 20, shows no loading view, and appends results
     * with the last loadData argument set to false.
     */
    private void getMoreData(String appId,
                             String worksheetId,
                             int rowId,
                             int status, String keyword,
                             String sortValue, boolean isAsc, int count,
                             String viewId, String customFilter,
                             ArrayList<WorkSheetControlPermission> workSheetControlPermissions,
                             WorkSheetView workSheetView,
                             WorksheetTemplateEntity templateEntity,
                             String searchFilters) {
        // The counter advances before the request, so page 1 becomes a request for page 2; onError
        // undoes this step.
        pageIndex++;
        mWorkSheetViewData.getNewWorkSheetRecordHistoryFullNav(appId, worksheetId, rowId, keyword, sortValue, getString(R.string.title),
                status, pageIndex, 20, isAsc, count, getString(R.string.unnamed), viewId, customFilter,
                workSheetControlPermissions, workSheetView, searchFilters)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity o) {
                        generateRecordTemplate(o, templateEntity, status, workSheetControlPermissions, workSheetView);
                        // A null or empty page makes no call to the view, so the list already
                        // shown stays as it is.
                        if (o.mRecordListEntities != null && !o.mRecordListEntities.isEmpty()) {
                            mView.loadData(o.mRecordListEntities, o.mCount, o.mRecordListEntities.size() == 20, false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls the counter back so a retry asks for the same page. For example,
                        // if page 3 fails, pageIndex returns to 2 and the next call again asks for
                        // 3.
                        pageIndex--;
                    }
                });
    }

    /**
     * Attaches the template to the response, has the data layer fill a new list from the whole
     * response, and then swaps that list in. The fifth and last generatedEntity flags are false
     * here, while addRecord passes true as the fifth.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetDetail, WorksheetTemplateEntity mTemplates,
                                        int status, ArrayList<WorkSheetControlPermission> controlPermissions,
                                        WorkSheetView workSheetView) {
        // The template is set before generatedEntity runs, because that method receives the whole
        // response object.
        workSheetDetail.mTemplates = mTemplates;
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(entities, workSheetDetail, status,
                getString(R.string.unnamed), false, controlPermissions, workSheetView, false);
        workSheetDetail.mRecordListEntities = entities;
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isHandGet) {
        // Same as the three-argument form, with isRefresh false.
        getWorkSheetFilters(worksheetId, isHandGet, false);
    }

    @Override
    public void getWorkSheetFilters(String worksheetId, boolean isHandGet, boolean isRefresh) {
        // A request started by the user uses the dialog variant of the common transformer; any
        // other request uses the plain one.
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(isHandGet ? RxUtil.commonWithDialog(mView) : RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {

                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        // A null list is not rendered, but the dialog and refresh steps below
                        // still run.
                        if (workSheetFilterLists != null) {
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        }
                        // The filter dialog opens only for a request started by the user;
                        // refreshFilterList runs independently when isRefresh is set.
                        if (isHandGet) {
                            mView.showFilterDialog();
                        }
                        if (isRefresh) {
                            mView.refreshFilterList();
                        }
                    }
                });
    }

    @Override
    public void createFilter(String worksheetId, ArrayList<WorkSheetFilterItem> workSheetFilterItems,
                             int filterType, String name, String selectItemId, WorkSheetDetail workSheetDetail) {
        // The filter items are normalized against a copy of the template controls and serialized
        // with Gson into the string that is saved.
        ArrayList<WorkSheetFilterItem> workSheetFilterItemList = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(workSheetFilterItems, new Gson(),getTemplateControls(workSheetDetail));
        String strs = new Gson().toJson(workSheetFilterItemList);
        // Passes an empty string as the first argument, followed by the worksheet id, type, name,
        // the serialized items and the selected item id.
        mWorkSheetViewData.saveWorksheetFilter("", worksheetId, filterType, name, strs, selectItemId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList o) {
                        // A null result is ignored, and the view is told only about a filter that
                        // was returned.
                        if (o != null) {
                            mView.createFilterSuccess(o);
                        }
                    }
                });
    }

    //克隆一次
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorkSheetDetail workSheetDetail) {
        try {
            // ArrayList.clone is shallow: the handler can add or remove entries in the copy
            // without touching the detail's list, but both lists share the same control objects.
            // Any exception, such as a null detail or template, is caught and null is returned.
            return (ArrayList)workSheetDetail.template.mControls.clone();
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sends only the controls whose positions appear in controlIndexs, converting each value
     * according to its control type. On success the row update is broadcast with clones of every
     * control, not just the selected ones, and the listener receives the id returned by the
     * server.
     */
    @Override
    public void updateRow(final String projectId, final String rowId, final ArrayList<WorksheetTemplateControl> controls, final ArrayList<Integer> controlIndexs, String version, String viewId, String appId, String relationWorksheetId, final WorkflowDetailActivity.OnWorkSheetRowSubmitListener listener, WorkSheetRowBtn btn) {
        ArrayList<WorkSheetControlUploadBean> workSheetControlUploadBeans = new ArrayList();
        ArrayList<WorksheetTemplateControl> selectedControls = new ArrayList<>();
        Gson gson = new Gson();
        // Beans follow the order of controlIndexs. For example, [2, 0] produces the bean for
        // control 2 and then the bean for control 0. An index at or beyond controls.size() matches
        // nothing, and a repeated index produces a repeated bean.
        for (Integer index : controlIndexs) {
            for (int i = 0; i < controls.size(); i++) {
                // The Integer from controlIndexs is unboxed, so this compares numeric values.
                if (index == i) {
                    WorksheetTemplateControl templateControl = controls.get(i);
                    selectedControls.add(templateControl);

                    // Each bean copies the control's id, name and type; the value is filled in
                    // below according to the type.
                    WorkSheetControlUploadBean workSheetControlUploadBean = new WorkSheetControlUploadBean();
                    workSheetControlUploadBean.controlid = templateControl.mControlId;
                    workSheetControlUploadBean.controlname = templateControl.mControlName;
                    workSheetControlUploadBean.type = templateControl.mType;

                    // The types that the inline comment marks as address fields send cityId
                    // instead of value.
                    if (templateControl.mType == 19
                            || templateControl.mType == 23
                            || templateControl.mType == 24) { //地址字段
                        workSheetControlUploadBean.value = templateControl.cityId;
                    } else if (templateControl.mType == 14) { //附件
                        // If the JSON cannot be parsed, the exception is swallowed and the empty
                        // list stays; a null value makes Gson return null, which the check below
                        // covers.
                        ArrayList<AttachmentUploadInfo> fileAttachments = new ArrayList<>();
                        try {
                            Type listType = new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                            }.getType();
                            fileAttachments = gson.fromJson(templateControl.value, listType);
                        } catch (Exception e) {
                        }

                        // Items that are both knowledge files and newly added become knowledge
                        // entries; every other item, including an existing knowledge file, becomes
                        // a regular attachment.
                        WorkSheetUploadJson workSheetUploadJson = new WorkSheetUploadJson();
                        ArrayList<WorkSheetAttachments> workSheetAttachments = new ArrayList<>();
                        ArrayList<WorkSheetKnowledage> workSheetKnowledages = new ArrayList<>();
                        if (fileAttachments != null) {
                            for (AttachmentUploadInfo attachmentUploadInfo : fileAttachments) {
                                // Records each item's position in the list before it is split, so
                                // both output lists keep their original order. For example, the
                                // third item gets index 2. indexOf compares with equals.
                                attachmentUploadInfo.index = fileAttachments.indexOf(attachmentUploadInfo);
                                if (attachmentUploadInfo.isKnowledge && attachmentUploadInfo.isNewAddNode) {//新增知识文件
                                    WorkSheetKnowledage knowledage = new WorkSheetKnowledage();
                                    knowledage.isUpload = true;
                                    // For a new knowledge file, nodeId serves as both fileID and
                                    // refId.
                                    knowledage.fileID = attachmentUploadInfo.nodeId;
                                    knowledage.refId = attachmentUploadInfo.nodeId;
                                    knowledage.originalFileName = attachmentUploadInfo.originalFileName;
                                    if (!TextUtils.isEmpty(attachmentUploadInfo.ext)) {
                                        // Gives the extension a leading dot: "pdf" becomes ".pdf",
                                        // while ".pdf" stays unchanged.
                                        knowledage.fileExt = attachmentUploadInfo.ext.startsWith(".") ? attachmentUploadInfo.ext : "." + attachmentUploadInfo.ext;
                                    }
                                    knowledage.fileSize = attachmentUploadInfo.size;
                                    knowledage.allowDown = attachmentUploadInfo.allowDown;
                                    knowledage.viewUrl = attachmentUploadInfo.viewUrl;
                                    knowledage.isEdit = attachmentUploadInfo.isEdit;
                                    knowledage.index = attachmentUploadInfo.index;
                                    workSheetKnowledages.add(knowledage);
                                } else {
                                    WorkSheetAttachments attachments = new WorkSheetAttachments();
                                    attachments.fileID = attachmentUploadInfo.fileID;
                                    attachments.fileSize = attachmentUploadInfo.size;
                                    attachments.serverName = attachmentUploadInfo.server;
                                    attachments.filePath = attachmentUploadInfo.filePath;
                                    attachments.fileName = attachmentUploadInfo.filename;
                                    attachments.originalFileName = attachmentUploadInfo.originalFileName;
                                    attachments.index = attachmentUploadInfo.index;
                                    if (!TextUtils.isEmpty(attachmentUploadInfo.ext)) {
                                        // Normalized in the same way as for knowledge files. An
                                        // empty ext is left unset here so the key-based step below
                                        // can fill it from the original file name.
                                        attachments.fileExt = attachmentUploadInfo.ext.startsWith(".") ? attachmentUploadInfo.ext : "." + attachmentUploadInfo.ext;
                                    }
                                    // 从 key 中拆出文件路径和文件名，并去掉扩展名
                                    if (!TextUtils.isEmpty(attachmentUploadInfo.key)) {
                                        // For example, with key "a/b/c.jpg" and fileExt ".jpg":
                                        // the last segment is "c.jpg", its index in the key is 4,
                                        // so the path is "a/b/", the fileName is "c", and the key
                                        // becomes "a/b/c".
                                        String[] fileNames = attachmentUploadInfo.key.split("/");
                                        if (fileNames != null && fileNames.length > 0) {
                                            String oldFileName = fileNames[fileNames.length - 1];
                                            int lastIndexOfKey = attachmentUploadInfo.key.indexOf(oldFileName);
                                            // The path taken from the key is used only when server
                                            // is null or contains "/"; in every other case the
                                            // path is "/". This overrides the filePath copied
                                            // earlier.
                                            String filePath = (attachmentUploadInfo.server == null || attachmentUploadInfo.server.contains("/")) ? attachmentUploadInfo.key.substring(0, lastIndexOfKey) : "/";
                                            attachments.filePath = filePath;
                                            // The extension fallback must run before stripping, so
                                            // that a key with no ext field still loses the
                                            // extension taken from originalFileName.
                                            if (TextUtils.isEmpty(attachments.fileExt) && !TextUtils.isEmpty(attachments.originalFileName)) {
                                                attachments.fileExt = FileUtil.getFileExtensionWithSeparator(attachments.originalFileName);
                                            }
                                            if (!TextUtils.isEmpty(attachments.fileExt) && oldFileName.contains(attachments.fileExt)) {
                                                // String.replace removes every occurrence of the
                                                // extension text, not only a trailing one.
                                                oldFileName = oldFileName.replace(attachments.fileExt, "");
                                            }
                                            attachments.fileName = oldFileName;
                                        }
                                        // The key is stripped the same way; when the key is empty,
                                        // attachments.key is never assigned.
                                        attachments.key = !TextUtils.isEmpty(attachments.fileExt) && attachmentUploadInfo.key.contains(attachments.fileExt) ? attachmentUploadInfo.key.replace(attachments.fileExt, "") : attachmentUploadInfo.key;
                                    }
                                    attachments.oldOriginalFileName = attachmentUploadInfo.originalFileName;
                                    // An attachment counts as an edit of an existing file only
                                    // when it already has a non-empty fileID.
                                    attachments.isEdit = !TextUtils.isEmpty(attachments.fileID);
                                    attachments.allowDown = attachmentUploadInfo.allowDown;
                                    workSheetAttachments.add(attachments);
                                }
                            }
                        }
                        // The JSON carries both lists even when one of them is empty; when both
                        // are empty, an empty string is sent instead.
                        if (!workSheetAttachments.isEmpty() || !workSheetKnowledages.isEmpty()) {
                            workSheetUploadJson.attachments = workSheetAttachments;
                            workSheetUploadJson.knowledgeAtts = workSheetKnowledages;
                            workSheetControlUploadBean.value = gson.toJson(workSheetUploadJson);
                        } else {
                            workSheetControlUploadBean.value = "";
                        }
                    } else if (templateControl.mType == 42) { //签名
                        // A signature sends only the first item's key, with bucket fixed at 4. An
                        // empty list or a parse failure leaves the bean's value unassigned.
                        ArrayList<AttachmentUploadInfo> attachments = new ArrayList<>();
                        try {
                            Type listType = new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                            }.getType();
                            attachments = gson.fromJson(templateControl.value, listType);
                            if (attachments != null && attachments.size() > 0) {
                                String key = attachments.get(0).key;
                                WorkSheetSignature workSheetSignature = new WorkSheetSignature();
                                workSheetSignature.bucket = 4;
                                workSheetSignature.key = key;
                                workSheetControlUploadBean.value = gson.toJson(workSheetSignature);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (templateControl.mType == 103) {
                        //Value 删除，改为type:2
                        workSheetControlUploadBean.type = 2;
                    } else if (templateControl.mType == 26) { //成员
                        // Unlike the attachment parse, this call sits outside any try, so the
                        // value must be valid JSON or null. Each contact becomes a member built
                        // from its contactId and fullName.
                        ArrayList<Contact> contacts = gson.fromJson(templateControl.value, new TypeToken<ArrayList<Contact>>() {
                        }.getType());
                        if (contacts != null) {
                            ArrayList<WorksheetRowMember> workSheetRowMembers = new ArrayList<>();
                            for (Contact contact : contacts) {
                                workSheetRowMembers.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                            }
                            workSheetControlUploadBean.value = gson.toJson(workSheetRowMembers);
                        } else {
                            workSheetControlUploadBean.value = "";
                        }
                    } else if (templateControl.mType == 15
                            || templateControl.mType == 16) { //日期
                        // An empty date sends an empty string. Any other value is parsed with the
                        // "yyyy-MM-dd HH:mm" pattern and reformatted through
                        // DateUtil.getChinaDateStr.
                        if (TextUtils.isEmpty(templateControl.value)) {
                            workSheetControlUploadBean.value = "";
                        } else {
                            Date date = DateUtil.getDate(templateControl.value, "yyyy-MM-dd HH:mm");
                            workSheetControlUploadBean.value = DateUtil.getChinaDateStr(date);
                            // Writes the converted string back into the control, so the clones
                            // posted in EventUpdateRow carry the same value that was sent.
                            templateControl.value = workSheetControlUploadBean.value;
                        }
                    } else if ((templateControl.mType == 17
                            || templateControl.mType == 18)) { //日期范围
                        // A date range arrives as a JSON string array in the "yyyy-MM-dd HH:mm:ss"
                        // pattern, and each non-empty end is reformatted through
                        // DateUtil.getChinaDateStr.
                        if (TextUtils.isEmpty(templateControl.value)) {
                            workSheetControlUploadBean.value = "";
                        } else {
                            List<String> dates = gson.fromJson(templateControl.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (dates != null && dates.size() != 0) {
                                StringBuilder builder = new StringBuilder("[");
                                String startTime = !TextUtils.isEmpty(dates.get(0)) //开始时间
                                        ? DateUtil.getChinaDateStr(DateUtil.getDate(dates.get(0), "yyyy-MM-dd HH:mm:ss"))
                                        : "";
                                // A date range is read as two elements. A list with exactly one
                                // element sends an empty end time.
                                String endTime = dates.size() > 1 && !TextUtils.isEmpty(dates.get(1)) //结束时间
                                        ? DateUtil.getChinaDateStr(DateUtil.getDate(dates.get(1), "yyyy-MM-dd HH:mm:ss"))
                                        : "";
                                // The array is built by hand as a two-element JSON string array;
                                // if both ends are empty, the result is ["",""].
                                builder.append(String.format("\"%s\"", startTime))
                                        .append(",")
                                        .append(String.format("\"%s\"", endTime))
                                        .append("]");
                                workSheetControlUploadBean.value = builder.toString();
                            } else {
                                // A null or empty parsed list sends an empty string rather than an
                                // empty array.
                                workSheetControlUploadBean.value = "";
                            }
                        }
                    } else {
                        // Every type not handled above sends its raw value unchanged.
                        workSheetControlUploadBean.value = templateControl.value;
                    }
                    workSheetControlUploadBeans.add(workSheetControlUploadBean);
                }
            }
        }
        // All beans are serialized into a single JSON string before the request; clearing the list
        // afterwards does not affect that string.
        String controls2 = gson.toJson(workSheetControlUploadBeans);
        workSheetControlUploadBeans.clear();

        // The socket id comes from the socket manager and the push ids from the view's event-bus
        // id. The button id, the worksheet id and the row id go only with a button; without one,
        // all three are null.
        mWorkSheetViewData.updateWorksheetBtnPushRow(projectId, rowId, controls2, util().socketManager().getSocketId(), version, viewId, appId, relationWorksheetId,
                btn == null ? null : btn.btnId,
                btn == null ? null : btn.worksheetId,
                btn == null ? null : rowId,
                WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mView.getEventBusId()),
                null)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported to Bugly through CrashReport and produce no message
                        // on the view.
                        CrashReport.postCatchedException(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The raw body is parsed with fastjson for the fields success, data,
                            // error_code and error_msg. Any exception while reading or parsing is
                            // caught by the outer catch and only printed.
                            JSONObject jsonObject = JSONObject.parseObject(responseBody.string());
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int errorCode = jsonObject.getIntValue("error_code");
                            String errorMsg = jsonObject.getString("error_msg");
                            if (success) {
                                ArrayList<WorksheetTemplateControl> workSheetRowValues = new ArrayList<>();
                                // Every control passed in is cloned, not only the submitted ones,
                                // so later edits to the form do not change the event's snapshot.
                                for (WorksheetTemplateControl control : controls) {
                                    workSheetRowValues.add(control.clone());
                                }
                                // Posts the update on the app event bus under the original rowId.
                                MDEventBus.getBus().post(new EventUpdateRow(rowId, workSheetRowValues));
                                if (listener != null) {
                                    String newRowId = "";
                                    try {
                                        // If data is not a String, the cast throws, the exception
                                        // is printed, and the listener receives an empty id.
                                        newRowId = (String) data;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    listener.updateSuccess(true, newRowId);
                                }
                            } else if (errorCode == 100005) {
                                // For this error code, a list in data is re-parsed as strings
                                // before error_msg is shown.
                                if (data != null && data instanceof List) {
                                    try {
                                        JSONArray jsonArray = (JSONArray) data;
                                        ArrayList<String> controlNames = (ArrayList<String>) JSONObject.parseArray(jsonArray.toJSONString(), String.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                mView.showMsg(errorMsg);
                            } else {
                                // Every other failure code also shows the server's error_msg.
                                mView.showMsg(errorMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds display entities for a record already held locally, with status 1 and the fifth
     * generatedEntity flag set to true, and hands them straight to the view without any network
     * call.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> controlPermissions) {
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(entities, workSheetRecordHistoryEntity, 1,
                getString(R.string.unnamed), true, controlPermissions, workSheetView, false);
        mView.renderAddSuccess(entities);
    }

}
