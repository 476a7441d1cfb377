/*
 * Loads the user's companies from the local store, asking for an extra entry for the user's own
 * space labelled with the share_with_friend string, and keeps them for a company picker. The view
 * is told to loadCompanies and then pulls the list through getLocalCompaniesData. mOnlyMine
 * records when that list holds a single entry.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SelectFolderPresenter<T extends ISelectFolderView> extends BasePresenter<T> implements ISelectFolderPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;
    private List<Company> mCompanies = new ArrayList<>();
    /**
     * Set to true when a load returns exactly one company; nothing in this class sets it back to
     * false.
     */
    private boolean mOnlyMine;

    public SelectFolderPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompaniesFromDb() {
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.share_with_friend))
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .doOnNext(new Action1<List<Company>>() {
                    @Override
                    public void call(List<Company> companies) {
                        //我自己的company的companyId必须为空字符串
                        Company mine = companies.get(companies.indexOf(new Company("project_mine")));
                        mine.companyId = "";
                    }
                })
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mCompanies.clear();
                        mCompanies.addAll(companies);
                        if (mCompanies.size() == 1) {
                            mOnlyMine = true;
                        }
                        mView.loadCompanies();
                    }
                });
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        // Returns the live list, which each load clears and refills, so callers should read it
        // after loadCompanies is called.
        return mCompanies;
    }

}
