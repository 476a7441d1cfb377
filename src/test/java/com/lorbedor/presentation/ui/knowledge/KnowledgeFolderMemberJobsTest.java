package com.lorbedor.presentation.ui.knowledge;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.FolderMemberChangedEvent;

import org.greenrobot.eventbus.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** A share folder's members, answered by the API stand-in: a picked colleague is added. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class KnowledgeFolderMemberJobsTest {

    private StandInRequests mServer;

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/knowledge/foldermembers");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** The owner's add menu opens the picker; the picked contact goes out in the members list and shows as a row. */
    @Test
    public void pickedColleagueIsAddedToTheFolder() throws Exception {
        // as the folder's settings open it (EditShareFolderActivity)
        Activity activity = Robolectric.buildActivity(FolderMemberActivity.class,
                Bundler.folderMemberActivity("f1").intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        settle(() -> rows.getChildCount() >= 2);
        int shown = rows.getChildCount();

        shadowOf(activity).clickMenuItem(R.id.menu_members_add);
        assertEquals(AddressBookSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Contact erik = new Contact();
        erik.contactId = "u4";
        erik.fullName = "Erik Ek";
        MDEventBus.getBus().post(new ContactSelectResultEvent(FolderMemberActivity.class, "f1", Collections.singletonList(erik)));
        settle(() -> rows.getChildCount() > shown);

        String sent = mServer.to("v1/Knowledge/Add_Root_Member");
        assertTrue(sent, sent.contains("id=f1&members=[{\"accountId\":\"u4\",\"permission\":3}]&"));
        assertEquals(shown + 1, rows.getChildCount());
        assertTrue(rows.getChildAt(shown).getHeight() > 0);
    }

    /**
     * The member list that the screens show is changed, and the change announced to the folder's settings, on the
     * main thread.
     */
    @Test
    public void addedMemberIsAnnouncedOnTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(FolderMemberActivity.class,
                Bundler.folderMemberActivity("f1").intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        settle(() -> rows.getChildCount() >= 2);
        Settings settings = new Settings();
        MDEventBus.getBus().register(settings);
        try {
            Contact erik = new Contact();
            erik.contactId = "u4";
            erik.fullName = "Erik Ek";
            MDEventBus.getBus().post(new ContactSelectResultEvent(FolderMemberActivity.class, "f1", Collections.singletonList(erik)));
            settle(() -> !settings.mOnMainThread.isEmpty());
        } finally {
            MDEventBus.getBus().unregister(settings);
        }
        assertEquals("[true]", settings.mOnMainThread.toString());
    }

    /** Stands for the folder's settings screen, which hears of member changes. */
    public static class Settings {
        final List<Boolean> mOnMainThread = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void onMemberChanged(FolderMemberChangedEvent event) {
            mOnMainThread.add(Looper.myLooper() == Looper.getMainLooper());
        }
    }
}
