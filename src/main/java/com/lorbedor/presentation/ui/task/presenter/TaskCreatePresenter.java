/*
 * Builds up one TaskCreateOptions object and turns it into a new task, or into a task converted
 * from a calendar entry or a post. setTaskCreateOptions seeds the options from the caller's
 * arguments. initData then either renders them as set (fixed company) or loads the company list to
 * keep or replace the chosen company before rendering, and editChargeUser and the view edit the
 * same options through getOptions. createTask checks the start and end times, submits the options
 * and stores the company in preferences, which getLastCompanyId later reads to suggest a company.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.data.model.net.task.ConvertCalendarToTask;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ITaskCreateView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TaskCreatePresenter<T extends ITaskCreateView> extends BasePresenter<T> implements ITaskCreatePresenter {

    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * Single mutable options instance shared by every method here and handed out by getOptions. It
     * is never replaced; only its fields change.
     */
    private final TaskCreateOptions mOptions = new TaskCreateOptions();

    public TaskCreatePresenter(TaskViewData taskViewData, CompanyViewData companyViewData) {
        mTaskViewData = taskViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void setTaskCreateOptions(String title, String content, ArrayList<Contact>
            attendMembers, String projectId, boolean fixedCompany, ProjectDetail folder,
                                     boolean fixedFolder, ProjectBoard stage, boolean fixedStage,
                                     String itemId) {
        // The charge user is reset to the current user on every call, so a charge user chosen
        // earlier through editChargeUser is overwritten.
        mOptions.chargeUser = getCurUser();
        if (!TextUtils.isEmpty(title)) {
            mOptions.title = title;
        }
        if (!TextUtils.isEmpty(content)) {
            mOptions.description = content;
        }
        // Members are appended, not replaced, so a second call with the same contacts adds them
        // again.
        if (attendMembers != null && attendMembers.size() > 0) {
            List<TaskMember> taskMembers = new ArrayList<>();
            for (Contact attendMember : attendMembers) {
                taskMembers.add(new TaskMember(attendMember));
            }
            mOptions.members.addAll(taskMembers);
        }
        // A null projectId leaves the company untouched. An empty one becomes the "project_mine"
        // marker, which saveCompanyId also uses and the convert methods turn back into null.
        if (projectId != null) {
            if (projectId.equals("")) {
                projectId = "project_mine";
            }
            mOptions.company = new Company(projectId, "");
            mOptions.fixedCompany = fixedCompany;
        }
        if (folder != null) {
            mOptions.folder = folder;
            mOptions.fixedFolder = fixedFolder;
            // The folder's stage at selectStageIndex becomes the default stage. A non-null stage
            // argument below overrides it: a folder with selectStageIndex 1 plus a given stage
            // ends with the given stage.
            mOptions.stage = folder.stages.get(folder.selectStageIndex);
        }
        if (stage != null) {
            mOptions.stage = stage;
            mOptions.fixedStage = fixedStage;
        }
        if (!TextUtils.isEmpty(itemId)) {
            mOptions.itemId = itemId;
        }
    }

    @Override
    public void initData() {
        // With a fixed company the options are rendered as set, with no company request.
        if (mOptions.fixedCompany) {
            mView.renderCompany();
            mView.renderFolder();
            mView.renderStage();
            mView.renderDescription();
            mView.renderChargeUser();
            mView.renderMembers();
            mView.renderTitle();
            mView.renderDeadline();
            mView.renderStartTime();
        } else {
            mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.personal_project_with_friend))
                    .compose(RxUtil.<List<Company>>applyAsySchedulers())
                    .compose(this.<List<Company>>bindToDestroyEvent())
                    .compose(RxUtil.<List<Company>>error(mView))
                    .subscribe(new Subscriber<List<Company>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(List<Company> companies) {
                            mOptions.isOnlyFriendCompany = CompanyBiz.isOnlyMineCompany(companies);

                            // There are three outcomes. If the requested company is still enabled,
                            // it is replaced by the fetched object. A type 2 view keeps its
                            // company and only renames it to the personal-project label. Otherwise
                            // folder and stage are cleared because they went with the dropped
                            // company, and a company is suggested from the current id, the last
                            // saved id and the list.
                            Company company = CompanyBiz.getEnabledCompany(mOptions.company, companies);
                            if(company != null){
                                mOptions.company = company;
                            }else if (mView.getType() == 2){
                                mOptions.company.setCompanyName(util().res().getString(R.string.personal_project_with_friend));
                            }else{
                                mOptions.folder = null;
                                mOptions.fixedFolder = false;
                                mOptions.stage = null;
                                mOptions.fixedStage = false;
                                String companyId = mOptions.company != null ? mOptions.company.companyId : null;
                                mOptions.company = CompanyBiz.getSuggestCompany(companyId, getLastCompanyId(), companies);
                            }

                            // Rendering runs after the company choice in every branch, so the view
                            // shows the final options, in the same order as the fixed-company
                            // path.
                            mView.renderCompany();
                            mView.renderFolder();
                            mView.renderStage();
                            mView.renderDescription();
                            mView.renderChargeUser();
                            mView.renderMembers();
                            mView.renderTitle();
                            mView.renderDeadline();
                            mView.renderStartTime();
                        }
                    });
        }
    }

    @Override
    public void createTask() {
        // An invalid time range stops here after checkTime has already shown its message, so no
        // request is sent.
        if (!checkTime()) {
            return;
        }
        mTaskViewData.addTask(mOptions)
                .compose(RxUtil.<Task>applyAsySchedulers())
                .compose(RxUtil.<Task>error(mView))
                .compose(RxUtil.<Task>loadingView(mView))
                .compose(this.<Task>bindToDestroyEvent())
                .subscribe(new Subscriber<Task>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Task task) {
                        // The company is saved only after a task is emitted, so a failed request
                        // leaves the next suggestion unchanged.
                        saveCompanyId();
                        mView.onCreateSuccess(task);
                    }
                });
    }

    private boolean checkTime() {
        if (mOptions != null) {
            if (mOptions.startTime != null && mOptions.deadline != null) {
                // Rejects a start at or after the deadline, and also any pair in the same hour.
                // For example, start 10:05 and deadline 10:50 on one day give equal hour strings
                // and fail, while 10:50 and 11:05 pass. If either time is null, the check is
                // skipped.
                if (mOptions.startTime.getTime() >= mOptions.deadline.getTime() || DateUtil.getStr(mOptions.startTime, "yyyy-MM-dd HH").equals
                        (DateUtil.getStr(mOptions.deadline, "yyyy-MM-dd HH"))) {
                    mView.showMsg(R.string.start_can_not_after_end);
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void editChargeUser(Contact contact) {
        // The new charge user is removed from the members, so the same person is not listed in
        // both roles. The match depends on the equals of the member type.
        if (mOptions.members.contains(contact)) { //如果包含 删除
            mOptions.members.remove(contact);
        }

        // When the charge user changes, the previous charge user goes to the front of the members
        // with member_type 0 and apply_type 0, so they stay on the task.
        if (!mOptions.members.contains(mOptions.chargeUser)
                && !TextUtils.equals(contact.contactId, mOptions.chargeUser.contactId)) { //如果老的不存在？
            TaskMember taskMember = new TaskMember(mOptions.chargeUser); //新建老的taskMember
            taskMember.member_type = 0;
            taskMember.apply_type = 0;
            mOptions.members.add(0,taskMember);
        }

        // Assigned last, because the check above compares against the previous charge user.
        mOptions.chargeUser = contact;
        mView.renderChargeUser();
        mView.renderMembers();
    }

    @Override
    public void saveCompanyId() {
        // An empty company id is stored as "project_mine", so a saved value is never empty.
        // getLastCompanyId returns "" only when nothing has been stored.
        String companyId = mOptions.company.companyId;
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_task_company_id", companyId);
    }

    @Override
    public String getLastCompanyId() {
        // The stored id feeds CompanyBiz.getSuggestCompany in initData when the chosen company is
        // not enabled.
        return util().preferenceManager().uGet("last_create_task_company_id", "");
    }

    @Override
    public void convertCalendarToTask(final ScheduleDetail calendar) {
        // Member ids are joined with commas and the trailing comma is dropped, so ids a, b and c
        // give "a,b,c". With no members the string stays empty.
        final StringBuilder memberStr = new StringBuilder();
        if (mOptions.members.size() > 0) {
            for (Contact item : mOptions.members) {
                memberStr.append(item.contactId);
                memberStr.append(",");
            }
            memberStr.deleteCharAt(memberStr.length() - 1);
        }

        // The "project_mine" marker set in setTaskCreateOptions is sent as a null company id.
        String id = mOptions.company.companyId;
        if("project_mine".equals(id)){
            id = null;
        }

        // Unset folder, stage and times are sent as null, and set times are formatted by
        // DateUtil.getChinaDateStr. The remaining null arguments are fixed for this request.
        mTaskViewData.convertCalendarToTask(calendar.id, calendar.recurringTime, id,
                mOptions.folder != null? mOptions.folder.folder_id : null,
                null, mOptions.stage != null? mOptions.stage.stage_id : null,
                mOptions.chargeUser.contactId, memberStr.toString(), null,
                mOptions.title , mOptions.description,
                mOptions.startTime != null? DateUtil.getChinaDateStr(mOptions.startTime) : null,
                mOptions.deadline != null? DateUtil.getChinaDateStr(mOptions.deadline) : null, null, null)
                .compose(RxUtil.<ConvertCalendarToTask>commonWithDialog(mView))
                .compose(this.<ConvertCalendarToTask>bindToDestroyEvent())
                .subscribe(new Subscriber<ConvertCalendarToTask>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConvertCalendarToTask data) {
                        // Navigation happens only when the response carries a non-empty task id;
                        // otherwise nothing further happens in this subscriber.
                        if(data != null && !TextUtils.isEmpty(data.taskId)){
                            mView.goToTaskDetailActivity(data.taskId);
                        }
                    }
                });
    }

    @Override
    public void convertPostToTask(final Post post) {
        StringBuilder memberStr = new StringBuilder();
        if (mOptions.members.size() > 0) {
            for (Contact item : mOptions.members) {
                memberStr.append(item.contactId);
                memberStr.append(",");
            }
            memberStr.deleteCharAt(memberStr.length() - 1);
        }

        String id = mOptions.company.companyId;
        if("project_mine".equals(id)){
            id = null;
        }

        // Uses the same argument mapping as the calendar conversion, keyed by the post id instead
        // of the calendar id and recurring time. The response reuses the ConvertCalendarToTask
        // type.
        mTaskViewData.convertPostToTask(post.postId, id,
                mOptions.folder != null? mOptions.folder.folder_id : null,
                null, mOptions.stage != null? mOptions.stage.stage_id : null,
                mOptions.chargeUser.contactId, memberStr.toString(), null,
                mOptions.title , mOptions.description,
                mOptions.startTime != null? DateUtil.getChinaDateStr(mOptions.startTime) : null,
                mOptions.deadline != null? DateUtil.getChinaDateStr(mOptions.deadline) : null, null, null)
                .compose(RxUtil.<ConvertCalendarToTask>commonWithDialog(mView))
                .compose(this.<ConvertCalendarToTask>bindToDestroyEvent())
                .subscribe(new Subscriber<ConvertCalendarToTask>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ConvertCalendarToTask data) {
                        if(data != null && !TextUtils.isEmpty(data.taskId)){
                            mView.goToTaskDetailActivity(data.taskId);
                        }
                    }
                });
    }

    @Override
    public TaskCreateOptions getOptions() {
        // Returns the live options object, so changes the view makes to it are what createTask and
        // the convert methods send.
        return mOptions;
    }

}
