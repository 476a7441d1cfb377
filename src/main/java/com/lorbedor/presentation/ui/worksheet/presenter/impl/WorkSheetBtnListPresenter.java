/*
 * Presenter for a screen that shows one worksheet row and its action buttons. It loads the row,
 * the worksheet detail, the custom buttons and the app detail, and it carries out row actions:
 * delete, copy, start a workflow process and toggle favourite. Each request is an RxJava 1
 * Observable built from the view-data sources. Each is composed with an RxUtil transformer that
 * takes mView and with bindToDestroyEvent from BasePresenter, and its results are handed to mView.
 * Where several requests are needed, they are combined with zip, zipWith or combineLatest into one
 * value before the view is touched. mView must be attached before any public method runs, because
 * mView.context() is read while the requests are being built.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jaeger.library.L;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.StartWorkFlowProcessBody;
import com.lorbedor.data.model.net.worksheet.CopyRowResult;
import com.lorbedor.data.model.net.worksheet.RowDetailBtns;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetBtnListPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetBtnListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.functions.Func4;
import rx.functions.FuncN;

/**
 * Generic over the view type so a subclass can bind a more specific IWorkSheetBtnListView while
 * reusing every request method here.
 */
public class WorkSheetBtnListPresenter<T extends IWorkSheetBtnListView> extends BasePresenter<T> implements IWorkSheetBtnListPresenter {
    /**
     * The four data sources are supplied through the constructor and never reassigned. Worksheet,
     * app, workflow and company requests each go through their own source.
     */
    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    private final WorkflowViewData mWorkFlowViewData;
    private final CompanyViewData mCompanyViewData;


