package com.lorbedor.presentation.ui.login;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivityBundler;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Sign-out, the steps a login answer can ask for (captcha, second factor, a password to change)
 * and the app's links, through the real screens with the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignOutAndLoginPathsTest {

    private static final String DATA = "src/test/resources/com/lorbedor/presentation/ui/login/";
    private static final String CAPTCHA_RESULT = "{\"ret\":0,\"ticket\":\"ticket-1\",\"appid\":\"app-1\",\"randstr\":\"rand-1\"}";

    private final ByteArrayOutputStream mReceived = new ByteArrayOutputStream();
    private final List<Intent> mStarted = new ArrayList<>();
    private PrintStream mOut;
    private ApiServer mServer;

    @Before
    public void listenToStandIn() {
        mOut = System.out;
        final PrintStream out = mOut;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (mReceived) {
                    mReceived.write(b);
                }
            }
        }, true));
    }

    @After
    public void stop() {
        if (mServer != null) {
            mServer.stop();
        }
        System.setOut(mOut);
    }

    @Test
    public void signOutClearsTheSessionAndShowsLogin() throws Exception {
        mServer = new ApiServer(new File("stubs/apiserver/data")).start();
        SignedIn.asTestUser();
        Application app = RuntimeEnvironment.getApplication();
        Activity home = Robolectric.buildActivity(NewHomeActivity.class, new Intent(app, NewHomeActivity.class)).setup().get();
        home.findViewById(R.id.tv_home_tab_mine).performClick();
        // The user taps sign-out once the screen has settled: the home screen and the me tab ask for the passport
        // detail up to three times, and each answer, once in, stores the user it names; so every request they started
        // is answered and handled first.
        settleAll(() -> home.findViewById(R.id.btn_logout) != null && home.findViewById(R.id.btn_logout).isShown()
                && "Example User".equals(LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUser().fullName));
        home.findViewById(R.id.btn_logout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle(() -> started(LoginActivity.class) && received().contains("/v1/passport/log_out ")
                && LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUser().isNull());

        Intent login = nextStarted(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(received().contains("/v1/passport/log_out access_token=test-token"));
        assertEquals(0, SQLite.select().from(AuthEntity.class).queryList().size());
        assertTrue(LorbedorApp.getInstance().getApplicationComponent().globalEntity().getCurUser().isNull());

        Robolectric.buildActivity(WelcomeActivity.class).setup();
        nextStarted(LoginActivity.class);
    }

    @Test
    public void expiredTokenThatCannotBeRefreshedSignsOut() throws Exception {
        mServer = new ApiServer(new File(DATA + "expired")).start();
        SignedIn.asTestUser();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brightdesk://kcshare/node-1"));
        Robolectric.buildActivity(RouterActivity.class, link).setup();
        settle(() -> started(LoginActivity.class) && "Token expired".equals(ShadowToast.getTextOfLatestToast()));

        nextStarted(LoginActivity.class);
        assertEquals(0, SQLite.select().from(AuthEntity.class).queryList().size());
        assertEquals("Token expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void captchaAnswerShowsCaptchaAndSendsItsTicket() throws Exception {
        LoginActivity login = signIn("captcha", () -> ShadowDialog.getLatestDialog() instanceof MyTencentCodeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        MyTencentCodeDialog captcha = (MyTencentCodeDialog) ShadowDialog.getLatestDialog();
        assertTrue(captcha.isShowing());

        captcha.Save(CAPTCHA_RESULT);
        settle(() -> ShadowDialog.getLatestDialog() != captcha && ShadowDialog.getLatestDialog() instanceof MyTencentCodeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(received(), received().contains("&ticket=ticket-1&randstr=rand-1&"));
        // the stand-in still asks, so the captcha comes again
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != captcha && again instanceof MyTencentCodeDialog && again.isShowing());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void twoFactorAnswerOpensItsPageAndItsResultSignsIn() throws Exception {
        signIn("twofactor", () -> started(WebViewActivity.class));
        Intent page = nextStarted(WebViewActivity.class);
        assertTrue(WebViewActivityBundler.parse(page).mUrl().endsWith("/twofactor.htm?state=state-2fa"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        web.Save("{\"sessionId\":\"session-1\",\"state\":\"state-2fa\"}");
        settle(() -> started(NewHomeActivity.class));
        assertTrue(received(), received().contains("/oauth2/access_token/twofactor "));
        assertTrue(received().contains("&state=state-2fa&sessionid=session-1"));
        nextStarted(NewHomeActivity.class);
    }

    @Test
    public void firstLoginChangesItsPasswordAndGoesHome() throws Exception {
        LoginActivity login = signIn("firstlogin", () -> started(ChangePwdForFirstLoginActivity.class));
        Intent change = nextStarted(ChangePwdForFirstLoginActivity.class);
        assertEquals("user@example.com", ChangePwdForFirstLoginActivityBundler.parse(change).mAccountNum());
        assertTrue(login.isFinishing());

        Activity screen = Robolectric.buildActivity(ChangePwdForFirstLoginActivity.class, change).setup().get();
        settle(() -> screen.getString(R.string.change_pwd_for_first_login).contentEquals(((TextView) screen.findViewById(R.id.tv_page_tip)).getText()));
        assertEquals(screen.getString(R.string.change_pwd_for_first_login), ((TextView) screen.findViewById(R.id.tv_page_tip)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_new_password)).setText("newpass123");
        ((EditText) screen.findViewById(R.id.et_sure_password)).setText("newpass123");
        screen.findViewById(R.id.btn_confirm).performClick();
        ((MyTencentCodeDialog) ShadowDialog.getLatestDialog()).Save(CAPTCHA_RESULT);
        settle(() -> started(NewHomeActivity.class));
        assertTrue(received(), received().contains("/Oauth2/ResetPassword_Login"));
        assertTrue(received().contains("\"ticket\":\"ticket-1\""));
        nextStarted(NewHomeActivity.class);
    }

    @Test
    public void shareLinkResolvesToRouterAndOpensTheFile() throws Exception {
        mServer = new ApiServer(new File(DATA + "link")).start();
        SignedIn.asTestUser();
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brightdesk://kcshare/node-1"));
        ResolveInfo info = app.getPackageManager().resolveActivity(link, 0);
        assertNotNull(info);
        assertEquals(RouterActivity.class.getName(), info.activityInfo.name);

        link.setClassName(app, info.activityInfo.name);
        Robolectric.buildActivity(RouterActivity.class, link).setup();
        settle(() -> started(FilePreviewActivity.class));
        assertTrue(received(), received().contains("/v1/Knowledge/Get_Node_Detail access_token=test-token&node_id=node-1"));
        nextStarted(FilePreviewActivity.class);
    }

    /** Starts at the welcome screen and signs in on the login screen against the data folder, until answered is true. */
    private LoginActivity signIn(String folder, BooleanSupplier answered) throws Exception {
        mServer = new ApiServer(new File(DATA + folder)).start();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("user@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_privacy_policies)).setChecked(true);
        login.findViewById(R.id.btn_login_sign_in).performClick();
        settle(answered);
        return login;
    }

    /** The next screen started of the given class, once it is started, skipping others started before it. */
    private Intent nextStarted(Class<? extends Activity> screen) throws InterruptedException {
        settle(() -> started(screen));
        while (!mStarted.isEmpty()) {
            Intent next = mStarted.remove(0);
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Whether a screen of the given class has been started; the screens started are kept for nextStarted. */
    private boolean started(Class<? extends Activity> screen) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            mStarted.add(next);
        }
        for (Intent next : mStarted) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    /** What the stand-in has printed, whole lines only (its thread prints them piece by piece). */
    private String received() {
        synchronized (mReceived) {
            String received = mReceived.toString();
            return received.substring(0, received.lastIndexOf('\n') + 1);
        }
    }
}
