/*
 * Lists companies and projects on the main project page and opens the next screen on a tap.
 * initData builds an empty adapter and asks the presenter for data. The presenter replies with
 * loadData or refreshPage, which replace the cached lists, feed the adapter and stop the refresh
 * spinner. Pull-to-refresh and EventRefreshProjectList events trigger the same getData call, while
 * an EventProjectEdit swaps the edited project into the cached list. The fragment is on the event
 * bus from setView until onDestroy.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectMainAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.IProjectMainPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectMainView;
import com.lorbedor.presentation.ui.task.viewholder.CompanyOfProjectViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class ProjectMainFragment extends BaseFragmentV2 implements IProjectMainView {

    @Inject
    IProjectMainPresenter mProjectMainPresenter;

    RecyclerView mRvProjectMain;
    LinearLayout mEmptyView;
    RefreshLayout mSwipeRefresh;

    /**
     * These caches start empty and are replaced wholesale by loadData or refreshPage;
     * onProjectEditEvent edits mProjects in place.
     */
    private List<Project> mProjects = new ArrayList<>();
    private List<Company> mCompanies = new ArrayList<>();
    private ProjectMainAdapter mProjectMainAdapter;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);

    }

    @Override
    protected void setView() {
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below run only
        // between these two calls.
        MDEventBus.getBus().register(this);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mProjectMainPresenter.getData();
            }

        });

    }

    @Override
    protected void initData() {
        // The adapter starts with no data; setData fills it once the presenter answers getData.
        mProjectMainAdapter = new ProjectMainAdapter(getActivity(), null, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvProjectMain.setLayoutManager(linearLayoutManager);
        mRvProjectMain.setAdapter(mProjectMainAdapter);
        mProjectMainAdapter.setCompanyItemClickListener(new CompanyOfProjectViewHolder.OnCompanyItemClickListener() {
            @Override
            public void onCompanyItemClick(int position, Company company) {
                String companyId = company.companyId;
                String companyName = company.getCompanyName();

                // The title falls back to a fixed string when companyId is null, empty or equals
                // "project_mine", so a company whose id is "project_mine" opens with the
                // personal-project title; any other id opens with companyName.
                Bundler.projectOfCompanyActivity(
                        TextUtils.isEmpty(companyId) || TextUtils.equals("project_mine", companyId) ? getString(R.string.personal_project_with_friend) : companyName,
                        companyId,
                        company.isEnabled()
                ).start(getActivity());
            }
        });
        mProjectMainAdapter.setProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project project) {
                Bundler.projectTaskListActivity(project.folder_id).start(getActivity());
            }

        });
        mProjectMainPresenter.getData();
    }

    /**
     * Same as loadData except that the empty view keeps its current visibility.
     */
    @Override
    public void refreshPage(List<Company> companyList, List<Project> projectList) {
        mProjects = projectList;
        mCompanies = companyList;

        mProjectMainAdapter.setData(projectList, companyList);
        mProjectMainAdapter.notifyDataSetChanged();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
    }


    @Override
    public void loadData(List<Company> companyList, List<Project> projectList) {
        mProjects = projectList;
        mCompanies = companyList;

        mProjectMainAdapter.setData(projectList, companyList);
        mProjectMainAdapter.notifyDataSetChanged();
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        // The empty view shows only when both lists are empty; a single company with no projects
        // is enough to hide it. Both lists must be non-null here.
        if (mProjects.size() == 0 && mCompanies.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mProjectMainPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_main;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // post defers the change to the refresh layout's message queue instead of applying it
        // during this call.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads the whole company and project list when an EventRefreshProjectList arrives.
     */
    @Subscribe
    public void onTopChanged(EventRefreshProjectList event) {
        mProjectMainPresenter.getData();
    }

    @Subscribe
    public void onDeleteTopProject(EventRefreshProjectList event) {
        mProjectMainPresenter.getData();
    }

    @Subscribe
    public void onProjectEditEvent(EventProjectEdit event) {
        // contains relies on Project's equals; if the edited project is not found, the list and
        // adapter are left unchanged.
        if (!mProjects.contains(event.mProject)) return;
        String folderId = event.mProject.folder_id;
        Iterator<Project> iterator = mProjects.iterator();
        while (iterator.hasNext()) {
            Project project = iterator.next();
            // Every project in mProjects needs a non-null folder_id, or this comparison throws.
            if (project.folder_id.equals(folderId)) {
                mProjects.remove(project);
                // The list is changed through remove rather than the iterator, so the loop must
                // stop at once; with an ArrayList, calling next again would throw
                // ConcurrentModificationException. Only the first match is removed.
                break;
            }
        }
        // The edited project is appended, so it moves to the end of mProjects; removed from index
        // 0 of three, it comes back at index 2.
        mProjects.add(event.mProject);
        mProjectMainAdapter.notifyDataSetChanged();
    }

}
