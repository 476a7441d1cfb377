/*
 * Shows and edits one task's checklists and custom controls, acting as the view that
 * INewTaskDetailCheckListPresenter calls back. A user action stores the checklist, item or control
 * position in fields, the presenter runs the request, and a callback such as updateCheckItemStatus
 * or removeCheckItem reads those positions to change mCheckList and redraw the adapter. EventBus
 * subscribers take results from other screens: region pickers, attachment uploads, created tasks,
 * stage changes and comment counts. Most subscribers accept an event only when it is tagged with
 * this class and mTaskId. Turning a checklist item into a task may first fetch project detail, and
 * mCreateTaskType carries the chosen branch over to renderProjectDetail.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * Both formats are set to null in onDestroy, so nothing may format dates after the activity is
     * destroyed.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Presenter callbacks read these positions when the reply arrives, not when the request is
     * sent, so they must still point at the row the user acted on.
     */
    private int mUpdateCheckPos; //更新的checklist的位置
    private int mUpdateCheckItemPos; //更新的checkItem的位置
    private int mUpdateControlPos; //更新的自定义的位置
    /**
     * The four drag positions let updateCheckItemIndex move an item back when the server rejects a
     * reorder.
     */
    private int mDragEndRecPos;      //拖动的位置
    private int mDragEndItemPos;
    private int mDragStartRecPos;
    private int mDragStartItemPos;

    StickyNavLayout mSnl;
    RecyclerView mRvCheckList;
    DrawableBoundsTextView mTvTopicCount;
    SnowView mSnowView;
    LinearLayout mLlTop;
    /**
     * Backs mCheckItemAdapter, so every change here is followed by a notify call on that adapter.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    String mTaskId;
    @Inject INewTaskDetailCheckListPresenter mPresenter;

    /**
     * updateCheckItemStatus resets this to false whether the request succeeded or failed.
     */
    private boolean mCheckBoxIsUpdating;            //是否正在改变CheckItem状态
    private CheckDetailListAdapter mCheckItemAdapter;
    private TaskControlAdapter mControlAdapter;

    private Calendar mCalendar;
    private Calendar mPlanStartCalendar;
    private Calendar mPlanEndCalendar;
    private SelectFileV4Fragment selectFragment;              //选择图片页面
    private boolean mIsControlAttachment;                     //是否为自定义控件上传的附件
    private Task mTask;
    private List<TaskCustomControl> mTaskCustomControls;
    /**
     * Height above the list, added into the scroll offset that addCheckDetail computes.
     */
    private int mTopHeight;

    private String mProvince;
    private String mProvinceId;
    private String mCity;
    private String mCityId;
    private String mArea;
    private String mAreaId;
    private String mLastCityId;
    /**
     * Slash-joined region path sent to the presenter, for example "province/city/area";
     * mLastCityId holds the id of the deepest level in it.
     */
    private String mCityValue;
    private ProjectDetail mProjectDetail;
    /**
     * Set by itemConvertTask only when it has to fetch project detail first, then read by
     * renderProjectDetail to choose the company id.
     */
    private int mCreateTaskType;
    private int mCommentCount;
    /**
     * The custom control the region picker is editing; its type decides which picker level
     * completes the value.
     */
    private TaskCustomControl mControl;

    @Override
    protected void onDestroy() {
        // Unregistering before fields are nulled keeps subscribers from running against a
        // half-cleared activity.
        MDEventBus.getBus().unregister(this);
        selectFragment = null;
        mCalendar = null;
        mPlanStartCalendar = null;
        mPlanEndCalendar = null;
        mTask = null;
        // The list is cleared in place rather than replaced, because the adapter holds this same
        // list instance.
        mCheckList.clear();
        if (mTaskCustomControls != null) {
            mTaskCustomControls.clear();
            mTaskCustomControls = null;
        }
        mSdfDate = null;
        mSdfDateTime = null;
        mProjectDetail = null;
        mSnowView.recycle();
        super.onDestroy();
        // Adapter callbacks are detached after super.onDestroy so the adapter no longer holds
        // these actions.
        if (mCheckItemAdapter != null) {
            mCheckItemAdapter.setClickAction(null);
            mCheckItemAdapter.setCheckItemClickAction(null);
        }
        mClickAction = null;
        mCheckItemClickAction = null;
    }

    @Subscribe
    public void onEventUpdateInputControl(EventUpdateControlInput event) {
        // check() limits the event to this class and task, so an input confirmed for another task
        // or screen is ignored.
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            return;
        }
        // mUpdateControlPos must still index the control that was opened for editing.
        mTaskCustomControls.get(mUpdateControlPos).value = event.value;
        mControlAdapter.notifyItemChanged(mUpdateControlPos);
    }

    @Subscribe
    public void onEventSelectProvince(EventSelectedProvince selectedProvince) {
        if (selectedProvince.mProvinceCity != null) {
            mProvince = selectedProvince.mProvinceCity.name;
            mProvinceId = selectedProvince.mProvinceCity.id;
            // For a control of type 19 the province alone is the whole value, so it is sent as
            // soon as it is picked.
            if (mControl.type == 19) {
                mCityValue = mProvince;
                mLastCityId = selectedProvince.mProvinceCity.id;
                updateCityValue();
            }
        }
    }

    @Subscribe
    public void onEventSelectCity(EventSelectedCity selectedCity) {
        if (selectedCity.mProvinceCity != null) {
            mCity = selectedCity.mProvinceCity.name;
            mCityId = selectedCity.mProvinceCity.id;
            // For type 23 the value is "province/city", and the id sent is the city's id.
            if (mControl.type == 23) {
                mCityValue = mProvince + "/" + mCity;
                mLastCityId = selectedCity.mProvinceCity.id;
                updateCityValue();
            }
        } else {
            // A null city means no city was chosen; the value then falls back to the province
            // alone, and only if a province exists.
            if (mControl.type == 23) {
                if (!TextUtils.isEmpty(mProvince)) {
                    mCityValue = mProvince;
                    mLastCityId = mProvinceId;
                    updateCityValue();
                }
            }
        }
    }

    @Subscribe
    public void onEventSelectArea(EventSelectedArea selectedArea) {
        if (selectedArea.mProvinceCity != null) {
            mArea = selectedArea.mProvinceCity.name;
            mAreaId = selectedArea.mProvinceCity.id;
            // For type 24 the full three-level path is sent with the area's id, for example
            // "P/C/A" with the area id.
            if (mControl.type == 24) {
                mCityValue = mProvince + "/" + mCity + "/" + mArea;
                mLastCityId = selectedArea.mProvinceCity.id;
                updateCityValue();
            }
        } else {
            // A null area falls back to the deepest level that is set: the city path when mCity is
            // non-empty, else the province alone.
            if (mControl.type == 24) {
                if (!TextUtils.isEmpty(mProvince)) {
                    if (TextUtils.isEmpty(mCity)) {
                        mCityValue = mProvince;
                        mLastCityId = mProvinceId;
                        updateCityValue();
                    } else {
                        mCityValue = mProvince + "/" + mCity;
                        mLastCityId = mCityId;
                        updateCityValue();
                    }
                }
            }
        }
    }

    @Subscribe
    public void onRemoveCityValue(EventRemoveCityValue event) {
        // Clearing sends an empty value and a null id for the current control.
        mPresenter.updateCityControlValue(mTaskId, mControl, "", null);
    }

    private void updateCityValue() {
        // The presenter stores the value and replies through updateCityValue(String).
        mPresenter.updateCityControlValue(mTaskId, mControl, mCityValue, mLastCityId);
    }

    @Override
    public void updateCityValue(String value) {
        // The presenter's reply goes into the control at mUpdateControlPos, then the whole control
        // list is redrawn.
        mTaskCustomControls.get(mUpdateControlPos).value = value;
        mControlAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onAttachmentUploaded(AttachmentUploadEvent event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            return;
        }
        // mIsControlAttachment decides the target: a custom control gets the upload list as JSON,
        // otherwise the task's own attachments are replaced.
        if (mIsControlAttachment) {
            updateDateValue(new Gson().toJson(RnModelUtil.java2RN2(event.mUploadInfos)));
        } else {
            mTask.attachments = RnModelUtil.java2RN2Data(event.mUploadInfos);
            // The count is recomputed from the new list so it always equals the number of
            // attachments just rendered.
            mTask.attachmentCount = mTask.attachments.size();
            renderTaskAttachments(mTask);
        }
    }

    @Override
    public void addCheckDetail(CheckDetailList checkDetailList, int pos) {
        // A pos of -1 appends at the end; any other pos inserts after that index, so pos 2 inserts
        // at index 3.
        if (pos == -1) {
            mCheckList.add(checkDetailList);
        } else {
            mCheckList.add(pos + 1, checkDetailList);
        }
        clearAddCheckItem();
        mCheckItemAdapter.notifyDataSetChanged();

        // With more than one checklist, the layout waits 500 ms for the list to be measured and
        // then scrolls to the new entry.
        if (mCheckList.size() > 1) {
            mLlTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int pos = mRvCheckList.getMeasuredHeight();
                    int posLast = mRvCheckList.getChildAt(mCheckList.size() - 1).getMeasuredHeight();
                    // Offset is top height plus list height minus the last child's height; for
                    // example 300 + 1200 - 200 scrolls to y = 1300.
                    int resu = mTopHeight + pos - posLast;
                    mSnl.scrollTo(0, resu);
                }
            }, 500);
        }
    }

    @Override
    public void deleteCheckDetailList(int pos) {
        mCheckList.remove(pos);
        mCheckItemAdapter.notifyItemRemoved(pos);
    }

    @Override
    public void addCheckDetailAfter(CheckDetailList checkDetailList, int pos) {
        // The new checklist goes directly after pos, and only that one row is announced to the
        // adapter.
        mCheckList.add(pos + 1, checkDetailList);
        mCheckItemAdapter.notifyItemInserted(pos + 1);
    }

    @Override
    public void renderCheckDetailList(ArrayList<CheckDetailList> mCheckList) {
        // Contents are copied into the field's own list, not assigned, so the adapter keeps its
        // reference; the parameter hides the field.
        this.mCheckList.clear();
        this.mCheckList.addAll(mCheckList);
        mCheckItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCheckDetailName(String name, Boolean isSuccess) {
        // On success only the model changes, with no redraw; on failure the whole list is redrawn.
        if (isSuccess) {
            mCheckList.get(mUpdateCheckPos).name = name;
        } else {
            showMsg(R.string.update_check_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addCheckItems(AddCheckItemList addCheckItemList) {
        // The first successful add clears the checklist's new-checklist flag.
        if (mCheckList.get(mUpdateCheckPos).isNewCheckDetail) {
            mCheckList.get(mUpdateCheckPos).isNewCheckDetail = false;
        }
        clearAddCheckItem();
        // isAddItemSuccess is cleared on every checklist first, so at most the one at
        // mUpdateCheckPos has it set.
        mCheckList.get(mUpdateCheckPos).isAddItemSuccess = true;
        // Without overflow all returned items are appended; with overflow they are appended only
        // when the list is non-null and non-empty.
        if (!addCheckItemList.overflow) {
            mCheckList.get(mUpdateCheckPos).items.addAll(addCheckItemList.items);
        } else {
            if (!addCheckItemList.overflow || addCheckItemList.items == null ? true : false) {
            } else {
                if (addCheckItemList.items.size() != 0 && addCheckItemList.overflow && addCheckItemList.items != null && addCheckItemList.items.size() > 0) {
                    mCheckList.get(mUpdateCheckPos).items.addAll(addCheckItemList.items);
                }
            }
        }
        mCheckItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateCheckItenName(String name, Boolean isSuccess) {
        // Add-success flags are cleared on every item-level callback, so the highlight lasts only
        // until the next change.
        clearAddCheckItem();
        if (isSuccess) {
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name = name;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_name_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    private void clearAddCheckItem() {
        // Loops over every checklist, so the cost grows with the number of checklists.
        for (CheckDetailList l : mCheckList) {
            l.isAddItemSuccess = false;
        }
    }

    @Override
    public void updateCheckItemStatus(Boolean isSuccess, boolean isChecked) {
        clearAddCheckItem();
        mCheckBoxIsUpdating = false;
        if (isSuccess) {
            // The new checked state is written only after the server confirms it.
            mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).status = isChecked;
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.update_check_item_status_failed);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void removeCheckItem(Boolean isSuccess) {
        clearAddCheckItem();
        if (isSuccess) {
            // mUpdateCheckItemPos is removed as an int index, so it removes by position, not by
            // object.
            mCheckList.get(mUpdateCheckPos).items.remove(mUpdateCheckItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.delete_failed);
        }
    }

    @Override
    public void updateCheckItemIndex(Boolean isSuccess) {
        // A successful reorder only redraws, because the local list was already rearranged during
        // the drag.
        clearAddCheckItem();
        if (isSuccess) {
            mCheckItemAdapter.notifyDataSetChanged();
        } else {
            showMsg(R.string.check_item_drag_failed);
            // On failure, the item at the drop position is inserted back at the start position,
            // then removed from the drop position.
            mCheckList.get(mDragStartRecPos).items.add(mDragStartItemPos, mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos));
            mCheckList.get(mDragEndRecPos).items.remove(mDragEndItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderProjectDetail(ProjectDetail projectDetail) {
        mProjectDetail = projectDetail;
        // Case 1 uses the task's own project id as company; cases 0 and 2 use "project_mine".
        // Every case passes the fetched folder detail.
        switch (mCreateTaskType) {
            case 0:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).
                        mCompanyId("project_mine").
                        mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name).
                        mFolder(mProjectDetail).
                        mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId).
                        start(NewTaskDetailCheckListActivity.this);
                break;

            case 1:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).
                        mCompanyId(mTask.project_id).
                        mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name).
                        mFolder(mProjectDetail).
                        mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId).
                        start(NewTaskDetailCheckListActivity.this);
                break;
            case 2:
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).
                        mCompanyId("project_mine").
                        mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name).
                        mFolder(mProjectDetail).
                        mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId).
                        start(NewTaskDetailCheckListActivity.this);
                break;
        }
    }

    @Override
    public void itemConvertTask(ItemConvertTaskData itemConvertTaskData) {
        // Branches on whether the task has a project id and a folder; each branch picks a company
        // id and a folder from the item-convert reply.
        if (mTask.folder == null && TextUtils.isEmpty(mTask.project_id)) {
            Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null)
                    .mCompanyId("project_mine")
                    .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                    .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                    .start(NewTaskDetailCheckListActivity.this);
        } else if (!TextUtils.isEmpty(mTask.project_id) && mTask.folder == null) {
            // An empty projectId in the reply shows a permission toast and falls back to
            // "project_mine".
            if (TextUtils.isEmpty(itemConvertTaskData.projectId)) {
                Toastor.showToast(NewTaskDetailCheckListActivity.this, R.string.company_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).
                        mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(NewTaskDetailCheckListActivity.this);
            } else {
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).
                        mCompanyId(mTask.project_id)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(NewTaskDetailCheckListActivity.this);
            }
        } else if (TextUtils.isEmpty(mTask.project_id) && mTask.folder != null) {
            if (TextUtils.isEmpty(itemConvertTaskData.folderId)) {
                Toastor.showToast(NewTaskDetailCheckListActivity.this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).
                        mCompanyId("project_mine")
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(NewTaskDetailCheckListActivity.this);
            } else {
                // If project detail is not cached yet, it is fetched and renderProjectDetail opens
                // the screen later, using mCreateTaskType 0.
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).
                            mCompanyId("project_mine")
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(NewTaskDetailCheckListActivity.this);
                } else {
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 0;
                }
            }
        } else if (mTask.project_id.equals(itemConvertTaskData.projectId) && mTask.folder.folder_id.equals(itemConvertTaskData.folderId)) {
            if (mProjectDetail != null) {
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).
                        mCompanyId(itemConvertTaskData.projectId)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mFolder(mProjectDetail)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(NewTaskDetailCheckListActivity.this);
            } else {
                mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                mCreateTaskType = 1;
            }
        } else {
            // Any mismatch shows a toast: an empty folderId keeps the reply's project without a
            // folder, and an empty projectId uses "project_mine" with the folder.
            if (TextUtils.isEmpty(itemConvertTaskData.folderId)) {
                Toastor.showToast(NewTaskDetailCheckListActivity.this, R.string.project_no_permission_item_convert_task);
                Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).
                        mCompanyId(itemConvertTaskData.projectId)
                        .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                        .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                        .start(NewTaskDetailCheckListActivity.this);
            } else if (TextUtils.isEmpty(itemConvertTaskData.projectId)) {
                Toastor.showToast(NewTaskDetailCheckListActivity.this, R.string.company_no_permission_item_convert_task);
                if (mProjectDetail != null) {
                    Bundler.taskCreateActivity(1, NewTaskDetailCheckListActivity.class, null).
                            mCompanyId("project_mine")
                            .mTitle(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).name)
                            .mFolder(mProjectDetail)
                            .mItemId(mCheckList.get(mUpdateCheckPos).items.get(mUpdateCheckItemPos).itemId)
                            .start(NewTaskDetailCheckListActivity.this);
                } else {
                    mPresenter.getProjectDetailByFolderId(mPresenter.getTask().folder.folder_id);
                    mCreateTaskType = 2;
                }
            }
        }

    }

    @Override
    public void postTaskStructureRefresh(Throwable throwable) {
        MDEventBus.getBus().post(new EventRefreshTaskStructure(throwable));
    }

    @Subscribe
    public void onModifyStage(EventModifyStage event) {
        // Only the stage fields are copied from the board; the charge user is replaced only when
        // the board has one with a non-empty contactId.
        mTask.stage_id = ((ProjectBoard) event.mProjectBoardVM.getData()).stage_id;
        mTask.stage_name = ((ProjectBoard) event.mProjectBoardVM.getData()).stage_name;
        rendetTopProjectView(mTask);
        ProjectBoard projectBoard = event.mProjectBoardVM.getData();
        if (projectBoard.chargerUser != null && !TextUtils.isEmpty(projectBoard.chargerUser.contactId)) {
            mTask.charge_user = projectBoard.chargerUser;
            this.renderChargeUser(mTask);
        }
    }

    @Subscribe
    public void taskCreateSuccess(EventTaskCreated event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, null)) {
            return;
        }
        // Once the new task exists, the converted checklist item is removed locally at the stored
        // positions.
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            clearAddCheckItem();
            mCheckList.get(mUpdateCheckPos).items.remove(mUpdateCheckItemPos);
            mCheckItemAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void renderCommentCount(EventTaskCommentCount event) {
        // Only counts for this task are accepted; the count replaces the stored value.
        if (event.taskId.equals(mTaskId)) {
            mCommentCount = event.count;
            updateCount();
        }
    }

    @Subscribe
    public void onTaskCommentAdd(EventAddTaskComment event) {
        // Each add event raises the count by one, with no task id check.
        mCommentCount++;
        updateCount();
    }

    private void updateCount() {
        // A count of 0 shows empty text rather than "0"; 3 shows "3".
        if (mCommentCount == 0) {
            mTvTopicCount.setText("");
        } else {
            mTvTopicCount.setText(String.valueOf(mCommentCount));
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the activity finishes, so it is not left open over the
        // previous screen.
        KeyBoardUtils.hideKeyboard(mRootView);
        super.onBackPressed();
    }
}
