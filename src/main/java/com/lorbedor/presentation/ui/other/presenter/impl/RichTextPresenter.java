/*
 * Obtains upload tokens for a rich-text view from two sources: a query through DispatchViewData
 * and a batch request through IQiNiuRepository. getQiNiuToken stamps every returned QiNiuInfo with
 * the fetch time and serverType 1 before passing the type-1 entries to renderQiniuToken.
 * getTokenBatch sends the caller's JSON unchanged as the request body and pulls out its uuid to
 * label the answer. It reports back through renderNewToken both when the request succeeds and when
 * it fails.
 */
package com.lorbedor.presentation.ui.other.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.app.QiniuUploadFile;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.presenter.IRichTextPresenter;
import com.lorbedor.presentation.ui.other.view.IRichTextView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class RichTextPresenter<T extends IRichTextView> extends BasePresenter<T> implements IRichTextPresenter {

    private final DispatchViewData mDispatchViewData;
    private final IQiNiuRepository mQiNiuRepository;


    public RichTextPresenter(DispatchViewData dispatchViewData,IQiNiuRepository qiNiuRepository) {
        mDispatchViewData = dispatchViewData;
        mQiNiuRepository = qiNiuRepository;
    }

    @Override
    public void getQiNiuToken() {
        mDispatchViewData.getQiniuInfos(1)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<QiNiuInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<QiNiuInfo> qiNiuInfos) {
                        // One Date is taken before the loop so every entry in the same response
                        // carries an identical timestamp.
                        Date date = Calendar.getInstance().getTime();
                        for (QiNiuInfo qiNiuInfo : qiNiuInfos) {
                            qiNiuInfo.mDate = date;
                            qiNiuInfo.serverType = 1;
                        }
                        // Every type-1 entry is rendered, so a list with types [0, 1, 1] gives two
                        // renderQiniuToken calls, and a list with no type-1 entry gives none.
                        for (QiNiuInfo qiNiuInfo : qiNiuInfos) {
                            if (qiNiuInfo.type == 1) {
                                mView.renderQiniuToken(qiNiuInfo);
                            }
                        }
                    }
                });
    }

    @Override
    public void getTokenBatch(String fileUpdate) {
        L.d("请求文件token:" + fileUpdate);
        // uuid stays empty when the input is empty, parses to null, or throws while parsing; the
        // exception is only printed and the request is still sent.
        String uuid = "";
        if (!TextUtils.isEmpty(fileUpdate)) {
            try {
                Gson gson = new Gson();
                QiniuUploadFile fileUpload = gson.fromJson(fileUpdate, QiniuUploadFile.class);
                if (fileUpload != null) {
                    uuid = fileUpload.uuid;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The raw fileUpdate string becomes the body, not the parsed object, so the server
        // receives exactly what the caller passed in.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), fileUpdate);
        // A separate copy is needed because uuid is reassigned above, and the anonymous subscriber
        // can only capture effectively final locals.
        String finalUuId = uuid;
        mQiNiuRepository.getNewQiNiuInfo(body).compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<QiNiuInfo>>() {
                    // On success onNext delivers the list and onCompleted then calls
                    // renderNewToken again with null for the same uuid. On error only the null
                    // call happens.
                    @Override
                    public void onCompleted() {
                        mView.renderNewToken(null, finalUuId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.renderNewToken(null, finalUuId);
                    }

                    @Override
                    public void onNext(List<QiNiuInfo> qiNiuInfos) {
                        mView.renderNewToken(qiNiuInfos, finalUuId);
                    }
                });
    }
}
