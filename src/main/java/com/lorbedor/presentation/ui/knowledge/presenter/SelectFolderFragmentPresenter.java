/*
 * Supplies a folder picker with folders from three sources: a project's share folders, the
 * children of a given folder, and the user's own files. It can also create a folder. Every load
 * replaces mFolderList in full and then calls renderList, which passes no data, so the view reads
 * the result back through getLocalFolder. The list shown is whatever the last completed load left
 * there. Every request is tied to the presenter's destroy event and to the view's loading
 * indicator.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.functions.Func1;

public class SelectFolderFragmentPresenter<T extends ISelectFolderFragmentView> extends BasePresenter<T> implements ISelectFolderFragmentPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Holds the result of whichever load finished last; getLocalFolder reads it and each onNext
     * rewrites it wholesale.
     */
    private List<Node> mFolderList = new ArrayList<>();

    public SelectFolderFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getRootList(String projectId) {
        mKnowledgeViewData.getRootList(projectId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.<List<ShareFolder>>bindToDestroyEvent())
                .map(new Func1<List<ShareFolder>, List<Node>>() {
                    @Override
                    public List<Node> call(List<ShareFolder> shareFolders) {
                        mFolderList.clear();
                        List<Node> result = new ArrayList<>();
                        for (ShareFolder folder : shareFolders) {
                            if (!folder.editable()) continue;
                            Node node = new Node();
                            // The share folder's root id becomes the node id, while root_id gets a
                            // fixed marker string instead of a real root id, which sets these
                            // nodes apart from nodes fetched by getFilesByFolderId.
                            node.node_id = folder.root_id;
                            node.root_id = "share_folder_id_flag";
                            node.node_name = folder.root_name;
                            node.project_id = folder.project_id;
                            // Type 1 is the same value the other two loads keep when they filter,
                            // so these nodes pass the same test.
                            node.type = 1;
                            result.add(node);
                        }
                        return result;
                    }
                })
                .subscribe(new Subscriber<List<Node>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<Node> nodes) {
                        // Replaces the list rather than appending to it, so reloading the root
                        // list never duplicates entries.
                        mFolderList.clear();
                        mFolderList.addAll(nodes);
                        mView.renderList();
                    }
                });
    }

    @Override
    public void getFilesByFolderId(String rootId, int rootType, String folderId, int type, int page) {
        mKnowledgeViewData.getNodes(rootId, rootType, folderId, type, page)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<List<Node>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(List<Node> nodes) {
                        // Only nodes with type 1 are kept, so a page of five nodes, two of type 1
                        // and three of type 2, leaves two entries. Each call replaces the list, so
                        // loading page 2 drops page 1's entries instead of adding to them.
                        mFolderList.clear();
                        for (Node node : nodes) {
                            if (node.type != 1) continue;
                            mFolderList.add(node);
                        }
                        mView.renderList();
                    }
                });
    }

    @Override
    public void getMyFile() {
        mKnowledgeViewData.getMyFiles()
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<List<Node>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<Node> nodes) {
                        // Applies the same type-1 filter as the folder load, and again replaces
                        // whatever an earlier load stored.
                        mFolderList.clear();
                        for (Node node : nodes) {
                            if (node.type != 1) continue;
                            mFolderList.add(node);
                        }
                        mView.renderList();
                    }
                });
    }

    @Override
    public void createNormalFolder(String rootId, String parentId, String name,
                                   String originPath, int rootType, int type) {
        mView.showLoading();
        mKnowledgeViewData.addNode(rootId, parentId, name,
                originPath, rootType, type)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .compose(this.bindToDestroyEvent())
                .subscribe(new Subscriber<Node>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The root list load and the folder load show their error to the user;
                        // folder creation only calls showRetry. The "my files" load fails silently.
                        mView.showRetry();
                    }

                    @Override
                    public void onNext(Node node) {
                        mView.onCreateNormalFolderSuccess(node);
                    }
                });
    }

    @Override
    public List<Node> getLocalFolder() {
        // Returns the live list, not a copy, so a caller holding it sees later loads' changes
        // through the same reference.
        return mFolderList==null?new ArrayList<Node>():mFolderList;
    }
}
