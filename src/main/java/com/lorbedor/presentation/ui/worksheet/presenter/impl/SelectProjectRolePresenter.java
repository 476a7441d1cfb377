/*
 * Backs a role picker that lists a company's organization roles, either as one paged list or
 * grouped under role groups, and also searches roles and shows the current company name.
 * setLoadParams, setKeyWords and setFilterRolesIds should be called first, since the queries read
 * mCompanyId, mKeyWords and mFilterRolesIds from the fields they set. onFetchListData feeds
 * BaseLoadMorePresenter using its page and pageSize. searchProjectRoles and searchProjectRole form
 * a separate search flow with its own counter and hasMoreSearchData flag.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.OrganzieViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.domain.viewdata.worksheet.vm.ProjectRoleVM;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectProjectRolePresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectProjectRoleView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class SelectProjectRolePresenter<T extends ISelectProjectRoleView> extends BaseLoadMorePresenter<T,
        ProjectRoleVM> implements ISelectProjectRolePresenter {
    private final WorksheetViewData mWorkSheetViewData;
    private final OrganzieViewData mOrganzieViewData;
    private final CompanyViewData mCompanyViewData;
    private String mCompanyId;
    private String mKeyWords;
    private int mPageIndex = 1;
    /**
     * Only compared with 1 to tell the view whether a search result is the first page; it is not
     * sent to searchOrganizes.
     */
    private int mSearchPageIndex = 1;
    private List<String> mFilterRolesIds;
    /**
     * Cleared when a search result arrives; while it is false, searchProjectRoles ignores
     * load-more requests.
     */
    private boolean hasMoreSearchData = true;

    public SelectProjectRolePresenter(WorksheetViewData worksheetViewData, OrganzieViewData organzieViewData,
                                      CompanyViewData companyViewData) {
        mWorkSheetViewData = worksheetViewData;
        mOrganzieViewData = organzieViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * A fresh search resets the counter to 1 before querying; a load-more request increases it and
     * queries again only while hasMoreSearchData holds.
     */
    @Override
    public void searchProjectRoles(boolean loadMore) {
        if (loadMore) {
            if (hasMoreSearchData) {
                mSearchPageIndex++;
                searchProjectRole();
            }
        } else {
            mSearchPageIndex = 1;
            searchProjectRole();
        }
    }

    @Override
    public void getCurrentCompanyName() {
        mCompanyViewData.getCompanies()
                .flatMap(new Func1<List<Company>, Observable<Company>>() {
                    @Override
                    public Observable<Company> call(List<Company> companies) {
                        // The loop has no break, so if several companies share mCompanyId the last
                        // one wins; with no match or a null list the view receives null.
                        Company curCompany = null;
                        if (companies != null) {
                            for (Company company : companies) {
                                if (company.companyId.equals(mCompanyId)) {
                                    curCompany = company;
                                }
                            }
                        }
                        return Observable.just(curCompany);
                    }
                })
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorResponse) {
                    }

                    @Override
                    public void onNext(Company curCompany) {
                        mView.renderCompanyName(curCompany);
                    }
                });
    }

    @Override
    public void getOrganizes(String companyId, int parentClickPostion) {
        // Sends the stored mCompanyId first and the companyId argument third, with the role filter
        // between them; parentClickPostion is handed back to renderOrganizes unchanged with the
        // result.
        mOrganzieViewData.getOrganizesV2(mCompanyId, mFilterRolesIds, companyId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<ProjectRole>>() {
                    @Override
                    public void onNext(List<ProjectRole> projectRolesItem) {
                        mView.renderOrganizes(projectRolesItem, parentClickPostion);
                    }
                });
    }

    @Override
    public Observable<List<ProjectRoleVM>> onFetchListData() {
        // The check against "5.3.0" selects the only path that uses mKeyWords, page and pageSize;
        // the other path ignores paging and rebuilds the full grouped list on every fetch.
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.3.0")) {
            return mOrganzieViewData.getProjectRoles(mCompanyId, mKeyWords, page, pageSize)
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .map(new Func1<List<ProjectRole>, List<ProjectRoleVM>>() {
                        @Override
                        public List<ProjectRoleVM> call(List<ProjectRole> projectRoles) {
                            return VMUtil.toVMList(projectRoles, ProjectRoleVM.class);
                        }
                    });
        } else {
            // zip waits for both the role groups and the roles filtered by mFilterRolesIds, then
            // combines one emission of each into a single group list.
            return Observable.zip(mOrganzieViewData.getOrgRoleGroups(mCompanyId), mOrganzieViewData.getOrganizesV2(mCompanyId, mFilterRolesIds,
                    ""), new Func2<ArrayList<ProjectRole>, ArrayList<ProjectRole>, List<ProjectRole>>() {
                @Override
                public List<ProjectRole> call(ArrayList<ProjectRole> roleGroupList, ArrayList<ProjectRole> roleList) {
                    // With a role filter, a default group with an empty id goes first and each
                    // group collects its roles. Groups left empty are dropped and the first
                    // remaining group is selected. Example: groups G1, G2 with r1 in G1 and r2
                    // having an empty group id give [default with r2, G1 with r1]; G2 is removed
                    // and default is selected.
                    if (mFilterRolesIds != null && !mFilterRolesIds.isEmpty()) {
                        ProjectRole notGroup = new ProjectRole();
                        notGroup.mOrgRoleGroupName = getString(R.string.default_value);
                        notGroup.mOrgRoleGroupId = "";
                        roleGroupList.add(0, notGroup);

                        // Roles are matched by equal id strings, so a role with an empty group id
                        // lands in the default group and a role whose group was not returned lands
                        // nowhere.
                        for (ProjectRole item : roleGroupList) {
                            ArrayList<ProjectRole> roleGroup = new ArrayList<>();
                            for (ProjectRole role : roleList) {
                                if (item.mOrgRoleGroupId.equals(role.mOrgRoleGroupId)) {
                                    roleGroup.add(role);
                                }
                            }
                            item.organizeRole = roleGroup;
                        }

                        // Removal goes through the iterator because removing inside a for-each
                        // loop would throw ConcurrentModificationException.
                        for (Iterator<ProjectRole> it = roleGroupList.iterator(); it.hasNext();) {
                            ProjectRole item = it.next();
                            if (null == item.organizeRole || item.organizeRole.isEmpty()) {
                                it.remove();
                            }
                        }

                        if (!roleGroupList.isEmpty()) {
                            roleGroupList.get(0).isSelected = true;
                        }

                    } else {
                        // Without a filter, the returned groups stay as they are. If any roles
                        // came back, a selected default group holding all of them goes in front;
                        // with no roles the group list is returned unchanged.
                        if (roleList != null && !roleList.isEmpty()) {
                            ProjectRole notGroup = new ProjectRole();
                            notGroup.mOrgRoleGroupName = getString(R.string.default_value);
                            notGroup.mOrgRoleGroupId = "";
                            notGroup.organizeRole = roleList;
                            notGroup.isSelected = true;
                            roleGroupList.add(0, notGroup);
                        }
                    }
                    // roleGroupList is changed in place and returned, so the list from
                    // getOrgRoleGroups is the one converted by VMUtil.
                    return roleGroupList;
                }
            }).compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .map(new Func1<List<ProjectRole>, List<ProjectRoleVM>>() {
                        @Override
                        public List<ProjectRoleVM> call(List<ProjectRole> projectRoles) {
                            return VMUtil.toVMList(projectRoles, ProjectRoleVM.class);
                        }
                    });
        }
    }

    @Override
    public void searchProjectRole() {
        // Searches by mKeyWords within mCompanyId and the role filter, converting all matches to
        // ProjectRoleVM items at once.
        mOrganzieViewData.searchOrganizes(mCompanyId, mFilterRolesIds, mKeyWords)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<List<ProjectRole>, List<ProjectRoleVM>>() {
                    @Override
                    public List<ProjectRoleVM> call(List<ProjectRole> projectRoles) {
                        return VMUtil.toVMList(projectRoles, ProjectRoleVM.class);
                    }
                })
                .subscribe(new SimpleSubscriber<List<ProjectRoleVM>>() {
                    @Override
                    public void onNext(List<ProjectRoleVM> projectRoleChildsList) {
                        // The search is not paged and returns every match at once, so there is
                        // nothing more to load after it.
                        hasMoreSearchData = false;
                        mView.renderSearchProjectRole(projectRoleChildsList, mSearchPageIndex == 1);
                    }
                    @Override
                    public void onCompleted() {
                        // hideLoading runs on completion before SimpleSubscriber's own
                        // onCompleted.
                        mView.hideLoading();
                        super.onCompleted();
                    }
                });
    }

    @Override
    public void setFilterRolesIds(List<String> filterRolesIds) {
        mFilterRolesIds = filterRolesIds;
    }

    @Override
    public void setKeyWords(String keyWords) {
        mKeyWords = keyWords;
    }

    /**
     * Sets company and keyword together; setKeyWords alone changes only the keyword for later
     * queries.
     */
    @Override
    public void setLoadParams(String companyId, String keyWords) {
        mCompanyId = companyId;
        mKeyWords = keyWords;
    }
}
