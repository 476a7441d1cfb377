/*
 * Sits between screens and the company data layer, returning company, department, work site, job
 * and settings data as RxJava Observables. Company lists are read from the local data source and
 * sorted with Company's own ordering. Network fetches go through the repository, and non-empty
 * results are written back into that local source. refreshCompanies falls back to the sorted local
 * list when the network call fails. Most other methods forward their arguments straight to the
 * repository, while getCompanyJobs and getAppSetting reshape the response before emitting it.
 */
package com.lorbedor.domain.viewdata.company;

import android.text.TextUtils;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.PinYinUtil;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class CompanyViewData extends BaseViewData<Company> {

    /**
     * Local store that supplies cached company lists and app settings and receives company lists
     * fetched from the network.
     */
    ICompanyDataSource mCompanyDataSource;
    /**
     * Remote source for network requests; its company list results are copied into
     * mCompanyDataSource by getCompaniesFromNet.
     */
    ICompanyRepository mCompanyRepository;

    @Inject
    public CompanyViewData(ICompanyRepository companyRepository, ICompanyDataSource companyDataSource) {
        // Both dependencies arrive through injection; CompanyViewData_Factory shows how they are
        // obtained.
        mCompanyDataSource = companyDataSource;
        this.mCompanyRepository = companyRepository;
    }

    /**
     * 获取本地维护的公司列表
     */
    public Observable<List<Company>> getCompanies() {
        return mCompanyDataSource.getCompanyList()
                .map(new Func1<List<Company>, List<Company>>() {
                    @Override
                    public List<Company> call(List<Company> companies) {
                        // Sorts the emitted list itself in place using Company.compareTo, then
                        // passes that same instance downstream.
                        Collections.sort(companies, new Comparator<Company>() {
                            @Override
                            public int compare(Company company1, Company company2) {
                                return company1.compareTo(company2);
                            }
                        });
                        return companies;
                    }
                });
    }

    public Observable<Company> getLocalCompanyById(String companyId) {
        // Builds on getCompanies, so the search runs over the sorted local list rather than the
        // network.
        return getCompanies().map(new Func1<List<Company>, Company>() {
            @Override
            public Company call(List<Company> companies) {
                if (companies != null) {
                    for (Company existCompany : companies) {
                        // Returns the first match in sorted order; when nothing matches or the
                        // list is null, the Observable emits null instead of an error.
                        if (existCompany.companyId.equals(companyId)) {
                            return existCompany;
                        }
                    }
                }

                return null;
            }
        });
    }

    public Observable<Company> getDefaultCompany() {
        // Reads the data source list directly without sorting, so "first" below follows the data
        // source's order, not getCompanies' order.
        return mCompanyDataSource.getCompanyList()
                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(List<Company> companies) {
                        // An empty list emits null, the same result as a list with no company in
                        // status 0 or 2.
                        if (companies.size() == 0)
                            return Observable.just(null);
                        for (Company existCompany : companies) {
                            // Picks the first company whose companyStatus is 0 or 2; for example,
                            // statuses [1, 2, 0] select the second company.
                            if (existCompany.companyStatus == 0 || existCompany.companyStatus == 2) {
                                return Observable.just(existCompany);
                            }
                        }
                        return Observable.just(null);
                    }
                });
    }

    public Observable<List<Company>> getCompaniesWithMine(String myCompanyName) {
        return getCompanies().map(new Func1<List<Company>, List<Company>>() {
            @Override
            public List<Company> call(List<Company> companyList) {
                if (companyList != null) {
                    // Appends a Company built from only the given name after the sort, so it
                    // always sits last; the list instance itself is modified.
                    companyList.add(new Company(myCompanyName));
                    return companyList;
                }

                return null;
            }
        });
    }

    public Observable<List<Company>> refreshCompanies(boolean regainFileToken) {
        return getCompaniesFromNet(regainFileToken)
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<Company>>>() {
                    @Override
                    public Observable<? extends List<Company>> call(Throwable throwable) {
                        return getCompanies();
                    }
                });
    }

    public Observable<List<Company>> getCompaniesFromNet(boolean regainFileToken) {
        return mCompanyRepository.getCompanyList(regainFileToken)
                .doOnNext(new Action1<List<Company>>() {
                    @Override
                    public void call(List<Company> companies) {
                        // Only a non-empty result overwrites the cache; an empty network list
                        // leaves the previously stored companies in place.
                        if (companies != null && companies.size() > 0) {
                            // The cache write is subscribed to without being awaited, so the
                            // returned stream neither waits for nor reports the outcome of the
                            // update.
                            mCompanyDataSource.updateCompanyList(companies).subscribe();
                        }
                    }
                });
    }

    public Observable<List<String>> refreshDepartmentList(String companyId) {
        return mCompanyRepository.getDepartmentList(companyId);
    }

    public Observable<List<CompanyDepartment>> getDepartmentWithIdList(String companyId) {
        return mCompanyRepository.getDepartmentListWithId(companyId);
    }


    public Observable<List<String>> getWorkLocations(String companyId) {
        return mCompanyRepository.getWorkLocationList(companyId);
    }

    public Observable<List<CompanyWorkSite>> getWorkLocationsWithId(String companyId) {
        return mCompanyRepository.getWorkLocationListWithId(companyId);
    }


    //查找公司
    public Observable<CompanySetting> getCompanyByCode(String searchText) {
        return mCompanyRepository.getCompanyByCode(searchText);
    }

    //验证密钥
    public Observable<Boolean> checkVerifyCode(String companyId, String positionName, String rankName, String salaryLevel) {
        return mCompanyRepository.checkVerifyCode(companyId, positionName, rankName, salaryLevel);
    }

    //通过公司秘钥加入公司
    public Observable<Boolean> joinCompanyByCode(String verifyCode, String positionName, String rankName, String salaryLevel, String gender, String birthDate, String emergencyContact, String emergencyContactPhone, String secondMobilePhone, String address, String centerContent, String emailContent, String remark) {

        return mCompanyRepository.joinCompanyByCode(verifyCode, positionName, rankName, salaryLevel, emergencyContactPhone, gender, birthDate, emergencyContact, secondMobilePhone, address, centerContent, emailContent, remark);
    }

    public Observable<CompanySetting> getCompanyById(String companyId) {
        return mCompanyRepository.getCompanyById (companyId);
    }

    public Observable<Void> refuseCompanyInvitation(String companyId) {
        return mCompanyRepository.refuseCompanyInvitation (companyId);
    }

    public Observable<Boolean> joinCompanyById(String companyId, String positionName, String rankName, String salaryLevel, String gender, String birthDate, String emergencyContact, String emergencyContactPhone, String remark) {

        return mCompanyRepository.joinCompanyById(companyId, positionName, rankName, emergencyContact, salaryLevel, gender, birthDate, emergencyContactPhone, remark);
    }

    //获取创建公司的跳转页
    public Observable<CompanyCreate> getCreateCompanyUrl() {
        return mCompanyRepository.getCreateCompanyUrl();
    }


    //创建公司
    public Observable<Company> createCompany(String companyName, String industry, String scale) {
        return mCompanyRepository.createCompany(companyName, industry, scale);
    }

    public Observable<Void> preengageConsultant(String accountId, boolean isPreengage) {
        return mCompanyRepository.preengageConsultant(accountId, isPreengage);
    }

    public Observable<Void> uploadAttanceConfig(String taskId, String params) {
        return mCompanyRepository.uploadAttanceConfig(taskId, params);
    }

    public Observable<ArrayList<CompanyJob>> getCompanyJobs(String companyId, int pageIndex, int pageSize) {
        return mCompanyRepository.getCompanyJobs(companyId, pageIndex, pageSize)
                .map(new Func1<ArrayList<CompanyJob>, ArrayList<CompanyJob>>() {
                    @Override
                    public ArrayList<CompanyJob> call(ArrayList<CompanyJob> jobList) {
                        // Fills every job's pinYin from the initial of job_name before sorting, so
                        // the ordering applied by Collections.sort sees the filled values; the
                        // list is changed in place.
                        for (CompanyJob job : jobList) {
                            job.pinYin = PinYinUtil.getInitial(job.job_name);
                        }
                        Collections.sort(jobList);
                        return jobList;
                    }
                });
    }

    public Observable<AppSetting> getAppSetting() {
        return mCompanyRepository.getAppSetting()
                .map(new Func1<ResponseBody, AppSetting>() {
                    @Override
                    public AppSetting call(ResponseBody responseBody) {
                        AppSetting appSetting = new AppSetting();
                        // Parses the raw body by hand. Fields are assigned in order, and if a key
                        // is missing or unconvertible, getInt, getString or getBoolean throws.
                        // That field and all later ones then keep their AppSetting defaults.
                        try {
                            String body = responseBody.string();
                            JSONObject jsonObject = new JSONObject(body);
                            // A body without a data key yields an AppSetting holding only defaults
                            // rather than an error.
                            if (jsonObject.has("data")) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                if (object != null) {
                                    appSetting.workflowBatchGetDataLimitCount = object.getInt("workflowBatchGetDataLimitCount");
                                    appSetting.worktableBatchOperateDataLimitCount = object.getInt("worktableBatchOperateDataLimitCount");
                                    appSetting.fileUploadLimitSize = object.getInt("fileUploadLimitSize");
                                    appSetting.downloadAppRedirectUrl = object.getString("downloadAppRedirectUrl");
                                    appSetting.onlyAdminCreateApp = object.getBoolean("onlyAdminCreateApp");
                                    appSetting.hideDownloadApp = object.getBoolean("hideDownloadApp");
                                    appSetting.forbidSuites = object.getString("forbidSuites");
                                    // createAppDict is optional: optJSONObject returns null when
                                    // it is absent, and when present the nested object is stored
                                    // as its JSON text.
                                    JSONObject createAppDict = object.optJSONObject("createAppDict");
                                    if (createAppDict != null) {
                                        appSetting.createAppDicts = createAppDict.toString();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return appSetting;
                    }
                });
    }


    public Observable<AppSetting> getAppSettingFromLocal(String accountId) {
        return mCompanyDataSource.getAppSetting(accountId);
    }

    public boolean saveSetting(AppSetting appSetting) {
        return mCompanyDataSource.saveAppSetting(appSetting);
    }

    public String getUserWaterMark(CurUser user) {
        String name = user.fullName;
        String phone = user.mobilePhone;
        String email = user.email;
        StringBuilder stringBuilder = new StringBuilder();
        // StringBuilder.append(null) adds the text "null", so a null fullName appears literally in
        // the result.
        stringBuilder.append(name);
        if (!TextUtils.isEmpty(phone)) {
            // The phone takes priority; the email is consulted only when the phone is null or
            // empty.
            stringBuilder.append(phone.substring(phone.length() - 4));
        } else if (!TextUtils.isEmpty(email) && email.contains("@")) {
            int index = email.indexOf("@");
            stringBuilder.append(email.substring(0, index));
        }
        return stringBuilder.toString();
    }

    /**
     * 安排部门排班
     */

    public Observable<List<CompanyDepartment>> getAppointedDepartment(String companyId, int pageIndex, int pageSize, String keywords,
                                                                      String dutyType, String type, List<String> departmentIds, List<String> workSiteIds, List<String> needWorkSiteIds, int inDuty) {
        // Passes every paging and filter argument through to the repository unchanged.
        return mCompanyRepository.getAppointedDepartment(companyId, pageIndex, pageSize, keywords, dutyType, type, departmentIds, workSiteIds, needWorkSiteIds, inDuty);
    }
}
