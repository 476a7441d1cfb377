package com.lorbedor.presentation.ui.home.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.AppSettingWithCompanies;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.apk.AllWorkBenchByProject;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppsV2Presenter;
import com.lorbedor.presentation.ui.home.view.IMyHomeAppsV2View;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;
import rx.functions.Func3;

/**
 * The view type is bound to IMyHomeAppsV2View, so mView offers every render, refresh and dialog
 * callback this presenter calls.
 */
public class HomeAppsV2Presenter<T extends IMyHomeAppsV2View> extends BasePresenter<T> implements IHomeAppsV2Presenter {

    /**
     * Data sources for apps, companies, workflow to-dos and worksheet favorites, set once by the
     * constructor and never replaced by any method.
     */
    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;
    private final WorkflowViewData mWorkflowViewData;
    private final WorksheetViewData mWorksheetViewData;

    /**
     * Workflow to-do filter that generateBody writes into every to-do list request body; it is 0
     * until setTodoViewType runs, and a new value affects only bodies built afterwards.
     */
    private int todoViewType;

    public HomeAppsV2Presenter(APKViewData apkViewData,
                               CompanyViewData companyViewData,
                               WorkflowViewData workflowViewData,
                               WorksheetViewData worksheetViewData) {
        this.mApkViewData = apkViewData;
        this.mCompanyViewData = companyViewData;
        this.mWorkflowViewData = workflowViewData;
        this.mWorksheetViewData = worksheetViewData;
    }

