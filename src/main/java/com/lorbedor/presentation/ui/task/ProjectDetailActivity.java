/*
 * Shows a project's task screen: a ViewPager with a tab strip, plus a right-side drawer holding a
 * filter fragment for the project id passed in as an argument. initInjector fills the argument
 * fields from the intent and registers with the event bus, and onDestroy unregisters. Bus events
 * can finish the screen, close the drawer or change how the pager's ancestors intercept touches.
 * Closing the drawer while a filter is set posts a refresh carrying that filter. Folder and
 * project names reach the toolbar through setFolderInfo and are restored after recreation from the
 * saved "projectDetail" parcelable.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventFinishProjectDetail;
import com.lorbedor.presentation.ui.task.event.EventInterceptDragEvent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.RefreshProjectTaskListByFilter;
import com.lorbedor.presentation.ui.task.interfaces.OnFolderInfoCallback;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.util.view.adapter.BasePagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ProjectDetailActivity extends BaseActivityV2 implements
        OnFolderInfoCallback, TaskFilterFragment.TaskFilterLayoutContainer {
    @BindView(R.id.stl)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    /**
     * Optional launch arguments copied from the extras; when an extra is absent, the Strings stay
     * null and currentPage stays 0.
     */
    @Arg(required = false)
    String name;
    @Arg(required = false)
    String projectId;
    @Arg(required = false)
    String companyId;
    @Arg(required = false)
    int currentPage;
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;

    /**
     * Last folder info shown in the toolbar; onSaveInstanceState saves it so a recreated activity
     * can put the titles back.
     */
    private ProjectDetail mProjectDetail;
    /**
     * Holds the same object as the filter fragment added in setView; the drawer listener and back
     * handling reach it only through this interface.
     */
    private IProjectFilterContainerView mProjectFilterContainerView;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject copies the extras into the @Arg fields; registering here lets the
        // @Subscribe methods receive events until onDestroy unregisters.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initToolbar() {
        // Points the inherited toolbar at this layout's own toolbar before the base setup runs, so
        // super.initToolbar and setFolderInfo both act on R.id.toolbar_base.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation: restores the detail saved under "projectDetail"; if none was
        // saved, setFolderInfo ignores the null.
        if (savedInstanceState != null) {
            mProjectDetail = savedInstanceState.getParcelable("projectDetail");
            setFolderInfo(mProjectDetail);
        }
    }

    @Override
    protected void setView() {
        // Reads projectId, so it relies on the arguments already having been injected; the
        // fragment then replaces whatever is in R.id.fl_filter.
        ProjectFilterContainerFragment projectFilterContainerFragment = Bundler
                .projectFilterContainerFragment(true).mProjectId(projectId).create();
        mProjectFilterContainerView = projectFilterContainerFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter
                , projectFilterContainerFragment).commit();
        // The toggle is used only as a drawer listener, with no toolbar attached.
        mDrawerLayout.addDrawerListener(new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            /** 侧边栏关闭*/
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Only a closed drawer with a filter set has an effect: the filter goes back to
                // its first page and a refresh event carries the filter to the task list; closing
                // with no filter changes nothing.
                if (mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();//跳转到首页
                    MDEventBus.getBus().post(new RefreshProjectTaskListByFilter(mProjectFilterContainerView.getTaskFilter()));
                }

            }
        });
    }

    @Override
    protected void initData() {
        mSlidingTabLayout.setWhiteTabStyle();
        List<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // The tab strip is hidden but still attached to the pager below, so its tabs follow the
        // adapter's pages.
        mSlidingTabLayout.setVisibility(View.GONE);
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(0);
        mSlidingTabLayout.setViewPager(mViewPager);
        // Opens the page given by the currentPage argument, 0 when it was not passed.
        mViewPager.setCurrentItem(currentPage);
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted event) {
        // A deleted project, like the explicit finish event below, closes this screen.
        finish();
    }

    @Subscribe
    public void onFinishEvent(EventFinishProjectDetail event) {
        finish();
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer callback) {
        // Closing the right drawer fires onDrawerClosed, so a set filter is also refreshed this
        // way.
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Subscribe
    public void onInterceptEvent(EventInterceptDragEvent eventInterceptDragEvent) {
        // Passes canNotDrag up the view hierarchy: true makes the pager's ancestors stop
        // intercepting its touch events, false lets them intercept again.
        mViewPager.requestDisallowInterceptTouchEvent(eventInterceptDragEvent.canNotDrag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initInjector so the bus drops this finished activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void setFolderInfo(@Nullable ProjectDetail detail) {
        // A null detail leaves both the stored detail and the toolbar titles as they were.
        if (detail != null) {
            this.mProjectDetail = detail;
            mToolbar.setTitle(detail.folder_name);
            mToolbar.setSubtitle(detail.project_name);
        }
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: first the filter fragment steps back a page; if it has no page
        // to go back to, an open right drawer is closed; only then does the screen leave. The null
        // check covers a back press before setView has created the filter.
        if (mProjectFilterContainerView != null && mProjectFilterContainerView.gotoPreviousPage()) {
            return;
        }
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this,mDrawerLayout, res().getColor(R.color.white));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or the titles are lost on recreation.
        outState.putParcelable("projectDetail", mProjectDetail);
    }

}
