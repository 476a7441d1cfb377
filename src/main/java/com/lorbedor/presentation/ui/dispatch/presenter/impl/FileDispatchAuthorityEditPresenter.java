/*
 * Presenter for the screen that changes a knowledge node's visibility. init must run first to
 * record the origin class and id. updateNodeVisibleType then sends the new share type to
 * KnowledgeViewData and leaves the node's download and edit flags unchanged. On success it
 * broadcasts an EventFileAuthorityEdit built from the init values and the new type, then closes
 * the view.
 */
package com.lorbedor.presentation.ui.dispatch.presenter.impl;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.dispatch.event.EventFileAuthorityEdit;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchAuthorityEditView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class FileDispatchAuthorityEditPresenter<T extends IFileDispatchAuthorityEditView>
        extends BasePresenter<T>
        implements IFileDispatchAuthorityEditPresenter{
    KnowledgeViewData mKnowledgeViewData;
    private Class mClass;
    private String mId;

    public FileDispatchAuthorityEditPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void updateNodeVisibleType(final Node node, final int nodeShareType) {
        // The node's current is_downloadable and is_editable values are sent back unchanged, so
        // only the share type changes. The request runs with a dialog and is bound to the
        // presenter's destroy event.
        mKnowledgeViewData.updateNodeShare(node.node_id, node.is_downloadable, node.is_editable, nodeShareType)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void result) {
                        // mClass and mId come from init, so if init was never called the event
                        // carries nulls for both.
                        EventFileAuthorityEdit event = new EventFileAuthorityEdit(mClass, mId);
                        event.nodeShareType = nodeShareType;
                        MDEventBus.getBus().post(event);
                        // The view closes only after the event is posted and only on success, so a
                        // failed update leaves the screen open.
                        mView.finishView();
                    }
                });
    }

    @Override
    public void init(Class className, String mId) {
        mClass = className;
        this.mId = mId;
    }
}
