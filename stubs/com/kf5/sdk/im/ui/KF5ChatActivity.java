// Stand-in for com.kf5.sdk.im.ui.KF5ChatActivity of the KF5 customer-support SDK (a remote chat
// service, not served): the screen that a support-chat notification opens. It shows nothing.
package com.kf5.sdk.im.ui;

import android.app.Activity;

public class KF5ChatActivity extends Activity {
}
