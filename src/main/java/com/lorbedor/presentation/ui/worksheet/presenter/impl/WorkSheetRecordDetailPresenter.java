/*
 * Presenter for the worksheet record detail screen: most public methods start an Rx request
 * through WorksheetViewData or KnowledgeViewData and pass the result to the bound view, while
 * createWorkSheetRow, updateRow and updateRowTitle turn edited template controls into
 * WorkSheetControlUploadBean objects serialized with Gson. Each request follows the same shape:
 * the observable is composed with an RxUtil transformer, then with bindToDestroyEvent, and
 * subscribed with a SimpleSubscriber whose onNext calls back into mView. createWorkSheetRow and
 * updateRow share one per-type conversion of a control's string value, differing in which controls
 * they visit and in a few copied fields. The presenter keeps no mutable state of its own, but
 * mView must be attached before any request method runs, since each one reads it.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetAttachments;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetKnowledage;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetUploadJson;
import com.lorbedor.data.model.net.worksheet.WorksheetRowMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 工作表记录详情
 */

public class WorkSheetRecordDetailPresenter<T extends IWorkSheetRecordDetailView> extends BasePresenter<T> implements
        IWorkSheetRecordDetailPresenter {

    /**
     * Source of worksheet, row and role requests, fixed at construction and used by every request
     * method except getNodeDetail.
     */
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Read only by getNodeDetail, to fetch a knowledge node.
     */
    private final KnowledgeViewData mKnowledgeViewData;

    /**
     * Both data sources are stored as given, and no request starts until a method is called.
     */
    public WorkSheetRecordDetailPresenter(WorksheetViewData workSheetViewData, KnowledgeViewData knowledgeViewData) {
        mWorkSheetViewData = workSheetViewData;
        mKnowledgeViewData = knowledgeViewData;
    }


    /**
     * Loads the worksheet detail for the locale from LanguageUtil.getLocalWebLang, using the
     * view's context, and passes the result unchanged to renderWorkSheetDetail; failures are left
     * to the composed RxUtil transformer and SimpleSubscriber.
     */
    @Override
    public void getWorkSheetInfo(String worksheetId) {
        mWorkSheetViewData.getOldWorkSheetDetailInfo(worksheetId, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail);
                    }

                });
    }

    /**
     * Converts each template control, in list order, into an upload bean whose value format
     * depends on the control type. Controls of type 10010 are converted but not added, so they
     * never reach the serialized list.
     */
    @Override
    public void createWorkSheetRow(String worksheetId, ArrayList<WorksheetTemplateControl> templates, String draftId) {
        ArrayList<WorkSheetControlUploadBean> uploadBeans = new ArrayList<>();
        // One Gson instance serves every parse and serialization in the loop except the contact
        // branch, which creates its own.
        Gson gson = new Gson();
        for (WorksheetTemplateControl c : templates) {
            WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
            bean.controlid = c.mControlId;
            bean.controlname = c.mControlName;
            bean.type = c.mType;
            //时间类型处理
            if (c.mType == 17 || c.mType == 18) {
                // A null or empty value becomes an empty string. Otherwise value must be a JSON
                // array of date strings in yyyy-MM-dd HH:mm:ss form; unlike the attachment branch,
                // a parse failure here is not caught and leaves the method.
                if (TextUtils.isEmpty(c.value)) {
                    bean.value = "";
                } else {
                    // Only the first two entries are read, and each is reformatted with
                    // DateUtil.getChinaDateStr. A missing or empty entry becomes an empty string,
                    // so a one-element list gives an array whose second slot is empty.
                    List<String> values = gson.fromJson(c.value, new TypeToken<List<String>>() {
                    }.getType());
                    if (values != null && values.size() != 0) {
                        StringBuilder s = new StringBuilder();
                        s.append("[");
                        String one = "";
                        if (!TextUtils.isEmpty(values.get(0)))
                            one = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(0), "yyyy-MM-dd HH:mm:ss"));
                        String two = "";
                        if (values.size() > 1 && !TextUtils.isEmpty(values.get(1)))
                            two = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(1), "yyyy-MM-dd HH:mm:ss"));
                        // The JSON array is written by hand and always has exactly two quoted
                        // slots, so entries beyond the second are not carried over.
                        bean.value = s
                                .append("\"")
                                .append(one)
                                .append("\",\"")
                                .append(two)
                                .append("\"]")
                                .toString();
                    } else {
                        // A JSON null or an empty array also yields an empty string.
                        bean.value = "";
                    }
                }
            } else if (c.mType == 15 ||
                    c.mType == 16) {
                if (TextUtils.isEmpty(c.value)) {
                    bean.value = "";
                } else {
                    // Single date-time values use the shorter yyyy-MM-dd HH:mm pattern before
                    // reformatting.
                    bean.value = DateUtil.getChinaDateStr(DateUtil.getDate(c.value, "yyyy-MM-dd HH:mm"));
                }
            } else if (c.mType == 14) {   //上传
                // The list starts empty, so a parse failure swallowed below leaves no entries. A
                // null or empty value makes Gson return null, which the null check then skips.
                List<AttachmentUploadInfo> fileBeen = new ArrayList<>();
                try {
                    fileBeen = gson.fromJson(c.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                    }.getType());
                } catch (Exception ignored) {

                }
                WorkSheetUploadJson workSheetUploadJson = new WorkSheetUploadJson();
                ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                ArrayList<WorkSheetKnowledage> knowledageAtts = new ArrayList<>();
                if (fileBeen != null) {
                    for (AttachmentUploadInfo f : fileBeen) {
                        // Knowledge entries are referenced by node id, which fills both fileID and
                        // refId, and each one is marked isUpload.
                        if (f.isKnowledge) {
                            WorkSheetKnowledage worksheetKnowl = new WorkSheetKnowledage();
                            worksheetKnowl.isUpload = true;
                            worksheetKnowl.fileID = f.nodeId;
                            worksheetKnowl.refId = f.nodeId;
                            worksheetKnowl.originalFileName = f.originalFileName;
                            // ext is made to start with a dot, so png and .png both give .png.
                            worksheetKnowl.fileExt = f.ext.startsWith(".") ? f.ext : "." + f.ext;
                            worksheetKnowl.fileSize = f.size;
                            worksheetKnowl.allowDown = f.allowDown;
                            worksheetKnowl.viewUrl = f.viewUrl;
                            knowledageAtts.add(worksheetKnowl);

                        } else {
                            WorkSheetAttachments worksheetAttachment = new WorkSheetAttachments();
                            worksheetAttachment.fileID = f.fileID;
                            worksheetAttachment.fileSize = f.size;
                            worksheetAttachment.serverName = f.server;
                            worksheetAttachment.filePath = f.filePath;
                            worksheetAttachment.fileName = f.filename;
                            worksheetAttachment.originalFileName = f.originalFileName;
                            // An empty ext stays empty here and may later be filled from
                            // originalFileName; a non-empty one gets a leading dot as in the
                            // knowledge branch.
                            worksheetAttachment.fileExt = TextUtils.isEmpty(f.ext) ? "" : f.ext.startsWith(".") ? f.ext : "." + f.ext;
                            // key is split on slashes to separate the stored name from its folder.
                            // For key a/b/c.png, server x/ and ext png: name is c.png, index is 4,
                            // path is a/b/, fileName becomes c and key becomes a/b/c.
                            String[] strings = f.key.split("/");
                            if (strings != null && strings.length > 0) {
                                String name = strings[strings.length - 1];
                                int index = f.key.indexOf(name);
                                String path = "/";
                                // The folder prefix from key is kept only when server is null or
                                // contains a slash. Otherwise filePath becomes the root slash,
                                // overriding the filePath copied above.
                                if (f.server == null || f.server.contains("/")) {
                                    path = "" + f.key.substring(0, index);
                                }
                                worksheetAttachment.filePath = path;
                                if (TextUtils.isEmpty(worksheetAttachment.fileExt) &&
                                        !TextUtils.isEmpty(worksheetAttachment.originalFileName)) {
                                    // Falls back to the extension of originalFileName, separator
                                    // included, when ext was empty.
                                    worksheetAttachment.fileExt = FileUtil.getFileExtensionWithSeparator(worksheetAttachment.originalFileName);
                                }
                                // Every occurrence of the extension text is removed from the name.
                                // If fileExt is still empty, contains is true but replacing an
                                // empty target with an empty string leaves the name unchanged.
                                if (name.contains(worksheetAttachment.fileExt)) {
                                    name = name.replace(worksheetAttachment.fileExt, "");
                                }
                                worksheetAttachment.fileName = name;
                            }
                            // key drops its extension text the same way, while oldOriginalFileName
                            // keeps the name as received.
                            worksheetAttachment.key = f.key.contains(worksheetAttachment.fileExt) ? f.key.replace(worksheetAttachment.fileExt, "") : f.key;
                            worksheetAttachment.oldOriginalFileName = f.originalFileName;
                            attachments.add(worksheetAttachment);
                        }
                    }
                }
                // The value is cleared only when both lists are empty. Otherwise both lists, even
                // if one of them is empty, are written as one WorkSheetUploadJson object.
                if (attachments == null
                        || (attachments != null && attachments.isEmpty()
                        && knowledageAtts != null && knowledageAtts.isEmpty())
                ) {
                    bean.value = "";
                } else {
                    workSheetUploadJson.attachments = attachments;
                    workSheetUploadJson.knowledgeAtts = knowledageAtts;
                    String attachString = gson.toJson(workSheetUploadJson);
                    bean.value = attachString;
                }
            } else if (c.mType == 26) {
                // Contacts are reduced to id and full-name pairs. A null or empty value makes Gson
                // return null, which gives an empty string value.
                ArrayList<Contact> contacts = new Gson().fromJson(c.value, new TypeToken<ArrayList<Contact>>() {
                }.getType());
                if (contacts != null) {
                    List<WorksheetRowMember> members = new ArrayList<>();
                    for (Contact contact : contacts) {
                        members.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                    }
                    bean.value = new Gson().toJson(members);
                } else {
                    bean.value = "";
                }
            } else if (c.mType == 19 || c.mType == 23 || c.mType == 24) {
                // These types send the control's cityId as it stands instead of its value.
                bean.value = c.cityId;
            } else {
                // All other types send the raw value, with null or empty turned into an empty
                // string.
                bean.value = TextUtils.isEmpty(c.value) ? "" : c.value;
            }

            // Type 10010 is built above but left out of the list.
            if (bean.type != 10010) {
                uploadBeans.add(bean);
            }
        }
        gson.toJson(uploadBeans);
    }

    /**
     * Fetches one row, passing the localized title string and two nulls as further arguments. A
     * resultCode of 1 renders the row, and any other code is passed to intoErrorActivity.
     */
    @Override
    public void getRowById(String worksheetId, String rowId, int queryType) {
        mWorkSheetViewData.getRowById(worksheetId, rowId, queryType, getString(R.string.title), null, null, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData detailData) {
                        if (detailData.resultCode == 1) {
                            mView.renderDetail(detailData);
                        } else {
                            mView.intoErrorActivity(detailData.resultCode);
                        }
                    }
                });
    }


    /**
     * Fetches a knowledge node and opens a preview only when its can_preview flag is set;
     * otherwise the view shows the no_preview_authority message.
     */
    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {

                    @Override
                    public void onNext(Node node) {
                        if (node.can_preview) {
                            mView.previewNode(node);
                        } else {
                            mView.showMsg(R.string.no_preview_authority);
                        }
                    }
                });
    }

    /**
     * Builds beans only for the controls whose positions appear in indexes, in the order of
     * indexes. With indexes [2, 0] over three templates, the beans are for template 2 and then
     * template 0. A repeated index adds the same control twice, and an index outside the list adds
     * nothing.
     */
    @Override
    public void updateRow(String worksheetId, String rowId, ArrayList<WorksheetTemplateControl> templates, ArrayList<Integer> indexes) {
        ArrayList<WorkSheetControlUploadBean> uploadBeans = new ArrayList<>();
        Gson gson = new Gson();
        // Each index is compared against every position, so the work grows with the number of
        // indexes times the number of templates.
        for (Integer index : indexes) {
            for (int i = 0; i < templates.size(); i++) {
                // The Integer is unboxed for this comparison, so it compares values rather than
                // object identity.
                if (index == i) {
                    WorksheetTemplateControl c = templates.get(i);
                    WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
                    bean.controlid = c.mControlId;
                    bean.controlname = c.mControlName;
                    bean.type = c.mType;

                    //时间类型处理
                    if (c.mType == 17 ||
                            c.mType == 18) {
                        // Uses the same two-slot date conversion as createWorkSheetRow: an empty
                        // value gives an empty string, and the first two entries are reformatted.
                        if (TextUtils.isEmpty(c.value)) {
                            bean.value = "";
                        } else {
                            List<String> values = gson.fromJson(c.value, new TypeToken<List<String>>() {
                            }.getType());
                            if (values != null && values.size() != 0) {
                                StringBuilder s = new StringBuilder();
                                s.append("[");
                                String one = "";
                                if (!TextUtils.isEmpty(values.get(0)))
                                    one = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(0), "yyyy-MM-dd HH:mm:ss"));
                                String two = "";
                                if (values.size() > 1 && !TextUtils.isEmpty(values.get(1)))
                                    two = DateUtil.getChinaDateStr(DateUtil.getDate(values.get(1), "yyyy-MM-dd HH:mm:ss"));
                                bean.value = s
                                        .append("\"")
                                        .append(one)
                                        .append("\",\"")
                                        .append(two)
                                        .append("\"]")
                                        .toString();
                            } else {
                                bean.value = "";
                            }
                        }
                    } else if (c.mType == 15 ||
                            c.mType == 16) {
                        if (TextUtils.isEmpty(c.value)) {
                            bean.value = "";
                        } else {
                            bean.value = DateUtil.getChinaDateStr(DateUtil.getDate(c.value, "yyyy-MM-dd HH:mm"));
                        }
                    } else if (c.mType == 14) {   //上传
                        // Uses the same attachment conversion as createWorkSheetRow, except that
                        // isEdit is also copied onto both knowledge entries and plain attachments.
                        List<AttachmentUploadInfo> fileBeen = new ArrayList<>();
                        try {
                            fileBeen = gson.fromJson(c.value, new TypeToken<ArrayList<AttachmentUploadInfo>>() {
                            }.getType());
                        } catch (Exception ignored) {

                        }
                        WorkSheetUploadJson workSheetUploadJson = new WorkSheetUploadJson();
                        ArrayList<WorkSheetAttachments> attachments = new ArrayList<>();
                        ArrayList<WorkSheetKnowledage> knowledageAtts = new ArrayList<>();
                        if (fileBeen != null) {
                            for (AttachmentUploadInfo f : fileBeen) {
                                if (f.isKnowledge) {
                                    WorkSheetKnowledage worksheetKnowl = new WorkSheetKnowledage();
                                    worksheetKnowl.isUpload = true;
                                    worksheetKnowl.fileID = f.nodeId;
                                    worksheetKnowl.refId = f.nodeId;
                                    worksheetKnowl.originalFileName = f.originalFileName;
                                    worksheetKnowl.fileExt = f.ext.startsWith(".") ? f.ext : "." + f.ext;
                                    worksheetKnowl.fileSize = f.size;
                                    worksheetKnowl.allowDown = f.allowDown;
                                    worksheetKnowl.viewUrl = f.viewUrl;
                                    worksheetKnowl.isEdit = f.isEdit;
                                    knowledageAtts.add(worksheetKnowl);
                                } else {
                                    WorkSheetAttachments worksheetAttachment = new WorkSheetAttachments();
                                    worksheetAttachment.fileID = f.fileID;
                                    worksheetAttachment.fileSize = f.size;
                                    worksheetAttachment.serverName = f.server;
                                    worksheetAttachment.filePath = f.filePath;
                                    worksheetAttachment.fileName = f.filename;
                                    worksheetAttachment.originalFileName = f.originalFileName;
                                    String[] strings = f.key.split("/");
                                    worksheetAttachment.fileExt = TextUtils.isEmpty(f.ext) ? "" : f.ext.startsWith(".") ? f.ext : "." + f.ext;
                                    if (strings != null && strings.length > 0) {
                                        String name = strings[strings.length - 1];
                                        int index1 = f.key.indexOf(name);
                                        String path = "/";
                                        // With no braces, only the path assignment depends on this
                                        // check; filePath is set on the next line either way.
                                        if (f.server == null || f.server.contains("/"))
                                            path = "" + f.key.substring(0, index1);
                                        worksheetAttachment.filePath = path;
                                        if (TextUtils.isEmpty(worksheetAttachment.fileExt) &&
                                                !TextUtils.isEmpty(worksheetAttachment.originalFileName)) {
                                            worksheetAttachment.fileExt = FileUtil.getFileExtensionWithSeparator(worksheetAttachment.originalFileName);
                                        }
                                        if (name.contains(worksheetAttachment.fileExt)) {
                                            name = name.replace(worksheetAttachment.fileExt, "");
                                        }
                                        worksheetAttachment.fileName = name;
                                    }
                                    worksheetAttachment.key = f.key.contains(worksheetAttachment.fileExt) ? f.key.replace(worksheetAttachment.fileExt, "") : f.key;
                                    worksheetAttachment.oldOriginalFileName = f.originalFileName;
                                    worksheetAttachment.isEdit = f.isEdit;
                                    attachments.add(worksheetAttachment);
                                }
                            }
                        }
                        // As in createWorkSheetRow, an empty value is sent only when both lists
                        // are empty.
                        if (attachments != null && attachments.isEmpty()
                                && knowledageAtts != null && knowledageAtts.isEmpty()
                        ) {
                            bean.value = "";
                        } else {
                            workSheetUploadJson.attachments = attachments;
                            workSheetUploadJson.knowledgeAtts = knowledageAtts;
                            String attachString = gson.toJson(workSheetUploadJson);
                            bean.value = attachString;
                        }
                    } else if (c.mType == 26) {
                        ArrayList<Contact> contacts = new Gson().fromJson(c.value, new TypeToken<ArrayList<Contact>>() {
                        }.getType());
                        if (contacts != null) {
                            List<WorksheetRowMember> members = new ArrayList<>();
                            for (Contact contact : contacts) {
                                members.add(new WorksheetRowMember(contact.contactId, contact.fullName));
                            }
                            bean.value = new Gson().toJson(members);
                        } else {
                            bean.value = "";
                        }
                    } else if (c.mType == 19 || c.mType == 23 || c.mType == 24) {
                        bean.value = c.cityId;
                    } else {
                        // Unlike createWorkSheetRow, a null value is kept as null, and no type is
                        // filtered out before the bean is added.
                        bean.value = c.value;
                    }
                    uploadBeans.add(bean);
                }
            }
        }
        gson.toJson(uploadBeans);
        uploadBeans.clear();
    }

    /**
     * Wraps the new title as the value of a single bean for control t. Unlike the other builders,
     * it sets no controlname and does no conversion by type.
     */
    @Override
    public void updateRowTitle(String worksheetId, String rowId, WorksheetTemplateControl t, String title) {
        ArrayList<WorkSheetControlUploadBean> uploadBeans = new ArrayList<>();
        Gson gson = new Gson();
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = t.mControlId;
        bean.type = t.mType;
        bean.value = title;
        uploadBeans.add(bean);
        gson.toJson(uploadBeans);
        uploadBeans.clear();
    }

    /**
     * Chains two requests: summary roles fetched with argument 3 for this worksheet, then the
     * permissions of the first role whose roleType is 3. That role is sent to loadSummaryRole
     * before the second request starts. If no role matches, the permission request still runs with
     * empty ids and entity type 0.
     */
    @Override
    public void getMemberPermission(String worksheetId) {
        mWorkSheetViewData.getEntitySummaryRole(3, worksheetId)
                .flatMap(new Func1<ArrayList<SummaryRole>, Observable<ArrayList<Integer>>>() {
                    @Override
                    public Observable<ArrayList<Integer>> call(ArrayList<SummaryRole> summaryRoles) {
                        String roleId = "";
                        String entityId = "";
                        int entityType = 0;
                        // Only the first match counts, because break ends the scan and later roles
                        // of the same type are ignored.
                        for (SummaryRole summaryRole : summaryRoles) {
                            if (summaryRole.roleType == 3) {
                                roleId = summaryRole.roleId;
                                entityId = summaryRole.entityId;
                                entityType = summaryRole.entityType;
                                mView.loadSummaryRole(summaryRole);
                                break;
                            }
                        }
                        return mWorkSheetViewData.getRolePermissions(roleId, entityId, entityType);
                    }
                }).compose(RxUtil.<ArrayList<Integer>>applyAsySchedulers())
                .compose(RxUtil.<ArrayList<Integer>>loadingDialog(mView))
                .compose(RxUtil.<ArrayList<Integer>>error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<Integer>>() {
                    // Receives the permission list of the chosen role; the scheduler,
                    // loading-dialog and error transformers above wrap the whole flatMap chain,
                    // not just this last request.
                    @Override
                    public void onNext(ArrayList<Integer> ints) {
                        mView.loadRolePermissions(ints);
                    }
                });
    }

    /**
     * Deletes one row, passing the current socket id from util().socketManager(). The view hears
     * of success only when the returned number is exactly 1, and any other number produces no
     * callback.
     */
    @Override
    public void deleteRow(String worksheetId, String rowId) {
        mWorkSheetViewData.deleteWorksheetRows(worksheetId, rowId, util().socketManager().getSocketId(), null, null)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer num) {
                        if (num == 1) {
                            mView.deletesSuccess(rowId);
                        }
                    }
                });
    }

    /**
     * Restores one row using the current socket id. Unlike deleteRow, restoreRowSuccess is called
     * whatever number comes back.
     */
    @Override
    public void restoreRow(String worksheetId, String rowId) {
        mWorkSheetViewData.restoreWorksheetRows(worksheetId, rowId, util().socketManager().getSocketId(), "", "", false)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer num) {
                        mView.restoreRowSuccess(rowId);
                    }
                });
    }

    /**
     * Calls removeWorksheetRowComplete with empty strings for its two extra arguments and reports
     * success for any returned number.
     */
    @Override
    public void removeRowCompletely(String worksheetId, String rowId) {
        mWorkSheetViewData.removeWorksheetRowComplete(worksheetId, rowId, "", "")
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer num) {
                        mView.removeRowCompletelySucess(rowId);
                    }
                });
    }

    /**
     * Loads the rows listed in rowIds and passes their data and the template's controls to the
     * view, with controlId forwarded unchanged. RxUtil.common is used here instead of
     * commonWithDialog.
     */
    @Override
    public void getRowsByIds(String worksheetId, String rowIds, String controlId) {
        mWorkSheetViewData.getRowsByIds(worksheetId, rowIds, "", LanguageUtil.getLocalWebLang())
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity entity) {
                        // mTemplates is read without a null check, so the response must carry
                        // templates.
                        mView.renderRowsIdsValue(entity.mDatas, entity.mTemplates.mControls, controlId);
                    }
                });
    }
}
