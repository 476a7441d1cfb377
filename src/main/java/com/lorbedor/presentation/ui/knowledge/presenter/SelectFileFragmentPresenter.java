/*
 * Presenter for picking files: it builds the list of nodes shown in the picker and can mark
 * already chosen files. mNodeList is shared by all loaders. getRootList turns shared folders into
 * nodes and appends them after clearing the list, while getFilesByFolderId and getMyFile replace
 * the list with their filtered result. Every loader ends with view.renderList, after which the
 * view reads mNodeList back through getLocalFolder.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class SelectFileFragmentPresenter<T extends ISelectFileFragmentView> extends BasePresenter<T> implements ISelectFileFragmentPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Starts empty and is never set to null by this code, although the loaders may replace it with
     * the list they received.
     */
    private List<Node> mNodeList = new ArrayList<>();

    public SelectFileFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getRootList(String accountId) {
        // doOnNext is placed before flatMap, so the old list is cleared before the new folder
        // nodes are added.
        mKnowledgeViewData.getRootList(accountId)
                .compose(RxUtil.<List<ShareFolder>>applyAsySchedulers())
                .compose(RxUtil.<List<ShareFolder>>loadingView(mView))
                .compose(this.<List<ShareFolder>>bindToDestroyEvent())
                .doOnNext(new Action1<List<ShareFolder>>() {
                    @Override
                    public void call(List<ShareFolder> shareFolders) {
                        mNodeList.clear();
                    }
                })
                .flatMap(new Func1<List<ShareFolder>, Observable<List<Node>>>() {
                    @Override
                    public Observable<List<Node>> call(List<ShareFolder> folders) {
                        return Observable.from(folders)
                                .map(new Func1<ShareFolder, Node>() {
                                    @Override
                                    public Node call(ShareFolder folder) {
                                        // Each shared folder becomes a type 1 node: its root id
                                        // becomes node_id, its name becomes node_name, and its
                                        // project id is copied.
                                        Node node = new Node();
                                        node.node_id = folder.root_id;
                                        // root_id holds this fixed marker string, not an actual
                                        // root id.
                                        node.root_id = "share_folder_id_flag";
                                        node.node_name = folder.root_name;
                                        node.project_id = folder.project_id;
                                        node.type = 1;
                                        return node;
                                    }
                                }).toList();
                    }
                })
                .subscribe(new SimpleSubscriber<List<Node>>() {

                    @Override
                    public void onNext(List<Node> nodes) {
                        mNodeList.addAll(nodes);
                        mView.renderList();
                    }

                });
    }

    @Override
    public void getFilesByFolderId(String folderId, int visibleType, String keywords, int pageIndex, int pageSize) {
        mKnowledgeViewData.getNodes(folderId, visibleType, keywords, pageIndex, pageSize)
                .compose(RxUtil.<List<Node>>applyAsySchedulers())
                .compose(RxUtil.<List<Node>>loadingView(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        // Filtering runs only when the view supplies a non-empty extension list.
                        // Only type 2 nodes whose name contains a dot can be removed. Example:
                        // "plan.v2.pdf" gives ".pdf", with the dot included, so the list must hold
                        // entries such as ".pdf". A name without a dot is always kept.
                        if (mView.getExtensionList() != null && mView.getExtensionList().size() > 0) {
                            Iterator<Node> it = nodes.iterator();
                            Node node;
                            while(it.hasNext()){
                                node = it.next();
                                if(node.type==2 && node.node_name.contains(".")){
                                    String extension = node.node_name.substring(node.node_name.lastIndexOf("."));
                                    if (!mView.getExtensionList().contains(extension)) {
                                        it.remove();
                                    }
                                }
                            }
                        }
                        // The filtered server list becomes the shared list itself; it is not
                        // copied into the old one.
                        mNodeList = nodes;
                        mView.renderList();
                    }
                });
    }


    @Override
    public void getMyFile() {
        mKnowledgeViewData.getMyFiles()
                .compose(RxUtil.<List<Node>>applyAsySchedulers())
                .compose(RxUtil.<List<Node>>loadingView(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        // Same extension filter as getFilesByFolderId, applied to the user's own
                        // files.
                        if (mView.getExtensionList() != null && mView.getExtensionList().size() > 0) {
                            Iterator<Node> it = nodes.iterator();
                            Node node;
                            while(it.hasNext()){
                                node = it.next();
                                if(node.type==2 && node.node_name.contains(".")){
                                    String extension = node.node_name.substring(node.node_name.lastIndexOf("."));
                                    if (!mView.getExtensionList().contains(extension)) {
                                        it.remove();
                                    }
                                }
                            }
                        }
                        mNodeList = nodes;
                        mView.renderList();
                    }
                });
    }

    @Override
    public List<Node> getLocalFolder(List<Node> list) {
        // With no previous choices the list comes back unchanged.
        if (list.size() == 0) return mNodeList;
        // Type 2 nodes whose node_id matches any entry in list are marked selected. Flags are only
        // set to true here and never cleared, so marks from an earlier call stay. The scan is
        // nested, so it takes mNodeList size times list size comparisons.
        for (Node node : mNodeList) {
            if (node.type == 2) {
                for (Node node1 : list) {
                    if (node.node_id.equals(node1.node_id)) {
                        node.isSelected = true;
                    }
                }
            }
        }
        return mNodeList;
    }

    @Override
    public List<Node> getLocalFolder() {
        // Returns the shared list itself, so changes the caller makes to it show up in the
        // presenter.
        return mNodeList == null ? new ArrayList<Node>() : mNodeList;
    }
}
