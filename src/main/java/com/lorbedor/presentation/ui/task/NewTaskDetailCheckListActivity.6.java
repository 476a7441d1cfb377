/*
 * Task detail screen that acts as the view for an injected presenter, which holds the current task
 * and decides what the user may change. User actions open dialogs for editing the title, adding a
 * subtask, picking a deadline, copying, deleting or leaving the task; confirmed choices go back to
 * the presenter as edit calls. Other actions open related screens through Bundler and pass the
 * task id or task along. The presenter in turn calls the render methods to refresh the charge
 * user, title, description and member strip. Most entry points first ask the presenter for
 * permission and silently do nothing when it is refused.
 */
package com.lorbedor.presentation.ui.task;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.util.Pair;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.views.BadgeView;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.INewTaskDetailCheckListPresenter;
import com.lorbedor.presentation.ui.task.view.DialogDeleteTaskProjectBuilder;
import com.lorbedor.presentation.ui.task.view.INewTaskDetailCheckListView;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.MDRichEditor;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import in.workarounds.bundler.Bundler;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Implements the view contract, so every overridden method is driven by the presenter or by user
 * actions that the presenter forwards.
 */
public class NewTaskDetailCheckListActivity extends BaseActivityV2 implements INewTaskDetailCheckListView {

    DrawableBoundsTextView mTvTitle;
    TextView mTvChargeUser;
    ImageView mIvChargeUser;
    MDRichEditor mReDescription;
    TextView mTvTaskMemberCount;
    TextView mTvUnApprove;
    /**
     * Red badge holding the number of members waiting for approval; it is only shown when the
     * viewer may approve or reject them.
     */
    BadgeView mTvUnApproveCount;
    LinearLayout mLlMembersEmpty;
    LinearLayout mLlMembers;

    @Inject
    INewTaskDetailCheckListPresenter mPresenter;

    /**
     * Holds only the dialog built by showNewDeleteDialog, so that its cancel paths can dismiss it
     * later through dismisDialog.
     */
    private MaterialDialog mDialog;
    /**
     * Receives at most six distinct members, unapproved ones first, from renderMembers.
     */
    private GroupMemberLayoutAdapter<TaskMember> mMemberLayoutAdapter;
    private Task mTask;
    private ITaskCommentView mTaskCommentView;
    /**
     * Task id passed to the description editor and the tag page; other navigation reads the id
     * from the presenter's task instead.
     */
    String mTaskId;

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

    /**
     * Avatar in the copy dialog that shows the chosen charger for the copy and opens the contact
     * picker when tapped.
     */
    private RoundedImageView mIvCharger;
    /**
     * Set to true just before the copy dialog launches the contact picker and to false before the
     * entrust flow launches it, because both use request code 20.
     */
    private boolean mSelectCopyCharger;
    /**
     * Shield list for the copy-dialog picker; each call to showTaskCopyDialog appends the current
     * user to it.
     */
    private ArrayList<Contact> mSelectCharger = new ArrayList<>();

    /**
     * Charger id sent to copyTask. It starts as the current user, switches to the original charger
     * while the charger box is checked, and is reset to the current user when that box is
     * unchecked.
     */
    private String currentChargerId;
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
}
