package com.lorbedor.presentation.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.addressbook.ContactDetailActivity;
import com.lorbedor.presentation.ui.post.AllPostActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;

/** The menus and guides a user meets say in words what they do. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MenuTitlesJobsTest {

    private StandInRequests mRequests;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/chat/menutitles");
    }

    @After
    public void tearDown() {
        mRequests.stop();
    }

    private static MenuItem item(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** A chat's action bar offers its details; they open the friend's card, whose menu offers to remove the friend. */
    @Test
    public void chatAndContactCardMenusSayWhatTheyDo() throws Exception {
        Session session = new Session();
        session.id = "u2";
        session.name = "Lily Chen";
        session.type = 1;
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                Bundler.chatActivity(session).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        RecyclerView list = chat.findViewById(R.id.rv);
        StandInRequests.settle(() -> list.getChildCount() >= 2 && item(chat, R.id.menu_chat_setting) != null);
        MenuItem details = item(chat, R.id.menu_chat_setting);
        assertTrue(details.isVisible());
        assertEquals("Chat details", details.getTitle().toString());

        shadowOf(chat).clickMenuItem(R.id.menu_chat_setting);
        Intent card = shadowOf(chat).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), card.getComponent().getClassName());
        Activity contact = Robolectric.buildActivity(ContactDetailActivity.class, card).setup().visible().get();
        StandInRequests.settle(() -> item(contact, R.id.action_delete_contact) != null
                && item(contact, R.id.action_delete_contact).isVisible());
        assertEquals("Remove friend", item(contact, R.id.action_delete_contact).getTitle().toString());
        assertFalse(item(contact, R.id.action_add_friend).isVisible());
        assertEquals("Add as friend", item(contact, R.id.action_add_friend).getTitle().toString());
    }

    /** The posts module's first-use guide greets with the module's name. */
    @Test
    public void postsGuideGreetsWithTheModuleName() throws Exception {
        Activity activity = Robolectric.buildActivity(AllPostActivity.class,
                Bundler.allPostActivity().intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        StandInRequests.settle();
        TextView greeting = activity.findViewById(R.id.tv_header_guide_title);
        assertTrue(greeting.isShown());
        assertEquals("Welcome to Post", greeting.getText().toString());
    }
}
