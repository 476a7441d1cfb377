/*
 * Presenter logic for a worksheet record detail form that fills sub-row controls from configured
 * worksheet queries and resolves related-row data. fetchAndMergeExtraData starts queries through
 * getSunControlQueryByControl and getSunRowQueryRowsAndSetValue, whose doOnNext callbacks write
 * results straight into the shared WorksheetTemplateControl objects. Each finished query feeds
 * back into fetchAndMergeExtraData as the changed control, so dependent queries cascade until none
 * remain; the result is one WorkSheetRecordHistoryEntity snapshot built from the controls. The
 * flags valueByQueryMoved, sunRowDatasGetting and mRelevanceRowIdsLoaded carry state between these
 * calls. getSunRowIdsValueOBs and getSunRowIdsValue load full related rows by id, one
 * asynchronously and one blocking.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetQueryConfig;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 工作表的数据-详情
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView>
        extends BasePresenter<T>
        implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Source of both the filtered-row query and the fetch by row ids; it must be non-null before
     * either network path runs.
     */
    private WorksheetViewData mWorkSheetViewData;

    /**
     * With changedControl null, starts a query for every control that has one; otherwise reruns
     * only controls whose query filter takes a default from the changed control or from a control
     * flagged valueByQueryMoved. parentSunControl must be non-null, since its sunRowQueries is
     * read on both paths.
     */
    private Observable<WorkSheetRecordHistoryEntity> fetchAndMergeExtraData(final ArrayList<WorksheetTemplateControl> controls, final WorksheetTemplateControl parentSunControl, WorksheetTemplateControl changedControl) {
        List<Observable<WorkSheetRecordHistoryEntity>> obList = new ArrayList<>();
        // Ids of controls flagged as moved since the last pass; they count as changed alongside
        // changedControl.
        ArrayList<String> valueByQueryControlIds = new ArrayList<>();
        if (controls != null) {
            //重置所有标记
            if (changedControl != null) {
                // Clearing each flag while collecting it means a moved control triggers its
                // dependents in one pass only, unless the flag is set again.
                for (WorksheetTemplateControl control : controls) {
                    if (control.valueByQueryMoved) {
                        valueByQueryControlIds.add(control.mControlId);
                        control.valueByQueryMoved = false;
                    }
                }
            }

            for (final WorksheetTemplateControl control : controls) {
                if (changedControl == null) {
                    //表单从未加载过数据时，初始化全部有查询数据的字段对象
                    Observable<WorkSheetRecordHistoryEntity> ob = getSunControlQueryByControl(control, null, parentSunControl.sunRowQueries, controls);
                    if (ob != null) obList.add(ob);
                } else {
                    if (control.mControlQueryConfig != null) {
                        String queryId = control.mControlQueryConfig.id;
                        // The query is looked up by the control's config id among the parent's
                        // sub-row queries; with no match, or no items, the control is left alone.
                        final WorkSheetQuery currentQuery = WorkSheetControlUtils.getQueryById(parentSunControl.sunRowQueries, queryId);
                        if (currentQuery != null && currentQuery.items != null) {
                            boolean contain = false;
                            // contain stops the outer loop at the first hit; for example, if
                            // control "A" changed and any item lists a DefSource with cid "A",
                            // this control's query reruns.
                            for (WorkSheetFilterItem item : currentQuery.items) {
                                if (contain) {
                                    break;
                                }
                                if (item.mDefSources != null) {
                                    for (DefSource source : item.mDefSources) {
                                        // source.cid is dereferenced, so every DefSource here must
                                        // carry a non-null cid.
                                        if (valueByQueryControlIds.contains(source.cid) || source.cid.equals(changedControl.mControlId)) {
                                            contain = true;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (contain) {
                                Observable<WorkSheetRecordHistoryEntity> ob = getSunControlQueryByControl(control, null, parentSunControl.sunRowQueries, controls);
                                if (ob != null) obList.add(ob);
                            }
                        }
                    }
                }
            }
        }
        // Base case of the recursion: nothing depends on the change, so the current control values
        // are returned as a snapshot.
        if (obList.isEmpty()) {
            //默认第一级数据
            return createDefaultObservable(controls);
        }
        // merge runs all queries together; concatMap feeds each result back in as the new changed
        // control, and toList waits for every branch. The final map ignores the list and rebuilds
        // from controls, because the queries have already written into those shared objects.
        return Observable.merge(obList)
                .concatMap(new Func1<WorkSheetRecordHistoryEntity, Observable<? extends WorkSheetRecordHistoryEntity>>() {
                    @Override
                    public Observable<? extends WorkSheetRecordHistoryEntity> call(WorkSheetRecordHistoryEntity data) {
                        // getQueryValueControl is set on each result in
                        // getSunRowQueryRowsAndSetValue, so the recursion knows which control's
                        // value just changed.
                        return fetchAndMergeExtraData(controls, parentSunControl, data.getQueryValueControl);
                    }
                })
                .toList()
                .map(new Func1<List<WorkSheetRecordHistoryEntity>, WorkSheetRecordHistoryEntity>() {
                    @Override
                    public WorkSheetRecordHistoryEntity call(List<WorkSheetRecordHistoryEntity> lists) {
                        // Same snapshot construction as createDefaultObservable, run only after
                        // every cascaded query has finished.
                        ArrayList<WorkSheetControlUploadBean> jsonControls = handleCreateJsons(controls, true, false);
                        //转换成数据对象格式以供页面显示
                        WorkSheetRecordHistoryEntity o = WorkSheetControlUtils.convertControlBeansToHistroyEntity(jsonControls, controls, true);
                        o.mTemplates = new WorksheetTemplateEntity();
                        o.mTemplates.mControls = WorkSheetControlUtils.cloneControlsList(controls);
                        o.controlBeans = jsonControls;
                        return o;
                    }
                })
                .onErrorResumeNext(createDefaultObservable(controls));
    }

    /**
     * Builds upload beans from controls, converts them to a history entity for display, and
     * attaches both the beans and the list from cloneControlsList, wrapped as a one-item
     * Observable.
     */
    private Observable<WorkSheetRecordHistoryEntity> createDefaultObservable(ArrayList<WorksheetTemplateControl> controls) {
        ArrayList<WorkSheetControlUploadBean> jsonControls = handleCreateJsons(controls, true, false);
        //转换成数据对象格式以供页面显示
        WorkSheetRecordHistoryEntity o = WorkSheetControlUtils.convertControlBeansToHistroyEntity(jsonControls, controls, true);
        o.mTemplates = new WorksheetTemplateEntity();
        o.mTemplates.mControls = WorkSheetControlUtils.cloneControlsList(controls);
        o.controlBeans = jsonControls;
        return Observable.just(o);
    }

    /**
     * 获取子表字段的查询请求
     */
    private Observable<WorkSheetRecordHistoryEntity> getSunControlQueryByControl(final WorksheetTemplateControl control, WorksheetTemplateControl changedControl, List<WorkSheetQuery> queries, ArrayList<WorksheetTemplateControl> controls) {
        // Needs both hasWorkSheetQuery and a query config; the query is matched by config id in
        // the given list.
        if (control.hasWorkSheetQuery() && control.mControlQueryConfig != null) {
            String queryId = control.mControlQueryConfig.id;
            final WorkSheetQuery currentQuery = WorkSheetControlUtils.getQueryById(queries, queryId);
            if (currentQuery != null) {
                com.dalteza.assist.L.d("导致查询变更的字段：" + (changedControl != null ? changedControl.mControlName : "null") + " 正在查询的字段:" + control.mControlName);
                // Marks the control as loading and refreshes its item before the request starts;
                // getSunRowQueryRowsAndSetValue clears the flag when no value is needed.
                control.setSunRowDatasGetting(true);
                ((T) mView).notifyAdapterItemPosChanged(control);//更新UI
                return getSunRowQueryRowsAndSetValue(null, currentQuery, control, controls);
            }
        }
        // Callers treat null as nothing to query.
        return null;
    }

    /**
     * 获取子表查询的行的ids和值
     */
    public Observable<WorkSheetRecordHistoryEntity> getSunRowQueryRowsAndSetValue(final String sourceKey, final WorkSheetQuery query, final WorksheetTemplateControl control, final ArrayList<WorksheetTemplateControl> controls) {
        // Fills filter item values from the current controls first; if needQueryValue then finds
        // nothing to query, the loading flag is cleared and null returned. Default page size 2
        // lets the type-29 branch tell whether more than one row matches.
        final Gson gson = new Gson();
        handleItemValues(query.items, query.templates, controls);
        if (!WorkSheetControlUtils.needQueryValue((ArrayList<WorkSheetFilterItem>) query.items)) {
            control.setSunRowDatasGetting(false);
            return null;
        }
        int pageSize = 2;
        // Type 34, and type 29 with mEnumDefault 2, ask for getQueryCount rows instead of 2.
        if (query.controlType == 34) pageSize = query.getQueryCount();
        else {
            if (query.controlType == 29 && control.mEnumDefault == 2) {
                pageSize = query.getQueryCount(); //多条改成显示全部
            }
        }

        // Sort order comes from the control's sorts JSON with ids mapped through the query
        // configs, then query.getMoreSort is appended without repeats; e.g. sorts on "a" with
        // config cid "a" to subCid "x" gives "x", and moreSort "x","y" adds only "y".
        String orderUrl = "";
        if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.sorts))
            orderUrl = control.mWorkSheetRowAdvanceSetting.sorts;

        ArrayList<WorkSheetSortBean> sortList = new ArrayList<>();
        ArrayList<String> sortIds = new ArrayList<>();
        if (!TextUtils.isEmpty(orderUrl)) {
            // Malformed sort JSON throws here, before any request is built.
            ArrayList<WorkSheetSortBean> tmpSortList = gson.fromJson(orderUrl, new TypeToken<List<WorkSheetSortBean>>() {
            }.getType());
            for (WorkSheetSortBean item : tmpSortList) {
                WorkSheetSortBean sort = new WorkSheetSortBean();
                String sortId = getSortIdByConfig(item.controlId, query.configs);
                sort.isAsc = item.isAsc;
                sort.controlId = sortId;
                sortList.add(sort);
                // sortIds records the mapped ids, so the moreSort loop can skip ones already
                // present.
                sortIds.add(sortId);//多级排序去重
            }
        }
        if (query.getMoreSort() != null) {
            // moreSort is round-tripped through JSON so that whatever type it has is read as
            // WorkSheetSortBean entries.
            String tmpMoreSort = gson.toJson(query.getMoreSort());
            ArrayList<WorkSheetSortBean> tmpSortList = gson.fromJson(tmpMoreSort, new TypeToken<List<WorkSheetSortBean>>() {
            }.getType());
            for (WorkSheetSortBean item : tmpSortList) {
                WorkSheetSortBean sort = new WorkSheetSortBean();
                sort.isAsc = item.isAsc;
                sort.controlId = item.controlId;
                if (!sortIds.contains(sort.controlId)) {
                    sortList.add(sort);
                }
            }
        }
        String sorts = new Gson().toJson(sortList);
        L.d("请求数据大小：" + pageSize);
        // Type 34 returns null after this setup, like the no-value case. Other types copy the
        // first template's controls into relationControls, which the type-29 callback needs to
        // find the title field.
        if (query.controlType == 34) {
            return null;
        } else {
            if (query.templates != null && query.templates.size() > 0 && query.templates.get(0).mControls != null && !query.templates.get(0).mControls.isEmpty())
                control.relationControls = WorkSheetControlUtils.cloneControlsList(query.templates.get(0).mControls);
        }
        // Requests the first page of pageSize rows from query.sourceId, filtered by the serialized
        // items and ordered by sorts. The doOnNext writes results into control as a side effect
        // and passes the entity on unchanged apart from its getQueryValueControl tag.
        return mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, sorts, gson.toJson(query.items), getString(com.lorbedor.R.string.unnamed), 1, 1, pageSize, false, 7, null, query.mId)
                .doOnNext(new Action1<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void call(WorkSheetRecordHistoryEntity data) {
                        // Tags the result with its control so fetchAndMergeExtraData can find the
                        // queries that depend on it.
                        data.getQueryValueControl = control;
                        String tempRowStr = null;
                        if (data != null && data.mDatas != null && data.mDatas.length > 0)
                            tempRowStr = data.mDatas[0];
                        String textValue = "";
                        ArrayList<WorksheetRecordListEntity> dataList = new ArrayList<>();
                        ArrayList<String> sourceValueList = new ArrayList<>();
                        if (query.controlType == 29) {
                            // No matching row empties the relation list and value and returns
                            // without calling onSunRowValueUpdated.
                            if (tempRowStr == null) {
                                if (control.relevanceList != null) control.relevanceList.clear();
                                control.value = "";
                                return;
                            }
                            // A single-relation control whose query is set not to render multiple
                            // matches keeps its old value when two or more rows come back.
                            if (control.isSingleRelevanceRow() && query.isMoreRelevanceNotRenderValue() && data.mDatas != null && data.mDatas.length > 1) {//判断单条关联多条
                                return;
                            }
                            ArrayList<WorksheetRecordListEntity> rowList = new ArrayList<>();
                            // Each row keeps its raw JSON in sourceValue; it is used for the title
                            // lookup and the stored relation data.
                            for (String rowdata : data.mDatas) {
                                WorksheetRecordListEntity entity = gson.fromJson(rowdata, WorksheetRecordListEntity.class);
                                entity.sourceValue = rowdata;
                                rowList.add(entity);
                            }
                            // mEnumDefault 1 keeps only the first row and 2 keeps all; any other
                            // value leaves dataList empty, so the control ends up with an empty
                            // list and value "[]".
                            if (control.mEnumDefault == 1) {
                                dataList.add(rowList.get(0));
                                sourceValueList.add(tempRowStr);
                            } else if (control.mEnumDefault == 2) {
                                dataList.addAll(rowList);
                                Collections.addAll(sourceValueList, data.mDatas);
                            }
                            // Titles are set on every parsed row, and dataList holds the same
                            // objects. The first relation control with mAttribute 1 is the title
                            // field; its value is read from the row JSON by control id, and an
                            // empty value shows the unnamed string.
                            for (WorksheetRecordListEntity aData : rowList) {
                                JsonParser parser = new JsonParser();
                                JsonObject jobject = parser.parse(aData.sourceValue).getAsJsonObject();
                                for (int i = 0; i < control.relationControls.size(); i++) {
                                    WorksheetTemplateControl relationControl = control.relationControls.get(i);
                                    relationControl = relationControl.clone();//否则会改变原数据
                                    //找到标题字段对象
                                    if (relationControl.mAttribute == 1) {
                                        String showValue = WorkSheetControlUtils.getJsonString(relationControl.mControlId, jobject);
                                        WorksheetTemplateControl newControl = relationControl.clone();
                                        newControl.value = showValue;
                                        newControl.mOrginType = relationControl.mType;
                                        aData.setTitleControl(newControl);
                                        aData.setTitle(TextUtils.isEmpty(showValue) ? getString(com.lorbedor.R.string.unnamed) : showValue);
                                        break;
                                    }
                                }
                            }
                            // Writes relevanceList and value on the control, then
                            // onSunRowValueUpdated passes the change on to the other controls.
                            handleQueryRelevanceRowValue(control, dataList, sourceValueList);
                            onSunRowValueUpdated(control, controls);
                        } else {
                            // Other types take the text under the first config's subCid in the
                            // first row; with no row the text stays "" and is still applied. With
                            // no configs nothing is updated.
                            if (query.configs != null && query.configs.size() > 0) {
                                if (tempRowStr != null) {
                                    JsonParser parser = new JsonParser();
                                    JsonObject jobject = parser.parse(tempRowStr).getAsJsonObject();
                                    textValue = mWorkSheetViewData.getJsonString(query.configs.get(0).subCid, jobject);
                                }
                                handleQueryTextValue(query, textValue, control, false);
                                onSunRowValueUpdated(control, controls);
                            }
                        }


                    }
                });
    }

    /**
     * Maps a sort control id to the subCid of the config whose cid matches; the last match wins
     * and an unmatched id is returned as is. cId must be non-null.
     */
    private String getSortIdByConfig(String cId, List<WorkSheetQueryConfig> configs) {
        String result = cId;
        if (configs != null) {
            for (WorkSheetQueryConfig item : configs) {
                if (cId.equals(item.cid)) {
                    result = item.subCid;
                }
            }
        }
        return result;
    }

    /**
     * 处理所有子表行的规则
     */
    private void handleAllSunrowRules(ArrayList<WorksheetTemplateControl> controls, List<WorkSheetControlRule> rules) {
        // Skips disabled rules and passes a null changed control, so each remaining rule is
        // evaluated in full.
        if (rules != null) {
            for (WorkSheetControlRule rule : rules) {
                if (rule.disabled)
                    continue;
                handleRule(rule, null, controls);
            }
        }
    }

    /**
     * 处理规则
     */
    private void handleRule(WorkSheetControlRule rule, WorksheetTemplateControl changeControl, ArrayList<WorksheetTemplateControl> controls) {
        // Rules without filters are ignored, and a rule none of whose filter controls can be found
        // is skipped. A rule tied to a sub-row control is applied once per sub-row, otherwise once
        // with no row.
        if (rule != null) {
            if (rule.mFilters != null && rule.mFilters.size() > 0) {
                //判断当前控件字段的条件都找不到了，则把本条规则直接禁用
                boolean ruleCanntFound = isAllRuleControlsCanNotFound(rule.mFilters, rule.sunRowControl, controls);
                if (ruleCanntFound) {
                    com.dalteza.assist.L.d("子表规则:" + rule.mName + "->id:" + rule.mRuleId + "   所有条件都找不到，禁用该规则");
                    return;
                }
                if (rule.sunRowControl != null) {
                    if (rule.sunRowControl.mSunRows != null) {
                        for (SunRowData data : rule.sunRowControl.mSunRows) {
                            handleRuleMap(rule, data, changeControl, controls);
                        }
                    }
                } else {
                    handleRuleMap(rule, null, changeControl, controls);
                }
            }
        }
    }

    /**
     * 处理查询关联行的值
     */
    @Override
    public void handleQueryRelevanceRowValue(final WorksheetTemplateControl control, final ArrayList<WorksheetRecordListEntity> dataList, final ArrayList<String> dataSourceList) {
        // Converts the chosen rows into WorkSheetRelevanceRowData and stores them on the control;
        // null or empty input leaves an empty list and value "[]". dataSourceList must line up by
        // index with dataList.
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            // mEnumDefault 1 stores only the last entry; from getSunRowQueryRowsAndSetValue that
            // is the single first row.
            if (control.mEnumDefault == 1) {
                if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype) && "3".equals(control.mWorkSheetRowAdvanceSetting.showtype) && datalist.size() > 0) {
                    datalist.clear();
                }
                try {
                    // The title is formatted with the view's context; if formatting throws, mTitle
                    // keeps whatever it held.
                    String title = WorkSheetControlUtils.formatControlTitleValue(dataList.get(dataList.size() - 1).getTitleControl(), ((T) mView).context());
                    dataList.get(dataList.size() - 1).mTitle = title;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = dataList.get(dataList.size() - 1).mTitle;
                rowData.sid = dataList.get(dataList.size() - 1).getRowId();
                rowData.sourcevalue = dataSourceList.get(dataList.size() - 1);
                datalist.add(rowData);
            } else {
                for (WorksheetRecordListEntity entity : dataList) {
                    try {
                        String title = WorkSheetControlUtils.formatControlTitleValue(entity.getTitleControl(), ((T) mView).context());
                        entity.mTitle = title;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                    rowData.name = entity.mTitle;
                    rowData.sid = entity.getRowId();
                    // Raw JSON is found by the entity's own position via indexOf, so the two lists
                    // must be aligned entry for entry.
                    rowData.sourcevalue = dataSourceList.get(dataList.indexOf(entity));
                    datalist.add(rowData);
                }
            }
        }
        // Both fields are overwritten every time, including with an empty list.
        control.relevanceList = datalist;
        control.value = new Gson().toJson(datalist);
    }

    /**
     * 获取要查询的关联的行
     *
     * @return 查询关联行的Observable，不需要查询时为null
     */
    public Observable<WorkSheetRecordHistoryEntity> getSunRowIdsValueOBs(final WorksheetTemplateControl control) {
        // Returns an Observable that fetches full rows for the relation entries stored in
        // control.value and puts each fetched row's JSON into the matching entry's sourcevalue. It
        // returns null when the control is not type 29, is already loaded, has no
        // relationControls, or holds no entry with a row id.
        if (control.mType != 29) {
            return null;
        }
        if (control.mRelevanceRowIdsLoaded)
            return null;
        if (control.relationControls == null || control.relationControls.isEmpty())
            return null;
        if (control.relationControls.size() < 4) {
            control.relationControls.size();
        }
        String relevanceListValue = control.value;
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        try {
            // A null value parses to null and unparsable JSON leaves the empty list; both end in
            // the null return.
            datalist = new Gson().fromJson(relevanceListValue,
                    new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datalist == null || datalist.size() <= 0)
            return null;
        String worksheetId = control.mDataSource;
        final ArrayList<WorkSheetRelevanceRowData> finalDatalist = datalist;
        ArrayList<String> rowidlist = new ArrayList<>();
        for (WorkSheetRelevanceRowData data : datalist) {
            if (!TextUtils.isEmpty(data.sid))
                rowidlist.add(data.sid);
        }
        // Joins the ids with commas: ["r1","r2"] prints as "[r1, r2]" and becomes "r1,r2"; spaces
        // inside ids are stripped too.
        String rowids = rowidlist.size() > 0 ? rowidlist.toString().replace("[", "").replace("]", "").replace(" ", "") : "";
        if (rowids.length() > 0) {
            return mWorkSheetViewData.getRowsByIds(worksheetId, rowids, "", LanguageUtil.getLocalWebLang()).doOnNext(new Action1<WorkSheetRecordHistoryEntity>() {
                @Override
                public void call(WorkSheetRecordHistoryEntity data) {
                    try {
                        // The loaded flag is set only when a response arrives and before parsing,
                        // so a parse failure still leaves the control marked loaded.
                        control.mRelevanceRowIdsLoaded = true;
                        JsonParser parser = new JsonParser();
                        if (finalDatalist != null) {
                            for (int i = 0; i < finalDatalist.size(); i++) {
                                // Response rows are matched to entries by their rowid field, not
                                // by position; only the first finalDatalist.size() response rows
                                // are examined.
                                if (i < data.mDatas.length) {
                                    JsonObject jobject = parser.parse(data.mDatas[i]).getAsJsonObject();
                                    String rowid = WorkSheetControlUtils.getJsonString
                                            ("rowid", jobject);
                                    for (int j = 0; j < finalDatalist.size(); j++) {
                                        // An entry with a null sid throws here; the catch logs it
                                        // and keeps any updates made so far.
                                        if (finalDatalist.get(j).sid.equals(rowid)) {
                                            finalDatalist.get(j).sourcevalue =
                                                    data.mDatas[i];
                                        }
                                    }
                                }
                            }
                            // Rewrites control.value with the updated entries.
                            control.value = new Gson().toJson(finalDatalist);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return null;
    }

    /**
     * 获取要查询的关联的行
     *
     * @return true表示已完成查询，false表示未启动查询
     */
    @Override
    public boolean getSunRowIdsValue(final WorksheetTemplateControl control) {
        // Same lookup as getSunRowIdsValueOBs, but it blocks the calling thread until the first
        // response. It returns true once the request finishes and false when no request was
        // needed.
        if (control.mType != 29) {
            return false;
        }
        if (control.mRelevanceRowIdsLoaded)
            return false;
        if (control.relationControls == null || control.relationControls.isEmpty())
            return false;
        if (control.relationControls.size() < 4) {
            control.relationControls.size();
        }
        String relevanceListValue = control.value;
        ArrayList<WorkSheetRelevanceRowData> datalist = new ArrayList<>();
        try {
            datalist = new Gson().fromJson(relevanceListValue,
                    new TypeToken<List<WorkSheetRelevanceRowData>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datalist == null || datalist.size() <= 0)
            return false;
        String worksheetId = control.mDataSource;
        ArrayList<WorkSheetRelevanceRowData> finalDatalist = datalist;
        ArrayList<String> rowidlist = new ArrayList<>();
        for (WorkSheetRelevanceRowData data : datalist) {
            if (!TextUtils.isEmpty(data.sid))
                rowidlist.add(data.sid);
        }
        String rowids = rowidlist.size() > 0 ? rowidlist.toString().replace("[", "").replace("]", "").replace(" ", "") : "";
        if (rowids.length() > 0) {
            Observable<WorkSheetRecordHistoryEntity> ob = mWorkSheetViewData.getRowsByIds(worksheetId, rowids, "", LanguageUtil.getLocalWebLang());
            // toBlocking().first() rethrows a request error, or throws if nothing is emitted; that
            // happens outside the try below and reaches the caller.
            WorkSheetRecordHistoryEntity data = ob.toBlocking().first();
            try {
                control.mRelevanceRowIdsLoaded = true;
                JsonParser parser = new JsonParser();
                if (finalDatalist != null) {
                    for (int i = 0; i < finalDatalist.size(); i++) {
                        if (i < data.mDatas.length) {
                            JsonObject jobject = parser.parse(data.mDatas[i]).getAsJsonObject();
                            String rowid = WorkSheetControlUtils.getJsonString
                                    ("rowid", jobject);
                            for (int j = 0; j < finalDatalist.size(); j++) {
                                if (finalDatalist.get(j).sid.equals(rowid)) {
                                    finalDatalist.get(j).sourcevalue =
                                            data.mDatas[i];
                                }
                            }
                        }
                    }
                    // datalist and finalDatalist are the same list, so the updated sourcevalues
                    // are serialized.
                    control.value = new Gson().toJson(datalist);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // True even if parsing failed, because the catch only logs the exception.
            return true;
        }
        return false;
    }
}
