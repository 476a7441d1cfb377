/*
 * Contract for reporting device details and submitting log bodies, each outcome given as a Boolean
 * Observable.
 */
package com.lorbedor.data.repository.action;

import android.content.Context;

import okhttp3.RequestBody;

import retrofit2.http.Body;

import rx.Observable;

public interface IActionRepository {
    Observable<Boolean> updateActionInfo(Context context);

    Observable<Boolean> addLog(@Body RequestBody data);

}
