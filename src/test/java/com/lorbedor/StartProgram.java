package com.lorbedor;

import static com.lorbedor.StandInRequests.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import apiserver.ApiServer;

/**
 * The start command (README): starts the API stand-in with a data folder, creates LorbedorApp,
 * launches WelcomeActivity and prints what each screen it reaches shows once it has started the next (the last
 * screen, which starts none, is printed after the wait's bound). With
 * -Dlorbedor.login=account:password it signs in on the login screen. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    private static final String WELCOME = "com.lorbedor.presentation.ui.login.WelcomeActivity";

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(new File(System.getProperty("lorbedor.data", "stubs/apiserver/data"))).start();
        try {
            Intent next = new Intent().setClassName("com.lorbedor", WELCOME);
            String login = System.getProperty("lorbedor.login", "");
            for (int screens = 0; next != null && screens < 6; screens++) {
                Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                // The login screen that is to sign in waits for no next screen until it has.
                boolean signingIn = !login.isEmpty() && activity.getClass().getSimpleName().equals("LoginActivity");
                settle(() -> signingIn || shadowOf(activity).peekNextStartedActivity() != null);
                print(activity);
                if (signingIn) {
                    signIn(activity, login);
                    login = "";
                    settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
                    print(activity);
                }
                next = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            server.stop();
        }
    }

    private static void signIn(Activity activity, String login) {
        int colon = login.indexOf(':');
        ((EditText) view(activity, "email")).setText(login.substring(0, colon));
        ((EditText) view(activity, "password")).setText(login.substring(colon + 1));
        View agree = view(activity, "cb_privacy_policies");
        if (agree instanceof CheckBox && agree.isShown()) {
            ((CheckBox) agree).setChecked(true);
        }
        System.out.println("-- sign in as " + login.substring(0, colon));
        view(activity, "btn_login_sign_in").performClick();
    }

    private static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", "com.lorbedor"));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
