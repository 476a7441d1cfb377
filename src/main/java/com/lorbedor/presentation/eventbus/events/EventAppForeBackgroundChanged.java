/*
 * Carries one immutable flag, set at construction, telling receivers whether the app now runs in
 * the background.
 */
package com.lorbedor.presentation.eventbus.events;

public class EventAppForeBackgroundChanged {
    public final boolean mIsRunningBackground;

    public EventAppForeBackgroundChanged(boolean isRunningBackground) {
        this.mIsRunningBackground = isRunningBackground;
    }


}
