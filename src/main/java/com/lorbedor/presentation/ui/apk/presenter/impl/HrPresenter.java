/*
 * Presenter for the HR home view: it loads the user's companies, picks the current one and loads
 * that company's approval and attendance counts. The current company comes from the JSON saved
 * under "company_current" by saveSelectCompany, or from CompanyBiz.getSuggestCompany when nothing
 * is saved. When more than one company exists, it also fetches unread counts for every company
 * into mCompanies. The attendance and approval requests each live in their own
 * CompositeSubscription, which is cleared before a new request, after it finishes, and in destroy.
 */
package com.lorbedor.presentation.ui.apk.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.data.model.net.attendance.MonthlyStatisticsTotalEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.company.vm.CompanyVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.apk.view.IHrView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class HrPresenter<T extends IHrView> extends BasePresenter<T> implements IHrPresenter{

    private APKViewData mAPKViewData;
    private CompanyViewData mCompanyViewData;

    /**
     * The same list instance is refilled and passed to renderCompanies, so the view and presenter
     * share it and see in-place unreadCount updates.
     */
    public List<Company> mCompanies = new ArrayList<>();
    /**
     * Holds at most the one in-flight attendance request; clear() cancels it when a newer one
     * starts.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private CompositeSubscription mTodoCompositeSubscription = new CompositeSubscription();

    public HrPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mAPKViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initCompany() {
        mCompanyViewData.getCompanies()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Company>>(){
                    @Override
                    public void onNext(List<Company> companies) {
                        // A null or empty result renders nothing and leaves mCompanies as it was.
                        if(companies != null && !companies.isEmpty()){
                            mCompanies.clear();
                            mCompanies.addAll(companies);
                            mView.renderCompanies(mCompanies);
                            if(companies.size() > 1){
                                // The saved company is preferred; when nothing is saved, the
                                // suggestion is made from the fresh list.
                                Company company = getLastCompany();
                                if(company == null){
                                    company = CompanyBiz.getSuggestCompany(null, "", companies);
                                }
                                // The chosen company may come from stale preferences, so its
                                // mLicenseVersion is overwritten from the fresh entry with the
                                // same companyId; with no match it keeps the saved value.
                                for(Company item: companies) {
                                    if(company.companyId.equals(item.companyId)){
                                        company.mLicenseVersion = item.mLicenseVersion;
                                    }
                                }
                                mView.renderCompany(company);
                                // The current company's counts are requested first, then the
                                // per-company unread counts.
                                getApprovalTodoCount(company.companyId);
                                //另外请求其他公司未读数
                                getApprovalTodoCount();
                            }else {
                                // With exactly one company that company is used directly, and no
                                // all-company unread request is made.
                                mView.renderCompany(companies.get(0));
                                getApprovalTodoCount(companies.get(0).companyId);
                            }
                        }
                    }
                });
    }

    //获取所有公司未读数
    @Override
    public void getApprovalTodoCount() {
        mAPKViewData.getReqTodoCount()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        try {
                            // The JSON maps company ids to integer counts: with {"c1":3}, the
                            // company whose id is "c1" gets unreadCount 3.
                            for (Company item : mCompanies) {
                                // A company missing from the JSON keeps its previous unread count.
                                if (jsonObject.has(item.companyId)) {
                                    item.unreadCount = jsonObject.get(item.companyId).getAsInt();
                                }
                            }
                            mView.renderCompanies(mCompanies);
                        }catch (Exception e){
                            // If a value is not an integer, getAsInt throws, and the exception is
                            // logged here. renderCompanies is skipped, but counts already assigned
                            // in the loop stay changed.
                            L.e(e);
                        }
                    }
                });
    }

    /**
     * 当前公司的所有未处理+未读的未读
     * @param networkId
     */
    @Override
    public void getApprovalTodoCount(String networkId) {
        //请考勤
        getAttendance(networkId);

        // Attendance is requested first through getAttendance. Clearing here unsubscribes any
        // earlier approval request, so switching company quickly cannot render another company's
        // count.
        mTodoCompositeSubscription.clear();
        mTodoCompositeSubscription.add(mAPKViewData.getApprovalTodo(networkId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<ApprovalTodoEntity>(){
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Releases the finished subscription so the composite holds nothing after
                        // completion.
                        mTodoCompositeSubscription.clear();
                    }

                    @Override
                    public void onNext(ApprovalTodoEntity approvalTodoEntity) {
                        //请审批数
                        mView.renderApprovalCount(approvalTodoEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mTodoCompositeSubscription.clear();
                    }
                }));
    }

    @Override
    public void getAttendance(String companyId) {
        // Cancels any earlier attendance request so only the latest company's result is rendered.
        mCompositeSubscription.clear();
        mCompositeSubscription.add(mAPKViewData.getMonthlyStatisticsTotal(companyId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<MonthlyStatisticsTotalEntity>(){
                    @Override
                    public void onNext(MonthlyStatisticsTotalEntity monthlyStatisticsTotalEntitys) {
                        if(monthlyStatisticsTotalEntitys != null) {
                            //请假天数
                            BigDecimal leaveCount = new BigDecimal(monthlyStatisticsTotalEntitys.mLeaveDays);
                            // Leave days are rounded half up to a whole number: 2.5 becomes 3 and
                            // 2.4 becomes 2.
                            leaveCount = leaveCount.setScale(0, BigDecimal.ROUND_HALF_UP);

                            //异常数
                            int lateTimes = (int) monthlyStatisticsTotalEntitys.mLateTimes;
                            int earlyTimes = (int) monthlyStatisticsTotalEntitys.mEarlyTimes;
                            int beginLack = (int) monthlyStatisticsTotalEntitys.mBeginLack;
                            int endLack = (int) monthlyStatisticsTotalEntitys.mEndLack;
                            // The four counts are cast to int and summed, for example late 2,
                            // early 1, begin lack 0 and end lack 1 give 4. setScale(0) leaves this
                            // integer unchanged.
                            BigDecimal errorCount = new BigDecimal(lateTimes + earlyTimes + beginLack + endLack);
                            errorCount = errorCount.setScale(0, BigDecimal.ROUND_HALF_UP);
                            mView.renderAttendance(leaveCount.intValue(), errorCount.intValue());
                        }else{
                            // A null entity renders zero leave and zero exceptions rather than
                            // skipping the view update.
                            mView.renderAttendance(0, 0);
                        }
                        mCompositeSubscription.clear();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mCompositeSubscription.clear();
                    }
                }));
    }

    @Override
    public void saveSelectCompany(Company company){
        // The company is stored as CompanyVM JSON, the same form getLastCompany parses back.
        CompanyVM companyVM = VMUtil.toVM(company, CompanyVM.class);
        Gson gson = new Gson();
        String companyStr = gson.toJson(companyVM);
        util().preferenceManager().uPut("company_current", companyStr);
    }

    public Company getLastCompany(){
        String companyStr = util().preferenceManager().uGet("company_current", "");
        // The empty-string default means nothing was saved, so null is returned and initCompany
        // falls back to a suggestion.
        if(!TextUtils.isEmpty(companyStr)){
            Gson gson = new Gson();
            CompanyVM companyVM = gson.fromJson(companyStr, CompanyVM.class);
            return companyVM.getData();
        }
        return null;
    }

    @Override
    public void destroy() {
        // After unsubscribe(), RxJava's CompositeSubscription immediately unsubscribes anything
        // added later, so a late call cannot start a live request.
        super.destroy();
        mCompositeSubscription.clear();
        mCompositeSubscription.unsubscribe();
        mTodoCompositeSubscription.clear();
        mTodoCompositeSubscription.unsubscribe();
    }
}