    public WorkSheetBtnListPresenter(WorksheetViewData worksheetViewData, APKViewData apkViewData, WorkflowViewData workFlowViewData, CompanyViewData companyViewData) {
        mWorkSheetViewData = worksheetViewData;
        mApkViewData = apkViewData;
        mWorkFlowViewData = workFlowViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Fires the needed requests in parallel and combines them with zip, so the view is rendered
     * once, only after every request has emitted. If any request fails, the whole zip fails and
     * only the refresh indicator and bottom bar are updated. A new row has nothing to fetch by id,
     * so that branch zips three requests, and the existing-row branch adds getRowById as a fourth.
     */
    @Override
    public void getButtonInfo(String apkId, String worksheetId, String viewId, String rowId, boolean isNewRow) {
        if (isNewRow) {
            // An empty apkId is normalised to "" for the worksheet detail request, while
            // getAppDetail receives apkId unchanged.
            Observable.zip(
                    mWorkSheetViewData.getWorkSheetBtns(apkId, worksheetId, viewId, rowId, LanguageUtil.getLocalWebLang())
                    , mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, TextUtils.isEmpty(apkId) ? "" : apkId, false, LanguageUtil.getLocalWebLang(), mView.context())
                    , mApkViewData.getAppDetail(apkId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang())
                    , new Func3<ArrayList<WorkSheetRowBtn>, WorkSheetDetail, AppDetailData, RowDetailBtns>() {
                        @Override
                        public RowDetailBtns call(ArrayList<WorkSheetRowBtn> workSheetRowBtns, WorkSheetDetail workSheetDetail, AppDetailData appDetailData) {
                            // Drops buttons whose disable flag is set. It uses Iterator.remove
                            // because removing from the list inside a for-each loop would throw
                            // ConcurrentModificationException. This filtering happens only in the
                            // new-row branch; the existing-row branch passes the button list
                            // through as received.
                            if (workSheetRowBtns != null) {
                                final Iterator<WorkSheetRowBtn> iterator = workSheetRowBtns.iterator();
                                while (iterator.hasNext()) {
                                    final WorkSheetRowBtn btn = iterator.next();
                                    if (btn.disable) {
                                        iterator.remove();
                                    }
                                }
                            }
                            // Row detail is null here because a new row has no saved data. onNext
                            // below therefore never calls renderRowDetailData for this branch.
                            return new RowDetailBtns(null, workSheetDetail, workSheetRowBtns, appDetailData);
                        }
                    })
                    .compose(RxUtil.<RowDetailBtns>common(mView))
                    .compose(this.<RowDetailBtns>bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailBtns>() {
                        @Override
                        public void onCompleted() {
                            mView.hideRefresh();
                            // The refresh indicator and the bottom bar are updated on completion
                            // and on error.
                            mView.refreshBottomShow();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideRefresh();
                            mView.refreshBottomShow();
                        }

                        @Override
                        public void onNext(RowDetailBtns rowDetailBtns) {
                            // Worksheet detail is rendered before the buttons, so the view has the
                            // worksheet and app context by the time it lays out the button list.
                            mView.renderWorkSheetDetail(rowDetailBtns.mWorkSheetDetail, rowDetailBtns.mAppDetailData);
                            mView.renderRowBtns(rowDetailBtns.mWorkSheetRowBtns);
                        }
                    });
        } else {
            // Same combination as the new-row branch plus the saved row itself, fetched by
            // worksheetId and rowId with the localized title string as one of its arguments.
            Observable.zip(
                    mWorkSheetViewData.getRowById(worksheetId, rowId, 1, getString(com.lorbedor.R.string.title), null, null, LanguageUtil.getLocalWebLang())
                    , mWorkSheetViewData.getWorkSheetBtns(apkId, worksheetId, viewId, rowId, LanguageUtil.getLocalWebLang())
                    , mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, TextUtils.isEmpty(apkId) ? "" : apkId, false, LanguageUtil.getLocalWebLang(), mView.context())
                    , mApkViewData.getAppDetail(apkId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang())
                    , new Func4<RowDetailData, ArrayList<WorkSheetRowBtn>, WorkSheetDetail, AppDetailData, RowDetailBtns>() {
                        @Override
                        public RowDetailBtns call(RowDetailData rowDetailData, ArrayList<WorkSheetRowBtn> workSheetRowBtns
                                , WorkSheetDetail workSheetDetail, AppDetailData appDetailData) {
                            return new RowDetailBtns(rowDetailData, workSheetDetail, workSheetRowBtns, appDetailData);
                        }
                    })
                    .compose(RxUtil.<RowDetailBtns>common(mView))
                    .compose(this.<RowDetailBtns>bindToDestroyEvent())
                    .subscribe(new Subscriber<RowDetailBtns>() {
                        @Override
                        public void onCompleted() {
                            mView.hideRefresh();
                            mView.refreshBottomShow();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideRefresh();
                            mView.refreshBottomShow();
                        }

                        @Override
                        public void onNext(RowDetailBtns rowDetailBtns) {
                            // Row data is rendered first, then worksheet detail, then buttons, and
                            // all three come from the same zipped emission.
                            mView.renderRowDetailData(rowDetailBtns.mRowDetailData);
                            mView.renderWorkSheetDetail(rowDetailBtns.mWorkSheetDetail, rowDetailBtns.mAppDetailData);
                            mView.renderRowBtns(rowDetailBtns.mWorkSheetRowBtns);
                        }
                    });
        }
    }

    /**
     * Deletes a row, sending the current socket id along with the request. The view is told of
     * success only when the source emits exactly 1; any other value is ignored without feedback. A
     * blocking dialog is shown through commonWithDialog.
     */
    @Override
    public void deleteRow(final String apkId, final String rowId, String worksheetId, String viewId) {
        mWorkSheetViewData.deleteWorksheetRows(apkId, rowId, util().socketManager().getSocketId(), worksheetId, viewId)
                .compose(RxUtil.<Integer>commonWithDialog(mView))
                .compose(this.<Integer>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 1) {
                            mView.deletesSuccess(rowId);
                        }

                    }
                });
    }

    /**
     * Copies a row and turns the returned record strings into list entities for the view.
     */
    @Override
    public void copyRow(String worksheetId, String rowId) {
        mWorkSheetViewData.copyWorkSheetRow(worksheetId, rowId)
                .compose(RxUtil.<CopyRowResult>commonWithDialog(mView))
                .compose(this.<CopyRowResult>bindToDestroyEvent())
                .subscribe(new Subscriber<CopyRowResult>() {
                    // onCompleted and onError are empty, so a failed copy produces no call on the
                    // view from this subscriber.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CopyRowResult copyRowResult) {
                        // Each link in the chain is null-checked, and an empty mDatas array is
                        // skipped as well. In all of those cases the view receives no callback.
                        if (copyRowResult != null && copyRowResult.mWorkSheetRecordHistoryEntity != null
                                && copyRowResult.mWorkSheetRecordHistoryEntity.mDatas != null &&
                                copyRowResult.mWorkSheetRecordHistoryEntity.mDatas.length != 0) {
                            // Each string in mDatas is parsed as a JSON object and mapped by Gson
                            // into a WorksheetRecordListEntity, one entity per string and in the
                            // same order. For example, two record strings give a list of two
                            // entities. A string that is not a JSON object makes getAsJsonObject
                            // throw.
                            final JsonParser jsonParser = new JsonParser();
                            final Gson gson = new Gson();
                            final ArrayList<WorksheetRecordListEntity> list = new ArrayList<>();
                            for (String s : copyRowResult.mWorkSheetRecordHistoryEntity.mDatas) {
                                final JsonObject jsonObject = jsonParser.parse(s).getAsJsonObject();
                                final WorksheetRecordListEntity entity = gson.fromJson(jsonObject, WorksheetRecordListEntity.class);
                                list.add(entity);
                            }
                            if (list.size() > 0) {
                                // The original history entity is passed along with the parsed
                                // list, so the view keeps access to any fields that were not
                                // mapped into the entities.
                                mView.copyRowSuccess(list, copyRowResult.mWorkSheetRecordHistoryEntity);
                            }

                        }
                    }
                });
    }

    /**
     * Serialises the app id, row ids and button id into a JSON body and starts the workflow
     * process. The Boolean result is forwarded to the view together with the button that triggered
     * it.
     */
    @Override
    public void startProcess(String apkId, ArrayList<String> rowIds, final WorkSheetRowBtn btn) {
        final RequestBody requestBody = generateStartProcessBody(apkId, rowIds, btn);
        mWorkFlowViewData.startProcess(requestBody)
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is only logged, with a literal message. The view is not told
                        // the process failed to start.
                        L.d("e");

                    }

                    @Override
                    public void onNext(Boolean integer) {
                        mView.startProcessResult(integer, btn);
                    }
                });
    }

    /**
     * Looks up the company whose companyId equals projectId in the list from getCompanies, and
     * hands it to the view.
     */
    @Override
    public void getCurrentCompany(final String projectId) {
        mCompanyViewData.getCompanies()
                .map(new Func1<List<Company>, Company>() {

                    @Override
                    public Company call(List<Company> companies) {
                        // Scans linearly and returns the first match. A null or empty list, or no
                        // match, yields null, which is still emitted, so renderCompany can receive
                        // null.
                        if (companies != null && companies.size() > 0) {
                            for (Company company : companies) {
                                if (company.companyId.equals(projectId)) {
                                    return company;

                                }
                            }

                        }
                        return null;
                    }
                })
                .compose(RxUtil.<Company>commonWithDialogDelay(mView))
                .compose(this.<Company>bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        mView.renderCompany(company);
                    }
                });


    }

    /**
     * Builds the request body for startProcess. A null rowIds or btn leaves that field at its
     * default. Gson by default omits null fields from its output, so those keys are absent from
     * the JSON. The body is sent as UTF-8 JSON.
     */
    public RequestBody generateStartProcessBody(String appId, ArrayList<String> rowIds, WorkSheetRowBtn btn) {
        final StartWorkFlowProcessBody body = new StartWorkFlowProcessBody();
        body.appId = appId;
        if (rowIds != null)
            body.rowIds = rowIds;
        if (btn != null) {
            body.btnId = btn.btnId;
        }
        final String json = new Gson().toJson(body);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Before the row is recreated in the view, loads the related rows for every sub-table control,
     * that is each control whose mType is 34, and stores them into that control.
     */
    @Override
    public void checkHasSunRowNeedLoaded(final RowDetailData rowDetailData, String worksheetId) {
        List<Observable<WorkSheetRecordHistoryEntity>> list = new ArrayList<>();
        for (final WorksheetTemplateControl control : rowDetailData.receiveControls) {
            if (control.mType == 34)//子表
                list.add(getRowRelationRows(worksheetId, rowDetailData.rowId, control.mControlId, true, control, false, null, false).doOnNext(new Action1<WorkSheetRecordHistoryEntity>() {
                    @Override
                    public void call(WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {
                        mWorkSheetViewData.renderRowEntity(workSheetRecordHistoryEntity, control);
                    }
                }));
        }
        // With no sub-table controls, the view is told at once and synchronously. Otherwise the
        // call waits for the loads.
        if (list.size() > 0) {
            // combineLatest emits only after every load has emitted at least once, so
            // reCreateRowTrue first fires when all sub-tables are filled. A source that emits
            // again would trigger it again. The combined value itself is a placeholder object and
            // is never read.
            Observable.combineLatest(list, new FuncN<Object>() {
                        @Override
                        public Object call(Object... args) {

                            return new Object();
                        }
                    })
                    .compose(RxUtil.<Object>commonWithDialogDelay(mView))
                    .compose(this.<Object>bindToDestroyEvent())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            mView.reCreateRowTrue(rowDetailData);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // On any load error only an empty log line is written, and
                            // reCreateRowTrue is not called.
                            com.dalteza.assist.L.d("");

                        }
                    });
        } else {
            mView.reCreateRowTrue(rowDetailData);
        }

    }

    /**
     * Decides whether the row should show as a favourite. An empty projectId returns before any
     * request is made.
     */
    @Override
    public void checkShowFavourite(final String projectId, final String worksheetId, final String viewId, final String rowId) {
        if (TextUtils.isEmpty(projectId))
            return;
        // The company list is flattened into single companies and filtered to the one matching
        // projectId.
        mCompanyViewData.getCompanies()
                .flatMap(new Func1<List<Company>, Observable<Company>>() {

                    @Override
                    public Observable<Company> call(List<Company> companies) {
                        return Observable.from(companies);

                    }
                })
                .filter(new Func1<Company, Boolean>() {
                    @Override
                    public Boolean call(Company company) {
                        return company != null && company.companyId.equals(projectId);
                    }


                })
                .zipWith(mWorkSheetViewData.CheckFavoriteByRowId(worksheetId, viewId, rowId, projectId), new Func2<Company, Boolean, Boolean>() {
                    @Override
                    public Boolean call(Company company, Boolean aBoolean) {
                        return aBoolean;
                    }
                })
                .compose(RxUtil.<Boolean>commonNoShowError(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with code 10007 is acted on, and it hides the
                        // favourite mark. Every other error is ignored here, and commonNoShowError
                        // is the transformer composed for this stream.
                        if (e instanceof APIException) {
                            final int errorCode = ((APIException) e).errorCode;
                            if (errorCode == 10007) {
                                mView.refreshFavouriteShow(false);


                            }

                        }

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.refreshFavouriteShow(aBoolean);


                    }
                });
    }

    /**
     * Two-step load: first the detail of the related worksheet named by the control's mDataSource,
     * whose template is then passed into the relation-rows request.
     */
    public Observable<WorkSheetRecordHistoryEntity> getRowRelationRows(final String workSheetId, final String rowId, final String controlId,
                                                                       boolean needFilter, final WorksheetTemplateControl relevanceFiledControls, boolean isSingle,
                                                                       WorksheetTemplateEntity templateEntity, final boolean isFromDraft) {
        //获取关联表template

        final Observable<WorkSheetDetail> observable = mWorkSheetViewData.getAppWorkSheetDetailInfo(relevanceFiledControls.mDataSource, true, "", true, LanguageUtil.getLocalWebLang(), mView.context());

        return observable.flatMap(new Func1<WorkSheetDetail, Observable<WorkSheetRecordHistoryEntity>>() {
            @Override
            public Observable<WorkSheetRecordHistoryEntity> call(WorkSheetDetail rt) {
                // Pages and sizes are fixed in this call. The mode argument is 21 when isFromDraft
                // is true and 1 otherwise, and the last argument is the result of a platform
                // version check against "5.2.0".
                return mWorkSheetViewData.getRowRelationRows(workSheetId, rowId, controlId, 1, 1000,
                        true, relevanceFiledControls, rt.template, null, true, isFromDraft ? 21 : 1, null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(),
                                "5.2.0"));
            }
        });

    }


    /**
     * Toggles the favourite state: a row that is currently a favourite is removed, otherwise it is
     * added. Only the remove call takes projectId.
     */
    @Override
    public void addOrCancelFavorite(final Boolean isRowFavourite, String worksheetId, String rowId, String viewId, String projectId) {
        (isRowFavourite ? mWorkSheetViewData.RemoveFavorite(worksheetId, rowId, viewId, projectId) : mWorkSheetViewData.AddFavorite(worksheetId, rowId, viewId))
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view is reset to the state before the toggle.
                        mView.refreshFavouriteShow(isRowFavourite);

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // true means the toggle took effect, so the opposite state is shown; false
                        // keeps the old state. For example, isRowFavourite true with
                        // RemoveFavorite returning true calls refreshFavouriteShow(false).
                        if (aBoolean) {
                            mView.refreshFavouriteShow(!isRowFavourite);
                        } else
                            mView.refreshFavouriteShow(isRowFavourite);


                    }
                });

    }


}
