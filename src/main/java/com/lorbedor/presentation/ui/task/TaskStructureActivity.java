/*
 * Shows where one task sits in its structure: project and folder, board stage, the chain of
 * ancestor tasks, the task itself and its sub-tasks, with an edit mode for relinking and for
 * adding or deleting sub-tasks. initInjector injects the presenter, fills launch fields through
 * Bundler and registers for bus events. setView then wires the lists and click handlers, and
 * initData asks the presenter for the task. The presenter answers through refreshView, which
 * stores the task and runs renderData and then toggleEditStatus. The flags mIsEditing, mCanEdit
 * and mIsAddSubTask decide the options menu and the visibility of every view, so each change to
 * mIsEditing is followed by supportInvalidateOptionsMenu and toggleEditStatus.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskStructureParentTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskStructureSubTaskAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventProjectDetailNoPermission;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.presenter.ITaskStructurePresenter;
import com.lorbedor.presentation.ui.task.view.FullLinearLayoutManager;
import com.lorbedor.presentation.ui.task.view.ITaskStructureView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class TaskStructureActivity extends BaseActivityV2 implements ITaskStructureView {

    /**
     * The task on screen. refreshView replaces it, while removeSubTask and onModifyStage change it
     * in place; every click handler reads it when the click happens, so handlers always see the
     * latest copy.
     */
    Task mTask;
    /**
     * When true, the sub-task section is scrolled to the top, once from setView and again when the
     * presenter calls renderIsSubtaskInto.
     */
    boolean mIsSubTskInto;
    /**
     * These view fields are package-private so TaskStructureActivity$$ViewBinder can assign them
     * from activity_task_structure when ButterKnife.bind runs.
     */
    View mIvEmpty0;
    View mIvDivider0;
    View mIvEmpty1;
    TextView mTvProjectName;
    TextView mTvProjectModify;
    LinearLayout mRlProjectRight;
    View mIvEmpty2;
    View mIvDivider1;
    View mIvDivider2;
    View mIvEmpty3;
    TextView mTvCurrentTaskName;
    RoundedImageView mIvCurrentTaskCharger;
    TextView mTvCurrentTaskModify;
    LinearLayout mRlCurrentTaskRight;
    View mIvDivider3;
    LinearLayout mLlAddChildTask;
    RecyclerView mRecyclerViewSubTask;
    TextView mTvFolderName;
    TextView mTvStage;
    LinearLayout mLlParentTask;
    TextView mTvLinkParentTask;
    LinearLayout mLlSubTask;
    TextView mTvSubTaskCount;
    RecyclerView mRecyclerViewParentTask;
    LinearLayout mLlStage;
    ImageView mIvBelongTo;
    ImageView mIvFolder;
    ImageView mIvParentTask;
    ImageView mIvCurrentTask;
    TextView mTvModifyStage;
    ScrollView mRootView;
    TextView mTvAddSubTask;
    EditText mEtSubTaskName;
    FrameLayout mTabShadow;
    LinearLayout mTopView;
    View mVDivider;
    LinearLayout mLlContent;

    /**
     * Injected by the Dagger task component in initInjector and handed to the base class through
     * bindPresenter.
     */
    @Inject
    ITaskStructurePresenter mPresenter;

    private TaskStructureParentTaskAdapter mParentTaskAdapter;
    private TaskStructureSubTaskAdapter mSubTaskAdapter;

    /**
     * Index of the sub-task a delete was requested for. removeSubTask reads it when the delete
     * completes, so it must be set before mPresenter.deleteTask is called.
     */
    private int mDeletePos;
    /**
     * Edit-mode flag. It ignores row taps, picks the menu and drives every visibility choice in
     * toggleEditStatus.
     */
    private boolean mIsEditing;
    /**
     * When false, onCreateOptionsMenu inflates nothing, so edit mode can't be entered from the
     * menu, and the add-sub-task row stays hidden.
     */
    boolean mCanEdit;
    /**
     * Set after a sub-task is submitted so the re-render that follows keeps the input open for
     * another entry. Both menu actions clear it.
     */
    private boolean mIsAddSubTask;
    /**
     * Spacer that scrollSubTaskTop appends to mLlContent when the content is too short to scroll.
     */
    private LinearLayout view;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        setTitle(res().getString(R.string.task_structure));
        FullLinearLayoutManager taskParentManager = new FullLinearLayoutManager(this);
        taskParentManager.setAutoMeasureEnabled(false);
        mRecyclerViewParentTask.setHasFixedSize(false);
        mRecyclerViewParentTask.setLayoutManager(taskParentManager);
        mParentTaskAdapter = new TaskStructureParentTaskAdapter();
        mRecyclerViewParentTask.setAdapter(mParentTaskAdapter);
        mParentTaskAdapter.setOnTaskStructureParentTaskActionListener(new TaskStructureParentTaskAdapter.OnTaskStructureParentTaskActionListener() {
            @Override
            public void onLinkParentTask() {
                linkParentTask();
            }

            @Override
            public void onItemClick(int pos) {
                // Taps on ancestor rows are ignored in edit mode so the user can't leave the
                // screen in the middle of an edit.
                if (mIsEditing) {
                    return;
                }
                // pos indexes mTask.ancestors directly because that same list is what the adapter
                // was given.
                if (mTask.ancestors != null) {
                    Bundler.newTaskDetailCheckListActivity(mTask.ancestors.get(pos).task_id).start(TaskStructureActivity.this);
                }
            }
        });

        FullLinearLayoutManager taskSubManager = new FullLinearLayoutManager(this);
        taskSubManager.setAutoMeasureEnabled(false);
        mRecyclerViewSubTask.setHasFixedSize(false);
        mRecyclerViewSubTask.setLayoutManager(taskSubManager);
        mSubTaskAdapter = new TaskStructureSubTaskAdapter();
        mRecyclerViewSubTask.setAdapter(mSubTaskAdapter);
        mSubTaskAdapter.setOnTaskStructuresSubTaskActionListener(new TaskStructureSubTaskAdapter.OnTaskStructureSubTaskActionListener() {
            @Override
            public void onItemClick(int pos) {
                if (mIsEditing) {
                    return;
                }
                if (mTask.sub_tasks != null) {
                    Bundler.newTaskDetailCheckListActivity(mTask.sub_tasks.get(pos).task_id).start(TaskStructureActivity.this);
                }
            }

            @Override
            public void onItemDelete(int position) {
                showDeleteTaskBottomDialog(position);
            }
        });

        RxViewUtil.clicks(mTvFolderName).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // In edit mode the folder row acts only when no folder is linked, opening the
                // project picker. Outside edit mode it opens the linked folder's task list. A
                // linked folder is changed through mTvProjectModify, which toggleEditStatus shows
                // only in edit mode with a folder present.
                if (mIsEditing) {
                    if (mTask.folder == null) {
                        Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, mTask.task_id, mTask.project_id)
                                .mCurrentFolderId(mTask.folder != null ? mTask.folder.folder_id : "")
                                .start(TaskStructureActivity.this);
                    }
                } else {
                    if (mTask.folder != null) {
                        Bundler.projectTaskListActivity(mTask.folder.folder_id).start(TaskStructureActivity.this);
                    }
                }
            }
        });

        RxViewUtil.clicks(mTvLinkParentTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                linkParentTask();
            }
        });

        RxViewUtil.clicks(mTvProjectModify).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reads mTask.folder.folder_id without a check; the button is made visible only
                // when a folder is linked.
                Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, mTask.task_id, mTask.project_id)
                        .mCurrentFolderId(mTask.folder.folder_id)
                        .start(TaskStructureActivity.this);
            }
        });

        RxViewUtil.clicks(mTvModifyStage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.modifyStageActivity(mTask).start(TaskStructureActivity.this);
            }
        });

        RxViewUtil.clicks(mTvAddSubTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Swaps the label for an empty, focused input and opens the keyboard. Gaining
                // focus also runs scrollSubTaskTop through the focus listener below.
                mEtSubTaskName.setVisibility(View.VISIBLE);
                mTvAddSubTask.setVisibility(View.GONE);
                mEtSubTaskName.requestFocus();
                mEtSubTaskName.setText("");
                KeyBoardUtils.showKeyboard(mEtSubTaskName);
            }
        });

        mEtSubTaskName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME Done action or a hardware Enter key; event is null for
                // plain IME actions, hence the null check.
                if ((actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()))) {
                    // Blank or whitespace-only input collapses back to the label without a
                    // request. Otherwise the untrimmed text goes to the presenter (trim is used
                    // only for the emptiness test), and the field is cleared for the next name.
                    if (TextUtils.isEmpty(mEtSubTaskName.getText().toString().trim())) {
                        mTvAddSubTask.setVisibility(View.VISIBLE);
                        mEtSubTaskName.setVisibility(View.GONE);
                    } else {
                        mPresenter.addSubTask(mEtSubTaskName.getText().toString(), mTask);
                        mIsAddSubTask = true;
                        mEtSubTaskName.setText("");
                    }
                    // Returning true consumes the action, so the default IME handling doesn't also
                    // run.
                    return true;
                }
                return false;
            }
        });

        mEtSubTaskName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollSubTaskTop();
                }
            }
        });

        // This request can run before any data has arrived, which is why renderIsSubtaskInto asks
        // again after loading.
        if (mIsSubTskInto) {
            scrollSubTaskTop();
        }
    }

    @Override
    public void scrollSubTaskTop() {
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int toolbarHeight = mToolbar.getMeasuredHeight();
                int statusBarHeight = DisplayUtil.getStatusBarHeight(TaskStructureActivity.this);
                int screenHeight = DisplayUtil.getScreenHeightPixel();
                int padding = DisplayUtil.dp2Px(2.0F);
                int contentHeight = mTopView.getMeasuredHeight();
                int totalHeight = screenHeight + contentHeight - toolbarHeight - statusBarHeight - padding;
                int ll_content_height = mLlContent.getMeasuredHeight();
                DisplayUtil.dp2Px(56.0F);
                // Pad the content so the sub-task section can be scrolled to the top
                if (ll_content_height < totalHeight) {
                    view = new LinearLayout(TaskStructureActivity.this);
                    view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, totalHeight - ll_content_height));
                    if (mLlContent.getChildAt(mLlContent.getChildCount()-1) != view) {
                        mLlContent.addView(view);
                    }
                }
                // The second delay gives the new spacer a layout pass before scrolling;
                // contentHeight is the value captured before padding.
                mRootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRootView.smoothScrollTo(0,contentHeight);
                    }
                },300);
            }
        },300);
    }

    @Override
    protected void initData() {
        mPresenter.getTaskDetail(mTask, true);
    }

    /**
     * Fills the values that don't depend on the mode. The project name falls back to a string
     * resource, the stage row hides when stage_id is empty, the parent chain shows only when
     * parent_task_id is set, and the sub-task section hides at zero sub-tasks. toggleEditStatus
     * must run afterwards because it rewrites the folder text and the parent row for the current
     * mode.
     */
    private void renderData() {
        if (!TextUtils.isEmpty(mTask.project_name)) {
            mTvProjectName.setText(mTask.project_name);
        } else {
            mTvProjectName.setText(res().getString(R.string.personal_project_with_friend));
        }
        if (mTask.folder != null) {
            mTvFolderName.setTextColor(res().getColor(R.color.sel_text_color));
            mTvFolderName.setText(mTask.folder.folder_name);
        } else {
            mTvFolderName.setTextColor(res().getColor(R.color.material_grey_600));
            mTvFolderName.setText(res().getString(R.string.task_detail_not_bind_project));
        }
        if (TextUtils.isEmpty(mTask.stage_id)) {
            mLlStage.setVisibility(View.GONE);
        } else {
            mLlStage.setVisibility(View.VISIBLE);
            // The stage row shows a fixed label prefix followed by stage_name.
            mTvStage.setText("看板：" + mTask.stage_name);
        }
        if (TextUtils.isEmpty(mTask.parent_task_id)) {
            mLlParentTask.setVisibility(View.GONE);
            mParentTaskAdapter.clearData();
        } else {
            mLlParentTask.setVisibility(View.VISIBLE);
            mParentTaskAdapter.setData(mTask.ancestors);
        }

        mTvCurrentTaskName.setText(mTask.task_name);
        ImageLoader.displayAvatar(this, mTask.charge_user.avatar, mIvCurrentTaskCharger);
        if (mTask.getSubTaskCount() == 0) {
            mLlSubTask.setVisibility(View.GONE);
            mSubTaskAdapter.clearData();
        } else {
            mLlSubTask.setVisibility(View.VISIBLE);
            // Finished count first, then total; with 2 of 5 sub-tasks done the format arguments
            // are (2, 5).
            mTvSubTaskCount.setText(res().getString(R.string.sub_task_count, mTask.getFinishedSubTaskCount(), mTask.getSubTaskCount()));
            mSubTaskAdapter.setData(mTask.sub_tasks);
        }

    }

    /**
     * Sets every mode-dependent view from mIsEditing, mCanEdit and mIsAddSubTask. Edit mode shows
     * dividers and editing controls and hides the spacer views, icons, charger avatar and tab
     * shadow; view mode does the reverse.
     */
    private void toggleEditStatus() {
        mIvDivider0.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        mIvDivider1.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        mIvDivider2.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        mIvDivider3.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        // The add-sub-task row appears only when the task is editable and edit mode is off.
        mLlAddChildTask.setVisibility(mCanEdit && !mIsEditing ? View.VISIBLE : View.GONE);
        mTvAddSubTask.setVisibility(View.VISIBLE);
        mEtSubTaskName.setVisibility(View.GONE);
        mIvEmpty0.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvEmpty1.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvEmpty2.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvEmpty3.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvBelongTo.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvFolder.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvParentTask.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mIvCurrentTask.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);

        // In edit mode an unlinked folder turns into a blue link-project prompt, which the folder
        // click handler acts on.
        if (mIsEditing) {
            if (mTask.folder != null) {
                mTvFolderName.setTextColor(res().getColor(R.color.sel_text_color));
                mTvFolderName.setText(mTask.folder.folder_name);
                mTvProjectModify.setVisibility(View.VISIBLE);
            } else {
                mTvFolderName.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTvFolderName.setText(res().getString(R.string.task_linked_project));
                mTvProjectModify.setVisibility(View.GONE);
            }
        } else {
            mTvProjectModify.setVisibility(View.GONE);
            if (mTask.folder != null) {
                mTvFolderName.setTextColor(res().getColor(R.color.sel_text_color));
                mTvFolderName.setText(mTask.folder.folder_name);
            } else {
                mTvFolderName.setTextColor(res().getColor(R.color.material_grey_600));
                mTvFolderName.setText(res().getString(R.string.task_detail_not_bind_project));
            }
        }
        // With no parent, the parent section appears only in edit mode, to offer the link action.
        // With a parent, the ancestor chain is always shown and the link action is hidden.
        if (TextUtils.isEmpty(mTask.parent_task_id)) {
            mLlParentTask.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
            mTvLinkParentTask.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        } else {
            mTvLinkParentTask.setVisibility(View.GONE);
            mLlParentTask.setVisibility(View.VISIBLE);
            mParentTaskAdapter.setData(mTask.ancestors);
        }
        mIvCurrentTaskCharger.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        mTvModifyStage.setVisibility(mIsEditing ? View.VISIBLE : View.GONE);
        mParentTaskAdapter.setEditing(mIsEditing);
        mSubTaskAdapter.setEditing(mIsEditing);
        mTabShadow.setVisibility(mIsEditing ? View.GONE : View.VISIBLE);
        // Keeps the sub-task input open with the keyboard up after an add, so the refresh that the
        // add triggers doesn't collapse it.
        if (mIsAddSubTask) {
            mTvAddSubTask.setVisibility(View.GONE);
            mEtSubTaskName.setVisibility(View.VISIBLE);
            KeyBoardUtils.showKeyboard(mEtSubTaskName);
        } else {
            mTvAddSubTask.setVisibility(View.VISIBLE);
            mEtSubTaskName.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields through TaskStructureActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mCanEdit) {
            if (mIsEditing) {
                getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_task_structure_edit, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both actions close any open sub-task input by clearing mIsAddSubTask before
        // toggleEditStatus redraws the screen. Entering edit mode also hides the keyboard.
        switch (item.getItemId()) {
            case R.id.edit:
                mIsEditing = true;
                mIsAddSubTask = false;
                supportInvalidateOptionsMenu();
                toggleEditStatus();
                KeyBoardUtils.hideKeyboard(mEtSubTaskName);
                break;
            case R.id.action_confirm:
                mIsEditing = false;
                mIsAddSubTask = false;
                supportInvalidateOptionsMenu();
                toggleEditStatus();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode instead of finishing. Unlike the menu path it leaves
        // mIsAddSubTask as it is.
        if (mIsEditing) {
            mIsEditing = false;
            supportInvalidateOptionsMenu();
            toggleEditStatus();
        } else {
            super.onBackPressed();
        }
    }

    private void linkParentTask() {
        // Passes the whole task to the parent-task picker; the result returns through the refresh
        // event.
        Bundler.taskParentListActivity(NewTaskDetailCheckListActivity.class, mTask).start(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onRefreshTask(EventRefreshTaskStructure event) {
        if (event.e == null) {
            mPresenter.getTaskDetail(mTask, false);
        } else {
            showError(event.e);
        }
    }

    @Override
    public void refreshView(Task task) {
        mRootView.setVisibility(View.VISIBLE);
        mTask = task;
        renderData();
        toggleEditStatus();
    }

    @Override
    public void renderIsSubtaskInto() {
        if(mIsSubTskInto){
            scrollSubTaskTop();
        }
    }

    @Override
    public void removeSubTask() {
        if (mTask.sub_tasks.get(mDeletePos).task_status == 1) {
            mTask.completed_num--;
        }
        mTask.sub_tasks.remove(mDeletePos);
        mTask.sub_count--;
        mSubTaskAdapter.notifyItemRemoved(mDeletePos);
        refreshView(mTask);
        MDEventBus.getBus().post(new EventTaskDeleted(mTask));
    }

    private void showDeleteTaskBottomDialog(final int position) {
        // Bottom sheet with a single delete action. mDeletePos is recorded before the request so
        // removeSubTask removes the same row.
        final BottomSheetDialog dialog = new BottomSheetDialog(TaskStructureActivity.this);
        View view = LayoutInflater.from(TaskStructureActivity.this)
                .inflate(R.layout.dialog_delete_sub_task, null);
        TextView tvDeleteTask = (TextView) view.findViewById(R.id.tv_delete_task);
        RxViewUtil.clicks(tvDeleteTask).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mDeletePos = position;
                mPresenter.deleteTask(mTask.sub_tasks.get(position));
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    private void showConfirmDeleteDialog(final int position) {
        // A confirmation dialog with a red delete button; it follows the same
        // mDeletePos-before-deleteTask order as the bottom sheet.
        new DialogBuilder(this)
                .title(R.string.task_delete_confirm)
                .content(R.string.delete_subtask_warn)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(R.string.delete)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mDeletePos = position;
                        mPresenter.deleteTask(mTask.sub_tasks.get(position));

                    }
                })
                .show();
    }

    @Subscribe
    public void onModifyStage(EventModifyStage event) {
        mTask.stage_id = event.mProjectBoardVM.getData().stage_id;
        mTask.stage_name = event.mProjectBoardVM.getData().stage_name;
        if (event.mProjectBoardVM.getData().chargerUser != null) {
            mTask.charge_user = event.mProjectBoardVM.getData().chargerUser;
        }
        if(!TextUtils.isEmpty(event.mProjectBoardVM.getData().chargeUserAccountId)){
            mTask.charge_user_account_id = event.mProjectBoardVM.getData().chargeUserAccountId;
        }
        renderData();
        toggleEditStatus();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen leaves the foreground.
        KeyBoardUtils.hideKeyboard(mEtSubTaskName);
    }

    @Subscribe
    public void onFinishEvent(EventProjectDetailNoPermission e) {
        showMsg(R.string.error_code_30002);
    }


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_structure;
    }

    @Override
    public void showToast() {
        Toastor.showToast(this , R.string.add_success);
    }

}
