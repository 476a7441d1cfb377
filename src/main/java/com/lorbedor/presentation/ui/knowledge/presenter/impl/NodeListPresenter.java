/*
 * Presents a browsable tree of nodes: a stack of opened folders decides whose children are
 * fetched, and each fetch goes through an in-memory cache or the network before being rendered.
 * loadNodes pushes a folder and getNodes picks a source from the type set in init, while canGoBack
 * pops a level and reloads. Fetched lists become mNodeList, which doSearch filters into
 * mSearchingNodeList, and renders prefer the search list while it exists. Create, star, move,
 * rename and delete call the data layer, then patch local state or refetch. init and a first
 * loadNodes must come before any method that peeks the stack, or peek throws EmptyStackException.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class NodeListPresenter<T extends INodeListView> extends BasePresenter<T> implements INodeListPresenter {

    //key : node_id, value : nodes list
    private LruCache<String, List<Node>> mNodesCache = new LruCache<>(32);

    //note: has to cache my file separately
    private List<Node> mMyFileCache = null;

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Path of opened folders; the top is the folder whose children are shown, and a size of one or
     * less counts as the first level.
     */
    private Stack<Node> mNodeStack = new Stack<>();

    private int mType;
    private boolean mIsSharedClick;
    /**
     * Last node passed to loadNodes; prepareNode returns it in shared-click mode.
     */
    private Node mRootNode;

    private List<Node> mNodeList = null;
    /**
     * Non-null only while a search is active; renders choose it over mNodeList.
     */
    private List<Node> mSearchingNodeList = null;

    public NodeListPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public ArrayList<Node> getNodeList() {
        // Null before the first load and after a failed fetch, because errors are turned into a
        // null list.
        return (ArrayList<Node>) mNodeList;
    }

    /**
     * Loads the children of the folder on top of the stack, preferring cached data; an empty node
     * id returns before any request and leaves the view as it is.
     */
    private void getNodes() {
        Node parent = mNodeStack.peek();
        String nodeID = parent.node_id;
        if (TextUtils.isEmpty(nodeID)) {
            return;
        }

        Observable<List<Node>> listObservable;
        // Type 0 and any unknown type read mNodesCache and then the root endpoint; type 1 reads
        // mMyFileCache at the first level and mNodesCache deeper, with the my-file endpoints as
        // fallback; type 2 asks for starred files with no cache.
        switch (this.mType) {
            case 0:
                if(TextUtils.isEmpty(parent.root_id)){
                    getCachedNodes(Observable.just(mNodesCache.get(nodeID)), getNodesOfMyFileFromNet(nodeID));
                }else {
                    getCachedNodes(Observable.just(mNodesCache.get(nodeID)), getNodesOfRootFromNet(nodeID));
                }
                listObservable = getCachedNodes(Observable.just(mNodesCache.get(nodeID)), getNodesOfRootFromNet(nodeID));
                break;
            case 1:
                if (isFirstLevel()) {
                    listObservable = getCachedNodes(Observable.just(mMyFileCache), getMyFileFromNet());
                } else {
                    listObservable = getCachedNodes(Observable.just(mNodesCache.get(nodeID)), getNodesOfMyFileFromNet(nodeID));
                }
                break;
            case 2:
                listObservable = mKnowledgeViewData.getStarFiles();
                break;
            default:
                listObservable = getCachedNodes(Observable.just(mNodesCache.get(nodeID)), getNodesOfRootFromNet(nodeID));
                break;
        }
        // onErrorReturn turns a failure into a null list, so doOnNext clears mNodeList and the
        // view is re-rendered instead of the error reaching the subscriber.
        listObservable
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .onErrorReturn(new Func1<Throwable, List<Node>>() {
                    @Override
                    public List<Node> call(Throwable throwable) {
                        return null;
                    }
                })
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        mNodeList = nodes;
                    }
                })
                .subscribe(this.<List<Node>>renderView());
    }

    /**
     * Same source choice as getNodes but without the cache step, so the net helpers overwrite the
     * cache entry with the fresh list; unlike getNodes it does not stop on an empty node id.
     */
    @Override
    public void refreshNodes() {
        Node parent = mNodeStack.peek();
        String nodeID = parent.node_id;
        Observable<List<Node>> listObservable;
        switch (mType) {
            case 0:
                listObservable = getNodesOfRootFromNet(nodeID);
                break;
            case 1:
                if (isFirstLevel()) {
                    listObservable = getMyFileFromNet();
                } else {
                    listObservable = getNodesOfMyFileFromNet(nodeID);
                }
                break;
            case 2:
                listObservable = mKnowledgeViewData.getStarFiles();
                break;
            default:
                listObservable = getNodesOfRootFromNet(nodeID);
                break;
        }
        listObservable
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .onErrorReturn(new Func1<Throwable, List<Node>>() {
                    @Override
                    public List<Node> call(Throwable throwable) {
                        return null;
                    }
                })
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        mNodeList = nodes;
                    }
                })
                .subscribe(this.<List<Node>>renderView());
    }

    /**
     * Each list emitted for nodeId is stored in mNodesCache, so a later getNodes or canGoBack on
     * that folder is served without the network.
     */
    private Observable<List<Node>> getNodesOfRootFromNet(final String nodeId) {
        return mKnowledgeViewData.getNodesOfRoot(nodeId)
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> data) {
                        mNodesCache.put(nodeId, data);
                    }
                });
    }

    /**
     * Same caching as the root variant, keyed by the same node id space in mNodesCache.
     */
    private Observable<List<Node>> getNodesOfMyFileFromNet(final String nodeId) {
        return mKnowledgeViewData.getNodesOfMyFile(nodeId)
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> data) {
                        mNodesCache.put(nodeId, data);
                    }
                });
    }

    /**
     * The emitted top-level list replaces mMyFileCache.
     */
    private Observable<List<Node>> getMyFileFromNet() {
        return mKnowledgeViewData.getMyFiles()
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> data) {
                        mMyFileCache = data;
                    }
                });
    }

    /**
     * Emits the first non-null list: the cached value goes first and is mapped to null when
     * CollectionUtil.getSize reports 0, so a cached list of 3 nodes is emitted and the net source
     * is never subscribed, while a cached list of size 0 falls through to the network. If nothing
     * non-null arrives, first signals NoSuchElementException.
     */
    private Observable<List<Node>> getCachedNodes(
            Observable<List<Node>> cachedObservable,
            Observable<List<Node>> netObservable) {
        return Observable.concat(cachedObservable
                .map(new Func1<List<Node>, List<Node>>() {
                    @Override
                    public List<Node> call(List<Node> list) {
                        return CollectionUtil.getSize(list) != 0 ? list : null;
                    }
                }), netObservable)//take value in sequence
                .first(new Func1<List<Node>, Boolean>() {
                    @Override
                    public Boolean call(List<Node> list) {
                        return list != null;
                    }
                });
    }

    /**
     * Sends the exit request with a loading indicator; the view receives the returned node, or
     * null after an error.
     */
    @Override
    public void getUserExitRoot(String rootId) {
        mKnowledgeViewData.getUserExitRoot(rootId)
                .compose(this.<Node>bindToDestroyEvent())
                .compose(RxUtil.<Node>applyAsySchedulers())
                .compose(RxUtil.<Node>loadingView(mView))
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        mView.userExitRoot(node);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.userExitRoot(null);
                    }
                });
    }

    /**
     * Creates a folder under the node from prepareNode and, on success, calls refreshNodes so the
     * list comes fresh from the network.
     */
    @Override
    public void createFolder(final String name) {
        Node node = prepareNode();
        String parentId;
        String rootId;
        // A root_id equal to the share marker string, which prepareNode writes at the first level
        // of type 0, makes the node its own parent and root; the my-file top node id sends null
        // for both; any other node passes its own ids.
        if (TextUtils.equals(node.root_id, "share_folder_id_flag")) {
            parentId = node.node_id;
            rootId = node.node_id;
        } else if (TextUtils.equals(node.node_id, "file_node_mine_id")) {
            parentId = null;
            rootId = null;
        } else {
            parentId = node.node_id;
            rootId = node.root_id;
        }
        mKnowledgeViewData.addNode(name, parentId,
                rootId, null, 2131365073L, 1)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        refreshNodes();
                    }
                });
    }

    /**
     * onNext ignores its item and renders from the fields, so callers must assign mNodeList or
     * mSearchingNodeList in doOnNext first.
     */
    private <F> SimpleSubscriber<F> renderView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F o) {
                mView.renderNodes(mSearchingNodeList == null ? mNodeList : mSearchingNodeList);
            }
        };
    }

    @Override
    public Node prepareNode() {
        Node parent = null;
        if (!mIsSharedClick) {
            parent = mNodeStack.peek();
            if (mType == 0 && isFirstLevel()) {
                parent.root_id = "share_folder_id_flag";
            }
        } else {
            parent = mRootNode != null ? mRootNode : parent;
        }
        return parent;
    }

    @Override
    public void loadNodes(Node node) {
        // The opened node becomes both the new stack top and mRootNode before its children load.
        mNodeStack.push(node);
        mRootNode = node;
        getNodes();
    }

    private boolean isFirstLevel() {
        return mNodeStack.size() <= 1;
    }

    @Override
    public boolean canGoBack() {
        if (!isFirstLevel()) {
            mNodeStack.pop();
            getNodes();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void starNode(final Node node) {
        // Requests the opposite of the current star flag; the local flag flips only after the call
        // emits, and the message matches the new state.
        mKnowledgeViewData.starNode(node.node_id, !node.star)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        node.star = !node.star;
                        if (node.star) {
                            mView.showMsg(R.string.file_node_star_success);
                        } else {
                            mView.showMsg(R.string.file_node_unstar_success);
                        }
                    }
                });
    }

    @Override
    public void moveNode(final String nodeIds, final String targetNodeId, int type) {
        mKnowledgeViewData.moveNode(nodeIds, targetNodeId, type)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // An empty target clears mMyFileCache; otherwise only the target
                            // folder's entry is dropped so its next visit refetches.
                            if(TextUtils.isEmpty(targetNodeId)){
                                mMyFileCache = null;
                            }else {
                                mNodesCache.remove(targetNodeId);
                            }

                            // nodeIds is compared whole with each node id, and the last exact
                            // match wins; with no match removeNodeLocally does nothing, but the
                            // message and render still happen.
                            Node node = null;
                            if (mNodeList != null) {
                                for (Node n : mNodeList) {
                                    if (TextUtils.equals(n.node_id, nodeIds)) {
                                        node = n;
                                    }
                                }
                            }
                            removeNodeLocally(node);
                            mView.showMsg(R.string.node_move_success);
                            mView.renderNodes(mSearchingNodeList == null ? mNodeList : mSearchingNodeList);
                        }
                    }
                });
    }

    @Override
    public void renameNode(final Node node, final String name) {
        // A true result sets the new name on the passed node object, which the re-render then
        // shows; false returns without any message.
        mKnowledgeViewData.updateNodeName(node.node_id, name)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            return;
                        }
                        node.node_name = name;
                        mView.showMsg(R.string.rename_success);
                        mView.renderNodes(mSearchingNodeList == null ? mNodeList : mSearchingNodeList);
                    }
                });
    }

    @Override
    public void deleteNode(final Node node) {
        // After the delete emits, the node leaves both lists and renderView redraws with the
        // search list if one is active.
        mKnowledgeViewData.deleteNode(node.node_id)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>commonWithDialog(mView))
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        removeNodeLocally(node);
                        mView.showMsg(R.string.delete_success);
                    }
                })
                .subscribe(this.<Void>renderView());
    }

    /**
     * Removal uses equals on each list; it renders mNodeList directly even during a search, and
     * both callers render again afterwards with the search-aware choice.
     */
    private void removeNodeLocally(Node node) {
        if (node == null)
            return;
        if (mNodeList != null) {
            mNodeList.remove(node);
            mView.renderNodes(mNodeList);
        }
        if (mSearchingNodeList != null) {
            mSearchingNodeList.remove(node);
        }
    }

    @Override
    public void getAllNodesOfFolder(Node node) {
        // Fetches every node under the folder's position and hands the list to the view for
        // download.
        mKnowledgeViewData.getAllNodesByPosition(node.position)
                .compose(RxUtil.<List<Node>>commonWithDialog(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        mView.downloadNodes(nodes);
                    }
                });
    }

    @Override
    public void doSearch(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            clearSearch();
            return;
        }
        if (mNodeList == null) {
            return;
        }
        final String lowerKeyword = keyword.toLowerCase();
        Observable.from(mNodeList)
                .filter(new Func1<Node, Boolean>() {
                    @Override
                    public Boolean call(Node node) {
                        return node != null && !TextUtils.isEmpty(node.node_name) && node.node_name.toLowerCase().contains(lowerKeyword);
                    }
                })
                .toList()
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        mSearchingNodeList = nodes;
                    }
                })
                .subscribe(this.<List<Node>>renderView());
    }

    @Override
    public void clearSearch() {
        mSearchingNodeList = null;
        mView.renderNodes(mNodeList);
    }

    @Override
    public void init(int type) {
        mType = type;
    }

    @Override
    public void initSharedClick(boolean isSharedClick) {
        mIsSharedClick = isSharedClick;
    }
}
