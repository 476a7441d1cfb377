/*
 * Computes the default value a worksheet record control should take from its advanced-setting
 * sources, and writes that value into the control's value field. A source either copies a field
 * from the first record related through another control, or supplies a static default. A static
 * default is read according to the control's type: numbers are rounded, dates and date ranges are
 * built from the current calendar, and current-user placeholders are replaced with the signed-in
 * user's data. Results from several sources are collected into shared lists and a string builder,
 * and the control's type then picks which of them becomes the final value. The view supplies
 * control lookup, the project id and a context, and it receives callbacks for relation rows,
 * formula dates and sub-table rows.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Presenter for the record detail fragment. Its view type T is cast to
 * IWorkSheetRecordDetailFragmentView wherever the code needs control lookup, the context, the
 * project id or callbacks from the view.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Returns the default value for currentControl. On every path that computes a value, it also
     * stores that value in currentControl.value, so callers may read either one. When
     * ignoreFilterControlChild is true, beforeControls is used for lookup in place of the view,
     * and a non-empty existing value is kept. needChangeView is passed through unchanged to every
     * view callback. Without a def source, or when the parsed source list is empty, the existing
     * value comes back unchanged.
     */
    @Override
    public String getFormaluteCurrentControlValue(WorksheetTemplateControl currentControl, ArrayList<WorksheetTemplateControl> beforeControls, boolean ignoreFilterControlChild, boolean needChangeView) {
        // Controls flagged as static date formulas relative to today skip all def-source handling;
        // formulateStaticDateBetweenToday computes their value.
        if (currentControl.isFormaluateDataStaticWithToday()) {
            return formulateStaticDateBetweenToday(currentControl, "", null, needChangeView);
        }
        // The default-value logic runs only when the defSource string is non-empty; otherwise the
        // method returns the current value untouched.
        if (currentControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(currentControl.mWorkSheetRowAdvanceSetting.defSource)) {
            // In filter mode an already filled value wins, so a recomputed default never replaces
            // it.
            if (ignoreFilterControlChild && !WorkSheetControlUtils.listStrIsEmpty(currentControl.value)) {
                return currentControl.value;
            }
            // parse is called on every invocation, before defSourceList is read below.
            currentControl.mWorkSheetRowAdvanceSetting.parse();
            //其他暂时保存字符串，关联表单字符串信息则为jsonarray
            StringBuilder allStringBuilder = new StringBuilder();
            // The builder declared above collects plain-text results across all sources. Several
            // branches replace it with a JSON array, or store its content in value and then reset
            // it. With a null or empty source list, value is returned as it is.
            if (currentControl.mWorkSheetRowAdvanceSetting.defSourceList != null && currentControl.mWorkSheetRowAdvanceSetting.defSourceList.size() != 0) {
                // These lists accumulate across every source in the loop. After the loop, the
                // control type decides whether strings, contacts, relevanceRowDatas or the builder
                // text becomes the value. departments and roles are rebuilt and serialized only
                // inside their own static cases.
                ArrayList<Contact> contacts = new ArrayList<>();
                ArrayList<String> strings = new ArrayList<>();
                ArrayList<SelectDepartment> departments = new ArrayList<>();
                ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                ArrayList<ProjectRole> roles = new ArrayList<>();
                // One Gson instance is reused for every parse and serialization in the loop.
                Gson gson = new Gson();
                // Sources are handled in list order. A later source can replace builder content
                // written by an earlier one, so the order affects the final text.
                for (DefSource defSource : currentControl.mWorkSheetRowAdvanceSetting.defSourceList) {
                    // A non-empty cid means the value is copied from field cid of some control. An
                    // empty cid means the source carries a static value, handled in the else
                    // branch.
                    if (!TextUtils.isEmpty(defSource.cid)) {
                        if (TextUtils.isEmpty(defSource.rcid)) {//如果rcid为空
                            // With no rcid, handleEmptyRcidValue reads the field and fills the
                            // shared accumulators passed to it.
                            handleEmptyRcidValue(currentControl, defSource, allStringBuilder, contacts, strings, beforeControls, relevanceRowDatas);
                        } else {//如果rcid不为空
                            // The rcid control is looked up in the live view normally, and in
                            // beforeControls in filter mode.
                            WorksheetTemplateControl rcidControl = !ignoreFilterControlChild ? ((IWorkSheetRecordDetailFragmentView) mView).getControlById(defSource.rcid) : WorkSheetControlUtils.getControlById(beforeControls, defSource.rcid);
                            // An rcid that resolves to no control falls back to the same
                            // handleEmptyRcidValue call as an empty rcid.
                            if (rcidControl != null) {
                                // Rows already held in reverseRelevanceList are used as they are;
                                // otherwise the control's JSON value is parsed into rows.
                                ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas1 = new ArrayList<>();
                                if (rcidControl.reverseRelevanceList != null) {
                                    relevanceRowDatas1 = rcidControl.reverseRelevanceList;
                                } else {
                                    try {
                                        Gson gson1 = new Gson();
                                        relevanceRowDatas1 = gson1.fromJson(rcidControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                        }.getType());
                                    } catch (Exception e) {
                                        // On a parse failure the list stays the empty one created
                                        // above. A null result from Gson is caught by the check
                                        // below, so in both cases this source contributes nothing.
                                        L.e(e);
                                    }
                                }
                                // Only the first related record is read. With several related
                                // rows, the others are ignored for this source.
                                if (relevanceRowDatas1 != null && relevanceRowDatas1.size() > 0) {
                                    WorksheetTemplateEntity worksheetTemplate = new WorksheetTemplateEntity();
                                    worksheetTemplate.mControls = WorkSheetControlUtils.cloneControlsList(rcidControl.relationControls);
                                    //将关联记录的系统控件也添加进来
                                    WorkSheetControlUtils.addSystemControls(worksheetTemplate.mControls);
                                     //分为两类一类是直接从字段中取，一类是其他的从工作表中取
                                    String strValue = "";
                                    // temp keeps the source field's control so that later branches
                                    // can test its type, for example whether it is type 26.
                                    WorksheetTemplateControl temp = null;
                                    // When the first row has no sourcevalue, the field is read
                                    // from the rcid control's relationControls. Otherwise it is
                                    // taken from the row's JSON object by cid.
                                    if (TextUtils.isEmpty(relevanceRowDatas1.get(0).sourcevalue)) {
                                        if (rcidControl.relationControls != null && rcidControl.relationControls.size() > 0) {
                                            // The loop does not break, so if several relation
                                            // controls share the cid, the last one with a
                                            // non-empty value wins.
                                            for (WorksheetTemplateControl worksheetTemplateControl : rcidControl.relationControls) {
                                                if (worksheetTemplateControl.mControlId.equals(defSource.cid)) {
                                                    if (!TextUtils.isEmpty(worksheetTemplateControl.value)) {
                                                        strValue = worksheetTemplateControl.value;
                                                        temp = worksheetTemplateControl;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // sourcevalue is read as a JSON object keyed by control
                                        // id, and getJsonString returns the entry for cid.
                                        JsonParser jsonParser = new JsonParser();
                                        JsonObject jsonObject = jsonParser.parse(relevanceRowDatas1.get(0).sourcevalue).getAsJsonObject();
                                        strValue = WorkSheetControlUtils.getJsonString(defSource.cid,jsonObject);
                                    }
                                    WorksheetTemplateControl currentTemplateControl = null;
                                    // The field's control definition is searched for again on a
                                    // clone of relationControls extended with the create/use
                                    // system controls. This lets system fields match as well,
                                    // without changing the original list.
                                    if(rcidControl.relationControls!=null){
                                        ArrayList<WorksheetTemplateControl>  currentWorks = WorkSheetControlUtils.cloneControlsList(rcidControl.relationControls);
                                        WorkSheetControlUtils.addCreateUsedSystemControls(currentWorks);
                                        for (WorksheetTemplateControl currentControlTemp : currentWorks) {
                                            if (currentControlTemp.mControlId.equals(defSource.cid)) {
                                                // currentTemplateControl gets strValue as its value.
                                                // temp is cloned before that assignment, so temp
                                                // keeps the source control's own type and stored
                                                // value.
                                                currentTemplateControl = currentControlTemp.clone();
                                                temp=currentTemplateControl.clone();
                                                currentTemplateControl.value =strValue;
                                                //如果是选项控件则获取其分值
                                                if(currentTemplateControl.isOptionControl()){
                                                    // When an option field feeds a non-option control,
                                                    // the option's score replaces the text.
                                                    // String.valueOf on a double turns a score of 3 into
                                                    // the string 3.0.
                                                    double optionValue =WorkSheetControlUtils.getScoreByControl(currentTemplateControl);
                                                    //如果当前控件不是选项控件则需要去分数值
                                                    if(!currentControl.isOptionControl()){
                                                        strValue = String.valueOf(optionValue);
                                                    }
                                                }
                                                // The first control matching cid ends the search.
                                                break;
                                            }
                                        }
                                    }


                                    // If cid matches neither a relation control nor a system
                                    // control, this source adds nothing to any accumulator.
                                    if (currentTemplateControl != null) {
                                        //选择选项控件的情况
                                        if (currentControl.isOptionControl()) {
                                            // tempStrings holds only this source's option keys.
                                            ArrayList<String> tempStrings = new ArrayList<>();
                                            if (!TextUtils.isEmpty(strValue)) {
                                                ArrayList<String> optStrings = new ArrayList<String>();
                                                try {
                                                    // strValue is read as a JSON string array of option
                                                    // keys. If parsing fails, the empty list stays and
                                                    // nothing is added.
                                                    optStrings = gson.fromJson(strValue, new TypeToken<List<String>>() {
                                                    }.getType());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                if (optStrings != null) {//此处的选项控件可能发生其他的字段进行了查询关联
                                                    // Option keys carry over unchanged only when both
                                                    // controls name the same non-empty data source.
                                                    // Otherwise handleQueryOptionValues maps them onto
                                                    // the target control's options.
                                                    boolean sameDataSource = false;
                                                    try {
                                                        //优化判断datasource属性是否相同
                                                        sameDataSource = !TextUtils.isEmpty(currentControl.mDataSource) && !TextUtils.isEmpty(currentTemplateControl.mDataSource) && currentControl.mDataSource.equals(currentTemplateControl.mDataSource);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    if (!sameDataSource) {
                                                        optStrings = WorkSheetControlUtils.handleQueryOptionValues(optStrings, currentControl, currentTemplateControl);
                                                    }
                                                    tempStrings.addAll(optStrings);
                                                }


                                            }
                                            strings.addAll(tempStrings);
                                            // The builder is replaced, not appended to, with this
                                            // source's keys as JSON. The value returned for option
                                            // controls still comes from the accumulated strings
                                            // list.
                                            allStringBuilder = new StringBuilder(gson.toJson(tempStrings));
                                        } else {
                                            //文本、公式，文本，普通函数的情况
                                            if (currentControl.mType == 1 || currentControl.mType == 2 || currentControl.mOrginType == 1 || currentControl.mOrginType == 2 || currentControl.getType() == 41) {
                                                // For type 1 or 2 targets (by mType or mOrginType)
                                                // and for type 41, the source control is formatted
                                                // as display text using the view's context, rather
                                                // than copying its raw stored value.
                                                allStringBuilder.append(WorkSheetControlUtils.formateNormControlValue(currentTemplateControl, ((IWorkSheetRecordDetailFragmentView) mView).context(), false));
                                            } else if (currentControl.mType == 26) {//成员
                                                // The member value may be a JSON array or a single
                                                // JSON object. If the array parse throws, the empty
                                                // initial list is kept and the single-object parse
                                                // is tried and added instead. Parsed contacts feed
                                                // the contacts list returned for type 26.
                                                if (!TextUtils.isEmpty(strValue)) {
                                                    ArrayList<Contact> contactsTemp = new ArrayList<>();
                                                    try {
                                                        contactsTemp = gson.fromJson(strValue, new TypeToken<List<Contact>>() {
                                                        }.getType());
                                                    } catch (Exception e) {
                                                        try {
                                                            Contact contact = gson.fromJson(strValue, Contact.class);
                                                            contactsTemp.add(contact);
                                                        } catch (Exception e1) {
                                                            e1.printStackTrace();
                                                        }
                                                        e.printStackTrace();
                                                    }
                                                    contacts.addAll(contactsTemp);
                                                }
                                                // The raw text is appended even when both parses
                                                // failed.
                                                allStringBuilder.append(strValue);
                                            } else if (currentControl.mType == 27) {//部门
                                                // When the source field is a member field, the
                                                // department is resolved through
                                                // getCurrentUserDepartment from the first member's
                                                // contactId, and nothing is appended here. Text from
                                                // any other source is appended as it is.
                                                if (temp != null && temp.getType() == 26) {
                                                    ArrayList<Contact> tempContactsTemp = gson.fromJson(strValue, new TypeToken<List<Contact>>() {
                                                    }.getType());
                                                    if (tempContactsTemp != null && tempContactsTemp.size() > 0) {
                                                        getCurrentUserDepartment(((IWorkSheetRecordDetailFragmentView) mView).getProjectId(), currentControl, tempContactsTemp.get(0).contactId, tempContactsTemp);
                                                    }
                                                } else {
                                                    allStringBuilder.append(strValue);
                                                }
                                            } else if (currentControl.mType == 48) {//角色
                                                // The raw text is always appended. When the source
                                                // is a non-empty member field, every parsed member
                                                // is also passed to getCurrentUserRoles.
                                                allStringBuilder.append(strValue);
                                                if (temp != null && temp.getType() == 26 && !TextUtils.isEmpty(strValue)) {
                                                    ArrayList<Contact> tempContactsTemp = gson.fromJson(strValue, new TypeToken<List<Contact>>() {
                                                    }.getType());
                                                    if (tempContactsTemp != null && tempContactsTemp.size() > 0) {
                                                        getCurrentUserRoles(((IWorkSheetRecordDetailFragmentView) mView).getProjectId(), currentControl, tempContactsTemp);
                                                    }
                                                }
                                            } else if (currentControl.mType == 29) {//关联记录
                                                // Parsed rows join relevanceRowDatas, which becomes
                                                // the return value for type 29. The view gets the
                                                // first row's sourcevalue to fill its related fields
                                                // and summary. A parse failure skips the rows, the
                                                // callback and the append.
                                                try {
                                                    ArrayList<WorkSheetRelevanceRowData> rowDataList = gson.fromJson(strValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                                    }.getType());
                                                    if (rowDataList != null && rowDataList.size() > 0) {
                                                        relevanceRowDatas.addAll(rowDataList);
                                                        ((IWorkSheetRecordDetailFragmentView) mView).handleAddRelevanceRowFiledAndSummry(rowDataList.get(0).sourcevalue, currentControl, needChangeView);
                                                    }
                                                    allStringBuilder.append(strValue);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            } else if (currentControl.mType == 6 || currentControl.mType == 8) {
                                                // getTrueNumberDefault normalizes the text for types
                                                // 6 and 8. A non-zero mDot then sets the number of
                                                // decimal places through getResultStringByDot.
                                                String resultStr = currentControl.getTrueNumberDefault(strValue);
                                                //需要转换精度大小
                                                if (currentControl.mDot != 0) {
                                                    resultStr = getResultStringByDot(resultStr, currentControl.mDot);
                                                }
                                                allStringBuilder.append(resultStr);
                                            } else {
                                                // Any other target type receives the source text
                                                // unchanged.
                                                allStringBuilder.append(strValue);
                                            }
                                        }
                                    }
                                }
                            } else {
                                //源控件未找到
                                handleEmptyRcidValue(currentControl, defSource, allStringBuilder, contacts, strings, beforeControls, relevanceRowDatas);
                            }

                        }
                    } else {
                        // The static value overwrites mDefault first, because the cases below read
                        // the default from mDefault or from staticValue. Static defaults apply
                        // only when there is no row button, or when its writeType is 1 or 2. For
                        // any other writeType, this source is skipped entirely, including the
                        // append after the switch.
                        currentControl.mDefault = defSource.staticValue;
                        //默认值为固定值情况
                        if (mView.getWorkSheetRowBtn() == null || mView.getWorkSheetRowBtn().writeType == 2 || mView.getWorkSheetRowBtn().writeType == 1) {
                            // In filter mode an existing value is kept. The switch runs only when
                            // not filtering or when the value is empty, but the value is still
                            // appended after the switch either way.
                            if (!ignoreFilterControlChild || TextUtils.isEmpty(currentControl.value)) {
                                switch (currentControl.mType) {
                                    case 6:
                                    case 8:
                                        // The static default is normalized by getTrueNumberDefault
                                        // and rounded to mDot places when mDot is non-zero.
                                        String resultStr = currentControl.getTrueNumberDefault(currentControl.mDefault);
                                        //需要转换精度大小
                                        if (currentControl.mDot != 0) {
                                            currentControl.value = getResultStringByDot(resultStr, currentControl.mDot);
                                        } else {
                                            currentControl.value = resultStr;
                                        }
                                        break;
                                    case 9:
                                    case 10:
                                    case 11:
                                        // A default of "0", or an empty one, leaves value
                                        // untouched.
                                        if (!TextUtils.isEmpty(currentControl.mDefault) && !currentControl.mDefault.equals("0")) {
                                            currentControl.value = currentControl.mDefault;
                                        }
                                        // A static value containing a bracket is read as a JSON
                                        // array, and each key is added. Anything else, including
                                        // an empty value, is added to strings as a single entry.
                                        if (!TextUtils.isEmpty(defSource.staticValue) && defSource.staticValue.contains("[")) {
                                            ArrayList<String> defaultOptions = gson.fromJson(defSource.staticValue, new TypeToken<List<String>>() {
                                            }.getType());
                                            if (defaultOptions != null && defaultOptions.size() > 0) {
                                                strings.addAll(defaultOptions);
                                            }
                                        } else {
                                            strings.add(defSource.staticValue);
                                        }
                                        break;
                                    case 15:
                                    case 16:
                                        // Types 15 and 16 keep an existing value;
                                        // checkControlFormulaDate is then not called.
                                        if (!TextUtils.isEmpty(currentControl.value)) {
                                            break;
                                        }
                                        Calendar calendar = Calendar.getInstance();
                                        String resultDateStr = "";
                                        // A static value containing a dash is a literal date and
                                        // forces mEnumDefault to 4. Otherwise the value is parsed
                                        // as the mode number, and a non-numeric value leaves
                                        // mEnumDefault as it was.
                                        try {
                                            if (!TextUtils.isEmpty(defSource.staticValue)) {
                                                if (defSource.staticValue.contains("-")) {
                                                    currentControl.mEnumDefault = 4;
                                                } else {
                                                    currentControl.mEnumDefault = Integer.parseInt(defSource.staticValue);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Mode 2 is the current moment and mode 3 is the same time
                                        // one day later. Mode 4 is the literal default: raw for
                                        // type 15, converted by getDateStrFromAPI for type 16. Any
                                        // other mode yields an empty value.
                                        if (currentControl.mEnumDefault == 2) {
                                            resultDateStr = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        } else if (currentControl.mEnumDefault == 3) {
                                            calendar.add(Calendar.DATE, 1);
                                            resultDateStr = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                                        } else if (currentControl.mEnumDefault == 4) {
                                            if (currentControl.mType == 15) {
                                                resultDateStr = currentControl.mDefault;
                                            } else {
                                                resultDateStr = TextUtils.isEmpty(currentControl.mDefault) ? "" : DateUtil.getDateStrFromAPI(currentControl.mDefault, "yyyy-MM-dd HH:mm:ss");
                                            }
                                        }
                                        currentControl.value = resultDateStr;
                                        // The view is told about the new date value so it can run
                                        // its date-dependent formula checks.
                                        mView.checkControlFormulaDate(currentControl, needChangeView);
                                        break;
                                    case 17:
                                    case 18:
                                        // Mode parsing here is the same as in the date case. Every
                                        // listed mode builds a two-element JSON array holding
                                        // start and end timestamps.
                                        String resultDateIntervalStr = "";
                                        String startDate = "", endDate = "";
                                        try {
                                            if (!TextUtils.isEmpty(defSource.staticValue)) {
                                                if (defSource.staticValue.contains("-")) {
                                                    currentControl.mEnumDefault = 4;
                                                } else {
                                                    currentControl.mEnumDefault = Integer.parseInt(defSource.staticValue);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        Calendar calendarDateInterval = Calendar.getInstance();
                                        Calendar endCalendarDateInterval = Calendar.getInstance();
                                        ArrayList<String> datePickedList = new ArrayList<>();
                                        // Both calendars start from now. Start is moved to
                                        // 00:00:00.000 today and end to 23:59:00.000 today; the
                                        // week, past-seven-days and month modes keep these times.
                                        calendarDateInterval.set(Calendar.HOUR_OF_DAY, 0);
                                        calendarDateInterval.set(Calendar.MINUTE, 0);
                                        calendarDateInterval.set(Calendar.SECOND, 0);
                                        calendarDateInterval.set(Calendar.MILLISECOND, 0);
                                        endCalendarDateInterval.set(Calendar.HOUR_OF_DAY, 23);
                                        endCalendarDateInterval.set(Calendar.MINUTE, 59);
                                        endCalendarDateInterval.set(Calendar.SECOND, 0);
                                        endCalendarDateInterval.set(Calendar.MILLISECOND, 0);
                                        // Mode 6 is today from 09:00 to 18:00.
                                        if (currentControl.mEnumDefault == 6) {
                                            calendarDateInterval.set(Calendar.HOUR_OF_DAY, 9);
                                            calendarDateInterval.set(Calendar.MINUTE, 0);
                                            endCalendarDateInterval.set(Calendar.HOUR_OF_DAY, 18);
                                            endCalendarDateInterval.set(Calendar.MINUTE, 0);
                                            startDate = DateUtil.getStr(calendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endDate = DateUtil.getStr(endCalendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            datePickedList.add(startDate);
                                            datePickedList.add(endDate);
                                            resultDateIntervalStr = gson.toJson(datePickedList);
                                        } else if (currentControl.mEnumDefault == 2) {
                                            // DAY_OF_WEEK counts Sunday as 1, so subtracting one
                                            // and turning 0 into 7 numbers Monday 1 through Sunday
                                            // 7. On a Wednesday day is 3, so start moves back 2
                                            // days to Monday and end moves forward 4 days to
                                            // Sunday.
                                            int day = calendarDateInterval.get(Calendar.DAY_OF_WEEK) - 1;
                                            if (day == 0) {
                                                day = 7;
                                            }
                                            calendarDateInterval.add(Calendar.DAY_OF_MONTH, -day + 1);
                                            int endDay = endCalendarDateInterval.get(Calendar.DAY_OF_WEEK) - 1;
                                            if (endDay == 0) {
                                                endDay = 7;
                                            }
                                            endCalendarDateInterval.add(Calendar.DAY_OF_MONTH, -endDay + 7);
                                            startDate = DateUtil.getStr(calendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endDate = DateUtil.getStr(endCalendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            datePickedList.add(startDate);
                                            datePickedList.add(endDate);
                                            resultDateIntervalStr = gson.toJson(datePickedList);
                                        } else if (currentControl.mEnumDefault == 3) {
                                            // Mode 3 covers the seven days before today: start is
                                            // 00:00 seven days back and end is 23:59 yesterday.
                                            calendarDateInterval.add(Calendar.DAY_OF_MONTH, -7);
                                            endCalendarDateInterval.add(Calendar.DAY_OF_MONTH, -1);
                                            startDate = DateUtil.getStr(calendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endDate = DateUtil.getStr(endCalendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            datePickedList.add(startDate);
                                            datePickedList.add(endDate);
                                            resultDateIntervalStr = gson.toJson(datePickedList);
                                        } else if (currentControl.mEnumDefault == 4) {
                                            // Mode 4 spans the current month, from day 1 to
                                            // getActualMaximum. In a leap-year February, for
                                            // example, that is day 29.
                                            calendarDateInterval.set(Calendar.DAY_OF_MONTH, 1);
                                            endCalendarDateInterval.set(Calendar.DAY_OF_MONTH, endCalendarDateInterval.getActualMaximum(Calendar.DAY_OF_MONTH));
                                            startDate = DateUtil.getStr(calendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            endDate = DateUtil.getStr(endCalendarDateInterval.getTime(), "yyyy-MM-dd HH:mm:ss");
                                            datePickedList.add(startDate);
                                            datePickedList.add(endDate);
                                            resultDateIntervalStr = gson.toJson(datePickedList);
                                        } else if (currentControl.mEnumDefault == 5) {
                                            //时间段
                                            resultDateIntervalStr = currentControl.mDefault;
                                        }
                                        // Any mode not listed stores an empty string.
                                        currentControl.value = resultDateIntervalStr;


                                        break;

                                    case 26:
                                        // Member defaults are filled only when adding a record. On
                                        // an existing record, value is left alone and only
                                        // appended after the switch.
                                        if (((IWorkSheetRecordDetailFragmentView) mView).isAddRecord()) {
                                            // contactsBefore lets a failure put the accumulated
                                            // list back.
                                            ArrayList<Contact> contactsBefore = contacts;
                                            try {
                                                contacts = new ArrayList<>();
                                                // Builder text from earlier sources is parsed as the
                                                // current member list. The static contact is added
                                                // unless Contact's equals finds it already present,
                                                // or the control selects external users.
                                                if (!TextUtils.isEmpty(allStringBuilder.toString())) {
                                                    contacts = gson.fromJson(allStringBuilder.toString(), new TypeToken<List<Contact>>() {
                                                    }.getType());
                                                }
                                                Contact defContact = gson.fromJson(defSource.staticValue, Contact.class);
                                                if (contacts == null) {
                                                    contacts = new ArrayList<>();
                                                }
                                                //默认值为当前用户时替换为当前用户信息
                                                if (defContact.contactId.equals(util().res().getString(com.lorbedor.R.string.user_self_id)) && getCurUser() != null) {
                                                    // Reached only when the static contact is the
                                                    // user_self_id placeholder and a current user
                                                    // exists. The placeholder then takes the signed-in
                                                    // user's account id, name and avatar.
                                                    defContact.contactId = getCurUserAccountId();
                                                    defContact.fullName = getCurUser().fullName;
                                                    defContact.avatar = getCurUser().avatar;
                                                }
                                                if (!contacts.contains(defContact) && !currentControl.isExternalUserSelect()) {
                                                    contacts.add(defContact);
                                                }
                                                //需要更新当前变量字符串
                                                allStringBuilder = new StringBuilder(gson.toJson(contacts));
                                                // value receives the merged list as JSON, and the
                                                // builder is cleared. The append after the switch
                                                // then puts exactly that JSON back in once, and the
                                                // final return serializes the same contacts list.
                                                currentControl.value = allStringBuilder.toString();
                                                allStringBuilder = new StringBuilder();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                // Any parse failure keeps the previous contacts and
                                                // leaves value unchanged.
                                                contacts = contactsBefore;
                                            }
                                        }
                                        break;
                                    case 5:
                                        // For type 5, a JSON contact default whose contactId is
                                        // "user-self" becomes the current user's email, or an
                                        // empty string without one. A non-JSON default is copied
                                        // as it is by the catch. Any other contact leaves value
                                        // unchanged.
                                        if (!TextUtils.isEmpty(currentControl.mDefault)) {//有默认值，则要匹配是不是'user-self'
                                            try {
                                                //说明是特殊的人员
                                                Contact defaultContact = gson.fromJson(currentControl.mDefault, Contact.class);
                                                if (defaultContact != null && "user-self".equals(defaultContact.contactId)) {
                                                    Contact curent = getCurUser();
                                                    if (curent != null && !TextUtils.isEmpty(curent.email)) {
                                                        currentControl.value = curent.email;
                                                    } else {
                                                        currentControl.value = "";
                                                    }
                                                }
                                            } catch (Exception e) {
                                                currentControl.value = currentControl.mDefault;
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case 3:
                                        // Type 3 follows the same rule as type 5, using the
                                        // current user's mobile phone instead of the email.
                                        if (!TextUtils.isEmpty(currentControl.mDefault)) {
                                            try {
                                                //说明是特殊的人员
                                                Contact defaultContact = gson.fromJson(currentControl.mDefault, Contact.class);
                                                if (defaultContact != null && "user-self".equals(defaultContact.contactId)) {
                                                    Contact contactTemp = getCurUser();
                                                    if (contactTemp != null && !TextUtils.isEmpty(contactTemp.mobilePhone)) {
                                                        currentControl.value = contactTemp.mobilePhone;
                                                    } else {
                                                        currentControl.value = "";
                                                    }
                                                }
                                            } catch (Exception e) {
                                                currentControl.value = currentControl.mDefault;
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    case 46:
                                        // A default of "2" gives the current time as HH:mm:ss, for
                                        // example 14:05:09; any other default is copied.
                                        if ("2".equals(currentControl.mDefault)) {
                                            //当前时间
                                            currentControl.value = DateUtil.getStr(new Date(), "HH:mm:ss");
                                        } else {
                                            currentControl.value = currentControl.mDefault;
                                        }

                                        break;
                                    case 27:
                                        //获取部门信息
                                        SelectDepartment dp = gson.fromJson(defSource.staticValue, SelectDepartment.class);
                                        // The static value is a department object. The
                                        // CURRENT_DEPARTMENT_ID marker clears value and asks
                                        // getCurrentUserDepartment to resolve the signed-in user's
                                        // department.
                                        if (WorkSheetControlUtils.CURRENT_DEPARTMENT_ID.equals(dp.departmentId)) {
                                            currentControl.value = "";
                                            ArrayList<Contact> tempContacts = new ArrayList<>();
                                            if (getCurUser() != null && !TextUtils.isEmpty(getCurUser().contactId)) {
                                                tempContacts.add(getCurUser());
                                            }
                                            getCurrentUserDepartment(((IWorkSheetRecordDetailFragmentView) mView).getProjectId(), currentControl, getCurUser().contactId, tempContacts);
                                        } else {
                                            // Otherwise, departments from earlier sources are read
                                            // back from the builder text, and the static
                                            // department is added unless mEnumDefault is 0 and
                                            // exactly one department is already present. With
                                            // mEnumDefault 0 and one earlier department, that
                                            // department stays alone.
                                            departments = new ArrayList<>();
                                            if (!TextUtils.isEmpty(allStringBuilder.toString())) {
                                                departments = gson.fromJson(allStringBuilder.toString(), new TypeToken<List<SelectDepartment>>() {
                                                }.getType());
                                            }
                                            if (currentControl.mEnumDefault != 0 || departments == null || departments.size() != 1) {
                                                departments.add(dp);
                                            }
                                            //需要更新当前变量字符串
                                            allStringBuilder = new StringBuilder(gson.toJson(departments));
                                            // As in the member case, value takes the JSON list and
                                            // the builder is cleared, so the following append adds
                                            // it once.
                                            currentControl.value = allStringBuilder.toString();
                                            allStringBuilder = new StringBuilder();
                                        }

                                        break;
                                    case 48:
                                        //获取角色信息
                                        try {
                                            // Roles follow the department pattern. A
                                            // CURRENT_PROJECT_ROLE_ID in mOrganizeId hands the
                                            // signed-in user to getCurrentUserRoles instead.
                                            ProjectRole projectRole = gson.fromJson(defSource.staticValue, ProjectRole.class);
                                            if (projectRole != null && WorkSheetControlUtils.CURRENT_PROJECT_ROLE_ID.equals(projectRole.mOrganizeId)) {
                                                currentControl.value = "";
                                                ArrayList<Contact> tempContact = new ArrayList<>();
                                                tempContact.add(getCurUser());
                                                getCurrentUserRoles(((IWorkSheetRecordDetailFragmentView) mView).getProjectId(), currentControl, tempContact);
                                            } else {
                                                roles = new ArrayList<>();
                                                if (!TextUtils.isEmpty(allStringBuilder.toString())) {
                                                    roles = gson.fromJson(allStringBuilder.toString(), new TypeToken<List<ProjectRole>>() {
                                                    }.getType());
                                                }
                                                if (currentControl.mEnumDefault != 0 || roles == null || roles.size() != 1) {
                                                    roles.add(projectRole);
                                                }
                                                //需要更新当前变量字符串
                                                allStringBuilder = new StringBuilder(gson.toJson(roles));
                                                currentControl.value = allStringBuilder.toString();
                                                allStringBuilder = new StringBuilder();
                                            }

                                        } catch (Exception e) {
                                            // A parse failure leaves value and the builder
                                            // unchanged.
                                            e.printStackTrace();
                                        }

                                        break;
                                    case 29:
                                    case 35:
                                        try {
                                            // mDefault is a JSON array of strings whose first
                                            // element is a record's JSON. That record becomes a
                                            // relation row, with its row id as sid.
                                            WorkSheetRelevanceRowData workSheetRelevanceRowData = new WorkSheetRelevanceRowData();
                                            ArrayList<String> relevanceControlStrings = gson.fromJson(currentControl.mDefault, new TypeToken<List<String>>() {
                                            }.getType());
                                            if (relevanceControlStrings != null && relevanceControlStrings.size() > 0 && !TextUtils.isEmpty(relevanceControlStrings.get(0))) {
                                                WorksheetRecordListEntity temp = gson.fromJson(relevanceControlStrings.get(0), WorksheetRecordListEntity.class);
                                                workSheetRelevanceRowData.sourcevalue = relevanceControlStrings.get(0);
                                                workSheetRelevanceRowData.sid = temp.getRowId();
                                                //获取关联记录标题
                                                if (currentControl.relationControls != null) {
                                                    // The title is formatted from the title control's
                                                    // field in the record JSON. If that lookup fails,
                                                    // the record keeps the title it was parsed with.
                                                    WorksheetTemplateControl titleControl = WorkSheetControlUtils.getTitleControl(currentControl.relationControls);
                                                    JsonParser jsonParser = new JsonParser();
                                                    try {
                                                        JsonObject jsonObject = jsonParser.parse(workSheetRelevanceRowData.sourcevalue).getAsJsonObject();
                                                        WorksheetTemplateControl titleControl1= titleControl.clone();
                                                        titleControl1.value = jsonObject.get(titleControl1.mControlId).getAsString();
                                                        temp.setTitle(WorkSheetControlUtils.formatControlTitleValue(titleControl1, ((IWorkSheetRecordDetailFragmentView) mView).context()));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                                // The row name prefers the record's relateControl
                                                // name and otherwise uses the title.
                                                workSheetRelevanceRowData.name = temp.relateControl != null ? temp.relateControl.name : temp.getTitle();
                                                relevanceRowDatas.add(workSheetRelevanceRowData);
                                                // value holds every relation row gathered so far,
                                                // not only this one. The view is then told to fill
                                                // related fields from this record.
                                                currentControl.value = gson.toJson(relevanceRowDatas);
                                                ((IWorkSheetRecordDetailFragmentView) mView).handleAddRelevanceRowFiledAndSummry(workSheetRelevanceRowData.sourcevalue, currentControl, needChangeView);

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    case 30:
                                        // Type 30 keeps its current value, which is still appended
                                        // after the switch.
                                        break;
                                    //关联子表
                                    case 34:
                                        // For type 34, staticValue is a JSON array of row objects.
                                        // Each row becomes one list of upload beans in
                                        // controlBeans and one entry in mDatas.
                                        if (!TextUtils.isEmpty(defSource.staticValue)) {
                                            ArrayList<WorkSheetRecordHistoryEntity> recordHistoryEntities = new ArrayList<>();
                                            WorkSheetRecordHistoryEntity historyEntity = new WorkSheetRecordHistoryEntity();

                                            historyEntity.mTemplates = new WorksheetTemplateEntity();

                                            // ArrayList.clone is shallow, so this list holds the
                                            // same control objects as relationControls.
                                            historyEntity.mTemplates.mControls = (ArrayList) currentControl.relationControls.clone();

                                            JsonParser parser = new JsonParser();
                                            try {
                                                JsonArray result = parser.parse(defSource.staticValue).getAsJsonArray();
                                                if (!result.isJsonNull() && result.size() > 0) {
                                                    if (result.size() > 0) {
                                                        String[] array = new String[result.size()];
                                                        if (currentControl.controlBeans == null) {
                                                            currentControl.controlBeans = new ArrayList<>();
                                                        }
                                                        for (int i = 0; i < result.size(); i++) {
                                                            JsonElement jsonElement = result.get(i);
                                                            JsonObject object = jsonElement.getAsJsonObject();
                                                            array[i] = object.toString();
                                                            // Because the controls are shared, each row's values
                                                            // are written onto the same objects, and
                                                            // handleCreateJsons runs right after, so each row's
                                                            // beans are built from that row's values. A key
                                                            // missing from a row leaves whatever value that
                                                            // control already held.
                                                            ArrayList<WorksheetTemplateControl> controls = (ArrayList) currentControl.relationControls.clone();
                                                            for (WorksheetTemplateControl c : controls) {
                                                                if (object.has(c.mControlId)) {
                                                                    c.value = object.get(c.mControlId).getAsString();
                                                                }
                                                            }
                                                            ArrayList<WorkSheetControlUploadBean> jsonBeans = handleCreateJsons(controls, true, false);
                                                            currentControl.controlBeans.add(jsonBeans);
                                                        }
                                                        historyEntity.mDatas = array;
                                                        recordHistoryEntities.add(historyEntity);
                                                        // All rows go to addQuerySunRows together, as one
                                                        // history entity.
                                                        addQuerySunRows(recordHistoryEntities, currentControl, null, true, false);

                                                    }
                                                }
                                            } catch (Exception e) {
                                                // A malformed array stops processing, and rows
                                                // already added to controlBeans stay there.
                                                e.printStackTrace();
                                            }
                                        }
                                        break;
                                    default:
                                        // Other types take mDefault, rounded to mDot places when
                                        // mDot is non-zero.
                                        if (currentControl.mDot != 0) {
                                            currentControl.value = getResultStringByDot(currentControl.mDefault, currentControl.mDot);
                                        } else {
                                            currentControl.value = currentControl.mDefault;
                                        }
                                        break;
                                }
                            }
                            // The value is appended even when the switch was skipped, so an
                            // existing value in filter mode still feeds the builder.
                            allStringBuilder.append(currentControl.value);
                        }

                    }
                }
                // After all sources, option controls return the collected keys as a JSON array,
                // type 26 the collected contacts, type 29 the collected relation rows, and every
                // other type the builder text. Each result is also stored in value.
                if (currentControl.isOptionControl()) {
                    currentControl.value = gson.toJson(strings);
                    return currentControl.value;
                } else if (currentControl.mType == 26) {
                    currentControl.value = gson.toJson(contacts);
                    return currentControl.value;
                } else if (currentControl.mType == 29) {
                    currentControl.value = gson.toJson(relevanceRowDatas);
                    return currentControl.value;
                } else {
                    currentControl.value = allStringBuilder.toString();
                    return allStringBuilder.toString();
                }

            } else {
                // A null or empty source list after parsing leaves the value as it was.
                return currentControl.value;
            }
        } else {
            // Without a def source at all, the value is returned unchanged.
            return currentControl.value;
        }

    }
}
