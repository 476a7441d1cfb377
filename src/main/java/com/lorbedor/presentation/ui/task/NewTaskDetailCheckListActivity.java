/*
 * Hosts a task detail screen that holds a list of checklists, each with its own sub-items, and
 * turns taps on them into requests to the injected presenter. The checklists live in mCheckList,
 * and the adapter draws from that list. Two listener objects handle clicks: one for a whole
 * checklist and one for a single item. Each handler that works on a row saves the list index and
 * item index in fields before it calls the presenter, because the presenter only gets ids.
 * initInjector must run first, since every handler uses mPresenter and that field is null until
 * injection.
 */
package com.lorbedor.presentation.ui.task;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.helper.ItemDragHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.CheckListItemRvManager;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the INewTaskDetailCheckListView for its presenter. The fields without a modifier are
 * view references the activity fills in. The private fields hold screen state that persists
 * between a user action and the presenter's reply.
 */
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {
    private String currentChargerId;
    private boolean isControlExpend;
    private RelevanceControl mAddRelevanceControl;
    private String mArea;
    private String mAreaId;
    Button mBtnPermissionApply;
    private Calendar mCalendar;
    //清单项复选框是否在更新中 true不可操作
    private boolean mCheckBoxIsUpdating;
    private CheckDetailListAdapter mCheckItemAdapter;
    private String mCity;
    private String mCityId;
    private String mCityValue;
    String mClass;
    private int mCommentCount;
    private TaskCustomControl mControl;
    private TaskControlAdapter mControlAdapter;
    private int mCreateTaskType;
    private MaterialDialog mDialog;
    private int mDragEndItemPos;//拖拽结束时子项的位置
    private int mDragEndRecPos;//拖拽结束时RecyclerView位置
    private ItemDragHelper mDragHelper;
    private int mDragStartItemPos;//拖拽开始子项的位置
    private int mDragStartRecPos;//拖拽开始时RecyclerView位置
    FrameLayout mFlMembers;
    GroupMemberLayout mGmlMembers;
    SlidingTabLayout mIdStickynavlayoutIndicator;
    WrapLinearLayout mIdStickynavlayoutTopview;
    ViewPager mIdStickynavlayoutViewpager;
    private boolean mIsControlAttachment;
    private boolean mIsNotHand;
    ImageView mIvChargeUser;
    private RoundedImageView mIvCharger;
    ImageView mIvCustomControlExpend;
    ImageView mIvTaskStatus;
    private String mLastCityId;
    LinearLayout mLlMembers;
    LinearLayout mLlMembersEmpty;
    WrapLayout mLlProject;
    LinearLayout mLlSubTask;
    LinearLayout mLlTag;
    LinearLayout mLlTaskAttachment;
    LinearLayout mLlTop;
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;
    private String mOldSeekValue;
    private Calendar mPlanEndCalendar;
    private Calendar mPlanStartCalendar;
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    private ProjectDetail mProjectDetail;
    private String mProvince;
    private String mProvinceId;
    MDRichEditor mReDescription;
    RecyclerView mRecyclerViewAttachment;
    private MaterialDialog mRelevanceDialog;
    RelativeLayout mRlChargeUser;
    RelativeLayout mRlComment;
    RelativeLayout mRlCustomControlDropDown;
    RelativeLayout mRlNoPermission;
    RelativeLayout mRlSourceType;
    RelativeLayout mRlTaskStatus;
    RecyclerView mRvCheckList;
    RecyclerView mRvCustomControl;
    RecyclerView mRvSubTask;
    private SelectAreaDialogFragment mSelectAreaDialog;
    private boolean mSelectCopyCharger;
    private int mSelectViewPagePos;//viewpage对应的位置
    StickyNavLayout mSnl;
    SnowView mSnowView;
    private SubTaskAdapter mSubTaskAdapter;
    RefreshLayout mSwipeRefresh;
    FrameLayout mTabShadow1;
    private Task mTask;
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;
    private int mTaskAttachmentCount;
    private ITaskCommentView mTaskCommentView;
    /**
     * Holds the task's custom controls. It is separate from mCheckList, which holds only
     * checklists.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    private ITaskFileView mTaskFileView;
    String mTaskId;
    private ITaskLogView mTaskLogView;
    TagGroup mTgTaskTag;
    TaskTimelineView mTimeline;
    private TitleBottomSheet mTitleBottomSheet;
    String[] mTitles;
    private int mTopHeight;
    TextView mTvAttachmentInfo;
    TextView mTvChargeUser;
    TextView mTvErrorStatus;
    TextView mTvFinishTime;
    TextView mTvFolder;
    TextView mTvNoPermission;
    TextView mTvPlanEndTime;
    TextView mTvPlanStartTime;
    TextView mTvSourceType;
    TextView mTvStart;
    TextView mTvSubTask;
    TextView mTvTaskMemberCount;
    TextView mTvTaskStatus;
    TextView mTvTaskStatusHint;
    DrawableBoundsTextView mTvTitle;
    DrawableBoundsTextView mTvTopicCount;
    TextView mTvUnApprove;
    BadgeView mTvUnApproveCount;
    DrawableBoundsTextView mTvWatchBoard;
    private int mUpdateCheckItemPos;//清单子项位置
    private int mUpdateCheckPos;//清单位置
    private int mUpdateControlPos;
    private int mUpdateRelevanceChildPos;
    private int mUpdateRelevanceParentPos;
    private int mUpdateRelevancePos;
    View mVDivider;
    View mVEditorCover;
    private SelectFileV4Fragment selectFragment;
    /**
     * Each colour string is parsed once, when the activity is built, into an ARGB int, so drawing
     * code can use the int without parsing again.
     */
    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");
    /**
     * Both formats use the device's default locale and time zone. The first gives a ten-character
     * year-month-day string, and the second adds a 24-hour time.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Every list index stored in mUpdateCheckPos points into this list, and every item index
     * points into that entry's items list. For example, positions (1, 2) mean the third item of
     * the second checklist.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    private boolean isToFinish = false;
    private ArrayList<String> mTimeStrs = new ArrayList<>();
    private int COLOR_YELLOW = Color.parseColor("#FFA700");
    private int COLOR_GREEN = Color.parseColor("#00C983");
    private int COLOR_BLUE = Color.parseColor("#2196F3");
    private int COLOR_RED = Color.parseColor("#FF0000");
    // 清单（check detail list）层级的点击处理
    private CheckDetailListViewHolder.ClickAction mClickAction = new CheckDetailListViewHolder.ClickAction() {
        @Override
        public void onAddCheckItemClick(int mUpdateCheckPos, String name) {
            // trim() means a name made only of spaces counts as empty, so it gets the warning and
            // nothing is sent. A null name would throw here, so callers must pass a string.
            if (name.trim().length() == 0) {
                NewTaskDetailCheckListActivity.this.showMsg(R.string.add_check_item_warn);
            } else {
                // The index is saved before the request, because addCheckItems is given only the
                // checklist id and name.
                NewTaskDetailCheckListActivity.this.mUpdateCheckPos = mUpdateCheckPos;
                NewTaskDetailCheckListActivity.this.mPresenter.addCheckItems(NewTaskDetailCheckListActivity.this.mCheckList.get(mUpdateCheckPos).checkListId,
                        name);
            }
        }

        @Override
        public void onExpendClick(int position) {
            // Flips the flag on the data object, not on the view. The full refresh below then
            // redraws the row from that flag.
            NewTaskDetailCheckListActivity.this.mCheckList.get(position).isExpend = !NewTaskDetailCheckListActivity.this.mCheckList.get(position).isExpend;
            // Runs before the refresh, so the redraw starts with no pending new-item input.
            NewTaskDetailCheckListActivity.this.clearAddCheckItem();
            NewTaskDetailCheckListActivity.this.mCheckItemAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCheckDetailMoreClick(int position) {
            // This check comes before any dialog opens, so a user without edit rights only sees
            // the error message.
            if (!NewTaskDetailCheckListActivity.this.mPresenter.canEditCheckDetailList()) {
                NewTaskDetailCheckListActivity.this.showMsg(R.string.error_code_30001);
                return;
            }
            // 0: 在后面添加清单, 1: 删除
            String[] items = {NewTaskDetailCheckListActivity.this.getString(R.string.add_check_detail_list_after),
                    NewTaskDetailCheckListActivity.this.getString(R.string.delete)};
            new DialogBuilder(NewTaskDetailCheckListActivity.this).showPositiveButton(false).showNegativeButton(false)
                    .cancelable(true).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    // Index 0 adds a checklist after this one and index 1 deletes it. Any other
                    // index does nothing.
                    if (which != 0) {
                        if (which == 1) {
                            new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                    .title(R.string.confirm_delete_check_detail_list)
                                    .content(R.string.delete_check_detail_list_warn)
                                    .positiveColor(NewTaskDetailCheckListActivity.this.res().getColor(R.color.red))
                                    .positiveText(R.string.delete)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog confirmDialog, DialogAction action) {
                                    // The id is read from mCheckList when the user confirms, and
                                    // the index passed in is the one captured when the menu
                                    // opened.
                                    NewTaskDetailCheckListActivity.this.mPresenter.removeCheckDetailList(position,
                                            NewTaskDetailCheckListActivity.this.mCheckList.get(position).checkListId);
                                }
                            }).show();
                        }
                    } else {
                        new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                .title(R.string.add_check_detail_list_after)
                                .input(R.string.add_check_list_hint, R.string.detail_list, false,
                                new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog inputDialog, CharSequence input) {
                                // Blank or whitespace-only input ends here, so no request is sent.
                                if (StringUtil.isBlank(input.toString())) {
                                    return;
                                }
                                // The new checklist is tied to this row by both its id and its
                                // index, and the list then scrolls so the new entry can be seen.
                                NewTaskDetailCheckListActivity.this.mPresenter.addCheckDetail(input.toString(),
                                        NewTaskDetailCheckListActivity.this.mCheckList.get(position).checkListId,
                                        position);
                                NewTaskDetailCheckListActivity.this.addCheckDetailScrollTop();
                            }
                        }).inputMaxLength(100).show();
                    }
                }
            }).build().show();
        }

        @Override
        public void updateCheckName(String name, int mUpdateCheckPos) {
            // Renaming checks edit rights before it saves the index, so a refused rename leaves
            // mUpdateCheckPos as it was.
            if (!NewTaskDetailCheckListActivity.this.mPresenter.canEditCheckDetailList()) {
                NewTaskDetailCheckListActivity.this.showMsg(R.string.error_code_30001);
                return;
            }
            NewTaskDetailCheckListActivity.this.mUpdateCheckPos = mUpdateCheckPos;
            NewTaskDetailCheckListActivity.this.mPresenter.updateCheckName(NewTaskDetailCheckListActivity.this.mCheckList.get(mUpdateCheckPos).checkListId,
                    name);
        }

        @Override
        public void showViewMsg(int resId) {
            NewTaskDetailCheckListActivity.this.showMsg(resId);
        }
    };
    // 清单子项层级的点击处理
    private CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction = new CheckListItemRvManager.CheckItemClickAction() {
        // Handles actions on single items inside a checklist. The first index is the checklist's
        // place in mCheckList, and the second is the item's place in its items.
        @Override
        public void onCheckBoxClick(int mUpdateCheckPos, int mUpdateCheckItemPos, boolean isChecked) {
            // While a status change is in progress, further taps are refused. The handler does not
            // change the item's checked state, so the refresh redraws each checkbox from the data
            // that has not changed.
            if (NewTaskDetailCheckListActivity.this.mCheckBoxIsUpdating) {
                NewTaskDetailCheckListActivity.this.showMsg(R.string.not_click_quickly);
                NewTaskDetailCheckListActivity.this.clearAddCheckItem();
                NewTaskDetailCheckListActivity.this.mCheckItemAdapter.notifyDataSetChanged();
            } else {
                NewTaskDetailCheckListActivity.this.mUpdateCheckPos = mUpdateCheckPos;
                NewTaskDetailCheckListActivity.this.mUpdateCheckItemPos = mUpdateCheckItemPos;
                // The item is found with both saved indexes. For example, (0, 3) means the fourth
                // item of the first checklist.
                CheckItemList item = NewTaskDetailCheckListActivity.this.mCheckList.get(mUpdateCheckPos).items
                        .get(mUpdateCheckItemPos);
                NewTaskDetailCheckListActivity.this.mPresenter.updateCheckItemStatus(item.itemId, isChecked);
                // The flag is set only after the request goes out. Until something clears it,
                // every tap goes to the refusal branch above.
                NewTaskDetailCheckListActivity.this.mCheckBoxIsUpdating = true;
            }
        }

        @Override
        public void onMoreAction(int outRecyclerPos, int checkListPos) {
            if (!NewTaskDetailCheckListActivity.this.mPresenter.canEditCheckDetailList()) {
                NewTaskDetailCheckListActivity.this.showMsg(R.string.error_code_30001);
                return;
            }
            // 0: 转为任务, 1: 删除
            String[] items = {NewTaskDetailCheckListActivity.this.getString(R.string.change_to_task),
                    NewTaskDetailCheckListActivity.this.getString(R.string.delete)};
            new DialogBuilder(NewTaskDetailCheckListActivity.this).showPositiveButton(false).showNegativeButton(false)
                    .cancelable(true).items(items).itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                    // Index 0 turns the item into a task and index 1 deletes it. Any other index
                    // does nothing.
                    if (which != 0) {
                        if (which == 1) {
                            new DialogBuilder(NewTaskDetailCheckListActivity.this)
                                    .title(R.string.confirm_delete_check_item)
                                    .content(R.string.delete_check_detail_item_warn)
                                    .positiveColor(NewTaskDetailCheckListActivity.this.res().getColor(R.color.red))
                                    .positiveText(R.string.delete)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog confirmDialog, DialogAction action) {
                                    // The indexes are saved only when the user confirms, so a
                                    // cancelled delete leaves the earlier values as they were.
                                    NewTaskDetailCheckListActivity.this.mUpdateCheckPos = outRecyclerPos;
                                    NewTaskDetailCheckListActivity.this.mUpdateCheckItemPos = checkListPos;
                                    NewTaskDetailCheckListActivity.this.mPresenter.removeCheckItem(NewTaskDetailCheckListActivity.this.mCheckList.get(NewTaskDetailCheckListActivity.this.mUpdateCheckPos).items
                                            .get(NewTaskDetailCheckListActivity.this.mUpdateCheckItemPos).itemId);
                                }
                            }).show();
                        }
                    } else {
                        // The conversion starts by asking the presenter for an id for this item,
                        // and the indexes are kept for when that reply arrives.
                        NewTaskDetailCheckListActivity.this.mUpdateCheckPos = outRecyclerPos;
                        NewTaskDetailCheckListActivity.this.mUpdateCheckItemPos = checkListPos;
                        NewTaskDetailCheckListActivity.this.mPresenter.getIdForItemConvertTask(NewTaskDetailCheckListActivity.this.mCheckList.get(outRecyclerPos).items
                                .get(checkListPos).itemId);
                    }
                }
            }).build().show();
        }

        @Override
        public void onModifyCheckName(int mUpdateCheckPos, int mUpdateCheckItemPos, String name) {
            // No edit-rights check is made here. Both indexes are saved, then the item's id and
            // new name are sent.
            NewTaskDetailCheckListActivity.this.mUpdateCheckPos = mUpdateCheckPos;
            NewTaskDetailCheckListActivity.this.mUpdateCheckItemPos = mUpdateCheckItemPos;
            CheckItemList item = NewTaskDetailCheckListActivity.this.mCheckList.get(mUpdateCheckPos).items
                    .get(mUpdateCheckItemPos);
            NewTaskDetailCheckListActivity.this.mPresenter.updateCheckItemName(item.itemId, name);
        }

        @Override
        public void showViewMsg(int resId) {
            NewTaskDetailCheckListActivity.this.showMsg(resId);
        }

        @Override
        public void onSubItemLongClick(BaseViewHolder holder) {
            // Dragging is blocked only when the task is locked and the user is also a member. A
            // locked task opened by a non-member can still be reordered.
            if (NewTaskDetailCheckListActivity.this.mTask.is_lock && NewTaskDetailCheckListActivity.this.mTask.is_member) {
                return;
            }
            // The drag helper takes over the held row. The drag positions fields note where the
            // drag starts and ends.
            NewTaskDetailCheckListActivity.this.mDragHelper.startDrag(holder);
        }
    };
    /**
     * Attachments for the task itself, kept as upload info objects. This list starts empty and is
     * created with the activity.
     */
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    /**
     * Contacts picked as the task's charger. It starts empty, so code that reads it before a pick
     * finds no entries.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    /**
     * Rows shown in the title bottom sheet. It starts empty, and the same list object is kept for
     * the life of the activity.
     */
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Dagger fills the @Inject presenter field here, so mPresenter is null before this line
        // and set after it.
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // This runs before setTaskId so that mTaskId already holds the task id when it is passed
        // on.
        Bundler.inject(this);
        // From this point the activity receives events posted on the shared bus.
        MDEventBus.getBus().register(this);
        // The presenter gets the id now, so later calls such as addCheckItems or
        // canEditCheckDetailList work on this task.
        mPresenter.setTaskId(mTaskId);
    }
}
