/*
 * Shows one company's project folders and projects in a pull-to-refresh list, with a floating menu
 * for creating a project and a search box that filters by name. Dagger supplies the presenter and
 * Bundler the optional arguments. setView wires the menu and cover and registers on the event bus,
 * while initData builds the adapter and requests data, which comes back through loadData. Search
 * points the adapter at the mSearch lists, and closing it restores the full ones. Event-bus events
 * trigger reloads or swap an edited project in place, and onDestroy unregisters.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectOfCompanyAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCreateProjectSuccess;
import com.lorbedor.presentation.ui.task.event.EventProjectEdit;
import com.lorbedor.presentation.ui.task.event.EventRefreshProjectList;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectOfCompanyView;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFolderViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ProjectOfCompanyFragment extends BaseFragmentV2 implements IProjectOfCompanyView, View.OnClickListener {

    public static final String TAG = "ProjectOfCompanyFragment";

    @Inject
    IProjectOfCompanyPresenter mPresenter;

    RecyclerView mRvProject;

    FloatingActionsMenu mFamTask;

    FloatingActionButton mFabAddTaskProject;

    RefreshLayout mRefreshLayout;
    View mVCover;

    /**
     * A null or empty id is sent as "project_mine" when creating a project, and isWithMyFriend
     * treats the two as the same company.
     */
    @Arg(required = false)
    String companyId = "";
    @Arg(required = false)
    String companyName;

    /**
     * When false, the floating menu is hidden, so no project can be added from this screen.
     */
    @Arg(required = false)
    boolean isEnable = true;
    /**
     * Hides the floating menu in setView and the search item in onCreateOptionsMenu.
     */
    @Arg(required = false)
    boolean isFromMain;
    @Arg(required = false)
    String parent;


    private ProjectOfCompanyAdapter mAdapter;
    private ArrayList<Project> mProjects = new ArrayList<>();
    /**
     * Filtered lists shown while a search is active; both are rebuilt on each submitted query and
     * emptied on close.
     */
    private ArrayList<Project> mSearchProjects = new ArrayList<>();
    private ArrayList<ProjectFolder> mFolders = new ArrayList<>();
    private ArrayList<ProjectFolder> mSearchFolders = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Dagger fills mPresenter, then Bundler.inject fills the @Arg fields from the fragment's
        // arguments.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_of_company;
    }

    @Override
    public void refreshPage() {
    }

    @Override
    protected void setView() {
        // The @Subscribe methods below receive events only between this registration and the
        // unregister in onDestroy.
        MDEventBus.getBus().register(this);
        setHasOptionsMenu(true);
        if (parent != null && parent.equals(ProjectOfCompanyActivity.TAG)) {
            setHasOptionsMenu(true);
        }
        mFabAddTaskProject.setOnClickListener(this);
        // Tapping the cover behind an open menu collapses the menu, which fires the update
        // listener below and hides the cover again.
        RxViewUtil.clicks(mVCover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mFamTask.collapse();
            }
        });

        mFamTask.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                showCover();
            }

            @Override
            public void onMenuCollapsed() {
                hideCover();
            }
        });
        if (isFromMain) {
            mFamTask.setVisibility(View.GONE);
        }
        if (!isEnable) {
            mFamTask.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initData() {
        // Pull-to-refresh reloads through the presenter, and the answer arrives in loadData, which
        // stops the spinner.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshPage(companyId);
            }
        });
        // The adapter receives the same mFolders and mProjects objects, which is why loadData
        // clears and refills them in place instead of assigning new lists.
        mAdapter = new ProjectOfCompanyAdapter(getActivity(), companyId, mFolders, mProjects);
        mRvProject.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRvProject.setAdapter(mAdapter);
        // The fragment's own onClick also serves the adapter's footer rows, which is why it
        // handles the archived, hidden, unlinked and view-more ids besides the add button.
        mAdapter.setFooterItemClickListener(this);
        // The same activity is reused with pageType 3 plus a folderId for a folder's contents;
        // onClick opens it with pageType 2 and 1.
        mAdapter.setProjectFolderItemClickListener(new ProjectFolderViewHolder.OnProjectFolderItemClickListener() {
            @Override
            public void onProjectFolderItemClick(int position, ProjectFolder projectFolder, String projectFolderNameFormat) {
                //进入文件夹
                Bundler.commonProjectActivity()
                        .pageType(3)
                        .companyId(companyId)
                        .folderId(projectFolder.file_id)
                        .title(projectFolder.file_name).start(getActivity());
            }
        });
        mAdapter.setProjectItemClickListener(new ProjectViewHolder.OnProjectItemClickListener() {
            @Override
            public void onProjectItemClick(int position, Project project) {
                // The project's folder_id is the task list's required argument, and its name and
                // the current company id go along with it.
                Bundler.projectTaskListActivity(project.folder_id)
                        .mFolderName(project.folder_name)
                        .companyId(companyId).start(getActivity());
            }
        });
        // Initial load; the results come back through loadData.
        mPresenter.getProjectOfCompany(companyId);
    }

    @Override
    public void loadData(ArrayList<ProjectFolder> folders, ArrayList<Project> projects) {
        // A null list from the presenter leaves the corresponding list empty instead of failing.
        mProjects.clear();
        if (projects != null) {
            mProjects.addAll(projects);
        }
        mFolders.clear();
        if (folders != null) {
            mFolders.addAll(folders);
        }
        mAdapter.setData(mProjects, mFolders);
        // Stops a spinner started by pull-to-refresh or by one of the event handlers once data has
        // arrived.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_add_task_project:
                // TextUtils.isEmpty covers both null and "", so either becomes "project_mine", the
                // value isWithMyFriend matches when the creation event comes back.
                if (TextUtils.isEmpty(companyId)) {
                    Bundler.createProjectActivity("project_mine", false).start(getActivity());
                } else {
                    Bundler.createProjectActivity(companyId, false).start(getActivity());
                }
                // Collapsing also hides the cover through the menu update listener.
                mFamTask.collapse();
                break;
            case R.id.rl_frag_task_filed:
                //进入已归档
                Bundler.commonProjectActivity()
                        .title(companyName)
                        .companyId(companyId)
                        .pageType(2).start(getActivity());
                break;
            case R.id.rl_frag_task_hidden:
                //进入已隐藏
                Bundler.commonProjectActivity()
                        .title(companyName)
                        .companyId(companyId)
                        .pageType(1).start(getActivity());
                break;
            case R.id.rl_frag_task_unlinked:
                //进入未关联
                Bundler.unLinkedTaskActivity().companyId(companyId).start(getActivity());
                break;
            case R.id.view_more:
                mAdapter.setMoreExpanded(true);
                break;
            default:
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Posted to the view's queue so the spinner change runs on the UI thread after any pending
        // layout pass; hideLoading posts the same way, so the two apply in call order.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_project_of_company, menu);
        // The filter item is always hidden, and the search item is hidden only when isFromMain is
        // set.
        menu.findItem(R.id.menu_project_of_company_filter).setVisible(false);
        if (isFromMain) {
            menu.findItem(R.id.menu_common_search).setVisible(false);
        } else {
            MenuItem item = menu.findItem(R.id.menu_common_search);
            if (item != null) {
                SearchView searchView = (SearchView) item.getActionView();
                if (searchView != null) {
                    // Lets the expanded search box take the full toolbar width, and NO_EXTRACT_UI
                    // keeps the keyboard from switching to full-screen editing in landscape.
                    searchView.setMaxWidth(Integer.MAX_VALUE);
                    searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                    AutoCompleteTextView searchText = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
                    searchText.setHint(R.string.project_list_search_hint);
                    //设置输入框字体颜色
                    searchText.setTextColor(res().getColor(R.color.text_main));
                    searchText.setHintTextColor(res().getColor(R.color.text_gray_8c));
                    try {
                        // The private mCursorDrawableRes field is set by reflection; if it cannot
                        // be found or set, the exception is only logged and the default cursor
                        // stays.
                        final Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                        cursorDrawableRes.setAccessible(true);
                        cursorDrawableRes.set(searchText, R.drawable.cursor); // use the app's own cursor drawable
                    } catch (Exception e) {
                        L.e(e);
                    }
                    searchView.setOnSearchClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                        @Override
                        public boolean onClose() {
                            // Closing points the adapter back at the full lists and empties the
                            // search lists; returning false lets SearchView do its normal close
                            // handling.
                            mAdapter.setData(mProjects, mFolders);
                            mSearchFolders.clear();
                            mSearchProjects.clear();
                            return false;
                        }
                    });
                    // Filtering happens only on submit, and typing alone changes nothing;
                    // returning false leaves SearchView's default submit behaviour in place.
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            handleSearchResult(query);
                            return false;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            return false;
                        }
                    });
                }
            }
        }
    }

    /**
     * Case-sensitive substring match on each project's folder_name and each folder's file_name:
     * key "ab" matches "Tab" but not "AB". Items with a null name never match, and an empty key
     * matches every named item.
     */
    private void handleSearchResult(String key) {
        mSearchFolders.clear();
        mSearchProjects.clear();
        for (Project project : mProjects) {
            if (project.folder_name != null
                    && project.folder_name.contains(key)) {
                mSearchProjects.add(project);
            }
        }
        for (ProjectFolder folder : mFolders) {
            if (folder.file_name != null
                    && folder.file_name.contains(key)) {
                mSearchFolders.add(folder);
            }
        }
        mAdapter.setData(mSearchProjects, mSearchFolders);
    }

    @Override
    public void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDataChanged(EventRefreshProjectList event) {
        // Reacts only when the event names this fragment class and this company id, then reloads
        // and shows the spinner until loadData stops it.
        if (event.mClass.equals(getClass()) && event.mId.equals(companyId)) {
            mPresenter.refreshPage(companyId);
            mRefreshLayout.setRefreshing(true);
        }
    }

    private void showCover() {
        if (mVCover.getVisibility() == View.GONE) {
            AnimUtil.showCover(mVCover);
        }
    }

    private void hideCover() {
        if (mVCover.getVisibility() == View.VISIBLE) {
            AnimUtil.hideCover(mVCover);
        }
    }

    @Subscribe
    public void onCreateNewProjectInCompany(EventCreateProjectSuccess eventCreateProjectSuccess) {
        // && binds tighter than ||, so this refreshes on an exact id match or when both ids are
        // empty-or-"project_mine"; for example, event id "" with companyId "project_mine"
        // refreshes through the second clause.
        if (TextUtils.equals(eventCreateProjectSuccess.companyId, companyId) ||
                isWithMyFriend(eventCreateProjectSuccess.companyId) && isWithMyFriend(companyId)) {
            mPresenter.refreshPage(companyId);
            mRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * True for null, for "" and for the literal "project_mine".
     */
    private boolean isWithMyFriend(String companyId) {
        return TextUtils.isEmpty(companyId) || TextUtils.equals("project_mine", companyId);
    }

    @Subscribe
    public void onProjectEditEvent(EventProjectEdit event) {
        // contains relies on Project.equals, so an edit to a project not in this list is ignored.
        if (!mProjects.contains(event.mProject)) {
            return;
        }
        // The edited project replaces the first entry with the same folder_id. The loop breaks
        // right after remove so the iterator is not used after the list changes. The replacement
        // is appended, so its position moves to the end.
        String projectId = event.mProject.folder_id;
        Iterator<Project> iterator = mProjects.iterator();
        while (iterator.hasNext()) {
            Project project = iterator.next();
            if (project.folder_id.equals(projectId)) {
                mProjects.remove(project);
                break;
            }
        }
        mProjects.add(event.mProject);
        mAdapter.notifyDataSet();
    }
}
