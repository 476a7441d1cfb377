/*
 * Shows a project's stages as a draggable vertical list and lets the user reorder, rename, delete
 * and add them, with each change sent to the injected presenter. Injection fills the presenter and
 * the launch extras. initData then works out the edit permission, binds a controller over the
 * shared data list and asks the presenter for the stages. The presenter answers through the view
 * methods such as setData, onModifyStage and onAddStageSuccess, which update data and refresh the
 * list. This class edits data only inside those callbacks, never when the user drags or picks a
 * menu entry.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayout;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayoutController;
import com.lorbedor.app.views.draggedlinearlayout.MDA_DraggedLinearLayoutListener;
import com.lorbedor.app.views.draggedlinearlayout.OnDragItemClickListener;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectBoardSettingView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProjectBoardSettingActivity extends BaseActivityV2 implements IProjectBoardSettingView {

    /**
     * Both views are assigned by the view binder from the layout named in getLayoutId.
     */
    ScrollView svMain;
    MDA_DraggedLinearLayout dllMain;
    @Inject
    IProjectBoardSettingPresenter mPresenter;

    /**
     * projectId, mProjectDetail and mStageConfig come from the launch extras through
     * Bundler.inject, and mStageConfig stays 0 when its extra is absent.
     */
    String projectId;
    ProjectDetail mProjectDetail;
    int mStageConfig;

    private MDA_DraggedLinearLayoutController<ProjectBoard> controller;
    /**
     * The controller is built over this same list object, so the list is always refilled in place
     * and never reassigned.
     */
    private ArrayList<ProjectBoard> data = new ArrayList<>();
    /**
     * Stays false unless initData grants it, and it gates dragging, the item sheet and the add
     * menu entry.
     */
    private boolean mPermissionToEditBoard;

    /**
     * Registers the drag and click listeners, and registers them again on each setData call.
     */
    @Override
    protected void setView() {
        setTitle(getString(R.string.set_stage));
        dllMain.setDraggedLinearLayoutListener(new MDA_DraggedLinearLayoutListener() {
            @Override
            public void onItemMoved(int initialPosition, int currentPosition) {
                // The list is not reordered here, so data still holds the old order and
                // initialPosition picks the moved stage. The new position is sent 1-based as text:
                // a drag from index 0 to index 2 sends "3".
                mPresenter.modifyProjectBoard(initialPosition, currentPosition, mProjectDetail.folder_id, data.get(initialPosition).stage_id,
                        null, String.valueOf(currentPosition + 1), mProjectDetail.project_id);
            }
        });
        dllMain.setOnDragItemClickListener(new OnDragItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks open the edit sheet only for users allowed to edit.
                if (mPermissionToEditBoard) showItemPopMenu(position);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_task_project_stage, menu);
        // The add entry's visibility follows the permission as it stands when the menu is built.
        menu.findItem(R.id.menu_task_project_stage_add).setVisible(mPermissionToEditBoard);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_task_project_stage_add) {
            // With no stages loaded, the add dialog would offer no row to pick, so the stages are
            // fetched again instead.
            if (data == null || data.size() == 0) {
                mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
            } else {
                showStageAddDialog();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_project_stage;
    }

    @Override
    protected void initInjector() {
        // Presenter injection and Bundler.inject must both finish before initData, which
        // dereferences mProjectDetail.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
        // Stage config 0 allows editing only for permission 5 or 8. Config 1 allows it for any
        // nonzero permission, such as 3. Any other config leaves editing off.
        if (mStageConfig == 0) {
            mPermissionToEditBoard = mProjectDetail.permission == 5 || mProjectDetail.permission == 8;
        } else if (mStageConfig == 1) {
            mPermissionToEditBoard = mProjectDetail.permission != 0;
        }
        controller = new MDA_DraggedLinearLayoutController<ProjectBoard>(data,
                R.layout.item_task_project_stage) {
            @Override
            public void bindData(View parentView, int position) {
                // Each row inflates item_task_project_stage and shows the name of the stage at its
                // position in data.
                TextView tv = (TextView) parentView.findViewById(R.id.tv_item_task_project_stage_title);
                tv.setText(data.get(position).stage_name);
            }
        };
        dllMain.setController(controller);
        // The list starts empty, and the stages arrive later through setData.
        mPresenter.getProjectBoardsById(mProjectDetail.folder_id, projectId);
    }

    /**
     * Shows a bottom sheet for the stage at position. Delete asks the presenter to remove that
     * stage, and edit opens the title dialog prefilled with the current name, then sends the new
     * name to the presenter.
     */
    private void showItemPopMenu(final int position) {
        new BottomSheet.Builder(this)
                .sheet(R.menu.menu_sheet_edit_board)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_sheet_delete:
                                mPresenter.deleteProjectBoard(mProjectDetail.folder_id, data.get(position).stage_id, position, mProjectDetail.project_id);
                                break;

                            case R.id.menu_sheet_edit:
                                showStageTitleEnterDialog(ProjectBoardSettingActivity.this, data.get(position).stage_name, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {
                                        mPresenter.modifyProjectBoardName(position, mProjectDetail.folder_id, data.get(position).stage_id, input.toString(), mProjectDetail.project_id);
                                        dialog.dismiss();
                                    }
                                });
                                break;
                        }
                        return false;
                    }
                })
                .show();

    }

    /**
     * Lists the current stages so the user can pick the one the new stage should follow, then asks
     * for the new stage's title.
     */
    private void showStageAddDialog() {
        new MaterialDialog.Builder(this)
                .title(R.string.task_select_stage_create)
                .adapter(new DialogListAdapter(ProjectBoardSettingActivity.this, data.size()) {
                    @Override
                    public void setText(int position, TextView view) {
                        view.setText(data.get(position).stage_name);
                    }
                }, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(final MaterialDialog dialog, View view, final int dialogPosition, CharSequence text) {
                        showStageTitleEnterDialog(ProjectBoardSettingActivity.this, "", new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                // The position is 1-based and one past the chosen row, so picking
                                // row 0 sends 2. If onAddStageSuccess later receives that 2, it
                                // inserts at index 1, right after the chosen stage. The title is
                                // trimmed first.
                                mPresenter.addProjectBoard(mProjectDetail.folder_id, input.toString().trim(), dialogPosition + 2, mProjectDetail.project_id);
                            }
                        });
                        // The list dialog is cancelled as soon as the title dialog has been
                        // opened.
                        dialog.cancel();
                    }
                })
                .show();
    }

    /**
     * Wraps callback so it receives the input as a String and the dialog is dismissed afterwards.
     * A null callback just closes the dialog.
     */
    public MaterialDialog showStageTitleEnterDialog(Activity activity, String predefinedText, final MaterialDialog.InputCallback callback) {
        return DialogUtil.showInputDialog(activity, activity.getString(R.string.task_project_stage_enter_title),
                activity.getString(R.string.task_project_stage_enter_title), predefinedText,
                activity.getString(R.string.task_project_stage_title_cant_be_null), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String title = input.toString();
                        if (callback != null) callback.onInput(dialog, title);
                        dialog.dismiss();
                    }
                }, null);
    }

    @Override
    public void setData(List<ProjectBoard> list) {
        // clear and addAll keep the very list object the controller holds.
        data.clear();
        data.addAll(list);
        controller.notifyDataSetChanged();
        // Dragging is enabled only once the stages have arrived, and only with edit permission.
        dllMain.setIsDragEnabled(mPermissionToEditBoard);
        setView();
    }

    @Override
    public void onModifyError(int initialPosition, int currentPosition) {
    }

    @Override
    public void onDestroyStageSuccess(int position) {
        // Removal goes through the controller so the list view is updated along with it.
        controller.removeItem(position);
    }

    @Override
    public void onAddStageSuccess(String stageName, int position, String stageId) {
        // Only the id and the name are known here, so the other fields of the new ProjectBoard
        // keep their defaults.
        ProjectBoard projectBoard = new ProjectBoard();
        projectBoard.stage_id = stageId;
        projectBoard.stage_name = stageName;
        // position is 1-based, so position - 1 gives the list index.
        controller.addItem(position - 1, projectBoard);
        controller.notifyDataSetChanged();
    }

    @Override
    public void onModifyStage(int initialPosition, int currentPosition) {
        // -1 for both positions means there is nothing to move.
        if (initialPosition == -1 && currentPosition == -1) return;
        // Removing and then inserting works on the shortened list: [A, B, C] moved from 0 to 2
        // becomes [B, C] and then [B, C, A].
        ProjectBoard projectBoard = data.remove(initialPosition);
        data.add(currentPosition, projectBoard);
        dllMain.initEvent();
    }

    @Override
    public void onModifyStageName(int position, String newStageName) {
        // The name is changed on the existing item, and the list is redrawn.
        data.get(position).stage_name = newStageName;
        controller.notifyDataSetChanged();
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base class.
        return mPresenter;
    }
}
