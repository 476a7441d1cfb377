/*
 * Backs the screen for creating a shared folder. It turns the chosen members into a JSON string,
 * sends the create request through KnowledgeViewData and hands the new folder to the view. It also
 * loads the company list, including a personal entry labelled with the share_with_friend string,
 * and picks the company that starts selected, either from a default company or from a project id.
 * The company used last is stored under one preference key: saveCompanyId writes it and
 * getLastCompanyId reads it back to suggest a company. Every chain is bound to the destroy event,
 * so no result reaches the view after the presenter is destroyed.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CreateShareFolderPresenter<T extends ICreateShareFolderView> extends BasePresenter<T> implements ICreateShareFolderPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;

    public CreateShareFolderPresenter(KnowledgeViewData mKnowledgeViewData, CompanyViewData mCompanyViewData) {
        this.mKnowledgeViewData = mKnowledgeViewData;
        this.mCompanyViewData = mCompanyViewData;
    }

    @Override
    public void createShareFolder(final String name, List<FolderMember> data, final String companyId, final String appId) {
        // The JSON step runs first, and its string becomes the root argument of the create call,
        // so the request is only sent after the members have been serialized.
        Observable.just(data)
                .flatMap(new Func1<List<FolderMember>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<FolderMember> folderMembers) {
                        return mKnowledgeViewData.buildMemberJsonEntity(folderMembers);
                    }
                })
                .flatMap(new Func1<String, Observable<ShareFolder>>() {
                    @Override
                    public Observable<ShareFolder> call(String root) {
                        // "project_mine" marks the personal space; for it a null company id is
                        // sent instead of the marker, so the folder belongs to no company.
                        if (TextUtils.equals(companyId, "project_mine")) {
                            return mKnowledgeViewData.createShareFolder(name, root, null, appId);
                        }
                        return mKnowledgeViewData.createShareFolder(name, root, companyId, appId);
                    }
                })
                .compose(this.<ShareFolder>bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<ShareFolder>() {
                    @Override
                    public void onNext(ShareFolder shareFolder) {
                        mView.onCreateSuccess(shareFolder);
                    }
                });
    }

    @Override
    public void initCompanyData(final Company defaultCompany) {
        // The list asked for already contains the personal entry, with the share_with_friend text
        // as its title.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.share_with_friend))
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // With a default company, CompanyBiz must find an enabled match in the
                        // list; if none is found, a network message is shown and the screen closes
                        // without any selection.
                        if (defaultCompany != null) {
                            Company company = CompanyBiz.getEnabledCompany(defaultCompany, companies);
                            if (company == null) {
                                mView.showMsg(R.string.invalid_net);
                                mView.finishView();
                                return;
                            } else {
                                mView.updateSelectedCompany(company);
                            }
                        }
                        // The suggestion is built from the default id (or null), the stored last
                        // id and the list. It is applied even after an enabled default was set, so
                        // in that case the view gets two updates and the suggestion arrives last.
                        mView.updateSelectedCompany(CompanyBiz.getSuggestCompany(defaultCompany == null ? null : defaultCompany.companyId,
                                getLastCompanyId(), companies));

                    }
                });
    }

    @Override
    public void initCompanyData(final String projectid) {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.share_with_friend))
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // A null or empty project id leaves the selection as it is, with no
                        // fallback to a suggested company, unlike the Company overload.
                        if (!TextUtils.isEmpty(projectid)) {
                            Company company = CompanyBiz.getEnabledCompany(projectid, companies);
                            if (company != null) {
                                mView.updateSelectedCompany(company);
                            } else {
                                mView.showMsg(R.string.invalid_net);
                                mView.finishView();
                            }
                        }
                    }
                });
    }

    @Override
    public void saveCompanyId(String companyId) {
        // An empty id is stored as "project_mine", so getLastCompanyId later returns the marker
        // for the personal space rather than an empty string.
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_share_folder_company_id", companyId);
    }

    @Override
    public String getLastCompanyId() {
        // Returns an empty string until saveCompanyId has stored a value.
        return util().preferenceManager().uGet("last_create_share_folder_company_id", "");
    }
}
