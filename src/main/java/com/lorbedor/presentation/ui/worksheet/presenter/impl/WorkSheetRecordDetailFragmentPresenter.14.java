/*
 * Rebuilds the display text of stitched sub-table controls (type 32) after one of the controls
 * they reference changes. For each such item whose data source mentions the changed control, the
 * template is split on "$". Each piece becomes the current user's name, the current time, a
 * sibling control's formatted value, or literal text, and the pieces are joined into item.value.
 * Each rebuilt item is then fed back into the same method as the changed control, so stitched
 * fields that reference other stitched fields update in turn. Afterwards it goes to
 * formaluteControlValueWhenEdited. The sibling list is read and changed in place, including some
 * control.value fields.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.utils.DateUtil;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Presenter for the record-detail fragment view; the method shown works only on the control
 * objects passed to it, plus getCurUser and getString from the base presenter.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * 检测子表控件是否包含@名称， 的文本拼接，取显示文本
     */
    private void checkSunControlsTextStitching(WorksheetTemplateControl subControl, ArrayList<WorksheetTemplateControl> subControls) {
        // One Gson instance is reused for most of the JSON parsing inside the loop; a few branches
        // create their own instead.
        Gson gson = new Gson();
        // A null list means there is nothing to scan, and the method returns without changes.
        if (subControls != null) {
            for (WorksheetTemplateControl item : subControls) {
                // Only type-32 items are rebuilt, and only when their raw template text contains
                // the changed control's id as a substring.
                if (item.mType == 32 && item.mDataSource.contains(subControl.mControlId)) {
                    // Both the owner and creator placeholders resolve to the current user's full
                    // name, read once per rebuilt item.
                    String nameid = getCurUser().fullName;
                    String usersid = getCurUser().fullName;
                    // Created and updated times both resolve to the moment of the rebuild,
                    // formatted as "yyyy-MM-dd HH:mm", so the two values come out identical.
                    String ctime = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm");
                    String utime = DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm");
                    // The escaped pattern splits on a literal dollar sign. A template
                    // "$ownerid$-$abc$" yields ["", "ownerid", "-", "abc"], because String.split
                    // drops trailing empty strings but keeps the leading one.
                    String[] dataSource = item.mDataSource.split("\\$");
                    // item.value becomes a working copy with the system placeholders removed and
                    // every "$" stripped, so "$ownerid$-$abc$" becomes "-abc". The switch below
                    // replaces control ids inside this copy, and the unmatched-piece check at the
                    // end reads it.
                    item.value = item.mDataSource.replace("$ownerid$", "").replace("$caid$", "").replace("$ctime$", "")
                            .replace("$utime$", "").replace("$", "");
                    // desc collects the resolved text piece by piece and becomes the final value
                    // at the end; it starts empty for every item.
                    StringBuilder desc = new StringBuilder();
                    // An exception inside the piece loop skips the assignment from desc, leaving
                    // item.value as the partially replaced working copy. The recursive call and
                    // the edit callback below still run.
                    try {
                        for (String data : dataSource) {
                            // Empty pieces from the leading separator or doubled separators are
                            // skipped.
                            if (!TextUtils.isEmpty(data) && !"$".equals(data)) {
                                // For system fields only the four names in the switch append text;
                                // any other name the utility accepts appends nothing.
                                if (WorkSheetControlUtils.checkIsSystemFiled(data)) {
                                    switch (data) {
                                        case "ownerid":
                                            desc.append(nameid);
                                            break;
                                        case "caid":
                                            desc.append(usersid);
                                            break;
                                        case "ctime":
                                            desc.append(ctime);
                                            break;
                                        case "utime":
                                            desc.append(utime);
                                            break;
                                    }
                                } else {
                                    // haveControl records whether any sibling id matched this
                                    // piece; if none did, the piece is handled as literal text
                                    // after the scan.
                                    boolean haveControl = false;
                                    // The scan walks a fresh copy of the sibling list, rebuilt for
                                    // every piece; subControls was already checked for null above.
                                    ArrayList<WorksheetTemplateControl> worksheetTemplateControls = new ArrayList();
                                    if (subControls != null && subControls.size() > 0) {
                                        worksheetTemplateControls.addAll(subControls);
                                    }
                                    if (worksheetTemplateControls.size() > 0) {
                                        for (WorksheetTemplateControl control : worksheetTemplateControls) {
                                            //查询到对应的控件信息了
                                            if (data.equals(control.mControlId)) {
                                                haveControl = true;
                                                String formatUserValue = "";
                                                // A type-30 control is formatted by its
                                                // mSourceControlType, so it goes through the branch
                                                // of the type it mirrors.
                                                int templateType = control.mType == 30 ? control.mSourceControlType : control.mType;
                                                switch (templateType) {
                                                    case 14: {
                                                        // Attachments are first read as
                                                        // AttachmentUploadInfo; listType is the other model,
                                                        // used when that reading is flagged or fails.
                                                        Type listType = new TypeToken<List<TaskpreviewImagesModel>>() {
                                                        }.getType();
                                                        ArrayList<AttachmentUploadInfo> attachmentInfos = new ArrayList<>();
                                                        try {
                                                            String param = control.value;
                                                            ArrayList<AttachmentUploadInfo> attachmentInfosChild = (ArrayList<AttachmentUploadInfo>)
                                                                    gson.fromJson(param, new TypeToken<List<AttachmentUploadInfo>>() {
                                                                    }.getType());
                                                            // When the first parsed entry reports isErrorData,
                                                            // the same JSON is read again as
                                                            // TaskpreviewImagesModel and converted with
                                                            // RnModelUtil.rn2Java. control.value is then
                                                            // rewritten as the JSON of the model list.
                                                            if (attachmentInfosChild != null && attachmentInfosChild.size() > 0 && attachmentInfosChild.get(0).isErrorData()) {
                                                                ArrayList<TaskpreviewImagesModel> attachmentInfosModelList = gson.fromJson(param, listType);
                                                                attachmentInfosChild = RnModelUtil.rn2Java(attachmentInfosModelList);
                                                                control.value = new Gson().toJson(attachmentInfosModelList);
                                                            }
                                                            attachmentInfos = attachmentInfosChild;
                                                        } catch (Exception e) {
                                                            String param = control.value;
                                                            ArrayList<TaskpreviewImagesModel> attachmentInfosModelList = gson.fromJson(param, listType);
                                                            attachmentInfos = RnModelUtil.rn2Java(attachmentInfosModelList);
                                                        }
                                                        StringBuilder paths = new StringBuilder();
                                                        if (attachmentInfos != null) {
                                                            for (AttachmentUploadInfo infoServer : attachmentInfos) {
                                                                // Each file name is followed by a comma, so
                                                                // "a.png,b.pdf," is built and then trimmed to
                                                                // "a.png,b.pdf" below.
                                                                paths.append(infoServer.originalFileName + ",");
                                                            }
                                                        }
                                                        // This length check keeps a null or empty list from
                                                        // reaching substring(0, -1).
                                                        if (paths.length() > 0) {
                                                            paths = new StringBuilder(paths.toString().substring(0, paths.length() - 1));
                                                        }
                                                        formatUserValue = paths.toString();
                                                        // Replacing the id in the working copy keeps the
                                                        // later "$piece$" check current; the appended
                                                        // formatUserValue is what reaches the final text.
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                        break;
                                                    }
                                                    case 10:
                                                    case 9:
                                                    case 11: {
                                                        StringBuilder sb = new StringBuilder();
                                                        // Selected options come from
                                                        // WorkSheetControlUtils.getOptionSelectIndexBinary
                                                        // and are sorted by their natural order before
                                                        // joining.
                                                        ArrayList<SelectOptionValue> singleLIstOptions = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(control.mOptions, control);
                                                        Collections.sort(singleLIstOptions);
                                                        // Values are joined with "、", with no separator
                                                        // after the last, so options A, B, C give "A、B、C";
                                                        // no selection leaves formatUserValue empty.
                                                        for (int i = 0; i < singleLIstOptions.size(); i++) {
                                                            if (i == singleLIstOptions.size() - 1) {
                                                                sb.append(singleLIstOptions.get(i).mValue);
                                                            } else {
                                                                sb.append(singleLIstOptions.get(i).mValue);
                                                                sb.append("、");
                                                            }
                                                        }
                                                        if (!TextUtils.isEmpty(sb.toString())) {
                                                            formatUserValue = sb.toString();
                                                        }
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                        break;
                                                    }
                                                    case 15:
                                                    case 16: {
                                                        // Both types use the shared date formatter, which
                                                        // reads the control itself.
                                                        formatUserValue = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(control);
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                    }
                                                    break;
                                                    case 28: {
                                                        // mEnumDefault picks the string resource. An empty
                                                        // value or "0" yields empty text, and a non-numeric
                                                        // value makes parseInt throw into the outer catch.
                                                        if (control.mEnumDefault == 1) {
                                                            if (!TextUtils.isEmpty(control.value) && !control.value.equals("0")) {
                                                                formatUserValue = getString(R.string.relation_grade_star, Integer.parseInt(control.value));
                                                            }
                                                            item.value = item.value.replace(control.mControlId, formatUserValue);
                                                            break;
                                                        }
                                                        // For any mEnumDefault other than 1 or 2, the id is
                                                        // not replaced in the working copy and an empty
                                                        // string is appended to desc.
                                                        if (control.mEnumDefault == 2) {
                                                            if (!TextUtils.isEmpty(control.value) && !control.value.equals("0")) {
                                                                formatUserValue = getString(R.string.relation_grade_seek_bar, Integer.parseInt(control.value));
                                                            }
                                                            item.value = item.value.replace(control.mControlId, formatUserValue);
                                                        }
                                                    }
                                                    break;
                                                    case 27: {
                                                        // An empty value or an empty JSON array "[]" leaves
                                                        // the text empty; otherwise only the first
                                                        // department is shown.
                                                        if (!TextUtils.isEmpty(control.value) && !control.value.equals("[]")) {
                                                            ArrayList<SelectDepartment> selectDepartments = gson.fromJson(control.value, new TypeToken<List<SelectDepartment>>() {
                                                            }.getType());
                                                            if (selectDepartments != null) {
                                                                // A department entry with no name is shown as the
                                                                // department_deleted resource text.
                                                                if (TextUtils.isEmpty(selectDepartments.get(0).departmentName)) {
                                                                    formatUserValue = getString(R.string.department_deleted);
                                                                } else {
                                                                    formatUserValue = selectDepartments.get(0).departmentName;
                                                                }
                                                            }
                                                        }
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                        break;
                                                    }
                                                    case 26: {
                                                        StringBuilder traffic = new StringBuilder();
                                                        if (!TextUtils.isEmpty(control.value)) {
                                                            // Each contact's fullName is followed by "、" and the
                                                            // last separator is cut off, so contacts A and B
                                                            // give "A、B".
                                                            ArrayList<Contact> contacts = new Gson().fromJson(control.value, new TypeToken<List<Contact>>() {
                                                            }.getType());
                                                            if (contacts.size() > 0) {
                                                                for (Contact contact : contacts) {
                                                                    traffic.append(contact.fullName);
                                                                    traffic.append("、");
                                                                }
                                                                if (traffic.length() > 0) {
                                                                    formatUserValue = traffic.toString().substring(0, traffic.length() - 1);
                                                                }
                                                            }
                                                        }
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                    }
                                                    break;
                                                    case 17:
                                                    case 18: {
                                                        StringBuilder traffic = new StringBuilder();
                                                        Type listType = new TypeToken<List<String>>() {
                                                        }.getType();

                                                        // The value is a JSON list of up to two strings,
                                                        // start and end; a null or empty list leaves the
                                                        // text empty.
                                                        ArrayList<String> dates = gson.fromJson(control.value, listType);
                                                        if (dates != null && !dates.isEmpty()) {
                                                            if (!TextUtils.isEmpty(dates.get(0))) {
                                                                // Type 17 keeps the first 10 characters of each
                                                                // bound and type 18 the first 16; shorter strings
                                                                // are kept whole. These checks read control.mType,
                                                                // so a type-30 control mirroring 17 or 18 gets no
                                                                // date text from them, only the placeholders and the
                                                                // separator.
                                                                if (control.mType == 17) {
                                                                    if (dates.get(0).length() >= 10) {
                                                                        traffic.append(dates.get(0).substring(0, 10));
                                                                    } else {
                                                                        traffic.append(dates.get(0));
                                                                    }
                                                                } else if (control.mType == 18) {
                                                                    if (dates.get(0).length() >= 16) {
                                                                        traffic.append(dates.get(0).substring(0, 16));
                                                                    } else {
                                                                        traffic.append(dates.get(0));
                                                                    }
                                                                }
                                                            } else {
                                                                //如果没有开始时间，用 - 占位
                                                                traffic.append("-");
                                                            }
                                                            // The separator is always written once the list has
                                                            // entries. A one-element list [s] gives "s ~ ", and
                                                            // an empty start with end e gives "- ~ e".
                                                            traffic.append(" ~ ");
                                                            if (dates.size() > 1) {
                                                                if (!TextUtils.isEmpty(dates.get(1))) {
                                                                    if (control.mType == 17) {
                                                                        if (dates.get(1).length() >= 10) {
                                                                            traffic.append(dates.get(1).substring(0, 10));
                                                                        } else {
                                                                            traffic.append(dates.get(1));
                                                                        }
                                                                    } else if (control.mType == 18) {
                                                                        if (dates.get(1).length() >= 16) {
                                                                            traffic.append(dates.get(1).substring(0, 16));
                                                                        } else {
                                                                            traffic.append(dates.get(1));
                                                                        }
                                                                    }
                                                                } else {
                                                                    //如果没有结束时间，用 - 占位
                                                                    traffic.append("-");
                                                                }
                                                            }
                                                        }
                                                        // A full two-bound list reads "start ~ end", with
                                                        // each bound cut as above.
                                                        formatUserValue = traffic.toString();
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                        break;
                                                    }
                                                    case 29:
                                                    case 35: {
                                                        try {
                                                            String param = control.value;
                                                            // An empty value removes the id from the working
                                                            // copy and contributes nothing.
                                                            if (TextUtils.isEmpty(param)) {
                                                                formatUserValue = "";
                                                                item.value = item.value.replace(control.mControlId, "");
                                                            } else {
                                                                ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                                                                // Only the first related row is shown, as its name
                                                                // plus the control's unit, or the unnamed resource
                                                                // when the name is empty.
                                                                relevanceRowDatas = gson.fromJson(param, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                                                }.getType());
                                                                if (relevanceRowDatas != null && relevanceRowDatas.size() > 0) {
                                                                    if (!TextUtils.isEmpty(relevanceRowDatas.get(0).name)) {
                                                                        formatUserValue = relevanceRowDatas.get(0).name + control.getUnit();
                                                                    } else {
                                                                        formatUserValue = getString(R.string.unnamed);
                                                                    }
                                                                    // The same text as formatUserValue is worked out
                                                                    // again here for the replacement.
                                                                    item.value = item.value.replace(control.mControlId,
                                                                            TextUtils.isEmpty(relevanceRowDatas.get(0).name) ? getString(R.string.unnamed) : relevanceRowDatas.get(0).name + control.getUnit());
                                                                } else {
                                                                    formatUserValue = "";
                                                                    item.value = item.value.replace(control.mControlId, "");
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            // A parse failure appends nothing and leaves the id
                                                            // unreplaced in the working copy.
                                                            formatUserValue = "";
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    break;
                                                    case 46: {
                                                        if (!TextUtils.isEmpty(control.value)) {
                                                            try {
                                                                int temp;
                                                                temp = 1;
                                                                // The unit is parsed as an integer that sets how
                                                                // many leading characters of the value to keep: 1
                                                                // keeps 5, 6 keeps 8, and any other unit leaves the
                                                                // text empty.
                                                                temp = Integer.valueOf(control.getUnit());
                                                                if (temp == 1) {
                                                                    if (control.value.length() > 5) {
                                                                        formatUserValue = (control.value.substring(0, 5));
                                                                    } else {
                                                                        formatUserValue = control.value;
                                                                    }
                                                                } else if (temp == 6) {
                                                                    if (control.value.length() > 8) {
                                                                        formatUserValue = (control.value.substring(0, 8));
                                                                    } else {
                                                                        formatUserValue = control.value;
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                // A unit that is not a number falls back to showing
                                                                // the whole value.
                                                                e.printStackTrace();
                                                                formatUserValue = control.value;
                                                            }
                                                        } else {
                                                            formatUserValue = "";
                                                        }
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                    }
                                                    break;
                                                    case 48: {
                                                        StringBuilder roles = new StringBuilder();
                                                        if (!TextUtils.isEmpty(control.value)) {
                                                            try {
                                                                // Each role's mOrganizeName is appended, with "、"
                                                                // placed between entries using indexOf, so roles X
                                                                // and Y give "X、Y"; a parse failure leaves the text
                                                                // empty.
                                                                ArrayList<ProjectRole> projectRoles = new Gson().fromJson(control.value, new TypeToken<List<ProjectRole>>() {
                                                                }.getType());
                                                                if (projectRoles.size() > 0) {
                                                                    for (ProjectRole role : projectRoles) {
                                                                        int index = projectRoles.indexOf(role);
                                                                        roles.append(role.mOrganizeName);
                                                                        if (index < projectRoles.size() - 1) {
                                                                            roles.append("、");
                                                                        }
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        formatUserValue = roles.toString();
                                                        item.value = item.value.replace(control.mControlId, formatUserValue);
                                                    }
                                                    break;
                                                    // Any other type shows its raw value, or an empty
                                                    // string when the value is null or empty.
                                                    default:
                                                        formatUserValue = TextUtils.isEmpty(control.value) ? "" : control.value;
                                                        item.value = item.value.replace(control.mControlId, TextUtils.isEmpty(control.value) ? formatUserValue : control.value);
                                                        break;
                                                }
                                                // Whatever a branch produced, including an empty
                                                // string, is appended in template order.
                                                desc.append(formatUserValue);
                                            }
                                        }
                                    }
                                    // A piece that matched no sibling is kept as literal text
                                    // unless "$piece$" still appears in the working copy. Every
                                    // "$" was stripped earlier, so that only happens if a
                                    // substituted control value brought one in.
                                    if (!haveControl) {
                                        try {
                                            if (item.value.contains("$" + data + "$")) {
                                                desc.append("");
                                            } else {
                                                desc.append(data);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            desc.append("");
                                        }
                                    }
                                }
                            }
                        }
                        // The joined pieces replace the working copy. For "$ownerid$-$abc$" with
                        // control abc valued "x", the result is the user's full name followed by
                        // "-x".
                        item.value = desc.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The rebuilt item is passed as the changed control, so any other stitched
                    // item whose template contains its id is rebuilt next against the same sibling
                    // list.
                    checkSunControlsTextStitching(item, subControls);
                    // This runs only after the recursion above, so stitched items that depend on
                    // this one are already rebuilt when it is handed over with the full sibling
                    // list.
                    formaluteControlValueWhenEdited(item, null, null, null, subControls, true);
                    // Set on every item that was selected for rebuilding, even when the piece loop
                    // threw.
                    item.valueByQueryMoved = true;
                }
            }
        }
    }

}
