/*
 * Presenter that loads a worksheet's query definitions and company watermark settings for a
 * record-detail view, and turns filter settings stored on a control into a JSON filter string.
 * getQueryBySheetId either reuses queries the view already holds or fetches them, adds system
 * controls to each query's first template, and caches fetched results under "WorkSheetQuerys" plus
 * the sheet id. getMultipleTopFilters parses filter items from the control's advance setting and
 * passes them to handleItemValues. handleItemValues fills each item's values, using
 * getControlByQueryTemplate to find the target control and getValueByControlId to read source
 * values from the view's current controls.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetDateTimeFormatUtils;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Generic over the view type so subclasses can require a richer view interface; every callback
 * reaches the view through mView without a null check, so calls are only valid while a view is
 * attached.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Source of worksheet query definitions; it is dereferenced without a null check, so it must
     * be set before getQueryBySheetId runs.
     */
    private WorksheetViewData mWorkSheetViewData;
    /**
     * Supplies the locally stored company and the user watermark text; both watermark methods
     * dereference it without a null check.
     */
    private CompanyViewData mCompanyViewData;


    /**
     * Looks up the locally stored company for the given project id and hands it to the view, which
     * decides from it whether to show a watermark.
     */
    @Override
    public void checkProjectEanbledWaterMark(String projectId) {
        // The subscription is bound with bindToDestroyEvent, so a lookup that finishes after the
        // view is destroyed does not reach mView.
        mCompanyViewData.getLocalCompanyById(projectId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        // A null company renders nothing, which leaves the view's watermark state
                        // as it was.
                        if (company != null) {
                            mView.renderCompanyWaterMartShow(company);
                        }
                    }
                });
    }

    @Override
    public String getUserWaterMark() {
        if (getCurUser() != null) {
            return mCompanyViewData.getUserWaterMark(getCurUser());
        }
        return "";
    }

    @Override
    public void getQueryBySheetId(final String id) {
        Observable<List<WorkSheetQuery>> observable;
        final boolean finalIsNet;
        // Queries the view already holds are reused and marked as not from the network, so they
        // are not written back to the cache in onNext.
        if (mView.hasControlRulesCatch()) {
            observable = Observable.just(mView.getWorkSheetQuerys());
            finalIsNet = false;
        } else {
            // The second argument is a flag from OemTypeEnumBiz computed from the view's context;
            // it is passed through to the query call unchanged.
            observable = mWorkSheetViewData.getQueryByWorkSheetId(id, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(),"5.6.0"));
            finalIsNet = true;
        }
        observable
                .compose(RxUtil.commonDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorkSheetQuery>>() {
                    // Add-record initialisation runs in both onCompleted and onError, so a new
                    // record is still set up when loading fails; it runs after onNext has rendered
                    // the queries.
                    @Override
                    public void onCompleted() {
                        if (mView.isAddRecord()) {
                            mView.handleInitAddRecordData();
                        }
                    }

                    // Errors are not shown to the user; the only reaction is the same add-record
                    // setup that onCompleted performs.
                    @Override
                    public void onError(Throwable e) {
                        if (mView.isAddRecord()) {
                            mView.handleInitAddRecordData();
                        }
                    }

                    @Override
                    public void onNext(List<WorkSheetQuery> workSheetQueries) {
                        // System controls are appended in place to the first template of each
                        // query only. A query with no templates, or whose first template has a
                        // null control list, is skipped. Any exception is only printed, so
                        // rendering below still happens.
                        try {
                            if (workSheetQueries != null) {
                                for (WorkSheetQuery workSheetQuery : workSheetQueries) {
                                    if (workSheetQuery.templates != null && workSheetQuery.templates.size() > 0 && workSheetQuery.templates.get(0).mControls != null) {
                                        WorkSheetControlUtils.addSystemControls(workSheetQuery.templates.get(0).mControls);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only network results are cached, and the stored object is the result of
                        // cloneQueryList rather than the list passed to the view.
                        if (finalIsNet) {
                            WeakDataHolder.getInstance().saveData("WorkSheetQuerys" + id, WorkSheetControlUtils.cloneQueryList(workSheetQueries));
                        }
                        // The view receives the same list that was just changed in place, so it
                        // already contains the appended system controls.
                        mView.renderWorkSheetQuery(workSheetQueries);

                    }

                });
    }

    /**
     * Fills the values of each filter item in place, in two ways. Items without default sources
     * get their stored values rewritten from member JSON to contact ids. Items with default
     * sources get values read from the current record's controls, listed in controls. Only the
     * first template is ever searched.
     */
    private void handleItemValues(List<WorkSheetFilterItem> topfilters, List<WorksheetTemplateEntity> templates, ArrayList<WorksheetTemplateControl> controls) {
        if (topfilters != null) {
            for (WorkSheetFilterItem item : topfilters) {
                // Items with no default sources are handled here and then skipped by the continue
                // below; only the stored values may change.
                if (item.mDefSources == null || item.mDefSources.isEmpty()) {
                    //处理默认string数据
                    WorksheetTemplateControl filterControl = null;
                    if (templates != null && templates.size() > 0) {
                        filterControl = WorkSheetControlUtils.getControlById(templates.get(0).mControls, item.controlId);
                    }
                    if (filterControl != null) {
                        // When the control's type is 30, its mSourceControlType decides the
                        // rewrite instead of its own type.
                        int type = filterControl.mType;
                        if (filterControl.mType == 30) {
                            type = filterControl.mSourceControlType;
                        }
                        if (type == 19
                                || type == 29
                                || type == 35
                                || type == 23
                                || type == 24
                                || type == 26
                                || type == 27
                        ) {
                            // Each stored value is parsed as a WorkSheetFilterMember and replaced
                            // by its contactId. Values are only replaced after every entry parses.
                            // If any entry fails, the exception is printed and item.values keeps
                            // its original strings.
                            try {
                                Gson gson = new Gson();
                                ArrayList<String> values = new ArrayList<>();
                                if (item.values != null && item.values.size() > 0) {
                                    for (String tempValue : item.values) {
                                        WorkSheetFilterMember stringFilterMember = gson.fromJson(tempValue, WorkSheetFilterMember.class);
                                        values.add(stringFilterMember.contactId);
                                    }
                                }
                                item.values = values;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Items without default sources never reach the default-source lookup below.
                    continue;
                }
                if (item.mDefSources != null && templates != null) {
                    WorksheetTemplateControl templateControl = null;
                    // The control is looked up in the first template and, failing that, among the
                    // system controls.
                    WorksheetTemplateControl temp = getControlByQueryTemplate(item.controlId, templates);
                    if (temp != null) {
                        templateControl = temp;
                    }
                    if (templateControl != null && item.mDefSources != null) {
                        // For types 15 and 16 the item's dateRange is forced to 18 before its
                        // values are filled.
                        if (templateControl.getType() == 15 || templateControl.getType() == 16) {
                            item.dateRange = 18;
                        }
                        ArrayList<String> values = new ArrayList<>();
                        String singleValue = "";
                        // Each default source with a non-empty cid adds the values read from the
                        // control with that id. Sources with an empty cid contribute nothing.
                        for (DefSource defSource : item.mDefSources) {
                            if (!TextUtils.isEmpty(defSource.cid)) {
                                ArrayList<String> vs = getValueByControlId(defSource.cid, templateControl, defSource.rcid, controls);

                                //仅获取
                                if (WorkSheetControlUtils.isControlNeedGetValueNotValues(templateControl.getType())) {
                                    // singleValue takes the first value of each source in turn, so
                                    // the last source that yields a value wins. For example,
                                    // sources giving ["a"] then ["b"] leave singleValue as "b".
                                    if (vs != null && vs.size() > 0) {
                                        singleValue = vs.get(0);
                                    }
                                }

                                if (vs != null && vs.size() > 0) {
                                    values.addAll(vs);
                                }
                            }
                        }

                        // The item's previous values are always replaced, even by an empty list
                        // when no source yields anything.
                        item.values = values;

                        // For control types flagged by isControlNeedGetValueNotValues, the filter
                        // uses the single value field. The list is cleared only when a single
                        // value was found. Continuing the example, item.value becomes "b" and
                        // values becomes empty.
                        if (WorkSheetControlUtils.isControlNeedGetValueNotValues(templateControl.getType())) {
                            if (!TextUtils.isEmpty(singleValue)) {
                                item.value = singleValue;
                                item.values.clear();
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * Builds the JSON string of filter items stored on a control's advance setting. It returns
     * null when there is nothing to send: no advance setting, a type other than 1 or 2, empty or
     * unparsable text, or filters that needQueryValue rejects.
     */
    @Override
    public String getMultipleTopFilters(WorksheetTemplateControl templateControl, WorkSheetDetail workSheetDetail, int type) {
        if (templateControl.mWorkSheetRowAdvanceSetting != null) {
            String items = null;
            // Type 1 reads topfilters and type 2 reads filters. Any other type leaves items null,
            // and the method returns null.
            if (type == 1) {
                items = templateControl.mWorkSheetRowAdvanceSetting.topfilters;
            } else if (type == 2) {
                items = templateControl.mWorkSheetRowAdvanceSetting.filters;
            }
            if (!TextUtils.isEmpty(items)) {
                try {
                    Gson gson = new Gson();
                    // The filter list is parsed with Guava's TypeToken. Malformed JSON throws, is
                    // printed, and falls through to return null.
                    ArrayList<WorkSheetFilterItem> topfilters = gson.fromJson(items, new com.google.common.reflect.TypeToken<List<WorkSheetFilterItem>>() {
                    }.getType());
                    if (topfilters != null) {
                        gson = new Gson();
                        // Values are resolved against the detail's own template and the view's
                        // current controls, including controls hidden by rules. The items are
                        // changed in place before being serialised.
                        handleItemValues(topfilters, Collections.singletonList(workSheetDetail.template), mView.getControlsAndRuleHideControls());
                        //需要等待再查询
                        if (!WorkSheetControlUtils.needQueryValue(topfilters)) {
                            // A null return tells the caller not to query yet.
                            return null;
                        }
                        // The serialised list carries the values filled in by handleItemValues,
                        // not the original stored text.
                        return gson.toJson(topfilters);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


    /**
     * Returns the filter values for source id cid, formatted for the target control
     * currentControl. The special id "currenttime" yields the current time as text. Otherwise the
     * method searches list for a control with that id, or, when rcid is "parent", for a control
     * whose reverse relation holds the value. The result is an empty list when nothing matches.
     */
    private ArrayList<String> getValueByControlId(String cid, WorksheetTemplateControl currentControl, String rcid, ArrayList<WorksheetTemplateControl> list) {
        ArrayList<String> values = new ArrayList<>();
        try {
            //特殊处理'今天'
            if ("currenttime".equals(cid)) {
                // The current time is formatted by target type: type 16 gets "yyyy-MM-dd HH:mm:ss"
                // through getChinaDateStr, type 15 gets "yyyy-MM-dd", and type 46 gets "HH:mm:ss".
                Calendar calendar = Calendar.getInstance();
                String today = "";
                //按类型去判断要给时间，还是日期
                if (currentControl.getType() == 16) {
                    today = DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                } else if (currentControl.getType() == 15) {
                    today = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
                } else if (currentControl.getType() == 46) {
                    today = DateUtil.getStr(calendar.getTime(), "HH:mm:ss");
                }

                // Other target types leave today empty, so "currenttime" then returns an empty
                // list and never reaches the control search.
                if (!TextUtils.isEmpty(today)) {
                    values.add(today);
                }
                return values;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Controls are checked in list order, and the first hit of either kind returns. A
        // parent-relation hit on an earlier control therefore wins over a direct id match further
        // down the list.
        if (list != null) {
            for (WorksheetTemplateControl control : list) {
                // A control whose id equals cid returns its value, formatted for the target
                // control by WorkSheetControlUtils.
                if (control.mControlId.equals(cid)) {
                    values = WorkSheetControlUtils.getFormattedControlValue(control, currentControl);
                    return values;
                } else {
                    // Parent lookup applies only to controls whose id differs from cid, and only
                    // when rcid is exactly "parent".
                    if (!TextUtils.isEmpty(rcid) && "parent".equals(rcid)) {
                        try {
                            if (control.reverseRelevanceList != null && control.reverseRelevanceList.size() > 0) {
                                // Only the first reverse relation entry is used. Its sourcevalue
                                // must be a JSON object whose "wsid" equals this control's own id
                                // before the control's relationControls are searched for cid.
                                WorkSheetRelevanceRowData sourceRelevanceRowData = control.reverseRelevanceList.get(0);
                                JsonParser parser = new JsonParser();
                                if (!TextUtils.isEmpty(sourceRelevanceRowData.sourcevalue)) {
                                    JsonElement parsed = parser.parse(sourceRelevanceRowData.sourcevalue);
                                    JsonObject root = parsed.getAsJsonObject();
                                    // The lookup needs both a "wsid" match and a key named cid in
                                    // the same JSON object; otherwise the search moves on to the
                                    // next control.
                                    if (root.has("wsid") && root.get("wsid").getAsString().equals(control.mControlId)) {
                                        WorksheetTemplateControl tempControl = WorkSheetControlUtils.getControlById(control.relationControls, cid);
                                        //拿到这个属性的控件
                                        if (tempControl != null) {
                                            // The value is assigned to the object returned by
                                            // clone() rather than to the entry found in
                                            // relationControls, and that object is what gets
                                            // formatted.
                                            tempControl = tempControl.clone();
                                            if (root.has(cid)) {
                                                tempControl.value = root.get(cid).getAsString();
                                                values = WorkSheetControlUtils.getFormattedControlValue(tempControl, currentControl);
                                                return values;
                                            }
                                        }


                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Any parse or lookup failure during the parent lookup returns an
                            // empty list at once, without checking the remaining controls.
                            e.printStackTrace();
                            values = new ArrayList<>();
                            return values;
                        }
                    }
                }
            }
        }
        // Reached when no control matched; the list is still empty at this point.
        return values;
    }


    /**
     * Converts the value of source control cid into filter strings shaped for the target control
     * currentControl, choosing the conversion by the source's mType. It works only when cid has a
     * value or a non-empty reverse relation list; otherwise it returns an empty list. Exceptions
     * are printed, and any values collected before them are kept.
     */
    private ArrayList<String> getFormattedControlValue(WorksheetTemplateControl cid, WorksheetTemplateControl currentControl) {
        ArrayList<String> values = new ArrayList<>();
        // A control with neither a value nor reverse relation rows produces an empty list.
        if (!TextUtils.isEmpty(cid.value) || (cid.reverseRelevanceList != null && !cid.reverseRelevanceList.isEmpty())) {
            Gson gson = new Gson();
            try {
                // Spaces are removed from the whole text, so a value such as "1 2 3" becomes
                // "123".
                if (cid.mType == 3) {
                    if (!TextUtils.isEmpty(cid.value)) {
                        String replaceValue = cid.value.replace(" ", "");
                        values.add(replaceValue);
                    }
                } else if (cid.mType == 29) {
                    //处理关联表
                    if (TextUtils.isEmpty(cid.value) && cid.reverseRelevanceList == null) {
                        return values;
                    }
                    try {
                        // Rows already on the control are preferred; the JSON in value is parsed
                        // only when reverseRelevanceList is null.
                        ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = null;
                        if (cid.reverseRelevanceList != null) {
                            relevanceRowDatas = cid.reverseRelevanceList;
                        } else {
                            TypeToken<List<WorkSheetRelevanceRowData>> listType = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            };
                            relevanceRowDatas = gson.fromJson(cid.value, listType.getType());
                        }
                        if (relevanceRowDatas != null && relevanceRowDatas.size() > 0) {
                            for (WorkSheetRelevanceRowData relevanceRowData : relevanceRowDatas) {
                                // Targets of type 29 or 35 receive each row's sid, and other
                                // targets receive the row's name, so one source can yield ids or
                                // display text.
                                if (currentControl.mType == 29 || currentControl.mType == 35) {
                                    //筛选同样类型的控件，直接取sid
                                    values.add(relevanceRowData.sid);
                                } else {
                                    values.add(relevanceRowData.name);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (cid.mType == 35) {
                    //处理关联表
                    if (!TextUtils.isEmpty(cid.value)) {
                        try {
                            TypeToken<List<WorkSheetRelevanceRowData>> listType = new TypeToken<List<WorkSheetRelevanceRowData>>() {
                            };
                            // Unlike type 29, only the JSON in value is read here;
                            // reverseRelevanceList is ignored.
                            ArrayList<WorkSheetRelevanceRowData> relevanceRowDatas = gson.fromJson(cid.value, listType.getType());
                            if (relevanceRowDatas != null && relevanceRowDatas.size() > 0) {
                                for (WorkSheetRelevanceRowData relevanceRowData : relevanceRowDatas) {
                                    if (currentControl.mType == 29 || currentControl.mType == 35) {
                                        //筛选同样类型的控件，直接取sid
                                        values.add(relevanceRowData.sid);
                                    } else {
                                        values.add(relevanceRowData.name);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (cid.mType == 40) {
                    //定位处理
                    if (!TextUtils.isEmpty(cid.value)) {
                        try {
                            // The location is reduced to title and address joined by a single
                            // space.
                            WorkSheetLocation location = gson.fromJson(cid.value, WorkSheetLocation.class);
                            if (location != null) {
                                values.add(location.title + " " + location.address);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (cid.mType == 46) {
                    //处理时分秒，要用原始数据
                    String valueData = cid.value;
                    if (!TextUtils.isEmpty(cid.value)) {
                        try {
                            // The unit text is parsed as an integer. A non-numeric unit throws and
                            // falls back to the full value.
                            int valueType = Integer.parseInt(cid.getUnit());
                            //按单位截取时间长度
                            switch (valueType) {
                                // With unit 1, a value longer than 5 characters keeps only its
                                // first 5; for example, an 8-character value is cut to 5.
                                case 1:
                                    if (cid.value.length() > 5) {
                                        valueData = cid.value.substring(0, 5);
                                    }
                                    break;
                                // With unit 6, a value longer than 8 characters is cut to 8. Any
                                // other unit keeps the value whole.
                                case 6:
                                    if (cid.value.length() > 8) {
                                        valueData = cid.value.substring(0, 8);
                                    }
                                    break;
                                default:
                                    break;

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            valueData = cid.value;
                        }
                    }
                    values.add(valueData);
                    L.d("筛选日期的时间:" + valueData);
                } else if (cid.mType == 15 || cid.mType == 16) {
                    //日期按默认格式输出
                    if (cid.mWorkSheetRowAdvanceSetting == null) {
                        // A missing advance setting is created on the source control itself, so
                        // the change below persists on that object.
                        cid.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                    }
                    // showformat is forced to 0 on the source control before formatting, so the
                    // output does not depend on the control's own display format; the change stays
                    // on the control afterwards.
                    cid.mWorkSheetRowAdvanceSetting.showformat = String.valueOf(0);
                    String formatedValue = WorkSheetDateTimeFormatUtils.getInstance().getFormatedValueByControl(cid);
                    values.add(formatedValue);
                    L.d("筛选日期的时间:" + formatedValue);
                } else if (cid.mType == 26) {
                    //成员
                    try {
                        // The literal "[]" returns an empty list without parsing. Other values are
                        // parsed as a Contact list, and each contactId is added.
                        if (TextUtils.equals("[]", cid.value)) {
                            return values;
                        }
                        TypeToken<List<Contact>> listType = new TypeToken<List<Contact>>() {
                        };
                        List<Contact> contacts = gson.fromJson(cid.value, listType.getType());
                        if (contacts != null && contacts.size() > 0) {
                            for (Contact contact : contacts) {
                                values.add(contact.contactId);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (cid.mType == 48) {
                    //组织角色
                    try {
                        // Same pattern as the member case: "[]" returns early, and otherwise each
                        // parsed ProjectRole adds its mOrganizeId.
                        if (TextUtils.equals("[]", cid.value)) {
                            return values;
                        }
                        TypeToken<List<ProjectRole>> typeToken = new TypeToken<List<ProjectRole>>() {
                        };
                        List<ProjectRole> projectRoles = gson.fromJson(cid.value, typeToken.getType());
                        if (projectRoles != null && projectRoles.size() > 0) {
                            for (ProjectRole contact : projectRoles) {
                                values.add(contact.mOrganizeId);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (cid.mType == 27) {
                    //部门
                    try {
                        // Same pattern again: "[]" returns early, and otherwise each parsed
                        // SelectDepartment adds its departmentId.
                        if (TextUtils.equals("[]", cid.value)) {
                            return values;
                        }
                        TypeToken<List<SelectDepartment>> typeToken = new TypeToken<List<SelectDepartment>>() {
                        };
                        List<SelectDepartment> projectRoles = gson.fromJson(cid.value, typeToken.getType());
                        if (projectRoles != null && projectRoles.size() > 0) {
                            for (SelectDepartment contact : projectRoles) {
                                values.add(contact.departmentId);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (cid.mType == 9
                        || cid.mType == 10
                        || cid.mType == 11) {
                    // Selected options of the source are matched to the target's options by
                    // display value, and the target's key is emitted. A selection with no match in
                    // the target adds nothing, and a target with no options yields an empty list.
                    List<SelectOptionValue> selectOptions = WorkSheetControlUtils.getOptionSelectIndexBinary(cid.mOptions, cid);
                    //选中项按当前控件的选项转成key
                    if (currentControl != null && currentControl.mOptions != null && currentControl.mOptions.size() > 0) {
                        if (selectOptions != null && selectOptions.size() > 0) {
                            for (SelectOptionValue value : selectOptions) {
                                for (TaskProjectOption option : currentControl.mOptions) {
                                    // Every target option with an equal value adds its key, so
                                    // duplicate option values in the target add several keys.
                                    if (value.mValue.equals(option.value)) {
                                        values.add(option.key);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    //当前控件是选项类控件，原控件不是，此时要转成key进行筛选
                    if (currentControl.mType == 9
                            || currentControl.mType == 10
                            || currentControl.mType == 11) {
                        // The source's raw value is compared with each option value of the target,
                        // and every matching option's key is added.
                        if (currentControl != null && currentControl.mOptions != null && currentControl.mOptions.size() > 0) {
                            for (TaskProjectOption option : currentControl.mOptions) {
                                if (cid.value.equals(option.value)) {
                                    values.add(option.key);
                                }
                            }
                        }
                    } else if (currentControl.mType == 15) {
                        //处理日期的日，由于显示时会考虑格式化，所以这里特殊处理
                        if (!TextUtils.isEmpty(cid.value) && cid.value.length() >= 10) {
                            // A value of 10 or more characters keeps its first 10; shorter or
                            // empty values pass through unchanged.
                            values.add(cid.value.substring(0, 10));
                        } else {
                            values.add(cid.value);
                        }

                    } else if (currentControl.mType == 16) {
                        //处理日期时间
                        values.add(cid.value);

                    } else {
                        values.add(cid.value);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    /**
     * Finds the control with the given id in the first template. If none matches, it searches a
     * fresh list of system controls and returns null when neither has it.
     */
    private WorksheetTemplateControl getControlByQueryTemplate(String controlId, List<WorksheetTemplateEntity> templates) {
        if (templates != null && templates.size() > 0) {
            WorksheetTemplateEntity tempalte = templates.get(0);
            if (tempalte != null) {
                // Only the first template is searched; any later templates in the list are never
                // consulted.
                for (WorksheetTemplateControl control : tempalte.mControls) {
                    if (controlId.equals(control.mControlId)) {
                        return control;
                    }
                }
            }
        }
        // The system controls are built anew on each call, so a control returned from here is not
        // one held by any template.
        ArrayList<WorksheetTemplateControl> systemControls = new ArrayList<>();
        WorkSheetControlUtils.addSystemControls(systemControls);
        for (WorksheetTemplateControl control : systemControls) {
            if (controlId.equals(control.mControlId)) {
                return control;
            }
        }
        return null;

    }

}
