package com.lorbedor.presentation.ui.home.view;

import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IHomeAppGroupListView extends IBaseView {
    void postRefreshing(boolean show);
    void renderHomeAppsData(HomeAppsOutDataV2 homeAppsOutDataV2);
    void markGroupResult(HomeAppGroup group, Boolean result);
}
