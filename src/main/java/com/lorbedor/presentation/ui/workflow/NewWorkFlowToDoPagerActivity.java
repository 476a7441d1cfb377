package com.lorbedor.presentation.ui.workflow;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventConfirmWorkFlowFilter;
import com.lorbedor.presentation.ui.workflow.event.EventWorkFlowToDoFilterConfirm;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterContainerFragment;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoPagerPresenter;
import com.lorbedor.presentation.ui.workflow.view.INewWorkFlowToDoPagerView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Workflow home: the to-do page (pending approval, input and reading), the flows the user created
 * and the finished flows, switched by the bottom buttons. On the pending-approval list a batch
 * mode replaces the bottom buttons with select-all, pass, refuse and return. parentIndex picks the
 * page to open with and childIndex the to-do tab.
 */
public class NewWorkFlowToDoPagerActivity extends BaseActivityV2 implements INewWorkFlowToDoPagerView {

    private static final int PAGE_TODO = 0;
    private static final int PAGE_MY_CREATE = 1;
    private static final int PAGE_FINISHED = 2;

    // Batch button states handed to the list: "1" every selected item allows it, "2" only some do.
    private static final String BATCH_ALL = "1";
    private static final String BATCH_PART = "2";

    @Inject
    INewWorkFlowToDoPagerPresenter mPresenter;

    WorkFlowUnreadCount mWorkFlowUnreadCount;
    int parentIndex = PAGE_TODO;
    int childIndex = 0;

    private DrawerLayout mDrawerLayout;
    private LinearLayout mLlBottomBtnGroup;
    private LinearLayout mLlBatchGroup;
    private TextView mTvTodo;
    private TextView mTvMyCreate;
    private TextView mTvFinished;
    private CheckBox mCbSelectAll;
    private TextView mTvSelectNum;
    private TextView mTvPass;
    private TextView mTvRefuse;
    private TextView mTvBack;

    private NewWorkFlowToDoFragment mToDoFragment;
    private NewWorkFlowToDoListFragment mMyCreateFragment;
    private WorkFlowFinishedFragment mFinishedFragment;
    private final WorkFlowToDoFilterContainerFragment[] mFilterFragments = new WorkFlowToDoFilterContainerFragment[4];
    private WorkFlowToDoFilterContainerFragment mCurrentFilterFragment;

    private int mCurrentPage = -1;
    private int mTodoChildIndex;
    private int mFinishedChildIndex;
    private boolean mHasDelegations;
    private boolean mBottomBtnGroupShown = true;
    private String mRefuseState;
    private String mBackState;
    private OnStateChangeListener mOnStateChangeListener;

    private final OnBatchSelListener mOnBatchSelListener = new OnBatchSelListener() {
        @Override
        public void textChangeListener(int selectNum, int totalNum, int canSelectNum, int refuseNum, int backNum) {
            mTvSelectNum.setText(getString(R.string.workflow_batch_selected_num, selectNum));
            mCbSelectAll.setChecked(canSelectNum > 0 && selectNum == canSelectNum);
            mTvPass.setEnabled(selectNum > 0);
            mRefuseState = batchState(refuseNum, selectNum);
            mTvRefuse.setEnabled(mRefuseState != null);
            mBackState = batchState(backNum, selectNum);
            mTvBack.setEnabled(mBackState != null);
        }
    };

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_work_flow_to_do_pager;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mLlBottomBtnGroup = (LinearLayout) findViewById(R.id.ll_bottom_btn_group);
        mLlBatchGroup = (LinearLayout) findViewById(R.id.ll_batch_group);
        mTvTodo = (TextView) findViewById(R.id.tv_todo);
        mTvMyCreate = (TextView) findViewById(R.id.tv_my_create);
        mTvFinished = (TextView) findViewById(R.id.tv_finished);
        mCbSelectAll = (CheckBox) findViewById(R.id.cb_select_all);
        mTvSelectNum = (TextView) findViewById(R.id.tv_select_num);
        mTvPass = (TextView) findViewById(R.id.tv_pass);
        mTvRefuse = (TextView) findViewById(R.id.tv_refuse);
        mTvBack = (TextView) findViewById(R.id.tv_back);

