package com.lorbedor.data.repository.knowledge;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import okhttp3.ResponseBody;

import java.util.List;

import rx.Observable;

public interface IKnowledgeRepository {

    Observable<List<ShareFolder>> getRootList(String projectId);

    Observable<KcAccountUsage> getAccountUsage();

    Observable<KcAccountUsage> getAccountUsage(String projectId, int type);

    Observable<List<Node>> getMyFiles(String folderId, String projectId, int sortField, int sort);

    Observable<List<Node>> getRecentFiles(String projectId);

    Observable<List<Node>> getStarFiles(String folderId, int sort, int sortField);

    Observable<Boolean> updateNodeName(String nodeId, String oldName, String newName);

    Observable<Void> updateRootName(String id, String name);

    Observable<Void> deleteNode(String id);

    Observable<Void> deleteRoot(String id);

    Observable<Void> starNode(String id, boolean isFavorite);

    Observable<Void> starRootNode(String id, boolean isFavorite);

    Observable<Void> removeRootMember(String id, String accountId);

    Observable<Void> addRootMember(String id, String accountId);

    Observable<Node> getNodeDetail(String id);

    Observable<Void> updateNodeShare(String id, boolean recursion, boolean isShare, int sharePermission);

    Observable<List<Node>> getNodes(String rootId, int isFile, String prefixPath, int sortField, int sort);

    Observable<ShareFolder> createShareFolder(String projectId, String groupIds, String name, String summary);

    Observable<RootDetail> getRootDetail(String rootId);

    Observable<Node> addNode(String rootId, String iId, String prefixPath, String origin, Long fileSize, int isFile, String name);

    Observable<Boolean> moveNode(String ids, String path, int recursion);

    Observable<List<Node>> getAllNodes(String rootId);

    Observable<Void> updateRootOwner(String id, String ownerId);

    Observable<Void> updateRootMemberAuth(String id, String accountId, int auth);

    Observable<Void> updateRootMemberStatus(String id, String accountId, int status);

    Observable<String> getHTMLTitle(String url);

    Observable<Node> getUserExitRoot(String projectId);

    Observable<ResponseBody> getAddressByLatlong(String latLng);
}
