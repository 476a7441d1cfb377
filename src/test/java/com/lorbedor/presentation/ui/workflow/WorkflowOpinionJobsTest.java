package com.lorbedor.presentation.ui.workflow;

import static com.lorbedor.StandInRequests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.workflow.widget.OpinionBottomDialog;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import in.workarounds.bundler.Bundler;

/** A workflow step is rejected with an opinion picked from the step's opinion templates. */
@RunWith(RobolectricTestRunner.class)
public class WorkflowOpinionJobsTest {

    private StandInRequests mServer;

    @Before
    public void startServer() throws Exception {
        SignedIn.asTestUser();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/workflow/opinion");
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    /**
     * The reject button opens the opinion sheet; its required opinion can't be left empty, a template picked from
     * the template list fills it, and the rejection is sent with it.
     */
    @Test
    public void rejectWithTemplateOpinion() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(WorkflowDetailActivity.class,
                Bundler.workflowDetailActivity("wf-9", "work-9", 0, null, null).mNodeType(4)
                        .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        View reject = activity.findViewById(R.id.ll_vote);
        settle(reject::isShown);
        assertTrue(reject.getHeight() > 0);
        assertEquals("Veto", ((TextView) activity.findViewById(R.id.tv_veto)).getText().toString());
        reject.performClick();
        settle(() -> sheet(activity) != null && sheet(activity).isShown());
        View sheet = sheet(activity);
        assertTrue(sheet.findViewById(R.id.tv_opinion_desc_must).isShown());
        TextView submit = sheet.findViewById(R.id.tv_opinion_submit);
        assertEquals("Veto", submit.getText().toString());
        submit.performClick();
        long taken = System.currentTimeMillis();
        assertEquals("Enter your opinion", ShadowToast.getTextOfLatestToast());

        View hover = sheet.findViewById(R.id.tv_feedback_hovel);
        assertTrue(hover.isShown() && hover.getHeight() > 0);
        hover.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkFlowSelectTemplateActivity.class.getName(), picker.getComponent().getClassName());
        Activity templates = Robolectric.buildActivity(WorkFlowSelectTemplateActivity.class, picker).setup().windowFocusChanged(true).get();
        RecyclerView list = templates.findViewById(R.id.recycler_view);
        settle(() -> list.getChildCount() >= 2);
        String[] shown = {"Budget exceeded", "Missing receipts"};
        for (int i = 0; i < shown.length; i++) {
            View row = list.getChildAt(i);
            assertTrue(row.getHeight() > 0);
            assertEquals(shown[i], ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
        }
        list.getChildAt(1).performClick();
        settle(templates::isFinishing);
        assertTrue(templates.isFinishing());
        TextView opinion = sheet.findViewById(R.id.et_feedback);
        settle(() -> "Missing receipts".equals(opinion.getText().toString()));
        assertEquals("Missing receipts", ((TextView) sheet.findViewById(R.id.et_feedback)).getText().toString());
        assertTrue(sheet.findViewById(R.id.tv_use_template).isShown());
        assertTrue(mServer.to("workflow/instance/overrule").isEmpty());

        // A tap within half a second of the one taken is dropped (RxViewUtil.clicks).
        settle(() -> System.currentTimeMillis() - taken > RxViewUtil.CLICK_INTERVAL_MILLIS);
        submit.performClick();
        settle(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertTrue(mServer.to("workflow/instance/overrule").contains(
                "{\"id\":\"wf-9\",\"workId\":\"work-9\",\"before\":false,\"opinion\":\"Missing receipts\","));
        View decor = activity.getWindow().getDecorView();
        // The snackbar is added hidden and shown as it slides in.
        settle(() -> decor.findViewById(com.google.android.material.R.id.snackbar_text) != null
                && decor.findViewById(com.google.android.material.R.id.snackbar_text).isShown());
        assertEquals("Done", ((TextView) decor.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    /** The progress drawer shows a start step whose creator the answer leaves out as an unknown creator. */
    @Test
    public void progressShowsUnknownCreator() throws Exception {
        mServer.stop();
        mServer = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/workflow/progress");
        FragmentActivity activity = Robolectric.buildActivity(WorkflowDetailActivity.class,
                Bundler.workflowDetailActivity("wf-9", "work-9", 0, null, null).mNodeType(4)
                        .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        View drawer = activity.findViewById(R.id.fl_drawer_container);
        settle(() -> drawer.findViewById(R.id.tv_name) != null);
        assertEquals("The workflow creator is unknown", ((TextView) drawer.findViewById(R.id.tv_name)).getText().toString());
    }

    /** A picked video whose name holds a further dot is shown as a video (with its length), not as a plain file. */
    @Test
    public void pickedVideoWithDottedNameShowsAsVideo() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(WorkflowDetailActivity.class,
                Bundler.workflowDetailActivity("wf-9", "work-9", 0, null, null).mNodeType(4)
                        .intent(RuntimeEnvironment.getApplication())).setup().windowFocusChanged(true).get();
        View reject = activity.findViewById(R.id.ll_vote);
        settle(reject::isShown);
        reject.performClick();
        settle(() -> sheet(activity) != null && sheet(activity).isShown());
        ImageFile video = new ImageFile("/sdcard/DCIM/trip.day1.mp4", 65000, false);
        MDEventBus.getBus().post(new SelectKnowledgeAndImageEvent(new ImageSelectResultEvent(
                Collections.singletonList(video), OpinionBottomDialog.class, null), null, OpinionBottomDialog.class, null));
        RecyclerView anxx = sheet(activity).findViewById(R.id.rv_anxx_image);
        settle(() -> anxx.getChildCount() == 1);
        View duration = anxx.getChildAt(0).findViewById(R.id.tv_duration);
        assertTrue(duration != null && duration.isShown());
    }

    /** The opinion sheet's view, once it is open. */
    private static View sheet(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OpinionBottomDialog) return f.getView();
        }
        return null;
    }
}
