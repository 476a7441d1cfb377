package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * Editor of an app's description.
 */
public interface IEditAppDescriptionView extends IBaseView {

    void renderNewToken(List<QiNiuInfo> qiNiuInfo, String uuid);

    void renderQiniuToken(QiNiuInfo qiNiuInfo);
}
