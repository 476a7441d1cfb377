/*
 * Declares the Retrofit calls for the user's project membership: listing projects, looking one up
 * by id or by code, creating, joining or declining one, and paging through a project's
 * departments, work sites and jobs. Each method returns an RxJava 1 Observable that sends its
 * request when subscribed. The access token travels as a query parameter on every GET and as a
 * form field or query parameter on the POSTs. Paged lists take pageindex and pagesize, and the
 * join calls send a chosen department or job both as its text and as its id.
 */
package com.lorbedor.data.net.company;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanyCreate;
import com.lorbedor.data.model.net.company.CompanySetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 公司信息 COM
 */
public interface ICompanyService {

    /**
     * Returns department objects for one project a page at a time; pageIndex 2 and pageSize 20,
     * for example, are sent as pageindex=2&pagesize=20 in the query string.
     */
    @GET("v1/company/Get_Project_Department_With_Id")
    Observable<List<CompanyDepartment>> getProjectDepartmentsWithId(@Query("access_token") String accessToken,
                                                                    @Query("project_id") String projectId,
                                                                    @Query("pageindex") int pageIndex,
                                                                    @Query("pagesize") int pageSize);

    /**
     * Same parameters and result type as getProjectDepartmentsWithId, but the request goes to the
     * v2 path.
     */
    @GET("v2/company/get_project_departments")
    Observable<List<CompanyDepartment>> getNewProjectDepartmentsWithId(@Query("access_token") String accessToken,
                                                                       @Query("project_id") String projectId,
                                                                       @Query("pageindex") int pageIndex,
                                                                       @Query("pagesize") int pageSize);

    /**
     * Unlike the other calls here, the query criteria go as a RequestBody that the caller builds
     * and Retrofit sends unchanged, with only the token in the query string; the Accept header
     * asks for a JSON reply.
     */
    @Headers({"Accept: application/json"})
    @POST("v2/Company/Appointed_Department")
    Observable<List<CompanyDepartment>> getAppointedDepartment(@Query("access_token") String accessToken,
                                                               @Body RequestBody body);

    /**
     * Returns full work-site objects, while getProjectWorkSite takes the same project and paging
     * but yields only strings.
     */
    @GET("v1/company/Get_Project_WorkSite_With_Id")
    Observable<List<CompanyWorkSite>> getProjectWorkSiteWithId(@Query("access_token") String accessToken,
                                                               @Query("project_id") String projectId,
                                                               @Query("pageindex") int pageIndex,
                                                               @Query("pagesize") int pageSize);

    @GET("v1/company/get_project_worksite")
    Observable<List<String>> getProjectWorkSite(@Query("access_token") String accessToken,
                                                @Query("project_id") String projectId,
                                                @Query("pageindex") int pageindex,
                                                @Query("pagesize") int pagesize);

    /**
     * Declared as ArrayList rather than List, so callers receive that concrete type.
     */
    @GET("V1/Company/Get_Jobs")
    Observable<ArrayList<CompanyJob>> getCompanyJobs(@Query("access_token") String accessToken,
                                                     @Query("project_id") String projectId,
                                                     @Query("pageindex") int pageIndex,
                                                     @Query("pagesize") int pageSize);

    //上传考勤方式配置
    @FormUrlEncoded
    @POST
    Observable<Void> uploadAttanceConfig(@Url String url,
                                         @Field("attendanceModesInfo") String attendanceModesInfo);

    /**
     * Pages through projects without any project id; only the token and paging are sent.
     */
    @GET("v1/company/get_project_list")
    Observable<List<Company>> getProjectList(@Query("access_token") String accessToken,
                                             @Query("pageindex") int pageindex,
                                             @Query("pagesize") int pagesize);

    /**
     * Everything, the token included, goes in the form-encoded body rather than the query string.
     */
    @FormUrlEncoded
    @POST("v1/company/add_lead")
    Observable<Void> addLead(@Field("access_token") String access_token,
                            @Field("project_id") String projectId,
                             @Field("is_need") boolean isNeed);

    /**
     * Returns plain strings for the departments, unlike the department objects from
     * getProjectDepartmentsWithId.
     */
    @GET("v1/company/get_project_departments")
    Observable<List<String>> getProjectDepartments(@Query("access_token") String accessToken,
                                                   @Query("project_id") String projectId,
                                                   @Query("pageindex") int pageIndex,
                                                   @Query("pagesize") int pageSize);

    @GET("v1/company/get_create_project_url")
    Observable<CompanyCreate> getCreateProjectUrl(@Query("access_token") String access_token);

    /**
     * Joins by project id. Retrofit leaves out any form field whose argument is null, so ids or
     * optional details that are unknown can be passed as null and are simply not sent.
     */
    @FormUrlEncoded
    @POST("v1/company/join_project_byprojectid")
    Observable<Boolean> joinProjectByProjectId(@Field("access_token") String access_token,
                                               @Field("project_id") String project_id,
                                               @Field("company_name") String company_name,
                                               @Field("work_site") String work_site,
                                               @Field("department") String department,
                                               @Field("job") String job,
                                               @Field("job_number") String job_number,
                                               @Field("contact_phone") String contact_phone,
                                               @Field("job_id") String jobId,
                                               @Field("department_id") String departmentId);

    /**
     * Looks up one project by id; getProjectByProjectCode returns the same CompanySetting type
     * when only a code is known.
     */
    @GET("v1/company/get_project_byprojectid")
    Observable<CompanySetting> getProjectByProjectId(@Query("access_token") String access_token,
                                                     @Query("project_id") String projectId);

    @GET("v1/company/get_project_byprojectcode")
    Observable<CompanySetting> getProjectByProjectCode(@Query("access_token") String access_token,
                                                       @Query("project_code") String projectCode);

    /**
     * Joins by project code through the v2 path, which adds verify_code, is_verify_code, ticket,
     * randstr and a work-site id to the fields of joinProjectByProjectId. needVerify is a boxed
     * Boolean, so a null argument drops is_verify_code from the form.
     */
    @FormUrlEncoded
    @POST("v2/company/join_project_byprojectcode")
    Observable<Boolean> joinProjectByProjectCode(@Field("access_token") String access_token,
                                                 @Field("project_code") String projectCode,
                                                 @Field("verify_code") String verifyCode,
                                                 @Field("is_verify_code") Boolean needVerify,
                                                 @Field("company_name") String companyName,
                                                 @Field("work_site") String workSite,
                                                 @Field("department") String department,
                                                 @Field("job") String job,
                                                 @Field("job_number") String jobNumber,
                                                 @Field("contact_phone") String contactPhone,
                                                 @Field("ticket") String ticket,
                                                 @Field("randstr") String randstr,
                                                 @Field("job_id") String jobId,
                                                 @Field("department_id") String departmentId,
                                                 @Field("work_site_id") String workSiteId);

    /**
     * Creates a project from a company name, job and email and returns the created Company.
     */
    @FormUrlEncoded
    @POST("v1/company/create_project")
    Observable<Company> createProject(@Field("access_token") String access_token,
                                      @Field("company_name") String companyName,
                                      @Field("job") String job,
                                      @Field("email") String email);

    /**
     * Declines an invitation to the given project; the Void result carries no data.
     */
    @FormUrlEncoded
    @POST("v1/company/refuse_Project_invitation")
    Observable<Void> refuseProjectInvitation(@Field("access_token") String access_token,
                                             @Field("project_id") String projectId);

    /**
     * 获取应用设置
     * @param access_token
     * @return
     */
    @GET("v1/Setting/GetSetting")
    Observable<ResponseBody> getAppSetting(@Query("access_token") String access_token);
}
