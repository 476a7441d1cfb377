/*
 * Sends action-log entries and action-info updates through the action repository. The public
 * four-argument addLog either returns an Observable that never emits, when notUpload is true, or
 * wraps its arguments in an ActionLogRequestBody. The one-argument addLog then serializes that
 * body to JSON with Gson and posts it to the repository as a UTF-8 JSON RequestBody.
 */
package com.lorbedor.domain.viewdata.action;

import android.content.Context;

import com.google.gson.Gson;
import com.lorbedor.data.model.net.actionlog.ActionLogRequestBody;
import com.lorbedor.data.model.net.actionlog.ActionLogRequestParam;
import com.lorbedor.data.repository.action.IActionRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.dalteza.assist.L;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;

public class ActionViewData extends BaseViewData {
    private final IActionRepository mActionRepository;

    public ActionViewData(IActionRepository actionRepository) {
        mActionRepository = actionRepository;
    }

    public Observable<Boolean> updateActionInfo(Context context) {
        return mActionRepository.updateActionInfo(context);
    }

    public Observable<Boolean> addLog(ActionLogRequestBody requestBody) {
        // A new Gson is built on each call; by Gson's default reflection, the request body's field
        // names become the JSON keys.
        Gson gson = new Gson();
        String json = gson.toJson(requestBody);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        L.d("添加行为日志log参数:" + json);
        return mActionRepository.addLog(body);
    }


    public Observable<Boolean> addLog(int resourceType, String pageCode, ActionLogRequestParam requestParam, boolean notUpload) {

        // With notUpload set, the OnSubscribe body is empty, so a subscriber gets no onNext,
        // onCompleted or onError, and nothing reaches the repository.
        if (notUpload) {
            return Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {

                }
            });
        }

        return addLog(new ActionLogRequestBody(resourceType, pageCode, requestParam));
    }

    private Observable<Boolean> addLog(int resourceType, String pageCode, ActionLogRequestParam requestParam) {
        return addLog(new ActionLogRequestBody(resourceType, pageCode, requestParam));
    }

}
