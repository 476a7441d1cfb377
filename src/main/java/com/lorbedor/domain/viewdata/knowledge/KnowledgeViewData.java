/*
 * Gives callers one facade over two collaborators: an IKnowledgeRepository for folders, nodes,
 * members, sharing and related lookups, and an IDownloadUploadDataSource for the download and
 * upload info lists. Most methods forward their arguments and return the repository or data source
 * Observable unchanged. The rest fill in fixed arguments, map a size of -1 to null, or build a
 * JSON member payload from contacts. Some wrap transfer lists in file objects whose id is always
 * set to 1 before writing them through the data source.
 */
package com.lorbedor.domain.viewdata.knowledge;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.MemberJsonEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class KnowledgeViewData extends BaseViewData {

    /**
     * Handles every folder, node, member and sharing call; it is final and set once in the
     * constructor.
     */
    private final IKnowledgeRepository mKnowledgeRepository;
    /**
     * Reads and writes the four transfer lists: downloading, downloaded, uploading and uploaded.
     */
    private final IDownloadUploadDataSource mDataSource;

    /**
     * Neither argument is null-checked, so a null one fails only when a method first uses it.
     */
    public KnowledgeViewData(IKnowledgeRepository repository, IDownloadUploadDataSource dataSource) {
        mKnowledgeRepository = repository;
        mDataSource = dataSource;
    }

    public Observable<List<ShareFolder>> getRootList(String companyId) {
        return mKnowledgeRepository.getRootList(companyId);
    }

    public Observable<KcAccountUsage> getAccountUsage() {
        return mKnowledgeRepository.getAccountUsage();
    }

    public Observable<KcAccountUsage> getAccountUsage(String projectId, int type) {
        return mKnowledgeRepository.getAccountUsage(projectId, type);
    }

    public Observable<List<Node>> getStarFiles() {
        // Passes fixed arguments, an empty string and two zeros; getMyFiles uses the same shape
        // with one more empty string.
        return mKnowledgeRepository.getStarFiles("", 0, 0);
    }

    public Observable<List<Node>> getRecentFiles(String projectId) {
        return mKnowledgeRepository.getRecentFiles(projectId);
    }

    public Observable<List<Node>> getMyFiles() {
        return mKnowledgeRepository.getMyFiles("", "", 0, 0);
    }

    public Observable<Boolean> updateNodeName(String nodeId, String name) {
        // Null fills the third slot of updateNodeName, while updateLinkFile calls that same method
        // with a title there.
        return mKnowledgeRepository.updateNodeName(nodeId, name, null);
    }

    public Observable<Void> updateRootName(String rootId, String originalName) {
        return mKnowledgeRepository.updateRootName(rootId, originalName);
    }

    public Observable<Void> deleteNode(String nodeId) {
        return mKnowledgeRepository.deleteNode(nodeId);
    }

    public Observable<Void> deleteRoot(String rootId) {
        return mKnowledgeRepository.deleteRoot(rootId);
    }

    public Observable<Void> starNode(String nodeId, boolean star) {
        return mKnowledgeRepository.starNode(nodeId, star);
    }

    public Observable<Void> starRootNode(String rootId, boolean star) {
        return mKnowledgeRepository.starRootNode(rootId, star);
    }

    public Observable<Void> removeRootMember(String rootId, String accountId) {
        return mKnowledgeRepository.removeRootMember(rootId, accountId);
    }

    public Observable<Void> addRootMember(final String rootId, List<Contact> contacts) {
        // Each Contact becomes a FolderMember, toList gathers them, buildMemberJsonEntity turns
        // them into one JSON string, and a single addRootMember request carries that string.
        // Because toList emits even when no items came before it, an empty contacts list still
        // sends one request built from an empty member list.
        return Observable.from(contacts).map(contact ->
                new FolderMember(contact)).toList().
                flatMap((Func1<List<FolderMember>, Observable<String>>) members ->
                        buildMemberJsonEntity(members)).
                flatMap((Func1<String, Observable<Void>>) str ->
                        mKnowledgeRepository.addRootMember(rootId, str));
    }

    /**
     * Converts each FolderMember to a MemberJsonEntity and serializes the collected list with
     * MemberJsonEntity.list2JsonString, emitting one string.
     */
    public Observable<String> buildMemberJsonEntity(List<FolderMember> members) {
        return Observable.from(members).map(member -> new MemberJsonEntity(member))
                .toList().map((Func1<List<MemberJsonEntity>, String>) list ->
                        MemberJsonEntity.list2JsonString(list));
    }

    public Observable<Node> getNodeDetail(String nodeId) {
        return mKnowledgeRepository.getNodeDetail(nodeId);
    }

    public Observable<Void> updateNodeShare(String nodeId, boolean shareEnable, boolean isPublic, int authType) {
        return mKnowledgeRepository.updateNodeShare(nodeId, shareEnable, isPublic, authType);
    }

    public Observable<List<Node>> getNodes(String folderId, int rootNodeType, String token, int offset, int limit) {
        return mKnowledgeRepository.getNodes(folderId, rootNodeType, token, offset, limit);
    }

    public Observable<ShareFolder> createShareFolder(String projectId, String iconName, String iconColor, String name) {
        return mKnowledgeRepository.createShareFolder(projectId, iconName, iconColor, name);
    }

    public Observable<RootDetail> getRootDetail(String rootId) {
        return mKnowledgeRepository.getRootDetail(rootId);
    }

    public Observable<Node> addNode(String projectId, String name, String parentId, String token, long size, int nodeType) {
        // A size of -1 is sent as null, and any other value is boxed, so 2048 goes out as 2048.
        // The last repository argument is always null here.
        return mKnowledgeRepository.addNode(projectId, name, parentId, token, size == -1 ? null : size, nodeType, null);
    }

    public Observable<Boolean> moveNode(String sourceId, String destId, int type) {
        return mKnowledgeRepository.moveNode(sourceId, destId, type);
    }

    /**
     * Makes the same data source call as getDownloadedInfoList; getUploadedInfo likewise matches
     * getUploadedInfoList.
     */
    public Observable<List<DownloadInfo>> getDownloadedInfo() {
        return mDataSource.getDownloadedInfoList();
    }

    public Observable<List<UploadInfo>> getUploadedInfo() {
        return mDataSource.getUploadedInfoList();
    }

    public Observable<List<Node>> getAllNodesByPosition(String rootId) {
        // Forwards to the repository's getAllNodes, and nothing here orders the nodes by position.
        return mKnowledgeRepository.getAllNodes(rootId);
    }

    public Observable<List<DownloadInfo>> getDownloadInfoList() {
        return mDataSource.getDownloadInfoList();
    }

    public Observable<List<DownloadInfo>> getDownloadedInfoList() {
        return mDataSource.getDownloadedInfoList();
    }

    public Observable<List<UploadInfo>> getUploadInfoList() {
        return mDataSource.getUploadInfoList();
    }

    public Observable<List<UploadInfo>> getUploadedInfoList() {
        return mDataSource.getUploadedInfoList();
    }

    public Observable<Void> updateRootOwner(String rootId, String accountId) {
        return mKnowledgeRepository.updateRootOwner(rootId, accountId);
    }

    public Observable<Void> updateRootMemberAuth(String rootId, String accountId, int authType) {
        return mKnowledgeRepository.updateRootMemberAuth(rootId, accountId, authType);
    }

    public Observable<Void> updateRootMemberStatus(String rootId, String accountId, int status) {
        return mKnowledgeRepository.updateRootMemberStatus(rootId, accountId, status);
    }

    /**
     * Wraps the list in a DownloadInfoFile with id 1. The update methods below follow the same
     * pattern with their own file class, and each sets the id to 1.
     */
    public Observable<Boolean> updateDownloadingInfoList(List<DownloadInfo> list) {
        DownloadInfoFile file = new DownloadInfoFile(list);
        file.id = 1;
        return mDataSource.updateDownloadInfoList(file);
    }

    public Observable<Boolean> updateUploadedInfoList(List<UploadInfo> list) {
        UploadedInfoFile file = new UploadedInfoFile(list);
        file.id = 1;
        return mDataSource.updateUploadedInfoList(file);
    }

    public Observable<Boolean> updateUploadingInfoList(List<UploadInfo> list) {
        UploadInfoFile file = new UploadInfoFile(list);
        file.id = 1;
        return mDataSource.updateUploadInfoList(file);
    }

    public Observable<Boolean> updateDownloadedInfoList(List<DownloadInfo> list) {
        DownloadedInfoFile file = new DownloadedInfoFile(list);
        file.id = 1;
        return mDataSource.updateDownloadedInfoList(file);
    }

    /**
     * Writes all four lists in one data source call and returns nothing, unlike the update
     * methods. A null list stays null rather than becoming an empty file, and only non-null file
     * objects get id 1; for example, save(list, null, null, null) passes one DownloadInfoFile and
     * three nulls.
     */
    public void save(List<DownloadInfo> downloadingInfoList,
                     List<UploadInfo> uploadingInfoList,
                     List<UploadInfo> uploadedInfoList,
                     List<DownloadInfo> downloadedInfoList) {
        DownloadInfoFile downloadingInfoFile = downloadingInfoList != null ? new DownloadInfoFile(downloadingInfoList) : null;
        if (downloadingInfoFile != null) downloadingInfoFile.id = 1;

        UploadInfoFile uploadingInfoFile = uploadingInfoList != null ? new UploadInfoFile(uploadingInfoList) : null;
        if (uploadingInfoFile != null) uploadingInfoFile.id = 1;

        UploadedInfoFile uploadedInfoFile = uploadedInfoList != null ? new UploadedInfoFile(uploadedInfoList) : null;
        if (uploadedInfoFile != null) uploadedInfoFile.id = 1;

        DownloadedInfoFile downloadedInfoFile = downloadedInfoList != null ? new DownloadedInfoFile(downloadedInfoList) : null;
        if (downloadedInfoFile != null) downloadedInfoFile.id = 1;



        mDataSource.save(downloadingInfoFile, uploadingInfoFile, uploadedInfoFile, downloadedInfoFile);
    }

    public Observable<List<Node>> getNodesOfRoot(String rootId) {
        // Lists a root's children with the ROOT_NODE type, an empty token, and zero for both
        // offset and limit.
        return getNodes(rootId, RootNodeType.ROOT_NODE, "", 0, 0);
    }

    public Observable<List<Node>> getNodesOfMyFile(String projectId) {
        // Makes the same call with MY_FILE, putting the project id in the folderId slot.
        return getNodes(projectId, RootNodeType.MY_FILE, "", 0, 0);
    }

    public Observable<String> getHTMLTitle(String url){
        return mKnowledgeRepository.getHTMLTitle(url);
    }

    public Observable<Node> addLinkFile(String parentId, String projectId, String href, String title) {
        // Reuses addNode with parentId, href and title in its first three slots, nulls for token
        // and size, node type 2, and projectId last; addNode above instead puts projectId first
        // and null last.
        return mKnowledgeRepository.addNode(parentId, href, title, null, null, 2, projectId);
    }

    public Observable<Boolean> updateLinkFile(String nodeId, String href, String title) {
        // Reuses updateNodeName, putting href in the name slot and title in the third slot that
        // updateNodeName above leaves null.
        return mKnowledgeRepository.updateNodeName(nodeId, href, title);
    }

    public Observable<Node> getUserExitRoot(String rootId) {
        return mKnowledgeRepository.getUserExitRoot(rootId);
    }

    public Observable<ResponseBody> getAddressByLatlong(String location){
        return mKnowledgeRepository.getAddressByLatlong(location);
    }

    /**
     * A source-retention annotation that only groups the int constants getNodesOfRoot and
     * getNodesOfMyFile pass as the rootNodeType of getNodes; nothing in this class applies it as
     * an annotation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RootNodeType {
        int MY_FILE = 1;
        int ROOT_NODE = 2;
    }
}
