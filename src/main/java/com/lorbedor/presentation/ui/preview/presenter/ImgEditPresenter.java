/*
 * Presenter for an image edit screen. It loads a chat session to show a send dialog, sends edited
 * files plus an optional caption as chat messages to several sessions, and turns a photo's EXIF
 * position into an address label. Messages are built and sent through util().socketManager(),
 * while session and address lookups go through the injected view-data objects and end in view
 * callbacks.
 */
package com.lorbedor.presentation.ui.preview.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.LatLong2AddressInfo;
import com.lorbedor.data.model.local.PhotoExifInfo;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.preview.view.IImgEditView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.alnerix.imaging.core.IMGLatlongTime;

import okhttp3.ResponseBody;

public class ImgEditPresenter<T extends IImgEditView> extends BasePresenter<T>
        implements IImgEditPresenter {

    KnowledgeViewData mKnowledgeViewData;

    PreviewViewData mPreviewViewData;

    ChatViewData mChatViewData;

    public ImgEditPresenter(KnowledgeViewData knowledgeViewData,
                            PreviewViewData previewViewData,
                            ChatViewData chatViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mPreviewViewData = previewViewData;
        mChatViewData = chatViewData;
    }

    /**
     * Only a non-null session opens the send-message dialog; the lookup is wrapped in the view's
     * delayed dialog handling.
     */
    @Override
    public void getSessionById(String sessionId) {
        mChatViewData.getSession(sessionId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Session>() {
                    @Override
                    public void onNext(Session session) {
                        if (session != null) {
                            mView.showSendMessageDialog(session);
                        }
                    }
                });
    }

    /**
     * Builds messages session by session. Each file yields one picture or file message, depending
     * on isPic, and the caption follows if it is non-empty. For example, 2 sessions, 3 files and a
     * caption give 8 messages. All are sent in one batch, and the view is told of success as soon
     * as sendMessage returns.
     */
    @Override
    public void sendShareMessage(ArrayList<Session> arrayList, String message, ArrayList<File> files, boolean isPic) {
        List<SessionMsgEntity> entities = new ArrayList<>();
        for (Session session : arrayList) {
            for (File file : files) {
                if (isPic) {
                    entities.add(util().socketManager()
                            .generatePicMessage(session, file.getPath()));
                } else {
                    entities.add(util().socketManager()
                            .generateFileMessage(session, file.getPath()));
                }

            }
            if (!TextUtils.isEmpty(message)) {
                entities.add(util().socketManager()
                        .generateTextMessage(session, message));
            }
        }
        util().socketManager().sendMessage(entities, false, "");
        mView.sendMessageSuccess(arrayList);
    }

    @Override
    public void getAddressByLatLong(PhotoExifInfo exifInfo) {
        double lat = exifInfo.lat;
        double lon = exifInfo.lon;
        // Reverse geocoding runs only when both coordinates are nonzero. A 0 in either one falls
        // to the time-only label below.
        if (lat != 0 && lon != 0) {
            StringBuilder url = new StringBuilder("http://restapi.amap.com/v3/geocode/regeo?key=YOUR_AMAP_KEY");
            // Longitude comes first: lat 31.2 and lon 121.4 give "&location=121.4,31.2".
            String location = "&location=" + lon + "," + lat;
            url.append(location);
            String needExtension = "&poitype=&radius=&extensions=&batch=false&roadlevel=0";
            url.append(needExtension);
            L.d("逆地理编码url:" + url);
            mKnowledgeViewData.getAddressByLatlong(url.toString())
                    .compose(RxUtil.common(mView))
                    .compose(bindToDestroyEvent())
                    .subscribe(new SimpleSubscriber<ResponseBody>() {
                        @Override
                        public void onNext(ResponseBody responseBody) {
                            // The body is read and parsed as JSON. A label is rendered only when
                            // status is "1" and a regeocode block is present; an empty body, any
                            // other status or an IOException leaves the view without a label.
                            try {
                                String result = responseBody.string();
                                Gson gson = new Gson();
                                if (!TextUtils.isEmpty(result)) {
                                    LatLong2AddressInfo info = gson.fromJson(result, LatLong2AddressInfo.class);
                                    if (info != null && "1".equals(info.status) && info.regeocode != null) {
                                        // The label combines the formatted address with the EXIF
                                        // time and the original coordinates.
                                        IMGLatlongTime latlongTime = new IMGLatlongTime(info.regeocode.formattedAddress, exifInfo.time, lat, lon);
                                        mView.renderIMGLatlongTime(latlongTime);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Without coordinates, the label gets an empty address and only the EXIF time.
            IMGLatlongTime latlongTime = new IMGLatlongTime("",exifInfo.time);
            mView.renderIMGLatlongTime(latlongTime);
        }
    }
}
