package com.lorbedor.presentation.ui.preview.presenter;

import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.io.File;
import java.util.ArrayList;

public interface IImgEditPresenter extends IPresenter {
    void getAddressByLatLong(PhotoExifInfo exifInfo);
    void getSessionById(String sessionId);
    void sendShareMessage(ArrayList<Session> arrayList, String message, ArrayList<File> files, boolean isPic);
}
