/*
 * Lists the applications inside one ApkInfo and opens the matching entity list when a row is
 * tapped. initInjector applies the launch arguments through Bundler and registers on the event
 * bus. setView builds the list, its divider, an empty adapter, the tap handler and the title, and
 * onWindowInitialized then hands the application list to the adapter. setView, the tap handler and
 * onWindowInitialized all read mApkInfo, so it must arrive in the launch extras parsed by
 * ApkAppListActivityBundler. onDestroy undoes the bus registration.
 */
package com.lorbedor.presentation.ui.apk;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.ApkAppListActivityAdapter;
import com.lorbedor.presentation.ui.apk.presenter.IApkAppListPresenter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.chat.event.EventAPK;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ApkAppListActivity extends BaseActivityV2 {

    @Inject
    IApkAppListPresenter mPresenter;
    ApkInfo mApkInfo;
    RecyclerView mRecyclerView;

    private ApkAppListActivityAdapter mAdapter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerViewDivider.Builder(this)
                .setMarginLeft(76.0F)
                .build());
        // Starts with no data, and onWindowInitialized supplies mApkInfo.applications later.
        mAdapter = new ApkAppListActivityAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The tapped position indexes mApkInfo.applications directly, which lines up with
                // the rows because the adapter was given that same list.
                ApkApplication apkApplication = mApkInfo.applications.get(position);
                // appType selects which entity list to open
                switch (apkApplication.appType) {
                    // Only codes 5, 3 and 4 open a screen, and any other appType makes the tap do
                    // nothing. The worksheet list is the only one of the three that receives no
                    // project id.
                    case 5:
                        Bundler.appEntityProjectListActivity(apkApplication, mApkInfo.apkName, mApkInfo.projectId).start(ApkAppListActivity.this);
                        break;
                    case 3:
                        Bundler.appEntityWorkSheetListActivity(apkApplication, mApkInfo.apkName).start(ApkAppListActivity.this);
                        break;
                    case 4:
                        Bundler.appEntityFilesListActivity(apkApplication, mApkInfo.apkName, mApkInfo.projectId).start(ApkAppListActivity.this);
                        break;
                }
            }
        });
        setTitle();
    }

    private void setTitle() {
        setTitle(mApkInfo.apkName);
        mToolbar.setSubtitle(mApkInfo.projectName);
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        mAdapter.setApkApplications(mApkInfo.applications);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initInjector so that the bus no longer holds the
        // finished activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Subscribe
    public void eventApkChange(EventAPK eventAPK) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_vertical;
    }
}
