/*
 * Backs an expandable list of shared folders grouped by company. getCompaniesFromNet loads the
 * companies and creates an empty folder list for each one in expandableData, keyed by company id,
 * with the personal "project_mine" entry re-keyed to "". It also resets childLoaded to one false
 * flag per company. getRootList then fills one group and marks it loaded. The view reads these
 * structures through the getters after loadCompanies and refresh, so a group position in
 * childLoaded matches the order of mCompanies. Starring a folder is sent to the server, and the
 * view updates the given row itself.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class KcActivityPresenter<T extends IKcHomeView> extends BasePresenter<T> implements IKcActivityPresenter {

    private static final String TAG = "KcActivityPresenter";

    private KnowledgeViewData mKnowledgeViewData;

    private CompanyViewData mCompanyViewData;

    /**
     * Indexed by group position, and null until the first company list has arrived.
     */
    private Boolean[] childLoaded;

    private boolean mOnlyMine = false;

    private boolean mHasOneCompany = false;

    /**
     * Insertion order is kept, so iterating the groups follows the order in which companies were
     * put.
     */
    private LinkedHashMap<String, List<ShareFolder>> expandableData = new LinkedHashMap<>();

    private List<Company> mCompanies = new ArrayList<>();

    @Inject
    public KcActivityPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        this.mKnowledgeViewData = knowledgeViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompaniesFromNet(boolean includeMine, String title) {
        if (TextUtils.isEmpty(title)) {
            title = util().res().getString(R.string.share_with_friend);
        }
        Observable<List<Company>> observable;
        if (includeMine) {
            observable = mCompanyViewData.getCompaniesWithMine(title);
        } else {
            observable = mCompanyViewData.getCompanies();
        }
        observable
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // mCompanies is replaced, but expandableData is only ever put into here. A
                        // key from an earlier load stays, and a repeated key gets a fresh empty
                        // list.
                        mCompanies.clear();
                        mCompanies.addAll(companies);
                        // init expandableData
                        for (Company company : mCompanies) {
                            String companyKey = company.companyId;
                            // The personal entry's id is changed to "" both as the map key and on
                            // the Company object itself, so later getRootList calls for that group
                            // pass the empty id.
                            if (TextUtils.equals(companyKey, "project_mine")) {
                                companyKey = "";
                                company.companyId = companyKey;
                            }
                            expandableData.put(companyKey, new ArrayList<>());
                        }
                        // init childLoaded
                        childLoaded = new Boolean[mCompanies.size()];
                        for (int i = 0; i < mCompanies.size(); i++) {
                            childLoaded[i] = false;
                        }
                        // With exactly two entries, the one at index 1 is loaded at once and
                        // mHasOneCompany is set. With one entry, that entry is loaded and
                        // mOnlyMine is set. Any other size leaves every group to be loaded on
                        // demand.
                        if (mCompanies.size() == 2) {
                            getRootList(mCompanies.get(1).companyId, 1);
                            mHasOneCompany = true;
                        }
                        if (mCompanies.size() == 1) {
                            mOnlyMine = true;
                            // only has "我的共享"
                            getRootList(mCompanies.get(0).companyId, 0);
                        }
                        // Called once the map and flags are ready; any early getRootList started
                        // above is still running asynchronously at this point.
                        mView.loadCompanies();
                    }

                });

    }

    @Override
    public void getRootList(final String companyId, final int position) {
        // position must be below childLoaded's length, so a company list must already have
        // arrived. companyId should be one of the map's keys, for example "" for the personal
        // group.
        mKnowledgeViewData.getRootList(companyId)
                .compose(RxUtil.<List<ShareFolder>>applyAsySchedulers())
                .compose(RxUtil.<List<ShareFolder>>loadingView(mView))
                .compose(RxUtil.<List<ShareFolder>>error(mView))
                .compose(this.<List<ShareFolder>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<ShareFolder>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<ShareFolder> shareFolders) {
                        // Errors are reported, and a failed load leaves the group marked not loaded.
                        childLoaded[position] = true;
                        // An empty result gets one placeholder folder whose root_id is
                        // "empty_flag", so the group never shows as empty. The list from the view
                        // data is changed in place.
                        if (shareFolders.size() == 0) {
                            ShareFolder emptyFolder = new ShareFolder();
                            emptyFolder.root_id = "empty_flag";
                            shareFolders.add(emptyFolder);
                        }
                        // An unknown companyId adds a new group at the end of the map instead of
                        // filling an existing one.
                        expandableData.put(companyId, shareFolders);
                        mView.refresh();
                    }
                });
    }

    @Override
    public void starShareFolder(String rootId, final boolean isStar, final int groupPosition, final int childPosition) {
        // The group and child positions are only passed back to handleStarActionSuccess, so they
        // must still point at the same folder when the response arrives.
        mKnowledgeViewData.starRootNode(rootId, isStar)
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(RxUtil.<Void>error(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        mView.handleStarActionSuccess(groupPosition, childPosition, isStar);

                    }
                });
    }

    @Override
    public Boolean[] getChildLoaded() {
        return childLoaded;
    }

    @Override
    public LinkedHashMap<String, List<ShareFolder>> getExpandableData() {
        return expandableData;
    }

    @Override
    public boolean getHasOneCompany() {
        return mHasOneCompany;
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        return mCompanies;
    }

    @Override
    public boolean getOnlyMine() {
        return mOnlyMine;
    }

}
