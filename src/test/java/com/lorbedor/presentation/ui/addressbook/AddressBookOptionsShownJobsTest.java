package com.lorbedor.presentation.ui.addressbook;

import static com.lorbedor.presentation.ui.addressbook.OptionsShownJobsTest.assertOption;
import static com.lorbedor.presentation.ui.addressbook.OptionsShownJobsTest.words;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.presentation.ui.chat.FileTransferDetailActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import in.workarounds.bundler.Bundler;

/**
 * On a phone-sized screen, the address book's apps list and a contact's card show each option with its word, at a
 * height a finger can tap (48 dp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp")
public class AddressBookOptionsShownJobsTest {

    private StandInRequests mRequests;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/addressbook/optionsshown/contact");
    }

    @After
    public void tearDown() {
        mRequests.stop();
    }

    /** The apps list, opened from the address book's apps entry, shows each row's word, and a tap opens its screen. */
    @Test
    public void appsListShowsEachRowAndATapOpensIt() throws Exception {
        Activity activity = Robolectric.buildActivity(AddressBookApplicationActivity.class,
                Bundler.addressBookApplicationActivity(false).intent(RuntimeEnvironment.getApplication())).setup().get();
        StandInRequests.settle(() -> activity.findViewById(R.id.il_task).getHeight() > 0);
        Object[][] rows = {
                {R.id.il_task, "Task messages", MessageTaskActivity.class},
                {R.id.il_post, "Post messages", MessagePostActivity.class},
                {R.id.il_schedule, "Event messages", MessageScheduleActivity.class},
                {R.id.il_knowledge, "Knowledge center messages", MessageKCActivity.class},
                {R.id.il_file_transfer, "File transfer", FileTransferDetailActivity.class},
                {R.id.il_file_workflow, "Workflow messages", MessageWorkflowActivity.class},
                {R.id.il_file_worksheet, "App messages", MessageWorksheetActivity.class},
                {R.id.il_system, "System messages", MessageSystemActivity.class},
        };
        for (Object[] row : rows) {
            assertOption(activity, (int) row[0], (String) row[1]);
            activity.findViewById((int) row[0]).performClick();
            StandInRequests.settle();
            assertEquals(((Class<?>) row[2]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(!activity.findViewById(R.id.il_file_examine).isShown());
    }

    /** A contact's card, whose friend request is pending, has room for "Report this person" and "Block this person". */
    @Test
    public void contactCardShowsReportAndBlock() throws Exception {
        Activity activity = Robolectric.buildActivity(ContactDetailActivity.class,
                Bundler.contactDetailActivity("u2").intent(RuntimeEnvironment.getApplication())).setup().get();
        StandInRequests.settle(() -> words(activity.findViewById(R.id.tv_name)).contains("Lily Chen"));
        assertOption(activity, R.id.btn_agree, "Agree");
        assertOption(activity, R.id.btn_refuse, "Refuse");
        assertOption(activity, R.id.ll_report_container, "Report this person");
        assertOption(activity, R.id.ll_shield_user, "Block this person");
        assertTrue(activity.findViewById(R.id.iv_avatar).getHeight() > 0);
        assertTrue(mRequests.to("/lowcode/api/v1/User/Get_User_Card").contains("target_user_id=u2"));
    }
}
