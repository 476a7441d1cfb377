package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPersonalProfileView extends IBaseView {
    void renderView();

    void uploadAvatarFinished(QiNiuUploadInfo info);

    void uploadAvatarFailed();

    void onSaveProfileSuccess();

    void onSaveProfileFailed();
}
