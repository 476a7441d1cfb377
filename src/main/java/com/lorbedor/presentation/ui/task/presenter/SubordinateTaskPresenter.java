/*
 * Builds the per-person task Gantt for a project's subordinates, along with the company list and
 * the per-person visibility settings that shape it. The caller passes the ordered settings. Hidden
 * people are left out of the server request, and the result is rebuilt so that every setting,
 * hidden or not, gets one row in the same order. A row has an empty task list when the server
 * returned nothing for that person. If every setting is hidden, no request is made and empty rows
 * are rendered at once. setUserHidden and refreshCompanySetting change or reload the settings and
 * pass their results to the view.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.ChargeTasksKV;
import com.lorbedor.data.model.net.task.FolderGanttCharge;
import com.lorbedor.data.model.net.task.SubordinateTaskGanttData;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISubordinateTaskView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SubordinateTaskPresenter<T extends ISubordinateTaskView> extends BasePresenter<T> implements ISubordinatePresenter {
    private final TaskViewData mTaskViewData;
    private final CompanyViewData mCompanyViewData;

    public SubordinateTaskPresenter(TaskViewData mTaskViewData, CompanyViewData mCompanyViewData) {
        this.mTaskViewData = mTaskViewData;
        this.mCompanyViewData = mCompanyViewData;
    }

    @Override
    public void getSubordinateTaskGantt(String projectId, final ArrayList<SubordniteTaskSetting> settings, String start, String end) {
        // An empty settings list also counts as all hidden, so the request in the else branch
        // always carries at least one account id.
        if (checkSettingsIsAllHidden(settings)) {
            SubordinateTaskGanttData data = new SubordinateTaskGanttData();
            ArrayList<ChargeTasksKV> list = new ArrayList<>();
            for (SubordniteTaskSetting o : settings) {
                ChargeTasksKV task = new ChargeTasksKV();
                // Each row is built from the setting's own id, name, avatar, type and hidden flag,
                // with no tasks.
                task.charge = new FolderGanttCharge(o.accountId, o.fullname, o.avatar, o.type, o.hidden);
                task.tasks = new ArrayList<>();
                list.add(task);
            }
            data.accountTasksKVs = list;
            // Without a server response there is no maxTime to copy, so it is set to an empty
            // string.
            data.maxTime = "";
            mView.renderData(data);
        } else {
            // getAccountIds sends only the visible people. The response is then merged back
            // against the full settings list.
            mTaskViewData.getSubordinateTaskGantt(projectId, getAccountIds(settings), start, end)
                    .compose(RxUtil.commonWithDialog(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<SubordinateTaskGanttData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(SubordinateTaskGanttData data) {
                            // A new result is built instead of rendering data directly, so the row
                            // order and count follow settings rather than the server's list.
                            SubordinateTaskGanttData result = new SubordinateTaskGanttData();
                            ArrayList<ChargeTasksKV> list = new ArrayList<>();
                            for (int i = 0; i < settings.size(); i++) {
                                SubordniteTaskSetting o = settings.get(i);
                                ChargeTasksKV task = new ChargeTasksKV();
                                FolderGanttCharge charge = new FolderGanttCharge(o.accountId, o.fullname, o.avatar, o.type, o.hidden);
                                task.charge = charge;
                                // If the server's list is empty, the loop never runs and tasks
                                // stays the empty list set here.
                                task.tasks = new ArrayList<>();
                                // Linear search by accountId: the first match supplies the tasks,
                                // and reaching the last entry without a match leaves an empty
                                // list. For example, settings A, B, C with B hidden and a server
                                // list of A and C give rows A with its tasks, B empty, and C with
                                // its tasks.
                                for (int j = 0; j < data.accountTasksKVs.size(); j++) {
                                    ChargeTasksKV d = data.accountTasksKVs.get(j);
                                    if (charge.accountId.equals(d.charge.accountId)) {
                                        task.tasks = d.tasks;
                                        break;
                                    } else {
                                        if (j == data.accountTasksKVs.size() - 1) {
                                            task.tasks = new ArrayList<>();
                                            break;
                                        }
                                    }
                                }
                                list.add(task);
                            }
                            result.accountTasksKVs = list;
                            result.maxTime = data.maxTime;

                            mView.renderData(result);
                        }
                    });
        }
    }

    /**
     * Returns true when no setting is visible, including when the list is empty.
     */
    private boolean checkSettingsIsAllHidden(ArrayList<SubordniteTaskSetting> settings) {
        for (SubordniteTaskSetting o : settings) {
            if (!o.hidden) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getCompanies() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.setCompanies(companies);
                    }
                });
    }

    private String getAccountIds(ArrayList<SubordniteTaskSetting> settings) {
        ArrayList<String> accountIds = new ArrayList<>();
        for (SubordniteTaskSetting o : settings) {
            if (!o.hidden) {
                accountIds.add(o.accountId);
            }
        }
        // ArrayList.toString gives "[a, b]", and removing the brackets and spaces yields
        // comma-separated ids. For example, ids "12" and "34" become "[12, 34]" and then "12,34".
        return accountIds.toString().replace("[", "").replace("]", "").replace(" ", "");
    }

    @Override
    public void setUserHidden(String projectId, final FolderGanttCharge charge) {
        // Sends the opposite of the charge's current hidden flag. The server result is handed to
        // the view together with the same charge object.
        mTaskViewData.updateUserStatusOfSetting(projectId, charge.accountId, !charge.hidden)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        mView.userHiddenResult(aBoolean, charge);
                    }
                });
    }

    @Override
    public void refreshCompanySetting(String projectId) {
        // Fetches the project's visibility settings with a progress dialog and passes the list
        // unchanged to the view's updateSettings.
        mTaskViewData.getSettings(projectId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<SubordniteTaskSetting>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<SubordniteTaskSetting> list) {
                        mView.updateSettings(list);
                    }
                });
    }
}
