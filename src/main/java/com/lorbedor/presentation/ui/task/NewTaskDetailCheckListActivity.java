/*
 * Hosts a task detail screen that holds a list of checklists, each with its own sub-items, and
 * turns taps on them into requests to the injected presenter. The checklists live in mCheckList,
 * and the adapter draws from that list. Two listener objects handle clicks: one for a whole
 * checklist and one for a single item. Each handler that works on a row saves the list index and
 * item index in fields before it calls the presenter, because the presenter only gets ids.
 * initInjector must run first, since every handler uses mPresenter and that field is null until
 * injection.
 *
 * Builds and wires the task detail screen. setView sets up a pager of comment, file and log
 * fragments, a read-only description, a horizontal attachment strip, member avatars, a sub-task
 * list, a list of custom controls and a check list whose items can be dragged, then adds refresh
 * and scroll behaviour. Almost every user action ends in a call on the injected presenter or
 * starts another screen. Click handlers first copy the touched position or control into fields
 * that outlive the listener call. mTask and mTaskCustomControls are not assigned here, but the
 * listeners read them, so they must be filled before those listeners fire.
 *
 * Backs a task detail screen by turning taps on its header, dates, members, attachments, source
 * and custom-control rows into presenter calls, dialogs or navigation to other screens. initClick
 * binds every view to a handler, and most handlers read the shared mTask, mTaskCustomControls and
 * mTaskAttachments fields. The presenter answers through INewTaskDetailCheckListView callbacks
 * such as renderMoreAttachments and previewNode. Before a relevance delete is sent, the target
 * control and entry positions are stored in fields. The collapsed state of the custom-control list
 * is saved per task in user preferences.
 *
 * Task detail screen that edits a task's planned start and end times, its custom control values
 * and its scroll position. Each time edit runs in two steps, a date picker and then an hour
 * picker. The chosen time is checked against the other end of the range held in mTask, and is then
 * handed to mPresenter.updateStartEndTime. The presenter answers through updateTime, which writes
 * the accepted value into mTask, or through showErrDialog, which asks the user to resolve a clash
 * and then resends the request. mTask is the reference copy: on any rejection or cancel the start
 * and deadline views are redrawn from it. Control popups edit the item at mUpdateControlPos inside
 * mTaskCustomControls, and scrolling helpers move the StickyNavLayout using measured view heights.
 *
 * Drives the detail screen of a check-list task: it reads the task id from the launching intent,
 * asks the injected presenter for data, and renders the returned Task into the header,
 * description, tag, project, attachment and source-type views. Custom-control edits go through
 * option dialogs or date and time pickers, and every result goes back through
 * mPresenter.updateControlValue with the current task id. The date pickers share mCalendar and
 * take the control to edit from mTaskCustomControls at mUpdateControlPos, so that index must be
 * set before a picker opens. Permission checks on the presenter decide placeholder text, adapter
 * edit rights and which attachment prompt is shown.
 *
 * Task detail screen that acts as the view for an injected presenter, which holds the current task
 * and decides what the user may change. User actions open dialogs for editing the title, adding a
 * subtask, picking a deadline, copying, deleting or leaving the task; confirmed choices go back to
 * the presenter as edit calls. Other actions open related screens through Bundler and pass the
 * task id or task along. The presenter in turn calls the render methods to refresh the charge
 * user, title, description and member strip. Most entry points first ask the presenter for
 * permission and silently do nothing when it is refused.
 *
 * Shows the detail screen of one task: its status, actual start and finish times, planned start
 * and deadline, star mark, subtasks and a coloured timeline bar. It also relays edits that come
 * back from other screens over EventBus. The injected presenter pushes a Task into the render
 * methods. renderStatus, renderCompleteTime, renderStartTime and renderDeadline all end in
 * updateStatus, which refreshes the status texts and then redraws the timeline. mTask holds the
 * last rendered task. mIsNotHand turns off the finish-time slide animations once a modification
 * has arrived through onEventTaskModified.
 *
 * Shows a task's detail screen with its custom controls and subtasks. An injected presenter loads
 * the task and calls back through the view interface to render controls, update their values and
 * report results in a snackbar. Attachment picks (images, recorded video, local files, knowledge
 * nodes, links) arrive as EventBus events. Each one is filtered to this screen and forwarded to
 * the attachment upload screen, together with the attachments already stored on the control at
 * mUpdateControlPos. Control values are JSON strings, so edits decode, change and re-encode the
 * list before notifying the adapter. Menu and bottom-sheet actions end in presenter calls, and
 * finish posts the presenter's current task as an EventTaskModified.
 *
 * Shows and edits one task's checklists and custom controls, acting as the view that
 * INewTaskDetailCheckListPresenter calls back. A user action stores the checklist, item or control
 * position in fields, the presenter runs the request, and a callback such as updateCheckItemStatus
 * or removeCheckItem reads those positions to change mCheckList and redraw the adapter. EventBus
 * subscribers take results from other screens: region pickers, attachment uploads, created tasks,
 * stage changes and comment counts. Most subscribers accept an event only when it is tagged with
 * this class and mTaskId. Turning a checklist item into a task may first fetch project detail, and
 * mCreateTaskType carries the chosen branch over to renderProjectDetail.
 *
 * Shows a task's custom controls and keeps the relevance entries inside them in step with events
 * posted from other screens. Selection handlers for schedules and knowledge nodes build a
 * RelevanceControl and pass it to associatedControlsEvent. That method wraps it in a
 * DeleteRelevanceData payload and asks the presenter to update the control at mUpdateControlPos.
 * Deletion and status handlers instead parse a control's JSON value, edit the matching entries in
 * place, write the JSON back and refresh the adapter. Status bottom sheets and date/time pickers
 * send the task's status, actual start time and completion time to the presenter. The position
 * fields must point at the right control before the matching event arrives.
 */
package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.cocosw.bottomsheet.BottomSheet;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;
import com.evvazo.multiitem.adapter.holder.BaseViewHolder;
import com.evvazo.multiitem.helper.ItemDragHelper;
import com.evvazo.multiitem.listener.OnItemDragListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.SlidingTabLayout;
import com.lorbedor.app.views.StickyNavLayout;
import com.lorbedor.app.views.WrapLinearLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.task.AddCheckItemList;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.data.model.net.task.DeleteRelevanceData;
import com.lorbedor.data.model.net.task.ItemConvertTaskData;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.task.UpdateTaskStartEndTimeData;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.adapter.AttachmentCheckListActivityAdapter;
import com.lorbedor.presentation.ui.reactnative.event.AttachmentUploadEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.schedule.ScheduleSelectActivity;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleExitEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.share.ShareSuccessDialog;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.task.adapter.CheckDetailListAdapter;
import com.lorbedor.presentation.ui.task.adapter.CheckListItemRvManager;
import com.lorbedor.presentation.ui.task.adapter.SubTaskAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.AssociatedControlsEvent;
import com.lorbedor.presentation.ui.task.event.EventAddTaskComment;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventModifyStage;
import com.lorbedor.presentation.ui.task.event.EventParentTaskSelected;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskStructure;
import com.lorbedor.presentation.ui.task.event.EventRemoveCityValue;
import com.lorbedor.presentation.ui.task.event.EventRichEditorResult;
import com.lorbedor.presentation.ui.task.event.EventSelectedArea;
import com.lorbedor.presentation.ui.task.event.EventSelectedCity;
import com.lorbedor.presentation.ui.task.event.EventSelectedProvince;
import com.lorbedor.presentation.ui.task.event.EventSetTaskTag;
import com.lorbedor.presentation.ui.task.event.EventTaskCommentCount;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventTaskStatusChanged;
import com.lorbedor.presentation.ui.task.event.EventUpdateControlInput;
import com.lorbedor.presentation.ui.task.helper.ScrollChangeListener;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.task.view.ITaskFileView;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;
import com.lorbedor.presentation.ui.task.view.TaskControlSeekBarPopupWindow;
import com.lorbedor.presentation.ui.task.view.TaskControlStarPopupWindow;
import com.lorbedor.presentation.ui.task.view.customView.CustomSeekBar;
import com.lorbedor.presentation.ui.task.view.customView.SnowView;
import com.lorbedor.presentation.ui.task.view.customView.StarBar;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskAddViewHolder;
import com.lorbedor.presentation.ui.task.viewholder.SubTaskViewHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventRowInput;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheet;
import com.lorbedor.presentation.util.view.bottomsheet.TitleBottomSheetEntity;
import com.lorbedor.presentation.util.view.custom.TaskTimelineView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.lorbedor.presentation.util.view.layout.WrapLayout;
import com.lorbedor.presentation.util.view.tag.TagGroup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rengwuxian.materialedittext.MaterialEditText;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import rx.Observable;
import rx.functions.Action1;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import javax.inject.Inject;

