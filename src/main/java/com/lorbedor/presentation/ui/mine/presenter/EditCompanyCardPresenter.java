/*
 * Drives the company card screen. It handles joining a company by code or by id, editing the
 * user's card within a company, and approving or refusing a member who asked to join. It also
 * loads the settings, work sites, jobs and verification image that the form needs. Company
 * settings and cards are resolved by preferring a non-null value the caller already holds and
 * falling back to a server request. initDataById with a card resolves the setting first, then the
 * card, and only then refreshes the view. Both join paths share one subscriber that turns two
 * audit error codes into dedicated messages.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.CompanyWorkSite;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.event.RefuseAgreeApprovalEvent;
import com.lorbedor.presentation.ui.mine.view.IEditCompanyCardView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EditCompanyCardPresenter<T extends IEditCompanyCardView> extends BasePresenter<T>
        implements IEditCompanyCardPresenter {

    CompanyViewData mCompanyViewData;
    PassportViewData mPassportViewData;
    private final ContactViewData mContactViewData;
    private final OauthViewData mOauthViewData;

    public EditCompanyCardPresenter(CompanyViewData companyViewData, PassportViewData passportViewData, ContactViewData contactViewData, OauthViewData oauthViewData) {
        mCompanyViewData = companyViewData;
        mPassportViewData = passportViewData;
        mContactViewData = contactViewData;
        mOauthViewData = oauthViewData;
    }

    @Override
    public void getWorkLocations(String companyId, CompanySetting companySetting) {
        // Work sites already present in the setting are shown at once. A server fetch for the
        // company's sites happens only when the setting is null, its list is null, or the list is
        // empty.
        if (companySetting != null && companySetting.mWorkSites != null && companySetting.mWorkSites.size() > 0) {
            mView.showWorkLocationPickDialog(companySetting.mWorkSites);
        } else {
            mCompanyViewData.getWorkLocationsWithId(companyId)
                    .compose(bindToDestroyEvent())
                    .compose(RxUtil.commonWithDialog(mView))
                    .subscribe(new SimpleSubscriber<List<CompanyWorkSite>>() {
                        @Override
                        public void onNext(List<CompanyWorkSite> jobFunctions) {
                            mView.showWorkLocationPickDialog(jobFunctions);
                        }
                    });
        }
    }

    @Override
    public void joinCompanyByCode(String companyCode, String verificationCodeKey, String verificationCode, String name, String phone,
                                  String email, String department, String jobFunction,
                                  String workLocation, String jobNumber, String qqCode,
                                  String wechatCode, String remark) {
        // An empty job function is sent as null rather than as an empty string; every other field
        // is passed through unchanged.
        mCompanyViewData.joinCompanyByCode(companyCode, verificationCodeKey, verificationCode, name, phone, email, department, TextUtils.isEmpty(jobFunction) ? null : jobFunction, workLocation,
                jobNumber, qqCode, wechatCode, remark)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(joinSubscriber());
    }

    @Override
    public void joinCompanyById(String companyId, String name, String phone,
                                String email, String department, String jobFunction,
                                String workLocation, String jobNumber, String qqCode) {
        // Here the work location, not the job function, becomes null when empty; the job function
        // is sent as given.
        mCompanyViewData.joinCompanyById(companyId, name, phone, email, department, jobFunction, TextUtils.isEmpty(workLocation) ? null : workLocation,
                jobNumber, qqCode)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(joinSubscriber());

    }

    /**
     * A new subscriber is built for each join request so both join methods report results the same
     * way. onCompleted does nothing, so success reaches the view only through onNext.
     */
    private Subscriber<Boolean> joinSubscriber() {
        return new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Only an APIException carries an errorCode. Any other error, or an APIException
                // with a different code, falls through to the view's general error display.
                if (e instanceof APIException) {
                    APIException apiException = (APIException) e;
                    // Codes 80001 and 80002 each map to their own string resource shown through
                    // showNeedAuditMessage. Each branch returns early so that showError is not
                    // also called.
                    if (apiException.errorCode == 80001) {
                        mView.showNeedAuditMessage(R.string.error_code_80001);
                        return;
                    } else if (apiException.errorCode == 80002) {
                        mView.showNeedAuditMessage(R.string.error_code_80002);
                        return;
                    }
                }
                mView.showError(e);
            }

            @Override
            public void onNext(Boolean bln) {
                // The Boolean is not inspected: any emitted item, true or false, shows the join
                // success message.
                mView.showJoinSuccessMessage();
            }
        };
    }

    @Override
    public void updateCompanyCard(String companyId, String name, String phone,
                                  String qqCode, String wechatCode, String email) {
        // Sends the edited card fields for the given company under a dialog from
        // RxUtil.commonWithDialog. The view is told about success when the first item arrives.
        mPassportViewData.updateCompanyCard(companyId, name, phone, qqCode, wechatCode, email)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void v) {
                        mView.onUpdateCompanyCardSuccess();
                    }
                });
    }

    @Override
    public void initDataById(String companyId, CompanySetting companySetting) {
        // Only the side effect of requestCompanySetting matters here: that method already passes
        // the setting to the view, so onNext is empty.
        requestCompanySetting(companyId, companySetting)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting setting) {
                    }
                });
    }

    @Override
    public void initDataById(String companyId, CompanySetting companySetting, Company.CompanyCard companyCard) {
        // The setting is resolved first. Its value is not used by the card lookup, but the card is
        // looked up only after a setting has been emitted, and a failure to resolve the setting
        // skips the card step entirely.
        requestCompanySetting(companyId, companySetting)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<CompanySetting, Observable<Company.CompanyCard>>() {
                    @Override
                    public Observable<Company.CompanyCard> call(CompanySetting companySetting) {
                        // This uses the same fallback as for settings. A non-null companyCard
                        // passed in is used, and getCompanyCard is then never subscribed. A null
                        // one falls through to the server card. If neither gives a non-null card,
                        // first() signals NoSuchElementException down the chain.
                        return Observable.concat(Observable.just(companyCard),
                                mPassportViewData.getCompanyCard(companyId))
                                .first(new Func1<Company.CompanyCard, Boolean>() {
                                    @Override
                                    public Boolean call(Company.CompanyCard cc) {
                                        return cc != null;
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToDestroyEvent())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Company.CompanyCard>() {
                    @Override
                    public void onNext(Company.CompanyCard card) {
                        mView.refreshView(card);
                    }
                });
    }

    // Uses the given setting if present, otherwise loads it from the server
    private Observable<CompanySetting> requestCompanySetting(String companyId, CompanySetting companySetting) {
        // Observable.just emits the passed setting even when it is null, and first() skips nulls.
        // The server request is therefore subscribed only when the caller passed null. For
        // example, a cached setting produces no network call, while null produces exactly one
        // call.
        return Observable.concat(Observable.just(companySetting), mCompanyViewData.getCompanyById(companyId))
                .first(new Func1<CompanySetting, Boolean>() {
                    @Override
                    public Boolean call(CompanySetting cp) {
                        return cp != null;
                    }
                })
                .compose(RxUtil.applyAsySchedulers())
                .doOnNext(new Action1<CompanySetting>() {
                    @Override
                    public void call(CompanySetting setting) {
                        // Runs for the single resolved setting before any downstream step, so both
                        // initDataById variants get the view updated with the settings without
                        // handling it themselves.
                        mView.onRequestSettingSuccess(setting);
                    }
                });
    }

    @Override
    public void initDataByCode(String companyCode, CompanySetting companySetting) {
        // Makes the same cached-or-fetched choice as requestCompanySetting, but looks the company
        // up by code. Here the view is updated in onNext rather than through doOnNext.
        Observable.concat(Observable.just(companySetting), mCompanyViewData.getCompanyByCode(companyCode))
                .first(new Func1<CompanySetting, Boolean>() {
                    @Override
                    public Boolean call(CompanySetting cp) {
                        return cp != null;
                    }
                })
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting setting) {
                        mView.onRequestSettingSuccess(setting);
                    }
                });
    }

    @Override
    public void getCompanyJobs(String companyId) {
        // Requests only the first page of jobs, with a page size of 20, and passes the whole
        // received list to the job selection dialog.
        mCompanyViewData.getCompanyJobs(companyId, 1, 20)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<ArrayList<CompanyJob>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ArrayList<CompanyJob> companyJobInfoEntities) {
                        mView.showSelectJobDialog(companyJobInfoEntities);
                    }
                });
    }

    @Override
    public void agreeApprovalUser(final String project_id, String accountId, String name, String phone, String email, String department, String jobFunction) {
        // project_id is declared final because onNext puts it into the posted event after the
        // request returns.
        mContactViewData.agreeUserJoin(project_id, accountId, name, phone, email, department, jobFunction)
                .compose(RxUtil.<Void>common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void data) {
                        // The event, carrying true and the project id, is posted on the app event
                        // bus before the view is closed, so subscribers elsewhere learn of the
                        // approval.
                        MDEventBus.getBus().post(new RefuseAgreeApprovalEvent(true, project_id));
                        mView.finishView();
                    }
                });
    }

    @Override
    public void refuseApprovalUser(String projectId, String accountId) {
        mContactViewData.refuseUserJoin(projectId, accountId)
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean refuseSuccess) {
                        // Unlike the approve path, no event is posted and the view is not closed
                        // here; the view receives the Boolean and decides what to do.
                        mView.refuseSuccess(refuseSuccess);
                    }
                });
    }

    @Override
    public void getVerifyCodeImage() {
        mOauthViewData.verifyCode()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onNext(String base64Image) {
                        // Whatever string verifyCode emits is handed to the view unchanged for
                        // display.
                        mView.loadVerifyCodeImage(base64Image);
                    }
                });
    }

    @Override
    public void getComanySetting(String companyCode) {
        // Unlike initDataByCode, this always asks the server and never uses a setting the caller
        // holds. The view renders the setting in onNext and is told to load its data in
        // onCompleted.
        mCompanyViewData
                .getCompanyByCode(companyCode)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onCompleted() {
                        // Runs only on normal completion, after renderCompanySetting. An error
                        // skips loadData because onError is empty.
                        mView.loadData();
                    }

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting);
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
    }

    @Override
    public void getComanySettingById(String companyId) {
        // Follows the same sequence as getComanySetting, but looks the company up by id instead of
        // by code.
        mCompanyViewData
                .getCompanyById(companyId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onCompleted() {
                        mView.loadData();
                    }

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting);
                    }

                    @Override
                    public void onError(Throwable error) {
                    }
                });
    }
}
