package com.lorbedor.presentation.ui.preview.view;

import android.graphics.Bitmap;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.ArrayList;
import me.alnerix.imaging.core.IMGLatlongTime;

public interface IImgEditView extends IBaseView {
    void showSendMessageDialog(Session session);
    void sendMessageSuccess(ArrayList<Session> sessions);
    void renderIMGLatlongTime(IMGLatlongTime iMGLatlongTime);
    Bitmap getBitmap();
}