/**
 * Acts as the INewTaskDetailCheckListView for its presenter. The fields without a modifier are
 * view references the activity fills in. The private fields hold screen state that persists
 * between a user action and the presenter's reply.
 *
 * Screen for one task, identified by mTaskId; it implements the view interface the presenter
 * drives and hands each user action to that presenter.
 *
 * Implements the presenter's view callbacks, so updateTime and showErrDialog are driven by the
 * result of each updateStartEndTime request.
 *
 * Task detail screen for check-list tasks: option dialogs for custom controls, date and time
 * pickers, and the rendering of task details, attachments and the project, tag and
 * source-type views.
 *
 * Implements the view contract, so every overridden method is driven by the presenter or by user
 * actions that the presenter forwards.
 */
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {
    /**
     * Charger id sent to copyTask. It starts as the current user, switches to the original charger
     * while the charger box is checked, and is reset to the current user when that box is
     * unchecked.
     */
    private String currentChargerId;
    /**
     * Despite the name, true hides the control list; see changeControlExpend.
     */
    private boolean isControlExpend;
    /**
     * Entry appended by updateRelevanceDateValue when gone is false, so it must be set before that
     * callback arrives.
     *
     * Holds the last relevance entry passed to associatedControlsEvent; it is only written there.
     */
    private RelevanceControl mAddRelevanceControl;
    //地址相关
    private String mArea;
    private String mAreaId;
    Button mBtnPermissionApply;
    /**
     * Shared by the nested picker callbacks; each picker call replaces it with a fresh instance
     * set to the current moment.
     */
    private Calendar mCalendar;
    /**
     * updateCheckItemStatus resets this to false whether the request succeeded or failed.
     */
    //清单项复选框是否在更新中 true不可操作
    private boolean mCheckBoxIsUpdating;            //是否正在改变CheckItem状态
    private CheckDetailListAdapter mCheckItemAdapter;
    private String mCity;
    private String mCityId;
    /**
     * Slash-joined region path sent to the presenter, for example "province/city/area";
     * mLastCityId holds the id of the deepest level in it.
     */
    private String mCityValue;
    @Arg(optional = true)
    String mClass;
    /**
     * Decremented on each deleted comment and never clamped, so it can go below zero if deletions
     * outnumber the starting count.
     */
    private int mCommentCount;
    /**
     * The control taken from mTaskCustomControls on item click, kept for the dialog or screen that
     * click opens.
     *
     * Control being edited by a popup; its value must parse as an int for the seek bar and as a
     * float for the star bar.
     *
     * The custom control the region picker is editing; its type decides which picker level
     * completes the value.
     */
    private TaskCustomControl mControl;
    private TaskControlAdapter mControlAdapter;
    /**
     * Set by itemConvertTask only when it has to fetch project detail first, then read by
     * renderProjectDetail to choose the company id.
     */
    private int mCreateTaskType;
    /**
     * Holds only the dialog built by showNewDeleteDialog, so that its cancel paths can dismiss it
     * later through dismisDialog.
     */
    private MaterialDialog mDialog;
    private int mDragEndItemPos;//拖拽结束时子项的位置
    /**
     * The four drag positions let updateCheckItemIndex move an item back when the server rejects a
     * reorder.
     */
    private int mDragEndRecPos;//拖拽结束时RecyclerView位置
    /**
     * Reports where a dragged check item started and where it was dropped; the four fields below
     * copy those positions.
     */
    private ItemDragHelper mDragHelper;
    private int mDragStartItemPos;//拖拽开始子项的位置
    private int mDragStartRecPos;//拖拽开始时RecyclerView位置
    FrameLayout mFlMembers;
    GroupMemberLayout mGmlMembers;
    SlidingTabLayout mIdStickynavlayoutIndicator;
    WrapLinearLayout mIdStickynavlayoutTopview;
    ViewPager mIdStickynavlayoutViewpager;
    /**
     * Set to true when an attachment control upload or edit starts; nothing in setView sets it
     * back to false.
     *
     * Cleared before opening the upload screen for the task's own attachments.
     */
    private boolean mIsControlAttachment;                     //是否为自定义控件上传的附件
    /**
     * Once true, renderStatus shows or hides the finish-time banner at once instead of sliding it.
     */
    private boolean mIsNotHand;
    ImageView mIvChargeUser;
    /**
     * Avatar in the copy dialog that shows the chosen charger for the copy and opens the contact
     * picker when tapped.
     */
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
    /**
     * Receives at most six distinct members, unapproved ones first, from renderMembers.
     */
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;
    /**
     * Value of a type 28 control, saved just before its seek bar is shown.
     */
    private String mOldSeekValue;
    private Calendar mPlanEndCalendar;
    /**
     * Rebuilt from mTask each time a picker opens. Either calendar is set to null when the
     * matching task field is empty, and is then passed to the picker with no bound on that side.
     */
    private Calendar mPlanStartCalendar;
    /**
     * setView calls getCurUser on this presenter while it builds the sub-task adapter, so
     * injection must finish before setView.
     *
     * Supplies the data and permission checks; every dialog and picker callback in this class
     * reports its result here.
     *
     * Supplies the current task and user and carries out every edit. Each event handler below
     * checks that the event belongs to this task before it delegates here.
     *
     * Returned from bindPresenter, so injection has to happen before the base class asks for the
     * presenter.
     */
    @Inject
    INewTaskDetailCheckListPresenter mPresenter;
    private ProjectDetail mProjectDetail;
    private String mProvince;
    private String mProvinceId;
    MDRichEditor mReDescription;
    RecyclerView mRecyclerViewAttachment;
    /**
     * One loading dialog, built lazily and reused across showLoading and hideLoading calls.
     */
    private MaterialDialog mRelevanceDialog;
    RelativeLayout mRlChargeUser;
    RelativeLayout mRlComment;
    @BindView(R.id.rl_custom_control_drop_down)
    RelativeLayout mRlCustomControlDropDown;
    RelativeLayout mRlNoPermission;
    RelativeLayout mRlSourceType;
    RelativeLayout mRlTaskStatus;
    RecyclerView mRvCheckList;
    RecyclerView mRvCustomControl;
    RecyclerView mRvSubTask;
    private SelectAreaDialogFragment mSelectAreaDialog;
    /**
     * Set to true just before the copy dialog launches the contact picker and to false before the
     * entrust flow launches it, because both use request code 20.
     *
     * Chooses the branch in onContactSelectResultEvent: false edits the task's charger, true only
     * fills the avatar and mSelectCharger.
     */
    private boolean mSelectCopyCharger;
    /**
     * Index of the tab the user last selected, kept in step by the pager's page listener.
     *
     * Current ViewPager page; scrollToCommentArea only switches pages when this is not 0.
     */
    private int mSelectViewPagePos;//viewpage对应的位置
    @BindView(R.id.snl)
    StickyNavLayout mSnl;
    SnowView mSnowView;
    private SubTaskAdapter mSubTaskAdapter;
    /**
     * View references used throughout setView; none of them is assigned in this code, so all must
     * be bound before setView runs.
     */
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.tab_shadow1)
    FrameLayout mTabShadow1;
    /**
     * Read without a null check when the comment or file fragment is created and when an
     * attachment is previewed; only the scroll listener checks it for null.
     *
     * taskSourceClick, showChargerUserAction and previewNode dereference this without a null
     * check, so their clicks must only reach them once it is set.
     *
     * Local copy of the task; the pickers read it for bounds and checks, and updateTime writes
     * accepted values back into it.
     *
     * Set only by updateActualStartTime. finishTaskClick reads its status, subtasks, permission
     * and actual start time from it.
     */
    private Task mTask;
    private TaskControlAttachmentChildAdapter mTaskAttachmentAdapter;
    /**
     * Chooses the attachment path: below 4 the cached list is opened directly, otherwise the full
     * list is fetched first and arrives in renderMoreAttachments.
     */
    private int mTaskAttachmentCount;
    //任务评论
    private ITaskCommentView mTaskCommentView;
    /**
     * Holds the task's custom controls. It is separate from mCheckList, which holds only
     * checklists.
     *
     * Indexed by the adapter position in every control listener, so its order must match the rows
     * of mControlAdapter.
     *
     * Indexed by controlPos in showDelectRelevanceBottomSheet, so positions coming from the list
     * must match this list's order.
     *
     * Source of the control that the date pickers update, addressed by mUpdateControlPos.
     *
     * The sorted list last passed to renderControls. It is the same list object given to
     * mControlAdapter, so changing an item's value and notifying the adapter redraws that item. It
     * stays null until renderControls receives a non-null list.
     *
     * Each relevance control stores its entries as a JSON array string in value, which the
     * handlers parse, change and re-serialize. Every handler that reads this list first returns
     * early when it is null.
     */
    private List<TaskCustomControl> mTaskCustomControls;
    //任务文件
    private ITaskFileView mTaskFileView;
    /**
     * Used in many places: the pager fragments, the attachment adapter, control editors, upload
     * screens and previews.
     *
     * Task id passed to the description editor and the tag page; other navigation reads the id
     * from the presenter's task instead.
     *
     * Required launch argument. It keys the per-task expand preference, the share URL, the
     * task-scoped event check and the task id given to the upload screen.
     *
     * Key used in every event check, so events raised for other tasks are ignored.
     */
    @Arg
    String mTaskId;
    //任务日志
    private ITaskLogView mTaskLogView;
    TagGroup mTgTaskTag;
    TaskTimelineView mTimeline;
    private TitleBottomSheet mTitleBottomSheet;
    /**
     * Supplies both the tab labels and the page count; getItem only builds pages 0 to 2 and
     * returns null for any other index.
     */
    String[] mTitles;
    /**
     * Stays 0 until the delayed measurement in setView runs, which sets it to the top block height
     * plus 26 dp.
     *
     * Overwritten by both scroll helpers just before use, so it holds only the last measurement
     * taken.
     *
     * Height above the list, added into the scroll offset that addCheckDetail computes.
     */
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
    /**
     * Red badge holding the number of members waiting for approval; it is only shown when the
     * viewer may approve or reject them.
     */
    BadgeView mTvUnApproveCount;
    DrawableBoundsTextView mTvWatchBoard;
    private int mUpdateCheckItemPos;//清单子项位置
    /**
     * Presenter callbacks read these positions when the reply arrives, not when the request is
     * sent, so they must still point at the row the user acted on.
     */
    private int mUpdateCheckPos;//清单位置
    /**
     * Position of the control the user is changing; set by item click, grade change, upload, edit
     * and add-relevance.
     *
     * Together with the next field, records which control and which relevance entry a pending
     * delete targets, and is written before the presenter call starts.
     *
     * Index into mTaskCustomControls of the control whose popup is open; the popup listeners read
     * and write that element.
     *
     * Index into mTaskCustomControls; both date pickers read it only when the user confirms, so it
     * must still point at the edited control then.
     *
     * Index and previous value of the custom control being edited, kept so updateErrorValue can
     * undo a failed update.
     *
     * Index into mTaskCustomControls of the control being edited. setChooseResult, updateDateValue
     * and updateRelevanceDateValue all read or write this position, so it must point at the right
     * control before they run.
     *
     * Index of the control being edited, read by associatedControlsEvent and
     * onEventUpdateInputControl; it must be a valid index when those events arrive or get throws.
     */
    private int mUpdateControlPos; //更新的自定义的位置
    private int mUpdateRelevanceChildPos;
    /**
     * Parent control position and child item position of the relevance entry last clicked.
     *
     * Index of the parent control, plus the index of the entry inside that control's JSON list,
     * both read by onEventTaskStatusChanged.
     */
    private int mUpdateRelevanceParentPos;
    /**
     * Index within the decoded relevance list that updateRelevanceDateValue removes when called
     * with gone true.
     */
    private int mUpdateRelevancePos;
    View mVDivider;
    View mVEditorCover;
    private SelectFileV4Fragment selectFragment;              //选择图片页面
    /**
     * Each colour string is parsed once, when the activity is built, into an ARGB int, so drawing
     * code can use the int without parsing again.
     *
     * Colour for the parts of the timeline that are not yet reached or not yet coloured by
     * progress.
     */
    private final int COLOR_GRAY = Color.parseColor("#DDDDDD");
    /**
     * Both formats use the device's default locale and time zone. The first gives a ten-character
     * year-month-day string, and the second adds a 24-hour time.
     *
     * Pattern for date-only controls; the date-time picker uses the minute-precision pattern below
     * instead.
     *
     * Both formats are set to null in onDestroy, so nothing may format dates after the activity is
     * destroyed.
     */
    private SimpleDateFormat mSdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Every list index stored in mUpdateCheckPos points into this list, and every item index
     * points into that entry's items list. For example, positions (1, 2) mean the third item of
     * the second checklist.
     *
     * One entry per check list, each holding its items; the drag handler indexes it first by
     * recycler position and then by item position.
     *
     * Backs mCheckItemAdapter, so every change here is followed by a notify call on that adapter.
     */
    private ArrayList<CheckDetailList> mCheckList = new ArrayList<>();
    /**
     * While true, onEventTaskModified ignores every modification event.
     */
    private boolean isToFinish = false;
    /**
     * Filled once in onWindowInitialized with 24 whole-hour labels.
     */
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
    // 任务相关属性
    private ArrayList<AttachmentUploadInfo> mTaskAttachments = new ArrayList<>();
    /**
     * Contacts picked as the task's charger. It starts empty, so code that reads it before a pick
     * finds no entries.
     *
     * Shield list for the copy-dialog picker; each call to showTaskCopyDialog appends the current
     * user to it.
     *
     * Holds at most one contact: each copy-mode selection clears the list and adds the newly
     * picked contact.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();
    /**
     * Rows shown in the title bottom sheet. It starts empty, and the same list object is kept for
     * the life of the activity.
     */
    private ArrayList<TitleBottomSheetEntity> mBottomSheetEntities = new ArrayList<>();
    /**
     * Prefix for the preference key; the task id is appended, so each task keeps its own collapsed
     * state.
     */
    private static final String CONTROL_EXPEND_FLAG = "task_control_expend";
    /**
     * Format used only for the date shown inside the clash dialog text.
     */
    private static final String ERR_DATE_FORMAT = "MM月dd日 HH:mm";
    /**
     * Height in dp given to each open sub-task beyond the first three when scrollInputSubTask
     * computes its offset.
     */
    private static final int SCROLL_DISTANCE = 48;
    /**
     * Pattern for parsing the task's stored start_time and dead_line strings into calendars.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * Pattern for the strings built after a pick, which are compared and sent to the presenter.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Ids 0 to 9 for a "more" bottom sheet; with SOURCE retention the annotation exists only at
     * compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MoreBottomSheetId {
        int ADD_SUB_TASK = 0;
        int ADD_CHECK_ITEM = 1;

        int ADD_TAG = 2;
        int ADD_START = 3;
        int REMIND = 4;

        int COPY_TASK = 5;
        int LOCK_TASK = 6;
        int EXIT_TASK = 7;
        int DELETE_TASK = 8;

        int QR_CODE = 9;
    }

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
                    case TaskCustomControl.ControlType.TEXTAREA:
                    case TaskCustomControl.ControlType.LANDLINE:
                    case TaskCustomControl.ControlType.EMAIL:
                    case TaskCustomControl.ControlType.NUMBER:
                    case TaskCustomControl.ControlType.CARD:
                    case TaskCustomControl.ControlType.MONEY:
                        Bundler.taskControlInputActivity(mControl,mTaskId,NewTaskDetailCheckListActivity.class).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case TaskCustomControl.ControlType.PHONE_NUM:
                        Bundler.editWorkSheetPhoneControlActivity(mControl.value, NewTaskDetailCheckListActivity.class, mTaskId).start(NewTaskDetailCheckListActivity.this);
                        break;
                    case TaskCustomControl.ControlType.DATE:
                        showDatePicker();
                        break;
                    case TaskCustomControl.ControlType.RADIO:
                    case TaskCustomControl.ControlType.DROPDOWM:
                        showRadioDialog(mControl);
                        break;
                    case TaskCustomControl.ControlType.CHECKBOX:
                        showCheckBoxDialog(mControl);
                        break;
                    case TaskCustomControl.ControlType.AREA1:
                        showSelectAreaWindow(TaskCustomControl.ControlType.AREA1);
                        break;
                    case TaskCustomControl.ControlType.AREA2:
                        showSelectAreaWindow(TaskCustomControl.ControlType.AREA2);
                        break;
                    case TaskCustomControl.ControlType.AREA3:
                        showSelectAreaWindow(TaskCustomControl.ControlType.AREA3);
                        break;
                    case TaskCustomControl.ControlType.DATETIME:
                        showDateTimePicker();
                        break;
                    case TaskCustomControl.ControlType.GRADE:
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
                    case TaskCustomControl.ControlType.ATTACHMENT:
                    case TaskCustomControl.ControlType.DATESLOT:
                    case TaskCustomControl.ControlType.DATETIMESLOT:
                    case TaskCustomControl.ControlType.Relevance:
                    case TaskCustomControl.ControlType.LINE:
                    case TaskCustomControl.ControlType.SelectMember:
                    case TaskCustomControl.ControlType.GRADE:
                        break;
                    case TaskCustomControl.ControlType.PHONE_NUM:
                    case TaskCustomControl.ControlType.LANDLINE:
                        if (!TextUtils.isEmpty(control.value)) {
                            phoneLongClickAction(control);
                        }
                        break;
                    case TaskCustomControl.ControlType.EMAIL:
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

    /**
     * Shows a list built from R.array.copy_action; only index 0 copies the value and any other
     * choice just closes the list.
     */
    private void otherControlCopyAction(String value) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.copy_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (which == 0) {
                            AppUtil.copy(value);
                            showMsg(R.string.copy_result);
                        }
                    }
                }).show();
    }

    /**
     * Index 0 dials the control's value and index 1 copies it; other indexes do nothing.
     */
    private void phoneLongClickAction(TaskCustomControl control) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.phone_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                AppOpenUtil.call(NewTaskDetailCheckListActivity.this, control.value);
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(R.string.copy_result);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Index 0 opens a mail composer with the control value as the only recipient and index 1
     * copies it.
     */
    private void emilLongClickAction(TaskCustomControl control) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .items(R.array.email_click_action)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                AppOpenUtil.sendMail(NewTaskDetailCheckListActivity.this, new String[]{control.value}, "");
                                break;
                            case 1:
                                AppUtil.copy(control.value);
                                showMsg(R.string.copy_result);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Wires every tappable view to its handler, so the view fields must already be bound when this
     * runs; the subscriptions are not kept for later disposal.
     */
    private void initClick() {
        RxViewUtil.clicks(mTvStart).subscribe(aVoid -> startTaskNow());
        RxViewUtil.clicks(mRlTaskStatus).subscribe(aVoid -> showChangeTaskStatusDialog());
        RxViewUtil.clicks(mTvTaskStatusHint).subscribe(aVoid -> {
            if (mPresenter.canEditStatus()) {
                updateActualStartTime();
            }
        });
        RxViewUtil.clicks(mTvPlanStartTime).subscribe(aVoid -> choosePlanStartTime());
        RxViewUtil.clicks(mTvPlanEndTime).subscribe(aVoid -> choosePlanEndDate());
        RxViewUtil.clicks(mTvTopicCount).subscribe(aVoid -> scrollToCommentArea());
        RxViewUtil.clicks(mLlTaskAttachment).subscribe(aVoid -> {
            // With fewer than 4 attachments the local list is passed as is; at 4 or more the
            // presenter reloads the list and renderMoreAttachments opens the same screen.
            if (mTaskAttachmentCount < 4) {
                mIsControlAttachment = false;
                Bundler.attachmentUploadActivity(true,true)
                        .mUploadedList(mTaskAttachments)
                        .mCanEdit(mPresenter.canEditAttachments())
                        .mTaskId(mTaskId)
                        .mClass(NewTaskDetailCheckListActivity.class)
                        .mType(1)
                        .start(this);
            } else {
                mPresenter.getTaskAttachments();
            }
        });
        RxViewUtil.clicks(mRlSourceType).subscribe(aVoid -> taskSourceClick());
        RxViewUtil.clicks(mRlChargeUser).subscribe(aVoid -> showChargerUserAction());
        RxViewUtil.clicks(mLlTag).subscribe(aVoid -> gotoAddTaskTagPage());
        RxViewUtil.clicks(mTvTitle).subscribe(aVoid -> showTitleInputDialog());
        RxViewUtil.clicks(mVEditorCover).subscribe(aVoid -> gotoDescriptionEditPage());
        RxViewUtil.clicks(mFlMembers).subscribe(aVoid -> gotoMembersPage());

        RxViewUtil.clicks(mBtnPermissionApply).subscribe(aVoid -> mPresenter.apply());
        // Opens the post composer for the task (mode 3) and pre-fills the task's members as
        // candidates.
        RxViewUtil.clicks(mRlComment).subscribe(aVoid ->
        {
            if (mTask != null) {
                Bundler.newSendPostActivity(3, mPresenter.getTask().task_id, null, NewTaskDetailCheckListActivity.class)
                        .mSourceName(mPresenter.getTask().task_name)
                        .mMembers(getTaskAllMembers())
                        .start(this);
            }
        });
        // Both this row and the project row open the structure screen; only mIsSubTskInto differs,
        // true here and false for the project row.
        RxViewUtil.clicks(mLlSubTask).subscribe(aVoid -> {
            if (mTask != null) {
                Bundler.taskStructureActivity(mPresenter.getTask()).mCanEdit(mPresenter.canAddSubTask()).mIsSubTskInto(true).start(this);
            }
        });
        RxViewUtil.clicks(mLlProject).subscribe(aVoid -> {
            if (mTask != null) {
                Bundler.taskStructureActivity(mPresenter.getTask()).mCanEdit(mPresenter.canAddSubTask()).mIsSubTskInto(false).start(this);
            }
        });
        RxViewUtil.clicks(mTvFinishTime).subscribe(aVoid -> chooseCompleteTime());
        // Flips the flag first, so changeControlExpend both redraws and saves the new value.
        RxViewUtil.clicks(mRlCustomControlDropDown).subscribe(aVoid -> {
            isControlExpend = !isControlExpend;
            changeControlExpend();
        });
    }

    /**
     * Builds the member list with the charge user first and then the official members, skipping
     * the placeholder id and empty ids; nothing is removed if the charge user also appears among
     * the members. Returns an empty list when mTask is null.
     */
    private ArrayList<Contact> getTaskAllMembers() {
        ArrayList<Contact> taskMembers = new ArrayList<>();
        if (mTask != null) {
            if (!TextUtils.isEmpty(mTask.charge_user.contactId) && !mTask.charge_user.contactId.equals(getString(R.string.user_undefined_id)))
                taskMembers.add(mTask.getTaskChargeMmeber());

            for (TaskMember taskMember : mTask.getOfficialMembers()) {
                if (!TextUtils.isEmpty(taskMember.contactId) && !taskMember.contactId.equals(getString(R.string.user_undefined_id)))
                    taskMembers.add(taskMember);
            }
        }
        return taskMembers;
    }

    /**
     * When isControlExpend is true the list is GONE with the alternate arrow icon, when false it
     * is shown; the value is stored under CONTROL_EXPEND_FLAG plus mTaskId.
     */
    private void changeControlExpend() {

        mRvCustomControl.setVisibility(isControlExpend ? View.GONE : View.VISIBLE);
        mIvCustomControlExpend.setImageResource(isControlExpend ? R.drawable.btn_task_detail_drop_down2 : R.drawable.btn_task_detail_drop_down);

        util().preferenceManager().uPut(CONTROL_EXPEND_FLAG + mTaskId, isControlExpend);

    }

    private void showChargerUserAction() {
        // The charge user counts as missing when its account id is the literal "user-undefined" or
        // empty.
        if (!mPresenter.canEntrust() &&
                (mTask.charge_user_account_id.equals("user-undefined") || TextUtils.isEmpty(mTask.charge_user_account_id))) {
            return; // nothing to offer: no entrust permission and no charge user
        }
        BottomSheet.Builder builder = new BottomSheet.Builder(this);
        if (mPresenter.canEntrust()) {
            // Each sheet item uses its string resource as the item id, so the listener's which can
            // be switched on those same resource ids.
            builder.sheet(R.string.menu_task_detail_entrust, R.string.menu_task_detail_entrust);
        }
        if (!mTask.charge_user_account_id.equals("user-undefined") && !TextUtils.isEmpty(mTask.charge_user_account_id)) {
            builder.sheet(R.string.look_personal_detail, R.string.look_personal_detail);
        }
        builder.listener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case R.string.menu_task_detail_entrust:
                        gotoCharUserSelectPage();
                        break;
                    case R.string.look_personal_detail:
                        Bundler.contactDetailActivity(mTask.charge_user_account_id).start(NewTaskDetailCheckListActivity.this);
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Finds the stored company entry for the control's project and opens the approval form in the
     * external HR app. If the control has no projectId, it uses the id of the current company
     * taken from preferences.
     */
    private void startApprovalDetailActivity(RelevanceControl control) {
        String companies = util().preferenceManager().uGet("company_without_my_friends", "");
        JSONArray companysData = JSONArray.parseArray(companies);
        String projectId = control.projectId;
        if (TextUtils.isEmpty(projectId)) {
            String companyStr = util().preferenceManager().uGet("company_current", "");
            if (!TextUtils.isEmpty(companyStr)) {
                Gson gson = new Gson();
                projectId = gson.fromJson(companyStr, CompanyVM.class).getData().companyId;
            }
        }
        JSONObject permissions = null;
        // Every entry whose JSON text contains the projectId is matched, and the last match wins;
        // with no match the user gets a no-permission message.
        if (companysData != null && companysData.size() != 0) {
            for (int i = 0; i < companysData.size(); i++) {
                JSONObject jsonObject = companysData.getJSONObject(i);
                if (jsonObject.toString().contains(projectId)) {
                    permissions = jsonObject;
                }
            }
        }
        if (permissions == null) {
            showMsg(R.string.not_permisson_to_look_examine_message);
            return;
        }

        // Builds {"props":{"id":sid,"date":ext2},"path":"Approval/FormDetail"}, leaving out date
        // when ext2 is blank.
        JSONObject params = new JSONObject();
        params.put("id", control.sid);
        if (!StringUtil.isBlank(control.ext2)) {
            params.put("date", control.ext2);
        }
        JSONObject props = new JSONObject();
        props.put("props", params);
        props.put("path", "Approval/FormDetail");

        // If the HR app is not known, only the install prompt is shown and both of its buttons do
        // nothing. If it is known but not installed, nothing happens. An installed app below the
        // version that checkHrVersionBelow1200 tests gets a version prompt instead of the jump.
        if (!LorbedorApp.getInstance().isHRAppKnown()) {
            new CheckMdhrInstallDialog(this, new CheckMdhrInstallDialog.MDHRActionListener() {
                @Override
                public void onPositiveClick() {
                }

                @Override
                public void onNegativeClick() {
                }
            });
        } else if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
            if (util().app().checkHrVersionBelow1200()) {
                new CheckMdhrVrersionDialog(context());
            } else {
                RNIntentUtil.newJumpToRN(context(), util(), projectId, permissions, props);

            }
        }
    }

    /**
     * control.value holds a JSON array of RelevanceControl, and delPos indexes into that parsed
     * array, not into mTaskCustomControls.
     */
    private void showDelectRelevanceBottomSheet(int controlPos, int delPos) {

        mUpdateControlPos = controlPos;
        mUpdateRelevancePos = delPos;
        TaskCustomControl control = mTaskCustomControls.get(controlPos);
        List<RelevanceControl> relevanceControls = new ArrayList<>();
        Type typeOfT = new TypeToken<List<RelevanceControl>>() {
        }.getType();
        relevanceControls = new Gson().fromJson(control.value, typeOfT);
        RelevanceControl relevance = relevanceControls.get(delPos);

        BottomSheet.Builder deleteRelevanceBuilder = new BottomSheet.Builder(this);
        // The entry name is shown as the title only when the entry is not marked deleted; the
        // delete item is always offered.
        if (!relevance.isDeleted()) {
            deleteRelevanceBuilder.title(relevance.name);
        }
        deleteRelevanceBuilder.sheet(R.string.delete_relevance, R.string.delete_relevance);

        deleteRelevanceBuilder.listener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.string.delete_relevance) {

                    // The presenter receives this as a JSON string marking the entry's type, sid
                    // and sidext as deleted (isd true); the true argument goes with the call.
                    DeleteRelevanceData data = new DeleteRelevanceData();
                    data.type = relevance.type;
                    data.sid = relevance.sid;
                    data.isd = true;
                    data.sidext = relevance.sidext;
                    mPresenter.updateRelevanceControlValue(mTaskId, control, new Gson().toJson(data), true);
                }
            }
        });
        deleteRelevanceBuilder.show();
    }

    /**
     * Maps the menu choice to an association type code: task 1, project 2, schedule 3, approval 5.
     * Returns false for every item.
     */
    private void showRelevanceBottomSheet() {

        new BottomSheet.Builder(this)
                .title(R.string.select_relevance_type)
                .sheet(R.menu.menu_select_relevance)
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_task:
                                goToAssociatedControls(1);
                                break;
                            case R.id.menu_project:
                                goToAssociatedControls(2);
                                break;
                            case R.id.menu_schedule:
                                goToAssociatedControls(3);
                                break;
                            case R.id.menu_approval:
                                goToAssociatedControls(5);
                                break;
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Called after the presenter loads the full attachment list; converts it to the upload
     * screen's model and opens that screen with the same arguments used in initClick.
     */
    @Override
    public void renderMoreAttachments(ArrayList<com.lorbedor.data.model.net.task.TaskpreviewImagesModel> attachments) {
        mTaskAttachments = RnModelUtil.rn2JavaData(attachments);
        mIsControlAttachment = false;
        Bundler.attachmentUploadActivity(true,true)
                .mUploadedList(mTaskAttachments)
                .mCanEdit(mPresenter.canEditAttachments())
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .mType(1)
                .start(this);
    }

    /**
     * Opens the screen the task was created from; source types other than 1, 2 and 3 do nothing.
     */
    private void taskSourceClick() {
        switch (mTask.sourceType) {
            case 1:
                // Schedule ids have the form id_time and must contain an underscore. Because split
                // drops trailing empty strings, "abc_" yields one part and opens the schedule
                // without a recurrence time.
                if (!TextUtils.isEmpty(mTask.sourceId)
                        && mTask.sourceId.contains("_")) {
                    if (mTask.sourceId.split("_").length == 2) {
                        String scheduleId = mTask.sourceId.split("_")[0];
                        String s = mTask.sourceId.split("_")[1];
                        // With two parts, the second is parsed with this pattern and reformatted
                        // as yyyy-MM-dd HH:mm:ss for recurTime; if parsing fails, the trace is
                        // printed and nothing opens.
                        DateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
                        try {
                            Date dt = dateFmt.parse(s);
                            String date = DateUtil.getStr(dt, "yyyy-MM-dd HH:mm:ss");
                            Bundler.scheduleDetailActivity().clazz(NewTaskDetailCheckListActivity.class).id(mTaskId).scheduleId(scheduleId).recurTime(date).start(this);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (mTask.sourceId.split("_").length == 1) {
                        String scheduleId = mTask.sourceId.split("_")[0];
                        Bundler.scheduleDetailActivity().clazz(NewTaskDetailCheckListActivity.class).id(mTaskId).scheduleId(scheduleId).start(this);
                    }
                }
                break;
            case 2:
                // For post sources the sourceId is used directly as the post id.
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    Bundler.postDetailActivity(mTask.sourceId).start(this);
                }
                break;
            case 3:
                // For worksheet sources the sourceId is JSON carrying sheetId, recordId, appId and
                // viewId; any parse or navigation exception is logged and swallowed.
                if (!TextUtils.isEmpty(mTask.sourceId)) {
                    try {
                        Gson gson = new Gson();
                        WorkSheetModularIds workSheetModularIds = gson.fromJson(mTask.sourceId, WorkSheetModularIds.class);
                        String worksheetId = workSheetModularIds.sheetId;
                        String rowId = workSheetModularIds.recordId;
                        Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                .mRowId(rowId).mAppId(workSheetModularIds.appId).mWorkSheetView(new WorkSheetView(workSheetModularIds.viewId))
                                .start(this);
                    } catch (Exception e) {
                        L.e(e);
                    }
                }
                break;

        }
    }

    /**
     * Presenter callback that previews a file node, passing source type 3 with the task id and
     * task name; mTask must be set.
     */
    @Override
    public void previewNode(Node node) {
        PreviewUtil.previewNodeFrom(this, node, 3, mTaskId, mTask.task_name);
    }

    // 3 opens the schedule picker, 4 the file picker, any other type the associated controls
    private void goToAssociatedControls(int controlType) {
        switch (controlType) {
            case 3:
                Bundler.scheduleSelectActivity()
                        .clazz(NewTaskDetailCheckListActivity.class).id(mTaskId)
                        .start(this);
                break;
            case 4:
                Bundler.selectFileActivity(1)
                        .mClass(NewTaskDetailCheckListActivity.class).mId(mTaskId).source_type(1).source_id(mTaskId)
                        .start(this);

                break;
            default:
                Bundler.associatedControlsActivity(controlType, 1, mTaskId, NewTaskDetailCheckListActivity.class, mTaskId)
                        .start(this);
                break;
        }
    }

    /**
     * Does nothing when the presenter refuses deadline edits. The date pick keeps the current
     * deadline as the other end of the range, and the result feeds the hour picker overload below.
     */
    private void choosePlanStartTime() {
        if (!mPresenter.canEditDeadline())
            return;
        mPlanStartCalendar = Calendar.getInstance();
        // Starts from now when the task has no start time, and otherwise from the stored start
        // time.
        if (!TextUtils.isEmpty(mTask.start_time)) {
            mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, DATE_FORMAT));
        }
        if (!TextUtils.isEmpty(mTask.dead_line)) {
            mPlanEndCalendar = Calendar.getInstance();
            mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line, DATE_FORMAT));
        } else {
            mPlanEndCalendar = null;
        }
        // The flag passed to the picker is true only while the task has no actualStartTime.
        DatePickerUtil.datePicker(getSupportFragmentManager(), mPlanStartCalendar, mPlanEndCalendar, TextUtils.isEmpty(mTask.actualStartTime), new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                mPlanStartCalendar.set(Calendar.YEAR, year);
                mPlanStartCalendar.set(Calendar.DAY_OF_MONTH, day);
                mPlanStartCalendar.set(Calendar.MONTH, month);
                // Seconds and minutes are zeroed because only the hour is picked next. For
                // example, a date chosen with the clock at 14:37:12 becomes that date at 14:00:00
                // until the hour is set.
                mPlanStartCalendar.set(Calendar.SECOND, 0);
                mPlanStartCalendar.set(Calendar.MINUTE, 0);
                choosePlanStartTime(mPlanStartCalendar, mPlanEndCalendar);
            }

            @Override
            public void onClear() {
                // Clearing sends an empty start time, keeps the current deadline and marks the
                // request as a start-date change.
                mPresenter.updateStartEndTime(mTaskId, "", mTask.dead_line, true, null);
            }
        });
    }

    /**
     * Second step for the start time. Only HOUR_OF_DAY is applied, so minutes stay at the 0 set in
     * the date step.
     */
    private void choosePlanStartTime(final Calendar startCalendar, final Calendar endCalendar) {
        DatePickerUtil.timePicker(getSupportFragmentManager(), startCalendar, endCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute, int second) {
                startCalendar.set(Calendar.HOUR_OF_DAY, hour);
                // Picking hour 9 gives a string ending in 09:00:00, which is used both for the
                // order check and for the request.
                String timeString = DateUtil.getStr(startCalendar.getTime(), DATE_TIME_FORMAT);
                // With no deadline there is nothing to check against, so the start time is sent
                // with a null end.
                if (TextUtils.isEmpty(mTask.dead_line)) {
                    mPresenter.updateStartEndTime(mTaskId, timeString, null, true, null);
                } else {
                    if (DateUtil.checkStartEndTime(timeString, mTask.dead_line, DATE_TIME_FORMAT))
                        mPresenter.updateStartEndTime(mTaskId, timeString, mTask.dead_line, true, null);
                    else {
                        // mTask has not changed, so redrawing from it puts the rejected start time
                        // back on screen.
                        showMsg(R.string.not_after_end_time);
                        renderStartTime(mTask);
                    }
                }
            }


            @Override
            public void onClear() {
            }
        });
    }

    /**
     * Mirror of choosePlanStartTime for the deadline. Here the picker is bounded below by the
     * current start time, and an empty start gives no bound.
     */
    private void choosePlanEndDate() {
        if (!mPresenter.canEditDeadline())
            return;
        mPlanEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.dead_line))
            mPlanEndCalendar.setTime(DateUtil.getDate(mTask.dead_line, DATE_FORMAT));
        // The start calendar is captured in a final local because the anonymous listener below
        // needs it. The field itself can be replaced when a picker opens again.
        final Calendar finalStartCalendar;
        if (!TextUtils.isEmpty(mTask.start_time)) {
            mPlanStartCalendar = Calendar.getInstance();
            mPlanStartCalendar.setTime(DateUtil.getDate(mTask.start_time, DATE_FORMAT));
            finalStartCalendar = mPlanStartCalendar;
        } else {
            finalStartCalendar = null;
            mPlanStartCalendar = null;
        }
        DatePickerUtil.endDatePicker(getSupportFragmentManager(), mPlanStartCalendar, mPlanEndCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int day) {
                mPlanEndCalendar.set(Calendar.YEAR, year);
                mPlanEndCalendar.set(Calendar.DAY_OF_MONTH, day);
                mPlanEndCalendar.set(Calendar.MONTH, month);
                mPlanEndCalendar.set(Calendar.SECOND, 0);
                // As with the start date, minute and second are zeroed so that only the hour
                // picked next takes effect.
                mPlanEndCalendar.set(Calendar.MINUTE, 0);
                choosePlanEndTime(finalStartCalendar, mPlanEndCalendar);
            }

            @Override
            public void onClear() {
                // Clearing keeps the current start time, sends an empty deadline and marks the
                // request as an end-date change.
                mPresenter.updateStartEndTime(mTaskId, mTask.start_time, "", false, null);
            }
        });
    }

    /**
     * Second step for the deadline. It sets only the hour and checks the stored start time against
     * the new end before sending.
     */
    private void choosePlanEndTime(final Calendar startCalendar, final Calendar endCalendar) {
        DatePickerUtil.endTimePicker(getSupportFragmentManager(), startCalendar, endCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
            @Override
            public void onTimeSet(int hour, int minute, int second) {
                endCalendar.set(Calendar.HOUR_OF_DAY, hour);
                String timeString = DateUtil.getStr(endCalendar.getTime(), DATE_TIME_FORMAT);
                // With no start time the deadline is sent alone, with a null start.
                if (TextUtils.isEmpty(mTask.start_time)) {
                    mPresenter.updateStartEndTime(mTaskId, null, timeString, false, null);
                } else {
                    if (DateUtil.checkStartEndTime(mTask.start_time, timeString, DATE_TIME_FORMAT))
                        mPresenter.updateStartEndTime(mTaskId, mTask.start_time, timeString, false, null);
                    else {
                        // The deadline is redrawn from the unchanged mTask so the refused value
                        // does not stay on screen.
                        showMsg(R.string.not_front_begin_time);
                        renderDeadline(mTask);
                    }
                }
            }


            @Override
            public void onClear() {
            }
        });
    }

    /**
     * Called once the presenter accepts a change. Only the side named by isStartDate is copied
     * into mTask, so the next pick checks against the new value.
     */
    @Override
    public void updateTime(boolean isStartDate, String startTime, String endTime) {
        if (isStartDate) {
            mTask.start_time = startTime;
            renderStartTime(mTask);
        } else {
            mTask.dead_line = endTime;
            renderDeadline(mTask);
        }
    }

    @Override
    public void showErrDialog(final UpdateTaskStartEndTimeData data, final String startTime, final String endTime, final boolean isBeginDate) {
        if (data.update_types == null || data.update_types.length == 0) {
            return;
        }
        if (data.update_types.length == 2) {
            // The start time is parsed with the full seconds pattern and shown in the short
            // month-day form in the first list entry.
            String[] items = new String[]{getString(R.string.all_sub_not_front_parent,
                    DateUtil.getStr(DateUtil.getDate(startTime, DATE_TIME_FORMAT), ERR_DATE_FORMAT)), getString(R.string.parent_start_set_sub_start)};
            new DialogBuilder(this)
                    .showPositiveButton(true)
                    .showNegativeButton(true)
                    .positiveText(R.string.change)
                    .items(items)
                    .title(R.string.parent_start_after_sub)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancelling redraws both times from mTask, which discards the pick
                            // shown on screen.
                            renderStartTime(mTask);
                            renderDeadline(mTask);
                        }
                    })
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // Resends the same times with the server's time_lock. The chosen
                            // option is passed as the update type at the same index, so list item
                            // 0 sends update_types[0].
                            mPresenter.updateStartEndTime(mTaskId, startTime, endTime, data.time_lock, String.valueOf(data.update_types[which]));
                            return true;
                        }
                    })
                    .show();
        } else if (data.update_types.length == 1) {
            // A single conflict gets a yes/no dialog. Confirming resends the request with that one
            // type, and declining restores both times from mTask.
            switch (data.update_types[0]) {
                case 4:
                    new DialogBuilder(NewTaskDetailCheckListActivity.this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.sub_start_before_parent)
                            .content(R.string.sub_start_before_parent_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, data.time_lock, String.valueOf(data.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
                case 5:
                    new DialogBuilder(this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.sub_end_after_parent)
                            .content(R.string.sub_end_after_parent_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, data.time_lock, String.valueOf(data.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
                case 3:
                    new DialogBuilder(this)
                            .showPositiveButton(true)
                            .showNegativeButton(true)
                            .positiveText(R.string.change)
                            .title(R.string.perent_end_before_sub)
                            .content(R.string.perent_end_before_sub_info)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mPresenter.updateStartEndTime(mTaskId, startTime, endTime, data.time_lock, String.valueOf(data.update_types[0]));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    renderStartTime(mTask);
                                    renderDeadline(mTask);
                                }
                            })
                            .show();
                    break;
            }
        }
    }

    /**
     * Switches to the first page if needed, then scrolls the sticky layout by the top view's
     * height so the pager reaches the top. The scroll is posted 50 ms later so it runs after the
     * page change is handled.
     */
    private void scrollToCommentArea() {
        if (mSelectViewPagePos != 0)
            mIdStickynavlayoutViewpager.setCurrentItem(0);
        mIdStickynavlayoutViewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSnl.smoothScrollTo(0, mIdStickynavlayoutTopview.getMeasuredHeight());
            }
        }, 50);

    }

    private void showSelectSeekBar(View view) {
        // An empty value starts the seek bar at 0; Integer.parseInt throws NumberFormatException
        // if a non-empty value is not a whole number.
        TaskControlSeekBarPopupWindow taskControlSeekBarPopupWindow = new TaskControlSeekBarPopupWindow(this, TextUtils.isEmpty(mControl.value) ? 0 : Integer.parseInt(mControl.value));
        taskControlSeekBarPopupWindow.showPop(view, mToolbar.getMeasuredHeight());
        taskControlSeekBarPopupWindow.setOnProgressChangeListener(new CustomSeekBar.onProgressChangeListener() {
            @Override
            public void onProgressChange(int progress) {
                // While dragging, only the local list and the adapter are updated. No request is
                // sent until onDragEnd.
                mTaskCustomControls.get(mUpdateControlPos).value = String.valueOf(progress);
                mControlAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDragEnd(int progress) {
                // One request per drag, carrying the final progress.
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(progress), false);
            }
        });
    }

    private void showSelectStarBar(View view) {
        // Float.parseFloat throws on a null or non-numeric value, in the same way as the seek bar
        // popup.
        TaskControlStarPopupWindow starWindow = new TaskControlStarPopupWindow(this, Float.parseFloat(mControl.value), mControl.controlName);
        starWindow.showPop(view, mToolbar.getMeasuredHeight());
        starWindow.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float starValue) {
                // The request carries only the first character of the float's string form. For
                // example, 3.0 becomes "3".
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), String.valueOf(Integer.parseInt(String.valueOf(starValue).substring(0, 1))), false);
            }
        });
    }

    /**
     * Posted 50 ms later so the measured heights are current. The offset is the top block height
     * minus the sub-task list height, plus SCROLL_DISTANCE dp for each open sub-task past three.
     * For example, 5 sub-tasks with 1 completed leaves 4 open, which adds 48 dp for the one extra.
     */
    private void scrollInputSubTask() {
        mRvSubTask.postDelayed(new Runnable() {
            @Override
            public void run() {
                mTopHeight = mLlTop.getMeasuredHeight();
                int rvHeight = mRvSubTask.getMeasuredHeight();
                int scrollY = mTopHeight - rvHeight;
                if (mTask.sub_count - mTask.completed_num > 3) {
                    scrollY += DisplayUtil.dp2Px((mTask.sub_count - mTask.completed_num - 3) * SCROLL_DISTANCE);
                }
                mSnl.scrollTo(0, scrollY);
            }
        }, 50);
    }

    /**
     * The controlType argument is not read; the picker always offers video and link files, keyed
     * to this activity and mTaskId.
     */
    private void showSelectWayDialog(int controlType) {
        selectFragment = new SelectFileV4Fragment.Builder(this.getSupportFragmentManager(), NewTaskDetailCheckListActivity.class, mTaskId).setShowVideoFile(true).setShowLinkFile(true).create();
        selectFragment.show();

    }

    /**
     * Scrolls past the top block, a fixed 26 dp and the whole checklist. This runs immediately, so
     * it uses the heights from the last layout pass.
     */
    private void addCheckDetailScrollTop() {
        mTopHeight = mLlTop.getMeasuredHeight() + DisplayUtil.dp2Px(26.0F);
        int rvHeight = mRvCheckList.getMeasuredHeight();
        int scrollY = mTopHeight + rvHeight;
        mSnl.scrollTo(0, scrollY);
    }

    /**
     * The drag helper sees every touch first. If it consumes the event, normal dispatch to the
     * views is skipped, so mDragHelper must be set before the first touch arrives.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mDragHelper.onTouch(ev) || super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the area picker for the given type with an empty string and false as its other
     * arguments, then shows it under an empty fragment tag.
     */
    private void showSelectAreaWindow(int type) {
        mSelectAreaDialog = Bundler.selectAreaDialogFragment(type, "", NewTaskDetailCheckListActivity.class, false).create();
        mSelectAreaDialog.show(getSupportFragmentManager(), "");
        clearCityData();
    }

    /**
     * Builds a multi-choice dialog whose option keys act as binary place values, and merges the
     * chosen keys into one binary string before saving.
     */
    private void showCheckBoxDialog(final TaskCustomControl control) {
        boolean[] strings = new boolean[control.options.size()];
        final String[] items = new String[control.options.size()];
        ArrayList<String> optionSelectIndexBinary = (ArrayList<String>) control.getOptionSelectIndexBinary();
        ArrayList<Integer> index = new ArrayList<>();
        for (int i = 0; i < control.options.size(); i++) {
            items[i] = control.options.get(i).value;
            // Marks option i as preselected if its key matches any selected key; when the selected
            // list is empty this loop never runs and nothing is preselected.
            for (int k = 0; k < optionSelectIndexBinary.size(); k++) {
                if (control.options.get(i).key.equals(optionSelectIndexBinary.get(k))) {
                    strings[i] = true;
                    index.add(i);
                    break;
                } else {
                    strings[i] = false;
                }
            }
        }
        // Only sizes the array for toArray; index holds the positions shown as already ticked.
        Integer[] idx = new Integer[index.size()];
        DialogBuilder builder = new DialogBuilder(this);
        builder.title(control.controlName)
                .items(items)
                .cancelable(true)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Clearing sends an empty string, which is also what an empty selection
                        // produces below.
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackMultiChoice(index.toArray(idx), new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        StringBuilder builder = new StringBuilder();
                        ArrayList<String> list = new ArrayList<>();
                        for (Integer integer : which) {
                            // Skips out-of-range positions so a stale index cannot reach
                            // options.get.
                            if (integer < control.options.size()) {
                                list.add(control.options.get(integer).key);
                            }
                        }
                        String reference = "";
                        if (list.size() > 0) {
                            // Collections.max compares strings lexicographically; with keys of the
                            // form "1", "10", "100" it picks the longest, which becomes the
                            // template for the result.
                            reference = Collections.max(list);
                            String max = Collections.max(list);
                            builder.append(max);
                        }
                        for (int i = 0; i < which.length; i++) {
                            Integer integer = which[i];
                            if (integer < control.options.size()) {
                                // A key shorter than the template sets a single character.
                                // Example: chosen keys "1" and "100" give template "100"; for "1"
                                // position is 3-1=2, so the result becomes "101". Adding "10" sets
                                // position 1, giving "111".
                                if (control.options.get(integer).key.length() < reference.length()) {
                                    int position = reference.length() - control.options.get(integer).key.length();
                                    // Keeps replace inside the builder; with an empty template
                                    // nothing is written and an empty value is sent.
                                    if (position < builder.length()) {
                                        builder = builder.replace(position, position + 1, "1");
                                    }
                                }
                            }
                        }
                        mPresenter.updateControlValue(mTaskId, control, builder.toString(), true);
                        return true;
                    }
                })
                .show();
    }

    /**
     * Single-choice dialog for a control whose value is one option key; the current value is
     * matched numerically to preselect an option.
     */
    private void showRadioDialog(final TaskCustomControl control) {
        ArrayList<String> radio = new ArrayList<>();
        // Stays -1 when the value is empty or matches no key, so the dialog opens with nothing
        // selected.
        int checkPos = -1;
        for (int k = 0; k < control.options.size(); k++) {
            radio.add(control.options.get(k).value);
            if (!TextUtils.isEmpty(control.value)
                    && Float.parseFloat(control.value) == Float.parseFloat(control.options.get(k).key)) {
                checkPos = k;
            }
        }
        MaterialDialog selectDialog = new DialogBuilder(NewTaskDetailCheckListActivity.this)
                .items(radio)
                .cancelable(true)
                .title(control.controlName)
                .neutralText(R.string.clear)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.updateControlValue(mTaskId, control, "", true);
                    }
                })
                .itemsCallbackSingleChoice(checkPos, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The callback can report a negative index when no item is chosen; that
                        // case saves nothing.
                        if (which >= 0) {
                            mPresenter.updateControlValue(mTaskId, control, control.options.get(which).key + "", true);
                        }
                        return true;
                    }
                })
                .build();
        selectDialog.show();
    }

    /**
     * Chains a date picker into a time picker; the control is updated only after both are
     * confirmed, and cancelling either step leaves the value unchanged.
     */
    private void showDateTimePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                // The month from the listener is stored as given, so it must already be zero-based
                // like Calendar.MONTH.
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                DatePickerUtil.timePicker(getSupportFragmentManager(), mCalendar, true, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int h, int m, int s) {
                        mCalendar.set(Calendar.HOUR_OF_DAY, h);
                        mCalendar.set(Calendar.MINUTE, m);
                        // Seconds from the picker are ignored because the saved format stops at
                        // minutes.
                        mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), mSdfDateTime.format(mCalendar.getTime()), false);
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * Date-only variant: one picker, then the value is saved as year-month-day.
     */
    private void showDatePicker() {
        mCalendar = Calendar.getInstance(Locale.CHINA);
        DatePickerUtil.datePicker(getSupportFragmentManager(), mCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth) {
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), mSdfDate.format(mCalendar.getTime()), false);
            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * Builds the bottom-sheet menu once. Ids are not in list order (9 sits before 7), so an
     * entry's id and its position differ; the entries with ids -1 and -2 have no title or icon.
     */
    @Override
    protected void initData() {
        mBottomSheetEntities.add(new TitleBottomSheetEntity(0, getString(R.string.menu_task_detail_add_subtask), R.drawable.ic_add_subtask_mid));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(1, getString(R.string.add_check_list), R.drawable.ic_btn_add_check_list_mid));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(2, getString(R.string.menu_add_task_tag), R.drawable.ic_label));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(3, getString(R.string.star), R.drawable.task_detail_menu_star));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(-1, "", 0));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(4, getString(R.string.menu_task_detail_notice_open), R.drawable.task_detail_menu_remind));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(5, getString(R.string.menu_task_detail_copy), R.drawable.task_detail_menu_copy));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(6, getString(R.string.task_lock), R.drawable.task_detail_menu_locking));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(9, getString(R.string.get_qr_code), R.drawable.ic_message_qr_code));

        mBottomSheetEntities.add(new TitleBottomSheetEntity(-2, "", 0));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(7, getString(R.string.menu_task_detail_exit), R.drawable.btn_exit_gray, getResources().getColor(R.color.font_red_color)));
        mBottomSheetEntities.add(new TitleBottomSheetEntity(8, getString(R.string.menu_task_detail_delete), R.drawable.task_detail_menu_delete, getResources().getColor(R.color.font_red_color)));
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        if (getIntent() != null) {
            // "entityid" is checked second, so when both extras are present it wins and the
            // presenter receives that id last.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("mTaskId"))) {
                mTaskId = getIntent().getStringExtra("mTaskId");
                mPresenter.setTaskId(mTaskId);
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                mTaskId = getIntent().getStringExtra("entityid");
                mPresenter.setTaskId(mTaskId);
            }
        }

        for (int i = 0; i < 24; i++) {
            // Labels run from "0:00" to "23:00" with no zero padding on the hour.
            mTimeStrs.add(i + ":00");
        }
        // Runs after the task id is set; if neither extra was present the presenter gets no id
        // from this method.
        mPresenter.getData();
    }

    @Override
    public void hideRefresh() {
        // Only stops a refresh that is actually running, so repeated calls are harmless.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    /**
     * Entry point for fresh task data; also reverses showNoPermissionView by showing the content
     * and comment bar again.
     */
    @Override
    public void renderTaskDetail(Task task) {
        mTask = task;
        // mControlAdapter is used without a null check, unlike the attachment adapter and comment
        // view below, so it must exist before the first render.
        mControlAdapter.setEntityIdName(mTaskId, task.task_name);
        if (mTaskAttachmentAdapter != null) {
            mTaskAttachmentAdapter.setTaskName(mTask.task_name);
        }
        if (mTaskCommentView != null) {
            mTaskCommentView.setMembers(getTaskAllMembers());
        }
        mSnl.setVisibility(View.VISIBLE);
        mRlComment.setVisibility(View.VISIBLE);
        mRlNoPermission.setVisibility(View.GONE);
        //描述若有编辑权限就显示"添加描述"，若查看模式就显示"未添加描述"
        if (mPresenter.canEditDescription()) {
            mReDescription.setPlaceholder(getString(R.string.add_description));
        } else {
            mReDescription.setPlaceholder(getString(R.string.not_add_description));
        }
        renderChargeUser(mTask);
        renderDeadline(mTask);
        renderStartTime(mTask);
        renderLinkFolder(mTask);
        renderLinkParentTask(mTask);
        renderTitle(mTask);
        renderDescription(mTask);
        renderMembers(mTask);
        renderSubTaskNum(mTask);
        renderStar(mTask);
        renderStatus(mTask);
        renderTag(mTask);
        rendetTopProjectView(task);
        // Control editing is tied to the same description-edit permission used for the placeholder
        // above.
        mControlAdapter.setHasPermission(mPresenter.canEditDescription());
        mCheckItemAdapter.setHasPermissonEdit(mPresenter.canEditCheckDetailList());
        renderTaskAttachments(mTask);
        renderTaskSourceType(mTask);
    }

    /**
     * Maps sourceType 1, 2 and 3 to a labelled origin; any other value hides the row.
     */
    private void renderTaskSourceType(Task task) {
        // Made visible first so a row hidden by an earlier render can reappear when the task is
        // re-rendered.
        mRlSourceType.setVisibility(View.VISIBLE);
        switch (task.sourceType) {
            case 1:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.schedule)));
                break;
            case 2:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.trend)));
                break;
            case 3:
                mTvSourceType.setText(getString(R.string.task_from_type, getString(R.string.work_sheet_row)));
                break;
            default:
                mRlSourceType.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the attachment summary line and feeds the adapter. The parameter shadows the field of
     * the same name, but both are the same task when called from renderTaskDetail.
     */
    private void renderTaskAttachments(Task mTask) {
        // The displayed count comes from attachmentCount, not the size of the attachments list.
        mTaskAttachmentCount = mTask.attachmentCount;
        mTaskAttachments = RnModelUtil.rn2JavaData(mTask.attachments);
        Drawable leftDrawable = ContextCompat.getDrawable(this, R.drawable.ic_task_attachment);
        Drawable rightDrawable = null;
        if (mPresenter.canEditAttachments()) {
            // With a null list the adapter is not updated and keeps whatever infos it had from a
            // previous render.
            if (mTask.attachments == null) {
                mTvAttachmentInfo.setText(getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
            } else if (mTask.attachments.size() != 0) {
                mTvAttachmentInfo.setText(getString(R.string.task_attachments_num, mTask.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(mTask.attachments));
                // The right arrow appears only when there are attachments to open.
                rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_center_right);
            } else {
                mTvAttachmentInfo.setText(getString(R.string.upload_attachment));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(mTask.attachments));
            }
        } else {
            if (mTask.attachments == null) {
                mTvAttachmentInfo.setText(getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
            } else if (mTask.attachments.size() != 0 && mTask.attachments != null) {
                mTvAttachmentInfo.setText(getString(R.string.task_attachments_num, mTask.attachmentCount));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.blue_lorbedor));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(mTask.attachments));
                rightDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_center_right);
            } else {
                mTvAttachmentInfo.setText(getString(R.string.up_upload_attachments));
                mTvAttachmentInfo.setTextColor(res().getColor(R.color.tab_unselected_gray));
                mTaskAttachmentAdapter.setUploadInfos(RnModelUtil.rn2JavaData(mTask.attachments));
            }
        }

        // Passing null for rightDrawable removes any arrow left over from an earlier render.
        mTvAttachmentInfo.setCompoundDrawables(leftDrawable, null, rightDrawable, null);
    }

    /**
     * Shows the board stage when one exists, then picks one location label in priority order:
     * parent task, folder, project name, and finally the personal-project text.
     */
    @Override
    public void rendetTopProjectView(Task task) {
        if (!TextUtils.isEmpty(task.stage_id)) {
            mTvWatchBoard.setVisibility(View.VISIBLE);
            mTvWatchBoard.setText(task.stage_name);
        } else {
            mTvWatchBoard.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(task.parent_task_id)) {
            Drawable drawable = getResources().getDrawable(R.drawable.btn_back_gray);
            ImageUtil.changeDrawableColor(drawable, getResources().getColor(R.color.text_gray_9e));
            mTvFolder.setCompoundDrawables(drawable, null, null, null);
            // Relies on parent_task being filled whenever parent_task_id is non-empty; a null
            // parent_task here would throw.
            mTvFolder.setText(getString(R.string.task_detail_parent_template, task.parent_task.task_name));
        } else if (task.folder != null) {
            mTvFolder.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_project), null, null, null);
            mTvFolder.setText(getString(R.string.task_detail_folder_template, task.folder.folder_name));
        } else if (!TextUtils.isEmpty(task.project_name)) {//任务  项目
            mTvFolder.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_task_internet), null, null, null);
            mTvFolder.setText(getString(R.string.task_detail_project_template, task.project_name));
        } else {//个人任务
            mTvFolder.setCompoundDrawables(getResources().getDrawable(R.drawable.ic_task_internet), null, null, null);
            mTvFolder.setText(getString(R.string.task_detail_project_template, getString(R.string.personal_project_with_friend)));
        }
        // The label text and icon changed, so the wrapping container is asked to measure again.
        mLlProject.requestLayout();
    }

    private void renderTag(Task mTask) {
        // Converts the task's tags to view models; an empty list hides the tag row completely.
        List<TaskTagVM> taskTagVMs = VMUtil.toVMList(mTask.mTaskTags, TaskTagVM.class);
        if (taskTagVMs.size() > 0) {
            mLlTag.setVisibility(View.VISIBLE);
            mTgTaskTag.setTagList(taskTagVMs);
        } else {
            mLlTag.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoPermissionView() {
        // Asks the system to rebuild the options menu, since the screen's state has changed.
        invalidateOptionsMenu();
        mSnl.setVisibility(View.GONE);
        mRlComment.setVisibility(View.GONE);
        mRlNoPermission.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQueryingError(String errorMsg) {
        // The fixed failure text and the presenter's message are joined on separate lines; Retry
        // simply repeats the full data load.
        Snackbar.make(mSnl, getString(R.string.task_get_detail_fail) + "\n" + errorMsg, Snackbar.LENGTH_LONG)
                .setAction(R.string.retry, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.getData();
                    }
                }).show();
    }

    @Override
    public void onTaskCommentDeleted() {
        // The file and log views are refreshed only if they have been attached, and the comment
        // counter drops by one whether or not they exist.
        if (mTaskFileView != null) {
            mTaskFileView.refresh();
        }
        if (mTaskLogView != null) {
            mTaskLogView.refresh();
        }
        mCommentCount--;
        // Pushes the new comment count to the display after the decrement.
        updateCount();
    }

    @Override
    public void showTitleInputDialog() {
        if (!mPresenter.canEditTitle()) {
            return;
        }
        new DialogBuilder(this)
                .title(R.string.task_enter_task_title)
                .input("", mPresenter.getTask().task_name, false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String title = input.toString();
                        if (StringUtil.isBlank(title)) {
                            return;
                        }
                        mPresenter.editTitle(title);
                    }
                })
                .inputRange(1, 100)
                .show();
    }

    @Override
    public void showSubTaskTitleInputDialog() {
        new DialogBuilder(this).title(R.string.enter_subtask_title)
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String title = input.toString();
                        if (StringUtil.isBlank(title)) {
                            return;
                        }
                        mPresenter.addSubTask(title);
                    }
                })
                .show();
    }

    @Override
    public void gotoCharUserSelectPage() {
        if (!mPresenter.canEntrust()) return;
        ArrayList<Contact> shieldContact = new ArrayList<>();
        shieldContact.add(mPresenter.getTask().charge_user);
        mSelectCopyCharger = false;
        Bundler.addressBookSelectActivity(20, NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                .mShieldContactList(shieldContact)
                .start(this);
    }

    @Override
    public void gotoFolderPage() {
        if (mPresenter.getTask().folder != null) {
            Bundler.projectTaskListActivity(mPresenter.getTask().folder.folder_id).start(this);
        }
    }

    @Override
    public void gotoParentTaskPage() {
        if (mPresenter.getTask().parent_task != null) {
            Bundler.newTaskDetailCheckListActivity(mPresenter.getTask().parent_task.task_id).start(this);
        }
    }

    @Override
    public void gotoDescriptionEditPage() {
        Bundler.richTextEditorActivity(NewTaskDetailCheckListActivity.class, mTaskId, mPresenter.canEditDescription())
                .mContent(mPresenter.getTask().des)
                .start(this);
    }

    @Override
    public void showTaskCopyDialog() {
        // Maps checkbox index to checked state: 0 folder, 1 description, 2 attachments, 3 charger,
        // 4 members, 5 deadline, 6 tags, 7 subtasks, 8 checklist. Keys that were never written
        // read as false.
        SparseBooleanArray booleanArray = new SparseBooleanArray(8);
        Contact orginCharger = mTask.charge_user;
        Contact my = mPresenter.getCurUser();
        currentChargerId = my.contactId;
        mSelectCharger.add(my);
        View view = LayoutInflater.from(NewTaskDetailCheckListActivity.this).inflate(R.layout.dialog_task_copy, null);
        MaterialEditText etTitle = (MaterialEditText) view.findViewById(R.id.et_dialog_task_copy_title);
        final CheckBox cbFolder = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_folder_id);
        final CheckBox cbDesc = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_desc);
        final CheckBox cbAttachment = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_attachment);
        final CheckBox cbCharger = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_charger);
        final CheckBox cbMembers = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_members);
        final CheckBox cbDeadline = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_deadline);
        final CheckBox cbTags = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_tags);
        final CheckBox cbSubtask = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_subtask);
        final CheckBox cbCheckList = (CheckBox) view.findViewById(R.id.cb_dialog_task_copy_checklist);
        mIvCharger = (RoundedImageView) view.findViewById(R.id.iv_charge_user);
        // Tapping the avatar flags the pick as belonging to the copy dialog and opens the address
        // book with mSelectCharger shielded.
        RxViewUtil.clicks(mIvCharger)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mSelectCopyCharger = true;
                        Bundler.addressBookSelectActivity(20, NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)
                                .mShieldContactList(mSelectCharger)
                                .start(NewTaskDetailCheckListActivity.this);
                    }
                });
        ImageLoader.displayAvatar(this, my.avatar, mIvCharger);
        // append leaves the cursor at the end of the default title, which is the task name
        // followed by a dash and the localized copy suffix.
        etTitle.append(mPresenter.getTask().task_name + "-" + getString(R.string.task_copy));
        final MaterialDialog dialog = new DialogBuilder(this)
                .customView(view, true)
                .title(R.string.menu_task_detail_copy)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        String title = etTitle.getText().toString();
                        // Arguments are read out of index order. For example, with only
                        // description and checklist checked, copyTask receives (title, true,
                        // false, false, false, false, false, true, currentChargerId, false). Index
                        // 3 is never passed; the charger box acts only through currentChargerId.
                        mPresenter.copyTask(title, booleanArray.get(1), booleanArray.get(0), booleanArray.get(4), booleanArray.get(5), booleanArray.get(7), booleanArray.get(2), booleanArray.get(8), currentChargerId, booleanArray.get(6));
                    }
                })
                .show();
        // Subscribed only after show() has returned the dialog, because the callback reads its
        // positive button. Blank titles disable confirmation.
        RxTextView.textChangeEvents(etTitle).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                String title = textViewTextChangeEvent.text().toString();
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(!StringUtil.isBlank(title));
            }
        });
        RxCompoundButton.checkedChanges(cbFolder).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                booleanArray.put(0, isChecked);
            }
        });
        RxCompoundButton.checkedChanges(cbDesc).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                booleanArray.put(1, isChecked);
            }
        });
        RxCompoundButton.checkedChanges(cbAttachment).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                booleanArray.put(2, isChecked);
            }
        });
        // Checking the box keeps the original charger and hides the picker avatar. Unchecking it
        // goes back to the current user and overwrites any contact picked earlier, then redraws
        // that user's avatar.
        RxCompoundButton.checkedChanges(cbCharger).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                booleanArray.put(3, isChecked);
                if (isChecked) {
                    mIvCharger.setVisibility(View.GONE);
                    currentChargerId = orginCharger.contactId;
                } else {
                    mIvCharger.setVisibility(View.VISIBLE);
                    currentChargerId = my.contactId;
                    ImageLoader.displayAvatar(NewTaskDetailCheckListActivity.this, my.avatar, mIvCharger);
                }
            }
        });
        RxCompoundButton.checkedChanges(cbMembers).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                booleanArray.put(4, isChecked);
            }
        });
        RxCompoundButton.checkedChanges(cbDeadline).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                booleanArray.put(5, isChecked);
            }
        });
        RxCompoundButton.checkedChanges(cbTags).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                booleanArray.put(6, isChecked);
            }
        });
        RxCompoundButton.checkedChanges(cbSubtask).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                booleanArray.put(7, isChecked);
            }
        });
        RxCompoundButton.checkedChanges(cbCheckList).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isChecked) {
                booleanArray.put(8, isChecked);
            }
        });
    }

    @Override
    public void showDeadlinePickDialog() {
        if (!mPresenter.canEditDeadline()) return;
        new DialogBuilder(this)
                .showPositiveButton(false)
                .showNegativeButton(false)
                .title(R.string.choose_deadline)
                .items(R.array.task_deadline_selection)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        dialog.dismiss();
                        Calendar calendar = null;
                        switch (position) {
                            case 0:
                                // The first item clears the deadline by sending an empty date
                                // string.
                                mPresenter.editDeadline("", false);
                                break;
                            case 1:
                                calendar = Calendar.getInstance();
                                break;
                            case 2:
                                calendar = Calendar.getInstance();
                                calendar.add(Calendar.DATE, 1);
                                break;
                            case 3:
                                calendar = Calendar.getInstance();
                                // Moves the date to Friday within the calendar's current week, as
                                // that week is defined by the default locale.
                                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                                break;
                            case 4:
                                // Leaves calendar null, so only the custom picker can set the date
                                // in this case and no second editDeadline call happens below.
                                showCustomDeadlinePickDialog();
                                break;
                            default:
                                break;
                        }
                        if (calendar != null) {
                            // Preset choices are sent as date-only yyyy-MM-dd strings, with the
                            // same false flag used on every deadline path.
                            mPresenter.editDeadline(DateUtil.getChinaDateStr(calendar.getTime(), "yyyy-MM-dd"), false);
                        }
                    }
                })
                .show();
    }

    @Override
    public void showCustomDeadlinePickDialog() {
        SublimePickerFragment pickerFrag = new SublimePickerFragment();
        pickerFrag.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                                int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // 不带时分秒
                mPresenter.editDeadline(
                        DateUtil.getChinaDateStr(selectedDate.getStartDate().getTime(), "yyyy-MM-dd"),
                        false);
            }
        });

        // Options
        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        Calendar calendar = Calendar.getInstance();
        // An empty deadline keeps the Calendar at the current date instead of parsing an empty
        // string.
        if (!TextUtils.isEmpty(mPresenter.getTask().dead_line)) {
            Date date = DateUtil.getDateFromAPI(mPresenter.getTask().dead_line, "yyyy-MM-dd");
            calendar.setTime(date);
        }
        options.setDateParams(calendar);
        Bundle bundle = new Bundle();
        // Only the options half of the pair is put into the arguments; the Boolean half is never
        // read.
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(true, options);
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFrag.setArguments(bundle);
        pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);
        // Show
        pickerFrag.show(getSupportFragmentManager(), SublimePickerFragment.TAG);
    }

    @Override
    public void showDeleteDialog() {
        if (!mPresenter.canDelete()) return;
        MaterialDialog.Builder builder = new DialogBuilder(this)
                .title(R.string.task_delete_confirm);
        CheckBox box = null;
        if (mPresenter.getTask().getUnFinishedSubTasksCount() > 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_task_delete, null);
            box = (CheckBox) view.findViewById(R.id.cb_delete_subtasks);
            builder.customView(view, false);
        }
        // An effectively final copy is made so that the callback can read the box, which may be
        // null.
        final CheckBox checkBox = box;
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteTask(checkBox != null && checkBox.isChecked());
                    }
                })
                .show();
    }

    @Override
    public void showNewDeleteDialog() {
        if (!mPresenter.canDelete()) return;
        boolean hasSubTask = mPresenter.getTask().getUnFinishedSubTasksCount() > 0;
        mDialog = new DialogDeleteTaskProjectBuilder(this).setContent(R.string.delete_task_warn_info)
                .setOnlyDeleteText(R.string.only_delete_current_task)
                .setDeleteAllText(R.string.delete_all_tasks)
                .setCancelText(R.string.cancel)
                .setHasSubTask(hasSubTask)
                .onClickCallBack(new DialogDeleteTaskProjectBuilder.OnClickCallback() {
                    @Override
                    public void onDeleteCurrentClick() {
                        mPresenter.deleteTask(false);
                    }

                    @Override
                    public void onDeleteAllClick() {
                        mPresenter.deleteTask(true);
                    }

                    @Override
                    public void oncancelClick() {
                        // Goes through dismisDialog so that mDialog is also cleared.
                        dismisDialog();
                    }
                })
                .showNegativeButton(!hasSubTask)
                .showPositiveButton(!hasSubTask)
                .positiveColor(res().getColor(R.color.red))
                .positiveText(!hasSubTask ? getString(R.string.menu_task_detail_delete) : null)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.deleteTask(false);
                    }
                })
                .negativeColor(res().getColor(R.color.blue_lorbedor_sky))
                .negativeText(!hasSubTask ? getString(R.string.cancel) : null)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dismisDialog();
                    }
                })
                .canceledOnTouchOutside(false)
                .title(R.string.dialog_delete_task_title)
                .build();
        mDialog.show();
    }

    /**
     * Can be called when no dialog is held; mDialog always ends up null either way.
     */
    private void dismisDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    @Override
    public void showExitDialog() {
        // Exiting is confirmed first and only reaches the presenter when the positive button is
        // pressed.
        if (!mPresenter.canExit()) return;
        new DialogBuilder(this)
                .title(R.string.task_exit_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.exitTask();
                    }
                })
                .show();
    }

    @Override
    public void gotoLinkFolderPage() {
        // The task's current project id is passed so the link screen can take the existing folder
        // into account.
        if (!mPresenter.canLinkFolder()) return;
        Bundler.linkProjectListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id, mPresenter.getTask().project_id)
                .start(this);
    }

    @Override
    public void gotoLinkParentPage() {
        // The whole task object is handed to the parent picker, not just its id.
        if (!mPresenter.canLinkParent()) return;
        Bundler.taskParentListActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask()).start(this);
    }

    private void gotoAddTaskTagPage() {
        // Task tags are converted into view-model form before being passed to the tag screen
        // together with mTaskId.
        ArrayList<TaskTagVM> taskTags = (ArrayList<TaskTagVM>) VMUtil.toVMList(mPresenter.getTask().mTaskTags, TaskTagVM.class);
        Bundler.addTaskTagActivity(mTaskId, taskTags).start(this);
    }

    @Override
    public void gotoMembersPage() {
        // Opens the member screen for the presenter's current task with a mode argument of 0.
        Bundler.taskMemberActivity(NewTaskDetailCheckListActivity.class, mPresenter.getTask(), 0).start(this);
    }

    @Override
    public void renderChargeUser(Task task) {
        // Expects charge_user to be set; the default avatar is only a placeholder while the image
        // loads.
        ImageLoader.displayCircleImage(this, task.charge_user.avatar, R.drawable.default_avatar, mIvChargeUser);
        mTvChargeUser.setText(task.charge_user.fullName);
    }

    @Override
    public void renderTitle(Task task) {
        mTvTitle.setText(task.task_name);
        // The comment view may not be attached; when it is, its copy of the task name is kept in
        // sync with the header.
        if (mTaskCommentView != null) {
            mTaskCommentView.setTaskName(task.task_name);
        }
    }

    @Override
    public void renderDescription(Task task) {
        // Null and empty descriptions both clear the editor instead of keeping older HTML.
        if (!TextUtils.isEmpty(task.des)) {
            mReDescription.setHtml(task.des);
        } else {
            mReDescription.setHtml("");
        }
    }

    @Override
    public void renderMembers(final Task task) {
        List<TaskMember> members = new ArrayList<>();
        members.addAll(task.getUnApprovedMembers());
        members.addAll(task.getOfficialMembers());
        Observable.from(members)
                .distinct()
                .limit(6)
                .toList()
                .subscribe(new Action1<List<TaskMember>>() {
                    @Override
                    public void call(final List<TaskMember> taskMembers) {
                        mMemberLayoutAdapter.setData(taskMembers);
                        final int unApprovedCount = task.getUnApprovedMembers().size();
                        // The pending badge takes the place of the member count only when the
                        // viewer may approve or reject members and at least one request is
                        // waiting; this branch leaves mLlMembers visibility as it was.
                        if (mPresenter.canApplyRejectMember() && unApprovedCount > 0) {
                            mTvTaskMemberCount.setVisibility(View.GONE);
                            mTvUnApprove.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setVisibility(View.VISIBLE);
                            mTvUnApproveCount.setText(String.valueOf(unApprovedCount));
                            mTvUnApproveCount.setBackground(1000, Color.RED);
                            mLlMembersEmpty.setVisibility(View.GONE);
                        } else {
                            mTvTaskMemberCount.setVisibility(View.VISIBLE);
                            mTvUnApprove.setVisibility(View.GONE);
                            mTvUnApproveCount.setVisibility(View.GONE);
                            // Without pending requests that the viewer can act on, the count text
                            // shows the number of official members, or an add-member prompt and
                            // the empty layout when there are none.
                            if (task.getOfficialMembers().size() > 0) {
                                mLlMembers.setVisibility(View.VISIBLE);
                                mLlMembersEmpty.setVisibility(View.GONE);
                                mTvTaskMemberCount.setText(getString(R.string.task_joiner_count, task.getOfficialMembers().size()));
                            } else {
                                mLlMembers.setVisibility(View.GONE);
                                mLlMembersEmpty.setVisibility(View.VISIBLE);
                                mTvTaskMemberCount.setText(R.string.add_joiner);
                            }
                        }
                    }
                });
    }

    /**
     * Copies only completed_time into mTask instead of replacing it, so mTask must already be set,
     * for example by renderStatus. It then refreshes the banner text and all status views.
     */
    @Override
    public void renderCompleteTime(Task task) {

        mTask.completed_time = task.completed_time;
        mTvFinishTime.setText(getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        updateStatus(mTask);
    }

    /**
     * Replaces mTask with the given task, rebuilds the options menu, and shows or hides the green
     * finish-time banner depending on task_status.
     */
    @Override
    public void renderStatus(Task task) {

        mTask = task;

        // Forces the menu to be rebuilt, so its items follow the new status.
        invalidateOptionsMenu();

        // Status 1 shows the banner with the completion time. Every other value hides it.
        if (task.task_status == 1) {
            //完成任务的动画---组合动画
            mTvFinishTime.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mIsNotHand) {
                        // The 1 ms jump up by the banner's height is replaced at once by the 500
                        // ms slide from that offset back to 0. With a height of 48 px, the banner
                        // appears at -48 and slides down to 0.
                        TranslateAnimation upHiddenAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                        upHiddenAnimation.setDuration(1);
                        mTvFinishTime.startAnimation(upHiddenAnimation);

                        TranslateAnimation downShowAnimation = new TranslateAnimation(0, 0, -mTvFinishTime.getMeasuredHeight(), 0);
                        downShowAnimation.setDuration(500);
                        mTvFinishTime.startAnimation(downShowAnimation);
                    }
                    // The banner becomes visible whether or not it was animated.
                    mTvFinishTime.setVisibility(View.VISIBLE);
                }
            }, 10);

            mTvFinishTime.setBackgroundColor(Color.parseColor("#00C983"));
            mTvFinishTime.setAlpha(0.8f);
            //设置完成时间
            mTvFinishTime.setText(getString(R.string.actual_finish_time_format, TaskBiz.formatTaskActualTime(task.completed_time, "yyyy-MM-dd HH:mm")));
        } else {
            // Slides the banner up by its own height over 500 ms. The view is only set to GONE
            // after the same 500 ms, because hiding it earlier would cut the slide off.
            if (!mIsNotHand) {
                //顶出隐藏动画
                TranslateAnimation upHiddenAnimation = new TranslateAnimation(0, 0, 0, -mTvFinishTime.getMeasuredHeight());
                upHiddenAnimation.setDuration(500);
                mTvFinishTime.startAnimation(upHiddenAnimation);
                mTvFinishTime.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTvFinishTime.setVisibility(View.GONE);
                    }
                }, 500);
            } else {
                mTvFinishTime.setVisibility(View.GONE);
            }
        }

        updateStatus(task);
    }

    /**
     * updatePlanStatus is called first so that TaskBiz.getTaskStatus and the timeline read fresh
     * plan data. Status codes other than 1, 2 and 3 leave the status text, icon, start button and
     * hint as they were.
     */
    private void updateStatus(Task task) {
        task.updatePlanStatus();
        //设置任务状态
        switch (TaskBiz.getTaskStatus(task)) {
            case 2: // 进行中
                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_processing));
                mIvTaskStatus.setImageResource(R.drawable.ic_conduct);

                // The actual-start hint appears only when the task has a planned start time.
                if (!TextUtils.isEmpty(task.start_time)) {

                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {

                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }
                break;
            case 1: // 已完成

                mTvTaskStatus.setText(getString(R.string.task_drop_down_list_advanced_search_filter_type_finished));
                mIvTaskStatus.setImageResource(R.drawable.ic_completed);

                if (!TextUtils.isEmpty(task.start_time)) {

                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.VISIBLE);
                } else {

                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }


                break;

            case 3: // 未开始

                mTvTaskStatus.setText(getString(R.string.not_start));
                mIvTaskStatus.setImageResource(R.drawable.ic_not_started);

                // The start button shows only for a task that has not started, has a planned start
                // and has no actual start yet. Once it has an actual start, the hint shows
                // instead.
                if (!TextUtils.isEmpty(task.start_time)) {
                    if (!TextUtils.isEmpty(task.actualStartTime)) {

                        mTvStart.setVisibility(View.GONE);
                        mTvTaskStatusHint.setVisibility(View.VISIBLE);
                    } else {

                        mTvStart.setVisibility(View.VISIBLE);
                        mTvTaskStatusHint.setVisibility(View.GONE);
                    }
                } else {

                    mTvStart.setVisibility(View.GONE);
                    mTvTaskStatusHint.setVisibility(View.GONE);
                }

                break;
        }

        // A null result means there is no warning to show. Otherwise the warning text goes under
        // the status and the status is no longer centred vertically.
        SpannableString spannable = TaskBiz.getTaskStatusDescString(task);
        if (null != spannable) {
            mTvErrorStatus.setVisibility(View.VISIBLE);
            mTvErrorStatus.setText(spannable);
            // 有异常提醒时，状态文字不再垂直居中
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        } else {
            mTvErrorStatus.setVisibility(View.GONE);
            // The vertical-centre rule is added back, so the status returns to the middle once the
            // warning goes away.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvTaskStatus.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvTaskStatus.setLayoutParams(layoutParams);
        }

        // Any exception while formatting is logged and swallowed, and the hint then keeps its
        // earlier text.
        try {
            String date = TaskBiz.formatTaskActualTime(task.actualStartTime, "yyyy-MM-dd HH:mm");
            // With no actual start, "..." is shown and the comparison text is left empty.
            // Otherwise the last two characters, the minutes, become "00", so "14:37" is shown as
            // "14:00".
            if (TextUtils.isEmpty(date)) date = "...";
            else {
                date = date.substring(0, date.length() - 2) + "00";
            }

            String resultDate = getString(R.string.actual_start_time_format, date, date.equals("...") ? "" : TaskBiz.getCompareStartTimeString(task));

            SpannableString spannableString = new SpannableString(resultDate);

            // Gives the time text inside the hint bold type, grey when the task started on time
            // and yellow otherwise. Its position is found with indexOf on the formatted string.
            if (!TextUtils.equals("...", date)) {
                boolean first = TaskBiz.isOnTimeStart(task);
                spannableString.setSpan(new ForegroundColorSpan(first ? Color.parseColor("#757575") : COLOR_YELLOW), resultDate.indexOf(date), resultDate.indexOf(date) + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), resultDate.indexOf(date), resultDate.indexOf(date) + date.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvTaskStatusHint.setText(spannableString);
        } catch (Exception e) {
            L.e(e);
        }

        // The timeline is redrawn on every status refresh.
        renderTimelineView(task);
    }

    @Override
    public void showFinishTaskAnimation() {
        mSnowView.refresView();
    }

    /**
     * Shows the yellow star at the right end of the title for a favourite task and removes every
     * compound drawable otherwise.
     */
    @Override
    public void renderStar(Task task) {
        if (task.is_favorite) {
            mTvTitle.setCompoundDrawables(null, null,
                    getResources().getDrawable(R.drawable.btn_star_border_yellow), null);
        } else {
            mTvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Shows the planned start in bold dark text, or a grey prompt when it is empty, then refreshes
     * the status because the status depends on it.
     */
    @Override
    public void renderStartTime(Task task) {
        if (!TextUtils.isEmpty(task.start_time)) {
            mTvPlanStartTime.setText(TaskBiz.formatTaskActualTime(task.start_time, "yyyy-MM-dd HH:mm"));
            mTvPlanStartTime.setTypeface(null, Typeface.BOLD);
            mTvPlanStartTime.setTextColor(Color.parseColor("#333333"));
        } else {
            mTvPlanStartTime.setText(getString(R.string.set_start_time));
            mTvPlanStartTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanStartTime.setTypeface(null, Typeface.NORMAL);
        }

        updateStatus(task);
    }

    /**
     * Works like renderStartTime, but for the deadline.
     */
    @Override
    public void renderDeadline(Task task) {
        if (!TextUtils.isEmpty(task.dead_line)) {
            mTvPlanEndTime.setText(TaskBiz.formatTaskActualTime(task.dead_line, "yyyy-MM-dd HH:mm"));
            mTvPlanEndTime.setTextColor(Color.parseColor("#333333"));
            mTvPlanEndTime.setTypeface(null, Typeface.BOLD);
        } else {
            mTvPlanEndTime.setText(getString(R.string.set_end_time));
            mTvPlanEndTime.setTextColor(Color.parseColor("#9e9e9e"));
            mTvPlanEndTime.setTypeface(null, Typeface.NORMAL);
        }

        updateStatus(task);
    }

    /**
     * updateTimeStatus sets timelineStatus. Each code either fills the whole bar with one colour
     * or splits it into fractions of the planned span. A fraction is (moment - planned start) /
     * (deadline - planned start), using milliseconds. Codes that are not listed leave the bar
     * unchanged.
     */
    private void renderTimelineView(Task task) {
        task.updateTimeStatus();

        L.d("timelineStatus: " + task.timelineStatus);

        switch (task.timelineStatus) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 6:
            case 11:
            case 14:
            case 18://全灰
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_GRAY, 1f, false));
                break;

            case 1:
            case 5:
            case 8:
            case 9:
            case 10:
            case 22:
            case 23:
            case 25:
            case 26://全绿
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_GREEN, 1f, false));
                break;

            case 7:
            case 13:
            case 17://全红
                mTimeline.updateFirstOption(new TaskTimelineView.Option(false, COLOR_RED, 1f, false));
                break;

            // Yellow covers the part from the planned start to now and grey the rest. With a
            // 10-hour plan and 4 hours passed, that gives 0.4 yellow and 0.6 grey.
            case 12://按状态（黄-->灰）颜色
                Calendar calendar = Calendar.getInstance();
                float start = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float duration12 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - start;
                float yellowPart12 = (calendar.getTime().getTime() - start) / duration12;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowPart12, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1f - yellowPart12, false));
                break;

            // Blue covers the part from the planned start to now and grey the remainder.
            case 15://按状态（蓝-->灰）颜色
                float currentTime = Calendar.getInstance().getTime().getTime();
                float startTime = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float fff = (currentTime - startTime) / (DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime);
                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_BLUE, fff, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1f - fff, false));
                break;

            // Yellow runs from the planned start to the actual start, blue from the actual start
            // to now, and grey fills the rest. On a 10-hour plan with the start 2 h late and now 5
            // h in, that gives 0.2 yellow, 0.3 blue and 0.5 grey.
            case 16://按状态（黄-->蓝-->灰）颜色
                float currentTimeTemp06 = Calendar.getInstance().getTime().getTime();
                float start06 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime(); //计划开始
                float allduration = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - start06;//计划总时长
                float actualStart06 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime(); //实际开始

                float yellowPart06_2 = (actualStart06 - start06) / allduration; //实际开始节点
                float bluePart06_2 = (currentTimeTemp06 - actualStart06) / allduration; //当前节点

                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowPart06_2, false),
                        new TaskTimelineView.Option(false, COLOR_BLUE, bluePart06_2, true),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1f - yellowPart06_2 - bluePart06_2, false));
                break;

            // Green covers the part from the planned start to completion and grey the rest.
            case 19:
            case 20://按状态（绿-->灰）颜色
                float startTime2 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float duration = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime2;
                float v = (DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime() - startTime2) / duration;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(false, COLOR_GREEN, v, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1f - v, false));
                break;

            // Yellow covers the late start, green runs from the actual start to completion, and
            // grey fills what is left. The three fractions sum to 1.
            case 21://按状态（黄-->绿-->灰）颜色
                float startTime06 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float duration06 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime() - startTime06;
                float actualStartTime06 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float comletetime06 = DateUtil.getDate(task.completed_time, "yyyy-MM-dd HH:mm").getTime();

                float yellowPart06 = (actualStartTime06 - startTime06) / duration06;
                float greenPart06 = (comletetime06 - actualStartTime06) / duration06;

                mTimeline.updateOptions(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowPart06, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, greenPart06, false),
                        new TaskTimelineView.Option(true, COLOR_GRAY, 1f - yellowPart06 - greenPart06, false));
                break;

            // Yellow runs up to the actual start and green fills the whole remainder.
            case 24:
            case 27://黄绿
                float startTime03 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float endTime03 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float duration03 = endTime03 - startTime03;
                float actualStartTime03 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();

                float yellowPart = (actualStartTime03 - startTime03) / duration03;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowPart, false),
                        new TaskTimelineView.Option(false, COLOR_GREEN, 1 - yellowPart, false));
                break;

            case 28://全黄
                mTimeline.updateFirstOption(new TaskTimelineView.Option(true, COLOR_YELLOW, 1f, false));
                break;

            // Yellow runs up to the actual start and red fills the remainder.
            case 30://黄红
                float startTime04 = DateUtil.getDate(task.start_time, "yyyy-MM-dd HH:mm").getTime();
                float endTime04 = DateUtil.getDate(task.dead_line, "yyyy-MM-dd HH:mm").getTime();
                float duration04 = endTime04 - startTime04;
                float actualStartTime04 = DateUtil.getDate(task.actualStartTime, "yyyy-MM-dd HH:mm").getTime();
                float yellowPart04 = (actualStartTime04 - startTime04) / duration04;

                mTimeline.updateFirstAndSecond(new TaskTimelineView.Option(true, COLOR_YELLOW, yellowPart04, false),
                        new TaskTimelineView.Option(false, COLOR_RED, 1f - yellowPart04, false));
                break;

            default:
                break;
        }
    }

    /**
     * Gives the adapter the task, whether the current user is the task's charger (compared by
     * contactId), and whether subtasks may be added, then refreshes it.
     */
    @Override
    public void renderSubTasks(Task task) {
        mSubTaskAdapter.setTask(task);
        mSubTaskAdapter.setMotherTaskCharger(TextUtils.equals(task.charge_user.contactId, mPresenter.getCurUser().contactId));
        mSubTaskAdapter.setCanAddSubTask(mPresenter.canAddSubTask());
        mSubTaskAdapter.notifyDataSetChange();
    }

    /**
     * After a successful add, the list scrolls back to the subtask input.
     */
    @Override
    public void setAddSubTaskSuccess(boolean isSuccess) {
        mSubTaskAdapter.setAddSuccess(isSuccess);
        mSubTaskAdapter.notifyDataSetChanged();
        if (isSuccess) {
            scrollInputSubTask();
        }
    }

    /**
     * Puts mOldSeekValue back into the control at mUpdateControlPos. Both must have been stored
     * before the update request, and mTaskCustomControls must be loaded.
     */
    @Override
    public void updateErrorValue() {
        mTaskCustomControls.get(mUpdateControlPos).value = mOldSeekValue;
        mControlAdapter.notifyDataSetChanged();
    }

    /**
     * Lock and notify state only affect menu items, so rebuilding the menu is enough.
     */
    @Override
    public void renderLock(Task task) {
        invalidateOptionsMenu();
    }

    @Override
    public void renderNotify(Task task) {
        invalidateOptionsMenu();
    }

    @Override
    @Subscribe
    public void onEventDescriptionSubmit(EventRichEditorResult event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            return;
        }
        mPresenter.editDescription(event.mContent);
    }

    @Override
    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged event) {
        if (mPresenter.getTask().equals(event.task)) {
            mPresenter.setTask(event.task);
            mTask = event.task;
            renderChargeUser(mPresenter.getTask());
            renderMembers(mPresenter.getTask());
        }
    }

    @Override
    @Subscribe
    public void onEventParentTaskSelected(EventParentTaskSelected event) {
        // The selected parent is applied only when this class opened the picker for this same
        // task.
        if (NewTaskDetailCheckListActivity.class.equals(event.mFromClass) &&
                mPresenter.getTask().equals(event.mFromTask))
            mPresenter.editLinkParentTask(event.selectedParentTask);
    }

    @Override
    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected event) {
        if (NewTaskDetailCheckListActivity.class.equals(event.mFromClass) &&
                TextUtils.equals(mPresenter.getTask().task_id, event.mTaskId)) {
            mPresenter.editLinkFolder(event.mSelectedProject);
        }
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        if (!mSelectCopyCharger) {
            if (!event.check(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)) {
                return;
            }
            Contact selectCharger = event.getSingleSelectedContact();
            if (selectCharger == null) return;
            if (!selectCharger.equals(mPresenter.getTask().charge_user))
                mPresenter.editCharger(selectCharger);
        }else {
            if (null != mIvCharger && event.check(NewTaskDetailCheckListActivity.class, mPresenter.getTask().task_id)) {
                Contact singleSelectedContact = event.getSingleSelectedContact();
                if (singleSelectedContact == null) return;
                ImageLoader.displayAvatar(this,singleSelectedContact.avatar,mIvCharger);
                mSelectCharger.clear();
                mSelectCharger.add(singleSelectedContact);
                currentChargerId = singleSelectedContact.contactId;
            }
        }
    }

    @Override
    @Subscribe
    public void onEventTaskModified(EventTaskModified event) {
        if (event.task != null && mPresenter.getTask().task_id.equals(event.task.task_id) && !isToFinish) {
            mIsNotHand = true;
            renderTaskDetail(event.task);
            //子任务
            renderSubTaskNum(event.task);
            renderSubTasks(event.task);
        }
    }

    @Override
    @Subscribe
    public void onTaskTagChanged(EventSetTaskTag event) {
        if (event.check(mTaskId)) {
            mPresenter.getTask().mTaskTags = event.getTagList();
            renderTag(mPresenter.getTask());
        }
    }

    @Override
    @Subscribe
    public void onEventTaskDeleted(EventTaskDeleted event) {
        if (event.mTask != null && mPresenter.getTask().task_id.equals(event.mTask.task_id)) {
            //子任务
            renderSubTaskNum(event.mTask);
            renderSubTasks(event.mTask);
        }

        if (mTaskCustomControls == null) return;

        updateTaskRelevance(event.taskId);
    }

    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        // Handles only events tagged with this class and this task id; all other events are
        // ignored.
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            setChooseResult(event.imageSelectResultEvent, null, event.nodeSelectResultEvent, null, null);
        }
    }

    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        // A non-empty file id triggers a full reload through the presenter without checking the
        // target screen. Without a file id, the event is handled only if it is tagged for this
        // screen, and then its title and link URL go to the upload screen.
        if (!TextUtils.isEmpty(event.fileId)) {
            mPresenter.getData();
        } else if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, null, null, null, event);
        }
    }

    @Override
    @Subscribe
    public void onSelectImageResult(ImageSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(event, null, null, null, null);
        }
    }

    @Override
    @Subscribe
    public void onSelectKnowledgeResult(NodeSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)
                && mTaskCustomControls.get(mUpdateControlPos).type != TaskCustomControl.ControlType.Relevance) {
            setChooseResult(null, null, event, null, null);
        }
    }

    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        // A recording result is turned into an ImageFile entry inside setChooseResult.
        if (!event.check(NewTaskDetailCheckListActivity.class, null))
            return;
        setChooseResult(null, null, null, event, null);
    }

    @Override
    @Subscribe
    public void onSelectLocalFileResult(FileSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, null)) {
            setChooseResult(null, event, null, null, null);
        }
    }

    /**
     * Callers in this class pass exactly one non-null argument. The method closes the picker
     * dialog if it is still showing, reads the attachments already uploaded from the current
     * control's JSON value, and starts the upload screen with them plus the new pick. The upload
     * screen is tagged with this class and mTaskId so that its results route back here.
     */
    private void setChooseResult(ImageSelectResultEvent imageSelectResultEvent, FileSelectResultEvent fileSelectResultEvent, NodeSelectResultEvent nodeSelectResultEvent, EventVideoRecordEnd recordEnd, LinkFileEvent linkFileEvent) {
        if (selectFragment != null && selectFragment.getDialog() != null && selectFragment.getDialog().isShowing()) {
            selectFragment.dismiss();
        }

        // The control's value is a JSON array of TaskpreviewImagesModel. The TypeToken keeps the
        // generic element type, which erasure would otherwise hide from Gson. This requires
        // mTaskCustomControls to be loaded.
        String json = mTaskCustomControls.get(mUpdateControlPos).value;
        Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        List<TaskpreviewImagesModel> uploadedList = new Gson().<List<TaskpreviewImagesModel>>fromJson(json, type);

        ArrayList<ImageFile> selectImageFiles = null;
        // Images and a recorded video share one list. For example, three picked images give a list
        // of three entries, and a recording alone gives one entry built from its path and
        // duration. When neither is present, the list stays null.
        if (imageSelectResultEvent != null || recordEnd != null) {
            selectImageFiles = new ArrayList<>();
            if (imageSelectResultEvent != null)
                selectImageFiles.addAll(imageSelectResultEvent.getSelectedImages());
            if (recordEnd != null) {
                ImageFile imageFile = new ImageFile(recordEnd.filePath, recordEnd.duration, true);
                selectImageFiles.add(imageFile);
            }
        }

        // Sources that do not apply to this pick are passed as null, so the upload screen receives
        // only the one new source alongside the existing list.
        Bundler.attachmentUploadActivity(true, true)
                .mUploadedList(RnModelUtil.rn2Java(uploadedList))
                .mControlId(mTaskCustomControls.get(mUpdateControlPos).controlId)
                .mTaskId(mTaskId)
                .mClass(NewTaskDetailCheckListActivity.class)
                .selectImageFiles(selectImageFiles)
                .selectNodeList(nodeSelectResultEvent != null ? (ArrayList) nodeSelectResultEvent.mSelectedNodeList : null)
                .localPath(fileSelectResultEvent != null ? fileSelectResultEvent.getSelectedFilePath() : null)
                .linkFileTitle(linkFileEvent != null ? linkFileEvent.title : null)
                .linkFileLinkUrl(linkFileEvent != null ? linkFileEvent.linkUrl : null)
                .start(this);
    }

    @Override
    @Subscribe(sticky = true)
    public void onShareSuccess(ShareSuccessEvent event) {
        // Only share events of type 1 open the dialog. Because the subscription is sticky, an
        // event posted before this screen registered is still delivered.
        if (event.mType == 1) {
            ShareSuccessDialog.show(event, this);
        }
    }

    @Override
    public void showCompleteMsg(int stringId) {
        Snackbar.make(mSnl, stringId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMsg(Throwable error, int stringId) {
        // The resource text and the throwable's message are joined with a newline, so the snackbar
        // shows the localized label on the first line and the raw message on the second.
        Snackbar.make(mSnl, getString(stringId) + "\n" + error.getMessage(), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void renderControls(final List<TaskCustomControl> taskCustomControls) {
        mRlCustomControlDropDown.setVisibility(View.VISIBLE);

        // The expand state is stored per task under "task_control_expend" plus the task id,
        // defaults to false, and is read before changeControlExpend runs.
        isControlExpend = util().preferenceManager().uGet("task_control_expend" + mTaskId, false);
        changeControlExpend();


        if (taskCustomControls != null) {
            // Sorts the caller's list in place by TaskCustomControl's natural ordering. The shadow
            // is shown only when at least one control exists.
            Collections.sort(taskCustomControls);
            if (taskCustomControls.size() != 0) {
                mTabShadow1.setVisibility(View.VISIBLE);
            } else {
                mTabShadow1.setVisibility(View.GONE);
            }
            mTaskCustomControls = taskCustomControls;
            mControlAdapter.setDataList(taskCustomControls);
            mControlAdapter.notifyDataSetChanged();
        } else {
            mTabShadow1.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateDateValue(String newValue) {
        // Replaces the whole value string of the control at mUpdateControlPos, then redraws the
        // list.
        mTaskCustomControls.get(mUpdateControlPos).value = newValue;
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateRelevanceDateValue(String newValue, boolean gone) {
        // Decodes the control's JSON relevance list. When gone is true, it removes the entry at
        // mUpdateRelevancePos; otherwise it appends mAddRelevanceControl. The list is then written
        // back as JSON. For example, a value holding two entries with gone true and position 0 is
        // left with one entry.
        TaskCustomControl mTaskCustomControl = mTaskCustomControls.get(mUpdateControlPos);
        List<RelevanceControl> selectRelelevenceList = new ArrayList<>();
        // The empty list created above is immediately replaced by the decoded one.
        selectRelelevenceList = new Gson().<List<RelevanceControl>>fromJson(mTaskCustomControl.value, new TypeToken<List<RelevanceControl>>() {
        }.getType());
        if (gone) {
            selectRelelevenceList.remove(mUpdateRelevancePos);
        } else {
            selectRelelevenceList.add(mAddRelevanceControl);
        }
        mTaskCustomControls.get(mUpdateControlPos).value = new Gson().toJson(selectRelelevenceList);
        mControlAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateActualStartTime(final Task task) {
        mTask = task;
        // A non-empty actual start time moves any status other than 1 to 0, and status 1 is kept.
        // For example, status 2 with a start time becomes 0, while status 1 stays 1.
        if (!TextUtils.isEmpty(mTask.actualStartTime) && mTask.task_status != 1)
            mTask.task_status = 0;
        updateStatus(mTask);
    }

    /**
     * Returns at once on null or empty data. For every control of type 21, it decodes the
     * relevance list and blanks the display fields of each entry whose sid equals data, keeping
     * the sid. The control value is re-encoded after each match.
     */
    private void updateTaskRelevance(String data) {
        if (TextUtils.isEmpty(data)) return;
        for (TaskCustomControl control : mTaskCustomControls) {
            if (control.type == TaskCustomControl.ControlType.Relevance) {
                List<RelevanceControl> controls = new ArrayList<>();
                controls = new Gson().fromJson(control.value, new TypeToken<List<RelevanceControl>>() {
                }.getType());
                for (RelevanceControl control1 : controls) {
                    // The call is made on the entry's sid, so every decoded entry needs a non-null
                    // sid here.
                    if (control1.sid.equals(data)) {
                        control1.sidext = "";
                        control1.accountId = "";
                        control1.fullname = "";
                        control1.avatar = "";
                        control1.name = "";
                        control1.ext1 = "";
                        control1.ext2 = "";
                        control.value = new Gson().toJson(controls);
                        mControlAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When no task is loaded or the user lacks permission, no task menu is inflated.
        if (mPresenter == null || mPresenter.getTask() == null || !mPresenter.hasPermission()) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.menu_new_task_detail_check_list, menu);
        menu.findItem(R.id.menu_task_finish).setVisible(mPresenter.canEditStatus());
        // Status 1 shows the unfinish title with the finished icon; any other status shows the
        // finish title with the gray icon.
        menu.findItem(R.id.menu_task_finish).setTitle(mPresenter.getTask().task_status == 1 ? R.string.task_dialog_unfinish : R.string.task_dialog_finish);
        menu.findItem(R.id.menu_task_finish).setIcon(mPresenter.getTask().task_status == 1 ? R.drawable.ic_task_finished_v2 : R.drawable.ic_task_finished_gray);
        // The add-checklist item is always hidden here; the same action is reachable as item 0 of
        // the more-actions sheet.
        menu.findItem(R.id.menu_add_check_list).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_task_finish) {
            finishTaskClick();
        } else if (item.getItemId() == R.id.menu_more_action) {
            showBottomSheet();
        } else if (item.getItemId() == R.id.menu_add_check_list) {
            mSubTaskAdapter.setAddSuccess(true);
            mSubTaskAdapter.notifyDataSetChanged();
            scrollInputSubTask();

        }
        // Every branch falls through to the superclass, which still gets to handle items such as
        // home.
        return super.onOptionsItemSelected(item);
    }

    /**
     * For a finished task (status 1), offers unfinish, plus unfinish-with-subtasks when subtasks
     * exist and permission is 1. Otherwise it checks the actual start time against the current
     * minute: a start in the future leads to a confirmation dialog before the finish flow, and
     * anything else goes straight to it.
     */
    private void finishTaskClick() {
        mSubTaskAdapter.setAddSuccess(false);
        if (mTask.task_status == 1) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            builder.title(R.string.task_finish_to_unfinsh_info);
            // Each string resource id doubles as the sheet item id, so the listener can switch on
            // the same constants.
            builder.sheet(R.string.task_dialog_unfinish, R.string.task_dialog_unfinish);
            if (mTask.sub_tasks.size() > 0 && mTask.permission == 1) {
                builder.sheet(R.string.task_dialog_unfinish_with_sub, R.string.task_dialog_unfinish_with_sub);
            }
            builder.listener(new MenuItem.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.string.task_dialog_unfinish:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.task_dialog_unfinish_with_sub:
                            mPresenter.toggleStatusWithSub();
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            // Seconds and milliseconds are zeroed so both sides compare at minute precision in the
            // "yyyy-MM-dd HH:mm" format. A positive compareTime result, with the actual start time
            // as the first argument, opens the confirmation.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            String currentTime = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm");
            if (!TextUtils.isEmpty(mTask.actualStartTime) && DateUtil.compareTime(mTask.actualStartTime, currentTime, "yyyy-MM-dd HH:mm") > 0) {
                // Only the positive button continues to finishTaskHasSubTaks; the negative button
                // just closes the dialog.
                new DialogBuilder(this)
                        .title(R.string.finished_task_when_unstart_hint_title)
                        .content(R.string.finished_task_when_unstart_hint)
                        .positiveText(R.string.finish_task)
                        .positiveColor(res().getColor(R.color.blue_lorbedor))
                        .negativeColor(res().getColor(R.color.blue_lorbedor))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                finishTaskHasSubTaks();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                            }
                        })
                        .show();
            } else {
                finishTaskHasSubTaks();
            }
        }
        mIsNotHand = false;
    }

    /**
     * When subtasks exist, offers finishing only this task or, with permission 1, also all
     * subtasks. When there are none, it toggles the status directly. Either way the presenter
     * performs the change.
     */
    private void finishTaskHasSubTaks() {
        if (mTask.sub_tasks.size() > 0) {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            builder.sheet(R.string.finish_task, R.string.finish_task);
            if (mTask.permission == 1) {
                builder.sheet(R.string.finish_task_with_all_sub_task, R.string.finish_task_with_all_sub_task);
            }
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.string.finish_task:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.finish_task_with_all_sub_task:
                            mPresenter.toggleStatusWithSub();
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            }).show();
        } else {
            mPresenter.toggleStatus();
        }
    }

    /**
     * Each setBottomSheetItemStatus call addresses an item by the same index the click listener
     * switches on, for example 3 for star, 6 for lock and 7 for leaving the task. The titles and
     * icons follow the task's current favorite, notice and lock flags.
     */
    private void showBottomSheet() {
        final Task task = mPresenter.getTask();
        boolean isCharge = task.permission == 1;
        boolean isMember = task.is_member;

        // whether the current user may leave the task
        boolean canLeave = false;

        // With permission 1, a user who is not the charge user may leave only if listed as a
        // member of type 0 or 1. Permission 2 may always leave, and any other permission needs the
        // same member check. For example, with permission 1, the charge user gets false.
        if (task.permission == 1) {
            if (!TextUtils.equals(task.charge_user_account_id, mPresenter.getCurUser().contactId)) {
                for (TaskMember taskMember : task.members) {
                    if (TextUtils.equals(taskMember.contactId, mPresenter.getCurUser().contactId)
                            && (taskMember.member_type == 0 || taskMember.member_type == 1)) {
                        canLeave = true;
                        break;
                    }
                }
            }
        } else if (task.permission == 2) {
            canLeave = true;
        } else {
            for (TaskMember taskMember : task.members) {
                if (TextUtils.equals(taskMember.contactId, mPresenter.getCurUser().contactId)
                        && (taskMember.member_type == 0 || taskMember.member_type == 1)) {
                    canLeave = true;
                    break;
                }
            }
        }
        TitleBottomSheet.Builder builder = new TitleBottomSheet.Builder(this);
        builder.setSheetTitle(task.task_name)
                .setEntityList(mBottomSheetEntities)
                .setBottomSheetItemStatus(3, task.is_favorite ? R.string.menu_task_project_favorite_remove : R.string.menu_task_project_favorite_add, task.is_favorite ? R.drawable.btn_star_border_yellow : R.drawable.task_detail_menu_star, true)
                .setBottomSheetItemStatus(4, task.is_notice ? R.string.menu_task_detail_notice_close : R.string.menu_task_detail_notice_open, task.is_notice ? R.drawable.task_detail_menu_remind : R.drawable.ic_message_notifications_off_small,
                        task.permission == 1 || task.permission == 2)
                .setBottomSheetItemStatus(6, task.is_lock ? R.string.task_unlock : R.string.task_lock, task.is_lock ? R.drawable.ic_task_openness2 : R.drawable.task_detail_menu_locking, task.permission == 1)
                .setBottomSheetItemStatus(5, task.permission != 0)
                .setBottomSheetItemStatus(0, task.permission == 1 || !task.is_lock && task.permission == 2)
                .setBottomSheetItemStatus(1, task.permission == 1 || !task.is_lock && task.permission == 2)
                .setBottomSheetItemStatus(8, isCharge)
                .setBottomSheetItemStatus(7, canLeave)
                .setBottomSheetItemStatus(-2, isCharge || canLeave)
                .setBottomSheetItemStatus(4, isMember)
                .setItemClickListener(new TitleBottomSheet.ItemClickListener() {
                    @Override
                    public void itemClick(int position, BottomSheetDialog dialog) {
                        switch (position) {
                            case 0:
                                mSubTaskAdapter.setAddSuccess(true);
                                mSubTaskAdapter.notifyDataSetChanged();
                                scrollInputSubTask();
                                break;
                            case 1:
                                showAddCheckListDialog();
                                break;
                            case 2:
                                gotoAddTaskTagPage();
                                break;
                            case 3:
                                mPresenter.toggleStar();
                                break;
                            case 4:
                                mPresenter.toggleNotify();
                                break;
                            case 5:
                                showTaskCopyDialog();
                                break;
                            case 6:
                                mPresenter.toggleLock();
                                break;
                            case 7:
                                showExitDialog();
                                break;
                            case 8:
                                showNewDeleteDialog();
                                break;
                            case 9:
                                // Builds the share address from the host, the task share path and
                                // the task id, and opens it in the QR preview with scale
                                // animations.
                                Bundler.qRPreviewActivity(NetConstant.HOST + NetConstant.TASK_SHARE_URL + mTaskId, task.task_name, 1)
                                        .enterAnimRes(R.anim.page_scale_in).exitAnimRes(R.anim.page_scale_out)
                                        .start(NewTaskDetailCheckListActivity.this);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    private void showAddCheckListDialog() {
        // Without checklist edit rights, an error message is shown and no dialog opens.
        if (!mPresenter.canEditCheckDetailList()) {
            showMsg(R.string.error_code_30001);
            return;
        }
        // The input is limited to 0 to 100 characters. Input that is empty after trimming is
        // rejected with a warning; otherwise the untrimmed text is sent with null and -1 as the
        // remaining arguments, and the list scrolls to the new entry.
        new DialogBuilder(this)
                .title(R.string.add_check_list)
                .input(R.string.add_check_list_hint, R.string.detail_list, false, new MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (input.toString().trim().length() == 0) {
                            showMsg(R.string.add_check_detail_warn);
                        } else {
                            mPresenter.addCheckDetail(input.toString(), null, -1);
                            addCheckDetailScrollTop();
                        }
                    }
                })
                .inputRange(0, 100)
                .show();
    }

    @Override
    public void finish() {
        // Sets isToFinish, then posts the modified-task event before the activity closes, but only
        // when a task has been loaded.
        isToFinish = true;
        if (mPresenter != null && mPresenter.getTask() != null) {
            MDEventBus.getBus().post(new EventTaskModified(mPresenter.getTask()));
        }
        super.finish();
    }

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
            // On failure, the item is removed from the drop position, then inserted back at the
            // start position.
            CheckItemList movedItem = mCheckList.get(mDragEndRecPos).items.remove(mDragEndItemPos);
            mCheckList.get(mDragStartRecPos).items.add(mDragStartItemPos, movedItem);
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
        mTask.stage_id = event.mProjectBoardVM.getData().stage_id;
        mTask.stage_name = event.mProjectBoardVM.getData().stage_name;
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

    /**
     * Resets all eight address fields to empty strings rather than null.
     */
    private void clearCityData() {
        mProvince = "";
        mCity = "";
        mArea = "";
        mProvinceId = "";
        mCityId = "";
        mAreaId = "";
        mLastCityId = "";
        mCityValue = "";
    }

    /**
     * For every control of type 21, parses its entries and blanks the display fields of each entry
     * whose sid equals the deleted project id. The sid itself is kept, so the entry stays in the
     * list.
     */
    @Subscribe
    public void onEventProjectDeleted(EventProjectDeleted event) {
        if (mTaskCustomControls == null) {
            return;
        }

        // Events whose isDelete is false are ignored.
        if (!event.isDelete) return;

        if (!TextUtils.isEmpty(event.projectId)) {
            for (TaskCustomControl item : mTaskCustomControls) {
                if (item.type == TaskCustomControl.ControlType.Relevance) {
                    ArrayList<RelevanceControl> list = new ArrayList<>();
                    // The empty ArrayList above is replaced at once by the Gson result.
                    list = new Gson().fromJson(item.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    for (RelevanceControl control : list) {
                        if (control.sid.equals(event.projectId)) {
                            control.sidext = "";
                            control.accountId = "";
                            control.fullname = "";
                            control.avatar = "";
                            control.name = "";
                            control.ext1 = "";
                            control.ext2 = "";
                            // Re-serializes the whole list after each match, so when several
                            // entries match, the last write holds all their changes.
                            item.value = new Gson().toJson(list);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Same blanking as for projects, matched on the id of the deleted schedule's view model.
     */
    @Subscribe
    public void onSheduleDeleted(ScheduleExitEvent event) {
        // The view model is checked for null because getId is called on it below.
        if (mTaskCustomControls == null || event.mScheduleDetailVM == null) {
            return;
        }

        if (!event.isDelete) return;

        if (!TextUtils.isEmpty(event.mScheduleDetailVM.getId())) {
            for (TaskCustomControl item : mTaskCustomControls) {
                if (item.type == TaskCustomControl.ControlType.Relevance) {
                    ArrayList<RelevanceControl> list = new ArrayList<>();
                    list = new Gson().fromJson(item.value, new TypeToken<List<RelevanceControl>>() {
                    }.getType());
                    for (RelevanceControl control : list) {
                        if (control.sid.equals(event.mScheduleDetailVM.getId())) {
                            control.sidext = "";
                            control.accountId = "";
                            control.fullname = "";
                            control.avatar = "";
                            control.name = "";
                            control.ext1 = "";
                            control.ext2 = "";
                            item.value = new Gson().toJson(list);
                            mControlAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. Only events whose check accepts this class and mTaskId go on to the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void associatedControlsEvent(AssociatedControlsEvent event) {
        if (event != null && event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {

            if (event.mRelevanceControl != null) {
                mAddRelevanceControl = event.mRelevanceControl;
                RelevanceControl mRelevanceControl = event.mRelevanceControl;
                DeleteRelevanceData data = new DeleteRelevanceData();
                data.type = mRelevanceControl.type;
                data.sid = mRelevanceControl.sid;
                // The isd flag is always false on this path; the entry's type, sid and sidext are
                // copied as they are.
                data.isd = false;
                data.sidext = mRelevanceControl.sidext;
                Gson gson = new Gson();
                // Sends the payload for the control at mUpdateControlPos as JSON, with false as
                // the last argument.
                mPresenter.updateRelevanceControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), gson.toJson(data), false);
            }
        }

    }

    /**
     * Turns a chosen schedule into a relevance entry. Type is 3 when recurringTime is empty and 7
     * otherwise; for example, a schedule with recurringTime "" becomes type 3.
     */
    @Subscribe
    public void scheduleSelectEvent(ScheduleSelectEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            RelevanceControl mRelevanceControl = new RelevanceControl();
            mRelevanceControl.name = event.mScheduleDetailVM.getData().name;
            if (TextUtils.isEmpty(event.mScheduleDetailVM.getData().recurringTime)) {
                mRelevanceControl.type = 3;
            } else {
                mRelevanceControl.type = 7;
            }
            mRelevanceControl.sid = event.mScheduleDetailVM.getData().id;
            // sidext takes the view model's recur time, not the detail's recurringTime field.
            mRelevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
            mRelevanceControl.avatar = event.mScheduleDetailVM.getData().createAccount.avatar;
            mRelevanceControl.fullname = event.mScheduleDetailVM.getData().createAccount.fullName;
            mRelevanceControl.accountId = event.mScheduleDetailVM.getData().createAccount.contactId;
            // Called directly rather than posted. The event is built with this class and mTaskId,
            // so its check passes.
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, mRelevanceControl));

        }
    }

    /**
     * Handles events whose check accepts ScheduleSelectActivity and mTaskId. It always uses type
     * 3, whatever the recurrence.
     */
    @Subscribe
    public void scheduleCreateEvent(ScheduleCreateEvent event) {
        if (event.check(ScheduleSelectActivity.class, mTaskId)) {
            RelevanceControl mRelevanceControl = new RelevanceControl();
            mRelevanceControl.name = event.mScheduleDetailVM.getData().name;
            mRelevanceControl.type = 3;
            mRelevanceControl.sid = event.mScheduleDetailVM.getData().id;
            mRelevanceControl.sidext = event.mScheduleDetailVM.getRecurTime();
            mRelevanceControl.avatar = event.mScheduleDetailVM.getData().createAccount.avatar;
            mRelevanceControl.fullname = event.mScheduleDetailVM.getData().createAccount.fullName;
            mRelevanceControl.accountId = event.mScheduleDetailVM.getData().createAccount.contactId;
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, mRelevanceControl));
        }
    }

    /**
     * Uses only the first selected node, so the list must hold at least one node. The name is
     * stored without its extension, and sidext is empty.
     */
    @Subscribe
    public void kcNodeSelectedEvent(NodeSelectResultEvent event) {
        if (event.check(NewTaskDetailCheckListActivity.class, mTaskId)) {
            RelevanceControl mRelevanceControl = new RelevanceControl();
            mRelevanceControl.name = FileUtil.getFileNameWithoutExtension(event.mSelectedNodeList.get(0).node_name);
            mRelevanceControl.type = 4;
            mRelevanceControl.sid = event.mSelectedNodeList.get(0).node_id;
            mRelevanceControl.sidext = "";
            mRelevanceControl.avatar = event.mSelectedNodeList.get(0).createUser.avatar;
            mRelevanceControl.fullname = event.mSelectedNodeList.get(0).createUser.fullName;
            mRelevanceControl.accountId = event.mSelectedNodeList.get(0).createUser.contactId;
            mRelevanceControl.ext1 = FileUtil.getFileExt(event.mSelectedNodeList.get(0).node_name);
            // Normalises the extension to start with a dot: "pdf" becomes ".pdf", while ".pdf" is
            // left unchanged.
            if (!mRelevanceControl.ext1.startsWith(".")) {
                mRelevanceControl.ext1 = ".".concat(mRelevanceControl.ext1);
            }
            associatedControlsEvent(new AssociatedControlsEvent(NewTaskDetailCheckListActivity.class, mTaskId, mRelevanceControl));
        }
    }

    @Override
    public void renderLinkFolder(Task task) {

    }

    @Override
    public void renderLinkParentTask(Task task) {
    }

    @Override
    public void renderSubTaskNum(Task task) {

    }

    /**
     * Posted to the UI thread so the presenter may call it from any thread. The first call builds
     * an indeterminate dialog that outside touches cannot dismiss; later calls show the same
     * instance again.
     */
    @Override
    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog == null) {
                    mRelevanceDialog = new MaterialDialog.Builder(NewTaskDetailCheckListActivity.this)
                            .content(R.string.loading)
                            .contentGravity(GravityEnum.CENTER)
                            .progress(true, 0)
                            .autoDismiss(false)
                            .build();
                    mRelevanceDialog.setCanceledOnTouchOutside(false);
                    mRelevanceDialog.show();
                } else {
                    mRelevanceDialog.show();
                }
            }
        });

    }

    /**
     * Dismisses only a dialog that is showing. The instance is kept so showLoading can reuse it.
     */
    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRelevanceDialog != null && mRelevanceDialog.isShowing()) {
                    mRelevanceDialog.dismiss();
                }
            }
        });
    }

    /**
     * Returns silently without edit permission. A task whose task_status is 1 goes straight to
     * finishTaskClick. Otherwise a sheet is built whose item ids are string resource ids, which is
     * why the switch compares against R.string values.
     */
    private void showChangeTaskStatusDialog() {
        // 设置是否有权限改变任务状态
        if (!mPresenter.canEditStatus()){
            return;
        }
        if (mTask.task_status == 1) {
            finishTaskClick();
        } else {
            BottomSheet.Builder builder = new BottomSheet.Builder(this);
            builder.title(TaskBiz.getChangeTaskStatusTitle(mTask));
            builder.sheet(TaskBiz.getChangeTaskStatusContent(mTask), TaskBiz.getChangeTaskStatusContent(mTask));
            builder.listener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.string.finish_task:
                            finishTaskClick();
                            break;
                        case R.string.set_unstart:
                            mPresenter.toggleStatus();
                            break;
                        case R.string.start_now:
                            startTaskNow();
                            break;
                        case R.string.change_actul_start_time:
                            updateActualStartTime();
                            break;
                    }
                    return false;
                }
            }).show();
        }
    }

    private void startTaskNow() {
        if (!mPresenter.canEditStatus()){
            return;
        }
        // Current time at minute precision, in the same "yyyy-MM-dd HH:mm" format the pickers use.
        String date = DateUtil.getStr(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm");
        mPresenter.updateTaskActualStartTime(date, true);
    }

    /**
     * The picker opens at the stored actual start, or at now when none is stored. When a
     * completion time exists, the upper bound is one hour before it; for example, completion at
     * 18:30 allows a start no later than 17:30.
     */
    private void updateActualStartTime() {
        // 实际开始时间最晚为完成时间前一小时
        final Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            calendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
        }

        Calendar finishCalendar = null;
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            finishCalendar = Calendar.getInstance();
            finishCalendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
            finishCalendar.add(Calendar.HOUR_OF_DAY, -1);
        }

        final Calendar finalFinishCalendar = finishCalendar;
        DatePickerUtil.datePicker(getSupportFragmentManager(), calendar, finishCalendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                // Minutes and seconds are zeroed when the date is chosen, so the time picker opens
                // on the hour, keeping the previous hour of day.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.timePicker(getSupportFragmentManager(), calendar, finalFinishCalendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int seconds) {
                        // Seconds are forced to zero, matching the minute-precision format sent to
                        // the presenter.
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, 0);
                        mPresenter.updateTaskActualStartTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm"), true);
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {
                // Clearing the date clears the actual start time by sending null.
                mPresenter.updateTaskActualStartTime(null, true);
            }
        });
    }

    /**
     * Unlike updateActualStartTime, this checks edit permission first. When an actual start
     * exists, the earliest allowed completion is one hour after it; for example, a start at 09:15
     * makes 10:15 the lower bound. The picker opens at the stored completion time, or at now.
     */
    private void chooseCompleteTime() {
        // 完成时间最早为实际开始时间后一小时

        if (!mPresenter.canEditStatus()){
            return;
        }
        final Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mTask.completed_time)) {
            calendar.setTime(DateUtil.getDate(mTask.completed_time, "yyyy-MM-dd HH:mm"));
        }

        Calendar startCalendar = null;
        if (!TextUtils.isEmpty(mTask.actualStartTime)) {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(DateUtil.getDate(mTask.actualStartTime, "yyyy-MM-dd HH:mm"));
            startCalendar.add(Calendar.HOUR_OF_DAY, 1);
        }

        final Calendar finalStartCalendar = startCalendar;
        DatePickerUtil.endDatePicker(getSupportFragmentManager(), startCalendar, calendar, true, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                DatePickerUtil.endTimePicker(getSupportFragmentManager(), finalStartCalendar, calendar, true, false, false, new DatePickerUtil.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute, int seconds) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // The picker's seconds are kept here, and the string includes seconds,
                        // unlike the start-time path.
                        calendar.set(Calendar.SECOND, seconds);
                        mPresenter.updateCompleteTime(DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                    }

                    @Override
                    public void onClear() {
                    }
                });
            }

            @Override
            public void onClear() {
                // 如果完成时间清除
                finishTaskClick();
            }
        });
    }

    /**
     * Reads the entry at mUpdateRelevanceChildPos inside the control at mUpdateRelevanceParentPos.
     * It changes nothing unless the parent is type 21 and the entry is type 1. For example, a new
     * task_status of 1 stores ext1 as "1" and rewrites the parent's JSON.
     */
    @Subscribe
    public void onEventTaskStatusChanged(EventTaskStatusChanged event) {
        if (mTaskCustomControls == null || mUpdateRelevanceParentPos >= mTaskCustomControls.size()) return;
        if (mTaskCustomControls.get(mUpdateRelevanceParentPos).type == TaskCustomControl.ControlType.Relevance) {
            TaskCustomControl mRelevanceParent = mTaskCustomControls.get(mUpdateRelevanceParentPos);
            ArrayList<RelevanceControl> list = new ArrayList<>();
            Type type = new TypeToken<List<RelevanceControl>>() {
            }.getType();
            list = new Gson().fromJson(mRelevanceParent.value, type);
            if (list == null || mUpdateRelevanceChildPos >= list.size()) return;

            RelevanceControl childRelevance = list.get(mUpdateRelevanceChildPos);

            if (childRelevance.type == 1 && event.mTask != null && TextUtils.equals(childRelevance.sid, event.mTask.task_id)) {
                childRelevance.ext1 = String.valueOf(event.mTask.task_status);
                mRelevanceParent.value = new Gson().toJson(list);
                mControlAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_detail;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs after super.onCreate so that the views it looks up already exist.
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onTaskExited(EventTaskExited event) {
    }

    /**
     * Applies a row editor's returned text to the control at mUpdateControlPos. Events for other
     * screens or tasks are dropped by the check.
     */
    @Subscribe
    public void onEventUpdateInputControl(EventRowInput event) {
        if (!event.check(NewTaskDetailCheckListActivity.class, mTaskId)) return;
        String value = event.value;
        mPresenter.updateControlValue(mTaskId, mTaskCustomControls.get(mUpdateControlPos), value, false);
    }
}
