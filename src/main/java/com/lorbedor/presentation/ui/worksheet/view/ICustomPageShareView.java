package com.lorbedor.presentation.ui.worksheet.view;

import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * View contract implemented by CustomPageShareActivity.
 */
public interface ICustomPageShareView extends IBaseView {

    void restoreShareStatus(boolean shareStatus);

    void sendShareEntityChangedEvent(CustomPageShareEntity customPageShareEntity);

    void jumpToChatSelect(String shareUrl);

    void intoQrViewActivity(String url);
}
