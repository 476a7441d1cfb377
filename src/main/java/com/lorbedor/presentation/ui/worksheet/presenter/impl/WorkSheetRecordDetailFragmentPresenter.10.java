/*
 * Fetches the rows that a worksheet query selects for one form control, then writes them back into
 * that control and the view. getQueryRowsAndSetValue first prepares the query items and skips the
 * request when WorkSheetControlUtils reports that no query value is needed. Otherwise it works out
 * a page size and a merged sort list and asks mWorkSheetViewData for matching rows; for type 34 it
 * also fetches the source sheet's template, control rules and queries. The result is then handled
 * by query.controlType: type 29 fills relevance rows, type 34 rebuilds sub rows one source row at
 * a time on quickJSScheduler, and any other type renders a single mapped value. Control state such
 * as value, relevanceList, mSunRows, controlBeans and relationControls is changed in place and
 * shared with the view.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.L;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.net.worksheet.SunRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorkSheetQueryConfig;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Presenter for the record detail fragment. mView is the inherited view of type T, and the
 * callbacks below report back through it, either to render results or to call
 * checkQueryNeedUpdateRow or checkQueryNeedNextSubmit.
 */
public class WorkSheetRecordDetailFragmentPresenter<T extends IWorkSheetRecordDetailFragmentView> extends BasePresenter<T> implements IWorkSheetRecordDetailFragmentPresenter {

    /**
     * Source of every request made here (row filter, sheet detail, control rules, queries) and of
     * getJsonString, which reads a field from a row's JSON. It has to be non-null before
     * getQueryRowsAndSetValue runs.
     */
    private WorksheetViewData mWorkSheetViewData;

