/*
 * Shows a paged list of project entities for one ApkApplication on top of BaseLoadMoreActivity,
 * which supplies mList, mAdapter and mRecyclerView. initInjector sets mPresenter through Dagger,
 * copies the intent extras into mAppsBean, mApkName and mProjectId through Bundler, and registers
 * for bus events. The toolbar, title, status bar and presenter setup all dereference mAppsBean, so
 * the launching intent needs to carry it. The presenter reports back through setIsAdd and
 * setTemplates, which decide whether the create button shows and where it leads, while bus events
 * refresh the list or drop a deleted row in place.
 */
package com.lorbedor.presentation.ui.apk;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.domain.viewdata.apk.vm.AppEntityDataVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.ProjectEntityDataAdapterItem;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.presenter.IAppEntityProjectsListPresenter;
import com.lorbedor.presentation.ui.apk.view.IAppEntityProjectsListView;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class AppEntityProjectListActivity extends BaseLoadMoreActivity<AppEntityDataVM> implements IAppEntityProjectsListView {

    ApkApplication mAppsBean;

    String mApkName;

    String mProjectId;

    @Inject
    IAppEntityProjectsListPresenter mPresenter;

    Toolbar mMyToolbar;
    DrawableBoundsTextView mTvCreateEntity;

    /**
     * Null until setTemplates is called; null and empty are treated the same way by the create
     * button.
     */
    private ArrayList<ProjectTemplate> mTemplates;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_entity_work_sheet_list;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * Registering here pairs with the unregister in onDestroy; otherwise the bus would keep a
     * reference to the destroyed activity.
     */
    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void initToolbar() {
        // The base toolbar field is pointed at this layout's toolbar before super.initToolbar
        // configures it, and the subtitle and colour are applied afterwards; Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        mToolbar = mMyToolbar;
        super.initToolbar();
        mMyToolbar.setSubtitle(mApkName);
        mMyToolbar.setBackgroundColor(Color.parseColor(mAppsBean.iconColor));
    }

    @Override
    protected void setView() {
        // The title comes before super.setView, while mAdapter and mRecyclerView are touched only
        // after it has run.
        setTitle(mAppsBean.appName);
        super.setView();
        mAdapter.setOnItemClickListener(new OnItemClickListener<AppEntityDataVM>() {
            @Override
            public void onItemClick(AppEntityDataVM vm, int position) {
                // Rows without an appEntityId do nothing on click; the others open the task list
                // for that entity.
                if(!TextUtils.isEmpty(vm.getData().appEntityId)) {
                    Bundler.projectTaskListActivity(vm.getData().appEntityId)
                            .start(AppEntityProjectListActivity.this);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolls no larger than FAB_TRANSLATION_RESPONSE_DIFF in either direction leave
                // the button as it is; a larger downward scroll hides it and a larger upward
                // scroll shows it.
                if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(false);
                }
                if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(true);
                }
            }
        });
        RxViewUtil.clicks(mTvCreateEntity).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flow depends on how many templates are known: none, or never delivered,
                // opens the add-project screen without the common template, exactly one goes
                // straight to creating from that template, and two or more open a chooser over the
                // whole list.
                if(mTemplates == null || mTemplates.isEmpty()) {
                    Bundler.newAddProjectActivity()
                            .mNotContainsCommonTemplate(true)
                            .mProjectId(mProjectId)
                            .mAppId(mAppsBean.appId)
                            .start(AppEntityProjectListActivity.this);
                } else if(mTemplates.size() == 1) {
                    Bundler.createTemplateProjectActivity(mTemplates.get(0))
                            .mAppId(mAppsBean.appId)
                            .mProjectId(mProjectId)
                            .start(AppEntityProjectListActivity.this);
                } else {
                    Bundler.selectAddApkFolderTemplatesActivity(mTemplates, mProjectId, mAppsBean.appId)
                            .start(AppEntityProjectListActivity.this);
                }
            }
        });
    }

    private void setFabButtonVisible(boolean visible) {
        if (visible) {
            AnimUtil.showFab(mTvCreateEntity);
        } else {
            AnimUtil.hideFab(mTvCreateEntity);
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils.setColor(AppEntityProjectListActivity.this, Color.parseColor(mAppsBean.iconColor));
    }

    /**
     * The presenter takes its app id from mAppsBean, which therefore has to be set by the time
     * this runs.
     */
    @Override
    protected void onBeforeLoadData() {
        mPresenter.setAppId(mAppsBean.appId);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public BaseAdapterItem createItem(int position) {
        return new ProjectEntityDataAdapterItem();
    }

    /**
     * The change is posted to the UI thread whatever thread calls this; false leaves visibility
     * untouched, so this method can show the button but never hides it.
     */
    @Override
    public void setIsAdd(final boolean isAdd) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isAdd) {
                    mTvCreateEntity.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Subscribe
    public void eventProjectCreated(EventCreateProjectSuccess event) {
        // Only projects created under this app trigger a reload; equals is called on event.appId,
        // so it has to be non-null.
        if (event.appId.equals(mAppsBean.appId)) {
            refresh();
        }
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted event) {
        // Removes only the first row whose appEntityId matches; the break right after remove stops
        // the for-each before it steps over the modified list, which would throw
        // ConcurrentModificationException.
        for(AppEntityDataVM vm : mList) {
            if(vm.getData().appEntityId.equals(event.projectId)) {
                mList.remove(vm);
                break;
            }
        }
        // When the last row goes, the adapter switches to its empty state; the change is notified
        // in both cases.
        if(mList.isEmpty()) {
            mAdapter.showEmpty();
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTemplates(ArrayList<ProjectTemplate> templates) {
        mTemplates = templates;
    }
}
