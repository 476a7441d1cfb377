/*
 * Lists companies under one or two folder rows and turns taps into event-bus events. The arguments
 * arrive through Bundler.inject. setView then sets up the recycler and its two listeners, and
 * initData gives the adapter the companies and the folder nodes. A company tap posts
 * KcSelectCompanyEvent with the tapped company. A folder tap posts KcSelectNextLevelFolderEvent
 * with the node of that row: the local "my file" node, or the "use recently" node when that row is
 * shown. There is no presenter; the event bus is the only output.
 */
package com.lorbedor.presentation.ui.knowledge;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectCompanyEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectNextLevelFolderEvent;
import com.lorbedor.presentation.ui.knowledge.viewholder.FileViewHolder;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

public class KcSelectCompanyFragment extends BaseFragmentV2 {

    /**
     * Read from the arguments; when true, an extra "use recently" folder row is shown, which moves
     * every company one position further down.
     */
    boolean showRecently = false;

    /**
     * Stays null when the arguments hold no companies key, and is passed to the adapter as it is.
     */
    ArrayList<Company> companies;

    boolean mShowChangeFileName;

    private Node node;

    private CompanyListAdapter mAdapter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    private Node mRecentlyNode;

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; the base class gets null.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kc_select_company;
    }

    @Override
    protected void initInjector() {
        // Fills showRecently, companies and mShowChangeFileName from the fragment's arguments,
        // which setView and initData then read.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        //不支持下拉刷新
        mRefreshLayout.setEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CompanyListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 56, 0));
        mAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                KcSelectCompanyEvent event = new KcSelectCompanyEvent();
                // The adapter position counts the folder rows ahead of the companies, so they are
                // subtracted. With showRecently, position 2 maps to companies.get(0); without it,
                // position 1 does.
                event.mCompany = companies.get(position - (showRecently ? 2 : 1));
                MDEventBus.getBus().post(event);
            }
        });
        mAdapter.setOnFileClickAction(new FileViewHolder.OnFileItemClickAction() {
            @Override
            public void onClickAction(int position) {

            }

            @Override
            public void onClickItem(int position) {
                KcSelectNextLevelFolderEvent event = new KcSelectNextLevelFolderEvent();
                // With the recent row shown, position 0 is that row and any other folder position
                // is "my file". Without it, every folder tap goes to "my file".
                if (showRecently) {
                    event.mNode = position == 0 ? mRecentlyNode : node;
                } else {
                    event.mNode = node;
                }
                MDEventBus.getBus().post(event);
            }
        });
    }

    @Override
    protected void initData() {
        mAdapter.setCompanyList(companies);

        // The "my file" folder is built here with a fixed id rather than loaded, so receivers can
        // tell it apart by that id.
        node = new Node();
        node.node_name = getAppComponent().context().getString(R.string.my_file);
        node.node_id = "file_node_mine_id";
        node.type = 1;
        mAdapter.setNode(node);
        // mRecentlyNode is created only here, and onClickItem reads it only when showRecently is
        // true, so it is never read while null.
        if(showRecently){
            mRecentlyNode = new Node();
            mRecentlyNode.node_name = getAppComponent().context().getString(R.string.use_recently);
            mRecentlyNode.node_id = "file_node_recently_id";
            mRecentlyNode.type = 1;
            mAdapter.setRecently(mRecentlyNode);
            mAdapter.setShowRecently(true);
        }
        mAdapter.setHasTop(true);
    }

}
