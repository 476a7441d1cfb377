/*
 * Maps a query result onto a target control's value, and evaluates a worksheet rule's filter
 * conditions to record show/hide, edit/read and required outcomes on the affected controls.
 * handleQueryTextValue finds the source control in the query's first template, stores the raw text
 * on it, then writes a value to the target control in a format chosen by the control types. Rule
 * handling runs handleRuleMap, then isControlRuleFilterMatch, then isMatch. isMatch checks each
 * filter item against a control found by getControlByRuleAndId and hands the per-item results and
 * operators to WorkSheetControlUtils.getFormulateBoolean. No state is kept in the presenter
 * itself: every outcome is written into the control objects passed in. The view in mView is cast
 * to IWorkSheetRecordDetailFragmentView to get the context, the add-record flag, the current
 * company and the sub-users.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetQueryConfig;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetRuleItem;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds no fields of its own, so each call works only on the controls, rows and rules its caller
 * supplies and changes them in place.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T>
        implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Sets subQueryControl.value from the query text and also overwrites the source sub-control's
     * value with that raw text. An option target ends with a JSON string array, a type 26 target
     * with a JSON array of Contact, and any other target with the text built in values. When no
     * source sub-control is found, the three outcomes are "[]", "[]" and the empty string.
     */
    @Override
    public void handleQueryTextValue(WorkSheetQuery query, String text, WorksheetTemplateControl subQueryControl, boolean isAssign) {
        // Both lists stay empty unless a branch below fills them, so the final assignment then
        // serializes "[]" for option and type 26 targets.
        List<Contact> contactList = new ArrayList<>();
        List<String> optionValues = new ArrayList<>();

        // One Gson instance is reused for every parse and serialization in this call.
        Gson gson = new Gson();
        StringBuilder values = new StringBuilder();

        //子表内 控件
        String mSubCid = query.configs.get(0).subCid;
        // The first config's subCid is the default, so query.configs must not be empty. When
        // assigning, a config whose cid equals the target's mControlId replaces it, and with
        // several matches the last one wins.
        if(isAssign){
            for (WorkSheetQueryConfig config : query.configs) {
                if (config.cid.equals(subQueryControl.mControlId)) {
                    mSubCid = config.subCid;
                }
            }
        }
        WorksheetTemplateControl subControl = null;
        // Lookup errors, such as an empty templates list, are caught and leave subControl null,
        // which skips all formatting and keeps values empty.
        try {
            subControl = WorkSheetControlUtils.getControlById(query.templates.get(0).mControls, mSubCid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (subControl != null) {
            // The raw text is stored on the source control first, because formateNormControlValue
            // and getScoreByControl below read the control rather than the text.
            subControl.value = text;
            if (subQueryControl.isOptionControl()) {
                List<String> optionValuesList = new ArrayList<>();
                // Empty text for an option target yields an empty list, so the target value
                // becomes "[]".
                if (!TextUtils.isEmpty(text)) {
                    ArrayList<String> tempList = new ArrayList<>();
                    try {
                        // The text is expected to be a JSON string array. A parse error is logged
                        // and tempList keeps the empty list created above, which again gives "[]".
                        tempList = gson.fromJson(
                                text,
                                new TypeToken<List<String>>() {
                                }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Gson returns null for text such as "null", in which case no option values
                    // are added.
                    if (tempList != null) {
                        // 数据源相同时无需转换选项值
                        boolean sameDataSource = false;
                        try {
                            // Values are copied unchanged only when both controls name the same
                            // non-empty data source. In every other case, including when either
                            // source is empty, handleQueryOptionValues converts them from the
                            // source control's options to the target's.
                            sameDataSource = !TextUtils.isEmpty(subQueryControl.mDataSource) &&
                                    !TextUtils.isEmpty(subControl.mDataSource) &&
                                    subQueryControl.mDataSource.equals(subControl.mDataSource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!sameDataSource)
                            tempList = WorkSheetControlUtils.handleQueryOptionValues(tempList, subQueryControl, subControl);
                        optionValuesList.addAll(tempList);
                    }
                }
                // optionValues is the list finally serialized into the target. values receives the
                // same JSON, but the option branch of the final assignment does not read it.
                optionValues.addAll(optionValuesList);
                values = new StringBuilder(gson.toJson(optionValuesList));
            } else if (subQueryControl.mType == 1 ||
                    subQueryControl.mType == 2 ||
                    subQueryControl.mOrginType == 1 ||
                    subQueryControl.mOrginType == 2 ||
                    subQueryControl.getType() == 41) {
                // For these target types the source control's display-formatted value is used
                // instead of the raw text. It is built with the view's context and a true flag.
                values.append(WorkSheetControlUtils.formateNormControlValue(subControl, ((IWorkSheetRecordDetailFragmentView) mView).context(), true));
            } else if (subQueryControl.mType == 28) {
                // When the source is an option control and the target is not, the text becomes the
                // source's score as a double string, for example a score of 3 gives "3.0".
                if (subControl.isOptionControl()) {
                    double score = WorkSheetControlUtils.getScoreByControl(subControl);
                    if (!subQueryControl.isOptionControl()) {
                        text = String.valueOf(score);
                    }
                }
                // For mEnumDefault 1 or 2 the number is truncated to an int and capped at 10. For
                // example "12.7" becomes "10" and "3.9" becomes "3"; a negative value is truncated
                // but not raised. Text that does not parse throws, is logged, and stays unchanged.
                if (subQueryControl.mEnumDefault == 1) {
                    try {
                        int number = Math.min(10, (int) Double.parseDouble(text));
                        text = String.valueOf(number);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (subQueryControl.mEnumDefault == 2) {
                    try {
                        int number = Math.min(10, (int) Double.parseDouble(text));
                        text = String.valueOf(number);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                values.append(text);
            } else if (subQueryControl.mType == 46) {
                // Text with exactly two space-separated parts keeps only the second part. If
                // hour-minute-second is enabled and the result has five characters, ":00" is
                // appended, so "A 09:30" becomes "09:30:00". Text with any other number of parts
                // is checked as it stands.
                if (!TextUtils.isEmpty(text)) {
                    String[] valueArray = text.split(" ");
                    if (valueArray != null && valueArray.length == 2) {
                        text = valueArray[1];
                    }
                    if (subQueryControl.isTimeControlHourMinSecEnabled() && !TextUtils.isEmpty(text) && text.length() == 5) {
                        text += ":00";
                    }
                }
                values.append(text);

            } else {
                // For a type 26 target the text is parsed as a Contact list. This parse is not
                // wrapped in a try, so malformed JSON propagates out of the method before
                // subQueryControl.value is assigned.
                if (subQueryControl.mType == 26 && !TextUtils.isEmpty(text)) {
                    contactList = new ArrayList<>();
                    contactList.addAll((List<Contact>) gson.fromJson(
                            text,
                            new TypeToken<List<Contact>>() {
                            }.getType()));
                }
                // Same score substitution as in the type 28 branch: an option source feeding a
                // non-option target contributes its score instead of its text.
                if (subControl.isOptionControl()) {
                    double score = WorkSheetControlUtils.getScoreByControl(subControl);
                    if (!subQueryControl.isOptionControl()) {
                        text = String.valueOf(score);
                    }
                }
                values.append(text);
            }
        }

        // The target's kind decides which accumulated result is stored. For example, an option
        // target always takes the serialized optionValues, even if no source control was found.
        if (subQueryControl.isOptionControl()) {
            subQueryControl.value = gson.toJson(optionValues);
        } else if (subQueryControl.mType == 26) {
            subQueryControl.value = gson.toJson(contactList);
        } else {
            subQueryControl.value = values.toString();
        }
    }

    /**
     * 如果都有查不到的条件则不做限制
     */
    public boolean isAllRuleControlsCanNotFound(ArrayList<WorkSheetFilterItem> filterItems,
                                                 WorksheetTemplateControl sunRowControl,
                                                 ArrayList<WorksheetTemplateControl> mControlList) {
        // Returns false as soon as any plain item, or any item inside a group, names a control
        // that exists in the lookup scope, and true only when none does. The scope is
        // sunRowControl.relationControls when a sub-row control is given and mControlList
        // otherwise. An empty filterItems list returns true.
        for (WorkSheetFilterItem item : filterItems) {
            if(!item.mIsGroup){
                WorksheetTemplateControl fControl = null;
                if(sunRowControl == null){
                    fControl= WorkSheetControlUtils.getControlById(mControlList, item.controlId);
                }else{
                    fControl= WorkSheetControlUtils.getControlById(sunRowControl.relationControls, item.controlId);
                }
                if(fControl != null){
                    return false;
                }
            }else{
                for (WorkSheetFilterItem inItem : item.mGroupFilters) {
                    WorksheetTemplateControl fControl = null;
                    if(sunRowControl == null){
                        fControl= WorkSheetControlUtils.getControlById(mControlList, inItem.controlId);
                    }else{
                        fControl= WorkSheetControlUtils.getControlById(sunRowControl.relationControls, inItem.controlId);
                    }
                    if(fControl != null){
                        return false;
                    }
                }
            }
        }
        return true;
    }
    /**
     * 处理该控件的显示隐藏、禁用状态和必填状态
     */
    private void handleRuleMap(WorkSheetControlRule controlRule, SunRowData mSunRow,
                               WorksheetTemplateControl sunRowControl,
                               ArrayList<WorksheetTemplateControl> mControlList) {
        // Each rule item evaluates the rule's whole filter set again. isCheckHide is true only for
        // type 6 items, which have no case below and so write nothing. Entries are keyed by
        // ruleItemId in LinkedHashMaps on the controls, so running the same rule again replaces an
        // entry rather than adding one.
        if(controlRule.mRuleItems != null) {
            for (WorkSheetRuleItem ruleItem : controlRule.mRuleItems) {
                if(ruleItem != null){
                    boolean isRuleFilterMatch = isControlRuleFilterMatch(controlRule, mSunRow,
                            ruleItem.type == 6, mControlList);
                    // Types 1 and 2 write to mShowOrHideHasMap, 3 and 4 to mEditOrReadHasMap, and
                    // 5 to mRequiredOrNotHasMap. Types 2 and 4 work from the negated match, and
                    // any other type is ignored.
                    switch (ruleItem.type){
                        case 1:
                            // Rule controls with an empty controlId are skipped. A non-empty
                            // childControlIds list moves the entry onto those children, looked up
                            // in the target's relationControls, instead of onto the target itself.
                            for (WorkSheetRuleItem.ControlsBean ruleControl : ruleItem.controls) {
                                if(!TextUtils.isEmpty(ruleControl.controlId)){
                                    WorksheetTemplateControl showOrHideControl = getControlByRuleAndId(controlRule, ruleControl.controlId, mSunRow, mControlList);
                                    if(showOrHideControl != null) {
                                        if(ruleControl.childControlIds != null && ruleControl.childControlIds.size() > 0){
                                            for (String scid : ruleControl.childControlIds) {
                                                WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(
                                                        showOrHideControl.relationControls, scid);
                                                if(childControl != null){
                                                    if(childControl.mShowOrHideHasMap == null){
                                                        childControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                                    }
                                                    // Show/hide entries are always written, true or
                                                    // false, so every applied type 1 item has an entry
                                                    // on each affected control.
                                                    childControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                                }
                                            }
                                        }else{
                                            if(showOrHideControl.mShowOrHideHasMap == null){
                                                showOrHideControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                            }
                                            showOrHideControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                        }
                                    }
                                }
                            }
                            break;
                        case 2:
                            // Same as type 1 but storing the negated match, so a matching filter
                            // records false.
                            boolean isReverseFilterMatch2 = !isRuleFilterMatch;
                            for (WorkSheetRuleItem.ControlsBean ruleControl : ruleItem.controls) {
                                if(!TextUtils.isEmpty(ruleControl.controlId)){
                                    WorksheetTemplateControl showOrHideControl = getControlByRuleAndId(controlRule, ruleControl.controlId, mSunRow, mControlList);
                                    if(showOrHideControl != null) {
                                        if(ruleControl.childControlIds != null && ruleControl.childControlIds.size() > 0){
                                            for (String scid : ruleControl.childControlIds) {
                                                WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(
                                                        showOrHideControl.relationControls, scid);
                                                if(childControl != null) {
                                                    if(childControl.mShowOrHideHasMap == null){
                                                        childControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                                    }
                                                    childControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, isReverseFilterMatch2);
                                                }
                                            }
                                        }else{
                                            if (showOrHideControl.mShowOrHideHasMap == null) {
                                                showOrHideControl.mShowOrHideHasMap = new LinkedHashMap<>();
                                            }
                                            showOrHideControl.mShowOrHideHasMap.put(ruleItem.ruleItemId, isReverseFilterMatch2);
                                        }
                                    }
                                }
                            }
                            break;
                        case 3:
                            for (WorkSheetRuleItem.ControlsBean ruleControl : ruleItem.controls) {
                                if(!TextUtils.isEmpty(ruleControl.controlId)){
                                    WorksheetTemplateControl showOrHideControl = getControlByRuleAndId(controlRule, ruleControl.controlId, mSunRow, mControlList);
                                    if(showOrHideControl != null) {
                                        if(ruleControl.childControlIds != null && ruleControl.childControlIds.size() > 0){
                                            for (String scid : ruleControl.childControlIds) {
                                                WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(
                                                        showOrHideControl.relationControls, scid);
                                                if(childControl != null){
                                                    if(childControl.mEditOrReadHasMap == null){
                                                        childControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                                    }
                                                    // Edit/read entries exist only while the filter
                                                    // matches: a match stores true and a non-match
                                                    // removes the entry. Both the presence of a key and
                                                    // its value carry the state.
                                                    if(isRuleFilterMatch) {
                                                        childControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                                    }else{
                                                        childControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                    }
                                                }
                                                // The same put or remove is repeated on the control
                                                // with id scid in every existing sub-row of the
                                                // target, so rows already loaded follow the child
                                                // control. Each row control's mEditOrReadHasMap must
                                                // already exist, because it is not created here.
                                                if (showOrHideControl.mSunRows != null) {
                                                    for (SunRowData row : showOrHideControl.mSunRows) {
                                                        WorksheetTemplateControl childControlRow = WorkSheetControlUtils.getControlById(
                                                                row.mControls, scid);
                                                        if (childControlRow == null) continue;
                                                        if(isRuleFilterMatch) {
                                                            childControlRow.mEditOrReadHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                                        }else
                                                            childControlRow.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                    }
                                                }
                                            }
                                        }else{
                                            if (showOrHideControl.mEditOrReadHasMap == null) {
                                                showOrHideControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                            }
                                            if (isRuleFilterMatch) {
                                                showOrHideControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                            }else{
                                                showOrHideControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 4:
                            // On a match the negated value is stored, so put(ruleItemId, false);
                            // on a non-match the entry is removed. A type 4 item therefore never
                            // leaves a true entry.
                            boolean isReverseFilterMatch4 = !isRuleFilterMatch;
                            for (WorkSheetRuleItem.ControlsBean ruleControl : ruleItem.controls) {
                                if(!TextUtils.isEmpty(ruleControl.controlId)){
                                    WorksheetTemplateControl showOrHideControl = getControlByRuleAndId(controlRule, ruleControl.controlId, mSunRow, mControlList);
                                    if(showOrHideControl != null) {
                                        if(ruleControl.childControlIds != null && ruleControl.childControlIds.size() > 0){
                                            for (String scid : ruleControl.childControlIds) {
                                                WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(
                                                        showOrHideControl.relationControls, scid);
                                                if(childControl != null){
                                                    if(childControl.mEditOrReadHasMap == null){
                                                        childControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                                    }
                                                    if(isRuleFilterMatch) {
                                                        childControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, isReverseFilterMatch4);
                                                    }else{
                                                        childControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                    }
                                                }
                                                // Sub-rows of the target get the same
                                                // false-or-remove treatment, with the same
                                                // requirement that their maps already exist.
                                                if (showOrHideControl.mSunRows != null) {
                                                    for (SunRowData row : showOrHideControl.mSunRows) {
                                                        WorksheetTemplateControl childControlRow = WorkSheetControlUtils.getControlById(
                                                                row.mControls, scid);
                                                        if (childControlRow == null) continue;
                                                        if(isRuleFilterMatch) {
                                                            childControlRow.mEditOrReadHasMap.put(ruleItem.ruleItemId, isReverseFilterMatch4);
                                                        }else
                                                            childControlRow.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                                    }
                                                }
                                            }
                                        }else{
                                            if (showOrHideControl.mEditOrReadHasMap == null) {
                                                showOrHideControl.mEditOrReadHasMap = new LinkedHashMap<>();
                                            }
                                            if (isRuleFilterMatch) {
                                                showOrHideControl.mEditOrReadHasMap.put(ruleItem.ruleItemId, isReverseFilterMatch4);
                                            }else{
                                                showOrHideControl.mEditOrReadHasMap.remove(ruleItem.ruleItemId);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 5:
                            for (WorkSheetRuleItem.ControlsBean ruleControl : ruleItem.controls) {
                                if(!TextUtils.isEmpty(ruleControl.controlId)){
                                    WorksheetTemplateControl showOrHideControl = getControlByRuleAndId(controlRule, ruleControl.controlId, mSunRow, mControlList);
                                    if(showOrHideControl != null) {
                                        if(ruleControl.childControlIds != null && ruleControl.childControlIds.size() > 0){
                                            for (String scid : ruleControl.childControlIds) {
                                                WorksheetTemplateControl childControl = WorkSheetControlUtils.getControlById(
                                                        showOrHideControl.relationControls, scid);
                                                if(childControl != null){
                                                    if(childControl.mRequiredOrNotHasMap == null){
                                                        childControl.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                                    }
                                                    // Both outcomes are stored, so the required map
                                                    // always holds an entry for the rule item, true or
                                                    // false. Unlike types 3 and 4, existing sub-rows are
                                                    // not updated.
                                                    if(isRuleFilterMatch) {
                                                        childControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                                    }else{
                                                        childControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                                    }
                                                }
                                            }
                                        }else{
                                            if (showOrHideControl.mRequiredOrNotHasMap == null) {
                                                showOrHideControl.mRequiredOrNotHasMap = new LinkedHashMap<>();
                                            }
                                            if (isRuleFilterMatch) {
                                                showOrHideControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                            }else{
                                                showOrHideControl.mRequiredOrNotHasMap.put(ruleItem.ruleItemId, isRuleFilterMatch);
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        }
    }
    /**
     * 判断逻辑规则的筛选条件是否成立
     */
    private boolean isControlRuleFilterMatch(WorkSheetControlRule controlRule, SunRowData mSunRow,
                                             boolean isCheckHide, ArrayList<WorksheetTemplateControl> mControlList) {
        // The first filter's mIsGroup decides the mode for the whole list. A null or empty
        // mFilters returns false. A flat list that yields no evaluated item (a null isMatch
        // result) also returns false.
        Boolean isMatch = false;
        if (controlRule.mFilters == null) return false;
        if(controlRule.mFilters.size() > 0 && !controlRule.mFilters.get(0).mIsGroup) {
            Boolean result = isMatch(controlRule.mFilters, mSunRow, isCheckHide, controlRule, mControlList);
            if (result != null) isMatch = result;
        }else if(controlRule.mFilters.size() > 0 && controlRule.mFilters.get(0).mIsGroup){
            // Groups that are empty, or whose isMatch returns null, are dropped together with
            // their operator, so the two lists stay the same length. For example, groups giving
            // true, null and false with spliceType 1, 2 and 1 produce results [true, false] and
            // operators ["&&", "&&"].
            ArrayList<Boolean> resultList = new ArrayList<>();
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (WorkSheetFilterItem itemList : controlRule.mFilters) {
                if(itemList.mGroupFilters != null && itemList.mGroupFilters.size() > 0) {
                    Boolean result = isMatch(itemList.mGroupFilters, mSunRow, isCheckHide, controlRule, mControlList);
                    if (result != null) {
                        resultList.add(result);
                        if(itemList.spliceType == 1) {
                            stringArrayList.add("&&");
                        }else{
                            stringArrayList.add("||");
                        }
                    }
                }
            }
            // Group results and operators are combined by getFormulateBoolean, labelled with the
            // rule name plus a group suffix. An empty result list is passed through as it is.
            isMatch = WorkSheetControlUtils.getFormulateBoolean(resultList, stringArrayList,
                    controlRule != null ? (controlRule.mName + " 分组计算") : "");
        }
        return isMatch;
    }

    /**
     * 子表规则从子表行的控件中查找，否则从控件列表中查找
     */
    private WorksheetTemplateControl getControlByRuleAndId(WorkSheetControlRule controlRule, String controlId, SunRowData mSunRow, ArrayList<WorksheetTemplateControl> mControlList) {
        // The scope is chosen by controlRule.sunRowControl, not by mSunRow. A sub-table rule
        // therefore needs a non-null mSunRow, and a main-form rule ignores it.
        WorksheetTemplateControl showOrHideControl = null;
        if(controlRule.sunRowControl == null) {
            showOrHideControl = WorkSheetControlUtils.getControlById(mControlList, controlId);
        }else{
            showOrHideControl = WorkSheetControlUtils.getControlById(mSunRow.mControls, controlId);
        }
        return showOrHideControl;
    }

    /**
     * Turns a flat filter list into parallel lists of per-item results and operators and combines
     * them with getFormulateBoolean. It returns null when no item produced a result, so callers
     * can leave that list out. Each item's operator comes from its own spliceType.
     */
    private Boolean isMatch(ArrayList<WorkSheetFilterItem> arrayList, SunRowData mSunRow, boolean isCheckHide,
                            WorkSheetControlRule controlRule, ArrayList<WorksheetTemplateControl> mControlList) {
        ArrayList<Boolean> resultList = new ArrayList<>();
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (WorkSheetFilterItem item : arrayList) {
            WorkSheetFilterItem beforeItem = null;
            WorkSheetFilterItem nextItem = null;
            // indexOf returns the first equal element, so duplicate items get the neighbours of
            // the first occurrence. beforeItem is set only from index 2 on, so the items at index
            // 0 and 1 see a null beforeItem.
            int index = arrayList.indexOf(item);
            if (index > 1) {
                try {
                    beforeItem = arrayList.get(index - 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                if (index < (arrayList.size() - 1)) {
                    nextItem = arrayList.get(index + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            int spliceType = item.spliceType;

            WorksheetTemplateControl control = getControlByRuleAndId(controlRule, item.controlId, mSunRow, mControlList);
            // Outside hide checking, items whose control cannot be found are skipped and add no
            // result.
            if(control == null && !isCheckHide) continue;

            // In hide-check mode an item is examined when its control is missing, hidden by a
            // rule, not viewable, or not addable while adding a record. isFilterItemNeedHide
            // decides, and its answer is kept on item.needHide.
            if(isCheckHide && (control == null || control.ruleHide
                    || !control.filedPermissionView || (((IWorkSheetRecordDetailFragmentView)mView).isAddRecord() && !control.filedPermissionAdd))) {
                item.needHide = isFilterItemNeedHide(controlRule, mSunRow, item, isCheckHide, mControlList);
                if (item.needHide) {
                    // For a hidden item with spliceType 2: it is skipped outright when beforeItem
                    // is null or also has spliceType 2. Otherwise it is skipped only if isAllHide
                    // with the false direction flag reports everything hidden.
                    if(item.spliceType == 2){
                        if(beforeItem != null && beforeItem.spliceType != 2){
                            if(isAllHide(controlRule, mSunRow, arrayList.indexOf(item), arrayList, false, mControlList)){
                                continue;
                            }
                        }else{
                            continue;
                        }
                    }else {
                        //前后都是隐藏 才不处理
                        boolean beforeHide = isAllHide(controlRule, mSunRow, arrayList.indexOf(item), arrayList, false, mControlList);
                        boolean afterHide = isAllHide(controlRule, mSunRow, arrayList.indexOf(item), arrayList, true, mControlList);
                        if (beforeHide && afterHide) {
                            continue;
                        }
                    }
                }
            }
            // An item that passed the hide check while its control is null still reaches this
            // point and contributes no result.
            if (control != null) {
                // Null or empty values are normalised to "" before the checkers run, and this also
                // changes the control's stored value.
                if (control != null && TextUtils.isEmpty(control.value)) {
                    control.value = "";
                }

                String value = control.value;
                //这个控件的值
                int type = control.getFilterRuleTypeByType();
                WorksheetTemplateControl comControl = null;
                // Each default source with a cid copies the referenced control's current value
                // into item.value and item.values. With several sources the last one found wins,
                // and it is also the comControl passed to the date check.
                if(item.mDefSources != null){
                    for (DefSource source : item.mDefSources) {
                        if(!TextUtils.isEmpty(source.cid)) {
                            comControl = getControlByRuleAndId(controlRule, source.cid, mSunRow, mControlList);
                            if(comControl != null) {
                                String refValue = comControl.value;
                                if (type == 5) {
                                    // For date filters (type 5), a reference control of type 15
                                    // whose value has at least 10 characters keeps its first ten
                                    // characters plus " 00:00". For example "abcdefghijXY" becomes
                                    // "abcdefghij 00:00". dateRange is set to 18 whenever a
                                    // reference is used.
                                    if (comControl.getType() == 15 && refValue != null && refValue.length() >= 10) {
                                        refValue = refValue.substring(0, 10) + " 00:00";
                                    }
                                    item.dateRange = 18;
                                }
                                item.value = refValue;
                                item.values = new ArrayList<>();
                                // item.value keeps a null reference value, while item.values gets
                                // "" in its place.
                                if (refValue == null) {
                                    refValue = "";
                                }
                                item.values.add(refValue);
                            }
                        }
                    }
                }
                boolean isOK = false;
                // Filter types with no case here still add a result, and that result is false.
                switch (type) {
                    //文本类型
                    case 1:
                        isOK = WorkSheetControlUtils.checkTextTypeFilterMatch(item, value, false);
                        break;
                    //数值类型
                    case 2:
                        isOK = WorkSheetControlUtils.checkNumberTypeFilterMatch(item, value);
                        break;
                    //选项类型
                    case 3:
                        // Option matching also receives the view's current company and sub-users.
                        isOK = WorkSheetControlUtils.checkOptionTypeFilterMatch(item, control, false,
                                ((IWorkSheetRecordDetailFragmentView) mView).getCurrentCompany(),
                                ((IWorkSheetRecordDetailFragmentView) mView).getSubUsers());
                        break;
                    //选择框类型
                    case 4:
                        isOK = WorkSheetControlUtils.checkCheckBoxBooleanTypeFilterMatch(item, control);
                        break;
                    //时间类型
                    case 5:
                        isOK = WorkSheetControlUtils.newCheckDateTypeFilterMatch(item, control, comControl);
                        break;
                    //关联类型
                    case 6:
                    case 7:
                    case 8:
                        isOK = WorkSheetControlUtils.checkRelevanceRowTypeFilterMatch(item, control, false);
                        break;
                }

                resultList.add(isOK);
                // spliceType 1 maps to "&&" and every other value, including 0, to "||".
                if (item.spliceType == 1) {
                    //1为&&
                    stringArrayList.add("&&");
                } else {
                    stringArrayList.add("||");
                }
            }
        }
        // Null, rather than false, signals that nothing was evaluated, which lets the caller drop
        // the list from a group combination.
        if (resultList.isEmpty()) {
            return null;
        } else {
            return WorkSheetControlUtils.getFormulateBoolean(resultList, stringArrayList,
                    controlRule != null ? controlRule.mName : "");
        }
    }
}
