package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface IHomeAppGroupListPresenter extends IPresenter {
    void markAppGroup(HomeAppGroup homeAppGroup, String projectId);
    void getHomeApps(String projectId);
}
