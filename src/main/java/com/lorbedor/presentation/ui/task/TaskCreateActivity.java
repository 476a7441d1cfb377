/*
 * Builds the "create task" form and sends it to the presenter. Every value the user edits is
 * written straight into the shared object returned by mPresenter.getOptions(). The finish menu
 * item then asks the presenter to create a task, or to convert a post or schedule, from that
 * object. The presenter calls back the render methods to draw the form from the options. Picks
 * made on other screens (company, project, charge user, members) come back as event-bus events,
 * which overwrite the options and re-render. A grid of optional "handles" reveals hidden sections,
 * and each handle is removed once used so a section cannot be revealed twice.
 */
package com.lorbedor.presentation.ui.task;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.adapters.BaseRecyclerViewAdapter;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.WrapperRecyclerView;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivityBundler;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventLinkProjectSelected;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskMemberChanged;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;
import com.lorbedor.presentation.ui.task.view.util.TaskCreateHandle;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

public class TaskCreateActivity extends BaseActivityV2 implements ITaskCreateView {

    /**
     * Source-retained set of int constants that mType is compared against. FROM_GANTT_CHART_VIEW
     * shows both time rows at once and presets 9:00 to 18:00. FROM_PROJECT blocks the company and
     * project pickers. Only DEFAULT opens the new task's detail page after it is created.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int DEFAULT = 0;
        int FROM_SELECT = 1;
        int FROM_PROJECT = 2;
        int FROM_GANTT_CHART_VIEW = 3;
        int RELEVANCE = 4;//关联任务
    }

    /**
     * Injected in initInjector. Almost every handler reads or writes its getOptions() object, so
     * nothing here may run before injection.
     */
    @Inject
    ITaskCreatePresenter mPresenter;

    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.et_description)
    EditText mEtDescription;
    @BindView(R.id.ll_description)
    LinearLayout mLlDescription;
    @BindView(R.id.iv_charge_user_icon)
    ImageView mIvChargeUserIcon;
    @BindView(R.id.iv_charge_user)
    RoundedImageView mIvChargeUser;
    @BindView(R.id.rl_charge_user)
    RelativeLayout mRlChargeUser;
    @BindView(R.id.iv_members)
    ImageView mIvMembers;
    @BindView(R.id.tv_members_label)
    TextView mTvMembersLabel;
    @BindView(R.id.gml_members)
    GroupMemberLayout mGmlMembers;
    @BindView(R.id.rl_members)
    RelativeLayout mRlMembers;
    @BindView(R.id.tv_folder)
    TextView mTvFolder;
    @BindView(R.id.ll_folder)
    LinearLayout mLlFolder;
    @BindView(R.id.tv_stage)
    TextView mTvStage;
    @BindView(R.id.ll_stage)
    LinearLayout mLlStage;
    @BindView(R.id.tv_start_time_hint)
    TextView mTvStartTimeHint;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_start_hour)
    TextView mTvStartHour;
    @BindView(R.id.iv_clear_start_time)
    ImageView mIvClearStartTime;
    @BindView(R.id.ll_start_time_container)
    LinearLayout mLlStartTimeContainer;
    @BindView(R.id.ll_start_time)
    LinearLayout mLlStartTime;
    @BindView(R.id.tv_end_time_hint)
    TextView mTvEndTimeHint;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_end_hour)
    TextView mTvEndHour;
    @BindView(R.id.iv_clear_end_time)
    ImageView mIvClearEndTime;
    @BindView(R.id.ll_end_time_container)
    LinearLayout mLlEndTimeContainer;
    @BindView(R.id.ll_deadline)
    LinearLayout mLlDeadline;
    @BindView(R.id.rv_handle)
    WrapperRecyclerView mRvHandle;


    /**
     * Launch arguments filled by Bundler.inject in initInjector. They are passed as-is to
     * setTaskCreateOptions in initData and are not read again afterwards.
     */
    String mTitle;
    String mDescription;
    ArrayList<Contact> mTaskMembers;
    String mCompanyId;
    boolean mFixedCompany;
    ProjectDetail mFolder;
    boolean mFixedFolder;
    ProjectBoard mStage;
    boolean mFixedStage;
    String mItemId;

    /**
     * Selects per-origin behaviour; see Type.
     */
    int mType;
    /**
     * mId and mClass are read only in onCreateSuccess, where they go into EventTaskCreated so the
     * opener can recognise its own result.
     */
    String mId;
    Class mClass;
    /**
     * When set, the finish item converts this post instead of creating a blank task;
     * mScheduleDetail takes priority if both are set.
     */
    Post mPost;
    ScheduleDetail mScheduleDetail;

    private TaskCreateHandleAdapter mCreateHandleAdapter;

    /**
     * The same list instance is handed to TaskCreateHandleAdapter, so removing an entry here plus
     * notifyDataSetChanged is all it takes to update the grid.
     */
    private final List<TaskCreateHandle> mTaskCreateHandles = new ArrayList<>();
    /**
     * Built on first showLoading and reused afterwards, so repeated create attempts show the same
     * dialog.
     */
    private Dialog mSendingDialog;

    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;

    /**
     * Null until onCreateOptionsMenu runs, which is why the title listener checks it before
     * enabling or disabling.
     */
    private MenuItem mMenuFinish;
    /**
     * Filled in initData with 24 labels, "0:00" to "23:00". A row's position equals its hour,
     * which the hour pickers use directly as HOUR_OF_DAY.
     */
    private ArrayList<String> mTimeStrs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_create_v2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {
        // Injects the presenter, then fills the launch fields, then subscribes to the event bus.
        // The bus registration is matched by the unregister in onDestroy.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.create_task);
        // Slide-in that starts one screen width to the right and moves to its resting place in 300
        // ms. One instance is shared by every section revealed from the handle grid.
        TranslateAnimation animation = new TranslateAnimation(
                DisplayUtil.getScreenWidthPixel(this), 0, 0, 0);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(300);

        // The Gantt origin uses a handle set without the deadline entry, because the two time rows
        // are already visible.
        if (mType == Type.FROM_GANTT_CHART_VIEW) {
            mTaskCreateHandles.addAll(TaskCreateHandle.getHandlesNoDeadline(util().res()));
            mLlDeadline.setVisibility(View.VISIBLE);
            mLlStartTime.setVisibility(View.VISIBLE);
        } else {
            mTaskCreateHandles.addAll(TaskCreateHandle.getHandles(util().res()));
        }
        mCreateHandleAdapter = new TaskCreateHandleAdapter(this, mTaskCreateHandles);
        mRvHandle.setLayoutManager(new GridLayoutManager(this, 3));
        mRvHandle.setAdapter(mCreateHandleAdapter);
        mCreateHandleAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Removes the tapped handle, so each section can be revealed at most once. The
                // position refers to the shared list, which the adapter renders directly.
                TaskCreateHandle handle = mTaskCreateHandles.remove(position);
                mCreateHandleAdapter.notifyDataSetChanged();
                // index 1 reveals members, 2 reveals the description, and 3 reveals both the
                // start-time and deadline rows.
                switch (handle.index) {
                    case 1:
                        mRlMembers.setVisibility(View.VISIBLE);
                        mRlMembers.startAnimation(animation);
                        break;
                    case 2:
                        mLlDescription.setVisibility(View.VISIBLE);
                        mLlDescription.startAnimation(animation);
                        break;
                    case 3:
                        mLlDeadline.setVisibility(View.VISIBLE);
                        mLlStartTime.setVisibility(View.VISIBLE);
                        mLlDeadline.startAnimation(animation);
                        mLlStartTime.startAnimation(animation);
                        break;
                }
            }
        });

        mMemberLayoutAdapter = new GroupMemberLayoutAdapter<TaskMember>() {

            @Override
            protected View generateItemView() {
                return LayoutInflater.from(TaskCreateActivity.this).inflate(R.layout.item_group_member_avatar, null);
            }

            @Override
            protected void displayAvatar(View itemView, TaskMember contact) {
                ImageLoader.displayAvatar(TaskCreateActivity.this, contact.avatar, (ImageView) itemView);
            }
        };
        mGmlMembers.setAdapter(mMemberLayoutAdapter);

        // Rows whose value was fixed by the caller are disabled, so their click handlers below
        // will not fire.
        RxViewUtil.enabled(mLlCompany).call(!mPresenter.getOptions().fixedCompany);
        RxViewUtil.enabled(mLlFolder).call(!mPresenter.getOptions().fixedFolder);
        RxViewUtil.enabled(mLlStage).call(!mPresenter.getOptions().fixedStage);

        RxViewUtil.clicks(mLlCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoCompanyListPage();
            }
        });
        RxViewUtil.clicks(mLlFolder).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoFolderListPage();
            }
        });
        RxViewUtil.clicks(mLlStage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showStageListDialog();
            }
        });
        RxViewUtil.clicks(mRlChargeUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the single-contact picker with the current charge user excluded. The
                // chosen contact comes back through onContactSelectResultEvent.
                AddressBookSelectActivityBundler.Builder builder = Bundler.addressBookSelectActivity(20, TaskCreateActivity.class, null);
                if (mPresenter.getOptions().chargeUser != null) {
                    ArrayList<Contact> temp = new ArrayList<>();
                    temp.add(mPresenter.getOptions().chargeUser);
                    builder.mShieldContactList(temp);
                }
                builder.start(TaskCreateActivity.this);
            }
        });
        RxViewUtil.clicks(mRlMembers).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                gotoMembersPage();
            }
        });
        RxViewUtil.clicks(mLlStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDeadlineDialog(true);
            }
        });
        RxViewUtil.clicks(mLlDeadline).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showDeadlineDialog(false);
            }
        });

        // Mirrors every edit of the title into the options, so the presenter always sees the
        // latest text.
        RxTextView.textChangeEvents(mEtTitle).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent event) {
                String s = event.text().toString();
                mPresenter.getOptions().title = s;
                // 在完成文案确保为非空格的文本
                if (mMenuFinish != null) {
                    mMenuFinish.setEnabled(!StringUtil.isBlank(s));
                }
            }
        });

        RxTextView.textChangeEvents(mEtDescription).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent event) {
                mPresenter.getOptions().description = event.text().toString();
            }
        });

        // For the project origin, the company and folder texts are shown disabled;
        // gotoCompanyListPage and gotoFolderListPage also return early in this case.
        mTvCompany.setEnabled(mType != Type.FROM_PROJECT);
        mTvFolder.setEnabled(mType != Type.FROM_PROJECT);

        // Clearing sets the option to null and empties the hour text. The next date pick then
        // falls back to the default hour in getSelectHourIndex (9 for the start, 18 for the
        // deadline).
        RxViewUtil.clicks(mIvClearStartTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getOptions().startTime = null;
                mTvStartDate.setText("");
                mTvStartHour.setText("");
                mLlStartTimeContainer.setVisibility(View.GONE);
                mTvStartTimeHint.setVisibility(View.VISIBLE);
            }
        });
        RxViewUtil.clicks(mIvClearEndTime).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getOptions().deadline = null;
                mTvEndDate.setText("");
                mTvEndHour.setText("");
                mLlEndTimeContainer.setVisibility(View.GONE);
                mTvEndTimeHint.setVisibility(View.VISIBLE);
            }
        });

        RxViewUtil.clicks(mTvStartHour).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // An empty date text means no start time has been picked, so there is nothing to
                // adjust yet.
                if (TextUtils.isEmpty(mTvStartDate.getText().toString())) {
                    return;
                }
                // Only the hour of the stored start time is replaced, and the date is kept. For
                // example, picking row 14 on a start time of the 3rd gives 14:xx on the 3rd.
                final Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(mPresenter.getOptions().startTime);
                new DialogBuilder(TaskCreateActivity.this)
                        .title(R.string.choose_time)
                        .items(mTimeStrs)
                        .itemsCallbackSingleChoice(getSelectHourIndex(true), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mCalendar.set(Calendar.HOUR_OF_DAY, which);
                                mTvStartHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                mPresenter.getOptions().startTime = mCalendar.getTime();
                                return true;
                            }
                        })
                        .show();
            }
        });

        RxViewUtil.clicks(mTvEndHour).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Same rule as the start-hour picker: without a chosen deadline date, the tap is
                // ignored.
                if (TextUtils.isEmpty(mTvEndDate.getText().toString())) {
                    return;
                }
                final Calendar mCalendar = Calendar.getInstance();
                mCalendar.setTime(mPresenter.getOptions().deadline);
                new DialogBuilder(TaskCreateActivity.this)
                        .title(R.string.choose_time)
                        .items(mTimeStrs)
                        .itemsCallbackSingleChoice(getSelectHourIndex(false), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mCalendar.set(Calendar.HOUR_OF_DAY, which);
                                mTvEndHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                mPresenter.getOptions().deadline = mCalendar.getTime();
                                return true;
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void initData() {
        // Row i gets the label "i:00", so the list index and the hour always agree.
        for (int i = 0; i < 24; i++) {
            mTimeStrs.add(i + ":00");
        }
        // Passes the launch arguments to the presenter first. The Gantt presets below are then
        // written into the options it holds.
        mPresenter.setTaskCreateOptions(mTitle, mDescription, mTaskMembers, mCompanyId, mFixedCompany,
                mFolder, mFixedFolder, mStage, mFixedStage, mItemId);
        if (mType == Type.FROM_GANTT_CHART_VIEW) {
            // For the Gantt origin, start is today at 9:00 and the deadline today at 18:00.
            // Minutes are zeroed, and seconds keep the current clock value.
            final Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, 9);
            mCalendar.set(Calendar.MINUTE, 0);

            final Calendar mCalendarEnd = Calendar.getInstance();
            mCalendarEnd.set(Calendar.HOUR_OF_DAY, 18);
            mCalendarEnd.set(Calendar.MINUTE, 0);
            mPresenter.getOptions().startTime = mCalendar.getTime();
            mPresenter.getOptions().deadline = mCalendarEnd.getTime();
        }
        // The presenter then drives the first render through the render methods.
        mPresenter.initData();
    }

    @Override
    public void renderCompany() {
        // The company row is hidden for the only-friend case, but its text is still set, so later
        // code can still read it.
        if (mPresenter.getOptions().isOnlyFriendCompany) {
            mLlCompany.setVisibility(View.GONE);
        } else {
            mLlCompany.setVisibility(View.VISIBLE);
        }
        mTvCompany.setText(mPresenter.getOptions().company.getCompanyName());
    }

    @Override
    public void renderFolder() {
        // Without a project there is no stage to choose, so the stage row is hidden.
        if (mPresenter.getOptions().folder == null) {
            mTvFolder.setText(R.string.task_detail_not_bind_project);
            mLlStage.setVisibility(View.GONE);
        } else {
            mTvFolder.setText(mPresenter.getOptions().folder.folder_name);
        }
    }

    @Override
    public void renderStage() {
        // The stage row is visible only when the options allow stages and one is chosen.
        if (mPresenter.getOptions().isShowStage() && mPresenter.getOptions().stage != null) {
            mLlStage.setVisibility(View.VISIBLE);
            mTvStage.setText(mPresenter.getOptions().stage.stage_name);
        } else {
            mLlStage.setVisibility(View.GONE);
        }
        // Charge-user rule: with no stage, the current user becomes charger. With a stage that has
        // a charger, that charger is used. A stage without a charger leaves the current choice
        // unchanged.
        if (mPresenter.getOptions().stage == null) {
            changeCharger(mPresenter.getCurUser());
        } else {
            if (mPresenter.getOptions().stage.chargerUser != null) {
                changeCharger(mPresenter.getOptions().stage.chargerUser);
            }
        }
    }

    @Override
    public void renderDescription() {
        // Prefilled text is appended, the section is shown, and the description handle is removed
        // so it cannot be revealed again.
        if (!TextUtils.isEmpty(mPresenter.getOptions().description)) {
            mEtDescription.append(mPresenter.getOptions().description);
            mLlDescription.setVisibility(View.VISIBLE);
            // The handle is found by equality with a freshly built description handle, not by
            // identity.
            mTaskCreateHandles.remove(mTaskCreateHandles.indexOf(TaskCreateHandle.getDescriptionHandle(util().res())));
            mCreateHandleAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderChargeUser() {
        ImageLoader.displayAvatar(this, mPresenter.getOptions().chargeUser.avatar, mIvChargeUser);
    }

    @Override
    public void renderMembers() {
        List<TaskMember> members = new ArrayList<>();
        new TaskMember(mPresenter.getOptions().chargeUser);
        members.addAll(mPresenter.getOptions().members);
        // Any existing members force the members row open. The indexOf check keeps the handle from
        // being removed twice when members change again.
        if (members.size() > 0 && mTaskCreateHandles.indexOf(TaskCreateHandle.getMemberHandle(util().res())) != -1) {
            mTaskCreateHandles.remove(mTaskCreateHandles.indexOf(TaskCreateHandle.getMemberHandle(util().res())));
            mCreateHandleAdapter.notifyDataSetChanged();
            mRlMembers.setVisibility(View.VISIBLE);
        }
        // Shows at most six distinct members. For example, eight entries with one duplicate give
        // seven distinct, of which the first six are shown.
        Observable.from(members).distinct().limit(6).toList()
                .subscribe(new Action1<List<TaskMember>>() {
                    @Override
                    public void call(List<TaskMember> members) {
                        mMemberLayoutAdapter.setData(members);
                    }
                });
    }

    @Override
    public void renderDeadline() {
        // With no deadline, the hint is shown in place of the date and hour pair.
        if (mPresenter.getOptions().deadline == null || mPresenter.getOptions() == null) {
            mLlEndTimeContainer.setVisibility(View.GONE);
            mTvEndTimeHint.setVisibility(View.VISIBLE);
        } else {
            mLlEndTimeContainer.setVisibility(View.VISIBLE);
            mTvEndTimeHint.setVisibility(View.GONE);
            // The date is formatted to a "yyyy-MM-dd HH:mm:ss" string and handed to TaskBiz, which
            // produces the displayed date text. The hour shows as "HH:mm", for example "18:00".
            mTvEndDate.setText(TaskBiz.getTaskStartEndTimeString(this,
                    DateUtil.getStr(mPresenter.getOptions().deadline, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            mTvEndHour.setText(DateUtil.getStr(mPresenter.getOptions().deadline, "HH:mm"));
        }
    }

    @Override
    public void renderStartTime() {
        // Same layout rule as renderDeadline, applied to the start time.
        if (mPresenter.getOptions().startTime == null || mPresenter.getOptions() == null) {
            mLlStartTimeContainer.setVisibility(View.GONE);
            mTvStartTimeHint.setVisibility(View.VISIBLE);
        } else {
            mLlStartTimeContainer.setVisibility(View.VISIBLE);
            mTvStartTimeHint.setVisibility(View.GONE);
            mTvStartDate.setText(TaskBiz.getTaskStartEndTimeString(this,
                    DateUtil.getStr(mPresenter.getOptions().startTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            mTvStartHour.setText(DateUtil.getStr(mPresenter.getOptions().startTime, "HH:mm"));
        }
    }

    @Override
    public void renderTitle() {
        mEtTitle.setText(mPresenter.getOptions().title);
        // Puts the cursor after the last character, so typing continues the prefilled title.
        mEtTitle.setSelection(mPresenter.getOptions().title.length());
    }

    @Override
    public void gotoCompanyListPage() {
        // The project origin keeps its company, so the picker is never opened.
        if (mType == Type.FROM_PROJECT) {
            return;
        }
        Bundler.companyListActivity(TaskCreateActivity.class, "").start(this);
    }

    @Override
    public void gotoFolderListPage() {
        if (mType == Type.FROM_PROJECT) {
            return;
        }
        // The project list is scoped to the chosen company's id. The current folder id, or "" when
        // there is none, tells that screen which project is selected.
        Bundler.linkProjectListActivity(TaskCreateActivity.class, null, mPresenter.getOptions().company.companyId)
                .mCurrentFolderId(mPresenter.getOptions().folder != null ? mPresenter.getOptions().folder.folder_id : "")
                .start(this);
    }

    /**
     * Stage names are listed in folder order. The picked position therefore indexes folder.stages
     * directly. renderStage then refreshes the row and possibly the charge user.
     */
    @Override
    public void showStageListDialog() {
        List<String> stages = new ArrayList<>();
        for (ProjectBoard stage : mPresenter.getOptions().folder.stages) {
            stages.add(stage.stage_name);
        }
        new DialogBuilder(this)
                .showPositiveButton(false)
                .showNegativeButton(false)
                .items(stages)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mPresenter.getOptions().stage = mPresenter.getOptions().folder.stages.get(which);
                        renderStage();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void gotoMembersPage() {
        // Packs the current charge user and members into a throwaway Task for the member screen.
        // The edited result returns through onEventTaskMemberChanged.
        Task task = new Task();
        task.charge_user = mPresenter.getOptions().chargeUser;
        task.members = mPresenter.getOptions().members;
        Bundler.taskMemberActivity(TaskCreateActivity.class, task, 1).start(this);
    }

    @Override
    public void showDeadlineDialog(final boolean mIsStartTime) {
        // The date picker opens on today at the current hour choice, with minutes and seconds
        // zeroed. For example, an hour text of "14:00" gives 14:00:00, and an empty start hour
        // gives 09:00:00.
        final Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.HOUR_OF_DAY, getSelectHourIndex(mIsStartTime));
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        DialogUtil.showDatePickerDialog(this, mCalendar, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picked date is stored in the options immediately. Dismissing the hour dialog
                // that follows therefore still keeps the new date with the previous hour.
                mCalendar.set(Calendar.YEAR, year);
                mCalendar.set(Calendar.MONTH, month);
                mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                if (mIsStartTime) {
                    mTvStartTimeHint.setVisibility(View.GONE);
                    mLlStartTimeContainer.setVisibility(View.VISIBLE);
                    mTvStartDate.setText(TaskBiz.getTaskStartEndTimeString(TaskCreateActivity.this,
                            DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
                    mTvStartHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                    mPresenter.getOptions().startTime = mCalendar.getTime();
                } else {
                    mTvEndTimeHint.setVisibility(View.GONE);
                    mLlEndTimeContainer.setVisibility(View.VISIBLE);
                    mTvEndDate.setText(TaskBiz.getTaskStartEndTimeString(TaskCreateActivity.this,
                            DateUtil.getStr(mCalendar.getTime(), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
                    mTvEndHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                    mPresenter.getOptions().deadline = mCalendar.getTime();
                }
                // The hour dialog edits the same Calendar, so the hour choice keeps the date just
                // picked.
                new DialogBuilder(TaskCreateActivity.this)
                        .title(R.string.choose_time)
                        .items(mTimeStrs)
                        .itemsCallbackSingleChoice(getSelectHourIndex(mIsStartTime), new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                mCalendar.set(Calendar.HOUR_OF_DAY, which);
                                if (mIsStartTime) {
                                    mPresenter.getOptions().startTime = mCalendar.getTime();
                                    mTvStartHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                } else {
                                    mPresenter.getOptions().deadline = mCalendar.getTime();
                                    mTvEndHour.setText(mCalendar.get(Calendar.HOUR_OF_DAY) + ":00");
                                }
                                return true;
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Returns the hour shown in the label, or a default when the label is empty. "14:00" and
     * "09:00" both split on ":" and parse to 14 and 9. An empty label gives 9 for the start and 18
     * for the deadline. The value is both the preselected row of the 24-entry list and the hour
     * set on new dates.
     */
    public int getSelectHourIndex(boolean isStartTime) {
        return isStartTime ?
                (TextUtils.isEmpty(mTvStartHour.getText().toString()) ? 9 : Integer.parseInt(mTvStartHour.getText().toString().split(":")[0])) :
                (TextUtils.isEmpty(mTvEndHour.getText().toString()) ? 18 : Integer.parseInt(mTvEndHour.getText().toString().split(":")[0]));
    }

    @Override
    @Subscribe
    public void onCompanySelected(CompanySelectEvent event) {
        // Accepts only events aimed at this class with an empty entity id, so picks made for other
        // screens or existing entities are ignored.
        if (!event.mFromClass.equals(TaskCreateActivity.class) || !TextUtils.isEmpty(event.mFromEntityId)) {
            return;
        }
        mPresenter.getOptions().company = event.mCompany;
        // A project and stage belong to a company, so both are cleared. The re-render then resets
        // the charge user to the current user through renderStage.
        mPresenter.getOptions().folder = null;
        mPresenter.getOptions().stage = null;
        renderCompany();
        renderFolder();
        renderStage();
    }

    @Override
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {

        // Ignores results meant for other screens. A null single selection means nothing was
        // picked, and the charger is left unchanged.
        if (!event.check(TaskCreateActivity.class, null)) {
            return;
        }
        final Contact contact = event.getSingleSelectedContact();
        if (contact == null) {
            return;
        }
        mPresenter.editChargeUser(contact);
    }

    @Override
    @Subscribe
    public void onEventTaskMemberChanged(EventTaskMemberChanged event) {
        if (!event.mClass.equals(TaskCreateActivity.class)) {
            return;
        }
        // The member screen's result replaces the charge user and member list wholesale rather
        // than merging them.
        mPresenter.getOptions().chargeUser = event.task.charge_user;
        mPresenter.getOptions().members = event.task.members;
        renderChargeUser();
        renderMembers();
    }

    @Override
    @Subscribe
    public void onEventLinkProjectSelected(EventLinkProjectSelected event) {
        // TextUtils.equals(null, x) is true only when x is null. So only selections made for a new
        // task, with no task id, are accepted.
        if (!TaskCreateActivity.class.equals(event.mFromClass) || !TextUtils.equals(null, event.mTaskId)) {
            return;
        }
        // Picking the project that is already linked unlinks it, clearing both project and stage.
        if (mPresenter.getOptions().folder != null &&
                mPresenter.getOptions().folder.folder_id.equals(event.mSelectedProject.folder_id)) {
            mPresenter.getOptions().folder = null;
            mPresenter.getOptions().stage = null;
            renderFolder();
            renderStage();
            return;
        }
        mPresenter.getOptions().folder = event.mSelectedProject;
        renderFolder();
        // A newly linked project starts on its first stage. This requires the project's stage list
        // to be non-empty.
        mPresenter.getOptions().stage = mPresenter.getOptions().folder.stages.get(0);
        renderStage();
    }


    private void changeCharger(Contact chargerUser) {
        // Contacts with an empty contactId are ignored, so the current charge user stays.
        if (!TextUtils.isEmpty(chargerUser.contactId)) {
            mPresenter.getOptions().chargeUser = chargerUser;
            renderChargeUser();
        }
    }

    /**
     * Renders the shared handle list without copying it. Whoever changes the list must call
     * notifyDataSetChanged.
     */
    class TaskCreateHandleAdapter extends BaseRecyclerViewAdapter {
        private List<TaskCreateHandle> mData;

        public TaskCreateHandleAdapter(Context context, List<TaskCreateHandle> data) {
            super(context);
            mData = data;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, so the grid's layout params apply to
            // each cell.
            View view = LayoutInflater.from(context).inflate(R.layout.item_schedule_create_handle, parent, false);
            return new ScheduleCreateHandleHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ScheduleCreateHandleHolder) {
                ScheduleCreateHandleHolder h = (ScheduleCreateHandleHolder) holder;
                TaskCreateHandle handle = mData.get(position);
                h.ivIcon.setImageResource(handle.imgRes);
                h.tvTitle.setText(handle.title);
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }


        private class ScheduleCreateHandleHolder extends BaseViewHolder {

            private ImageView ivIcon;
            private TextView tvTitle;

            public ScheduleCreateHandleHolder(View itemView) {
                super(itemView);
                ivIcon = (ImageView) itemView.findViewById(R.id.iv_avatar);
                tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            }
        }
    }

    /**
     * Opens the new task's detail page and closes this form, so back does not return to a stale
     * form.
     */
    @Override
    public void goToTaskDetailActivity(String taskId) {
        Bundler.newTaskDetailCheckListActivity(taskId).start(this);
        finishView();
    }

    @Override
    public void onCreateSuccess(Task task) {
        // Carries mClass and mId so only the screen that opened this form reacts. Only the DEFAULT
        // origin then opens the detail page.
        MDEventBus.getBus().post(new EventTaskCreated(mClass, mId, task));
        if (mType == Type.DEFAULT) {
            Bundler.newTaskDetailCheckListActivity(task.task_id).start(this);
        }
        // Records that the user has created a task, then closes the form.
        util().preferenceManager().uPut("onboard_task_created", true);
        finishView();
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public void showLoading() {
        if (mSendingDialog == null) {
            // A spinner that cannot be dismissed by back or outside taps, so the user waits for
            // the presenter to call hideLoading.
            mSendingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.creating_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mSendingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mSendingDialog != null) {
            mSendingDialog.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_create, menu);
        // Initial enabled state follows the current title. The title listener keeps it in sync
        // afterwards.
        mMenuFinish = menu.findItem(R.id.menu_finish)
                .setEnabled(!StringUtil.isBlank(mPresenter.getOptions().title));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_finish) {
            // Order of precedence: a schedule is converted first, then a post, and otherwise a
            // plain task is created from the options.
            if (mScheduleDetail != null) {
                mPresenter.convertCalendarToTask(mScheduleDetail);
            } else if (mPost != null) {
                mPresenter.convertPostToTask(mPost);
            } else {
                mPresenter.createTask();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen loses focus, so it does not stay open over the next
        // screen.
        KeyBoardUtils.hideKeyboard(mEtTitle);
    }
}
