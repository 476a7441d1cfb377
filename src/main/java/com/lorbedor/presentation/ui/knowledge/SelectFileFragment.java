/*
 * Shows one list of files and folders to choose from and reports each choice as an event on
 * MDEventBus. initData asks the presenter for a company's root list, the user's own files or a
 * folder's contents. The presenter replies through renderList, showLoading and hideLoading.
 * renderList builds the adapter from the presenter's local folder and the host's current
 * selection. A click either posts an event to open a deeper level or toggles a file's selection
 * within the host's limit. The host activity supplies the selection, the limit and the allowed
 * extensions through SelectNodeListener.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.SelectFileAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeCanceledEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcNodeSelectedEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFileEvent;
import com.lorbedor.presentation.ui.knowledge.interfaces.SelectNodeListener;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileFragmentView;
import com.lorbedor.presentation.ui.knowledge.viewholder.SelectFileViewHolder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectFileFragment extends BaseFragmentV2 implements ISelectFileFragmentView {

    @Inject
    ISelectFileFragmentPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    ImageView mEmpty;

    /**
     * Set by SelectFileFragmentBundler.Parser.into from the fragment arguments, as are company and
     * mOcrControl.
     */
    @Arg
    Node node;

    private SelectFileAdapter mAdapter;

    private SelectNodeListener mSelectNodeListener;

    @Arg
    Company company;

    @Arg
    public WorksheetTemplateControl mOcrControl;

    public Node getNode() {
        return node;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_file;
    }

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
    }


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected void setView() {
        // Each pull-to-refresh gesture reruns initData, which reloads the list the fragment was
        // opened with.
        RxSwipeRefreshLayout.refreshes(mRefreshLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // company takes precedence over node. A company with an empty companyId requests the root
        // list with null rather than the empty string. If there is neither a company nor a node
        // id, nothing is requested.
        if (company != null) {
            if (TextUtils.isEmpty(company.companyId)) {
                mPresenter.getRootList(null);
            } else {
                mPresenter.getRootList(company.companyId);
            }
        } else if (node != null && node.node_id != null) {
            // The id "file_node_mine_id" loads the user's own files. Any other id loads that
            // folder, passing 1 when root_id is empty and 2 otherwise.
            if (node.node_id.equals("file_node_mine_id")) {
                mPresenter.getMyFile();
            } else {
                boolean isRoot = TextUtils.isEmpty(node.root_id);
                mPresenter.getFilesByFolderId(node.node_id, isRoot ? 1 : 2, null, 0, 0);
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is kept only when the activity implements SelectNodeListener; renderList
        // and getExtensionList call it without a null check.
        if (activity instanceof SelectNodeListener) {
            mSelectNodeListener = (SelectNodeListener) activity;
        }
    }

    @Override
    public void renderList() {
        // The adapter is built from getLocalFolder given the host's selected nodes, while clicks
        // read items by position from getLocalFolder() without arguments.
        mAdapter = new SelectFileAdapter(getActivity(), mPresenter.getLocalFolder(mSelectNodeListener.getSelectedNodes()), mOcrControl);
        mAdapter.setOnFileItemClickAction(new SelectFileViewHolder.OnFileItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Node item = mPresenter.getLocalFolder().get(position);
                // Type 1 posts KcSelectNextLevelFileEvent with the item and returns without
                // redrawing the row. Type 2 toggles selection: a selected item is cleared and
                // KcNodeCanceledEvent is posted; an unselected one is selected and
                // KcNodeSelectedEvent is posted, unless the limit is reached. Any other type
                // changes nothing but still redraws the row.
                if (item.type == 1) {
                    KcSelectNextLevelFileEvent event = new KcSelectNextLevelFileEvent();
                    event.mNode = item;
                    MDEventBus.getBus().post(event);
                    return;
                } else if (item.type == 2) {
                    if (item.isSelected) {
                        item.isSelected = false;
                        KcNodeCanceledEvent event = new KcNodeCanceledEvent();
                        event.mNode = item;
                        MDEventBus.getBus().post(event);
                    } else {
                        // The check is >=, so with a limit of 3 and 3 nodes already selected the
                        // toast shows and the item stays unselected. Selecting is allowed while
                        // the count is 0 to 2.
                        if (mSelectNodeListener.getSelectedNodes().size() >= mSelectNodeListener.getLimit()) {
                            util().toastor().showToast(getString(R.string.max_choose));
                            return;
                        } else {
                            item.isSelected = true;
                            KcNodeSelectedEvent event = new KcNodeSelectedEvent();
                            event.mNode = item;
                            MDEventBus.getBus().post(event);
                        }
                    }
                }
                // Redraws only the clicked row, so it shows the new isSelected value.
                mAdapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        //Empty page.
        if (mAdapter.getItemCount() == 0) {
            mEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ArrayList<String> getExtensionList() {
        return mSelectNodeListener.getExtensionList();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }
}
