package com.lorbedor.presentation.ui.login;

import static com.lorbedor.presentation.ui.OptionsShownJobsTest.shown;
import static com.lorbedor.presentation.ui.OptionsShownJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;

/** The login screen's options and the Me tab's entries are laid out at a finger's height with their words. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndMeOptionsShownJobsTest {

    private StandInRequests mRequests;

    @Before
    public void start() throws Exception {
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/login/options");
    }

    @After
    public void stop() {
        mRequests.stop();
    }

    /** With no saved account the welcome screen leads to the login screen, which shows each option this build offers. */
    @Test
    public void loginScreenShowsItsOptions() throws Exception {
        // as on a new install: the app's one preference manager keeps an earlier test's sign-in by e-mail
        LorbedorApp.getInstance().getApplicationComponent().preferenceManager().delete("login_type");
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        StandInRequests.settle(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        StandInRequests.settle();

        shown(login.findViewById(R.id.tv_login_tip), R.string.login_tip);
        tappable(login.findViewById(R.id.iv_change_login_type));
        View countryCode = login.findViewById(R.id.ll_country_code);
        tappable(countryCode);
        assertEquals("+86\n", texts(countryCode));
        shown(login.findViewById(R.id.ll_remember_pwd), R.string.login_remember_password);
        View agree = login.findViewById(R.id.cb_privacy_policies);
        tappable(agree);
        shown((View) agree.getParent(), R.string.privacy_agreement);
        shown(login.findViewById(R.id.tv_privacy_policies), R.string.privacy_agreement);
        shown(login.findViewById(R.id.tv_privacy_policies2), R.string.privacy_policies2);
        shown(login.findViewById(R.id.tv_login_forget_password), R.string.login_forget_password);
        shown(login.findViewById(R.id.tv_switch_login_type), R.string.nromal_login);
        shown(login.findViewById(R.id.tv_switch_inner_net_login), R.string.switch_inner_net_login);
        // A build on a fixed server hides the private deployment entry (rl_private_setting).
        assertFalse(login.findViewById(R.id.tv_private_setting).isShown());

        // The mobile/email switch swaps the country code for the email mark.
        login.findViewById(R.id.iv_change_login_type).performClick();
        StandInRequests.settle();
        assertFalse(countryCode.isShown());
        assertTrue(login.findViewById(R.id.iv_email).isShown());
    }

    /** Signed in, the home screen's Me tab shows each entry with its word, and system settings opens its screen. */
    @Test
    public void meTabShowsItsEntriesAndOpensSystemSettings() throws Exception {
        SignedIn.asTestUser();
        Context c = RuntimeEnvironment.getApplication();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, Bundler.newHomeActivity().intent(c)).setup().get();
        home.findViewById(R.id.tv_home_tab_mine).performClick();
        StandInRequests.settle();
        View me = null;
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            me = tab instanceof MyFragment ? tab.getView() : me;
        }
        TextView name = me.findViewById(R.id.tv_name);
        StandInRequests.settle(() -> "Mei Lin".contentEquals(name.getText()));

        View info = me.findViewById(R.id.rl_my_info);
        shown(info, R.string.personal_profile);
        assertTrue(texts(info).contains("Mei Lin"));
        View company = me.findViewById(R.id.rl_company);
        shown(company, R.string.company_network);
        assertTrue(texts(company).contains("Harbor Tools"));
        shown(me.findViewById(R.id.ll_safty_setting), R.string.security_setting);
        assertNotNull(((ImageView) me.findViewById(R.id.iv_safty)).getDrawable());
        shown(me.findViewById(R.id.ll_privacy_setting), R.string.privacy_setting);
        shown(me.findViewById(R.id.ll_system_setting), R.string.system_setting);
        shown(me.findViewById(R.id.ll_help_center), R.string.me_help_center);
        shown(me.findViewById(R.id.ll_feedback), R.string.problem_feedback);
        shown(me.findViewById(R.id.ll_recommend), R.string.recommend_to_friend);
        shown(me.findViewById(R.id.ll_third_extend), R.string.extended_apps);
        // This build hides the partner and rewards entries.
        assertFalse(me.findViewById(R.id.ll_join_us).isShown());
        assertFalse(me.findViewById(R.id.ll_promotion_rewards).isShown());

        me.findViewById(R.id.ll_system_setting).performClick();
        StandInRequests.settle();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SystemSettingActivity.class.getName(), started.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(SystemSettingActivity.class, started).setup().get();
        StandInRequests.settle();
        shown(settings.findViewById(R.id.rl_set_font_size), R.string.font_size);
        shown(settings.findViewById(R.id.rl_message_notify), R.string.notify_message);
        shown(settings.findViewById(R.id.rl_push_setting), R.string.push_settings);
    }

    /** An image or check box: laid out and at least 48 dp high. */
    private static void tappable(View view) {
        assertTrue(view.isShown());
        assertTrue(view.getHeight() + " px high", view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density);
    }
}
