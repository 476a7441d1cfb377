/*
 * A fragment that shows the project home screen: pinned top projects followed by per-company
 * project groups, in one RecyclerView with pull-to-refresh. initData and every refresh ask the
 * presenter for the top projects together with the companies. The presenter answers through
 * loadData, which fills the adapter and then asks the presenter for each company's projects,
 * delivered later through updateCompanyProject. Adapter callbacks store each company's expanded
 * state in preferences and start the folder, project, hidden, archived and unlinked-task screens.
 * Event-bus messages about project-list changes or deletions restart the whole load.
 */
package com.lorbedor.presentation.ui.task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectHomeAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.interfaces.CompanyInProjectClickListener;
import com.lorbedor.presentation.ui.task.interfaces.OnProjectMoreClickListener;
import com.lorbedor.presentation.ui.task.model.CompanyProjectData;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import com.lorbedor.presentation.ui.task.view.IProjectHomeView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/*
 * - 新版项目入口
 */

public class ProjectHomeFragment extends BaseFragmentV2 implements IProjectHomeView {
    /**
     * Set by the generated members injector during initInjector; it must be injected before
     * setView or initData use it.
     */
    @Inject
    IProjectHomePresenter mProjectHomePresenter;
    RecyclerView mRvProjectHome;
    RefreshLayout mRflProjectHome;
    private ProjectHomeAdapter mProjectHomeAdapter;

    /**
     * These two lists are handed to the adapter at construction. Later data arrives through the
     * adapter setters in loadData.
     */
    private List<CompanyProjectData> mCompanyProjectDataList = new ArrayList<>();
    private List<Project> mTopProjectList = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void setView() {
        // Registers for the event-bus subscriptions at the bottom of this class. The matching
        // unregister is in onDestroy.
        MDEventBus.getBus().register(this);

        mRflProjectHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mProjectHomePresenter.getTopProjectWithCompany();
            }
        });

        mRvProjectHome.setLayoutManager(new LinearLayoutManager(mActivity));
        mProjectHomeAdapter = new ProjectHomeAdapter(mCompanyProjectDataList, mTopProjectList);
        mRvProjectHome.setAdapter(mProjectHomeAdapter);
        mProjectHomeAdapter.setCompanyInProjectListener(new CompanyInProjectClickListener() {
            @Override
            public void onExpanded(CompanyProjectData companyProjectData) {
                // Stores the expanded state under a key made from a fixed prefix plus the company
                // id, so each company's state is kept separately.
                util().preferenceManager().uPut("company_project_expand_prefix" + companyProjectData.getCompanyId(), true);

                // Companies whose projects were already fetched are redrawn straight away. Others
                // trigger a presenter request that returns through updateCompanyProject.
                if (companyProjectData.isLoadedData) {
                    updateCompanyProject(companyProjectData);
                } else {
                    mProjectHomePresenter.getProjectOfCompany(companyProjectData);
                }
            }

            @Override
            public void onCollapsed(CompanyProjectData companyProjectData) {
                util().preferenceManager().uPut("company_project_expand_prefix" + companyProjectData.getCompanyId(), false);

                mProjectHomeAdapter.updateCompanyData(companyProjectData);
            }
        });
        mProjectHomeAdapter.setOnProjectFolderItemClickListener(new ProjectFolderViewHolder.OnProjectFolderItemClickListener() {
            @Override
            public void onProjectFolderItemClick(int position, ProjectFolder projectFolder, String companyId) {
                // The special "project_mine" group id is turned into an empty company id before
                // the folder screen is opened with page type 3.
                companyId = companyId.equals("project_mine")? "":companyId;
                Bundler.commonProjectActivity()
                        .pageType(3)
                        .folderId(projectFolder.file_id)
                        .companyId(companyId)
                        .title(projectFolder.file_name)
                        .start(getActivity());

            }
        });

        mProjectHomeAdapter.setOnProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project project) {
                String folder_id = project.folder_id;
                String folder_name = project.folder_name;
                Bundler.projectTaskListActivity(folder_id)
                        .mFolderName(folder_name)
                        .start(mActivity);
            }
        });

        mProjectHomeAdapter.setOnProjectMoreClickListener(new OnProjectMoreClickListener() {
            @Override
            public void onHideProjectClick(Company company) {
                // The hidden-projects entry opens the common project screen with page type 1; the
                // archived entry below uses page type 2 with the same company title and id.
                Bundler.commonProjectActivity()
                        .title(company.getCompanyName())
                        .companyId(company.companyId)
                        .pageType(1)
                        .start(getActivity());
            }

            @Override
            public void onArchiveProjectClick(Company company) {
                Bundler.commonProjectActivity()
                        .title(company.getCompanyName())
                        .companyId(company.companyId)
                        .pageType(2)
                        .start(getActivity());
            }

            @Override
            public void onUnAttachProjectClick(Company company) {
                Bundler.unLinkedTaskActivity()
                        .companyId(company.companyId)
                        .start(getActivity());
            }
        });
    }

    /**
     * Shows the refresh spinner, then reloads everything. The event subscribers below also call
     * this to restart a full load.
     */
    @Override
    protected void initData() {
        mRflProjectHome.postRefreshing(true);
        mProjectHomePresenter.getTopProjectWithCompany();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mProjectHomePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_project_home;
    }

    @Override
    public void loadData(List<CompanyProjectData> companyProjectDataList, List<Project> topProjectList) {
        // The refresh layout is null once the view bindings have been cleared, so a late presenter
        // callback after teardown is ignored.
        if (mRflProjectHome == null) return;
        mRflProjectHome.postRefreshing(false);
        mProjectHomeAdapter.setCompanyProjectData(companyProjectDataList);
        mProjectHomeAdapter.setTopProjectData(topProjectList);
        mProjectHomeAdapter.notifyDataSetChanged();
        // Second stage of loading: after the company list is drawn, the presenter is asked for
        // each company's projects.
        mProjectHomePresenter.getCompanyProjects(companyProjectDataList);
    }

    @Override
    public void updateCompanyProject(CompanyProjectData companyProjectData) {

        mProjectHomeAdapter.updateCompanyData(companyProjectData);
    }

    @Override
    public void loadDataFailed() {
        // Only stops the spinner; whatever the adapter already shows is left in place.
        if (mRflProjectHome != null)
            mRflProjectHome.postRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onDataChanged(EventRefreshProjectList event) {
        // Reloads only when the event names this fragment's class, so refresh requests meant for
        // other screens are ignored.
        if (event.mClass == getClass()) {
            initData();
        }
    }

    @Subscribe
    public void onProjectDelete(EventProjectDeleted event) {
        initData();
    }

}
