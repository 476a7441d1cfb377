/*
 * Presenter for a worksheet record detail screen: it loads a workflow row, removes or hides the
 * controls that the row's permissions and view settings exclude, and fills in calculated control
 * values. Date formula controls are worked out in place by shifting a source date by signed unit
 * offsets. Numeric formulas are either evaluated locally through EvalExUtils or sent to the server
 * as an id:value map. Other methods fetch comment counts, subordinate contacts and company data
 * and hand each result to the view. Every request is tied to the view's destroy event, and the
 * local calculation pipeline is also held in mCompositeSubscription, which destroy clears and
 * unsubscribes.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.util.Pair;
import com.jaeger.library.L;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.app.utils.PackageUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.discussion.DiscussionData;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.FormulaIdValue;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.EvalExUtils;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * Results go back through the view cast to IWorkSheetRecordDetailFragmentView; only the private
 * helpers return values to their callers.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {
    private WorksheetViewData mWorkSheetViewData;
    private DiscussionViewData mDiscussionViewData;
    private CompanyViewData mCompanyViewData;
    PassportViewData mPassportViewData;
    private ContactViewData mContactViewData;

    /**
     * Holds only the subscription made by calculateFromLocal. That pipeline clears it on
     * completion or error, and destroy clears it and then unsubscribes it.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * 根据公式中的偏移量，在源日期上加减得到结果日期
     */
    @Override
    public void formulaOneDate(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl currentControl, boolean isPublicShare, boolean isRequestSuccess) {
        // The source control id is stored wrapped in '$' signs, and stripping them gives the plain
        // id. If no control has that id, getPositionByControlId returns 0 and the first control
        // becomes the date source.
        String oneDateId = currentControl.mSourceContrilId.replace("$", "");
        WorksheetTemplateControl oneDateControl = controls.get(getPositionByControlId(oneDateId, controls));
        String dateString = oneDateControl.value;
        int sourceType = controls.get(getPositionByControlId(oneDateId, controls)).mType;
        if (TextUtils.isEmpty(dateString)) {
            dateString = "";
        }
        // Brings the source value to the 19-character "yyyy-MM-dd HH:mm:ss" form parsed below. A
        // type 15 value keeps only its 10-character date part, and a date-only value then gets "
        // 00:00:00". A 16-character value without seconds gets ":00", and anything longer is cut
        // to 19. An empty value stays empty and marks the control as not calculable.
        if (oneDateControl.mType == 15 && dateString.length() >= 10) {
            dateString = dateString.substring(0, 10);
        }
        if (dateString.length() == 10) {
            dateString = dateString + " 00:00:00";
        }
        if (dateString.length() == 16) {
            dateString = dateString + ":00";
        }
        if (dateString.length() > 19) {
            dateString = dateString.substring(0, 19);
        }
        Calendar calendar = Calendar.getInstance();
        // Working copy of the formula; each "$id$" placeholder is replaced by the referenced
        // control's value before the offsets are applied.
        String calUniiArray_formula = new String(currentControl.mDataSource);
        if (!TextUtils.isEmpty(dateString)) {
            currentControl.cantCalculate = false;
            calendar.setTime(DateUtil.getDate(dateString, "yyyy-MM-dd HH:mm:ss"));
            String startTime = DateUtil.getStr(calendar.getTime());
            for (WorksheetTemplateControl c : controls) {
                // Only controls whose id appears in the formula are substituted. A referenced
                // control with no value is replaced by "0" and the calculation still goes ahead.
                if (currentControl.mDataSource.contains(c.mControlId)) {
                    if (!TextUtils.isEmpty(c.value)) {
                        currentControl.cantCalculate = false;
                        String valueStr = c.value;
                        // Type 46 values are trimmed or padded according to the current control's
                        // unit. Unit 1 keeps the first five characters, and units 1 and 6 then
                        // append ":00" to a five-character value. On a successful parse the value
                        // becomes "<hour>h+<minute>m", which splits into two offset segments
                        // below. Any exception in this block is caught, and the string built so
                        // far is substituted as is.
                        if (c.getType() == 46) {
                            try {
                                int dataType = Integer.parseInt(currentControl.getUnit());
                                switch (dataType) {
                                    case 1:
                                        if (valueStr.length() > 5) {
                                            valueStr = valueStr.substring(0, 5);
                                        }
                                        if (valueStr.length() == 5) {
                                            valueStr = valueStr + ":00";
                                        }
                                        break;
                                    case 6:
                                        if (valueStr.length() == 5) {
                                            valueStr = valueStr + ":00";
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                Date date = DateUtil.getDate(valueStr, "yyyy-MM-dd");
                                Calendar c1 = Calendar.getInstance();
                                c1.setTime(date);
                                valueStr = c1.get(Calendar.HOUR_OF_DAY) + "h+" + c1.get(Calendar.MINUTE) + "m";
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (c.getType() == 38 && c.mEnumDefault == 1) {
                        } else {
                            // Type 38 controls with mEnumDefault 1 skip this branch and keep their
                            // raw value; other option controls are replaced by their score from
                            // WorkSheetControlUtils.getScoreByControl.
                            if (c.isOptionControl()) {
                                valueStr = String.valueOf(WorkSheetControlUtils.getScoreByControl(c));
                            }
                        }
                        calUniiArray_formula = calUniiArray_formula.replace("$" + c.mControlId + "$", valueStr);
                    } else {
                        currentControl.cantCalculate = false;
                        calUniiArray_formula = calUniiArray_formula.replace("$" + c.mControlId + "$", "0");
                    }
                }
            }
        } else {
            currentControl.cantCalculate = true;
        }

        // When the source date was empty, the control is blanked and the view is not notified.
        if (currentControl.cantCalculate) {
            currentControl.value = "";
        } else {
            L.d("calculateFromLocal:" + currentControl.mDataSource);
            L.d("calculateFromLocal-最终计算公式:" + calUniiArray_formula);
            // A formula with no operator at all gets a leading '+', so a single term such as "5x"
            // still forms one segment below. A formula that starts without a sign but has one
            // later keeps its first term unsigned, and that term is never applied.
            if (!TextUtils.isEmpty(calUniiArray_formula) && !calUniiArray_formula.contains("+") && !calUniiArray_formula.contains("-")
                    && !calUniiArray_formula.contains("*") && !calUniiArray_formula.contains("/")) {
                calUniiArray_formula = "+" + calUniiArray_formula;
            }
            // Splits the formula into segments that each start at a '+' or '-' and run to the next
            // sign or to the end. The last character of a segment picks the Calendar field through
            // getDateFiledByChar, and the rest, sign included, is the amount. For "+5x-2y" the
            // segments are "+5x" and "-2y": 5 is added to the field for 'x', then -2 to the field
            // for 'y'.
            for (int i = 0; i < calUniiArray_formula.length(); i++) {
                char charU = calUniiArray_formula.charAt(i);
                if (charU == '+' || charU == '-') {
                    // 截取之间的字符串，做处理
                    int migrationDaySize = 0;
                    if (calUniiArray_formula.length() > i + 1) {
                        for (int j = i + 1; j < calUniiArray_formula.length(); j++) {
                            char u = calUniiArray_formula.charAt(j);
                            if (u == '+' || u == '-') {
                                migrationDaySize = j;
                                break;
                            }
                        }
                    }
                    // j starts at i + 1, so 0 can only mean no later sign was found, and the
                    // segment runs to the end of the formula.
                    if (migrationDaySize == 0) {
                        migrationDaySize = calUniiArray_formula.length();
                    }
                    String timeType_ = calUniiArray_formula.substring(i, migrationDaySize);
                    char dataTypeSize_ = timeType_.charAt(timeType_.length() - 1);
                    int dataTypeSize = mWorkSheetViewData.getDateFiledByChar(dataTypeSize_);
                    // A trailing character that maps to no field, returned as 0, leaves the date
                    // unchanged for this segment.
                    if (dataTypeSize == 0) {
                        continue;
                    }
                    String value = timeType_.substring(0, timeType_.length() - 1);

                    double valueDouble = 0;
                    try {
                        double v = Double.parseDouble(value);
                        valueDouble = v;
                        // The amount is truncated to an int, so "+1.5x" adds 1; a non-numeric
                        // amount throws, is caught, and the segment is skipped.
                        calendar.add(dataTypeSize, (int) valueDouble);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The shifted date is written back as the control's value. The view is told the value
            // changed, the control is flagged valueByQueryMoved, and then the view refreshes that
            // item.
            String content = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
            currentControl.value = content;
            ((IWorkSheetRecordDetailFragmentView) mView).onControlValueUpdated(currentControl, isRequestSuccess, null, false);
            currentControl.valueByQueryMoved = true;
            ((IWorkSheetRecordDetailFragmentView) mView).notifyAdapterItemPosChanged(currentControl);
        }
    }

    @Override
    public void getWorkItem(String worksheetId, String instanceId) {
        // Fetches the worksheet and row ids for the workflow instance and passes them to the
        // view's getWorkflowRowDetail, which carries the load on.
        mWorkSheetViewData.getWorkItem(worksheetId, instanceId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetAndRowIdData>() {
                    @Override
                    public void onNext(WorkSheetAndRowIdData workSheetAndRowIdData) {
                        ((IWorkSheetRecordDetailFragmentView) mView).getWorkflowRowDetail(workSheetAndRowIdData);
                    }
                });
    }

    /**
     * 如果工作流数据不为空，则直接使用工作流数据，否则调用接口
     */
    @Override
    public void getWorkFlowDetail(final String worksheetId, String rowId, ArrayList<WorkflowFormProperties> workItems, final WorkSheetDetail workSheetDetailCache) {
        // The network observable is used only when the view holds no RowDetailData; otherwise the
        // view's own row is emitted through Observable.just.
        Observable<RowDetailData> workFlowRow = mWorkSheetViewData.getWorkFlowRowById(9, worksheetId, rowId, LanguageUtil.getLocalWebLang());
        Observable<RowDetailData> observable = ((IWorkSheetRecordDetailFragmentView) mView).getRowDetailData() != null ? Observable.just(((IWorkSheetRecordDetailFragmentView) mView).getRowDetailData()) : workFlowRow;

        observable.compose(RxUtil.<RowDetailData>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<RowDetailData>() {
                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        // For each field marked notRead, controls with that id are dropped from
                        // receiveControls, and so are controls whose data source refers to it,
                        // such as formulas built on it. Controls with mAttribute 1 are kept and
                        // only flagged needRemove instead of being removed.
                        if (rowDetailData.controlPermissions != null && rowDetailData.controlPermissions.size() > 0) {
                            for (WorkSheetControlPermission permission : rowDetailData.controlPermissions) {
                                if (permission.notRead) {
                                    //将指定字段去除
                                    Iterator<WorksheetTemplateControl> it = rowDetailData.receiveControls.iterator();
                                    while (it.hasNext()) {
                                        WorksheetTemplateControl c = it.next();
                                        if (c.mControlId.equals(permission.controlId) || c.mDataSource.contains(permission.controlId)) {
                                            if (c.mAttribute != 1) {
                                                it.remove();
                                            } else {
                                                c.needRemove = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        //工作表筛选，隐藏指定字段
                        if (rowDetailData.mWorkSheetView != null
                                && rowDetailData.mWorkSheetView.mHideControlIds != null
                                && !rowDetailData.mWorkSheetView.mHideControlIds.isEmpty()) {
                            //存在需要隐藏的字段
                            for (String controlId : rowDetailData.mWorkSheetView.mHideControlIds) {
                                // For each id the worksheet view hides, a matching control with
                                // mAttribute 1 is flagged needRemove. Every matching control is
                                // marked isViewHideControl, and the first character of its
                                // fieldPermission is replaced by "0", so "111" becomes "011". An
                                // empty permission becomes "011".
                                for (WorksheetTemplateControl c : rowDetailData.receiveControls) {
                                    if (c.mControlId.equals(controlId) && c.mAttribute == 1) {
                                        c.needRemove = true;
                                    }
                                    //详情的隐藏控件数据
                                    if (c.mControlId.equals(controlId)) {
                                        //设置字段权限
                                        if (!TextUtils.isEmpty(c.fieldPermission)) {
                                            c.fieldPermission = c.fieldPermission.substring(1, c.fieldPermission.length());
                                            c.fieldPermission = "0" + c.fieldPermission;
                                        } else {
                                            c.fieldPermission = "011";
                                        }
                                        c.isViewHideControl = true;
                                    }
                                }
                            }
                        }

                        // getWorkSheetInfo receives the row only after the removals and flags
                        // above are applied; getQueryBySheetId gets just the worksheet id.
                        getQueryBySheetId(rowDetailData.worksheetId);
                        getWorkSheetInfo(rowDetailData.worksheetId, "", false, rowDetailData, false, workSheetDetailCache);
                    }
                });
    }

    /**
     * Linear search by control id. It returns 0 when no control matches, so callers read the first
     * control; with an empty list the caller's get(0) throws.
     */
    private int getPositionByControlId(String controlId, ArrayList<WorksheetTemplateControl> controls) {
        for (WorksheetTemplateControl control : controls) {
            if (control.mControlId.equals(controlId)) {
                return controls.indexOf(control);
            }
        }
        return 0;
    }

    /**
     * Evaluates one formula control from local values, stores the result in control.value and also
     * returns it. Referenced formula controls (type 31) are evaluated first by recursion, so
     * nested formulas use fresh values.
     */
    private String calculateValueFromLocal(ArrayList<WorksheetTemplateControl> worksheetTemplateControls, WorksheetTemplateControl control) {
        String calUniiArray_formula = new String(control.mDataSource);
        for (WorksheetTemplateControl c : worksheetTemplateControls) {
            if (control.mDataSource.contains(c.mControlId)) {
                if (c.mType == 31) {
                    c.value = calculateValueFromLocal(worksheetTemplateControls, c);
                }
                if (!TextUtils.isEmpty(c.value)) {
                    String sourceStr = c.value;
                    // Option controls contribute their score when at least one option is selected,
                    // otherwise "0".
                    if (c.isOptionControl()) {
                        ArrayList<String> indexs = (ArrayList<String>) c.getOptionSelectIndexBinary();
                        if (indexs != null && indexs.size() > 0) {
                            sourceStr = String.valueOf(WorkSheetControlUtils.getScoreByControl(c));
                        } else {
                            sourceStr = "0";
                        }
                    }
                    if (!TextUtils.isEmpty(c.mUnit)) {
                        int type = c.mType;
                    }
                    control.cantCalculate = false;
                    calUniiArray_formula = calUniiArray_formula.replace("$" + c.mControlId + "$", sourceStr);
                } else {
                    // A referenced control without a value stops the substitution unless
                    // isNullEero is true, in which case the missing value counts as "0". If the
                    // formula references no control, cantCalculate keeps whatever it held before
                    // the call.
                    if (!control.isNullEero()) {
                        control.cantCalculate = true;
                        break;
                    } else {
                        control.cantCalculate = false;
                        calUniiArray_formula = calUniiArray_formula.replace("$" + c.mControlId + "$", "0");
                    }
                }
            }
        }
        if (!control.cantCalculate) {
            L.d("calculateFromLocal:" + control.mDataSource);
            // A valid expression is evaluated and formatted by getResultStringByDot with
            // control.getPercentDot(). An invalid expression, a null result or a non-calculable
            // control each end as the cannot_be_calculated text, or as "0" when isNullEero is
            // true.
            if (EvalExUtils.validateEvl(calUniiArray_formula)) {
                String result = EvalExUtils.calculateEvl(calUniiArray_formula);
                if (result != null) {
                    result = getResultStringByDot(result, control.getPercentDot());
                } else {
                    if (!control.isNullEero()) {
                        result = ((IWorkSheetRecordDetailFragmentView) mView).context().getString(R.string.cannot_be_calculated);
                    } else {
                        result = "0";
                    }
                }
                control.value = result;
                L.d("calculateValueFromLocal" + "当前计算控件名称:" + control.mControlName + "  id:" + control.mControlId
                        + "   计算公式：" + (TextUtils.isEmpty(calUniiArray_formula) ? "" : calUniiArray_formula.toString()) +
                        " 结算结果:" + control.value);
            } else {
                if (!control.isNullEero()) {
                    control.value = ((IWorkSheetRecordDetailFragmentView) mView).context().getString(R.string.cannot_be_calculated);
                } else {
                    control.value = "0";
                }
            }
        } else {
            if (!control.isNullEero()) {
                control.value = ((IWorkSheetRecordDetailFragmentView) mView).context().getString(R.string.cannot_be_calculated);
            } else {
                control.value = "0";
            }
        }
        return control.value;
    }

    /**
     * Recomputes every formula control in one asynchronous pass and sends the resulting id/value
     * list to the view's updateFormulaValue. Unlike calculateValueFromLocal it reads referenced
     * values as they stand, so a formula built on another formula uses that formula's current, not
     * recalculated, value.
     */
    private void calculateFromLocal(final ArrayList<WorksheetTemplateControl> controls) {
        mCompositeSubscription.add(
                Observable.create(new Observable.OnSubscribe<Pair<ArrayMap<String, String>, ArrayMap<String, String>>>() {
                    @Override
                    public void call(Subscriber<? super Pair<ArrayMap<String, String>, ArrayMap<String, String>>> subscriber) {
                        // First stage: for every type 31 control with a data source, the ids
                        // matched by EvalExUtils.formulaPartten, with '$' removed, become keys of
                        // formulaMap with empty values. formulaIdMap maps the formula control's id
                        // to its expression.
                        Iterator<WorksheetTemplateControl> ite = controls.iterator();
                        WorksheetTemplateControl control;
                        ArrayMap<String, String> formulaMap = new ArrayMap<>();
                        ArrayMap<String, String> formulaIdMap = new ArrayMap<>();
                        while (ite.hasNext()) {
                            control = ite.next();
                            if (control.mType == 31 && !TextUtils.isEmpty(control.mDataSource)) {
                                Matcher matcher = Pattern.compile(EvalExUtils.formulaPartten).matcher(control.mDataSource);
                                while (matcher.find()) {
                                    String formulaId = matcher.group().replaceAll("\\$", "");
                                    formulaMap.put(formulaId, "");
                                }
                                formulaIdMap.put(control.mControlId, control.mDataSource);
                            }
                        }
                        subscriber.onNext(new Pair<>(formulaMap, formulaIdMap));
                    }
                }).compose(bindToDestroyEvent())
                        .compose(RxUtil.applyAsySchedulers())
                        .filter(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, Boolean>() {
                            @Override
                            public Boolean call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> p) {
                                // Nothing goes further when no formula control or no referenced id
                                // was found, so the view is not called.
                                return p.first.size() > 0 && p.second.size() > 0;
                            }
                        })
                        .map(new Func1<Pair<ArrayMap<String, String>, ArrayMap<String, String>>, ArrayList<FormulaIdValue>>() {
                            @Override
                            public ArrayList<FormulaIdValue> call(Pair<ArrayMap<String, String>, ArrayMap<String, String>> p) {
                                // Values are read from the controls when this stage runs, not when
                                // the first stage collected the ids.
                                Iterator<WorksheetTemplateControl> ite = controls.iterator();
                                WorksheetTemplateControl c;
                                ArrayMap<String, String> formulaMap = p.first;
                                ArrayMap<String, String> formulaIdMap = p.second;
                                while (ite.hasNext()) {
                                    c = ite.next();
                                    if (formulaMap.containsKey(c.mControlId)) {
                                        formulaMap.put(c.mControlId, c.value);
                                    }
                                }
                                Iterator<Map.Entry<String, String>> entryIte = formulaIdMap.entrySet().iterator();
                                ArrayList<FormulaIdValue> formulaIdValues = new ArrayList<>();
                                while (entryIte.hasNext()) {
                                    Map.Entry<String, String> entry = entryIte.next();
                                    Set<Map.Entry<String, String>> formulaSet = formulaMap.entrySet();
                                    FormulaIdValue idValue = new FormulaIdValue();
                                    idValue.mId = entry.getKey();
                                    idValue.mValue = entry.getValue();
                                    // Each referenced id with a non-empty value replaces its
                                    // "$id$" placeholders, and the value is used as replacement
                                    // text for replaceAll. Ids with empty values stay as
                                    // placeholders, so the expression still contains them when
                                    // validateEvl checks it.
                                    for (Map.Entry<String, String> entry1 : formulaSet) {
                                        if (idValue.mValue.contains(entry1.getKey())) {
                                            if (!TextUtils.isEmpty(entry1.getValue())) {
                                                idValue.mValue = idValue.mValue.replaceAll("\\$" + entry1.getKey() + "\\$", entry1.getValue());
                                            }
                                        }
                                    }
                                    // Unlike calculateValueFromLocal there is no isNullEero
                                    // fallback here: an invalid expression or a null result always
                                    // becomes the cannot_be_calculated text.
                                    if (EvalExUtils.validateEvl(idValue.mValue)) {
                                        String result = EvalExUtils.calculateEvl(idValue.mValue);
                                        if (result == null) {
                                            result = ((IWorkSheetRecordDetailFragmentView) mView).context().getString(R.string.cannot_be_calculated);
                                        }
                                        idValue.mValue = result;
                                    } else {
                                        idValue.mValue = ((IWorkSheetRecordDetailFragmentView) mView).context().getString(R.string.cannot_be_calculated);
                                    }
                                    formulaIdValues.add(idValue);
                                }
                                // The maps are emptied after use; the returned list holds one
                                // entry per formula control, in formulaIdMap order.
                                formulaMap.clear();
                                formulaIdMap.clear();
                                return formulaIdValues;
                            }
                        })
                        .subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
                            @Override
                            public void onNext(ArrayList<FormulaIdValue> formulaIdValues) {
                                ((IWorkSheetRecordDetailFragmentView) mView).updateFormulaValue(formulaIdValues);
                            }

                            // clear() unsubscribes and drops everything held in
                            // mCompositeSubscription, not only this pipeline.
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                mCompositeSubscription.clear();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mCompositeSubscription.clear();
                            }
                        })
        );
    }

    /**
     * Sends every value referenced by any formula control to the server in one "{id:value,...}"
     * string, keyed by currentControl's id. For referenced ids a and b with values 1 and 2, the
     * built text "{a:1,b:2," becomes "{a:1,b:2}".
     */
    private void calculateFromApi(ArrayList<WorksheetTemplateControl> controls, WorksheetTemplateControl currentControl) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        boolean isNeedReturn = false;
        for (WorksheetTemplateControl control : controls) {
            if (control.mType != 31) {
                continue;
            }
            for (WorksheetTemplateControl c : controls) {
                if (control.mDataSource.contains(c.mControlId)) {
                    //过滤公式，拼接公式的key/value
                    boolean data = EvalExUtils.validateEvl(control.mDataSource);
                    L.d("validateEvl: " + data);
                    // Each id is written once, and the check is a substring search over the text
                    // built so far. A referenced control with an empty value blanks this formula
                    // and ends its inner loop. The outer loop still runs, but the request is then
                    // abandoned and the view's formulaError is called.
                    if (!builder.toString().contains(c.mControlId)) {
                        //如果出现空的参数，那么直接返回
                        if (TextUtils.isEmpty(c.value)) {
                            control.value = "";
                            isNeedReturn = true;
                            break;
                        }
                        builder.append(c.mControlId);
                        builder.append(":");
                        builder.append(c.value);
                        builder.append(",");
                    }
                }
            }
        }
        if (isNeedReturn) {
            ((IWorkSheetRecordDetailFragmentView) mView).formulaError();
            return;
        }
        String ids = builder.toString();
        // Removes the trailing comma and closes the brace. If nothing was appended, the builder
        // holds only "{", which is removed, leaving "}".
        ids = ids.substring(0, ids.length() - 1) + "}";
        mWorkSheetViewData.getFormulaControlValue(currentControl.mControlId, ids)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<FormulaIdValue>>() {
                    @Override
                    public void onNext(ArrayList<FormulaIdValue> result) {
                        // A null or empty answer leaves the view's formula values unchanged.
                        if (result != null && result.size() > 0) {
                            ((IWorkSheetRecordDetailFragmentView) mView).updateFormulaValue(result);
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        // clear() first unsubscribes any running local calculation; unsubscribe() then closes the
        // container, so anything added later is unsubscribed as soon as it is added.
        super.destroy();
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
    }

    @Override
    public void getCommentNum(String rowId) {
        // Only the discussion count from the response is used, and it is handed to
        // renderCommentCount.
        mDiscussionViewData.getDiscussions(rowId, 8, 1, 20, false, PackageUtil.getVersionName(((IWorkSheetRecordDetailFragmentView) mView).context()))
                .compose(RxUtil.<DiscussionData>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DiscussionData>() {
                    @Override
                    public void onNext(DiscussionData discussionData) {
                        ((IWorkSheetRecordDetailFragmentView) mView).renderCommentCount(discussionData.count);
                    }
                });
    }

    /**
     * Loads the user's subordinates and passes them to renderSubUsers. Errors delivered to the
     * subscriber are ignored; the try/catch only covers exceptions thrown while the chain is built
     * and subscribed.
     */
    @Override
    public void getCompanySubUser(String userId) {
        try {
            mContactViewData.getSubordinate(userId)
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<List<Contact>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(List<Contact> contacts) {
                            ((IWorkSheetRecordDetailFragmentView) mView).renderSubUsers(contacts);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCompanyById(final String projectId) {
        try {
            // zip pairs the company list with the company card. The card is attached to the
            // company whose companyId equals projectId. If several match, the last one is
            // returned; with no match null is emitted and the view is not called. Errors are
            // ignored.
            Observable.zip(mCompanyViewData.getCompaniesFromNet(OemTypeEnumBiz.isPrivateAndVersionLowVersion(((IWorkSheetRecordDetailFragmentView) mView).context(), "5.5.0")), mPassportViewData.getCompanyCard(projectId), new Func2<List<Company>, Company.CompanyCard, Company>() {
                @Override
                public Company call(List<Company> companies, Company.CompanyCard companyCard) {
                    Company currentCompany = null;
                    Iterator<Company> ite = companies.iterator();
                    while (ite.hasNext()) {
                        Company c = ite.next();
                        if (c.companyId.equals(projectId)) {
                            c.companyCard = companyCard;
                            currentCompany = c;
                        }
                    }
                    return currentCompany;
                }
            })
                    .compose(RxUtil.<Company>common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<Company>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onNext(Company company) {
                            if (company != null) {
                                ((IWorkSheetRecordDetailFragmentView) mView).loadCurrentCompany(company);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the company list through RxUtil.commonWithDialogDelay, then opens the view's worksheet
     * number dialog once for each company whose id equals projectId. No match shows nothing, and
     * errors are ignored.
     */
    @Override
    public void getCompanyByIdAndShowDialog(final String projectId) {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        Iterator<Company> ite = companies.iterator();
                        while (ite.hasNext()) {
                            Company c = ite.next();
                            if (c.companyId.equals(projectId)) {
                                ((IWorkSheetRecordDetailFragmentView) mView).showWorkSheetNumDialog(c);
                            }
                        }
                    }
                });
    }

}
