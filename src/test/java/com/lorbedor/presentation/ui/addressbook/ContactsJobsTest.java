package com.lorbedor.presentation.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import in.workarounds.bundler.Bundler;

/** The group detail job, answered by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ContactsJobsTest {

    private StandInRequests mRequests;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mRequests = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/addressbook/api");
    }

    @After
    public void tearDown() {
        mRequests.stop();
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

    /** A member opens the group's detail: its name, description and member avatars; its settings open from the menu. */
    @Test
    public void groupDetailShowsTheGroupAndOpensItsSettings() throws Exception {
        Activity activity = Robolectric.buildActivity(GroupDetailActivity.class,
                Bundler.groupDetailActivity("g1").intent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.findViewById(android.R.id.content);
        StandInRequests.settle(() -> shown(root, R.id.tv_group_name).contains("Design team"));
        assertEquals("[Screens and icons]", shown(root, R.id.tv_group_info).toString());
        ViewGroup members = activity.findViewById(R.id.group_member_layout);
        assertEquals(2, members.getChildCount());
        assertTrue(members.getChildAt(1).getHeight() > 0);
        assertTrue(activity.findViewById(R.id.btn_send_message).isShown());
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(mRequests.to("/lowcode/api/v1/Group/Get_Group_Detail").contains("access_token=test-token&group_id=g1"));
    }

    /** The member avatars stay one for each member when the group's detail is laid out again. */
    @Test
    public void groupMembersStayOneAvatarEachOnANewLayout() throws Exception {
        Activity activity = Robolectric.buildActivity(GroupDetailActivity.class,
                Bundler.groupDetailActivity("g1").intent(RuntimeEnvironment.getApplication())).setup().get();
        ViewGroup members = activity.findViewById(R.id.group_member_layout);
        StandInRequests.settle(() -> members.getChildCount() == 2);
        members.requestLayout();
        StandInRequests.settle();
        assertEquals(2, members.getChildCount());
    }
}
