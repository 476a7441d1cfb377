/*
 * Loads a custom page definition, joins it with the detail of the app it belongs to, prepares its
 * components and hands the result to the view; it also serves the page's other requests: report
 * details, opening worksheets, page names, saving the description, file download, watermark data,
 * share status and workflow buttons. Each request is a chain from one of the view-data fields,
 * passed through an RxUtil transformer and bindToDestroyEvent, whose subscriber reports back
 * through mView. Several endpoints have three variants, chosen by checking OemTypeEnumBiz.isGYJM()
 * first, then isLcp(), then falling back to the default call.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageDataAppDetailData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.UpdateCustomPageData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPagePresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Presenter bound to an ICustomPageView; mView and getCurUser come from BasePresenter and are used
 * in nearly every callback.
 */
public class CustomPagePresenter<T extends ICustomPageView> extends BasePresenter<T> implements ICustomPagePresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final APKViewData mApkViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private final CompanyViewData mCompanyViewData;
    private final WorkflowViewData mWorkFlowViewData;

    /**
     * Each view-data source is assigned once here and never replaced, so the fields can stay
     * final.
     */
    public CustomPagePresenter(
            WorksheetViewData workSheetViewData,
            WorkflowViewData workflowViewData,
            KnowledgeViewData knowledgeViewData,
            APKViewData apkViewData,
            APKViewData apkViewData1,
            CompanyViewData companyViewData) {
        mWorkSheetViewData = workSheetViewData;
        mWorkFlowViewData = workflowViewData;
        mKnowledgeViewData = knowledgeViewData;
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * The endpoint variant is chosen by OEM flag, and every variant receives the page id and the
     * local web language.
     */
    @Override
    public void getPageList(String pageId) {
        (OemTypeEnumBiz.isGYJM() ? mWorkSheetViewData.getCustomPageListSGHL(pageId, LanguageUtil.getLocalWebLang()) :
                OemTypeEnumBiz.isLcp() ? mWorkSheetViewData.getCustomPageListByLCP(pageId, LanguageUtil.getLocalWebLang()) :
                        mWorkSheetViewData.getCustomPageList(pageId, LanguageUtil.getLocalWebLang()))
                .flatMap(new Func1<CustomPageData, Observable<CustomPageDataAppDetailData>>() {
                    @Override
                    public Observable<CustomPageDataAppDetailData> call(final CustomPageData customPageData) {
                        // The app detail is fetched per page because apkId is only known once the
                        // page data has arrived.
                        Observable<AppDetailData> observableAppDetail = mApkViewData.getAppDetail(customPageData.apkId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.1.1"), LanguageUtil.getLocalWebLang());
                        Observable<CustomPageData> observableCustomPageData = Observable.just(customPageData);
                        // Observable.just emits exactly once, so zip pairs this page with the
                        // first app detail and yields at most one combined item for each page.
                        return Observable.zip(observableAppDetail, observableCustomPageData, new Func2<AppDetailData, CustomPageData, CustomPageDataAppDetailData>() {
                            @Override
                            public CustomPageDataAppDetailData call(AppDetailData appDetailData, CustomPageData customPageData) {
                                return new CustomPageDataAppDetailData(customPageData, appDetailData);
                            }
                        });
                    }
                })
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(this.<CustomPageDataAppDetailData>bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageDataAppDetailData>() {
                    // Errors are only logged here, so on a failed load the view gets neither
                    // renderAppDetail nor renderPageData.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.d("dialog报错" + e.getMessage());
                    }

                    @Override
                    public void onNext(CustomPageDataAppDetailData customPageDataAppDetailData) {
                        // The steps below run in order: remove, mark, rewrite URLs, render, then
                        // request knowledge nodes. The removal must come first because the
                        // knowledge loops read item.type without a null check, and the URL rewrite
                        // must precede renderPageData so the view receives the final links.
                        mView.renderAppDetail(customPageDataAppDetailData.mAppDetailData);
                        //移除工作表视图组件
                        removeWorksheetViewComponent(customPageDataAppDetailData.mCustomPageData);
                        handleOldData(customPageDataAppDetailData.mCustomPageData);
                        //标记知识链接组件
                        handleKnowledgeData(customPageDataAppDetailData.mCustomPageData);
                        //处理传递的参数问题
                        handleUrlParam(customPageDataAppDetailData.mCustomPageData, customPageDataAppDetailData.mAppDetailData);
                        // Knowledge requests start only after this render, so each
                        // renderCompentKnowledge callback refers to a component the view already
                        // holds.
                        mView.renderPageData(customPageDataAppDetailData.mCustomPageData);
                        //主动加载知识的节点数据
                        loadKnowledgeData(customPageDataAppDetailData.mCustomPageData);
                        //在数据接口获取完成后向UI去拿取是否需要显示页面的水印
                        mView.checkNeedAddWaterMark();
                    }
                });
    }

    /**
     * Type 5 components and null entries are dropped before rendering. The Iterator is needed
     * because removing inside a for-each loop would throw ConcurrentModificationException.
     */
    private void removeWorksheetViewComponent(CustomPageData customPageData) {
        // A page with a null component list is left as it is.
        if (customPageData.components != null) {
            Iterator<CustomPageData.CustomPageComponent> iterator = customPageData.components.iterator();
            while (iterator.hasNext()) {
                CustomPageData.CustomPageComponent next = iterator.next();
                if (next == null || next.type == 5) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Rewrites component and button URLs in place on the page object. The page and app detail are
     * passed on to getNewUrlByParam so parameters can be filled from them and from the current
     * user.
     */
    private void handleUrlParam(CustomPageData mCustomPageData, AppDetailData appDetailData) {
        //处理传递参数
        if (mCustomPageData != null && mCustomPageData.components != null && mCustomPageData.components.size() > 0) {
            // Only the IRE check tests item for null; the params access below depends on
            // removeWorksheetViewComponent having dropped null entries already.
            for (CustomPageData.CustomPageComponent item : mCustomPageData.components) {
                //IRE的修改，给url追加access_token参数
                if (item != null && item.type == 3 && OemTypeEnumBiz.isIreSearch()) {
                    StringBuilder sbUrlParams = new StringBuilder();
                    if (!TextUtils.isEmpty(item.value) && !item.value.contains("?")) {
                        sbUrlParams.append("?");
                    }
                    sbUrlParams.append("access_token=" + new GlobalEntity().getToken());
                    item.value += sbUrlParams.toString();
                }
                // This is an else-if, so a component with its own params keeps its button URLs
                // untouched; buttons are rewritten only when the component has no params.
                if (item.params != null) {
                    item.value = WorkSheetControlUtils.getNewUrlByParam(item.value, item.params, getCurUser(), mView.context(),
                            appDetailData,  mCustomPageData);
                } else if (item.mComponentButton != null && item.mComponentButton.buttonList != null &&
                        item.mComponentButton.buttonList.size() > 0) {
                    for (ComponentButton.ButtonListBean buttonListBean : item.mComponentButton.buttonList) {
                        if (buttonListBean.params != null) {
                            buttonListBean.value = WorkSheetControlUtils.getNewUrlByParam(buttonListBean.value, buttonListBean.params, getCurUser(),
                                    mView.context(), appDetailData, mCustomPageData);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the id of the first section whose worksheet list holds worksheetId, and "" when the
     * app detail, its sections or any match is missing.
     */
    private String getGroupId(AppDetailData appDetailData, String worksheetId) {
        //获取工作表所在分组的id
        if (appDetailData != null && appDetailData.appSections != null) {
            for (AppSection appSection : appDetailData.appSections) {
                if (appSection != null && appSection.mAppWorkSheets != null) {
                    for (AppWorkSheet appWorkSheet : appSection.mAppWorkSheets) {
                        if (appWorkSheet.workSheetId.equals(worksheetId)) {
                            return appSection.appSectionId;
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * The prefix "/apps/kcshare/" is 14 characters long, so the node id is everything after its
     * first occurrence, trimmed. For example, ".../apps/kcshare/abc " yields "abc". This starts
     * one request per matching component.
     */
    private void loadKnowledgeData(final CustomPageData customPageData) {
        //如果有知识节点数据的话查询出该知识节点数据
        if (customPageData != null && customPageData.components != null && customPageData.components.size() > 0) {
            for (final CustomPageData.CustomPageComponent item : customPageData.components) {
                // The flag is set again here, the same test as handleKnowledgeData, so a component
                // that gets a node request is always marked as a knowledge link.
                if (item.type == 3 && !TextUtils.isEmpty(item.value) && item.value.contains("/apps/kcshare/")) {
                    item.isKnowledgeUrl = true;
                    //如果是知识节点就进行请求数据
                    getNodeDetail(item, item.value.substring(item.value.indexOf("/apps/kcshare/") + 14, item.value.length()).trim());
                }
            }
        }
    }

    /**
     * Only sets flags and sends no request, so the view already knows which components are
     * knowledge links when renderPageData runs.
     */
    private void handleKnowledgeData(final CustomPageData customPageData) {
        //标记知识节点链接的组件
        if (customPageData != null && customPageData.components != null && customPageData.components.size() > 0) {
            for (final CustomPageData.CustomPageComponent item : customPageData.components) {
                if (item.type == 3 && !TextUtils.isEmpty(item.value) && item.value.contains("/apps/kcshare/")) {
                    item.isKnowledgeUrl = true;
                }
            }
        }
    }

    /**
     * Runs once per knowledge component, and each result is delivered together with its own
     * component so the view can match it.
     */
    private void getNodeDetail(final CustomPageData.CustomPageComponent item, String nodeId) {
        //调用知识组件的请求接口获取数据
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>common(mView))
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures and empty nodes both yield a null node, letting the view show a
                        // fallback for that component.
                        mView.renderCompentKnowledge(item, null);
                    }

                    @Override
                    public void onNext(Node node) {
                        if (node == null || TextUtils.isEmpty(node.node_id)) {
                            mView.renderCompentKnowledge(item, null);
                        } else {
                            // A valid node whose type is not 2 produces no callback, so that
                            // component never receives renderCompentKnowledge.
                            if (node.type == 2) {
                                mView.renderCompentKnowledge(item, node);
                            }
                        }
                    }
                });
    }

    /**
     * The body string is wrapped into a request body, and position is passed through unchanged so
     * success and error both reach the view slot that asked.
     */
    @Override
    public void getReportDetail(String body, final int position) {
        RequestBody requestBody = mWorkSheetViewData.generateRequestbody(body);
        (OemTypeEnumBiz.isGYJM() ? mWorkSheetViewData.getWorkSheetReportDetailSGHL(requestBody) :
                OemTypeEnumBiz.isLcp() ? mWorkSheetViewData.getWorkSheetReportDetailLCP(requestBody) :
                        mWorkSheetViewData.getWorkSheetReportDetail(requestBody))
                .compose(RxUtil.<WorkSheetReportDetail>common(mView))
                .compose(this.<WorkSheetReportDetail>bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetReportDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderReportDetailError(position);
                    }

                    @Override
                    public void onNext(WorkSheetReportDetail model) {
                        mView.renderReportDetail(position, model);
                    }
                });
    }

    /**
     * viewId, openOrCreate and mBtn are not used by the request; they are carried to
     * renderWorkSheetDetail so the view can decide what to open once the detail is loaded.
     */
    @Override
    public void openWorkSheetView(final String worksheetId, final String viewId, final boolean openOrCreate, final ComponentButton.ButtonListBean mBtn) {
        mWorkSheetViewData.getAppWorkSheetDetailInfo(worksheetId, true, null,
                true, LanguageUtil.getLocalWebLang(), mView.context())
                .compose(RxUtil.<WorkSheetDetail>commonWithDialog(mView))
                .compose(this.<WorkSheetDetail>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<WorkSheetDetail>() {
                    @Override
                    public void onNext(WorkSheetDetail workSheetDetail) {
                        mView.renderWorkSheetDetail(workSheetDetail, openOrCreate, viewId, mBtn);
                    }
                });
    }

    /**
     * Makes the same request as getCurrentPageName, but uses the name to enter the page rather
     * than to set the title.
     */
    @Override
    public void getPageName(final String pageId) {
        //注意这里接口只是为了获取页面名称
        mWorkSheetViewData.getPageName(pageId).compose(RxUtil.<String>commonWithDialogDelay(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        mView.intoCustomPage(pageId, result);
                    }
                });
    }

    /**
     * Sets the current screen's title from the fetched name.
     */
    @Override
    public void getCurrentPageName(String pageId) {
        //注意这里接口只是为了获取页面名称
        mWorkSheetViewData.getPageName(pageId).compose(RxUtil.<String>commonWithDialogDelay(mView))
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String result) {
                        mView.setTitle(result);
                    }
                });
    }

    /**
     * Only the chosen branch is evaluated, so generateRequestbody runs once; it also writes
     * content into homePage.desc. The Boolean result is ignored.
     */
    @Override
    public void updatePage(CustomPageData homePage, String content) {
        (OemTypeEnumBiz.isGYJM() ? mWorkSheetViewData.updatePageSGHL(generateRequestbody(homePage, content)) :
                OemTypeEnumBiz.isLcp() ? mWorkSheetViewData.updatePageLCP(generateRequestbody(homePage, content)) :
                        mWorkSheetViewData.updatePage(generateRequestbody(homePage, content)))
                .compose(RxUtil.<Boolean>common(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                    }
                });
    }


    @Override
    public void downloadFile(String path, String url) {

        // overwriteFile(true) replaces any file already at path. In the subscriber below errors
        // are only printed, and the view is told neither progress nor completion.
        util().downloadInteractor().download(new DownloadTaskModel.Builder()
                .url(url)
                .overwriteFile(true)
                .filePath(path)
                .build()
        ).compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                    private boolean mReallyCompleted = false;

                    @Override
                    public void onNext(DownloadTaskModel downloadTaskModel) {
                        long progress = downloadTaskModel.getTaskStatus().progress;
                        long length = downloadTaskModel.getTaskStatus().length;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {
                    }

                });
    }

    /**
     * Reads the company from local storage, not the network; a null company gives no call to the
     * view and errors are dropped.
     */
    @Override
    public void checkProjectEanbledWaterMark(String projectId) {
        //本地数据
        mCompanyViewData.getLocalCompanyById(projectId)
                .compose(RxUtil.<Company>common(mView))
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
                        if (company != null) {
                            mView.renderCompanyWaterMartShow(company);
                        }
                    }
                });

    }

    @Override
    public String getUserWaterMark() {
        // Falls back to "" when no user is signed in.
        if (getCurUser() != null) {
            return mCompanyViewData.getUserWaterMark(getCurUser());
        }
        return "";
    }

    /**
     * Side effect: desc is written into the passed page before the body is built. The body carries
     * only appId, desc and adjustScreen, serialized as UTF-8 JSON; it is serialized twice, once
     * for the debug log and once for the request.
     */
    public RequestBody generateRequestbody(CustomPageData customPageData, String desc) {
        customPageData.desc = desc;
        UpdateCustomPageData updateCustomPageData = new UpdateCustomPageData();
        updateCustomPageData.appId = customPageData.appId;
        updateCustomPageData.desc = desc;
        updateCustomPageData.adjustScreen = customPageData.adjustScreen;
        L.d("保存自定义界面json:" + new Gson().toJson(updateCustomPageData));
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(updateCustomPageData));
    }


    @Override
    public void getPageShareStatus(String id) {
        // 21 is the same sourceType that CustomPageSharePresenter checks to pick the custom-page
        // share image.
        mWorkSheetViewData.getCustomPageShareEntity(id, 21)
                .compose(RxUtil.<CustomPageShareEntity>applyAsySchedulers())
                .compose(RxUtil.<CustomPageShareEntity>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<CustomPageShareEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CustomPageShareEntity customPageShareEntity) {
                        mView.renderShareEntity(customPageShareEntity);
                    }
                });
    }

    @Override
    public void startProcessByPbc(final ComponentButton.ButtonListBean mComponentBtnListBean, final String mAppId, final HomeApp apk, final String mEventBusId) {
        // Departments are fetched only when the button's config inputs contain a department input;
        // otherwise the process starts at once with null departments.
        if (mComponentBtnListBean != null && mComponentBtnListBean.config != null
            && mComponentBtnListBean.config.inputs != null && WorkSheetControlUtils
                .checkInputsHasDepartment(mComponentBtnListBean.config.inputs)) {
            // The project id falls back to "" when apk is null.
            mWorkSheetViewData.getAccountDepartment(apk != null ? apk.projectId : "", getCurUserAccountId())
                    .compose(RxUtil.<ArrayList<SelectDepartment>>common(mView))
                    .compose(this.<ArrayList<SelectDepartment>>bindToDestroyEvent())
                    .subscribe(new Subscriber<ArrayList<SelectDepartment>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed department lookup does not stop the process; it starts with
                            // null departments.
                            startProcessByPbcApi(mComponentBtnListBean, "", mAppId, apk, null, mEventBusId);
                        }

                        @Override
                        public void onNext(ArrayList<SelectDepartment> selectDepartments) {
                            startProcessByPbcApi(mComponentBtnListBean, "", mAppId, apk, selectDepartments, mEventBusId);
                        }
                    });
        } else {
            startProcessByPbcApi(mComponentBtnListBean, "", mAppId, apk, null, mEventBusId);
        }

    }

    /**
     * Calls from this presenter always pass "" as mRowId. The push id derived from mEventBusId
     * goes to the workflow call along with the button, app, user and departments.
     */
    private void startProcessByPbcApi(ComponentButton.ButtonListBean mComponentBtnListBean, String mRowId,
                                      String mAppId, HomeApp apk,
                                      ArrayList<SelectDepartment> selectDepartments,
                                      String mEventBusId) {
        String pushUniqueId = WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mEventBusId);
        mWorkFlowViewData.startProcessByPbc(mComponentBtnListBean, mRowId, mAppId, getCurUser(), selectDepartments, pushUniqueId)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Success is only logged and failures are dropped, so the view gets no
                        // callback from this request.
                        L.d("执行成功");
                    }
                });
    }

    @Override
    public void getBtnByBtnIdAndOpenRow(final ComponentButton.ButtonListBean item, final WorkSheetDetail mWorkSheetDetail, final String viewId) {
        //获取按钮信息后创建记录
        mWorkSheetViewData.getWorksheetBtnByID(mWorkSheetDetail.mWorksheetId, item.mCustomBtnId)
                .compose(RxUtil.<WorkSheetRowBtn>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<WorkSheetRowBtn>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(WorkSheetRowBtn workSheetRowBtn) {
                        mView.createRow(mWorkSheetDetail, viewId, workSheetRowBtn);
                    }
                });
    }


    private void handleOldData(CustomPageData homePage) {

    }
}
