/*
 * Screen for picking one task, project, file or form to link, chosen by type. The presenter loads
 * and searches the rows; a picked row is sent out as an AssociatedControlsEvent addressed to
 * mClass and mId, and the screen then finishes. For tasks the presenter first adds mMembers to the
 * picked task, and showAddMemberToTaskSuccess posts the event. In list mode a tap only checks one
 * row, tracked by mLastSelected, and the check menu confirms it. In search mode a tap picks the
 * row at once. Search text goes through a debounced subject before it reloads the list.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.vm.AssociatedControlsVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.ISearchCallback;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapter.AssociatedControlsAdapter;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsFormItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNodeItem;
import com.lorbedor.presentation.ui.task.adapteritem.AssociatedControlsNormalItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import com.lorbedor.presentation.ui.task.view.IAssociatedControlsView;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * 关联控件
 */

public class AssociatedControlsActivity extends BaseLoadMoreActivity<AssociatedControlsVM>
        implements IAssociatedControlsView, ISearchCallback {

    /**
     * Decides the title, whether the select-title row shows, and whether picking goes through the
     * presenter's add-member step (TASK) or posts right away.
     */
    @Type public int type;
    @Inject IAssociatedControlsPresenter mPresenter;
    public String source_id;
    /**
     * Passed with type and source_id to the presenter in initData.
     */
    public int source_type;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.ll_select_title) LinearLayout mLlSelectTitle;

    Class mClass;//目的地
    String mId;//目的地id
    ArrayList<Contact> mMembers;//被添加的人

    /**
     * Index in mList of the one checked row, or -1 when none is checked; every path that checks a
     * new row unchecks this one first.
     */
    private int mLastSelected = -1;
    private MenuItem searchMenu;
    private MenuItem mCheckMenu;
    /**
     * Carries search text to the debounced subscriber set up in setView; a null value means the
     * search was cleared.
     */
    private Subject<String, String> mSubject = PublishSubject.create();
    /**
     * Read by onPrepareOptionsMenu; it is false while search is open.
     */
    private boolean mShowCheck = true;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        // Needed for onEventTaskCreated to be called; onDestroy unregisters it.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter hands row creation back to createItem, keyed on view type.
        mAdapter = new AssociatedControlsAdapter(this, mList) {
            @Override
            public BaseAdapterItem onCreateItem(int viewType) {
                return AssociatedControlsActivity.this.createItem(viewType);
            }
        };
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mRecyclerView.setAdapter(mAdapter);

        // Only TASK offers the row that creates a new task to link.
        if (type != Type.TASK) {
            mLlSelectTitle.setVisibility(View.GONE);
        }
        if (type == Type.TASK) {
            setTitle(getString(R.string.select_task));
        } else if (type == Type.PROJECT) {
            setTitle(getString(R.string.select_project));
        } else if (type == Type.FILE) {
            setTitle(getString(R.string.select_file));
        } else if (type == Type.FORM) {
            setTitle(getString(R.string.select_form));
        }
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 16, 0));
        // Keystrokes less than 100 ms apart collapse into the last one, so typing "abc" quickly
        // causes one reload, with "abc". Results are handled on the main thread because they
        // change the adapter.
        mSubject.debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String text) {
                        // Empty or null text reloads the full list for every type except FILE,
                        // where the list is only emptied, since files are only ever shown as
                        // search results.
                        if (TextUtils.isEmpty(text)) {
                            if (type != Type.FILE) {
                                mPresenter.setKeyWords(text);
                                refresh();
                            } else {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mPresenter.setKeyWords(text);
                            refresh();
                        }
                    }
                });
        addSearchCallback(this);
        RxViewUtil.clicks(mLlSelectTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (type == Type.TASK) {
                    // Starts task creation with this class and an empty id, the same pair
                    // onEventTaskCreated checks incoming events against.
                    Bundler.taskCreateActivity(4, AssociatedControlsActivity.class, "")
                            .start(AssociatedControlsActivity.this);
                }
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener<AssociatedControlsVM>() {
            @Override
            public void onItemClick(AssociatedControlsVM item, int position) {
                // In search mode a tap picks the row at once. Otherwise it only moves the single
                // check and makes the check menu look active.
                if (isSearched()) {
                    if (type == Type.TASK) {
                        mPresenter.addMemberToTask(item, mMembers);
                    } else {
                        MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, item.getData()));
                        finish();
                    }
                } else {
                    setCheckMenuStatus(true);
                    // Tapping the row that is already checked leaves it checked.
                    if (position == mLastSelected) {
                        return;
                    }
                    // For example, with row 2 checked, tapping row 5 unchecks 2, checks 5 and sets
                    // mLastSelected to 5.
                    if (mLastSelected > -1) {
                        mList.get(mLastSelected).setSelected(false);
                        mAdapter.notifyItemChanged(mLastSelected, "update_check");
                    }
                    mList.get(position).setSelected(true);
                    mAdapter.notifyItemChanged(position, "update_check");
                    mLastSelected = position;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.setData(type, source_type, source_id);
    }

    @Override
    protected void onBeforeLoadData() {
    }

    /**
     * A reload replaces the rows, so the old check is dropped with them.
     */
    @Override
    public void refresh() {
        mLastSelected = -1;
        super.refresh();
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // FILE opens search straight away instead of loading a list; every other type loads its
        // rows at once.
        if (type != Type.FILE) {
            refresh();
        } else {
            showSearch();
        }
    }

    /**
     * 新建任务的eventbus回来
     */
    @Subscribe
    public void onEventTaskCreated(EventTaskCreated eventTaskCreated) {
        // Ignores task-created events not addressed to this class with an empty id.
        if (!eventTaskCreated.check(getClass(), "")) return;
        if (eventTaskCreated.mTask != null) {
            Task task = eventTaskCreated.mTask;
            // The old check is dropped before the new task takes the top row, because inserting at
            // 0 shifts every other index by one.
            if (mLastSelected > -1) {
                //反选之前选中的item
                mList.get(mLastSelected).setSelected(false);
                mAdapter.notifyItemChanged(mLastSelected, "update_check");
            }
            RelevanceControl relevanceControl = new RelevanceControl(1, task.task_id, "", task.charge_user.contactId,
                    task.charge_user.fullName, task.charge_user.avatar, task.task_name, "", "", "");
            AssociatedControlsVM vm = new AssociatedControlsVM();
            vm.setData(relevanceControl);
            vm.setSelected(true);
            // The new task is put at the top already checked, scrolled into view, and the check
            // menu is made active, so one tap on it confirms the new task.
            mList.add(0, vm);
            mAdapter.notifyItemInserted(0);
            mLastSelected = 0;
            mLinearLayoutManager.scrollToPosition(0);
            setCheckMenuStatus(true);
        }
    }


    @Override
    public BaseAdapterItem createItem(int type) {
        BaseAdapterItem item = null;
        switch (type) {
            case 10:
            case 11:
            case 12:
                item = new AssociatedControlsNormalItem();
                break;
            case 13:
                item = new AssociatedControlsNodeItem();
                break;
            case 14:
                item = new AssociatedControlsFormItem();
                break;
        }
        return item;
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_associated_controls;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Re-run by each invalidateOptionsMenu, so the check item is hidden while search is open.
        menu.findItem(R.id.action_check).setVisible(mShowCheck);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_associated_controls, menu);
        // Relies on the menu order: search first, check second.
        searchMenu = menu.getItem(0);
        mCheckMenu = menu.getItem(1);
        mCheckMenu.setVisible(true);
        // The check icon starts light grey because no row is checked yet.
        setCheckMenuStatus(false);
        RxViewUtil.menuClick(searchMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mCheckMenu.setVisible(false);
                showSearch();
            }
        });
        RxViewUtil.menuClick(mCheckMenu).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The icon colour does not disable the item, so a tap with nothing checked is
                // ignored here.
                if (mLastSelected > -1) {
                    doneAction();
                }
            }
        });
        // Search stays hidden when the menu is rebuilt while already searching.
        if (mIsSearchMode) {
            searchMenu.setVisible(false);
        } else {
            searchMenu.setVisible(true);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Confirms the checked row the same way a tap picks a row in search mode.
     */
    private void doneAction() {
        AssociatedControlsVM item = mList.get(mLastSelected);
        if (type == Type.TASK) {
            mPresenter.addMemberToTask(item, mMembers);
        } else {
            MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, item.getData()));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the subject makes any later search callback throw, so removeSearchCallback must
        // keep callbacks from reaching this screen once it is destroyed.
        mSubject = null;
        searchMenu = null;
        removeSearchCallback(this);
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void showAddMemberToTaskSuccess(AssociatedControlsVM item) {
        // The add-member step for a task finished, so the picked task is posted and the screen
        // closes.
        MDEventBus.getBus().post(new AssociatedControlsEvent(mClass, mId, item.getData()));
        finish();
    }

    @Override
    public void onShowSearch() {
        // Search picks rows by tapping them, so the select-title row, the check menu and any
        // current check are all dropped.
        mLlSelectTitle.setVisibility(View.GONE);
        mShowCheck = false;
        invalidateOptionsMenu();
        try {
            if (mLastSelected > -1) {
                //反选之前选中的item
                mList.get(mLastSelected).setSelected(false);
                mAdapter.notifyItemChanged(mLastSelected, "update_check");
                mLastSelected = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSearchTextChanged(String newText) {
        mSubject.onNext(newText);
    }

    @Override
    public void onSearchTextSubmit(String query) {
        mSubject.onNext(query);
    }

    @Override
    public void onSearchClear() {
        // Null counts as empty text downstream, so it reloads the full list, or empties it for
        // FILE.
        mSubject.onNext(null);
    }

    @Override
    public void onSearchClose() {
        // Back in list mode the check item returns, but grey, because entering search dropped the
        // check.
        mShowCheck = true;
        invalidateOptionsMenu();
        setCheckMenuStatus(false);
        mSubject.onNext(null);
        if (type == Type.TASK) {
            mLlSelectTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearchTextDebounceSubmit(String query) {
    }

    private void setCheckMenuStatus(boolean canPress) {
        // Only the colour changes: dark grey when a checked row can be confirmed and light grey
        // otherwise.
        mCheckMenu.setIcon(ImageUtil.changeDrawableColor(mCheckMenu.getIcon(),
                canPress ? Color.parseColor("#757575") : Color.parseColor("#bdbdbd")));
    }

    /**
     * Kept only in source, so it marks which ints are allowed in type but does nothing while the
     * app runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TASK = 1;
        int PROJECT = 2;
        int FILE = 4;
        int FORM = 5;
    }
}
