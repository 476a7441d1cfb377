/*
 * Shows a project's stages as dragged pages, each listing its tasks. Users can reorder stages,
 * move tasks between stages, create tasks and stages, set stage chargers and filter tasks from a
 * right-side drawer. setView wires a page controller over the shared mProjectBoards list, and
 * initData asks the presenter for the project detail and its tasks. Presenter results arrive
 * through the view callbacks, which change the list and ask the pager to rebind. Drag gestures are
 * recorded in the index fields and committed when the drag ends, and a failed commit undoes the
 * move on screen.
 */
package com.lorbedor.presentation.ui.task;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectBoardShowControlAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerController;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.OnPageSelectedListener;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.PageDragSetting;
import com.lorbedor.presentation.ui.task.draggedViewpager.view.MDA_DraggedViewPager;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventLoadProjectStageConfig;
import com.lorbedor.presentation.ui.task.event.EventModifyControlValue;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectTasksStageView;
import com.lorbedor.presentation.ui.task.view.customView.MyDotsView;
import com.lorbedor.presentation.ui.task.view.customView.NoVerticalSmoothLayoutManager;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 项目的阶段视图 activity
 */
@RequireBundler
public class ProjectTaskStageViewActivity extends BaseActivityV2 implements IProjectTasksStageView, TaskFilterFragment.TaskFilterLayoutContainer {

    /**
     * Injected by Dagger in initInjector and handed to the base class through bindPresenter.
     */
    @Inject
    IProjectTasksStageViewPresenter mPresenter;

