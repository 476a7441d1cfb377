/*
 * Feeds a company-colleague view with the project's contacts, departments, subordinates, groups
 * and role contacts. Each public method subscribes to one view-data call, or zips two, and reports
 * through a matching view update or failure method. Department data arrives as a flat
 * CompanyDepartment list. getFirstLevelDepartment and getSubDepartment link that list into a tree
 * by parent_id and convert the wanted level into SelectDepartment items. getDepartmentsByParentId,
 * startDepartmentSearch and refreshDepartmentName then wrap these items, with or without contacts,
 * in DepartmentsWithParentDepartmentContacts. The linking writes mChildDeparts on the
 * CompanyDepartment objects it is given.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.DepartmentsWithParentDepartmentContacts;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyColleaguePresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.EventRefreshCompanySuccess;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

public class CompanyColleaguePresenter<T extends ICompanyColleagueView> extends BasePresenter<T>
        implements ICompanyColleaguePresenter {

    private ContactViewData mContactViewData;
    private GroupViewData mGroupViewData;
    private CompanyViewData mCompanyViewData;
    private RoleViewData mRoleViewData;

    public CompanyColleaguePresenter(ContactViewData contactViewData, GroupViewData groupViewData,
                                     CompanyViewData companyViewData, RoleViewData roleViewData) {
        mContactViewData = contactViewData;
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
        mRoleViewData = roleViewData;
    }

    @Override
    public void initAllColleague(String projectId) {
        // Loads the project's contacts; the overridden onError reports failure through
        // updateAllColleagueFailed.
        mContactViewData.getProjectContacts(projectId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.updateAllColleagueFailed();
                    }

                    @Override
                    public void onNext(List<Contact> list) {
                        mView.updateAllColleague(list);
                    }
                });
    }

    @Override
    public void refreshAllColleague(String projectId) {
        // Same chain as initAllColleague but through refreshProjectContacts. Each successful
        // emission posts EventRefreshCompanySuccess on the MDEventBus bus before the view is
        // updated, so listeners hear of the refresh even before the list is shown.
        mContactViewData.refreshProjectContacts(projectId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.updateAllColleagueFailed();
                    }

                    @Override
                    public void onNext(List<Contact> list) {
                        //刷新完成后发送刷新成功事件
                        MDEventBus.getBus().post(new EventRefreshCompanySuccess());
                        mView.updateAllColleague(list);
                    }
                });
    }

    @Override
    public void refreshDepartment(String projectId) {
        // Departments from getDepartmentWithIdList go to the view as received, without tree
        // linking. On error, the throwable's message is shown before updateDepartmentFailed is
        // called.
        mCompanyViewData.getDepartmentWithIdList(projectId)
                .compose(RxUtil.<List<CompanyDepartment>>applyAsySchedulers())
                .compose(this.<List<CompanyDepartment>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<CompanyDepartment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // e.getMessage() can be null for throwables created without a message, and
                        // that null is passed on to showMsg.
                        mView.showMsg(e.getMessage());
                        mView.updateDepartmentFailed();
                    }

                    @Override
                    public void onNext(List<CompanyDepartment> companyDepartments) {
                        mView.updateDepartment(companyDepartments);
                    }
                });
    }

    /**
     * Collects the direct children of the department whose id equals parentId into selectList. The
     * first two passes rebuild every mChildDeparts list from parent_id links, and the third
     * converts the matching department's children. Example: A (no parent), B (parent A) and C
     * (parent B) with parentId A give [B], and B's child list holds C. A null or empty list adds
     * nothing, and each department_id is compared with equals, so none may be null.
     */
    private void getSubDepartment(List<CompanyDepartment> list, List<SelectDepartment> selectList, String parentId) {
        if (list != null && list.size() > 0) {
            for (CompanyDepartment temp : list) {
                // Resetting every child list first keeps repeated calls on the same objects from
                // appending duplicate children.
                temp.mChildDeparts = new ArrayList<>();
            }

            for (CompanyDepartment temp : list) {
                // A department whose parent_id names no department in the list stays unlinked.
                if (!TextUtils.isEmpty(temp.parent_id)) {

                    CompanyDepartment parent = getParentDepartment(temp.parent_id, list);
                    if (parent != null) {
                        parent.mChildDeparts.add(temp);
                    }

                }
            }

            for (CompanyDepartment temp : list) {
                // If several departments share this id, the linking pass attached children only to
                // the first one, so later duplicates contribute nothing.
                if (temp.department_id.equals(parentId)) {
                    if (temp.mChildDeparts != null && temp.mChildDeparts.size() > 0) {
                        for (CompanyDepartment child_temp : temp.mChildDeparts) {
                            selectList.add(convertDepartToSelectModel(child_temp));
                        }
                    }

                }
            }
        }
    }

    /**
     * 获取部门一级目录
     */
    private void getFirstLevelDepartment(List<CompanyDepartment> list, List<SelectDepartment> selectList) {
        // Links the tree exactly as getSubDepartment does, then picks the roots instead of one
        // node's children.
        if (list != null && list.size() > 0) {
            for (CompanyDepartment temp : list) {
                temp.mChildDeparts = new ArrayList<>();
            }

            for (CompanyDepartment temp : list) {
                if (!TextUtils.isEmpty(temp.parent_id)) {

                    CompanyDepartment parent = getParentDepartment(temp.parent_id, list);
                    if (parent != null) {
                        parent.mChildDeparts.add(temp);
                    }

                }
            }

            for (CompanyDepartment temp : list) {
                // A department counts as first level when parent_id is empty or names a department
                // missing from the list, so a filtered list promotes orphans. With only B (parent
                // A) and C (parent B), B becomes a root and C is listed under it.
                if (TextUtils.isEmpty(temp.parent_id) || !TextUtils.isEmpty(temp.parent_id) && getParentDepartment(temp.parent_id, list) == null) {
                    selectList.add(convertDepartToSelectModel(temp));
                }
            }
        }
    }

    /**
     * A linear scan that returns the first department whose id equals parentId, or null. Because
     * it is called once per department, linking grows quadratically with the list size.
     */
    private CompanyDepartment getParentDepartment(String parentId, List<CompanyDepartment> list) {
        CompanyDepartment temp = null;
        for (CompanyDepartment model : list) {
            if (model.department_id.equals(parentId)) {
                temp = model;
                break;
            }
        }

        return temp;
    }

    private SelectDepartment convertDepartToSelectModel(CompanyDepartment model) {
        // The SelectDepartment receives the child list from the latest linking pass, together with
        // has_subs as reported by the data.
        return new SelectDepartment(model.department_name, model.department_id,
                model.parent_id, model.mChildDeparts, model.has_subs);
    }

    @Override
    public void refreshSubordinate(String contactId) {
        // Subordinates of the given contact go to updateSubordinate; a failure calls
        // updateSubordinateFailed.
        mContactViewData.getSubordinate(contactId)
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.updateSubordinateFailed();
                    }

                    @Override
                    public void onNext(List<Contact> list) {
                        mView.updateSubordinate(list);
                    }
                });
    }

    @Override
    public void refreshGroup(String projectId) {
        // All groups of the project go to updateGroup; a failure calls updateGroupFailed.
        mGroupViewData.refreshAllGroup(projectId)
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onError(Throwable e) {
                        mView.updateGroupFailed();
                    }

                    @Override
                    public void onNext(List<Group> list) {
                        mView.updateGroup(list);
                    }
                });
    }

    @Override
    public void getDepartmentsByParentId(String projectId, final SelectDepartment parentNode) {
        // A null parentNode asks for the first-level departments, using an empty id and name.
        final String parentId = parentNode != null ? parentNode.departmentId : "";
        // Contacts of the requested department are unwrapped from ContactStamp; a null stamp
        // becomes a null contact list, which the view receives as is.
        Observable<List<Contact>> projectContacts = mContactViewData.getProjectContactsByDepartment(projectId,
                parentNode != null ? parentNode.departmentName : "", parentId)
                .flatMap(new Func1<ContactStamp, Observable<List<Contact>>>() {
                    @Override
                    public Observable<List<Contact>> call(ContactStamp contactStamp) {
                        return Observable.just(contactStamp != null ? contactStamp.contacts : null);
                    }
                });

        // The local department list is reduced to either the first level or the children of
        // parentId; an empty parentId selects the first level.
        mContactViewData.getDepartmentsByLocal(projectId)
                .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {
                    @Override
                    public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartment) {
                        String contactId = getCurUser().contactId;
                        List<SelectDepartment> list = new ArrayList<SelectDepartment>();
                        // A null local list still yields an empty list, so the zip below can pair
                        // it with the contacts.
                        if (companyDepartment != null) {

                            //添加第一级部门
                            if (TextUtils.isEmpty(parentId)) {
                                getFirstLevelDepartment(companyDepartment, list);
                            } else {
                                getSubDepartment(companyDepartment, list, parentId);
                            }
                        }
                        return Observable.just(list);
                    }
                })
                .zipWith(projectContacts, new Func2<List<SelectDepartment>, List<Contact>, DepartmentsWithParentDepartmentContacts>() {
                    @Override
                    public DepartmentsWithParentDepartmentContacts call(List<SelectDepartment> selectDepartments, List<Contact> contacts) {
                        return new DepartmentsWithParentDepartmentContacts(selectDepartments, contacts);
                    }
                })
                .compose(RxUtil.<DepartmentsWithParentDepartmentContacts>common(mView))
                .compose(this.<DepartmentsWithParentDepartmentContacts>bindToDestroyEvent())
                .subscribe(new Subscriber<DepartmentsWithParentDepartmentContacts>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DepartmentsWithParentDepartmentContacts departmentsWithParentDepartmentContacts) {
                        mView.updateDepartmentOnlyName(departmentsWithParentDepartmentContacts);
                    }
                });
    }

    @Override
    public void startDepartmentSearch(String projectId, String s) {

        // The same search term filters both contacts and local departments.
        Observable<List<Contact>> projectContacts = mContactViewData.searchContact(s, projectId);

        mContactViewData.getDepartmentsByLocal(projectId, s)
                .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {
                    @Override
                    public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartment) {
                        List<SelectDepartment> list = new ArrayList<SelectDepartment>();
                        if (companyDepartment != null) {
                            // Search results are shaped as a first level, so matches whose parents
                            // were filtered out still appear as top entries.
                            getFirstLevelDepartment(companyDepartment, list);
                        }
                        return Observable.just(list);
                    }
                })
                .zipWith(projectContacts, new Func2<List<SelectDepartment>, List<Contact>, DepartmentsWithParentDepartmentContacts>() {
                    @Override
                    public DepartmentsWithParentDepartmentContacts call(List<SelectDepartment> selectDepartments, List<Contact> contacts) {
                        return new DepartmentsWithParentDepartmentContacts(selectDepartments, contacts);
                    }
                })
                .compose(RxUtil.<DepartmentsWithParentDepartmentContacts>common(mView))
                .compose(this.<DepartmentsWithParentDepartmentContacts>bindToDestroyEvent())
                .subscribe(new Subscriber<DepartmentsWithParentDepartmentContacts>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DepartmentsWithParentDepartmentContacts departmentsWithParentDepartmentContacts) {
                        mView.updateDepartmentOnlyName(departmentsWithParentDepartmentContacts);
                    }
                });
    }

    @Override
    public void refreshDepartmentName(String projectId) {
        mContactViewData.getDepartmentsByLocal(projectId)
                .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {
                    @Override
                    public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartment) {
                        String contactId = getCurUser().contactId;
                        List<SelectDepartment> list = new ArrayList<SelectDepartment>();
                        if (companyDepartment != null) {
                            //添加第一级部门
                            String parentId = "";
                            // parentId is an empty string here, so the first-level branch runs.
                            if (TextUtils.isEmpty(parentId)) {
                                getFirstLevelDepartment(companyDepartment, list);
                            } else {
                                getSubDepartment(companyDepartment, list, parentId);
                            }
                        }

                        return Observable.just(list);
                    }
                })
                .compose(RxUtil.<List<SelectDepartment>>common(mView))
                .compose(this.<List<SelectDepartment>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<SelectDepartment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SelectDepartment> companyDepartment) {
                        // Only the department tree is sent; the contact half is null, so the view
                        // gets departments without contacts.
                        mView.updateDepartmentOnlyName(new DepartmentsWithParentDepartmentContacts(companyDepartment, null));
                    }
                });
    }

    @Override
    public void refreshAllRole(String projectId) {
        // Role contacts of the project go to updateAllRoles. This subscriber does not override
        // onError, so errors are left to SimpleSubscriber and RxUtil.error.
        mRoleViewData.getRoleContacts(projectId)
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> list) {
                        mView.updateAllRoles(list);
                    }
                });
    }
}
