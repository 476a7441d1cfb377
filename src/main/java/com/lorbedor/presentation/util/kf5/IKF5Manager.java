package com.lorbedor.presentation.util.kf5;

import android.app.Activity;

/**
 * The customer-service (feedback) module: needs the user's e-mail, opens the service chat.
 */
public interface IKF5Manager {
    /**
     * Whether the user has bound an e-mail, which the service module needs.
     */
    boolean checkBindEmail();

    /**
     * Asks the user to bind an e-mail first, and offers the screen that does.
     */
    void showEmailBindDialog(Activity activity);

    void gotoKF5ChatActivity(Activity activity);
}