    /**
     * Picks the company to show. The saved company is reused without a network call only when
     * isRefresh is false and the cached company list still holds its id; in every other case the
     * list comes from the network. Either way the view receives renderCompany with the chosen
     * company and the whole list.
     */
    @Override
    public void getCurrentCompanyShow(boolean isRefresh) {
        // An empty stored value, or JSON that Gson cannot parse, leaves curSaveCompany null, which
        // sends the flow to the network branch below.
        String companyJson = util().preferenceManager().uGet("my_home_app_company_json", "");
        Company curSaveCompany = null;
        if(!TextUtils.isEmpty(companyJson)){
            try {
                curSaveCompany = new Gson().fromJson(companyJson, Company.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The refresh indicator is turned on before either branch. A failed company load turns it
        // off; otherwise the app-loading methods turn it off when they finish.
        mView.postRefreshing(true);
        // Example: with a saved company and isRefresh false, the cached list is checked; with
        // isRefresh true or nothing saved, the network list is used, and any saved company is
        // passed along so it can be chosen again.
        if (curSaveCompany == null || isRefresh) {
            getCompaniesAndDataFromNet(curSaveCompany);
        } else {
            if (curSaveCompany != null) {
                final Company finalCompany = curSaveCompany;
                mCompanyViewData.getCompanies()
                        .compose(RxUtil.common(mView))
                        .compose(this.<List<Company>>bindToDestroyEvent())
                        .subscribe(new Subscriber<List<Company>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.postRefreshing(false);
                            }

                            @Override
                            public void onNext(List<Company> list) {
                                if (list == null) {
                                    list = new ArrayList<>();
                                }

                                // The outside entry is appended so that a saved selection of that
                                // entry can be matched by id like a real company.
                                list.add(new Company(util().res().getString(R.string.company_outside_id), util().res().getString(R.string.cooperation_outside)));

                                boolean hasFind = false;
                                // On a match the instance from the current list replaces the one
                                // parsed from preferences. With no match the saved company is not
                                // in the cached list, so the network path chooses again and the
                                // refresh indicator stays on.
                                Company mCompany = finalCompany;
                                for (Company company : list) {
                                    if (company.companyId.equals(finalCompany.companyId)) {
                                        mCompany = company;
                                        hasFind = true;
                                        break;
                                    }
                                }
                                if (hasFind) {
                                    mView.renderCompany(mCompany, list);
                                } else {
                                    getCompaniesAndDataFromNet(finalCompany);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Loads companies from the network and chooses the entry whose id equals the given company's
     * id, or else the first entry. The outside entry is appended after the null check, so the list
     * has at least one element and the chosen company is never null. Example: saved B with network
     * list [A, B] gives B; saved C gives A; no saved company gives A; an empty network list gives
     * the outside entry.
     */
    private void getCompaniesAndDataFromNet(Company curSaveCompany) {
        final Company finalCompany = curSaveCompany;
        // The flag from isPrivateAndVersionLowVersion, computed from the view's context and the
        // given version string, is passed to the company request unchanged.
        mCompanyViewData.getCompaniesFromNet(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                .compose(RxUtil.common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onNext(List<Company> list) {
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.add(new Company(util().res().getString(R.string.company_outside_id), util().res().getString(R.string.cooperation_outside)));
                        Company mCompany = null;
                        if (finalCompany != null) {
                            boolean hasFind = false;
                            for (Company company : list) {
                                if (company.companyId.equals(finalCompany.companyId)) {
                                    mCompany = company;
                                    hasFind = true;
                                    break;
                                }
                            }
                            if (!hasFind && list.size() > 0) {
                                mCompany = list.get(0);
                            }
                        } else if (list.size() > 0) {
                            mCompany = list.get(0);
                        }
                        mView.renderCompany(mCompany, list);
                    }
                });
    }

    /**
     * Loads the cached company list for a picker, appending the outside entry last so it can be
     * chosen too; this subscriber does nothing on error.
     */
    @Override
    public void getCompaniesAndSelect() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Company> list) {
                        list.add(new Company(util().res().getString(R.string.company_outside_id), util().res().getString(R.string.cooperation_outside)));
                        mView.showCompaniesSelect(list);
                    }
                });
    }

    /**
     * Loads the app groups for one company. A null company or the outside entry is sent as an
     * empty companyId; any other company sends its own id.
     */
    @Override
    public void getHomeApps(final Company company) {
        String companyId = "";
        if (company != null && !util().res().getString(R.string.company_outside_id).equals(company.companyId)) {
            companyId = company.companyId;
        }
        mApkViewData.getHomeAppV2ByProject(companyId, false, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                .compose(RxUtil.<HomeAppsOutDataV2>common(mView))
                .compose(this.<HomeAppsOutDataV2>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsOutDataV2>() {
                    @Override
                    public void onCompleted() {
                        // onError hides the refresh indicator and skeleton screen the same way.
                        mView.postRefreshing(false);
                        mView.hideSkeletonScreen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postRefreshing(false);
                        mView.hideSkeletonScreen();
                    }

                    @Override
                    public void onNext(HomeAppsOutDataV2 outData) {
                        // Pruning before rendering means the view never receives a marked id
                        // without a matching group that has apps.
                        removeEmptyMarkGroups(outData, company);
                        mView.renderHomeAppsData(outData);
                    }
                });
    }

    /**
     * Cleans the marked-group list in place. A marked id with no group is dropped from
     * markedGroupIds; a marked id whose group has null or empty appIds is dropped there and its
     * group is removed from outData; the other ids stay in order. Example: marked [g1, g2, g3],
     * where g1 has no group, g2 has no apps and g3 has two apps, leaves marked [g3] and deletes
     * group g2. A null or empty marked list is left as it is.
     */
    private void removeEmptyMarkGroups(HomeAppsOutDataV2 outData, Company company) {
        if(outData.markedGroupIds != null && outData.markedGroupIds.size() > 0){
            // Entries are removed through the iterator rather than the collection, which lets them
            // be dropped while the loop is still walking them.
            Iterator<String> it = outData.markedGroupIds.iterator();
            while (it.hasNext()) {
                String markGroupId = it.next();
                HomeAppGroup mHomeAppGroup = outData.getGroupById(markGroupId);
                if(mHomeAppGroup == null){
                    it.remove();
                }else {
                    if (mHomeAppGroup != null && (mHomeAppGroup.appIds == null || mHomeAppGroup.appIds.isEmpty())) {
                        outData.removeGroupById(markGroupId);
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Creates an app in the given project. The color is drawn once before the request, so the
     * value sent to the server is the same one passed to createAppSuccess, here with a null group,
     * whereas createGroupApp passes its group.
     */
    @Override
    public void createApp(final String projectId, final String name) {
        final String appColor = HomeAppUtils.getRandomColorStr();
        mApkViewData.createApp(projectId, name, "0_lego", appColor)
                .compose(RxUtil.<CreateApp>commonWithDialog(mView))
                .compose(this.<CreateApp>bindToDestroyEvent())
                .subscribe(new Subscriber<CreateApp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an APIException with error code 300009 gets a response here,
                        // showCreateAppNumberOverDialog for this project; this subscriber does
                        // nothing for any other failure.
                        if (e instanceof APIException) {
                            int code = ((APIException) e).errorCode;
                            if (code == 300009) {
                                mView.showCreateAppNumberOverDialog(projectId);
                            }
                        }
                    }

                    @Override
                    public void onNext(CreateApp createApp) {
                        // A null result produces no callback, so createAppSuccess is called only
                        // with an app the request returned.
                        if (createApp != null) {
                            mView.createAppSuccess(projectId, createApp, name, appColor, null);
                        }
                    }
                });
    }

    /**
     * Same flow as createApp, but the request also carries the group's id and groupType, and
     * homeGroup is handed back on success. homeGroup must not be null, since its fields are read
     * before the request is built.
     */
    @Override
    public void createGroupApp(final String projectId, final String name, final HomeAppGroup homeGroup) {
        final String appColor = HomeAppUtils.getRandomColorStr();
        mApkViewData.createAppByGroup(projectId, name, "0_lego", appColor, homeGroup.id, homeGroup.groupType)
                .compose(RxUtil.<CreateApp>commonWithDialog(mView))
                .compose(this.<CreateApp>bindToDestroyEvent())
                .subscribe(new Subscriber<CreateApp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof APIException) {
                            int code = ((APIException) e).errorCode;
                            if (code == 300009) {
                                mView.showCreateAppNumberOverDialog(projectId);
                            }
                        }
                    }

                    @Override
                    public void onNext(CreateApp createApp) {
                        if (createApp != null) {
                            mView.createAppSuccess(projectId, createApp, name, appColor, homeGroup);
                        }
                    }
                });
    }

    /**
     * Builds an AppSettingWithCompanies for the view. When OemTypeEnumBiz.isPrivate() is true, the
     * locally stored setting for the current account is zipped with the cached companies, so
     * rendering waits until both sources have emitted. Otherwise no setting is read: mAppSetting
     * is null, the list holds just the view's selected company, and the view renders it at once
     * without a request.
     */
    @Override
    public void getAppSetting() {
        if (OemTypeEnumBiz.isPrivate()) {
            Observable.zip(mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId()),
                    mCompanyViewData.getCompanies(), new Func2<AppSetting, List<Company>, AppSettingWithCompanies>() {
                        @Override
                        public AppSettingWithCompanies call(AppSetting appSetting,
                                                            List<Company> companies) {
                            // getCompanies must emit an ArrayList here, since the list is cast to
                            // that type for the constructor.
                            return new AppSettingWithCompanies(appSetting, (ArrayList<Company>) companies);
                        }
                    })
                    .compose(RxUtil.<AppSettingWithCompanies>common(mView))
                    .compose(this.<AppSettingWithCompanies>bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<AppSettingWithCompanies>() {
                        @Override
                        public void onNext(AppSettingWithCompanies appSettingWithCompanies) {
                            mView.renderAppSetting(appSettingWithCompanies);
                        }
                    });
        } else {
            AppSettingWithCompanies appSettingWithCompanies = new AppSettingWithCompanies();
            appSettingWithCompanies.mAppSetting = null;
            appSettingWithCompanies.mCompanies = new ArrayList<>();
            appSettingWithCompanies.mCompanies.add(mView.getSelectCompany());
            mView.renderAppSetting(appSettingWithCompanies);
        }
    }

    /**
     * Moves appId to sit after afterAppId. A null group or one with an empty id uses the
     * project-wide sort call; any other group uses the group-scoped call with group.id. In both
     * branches updateSortFailed is called on an error or a false result, and success gives no
     * callback.
     */
    @Override
    public void updateSort(String projectId, String appId, String afterAppId, HomeAppGroup group) {
        if(group == null || TextUtils.isEmpty(group.id)){
            mApkViewData.updateAppSort(projectId, appId, afterAppId)
                    .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.updateSortFailed();
                        }

                        @Override
                        public void onNext(Boolean result) {
                            if(!result){
                                mView.updateSortFailed();
                            }
                        }
                    });
        }else {
            mApkViewData.updateAppSortByGroup(projectId, appId, afterAppId, group.id)
                    .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                    .compose(this.<Boolean>bindToDestroyEvent())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.updateSortFailed();
                        }

                        @Override
                        public void onNext(Boolean result) {
                            if(!result){
                                mView.updateSortFailed();
                            }
                        }
                    });
        }
    }

    /**
     * Loads app groups and the workflow to-do count together; zip emits one combined
     * AllWorkBenchByProject only after both requests emit, and an error from either reaches
     * onError, which still hides the skeleton and the refresh indicator.
     */
    @Override
    public void getHomeAppsV2(final Company company) {
        String companyId = "";
        if (company != null && !util().res().getString(R.string.company_outside_id).equals(company.companyId)) {
            companyId = company.companyId;
        }
        Observable.zip(mApkViewData.getHomeAppV2ByProject(companyId, false, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0")),
                mWorkflowViewData.getWorkFlowNewToDoCount(),
                new Func2<HomeAppsOutDataV2, WorkFlowUnreadCount, AllWorkBenchByProject>() {
                    @Override
                    public AllWorkBenchByProject call(HomeAppsOutDataV2 mHomeAppsOutDataV2, WorkFlowUnreadCount mWorkFlowUnreadCount){
                        AllWorkBenchByProject allWorkBenchByProject = new AllWorkBenchByProject();
                        allWorkBenchByProject.mHomeAppsOutDataV2 = mHomeAppsOutDataV2;
                        allWorkBenchByProject.mWorkFlowUnreadCount = mWorkFlowUnreadCount;
                        return allWorkBenchByProject;
                    }
                })
                .compose(RxUtil.<AllWorkBenchByProject>common(mView))
                .compose(this.<AllWorkBenchByProject>bindToDestroyEvent())
                .subscribe(new Subscriber<AllWorkBenchByProject>() {
                    @Override
                    public void onCompleted() {
                        mView.hideSkeletonScreen();
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideSkeletonScreen();
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onNext(AllWorkBenchByProject allWorkBenchByProject) {
                        mView.renderWorkBenchProject(allWorkBenchByProject);
                        getTodoList();
                    }
                });
    }

    @Override
    public void getTodoList(){
        mWorkflowViewData.getNewToDoList(generateBody())
                .compose(RxUtil.<ArrayList<NewWorkflowDetailInfoEntity>>common(mView))
                .compose(this.<ArrayList<NewWorkflowDetailInfoEntity>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<ArrayList<NewWorkflowDetailInfoEntity>>() {
                    @Override
                    public void onNext(ArrayList<NewWorkflowDetailInfoEntity> mList) {
                        mView.renderNewWorkflowDetailInfos(mList);
                    }
                });
    }

    /**
     * Loads one page of favorite records. When the company is null or the outside entry, the id is
     * empty and the view gets an empty list at once, with no request.
     */
    @Override
    public void getAllFavorites(Company company, int pageIndex) {
        String companyId = "";
        if (company != null && !util().res().getString(R.string.company_outside_id).equals(company.companyId)) {
            companyId = company.companyId;
        }
        if(TextUtils.isEmpty(companyId)){
            mView.renderCollectedChart(new ArrayList<RecordCollectionBean>());
            return;
        }
        mWorksheetViewData.getAllFavorites(companyId, pageIndex, 0)
                .compose(RxUtil.common(mView))
                .compose(this.<List<RecordCollectionBean>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<RecordCollectionBean>>() {
                    @Override
                    public void onNext(List<RecordCollectionBean> recordCollectionBeans) {
                        mView.renderCollectedChart(recordCollectionBeans);
                    }
                });
    }

    /**
     * Loads the workbench in one go: workbench data for the company in the local web language, the
     * to-do count and the favorites, zipped into one AllWorkBenchByProject. Unlike
     * getAllFavorites, favorites are requested here even when companyId is empty. Marked groups
     * are pruned inside the zip function, before the result reaches onNext.
     */
    @Override
    public void getHomeWorkBenchV2ByProject(final Company company) {
        String companyId = "";
        if (company != null && !util().res().getString(R.string.company_outside_id).equals(company.companyId)) {
            companyId = company.companyId;
        }
        Observable.zip(mApkViewData.getHomeWorkBenchV2ByProject(companyId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"), LanguageUtil.getLocalWebLang()),
                mWorkflowViewData.getWorkFlowNewToDoCount(),
                mWorksheetViewData.getAllFavorites(companyId, 0),
                new Func3<HomeAppsOutDataV2, WorkFlowUnreadCount, List<RecordCollectionBean>, AllWorkBenchByProject>() {
                    @Override
                    public AllWorkBenchByProject call(HomeAppsOutDataV2 mHomeAppsOutDataV2,
                                                      WorkFlowUnreadCount mWorkFlowUnreadCount, List<RecordCollectionBean> recordCollectionList) {
                        removeEmptyMarkGroups(mHomeAppsOutDataV2, company);

                        AllWorkBenchByProject allWorkBenchByProject = new AllWorkBenchByProject();
                        allWorkBenchByProject.mHomeAppsOutDataV2 = mHomeAppsOutDataV2;
                        allWorkBenchByProject.mWorkFlowUnreadCount = mWorkFlowUnreadCount;
                        allWorkBenchByProject.recordCollectionList = recordCollectionList;
                        return allWorkBenchByProject;
                    }
                })
                .compose(RxUtil.<AllWorkBenchByProject>common(mView))
                .compose(this.<AllWorkBenchByProject>bindToDestroyEvent())
                .subscribe(new Subscriber<AllWorkBenchByProject>() {
                    @Override
                    public void onCompleted() {
                        mView.hideSkeletonScreen();
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideSkeletonScreen();
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onNext(AllWorkBenchByProject allWorkBenchByProject) {
                        removeEmptyMarkGroups(allWorkBenchByProject.mHomeAppsOutDataV2, company);
                        mView.renderWorkBenchProject(allWorkBenchByProject);
                        getTodoList();
                    }
                });
    }

    /**
     * Fetches only the workbench data and renders it through renderHomeAppsData after pruning
     * marked groups. The subscriber overrides only onNext, so this method has no skeleton or
     * refresh-indicator handling.
     */
    @Override
    public void getHomeAppsV3(Company company) {
        String companyId = "";
        if (company != null && !util().res().getString(R.string.company_outside_id).equals(company.companyId)) {
            companyId = company.companyId;
        }
        mApkViewData.getHomeWorkBenchV2ByProject(companyId, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"), LanguageUtil.getLocalWebLang())
                .compose(RxUtil.<HomeAppsOutDataV2>common(mView))
                .compose(this.<HomeAppsOutDataV2>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<HomeAppsOutDataV2>() {
                    @Override
                    public void onNext(HomeAppsOutDataV2 outData) {
                        removeEmptyMarkGroups(outData, company);
                        mView.renderHomeAppsData(outData);
                    }
                });
    }

    /**
     * Refreshes the to-do count and the first to-do page together; zip pairs one emission of each
     * into an AllWorkBenchByProject whose app data and favorites stay unset, and
     * refreshWorkflowInfo receives it. Only onCompleted turns the refresh indicator off; onError
     * does nothing.
     */
    @Override
    public void getTodoCountAndList() {
        Observable.zip(mWorkflowViewData.getWorkFlowNewToDoCount(),
                mWorkflowViewData.getNewToDoList(generateBody()),
                new Func2<WorkFlowUnreadCount, ArrayList<NewWorkflowDetailInfoEntity>, AllWorkBenchByProject>() {
                    @Override
                    public AllWorkBenchByProject call(WorkFlowUnreadCount mWorkFlowUnreadCount,
                                                      ArrayList<NewWorkflowDetailInfoEntity> mWorkFlowTodoList) {
                        AllWorkBenchByProject allWorkBenchByProject = new AllWorkBenchByProject();
                        allWorkBenchByProject.mWorkFlowUnreadCount = mWorkFlowUnreadCount;
                        allWorkBenchByProject.mWorkFlowTodoList = mWorkFlowTodoList;
                        return allWorkBenchByProject;
                    }
                })
                .compose(RxUtil.<AllWorkBenchByProject>common(mView))
                .compose(this.<AllWorkBenchByProject>bindToDestroyEvent())
                .subscribe(new Subscriber<AllWorkBenchByProject>() {
                    @Override
                    public void onCompleted() {
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AllWorkBenchByProject allWorkBenchByProject) {
                        mView.refreshWorkflowInfo(allWorkBenchByProject);
                    }
                });
    }

    private RequestBody generateBody() {
        JSONObject json = new JSONObject();
        json.put("pageIndex", "1");
        json.put("pageSize", "5");
        json.put("type", todoViewType);
        json.put("complete", false);

        String jsonBody = json.toJSONString();
        // The body goes to the debug log before it is wrapped as a UTF-8 application/json request
        // body.
        L.d("我的流程，json数据:" + jsonBody);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
    }

    /**
     * Stores the filter for later to-do requests. No request is made here, so the list changes
     * only on the next getTodoList or on a loader that ends in it.
     */
    @Override
    public void setTodoViewType(int viewType) {
        this.todoViewType = viewType;
    }
}
