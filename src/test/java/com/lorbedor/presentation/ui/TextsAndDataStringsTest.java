package com.lorbedor.presentation.ui;

import static com.lorbedor.StandInRequests.settle;
import static com.lorbedor.StandInRequests.settleAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.login.PrivateDeploySettingActivity;
import com.lorbedor.presentation.ui.login.RegisterActivity;
import com.lorbedor.presentation.ui.mine.ModifyMobileActivity;
import com.lorbedor.presentation.ui.mine.SecuritySettingActivity;
import com.lorbedor.presentation.ui.mine.SystemSettingActivity;
import com.lorbedor.presentation.ui.worksheet.AddWorkSheetActivity;
import com.lorbedor.presentation.ui.worksheet.CreateEmptyWorksheetActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetModuleActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Locale;

import apiserver.ApiServer;
import in.workarounds.bundler.Bundler;

/**
 * Strings the code reads as data (the register name pattern, the default country code, the
 * language list), a formatted message that keeps its value and texts that say what their screen does, through the
 * screens that use them.
 */
@RunWith(RobolectricTestRunner.class)
public class TextsAndDataStringsTest {

    private static final File DATA = new File("src/test/resources/com/lorbedor/presentation/ui/texts/api");
    private static final String CAPTCHA = "{\"ret\":0,\"ticket\":\"t1\",\"appid\":\"a1\",\"randstr\":\"r1\"}";

