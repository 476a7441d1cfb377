/*
 * Computes a control's default value by running its formula expression in an embedded QuickJS
 * context. It also hands query result rows to the record detail view and maps one control's value
 * onto another control of a different kind. For a formula, getSunRowControlFuncDefault collects
 * the controls named in the expression and sends their values to the script function
 * executeMdFunction as Base64 JSON. It then writes the result into the control and normalizes it
 * by type in handleControlFuncValue. The script context, the loaded script text and the shared
 * WorksheetViewData are held in fields and reused across calls.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import android.util.Base64;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.ControlDefaultFuncValue;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.DefaultFuncFormulateModel;
import com.lorbedor.data.model.net.worksheet.DefaultFuncSheetControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.util.AssetsUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.quickjs.JSArray;
import com.quickjs.JSContext;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Presenter for the record detail fragment; mView is cast to IWorkSheetRecordDetailFragmentView
 * wherever project id, context or view callbacks are needed.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Text of the mdfunction.bundle.js asset, read on the first formula run and kept so later runs
     * skip the asset read.
     */
    private String fileContent;
    /**
     * QuickJS context used to call executeMdFunction; initQuickJs runs before every formula
     * evaluation.
     */
    private JSContext mJsContext;
    /**
     * Shared view data used for date validation and for turning history entities into list
     * entities; both uses dereference it without a null check.
     */
    private WorksheetViewData mWorkSheetViewData;

    /**
     * Evaluates the control's default formula against the current values in allControlList and
     * stores the result in worksheetTemplateControl.value. Any exception is logged and swallowed,
     * so on failure the value may be left as it was and valueByQueryMoved is not set.
     */
    public void getSunRowControlFuncDefault(WorksheetTemplateControl worksheetTemplateControl,ArrayList<WorksheetTemplateControl> allControlList) {
        initQuickJs();
        try {
            // Loading is keyed on emptiness, so an asset that reads back empty is read again on
            // every call.
            if (TextUtils.isEmpty(fileContent)) {
                fileContent = AssetsUtil.getAssetsFileContent("mdfunction.bundle.js", mView.context());
            }
            L.d("函数计算开始"+worksheetTemplateControl.mControlName);
            // The model sent to the script carries the target control's id, type, advanced
            // settings, options and unit, plus one formData entry per referenced control.
            DefaultFuncFormulateModel defaultFuncFormulateModel = new DefaultFuncFormulateModel();
            defaultFuncFormulateModel.control = new DefaultFuncSheetControl();
            defaultFuncFormulateModel.control.controlId = worksheetTemplateControl.mControlId;
            defaultFuncFormulateModel.control.type = worksheetTemplateControl.mType;
            defaultFuncFormulateModel.control.mWorkSheetRowAdvanceSetting = worksheetTemplateControl.mWorkSheetRowAdvanceSetting;
            defaultFuncFormulateModel.control.options = worksheetTemplateControl.mOptions;
            defaultFuncFormulateModel.control.unit = worksheetTemplateControl.mUnit;
            defaultFuncFormulateModel.formData = new ArrayList<>();

            String func = worksheetTemplateControl.getDefaultFunc().expression;
            // Control references appear as $id$ tokens with letters and digits only; for an
            // expression like "$ab12$+$cd34$*2" the loop collects "ab12" then "cd34". Tokens
            // containing other characters are not matched and contribute no formData.
            Pattern pattern = Pattern.compile("\\$([a-zA-Z0-9]+)\\$");
            Matcher matcher = pattern.matcher(func);
            ArrayList<String> formualList = new ArrayList<>();
            while (matcher.find()) {
                String formaulObj = matcher.group(1).replace("$", "");
                formualList.add(formaulObj);
            }
            ArrayList<String> usedId = new ArrayList<>();
            // Ids not found in allControlList are skipped, and usedId keeps a control referenced
            // twice from being sent twice, in order of first appearance.
            for (String controlId : formualList) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(allControlList, controlId);
                if (control != null && !usedId.contains(control.mControlId)) {
                    ControlDefaultFuncValue controlDefaultFuncValue = new ControlDefaultFuncValue();
                    controlDefaultFuncValue.controlId = control.mControlId;
                    controlDefaultFuncValue.type = control.getType();
                    // Empty or null values are sent as "" so the JSON always has a string value
                    // field.
                    controlDefaultFuncValue.value = TextUtils.isEmpty(control.value) ? "" : control.value;
                    // Type 15 values are cut to their first 10 characters before being sent, for
                    // example "yyyy-MM-dd hh:mm" becomes "yyyy-MM-dd".
                    if (controlDefaultFuncValue.type == 15 && !TextUtils.isEmpty(controlDefaultFuncValue.value) && controlDefaultFuncValue.value.length() > 10) {
                        controlDefaultFuncValue.value = controlDefaultFuncValue.value.substring(0, 10);
                    }
                    if (control.isOptionControl()) {
                        controlDefaultFuncValue.mOptions = control.mOptions;
                    }
                    defaultFuncFormulateModel.formData.add(controlDefaultFuncValue);
                    usedId.add(control.mControlId);
                }
            }

            String controlJson = new Gson().toJson(defaultFuncFormulateModel);
            L.d("函数计算json:" + controlJson);
            // The JSON is UTF-8 encoded and Base64'd without line breaks, so the script receives a
            // single-line string argument.
            String b64 = Base64.encodeToString(controlJson.getBytes("UTF-8"), Base64.NO_WRAP);
            JSArray jsArray = new JSArray(mJsContext);
            jsArray.push(b64);
            Object object = mJsContext.executeStringFunction("executeMdFunction",jsArray);

            L.d("函数计算结束"+worksheetTemplateControl.mControlName+"："+object);

            // A string result goes through getTrueNumberDefault; any other result, including null,
            // becomes its String.valueOf text.
            if (object instanceof String) {
                worksheetTemplateControl.value = worksheetTemplateControl.getTrueNumberDefault((String) object);
            } else if (object instanceof Number) {
                worksheetTemplateControl.value = String.valueOf(object);
            } else {
                worksheetTemplateControl.value = String.valueOf(object);
            }
            // A script result of undefined arrives as the text "undefined" and is stored as an
            // empty value instead.
            if ("undefined".equals(worksheetTemplateControl.value)){
                worksheetTemplateControl.value = "";
            }

            // Normalization runs after the raw result is stored, so it sees the already
            // stringified value.
            handleControlFuncValue(worksheetTemplateControl);

            // Set only when evaluation and normalization both complete without throwing.
            worksheetTemplateControl.valueByQueryMoved = true;

        } catch (Exception e) {
            L.d("函数计算出错："+worksheetTemplateControl.mControlName+e.getMessage());
            e.printStackTrace();
        } finally {
            L.d("函数计算释放"+worksheetTemplateControl.mControlName+":");
        }
    }

    /**
     * 子表函数控件值处理
     */
    private void handleControlFuncValue(WorksheetTemplateControl worksheetTemplateControl) {
        // For type 28 with mEnumDefault 1 or 2, the value is truncated to an int and capped at 10,
        // so "12.7" becomes "10" and "3.9" becomes "3". Other mEnumDefault values and unparseable
        // text are left unchanged.
        if (worksheetTemplateControl.mType == 28) {
            if (worksheetTemplateControl.mEnumDefault == 1) {
                try {
                    worksheetTemplateControl.value = String.valueOf(Math.min(10, (int) Double.parseDouble(worksheetTemplateControl.value)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (worksheetTemplateControl.mEnumDefault == 2) {
                try {
                    worksheetTemplateControl.value = String.valueOf(Math.min(10, (int) Double.parseDouble(worksheetTemplateControl.value)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (worksheetTemplateControl.mType == 15 ||
                worksheetTemplateControl.mType == 16) {
            //截取日期长度并把 / 换成 -，无效日期置空
            if (!TextUtils.isEmpty(worksheetTemplateControl.value)) {
                // Type 15 keeps at most 10 characters and type 16 at most 16. A type 16 value
                // "yyyy/MM/dd hh:mm:ss" becomes "yyyy/MM/dd hh:mm" and then "yyyy-MM-dd hh:mm".
                if (worksheetTemplateControl.mType == 15) {
                    if (worksheetTemplateControl.value.length() > 10) {
                        worksheetTemplateControl.value = worksheetTemplateControl.value.substring(0, 10);
                    }
                } else if (worksheetTemplateControl.mType == 16) {
                    if (worksheetTemplateControl.value.length() > 16) {
                        worksheetTemplateControl.value = worksheetTemplateControl.value.substring(0, 16);
                    }
                }
                worksheetTemplateControl.value = worksheetTemplateControl.value.replace("/", "-");
                // Validation runs after truncation and slash replacement, so only the normalized
                // text is checked; failing text is cleared to "".
                if (!mWorkSheetViewData.isValidDate(worksheetTemplateControl.value)) {
                    worksheetTemplateControl.value = "";
                }
            }
        } else if (worksheetTemplateControl.isOptionControl()) {

        }
    }

    @Override
    public void addQuerySunRows(ArrayList<WorkSheetRecordHistoryEntity> rows, WorksheetTemplateControl child, WorkSheetQuery refreshQuery, boolean refreshOther, boolean needNotifyRelRecordControl) {
        // A null rows list returns early without notifying the view.
        if (rows == null) return;
        ArrayList<WorksheetRecordListEntity> dataList = new ArrayList<>();
        ArrayList<WorksheetRecordListEntity> sunrows = new ArrayList<>();
        // Each history entity is expanded into a fresh list, so rows from separate entities are
        // appended to dataList in input order.
        for (WorkSheetRecordHistoryEntity historyEntity : rows) {
            sunrows = new ArrayList<>();
            mWorkSheetViewData.generatedEntity(sunrows, historyEntity, 1, getString(R.string.unnamed), true);
            dataList.addAll(sunrows);
        }
        ((IWorkSheetRecordDetailFragmentView) mView).addQuerySunRowsSuccess(dataList, null, child, refreshOther, needNotifyRelRecordControl);

    }

    /**
     * Copies the value of the control named by defSource.cid into the target control's
     * representation. Results go into stringBuilder, contacts, options or
     * workSheetRelevanceRowDatas depending on the target type. Nothing happens when the source
     * control is missing or its value is empty.
     */
    private void handleEmptyRcidValue(WorksheetTemplateControl worksheetTemplateControl, DefSource defSource, StringBuilder stringBuilder, ArrayList<Contact> contacts, ArrayList<String>options, ArrayList<WorksheetTemplateControl> allControlList, ArrayList<WorkSheetRelevanceRowData> workSheetRelevanceRowDatas) {
        Gson gson = new Gson();
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(allControlList, defSource.cid);
        if (control != null && !TextUtils.isEmpty(control.value)) {
            String trueValue = control.value;
            control.value = trueValue;
            // When only the source is an option control, the value passed on is its score text
            // from getScoreByControl rather than the raw option JSON.
            if (control.isOptionControl()) {//如果当前控件选项控件
                //如果是,记录对应的分数
                double score = WorkSheetControlUtils.getScoreByControl(control);
                if(!worksheetTemplateControl.isOptionControl()){
                    trueValue = String.valueOf(score);
                }
            }
            //两个控件同源时保留原选项，否则匹配选项
            if (worksheetTemplateControl.isOptionControl()) {
                ArrayList<String> newOptionsList = new ArrayList<>();
                if (!TextUtils.isEmpty(trueValue)) {
                    ArrayList<String> currentControlOptions = new ArrayList<>();
                    try {
                        currentControlOptions = gson.fromJson(trueValue, new TypeToken<List<String>>() {}.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (currentControlOptions != null) {
                        boolean sameDataSource = false;
                        try {
                            // Controls with the same non-empty data source keep option keys as
                            // they are; otherwise handleQueryOptionValues maps them onto the
                            // target's options.
                            sameDataSource = !TextUtils.isEmpty(worksheetTemplateControl.mDataSource) && !TextUtils.isEmpty(control.mDataSource)
                                    && worksheetTemplateControl.mDataSource.equals(control.mDataSource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!sameDataSource) {
                            currentControlOptions = WorkSheetControlUtils.handleQueryOptionValues(currentControlOptions, worksheetTemplateControl, control);
                        }
                        newOptionsList.addAll(currentControlOptions);
                    }
                }
                //目标控件是选项
                options.addAll(newOptionsList);
                stringBuilder = new StringBuilder(gson.toJson(newOptionsList));
            } else {
                //目标控件不是选项
                if (worksheetTemplateControl.mType == 26) {
                    //要写入的用户数组
                    ArrayList<Contact> userList = new ArrayList<>();
                    // Users already in the builder are parsed first, so the source users are added
                    // after them in userList.
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        userList = gson.fromJson(stringBuilder.toString(), new TypeToken<List<Contact>>() {}.getType());
                    }
                    if (!TextUtils.isEmpty(trueValue)) {
                        // A system field may hold a single contact object, so that is tried first,
                        // with a JSON contact list as the fallback. For other fields a malformed
                        // value throws out of this method.
                        if (WorkSheetControlUtils.checkIsSystemFiled(control.mControlId)) {
                            //系统字段
                            try {
                                Contact contact = gson.fromJson(control.value, Contact.class);
                                userList.add(contact);
                            } catch (Exception e) {
                                try {
                                    ArrayList<Contact> sysContactList = gson.fromJson(trueValue, new TypeToken<List<Contact>>() {}.getType());
                                    if (sysContactList != null) {
                                        userList.addAll(sysContactList);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                e.printStackTrace();
                            }
                        } else {
                            ArrayList<Contact> sysContactList = gson.fromJson(trueValue, new TypeToken<List<Contact>>() {}.getType());
                            if (sysContactList != null) {
                                userList.addAll(sysContactList);
                            }
                        }
                    }
                    // The contacts list is replaced, not extended, with the combined users.
                    contacts.clear();
                    contacts.addAll(userList);
                    stringBuilder.append(gson.toJson(userList));
                } else if (worksheetTemplateControl.mType == 27) {
                    stringBuilder.append(trueValue);
                    //获取当前用户所在部门
                    if (control.mType == 26 && !TextUtils.isEmpty(trueValue)) {
                        ArrayList<Contact> uesrList = new ArrayList<>();
                        uesrList = gson.fromJson(trueValue, new TypeToken<List<Contact>>() {}.getType());
                        if (uesrList != null && uesrList.size() > 0) {
                            Contact contact = uesrList.get(0);
                            String currentProjectId = ((IWorkSheetRecordDetailFragmentView) mView).getProjectId();
                            getCurrentUserDepartment(currentProjectId, worksheetTemplateControl, contact.contactId, uesrList);
                        }
                    }
                } else if (worksheetTemplateControl.mType == 48) {
                    stringBuilder.append(trueValue);
                    // When the source is a user control, all parsed users are passed to
                    // getCurrentUserRoles with the current project id.
                    if (control.mType == 26 && !TextUtils.isEmpty(trueValue)) {
                        ArrayList<Contact> uesrList = new ArrayList<>();
                        uesrList = gson.fromJson(trueValue, new TypeToken<List<Contact>>() {}.getType());
                        if (uesrList != null && uesrList.size() > 0) {
                            String currentProjectId = ((IWorkSheetRecordDetailFragmentView) mView).getProjectId();
                            getCurrentUserRoles(currentProjectId, worksheetTemplateControl, uesrList);
                        }
                    }
                } else if (worksheetTemplateControl.mType == 46) {
                    if (control != null && control.getType() != 46) {
                        // A type 15 source gives "00:00:00". A type 16 source such as "yyyy-MM-dd
                        // 10:30" keeps the part after the single space, "10:30", and values with
                        // no space or several spaces are kept as they are.
                        if (control.getType() == 15) {
                            trueValue = "00:00:00";
                        } else if (control.getType() == 16) {
                            try {
                                if (!TextUtils.isEmpty(trueValue)) {
                                    String[] timeStrs = trueValue.split(" ");
                                    if (timeStrs.length == 2) {
                                        trueValue = timeStrs[1];
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // When hour-minute-second is enabled, a 5-character value gains seconds, so
                    // "10:30" becomes "10:30:00".
                    stringBuilder.append(worksheetTemplateControl.isTimeControlHourMinSecEnabled() && !TextUtils.isEmpty(trueValue) && trueValue.length() == 5 ? (trueValue + ":00") : trueValue);
                } else if (worksheetTemplateControl.mType == 29) {
                    try {
                        // Relevance rows are added to the caller's list, and the first row's
                        // sourcevalue is passed to the view. A parse failure skips the append
                        // entirely.
                        ArrayList<WorkSheetRelevanceRowData> uesrList = gson.fromJson(trueValue, new TypeToken<List<WorkSheetRelevanceRowData>>() {}.getType());
                        if (uesrList != null && uesrList.size() > 0) {
                            workSheetRelevanceRowDatas.addAll(uesrList);
                            ((IWorkSheetRecordDetailFragmentView) mView).handleAddRelevanceRowFiledAndSummry(uesrList.get(0).sourcevalue, worksheetTemplateControl, false);
                        }
                        stringBuilder.append(trueValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Text-like targets (type or original type 1 or 2, or type 41) use the source
                    // control's formatted display text instead of its raw value.
                    if (worksheetTemplateControl.mType == 1 || worksheetTemplateControl.mType == 2 ||worksheetTemplateControl.mOrginType == 1 || worksheetTemplateControl.mOrginType == 2 || worksheetTemplateControl.getType() == 41) {
                        trueValue = WorkSheetControlUtils.formateNormControlValue(control, ((IWorkSheetRecordDetailFragmentView) mView).context(), false);
                    }
                    try {
                        // Targets of type 8 or 6 normalize the value with getTrueNumberDefault
                        // and, when mDot is nonzero, pass it to getResultStringByDot with that
                        // digit count. A failure keeps the value from before the failing step.
                        if(worksheetTemplateControl.mType == 8 || worksheetTemplateControl.mType == 6){
                            trueValue = worksheetTemplateControl.getTrueNumberDefault(trueValue);
                            if(worksheetTemplateControl.mDot != 0){
                                trueValue = getResultStringByDot(trueValue,worksheetTemplateControl.mDot);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    stringBuilder.append(trueValue);
                }

            }
        }
    }

}
