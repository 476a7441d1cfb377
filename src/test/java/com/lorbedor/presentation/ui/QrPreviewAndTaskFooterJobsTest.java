package com.lorbedor.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.SignedIn;
import com.lorbedor.StandInRequests;
import com.lorbedor.presentation.ui.preview.QRPreviewActivity;
import com.lorbedor.presentation.ui.task.CommonProjectActivity;
import com.lorbedor.presentation.ui.task.ProjectOfCompanyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.workarounds.bundler.Bundler;

/** Leftover jobs: the QR preview's code, the task footer's rows. */
@RunWith(RobolectricTestRunner.class)
public class QrPreviewAndTaskFooterJobsTest {

    private StandInRequests mStandIn;

    @Before
    public void setUp() throws Exception {
        SignedIn.asTestUser();
        mStandIn = new StandInRequests("src/test/resources/com/lorbedor/presentation/ui/taskfooter");
    }

    @After
    public void tearDown() {
        mStandIn.stop();
    }

    private static boolean laidOut(View view) {
        return view != null && view.isShown() && view.getHeight() > 0;
    }

    /** A group's QR code, opened as the group settings open it, shows at the image's laid-out size. */
    @Test
    public void qrPreviewShowsTheCode() throws Exception {
        Activity preview = Robolectric.buildActivity(QRPreviewActivity.class,
                Bundler.qRPreviewActivity("http://127.0.0.1/group/g1", "Design team", QRPreviewActivity.QRType.GROUP)
                        .intent(RuntimeEnvironment.getApplication())).setup().get();
        ImageView code = preview.findViewById(R.id.iv_qrcode);
        StandInRequests.settle(() -> code.getDrawable() instanceof BitmapDrawable);
        // Encoded at the view's laid-out size, not at the code's bare module count.
        int width = ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth();
        assertTrue(laidOut(code));
        assertEquals(code.getWidth(), width);
        assertTrue(width >= 100 * preview.getResources().getDisplayMetrics().density);
    }

    /** A company's projects end with a tappable "more" entry that expands the archived, hidden and unlinked rows. */
    @Test
    public void taskFooterExpandsAndOpensTheArchivedProjects() throws Exception {
        Activity projects = Robolectric.buildActivity(ProjectOfCompanyActivity.class,
                Bundler.projectOfCompanyActivity("Company", "c1", true).intent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = projects.findViewById(R.id.rv_project);
        StandInRequests.settle(() -> list.getChildCount() == 3 && laidOut(projects.findViewById(R.id.view_more)));
        // Both projects, then the footer.
        assertEquals(3, list.getChildCount());
        View more = projects.findViewById(R.id.view_more);
        assertTrue(laidOut(more));
        assertEquals(projects.getString(R.string.more), ((TextView) more).getText().toString());
        assertFalse(laidOut(projects.findViewById(R.id.rl_frag_task_filed)));

        more.performClick();
        StandInRequests.settle(() -> laidOut(projects.findViewById(R.id.rl_frag_task_filed)));
        assertTrue(laidOut(projects.findViewById(R.id.rl_frag_task_filed)));
        assertTrue(laidOut(projects.findViewById(R.id.rl_frag_task_hidden)));
        assertTrue(laidOut(projects.findViewById(R.id.rl_frag_task_unlinked)));
        assertFalse(laidOut(projects.findViewById(R.id.view_more)));

        projects.findViewById(R.id.rl_frag_task_filed).performClick();
        assertEquals(CommonProjectActivity.class.getName(),
                shadowOf(projects).getNextStartedActivity().getComponent().getClassName());
    }
}
