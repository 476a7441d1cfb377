package com.lorbedor;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import apiserver.ApiServer;

/** The program's start: no saved account leads to the login screen, a login to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void welcomeLeadsToLoginAndLoginToHome() throws Exception {
        ApiServer server = new ApiServer(new File("stubs/apiserver/data")).start();
        try {
            Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            settle(() -> shadowOf(welcome).peekNextStartedActivity() != null);
            Intent next = shadowOf(welcome).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
            ((EditText) login.findViewById(R.id.email)).setText("user@example.com");
            ((EditText) login.findViewById(R.id.password)).setText("secret");
            ((CheckBox) login.findViewById(R.id.cb_privacy_policies)).setChecked(true);
            login.findViewById(R.id.btn_login_sign_in).performClick();
            // The sign-in's answers are all handled before the stand-in stops, not in the next test.
            settleAll(() -> shadowOf(login).peekNextStartedActivity() != null);
            next = shadowOf(login).getNextStartedActivity();
            assertEquals(NewHomeActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
