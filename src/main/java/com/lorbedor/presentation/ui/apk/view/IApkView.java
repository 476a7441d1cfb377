package com.lorbedor.presentation.ui.apk.view;

import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * Shows the APK list.
 */
public interface IApkView extends IBaseView {

    void renderApkList(ApkOutData data);
}
