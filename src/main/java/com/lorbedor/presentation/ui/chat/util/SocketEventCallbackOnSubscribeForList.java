/*
 * Same as the single-object event bridge, but parses each event's first argument into a List of T
 * through a Type. A Type rather than a Class lets Gson keep the list's element type, such as one
 * built with a TypeToken. Each subscription adds its own listener and removes it on unsubscribe.
 * Parse failures are logged with the raw arguments and the exception before going to onError.
 */
package com.lorbedor.presentation.ui.chat.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalteza.assist.L;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public class SocketEventCallbackOnSubscribeForList<T> implements Observable.OnSubscribe<List<T>> {
    private final String mEvent;

    private final Socket mClient;

    private final Type mType;

    public SocketEventCallbackOnSubscribeForList(Socket client, String event, Type type) {
        mClient = client;
        mEvent = event;
        mType = type;
    }

    @Override
    public void call(final Subscriber<? super List<T>> subscriber) {
        // One listener per subscription, kept so unsubscribe can remove exactly this one.
        final Emitter.Listener mListener = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                try {
                    L.d(mEvent + ":\n" +args[0].toString());
                    // With an element type given, Gson builds elements of T; the result is cast to
                    // List<T> without a check.
                    List<T> objects = new Gson().fromJson(args[0].toString(), mType);
                    if (objects != null) {
                        subscriber.onNext(objects);
                    } else {
                        // A null result, for example from a JSON null payload, becomes an error
                        // with an empty message.
                        subscriber.onError(new JsonParseException(""));
                    }
                } catch (Exception e) {
                    L.e(mEvent + ": " + java.util.Arrays.toString(args));
                    L.e(e);
                    subscriber.onError(e);
                }
            }
        };

        // The listener is attached when the subscriber subscribes, so events emitted earlier are
        // not seen.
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
