/*
 * Builds the organization and role queries for a worksheet screen on top of an
 * IOrganzieRepository. The role lookups hand their arguments straight to the repository.
 * getOrganizesV2 and searchOrganizes both call the repository's getOrganizesV2 with a JSON body
 * from one private builder; they differ only in whether a role-group id or a search keyword is
 * filled in. Each public method returns the repository's Observable unchanged.
 */
package com.lorbedor.domain.viewdata.worksheet;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;
import com.lorbedor.data.model.net.worksheet.WorkSheet;
import com.lorbedor.data.repository.worksheet.IOrganzieRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class OrganzieViewData extends BaseViewData<WorkSheet> {

    GlobalEntity mGlobalEntity;
    IOrganzieRepository mIOrganzieRepository;

    public OrganzieViewData(GlobalEntity globalEntity, IOrganzieRepository iOrganzieRepository) {
        mGlobalEntity = globalEntity;
        mIOrganzieRepository = iOrganzieRepository;
    }

    public Observable<ArrayList<ProjectRole>> getProjectRoles(String projectId, String keywords, int pageNum, int pageSize) {
        return mIOrganzieRepository.getProjectRoles(projectId, keywords, pageNum, pageSize);
    }

    public Observable<ContactProjectRolesData> getProjectRolesByAccountId(RequestBody requestBody) {
        return mIOrganzieRepository.getProjectRolesByAccountId(requestBody);
    }

    /**
     * 获取组织角色组
     */
    public Observable<ArrayList<ProjectRole>> getOrgRoleGroups(String projectId) {
        return mIOrganzieRepository.getOrgRoleGroups(projectId);
    }

    /**
     * 获取组织角色
     */
    public Observable<ArrayList<ProjectRole>> getOrganizesV2(String projectId, List<String> organizeIds, String orgRoleGroupId) {
        // Passes null search text, so the builder leaves "keywords" out and only the role-group
        // filter is sent.
        return mIOrganzieRepository.getOrganizesV2(generateOranizesBody(projectId, organizeIds, orgRoleGroupId, null));
    }

    /**
     * 搜索组织角色
     */
    public Observable<ArrayList<ProjectRole>> searchOrganizes(String projectId, List<String> organizeIds, String searchContent) {
        // Passes a null role-group id, so this request filters by keyword alone and uses the same
        // endpoint as getOrganizesV2.
        return mIOrganzieRepository.getOrganizesV2(generateOranizesBody(projectId, organizeIds, null, searchContent));
    }

    /**
     * Optional fields that are null or empty are left out of the JSON because of the
     * TextUtils.isEmpty checks. Paging is fixed, so every call asks for page 1 with 500 items. For
     * example, projectId "p1", ids ["o1"] and keyword "qa" give a body holding
     * appointedOrganizeIds ["o1"], keywords "qa", pageIndex 1, pageSize 500 and projectId "p1".
     */
    private RequestBody generateOranizesBody(String projectId, List<String> organizeIds, String orgRoleGroupId, String searchContent) {
        RequestBody requestBody = null;
        try {
            JSONObject json = new JSONObject();
            json.put("appointedOrganizeIds", new JSONArray(organizeIds));
            if (!TextUtils.isEmpty(orgRoleGroupId))
                json.put("orgRoleGroupId", orgRoleGroupId);
            if (!TextUtils.isEmpty(searchContent))
                json.put("keywords", searchContent);
            json.put("pageIndex", 1);
            json.put("pageSize", 500);
            json.put("projectId", projectId);

            final String jsonString = json.toString();
            L.d("我的流程，json数据:" + jsonString);
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        } catch (JSONException e) {
            // The body is built synchronously before the Observable exists, so a JSONException
            // surfaces as an unchecked exception in the caller rather than as an Observable error.
            throw new RuntimeException(e);
        }
        return requestBody;
    }


}
