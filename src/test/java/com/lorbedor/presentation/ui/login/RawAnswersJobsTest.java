package com.lorbedor.presentation.ui.login;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.StandInRequests;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Answers that the services hand on as the raw body are read after their request has ended: the login screen
 * reads the deployment's info, and a first-time user's password change screen shows the server's password tip on
 * every start.
 */
@RunWith(RobolectricTestRunner.class)
public class RawAnswersJobsTest {

    private static final String TIP = "8 to 20 characters with letters and digits";

    private StandInRequests mRequests;

    @After
    public void stop() {
        mRequests.stop();
    }

    @Test
    public void loginReadsTheDeploymentInfoAndTheFirstPasswordChangeShowsTheTip() throws Exception {
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/login/rawanswers");
        IPreferenceManager preferences = LorbedorApp.getInstance().getApplicationComponent().preferenceManager();
        preferences.put("private_api_current", new Gson().toJson(new PrivateApiHostHistory(NetConstant.HOST, OemTypeEnumBiz.getPrivateInfoUrl())));
        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, next(LoginActivity.class)).setup();
        settleAll(() -> !mRequests.to("/wwwapi/private/getApiInfo").isEmpty());
        assertTrue("deployment info read", preferences.get("private_deploy_soo_login", false));
        LoginActivity login = controller.pause().resume().get();
        assertTrue(login.findViewById(R.id.ll_sso_login).isShown());

        ((EditText) login.findViewById(R.id.email)).setText("user@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_privacy_policies)).setChecked(true);
        login.findViewById(R.id.btn_login_sign_in).performClick();
        Intent change = next(ChangePwdForFirstLoginActivity.class);
        // Each start asks for the rule again; its raw answer is read on the main thread, after the request has been let go.
        for (int start = 1; start <= 10; start++) {
            ActivityController<ChangePwdForFirstLoginActivity> screen = Robolectric.buildActivity(ChangePwdForFirstLoginActivity.class, change).setup();
            int asked = start;
            settleAll(() -> mRequests.to("/Oauth2/GetPasswordRegexInfo").lines().count() == asked);
            assertEquals("start " + start, TIP, ((TextView) screen.get().findViewById(R.id.tv_pwd_tip)).getText().toString());
            screen.pause().stop().destroy();
        }
        // the next tests' screens get the events alone
        controller.pause().stop().destroy();
        welcome.pause().stop().destroy();
    }

    /** The next screen of the given class that is started, once it is, skipping the others started before it. */
    private static Intent next(Class<?> screen) throws InterruptedException {
        Intent[] found = {null};
        settle(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        assertTrue(screen.getSimpleName() + " was not started", found[0] != null);
        return found[0];
    }
}
