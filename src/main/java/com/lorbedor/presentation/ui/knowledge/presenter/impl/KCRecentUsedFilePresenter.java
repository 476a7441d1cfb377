/*
 * Fetches recently used files, keeps only nodes with type 2, and passes the list through
 * RxUtil.cacheList with the key "cache_recent_used_file" and a set of callbacks. Both
 * onCacheLoaded and the final onNext hand a list to renderList, so the view may render twice for
 * one call. mHasDataCached becomes true once onDataCached fires, and from then on isLoadCache
 * returns false for later calls on the same presenter.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.functions.Func1;

public class KCRecentUsedFilePresenter<T extends IKCRecentUsedFileView> extends BasePresenter<T> implements IKCRecentUsedFilePresenter {

    private final KnowledgeViewData mKnowledgeViewData;
    /**
     * Starts false and only onDataCached sets it, so isLoadCache returns true only until data has
     * been cached once in this presenter's lifetime.
     */
    private boolean mHasDataCached;

    public KCRecentUsedFilePresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void getRecentFiles() {
        mKnowledgeViewData.getRecentFiles("")
                .compose(RxUtil.filter(new Func1<Node, Boolean>() {
                    @Override
                    public Boolean call(Node node) {
                        return node.type == 2;
                    }
                }))
                .compose(RxUtil.cacheList(mView, Node.class, "cache_recent_used_file", new RxUtil.DataCacheInterface<List<Node>>() {
                    @Override
                    public boolean isLoadCache() {
                        return !mHasDataCached;
                    }

                    @Override
                    public boolean isCached() {
                        // Returns true unconditionally, unlike isLoadCache, which depends on
                        // mHasDataCached.
                        return true;
                    }

                    @Override
                    public void onCacheLoaded(List<Node> data) {
                        mView.renderList(data);
                    }

                    @Override
                    public void onDataCached() {
                        mHasDataCached = true;
                    }
                }))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .compose(RxUtil.<List<Node>>common(mView))
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> nodes) {
                        // Receives the live result after any cached render, so this list replaces
                        // whatever onCacheLoaded showed.
                        mView.renderList(nodes);
                    }
                });
    }
}
