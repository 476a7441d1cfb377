/*
 * Loads the people who can be @-mentioned for one business item and hands them to the view as a
 * flat contact list. getMembers picks a data source by businessKey and fetches that item's detail.
 * A Func1 maps the detail to an ArrayList<Contact> with the charger first, followed by the
 * members. Each branch then applies RxUtil.common(mView) and bindToDestroyEvent before
 * subscribing, and its onNext passes the list to mView.refreshDataList. A businessKey outside 0 to
 * 3 starts no request, so the view is not refreshed.
 */
package com.lorbedor.presentation.ui.post.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.schedule.ScheduleUser;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectAtMemberView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

import rx.functions.Func1;

/**
 * The view type T must extend ISelectAtMemberView, which is why every branch can call res(),
 * context() and refreshDataList on mView.
 */
public class SelectAtMemberPresenter<T extends ISelectAtMemberView> extends BasePresenter<T> implements ISelectAtMemberPresenter {

    /**
     * Used by both the task lookup (businessKey 0) and the project lookup (businessKey 1); each of
     * the other two view-data fields serves one branch only.
     */
    private final TaskViewData mTaskViewData;
    private final ScheduleViewData mScheduleViewData;
    private final WorksheetViewData mWorkSheetViewData;

    public SelectAtMemberPresenter(TaskViewData taskViewData, ScheduleViewData scheduleViewData, WorksheetViewData workSheetViewData) {
        mTaskViewData = taskViewData;
        mScheduleViewData = scheduleViewData;
        mWorkSheetViewData = workSheetViewData;
    }

    // businessKey: 0 task, 1 project, 2 schedule, 3 worksheet
    @Override
    public void getMembers(int businessKey, String businessId) {
        if (businessKey == 0) {
            mTaskViewData.getTaskDetail(businessId)
                    .map(new Func1<Task, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(Task task) {
                            ArrayList<Contact> contactArrayList = new ArrayList<>();
                            // A null task yields an empty list rather than an error, so the view
                            // still receives refreshDataList with nothing in it.
                            if (task == null) return contactArrayList;
                            // The charger is left out when its id equals the user_undefined_id
                            // string resource or is empty; the empty check runs first, so a
                            // null charge_user.contactId is left out as well.
                            if (!TextUtils.isEmpty(task.charge_user.contactId) &&
                                    !task.charge_user.contactId.equals(mView.res().getString(R.string.user_undefined_id))) {
                                contactArrayList.add(task.getTaskChargeMmeber());
                            }
                            // Members go through the same empty and undefined-id checks as the
                            // charger. No step compares members with the charger or with each
                            // other, so the list is not deduplicated.
                            for (TaskMember member : task.getOfficialMembers()) {
                                if (!TextUtils.isEmpty(member.contactId) && !member.contactId.equals(getString(R.string.user_undefined_id))) {
                                    contactArrayList.add(member);
                                }
                            }
                            return contactArrayList;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                        @Override
                        public void onNext(ArrayList<Contact> contacts) {
                            // Each branch hands its list to the view the same way, and an empty
                            // list is delivered like any other.
                            mView.refreshDataList(contacts);
                        }
                    });
        } else if (businessKey == 1) {
            mTaskViewData.getProjectDetailById(businessId)
                    .map(new Func1<ProjectDetail, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(ProjectDetail projectDetail) {
                            ArrayList<Contact> contactArrayList = new ArrayList<>();
                            if (projectDetail == null) return contactArrayList;
                            // Unlike the task branch, only an empty charger id is filtered here,
                            // and getAlreadyInMembers is appended whole with no id checks.
                            if (!TextUtils.isEmpty(projectDetail.getChargerMember().contactId)) {
                                contactArrayList.add(projectDetail.getChargerMember());
                            }
                            contactArrayList.addAll(projectDetail.getAlreadyInMembers());
                            return contactArrayList;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(this.bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                        @Override
                        public void onNext(ArrayList<Contact> contacts) {
                            mView.refreshDataList(contacts);
                        }
                    });
        } else if (businessKey == 2) {
            mScheduleViewData.getDetail(businessId, "")
                    .map(new Func1<ScheduleDetailVM, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(ScheduleDetailVM scheduleDetailVM) {
                            ArrayList<Contact> data = new ArrayList<>();
                            // The schedule's user from getUser() is wrapped in a new ScheduleUser
                            // and flagged isCharger, so it can be told apart from the members
                            // appended after it.
                            ScheduleUser chargerUser = new ScheduleUser(scheduleDetailVM.getUser());
                            chargerUser.isCharger = true;
                            data.add(chargerUser);
                            data.addAll(scheduleDetailVM.getMembers());
                            return data;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                        @Override
                        public void onNext(ArrayList<Contact> contacts) {
                            mView.refreshDataList(contacts);
                        }
                    });
        } else if (businessKey == 3) {
            // The false flag, the local web language from LanguageUtil and the view's context are
            // forwarded unchanged to the worksheet lookup.
            mWorkSheetViewData.getOldWorkSheetDetailInfo(businessId, false, LanguageUtil.getLocalWebLang(), mView.context())
                    .map(new Func1<WorkSheetDetail, ArrayList<Contact>>() {
                        @Override
                        public ArrayList<Contact> call(WorkSheetDetail worksheetDetail) {
                            ArrayList<Contact> data = new ArrayList<>();
                            if (worksheetDetail == null) return data;
                            // isCharger is set on the detail's own mChargeAccount object, so the
                            // flag stays on that object after the map returns. The resulting order
                            // is charger, mAdminMembers, mAdminMembersFromApk, mNormalMembers,
                            // then mApkMembers. The lists are concatenated without removing
                            // repeats.
                            worksheetDetail.mChargeAccount.isCharger = true;
                            data.add(worksheetDetail.mChargeAccount);
                            data.addAll(worksheetDetail.mAdminMembers);
                            data.addAll(worksheetDetail.mAdminMembersFromApk);
                            data.addAll(worksheetDetail.mNormalMembers);
                            data.addAll(worksheetDetail.mApkMembers);
                            return data;
                        }
                    })
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ArrayList<Contact>>() {
                        @Override
                        public void onNext(ArrayList<Contact> contacts) {
                            mView.refreshDataList(contacts);
                        }
                    });
        }
    }
}
