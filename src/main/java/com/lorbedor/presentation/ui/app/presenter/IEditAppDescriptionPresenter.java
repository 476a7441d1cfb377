package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.presentation.ui.base.IPresenter;

/**
 * Edits an app's description, with the upload tokens for its images.
 */
public interface IEditAppDescriptionPresenter extends IPresenter {

    void getTokenInfo();

    void updateAppDesc(String content, AppDetailData appDetailData);

    void getTokenBatch(String fileInfoJson);
}
