/*
 * Loads a company's departments for a picker and hands them to the view as SelectDepartment items.
 * Each load uses one of two sources. One is a filtered query through
 * CompanyViewData.getAppointedDepartment, driven by the worksheet control's filter contact,
 * department and role ids and its range type. The other is the locally stored list from
 * ContactViewData, which is turned into a tree in memory. The local path links each
 * CompanyDepartment to its parent through mChildDeparts, then keeps either the top-level
 * departments or the direct children of one department, optionally filtered by a keyword.
 * getDepartments browses one level, and searchDepartments does the same with a keyword and marks
 * entries already chosen.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectDepartmentPresenter<T extends ISelectDepartmentView> extends BasePresenter<T> implements ISelectDepartmentPresenter {

    /**
     * Source of the locally stored department list used when the control does not require
     * filtering.
     */
    private final ContactViewData mContactViewData;
    /**
     * Source of the filtered department query and of the company list.
     */
    private final CompanyViewData mCompanyViewData;

    public SelectDepartmentPresenter(CompanyViewData companyViewData, ContactViewData contactViewData) {
        mCompanyViewData = companyViewData;
        mContactViewData = contactViewData;
    }

    /**
     * Shows one level of departments: the top level when departmentId is empty, otherwise the
     * direct children of departmentId. The filtered query is used only for the top level; once
     * departmentId is set, browsing goes through the local tree even when the control asks for
     * filtering. Results reach the view through renderDepartments with false as the second
     * argument, where searchDepartments passes true.
     */
    @Override
    public void getDepartments(String mCurrentCompanyId, String departmentId, WorksheetTemplateControl
            worksheetTemplateControl) {
        Observable<List<SelectDepartment>> observable;
        // The result of OemTypeEnumBiz.isPrivateAndVersionLowVersion for "5.5.0" is handed to
        // needFilterUserSelect, so the branch depends on both; a null control always takes the
        // local branch because of the short-circuit.
        if (worksheetTemplateControl != null && worksheetTemplateControl.needFilterUserSelect(OemTypeEnumBiz.isPrivateAndVersionLowVersion(LorbedorApp.getContext(), "5.5.0")) &&
                TextUtils.isEmpty(departmentId)) {
            int departmentRangeType = worksheetTemplateControl.getDepartmentRangeType();
            // Each returned CompanyDepartment is converted one to one in query order, so no tree
            // is built on this path.
            observable = mCompanyViewData.getAppointedDepartment(mCurrentCompanyId, 1, Integer.MAX_VALUE, null, null, null,
                    worksheetTemplateControl.filterContactIds, worksheetTemplateControl.filterDrpartmentIds, worksheetTemplateControl.filterRoleIds, departmentRangeType)
                    .map(new Func1<List<CompanyDepartment>, List<SelectDepartment>>() {
                        public List<SelectDepartment> call(List<CompanyDepartment> companyDepartments) {
                            List<SelectDepartment> list = new ArrayList<>();
                            for (CompanyDepartment companyDepartment : companyDepartments) {
                                list.add(convertDepartToSelectModel(companyDepartment));
                            }
                            return list;
                        }
                    });
        } else {
            observable = mContactViewData.getDepartmentsByLocal(mCurrentCompanyId)
                    .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {
                        @Override
                        public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartments) {
                            String excluDepartId = getCurUser().contactId;
                            List<SelectDepartment> list = new ArrayList<>();
                            // A null list from storage yields an empty list, so the view still
                            // receives renderDepartments, just with nothing in it.
                            if (companyDepartments != null) {
                                if (TextUtils.isEmpty(departmentId)) {
                                    getFirstLevelDepartment(companyDepartments, list, null);
                                } else {
                                    getSubDepartment(companyDepartments, list, departmentId, null);
                                }
                            }
                                    return Observable.just(list);
                                }
                            });
        }

        observable
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<SelectDepartment>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorResponse) {
                    }

                    @Override
                    public void onNext(List<SelectDepartment> departments) {
                        mView.renderDepartments(departments, false);
                    }
                });
    }

    /**
     * 获取子部门。
     */
    private void getSubDepartment(List<CompanyDepartment> companyDepartments, List<SelectDepartment> list, String departmentId, String keyWords) {
        // Rebuilds the parent links on the passed objects, then adds to list only the direct
        // children of the department whose id equals departmentId; grandchildren stay inside each
        // child's mChildDeparts. If no department has that id, or it has no children, list stays
        // empty.
        if (companyDepartments != null && companyDepartments.size() > 0) {
            // Every mChildDeparts is reset first because the links are written onto the passed
            // objects; without it, running this again on the same objects would add each child
            // twice.
            for (CompanyDepartment companyDepartment : companyDepartments) {
                companyDepartment.mChildDeparts = new ArrayList<>();
            }
            // Each child's parent is found by scanning the whole list, so cost grows with the
            // square of the department count; a parent_id not present in the list leaves that
            // department unlinked. Example: A (no parent), B and C (parent A) give A.mChildDeparts
            // = [B, C].
            for (CompanyDepartment companyDepartment : companyDepartments) {
                if (!TextUtils.isEmpty(companyDepartment.parent_id)) {
                    CompanyDepartment parentDepartment = getParentDepartment(companyDepartment.parent_id, companyDepartments);
                    if (parentDepartment != null) {
                        parentDepartment.mChildDeparts.add(companyDepartment);
                    }
                }
            }
            // If several entries share departmentId, the children of each of them are added.
            for (CompanyDepartment companyDepartment : companyDepartments) {
                if (companyDepartment.department_id.equals(departmentId) && companyDepartment.mChildDeparts != null
                        && companyDepartment.mChildDeparts.size() > 0) {
                    for (CompanyDepartment department : companyDepartment.mChildDeparts) {
                        // A null or empty keyword keeps every child; otherwise String.contains
                        // matches anywhere in the name and is case-sensitive.
                        if (TextUtils.isEmpty(keyWords) || department.department_name.contains(keyWords)) {
                            list.add(convertDepartToSelectModel(department));
                        }
                    }
                }
            }
        }
    }

    /**
     * 查询获取一级部门，不存在上级部门。
     */
    private void getFirstLevelDepartment(List<CompanyDepartment> companyDepartments, List<SelectDepartment> list, String keyWords) {
        // Builds the same parent links as getSubDepartment, so each returned item carries its
        // children, and then keeps only the roots.
        if (companyDepartments != null && companyDepartments.size() > 0) {
            for (CompanyDepartment companyDepartment : companyDepartments) {
                companyDepartment.mChildDeparts = new ArrayList<>();
            }
            for (CompanyDepartment companyDepartment : companyDepartments) {
                if (!TextUtils.isEmpty(companyDepartment.parent_id)) {
                    CompanyDepartment parentDepartment = getParentDepartment(companyDepartment.parent_id, companyDepartments);
                    if (parentDepartment != null) {
                        parentDepartment.mChildDeparts.add(companyDepartment);
                    }
                }
            }
            for (CompanyDepartment companyDepartment : companyDepartments) {
                // Since && binds tighter than ||, a department is top level when it has no
                // parent_id or when its parent_id names a department missing from the list, so
                // orphans still appear. Example: A (no parent), B (parent A), C (parent X, absent)
                // gives A and C.
                if (TextUtils.isEmpty(companyDepartment.parent_id) || !TextUtils.isEmpty(companyDepartment.parent_id) &&
                        null == getParentDepartment(companyDepartment.parent_id, companyDepartments)) {
                    if (TextUtils.isEmpty(keyWords) || companyDepartment.department_name.contains(keyWords)) {
                        list.add(convertDepartToSelectModel(companyDepartment));
                    }
                }
            }
        }
    }


    private SelectDepartment convertDepartToSelectModel(CompanyDepartment department) {
        // The item receives the department's mChildDeparts, so after a local load it holds the
        // links built above; on the filtered path it gets whatever mChildDeparts the query
        // returned.
        return new SelectDepartment(department.department_name, department.department_id, department.parent_id, department.mChildDeparts, department.has_subs);
    }

    /**
     * 根据部门id获取部门实体。
     */
    private CompanyDepartment getParentDepartment(String parentDepartmentId, List<CompanyDepartment> companyDepartments) {
        // Linear search returning the first department whose department_id equals the given id, or
        // null when none does; getFirstLevelDepartment relies on that null to spot orphans.
        CompanyDepartment parentDepartment = null;
        for (CompanyDepartment companyDepartment : companyDepartments) {
            if (companyDepartment.department_id.equals(parentDepartmentId)) {
                parentDepartment = companyDepartment;
                break;
            }
        }
        return parentDepartment;
    }

    @Override
    public void getInCompany(String companyId) {
        // Fetches the company list and leaves the membership decision to the view's isInCompany.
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
                        mView.isInCompany(companies);
                    }
                });
    }

    /**
     * Keyword version of getDepartments. Here the filtered query is chosen whenever the control
     * requires it, whatever parentDepart is. On the local path, a null parentDepart or an empty
     * departmentId searches the top level; otherwise only the direct children of parentDepart are
     * searched.
     */
    @Override
    public void searchDepartments(String companyId, String keyWords, ArrayList<SelectDepartment> selectedDepartList,
                                  WorksheetTemplateControl worksheetTemplateControl, SelectDepartment parentDepart) {
        Observable<List<SelectDepartment>> observable;
        if (worksheetTemplateControl != null && worksheetTemplateControl.needFilterUserSelect(OemTypeEnumBiz.isPrivateAndVersionLowVersion(LorbedorApp.getContext(), "5.5.0"))) {
            int departmentRangeType = worksheetTemplateControl.getDepartmentRangeType();
            // keyWords goes in the sixth argument, which getDepartments leaves null, so matching
            // happens inside that query.
            observable = mCompanyViewData.getAppointedDepartment(companyId, 1, Integer.MAX_VALUE, null, null, keyWords,
                    worksheetTemplateControl.filterContactIds, worksheetTemplateControl.filterDrpartmentIds, worksheetTemplateControl.filterRoleIds, departmentRangeType)
                    .map(new Func1<List<CompanyDepartment>, List<SelectDepartment>>() {
                        public List<SelectDepartment> call(List<CompanyDepartment> companyDepartments) {
                            List<SelectDepartment> list = new ArrayList<>();
                            for (CompanyDepartment companyDepartment : companyDepartments) {
                                list.add(convertDepartToSelectModel(companyDepartment));
                            }
                            return list;
                        }
                    });
        } else {
            observable = mContactViewData.getDepartmentsByLocal(companyId)
                    .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {
                        @Override
                        public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartments) {
                            String parentDepartId = parentDepart != null ? parentDepart.departmentId : "";
                            List<SelectDepartment> list = new ArrayList<>();
                            if (companyDepartments != null) {
                                if (companyDepartments != null) {
                                    if (TextUtils.isEmpty(parentDepartId)) {
                                        getFirstLevelDepartment(companyDepartments, list, keyWords);
                                    } else {
                                        getSubDepartment(companyDepartments, list, parentDepartId, keyWords);
                                    }
                                }
                                // Results whose departmentId equals one in selectedDepartList get
                                // isSelected set, comparing every selected item with every result.
                                // Only the local path does this; items from the filtered query
                                // keep whatever isSelected the conversion gives them.
                                if (selectedDepartList != null && selectedDepartList.size() > 0) {
                                    for (SelectDepartment selectedDepart : selectedDepartList) {
                                        for (SelectDepartment selectDepartment : list) {
                                            if (selectedDepart.departmentId.equals(selectDepartment.departmentId)) {
                                                selectDepartment.isSelected = true;
                                            }
                                        }
                                    }
                                }
                            }
                            return Observable.just(list);
                        }
                    });
        }

        observable
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<SelectDepartment>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable errorResponse) {
                    }

                    @Override
                    public void onNext(List<SelectDepartment> departments) {
                        // Passes true where getDepartments passes false, so the view can tell the
                        // two callers apart.
                        mView.renderDepartments(departments, true);
                    }
                });
    }
}
