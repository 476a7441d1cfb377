package com.lorbedor.presentation.ui.post;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;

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

import in.workarounds.bundler.Bundler;

/** A vote is sent to the API stand-in with its question, options and range; the @ picker lists a task's members. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PostVoteJobsTest {

    private StandInRequests mServer;

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/post/vote");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /** The question and two named options go out after the range is picked, each value under its own name, and the form closes. */
    @Test
    public void voteIsSentWithItsOptionsAndRange() throws Exception {
        // as the post list's vote button starts it (AllPostActivity)
        Activity activity = Robolectric.buildActivity(NewSendPostActivity.class, Bundler.newSendPostActivity(5, null, null,
                AllPostActivity.class).intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        settle();
        ((EditText) activity.findViewById(R.id.et_content)).setText("Where do we meet?");
        RecyclerView options = activity.findViewById(R.id.rv_vote_options);
        assertTrue(activity.findViewById(R.id.vote_view).isShown() && options.getHeight() > 0);
        assertTrue(activity.findViewById(R.id.rl_add_option).isShown() && activity.findViewById(R.id.layout_dead_line).isShown());
        assertEquals(2, options.getChildCount());
        ((EditText) options.getChildAt(0).findViewById(R.id.et_option_title)).setText("Hall");
        ((EditText) options.getChildAt(1).findViewById(R.id.et_option_title)).setText("Park");

        shadowOf(activity).clickMenuItem(R.id.menu_finish);
        assertEquals(SelectPostRangeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        MDEventBus.getBus().post(new SelectRangeResultEvent(new ArrayList<>(Collections.singletonList("g1")),
                new ArrayList<>(Collections.singletonList("c42"))));
        settle(activity::isFinishing);

        String sent = mServer.to("v1/Post/Send_Vote_Post");
        assertTrue(sent, sent.contains("group_ids=g1&project_ids=c42&content=Where do we meet?&post_type=7&options=Hall[Option]Park[Option]&"));
        assertTrue(sent, sent.contains("&anonymous=false&"));
        assertTrue(activity.isFinishing());
    }

    /** A task with no charge person yet lists its two members with an account to pick from. */
    @Test
    public void atPickerListsTheMembersOfATaskWithoutChargePerson() throws Exception {
        // as the post editor's "@ task members" starts it
        Activity picker = Robolectric.buildActivity(SelectAtMembersActivity.class, Bundler.selectAtMembersActivity(0,
                new ArrayList<>(), NewSendPostActivity.class, "t1").intent(RuntimeEnvironment.getApplication())).setup().visible().get();
        RecyclerView members = picker.findViewById(R.id.recycler_view);
        settle(() -> members.getChildCount() == 2);
        assertEquals(2, members.getChildCount());
        assertEquals("Anna Berg", ((TextView) members.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(members.isShown() && members.getChildAt(1).getHeight() > 0);
    }
}
