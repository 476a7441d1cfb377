package com.lorbedor.presentation.rxlifecycle;

/**
 * Lifecycle events of a presenter, following its view's lifecycle.
 */
public enum PresenterEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
