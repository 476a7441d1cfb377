package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupDetailView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Shows a group's profile and lets a non-member apply to join.
 */
public class GroupDetailPresenter<T extends IGroupDetailView> extends BasePresenter<T> implements IGroupDetailPresenter {
    private GroupViewData mGroupViewData;
    private CompanyViewData mCompanyViewData;

    public GroupDetailPresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void applyJoinGroup(String groupId) {
        mGroupViewData.applyJoinGroup(groupId)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.applyJoinResult(false);
                    }

                    @Override
                    public void onNext(Boolean success) {
                        mView.applyJoinResult(success);
                    }
                });
    }

    @Override
    public String getCurrentUserId() {
        return getCurUserAccountId();
    }

    @Override
    public void getGroupInfo(String groupId) {
        mGroupViewData.getGroupDetail(groupId)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>common(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        mView.updateGroupInfo(groupDetail);
                    }
                });
    }

    @Override
    public void getSetting() {
        mCompanyViewData.getAppSettingFromLocal(getCurUserAccountId())
                .compose(this.<AppSetting>bindToDestroyEvent())
                .compose(RxUtil.<AppSetting>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<AppSetting>() {
                    @Override
                    public void onNext(AppSetting appSetting) {
                        mView.renderAppSetting(appSetting);
                    }
                });
    }
}
