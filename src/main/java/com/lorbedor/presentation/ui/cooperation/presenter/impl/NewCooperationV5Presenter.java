/*
 * Feeds the cooperation home screen's cards and its quick add-task flow. The cards are schedules
 * for the coming week, a short task list, posts with a top-post count, recent knowledge files and
 * the stored app setting. Each refresh method builds its request, composes it with an RxUtil
 * helper and bindToDestroyEvent, and hands the result or an error to a matching view call. None of
 * these methods depends on another having run first. The only shared state is the company cache:
 * getCompaniesAddTask fills mCompanies and mDefaultCompany and sets mCompanyLoaded, after which
 * showAddTaskDialog reuses them instead of loading again.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CooperationModelCardData;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.schedule.ScheduleDateList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleListViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationV5Presenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationV5View;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class NewCooperationV5Presenter<T extends INewCooperationV5View> extends BasePresenter<T> implements INewCooperationV5Presenter {
    private final ScheduleListViewData mScheduleViewData;
    private final TaskViewData mTaskViewData;
    private final PostViewData mPostViewData;
    private final KnowledgeViewData mKnowledgeViewData;
    private final CompanyViewData mCompanyViewData;
    /**
     * Enabled companies from the last company load; meaningful only once mCompanyLoaded is true.
     */
    private List<Company> mCompanies;
    /**
     * Company suggested by CompanyBiz for the add-task dialog, cached together with mCompanies.
     */
    private Company mDefaultCompany;
    /**
     * Set only in getCompaniesAddTask's onNext and never reset in this class, so after one
     * successful load the dialog keeps using the cached companies.
     */
    private boolean mCompanyLoaded;

    public NewCooperationV5Presenter(
            ScheduleListViewData scheduleViewData,
            TaskViewData taskViewData,
            PostViewData postViewData,
            KnowledgeViewData knowledgeViewData,
            CompanyViewData companyViewData
    ) {
        this.mScheduleViewData = scheduleViewData;
        this.mTaskViewData = taskViewData;
        this.mPostViewData = postViewData;
        this.mKnowledgeViewData = knowledgeViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void refreshScheduleList() {
        // The range runs from today to six days later, seven dates in all, both sent as yyyy-MM-dd
        // strings.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, 6);

        // Schedules are requested for the current user's account only.
        ArrayList<String> accountId = new ArrayList<>();
        accountId.add(getCurUserAccountId());

        StringBuilder strFilter = new StringBuilder();
        String scheduleCategory;
        // bit flags of the selected schedule categories
        int category = 0;
        // Without a saved setting the mask is 21, which is 1 | 4 | 0x10: the same mask a setting
        // containing all three kinds of entry produces. The filter string in that case is "All".
        if (!util().preferenceManager().uContains("Set_schedule_category")) {
            category = 21;
            scheduleCategory = "All";
        } else {
            scheduleCategory = util().preferenceManager().uGet("Set_schedule_category", "");
            if (! TextUtils.isEmpty(scheduleCategory)) {
                // Each "|"-separated entry sets one bit: "1" sets 1, "2" sets 4, and any other
                // entry sets 0x10 and is also added to the comma list. For example, "1|2|37|40"
                // gives the mask 1 | 4 | 0x10 = 21 and the filter "37,40".
                String[] cats = scheduleCategory.split("\\|");
                for (String cat : cats) {
                    if (!cat.equals("2") && !cat.equals("1")) {
                        strFilter.append(cat);
                        strFilter.append(",");
                    }
                    if ("2".equals(cat)) {
                        category |= 4;
                    } else if ("1".equals(cat)) {
                        category |= 1;
                    } else {
                        category |= 0x10;
                    }
                }

                // Drops the trailing comma; if only "1" and "2" were saved, the filter is empty
                // while the mask still has bits set.
                scheduleCategory = strFilter.length() > 0 ? strFilter.deleteCharAt(strFilter.length() - 1).toString() : "";
            }
            else {
                // A saved empty value leaves the mask at 0 and the filter empty.
                scheduleCategory = "";
            }
        }

        mScheduleViewData.getScheduleDateList(accountId, category, scheduleCategory, DateUtil.getStr(calendar1.getTime(), "yyyy-MM-dd"), DateUtil.getStr(calendar2.getTime(), "yyyy-MM-dd"))
                .compose(RxUtil.<List<ScheduleDateList>>common(mView))
                .compose(this.<List<ScheduleDateList>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<ScheduleDateList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reaches the view as renderScheduleError and is not
                        // passed further.
                        mView.renderScheduleError();
                    }

                    @Override
                    public void onNext(List<ScheduleDateList> scheduleDateLists) {
                        mView.renderScheduleData(scheduleDateLists);
                    }
                });
    }

    @Override
    public void refreshTaskList() {
        TaskFilter taskFilter = new TaskFilter.Builder()
                .build();
        // The stored sort replaces the builder's value only when the key exists, so uGet's default
        // of 10 is never the value used here.
        if (util().preferenceManager().uContains("task_sort")) {
            taskFilter.sort = util().preferenceManager().uGet("task_sort", 10);
        }
        mTaskViewData.getTaskList(1, 5, taskFilter)
                .compose(RxUtil.<List<Task>>common(mView))
                .compose(this.<List<Task>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Task>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderTaskError();
                    }

                    @Override
                    public void onNext(List<Task> taskList) {
                        mView.renderTaskData(taskList);
                    }
                });
    }

    @Override
    public void toogleTaskStatus(Task task, final int status, final int position) {
        // On success the view gets back the position and status this method was called with; this
        // subscriber's onError does nothing.
        mTaskViewData.updateTaskStatus(task, status)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        mView.toogleTaskStatusSucced(position, status);
                    }
                });
    }

    public void getCompaniesAddTask() {
        // The list includes a personal entry whose name comes from a string resource; the map step
        // keeps only enabled companies.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(com.lorbedor.R.string.personal_project_with_friend))
                .map(new Func1<List<Company>, ArrayList<Company>>() {
                    @Override
                    public ArrayList<Company> call(List<Company> companies) {
                        ArrayList<Company> filteredCompanies = new ArrayList<>();
                        for (Company company : companies) {
                            if (company.isEnabled()) {
                                filteredCompanies.add(company);
                            }
                        }
                        return filteredCompanies;
                    }
                })
                .compose(RxUtil.<List<Company>>commonWithDialog(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        // The suggestion uses the id stored under last_create_task_company_id. The
                        // result and the list are cached before the dialog opens. A failed load
                        // leaves mCompanyLoaded false, so the next showAddTaskDialog requests the
                        // companies again.
                        mDefaultCompany = CompanyBiz.getSuggestCompany(null, getLastCompanyId(), companies);
                        mCompanies = companies;
                        mCompanyLoaded = true;
                        mView.showAddTaskDialog(mDefaultCompany, mCompanies);
                    }
                });
    }

    public String getLastCompanyId() {
        // Returns an empty string when no id is stored.
        return util().preferenceManager().uGet("last_create_task_company_id", "");
    }

    @Override
    public void showAddTaskDialog() {
        // Opens the dialog at once from the cache after a successful load; otherwise it starts the
        // load, and that load's onNext opens the dialog.
        if(mCompanyLoaded) {
            mView.showAddTaskDialog(mDefaultCompany, mCompanies);
        } else {
            getCompaniesAddTask();
        }
    }

    @Override
    public void createTask(Company company, String taskName) {
        // The new task is assigned to the current user and filed under the given company. On
        // success the view is only told to refresh its task data; the created task itself is not
        // passed on.
        final TaskCreateOptions taskCreateOptions = new TaskCreateOptions();
        taskCreateOptions.title = taskName;
        taskCreateOptions.chargeUser = getCurUser();
        taskCreateOptions.company = company;

        mTaskViewData.addTask(taskCreateOptions)
                .compose(RxUtil.<Task>commonWithDialogDelay(mView))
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
                        mView.refreshTaskData();
                    }
                });
    }

    @Override
    public void refreshPostList() {
        // The two requests differ only in the fifth argument, -1 versus 3. The first supplies the
        // posts shown, and only the size of the second is used, as the top-post count.
        Observable<PostData> allPostObservable = mPostViewData.getAllPost(-1, null, null, 0L, -1, null, null);
        Observable<PostData> top3PostObservable = mPostViewData.getAllPost(-1, null, null, 0L, 3, null, null);
        allPostObservable
                .zipWith(top3PostObservable, new Func2<PostData, PostData, CooperationModelCardData>() {
                    @Override
                    public CooperationModelCardData call(PostData postData1, PostData postData2) {
                        CooperationModelCardData rel = new CooperationModelCardData<>(3, 1);
                        if(postData2 != null && postData2.mPostList != null) {
                            rel.mTopPostCount = postData2.mPostList.size();
                        }
                        if(postData1 != null && postData1.mPostList != null) {
                            rel.mDataList = (ArrayList) postData1.mPostList;
                        } else {
                            rel.mDataList = new ArrayList<>();
                        }
                        return rel;
                    }
                })
                .compose(RxUtil.<CooperationModelCardData>common(mView))
                .compose(this.<CooperationModelCardData>bindToDestroyEvent())
                .subscribe(new Subscriber<CooperationModelCardData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderPostError();
                    }

                    @Override
                    public void onNext(CooperationModelCardData data) {
                        mView.renderPostData(data);
                    }
                });
    }

    @Override
    public void refreshKnowledgeList() {
        // A result is rendered as it arrives; any failure goes to renderKnowledgeError.
        mKnowledgeViewData.getRecentFiles("")
                .compose(RxUtil.<List<Node>>common(mView))
                .compose(this.<List<Node>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<Node>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderKnowledgeError();
                    }

                    @Override
                    public void onNext(List<Node> nodes) {
                        mView.renderKnowledgeData(nodes);
                    }
                });
    }

    @Override
    public void getAppSetting() {
        // Setting for the current user's account; only a successful result reaches the view.
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(RxUtil.<AppSetting>common(mView))
                .compose(this.<AppSetting>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }

    @Override
    public boolean isCompanyLoaded() {
        return mCompanyLoaded;
    }
}
