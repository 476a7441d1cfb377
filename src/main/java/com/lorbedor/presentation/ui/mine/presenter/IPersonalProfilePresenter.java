package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPersonalProfilePresenter extends IPresenter {
    void initData();
    void saveProfile(String avatarUrl, String name, String company, String profession, String birthday, int gender);
    void uploadAvatar(QiNiuUploadInfo qiNiuUploadInfo);
}
