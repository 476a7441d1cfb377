package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGroupCreatePresenter extends IPresenter {

    void getDefaultCompany();

    void uploadAvatar(IQiNiuUploadManager uploadManager, QiNiuUploadInfo info);

    void createGroup(Group group);

    void editGroup(Group group);
}
