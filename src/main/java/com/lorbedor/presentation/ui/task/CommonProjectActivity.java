/*
 * Lists the projects of one company for one of three page kinds: hidden, archived, or the contents
 * of one project folder, chosen by pageType. initData builds the adapter over mProjects, sets the
 * title and empty-state text, and asks the presenter for the matching list. The presenter answers
 * through setData, showLoading and hideLoading. Pull-to-refresh and EventRefreshProjectList run
 * the same request again, and EventProjectEdit swaps an edited project into the list. Search
 * filters mProjects locally by folder name into mSearchProjects, and closing the search restores
 * the full list.
 */
package com.lorbedor.presentation.ui.task;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.task.adapter.CommonProjectAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;
import com.lorbedor.presentation.ui.task.view.ICommonProjectView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class CommonProjectActivity extends BaseActivityV2 implements ICommonProjectView {

    /**
     * The allowed values for pageType; with source retention the annotation is not present at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int HIDDEN_PROJECT = 1;   //隐藏的项目列表
        int FIELD_PROJECT = 2;     //存档的项目列表
        int PROJECT_DIRECTORY = 3; //项目目录
    }

    @Inject
    ICommonProjectPresenter mPresenter;

    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;


    CommonEmptyLayout mLayoutNoData;

    /**
     * Passed with every presenter request, whatever the page kind.
     */
    String companyId; //公司网络Id

    int pageType;

    String title;

    /**
     * Used only by PROJECT_DIRECTORY pages, together with companyId.
     */
    String folderId;

    private CommonProjectAdapter mAdapter;

    /**
     * The adapter is created over this exact list, and setData refills it in place, so the list
     * must keep the same instance.
     */
    private ArrayList<Project> mProjects = new ArrayList<>();//全部项目列表

    private ArrayList<Project> mSearchProjects = new ArrayList<>();//搜索结果列表

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_project;
    }

    @Override
    protected void setView() {
        // Registered here and unregistered in onDestroy; both event handlers below depend on this
        // registration.
        MDEventBus.getBus().register(this);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The same pageType dispatch appears in initData and onDataChanged, so keep the
                // three in step when a type is added.
                if (pageType == Type.HIDDEN_PROJECT) {
                    mPresenter.getHiddenProject(companyId);
                }
                if (pageType == Type.FIELD_PROJECT) {
                    mPresenter.getFieldProject(companyId);
                }
                if (pageType == Type.PROJECT_DIRECTORY) {
                    mPresenter.getProjectDirectoryById(folderId, companyId);
                }
            }
        });
        // The empty view stays until setData receives a list that is not empty.
        showEmptyView();
    }

    @Override
    protected void initData() {
        // refreshPage calls initData again, which builds a new adapter and sends the request
        // again.
        mAdapter = new CommonProjectAdapter(this, mProjects, pageType, title);
        mAdapter.setProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project projectsItem) {
                // A tap opens that project's task list by folder id, with its name passed along
                // for display.
                String folderId = projectsItem.folder_id;
                String folderName = projectsItem.folder_name;
                Bundler.projectTaskListActivity(folderId)
                        .mFolderName(folderName)
                        .start(CommonProjectActivity.this);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        if (pageType == Type.HIDDEN_PROJECT) {
            setTitle(getResources().getString(R.string.task_project_hidden));
            mPresenter.getHiddenProject(companyId);
            mAdapter.setHasLabel(true);
        }
        if (pageType == Type.FIELD_PROJECT) {
            setTitle(getResources().getString(R.string.task_project_field));
            mPresenter.getFieldProject(companyId);
            mAdapter.setHasLabel(true);
        }
        // PROJECT_DIRECTORY and any unknown pageType both get the generic "no project" empty
        // state.
        if (pageType == Type.HIDDEN_PROJECT) {
            mLayoutNoData.setIconDrawableId(R.drawable.ic_conceal_null);
            mLayoutNoData.setTitle(getString(R.string.no_hide_project));
        } else if (pageType == Type.FIELD_PROJECT) {
            mLayoutNoData.setIconDrawableId(R.drawable.ic_archive_null);
            mLayoutNoData.setTitle(getString(R.string.no_archive_project));
        } else {
            mLayoutNoData.setIconDrawableId(R.drawable.ic_task_log_null);
            mLayoutNoData.setTitle(getString(R.string.no_project));
        }

        // Directory pages take their title from the extras instead of a string resource.
        if (pageType == Type.PROJECT_DIRECTORY) {
            setTitle(title);
            mPresenter.getProjectDirectoryById(folderId, companyId);
        }

        // Search input from the base class reaches the same filtering and close handling as the
        // toolbar SearchView.
        addSearchCallback(mSearchCallBack);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_project_of_company, menu);

        // The filter item in this menu is never shown on this screen.
        menu.findItem(R.id.menu_project_of_company_filter).setVisible(false);
        MenuItem searchItem = menu.findItem(R.id.menu_common_search);
        if (searchItem != null) {
            SearchView searchView = (SearchView) searchItem.getActionView();
            if (searchView != null) {
                searchView.setMaxWidth(Integer.MAX_VALUE);
                searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                try {
                    autoCompleteTextView.setHint(R.string.project_list_search_hint);
                    //光标颜色设置
                    Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                    f.setAccessible(true);
                    f.set(autoCompleteTextView, R.drawable.cursor);
                } catch (Exception e) {
                    L.e(e);
                }

                searchView.setOnSearchClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        // Closing the search puts the full list back in the adapter and empties
                        // the old results.
                        mAdapter.setData(mProjects);
                        mSearchProjects.clear();
                        return false;
                    }
                });

                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        handleSearchResult(s);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        return false;
                    }
                });
            }
            // Search appears only once projects have loaded; setData calls invalidateOptionsMenu,
            // so this check runs again after every load.
            searchItem.setVisible(!CollectionUtil.isEmpty(mProjects));
        }
        return super.onCreateOptionsMenu(menu);
    }

    private SearchCallback mSearchCallBack = new SearchCallback() {

        @Override
        public void onSearchTextSubmit(String text) {
            handleSearchResult(text);
        }

        @Override
        public void onSearchTextChanged(String text) {
            super.onSearchTextChanged(text);

        }

        @Override
        public void onSearchClose() {
            mAdapter.setData(mProjects);
            mSearchProjects.clear();
        }
    };

    /**
     * Case-sensitive substring match on folder_name, with null names skipped. For example "Ap"
     * matches "App build" but not "apple", and an empty query matches every project with a name.
     */
    private void handleSearchResult(String query) {
        mSearchProjects.clear();
        for (Project projectsItem : mProjects) {
            if (projectsItem.folder_name != null && projectsItem.folder_name.contains(query)) {
                mSearchProjects.add(projectsItem);
            }
        }
        mAdapter.setData(mSearchProjects);
    }

    @Override
    public void refreshPage() {
        initData();
    }

    @Override
    public void showEmptyView() {
        // Changes only a GONE view, so an INVISIBLE empty layout is left as it is.
        if (mLayoutNoData.getVisibility() == View.GONE) {
            mLayoutNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        if (mLayoutNoData.getVisibility() == View.VISIBLE) {
            mLayoutNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(List<Project> data) {
        // Clearing and refilling keeps the list instance the adapter holds; an empty result shows
        // the empty view.
        mProjects.clear();
        mProjects.addAll(data);
        mAdapter.setData(mProjects);
        if (data.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
        // Ends the pull-to-refresh spinner that onRefresh or onDataChanged started.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Posted so the spinner change runs on the view's message queue, which also covers calls
        // made before the layout has run.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDataChanged(EventRefreshProjectList data) {
        // The event names its target class, so refreshes meant for other screens are ignored here.
        if (!data.mClass.equals(CommonProjectActivity.class)) {
            return;
        }
        if (pageType == Type.HIDDEN_PROJECT) {
            mPresenter.getHiddenProject(companyId);
        }
        if (pageType == Type.FIELD_PROJECT) {
            mPresenter.getFieldProject(companyId);
        }
        if (pageType == Type.PROJECT_DIRECTORY) {
            mPresenter.getProjectDirectoryById(folderId, companyId);
        }
        // The spinner is shown at once, without waiting for the presenter's showLoading.
        mRefreshLayout.setRefreshing(true);
    }

    @Subscribe
    public void onProjectEditEvent(EventProjectEdit eventProjectEdit) {
        // contains depends on Project.equals; projects not in the list are ignored.
        if (!mProjects.contains(eventProjectEdit.mProject)) {
            return;
        }
        String putBackProjectId = eventProjectEdit.mProject.folder_id;
        for (Project folder : mProjects) {
            // Only the first project with the same folder_id is removed, and the loop stops at
            // once so it does not iterate over the changed list.
            if (folder.folder_id.equals(putBackProjectId)) {
                mProjects.remove(folder);
                break;
            }
        }
        // The edited project is appended, so it moves to the end of the list.
        mProjects.add(eventProjectEdit.mProject);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

}
