/*
 * Supports the screen that edits an app's description. It also fetches the upload tokens the
 * editor needs for files. getTokenInfo loads stored token records from DispatchViewData, and
 * getTokenBatch posts a JSON file description to IQiNiuRepository for fresh tokens. updateAppDesc
 * saves the new text through APKViewData and, on success, updates the model, broadcasts it and
 * closes the view. Every request is bound to the presenter's destroy event and needs an attached
 * view.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.QiniuUploadFile;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventEditAppDesc;
import com.lorbedor.presentation.ui.app.presenter.IEditAppDescriptionPresenter;
import com.lorbedor.presentation.ui.app.view.IEditAppDescriptionView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class EditAppDescriptionPresenter<T extends IEditAppDescriptionView> extends BasePresenter<T>
        implements IEditAppDescriptionPresenter {

    private final APKViewData mApkViewData;
    private final DispatchViewData mDispatchViewData;
    private final IQiNiuRepository mQiNiuRepository;

    public EditAppDescriptionPresenter(APKViewData apkViewData, DispatchViewData dispatchViewData,
                                       IQiNiuRepository qiNiuRepository) {
        this.mApkViewData = apkViewData;
        this.mDispatchViewData = dispatchViewData;
        this.mQiNiuRepository = qiNiuRepository;
    }

    @Override
    public void getTokenInfo() {
        mDispatchViewData.getQiniuInfos(1).compose(RxUtil.<List<QiNiuInfo>>common(mView))
                .compose(this.<List<QiNiuInfo>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<QiNiuInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<QiNiuInfo> qiNiuInfos) {
                        // One timestamp is taken before the loop, so every record in the batch
                        // gets the same time.
                        Date date = Calendar.getInstance().getTime();
                        for (QiNiuInfo qiNiuInfo : qiNiuInfos) {
                            qiNiuInfo.mDate = date;
                            qiNiuInfo.serverType = 1;
                        }
                        // Stamping finishes before any record is rendered. renderQiniuToken runs
                        // once for each record with type 1, which may mean several calls or none.
                        for (QiNiuInfo qiNiuInfo : qiNiuInfos) {
                            if (qiNiuInfo.type == 1) {
                                mView.renderQiniuToken(qiNiuInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void updateAppDesc(final String content, final AppDetailData appDetailData) {
        mApkViewData.editApp(appDetailData.projectId, appDetailData.appId, appDetailData.name, content,
                appDetailData.icon, null, null, null, appDetailData.mViewHideNavi)
                .compose(RxUtil.<Boolean>commonWithDialog(mView)).compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The description is written into the shared model only after the
                            // server confirms. The event then carries the new text to listeners.
                            appDetailData.description = content;
                            MDEventBus.getBus().post(new EventEditAppDesc(appDetailData));
                            mView.finishView();
                        }
                    }
                });
    }

    @Override
    public void getTokenBatch(final String fileInfoJson) {
        L.d("请求文件token:" + fileInfoJson);
        // The uuid stays empty when the JSON is empty or cannot be parsed. In both cases the
        // request is still sent.
        String uuId = "";
        if (!TextUtils.isEmpty(fileInfoJson)) {
            try {
                QiniuUploadFile qiniuUploadFile = new Gson().fromJson(fileInfoJson, QiniuUploadFile.class);
                uuId = qiniuUploadFile.uuid;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final String finalUuId = uuId;
        // The JSON text is sent as the request body unchanged, with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fileInfoJson);
        mQiNiuRepository.getNewQiNiuInfo(body)
                .compose(RxUtil.<List<QiNiuInfo>>common(mView))
                .compose(this.<List<QiNiuInfo>>bindToDestroyEvent())
                .subscribe(new Subscriber<List<QiNiuInfo>>() {
                    @Override
                    public void onCompleted() {
                        // After a successful list, the view gets the list in onNext and then a
                        // null on completion. renderNewToken must therefore accept null. The uuid
                        // lets the view match either call to the file it asked about.
                        mView.renderNewToken(null, finalUuId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure also calls renderNewToken with null, so the view can end the
                        // pending upload the same way as after completion.
                        mView.renderNewToken(null, finalUuId);
                    }

                    @Override
                    public void onNext(List<QiNiuInfo> newQiNiuInfo) {
                        mView.renderNewToken(newQiNiuInfo, finalUuId);
                    }
                });
    }
}
