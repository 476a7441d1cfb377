/*
 * Fragment that asks its presenter for recent files when it starts and on pull-to-refresh, gets
 * them through renderList, and shows them with KCNodeAdapter over the shared mNodes list. An
 * RxBinding stream of adapter data changes switches between the empty view and the list. A tapped
 * image opens a gallery over all of mNodes at the tapped position, while links and other files
 * open a single preview.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerViewAdapter;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

/**
 * 协作文件夹-最近使用文件
 */
public class KCRecentUsedFileFragment extends BaseFragmentV2 implements IKCRecentUsedFileView {

    @Inject
    IKCRecentUsedFilePresenter mPresenter;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    View mEmpty;

    private List<Node> mNodes = new ArrayList<>();
    private KCNodeAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mPresenter.getRecentFiles();
                    }
                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The glow colour is queued on the view's message queue, so it is applied after setView
        // returns instead of during it.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRecyclerView, ContextCompat.getColor(getActivity(), com.lorbedor.R.color.cooperation_kc));
            }
        });

        // The adapter holds the same mNodes instance, so renderList must change this list in
        // place; assigning a new list would leave the adapter showing the old one.
        mAdapter = new KCNodeAdapter(mNodes, false);
        RxRecyclerViewAdapter.dataChanges(mAdapter)
                .map(new Func1<KCNodeAdapter, Boolean>() {
                    @Override
                    public Boolean call(KCNodeAdapter o) {
                        // Each data change becomes an "is empty" flag; for example, after
                        // renderList with zero nodes, getItemCount() is 0 and the empty view
                        // shows.
                        return o.getItemCount() == 0;
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isEmpty) {
                        mEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    }
                });

        mAdapter.setListener(new KCNodeAdapter.SimpleNodeClickListener() {
            @Override
            public void onImageClick(Node node) {
                // The node comes from mNodes itself, so indexOf gives the tapped position as the
                // gallery's starting page.
                PreviewUtil.previewImagesForKC(getActivity(), mNodes, mNodes.indexOf(node));
            }

            @Override
            public void onLinkClick(Node node) {
                PreviewUtil.previewFileForKC(getActivity(), node);
            }

            @Override
            public void onFileClick(Node node) {
                PreviewUtil.previewFileForKC(getActivity(), node);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getRecentFiles();
    }

    @Override
    public void renderList(List<Node> list) {
        // Recreates the list if onDestroy has already dropped it.
        if (mNodes == null) {
            mNodes = new ArrayList<>();
        }
        mNodes.clear();
        mNodes.addAll(list);
        // notifyDataSetChanged also fires the data-change stream, which updates the empty/list
        // visibility.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is cleared and released only after super.onDestroy has run.
        mNodes.clear();
        mNodes = null;
    }


    @Override
    protected int getLayoutId() {
        return com.lorbedor.R.layout.fragment_kcrecent_used_file;
    }
}
