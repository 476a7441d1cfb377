/*
 * Wraps the company endpoints behind the repository interface, fetching a service proxy from
 * ApiServiceProxy in each method and, in nearly every method, passing the session token from
 * GlobalEntity first. Most methods return the service's Observable unchanged, but the company list
 * and the department list add steps. getCompanyList sorts the companies, can fetch their language
 * info in one batched request and attach it by id through getInfosById, then reports the resulting
 * list to IMDGlobalManager. Nothing is cached here, so each call builds a new request.
 */
package com.lorbedor.data.repository.company.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.local.worksheet.GetCompanyByAppWorkSheetParam;
import com.lorbedor.data.model.net.app.CompanyLangInfo;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.net.apk.IAPKServices;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.company.ICompanyService;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.PinYinUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CompanyRepositoryImpl implements ICompanyRepository {
    /**
     * Source of the service proxies; every method calls getProxy afresh instead of storing a
     * proxy.
     */
    private final ApiServiceProxy mApiServiceProxy;
    /**
     * Holds the session token; getToken() is read when each request is built, so a token change
     * affects only requests built afterwards.
     */
    private final GlobalEntity mGlobalEntity;
    /**
     * Receives the final company list from getCompanyList through companyListUpdate.
     */
    private final IMDGlobalManager mGlobalManager;

    public CompanyRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IMDGlobalManager globalManager) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
        mGlobalManager = globalManager;
    }

    @Override
    public Observable<List<Company>> getCompanyList(boolean privateAndVersionLowVersion) {
        // Fetches the list with the fixed arguments -1 and 20, then sorts, enriches and publishes
        // it in that order; because doOnNext comes last, the manager sees the list after language
        // info is attached or after the lookup has failed.
        return mApiServiceProxy.getProxy(ICompanyService.class).getProjectList(mGlobalEntity.getToken(), -1, 20)
                .map(new Func1<List<Company>, List<Company>>() {
                    @Override
                    public List<Company> call(List<Company> companies) {
                        // Sorts in place by Company's own compareTo, so later steps and the
                        // manager see that order rather than the server's.
                        Collections.sort(companies, new Comparator<Company>() {
                            @Override
                            public int compare(Company company1, Company company2) {
                                return company1.compareTo(company2);
                            }
                        });
                        return companies;
                    }
                })
                .flatMap(new Func1<List<Company>, Observable<? extends List<Company>>>() {
                    @Override
                    public Observable<? extends List<Company>> call(final List<Company> companies) {
                        // The second request is skipped when the caller sets the flag or there are
                        // no companies; the sorted list then passes through as is.
                        if (privateAndVersionLowVersion || companies == null || companies.size() <= 0) {
                            return Observable.just(companies);
                        }
                        ArrayList<String> projectIds = new ArrayList<String>();
                        for (Company company : companies) {
                            projectIds.add(company.companyId);
                        }

                        // Gson writes the ids as a JSON array, and stripping brackets and quotes
                        // leaves a comma-separated list: ids p1 and p2 become ["p1","p2"] and then
                        // p1,p2.
                        String idsStr = new Gson().toJson(projectIds).replace("[", "").replace("]", "").replace("\"", "");
                        // One request covers every company id at once instead of one request per
                        // company.
                        return mApiServiceProxy.getProxy(IAPKServices.class).getCompanyLangInfo(mGlobalEntity.getToken(), idsStr, 0)
                                .map(new Func1<List<CompanyLangInfo>, List<Company>>() {
                                    @Override
                                    public List<Company> call(List<CompanyLangInfo> companyLangInfos) {
                                        // A null reply leaves every company's mCompanyLangInfos as
                                        // it was; otherwise each company gets a new list, empty
                                        // when no entry matches its id.
                                        if (companyLangInfos != null) {
                                            for (Company company : companies) {
                                                company.mCompanyLangInfos = getInfosById(companyLangInfos, company.companyId);
                                            }
                                        }
                                        return companies;
                                    }
                                }).onErrorResumeNext(Observable.just(companies));
                    }
                })
                .doOnNext(new Action1<List<Company>>() {
                    @Override
                    public void call(List<Company> companies) {
                        // Runs for whichever list reaches this point, whether enriched, passed
                        // through or from the fallback, before subscribers receive it.
                        mGlobalManager.companyListUpdate(companies);
                    }
                });
    }

    /**
     * Linear filter over the whole reply, run once per company, so the cost grows with companies
     * times entries. TextUtils.equals treats two nulls as equal, so a null company id collects
     * entries whose projectId is null. The result is never null; a null input gives an empty list.
     */
    private List<CompanyLangInfo> getInfosById(List<CompanyLangInfo> list, String projectId) {
        List<CompanyLangInfo> informations = new ArrayList<CompanyLangInfo>();
        if (list != null) {
            for (CompanyLangInfo information : list) {
                if (TextUtils.equals(projectId, information.projectId)) {
                    informations.add(information);
                }
            }
        }
        return informations;
    }

    @Override
    public Observable<List<String>> getDepartmentList(String companyId) {
        return mApiServiceProxy.getProxy(ICompanyService.class).getProjectDepartments(mGlobalEntity.getToken(), companyId, -1, 20);
    }

    @Override
    public Observable<List<CompanyDepartment>> getDepartmentListWithId(String companyId) {
        // Uses the same fixed -1 and 20 as the other list calls; the doOnNext below edits the
        // emitted departments in place before subscribers see them.
        return mApiServiceProxy.getProxy(ICompanyService.class).getNewProjectDepartmentsWithId(mGlobalEntity.getToken(), companyId, -1, 20)
                .doOnNext(new Action1<List<CompanyDepartment>>() {
                    @Override
                    public void call(List<CompanyDepartment> companyDepartments) {
                        if (companyDepartments != null && companyDepartments.size() > 0) {
                            for (int i = 0; i < companyDepartments.size(); i++) {
                                CompanyDepartment department = companyDepartments.get(i);
                                // mIndex records the position in the order the server returned;
                                // for example, the third department gets 2.
                                department.mIndex = i;
                                // Departments with a null or empty name keep whatever departPinYin
                                // they already had.
                                if (!TextUtils.isEmpty(department.department_name)) {
                                    department.departPinYin = PinYinUtil.getPingYin(department.department_name);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<List<String>> getWorkLocationList(String companyId) {
        return mApiServiceProxy.getProxy(ICompanyService.class).getProjectWorkSite(mGlobalEntity.getToken(), companyId, -1, 20);
    }

    @Override
    public Observable<List<CompanyWorkSite>> getWorkLocationListWithId(String companyId) {
        return mApiServiceProxy.getProxy(ICompanyService.class).getProjectWorkSiteWithId(mGlobalEntity.getToken(), companyId, -1, 20);
    }

    @Override
    public Observable<CompanySetting> getCompanyByCode(String inviteCode) {
        return mApiServiceProxy.getProxy(ICompanyService.class).getProjectByProjectCode(mGlobalEntity.getToken(), inviteCode);
    }

    @Override
    public Observable<Boolean> joinCompanyByCode(String inviteCode
            , String msg
            , String departmentId
            , String jobId
            , String fullName
            , String phone
            , String email
            , String workId
            , String verifyCode
            , String headImgUrl
            , String token
            , String activeVal
            , String wsParam
    ) {
        // The session token goes first, and the caller's separate token argument is forwarded
        // later in its own slot; false is passed where checkVerifyCode passes true.
        return mApiServiceProxy.getProxy(ICompanyService.class).joinProjectByProjectCode(mGlobalEntity.getToken()
                , inviteCode
                , msg
                , false
                , departmentId
                , jobId
                , fullName
                , phone
                , email
                , workId
                , verifyCode
                , headImgUrl
                , token
                , activeVal
                , wsParam
        );
    }

    @Override
    public Observable<Boolean> checkVerifyCode(String inviteCode, String msg, String verifyCode, String phone) {
        // Calls the same join endpoint as joinCompanyByCode, passing true where that method passes
        // false and leaving most of the member fields null.
        return mApiServiceProxy.getProxy(ICompanyService.class).joinProjectByProjectCode(mGlobalEntity.getToken()
                , inviteCode
                , msg
                , true, null, null, null, null, null, null, verifyCode, phone, null, null, null);
    }

    @Override
    public Observable<CompanySetting> getCompanyById(String companyId) {
        return mApiServiceProxy.getProxy(ICompanyService.class).getProjectByProjectId(mGlobalEntity.getToken(), companyId);
    }

    @Override
    public Observable<Void> refuseCompanyInvitation(String projectId) {
        return mApiServiceProxy.getProxy(ICompanyService.class).refuseProjectInvitation(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<Boolean> joinCompanyById(String companyId,
                                               String message,
                                               String departmentId,
                                               String jobId,
                                               String userName,
                                               String phone,
                                               String eMail,
                                               String wechat,
                                               String redisKey) {
        // Joins by company id rather than by invite code; every field is forwarded unchanged after
        // the session token.
        return mApiServiceProxy.getProxy(ICompanyService.class).joinProjectByProjectId(mGlobalEntity.getToken()
                , companyId
                , message
                , departmentId
                , jobId
                , userName
                , phone
                , eMail
                , wechat
                , redisKey);
    }

    @Override
    public Observable<CompanyCreate> getCreateCompanyUrl() {
        return mApiServiceProxy.getProxy(ICompanyService.class).getCreateProjectUrl(mGlobalEntity.getToken());
    }

    @Override
    public Observable<Company> createCompany(String companyName, String firstName, String lastName) {
        return mApiServiceProxy.getProxy(ICompanyService.class).createProject(mGlobalEntity.getToken(), companyName, firstName, lastName);
    }

    @Override
    public Observable<Void> preengageConsultant(String phone, boolean isMobile) {
        return mApiServiceProxy.getProxy(ICompanyService.class).addLead(
                mGlobalEntity.getToken(),
                phone,
                isMobile);
    }

    @Override
    public Observable<Void> uploadAttanceConfig(String projectId, String attendanceConfig) {
        // Unlike the other calls, this one passes no session token; only the project id and the
        // config string are sent.
        return mApiServiceProxy.getProxy(ICompanyService.class).uploadAttanceConfig(projectId, attendanceConfig);
    }

    @Override
    public Observable<ArrayList<CompanyJob>> getCompanyJobs(String companyId, int pageIndex, int pageSize) {
        // Paging is left to the caller here, unlike the fixed arguments used by the department and
        // work-site lists.
        return mApiServiceProxy.getProxy(ICompanyService.class).getCompanyJobs(mGlobalEntity.getToken(), companyId, pageIndex, pageSize);
    }

    @Override
    public Observable<ResponseBody> getAppSetting() {
        // Returns the raw ResponseBody unparsed; reading it is left to the subscriber.
        return mApiServiceProxy.getProxy(ICompanyService.class).getAppSetting(mGlobalEntity.getToken());
    }

    @Override
    public Observable<List<CompanyDepartment>> getAppointedDepartment(String project_id, int pageindex, int pagesize, String worksheet_id, String worksheet_control_id, String keywords, List<String> appointed_accountid, List<String> appointed_departmentid, List<String> appointed_organizeids, int rangeTypeId) {
        // Builds the parameter object, serialises it with Gson and sends the result as a JSON
        // body.
        Gson gson = new Gson();
        GetCompanyByAppWorkSheetParam getCompanyByAppWorkSheetParam = new GetCompanyByAppWorkSheetParam();
        getCompanyByAppWorkSheetParam.ProjectId = project_id;
        getCompanyByAppWorkSheetParam.Pageindex = pageindex;
        getCompanyByAppWorkSheetParam.PageSize = pagesize;
        getCompanyByAppWorkSheetParam.keywords = keywords;
        getCompanyByAppWorkSheetParam.RangeTypeId = rangeTypeId;
        // A null list leaves the parameter object's field at its default instead of overwriting it
        // with null.
        if (appointed_departmentid != null)
            getCompanyByAppWorkSheetParam.AppointedDepartmentIds = appointed_departmentid;
        if (appointed_accountid != null)
            getCompanyByAppWorkSheetParam.AppointedUserIds = appointed_accountid;
        //这里必须将对象转为json string传递过去
        String jsonObj = gson.toJson(getCompanyByAppWorkSheetParam);
        // Logs the full request JSON, keywords and ids included, on every call.
        L.d("getAppointedDepartment json:" + jsonObj);
        // Sent with a JSON media type in UTF-8, matching the string Gson produced.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObj);
        return mApiServiceProxy.getProxy(ICompanyService.class).getAppointedDepartment(mGlobalEntity.getToken(), body);
    }
}
