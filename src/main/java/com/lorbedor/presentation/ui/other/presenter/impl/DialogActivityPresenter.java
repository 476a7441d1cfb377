/*
 * Fetches a knowledge node's detail for a dialog-style screen, then either opens a preview of it
 * or shows a no-permission toast. The request runs through scheduler, loading-dialog and error
 * transformers. A delivered node and an error both end in finishView, so the screen closes once
 * the lookup has an outcome.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.rx.RxUtil;

public class DialogActivityPresenter<T extends IBaseView> extends BasePresenter<T> implements IDialogActivityPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    public DialogActivityPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getNodeDetail(String nodeId) {
        mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingCancelDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        // The node's can_preview flag alone decides the branch; a node without it
                        // still closes the screen right after the toast.
                        if (node.can_preview) {
                            PreviewUtil.previewNode(mView.context(), node);
                            mView.finishView();
                        } else {
                            util().toastor().showToast(R.string.no_preview_authority);
                            mView.finishView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, and the view is closed
                        // afterwards so a failed lookup does not leave the dialog open.
                        super.onError(e);
                        mView.finishView();
                    }
                });
    }
}
