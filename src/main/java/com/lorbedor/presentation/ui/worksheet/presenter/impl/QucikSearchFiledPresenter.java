/*
 * Drives a quick-search filter screen: it loads a worksheet's detail and its saved filter lists,
 * and fills the pickers of relation-style filter items with records from the related worksheet,
 * paging further on request. Results reach the view through renderWorkSheetDetail,
 * renderWorkSheetFilters and setList, and setLoading(false) ends each paging call. Record queries
 * pair a detail fetch with a record fetch through Observable.zip, so rows are built against the
 * related worksheet's template. generateRecordTemplate turns the raw record data into list
 * entities. The pageIndex field is shared by both paging methods, so each paging call asks for the
 * page after the previous one.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IQucikSearchFiledPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IQucikSearchFiledView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class QucikSearchFiledPresenter<T extends IQucikSearchFiledView> extends BasePresenter<T> implements IQucikSearchFiledPresenter {
    private final WorksheetViewData mWorkSheetViewData;
    /**
     * Page number last requested by the paging methods. It starts at 1, so the first paging call
     * asks for page 2. getRelevanceControls passes page 1 literally and neither reads nor resets
     * this field.
     */
    private int pageIndex = 1;

    public QucikSearchFiledPresenter(WorksheetViewData workSheetViewData) {
        mWorkSheetViewData = workSheetViewData;
    }

    @Override
    public void getWorkSheetDetail(String worksheetId) {
        // Fetches the detail in the current web language. A null result is dropped, so the view
        // only renders a real detail.
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderWorkSheetDetail(workSheetDetail);
                        }
                    }
                });
    }

    @Override
    public void getRelevanceControls(final WorkSheetFilterItem filterItem, final WorksheetTemplateControl templateControl, final String appMemberId, final String defaultAppId, final ArrayList<WorkSheetFilterItem> filters, final ArrayList<WorksheetTemplateControl> mWorkSheetDetailControls) {
        // Nav-show mode "2" keeps a fixed member list inside the filter item itself.
        // navFilterValue is a JSON array of strings, each string a serialized member, so the
        // picker is filled locally with no request. For example, a one-element array yields one
        // entity whose title is that member's name and whose row id is its contactId.
        if ("2".equals(filterItem.getNavShow())) {
            ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
            String json = filterItem.getNavFilterValue();
            Gson gson = new Gson();
            ArrayList<String> stringArrayList = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            // A null or empty array leaves the list empty, and setList is still called with it.
            if (stringArrayList != null && stringArrayList.size() > 0) {
                for (String sub : stringArrayList) {
                    WorkSheetFilterMember member = gson.fromJson(sub, WorkSheetFilterMember.class);
                    WorksheetRecordListEntity memeber = new WorksheetRecordListEntity();
                    memeber.mTitle = member.name;
                    memeber.setRowId(member.contactId);
                    list.add(memeber);
                }
            }
            mView.setList(list, filterItem);
        } else {
            // 接口筛选的不需要替换
            if (filterItem.isAPIQuickSearch()) {
                // Returns without calling the view, so the picker keeps whatever it showed before.
                return;
            }
            String json = filterItem.getNavFilterValue();
            try {
                // 处理快速筛选逻辑
                // 1 取出 json 中 rcid 为 fastFilter 的几种 类型 根据 cid 取出 原始 json 里面 cid 对应的筛选类型值
                //  遇到 spliteType 为1（and）类型 所有用到的控件值都为空则直接不搜索 读取到 spliteType 为2 (or) 的类型则跳过不起作用
                // 2 处理人员控件 类型 替换成 处理过的
                Gson gson = new Gson();
                // navFilterValue here is a list of filter conditions. A condition with defSources
                // takes its value from the screen's current quick-filter entries. A condition
                // without them is kept, with its member values flattened to ids.
                List<WorkSheetFilterItem> itemList = gson.fromJson(filterItem.getNavFilterValue(), new TypeToken<List<WorkSheetFilterItem>>() {
                }.getType());
                List<WorkSheetFilterItem> filterItems = new ArrayList<>();
                // Set once an AND-joined condition finds its quick-filter value empty. It turns
                // the whole query into an empty string.
                boolean clearQuery = false;
                if (itemList != null) {
                    for (WorkSheetFilterItem item : itemList) {
                        if (item.mDefSources != null && item.mDefSources.size() > 0) {
                            // Stops at the next sourced condition once the query is cleared.
                            // Conditions without sources after that point are still walked, but
                            // the result is discarded.
                            if (clearQuery) {
                                break;
                            }
                            for (DefSource source : item.mDefSources) {
                                // Only sources marked fastFilter are resolved. Their cid names the
                                // control whose current entry in filters, matched by controlId,
                                // supplies the value.
                                if ("fastFilter".equals(source.rcid)) {
                                    if (!TextUtils.isEmpty(source.cid)) {
                                        WorkSheetFilterItem filterItemFast = getWorkFilterItemByControlId(filters, source.cid);
                                        if (filterItemFast != null) {
                                            WorkSheetFilterItem mFilter = WorkSheetCustomFilterUtil.getWorkSheetFilterItem(gson, mWorkSheetDetailControls, filterItemFast, true);
                                            if (mFilter != null) {
                                                // For an empty value, spliceType 1 (and) aborts the
                                                // whole query, and spliceType 2 (or) skips only this
                                                // source, so the condition is not added from it.
                                                // Example: an OR condition with an empty entry
                                                // followed by an AND condition with an empty entry
                                                // gives: the first is skipped, the second sets
                                                // clearQuery, and the request goes out with an empty
                                                // filter string. Any other spliceType falls through
                                                // and copies the empty values.
                                                if (WorkSheetControlUtils.isAllValueIsEmpty(mFilter)) {
                                                    if (item.spliceType == 1) {
                                                        clearQuery = true;
                                                        break;
                                                    } else if (item.spliceType == 2) {
                                                        continue;
                                                    }
                                                }
                                                // Copies each value field from the resolved entry
                                                // onto the stored condition, then adds the condition
                                                // once for every fastFilter source that resolves.
                                                item.values = mFilter.values;
                                                item.value = mFilter.value;
                                                item.minValue = mFilter.minValue;
                                                item.maxValue = mFilter.maxValue;
                                                item.dateRange = mFilter.dateRange;
                                                filterItems.add(item);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // Stored member values are JSON objects, and each is replaced in place
                            // by its contactId so the request carries plain ids. A value that
                            // fails to parse is logged and left as it was, as is one that parses
                            // to null.
                            if (item.values != null) {
                                for (int i = 0; i < item.values.size(); i++) {
                                    String value = item.values.get(i);
                                    try {
                                        WorkSheetFilterMember member = gson.fromJson(value, WorkSheetFilterMember.class);
                                        if (member != null) {
                                            item.values.set(i, member.contactId);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            filterItems.add(item);
                        }
                    }
                }

                // An empty string stands for a query voided by an AND condition that had no value.
                if (clearQuery) {
                    json = "";
                } else {
                    json = gson.toJson(filterItems);
                }

                // Saved on the filter item as its handled value. If any parse above throws, this
                // step is skipped and json keeps the raw navFilterValue for the request below.
                filterItem.setHandledNavFilterValues(json);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The detail and the first page of 20 rows are fetched together, so the rows are built
            // with the related worksheet's template. The app id falls back to defaultAppId when
            // the control has none.
            Observable.zip(
                    mWorkSheetViewData.getAppWorkSheetDetailInfo(templateControl.mDataSource, true, null, true, LanguageUtil.getLocalWebLang(), mView.context()),
                    mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(templateControl.mDataSource, "", 1, "", json, null, 1, 1, 20, false, 7, null, false, "", "", templateControl.mControlId, TextUtils.isEmpty(templateControl.appId) ? defaultAppId : templateControl.appId, templateControl.viewId, null, null),
                    new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, List<WorksheetRecordListEntity>>() {
                        @Override
                        public List<WorksheetRecordListEntity> call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity entity) {
                            // With a null detail, the entity keeps whatever templates the record
                            // call returned.
                            if (workSheetDetail != null) {
                                entity.mTemplates = workSheetDetail.template;
                            }
                            // No rows gives an empty list rather than running the row builder.
                            if (entity.mDatas == null || entity.mDatas.length == 0) {
                                return new ArrayList<>();
                            }
                            generateRecordTemplate(entity, entity.mTemplates, 1, null, null, templateControl);
                            return entity.mRecordListEntities;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<List<WorksheetRecordListEntity>>() {
                        @Override
                        public void onCompleted() {
                        }

                        // Errors are consumed with no view call, so the picker stays as it was.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<WorksheetRecordListEntity> worksheetRecordListEntities) {
                            mView.setList(worksheetRecordListEntities, filterItem);
                        }
                    });
        }
    }

    /**
     * 根据 ControlId 查找 筛选的 item
     */
    private WorkSheetFilterItem getWorkFilterItemByControlId(ArrayList<WorkSheetFilterItem> filters, String sourceCid) {
        // Returns the first non-null entry whose controlId equals sourceCid. Returns null when
        // filters is null or nothing matches. sourceCid must be non-null, since equals is called
        // on it.
        if (filters != null) {
            for (WorkSheetFilterItem item : filters) {
                if (item != null) {
                    if (sourceCid.equals(item.controlId)) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void getMoreRelevanceControlsWithDetail(final WorkSheetFilterItem filterItem, final WorksheetTemplateControl templateControl, final String keyword, final String defaultAppId) {
        // Incremented before the request, so a fresh presenter's first call asks for page 2. The
        // field is not rolled back if the request fails.
        pageIndex++;
        // A one-slot array lets the zip combiner pass the fetched detail to onNext, because
        // anonymous classes can only capture effectively final locals.
        final WorkSheetDetail[] detailHolder = new WorkSheetDetail[1];
        Observable.zip(
                mWorkSheetViewData.getAppWorkSheetDetailInfo(templateControl.mDataSource, true, null, true, LanguageUtil.getLocalWebLang(), mView.context()),
                mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(templateControl.mDataSource, "", 1, "", "", null, 1, pageIndex, 20, false, 7, null, false, keyword, "", templateControl.mControlId, TextUtils.isEmpty(templateControl.appId) ? defaultAppId : templateControl.appId, templateControl.viewId, null, null),
                new Func2<WorkSheetDetail, WorkSheetRecordHistoryEntity, List<WorksheetRecordListEntity>>() {
                    @Override
                    public List<WorksheetRecordListEntity> call(WorkSheetDetail workSheetDetail, WorkSheetRecordHistoryEntity entity) {
                        if (workSheetDetail != null) {
                            detailHolder[0] = workSheetDetail;
                            entity.mTemplates = workSheetDetail.template;
                        }
                        if (entity.mDatas == null || entity.mDatas.length == 0) {
                            return new ArrayList<>();
                        }
                        generateRecordTemplate(entity, entity.mTemplates, 1, null, null, templateControl);
                        return entity.mRecordListEntities;
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(this.<List<WorksheetRecordListEntity>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<WorksheetRecordListEntity>>() {
                    @Override
                    public void onCompleted() {
                        // Loading is cleared on both completion and error, so the view's load-more
                        // state ends either way.
                        mView.setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoading(false);
                    }

                    @Override
                    public void onNext(List<WorksheetRecordListEntity> worksheetRecordListEntities) {
                        // Rendered before the list, so the view has the detail when the new rows
                        // arrive.
                        if (detailHolder[0] != null) {
                            mView.renderWorkSheetDetail(detailHolder[0]);
                        }
                        mView.setList(worksheetRecordListEntities, filterItem);
                    }
                });
    }

    @Override
    public void getMoreRelevanceControls(final WorkSheetFilterItem filterItem, final WorksheetTemplateControl templateControl, final String keyword, final String defaultAppId, final WorkSheetDetail workSheetDetail) {
        pageIndex++;
        // Unlike the method above, this reuses the caller's detail instead of fetching it again,
        // and uses the dialog variant of the common transformer.
        mWorkSheetViewData.getWorkSheetRecordHistoryNoGenerate(templateControl.mDataSource, "", 1, "", "", null, 1, pageIndex, 20, false, 7, null, false, keyword, "", templateControl.mControlId, TextUtils.isEmpty(templateControl.appId) ? defaultAppId : templateControl.appId, templateControl.viewId, null, null)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<WorkSheetRecordHistoryEntity>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onCompleted() {
                        mView.setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setLoading(false);
                    }

                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        if (workSheetDetail != null) {
                            mView.renderWorkSheetDetail(workSheetDetail);
                            workSheetRecordHistoryEntity.mTemplates = workSheetDetail.template;
                        }
                        generateRecordTemplate(workSheetRecordHistoryEntity, workSheetDetail.template, 1, null, null, templateControl);
                        // Reads the list that generateRecordTemplate just stored on the entity.
                        ArrayList<WorksheetRecordListEntity> entities = workSheetRecordHistoryEntity.mRecordListEntities;
                        mView.setList(entities, filterItem);
                    }
                });
    }

    @Override
    public void getWorkSheetFilters(String worksheetId) {
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<ArrayList<WorkSheetFilterList>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        // A null result is dropped; an empty list is still rendered.
                        if (workSheetFilterLists != null) {
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        }
                    }
                });
    }

    /**
     * Builds list entities for the entity's rows by passing source 1 and the localized unnamed
     * string to the view data's row generator. The result is stored back on the entity, where
     * callers read it as mRecordListEntities.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity mWorkSheetRecordHistoryEntity, WorksheetTemplateEntity worksheetTemplateEntity, int mSource, ArrayList<WorkSheetControlPermission> mPermissions, WorkSheetView mWorkSheetView, WorksheetTemplateControl templateControl) {
        mWorkSheetRecordHistoryEntity.mTemplates = worksheetTemplateEntity;
        ArrayList<WorksheetRecordListEntity> mEntities = new ArrayList<>();
        mWorkSheetViewData.generatedMoreRelevanceRowEntity(mEntities, mWorkSheetRecordHistoryEntity, mSource, getString(R.string.unnamed), false, mPermissions, templateControl, false);
        mWorkSheetRecordHistoryEntity.mRecordListEntities = mEntities;
    }
}
