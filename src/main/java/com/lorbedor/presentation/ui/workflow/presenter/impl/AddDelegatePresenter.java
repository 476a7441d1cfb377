/*
 * Drives the delegation form. It turns the form values into a JSON request body, sends it through
 * the delegation data source to add or edit a delegation, and loads companies for the company
 * picker. Each request is composed with RxUtil.common bound to the view and with the presenter's
 * destroy binding before it is subscribed. Results reach the view as a message, a closed screen, a
 * toast or a company list. Add and edit use separate body builders, and the edit builder also
 * carries the delegation's id and status.
 */
package com.lorbedor.presentation.ui.workflow.presenter.impl;

import com.google.gson.Gson;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.workflow.AddDelegationRequestBody;
import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.data.model.net.workflow.EditDelegateEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.workflow.DelegationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IAddDelegatePresenter;
import com.lorbedor.presentation.ui.workflow.view.IAddDelegateView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * 新建待办委托
 */

public class AddDelegatePresenter<T extends IAddDelegateView> extends BasePresenter<T> implements IAddDelegatePresenter {
    /**
     * Supplies the add and edit delegation requests, each of which emits a Boolean result.
     */
    private final DelegationViewData mDelegationViewData;
    /**
     * Supplies the company list shown in the picker.
     */
    private final CompanyViewData mCompanyViewData;

    public AddDelegatePresenter(DelegationViewData mDelegationViewData, CompanyViewData mCompanyViewData) {
        this.mDelegationViewData = mDelegationViewData;
        this.mCompanyViewData = mCompanyViewData;
    }

    @Override
    public void addDelegation(String startDate, String endDate, String accountId, String companyId) {
        RequestBody body = generateRequestbody(startDate, endDate, accountId, companyId);
        mDelegationViewData.addDelegation(body).compose(RxUtil.<Boolean>common(mView))
                .compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // Only a true result shows the success message and closes the screen; false leaves
                // the form open with no message.
                if (aBoolean) {
                    mView.showMsg("添加成功");
                    mView.closeActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only APIException failures are logged, with their errorMsg; other errors are
                // dropped here.
                if (e instanceof APIException) {
                    L.d("qweqweqwe", ((APIException) e).errorMsg);
                }
            }
        });
    }

    @Override
    public void editDelegation(DelegationListEntity delegation, String accountId, String companyId, String startDate, String endDate) {
        // Id and status come from the existing delegation, so an edit keeps its current status;
        // delegation must not be null.
        RequestBody body = generateBody(startDate, endDate, accountId, companyId,delegation.getId(), delegation.getStatus());
        mDelegationViewData.editDelegation(body).compose(RxUtil.<Boolean>common(mView)).compose(bindToDestroyEvent()).subscribe(new SimpleSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // True closes the screen without a message, unlike addDelegation; false shows a
                // toast and keeps the screen open.
                if (aBoolean) {
                    mView.closeActivity();
                } else {
                    Toastor.showToast(mView.context(), "修改失败");
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void getCompanys() {
        // Uses a plain Subscriber, so errors only reach the log with their message and completion
        // does nothing.
        mCompanyViewData.getCompanies().compose(RxUtil.<List<Company>>common(mView))
                .compose(bindToDestroyEvent()).subscribe(new Subscriber<List<Company>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                L.e("delegation", e.getMessage());
            }

            @Override
            public void onNext(List<Company> companies) {
                mView.showCompaniesSelect(companies);
            }
        });
    }

    /**
     * Fills an AddDelegationRequestBody, storing networkId as the company id and accountId as the
     * trustee, then serialises it with a new Gson into a UTF-8 JSON body.
     */
    public RequestBody generateRequestbody(String startDate, String endDate, String accountId, String networkId) {
        AddDelegationRequestBody delegationRequestBody = new AddDelegationRequestBody();
        delegationRequestBody.setCompanyId(networkId);
        delegationRequestBody.setStartDate(startDate);
        delegationRequestBody.setEndDate(endDate);
        delegationRequestBody.setTrustee(accountId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(delegationRequestBody));
    }
    /**
     * Same as generateRequestbody, but builds an EditDelegateEntity that also holds the delegation
     * id and status.
     */
    private RequestBody generateBody(String startDate, String endDate, String accountId, String networkId,String id, int status) {
        EditDelegateEntity editDelegateEntity = new EditDelegateEntity();
        editDelegateEntity.setEndDate(endDate);
        editDelegateEntity.setCompanyId(networkId);
        editDelegateEntity.setId(id);
        editDelegateEntity.setStatus(status);
        editDelegateEntity.setTrustee(accountId);
        editDelegateEntity.setStartDate(startDate);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(editDelegateEntity));
    }
}
