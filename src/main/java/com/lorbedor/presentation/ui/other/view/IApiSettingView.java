package com.lorbedor.presentation.ui.other.view;

import com.lorbedor.data.model.local.other.APIEntity;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

public interface IApiSettingView extends IBaseView {
    void renderData(List<APIEntity> apiList, List<APIEntity> apiSocketList, List<APIEntity> hostList, List<APIEntity> hrApiList, List<APIEntity> checkApiList, List<APIEntity> uploadList);
    void refreshView();
    void showApiAddDialog();
    void showApiEditDialog(APIEntity entity);
    void showApiSocketAddDialog();
    void showApiSocketEditDialog(APIEntity entity);
    void showCheckApiAddDialog();
    void showCheckApiEditDialog(APIEntity entity);
    void showHostAddDialog();
    void showHostEditDialog(APIEntity entity);
    void showHrApiAddDialog();
    void showHrApiEditDialog(APIEntity entity);
    void showResetConfirmDialog();
}
