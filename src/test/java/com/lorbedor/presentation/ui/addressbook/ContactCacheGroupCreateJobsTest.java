package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * The contact cache that the polling alarm's ContactIntentService fills after a sign-in, read by
 * MyContactActivity, and the company cache that the home screen fills, read by GroupCreateActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ContactCacheGroupCreateJobsTest {

    private final Application mApp = RuntimeEnvironment.getApplication();
    private StandInRequests mRequests;

    @Before
    public void setUp() throws Exception {
        // DbHelper keeps one helper per process, with the GlobalEntity of the app that made it; this
        // test's app, which signs in on the login screen, gets its own, as a new process would.
        helper().set(null, null);
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/addressbook/contactcache");
    }

    @After
    public void tearDown() throws Exception {
        mRequests.stop();
    }

    private static Field helper() throws NoSuchFieldException {
        Field helper = DbHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        return helper;
    }

    /** The texts of the laid-out TextViews with the given id under a view. */
    private static List<String> shown(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && root.isShown() && root.getHeight() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /**
     * Signed in on the login screen, the home screen sets the contact alarm; its service fetches the
     * friends and colleagues into the cache, which MyContactActivity lists; a tapped row opens the
     * contact's detail.
     */
    @Test
    public void afterSignInTheContactAlarmFillsTheCacheThatMyContactsLists() throws Exception {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        StandInRequests.settle(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("user@example.com");
        ((EditText) login.findViewById(R.id.password)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_privacy_policies)).setChecked(true);
        login.findViewById(R.id.btn_login_sign_in).performClick();
        StandInRequests.settle(() -> shadowOf(login).peekNextStartedActivity() != null);
        Robolectric.buildActivity(NewHomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();

        AlarmManager alarms = mApp.getSystemService(AlarmManager.class);
        ScheduledAlarm contacts = null;
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(ContactIntentService.class.getName())) {
                contacts = alarm;
            }
        }
        assertNotNull("the contact alarm is set after the sign-in", contacts);
        shadowOf(alarms).fireAlarm(contacts);
        Intent service = shadowOf(mApp).getNextStartedService();
        assertEquals(ContactIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(ContactIntentService.class, service).create().handleIntent().destroy();
        assertTrue(mRequests.to("/lowcode/api/v1/User/Get_My_Friends").contains("access_token=example-access-token&page_index=-1&page_size=20"));
        assertTrue(mRequests.to("/lowcode/api/v1/User/Get_Project_Users").contains("contact_project_id=c1&page_index=1&page_size=1000"));

        Activity activity = Robolectric.buildActivity(MyContactActivity.class, Bundler.myContactActivity().intent(mApp)).setup().get();
        View root = activity.findViewById(android.R.id.content);
        StandInRequests.settle(() -> shown(root, R.id.tv_name).size() == 3);
        assertEquals("[Liam Wu, Lily Chen, Mia Sun]", shown(root, R.id.tv_name).toString());
        RecyclerView list = activity.findViewById(R.id.rv_my_contact);
        assertTrue(list.getChildAt(1).getHeight() > 0);
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("u2", ContactDetailActivityBundler.parse(detail).mContactId());
    }

    /**
     * The home screen caches the companies; the group screen takes the first one that may hold
     * groups, another one is picked from the company row, and the group is created in it.
     */
    @Test
    public void groupCreateTakesTheCachedCompanyAndCreatesTheGroupInThePickedOne() throws Exception {
        SignedIn.asTestUser();
        Robolectric.buildActivity(NewHomeActivity.class, new Intent(mApp, NewHomeActivity.class)).setup();
        StandInRequests.settle(() -> SQLite.select().from(Company.class).queryList().size() == 2);

        Activity activity = Robolectric.buildActivity(GroupCreateActivity.class, Bundler.groupCreateActivity(false).intent(mApp)).setup().get();
        View root = activity.findViewById(android.R.id.content);
        StandInRequests.settle(() -> shown(root, R.id.tv_company_name).contains("South Co"));
        View row = activity.findViewById(R.id.ll_group_company);
        assertTrue(row.getHeight() > 0);
        row.performClick();
        Intent choose = shadowOf(activity).getNextStartedActivity();
        Activity companies = Robolectric.buildActivity(ChooseCompanyActivity.class, choose).setup().get();
        View listed = companies.findViewById(android.R.id.content);
        StandInRequests.settle(() -> shown(listed, R.id.tv_company_name).size() == 2);
        assertEquals("[South Co, North Co]", shown(listed, R.id.tv_company_name).toString());
        ((RecyclerView) companies.findViewById(R.id.rv_company)).getChildAt(1).performClick();
        assertTrue(companies.isFinishing());
        assertEquals("[North Co]", shown(root, R.id.tv_company_name).toString());

        ((EditText) activity.findViewById(R.id.et_group_name)).setText("Launch crew");
        ((EditText) activity.findViewById(R.id.et_group_introduce)).setText("Release week");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        StandInRequests.settle(activity::isFinishing);
        assertTrue(mRequests.to("/lowcode/api/v1/Group/Create_Group")
                .contains("group_name=Launch crew&about=Release week&company_id=c1"));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("g9", GroupDetailActivityBundler.parse(detail).mGroupId());
    }

    /**
     * With no company cached (the home screen not yet started) the company row stays empty and
     * finishing asks for one, sending nothing.
     */
    @Test
    public void groupCreateWithNoCachedCompanyAsksForOne() throws Exception {
        SignedIn.asTestUser();
        Activity activity = Robolectric.buildActivity(GroupCreateActivity.class, Bundler.groupCreateActivity(false).intent(mApp)).setup().get();
        StandInRequests.settle();
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_company_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_group_name)).setText("Launch crew");
        shadowOf(activity).clickMenuItem(R.id.action_done);
        View decor = activity.getWindow().getDecorView();
        StandInRequests.settle(() -> !shown(decor, com.google.android.material.R.id.snackbar_text).isEmpty());
        assertEquals("[Please select an organization]", shown(decor, com.google.android.material.R.id.snackbar_text).toString());
        assertFalse(activity.isFinishing());
        assertEquals("", mRequests.to("/lowcode/api/v1/Group/Create_Group"));
    }
}
