/*
 * Builds and wires the task detail screen. setView sets up a pager of comment, file and log
 * fragments, a read-only description, a horizontal attachment strip, member avatars, a sub-task
 * list, a list of custom controls and a check list whose items can be dragged, then adds refresh
 * and scroll behaviour. Almost every user action ends in a call on the injected presenter or
 * starts another screen. Click handlers first copy the touched position or control into fields
 * that outlive the listener call. mTask and mTaskCustomControls are not assigned here, but the
 * listeners read them, so they must be filled before those listeners fire.
 */
package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.cocosw.bottomsheet.BottomSheet;
import com.evvazo.multiitem.helper.ItemDragHelper;
import com.evvazo.multiitem.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Screen for one task, identified by mTaskId; it implements the view interface the presenter
 * drives and hands each user action to that presenter.
 */
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    /**
     * View references used throughout setView; none of them is assigned in this code, so all must
     * be bound before setView runs.
     */
    RefreshLayout mSwipeRefresh;
    StickyNavLayout mSnl;
    LinearLayout mLlTop;
    SlidingTabLayout mIdStickynavlayoutIndicator;
    ViewPager mIdStickynavlayoutViewpager;
    DrawableBoundsTextView mTvTitle;
    RecyclerView mRecyclerViewAttachment;
    GroupMemberLayout mGmlMembers;
    RecyclerView mRvSubTask;
    MDRichEditor mReDescription;
    RecyclerView mRvCheckList;
    RecyclerView mRvCustomControl;

    /**
     * setView calls getCurUser on this presenter while it builds the sub-task adapter, so
     * injection must finish before setView.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    String mClass;
    /**
     * Used in many places: the pager fragments, the attachment adapter, control editors, upload
     * screens and previews.
     */
    String mTaskId;
    /**
     * Supplies both the tab labels and the page count; getItem only builds pages 0 to 2 and
     * returns null for any other index.
     */
    String[] mTitles;

    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;

    /**
     * Read without a null check when the comment or file fragment is created and when an
     * attachment is previewed; only the scroll listener checks it for null.
     */
    private Task mTask;
    /**
     * Stays 0 until the delayed measurement in setView runs, which sets it to the top block height
     * plus 26 dp.
     */
    private int mTopHeight;
    /**
     * Index of the tab the user last selected, kept in step by the pager's page listener.
     */
    private int mSelectViewPagePos;
    /**
     * Indexed by the adapter position in every control listener, so its order must match the rows
     * of mControlAdapter.
     */
    private List<TaskCustomControl> mTaskCustomControls;

    private SubTaskAdapter mSubTaskAdapter;

    private CheckDetailListAdapter mCheckItemAdapter;
    /**
     * One entry per check list, each holding its items; the drag handler indexes it first by
     * recycler position and then by item position.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();

    /**
     * Reports where a dragged check item started and where it was dropped; the four fields below
     * copy those positions.
     */
    private ItemDragHelper mDragHelper;
    private int mDragStartRecPos;
    private int mDragStartItemPos;
    private int mDragEndRecPos;
    private int mDragEndItemPos;
    /**
     * Position of the control the user is changing; set by item click, grade change, upload, edit
     * and add-relevance.
     */
    private int mUpdateControlPos;
    private TaskControlAdapter mControlAdapter;

    /**
     * The control taken from mTaskCustomControls on item click, kept for the dialog or screen that
     * click opens.
     */
    private TaskCustomControl mControl;
    /**
     * Value of a type 28 control, saved just before its seek bar is shown.
     */
    private String mOldSeekValue;

    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;
    /**
     * Set to true when an attachment control upload or edit starts; nothing in setView sets it
     * back to false.
     */
    private boolean mIsControlAttachment;

    //任务评论
    private ITaskCommentView mTaskCommentView;
    //任务文件
    private ITaskFileView mTaskFileView;
    //任务日志
    private ITaskLogView mTaskLogView;
    /**
     * Parent control position and child item position of the relevance entry last clicked.
     */
    private int mUpdateRelevanceParentPos;
    private int mUpdateRelevanceChildPos;

    /**
     * Configures every view and listener in one pass. mTaskId, mTitles and mPresenter are read at
     * once, so they must be ready. mTask and the control list are only read later, inside
     * callbacks.
     */
    @Override
    protected void setView() {
        mSwipeRefresh.setScrollUpChild(mSnl);
        // Pull-to-refresh starts enabled; the scroll listener further down keeps it on only while
        // the sticky layout sits at scrollY 0.
        mSwipeRefresh.setEnabled(true);

        // Creates each tab fragment lazily, once, and caches it in a field, which lets the refresh
        // handler reach whichever fragments already exist.
        FragmentPagerAdapter fPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        // The first request builds the comment fragment, makes this activity its
                        // deletion listener and gives it every task member; later requests return
                        // the same instance.
                        if (mTaskCommentView == null) {
                            mTaskCommentView = Bundler.taskCommentFragment(mTaskId, mTask.task_name)
                                    .create();
                            mTaskCommentView.setOnTaskCommentDeletedListener(NewTaskDetailCheckListActivity.this);
                            mTaskCommentView.setMembers(getTaskAllMembers());
                        }
                        return (Fragment) mTaskCommentView;
                    case 1:
                        if (mTaskFileView == null) {
                            mTaskFileView = Bundler.taskFileFragment(mTaskId, mTask.task_name).create();
                        }
                        return (Fragment) mTaskFileView;
                    case 2:
                        if (mTaskLogView == null) {
                            mTaskLogView = Bundler.taskLogFragment(mTaskId).create();
                        }
                        return (Fragment) mTaskLogView;
                }
                return null;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

        };

        // With three pages and a limit of 3, no page is destroyed when the user switches tabs, so
        // the cached fragments stay attached.
        mIdStickynavlayoutViewpager.setOffscreenPageLimit(3);
        mIdStickynavlayoutViewpager.setAdapter(fPagerAdapter);
        mIdStickynavlayoutIndicator.setSelectedIndicatorColors(getResources().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setDefTabTextColor(getResources().getColor(R.color.text_sub));
        mIdStickynavlayoutIndicator.setSelectedTabTextColor(getResources().getColor(R.color.blue_lorbedor_sky));
        mIdStickynavlayoutIndicator.setCustomTabView(R.layout.task_detail_tab_view, R.id.task_detail_tab_tv_name);
        mIdStickynavlayoutIndicator.setBackgroundResource(R.color.bg_white);
        mIdStickynavlayoutIndicator.setViewPager(mIdStickynavlayoutViewpager);
        // An ARGB value with alpha 0, so the dividers between tabs are fully transparent.
        mIdStickynavlayoutIndicator.setDividerColors(0x00000000);
        mIdStickynavlayoutIndicator.setIndicatorDrawMode(4);//设置标志显示的模式
        mIdStickynavlayoutViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                mSelectViewPagePos = arg0;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // The description is shown read-only, and every background layer is set transparent so the
        // page background shows through.
        mReDescription.setEditable(false);
        mReDescription.setEditorBackgroundColor(0x00000000);
        mReDescription.setBackgroundColor(0x00000000);
        mReDescription.setTextBackgroundColor(0x00000000);
        mReDescription.setDrawingCacheBackgroundColor(0x00000000);

        //附件
        mRecyclerViewAttachment.setLayoutManager(new LinearLayoutManager(NewTaskDetailCheckListActivity.this, RecyclerView.HORIZONTAL, false));
        // mTaskId is passed when the adapter is built, not read later, so it must be set before
        // setView runs.
        mTaskAttachmentAdapter = new TaskControlAttachmentChildAdapter(
                null,
                NewTaskDetailCheckListActivity.this,
                mTaskId,
                3, null, 0, false, true);

        mRecyclerViewAttachment.setAdapter(mTaskAttachmentAdapter);

        //成员头像
        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<TaskMember>() {
            @Override
            protected View generateItemView() {
                return LayoutInflater.from(NewTaskDetailCheckListActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View itemView, TaskMember model) {
                ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, model.avatar, (ImageView) itemView);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);

        //子任务列表
        mRvSubTask.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is given the current user's contactId, which requires the presenter to be
        // injected at this point.
        mSubTaskAdapter = new SubTaskAdapter(true, mPresenter.getCurUser().contactId);
        mRvSubTask.setAdapter(mSubTaskAdapter);
        mSubTaskAdapter.setOnAddTaskItemClickListener(new SubTaskAddViewHolder.OnAddTaskItemClickListener() {
            @Override
            public void onAddTaskItemClick(String title) {
                // A blank title never reaches the presenter: the keyboard is hidden and an error
                // message is shown instead.
                if (StringUtil.isBlank(title)) {
                    KeyBoardUtils.hideKeyboard(mRootView);
                    showMsg(R.string.task_title_cant_be_null);
                } else {
                    mPresenter.addSubTask(title);
                }
            }

            @Override
            public void onInputFocused() {
                scrollInputSubTask();
            }
        });
        mSubTaskAdapter.setOnSubTaskActionListener(new SubTaskViewHolder.OnSubTaskActionListener() {
            @Override
            public void onClick(int position) {
                // Opens this same screen for the tapped sub-task, then clears the adapter's
                // add-success state and redraws the list.
                Bundler.newTaskDetailCheckListActivity(mSubTaskAdapter.getItem(position).task_id).start(NewTaskDetailCheckListActivity.this);
                mSubTaskAdapter.setAddSuccess(false);
                mSubTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCheckedChanged(int position, boolean isChecked) {
                KeyBoardUtils.hideKeyboard(mRootView);
                Task task = mSubTaskAdapter.getItem(position);
                setAddSubTaskSuccess(false);
                // A task with task_status 1 is toggled only after the user confirms in a bottom
                // sheet. Its one entry uses the same string id as its label and its id, and the
                // listener compares which against that id. Any other status toggles at once.
                if (task.task_status == 1) {
                    BottomSheet.Builder builder = new BottomSheet.Builder(NewTaskDetailCheckListActivity.this);
                    builder.title(R.string.task_finish_to_unfinsh_info);
                    builder.sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
                    builder.listener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case R.string.task_dialog_unfinish:
                                    mPresenter.toggleSubTaskStatus(task);
                                    break;
                            }
                        }
                    }).show();
                } else {
                    mPresenter.toggleSubTaskStatus(task);
                }
            }
        });

        //控件
        mRvCustomControl.setLayoutManager(new LinearLayoutManager(this));
        mControlAdapter = new TaskControlAdapter(mRvCustomControl.getRecycledViewPool());
        mRvCustomControl.setAdapter(mControlAdapter);
        //以下点击播出输入弹框
        mControlAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Editing is allowed only when canEditDeadline is true; otherwise an error message
                // is shown and nothing is recorded.
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                // Position and control are stored before the dispatch, so whichever dialog or
                // screen opens can still find the control being edited.
                mUpdateControlPos = position;
                mControl = mTaskCustomControls.get(position);
                // Chooses the editor by control type; any type not listed here does nothing on
                // click.
                switch (mControl.type) {
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        Bundler.taskControlInputActivity(mControl,mTaskId,NewTaskDetailCheckListActivity.class).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 3:
                        Bundler.editWorkSheetPhoneControlActivity(mControl.value, NewTaskDetailCheckListActivity.class, mTaskId).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 15:
                        showDatePicker();
                        break;
                    case 9:
                    case 11:
                        showRadioDialog(mControl);
                        break;
                    case 10:
                        showCheckBoxDialog(mControl);
                        break;
                    case 19:
                        showSelectAreaWindow(19);
                        break;
                    case 23:
                        showSelectAreaWindow(23);
                        break;
                    case 24:
                        showSelectAreaWindow(24);
                        break;
                    case 16:
                        showDateTimePicker();
                        break;
                    case 28:
                        // Type 28 rows branch again on enum_default: 1 opens the star bar and 2
                        // opens the seek bar. Any other value does nothing.
                        switch (mControl.enum_default) {
                            case 1:
                                showSelectStarBar(itemView);
                                break;
                            case 2:
                                mOldSeekValue = mTaskCustomControls.get(mUpdateControlPos).value;
                                showSelectSeekBar(itemView);
                                break;
                        }
                        break;
                }
            }
        });
        // The grade value is cut to an int before it is sent, so 3.7 is stored as "3";
        // mUpdateControlPos is updated first.
        mControlAdapter.setOnGradeControlValueChangeListener(new WorkSheetRecordDetailControlAdapter.OnGradeControlValueChangeListener() {
            @Override
            public void onValueChage(int position, float newValue) {
                mUpdateControlPos = position;
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(position), String.valueOf((int) newValue), false);
            }
        });

        // Long press on a control: the listed types do nothing. Types 3 and 4 with a value get the
        // phone action, and type 5 gets the email action. Any other type copies the row's text, so
        // those rows must be TextViews because of the cast.
        mControlAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View itemView, int position) {
                TaskCustomControl control = mTaskCustomControls.get(position);
                switch (control.type) {
                    case 14:
                    case 17:
                    case 18:
                    case 21:
                    case 22:
                    case 26:
                    case 28:
                        break;
                    case 3:
                    case 4:
                        if (!TextUtils.isEmpty(control.value)) {
                            phoneLongClickAction(control);
                        }
                        break;
                    case 5:
                        if (!TextUtils.isEmpty(control.value)) {
                            emilLongClickAction(control);
                        }
                        break;
                    default:
                        TextView tvContent = (TextView) itemView;
                        if (!TextUtils.isEmpty(tvContent.getText().toString())) {
                            otherControlCopyAction(tvContent.getText().toString());
                        }
                        break;
                }
                // Returning false leaves the long press unconsumed, so other handlers may still
                // act on it.
                return false;
            }
        });
        mControlAdapter.setOnUploadAction(new AttachmentCheckListActivityAdapter.OnUploadAction() {
            @Override
            public void showWayDialog() {

            }

            @Override
            public void onPreview(AttachmentUploadInfo attachment, ArrayList<AttachmentUploadInfo> previewAttachmentList) {
                // Pictures and videos open in the image previewer at the attachment's place in the
                // list; every other file opens in the file previewer.
                if (attachment.isPic || FileUtil.isVideo(attachment.getFileName())) {
                    PreviewUtil.previewNormalImages(NewTaskDetailCheckListActivity.this, previewAttachmentList, previewAttachmentList.indexOf(attachment), 3, mTaskId, mTask.task_name);
                } else {
                    PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(attachment));
                }
            }

            @Override
            public void onDelete(AttachmentUploadInfo uploadInfo) {

            }

            @Override
            public void onReUpload(AttachmentUploadInfo uploadInfo) {

            }
        });
        // Starts an upload for an attachment control after the same permission check, remembering
        // its position and marking the work as a control attachment.
        mControlAdapter.setOnUpLoadEditAction(new TaskControlAdapter.UpLoadEditAction() {
            @Override
            public void upLoad(int position) {
                if (!mPresenter.canEditDeadline()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                mUpdateControlPos = position;
                mIsControlAttachment = true;
                showSelectWayDialog(position);
            }

            @Override
            public void edit(int position) {
                if (!mPresenter.canEditDeadline()){
                    showMsg(R.string.error_code_30001);
                    return;
                }
                mUpdateControlPos = position;
                mUpdateControlPos = position;
                // The control's stored value is JSON; it is parsed into preview models and
                // converted, so the upload screen opens with the files already attached to this
                // control.
                List<TaskpreviewImagesModel> mediaUploadedList =
                        new Gson().fromJson(mTaskCustomControls.get(position).value,
                                new TypeToken<List<TaskpreviewImagesModel>>() {
                                }.getType());
                Bundler.attachmentUploadActivity(true,true)
                        .mUploadedList(RnModelUtil.rn2Java(mediaUploadedList))
                        .mControlId(mTaskCustomControls.get(position).controlId)
                        .mTaskId(mTaskId)
                        .mClass(NewTaskDetailCheckListActivity.class).mType(2)
                        .start(NewTaskDetailCheckListActivity.this);
                mIsControlAttachment = true;
            }

            @Override
            public void imagePreviewClick(int position, List<AttachmentUploadInfo> list, int index, String controlId, String folder, int status) {
                PreviewUtil.previewNormalImages(NewTaskDetailCheckListActivity.this, list, list.indexOf(list.get(index)), status, mTaskId, folder);
            }

            @Override
            public void filePreviewClick(int position,int index, AttachmentUploadInfo model, List<AttachmentUploadInfo> addFileModels) {
                PreviewUtil.previewFile(NewTaskDetailCheckListActivity.this, RnModelUtil.uploadInfo2File(model));
            }

            @Override
            public void photoClick(int position) {
            }

            @Override
            public void videoClick(int position) {
            }
        });

        // Adding a relevance needs canEditRelevance. A control whose enum_default is 0 lets the
        // user pick a kind from a bottom sheet; any other value goes straight to that kind.
        mControlAdapter.setRelevanceAction(new TaskControlAdapter.RelevanceAction() {
            @Override
            public void addRelevance(int position) {
                if (!mPresenter.canEditRelevance()){
                    showMsg(R.string.error_code_30001);
                    return;
                }
                mUpdateControlPos = position;
                TaskCustomControl control = mTaskCustomControls.get(position);
                if (control.enum_default == 0) {
                    showRelevanceBottomSheet();
                } else {
                    goToAssociatedControls(control.enum_default);
                }
            }

            // Both positions are saved first. The parent control's JSON value is then parsed again
            // on every click, and the entry at relevancePos is opened by its type. Type 1 opens
            // task detail, 2 the project task list, 4 a node lookup through the presenter, 3 and 7
            // a schedule using sidext as the recur time, and 5 the approval detail.
            @Override
            public void onRelevanceItemClick(int parentPos, int relevancePos, int relevanceType) {
                mUpdateRelevanceParentPos = parentPos;
                mUpdateRelevanceChildPos = relevancePos;
                TaskCustomControl customControl = mTaskCustomControls.get(parentPos);
                ArrayList<RelevanceControl> list = new ArrayList<>();
                Gson gson = new Gson();
                list = gson.fromJson(customControl.value,
                        new TypeToken<List<RelevanceControl>>() {
                        }.getType());
                RelevanceControl control = list.get(relevancePos);
                // Entries with an empty sid or marked as deleted open nothing.
                if (TextUtils.isEmpty(control.sid)) {
                    return;
                }
                if (control.isDeleted()) {
                    return;
                }
                switch (control.type) {
                    case 1:
                        Bundler.newTaskDetailCheckListActivity(control.sid).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 2:
                        Bundler.projectTaskListActivity(control.sid).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 4:
                        mPresenter.getNodeDetail(control.sid);
                        break;
                    case 3:
                    case 7:
                        Bundler.scheduleDetailActivity().scheduleId(control.sid).recurTime(control.sidext).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case 5:
                        startApprovalDetailActivity(control);
                        break;
                }
            }

            @Override
            public void onRelevanceDeleteClick(int parentPos, int relevancePos) {
                // Deleting also needs canEditRelevance, and then goes through a confirmation
                // sheet.
                if (!mPresenter.canEditRelevance()) {
                    showMsg(R.string.error_code_30001);
                    return;
                }
                showDelectRelevanceBottomSheet(parentPos, relevancePos);
            }
        });

        // Same as the sub-task list: the enclosing layout scrolls, not this list.
        mRvCheckList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mDragHelper = new ItemDragHelper(mRvCheckList);
        mDragHelper.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onDragFinish(RecyclerView recyclerView, int toRecyclerPosition, int toItemPosition) {
                super.onDragFinish(recyclerView, toRecyclerPosition, toItemPosition);
                // originalRecyclerPosition and originalItemPosition come from the listener base
                // class and give where the drag began.
                mDragStartRecPos = originalRecyclerPosition;
                mDragStartItemPos = originalItemPosition;
                mDragEndRecPos = toRecyclerPosition;
                mDragEndItemPos = toItemPosition;
                // Dropping an item back where it started sends nothing to the presenter.
                if (mDragStartRecPos == mDragEndRecPos && mDragStartItemPos == mDragEndItemPos) {
                    return;
                }
                // The new order is sent as the moved item plus the item now above it, or null when
                // it lands at the top. Example: a drop at item 2 of list 1 sends items 2 and 1 of
                // list 1 with list 1's checkListId. The item is read from mCheckList at the drop
                // position, so the list must already show the move.
                if (mDragEndItemPos == 0) {
                    mPresenter.updateCheckItemIndex(
                            mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId,
                            null,
                            mCheckList.get(mDragEndRecPos).checkListId);
                } else {
                    mPresenter.updateCheckItemIndex(
                            mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos).itemId,
                            mCheckList.get(mDragEndRecPos).items.get(mDragEndItemPos - 1).itemId,
                            mCheckList.get(mDragEndRecPos).checkListId);
                }

            }
        });

        mCheckItemAdapter = new CheckDetailListAdapter();
        mCheckItemAdapter.setData(mCheckList);
        mCheckItemAdapter.setClickAction(mClickAction);
        mCheckItemAdapter.setCheckItemClickAction(mCheckItemClickAction);
        mRvCheckList.setAdapter(mCheckItemAdapter);

        // Measured 300 ms after setView so that layout has run; before that, mTopHeight reads 0.
        mLlTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26);
            }
        }, 300);

        mSnl.setMyOnScrollChangeListener(new ScrollChangeListener() {
            @Override
            public void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY, boolean isLayoutCompleted) {
                L.d("任务滑动：y:" + scrollY + "  oldy:" + oldScrollY);
                // Pull-to-refresh works only at the very top, so a pull while scrolled down moves
                // the content instead.
                mSwipeRefresh.setEnabled(scrollY == 0);
                int[] locationVp = new int[2];
                mTvTitle.getLocationOnScreen(locationVp);
                // Gap between the title's screen position and the bottom of the toolbar area
                // (toolbar height, status bar height and 2 dp). Example: title at 300 px, toolbar
                // 168, status bar 72, 2 dp = 6 gives 54, so the toolbar title is cleared; once the
                // gap drops to 0 or below, the task name is shown.
                int detalY = locationVp[1] - mToolbar.getMeasuredHeight() - DisplayUtil.getStatusBarHeight(NewTaskDetailCheckListActivity.this) - DisplayUtil.dp2Px(2);
                if (detalY > 0) {
                    NewTaskDetailCheckListActivity.this.setTitle("");
                } else if (mTask != null) {
                    NewTaskDetailCheckListActivity.this.setTitle(mTask.task_name);
                }
            }
        });


        initClick();

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the task through the presenter, then refreshes each tab fragment already
                // created; fragments not yet created are skipped. An exception is caught and
                // printed, and fragments after the one that failed are not refreshed in that pass.
                mPresenter.getData();
                try {
                    if ((mTaskCommentView != null)) {
                        mTaskCommentView.refresh();
                    }
                    if ((mTaskFileView != null)) {
                        mTaskFileView.refresh();
                    }
                    if ((mTaskLogView != null)) {
                        mTaskLogView.refresh();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
