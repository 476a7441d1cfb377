/*
 * Loads the departments of one company and gives the view a sorted list to choose from.
 * getDepartMentsByCompanyId asks CompanyViewData for the company's departments and turns each one
 * into a SelectDepartment that holds its name and id. It sorts the result and passes it through
 * RxUtil.common with the view, and the subscriber hands it to the view's setDepartData.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SelectDepartmentPresenter<T extends ISelectDepartmentView> extends BasePresenter<T> implements ISelectDepartmentPresenter {

    /**
     * Data source for department lists, fixed at construction.
     */
    private final CompanyViewData mCompanyViewData;

    public SelectDepartmentPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getDepartMentsByCompanyId(String companyId) {
        mCompanyViewData.getDepartmentWithIdList(companyId)
                .flatMap(new Func1<List<CompanyDepartment>, Observable<List<SelectDepartment>>>() {

                    @Override
                    public Observable<List<SelectDepartment>> call(List<CompanyDepartment> companyDepartments) {
                        // An empty input still yields an empty list, which is sorted and sent to
                        // the view like any other.
                        List<SelectDepartment> departments = new ArrayList<>();
                        SelectDepartment departmentVm;
                        for (CompanyDepartment data : companyDepartments) {
                            departmentVm = new SelectDepartment(data.department_name, data.department_id);
                            departments.add(departmentVm);
                        }
                        // Uses SelectDepartment's own natural ordering, so the view gets the list
                        // in that order rather than in the order the data source returned.
                        Collections.sort(departments);
                        return Observable.just(departments);
                    }
                })
                .compose(RxUtil.<List<SelectDepartment>>common(mView))
                .subscribe(new Subscriber<List<SelectDepartment>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<SelectDepartment> data) {
                        // Receives each sorted list built in the flatMap above.
                        mView.setDepartData(data);
                    }
                });
    }
}
