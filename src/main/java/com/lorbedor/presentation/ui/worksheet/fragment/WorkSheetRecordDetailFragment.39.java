/*
 * Recomputes the values of worksheet controls whose mType is 32, whose mDataSource is a template
 * of $-delimited segments that name other controls' ids or the built-in fields ownerid, caid,
 * ctime and utime. When a control changes, checkControlsTextStitching walks the control list. For
 * each type-32 control whose template mentions the changed id, it renders every referenced
 * control's value as display text and joins the segments into the new value. Record metadata from
 * mRowDetailData, or the current user and clock when that is absent, fills the built-in fields.
 * Each rebuilt control is passed back in recursively so templates built on it update too, and only
 * the outermost call refreshes the adapter.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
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

import javax.inject.Inject;

/**
 * Fragment for a worksheet record's detail; it also serves as the record-detail view and as the
 * listener for deleted task comments.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements IWorkSheetRecordDetailFragmentView,
        ITaskCommentView.OnTaskCommentDeletedListener {

    /**
     * Injected presenter; this code uses it to get the current user, whose fullName stands in for
     * owner and creator when record data is missing.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    /**
     * Loaded record; when null, names come from the current user and both times from the current
     * clock.
     */
    private RowDetailData mRowDetailData;
    /**
     * One static Gson shared by all instances; some branches below still build their own Gson.
     */
    private static Gson mGson = new Gson();

    /**
     * Rebuilds every type-32 control whose mDataSource mentions control.mControlId, then recurses
     * on each rebuilt control so chained templates settle. Pass null for needCheckControlList on
     * the outer call: the list then comes from getControlsAndRuleHideControls(), and the adapter
     * refresh at the end runs only when the list was null. Recursive calls pass the list on, so
     * they never refresh. When control1IsNeedUpdate is true, newCheckControlRuleNeedFormulate runs
     * before stitching and checkQueryNeedByControlUpdated runs after it, and both recursive calls
     * carry that flag.
     */
    private void checkControlsTextStitching(WorksheetTemplateControl control,
                                            boolean executeRelatedControls,
                                            boolean control1IsNeedUpdate,
                                            ArrayList<WorksheetTemplateControl> needCheckControlList,
                                            boolean isFirstLevel) {
        // Runs before any stitching, so the stitched values are computed after the formula and
        // rule check on the changed control.
        if (control1IsNeedUpdate)
            newCheckControlRuleNeedFormulate(control, control1IsNeedUpdate, null);
        ArrayList<WorksheetTemplateControl> controlList;
        if (needCheckControlList != null) {
            controlList = needCheckControlList;
        } else {
            controlList = getControlsAndRuleHideControls();
        }
        if (controlList != null) {
            for (WorksheetTemplateControl c : controlList) {
                // Only type-32 controls carry templates; every other control is only a possible
                // source of values.
                if (c.mType != 32) {
                    continue;
                }
                // A plain substring test, so any occurrence of the changed id anywhere in the
                // template triggers a rebuild.
                if (c.mDataSource.contains(control.mControlId)) {
                    // Owner and creator names fall back separately to the current user when the
                    // record or that account is null.
                    String ownerAccountName = mRowDetailData != null && mRowDetailData.ownerAccount != null ?
                            mRowDetailData.ownerAccount.fullName : mPresenter.getCurUser().fullName;
                    String createAccountName = mRowDetailData != null && mRowDetailData.createAccount != null ?
                            mRowDetailData.createAccount.fullName : mPresenter.getCurUser().fullName;
                    // Both times are formatted as "yyyy-MM-dd HH:mm" and fall back to the current
                    // time when there is no record.
                    String createTime = DateUtil.getStr(mRowDetailData != null ? DateUtil.getDateFromAPI(mRowDetailData.createTime) : new Date(), "yyyy-MM-dd HH:mm");
                    String updateTime = DateUtil.getStr(mRowDetailData != null ? DateUtil.getDateFromAPI(mRowDetailData.updateTime) : new Date(), "yyyy-MM-dd HH:mm");
                    // Splitting on "$" turns a template such as "$a$-$b$" into "", "a", "-", "b";
                    // the trailing empty piece is dropped by String.split. Ids, built-in names and
                    // literal text therefore alternate as separate segments.
                    String[] array = c.mDataSource.split("\\$");
                    // First pass: built-in placeholders are substituted in the raw template, and
                    // all four become empty while isAddRecord() is true. This value stays on the
                    // control only if the segment loop below throws.
                    c.value = c.mDataSource.replace("$ownerid$", isAddRecord() ? "" : ownerAccountName).replace("$caid$", isAddRecord() ? "" : createAccountName).replace("$ctime$", isAddRecord() ? "" : createTime).replace("$utime$", isAddRecord() ? "" : updateTime);
                    /**
                     * 去掉"$" + c.mControlId + "$"中的 "$"
                     */
                    c.value = c.value.replace("$", "");

                    // Second pass: the result is rebuilt segment by segment into stringBuilder,
                    // which replaces c.value at the end.
                    try {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String itemFix : array) {
                            // Skips the empty pieces that split leaves before a leading "$" or
                            // between adjacent "$$".
                            if (TextUtils.isEmpty(itemFix) || "$".equals(itemFix))
                                continue;
                            /**
                             * 内置变量
                             */
                            if (WorkSheetControlUtils.checkIsSystemFiled(itemFix)) {
                                // Unrecognised built-in names append nothing. A recognised name
                                // appends its value, or an empty string for a record being added.
                                switch (itemFix) {
                                    case "ownerid":
                                        stringBuilder.append(isAddRecord() ? "" : ownerAccountName);
                                        break;
                                    case "caid":
                                        stringBuilder.append(isAddRecord() ? "" : createAccountName);
                                        break;
                                    case "ctime":
                                        stringBuilder.append(isAddRecord() ? "" : createTime);
                                        break;
                                    case "utime":
                                        stringBuilder.append(isAddRecord() ? "" : updateTime);
                                        break;
                                    default:
                                        break;

                                }
                                continue;
                            }
                            // Iterates a fresh copy of controlList made for each segment. If
                            // several controls share the id, each one appends its text.
                            ArrayList<WorksheetTemplateControl> copyFormulaControlsAll = new ArrayList<>();
                            copyFormulaControlsAll.addAll(controlList);
                            // 没有匹配到控件时为 true
                            boolean isTemp = true;
                            if (copyFormulaControlsAll.size() > 0) {
                                for (WorksheetTemplateControl bean : copyFormulaControlsAll) {
                                    if (!itemFix.equals(bean.mControlId)) {
                                        continue;
                                    }
                                    String beanTempValue = "";
                                    // For mType 30 the rendering is chosen by mSourceControlType
                                    // instead of mType.
                                    int dataType = bean.mType == 30 ? bean.mSourceControlType : bean.mType;
                                    //关联sheet
                                    if (dataType == 29 || dataType == 35) {
                                        try {
                                            String dataSource = bean.value;
                                            if (TextUtils.isEmpty(dataSource)) {
                                                beanTempValue = "";
                                                c.value = c.value.replace(bean.mControlId, beanTempValue);
                                            } else {
                                                ArrayList<WorkSheetRelevanceRowData> relationDatas = new ArrayList<>();
                                                // The value is a JSON array of related rows. Only
                                                // the first row is shown: its name followed by
                                                // bean.getUnit(), or the unnamed string when the
                                                // name is empty.
                                                relationDatas = mGson.fromJson(dataSource, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                                }.getType());
                                                if (relationDatas != null && relationDatas.size() > 0) {
                                                    try {
                                                        beanTempValue = TextUtils.isEmpty(relationDatas.get(0).name) ? getString(R.string.unnamed) : relationDatas.get(0).name + bean.getUnit();
                                                        c.value = c.value.replace(bean.mControlId, TextUtils.isEmpty(relationDatas.get(0).name) ? getString(R.string.unnamed) : relationDatas.get(0).name + bean.getUnit());
                                                    } catch (Exception e) {
                                                        e.printStackTrace();

                                                    }
                                                } else {
                                                    beanTempValue = "";
                                                    c.value = c.value.replace(bean.mControlId, beanTempValue);
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }
                                    }// 附件
                                    else if (dataType == 14) {
                                        // The value is read as an AttachmentUploadInfo list. If
                                        // the first entry reports isErrorData(), it is read again
                                        // as TaskpreviewImagesModel, converted with
                                        // RnModelUtil.rn2Java, and bean.value is rewritten as JSON
                                        // of that model list.
                                        String value = bean.value;
                                        StringBuilder builder = new StringBuilder();
                                        ArrayList<AttachmentUploadInfo> attachments = null;
                                        try {
                                            Type type = new TypeToken<List<AttachmentUploadInfo>>() {
                                            }.getType();
                                            attachments = mGson.fromJson(value, type);
                                            if (attachments != null && attachments.size() > 0 && attachments.get(0).isErrorData()) {
                                                ArrayList<TaskpreviewImagesModel> modelList = mGson.fromJson(value, new TypeToken<List<TaskpreviewImagesModel>>() {
                                                }.getType());
                                                attachments = RnModelUtil.rn2Java(modelList);
                                                bean.value = new Gson().toJson(modelList);
                                            }
                                        } catch (Exception e) {
                                            // When the first parse throws, the same JSON is parsed
                                            // as TaskpreviewImagesModel and converted instead.
                                            attachments = RnModelUtil.rn2Java(mGson.fromJson(value, new TypeToken<List<TaskpreviewImagesModel>>() {
                                            }.getType()));
                                        }
                                        // Original file names are joined with "," and the trailing
                                        // comma is trimmed, so two files give "a.png,b.pdf".
                                        if (attachments != null) {
                                            for (AttachmentUploadInfo fileInfo : attachments) {
                                                builder.append(fileInfo.originalFileName + ",");
                                            }
                                        }
                                        if (builder.length() > 0) {
                                            builder = new StringBuilder(builder.toString().substring(0, builder.length() - 1));
                                        }
                                        beanTempValue = builder.toString();
                                        c.value = c.value.replace(bean.mControlId, beanTempValue);
                                    }// 人员
                                    else if (dataType == 26) {
                                        // Member names are joined with "、"; the last separator is
                                        // cut off, so two contacts give "A、B". An empty value
                                        // gives "".
                                        StringBuilder builder = new StringBuilder();
                                        if (!TextUtils.isEmpty(bean.value)) {
                                            ArrayList<Contact> contacts = new ArrayList<>();
                                            contacts = new Gson().fromJson(bean.value, new TypeToken<List<Contact>>() {
                                            }.getType());
                                            if (contacts.size() > 0) {
                                                for (Contact contact : contacts) {
                                                    builder.append(contact.fullName);
                                                    builder.append("、");
                                                }
                                            }
                                        }
                                        if (builder.length() > 0) {
                                            builder = new StringBuilder(builder.toString().substring(0, builder.length() - 1));
                                        }
                                        beanTempValue = builder.toString();
                                        c.value = c.value.replace(bean.mControlId, beanTempValue);

                                    }
                                    //部门
                                    else if (dataType == 27) {
                                        // An empty value or the literal "[]" gives "". Otherwise
                                        // only the first department is shown, or the
                                        // department_deleted string when its name is empty.
                                        boolean isEmpty = TextUtils.isEmpty(bean.value);
                                        if (isEmpty || bean.value.equals("[]")) {
                                            beanTempValue = "";
                                        } else {
                                            ArrayList<SelectDepartment> mDepartments = new ArrayList<>();
                                            mDepartments = (ArrayList<SelectDepartment>) mGson.fromJson(bean.value, new TypeToken<List<SelectDepartment>>() {
                                            }.getType());
                                            if (mDepartments != null) {
                                                beanTempValue = TextUtils.isEmpty(mDepartments.get(0).departmentName) ? getString(R.string.department_deleted) : mDepartments.get(0).departmentName;
                                            } else {
                                                beanTempValue = "";
                                            }
                                        }
                                        c.value = c.value.replace(bean.mControlId, beanTempValue);
                                    }
                                    // 多选 单选  下拉
                                    else if (dataType == 9
                                            || dataType == 10
                                            || dataType == 11
                                            || dataType == 48) {
                                        ArrayList<SelectOptionValue> selectData = null;
                                        // For type 48 the value is a JSON list of ProjectRole, and
                                        // each mOrganizeName is joined with "、" without a trailing
                                        // separator. A parse failure is logged and leaves whatever
                                        // names were appended before it.
                                        if (dataType == 48) {
                                            StringBuilder stringBuilder1 = new StringBuilder();
                                            boolean isEmpty = TextUtils.isEmpty(bean.value);
                                            if (!isEmpty) {
                                                ArrayList<ProjectRole> datas = new ArrayList<>();
                                                Gson gson = new Gson();
                                                try {
                                                    datas = gson.fromJson(bean.value, new TypeToken<List<ProjectRole>>() {
                                                    }.getType());
                                                    if (datas.size() > 0) {
                                                        for (ProjectRole data : datas) {
                                                            int index = datas.indexOf(data);
                                                            stringBuilder1.append(data.mOrganizeName);
                                                            if (index < datas.size() - 1) {
                                                                stringBuilder1.append("、");
                                                            }
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            beanTempValue = stringBuilder1.toString();
                                            c.value = c.value.replace(bean.mControlId, beanTempValue);
                                        } else {
                                            // The selected options come from
                                            // WorkSheetControlUtils.getOptionSelectIndexBinary
                                            // using bean.mOptions. They are sorted by
                                            // SelectOptionValue's natural order, then their mValue
                                            // texts are joined with "、". With no selection the
                                            // text is "".
                                            selectData = (ArrayList<SelectOptionValue>) WorkSheetControlUtils.getOptionSelectIndexBinary(bean.mOptions, bean);
                                            StringBuilder titleBuilder = new StringBuilder();
                                            Collections.sort(selectData);
                                            int i = 0;
                                            while (i < selectData.size()) {
                                                if (i == selectData.size() - 1)
                                                    titleBuilder.append(selectData.get(i).mValue);
                                                else {
                                                    titleBuilder.append(selectData.get(i).mValue);
                                                    titleBuilder.append("、");
                                                }
                                                i++;
                                            }
                                            beanTempValue = !TextUtils.isEmpty(titleBuilder.toString()) ? titleBuilder.toString() : "";
                                            c.value = c.value.replace(bean.mControlId, beanTempValue);
                                        }
                                    }
                                    //日期
                                    else if (dataType == 15
                                            || dataType == 16) {
                                        // Single dates and date-times are formatted entirely by
                                        // WorkSheetDateTimeFormatUtils for this control.
                                        beanTempValue = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(bean);
                                        c.value = c.value.replace(bean.mControlId, beanTempValue);
                                    }
                                    //日期段
                                    else if (dataType == 17
                                            || dataType == 18) {
                                        // The value is a JSON list of start and end strings,
                                        // rendered as "start ~ end". A blank entry shows "-", and
                                        // a one-element list gives "start ~ ".
                                        StringBuilder rangeBuilder = new StringBuilder();
                                        Type type = new TypeToken<List<String>>() {
                                        }.getType();
                                        ArrayList<String> dates = mGson.fromJson(bean.value, type);
                                        if (dates != null && !dates.isEmpty()) {
                                            if (!TextUtils.isEmpty(dates.get(0))) {
                                                // The cut length is picked from bean.mType: 17 keeps
                                                // the first 10 characters, 18 the first 16, and
                                                // shorter strings are kept whole.
                                                if (bean.mType == 17) {
                                                    rangeBuilder.append(dates.get(0).length() >= 10 ? dates.get(0).substring(0, 10) : dates.get(0));
                                                } else if (bean.mType == 18) {
                                                    rangeBuilder.append(dates.get(0).length() >= 16 ? dates.get(0).substring(0, 16) : dates.get(0));
                                                }
                                            } else {
                                                rangeBuilder.append("-");
                                            }
                                            rangeBuilder.append(" ~ ");
                                            if (dates.size() > 1) {
                                                if (!TextUtils.isEmpty(dates.get(1))) {
                                                    if (bean.mType == 17) {
                                                        rangeBuilder.append(dates.get(1).length() >= 10 ? dates.get(1).substring(0, 10) : dates.get(1));
                                                    } else if (bean.mType == 18) {
                                                        rangeBuilder.append(dates.get(1).length() >= 16 ? dates.get(1).substring(0, 16) : dates.get(1));
                                                    }
                                                } else {
                                                    rangeBuilder.append("-");
                                                }
                                            }
                                        }
                                        beanTempValue = rangeBuilder.toString();
                                        c.value = c.value.replace(bean.mControlId, beanTempValue);
                                    }
                                    //时间，按单位截取
                                    else if (dataType == 46) {
                                        if (!TextUtils.isEmpty(bean.value)) {
                                            try {
                                                // The unit picks the cut: 1 keeps the first 5
                                                // characters and 6 the first 8. Any other number
                                                // leaves beanTempValue empty. A unit that is not a
                                                // number throws, and the whole value is used.
                                                int unit = Integer.parseInt(bean.getUnit());
                                                if (unit == 1) {
                                                    beanTempValue = bean.value.length() > 5 ? bean.value.substring(0, 5) : bean.value;
                                                } else if (unit == 6) {
                                                    beanTempValue = bean.value.length() > 8 ? bean.value.substring(0, 8) : bean.value;
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                beanTempValue = bean.value;
                                            }
                                        }
                                        c.value = c.value.replace(bean.mControlId, beanTempValue);
                                    }
                                    //地区
                                    else if (dataType == 19
                                            || dataType == 23
                                            || dataType == 24) {
                                        Gson gson = new Gson();
                                        ProvinceCity pc = null;
                                        try {
                                            // A value containing "{" is parsed as ProvinceCity and
                                            // its name is shown. Any other non-empty value is
                                            // shown as stored, and a parse failure gives "".
                                            if (!TextUtils.isEmpty(bean.value)) {
                                                if (bean.value.contains("{")) {
                                                    pc = gson.fromJson(bean.value, ProvinceCity.class);
                                                    if (pc != null) {
                                                        beanTempValue = pc.name;
                                                    } else {
                                                        beanTempValue = "";
                                                    }
                                                } else {
                                                    beanTempValue = bean.value;
                                                }

                                            } else {
                                                beanTempValue = "";
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            beanTempValue = "";
                                        }
                                        c.value = c.value.replace(bean.mControlId, beanTempValue);
                                    }
                                    //评级
                                    else if (dataType == 28) {
                                        // mEnumDefault picks the format: 1 uses
                                        // relation_grade_star and 2 uses relation_grade_seek_bar,
                                        // each filled with the parsed integer. Empty or "0" gives
                                        // "". Any other mEnumDefault leaves the template untouched
                                        // and appends "".
                                        if (bean.mEnumDefault == 1) {
                                            if (TextUtils.isEmpty(bean.value) || bean.value.equals("0")) {
                                                beanTempValue = "";
                                            } else {
                                                beanTempValue = getString(R.string.relation_grade_star, Integer.parseInt(bean.value));
                                            }
                                            c.value = c.value.replace(bean.mControlId, beanTempValue);
                                        } else if (bean.mEnumDefault == 2) {
                                            if (TextUtils.isEmpty(bean.value) || bean.value.equals("0")) {
                                                beanTempValue = "";
                                            } else {
                                                beanTempValue = getString(R.string.relation_grade_seek_bar, Integer.parseInt(bean.value));
                                            }
                                            c.value = c.value.replace(bean.mControlId, beanTempValue);
                                        }
                                    }
                                    //文本 富文本等是
                                    else {
                                        // Every other type, such as text, contributes its raw
                                        // value, or "" when empty.
                                        beanTempValue = TextUtils.isEmpty(bean.value) ? "" : bean.value;
                                        c.value = c.value.replace(bean.mControlId, TextUtils.isEmpty(bean.value) ? beanTempValue : bean.value);
                                    }

                                    // Every matched control appends its rendered text here, even
                                    // when its branch left it empty.
                                    stringBuilder.append(beanTempValue);
                                    isTemp = false;
                                }
                            }
                            // Unmatched segments are literal text between placeholders, such as
                            // "-" in "$a$-$b$", and are appended unchanged. So with a = "Tom" and
                            // b = "5" the result is "Tom-5".
                            if (isTemp) {
                                try {
                                    if (c.value.contains("$" + itemFix + "$")) {
                                        stringBuilder.append("");
                                    } else {
                                        stringBuilder.append(itemFix);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    stringBuilder.append("");
                                }
                            }
                        }

                        // The rebuilt string replaces the first-pass value.
                        c.value = stringBuilder.toString();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    // Recurses with this rebuilt control as the changed one and the same list, so
                    // type-32 controls whose templates reference c are rebuilt too. Passing the
                    // list keeps the refresh from firing at depth.
                    checkControlsTextStitching(c, true, control1IsNeedUpdate, controlList, true);
                    // Runs after the recursive rebuild, passing false and true to
                    // checkControlMoveDefault.
                    checkControlMoveDefault(c, false, true);
                }
            }
        }

        // Only the outermost call, the one given a null list, refreshes the adapter, so it
        // refreshes once after all nested rebuilds.
        if (needCheckControlList == null) {
            refreshAdapter();
        }
        // Runs after every dependent template has been rebuilt, with the originally changed
        // control.
        if (control1IsNeedUpdate) {
            checkQueryNeedByControlUpdated(control, false, false);
        }

    }
}
