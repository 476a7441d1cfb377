/*
 * Lets the user pick the tags for one task from a searchable list, add new tags by typing, and
 * save the chosen set. The launch extras supply the task id and the tags already chosen; the
 * presenter loads all tags into refreshTagList and saves through saveTaskTags. The tag group at
 * the top and the adapter list below are kept in step through shared TaskTagVM selection flags. A
 * snapshot taken at start lets the back key ask before dropping edits. Saving posts an event with
 * the chosen tags, and every destroy posts a close event.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.task.TaskTag;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskTagAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseTaskTag;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.ui.task.presenter.IAddTaskTagPresenter;
import com.lorbedor.presentation.ui.task.view.IAddTaskTagView;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.lorbedor.presentation.util.view.tag.callback.TagGroupChangeListener;
import com.lorbedor.presentation.util.view.tag.callback.TagSearchCallback;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddTaskTagActivity extends BaseActivityV2 implements IAddTaskTagView {

    /**
     * Id of the task being edited; it is only passed to the presenter and the save event.
     */
    String mTaskId;

    /**
     * Tags currently chosen. The same list object is handed to the tag group, and the duplicate
     * check, the change check and the save all read it directly.
     */
    ArrayList<TaskTagVM> mSelectedTagList = new ArrayList<>();

    @Inject
    IAddTaskTagPresenter mPresenter;

    TagGroup mTgEditTags;
    RecyclerView mRvTaskTag;
    TextView mTvTagLabel;

    private TaskTagAdapter mTaskTagAdapter;
    /**
     * Copy of the chosen tags taken at start, compared against mSelectedTagList in
     * checkTagChanged.
     */
    private ArrayList<TaskTagVM> mOldTagVmList = new ArrayList<>();
    /**
     * Every known tag, the list the adapter is built with; a tag's selected flag drives its
     * checked state in the list.
     */
    private List<TaskTagVM> mAllTaskTagList = new ArrayList<>();

    /**
     * Presenter injection comes first, then Bundler.inject reads the launch extras into the
     * fields.
     */
    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void onAfterContentViewInit(Bundle savedInstanceState) {
        // Takes the snapshot once the extras are in place, so later edits to mSelectedTagList can
        // be detected. It copies references into a separate list, so adding or removing chosen
        // tags does not change the snapshot.
        mOldTagVmList.clear();
        if (mSelectedTagList != null) {
            mOldTagVmList.addAll(mSelectedTagList);
        }
    }

    @Override
    protected void setView() {
        setTitle(R.string.add_task_tag);
        // 设置编辑状态
        mTgEditTags.setMode(true);
        // 已添加标签组
        mTgEditTags.setTagList(mSelectedTagList);

        // 所有标签
        mRvTaskTag.setLayoutManager(new LinearLayoutManager(this));
        mRvTaskTag.addItemDecoration(RecyclerViewDivider.getDefaultDivider(this));
        mTaskTagAdapter = new TaskTagAdapter(mAllTaskTagList);
        mRvTaskTag.setAdapter(mTaskTagAdapter);
        mTaskTagAdapter.setTagClickListener(new TaskTagClickListener() {
            @Override
            public void onTagItemClick(TaskTagVM tagVM, int position) {
                // The add-or-remove choice is made on the state before the toggle below. For
                // example, a selected tag is removed from the group, and then its flag becomes
                // false.
                if (tagVM.isSelected()) {
                    mTgEditTags.removeTag(tagVM);
                } else {
                    mTgEditTags.addNewTag(tagVM);
                }
                // Clears any typed search text so the full list shows again.
                mTgEditTags.emptyInput();
                tagVM.setSelected(!tagVM.isSelected());
                mTaskTagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddNewTagClick(String tagContent) {
                // Blank or whitespace-only input is refused with a toast.
                if (StringUtil.isBlank(tagContent)) {
                    Toast.makeText(AddTaskTagActivity.this, R.string.tag_content_cant_empty, Toast.LENGTH_LONG).show();
                    return;
                }

                // 是否已存在相同的tag
                TaskTagVM taskTagVM = new TaskTagVM();
                // Builds a new selected tag from the typed text. Both lookups below rely on
                // TaskTagVM.equals to match it against tags already present.
                taskTagVM.setData(new TaskTag(tagContent));
                taskTagVM.setSelected(true);
                // Typing a tag that is already chosen only shows a toast; it is not added a second
                // time.
                if (mSelectedTagList.indexOf(taskTagVM) != -1) {
                    Toast.makeText(AddTaskTagActivity.this, R.string.tag_already_added, Toast.LENGTH_LONG).show();
                    return;
                }
                mTgEditTags.addNewTag(taskTagVM);
                // 加入到所有tag中
                if (mAllTaskTagList.indexOf(taskTagVM) == -1) {
                    mAllTaskTagList.add(taskTagVM);
                } else {
                    mAllTaskTagList.get(mAllTaskTagList.indexOf(taskTagVM)).setSelected(true);
                }
                mTgEditTags.emptyInput();
                // Clears the filter so the newly added tag is visible in the list.
                mTaskTagAdapter.setSearchKeyword(null);
                mTaskTagAdapter.notifyDataSetChanged();
            }
        });

        mTgEditTags.setTagChangeListener(new TagGroupChangeListener() {
            @Override
            public void onTagAdded(TaskTagVM itemSelect) {
                // Keeps the list in step when the group adds a tag by itself: an existing entry is
                // marked as selected, and an unknown tag is appended.
                int index = mAllTaskTagList.indexOf(itemSelect);
                if (index != -1) {
                    mAllTaskTagList.get(index).setSelected(true);
                } else {
                    mAllTaskTagList.add(itemSelect);
                }
                mTaskTagAdapter.setSearchKeyword(null);
                mTaskTagAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTagRemove(TaskTagVM itemSelect) {
                // A removed tag that is not in the full list needs no list update.
                int index = mAllTaskTagList.indexOf(itemSelect);
                if (index != -1) {
                    mAllTaskTagList.get(index).setSelected(false);
                    mTaskTagAdapter.notifyDataSetChanged();
                }
            }
        });

        mTgEditTags.setTagSearchCallback(new TagSearchCallback() {
            @Override
            public void onSearchChanged(String searchStr) {
                // While a search is typed, the label shows the plain "tag" heading and the adapter
                // filters by the text; clearing the search restores the "all tags" heading and
                // shows everything.
                mTvTagLabel.setText(R.string.tag);
                mTaskTagAdapter.setSearchKeyword(searchStr);
            }

            @Override
            public void onSearchClear() {
                mTvTagLabel.setText(R.string.all_tag);
                mTaskTagAdapter.setSearchKeyword(null);
            }
        });

    }

    @Override
    protected void initData() {
        mPresenter.getAllTags();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_task_tag;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void refreshTagList(List<TaskTagVM> taskTagVMList) {
        // Replaces the contents in place instead of assigning a new list, so the object passed to
        // the adapter's constructor stays the one being shown.
        mAllTaskTagList.clear();
        mAllTaskTagList.addAll(taskTagVMList);
        // 将已添加的标签的选中状态改为true
        for (TaskTagVM modelTaskTagVM : mSelectedTagList) {
            for (TaskTagVM allTaskTag : mAllTaskTagList) {
                if (allTaskTag.equals(modelTaskTagVM)) {
                    allTaskTag.setSelected(true);
                }
            }
        }
        mTaskTagAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_task_tag, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_done:
                // Saving does not finish the screen; that waits for saveTaskTagSuccess.
                mPresenter.saveTaskTags(mTaskId, mSelectedTagList);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when nothing has changed; otherwise the user must confirm.
        if (checkTagChanged()) {
            showCancelSaveTagDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showCancelSaveTagDialog() {
        // The dialog cannot be dismissed by tapping outside it. Only the positive button closes
        // the screen, which drops the edits; cancel keeps the user here.
        new MaterialDialog.Builder(this)
                .content(R.string.confirm_cancel_modify)
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        finishView();
                    }
                }).build().show();
    }

    @Override
    public boolean checkTagChanged() {
        // 数量不相同说明修改过
        if (mOldTagVmList.size() != mSelectedTagList.size()) {
            return true;
        } else { // 看是否有修改过
            // With equal sizes, any chosen tag missing from the snapshot counts as a change. [A,
            // B] against [A, C] gives true, while [A, B] against [B, A] gives false because order
            // is ignored.
            for (TaskTagVM tagVM : mSelectedTagList) {
                if (mOldTagVmList.indexOf(tagVM) == -1) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void saveTaskTagSuccess() {
        // Tells listeners about the task id and its new tag list before the screen closes.
        MDEventBus.getBus().post(new EventSetTaskTag(mTaskId, mSelectedTagList));
        finishView();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether the user saved, confirmed leaving, or left unchanged.
        MDEventBus.getBus().post(new EventCloseTaskTag());
    }
}
