/*
 * Runs a worksheet control's custom events on a record detail form. It takes the first event of
 * the requested type and walks that event's action groups in order, then runs the first group
 * whose outer filters pass or that has no filters. A filter is one of three kinds: field-value
 * rules checked against the view's controls, a saved query whose returned row count is tested, or
 * a function evaluated in a QuickJS context. Each kind yields a single Boolean observable.
 * Matching actions then mark controls as shown, hidden, editable or read-only per event id, or
 * pass the work to the value, refresh, process, message and audio handlers. Lookups of controls,
 * queries, company and users all go through mView. The event object carries the refresh flag and
 * the updated ids from the action handlers to the final permission refresh.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;
import android.text.TextUtils;
import android.util.Base64;
import com.google.gson.Gson;
import com.jaeger.library.L;
import com.lorbedor.data.model.net.worksheet.ControlDefaultFunc;
import com.lorbedor.data.model.net.worksheet.ControlDefaultFuncValue;
import com.lorbedor.data.model.net.worksheet.ControlEvent;
import com.lorbedor.data.model.net.worksheet.DefaultFuncFormulateModel;
import com.lorbedor.data.model.net.worksheet.DefaultFuncSheetControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlQueryConfig;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.ControlEventFilterOut;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.quickjs.JSArray;
import com.quickjs.JSContext;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * QuickJS context that createEventFunctionObs calls executeMdFunction on, right after calling
     * initQuickJs() in that method.
     */
    private JSContext mJsContext;
    /**
     * Data source for saved-query filters; getEventQueryRowsMatch fetches filtered rows through
     * it.
     */
    private WorksheetViewData mWorkSheetViewData;

    /**
     * Entry point for one control event type. It returns without doing anything when firstControl
     * is null or when triggeredControl has the same id as firstControl. A null triggeredControl
     * becomes firstControl. Only the first event returned by getCustomEventByType is run. Its
     * refresh flag and update ids are cleared first, so only handlers from this run can set them
     * before eventActionHandle's completion check reads them.
     */
    @Override
    public void triggerCheckControlNeedExeEvent(WorksheetTemplateControl firstControl, int eventType, WorksheetTemplateControl triggeredControl) {

        if (firstControl == null) {
            return;
        }
        if (triggeredControl != null && triggeredControl.mControlId.equals(firstControl.mControlId)) {
            return;
        }
        if (triggeredControl == null) {
            triggeredControl = firstControl;
        }
        List<ControlEvent> controlEventList = firstControl.getCustomEventByType(eventType);
        if (controlEventList == null || controlEventList.size() <= 0) {
            return;
        }
        // One-element array so the anonymous callbacks below can assign it; it is written when a
        // filtered action group matches.
        final ControlEvent[] endEvent = {null};
        final ControlEvent event = controlEventList.get(0);

        final WorksheetTemplateControl finalTriggeredControl = triggeredControl;
        List<ControlEvent.EventActions> actions = event.getEventActions();

        event.setNeedRefreshPermission(false);
        event.clearUpdateIds();
        L.d("执行event:" + event.getEventId());
        // concatMap checks the action groups one at a time, so a later group's filters are not
        // evaluated until the earlier group has produced its item. Each group emits itself when it
        // should run, or null when its filters fail.
        Observable.from(actions)
                .concatMap(new Func1<ControlEvent.EventActions, Observable<ControlEvent.EventActions>>() {
                    @Override
                    public Observable<ControlEvent.EventActions> call(final ControlEvent.EventActions eventActions) {
                        int eventActionIndex = actions.indexOf(eventActions);
                        // A group without filters passes through unconditionally, so it stops the
                        // walk and runs even if later groups exist.
                        if (eventActions.getFilters() != null && !eventActions.getFilters().isEmpty()) {
                            // 一层filters当中的判断之间只选择或、且，所以spliceType取index为1的
                            String spliceType = "1";
                            if (eventActions.getFilters().size() > 1) {
                                spliceType = eventActions.getFilters().get(1).getSpliceType();
                            }
                            L.d("执行event:" + event.getEventId() + "  " + "第" + eventActionIndex + "个外部条件正在执行，整体逻辑且或：" + spliceType);
                            Observable<Boolean> mapObs;
                            if (String.valueOf(1).equals(spliceType)) { // 且
                                // AND mode evaluates every filter in order on the io scheduler and
                                // collects the results into one list. all then applies the check
                                // to that single list and emits true only when no element is
                                // false. For example, [true, false, true] gives false.
                                mapObs = Observable.from(eventActions.getFilters())
                                        .subscribeOn(Schedulers.io())
                                        .concatMap(new Func1<ControlEventFilterOut, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(ControlEventFilterOut eventFilterOut) {
                                                if (eventFilterOut != null) {
                                                    return exeFilterMatch(eventFilterOut, event, eventActions.getFilters().indexOf(eventFilterOut));
                                                }
                                                return Observable.just(false);
                                            }
                                        })
                                        .toList()
                                        .all(new Func1<List<Boolean>, Boolean>() {
                                            @Override
                                            public Boolean call(List<Boolean> booleen) {
                                                L.d("event 且执行结果:" + booleen.toString());
                                                boolean allMatch = true;
                                                if (booleen != null) {
                                                    for (Boolean b : booleen) {
                                                        if (b != null && !b) {
                                                            allMatch = false;
                                                        }
                                                    }
                                                }
                                                return allMatch;
                                            }
                                        });
                            } else { // 或
                                // OR mode uses firstOrDefault, which emits the first true result
                                // and unsubscribes, so with concatMap the filters after the first
                                // match are never evaluated. If no filter is true, it emits false.
                                // For example, results false then true stop after the second
                                // filter.
                                mapObs = Observable.from(eventActions.getFilters())
                                        .subscribeOn(Schedulers.io())
                                        .concatMap(new Func1<ControlEventFilterOut, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(ControlEventFilterOut eventFilterOut) {
                                                if (eventFilterOut != null) {
                                                    return exeFilterMatch(eventFilterOut, event, eventActions.getFilters().indexOf(eventFilterOut));
                                                }
                                                return Observable.just(false);
                                            }
                                        })
                                        .firstOrDefault(false, new Func1<Boolean, Boolean>() {
                                            @Override
                                            public Boolean call(Boolean matched) {
                                                L.d("event 或执行结果：" + matched);
                                                return matched != null && matched;
                                            }
                                        });
                            }

                            // A passing group is emitted as itself. A failing group becomes null,
                            // which the subscriber ignores and which lets the walk continue to the
                            // next group.
                            return mapObs.flatMap(new Func1<Boolean, Observable<ControlEvent.EventActions>>() {
                                @Override
                                public Observable<ControlEvent.EventActions> call(Boolean aBoolean) {
                                    if (aBoolean != null && aBoolean) {
                                        endEvent[0] = event;
                                        return Observable.just(eventActions);
                                    } else {
                                        return Observable.just(null);
                                    }
                                }
                            });
                        }
                        return Observable.just(eventActions);
                    }
                })
                .takeUntil(new Func1<ControlEvent.EventActions, Boolean>() {
                    @Override
                    public Boolean call(ControlEvent.EventActions eventActions) {
                        return eventActions != null;
                    }
                })
                .subscribe(new Subscriber<ControlEvent.EventActions>() {
                    @Override
                    public void onCompleted() {
                        L.d("controlEvent结果：onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("controlEvent结果 onError： " + e.getMessage());
                    }

                    @Override
                    public void onNext(ControlEvent.EventActions action) {
                        L.d("controlEvent结果 onNext:" + action);
                        // Null items come from groups whose filters failed and are skipped here.
                        // The non-null item is run with the resolved triggered control.
                        if (action != null) {
                            eventActionHandle(action, event, finalTriggeredControl);
                        }
                    }
                });
    }

    /**
     * Dispatches one outer filter by value type: 1 runs field-value rules, 2 runs a saved query
     * and 4 runs a function. Any other value type yields false.
     */
    private Observable<Boolean> exeFilterMatch(ControlEventFilterOut eventFilterOut, ControlEvent event, int exeTimes) {
        Observable<Boolean> filterMatchObs = Observable.just(false);
        if (eventFilterOut.getValueType() == 1) { // 字段值筛选
            filterMatchObs = createEventFilterControlValueObs(eventFilterOut);
        } else if (eventFilterOut.getValueType() == 2) { // 查询筛选
            filterMatchObs = createEventQuerySheetObs(eventFilterOut);
        } else if (eventFilterOut.getValueType() == 4) { // 函数
            filterMatchObs = createEventFunctionObs(eventFilterOut);
        }
        return filterMatchObs;
    }

    /**
     * Evaluates a function filter. It builds a model of a type-2 control plus the current values
     * of every control the expression references, serializes that to JSON, base64-encodes it and
     * passes it to the script function executeMdFunction. The script result is turned into text
     * and parsed as a boolean, so only a case-insensitive "true" passes. A missing default
     * function or any exception gives false.
     */
    private Observable<Boolean> createEventFunctionObs(ControlEventFilterOut eventFilterOut) {
        if (eventFilterOut.getAdvancedSetting() == null || eventFilterOut.getAdvancedSetting().getDefaultfunc() == null) {
            return Observable.just(false);
        }

        // Called before any use of mJsContext in this method.
        initQuickJs();

        try {
            ControlDefaultFunc controlDefaultFunc = eventFilterOut.getAdvancedSetting().getDefaultfunc();
            long start = new Date().getTime();
            DefaultFuncFormulateModel model = new DefaultFuncFormulateModel();

            model.control = new DefaultFuncSheetControl();
            model.control.controlId = null;
            model.control.type = 2;
            model.control.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
            model.control.mWorkSheetRowAdvanceSetting.defaultfunc = eventFilterOut.getAdvancedSetting().getDefaultfuncString();
            model.control.options = null;
            model.control.unit = null;

            model.formData = new ArrayList<>();

            String expression = controlDefaultFunc.expression;
            // 收集表达式中引用的控件值
            String sourceControlId;
            // Referenced controls appear as alphanumeric ids wrapped in dollar signs. For example,
            // the expression "$a1$ + $b2$ > 3" yields the ids a1 and b2, in order of appearance.
            Pattern pattern = Pattern.compile("\\$([a-zA-Z0-9]+)\\$");
            Matcher matcher = pattern.matcher(expression);
            ArrayList<String> array = new ArrayList<>();
            while (matcher.find()) {
                sourceControlId = matcher.group(1).replace("$", "");
                array.add(sourceControlId);
            }
            // Ids already added are tracked so a control referenced several times enters formData
            // only once. Ids with no matching control on the view are dropped.
            ArrayList<String> excludeControlId = new ArrayList<>();
            for (String controlId : array) {
                WorksheetTemplateControl control = ((T) mView).getControlById(controlId);
                if (control != null) {
                    if (!excludeControlId.contains(control.mControlId)) {
                        ControlDefaultFuncValue value = new ControlDefaultFuncValue();
                        value.controlId = control.mControlId;
                        value.type = control.mType;
                        // Reverse-relation fields send their related list as JSON in place of the
                        // plain value. An empty plain value is sent as an empty string.
                        if (control.isReverseRelevanceFiled) {
                            value.value = new Gson().toJson(control.reverseRelevanceList);
                        } else {
                            value.value = TextUtils.isEmpty(control.value) ? "" : (control.value);
                        }
                        // Type 15 values longer than ten characters are cut to their first ten, so
                        // a 16-character value keeps only characters 0 to 9.
                        if (value.type == 15 && !TextUtils.isEmpty(value.value) && value.value.length() > 10) { // 日期
                            value.value = value.value.substring(0, 10);
                        }
                        // Option controls also carry their option list in mOptions next to the
                        // value.
                        if (control.isOptionControl()) {
                            value.mOptions = control.mOptions;
                        }
                        model.formData.add(value);
                        excludeControlId.add(control.mControlId);
                    }
                }
            }

            Gson gs = new Gson();
            String formulateJsonStr = gs.toJson(model);
            L.d("函数计算json:" + formulateJsonStr);
            // NO_WRAP keeps the base64 text on one line. The bytes are UTF-8, so non-ASCII control
            // values survive the encoding.
            String base64Json = Base64.encodeToString(formulateJsonStr.getBytes("UTF-8"), Base64.NO_WRAP);

            JSArray jsArray = new JSArray(mJsContext).push(base64Json);

            Object resultObj = mJsContext.executeStringFunction("executeMdFunction", jsArray);
            String str;

            // Whatever type comes back is turned into text before parsing. For example, a numeric
            // 1 becomes "1", which parses as false, and a null result becomes "null", which is
            // also false.
            if (resultObj instanceof String) {
                str = (String) resultObj;
            } else if (resultObj instanceof Number) {
                str = String.valueOf(resultObj);
            } else {
                str = String.valueOf(resultObj);
            }

            // 脚本返回"undefined"时按false处理
            if ("undefined".equals(str)) {
                str = "false";
            }

            return Observable.just(Boolean.parseBoolean(str));
        } catch (Exception e) {
            L.d("函数计算出错：");
            e.printStackTrace();
        } finally {
            L.d("函数计算释放");
        }
        return Observable.just(false);
    }

    //1.字段值筛选
    private Observable<Boolean> createEventFilterControlValueObs(ControlEventFilterOut eventFilterOut) {
        // Field-value filter: evaluates the rules once, synchronously, against the view's controls
        // including those hidden by rules, and wraps the single result.
        ArrayList<WorksheetTemplateControl> children = ((T) mView).getControlsAndRuleHideControls();
        return Observable.just(isControlRegexFilterMatch(eventFilterOut, children));
    }

    /**
     * 字段值筛选判断
     */
    private boolean isControlRegexFilterMatch(ControlEventFilterOut eventFilterOut, ArrayList<WorksheetTemplateControl> controlDataList) {
        // Returns false when the filter has no items. The first item decides the shape. If it is
        // not a group, the whole item list is matched at once. If it is a group, each group's
        // inner filters are matched separately and the results are combined with the groups' own
        // join operators. A null result from isEventFilterMatch leaves false in the flat case and
        // drops that group in the grouped case.
        boolean isMatch = false;
        if (eventFilterOut.getFilterItems() != null) {
            if (eventFilterOut.getFilterItems().size() > 0 && !eventFilterOut.getFilterItems().get(0).mIsGroup) { // 非分组
                Boolean filterMatched = WorkSheetControlUtils.isEventFilterMatch(eventFilterOut.getFilterItems(),
                        controlDataList, ((T) mView).isAddRecord(), ((T) mView).getCurrentCompany(), ((T) mView).getSubUsers());
                if (filterMatched != null) {
                    isMatch = filterMatched;
                }
            } else if (eventFilterOut.getFilterItems().size() > 0 && eventFilterOut.getFilterItems().get(0).mIsGroup) { // 分组
                ArrayList<Boolean> booleens = new ArrayList<>();
                ArrayList<String> spliceTypes = new ArrayList<>();

                for (WorkSheetFilterItem filterItem : eventFilterOut.getFilterItems()) {
                    if (filterItem.mGroupFilters != null && filterItem.mGroupFilters.size() > 0) {
                        Boolean filterMatched = WorkSheetControlUtils.isEventFilterMatch(filterItem.mGroupFilters,
                                controlDataList, ((T) mView).isAddRecord(), ((T) mView).getCurrentCompany(), ((T) mView).getSubUsers());
                        // Skipping here keeps booleens and spliceTypes index-aligned: a group
                        // contributes only when both its result and its operator are added.
                        if (filterMatched == null) {
                            continue;
                        }
                        booleens.add(filterMatched);
                        // spliceType 1 maps to "&&" and any other value maps to "||". For example,
                        // groups (true, type 1) and (false, type 2) give the lists [true, false]
                        // and ["&&", "||"] for getFormulateBoolean.
                        if (filterItem.spliceType == 1) {
                            spliceTypes.add("&&");
                        } else {
                            spliceTypes.add("||");
                        }
                    }
                }

                isMatch = WorkSheetControlUtils.getFormulateBoolean(booleens, spliceTypes, "");
            }
        }
        return isMatch;
    }

    /**
     * Looks a control up by id in the given list through WorkSheetControlUtils.getControlById and
     * returns whatever that finds, null included.
     */
    private WorksheetTemplateControl getControlByEventFilterAndId(String controlId, ArrayList<WorksheetTemplateControl> controlDataList) {
        WorksheetTemplateControl currentControl;
        currentControl = WorkSheetControlUtils.getControlById(controlDataList, controlId);
        return currentControl;
    }

    //2.查找表
    private Observable<Boolean> createEventQuerySheetObs(ControlEventFilterOut eventFilterOut) {
        // Query filter: passes only when the filter carries a query, has a query config, and
        // config.id names one of the view's saved queries. Every other path yields false.
        if (eventFilterOut.hasWorkSheetQuery()) {

            WorkSheetControlQueryConfig queryConfig = eventFilterOut.getControlQueryConfig();
            if (queryConfig == null) {
                return Observable.just(false);
            }
            WorkSheetQuery query = WorkSheetControlUtils.getQueryById(((T) mView).getWorkSheetQuerys(), queryConfig.id);
            if (query != null) {
                return getEventQueryRowsMatch(query, ((T) mView).getControlsAndRuleHideControls(), queryConfig);
            }
        }
        return Observable.just(false);
    }

    /**
     * Fills the query's items from the current controls, then requests filtered rows from the
     * query's source sheet and maps the response to a Boolean by row count. The request is bound
     * to the presenter's destroy event, runs through RxUtil's async schedulers and shows the
     * view's loading indicator.
     */
    public Observable<Boolean> getEventQueryRowsMatch(final WorkSheetQuery query, ArrayList<WorksheetTemplateControl> controls, WorkSheetControlQueryConfig config) {
        // Must run before the request line below, because gson.toJson(query.items) captures the
        // items as they are at that moment and passes them as the filter argument.
        handleItemValues(query.items, query.templates, controls);
        Gson gson = new Gson();
        L.d("请求数据大小：" + 1);
        return mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, "", gson.toJson(query.items), getString(com.lorbedor.R.string.unnamed), 1, 1, 1, false, 7, null, query.mId)
                .compose(this.bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .map(new Func1<WorkSheetRecordHistoryEntity, Boolean>() {
                    @Override
                    public Boolean call(WorkSheetRecordHistoryEntity record) {
                        // A null record or a null row array counts as zero rows.
                        int dataSize = 0;
                        if (record != null && record.mDatas != null) {
                            dataSize = record.mDatas.length;
                        }
                        // The result type chooses the test: 0 needs any rows, 1 exactly one, 2
                        // more than one and 3 none; other values never match. For example, 2 rows
                        // pass types 0 and 2 and fail types 1 and 3.
                        int showRules = query.getResultType();
                        boolean isMatch = false;
                        switch (showRules) {
                            case 0: // 有记录
                                isMatch = dataSize > 0;
                                break;
                            case 1: // 只有一条记录
                                isMatch = dataSize == 1;
                                break;
                            case 2: // 多条记录
                                isMatch = dataSize > 1;
                                break;
                            case 3: // 无记录
                                isMatch = dataSize == 0;
                                break;
                            default:
                                break;
                        }
                        return isMatch;
                    }
                });
    }

    /**
     * Runs one matched action group. Every action except audio is delivered on the Android main
     * thread, while audio actions are handled in order on the calling thread. One random id is
     * created per call and shared by all its actions; the audio handler receives it.
     */
    private void eventActionHandle(ControlEvent.EventActions action, ControlEvent event, WorksheetTemplateControl firstControl) {
        if (action.getActions() != null) {
            final String actionUniqueId = UUID.randomUUID().toString();

            // observeOn posts delivery to the main thread, so these actions can run after the
            // audio actions below, whose subscription is made right away.
            Observable.from(action.getWithOutPlayAudioActions())
                    .flatMap(new Func1<ControlEvent.EventActions.Actions, Observable<ControlEvent.EventActions.Actions>>() {
                        @Override
                        public Observable<ControlEvent.EventActions.Actions> call(ControlEvent.EventActions.Actions actions) {
                            return Observable.just(actions);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ControlEvent.EventActions.Actions>() {
                        // Completion arrives once, after every non-audio action has run, so the
                        // permission check happens once per group rather than once per action. In
                        // this class only the show, hide, edit and read handlers set the flag it
                        // tests, and the event is passed along with its collected update ids.
                        @Override
                        public void onCompleted() {

                            // 在actions的action都执行完成以后，再刷新控件是否隐藏或禁用
                            if (event.isNeedRefreshPermission()) {
                                ((T) mView).newCheckControlRuleNeedFormulate(null, true, event);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(ControlEvent.EventActions.Actions actions) {
                            trueEventActionHandle(actions, event, firstControl, actionUniqueId);
                        }
                    });

                    // Audio actions use concatMap with no scheduler change, so they are handled
                    // one after another, synchronously, during this subscribe call.
                    Observable.from(action.getPlayAudioActions())
                        .concatMap(new Func1<ControlEvent.EventActions.Actions, Observable<ControlEvent.EventActions.Actions>>() {
                            @Override
                            public Observable<ControlEvent.EventActions.Actions> call(ControlEvent.EventActions.Actions actions) {
                                return Observable.just(actions);
                            }
                        })
                        .subscribe(new Subscriber<ControlEvent.EventActions.Actions>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(ControlEvent.EventActions.Actions actions) {
                                trueEventActionHandle(actions, event, firstControl, actionUniqueId);
                            }
                        });
        }
    }


    /**
     * Routes one action by its string type code. Show, hide, edit and read only record per-event
     * state on controls. Set value, refresh and business process receive firstControl, which is
     * the triggered control chosen in triggerCheckControlNeedExeEvent. Codes not listed here do
     * nothing.
     */
    private void trueEventActionHandle(ControlEvent.EventActions.Actions action, ControlEvent event, WorksheetTemplateControl firstControl, String actionUniqueId) {
        switch (action.getActionType()) {
            case "1": //显示控件
                actionShowControl(action, event);
                break;
            case "2": //隐藏控件
                actionHideControl(action, event);
                break;
            case "3": //编辑控件
                actionEditControl(action, event);
                break;
            case "4": //只读控件
                actionReadControl(action, event);
                break;
            case "5": //赋值控件
                actionSetValue(action, firstControl);
                break;
            case "7": //刷新控件
                actionRefreshValue(action, firstControl);
                break;
            case "8": //运行业务处理
                actionExeProcess(action, firstControl, event);
                break;
            case "9": //显示消息
                actionShowToast(action);
                break;
            case "10": //播放音频
                actionPlayAudio(action, actionUniqueId);
                break;
        }
    }

    /**
     * 显示控件
     */
    private void actionShowControl(ControlEvent.EventActions.Actions action, ControlEvent event) {
        // Records a visible vote from this event on each listed control, keyed by event id.
        // Several events can hold separate entries, and a repeat from the same event overwrites
        // its own entry. Each touched control id is added to the event's update list and the
        // refresh flag is set. A null item list does nothing.
        WorksheetTemplateControl currentControl;
        if (action.getActionItems() != null) {
            for (ControlEvent.EventActions.Actions.ActionItems actionItem : action.getActionItems()) {
                currentControl = WorkSheetControlUtils.getControlById(((T) mView).getControlsAndRuleHideControls(), actionItem.getControlId());
                if (currentControl.mEventShowOrHideHasMap == null) {
                    currentControl.mEventShowOrHideHasMap = new LinkedHashMap<>();
                }
                currentControl.mEventShowOrHideHasMap.put(event.getEventId(), true);
                event.setNeedRefreshPermission(true);
                event.addUpdateControlIds(currentControl.mControlId);
            }
        }
    }

    /**
     * 隐藏控件
     */
    private void actionHideControl(ControlEvent.EventActions.Actions action, ControlEvent event) {
        // Mirrors the show handler with a false vote in the same per-event map, so a later show
        // from the same event replaces this hide rather than adding to it.
        WorksheetTemplateControl currentControl;
        if (action.getActionItems() != null) {
            for (ControlEvent.EventActions.Actions.ActionItems actionItem : action.getActionItems()) {
                currentControl = WorkSheetControlUtils.getControlById(((T) mView).getControlsAndRuleHideControls(), actionItem.getControlId());
                if (currentControl.mEventShowOrHideHasMap == null) {
                    currentControl.mEventShowOrHideHasMap = new LinkedHashMap<>();
                }
                currentControl.mEventShowOrHideHasMap.put(event.getEventId(), false);
                event.setNeedRefreshPermission(true);
                event.addUpdateControlIds(currentControl.mControlId);
            }
        }
    }

    /**
     * 只读控件
     */
    private void actionReadControl(ControlEvent.EventActions.Actions action, ControlEvent event) {
        // Stores a read-only entry (false) under this event's id in each control's edit-or-read
        // map. When isAll is set, the action items are ignored and every control from the view,
        // rule-hidden ones included, gets the entry. The item list must still be non-null for
        // either branch. Unlike show and hide, no ids are added to the event's update list.
        WorksheetTemplateControl currentControl;
        if (action.getActionItems() != null) {
            if (action.isAll()) {
                for (WorksheetTemplateControl control : ((T) mView).getControlsAndRuleHideControls()) {
                    if (control.mEventEditOrReadHasMap == null) {
                        control.mEventEditOrReadHasMap = new LinkedHashMap<>();
                    }
                    control.mEventEditOrReadHasMap.put(event.getEventId(), false);
                    event.setNeedRefreshPermission(true);
                }
            } else {
                for (ControlEvent.EventActions.Actions.ActionItems actionItem : action.getActionItems()) {
                    currentControl = WorkSheetControlUtils.getControlById(((T) mView).getControlsAndRuleHideControls(), actionItem.getControlId());
                    if (currentControl.mEventEditOrReadHasMap == null) {
                        currentControl.mEventEditOrReadHasMap = new LinkedHashMap<>();
                    }
                    currentControl.mEventEditOrReadHasMap.put(event.getEventId(), false);
                    event.setNeedRefreshPermission(true);
                }
            }
        }
    }

    /**
     * 编辑控件
     */
    private void actionEditControl(ControlEvent.EventActions.Actions action, ControlEvent event) {
        // Stores an editable entry (true) under this event's id in the same map the read-only
        // handler writes, so the later of the two from one event wins. Only the listed controls
        // are touched; there is no all-controls branch here.
        WorksheetTemplateControl currentControl;
        if (action.getActionItems() != null) {
            for (ControlEvent.EventActions.Actions.ActionItems actionItem : action.getActionItems()) {
                currentControl = WorkSheetControlUtils.getControlById(((T) mView).getControlsAndRuleHideControls(), actionItem.getControlId());
                if (currentControl.mEventEditOrReadHasMap == null) {
                    currentControl.mEventEditOrReadHasMap = new LinkedHashMap<>();
                }
                currentControl.mEventEditOrReadHasMap.put(event.getEventId(), true);
                event.setNeedRefreshPermission(true);
            }
        }
    }

}