        mToDoFragment = Bundler.newWorkFlowToDoFragment(mWorkFlowUnreadCount)
                .selectIndex(childIndex < 0 ? 0 : childIndex)
                .create();
        mToDoFragment.setContainerView(this);
        mTodoChildIndex = childIndex < 0 ? 0 : childIndex;
        mMyCreateFragment = Bundler.newWorkFlowToDoListFragment(0, false)
                .mWorkFlowUnreadCount(mWorkFlowUnreadCount != null ? mWorkFlowUnreadCount : new WorkFlowUnreadCount())
                .create();
        mFinishedFragment = Bundler.workFlowFinishedFragment().create();
        mFinishedFragment.setContainerView(this);
        mFinishedFragment.setHasOptionsMenu(true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, mToDoFragment)
                .add(R.id.fl_container, mMyCreateFragment)
                .add(R.id.fl_container, mFinishedFragment)
                .hide(mMyCreateFragment)
                .hide(mFinishedFragment)
                .commit();

        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                applyFilter();
            }
        });

        mTvTodo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(PAGE_TODO);
            }
        });
        mTvMyCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(PAGE_MY_CREATE);
            }
        });
        mTvFinished.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPage(PAGE_FINISHED);
            }
        });
        mCbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mToDoFragment.setSelectAllStatue(mCbSelectAll.isChecked());
            }
        });
        mTvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnStateChangeListener != null) {
                    mOnStateChangeListener.passClickListener();
                }
            }
        });
        mTvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnStateChangeListener != null) {
                    mOnStateChangeListener.refuseClickListener(mRefuseState);
                }
            }
        });
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnStateChangeListener != null) {
                    mOnStateChangeListener.backClickListener(mBackState);
                }
            }
        });
        addSearchCallback(new ISearchCallback() {
            @Override
            public void onSearchTextChanged(String str) {
            }

            @Override
            public void onSearchTextDebounceSubmit(String str) {
                setKeyWords(str);
            }

            @Override
            public void onSearchTextSubmit(String str) {
                setKeyWords(str);
            }

            @Override
            public void onSearchClear() {
                setKeyWords(null);
            }

            @Override
            public void onShowSearch() {
            }

            @Override
            public void onSearchClose() {
                setKeyWords(null);
            }
        });
        selectPage(parentIndex);
    }

    @Override
    protected void initData() {
        mPresenter.getDelegations();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    private void selectPage(int page) {
        if (page < PAGE_TODO || page > PAGE_FINISHED) {
            page = PAGE_TODO;
        }
        if (page == mCurrentPage) {
            return;
        }
        mCurrentPage = page;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment[] pages = {mToDoFragment, mMyCreateFragment, mFinishedFragment};
        for (int i = 0; i < pages.length; i++) {
            if (i == page) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
        mTvTodo.setSelected(page == PAGE_TODO);
        mTvMyCreate.setSelected(page == PAGE_MY_CREATE);
        mTvFinished.setSelected(page == PAGE_FINISHED);
        switch (page) {
            case PAGE_TODO:
                setTitle(R.string.work_flow_todo_tab);
                break;
            case PAGE_MY_CREATE:
                setTitle(R.string.work_flow_my_create_tab);
                break;
            case PAGE_FINISHED:
                setTitle(R.string.finished);
                break;
        }
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_workflow_todo_pager, menu);
        // The finished page brings its own filter.
        menu.findItem(R.id.menu_workflow_filter).setVisible(mCurrentPage != PAGE_FINISHED);
        menu.findItem(R.id.menu_workflow_delegate).setVisible(mHasDelegations);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_workflow_search:
                showSearch();
                return true;
            case R.id.menu_workflow_filter:
                openFilter();
                return true;
            case R.id.menu_workflow_delegate:
                Bundler.delegateListActivity().start(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One filter panel per list: the three to-do tabs and the created-by-me list.
     */
    private void openFilter() {
        int slot = mCurrentPage == PAGE_MY_CREATE ? 3 : mTodoChildIndex;
        if (mFilterFragments[slot] == null) {
            int filterType;
            int toDoType;
            switch (slot) {
                case 0:
                    filterType = WorkFlowFilter.FilterType.Wait_approval;
                    toDoType = 4;
                    break;
                case 1:
                    filterType = WorkFlowFilter.FilterType.Wait_Input;
                    toDoType = 3;
                    break;
                case 2:
                    filterType = WorkFlowFilter.FilterType.Wait_look;
                    toDoType = 5;
                    break;
                default:
                    filterType = WorkFlowFilter.FilterType.My_Create;
                    toDoType = 0;
                    break;
            }
            mFilterFragments[slot] = Bundler.workFlowToDoFilterContainerFragment(filterType, new WorkFlowFilter(toDoType)).create();
        }
        mCurrentFilterFragment = mFilterFragments[slot];
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mCurrentFilterFragment).commit();
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    private void applyFilter() {
        if (mCurrentFilterFragment == null) {
            return;
        }
        mCurrentFilterFragment.gotoFirstPage();
        WorkFlowFilter filter = mCurrentFilterFragment.getFilter();
        if (mCurrentFilterFragment == mFilterFragments[3]) {
            mMyCreateFragment.setFilter(filter);
        } else {
            for (int i = 0; i < 3; i++) {
                if (mCurrentFilterFragment == mFilterFragments[i]) {
                    mToDoFragment.setFragmentFilterByPosition(i, filter);
                }
            }
        }
    }

    private void setKeyWords(String keyWords) {
        switch (mCurrentPage) {
            case PAGE_TODO:
                mToDoFragment.setKeyWords(mTodoChildIndex, keyWords);
                break;
            case PAGE_MY_CREATE:
                mMyCreateFragment.setKeyWords(keyWords);
                break;
            case PAGE_FINISHED:
                mFinishedFragment.setKeyWords(mFinishedChildIndex, keyWords);
                break;
        }
    }

    private static String batchState(int allowedNum, int selectNum) {
        if (allowedNum <= 0 || selectNum <= 0) {
            return null;
        }
        return allowedNum >= selectNum ? BATCH_ALL : BATCH_PART;
    }

    @Subscribe
    public void onEventWorkFlowToDoFilterConfirm(EventWorkFlowToDoFilterConfirm event) {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Subscribe
    public void onEventConfirmWorkFlowFilter(EventConfirmWorkFlowFilter event) {
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mDrawerLayout.closeDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            if (mCurrentFilterFragment == null || !mCurrentFilterFragment.gotoPreviousPage()) {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
            return;
        }
        if (!mBottomBtnGroupShown) {
            showOrCloseBottomBtnGroup(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void hasDelegations(boolean hasDelegations) {
        mHasDelegations = hasDelegations;
        invalidateOptionsMenu();
    }

    /**
     * A tab change inside the to-do page; the filter and search follow the shown tab, and batch
     * mode only lives on the pending-approval tab.
     */
    public void onTodoPageChangeListener(int position) {
        mTodoChildIndex = position;
        if (position != 0 && !mBottomBtnGroupShown) {
            showOrCloseBottomBtnGroup(true);
        }
    }

    public void onFinishedPageChanged(int position) {
        mFinishedChildIndex = position;
    }

    /**
     * true shows the page buttons and leaves batch mode; false enters batch mode on the
     * pending-approval list.
     */
    public void showOrCloseBottomBtnGroup(boolean show) {
        mBottomBtnGroupShown = show;
        mLlBottomBtnGroup.setVisibility(show ? View.VISIBLE : View.GONE);
        mLlBatchGroup.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            mCbSelectAll.setChecked(false);
            mToDoFragment.setIsTaskAll(false);
        }
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onStateChangeListener(!show);
        }
    }

    public boolean getBottomBtnGroupState() {
        return mBottomBtnGroupShown;
    }

    public OnBatchSelListener getOnBachSelListener() {
        return mOnBatchSelListener;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        mOnStateChangeListener = onStateChangeListener;
    }

    /**
     * Told by the pending-approval list whenever its selection changes.
     */
    public interface OnBatchSelListener {
        void textChangeListener(int selectNum, int totalNum, int canSelectNum, int refuseNum, int backNum);
    }

    /**
     * The pending-approval list's side of batch mode: its end and the batch buttons. refuse and
     * back get "1" when every selected item allows the action and "2" when only some do.
     */
    public interface OnStateChangeListener {
        void onStateChangeListener(boolean isBatchSel);

        void passClickListener();

        void refuseClickListener(String or);

        void backClickListener(String able);
    }
}
