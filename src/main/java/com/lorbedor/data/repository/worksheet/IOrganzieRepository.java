/*
 * Declares the role-lookup operations for projects, each returning an rx Observable: organizes
 * from a prebuilt request body, a paged keyword search of project roles, and the role groups of a
 * project.
 */
package com.lorbedor.data.repository.worksheet;

import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

public interface IOrganzieRepository {
    Observable<ArrayList<ProjectRole>> getOrganizesV2(RequestBody requestBody);
    /**
     * pageIndex and pageSize are adjacent ints, so swapping them still compiles.
     */
    Observable<ArrayList<ProjectRole>> getProjectRoles(String projectId, String keyword, int pageIndex, int pageSize);
    Observable<ArrayList<ProjectRole>> getOrgRoleGroups(String projectId);

    Observable<ContactProjectRolesData> getProjectRolesByAccountId(@Body RequestBody requestBody);

}
