/*
 * Presenter for the details of a single node and for changing its sharing permissions. init stores
 * the node id, getNodeDetail loads the node into mNode and renders it, and the three update
 * methods each change one permission. They resend the other two from mNode. Because of that they
 * need getNodeDetail to have delivered a node first. After a successful update the cached node is
 * patched and an EventFolderPermissonChange is posted so other screens can react.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.EventFolderPermissonChange;
import com.lorbedor.presentation.ui.knowledge.view.INodeDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class NodeDetailPresenter<T extends INodeDetailView> extends BasePresenter<T> implements INodeDetailPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Set only by init; getNodeDetail and every permission update use this id.
     */
    private String mNodeId;
    /**
     * Last node from getNodeDetail. The update methods read from it and also modify it.
     */
    private Node mNode;

    public NodeDetailPresenter(KnowledgeViewData knowledgeViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getNodeDetail() {
        // Requires init to have been called; the id is passed as it is.
        mKnowledgeViewData.getNodeDetail(mNodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .compose(this.<Node>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.showEmptyView();
                    }

                    @Override
                    public void onNext(Node node) {
                        // The node is cached before rendering, so getNode and the permission
                        // methods see the same object the view shows.
                        mNode = node;
                        mView.renderDetail(mNode);
                    }

                });
    }

    /**
     * The server call always sends all three permission values together. Errors go through the
     * RxUtil error transformer, and the view gets a success message only on success.
     */
    private void updateNodePermission(final String nodeId, final boolean downloadable, final boolean editable, final int visibleType) {
        mKnowledgeViewData.updateNodeShare(nodeId, downloadable, editable, visibleType)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.showMsg(com.lorbedor.R.string.execute_success);
                        // The cached node is changed only after the server accepts the change, so
                        // it follows the server state instead of the request.
                        mNode.is_downloadable = downloadable;
                        mNode.is_editable = editable;
                        mNode.visible_type = visibleType;
                        MDEventBus.getBus().post(new EventFolderPermissonChange(nodeId));
                    }
                });
    }

    @Override
    public void updateDownloadPermission(boolean downloadable) {
        // Example: if the cached node has is_downloadable=true, is_editable=false and
        // visible_type=1, then updateDownloadPermission(false) sends (id, false, false, 1).
        updateNodePermission(mNodeId, downloadable, mNode.is_editable, mNode.visible_type);
    }

    @Override
    public void updateEditPermission(boolean editable) {
        updateNodePermission(mNodeId, mNode.is_downloadable, editable, mNode.visible_type);
    }

    @Override
    public void updatePreviewPermission(int visibleType) {
        updateNodePermission(mNodeId, mNode.is_downloadable, mNode.is_editable, visibleType);
    }

    @Override
    public Node getNode() {
        return mNode;
    }

    @Override
    public void init(String nodeId) {
        // Must be called before getNodeDetail.
        this.mNodeId = nodeId;
    }

}
