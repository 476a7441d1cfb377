package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IGroupCreatePresenter;
import com.lorbedor.presentation.ui.addressbook.view.IGroupCreateView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.rx.RxUtil;

/**
 * Creates or edits a group: default company, avatar upload, then the create or edit call.
 */
public class GroupCreatePresenter<T extends IGroupCreateView> extends BasePresenter<T> implements IGroupCreatePresenter {
    private GroupViewData mGroupViewData;
    private CompanyViewData mCompanyViewData;

    public GroupCreatePresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getDefaultCompany() {
        mCompanyViewData.getDefaultCompany()
                .compose(this.<Company>bindToDestroyEvent())
                .compose(RxUtil.<Company>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Company>() {
                    @Override
                    public void onNext(Company company) {
                        mView.setDefaultCompany(company);
                    }
                });
    }

    @Override
    public void uploadAvatar(IQiNiuUploadManager uploadManager, final QiNiuUploadInfo info) {
        uploadManager.upload(info, null)
                .compose(this.<QiNiuUploadResult>bindToDestroyEvent())
                .compose(RxUtil.<QiNiuUploadResult>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        mView.uploadAvatarFinished(info);
                    }
                });
    }

    @Override
    public void createGroup(Group group) {
        mGroupViewData.createGroup(group)
                .compose(this.<GroupDetail>bindToDestroyEvent())
                .compose(RxUtil.<GroupDetail>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<GroupDetail>() {
                    @Override
                    public void onNext(GroupDetail groupDetail) {
                        mView.createSuccess(groupDetail);
                    }
                });
    }

    @Override
    public void editGroup(Group group) {
        mGroupViewData.editGroup(group)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        mView.editGroupResult(result);
                    }
                });
    }
}