    /** A new user registers with a phone number, the code and a name of words and Chinese characters. */
    @Test
    public void registeringSendsTheNumberWithCode86AndANamePassesTheNameCheck() throws Exception {
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        ApiServer server = startServer(requests);
        try {
            ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class,
                    Bundler.registerActivity().intent(RuntimeEnvironment.getApplication())).setup();
            Activity activity = screen.get();
            settle(() -> activity.findViewById(R.id.et_register_phone_num) != null);
            assertEquals("86", text(activity, R.id.tv_register_country_code));
            ((EditText) activity.findViewById(R.id.et_register_phone_num)).setText("13655554444");
            ((CheckBox) activity.findViewById(R.id.cb_privacy_policies)).setChecked(true);
            activity.findViewById(R.id.btn_register_next_step).performClick();
            passCaptcha();
            settle(() -> activity.findViewById(R.id.et_register_identify_code) != null);
            assertTrue(requests.toString(), requests.toString().contains("/v1/Register/Send_Register_Code") && requests.toString().contains(" phone=8613655554444&"));
            assertEquals("The verification code was sent to +86 13655554444",
                    text(activity, R.id.tv_register_identify_code_send_to));

            ((EditText) activity.findViewById(R.id.et_register_identify_code)).setText("1234");
            activity.findViewById(R.id.btn_register_next_step).performClick();
            settle(() -> activity.findViewById(R.id.et_register_set_password_name) != null);
            MaterialEditText name = activity.findViewById(R.id.et_register_set_password_name);
            name.setText("Li Lei 李雷 2");
            ((EditText) activity.findViewById(R.id.et_register_set_password)).setText("abc12345");
            activity.findViewById(R.id.btn_register_finish).performClick();
            // The registration's answer is handled here, not in the next test.
            settleAll(() -> lines(requests).split("/v1/Register/Register_Account ").length == 3);

            // The code check and then the registration with the name go out for the same number.
            assertNull(name.getError());
            String register = requests.toString().split("/v1/Register/Register_Account ")[2].split("\n")[0];
            assertTrue(register, register.contains(" phone=8613655554444&") && register.contains("=Li Lei 李雷 2&"));
            screen.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    /** The new mobile number goes out as 86 followed by the number, after the password check. */
    @Test
    public void aNewMobileNumberGoesOutWithCode86() throws Exception {
        SignedIn.asTestUser();
        ByteArrayOutputStream requests = new ByteArrayOutputStream();
        ApiServer server = startServer(requests);
        try {
            ActivityController<ModifyMobileActivity> screen = Robolectric.buildActivity(ModifyMobileActivity.class,
                    Bundler.modifyMobileActivity(true).intent(RuntimeEnvironment.getApplication())).setup();
            Activity activity = screen.get();
            settle(() -> activity.findViewById(R.id.et_password) != null);
            ((EditText) activity.findViewById(R.id.et_password)).setText("secret123");
            activity.findViewById(R.id.btn_confirm).performClick();
            passCaptcha();
            settle(() -> activity.findViewById(R.id.et_register_phone_num) != null);
            assertTrue(requests.toString(), requests.toString().contains("/v1/Passport/CheckAccount"));
            assertEquals("86", text(activity, R.id.tv_register_country_code));

            ((EditText) activity.findViewById(R.id.et_register_phone_num)).setText("13655554444");
            activity.findViewById(R.id.btn_register_next_step).performClick();
            passCaptcha();
            // The code request's answer, which opens the code step, is handled here, not in the next test.
            settleAll(() -> lines(requests).contains("/v2/passport/send_verify_code"));

            assertTrue(requests.toString(), requests.toString().contains("account=8613655554444&ticket=t1&randstr=r1"));
            screen.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    /** The language row offers LanguageUtil's five choices; English switches the app to English. */
    @Test
    public void languageDialogOffersFiveLanguagesAndEnglishSwitchesTheApp() throws Exception {
        SignedIn.asTestUser();
        Locale before = Locale.getDefault();
        try {
            Activity activity = Robolectric.buildActivity(SystemSettingActivity.class,
                    Bundler.systemSettingActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
            settle(() -> "Follow system".equals(text(activity, R.id.tv_language)));
            assertEquals("Follow system", text(activity, R.id.tv_language));
            activity.findViewById(R.id.rl_set_language).performClick();
            settle(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);

            ListView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(5, list.getAdapter().getCount());
            View english = list.getChildAt(3);
            assertTrue(english.getHeight() > 0);
            assertTrue(shown(english, "English"));
            list.performItemClick(english, 3, list.getAdapter().getItemId(3));
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            settle(() -> shadowOf(activity).peekNextStartedActivity() != null);

            // The choice is stored where LanguageUtil looks it up, and the app restarts at home in it.
            assertEquals(LanguageUtil.TYPE_ENGLISH, LorbedorApp.getInstance().getApplicationComponent().preferenceManager()
                    .get("key_language", 0));
            assertEquals(NewHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Locale.setDefault(before);
        }
    }

    /** Picking past the limit says the limit, and the done button counts the choice. */
    @Test
    public void maxSelectCountMessageKeepsTheCount() throws Exception {
        SignedIn.asTestUser();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
        Activity activity = Robolectric.buildActivity(ImageSelectorActivity.class,
                Bundler.imageSelectorActivity(false, 1, false, Activity.class, "id-1").intent(app)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rv_image_selector);
        settle(() -> grid.getChildCount() == 2);
        assertTrue(grid.getChildAt(1).getHeight() > 0);

        grid.getChildAt(0).performClick();
        settle(() -> "Done (1/1)".equals(text(activity, R.id.btn_image_selector_done)));
        assertEquals("Done (1/1)", text(activity, R.id.btn_image_selector_done));
        grid.getChildAt(1).performClick();
        settle(() -> shown(activity.getWindow().getDecorView(), "You can select at most 1 images"));

        assertTrue(shown(activity.getWindow().getDecorView(), "You can select at most 1 images"));
    }

    /** Rows of the home's messages tab: a chat without a message or time shows no id-like word in their place. */
    @Test
    public void messagesTabRowsShowNoIdLikeWords() throws Exception {
        SignedIn.asTestUser();
        StandInRequests api = new StandInRequests(DATA.getPath());
        try {
            Activity home = Robolectric.buildActivity(NewHomeActivity.class,
                    Bundler.newHomeActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
            View window = home.getWindow().getDecorView();
            for (int i = 0; i < 3 && !(shown(window, "Alice") && shown(window, "Bob")); i++) {
                StandInRequests.settle(() -> shown(window, "Alice") && shown(window, "Bob"));
            }
            View chats = find(window, "Alice");
            while (!(chats instanceof RecyclerView)) {
                chats = (View) chats.getParent();
            }

            String words = showing(chats);
            assertTrue(words, words.contains("\nAlice\n") && words.contains("\nhello\n") && words.contains("\nBob\n"));
            for (String id : new String[] {"Name", "Time", "Message", "Unread Count"}) {
                assertFalse(words, words.contains("\n" + id + "\n"));
            }
        } finally {
            api.stop();
        }
    }

    /**
     * The templates' blank entry says so and opens the worksheet create screen; that screen's
     * menu item, like the shared folder create screen's, says Create, not Create project.
     */
    @Test
    public void blankWorksheetEntryAndBothCreateScreensSayWhatTheyDo() throws Exception {
        SignedIn.asTestUser();
        Application app = RuntimeEnvironment.getApplication();
        StandInRequests api = new StandInRequests(DATA.getPath());
        try {
            FragmentActivity templates = Robolectric.buildActivity(AddWorkSheetActivity.class,
                    Bundler.addWorkSheetActivity(WorkSheetModuleActivity.class, null).intent(app)).setup().windowFocusChanged(true).get();
            StandInRequests.settle(() -> shown(templates.getWindow().getDecorView(), "Blank worksheet"));
            View blank = find(templates.getWindow().getDecorView(), "Blank worksheet");
            while (!(blank.getParent() instanceof RecyclerView)) {
                blank = (View) blank.getParent();
            }
            RecyclerView grid = (RecyclerView) blank.getParent();
            assertEquals(blank, grid.getChildAt(0));
            assertTrue(blank.getHeight() > 0 && shown(grid, "Orders") && shown(grid, "Visits"));
            blank.performClick();

            Intent next = shadowOf(templates).getNextStartedActivity();
            assertEquals(CreateEmptyWorksheetActivity.class.getName(), next.getComponent().getClassName());
            Activity worksheet = Robolectric.buildActivity(CreateEmptyWorksheetActivity.class, next).setup().windowFocusChanged(true).get();
            StandInRequests.settle(() -> shown(worksheet.getWindow().getDecorView(), "Create"));
            assertTrue(shown(worksheet.getWindow().getDecorView(), "Create"));

            Activity folder = Robolectric.buildActivity(CreateShareFolderActivity.class,
                    Bundler.createShareFolderActivity(KnowledgeActivity.class).intent(app)).setup().windowFocusChanged(true).get();
            StandInRequests.settle(() -> shown(folder.getWindow().getDecorView(), "Create"));
            assertTrue(shown(folder.getWindow().getDecorView(), "Create"));
            assertFalse(showing(worksheet.getWindow().getDecorView()).contains("project")
                    || showing(folder.getWindow().getDecorView()).contains("project"));
        } finally {
            api.stop();
        }
    }

    /** Beside a bound number and email the security screen offers the change, which a tap on the row opens. */
    @Test
    public void securityScreenTipsTheChangeBesideABoundNumberAndEmail() throws Exception {
        CurUser user = SignedIn.asTestUser();
        user.mobilePhone = "13811112222";
        user.email = "li@example.com";
        user.save();
        StandInRequests api = new StandInRequests(DATA.getPath());
        try {
            Activity security = Robolectric.buildActivity(SecuritySettingActivity.class,
                    Bundler.securitySettingActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
            StandInRequests.settle(() -> true);

            assertEquals("13811112222    Tap to change", text(security, R.id.tv_security_mobile_content));
            assertEquals("li@example.com    Tap to change", text(security, R.id.tv_security_email_content));
            assertTrue(security.findViewById(R.id.tv_security_mobile_content).isShown());
            security.findViewById(R.id.rl_security_mobile_number).performClick();
            assertEquals(ModifyMobileActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
        } finally {
            api.stop();
        }
    }

    /** A community-edition private server (licence version 0) is refused with a message that says so. */
    @Test
    public void aCommunityEditionServerIsRefusedAsUnsupported() throws Exception {
        StandInRequests api = new StandInRequests(DATA.getPath());
        try {
            Activity setting = Robolectric.buildActivity(PrivateDeploySettingActivity.class,
                    Bundler.privateDeploySettingActivity(true).intent(RuntimeEnvironment.getApplication())).setup().get();
            ((EditText) setting.findViewById(R.id.et_input)).setText("http://127.0.0.1:"
                    + System.getProperty(ApiServer.PORT_PROPERTY, ApiServer.DEFAULT_PORT) + "/community/getApiInfo");
            setting.findViewById(R.id.btn_confirm).performClick();
            String refusal = "Community-edition private servers are not supported";
            StandInRequests.settle(() -> shown(setting.getWindow().getDecorView(), refusal));

            assertFalse(api.to("/community/getApiInfo").isEmpty());
            assertTrue(shown(setting.getWindow().getDecorView(), refusal));
            assertFalse(setting.isFinishing());
        } finally {
            api.stop();
        }
    }

    /** MediaStore stand-in holding two pictures. */
    public static class Images extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.toString().contains("images")) {
                cursor.addRow(new Object[] {"/sdcard/DCIM/a.jpg", "a.jpg", 200L, 1000L});
                cursor.addRow(new Object[] {"/sdcard/DCIM/b.jpg", "b.jpg", 100L, 1000L});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Starts the stand-in with this test's data; what it prints also goes to requests. */
    private static ApiServer startServer(ByteArrayOutputStream requests) throws Exception {
        PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (requests) {
                    requests.write(b);
                }
            }
        }, true, "UTF-8"));
        return new ApiServer(DATA).start();
    }

    /** The captcha page reports a passed check, as its script does through Android.Save. */
    private static void passCaptcha() throws InterruptedException {
        settle(() -> ShadowDialog.getLatestDialog() instanceof MyTencentCodeDialog && ShadowDialog.getLatestDialog().isShowing());
        ((MyTencentCodeDialog) ShadowDialog.getLatestDialog()).Save(CAPTCHA);
        settle(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** What the stand-in has printed, whole lines only (its thread prints them piece by piece). */
    private static String lines(ByteArrayOutputStream requests) {
        synchronized (requests) {
            String printed = requests.toString();
            return printed.substring(0, printed.lastIndexOf('\n') + 1);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What each shown text view reads on screen, its text or, when empty, its hint; one a line. */
    private static String showing(View view) {
        StringBuilder words = new StringBuilder("\n");
        if (view instanceof TextView && view.isShown() && view.getHeight() > 0) {
            TextView tv = (TextView) view;
            CharSequence shows = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (shows != null && shows.length() > 0) {
                words.append(shows).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words.append(showing(((ViewGroup) view).getChildAt(i)).substring(1));
            }
        }
        return words.toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