    @BindView(R.id.dvp_frag_task_project_section_view)
    MDA_DraggedViewPager mViewpager;
    @BindView(R.id.dv_frag_task_project_section_view_dvp)
    MyDotsView mDotView;
    @BindView(R.id.ll_frag_task_project_section_view_dvp)
    LinearLayout mLlFragTaskProjectSectionViewDvp;
    @BindView(R.id.v_cover)
    View mVCover;
    @BindView(R.id.fl_filter)
    FrameLayout mFlFilter;
    @BindView(R.id.drawer)
    RightDisableDrawerLayout mDrawerLayout;
    @BindView(R.id.iv_filter_icon)
    ImageView mIvFilterIcon;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.rl_exit)
    RelativeLayout mRlExit;

    /**
     * Filled from the launching intent by Bundler.inject in initInjector, so it holds no value
     * before that call.
     */
    @Arg
    String projectId;

    /**
     * Company passed to task creation and to task stage updates; it is filled the same way as
     * projectId.
     */
    @Arg
    String companyId;

    /* 完整数据 */
    private ArrayList<PresentationProjectBoard> mProjectBoards = new ArrayList<>();
    private ProjectDetail mProjectDetail;
    /**
     * Builds pages and task rows for the pager. It is created in setView over mProjectBoards, so
     * later changes to that list appear after a notify call.
     */
    private MDA_DraggedViewPagerController<PresentationProjectBoard, Task> controller;
    private boolean mIsLazyLoad = true;
    /**
     * Page indices of the stage being dragged. A value of -1 means no page swap has been recorded
     * in the current drag.
     */
    private int mOldPageIndex = -1;
    private int mNewPageIndex = -1;
    /**
     * Page and position of a task being dragged. The old pair keeps where the drag began and the
     * new pair keeps the latest drop; -1 means nothing is recorded.
     */
    private int mOldItemPageIndex = -1;
    private int mNewItemPageIndex = -1;
    private int mOldItemIndex = -1;
    private int mNewItemIndex = -1;
    /**
     * Stage configuration of the project. The values 0 and 1 choose the permission rule in
     * updateStagePermission.
     */
    private int mStageConfig;
    /**
     * Decides whether the user may drag stages, open stage menus and get the add-stage page. Only
     * updateStagePermission sets it.
     */
    private boolean hasPermission;
    /**
     * Text typed into a placeholder task row. A single field serves all stages, so only one
     * pending name is kept at a time.
     */
    private String mCurrentTaskName;
    /**
     * Board whose load-more button was tapped last, so that the next bind of that board scrolls it
     * to the bottom.
     */
    private PresentationProjectBoard mLoadMoreBoard;

    private IProjectFilterContainerView mProjectFilterContainerView;
    // 需要修改负责人的阶段，记录这个阶段id
    private String mSetStageId;
    /**
     * Stage picked from the last stage menu. setStageOwnerSuccess writes the new charger into it.
     */
    private PresentationProjectBoard mSetStageChargerStage;
    /**
     * Contact picked as charger, kept until setStageOwnerSuccess copies it into the stage.
     */
    private Contact mSetStageContact;
    /**
     * Page with stage id "-3" that shows the add-stage button. initData creates it and
     * updateStagePermission appends it.
     */
    private PresentationProjectBoard createBoared;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_stage_view;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initInjector() {
        // Must run before projectId or companyId is read, since it fills them from the intent.
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);

        // Paired with the unregister in onDestroy. The Subscribe methods below receive events only
        // while the activity is registered.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        //页面视图绑定
        (controller = new MDA_DraggedViewPagerController<PresentationProjectBoard, Task>(mProjectBoards, R.layout.item_stage, R.layout.item_stage_task, R.layout.project_board_new_page_view) {

            @Override
            public void bindPageData(View mRootView, final int pageIndex) {
                // Each view is looked up again on every bind, and a new click subscription is
                // added each time the page is bound.
                final PresentationProjectBoard projectBoard = controller.getData().get(pageIndex);
                TextView mTvStageTitle = (TextView) mRootView.findViewById(R.id.tv_item_stage_title);
                final TextView mTvCancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
                final TextView mTvAdd = (TextView) mRootView.findViewById(R.id.tv_add);
                final TextView mTvLoadMore = (TextView) mRootView.findViewById(R.id.tv_load_more);
                final ImageView mImgMenu = (ImageView) mRootView.findViewById(R.id.img_item_stage_menu);
                ImageView mIvChager = (ImageView) mRootView.findViewById(R.id.iv_stage_charger);
                LinearLayout mLlAddTask = (LinearLayout) mRootView.findViewById(R.id.rl_item_stage_add_task);
                ScrollView mDvpScrollView = (ScrollView) mRootView.findViewById(R.id.dvp_scroll_view);
                LinearLayout mLlTitle = (LinearLayout) mRootView.findViewById(R.id.title);
                LinearLayout mLlStageContent = (LinearLayout) mRootView.findViewById(R.id.ll_stage_content);
                LinearLayout mLlAddStage = (LinearLayout) mRootView.findViewById(R.id.ll_add_stage);

                mImgMenu.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
                // The charger avatar shows only when the stage has both a charger id and a loaded
                // charger contact.
                mIvChager.setVisibility(!TextUtils.isEmpty(projectBoard.chargeUserAccountId) && projectBoard.chargerUser != null ? View.VISIBLE : View.GONE);
                if (projectBoard.chargerUser != null) {
                    ImageLoader.displayAvatar(ProjectTaskStageViewActivity.this, projectBoard.chargerUser.avatar, mIvChager);
                }

                mTvLoadMore.setVisibility(projectBoard.showLoadMore ? View.VISIBLE : View.GONE);
                //阶段菜单按钮，弹出该阶段的操作菜单
                RxViewUtil.clicks(mImgMenu).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Menu taps on a page other than the current one are ignored.
                        if (pageIndex == mViewpager.getCurrentPage()) {
                            showBoardBottomSheet(pageIndex);
                        }
                    }
                });

                RxViewUtil.clicks(mLlAddTask).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Appends an empty placeholder task and flags the board. The rebind then
                        // shows an input row with add and cancel buttons in place of the add-task
                        // bar.
                        Task newTask = new Task();
                        newTask.isNewCreateTask = true;
                        projectBoard.tasks.add(newTask);
                        projectBoard.isNewCreateTask = true;
                        refreshView();
                    }
                });

                mTvStageTitle.setEnabled(false);
                // Shows the name with the task count, so a stage named Design with 4 tasks reads
                // Design（4）.
                mTvStageTitle.setText(projectBoard.stage_name + "（" + projectBoard.taskCount + "）");

                // The "-3" board is the add-stage page, so its task content is swapped for the
                // add-stage button.
                if (projectBoard.stage_id.equals("-3")) {//添加阶段的页面
                    mLlStageContent.setVisibility(View.GONE);
                    mLlAddStage.setVisibility(View.VISIBLE);
                } else {
                    mLlStageContent.setVisibility(View.VISIBLE);
                    mLlAddStage.setVisibility(View.GONE);
                }
                RxViewUtil.clicks(mLlAddStage).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showAddStageDialog();
                    }
                });

                if (projectBoard.isNewCreateTask) {
                    mLlAddTask.setVisibility(View.GONE);
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvAdd.setVisibility(View.VISIBLE);
                } else {
                    mLlAddTask.setVisibility(View.VISIBLE);
                    mTvAdd.setVisibility(View.GONE);
                    mTvCancel.setVisibility(View.GONE);
                }
                // Stage "-1" gets no add-task controls and no menu, even with permission,
                // overriding the branches above. setPageDragSetting also blocks dragging and
                // swiping it.
                if (projectBoard.stage_id.equals("-1")) {
                    mLlAddTask.setVisibility(View.GONE);
                    mTvAdd.setVisibility(View.GONE);
                    mTvCancel.setVisibility(View.GONE);
                    mImgMenu.setVisibility(View.GONE);
                    mRootView.findViewById(R.id.v_item_stage_bottom).setVisibility(View.VISIBLE);
                }
                //设置取消按钮
                RxViewUtil.clicks(mTvCancel).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Removes the last task, which is the placeholder appended by the add-task
                        // bar.
                        projectBoard.isNewCreateTask = false;
                        projectBoard.tasks.remove(projectBoard.tasks.size() - 1);
                        refreshView();
                    }
                });

                RxViewUtil.clicks(mTvAdd).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A blank name leaves the placeholder open, hides the keyboard and shows a
                        // warning.
                        if (StringUtil.isBlank(mCurrentTaskName)) {
                            KeyBoardUtils.hideKeyboard(ProjectTaskStageViewActivity.this.mRootView);
                            showMsg(R.string.add_task_name_warn);
                            return;
                        }
                        TaskCreateOptions taskCreateOptions = new TaskCreateOptions();
                        taskCreateOptions.title = mCurrentTaskName;
                        taskCreateOptions.company = new Company();
                        taskCreateOptions.company.companyId = companyId;
                        taskCreateOptions.chargeUser = new Contact();
                        // The new task's charger is the stage charger when one is set, otherwise
                        // the current user.
                        if (TextUtils.isEmpty(projectBoard.chargeUserAccountId)) {
                            taskCreateOptions.chargeUser.contactId = mPresenter.getCurUser().contactId;
                        } else {
                            taskCreateOptions.chargeUser.contactId = projectBoard.chargeUserAccountId;
                        }
                        taskCreateOptions.folder = new ProjectDetail();
                        taskCreateOptions.folder.folder_id = mPresenter.getProjectDetail().folder_id;
                        taskCreateOptions.stage = new ProjectBoard();
                        taskCreateOptions.stage.stage_id = projectBoard.stage_id;
                        mPresenter.createTask(projectBoard, taskCreateOptions, pageIndex);
                    }
                });

                RxViewUtil.clicks(mTvLoadMore).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Drops an open placeholder first, so that newly loaded tasks are not
                        // appended after it.
                        if (projectBoard.isNewCreateTask) {
                            projectBoard.isNewCreateTask = false;
                            projectBoard.tasks.remove(projectBoard.tasks.size() - 1);
                        }
                        // Remembered so the next bind of this board can scroll it. The button
                        // stays hidden until a rebind sets it again from showLoadMore.
                        mLoadMoreBoard = projectBoard;
                        mTvLoadMore.setVisibility(View.GONE);
                        mPresenter.loadMoreByBoard(projectBoard);
                    }
                });
                // Scrolls only the board whose load-more was tapped, and only when its nextPage is
                // above 2. Posting delays the scroll until after the current layout pass.
                if (projectBoard.nextPage > 2 && mLoadMoreBoard == projectBoard) {
                    mDvpScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            mDvpScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }

            @Override
            public void bindItemData(View mRootView, final int pageIndex, int itemIndex) {
                // Tasks are read through the controller's data, and a null entry ends the bind
                // early.
                final Task task = controller.getData().get(pageIndex).getData().get(itemIndex);
                TextView mTvTaskTitle = (TextView) mRootView.findViewById(R.id.tv_item_stage_task_title);
                ImageView mIvAvatar = (ImageView) mRootView.findViewById(R.id.riv_avatar);
                TextView mTvExpire = (TextView) mRootView.findViewById(R.id.tv_expire);
                TextView mTvSubTask = (TextView) mRootView.findViewById(R.id.tv_sub_task);
                final TextView mTvCheckItemNum = (TextView) mRootView.findViewById(R.id.tv_check_item_num);
                RecyclerView mRvShowControls = (RecyclerView) mRootView.findViewById(R.id.rv_show_controls);
                LinearLayout mLlShowControls = (LinearLayout) mRootView.findViewById(R.id.ll_show_controls);
                LinearLayout mLlTrueTask = (LinearLayout) mRootView.findViewById(R.id.ll_true_task);
                EditText mEtTaskName = (EditText) mRootView.findViewById(R.id.et_task_name);
                //LoadMore占位元素跳出
                if (task == null) {
                    return;
                }
                // A placeholder row shows a focused input with the keyboard open. Every edit is
                // copied into mCurrentTaskName for the add button to read.
                if (task.isNewCreateTask) {
                    mEtTaskName.setVisibility(View.VISIBLE);
                    mEtTaskName.requestFocus();
                    mLlTrueTask.setVisibility(View.GONE);
                    KeyBoardUtils.showKeyboard(mEtTaskName);
                    mEtTaskName.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            mCurrentTaskName = s.toString();
                        }
                    });
                } else {
                    mEtTaskName.setVisibility(View.GONE);
                    mLlTrueTask.setVisibility(View.VISIBLE);
                    mTvTaskTitle.setText(task.task_name);

                    if (task.charge_user != null) {
                        ImageLoader.displayAvatar(ProjectTaskStageViewActivity.this, task.charge_user.avatar, mIvAvatar);
                    }
                    // The expiry label is hidden when the computed time text is empty.
                    SpannableString message = TaskBiz.getTaskDuringTimeList(task);

                    mTvExpire.setText(message);
                    if (TextUtils.isEmpty(message)) {
                        mTvExpire.setVisibility(View.GONE);
                    } else {
                        mTvExpire.setVisibility(View.VISIBLE);
                    }
                    // Subtasks show as done over total, for example 2/5, and the label is hidden
                    // when the task has no subtasks.
                    mTvSubTask.setVisibility(task.sub_count > 0 ? View.VISIBLE : View.GONE);
                    mTvSubTask.setText(task.completed_num + "/" + task.sub_count);

                    // Check items show the same way, for example 3/4 when three of four are done.
                    if (task.totalItemCount > 0) {
                        mTvCheckItemNum.setVisibility(View.VISIBLE);
                        mTvCheckItemNum.setText(task.completedItemCount + "/" + task.totalItemCount);
                    } else {
                        mTvCheckItemNum.setVisibility(View.GONE);
                    }
                    // Lists the task's filtered control values in a row with a fresh adapter on
                    // each bind. The row is hidden when the task has no such values.
                    if (task.getFilterShowControls() != null && task.getFilterShowControls().size() > 0) {
                        mLlShowControls.setVisibility(View.VISIBLE);
                        mRvShowControls.setLayoutManager(new NoVerticalSmoothLayoutManager(ProjectTaskStageViewActivity.this));
                        ProjectBoardShowControlAdapter showControlAdapter = new ProjectBoardShowControlAdapter();
                        showControlAdapter.setDataList(task.getFilterShowControls());
                        mRvShowControls.setAdapter(showControlAdapter);
                    } else {
                        mLlShowControls.setVisibility(View.GONE);
                    }

                    RxViewUtil.clicks(mRootView).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // Tapping a task opens its detail screen by task id.
                            Bundler.newTaskDetailCheckListActivity(task.task_id).start(ProjectTaskStageViewActivity.this);
                        }
                    });
                }
            }
        }).setNewPageListener(new MDA_DraggedViewPagerController.NewPageClickListener() {
            @Override
            public void OnClick() {
                new DialogBuilder(ProjectTaskStageViewActivity.this).title(R.string.task_project_stage_enter_title).
                        input("", "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        //绑定控制器，设置页面拖拽
        mViewpager.setController(controller);
        // Stage "-1" can never be dragged, and any other stage can be dragged only with
        // permission.
        mViewpager.setPageDragSetting(new PageDragSetting() {
            @Override
            public boolean canBeDragged(int page) {
                if (controller.getData().get(page).stage_id.equals("-1")) {
                    return false;
                }
                return hasPermission;
            }

            @Override
            public boolean canBeSwiped(int page) {
                // Stage "-1" is also the only stage that cannot be swiped.
                return !controller.getData().get(page).stage_id.equals("-1");
            }
        });

        // The dot count follows the board count, and refreshView resets it after each reload.
        mDotView.setCount(mProjectBoards.size());
        mDotView.setColorSelected(util().res().getColor(R.color.white));

        mViewpager.setDraggedViewPagerListener(new MDA_DraggedViewPagerListener() {
            @Override
            public void onDragStarted() {

            }

            @Override
            public void onDragEnded() {
                // A stage move is committed once, at the end of the drag. The stage now at
                // mNewPageIndex is sent with its one-based position as a string, so a move to
                // index 2 sends "3". onModifyBoardFailed swaps the pages back.
                if (mOldPageIndex != mNewPageIndex) {
                    mPresenter.modifyProjectBoard(
                            mOldPageIndex,
                            mNewPageIndex,
                            mPresenter.getProjectDetail().folder_id,
                            mProjectBoards.get(mNewPageIndex).stage_id,
                            null,
                            String.valueOf(mNewPageIndex + 1),
                            mPresenter.getProjectDetail().project_id);
                }
                // Reset here so that onPageSwapped records the first old index again in the next
                // drag.
                mOldPageIndex = -1;
                mNewPageIndex = -1;
                // Sends the task now at the new page and index together with its new stage. The
                // item indices stay set until onEditTaskStageSuccess or onEditTaskStageFailed
                // reads and clears them.
                if (mOldItemPageIndex != mNewItemPageIndex) {//移动到另一个阶段，修改任务所属的阶段
                    mPresenter.updateTaskStage(
                            mProjectBoards.get(mNewItemPageIndex).tasks.get(mNewItemIndex).task_id,
                            mProjectBoards.get(mNewItemPageIndex).stage_id,
                            companyId,
                            mPresenter.getProjectDetail().folder_id);
                } else {
                    // A move within one stage sends nothing, and only the page indices are cleared
                    // here.
                    mOldItemPageIndex = -1;
                    mNewItemPageIndex = -1;
                }
            }

            @Override
            public void onPageSwapped(int oldPageIndex, int newPageIndex) {
                // Only the first swap of a drag sets the old index. A stage moved from 0 to 1 and
                // then to 2 therefore ends with old 0 and new 2.
                if (mOldPageIndex == -1) {
                    mOldPageIndex = oldPageIndex;
                }
                mNewPageIndex = newPageIndex;
            }

            @Override
            public void onItemMoved(int oldPageIndex, int oldItemIndex, int newPageIndex, int newItemIndex) {
                // Items follow the same rule: the first move keeps the starting page and position,
                // and later moves update only the destination.
                if (mOldItemPageIndex == -1) {
                    mOldItemPageIndex = oldPageIndex;
                    mOldItemIndex = oldItemIndex;
                }
                mNewItemPageIndex = newPageIndex;
                mNewItemIndex = newItemIndex;
            }
        });

        mViewpager.setOnPageSelectedListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {//滑动改变MyDotsView
                mDotView.setCurrent(position);
            }
        });

        //结束
        RxViewUtil.clicks(mRlExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        // Puts the filter fragment in the drawer container. The field keeps it as the interface
        // used by drawer closing and back presses.
        ProjectFilterContainerFragment fragment = Bundler.projectFilterContainerFragment(true).mProjectId(projectId).projectOrStage(false).create();
        mProjectFilterContainerView = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, fragment).commit();

        // The toggle is used for its closed callback and is attached as a drawer listener below.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close) {
            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // When the drawer closes, the filter goes back to its first page and is saved as
                // JSON under project_task_filter for initData to read. It is then applied through
                // the presenter, and the icon and badge are refreshed from the presenter's filter.
                if (mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();
                    util().preferenceManager().put("project_task_filter", new Gson().toJson(mProjectFilterContainerView.getTaskFilter()));
                    mPresenter.onEventProjectFilter(mProjectFilterContainerView.getTaskFilter());
                    toogleFilterIcon(mPresenter.getTaskFilter().checkIsDefaultStageView());
                    toogleFilterCount(mPresenter.getTaskFilter().getFilterCount());
                }
            }
        };
        // Set the drawer toggle as the DrawerListener
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        RxViewUtil.clicks(mRlFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // This button and showTaskFilterLayout both open the right drawer, and
                // EventCloseFilterDrawer closes it.
                mDrawerLayout.openDrawer(Gravity.RIGHT);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void toogleFilterIcon(boolean isDefault) {
        // Does nothing while the icon field is still unbound.
        if (mIvFilterIcon != null) {
            mIvFilterIcon.setImageResource(isDefault ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }

    @SuppressLint("SetTextI18n")
    public void toogleFilterCount(int color) {
        // The argument is the number of active filters: 0 hides the badge, and 3 shows "3".
        if (color == 0) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(color));
        }
    }

    //显示新建任务阶段的弹出框
    private void showAddStageDialog() {
        // The list offers every board except the last, so 4 boards give 3 rows. With a single
        // board, that one row is kept.
        int count;
        if (mProjectBoards.size() == 1) {
            count = mProjectBoards.size();
        } else {
            count = mProjectBoards.size() - 1;
        }
        // 弹出窗口让用户选择插入位置，位置的范围只能是除了未分阶段之外的所有阶段的位置上
        new MaterialDialog.Builder(this)
                .title(R.string.task_select_stage_create)
                .adapter(new DialogListAdapter(ProjectTaskStageViewActivity.this, count) {
                    @Override
                    public void setText(int position, TextView tv) {
                        // Each row shows the name of the board at the same position in
                        // mProjectBoards.
                        tv.setText(mProjectBoards.get(position).stage_name);
                    }
                }, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, final int dialogPosition, CharSequence charSequence) {
                        new DialogBuilder(ProjectTaskStageViewActivity.this).
                                input("", "", false, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        // A blank or space-only name only shows a toast. Otherwise
                                        // the trimmed name is sent with position dialogPosition +
                                        // 2, so choosing the first row sends 2.
                                        if (input.toString().trim().length() == 0) {
                                            Toastor.showToast(ProjectTaskStageViewActivity.this, R.string.task_project_stage_title_cant_be_null);
                                        } else {
                                            mPresenter.addProjectBoard(projectId, input.toString().trim(), dialogPosition + 2, companyId);
                                        }
                                    }
                                }).show();
                        // The list dialog is cancelled once the name dialog has been shown.
                        materialDialog.cancel();
                    }
                }).show();
    }

    //获取项目下的所有看板数据
    @Override
    protected void initData() {
        // Merges a saved drawer filter into the presenter's filter. resetForProject runs first,
        // then only status, sort, subTaskSort and filterType are copied, and the result is applied
        // before the tasks are requested below.
        if (!TextUtils.isEmpty(util().preferenceManager().get("project_task_filter", ""))) {
            // 项目列表过滤
            TaskFilter projectTaskFilter = new Gson().fromJson(util().preferenceManager().get("project_task_filter", ""), TaskFilter.class);
            TaskFilter taskFilter = mPresenter.getTaskFilter();
            if (taskFilter == null) {
                taskFilter = new TaskFilter.Builder().build();
            }
            taskFilter.resetForProject();
            taskFilter.status = projectTaskFilter.status;
            taskFilter.sort = projectTaskFilter.sort;
            taskFilter.subTaskSort = projectTaskFilter.subTaskSort;
            taskFilter.filterType = projectTaskFilter.filterType;

            mPresenter.onEventProjectFilter(taskFilter);
            toogleFilterIcon(taskFilter.checkIsDefaultStageView());
            toogleFilterCount(mPresenter.getTaskFilter().getFilterCount());
        }

        // A new add-stage page object is built on every call, including calls from refreshData and
        // task-created events.
        createBoared = new PresentationProjectBoard();
        createBoared.stage_id = "-3";
        mPresenter.getProjectDetailById(projectId);
        mPresenter.getAllTasksOfProject(projectId, companyId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields through ProjectTaskStageViewActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void loadData(List<PresentationProjectBoard> boards) {
        // Refreshed here because updateStagePermission reads its permission.
        mProjectDetail = mPresenter.getProjectDetail();
        // The list is cleared and refilled in place, because the controller was built over this
        // same list object.
        if (mProjectBoards != null && mProjectBoards.size() > 0) {
            mProjectBoards.clear();
        }
        if (mProjectBoards != null) {
            mProjectBoards.addAll(boards);
        }
        // After the refill, pages are rebound, a lone "-2" page is dropped if the first board has
        // tasks, and the add-stage page is added when permitted.
        refreshView();
        checkNewPage();
        updateStagePermission();
    }

    @Override
    public void loadOneBoardData(PresentationProjectBoard projectBoard, PresentationProjectBoard newProjectBoard) {
        // Appends the fetched tasks to the board already on screen and rebinds only that page.
        projectBoard.tasks.addAll(newProjectBoard.tasks);
        mViewpager.notifyDataChanged(mProjectBoards.indexOf(projectBoard));
        checkNewPage();
    }

    @Override
    public void onModifyBoardNameSuccess(int position, String name) {
        mProjectBoards.get(position).stage_name = name;
        mViewpager.notifyDataSetChanged();
        mDotView.setCount(mProjectBoards.size());
    }

    @Override
    public void refreshData() {
        initData();
    }

    @Override
    public void taskCreateSuccess(Task task) {
        mCurrentTaskName = "";
        Bundler.newTaskDetailCheckListActivity(task.task_id).start(this);
    }

    @Override
    public void onModifyBoardFailed(int oldPageIndex, int newPageIndex) {
        // Swaps the pages back to undo the on-screen move made by the drag.
        controller.swapPages(oldPageIndex, newPageIndex);
    }

    @Override
    public void onEditTaskStageFailed() {
        // Moves the task back from where it was dropped to where the drag began, then clears the
        // drag state.
        controller.moveItem(mNewItemPageIndex, mNewItemIndex, mOldItemPageIndex, mOldItemIndex);
        mOldItemPageIndex = -1;
        mNewItemPageIndex = -1;
        mOldItemIndex = -1;
        mNewItemIndex = -1;
    }

    @Override
    public void onEditTaskStageSuccess() {
        // Each count shifts by one. A task dropped on a stage with a charger takes that charger,
        // and both pages are rebound before the drag state is cleared.
        mProjectBoards.get(mOldItemPageIndex).taskCount--;
        mProjectBoards.get(mNewItemPageIndex).taskCount++;
        PresentationProjectBoard newStage = mProjectBoards.get(mNewItemPageIndex);
        if (!TextUtils.isEmpty(newStage.chargeUserAccountId)) {
            mProjectBoards.get(mNewItemPageIndex).tasks.get(mNewItemIndex).charge_user_account_id = newStage.chargeUserAccountId;
            mProjectBoards.get(mNewItemPageIndex).tasks.get(mNewItemIndex).charge_user = newStage.chargerUser;
        }
        mViewpager.notifyDataChanged(mOldItemPageIndex);
        mViewpager.notifyDataChanged(mNewItemPageIndex);
        mOldItemPageIndex = -1;
        mNewItemPageIndex = -1;
        mOldItemIndex = -1;
        mNewItemIndex = -1;
    }

    @Override
    public void updateStageConfig(ProjectDetail projectConfig) {
        // A new config can change hasPermission, so permission is computed again.
        this.mStageConfig = projectConfig.stage_config;
        updateStagePermission();
    }

    public void refreshView() {
        // Rebinds every page and resizes the dots to the board count.
        mViewpager.notifyDataSetChanged();
        mDotView.setCount(mProjectBoards.size());
    }

    private void checkNewPage() {
        // With exactly two boards where the second has id "-2", that second board is removed once
        // the first board has any task.
        if (mProjectBoards.size() == 2 && mProjectBoards.get(1).stage_id.equals("-2")) {
            if (mProjectBoards.get(0).tasks.size() > 0) {
                mProjectBoards.remove(1);
                refreshView();
            }
        }
    }

    private void updateStagePermission() {
        // With config 0 only permission 5 or 8 grants stage editing, and with config 1 any nonzero
        // permission does. Other configs leave hasPermission as it was.
        int permission = mProjectDetail.permission;
        if (mStageConfig == 0) {
            hasPermission = (permission == 5 || permission == 8);
        } else if (mStageConfig == 1) {
            hasPermission = (permission != 0);
        }
        // Appends the add-stage page at the end when permission is granted and the list does not
        // yet contain it.
        if (hasPermission && !mProjectBoards.contains(createBoared)) {
            mProjectBoards.add(mProjectBoards.size(), createBoared);
            mDotView.setCanAddStage(true);
            refreshView();
        }
        // Rebinds even when nothing was added, because bindPageData reads hasPermission for the
        // menu button.
        mViewpager.notifyDataSetChanged();//更新权限之后，因为判断条件不同需要通知刷新一下，showBtn
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer event) {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onBackPressed() {
        // Back first steps back within the filter pages, then closes an open drawer, and only
        // after that leaves the screen.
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
    public void showTaskFilterLayout() {
        // The filter fragment calls this through TaskFilterLayoutContainer to open the same right
        // drawer.
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDrawerLayout, res().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    private void showBoardBottomSheet(final int position) {
        // 阶段操作菜单：编辑阶段名称，在后面添加阶段，设置/移除阶段负责人，删除阶段
        mSetStageChargerStage = mProjectBoards.get(position);
        new BottomSheet.Builder(ProjectTaskStageViewActivity.this)
                .sheet(R.string.popmenu_task_project_stage_edit_title, R.string.popmenu_task_project_stage_edit_title)
                .sheet(R.string.popmenu_task_project_stage_add_behind, R.string.popmenu_task_project_stage_add_behind)
                .sheet(R.string.set_stage_charger, !TextUtils.isEmpty(mSetStageChargerStage.chargeUserAccountId) ? R.string.remove_stage_charger : R.string.set_stage_charger)
                .sheet(R.string.popmenu_task_project_stage_delete, R.string.popmenu_task_project_stage_delete)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.string.popmenu_task_project_stage_edit_title:
                                // 编辑任务阶段
                                new DialogBuilder(ProjectTaskStageViewActivity.this).title(R.string.task_project_title).
                                        input("", mProjectBoards.get(position).stage_name, false,
                                                new MaterialDialog.InputCallback() {

                                                    @Override
                                                    public void onInput(
                                                            MaterialDialog dialog,
                                                            CharSequence input) {
                                                        // 点击确定事件
                                                        mPresenter.modifyProjectBoardName(
                                                                position,
                                                                mPresenter.getProjectDetail().folder_id,
                                                                mProjectBoards.get(position).stage_id, input.toString(),
                                                                mPresenter.getProjectDetail().project_id);
                                                        dialog.dismiss();
                                                    }
                                                }).show();
                                break;
                            case R.string.popmenu_task_project_stage_add_behind:
                                // 任务阶段添加在后面
                                new DialogBuilder(ProjectTaskStageViewActivity.this).
                                        title(R.string.task_project_stage_enter_title).
                                        input("", "", false, new MaterialDialog.InputCallback() {

                                            @Override
                                            public void onInput(MaterialDialog dialog,
                                                                CharSequence input) {
                                                // The new stage goes in at position + 2, the same
                                                // offset used by showAddStageDialog.
                                                mPresenter.addProjectBoard(
                                                        mPresenter.getProjectDetail().folder_id,
                                                        input.toString().trim(), position + 2, companyId);
                                            }
                                        }).show();
                                break;
                            case R.string.set_stage_charger: {
                                // Without a charger, a confirm dialog opens the contact picker for
                                // this project. With a charger, an empty owner id is sent, which
                                // setStageOwnerSuccess treats as removal.
                                if (TextUtils.isEmpty(mSetStageChargerStage.chargeUserAccountId)) {
                                    new DialogBuilder(ProjectTaskStageViewActivity.this).content(R.string.set_stage_charger_tips).positiveColor(res().getColor(R.color.blue_lorbedor))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    ArrayList<Contact> shieldContactList = new ArrayList<>();
                                                    if (mSetStageChargerStage.chargerUser != null) {
                                                        shieldContactList.add(mSetStageChargerStage.chargerUser);
                                                    }
                                                    // Kept for onContactSelectResultEvent, which runs
                                                    // after the picker returns.
                                                    mSetStageId = mSetStageChargerStage.stage_id;
                                                    Bundler.addressBookSelectActivity(20, ProjectTaskStageViewActivity.class, projectId)
                                                            .mShieldContactList(shieldContactList).start(ProjectTaskStageViewActivity.this);
                                                }
                                            }).show();
                                } else {
                                    mPresenter.setStageOwner(projectId, mSetStageChargerStage.stage_id, "");
                                }
                                break;
                            }
                            case R.string.popmenu_task_project_stage_delete:
                                mPresenter.deleteProjectBoard(
                                        mPresenter.getProjectDetail().folder_id,
                                        mProjectBoards.get(position).stage_id,
                                        position,
                                        mPresenter.getProjectDetail().project_id);
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                }).show();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Only events tagged with this class and project are handled, and the first selected
        // contact becomes the stage charger.
        if (event.check(getClass(), projectId)) {
            mSetStageContact = event.mSelectedContactList.get(0);
            mPresenter.setStageOwner(projectId, mSetStageId, event.mSelectedContactList.get(0).contactId);
        }
    }

    @Override
    public void setStageOwnerSuccess(String stageId, String accountId) {
        // An empty account id clears the charger contact, and any other id uses the contact picked
        // earlier. The stage's page is then rebound.
        mSetStageChargerStage.chargeUserAccountId = accountId;
        if (TextUtils.isEmpty(accountId)) {
            mSetStageChargerStage.chargerUser = null;
        } else {
            mSetStageChargerStage.chargerUser = mSetStageContact;
        }
        mViewpager.notifyDataChanged(mProjectBoards.indexOf(mSetStageChargerStage));
    }

    @Subscribe
    public void onTaskDeleteEvent(EventTaskDeleted event) {
        // Removes the first task with a matching id. Returning right after the removal ends the
        // loops before the iterator touches the changed list.
        for (PresentationProjectBoard projectBoard : mProjectBoards) {
            for (Task task : projectBoard.tasks) {
                if (TextUtils.equals(task.task_id, event.taskId)) {
                    projectBoard.tasks.remove(task);
                    refreshView();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onTaskExitEvent(EventTaskExited event) {
        // Uses the same search and removal for a task the user has left.
        for (PresentationProjectBoard projectBoard : mProjectBoards) {
            for (Task task : projectBoard.tasks) {
                if (TextUtils.equals(task.task_id, event.taskId)) {
                    projectBoard.tasks.remove(task);
                    refreshView();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onOutSideCreateTaskSuccess(EventTaskCreated eventTaskCreated) {
        // A task created on another screen reloads the whole screen, including the saved filter.
        initData();
    }

    @Subscribe
    public void onProjectConfig(EventLoadProjectStageConfig eventLoadProjectStageConfig) {
        // Same as updateStageConfig, but driven by an event.
        mStageConfig = eventLoadProjectStageConfig.stageConfig;
        updateStagePermission();
    }

    @Subscribe
    public void onEventModifyControlValue(EventModifyControlValue event) {
        // A changed control value reloads every board's tasks but not the project detail.
        mPresenter.getAllTasksOfProject(projectId, companyId);
    }
}
