/*
 * Builds the paged task query for one colleague's task list and hands the result to the inherited
 * list machinery. The setters store the colleague, an optional company and a subordinate flag, and
 * onFetchListData writes them into the shared mTaskFilter before each page request, so
 * setColleague must run before the first fetch.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.task.view.IColleagueTaskListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class ColleagueTaskListPresenter
        <T extends IColleagueTaskListView>
        extends StarTaskListPresenter<T> implements IColleagueTaskListPresenter{

    /**
     * Read on every fetch; its contactId becomes the filter's other field.
     */
    private Contact mColleague;
    private Company mCompany;
    /**
     * When true, onFetchListData leaves filterType at whatever value the filter already holds.
     */
    private boolean isSubordinate = false;

    public ColleagueTaskListPresenter(TaskViewData taskViewData) {
        super(taskViewData);
    }

    @Override
    public Observable<List<TaskVM>> onFetchListData(){
        mTaskFilter.other = mColleague.contactId;
        // 7: tasks of another member
        if (!isSubordinate) mTaskFilter.filterType = 7;
        // A null company, an empty id or the sentinel "project_mine" clears projectId; any other
        // id, e.g. "abc", limits the query to that id.
        if (mCompany != null && !TextUtils.isEmpty(mCompany.companyId) && !TextUtils.equals("project_mine", mCompany.companyId)) {
            mTaskFilter.projectId = mCompany.companyId;
        } else {
            mTaskFilter.projectId = null;
        }
        // sort type 4 groups the tasks by folder
        return (mTaskFilter.sort == 4 ?
                mTaskViewData.getTaskListByFolder(page, pageSize, mTaskFilter) :
                mTaskViewData.getTaskList(page, pageSize, mTaskFilter))
                .compose(RxUtil.applyAsySchedulers())
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(TaskVM.class));
    }

    @Override
    public void setColleague(Contact colleague) {
        mColleague = colleague;
    }

    @Override
    public void setCompany(Company company) {
        mCompany = company;
    }

    @Override
    public void setSubordinate(boolean subordinate) {
        isSubordinate = subordinate;
    }
}
