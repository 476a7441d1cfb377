/*
 * Shows the file entities of one application as a paged list, with a button for creating a shared
 * folder. initInjector builds the Dagger component, applies the launch arguments and registers on
 * the event bus. setView titles the screen from mAppsBean, sends item taps to the presenter and
 * hides or shows the button by scroll direction. The presenter answers a tap through loadNode,
 * which opens the node list. A matching EventCreateShareFolder reloads the list. mAppsBean is read
 * in many places, so it must be present in the launch arguments.
 */
package com.lorbedor.presentation.ui.apk;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.AppEntityDataAdapterItem;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.event.EventCreateShareFolder;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityFilesListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityFilesListView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class AppEntityFilesListActivity extends BaseLoadMoreActivity<AppEntityDataVM> implements IAppEntityFilesListView {

    @Inject
    IAppEntityFilesListPresenter mPresenter;
    String mProjectid;
    String mApkName;
    ApkApplication mAppsBean;

    Toolbar mMyToolbar;
    DrawableBoundsTextView mTvCreateEntity;

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mMyToolbar and mTvCreateEntity through AppEntityFilesListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initInjector so that the bus no longer holds the
        // finished activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        setTitle(mAppsBean.appName);
        mTvCreateEntity.setText("+ " + res().getString(R.string.create_folder));
        super.setView();
        mAdapter.setOnItemClickListener(new OnItemClickListener<AppEntityDataVM>() {
            @Override
            public void onItemClick(AppEntityDataVM child, int position) {
                mPresenter.getNodeDetail(child.getData().appEntityId);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A single scroll step larger than FAB_TRANSLATION_RESPONSE_DIFF hides the button
                // when moving down and shows it when moving up, and smaller steps leave it as it
                // is. With a threshold of 10, for example, dy 15 hides, dy -15 shows and dy 5 does
                // nothing.
                if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF)
                    setFabButtonVisible(false);
                if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF)
                    setFabButtonVisible(true);
            }
        });
        RxViewUtil.clicks(mTvCreateEntity).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The class and app id passed here are the same pair that onCreateFolder below
                // checks incoming events against.
                Bundler.createShareFolderActivity(AppEntityFilesListActivity.class)
                        .mAppId(mAppsBean.appId)
                        .mProjectid(mProjectid)
                .start(AppEntityFilesListActivity.this);
            }
        });
    }

    private void setFabButtonVisible(boolean shown) {
        if (shown)
            AnimUtil.showFab(mTvCreateEntity);
        else
            AnimUtil.hideFab(mTvCreateEntity);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // iconColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; any other
        // value throws IllegalArgumentException, both here and in initToolbar.
        StatusBarUtils.setColor(this, Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected void onBeforeLoadData() {
        // Hands the app id to the presenter so that the load that follows is scoped to this
        // application.
        mPresenter.setAppId(mAppsBean.appId);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new AppEntityDataAdapterItem();
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The layout's own toolbar is placed in mToolbar before super.initToolbar runs, so the
        // base setup applies to this toolbar. The subtitle and the colour are set afterwards.
        mToolbar = mMyToolbar;
        super.initToolbar();
        mMyToolbar.setSubtitle(mApkName);
        mMyToolbar.setBackgroundColor(Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_entity_work_sheet_list;
    }

    @Override
    public void setShowCreateFolder(final boolean isKcAdd) {
        // runOnUiThread lets callers on any thread use this method, since view visibility may only
        // be changed on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvCreateEntity.setVisibility(isKcAdd ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void loadNode(RootDetail rootDetail) {
        // The node list opens editable unless rootDetail.permission equals 4.
        Bundler.nodeListActivity(0)
                .rootNode(Node.fromRootDetail(rootDetail))
                .editable(rootDetail.permission != 4)
                .start(this);
    }

    @Subscribe
    public void onCreateFolder(EventCreateShareFolder event) {
        // The list reloads only when the event's check, given this class and app id, returns true;
        // otherwise the event is ignored.
        if (event.check(AppEntityFilesListActivity.class, mAppsBean.appId)) {
            refresh();
        }
    }
}
