/*
 * Edits the member list and the charge user of the task passed to setData, which must be called
 * first because every edit reads mTask. Most edits branch on mView.getType(). With 1, they change
 * mTask in memory and refresh the view at once. With 0, they send the change through TaskViewData
 * and refresh or close the view when the request completes. With any other value, they do nothing.
 * The can* checks always allow in type 1 and otherwise defer to TaskViewData.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TaskMemberPresenter<T extends ITaskMemberView> extends BasePresenter<T> implements ITaskMemberPresenter {
    private final TaskViewData mTaskViewData;
    private Task mTask;

    public TaskMemberPresenter(TaskViewData taskViewData) {
        mTaskViewData = taskViewData;
    }

    @Override
    public void acceptMember(final TaskMember taskMember) {
        // Joining status 0 accepts the member, while rejectMember sends 2 through the same
        // request. The view is told which member was accepted only after the request completes.
        mTaskViewData.updateJoiningStatusOnTask(mTask, 0, taskMember)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        mView.acceptMember(taskMember);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void rejectMember(TaskMember taskMember) {
        mTaskViewData.updateJoiningStatusOnTask(mTask, 2, taskMember)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        // A rejection refreshes the whole member list rather than naming the
                        // member.
                        mView.refreshMembers();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {

                    }
                });
    }

    @Override
    public void entrust(final Contact contact) {
        int type = mView.getType();
        if (type == 1) {
            // In the local branch, the new charge user is first taken out of the member list.
            if (mTask.members.contains(contact)) {
                mTask.members.remove(contact);
            }
            // The previous charge user is kept as an ordinary member: if absent from the list, it
            // is wrapped as a TaskMember with member_type and apply_type 0 and inserted at the
            // front. For example, charger A with members [B, C], entrusted to C, gives charger C
            // with members [A, B].
            if (!mTask.members.contains(mTask.charge_user)) {
                Contact oldChargeUser = mTask.charge_user;
                TaskMember taskMember = new TaskMember(oldChargeUser);
                taskMember.member_type = 0;
                taskMember.apply_type = 0;
                mTask.members.add(0, taskMember);
            }
            mTask.charge_user = contact;
            // Closes the view without any request; the changes exist only in mTask.
            mView.finishView();
        } else if (type == 0) {
            // Type 0 leaves mTask as it is and closes the view once the charger update completes.
            mTaskViewData.updateTaskChargerProperty(mTask, contact)
                    .compose(this.<Void>bindToDestroyEvent())
                    .compose(RxUtil.<Void>applyAsySchedulers())
                    .compose(RxUtil.<Void>error(mView))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mView.finishView();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
        }
    }


    @Override
    public void removeMember(TaskMember member) {
        int type = mView.getType();
        if (type == 1) {
            // Local removal depends on the member's equals to find it in mTask.members.
            mTask.members.remove(member);
            mView.refreshMembers();
        } else if (type == 0) {
            mTaskViewData.removeAMemberFromATask(mTask, member)
                    .compose(this.<Void>bindToDestroyEvent())
                    .compose(RxUtil.<Void>applyAsySchedulers())
                    .compose(RxUtil.<Void>error(mView))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mView.refreshMembers();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
        }
    }

    @Override
    public void addMembers(List<Contact> list) {
        int type = mView.getType();
        if (type == 1) {
            List<TaskMember> newList = new ArrayList<>();
            for (Contact contact : list) {
                TaskMember taskMember = new TaskMember(contact);
                taskMember.apply_type = 0;
                taskMember.member_type = 0;
                newList.add(taskMember);
            }
            // New members go to the front in the order given: adding [A, B] to [X] gives [A, B,
            // X].
            mTask.members.addAll(0, newList);
            mView.refreshMembers();
        } else if (type == 0) {
            mTaskViewData.addMembersToATask(mTask, list)
                    .compose(this.<Void>bindToDestroyEvent())
                    .compose(RxUtil.<Void>applyAsySchedulers())
                    .compose(RxUtil.<Void>error(mView))
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {
                            mView.refreshMembers();
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Void aVoid) {

                        }
                    });
        }
    }

    @Override
    public void addMemberFromInvitation(final Contact contact) {
        // Unlike addMembers, this appends at the end and always edits mTask locally, whatever
        // getType returns.
        TaskMember taskMember = new TaskMember(contact);
        taskMember.apply_type = 0;
        taskMember.member_type = 0;
        mTask.members.add(taskMember);
        mView.refreshMembers();
    }

    @Override
    public boolean canEntrust() {
        // Type 1 short-circuits to true without asking TaskViewData; canAddMember and
        // canDeleteMember follow the same rule.
        boolean isAdmin = mView.getType() == 1 || mTaskViewData.canEntrust(mTask);
        return isAdmin;
    }

    @Override
    public boolean canAddMember() {
        boolean isAdmin = mView.getType() == 1 || mTaskViewData.canAddMember(mTask);
        return isAdmin;
    }

    @Override
    public boolean canDeleteMember() {
        boolean isAdmin = mView.getType() == 1 || mTaskViewData.canDeleteMember(mTask);
        return isAdmin;
    }


    @Override
    public void setData(Task task) {
        mTask = task;
    }

}
