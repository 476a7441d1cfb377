/*
 * Lets the user search one project's tasks by keyword and narrow the results with a filter drawer
 * on the right. Each change to the search text goes through a subject into mKeyWords and then to
 * the presenter's getTasks. The presenter answers through loadData or showError, which switch
 * between the list and the empty layout. Closing the drawer hands the fragment's task filter to
 * the presenter, then refreshes the filter badge and icon. projectId and companyId come from the
 * launch extras, which are injected in initInjector, and setView needs them to build the filter
 * fragment.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kf5.sdk.im.keyboard.utils.EmoticonsKeyboardUtils;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivity3V2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.task.adapter.ProjectTaskSearchListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListSearchPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListSearchView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class ProjectTaskListSearchActivity extends BaseActivity3V2 implements IProjectTaskListSearchView {
    /**
     * Created in setView, so every path that touches the list, such as loadData or
     * resetSearchInitStatus, expects setView to have run.
     */
    private ProjectTaskSearchListAdapter mAdapter;

    /**
     * Package-private because the view binder in this package assigns these fields directly and
     * nulls them on unbind.
     */
    SearchView mSearchView;
    Toolbar mToolbar;
    RecyclerView mRecyclerView;
    CommonEmptyLayout mEmptyLayout;
    RefreshLayout mRefreshLayout;
    CoordinatorLayout mClRoot;
    FrameLayout mFlDrawerContainer;
    DrawerLayout mDrawer;
    ImageView mIvFilter;
    TextView mTvCount;

    @Inject
    IProjectTaskListSearchPresenter mPresenter;
    /**
     * Written by the bundle parser from the launch extras. They stay null when the extra is
     * absent.
     */
    String projectId;
    String companyId;

    /**
     * Latest search text. searchData does nothing while it is null or empty, so it gates every
     * request to the presenter.
     */
    private String mKeyWords;
    /**
     * The filter fragment, seen through its view interface. The drawer callbacks and back handling
     * use it to read the filter and to move between its pages.
     */
    private IProjectFilterContainerView mProjectFilterContainerView;

    /**
     * SearchView的输入变更事件
     */
    private BehaviorSubject<String> mSearchTextChangeSubject = BehaviorSubject.create();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_search;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void initInjector() {
        // Injects the presenter, fills projectId and companyId from the intent, and registers for
        // bus events so onFilterEvent can close the drawer.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector, so the bus drops its reference to the
        // finished activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no keyword there is nothing to reload, so the spinner started by the pull
                // is stopped at once.
                if (!TextUtils.isEmpty(mKeyWords)) {
                    searchData(false);
                } else {
                    hideLoading();
                    mRefreshLayout.postRefreshing(false);
                }

            }
        });
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_chat));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initSearchView();

        // The filter fragment gets the same project and company ids, with search mode on. It
        // replaces whatever the drawer container holds.
        ProjectFilterContainerFragment fragment = Bundler.projectFilterContainerFragment(true)
                .isSearch(true)
                .mProjectId(projectId)
                .mCompanyId(companyId)
                .projectOrStage(true)
                .create();
        mProjectFilterContainerView = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_drawer_container, fragment).commit();

        // Passing no toolbar means the toggle draws no hamburger icon. It acts only as the drawer
        // listener below.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawer,         /* DrawerLayout object */
                null,
                R.string.navigation_drawer_open,  /* "open drawer"  描述 */
                R.string.navigation_drawer_close  /* "close drawer"  描述 */
        ) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // The filter is applied only when the fragment has one. The drawer is first reset
                // to its first page so the next opening starts there. The badge and icon are then
                // read from the presenter's updated state.
                if (mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();
                    mPresenter.onEventProjectFilter(mProjectFilterContainerView.getTaskFilter());
                    toogleFilterCount(mPresenter.getPresenter().getProjectTaskListFilterCount());
                    toogleFilterIcon(mPresenter.getPresenter().checkIsDefaultForProject());
                }
            }

            @Override
            public void onDrawerOpened(View view) {
                super.onDrawerOpened(view);
                // Opening the drawer refreshes the fragment's counts so they match the current
                // results.
                if (mProjectFilterContainerView != null) {
                    mProjectFilterContainerView.refreshCount();
                }
            }
        };
        mDrawer.addDrawerListener(drawerToggle);

        mAdapter = new ProjectTaskSearchListAdapter(this);
        // Load more stays off until loadData turns it on. Rows are then added only when the footer
        // is clicked, because loadMore is empty.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {

            @Override
            public void footViewClick() {
                searchData(true);
            }

            @Override
            public void loadMore() {
            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // Opens the detail screen for the clicked row's task_id.
                Bundler.newTaskDetailCheckListActivity(mAdapter.getItem(position).task_id).start(ProjectTaskListSearchActivity.this);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mDrawer.setFocusableInTouchMode(false);

        // Every text change, including clearing the field, updates mKeyWords and starts a fresh
        // first-page search on the main thread. Typing "ab" emits "a" and then "ab", so two
        // searches are requested. An empty text stores "" and searchData then skips the call.
        mSearchTextChangeSubject.compose(this.<String>bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String keywords) {
                        mKeyWords = keywords;
                        searchData(false);
                    }
                });
        initClick();
    }

    private void toogleFilterCount(int count) {
        // A count of 0 hides the badge, and any other value is shown as it is. For example, 3
        // shows "3".
        if (count == 0) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(count));
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The keyboard is closed first, so it does not stay over the drawer that opens
                // from the right.
                EmoticonsKeyboardUtils.closeSoftKeyboard(ProjectTaskListSearchActivity.this);
                mDrawer.openDrawer(Gravity.RIGHT);
            }
        });
    }

    public void toogleFilterIcon(boolean isDefault) {
        // Guards against calls after unbind, when the binder has set the view to null.
        if (mIvFilter != null) {
            mIvFilter.setImageResource(isDefault ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: the filter fragment goes back one page if it can, then an
        // open drawer is closed, and only then does the activity handle back normally.
        if (mProjectFilterContainerView != null && mProjectFilterContainerView.gotoPreviousPage()) {
            return;
        }
        if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    private void initSearchView() {
        mSearchView.findViewById(R.id.search_plate).setBackgroundColor(getResources().getColor(R.color.toolbar_default));
        // An unlimited max width lets the search field take the whole toolbar width.
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        //取消全屏状态
        mSearchView.setImeOptions(mSearchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        //初始化状态搜索框展开
        mSearchView.setIconified(false);

        // The inner text field is reached through its AppCompat id so its hint color and
        // background can be styled.
        AutoCompleteTextView searchSrcText = (AutoCompleteTextView) mSearchView.findViewById(R.id.search_src_text);
        searchSrcText.setHintTextColor(res().getColor(R.color.text_gray_8c));
        searchSrcText.setBackground(null);

        mSearchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Clearing the keywords and the list puts the screen back to its first state.
                // Returning true tells SearchView that the close was handled here.
                mKeyWords = "";
                resetSearchInitStatus();
                return true;
            }
        });
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A blank query only gets a toast and is consumed without a search.
                if (StringUtil.isBlank(query)) {
                    Toastor.showToast(ProjectTaskListSearchActivity.this, R.string.input_can_not_all_space);
                    return true;
                }
                if (query.length() < 1) {
                    return true;
                }
                // mKeyWords already holds this text from the change events, so submit just repeats
                // the first-page search. Returning false leaves SearchView's own submit handling
                // in place.
                searchData(false);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mSearchTextChangeSubject.onNext(newText);
                return false;
            }
        });
    }

    private void searchData(boolean isLoadMore) {
        // The presenter is never asked to search for an empty keyword.
        if (!TextUtils.isEmpty(mKeyWords)) {
            mPresenter.getTasks(isLoadMore, mKeyWords);
        }
    }

    private void resetSearchInitStatus() {
        // Clearing the adapter list, turning load more off and resetting the presenter's state
        // together mean the next search starts from an empty first page.
        mAdapter.getDataList().clear();
        mAdapter.setLoadMoreEnable(false);
        mAdapter.notifyDataSetChanged();
        mPresenter.getPresenter().reset();
    }

    @Override
    public void showError(Throwable error) {
        // After the base error handling, the empty layout replaces the list, so stale rows are not
        // left on screen.
        super.showError(error);
        showNoSearchResult();
    }

    @Override
    public void loadData(ArrayList<Task> datas, boolean isLoadMore) {
        // Any pull-to-refresh spinner is stopped whether the result is empty or not.
        mRefreshLayout.postRefreshing(false);
        // An empty or null result shows the empty layout. A load-more result carries the rows
        // already loaded as well, so it is empty only when the search found nothing.
        if (datas == null || datas.isEmpty()) {
            showNoSearchResult();
            return;
        }
        showRecyclerView();
        // setData replaces the adapter's rows with this list, and the footer is shown only for a
        // load-more result.
        mAdapter.setData(datas);
        mAdapter.setLoadMoreEnable(isLoadMore);
        if (isLoadMore) {
            searchData(true);
        }
    }

    private void showRecyclerView() {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void showNoSearchResult() {
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The presenter gets the ids before any search, since searches are only started later by
        // the user.
        mPresenter.init(projectId, companyId);
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer event) {
        // Closing the drawer fires onDrawerClosed, which applies the chosen filter.
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base activity.
        return mPresenter;
    }
}
