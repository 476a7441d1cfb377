/*
 * Exposes knowledge-base operations (roots, nodes, members, sharing and storage usage) as RxJava
 * Observables by forwarding each call to a knowledge service interface obtained from
 * ApiServiceProxy. The session token is read from GlobalEntity on every call rather than cached.
 * Two methods differ from this pattern: getHTMLTitle does not use the service but builds an
 * Observable around the injected OkHttpClient, and getAddressByLatlong calls the service without
 * any token. Most other methods pass their arguments straight through, but addNode reorders its
 * arguments to match the service signature.
 */
package com.lorbedor.data.repository.knowledge.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.util.onsubscribe.TitleExtractorOnSubscribe;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import rx.Observable;

public class KnowledgeRepositoryImpl implements IKnowledgeRepository {

    private ApiServiceProxy mApiServiceProxy;
    /**
     * Used only by getHTMLTitle; every other method goes through the service proxy.
     */
    private OkHttpClient mOkHttpClient;
    private GlobalEntity mGlobalEntity;

    public KnowledgeRepositoryImpl(ApiServiceProxy apiServiceProxy,
                                   OkHttpClient okHttpClient,
                                   GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mOkHttpClient = okHttpClient;
        mGlobalEntity = globalEntity;
    }

    private IKnowledgeService getKnowledgeService() {
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }

    @Override
    public Observable<List<ShareFolder>> getRootList(String projectId) {
        return getKnowledgeService().getRoots(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsage() {
        return getKnowledgeService().getAccountUsage(mGlobalEntity.getToken());
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsage(String projectId, int type) {
        return getKnowledgeService().getAccountUsage(mGlobalEntity.getToken(), projectId, type);
    }

    @Override
    public Observable<List<Node>> getMyFiles(String folderId, String projectId, int sortField, int sort) {
        // Arguments are forwarded in received order with sortField before sort; getStarFiles takes
        // and forwards them in the opposite order, sort first.
        return getKnowledgeService().getMyNodes(mGlobalEntity.getToken(), folderId, projectId, sortField, sort);
    }

    @Override
    public Observable<List<Node>> getRecentFiles(String projectId) {
        return getKnowledgeService().getRecentlyuserdNodes(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<List<Node>> getStarFiles(String folderId, int sort, int sortField) {
        // sort comes before sortField here, the reverse of getMyFiles and getNodes, and the
        // service receives them in this order.
        return getKnowledgeService().getStaredNodes(mGlobalEntity.getToken(), folderId, sort, sortField);
    }

    @Override
    public Observable<Boolean> updateNodeName(String nodeId, String oldName, String newName) {
        // The previous name is sent along with the new one, so callers must supply the current
        // name as well.
        return getKnowledgeService().updateNodeName(mGlobalEntity.getToken(), nodeId, oldName, newName);
    }

    @Override
    public Observable<Void> updateRootName(String id, String name) {
        return getKnowledgeService().updateRootName(mGlobalEntity.getToken(), id, name);
    }

    @Override
    public Observable<Void> deleteNode(String id) {
        return getKnowledgeService().deleteNode(mGlobalEntity.getToken(), id);
    }

    @Override
    public Observable<Void> deleteRoot(String id) {
        return getKnowledgeService().deleteRoot(mGlobalEntity.getToken(), id);
    }

    @Override
    public Observable<Void> starNode(String id, boolean isFavorite) {
        return getKnowledgeService().addStarNode(mGlobalEntity.getToken(), id, isFavorite);
    }

    @Override
    public Observable<Void> starRootNode(String id, boolean isFavorite) {
        return getKnowledgeService().addStarRoot(mGlobalEntity.getToken(), id, isFavorite);
    }

    @Override
    public Observable<Void> removeRootMember(String id, String accountId) {
        return getKnowledgeService().removeRootMember(mGlobalEntity.getToken(), id, accountId);
    }

    @Override
    public Observable<Void> addRootMember(String id, String accountId) {
        return getKnowledgeService().addRootMember(mGlobalEntity.getToken(), id, accountId);
    }

    @Override
    public Observable<Node> getNodeDetail(String id) {
        return getKnowledgeService().getNodeDetail(mGlobalEntity.getToken(), id);
    }

    @Override
    public Observable<Void> updateNodeShare(String id, boolean recursion, boolean isShare, int sharePermission) {
        return getKnowledgeService().updateNodeShare(mGlobalEntity.getToken(), id, recursion, isShare, sharePermission);
    }

    @Override
    public Observable<List<Node>> getNodes(String rootId, int isFile, String prefixPath, int sortField, int sort) {
        return getKnowledgeService().getNodes(mGlobalEntity.getToken(), rootId, isFile, prefixPath, sortField, sort);
    }

    @Override
    public Observable<ShareFolder> createShareFolder(String projectId, String groupIds, String name, String summary) {
        // groupIds is a single string forwarded as given; this method does not build or join any
        // list.
        return getKnowledgeService().addRoot(mGlobalEntity.getToken(), projectId, groupIds, name, summary);
    }

    @Override
    public Observable<RootDetail> getRootDetail(String rootId) {
        return getKnowledgeService().getRootDetail(mGlobalEntity.getToken(), rootId);
    }

    /**
     * The service expects a different order from this method's parameters: rootId, origin,
     * fileSize, isFile, iId, prefixPath, name. Mixing up positions here would silently send values
     * under the wrong fields. fileSize is a boxed Long and may be null, which is passed through.
     */
    @Override
    public Observable<Node> addNode(String rootId, String iId, String prefixPath, String origin, Long fileSize, int isFile, String name) {
        return getKnowledgeService().addNode(mGlobalEntity.getToken(), rootId, origin, fileSize, isFile, iId, prefixPath, name);
    }

    @Override
    public Observable<Boolean> moveNode(String ids, String path, int recursion) {
        // Several node ids travel as one string together with the target path and an int recursion
        // flag, which are passed through unchanged.
        return getKnowledgeService().moveNode(mGlobalEntity.getToken(), ids, path, recursion);
    }

    @Override
    public Observable<List<Node>> getAllNodes(String rootId) {
        return getKnowledgeService().getAllNodes(mGlobalEntity.getToken(), rootId);
    }

    @Override
    public Observable<Void> updateRootOwner(String id, String ownerId) {
        return getKnowledgeService().updateRootOwner(mGlobalEntity.getToken(), id, ownerId);
    }

    @Override
    public Observable<Void> updateRootMemberAuth(String id, String accountId, int auth) {
        return getKnowledgeService().updateRootMemberAuth(mGlobalEntity.getToken(), id, accountId, auth);
    }

    @Override
    public Observable<Void> updateRootMemberStatus(String id, String accountId, int status) {
        return getKnowledgeService().updateRootMemberStatus(mGlobalEntity.getToken(), id, accountId, status);
    }

    /**
     * Observable.create runs the given OnSubscribe for each subscriber, so no work starts until
     * subscription, and subscribing twice repeats it. This does not use the API service or the
     * token.
     */
    @Override
    public Observable<String> getHTMLTitle(String url) {
        return Observable.create(new TitleExtractorOnSubscribe(mOkHttpClient, url));
    }

    @Override
    public Observable<Node> getUserExitRoot(String projectId) {
        return getKnowledgeService().getUserExitRoot(mGlobalEntity.getToken(), projectId);
    }

    @Override
    public Observable<ResponseBody> getAddressByLatlong(String latLng) {
        // Unlike every other call in this class, no token is sent; latLng is passed as a single
        // string, and the raw ResponseBody is returned for the caller to read and close.
        return getKnowledgeService().getAddressByLatlong(latLng);
    }
}
