package com.lorbedor.presentation.util.polling;

/**
 * Schedules the background refresh work while the app is used, and stops it some time after the
 * app went to the background.
 */
public interface IPollingManager {
    void start();

    void stop();

    void runningBackground();
}
