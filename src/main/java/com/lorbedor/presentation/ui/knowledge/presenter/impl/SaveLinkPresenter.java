/*
 * Backs a save-link screen: it looks up a page title for a typed URL, creates a link file under a
 * chosen parent, and edits an existing link file. Title lookups replace one another through
 * mDetectSubscription, so only the newest one can update the view. Link files get a ".url" suffix
 * on the given name, and updateLinkFile compares against that suffixed name.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.event.LinkSavedEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISaveLinkView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import rx.Subscription;

public class SaveLinkPresenter<T extends ISaveLinkView> extends BasePresenter<T> implements ISaveLinkPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    /**
     * Running title lookup, kept so the next detectTitle call can cancel it before starting
     * another.
     */
    private Subscription mDetectSubscription;

    public SaveLinkPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void detectTitle(String url) {
        if (mDetectSubscription != null && !mDetectSubscription.isUnsubscribed()) {
            mDetectSubscription.unsubscribe();
        }
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        L.d("get title from " + url);
        mDetectSubscription = mKnowledgeViewData.getHTMLTitle(url)
                .compose(RxUtil.<String>applyAsySchedulers())
                .compose(this.<String>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String title) {
                        mView.updateTitle(title);
                    }
                });
    }

    @Override
    public void saveLinkFile(String fileName, String linkUrl, Node parentNode) {
        String parentId;
        String rootId;
        // Same parent and root resolution as NodeListPresenter.createFolder: a share-marked parent
        // is its own parent and root, the my-file top node sends null for both, and any other node
        // passes its own ids.
        if (TextUtils.equals("share_folder_id_flag", parentNode.root_id)) {
            parentId = parentNode.node_id;
            rootId = parentNode.node_id;
        } else if (TextUtils.equals("file_node_mine_id", parentNode.node_id)) {
            parentId = null;
            rootId = null;
        } else {
            parentId = parentNode.node_id;
            rootId = parentNode.root_id;
        }

        mKnowledgeViewData.addLinkFile(fileName + ".url", linkUrl, parentId, rootId)
                .compose(RxUtil.<Node>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node node) {
                        mView.saveLinkFileSuccess(node);
                    }
                });
    }

    @Override
    public void updateLinkFile(String newName, String newLinkUrl, final Node oldNode) {
        // Unchanged fields are sent as null: the name is compared with ".url" appended, the url
        // with origin_link_url. If neither changed, the screen closes with no request; otherwise a
        // true result shows a toast, posts a LinkSavedEvent and closes, while false does nothing.
        if (TextUtils.equals(newName + ".url", oldNode.node_name)) {
            newName = null;
        }
        if (TextUtils.equals(newLinkUrl, oldNode.origin_link_url)) {
            newLinkUrl = null;
        }
        if (newName == null && newLinkUrl == null) {
            mView.finishView();
            return;
        }
        mKnowledgeViewData.updateLinkFile(oldNode.node_id, newName == null ? null : newName + ".url", newLinkUrl)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (!aBoolean) {
                            return;
                        }
                        util().toastor().showToast(R.string.modify_success);
                        MDEventBus.getBus().post(new LinkSavedEvent(null));
                        mView.finishView();
                    }
                });
    }
}
