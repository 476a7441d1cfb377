/*
 * Contract for workflow to-do and process operations, each returning an RxJava Observable. It
 * covers counts, paged and body-filtered to-do lists, detail lookups in two versions, and
 * operations such as starting, stopping, batching and acting on an item. Callers pass request
 * bodies they have already built, and WorkflowRepositoryImpl adds the session token.
 */
package com.lorbedor.data.repository.workflow;

import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

public interface IWorkflowRepository {

    Observable<Integer> getPendingCount();

    Observable<ArrayList<WorkflowTodoEntity>> getTodoList(boolean read, final int pageIndex, final int pageSize);

    Observable<WorkFlowUnreadCount> getWorkFlowNewToDoCount();

    Observable<NewWorkflowDetailInfoEntity> getDetailInfo(final String instanceId, final String workId);

    Observable<NewWorkflowDetailInfoEntity> getDetailInfoV2(final String instanceId, final String workId);

    Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(@Body RequestBody body);

    Observable<Boolean> batchRead(@Body RequestBody param);

    Observable<Boolean> startProcess(@Body RequestBody param);

    Observable<Boolean> startProcessByPbc(@Body RequestBody body);

    /**
     * type is a numeric action code; WorkflowRepositoryImpl maps it to an action name, and any
     * code it does not list produces an empty name.
     */
    Observable<Boolean> action(int type, RequestBody param);

    /**
     * WorkflowRepositoryImpl always requests page 1 with page size Integer.MAX_VALUE, so no paging
     * arguments are exposed here.
     */
    Observable<WorkFlowProcessOutData> getAppProcessList(final String appId, final String keyword);

    Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoListV2(@Body RequestBody body);

    Observable<Boolean> stopInstance(final String workId);

    Observable<Boolean> batch(RequestBody body);

    Observable<List<WorkFlowToDoFilterAppProcess>> getToDoListFilter(RequestBody body);
}
