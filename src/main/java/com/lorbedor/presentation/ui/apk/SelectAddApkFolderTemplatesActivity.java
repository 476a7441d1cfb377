/*
 * Shows a two-column grid of project templates passed in through the launching Intent, and opens
 * the create-from-template screen for the tapped one, forwarding mAppId and mProjectId. Bundler
 * fills mTemplates, mProjectId and mAppId in initInjector; the adapter is built in setView and
 * filled in initData. The activity listens on the event bus and closes itself once a project is
 * created.
 */
package com.lorbedor.presentation.ui.apk;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectTemplateAdapter;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SelectAddApkFolderTemplatesActivity extends BaseActivityV2{

    ArrayList<ProjectTemplate> mTemplates;

    String mProjectId;

    String mAppId;

    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    private ProjectTemplateAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registering here pairs with the unregister in onDestroy; without it,
        // onCreateNewProjectInCompany would receive no events.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is used, because the template list comes entirely from the Intent.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.new_add_project);
        mRecyclerView.setPadding(DisplayUtil.dp2Px(16f), 0, 0, 0);
        // Disable pull refresh
        mRefreshLayout.setEnabled(false);
        // Set up adapter
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new ProjectTemplateAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Item click
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter was given mTemplates itself, so a grid position indexes the same
                // list; position 3 opens mTemplates.get(3).
                Bundler.createTemplateProjectActivity(mTemplates.get(position))
                        .mAppId(mAppId)
                        .mProjectId(mProjectId)
                        .start(SelectAddApkFolderTemplatesActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        // setView must have run first, since mAdapter is created there.
        mAdapter.setDataList(mTemplates);
    }

    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess event) {
        finish();
    }
}