    /**
     * Runs the query for control and applies its result. needUpdateRow takes precedence over
     * isCheckNextSubmit: when both are true, only checkQueryNeedUpdateRow is called. That
     * follow-up is issued on the no-query path, on completion and on error. For type 34, though,
     * the per-row work started in onNext is asynchronous and can finish after the follow-up.
     */
    @Override
    public void getQueryRowsAndSetValue(String filters, final WorkSheetQuery query, final WorksheetTemplateControl control, final boolean needUpdateRow, final ArrayList<WorksheetTemplateControl> controls, final boolean isCheckNextSubmit) {
        // One Gson instance serves all parsing in this call, including the nested callbacks that
        // capture it.
        final Gson gson = new Gson();
        // Must run before the needQueryValue check, because that check and the request body both
        // read query.items after handleItemValues has processed them against
        // mView.getControlsAndRuleHideControls().
        handleItemValues(query.items, query.templates, mView.getControlsAndRuleHideControls());
        // No request is needed. The control's fetching flag is cleared and the same follow-up used
        // after a request is issued at once, so a caller waiting on the check still proceeds.
        if (!WorkSheetControlUtils.needQueryValue((ArrayList) query.items)) {
            control.setSunRowDatasGetting(false);
            if (needUpdateRow) {
                mView.checkQueryNeedUpdateRow(control.mControlId);
            } else if (isCheckNextSubmit) {
                mView.checkQueryNeedNextSubmit(control.mControlId);
            }
            return;
        }
        // A default of two rows is enough for the later mDatas.length > 1 checks to tell one match
        // from several without loading more. Type 34 always uses the query's own count; type 29
        // uses it only when mEnumDefault is 2, which is the case that keeps every row below.
        // Example: type 29 with mEnumDefault 1 requests 2 rows and keeps only the first.
        int pageSize = 2;
        if (query.controlType == 34) {
            pageSize = query.getQueryCount();
        } else if (query.controlType == 29) {
            if (control.mEnumDefault == 2) {
                pageSize = query.getQueryCount();
            }
        }
        // Sort order comes from two sources: the control's advanced setting, which holds a JSON
        // array, and query.getMoreSort(). A missing setting or an empty sorts string leaves the
        // first source empty.
        String sorts = "";
        if (control.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.sorts)) {
            sorts = control.mWorkSheetRowAdvanceSetting.sorts;
        }
        final String requestSorts;
        ArrayList<WorkSheetSortBean> newSortList = new ArrayList<>();
        ArrayList<String> sortContilIds = new ArrayList<>();
        // Each rule sort keeps its direction, and its controlId is remapped through query.configs
        // by getSortIdByConfig. The remapped ids are remembered so that entries from the second
        // source with the same id can be dropped.
        if (!TextUtils.isEmpty(sorts)) {
            List<WorkSheetSortBean> sortList = gson.fromJson(sorts, new TypeToken<List<WorkSheetSortBean>>() {
            }.getType());
            for (WorkSheetSortBean item : sortList) {
                WorkSheetSortBean ruleSortBean = new WorkSheetSortBean();
                //规则表里存储的contil 是之前字段的ID 这边需要根据实际item的id然后去获取对应新的id
                String newControlId = getSortIdByConfig(item.controlId, query.configs);
                ruleSortBean.isAsc = item.isAsc;
                ruleSortBean.controlId = newControlId;
                newSortList.add(ruleSortBean);
                sortContilIds.add(newControlId);
            }
        }
        // The extra sorts are turned into WorkSheetSortBean objects through a JSON round trip. An
        // extra sort is appended only if no rule sort already uses its controlId, so rule sorts
        // win on conflict and keep their place. Example: rule sorts [A' asc] and extra sorts [A'
        // desc, B asc] give [A' asc, B asc].
        if (query.getMoreSort() != null) {
            String moreSorts = gson.toJson(query.getMoreSort());
            List<WorkSheetSortBean> moreSortList = gson.fromJson(moreSorts, new TypeToken<List<WorkSheetSortBean>>() {
            }.getType());
            for (WorkSheetSortBean item : moreSortList) {
                WorkSheetSortBean multiSort = new WorkSheetSortBean();
                multiSort.isAsc = item.isAsc;
                multiSort.controlId = item.controlId;
                if (!sortContilIds.contains(multiSort.controlId)) {
                    newSortList.add(multiSort);
                }
            }
        }
        // Serialized once and passed to the row request; with no sorts from either source this is
        // an empty JSON array.
        requestSorts = gson.toJson(newSortList);
        final int queryPageSize = pageSize;
        L.d("请求数据大小：" + pageSize);
        Observable<WorkSheetRecordHistoryEntity> sunListSubRowsOb;
        // Type 34 needs more than the rows. zipWith pairs the row request with the source sheet's
        // detail, its control rules and its queries, so the subscriber gets one entity only after
        // all four requests have emitted. An error in any one of them goes to onError.
        if (query.controlType == 34) {
            sunListSubRowsOb = mWorkSheetViewData.getAppWorkSheetDetailInfo(control.mDataSource, true, null, false, LanguageUtil.getLocalWebLang(), mView.context())
                    .zipWith(mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, requestSorts, gson.toJson(query.items), getString(com.lorbedor.R.string.unnamed), 1, 1, queryPageSize, false, 7, null, query.mId), new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, WorkSheetRecordHistoryEntity>() {
                        @Override
                        public WorkSheetRecordHistoryEntity call(WorkSheetDetail details, WorkSheetRecordHistoryEntity entity) {
                            // Stored as a side effect of the zip. The type 34 branch in onNext
                            // clones these controls as the template for every sub row.
                            control.relationControls = details.template.mControls;
                            return entity;
                        }
                    })
                    .zipWith(mWorkSheetViewData.getControlRules(control.mDataSource, 1), new Func2<WorkSheetRecordHistoryEntity, List<WorkSheetControlRule>, WorkSheetRecordHistoryEntity>() {
                        @Override
                        public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity, List<WorkSheetControlRule> workSheetControlRules) {
                            // Rules travel on the entity so that onNext can apply them to each sub
                            // row copy through handleAllSunrowRules.
                            entity.mControlRules = workSheetControlRules;
                            return entity;
                        }
                    })
                    .zipWith(mWorkSheetViewData.getQueryByWorkSheetId(control.mDataSource, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.6.0")), new Func2<WorkSheetRecordHistoryEntity, ArrayList<WorkSheetQuery>, WorkSheetRecordHistoryEntity>() {
                        @Override
                        public WorkSheetRecordHistoryEntity call(WorkSheetRecordHistoryEntity entity, ArrayList<WorkSheetQuery> queries) {
                            // A null query list leaves entity.queries as it was rather than
                            // overwriting it.
                            if (queries != null) {
                                entity.queries = queries;
                            }
                            return entity;
                        }
                    });

        } else {
            // For other types the controls come from the query's first template and are cloned, so
            // later edits do not touch query.templates. When there is no usable template,
            // relationControls keeps whatever it held before.
            if (query.templates != null && query.templates.size() > 0 && query.templates.get(0).mControls != null && !query.templates.get(0).mControls.isEmpty()) {
                control.relationControls = WorkSheetControlUtils.cloneControlsList(query.templates.get(0).mControls);
            }
            // The same row request as for type 34, with the same sorts, items JSON, page size and
            // query id, but without the extra lookups.
            sunListSubRowsOb = mWorkSheetViewData.getFilterRowsByQueryDefault(query.sourceId, "", 1, requestSorts, gson.toJson(query.items), getString(com.lorbedor.R.string.unnamed), 1, 1, queryPageSize, false, 7, null, query.mId);
        }
        // bindToDestroyEvent ties the subscription to the view's lifetime, and loadingView shows
        // the view's loading state while the request runs.
        sunListSubRowsOb.compose(bindToDestroyEvent()).compose(RxUtil.<WorkSheetRecordHistoryEntity>applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    // onCompleted and onError issue the same follow-up, so a failed request still
                    // lets the caller continue. onCompleted fires after onNext returns, which for
                    // type 34 is before its nested per-row work ends.
                    @Override
                    public void onCompleted() {
                        if (needUpdateRow) {
                            mView.checkQueryNeedUpdateRow(control.mControlId);
                        } else if (isCheckNextSubmit) {
                            mView.checkQueryNeedNextSubmit(control.mControlId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (needUpdateRow) {
                            mView.checkQueryNeedUpdateRow(control.mControlId);
                        } else if (isCheckNextSubmit) {
                            mView.checkQueryNeedNextSubmit(control.mControlId);
                        }
                    }

                    @Override
                    public void onNext(final WorkSheetRecordHistoryEntity sunQueryEntity) {
                        // Only the first row is taken here. It serves as the emptiness test and is
                        // the only row used for type 29 with mEnumDefault 1 and for other types.
                        String sourcevalue = null;
                        if (sunQueryEntity != null && sunQueryEntity.mDatas != null && sunQueryEntity.mDatas.length > 0) {
                            sourcevalue = sunQueryEntity.mDatas[0];
                        }
                        // Type 29: the matched rows become relevance rows of control.
                        if (query.controlType == 29) {
                            final ArrayList<WorksheetRecordListEntity> newRowList = new ArrayList<>();
                            final ArrayList<String> newRowStrings = new ArrayList<>();
                            // No match clears the existing relevance list and value, then renders
                            // empty lists so the view drops the old rows.
                            if (sourcevalue == null) {
                                if (control.relevanceList != null) {
                                    control.relevanceList.clear();
                                }
                                control.value = "";
                                mView.renderQueryRelevanceRow(query, control, newRowList, newRowStrings);
                                return;
                            }
                            // With more than one match, a single-relevance control under
                            // isMoreRelevanceNotRenderValue keeps its value and nothing is
                            // rendered; the follow-up still comes from onCompleted.
                            if (control.isSingleRelevanceRow() && query.isMoreRelevanceNotRenderValue() && sunQueryEntity.mDatas != null && sunQueryEntity.mDatas.length > 1) {
                                //多行不允许立即合并关联另外一条记录
                                return;
                            }
                            // Every row is parsed, keeps its raw JSON in sourceValue and is
                            // flagged isLocalData.
                            final ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
                            for (String item : sunQueryEntity.mDatas) {
                                WorksheetRecordListEntity entity = gson.fromJson(item, WorksheetRecordListEntity.class);
                                entity.sourceValue = item;
                                entity.isLocalData = true;
                                list.add(entity);
                            }
                            // mEnumDefault 1 keeps only the first row and 2 keeps all of them. Any
                            // other value leaves both lists empty, so the render below clears the
                            // rows even though matches exist.
                            if (control.mEnumDefault == 1) {
                                newRowList.add(list.get(0));
                                newRowStrings.add(sourcevalue);
                            } else if (control.mEnumDefault == 2) {
                                newRowList.addAll(list);
                                Collections.addAll(newRowStrings, sunQueryEntity.mDatas);
                            }
                            // Titles are set on all parsed rows, including ones that were not
                            // kept. The first relation control with mAttribute 1 supplies the
                            // title: its value is read from the row's JSON and stored on a clone
                            // as the title control, which also records the original type in
                            // mOrginType.
                            for (WorksheetRecordListEntity e : list) {
                                JsonParser jsonParser = new JsonParser();
                                JsonObject jonObj = jsonParser.parse(e.sourceValue).getAsJsonObject();
                                // control.relationControls must be non-null here; for this type it
                                // is filled from query.templates before the request.
                                for (int i = 0; i < control.relationControls.size(); i++) {
                                    WorksheetTemplateControl templateControl = control.relationControls.get(i).clone();
                                    if (templateControl.mAttribute == 1) {
                                        String titleValue = WorkSheetControlUtils.getJsonString(templateControl.mControlId, jonObj);
                                        WorksheetTemplateControl c = templateControl.clone();
                                        c.value = titleValue;
                                        c.mOrginType = templateControl.mType;
                                        e.setTitleControl(c);
                                        // An empty value becomes the unnamed string for the title
                                        // only; the title control set above keeps the empty value.
                                        if (TextUtils.isEmpty(titleValue)) {
                                            titleValue = getString(com.lorbedor.R.string.unnamed);
                                        }
                                        e.setTitle(titleValue);
                                        break;
                                    }
                                }
                            }
                            // Renders the kept rows together with their raw JSON strings, index
                            // for index.
                            mView.renderQueryRelevanceRow(query, control, newRowList, newRowStrings);
                        } else if (query.controlType == 34) {
                            final ArrayList<WorkSheetRecordHistoryEntity> sunrowLists = new ArrayList<>();
                            if (control.controlBeans != null) {
                                control.controlBeans.clear();
                            }
                            //先将所有行置为删除
                            if (control.mSunRows != null) {
                                // Every existing sub row is marked deleted and loses its new-row
                                // flag before anything is added, so rows from an earlier fill give
                                // way to the query result. The value is reset for the same reason.
                                for (SunRowData rowData : control.mSunRows) {
                                    if (rowData.isNewAdd) {
                                        rowData.isNewAdd = false;
                                    }
                                    rowData.isDelete = true;
                                }
                            }
                            //先置空值再设置
                            control.value = "";
                            // An empty result renders the empty list, and every old row stays
                            // marked deleted.
                            if (sourcevalue == null) {
                                //查询结果为空时直接渲染并返回
                                mView.renderQuerySunRows(sunrowLists, control, query);
                                return;
                            }
                            // controlBeans is non-null from here on, because the per-row callbacks
                            // log its size.
                            if (control.controlBeans != null) {
                                control.controlBeans.clear();
                            } else {
                                control.controlBeans = new ArrayList<>();
                            }
                            com.dalteza.assist.L.d("子表数量开始：" + control.controlBeans.size());
                            // Queries from the source sheet are kept on the control only when the
                            // type 34 zip delivered them.
                            if (sunQueryEntity.queries != null) {
                                control.sunRowQueries = sunQueryEntity.queries;
                            }
                            // A single-slot array is used because the anonymous callbacks below
                            // must reassign the list for every row, and captured locals must be
                            // effectively final. The list starts as a clone of relationControls,
                            // so the additions below do not change the control's own list.
                            final ArrayList<WorksheetTemplateControl>[] sunRegionControls = new ArrayList[]{new ArrayList<>()};
                            sunRegionControls[0].addAll(WorkSheetControlUtils.cloneControlsList(control.relationControls));
                            //插入一个用于查询父级用的ID
                            WorksheetTemplateControl parentTypeControl = new WorksheetTemplateControl();
                            parentTypeControl.mType = 29;
                            parentTypeControl.mControlId = mView.getWorkSheetId();
                            parentTypeControl.mDataSource = mView.getWorkSheetId();
                            parentTypeControl.mSourceContrilId = control.mControlId;
                            //设置一份复制的控件集合
                            ArrayList<WorksheetTemplateControl> templateControls = (ArrayList<WorksheetTemplateControl>) mView.getControlsAndRuleHideControls().clone();
                            parentTypeControl.relationControls = templateControls;
                            // An equal entry already in the list is removed first, so the list
                            // holds only one; equality is whatever WorksheetTemplateControl.equals
                            // defines. Any exception here is printed and the build continues.
                            try {
                                if (sunRegionControls[0].contains(parentTypeControl)) {
                                    sunRegionControls[0].remove(parentTypeControl);
                                }
                                sunRegionControls[0].add(parentTypeControl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Default values are filled into the shared list before any row is
                            // cloned, so every row copy starts with them.
                            handleCreateDefaultValue(sunRegionControls[0], true);
                            //完善当前的控件信息 给公式使用
                            WorksheetTemplateEntity templateEntity = new WorksheetTemplateEntity();
                            templateEntity.mControls = sunRegionControls[0];
                            WorkSheetControlUtils.handleCurrentRowDetailRelevanceRow(templateEntity, mView.getWorkSheetId(), mView.getRowDetailDataDymanic(), control.mControlId, true);
                            // Every type 29 control, the parent control included, gets its value
                            // recalculated by formaluteControlValueWhenEdited against the whole
                            // list.
                            for (WorksheetTemplateControl c : sunRegionControls[0]) {
                                if (c.mType == 29) {
                                    formaluteControlValueWhenEdited(c, null, null, null, sunRegionControls[0], true);
                                }
                            }
                            // Controls for which getSunRowIdsValueOBs returns null add nothing. If
                            // none return an observable, the rows are processed at once in the
                            // else branch.
                            List<Observable<WorkSheetRecordHistoryEntity>> reductionValueObs = new ArrayList<>();
                            for (WorksheetTemplateControl control : sunRegionControls[0]) {
                                Observable<WorkSheetRecordHistoryEntity> ret = getSunRowIdsValueOBs(control);
                                if (ret != null) {
                                    reductionValueObs.add(ret);
                                }
                            }
                            if (reductionValueObs.size() > 0) {
                                // merge runs the loads together and toList waits until all of them
                                // have finished. An error in any load skips the row processing,
                                // because both terminal handlers are empty.
                                Observable.merge(reductionValueObs).toList().compose(RxUtil.common(mView)).compose(bindToDestroyEvent()).subscribe(new Subscriber<List<WorkSheetRecordHistoryEntity>>() {
                                    @Override
                                    public void onNext(List<WorkSheetRecordHistoryEntity> workSheetRecordHistoryEntities) {
                                        // The type 29 values are recalculated again so they see
                                        // the loaded data before any row is cloned.
                                        for (WorksheetTemplateControl c : sunRegionControls[0]) {
                                            if (c.mType == 29) {
                                                formaluteControlValueWhenEdited(c, null, null, null, sunRegionControls[0], true);
                                            }
                                        }
                                        // concatMap handles one source row at a time and in order,
                                        // so the result list matches mDatas. Each row's work is
                                        // subscribed on the io scheduler and then moved to
                                        // quickJSScheduler, whose single thread runs the row work
                                        // one row after another.
                                        Observable.from(sunQueryEntity.mDatas).concatMap(new Func1<String, Observable<WorkSheetRecordHistoryEntity>>() {
                                            @Override
                                            public Observable<WorkSheetRecordHistoryEntity> call(String sourcevalue) {
                                                return Observable.just(sourcevalue).subscribeOn(Schedulers.io()).observeOn(quickJSScheduler).flatMap(new Func1<String, Observable<WorkSheetRecordHistoryEntity>>() {
                                                    @Override
                                                    public Observable<WorkSheetRecordHistoryEntity> call(String sourcevalue) {
                                                        // The list is cloned and the clone stored back, so
                                                        // each row works on its own copy and the list handed
                                                        // to fetchAndMergeExtraData for an earlier row is
                                                        // not changed by later rows. Because the clone is
                                                        // taken from the previous row's result, fields that
                                                        // the configs do not set carry over from the row
                                                        // before.
                                                        ArrayList<WorksheetTemplateControl> cloneRegionControls = WorkSheetControlUtils.cloneControlsList(sunRegionControls[0]);
                                                        sunRegionControls[0] = cloneRegionControls;
                                                        // The row is read twice: as an entity for its title
                                                        // and row id, and as a JsonObject for field lookups.
                                                        final WorksheetRecordListEntity entity = gson.fromJson(sourcevalue, WorksheetRecordListEntity.class);
                                                        JsonParser jsonParser = new JsonParser();
                                                        JsonObject jonObj = jsonParser.parse(sourcevalue).getAsJsonObject();
                                                        //字段关联设置
                                                        if (query.configs != null && query.configs.size() > 0) {
                                                            // Each config copies one field: subCid names the
                                                            // field in the source row and cid names the control
                                                            // in the row's copy. When no control matches cid,
                                                            // the value is dropped.
                                                            for (WorkSheetQueryConfig config : query.configs) {
                                                                //先获取原控件里面的cid 然后去取关系控件查询出来对应的ID
                                                                String titleValue = mWorkSheetViewData.getJsonString(config.subCid, jonObj);
                                                                //获取主表模版里面的配置ID
                                                                WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(sunRegionControls[0], config.cid);
                                                                // For subCid "rowid" the copied value is a
                                                                // one-element JSON array of
                                                                // WorkSheetRelevanceRowData that carries the row's
                                                                // title, row id and full source JSON.
                                                                if ("rowid".equals(config.subCid)) {
                                                                    List<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                                                                    WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
                                                                    relevanceRowData.name = entity.mTitle;
                                                                    relevanceRowData.sid = entity.getRowId();
                                                                    relevanceRowData.sourcevalue = sourcevalue;
                                                                    relevanceRowDatas.add(relevanceRowData);
                                                                    titleValue = gson.toJson(relevanceRowDatas);
                                                                }
                                                                // After the value is set, dependent controls are
                                                                // updated through onSunControlValueOtherFiledChange
                                                                // (called twice for rowid), the view is told through
                                                                // renderQueryValue with true as the last argument,
                                                                // and onSunRowValueUpdated runs. All of this happens
                                                                // on the quickJSScheduler thread.
                                                                if (templateControl != null) {
                                                                    templateControl.value = titleValue;
                                                                    //需要完善关联表的控件
                                                                    if ("rowid".equals(config.subCid)) {
                                                                        onSunControlValueOtherFiledChange(templateControl, sunRegionControls[0]);
                                                                    }
                                                                    onSunControlValueOtherFiledChange(templateControl, sunRegionControls[0]);
                                                                    //刷新界面
                                                                    mView.renderQueryValue(query, titleValue, templateControl, true);
                                                                    //关系控件初始化的时候完善数量
                                                                    onSunRowValueUpdated(templateControl, sunRegionControls[0]);
                                                                }
                                                            }
                                                        }

                                                        //初始化的时候处理副本中所有子表的规则

                                                        handleAllSunrowRules(sunRegionControls[0], sunQueryEntity.mControlRules);
                                                        //字段关联设置
                                                        if (query.configs != null && query.configs.size() > 0) {
                                                            // handleAllSunrowRules has just run on the copy with
                                                            // the rules fetched alongside the rows.
                                                            // onSunRowValueUpdated therefore runs again for
                                                            // every config target, so their dependants see the
                                                            // values after the rules.
                                                            for (WorkSheetQueryConfig config : query.configs) {
                                                                WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(sunRegionControls[0], config.cid);
                                                                if (templateControl != null) {
                                                                    onSunRowValueUpdated(templateControl, sunRegionControls[0]);
                                                                }
                                                            }
                                                        }
                                                        com.dalteza.assist.L.d("子表数量中：" + control.controlBeans.size());
                                                        // fetchAndMergeExtraData turns the finished copy
                                                        // into the entity emitted for this row; its
                                                        // controlBeans become one sub row below.
                                                        return fetchAndMergeExtraData(sunRegionControls[0], control, null);
                                                    }
                                                });
                                            }
                                        }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<WorkSheetRecordHistoryEntity>>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            // A failure in any row drops the whole batch: the
                                            // error is printed and nothing is rendered.
                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                                L.d("");
                                            }

                                            // Results arrive on the main thread as one list in
                                            // source order.
                                            @Override
                                            public void onNext(List<WorkSheetRecordHistoryEntity> recoredBeans) {
                                                // controlBeans is rebuilt from scratch with one
                                                // entry per row, so it always matches the rendered
                                                // list.
                                                if (control.controlBeans != null) {
                                                    control.controlBeans.clear();
                                                } else {
                                                    control.controlBeans = new ArrayList<>();
                                                }
                                                for (WorkSheetRecordHistoryEntity entity : recoredBeans) {
                                                    control.controlBeans.add(entity.controlBeans);
                                                }
                                                com.dalteza.assist.L.d("子表数量处理结束：" + control.controlBeans.size());
                                                // sunrowLists is still empty at this point, so the
                                                // view receives exactly the entities of this query.
                                                sunrowLists.addAll(recoredBeans);
                                                mView.renderQuerySunRows(sunrowLists, control, query);
                                            }

                                        });
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                            } else {
                                // The same per-row processing as above, used when no control
                                // needed values loaded first; a change to one copy has to be made
                                // to the other as well.
                                Observable.from(sunQueryEntity.mDatas).concatMap(new Func1<String, Observable<WorkSheetRecordHistoryEntity>>() {
                                    @Override
                                    public Observable<WorkSheetRecordHistoryEntity> call(String sourcevalue) {
                                        return Observable.just(sourcevalue).subscribeOn(Schedulers.io()).observeOn(quickJSScheduler).flatMap(new Func1<String, Observable<WorkSheetRecordHistoryEntity>>() {
                                            @Override
                                            public Observable<WorkSheetRecordHistoryEntity> call(String sourcevalue) {
                                                // Each row works on a clone stored back into the
                                                // slot, exactly as in the branch above.
                                                ArrayList<WorksheetTemplateControl> cloneRegionControls = WorkSheetControlUtils.cloneControlsList(sunRegionControls[0]);
                                                sunRegionControls[0] = cloneRegionControls;
                                                final WorksheetRecordListEntity entity = gson.fromJson(sourcevalue, WorksheetRecordListEntity.class);
                                                JsonParser jsonParser = new JsonParser();
                                                JsonObject jonObj = jsonParser.parse(sourcevalue).getAsJsonObject();
                                                //字段关联设置
                                                if (query.configs != null && query.configs.size() > 0) {
                                                    // Field mapping per config, with the same rowid
                                                    // handling as above.
                                                    for (WorkSheetQueryConfig config : query.configs) {
                                                        //先获取原控件里面的cid 然后去取关系控件查询出来对应的ID
                                                        String titleValue = mWorkSheetViewData.getJsonString(config.subCid, jonObj);
                                                        //获取主表模版里面的配置ID
                                                        WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(sunRegionControls[0], config.cid);
                                                        if ("rowid".equals(config.subCid)) {
                                                            List<WorkSheetRelevanceRowData> relevanceRowDatas = new ArrayList<>();
                                                            WorkSheetRelevanceRowData relevanceRowData = new WorkSheetRelevanceRowData();
                                                            relevanceRowData.name = entity.mTitle;
                                                            relevanceRowData.sid = entity.getRowId();
                                                            relevanceRowData.sourcevalue = sourcevalue;
                                                            relevanceRowDatas.add(relevanceRowData);
                                                            titleValue = gson.toJson(relevanceRowDatas);
                                                        }
                                                        // The target is updated, rendered and counted as
                                                        // above, on the quickJSScheduler thread.
                                                        if (templateControl != null) {
                                                            templateControl.value = titleValue;
                                                            //需要完善关联表的控件
                                                            if ("rowid".equals(config.subCid)) {
                                                                onSunControlValueOtherFiledChange(templateControl, sunRegionControls[0]);
                                                            }
                                                            onSunControlValueOtherFiledChange(templateControl, sunRegionControls[0]);
                                                            //刷新界面
                                                            mView.renderQueryValue(query, titleValue, templateControl, true);
                                                            //关系控件初始化的时候完善数量
                                                            onSunRowValueUpdated(templateControl, sunRegionControls[0]);
                                                        }
                                                    }
                                                }

                                                //初始化的时候处理副本中所有子表的规则

                                                handleAllSunrowRules(sunRegionControls[0], sunQueryEntity.mControlRules);
                                                //字段关联设置
                                                if (query.configs != null && query.configs.size() > 0) {
                                                    // The update pass after handleAllSunrowRules, as
                                                    // above.
                                                    for (WorkSheetQueryConfig config : query.configs) {
                                                        WorksheetTemplateControl templateControl = WorkSheetControlUtils.getControlById(sunRegionControls[0], config.cid);
                                                        if (templateControl != null) {
                                                            onSunRowValueUpdated(templateControl, sunRegionControls[0]);
                                                        }
                                                    }
                                                }
                                                com.dalteza.assist.L.d("子表数量中：" + control.controlBeans.size());
                                                // The entity for this row, later collected in source
                                                // order.
                                                return fetchAndMergeExtraData(sunRegionControls[0], control, null);
                                            }
                                        });
                                    }
                                }).toList().observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<WorkSheetRecordHistoryEntity>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    // As above, the error is printed and the batch is not
                                    // rendered.
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        L.d("");
                                    }

                                    @Override
                                    public void onNext(List<WorkSheetRecordHistoryEntity> recoredBeans) {
                                        // controlBeans and sunrowLists are rebuilt and rendered
                                        // exactly as in the branch above.
                                        if (control.controlBeans != null) {
                                            control.controlBeans.clear();
                                        } else {
                                            control.controlBeans = new ArrayList<>();
                                        }
                                        for (WorkSheetRecordHistoryEntity entity : recoredBeans) {
                                            control.controlBeans.add(entity.controlBeans);
                                        }
                                        com.dalteza.assist.L.d("子表数量处理结束：" + control.controlBeans.size());
                                        sunrowLists.addAll(recoredBeans);
                                        mView.renderQuerySunRows(sunrowLists, control, query);
                                    }

                                });
                            }
                        } else {
                            // Any other type uses only the first config, copying one field from
                            // the first row into control; without configs nothing is rendered.
                            if (query.configs != null && query.configs.size() > 0) {
                                // Several matches under isMoreRelevanceNotRenderValue keep the
                                // current value and render nothing.
                                if (query.isMoreRelevanceNotRenderValue() && sunQueryEntity.mDatas != null && sunQueryEntity.mDatas.length > 1) {
                                    //多行不允许立即合并关联另外一条记录
                                    return;
                                }
                                // With no row, an empty string is rendered, which clears the
                                // value. false is passed where the type 34 path passes true.
                                String titleValue = "";
                                if (sourcevalue != null) {
                                    JsonParser jsonParser = new JsonParser();
                                    JsonObject jonObj = jsonParser.parse(sourcevalue).getAsJsonObject();
                                    titleValue = mWorkSheetViewData.getJsonString(query.configs.get(0).subCid, jonObj);
                                }
                                //刷新界面
                                mView.renderQueryValue(query, titleValue, control, false);
                            }
                        }
                    }
                });
    }

    /**
     * A single-thread executor wrapped as a scheduler. It is created together with the presenter
     * and shared by every call, so sub row work from separate calls also queues on this one
     * thread.
     */
    private Scheduler quickJSScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
}
