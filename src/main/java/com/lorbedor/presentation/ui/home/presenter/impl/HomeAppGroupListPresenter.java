/*
 * Loads the home app groups for a project and toggles a group's marked state, reporting each
 * outcome to the view. getHomeApps maps the outside-company id to an empty project id, renders the
 * result, and stops refreshing when the stream ends. markAppGroup sends the inverse of the group's
 * current marked flag and returns the group together with the server's answer to the view.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.presenter.IHomeAppGroupListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppGroupListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class HomeAppGroupListPresenter<T extends IHomeAppGroupListView> extends BasePresenter<T> implements IHomeAppGroupListPresenter {

    private final APKViewData mApkViewData;
    private final CompanyViewData mCompanyViewData;

    public HomeAppGroupListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        this.mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getHomeApps(String projectId) {

        // The outside-company placeholder id is sent as an empty project id
        String outSideId = util().res().getString(R.string.company_outside_id);
        // Example: if projectId equals the company_outside_id string, pjId becomes "". Any other
        // value, null included, passes through unchanged, because equals on null returns false.
        String pjId = outSideId.equals(projectId) ? "" : projectId;

        // The trailing flag is recomputed on every call from the view's context against "5.5.0".
        mApkViewData.getHomeAppV2ByProject(pjId, true, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                .compose(RxUtil.<HomeAppsOutDataV2>common(mView))
                .compose(this.<HomeAppsOutDataV2>bindToDestroyEvent())
                .subscribe(new Subscriber<HomeAppsOutDataV2>() {
                    // Refreshing stops on completion and on error.
                    @Override
                    public void onCompleted() {
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.postRefreshing(false);
                    }

                    @Override
                    public void onNext(HomeAppsOutDataV2 result) {
                        mView.renderHomeAppsData(result);
                    }
                });
    }

    @Override
    public void markAppGroup(final HomeAppGroup homeAppGroup, String projectId) {

        // The request sends !isMarked, so a group with isMarked true asks for false, and the
        // reverse. The group object itself is not changed here.
        mApkViewData.markedGroup(homeAppGroup.id, homeAppGroup.groupType, projectId, !homeAppGroup.isMarked)
                .compose(RxUtil.<Boolean>commonWithDialogDelay(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean result) {

                        // The view gets the original group and the Boolean reply and must apply
                        // the change itself. On error, no view call is made from here.
                        mView.markGroupResult(homeAppGroup, result);
                    }
                });
    }
}
