package com.lorbedor.presentation.rxlifecycle;

import rx.Observable;
import rx.functions.Func1;

/**
 * A presenter that publishes its lifecycle, so that streams can end with it.
 */
public interface PresenterLifecycleProvider {

    /**
     * For each event, the event that ends what was started at it.
     */
    Func1<PresenterEvent, PresenterEvent> PRESENTER_LIFECYCLE = new Func1<PresenterEvent, PresenterEvent>() {
        @Override
        public PresenterEvent call(PresenterEvent lastEvent) {
            switch (lastEvent) {
                case CREATE:
                    return PresenterEvent.DESTROY;
                case START:
                    return PresenterEvent.STOP;
                case RESUME:
                    return PresenterEvent.PAUSE;
                case PAUSE:
                    return PresenterEvent.STOP;
                case STOP:
                    return PresenterEvent.DESTROY;
                case DESTROY:
                    throw new IllegalStateException("Cannot bind to presenter lifecycle after destroy.");
                default:
                    throw new UnsupportedOperationException("Binding to " + lastEvent + " not yet implemented");
            }
        }
    };

    Observable<PresenterEvent> lifecycle();

    <T> Observable.Transformer<T, T> bindUntilEvent(PresenterEvent event);

    <T> Observable.Transformer<T, T> bindToLifecycle();
}
