package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.post.AllPostActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * The options that the screens make tappable are laid out as a user finds them: each at a height a
 * finger can tap (48 dp) and showing its word.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OptionsShownJobsTest {

    private static final String DATA = "src/test/resources/com/lorbedor/presentation/ui/addressbook/optionsshown/";

    private StandInRequests mRequests;

    private void serve(String folder) throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests(DATA + folder);
    }

    @After
    public void tearDown() {
        if (mRequests != null) {
            mRequests.stop();
        }
    }

    /** The texts of the shown, laid-out TextViews inside a view (itself included). */
    static List<String> words(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && view.getHeight() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(words(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The option with this id is shown, a finger high, and shows the word. */
    static void assertOption(Activity activity, int id, String word) {
        View option = activity.findViewById(id);
        String name = activity.getResources().getResourceEntryName(id);
        float density = activity.getResources().getDisplayMetrics().density;
        assertTrue(name + " is not shown", option.isShown());
        assertTrue(name + " is " + option.getHeight() + " px high", option.getHeight() >= 48 * density);
        assertTrue(name + " shows " + words(option), words(option).contains(word));
    }

    /** A post group's settings, opened from the group's detail page, show each of its options. */
    @Test
    public void groupSettingsShowTheirOptions() throws Exception {
        serve("group");
        Activity activity = Robolectric.buildActivity(GroupSettingActivity.class,
                Bundler.groupSettingActivity(0, "g1", null).intent(RuntimeEnvironment.getApplication())).setup().get();
        StandInRequests.settle(() -> words(activity.findViewById(R.id.ll_group_name)).contains("Design team"));
        assertOption(activity, R.id.ll_group_avatar, "Group avatar");
        assertOption(activity, R.id.ll_group_name, "Group name");
        assertOption(activity, R.id.ll_group_bulletin, "Group announcement");
        assertOption(activity, R.id.ll_group_bulletin, "Screens and icons");
        assertOption(activity, R.id.ll_group_file, "Group files");
        assertOption(activity, R.id.ll_group_post, "Group posts");
        assertOption(activity, R.id.ll_chat_history, "Chat history");
        assertOption(activity, R.id.ll_group_qr, "Group QR code");
        assertOption(activity, R.id.ll_mute_notifications, "Mute notifications");
        assertOption(activity, R.id.ll_need_approve, "New members need approval");
        assertOption(activity, R.id.ll_invite_permission, "Only admins can invite");
        assertTrue(activity.findViewById(R.id.sb_need_approve).getHeight() > 0);
    }

    /** A group chat's settings, opened from the chat, show its chat files and the turn-into-a-group option. */
    @Test
    public void chatSettingsShowChatFilesAndConvert() throws Exception {
        serve("chat");
        Session session = new Session();
        session.id = "g1";
        session.type = 2;
        Activity activity = Robolectric.buildActivity(GroupSettingActivity.class, Bundler.groupSettingActivity(
                GroupSettingActivity.Type.CHAT, session.id, session).intent(RuntimeEnvironment.getApplication())).setup().get();
        StandInRequests.settle(() -> words(activity.findViewById(R.id.ll_group_name)).contains("Design team"));
        assertOption(activity, R.id.ll_group_talk_file, "Chat files");
        assertOption(activity, R.id.ll_group_convert, "Turn into a group");
        assertOption(activity, R.id.ll_chat_history, "Chat history");
        assertOption(activity, R.id.ll_group_name, "Chat name");
    }

    /** A colleague's card shows the phone and email rows with the number and the address. */
    @Test
    public void contactDetailShowsPhoneAndEmailRows() throws Exception {
        serve("contact");
        Activity activity = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u2").intent(RuntimeEnvironment.getApplication())).setup().get();
        StandInRequests.settle(() -> words(activity.findViewById(R.id.rl_phone)).contains("13800001111"));
        assertOption(activity, R.id.rl_phone, "13800001111");
        assertOption(activity, R.id.rl_email, "lily@example.com");
        assertTrue(activity.findViewById(R.id.iv_phone_icon).getHeight() > 0);
    }

    /** The post list's filter option opens the filter, whose confirm and reset buttons show their words. */
    @Test
    public void postFilterShowsItsConfirmButton() throws Exception {
        serve("posts");
        Activity activity = Robolectric.buildActivity(AllPostActivity.class,
                Bundler.allPostActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        // A first visit shows the module's guide; "later" leads to the list.
        activity.findViewById(R.id.tv_talk_later).performClick();
        StandInRequests.settle(() -> words(activity.findViewById(R.id.ll_filter)).contains("Filter"));
        assertOption(activity, R.id.ll_filter, "Filter");
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.ll_filter).performClick();
        // The drawer slides on during drawing, which Robolectric doesn't run: computeScroll stands in for it.
        StandInRequests.settle(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.END);
        });
        assertOption(activity, R.id.tv_confirm, "Confirm");
        assertOption(activity, R.id.tv_reset, "Reset");
        assertOption(activity, R.id.fl_type, "Post type");
        assertOption(activity, R.id.fl_time, "Time");
    }
}
