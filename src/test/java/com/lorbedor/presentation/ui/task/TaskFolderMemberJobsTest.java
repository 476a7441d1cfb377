package com.lorbedor.presentation.ui.task;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.AddressBookSelectActivity;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import in.workarounds.bundler.Bundler;

/** A project's members, answered by the API stand-in: a picked colleague is added. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TaskFolderMemberJobsTest {

    private StandInRequests mServer;

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/task/foldermembers");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** The add menu opens the picker; the picked contact is sent with the project and its company, and shows as a row. */
    @Test
    public void pickedColleagueIsAddedToTheProject() throws Exception {
        Activity activity = Robolectric.buildActivity(ProjectMemberActivity.class,
                Bundler.projectMemberActivity("f1").intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        settle(() -> rows.getChildCount() >= 2);
        assertEquals(2, rows.getChildCount());

        shadowOf(activity).clickMenuItem(R.id.menu_members_add);
        assertEquals(AddressBookSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Contact erik = new Contact();
        erik.contactId = "u4";
        erik.fullName = "Erik Ek";
        MDEventBus.getBus().post(new ContactSelectResultEvent(ProjectMemberActivity.class, "f1", Collections.singletonList(erik)));
        settle(() -> rows.getChildCount() == 3);

        String sent = mServer.to("v1/Task/Add_Folder_Member");
        assertTrue(sent, sent.contains("folder_id=f1&account_ids=u4&project_id=c42"));
        assertEquals(3, rows.getChildCount());
        assertTrue(rows.getChildAt(2).getHeight() > 0);
    }
}
