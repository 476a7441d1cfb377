package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IHomeGroupDetailPresenter extends IPresenter {
    void updateSort(String projectId, String fromId, String toId, HomeAppGroup homeAppGroup);
    void getGroupDetail(HomeAppGroup homeGroup, String projectId);
    void getAppSetting();
    void createApp(String projectId, String name);
    void createGroupApp(String projectId, String name, HomeAppGroup homeGroup);
}
