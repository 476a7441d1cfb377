/*
 * Acts as the presenter for a worksheet's record list: it requests pages of records through the
 * worksheet data layer, turns each raw page into list entities with the worksheet template, and
 * pushes them to the view. It also handles removing the user from the worksheet (delete, exit or
 * transfer), saved and custom filters, loading related rows and worksheets for row buttons, and
 * starting workflow processes from those buttons. The only mutable state is the page counter,
 * which the first load resets and each load-more advances. Most requests are bound to the view's
 * destroy event, and results reach the view only through callbacks in each subscriber's onNext or
 * onError.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class WorksheetRecordListPresenter<T extends IWorksheetRecordListView> extends BasePresenter<T> implements IWorksheetRecordListPresenter {

    /**
     * Source of every worksheet request and of the conversion from raw record data to list
     * entities. It is shared by both record loaders and all row-button helpers.
     */
    private final WorksheetViewData mWorkSheetViewData;

    /**
     * Used only by startProcess to post the workflow start request.
     */
    private WorkflowViewData mWorkFlowViewData;

    /**
     * One-based page number shared by the first load and getMoreData. A fresh load sets it to 1,
     * and each load-more adds one before it requests that page. A failed load-more subtracts one,
     * so a retry asks for the same page again. For example, loads of pages 1 and 2 followed by a
     * failed request for page 3 leave it at 2.
     */
    private int pageIndex = 1;

    /**
     * Both data sources are injected; the view is attached later through BasePresenter, so mView
     * is not yet usable here.
     */
    @Inject
    public WorksheetRecordListPresenter(WorksheetViewData workSheetViewData, WorkflowViewData workFlowViewData) {
        mWorkSheetViewData = workSheetViewData;
        mWorkFlowViewData = workFlowViewData;
    }

    /**
     * Loads the first page of 20 records, or hands off to getMoreData when isLoadMore is true. The
     * loading view is composed only on this path, so paging does not show the full-screen loader.
     */
    @Override
    public void getWorkSheetRecordHistory(final String worksheetId, String viewId, int viewType, int viewPattern, String sortId, String filterId, boolean isDesc,
                                          boolean isLoadMore, int searchType,
                                          String keyword, String appId, WorkSheetView workSheetView, WorksheetTemplateEntity tempalteEntiity, String sourceViewId) {
        if (isLoadMore) {
            getMoreData(worksheetId, viewId, viewType, viewPattern, sortId, filterId, isDesc, searchType, keyword, appId, workSheetView, tempalteEntiity);
            return;
        }
        // A fresh load always restarts paging, even if earlier pages were already loaded.
        pageIndex = 1;
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, viewId, viewType, sortId, filterId, getString(R.string.title), viewPattern, pageIndex,
                20, isDesc, searchType, getString(R.string.unnamed), keyword, appId, null, workSheetView, sourceViewId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        // Views with no view object or viewType 0, 3 or 4 use the plain template
                        // conversion. Type 2 uses the grade-view conversion, and any other type
                        // (for example 1) goes to the JSON branch below.
                        if (workSheetView == null || workSheetView.viewType == 0 || workSheetView.viewType == 3 || workSheetView.viewType == 4) {
                            generateRecordTemplate(workSheetRecordHistoryEntity, tempalteEntiity, viewPattern, null, workSheetView);
                        } else if (workSheetView.viewType == 2) {
                            // The grade-view overload gets an empty layer and the worksheet id as
                            // layerName.
                            generateRecordTemplate(workSheetRecordHistoryEntity, tempalteEntiity, viewPattern, null, workSheetView, "", worksheetId);
                        } else {
                            // Each string in mDatas is a JSON object whose rows are merged into
                            // one flat list. The merged list then replaces mDatas before the
                            // normal template conversion runs.
                            ArrayList entities = new ArrayList<>();
                            JsonParser jsonParser = new JsonParser();
                            Gson gson = new Gson();
                            for (String value : workSheetRecordHistoryEntity.mDatas) {
                                JsonObject jsonObject = jsonParser.parse(value).getAsJsonObject();
                                WorksheetRecordListEntity worksheetRecordListEntity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
                                entities.addAll(worksheetRecordListEntity.rows);
                            }
                            try {
                                // If the merged rows cannot be stored in a String array, the
                                // exception is printed and mDatas keeps the original page strings.
                                workSheetRecordHistoryEntity.mDatas = (String[]) entities.toArray(new String[entities.size()]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            generateRecordTemplate(workSheetRecordHistoryEntity, tempalteEntiity, viewPattern, null, workSheetView);
                        }
                        // The template conversion above runs before this check. Any result code
                        // other than 1 opens the error screen, with the worksheet name when
                        // details came back, and skips loading the list.
                        if (workSheetRecordHistoryEntity.resultCode != 1) {
                            if (workSheetRecordHistoryEntity.mWorkSheetDetail != null) {
                                mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, workSheetRecordHistoryEntity.mWorkSheetDetail.mEntityname);
                            } else {
                                mView.intoErrorActivity(workSheetRecordHistoryEntity.resultCode, null);
                            }
                            return;
                        }
                        // The last argument, !isLoadMore, is true on this path because load-more
                        // requests return early. The "has more" flag is true only when exactly 20
                        // entities were produced: for example, 20 rows enable paging and 13 rows
                        // end it.
                        if (workSheetRecordHistoryEntity.mRecordListEntities != null && !workSheetRecordHistoryEntity.mRecordListEntities.isEmpty()) {
                            mView.setMoreItemVisible(2, true);
                            mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities, workSheetRecordHistoryEntity.mCount,
                                    workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, !isLoadMore);
                        } else {
                            // An empty result hides the extra menu item (index 2) and shows the
                            // empty or error state with no throwable.
                            mView.setMoreItemVisible(2, false);
                            mView.showError(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or conversion failure hides the same menu item and passes the
                        // throwable to the view.
                        super.onError(e);
                        mView.setMoreItemVisible(2, false);
                        mView.showError(e);
                    }
                });
    }

    /**
     * Attaches the template to the result and rebuilds mRecordListEntities from its raw data
     * through generatedEntity. It replaces any list already stored on the entity. Permissions are
     * passed through, and every caller in this presenter passes null.
     */
    private void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity tempalteEntiity, int viewPattern,
                                        ArrayList<WorkSheetControlPermission> mPermissions, WorkSheetView workSheetView) {
        workSheetRecordHistoryEntity.mTemplates = tempalteEntiity;
        ArrayList<WorksheetRecordListEntity> published = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(published, workSheetRecordHistoryEntity, viewPattern, getString(R.string.unnamed), false, mPermissions, workSheetView, false);
        workSheetRecordHistoryEntity.mRecordListEntities = published;
    }

    /**
     * Grade-view variant of the conversion above. It forwards layer and layerName to
     * generatedGradeViewEntity and otherwise behaves the same.
     */
    public void generateRecordTemplate(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorksheetTemplateEntity tempalteEntiity, int viewPattern
            , ArrayList<WorkSheetControlPermission> mPermissions, WorkSheetView workSheetView, String layer, String layerName) {
        workSheetRecordHistoryEntity.mTemplates = tempalteEntiity;
        ArrayList<WorksheetRecordListEntity> published = new ArrayList<>();
        mWorkSheetViewData.generatedGradeViewEntity(published, workSheetRecordHistoryEntity, viewPattern, getString(R.string.unnamed), false, mPermissions, workSheetView, layer, null, true, null, layerName);
        workSheetRecordHistoryEntity.mRecordListEntities = published;
    }

    /**
     * Fetches worksheet details with the current web language. On success it updates the title
     * from mEntityname and hands the full detail to the view. On error the view receives null, so
     * it must handle a missing detail.
     */
    @Override
    public void getWorksheetInfo(String worksheetId) {
        mWorkSheetViewData.getOldInnerWorkSheetDetailInfo(worksheetId, true, getString(R.string.title), LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.updateEntityName(workSheetDetail.mEntityname);
                        mView.setWorksheetInfo(workSheetDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.setWorksheetInfo(null);
                    }
                });
    }

    /**
     * Deletes the worksheet behind a cancellable dialog. Errors go through RxUtil.error, and any
     * emitted Boolean, true or false, triggers the success callback.
     */
    @Override
    public void deleteWorksheet(final String worksheetId) {
        mWorkSheetViewData.deleteWorksheet(worksheetId, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mView.showDeleteWorksheetSuccess();
                    }
                });
    }

    /**
     * Decides how the current user leaves the worksheet. If they own any rows, the transfer dialog
     * opens with that count and name. Otherwise permissionType 1 deletes the worksheet and any
     * other type exits it. For example, a count of 0 with permissionType 1 calls deleteWorksheet.
     */
    @Override
    public void getOwnCount(String worksheetId, int permissionType, ArrayList<WorksheetMember> worksheetMembers, String entityName) {
        mWorkSheetViewData.getOwnRowCount(worksheetId, getCurUser().contactId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        if (count > 0) {
                            mView.showTransferDialog(count, entityName);
                        } else if (permissionType == 1) {
                            deleteWorksheet(worksheetId);
                        } else {
                            exitWorksheet(worksheetId, worksheetMembers);
                        }
                    }
                });

    }

    /**
     * Same count check as getOwnCount, but the user comes asynchronously from the user data
     * source. There is no delete branch: zero rows always leads to exitWorksheet, and the transfer
     * dialog gets an empty name.
     */
    @Override
    public void getOwnRowCount(final String worksheetId, final ArrayList<WorksheetMember> worksheetMembers) {
        util().userDataSource().getCurUser()
                .flatMap(new Func1<CurUser, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(CurUser curUser) {
                        return mWorkSheetViewData.getOwnRowCount(worksheetId, curUser.contactId);
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        if (count > 0) {
                            mView.showTransferDialog(count, "");
                        } else {
                            exitWorksheet(worksheetId, worksheetMembers);
                        }
                    }
                });
    }

    /**
     * Removes the current user's role from the worksheet. The role is taken from the first member
     * whose accountId matches the user's contactId. If no member matches, an empty role id is
     * sent.
     */
    @Override
    public void exitWorksheet(final String worksheetId, final ArrayList<WorksheetMember> worksheetMembers) {
        util().userDataSource().getCurUser()
                .flatMap(new Func1<CurUser, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(CurUser curUser) {
                        String mRoleId = "";
                        for (WorksheetMember worksheetMember : worksheetMembers) {
                            if (TextUtils.equals(curUser.contactId, worksheetMember.accountId)) {
                                mRoleId = worksheetMember.roleId;
                                break;
                            }
                        }
                        return mWorkSheetViewData.removeUserRoleFromEntity(worksheetId, mRoleId, curUser.contactId);
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingCancelDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.showDeleteWorksheetSuccess();
                    }
                });
    }

    /**
     * Rebuilds one list row from the given controls and hands it to the view at the same position.
     */
    @Override
    public void updateRow(final int position, final WorksheetRecordListEntity entity, ArrayList<WorksheetTemplateControl> mAllControls) {
        Observable.just(mAllControls)
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .map(new Func1<ArrayList<WorksheetTemplateControl>, ArrayList<WorksheetTemplateControl>>() {
                    @Override
                    public ArrayList<WorksheetTemplateControl> call(ArrayList<WorksheetTemplateControl> data) {
                        // Drops controls of type 101, 102 and 103 before the row is built.
                        // Observable.just emits the caller's own list, so this removal also
                        // changes the list the caller passed in.
                        if (data != null) {
                            Iterator<WorksheetTemplateControl> iterator = data.iterator();
                            while (iterator.hasNext()) {
                                WorksheetTemplateControl item = iterator.next();
                                if (item.mType == 101 || item.mType == 102 || item.mType == 103) {
                                    iterator.remove();
                                }
                            }
                        }
                        return data;
                    }
                })
                .map(new Func1<ArrayList<WorksheetTemplateControl>, WorksheetRecordListEntity>() {
                    @Override
                    public WorksheetRecordListEntity call(ArrayList<WorksheetTemplateControl> rows) {
                        // getRow builds the display entity from the filtered controls, using the
                        // "unnamed" string as fallback text.
                        return mWorkSheetViewData.getRow(entity, rows, getString(R.string.unnamed));
                    }
                })
                .subscribe(new SimpleSubscriber<WorksheetRecordListEntity>() {
                    @Override
                    public void onNext(WorksheetRecordListEntity worksheetRecordListEntity) {
                        mView.updateRow(position, worksheetRecordListEntity);
                    }
                });
    }

    /**
     * Convenience overload that never refreshes the list afterwards.
     */
    @Override
    public void getWorkSheetFilters(String worksheetId, final boolean isHandGet) {
        getWorkSheetFilters(worksheetId, isHandGet, false);
    }

    /**
     * Fetches saved filters. A user-triggered fetch (isHandGet) uses the dialog variant of the
     * common transformer and then opens the filter dialog. When isRefreshList is set, the view
     * also refreshes its filter list after rendering. A null result skips rendering but still runs
     * both follow-ups.
     */
    @Override
    public void getWorkSheetFilters(String worksheetId, final boolean isHandGet, final boolean isRefreshList) {
        mWorkSheetViewData.getWorkSheetFilters(worksheetId)
                .compose(isHandGet ? RxUtil.commonWithDialog(mView) : RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<WorkSheetFilterList>>() {
                    @Override
                    public void onNext(ArrayList<WorkSheetFilterList> workSheetFilterLists) {
                        if (workSheetFilterLists != null) {
                            mView.renderWorkSheetFilters(workSheetFilterLists);
                        }
                        if (isHandGet)
                            mView.showFilterDialog();
                        if (isRefreshList) {
                            mView.refreshFilterList();
                        }
                    }
                });
    }

    /**
     * Loads the next page with the same query parameters as the first load. This request omits the
     * sourceViewId argument that the first load passes. Only the plain template conversion is used
     * here, whatever the view type.
     */
    private void getMoreData(String worksheetId, String viewId, int viewType, final int viewPattern, String sortId, String filterId, boolean isAsc, int searchType,
                             String keyword, String appId, WorkSheetView workSheetView, WorksheetTemplateEntity tempalteEntiity) {
        pageIndex++;
        mWorkSheetViewData.getNewWorkSheetRecordHistory(worksheetId, viewId, viewType, sortId, filterId, getString(R.string.title), viewPattern, pageIndex,
                20, isAsc, searchType, getString(R.string.unnamed), keyword, appId, null, workSheetView)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void onNext(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        generateRecordTemplate(workSheetRecordHistoryEntity, tempalteEntiity, viewPattern, null, workSheetView);
                        // The "has more" flag again depends on a full page of 20. An empty page
                        // reports the end of data with showLoadMoreError(false).
                        if (workSheetRecordHistoryEntity.mRecordListEntities != null && !workSheetRecordHistoryEntity.mRecordListEntities.isEmpty()) {
                            mView.loadData(workSheetRecordHistoryEntity.mRecordListEntities,
                                    workSheetRecordHistoryEntity.mCount, workSheetRecordHistoryEntity.mRecordListEntities.size() == 20, false);
                        } else {
                            mView.showLoadMoreError(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Rolls the counter back so the failed page is requested again next time,
                        // and passes true so the view can offer a retry.
                        pageIndex--;
                        mView.showLoadMoreError(true);
                    }
                });
    }

    /**
     * Converts a newly added record with pattern 1 and the true flag, then hands the entities to
     * the view. Nothing is requested from the server.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
        ArrayList<WorksheetRecordListEntity> published = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(published, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true);
        mView.renderAddSuccess(published);
    }

    /**
     * Same as the overload above, but with permissions, view and active item index forwarded. The
     * index is passed both to the conversion and to the view.
     */
    @Override
    public void addRecord(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity, WorkSheetView workSheetView, ArrayList<WorkSheetControlPermission> mControlPermissions,
                          int activeItemIndex) {
        ArrayList<WorksheetRecordListEntity> published = new ArrayList<>();
        mWorkSheetViewData.generatedEntity(published, workSheetRecordHistoryEntity, 1, getString(R.string.unnamed), true, mControlPermissions, workSheetView, false, activeItemIndex);
        mView.renderAddSuccess(published, activeItemIndex);
    }

    /**
     * Shows a related worksheet's details for a row button. If no row detail is given but a list
     * entity is, the full row is fetched first by its worksheet id and row id. Errors on that
     * fetch are ignored, so nothing is rendered. In every other case, including both being null,
     * it continues with whatever rowDetailData was passed.
     */
    @Override
    public void getRelevanceWorkSheetDetailInfo(final String workSheetId, final WorksheetTemplateControl currentControl,
                                                final WorkSheetRowBtn workSheetRowBtn, final boolean isCurrentRow,
                                                final RowDetailData rowDetailData, final WorksheetRecordListEntity worksheetRecordListEntity) {
        if (rowDetailData == null && worksheetRecordListEntity != null) {
            mWorkSheetViewData.getRowById(worksheetRecordListEntity.mWsid, worksheetRecordListEntity.mRowId, 1, null, null, null, LanguageUtil.getLocalWebLang())
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailData>() {
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(RowDetailData rowDetailData) {
                            getRelSheetInfoDoBtn(workSheetId, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        } else {
            getRelSheetInfoDoBtn(workSheetId, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
        }
    }

    /**
     * Loads the related worksheet's details behind a dialog. The view gets them together with the
     * button, the control and the row, but only when the detail is non-null.
     */
    private void getRelSheetInfoDoBtn(String workSheetId, WorksheetTemplateControl currentControl, WorkSheetRowBtn workSheetRowBtn, boolean isCurrentRow, RowDetailData rowDetailData) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, isCurrentRow, rowDetailData);
                        }
                    }
                });
    }

    /**
     * Fetches the related row from the control's data source worksheet, scoped to the control's
     * app and view, and hands it to the view for editing. The title argument is empty here, unlike
     * getRelevanceRowById. Errors are only logged and leave the view unchanged.
     */
    @Override
    public void getRelevanceRowAndEdit(final WorksheetTemplateControl currentControl, final WorkSheetRelevanceRowData rowId,
                                       final WorkSheetRowBtn workSheetRowBtn, int getType) {
        mWorkSheetViewData.getRowById(currentControl.mDataSource, rowId.sid, getType, "", currentControl.appId, currentControl.viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("");
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRowAndEdit(rowDetailData, currentControl, rowId, workSheetRowBtn);
                        }
                    }
                });
    }

    /**
     * Multi-select variant of the related-worksheet lookup. It forwards the selected source value
     * instead of a row detail, and skips rendering when the detail is null.
     */
    @Override
    public void getRelevanceMultipleWorkSheetDetailInfo(String workSheetId, final WorksheetTemplateControl currentControl, final WorkSheetRowBtn workSheetRowBtn, final WorkSheetRelevanceRowData sourceValue) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(workSheetId, true, null, true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        if (workSheetDetail != null) {
                            mView.renderMultipleRelevanceWorkSheetDetail(workSheetDetail, currentControl, workSheetRowBtn, sourceValue);
                        }
                    }
                });
    }

    /**
     * Fetches a related row for display. Rendering uses templateControl, while the lookup uses
     * control's data source, app and view. On error it only hides the loading dialog, since no
     * result will arrive.
     */
    @Override
    public void getRelevanceRowById(final WorksheetTemplateControl control, final WorkSheetRelevanceRowData rowId, int getType, final WorkSheetRowBtn workSheetRowBtn, final WorksheetTemplateControl templateControl) {
        mWorkSheetViewData.getRowById(control.mDataSource, rowId.sid, getType, getString(R.string.title), control.appId, control.viewId, LanguageUtil.getLocalWebLang())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<RowDetailData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoadingDialog();
                    }

                    @Override
                    public void onNext(RowDetailData rowDetailData) {
                        if (rowDetailData != null) {
                            mView.renderRelevanceRow(rowDetailData, templateControl, workSheetRowBtn, rowId);
                        }
                    }
                });
    }

    /**
     * Starts a workflow process for the given rows through the workflow data source. The view
     * receives the Boolean result together with the button so it can match the result to its
     * trigger. Errors are only logged.
     */
    @Override
    public void startProcess(String appId, ArrayList<String> rowIds, final WorkSheetRowBtn workSheetRowBtn, final boolean isRefresh, String btnId) {
        RequestBody body = generateStartProcessBody(appId, rowIds, workSheetRowBtn, btnId);
        mWorkFlowViewData.startProcess(body)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        com.jaeger.library.L.d("e");
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.startProcessResult(aBoolean, workSheetRowBtn);
                    }
                });
    }

    /**
     * Triggers the button's workflow for a single row with a remark, through the worksheet
     * push-row call. socketId appears twice in the argument list, and the push ids come from
     * rowId.
     */
    @Override
    public void startProcessWithRemark(String worksheetId, final String socketId, final WorkSheetRowBtn workSheetRowBtn, String rowId, String remarkString) {
        mWorkSheetViewData.updateWorksheetBtnPushRow(worksheetId, socketId, "", util().socketManager().getSocketId(), null, null, null,
                null, workSheetRowBtn != null ? workSheetRowBtn.btnId : null, workSheetRowBtn != null ? workSheetRowBtn.worksheetId : null,
                socketId, WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(rowId), remarkString)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // The remark is cleared on both completion and error, so it never survives
                        // a finished request.
                        mView.clearRemarkString();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.clearRemarkString();
                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        try {
                            // The body is parsed as JSON, and only "success" reaches the view. If
                            // the body is not JSON or has no success value, the exception is
                            // printed and startProcessResult is not called.
                            JSONObject jsonObject = JSONObject.parseObject(value.string());
                            boolean success = jsonObject.getBoolean("success");
                            Object data = jsonObject.get("data");
                            int errorCode = jsonObject.getIntValue("error_code");
                            String errorMsg = jsonObject.getString("error_msg");
                            mView.startProcessResult(success, workSheetRowBtn);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the JSON body for startProcess. rowIds and btnId are set only when given, so null
     * inputs leave the body's defaults. The push unique id comes from the btnId parameter, not
     * from the button's own btnId.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> rowIds, WorkSheetRowBtn workSheetRowBtn, String btnId) {
        StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (rowIds != null) {
            body.rowIds = rowIds;
        }
        if (workSheetRowBtn != null)
            body.btnId = workSheetRowBtn.btnId;
        body.mPushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(btnId);
        String json = new Gson().toJson(body);
        // Sent with the JSON media type in UTF-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Saves a new custom filter. The items are first normalized against a copy of the worksheet's
     * template controls, then serialized with the same Gson instance. The first argument to
     * saveWorksheetFilter is an empty string. Errors are ignored, and only a non-null result is
     * reported as success.
     */
    @Override
    public void createFilter(String worksheetId, ArrayList<WorkSheetFilterItem> filterItems, int filterType, String name, String controlId, WorkSheetDetail workSheetView) {
        Gson gson = new Gson();
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(filterItems, gson, getTemplateControls(workSheetView));
        String filterString = gson.toJson(workSheetFilterItems);
        mWorkSheetViewData.saveWorksheetFilter("", worksheetId, filterType, name, filterString, controlId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterList>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterList workSheetFilterList) {
                        if (workSheetFilterList != null) {
                            mView.createFilterSuccess(workSheetFilterList);
                        }
                    }
                });
    }

    /**
     * Returns a shallow copy of the template's control list, so changes to the list itself do not
     * touch the detail's list. The controls inside are still shared. Any exception, such as a null
     * detail or template, is printed and yields null.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls(WorkSheetDetail workSheetDetail) {
        try {
            return (ArrayList<WorksheetTemplateControl>) workSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads a saved filter by the button's filter id, using the delayed-dialog transformer, and
     * passes its items to the view. Errors are ignored.
     */
    @Override
    public void getFilterByIdAndSearch(ComponentButton.ButtonListBean buttonListBean) {
        mWorkSheetViewData.getFilterById(buttonListBean.filterId).compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetFilterItemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WorkSheetFilterItemData workSheetFilterItemData) {
                        mView.renderFilterItems(workSheetFilterItemData);
                    }
                });
    }

    /**
     * Opens the field editor for a row button. When a row detail is given, a fresh copy of that
     * row is fetched first, and its receiveControls become the controls to edit. Otherwise
     * mAllControls serves as both the edit list and the full list. Errors on the fetch are
     * ignored, so the editor does not open.
     */
    @Override
    public void getOrginDetailAndEditFiled(final RowDetailData rowDetailData, final WorkSheetRowBtn workSheetRowBtn, final ArrayList<WorksheetTemplateControl> mAllControls, final WorkSheetDetail workSheetDetail, final String appId, final String workSheetId, final String rowId,
                                           final int getType, final WorkSheetView workSheetView, final Class mClass, final FragmentActivity activity, final String remarkString, final boolean isEdit, final String sourceRowId,
                                           final ArrayList<WorksheetRecordListEntity> selectEntities) {
        if (rowDetailData != null) {
            mWorkSheetViewData.getRowById(rowDetailData.worksheetId, rowDetailData.rowId, getType, util().res().getString(R.string.unnamed), null, null, LanguageUtil.getLocalWebLang())
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(RowDetailData rowDetailData1) {
                            // The freshly fetched row, not the passed one, is forwarded, so the
                            // editor sees current server values.
                            WorkSheetControlUtils.editCurrentRowFiled(workSheetRowBtn, rowDetailData1.receiveControls, workSheetDetail, appId, workSheetId, rowId, getType, workSheetView,
                                    mClass, activity, rowDetailData1, selectEntities, remarkString, sourceRowId, mAllControls);
                        }
                    });
        } else {
            WorkSheetControlUtils.editCurrentRowFiled(workSheetRowBtn, mAllControls, workSheetDetail, appId, workSheetId, rowId, getType, workSheetView,
                    mClass, activity, rowDetailData, selectEntities, remarkString, sourceRowId, mAllControls);
        }
    }
}
