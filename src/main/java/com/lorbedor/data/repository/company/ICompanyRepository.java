/*
 * Declares the company operations the data layer offers, each returning an rx Observable. These
 * cover listings of departments, jobs, work sites and companies; lookup of a company by code or
 * id; joining and creating companies; refusing invitations; uploading a config; checking a verify
 * code; and reading app settings. Calls with no payload emit Void, and getAppSetting returns the
 * raw okhttp3 ResponseBody for the caller to read.
 */
package com.lorbedor.data.repository.company;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;

public interface ICompanyRepository {

    Observable<Void> preengageConsultant(String id, boolean longPress);

    /**
     * Departments and work sites come in two forms: plain name strings here, and entity lists from
     * the WithId variants.
     */
    Observable<List<String>> getDepartmentList(String companyId);

    Observable<List<CompanyDepartment>> getDepartmentListWithId(String companyId);

    Observable<ArrayList<CompanyJob>> getCompanyJobs(String companyId,int mode,int keyId);

    Observable<List<String>> getWorkLocationList(String companyId);

    Observable<List<CompanyWorkSite>> getWorkLocationListWithId(String companyId);

    Observable<List<Company>> getCompanyList(boolean isJoined);

    Observable<CompanySetting> getCompanyByCode(String code);

    Observable<Boolean> joinCompanyById(String groupId, String name, String mobile, String email, String department, String jobPost, String workSite, String lana, String companyId);

    /**
     * Every parameter is a String, so the compiler cannot catch arguments given in the wrong
     * order. Implementations and callers must agree on this exact sequence.
     */
    Observable<Boolean> joinCompanyByCode(String code, String name, String mobile, String email, String department, String jobPost, String workSite, String lana,String email1,String name1, String companyId, String departmentId, String jobId);

    Observable<Company> createCompany(String name, String industry, String scale);

    Observable<CompanySetting> getCompanyById(String companyId);

    Observable<CompanyCreate> getCreateCompanyUrl();

    Observable<Void> refuseCompanyInvitation(String invitationId);

    Observable<Void> uploadAttanceConfig(String companyId, String config);

    Observable<Boolean> checkVerifyCode(String mobile, String verifyCode, String activeCode, String thirdPartActiveCode);

    Observable<ResponseBody> getAppSetting();

    Observable<List<CompanyDepartment>> getAppointedDepartment(String accountId, int pageIndex, int pageSize, String query, String keywords, String projectId, List<String> departmentIds, List<String> blackList, List<String> userIds, int type);

}
