package com.lorbedor.presentation.ui.dispatch.model.converter;

import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;

/**
 * Turns a dispatched file into the upload model of the module (scene) it is sent to.
 */
public interface IFileDispatchConverter {

    IUploadInfo convert(FileDispatchEntity fileDispatchEntity, String key, int scene);
}
