/*
 * Turns one named Socket.IO event into an Rx stream of objects of a given class. Each subscription
 * registers its own listener, which parses the event's first argument as JSON with Gson and emits
 * the result. A null parse result or any exception goes to onError, and unsubscribing removes that
 * listener from the socket.
 */
package com.lorbedor.presentation.ui.chat.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalteza.assist.L;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SocketEventCallbackOnSubscribe<T> implements Observable.OnSubscribe<T> {
    private final String mEvent;

    private final Socket mClient;

    private final Class<T> mClass;

    public SocketEventCallbackOnSubscribe(Socket client, String event, Class<T> cls) {
        mClient = client;
        mEvent = event;
        mClass = cls;
    }

    @Override
    public void call(final Subscriber<? super T> subscriber) {
        // A new listener per subscriber, so each subscription can be removed on its own.
        final Emitter.Listener mListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    L.d("SocketEventCallback: " + mEvent + "\n result: " + args[0].toString());
                    // The first argument's string form is taken as JSON; a JSON null payload gives
                    // a null object and so an empty JsonParseException.
                    T object = new Gson().fromJson(args[0].toString(), mClass);
                    if (object != null) {
                        subscriber.onNext(object);
                    } else {
                        subscriber.onError(new JsonParseException(""));
                    }
                } catch (Exception e) {
                    L.e(mEvent + ": " + java.util.Arrays.toString(args));
                    subscriber.onError(e);
                }
            }
        };

        // Registering and removing use the same listener instance, so off removes only this
        // subscriber's listener.
        mClient.on(mEvent, mListener);
        subscriber.add(new Subscription() {
            @Override
            public void unsubscribe() {
                mClient.off(mEvent, mListener);
            }

            @Override
            public boolean isUnsubscribed() {
                return false;
            }
        });
    }
}
