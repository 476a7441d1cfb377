// Stand-in for com.kf5.sdk.ticket.ui.LookFeedBackActivity of the KF5 customer-support SDK (a remote
// ticket service, not served): the screen that a feedback notification opens. It shows nothing.
package com.kf5.sdk.ticket.ui;

import android.app.Activity;

public class LookFeedBackActivity extends Activity {
}
