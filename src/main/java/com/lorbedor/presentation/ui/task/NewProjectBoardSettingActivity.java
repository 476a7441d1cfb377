/*
 * Shows a project's stages in a list. The user can reorder stages by long-press dragging, rename
 * or delete them through a bottom sheet, and add one through a two-step dialog, and each change
 * goes to the injected presenter. The presenter answers through the IProjectBoardSettingView
 * callbacks, which update the shared data list and refresh the adapter. A drag is tracked in
 * mStartPosition and mEndPosition: the first onMove records the origin, later moves update the
 * end, and releasing the row sends one modify request. Success resets both markers to -1, and
 * failure also moves the row back. Editing actions appear only when initData grants
 * mPermissionToEditBoard.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectBoardSettingAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;
import com.lorbedor.presentation.util.view.recyclerview.DragToSortCallback;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class NewProjectBoardSettingActivity extends BaseActivityV2 implements IProjectBoardSettingView {

    @Inject
    INewProjectBoardSettingPresenter mPresenter;

    /**
     * Supplies folder_id, project_id and the permission code used by every presenter request and
     * by initData.
     */
    ProjectDetail mProjectDetail;

    /**
     * Chooses which permission rule initData applies; values other than 0 and 1 leave editing
     * disabled.
     */
    int mStageConfig;

    String projectId;

    /**
     * Filled by ButterKnife.bind in onCreate through the ViewBinder.
     */
    RecyclerView mRecyclerView;

    private ProjectBoardSettingAdapter mAdapter;

    private DragToSortCallback mSortCallback;
    /**
     * The one list instance shared with the adapter and the drag callback, so it is changed in
     * place and never reassigned.
     */
    private ArrayList<ProjectBoard> data = new ArrayList<>();
    private ItemTouchHelper mItemSortHelper, mItemTouchHelper;
    /**
     * -1 means no drag is being tracked; set from the first onMove of a drag and reset to -1 when
     * the presenter answers.
     */
    private int mStartPosition = -1;
    private int mEndPosition = -1;
    private boolean mIsStartDrag; // 是否开始了滑动
    private boolean mPermissionToEditBoard; // 是否有权限编辑阶段


    @Override
    protected void initInjector() {
        // Dagger sets mPresenter, and Bundler.inject then fills projectId, mProjectDetail and
        // mStageConfig from the launch extras, which initData reads.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.set_stage));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectBoardSettingAdapter(data);
        mRecyclerView.setAdapter(mAdapter);

        // Extends the drag callback to record where a drag started and ended, leaving the row move
        // itself to the superclass.
        mSortCallback = new DragToSortCallback(mAdapter, data) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition(); //得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition(); //得到目标ViewHolder的position
                // Only the first move of a drag sets the origin, so a drag 0 to 1 to 2 keeps
                // mStartPosition at 0 while mEndPosition ends at 2.
                if (mStartPosition == -1) {
                    mStartPosition = fromPosition;
                    mIsStartDrag = true;
                }
                mEndPosition = toPosition;
                return super.onMove(recyclerView, viewHolder, target);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Action state 0 is ItemTouchHelper's idle state, reached when the row is
                // released; mIsStartDrag keeps a long press with no move from sending a request.
                if (actionState == 0 && mIsStartDrag) {
                    onSwipeEnd();
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                super.onSwiped(viewHolder, direction);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

        };

        mItemSortHelper = new ItemTouchHelper(mSortCallback);
        mItemSortHelper.attachToRecyclerView(mRecyclerView);
        //列表点击事件的回调接口
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps open the edit menu only for users allowed to edit stages.
                if (mPermissionToEditBoard)
                    showItemPopMenu(position);
            }

        });

    }

    private void onSwipeEnd() {
        mIsStartDrag = false;
        // Sends the origin index, the final index, the stage found at the final index and a
        // 1-based order string; a drag from index 0 to 2 sends "3".
        mPresenter.modifyProjectBoard(mStartPosition, mEndPosition, mProjectDetail.folder_id, data.get(mEndPosition).stage_id, null, String.valueOf(mEndPosition + 1), mProjectDetail.project_id);
    }

    @Override
    protected void initData() {
        // Rule 0 allows editing only for permission codes 5 and 8, and rule 1 allows it for any
        // nonzero code; the stage list is fetched either way.
        if (mStageConfig == 0)
            mPermissionToEditBoard = (mProjectDetail.permission == 5 || mProjectDetail.permission == 8) ? true : false;
        else if (mStageConfig == 1)
            mPermissionToEditBoard = mProjectDetail.permission != 0 ? true : false;
        mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
    }

    /**
     * position is captured when the sheet opens and used again when the rename input or the delete
     * request is handled.
     */
    private void showItemPopMenu(final int position) {
        new BottomSheet.Builder(this).sheet(R.menu.menu_sheet_edit_board).listener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.menu_sheet_edit:
                        showStageTitleEnterDialog(NewProjectBoardSettingActivity.this, data.get(position).stage_name, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                mPresenter.modifyProjectBoardName(position, mProjectDetail.folder_id, data.get(position).stage_id, input.toString(), mProjectDetail.project_id);
                                dialog.dismiss();
                            }
                        });
                        break;
                    case R.id.menu_sheet_delete:
                        mPresenter.deleteProjectBoard(mProjectDetail.folder_id, data.get(position).stage_id, position, mProjectDetail.project_id);
                        break;
                }

                return false;
            }
        }).show();
    }

    /**
     * Opens a title input dialog prefilled with content, passes the entered text as a String to
     * callback when one is given, then dismisses the dialog itself.
     */
    public MaterialDialog showStageTitleEnterDialog(Activity activity, String content, final MaterialDialog.InputCallback callback) {
        return DialogUtil.showInputDialog(activity, activity.getString(R.string.task_project_stage_enter_title), activity.getString(R.string.task_project_stage_enter_title)
                , content, activity.getString(R.string.task_project_stage_title_cant_be_null), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String inputContent = input.toString();
                        if (callback != null) {
                            callback.onInput(dialog, inputContent);
                        }
                        dialog.dismiss();
                    }
                }, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findRequiredView throws if the inflated layout lacks R.id.recycler_view, so the layout
        // from getLayoutId must contain it.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_task_project_stage, menu);
        // The add action is hidden unless the user may edit stages.
        menu.findItem(R.id.menu_task_project_stage_add).setVisible(mPermissionToEditBoard);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_task_project_stage_add) {
            // The add dialog lists existing stages to choose where the new one goes, so an empty
            // list triggers a reload instead of an empty dialog.
            if (data == null || data.size() == 0)
                mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
            else
                showStageAddDialog();
        }

        return super.onOptionsItemSelected(item);
    }

    private void showStageAddDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.task_select_stage_create)
                .adapter(new DialogListAdapter(this, data.size()) {
                    @Override
                    public void setText(int index, TextView tv) {
                        tv.setText(data.get(index).stage_name);
                    }

                }, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, final int dialogPosition, CharSequence text) {
                        showStageTitleEnterDialog(NewProjectBoardSettingActivity.this, "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // The chosen row's index plus 2 is sent as the 1-based slot right
                                // after that stage: picking the first stage (index 0) sends 2.
                                mPresenter.addProjectBoard(mProjectDetail.folder_id, input.toString().trim(), dialogPosition + 2, mProjectDetail.project_id);
                            }
                        });

                        // The list dialog closes as soon as the title input dialog is open.
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void setData(List<ProjectBoard> projectBoards) {
        // Refills the shared list in place so the adapter and drag callback keep seeing the same
        // instance.
        data.clear();
        data.addAll(projectBoards);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyStageSuccess(int position) {
        data.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddStageSuccess(String stageTitle, int position, String id) {
        ProjectBoard projectBoard = new ProjectBoard();
        projectBoard.stage_id = id;
        projectBoard.stage_name = stageTitle;
        // position is 1-based: a value of 2 inserts the new stage at index 1, right behind the
        // first stage.
        data.add(position - 1, projectBoard);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onModifyError(int startPosition, int endPosition) {
        // Moves the dragged item from its end position back to its start position, which also
        // shifts the rows in between back to their original places.
        data.add(startPosition, data.remove(endPosition));
        mAdapter.notifyDataSetChanged();
        mStartPosition = -1;
        mEndPosition = -1;
    }

    @Override
    public void onModifyStageName(int position, String name) {
        // The stage is renamed in place, so its position and stage_id stay unchanged.
        data.get(position).stage_name = name;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onModifyStage(int startPosition, int endPosition) {
        // Only clears the drag markers so the next drag records a fresh origin; the list is left
        // in its current order.
        mStartPosition = -1;
        mEndPosition = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                showMsg("滑动结束");
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null if initInjector has not run yet.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain R.id.recycler_view for the binding in onCreate.
        return R.layout.layout_only_recycler_view;
    }
}
