/*
 * Implements the workflow contract by forwarding each call to the proxied workflow service with
 * the token from GlobalEntity. The service and the token are fetched anew on every call, so
 * requests follow the current session. Only two methods do more than forward. action turns a
 * numeric type into an action name, and getAppProcessList fixes paging to one page large enough to
 * hold everything.
 */
package com.lorbedor.data.repository.workflow.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.workflow.IWorkflowService;
import com.lorbedor.data.repository.workflow.IWorkflowRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Observable;

public class WorkflowRepositoryImpl implements IWorkflowRepository {

    private ApiServiceProxy mApiServiceProxy;
    private GlobalEntity mGlobalEntity;

    @Inject
    public WorkflowRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * Fetched per call; no service instance is kept.
     */
    private IWorkflowService getService() {
        return mApiServiceProxy.getProxy(IWorkflowService.class);
    }

    private String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<Integer> getPendingCount() {
        return getService().getPendingCount(getToken());
    }

    @Override
    public Observable<ArrayList<WorkflowTodoEntity>> getTodoList(boolean read, int pageIndex, int pageSize) {
        return getService().getTodoList(getToken(), read, pageIndex, pageSize);
    }

    @Override
    public Observable<WorkFlowUnreadCount> getWorkFlowNewToDoCount() {
        return getService().getToDoCount(getToken());
    }

    @Override
    public Observable<NewWorkflowDetailInfoEntity> getDetailInfo(String instanceId, String workId) {
        return getService().getDetailInfo(getToken(), instanceId, workId);
    }

    @Override
    public Observable<NewWorkflowDetailInfoEntity> getDetailInfoV2(String instanceId, String workId) {
        return getService().getDetailInfoV2(getToken(), instanceId, workId);
    }

    @Override
    public Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(RequestBody body) {
        return getService().getNewToDoList(getToken(), body);
    }

    @Override
    public Observable<Boolean> batchRead(RequestBody param) {
        return getService().batchRead(getToken(), param);
    }

    @Override
    public Observable<Boolean> startProcess(RequestBody param) {
        return getService().startProcess(getToken(), param);
    }

    @Override
    public Observable<Boolean> action(int type, RequestBody param) {
        // Maps the action type code to the path segment of the action endpoint
        String flag = "";
        // Several codes share a name: 2 and 3 both give "sign", and 13, 14, 15, 16 and 18 all give
        // "operation". For example, type 5 gives "overrule". Codes 8 to 12, 17, and anything below
        // 0 or above 20 match no case, leave flag as the empty string, and still send the request.
        switch (type) {
            case 0:
                flag = "pass";
                break;
            case 1:
                flag = "transfer";
                break;
            case 2:
            case 3:
                flag = "sign";
                break;
            case 4:
                flag = "forward";
                break;
            case 5:
                flag = "overrule";
                break;
            case 6:
                flag = "submit";
                break;
            case 7:
                flag = "revoke";
                break;
            case 13:
            case 14:
            case 15:
            case 16:
            case 18:
                flag = "operation";
                break;
            case 19:
                flag = "taskRevoke";
                break;
            case 20:
                flag = "restart";
                break;
        }

        // Argument order differs from every other call in this class: the action name comes first
        // and the token second.
        return getService().action(flag, getToken(), param);
    }

    @Override
    public Observable<WorkFlowProcessOutData> getAppProcessList(String appId, String keyword) {
        // Page index 1 and page size Integer.MAX_VALUE ask for all processes in a single page; the
        // keyword is passed as given, including null.
        return getService().getAppProcessList(getToken(), appId, keyword, 1, Integer.MAX_VALUE);
    }

    @Override
    public Observable<Boolean> startProcessByPbc(RequestBody body) {
        return getService().startProcessByPbc(getToken(), body);
    }

    @Override
    public Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoListV2(RequestBody body) {
        return getService().getNewToDoListV2(getToken(), body);
    }

    @Override
    public Observable<Boolean> stopInstance(String instanceId) {
        // The given id goes to the service as its only identifier, directly after the token.
        return getService().stopInstance(getToken(), instanceId);
    }

    @Override
    public Observable<Boolean> batch(RequestBody body) {
        return getService().batch(getToken(), body);
    }

    @Override
    public Observable<List<WorkFlowToDoFilterAppProcess>> getToDoListFilter(RequestBody body) {
        return getService().getToDoListFilter(getToken(), body);
    }
}
